/*
 * Helpers for the E2E MPLS flow: connecting SBI for the NEs in a batch, building error info and
 * overall result codes, creating SubFunc objects and reading a slot ID from an FDN.
 * connectSBIForNE collects the distinct NE IDs, connectSBIForNEImpl tries each one and records its
 * code, and only NEs whose code is 0 are returned. createQAsnErrInfo looks up error text by code
 * in the language-specific errcode ini file, built the same way as in TEE2EMplsConverter.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.model.TEE2EMplsAttr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public final class TEE2EMplsUtil
{
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    private static String filePath = new StringBuffer().append(TEPathManager.RESOURCE_PROFILE_PATH)
                                                       .append("errcode_")
                                                       .append(TESysManagerBean.getInstance().getlanguage())
                                                       .append(".ini")
                                                       .toString();
    
    private static TEResourceUtil res = TEResourceUtil.getInstance(filePath);
    
    private TEE2EMplsUtil()
    {
        // Empty
    }
    
    /**
     * Returns the IDs of NEs whose SBI connection returned 0; the set merges duplicate IDs, so
     * each NE is tried once. Example: attrs for NEs 5, 5 and 7, where 7 fails, give {5}. A null or
     * empty list returns an empty set without connecting.
     */
    public static Set<Integer> connectSBIForNE(final List<TEE2EMplsAttr> dataMplsList)
    {
        final String FUNC_NAME = "TEEthXCUtil.connectSBIForNE";
        TEE2EMplsLog.logFuncBegin(FUNC_NAME);
        
        if ((null == dataMplsList) || (dataMplsList.isEmpty()))
        {
            return new HashSet<Integer>();
        }
        
        Set<Integer> neIDSet = new HashSet<Integer>();
        TEE2EMplsAttr mplsAttr = null;
        for (int i = 0, len = dataMplsList.size(); i < len; i++)
        {
            mplsAttr = dataMplsList.get(i);
            neIDSet.add(mplsAttr.getNeID());
        }
        
        Map<Integer, Integer> neIDErrorCodeMap = connectSBIForNEImpl(neIDSet);
        
        Set<Integer> normalNEIDSet = new HashSet<Integer>();
        Map.Entry<Integer, Integer> entry = null;
        for (Iterator<Map.Entry<Integer, Integer>> iter = neIDErrorCodeMap.entrySet().iterator(); iter.hasNext();)
        {
            entry = iter.next();
            if (0 == entry.getValue())
            {
                normalNEIDSet.add(entry.getKey());
            }
        }
        
        return normalNEIDSet;
    }
    
    /**
     * Tries every NE in the set, logs each failure and maps each ID to its result code, where 0
     * means success; a failing NE does not stop the loop.
     */
    public static Map<Integer, Integer> connectSBIForNEImpl(final Set<Integer> neIDSet)
    {
        Map<Integer, Integer> neIDErrorCodeMap = new HashMap<Integer, Integer>();
        
        int neID = -1;
        int result = -1;
        
        for (Iterator<Integer> neIDIter = neIDSet.iterator(); neIDIter.hasNext();)
        {
            neID = neIDIter.next();
            result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            if (0 != result)
            {
                TELogFactory.getE2ELogger()
                            .error(new StringBuffer().append("connectSBIForNEImpl: Connect to ne failed! neID->")
                                                     .append(neID)
                                                     .toString());
            }
            neIDErrorCodeMap.put(neID, result);
        }
        
        return neIDErrorCodeMap;
    }
    
    /**
     * errCode is the reply's retCode, or the generic code when there is no result. objName
     * combines the NE name and peer IP, objID holds the NE ID, and strOperDesc is the ini text for
     * errCode.
     */
    public static QAsnErrInfo createQAsnErrInfo(TEE2EMplsAttr dataMpls)
    {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        if (dataMpls.getPoOperResult() == null)
        {
            // 未收到网元返回，使用通用失败错误码
            errInfo.errCode = 0x4101F003;
        }
        else
        {
            errInfo.errCode = dataMpls.getPoOperResult().retCode;
        }
        errInfo.objName = getStrOperDesc(dataMpls).getBytes();
        errInfo.objID.add(dataMpls.getNeID());
        // The text is keyed by errCode written in decimal, from the same kind of ini file the
        // converter uses.
        errInfo.strOperDesc = (res.getString(String.valueOf(errInfo.errCode))).getBytes();
        
        return errInfo;
    }
    
    /**
     * Uses UNKNOWN when the NE list has no such NE. The NE name is followed by the peer label and
     * the stored peer IP string.
     */
    private static String getStrOperDesc(final TEE2EMplsAttr dataMpls)
    {
        int neID = dataMpls.getNeID();
        String mplsIP = dataMpls.getstrRemotePeerIP();
        String neName = "UNKNOWN";
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null != ne)
        {
            neName = ne.getNEName();
        }
        
        return new StringBuilder().append(neName).append(", 对端LSR ID:").append(mplsIP).toString();
    }
    
    /**
     * isAllSuccess is checked first, so it wins if both flags are true; the other two codes mark
     * all-failed and partly successful batches.
     */
    public static void setGlobalErrCode(final QAsnErrInfoReturn rspErrInfoRet, final boolean isAllSuccess,
        final boolean isAllFail)
    {
        // 全部成功
        if (isAllSuccess)
        {
            rspErrInfoRet.result = 0;
        }
        // 全部失败
        else if (isAllFail)
        {
            rspErrInfoRet.result = 1090650122;
        }
        // 部分成功
        else
        {
            rspErrInfoRet.result = 1090650121;
        }
    }
    
    /**
     * Returns null if TECreateObjectFactory throws; the exception is only logged, so callers must
     * check for null.
     */
    public static SubFunc createSubFunc(final int neID, final int sfid)
    {
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            TELogFactory.getE2ELogger().error("createSubFunc: Get SubFunc fail!", e);
        }
        
        return subFunc;
    }
    
    public static byte[] convertToBytes(final String strObj)
    {
        if (null == strObj)
        {
            return null;
        }
        
        return strObj.getBytes();
    }
    
    /**
     * Takes the first field of the ERPS value in the FDN and parses it as the slot ID. It returns
     * -1 when that field is empty; a non-numeric field throws NumberFormatException.
     */
    public static int getSlotID(final String fdn) 
    {
    	FDNParser parser = new FDNParser(fdn);
    	String erps = parser.getValue(FDNTypeEnum.ERPS);
    	String[] erpsinfo = FDNUtil.parseFDNValue(erps);	
    	if (erpsinfo[0].equals("")) {
    		return -1;
    	}
    	return Integer.parseInt(erpsinfo[0]);
    }
}
