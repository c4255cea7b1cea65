/*
 * Reports the communication-check state for each requested pair of NE ID and real line ID, using
 * the singleton TESLMCommunicateCheckMgr as the shared store. A pair the manager already holds
 * reports its stored value. An unknown pair is registered with CHECK_COMMUNICATION_START and
 * reported as that value, so the query also adds entries to the store.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineCheckComm;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetCheckCommReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetCheckCommRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetCheckCommList;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TESLMCommunicateCheckInfo;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TESLMCommunicateCheckMgr;

import java.math.BigInteger;
import java.util.List;

/**
 * 
 * 获取线路通信检测状态
 * 
 */
public class TESLMTestGetCheckCommuStatusHandler
{

    /**
     * Value stored and reported for a line the manager has no entry for yet.
     */
    private static final int CHECK_COMMUNICATION_START = 1;

    List<TESLMCommunicateCheckInfo> checkCommList = null;


    public int handleRequest(AsnMarineGetCheckCommReq req, AsnMarineGetCheckCommRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // An empty request list is rejected before the manager is touched: one result entry with
        // retCode 0 is added and -1 is returned.
        if (req.checkCommList.isEmpty())
        {
            // 返回错误
            AsnSingleReturn reqErr = new AsnSingleReturn();
            reqErr.retCode = BigInteger.valueOf(0L);
            rsp.result.add(reqErr);
            return -1;
        }

        checkCommList = TESLMCommunicateCheckMgr.getInstance().getCommunicateCheckInfoList();

        // 创建rsp消息
        rsp.checkCommList = (AsnMarineSetCheckCommList) req.checkCommList.clone();
        // The response list is a clone of the request list, and checkComm is filled in on each of
        // its entries below.
        int size = rsp.checkCommList.size();
        for (int i = 0; i < size; i++)
        {
            AsnMarineCheckComm curCL = (AsnMarineCheckComm) rsp.checkCommList.get(i);
            int neID = curCL.neID.intValue();
            int lineRealID = curCL.lineRealID.intValue();
            TESLMCommunicateCheckInfo curInfo = new TESLMCommunicateCheckInfo(neID, lineRealID);
            // Known line: the manager's stored state is copied into the response entry, so a
            // stored 3 is reported as checkComm 3.
            if (TESLMCommunicateCheckMgr.getInstance().containsLine(curInfo.getNeID(), curInfo.getLineID()))
            {
                int curCheckComm = TESLMCommunicateCheckMgr.getInstance().getCommunicateCheck(curInfo.getNeID(),
                    curInfo.getLineID());
                curInfo.setCommunicateCheck(curCheckComm);
                curCL.checkComm = BigInteger.valueOf(curCheckComm);
            }
            else
            {
                // Unknown line: addData stores the start value, so a later query for the same pair
                // takes the branch above.
                curInfo.setCommunicateCheck(CHECK_COMMUNICATION_START);
                TESLMCommunicateCheckMgr.getInstance().addData(curInfo.getNeID(), curInfo.getLineID(),
                    CHECK_COMMUNICATION_START);
                curCL.checkComm = BigInteger.valueOf(CHECK_COMMUNICATION_START);
            }
        }

        
        // 设置rsp的错误码
        AsnSingleReturn reqErr = new AsnSingleReturn();
        // The non-empty path adds one result entry with retCode 0 and returns 0.
        reqErr.retCode = BigInteger.valueOf(0L);
        rsp.result.add(reqErr);
        return 0;
    }

}
