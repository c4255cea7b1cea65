/*
 * Applies per-interface net-slice requests. Each untyped request element is converted to a
 * ConfigSqCtpModel, grouped by device id and processed in rounds that take at most one request per
 * device. Each round sorts its requests by mask into add, delete and modify lists and runs delete,
 * modify, then add. Each step looks up the interfaces whose FDN equals the request's ctp key,
 * builds NetSlice objects and sends them with the changed interfaces through ConfigDeployService.
 * Per-request problems come back as ErrResult entries. Interfaces that deploy without an error
 * entry are appended to a success list shared by all steps and rounds, which fillAddIfm later
 * places into a PortResult; when FlexethUtil.isNotV8PtnProcess returns false, each non-empty step
 * instead answers every request with an unsupported-capability error.
 */
package com.huawei.vmf.adapter.ifm.service.netslice;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ConfigSqCtpModel;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ErrResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.PortResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.Result;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.SuccessResult;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.ConvertorFactory;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.adapter.ifm.service.ConfigDeployService;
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

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Fills in the NetSliceService hooks; locateNemgr, notifyModify and FDNPARSER are inherited rather
 * than declared here.
 */
public class ConfigSqService extends NetSliceService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigSqService.class);

    /**
     * Divisor that turns a request's flexChannel into a slice's flexChannelBandwidth; the division
     * is integral, so 10500 becomes 10 and anything below 1000 becomes 0.
     */
    private static final int BANDWIDTH_UNIT = 1000;

    /**
     * Returns the errors of every round joined together; successful interfaces are reported only
     * by appending to lstChgIfm, not through the return value.
     */
    @Override
    protected List<ErrResult> configNetSlice(List<?> lstCtpModel, List<SuccessResult> lstChgIfm) throws VMFException, IOException {
        Map<Integer, List<ConfigSqCtpModel>> modelMap = new HashMap<>();
        for (Object ctp : lstCtpModel) {
            // Round-tripping through JSON turns each element, whatever type it arrives as, into a
            // ConfigSqCtpModel.
            String tempStr = JsonUtil.toJson(ctp);
            ConfigSqCtpModel ctpModel = JsonUtil.fromJson(tempStr, ConfigSqCtpModel.class);
            //split request by diff devid
            if (!modelMap.containsKey(ctpModel.getDevId())) {
                List<ConfigSqCtpModel> modelList = new ArrayList<>();
                modelList.add(ctpModel);
                modelMap.put(ctpModel.getDevId(), modelList);
            } else {
                modelMap.get(ctpModel.getDevId()).add(ctpModel);
            }
        }
        // Example: device 1 with requests a, b, c and device 2 with request d give the rounds {a,
        // d}, {b}, {c}; the loop stops when a pass over the map yields nothing.
        List<ConfigSqCtpModel> tempList = getReqListFromMap(modelMap);
        List<ErrResult> resultList = new ArrayList<>();
        while (!tempList.isEmpty()) {
            // Sized to the whole request count as an upper bound, although a round never holds
            // more than one request per device.
            List<ConfigSqCtpModel> addList = new ArrayList<>(lstCtpModel.size());
            List<ConfigSqCtpModel> modifiedList = new ArrayList<>(lstCtpModel.size());
            List<ConfigSqCtpModel> deleteList = new ArrayList<>(lstCtpModel.size());
            splitReq(tempList, addList, modifiedList, deleteList);
            // Errors are appended round by round, so errors from earlier rounds come first in the
            // result.
            resultList.addAll(config(addList, modifiedList, deleteList, lstChgIfm));
            tempList = getReqListFromMap(modelMap);
        }
        return resultList;
    }

    /**
     * 从map中获取一个长度为map的list，List中的每一个元素只来自map中各个list的第一个元素，原map中list删除已经获取的值
     *
     * @param modelMap 用于存放按设备id分割好的创建slice的请求
     * @return List 从各devId分批获取的slice的请求
     */
    private List<ConfigSqCtpModel> getReqListFromMap(Map<Integer, List<ConfigSqCtpModel>> modelMap) {
        List<ConfigSqCtpModel> tempList = new ArrayList<>();
        // Always taking and removing the head keeps each device's requests in request order across
        // rounds, while HashMap iteration leaves the order of devices within a round undefined;
        // emptied lists stay in the map and are skipped.
        modelMap.forEach((key, entry) -> {
            if (entry.size() > 0) {
            tempList.add(entry.get(0));
            entry.remove(0);
            }
        });
        return tempList;
    }

    /**
     * 拆分新增/修改/删除切片请求
     *
     * @param lstCtpModel 切片请求
     * @param addList 新增切片Model
     * @param modifiedList 修改切片Model
     * @param deleteList 删除切片Model
     * @throws VMFException 执行异常
     */
    private void splitReq(List<ConfigSqCtpModel> lstCtpModel, List<ConfigSqCtpModel> addList, List<ConfigSqCtpModel> modifiedList,
                          List<ConfigSqCtpModel> deleteList) throws VMFException {
        for (ConfigSqCtpModel ctpModel : lstCtpModel) {
            // Requests whose device locateNemgr rejects, and masks other than 1, 2 and 4, go into
            // no list, so this round yields neither a result nor an error for them.
            int mask = ctpModel.getPoMask();
            if (locateNemgr(ctpModel.getDevId())) {
                //call interface according to mask
                if (1 == mask) {
                    addList.add(ctpModel);
                } else if (2 == mask) {
                    deleteList.add(ctpModel);
                } else if (4 == mask) {
                    modifiedList.add(ctpModel);
                }
            }
        }
    }

    private List<ErrResult> config(List<ConfigSqCtpModel> addList, List<ConfigSqCtpModel> modifiedList,
                                   List<ConfigSqCtpModel> deleteList, List<SuccessResult> lstChgIfm) throws VMFException {
        // Delete runs before modify and add in each round, and the returned list keeps that order:
        // delete errors, then modify errors, then add errors.
        List<ErrResult> deleteLstErr = delete(deleteList, lstChgIfm);
        List<ErrResult> modifyLstErr = modify(modifiedList, lstChgIfm);
        List<ErrResult> addLstErr = add(addList, lstChgIfm);
        LOGGER.info("[ConfigSqService config] deleteLstErr is {}", JsonUtil.toJson(deleteLstErr));
        LOGGER.info("[ConfigSqService config] modifyLstErr is {}", JsonUtil.toJson(modifyLstErr));
        LOGGER.info("[ConfigSqService config] addLstErr is {}", JsonUtil.toJson(addLstErr));
        // The capacity of 5 is only an initial size; the list grows to hold all three error lists.
        List<ErrResult> rtnLstErr = new ArrayList<>(5);
        rtnLstErr.addAll(deleteLstErr);
        rtnLstErr.addAll(modifyLstErr);
        rtnLstErr.addAll(addLstErr);
        return rtnLstErr;
    }

    /**
     * 新增switch port与切片关系
     *
     * @param addList 新增切片id
     * @param lstAddIfm 存放过程中修改成功的接口
     * @return List 错误信息
     * @throws VMFException 下发过程中异常
     */
    private List<ErrResult> add(List<ConfigSqCtpModel> addList, List<SuccessResult> lstAddIfm) throws VMFException {
        List<ErrResult> lstErr = new ArrayList<>(addList.size());
        // An empty list returns an empty error list at once, without touching the database or
        // ConfigDeployService.
        if (CollectionUtils.isEmpty(addList)) {
            return lstErr;
        }
        // type of ptn/pter is not support
        if (!FlexethUtil.isNotV8PtnProcess()) {
            return fillPtnResult(addList);
        }
        // query interfaces from db
        Collection<Interface> lstIfm = queryIfmsByModel(addList);
        LOGGER.info("[ConfigSqService add] lstIfm is {}", lstIfm);
        // The resulting map is looked up by ctp key, which queryIfmsByModel also used as the FDN
        // condition, so a request resolves only when its ctp key matches an interface FDN.
        Map<String, Interface> ifmMap = ConvertorFactory.getConvert(Interface.class).convertToFdnMap(lstIfm);
        Set<Interface> modifyIfmSet = new HashSet<>(addList.size());
        Set<NetSlice> createSet = new HashSet<>(1);
        // 存放addList 与 ifm 的map，以便后续填充ID
        Map<Interface, ConfigSqCtpModel> ifmModelMap = new HashMap<>();
        for (ConfigSqCtpModel ctpModel : addList) {
            Interface ifm = ifmMap.get(ctpModel.getCtpKey());
            // A request with no matching interface gets error 1107499886 and is left out of every
            // later set.
            if (null == ifm) {
                // not exist
                lstErr.add(new ErrResult().objID(ctpModel.getCtpKey()).errCode(1107499886));
                continue;
            }
            // Only interfaces that received a new slice join modifyIfmSet; a duplicate keeps the
            // DATA_EXIST error added by constructCreateMo and is not sent.
            if (constructCreateMo(ifm, ctpModel, createSet, lstErr)) {
                modifyIfmSet.add(ifm);
            }
            // The request is recorded even for a duplicate, but fillIfmList reads only the entries
            // for interfaces in modifyIfmSet.
            ifmModelMap.put(ifm, ctpModel);
        }
        ConfigDeployService configService = new ConfigDeployService();
        Map<VmfMO, ErrorInfo> rtnMap = new HashMap<>();
        // netSlices is the only interface property sent with the modify.
        Collection<String> modifyProps = Collections.singleton("netSlices");
        if (FlexethUtil.isNotV8PtnProcess()) {
            LOGGER.info("this is a ipran process");
            // New slices and the interfaces carrying them are queued together and sent in one
            // sendConfig call; any object that appears in the returned map is treated as failed.
            configService.addCreate1(createSet);
            configService.addModify(modifyIfmSet, modifyProps);
            rtnMap = configService.sendConfig();
            LOGGER.info("[ConfigSqService add] rtnMap is {}", JsonUtil.toJson(rtnMap));
        } else {
            LOGGER.info("this is a ptn process, end!");
        }
        // Entries in rtnMap become errors, interfaces absent from it become success results, and
        // notifyModify receives the same set and map.
        new ConfigPhyPortService().convertToErrList(lstErr, rtnMap);
        fillIfmList(modifyIfmSet, rtnMap, lstAddIfm, ifmModelMap);
        notifyModify(modifyIfmSet, rtnMap, modifyProps);
        return lstErr;
    }

    /**
     * 删除switch port与切片关系
     *
     * @param deleteList 删除切片id
     * @param lstAddIfm 存放过程中修改成功的接口
     * @return List 错误信息
     * @throws VMFException 下发过程中异常
     */
    private List<ErrResult> delete(List<ConfigSqCtpModel> deleteList, List<SuccessResult> lstAddIfm) throws VMFException {
        List<ErrResult> lstErr = new ArrayList<>(deleteList.size());
        if (CollectionUtils.isEmpty(deleteList)) {
            return lstErr;
        }
        // type of ptn/pter is not support
        if (!FlexethUtil.isNotV8PtnProcess()) {
            return fillPtnResult(deleteList);
        }
        // query interfaces from db
        Collection<Interface> lstIfm = queryIfmsByModel(deleteList);
        LOGGER.info("[ConfigSqService delete] lstIfm is {}", lstIfm);
        Map<String, Interface> ifmMap = ConvertorFactory.getConvert(Interface.class).convertToFdnMap(lstIfm);
        Set<Interface> modifyIfmSet = new HashSet<>(deleteList.size());
        Set<NetSlice> deleteSet = new HashSet<>(1);
        // 存放deleteList 与 ifm 的map，以便后续填充ID
        Map<Interface, ConfigSqCtpModel> ifmModelMap = new HashMap<>();
        for (ConfigSqCtpModel ctpModel : deleteList) {
            Interface ifm = ifmMap.get(ctpModel.getCtpKey());
            // A missing interface is reported with the same error code that add uses.
            if (null == ifm) {
                // not exist
                lstErr.add(new ErrResult().objID(ctpModel.getCtpKey()).errCode(1107499886));
                continue;
            }
            // Unlike add, every found interface joins modifyIfmSet whatever constructDeleteMo
            // does, and lstAddIfm is handed to it as well.
            new ConfigPhyPortService().constructDeleteMo(ifm, ctpModel.getSliceId(), deleteSet, lstAddIfm);
            modifyIfmSet.add(ifm);
            ifmModelMap.put(ifm, ctpModel);
        }
        ConfigDeployService configService = new ConfigDeployService();
        Map<VmfMO, ErrorInfo> rtnMap = new HashMap<>();
        Collection<String> modifyProps = Collections.singleton("netSlices");
        if (FlexethUtil.isNotV8PtnProcess()) {
            LOGGER.info("this is a ipran process");
            // Slices to remove and the changed interfaces are queued together and sent in one
            // sendConfig call.
            configService.addDelete1(deleteSet);
            configService.addModify(modifyIfmSet, modifyProps);
            rtnMap = configService.sendConfig();
            LOGGER.info("[ConfigSqService delete] rtnMap is {}", JsonUtil.toJson(rtnMap));
        } else {
            LOGGER.info("this is a ptn process,end!");
        }
        new ConfigPhyPortService().convertToErrList(lstErr, rtnMap);
        fillIfmList(modifyIfmSet, rtnMap, lstAddIfm, ifmModelMap);
        notifyModify(modifyIfmSet, rtnMap, modifyProps);
        return lstErr;
    }

    /**
     * 修改switch port与切片关系
     *
     * @param modifiedList 修改切片修改前后id
     * @param lstAddIfm 存放过程中修改成功的接口
     * @return List 错误信息
     * @throws VMFException 下发过程中异常
     */
    private List<ErrResult> modify(List<ConfigSqCtpModel> modifiedList, List<SuccessResult> lstAddIfm) throws VMFException {
        // Returns an immutable empty list; config only reads it through addAll.
        if (CollectionUtils.isEmpty(modifiedList)) {
            return Collections.emptyList();
        }
        // type of ptn/pter is not support
        if (!FlexethUtil.isNotV8PtnProcess()) {
            return fillPtnResult(modifiedList);
        }
        List<ErrResult> lstErr = new ArrayList<>(modifiedList.size());
        // query interfaces from db
        Collection<Interface> lstIfm = queryIfmsByModel(modifiedList);
        Map<String, Interface> ifmMap = ConvertorFactory.getConvert(Interface.class).convertToFdnMap(lstIfm);
        Set<Interface> modifyIfmSet = new HashSet<>(modifiedList.size());
        Set<NetSlice> modifySet = new HashSet<>(1);
        Map<Interface, ConfigSqCtpModel> ifmModelMap = new HashMap<>();
        for (ConfigSqCtpModel ctpModel : modifiedList) {
            Interface ifm = ifmMap.get(ctpModel.getCtpKey());
            if (null == ifm) {
                // not exist
                lstErr.add(new ErrResult().objID(ctpModel.getCtpKey()).errCode(1107499886));
                continue;
            }
            // The interface is added to the modify set only when a matching slice was found and
            // no error was recorded.
            int errCount = lstErr.size();
            // constructModifyMo changes the slice objects it reads from ifm.getNetSlices() and
            // removes the other slices from that collection.
            constructModifyMo(ifm, ctpModel, modifySet, lstErr);
            LOGGER.info("[constructModifyMo] ifm is {}", JsonUtil.toJson(ifm));
            if (lstErr.size() > errCount) {
                continue;
            }
            modifyIfmSet.add(ifm);
            ifmModelMap.put(ifm, ctpModel);
        }
        LOGGER.info("[modify] modifyIfmSet is {}", JsonUtil.toJson(modifyIfmSet));
        ConfigDeployService configService = new ConfigDeployService();
        Map<VmfMO, ErrorInfo> rtnMap = new HashMap<>();
        if (FlexethUtil.isNotV8PtnProcess()) {
            LOGGER.info("this is a ipran process");
            // Two property sets are queued: the rebuilt slices are sent with flexChannelBandwidth
            // only, and the interfaces with netSlices.
            Collection<String> modifyProps = Collections.singleton("flexChannelBandwidth");
            Collection<String> modifyIfmProps = Collections.singleton("netSlices");
            configService.addModify(modifySet, modifyProps);
            configService.addModify(modifyIfmSet, modifyIfmProps);
            rtnMap = configService.sendConfig();
            LOGGER.info("[rtnMap0] is {}", JsonUtil.toJson(rtnMap));
        } else {
            LOGGER.info("this is a ptn process,end!");
        }
        new ConfigPhyPortService().convertToErrList(lstErr, rtnMap);
        fillIfmList(modifyIfmSet, rtnMap, lstAddIfm, ifmModelMap);
        return lstErr;
    }

    /**
     * prepare netslice for creating
     *
     * @param ifm interface
     * @param ctpModel param model
     * @param createSet set of netslice will created
     * @param lstErr error
     * @return true if a netslice was prepared for creating
     * @throws VMFException vmf exception
     */
    private boolean constructCreateMo(Interface ifm, ConfigSqCtpModel ctpModel,
                                      Set<NetSlice> createSet, List<ErrResult> lstErr) throws VMFException {
        Collection<NetSlice> slices = ifm.getNetSlices();
        boolean flag = true;
        // A slice counts as already present only when its instance id equals the request's slice
        // id and its bandwidth equals flexChannel / BANDWIDTH_UNIT; for flexChannel 10000 the
        // compared value is 10.
        if (!CollectionUtils.isEmpty(slices)) {
            for (NetSlice slice : slices) {
                if (slice.getSliceInstanceId().equals(ctpModel.getSliceId())
                    && slice.getFlexChannelBandwidth().equals(ctpModel.
                    getFlexChannel() / BANDWIDTH_UNIT)) {
                    LOGGER.info("Data exist.");
                    // A false flag means nothing is created, and the caller leaves the interface
                    // out of the send.
                    flag = false;
                    lstErr.add(new ErrResult().objID(ifm.getFdn()).objName(ifm.getIfName()).errCode(1107498871).strOperDesc(
                        VMFResourceManger.getResString("DATA_EXIST")));
                    break;
                }
            }
        }
        if (flag) {
            if (null == ifm.getNetSlices()) {
                ifm.setNetSlices(new ArrayList<>());
            }
            // The new slice takes its device id and interface name from the interface it belongs
            // to.
            NetSlice slice = new NetSlice();
            slice.setDevID(ifm.getDevID());
            slice.setIfName(ifm.getIfName());
            slice.setSliceInstanceId(ctpModel.getSliceId());
            slice.setFlexChannelBandwidth(ctpModel.getFlexChannel() / BANDWIDTH_UNIT);
            createSet.add(slice);
            // refresh ifm
            ifm.setNetSlices(Arrays.asList(slice));
        }
        return flag;
    }

    /**
     * prepare netslice for modifying
     *
     * @param ifm interface
     * @param ctpModel param model
     * @param modifySet set of netslice will modify
     * @param lstErr error
     * @throws VMFException vmf exception
     */
    private void constructModifyMo(Interface ifm, ConfigSqCtpModel ctpModel,
                                   Set<NetSlice> modifySet, List<ErrResult> lstErr) throws VMFException {
        Collection<NetSlice> slices = ifm.getNetSlices();
        boolean flag = true;
        if (!CollectionUtils.isEmpty(slices)) {
            for (NetSlice slice : slices) {
                // Only the first slice with the requested id is changed, and a copy carrying the
                // new bandwidth is what gets sent. The removal below needs a collection that
                // supports removal whenever another slice is present, and it empties the
                // collection when no slice matches.
                if (slice.getSliceInstanceId().equals(ctpModel.getSliceId())) {
                    flag = false;
                    NetSlice tempSlice = new NetSlice();
                    tempSlice.setDevID(slice.getDevID());
                    tempSlice.setIfName(slice.getIfName());
                    tempSlice.setSliceInstanceId(ctpModel.getSliceId());
                    tempSlice.setFlexChannelBandwidth(ctpModel.getFlexChannel()
                            / BANDWIDTH_UNIT);
                    // refresh
                    slice.setFlexChannelBandwidth(ctpModel.getFlexChannel()
                            / BANDWIDTH_UNIT);
                    // add to modify set
                    modifySet.add(tempSlice);
                    break;
                }
            }
            // keep only the requested slice on the interface
            slices.removeIf(slice -> !slice.getSliceInstanceId().equals(ctpModel.getSliceId()));
        }
        // A flag that is still true means no slice had the requested id, including when the
        // interface had no slices; the caller then skips the interface.
        if (flag) {
            // the interface has no slice with the requested id
            lstErr.add(new ErrResult().objID(ifm.getFdn()).objName(ifm.getIfName()).errCode(1107499886).strOperDesc(
                VMFResourceManger.getResString("DATA_NOT_EXIST")));
        }
    }

    @Override
    protected void fillAddIfm(Result result, List<SuccessResult> lstAddIfm) {
        // With no successes the result is left untouched; otherwise the cast expects a PortResult,
        // which is what getResult builds.
        if (CollectionUtils.isEmpty(lstAddIfm)) {
            return;
        }
        ((PortResult) result).setResultList(lstAddIfm);
    }

    @Override
    protected Result getResult() {
        return new PortResult();
    }

    @Override
    protected List<ErrResult> checkParam(List<String> lstCtpModel) {
        // Each invalid request adds one error with code 1107499865 and valid requests add nothing,
        // so an empty list means every request passed.
        List<ErrResult> lstErr = new ArrayList<>(lstCtpModel.size());
        for (Object ctp : lstCtpModel) {
            String tempStr = JsonUtil.toJson(ctp);
            ConfigSqCtpModel ctpModel = JsonUtil.fromJson(tempStr, ConfigSqCtpModel.class);
            String ctpKey = ctpModel.getCtpKey();
            int mask = ctpModel.getPoMask();
            Long sliceId = ctpModel.getSliceId();
            // Bandwidth is checked only for add (1) and modify (4); for delete it is treated as 0,
            // so a delete with flexChannel -5 still passes.
            long flexChannel = (mask == 1 || mask == 4) ? ctpModel.getFlexChannel() : 0L;
            // Null or negative ids, negative bandwidth or an empty key are rejected.
            boolean flag = (StringUtils.isEmpty(ctpKey) || sliceId == null || sliceId < 0 || flexChannel < 0);
            // Any mask outside 1, 2 and 4 fails, matching the three lists that splitReq fills.
            boolean flagCheck = (mask != 1 && mask != 2 && mask != 4);

            if (flag || flagCheck) {
                lstErr.add(new ErrResult().objID(ctpKey).errCode(1107499865));
            }
        }
        return lstErr;
    }

    /**
     * 根据请求模型查询对应接口
     *
     * @param lstCtp 请求模型
     * @return Collection<Interface> interface
     */
    private Collection<Interface> queryIfmsByModel(List<ConfigSqCtpModel> lstCtp) {
        // Each request becomes a condition object with only the device id and the FDN set, using
        // the ctp key as the FDN; the properties array lists those two fields.
        Collection<Interface> lstIfmCond = new ArrayList<>(lstCtp.size());
        lstCtp.forEach(ctp -> {
            Interface ifm = new Interface();
            ifm.setDevID(ctp.getDevId());
            ifm.setFdn(ctp.getCtpKey());
            lstIfmCond.add(ifm);
        });
        String[] ifmProps = {"devID", "fdn"};
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(
            DaoFactory.VMF_DB, null, InterfaceDao.class);
        return dao.queryFromDB(lstIfmCond, ifmProps, true);
    }

    /**
     * 封装修改后的logic port结果
     *
     * @param lstIfm 返回的逻辑端口集合
     * @param rtnMap 逻辑端口下发结果
     * @param lstChgIfm 下发成功的逻辑端口存在该列表中
     * @param ifmModel <Interface,ConfigSqCtpModel> 存放请求模型与 ifm 的map，以便后续填充ID
     */
    private void fillIfmList(Set<Interface> lstIfm, Map<VmfMO, ErrorInfo> rtnMap, List<SuccessResult> lstChgIfm, Map<Interface,
            ConfigSqCtpModel> ifmModel) {
        lstIfm.forEach(ifm -> {
            // An interface with no rtnMap entry counts as deployed. The request lookup is
            // optional, so a missing entry leaves the logic port key unset but still reports the
            // name and device id. lstChgIfm is only appended to here, so results from every step
            // and round accumulate.
            if (null == rtnMap.get(ifm)) {
                SuccessResult result = new SuccessResult();
                ConfigSqCtpModel model = ifmModel.get(ifm);
                Optional.ofNullable(model).ifPresent(item -> result.setLogicPortKey(item.getCtpKey()));
                result.setLogicPortName(ifm.getIfName());
                result.setDevId(ifm.getDevID());
                lstChgIfm.add(result);
            }
        });
        LOGGER.info("lstChgIfm is {}", lstChgIfm);
    }

    /**
     * fill ret when the device type is not supported
     *
     * @param ctpList ctp list from request
     * @return List of ErrResult
     */
    private List<ErrResult> fillPtnResult(List<ConfigSqCtpModel> ctpList) {
        LOGGER.warn("this is a ptn process");
        // Every request gets code 1107499877 with the CAPABILITY_NOT_SUPPORT text, and its object
        // name is read through FDNPARSER.getIndexMo on the ctp key.
        List<ErrResult> lstErr = new ArrayList<>(ctpList.size());
        for (ConfigSqCtpModel ctp : ctpList) {
            lstErr.add(new ErrResult().objID(ctp.getCtpKey()).objName(FDNPARSER.getIndexMo(ctp.getCtpKey())
            .getIfName()).errCode(1107499877).strOperDesc(VMFResourceManger.getResString("CAPABILITY_NOT_SUPPORT")));
        }
        return lstErr;
    }
}
