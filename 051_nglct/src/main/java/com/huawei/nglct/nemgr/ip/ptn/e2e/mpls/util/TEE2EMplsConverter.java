/*
 * Converts between QAsn LDP peer records and TEE2EMplsAttr. convertMplsAttr(QAsnLDPPeerInfo,
 * QAsnMplsInfo) reads an incoming peer into an attr. convertMplsAttr(TEE2EMplsAttr) builds the
 * QAsnSetMplsInfo reply, with one error entry from TEE2EMplsUtil and one peer entry from
 * convertLDPPeerInfo. Error text is looked up by return code in a language-specific errcode ini
 * file.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnLDPPeerInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnLDPPeerInfoList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnMplsInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnSetMplsInfo;
import com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.model.TEE2EMplsAttr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.util.neutil.TEIPUtil;

public final class TEE2EMplsConverter
{
    private TEE2EMplsConverter()
    {
        // Empty
    }
    
    /**
     * The path is the resource profile path, then "errcode_", the current language and ".ini". It
     * is fixed when the class loads, so a later language change is not picked up.
     */
    private static String filePath = new StringBuffer().append(TEPathManager.RESOURCE_PROFILE_PATH)
                                                       .append("errcode_")
                                                       .append(TESysManagerBean.getInstance().getlanguage())
                                                       .append(".ini")
                                                       .toString();
    
    private static TEResourceUtil res = TEResourceUtil.getInstance(filePath);
    
    /**
     * The NE ID and IP are set only when the remote peer IP is present; otherwise the attr keeps
     * NE ID 0 and a null IP.
     */
    public static TEE2EMplsAttr convertMplsAttr(QAsnLDPPeerInfo asnMpls, QAsnMplsInfo dataAsnInfo)
    {
        TEE2EMplsAttr dataMpls = new TEE2EMplsAttr();
        // 远端IP
        if (asnMpls.strRemotePeerIP != null)
        {
            String strRemotePeerIP = new String(asnMpls.strRemotePeerIP);
            
            dataMpls.setNeID(dataAsnInfo.neID);
            dataMpls.setstrRemotePeerIP(String.valueOf(TEIPUtil.convertIPToDecimal(strRemotePeerIP)));
        }
        
        // Without a reply result, the attr keeps its own empty default result.
        if (null != asnMpls.poOperResult)
        {
            dataMpls.setPoOperResult(asnMpls.poOperResult);
        }
        
        return dataMpls;
    }
    
    public static QAsnLDPPeerInfo convertLDPPeerInfo(TEE2EMplsAttr dataMpls)
    {
        QAsnLDPPeerInfo LDPPeerInfo = new QAsnLDPPeerInfo();
        // This is the attr's own result object, so the reason set on the next line also changes
        // the attr.
        LDPPeerInfo.poOperResult = dataMpls.getPoOperResult();
        
        // The reason is the ini text keyed by retCode written in decimal.
        LDPPeerInfo.poOperResult.reason = (res.getString(String.valueOf(dataMpls.getPoOperResult().retCode))).getBytes();
        LDPPeerInfo.poOperBit = 1;
        LDPPeerInfo.strRemotePeerIP = dataMpls.getstrRemotePeerIP().getBytes();
        LDPPeerInfo.strRemotePeerName = "1232".getBytes();
        
        return LDPPeerInfo;
    }
    
    private static int convertInteger(final Integer value)
    {
        return (value == null ? -1 : value.intValue());
    }
    
    /**
     * The reply's overall result is this peer's retCode, and each list carries exactly one entry
     * for this single peer.
     */
    public static QAsnSetMplsInfo convertMplsAttr(final TEE2EMplsAttr dataMpls)
    {
        QAsnSetMplsInfo asnMpls = new QAsnSetMplsInfo();
        QAsnLDPPeerInfoList lstLdpPeerResult = new QAsnLDPPeerInfoList();
        QAsnErrInfoList errList = new QAsnErrInfoList();
        asnMpls.lstLdpPeerResult = lstLdpPeerResult;
        asnMpls.oResult.errList = errList;
        
        asnMpls.neID = dataMpls.getNeID();
        asnMpls.oResult.result = dataMpls.getPoOperResult().retCode;
        
        asnMpls.oResult.errList.add(TEE2EMplsUtil.createQAsnErrInfo(dataMpls));
        
        asnMpls.lstLdpPeerResult.add(convertLDPPeerInfo(dataMpls));
                                                     
        return asnMpls;
    }
    
    private static byte[] convertToBytes(final String strObj)
    {
        if (null == strObj)
        {
            return null;
        }
        
        return strObj.getBytes();
    }
}
