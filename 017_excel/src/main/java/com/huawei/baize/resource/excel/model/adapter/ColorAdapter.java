/*
 * JAXB adapter that reads a color attribute into an ExcelColor by handing the raw text to
 * ColorUtils.parseColor.
 */
package com.huawei.baize.resource.excel.model.adapter;

import com.huawei.baize.resource.excel.model.style.elem.ExcelColor;
import com.huawei.baize.resource.excel.utils.ColorUtils;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class ColorAdapter extends XmlAdapter<String, ExcelColor> {
    @Override
    public ExcelColor unmarshal(String color) {
        return ColorUtils.parseColor(color);
    }

    @Override
    public String marshal(ExcelColor color) {
        return null;
    }
}
