/*
 * Provides a template for configuring network slices from a list of request strings. service and
 * phyService first validate the list through preCheck or preCheckForPhyRest, which both delegate
 * to the subclass's checkParam. The list then goes to the subclass's configNetSlice, which appends
 * successes to a shared list and returns per-item errors. Errors or exceptions set a failure code
 * on the result, and fillAddIfm attaches the successes. Helper methods let subclasses filter
 * objects against the default DAO, poll devices for existing slices, and publish create, modify or
 * delete notifications for objects without an error entry.
 */
package com.huawei.vmf.adapter.ifm.service.netslice;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexeClient;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ErrResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.PhyPortResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.PhyResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.Result;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.SuccessResult;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpInterface;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpSubInterface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.common.builder.InterfaceBuilder;
import com.huawei.vmf.common.util.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public abstract class NetSliceService {
    /**
     * Compared with the "appName" system property in locateNemgr; the device lookup there runs
     * only when the two are equal.
     */
    public static final String NEMGR_V8PTN = "nemgr_v8ptn";

    /**
     * Shared parser that builds the FDN keys in querySliceIfExist, so device results and requested
     * slices are keyed in the same format.
     */
    protected static final InterfaceFdnParser FDNPARSER = new InterfaceFdnParser();

    private static final Logger LOGGER = LoggerFactory.getLogger(NetSliceService.class);

    /**
     * Resolved once when the class loads; getDeviceService exposes it to subclasses and to
     * locateNemgr.
     */
    private static final IDeviceService DEVICESERVICE = Activator.getService(IDeviceService.class);

    /**
     * getUnHandleList records this code for DELETE or MODIFY items that the DAO does not return.
     */
    private static final int OPER_MO_NOT_EXIST = 1107499886;    // VmfMO is not exist.

    /**
     * getUnHandleList records this code for ADD items that the DAO already holds.
     */
    private static final int OPER_MO_EXIST = 1107499881;    // VmfMO is exist.

    public static IDeviceService getDeviceService() {
        return DEVICESERVICE;
    }

    /**
     * Returns the pre-check result unchanged when its code is non-zero, so configNetSlice never
     * sees an empty or rejected list. Exceptions from configNetSlice are not rethrown: a
     * VMFException's code and message go onto the result, and an IOException sets a fixed failure
     * code.
     */
    public Result service(List<String> lstCtpModel) {
        LOGGER.info("[NetSliceService service] ctpLists is {}", JsonUtil.toJson(lstCtpModel));
        Result result = preCheck(lstCtpModel);
        if (0 != result.getRetCode()) {
            return result;
        }
        // Stays null when configNetSlice throws, so the Optional below is skipped and the code set
        // by the catch block is kept.
        List<ErrResult> lstErr = null;
        List<SuccessResult> lstAddIfm = new ArrayList<>();
        try {
            lstErr = configNetSlice(lstCtpModel, lstAddIfm);
        } catch (VMFException e) {
            LOGGER.error("[NetSliceService] service exception, errorCode is {},message is {}",
                e.getErrorCode(),
                e.getMessage());
            result.setRetCode(e.getErrorCode());
            result.setStrOperDesc(e.getMessage());
        } catch (IOException e) {
            LOGGER.error("[NetSliceService] service exception, message is {}", e.getMessage());
            result.setRetCode(1107499878);
        }
        // 设置结果
        Optional.ofNullable(lstErr).filter(lst -> !CollectionUtils.isEmpty(lst)).ifPresent(o -> {
            result.setRetCode(1107499878);
            result.setErrList(o);
        });
        //添加子接口信息到resultlist中
        fillAddIfm(result, lstAddIfm);
        LOGGER.info("[NetSliceService service] rsp is {}", JsonUtil.toJson(result));
        return result;
    }

    /**
     * Same flow as service but using PhyResult's result field. The response is a new PhyPortResult
     * built by the fillAddIfm overload, not the PhyResult that was checked and filled here.
     */
    public PhyResult phyService(List<String> lstCtpModel) {
        LOGGER.info("[NetSliceService service] ctpLists is {}", JsonUtil.toJson(lstCtpModel));
        PhyResult result = preCheckForPhyRest(lstCtpModel);
        if (0 != result.getResult()) {
            return result;
        }

        List<ErrResult> lstErr = null;
        List<SuccessResult> lstAddIfm = new ArrayList<>();
        try {
            lstErr = configNetSlice(lstCtpModel, lstAddIfm);
        } catch (VMFException e) {
            LOGGER.error("[NetSliceService] service exception, errorCode is {},message is {}",
                e.getErrorCode(),
                e.getMessage());
            result.setResult(e.getErrorCode());
            result.setStrOperDesc(e.getMessage());
        } catch (IOException e) {
            LOGGER.error("[NetSliceService] service exception, message is {}", e.getMessage());
            result.setResult(1107499878);
        }
        // 设置结果
        Optional.ofNullable(lstErr).filter(lst -> !CollectionUtils.isEmpty(lst)).ifPresent(o -> {
            result.setResult(1107499878);
            result.setErrList(o);
        });
        //添加子接口信息到resultlist中
        LOGGER.info("[NetSliceService service] rsp before final process is {}", JsonUtil.toJson(result));

        return fillAddIfm(result, lstAddIfm);
    }

    /**
     * Subclass contract: receives the list that passed checkParam, appends each success to
     * lstAddIfm, and returns the failures; a null or empty return counts as no errors.
     */
    protected abstract List<ErrResult> configNetSlice(List<?> lstCtpModel, List<SuccessResult> lstAddIfm)
        throws VMFException, IOException;

    /**
     * 添加子接口信息到resultlist中
     *
     * @param result result
     * @param lstAddIfm lstAddIfm
     */
    protected abstract void fillAddIfm(Result result, List<SuccessResult> lstAddIfm);

    /**
     * Copies only the result code and error list into a fresh PhyPortResult. The result list is
     * set only when at least one success exists, so with no successes it keeps PhyPortResult's
     * default.
     */
    protected PhyPortResult fillAddIfm(PhyResult result, List<SuccessResult> lstAddIfm) {
        PhyPortResult phyPortResult = new PhyPortResult();
        phyPortResult.setResult(result.getResult());
        phyPortResult.setErrList(result.getErrList());
        if (CollectionUtils.isEmpty(lstAddIfm)) {
            return phyPortResult;
        }
        phyPortResult.setResultList(lstAddIfm);
        LOGGER.info("[fillAddIfm] rsp is {}", JsonUtil.toJson(phyPortResult));
        return phyPortResult;
    }

    /**
     * Starts at code 0. A null or empty list and any checkParam error both produce the same
     * rejection code, but the error list is attached only in the second case. The object comes
     * from getResult, so subclasses can supply their own Result type.
     */
    protected Result preCheck(List<String> lstCtpModel) {
        Result result = getResult();
        result.setRetCode(0);
        if (CollectionUtils.isEmpty(lstCtpModel)) {
            result.setRetCode(1107499865);
            return result;
        }
        List<ErrResult> lstErr = checkParam(lstCtpModel);
        if (!CollectionUtils.isEmpty(lstErr)) {
            result.setRetCode(1107499865);
            result.setErrList(lstErr);
            return result;
        }
        return result;
    }

    /**
     * Overridable factory; preCheck builds every pre-check Result through it.
     */
    protected Result getResult() {
        return new Result();
    }

    /**
     * Mirrors preCheck for the PhyResult path, using getPhyResult as the factory.
     */
    protected PhyResult preCheckForPhyRest(List<String> lstCtpModel) {
        PhyResult result = getPhyResult();
        result.setResult(0);
        if (CollectionUtils.isEmpty(lstCtpModel)) {
            result.setResult(1107499865);
            return result;
        }
        List<ErrResult> lstErr = checkParam(lstCtpModel);
        if (!CollectionUtils.isEmpty(lstErr)) {
            result.setResult(1107499865);
            result.setErrList(lstErr);
            return result;
        }
        return result;
    }

    protected PhyResult getPhyResult() {
        return new PhyResult();
    }

    /**
     * Subclass validation of the raw request strings; a null or empty return means the list
     * passes.
     */
    protected abstract List<ErrResult> checkParam(List<String> lstCtpModel);

    /**
     * Evaluation short-circuits. When the property differs from NEMGR_V8PTN, including when it is
     * unset, the result is true without calling the device service. Otherwise it is true only if
     * getDevSysInfo returns non-null for devID.
     */
    protected boolean locateNemgr(int devID) throws VMFException {
        return !StringUtils.equals(NEMGR_V8PTN, System.getProperty("appName"))
            || null != getDeviceService().getDevSysInfo(devID);
    }

    /**
     * ifm must be an Interface, or the cast throws ClassCastException. Matches when com1 has the
     * same device ID and interface name. For example, an Interface on device 5 named "GE0/1/0"
     * matches an EthSubIf on device 5 with that name. Any other type of com1 never matches.
     */
    protected boolean compareChannel(VmfMO ifm, VmfMO com1) {
        Integer devID = ifm.getDevID();
        String ifName = ((Interface)ifm).getIfName();
        if (com1 instanceof Interface) {
            return com1.getDevID().equals(devID) && ((Interface)com1).getIfName().equals(ifName);
        } else if (com1 instanceof EthSubIf) {
            return com1.getDevID().equals(devID) && ((EthSubIf)com1).getIfName().equals(ifName);
        } else if ((Object)com1 instanceof LldpSubInterface) {
            return com1.getDevID().equals(devID) && ((LldpSubInterface)(Object)com1).getIfName().equals(ifName);
        } else {
            return false;
        }
    }

    /**
     * client must be a FlexeClient. Its port name is compared with a FlexeClient's port name, an
     * Interface's ifPosition, or an LldpInterface's ifName after prefixing "FlexE". For example,
     * port "1/0/1" matches LLDP name "FlexE1/0/1" on the same device.
     */
    protected boolean compareFlexe(VmfMO client, VmfMO com1) {
        Integer devID = client.getDevID();
        String flexEPortName = ((FlexeClient)client).getFlexEPortName();
        if (com1 instanceof FlexeClient) {
            return com1.getDevID().equals(devID) && ((FlexeClient)com1).getFlexEPortName().equals(flexEPortName);
        } else if (com1 instanceof Interface) {
            return com1.getDevID().equals(devID) && ((Interface)com1).getIfPosition().equals(flexEPortName);
        } else if (com1 instanceof LldpInterface) {
            return com1.getDevID().equals(devID) && ((LldpInterface)com1).getIfName()
                .equals("FlexE" + flexEPortName);
        } else {
            return false;
        }
    }

    /**
     * Publishes a deletion for each item in lst that matches no errMap key under compareChannel.
     * Matching uses device and name, not equality, so an error on any object sharing an item's
     * channel keeps that item out of the deletion.
     */
    protected <T extends VmfMO> void notifyChannelDel(Collection<T> lst, Map<VmfMO, ErrorInfo> errMap) {
        if (CollectionUtils.isEmpty(lst)) {
            return;
        }
        LOGGER.info("[notifyDelete] lst.size() is {},errMap.size() is {}", lst.size(), errMap.size());
        for (VmfMO vmfMO:errMap.keySet()) {
            LOGGER.info("errMap[]: {}", vmfMO);
        }
        for (T mo:lst) {
            LOGGER.info("lst[]: {}", mo);
        }
        // The HashSet drops items that are equal under equals and hashCode, so duplicates are
        // reported once.
        Set<T> deleteSet = new HashSet<>(lst.size());
        // Counts the error keys that match the current item; it is reset after each item so counts
        // do not carry over.
        int flag = 0;
        for (T mo:lst) {
            for (VmfMO key:errMap.keySet()) {
                if (compareChannel(mo, key)) {
                    flag++;
                };
            }
            if (flag == 0) {
                deleteSet.add(mo);
            }
            flag = 0;
        }
        if (CollectionUtils.isEmpty(deleteSet)) {
            LOGGER.info("[notifyDelete] deleteSet.size() is 0");
            return;
        }
        deleteSet.forEach(mo -> LOGGER.info("deleteSet[]:{}", mo));
        // The change record is keyed by the first element's runtime class, so every deleted item
        // is reported under that one class.
        Class<? extends T> tmpClass = (Class<? extends T>) lst.iterator().next().getClass();
        // Each call uses a fresh Context, so the publisher receives only this batch.
        Context ctx = new Context();
        IMOChangeRecord<T> changeRecord = ctx.addChangeRecord(tmpClass);
        changeRecord.addDelete(deleteSet);
        MOChangePublisher.getInstance().notifyChanges(ctx);
    }

    /**
     * Same filtering and publishing as notifyChannelDel, but matching uses compareFlexe and items
     * are not logged one by one.
     */
    protected <T extends VmfMO> void notifyFlexeDel(Collection<T> lst, Map<VmfMO, ErrorInfo> errMap) {
        if (CollectionUtils.isEmpty(lst)) {
            return;
        }
        LOGGER.info("[notifyDelete] lst.size() is {},errMap.size() is {}", lst.size(), errMap.size());
        Set<T> deleteSet = new HashSet<>(lst.size());
        int flag = 0;
        for (T client:lst) {
            for (VmfMO key:errMap.keySet()) {
                if (compareFlexe(client, key)) {
                    flag++;
                };
            }
            if (flag == 0) {
                deleteSet.add(client);
            }
            flag = 0;
        }
        if (CollectionUtils.isEmpty(deleteSet)) {
            LOGGER.info("[notifyDelete] deleteSet.size() is 0");
            return;
        }
        deleteSet.forEach(mo -> LOGGER.info("deleteSet[]:{}", mo));
        Class<? extends T> tmpClass = (Class<? extends T>) lst.iterator().next().getClass();
        Context ctx = new Context();
        IMOChangeRecord<T> changeRecord = ctx.addChangeRecord(tmpClass);
        changeRecord.addDelete(deleteSet);
        MOChangePublisher.getInstance().notifyChanges(ctx);
    }

    /**
     * Unlike the delete helpers, an item is excluded only by an exact errMap lookup, which relies
     * on equals and hashCode. Each remaining item is recorded as modified for the given props.
     */
    protected <T extends VmfMO> void notifyModify(Collection<T> lst, Map<VmfMO, ErrorInfo> errMap,
        Collection<String> props) {
        if (CollectionUtils.isEmpty(lst)) {
            return;
        }
        LOGGER.info("[notifyModify] lst.size() is {},errMap.size() is {}", lst.size(), errMap.size());
        // The record is created before filtering, so the emptiness check below is what prevents
        // publishing when every item has an error.
        Class<? extends T> tmpClass = (Class<? extends T>) lst.iterator().next().getClass();
        Context ctx = new Context();
        IMOChangeRecord<T> changeRecord = ctx.addChangeRecord(tmpClass);
        lst.forEach(mo -> {
            if (null == errMap.get(mo)) {
                changeRecord.addModify(mo, props);
            }
        });
        if (CollectionUtils.isEmpty(changeRecord.getModifies())) {
            LOGGER.info("[notifyModify] modify size() is 0");
            return;
        }
        LOGGER.info("[notifyModify] modify size() is {}", changeRecord.getModifies().size());
        MOChangePublisher.getInstance().notifyChanges(ctx);
    }

    /**
     * Keeps the items with no errMap entry, deduplicates them through the set, and publishes them
     * as creations under the first element's class.
     */
    protected <T extends VmfMO> void notifyAdd(Collection<T> lst, Map<VmfMO, ErrorInfo> errMap) {
        if (CollectionUtils.isEmpty(lst)) {
            return;
        }
        LOGGER.info("[notifyAdd] lst.size() is {},errMap.size() is {}", lst.size(), errMap.size());
        Set<T> addSet = new HashSet<>(lst.size());
        lst.forEach(mo -> {
            if (null == errMap.get(mo)) {
                addSet.add(mo);
            }
        });
        if (CollectionUtils.isEmpty(addSet)) {
            LOGGER.info("[notifyAdd] createSet.size() is 0");
            return;
        }
        LOGGER.info("[notifyAdd] createSet.size() is {}", addSet.size());
        Context ctx = new Context();
        Class<? extends T> tmpClass = (Class<? extends T>) lst.iterator().next().getClass();
        IMOChangeRecord<T> changeRecord = ctx.addChangeRecord(tmpClass);
        changeRecord.addCreate(addSet);
        MOChangePublisher.getInstance().notifyChanges(ctx);
    }

    /**
     * Mutates errorValue in place, replacing the message with a localized resource string for
     * three specific codes; any other code keeps its message.
     */
    protected void rtnValueProcess(ErrorInfo errorValue) {
        if (errorValue.getErrorCode() == 805306336) {
            errorValue.setErrorMessage(VMFResourceManger.getResString("DEV_SYNC_NOW"));
        }

        if (errorValue.getErrorCode() == 1107499877) {
            errorValue.setErrorMessage(VMFResourceManger.getResString("CAPABILITY_NOT_SUPPORT"));
        }

        if (errorValue.getErrorCode() == 1107495873) {
            errorValue.setErrorMessage(VMFResourceManger.getResString("NETCONF_TIMEOUT"));
        }
    }

    /**
     * 使用pollService
     *
     * @param lstIfm 请求列表
     * @param netSlices 请求的NetSlice
     * @param sliceResults 返回已经存在的的NetSlice
     * @return 根据FDN分组的已经存的NetSlice
     */
    protected Map<String, Set<NetSlice>> querySliceIfExist(Collection<Interface> lstIfm, Collection<NetSlice> netSlices,
        Set<NetSlice> sliceResults) {
        // Works in three steps: queue a slice query for each interface, poll once, then keep only
        // the requested slices that the devices reported on the same interface.
        LOGGER.info("[querySliceIfExist] lstIfm: {}", lstIfm);
        // A new poll service for each call, so no query state is shared between calls.
        IMOService pollService = new DefaultMOService();
        List<String> sliceQueryAttrs = Arrays.asList("devID", "vrID", "netSlices");
        lstIfm.forEach(ifm -> {
            // Reuses the device's existing context when present, so interfaces on the same device
            // accumulate their query attributes in one context.
            QuerySchemaTranslatorContext jobContext = pollService.getQueryContext(ifm.getDevID());
            if (jobContext == null) {
                jobContext = new QuerySchemaTranslatorContext(ifm.getDevID());
            }
            jobContext.addQueryAttributes(FeatureName.IFM, ifm, sliceQueryAttrs);
            pollService.addQueryJob(jobContext);
        });
        LOGGER.info("[querySliceIfExist] pollService: {}", pollService);
        try {
            // A poll failure is only logged. The method continues with whatever results the
            // contexts hold, so it returns a map rather than throwing.
            pollService.poll();
        } catch (VMFException e) {
            LOGGER.error("querySliceIfExist from device failed! error is: ", e);
        }
        Set<Integer> devIds = new HashSet<>();
        lstIfm.forEach(anInterface -> devIds.add(anInterface.getDevID()));
        Map<String, Collection<NetSlice>> queryMap = new HashMap<>();
        for (Integer devId : devIds) {
            // Every devId here came from lstIfm, whose contexts were registered above.
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<Interface> queryResult = queryContext.getQueryResult(Interface.class);
            if (CollectionUtils.isEmpty(queryResult)) {
                continue;
            }
            queryResult.forEach(ifm -> {
                String fdn1 = FDNPARSER.getFdn(ifm);
                // Interfaces that report no slices add no key, so requests on them find nothing
                // below.
                if (!CollectionUtils.isEmpty(ifm.getNetSlices())) {
                    queryMap.computeIfAbsent(fdn1, key -> new HashSet<>()).addAll(ifm.getNetSlices());
                }
            });
        }
        HashMap<String, Set<NetSlice>> resSliceMap = new HashMap<>(lstIfm.size());
        // Builds the requested slice's FDN from its devID and ifName through a throwaway
        // Interface, so it matches the keys built from device results. For example, a slice
        // requested on device 3 is kept only if device 3 reported an equal NetSlice on that
        // interface.
        for (NetSlice slice : netSlices) {
            String fdn = FDNPARSER
                .getFdn(new InterfaceBuilder(new Interface()).devID(slice.getDevID()).ifName(slice.getIfName())
                    .getInstance());
            ((Collection<NetSlice>)Optional.ofNullable(queryMap.get(fdn)).orElse(new HashSet<>()))
                .forEach(resSlice -> {
                    // Uses NetSlice.equals, and the requested instance, not the device's copy, is
                    // the one stored in sliceResults and the returned map.
                    if (resSlice.equals(slice)) {
                        sliceResults.add(slice);
                        resSliceMap.computeIfAbsent(fdn, key -> new HashSet<>());
                        resSliceMap.get(fdn).add(slice);
                    }
                });
        }
        return resSliceMap;
    }

    /**
     * 根据数据库中是否存在过滤待处理的MO, 不满足条件的MO记录到rtnMap中
     *
     * @param mos 待处理的MO
     * @param rtnMap 错误结果
     * @param operator 操作类型
     * @return 待处理的MO
     */
    protected Collection<? extends VmfMO> getUnHandleList(Collection<? extends VmfMO> mos,
                                                        Map<VmfMO, ErrorInfo> rtnMap, Operator operator) {
        // A null or empty input gives an empty list. A null rtnMap or a missing DAO skips
        // filtering and returns the input unchanged.
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyList();
        }
        if (rtnMap == null) {
            return mos;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        if (dao == null) {
            return mos;
        }

        Collection<VmfMO> list = new ArrayList<>(mos);
        // Maps each item to itself so that objects returned by the DAO can be swapped back for the
        // caller's instances. Equal items in mos make Collectors.toMap throw
        // IllegalStateException.
        Map<VmfMO, VmfMO> map = mos.stream().collect(Collectors.toMap(key -> key, value -> value));
        try {
            // The query class comes from the first element, so all items are queried as that one
            // class.
            Collection<VmfMO> existMos = dao.queryByKeyNoCheck(list.iterator().next().getClass(), list, false);
            // For example, with mos {A, B} and only A stored: ADD returns [B] and records A as
            // already existing. DELETE or MODIFY returns [A] and records B as not existing.
            if (operator == Operator.ADD) {
                list.removeAll(existMos);
                // The instanceof filter also drops nulls, which occur when a DAO result has no
                // equal key in the map.
                existMos.stream().map(mo -> map.get(mo)).filter(mo -> mo instanceof VmfMO)
                        .forEach(mo -> rtnMap.put(mo, new ErrorInfo(OPER_MO_EXIST)));
                return list;
            } else if (operator == Operator.DELETE || operator == Operator.MODIFY) {
                list.removeAll(existMos);
                list.forEach(mo -> rtnMap.put(mo, new ErrorInfo(OPER_MO_NOT_EXIST)));

                Collection<VmfMO> result = new ArrayList<>();
                existMos.stream().map(mo -> map.get(mo)).filter(mo -> mo instanceof VmfMO)
                        .forEach(mo -> result.add(mo));
                return result;
            }
        } catch (VMFException e) {
            LOGGER.error("query mo exist error. mos 1'nd of mos = {}", mos.iterator().next(), e);
            return mos;
        }
        // All three enum values return earlier, so only a null operator reaches this line.
        return mos;
    }


    /**
     * 增加/删除/修改
     */
    protected enum Operator {
        ADD, DELETE, MODIFY
    }
}
