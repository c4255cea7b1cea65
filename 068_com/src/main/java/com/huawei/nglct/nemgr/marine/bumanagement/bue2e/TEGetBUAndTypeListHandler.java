/*
 * Answers a BU-and-type list query by putting the list held by the shared TEMarineBUE2EUtil
 * instance into the response and reporting success with code 0.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnGetBUAndTypeResRsp;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

/**
 * 功能描述：BU查询处理器
 * 
 */
public class TEGetBUAndTypeListHandler {
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm) {
        AsnGetBUAndTypeResRsp rRsp = (AsnGetBUAndTypeResRsp) rsp;

        // No database query runs here; the list comes from the util instance.
        rRsp.buAndTypeList = TEMarineBUE2EUtil.getBUE2EUtilInstance().getAsnBUAndTypeList();

        rRsp.result.isSuccess = true;
        rRsp.result.retCode = BigInteger.valueOf(0);
        return 0;
    }

}
