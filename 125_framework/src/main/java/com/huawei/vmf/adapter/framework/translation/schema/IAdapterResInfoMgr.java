/*
 * Adapter service manager mapping AdapterInfo to AdapterResInfo, plus a lookup of a common
 * resource string by path.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.IAdapterServiceMgr;

public interface IAdapterResInfoMgr
    extends
    // 适配器资源信息管理
        IAdapterServiceMgr<AdapterInfo, AdapterResInfo> {
    public String getCommonRes(final String path);
}
