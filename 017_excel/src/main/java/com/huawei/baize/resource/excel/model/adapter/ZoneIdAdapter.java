/*
 * JAXB adapter that reads a time zone attribute with ZoneId.of, so an unknown id fails with
 * DateTimeException.
 */
package com.huawei.baize.resource.excel.model.adapter;

import java.time.ZoneId;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class ZoneIdAdapter extends XmlAdapter<String, ZoneId> {
    @Override
    public ZoneId unmarshal(String zoneId) {
        return ZoneId.of(zoneId);
    }

    @Override
    public String marshal(ZoneId zoneId) {
        return null;
    }
}
