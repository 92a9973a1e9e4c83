package com.example.lenovo.igas_hehe.model;

/**
 * One grade's price row, all kept as strings: the grade, the yuan, jiao and fen digits of its price and
 * the saving against the city price. A fresh instance already carries grade "93#" and sample values
 * until a setter replaces them.
 */
public class FuelQuery {
    private String fuelGrade = "93#";
    private String yuan = "6";
    private String jiao = "4";
    private String fen = "3";
    private String saving = "省￥0.30" ;

    public String getFuelGrade() {
        return fuelGrade;
    }

    public void setFuelGrade(String fuelGrade) {
        this.fuelGrade = fuelGrade;
    }

    public String getYuan() {
        return yuan;
    }

    public void setYuan(String yuan) {
        this.yuan = yuan;
    }

    public String getJiao() {
        return jiao;
    }

    public void setJiao(String jiao) {
        this.jiao = jiao;
    }

    public String getFen() {
        return fen;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    public String getSaving() {
        return saving;
    }

    public void setSaving(String saving) {
        this.saving = saving;
    }
}
