/*
 * Holds one SOO node entry for a device: a sooName, a nodeSequence, a matchMode and up to sixteen
 * free string values, each with a getter, a setter and a matching property-name constant.
 * getFeatureName ties every entry to FeatureName.RTP. Identity is narrower than the data. equals
 * and hashCode add only sooName and nodeSequence to the parent's check, and toString prints just
 * those two after devID and vrID. getUniqueFields, by contrast, lists devID, sooName,
 * nodeSequence, matchMode and all sixteen string values.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * RTP Extension Community SOO Node
 * 
 */
public class ExtCmntySooBasNode extends VmfMO {

    /**
     * Integer codes meant for matchMode: PERMIT is 1 and DENY is 2. setMatchMode does not check
     * against them, so any Integer, null included, can be stored.
     */
    public static final class MATCH_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DENY = 2;

        public static final Integer PERMIT = 1;
    }

    private static final long serialVersionUID = -5083841849890424655L;

    /**
     * Each constant below holds the exact name of the field it is named after, e.g. STRING_VALUE16
     * is "stringValue16".
     */
    public static final String NODE_SEQUENCE = "nodeSequence";

    public static final String MATCH_MODE = "matchMode";

    public static final String STRING_VALUE1 = "stringValue1";

    public static final String STRING_VALUE2 = "stringValue2";

    public static final String STRING_VALUE3 = "stringValue3";

    public static final String STRING_VALUE4 = "stringValue4";

    public static final String STRING_VALUE5 = "stringValue5";

    public static final String STRING_VALUE6 = "stringValue6";

    public static final String STRING_VALUE7 = "stringValue7";

    public static final String STRING_VALUE8 = "stringValue8";

    public static final String STRING_VALUE9 = "stringValue9";

    public static final String STRING_VALUE10 = "stringValue10";

    public static final String STRING_VALUE11 = "stringValue11";

    public static final String STRING_VALUE12 = "stringValue12";

    public static final String STRING_VALUE13 = "stringValue13";

    public static final String STRING_VALUE14 = "stringValue14";

    public static final String STRING_VALUE15 = "stringValue15";

    public static final String STRING_VALUE16 = "stringValue16";

    public static final String SOO_NAME = "sooName";

    /**
     * getUniqueFields returns the entries in this order: devID, sooName, nodeSequence, matchMode,
     * then stringValue1 to stringValue16, twenty in all. devID is written as a literal and names
     * the inherited property read through getDevID.
     */
    private static final String[] UNIQUE_FIELDS = { "devID", SOO_NAME, NODE_SEQUENCE, MATCH_MODE, STRING_VALUE1,
            STRING_VALUE2, STRING_VALUE3, STRING_VALUE4, STRING_VALUE5, STRING_VALUE6, STRING_VALUE7, STRING_VALUE8,
            STRING_VALUE9, STRING_VALUE10, STRING_VALUE11, STRING_VALUE12, STRING_VALUE13, STRING_VALUE14,
            STRING_VALUE15, STRING_VALUE16 };

    private String sooName;

    /**
     * A Long, so it may be null. equals treats null as matching only null, and hashCode counts it
     * as 0.
     */
    private Long nodeSequence;

    /**
     * Expected to hold a MATCH_MODE_ENUM code, but it is left out of equals, hashCode and
     * toString.
     */
    private Integer matchMode;

    /**
     * stringValue1 to stringValue16 carry data only. None of them takes part in equals, hashCode
     * or toString, though all appear in UNIQUE_FIELDS.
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

    /**
     * Fixed for the class: every instance reports FeatureName.RTP whatever its field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    /**
     * Folds in nodeSequence, then sooName, each step multiplying by 31 and adding the field's
     * hash, or 0 for null. If the parent returns 1, nodeSequence is 5L and sooName is null: 31*1+5
     * = 36, then 31*36+0 = 1116.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((nodeSequence == null) ? 0 : nodeSequence.hashCode());
        result = prime * result + ((sooName == null) ? 0 : sooName.hashCode());
        return result;
    }

    /**
     * Shows only the identifying values, e.g. ExtCmntySooBasNode[devID=..., vrID=..., sooName=a,
     * nodeSequence=5]. matchMode and the string values never appear here.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName()).append("[").append("devID").append("=").append(this.getDevID())
                .append(", ").append("vrID").append("=").append(this.getVrID()).append(", ").append(SOO_NAME)
                .append("=").append(this.sooName).append(", ").append(NODE_SEQUENCE).append("=")
                .append(this.nodeSequence);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent comparison runs first. The class and the two local keys are checked only when
        // it passes.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match rather than instanceof, so a subclass instance never equals an
        // ExtCmntySooBasNode, and equals stays symmetric between them.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ExtCmntySooBasNode other = (ExtCmntySooBasNode) obj;
        // Objects.equals treats two nulls as equal. Two entries with neither name nor sequence
        // therefore compare equal once the parent check has passed.
        return Objects.equals(this.nodeSequence, other.nodeSequence) && Objects.equals(this.sooName, other.sooName);
    }

    public static String[] getUniqueFields() {
        // The array is cloned, so a caller that writes into the returned array leaves the shared
        // UNIQUE_FIELDS list unchanged.
        return UNIQUE_FIELDS.clone();
    }

    public String getSooName() {
        return this.sooName;
    }

    public Long getNodeSequence() {
        return this.nodeSequence;
    }

    public Integer getMatchMode() {
        return this.matchMode;
    }

    public String getStringValue1() {
        return this.stringValue1;
    }

    public String getStringValue2() {
        return this.stringValue2;
    }

    public String getStringValue3() {
        return this.stringValue3;
    }

    public String getStringValue4() {
        return this.stringValue4;
    }

    public String getStringValue5() {
        return this.stringValue5;
    }

    public String getStringValue6() {
        return this.stringValue6;
    }

    public String getStringValue7() {
        return this.stringValue7;
    }

    public String getStringValue8() {
        return this.stringValue8;
    }

    public String getStringValue9() {
        return this.stringValue9;
    }

    public String getStringValue10() {
        return this.stringValue10;
    }

    public String getStringValue11() {
        return this.stringValue11;
    }

    public String getStringValue12() {
        return this.stringValue12;
    }

    public String getStringValue13() {
        return this.stringValue13;
    }

    public String getStringValue14() {
        return this.stringValue14;
    }

    public String getStringValue15() {
        return this.stringValue15;
    }

    public String getStringValue16() {
        return this.stringValue16;
    }

    /**
     * sooName and nodeSequence feed hashCode. Changing either after the object has been put in a
     * hash-based set or map leaves it filed under its old hash, where lookups no longer find it.
     */
    public void setSooName(String sooName) {
        this.sooName = sooName;
    }

    public void setNodeSequence(Long nodeSequence) {
        this.nodeSequence = nodeSequence;
    }

    /**
     * Stored as given, with no check against MATCH_MODE_ENUM.
     */
    public void setMatchMode(Integer matchMode) {
        this.matchMode = matchMode;
    }

    /**
     * The string setters store the value as given. Because these values are outside equals and
     * hashCode, changing them never alters identity.
     */
    public void setStringValue1(String stringValue1) {
        this.stringValue1 = stringValue1;
    }

    public void setStringValue2(String stringValue2) {
        this.stringValue2 = stringValue2;
    }

    public void setStringValue3(String stringValue3) {
        this.stringValue3 = stringValue3;
    }

    public void setStringValue4(String stringValue4) {
        this.stringValue4 = stringValue4;
    }

    public void setStringValue5(String stringValue5) {
        this.stringValue5 = stringValue5;
    }

    public void setStringValue6(String stringValue6) {
        this.stringValue6 = stringValue6;
    }

    public void setStringValue7(String stringValue7) {
        this.stringValue7 = stringValue7;
    }

    public void setStringValue8(String stringValue8) {
        this.stringValue8 = stringValue8;
    }

    public void setStringValue9(String stringValue9) {
        this.stringValue9 = stringValue9;
    }

    public void setStringValue10(String stringValue10) {
        this.stringValue10 = stringValue10;
    }

    public void setStringValue11(String stringValue11) {
        this.stringValue11 = stringValue11;
    }

    public void setStringValue12(String stringValue12) {
        this.stringValue12 = stringValue12;
    }

    public void setStringValue13(String stringValue13) {
        this.stringValue13 = stringValue13;
    }

    public void setStringValue14(String stringValue14) {
        this.stringValue14 = stringValue14;
    }

    public void setStringValue15(String stringValue15) {
        this.stringValue15 = stringValue15;
    }

    public void setStringValue16(String stringValue16) {
        this.stringValue16 = stringValue16;
    }
}
