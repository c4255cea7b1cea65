/*
 * Validates Ethernet cross-connections (XCs) at two levels: isXCValid checks that an XC's NE is in
 * the managed set and that its NE and board exist, and checkXCStatus compares the XC's requested
 * activation state with the matching EVPL records that TEEthXCUtil fetches from the database.
 * Failures in isXCValid are logged and turned into error objects by TEEthE2ECreateError, which go
 * into the caller's asnRet.errList. checkXCStatus instead returns a nonzero error code and leaves
 * reporting to the caller. Its two private helpers only read the fetched list.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 以太网业务交叉检查工具类
 * 
 */
public final class TEEthE2ECheckXC
{
    /** 
     * 工具类构造函数
     * 
     */
    private TEEthE2ECheckXC()
    {
        
    }
    
    /** 
     * 交叉对有效性检查函数
     * <p>
     * 
     * @param xcInfo 单条交叉关系
     * @param normalNEIDSet 网管管理设备集合
     * @param asnRet 返回回参对象
     * @param invokeMethod 方法名称
     * @return boolean 是否为有效对象
     */
    public static boolean isXCValid(QAsnEthXCInfo xcInfo, 
                                    Set<Integer> normalNEIDSet, 
                                    QAsnErrInfoReturn asnRet,
                                    String invokeMethod)
    {
        int neID = xcInfo.xcIndex.neID;
        int slotID = xcInfo.xcIndex.slotID;
        
        // 判断网元是否被网管管理
        if (!normalNEIDSet.contains(neID))
        {
            // An NE outside the managed set is skipped silently, with no log and no entry in
            // asnRet.errList, unlike the two checks below.
            return false;
        }
        
        // 判断网元对象是否存在
        TENE teNE = TENEListMgr.getInstance().getNE(neID);
        if (null == teNE)
        {
            String tip = "The ne is not exist!";
            TEEthE2ELogEVPL.getLogger().error(TEEthE2ELogEVPL.getLog4Invoke(invokeMethod, tip, xcInfo));
            int retCode = 1090596385;
            // When xcInfo.xcAttr.direction is 1 this adds two error entries, one for each
            // orientation key built by getErrObjIDList.
            List<QAsnErrInfo> errInfoList = TEEthE2ECreateError.createQAsnErrInfo(retCode, xcInfo);
            asnRet.errList.addAll(errInfoList);
            
            return false;
        }
        
        // 判断对象单板是否存在
        TEBoard teBoard = teNE.getBoard(slotID);
        if (null == teBoard)
        {
            String tip = "The board is not exist!";
            TEEthE2ELogEVPL.getLogger().error(TEEthE2ELogEVPL.getLog4Invoke(invokeMethod, tip, xcInfo));
            int retCode = 1090646021;
            List<QAsnErrInfo> errInfoList = TEEthE2ECreateError.createQAsnErrInfo(retCode, xcInfo);
            asnRet.errList.addAll(errInfoList);
            
            return false;
        }
        
        return true;
    }
    
    /** 
     * 校验DB对象激活状态是否正确
     * <p>
     * 
     * @param FUNC_NAME 方法名称
     * @param asnXC 协议对象
     * @param etherEVPLContainer MO容器对象
     * @return int 检验结果
     */
    public static int checkXCStatus(String FUNC_NAME, 
                                    QAsnEthXCInfo asnXC,
                                    TEEtherEVPLContainer etherEVPLContainer) 
    {
        List<QAsnEthXCInfo> unDirAsnXCList = new ArrayList<QAsnEthXCInfo>();
        // The DB lookup is keyed by asnXC; unDirAsnXCList starts empty and is handed to the
        // lookup, and only the returned list is examined here.
        List<TEEtherEVPLMOPO> moEvplList = TEEthXCUtil.getEVPLMOFromDB(asnXC, 
                                                                       unDirAsnXCList, 
                                                                       etherEVPLContainer);
        // An empty result means no DB record matches the XC; the status comparison below is then
        // skipped, so isXCStatusValid never receives an empty list from this path.
        if (!isXCExist(moEvplList))
        {
            // 网管数据错误
            TEEthE2ELogEVPL.logLinkNullInDBError(asnXC, FUNC_NAME);
            
            return 1090598186;
        }
        
        if (!isXCStatusValid(asnXC, moEvplList))
        {
            // 网管数据错误
            String tip = "The link is not consist! ";
            TEEthE2ELogEVPL.getLogger().error(TEEthE2ELogEVPL.getLog4Invoke(FUNC_NAME, tip, asnXC));
            
            return 1090600975;
        }
        
        // 0 means the XC exists in the DB and every matching record has the requested activation
        // state.
        return 0;
    }
    
    /** 
     * 判断DB中是否存在交叉对象
     * <p>
     * 
     * @param moEvplList MO集合对象
     * @return boolean 是否存在
     */
    private static boolean isXCExist(List<TEEtherEVPLMOPO> moEvplList)
    {
        return (!moEvplList.isEmpty());
    }
    
    /** 
     * 判断DB激活状态和协议是否相同
     * <p>
     * 
     * @param asnXC 协议对象
     * @param moEvplList MO集合对象
     * @return boolean 是否为相等对象
     */
    private static boolean isXCStatusValid(QAsnEthXCInfo asnXC, List<TEEtherEVPLMOPO> moEvplList)
    {
        // Starts true, so an empty list would count as consistent; checkXCStatus rejects empty
        // lists before calling this.
        boolean isEqual = true;
        int asnState = asnXC.xcAttr.isActive;
        int moState = -1;
        
        // Every record must match: for example isActive 1 with record states [1, 0] returns false
        // at the second record, and the loop stops there.
        for (TEEtherEVPLMOPO moEvpl : moEvplList)
        {
            moState = moEvpl.getActivateState();
            
            if (moState != asnState)
            {
                isEqual = false;
                break;
            }
        }
        
        return isEqual;
    }
}
