/*
 * Holds one filter, an XPath plus its values, as collected by BoardChildCondition. The value list
 * starts empty and is returned live, and the XPath stays null until set.
 */
package com.huawei.trans.alarm.webimpl.alarmsuppress.domain;

import java.util.ArrayList;
import java.util.List;

public class ChildObjFilter {
    private List<String> childObjFilterValue = new ArrayList<String>();

    private String childObjFilterXpath;

    public List<String> getChildObjFilterValue() {
        return childObjFilterValue;
    }

    public String getChildObjFilterXpath() {
        return childObjFilterXpath;
    }

    public void setChildObjFilterValue(List<String> str) {
        childObjFilterValue = str;
    }

    public void setChildObjFilterXpath(String str) {
        childObjFilterXpath = str;
     }
}
