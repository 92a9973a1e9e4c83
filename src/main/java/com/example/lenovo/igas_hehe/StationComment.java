/*
 * Holds one user comment with its author's nickname and time text; StationCommentHandler builds it
 * and StationCommentAdapter shows it.
 */
package com.example.lenovo.igas_hehe;

public class StationComment {
    final Station_detail_sample activity;
    public String comment;
    public String nickname;
    public String time;

    public StationComment(Station_detail_sample station_detail_sample, String comment, String nickname, String time) {
        this.activity = station_detail_sample;
        this.comment = comment;
        this.nickname = nickname;
        this.time = time;
    }


}
