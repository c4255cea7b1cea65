package com.huawei.vmf.adapter.fservice.route.method;

import com.huawei.vmf.adapter.fservice.model.MethodMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Method object of the createExtCommFilter call: one match condition of an extended community
 * filter, its route targets in up to sixteen string slots.
 */
public class CreateExtCommFilterMethodMO extends MethodMO {

    private static final long serialVersionUID = 6204139178412790345L;

    /**
     * Reports RTP, the same feature as RoutePolicy and TunnelSelector, so filter calls are grouped
     * with route policy objects.
     */
    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    /**
     * Extended community filter type (the ASN extCmtyFilterType)
     */
    private Integer filterType;

    /**
     * Filter name
     */
    private String index;

    /**
     * Match mode of the condition (permit/deny)
     */
    private Integer matchMode;

    /**
     * Route target 1 of the condition
     */
    private String stringValue1;

    /**
     * Route target 2 of the condition
     */
    private String stringValue2;

    /**
     * Route target 3 of the condition
     */
    private String stringValue3;

    /**
     * Route target 4 of the condition
     */
    private String stringValue4;

    /**
     * Route target 5 of the condition
     */
    private String stringValue5;

    /**
     * Route target 6 of the condition
     */
    private String stringValue6;

    /**
     * Route target 7 of the condition
     */
    private String stringValue7;

    /**
     * Route target 8 of the condition
     */
    private String stringValue8;

    /**
     * Route target 9 of the condition
     */
    private String stringValue9;

    /**
     * Route target 10 of the condition
     */
    private String stringValue10;

    /**
     * Route target 11 of the condition
     */
    private String stringValue11;

    /**
     * Route target 12 of the condition
     */
    private String stringValue12;

    /**
     * Route target 13 of the condition
     */
    private String stringValue13;

    /**
     * Route target 14 of the condition
     */
    private String stringValue14;

    /**
     * Route target 15 of the condition
     */
    private String stringValue15;

    /**
     * Route target 16 of the condition
     */
    private String stringValue16;

    /**
     * getter method
     */
    public Integer getFilterType() {
        return filterType;
    }

    /**
     * setter method
     */
    public void setFilterType(final Integer filterType) {
        // Boxed Integer, so an unset type stays null rather than reading as 0.
        this.filterType = filterType;
    }

    /**
     * getter method
     */
    public String getIndex() {
        return index;
    }

    /**
     * setter method
     */
    public void setIndex(final String index) {
        // A String key, not a number; nothing here checks its form.
        this.index = index;
    }

    /**
     * getter method
     */
    public Integer getMatchMode() {
        return matchMode;
    }

    /**
     * setter method
     */
    public void setMatchMode(final Integer matchMode) {
        // Boxed like filterType: null means the mode was never set.
        this.matchMode = matchMode;
    }

    /**
     * getter method
     */
    public String getStringValue1() {
        // The route target slots are sixteen independent fields with no ordering rule between
        // them.
        return stringValue1;
    }

    /**
     * setter method
     */
    public void setStringValue1(final String stringValue1) {
        // Nothing here packs or checks the slots, so a gap is possible, for example slot 1 null
        // and slot 2 set. Empty strings are kept as given.
        this.stringValue1 = stringValue1;
    }

    /**
     * getter method
     */
    public String getStringValue2() {
        return stringValue2;
    }

    /**
     * setter method
     */
    public void setStringValue2(final String stringValue2) {
        this.stringValue2 = stringValue2;
    }

    /**
     * getter method
     */
    public String getStringValue3() {
        return stringValue3;
    }

    /**
     * setter method
     */
    public void setStringValue3(final String stringValue3) {
        this.stringValue3 = stringValue3;
    }

    /**
     * getter method
     */
    public String getStringValue4() {
        return stringValue4;
    }

    /**
     * setter method
     */
    public void setStringValue4(final String stringValue4) {
        this.stringValue4 = stringValue4;
    }

    /**
     * getter method
     */
    public String getStringValue5() {
        return stringValue5;
    }

    /**
     * setter method
     */
    public void setStringValue5(final String stringValue5) {
        this.stringValue5 = stringValue5;
    }

    /**
     * getter method
     */
    public String getStringValue6() {
        return stringValue6;
    }

    /**
     * setter method
     */
    public void setStringValue6(final String stringValue6) {
        this.stringValue6 = stringValue6;
    }

    /**
     * getter method
     */
    public String getStringValue7() {
        return stringValue7;
    }

    /**
     * setter method
     */
    public void setStringValue7(final String stringValue7) {
        this.stringValue7 = stringValue7;
    }

    /**
     * getter method
     */
    public String getStringValue8() {
        return stringValue8;
    }

    /**
     * setter method
     */
    public void setStringValue8(final String stringValue8) {
        this.stringValue8 = stringValue8;
    }

    /**
     * getter method
     */
    public String getStringValue9() {
        return stringValue9;
    }

    /**
     * setter method
     */
    public void setStringValue9(final String stringValue9) {
        this.stringValue9 = stringValue9;
    }

    /**
     * getter method
     */
    public String getStringValue10() {
        return stringValue10;
    }

    /**
     * setter method
     */
    public void setStringValue10(final String stringValue10) {
        this.stringValue10 = stringValue10;
    }

    /**
     * getter method
     */
    public String getStringValue11() {
        return stringValue11;
    }

    /**
     * setter method
     */
    public void setStringValue11(final String stringValue11) {
        this.stringValue11 = stringValue11;
    }

    /**
     * getter method
     */
    public String getStringValue12() {
        return stringValue12;
    }

    /**
     * setter method
     */
    public void setStringValue12(final String stringValue12) {
        this.stringValue12 = stringValue12;
    }

    /**
     * getter method
     */
    public String getStringValue13() {
        return stringValue13;
    }

    /**
     * setter method
     */
    public void setStringValue13(final String stringValue13) {
        this.stringValue13 = stringValue13;
    }

    /**
     * getter method
     */
    public String getStringValue14() {
        return stringValue14;
    }

    /**
     * setter method
     */
    public void setStringValue14(final String stringValue14) {
        this.stringValue14 = stringValue14;
    }

    /**
     * getter method
     */
    public String getStringValue15() {
        return stringValue15;
    }

    /**
     * setter method
     */
    public void setStringValue15(final String stringValue15) {
        this.stringValue15 = stringValue15;
    }

    /**
     * getter method
     */
    public String getStringValue16() {
        // Sixteen is a fixed upper bound. A seventeenth route target needs a new field with its
        // own getter and setter.
        return stringValue16;
    }

    /**
     * setter method
     */
    public void setStringValue16(final String stringValue16) {
        // Setting a slot to null clears only that slot; the other fifteen keep their values.
        this.stringValue16 = stringValue16;
    }

}
