/*
 * Groups the CtrlInfo records that belong to one feature file name. Records are appended one at a
 * time. clone copies the list and clones each record, so the copy shares no CtrlInfo with the
 * original. equals and hashCode compare the file name together with the records in list order.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public final class FeatureCapaInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = -1391723055726015297L;

    private String featureFileName;

    /**
     * Kept in insertion order; duplicates are allowed, and order matters for equals.
     */
    private List<CtrlInfo> elementCapaInfo;

    public FeatureCapaInfo(String specFileName) {
        init(specFileName);
    }

    /**
     * Appends to the live list, so it throws NullPointerException if setElementCapaInfo was given
     * null.
     */
    public void addElementCapaInfo(CtrlInfo ctrlInfo) {
        this.elementCapaInfo.add(ctrlInfo);
    }

    @Override
    public FeatureCapaInfo clone() {
        FeatureCapaInfo clone = null;
        try {
            clone = (FeatureCapaInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        clone.init(this.featureFileName);
        // Sized to the current record count and filled with per-record clones, so later edits to a
        // record in either instance do not reach the other.
        List<CtrlInfo> elementCapaInfo = new ArrayList<CtrlInfo>(this.elementCapaInfo.size());
        for (CtrlInfo ctrlInfo : this.elementCapaInfo) {
            elementCapaInfo.add(ctrlInfo.clone());
        }
        clone.setElementCapaInfo(elementCapaInfo);
        return clone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        FeatureCapaInfo other = (FeatureCapaInfo) obj;
        // Objects.equals on the lists compares them element by element with CtrlInfo.equals, so
        // the same records in another order are not equal.
        boolean result = Objects.equals(elementCapaInfo, other.elementCapaInfo)
            && StringUtils.equals(this.featureFileName, other.featureFileName);
        return result;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Mirrors equals by hashing the list, which in turn hashes each CtrlInfo.
        result = prime * result + (null == this.elementCapaInfo ? 0 : this.elementCapaInfo.hashCode());
        result = prime * result + (null == this.featureFileName ? 0 : this.featureFileName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("elementCapaInfo = " + this.elementCapaInfo);
        builder.append(";featureFileName = " + this.featureFileName);
        return builder.toString();
    }

    /**
     * Gives a new empty list, which also lets clone drop the list it shallow-copied before setting
     * its own.
     */
    private void init(String specFileName) {
        this.elementCapaInfo = new ArrayList<CtrlInfo>();
        this.featureFileName = specFileName;
    }

    /**
     * @return the elementCapaInfo
     */
    public List<CtrlInfo> getElementCapaInfo() {
        return this.elementCapaInfo;
    }

    /**
     * @return the featureFileName
     */
    public String getFeatureFileName() {
        return this.featureFileName;
    }

    /**
     * @param elementCapaInfo
     *            the elementCapaInfo to set
     */
    public void setElementCapaInfo(List<CtrlInfo> elementCapaInfo) {
        this.elementCapaInfo = elementCapaInfo;
    }

}
