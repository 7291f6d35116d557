/*
 * Turns the bundled area.json asset into Observables for a province picker and a city picker. read
 * parses the whole file with Gson on every call. Both public methods wrap that work in
 * fromCallable, so nothing is read until an Observable is subscribed, and each subscription reads
 * the file again. A parse or I/O failure reaches the subscriber as onError.
 */
package com.ixmerex.norrerix.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.App;
import com.ixmerex.norrerix.bean.AreaBean;
import com.ixmerex.norrerix.bean.CityCode;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Provinces and their cities from the app's assets/area.json (a list of CityCode). The lists are
 * emitted on the subscribing thread.
 */
public class AddressUtil {

    /**
     * Try-with-resources closes the reader even when Gson throws. The TypeToken keeps the generic
     * List<CityCode> type, which a plain class literal would lose.
     */
    private static List<CityCode> read() throws Exception {
        try (InputStreamReader reader = new InputStreamReader(App.appContext.getAssets().open("area.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<CityCode>>() {
            }.getType());
        }
    }

    public static Observable<ArrayList<AreaBean>> getAreaList() {
        return Observable.fromCallable(new Callable<ArrayList<AreaBean>>() {
            @Override
            public ArrayList<AreaBean> call() throws Exception {
                ArrayList<AreaBean> list = new ArrayList<>();
                // Only the code and name of each top-level entry are copied; its sub list is not
                // carried over.
                for (CityCode province : read()) {
                    AreaBean bean = new AreaBean();
                    bean.setAreaCode(province.getCode());
                    bean.setAreaName(province.getName());
                    list.add(bean);
                }
                return list;
            }
        });
    }

    public static Observable<ArrayList<CityCode.SubBean>> getCityList(final String areaCode) {
        return Observable.fromCallable(new Callable<ArrayList<CityCode.SubBean>>() {
            @Override
            public ArrayList<CityCode.SubBean> call() throws Exception {
                for (CityCode province : read()) {
                    // The first province whose code matches wins. A copy of its sub list is
                    // returned, so callers can change it without touching the parsed data.
                    if (province.getCode().equals(areaCode)) {
                        return new ArrayList<>(province.getSub());
                    }
                }
                // An unknown code gives an empty list, not an error.
                return new ArrayList<>();
            }
        });
    }
}
