/*
 * Holds the settings of one feature instance as a mutable bean: xpaths for the node, its actions,
 * attributes, group, parent and keyref links, plus domain, display type, node type, tab id and the
 * chassis, card and slot strings. Fields start at Java defaults (null or false) and change only
 * through setters, none of which validate their input. clone makes a shallow copy in which both
 * xpath lists and keyrefExtInfo stay shared with the original. toString renders most fields as
 * name=value pairs in a fixed order.
 */
package com.huawei.vmf.qat.service.domain.feature;

import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Feature实例
 */
public class FeatureForm implements Cloneable {
    /**
     * actionXpath
     */
    private String actionXpath;

    /**
     * attributeXpath
     */
    private String attributeXpath;

    /**
     * card, chassis and slot are plain strings that no method here interprets; clone carries all
     * three over, card only through Object.clone, since the assignment list does not name it.
     */
    private String card;

    private String chassis;

    /**
     * Defaults to false; its getter is getColumnFilter, not an is-prefixed name.
     */
    private boolean columnFilter;

    /**
     * 额外的一些条件
     */
    private String condition;

    /**
     * 所属领域
     */
    private DomainLayerType domain;

    /**
     * 节点名称，或者动作名称
     */
    private String featureName;

    /**
     * 此节点所属类型
     */
    private FeatureNodeType featureNodeType;

    /**
     * 功能节点名
     */
    private String funcnodeName;

    /**
     * 分组xpath
     */
    private String groupXpath;

    /**
     * 展现形式
     */
    private GUIType guiType;

    /**
     * Accessed as isAppearOnce and setAppearOnce, while the first-open flag uses
     * getIsFirstOpenPage and setIsFirstOpenPage, so the two booleans follow different accessor
     * naming.
     */
    private boolean isAppearOnce;

    /**
     * 是否首次打开此页面
     */
    private boolean isFirstOpenPage;

    /**
     * Left out of toString and out of clone's explicit assignments, yet a clone still points to
     * the same object, because Object.clone copies every field.
     */
    private KeyRefExtInfo keyrefExtInfo;

    /**
     * keyref和parentXPath,与parentRowID有区别，此字段是指数据库中的父子关系,可以不用
     */
    private String keyrefXpath;

    /**
     * Its accessors spell it getParentRowID and setParentRowID, so bean introspection reports the
     * property as parentRowID, not parentRowId.
     */
    private String parentRowId;

    /**
     * 连线视图中的父Feature
     */
    private String parentXpath;

    private String refAttributeXpath;

    /**
     * 连线视图时，父Feature对应的子Feature
     */
    private String refFeatureName;

    private String slot;

    /**
     * 一些连线视图中需要的属性
     */
    private List<String> sourceAttrXpathList;

    private String suffix;

    private String tabId;

    /**
     * targetAttrXpathList
     */
    private List<String> targetAttrXpathList;

    private String xpath;

    /**
     * <p>
     * Description: 克隆FeatureForm并返回，为浅度克隆
     * </p>
     * 
     * @return FeatureForm
     */
    @Override
    public final FeatureForm clone() {
        // Object.clone already copies every field, including those the list below does not name,
        // so a newly added field is carried into the copy even without an entry here.
        try {
            FeatureForm newFeatureForm = (FeatureForm) super.clone();
            newFeatureForm.actionXpath = this.actionXpath;
            newFeatureForm.attributeXpath = this.attributeXpath;
            newFeatureForm.columnFilter = this.columnFilter;
            newFeatureForm.condition = this.condition;
            newFeatureForm.domain = this.domain;
            newFeatureForm.featureName = this.featureName;
            newFeatureForm.featureNodeType = this.featureNodeType;
            newFeatureForm.funcnodeName = this.funcnodeName;
            newFeatureForm.groupXpath = this.groupXpath;
            newFeatureForm.guiType = this.guiType;
            newFeatureForm.isAppearOnce = this.isAppearOnce;
            newFeatureForm.keyrefXpath = this.keyrefXpath;
            newFeatureForm.parentRowId = this.parentRowId;
            newFeatureForm.parentXpath = this.parentXpath;
            newFeatureForm.refAttributeXpath = this.refAttributeXpath;
            newFeatureForm.refFeatureName = this.refFeatureName;
            // The lists are shared, not copied: adding an element through the clone's
            // sourceAttrXpathList or targetAttrXpathList also changes this form, and the reverse
            // holds too.
            newFeatureForm.sourceAttrXpathList = this.sourceAttrXpathList;
            newFeatureForm.suffix = this.suffix;
            newFeatureForm.tabId = this.tabId;
            newFeatureForm.targetAttrXpathList = this.targetAttrXpathList;
            newFeatureForm.xpath = this.xpath;
            newFeatureForm.chassis = this.chassis;
            newFeatureForm.slot = this.slot;
            newFeatureForm.isFirstOpenPage = this.isFirstOpenPage;
            return newFeatureForm;
        }
        catch (CloneNotSupportedException e) {
            // If cloning fails, the error is logged under this class's logger and the method
            // returns null instead of throwing, so callers get null rather than an exception.
            Logger logger = LoggerFactory.getLogger(FeatureForm.class);
            logger.error("PageInfo.clone", e);
            return null;
        }
    }

    public boolean getColumnFilter() {
        return columnFilter;
    }

    public String getParentRowID() {
        return parentRowId;
    }

    /**
     * 是否首次打开页面
     */
    public boolean getIsFirstOpenPage() {
        // False until setIsFirstOpenPage(true) is called; no other method in this class changes
        // it.
        return isFirstOpenPage;
    }

    public boolean isAppearOnce() {
        return isAppearOnce;
    }

    public void setAppearOnce(boolean isAppearOnce) {
        this.isAppearOnce = isAppearOnce;
    }

    /**
     * Writes the parentRowId field; the capital-ID spelling matches getParentRowID.
     */
    public void setParentRowID(String parentRowID) {
        this.parentRowId = parentRowID;
    }

    /**
     * 设置首次打开页面的标志
     */
    public void setIsFirstOpenPage(boolean isFirstOpenPage) {
        this.isFirstOpenPage = isFirstOpenPage;
    }

    /**
     * Wraps name=value pairs in braces in a fixed order that differs from declaration order;
     * keyrefExtInfo and isFirstOpenPage are not printed, and null fields print as null, except
     * featureNodeType.
     */
    @Override
    public String toString() {
        // The buffer is local to this call, so the string it builds is discarded once returned.
        StringBuffer sb = new StringBuffer("{");
        sb.append("actionXpath=");
        sb.append(actionXpath);
        sb.append(", attributeXpath=");
        sb.append(attributeXpath);
        sb.append(", condition=");
        sb.append(condition);
        sb.append(", domain=");
        sb.append(domain);
        sb.append(", featureName=");
        sb.append(featureName);
        sb.append(", groupXpath=");
        sb.append(groupXpath);
        sb.append(", guiType=");
        sb.append(guiType);
        sb.append(", isAppearOnce=");
        sb.append(isAppearOnce);
        sb.append(", columnFilter=");
        sb.append(columnFilter);
        sb.append(", keyrefXpath=");
        sb.append(keyrefXpath);
        sb.append(", parentRowId=");
        sb.append(parentRowId);
        sb.append(", parentXpath=");
        sb.append(parentXpath);
        sb.append(", refAttributeXpath=");
        sb.append(refAttributeXpath);
        sb.append(", refFeatureName=");
        sb.append(refFeatureName);
        sb.append(", sourceAttrXpathList=");
        // Both lists print through their own toString, or as null when unset.
        sb.append(sourceAttrXpathList);
        sb.append(", suffix=");
        sb.append(suffix);
        sb.append(", targetAttrXpathList=");
        sb.append(targetAttrXpathList);
        sb.append(", featureNodeType=");
        // Prints the description instead of the constant name, so OBJECT appears as moType; a null
        // node type prints as an empty string, unlike the other fields.
        sb.append(featureNodeType == null ? "" : featureNodeType.getDescription());
        sb.append(", funcnodeName=");
        sb.append(funcnodeName);
        sb.append(", xpath=").append(xpath);
        sb.append(", slot=").append(slot);
        sb.append(", card=").append(card);
        sb.append(", chassis=").append(chassis);
        sb.append(", tabId=").append(tabId);
        sb.append("}");
        return sb.toString();
    }

    public String getActionXpath() {
        return actionXpath;
    }

    public void setActionXpath(String actionXpath) {
        this.actionXpath = actionXpath;
    }

    public String getAttributeXpath() {
        return attributeXpath;
    }

    public void setAttributeXpath(String attributeXpath) {
        this.attributeXpath = attributeXpath;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public void setColumnFilter(boolean columnFilter) {
        this.columnFilter = columnFilter;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public DomainLayerType getDomain() {
        return domain;
    }

    public void setDomain(DomainLayerType domain) {
        this.domain = domain;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public FeatureNodeType getFeatureNodeType() {
        return featureNodeType;
    }

    public void setFeatureNodeType(FeatureNodeType featureNodeType) {
        this.featureNodeType = featureNodeType;
    }

    public String getFuncnodeName() {
        return funcnodeName;
    }

    public void setFuncnodeName(String funcnodeName) {
        this.funcnodeName = funcnodeName;
    }

    public String getGroupXpath() {
        return groupXpath;
    }

    public void setGroupXpath(String groupXpath) {
        this.groupXpath = groupXpath;
    }

    public GUIType getGuiType() {
        return guiType;
    }

    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }

    /**
     * Returns the stored reference itself, which any clone of this form shares.
     */
    public KeyRefExtInfo getKeyrefExtInfo() {
        return keyrefExtInfo;
    }

    public void setKeyrefExtInfo(KeyRefExtInfo keyrefExtInfo) {
        this.keyrefExtInfo = keyrefExtInfo;
    }

    public String getKeyrefXpath() {
        return keyrefXpath;
    }

    public void setKeyrefXpath(String keyrefXpath) {
        this.keyrefXpath = keyrefXpath;
    }

    public String getParentXpath() {
        return parentXpath;
    }

    public void setParentXpath(String parentXpath) {
        this.parentXpath = parentXpath;
    }

    public String getRefAttributeXpath() {
        return refAttributeXpath;
    }

    public void setRefAttributeXpath(String refAttributeXpath) {
        this.refAttributeXpath = refAttributeXpath;
    }

    public String getRefFeatureName() {
        return refFeatureName;
    }

    public void setRefFeatureName(String refFeatureName) {
        this.refFeatureName = refFeatureName;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    /**
     * Returns the stored list itself, so a caller changing it alters this form and every clone
     * sharing it.
     */
    public List<String> getSourceAttrXpathList() {
        return sourceAttrXpathList;
    }

    /**
     * Keeps the passed list reference without copying it; later changes to it by the caller show
     * in this form and its clones.
     */
    public void setSourceAttrXpathList(List<String> sourceAttrXpathList) {
        this.sourceAttrXpathList = sourceAttrXpathList;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * Same sharing as sourceAttrXpathList: the list is returned as stored, not copied.
     */
    public List<String> getTargetAttrXpathList() {
        return targetAttrXpathList;
    }

    /**
     * Stores the reference as given; null is accepted and then printed as null by toString.
     */
    public void setTargetAttrXpathList(List<String> targetAttrXpathList) {
        this.targetAttrXpathList = targetAttrXpathList;
    }

    public String getXpath() {
        return xpath;
    }

    public void setXpath(String xpath) {
        this.xpath = xpath;
    }
}
