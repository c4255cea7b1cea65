/*
 * Supplies the performance pre-collection framework with one device's CES-type pseudowires as
 * PmsInstanceResData entries tagged main type 14 and sub type 0. getPmsResouceInfoList queries the
 * default VMF DAO for deployed VpwsPw rows of four encapsulation types. getPmsResData turns each
 * row into a resource holding an FDN, a display name and a "mib_index" string. isSupportType and
 * isServiceFDN let the caller decide whether this plugin handles a given type pair or FDN, and
 * isServiceFDN accepts the same four encapsulation types the query asks for. The parser field is
 * shared by FDN building and FDN parsing and is never reassigned.
 */
package com.huawei.trans.ptn.performance.pmsplugin;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * PTN设备性能预采集插件类(CES PW)
 */
public class TECesPwRes implements IFGetPmsResouceInfo
{
    
    /**
     * 业务主类型(CES业务)
     */
    private static final int CES_PW_MAIN_TYPE_ID = 14;
    
    /**
     * 业务子类型(CES PW)
     */
    private static final int CES_PW_SUB_TYPE_ID = 0;
    
    /**
     * Logger keyed to the runtime class; it records only the result count and query failures.
     */
    private final Logger logger = RunLogger.getLogger(getClass());
    
    /**
     * vpws fdn 解析
     */
    private VpwsPwFdnParser parser = new VpwsPwFdnParser();
    
    /**
     * CESOP
     */
    private String VC_TYPE_CESOP = "CEP";
    
    /**
     * 封装类型：cesopsn-basic
     */
    private String VC_TYPE_CESOPSN_BASIC = "CESOPSN-BASIC";
    
    /**
     * 封装类型：SATOP-E1
     */
    private String VC_TYPE_SATOP_E1 = "SATOP-E1";
    
    /**
     * 封装类型：SATOP-T1
     */
    private String VC_TYPE_SATOP_T1 = "SATOP-T1";
    
    /**
     * Appends one resource per matching PW to resList and keeps entries already in the list. A
     * VMFException from the query is logged and swallowed, which leaves resList unchanged.
     */
    @Override
    public void getPmsResouceInfoList(final int neID,
            List<PmsInstanceResData> resList)
    {
        // A null list is replaced by a local one, so results only reach the caller through a list
        // it passes in.
        if (null == resList)
        {
            resList = new ArrayList<PmsInstanceResData>();
        }
        // Query templates: one VpwsPw per accepted encapsulation type, each carrying the device ID
        // and deployStatus 1. Keep these four types in step with isServiceFDN and the names mapped
        // in getHostName.
        Collection<VpwsPw> pwIndexs = new ArrayList<VpwsPw>();
        VpwsPw pwIndex1 = new VpwsPw();
        pwIndex1.setDevID(neID);
        pwIndex1.setPwType(VpwsInstance.ENCAPSULATE_TYPE_ENUM.CESOPSN_BASIC);
        pwIndex1.setDeployStatus(1);
        pwIndexs.add(pwIndex1);
        
        VpwsPw pwIndex2 = new VpwsPw();
        pwIndex2.setDevID(neID);
        pwIndex2.setPwType(VpwsInstance.ENCAPSULATE_TYPE_ENUM.SATOP_E1);
        pwIndex2.setDeployStatus(1);
        pwIndexs.add(pwIndex2);
        
        VpwsPw pwIndex3 = new VpwsPw();
        pwIndex3.setDevID(neID);
        pwIndex3.setPwType(VpwsInstance.ENCAPSULATE_TYPE_ENUM.SATOP_T1);
        pwIndex3.setDeployStatus(1);
        pwIndexs.add(pwIndex3);
        
        VpwsPw pwIndex4 = new VpwsPw();
        pwIndex4.setDevID(neID);
        pwIndex4.setPwType(VpwsInstance.ENCAPSULATE_TYPE_ENUM.CEP);
        pwIndex4.setDeployStatus(1);
        pwIndexs.add(pwIndex4);
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            // Each template supplies values for the three named fields (devID, pwType,
            // deployStatus) that the query matches on; rows come back as VpwsPw objects.
            Collection<VpwsPw> pwList = dao.queryByFields(VpwsPw.class,
                    new String[] {"devID", "pwType", "deployStatus"},
                    pwIndexs,
                    false);
            // A null or empty result adds nothing and skips the log line.
            if (!CollectionUtils.isEmpty(pwList))
            {
                
                for (VpwsPw pw : pwList)
                {
                    resList.add(getPmsResData(pw));
                }
                // The logged size also counts any entries the caller had already put in resList.
                logger.info("PmsResData size is " + resList.size());
            }
        }
        catch (VMFException e)
        {
            logger.error("query ces pw by devID failed", e);
        }
    }
    
    /*
     * (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo#isServiceFDN(java.lang.String)
     */
    @Override
    public boolean isServiceFDN(final String fdnInfo)
    {
        // A null or empty FDN is rejected before any parsing.
        if (StringUtil.isEmpty(fdnInfo))
        {
            return false;
        }
        // Only FDNs of type PW go on to be parsed. The parsed VpwsPw index object then supplies
        // the encapsulation type.
        String moType = FDNUtil.getFdnType(fdnInfo);
        if (!"PW".equals(moType))
        {
            return false;
        }
        VpwsPw vpws = parser.getIndexMo(fdnInfo);
        // An FDN that yields no PW type is not claimed by this plugin.
        if (null == vpws.getPwType())
        {
            return false;
        }
        // These are the same four types used as query templates in getPmsResouceInfoList.
        if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.CESOPSN_BASIC.equals(vpws.getPwType())
                || VpwsInstance.ENCAPSULATE_TYPE_ENUM.SATOP_E1.equals(vpws.getPwType())
                || VpwsInstance.ENCAPSULATE_TYPE_ENUM.SATOP_T1.equals(vpws.getPwType())
                || VpwsInstance.ENCAPSULATE_TYPE_ENUM.CEP.equals(vpws.getPwType()))
        {
            return true;
        }
        return false;
    }
    
    /*
     * (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo#isSupportType(int, int)
     */
    @Override
    public boolean isSupportType(final int mainType, final int subType)
    {
        // Both values must match: (14, 0) is accepted, while (14, 1) and (13, 0) are not.
        return (CES_PW_MAIN_TYPE_ID == mainType)
                && (CES_PW_SUB_TYPE_ID == subType);
    }
    
    /**
     * 获取hostname
     * @param pw
     * @return
     */
    private String getHostName(final VpwsPw pw)
    {
        // Maps the four queried types to display strings; any other type falls back to the enum's
        // toString.
        String strPwType = "";
        
        if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.CESOPSN_BASIC.equals(pw.getPwType()))
        {
            strPwType = VC_TYPE_CESOPSN_BASIC;
        }
        else if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.SATOP_E1.equals(pw.getPwType()))
        {
            strPwType = VC_TYPE_SATOP_E1;
        }
        else if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.SATOP_T1.equals(pw.getPwType()))
        {
            strPwType = VC_TYPE_SATOP_T1;
        }
        else if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.CEP.equals(pw.getPwType()))
        {
            strPwType = VC_TYPE_CESOP;
            
        }
        else
        {
            strPwType = pw.getPwType().toString();
        }
        // A CEP PW with ID 7 yields VCID(7)-VCTYPE(CEP)-PEERIP(x), where x is the string form of
        // getPeerIp(). getPmsResData stores the result as the mib_index attribute.
        StringBuilder strRes = new StringBuilder();
        strRes.append("VCID")
                .append("(")
                .append(pw.getPwId())
                .append(")")
                .append("-")
                .append("VCTYPE")
                .append("(")
                .append(strPwType)
                .append(")")
                .append("-")
                .append("PEERIP")
                .append("(")
                .append(pw.getPeerIp())
                .append(")");
        return strRes.toString();
    }
    
    /**
     * 获取资源数据实体
     * @param pw pw
     * @return 返回资源实体
     */
    private PmsInstanceResData getPmsResData(final VpwsPw pw)
    {
        PmsInstanceResData pmsData = new PmsInstanceResData();
        // The resource ID is the FDN built by the same VpwsPwFdnParser instance whose getIndexMo
        // isServiceFDN uses.
        pmsData.setResID(getResID(pw));
        pmsData.setResName(getResName(pw));
        // Main and sub type are the constants that isSupportType checks.
        pmsData.setMainType(CES_PW_MAIN_TYPE_ID);
        pmsData.setSubType(CES_PW_SUB_TYPE_ID);
        pmsData.setExtendAtrributer("mib_index", getHostName(pw));
        return pmsData;
    }
    
    /**
     * 获取业务FDN
     * @param pw
     * @return
     */
    private String getResID(final VpwsPw pw)
    {
        return parser.getFdn(pw);
    }
    
    /**
     * 获取业务名称
     * @param pw
     * @return
     */
    private String getResName(final VpwsPw pw)
    {
        String strNeName = TEPMSConstants.queryNeName(pw.getDevID());
        
        StringBuilder strRes = new StringBuilder();
        strRes.append(strNeName)
                .append("-")
                .append("CES")
                .append("(")
                .append(pw.getInstanceName())
                .append(")")
                .append("-")
                .append("PW")
                .append("(")
                .append("CESoPSN")
                .append(",")
                .append(pw.getPwId())
                .append(")");
        return strRes.toString();
    }
}
