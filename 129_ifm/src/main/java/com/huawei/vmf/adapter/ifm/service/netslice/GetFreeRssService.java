/*
 * Answers resource queries for network-slice setup: free FlexE client IDs per FlexE group, free
 * VLAN IDs per interface, physical port capacities, slice IDs bound to ports, port IP, client and
 * bandwidth data, and whether ports exist on the device. Each public method first turns the raw
 * request list into typed beans through a JSON round trip. It then puts entries with missing keys
 * into an error list, batch-queries the database, and fills the caller's response object in place
 * with a return code, description, result list and error list. The two free-ID queries share
 * calculateRange and generateLeftVlanIdRange, which turn a sorted list of used IDs into
 * comma-joined gaps inside a fixed bound. The only instance state is the two DAO references, which
 * are set at construction.
 */
package com.huawei.vmf.adapter.ifm.service.netslice;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.extendpoint.vlan.IVlanService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexEClientRelation;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexeClient;
import com.huawei.vmf.adapter.fservice.flexe.model.PtnPhyInterface;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.fservice.ifm.model.PhyInterfaceCapability;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ConfigPhyPortReqCtpList;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ErrInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.FreeResourceReqCtpList;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.FreeResourceRsp;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.FreeResourceRspResultList;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.PortCapacityResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.PortCapacityResultResultList;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.common.builder.InterfaceBuilder;
import com.huawei.vmf.adapter.ifm.dao.FlexethDao;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.adapter.ifm.model.rest.PortIfExistResult;
import com.huawei.vmf.adapter.ifm.model.rest.PortIfExistRsp;
import com.huawei.vmf.adapter.ifm.model.rest.PortInfoResult;
import com.huawei.vmf.adapter.ifm.model.rest.QueryPortReqCtp;
import com.huawei.vmf.adapter.ifm.model.rest.QueryPortRsp;
import com.huawei.vmf.adapter.ifm.service.netslice.rest.PortSliceCtpModel;
import com.huawei.vmf.adapter.ifm.service.netslice.rest.PortSliceResult;
import com.huawei.vmf.adapter.ifm.service.netslice.rest.PortSliceRsp;
import com.huawei.vmf.common.util.JsonUtil;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Instances fetch their DAOs from DaoFactory in field initializers, so DaoFactory must be usable
 * before an instance is created.
 */
public class GetFreeRssService {

    private static final Logger LOGGER = LoggerFactory.getLogger(GetFreeRssService.class);

    //参数错误提示
    private static final String ERROR_INFO = VMFResourceManger.getResString("COMMON_INVALID_PARA");

    /**
     * Offset used when cutting the interface name down to a FlexE port name in queryClientByIfm;
     * constructPortInfo adds "FlexE" back in front of that name so its key lines up with the devID
     * + ifName key.
     */
    private static final int NUM_5 = 5;

    /**
     * Only an initial capacity hint; the lists grow past it as needed.
     */
    private static final int DEFAULT_SIZE = 2;

    /**
     * Type tags passed to calculateRange; VLAN_TYPE selects the VLAN bounds and defaults, and any
     * other value selects the client ones.
     */
    private static final String CLIENT_TYPE = "Client";

    private static final String VLAN_TYPE = "Vlan";

    private static final String SYMBOL = "-";

    /**
     * Inclusive upper bound of the free VLAN ranges built by calculateRange.
     */
    private static final int MAX_VLAN = 4094;

    /**
     * Inclusive upper bound of the free client ID ranges.
     */
    private static final int MAX_CLIENT = 65534;

    /**
     * Reported when an interface has no used VLAN; it starts at 2 unless the request asks for VLAN
     * 1 to be included.
     */
    private static final String DEFAULT_VLAN_RANGE = "2-4094";

    private static final String DEFAULT_VLAN_RANGE_START_WITH_ONE = "1-4094";

    private static final String DEFAULT_CLIENT_RANGE = "1-65534";

    /**
     * Multiplier for slot-based bandwidth and for the client bandwidth written into port info
     * results.
     */
    private static final int BANDWIDTH_UNIT = 1000;

    /**
     * Equals 5,000,000; analysisBandwidth multiplies it by the slot count when sub-time-slots are
     * disabled.
     */
    private static final int UNIT_5G = 5 * BANDWIDTH_UNIT * BANDWIDTH_UNIT;



    /**
     * Equals 1,000,000; used per slot when sub-time-slots are enabled.
     */
    private static final int UNIT_1G = 1 * BANDWIDTH_UNIT * BANDWIDTH_UNIT;

    /**
     * One shared parser that converts FDN strings to index objects and back, used by the slice and
     * port-info queries.
     */
    private static final InterfaceFdnParser FDNPARSER = new InterfaceFdnParser();

    private static final FlexethDao FLEXE_DAO = FlexethDao.newInstance();

    /**
     * Main DAO for the batch queryByFields lookups in this class; the child and sub-interface
     * lookups use DaoFactory's default DAO instead.
     */
    private final IDao vmfDao = DaoFactory.getInstance().getDefaultVmfDao(null);

    /**
     * Interface DAO for the VMF database; only queryPortSlices uses it, for its FDN lookup.
     */
    private final InterfaceDao interfaceDao = DaoFactory.getInstance().getExtendDao(
            DaoFactory.VMF_DB, null, InterfaceDao.class);

    /**
     * Fills rsp with the free client ID ranges of each requested FlexE group. Valid entries become
     * devID + group ID conditions for one batch FlexeClient query, and handleClientRsp then
     * computes the gaps for each request. An empty or null request returns at once and leaves rsp
     * untouched. Invalid entries are reported in the error list while the rest still succeed.
     */
    public void queryFreeClientId(List<String> req, FreeResourceRsp rsp) {
        if (CollectionUtils.isEmpty(req)) {
            return;
        }
        //把对象转成bean对象
        List<FreeResourceReqCtpList> reqList = parseReqList(req);
        preCheck(reqList, rsp);
        // Stops when preCheck has marked the parsed list as empty.
        if (1107499865 == rsp.getRetCode()) {
            return;
        }
        //构建查询参数
        Collection<FlexeClient> clientList = new ArrayList<>(reqList.size());
        List<ErrInfo> errList = new ArrayList<>(reqList.size());
        reqList.forEach(item -> {
            // Entries without a device ID or parent key are reported rather than queried. The
            // object ID is the parent key when devId is 0, otherwise the device ID: devId 0 with
            // key "A" gives "A", and devId 7 with an empty key gives "7".
            if (0 == item.getDevId() || StringUtils.isEmpty(item.getParentKey())) {
                ErrInfo errInfo = new ErrInfo();
                errInfo.setErrCode(1107499865);
                errInfo.setObjID(item.getDevId() == 0 ? item.getParentKey() : String.valueOf(item.getDevId()));
                errList.add(errInfo);
                return;
            }
            FlexeClient clientSingle = new FlexeClient();
            clientSingle.setDevID(item.getDevId());
            // getGroupId yields 0 when the parent key has no FLEXEGROUP part, so such entries
            // query group 0.
            clientSingle.setFlexEGroupId(getGroupId(item.getParentKey()));
            if (null == clientSingle.getFlexEGroupId()) {
                return;
            }
            clientList.add(clientSingle);
        });
        //当所有父FDN都无效时，直接返回
        if (CollectionUtils.isEmpty(clientList)) {
            rsp.setErrList(errList);
            rsp.setRetCode(1107499865);
            rsp.setStrOperDesc(ERROR_INFO);
            return;
        }
        try {
            String[] fieldNames = {"devID", "flexEGroupId"};
            // A single batch query returns clients of every requested device and group together;
            // handleClientRsp later splits them per request by devID and group ID.
            Collection<FlexeClient> flexEClients = vmfDao.queryByFields(FlexeClient.class,
                    fieldNames, clientList, false);
            List<FreeResourceRspResultList> rspResultLists = new ArrayList<>(clientList.size());
            //处理Client请求
            handleClientRsp(reqList, flexEClients, rspResultLists);
            rsp.setResultList(rspResultLists);
            rsp.setStrOperDesc("");
            // Success is reported even when some entries were rejected; those are still returned
            // in errList beside the results.
            rsp.setRetCode(0);
            rsp.setErrList(errList);
        } catch (VMFException e) {
            LOGGER.error("getFreeClientId query client error, errMsg:{}", e.getErrorMessage());
            rsp.setRetCode(e.getErrorCode());
            rsp.setStrOperDesc(e.getErrorMessage());
        }
    }

    /**
     * Serializes each element with JsonUtil and parses it into the request bean, so the output has
     * one bean per input element in the same order. The loop variable is Object, so every element
     * goes through the same conversion whatever its runtime type.
     */
    private List<FreeResourceReqCtpList> parseReqList(List<String> req) {
        List<FreeResourceReqCtpList> reqList = new ArrayList<>();
        for (Object item : req) {
            String tempStr = JsonUtil.toJson(item);
            reqList.add(JsonUtil.fromJson(tempStr, FreeResourceReqCtpList.class));
        }
        return reqList;
    }

    /**
     * Adds one result per valid request, including requests whose group has no clients, which get
     * the full default client range. Client IDs that are null or -1 are left out. The rest are
     * sorted ascending because calculateRange depends on that order. Duplicate requests produce
     * duplicate results.
     */
    private void handleClientRsp(List<FreeResourceReqCtpList> ctpLists, Collection<FlexeClient> flexEClients,
        List<FreeResourceRspResultList> rspResultLists) {
        ctpLists.forEach(item -> {
            if (0 == item.getDevId() || StringUtils.isEmpty(item.getParentKey())) {
                return;
            }
            int devId = item.getDevId();
            // getGroupId returns a Long, which is unboxed here for the primitive comparison in the
            // filter below.
            long groupId = getGroupId(item.getParentKey());
            List<Integer> clientIdList = flexEClients.stream()
                    .filter(item1 -> devId == item1.getDevID() && groupId == item1.getFlexEGroupId())
                    .map(FlexeClient::getClientId)
                    .filter(item2 -> null != item2 && -1 != item2)
                    .sorted()
                    .collect(Collectors.toList());
            FreeResourceRspResultList singleRsp = new FreeResourceRspResultList();
            singleRsp.setDevId(devId);
            singleRsp.setParentKey(item.getParentKey());
            List<String> lastClientIdRange = new ArrayList<>(DEFAULT_SIZE);
            // Passes false because client ranges always begin at 1; the flag only affects VLAN
            // ranges.
            calculateRange(clientIdList, lastClientIdRange, CLIENT_TYPE, false);
            //对Client排序
            Collections.sort(clientIdList);
            // Joins the gaps with commas and strips all whitespace. For example, used IDs [3, 4,
            // 10] give "1-2,5-9,11-65534".
            singleRsp.setFreeRes(String.join(",", lastClientIdRange).replaceAll("\\s*", ""));
            rspResultLists.add(singleRsp);
        });
    }

    /**
     * 从父FDN中解析FlexE组ID
     */
    public static Long getGroupId(String parentKey) {
        // Strips all whitespace, splits the key on commas and parses the text after "=" in each
        // part that contains FLEXEGROUP; when several parts match, the last one wins. For example,
        // "A=1, FLEXEGROUP=3" gives 3. The result is 0 when no part matches. Integer.parseInt
        // throws NumberFormatException on a non-numeric value, and a matching part with no "="
        // throws ArrayIndexOutOfBoundsException.
        LOGGER.warn("[getGroupId] is {}", parentKey);
        long groupId = 0;
        String tempStr = parentKey.replaceAll("\\s*", "");
        String[] splitResult = tempStr.split(",");
        for (String temp : splitResult) {
            if (temp.contains("FLEXEGROUP")) {
                groupId = Integer.parseInt(Arrays.asList(temp.split("=")).get(1));
            }
        }
        return groupId;
    }

    /**
     * Fills rsp with the free VLAN ranges of each requested interface. Valid entries are looked up
     * by devID and FDN. Their child interfaces and those children's Ethernet sub-interfaces are
     * then fetched, and handleVlanRsp computes one range string per interface found. Whether VLAN
     * 1 counts as usable is decided once for the whole batch by isVlanIdStartWithOne.
     */
    public void queryFreeVlanId(List<String> reqCtpLists, FreeResourceRsp rsp) {
        LOGGER.warn("[getFreeVlanId] req is {}", JsonUtil.toJson(reqCtpLists));
        if (CollectionUtils.isEmpty(reqCtpLists)) {
            return;
        }
        List<FreeResourceReqCtpList> ctpListsNew = parseReqList(reqCtpLists);
        preCheck(ctpListsNew, rsp);
        if (1107499865 == rsp.getRetCode()) {
            return;
        }
        Collection<Interface> interfaceMos = new ArrayList<>(ctpListsNew.size());
        List<ErrInfo> errList = new ArrayList<>(ctpListsNew.size());
        transCtpLists(ctpListsNew, interfaceMos, errList);
        if (CollectionUtils.isEmpty(interfaceMos)) {
            rsp.setRetCode(1107499865);
            rsp.setErrList(errList);
            rsp.setStrOperDesc(ERROR_INFO);
            return;
        }
        try {
            //查询传入的ifm
            Collection<Interface> returnInterfaces = queryInterfaceInfo(interfaceMos);
            LOGGER.info("[returnInterfaces] result size is : {}", returnInterfaces.size());
            // When none of the requested interfaces exist, the error code and the errors are
            // returned; the description is not set on this path.
            if (CollectionUtils.isEmpty(returnInterfaces)) {
                rsp.setRetCode(1107499865);
                rsp.setErrList(errList);
                return;
            }
            // Child interfaces are the ones whose parent name is the found interface's name on the
            // same device and vrID. Their sub-interfaces supply the used VLAN IDs in
            // handleVlanRsp's second branch.
            Collection<Interface> childIfm = queryChildIfm(returnInterfaces);
            LOGGER.info("[childIfm] size is : {}", childIfm.size());
            Collection<EthSubIf> childSubIf = querySubIf(childIfm);
            LOGGER.info("[childSubIf] size is : {}", childSubIf.size());
            List<FreeResourceRspResultList> rspResultLists = new ArrayList<>(returnInterfaces.size());
            //处理Vlan请求
            handleVlanRsp(returnInterfaces, childSubIf, rspResultLists, isVlanIdStartWithOne(ctpListsNew));
            rsp.setResultList(rspResultLists);
            rsp.setStrOperDesc("");
            rsp.setRetCode(0);
            rsp.setErrList(errList);
        } catch (VMFException e) {
            LOGGER.error("getFreeVlanId query vlanId error, errMsg:{}", e.getErrorMessage());
            rsp.setRetCode(e.getErrorCode());
            rsp.setStrOperDesc(e.getErrorMessage());
        }
    }

    /**
     * Returns true only when every request carries a non-null attribute list and every attribute
     * across all of them is named startWithOne with value "true". A single request without a list
     * makes the result false for the whole batch. Lists that are all present but empty give true,
     * because allMatch on an empty stream is true.
     */
    private boolean isVlanIdStartWithOne(List<FreeResourceReqCtpList> ctpListsNew) {
        long reqContainsExAttrCount = ctpListsNew.stream().map(FreeResourceReqCtpList::getPoExAttrList)
                .filter(Objects::nonNull).count();

        if (reqContainsExAttrCount != ctpListsNew.size()) {
            return false;
        }

        return ctpListsNew.stream().map(FreeResourceReqCtpList::getPoExAttrList).filter(Objects::nonNull)
                .flatMap(Collection::stream)
                .allMatch(item -> "startWithOne".equals(item.getName()) && "true".equals(item.getValue()));
    }


    /**
     * Parent keys are used as interface FDNs. Here the object ID of a rejected entry is the device
     * ID when the parent key is empty and the parent key otherwise. That is the reverse of the
     * order queryFreeClientId uses, and this method also sets the description.
     */
    private void transCtpLists(List<FreeResourceReqCtpList> ctpLists, Collection<Interface> interfaceMos,
            List<ErrInfo> errList) {
        ctpLists.forEach(item -> {
            if (0 == item.getDevId() || StringUtils.isEmpty(item.getParentKey())) {
                ErrInfo errInfo = new ErrInfo();
                errInfo.setErrCode(1107499865);
                errInfo.setObjID(StringUtils.isEmpty(item.getParentKey())
                        ? String.valueOf(item.getDevId()) : item.getParentKey());
                errInfo.setStrOperDesc(ERROR_INFO);
                errList.add(errInfo);
                return;
            }
            Interface singleInterface = new Interface();
            singleInterface.setDevID(item.getDevId());
            singleInterface.setFdn(item.getParentKey());
            interfaceMos.add(singleInterface);
        });
    }

    /**
     * A single batch lookup that matches every condition by devID and FDN together.
     */
    private Collection<Interface> queryInterfaceInfo(Collection<Interface> interfaceMos) throws VMFException{
        String[] interfaceFieldNames = new String[]{"devID", "fdn"};
        return vmfDao.queryByFields(Interface.class, interfaceFieldNames, interfaceMos, false);
    }

    /**
     * Builds one condition per main interface: same devID and vrID, with the main interface's name
     * as the parent name. The query runs on DaoFactory's default DAO instead of vmfDao.
     */
    private Collection<Interface> queryChildIfm(Collection<Interface> mainInterfaces) throws VMFException {
        List<Interface> subCondition = new ArrayList<>(DEFAULT_SIZE);
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        mainInterfaces.forEach(parentIfm -> {
            Interface subIf = new Interface();
            subIf.setDevID(parentIfm.getDevID());
            subIf.setVrID(parentIfm.getVrID());
            subIf.setIfParentIfName(parentIfm.getIfName());
            subCondition.add(subIf);
        });
        String[] fieldNames = new String[]{"devID", "vrID", "ifParentIfName"};
        return dao.queryByFields(Interface.class, fieldNames, subCondition, false);
    }

    /**
     * Looks up Ethernet sub-interface records that share devID, vrID and name with each child
     * interface.
     */
    private Collection<EthSubIf> querySubIf(Collection<Interface> childIfm) throws VMFException {
        List<EthSubIf> condition = new ArrayList<>(DEFAULT_SIZE);
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        childIfm.forEach(item -> {
            EthSubIf subIf = new EthSubIf();
            subIf.setDevID(item.getDevID());
            subIf.setVrID(item.getVrID());
            subIf.setIfName(item.getIfName());
            condition.add(subIf);
        });
        String[] props = new String[] {"devID", "vrID", "ifName"};
        return dao.queryByFields(EthSubIf.class, props, condition, false);
    }

    /**
            * 查询子接口
            *
            * @param condition 查询条件
            * @throws VMFException
            */
    private Collection<EthSubIf> querySubIfSlice(Collection<EthSubIf> condition) throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        String[] props = new String[] {"devID", "vrID", "ifName"};
        // Same match fields as querySubIf but passes true as the last queryByFields argument, as
        // the other slice and port-info queries do.
        return dao.queryByFields(EthSubIf.class, props, condition, true);
    }

    /**
     * Adds one result per found interface, keyed by its FDN. In the branch that uses sub-interface
     * records, a record counts when it is on the same device and its name contains the interface's
     * name as a substring. VLAN IDs of null or -1 are ignored, and the interface's own PVIDs are
     * added to the used list.
     */
    private void handleVlanRsp(Collection<Interface> returnInterfaces, Collection<EthSubIf> ethSubIfs,
            List<FreeResourceRspResultList> rspResultLists, boolean isStartWithOne) throws VMFException {
        returnInterfaces.forEach(item -> {
            int devId = item.getDevID();
            String ifName = item.getIfName();
            List<Integer> vlanIdList = new ArrayList<>();
            // Here the used VLANs come from the IVlanService extension point. If that service is
            // missing, the list stays empty and the full default range is reported. If it fails,
            // no result is reported for this interface.
            if (FlexethUtil.isNotV8PtnProcess()) {
                Object queryVlanService = FrameExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IVlanService.class);
                if (null != queryVlanService) {
                    try {
                        vlanIdList = ((IVlanService) queryVlanService).queryVlanLst(item.getFdn());
                    } catch (VMFException e) {
                        LOGGER.error("getFreeVlanId query vlanId error, errMsg:{}", e.getErrorMessage());
                        return;
                    }
                }
            } else {
                vlanIdList = ethSubIfs.stream()
                        .filter(item1 -> devId == item1.getDevID() && item1.getIfName().contains(ifName))
                        .map(EthSubIf::getVlanTypeVid)
                        .filter(item2 -> null != item2 && -1 != item2)
                        .sorted()
                        .collect(Collectors.toList());
                // Returns null when no Ethernet record exists and an empty list when the lookup
                // fails; the check below treats both as nothing to add.
                List<Integer> defaultVlanList = getDefaultVlanId(item);
                //当defaultVlanId 存在于vlanIdList的时候也需要将该值排除
                if (!CollectionUtils.isEmpty(defaultVlanList)) {
                    vlanIdList.addAll(defaultVlanList);
                }
            }
            List<String> leftVlanIdRang = new ArrayList<>(DEFAULT_SIZE);
            // Needed because the service result may come in any order and the PVIDs are appended
            // after the sorted sub-interface VLANs; calculateRange depends on ascending order.
            Collections.sort(vlanIdList);
            // For example, used VLANs [100] without startWithOne give "2-99,101-4094".
            calculateRange(vlanIdList, leftVlanIdRang, VLAN_TYPE, isStartWithOne);
            FreeResourceRspResultList singleRsp = new FreeResourceRspResultList();
            singleRsp.setDevId(devId);
            singleRsp.setParentKey(item.getFdn());
            singleRsp.setFreeRes(String.join(",", leftVlanIdRang).replaceAll("\\s*", ""));
            rspResultLists.add(singleRsp);
        });
    }

    /**
     * Builds a devID, vrID and ifName condition for the interface's Ethernet record and collects
     * the PVID of every matching row. A failed query is logged and yields an empty list, not an
     * exception.
     */
    private List<Integer> getDefaultVlanId(Interface interfaceMos) {
        EthernetIf ethernetIf = new EthernetIf();
        ethernetIf.setIfName(interfaceMos.getIfName());
        ethernetIf.setDevID(interfaceMos.getDevID());
        ethernetIf.setVrID(interfaceMos.getVrID());
        List<Integer> defaultVlanId = new ArrayList<>(DEFAULT_SIZE);
        try {
            String[] ethFieldNames = new String[]{"devID", "vrID", "ifName"};
            Collection<EthernetIf> ethernetIfs = vmfDao.queryByFields(EthernetIf.class, ethFieldNames,
                    Collections.singletonList(ethernetIf), false);
            if (CollectionUtils.isEmpty(ethernetIfs)) {
                return null;
            }
            ethernetIfs.forEach(item -> defaultVlanId.add(item.getPvid()));
        } catch (VMFException e) {
            LOGGER.error("[getDefaultVlanId] queryEthernetIf e is {}", e.getErrorMessage());
        }
        LOGGER.info("[defaultVlanId] is {}", JsonUtil.toJson(defaultVlanId));
        return defaultVlanId;
    }

    /**
     * Appends free ranges to leftVlanIdRange from a used list that must be sorted ascending. An
     * empty list gives the default range for the type. Otherwise each used ID closes the gap that
     * began after the previous one. initValue is the 1-based position, so generateLeftVlanIdRange
     * can tell when it reaches the last element and must add the tail up to the bound.
     */
    private void calculateRange(List<Integer> vlanIdList, List<String> leftVlanIdRange,
            String type, boolean isStartWithOne) {
        LOGGER.warn("[calculateRange] {} is {}", type, JsonUtil.toJson(vlanIdList));
        if (CollectionUtils.isEmpty(vlanIdList)) {
            leftVlanIdRange.add(StringUtils.equals(type, VLAN_TYPE)
                    ? (isStartWithOne ? DEFAULT_VLAN_RANGE_START_WITH_ONE : DEFAULT_VLAN_RANGE)
                    : DEFAULT_CLIENT_RANGE);
            LOGGER.info("[leftVlanIdRange] is : {}", JsonUtil.toJson(leftVlanIdRange));
            return;
        }
        // VLAN ranges begin at 2 unless startWithOne was requested; client ranges always begin at
        // 1.
        int beginValue = (StringUtils.equals(type, VLAN_TYPE) && !isStartWithOne) ? 2 : 1;
        int initValue = 0;
        int endValue = StringUtils.equals(type, VLAN_TYPE) ? MAX_VLAN : MAX_CLIENT;
        for (Integer usedVlanId : vlanIdList) {
            initValue = initValue + 1;
            leftVlanIdRange.addAll(generateLeftVlanIdRange(
                            vlanIdList, beginValue, initValue, endValue, usedVlanId));
            // Duplicate IDs, and IDs below the current start, leave beginValue at or below the
            // next ID and so add no gap. For example, [5, 5] gives only "2-4" and "6-4094".
            beginValue = usedVlanId + 1;
        }
        LOGGER.info("[leftVlanIdRange] is : {}", JsonUtil.toJson(leftVlanIdRange));
    }

    /**
     * Gives the free values between beginValue and usedVlanId: one number when exactly one value
     * is free ("4" for begin 4 and used 5), a "begin-(used-1)" range when two or more are free,
     * and nothing when none are. For the last used ID it also adds the tail: a single number when
     * used+1 is the bound, or "(used+1)-end". A last ID at or above the bound adds no tail.
     */
    private List<String> generateLeftVlanIdRange(List<Integer> vlanIdList, int beginValue,
            int initValue, int endValue, Integer usedVlanId) {
        List<String> vlanRange = new ArrayList<>();
        if (beginValue + 1 == usedVlanId) {
            vlanRange.add(String.valueOf(beginValue));
        }
        if (beginValue + 2 <= usedVlanId) {
            vlanRange.add(beginValue + SYMBOL + (usedVlanId - 1));
        }
        if (vlanIdList.size() == initValue && (usedVlanId + 1) == endValue) {
            vlanRange.add(String.valueOf(usedVlanId + 1));
        }
        if (vlanIdList.size() == initValue && (usedVlanId + 2) <= endValue) {
            vlanRange.add((usedVlanId + 1) + SYMBOL + endValue);
        }
        return vlanRange;
    }

    /**
     * Only marks rsp when the list is empty and returns nothing, so callers must test the return
     * code afterwards.
     */
    private void preCheck(List<?> req, FreeResourceRsp rsp) {
        if (CollectionUtils.isEmpty(req)) {
            LOGGER.error("[preCheck] req is null");
            rsp.setRetCode(1107499865);
            rsp.setStrOperDesc(ERROR_INFO);
        }
    }

    /**
     * Fills rsp with the capacity values of each requested physical port. The ctpKey of each entry
     * is looked up as an interface FDN, and queryCapacity then reads the capability rows of the
     * ports found. ctpLists must not be null, because the conversion loop runs before any check.
     */
    public void queryPortCapacity(List<String> ctpLists, PortCapacityResult rsp) {
        LOGGER.info("[getPortCapacity] ConfigPhyPortReq is {}", JsonUtil.toJson(ctpLists));
        List<ConfigPhyPortReqCtpList> ctpListsNew = new ArrayList<>();
        for (Object item : ctpLists) {
            String tempStr = JsonUtil.toJson(item);
            ctpListsNew.add(JsonUtil.fromJson(tempStr, ConfigPhyPortReqCtpList.class));
        }
        if (!preCheckInput(ctpListsNew, rsp)) {
            return;
        }
        //初始化返回消息
        rsp.setRetCode(0);
        Collection<Interface> interfaceReq = new ArrayList<>(ctpListsNew.size());
        List<ErrInfo> errList = new ArrayList<>(ctpListsNew.size());
        ctpListsNew.forEach(item -> {
            if (StringUtils.isEmpty(item.getCtpKey())) {
                ErrInfo errInfo = new ErrInfo();
                errInfo.setErrCode(1107499865);
                errInfo.setObjID(item.getDevId() == null ? null : item.getDevId().toString());
                errInfo.setStrOperDesc(ERROR_INFO);
                errList.add(errInfo);
            } else {
                Interface singleInterface = new Interface();
                singleInterface.setDevID(item.getDevId());
                singleInterface.setFdn(item.getCtpKey());
                // queryInterfaceInfo matches only on devID and FDN, so the slice ID does not
                // narrow the lookup.
                singleInterface.setSliceInstanceId(item.getSliceId());
                interfaceReq.add(singleInterface);
            }
        });
        if (CollectionUtils.isEmpty(interfaceReq)) {
            rsp.setRetCode(1107499865);
            rsp.setStrOperDesc(ERROR_INFO);
            rsp.setErrList(errList);
            return;
        }
        LOGGER.info("[getPortCapacity] interfaceReq is {}", JsonUtil.toJson(interfaceReq));
        try {
            Collection<Interface> returnInterfaces = queryInterfaceInfo(interfaceReq);
            LOGGER.warn("[getPortCapacity] returnInterfaces is {}", JsonUtil.toJson(returnInterfaces));
            // Execution continues into queryCapacity either way, and queryCapacity only changes
            // the return code when its own query throws.
            if (CollectionUtils.isEmpty(returnInterfaces)) {
                rsp.setRetCode(1107499865);
                rsp.setStrOperDesc(ERROR_INFO);
                rsp.setErrList(errList);
            }
            //查询返回结果，并组装返回结果
            queryCapacity(returnInterfaces, rsp);
        } catch (VMFException e) {
            LOGGER.error("getPortCapacity query portCapacity error, errMsg:{}", e.getErrorMessage());
            rsp.setRetCode(e.getErrorCode());
            rsp.setStrOperDesc(e.getErrorMessage());
        }
    }

    /**
     * Returns false after writing the error code and text into rsp when the converted list is
     * empty; otherwise returns true and leaves rsp unchanged.
     */
    private boolean preCheckInput(List<ConfigPhyPortReqCtpList> ctpListsNew,
            PortCapacityResult rsp) {
        if (CollectionUtils.isEmpty(ctpListsNew)) {
            rsp.setRetCode(1107499865);
            rsp.setStrOperDesc(ERROR_INFO);
            return false;
        }
        return true;
    }

    /**
     * Fetches capability rows by devID and interface name in one query. Each interface then gets
     * all its matching capability values, possibly trimmed by queryFlexEMode, joined with commas,
     * or an empty string when none exist. If the query fails, the exception's code and message go
     * into rsp and no result list is set.
     */
    private void queryCapacity(Collection<Interface> returnInterfaces, PortCapacityResult rsp) {
        //查询条件
        List<PhyInterfaceCapability> capabilityListReq = new ArrayList<>(returnInterfaces.size());
        returnInterfaces.forEach(ifm -> {
            PhyInterfaceCapability phyInterfaceCapability = new PhyInterfaceCapability();
            phyInterfaceCapability.setDevID(ifm.getDevID());
            phyInterfaceCapability.setIfName(ifm.getIfName());
            phyInterfaceCapability.setVrID(ifm.getVrID());
            capabilityListReq.add(phyInterfaceCapability);
        });
        String[] filedNames = new String[]{"devID", "ifName"};
        try {
            //返回结果
            Collection<PhyInterfaceCapability> phyInterfaceCapEntities =
                    vmfDao.queryByFields(PhyInterfaceCapability.class, filedNames, capabilityListReq, false);
            //最终需要输出的结果集
            List<PortCapacityResultResultList> capacityResultResultLists =
                    new ArrayList<>(returnInterfaces.size());
            returnInterfaces.forEach(item -> {
                Integer devId = item.getDevID();
                String ifName = item.getIfName();
                List<Integer> capabilities = phyInterfaceCapEntities.stream()
                        .filter(phyInterfaceCapability -> devId
                                .equals(phyInterfaceCapability.getDevID()) && ifName
                                .equals(phyInterfaceCapability.getIfName()))
                        .map(PhyInterfaceCapability::getCapability)
                        .collect(Collectors.toList());
                // Changes the capability list in place before it is turned into strings.
                queryFlexEMode(item, capabilities);
                List<String> capabilityStr = new ArrayList<>();
                capabilities.forEach(cap -> capabilityStr.add(cap.toString()));
                PortCapacityResultResultList resultSingle = new PortCapacityResultResultList();
                resultSingle.setDevId(devId);
                resultSingle.setCtpKey(item.getFdn());
                resultSingle.setCapacity(CollectionUtils.isEmpty(capabilityStr)
                        ? "" : capabilityStr.stream().collect(Collectors.joining(",")));
                capacityResultResultLists.add(resultSingle);
            });
            rsp.setResultList(capacityResultResultLists);
        } catch (VMFException e) {
            rsp.setRetCode(e.getErrorCode());
            rsp.setStrOperDesc(e.getErrorMessage());
            LOGGER.debug("query PhyInterfaceCapabilityDao is fail {}", e);
        }
    }

    /**
     * Acts only when a port reports both the channel and the flex physical-port capability; a list
     * with fewer than two values cannot hold both. It then checks the port's PtnPhyInterface
     * record by devID, vrID and port position. If any record has FlexE mode enabled, the list is
     * reduced to the flex physical-port capability alone. When no record matches or the query
     * fails, both values stay.
     */
    private void queryFlexEMode(Interface rsp, List<Integer> capabilities) {
        //判断是否需要查询FlexEMode口
        if (CollectionUtils.isEmpty(capabilities) || capabilities.size() <= 1) {
            return;
        }
        if(!(capabilities.contains(PhyInterfaceCapability.CAPABILITY_ENUM.CHANNELPHYSICALPORT)
                && capabilities.contains(PhyInterfaceCapability.CAPABILITY_ENUM.FLEXPHYSICALPORT))) {
            return;
        }
        //查询ptnPhyInterface
        PtnPhyInterface ptnPhyInterface = new PtnPhyInterface();
        ptnPhyInterface.setDevID(rsp.getDevID());
        ptnPhyInterface.setVrID(rsp.getVrID());
        ptnPhyInterface.setPortPosition(rsp.getIfPosition());
        List<PtnPhyInterface> ptnPhyInterfaceReq = new ArrayList<>(capabilities.size());
        ptnPhyInterfaceReq.add(ptnPhyInterface);
        String[] filedName = new String[]{"devID", "vrID", "portPosition"};
        try {
            Collection<PtnPhyInterface> ptnPhyInterfaces = vmfDao.queryByFields(
                    PtnPhyInterface.class, filedName, ptnPhyInterfaceReq, false);
            if (CollectionUtils.isEmpty(ptnPhyInterfaces)) {
                return;
            }
            ptnPhyInterfaces.forEach(ptnPhyInterface1 -> {
                if (PtnPhyInterface.FLEX_ETH_MODE_ENUM.ENABLED.equals(ptnPhyInterface1.getFlexEthMode())) {
                    capabilities.clear();
                    capabilities.add(PhyInterfaceCapability.CAPABILITY_ENUM.FLEXPHYSICALPORT);
                }
            });
        } catch (VMFException e) {
            LOGGER.debug("query PhyInterfaceCapabilityDao is fail {}", e);
        }
    }

    /**
     * Fills rsp with the slice IDs bound to each requested port. Main interfaces are looked up by
     * FDN, and sub-interfaces are looked up by the index fields parsed from their FDN. The results
     * of both are merged by getPortSliceResults. A sub-interface query failure writes its code
     * into rsp, but the main-interface results are still returned. The return code stays 0 even
     * when every entry was rejected.
     */
    public void queryPortSlices(List<String> ctpLists, PortSliceRsp rsp) {
        LOGGER.info("[queryPortSlices] PortSliceReq is {}", JsonUtil.toJson(ctpLists));
        List<PortSliceCtpModel> ctpListsNew = new ArrayList<>();
        for (Object item : ctpLists) {
            String tempStr = JsonUtil.toJson(item);
            ctpListsNew.add(JsonUtil.fromJson(tempStr, PortSliceCtpModel.class));
        }
        if (CollectionUtils.isEmpty(ctpListsNew)) {
            LOGGER.error("[queryPortSlices] req is null");
            rsp.setRetCode(1107499865);
            rsp.setStrOperDesc(ERROR_INFO);
            return;
        }
        //初始化返回消息
        rsp.setRetCode(0);
        Collection<Interface> interfaceReq = new ArrayList<>(ctpListsNew.size());
        Collection<EthSubIf> ethSubIfReq = new ArrayList<>(ctpListsNew.size());
        List<ErrInfo> errList = new ArrayList<>(ctpListsNew.size());
        constructMoCond(ctpListsNew, interfaceReq, ethSubIfReq, errList);

        // 按fdn查询MO
        String[] ifmProps = new String[] {"fdn"};
        Collection<Interface> lstIfm = interfaceDao.queryFromDB(interfaceReq, ifmProps, true);
        Collection<EthSubIf> lstEthSubIf = null;
        if (!CollectionUtils.isEmpty(ethSubIfReq)) {
            try {
                lstEthSubIf = querySubIfSlice(ethSubIfReq);
            } catch (VMFException e) {
                LOGGER.error("[queryPortSlices] querySubIfSlice fail: ", e);
                rsp.setRetCode(e.getErrorCode());
                rsp.setStrOperDesc(e.getErrorMessage());
            }
        }
        LOGGER.warn("[queryPortSlices] lstIfm:{}", lstIfm);
        List<PortSliceResult> resultList = getPortSliceResults(lstIfm, lstEthSubIf);
        rsp.setResultList(resultList);
        rsp.setErrList(errList);
    }

    /**
     * Entries with no port ID go to the error list. In the isNotV8PtnProcess branch every other
     * port ID is queried as an interface FDN. In the other branch, port IDs containing "SUBIF" are
     * parsed into devID, vrID and ifName for the sub-interface query, and the rest are queried as
     * interface FDNs.
     */
    private void constructMoCond(List<PortSliceCtpModel> ctpListsNew, Collection<Interface> interfaceReq,
                                 Collection<EthSubIf> ethSubIfReq, List<ErrInfo> errList) {
        if (FlexethUtil.isNotV8PtnProcess()) {
            ctpListsNew.forEach(item -> {
                if (StringUtils.isEmpty(item.getPortNativeId())) {
                    ErrInfo errInfo = new ErrInfo();
                    errInfo.setErrCode(1107499865);
                    if (item.getDevId() != null) {
                        errInfo.setObjID(item.getDevId().toString());
                    }
                    errInfo.setStrOperDesc(ERROR_INFO);
                    errList.add(errInfo);
                    return;
                }
                Interface anInterface = new Interface();
                anInterface.setFdn(item.getPortNativeId());
                interfaceReq.add(anInterface);
            });
        } else {
            ctpListsNew.forEach(item -> {
                if (StringUtils.isEmpty(item.getPortNativeId())) {
                    ErrInfo errInfo = new ErrInfo();
                    errInfo.setErrCode(1107499865);
                    if (item.getDevId() != null) {
                        errInfo.setObjID(item.getDevId().toString());
                    }
                    errInfo.setStrOperDesc(ERROR_INFO);
                    errList.add(errInfo);
                    return;
                }
                if (item.getPortNativeId().contains("SUBIF")) {
                    Interface ifm = FDNPARSER.getIndexMo(item.getPortNativeId());
                    EthSubIf ethSubIf = new EthSubIf();
                    ethSubIf.setDevID(ifm.getDevID());
                    ethSubIf.setVrID(ifm.getVrID());
                    ethSubIf.setIfName(ifm.getIfName());
                    ethSubIfReq.add(ethSubIf);
                } else {
                    Interface anInterface = new Interface();
                    anInterface.setFdn(item.getPortNativeId());
                    interfaceReq.add(anInterface);
                }
            });
        }
    }

    /**
            * @param lstIfm 主接口包含的切片
            * @return List<PortSliceResult>
            */
    private List<PortSliceResult> getPortSliceResults(Collection<Interface> lstIfm,
                                                      Collection<EthSubIf> lstEthSubIf) {
        // Builds one result per returned main interface and one per returned sub-interface, even
        // when no slice is bound. Main-interface slices with a positive flex channel bandwidth go
        // to sqSliceIdList and the rest to sliceIdList. Sets remove duplicates, so the order of
        // IDs within a list is not fixed.
        List<PortSliceResult> resultList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(lstIfm)) {
            for (Interface ifm : lstIfm) {
                Collection<NetSlice> netSlices = ifm.getNetSlices();
                Set<Long> sliceIdSet = new HashSet<>();
                Set<Long> sqSliceIdSet = new HashSet<>();
                if (!CollectionUtils.isEmpty(netSlices)) {
                    netSlices.forEach(netSlice -> {
                        if (netSlice.getFlexChannelBandwidth() != null &&
                                netSlice.getFlexChannelBandwidth() > 0) {
                            sqSliceIdSet.add(netSlice.getSliceInstanceId());
                        } else {
                            sliceIdSet.add(netSlice.getSliceInstanceId());
                        }
                    });
                }
                resultList.add(PortSliceResult.builder().portNativeId(ifm.getFdn())
                        .sliceIdList(new ArrayList<>(sliceIdSet)).sqSliceIdList(new ArrayList<>(sqSliceIdSet)).build());
            }
        }
                // 子接口切片
        if (!CollectionUtils.isEmpty(lstEthSubIf)) {
            for (EthSubIf subIf : lstEthSubIf) {
                Set<Long> sliceIdSet = new HashSet<>();
                // Only positive slice IDs are reported for sub-interfaces, and sub-interfaces
                // never have entries in sqSliceIdList.
                if (subIf.getSliceInstanceId() != null && subIf.getSliceInstanceId() > 0) {
                    sliceIdSet.add((long) subIf.getSliceInstanceId());
                }
                // The sub-interface's FDN is rebuilt from devID, vrID and ifName so the result
                // carries a port ID like the main-interface results do.
                String fdn = FDNPARSER.getFdn(new InterfaceBuilder(new Interface()).devID(subIf.getDevID())
                        .vrID(subIf.getVrID()).ifName(subIf.getIfName()).getInstance());
                resultList.add(PortSliceResult.builder().portNativeId(fdn)
                        .sliceIdList(new ArrayList<>(sliceIdSet)).sqSliceIdList(new ArrayList<>()).build());
            }
        }
        return resultList;
    }


    /**
     * Fills rsp with the IP address, FlexE client ID and bandwidth of each requested port. Each
     * ctpKey is parsed into an interface index, and results are keyed by devID + ifName. IPv4
     * addresses are queried by the interface's index fields, and FlexE clients by port name. The
     * clients' relation records supply the slot data for their bandwidth, and constructPortInfo
     * merges all of this into the keyed results.
     */
    public void queryPortInfo(List<String> ctpList, QueryPortRsp rsp) {
        LOGGER.info("[queryPortInfo] ctpLists is {}", JsonUtil.toJson(ctpList));
        //转化为对应的对象
        List<QueryPortReqCtp> ctpListsNew = new ArrayList<>();
        for (Object item : ctpList) {
            String tempStr = JsonUtil.toJson(item);
            ctpListsNew.add(JsonUtil.fromJson(tempStr, QueryPortReqCtp.class));
        }
        if (CollectionUtils.isEmpty(ctpListsNew)) {
            LOGGER.error("[queryPortInfo] req is null");
            rsp.setRetCode(1107499865);
            rsp.setStrOperDesc(ERROR_INFO);
            return;
        }
        //初始化返回消息
        rsp.setRetCode(0);
        Collection<Ipv4Address> ipv4AddressCond = new ArrayList<>(ctpListsNew.size());
        Collection<Interface> lstIfm = new ArrayList<>(ctpListsNew.size());
        List<ErrInfo> errList = new ArrayList<>(ctpListsNew.size());
        // 结果集的key: devID + ifName
        Map<String, PortInfoResult> resultMap = constructCond(ctpListsNew, ipv4AddressCond, lstIfm, errList);
        String[] moProps = {"devID", "vrID", "ifName"};
        String[] relationProps = {"devID", "vrID", "clientIndex"};
        LOGGER.info("[queryPortInfo] lstIfm is {}", lstIfm);
        try {
            // A failure in any of these queries is logged and its error code is returned in the
            // response, which then carries no result list.
            Collection<Ipv4Address> ipv4Addresses = vmfDao.queryByFields(Ipv4Address.class, moProps, ipv4AddressCond,
                    true);
            Collection<FlexeClient> flexeClients = queryClientByIfm(lstIfm);
            // One relation condition per found client, built from that client's devID and client
            // index.
            ArrayList<FlexEClientRelation> flexEClientRelationCond = new ArrayList<>();
            for (FlexeClient flexeClient : flexeClients) {
                FlexEClientRelation flexEClientRelation = new FlexEClientRelation();
                flexEClientRelation.setDevID(flexeClient.getDevID());
                flexEClientRelation.setClientIndex(flexeClient.getClientIndex());
                flexEClientRelationCond.add(flexEClientRelation);
            }
            Collection<FlexEClientRelation> flexEClientRelations = vmfDao.queryByFields(FlexEClientRelation.class,
                            relationProps, flexEClientRelationCond, true);
            List<PortInfoResult> resultList = constructPortInfo(resultMap, ipv4Addresses, flexeClients,
                    flexEClientRelations);
            rsp.setResultList(resultList);
            rsp.setErrList(errList);
        } catch (VMFException e) {
            LOGGER.error("[queryPortInfo] queryFromDB failed. errMsg:{}", e.getMessage());
            rsp.setRetCode(e.getErrorCode());
            rsp.setStrOperDesc(e.getErrorMessage());
        }
    }

    /**
     * Returns a map holding one result per parsed port, keyed by devID concatenated with ifName:
     * devID 7 and ifName "FlexEx" give "7FlexEx". A repeated port overwrites its earlier map entry
     * but still adds another condition. Entries without a ctpKey go to the error list.
     */
    private Map<String, PortInfoResult> constructCond(List<QueryPortReqCtp> ctpListsNew,
                                                     Collection<Ipv4Address> ipv4AddressCond,
                                                     Collection<Interface> lstIfm, List<ErrInfo> errList) {
        Map<String, PortInfoResult> resultMap = new HashMap<>(ctpListsNew.size());
        // 关于client的查询条件
        ctpListsNew.forEach(item -> {
            if (StringUtils.isEmpty(item.getCtpKey())) {
                ErrInfo errInfo = new ErrInfo();
                errInfo.setErrCode(1107499865);
                if (item.getDevId() != null) {
                    errInfo.setObjID(item.getDevId().toString());
                }
                errInfo.setStrOperDesc(ERROR_INFO);
                errList.add(errInfo);
                return;
            }
            Interface ifm = FDNPARSER.getIndexMo(item.getCtpKey());
            resultMap.put(ifm.getDevID() + ifm.getIfName(), PortInfoResult.builder().ctpKey(item.getCtpKey()).build());
            lstIfm.add(ifm);
            Ipv4Address ipv4Address = new Ipv4Address();
            ipv4Address.setDevID(ifm.getDevID());
            ipv4Address.setVrID(ifm.getVrID());
            ipv4Address.setIfName(ifm.getIfName());
            ipv4AddressCond.add(ipv4Address);
        });
        return resultMap;
    }

    @SuppressWarnings("checkstyle:ParameterNumber")
    private List<PortInfoResult> constructPortInfo(Map<String, PortInfoResult> resultMap,
                                                   Collection<Ipv4Address> ipv4Addresses,
                                                   Collection<FlexeClient> flexeClients,
                                                   Collection<FlexEClientRelation> flexEClientRelations) {
        // Fills the keyed results in place. When several IPv4 rows or clients match one key, the
        // last one wins. Ports without matches keep only their ctpKey. Results come back in
        // HashMap value order, not in request order.
        LOGGER.info("[constructPortInfo] ipv4Address is {}, FlexeClients is {}", ipv4Addresses, flexeClients);
        if (!CollectionUtils.isEmpty(ipv4Addresses)) {
            for (Ipv4Address item : ipv4Addresses) {
                if (resultMap.get(item.getDevID() + item.getIfName()) != null) {
                    resultMap.get(item.getDevID() + item.getIfName()).setIpAddress(item.getIpAddr());
                }
            }
        }

        // Must run before the client loop, because it writes the bandwidth strings that the loop
        // reads.
        analysisBandwidth(flexeClients, flexEClientRelations);
        if (!CollectionUtils.isEmpty(flexeClients)) {
            for (FlexeClient item : flexeClients) {
                // key:通过devID和FlexE端口名组装成唯一键
                String key = item.getDevID() + "FlexE" + item.getFlexEPortName();
                if (resultMap.get(key) != null) {
                    resultMap.get(key).setClientId(item.getClientId());
                    if (item.getBandwidth() != null) {
                        // The bandwidth string is parsed as a double and multiplied by 1000, so
                        // "10000000" becomes 1.0E10.
                        resultMap.get(key).setBandwidth(Double.parseDouble(item.getBandwidth()) * BANDWIDTH_UNIT);
                    }
                }
            }
        }
        LOGGER.info("[constructPortInfo] resultMap is {}", resultMap);
        return new ArrayList<>(resultMap.values());
    }

    /**
     * Compares every relation with every client. When a relation's devID and client index match a
     * client, the client's bandwidth string is set from the slot count: per 1G unit when
     * sub-time-slots are enabled, and per 5G unit when they are disabled. The enable value is
     * compared ignoring case. Any other value, or a missing slot string, leaves the bandwidth
     * unchanged.
     */
    private void analysisBandwidth(Collection<FlexeClient> clients,
                                   Collection<FlexEClientRelation> relations) {
        for (FlexEClientRelation relation : relations) {
            for (FlexeClient client : clients) {
                if (client.getDevID().equals(relation.getDevID()) &&
                        client.getClientIndex().equals(relation.getClientIndex())) {
                    if (relation.getSubTsEnable().equalsIgnoreCase("enabled")
                            && relation.getSubTSToSet() != null) {
                        String subTSToSet = relation.getSubTSToSet();
                        // Bandwidth is the number of slots in the time-slot string, a comma-separated
                        // list of single slots or ranges. Example: "1-4" gives 4*UNIT_1G = 4000000.
                        String bandwidth = String.valueOf(FlexethUtil.getTsNum(subTSToSet) * UNIT_1G);
                        client.setBandwidth(bandwidth);
                    } else if (relation.getSubTsEnable().equalsIgnoreCase("disabled")
                            && relation.getTsInfo() != null) {
                        String tsInfo = relation.getTsInfo();
                        String bandwidth = String.valueOf(FlexethUtil.getTsNum(tsInfo) * UNIT_5G);
                        client.setBandwidth(bandwidth);
                    }
                }
            }
        }
    }

    /**
     * Builds one client condition per interface, with vrID fixed at 0 and the port name taken as
     * ifName without its first five characters. Each ifName must have at least five characters, or
     * substring throws StringIndexOutOfBoundsException.
     */
    private Collection<FlexeClient> queryClientByIfm(Collection<Interface> ifms) {
        Set<FlexeClient> clientCondition = new HashSet<>(ifms.size());
        String[] clientProps = {"devID", "vrID", "flexEPortName"};
        ifms.forEach(ifm -> {
            FlexeClient client = new FlexeClient();
            client.setDevID(ifm.getDevID());
            client.setVrID(0);
            client.setFlexEPortName(ifm.getIfName().substring(NUM_5));
            clientCondition.add(client);
        });

        return FLEXE_DAO.queryFromDB(clientCondition, clientProps);
    }


    /**
     * Fills rsp with the ports that the device reports as existing. Each requested port is added,
     * with its devID, vrID, ifName and FDN attributes, to its device's query context, and the
     * service then polls the devices. A failed poll is only logged, and the contexts are still
     * read afterwards. The return code stays 0, and ports that are not found are simply left out
     * of the result list.
     */
    public void queryPortIfExist(List<String> ctpList, PortIfExistRsp rsp) {
        LOGGER.info("[queryPortIfExist] ctpLists is {}", JsonUtil.toJson(ctpList));
        //转化为对应的对象
        List<QueryPortReqCtp> ctpListNew = new ArrayList<>();
        for (Object item : ctpList) {
            String tempStr = JsonUtil.toJson(item);
            ctpListNew.add(JsonUtil.fromJson(tempStr, QueryPortReqCtp.class));
        }
        if (CollectionUtils.isEmpty(ctpListNew)) {
            LOGGER.error("[queryPortIfExist] req is null");
            rsp.setRetCode(1107499865);
            rsp.setStrOperDesc(ERROR_INFO);
            return;
        }
        rsp.setRetCode(0);
        IMOService pollService = new DefaultMOService();
        // The set removes repeated ports, relying on Interface equality.
        HashSet<Interface> ifmSet = new HashSet<>(ctpList.size());
        List<String> ifmQueryAttrs = Arrays.asList("devID", "vrID", "ifName", "fdn");
        ctpListNew.forEach(item -> {
            Interface ifm = FDNPARSER.getIndexMo(item.getCtpKey());
            // Adds the port to the context the service already holds for that device, or creates a
            // new context when there is none.
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(item.getDevId());
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(item.getDevId());
            }
            queryContext.addQueryAttributes(FeatureName.IFM, ifm, ifmQueryAttrs);
            pollService.addQueryJob(queryContext);
            ifmSet.add(ifm);
        });
        try {
            pollService.poll();
            LOGGER.info("queryPortIfExist dev Info: {}", ifmSet.size());
        } catch (VMFException e) {
            LOGGER.error("queryPortIfExist from device failed! errorCode is: {}", e.getErrorCode());
        }

        List<Interface> ifmResult = analysisIfmResult(pollService, ifmSet);
        List<PortIfExistResult> resultList = new ArrayList<>();
        // The ctpKey reported is the FDN of the interface returned by the device, not the caller's
        // key.
        ifmResult.forEach(ifm -> resultList.add(PortIfExistResult.builder().ctpKey(ifm.getFdn()).build()));
        rsp.setResultList(resultList);
    }


    /**
     * For each requested interface, keeps the device-returned interfaces that are equal to it,
     * then drops any for which the service reports a non-zero error code. Devices with no returned
     * interfaces add nothing.
     */
    private List<Interface> analysisIfmResult(IMOService pollService, Set<Interface> ifmSet) {
        ArrayList<Interface> ifmResult = new ArrayList<>();
        for (Interface ifm : ifmSet) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(ifm.getDevID());
            Collection<Interface> queryResult = queryContext.getQueryResult(Interface.class);
            if (CollectionUtils.isEmpty(queryResult)) {
                continue;
            }
            for (Interface anInterface : queryResult) {
                if (anInterface.equals(ifm)) {
                    ifmResult.add(anInterface);
                }
            }
        }
        // Removal goes through the iterator because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<Interface> it = ifmResult.iterator();
        while (it.hasNext()) {
            Interface ifm = it.next();
            ErrorInfo err = pollService.getErrorInfo(ifm);
            if (err != null && 0 != err.getErrorCode()) {
                it.remove();
            }
        }
        return ifmResult;
    }
}
