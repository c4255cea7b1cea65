/*
 * Describes one leaf cell of a tree table: its row id, parent id, xpath, group number, display
 * type, value, tooltip, combo and cell item maps, union member data and assorted flags. Five
 * constructors fill growing subsets of the fields, from the base six up through the TreeTableRow,
 * the type/tooltip/value group, and finally isKey with a value-replace map; everything else is
 * left to setters. clone gives a shallow copy that shares every map and the TreeTableRow with the
 * original, so an edit made to those through either object is seen by both.
 */
package com.huawei.vmf.qat.autogui.widgetsdata;

import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.LoggerFactory;

/**
 * Implements Cloneable so that super.clone in clone() succeeds. The package-private fields
 * parentId, treeTableRow and unionMemberLeafDataMap can be reached from other classes in this
 * package without the accessors.
 */
public class TreeTableLeafData implements Cloneable {
    /**
     * 判断叶子所在的行是不是根节点
     */
    String parentId;
    /**
     * 此属性包含了虚拟接口的信息，如果属性对应的树表格所在行是虚拟接口，那么获取此虚拟接口的相关信息就从此属性获取
     */
    TreeTableRow treeTableRow;
    /**
     * 在联合类型中，存储联合成员自己所带的信息
     */
    Map<String, TreeTableLeafData> unionMemberLeafDataMap = new HashMap<>();
    private BasicType basicType;

    /**
     * Starts as an empty HashMap, so getCellItems returns null only if setCellItems stores null;
     * unionMemberLeafDataMap follows the same rule, while comboItems and valueReplaceMap start
     * null.
     */
    private Map<String, String> cellItems = new HashMap<String, String>();

    private String cellValues;

    /**
     * 跟ServerDataDefinition 节点中是一个存取方式
     */
    private Map<String, String> comboItems;

    /**
     * int：groupNo var:第几组
     */
    private int groupKey;
    /**
     * Defaults to false; no constructor sets it, and clone copies it only through super.clone.
     */
    private boolean hasRangeTip;
    /**
     * 是否是Choice类型，用于Features类型时，判断进入页面就是Choice类型的处理
     */
    private boolean isChoice;
    /**
     * 用于隐藏上行
     */
    private boolean isHide;
    /**
     * Set only by the thirteen-argument constructor or by setKey; otherwise it stays false.
     */
    private boolean isKey;
    /**
     * The explicit false matches the default; only setUnion changes it.
     */
    private boolean isUnion = false;
    /**
     * 当某个属性在addInfo中有valueReplace时，如description属性，valueReplace为never(无),valueDefault()为undefined,则此属性会有一个CheckBox控件<br/>
     * 默认为非选中
     */
    private boolean isValueReplace;
    /**
     * Defaults to 0 and changes only through setKeyRefType; no constructor takes it.
     */
    private int keyRefType = 0;
    /**
     * MapField 使用此字段标识类型，若非MapField,为空
     */
    private String mapFieldTargetXpath;

    /**
     * Separate from the normalFlag in TreeTableNodeData; every argument-taking constructor
     * receives it as its fourth argument.
     */
    private boolean normalFlag;
    private String rowid;
    /**
     * 表格数据，属性Row(fieldRowInfo信息)
     */
    private String rowObj;
    /**
     * 表格数据，属性Tips(fieldNameTips信息)
     */
    private String tooltip;
    /**
     * 表格数据，属性值，type：string｜int｜enum。
     */
    private String type;
    /**
     * 引用类型名
     */
    private String typeName;
    /**
     * 工具格式器标记使用
     */
    private String unionValueCellScript;
    private String value;
    /**
     * Left null by every constructor except the thirteen-argument one, so readers of
     * getValueReplaceMap must expect null.
     */
    private Map<String, String> valueReplaceMap = null;
    /**
     * xpath 表格数据第二列Type的祖先节点XPath.
     */
    private String xpath;

    /**
     * Base constructor: sets the six row-identity fields and leaves type, value, tooltip and
     * treeTableRow null.
     */
    public TreeTableLeafData(String parentId, String rowid, String xpath, boolean normalFlag, int groupKey, String rowObj) {
        this.parentId = parentId;
        this.rowid = rowid;
        this.xpath = xpath;
        this.normalFlag = normalFlag;
        this.groupKey = groupKey;
        this.rowObj = rowObj;

    }

    /**
     * Same as the base constructor, plus the TreeTableRow for the row.
     */
    public TreeTableLeafData(String parentId, String rowid, String xpath, boolean normalFlag, int groupKey, String rowObj, TreeTableRow treeTableRow) {
        this.parentId = parentId;
        this.rowid = rowid;
        this.xpath = xpath;
        this.normalFlag = normalFlag;
        this.groupKey = groupKey;
        this.rowObj = rowObj;
        this.treeTableRow = treeTableRow;
    }

    /**
     * Sets the base fields plus type, tooltip and value, and leaves treeTableRow null.
     */
    public TreeTableLeafData(String parentId, String rowid, String xpath, boolean normalFlag, int groupKey, String type, com.huawei.vmf.qat.service.domain.Verification verification, String tooltip, String rowObj, String value) {
        this.parentId = parentId;
        this.rowid = rowid;
        this.xpath = xpath;
        this.normalFlag = normalFlag;
        this.groupKey = groupKey;
        this.type = type;
        this.tooltip = tooltip;
        this.rowObj = rowObj;
        this.value = value;

    }

    /**
     * Adds treeTableRow to the fields the previous constructor sets.
     */
    public TreeTableLeafData(String parentId, String rowid, String xpath, boolean normalFlag, int groupKey, String type, com.huawei.vmf.qat.service.domain.Verification verification, String tooltip, String rowObj, String value, TreeTableRow treeTableRow) {
        this.parentId = parentId;
        this.rowid = rowid;
        this.xpath = xpath;
        this.normalFlag = normalFlag;
        this.groupKey = groupKey;
        this.type = type;
        this.tooltip = tooltip;
        this.rowObj = rowObj;
        this.value = value;
        this.treeTableRow = treeTableRow;

    }

    /**
     * The fullest constructor: it also sets isKey and valueReplaceMap, storing the map reference
     * as given.
     */
    public TreeTableLeafData(String parentId, String rowid, String xpath, boolean normalFlag, int groupKey, String type, com.huawei.vmf.qat.service.domain.Verification verification, String tooltip, String rowObj, String value, TreeTableRow treeTableRow, boolean isKey,
                             Map<String, String> valueReplaceMap) {
        this.parentId = parentId;
        this.rowid = rowid;
        this.xpath = xpath;
        this.normalFlag = normalFlag;
        this.groupKey = groupKey;
        this.type = type;
        this.tooltip = tooltip;
        this.rowObj = rowObj;
        this.value = value;
        this.treeTableRow = treeTableRow;
        this.isKey = isKey;
        this.valueReplaceMap = valueReplaceMap;

    }

    /**
     * Starts from super.clone, which already copies every field bit for bit, then assigns most
     * fields again from this. The result is a shallow copy in which cellItems, comboItems,
     * unionMemberLeafDataMap, valueReplaceMap, basicType and treeTableRow are the same objects as
     * in the original. For example, putting a key into clone().getCellItems() also adds it to the
     * source's cellItems. The method is final, so subclasses cannot change how copying works.
     */
    @Override
    public final TreeTableLeafData clone() {
        TreeTableLeafData result = null;
        try {
            result = (TreeTableLeafData) super.clone();
            result.parentId = this.parentId;
            result.cellItems = this.cellItems;
            result.cellValues = this.cellValues;
            result.comboItems = this.comboItems;
            result.groupKey = this.groupKey;
            result.isChoice = this.isChoice;
            result.isHide = this.isHide;
            result.isValueReplace = this.isValueReplace;
            result.keyRefType = this.keyRefType;
            result.mapFieldTargetXpath = this.mapFieldTargetXpath;
            result.normalFlag = this.normalFlag;
            result.rowid = this.rowid;
            result.rowObj = this.rowObj;
            result.tooltip = this.tooltip;
            result.type = this.type;
            result.typeName = this.typeName;
            result.value = this.value;
            result.xpath = this.xpath;
            result.basicType = this.basicType;
            result.isUnion = this.isUnion;
            result.treeTableRow = this.treeTableRow;
            result.unionMemberLeafDataMap = this.unionMemberLeafDataMap;
            result.unionValueCellScript = this.unionValueCellScript;
            return result;
        } catch (CloneNotSupportedException e) {
            LoggerFactory.getLogger(TreeTableLeafData.class).error("TreeTableLeafData.clone", e);
            return null;
        }
    }

    /**
     * getIsHide and isHide read the same isHide field, so either one can be used.
     */
    public boolean getIsHide() {
        return this.isHide;
    }

    public boolean getNormalFlag() {
        return this.normalFlag;
    }

    public boolean isChoice() {
        return this.isChoice;
    }

    public boolean isHide() {
        return this.isHide;
    }

    public boolean isKey() {
        return this.isKey;
    }

    public boolean isUnion() {
        return this.isUnion;
    }

    public boolean isValueReplace() {
        return this.isValueReplace;
    }

    public void setChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }

    public void setHide(boolean isHide) {
        this.isHide = isHide;
    }

    public void setKey(boolean isKey) {
        this.isKey = isKey;
    }

    public void setUnion(boolean isUnion) {
        this.isUnion = isUnion;
    }

    public void setValueReplace(boolean isValueReplace) {
        this.isValueReplace = isValueReplace;
    }

    /**
     * Leaves every field at its default: strings, basicType and treeTableRow null, numbers 0,
     * flags false, and cellItems and unionMemberLeafDataMap as empty maps.
     */
    public TreeTableLeafData() {
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public TreeTableRow getTreeTableRow() {
        return this.treeTableRow;
    }

    public void setTreeTableRow(TreeTableRow treeTableRow) {
        this.treeTableRow = treeTableRow;
    }

    /**
     * Returns the live map, so adding union member entries through it changes this object, and
     * also any clone of it, since clone shares the map.
     */
    public Map<String, TreeTableLeafData> getUnionMemberLeafDataMap() {
        return this.unionMemberLeafDataMap;
    }

    public void setUnionMemberLeafDataMap(Map<String, TreeTableLeafData> unionMemberLeafDataMap) {
        this.unionMemberLeafDataMap = unionMemberLeafDataMap;
    }

    public BasicType getBasicType() {
        return this.basicType;
    }

    public void setBasicType(BasicType basicType) {
        this.basicType = basicType;
    }

    /**
     * Returned by reference and shared with clones, the same way as the union member map.
     */
    public Map<String, String> getCellItems() {
        return this.cellItems;
    }

    public void setCellItems(Map<String, String> cellItems) {
        this.cellItems = cellItems;
    }

    public String getCellValues() {
        return this.cellValues;
    }

    public void setCellValues(String cellValues) {
        this.cellValues = cellValues;
    }

    public Map<String, String> getComboItems() {
        return this.comboItems;
    }

    public void setComboItems(Map<String, String> comboItems) {
        this.comboItems = comboItems;
    }

    /**
     * Defaults to 0 when the no-argument constructor is used.
     */
    public int getGroupKey() {
        return this.groupKey;
    }

    public void setGroupKey(int groupKey) {
        this.groupKey = groupKey;
    }

    public boolean isHasRangeTip() {
        return this.hasRangeTip;
    }

    public void setHasRangeTip(boolean hasRangeTip) {
        this.hasRangeTip = hasRangeTip;
    }

    public int getKeyRefType() {
        return this.keyRefType;
    }

    public void setKeyRefType(int keyRefType) {
        this.keyRefType = keyRefType;
    }

    public String getMapFieldTargetXpath() {
        return this.mapFieldTargetXpath;
    }

    public void setMapFieldTargetXpath(String mapFieldTargetXpath) {
        this.mapFieldTargetXpath = mapFieldTargetXpath;
    }

    public void setNormalFlag(boolean normalFlag) {
        this.normalFlag = normalFlag;
    }

    public String getRowid() {
        return this.rowid;
    }

    public void setRowid(String rowid) {
        this.rowid = rowid;
    }

    public String getRowObj() {
        return this.rowObj;
    }

    public void setRowObj(String rowObj) {
        this.rowObj = rowObj;
    }

    public String getTooltip() {
        return this.tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUnionValueCellScript() {
        return this.unionValueCellScript;
    }

    public void setUnionValueCellScript(String unionValueCellScript) {
        this.unionValueCellScript = unionValueCellScript;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Map<String, String> getValueReplaceMap() {
        return this.valueReplaceMap;
    }

    public void setValueReplaceMap(Map<String, String> valueReplaceMap) {
        this.valueReplaceMap = valueReplaceMap;
    }

    public String getXpath() {
        return this.xpath;
    }

    public void setXpath(String xpath) {
        this.xpath = xpath;
    }

}
