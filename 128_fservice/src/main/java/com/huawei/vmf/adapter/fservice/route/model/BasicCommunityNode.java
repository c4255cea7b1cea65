/*
 * Holds one entry of a community filter as a VmfMO subclass. The entry has a name-or-number key, a
 * sequence number, a permit/deny match mode, twenty free string slots and a strict-match flag,
 * each read and written through a plain getter and setter. Identity rests on the inherited state
 * plus cmntyNameOrNum and nodeSequence only: equals, hashCode and toString each start from the
 * superclass and then add those two fields. CommunityFilter collects instances of this class
 * through addBasicCommunityNodes. No setter checks its input, so any value, null included, can be
 * stored.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class BasicCommunityNode extends VmfMO {

    private static final long serialVersionUID = 7690938908176429731L;

    /**
     * Each public String constant repeats the name of one field exactly, so keep the constant and
     * the field in step when renaming either.
     */
    public static final String CMNTY_NAME_OR_NUM = "cmntyNameOrNum";

    public static final String NODE_SEQUENCE = "nodeSequence";

    public static final String MATCH_MODE = "matchMode";

    /**
     * The twenty stringValue constants follow the same pattern as their fields, numbered 1 to 20
     * with no gaps.
     */
    public static final String STRINGVALUE1 = "stringValue1";

    public static final String STRINGVALUE2 = "stringValue2";

    public static final String STRINGVALUE3 = "stringValue3";

    public static final String STRINGVALUE4 = "stringValue4";

    public static final String STRINGVALUE5 = "stringValue5";

    public static final String STRINGVALUE6 = "stringValue6";

    public static final String STRINGVALUE7 = "stringValue7";

    public static final String STRINGVALUE8 = "stringValue8";

    public static final String STRINGVALUE9 = "stringValue9";

    public static final String STRINGVALUE10 = "stringValue10";

    public static final String STRINGVALUE11 = "stringValue11";

    public static final String STRINGVALUE12 = "stringValue12";

    public static final String STRINGVALUE13 = "stringValue13";

    public static final String STRINGVALUE14 = "stringValue14";

    public static final String STRINGVALUE15 = "stringValue15";

    public static final String STRINGVALUE16 = "stringValue16";

    public static final String STRINGVALUE17 = "stringValue17";

    public static final String STRINGVALUE18 = "stringValue18";

    public static final String STRINGVALUE19 = "stringValue19";

    public static final String STRINGVALUE20 = "stringValue20";

    public static final String IS_INTERNET_STRICT_MATCH = "isInternetStrictMatch";

    /**
     * Integer codes for matchMode, with 1 for permit and 2 for deny; nothing in this class ties
     * the field to these two values.
     */
    public static final class MATCH_MODE_ENUM {

        public static final Integer PERMIT = 1;

        public static final Integer DENY = 2;

    }

    /**
     * First half of the equality key; two nodes with equal superclass state and equal name but
     * different nodeSequence are not equal.
     */
    private String cmntyNameOrNum;

    /**
     * Second half of the equality key, boxed so it can be null; Objects.equals treats two nulls as
     * equal.
     */
    private Long nodeSequence;

    /**
     * Meant to hold a MATCH_MODE_ENUM code, but setMatchMode stores any Integer, including null or
     * 3.
     */
    private Integer matchMode;

    /**
     * The twenty stringValue fields are plain holders that equals, hashCode and toString ignore,
     * so changing them never changes a node's identity or its place in a hash set.
     */
    private String stringValue1;

    private String stringValue2;

    private String stringValue3;

    private String stringValue4;

    private String stringValue5;

    private String stringValue6;

    private String stringValue7;

    private String stringValue8;

    private String stringValue9;

    private String stringValue10;

    private String stringValue11;

    private String stringValue12;

    private String stringValue13;

    private String stringValue14;

    private String stringValue15;

    private String stringValue16;

    private String stringValue17;

    private String stringValue18;

    private String stringValue19;

    private String stringValue20;

    /**
     * Boxed, so it has three states: true, false, or null when never set; like matchMode it is not
     * part of identity.
     */
    private Boolean isInternetStrictMatch;

    public BasicCommunityNode() {
    }

    /**
     * Two nodes that differ only in matchMode, the string slots or the strict-match flag still
     * compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs before the cast, so inherited identity must already match
        // before the two key fields are compared.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison rather than instanceof, so a subclass instance never equals a
        // plain BasicCommunityNode, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        BasicCommunityNode other = (BasicCommunityNode) obj;
        // Only these two fields are compared, and they match the fields hashCode mixes in, so
        // equal objects get equal hash codes.
        return Objects.equals(this.cmntyNameOrNum, other.cmntyNameOrNum)
                && Objects.equals(this.nodeSequence, other.nodeSequence);
    }

    /**
     * Returns the same constant for every instance regardless of field values; CommunityFilter
     * returns the same one.
     */
    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    /**
     * Hashes the same two fields equals compares, in a fixed order, so reordering them changes
     * every hash. For example, with super hash s, name "a" (hash 97) and nodeSequence 5L (Long
     * hash 5), the result is 31*(31*s+97)+5 = 961s+3012. With both fields null it is 961s.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result
                + ((this.cmntyNameOrNum == null) ? 0 : this.cmntyNameOrNum.hashCode());
        result = prime * result
                + ((this.nodeSequence == null) ? 0 : this.nodeSequence.hashCode());
        return result;
    }

    /**
     * Prints only the inherited devID and vrID plus the two key fields; the match mode, string
     * slots and flag never appear, so two differing nodes can print identically.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[");
        builder.append("devID=");
        builder.append(getDevID());
        builder.append(", ");
        builder.append("vrID=");
        builder.append(getVrID());
        builder.append(", ");
        builder.append("cmntyNameOrNum=");
        builder.append(this.cmntyNameOrNum);
        builder.append(", ");
        builder.append("nodeSequence=");
        builder.append(this.nodeSequence);
        builder.append("]");
        return builder.toString();
    }

    public String getCmntyNameOrNum() {
        return cmntyNameOrNum;
    }

    public Long getNodeSequence() {
        return nodeSequence;
    }

    public Integer getMatchMode() {
        return matchMode;
    }

    public String getStringValue1() {
        return stringValue1;
    }

    public String getStringValue2() {
        return stringValue2;
    }

    public String getStringValue3() {
        return stringValue3;
    }

    public String getStringValue4() {
        return stringValue4;
    }

    public String getStringValue5() {
        return stringValue5;
    }

    public String getStringValue6() {
        return stringValue6;
    }

    public String getStringValue7() {
        return stringValue7;
    }

    public String getStringValue8() {
        return stringValue8;
    }

    public String getStringValue9() {
        return stringValue9;
    }

    public String getStringValue10() {
        return stringValue10;
    }

    public String getStringValue11() {
        return stringValue11;
    }

    public String getStringValue12() {
        return stringValue12;
    }

    public String getStringValue13() {
        return stringValue13;
    }

    public String getStringValue14() {
        return stringValue14;
    }

    public String getStringValue15() {
        return stringValue15;
    }

    public String getStringValue16() {
        return stringValue16;
    }

    public String getStringValue17() {
        return stringValue17;
    }

    public String getStringValue18() {
        return stringValue18;
    }

    public String getStringValue19() {
        return stringValue19;
    }

    public String getStringValue20() {
        return stringValue20;
    }

    public Boolean getIsInternetStrictMatch() {
        return isInternetStrictMatch;
    }

    public void setCmntyNameOrNum(String item) {
        this.cmntyNameOrNum = item;
    }

    public void setNodeSequence(Long item) {
        this.nodeSequence = item;
    }

    /**
     * No range check: values other than MATCH_MODE_ENUM.PERMIT or DENY are stored as given.
     */
    public void setMatchMode(Integer item) {
        this.matchMode = item;
    }

    public void setStringValue1(String item) {
        this.stringValue1 = item;
    }

    public void setStringValue2(String item) {
        this.stringValue2 = item;
    }

    public void setStringValue3(String item) {
        this.stringValue3 = item;
    }

    public void setStringValue4(String item) {
        this.stringValue4 = item;
    }

    public void setStringValue5(String item) {
        this.stringValue5 = item;
    }

    public void setStringValue6(String item) {
        this.stringValue6 = item;
    }

    public void setStringValue7(String item) {
        this.stringValue7 = item;
    }

    public void setStringValue8(String item) {
        this.stringValue8 = item;
    }

    public void setStringValue9(String item) {
        this.stringValue9 = item;
    }

    public void setStringValue10(String item) {
        this.stringValue10 = item;
    }

    public void setStringValue11(String item) {
        this.stringValue11 = item;
    }

    public void setStringValue12(String item) {
        this.stringValue12 = item;
    }

    public void setStringValue13(String item) {
        this.stringValue13 = item;
    }

    public void setStringValue14(String item) {
        this.stringValue14 = item;
    }

    public void setStringValue15(String item) {
        this.stringValue15 = item;
    }

    public void setStringValue16(String item) {
        this.stringValue16 = item;
    }

    public void setStringValue17(String item) {
        this.stringValue17 = item;
    }

    public void setStringValue18(String item) {
        this.stringValue18 = item;
    }

    public void setStringValue19(String item) {
        this.stringValue19 = item;
    }

    public void setStringValue20(String item) {
        this.stringValue20 = item;
    }

    public void setIsInternetStrictMatch(Boolean item) {
        this.isInternetStrictMatch = item;
    }

}
