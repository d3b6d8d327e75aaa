/*
 * Keeps country lists per CountryParams.Type, saved as JSON in Cache and mirrored in a lazily
 * created in-memory map from model id to CountryModel. saveCountryList writes the JSON, drops that
 * type's in-memory map and rebuilds it. Each getter calls checkMap first, which loads from the
 * cached JSON only when the type's map is empty, so reads after a save see the new list.
 */
package com.obronia.repository.constants;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;
import com.obronia.repository.mmkv.impl.Cache;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CountyDataConstants {

    private static Map<CountryParams.Type, Map<String, CountryModel>> map;
    private static final String SP_KEY_COUNTRY_LIST = "country_list";

    /**
     * Dropping the old map is required, because checkMap only reloads a type whose map is empty;
     * without it the earlier entries would stay.
     */
    public static void saveCountryList(CountryParams.Type type, List<CountryModel> countryList) {
        Cache.put(SP_KEY_COUNTRY_LIST + type.name(), JSON.toJSONString(countryList));

        if (null != map) {
            map.remove(type);
        }

        checkMap(type);
    }

    private static void checkMap(CountryParams.Type type) {
        String json = Cache.get(SP_KEY_COUNTRY_LIST + type.name());

        if (null == map) {
            map = new HashMap<>();
        }
        Map<String, CountryModel> contryMap = map.get(type);
        if (null == contryMap) {
            contryMap = new HashMap<>();
        }

        // A non-empty map is never reloaded, and an empty or missing cache entry leaves the map
        // empty. When ids repeat, the later entry in the list wins.
        if (contryMap.isEmpty() && !TextUtils.isEmpty(json)) {
            List<CountryModel> countryList = JSON.parseObject(json, new TypeReference<List<CountryModel>>() {});

            if (!countryList.isEmpty()) {
                for (CountryModel countryModel : countryList) {
                    contryMap.put(countryModel.id, countryModel);
                }
            }
        }
        map.put(type, contryMap);
    }

    public static List<CountryModel> getCountryList(CountryParams.Type type, boolean all) {
        checkMap(type);

        Map<String, CountryModel> contryMap = map.get(type);
        if (null == contryMap) {
            throw new AssertionError();
        }
        List<CountryModel> countryList = new ArrayList<>();
        // With all set to false, only models with a non-empty areaCode are kept.
        if (all) {
            countryList.addAll(contryMap.values());
        } else {
            for (CountryModel countryModel : contryMap.values()) {
                if (!TextUtils.isEmpty(countryModel.areaCode)) {
                    countryList.add(countryModel);
                }
            }
        }
        // Sorting is by name with an English-locale Collator. The list is built anew on each call,
        // so changing it leaves the stored map untouched.
        Collections.sort(countryList,
                (lhs, rhs) -> Collator.getInstance(Locale.ENGLISH).compare(lhs.getName(), rhs.getName()));
        return countryList;
    }

    public static CountryModel getCountry(CountryParams.Type type, String area) {
        checkMap(type);

        Map<String, CountryModel> contryMap = map.get(type);
        if (null == contryMap) {
            throw new AssertionError();
        }
        // The lookup key is the model id that checkMap stored; the result is null when nothing
        // matches.
        return contryMap.get(area);
    }
}
