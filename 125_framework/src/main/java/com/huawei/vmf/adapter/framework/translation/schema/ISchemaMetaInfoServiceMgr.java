package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.common.mediation.IAdapterServiceMgr;

/**
 * SchemaMetaInfoService服务管理类，负载加载vmf框架和feature的SchemaMetaInfoService实现类
 * <p>
 * 
 */
public interface ISchemaMetaInfoServiceMgr
    extends
        IAdapterServiceMgr<SchemaTranslatorAdapterInfo, ISchemaMetaInfoService> {

}
