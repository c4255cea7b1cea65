package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.view.PropertyTableItem;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;

/**
 * Contract for building property-table items from schema types; the overloads differ by the kind
 * of source tree node the types come from.
 */
public interface PropTblGuiService
{
    /**
     * <pre>
     * 根据传入的SimpleType/ComplexType(所在的属性表来源树节点是一个Bundle等节点)和SimpleType/ComplexType的父Element描述信息(LightMO)，
     * 生成属性表属性项的描述信息(属性名，标题名，输入框/按钮/下拉框等的描述JSON，当前值，是否下发)信息。
     * </pre>
     * 
     * @param deviceVersionInfo
     *            设备版本信息
     * @param simpleTypeComplexTypeList
     *            SimpleType/ComplexType列表
     * @param columnProvider
     *            校验Mo的视图符合属性表的布局格式的工具类
     * @param featureForm
     *            解析后的特性公式字符串
     * @param lightMO
     *            当前的属性表属性项所属的SimpleType/ComplexType描述信息
     * @return 属性表属性项的描述信息列表
     */
    public List<PropertyTableItem> genPropTblItems(DeviceForm deviceVersionInfo, ComplexType simpleTypeComplexTypeList,
            ColumnProvider columnProvider, FeatureForm featureForm, LightMO lightMO);

    /**
     * <pre>
     * 根据传入的需要生成属性表的子SimpleType/ComplexType列表描述信息(所在的属性表来源树节点是一个ParamUnit等节点)，
     * 生成属性表属性项的描述信息(属性名，标题名，输入框/按钮/下拉框等的描述JSON，当前值，是否下发)信息。
     * </pre>
     * 
     * @param deviceVersionInfo
     *            设备版本信息
     * @param propertyTblItemList
     *            属性表属性项的SimpleType/ComplexType列表
     * @return 属性表属性项的描述信息列表
     */
    public List<PropertyTableItem> genPropTblItems(DeviceForm deviceVersionInfo, ComplexType propertyTblItemList,
            ColumnProvider columnProvider, FeatureForm featureForm);

    /**
     * <pre>
     * 根据传入的需要生成属性表的子SimpleType/ComplexType列表描述信息(所在的属性表来源树节点是一个Mibvars等节点)，
     * 生成属性表属性项的描述信息(属性名，标题名，输入框/按钮/下拉框等的描述JSON，当前值，是否下发)信息
     * </pre>
     * 
     * @param propertyTblItemList
     *            属性表属性项的SimpleType/ComplexType列表
     * @return 属性表属性项的描述信息列表
     */
    public List<PropertyTableItem> genGroupPropTblItems(ComplexType propertyTblItemList, LightMO lightMO,
            FeatureForm featureForm);

    /**
     * <pre>
     * 根据传入的属性表属性项项的属性名属性项目名字符串数组，在所在父Element中查找对应的属性表属性项值。
     * </pre>
     * 
     * @param propNames
     *            属性表属性项项的属性名属性项目名字符串数组
     * @param fatherElement
     *            父Element
     * @return 属性表属性项项的属性名属性项目名字符串数-值的Map容器
     */
    public Map<String, String> genPropTblItemValues(String[] propNames, LightMO fatherElement);

    /**
     * Builds the data table used for a keyref, from the given complex type in the context of the
     * device and feature form.
     */
    public DataTableInfo getKeyrefDataTableInfo(DeviceForm deviceVersionInfo, FeatureForm featureForm,
            ComplexType complexType);
}
