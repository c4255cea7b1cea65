/*
 * Answers two REST-style queries about sub-interfaces. One takes parent-interface native ids and
 * fills a response with each parent's VLAN sub-interfaces, including bandwidth, VLAN id and slice
 * id. The other maps sub-interface fdns to VLAN ids. Both read the Interface table by fdn through
 * the default DAO, then read EthSubIf rows keyed by device, VR and interface name. The rows are
 * joined in memory on a "devID_vrID_ifName" string. The first query also does a cascaded Interface
 * lookup that matches sub-interfaces by parent name, using ifParentIfName values that queryIfms
 * copies from ifName just before querying.
 */
package com.huawei.vmf.adapter.ifm.business.rest;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.ifm.model.rest.ChannelPortResult;
import com.huawei.vmf.adapter.ifm.model.rest.PortResult;
import com.huawei.vmf.adapter.ifm.model.rest.SubIfReqModel;
import com.huawei.vmf.adapter.ifm.model.rest.SubIfRspModel;
import com.huawei.vmf.adapter.ifm.model.rest.SubIfVlanIdReqModel;
import com.huawei.vmf.adapter.ifm.model.rest.SubIfVlanIdRspModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SubInterfaceService {
    private static final Logger LOGGER = LoggerFactory.getLogger(
            com.huawei.vmf.adapter.ifm.service.localservice.InterfaceService.class);

    private static final int SUCCESS = 0;

    private static final int FAILD = -1;

    /**
     * Upper bound on distinct fdns accepted by querySubIfVlanId: 200 distinct fdns pass, 201 are
     * rejected before any DAO call.
     */
    private static final int MAX_SIZE = 200;

    /**
     * Divisor that turns an operating speed in bps into Mbps for the channel-port bandwidth.
     */
    private static final int MILLION = 1000000;

    public SubInterfaceService() {
    }

    /**
     * <p>
     * 根据接口nativeid查询接口下的子接口的带宽和vlanId
     * <p>
     * 
     * @param fdns 要查询的接口列表
     * @param subIfRspModel 要返回的子接口带宽和vlanId
     */
    public void querySubIf(Collection<SubIfReqModel.UUIDNativeIDPair> fdns, SubIfRspModel subIfRspModel) {
        LOGGER.info("SubInterfaceService querySubIf start fdns is {}", fdns);
        // Null or empty input yields an empty result list with no DAO access and no error code.
        if (CollectionUtils.isEmpty(fdns)) {
            subIfRspModel.setPortResults(Collections.EMPTY_LIST);
            return;
        }
        // 构建查询master接口条件的集合
        List<Interface> ifms = new ArrayList<>(fdns.size());
        // Sized so the expected entries fit under the default 0.75 load factor without a rehash,
        // with at least 16 slots. For example, 30 pairs give 30/0.75+1 = 41.
        Map<String, SubIfReqModel.UUIDNativeIDPair> fdnMap = new HashMap<>(
                Math.max((int) (fdns.size() / .75F) + 1, 16));
        // If two pairs share a native id, ifms gets both probes but fdnMap keeps only the last
        // pair, so that pair's ID is the one reported.
        fdns.stream().forEach(uuidNativeIDPair -> {
            Interface ifm = new Interface();
            ifm.setFdn(uuidNativeIDPair.getNativeId());
            ifms.add(ifm);
            fdnMap.put(uuidNativeIDPair.getNativeId(), uuidNativeIDPair);
        });
        // 查询master接口集合
        Collection<Interface> masterIfmList = queryIfms(ifms, false, "fdn");
        // Reached both when queryIfms returns null after a DAO failure and when no requested fdn
        // exists.
        if (CollectionUtils.isEmpty(masterIfmList)) {
            LOGGER.error("SubInterfaceService querySubIf masterIfmList is empty");
            subIfRspModel.setPortResults(Collections.EMPTY_LIST);
            return;
        }

        List<PortResult> portResults = new ArrayList<>(fdns.size());

        // 根据查询结果构建出要返回的接口信息
        Map<String, PortResult> portResultMap = masterIfmList.stream().collect(Collectors.toMap(ifmk -> {
            return getPkString(ifmk.getDevID(), ifmk.getVrID(), ifmk.getIfName());
        }, ifmv -> {
            PortResult portResult = new PortResult(fdnMap.get(ifmv.getFdn()).getID(), SUCCESS, "success");
            portResults.add(portResult);
            return portResult;
        }));

        // 查询子接口的基础接口表信息
        Collection<Interface> subIfmList = queryIfms(masterIfmList, true, "ifParentIfName", "devID", "vrID");

        if (null == subIfmList) {
            LOGGER.error("SubInterfaceService querySubIf query subIfmList failed");
            setPortResultsFailed(portResults, "query interface error");
            subIfRspModel.setPortResults(portResults);
            return;
        }

        // If queryIfms hit a VMFException it returns null, which is reported as a failure above.
        Map<String, Interface> subIfmMap = subIfmList.stream().collect(
                Collectors.toMap(ifm -> getPkString(ifm.getDevID(), ifm.getVrID(), ifm.getIfName()), ifm -> ifm));

        // 查询子接口的数据信息
        Collection<EthSubIf> ethSubIfs = querySubIfByIfms(subIfmList);
        if (null == ethSubIfs) {
            LOGGER.error("SubInterfaceService querySubIf query ethSubIfs failed");
            setPortResultsFailed(portResults, "query ethSubIf error");
            subIfRspModel.setPortResults(portResults);
            return;
        }

        // 构造返回
        buildSubIfRes(portResultMap, subIfmMap, ethSubIfs);

        // A master that ended with no VLAN-type sub-interface is reported as failed even though
        // its own lookup succeeded.
        portResults.forEach(portResult -> {
            if (CollectionUtils.isEmpty(portResult.getChannelPortList())) {
                portResult.setErrCode(FAILD);
                portResult.setErrMsg("Does not contain ethSubIf");
            }
        });

        subIfRspModel.setPortResults(portResults);
        LOGGER.info("SubInterfaceService querySubIf end ");
    }
    
    private void setPortResultsFailed(List<PortResult> portResults, String errMsg) {
        portResults.forEach(portResult -> {
            portResult.setErrCode(FAILD);
            portResult.setErrMsg(errMsg);
        });
    }

    /**
     * Joins each EthSubIf to its Interface row via subIfmMap, then to the parent's PortResult via
     * the sub-interface's ifParentIfName. Each joined row becomes one ChannelPortResult.
     */
    private void buildSubIfRes(Map<String, PortResult> portResultMap, Map<String, Interface> subIfmMap,
            Collection<EthSubIf> ethSubIfs) {
        ethSubIfs.forEach(ethSubIf -> {
            // Only VLAN-type flows become channel ports; rows with a null or other flow type are
            // ignored.
            if (null == ethSubIf.getFlowType()
                    || ethSubIf.getFlowType().intValue() != EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.intValue()) {
                return;
            }

            Interface subIf = subIfmMap.get(getPkString(ethSubIf.getDevID(), ethSubIf.getVrID(), ethSubIf.getIfName()));
            PortResult portResult = portResultMap
                    .get(getPkString(subIf.getDevID(), subIf.getVrID(), subIf.getIfParentIfName()));

            List<ChannelPortResult> channelPortList = portResult.getChannelPortList();
            // The channel list is created on first use, so ports with no VLAN sub-interface keep
            // an empty or unset list for the check in querySubIf.
            if (CollectionUtils.isEmpty(channelPortList)) {
                channelPortList = new ArrayList<>();
                portResult.setChannelPortList(channelPortList);
            }

            ChannelPortResult channelPortResult = new ChannelPortResult();
            channelPortResult.setPortNativeId(subIf.getFdn());
            channelPortResult.setPortName(ethSubIf.getIfName());
            // A null mode-channel flag is reported as disabled.
            channelPortResult.setChannelEnable(null == ethSubIf.getModeChannelFlag() ? Boolean.FALSE : ethSubIf.getModeChannelFlag());
            // Unit for bandwidth going down: bps; Unit for bandwidth going
            // up: Mbps
            channelPortResult.setBandwidth(
                    subIf.getIfOperSpeed() == null ? null : (int) (subIf.getIfOperSpeed().longValue() / MILLION));
            Collection<NetSlice> netSlices = subIf.getNetSlices();
            LOGGER.warn("[buildSubIf] ResNetslices is {}", netSlices);
            if (CollectionUtils.isEmpty(netSlices)) {
                netSlices = new ArrayList<NetSlice>();
            }
            // The slice id comes from the first slice without a positive flex-channel bandwidth.
            // If every slice has one, or there are none, sliceId is left unset.
            for (NetSlice netSlice : netSlices) {
                if (netSlice.getFlexChannelBandwidth() == null || netSlice.getFlexChannelBandwidth() <= 0) {
                    channelPortResult.setSliceId(netSlice.getSliceInstanceId());
                    break;
                }
            }
            channelPortResult.setVlanId(ethSubIf.getVlanTypeVid());
            channelPortResult.setFlowType(ethSubIf.getFlowType());
            channelPortList.add(channelPortResult);
        });
    }

    private String getPkString(Integer devID, Integer vrID, String ifName) {
        // The parts are joined with '_', which an integer id never contains, so distinct
        // (devID, vrID, ifName) triples give distinct keys.
        return devID.toString() + "_" + vrID.toString() + "_" + ifName;
    }

    /**
     * Returns an empty list for empty input and null when the DAO throws, so callers can tell
     * "nothing found" from "query failed". It mutates the passed Interface objects by overwriting
     * ifParentIfName.
     */
    private Collection<Interface> queryIfms(Collection<Interface> ifms, boolean cascade, String... fields) {
        if (CollectionUtils.isEmpty(ifms)) {
            return Collections.emptyList();
        }
        // 为后续关联查询准备：子接口的ifparentifname存父接口的ifname
        ifms.forEach(ifm -> ifm.setIfParentIfName(ifm.getIfName()));
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            return dao.queryByFields(Interface.class, fields, ifms, cascade);
        } catch (VMFException e) {
            LOGGER.info("[queryIfms] failed. errCode:{} ,errMsg:{}", e.getErrorCode(), e.getMessage());
        }
        return null;
    }

    /**
     * Builds key-only EthSubIf probes (device, VR, name) from each interface and fetches the
     * matching rows by primary key without cascading. It returns null on DAO failure.
     */
    private Collection<EthSubIf> querySubIfByIfms(Collection<Interface> ifms) {
        if (CollectionUtils.isEmpty(ifms)) {
            return Collections.emptyList();
        }
        List<EthSubIf> ethSubIfs = ifms.stream().map(ifm -> {
            EthSubIf ethSubIf = new EthSubIf();
            ethSubIf.setDevID(ifm.getDevID());
            ethSubIf.setVrID(ifm.getVrID());
            ethSubIf.setIfName(ifm.getIfName());
            return ethSubIf;
        }).collect(Collectors.toList());

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            return dao.queryByKey(EthSubIf.class, ethSubIfs, false);
        } catch (VMFException e) {
            LOGGER.info("[querySubIfByIfms] failed. errCode:{} ,errMsg:{}", e.getErrorCode(), e.getMessage());
        }
        return null;
    }

    /**
     * <p>
     * 根据子接口nativeid的列表来查询子接口vlanID
     * <p>
     *
     * @param subIfVlanIdReqLst 要查询的子接口列表
     * @param rsp 查询结果
     */
    public void querySubIfVlanId(Collection<SubIfVlanIdReqModel> subIfVlanIdReqLst, SubIfVlanIdRspModel rsp) {
        LOGGER.info("SubInterfaceService querySubIfVlanId start req size : {}", subIfVlanIdReqLst.size());
        LOGGER.debug("SubInterfaceService querySubIfVlanId start req is {}", subIfVlanIdReqLst);
        // Flattens all request fdn lists and removes duplicates, so the size limit and the result
        // count apply to distinct fdns.
        List<Interface>subIfms = subIfVlanIdReqLst.stream().flatMap(req -> req.getFdns().stream()).distinct()
                .map(fdn -> {
                    Interface ifm = new Interface();
                    ifm.setFdn(fdn);
                    return ifm;
                }).collect(Collectors.toList());

        if (subIfms.size() > MAX_SIZE) {
            rsp.setErrorCode(FAILD);
            rsp.setErrorInfo("fdns size must less than " + MAX_SIZE);
            return;
        }
        Collection<Interface> dbSubIfms = queryIfms(subIfms, false, "fdn");
        // Unlike querySubIf, an empty result and a failed query both end the call with one overall
        // error code and no per-fdn list.
        if (CollectionUtils.isEmpty(dbSubIfms)) {
            rsp.setErrorCode(FAILD);
            rsp.setErrorInfo("query interface error");
            return;
        }

        Collection<EthSubIf> dbEthSubIfs = querySubIfByIfms(dbSubIfms);
        if (CollectionUtils.isEmpty(dbEthSubIfs)) {
            rsp.setErrorCode(FAILD);
            rsp.setErrorInfo("query ethSubIf error");
            return;
        }

        // Indexes EthSubIf rows by the same composite key used for Interface rows, so each
        // interface can be matched to its row.
        Map<String, EthSubIf> dbEthSubIfsMap = dbEthSubIfs.stream().collect(Collectors.toMap(
                ethSubIf -> getPkString(ethSubIf.getDevID(), ethSubIf.getVrID(), ethSubIf.getIfName()),
                ethSubIf -> ethSubIf));

        // An interface with no EthSubIf row maps to an empty EthSubIf, so its fdn still appears in
        // the result with that object's VLAN id instead of in the error list. Duplicate fdns among
        // the database rows would make toMap throw.
        Map<String, EthSubIf> fdnEthSubIfMap = dbSubIfms.stream().collect(Collectors.toMap(MO::getFdn, ifm -> {
            EthSubIf ethSubIf = dbEthSubIfsMap.get(getPkString(ifm.getDevID(), ifm.getVrID(), ifm.getIfName()));
            return null == ethSubIf ? new EthSubIf() : ethSubIf;
        }));

        List<String> errorList = new ArrayList<>();
        // Fdns not found in the Interface table are collected into errorList, while the overall
        // error code is still SUCCESS.
        List<SubIfVlanIdRspModel.SubIfVlanIdModel> result = buildVlanIdResult(subIfms, fdnEthSubIfMap, errorList);

        rsp.setErrorCode(SUCCESS);
        rsp.setErrList(errorList);
        rsp.setVlanIds(result);
        LOGGER.info("SubInterfaceService querySubIfVlanId end");
    }

    /**
     * Walks the requested interfaces in request order. Fdns absent from the map are added to
     * errorList and dropped through the null filter; the others become fdn/VLAN id pairs.
     */
    private List<SubIfVlanIdRspModel.SubIfVlanIdModel> buildVlanIdResult(List<Interface> subIfms,
            Map<String, EthSubIf> fdnEthSubIfMap, List<String> errorList) {
        return subIfms.stream().map(ifm -> {
            EthSubIf ethSubIf = fdnEthSubIfMap.get(ifm.getFdn());
            if (null == ethSubIf) {
                errorList.add(ifm.getFdn());
                return null;
            }
            SubIfVlanIdRspModel.SubIfVlanIdModel subIfVlanIdModel = new SubIfVlanIdRspModel.SubIfVlanIdModel();
            subIfVlanIdModel.setFdn(ifm.getFdn());
            subIfVlanIdModel.setVlanId(ethSubIf.getVlanTypeVid());
            return subIfVlanIdModel;
        }).filter(subIfVlanIdModel -> null != subIfVlanIdModel).collect(Collectors.toList());
    }

}
