package com.huawei.vmf.qat.autogui.factory;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * 属性行构造工厂组件  
 */
public interface AttributeTreeTableRowFactory
{
    /**
     * 生成attributeGroup结构中的属性的TableRow，如果不需要层级，直接设置为空即可
     * 
     *@param parentId 父节点的id
     *@param suffix id的后缀
     *@param moType moType
     *@param attributeGroup 需要处理的attributeGroup
     *@param columnProvider 要显示的列provider
     *@param valueColumnIds 属性值列的id
     *@return 返回List<TreeTableRow>
     */
    List<TreeTableRow> generateAttributeRows(String parentId, String suffix, MOType moType,
            AttributeTypeGroup attributeGroup, ColumnProvider columnProvider, String[] valueColumnIds);

    /**
     * 生成直接属性的TableRow
     * 
     *@param parentId 父节点的id
     *@param suffix id的后缀
     *@param moType moType
     *@param columnProvider 要显示的列provider
     *@param valueColumnIds 属性值列的id
     *@return 返回List<TreeTableRow>
     */
    List<TreeTableRow> generateAttributeRows(String parentId, String suffix, MOType moType,
            ColumnProvider columnProvider, String[] valueColumnIds);

    /**
     * 生成属性的TableRow
     * 
     *@param parentId 父节点的id
     *@param suffix id的后缀
     *@param moType moType
     *@param complexType 复杂类型即一般类型
     *@param columnProvider 要显示的列provider
     *@param valueColumnIds 属性值列的id
     *@return 返回List<TreeTableRow>
     */
    List<TreeTableRow> generateAttributeRows(String parentId, String suffix, MOType moType,
            ComplexType complexType, ColumnProvider columnProvider, String[] valueColumnIds);

    /**
     * 生成属性值Data
     * @param attributeRows TableRow集合
     * @param complexType 复杂类型
     * @param valueColumnIds 属性值列的id
     * @return 属性值Data集合
     */
    List<TreeTableLeafData> generateAttributesData(List<TreeTableRow> attributeRows,
            ComplexType complexType, String[] valueColumnIds);

    /**
     * 生成带设备引用关系的关键属性的TableRow
     * 
     *@param parentId 父节点的id
     *@param suffix id的后缀
     *@param complexType 复杂类型即一般类型
     *@param valueColumnIds 属性值列的id
     *@return 返回List<TreeTableRow>
     */
    List<TreeTableRow> generateKeyAttributeRows(String parentId, String suffix, ComplexType complexType, String[] valueColumnIds);
    
    /**
     * 生成带设备引用关系的关键属性的TableRow
     * 
     *@param parentId 父节点的id
     *@param suffix id的后缀
     *@param complexType 复杂类型即一般类型
     *@param valueColumnIds 属性值列的id
     *@param showAncestorKey 是否显示祖先元素的关键属性
     *@param batchAdd 是否批量添加
     *@return 返回List<TreeTableRow>
     */
    List<TreeTableRow> generateAncestorKeyAttributeRows(String parentId, String suffix, ComplexType complexType, String[] valueColumnIds, boolean showAncestorKey, boolean batchAdd);

    /**
     * 生成属性的TableRow
     * 
     *@param deviceForm DeviceForm
     *@param featureForm FeatureForm
     *@param parentId 父节点的id
     *@param suffix id的后缀
     *@param moType moType
     *@param columnProvider 要显示的列provider
     *@param valueColumnIds 属性值列的id
     *@param isDisplayAll 是否显示全部属性
     *@return 返回List<TreeTableRow>
     */
    List<TreeTableRow> generateAttributeRows(DeviceForm deviceForm,
            FeatureForm featureForm, String parentId, String suffix, MOType moType,
            ColumnProvider columnProvider, String[] valueColumnIds, boolean isDisplayAll);
}
