/*
 * Collects performance-monitoring resource records for the L2VPN attachment circuits (ACs) of one
 * network element, first for VPWS and then for VPLS. getPmsResouceInfoList loads deployed
 * instances for the device, turns them into AC query keys, and loads the ACs. getPmsResData and
 * getVplsPmsResData then turn each AC into a PmsInstanceResData with an FDN id, a readable name
 * and a "mib_index" attribute. Names come from getResName and getVplsResName, which query NE
 * names, interfaces and Ethernet sub-interfaces in bulk and read the per-call boardMap. The static
 * isMainPort, written by isServiceFDN, decides which resource type every record gets.
 */
package com.huawei.trans.ptn.performance.pmsplugin;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class TEL2vpnVuniRes implements IFGetPmsResouceInfo
{
    /**
     * Codes returned by getServiceType; getPmsResData keeps only ACs that map to SERVICE_TYPE_ETH.
     */
    public static final Integer SERVICE_TYPE_CES = 1;
    public static final Integer SERVICE_TYPE_ETH = 2;
    private static final String BRACKET_LEFT = "(";
    private static final String BRACKET_RIGHT = ")";
    private static final String LINE = "-";
    /**
     * Static, so it is shared by all instances and threads. isServiceFDN sets it to true when the
     * last FDN it parsed had type "PP". Both record builders read it to choose type 9/0 instead of
     * 16/0.
     */
    private static boolean isMainPort = false;
    // 板卡类型信息
    Map<String, String> boardMap = new HashMap<String, String>();
    /**
     * Converts between Interface keys and FDN strings: getIndexMo in isServiceFDN, getFdn in the
     * getResID overloads.
     */
    private final InterfaceFdnParser ifmFdnParser = new InterfaceFdnParser();
    
    /**
     * Resource type given to AC records when isMainPort is false, and the only main/sub pair
     * isSupportType accepts.
     */
    private static final int L2VPN_VUNI_MAIN_TYPE_ID = 16;
    private static final int L2VPN_VUNI_SUB_TYPE_ID = 0;
    /**
     * 以太网口，以太子接口的maintype，subtype固定为9，0
     */

    private static final int ETH_PORT_MAIN_TYPE_ID = 9;
    private static final int ETH_PORT_SUB_TYPE_ID = 0;
    
    
    /**
     * Per-class run logger used for both the info logs on empty ids or names and the error logs on
     * DAO failures.
     */
    private final Logger logger = RunLogger.getLogger(this.getClass());

    @SuppressWarnings({ "unused", "null" })
    @Override
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList)
    {
        if(null == resList){
            resList = new ArrayList<PmsInstanceResData>();
        }

        // Query-by-example keys: only devID and deployStatus 1 are set, matching the two field
        // names passed to queryByFields below.
        Collection<VpwsInstance> pwIndexs = new ArrayList<VpwsInstance>();
        VpwsInstance pwIndex = new VpwsInstance();
        pwIndex.setDevID(neID);
        pwIndex.setDeployStatus(1);
        pwIndexs.add(pwIndex);
        
        VpwsInstance pwIndex2 = new VpwsInstance();
        pwIndex2.setDevID(neID);
        pwIndex2.setDeployStatus(1);
        pwIndexs.add(pwIndex2);
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<PmsInstanceResData> pmsList ;
        try {
            // boardMap must be refreshed for this NE before any names are built, because
            // getPTNName passes it to the extension point during getPmsResData and the VPLS pass.
            boardMap = getBoardInfoList(neID);
            Collection<VpwsInstance> vpwsList = dao.queryByFields(VpwsInstance.class, new String[]{"devID", "deployStatus"}, pwIndexs,
                    false);
            
            if(!CollectionUtils.isEmpty(vpwsList))
            {
                // Each deployed VPWS instance becomes an AC key with devID, vrID, instanceName and
                // instanceType, matching the four field names in the next query.
                Collection<L2vpnAc> acIndexs = new ArrayList<L2vpnAc>(vpwsList.size());
                for(final VpwsInstance vpws :vpwsList)
                {
                    final L2vpnAc acIndex = new L2vpnAc();
                    acIndex.setDevID(vpws.getDevID());
                    acIndex.setVrID(vpws.getVrID());
                    acIndex.setInstanceName(vpws.getInstanceName());
                    acIndex.setInstanceType(vpws.getInstanceType());
                    acIndexs.add(acIndex);
                }
                
                Collection<L2vpnAc> acList = dao.queryByFields(L2vpnAc.class, new String[]{"devID","vrID","instanceName","instanceType"}, acIndexs,
                        false);
                if(!CollectionUtils.isEmpty(acList))
                {
                    // Only ACs whose interface maps to Ethernet produce records; the rest are
                    // dropped inside getPmsResData.
                    pmsList = getPmsResData(acList);
                    for (PmsInstanceResData pmsData : pmsList)
                    {
                        resList.add(pmsData);
                        
                    }
                }
            }
        }
        catch (VMFException e) {
            // A DAO failure ends only the VPWS part with a log. The VPLS collection after this
            // block still runs and appends to the same list.
            logger.error("query l2vpn ac by devID failed", e);
        } 
        
        /**
         * 查询vpls的接口
         */
        getVplsPmsResouceInfoList(neID,resList);
        
    }
    
    /**
     * Returns true only when the FDN type is PP, LP, SUBIF, VC4, VC12 or CHANNELSET, the FDN
     * parses to an Interface with a non-empty ifName, and isIfmForL2VPN finds an AC using that
     * interface on that device. Earlier returns leave isMainPort unchanged.
     */
    @Override
    public boolean isServiceFDN(String fdnInfo)
    {
        
        if(StringUtil.isEmpty(fdnInfo))
            return false;
        String moType = FDNUtil.getFdnType(fdnInfo);
        if(!"PP".equals(moType) && !"LP".equals(moType) && 
                !"SUBIF".equals(moType) && !"VC4".equals(moType)&& 
                !"VC12".equals(moType) && !"CHANNELSET".equals(moType)
                )
           return false;
        
        final Interface ifm = ifmFdnParser.getIndexMo(fdnInfo);
        if( null== ifm || StringUtil.isEmpty(ifm.getIfName()))
            return false;
        // This write happens before the L2VPN lookup, so isMainPort changes even when the lookup
        // then returns false.
        isMainPort = "PP".equals(moType);
        
       return isIfmForL2VPN(ifm.getDevID(), ifm.getIfName());
    }
    
    /**
     * Accepts only main type 16 with subtype 0.
     */
    @Override
    public boolean isSupportType(int mainType, int subType)
    {
        return L2VPN_VUNI_MAIN_TYPE_ID == mainType && L2VPN_VUNI_SUB_TYPE_ID == subType;
    }
    
    //获取板卡信息列表
    private Map<String, String> getBoardInfoList(int devID)
    {
        // Keys have the form devID_chassisID_slotID and map to vendorType; device 7, chassis 0,
        // slot 3 gives "7_0_3". The map stays empty when there are no boards or the query fails.
        Map<String, String> map = new HashMap();
        Collection<Integer> devIDLst = new ArrayList<Integer>();
        devIDLst.add(devID);

        final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            // The query takes a collection of NE ids; here it holds only the one device.
            Collection<Board> boardLst = (Collection<Board>)dao.queryByNeID(Board.class, devIDLst, false);
            if (CollectionUtils.isEmpty(boardLst))
                return map;

            for (Board board : boardLst)
            {
                map.put(board.getDevID() + "_" + board.getChassisID() + "_"
                        + board.getSlotID(), board.getVendorType());
            }
        }
        catch (VMFException e)
        {
            logger.error("L2vpnVuniRes getBoardInfoList fail!" + e);
        }
        return map;
    }
    
    /**
     * Builds the "mib_index" value as "(instanceName)-interfaceName". Instance "vpn1" on interface
     * "GE0/1/0.10" gives "(vpn1)-GE0/1/0.10".
     */
    private String getHostName(L2vpnAc l2vpnAc)
    {
        final StringBuilder strRes = new StringBuilder();
        strRes.append(BRACKET_LEFT).append(l2vpnAc.getInstanceName()).append(BRACKET_RIGHT).append(LINE)
                .append(l2vpnAc.getInterfaceName());
        return strRes.toString();
    }
    
    /**
     * VPLS overload with the same "(instanceName)-interfaceName" format.
     */
    private String getHostName(VplsAc l2vpnAc)
    {
        final StringBuilder strRes = new StringBuilder();
        strRes.append(BRACKET_LEFT).append(l2vpnAc.getInstanceName()).append(BRACKET_RIGHT).append(LINE)
                .append(l2vpnAc.getInterfaceName());
        return strRes.toString();
    }
    
    /**
     * Builds one record per Ethernet AC. An empty or null id or name is only logged, and the
     * record is still added carrying that value.
     */
    private List<PmsInstanceResData> getPmsResData(Collection<L2vpnAc> l2vpnAcs)
    {
        final List<PmsInstanceResData> pmsDatas = new ArrayList<PmsInstanceResData>(l2vpnAcs.size());
        PmsInstanceResData pmsData;
        // Names are built once for the whole collection and keyed by the AC object. Each lookup in
        // the loop therefore uses the same instances and relies on L2vpnAc's equals/hashCode.
        final Map<L2vpnAc,String> resNameMap = getResName(l2vpnAcs);
        
        for(final L2vpnAc l2vpnAc : l2vpnAcs)
        {
          //只处理Eth的接口
            if(SERVICE_TYPE_ETH != getServiceType(l2vpnAc)){
                continue;
            }

            // The FDN is derived from devID, vrID and the AC's interface name through an Interface
            // key.
            final String resId = getResID(l2vpnAc);
            if(Objects.equals(null, resId)||Objects.equals("", resId)){
                logger.info("getResID is empty: ifname={}",l2vpnAc.getInterfaceName());
            }
            
            final String resName = resNameMap.get(l2vpnAc);
            if(Objects.equals(null, resName)||Objects.equals("", resName)){
                logger.info("getResName is empty: ifname={}",l2vpnAc.getInterfaceName());
            }
            
            // isMainPort is static and set by the most recent isServiceFDN call, so one value
            // applies to every AC in this call.
            if (!isMainPort)
            {
                pmsData = new PmsInstanceResData();
                pmsData.setResID(resId);
                pmsData.setResName(resName);
                pmsData.setMainType(L2VPN_VUNI_MAIN_TYPE_ID);
                pmsData.setSubType(L2VPN_VUNI_SUB_TYPE_ID);
                pmsData.setExtendAtrributer("mib_index", getHostName(l2vpnAc));
                pmsDatas.add(pmsData);
            }
            else// 如果是物理接口，则资源类型设置成ETH主接口的资源类型
            {
                pmsData = new PmsInstanceResData();
                pmsData.setResName(resName);
                pmsData.setResID(resId);
                pmsData.setMainType(ETH_PORT_MAIN_TYPE_ID);
                pmsData.setSubType(ETH_PORT_SUB_TYPE_ID);
                pmsData.setExtendAtrributer("mib_index", getHostName(l2vpnAc));
                pmsDatas.add(pmsData);
            }
            
        }
        return pmsDatas;
    }

    /**
     * Returns a map from "devID_ifName" to the interface name as it reads after the
     * extension-point call. The map is empty when no IInterfaceUtilExtPoint service is registered
     * or ifms is empty.
     */
    private Map<String,String> getPTNName(
            Collection<Interface> ifms)
    {
        final Map<String,String> ifMap = new HashMap<String,String>();
        // 扩展点获取PTN特有的接口名称
        Object interfaceUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInterfaceUtilExtPoint.class);

        if(null != interfaceUtilExtPoint && !CollectionUtils.isEmpty(ifms))
        {
            for (Interface ifm : ifms)
            {
                // The key is taken before the extension call, in the same devID_interfaceName form
                // that getResName builds for each AC.
                final String ifName = ifm.getDevID() + "_" + ifm.getIfName();
                // 获取PTN特有的接口名称
                ((IInterfaceUtilExtPoint)interfaceUtilExtPoint).packInterfaceNameForPTNAndBoard(ifm, boardMap);

                ifMap.put(ifName, ifm.getIfName());
            }
            
        }
        return ifMap;
    }

    /**
     * Builds an Interface key from devID, vrID and interface name, and lets the parser produce its
     * FDN.
     */
    private String getResID(L2vpnAc l2vpnAc)
    {
        final Interface ifm = new Interface();
        ifm.setDevID(l2vpnAc.getDevID());
        ifm.setVrID(l2vpnAc.getVrID());
        ifm.setIfName(l2vpnAc.getInterfaceName());
        return ifmFdnParser.getFdn(ifm);
    }
    
    private String getResID(VplsAc l2vpnAc)
    {
        final Interface ifm = new Interface();
        ifm.setDevID(l2vpnAc.getDevID());
        ifm.setVrID(l2vpnAc.getVrID());
        ifm.setIfName(l2vpnAc.getInterfaceName());
        return ifmFdnParser.getFdn(ifm);
    }
    
    /**
     * Works in two passes. The first pass takes Ethernet ACs only: it caches NE names and collects
     * Interface keys, and the bulk queries run after it. The second pass names every AC as
     * "NE-instance-(ifName)-VLAN(x)-PRI()" and applies no service-type filter.
     */
    @SuppressWarnings("deprecation")
    private Map<L2vpnAc,String> getResName(Collection<L2vpnAc> l2vpnAcs)
    {
        final Map<L2vpnAc,String> resNameMap = new HashMap<L2vpnAc,String>();

        final Map<Integer, String> neNameMap = new HashMap<Integer, String>();
        Collection<Interface> ifms = new ArrayList<Interface>(l2vpnAcs.size());
        
        for(final L2vpnAc l2vpnAc : l2vpnAcs)
        {
            //只处理Eth的接口
            if(SERVICE_TYPE_ETH != getServiceType(l2vpnAc)){
                continue;
            }
            
            //拼接网元信息
            String strNeName;
            // Caches NE names so queryNeName runs at most once per devID.
            if(!neNameMap.containsKey(l2vpnAc.getDevID())){
                strNeName = TEPMSConstants.queryNeName(l2vpnAc.getDevID());
                neNameMap.put(l2vpnAc.getDevID(), strNeName);
            }
            
            //取得以太子接口信息
            final Interface ifm = new Interface();
            ifm.setDevID(l2vpnAc.getDevID());
            ifm.setVrID(l2vpnAc.getVrID());
            ifm.setIfName(l2vpnAc.getInterfaceName());
            ifms.add(ifm);
        }
        // The key list is replaced by the stored interfaces; the sub-interface query and PTN names
        // then use those results.
        ifms = TEPMSConstants.queryInterfaceByKey(ifms);
        Collection<EthSubIf> subIfs = TEPMSConstants.queryEthSubIfByKey(ifms);
        Map<String,String> ifPTNNameMap = getPTNName(ifms);
        for(final L2vpnAc l2vpnAc : l2vpnAcs)
        {
            String strNeName;
            // The NE name falls back to "" when no name was cached for the device, or the cached
            // name is null.
            if(null != neNameMap.get(l2vpnAc.getDevID()))
            {
                strNeName = neNameMap.get(l2vpnAc.getDevID());
            }
            else {
                strNeName = "";
            }
            // 以下逻辑是处理板类型影响接口名称的情况
            String ifName = l2vpnAc.getInterfaceName();
            String key = l2vpnAc.getDevID() + "_" + l2vpnAc.getInterfaceName();
            // Uses the extension-point name when getPTNName produced one for this device and
            // interface.
            if (ifPTNNameMap.containsKey(key))
            {
                ifName = ifPTNNameMap.get(key);

            }
            
            // A name without "." is treated as a main interface and gets an empty VLAN. NE "NE1",
            // instance "vpn1", interface "GE0/2/1" gives "NE1-vpn1-(GE0/2/1)-VLAN()-PRI()".
            if(l2vpnAc.getInterfaceName().indexOf(".") == -1)
            {
                final StringBuilder strRes = new StringBuilder();
                strRes.append(strNeName).append(LINE).append(l2vpnAc.getInstanceName()).append(LINE)
                     .append(BRACKET_LEFT).append(ifName).append(BRACKET_RIGHT)
                     .append(LINE).append("VLAN").append(BRACKET_LEFT).append("").append(BRACKET_RIGHT)
                     .append(LINE).append("PRI").append(BRACKET_LEFT).append(BRACKET_RIGHT);
           
                resNameMap.put(l2vpnAc, strRes.toString());
                continue;
            }
            else if( CollectionUtils.isEmpty(subIfs))
            {
                logger.error("PMSConstants.queryEthSubIfByKey(ifms) result is null");
                // A dotted interface gets no name when no sub-interfaces were found; later ACs,
                // undotted ones among them, are still named.
                continue;
            }
            
            //组装VUNI资源的名称：[NE], [network instance]-[以太子接口], VLAN([-])
            for (EthSubIf subIf : subIfs)
            {
                // A sub-interface matches on devID, vrID and interface name; the first match is
                // used and the loop then breaks.
                if (!l2vpnAc.getDevID().equals(subIf.getDevID()) || !l2vpnAc.getVrID().equals(subIf.getVrID())
                        || !l2vpnAc.getInterfaceName().equals(subIf.getIfName()))
                {
                    continue;
                }
                
                // The VLAN text is the dot1q bitmap string, unless the flow type is VLAN_TYPE and
                // a VID is set. With VID 100, "GE0/2/1.100" gives
                // "NE1-vpn1-(GE0/2/1.100)-VLAN(100)-PRI()".
                String strVlanID = subIf.getDot1qBitmapToDb();
                if(EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.equals(subIf.getFlowType()) && null != subIf.getVlanTypeVid()){
                    strVlanID = String.valueOf(subIf.getVlanTypeVid());
                }
                
                final StringBuilder strRes = new StringBuilder();
                strRes.append(strNeName).append(LINE).append(l2vpnAc.getInstanceName()).append(LINE)
                     .append(BRACKET_LEFT).append(ifName).append(BRACKET_RIGHT)
                     .append(LINE).append("VLAN").append(BRACKET_LEFT).append(strVlanID).append(BRACKET_RIGHT)
                     .append(LINE).append("PRI").append(BRACKET_LEFT).append(BRACKET_RIGHT);
           
                // A dotted AC with no matching sub-interface gets no entry, so getPmsResData logs
                // an empty name and stores null.
                resNameMap.put(l2vpnAc, strRes.toString());
                break;
            }
        }
        return resNameMap;
    }
    
    /**
     * Maps the interface name to a type code through U2KInterfaceTypeMapping. One set of five
     * codes yields ETH and another set of five yields CES. Any other code, a null AC or a null
     * name yields -1.
     */
    private int getServiceType(final L2vpnAc iInterface)
    {
        if(null == iInterface || null == iInterface.getInterfaceName()){
            return -1;
        }
        
        // 根据接口类型判断
        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(iInterface.getInterfaceName());
        if (1025 == ifType || 65549 == ifType
                || 65559 == ifType || 65570 == ifType
                || 65539 == ifType)
        {
            return SERVICE_TYPE_ETH;
        }
        else if (128 == ifType || 2049 == ifType
                || 65543 == ifType || 2051 == ifType
                || 2050 == ifType)
        {
            return SERVICE_TYPE_CES;
        }
        return -1;
    }
    
    /**
     * VPLS的接口，根据主子类型下发。
     */
    private List<PmsInstanceResData> getVplsPmsResData(Collection<VplsAc> l2vpnAcs)
    {
        // Unlike the VPWS path, there is no service-type filter here, so every VPLS AC gets a
        // record.
        final List<PmsInstanceResData> pmsDatas = new ArrayList<PmsInstanceResData>(l2vpnAcs.size());
        PmsInstanceResData pmsData;
        // Names are keyed by the VplsAc objects themselves and looked up with the same instances
        // in the loop.
        final Map<VplsAc,String> resNameMap = getVplsResName(l2vpnAcs);
        
        for(final VplsAc l2vpnAc : l2vpnAcs)
        {
            final String resId = getResID(l2vpnAc);
            if(Objects.equals(null, resId)||Objects.equals("", resId)){
                logger.info("getResID is empty: ifname={}",l2vpnAc.getInterfaceName());
            }
            
            final String resName = resNameMap.get(l2vpnAc);
            if(Objects.equals(null, resName)||Objects.equals("", resName)){
                logger.info("getResName is empty: ifname={}",l2vpnAc.getInterfaceName());
            }
            
            // The same static isMainPort picks type 16/0 or 9/0 for all VPLS records in this call.
            if (!isMainPort)
            {	
                pmsData = new PmsInstanceResData();
                pmsData.setResID(resId);
                pmsData.setResName(resName);
                pmsData.setMainType(L2VPN_VUNI_MAIN_TYPE_ID);
                pmsData.setSubType(L2VPN_VUNI_SUB_TYPE_ID);
                pmsData.setExtendAtrributer("mib_index", getHostName(l2vpnAc));
                pmsDatas.add(pmsData);
            }
            else// 如果是物理接口，则资源类型设置成ETH主接口的资源类型
            {
                pmsData = new PmsInstanceResData();
                pmsData.setResName(resName);
                pmsData.setResID(resId);
                pmsData.setMainType(ETH_PORT_MAIN_TYPE_ID);
                pmsData.setSubType(ETH_PORT_SUB_TYPE_ID);
                pmsData.setExtendAtrributer("mib_index", getHostName(l2vpnAc));
                pmsDatas.add(pmsData);
            }
            
        }
        return pmsDatas;
    }
    /**
     * VPLS的接口，根据主子类型下发。
     */
    private void getVplsPmsResouceInfoList(int neID, List<PmsInstanceResData> resList)
    {
        if(null == resList){
            resList = new ArrayList<PmsInstanceResData>();
        }

        // A single key holding devID and deployStatus 1, matching the two field names in the
        // query.
        Collection<VplsInstance> pwIndexs = new ArrayList<VplsInstance>();
        VplsInstance pwIndex = new VplsInstance();
        pwIndex.setDevID(neID);
        pwIndex.setDeployStatus(1);
        pwIndexs.add(pwIndex);
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<PmsInstanceResData> pmsList ;
        try {
            Collection<VplsInstance> vplsList = dao.queryByFields(VplsInstance.class, new String[]{"devID", "deployStatus"}, pwIndexs,
                    false);
            
            if(!CollectionUtils.isEmpty(vplsList))
            {
                // VPLS AC keys carry devID, vrID and instanceName only, with no instanceType,
                // matching the three field names in the next query.
                Collection<VplsAc> acIndexs = new ArrayList<VplsAc>(vplsList.size());
                for(VplsInstance vpws :vplsList)
                {
                    VplsAc acIndex = new VplsAc();
                    acIndex.setDevID(vpws.getDevID());
                    acIndex.setVrID(vpws.getVrID());
                    acIndex.setInstanceName(vpws.getInstanceName());
                    acIndexs.add(acIndex);
                }
                
                Collection<VplsAc> acList = dao.queryByFields(VplsAc.class, new String[]{"devID","vrID","instanceName"}, acIndexs,
                        false);
                if(!CollectionUtils.isEmpty(acList))
                {
                    pmsList = getVplsPmsResData(acList);
                    for (PmsInstanceResData pmsData : pmsList)
                    {
                        resList.add(pmsData);
                    }
                    // The size includes the VPWS records that getPmsResouceInfoList added earlier.
                    logger.info("PmsResData size is "+resList.size());
                }
            }
        }
        catch (VMFException e) {
            // On a DAO failure, resList keeps whatever was appended before it.
            logger.error("query l2vpn ac by devID failed", e);
        } 
   
    }
    
    /**
     * Same two-pass naming as getResName, but the first pass takes every VPLS AC with no Ethernet
     * filter. For dotted names it uses the AC's own interface name inside the brackets.
     */
    @SuppressWarnings("deprecation")
    private Map<VplsAc,String> getVplsResName(Collection<VplsAc> l2vpnAcs)
    {
        final Map<VplsAc,String> resNameMap = new HashMap<VplsAc,String>();

        final Map<Integer, String> neNameMap = new HashMap<Integer, String>();
        Collection<Interface> ifms = new ArrayList<Interface>(l2vpnAcs.size());
        
        for(final VplsAc l2vpnAc : l2vpnAcs)
        {
            //拼接网元信息
            String strNeName;
            // Caches NE names so each devID is queried once.
            if(!neNameMap.containsKey(l2vpnAc.getDevID())){
                strNeName = TEPMSConstants.queryNeName(l2vpnAc.getDevID());
                neNameMap.put(l2vpnAc.getDevID(), strNeName);
            }
            
            //取得以太子接口信息
            final Interface ifm = new Interface();
            ifm.setDevID(l2vpnAc.getDevID());
            ifm.setVrID(l2vpnAc.getVrID());
            ifm.setIfName(l2vpnAc.getInterfaceName());
            ifms.add(ifm);
        }
        // The bulk interface query replaces the keys, and the sub-interface and PTN-name lookups
        // use its result.
        ifms = TEPMSConstants.queryInterfaceByKey(ifms);
        Collection<EthSubIf> subIfs = TEPMSConstants.queryEthSubIfByKey(ifms);
        
        Map<String,String> ifPTNNameMap = getPTNName(ifms);
        
        // When no sub-interfaces come back, undotted VPLS ACs are still named, as in the VPWS
        // path; dotted ones find no match and get no name.
        if(CollectionUtils.isEmpty(subIfs)){
            logger.debug("VplsPMSUtil.queryEthSubIfByKey(ifms) result is null");
            subIfs = new ArrayList<EthSubIf>();
        }
        for(final VplsAc l2vpnAc : l2vpnAcs)
        {
            String strNeName;
            if(null != neNameMap.get(l2vpnAc.getDevID()))
            {
                strNeName = neNameMap.get(l2vpnAc.getDevID());
            }
            else {
                strNeName = "";
            }
            // 以下逻辑是处理板类型影响接口名称的情况
            String ifName = l2vpnAc.getInterfaceName();
            String key = l2vpnAc.getDevID() + "_" + l2vpnAc.getInterfaceName();
            if (ifPTNNameMap.containsKey(key))
            {
                ifName = ifPTNNameMap.get(key);
            }
            
            // An undotted name gets an empty VLAN, in the same format as the VPWS main-interface
            // case.
            if(l2vpnAc.getInterfaceName().indexOf(".") == -1)
            {
                final StringBuilder strRes = new StringBuilder();
                strRes.append(strNeName).append(LINE).append(l2vpnAc.getInstanceName()).append(LINE)
                     .append(BRACKET_LEFT).append(ifName).append(BRACKET_RIGHT)
                     .append(LINE).append("VLAN").append(BRACKET_LEFT).append("").append(BRACKET_RIGHT)
                     .append(LINE).append("PRI").append(BRACKET_LEFT).append(BRACKET_RIGHT);
           
                resNameMap.put(l2vpnAc, strRes.toString());
                continue;
            }
                  
            //组装资源的名称：[NE], [network instance]-[以太子接口], VLAN([-])
            for (EthSubIf subIf : subIfs)
            {
                // Match on devID, vrID and interface name; the first match wins and the loop
                // breaks.
                if (!l2vpnAc.getDevID().equals(subIf.getDevID()) || !l2vpnAc.getVrID().equals(subIf.getVrID())
                        || !l2vpnAc.getInterfaceName().equals(subIf.getIfName()))
                {
                    continue;
                }
                // The dot1q bitmap string is the default, replaced by the single VID when the flow
                // type is VLAN_TYPE and a VID is present.
                String strVlanID = subIf.getDot1qBitmapToDb();
                if(EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.equals(subIf.getFlowType()) && null != subIf.getVlanTypeVid()){
                    strVlanID = String.valueOf(subIf.getVlanTypeVid());
                }                
                final StringBuilder strRes = new StringBuilder();
                strRes.append(strNeName).append(LINE).append(l2vpnAc.getInstanceName()).append(LINE)
                     .append(BRACKET_LEFT).append(l2vpnAc.getInterfaceName()).append(BRACKET_RIGHT)
                     .append(LINE).append("VLAN").append(BRACKET_LEFT).append(strVlanID).append(BRACKET_RIGHT)
                     .append(LINE).append("PRI").append(BRACKET_LEFT).append(BRACKET_RIGHT);
                resNameMap.put(l2vpnAc, strRes.toString());
                break;
            }
        }
        return resNameMap;
    }

    /**
     * Returns true when at least one L2vpnAc has this devID and interfaceName. Returns false when
     * none exists or the query throws VMFException.
     */
    private boolean isIfmForL2VPN(final int devID,final String ifName)
    {
        Collection<L2vpnAc> indexMos = new ArrayList<L2vpnAc>();
        L2vpnAc l2vpn = new L2vpnAc();
        l2vpn.setDevID(devID);
        l2vpn.setInterfaceName(ifName);
        indexMos.add(l2vpn);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = new String[]{"devID","interfaceName"};
        try {
            final Collection<L2vpnAc> l2vpnIfs = dao.queryByFields(L2vpnAc.class,fieldNames,indexMos,false);
            return !CollectionUtils.isEmpty(l2vpnIfs);
        }
        catch (VMFException e) {
            logger.error("query isIfmForL2VPN failed",e);
        }
        return false;
    }

}
