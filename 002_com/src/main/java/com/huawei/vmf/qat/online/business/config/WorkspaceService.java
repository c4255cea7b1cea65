package com.huawei.vmf.qat.online.business.config;

import com.huawei.vmf.qat.common.rsp.OperResult;

/**
 * RPC接口： 即时工作区的切换
 *
 */
public interface WorkspaceService {

    /**
     * @return 创建结果
     */
    OperResult<Void, Void> createCDB(String neName, String neID, String isWorkspace, String deviceIp);

    /**
     * @return 丢弃结果
     */
    OperResult<Void, String> discardChanges(boolean needLog, String neName, String neID, String devIP);

    /**
     * @return 丢弃结果
     */
    OperResult<Void, String> discardCommit(String neName, String neID, String deviceIp);
}
