package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

/**
 * ASON复位历史性能监控值
 */
public class TEResetHisCPPfmMoni extends TEResetCPPfmMoni {

    /**
     * ******************************************
     * <p>
     * 业务处理主方法
     *
     * @param neid        网元ID
     * @param subFunc     子功能ID
     * @param inputData   输入数据
     * @param memeryData  内存数据
     * @param user        操作用户
     * @param ipAddress   操作用户IP地址
     * @return 返回输出数据
     * <p>
     * ******************************************
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        // This uses the shared reset flow with the history-clear command instead of the
        // current-data one.
        return performCPPfmBussiness(neid, subFunc, inputData, user, ipAddress, "NSCMD_PER_CLEAR_HISDATA_NEW");
    }
}
