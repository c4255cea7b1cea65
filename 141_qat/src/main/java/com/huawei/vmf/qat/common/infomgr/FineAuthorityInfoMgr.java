package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityInfo;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;

import java.util.List;

/**
 * Fine-grained authority manager: authority entries per device type, command codes per operation,
 * and role checks.
 */
public interface FineAuthorityInfoMgr {
    /**
     * Returns the fine authority entries defined for one device type; no device version is taken,
     * so the result is shared by all versions of that type.
     */
    public List<FineAuthorityInfo> getFineAuthorityInfos(String deviceType);

    /**
     * 
     * @param deviceType
     * @param deviceVersion
     * @param operation
     * @param function
     * @return
     */
    public long getCmdCode(String deviceType,
                           String deviceVersion,
                           FineAuthorityOperationType operation,
                           long function);

    /**
     * 
     * @param deviceType
     * @param id
     * @param roles
     * @param value
     * @return 权限校验结果
     */
    public int checkRight(String deviceType, int id, String roles, long value);
}
