package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

/**
 * <在SQL查询后，根据关联条件查对应数据>
 */
public interface IRelatedFeatureDataService
{
    /**
     * <在数据库查询后，查关联特性表数据>
     * 
     * @param multiMOData 多侧的MO数据
     * @param mo mo
     * @param relatedFeatureDataInfo 关联特性数据相关参数
     * @param manager tableid
     * @param tableManager tablemanager
     * @return OperResult 返回结果
     */
    OperResult<LightMO, String> getRelatedFeatureDataInfo(MultiMOData multiMOData, LightMO mo,
            ExtendedRelatedFeatureDataInfo relatedFeatureDataInfo, TableId manager, TableManager tableManager);
}
