/*
 * Shows one fuel station's detail screen: brand icons, name and address, star rating, service
 * icons, photo list, a favorite toggle and an expandable fuel price list. onCreate binds every
 * view in findViews first and then fills them in showStation, so that order must hold. showStation
 * reads a serialized GasStation from the launching intent, starts the comment download and calls
 * buildGasGroups, which compares each fuel grade's price with a city or province reference price
 * taken from a cached JSON preference. The SQLite helper opened in onCreate backs both the
 * favorite check and the favorite upload, and is closed in onDestroy. Network replies come back
 * through the three Handler fields.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lenovo.igas_hehe.adapter.ExpandableCityAdapter;
import com.example.lenovo.igas_hehe.util.BaiduNaviLauncherActivity;
import com.example.lenovo.igas_hehe.data.GasIdDbHelper;
import com.example.lenovo.igas_hehe.data.NetworkStarter;
import com.example.lenovo.igas_hehe.model.FuelQuery;
import com.example.lenovo.igas_hehe.model.GasStation;
import com.example.lenovo.igas_hehe.model.StationInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits launchNavigation from BaiduNaviLauncherActivity; navigateToStation calls it with the
 * stored current position and this station's coordinates.
 */
public class Station_detail_sample extends BaiduNaviLauncherActivity {
    /**
     * Mirrors the heart icon: set to true or false in showStation from the GasId table before the
     * toggle listener is attached.
     */
    private Boolean isFavorite;
    /**
     * Starts at 1 for the group row; buildGasGroups adds one for each extra fuel grade added as a
     * child row.
     */
    int childCount=1;
    int collapsedHeight;
    private Context context;
    /**
     * Holds the station's own price string while buildGasGroups runs; each grade block overwrites
     * it before checking it.
     */
    private boolean isFirstLoad = true;
    private Typeface typeface;
    ExpandableListView gasExpandableList;
    private ExpandableCityAdapter gasAdapter;
    private String currentPrice = "";
    private String stationAddress;
    private Double stationLongitude;
    private Double stationLatitude;
    private String stationName;
    private ImageView brandIcon1;
    private ImageView brandIcon2;
    private TextView nameText;
    private TextView titleText;
    private ImageView ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5;
    private TextView addressText;
    boolean isFromCollection;
    boolean isMain;
    double intentLongitude, intentLatitude;
    ImageButton favoriteButton;
    /**
     * Comment rows for the comment list; this class never fills it.
     */
    List comments = new ArrayList();
    private LinearLayout commentLayout;
    TextView commentCountText;
    ListView commentListView;
    StationCommentAdapter commentAdapter;
    /**
     * Holds the single StationInfo group that buildGasGroups adds; it is handed to
     * ExpandableCityAdapter once showStation finishes.
     */
    private List gasGroups = new ArrayList();
    private ImageView washroomIcon, cvsIcon, snackIcon, waterIcon, emergencyIcon, atmIcon, repairIcon, checkIcon, chargeIcon, cleanIcon, lodgingIcon, pumpIcon, restroomIcon;
    private LinearLayout mapButtonLayout;
    private ListView gasListView;
    private TextView noGasText;
    private TextView emptyView;
    ScrollView scrollView;
    /**
     * Set from the GasStation in showStation; it stays 0 when the intent carries no extras.
     */
    int stationId;

    /**
     * Each handler is built with this activity so replies from NetworkStarter can update the
     * screen.
     */
    Handler handler = new NdrcVersionHandler(this);
    private Handler stationsHandler = new MessageLogHandler(this);
    private Handler commentsHandler = new StationCommentHandler(this);
    private GasIdDbHelper dbHelper;

    /**
     * Reads the price table cached under "NDRC" in the "local" preferences and returns one
     * region's grade-to-price map. The cached JSON is keyed by region name; the value under the
     * city name is used when present and non-empty, otherwise the province's value. That value is
     * itself JSON text whose keys are copied into the map with each value turned into a string,
     * e.g. {"92":7.6} gives 92 -> "7.6". Returns null when nothing is cached, neither name has a
     * value, or parsing fails.
     */
    private HashMap loadCityPriceMap(String cityName, String provinceName) {
        Log.d("cityname", cityName+provinceName+"123");
        SharedPreferences ndrcPreferences = getSharedPreferences("local", Context.MODE_PRIVATE);
        String cityPriceJson = ndrcPreferences.getString("NDRC", "");
        Log.d("cityjson", cityPriceJson);
        Log.d("1", "ifuck");
        if (!cityPriceJson.equals("")) {
            try {
                JSONObject cityPriceJsonObject = new JSONObject(cityPriceJson);
                String json = "";
                // isNull is true both for a missing key and for a JSON null, so a city entry is
                // used only when it exists and is a non-empty string.
                if (!cityPriceJsonObject.isNull(cityName) && !(cityPriceJsonObject.getString(cityName).equals(""))) {
                    Log.d("city", "citynd");
                    json = cityPriceJsonObject.getString(cityName);
                } else if (!cityPriceJsonObject.isNull(provinceName) && !(cityPriceJsonObject.getString(provinceName).equals(""))) {
                    Log.d("city", "potynd");
                    json = cityPriceJsonObject.getString(provinceName);
                }
                Log.d("city", json + "ifuckaaa");
                if (!json.equals("")) {
                    HashMap map = new HashMap();
                    JSONObject jsonObject = new JSONObject(json);
                    for (Iterator iterator = jsonObject.keys(); iterator.hasNext(); ) {
                        String key = (String)iterator.next();
                        // toString keeps numeric prices usable, since buildGasGroups later parses
                        // them with Double.valueOf.
                        String value = jsonObject.get(key).toString();
                        map.put(key, value);
                    }
                    Log.d("w", map.toString());
                    return map;
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Fills the screen from the launching intent. With an extras bundle, the GasStation under
     * "station_data" drives every section; without one, each extra read falls back to its default,
     * and only the name, address and coordinates are set. Both paths end by applying the typeface
     * and attaching the price adapter.
     */
    private void showStation() {
        Intent intent1 = getIntent();
        Bundle bundle = intent1.getExtras();

        if (bundle != null) {
            GasStation gasStation = (GasStation) bundle.getSerializable("station_data");
            stationId = gasStation.getStationId();
            Log.d("idqqqqqqqqqqqqqq", "asd"+stationId);
            // Starts the comment download for this station in the background; commentsHandler
            // receives the reply.
            NetworkStarter.startHttpGet("http://www.fuelprice.example/api/getcomment/", commentsHandler, String.valueOf(stationId));
            stationLongitude = gasStation.getLongitude();
            stationLatitude = gasStation.getLatitude();
            // The map screen gets the station's position back from BackClickListener.
            intentLongitude = stationLongitude;
            intentLatitude = stationLatitude;
            stationName = gasStation.getName();
            stationAddress = gasStation.getAddress();
            String brand = gasStation.getBrand();

            // Any brand other than the first two strings gets the third icon pair, so unknown
            // brands still show icons.
            if (brand.equals("中石油")) {
                brandIcon1.setImageResource(R.drawable.cnpc_orange1);
                brandIcon2.setImageResource(R.drawable.cnpc_red_icon);
            } else if (brand.equals("中石化")) {
                brandIcon1.setImageResource(R.drawable.sinopec_orange1);
                brandIcon2.setImageResource(R.drawable.sinopec_blue_icon);
            } else {
                brandIcon1.setImageResource(R.drawable.cnooc_orange1);
                brandIcon2.setImageResource(R.drawable.cnooc_blue_icon);
            }

            isMain = bundle.getBoolean("is_Main", false);
            isFromCollection = bundle.getBoolean("is_From_My_collection", false);
            String[] urlList = gasStation.getTemplateUrlBriefs();
            String[] textList = gasStation.getTitles();

            // An empty first photo slot means the station has no photos, so only the "no photos"
            // text is shown and no adapter is set.
            if (urlList[0] == null) {
                noGasText.setVisibility(View.VISIBLE);
            } else {
                List photoSet = new ArrayList();
                // Stops at the first null URL; titles are read with the same index, so getTitles
                // must be at least as long as the used part of the URL array.
                for (int i = 0; i < urlList.length && urlList[i] != null; i++) {
                    photoSet.add(new NewsItem(Station_detail_sample.this, urlList[i], textList[i]));
                }
                gasListView.setAdapter(new StationImageAdapter(Station_detail_sample.this, Station_detail_sample.this, (List) photoSet));
                // Sets the list height to the sum of its rows so it lays out fully inside the
                // ScrollView instead of scrolling on its own.
                fitListViewHeight(gasListView);
                gasListView.setOnItemClickListener(new StationItemClickListener(Station_detail_sample.this, gasStation));
            }

            // This database handle goes to FavoriteToggleListener and stays tied to dbHelper,
            // which onDestroy closes.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int stationId = gasStation.getStationId();

            if (isStationFavorited(stationId)) {
                favoriteButton.setImageResource(R.drawable.heart_fill);
                isFavorite = true;
            } else {
                favoriteButton.setImageResource(R.drawable.heart_fill_blank);
                isFavorite = false;
            }

            favoriteButton.setOnClickListener(new FavoriteToggleListener(Station_detail_sample.this, stationId, db));
            // Index 0 of getStars is the rating passed to showRatingStars; indexes 1 to 4 are
            // shown as text in the four labelled fields.
            String[] tabItems = gasStation.getStars();
            ((TextView) findViewById(R.id.designated_drive1)).setText(tabItems[1]);
            ((TextView) findViewById(R.id.toilet1)).setText(tabItems[2]);
            ((TextView) findViewById(R.id.substitute_drivers1)).setText(tabItems[3]);
            ((TextView) findViewById(R.id.repairman1)).setText(tabItems[4]);
            String rating = tabItems[0];
            initRatingViews(rating);
            buildGasGroups(gasStation);
            String[] serviceList = gasStation.getServices();

            // serviceList[0] is checked before the length, so the array must hold at least one
            // slot.
            if (serviceList[0] != null && serviceList.length > 0) {
                showServiceIcons(serviceList);
            }
        } else {
            Intent intent = getIntent();
            intentLongitude = intent.getDoubleExtra("longitude", 0.0);
            intentLatitude = intent.getDoubleExtra("latitude", 0.0);
            isMain = intent.getBooleanExtra("is_Main", false);
            stationName = intent.getStringExtra("station_name");
            stationAddress = intent.getStringExtra("station_address");
            stationLongitude = intentLongitude;
            stationLatitude = intentLatitude;
        }

        titleText.setText("油站详情");
        nameText.setText(stationName);
        nameText.setTypeface(typeface);
        addressText.setText(stationAddress);
        addressText.setTypeface(typeface);
        ((TextView) findViewById(R.id.designated_drive)).setTypeface(typeface);
        ((TextView) findViewById(R.id.toilet)).setTypeface(typeface);
        ((TextView) findViewById(R.id.substitute_drivers)).setTypeface(typeface);
        ((TextView) findViewById(R.id.repairman)).setTypeface(typeface);

        Typeface typeFaceChinese = Typeface.createFromAsset(this.getAssets(), "fonts/microsoft_YH.ttf");
        Typeface typeFaceEnglish = Typeface.createFromAsset(this.getAssets(), "fonts/DS-DIGI.TTF");
        // The second typeface is passed as the adapter's English face, next to the Chinese face
        // used for the labels.
        gasAdapter = new ExpandableCityAdapter(Station_detail_sample.this, gasGroups,typeFaceChinese, typeFaceEnglish);
        gasExpandableList.setAdapter(gasAdapter);
        gasExpandableList.setGroupIndicator(null);
    }

    /**
     * Adds up each row's measured height plus one divider between each pair of rows and makes that
     * the list's fixed height. Example: three rows of 100 px and a 2 px divider give 300 + 2 * 2 =
     * 304 px.
     */
    public static void fitListViewHeight(ListView listView) {
        if (listView == null) {
            return;
        }

        int totalHeight = 0;
        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }

        for (int index = 0; index < adapter.getCount(); index++) {
            // Building each row with a null convertView gives a fresh view to measure, so recycled
            // views never affect the total.
            View item = adapter.getView(index, null, listView);
            // A zero measure spec is UNSPECIFIED, so each row reports its natural height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Builds the one price group for the expandable list. Row 0 uses the station's own price under
     * the user's chosen grade; then the grades 0, 89, 90, 92, 93, 95, 97, 98, -10 and -20 are
     * added in that order when the station has a price for them, skipping whichever grade row 0
     * already shows. Each row keeps the grade, the price split into single digits, and the region
     * reference price minus the station price.
     */
    private void buildGasGroups(GasStation gasStation) {
        SharedPreferences sharedPreferences2 = getSharedPreferences("preference", MODE_PRIVATE);
        SharedPreferences localPreferences = getSharedPreferences("local", MODE_PRIVATE);
        String cityName = localPreferences.getString("screen_city", null);
        String provinceName = localPreferences.getString("screen_province", null);
        HashMap gasPriceMap = loadCityPriceMap(cityName, provinceName);
        DecimalFormat numberFormat = new DecimalFormat("#.00");
        // True when no regional price map was found; every difference is then left blank.
        boolean sentinel2;

        if (gasPriceMap != null) {
            Log.e("hashmap", gasPriceMap.toString());
            sentinel2 = false;
        } else {
            sentinel2 = true;
        }

        // Parallel arrays: the same index in each describes one row, and gasTypeNum is the next
        // free index.
        String[] diffs = new String[10];
        String[] gasTypes = new String[10];
        String[] yuans = new String[10];
        String[] jiaos = new String[10];
        String[] fens = new String[10];
        String[] prices=new String[10];

        String stationId = String.valueOf(gasStation.getStationId());

        int gasTypeNum = 0;
        String lgPrice = gasStation.getPrice();
        currentPrice = lgPrice;

        if (!currentPrice.equals("")) {
            Boolean isFaked = sharedPreferences2.getBoolean("is_faked_gas" + stationId, false);
            // The chosen grade is stored with a trailing character, e.g. "92#"; substring drops
            // that last character to give the map key "92". A per-station "faked_gas" value takes
            // the place of it when that station is flagged.
            String gasType = sharedPreferences2.getString("gas_type", "0#");

            if (isFaked) {
                gasType = sharedPreferences2.getString("faked_gas"+stationId, "");
            }

            String shift = gasType.substring(0, gasType.length() - 1);
            gasTypes[0]=shift;
            String priceCode;
            if (!sentinel2) {
                priceCode = (String)gasPriceMap.get(shift);
            } else {
                priceCode = null;
            }
            if(priceCode!=null){
                // Reference minus station price, e.g. 7.60 - 7.35 gives "0.25"; a station dearer
                // than the reference gives a negative value.
                Double differ=(Double.valueOf(priceCode) - Double.valueOf(currentPrice));
                diffs[0] = String.format("%.2f",differ);
            }
            else {
                diffs[0] = "";
            }
            // Assumes a one-digit-yuan price such as "7.35": character 0 is the yuan, 2 the jiao
            // and 3 the fen, giving "7", "3" and "5".
            yuans[0] = currentPrice.substring(0,1);
            jiaos[0] = currentPrice.substring(2,3);
            fens[0] = currentPrice.substring(3,4);
            prices[0] = currentPrice;
            gasTypeNum += 1;
        }

        currentPrice = gasStation.getPriceFuel0();
        // When row 0 was never filled, gasTypes[0] is null, the equals check is false, and every
        // priced grade is added starting at index 0.
        if (!currentPrice.equals("") && !"0".equals(gasTypes[0])) {
            gasTypes[gasTypeNum] = "0";
            String p = null;
            if (!sentinel2) {
                p = (String)gasPriceMap.get("0");
            }
            if(p!=null) {
                Double diff = (Double.valueOf(p) - Double.valueOf(currentPrice));
                diffs[gasTypeNum] = String.format("%.2f", diff);
            }
            else {
                diffs[gasTypeNum] = "";
            }
            yuans[gasTypeNum] = currentPrice.substring(0,1);
            jiaos[gasTypeNum] = currentPrice.substring(2,3);
            fens[gasTypeNum] = currentPrice.substring(3,4);
            prices[gasTypeNum] = currentPrice;
            gasTypeNum += 1;
        }

        currentPrice = gasStation.getPriceFuel89();
        if (!currentPrice.equals("") && !"89".equals(gasTypes[0])) {
            gasTypes[gasTypeNum] = "89";
            String p = null;
            if (!sentinel2) {
                p = (String)gasPriceMap.get("89");
            }
            if(p!=null) {
                Double diff = (Double.valueOf(p) - Double.valueOf(currentPrice));
                diffs[gasTypeNum] = String.format("%.2f", diff);
            }
            else {
                diffs[gasTypeNum] = "";
            }
            yuans[gasTypeNum] = currentPrice.substring(0,1);
            jiaos[gasTypeNum] = currentPrice.substring(2,3);
            fens[gasTypeNum] = currentPrice.substring(3,4);
            prices[gasTypeNum] = currentPrice;
            gasTypeNum += 1;
        }

        currentPrice = gasStation.getPriceFuel90();
        if (!currentPrice.equals("") && !"90".equals(gasTypes[0])) {
            gasTypes[gasTypeNum] = "90";
            String p = null;
            if (!sentinel2) {
                p = (String)gasPriceMap.get("90");
            }
            if(p!=null) {
                Double diff = (Double.valueOf(p) - Double.valueOf(currentPrice));
                diffs[gasTypeNum] = String.format("%.2f", diff);
            }
            else {
                diffs[gasTypeNum] = "";
            }
            yuans[gasTypeNum] = currentPrice.substring(0,1);
            jiaos[gasTypeNum] = currentPrice.substring(2,3);
            fens[gasTypeNum] = currentPrice.substring(3,4);
            prices[gasTypeNum] = currentPrice;
            gasTypeNum += 1;
        }

        currentPrice = gasStation.getPriceFuel92();
        if (!currentPrice.equals("") && !"92".equals(gasTypes[0])) {
            gasTypes[gasTypeNum] = "92";
            String p = null;
            if (!sentinel2) {
                p = (String)gasPriceMap.get("92");
            }
            if(p!=null) {
                Double diff = (Double.valueOf(p) - Double.valueOf(currentPrice));
                diffs[gasTypeNum] = String.format("%.2f", diff);
            }
            else {
                diffs[gasTypeNum] = "";
            }
            yuans[gasTypeNum] = currentPrice.substring(0,1);
            jiaos[gasTypeNum] = currentPrice.substring(2,3);
            fens[gasTypeNum] = currentPrice.substring(3,4);
            prices[gasTypeNum] = currentPrice;
            gasTypeNum += 1;
        }

        currentPrice = gasStation.getPriceFuel93();
        if (!currentPrice.equals("") && !"93".equals(gasTypes[0])) {
            gasTypes[gasTypeNum] = "93";
            String p = null;
            if (!sentinel2) {
                p = (String)gasPriceMap.get("93");
            }
            if(p!=null) {
                Double diff = (Double.valueOf(p) - Double.valueOf(currentPrice));
                diffs[gasTypeNum] = String.format("%.2f", diff);
            }
            else {
                diffs[gasTypeNum] = "";
            }
            yuans[gasTypeNum] = currentPrice.substring(0,1);
            jiaos[gasTypeNum] = currentPrice.substring(2,3);
            fens[gasTypeNum] = currentPrice.substring(3,4);
            prices[gasTypeNum] = currentPrice;
            gasTypeNum += 1;
        }

        currentPrice = gasStation.getPriceFuel95();
        if (!currentPrice.equals("") && !"95".equals(gasTypes[0])) {
            gasTypes[gasTypeNum] = "95";
            String p = null;
            if (!sentinel2) {
                p = (String)gasPriceMap.get("95");
            }
            if(p!=null) {
                Double diff = (Double.valueOf(p) - Double.valueOf(currentPrice));
                diffs[gasTypeNum] = String.format("%.2f", diff);
            }
            else {
                diffs[gasTypeNum] = "";
            }
            yuans[gasTypeNum] = currentPrice.substring(0,1);
            jiaos[gasTypeNum] = currentPrice.substring(2,3);
            fens[gasTypeNum] = currentPrice.substring(3,4);
            prices[gasTypeNum] = currentPrice;
            gasTypeNum += 1;
        }

        currentPrice = gasStation.getPriceFuel97();
        if (!currentPrice.equals("") && !"97".equals(gasTypes[0])) {
            gasTypes[gasTypeNum] = "97";
            String p = null;
            if (!sentinel2) {
                p = (String)gasPriceMap.get("97");
            }
            if(p!=null) {
                Double diff = (Double.valueOf(p) - Double.valueOf(currentPrice));
                diffs[gasTypeNum] = String.format("%.2f", diff);
            }
            else {
                diffs[gasTypeNum] = "";
            }
            yuans[gasTypeNum] = currentPrice.substring(0,1);
            jiaos[gasTypeNum] = currentPrice.substring(2,3);
            fens[gasTypeNum] = currentPrice.substring(3,4);
            prices[gasTypeNum] = currentPrice;
            gasTypeNum += 1;
        }

        currentPrice = gasStation.getPriceFuel98();
        if (!currentPrice.equals("") && !"98".equals(gasTypes[0])) {
            gasTypes[gasTypeNum] = "98";
            String p = null;
            if (!sentinel2) {
                p = (String)gasPriceMap.get("98");
            }
            if(p!=null) {
                Double diff = (Double.valueOf(p) - Double.valueOf(currentPrice));
                diffs[gasTypeNum] = String.format("%.2f", diff);
            }
            else {
                diffs[gasTypeNum] = "";
            }
            yuans[gasTypeNum] = currentPrice.substring(0,1);
            jiaos[gasTypeNum] = currentPrice.substring(2,3);
            fens[gasTypeNum] = currentPrice.substring(3,4);
            prices[gasTypeNum] = currentPrice;
            gasTypeNum += 1;
        }

        // The "-10" and "-20" keys must match the grade keys used in the cached regional price map
        // for a difference to appear.
        currentPrice = gasStation.getPriceFuelOther();
        if (!currentPrice.equals("") && !"-10".equals(gasTypes[0])) {
            gasTypes[gasTypeNum] = "-10";
            String p = null;
            if (!sentinel2) {
                p = (String)gasPriceMap.get("-10");
            }
            if(p!=null) {
                Double diff = (Double.valueOf(p) - Double.valueOf(currentPrice));
                diffs[gasTypeNum] = String.format("%.2f", diff);
            }
            else {
                diffs[gasTypeNum] = "";
            }
            yuans[gasTypeNum] = currentPrice.substring(0,1);
            jiaos[gasTypeNum] = currentPrice.substring(2,3);
            fens[gasTypeNum] = currentPrice.substring(3,4);
            prices[gasTypeNum] = currentPrice;
            gasTypeNum += 1;
        }

        currentPrice = gasStation.getPriceFuelMinus20();
        if (!currentPrice.equals("") && !"-20".equals(gasTypes[0])) {
            gasTypes[gasTypeNum] = "-20";
            String p = null;
            if (!sentinel2) {
                p = (String)gasPriceMap.get("-20");
            }
            if(p!=null) {
                Double diff = (Double.valueOf(p) - Double.valueOf(currentPrice));
                diffs[gasTypeNum] = String.format("%.2f", diff);
            }
            else {
                diffs[gasTypeNum] = "";
            }
            yuans[gasTypeNum] = currentPrice.substring(0,1);
            jiaos[gasTypeNum] = currentPrice.substring(2,3);
            fens[gasTypeNum] = currentPrice.substring(3,4);
            prices[gasTypeNum] = currentPrice;
            gasTypeNum += 1;
        }

        // No row 0 means no grade had a price, so the list is hidden and the empty view shown
        // instead.
        if (prices[0] == null) {
            gasExpandableList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Row 0 becomes the group header; each later row up to the first null slot becomes a
            // child FuelQuery under it.
            StationInfo gasInfo = new StationInfo();
            gasInfo.setGasType(gasTypes[0]);
            gasInfo.setYuan(yuans[0]);
            gasInfo.setJiao(jiaos[0]);
            gasInfo.setFen(fens[0]);
            gasInfo.setSaving(diffs[0]);
            for(int i=1;i<yuans.length && yuans[i]!=null;i++) {
                FuelQuery fuelQuery=new FuelQuery();
                fuelQuery.setFuelGrade(gasTypes[i]);
                fuelQuery.setYuan(yuans[i]);
                fuelQuery.setJiao(jiaos[i]);
                fuelQuery.setFen(fens[i]);
                fuelQuery.setSaving(diffs[i]);
                gasInfo.addFuelQuery(fuelQuery);
                childCount++;
            }
            gasGroups.add(gasInfo);
        }
    }

    /**
     * Binds the five star views from the rating layout and then fills them; it must run before
     * showRatingStars uses those fields.
     */
    private void initRatingViews(String rating) {
        LinearLayout ratingView = (LinearLayout) findViewById(R.id.ratingLayout);
        ratingStar1 = (ImageView) ratingView.findViewById(R.id.star1);
        ratingStar2 = (ImageView) ratingView.findViewById(R.id.star2);
        ratingStar3 = (ImageView) ratingView.findViewById(R.id.star3);
        ratingStar4 = (ImageView) ratingView.findViewById(R.id.star4);
        ratingStar5 = (ImageView) ratingView.findViewById(R.id.star5);
        showRatingStars(rating);
    }

    /**
     * Shows the icon for each known service name. Only the first eight entries are looked at,
     * since the count is checked before each entry and unknown names still count. Names are
     * compared with their surrounding double quotes, so an entry must be the text "\"ATM\"",
     * quotes included, to match.
     */
    private void showServiceIcons(String[] serviceList) {
        Log.e("service", serviceList[0]);
        Log.e("service", "clean");
        int i = 0;

        for (String service : serviceList) {
            if (i > 7) {
                break;
            }

            if (service.equals("\"washroom\"")) {
                washroomIcon.setVisibility(View.VISIBLE);
            } else if (service.equals("\"CVS\"")) {
                cvsIcon.setVisibility(View.VISIBLE);
            } else if (service.equals("\"snack\"")) {
                snackIcon.setVisibility(View.VISIBLE);
            } else if (service.equals("\"water\"")) {
                waterIcon.setVisibility(View.VISIBLE);
            } else if (service.equals("\"emergency\"")) {
                emergencyIcon.setVisibility(View.VISIBLE);
            } else if (service.equals("\"ATM\"")) {
                atmIcon.setVisibility(View.VISIBLE);
            } else if (service.equals("\"repair\"")) {
                repairIcon.setVisibility(View.VISIBLE);
            } else if (service.equals("\"check\"")) {
                checkIcon.setVisibility(View.VISIBLE);
            } else if (service.equals("\"charge\"")) {
                chargeIcon.setVisibility(View.VISIBLE);
            } else if (service.equals("\"clean\"")) {
                cleanIcon.setVisibility(View.VISIBLE);
            } else if (service.equals("\"lodging\"")) {
                lodgingIcon.setVisibility(View.VISIBLE);
            } else if (service.equals("\"pump\"")) {
                pumpIcon.setVisibility(View.VISIBLE);
            } else if (service.equals("\"restroom\"")) {
                restroomIcon.setVisibility(View.VISIBLE);
            }

            i += 1;
        }
    }

    /**
     * Scans every row of the GasId table and stops at the first StationId equal to the given id;
     * an empty table gives false.
     */
    boolean isStationFavorited(int stationId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query("GasId", null, null, null, null, null, null, null);
        boolean isFavorited = false;

        if (cursor.moveToFirst()) {
            do {
                int currentStationId = cursor.getInt(cursor.getColumnIndex("StationId"));
                if (stationId == currentStationId) {
                    isFavorited = true;
                    break;
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        return isFavorited;
    }

    /**
     * Binds all views and wires the click, expand and collapse listeners; showStation writes to
     * these fields, so this must run first.
     */
    private void findViews() {
        brandIcon1 = ((ImageView) findViewById(R.id.brand_icon1));
        typeface = Typeface.createFromAsset(getAssets(), "fonts/microsoft_YH.ttf");
        emptyView = ((TextView) findViewById(R.id.no_data));
        gasExpandableList = ((ExpandableListView) findViewById(R.id.gas_price_list));
        gasExpandableList.setOnGroupExpandListener(new GroupExpandListener(this));
        gasExpandableList.setOnGroupCollapseListener(new GroupCollapseListener(this));
        ((LinearLayout) findViewById(R.id.reload_layout)).setOnClickListener(new StationNavigateClickListener(this));
        scrollView = ((ScrollView) findViewById(R.id.sv_station_detail));
        // Keeps the screen scrolled to the top when it opens.
        scrollView.smoothScrollTo(0,0);
        brandIcon2 = ((ImageView) findViewById(R.id.brand_icon2));
        nameText = ((TextView) findViewById(R.id.station_name));
        titleText = ((TextView) findViewById(R.id.activity_title));
        favoriteButton = ((ImageButton) findViewById(R.id.toggle_favorite));
        addressText = ((TextView) findViewById(R.id.address));
        gasListView = ((ListView) findViewById(R.id.gasList));
        washroomIcon = ((ImageView) findViewById(R.id.washroom));
        cvsIcon = ((ImageView) findViewById(R.id.cvs));
        snackIcon = ((ImageView) findViewById(R.id.snack));
        waterIcon = ((ImageView) findViewById(R.id.water));
        emergencyIcon = ((ImageView) findViewById(R.id.emergency));
        atmIcon = ((ImageView) findViewById(R.id.atm));
        repairIcon = ((ImageView) findViewById(R.id.repair));
        checkIcon = ((ImageView) findViewById(R.id.check));
        chargeIcon= ((ImageView) findViewById(R.id.charge));
        lodgingIcon = ((ImageView) findViewById(R.id.lodging));
        restroomIcon = ((ImageView)findViewById(R.id.restroom) );
        pumpIcon = ((ImageView) findViewById(R.id.pump));
        cleanIcon= ((ImageView) findViewById(R.id.clean));
        noGasText = ((TextView) findViewById(R.id.noGasText));
        commentCountText = ((TextView) findViewById(R.id.stationCommentCount));
        commentListView = ((ListView) findViewById(R.id.lv_comments));
        commentLayout = ((LinearLayout) findViewById(R.id.feedbackLayout));
        commentLayout.setOnClickListener(new FeedbackClickListener(this));
        mapButtonLayout = ((LinearLayout) findViewById(R.id.button_map));
        // The map button uses BackClickListener, which reads intentLongitude and intentLatitude.
        mapButtonLayout.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Any rating other than "1" to "5", such as "0" or "4.5", leaves every star unchanged.
     */
    private void showRatingStars(String rating) {
        // Deliberate fall-through: a rating of N fills stars N down to 1
        switch (rating) {
            case "5":
                ratingStar5.setImageResource(R.drawable.star);
            case "4":
                ratingStar4.setImageResource(R.drawable.star);
            case "3":
                ratingStar3.setImageResource(R.drawable.star);
            case "2":
                ratingStar2.setImageResource(R.drawable.star);
            case "1":
                ratingStar1.setImageResource(R.drawable.star);
        }
    }

    /**
     * Reads every favorite StationId from the GasId table into a 100-slot array and sends the
     * first nine at most to the station sync endpoint. The ids go as one parameter in
     * List.toString form, e.g. "[12, 40]", together with the stored user name (default "0") and
     * password (default ""). The reply goes to stationsHandler.
     */
    final void uploadFavoriteStations() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query("GasId", null, null, null, null, null, null, null);
        int index = 0;
        String[] stationIds = new String[100];

        if (cursor.moveToFirst()) {
            do {
                int stationId = cursor.getInt(cursor.getColumnIndex("StationId"));
                String stationIdString = String.valueOf(stationId);
                stationIds[index] = stationIdString;
                Log.e("id", "id is " + stationIdString);
                index++;
            } while (cursor.moveToNext());
        }

        cursor.close();
        List stationIdList = new ArrayList();
        // The limit of nine is applied here; ids past the ninth are read from the table but not
        // sent.
        for (int i = 0; i < 9 && i < index; i++) {
            if (stationIds[i].equals("")) {}
                stationIdList.add(stationIds[i]);
        }

        Log.e("handle", stationIdList.toString());
        BasicNameValuePair stationIdsParam = new BasicNameValuePair("stationIds", stationIdList.toString());
        SharedPreferences userPreferences = getSharedPreferences("personal_information", MODE_PRIVATE);
        BasicNameValuePair userNameParam = new BasicNameValuePair("user_name", userPreferences.getString("user_name", "0"));
        BasicNameValuePair passwordParam = new BasicNameValuePair("password", userPreferences.getString("password", ""));
        List params = new ArrayList();
        params.add(userNameParam);
        params.add(passwordParam);
        params.add(stationIdsParam);
        NetworkStarter.startStationSync("http://www.fuelprice.example/api/stations", stationsHandler, params);
    }

    /**
     * Starts turn-by-turn navigation from the stored current position to this station, or shows a
     * short toast and returns when no position has been stored.
     */
    final void navigateToStation() {
        SharedPreferences locationPreferences = getSharedPreferences("current_location", MODE_PRIVATE);
        // Navigation starts from the stored position, which the first fix writes.
        if (!locationPreferences.contains("longitude")) {
            Toast.makeText(this, "未获取到当前位置", Toast.LENGTH_SHORT).show();
            return;
        }
        // Coordinates are stored as strings and parsed here, so a non-numeric stored value throws
        // NumberFormatException.
        double startLon = Double.valueOf(locationPreferences.getString("longitude", "")).doubleValue();
        double startLat = Double.valueOf(locationPreferences.getString("latitude", "")).doubleValue();
        double endLon = stationLongitude;
        double endLat = stationLatitude;
        // Uses the context field set in onCreate and the station coordinates set by showStation.
        launchNavigation(startLon, startLat, endLon, endLat, stationName, context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request code 1 is read, taking the comment text from its
        // extras.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String comment = data.getStringExtra("comment_content");
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bd_layout_sample_detail);
        context = this;
        // Opens the "Gas_station_id" database, version 1, that isStationFavorited,
        // uploadFavoriteStations and the favorite toggle use.
        dbHelper = new GasIdDbHelper(this, "Gas_station_id", null, 1);
        findViews();
        showStation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper after the activity ends, which also ends the handle given to
        // FavoriteToggleListener.
        dbHelper.close();
        Log.e("lifetime", "DonDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first Back press finishes the screen with the custom slide animation; repeated presses
        // while the key is held fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.pull_out_from_right, R.anim.push_out_tolef_3);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The lifecycle overrides below only log the state change after calling the superclass.
        super.onPause();
        Log.e("lifetime", "DonPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("lifetime", "DonResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("lifetime", "DonStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("lifetime", "DonStop");
    }
}
