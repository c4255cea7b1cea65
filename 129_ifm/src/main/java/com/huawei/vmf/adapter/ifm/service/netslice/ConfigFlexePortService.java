/*
 * Handles FlexE port slicing requests for network elements. configNetSlice turns each request into
 * a FlexePortCtpModel, groups the requests by device, and then works in rounds that take at most
 * one request per device. Each round is split by poMask into deletes, modifies and adds, which run
 * in that order. Each of these steps queues changes on a ConfigDeployService, sends them, and
 * turns the per-object failures in the returned map into ErrResult entries. Ports that succeed are
 * appended to the shared lstChgIfm list, which fillAddIfm later places into a PortResult. The
 * time-slot logic counts main slots as UNIT_5G of bandwidth and sub-slots as UNIT_1G, with five
 * sub-slots to one main slot.
 */
package com.huawei.vmf.adapter.ifm.service.netslice;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexEClientRelation;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexeClient;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexeGroup;
import com.huawei.vmf.adapter.fservice.flexe.model.GroupFlexePhyInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ErrResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.FlexePortCtpModel;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.PortResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.Result;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.SuccessResult;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpInterface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.dao.FlexethDao;
import com.huawei.vmf.adapter.ifm.service.ConfigDeployService;
import com.huawei.vmf.common.util.JsonUtil;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/***************************************************************************
功能描述：设置切片
 ***************************************************************************/
public class ConfigFlexePortService extends NetSliceService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigFlexePortService.class);

    /**
     * Initial capacity hint only; the collections sized with it still grow past five entries.
     */
    private static final int DEFAULT_SIZE = 5;

    /**
     * Compared with FlexePortUtil.queryConfigMode. On the non-PTN path, mode 2 requests get a
     * plain client bandwidth instead of computed slot relations.
     */
    private static final int NUM_TWO = 2;

    private static final int SUB_TS_NUM = 5;

    /**
     * poMask bit meaning the request changes the port bandwidth; checked in fillChgIfm,
     * fillChgClient and fillChgClientRel.
     */
    private static final int MASK_MODIFY_FLEXE_BANDWIDTH = 0x4;

    /**
     * poMask bit meaning the request changes the slice ID; only fillChgIfm looks at it.
     */
    private static final int MASK_MODIFY_FLEXE_SLICEID = 0x8;

    /**
     * Bandwidth carried by one sub-slot, in the request's bandwidth unit. A request below UNIT_5G
     * is served with bandwidth / UNIT_1G sub-slots, so 3000000 gives three sub-slots.
     */
    private static final long UNIT_1G = 1000000L;

    /**
     * Bandwidth carried by one main slot. A request of at least this size is served with bandwidth
     * / UNIT_5G main slots, so 15000000 gives three slots.
     */
    private static final long UNIT_5G = 5000000L;

    /**
     * Multiplier from request bandwidth to the interface ifOperSpeed value, so 2000000 is stored
     * as 2000000000.
     */
    private static final int UNIT_KB = 1000;

    /**
     * Together with FLEXE_GROUP_STRING this builds group keys of the form
     * NE=<devID>,FLEXEGROUP=<groupId>; device 7, group 1 gives "NE=7,FLEXEGROUP=1".
     */
    private static final String NE_STRING = "NE=";

    private static final String FLEXE_GROUP_STRING = ",FLEXEGROUP=";

    /**
     * Client properties named in the change notification that modify sends for the affected
     * clients.
     */
    private static final Collection<String> FLEXECLIENT_MODIFIED_PROP;

    static {
        FLEXECLIENT_MODIFIED_PROP = Arrays.asList("flexEClientRelations",
                "groupLeftBandwidth", "groupTotalBandwidth",
                "groupUsedBandwidth", "flexEPortName");
    }

    /******************************************************************************
     函数功能 : 实现调用接口进行底层业务处理
     ******************************************************************************/
    @Override
    protected List<ErrResult> configNetSlice(List<?> lstCtpModel, List<SuccessResult> lstChgIfm)
            throws VMFException, IOException {
        // Logged at warn level so the full incoming request list is kept in logs even when info
        // logging is off.
        LOGGER.warn("[configNetSlice] lstCtpModel is {}", JsonUtil.toJson(lstCtpModel));

        // Requests are bucketed per devId in a HashSet, so requests that are equal under the
        // model's equals are processed only once.
        Map<Integer, Set<FlexePortCtpModel>> modelMap = new HashMap<>();
        for (Object ctp : lstCtpModel) {
            // The JSON round trip converts whatever element type the caller passed into a
            // FlexePortCtpModel.
            String tempStr = JsonUtil.toJson(ctp);
            FlexePortCtpModel ctpModel = (FlexePortCtpModel) JsonUtil.fromJson(tempStr, FlexePortCtpModel.class);
            if (!modelMap.containsKey(ctpModel.getDevId())) {
                Set<FlexePortCtpModel> modelList = new HashSet<>();
                modelList.add(ctpModel);
                modelMap.put(ctpModel.getDevId(), modelList);
            } else {
                modelMap.get(ctpModel.getDevId())
                        .add(ctpModel);
            }
        }

        // First round: one request taken from each device bucket that still has requests.
        List<FlexePortCtpModel> tempList = getReqListFromMap(modelMap);
        List<FlexePortCtpModel> addList;
        List<FlexePortCtpModel> modifiedList;
        List<FlexePortCtpModel> deleteList;
        List<ErrResult> resultList = new ArrayList<>();

        // Every pass drains one request per device, so two requests for the same device never
        // share a sendConfig. For example, three requests on device 1 and one on device 2 give
        // rounds of two, one and one requests, and then an empty list ends the loop.
        while (!tempList.isEmpty()) {
            // Fresh lists each round, because splitReq only appends to them.
            addList = new ArrayList<>(lstCtpModel.size());
            modifiedList = new ArrayList<>(lstCtpModel.size());
            deleteList = new ArrayList<>(lstCtpModel.size());
            splitReq(tempList, addList, modifiedList, deleteList);
            // Errors from every round are collected together, and lstChgIfm keeps growing across
            // rounds.
            resultList.addAll(config(addList, modifiedList, deleteList, lstChgIfm));
            tempList = getReqListFromMap(modelMap);
        }
        return resultList;
    }

    /**
     * Removes and returns one element from each non-empty device set. Because the sets are
     * HashSets, which request of a device goes first does not follow input order. The map is
     * changed in place, so calling this again yields the next round until all sets are empty.
     */
    private List<FlexePortCtpModel> getReqListFromMap(Map<Integer, Set<FlexePortCtpModel>> modelMap) {
        List<FlexePortCtpModel> tempList = new ArrayList<>();
        modelMap.forEach((key, entry) -> {
            if (entry.size() > 0) {
                FlexePortCtpModel temp = entry.toArray(new FlexePortCtpModel[0])[0];
                tempList.add(temp);
                entry.remove(temp);
            }
        });
        return tempList;
    }

    /**
     * Runs deletes, then modifies, then adds, each with its own sendConfig calls. Errors are
     * returned in the same order, and each step appends its successes to lstChgIfm.
     */
    private List<ErrResult> config(List<FlexePortCtpModel> addList, List<FlexePortCtpModel> modifiedList,
            List<FlexePortCtpModel> deleteList, List<SuccessResult> lstChgIfm) throws VMFException {
        LOGGER.info("[ConfigFlexePortService config] addList is {}", JsonUtil.toJson(addList));
        LOGGER.info("[ConfigFlexePortService config] modifiedList is {}", JsonUtil.toJson(modifiedList));
        LOGGER.info("[ConfigFlexePortService config] deleteList is {}", JsonUtil.toJson(deleteList));
        List<ErrResult> deleteLstErr = delete(deleteList, lstChgIfm);
        List<ErrResult> modifyLstErr = modify(modifiedList, lstChgIfm);
        List<ErrResult> addLstErr = add(addList, lstChgIfm);
        List<ErrResult> rtnLstErr = new ArrayList<>(DEFAULT_SIZE);
        rtnLstErr.addAll(deleteLstErr);
        rtnLstErr.addAll(modifyLstErr);
        rtnLstErr.addAll(addLstErr);
        return rtnLstErr;
    }

    /**
     * An empty or null list returns no errors and sends nothing.
     */
    private List<ErrResult> add(List<FlexePortCtpModel> addList, List<SuccessResult> lstChgIfm) throws VMFException {
        if (CollectionUtils.isEmpty(addList)) {
            return Collections.emptyList();
        }

        Set<FlexeClient> addClientSet = new HashSet<>(DEFAULT_SIZE);

        // 构造新增的client
        new FlexePortUtil().constructAddMos(addList, addClientSet);
        LOGGER.info("[ConfigFlexePortService add] addClientSet is {}", JsonUtil.toJson(addClientSet));

        // On the non-PTN path, mode 2 requests are dropped here, after their clients were already
        // built, so handleSlot computes no slot relations for them. Their clients stay in
        // addClientSet and are kept later because they carry a bandwidth.
        addList.removeIf(
                item -> FlexethUtil.isNotV8PtnProcess() && FlexePortUtil.queryConfigMode(item).intValue() == 2);

        Map<FlexeClient, List<FlexEClientRelation>> client2CreateRelationMap = new HashMap<>();
        // 为新增的client分配时隙关系
        new FlexePortUtil().handleSlot(addList, addClientSet, client2CreateRelationMap);

        List<ErrResult> slotErrorList = new ArrayList<>();

        // Must run before the create is queued. It attaches the relations and removes clients that
        // have neither relations nor a bandwidth, so those are reported as slot errors instead of
        // being sent.
        handleAddClientSetInfo(slotErrorList, addClientSet, client2CreateRelationMap);

        // 配置FlexeClient
        ConfigDeployService configService = new ConfigDeployService();
        // First device transaction: create the FlexE clients only; interfaces and slices follow in
        // a second transaction once the clients are known to exist.
        configService.addCreate(addClientSet);
        Map<VmfMO, ErrorInfo> rtnMap0 = configService.sendConfig();

        // Copied into a separate HashMap before it is handed to the following helpers.
        Map<VmfMO, ErrorInfo> rtnMap = new HashMap<>(rtnMap0);
        LOGGER.warn("[ConfigFlexePortService add] rtnMap is {}", rtnMap);
        Map<Interface, FlexeClient> mapList = new HashMap<>();

        // 处理真实客户端、flexe口
        handleAddedClient(rtnMap, addClientSet, mapList);

        LOGGER.info("[ConfigFlexePortService add] mapList is {}", JsonUtil.toJson(mapList));

        // Failures of the client creation itself, keyed through addClientSet.
        List<ErrResult> clientErrorList = new FlexePortUtil().convertToErrList(rtnMap, addClientSet);
        LOGGER.info("[ConfigFlexePortService add] clientErrorList size is {}", clientErrorList.size());

        Set<Interface> ifms = mapList.keySet();
        Collection<NetSlice> netSlices = new ArrayList<>();
        // Builds the NetSlice objects to authorize for each new interface, using all created
        // clients as context.
        ifms.forEach(item -> {
            netSlices.addAll(new FlexePortUtil().fillInterface(item, mapList.values()));
        });

        LOGGER.info("[ConfigFlexePortService add] ifms is {}", JsonUtil.toJson(ifms));
        // 对接口授权
        ConfigDeployService configService1 = new ConfigDeployService();
        List<String> interfaceProp = Collections.singletonList("netSlices");
        configService1.addModify(ifms, interfaceProp);
        configService1.addCreate1(netSlices);
        Map<VmfMO, ErrorInfo> rtnMap1 = configService1.sendConfig();

        LOGGER.warn("[ConfigFlexePortService add] rtnMap1 is {}", rtnMap1);

        // Slice and interface failures are mapped back to ports through mapList.
        List<ErrResult> sliceErrorList = new FlexePortUtil().convertToErrList1(rtnMap1, mapList);
        LOGGER.info("[ConfigFlexePortService add] sliceErrorList size is {}", sliceErrorList.size());

        // Clients whose interface or any of its slices failed in the second transaction are
        // deleted again from the device and from the local store.
        rollbackClient(rtnMap1, ifms, mapList);

        // 同步入库
        notifyAdd(mapList.values(), rtnMap1);
        notifyAdd(mapList.keySet(), rtnMap1);

        // Adds a success entry for every interface without its own entry in rtnMap1.
        fillIfmList(mapList, rtnMap1, lstChgIfm);
        LOGGER.warn("[ConfigFlexePortService add] lstChgIfm is {}", JsonUtil.toJson(lstChgIfm));

        // Errors are returned as client errors, then slice errors, then slot errors.
        List<ErrResult> totalErrorList = new ArrayList<>(addList.size());
        totalErrorList.addAll(clientErrorList);
        totalErrorList.addAll(sliceErrorList);
        totalErrorList.addAll(slotErrorList);
        return totalErrorList;
    }

    private List<ErrResult> delete(List<FlexePortCtpModel> deleteList, List<SuccessResult> lstChgIfm)
            throws VMFException {
        // An empty or null list returns no errors and sends nothing.
        if (CollectionUtils.isEmpty(deleteList)) {
            return Collections.emptyList();
        }
        // Flag 0 selects FlexethDao.queryFromDB for the add and delete paths.
        Collection<Interface> lstIfm = queryIfmByModel(deleteList, 0);

        // Clients are found by device, VR 0 and a FlexE port name equal to the interface's
        // ifPosition.
        Collection<FlexeClient> lstClient = queryClientByIfm(lstIfm);
        // Drops clients that no delete request names by both clientId and devId, so only requested
        // clients are removed.
        checkClient(deleteList, lstClient);
        LOGGER.info("[ConfigFlexePortService delete] lstClient is {}", lstClient);
        List<ErrResult> results1 = new ArrayList<>();
        // A count mismatch means some requested ports or clients were not found.
        // checkIfmIsExistOrNot builds error entries for these and also receives lstChgIfm.
        if (deleteList.size() != lstClient.size()) {
            LOGGER.error(
                    "[ConfigFlexePortService delete] the size is not equal,deleteList.size() is {},clientList.size is {}",
                    deleteList.size(), lstClient.size());
            results1 = FlexePortUtil.checkIfmIsExistOrNot(deleteList, lstClient, results1, lstChgIfm, 0);
        }
        // Both maps are built before anything is deleted, because convertToErrList needs the
        // request, interface and client links after the device call.
        Map<FlexePortCtpModel, FlexeClient> modelClientMap = constructModelClientMap(deleteList, lstIfm, lstClient);

        Map<Interface, FlexeClient> interfaceClientMap = constructInterfaceClientMap(deleteList, lstIfm, lstClient);

        // deleteConfig picks the PTN or non-PTN delete sequence and returns the failed objects.
        Map<VmfMO, ErrorInfo> rtnMap = deleteConfig(lstIfm, lstClient);
        LOGGER.info("[ConfigFlexePortService delete] rtnMap is {}", rtnMap);

        // Failures are reduced to device IDs, so one failed client or interface on a device keeps
        // every client of that device out of the local removal below. For example, one failure on
        // device 5 blocks local cleanup for all device 5 clients.
        List<Integer> errorClientDev = new ArrayList<>();
        rtnMap.keySet()
                .forEach(error -> {
                    if (error instanceof FlexeClient) {
                        errorClientDev.add(((FlexeClient) error).getDevID());
                    } else if (error instanceof Interface) {
                        errorClientDev.add(((Interface) error).getDevID());
                    }
                });
        List<FlexeClient> lstClient1 = new ArrayList<>(lstClient.size());
        for (FlexeClient client : lstClient) {
            if (errorClientDev.contains(client.getDevID())) {
                continue;
            }
            lstClient1.add(client);
        }
        LOGGER.info("[ConfigFlexePortService delete] lstClient1 is {}", JsonUtil.toJson(lstClient1));

        // 删除flexe口
        new FlexePortUtil().deleteIfmAndPort(lstClient1);

        FlexeService service = new FlexeService();
        service.updateFlexeDelData(new HashSet<>(lstClient1), rtnMap);

        // convertToErrList returns null when rtnMap is null or empty, which is the all-success
        // case, so a list is created here.
        List<ErrResult> results = convertToErrList(interfaceClientMap, modelClientMap, rtnMap);
        if (results == null) {
            results = new ArrayList<>();
        }
        results.addAll(results1);

        // Adds a success entry for each interface whose FDN is not the objID of any error.
        fillIfmListDelete(interfaceClientMap, results, lstChgIfm);

        // The notification covers the full client list and leaves it to rtnMap to tell which
        // deletes failed.
        notifyFlexeDel(lstClient, rtnMap);
        return results;
    }

    private Map<VmfMO, ErrorInfo> deleteConfig(Collection<Interface> lstIfm, Collection<FlexeClient> lstClient) {
        Map<VmfMO, ErrorInfo> rtnMap;
        // The non-PTN path also removes LLDP configuration, so the interfaces' LLDP state is read
        // from the devices before the delete is built.
        if (FlexethUtil.isNotV8PtnProcess()) {
            LOGGER.info("this is a ipran process");
            Collection<LldpInterface> lldpInterfaces = queryLldpFromDev(lstIfm);
            rtnMap = deleteConfigProcess(lstIfm, lstClient, lldpInterfaces);
        } else {
            LOGGER.info("this is a ptn process");
            rtnMap = deletePtnConfigProcess(lstIfm, lstClient);
        }
        return rtnMap;
    }

    /**
     * PTN delete: one sendConfig that updates netSlices on the interfaces, deletes their slices
     * and deletes the clients, queued in that order.
     */
    private Map<VmfMO, ErrorInfo> deletePtnConfigProcess(Collection<Interface> lstIfm,
            Collection<FlexeClient> lstClient) {
        Collection<NetSlice> netSlices = new ArrayList<>();
        // Interfaces without slices add nothing to the delete.
        lstIfm.forEach(item -> {
            if (!Objects.isNull(item.getNetSlices())) {
                netSlices.addAll(item.getNetSlices());
            }
        });

        // 去除授权
        Set<Interface> lstIfmModify = new HashSet<>(lstIfm.size());
        // Each copy carries only the key fields, type, position and current netSlices, so the
        // modify sends just the netSlices property on a minimal object.
        lstIfm.forEach(item -> {
            Interface anInterface = new Interface();
            anInterface.setDevID(item.getDevID());
            anInterface.setVrID(item.getVrID());
            anInterface.setIfName(item.getIfName());
            anInterface.setIfPhyType(item.getIfPhyType());
            anInterface.setNetSlices(item.getNetSlices());
            anInterface.setIfPosition(item.getIfPosition());
            lstIfmModify.add(anInterface);
        });
        LOGGER.info("[modelClientMap] lstIfmModify is {}", JsonUtil.toJson(lstIfmModify));
        ConfigDeployService configService = new ConfigDeployService();

        configService.addModify(lstIfmModify, Collections.singleton("netSlices"));
        configService.addDelete(netSlices);
        configService.addDelete(lstClient);
        Map<VmfMO, ErrorInfo> rtnMap0 = configService.sendConfig();
        return new HashMap<>(rtnMap0);
    }

    /**
     * Non-PTN delete: besides slices and clients it deletes the LLDP entries found by
     * queryLldpFromDev. Slices are taken from querySliceIfExist instead of the interfaces' own
     * lists.
     */
    private Map<VmfMO, ErrorInfo> deleteConfigProcess(Collection<Interface> lstIfm, Collection<FlexeClient> lstClient,
            Collection<LldpInterface> lldpInterfaces) {
        Collection<NetSlice> netSlices = new ArrayList<>();
        lstIfm.forEach(item -> {
            if (!Objects.isNull(item.getNetSlices())) {
                netSlices.addAll(item.getNetSlices());
            }
        });

        // Query conditions keep only devID, vrID and ifName.
        List<Interface> lstIfmCond = new ArrayList<>();
        for (Interface ifm : lstIfm) {
            Interface anInterface = new Interface();
            anInterface.setDevID(ifm.getDevID());
            anInterface.setVrID(ifm.getVrID());
            anInterface.setIfName(ifm.getIfName());
            lstIfmCond.add(anInterface);
        }
        Set<NetSlice> sliceSet = new HashSet<>();
        // querySliceIfExist returns the slices per interface FDN and fills sliceSet with the
        // slices to delete.
        Map<String, Set<NetSlice>> resSliceMap = querySliceIfExist(lstIfmCond, netSlices, sliceSet);

        // 去除授权
        Set<Interface> lstIfmModify = new HashSet<>(lstIfm.size());
        lstIfm.forEach(item -> {
            Interface anInterface1 = new Interface();
            anInterface1.setDevID(item.getDevID());
            anInterface1.setVrID(item.getVrID());
            anInterface1.setIfName(item.getIfName());
            anInterface1.setIfPhyType(item.getIfPhyType());
            // An interface with no entry in resSliceMap gets null netSlices.
            anInterface1.setNetSlices(resSliceMap.get(item.getFdn()));
            anInterface1.setIfPosition(item.getIfPosition());
            lstIfmModify.add(anInterface1);
        });
        LOGGER.info("[modelClientMap] lstIfmModify is {}", JsonUtil.toJson(lstIfmModify));
        ConfigDeployService configService = new ConfigDeployService();

        configService.addModify(lstIfmModify, Collections.singleton("netSlices"));
        // Queued in this order: interface modify, then LLDP delete, slice delete and client
        // delete, all sent in one sendConfig.
        configService.addDelete(lldpInterfaces);
        configService.addDelete(sliceSet);
        configService.addDelete(lstClient);
        Map<VmfMO, ErrorInfo> rtnMap0 = configService.sendConfig();
        return new HashMap<>(rtnMap0);
    }

    /**
     * 配置网络设备失败，进行本地回滚处理
     */
    public List<ErrResult> rollbackClient(Map<VmfMO, ErrorInfo> errorMap, Set<Interface> ifms,
            Map<Interface, FlexeClient> mapList) {
        // An empty or null interface set returns no errors and sends nothing.
        if (CollectionUtils.isEmpty(ifms)) {
            return Collections.emptyList();
        }
        // An interface is rolled back when it has its own error entry or when any of its slices
        // has one.
        Collection<Interface> rollBackIfm = ifms.stream()
                .filter(item -> null != errorMap.get(item) || (null != item.getNetSlices()
                        && item.getNetSlices().stream().anyMatch(slice -> null != errorMap.get(slice))))
                .collect(Collectors.toList());

        // The clients are read again from the local store by device and port name instead of being
        // taken from mapList.
        Collection<FlexeClient> lstClient = queryClientByIfm(rollBackIfm);
        ConfigDeployService configService = new ConfigDeployService();
        configService.addDelete(lstClient);
        Map<VmfMO, ErrorInfo> rtnMap = configService.sendConfig();

        FlexePortUtil flexePortUtil = new FlexePortUtil();
        // Local interface and port records are removed even when the device delete itself reports
        // failures; those failures are only returned.
        flexePortUtil.deleteIfmAndPort(lstClient);
        LOGGER.warn("[rollbackClient] rtnMap is {}", rtnMap);
        // Device failures of the rollback delete are mapped back to ports through mapList.
        return flexePortUtil.convertToErrList1(rtnMap, mapList);
    }

    /**
     * Filters lstClient in place through its iterator, so the caller's collection shrinks to the
     * clients that match a request.
     */
    private void checkClient(List<FlexePortCtpModel> deleteList, Collection<FlexeClient> lstClient) {
        int flag = 0;
        for (Iterator<FlexeClient> iterator = lstClient.iterator(); iterator.hasNext();) {
            FlexeClient client = iterator.next();
            for (FlexePortCtpModel ctp : deleteList) {
                // A client matches when both clientId and devId are equal to those of some delete
                // request; the first match is enough.
                if (ctp.getClientId()
                        .equals(client.getClientId()) && ctp.getDevId()
                                .equals(client.getDevID())) {
                    flag++;
                    break;
                }
            }
            // 筛选出要删除的客户端
            if (flag == 0) {
                iterator.remove();
            }
            // Reset for the next client; the counter only records whether a match was found.
            flag = 0;
        }
    }

    /**
     * 处理设备上成功添加后的Client在本地数据库的增改
     */
    public void handleAddedClient(Map<VmfMO, ErrorInfo> errorMap, Set<FlexeClient> createSet,
            Map<Interface, FlexeClient> mapList) {
        // Stays null when createSet is empty, which skips the whole database step below.
        Set<FlexeClient> filteredCreateSet = null;
        FlexeService flexeService = new FlexeService();
        if (!CollectionUtils.isEmpty(createSet)) {
            // Only clients without an entry in errorMap count as created.
            filteredCreateSet = createSet.stream()
                    .filter(client -> null == errorMap.get(client))
                    .collect(Collectors.toCollection(HashSet::new));
        }
        Collection<FlexeClient> flexeClients = new ArrayList<>();
        Collection<Interface> interfaces = new ArrayList<>();
        FlexePortUtil flexePortUtil = new FlexePortUtil();
        Set<FlexeClient> modifySet = new HashSet<>();
        if (!CollectionUtils.isEmpty(filteredCreateSet)) {
            // client报文回填入库
            flexeClients = flexeService.updateFlexEData(filteredCreateSet, errorMap);
            // 直接查询数据库的数据
            Collection<FlexeClient> dbClients = flexePortUtil.queryClients(filteredCreateSet);
            if (!CollectionUtils.isEmpty(dbClients)) {
                interfaces = flexePortUtil.addIfmAndPort(dbClients, errorMap);
            }
            modifySet.addAll(dbClients);

        }
        LOGGER.warn("[handleAddedClient] rtnMap after searching the device is {}", errorMap);
        if (!CollectionUtils.isEmpty(interfaces)) {
            // Pairs a client with an interface of the same device whose ifPosition equals the
            // client's FlexE port name. An interface matching several clients keeps the last one.
            for (FlexeClient flexeClient : flexeClients) {
                for (Interface item : interfaces) {
                    if (flexeClient.getDevID()
                            .equals(item.getDevID()) && flexeClient.getFlexEPortName()
                                    .equals(item.getIfPosition())) {
                        mapList.put(item, flexeClient);
                    }
                }
            }
        }
        LOGGER.warn("[modifySet] is {}", JsonUtil.toJson(modifySet));
    }

    /**
     * 处理flexe口client的槽位信息
     */
    public void handleAddClientSetInfo(List<ErrResult> slotErrorList, Set<FlexeClient> addClientSet,
            Map<FlexeClient, List<FlexEClientRelation>> client2CreateRelationMap) {
        // A client with computed relations gets them attached. A client with neither relations nor
        // a bandwidth could not be given slots and is reported per group with a fixed error code
        // and the insufficient-bandwidth message.
        addClientSet.forEach(item -> {
            if (!CollectionUtils.isEmpty(client2CreateRelationMap.get(item))) {
                item.addFlexEClientRelations(client2CreateRelationMap.get(item));
            } else if (item.getBandwidth() == null) {
                slotErrorList.add(
                        new ErrResult().objID(NE_STRING + item.getDevID() + FLEXE_GROUP_STRING + item.getFlexEGroupId())
                                .errCode(1090593323)
                                .strOperDesc(VMFResourceManger.getResString("INSUFFICIENT_RESIDUAL_BANDWIDTH")));
            }
        });
        // Drops the clients reported above, so they are never sent. Clients with a bandwidth but
        // no relations, such as mode 2 clients, are kept.
        addClientSet.removeIf(
                item -> item.getBandwidth() == null && CollectionUtils.isEmpty(client2CreateRelationMap.get(item)));
    }

    private void fillIfmListDelete(Map<Interface, FlexeClient> mapList, List<ErrResult> errResults,
            List<SuccessResult> lstChgIfm) {
        // Errors are indexed by objID; a later error with the same objID replaces an earlier one.
        Map<String, ErrResult> errResultMap = new HashMap<>();
        if (errResults != null) {
            errResults.forEach(err -> {
                ErrResult result = errResultMap.put(err.getObjID(), err);
            });
        }
        Set<Interface> lstIfm = mapList.keySet();
        lstIfm.forEach(ifm -> {
            // Interface FDNs are compared with error objIDs, which are flexePortKey values. The
            // interfaces were queried by that same FDN, so a failed port is left out.
            if (!errResultMap.containsKey(ifm.getFdn())) {
                SuccessResult result1 = new SuccessResult();
                result1.setLogicPortName(ifm.getIfName());
                result1.setLogicPortKey(FDNPARSER.getFdn(ifm));
                result1.setDevId(ifm.getDevID());
                // The group parent key is set only when the interface was linked to a client.
                if (null != mapList.get(ifm)) {
                    result1.setParentKey(NE_STRING + ifm.getDevID() + FLEXE_GROUP_STRING
                            + mapList.get(ifm)
                                    .getFlexEGroupId());
                }
                lstChgIfm.add(result1);
            }
        });
        LOGGER.info("[fillIfmListDelete] lstChgIfm is {}", JsonUtil.toJson(lstChgIfm));
    }

    /**
     * Adds a success entry for each interface with no error entry of its own in rtnMap. Failures
     * reported on the interface's slices are not checked here.
     */
    private void fillIfmList(Map<Interface, FlexeClient> mapList, Map<VmfMO, ErrorInfo> rtnMap,
            List<SuccessResult> lstChgIfm) {
        Set<Interface> lstIfm = mapList.keySet();
        lstIfm.forEach(ifm -> {
            if (null == rtnMap.get(ifm)) {
                SuccessResult result = new SuccessResult();
                result.setLogicPortName(ifm.getIfName());
                result.setLogicPortKey(FDNPARSER.getFdn(ifm));
                result.setDevId(ifm.getDevID());
                if (null != mapList.get(ifm)) {
                    result.setParentKey(NE_STRING + ifm.getDevID() + FLEXE_GROUP_STRING
                            + mapList.get(ifm)
                                    .getFlexEGroupId());
                }
                lstChgIfm.add(result);
            }
        });
    }

    private List<ErrResult> modify(List<FlexePortCtpModel> modifyList, List<SuccessResult> lstChgIfm)
            throws VMFException {
        // An empty or null list returns no errors and sends nothing.
        if (CollectionUtils.isEmpty(modifyList)) {
            return Collections.emptyList();
        }
        ConfigDeployService configService = new ConfigDeployService();

        // Flag 1 selects FlexethDao.queryFromDB1 for the modify path.
        Collection<Interface> lstIfm = queryIfmByModel(modifyList, 1);
        Collection<FlexeClient> lstClient = queryClientByIfm(lstIfm);
        List<ErrResult> results1 = new ArrayList<>();
        // As in delete, a count mismatch produces error entries for the requests whose port or
        // client was not found.
        if (modifyList.size() != lstClient.size()) {
            LOGGER.error(
                    "[ConfigFlexePortService modify] the size is not equal,modifyList.size() is {},clientList is {}",
                    modifyList.size(), lstClient.size());
            results1 = FlexePortUtil.checkIfmIsExistOrNot(modifyList, lstClient, results1, lstChgIfm, 1);
        }
        Map<String, Interface> ifmMap = constructIfmMap(lstIfm);
        LOGGER.warn("[ConfigFlexePortService modify] ifmMap is {}", JsonUtil.toJson(ifmMap));

        Map<FlexePortCtpModel, FlexeClient> modelClientMap = constructModelClientMap(modifyList, lstIfm, lstClient);

        Map<Interface, FlexeClient> interfaceClientMap = constructInterfaceClientMap(modifyList, lstIfm, lstClient);

        // Filled by processBandSlot with every client whose bandwidth change is being applied;
        // later used for the local update.
        Set<FlexeClient> lstModifyClient = new HashSet<>(DEFAULT_SIZE);
        // Queues all interface, client and relation changes on configService and returns the
        // requests for which no slot layout was found. Nothing is sent until the next call.
        List<FlexePortCtpModel> lstErrCtpModel = processBandSlot(modifyList, ifmMap, modelClientMap, configService,
                lstModifyClient);
        // 下发
        Map<VmfMO, ErrorInfo> rtnMap0 = configService.sendConfig();
        Map<VmfMO, ErrorInfo> rtnMap = new HashMap<>(rtnMap0);
        LOGGER.warn("[ConfigFlexePortService modify] sendConfig rtnMap is {}", rtnMap);

        // Requests without a slot layout are reported with the insufficient-bandwidth message.
        List<ErrResult> lstErrResult = new ArrayList<>(convertToErrList(lstErrCtpModel));
        LOGGER.warn("[ConfigFlexePortService modify] lstErrResult is {}", lstErrResult);

        LOGGER.info("[ConfigFlexePortService modify] lstModifyClient is {}", JsonUtil.toJson(lstModifyClient));
        FlexeService service = new FlexeService();
        // The device reply for the modified clients is written back to the local store, with
        // rtnMap telling which clients failed.
        service.updateFlexEData(new HashSet(lstModifyClient), rtnMap);

        // May be null when rtnMap is empty, meaning every queued change succeeded.
        List<ErrResult> configLstErrResult = convertToErrList(interfaceClientMap, modelClientMap, rtnMap);
        if (configLstErrResult != null) {
            lstErrResult.addAll(configLstErrResult);
        }

        lstErrResult.addAll(results1);
        LOGGER.warn("[ConfigFlexePortService modify] configLstErrResult is {}", configLstErrResult);

        // 填充修改成功的接口
        fillIfmListModify(modifyList, lstErrResult, lstChgIfm);

        LOGGER.warn("[ConfigFlexePortService modify] lstChgIfm is {}", JsonUtil.toJson(lstChgIfm));

        // 刷新接口速率
        updateIfmSpeed(lstIfm, modifyList, lstErrResult);

        notifyModify(lstIfm, rtnMap, Collections.singleton("ifOperSpeed"));
        notifyModify(lstClient, rtnMap, FLEXECLIENT_MODIFIED_PROP);
        return lstErrResult;
    }

    /**
     * Queues a relation modify that names only the properties relevant to the relation's mode.
     */
    private void modifyClientRel(ConfigDeployService configService, Set<FlexEClientRelation> modClientRel) {
        if (CollectionUtils.isEmpty(modClientRel)) {
            return;
        }
        List<String> modMainTsProp = Arrays.asList("subTsEnable", "tsInfo");
        List<String> modSubTsProp = Arrays.asList("subTsEnable", "bigTSToSet",
                "subTSToSet");
        modClientRel.forEach(clientRel -> {
            // A relation on main slots sends subTsEnable and tsInfo; any other value, including
            // null, sends the main-slot and sub-slot fields used for sub-slot relations.
            if (StringUtils.equals("disabled", clientRel.getSubTsEnable())) {
                configService.addModify1(clientRel, modMainTsProp);
            } else {
                configService.addModify1(clientRel, modSubTsProp);
            }
        });
    }

    /**
     * Writes the new speed into the local interface records of the ports that had no error;
     * failures of the merge are logged and not thrown.
     */
    private static void updateIfmSpeed(Collection<Interface> lstIfm, List<FlexePortCtpModel> modifyList,
            List<ErrResult> lstErrResult) {
        LOGGER.info("updateIfmSpeed start");

        Map<String, ErrResult> errResultMap = new HashMap<>();
        if (lstErrResult != null) {
            lstErrResult.forEach(err -> {
                ErrResult result = errResultMap.put(err.getObjID(), err);
            });
        }

        // The Context collects the change record that the DAO merge below applies.
        Context context = new Context();
        IMOChangeRecord<Interface> ifmDbChangeRecord = context.addDBChangeRecord(Interface.class);

        // Interfaces whose FDN appears as an error objID are removed from the caller's collection.
        errResultMap.forEach((k, v) -> lstIfm.removeIf(ifm -> errResultMap.containsKey(ifm.getFdn())));

        lstIfm.forEach(ifm -> {
            // The first request on the same device supplies the speed. Since configNetSlice sends
            // at most one request per device in a round, this is the request for that interface.
            // For example, 2000000 * UNIT_KB gives 2000000000.
            for (FlexePortCtpModel ctp : modifyList) {
                if (ctp.getDevId()
                        .equals(ifm.getDevID())) {
                    ifm.setIfOperSpeed(BigInteger.valueOf(ctp.getBandwidth() * UNIT_KB));
                    ifmDbChangeRecord.addModify(ifm, Collections.singleton("ifOperSpeed"));
                    break;
                }
            }
        });

        IDao dao = DaoFactory.getInstance()
                .getDefaultDao(context);
        try {
            dao.merge(Interface.class, true);
        } catch (VMFException e) {
            LOGGER.error("merge exception,errMsg:{}", e.getMessage());
        }
    }

    /**
     * Adds a success entry for every modify request whose flexePortKey is not the objID of any
     * error.
     */
    private void fillIfmListModify(List<FlexePortCtpModel> modifyList, List<ErrResult> errResults,
            List<SuccessResult> lstChgIfm) {
        Map<String, ErrResult> errResultMap = new HashMap<>();
        if (errResults != null) {
            errResults.forEach(err -> {
                ErrResult result = errResultMap.put(err.getObjID(), err);
            });
        }

        modifyList.forEach(ifm -> {
            if (!errResultMap.containsKey(ifm.getFlexePortKey())) {
                SuccessResult result1 = new SuccessResult();
                result1.setLogicPortKey(ifm.getFlexePortKey());
                result1.setDevId(ifm.getDevId());
                result1.setParentKey(ifm.getGroupKey());
                // The port name shown is "FlexE" followed by the name that
                // FlexePortUtil.getPortNameByFdn derives from the FDN.
                result1.setLogicPortName("FlexE" + FlexePortUtil.getPortNameByFdn(ifm.getFlexePortKey()));
                lstChgIfm.add(result1);
            }
        });
    }

    /**
     * Selects interfaces of requests that change the slice or the bandwidth. For non-PTN mode 2
     * requests it also writes the new ifOperSpeed to the local store at once, before anything is
     * sent to the device.
     */
    private void fillChgIfm(List<FlexePortCtpModel> modifyList, Map<String, Interface> ifmMap,
            Set<Interface> lstModifyIfm) {
        for (FlexePortCtpModel ctpModel : modifyList) {
            // Requests with neither bit 0x8 nor bit 0x4 in poMask leave their interface untouched.
            if ((ctpModel.getPoMask() & MASK_MODIFY_FLEXE_SLICEID) == 0
                    && (ctpModel.getPoMask() & MASK_MODIFY_FLEXE_BANDWIDTH) == 0) {
                LOGGER.info("[fillChgIfm] is not modify sliceId, flexe port fdn is {} ", ctpModel.getFlexePortKey());
                continue;
            }
            Interface ifm = ifmMap.get(ctpModel.getFlexePortKey());
            if (null != ifm && FlexethUtil.isNotV8PtnProcess() && FlexePortUtil.queryConfigMode(ctpModel) == NUM_TWO) {
                ifm.setIfOperSpeed(BigInteger.valueOf(ctpModel.getBandwidth() * UNIT_KB));
                Context context = new Context();
                IMOChangeRecord<Interface> ifmDbChangeRecord = context.addDBChangeRecord(Interface.class);
                ifmDbChangeRecord.addModify(ifm, Collections.singleton("ifOperSpeed"));
                IDao dao = DaoFactory.getInstance()
                        .getDefaultDao(context);
                try {
                    dao.merge(Interface.class, true);
                } catch (VMFException e) {
                    LOGGER.error("merge exception,errMsg:{}", e.getMessage());
                }
            }
            LOGGER.info("[fillChgIfm] ifm is {} ", ifm);
            lstModifyIfm.add(ifm);
        }
    }

    /**
     * Collects the clients of bandwidth change requests into lstModifyClient and sets their
     * bandwidth field to suit the path.
     */
    private void fillChgClient(List<FlexePortCtpModel> modifyList, Map<FlexePortCtpModel, FlexeClient> clientMap,
            Set<FlexeClient> lstModifyClient, Set<FlexeClient> lstModifyBandClient) {
        for (FlexePortCtpModel ctpModel : modifyList) {
            if ((ctpModel.getPoMask() & MASK_MODIFY_FLEXE_BANDWIDTH) == 0) {
                LOGGER.info("[fillChgClient] is not modify bandwidth, flexe port fdn is {} ", ctpModel.getFlexePortKey());
                continue;
            }
            FlexeClient client = clientMap.get(ctpModel);
            if (null == client) {
                continue;
            }
            if (FlexethUtil.isNotV8PtnProcess() && FlexePortUtil.queryConfigMode(ctpModel) == NUM_TWO) {
                // Mode 2 on the non-PTN path sends the bandwidth as a count of UNIT_1G, so 3000000
                // becomes "3"; the client is also added to the set that gets a bandwidth-only
                // modify.
                client.setBandwidth(String.valueOf(ctpModel.getBandwidth() / UNIT_1G));
                lstModifyBandClient.add(client);
            } else if (FlexethUtil.isNotV8PtnProcess()) {
                // Other non-PTN clients have their bandwidth field cleared, because their
                // bandwidth comes from the slot relations. PTN clients keep the value they have.
                client.setBandwidth(null);
            }
            LOGGER.info("[fillChgClient] client is {} ", client);
            lstModifyClient.add(client);
        }
    }

    /**
     * Builds every device change for a modify round and queues it on configService; the caller
     * sends them. Interfaces, clients and their groups are read again here, because the slot work
     * needs the group's free-slot data.
     */
    private List<FlexePortCtpModel> processBandSlot(List<FlexePortCtpModel> modifyList, Map<String, Interface> ifmMap,
            Map<FlexePortCtpModel, FlexeClient> modelClientMap, ConfigDeployService configService,
            Set<FlexeClient> lstModifyClient) {
        Collection<Interface> lstIfm = queryIfmByModel(modifyList, 1);
        Collection<FlexeClient> lstClient = queryClientByIfm(lstIfm);
        Collection<FlexeGroup> lstGroup = queryGroupByClient(lstClient);

        Set<Interface> lstModifyIfm = new HashSet<>(DEFAULT_SIZE);
        fillChgIfm(modifyList, ifmMap, lstModifyIfm);

        Set<FlexeClient> lstModifyBandClient = new HashSet<>(DEFAULT_SIZE);
        fillChgClient(modifyList, modelClientMap, lstModifyClient, lstModifyBandClient);

        LOGGER.info("lstModifyClient to config is {}", lstModifyClient);
        LOGGER.info("lstModifyBandClient to config is {}", lstModifyBandClient);

        // Mode 2 clients are changed through their bandwidth property alone.
        configService.addModify(lstModifyBandClient, Collections.singleton("bandwidth"));

        // A copy is filtered so that modifyList keeps its mode 2 requests for reporting, while
        // they are left out of slot relation work.
        List<FlexePortCtpModel> modifyTempList = new ArrayList<>(modifyList.size());
        modifyTempList.addAll(modifyList);
        modifyTempList.removeIf(
                item -> FlexethUtil.isNotV8PtnProcess() && FlexePortUtil.queryConfigMode(item).intValue() == 2);
        // One EnumMap carries the three relation sets for the whole call; the client, group,
        // bandwidth and slot count entries are overwritten for each request.
        EnumMap<ParamEnum, Object> map = new EnumMap<>(ParamEnum.class);
        Set<FlexEClientRelation> addClientRel = new HashSet<>(DEFAULT_SIZE);
        Set<FlexEClientRelation> modClientRel = new HashSet<>(DEFAULT_SIZE);
        Set<FlexEClientRelation> delClientRel = new HashSet<>(DEFAULT_SIZE);
        map.put(ParamEnum.FLEXECLIENTRELMODLIST, modClientRel);
        map.put(ParamEnum.FLEXECLIENTRELADDLIST, addClientRel);
        map.put(ParamEnum.FLEXECLIENTRELDELLIST, delClientRel);
        List<FlexePortCtpModel> lstErrCtpModel = fillChgClientRel(modifyTempList, modelClientMap, lstGroup, map,
                modClientRel);
        LOGGER.warn("[modClientRel] modClientRel is {}", JsonUtil.toJson(modClientRel));
        LOGGER.warn("[addClientRel] addClientRel is {}", JsonUtil.toJson(addClientRel));
        LOGGER.warn("[delClientRel] delClientRel is {}", JsonUtil.toJson(delClientRel));
        // Queued in this order: the client relations property, then relation deletes, relation
        // modifies and relation creates.
        configService.addModify(lstModifyClient, Collections.singleton("flexEClientRelations"));
        configService.addDelete1(delClientRel);
        modifyClientRel(configService, modClientRel);
        configService.addCreate1(addClientRel);
        return lstErrCtpModel;
    }

    private List<FlexePortCtpModel> fillChgClientRel(List<FlexePortCtpModel> modifyTempList,
            Map<FlexePortCtpModel, FlexeClient> clientMap, Collection<FlexeGroup> lstGroup,
            EnumMap<ParamEnum, Object> map, Set<FlexEClientRelation> modClientRel) {
        // With no groups or no requests left, no request is reported as failed.
        if (CollectionUtils.isEmpty(lstGroup) || CollectionUtils.isEmpty(modifyTempList)) {
            LOGGER.error("[fillChgClientRel] lstGroup is null");
            return Collections.emptyList();
        }
        List<FlexePortCtpModel> lstErrCtp = new ArrayList<>(DEFAULT_SIZE);

        // 所属的flexegrouplist
        Map<String, FlexeGroup> groupMap = new HashMap<>(lstGroup.size());
        // Groups are keyed by devID, vrID and groupIndex through FlexethUtil.combainKey.
        lstGroup.forEach(group1 -> groupMap.put(FlexethUtil.combainKey(group1.getDevID()
                .toString(), group1.getVrID()
                        .toString(),
                group1.getGroupIndex()
                        .toString()),
                group1));
        for (FlexePortCtpModel ctpModel : modifyTempList) {
            if ((ctpModel.getPoMask() & MASK_MODIFY_FLEXE_BANDWIDTH) == 0) {
                LOGGER.info("[fillChgClientRel] is not modify bandwidth, flexe port fdn is {} ", ctpModel.getFlexePortKey());
                continue;
            }
            FlexeClient client = clientMap.get(ctpModel);
            if (null == client) {
                continue;
            }
            // The lookup key is assembled with "-" separators, so it only finds a group when it
            // matches the format combainKey produces.
            FlexeGroup group = groupMap.get(client.getDevID()
                    .toString() + "-" + client.getVrID()
                            .toString()
                    + "-" + client.getFlexEGroupId()
                            .toString());
            map.put(ParamEnum.BANDWIDTH, ctpModel.getBandwidth());
            map.put(ParamEnum.FLEXECLENT, client);
            map.put(ParamEnum.FLEXEGROUP, group);
            LOGGER.info("[fillChgClientRel] client is {}, group is {} ", client.toString(), group.toString());
            // A false result from constructClientRel means no slot layout was found, and the
            // request is reported as an insufficient-bandwidth error.
            if (constructClientRel(map, modClientRel)) {
                continue;
            }
            lstErrCtp.add(ctpModel);
        }
        return lstErrCtp;
    }

    /**
     * Chooses how to reach the requested bandwidth. Zero fails, an equal current bandwidth
     * succeeds without changes, a request of at least UNIT_5G uses main slots, and anything
     * smaller uses sub-slots. The path depends on the target only, so a client with one main slot
     * (5000000) asked for 3000000 takes the sub-slot path and is shrunk onto sub-slots.
     */
    private boolean constructClientRel(EnumMap<ParamEnum, Object> map, Set<FlexEClientRelation> modClientRel) {
        long bandwidth = (Long) map.get(ParamEnum.BANDWIDTH);
        if (bandwidth == 0) {
            LOGGER.info("[constructClientRel] bandwidth is 0");
            return false;
        }
        FlexeClient client = (FlexeClient) map.get(ParamEnum.FLEXECLENT);
        long currBandwidth = calcBandwidth(client);
        if (bandwidth == currBandwidth) {
            LOGGER.info("[constructClientRel] the bandwidth is equal,client is {}", client);
            return true;
        }
        if (bandwidth >= UNIT_5G) {
            return constructMainTs(map, bandwidth, currBandwidth);
        }
        return constructSubTs(map, bandwidth, currBandwidth, modClientRel);
    }

    /**
     * tsNum is the requested bandwidth divided by UNIT_5G. validBandwidth only lets through
     * multiples of UNIT_5G at this size, so 15000000 gives three slots with nothing lost to
     * truncation.
     */
    private boolean constructMainTs(EnumMap<ParamEnum, Object> map, long bandwidth, long currBandwidth) {
        FlexeClient client = (FlexeClient) map.get(ParamEnum.FLEXECLENT);
        Set<FlexEClientRelation> modClientRel = (Set<FlexEClientRelation>) map.get(ParamEnum.FLEXECLIENTRELMODLIST);
        Set<FlexEClientRelation> delClientRel = (Set<FlexEClientRelation>) map.get(ParamEnum.FLEXECLIENTRELDELLIST);
        int tsNum = (int) (bandwidth / UNIT_5G);
        LOGGER.info("[constructMainTs] tsNum is {}", tsNum);
        Collection<FlexEClientRelation> lstClientRel = client.getFlexEClientRelations();
        // Growing is delegated to adjustMainTsUp, which needs tsNum from the map. Shrinking trims
        // the existing relations in place.
        if (bandwidth > currBandwidth) {
            LOGGER.info("[constructTs] adjustMainTsUp");
            map.put(ParamEnum.TSNUM, tsNum);
            return adjustMainTsUp(map, delClientRel);
        } else if (bandwidth < currBandwidth) {
            LOGGER.info("[constructTs] adjustMainTsDown");
            return adjustMainTsDown(lstClientRel, modClientRel, delClientRel, tsNum);
        }
        return true;
    }

    /**
     * Handles targets below UNIT_5G, which checkParam limits to one to four times UNIT_1G, so
     * tsNum is between 1 and 4.
     */
    private boolean constructSubTs(EnumMap<ParamEnum, Object> map, long bandwidth, long currBandwidth,
            Set<FlexEClientRelation> modClientRel) {
        FlexeClient client = (FlexeClient) map.get(ParamEnum.FLEXECLENT);
        int tsNum = (int) (bandwidth / UNIT_1G);
        Collection<FlexEClientRelation> lstClientRel = client.getFlexEClientRelations();
        boolean flag = false;
        if (bandwidth > currBandwidth) {
            LOGGER.info("[constructSubTs] adjustSubTsUp");
            map.put(ParamEnum.TSNUM, tsNum);
            // Growing can fail when no phy has enough free sub-slots; shrinking always reports
            // success.
            flag = adjustSubTsUp(map);
        } else if (bandwidth < currBandwidth) {
            LOGGER.info("[constructSubTs] adjustSubTsDown");
            adjustSubTsDown(map, lstClientRel, modClientRel, tsNum);
            LOGGER.error("[adjustSubTsDown] modClientRel is {}", JsonUtil.toJson(modClientRel));
            // Puts back the same set that was passed in, so the map entry and the caller's
            // modClientRel stay one object.
            map.put(ParamEnum.FLEXECLIENTRELMODLIST, modClientRel);
            flag = true;
        }
        return flag;
    }

    /**
     * Shrinks a sub-slot client by changing its first relation and deleting the others. If
     * sub-slots are already enabled, it keeps the first tsNum of them. Otherwise it moves the client
     * from a main slot to tsNum sub-slots.
     */
    private void adjustSubTsDown(EnumMap<ParamEnum, Object> map, Collection<FlexEClientRelation> lstClientRel,
            Set<FlexEClientRelation> modClientRel, int tsNum) {
        // A client without relations has nothing to shrink and is left unchanged.
        if (CollectionUtils.isEmpty(lstClientRel)) {
            LOGGER.error("[adjustSubTsDown] lstClientRel is null");
            return;
        }
        FlexEClientRelation rel = lstClientRel.iterator()
                .next();
        FlexeGroup group = (FlexeGroup) map.get(ParamEnum.FLEXEGROUP);

        Collection<GroupFlexePhyInfo> lstGroupPhy = group.getGroupFlexePhyInfos();
        GroupFlexePhyInfo phyInfo = getGroupPhy(rel.getFlexePhyIfName(), lstGroupPhy);
        if (StringUtils.equals(rel.getSubTsEnable(), "enabled")) {
            // Keeps the first tsNum sub-slots in the set's iteration order.
            rel.setSubTSToSet(getTsFromRel(rel.getSubTSToSet(), tsNum));
        } else {
            boolean flag = false;
            // Free sub-slots on the relation's phy, grouped by the main slot they belong to.
            Map<Integer, List<Integer>> availableSubTsMap = FlexePortUtil
                    .getGroupSubTimeSlots(phyInfo.getFreeSubTS());
            for (Map.Entry<Integer, List<Integer>> entry : availableSubTsMap.entrySet()) {
                int newMainTs = entry.getKey();
                List<Integer> availableSubTs = entry.getValue();
                if (availableSubTs.size() >= tsNum) {
                    rel.setBigTSToSet(newMainTs);
                    List<Integer> subTsInt = availableSubTs.subList(0, tsNum);
                    String timeSlotInfo = FlexePortUtil.convertTsInfo(subTsInt);
                    rel.setFlexePhyIfName(phyInfo.getFlexePhyPortName());
                    rel.setSubTSToSet(timeSlotInfo);
                    rel.setSubTsEnable("enabled");
                    flag = true;
                }
            }
            // When no main slot has enough free sub-slots, the relation takes the first of its own
            // main slots and sub-slots 0 to tsNum-1, so tsNum 3 gives "0-2".
            if (!flag) {
                String tsInfo = rel.getTsInfo();
                Set<Integer> mainTs = FlexethUtil.getTimeSlots(tsInfo);
                rel.setSubTsEnable("enabled");
                rel.setBigTSToSet(mainTs.iterator()
                        .next());
                rel.setSubTSToSet(1 == tsNum ? "0" : "0-" + (tsNum - 1));
            }
        }
        modClientRel.add(rel);
        Set<FlexEClientRelation> delClientRel = (Set<FlexEClientRelation>) map.get(ParamEnum.FLEXECLIENTRELDELLIST);
        for (FlexEClientRelation otherRel : lstClientRel) {
            // Compared by identity, so every relation other than the kept one is deleted.
            if (otherRel != rel) {
                delClientRel.add(otherRel);
            }
        }
    }

    /**
     * Adds main slots until the client holds TSNUM of them, first by growing its existing
     * relations and then by adding relations on phys it does not use yet. Returns false when the
     * target is below the current count or when free slots run out.
     */
    private boolean adjustMainTsUp(EnumMap<ParamEnum, Object> map, Set<FlexEClientRelation> delClientRel) {
        LOGGER.info("adjustMainTsUp start");
        FlexeClient client = (FlexeClient) map.get(ParamEnum.FLEXECLENT);
        Collection<FlexEClientRelation> lstClientRel = client.getFlexEClientRelations();
        int currTsNum = 0;
        // Each relation adds FlexethUtil.getTsNum of its tsInfo, minus one when it is in sub-slot
        // mode.
        for (FlexEClientRelation rel : lstClientRel) {
            currTsNum += FlexethUtil.getTsNum(rel.getTsInfo());
            if ("enabled".equals(rel.getSubTsEnable())) {
                --currTsNum;
            }
        }
        LOGGER.info("adjustMainTsUp start is currTsNum{}", currTsNum);
        int tsNum = (Integer) map.get(ParamEnum.TSNUM);
        // For example, a target of three slots with one slot held gives a need of two.
        int needTsNum = tsNum - currTsNum;
        if (needTsNum < 0) {
            LOGGER.error("[adjustMainTsUp] needTsNum < 0, flexeclient is {}", client);
            return false;
        }
        Set<FlexEClientRelation> addClientRel = (Set<FlexEClientRelation>) map.get(ParamEnum.FLEXECLIENTRELADDLIST);
        Set<FlexEClientRelation> modClientRel = (Set<FlexEClientRelation>) map.get(ParamEnum.FLEXECLIENTRELMODLIST);
        FlexeGroup group = (FlexeGroup) map.get(ParamEnum.FLEXEGROUP);
        Collection<GroupFlexePhyInfo> lstGroupPhy = group.getGroupFlexePhyInfos();

        for (FlexEClientRelation rel : lstClientRel) {
            // Stops once nothing more is needed and the next relation is a main-slot relation;
            // sub-slot relations are still passed to constructMainTsRel.
            if (0 == needTsNum && rel.getSubTsEnable()
                    .equals("disabled")) {
                break;
            }
            GroupFlexePhyInfo groupPhy = getGroupPhy(rel.getFlexePhyIfName(), lstGroupPhy);
            needTsNum = constructMainTsRel(rel, groupPhy, needTsNum, modClientRel, delClientRel);
        }
        // Any remaining need is met from phys the client does not use yet; the request succeeds
        // only if that leaves nothing needed.
        if (needTsNum > 0) {
            LOGGER.info("adjustMainTsUp start ts is {}", needTsNum);
            return 0 == constructMainTsRelForPhy(client, group, needTsNum, addClientRel);
        }
        return true;
    }

    /**
     * Returns how many slots are still missing after adding relations on unused phys. For example,
     * a need of five with phy A having three free slots and phy B four gives all three from A, two
     * from B, and 0 as the result.
     */
    private int constructMainTsRelForPhy(FlexeClient client, FlexeGroup group, int needTsNum,
            Collection<FlexEClientRelation> addClientRel) {
        LOGGER.info("constructMainTsRelForPhy start");
        Collection<FlexEClientRelation> lstClientRel = client.getFlexEClientRelations();
        Collection<GroupFlexePhyInfo> lstGroupPhy = group.getGroupFlexePhyInfos();
        LOGGER.info("constructMainTsRelForPhy start lstGroupPhy is {}", lstGroupPhy);
        int tmpNeedTsNum = needTsNum;
        for (GroupFlexePhyInfo phyInfo : lstGroupPhy) {
            LOGGER.info("phyInfo is {}", phyInfo.toString());
            if (!phyPortUsable(lstClientRel, phyInfo)) {
                continue;
            }
            Set<Integer> freeTS = FlexethUtil.getTimeSlots(phyInfo.getFreeTS());
            if (tmpNeedTsNum > freeTS.size()) {
                FlexEClientRelation rel = createClientRel(client, phyInfo,
                        FlexethUtil.convertTsInfo(new ArrayList<>(freeTS)));
                addClientRel.add(rel);
                // New relations are also appended to the client's own list, so phyPortUsable skips
                // their phy on later iterations.
                lstClientRel.add(rel);
                tmpNeedTsNum -= freeTS.size();
                continue;
            }
            FlexEClientRelation rel = createClientRel(client, phyInfo, getTsFromLst(freeTS, tmpNeedTsNum));
            LOGGER.info("constructMainTsRelForPhy start rel is {}", rel);
            addClientRel.add(rel);
            lstClientRel.add(rel);
            tmpNeedTsNum = 0;
            break;
        }
        return tmpNeedTsNum;
    }

    /**
     * A phy is usable only when none of the client's relations already sits on a phy with that
     * name.
     */
    private boolean phyPortUsable(Collection<FlexEClientRelation> lstClientRel, GroupFlexePhyInfo phyInfo) {
        boolean usable = true;
        LOGGER.info("lstClientRel is {}", lstClientRel.toString());
        for (FlexEClientRelation rel : lstClientRel) {
            if (!StringUtils.equals(rel.getFlexePhyIfName(), phyInfo.getFlexePhyPortName())) {
                continue;
            }
            usable = false;
            break;
        }
        return usable;
    }

    /**
     * A new main-slot relation for the client on the given phy, with sub-slots disabled.
     */
    private FlexEClientRelation createClientRel(FlexeClient client, GroupFlexePhyInfo phyInfo, String tsInfo) {
        FlexEClientRelation rel = new FlexEClientRelation();
        rel.setDevID(client.getDevID());
        rel.setVrID(client.getVrID());
        rel.setClientIndex(client.getClientIndex());
        rel.setClientBusinessType(client.getClientBusinessType());
        rel.setFlexEGroupId(client.getFlexEGroupId());
        rel.setFlexePhyIfName(phyInfo.getFlexePhyPortName());
        rel.setTsInfo(tsInfo);
        rel.setSubTsEnable("disabled");
        return rel;
    }

    /**
     * A new sub-slot relation. bigTs must be a decimal number, since it is parsed by
     * Integer.valueOf, and tsInfo is stored as bigTs, a colon and subTs, so "3" and "0-1" give
     * "3:0-1".
     */
    private FlexEClientRelation createClientRelForSub(FlexeClient client, GroupFlexePhyInfo phyInfo, String bigTs,
            String subTs) {
        FlexEClientRelation rel = new FlexEClientRelation();
        rel.setDevID(client.getDevID());
        rel.setVrID(client.getVrID());
        rel.setClientIndex(client.getClientIndex());
        rel.setClientBusinessType(client.getClientBusinessType());
        rel.setFlexEGroupId(client.getFlexEGroupId());
        rel.setFlexePhyIfName(phyInfo.getFlexePhyPortName());
        rel.setBigTSToSet(Integer.valueOf(bigTs));
        rel.setTsInfo(bigTs + ":" + subTs);
        rel.setSubTSToSet(subTs);
        rel.setSubTsEnable("enabled");
        return rel;
    }

    /**
     * Grows one relation by main slots from its phy and returns how many slots are still needed. A
     * sub-slot relation is turned into a main-slot relation, and a main-slot relation takes more
     * free slots.
     */
    private int constructMainTsRel(FlexEClientRelation rel, GroupFlexePhyInfo groupPhy, int needTsNum,
            Set<FlexEClientRelation> modClientRel, Set<FlexEClientRelation> delClientRel) {
        LOGGER.info("[constructMainTsRel] devID is {},clientIndex is {},groupIndex is {}", rel.getDevID(),
                rel.getClientIndex(), groupPhy.getGroupIndex());
        if (StringUtils.equals(rel.getSubTsEnable(), "enabled")) {
            Set<Integer> freeTs = FlexethUtil.getTimeSlots(groupPhy.getFreeTS());
            LOGGER.info("constructMainTsRel freets is {},needTsNum is {}", freeTs, needTsNum);
            String freeSubTs = groupPhy.getFreeSubTS();
            String clientUsedSubTs = rel.getSubTSToSet();
            Integer bigTs = rel.getBigTSToSet();
            // When the client is the only user of its current main slot, that slot is counted
            // among the free slots the relation can take.
            boolean mainTsUsableResult = mainTsUsable(freeSubTs, clientUsedSubTs, bigTs);
            LOGGER.info("constructMainTsRel mainTsUsable is {}", mainTsUsableResult);
            if (mainTsUsableResult) {
                freeTs.add(bigTs);
                return getMainUsableResult(freeTs, needTsNum, rel, modClientRel);
            } else if (needTsNum <= freeTs.size()) {
                rel.setTsInfo(getTsFromLst(freeTs, needTsNum));
                rel.setSubTsEnable("disabled");
                modClientRel.add(rel);
                return 0;
            }
            // With no free main slots reported for the phy the relation is deleted; otherwise it
            // takes all free main slots. Here the need exceeds the free count, so the result is
            // positive.
            if (null == groupPhy.getFreeTS()) {
                delClientRel.add(rel);
            } else {
                rel.setTsInfo(groupPhy.getFreeTS());
                rel.setSubTsEnable("disabled");
                modClientRel.add(rel);
            }
            return needTsNum - freeTs.size();
        } else {
            Set<Integer> freeMainTs = FlexethUtil.getTimeSlots(groupPhy.getFreeTS());
            Set<Integer> clientUsedTs = FlexethUtil.getTimeSlots(rel.getTsInfo());
            // Enough free slots: the relation takes the needed ones in addition to those it holds.
            if (freeMainTs.size() >= needTsNum) {
                rel.setTsInfo(FlexethUtil.convertTsInfo(clientUsedTs, freeMainTs, needTsNum));
                modClientRel.add(rel);
                return 0;
            } else {
                // Too few free slots: the relation absorbs all of them and the shortfall is
                // returned. For example, a need of three with free slots {4, 5} leaves one.
                if (!CollectionUtils.isEmpty(freeMainTs)) {
                    clientUsedTs.addAll(freeMainTs);
                    rel.setTsInfo(FlexethUtil.convertTsInfo(new ArrayList<>(clientUsedTs)));
                    modClientRel.add(rel);
                }
                return needTsNum - freeMainTs.size();
            }
        }
    }

    /**
     * Sets the relation to main-slot mode on needTsNum slots from freeTs, or on all of them when
     * there are fewer, and returns the shortfall.
     */
    private int getMainUsableResult(Set<Integer> freeTs, int needTsNum, FlexEClientRelation rel,
            Set<FlexEClientRelation> modClientRel) {
        if (needTsNum <= freeTs.size()) {
            rel.setTsInfo(getTsFromLst(freeTs, needTsNum));
            rel.setSubTsEnable("disabled");
            modClientRel.add(rel);
            LOGGER.info("constructMainTsRel modClientRel is {}", modClientRel);
            return 0;
        } else {
            rel.setTsInfo(FlexethUtil.convertTsInfo(new ArrayList<>(freeTs)));
            rel.setSubTsEnable("disabled");
            modClientRel.add(rel);
            return needTsNum - freeTs.size();
        }
    }

    /**
     * True when the free sub-slots under bigTs and the client's own sub-slots add up to five, that
     * is the whole main slot is free apart from this client. For example, three free plus two used
     * gives true.
     */
    private boolean mainTsUsable(String freeSubTs, String clientUsedSubTs, Integer bigTs) {
        LOGGER.info("[mainTsUsable]freeSubTs is {},clientUsedSubTs is {}", freeSubTs, clientUsedSubTs);
        Map<Integer, String> freeSubTsMap = FlexethUtil.getSubTsMap(freeSubTs);
        LOGGER.info("[freeSubTsMap] is {}", freeSubTsMap);
        return 5 == FlexethUtil.getTsNum(freeSubTsMap.get(bigTs)) + FlexethUtil.getTsNum(clientUsedSubTs);
    }

    /**
     * Returns the last phy whose port name equals phyIfName, or null when none does.
     */
    private GroupFlexePhyInfo getGroupPhy(String phyIfName, Collection<GroupFlexePhyInfo> lstGroupPhy) {
        GroupFlexePhyInfo rtnGroupPhy = null;
        for (GroupFlexePhyInfo groupPhy : lstGroupPhy) {
            if (StringUtils.equals(phyIfName, groupPhy.getFlexePhyPortName())) {
                rtnGroupPhy = groupPhy;
            }
        }
        return rtnGroupPhy;
    }

    /**
     * Tries to grow a sub-slot relation within its current main slot first. If the free and used
     * sub-slots there are not enough, it asks FlexePortUtil.bindMainTsAndSubTsFromPhyInfo for
     * another main slot on the same phy.
     */
    private boolean modifyFlexeFelForSub(FlexEClientRelation rel, GroupFlexePhyInfo groupPhy, int tsNum) {
        Map<Integer, String> subTsMap = FlexethUtil.getSubTsMap(groupPhy.getFreeSubTS());
        boolean flag = false;
        String strCurrFreeSubTs = subTsMap.get(rel.getBigTSToSet());
        Set<Integer> currFreeSubTs = FlexethUtil.getTimeSlots(strCurrFreeSubTs);

        Set<Integer> currUsedSubTs = FlexethUtil.getTimeSlots(rel.getSubTSToSet());
        LOGGER.info("[modifyFlexeFelForSub] tsNum is {}", tsNum);
        // For example, used {0}, free {1, 2, 3, 4} and tsNum 3 give num 2, so two free sub-slots
        // are added and the set becomes {0, 1, 2}.
        if (tsNum <= (currFreeSubTs.size() + currUsedSubTs.size())) {
            int num = tsNum - currUsedSubTs.size();
            for (Iterator<Integer> freeSubTsIt = currFreeSubTs.iterator(); freeSubTsIt.hasNext() && num > 0; --num) {
                currUsedSubTs.add(freeSubTsIt.next());
            }
            String tsToSet = FlexethUtil.convertTsInfo(new ArrayList<>(currUsedSubTs));
            LOGGER.info("[modifyFlexeFelForSub] tsToSet is {}", tsToSet);
            rel.setSubTSToSet(tsToSet);
            rel.setSubTsEnable("enabled");
            flag = true;
        } else {
            flag = FlexePortUtil.bindMainTsAndSubTsFromPhyInfo(tsNum, rel, groupPhy);
            if (flag) {
                rel.setSubTsEnable("enabled");
            }
        }
        return flag;
    }

    /**
     * Looks for room on the group's other phys only, and returns the first new relation found or
     * null.
     */
    private FlexEClientRelation createFlexeFelForSubFilterCurr(FlexeClient client,
            Collection<GroupFlexePhyInfo> lstGroupPhy, GroupFlexePhyInfo groupPhy, int tsNum) {
        FlexEClientRelation newClientRel = null;
        for (GroupFlexePhyInfo tmpGroupPhy : lstGroupPhy) {
            if (!groupPhy.getFlexePhyPortName()
                    .equals(tmpGroupPhy.getFlexePhyPortName())) {
                newClientRel = createFlexeRelForSub(client, tmpGroupPhy, tsNum);
            }
            if (null != newClientRel) {
                break;
            }
        }
        return newClientRel;
    }

    /**
     * Picks the first main slot with at least tsNum free sub-slots. Failing that, it uses the
     * phy's first free main slot with sub-slots 0 to tsNum-1. Returns null when the phy has
     * neither.
     */
    private FlexEClientRelation createFlexeRelForSub(FlexeClient client, GroupFlexePhyInfo groupPhy, int tsNum) {
        FlexEClientRelation rel = null;
        Map<Integer, String> subTsMap = FlexethUtil.getSubTsMap(groupPhy.getFreeSubTS());
        boolean flag = false;
        for (Map.Entry<Integer, String> entry : subTsMap.entrySet()) {
            Set<Integer> subTs = FlexethUtil.getTimeSlots(entry.getValue());
            if (tsNum <= subTs.size()) {
                rel = createClientRelForSub(client, groupPhy, String.valueOf(entry.getKey()), getTsFromLst(subTs, tsNum));
                flag = true;
                break;
            }
        }
        if (flag) {
            return rel;
        }
        Set<Integer> mainTs = FlexethUtil.getTimeSlots(groupPhy.getFreeTS());
        if (0 < mainTs.size()) {
            String subTs = tsNum == 1 ? "0" : "0-" + (tsNum - 1);
            rel = createClientRelForSub(client, groupPhy,
                    String.valueOf(mainTs.iterator()
                            .next()),
                    subTs);
        }
        return rel;
    }

    /**
     * Used when the client has no relation yet: returns the first phy in the group that can host
     * tsNum sub-slots, or null.
     */
    private FlexEClientRelation createFlexeRelWithNon(FlexeClient client, Collection<GroupFlexePhyInfo> lstGroupPhy,
            int tsNum) {
        FlexEClientRelation rel = null;
        for (GroupFlexePhyInfo groupPhy : lstGroupPhy) {
            rel = createFlexeRelForSub(client, groupPhy, tsNum);
            if (null != rel) {
                break;
            }
        }
        return rel;
    }

    /**
     * Grows a sub-slot client to TSNUM sub-slots. A client without relations gets a new one.
     * Otherwise its first relation grows in place, or the client moves to another phy by deleting
     * all its relations and adding a new one.
     */
    private boolean adjustSubTsUp(EnumMap<ParamEnum, Object> map) {
        FlexeClient client = (FlexeClient) map.get(ParamEnum.FLEXECLENT);
        FlexeGroup group = (FlexeGroup) map.get(ParamEnum.FLEXEGROUP);
        int tsNum = (Integer) map.get(ParamEnum.TSNUM);
        Collection<FlexEClientRelation> lstClientRel = client.getFlexEClientRelations();
        Collection<GroupFlexePhyInfo> lstGroupPhy = group.getGroupFlexePhyInfos();
        Set<FlexEClientRelation> addClientRel = (Set<FlexEClientRelation>) map.get(ParamEnum.FLEXECLIENTRELADDLIST);
        Set<FlexEClientRelation> modClientRel = (Set<FlexEClientRelation>) map.get(ParamEnum.FLEXECLIENTRELMODLIST);
        Set<FlexEClientRelation> delClientRel = (Set<FlexEClientRelation>) map.get(ParamEnum.FLEXECLIENTRELDELLIST);

        FlexEClientRelation rel = null;
        boolean flag = false;
        if (!CollectionUtils.isEmpty(lstClientRel)) {
            rel = lstClientRel.iterator()
                    .next();
        }
        if (null == rel) {
            LOGGER.info("[adjustSubTsUp] rel is null");
            rel = createFlexeRelWithNon(client, lstGroupPhy, tsNum);
            if (null == rel) {
                LOGGER.error("[adjustSubTsUp] createFlexeRelWithNon return null,flexeclient is {}", client);
            } else {
                lstClientRel.add(rel);
                addClientRel.add(rel);
                flag = true;
            }
        } else {
            GroupFlexePhyInfo currGroupPhy = getGroupPhy(rel.getFlexePhyIfName(), lstGroupPhy);
            LOGGER.info("[adjustSubTsUp] rel is not null");
            if (modifyFlexeFelForSub(rel, currGroupPhy, tsNum)) {
                // All of the client's relations are queued as modifies, not only the one that was
                // grown.
                modClientRel.addAll(client.getFlexEClientRelations());
                flag = true;
                LOGGER.info("[adjustSubTsUp] modifyFlexeFelForSub is success");
            } else {
                rel = createFlexeFelForSubFilterCurr(client, lstGroupPhy, currGroupPhy, tsNum);
                if (rel != null) {
                    delClientRel.addAll(client.getFlexEClientRelations());
                    addClientRel.add(rel);
                    flag = true;
                    LOGGER.info("[adjustSubTsUp] createFlexeFelForSubFilterCurr is success");
                }
            }
        }
        LOGGER.info("[adjustSubTsUp] flag is {},client is {}", flag, client);
        return flag;
    }

    /**
     * Walks the relations in order, counting slots. The relation where the count reaches tsNum is
     * trimmed to the slots still needed, every relation after it is deleted, and earlier ones stay
     * as they are. For example, relations of 2, 3 and 1 slots with a target of 3 keep the first,
     * trim the second to one slot and delete the third.
     */
    private boolean adjustMainTsDown(Collection<FlexEClientRelation> lstClientRel,
            Set<FlexEClientRelation> modClientRel, Set<FlexEClientRelation> delClientRel, int tsNum) {
        boolean stop = false;
        int cntTsNum = 0;
        for (FlexEClientRelation rel : lstClientRel) {
            if (stop) {
                delClientRel.add(rel);
            } else {
                int currTsNum = FlexethUtil.getTsNum(rel.getTsInfo());
                if (tsNum <= (cntTsNum + currTsNum)) {
                    int needTsNum = tsNum - cntTsNum;
                    rel.setTsInfo(getTsFromRel(rel.getTsInfo(), needTsNum));
                    modClientRel.add(rel);
                    stop = true;
                }
                cntTsNum += currTsNum;
            }
        }
        return true;
    }

    /**
     * Takes the first tsNum slots of the parsed tsInfo in set iteration order, or fewer if it
     * holds fewer.
     */
    private String getTsFromRel(String tsInfo, int tsNum) {
        Set<Integer> tsList = FlexethUtil.getTimeSlots(tsInfo);
        Iterator<Integer> it = tsList.iterator();
        List<Integer> lstTs = new ArrayList<>(tsNum);
        for (int cnt = 0; cnt < tsNum && it.hasNext(); ++cnt) {
            lstTs.add(it.next());
        }
        return FlexethUtil.convertTsInfo(lstTs);
    }

    /**
     * Same selection as getTsFromRel, but starting from a set that is already parsed.
     */
    private String getTsFromLst(Set<Integer> tsList, int tsNum) {
        Iterator<Integer> it = tsList.iterator();
        List<Integer> lstTs = new ArrayList<>(tsNum);
        for (int cnt = 0; cnt < tsNum && it.hasNext(); ++cnt) {
            lstTs.add(it.next());
        }
        return FlexethUtil.convertTsInfo(lstTs);
    }

    /**
     * Adds up a client's current bandwidth from its relations; a client without relations has 0.
     * For example, a main-slot relation with two slots and a sub-slot relation with three
     * sub-slots give 2 * 5000000 + 3 * 1000000 = 13000000. A relation whose subTsEnable is null is
     * counted as a sub-slot relation.
     */
    public long calcBandwidth(FlexeClient client) {
        long bandwidth = 0;
        Collection<FlexEClientRelation> lstClientRel = client.getFlexEClientRelations();
        if (CollectionUtils.isEmpty(lstClientRel)) {
            return bandwidth;
        }
        LOGGER.info("[calcBandwidth] lstClientRel is {}", lstClientRel.toString());
        for (FlexEClientRelation rel : lstClientRel) {
            String subTsEnable = rel.getSubTsEnable();
            if (StringUtils.equals(subTsEnable, "disabled")) {
                bandwidth += FlexethUtil.getTimeSlots(rel.getTsInfo())
                        .size() * UNIT_5G;
            } else {
                bandwidth += FlexethUtil.getTimeSlots(rel.getSubTSToSet())
                        .size() * UNIT_1G;
            }
        }
        LOGGER.info("[calcBandwidth] bandwidth is {}", bandwidth);
        return bandwidth;
    }

    /**
     * Maps failed devices objects back to request ports. A failed interface yields an entry, with
     * the interface name, for every request whose client equals that interface's client; a failed
     * client yields one for every request mapped to it. Other failed objects such as slices or
     * relations add nothing. Returns null, not an empty list, when rtnMap is null or empty.
     */
    private List<ErrResult> convertToErrList(Map<Interface, FlexeClient> interfaceClientMap,
            Map<FlexePortCtpModel, FlexeClient> modelClientMap, Map<VmfMO, ErrorInfo> rtnMap) {
        LOGGER.info("[convertToErrList] rntMap is {}", rtnMap);
        if (null == rtnMap || rtnMap.isEmpty()) {
            return null;
        }
        List<ErrResult> lstErr = new ArrayList<>(rtnMap.size());
        rtnMap.forEach((key, value) -> {
            // rtnValueProcess is applied to each error before its code and message are read.
            rtnValueProcess(value);
            if (key instanceof Interface) {
                modelClientMap.entrySet()
                        .forEach(entry -> {
                            if (entry.getValue()
                                    .equals(interfaceClientMap.get(key))) {
                                lstErr.add(new ErrResult().objID(entry.getKey()
                                        .getFlexePortKey())
                                        .objName(((Interface) key).getIfName())
                                        .errCode(value.getErrorCode())
                                        .strOperDesc(value.getErrorMessage()));
                            }
                        });
            } else if (key instanceof FlexeClient) {
                modelClientMap.entrySet()
                        .forEach(entry -> {
                            if (entry.getValue()
                                    .equals(key)) {
                                lstErr.add(new ErrResult().objID(entry.getKey()
                                        .getFlexePortKey())
                                        .errCode(value.getErrorCode())
                                        .strOperDesc(value.getErrorMessage()));
                            }
                        });
            }
        });
        return lstErr;
    }

    /**
     * Every request with no slot layout gets the same fixed error code and the
     * insufficient-bandwidth message.
     */
    private List<ErrResult> convertToErrList(List<FlexePortCtpModel> lstErrCtp) {
        LOGGER.info("[convertToErrList] lstErrCtp is {}", lstErrCtp);
        if (CollectionUtils.isEmpty(lstErrCtp)) {
            return Collections.emptyList();
        }
        List<ErrResult> lstErr = new ArrayList<>(lstErrCtp.size());
        lstErrCtp.forEach(ctp -> {
            lstErr.add(
                    new ErrResult().objID(ctp.getFlexePortKey())
                            .errCode(1090593323)
                            .strOperDesc(VMFResourceManger.getResString("INSUFFICIENT_RESIDUAL_BANDWIDTH")));
        });
        return lstErr;
    }

    /**
     * Links each request to its client through its interface. The request's flexePortKey finds the
     * interface by FDN, and the interface's devID, vrID and ifPosition find the client keyed by
     * devID, vrID and FlexE port name. Requests without an interface are left out; a missing
     * client is stored as null.
     */
    private Map<FlexePortCtpModel, FlexeClient> constructModelClientMap(List<FlexePortCtpModel> lstCtp,
            Collection<Interface> lstIfm, Collection<FlexeClient> lstClient) {
        if (CollectionUtils.isEmpty(lstIfm) || CollectionUtils.isEmpty(lstClient)) {
            LOGGER.error(
                    "[constructModelClientMap] lstIfm or lstClient is null, lstIfm's size is {}, lstClient's size is {}",
                    lstIfm.size(), lstClient.size());
            return Collections.emptyMap();
        }
        Map<String, Interface> ifmFdnMap = constructIfmMap(lstIfm);
        Map<String, FlexeClient> clientMap = constructClientMap(lstClient);

        Map<FlexePortCtpModel, FlexeClient> modelClientMap = new HashMap<>(lstCtp.size());

        lstCtp.forEach(ctpModel -> {
            Interface ifmObj = ifmFdnMap.get(ctpModel.getFlexePortKey());
            Optional.ofNullable(ifmObj)
                    .ifPresent(ifm -> {
                        FlexeClient client = modelClientMap.put(ctpModel,
                                clientMap.get(FlexethUtil.combainKey(ifm.getDevID()
                                        .toString(),
                                        ifm.getVrID()
                                                .toString(),
                                        ifm.getIfPosition())));
                    });
        });

        LOGGER.info("[modelClientMap] modelClientMap size is {}", modelClientMap.size());

        return modelClientMap;
    }

    /**
     * Same linking as constructModelClientMap, but keyed by interface, so requests pointing at the
     * same interface keep the last client found.
     */
    private Map<Interface, FlexeClient> constructInterfaceClientMap(List<FlexePortCtpModel> lstCtp,
            Collection<Interface> lstIfm, Collection<FlexeClient> lstClient) {
        if (CollectionUtils.isEmpty(lstIfm) || CollectionUtils.isEmpty(lstClient)) {
            LOGGER.error(
                    "[constructModelClientMap] lstIfm or lstClient is null ,lstIfm's size is {},lstClient's size is {}",
                    lstIfm.size(), lstClient);
            return Collections.emptyMap();
        }
        Map<String, Interface> ifmFdnMap = constructIfmMap(lstIfm);
        Map<String, FlexeClient> clientMap = constructClientMap(lstClient);

        Map<Interface, FlexeClient> interfaceClientMap = new HashMap<>(lstCtp.size());

        lstCtp.forEach(ctpModel -> {
            Interface ifmObj = ifmFdnMap.get(ctpModel.getFlexePortKey());
            Optional.ofNullable(ifmObj)
                    .ifPresent(ifm -> {
                        FlexeClient client = interfaceClientMap.put(ifmObj,
                                clientMap.get(FlexethUtil.combainKey(ifm.getDevID()
                                        .toString(),
                                        ifm.getVrID()
                                                .toString(),
                                        ifm.getIfPosition())));
                    });
        });

        LOGGER.info("[interfaceClientMap] interfaceClientMap size is {}", interfaceClientMap.size());

        return interfaceClientMap;
    }

    /**
     * Indexes interfaces by FDN; a later interface with the same FDN replaces an earlier one.
     */
    private Map<String, Interface> constructIfmMap(Collection<Interface> lstIfm) {
        Map<String, Interface> ifmFdnMap = new HashMap<>(DEFAULT_SIZE);
        lstIfm.forEach(ifm -> {
            Interface i = ifmFdnMap.put(ifm.getFdn(), ifm);
        });
        return ifmFdnMap;
    }

    /**
     * Keys clients by devID, vrID and FlexE port name, matching the interface-side key built from
     * ifPosition.
     */
    private Map<String, FlexeClient> constructClientMap(Collection<FlexeClient> lstClient) {
        Map<String, FlexeClient> clientMap = new HashMap<>(lstClient.size());
        lstClient.forEach(client -> {
            FlexeClient client1 = clientMap.put(FlexethUtil.combainKey(client.getDevID()
                    .toString(), client.getVrID()
                            .toString(),
                    client.getFlexEPortName()),
                    client);
        });
        LOGGER.info("[constructClientMap] clientMap size is {}", clientMap.size());
        return clientMap;
    }

    // add/delete区分flag 0-add/delete 1-modify/query
    private Collection<Interface> queryIfmByModel(List<FlexePortCtpModel> lstCtpModel, int flag) {
        // Conditions are matched on devID, vrID and fdn, with vrID fixed to 0 and fdn taken from
        // the request's flexePortKey.
        Set<Interface> ifmCondition = new HashSet<>(lstCtpModel.size());
        String[] ifmProps = new String[]{"devID", "vrID", "fdn"};

        lstCtpModel.forEach(ctpModel -> {
            Interface ifm = new Interface();
            ifm.setDevID(ctpModel.getDevId());
            ifm.setVrID(0);
            ifm.setFdn(ctpModel.getFlexePortKey());
            ifmCondition.add(ifm);
        });
        if (flag == 0) {
            return FlexethDao.newInstance()
                    .queryFromDB(ifmCondition, ifmProps);
        }
        return FlexethDao.newInstance()
                .queryFromDB1(ifmCondition, ifmProps);
    }

    /**
     * Client conditions use vrID 0 and take the port name from the interface's ifPosition.
     */
    private Collection<FlexeClient> queryClientByIfm(Collection<Interface> ifms) {
        Set<FlexeClient> clientCondition = new HashSet<>(ifms.size());
        String[] clientProps = new String[]{"devID", "vrID", "flexEPortName"};

        ifms.forEach(ifm -> {
            FlexeClient client = new FlexeClient();
            client.setDevID(ifm.getDevID());
            client.setVrID(0);
            client.setFlexEPortName(ifm.getIfPosition());
            clientCondition.add(client);
        });
        return FlexethDao.newInstance()
                .queryFromDB(clientCondition, clientProps);
    }

    /**
     * Reads the LLDP port mode live from the devices and returns only the entries of the given
     * interfaces whose lldpPortMode equals 1. Failures of the poll are logged, and the results are
     * then read from whatever query contexts exist.
     */
    private Collection<LldpInterface> queryLldpFromDev(Collection<Interface> ifms) {
        IMOService pollService = new DefaultMOService();
        Set<LldpInterface> lldpInterfaceSet = new HashSet<>(ifms.size());
        List<String> lldpQueryAttrs = Arrays.asList("devID", "vrID", "ifName", "lldpPortMode");
        ifms.forEach(ifm -> {
            LldpInterface lldpInterface = new LldpInterface();
            lldpInterface.setDevID(ifm.getDevID());
            lldpInterface.setVrID(0);
            lldpInterface.setIfName(ifm.getIfName());
            // One query context per interface, registered with the poll service before its
            // attributes are added.
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(ifm.getDevID());
            pollService.addQueryJob(queryContext);
            queryContext.addQueryAttributes(FeatureName.LLDP, lldpInterface, lldpQueryAttrs);
            lldpInterfaceSet.add(lldpInterface);
        });

        try {
            pollService.poll();
            LOGGER.info("queryLldpFromDev dev Info: {}", lldpInterfaceSet.size());
        } catch (VMFException e) {
            LOGGER.error("queryLldpFromDev from device failed! errorCode is: {}", e.getErrorCode());
        }
        ArrayList<LldpInterface> lldpResult = new ArrayList<>();
        for (LldpInterface lldpInterface : lldpInterfaceSet) {
            // Contexts are looked up by device; a device without a context contributes nothing.
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(lldpInterface.getDevID());
            if (queryContext == null) {
                continue;
            }
            Collection<LldpInterface> queryResult = queryContext.getQueryResult(LldpInterface.class);
            for (LldpInterface lldpInterface1 : queryResult) {
                LOGGER.info("anInterface: {}", lldpInterface1);
                // Device results are narrowed to the requested interface by name.
                if (lldpInterface1.getIfName()
                        .equals(lldpInterface.getIfName())) {
                    if (lldpInterface1.getLldpPortMode() == 1) {
                        lldpResult.add(lldpInterface1);
                    }
                }
            }
        }
        return lldpResult;
    }

    private Collection<FlexeGroup> queryGroupByClient(Collection<FlexeClient> clients) {
        return FlexethDao.newInstance()
                .queryGroupByClient(new HashSet<>(clients));
    }

    /**
     * Sorts one round of requests by poMask. Exactly 1 is an add and exactly 2 a delete; any other
     * value with bit 0x04 or 0x08 is a modify. Other values, such as 3, are dropped without an
     * error. For example, 5 and 0x0C are modifies.
     */
    private void splitReq(List<FlexePortCtpModel> lstCtpModel, List<FlexePortCtpModel> addList,
            List<FlexePortCtpModel> modifiedList, List<FlexePortCtpModel> deleteList) throws VMFException {
        for (FlexePortCtpModel ctpModel : lstCtpModel) {
            int mask = ctpModel.getPoMask();
            // Requests for devices that locateNemgr rejects are skipped without an error entry.
            if (!locateNemgr(ctpModel.getDevId())) {
                continue;
            }
            if (1 == mask) {
                addList.add(ctpModel);
            } else if (2 == mask) {
                deleteList.add(ctpModel);
            } else if ((mask & 0x04) > 0 || (mask & 0x08) > 0) {
                modifiedList.add(ctpModel);
            }
        }
    }

    /**
     * Returns one entry with a fixed error code per invalid request; valid requests add nothing.
     */
    @Override
    protected List<ErrResult> checkParam(List<String> lstCtpModel) {
        List<ErrResult> lstErr = new ArrayList<>(lstCtpModel.size());
        // Elements are handled as Object and converted through JSON, the same way configNetSlice
        // converts them.
        for (Object ctp : lstCtpModel) {
            String tempStr = JsonUtil.toJson(ctp);
            FlexePortCtpModel ctpModel = (FlexePortCtpModel) JsonUtil.fromJson(tempStr, FlexePortCtpModel.class);
            if (errParam(ctpModel)) {
                lstErr.add(new ErrResult().objID(ctpModel.getFlexePortKey()).errCode(1107498879));
            }
        }
        return lstErr;
    }

    /**
     * A request is rejected when the group key is empty, or when the port FDN is empty for a
     * delete (0x02) or bandwidth (0x04) change. It is also rejected when an add (0x01) has no slice
     * ID or one of 0 or less, or when a slice (0x08), bandwidth or add change carries a bandwidth
     * outside validBandwidth.
     */
    private boolean errParam(FlexePortCtpModel ctpModel) {
        String ctpKey = ctpModel.getGroupKey();
        String flexePortKey = ctpModel.getFlexePortKey();
        int mask = ctpModel.getPoMask();
        Long sliceId = ctpModel.getSliceId();

        boolean test9 = StringUtils.isEmpty(ctpKey);
        boolean test10 = (mask & 0x02) != 0 || (mask & 0x04) != 0;
        boolean test11 = StringUtils.isEmpty(flexePortKey);
        boolean test12 = (mask & 0x01) != 0 && (sliceId == null || sliceId <= 0);
        boolean test13 = !validBandwidth(ctpModel.getBandwidth());
        boolean test14 = (mask & 0x08) != 0;
        boolean test15 = (mask & 0x04) != 0 || (mask & 0x01) != 0;
        boolean test16 = test9 || (test10 && test11);
        boolean test17 = test12 || (test13 && (test14 || test15));
        return test16 || test17;
    }

    /**
     * Accepts 1 to 5 times 1000000, or any multiple of 5000000. For example, 3000000 and 10000000
     * pass while 7000000 fails. Zero also passes the modulo test, and constructClientRel rejects
     * it later.
     */
    private boolean validBandwidth(long bandwidth) {
        long unit = 1000000L;
        long[] availableBandwidth = new long[] { unit, unit * 2, unit * 3, unit * 4, unit * 5 };
        boolean valid = false;
        for (Long tmpBandwidth : availableBandwidth) {
            if (bandwidth == tmpBandwidth) {
                valid = true;
                break;
            }
        }
        if (valid) {
            return valid;
        }
        return (bandwidth % (5 * unit)) == 0;
    }

    /* 抽象接口实现，适配结果处理接口 */
    @Override
    protected Result getResult() {
        // Results of this service are reported as a PortResult.
        return new PortResult();
    }

    @Override
    protected void fillAddIfm(Result result, List<SuccessResult> lstAddIfm) {
        // With no successful ports the result is left as it is.
        if (CollectionUtils.isEmpty(lstAddIfm)) {
            return;
        }
        ((PortResult) result).setResultList(lstAddIfm);
    }

    /**
     * Keys of the EnumMap passed between the slot adjustment helpers; FLEXECLENT, FLEXEGROUP,
     * BANDWIDTH and TSNUM are overwritten for each request.
     */
    private enum ParamEnum {
        FLEXECLENT, FLEXEGROUP, FLEXECLIENTADDLIST, FLEXECLIENTMODLIST, FLEXECLIENTDELLIST, FLEXECLIENTRELADDLIST,
        FLEXECLIENTRELMODLIST, FLEXECLIENTRELDELLIST, FLEXEGROUPLIST, TSNUM, BANDWIDTH,
    }
}
