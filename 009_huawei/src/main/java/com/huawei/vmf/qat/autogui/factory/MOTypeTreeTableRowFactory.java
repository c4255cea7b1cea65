package com.huawei.vmf.qat.autogui.factory;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;

/**
 * 对象树列表CmoMoType构造工厂模块
 */
public interface MOTypeTreeTableRowFactory
{

    /**
     * 生成MOType的TableRow，包括的相对应的TreeTableNodeData
     * 
     *@param parentId 父节点的RowId
     *@param prefix 获取RowId的前缀
     *@param moType 对象
     *@param operation 当前行的操作列表
     *@return 返回实例
     */
    MOTypeTreeTableRowData generateMOTypeRow(String parentId, String prefix,
            ComplexType moType, String[] operation);
}
