/*
 * Carries the description of one data table for a Swing client: its columns, child moTypes,
 * permissions, menus, linkage, filter and validation settings. Three constructors fill a few core
 * fields and every other field is filled through its setter, in any order, with no checks. A field
 * that is never set stays null, and the booleans stay false. Each setter stores the caller's list
 * or map reference and each getter returns that same reference with no copy, so changing a
 * returned collection changes what every other holder of this object sees.
 */
package com.huawei.vmf.qat.service.domain.datatable;

import com.huawei.vmf.common.schemaprocessor.infomodel.AutoFillInfo;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.OperLevel;
import com.huawei.vmf.qat.autogui.guiservice.OperMask;
import com.huawei.vmf.qat.autogui.widgetsdata.MOTypeInfo;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityInfo;
import com.huawei.vmf.qat.common.domain.tab.AttrCustomInfo;
import com.huawei.vmf.qat.common.domain.tab.CustomUrlInfo;
import com.huawei.vmf.qat.common.domain.tab.VmtToSwingInfo;
import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.FilterViewInfo;
import com.huawei.vmf.qat.service.domain.HardSpecIndex;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.VerificationInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.linkage.Linkage;

import java.util.List;
import java.util.Map;

/**
 * 返回给swing的. <br>
 * 
 */
public class DataTableInfo {
    /**
     * 默认参数设置(包含搜索参数).
     */
    private AutoFillInfo fillInfo;

    /**
     * 右键菜单.
     */
    private List<ActionInfo> actionInfos;

    /**
     * 自定义字段配置信息(controlMemMaps).
     */
    private List<AttrCustomInfo> attrCustomInfos;

    /**
     * 当前MoType的子对象.
     */
    private List<MOTypeInfo> childrenMoTypes;

    /**
     * 子对象的TableId.
     */
    private List<String> childTabIdList;

    /**
     * 子对象XpathId.
     */
    private List<String> childXpathList;

    /**
     * 数据表列信息(所有列(包含隐藏列和group属性的列)).
     */
    private List<DataTblColumn> columnList;

    /**
     * 自定义url信息.
     */
    private List<CustomUrlInfo> customUrlInfos;

    /**
     * 修改此moType时的一些内部逻辑.
     */
    private List<VmtToSwingInfo> vmtToSwingInfos;

    /**
     * 危险操作信息.
     */
    private List<DangerousOperInfo> dangerousOperInfos;


    /**
     * keyType为特性名时的联动关系.
     */
    private Map<String, List<Linkage>> featureLinkages;
    /**
     * 列过滤信息.
     */
    private FilterViewInfo filterViewInfo;

    /**
     * 属性分组信息.<br/>
     * 属性分组xpath列表(例如:ins_card/music_card/VICEical_P0)
     */
    private List<String> groupXpathList;

    /**
     * 表格是否可以批量修改.<br/>
     * true:可批量修改,false:不可批量修改
     */
    private boolean hasAdvance;

    /** 历史条件列表. */
    private List<HistoryConditions> hisConditonList = null;

    /**
     * 历史条件信息列集合.
     */
    private List<DataTblColumn> historyConditionColumnList;

    /**
     * 是否是Root
     */
    private boolean isRootMOType;

    /**
     * keyType指定过则不为空.<br/>
     * 比如getOnlineUser时:t_ussWebUser,等同于查询t_ussWebUser这一个对象.<br/>
     * 值为上面的数据建模时xml中的moType的xpathId
     */
    private String keyType;
    /**
     * <method>标签内信息.
     */
    private List<ActionInfo> methodInfos;
    /**
     * Permission level of this table's own moType, the counterpart of the per-related-MO values in
     * relateMoOperLevelMap. Both argument constructors set it, while the no-argument constructor
     * leaves it null until setOperLevel is called.
     */
    private OperLevel operLevel;
    /**
     * moType的页面操作掩码.<br/>
     * AddDel,ResetOthers之类
     */
    private OperMask operMask;

    /**
     * 校验.
     */
    private List<VerificationInfo> verificationInfos;

    /**
     * 关联MO的Xpath(页面关联MO列) <br/> 
     * 当前页面需要展示的其他关联MO表列
     */
    private List<String> relatedMOXpath;
    
    /**
     * 关联的MO的操作权限map(页面关联MO列) <br/> 
     * KEY:关联MO的Xpath;
     * VALUE:操作权限
     */
    private Map<String, OperLevel> relateMoOperLevelMap;
    
    /**
     * 关联的MO的自定义操作权限map(页面关联MO列) <br/> 
     * KEY:关联MO的Xpath;
     * VALUE:自定义操作权限
     */
    private Map<String, String> relateMoOperCustomLevelMap;
    
    /**
     * 硬参key索引 
     * <p>键为网元类型
     */
    private List<HardSpecIndex> hardSpecIndexs;

    /**
     * 精细化权限信息
     */
    private List<FineAuthorityInfo> fineAuthorityInfos;

    /**
     * 重载构造函数2.
     */
    public DataTableInfo(List<DataTblColumn> columnList, boolean hasAdvance, List<String> childXpathList,
                         List<MOTypeInfo> childrenMoTypes, OperLevel operLevel) {
        // childTabIdList is not a parameter here, so it stays null after this constructor until
        // setChildTabIdList is called. isRootMOType is also left false.
        super();
        // columnList comes first in this overload but fourth in the other one, so check the
        // parameter order before switching between the two.
        this.columnList = columnList;
        this.hasAdvance = hasAdvance;
        this.childXpathList = childXpathList;
        this.childrenMoTypes = childrenMoTypes;
        this.operLevel = operLevel;
    }

    /**
     * 重载构造函数.
     * 
     * @param childrenMoTypes
     *            当前moType的子对象
     * @param childXpathList
     *            子对象的xpathId
     * @param childTabIdList
     *            子对象的tableId
     * @param columnList
     *            表列信息
     * @param hasAdvance
     *            是否存在高级查询
     */
    public DataTableInfo(List<MOTypeInfo> childrenMoTypes, List<String> childXpathList,
                         List<String> childTabIdList, List<DataTblColumn> columnList, boolean hasAdvance,
                         OperLevel operLevel) {
        // childXpathList and childTabIdList are both List<String> and sit next to each other, so
        // passing them in swapped order compiles without error. Nothing here checks that the three
        // child lists have matching sizes.
        super();
        this.childrenMoTypes = childrenMoTypes;
        this.childXpathList = childXpathList;
        this.childTabIdList = childTabIdList;
        this.columnList = columnList;
        this.hasAdvance = hasAdvance;
        this.operLevel = operLevel;
    }

    /**
     * 测试当前moType是不是一个根MO
     */
    public boolean isRootMOType() {
        
        // No constructor sets this flag, so it reads false unless setRootMOType has been called.
        return isRootMOType;
    }

    public void setRootMOType(boolean isRootMOType) {
        
        // The getter is isRootMOType and the setter is setRootMOType, so both use the same
        // property name without the boolean "is" prefix.
        this.isRootMOType = isRootMOType;
    }

    /**
     * 构造函数.
     */
    public DataTableInfo() {
        // All reference fields stay null and both booleans stay false, so a caller must fill
        // through setters every field it later reads.
        super();
    }

    public AutoFillInfo getFillInfo() {
        // Returns null until setFillInfo is called, since no constructor sets this field.
        return fillInfo;
    }

    public void setFillInfo(AutoFillInfo fillInfo) {
        this.fillInfo = fillInfo;
    }

    public List<ActionInfo> getActionInfos() {
        // Right-click menu actions. They are kept apart from methodInfos, although both lists hold
        // ActionInfo.
        return actionInfos;
    }

    public void setActionInfos(List<ActionInfo> actionInfos) {
        this.actionInfos = actionInfos;
    }

    public List<AttrCustomInfo> getAttrCustomInfos() {
        return attrCustomInfos;
    }

    public void setAttrCustomInfos(List<AttrCustomInfo> attrCustomInfos) {
        this.attrCustomInfos = attrCustomInfos;
    }

    /**
     * @return childrenMoTypes
     */
    public List<MOTypeInfo> getChildrenMoTypes() {
        // No setter exists for childrenMoTypes, so it can only be set through one of the two
        // argument constructors. The no-argument constructor leaves it null for good, unless the
        // returned list is changed in place.
        return childrenMoTypes;
    }

    /**
     * @return 子对象的TabId
     */
    public List<String> getChildTabIdList() {
        return childTabIdList;
    }

    public void setChildTabIdList(List<String> childTabIdList) {
        this.childTabIdList = childTabIdList;
    }

    /**
     * @return 子对象XpathId
     */
    public List<String> getChildXpathList() {
        return childXpathList;
    }

    public void setChildXpathList(List<String> childXpathList) {
        this.childXpathList = childXpathList;
    }

    /**
     * @return columnList
     */
    public List<DataTblColumn> getColumnList() {
        // Per the field's note, this holds every column, hidden and group columns included, so a
        // caller that shows only the visible ones must filter them itself.
        return columnList;
    }

    public void setColumnList(List<DataTblColumn> columnList) {
        this.columnList = columnList;
    }

    public List<CustomUrlInfo> getCustomUrlInfos() {
        return customUrlInfos;
    }

    public void setCustomUrlInfos(List<CustomUrlInfo> customUrlInfos) {
        this.customUrlInfos = customUrlInfos;
    }

    /**
     * @return vmtToSwingInfos
     */
    public List<VmtToSwingInfo> getVmtToSwingInfos() {
        return vmtToSwingInfos;
    }

    public void setVmtToSwingInfos(List<VmtToSwingInfo> vmtToSwingInfos) {
        this.vmtToSwingInfos = vmtToSwingInfos;
    }

    /**
     * @return dangerousOperInfos
     */
    public List<DangerousOperInfo> getDangerousOperInfos() {
        return dangerousOperInfos;
    }

    public void setDangerousOperInfos(List<DangerousOperInfo> dangerousOperInfos) {
        this.dangerousOperInfos = dangerousOperInfos;
    }

    public Map<String, List<Linkage>> getFeatureLinkages() {
        // Keyed by feature name, each entry holds a list of linkages. A key with no entry gives
        // null from Map.get, not an empty list.
        return featureLinkages;
    }

    public void setFeatureLinkages(Map<String, List<Linkage>> featureLinkages) {
        this.featureLinkages = featureLinkages;
    }

    public FilterViewInfo getFilterViewInfo() {
        return filterViewInfo;
    }

    public void setFilterViewInfo(FilterViewInfo filterViewInfo) {
        this.filterViewInfo = filterViewInfo;
    }

    /**
     * @return groupXpathList
     */
    public List<String> getGroupXpathList() {
        return groupXpathList;
    }

    public void setGroupXpathList(List<String> groupXpathList) {
        this.groupXpathList = groupXpathList;
    }

    /**
     * @return hasAdvance
     */
    public boolean isHasAdvance() {
        return hasAdvance;
    }

    public void setHasAdvance(boolean hasAdvance) {
        // Replaces the value passed to either argument constructor. The last write wins.
        this.hasAdvance = hasAdvance;
    }

    /**
     * @return hisConditonList
     */
    public List<HistoryConditions> getHisConditonList() {
        // The field's explicit null initial value is the same as Java's default, so this returns
        // null until setHisConditonList is called.
        return hisConditonList;
    }

    public void setHisConditonList(List<HistoryConditions> hisConditonList) {
        this.hisConditonList = hisConditonList;
    }

    /**
     * @return historyConditionColumnList
     */
    public List<DataTblColumn> getHistoryConditionColumnList() {
        // Kept separate from columnList. Setting one does not change the other.
        return historyConditionColumnList;
    }

    public void setHistoryConditionColumnList(List<DataTblColumn> historyConditionColumnList) {
        this.historyConditionColumnList = historyConditionColumnList;
    }

    /**
     * @return keyType
     */
    public String getKeyType() {
        // Stays null when no key type was given, so callers must test for null before using it as
        // an xpathId.
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    /**
     * @return methodInfos
     */
    public List<ActionInfo> getMethodInfos() {
        // Holds the ActionInfo entries from method tags, separate from actionInfos. Both setters
        // accept the same list type, so mixing them up compiles.
        return methodInfos;
    }

    public void setMethodInfos(List<ActionInfo> methodInfos) {
        this.methodInfos = methodInfos;
    }

    public OperLevel getOperLevel() {
        return operLevel;
    }

    public void setOperLevel(OperLevel operLevel) {
        this.operLevel = operLevel;
    }

    /**
     * @return operMask
     */
    public OperMask getOperMask() {
        return operMask;
    }

    public void setOperMask(OperMask operMask) {
        this.operMask = operMask;
    }

    /**
     * @return 校验信息
     */
    public List<VerificationInfo> getVerificationInfos() {
        return verificationInfos;
    }

    public void setVerificationInfos(List<VerificationInfo> verificationInfos) {
        this.verificationInfos = verificationInfos;
    }

    /**
     * @return the relatedMOXpath
     */
    public List<String> getRelatedMOXpath() {
        // Lists the xpaths of related MOs. Nothing here keeps this list in step with the keys of
        // relateMoOperLevelMap or relateMoOperCustomLevelMap.
        return relatedMOXpath;
    }

    /**
     * @param relatedMOXpath the relatedMOXpath to set
     */
    public void setRelatedMOXpath(List<String> relatedMOXpath) {
        this.relatedMOXpath = relatedMOXpath;
    }

    public Map<String, OperLevel> getRelateMoOperLevelMap() {
        // Looking up an xpath that has no entry gives null from Map.get. The map itself is null
        // until the setter is called.
        return relateMoOperLevelMap;
    }

    public void setRelateMoOperLevelMap(Map<String, OperLevel> relateMoOperLevelMap) {
        this.relateMoOperLevelMap = relateMoOperLevelMap;
    }

    public Map<String, String> getRelateMoOperCustomLevelMap() {
        // Same xpath keys as relateMoOperLevelMap, but each value is a plain String rather than an
        // OperLevel.
        return relateMoOperCustomLevelMap;
    }

    public void setRelateMoOperCustomLevelMap(Map<String, String> relateMoOperCustomLevelMap) {
        this.relateMoOperCustomLevelMap = relateMoOperCustomLevelMap;
    }

    /**
     * 获取硬参索引信息
     */
    public List<HardSpecIndex> getHardSpecIndexs() {
        // Returns null until setHardSpecIndexs is called, since no constructor sets this field.
        return hardSpecIndexs;
    }

    /**
     * 设置硬参索引信息
     */
    public void setHardSpecIndexs(List<HardSpecIndex> hardSpecIndexs) {
        this.hardSpecIndexs = hardSpecIndexs;
    }

    /**
     * 获取精细化权限信息
     */
    public List<FineAuthorityInfo> getFineAuthorityInfos() {
        return fineAuthorityInfos;
    }

    /**
     * 设置精细化权限信息
     * @param fineAuthorityInfos   待设置的精细化权限信息 
     */
    public void setFineAuthorityInfos(List<FineAuthorityInfo> fineAuthorityInfos) {
        // Stores the given list as is. Passing null clears any earlier value.
        this.fineAuthorityInfos = fineAuthorityInfos;
    }
    
}
