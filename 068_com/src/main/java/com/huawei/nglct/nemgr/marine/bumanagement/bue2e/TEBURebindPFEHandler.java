/*
 * Rebinds PFE for a BU. The request's ASN.1 BU is converted to a TEMarineBUPO and passed to
 * TEBUPFEOperations.reBindPFE, and that call's status code is written into the response result.
 * The method returns 0 in every case, so callers must read rsp.result for the outcome.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBU;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineModifyBUReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineModifyBURsp;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEBUPFEOperations;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

/**
 * 海缆管理 BU管理 BU重新绑定PFE处理类
 *
 */
public class TEBURebindPFEHandler {

    /**
     * 平台重新绑定泵浦光源和分支设备
     *
     * @param req 请求
     * @param rsp 响应
     * @param tm TaskMgr
     * @param info TETaskInfo
     * @return 结果
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TEBURebindPFEHandler begin !");
        // The casts require the caller to pass modify-BU request and response objects, as
        // TEBUMgrTask does; any other FStruct type throws ClassCastException.
        AsnMarineModifyBUReq cReq = (AsnMarineModifyBUReq) req;
        AsnMarineModifyBURsp cRsp = (AsnMarineModifyBURsp) rsp;
        // 1.BU信息
        AsnMarineBU asnBu = cReq.bu;
        TEMarineBUE2EUtil.getBUE2EUtilInstance();
        TEMarineBUPO bu = TEMarineBUE2EUtil.convertAsn1ToBUPO(asnBu);
        // 设置成功
        AsnSingleReturn singleRtn = cRsp.result;
        // Success is set first and is cleared below only when reBindPFE returns non-zero.
        singleRtn.isSuccess = true;
        // 2.重新绑定
        int result = TEBUPFEOperations.reBindPFE(bu);
        // The raw status code is always copied into retCode, so success shows as 0.
        singleRtn.retCode = BigInteger.valueOf(result);
        cRsp.result = singleRtn;
        // Any non-zero code counts as failure: it is logged and isSuccess is cleared, but the
        // method still returns 0.
        if (0 != result) {
            singleRtn.isSuccess = false;
            TELogFactory.getNormalLogger().info(
                    "TEBURebindPFEHandler: Rebinding PFE failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TEBURebindPFEHandler end !");
        }
        return 0;
    }
}
