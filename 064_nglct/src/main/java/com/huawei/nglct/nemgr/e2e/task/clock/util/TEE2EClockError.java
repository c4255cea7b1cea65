/*
 * Builds QAsnErrInfo records that pair an error code with the affected NE's name and an ID array
 * whose first element is the NE ID.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

/**
 * 构造错误信息，基础错误信息+待处理对象信息，待处理对象格式为（+1：neID+slotID）、（+1：neID+slotID+portID）
 * 
 *
 */
public class TEE2EClockError {

    /**
     * 构造方法
     *
     */
    private TEE2EClockError()
    {
        
    }
    
    /**
     * objID[0] is looked up as the NE ID, so the array must be non-empty. An unknown NE gets the
     * name UNKNOWN, and every element is copied, in order, into a fresh objID list.
     */
    public static QAsnErrInfo createQAsnErrInfo(int errorCode, int[] objID)
    {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        TENE ne = TENEListMgr.getInstance().getNE(objID[0]);
        String neName = "UNKNOWN";
        if(null != ne)
        {
            neName = ne.getNEName();
        }
        errInfo.objName = neName.getBytes();
        errInfo.errCode = errorCode;
        errInfo.objID = new QAsnTinyIntList();
        int len = objID.length;
        for(int i = 0; i < len; i++)
        {
            errInfo.objID.add(objID[i]);
        }
        return errInfo;
    }

}
