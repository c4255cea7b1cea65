package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.GUIType;

/**
 * VMT获取此表中所属gui表是否需要完全查询的接口
 */
public interface IVmtNeedFullQueryExt
{
    /**
     * 获取gui表中是否需要完全查询的标记
     * 
     * @param tableId 表的唯一标识
     * @param funcnode 所属节点
     * @param guiType GUI表类型
     * @return boolean 是否需要完全查询
     */
    boolean isFullQuery(SchemaId tableId, String funcnode, GUIType guiType);
}
