package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.framework.translation.schema.SchemaTranslatorAdapterInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;
import com.huawei.vmf.common.mediation.IAdapterServiceMgr;

/**
 * 特性Schema翻译服务管理接口
 */
public interface ISchemaTranslatorServiceMgr
    extends
        IAdapterServiceMgr<SchemaTranslatorAdapterInfo, ISchemaTranslator<? extends VmfMO>> {
}
