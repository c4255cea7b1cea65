/*
 * JAXB adapter that builds a Locale from an underscore-separated string of language, country and
 * variant.
 */
package com.huawei.baize.resource.excel.model.adapter;

import java.util.Locale;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.commons.lang3.StringUtils;

public class LocaleAdapter extends XmlAdapter<String, Locale> {

    private static final int TWO = 2;
    private static final int THREE = 3;

    @Override
    public Locale unmarshal(String locale) {
        // Null, empty or whitespace-only text falls back to the JVM's default locale.
        if (StringUtils.isBlank(locale)) {
            return Locale.getDefault();
        }
        // For example, "zh_CN" splits into ["zh", "CN"] and yields Locale("zh", "CN"). Four or
        // more parts give null.
        String[] info = locale.split("_");
        switch (info.length) {
            case 1:
                return new Locale(locale.trim());
            case TWO:
                // Each part is trimmed, so "en _ US" also gives Locale("en", "US").
                String language = info[0].trim();
                String country = info[1].trim();
                return new Locale(language, country);
            case THREE:
                language = info[0].trim();
                country = info[1].trim();
                String variant = info[2].trim();
                return new Locale(language, country, variant);
            default:
                return null;
        }
    }

    @Override
    public String marshal(Locale v) {
        return null;
    }
}
