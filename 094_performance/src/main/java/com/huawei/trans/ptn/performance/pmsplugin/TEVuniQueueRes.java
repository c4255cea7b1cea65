/*
 * Builds performance-monitoring resource records, one per queue priority, for the attachment
 * circuits of one device. getPmsResouceInfoList first refreshes the shared boardMap field from the
 * device's boards. It then queries deployed VPWS instances and their L2vpnAc rows and adds eight
 * records for each ETH-type AC, then does the same for VPLS instances and VplsAc rows through
 * getVplsPmsResouceInfoList. Each record gets an ID of the interface FDN plus ",COSPRI=n", a name
 * of the form ne-instance-(if)-VLAN(vid)-PRI(class) and a "mib_index" attribute "ifname-n". Name
 * building reads boardMap through getPTNName, so the board refresh must run before it.
 * isServiceFDN and isSupportType report which FDNs and which type pair this handler accepts.
 */
package com.huawei.trans.ptn.performance.pmsplugin;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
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

/**
 * VUNI队列优先级pms资源 <br>
 * 
 */
public class TEVuniQueueRes implements IFGetPmsResouceInfo
{
    /** SERVICE_TYPE_CES */
    public static final Integer SERVICE_TYPE_CES = 1;

    /** SERVICE_TYPE_ETH */
    public static final Integer SERVICE_TYPE_ETH = 2;

    /**
     * Separators for resource names such as NE1-inst-(eth1.10)-VLAN(10)-PRI(AF1) and for mib
     * indexes such as eth1.10-1.
     */
    private static final String BRACKET_LEFT = "(";
    private static final String BRACKET_RIGHT = ")";
    private static final String LINE = "-";

    /**
     * Pieces of the priority FDN, which is the interface FDN followed by ",COSPRI=" and the
     * priority number.
     */
    private static final String FDN_EQUAL = "=";
    private static final String FDN_COMMA = ",";

    /**
     * RDN type appended to every record ID; isServiceFDN accepts any FDN that contains this text
     * anywhere.
     */
    private static final String FDN_MOC_VUNI_COS = "COSPRI";

    /**
     * Priority index to class name. Its size (8) sets how many records each AC yields, and
     * formatCosPriResName looks the loop index up here, so keys must stay contiguous from 0.
     */
    private static final Map<Integer, String> cosPriInfo = new HashMap<Integer, String>(8);
    /**
     * Board vendor types keyed devID_chassisID_slotID. It is replaced at the start of each
     * getPmsResouceInfoList call and handed to the interface-name extension point in getPTNName
     * for both the VPWS and the VPLS pass.
     */
    Map<String, String> boardMap = new HashMap<String, String>();

    /**
     * Turns an Interface holding devID, vrID and ifName into its FDN for both getResID overloads.
     */
    private final InterfaceFdnParser ifmFdnParser = new InterfaceFdnParser();

    /**
     * Main and sub type 34/0 are stamped on every record built here and are the only pair
     * isSupportType accepts.
     */
    private static final int L2VPN_VUNI_COS_MAIN_TYPE_ID = 34;

    private static final int L2VPN_VUNI_COS_SUB_TYPE_ID = 0;

    private final Logger logger = RunLogger.getLogger(getClass());

    static
    {
        cosPriInfo.put(0, "BE");
        cosPriInfo.put(1, "AF1");
        cosPriInfo.put(2, "AF2");
        cosPriInfo.put(3, "AF3");
        cosPriInfo.put(4, "AF4");
        cosPriInfo.put(5, "EF");
        cosPriInfo.put(6, "CS6");
        cosPriInfo.put(7, "CS7");
    }

    /**
     * 上报的pms资源，根据NeID过滤 <br>
     * 
     * @param neID NeID
     * @param resList List<PmsInstanceResData>
     * @see com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo#getPmsResouceInfoList(int,
     *      java.util.List)
     */
    @Override
    public void getPmsResouceInfoList(final int neID, List<PmsInstanceResData> resList)
    {

        // Guards the add calls below against a null list; records reach the caller only through
        // the list it passed in.
        if (null == resList)
        {
            resList = new ArrayList<PmsInstanceResData>();
        }

        // 构造查询条件
        Collection<VpwsInstance> pwIndexs = new ArrayList<VpwsInstance>();

        // Each criteria object asks for instances of this device with deployStatus 1;
        // queryByFields matches them on the fields named in the array.
        VpwsInstance pwIndex1 = new VpwsInstance();
        pwIndex1.setDevID(neID);
        pwIndex1.setDeployStatus(1);
        pwIndexs.add(pwIndex1);

        VpwsInstance pwIndex2 = new VpwsInstance();
        pwIndex2.setDevID(neID);
        pwIndex2.setDeployStatus(1);
        pwIndexs.add(pwIndex2);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The board map is loaded before the AC queries because getResName reaches it through
        // getPTNName. The VPLS pass reuses the same map without reloading it.
        try
        {
            // 获取单板信息
            this.boardMap = getBoardInfoList(neID);

            // A VMFException from this query or the AC query skips all VPWS records, but the VPLS
            // pass after the catch still runs.
            Collection<VpwsInstance> vpwsList = dao.queryByFields(VpwsInstance.class, new String[]
            { "devID", "deployStatus" }, pwIndexs, false);

            if (!CollectionUtils.isEmpty(vpwsList))
            {
                // l2vpnAC key构造
                Collection<L2vpnAc> acIndexs = new ArrayList<L2vpnAc>(vpwsList.size());

                // One AC key per deployed instance, matched on devID, vrID, instanceName and
                // instanceType, so a single query returns the ACs of every instance.
                for (VpwsInstance vpws : vpwsList)
                {
                    L2vpnAc acIndex = new L2vpnAc();
                    acIndex.setDevID(vpws.getDevID());
                    acIndex.setVrID(vpws.getVrID());
                    acIndex.setInstanceName(vpws.getInstanceName());
                    acIndex.setInstanceType(vpws.getInstanceType());
                    acIndexs.add(acIndex);
                }

                Collection<L2vpnAc> acList = dao.queryByFields(L2vpnAc.class, new String[]
                { "devID", "vrID", "instanceName", "instanceType" }, acIndexs,
                        false);

                if (!CollectionUtils.isEmpty(acList))
                {
                    // Each ETH AC with a non-empty FDN and a built name adds eight records here;
                    // other ACs add none.
                    List<PmsInstanceResData> pmsList = getPmsResData(acList);
                    for (PmsInstanceResData pmsData : pmsList)
                    {
                        resList.add(pmsData);
                    }
                }
            }
        }
        catch (VMFException e)
        {
            logger.error("query l2vpn ac by devID failed", e);
        }

        // 获取VPLS实例的特性
        getVplsPmsResouceInfoList(neID, resList);
    }

    /**
     * Plain substring test, so "…,COSPRI=3" matches. A null fdnInfo throws NullPointerException.
     */
    @Override
    public boolean isServiceFDN(String fdnInfo)
    {
        return fdnInfo.contains(FDN_MOC_VUNI_COS);
    }

    /**
     * Only mainType 34 together with subType 0 returns true.
     */
    @Override
    public boolean isSupportType(int mainType, int subType)
    {
        return L2VPN_VUNI_COS_MAIN_TYPE_ID == mainType && L2VPN_VUNI_COS_SUB_TYPE_ID == subType;
    }

    /**
     * 获取Baordinfo<br>
     * 
     * @param devID devID
     * @return Map<String,String>
     */
    private Map<String, String> getBoardInfoList(final int devID)
    {
        // Keys look like 5_1_3 for device 5, chassis 1, slot 3, with the board's vendor type as
        // value. A later board with the same key overwrites an earlier one. An empty map comes
        // back when there are no boards or the query fails.
        Map<String, String> map = new HashMap<String, String>();
        Collection<Integer> devIDLst = new ArrayList<Integer>();
        devIDLst.add(devID);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            Collection<Board> boardLst = dao.queryByNeID(Board.class, devIDLst, false);
            if (CollectionUtils.isEmpty(boardLst))
            {
                return map;
            }
            for (Board board : boardLst)
            {
                map.put(board.getDevID() + "_" + board.getChassisID() + "_" + board.getSlotID(), board.getVendorType());
            }
            return map;
        }
        catch (VMFException e)
        {
            logger.error("L2vpnVuniRes getBoardInfoList fail!" + e);
        }
        return map;
    }

    /**
     * Returns the AC's interface name. A null name becomes the text "null", because
     * StringBuilder.append of a null String appends those four characters.
     */
    private String getHostName(L2vpnAc l2vpnAc)
    {
        StringBuilder strRes = new StringBuilder();
        strRes.append(l2vpnAc.getInterfaceName());
        return strRes.toString();
    }

    /**
     * VplsAc overload with the same result: the interface name, or "null" when it is absent.
     */
    private String getHostName(VplsAc l2vpnAc)
    {
        StringBuilder strRes = new StringBuilder();
        strRes.append(l2vpnAc.getInterfaceName());
        return strRes.toString();
    }

    /**
     * 组装VPWS AC数据<br>
     * 
     * @param l2vpnAcs Collection<L2vpnAc>
     * @return List<PmsInstanceResData>
     */
    private List<PmsInstanceResData> getPmsResData(final Collection<L2vpnAc> l2vpnAcs)
    {
        // Names for all ACs are resolved in one batch first. Each AC is then dropped, with no
        // record, if its service type is not ETH (SERVICE_TYPE_ETH is unboxed, so the test
        // compares values), its FDN is null or empty, or it has no name.
        List<PmsInstanceResData> pmsDatas = new ArrayList<PmsInstanceResData>(l2vpnAcs.size());
        Map<L2vpnAc, String> resNameMap = getResName(l2vpnAcs);

        // 构造pmsinstance
        for (L2vpnAc l2vpnAc : l2vpnAcs)
        {
            // 不是ETH业务类型，不进行后续处理
            if (SERVICE_TYPE_ETH != getServiceType(l2vpnAc))
            {
                continue;
            }

            String resId = getResID(l2vpnAc);
            // A null or empty FDN drops the AC with an info log; records for the other ACs still
            // get built.
            if (Objects.equals(null, resId) || Objects.equals("", resId))
            {
                logger.info("getResID is empty: ifname={}", l2vpnAc.getInterfaceName());
                continue;
            }

            // getResName builds no name for a dotted interface with no matching sub-interface, so
            // such ACs end here.
            String resName = resNameMap.get(l2vpnAc);
            if (Objects.equals(null, resName) || Objects.equals("", resName))
            {
                logger.info("getResName is empty: ifname={}", l2vpnAc.getInterfaceName());
                continue;
            }

            PmsInstanceResData resData = null;
            // For i = 0..7 the record ID is resId + ",COSPRI=" + i and the name is resName + "(" +
            // class + ")". For i = 5 that gives "…,COSPRI=5", "…-PRI(EF)" and a mib_index of
            // ifname-5.
            int size1 = cosPriInfo.size();
            // 构造具体的性能数据，每个优先级产生一个性能数据
            for (int i = 0; i < size1; i++)
            {
                resData = new PmsInstanceResData();
                // 构造特性资源fdn
                resData.setResID(formatCosPriFDN(resId, i));
                // 构造特性资源名称
                resData.setResName(formatCosPriResName(resName, i));
                resData.setMainType(L2VPN_VUNI_COS_MAIN_TYPE_ID);
                resData.setSubType(L2VPN_VUNI_COS_SUB_TYPE_ID);
                // 构造典型特性属性，发送给网元的定制字段
                resData.setExtendAtrributer("mib_index", formatPortPriMibIndex(getHostName(l2vpnAc), i));
                pmsDatas.add(resData);
            }
        }

        return pmsDatas;

    }

    /**
     * Maps devID_ifName to the name the extension point leaves on each interface. The map is empty
     * when no IInterfaceUtilExtPoint is registered or ifms is empty, and callers then keep the raw
     * AC interface name.
     */
    private Map<String, String> getPTNName(Collection<Interface> ifms)
    {
        Map<String, String> ifMap = new HashMap<String, String>();
        // 获取IInterfaceUtilExtPoint扩展插件
        Object interfaceUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IInterfaceUtilExtPoint.class);
        if (null != interfaceUtilExtPoint && false == CollectionUtils.isEmpty(ifms))
        {
            for (Interface ifm : ifms)
            {
                // The key is built before the extension call, so it still equals the
                // devID_interfaceName key built from the AC even if the call rewrites ifName.
                String ifName = ifm.getDevID() + "_" + ifm.getIfName();
                ((IInterfaceUtilExtPoint) interfaceUtilExtPoint).packInterfaceNameForPTNAndBoard(ifm, this.boardMap);
                ifMap.put(ifName, ifm.getIfName());
            }
        }

        return ifMap;
    }

    /**
     * 构造资源fdn<br>
     * 
     * @param l2vpnAc L2vpnAc
     * @return String
     */
    private String getResID(L2vpnAc l2vpnAc)
    {
        // The FDN input holds only devID, vrID and interface name, so ACs of different instances
        // on the same interface get the same parser input.
        Interface ifm = new Interface();
        ifm.setDevID(l2vpnAc.getDevID());
        ifm.setVrID(l2vpnAc.getVrID());
        ifm.setIfName(l2vpnAc.getInterfaceName());
        return ifmFdnParser.getFdn(ifm);
    }

    /**
     * VplsAc overload building the FDN from the same three fields.
     */
    private String getResID(VplsAc l2vpnAc)
    {
        Interface ifm = new Interface();
        ifm.setDevID(l2vpnAc.getDevID());
        ifm.setVrID(l2vpnAc.getVrID());
        ifm.setIfName(l2vpnAc.getInterfaceName());
        return ifmFdnParser.getFdn(ifm);
    }

    /**
     * 
     * 构造资源名称<br>
     * 
     * @param l2vpnAcs Collection<L2vpnAc>
     * @return Map<L2vpnAc, String>
     */
    private Map<L2vpnAc, String> getResName(final Collection<L2vpnAc> l2vpnAcs)
    {
        // 资源名称map，key为l2vpnac
        Map<L2vpnAc, String> resNameMap = new HashMap<L2vpnAc, String>();
        // 构造ne name map，key为devid，resu为nename
        Map<Integer, String> neNameMap = new HashMap<Integer, String>();
        // 构造ifm key
        Collection<Interface> ifms = new ArrayList<Interface>(l2vpnAcs.size());

        // The first pass covers ETH ACs only. It queries the NE name once per distinct devID,
        // caches it in neNameMap, and collects one Interface key per AC for a batch query.
        for (L2vpnAc l2vpnAc : l2vpnAcs)
        {
            if (SERVICE_TYPE_ETH != getServiceType(l2vpnAc))
            {
                continue;
            }
            // devid过滤，减少查询次数
            if (!neNameMap.containsKey(l2vpnAc.getDevID()))
            {
                String strNeName = TEPMSConstants.queryNeName(l2vpnAc.getDevID());
                neNameMap.put(l2vpnAc.getDevID(), strNeName);
            }
            Interface ifm = new Interface();
            ifm.setDevID(l2vpnAc.getDevID());
            ifm.setVrID(l2vpnAc.getVrID());
            ifm.setIfName(l2vpnAc.getInterfaceName());
            ifms.add(ifm);
        }
        // 查询ifm
        ifms = TEPMSConstants.queryInterfaceByKey(ifms);

        // Sub-interfaces are queried for the interfaces the batch query returned, not for the keys
        // built above.
        Collection<EthSubIf> subIfs = TEPMSConstants.queryEthSubIfByKey(ifms);

        // PTN display names depend on boardMap, which getPmsResouceInfoList set before this runs.
        Map<String, String> ifPTNNameMap = getPTNName(ifms);
        // 组装name
        for (L2vpnAc l2vpnAc : l2vpnAcs)
        {
            // The second pass walks every AC, ETH or not; ACs whose devID has no cached NE name
            // get an empty prefix, as in "-inst-(if)-VLAN()-PRI".
            String strNeName = (null != neNameMap.get(l2vpnAc.getDevID())) ? neNameMap.get(l2vpnAc.getDevID()) : "";
            String ifName = l2vpnAc.getInterfaceName();
            String key = l2vpnAc.getDevID() + "_" + l2vpnAc.getInterfaceName();
            if (ifPTNNameMap.containsKey(key))
            {
                ifName = ifPTNNameMap.get(key);
            }
            // A name without a dot gets an empty VLAN field, e.g. NE1-vpws1-(eth1)-VLAN()-PRI, and
            // needs no sub-interface.
            if (l2vpnAc.getInterfaceName().indexOf(".") == -1)
            {
                StringBuilder strRes = new StringBuilder();
                strRes.append(strNeName).append(LINE).append(l2vpnAc.getInstanceName()).append(LINE)
                        .append(BRACKET_LEFT).append(ifName).append(BRACKET_RIGHT).append(LINE).append("VLAN")
                        .append(BRACKET_LEFT).append("").append(BRACKET_RIGHT).append(LINE).append("PRI");
                resNameMap.put(l2vpnAc, strRes.toString());
                continue;
            }
            // 获取vlan id
            for (EthSubIf subIf : subIfs)
            {
                // 查找ifm，获取vlanID
                if (!l2vpnAc.getDevID().equals(subIf.getDevID()) || !l2vpnAc.getVrID().equals(subIf.getVrID())
                        || !l2vpnAc.getInterfaceName().equals(subIf.getIfName()))
                {
                    continue;
                }
                // The VLAN text defaults to the dot1q bitmap value. For a VLAN_TYPE flow with a
                // set vid, the single vid is used instead, so vid 100 gives VLAN(100).
                String strVlanID = subIf.getDot1qBitmapToDb();
                if (EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.equals(subIf.getFlowType()) && null != subIf.getVlanTypeVid())
                {
                    strVlanID = String.valueOf(subIf.getVlanTypeVid());
                }
                // 组装格式nename-instancename-(ifname)-VLAN(vlanid)-PRI
                StringBuilder strRes = new StringBuilder();
                strRes.append(strNeName).append(LINE).append(l2vpnAc.getInstanceName()).append(LINE)
                        .append(BRACKET_LEFT).append(ifName).append(BRACKET_RIGHT).append(LINE).append("VLAN")
                        .append(BRACKET_LEFT).append(strVlanID).append(BRACKET_RIGHT).append(LINE).append("PRI");
                resNameMap.put(l2vpnAc, strRes.toString());
                // The first sub-interface matching devID, vrID and name wins. With no match the AC
                // gets no entry and is later dropped.
                break;
            }
        }
        return resNameMap;
    }

    /**
     * 根据接口类型获取业务类型<br>
     * 
     * @param iInterface L2vpnAc
     * @return int
     */
    private int getServiceType(L2vpnAc iInterface)
    {
        // Returns -1 for a null AC or interface name and for type codes in neither list. The type
        // code is derived from the interface name by U2KInterfaceTypeMapping.
        if (null == iInterface || null == iInterface.getInterfaceName())
        {
            return -1;
        }

        // Callers in this class test only for SERVICE_TYPE_ETH, so CES and unknown types are
        // skipped alike.
        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(iInterface.getInterfaceName());

        // 属于ETH业务的接口类型
        if (1025 == ifType || 65549 == ifType
                || 65559 == ifType || 65570 == ifType
                || 65539 == ifType)
        {
            return SERVICE_TYPE_ETH;
        }
        // 属于CES业务的接口类型
        else if (128 == ifType || 2049 == ifType
                || 65543 == ifType || 2051 == ifType
                || 2050 == ifType)
        {
            return SERVICE_TYPE_CES;
        }
        return -1;
    }

    /**
     * 组装vpls AC数据<br>
     * 
     * @param l2vpnAcs Collection<VPLSAC>
     * @return List<PmsInstanceResData>
     */
    private List<PmsInstanceResData> getVplsPmsResData(final Collection<VplsAc> l2vpnAcs)
    {
        // Builds records the same way as getPmsResData but with no service-type filter, so each
        // VPLS AC with an FDN and a name yields eight records.
        List<PmsInstanceResData> pmsDatas = new ArrayList<PmsInstanceResData>(l2vpnAcs.size());
        Map<VplsAc, String> resNameMap = getVplsResName(l2vpnAcs);

        // 构造pmsinstance
        for (VplsAc l2vpnAc : l2vpnAcs)
        {
            String resId = getResID(l2vpnAc);
            if (Objects.equals(null, resId) || Objects.equals("", resId))
            {
                logger.info("getResID is empty: ifname={}", l2vpnAc.getInterfaceName());
                continue;
            }

            String resName = resNameMap.get(l2vpnAc);
            if (Objects.equals(null, resName) || Objects.equals("", resName))
            {
                logger.info("getResName is empty: ifname={}", l2vpnAc.getInterfaceName());
                continue;
            }

            PmsInstanceResData resData = null;
            // size2 is 8, one record per COSPRI index, with the same ID, name and mib_index rules
            // as the VPWS pass.
            int size2 = cosPriInfo.size();
            // 构造具体的性能数据，每个优先级产生一个性能数据
            for (int i = 0; i < size2; i++)
            {
                resData = new PmsInstanceResData();
                // 构造特性资源fdn
                resData.setResID(formatCosPriFDN(resId, i));
                // 构造特性资源名称
                resData.setResName(formatCosPriResName(resName, i));
                resData.setMainType(L2VPN_VUNI_COS_MAIN_TYPE_ID);
                resData.setSubType(L2VPN_VUNI_COS_SUB_TYPE_ID);
                // 构造典型特性属性，发送给网元的定制字段
                resData.setExtendAtrributer("mib_index", formatPortPriMibIndex(getHostName(l2vpnAc), i));
                pmsDatas.add(resData);
            }
        }

        return pmsDatas;
    }

    /**
     * Runs after the VPWS pass and appends to the same list, reusing the boardMap that pass
     * loaded.
     */
    private void getVplsPmsResouceInfoList(final int neID, List<PmsInstanceResData> resList)
    {

        if (null == resList)
        {
            resList = new ArrayList<PmsInstanceResData>();
        }

        // 构造查询条件
        Collection<VplsInstance> pwIndexs = new ArrayList<VplsInstance>();

        // A single criteria object selecting this device's VPLS instances with deployStatus 1.
        VplsInstance pwIndex1 = new VplsInstance();
        pwIndex1.setDevID(neID);
        pwIndex1.setDeployStatus(1);
        pwIndexs.add(pwIndex1);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            Collection<VplsInstance> vplsList = dao.queryByFields(VplsInstance.class, new String[]
            { "devID", "deployStatus" }, pwIndexs, false);

            if (!CollectionUtils.isEmpty(vplsList))
            {
                // l2vpnAC key构造
                Collection<VplsAc> acIndexs = new ArrayList<VplsAc>(vplsList.size());

                // VPLS AC keys carry no instance type; ACs are matched on devID, vrID and
                // instanceName only.
                for (VplsInstance vpws : vplsList)
                {
                    VplsAc acIndex = new VplsAc();
                    acIndex.setDevID(vpws.getDevID());
                    acIndex.setVrID(vpws.getVrID());
                    acIndex.setInstanceName(vpws.getInstanceName());
                    acIndexs.add(acIndex);
                }

                Collection<VplsAc> acList = dao.queryByFields(VplsAc.class, new String[]
                { "devID", "vrID", "instanceName" }, acIndexs, false);

                if (!CollectionUtils.isEmpty(acList))
                {
                    List<PmsInstanceResData> pmsList = getVplsPmsResData(acList);
                    for (PmsInstanceResData pmsData : pmsList)
                    {
                        resList.add(pmsData);
                    }
                    // The logged size counts every record in the list, including VPWS records
                    // added earlier.
                    logger.info("PmsResData size is " + resList.size());
                }
            }
        }
        catch (VMFException e)
        {
            // A failure here loses only the VPLS records; VPWS records already in the list stay.
            logger.error("query l2vpn ac by devID failed", e);
        }
    }

    private Map<VplsAc, String> getVplsResName(final Collection<VplsAc> l2vpnAcs)
    {
        // 资源名称map，key为vplsac
        Map<VplsAc, String> resNameMap = new HashMap<VplsAc, String>();
        // 构造ne name map，key为devid，resu为nename
        Map<Integer, String> neNameMap = new HashMap<Integer, String>();
        // 构造ifm key
        Collection<Interface> ifms = new ArrayList<Interface>(l2vpnAcs.size());

        // Unlike getResName, this pass keeps every AC regardless of interface type.
        for (VplsAc l2vpnAc : l2vpnAcs)
        {
            // devid过滤，减少查询次数
            if (!neNameMap.containsKey(l2vpnAc.getDevID()))
            {
                String strNeName = TEPMSConstants.queryNeName(l2vpnAc.getDevID());
                neNameMap.put(l2vpnAc.getDevID(), strNeName);
            }
            Interface ifm = new Interface();
            ifm.setDevID(l2vpnAc.getDevID());
            ifm.setVrID(l2vpnAc.getVrID());
            ifm.setIfName(l2vpnAc.getInterfaceName());
            ifms.add(ifm);
        }
        // 查询ifm
        ifms = TEPMSConstants.queryInterfaceByKey(ifms);
        // Sub-interfaces and PTN names are looked up from the interfaces the batch query returned.
        Collection<EthSubIf> subIfs = TEPMSConstants.queryEthSubIfByKey(ifms);
        Map<String, String> ifPTNNameMap = getPTNName(ifms);

        // With no sub-interfaces only ACs on main interfaces get a name; dotted ones are left
        // without a name.
        if (CollectionUtils.isEmpty(subIfs))
        {
            logger.debug("VplsPMSUtil.queryEthSubIfByKey(ifms) result is null");
            // An empty list keeps the matching loop below from iterating a null collection.
            subIfs = new ArrayList<EthSubIf>();
        }

        // 组装name
        for (VplsAc l2vpnAc : l2vpnAcs)
        {
            String strNeName = (null != neNameMap.get(l2vpnAc.getDevID())) ? neNameMap.get(l2vpnAc.getDevID()) : "";
            String ifName = l2vpnAc.getInterfaceName();
            String key = l2vpnAc.getDevID() + "_" + l2vpnAc.getInterfaceName();
            if (ifPTNNameMap.containsKey(key))
            {
                ifName = ifPTNNameMap.get(key);
            }
            // A main-interface AC gets an empty VLAN field and a PTN display name when one was
            // found.
            if (l2vpnAc.getInterfaceName().indexOf(".") == -1)
            {
                StringBuilder strRes = new StringBuilder();
                strRes.append(strNeName).append(LINE).append(l2vpnAc.getInstanceName()).append(LINE)
                        .append(BRACKET_LEFT).append(ifName).append(BRACKET_RIGHT).append(LINE).append("VLAN")
                        .append(BRACKET_LEFT).append("").append(BRACKET_RIGHT).append(LINE).append("PRI");
                resNameMap.put(l2vpnAc, strRes.toString());
                continue;
            }
            // 获取vlan id
            for (EthSubIf subIf : subIfs)
            {
                // 查找ifm，获取vlanID
                if (!l2vpnAc.getDevID().equals(subIf.getDevID()) || !l2vpnAc.getVrID().equals(subIf.getVrID())
                        || !l2vpnAc.getInterfaceName().equals(subIf.getIfName()))
                {
                    continue;
                }
                // VLAN text rule as in getResName: bitmap by default, single vid for a VLAN_TYPE
                // flow with a vid set.
                String strVlanID = subIf.getDot1qBitmapToDb();
                if (EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.equals(subIf.getFlowType()) && null != subIf.getVlanTypeVid())
                {
                    strVlanID = String.valueOf(subIf.getVlanTypeVid());
                }
                // 组装格式nename-instancename-(ifname)-VLAN(vlanid)-PRI
                StringBuilder strRes = new StringBuilder();
                strRes.append(strNeName).append(LINE).append(l2vpnAc.getInstanceName()).append(LINE)
                        .append(BRACKET_LEFT).append(l2vpnAc.getInterfaceName()).append(BRACKET_RIGHT).append(LINE)
                        .append("VLAN").append(BRACKET_LEFT).append(strVlanID).append(BRACKET_RIGHT).append(LINE)
                        .append("PRI");
                resNameMap.put(l2vpnAc, strRes.toString());
                // Stops at the first matching sub-interface; an AC with no match stays without a
                // name.
                break;
            }
        }
        return resNameMap;
    }

    /**
     * 构造端口下AC优先级fdn<br>
     * 
     * @param fdn 端口fdn
     * @param priority 优先级
     * @return 端口下AC优先级fdn
     */
    private String formatCosPriFDN(final String fdn, final int priority)
    {
        // ifm fdn
        if (null == fdn)
        {
            logger.info("formatPortPriFDN failed");
            return "";
        }

        // Appends ",COSPRI=" and the priority, so fdn X with priority 3 gives "X,COSPRI=3". A null
        // fdn yields an empty string.
        StringBuffer vuniCosfdnFdn = new StringBuffer();
        vuniCosfdnFdn.append(fdn);
        vuniCosfdnFdn.append(FDN_COMMA);
        vuniCosfdnFdn.append(FDN_MOC_VUNI_COS);
        vuniCosfdnFdn.append(FDN_EQUAL);
        vuniCosfdnFdn.append(priority);
        return vuniCosfdnFdn.toString();
    }

    /**
     * 构造端口下AC优先级名称 格式：名称(优先级名称)<br>
     * 
     * @param name 前缀
     * @param priority 优先级
     * @return 端口下AC优先级名字
     */
    private String formatCosPriResName(final String name, final int priority)
    {
        if (null == name)
        {
            logger.info("formatCosPriResName failed");
            return "";
        }

        // Priority 2 gives "name(AF2)". cosPriInfo.get returns null outside 0..7, which would
        // append the text "null".
        StringBuffer cosPriName = new StringBuffer();
        cosPriName.append(name);
        cosPriName.append(BRACKET_LEFT);
        cosPriName.append(cosPriInfo.get(priority));
        cosPriName.append(BRACKET_RIGHT);
        return cosPriName.toString();
    }

    /**
     * 构造端口下AC优先级的定制化下发名称<br>
     * 
     * 格式：ifname-priority<br>
     * 
     * @param ifName 前缀
     * @param priority 优先级
     * @return 端口下AC优先级名称
     */
    private String formatPortPriMibIndex(final String ifName, final int priority)
    {
        if (null == ifName)
        {
            logger.error("formatPortPriMibIndex failed");
            return "";
        }

        // ifName eth1.10 with priority 7 gives "eth1.10-7", stored as the record's mib_index
        // attribute.
        StringBuffer mibIndex = new StringBuffer();
        mibIndex.append(ifName);

        mibIndex.append(LINE);
        mibIndex.append(priority);
        return mibIndex.toString();
    }

}
