// Stand-in for the Baidu offline-map SDK's downloader (a download server's client): the city list comes from the
// file named by the system property offline.cities (default stubs/data/offline_cities.txt); a started
// download grows by a quarter every half second on the main looper until it is done, and each change is
// reported to the listener.
package com.baidu.mapapi.map.offline;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MKOfflineMap {
    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    static final long STEP_MILLIS = 500;
    static final int STEP_RATIO = 25;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<MKOLSearchRecord> cities = new ArrayList<MKOLSearchRecord>();
    private final ArrayList<MKOLSearchRecord> hotCities = new ArrayList<MKOLSearchRecord>();
    private final Map<Integer, MKOLUpdateElement> downloads = new LinkedHashMap<Integer, MKOLUpdateElement>();
    private final Map<Integer, Runnable> steps = new HashMap<Integer, Runnable>();
    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        cities.clear();
        hotCities.clear();
        String file = System.getProperty("offline.cities", "stubs/data/offline_cities.txt");
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.trim().length() == 0 || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split(",");
                    MKOLSearchRecord city = new MKOLSearchRecord(Integer.parseInt(f[0].trim()), f[1].trim(),
                            Integer.parseInt(f[2].trim()));
                    cities.add(city);
                    if ("1".equals(f[3].trim())) {
                        hotCities.add(city);
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    public ArrayList<MKOLSearchRecord> getHotCityList() {
        return new ArrayList<MKOLSearchRecord>(hotCities);
    }

    /** The cities whose name holds the text, or null when the text is empty or no city has it. */
    public ArrayList<MKOLSearchRecord> searchCity(String name) {
        ArrayList<MKOLSearchRecord> found = new ArrayList<MKOLSearchRecord>();
        if (name != null && name.length() > 0) {
            for (MKOLSearchRecord city : cities) {
                if (city.cityName.contains(name)) {
                    found.add(city);
                }
            }
        }
        return found.isEmpty() ? null : found;
    }

    /** Starts or resumes a city's download; false for an unknown city or one already downloading or done. */
    public boolean start(int cityId) {
        MKOLUpdateElement e = downloads.get(cityId);
        if (e == null) {
            MKOLSearchRecord city = findCity(cityId);
            if (city == null) {
                return false;
            }
            e = new MKOLUpdateElement();
            e.cityID = city.cityID;
            e.cityName = city.cityName;
            e.size = city.size;
            downloads.put(cityId, e);
        } else if (e.status == MKOLUpdateElement.DOWNLOADING || e.status == MKOLUpdateElement.FINISHED) {
            return false;
        }
        e.status = MKOLUpdateElement.DOWNLOADING;
        Runnable step = new DownloadStep(e);
        steps.put(cityId, step);
        handler.postDelayed(step, STEP_MILLIS);
        report(cityId);
        return true;
    }

    public boolean pause(int cityId) {
        MKOLUpdateElement e = downloads.get(cityId);
        if (e == null || e.status != MKOLUpdateElement.DOWNLOADING) {
            return false;
        }
        cancelStep(cityId);
        e.status = MKOLUpdateElement.SUSPENDED;
        report(cityId);
        return true;
    }

    public boolean remove(int cityId) {
        // This drops only the in-memory record and any pending step; no downloaded files are
        // deleted as the SDK's remove does. A later start for the city builds a new record that
        // begins again at ratio 0.
        if (downloads.remove(cityId) == null) {
            return false;
        }
        cancelStep(cityId);
        report(cityId);
        return true;
    }

    /** The city's download record, or null when it was never started. */
    public MKOLUpdateElement getUpdateInfo(int cityId) {
        return downloads.get(cityId);
    }

    /** Every download record, or null when there is none. */
    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        return downloads.isEmpty() ? null : new ArrayList<MKOLUpdateElement>(downloads.values());
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        steps.clear();
        listener = null;
    }

    private MKOLSearchRecord findCity(int cityId) {
        for (MKOLSearchRecord city : cities) {
            if (city.cityID == cityId) {
                return city;
            }
        }
        return null;
    }

    private void cancelStep(int cityId) {
        Runnable step = steps.remove(cityId);
        if (step != null) {
            handler.removeCallbacks(step);
        }
    }

    private void report(int cityId) {
        if (listener != null) {
            listener.onGetOfflineMapState(TYPE_DOWNLOAD_UPDATE, cityId);
        }
    }

    private class DownloadStep implements Runnable {
        final MKOLUpdateElement element;

        DownloadStep(MKOLUpdateElement element) {
            this.element = element;
        }

        @Override
        public void run() {
            // Unlike the SDK's downloader, no map data is fetched; progress is only counted. Each
            // step adds 25 to the ratio, so a fresh download reaches 100 and FINISHED after four
            // steps of 500 ms, about two seconds after start. A paused download resumes from the
            // ratio it had, because start reuses the same record.
            element.ratio = Math.min(100, element.ratio + STEP_RATIO);
            if (element.ratio == 100) {
                element.status = MKOLUpdateElement.FINISHED;
                steps.remove(element.cityID);
            } else {
                handler.postDelayed(this, STEP_MILLIS);
            }
            report(element.cityID);
        }
    }
}
