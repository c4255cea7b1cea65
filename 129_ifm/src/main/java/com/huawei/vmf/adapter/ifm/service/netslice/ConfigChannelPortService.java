/*
 * Applies network-slice channel-port requests, each of which adds, deletes or re-sizes a
 * sub-interface on a device or only announces a deletion. configNetSlice turns the raw requests
 * into ChannelPortCtpModel objects, groups them by device and works in rounds; splitReq routes
 * each request by its mask and config runs delete, modify, add and then the notification-only
 * delete. Each path builds model objects, reads current rows through InterfaceDao, pushes changes
 * through ConfigDeployService, and then turns the returned failure map into ErrResult entries and
 * the remaining interfaces into SuccessResult entries in the caller's list.
 * FlexethUtil.isNotV8PtnProcess() decides whether LLDP objects are configured as well and which
 * sub-interface form is built.
 */
package com.huawei.vmf.adapter.ifm.service.netslice;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ChannelPortCtpModel;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ErrResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.PortResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.Result;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.SuccessResult;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpInterface;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpSubInterface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.ConvertorFactory;
import com.huawei.vmf.adapter.ifm.common.builder.EthSubIfBuilder;
import com.huawei.vmf.adapter.ifm.common.builder.InterfaceBuilder;
import com.huawei.vmf.adapter.ifm.common.builder.NetSliceBuilder;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.adapter.ifm.service.ConfigDeployService;
import com.huawei.vmf.adapter.ifm.service.inf.IConfigService;
import com.huawei.vmf.common.util.JsonUtil;

import java.math.BigInteger;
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
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Builds on NetSliceService members used below: FDNPARSER, locateNemgr, getUnHandleList,
 * querySliceIfExist and the notifyAdd, notifyModify and notifyChannelDel methods.
 */
public class ConfigChannelPortService extends NetSliceService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigChannelPortService.class);

    /**
     * The three DEFAULT_*_VALUE constants fill both the send and the receive threshold fields of
     * every EthSubIf built in getEthSubIf, in both branches.
     */
    private static final int DEFAULT_SRS_VALUE = 90;
    private static final int DEFAULT_GEN_VALUE = 80;
    private static final int DEFAULT_WRN_VALUE = 70;
    /**
     * Divisor that turns a request bandwidth into an EthSubIf bandwidth with integer division, and
     * a factor used twice when turning an EthSubIf bandwidth back into ifOperSpeed.
     */
    private static final int BANDWIDTH_UNIT = 1000;
    /**
     * Mask value 3 sets both the add bit and the delete bit, but splitReq sends it to nceDelete
     * and not to add or delete.
     */
    private static final int MASK_DELETE_NCE = 3;

    /**
     * Runs after a bandwidth change and writes the new operating speed into the stored Interface
     * rows. It mutates the caller's ifms, so the collection that modify later hands to
     * notifyModify no longer holds interfaces on failed devices.
     */
    private static void updateIfmSpeed(Collection<Interface> ifms, Set<EthSubIf> modifiedSet,
        Map<VmfMO, ErrorInfo> rtnMap) {
        Context context = new Context();
        IMOChangeRecord<Interface> ifmDbChangeRecord = context.addDBChangeRecord(Interface.class);
        // Any failure on a device drops every interface of that device from the speed update, even
        // if the failure came from a different object on that device.
        rtnMap.forEach((k, v) -> ifms.removeIf(ifm -> ifm.getDevID().equals(k.getDevID())));
        ifms.forEach(ifm -> modifiedSet.forEach(ethSubIf -> {
            if (ifm.getDevID().equals(ethSubIf.getDevID())) {
                // Speed is the sub-interface bandwidth times 1000 times 1000; a bandwidth of 50
                // gives 50,000,000. The long cast keeps the product from overflowing int.
                ifm.setIfOperSpeed(
                    BigInteger.valueOf(ethSubIf.getBandwidth().intValue() * (long) BANDWIDTH_UNIT * BANDWIDTH_UNIT));
                ifmDbChangeRecord.addModify(ifm, Collections.singleton("ifOperSpeed"));
            }
        }));
        IDao dao = DaoFactory.getInstance().getDefaultDao(context);
        // A merge failure is only logged, so the device change stands even when the stored speed
        // was not updated.
        try {
            dao.merge(Interface.class, true);
        } catch (VMFException e) {
            LOGGER.error("merge exception,errMsg:{}", e.getMessage());
        }
    }

    /**
     * Matches each request's channel key against the FDNs of the interfaces found in the database.
     * symbol 1 (modify) turns a miss into a DATA_NOT_EXIST error, while symbol 0 (delete) reports
     * the miss as a successful deletion with a fixed message as its port name.
     */
    private static void checkIfmIsExistOrNot(List<ChannelPortCtpModel> ctpModelList, Collection<Interface> lstIfm,
        List<ErrResult> results, List<SuccessResult> lstAddIfm, int symbol) {
        ctpModelList.forEach(ctp -> {
            boolean flag = false;
            for (Interface ifm : lstIfm) {
                if (ctp.getChannelPortKey().equals(ifm.getFdn())) {
                    flag = true;
                    break;
                }
            }
            if (!flag && symbol == 1) {
                results.add(new ErrResult().objID(ctp.getChannelPortKey())
                    .errCode(1107499886)
                    .strOperDesc(VMFResourceManger.getResString("DATA_NOT_EXIST")));
            } else if (!flag && symbol == 0) {
                SuccessResult result = new SuccessResult();
                result.setDevId(ctp.getDevId());
                result.setParentKey(ctp.getPhyPortKey());
                result.setLogicPortKey(ctp.getChannelPortKey());
                result.setLogicPortName("The port name cannot be queried and the port has been deleted!");
                lstAddIfm.add(result);
            }
        });
        // Every request whose channel key now has an error is removed from ctpModelList, which is
        // the caller's list, so modify continues with only the found requests. With symbol 0 no
        // errors are added, so no request is removed.
        Map<String, ErrResult> errResultMap = new HashMap<>();
        if (results != null) {
            results.forEach(err -> {
                ErrResult result = errResultMap.put(err.getObjID(), err);
            });
        }
        ctpModelList.removeIf(ctp -> errResultMap.containsKey(ctp.getChannelPortKey()));
    }

    /**
     * Requests equal under ChannelPortCtpModel's equals collapse into one because each device's
     * requests are kept in a HashSet. Errors of all rounds are concatenated, and successes pile up
     * in lstChgIfm across rounds.
     */
    @Override
    protected List<ErrResult> configNetSlice(List<?> lstCtpModel, List<SuccessResult> lstChgIfm) throws VMFException {
        Map<Integer, Set<ChannelPortCtpModel>> modelMap = new HashMap<>();
        for (Object ctp : lstCtpModel) {
            // The serialize-then-parse round trip turns whatever element type the list holds into
            // a ChannelPortCtpModel.
            String tempStr = JsonUtil.toJson(ctp);
            ChannelPortCtpModel ctpModel = JsonUtil.fromJson(tempStr, ChannelPortCtpModel.class);
            if (!modelMap.containsKey(ctpModel.getDevId())) {
                Set<ChannelPortCtpModel> modelList = new HashSet<>();
                modelList.add(ctpModel);
                modelMap.put(ctpModel.getDevId(), modelList);
            } else {
                modelMap.get(ctpModel.getDevId()).add(ctpModel);
            }
        }
        // each round handles at most one request per device
        List<ChannelPortCtpModel> tempList = getReqListFromMap(modelMap);
        List<ErrResult> resultList = new ArrayList<>();
        // The loop ends once every device set is drained. A device with three requests takes three
        // rounds, while a device with one request takes part only in the first.
        while (!tempList.isEmpty()) {
            List<ChannelPortCtpModel> addList = new ArrayList<>(lstCtpModel.size());
            List<ChannelPortCtpModel> modifiedList = new ArrayList<>(lstCtpModel.size());
            List<ChannelPortCtpModel> deleteList = new ArrayList<>(lstCtpModel.size());
            List<ChannelPortCtpModel> nceDeleteList = new ArrayList<>(lstCtpModel.size());
            splitReq(tempList, addList, modifiedList, deleteList, nceDeleteList);
            resultList.addAll(config(addList, modifiedList, deleteList, nceDeleteList, lstChgIfm));
            tempList = getReqListFromMap(modelMap);
        }
        return resultList;
    }

    /**
     * Drains one request from each non-empty device set and returns them. The sets are the ones
     * held in modelMap, so each call shrinks the shared state.
     */
    private List<ChannelPortCtpModel> getReqListFromMap(Map<Integer, Set<ChannelPortCtpModel>> modelMap) {
        List<ChannelPortCtpModel> tempList = new ArrayList<>();
        modelMap.forEach((key, entry) -> {
            if (entry.size() > 0) {
                // Which request is taken first depends on HashSet iteration order, so requests for
                // one device run in no set order.
                ChannelPortCtpModel ctpModel = entry.toArray(new ChannelPortCtpModel[0])[0];
                tempList.add(ctpModel);
                entry.remove(ctpModel);
            }
        });
        return tempList;
    }

    /**
     * Only requests whose device passes locateNemgr are routed, and only masks 1, 2, 3 and 4 have
     * a target. Any other mask, or a device that fails the check, drops the request without an
     * error result.
     */
    private void splitReq(List<ChannelPortCtpModel> lstCtpModel, List<ChannelPortCtpModel> addList,
        List<ChannelPortCtpModel> modifiedList, List<ChannelPortCtpModel> deleteList,
        List<ChannelPortCtpModel> nceDeleteList) throws VMFException {
        for (ChannelPortCtpModel ctpModel : lstCtpModel) {
            int mask = ctpModel.getPoMask();
            if (locateNemgr(ctpModel.getDevId())) {
                if (mask == 1) {
                    addList.add(ctpModel);
                } else if (mask == 2) {
                    deleteList.add(ctpModel);
                } else if (mask == 4) {
                    modifiedList.add(ctpModel);
                } else if (mask == MASK_DELETE_NCE) {
                    nceDeleteList.add(ctpModel);
                }
            }
        }
    }

    /**
     * Deletions run before modifications and additions within the round, so a sub-interface number
     * freed by a delete is already gone from the database when add reads used numbers. nceDelete
     * contributes no errors.
     */
    private List<ErrResult> config(List<ChannelPortCtpModel> addList, List<ChannelPortCtpModel> modifiedList,
        List<ChannelPortCtpModel> deleteList, List<ChannelPortCtpModel> nceDeleteList, List<SuccessResult> lstChgIfm)
        throws VMFException {
        List<ErrResult> deleteLstErr = delete(deleteList, lstChgIfm);
        List<ErrResult> modifyLstErr = modify(modifiedList, lstChgIfm);
        List<ErrResult> addLstErr = add(addList, lstChgIfm);
        nceDelete(nceDeleteList);
        LOGGER.info("[ConfigChannelPortService config] deleteLstErr is {}", JsonUtil.toJson(deleteLstErr));
        LOGGER.info("[ConfigChannelPortService config] modifyLstErr is {}", JsonUtil.toJson(modifyLstErr));
        LOGGER.info("[ConfigChannelPortService config] addLstErr is {}", JsonUtil.toJson(addLstErr));
        // Errors are returned in delete, modify, add order.
        List<ErrResult> rtnLstErr = new ArrayList<>(5);
        rtnLstErr.addAll(deleteLstErr);
        rtnLstErr.addAll(modifyLstErr);
        rtnLstErr.addAll(addLstErr);
        return rtnLstErr;
    }

    /**
     * Handles mask 3. It only looks up the stored interfaces named by the channel keys and
     * announces their deletion with an empty failure map. Nothing is sent to the device and
     * nothing is reported back.
     */
    private void nceDelete(List<ChannelPortCtpModel> nceDeleteList) {
        if (CollectionUtils.isEmpty(nceDeleteList)) {
            return;
        }
        Set<Interface> lstIfmCond = new HashSet<>(nceDeleteList.size());
        String[] ifmProps = {"devID", "vrID", "ifName"};
        nceDeleteList.forEach(ctp -> {
            Interface ifm = FDNPARSER.getIndexMo(ctp.getChannelPortKey());
            lstIfmCond.add(ifm);
        });
        InterfaceDao dao = DaoFactory.getInstance()
            .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        Collection<Interface> lstIfm = dao.queryFromDB(lstIfmCond, ifmProps, true);
        Map<VmfMO, ErrorInfo> rtnMap = new HashMap<>();
        LOGGER.info("[ConfigChannelPortService nceDelete] lstIfm is {}", JsonUtil.toJson(lstIfm));
        notifyChannelDel(lstIfm, rtnMap);
    }

    /**
     * New sub-interfaces are built from the requests and filtered through getUnHandleList, whose
     * rejections go into checkErrorsMap. The rest are pushed in one executeAdd call, and failures
     * are mapped back to results.
     */
    private List<ErrResult> add(List<ChannelPortCtpModel> addList, List<SuccessResult> lstAddIfm) throws VMFException {
        if (CollectionUtils.isEmpty(addList)) {
            return Collections.emptyList();
        }
        Set<Interface> lstIfm = new HashSet<>(addList.size());
        Set<EthSubIf> lstEthSubIf = new HashSet<>(addList.size());
        Set<LldpSubInterface> lstSubIfLldp = new HashSet<>(addList.size());
        Set<LldpInterface> lstIfLldp = new HashSet<>(addList.size());
        Map<Interface, ChannelPortCtpModel> ifmModelMap =
            constructAddMos(addList, lstIfm, lstIfLldp, lstEthSubIf, lstSubIfLldp);
        Map<VmfMO, ErrorInfo> checkErrorsMap = new HashMap<>();
        Collection<? extends VmfMO> needsInterface = getUnHandleList(lstIfm, checkErrorsMap, NetSliceService.Operator.ADD);
        Collection<? extends VmfMO> needsEthSubIf = getUnHandleList(lstEthSubIf, checkErrorsMap, NetSliceService.Operator.ADD);
        IConfigService configService;
        Map<VmfMO, ErrorInfo> rtnMap;
        // In this branch the physical ports are first put into LLDP port mode 1. That call's
        // failure map is only logged and is never merged into rtnMap.
        if (FlexethUtil.isNotV8PtnProcess()) {
            LOGGER.info("this is a ipran process");
            configService = new ConfigDeployService();
            Collection<String> lldpProps = Collections.singleton("lldpPortMode");
            Map<VmfMO, ErrorInfo> rtnMap0 = configService.execute(null, null, new HashSet<>(lstIfLldp), lldpProps);
            LOGGER.info("[rtnMap0] is {}", JsonUtil.toJson(rtnMap0));
            ConfigDeployService configService1 = new ConfigDeployService();
            // The sets are passed as interfaces, Ethernet sub-interfaces and LLDP sub-interfaces,
            // the reverse of the order used in delete.
            Set<VmfMO>[] tmpSetArray = Arrays.asList(new HashSet<>(needsInterface),
                    new HashSet<>(needsEthSubIf), new HashSet<>(lstSubIfLldp)).toArray(new HashSet[0]);
            rtnMap = configService1.executeAdd(tmpSetArray);
        } else {
            LOGGER.info("this is a ptn process");
            configService = new ConfigDeployService();
            // This branch configures no LLDP objects, so lstIfLldp and lstSubIfLldp built by
            // constructAddMos go unused here.
            Set<VmfMO>[] tmpSetArray = Arrays.asList(new HashSet<>(needsInterface),
                new HashSet<>(needsEthSubIf)).toArray(new HashSet[0]);
            rtnMap = configService.executeAdd(tmpSetArray);
        }
        // Pre-check rejections are merged so that they are excluded in fillIfmList and reported
        // like device failures.
        rtnMap.putAll(checkErrorsMap);
        // lstIfm itself is trimmed here, so notifyAdd receives only the interfaces that did not
        // fail.
        fillIfmList(lstIfm, rtnMap, lstAddIfm, ifmModelMap);
        notifyAdd(lstIfm, rtnMap);
        // A null request list makes queryFdnFromIfmDB look up the parent port, so an add error
        // carries the physical port's FDN.
        return convertToErrList(rtnMap, null);
    }

    /**
     * Deletes the sub-interfaces named by the channel keys. It reads their stored rows, reports
     * missing ones as already deleted, and sends LLDP sub-interface (first branch only), Ethernet
     * sub-interface and interface deletions in one executeDel call.
     */
    private List<ErrResult> delete(List<ChannelPortCtpModel> deleteList, List<SuccessResult> lstAddIfm)
        throws VMFException {
        if (CollectionUtils.isEmpty(deleteList)) {
            return Collections.emptyList();
        }
        Set<Interface> lstIfmCond = new HashSet<>(deleteList.size());
        Set<EthSubIf> lstEthSubIfCond = new HashSet<>(deleteList.size());
        Set<LldpSubInterface> lstLLDPSubIfCond = new HashSet<>(deleteList.size());
        String[] ifmProps = {"devID", "vrID", "ifName"};
        String[] subIfProps = {"devID", "vrID", "ifName"};
        String[] lldpSubIfProps = {"devID", "vrID", "ifName"};
        Map<Interface, ChannelPortCtpModel> ifmModelMap = new HashMap<>();
        // One request contributes one condition to each of the three sets, all keyed by device and
        // the interface name parsed from the channel key.
        deleteList.forEach(ctp -> constructDeleteMo(ctp, ifmModelMap, lstIfmCond, lstEthSubIfCond, lstLLDPSubIfCond));
        InterfaceDao dao = DaoFactory.getInstance()
            .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        Collection<Interface> lstIfm = dao.queryFromDB(lstIfmCond, ifmProps, true);
        LOGGER.info("[ConfigChannelPort delete] lstIfm is {}", lstIfm);
        Collection<EthSubIf> lstEthSubIf = dao.queryFromDB(lstEthSubIfCond, subIfProps, true);
        LOGGER.info("[ConfigChannelPort delete] lstEthSubIf.size is {}", lstEthSubIf.size());
        List<ErrResult> results = new ArrayList<>();
        // The existence check runs only when the number of rows found differs from the number of
        // conditions for interfaces or sub-interfaces. An equal count skips it.
        if (lstIfmCond.size() != lstIfm.size() || lstEthSubIfCond.size() != lstEthSubIf.size()) {
            checkIfmIsExistOrNot(deleteList, lstIfm, results, lstAddIfm, 0);
        }
        // The interfaces sent for deletion are rebuilt with only key fields, type, position and
        // the slices that querySliceIfExist reports, so no other stored attributes travel with the
        // delete.
        Set<Interface> ifmSet = handleIfmSet(lstIfm);
        IConfigService configService = new ConfigDeployService();
        Map<VmfMO, ErrorInfo> rtnMap;
        if (FlexethUtil.isNotV8PtnProcess()) {
            Collection<LldpSubInterface> lstLldpSubIf = dao.queryFromDB(lstLLDPSubIfCond, lldpSubIfProps, true);
            LOGGER.info("[ConfigChannelPort modify] lstLldpSubIf is {}", JsonUtil.toJson(lstLldpSubIf));
            Set<VmfMO>[] tmpSetArray = Arrays.asList(new HashSet<>(lstLldpSubIf),
                new HashSet<>(lstEthSubIf), ifmSet).toArray(new HashSet[0]);
            rtnMap = configService.executeDel(tmpSetArray);
        } else {
            Set<VmfMO>[] tmpSetArray = Arrays.asList(new HashSet<>(lstEthSubIf), ifmSet).toArray(new HashSet[0]);
            rtnMap = configService.executeDel(tmpSetArray);
        }

        // fillIfmList gets a copy so that notifyChannelDel still sees every interface, failed ones
        // included.
        fillIfmList(new HashSet<>(lstIfm), rtnMap, lstAddIfm, ifmModelMap);
        notifyChannelDel(lstIfm, rtnMap);
        results.addAll(convertToErrList(rtnMap, deleteList));
        return results;
    }

    /**
     * Changes only the bandwidth of existing Ethernet sub-interfaces and then writes the derived
     * speed to their interfaces. A request whose interface or sub-interface is not found gets no
     * device change.
     */
    private List<ErrResult> modify(List<ChannelPortCtpModel> modifiedList, List<SuccessResult> lstAddIfm) {
        if (CollectionUtils.isEmpty(modifiedList)) {
            return Collections.emptyList();
        }
        LOGGER.info("[ConfigChannelPort modify] modifiedList.size is {}", modifiedList.size());
        Set<EthSubIf> lstEthSubIfCond = new HashSet<>(modifiedList.size());
        Set<Interface> lstIfmCond = new HashSet<>(modifiedList.size());
        String[] ifmProps = {"devID", "vrID", "fdn"};
        String[] subIfProps = {"devID", "vrID", "ifName"};
        Map<Interface, ChannelPortCtpModel> ifmModelMap = new HashMap<>();
        modifiedList.forEach(ctp1 -> constructModifyMo(ctp1, ifmModelMap, lstEthSubIfCond));

        // Interfaces are looked up by FDN, the channel key itself, while sub-interfaces are looked
        // up by the name parsed from that key.
        for (ChannelPortCtpModel ctp : modifiedList) {
            Interface ifm = new Interface();
            ifm.setFdn(ctp.getChannelPortKey());
            ifm.setDevID(ctp.getDevId());
            lstIfmCond.add(ifm);
        }
        InterfaceDao dao = DaoFactory.getInstance()
            .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        Collection<Interface> lstIfm = dao.queryFromDB(lstIfmCond, ifmProps, true);
        Collection<EthSubIf> lstEthSubIf = dao.queryFromDB(lstEthSubIfCond, subIfProps, true);
        LOGGER.info("[ConfigChannelPort modify] lstEthSubIf.size is {}", lstEthSubIf.size());
        List<ErrResult> results = new ArrayList<>();
        // A count mismatch triggers checkIfmIsExistOrNot, which removes unknown keys from
        // modifiedList and adds their errors to results.
        if (modifiedList.size() != lstEthSubIf.size()) {
            checkIfmIsExistOrNot(modifiedList, lstIfm, results, lstAddIfm, 1);
        }

        Map<Integer, String> ifmMap = new HashMap<>();
        Map<String, EthSubIf> map = new HashMap<>();

        // Both maps are keyed per device, which holds because configNetSlice passes at most one
        // request per device into each round. With two requests on one device, the later row would
        // overwrite the earlier.
        lstIfm.forEach(ifm1 -> ifmMap.put(ifm1.getDevID(), ifm1.getFdn()));
        // This pairs each sub-interface with the FDN of the interface on the same device, so the
        // request's channel key can find its sub-interface.
        lstEthSubIf.forEach(ethIfm -> {
            if (ifmMap.containsKey(ethIfm.getDevID())) {
                map.put(ifmMap.get(ethIfm.getDevID()), ethIfm);
            }
        });

        modifiedList.forEach(ctp1 -> {
            EthSubIf ethSubIf = map.get(ctp1.getChannelPortKey());
            // get returns null when a request's key was not matched, and that request is skipped.
            if (ethSubIf != null) {
                // Request bandwidth is divided by 1000 with truncation; 2500 becomes 2, and any
                // value under 1000 becomes 0.
                ethSubIf.setBandwidth(ctp1.getBandwidth().intValue() / BANDWIDTH_UNIT);
            }
        });
        Collection<String> modifiedProp = Collections.singleton("bandwidth");
        IConfigService configService = new ConfigDeployService();
        Set<EthSubIf> modifiedSet = new HashSet<>(map.values());
        Map<VmfMO, ErrorInfo> rtnMap = configService.execute(null, null, modifiedSet, modifiedProp);
        fillIfmList(new HashSet<>(lstIfm), rtnMap, lstAddIfm, ifmModelMap);
        // Speed update must come before notifyModify, because it removes the interfaces of failed
        // devices from lstIfm.
        updateIfmSpeed(lstIfm, modifiedSet, rtnMap);
        notifyModify(lstIfm, rtnMap, Collections.singleton("ifOperSpeed"));
        results.addAll(convertToErrList(rtnMap, modifiedList));
        return results;
    }

    /**
     * Builds the delete payload for interfaces. It gathers the stored slices of all interfaces and
     * asks querySliceIfExist which of them apply, then builds minimal Interface copies carrying
     * those slices.
     */
    private Set<Interface> handleIfmSet(Collection<Interface> lstIfm) {
        Collection<NetSlice> netSlices = new ArrayList<>();
        lstIfm.forEach(item -> {
            if (!Objects.isNull(item.getNetSlices())) {
                netSlices.addAll(item.getNetSlices());
            }
        });
        List<Interface> lstIfmCond = new ArrayList<>();
        for (Interface ifm : lstIfm) {
            Interface anInterface = new Interface();
            anInterface.setDevID(ifm.getDevID());
            anInterface.setVrID(ifm.getVrID());
            anInterface.setIfName(ifm.getIfName());
            lstIfmCond.add(anInterface);
        }
        Map<String, Set<NetSlice>> resSliceMap = querySliceIfExist(lstIfmCond, netSlices, new HashSet<>());
        Set<Interface> ifmSet = new HashSet<>(lstIfm.size());
        lstIfm.forEach(item -> {
            Interface anInterface = new Interface();
            anInterface.setDevID(item.getDevID());
            anInterface.setVrID(item.getVrID());
            anInterface.setIfName(item.getIfName());
            anInterface.setIfPhyType(item.getIfPhyType());
            anInterface.setIfPosition(item.getIfPosition());
            // The result map is read by each interface's FDN. An interface without an entry gets
            // null slices.
            anInterface.setNetSlices(resSliceMap.get(item.getFdn()));
            ifmSet.add(anInterface);
        });
        return ifmSet;
    }

    /**
     * Turns the failure map into ErrResult entries, replacing each failed object's FDN with a
     * stored FDN on the same device first. A null or empty map yields an empty list, and keys of
     * any other type are skipped.
     */
    private List<ErrResult> convertToErrList(Map<VmfMO, ErrorInfo> rtnMap, List<ChannelPortCtpModel> ctpList) {
        LOGGER.info("[convertToErrList] rtnMap is {}", rtnMap);
        if (rtnMap == null || rtnMap.isEmpty()) {
            return Collections.emptyList();
        }
        List<ErrResult> lstErr = new ArrayList<>(rtnMap.size());
        List<Interface> lstIfmFdn = new ArrayList<>();
        Collection<Interface> lstEthIfmFdn = new ArrayList<>();
        // The returned map has exactly one entry, used as a pair: interface rows as key and
        // sub-interface rows as value.
        Map<Collection<Interface>, Collection<Interface>> fdnMap = queryFdnFromIfmDB(rtnMap, ctpList);
        fdnMap.forEach((key, value) -> {
            lstIfmFdn.addAll(key);
            lstEthIfmFdn.addAll(value);
        });
        rtnMap.forEach((key, value) -> {
            // rtnValueProcess runs on each ErrorInfo before its code and message are copied.
            rtnValueProcess(value);
            if (key instanceof Interface) {
                // Every stored row on the same device overwrites the key's FDN in turn, so the
                // last match in the list wins.
                lstIfmFdn.forEach(ifm -> putFdnForIfm(ifm, key));
                lstErr.add(new ErrResult().objID(key.getFdn())
                    .objName(((Interface) key).getIfName())
                    .errCode(value.getErrorCode())
                    .strOperDesc(value.getErrorMessage()));
            } else if (key instanceof EthSubIf) {
                lstEthIfmFdn.forEach(ifm -> putFdnForIfm(ifm, key));
                lstErr.add(new ErrResult().objID(key.getFdn())
                    .objName(((EthSubIf) key).getIfName())
                    .errCode(value.getErrorCode())
                    .strOperDesc(value.getErrorMessage()));
            } else if ((Object) key instanceof LldpSubInterface) {
                lstEthIfmFdn.forEach(ifm -> putFdnForIfm(ifm, key));
                lstErr.add(new ErrResult().objID(key.getFdn())
                    .objName(((LldpSubInterface) (Object) key).getIfName())
                    .errCode(value.getErrorCode())
                    .strOperDesc(value.getErrorMessage()));
            } else if (key instanceof LldpInterface) {
                lstIfmFdn.forEach(ifm -> putFdnForIfm(ifm, key));
                lstErr.add(new ErrResult().objID(key.getFdn())
                    .objName(((LldpInterface) key).getIfName())
                    .errCode(value.getErrorCode())
                    .strOperDesc(value.getErrorMessage()));
            }
        });
        return lstErr;
    }

    /**
     * The device id is taken as the text after the first '=' in the first comma-separated FDN
     * segment; "A=7,SUBIF=2" yields "7". A first segment without '=' throws
     * ArrayIndexOutOfBoundsException.
     */
    private void putFdnForIfm(Interface ifm, VmfMO key) {
        String[] fdn = ifm.getFdn().split(",");
        String[] deviceId = fdn[0].split("=");
        String devId = deviceId[1];
        if (key.getDevID().toString().equals(devId)) {
            key.setFdn(ifm.getFdn());
        }
    }

    /**
     * Builds name conditions for the failed objects and reads their stored rows. An empty or null
     * ctpList, as add passes, looks up the parent port name; otherwise the object's own name is
     * used. LldpInterface keys add no condition.
     */
    private Map<Collection<Interface>, Collection<Interface>> queryFdnFromIfmDB(Map<VmfMO, ErrorInfo> rtnMap,
        List<ChannelPortCtpModel> ctpList) {
        Set<Interface> lstIfmCond = new HashSet<>();
        Set<Interface> lstEthIfmCond = new HashSet<>();
        String[] ifmProps = {"devID", "vrID", "ifName"};
        rtnMap.forEach((key, value) -> {
            if (key instanceof Interface) {
                Interface subIf = new Interface();
                subIf.setDevID(key.getDevID());
                subIf.setIfName(CollectionUtils.isEmpty(ctpList) ? ((Interface) key).getIfParentIfName() : ((Interface) key).getIfName());
                subIf.setVrID(key.getVrID());
                lstIfmCond.add(subIf);
            } else if (key instanceof EthSubIf) {
                Interface subIf = new Interface();
                subIf.setDevID(key.getDevID());
                // Only the part before the first dot is kept, so "X.3" becomes "X", the parent
                // port of a new sub-interface.
                String[] strArr = ((EthSubIf) key).getIfName().split("\\.");
                subIf.setIfName(CollectionUtils.isEmpty(ctpList) ? strArr[0] : ((EthSubIf) key).getIfName());
                subIf.setVrID(key.getVrID());
                lstEthIfmCond.add(subIf);
            } else if ((Object) key instanceof LldpSubInterface) {
                Interface subIf = new Interface();
                subIf.setDevID(key.getDevID());
                String[] strArr = ((LldpSubInterface) (Object) key).getIfName().split("\\.");
                subIf.setIfName(CollectionUtils.isEmpty(ctpList) ? strArr[0] : ((LldpSubInterface) (Object) key).getIfName());
                subIf.setVrID(key.getVrID());
                lstEthIfmCond.add(subIf);
            }
        });
        InterfaceDao dao = DaoFactory.getInstance()
            .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        Collection<Interface> lstIfmFdn = dao.queryFromDB(lstIfmCond, ifmProps, true);
        Collection<Interface> lstEthIfmFdn = dao.queryFromDB(lstEthIfmCond, ifmProps, true);
        Map<Collection<Interface>, Collection<Interface>> fdnMap = new HashMap<>();
        fdnMap.put(lstIfmFdn, lstEthIfmFdn);
        LOGGER.info("lstIfmFdn is {}", lstIfmFdn);
        LOGGER.info("lstEthIfmFdn is {}", lstEthIfmFdn);
        return fdnMap;
    }

    /**
     * Removes from lstIfm every interface matched by a failed object and adds one SuccessResult
     * per remaining interface to lstChgIfm. The removal mutates the given set.
     */
    private void fillIfmList(Set<Interface> lstIfm, Map<VmfMO, ErrorInfo> rtnMap,
        List<SuccessResult> lstChgIfm, Map<Interface, ChannelPortCtpModel> ifmModel) {
        LOGGER.info("[fillIfmList] rntMap is {}", rtnMap);
        // interfaces that appear in the error map are not reported as changed
        rtnMap.forEach((key, value) -> {
            if (key instanceof Interface) {
                lstIfm.removeIf(ifm -> ifm.getIfName().equals(((Interface) key).getIfName()) && ifm.getDevID().equals(((Interface) key).getDevID()));
            } else if (key instanceof EthSubIf) {
                lstIfm.removeIf(ifm -> ifm.getIfName().equals(((EthSubIf) key).getIfName()) && ifm.getDevID().equals(((EthSubIf) key).getDevID()));
            } else if ((Object) key instanceof LldpSubInterface) {
                lstIfm.removeIf(ifm -> ifm.getIfName().equals(((LldpSubInterface) (Object) key).getIfName()) && ifm.getDevID().equals(((LldpSubInterface) (Object) key).getDevID()));
            } else if (key instanceof LldpInterface) {
                // An LLDP port failure is matched on the parent name, so it drops every new
                // sub-interface of that physical port on that device.
                lstIfm.removeIf(ifm -> ifm.getIfParentIfName().equals(((LldpInterface) key).getIfName()) && ifm.getDevID().equals(((LldpInterface) key).getDevID()));
            }
        });
        lstIfm.forEach(ifm -> {
            SuccessResult result = new SuccessResult();
            ChannelPortCtpModel model = ifmModel.get(ifm);
            // When no request maps to the interface, the result's parent key stays unset.
            Optional.ofNullable(model).ifPresent(m -> result.setParentKey(m.getPhyPortKey()));
            result.setLogicPortName(ifm.getIfName());
            result.setLogicPortKey(FDNPARSER.getFdn(ifm));
            result.setDevId(ifm.getDevID());
            lstChgIfm.add(result);
        });
        LOGGER.info("lstChgIfm is {}", lstChgIfm);
    }

    /**
     * Builds every model object for the add requests: LLDP port settings for the parent, a new
     * sub-interface Interface and EthSubIf under a freshly allocated number, and an LLDP
     * sub-interface setting. It fills the four given sets and returns the map from new interface
     * to request.
     */
    private Map<Interface, ChannelPortCtpModel> constructAddMos(List<ChannelPortCtpModel> lstCtp,
        Set<Interface> lstIfm,
        Set<LldpInterface> lstIfLldp, Set<EthSubIf> lstEthSubIf, Set<LldpSubInterface> lstSubIfLldp)
        throws VMFException {
        LOGGER.info("[constructAddMos] construct start.");
        if (CollectionUtils.isEmpty(lstCtp)) {
            return Collections.emptyMap();
        }
        // Parent ports are read once, and the used sub-interface numbers are read once per call.
        // Numbers allocated later in the loop are recorded in the same map, so two requests on one
        // parent still get distinct numbers.
        Collection<Interface> parentIfms = queryIfmsByModel(lstCtp);
        Map<String, Interface> parentIfmMap =
            ConvertorFactory.getConvert(Interface.class).convertToFdnMap(parentIfms);
        Map<String, Set<Integer>> ifNumberMap = getIfNumberMap(parentIfms);
        Map<Interface, ChannelPortCtpModel> ifmModelMap = new HashMap<>(lstCtp.size());
        for (ChannelPortCtpModel ctp : lstCtp) {
            Interface parentIfm = parentIfmMap.get(ctp.getPhyPortKey());
            // A single missing parent port throws, which aborts this add and the rest of
            // configNetSlice, including later rounds.
            if (parentIfm == null) {
                LOGGER.error("[constructAddMos] parentIfm is not exists in db , fdn is {}", ctp.getPhyPortKey());
                throw new VMFException(1090597566,
                    VMFResourceManger.getResString("DATA_INCONSISTENCY"));
            }
            // This key has the same form as getParentIfNameKey on the existing sub-interfaces, so
            // the used numbers of this parent are found.
            String key = getIfNameKey(parentIfm);
            LldpInterface lldpIfm = new LldpInterface();
            lldpIfm.setDevID(ctp.getDevId());
            lldpIfm.setIfName(parentIfm.getIfName());
            lldpIfm.setLldpPortMode(1);
            lstIfLldp.add(lldpIfm);

            int ifNumber = getAndUpdateIfNumber(key, ifNumberMap);
            Interface tmpIfm = getInterface(ctp, parentIfm, ifNumber);
            lstIfm.add(tmpIfm);
            EthSubIf ethSubIf = getEthSubIf(ctp, parentIfm, ifNumber);
            lstEthSubIf.add(ethSubIf);
            LldpSubInterface subIfLldp = new LldpSubInterface();
            subIfLldp.setDevID(ctp.getDevId());
            subIfLldp.setIfName(ethSubIf.getIfName());
            subIfLldp.setLldpAdminStatus(1);
            // Sub-interfaces whose name contains "Trunk" get no LLDP sub-interface setting.
            if (!subIfLldp.getIfName().contains("Trunk")) {
                lstSubIfLldp.add(subIfLldp);
            }

            ifmModelMap.put(tmpIfm, ctp);
        }
        LOGGER.info("[constructAddMos] lstIfLldp is {}", JsonUtil.toJson(lstIfLldp));
        LOGGER.info("[constructAddMos] lstSubIfLldp is {}", JsonUtil.toJson(lstSubIfLldp));
        LOGGER.info("[constructAddMos] ifmModelMap is {}", ifmModelMap);
        return ifmModelMap;
    }

    // returns the smallest unused sub-interface number for the key and marks it as used
    private int getAndUpdateIfNumber(String key, Map<String, Set<Integer>> ifNumberMap) {
        Set<Integer> ifNumbers = ifNumberMap.get(key);
        int freeIfNumber = 1;
        if (ifNumbers == null) {
            ifNumbers = new TreeSet<>();
            ifNumbers.add(freeIfNumber);
            ifNumberMap.put(key, ifNumbers);
            return freeIfNumber;
        }

        // The walk relies on ascending iteration, which the TreeSets created here and in
        // getIfNumberMap give. For {1,2,4} it stops at 4 and returns 3; for {2,3} it returns 1;
        // and for {1,2,3} it returns 4.
        Iterator<Integer> it = ifNumbers.iterator();
        while (it.hasNext()) {
            int ifNumber = it.next();
            if (freeIfNumber != ifNumber) {
                break;
            }
            freeIfNumber++;
        }
        ifNumbers.add(freeIfNumber);
        return freeIfNumber;
    }

    /**
     * A delete request yields an interface, an Ethernet sub-interface and an LLDP sub-interface
     * condition, all sharing the name parsed from the channel key. Only the interface carries
     * whatever else the parser sets.
     */
    private void constructDeleteMo(ChannelPortCtpModel ctp, Map<Interface, ChannelPortCtpModel> ifmModelMap,
        Set<Interface> lstIfm, Set<EthSubIf> lstEthSubIf, Set<LldpSubInterface> lstLldpEthSubIf) {
        LOGGER.info("[constructDeleteMo] construct start.");
        Interface ifm = FDNPARSER.getIndexMo(ctp.getChannelPortKey());
        lstIfm.add(ifm);

        EthSubIf subIf = new EthSubIf();
        subIf.setDevID(ctp.getDevId());
        subIf.setIfName(ifm.getIfName());
        lstEthSubIf.add(subIf);
        LldpSubInterface subIfLldp = new LldpSubInterface();
        subIfLldp.setDevID(ctp.getDevId());
        subIfLldp.setIfName(ifm.getIfName());
        lstLldpEthSubIf.add(subIfLldp);
        ifmModelMap.put(ifm, ctp);
        LOGGER.info("[constructDeleteMo] ifmModelMap is {}", ifmModelMap);
    }

    /**
     * Records the sub-interface lookup condition and the parsed interface for a modify request;
     * the interface condition itself is built by FDN in modify.
     */
    private void constructModifyMo(ChannelPortCtpModel ctp, Map<Interface, ChannelPortCtpModel> ifmModelMap,
        Set<EthSubIf> lstEthSubIf) {
        LOGGER.info("[constructModifyMo] construct start.");
        Interface ifm = FDNPARSER.getIndexMo(ctp.getChannelPortKey());
        EthSubIf subIf = new EthSubIf();
        subIf.setDevID(ctp.getDevId());
        subIf.setIfName(ifm.getIfName());
        lstEthSubIf.add(subIf);
        ifmModelMap.put(ifm, ctp);
        LOGGER.info("[constructModifyMo] ifmModelMap is {}", ifmModelMap);
    }

    /**
     * The new sub-interface is named parent name plus '.' plus number, with FDN parent FDN plus
     * ",SUBIF=" plus number. Its speed is bandwidth times 1000, so 2000 gives 2,000,000.
     */
    private Interface getInterface(ChannelPortCtpModel ctp, Interface parentIfm, int ifNumber) {
        List<NetSlice> netSlices = new ArrayList<>(1);
        netSlices.add(new NetSliceBuilder(new NetSlice()).devID(parentIfm.getDevID())
            .ifName(parentIfm.getIfName() + '.' + ifNumber)
            .vrID(parentIfm.getVrID())
            .sliceInstanceId(ctp.getSliceId())
            .getInstance());
        // Only this branch attaches the NetSlice carrying the request's slice id. The other branch
        // builds the list but leaves it off the interface.
        if (FlexethUtil.isNotV8PtnProcess()) {
            return new InterfaceBuilder(new Interface()).ifName(parentIfm.getIfName() + '.' + ifNumber)
                .ifClass(Interface.IF_CLASS_ENUM.SUB_INTERFACE)
                .ifPhyType(parentIfm.getIfPhyType())
                .ifParentIfName(parentIfm.getIfName())
                .ifNumber(String.valueOf(ifNumber))
                .ifAdminStatus(Interface.IF_ADMIN_STATUS_ENUM.UP)
                .ifOperSpeed(BigInteger.valueOf(ctp.getBandwidth() * 1000L))
                .l2SubIfFlag(Boolean.FALSE)
                .devID(parentIfm.getDevID())
                .vrID(parentIfm.getVrID())
                .fdn(parentIfm.getFdn() + ',' + "SUBIF=" + ifNumber)
                .netSlices(netSlices)
                .getInstance();
        }
        return new InterfaceBuilder(new Interface()).ifName(parentIfm.getIfName() + '.' + ifNumber)
            .ifClass(Interface.IF_CLASS_ENUM.SUB_INTERFACE)
            .ifPhyType(parentIfm.getIfPhyType())
            .ifParentIfName(parentIfm.getIfName())
            .ifNumber(String.valueOf(ifNumber))
            .ifAdminStatus(Interface.IF_ADMIN_STATUS_ENUM.UP)
            .ifOperSpeed(BigInteger.valueOf(ctp.getBandwidth() * 1000L))
            .l2SubIfFlag(Boolean.FALSE)
            .devID(parentIfm.getDevID())
            .vrID(parentIfm.getVrID())
            .fdn(parentIfm.getFdn() + ',' + "SUBIF=" + ifNumber)
            .getInstance();
    }

    /**
     * Bandwidth is the request value divided by 1000 with truncation. The first branch makes a
     * VLAN-type sub-interface with the channel-mode flag, while the other makes an ETH_CHANNEL one
     * carrying the slice id, with a null id staying null.
     */
    private EthSubIf getEthSubIf(ChannelPortCtpModel ctp, Interface parentIfm, int ifNumber) {
        if (FlexethUtil.isNotV8PtnProcess()) {
            return new EthSubIfBuilder(new EthSubIf()).devID(parentIfm.getDevID())
                .ifName(parentIfm.getIfName() + '.' + ifNumber)
                .flowType(EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE)
                .vlanTypeVid(ctp.getVlanId())
                .sendSrsValue(DEFAULT_SRS_VALUE)
                .sendGenValue(DEFAULT_GEN_VALUE)
                .sendWrnValue(DEFAULT_WRN_VALUE)
                .revSrsValue(DEFAULT_SRS_VALUE)
                .revGenValue(DEFAULT_GEN_VALUE)
                .revWrnValue(DEFAULT_WRN_VALUE)
                .modeChannelFlag(true)
                .bandwidth((ctp.getBandwidth().intValue() / BANDWIDTH_UNIT))
                .getInstance();
        }
        return new EthSubIfBuilder(new EthSubIf()).devID(parentIfm.getDevID())
            .ifName(parentIfm.getIfName() + '.' + ifNumber)
            .flowType(EthSubIf.FLOW_TYPE_ENUM.ETH_CHANNEL)
            .vlanTypeVid(ctp.getVlanId())
            .sliceInstanceId(ctp.getSliceId() == null ? null : ctp.getSliceId().intValue())
            .sendSrsValue(DEFAULT_SRS_VALUE)
            .sendGenValue(DEFAULT_GEN_VALUE)
            .sendWrnValue(DEFAULT_WRN_VALUE)
            .revSrsValue(DEFAULT_SRS_VALUE)
            .revGenValue(DEFAULT_GEN_VALUE)
            .revWrnValue(DEFAULT_WRN_VALUE)
            .bandwidth((ctp.getBandwidth().intValue() / BANDWIDTH_UNIT))
            .getInstance();
    }

    /**
     * Each request is parsed the same way as in configNetSlice, and each invalid one yields an
     * error keyed by its physical port key.
     */
    @Override
    protected List<ErrResult> checkParam(List<String> lstCtpModel) {
        List<ErrResult> lstErr = new ArrayList<>(lstCtpModel.size());
        for (Object ctp : lstCtpModel) {
            String tempStr = JsonUtil.toJson(ctp);
            ChannelPortCtpModel ctpModel = JsonUtil.fromJson(tempStr, ChannelPortCtpModel.class);
            if (errParam(ctpModel)) {
                lstErr.add(
                    new ErrResult().objID(ctpModel.getPhyPortKey()).errCode(1107499865));
            }
        }
        return lstErr;
    }

    /**
     * Reads all existing sub-interfaces of the given parents and collects their numbers per
     * device, VRF and parent name. A null or empty input returns an immutable empty map.
     */
    private Map<String, Set<Integer>> getIfNumberMap(Collection<Interface> parentIfms) {
        if (CollectionUtils.isEmpty(parentIfms)) {
            return Collections.emptyMap();
        }
        Set<Interface> lstParentIfm = new HashSet<>(parentIfms.size());
        parentIfms.forEach(parentIfm -> {
            Interface ifm = new Interface();
            ifm.setDevID(parentIfm.getDevID());
            ifm.setIfParentIfName(parentIfm.getIfName());
            lstParentIfm.add(ifm);
        });
        String[] ifmProps = {"devID", "ifParentIfName"};
        InterfaceDao dao = DaoFactory.getInstance()
            .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        Collection<Interface> lstIfm = dao.queryFromDB(lstParentIfm, ifmProps, false);
        LOGGER.warn("[getIfNumberMap] lstIfm is {}", lstIfm);
        Map<String, Set<Integer>> rtnMap = new HashMap<>(lstIfm.size());
        lstIfm.forEach(ifm -> {
            String key = getParentIfNameKey(ifm);
            rtnMap.computeIfAbsent(key, kk -> new TreeSet<>());
            // A stored ifNumber that is not a decimal integer throws NumberFormatException.
            Integer ifNumber = Integer.valueOf(ifm.getIfNumber());
            LOGGER.warn("[getIfNumberMap] ifNumber is {}", ifNumber);
            rtnMap.get(key).add(ifNumber);
        });
        LOGGER.warn("[getIfNumberMap] rtnMap is {}", rtnMap);
        return rtnMap;
    }

    private String getIfNameKey(Interface ifm) {
        return ifm.getDevID() + "-" + ifm.getVrID() + "-" + ifm.getIfName();
    }

    private String getParentIfNameKey(Interface ifm) {
        return ifm.getDevID() + "-" + ifm.getVrID() + "-" + ifm.getIfParentIfName();
    }

    /**
     * Parent ports are looked up by device and by the physical port key used as FDN.
     */
    private Collection<Interface> queryIfmsByModel(List<ChannelPortCtpModel> lstCtp) {
        Collection<Interface> lstParentIfmCond = new ArrayList<>(lstCtp.size());
        lstCtp.forEach(ctp -> {
            Interface ifm = new Interface();
            ifm.setDevID(ctp.getDevId());
            ifm.setFdn(ctp.getPhyPortKey());
            lstParentIfmCond.add(ifm);
        });
        String[] ifmProps = {"devID", "fdn"};
        return DaoFactory.getInstance()
            .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class)
            .queryFromDB(lstParentIfmCond, ifmProps, false);
    }

    /**
     * A request is invalid when the physical port key is empty, when the delete or modify bit is
     * set and the channel key is empty, or when the add bit is set and sliceId is not positive.
     * Masks are tested bit by bit, so mask 3 is checked for both add and delete. A null sliceId
     * with the add bit set is invalid as well.
     */
    private boolean errParam(ChannelPortCtpModel ctpModel) {
        String ctpKey = ctpModel.getPhyPortKey();
        String channelKey = ctpModel.getChannelPortKey();
        int mask     = ctpModel.getPoMask();
        Long sliceId = ctpModel.getSliceId();
        boolean deleteFlag = (mask & 2) != 0;
        boolean modifyFlag = (mask & 4) != 0;
        boolean checkFlag = (deleteFlag || modifyFlag) && StringUtils.isEmpty(channelKey);
        boolean createFlag = (mask & 1) != 0 && (sliceId == null || sliceId <= 0L);
        return StringUtils.isEmpty(ctpKey) || checkFlag || createFlag;
    }

    /**
     * Puts the collected successes into the result only when there are any. The cast requires the
     * result to come from getResult.
     */
    @Override
    protected void fillAddIfm(Result result, List<SuccessResult> lstAddIfm) {
        if (CollectionUtils.isEmpty(lstAddIfm)) {
            return;
        }
        ((PortResult) result).setResultList(lstAddIfm);
    }

    /**
     * Must stay a PortResult because fillAddIfm casts to that type.
     */
    @Override
    protected Result getResult() {
        return new PortResult();
    }

}
