package com.huawei.trans.ptn.vmtcustom.inf;

import com.huawei.vmf.qat.common.rsp.OperResult;

/**
 * 给VMT调用的备份网元数据库到SCC的接口
 *
 */
public interface TEBackupDBInf {
    /**
     * 备份网元数据库到SCC
     *
     * @param chIP 网元IP地址
     * @param chFileServerPath 文件服务器目录
     * @return OperResult通用操作结果
     */
    OperResult<Void, Void> doBackupDBToSCC(String chIP, String chFileServerPath);
}
