package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.common.mediation.IAdapterServiceMgr;

/**
 * FeatureSchemaTranslator服务管理类，负载加载vmf框架和feature的FeatureSchemaTranslator实现类。
 * 
 * 业务可在特定的schema转换时机点实现此接口<p>
 * 
 */

public interface IFeatureSchemaTranslatorServiceMgr
    extends
        IAdapterServiceMgr<FeatureAdapterInfo, IFeatureSchemaTranslator> {

}
