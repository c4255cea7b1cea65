package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.common.mediation.IAdapterServiceMgr;

/**
 * FeatureSchemaTranslatorInfo服务管理类，负载加载vmf框架和feature的FeatureSchemaTranslatorInfo信息
 * <p>
 * 
 */
public interface IFeatureSchemaTranslatorInfoMgr extends
		IAdapterServiceMgr<FeatureAdapterInfo, FeatureSchemaTranslatorInfo> {

}
