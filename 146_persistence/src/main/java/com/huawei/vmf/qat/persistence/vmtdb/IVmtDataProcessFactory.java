package com.huawei.vmf.qat.persistence.vmtdb;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.Collection;
import java.util.List;

/**
 * VMT数据处理工厂：按上下文的MO类与操作类型选用登记的数据处理器
 */
public interface IVmtDataProcessFactory {

    /**
     * 从数据库、缓存中查询数据，然后从RPC报文提取属性值
     */
    List<LightMO> queryRpcXml(MoDataContext context, boolean isRelatedQuery) throws VMFException;

    /**
     * 按索引从数据库查询MO
     */
    Collection<VmfMO> queryIndexFromDB(MoDataContext context, List<String> indexList) throws VMFException;

    /**
     * 列表变更 转换为vmfmo
     */
    List<LightMO> convertLightMO(MoDataContext context) throws VMFException;

    /**
     * 创建的配置合入数据库
     */
    void mergeCreateConfigData(MoDataContext context) throws VMFException;

    /**
     * 修改的配置合入数据库
     */
    void mergeModifyConfigData(MoDataContext context) throws VMFException;

    /**
     * 删除的配置合入数据库
     */
    void mergeDeleteConfigData(MoDataContext context) throws VMFException;

    /**
     * 该上下文的MO类是否登记了此操作类型的数据处理器
     */
    boolean isSupport(MoDataContext context, OperationType opperationType) throws VMFException;
}
