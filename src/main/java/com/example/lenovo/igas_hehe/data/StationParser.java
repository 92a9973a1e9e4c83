/*
 * Converts the server's JSON station array into GasStation objects and flattens station activities
 * into ActivityItem rows. parseStations walks each station once. It copies the station's non-empty
 * string fields, unpacks its activity array into parallel slots and splits its price object into
 * one string per grade. It then picks a displayed price for the requested grade and commits to the
 * given SharedPreferences whether that grade matched exactly. parseActivities emits one row per
 * activity, with a distance from a chosen point and the requested grade's price split at the
 * decimal point. Errors propagate, so no partial list is returned.
 */
package com.example.lenovo.igas_hehe.data;

import android.content.SharedPreferences;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.example.lenovo.igas_hehe.R;
import com.example.lenovo.igas_hehe.model.ActivityItem;
import com.example.lenovo.igas_hehe.model.GasStation;
import com.example.lenovo.igas_hehe.util.DistanceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StationParser {
    
    /**
     * Returns a raw List of GasStation in array order. Each station is built with gradePrice as
     * its price and all eight facility flags false. Its rating is the first star value rounded,
     * its distance 0 with text "0", and its services the split service list. Only stations with a
     * non-empty price write preferences. An empty array returns an empty list and commits nothing.
     */
    public static List parseStations(JSONArray jsonArray, String fuelCode, SharedPreferences preferences) throws JSONException {
        List detailList = new ArrayList();
        SharedPreferences.Editor editor = preferences.edit();
        int size = jsonArray.length();
        for (int index = 0; index < size; ++index) {
            //初始化各属性的初始值
            String longitude = "";
            // With no station_id the station gets id 1 and its preference keys end in "1", so
            // every such station shares them. A non-integer id makes Integer.valueOf throw
            // NumberFormatException when the GasStation is built.
            String station_id = "1";
            // Missing coordinates stay empty, and Double.valueOf("") then throws
            // NumberFormatException at construction. That exception is not a JSONException and
            // ends the whole call.
            String latitude = "";
            String telephone = "";
            String address = "";
            String price = "";
            String name="";
            String brand="";
            String starsString = "";
            String gradePrice = "";
            String serviceString = "";
            String activityString = "";
            String fakedFuelCode = "";
            // These eleven arrays are filled in step, slot i describing activity i. Slots past the
            // activity count stay null, and more than 100 activities throws
            // ArrayIndexOutOfBoundsException. Each station gets fresh arrays, which GasStation
            // keeps by reference.
            String titles[] = new String[100];
            String attentions[] = new String[100];
            String details[] = new String[100];
            String addresses[]=new String[100];
            String dateStarts[]=new String[100];
            String dateEnds[]=new String[100];
            String telephones[]=new String[100];
            String limits[]=new String[100];
            String templateUrlBriefs[]=new String[100];
            String templateUrls[]=new String[100];
            String templateUrlList[]=new String[100];
            Map<String, String> stationFuelSupply = new HashMap<String, String>();
            Map<String, String> fuelStars = new HashMap<String, String>();
            // Star values overwrite these five "1"s from slot 0 onward, in key order. A stars
            // object with more than five keys throws ArrayIndexOutOfBoundsException. Slot 0
            // becomes the rating through toIntegerString, so with no stars it is "1".
            String starValues[] = {"1", "1", "1", "1", "1"};
            JSONObject jsonObject = jsonArray.getJSONObject(index);
            // isNull is true for an absent key and for JSON null, while an empty string keeps the
            // default. getString also returns the text of numbers and of nested objects or arrays.
            // That is how price, stars, activity, service and NDRCPrice reach the JSON
            // constructors below as strings.
            if (!jsonObject.isNull("price") && !jsonObject.getString("price").equals(""))
                price = jsonObject.getString("price");//获得json中price部分的值，以下是各类油品的价格
            if (!jsonObject.isNull("name") && !jsonObject.getString("name").equals(""))
                name = jsonObject.getString("name");
            if(!jsonObject.isNull("station_id") && !jsonObject.getString("station_id").equals(""))
                station_id=jsonObject.getString("station_id");
            if (!jsonObject.isNull("longitude") && !jsonObject.getString("longitude").equals(""))
                longitude = jsonObject.getString("longitude");
            if (!jsonObject.isNull("latitude") && !jsonObject.getString("latitude").equals(""))
                latitude = jsonObject.getString("latitude");
            if (!jsonObject.isNull("telephone") && !jsonObject.getString("telephone").equals(""))
                telephone = jsonObject.getString("telephone");
            if (!jsonObject.isNull("address") && !jsonObject.getString("address").equals(""))
                address = jsonObject.getString("address");
            if (!jsonObject.isNull("stars") && !jsonObject.getString("stars").equals(""))
                starsString = jsonObject.getString("stars");
            // A missing or empty service falls back to check and CVS, written as the server sends them.
            if (!jsonObject.isNull("service") && !jsonObject.getString("service").equals(""))
                serviceString = jsonObject.getString("service");
            else
                serviceString = "[\"check\",\"CVS\"]";
            if (!jsonObject.isNull("activity") && !jsonObject.getString("activity").equals(""))
                activityString = jsonObject.getString("activity");
            if (!jsonObject.isNull("brand") && !jsonObject.getString("brand").equals(""))
                brand = jsonObject.getString("brand");
            // Dropping the first and last characters removes the brackets but keeps each element's
            // quotes. The default therefore splits into "check" and "CVS", each still wrapped in
            // double quotes, and that array becomes the station's services. A one-character
            // service makes substring throw StringIndexOutOfBoundsException.
            String ss1=serviceString.substring(1, serviceString.length()-1);//将原有的[]字符去除
            Log.d("de",ss1);
            String array[]=ss1.split(",");
            String ss2=array[0]+"www";
            Log.e("service",ss2);
            // activityString must be JSON array text, otherwise the JSONArray constructor throws
            // JSONException. index1 reads entries and index2 writes slots; both rise together, so
            // they stay equal.
            if (!activityString.equals("")) {
                JSONArray jsonArray1 = new JSONArray(activityString);
                int size1 = jsonArray1.length();
                int index1 = 0;
                int index2 = 0;
                while (index1 < size1) {
                    //初始化活动图片的url路径
                    String templateUrlBrief = "";
                    String templateUrl = "";
                    String templateUrl_list="";
                    //初始化注意事项属性
                    String attentionBrief = "";
                    //初始化活动详情属性
                    String detail = "";
                    //获取日期属性
                    String dateStart="";
                    String dateEnd="";
                    //获取活动限制属性
                    String limit="";
                    //获取商家名称属性
                    String title = "";
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(index1);
                    if (!jsonObject1.isNull("id") && !jsonObject1.getString("id").equals(""))
                        jsonObject1.getString("id");
                    if (!jsonObject1.isNull("template_url") && !jsonObject1.getString("template_url").equals("")) {
                        templateUrl = jsonObject1.getString("template_url");
                    }
                    if (!jsonObject1.isNull("brief") && !jsonObject1.getString("brief").equals(""))
                        jsonObject1.getString("brief");
                    if (!jsonObject1.isNull("type") && !jsonObject1.getString("type").equals(""))
                        jsonObject1.getString("type");
                    if (!jsonObject1.isNull("attention") && !jsonObject1.getString("attention").equals("")) {
                        attentionBrief = jsonObject1.getString("attention");
                    }
                    if(!jsonObject1.isNull("details")&&!jsonObject1.getString("details").equals("")){
                        detail=jsonObject1.getString("details");
                    }

                    if(!jsonObject1.isNull("date_start")&&!jsonObject1.getString("date_start").equals("")){
                        dateStart=jsonObject1.getString("date_start");
                    }
                    if(!jsonObject1.isNull("date_end")&&!jsonObject1.getString("date_end").equals("")){
                        dateEnd=jsonObject1.getString("date_end");
                    }
                    if(!jsonObject1.isNull("limit")&&!jsonObject1.getString("limit").equals("")){
                        limit=jsonObject1.getString("limit");
                    }
                    if(!jsonObject1.isNull("title")&&!jsonObject1.getString("title").equals("")){
                        title=jsonObject1.getString("title");
                    }
                    if(!jsonObject1.isNull("template_url_list")&&!jsonObject1.getString("template_url_list").equals("")){
                        templateUrl_list=jsonObject1.getString("template_url_list");
                    }
                    if(!jsonObject1.isNull("template_url_brief") && !jsonObject1.getString("template_url_brief").equals("")){
                        templateUrlBrief = jsonObject1.getString("template_url_brief");
                    }
                    //图片的url属性分别放在数组里并作为参数传给GasStation类
                    titles[index2] = title;//商家名称
                    attentions[index2] = attentionBrief;//注意事项
                    details[index2] = detail;//活动详细
                    // Address and telephone come from the station, so every filled slot of these
                    // two arrays repeats the same value.
                    addresses[index2]=address;//商家地址
                    dateStarts[index2]=dateStart;//活动开始日期
                    dateEnds[index2]=dateEnd;//活动结束日期
                    telephones[index2]=telephone;//商家电话
                    limits[index2]=limit;//活动限制
                    templateUrlBriefs[index2]=templateUrlBrief;//图片链接2
                    templateUrls[index2]=templateUrl;
                    templateUrlList[index2]=templateUrl_list;
                    ++index1;
                    ++index2;
                }
            }

            String priceFuel0 = "";
            String priceFuel89 = "";
            String priceFuel90 = "";
            String priceFuel92 ="";
            String priceFuel93="";
            String priceFuel95="";
            String priceFuel97="";
            String priceFuel98="";
            String priceFuelOther="";
            String priceFuelMinus20="";//汽油种类的属性
            // Without a price object every grade field stays empty, gradePrice stays "" and this
            // station's preference keys are left untouched.
            if (!price.equals("")) {
                JSONObject priceObject = new JSONObject(price);
                Iterator iterator = priceObject.keys();
                // 1 means the requested grade has not yet appeared among the keys, 0 means an
                // exact key matched. Once it is 0, the neighbour cases stop overwriting gradePrice
                // and fakedFuelCode.
                int priceSelectedState = 1;
                // The mode groups the requested grade with the grades accepted in its place. Any
                // code outside these nine, such as "98#", stays in mode 0, where only an exact key
                // sets the price and fakedFuelCode stays empty.
                int fuelCodeMode = 0;
                if (fuelCode.equals("0#") || fuelCode.equals("-10#") || fuelCode.equals("-20#"))
                    fuelCodeMode = 1;// 0, -10, -20
                else if (fuelCode.equals("89#") || fuelCode.equals("90#"))
                    fuelCodeMode = 2; // 89, 90
                else if (fuelCode.equals("92#") || fuelCode.equals("93#"))
                    fuelCodeMode = 3; // 92, 93
                else if (fuelCode.equals("95#") || fuelCode.equals("97#"))
                    fuelCodeMode = 4; // 95, 97

                while (iterator.hasNext()) {
                    String fuelCode1 = (String) iterator.next();
                    // toString renders a numeric price such as 6.43 as "6.43", so every price kept
                    // below is a string.
                    String result = priceObject.get(fuelCode1).toString();
                    stationFuelSupply.put(fuelCode1, result);
                    // Server keys carry no '#', so "92" becomes "92#" here to compare with
                    // fuelCode. Every comparison after this line uses the suffixed form.
                    fuelCode1 += "#";
                    switch (fuelCodeMode) {
                        case 0:
                            if (fuelCode1.equals(fuelCode)) {
                                priceSelectedState = 0;
                                gradePrice = result;
                            }
                            break;
                        case 1: // 0, -10, -20
                            // Until an exact match sets the state to 0, every neighbour key seen
                            // overwrites gradePrice and fakedFuelCode. For example, a request for
                            // "93#" at a station with only "92#" ends with the 92# price, faked
                            // "92#", and state 1.
                            if (priceSelectedState == 1 && (fuelCode1.equals("0#")
                                    || fuelCode1.equals("-10#")
                                    || fuelCode1.equals("-20#"))) {
                                if (fuelCode1.equals(fuelCode)) {
                                    priceSelectedState = 0;
                                }
                                fakedFuelCode = fuelCode1;
                                gradePrice = result;
                            }
                            break;
                        case 2: // 89, 90
                            // Key order decides the neighbour. Requesting "90#" with keys "89"
                            // then "90", the 89 entry sets gradePrice and fakedFuelCode "89#";
                            // then 90 matches, sets state 0 and fakedFuelCode "90#". If "90" comes
                            // first, the state drops to 0 at once and 89 is skipped.
                            if (priceSelectedState == 1 && (fuelCode1.equals("89#")
                                    || fuelCode1.equals("90#"))) {
                                if (fuelCode1.equals(fuelCode)) {
                                    priceSelectedState = 0;
                                }
                                fakedFuelCode = fuelCode1;
                                gradePrice = result;
                            }
                            break;
                        case 3: // 92, 93
                            if (priceSelectedState == 1 && (fuelCode1.equals("92#")
                                    || fuelCode1.equals("93#"))) {
                                if (fuelCode1.equals(fuelCode)) {
                                    priceSelectedState = 0;
                                }
                                fakedFuelCode = fuelCode1;
                                gradePrice = result;
                            }
                            break;
                        case 4: // 95, 97
                            // Requesting "95#" where only "97" exists ends with state 1,
                            // fakedFuelCode "97#" and the 97# price as gradePrice.
                            if (priceSelectedState == 1 && (fuelCode1.equals("95#")
                                    || fuelCode1.equals("97#"))) {
                                if (fuelCode1.equals(fuelCode)) {
                                    priceSelectedState = 0;
                                }
                                fakedFuelCode = fuelCode1;
                                gradePrice = result;
                            }
                            break;
                    }

                    // An exact match always sets gradePrice, whatever the mode.
                    if (fuelCode.equals(fuelCode1)) {
                        gradePrice = result;
                    }

                    // 0, 89, 90, 92, 93, 95, 97, 98, -10, -20
                    switch (fuelCode1) {
                        case "0#": priceFuel0 = result; break;
                        case "89#": priceFuel89 = result; break;
                        case "90#": priceFuel90 = result; break;
                        case "92#": priceFuel92 = result; break;
                        case "93#": priceFuel93 = result; break;
                        case "95#": priceFuel95 = result; break;
                        case "97#": priceFuel97 = result; break;
                        case "98#": priceFuel98 = result; break;
                        // The -10# price is stored in priceFuelOther, so that GasStation field
                        // holds -10#.
                        case "-10#":
                            priceFuelOther=result;
                            break;
                        case "-20#":
                            priceFuelMinus20 = result; break;
                        default:
                            break;
                    }
                }


                // Keys take the station id as a suffix, e.g. is_faked_gas57. With no exact match
                // the flag is true, and faked_gas holds the last neighbour key seen, or "" when
                // there was none, as in mode 0. On a match only the flag is written, so a
                // faked_gas value from an earlier parse stays stored. commit writes synchronously
                // once per station.
                if (priceSelectedState == 1) {
                    editor.putBoolean("is_faked_gas" + station_id, true);
                    editor.putString("faked_gas" + station_id, fakedFuelCode);
                } else {
                    editor.putBoolean("is_faked_gas" + station_id, false);
                }
                editor.commit();
            }

            String NDRCPrice = "";
            Map<String, String> ndrcPrices = new HashMap<String, String>();
            if (!jsonObject.isNull("NDRCPrice") && !jsonObject.getString("NDRCPrice").equals(""))
                NDRCPrice = jsonObject.getString("NDRCPrice");
            if (!NDRCPrice.equals("")) {
                JSONObject ndrcObject = new JSONObject(NDRCPrice);
                Iterator iterator = ndrcObject.keys();
                while (iterator.hasNext()) {
                    String name1 = (String) iterator.next();
                    ndrcPrices.put(name1, ndrcObject.get(name1).toString());
                    Log.d("ndrcPrice", ndrcPrices.toString());
                }
            }

            // Star values fill starValues in the iteration order of keys().
            if (!starsString.equals("")) {
                JSONObject starsObject = new JSONObject(starsString);
                Iterator iterator = starsObject.keys();
                int index2 = 0;
                while (iterator.hasNext()) {
                    String name1 = (String) iterator.next();
                    String value = starsObject.get(name1).toString();
                    fuelStars.put(name1, value);
                    starValues[index2] = value;
                    ++index2;
                }
            }

            // 标注图标与选中图标
            detailList.add(new GasStation(Integer.valueOf(station_id).intValue(), Double.valueOf(latitude).doubleValue(),
                    Double.valueOf(longitude).doubleValue(), R.drawable.marker_station,
                    R.drawable.marker_station_selected, name, gradePrice, address, false , false,
                    false, false, false, false, false, false,
                    NumberFormatUtil.toIntegerString(starValues[0]), starValues, 0, "0",brand,
                    priceFuel0,priceFuel89,priceFuel90,priceFuel92,priceFuel93,priceFuel95,priceFuel97,priceFuel98,priceFuelOther,priceFuelMinus20, titles,templateUrlList, templateUrls,
                    templateUrlBriefs, attentions, details,addresses,dateStarts,dateEnds,telephones,limits,array));
        }
        return detailList;
    }

    /**
     * Returns a raw List of ActivityItem, one per activity, ordered by station and then by
     * activity. Stations without activities add nothing. getString throws JSONException for a
     * missing key, so every station needs name, telephone and address. Every activity needs title,
     * attention, details, date_start, date_end, template_url and template_url_list. limit is read
     * with optString and becomes empty instead.
     */
    public static List parseActivities(JSONArray jsonArray, LatLng selectPoint, String fuelCode) throws JSONException {
        //初始化活动列表的细节属性
        List detailList = new ArrayList();//保存加油站活动的集合
        for(int j=0;j<jsonArray.length();j++){
            JSONObject jsonObject2=jsonArray.getJSONObject(j);
            JSONArray jsonArray1=new JSONArray();
            // Missing coordinates fall back to longitude 2 and latitude 1, giving LatLng(1.0,
            // 2.0), so the distance is measured to that point rather than failing.
            String longitude = "2";
            String latitude = "1";
            String activityString="";
            String title="";
            String name="";
            String price="";
            String address="";
            String telephone="";
            if(!jsonObject2.isNull("longitude"))
                if(!jsonObject2.getString("longitude").equals("")){
                    longitude=jsonObject2.getString("longitude");
                }
            if(!jsonObject2.isNull("latitude"))
                if(!jsonObject2.getString("latitude").equals("")){
                    latitude=jsonObject2.getString("latitude");
                }
            if (!jsonObject2.isNull("activity")) {
                if(!jsonObject2.getString("activity").equals("")) {
                    activityString = jsonObject2.getString("activity");
                    jsonArray1 = new JSONArray(activityString);
                }
            }



            if(!jsonObject2.isNull("price"))
                if(!jsonObject2.getString("price").equals("")){
                    price=jsonObject2.getString("price");
                }

            name=jsonObject2.getString("name");
            Log.d("latitude",latitude);
            Log.d("longitude",longitude);


            String dist = "";
            // The distance is computed once per station and shared by every ActivityItem built
            // from it.
            LatLng startPoint = selectPoint;
            LatLng endPoint = new LatLng(Double.valueOf(latitude).doubleValue(), Double.valueOf(longitude).doubleValue());
            dist = DistanceFormatter.formatDistance(startPoint, endPoint);

            Map<String, String> stationFuelSupply = new HashMap<String, String>();
            // Keys are kept as the server sends them, without '#', and are matched below against
            // fuelCode with its '#' removed.
            if(!price.equals("")){
                JSONObject jsonObject1=new JSONObject(price);
                Iterator iterator_station = jsonObject1.keys();
                while (iterator_station.hasNext()) {
                    String name1 = (String) iterator_station.next();
                    stationFuelSupply.put(name1, jsonObject1.get(name1).toString());
                    String nameee = name1 + "#";
                }
            }
            Log.d("jarray",jsonArray1.toString()+"co");
            telephone=jsonObject2.getString("telephone");
            address=jsonObject2.getString("address");

            for(int i=0;i<jsonArray1.length();i++) {
                Log.d("ic","sec");
                JSONObject jsonObject = jsonArray1.getJSONObject(i);
                // 获取活动列表图片的链接地址
                String templateUrl_list = jsonObject.getString("template_url_list");
                String templateUrl = jsonObject.getString("template_url");
                Log.e("url", templateUrl_list);
                // 获取活动标题
                title = jsonObject.getString("title");
                // 获取活动注意事项
                String attention = jsonObject.getString("attention");
                // 获取活动说明
                String details = jsonObject.getString("details");
                Log.d("details",details);
                // 获取活动开始时间
                String dateStart = jsonObject.getString("date_start");
                Log.d("date_start",dateStart);
                // 获取活动结束时间
                String dateEnd = jsonObject.getString("date_end");
                Log.d("date_end",dateEnd);
                // 获取活动限制
                String limit = jsonObject.optString("limit");
                //获取活动具体时间
                String date=dateStart+" 至 "+dateEnd;
                // These defaults apply when the station has no price for the requested grade; the
                // item then carries left "0" and right "0".
                String strLeft="0";
                String strRight = "0";
                String [] tempLeftRight = {strLeft, strRight};
                for (Map.Entry<String, String> entry : stationFuelSupply.entrySet()) {
                    Log.d("key",entry.getKey());
                    Log.d("value",entry.getValue());
                    // Splitting on '#' strips the suffix, so "92#" gives "92" and "-10#" gives
                    // "-10", matching the raw keys.
                    String[] codeTemp = fuelCode.split("\\#");
                    Log.d("oil",codeTemp[0]);
                    if (entry.getKey().equals(codeTemp[0])) {
                        Log.d("into","into");
                        tempLeftRight = entry.getValue().split("\\.");
                    }
                }
                String left = tempLeftRight[0];
                String right;
                // A price "6.43" splits into "6" and "43". "7" yields a single part, so right
                // becomes "0". "6.4" gives right "4", not "40".
                if (tempLeftRight.length > 1) {
                    right = tempLeftRight[1];
                } else {
                    right = "0";
                }
                Log.d("left",left);
                Log.d("right",right);

                detailList.add(new ActivityItem(templateUrl_list,longitude,latitude,name,left,right,dist,templateUrl,title,attention,details,date,limit,telephone,address));
                Log.d("datalist",detailList.toString());
            }
        }

        return detailList;
    }
}
