/*
 * Holds one control record: an operation type, the xpath it applies to, a map of adjustment values
 * keyed by ValueType, one adjusted value string, and the schema file name and element xpath to
 * merge. The constructor and clone both go through init, which also installs a new empty map, so
 * every constructed instance starts with a non-null map that addResAdjuestiveValue can fill. clone
 * copies that map so the copy and the original can be changed separately. equals and hashCode both
 * cover all six fields.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public final class CtrlInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = -1391723055726015297L;

    private CapaOperType operationType;// 裁剪的类型

    private String xPath;// 被裁剪的xpath

    /**
     * Holds at most one value per ValueType; a second put for the same key replaces the earlier
     * value.
     */
    private Map<ValueType, String> resAdjustiveValue;// 被调整之前的资源调整参数

    private String funcAdjustiveValue;// 被调整过后的资源调整参数

    private String relSchemaFile;// 对应的需要合入的动作或者参数Schema文件名称

    private String relElementXpath;// 对应的需要合入的动作或者参数的xpath

    /**
     * Delegates to init so the field setup is shared with clone; the adjustment map begins empty
     * and is filled afterwards through addResAdjuestiveValue.
     */
    public CtrlInfo(String xpath, CapaOperType capaOperType,
            String funcAdjustiveValue, String relSchemaFile,
            String relElementXpath) {
        init(xpath, capaOperType, funcAdjustiveValue, relSchemaFile,
                relElementXpath);
    }

    /**
     * Writes into the live map, so it throws NullPointerException if setResAdjustiveValue was
     * given null; with an existing key the old value is overwritten.
     */
    public void addResAdjuestiveValue(ValueType valueType, String value) {
        resAdjustiveValue.put(valueType, value);
    }

    @Override
    public CtrlInfo clone() {
        CtrlInfo clone;
        try {
            // Object.clone gives a shallow copy whose map would still be shared with this
            // instance; the next steps replace it.
            clone = (CtrlInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here and this null
            // return is not reached in practice.
            return null;
        }
        clone.init(this.xPath, this.operationType, this.funcAdjustiveValue,
                this.relSchemaFile, this.relElementXpath);
        // Copying the entries into a new HashMap keeps later puts on either instance local to it;
        // the keys and String values themselves are shared.
        Map<ValueType, String> resadValue = new HashMap<ValueType, String>(resAdjustiveValue);
        clone.setResAdjustiveValue(resadValue);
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
        CtrlInfo ctrlInfo = (CtrlInfo) obj;
        // Two instances are equal when all six fields match; StringUtils.equals and the explicit
        // null checks treat two nulls as equal, and the maps compare entry by entry.
        return StringUtils.equals(this.funcAdjustiveValue, ctrlInfo.funcAdjustiveValue)
            && StringUtils.equals(this.xPath, ctrlInfo.xPath)
            && (null == this.operationType ? null == ctrlInfo.operationType
                : this.operationType.equals(ctrlInfo.operationType))
            && (null == this.resAdjustiveValue ? null == ctrlInfo.resAdjustiveValue
                : this.resAdjustiveValue.equals(ctrlInfo.resAdjustiveValue))
            && StringUtils.equals(this.relSchemaFile, ctrlInfo.relSchemaFile)
            && StringUtils.equals(this.relElementXpath, ctrlInfo.relElementXpath);
    }

    public String getXPath() {
        return this.xPath;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal instances hash alike; for example, an
        // instance built with all-null arguments has an empty map (hash 0) and ends at 31^6 =
        // 887503681. Because the map and fields can change, changing them after storing the
        // instance in a hash-based collection changes its hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + (null == this.funcAdjustiveValue ? 0 : this.funcAdjustiveValue.hashCode());
        result = prime * result + (null == this.operationType ? 0 : this.operationType.hashCode());
        result = prime * result + (null == this.relElementXpath ? 0 : this.relElementXpath.hashCode());
        result = prime * result + (null == this.relSchemaFile ? 0 : this.relSchemaFile.hashCode());
        result = prime * result + (null == this.resAdjustiveValue ? 0 : this.resAdjustiveValue.hashCode());
        result = prime * result + (null == this.xPath ? 0 : this.xPath.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer ctrlInfo = new StringBuffer();
        // Fields are appended in a fixed order, a null field prints as null, and the map prints
        // through its own toString.
        ctrlInfo.append("operationType=").append(this.operationType);
        ctrlInfo.append(", xPath=").append(this.xPath);
        ctrlInfo.append(", resAdjustiveValue=").append(this.resAdjustiveValue);
        ctrlInfo.append(", funcAdjustiveValue=").append(this.funcAdjustiveValue);
        ctrlInfo.append(", relSchemaFile=").append(this.relSchemaFile);
        ctrlInfo.append(", relElementXpath=").append(this.relElementXpath);
        return ctrlInfo.toString();
    }

    private void init(String xpath, CapaOperType capaOperType,
            String funcAdjustiveValue, String relSchemaFile,
            String relElementXpath) {
        // Always replaces the map with a new empty one, so on a clone it drops the shared map
        // before clone installs its copy.
        this.resAdjustiveValue = new HashMap<ValueType, String>();
        this.xPath = xpath;
        this.operationType = capaOperType;
        this.funcAdjustiveValue = funcAdjustiveValue;
        this.relSchemaFile = relSchemaFile;
        this.relElementXpath = relElementXpath;
    }

    /**
     * @return the funcAdjustiveValue
     */
    public String getFuncAdjustiveValue() {
        return this.funcAdjustiveValue;
    }

    /**
     * @return the operationType
     */
    public CapaOperType getOperationType() {
        return this.operationType;
    }

    /**
     * @return the relElementXpath
     */
    public String getRelElementXpath() {
        return this.relElementXpath;
    }

    /**
     * @return the relSchemaFile
     */
    public String getRelSchemaFile() {
        return this.relSchemaFile;
    }

    /**
     * @return the resAdjustiveValue
     */
    public Map<ValueType, String> getResAdjustiveValue() {
        // Returns the live map, not a copy, so changes made through it alter equals and hashCode
        // of this instance.
        return this.resAdjustiveValue;
    }

    /**
     * @param resAdjustiveValue
     *            the resAdjustiveValue to set
     */
    public void setResAdjustiveValue(Map<ValueType, String> resAdjustiveValue) {
        // Stores the given reference as is; clone relies on this to install its copied map.
        this.resAdjustiveValue = resAdjustiveValue;
    }

}
