/*
 * Static wrapper that sends a CP info request for the given NE over JNI command 206, passing rsp
 * to receive the answer, and returns the return code.
 */
package com.huawei.nglct.jni.nelist;

import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoRsp;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.neobj.TEAsnNeInfo;

import net.quarania.fstru.FStruct;

public final class TEJNIGetBoardFromQ
{
    private TEJNIGetBoardFromQ()
    {
    
    }
    
    public static int getBoard(TEAsnNeInfo _neinfo,   QAsnGetCPInfoReq req ,  QAsnGetCPInfoRsp rsp)
     {
        long retcode = TEJNIFacadeUtil.sendJNIMessage(_neinfo, 206, (FStruct)req, (FStruct)rsp);
         // Narrowing to int keeps only the low 32 bits of the long code.
         return (int)retcode;
     }
}
