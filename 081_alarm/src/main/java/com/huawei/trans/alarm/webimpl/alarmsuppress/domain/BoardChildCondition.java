/*
 * Gathers the parts of a query for a board's child objects: the child type and name XPath, plus
 * lists of filters, conditions, instances, value XPaths, parent XPaths and parent conditions. Each
 * list starts empty and grows through its add method. Each getter returns the live list, so
 * additions made either way are seen by both. A setter swaps in the list it is given, after which
 * adds go to that new list.
 */
package com.huawei.trans.alarm.webimpl.alarmsuppress.domain;

import java.util.ArrayList;
import java.util.List;

public class BoardChildCondition {
    /**
     * The lists are created eagerly so the add methods work on a fresh instance. Passing null to a
     * list setter brings the null back, and the matching add then throws NullPointerException.
     */
    private List<ChildObjFilter> lstchildObjFilter = new ArrayList<ChildObjFilter>();

    private String childObjNameXpath;

    private String childObjType;

    private List<String> lstchildObjCondition = new ArrayList<String>();

    private List<String> lstObjIntance = new ArrayList<String>();

    private List<String> lstObjValuexpath = new ArrayList<String>();

    private List<String> lstparentObjxpath = new ArrayList<String>();

    private List<String> lstparentObjCondition = new ArrayList<String>();

    /**
     * Both string fields start as the shared ALM_SUPP_BLANKSTRING constant rather than null, so
     * their getters return non-null until a setter stores null.
     */
    public BoardChildCondition() {
        childObjType = AlarmSuppStatic.ALM_SUPP_BLANKSTRING;
        childObjNameXpath = AlarmSuppStatic.ALM_SUPP_BLANKSTRING;
    }

    /**
     * Add methods append without checking for null or duplicates, so adding the same XPath twice
     * leaves two entries.
     */
    public void addparentObjxpath(String obj) {
        lstparentObjxpath.add(obj);
    }

    public void addObjValuexpath(String vlaue) {
        lstObjValuexpath.add(vlaue);
    }

    public void addLstchildObjFilter(ChildObjFilter filter) {
        lstchildObjFilter.add(filter);
    }

    public void addObjConditions(String strCondition) {
        lstchildObjCondition.add(strCondition);
    }

    public void addObjInstance(String strContion) {
        lstObjIntance.add(strContion);
    }

    public void addParentObjContions(String strContion) {
        lstparentObjCondition.add(strContion);
    }

    public List<ChildObjFilter> getLstchildObjFilter() {
        return lstchildObjFilter;
    }

    public String getChildObjNameXpath() {
        return childObjNameXpath;
    }

    public String getChildObjType() {
        return childObjType;
    }

    public List<String> getLstchildObjCondition() {
        return lstchildObjCondition;
    }

    public List<String> getLstObjIntance() {
        return lstObjIntance;
    }

    public List<String> getLstObjValuexpath() {
        return lstObjValuexpath;
    }

    public List<String> getLstparentObjxpath() {
        return lstparentObjxpath;
    }

   public List<String> getLstparentObjCondition() {
        return lstparentObjCondition;
    }
    public void setLstchildObjFilter(List<ChildObjFilter> str) {
        lstchildObjFilter = str;
    }

    public void setChildObjNameXpath(String chName) {
        childObjNameXpath = chName;
    }

    public void setChildObjType(String chType) {
        childObjType = chType;
    }

    public void setLstchildObjCondition(List<String> chCondition) {
        lstchildObjCondition = chCondition;
    }

    public void setLstObjIntance(List<String> str) {
        lstObjIntance = str;
    }

    public void setLstObjValuexpath(List<String> str) {
        lstObjValuexpath = str;
    }

    public void setLstparentObjxpath(List<String> str) {
        lstparentObjxpath = str;
    }
    public void setLstparentObjCondition(List<String> str) {
        lstparentObjCondition = str;
    }
}
