/*
 * Applies network slice instance create and delete requests, grouped by device and processed in
 * rounds that take at most one request per device. Each round sorts its requests by poMask into
 * additions and deletions. It then sends the deletions before the additions through
 * ConfigDeployService, using the NetSlicing path or the NetworkSliceInstance (Ptn) path depending
 * on FlexethUtil.isNotV8PtnProcess(). Entries in the returned failure map become ErrResult items.
 * Instances that did not fail, and instances skipped after a database lookup, are appended to the
 * shared lstAddIfm list, which fillAddIfm later attaches to the PortResult built by getResult.
 */
package com.huawei.vmf.adapter.ifm.service.netslice;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ConfigInstanceCtpModel;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.ErrResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.PortResult;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.Result;
import com.huawei.vmf.adapter.fservice.ifm.model.rest.SuccessResult;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.networkslice.model.NetSlicing;
import com.huawei.vmf.adapter.fservice.networkslice.model.NetworkSliceInstance;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.adapter.ifm.service.ConfigDeployService;
import com.huawei.vmf.common.util.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 创建和删除网络切片实例的业务
 */
public class ConfigSliceInstance extends NetSliceService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigSliceInstance.class);

    /**
     * Each element is converted to ConfigInstanceCtpModel by a JSON round trip and grouped by
     * devId. For example, device 5 with [a, b] and device 7 with [c] gives round one [a, c], round
     * two [b], and then an empty round that ends the loop. The returned list collects the delete
     * and add errors of every round in round order.
     */
    @Override
    protected List<ErrResult> configNetSlice(List<?> lstCtpModel, List<SuccessResult> lstAddIfm)
        throws VMFException, IOException {
        // 将信息按照网元分组
        Map<Integer, List<ConfigInstanceCtpModel>> modelMap = new HashMap<>();
        for (Object ctp : lstCtpModel) {
            String tempStr = JsonUtil.toJson(ctp);
            final ConfigInstanceCtpModel ctpModel = JsonUtil.fromJson(tempStr, ConfigInstanceCtpModel.class);
            if (!modelMap.containsKey(ctpModel.getDevId())) {
                List<ConfigInstanceCtpModel> modelList = new ArrayList<>();
                modelList.add(ctpModel);
                modelMap.put(ctpModel.getDevId(), modelList);
            } else {
                modelMap.get(ctpModel.getDevId()).add(ctpModel);
            }
        }

        // 每轮从每个网元取一条请求处理相关的业务，循环处理，直到map中没有对应的数据
        List<ConfigInstanceCtpModel> tempList = getReqListFromMap(modelMap);
        List<ErrResult> resultList = new ArrayList<>();
        // The loop ends only when getReqListFromMap finds every device list drained, because the
        // map's lists are emptied but never removed.
        while (!tempList.isEmpty()) {
            List<ConfigInstanceCtpModel> addList = new ArrayList<>(lstCtpModel.size());
            List<ConfigInstanceCtpModel> deleteList = new ArrayList<>(lstCtpModel.size());

            // 寻址、分拣
            splitReq(tempList, addList, deleteList);

            // 删操作命令下发
            final List<ErrResult> deleteLstErr;
            // 添加操作命令下发
            final List<ErrResult> addLstErr;
            // The flag is read again every round, so each round picks its pair of methods
            // independently. Deletes are sent before adds within the round.
            if (FlexethUtil.isNotV8PtnProcess()) {
                deleteLstErr = deleteConfig(deleteList, lstAddIfm);
                addLstErr = addConfig(addList, lstAddIfm);
            } else {
                deleteLstErr = deletePtnConfig(deleteList, lstAddIfm);
                addLstErr = addPtnConfig(addList, lstAddIfm);
            }
            resultList.addAll(deleteLstErr);
            resultList.addAll(addLstErr);
            // Drains the next head of each device list; the map is the only state carried between
            // rounds.
            tempList = getReqListFromMap(modelMap);
        }

        return resultList;
    }

    /**
     * Requests are kept only when locateNemgr returns true for their devId. A mask of exactly 1
     * adds and exactly 2 deletes. Any other value, such as 3, goes into neither list, so that
     * request is silently dropped for this round.
     */
    private void splitReq(List<ConfigInstanceCtpModel> lstCtpModel, List<ConfigInstanceCtpModel> addList,
        List<ConfigInstanceCtpModel> deleteList) throws VMFException {
        int mask;
        // 寻址
        for (ConfigInstanceCtpModel ctpModel : lstCtpModel) {
            mask = ctpModel.getPoMask();
            if (locateNemgr(ctpModel.getDevId())) {
                // 分拣
                if (1 == mask) {
                    addList.add(ctpModel);
                } else if (2 == mask) {
                    deleteList.add(ctpModel);
                }
            }
        }
    }

    /**
     * Looks up each requested instance in the database first. An existing instance is not
     * re-created; it is reported in lstAddIfm with a DATA_EXIST message rather than as an error.
     * Only instances not found are handed to ConfigDeployService.
     */
    private List<ErrResult> addConfig(List<ConfigInstanceCtpModel> addList, List<SuccessResult> lstAddIfm)
        throws VMFException {
        if (CollectionUtils.isEmpty(addList)) {
            return Collections.emptyList();
        }
        // Query properties for queryFromDB; the probe object only sets devID and instanceId.
        final String[] props = {"devID", "vrID", "instanceId"};
        final Set<NetSlicing> lstInstance = new HashSet<>();
        for (ConfigInstanceCtpModel ctp : addList) {
            final Set<NetSlicing> condition = new HashSet<>();
            final NetSlicing netSliceInstance = new NetSlicing();
            netSliceInstance.setDevID(ctp.getDevId());
            netSliceInstance.setInstanceId(ctp.getSliceId());
            condition.add(netSliceInstance);

            // The DAO is fetched from DaoFactory again for every request in the loop.
            InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance()
                .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
            Collection<NetSlicing> lstInstanceFromDb = dao.queryFromDB(condition, props, false);
            LOGGER.info("[addConfig] lstInstanceFromDb is {}", JsonUtil.toJson(lstInstanceFromDb));
            if (CollectionUtils.isEmpty(lstInstanceFromDb)) {
                lstInstance.add(netSliceInstance);
            } else {
                SuccessResult result = new SuccessResult();
                final String temp = "slice instance id " + ctp.getSliceId()
                    + VMFResourceManger.getResString("DATA_EXIST");
                result.setLogicPortKey(temp);
                result.setDevId(ctp.getDevId());
                lstAddIfm.add(result);
            }
        }
        // addCreate and sendConfig run even when every request was found in the database and
        // lstInstance is empty.
        final ConfigDeployService configService = new ConfigDeployService();
        configService.addCreate(lstInstance);
        final Map<VmfMO, ErrorInfo> rtnMap = configService.sendConfig();
        // fillIfmList removes failed devices from lstInstance, so it must run before
        // convertToErrList only as far as lstAddIfm is concerned; the error list comes from rtnMap
        // alone.
        fillIfmList(lstInstance, rtnMap, lstAddIfm);
        return convertToErrList(rtnMap);
    }

    /**
     * Ptn variant of addConfig: it does no database lookup and sends a create for every request.
     */
    private List<ErrResult> addPtnConfig(List<ConfigInstanceCtpModel> addList, List<SuccessResult> lstAddIfm)
        throws VMFException {
        if (CollectionUtils.isEmpty(addList)) {
            return Collections.emptyList();
        }

        final Set<NetworkSliceInstance> lstInstance = new HashSet<>();
        for (ConfigInstanceCtpModel ctp : addList) {
            NetworkSliceInstance netSliceInstance = new NetworkSliceInstance();
            netSliceInstance.setDevID(ctp.getDevId());
            netSliceInstance.setVrID(0);
            // intValue keeps only the low 32 bits of the Long sliceId. VrID is fixed at 0 for this
            // path.
            netSliceInstance.setInstanceId(ctp.getSliceId().intValue());
            // The description is the slice id appended to a fixed prefix, e.g. sliceId 12 gives
            // "UserDefine12".
            netSliceInstance.setInstanceDescr("UserDefine" +ctp.getSliceId());
            lstInstance.add(netSliceInstance);
        }
        final ConfigDeployService configService = new ConfigDeployService();
        configService.addCreate(lstInstance);
        final Map<VmfMO, ErrorInfo> rtnMap = configService.sendConfig();
        fillPtnIfmList(lstInstance, rtnMap, lstAddIfm);
        return convertToPtnErrList(rtnMap);
    }

    /**
     * A request whose instance is not found in the database is treated as already deleted. It is
     * reported as a success whose key is the devId string. Found instances are queued for
     * deletion.
     */
    private List<ErrResult> deleteConfig(List<ConfigInstanceCtpModel> deleteList, List<SuccessResult> lstAddIfm)
        throws VMFException {
        if (CollectionUtils.isEmpty(deleteList)) {
            return Collections.emptyList();
        }
        final Set<NetSlicing> lstInstance = new HashSet<>();
        final String[] props = {"devID", "vrID", "instanceId"};
        for (ConfigInstanceCtpModel ctp : deleteList) {
            final Set<NetSlicing> condition = new HashSet<>();
            NetSlicing netSliceInstance = new NetSlicing();
            netSliceInstance.setDevID(ctp.getDevId());
            netSliceInstance.setInstanceId(ctp.getSliceId());
            condition.add(netSliceInstance);
            InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance()
                .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
            Collection<NetSlicing> lstInstanceFromDb = dao.queryFromDB(condition, props, false);
            if (CollectionUtils.isEmpty(lstInstanceFromDb)) {
                SuccessResult result = new SuccessResult();
                result.setDevId(ctp.getDevId());
                result.setLogicPortKey(ctp.getDevId().toString());
                result.setLogicPortName(
                    "The slice instance cannot be queried and the slice instance has been deleted!");
                lstAddIfm.add(result);
            } else {
                // Queues the probe built from the request, not the row returned by the database.
                lstInstance.addAll(condition);
            }
        }
        // When the flag is false, rtnMap stays empty and every queued instance is reported as
        // successfully deleted. configNetSlice only calls this method after the same check
        // returned true.
        Map<VmfMO, ErrorInfo> rtnMap = new HashMap<>();
        if (FlexethUtil.isNotV8PtnProcess()) {
            final ConfigDeployService configService = new ConfigDeployService();
            configService.addDelete(lstInstance);
            rtnMap = configService.sendConfig();
        }
        fillIfmList(lstInstance, rtnMap, lstAddIfm);
        return convertToErrList(rtnMap);
    }

    /**
     * Ptn variant of deleteConfig: it does no database lookup and sends a delete for every
     * request, with the same field mapping as addPtnConfig.
     */
    private List<ErrResult> deletePtnConfig(List<ConfigInstanceCtpModel> deleteList, List<SuccessResult> lstAddIfm)
        throws VMFException {
        if (CollectionUtils.isEmpty(deleteList)) {
            return Collections.emptyList();
        }
        final Set<NetworkSliceInstance> lstInstance = new HashSet<>();
        for (ConfigInstanceCtpModel ctp : deleteList) {
            NetworkSliceInstance netSliceInstance = new NetworkSliceInstance();
            netSliceInstance.setDevID(ctp.getDevId());
            netSliceInstance.setVrID(0);
            netSliceInstance.setInstanceId(ctp.getSliceId().intValue());
            netSliceInstance.setInstanceDescr("UserDefine" + ctp.getSliceId());
            lstInstance.add(netSliceInstance);
        }
        final ConfigDeployService configService = new ConfigDeployService();
        configService.addDelete(lstInstance);
        final Map<VmfMO, ErrorInfo> rtnMap = configService.sendConfig();
        fillPtnIfmList(lstInstance, rtnMap, lstAddIfm);
        return convertToPtnErrList(rtnMap);
    }


    /**
     * The list is attached only when non-empty. The cast relies on getResult returning a
     * PortResult.
     */
    @Override
    protected void fillAddIfm(Result result, List<SuccessResult> lstAddIfm) {
        if (CollectionUtils.isEmpty(lstAddIfm)) {
            return;
        }
        ((PortResult) result).setResultList(lstAddIfm);
    }

    @Override
    protected Result getResult() {
        return new PortResult();
    }

    /**
     * Mutates lstInstance. Each NetSlicing key in the failure map removes every queued instance
     * with the same devID, not just the matching instance. The remaining instances each yield a
     * SuccessResult keyed like "NE=5,slice instance id 12" for devID 5 and instance 12.
     */
    private void fillIfmList(Set<NetSlicing> lstInstance, Map<VmfMO, ErrorInfo> rtnMap, List<SuccessResult> lstChgIfm) {
        rtnMap.forEach(
            (key, value) -> {
                // Failure keys of other VmfMO types are ignored here and leave the queued
                // instances in place.
                if ((Object) key instanceof NetSlicing) {
                    lstInstance.removeIf(
                        netInstance -> netInstance.getDevID().equals(((NetSlicing) (Object) key).getDevID()));
                }
            }
        );
        lstInstance.forEach(
            netInstance -> {
                SuccessResult result = new SuccessResult();
                final String temp = "NE=" + netInstance.getDevID().toString() + ",slice instance id "
                    + netInstance.getInstanceId();
                result.setLogicPortKey(temp);
                result.setDevId(netInstance.getDevID());
                lstChgIfm.add(result);
            }
        );
        LOGGER.info("lstChgIfm is {}", lstChgIfm);
    }

    /**
     * Same logic as fillIfmList for the NetworkSliceInstance objects of the Ptn path.
     */
    private void fillPtnIfmList(Set<NetworkSliceInstance> lstInstance,
        Map<VmfMO, ErrorInfo> rtnMap, List<SuccessResult> lstChgIfm) {
        rtnMap.forEach(
            (key, value) -> {
                if (key instanceof NetworkSliceInstance) {
                    lstInstance.removeIf(
                        netInstance -> netInstance.getDevID().equals(((NetworkSliceInstance) key).getDevID()));
                }
            }
        );
        lstInstance.forEach(
            netInstance -> {
                SuccessResult result = new SuccessResult();
                final String temp = "NE=" + netInstance.getDevID().toString() + ",slice instance id "
                    + netInstance.getInstanceId();
                result.setLogicPortKey(temp);
                result.setDevId(netInstance.getDevID());
                lstChgIfm.add(result);
            }
        );
        LOGGER.info("lstChgIfm is {}", lstChgIfm);
    }

    /**
     * Each element goes through the same JSON round trip as in configNetSlice. One ErrResult with
     * the fixed code is added per invalid request, identified by devId.
     */
    @Override
    protected List<ErrResult> checkParam(List<String> lstCtpModel) {
        List<ErrResult> lstErr = new ArrayList<>(lstCtpModel.size());
        for (Object ctp : lstCtpModel) {
            String tempStr = JsonUtil.toJson(ctp);
            final ConfigInstanceCtpModel ctpModel = JsonUtil.fromJson(tempStr, ConfigInstanceCtpModel.class);

            int mask = ctpModel.getPoMask();
            Long sliceId = ctpModel.getSliceId();
            // A null or negative sliceId is rejected; zero is accepted.
            boolean flag = (sliceId == null) || (sliceId < 0);
            // Rejected only if neither bit 1 nor bit 2 is set. For example, mask 4 gives 4&1 = 0
            // and 4&2 = 0 and is rejected, while 3 passes.
            boolean flagCheck = ((mask & 1) == 0) && ((mask & 2) == 0);
            if (flag || flagCheck) {
                lstErr.add(new ErrResult().objID(ctpModel.getDevId().toString())
                    .errCode(Integer.valueOf(1107499865)));
            }
        }
        return lstErr;
    }

    /**
     * Takes and removes the first pending request of every device. This gives each device at most
     * one request per round, in HashMap iteration order. An empty result means all lists are
     * drained.
     */
    private List<ConfigInstanceCtpModel> getReqListFromMap(Map<Integer, List<ConfigInstanceCtpModel>> modelMap) {
        List<ConfigInstanceCtpModel> tempList = new ArrayList<>();
        modelMap.forEach(
            (key, entry) -> {
                // Emptied lists stay in the map and are skipped on later calls.
                if (entry.size() > 0) {
                    tempList.add(entry.get(0));
                    entry.remove(0);
                }
            }
        );
        return tempList;
    }

    /**
     * Null or empty maps yield an empty list. rtnValueProcess is applied to every entry, but only
     * NetSlicing keys produce an ErrResult. That ErrResult uses the devID string as both id and
     * name, and the error code is converted with Integer.valueOf.
     */
    private List<ErrResult> convertToErrList(Map<VmfMO, ErrorInfo> rtnMap) {
        LOGGER.info("[convertToErrList] rtnMap is {}", rtnMap);
        if (null == rtnMap || rtnMap.isEmpty()) {
            return Collections.emptyList();
        }

        final List<ErrResult> lstErr = new ArrayList<>(rtnMap.size());
        rtnMap.forEach((key, value) -> {
            rtnValueProcess(value);
            if ((Object) key instanceof NetSlicing) {
                lstErr.add(new ErrResult()
                        .objID(key.getDevID().toString())
                        .objName(key.getDevID().toString())
                        .errCode(Integer.valueOf(value.getErrorCode()))
                        .strOperDesc(value.getErrorMessage()));
            }
        });

        return lstErr;
    }
    
    /**
     * Same conversion as convertToErrList, but it keeps only NetworkSliceInstance keys from the
     * Ptn path.
     */
    private List<ErrResult> convertToPtnErrList(Map<VmfMO, ErrorInfo> rtnMap) {
        LOGGER.info("[convertToErrList] rtnMap is {}", rtnMap);
        if (null == rtnMap || rtnMap.isEmpty()) {
            return Collections.emptyList();
        }

        final List<ErrResult> lstErr = new ArrayList<>(rtnMap.size());
        rtnMap.forEach((key, value) -> {
            rtnValueProcess(value);
            if (key instanceof NetworkSliceInstance) {
                lstErr.add(new ErrResult()
                    .objID(key.getDevID().toString())
                    .objName(key.getDevID().toString())
                    .errCode(Integer.valueOf(value.getErrorCode()))
                    .strOperDesc(value.getErrorMessage()));
            }
        });
        return lstErr;
    }
}
