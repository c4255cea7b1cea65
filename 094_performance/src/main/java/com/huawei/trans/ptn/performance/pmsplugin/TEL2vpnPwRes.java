/*
 * Collects one device's L2VPN pseudowires for performance pre-collection as PmsInstanceResData
 * entries tagged main type 13, sub type 0. getPmsResouceInfoList runs three queries in order
 * against the default VMF DAO: deployed VpwsPw rows, then deployed VpwsSwitchPw rows, then
 * deployed VplsLdpPw rows via getVplsPmsResouceInfoList, each limited to Ethernet and VLAN
 * encapsulation. For each row, an overloaded getPmsResData picks the matching getResID, getResName
 * and getHostName overloads, so the three PW kinds share one output shape. They differ in how the
 * FDN is built: through VpwsPwFdnParser, through SpwUniResIDParser via getFdn, or through
 * VplsPwFdnParser. isServiceFDN parses PW and PWSW FDNs and accepts the Ethernet and VLAN types.
 */
package com.huawei.trans.ptn.performance.pmsplugin;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.SpwUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsSwitchPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 
 * l2vpn PW
 * 
 */
public class TEL2vpnPwRes implements IFGetPmsResouceInfo
{
    
    /**
     * 业务主类型(l2vpn业务)
     */
    private static final int L2VPN_PW_MAIN_TYPE_ID = 13;
    
    /**
     * 业务子类型(l2vpn PW)
     */
    private static final int L2VPN_PW_SUB_TYPE_ID = 0;
    
    /**
     * Logger keyed to the runtime class; it records the VPLS result count and the failures of each
     * query.
     */
    private final Logger logger = RunLogger.getLogger(getClass());
    
    /**
     * vpws fdn 解析
     */
    private VpwsPwFdnParser parser = new VpwsPwFdnParser();
    
    /**
     * PW类型： Ethernet
     */
    private static final String PW_TYPE_ETHERNET = "ETHERNET";
    
    /**
     * PW类型： VLAN
     */
    private static final String PW_TYPE_VLAN = "VLAN";
    
    /**
     * seperate switching swithchparser
     */
    private VpwsSwitchPwFdnParser switchParser = new VpwsSwitchPwFdnParser();
    
    /**
     * 获取switch PW的FDN
     */
    public String getFdn(final VpwsSwitchPw mo)
    {
        // Builds a fresh SpwUniResIDParser on every call, and this local name hides the parser
        // field. Device, VR, PW type and peer IP are always copied in.
        SpwUniResIDParser parser = new SpwUniResIDParser();
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        parser.setPwType(mo.getPwType());
        parser.setPeerIP(mo.getPeerIp());
        
        // PW ID, receive label and transmit label are set only when non-null, otherwise they are
        // left unset. serialize() then turns whatever was set into the FDN string.
        if (null != mo.getPwId())
            parser.setPwID(mo.getPwId());
        
        if (null != mo.getReceiveLabel())
            parser.setReceiveLabel(mo.getReceiveLabel());
        
        if (null != mo.getTransmitLabel())
            parser.setTransmitLabel(mo.getTransmitLabel());
        
        return parser.serialize();
        
    }
    
    /**
     * Appends VpwsPw, VpwsSwitchPw and VplsLdpPw resources to resList, in that order. Each query
     * has its own try block, so a VMFException in one is logged and the remaining queries still
     * run.
     */
    @Override
    public void getPmsResouceInfoList(final int neID,
            List<PmsInstanceResData> resList)
    {
        // A null list is replaced by a local one, which is also the list handed to
        // getVplsPmsResouceInfoList. Results therefore only reach the caller through a list it
        // passes in.
        if (null == resList)
        {
            resList = new ArrayList<PmsInstanceResData>();
        }
        // Templates for the first query: one per accepted type (Ethernet, VLAN), each with the
        // device ID and deployStatus 1.
        Collection<VpwsPw> pwIndexs = new ArrayList<VpwsPw>();
        VpwsPw pwIndex1 = new VpwsPw();
        pwIndex1.setDevID(neID);
        pwIndex1.setPwType(VpwsInstance.ENCAPSULATE_TYPE_ENUM.ETHERNET);
        pwIndex1.setDeployStatus(1);
        pwIndexs.add(pwIndex1);
        
        VpwsPw pwIndex2 = new VpwsPw();
        pwIndex2.setDevID(neID);
        pwIndex2.setPwType(VpwsInstance.ENCAPSULATE_TYPE_ENUM.VLAN);
        pwIndex2.setDeployStatus(1);
        pwIndexs.add(pwIndex2);
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        try
        {
            // The query matches on the three named fields of each template and returns VpwsPw
            // rows.
            Collection<VpwsPw> pwList = dao.queryByFields(VpwsPw.class,
                    new String[] {"devID", "pwType", "deployStatus"},
                    pwIndexs,
                    false);
            // A null or empty result adds nothing and moves on to the switch PW query.
            if (!CollectionUtils.isEmpty(pwList))
            {
                
                for (VpwsPw pw : pwList)
                {
                    resList.add(getPmsResData(pw));
                }
            }
        }
        catch (VMFException e)
        {
            logger.error("query ces pw by devID failed", e);
        }
        
        // The second query targets switch PWs with the same device, status and types, and reuses
        // the DAO fetched above.
        Collection<VpwsSwitchPw> pwSwitchIndexs = new ArrayList<VpwsSwitchPw>();
        VpwsSwitchPw pwSwitchIndex1 = new VpwsSwitchPw();
        pwSwitchIndex1.setDevID(neID);
        pwSwitchIndex1.setPwType(VpwsSwitchInstance.ENCAPSULATE_TYPE_ENUM.ETHERNET);
        pwSwitchIndex1.setDeployStatus(1);
        pwSwitchIndexs.add(pwSwitchIndex1);
        
        VpwsSwitchPw pwSwitchIndex2 = new VpwsSwitchPw();
        pwSwitchIndex2.setDevID(neID);
        pwSwitchIndex2.setPwType(VpwsInstance.ENCAPSULATE_TYPE_ENUM.VLAN);
        pwSwitchIndex2.setDeployStatus(1);
        pwSwitchIndexs.add(pwSwitchIndex2);
        
        try
        {
            // Each returned switch PW goes through the VpwsSwitchPw overload of getPmsResData,
            // whose ID comes from getFdn.
            Collection<VpwsSwitchPw> pwSwitchList = dao.queryByFields(VpwsSwitchPw.class,
                    new String[] {"devID", "pwType", "deployStatus"},
                    pwSwitchIndexs,
                    false);
            if (!CollectionUtils.isEmpty(pwSwitchList))
            {
                
                for (VpwsSwitchPw pw : pwSwitchList)
                {
                    resList.add(getPmsResData(pw));
                }
            }
        }
        catch (VMFException e)
        {
            logger.error("query ces pw by devID failed", e);
        }
        // VPLS PWs are appended last, into the same list.
        getVplsPmsResouceInfoList(neID,resList);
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
        String moType = FDNUtil.getFdnType(fdnInfo);
        // Only PW and PWSW FDN types are considered; every other type is rejected here.
        if (!"PW".equals(moType) && !"PWSW".equals(moType))
        {
            return false;
        }
        // PW FDNs are parsed by the VpwsPw parser. A PW of another type falls through, fails the
        // PWSW test below, and ends at return false.
        if ("PW".equals(moType))
        {
            VpwsPw vpws = parser.getIndexMo(fdnInfo);
            // An FDN that yields no PW type is not claimed.
            if (null == vpws.getPwType())
            {
                return false;
            }
            if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.ETHERNET.equals(vpws.getPwType()) 
                    || VpwsInstance.ENCAPSULATE_TYPE_ENUM.VLAN.equals(vpws.getPwType()))
            {
                return true;
            }
            
        }
        // PWSW FDNs are parsed by switchParser, and the type is compared against the same
        // VpwsInstance constants used in the PW branch.
        if ("PWSW".equals(moType))
        {
            VpwsSwitchPw vpws = switchParser.getIndexMo(fdnInfo);
            // A switch PW FDN that yields no type is not claimed.
            if (null == vpws.getPwType())
            {
                return false;
            }
            if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.ETHERNET.equals(vpws.getPwType())
                    || VpwsInstance.ENCAPSULATE_TYPE_ENUM.VLAN.equals(vpws.getPwType()))
            {
                return true;
            }
            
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
        // Both values must match: (13, 0) is accepted, while (13, 1) and (14, 0) are not.
        return (L2VPN_PW_MAIN_TYPE_ID == mainType) && (L2VPN_PW_SUB_TYPE_ID == subType);
    }
    
    /**
     * 获取hostname
     * @param pw
     * @return
     */
    private String getHostName(final VplsLdpPw pw)
    {
        // The display type is chosen from the encapsulate type, the field the VPLS query matched
        // on. The fallback branch reads getPwType() instead.
        String strPwType = "";
        
        if (VplsLdpPw.ENCAPSULATE_TYPE_ENUM.ETHERNET.equals(pw.getEncapsulateType()))
        {
            strPwType = PW_TYPE_ETHERNET;
        }
        else if (VplsLdpPw.ENCAPSULATE_TYPE_ENUM.VLAN.equals(pw.getEncapsulateType()))
        {
            strPwType = PW_TYPE_VLAN;
        }
        else
        {
            strPwType = pw.getPwType().toString();
        }
        // VCID comes from the negotiation PW ID. A VLAN PW with negotiation ID 20 gives
        // VCID(20)-VCTYPE(VLAN)-PEERIP(x), where x is getPeerIp().
        StringBuilder strRes = new StringBuilder();
        strRes.append("VCID")
                .append("(")
                .append(pw.getNegotiationPwId())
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
     * 获取hostname
     * @param pw
     * @return
     */
    private String getHostName(final VpwsPw pw)
    {
        // Same format as the VPLS overload, but keyed on pwType and getPwId. An Ethernet PW with
        // ID 3 gives VCID(3)-VCTYPE(ETHERNET)-PEERIP(x).
        String strPwType = "";
        
        if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.ETHERNET.equals(pw.getPwType()))
        {
            strPwType = PW_TYPE_ETHERNET;
        }
        else if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.VLAN.equals(pw.getPwType()))
        {
            strPwType = PW_TYPE_VLAN;
        }
        else
        {
            strPwType = pw.getPwType().toString();
        }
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
     * 获取hostname
     * @param pw
     * @return
     */
    private String getHostName(final VpwsSwitchPw pw)
    {
        // Switch PW version of the same format; its type is compared with the VpwsInstance
        // constants, as in isServiceFDN.
        String strPwType = "";
        
        if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.ETHERNET.equals(pw.getPwType()))
        {
            strPwType = PW_TYPE_ETHERNET;
        }
        else if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.VLAN.equals(pw.getPwType()))
        {
            strPwType = PW_TYPE_VLAN;
        }
        else
        {
            strPwType = pw.getPwType().toString();
        }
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
    private PmsInstanceResData getPmsResData(final VplsLdpPw pw)
    {
        // ID, name and mib_index come from the VplsLdpPw overloads. Main and sub type are the
        // constants that isSupportType checks.
        PmsInstanceResData pmsData = new PmsInstanceResData();
        pmsData.setResID(getResID(pw));
        pmsData.setResName(getResName(pw));
        pmsData.setExtendAtrributer("mib_index", getHostName(pw));
        pmsData.setMainType(L2VPN_PW_MAIN_TYPE_ID);
        pmsData.setSubType(L2VPN_PW_SUB_TYPE_ID);
        return pmsData;
    }
    
    /**
     * 获取资源数据实体
     * @param pw pw
     * @return 返回资源实体
     */
    private PmsInstanceResData getPmsResData(final VpwsPw pw)
    {
        // Overload resolution on VpwsPw selects the parser-based ID and the pwId-based name and
        // mib_index.
        PmsInstanceResData pmsData = new PmsInstanceResData();
        pmsData.setResID(getResID(pw));
        pmsData.setResName(getResName(pw));
        pmsData.setExtendAtrributer("mib_index", getHostName(pw));
        pmsData.setMainType(L2VPN_PW_MAIN_TYPE_ID);
        pmsData.setSubType(L2VPN_PW_SUB_TYPE_ID);
        return pmsData;
    }
    
    /**
     * 获取资源数据实体
     * @param pw pw
     * @return 返回资源实体
     */
    private PmsInstanceResData getPmsResData(final VpwsSwitchPw pw)
    {
        // Overload resolution on VpwsSwitchPw routes the ID through getFdn and SpwUniResIDParser.
        PmsInstanceResData pmsData = new PmsInstanceResData();
        pmsData.setResID(getResID(pw));
        pmsData.setResName(getResName(pw));
        pmsData.setExtendAtrributer("mib_index", getHostName(pw));
        pmsData.setMainType(L2VPN_PW_MAIN_TYPE_ID);
        pmsData.setSubType(L2VPN_PW_SUB_TYPE_ID);
        return pmsData;
    }
    
    /**
     * 获取业务FDN
     * @param pw
     * @return
     */
    private String getResID(final VplsLdpPw pw)
    {
        // vplsPwParser is declared further down. Field initialisers run at construction regardless
        // of position, so it is ready before any call.
        return vplsPwParser.getFdn(pw);
    }
    
    /**
     * 获取业务FDN
     * @param pw
     * @return
     */
    private String getResID(final VpwsPw pw)
    {
        // Uses the shared VpwsPwFdnParser, the same instance isServiceFDN parses PW FDNs with.
        return parser.getFdn(pw);
    }
    
    /**
     * 获取业务FDN
     * @param pw
     * @return
     */
    private String getResID(final VpwsSwitchPw pw)
    {
        // Delegates to the public getFdn, which builds a new SpwUniResIDParser on each call.
        return getFdn(pw);
    }
    
    /**
     * 获取业务名称
     * @param pw
     * @return
     */
    private String getResName(final VplsLdpPw pw)
    {
        // With NE name N, instance I, negotiation ID 20 and peer x, this builds
        // N-L2VPN(I)-PW(Ethernet,20,x). The word Ethernet is fixed, whatever the encapsulation.
        String strNeName = TEPMSConstants.queryNeName(pw.getDevID());
        StringBuilder strRes = new StringBuilder();
        strRes.append(strNeName)
                .append("-")
                .append("L2VPN")
                .append("(")
                .append(pw.getInstanceName())
                .append(")")
                .append("-")
                .append("PW")
                .append("(")
                .append("Ethernet")
                .append(",")
                .append(pw.getNegotiationPwId())
                .append(",")
                .append(pw.getPeerIp())
                .append(")");
        return strRes.toString();
    }
    
    /**
     * 获取业务名称
     * @param pw
     * @return
     */
    private String getResName(final VpwsPw pw)
    {
        // Same layout as the VPLS name, but takes getPwId(): PW ID 3 gives
        // N-L2VPN(I)-PW(Ethernet,3,x).
        String strNeName = TEPMSConstants.queryNeName(pw.getDevID());
        
        StringBuilder strRes = new StringBuilder();
        strRes.append(strNeName)
                .append("-")
                .append("L2VPN")
                .append("(")
                .append(pw.getInstanceName())
                .append(")")
                .append("-")
                .append("PW")
                .append("(")
                .append("Ethernet")
                .append(",")
                .append(pw.getPwId())
                .append(",")
                .append(pw.getPeerIp())
                .append(")");
        return strRes.toString();
    }
    
    /**
     * 获取业务名称
     * @param pw
     * @return
     */
    private String getResName(final VpwsSwitchPw pw)
    {
        // Switch PW name in the same layout, using the switch PW's own ID, instance name and peer
        // IP.
        String strNeName = TEPMSConstants.queryNeName(pw.getDevID());
        StringBuilder strRes = new StringBuilder();
        strRes.append(strNeName)
                .append("-")
                .append("L2VPN")
                .append("(")
                .append(pw.getInstanceName())
                .append(")")
                .append("-")
                .append("PW")
                .append("(")
                .append("Ethernet")
                .append(",")
                .append(pw.getPwId())
                .append(",")
                .append(pw.getPeerIp())
                .append(")");
        return strRes.toString();
    }
    
    /**
     * Only the VplsLdpPw overload of getResID uses this field.
     */
    private VplsPwFdnParser vplsPwParser = new VplsPwFdnParser();
    
    /**
     * Third stage of getPmsResouceInfoList. It queries the device's deployed VplsLdpPw rows of
     * Ethernet or VLAN encapsulation and appends their resources.
     */
    private void getVplsPmsResouceInfoList(final int neID,
            List<PmsInstanceResData> resList)
    {
        // When called from getPmsResouceInfoList, resList has already been made non-null there, so
        // this branch only matters for other callers.
        if (null == resList)
        {
            resList = new ArrayList<PmsInstanceResData>();
        }
        Collection<VplsLdpPw> vplsIndexs = new ArrayList<VplsLdpPw>();
        // VPLS templates set encapsulateType rather than pwType, to match the field list passed to
        // the query below.
        VplsLdpPw vplsIndex1 = new VplsLdpPw();
        vplsIndex1.setDevID(neID);
        vplsIndex1.setEncapsulateType(VplsLdpPw.ENCAPSULATE_TYPE_ENUM.ETHERNET);
        vplsIndex1.setDeployStatus(1);
        vplsIndexs.add(vplsIndex1);
        
        VplsLdpPw vplsIndex2 = new VplsLdpPw();
        vplsIndex2.setDevID(neID);
        vplsIndex2.setEncapsulateType(VplsLdpPw.ENCAPSULATE_TYPE_ENUM.VLAN);
        vplsIndex2.setDeployStatus(1);
        vplsIndexs.add(vplsIndex2);
        // The DAO is fetched again from the factory rather than passed in by the caller.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            // The query matches on devID, encapsulateType and deployStatus and returns VplsLdpPw
            // rows.
            Collection<VplsLdpPw> vplsList = dao.queryByFields(VplsLdpPw.class,
                    new String[] {"devID", "encapsulateType", "deployStatus"},
                    vplsIndexs,
                    false);
            if (!CollectionUtils.isEmpty(vplsList))
            {
                
                for (VplsLdpPw pw : vplsList)
                {
                    resList.add(getPmsResData(pw));
                }
                // The logged count covers every entry in resList: anything the caller supplied
                // plus the VpwsPw and switch PW entries added earlier in the same call.
                logger.info("PmsResData size is " + resList.size());
            }
        }
        catch (VMFException e)
        {
            // On failure nothing from this query is added, and entries added earlier stay in the
            // list.
            logger.error("query ces pw by devID failed", e);
        }
    }
}
