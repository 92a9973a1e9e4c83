/*
 * Shows one event's details, taken from the launching Intent's extras, and lets the user start
 * navigation to its location. onCreate inflates the layout, stores the context and calls
 * showDetails. showDetails binds the views, loads the picture through the ImageLoader singleton
 * with disk and memory caching, fills each text field (using a placeholder when a value is empty),
 * and puts a NavigateClickListener built with the event name on the location row. navigateTo reads
 * the start point from the "current_location" preferences and passes both points to the inherited
 * launchNavigation. The back key finishes with a slide animation, and pause and resume are
 * reported to MobclickAgent.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lenovo.igas_hehe.util.BaiduNaviLauncherActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

public class Activity_Detail_New extends BaiduNaviLauncherActivity {

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private Context context;
    DisplayImageOptions imageOptions;
    private ImageLoadingListener loadingListener = new ImageFadeListener();
    private boolean initialized = true;

    private TextView titleView;
    private TextView attentionView;
    private TextView detailsView;
    private TextView addressView;
    private TextView dateView;
    private TextView telephoneView;
    private TextView limitView;
    ImageView imageView;
    private LinearLayout locationLayout;

    /**
     * These hold the raw extra strings as received; nothing in this class parses them.
     */
    String longitude;
    String latitude;
    private Handler handler = new BitmapHandler(this);

    // 头部标题
    private TextView headerTitle;
    private LinearLayout backLayout;

    //实现导航
    final void navigateTo(double endLongitude, double endLatitude, String endName)
    {
        // Current coordinates are stored as strings by the first fix; before it there is no start.
        SharedPreferences sp = getSharedPreferences("current_location", MODE_PRIVATE);
        if (!sp.contains("longitude")) {
            Toast.makeText(this, "未获取到当前位置", Toast.LENGTH_SHORT).show();
            return;
        }
        // Double.valueOf turns the stored text into a number, so "116.40" becomes 116.40; the
        // start point goes first and the destination second.
        double startLongitude = Double.valueOf(sp.getString("longitude",""));
        double startLatitude = Double.valueOf(sp.getString("latitude",""));
        launchNavigation(startLongitude, startLatitude, endLongitude, endLatitude, endName, this.context);
    }
    /**
     * 读取传入的活动信息并显示
     */
    public void showDetails() {

        // Every field below is read from this bundle, so the caller must supply the extras listed
        // in the getString calls.
        Intent intent1 = getIntent();
        Bundle bundle = intent1.getExtras();

        imageView = (ImageView) findViewById(R.id.news_imageview);
        // 设置图像的显示方式
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);


        titleView = (TextView) this.findViewById(R.id.title_marker);
        attentionView = (TextView) this.findViewById(R.id.news_attention);
        detailsView = (TextView) this.findViewById(R.id.news_detail);
        addressView = (TextView) this.findViewById(R.id.news_address);
        dateView = (TextView) this.findViewById(R.id.news_date);
        telephoneView = (TextView) this.findViewById(R.id.news_telephone);
        limitView = (TextView) this.findViewById(R.id.news_limit);

        // 设置图片显示的一些选项
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_loading_default)
                        // 设置图片下载时显示的图片
                .showImageForEmptyUri(R.drawable.image_missing)
                        // 设置图片Uri为空或者是错误的时候显示的图片
                .showImageOnFail(R.drawable.image_missing)
                        // 设置图片加载或解码过程中发生异常显示的图片
                .cacheOnDisk(true)
                        // 设置图片缓存在SD卡中
                .cacheInMemory(true)
                        // 设置图片缓存在内存中
                .displayer(new SimpleBitmapDisplayer()).build();

        // 加载并显示图片
        try {
            // This read sits inside the try, so an image failure is only logged and the text
            // fields below are still filled.
            String imageUrl = bundle.getString("url");// 获得对应的Key
            imageLoader.displayImage(
                    imageUrl,
                    imageView, imageOptions,
                    loadingListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The coordinates are read before the click listener is attached, so they are already set
        // when the location row is first tapped.
        longitude = bundle.getString("longitude");
        latitude = bundle.getString("latitude");
        String endNode = bundle.getString("name");
        //实现往目的地的导航
        locationLayout = (LinearLayout) findViewById(R.id.location_linear_layout);
        locationLayout.setOnClickListener(new NavigateClickListener(this, endNode));
        // 根据详细信息更改其对应的值
        String attention = bundle.getString("news_attention");
        // An empty value becomes a readable placeholder instead of a blank view. For example, an
        // empty news_attention shows 无注意事项, and the fields below follow the same pattern.
        if (attention.equals("")) {
            attention = "无注意事项";
        }
        attentionView.setText(attention);
        String title = bundle.getString("news_title");
        if (title.equals("")) {
            title = "无标题";
        }
        titleView.setText(title);
        // The key is read exactly as spelled ("news_datails"), so the sender has to use the same
        // spelling or the description stays unset.
        String datails = bundle.getString("news_datails");
        if (datails.equals("")) {
            datails = "无活动说明";
        }
        detailsView.setText(datails);
        String position = bundle.getString("news_address");
        if (position.equals("")) {
            position = "暂无";
        }
        addressView.setText(position);
        String date = bundle.getString("news_date");
        if (date.equals("")) {
            // An empty date gets its own placeholder, 永久有效, rather than the 暂无 used for address
            // and telephone.
            date = "永久有效";
        }
        dateView.setText(date);
        String telephone = bundle.getString("news_telephone");
        if (telephone.equals("")) {
            telephone = "暂无";
        }
        telephoneView.setText(telephone);
        String limit = bundle.getString("news_limit");
        if (limit.equals("")) {
            limit = "无人数限制";
        }
        limitView.setText(limit);
    }

    /**
     * 重载方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before showDetails, because every findViewById there looks
        // inside it.
        setContentView(R.layout.activity_detail_new);
        // Assigned before any click handler is set, because navigateTo passes this.context on
        // to navigation.
        this.context = this;
        this.showDetails();
        getIntent().getBooleanExtra("is_From_Station_detail",false);

        // 设置头部
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("活动详情");

        backLayout = (LinearLayout) findViewById(R.id.btn_header_left);
        backLayout.setOnClickListener(new DetailBackListener(this));

    }



    /**
     * 重载KEY——BACK键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking a repeat count of 0 means a held key finishes the screen only once. Returning
        // true consumes the event, so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.finish();
            // This is called right after finish so the exit uses the slide-right animation instead
            // of the default one.
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 友盟统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The onPause and onResume calls are paired so the analytics session for this screen opens
        // and closes with it.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
