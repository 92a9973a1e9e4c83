/*
 * Binds My_collection's list of saved GasStation objects to rows of station_introduction_item. The
 * list is held by reference, so the count and the items follow whatever that list holds. getView
 * fills either a new or a recycled row through a ListItemHolder kept as the row's tag. Each row
 * shows name, price, brand icon, address and zero to five lit stars, and is always marked as
 * saved, with its button wired to start navigation.
 */
package com.example.lenovo.igas_hehe.My_Igas_tag_three;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.model.GasStation;

import java.util.List;

/**
 * 加油站列表适配器
 * 用于显示我的收藏中的加油站列表
 */
public class StationListAdapter extends BaseAdapter {
    final My_collection activity;

    private LayoutInflater inflater;
    /**
     * A raw List whose elements getView casts to GasStation, so any other element type throws
     * ClassCastException.
     */
    private List items;
    private Context context;

    public StationListAdapter(My_collection ctx, Context context, List data) {
        this.activity = ctx;
        this.inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder viewHolder;

        // 视图复用逻辑
        if (convertView == null) {
            viewHolder = new ListItemHolder(StationListAdapter.this);

            convertView = inflater.inflate(R.layout.station_introduction_item, null);

            // 初始化基本信息组件
            viewHolder.brandIcon = (ImageView) convertView.findViewById(R.id.brand_image);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.station_name);
            viewHolder.detailText = (TextView) convertView.findViewById(R.id.station_detail);
            viewHolder.addressText = (TextView) convertView.findViewById(R.id.station_add);

            // 初始化收藏按钮组件
            viewHolder.favoriteButton = (LinearLayout) convertView.findViewById(R.id.button_detail);
            viewHolder.detailLayout = (LinearLayout) convertView.findViewById(R.id.layout_detail);
            viewHolder.favoriteText = (TextView) convertView.findViewById(R.id.text_detail);
            viewHolder.favoriteIcon = (ImageView) convertView.findViewById(R.id.imageview);

            // 初始化评分组件
            viewHolder.badgeText = (TextView) convertView.findViewById(R.id.badge_text);
            viewHolder.star1 = (ImageView) convertView.findViewById(R.id.star1);
            viewHolder.star2 = (ImageView) convertView.findViewById(R.id.star2);
            viewHolder.star3 = (ImageView) convertView.findViewById(R.id.star3);
            viewHolder.star4 = (ImageView) convertView.findViewById(R.id.star4);
            viewHolder.star5 = (ImageView) convertView.findViewById(R.id.star5);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the filled holder set when it was first inflated.
            viewHolder = (ListItemHolder) convertView.getTag();
        }

        // 获取当前数据项
        GasStation currentStation = (GasStation) items.get(position);

        // 设置基本信息
        viewHolder.nameText.setText(currentStation.getName());
        viewHolder.detailText.setText(currentStation.getPrice());
        // The price text is drawn in the activity's digitFont.
        viewHolder.detailText.setTypeface(activity.digitFont);

        // 设置品牌图标
        String brandName = currentStation.getBrand();
        // Only these two exact brand strings get their own icon; any other value shows
        // brand_others.
        if (brandName.equals("中石油")) {
            viewHolder.brandIcon.setImageResource(R.drawable.brand_petrochina);
        } else if (brandName.equals("中石化")) {
            viewHolder.brandIcon.setImageResource(R.drawable.brand_sinopec);
        } else {
            viewHolder.brandIcon.setImageResource(R.drawable.brand_others);
        }

        viewHolder.addressText.setText(currentStation.getAddress());

        // 设置评分星级（有意贯穿，点亮对应数量的星）; a recycled row's stars are cleared first
        for (ImageView star : new ImageView[]{viewHolder.star1, viewHolder.star2, viewHolder.star3,
                viewHolder.star4, viewHolder.star5}) {
            star.setImageDrawable(null);
        }
        // Cases fall through on purpose: rating "3" lights star3, then star2, then star1, and
        // stops at the break. Any text other than "1" to "5" matches no case and leaves all stars
        // cleared.
        switch (currentStation.getRating()) {
            case "5":
                viewHolder.star5.setImageResource(R.drawable.star_lit);
            case "4":
                viewHolder.star4.setImageResource(R.drawable.star_lit);
            case "3":
                viewHolder.star3.setImageResource(R.drawable.star_lit);
            case "2":
                viewHolder.star2.setImageResource(R.drawable.star_lit);
            case "1":
                viewHolder.star1.setImageResource(R.drawable.star_lit);
                break;
        }

        // 隐藏徽章
        viewHolder.badgeText.setVisibility(View.GONE);

        // 设置收藏图标
        viewHolder.favoriteIcon.setImageResource(R.drawable.heart_saved);

        // 设置导航点击事件
        viewHolder.favoriteButton.setOnClickListener(new NavigateToStationListener(StationListAdapter.this, currentStation));

        // 显示"已收藏"文本
        viewHolder.favoriteText.setText("已收藏");

        return convertView;
    }
}
