/*
 * Describes a customised column list: one string for the key attributes, one for the parent
 * attributes, and three parallel strings each for the normal and the advanced attribute groups
 * (names, tooltips, types). The normal and advanced triples are filled either by the
 * eight-argument constructor or by the two-argument constructor followed by buildNormal and
 * buildAdvance. The xpath list and reference file name are set separately and stay null until
 * then.
 */
package com.huawei.vmf.qat.service.domain.column;

import java.util.List;

public class ColumnCustomInfo {

    // 基础属性key值
    private String keyAttributes;

    // 列表中基本属性值
    private String normalAttributes;

    /**
     * Tooltips matching normalAttributes, stored as one string beside it.
     */
    private String normalTooltips;

    /**
     * Types matching normalAttributes, stored as one string beside it.
     */
    private String normalTypes;

    // 列表中高级属性值
    private String advanceAttributes;

    /**
     * Tooltips matching advanceAttributes.
     */
    private String advanceTooltips;

    /**
     * Types matching advanceAttributes.
     */
    private String advanceTypes;

    // 父对象属性
    private String parentAttributes;

    // 自定义列表的xpath列表
    private List<String> customResXpath;

    /**
     * Stays null until setRefFileName is called; neither constructor sets it.
     */
    private String refFileName;

    /**
     * Only the key and parent attributes are set here; the normal and advanced groups remain null
     * until buildNormal and buildAdvance run.
     */
    public ColumnCustomInfo(String attributes, String parentAttr) {
        this.keyAttributes = attributes;
        this.parentAttributes = parentAttr;
    }

    /**
     * Replaces all three advanced values at once. This and the eight-argument constructor are the
     * only ways to set advanceAttributes, because it has no setter of its own.
     */
    public void buildAdvance(String attribute, String tooltips, String types) {
        this.advanceAttributes = attribute;
        this.advanceTooltips = tooltips;
        this.advanceTypes = types;
    }

    /**
     * Replaces all three normal values at once. This and the eight-argument constructor are the
     * only ways to set normalAttributes, because it has no setter of its own.
     */
    public void buildNormal(String attributes, String tooltips, String types) {
        this.normalAttributes = attributes;
        this.normalTooltips = tooltips;
        this.normalTypes = types;
    }

    /**
     * The key and parent attributes are the last two parameters here, after both triples, whereas
     * they come first in the two-argument constructor. This constructor reuses buildNormal and
     * buildAdvance so both groups are filled in one step.
     */
    public ColumnCustomInfo(String normalAttributes, String normalTooltips,
            String normalTypes, String advanceAttributes,
            String advanceTooltips, String advanceTypes, String keyAttributes,
            String parentAttributes) {
        this.keyAttributes = keyAttributes;
        this.parentAttributes = parentAttributes;
        buildNormal(normalAttributes, normalTooltips, normalTypes);
        buildAdvance(advanceAttributes, advanceTooltips, advanceTypes);
    }

    public String getAdvanceAttributes() {
        return advanceAttributes;
    }

    public String getAdvanceTooltips() {
        return advanceTooltips;
    }

    public String getAdvanceTypes() {
        return advanceTypes;
    }

    public String getKeyAttributes() {
        return keyAttributes;
    }

    public String getNormalAttributes() {
        return normalAttributes;
    }

    public String getNormalTooltips() {
        return normalTooltips;
    }

    public String getNormalTypes() {
        return normalTypes;
    }

    public String getParentAttributes() {
        return parentAttributes;
    }

    /**
     * Returns the list reference as stored, or null if setCustomResXpath was never called.
     */
    public List<String> getCustomResXpath() {
        return customResXpath;
    }

    public String getRefFileName() {
        return refFileName;
    }

    public void setAdvanceTooltips(String advanceTooltips) {
        this.advanceTooltips = advanceTooltips;
    }

    public void setAdvanceTypes(String advanceTypes) {
        this.advanceTypes = advanceTypes;
    }

    public void setNormalTooltips(String normalTooltips) {
        this.normalTooltips = normalTooltips;
    }

    public void setNormalTypes(String normalTypes) {
        this.normalTypes = normalTypes;
    }

    public void setParentAttributes(String parentAttributes) {
        this.parentAttributes = parentAttributes;
    }

    public void setCustomResXpath(List<String> customResXpath) {
        this.customResXpath = customResXpath;
    }

    public void setRefFileName(String refFileName) {
        this.refFileName = refFileName;
    }

}
