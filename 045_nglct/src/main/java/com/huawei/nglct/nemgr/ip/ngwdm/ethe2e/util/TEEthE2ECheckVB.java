/*
 * Checks that the network element and the board slot named by a VB index exist in the TENEListMgr
 * singleton's NE list before a VB operation goes on. On the first missing object it logs an error
 * through the shared E2E logger, appends the error objects built for that code to the caller's
 * rspRet.errList and returns false, so a caller sees both the boolean and the reply entries.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ipservice.QAsnVBIndex;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.List;

/**
 * VB业务检查工具类
 * 
 */
public final class TEEthE2ECheckVB
{
    /** 
     * 工具类构造函数
     * 
     */
    private TEEthE2ECheckVB()
    {
        
    }
    
    /** 
     * 检查VB有效性
     * <p>
     * 
     * @param invokeMethod 方法名称
     * @param asnVB VB AN对象
     * @param rspRet 返回AN对象
     * @return boolean 是否为有效
     */
    public static boolean isVBValid(String invokeMethod, QAsnVBIndex asnVB, QAsnErrInfoReturn rspRet)
    {
        int neID = asnVB.neID;
        int slotID = asnVB.slotID;
        
        // 判断网元对象是否存在
        TENE teNE = TENEListMgr.getInstance().getNE(neID);
        if (null == teNE)
        {
            String tip = "The ne is not exist!";
            TEEthE2ELogEVPL.getLogger().error(TEEthE2ELogVB.getLog4Invoke(invokeMethod, tip, asnVB));
            // The same NE-missing code that TEEthE2ECheckXC.isXCValid sets for this case.
            int retCode = 1090596385;
            List<QAsnErrInfo> errInfoList = TEEthE2ENewError4VB.createQAsnErrInfo(retCode, asnVB);
            rspRet.errList.addAll(errInfoList);
            return false;
        }
        
        // 判断单板对象是否存在
        TEBoard teBoard = teNE.getBoard(slotID);
        // Reached only with a non-null teNE, which is why the board lookup has to come after the
        // NE check.
        if (null == teBoard)
        {
            String tip = "The board is not exist!";
            TEEthE2ELogEVPL.getLogger().error(TEEthE2ELogVB.getLog4Invoke(invokeMethod, tip, asnVB));
            int retCode = 1090646021;
            List<QAsnErrInfo> errInfoList = TEEthE2ENewError4VB.createQAsnErrInfo(retCode, asnVB);
            rspRet.errList.addAll(errInfoList);
            return false;
        }
        
        return true;
    }
}
