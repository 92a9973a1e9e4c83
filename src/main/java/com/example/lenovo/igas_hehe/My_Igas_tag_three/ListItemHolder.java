/*
 * Holds the child views of one station row. StationListAdapter.getView fills it once when the row
 * is inflated and stores it as the row's tag, so recycled rows skip findViewById.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表项视图持有者
 * 用于缓存列表项的子视图引用，提高性能
 */
class ListItemHolder {
    // 品牌图标
    public ImageView brandIcon;

    // 基本信息
    public TextView nameText;      // 加油站名称
    public TextView detailText;     // 详细信息
    public TextView addressText;    // 地址

    // 收藏按钮
    public LinearLayout favoriteButton;
    public LinearLayout detailLayout;
    public TextView favoriteText;
    public ImageView favoriteIcon;

    // 评分组件
    public TextView badgeText;      // 徽章文本
    /**
     * The stars are lit from the rating in falling order, so star1 is lit for any rating from 1 to
     * 5 and star5 only for 5.
     */
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;
    // 外部适配器实例引用
    final StationListAdapter adapter;

    ListItemHolder(StationListAdapter ctx) {
        this.adapter = ctx;
    }
}
