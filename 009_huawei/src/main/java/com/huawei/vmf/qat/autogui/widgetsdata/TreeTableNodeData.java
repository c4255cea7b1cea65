/*
 * Extends MOTypeInfo with the row-level data of a tree-table node: row id, row object string,
 * mapping xpaths, a key-ref target FeatureForm, flags, and a growing list of parent KeyRefs. Two
 * constructors pass a ComplexType to the parent class, and two pass an xpath with minimum and
 * maximum occurrence counts. addParentKeyRefs grows the key-ref list while keeping out nulls and
 * duplicates.
 */
package com.huawei.vmf.qat.autogui.widgetsdata;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.ArrayList;
import java.util.List;

public class TreeTableNodeData extends MOTypeInfo {
    private boolean existUnkeyAttr;
    private boolean isMapping;
    private FeatureForm keyRefTargetFeatureForm;
    private String mapObjTargetXpath;
    private String mapObjXpath;
    private boolean normalFlag;
    /**
     * Starts empty and has no setter; getParentKeyRefs exposes the live list, so entries added
     * through it skip the null and duplicate checks in addParentKeyRefs.
     */
    private List<KeyRef> parentKeyRefs = new ArrayList<KeyRef>();
    private String rowId;
    private String rowObj;

    public TreeTableNodeData(String rowId, ComplexType moType, String rowObj) {
        super(moType);
        this.rowId = rowId;
        this.rowObj = rowObj;
    }

    /**
     * Chains to the three-argument constructor, then records the FeatureForm.
     */
    public TreeTableNodeData(String rowId, ComplexType moType, String rowObj, FeatureForm keyRefTargetFeatureForm) {
        this(rowId, moType, rowObj);
        this.keyRefTargetFeatureForm = keyRefTargetFeatureForm;
    }

    /**
     * isMapping is set to false explicitly, matching its default; rowObj and the map xpaths stay
     * null.
     */
    public TreeTableNodeData(String rowId, String xpath, int minOccurs, int maxOccurs) {
        super(xpath, minOccurs, maxOccurs);
        this.rowId = rowId;
        this.isMapping = false;
    }

    public TreeTableNodeData(String rowId, String xpath, int minOccurs, int maxOccurs, String rowObj, boolean isMapping,
                             String mapObjXpath, String mapObjTargetXpath) {
        super(xpath, minOccurs, maxOccurs);
        this.rowId = rowId;
        this.rowObj = rowObj;
        this.isMapping = isMapping;
        this.mapObjXpath = mapObjXpath;
        this.mapObjTargetXpath = mapObjTargetXpath;
    }

    /**
     * Appends each non-null KeyRef not already present, checking with List.contains and therefore
     * with KeyRef equality, and keeps first-seen order. Example: with [A] held and input [A, null,
     * B, B], the list becomes [A, B]. An input that CommonUtil.isEmpty treats as empty returns at
     * once.
     */
    public void addParentKeyRefs(List<KeyRef> keyRefs) {
        if (CommonUtil.isEmpty(keyRefs)) {
            return;
        }
        for (KeyRef keyRef : keyRefs) {
            if (null != keyRef && !parentKeyRefs.contains(keyRef)) {
                parentKeyRefs.add(keyRef);
            }
        }
    }

    public boolean isMapping() {
        return this.isMapping;
    }

    public boolean getNormalFlag() {
        return this.normalFlag;
    }

    public void setMapping(boolean isMapping) {
        this.isMapping = isMapping;
    }

    public TreeTableNodeData() {
    }

    public boolean isExistUnkeyAttr() {
        return this.existUnkeyAttr;
    }

    public void setExistUnkeyAttr(boolean existUnkeyAttr) {
        this.existUnkeyAttr = existUnkeyAttr;
    }

    public FeatureForm getKeyRefTargetFeatureForm() {
        return this.keyRefTargetFeatureForm;
    }

    public void setKeyRefTargetFeatureForm(FeatureForm keyRefTargetFeatureForm) {
        this.keyRefTargetFeatureForm = keyRefTargetFeatureForm;
    }

    public String getMapObjTargetXpath() {
        return this.mapObjTargetXpath;
    }

    public void setMapObjTargetXpath(String mapObjTargetXpath) {
        this.mapObjTargetXpath = mapObjTargetXpath;
    }

    public String getMapObjXpath() {
        return this.mapObjXpath;
    }

    public void setMapObjXpath(String mapObjXpath) {
        this.mapObjXpath = mapObjXpath;
    }

    public void setNormalFlag(boolean normalFlag) {
        this.normalFlag = normalFlag;
    }

    public List<KeyRef> getParentKeyRefs() {
        return this.parentKeyRefs;
    }

    public String getRowId() {
        return this.rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public String getRowObj() {
        return this.rowObj;
    }

    public void setRowObj(String rowObj) {
        this.rowObj = rowObj;
    }

}
