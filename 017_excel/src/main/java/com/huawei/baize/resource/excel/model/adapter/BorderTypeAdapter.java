/*
 * JAXB adapter that turns a border type string into the ExcelBorderType constant with exactly that
 * name.
 */
package com.huawei.baize.resource.excel.model.adapter;

import com.huawei.baize.resource.excel.enums.ExcelBorderType;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class BorderTypeAdapter extends XmlAdapter<String, ExcelBorderType> {
    @Override
    public ExcelBorderType unmarshal(String type) {
        // Text that names no constant, including a name in a different letter case, throws
        // IllegalArgumentException.
        return ExcelBorderType.valueOf(type);
    }

    @Override
    public String marshal(ExcelBorderType type) {
        return null;
    }
}
