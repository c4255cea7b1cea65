package com.huawei.vmf.qat.persistence.vmtdb;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * 查询类数据处理器：从网管数据库、缓存中查询MO并转换为VMT数据
 */
public interface IVmtQueryDataProcessor extends IVmtDataProcessor {

    /**
     * 从数据库、缓存中查询数据，然后从RPC报文提取属性值
     */
    List<LightMO> queryRpcXml(MoDataContext context, boolean isRelatedQuery) throws VMFException;

    /**
     * 列表变更 转换为vmfmo
     */
    List<LightMO> convertLightMO(MoDataContext context) throws VMFException;

    /**
     * 按索引从数据库查询MO
     */
    Collection<?> queryIndexFromDB(MoDataContext context, List<String> indexList) throws VMFException;

    /**
     * 返回可从网管数据库缓存查询的属性
     */
    Set<String> getDBCacheAttrs(int devID, String devType, String devVersion, String moXpath,
        Set<String> notSupportNmsDBAttrs);
}
