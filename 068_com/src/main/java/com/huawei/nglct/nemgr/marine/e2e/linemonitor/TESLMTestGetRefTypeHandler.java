/*
 * Reports the refresh type for each NE/line pair in the request, reading it from the
 * TESLMRefreshTypeMgr singleton. Pairs the manager does not know yet are registered there with
 * type 0x01 and reported as 0x01, so this query also changes shared state. An empty request list
 * sets retCode 2 and returns -1 without touching isSuccess.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetRefreshTypeReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetRefreshTypeRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetRefreshType;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetRefreshTypeList;
import com.huawei.nglct.nemgr.marine.linemonitor.TELineRefreshInfo;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMRefreshTypeMgr;

import java.math.BigInteger;
import java.util.List;

public class TESLMTestGetRefTypeHandler
{
    List<TELineRefreshInfo> refreshTypeList = null;
    
    /**
     * Type given to, and stored for, any line not yet known to the manager.
     */
    private static final byte REFRESH_TYPE_START = 0x01;
    
    public int handleRequest(AsnMarineGetRefreshTypeReq req, AsnMarineGetRefreshTypeRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        if (req.refreshTypeList.isEmpty())
        {
            rsp.result.retCode = BigInteger.valueOf(2L);
            return -1;
        }
        refreshTypeList = TESLMRefreshTypeMgr.getInstance().getLineRefreshInfoList();
        
        // The response list comes from a clone of the request list, and each entry read from it
        // then gets its refreshType filled in.
        rsp.refreshTypeList = (AsnMarineSetRefreshTypeList) req.refreshTypeList.clone();

        int size = rsp.refreshTypeList.size();
        for (int i = 0; i < size; i++)
        {
            AsnMarineSetRefreshType curRT = (AsnMarineSetRefreshType) rsp.refreshTypeList.get(i);

            int neID = curRT.neID.intValue();
            int lineID = curRT.lineID.intValue();
            
            TELineRefreshInfo curInfo = new TELineRefreshInfo(neID, lineID);
            
            // 判断是否包含指定的neID和lineID
            if (TESLMRefreshTypeMgr.getInstance().containsLine(curInfo.getNeID(), curInfo.getLineID()))
            {
                // byteValue() is called on this Byte, so a null from getRefreshType would throw
                // NullPointerException; containsLine is checked first.
                Byte curRefreshType = TESLMRefreshTypeMgr.getInstance().getRefreshType(curInfo.getNeID(), curInfo.getLineID());
                curInfo.setRefreshType(curRefreshType);
                curRT.refreshType = BigInteger.valueOf(curRefreshType.byteValue());
            }
            else
            {
                // 存取操作
                curInfo.setRefreshType(REFRESH_TYPE_START);
                // After this call, containsLine is true for the pair, so later requests report the
                // stored type instead of adding it again.
                TESLMRefreshTypeMgr.getInstance().addData(curInfo.getNeID(), curInfo.getLineID(), REFRESH_TYPE_START);
                curRT.refreshType = BigInteger.valueOf(REFRESH_TYPE_START);
            }
        }
     
        rsp.result.isSuccess = true;
        rsp.result.setRetCode(0);
        
        return 0;
        
    }
}
