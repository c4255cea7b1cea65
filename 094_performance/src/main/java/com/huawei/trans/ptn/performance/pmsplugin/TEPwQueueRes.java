/*
 * Turns the deployed Ethernet and VLAN pseudowires of one network element into
 * performance-resource records, one record per PW priority. getPmsResouceInfoList queries three
 * kinds of PW in a fixed order: plain VPWS PWs, switch VPWS PWs, then VPLS LDP PWs through
 * getVplsPmsResouceInfoList. Each PW found goes to the matching getPmsResData overload. That
 * overload builds a base resource ID, a display name and a MIB host name once, then emits one
 * record for each entry in the shared priority table. isServiceFDN recognises the IDs these
 * records carry, and isSupportType claims resource type 35/0.
 */
package com.huawei.trans.ptn.performance.pmsplugin;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.SpwUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * TE PW列队插件
 */
public class TEPwQueueRes implements IFGetPmsResouceInfo {

    /**
     * l2vpn pw主资源类型
     */
    private static final int L2VPN_PW_MAIN_TYPE_ID = 35;
    /**
     * l2vpn pw子资源类型
     */
    private static final int L2VPN_PW_SUB_TYPE_ID = 0;

    private final Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * pwFdn解析器
     */
    private VpwsPwFdnParser parser = new VpwsPwFdnParser();

    /**
     * VCTYPE text used in the MIB host name when a PW's encapsulation is the ETHERNET enum value;
     * other values fall back to the enum's toString.
     */
    private static final String PW_TYPE_ETHERNET = "ETHERNET";

    private static final String PW_TYPE_VLAN = "VLAN";

    private static final String FDN_EQUAL = "=";
    
    private static final String FDN_COMMA = ",";
    
    /**
     * Managed-object key appended to every per-priority resource ID; isServiceFDN looks for this
     * same text to recognise those IDs.
     */
    private static final String FDN_MOC_PW_COS = "PWPRI";

    /**
     * pw优先级枚举
     */
    private static final Map<Integer, String> pwPriInfo = new HashMap<Integer, String>(8);

    /**
     * vpls pwFdn解析器
     */
    private VplsPwFdnParser vplsPwParser = new VplsPwFdnParser();
    
    /*
     * 初始化pw优先级
     */
    static {
        // Keys must stay the contiguous run 0..7. Each getPmsResData loop walks i from 0 to size-1
        // and uses i as both the priority number and the lookup key, so a gap would put "null"
        // into a COS name.
        pwPriInfo.put(0, "BE");
        pwPriInfo.put(1, "AF1");
        pwPriInfo.put(2, "AF2");
        pwPriInfo.put(3, "AF3");
        pwPriInfo.put(4, "AF4");
        pwPriInfo.put(5, "EF");
        pwPriInfo.put(6, "CS6");
        pwPriInfo.put(7, "CS7");
    }

    /** 
     * 组装交换PW资源ID
     * 
     * @param mo 交换PW
     * 
     * @return PW资源ID
     */
    public String getFdn(VpwsSwitchPw mo)
    {
        // Builds a switch PW's resource ID from its fields. Device, VR, PW type and peer IP are
        // always passed to the parser. PW ID and the receive and transmit labels are passed only
        // when non-null, so absent ones are never set on the parser.
        SpwUniResIDParser parser = new SpwUniResIDParser();
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        parser.setPwType(mo.getPwType());
        parser.setPeerIP(mo.getPeerIp());
        
        if (null != mo.getPwId())
        {
            parser.setPwID(mo.getPwId());
        }
        
        if (null != mo.getReceiveLabel())
        {
            parser.setReceiveLabel(mo.getReceiveLabel());
        }
        
        if (null != mo.getTransmitLabel())
        {
            parser.setTransmitLabel(mo.getTransmitLabel());
        }
        return parser.serialize();
    }
    
    /**
     * 获取业务资源信息列表
     * 
     * @param neID    网元ID
     * @param resList 资源信息列表
     */
    @Override
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) {

        // Results are appended to the caller's list across three independent queries, so records
        // from earlier queries are kept even if a later one fails.
        logger.info("TEPwQueueRes getPmsResouceInfoList start");
        if (null == resList) {
            resList = new ArrayList<PmsInstanceResData>();
        }

        // The two example objects differ only in encapsulation type, ETHERNET and VLAN. Both carry
        // this device ID and deploy status 1, and they supply the values for the three fields
        // named in the query below.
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
        try {
            // The false argument is passed unchanged to the DAO; matching PWs come back as VpwsPw
            // objects.
            Collection<VpwsPw> pwList = dao.queryByFields(
                    VpwsPw.class,
                    new String[]
                    { "devID", "pwType", "deployStatus" }, pwIndexs, false);
            // A null or empty result adds nothing. Otherwise each PW adds one record per priority,
            // which is eight with the current table.
            if (!CollectionUtils.isEmpty(pwList)) {
                for (VpwsPw pw : pwList) {
                    getPmsResData(pw, resList);
                }
            }

        } catch (VMFException e) {
            // The failure is only logged, so processing continues with switch PWs and VPLS PWs.
            logger.error("query ces pw by devID failed", e);
        }
        
        // Same pattern for switch PWs: one example object per encapsulation type, with the same
        // three query fields.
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

        try {
            Collection<VpwsSwitchPw> pwSwitchList = dao.queryByFields(
                    VpwsSwitchPw.class,
                    new String[]
                    { "devID", "pwType", "deployStatus" }, pwSwitchIndexs, false);
            if (!CollectionUtils.isEmpty(pwSwitchList)) {
                for (VpwsSwitchPw pw : pwSwitchList) {
                    getPmsResData(pw, resList);
                }
            }

        } catch (VMFException e) {
            logger.error("query ces pw by devID failed", e);
        }
        // VPLS PWs are handled last, so the list ends up with VPWS records, then switch PW
        // records, then VPLS records.
        getVplsPmsResouceInfoList(neID, resList);
        logger.info("TEPwQueueRes getPmsResouceInfoList end");
    }

    @Override
    public boolean isServiceFDN(String fdnInfo) {
        // Null or empty FDNs are never claimed by this plugin.
        if (StringUtil.isEmpty(fdnInfo)) {
            return false;
        }
        
        // A plain substring test, so any ID produced by formatPWPriFDN matches, wherever the text
        // sits in the string.
        return fdnInfo.contains(FDN_MOC_PW_COS);
    }

    @Override
    public boolean isSupportType(int mainType, int subType) {
        // Only the exact pair main type 35, sub type 0 is handled. It is the same pair written
        // into every record this class produces.
        return (L2VPN_PW_MAIN_TYPE_ID == mainType && L2VPN_PW_SUB_TYPE_ID == subType);
    }

    /**
     * 组装mib索引主机名
     * 
     * @param pw VPLS PW
     * @return 主机名
     */
    private String getHostName(VplsLdpPw pw) {

        // ETHERNET and VLAN map to fixed text. Any other type uses its toString, and a null type
        // would throw there.
        String strPwType = "";
        if (VplsInstance.ENCAPSULATE_TYPE_ENUM.ETHERNET.equals(pw.getPwType())) {
            strPwType = PW_TYPE_ETHERNET;
        } else if (VplsInstance.ENCAPSULATE_TYPE_ENUM.VLAN.equals(pw.getPwType())) {
            strPwType = PW_TYPE_VLAN;
        }else {
            strPwType = pw.getPwType().toString();
        }
        //拼接主机名
        StringBuilder strRes = new StringBuilder();
        // For a PW with negotiation ID 100, type VLAN and peer P, this yields
        // "VCID(100)-VCTYPE(VLAN)-PEERIP(P)".
        strRes.append("VCID").append("(").append(pw.getNegotiationPwId())
        .append(")").append("-")
        .append("VCTYPE").append("(").append(strPwType)
                .append(")").append("-")
                .append("PEERIP").append("(").append(pw.getPeerIp())
                .append(")");
        return strRes.toString();
    }

 
    /**
     * 组装mib索引主机名
     * 
     * @param pw VPWS PW
     * @return 主机名
     */
    private String getHostName(VpwsPw pw) {

        // Same layout as the VPLS variant, but VCID comes from getPwId rather than the negotiation
        // PW ID.
        String strPwType = "";
        if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.ETHERNET.equals(pw.getPwType())) {
            strPwType = PW_TYPE_ETHERNET;
        } else if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.VLAN.equals(pw.getPwType())) {
            strPwType = PW_TYPE_VLAN;
        }else {
            strPwType = pw.getPwType().toString();
        }
        //拼接主机名
        StringBuilder strRes = new StringBuilder();
        strRes.append("VCID").append("(").append(pw.getPwId())
        .append(")").append("-")
        .append("VCTYPE").append("(").append(strPwType)
                .append(")").append("-")
                .append("PEERIP").append("(").append(pw.getPeerIp())
                .append(")");
        return strRes.toString();
    }
    
    /**
     * 组装mib索引主机名
     * 
     * @param pw 交换PW
     * @return 主机名
     */
    private String getHostName(VpwsSwitchPw pw) {

        // The type is compared against VpwsInstance enum values, as in the plain VPWS variant; the
        // VCID is the switch PW's own PW ID.
        String strPwType = "";
        if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.ETHERNET.equals(pw.getPwType())) {
            strPwType = PW_TYPE_ETHERNET;
        } else if (VpwsInstance.ENCAPSULATE_TYPE_ENUM.VLAN.equals(pw.getPwType())) {
            strPwType = PW_TYPE_VLAN;
        }else {
            strPwType = pw.getPwType().toString();
        }
        //拼接主机名
        StringBuilder strRes = new StringBuilder();
        strRes.append("VCID").append("(").append(pw.getPwId())
        .append(")").append("-")
        .append("VCTYPE").append("(").append(strPwType)
                .append(")").append("-")
                .append("PEERIP").append("(").append(pw.getPeerIp())
                .append(")");
        return strRes.toString();
    }

    /**
     * 按每个pw优先级生成资源信息
     * 
     * @param pw
     * @param resList
     */
    private void getPmsResData(VplsLdpPw pw, List<PmsInstanceResData> resList) {
        // ID, name and host name are computed once per PW. The per-priority records differ only in
        // the suffixes added by the three format methods.
        String resId = getResID(pw);
        String resName = getResName(pw);
        String hostName = getHostName(pw);
        PmsInstanceResData resData = null;

        // Example for i = 5: ID "<base>,PWPRI=5", name "<name>-COS(EF)", mib_index "<host>-5";
        // main type 35 and sub type 0 are the same for every record.
        int size = pwPriInfo.size();
        for (int i = 0; i < size; i++) {
            resData = new PmsInstanceResData();
            resData.setResID(formatPWPriFDN(resId, i));
            resData.setResName(formatPwPriResName(resName, i));
            resData.setMainType(L2VPN_PW_MAIN_TYPE_ID);
            resData.setSubType(L2VPN_PW_SUB_TYPE_ID);
            resData.setExtendAtrributer("mib_index", formatPwPriMibIndex(hostName, i));
            resList.add(resData);
        }
    }

    /**
     * 按每个pw优先级生成资源信息
     * 
     * @param pw
     * @param resList
     */
    private void getPmsResData(VpwsPw pw, List<PmsInstanceResData> resList) {
        // Same per-priority expansion for a plain VPWS PW.
        String resId = getResID(pw);
        String resName = getResName(pw);
        String hostName = getHostName(pw);
        PmsInstanceResData resData = null;

        int size = pwPriInfo.size();
        for (int i = 0; i < size; i++) {
            resData = new PmsInstanceResData();
            resData.setResID(formatPWPriFDN(resId, i));
            resData.setResName(formatPwPriResName(resName, i));
            resData.setMainType(L2VPN_PW_MAIN_TYPE_ID);
            resData.setSubType(L2VPN_PW_SUB_TYPE_ID);
            resData.setExtendAtrributer("mib_index", formatPwPriMibIndex(hostName, i));
            resList.add(resData);
        }
    }
    
    /**
     * 按每个pw优先级生成资源信息
     * 
     * @param pw
     * @param resList
     */
    private void getPmsResData(VpwsSwitchPw pw, List<PmsInstanceResData> resList) {
        // Same per-priority expansion for a switch PW, whose base ID comes from getFdn in this
        // class.
        String resId = getResID(pw);
        String resName = getResName(pw);
        String hostName = getHostName(pw);
        PmsInstanceResData resData = null;

        int size = pwPriInfo.size();
        for (int i = 0; i < size; i++) {
            resData = new PmsInstanceResData();
            resData.setResID(formatPWPriFDN(resId, i));
            resData.setResName(formatPwPriResName(resName, i));
            resData.setMainType(L2VPN_PW_MAIN_TYPE_ID);
            resData.setSubType(L2VPN_PW_SUB_TYPE_ID);
            resData.setExtendAtrributer("mib_index", formatPwPriMibIndex(hostName, i));
            resList.add(resData);
        }
    }
    /**
     * 组装PW资源ID
     * 
     * @param pw PW
     * 
     * @return PW资源ID
     */
    private String getResID(VplsLdpPw pw) {
        // VPLS PWs get their base ID from the VPLS parser. VPWS PWs use the VPWS parser field, and
        // switch PWs use getFdn.
        return vplsPwParser.getFdn(pw);  
    }

    /**
     * 组装PW资源ID
     * 
     * @param pw PW
     * 
     * @return PW资源ID
     */
    private String getResID(VpwsPw pw) {
        return parser.getFdn(pw);
    }
    
    /**
     * 组装PW资源ID
     * 
     * @param pw PW
     * 
     * @return PW资源ID
     */
    private String getResID(VpwsSwitchPw pw) {
        return getFdn(pw);
    }
    
    /**
     * 组装PW资源名
     * 
     * @param pw PW
     * 
     * @return PW资源名
     */
    private String getResName(VplsLdpPw pw) {
        // Result reads "<NE name>-L2VPN(<instance>)-PW(Ethernet,<negotiation PW ID>,<peer IP>)".
        // The "Ethernet" text is fixed, whatever the PW's encapsulation.
        String strNeName = TEPMSConstants.queryNeName(pw.getDevID());
        StringBuilder strRes = new StringBuilder();
        strRes.append(strNeName).append("-").append("L2VPN")
                .append("(").append(pw.getInstanceName()).append(")")
                .append("-").append("PW").append("(")
                .append("Ethernet").append(",")
                .append(pw.getNegotiationPwId()).append(",").append(pw.getPeerIp())
                .append(")");
        return strRes.toString();
    }

    /**
     * 组装PW资源名
     * 
     * @param pw PW
     * 
     * @return PW资源名
     */
    private String getResName(VpwsPw pw) {
        String strNeName = TEPMSConstants.queryNeName(pw.getDevID());
        StringBuilder strRes = new StringBuilder();
        // Same layout as the VPLS name, using the VPWS PW ID.
        strRes.append(strNeName).append("-").append("L2VPN")
                .append("(").append(pw.getInstanceName()).append(")")
                .append("-").append("PW").append("(")
                .append("Ethernet").append(",")
                .append(pw.getPwId()).append(",").append(pw.getPeerIp())
                .append(")");
        return strRes.toString();
    }
    
    /**
     * 组装PW资源名
     * 
     * @param pw PW
     * 
     * @return PW资源名
     */
    private String getResName(VpwsSwitchPw pw) {
        String strNeName = TEPMSConstants.queryNeName(pw.getDevID());
        StringBuilder strRes = new StringBuilder();
        // Same layout, using the switch PW's ID and instance name.
        strRes.append(strNeName).append("-").append("L2VPN")
                .append("(").append(pw.getInstanceName()).append(")")
                .append("-").append("PW").append("(")
                .append("Ethernet").append(",")
                .append(pw.getPwId()).append(",").append(pw.getPeerIp())
                .append(")");
        return strRes.toString();
    }
    /**
     * 组装VPLSPW资源信息列表
     * 
     * @param neID    网元ID
     * @param resList 资源信息列表
     */
    private void getVplsPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) {
        if (null == resList) {
            resList = new ArrayList<PmsInstanceResData>();
        }

        // VPLS example objects match on encapsulateType, not pwType, so the field list in the
        // query names encapsulateType.
        Collection<VplsLdpPw> vplsIndexs = new ArrayList<VplsLdpPw>();
        VplsLdpPw vplsIndex1 = new VplsLdpPw();
        vplsIndex1.setDevID(neID);
        vplsIndex1.setEncapsulateType(VplsInstance.ENCAPSULATE_TYPE_ENUM.ETHERNET);
        vplsIndex1.setDeployStatus(1);
        vplsIndexs.add(vplsIndex1);

        VplsLdpPw vplsIndex2 = new VplsLdpPw();
        vplsIndex2.setDevID(neID);
        vplsIndex2.setEncapsulateType(VplsInstance.ENCAPSULATE_TYPE_ENUM.VLAN);
        vplsIndex2.setDeployStatus(1);
        vplsIndexs.add(vplsIndex2);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<VplsLdpPw> vplsList = dao.queryByFields(
                    VplsLdpPw.class,
                    new String[]
                    { "devID", "encapsulateType", "deployStatus" }, vplsIndexs, false);

            if (!CollectionUtils.isEmpty(vplsList)) {
                for (VplsLdpPw pw : vplsList) {
                    getPmsResData(pw, resList);
                }
            }
        } catch (VMFException e) {
            // A failed VPLS query is logged and the method returns, keeping any VPWS records
            // already added.
            logger.error("query ces pw by devID failed", e);
        }

    }
    /**
     * pwpri拼接资源id
     * @param   fdn pw资源id
     * @param   priority 优先级
     * @return  pw优先级资源id
     */
    private String formatPWPriFDN(String fdn, int priority) {
        // A null base ID gives an empty resource ID rather than an exception, and the record is
        // still added.
        if (null == fdn) {
            logger.info("formatPWPriFDN failed");
            return "";
        }
        // Example: base "X" with priority 3 becomes "X,PWPRI=3".
        StringBuffer pwPrifdnFdn = new StringBuffer();
        pwPrifdnFdn.append(fdn);
        pwPrifdnFdn.append(FDN_COMMA);
        pwPrifdnFdn.append(FDN_MOC_PW_COS);
        pwPrifdnFdn.append(FDN_EQUAL);
        pwPrifdnFdn.append(priority);

        return pwPrifdnFdn.toString();
    }

    /**
     * pw优先级拼接显示名称
     * @param   resName pw资源名
     * @param   priority 优先级
     * @return  显示名称
     */
    private String formatPwPriResName(String resName, int priority) {
        // A null name gives an empty display name, and the record is still added.
        if (null == resName) {
            logger.info("formatCosPriResName failed");
            return "";
        }
        StringBuffer cosPriName = new StringBuffer();
        cosPriName.append(resName);
        cosPriName.append("-");
        cosPriName.append("COS");
        cosPriName.append("(");
        // The priority number is shown by its table name, for example 0 gives "COS(BE)" and 7
        // gives "COS(CS7)".
        cosPriName.append(pwPriInfo.get(priority));
        cosPriName.append(")");
        return cosPriName.toString();
    }

    /**
     * 优先级拼接mibindex
     * @param   name 主机名
     * @param   priority 优先级
     * @return  mibIndex
     */
    private String formatPwPriMibIndex(String name, int priority) {
        // A null host name gives an empty mib_index value.
        if (null == name) {
            logger.error("formatPortPriMibIndex failed");
            return "";
        }

        // The raw priority number is appended, for example host H with priority 2 gives "H-2".
        StringBuffer mibIndex = new StringBuffer();
        mibIndex.append(name);
        mibIndex.append("-");
        mibIndex.append(priority);

        return mibIndex.toString();
    }

}
