package com.huawei.vmf.adapter.framework.capability;

import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.IAdapterServiceMgr;

/**
 * E2E设备能力信息管理类接口，其提供了E2E设备能力信息相关的访问接口
 * <p/>
 */

public interface IE2ECapabilityInfoMgr extends IAdapterServiceMgr<AdapterInfo, E2ECapabilityInfo> {

}
