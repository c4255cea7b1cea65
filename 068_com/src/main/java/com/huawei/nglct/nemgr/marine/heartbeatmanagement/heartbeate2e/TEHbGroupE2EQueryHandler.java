/*
 * Queries the heartbeat groups on a set of NEs and rebuilds the stored copy from the answers.
 * handleRequest sends one query per NE through a thread pool, waits on every future, parses the
 * rows into one model per NE and group, and buckets the models under a "masterNeId-groupId" key.
 * It then deletes the stored groups of every requested NE, merges each bucket into at most one
 * group record, inserts the records, re-reads the store and encodes the result. Models that cannot
 * be merged and per-NE errors collect in two instance fields that later steps read, so the steps
 * must run in handleRequest's order.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStation;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStationList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineDiscreteHbGroup;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineDiscreteHbGroupList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetHbGroupReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetHbGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroup;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroupList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataBaseOperService;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBranchStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatGroupPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Keeps per-request state in two instance fields. Entries are only ever added to the error list in
 * this class. updateHeartBeatGroupList empties the discrete model list before filling it. Requests
 * that share one instance therefore share both lists.
 */
public class TEHbGroupE2EQueryHandler {

    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    /**
     * Starting value for the master and branch addresses of a new model. A model whose NE sent no
     * address row still holds a string when it is later turned into bytes.
     */
    private static final String INVALID_VALUE_STR = "0";

    /**
     * At most five NE queries run at the same time; further NEs wait in the pool's queue until a
     * thread is free.
     */
    private static final int CORE_POOL_SIZE = 5;

    /**
     * Line status that, when found on any accepted branch model, is copied to the whole group
     * record.
     */
    private static final int TEST_STATUS = 2;

    //指令执行不成功信息对象
    private final List<TEMarineLineError> errorDetialList = new ArrayList<>();

    //存放不符合心跳组下面的所有NE
    private final List<TEHbModel> discreteModelList = new ArrayList<>();

    /**
     * Returns 0 on every path; the outcome travels in rsp.result.retCode. It holds the database
     * code when the insert step failed, 1090650126 when any NE reported an error, and 0 otherwise.
     * req and rsp are cast without checks, and rsp.result is written directly, so it must already
     * be set.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {

        AsnMarineGetHbGroupReq asnMarineGetHbGroupReq = (AsnMarineGetHbGroupReq) req;
        NORMAL_LOGGER.info("TEHbGroupE2EQueryHandler start !");

        int userId = asnMarineGetHbGroupReq.userId.intValue();
        // The same array drives the queries, the deletes, the re-reads and the physical-id lookup,
        // so an NE left out of the request is not touched in the store.
        int[] neIdArr = new int[asnMarineGetHbGroupReq.neIdList.size()];
        for (int i = 0; i < asnMarineGetHbGroupReq.neIdList.size(); i++) {
            neIdArr[i] = asnMarineGetHbGroupReq.neIdList.get(i);
        }
        Map<String, List<TEHbModel>> heartBeatModelMap = new HashMap<>();

        //向NE侧发送查询心跳业务指令
        Map<Integer, FutureTask<Datainterface>> futureTaskMap = sendCommand(info, userId, neIdArr);

        //解析NE侧返回消息，获取心跳组数据，以心跳号对模型数据分类
        setHeartBeatModelMap(heartBeatModelMap, futureTaskMap);
        // Every future has been read by now, so the map is emptied only to drop its references.
        futureTaskMap.clear();

        int result = 0;
        //查询数据库里的心跳组，并且与返回的心跳组信息进行判断，修改
        TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
        // A plan id of 0 means no plan filter. The delete and the re-read then cover every group
        // of each NE instead of only those of one plan.
        int planId = asnMarineGetHbGroupReq.planId.intValue();

        //清除当前网元在该计划下所有心跳组
        deletefromDateBase(neIdArr, planId, dataBaseService);

        //根据模型数据更新心跳组信息
        List<TEHeartBeatGroupPO> heartBeatGroupList = updateHeartBeatGroupList(heartBeatModelMap, neIdArr);
        // Filled by addfromDateBase with the groups re-read from the store after the inserts; the
        // response is built from this list, not from the records computed in memory. The deletes
        // before it ran for every requested NE, whether or not its query succeeded.
        List<TEHeartBeatGroupPO> allHeartBeatGroupList = new ArrayList<>();

        //把更新后的心跳组信息添加到数据库
        result = addfromDateBase(neIdArr, planId, dataBaseService, allHeartBeatGroupList, heartBeatGroupList);

        //根据数据库查询的结果返回数据
        AsnMarineGetHbGroupRsp asnRsp = (AsnMarineGetHbGroupRsp) rsp;
        AsnSingleReturn singleRtn = asnRsp.result;
        // isSuccess is true on every path, including a failed insert, so clients must read retCode
        // to tell the cases apart.
        singleRtn.isSuccess = true;
        singleRtn.retCode = BigInteger.valueOf(result);

        // On an insert failure the group and discrete lists stay unset. The operation log is
        // written here because setDiscreateList, which writes it on the other path, is not
        // reached.
        if (0 != result) {
            List<TEMarineLogInfo> logInfoList = getLogInfo(asnRsp, info);
            TELogFactory.getNormalLogger()
                    .info("TEHbGroupE2EQueryHandler: Query HbGroup result from database failed! Result code is "
                            + result);
            TELogFactory.getNormalLogger().info("TEHbGroupE2EQueryHandler end !");
            writeLog(asnMarineGetHbGroupReq.userId.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                    logInfoList);
            return 0;
        }

        //将从数据库中查询到的心跳组信息转换为AsnMarineHbGroupList对象
        AsnMarineHbGroupList asnHeartBeatGroupList = getAsnHbGroupList(allHeartBeatGroupList);

        //获取执行指令的结果
        if (errorDetialList.isEmpty()) {
            asnRsp.result.retCode = BigInteger.valueOf(0);
        } else {
            asnRsp.detailRet = TEMarineLineError.getDetailErrInfo(errorDetialList);
            // Any error gathered while reading the NE answers sets this code and the detail list,
            // yet the groups that were rebuilt are still returned.
            asnRsp.result.retCode = BigInteger.valueOf(1090650126L);
        }

        //设置返回的心跳组
        asnRsp.heartBeatGroupList = asnHeartBeatGroupList;
        //设置返回过滤掉的数据
        AsnMarineDiscreteHbGroupList asnDiscreteList = new AsnMarineDiscreteHbGroupList();

        // This call also writes the operation log for the successful path. That log reads retCode
        // and detailRet, so both must be final before the call.
        setDiscreateList(info, asnMarineGetHbGroupReq, asnRsp, asnDiscreteList);

        return 0;
    }

    /**
     * Encodes every model in the discrete list into the response, then writes the operation log
     * built from the finished response. Addresses are sent as the UTF-8 bytes of their decimal
     * text; for example, master address 7 becomes the single byte of "7".
     */
    private void setDiscreateList(TETaskInfo info, AsnMarineGetHbGroupReq asnMarineGetHbGroupReq,
                                  AsnMarineGetHbGroupRsp asnRsp,
                                  AsnMarineDiscreteHbGroupList asnDiscreteList) {

        NORMAL_LOGGER.info("setDiscreateList start !");

        for (TEHbModel model : discreteModelList) {
            AsnMarineDiscreteHbGroup asnDiscrete = new AsnMarineDiscreteHbGroup();
            asnDiscrete.groupId = BigInteger.valueOf(model.getGroupId());
            asnDiscrete.masterNeId = BigInteger.valueOf(model.getMasterNeId());
            asnDiscrete.neId = BigInteger.valueOf(model.getNeId());
            asnDiscrete.iiuSlot = BigInteger.valueOf(model.getIIUSlot());
            asnDiscrete.imuSlot = BigInteger.valueOf(model.getIMUSlot());
            asnDiscrete.masterAddress = model.getMasterAddress().getBytes(StandardCharsets.UTF_8);
            asnDiscrete.branchAddress = model.getBranchAddress().getBytes(StandardCharsets.UTF_8);

            asnDiscreteList.add(asnDiscrete);
        }
        asnRsp.discreteList = asnDiscreteList;
        TELogFactory.getNormalLogger().info("TEHbGroupE2EQueryHandler: Query hbGroup result is successfule!");

        TELogFactory.getNormalLogger().info("TEHbGroupE2EQueryHandler end !");

        //获取执行指令的错误详情
        List<TEMarineLogInfo> logInfoList = getLogInfo(asnRsp, info);

        writeLog(asnMarineGetHbGroupReq.userId.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP),
                logInfoList);
    }

    /**
     * Starts one query per NE and returns the futures keyed by NE id without waiting for them. A
     * repeated NE id replaces the earlier future in the map, so that task still runs but its
     * result is never read. shutdown() right after the submits lets queued tasks finish while
     * refusing new ones, and the threads end after the last query returns.
     */
    private Map<Integer, FutureTask<Datainterface>> sendCommand(TETaskInfo info, int userId, int[] neIdArr) {

        NORMAL_LOGGER.info("sendCommand start !");

        Map<Integer, FutureTask<Datainterface>> futureTaskMap;

        ExecutorService poolExecutor = Executors.newFixedThreadPool(CORE_POOL_SIZE);

        futureTaskMap = new HashMap<>();

        for (int neId : neIdArr) {
            Datainterface din = new Datainterface();
            BussinessParams bus = new BussinessParams();
            din.setBussinessParams(bus);
            RowParams rp = new RowParams();
            bus.addRowParams(rp);

            Param param = null;
            // Each request carries one row with the NE id and a lineId of 0. It is sent under
            // subfunction 2182373, as resolved for that NE by TEMarineUtil.getSubFunc.
            param = new Param("neId", String.valueOf(neId));
            rp.addParam(param);
            param = new Param("lineId", String.valueOf(0));
            rp.addParam(param);
            int sfid = 2182373;
            SubFunc subFunc = TEMarineUtil.getSubFunc(neId, sfid);
            FutureTask<Datainterface> futureTask = new FutureTask<>(
                    new QueryTask(neId, subFunc, din, String.valueOf(userId),
                            TopoUtility.ipToString(info.getMsgHead().senderProcIP)));
            // The FutureTask is created here so the map can hold the task itself; the Future
            // returned by submit is ignored.
            poolExecutor.submit(futureTask);
            futureTaskMap.put(neId, futureTask);
        }
        poolExecutor.shutdown();
        return futureTaskMap;

    }

    /**
     * Turns each NE answer into models and appends them to heartBeatModelMap under
     * "masterNeId-groupId". Models from different NEs that name the same master and group share
     * one list. For example, NE 11 and NE 12 both reporting group 3 under master 10 both land
     * under "10-3". NEs are visited in the HashMap's iteration order, not the request's order, and
     * that order sets the order of error entries and models.
     */
    private void setHeartBeatModelMap(Map<String, List<TEHbModel>> heartBeatModelMap,
                                                             Map<Integer, FutureTask<Datainterface>> futureTaskMap) {
        NORMAL_LOGGER.info("setHeartBeatModelMap start !");
        for (Integer integer : futureTaskMap.keySet()) {
            int neId = integer;
            FutureTask<Datainterface> futureTask = futureTaskMap.get(neId);
            Datainterface allData = null;
            try {
                // get() blocks until the query for this NE has finished. A failed or interrupted
                // query is logged, and the NE gives no data but records an error entry.
                allData = futureTask.get();
            } catch (InterruptedException | ExecutionException e) {
                NORMAL_LOGGER.warn("get query result failed !");
            }
            // A null answer, whether from a failed get or from a task that returned null, becomes
            // one error entry with code 1090650126 for this NE.
            if (allData == null) {
                setErrorDetail(neId, 1090650126);
                continue;
            }
            // The error code must be numeric. Integer.parseInt throws NumberFormatException
            // otherwise, and nothing here catches it.
            int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());

            // getErrorDetial expands codes 1, 2 and 1090650126 into detail entries and then
            // returns 0, so the rows of such an answer are still parsed. Any other code is
            // recorded once and the NE is skipped.
            if (0 != err) {
                err = getErrorDetial(neId, allData, err);

                if (0 != err) {
                    setErrorDetail(neId, err);
                    continue;
                }
            }
            BussinessParams bus = allData.getBussinessParams();
            if (bus == null) {
                continue;
            }

            RowParams[] rows = bus.getRowParams();

            // An answer with no rows, or whose first row is empty, adds neither models nor an
            // error.
            if (rows.length == 0 || rows[0].getParamCount() == 0) {
                continue;
            }

            // Both collections belong to one NE. The set records which group ids this NE reported,
            // and the map holds one model per id, so several rows for one group from one NE update
            // a single model.
            Map<Integer, TEHbModel> currentHbModelMap = new HashMap<>();
            Set<Integer> groupIdList = new HashSet<>();

            //解析NE返回的数据
            handleResultData(neId, groupIdList, rows, currentHbModelMap);

            //设置心跳模型Map
            for (int groupId : groupIdList) {
                // handleResultData fills the set and the map together, so every id in the set has
                // a model here.
                TEHbModel modelPO = currentHbModelMap.get(groupId);

                // masterNeId comes from a mode or device row. A model that got neither keeps the
                // model class's starting value, and a master of 0 later sends the whole bucket to
                // the discrete list.
                int masterNeId = modelPO.getMasterNeId();

                //分类存放单个网元返回的数据
                List<TEHbModel> modelPOList =
                        heartBeatModelMap.computeIfAbsent(masterNeId + "-" + groupId, key -> new ArrayList<>());
                modelPOList.add(modelPO);
            }
        }
    }

    /**
     * Removes the stored groups of every requested NE before the new ones are inserted, filtered
     * by plan when planId is not 0. It runs for each NE, whatever its query returned.
     */
    private void deletefromDateBase(int[] neIdArr, int planId, TEHbDataOperationInterface dataBaseService) {
        // 清除数据库里的心跳组
        NORMAL_LOGGER.info("update group begin !");
        for (int neId : neIdArr) {
            List<TEHeartBeatGroupPO> heartBeatGroupList = new ArrayList<>();

            //若传入planId，只查询该网元下该计划下的心跳组
            if (planId != 0) {
                dataBaseService.queryHeartBeatGroupInfoByPlanId(new int[]{neId}, planId, heartBeatGroupList);
                if (!heartBeatGroupList.isEmpty()) {
                    dataBaseService.deleteAllHeartBeatGroup(heartBeatGroupList);
                }
            } else {
                //若不传planId，查询该网元下所有的心跳组
                dataBaseService.queryAllHeartBeatGroupInfo(new int[]{neId}, heartBeatGroupList);
                if (!heartBeatGroupList.isEmpty()) {
                    dataBaseService.deleteAllHeartBeatGroup(heartBeatGroupList);
                }
            }
        }
    }

    /**
     * Inserts each rebuilt group under its own NE id, then re-reads every requested NE with the
     * same plan filter as the delete and appends the results to allHeartBeatGroupList. The
     * returned code comes from the last insert only. An earlier failure is logged and then
     * replaced, and an empty list returns 0.
     */
    private int addfromDateBase(int[] neIdArr, int planId, TEHbDataOperationInterface dataBaseService,
                                List<TEHeartBeatGroupPO> allHeartBeatGroupList,
                                List<TEHeartBeatGroupPO> heartBeatGroupList) {
        NORMAL_LOGGER.info("addfromDateBase start !");
        int result = 0;
        for (TEHeartBeatGroupPO heartBeatGroup : heartBeatGroupList) {
            int[] metadata = {heartBeatGroup.getNeId()};
            result = dataBaseService.createHeartBeatGroupInfo(metadata, heartBeatGroup);
            if (0 != result) {
                TELogFactory.getNormalLogger()
                        .info("TEHbGroupE2EQueryHandler: Update hbGroup in database failed! Result code is " + result);
            }
        }

        for (int neId : neIdArr) {
            List<TEHeartBeatGroupPO> hbGroupList = new ArrayList<>();
            if (planId != 0) {
                //重新查询数据库里的心跳组
                dataBaseService.queryHeartBeatGroupInfoByPlanId(new int[]{neId}, planId, hbGroupList);
                if (!hbGroupList.isEmpty()) {
                    //汇总到所有心跳组列表
                    allHeartBeatGroupList.addAll(hbGroupList);
                }
            } else {
                //重新查询数据库里的心跳组
                dataBaseService.queryAllHeartBeatGroupInfo(new int[]{neId}, hbGroupList);
                if (!hbGroupList.isEmpty()) {
                    //汇总到所有心跳组列表
                    allHeartBeatGroupList.addAll(hbGroupList);
                }
            }
        }
        NORMAL_LOGGER.info("update group end !");
        return result;
    }

    /**
     * Encodes the re-read groups one for one. Text fields become UTF-8 bytes, and branch stations
     * go through getBranchStationList.
     */
    private AsnMarineHbGroupList getAsnHbGroupList(List<TEHeartBeatGroupPO> allHeartBeatGroupList) {
        NORMAL_LOGGER.info("getAsnHbGroupList start !");
        AsnMarineHbGroupList asnHeartBeatGroupList = new AsnMarineHbGroupList();
        for (TEHeartBeatGroupPO heartBeatGroup : allHeartBeatGroupList) {
            AsnMarineHbGroup asnHeartBeatGroup = new AsnMarineHbGroup();
            asnHeartBeatGroup.neId = BigInteger.valueOf(heartBeatGroup.getNeId());
            asnHeartBeatGroup.planId = BigInteger.valueOf(heartBeatGroup.getPlanId());
            asnHeartBeatGroup.groupId = BigInteger.valueOf(heartBeatGroup.getGroupId());
            asnHeartBeatGroup.address = heartBeatGroup.getAddress().getBytes(StandardCharsets.UTF_8);
            asnHeartBeatGroup.iiuSlot = BigInteger.valueOf(heartBeatGroup.getIIUSlot());
            asnHeartBeatGroup.imuSlot = BigInteger.valueOf(heartBeatGroup.getIMUSlot());
            asnHeartBeatGroup.lineStatus = BigInteger.valueOf(heartBeatGroup.getLineStatus());
            asnHeartBeatGroup.modulationDepth = BigInteger.valueOf(heartBeatGroup.getModulationDepth());
            asnHeartBeatGroup.modulationFrequency = BigInteger.valueOf(heartBeatGroup.getModulationFrequency());
            asnHeartBeatGroup.remarks = heartBeatGroup.getRemarks().getBytes(StandardCharsets.UTF_8);
            asnHeartBeatGroup.branchStationList = getBranchStationList(heartBeatGroup.getBranchStationList());
            asnHeartBeatGroupList.add(asnHeartBeatGroup);
        }
        return asnHeartBeatGroupList;
    }

    /**
     * Each row names its group in the lineId parameter. The first row of a group creates its
     * model, and each row that also has a cmdCode fills the fields that code carries. Later rows
     * overwrite earlier values. Rows without lineId are ignored, and rows with an unknown code or
     * no code only register the group.
     */
    private void handleResultData(int neId, Set<Integer> groupIdList, RowParams[] rows,
                                  Map<Integer, TEHbModel> currentHbModelMap) {
        NORMAL_LOGGER.info("handleResultData start !");

        for (RowParams row : rows) {
            Param lineId = row.getParam("lineId");
            if (lineId != null) {
                int groupId = Integer.parseInt(lineId.getValue());
                if (groupIdList.add(groupId)) {
                    TEHbModel modelPO = getTeHbModel(neId, groupId);
                    currentHbModelMap.put(groupId, modelPO);
                }

                Param param = row.getParam("cmdCode");
                if (param != null) {
                    // The parameters read for a code must be present and, except remarksInfo,
                    // numeric. A missing one gives a null Param and throws NullPointerException,
                    // and a non-numeric one throws NumberFormatException.
                    int cmdCode = Integer.parseInt(row.getParam("cmdCode").getValue());
                    TEHbModel hbModelPO;
                    switch (cmdCode) {

                        case 42267:
                            setPoByMode(currentHbModelMap, row, groupId);
                            break;
                        case 42269:
                            setPoByPara(currentHbModelMap, row, groupId);
                            break;
                        case 42271:

                            // Line status of the group as reported by this NE;
                            // setDiscreateModelList later compares it with TEST_STATUS.
                            int lineState = Integer.parseInt(row.getParam("lineState").getValue());
                            hbModelPO = currentHbModelMap.get(groupId);
                            hbModelPO.setLineStatus(lineState);
                            break;
                        case 42273:

                            // Remarks are trimmed, so surrounding blanks sent by the NE are not
                            // stored.
                            String remarksInfo = row.getParam("remarksInfo").getValue().trim();
                            hbModelPO = currentHbModelMap.get(groupId);
                            hbModelPO.setRemarks(remarksInfo);
                            break;

                        case 42276:
                            setPoByDevice(currentHbModelMap, row, groupId);
                            break;

                        case 42263:
                            setPoByHbLine(currentHbModelMap, row, groupId);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * A new model carries only the NE id, the group id and the "0" placeholder addresses. Every
     * other field keeps the model class's starting value until a coded row sets it.
     */
    private TEHbModel getTeHbModel(int neId, int groupId) {
        NORMAL_LOGGER.info("getTeHbModel start !");
        TEHbModel modelPO = new TEHbModel();
        modelPO.setNeId(neId);
        modelPO.setGroupId(groupId);
        modelPO.setMasterAddress(INVALID_VALUE_STR);
        modelPO.setBranchAddress(INVALID_VALUE_STR);
        return modelPO;
    }

    /**
     * Reads the modulation frequency and depth. They reach the group record only when copied from
     * the master model.
     */
    private void setPoByPara(Map<Integer, TEHbModel> currentHbModelMap, RowParams row, int groupId) {
        NORMAL_LOGGER.info("setPoByPara start !");
        int modulationFrequency = Integer.parseInt(row.getParam("modulationFrequency").getValue());
        int modulationDepth = Integer.parseInt(row.getParam("modulationDepth").getValue());
        TEHbModel hbModelPO = currentHbModelMap.get(groupId);
        hbModelPO.setModulationFrequency(modulationFrequency);
        hbModelPO.setModulationDepth(modulationDepth);
    }

    /**
     * Sets the plan id and both slot numbers from this NE's own row, so a branch keeps its own
     * slots in its branch station.
     */
    private void setPoByHbLine(Map<Integer, TEHbModel> currentHbModelMap, RowParams row, int groupId) {
        NORMAL_LOGGER.info("setPoByHbLine start !");
        int currentPlanId = Integer.parseInt(row.getParam("planId").getValue());
        int iiuSlot = Integer.parseInt(row.getParam("iiuSlot").getValue());
        int imuSlot = Integer.parseInt(row.getParam("imuSlot").getValue());
        TEHbModel hbModelPO = currentHbModelMap.get(groupId);
        hbModelPO.setPlanId(currentPlanId);
        hbModelPO.setIIUSlot(iiuSlot);
        hbModelPO.setIMUSlot(imuSlot);
    }

    /**
     * Sets the mode and master fields. The master address is parsed and printed again, which drops
     * leading zeros: "007" is stored as "7".
     */
    private void setPoByMode(Map<Integer, TEHbModel> currentHbModelMap, RowParams row, int groupId) {
        NORMAL_LOGGER.info("setPoByMode start !");
        int masterNeId = Integer.parseInt(row.getParam("masterNeId").getValue());
        int modeId = Integer.parseInt(row.getParam("modeId").getValue());
        int masterAddressNum = Integer.parseInt(row.getParam("masterAddress").getValue());
        TEHbModel hbModelPO = currentHbModelMap.get(groupId);
        hbModelPO.setModeId(modeId);
        hbModelPO.setMasterNeId(masterNeId);
        hbModelPO.setMasterAddress(String.valueOf(masterAddressNum));
    }

    /**
     * Each device row appends one branch NE id, so a model collects every branch its NE names. The
     * master and branch addresses are overwritten, so only the last device row's addresses remain.
     * For example, rows naming branch 11 then branch 12 give branches [11, 12] and the addresses
     * of the row naming 12.
     */
    private void setPoByDevice(Map<Integer, TEHbModel> currentHbModelMap, RowParams row, int groupId) {
        NORMAL_LOGGER.info("setPoByDevice start !");
        int masterNeId = Integer.parseInt(row.getParam("masterNeId").getValue());
        int branchNeId = Integer.parseInt(row.getParam("branchNeId").getValue());
        TEHbModel hbModelPO = currentHbModelMap.get(groupId);
        List<Integer> branchNeIdList = hbModelPO.getBranchNeIdList();
        branchNeIdList.add(branchNeId);
        hbModelPO.setMasterNeId(masterNeId);
        hbModelPO.setBranchNeIdList(branchNeIdList);
        int masterAddressNum = Integer.parseInt(row.getParam("masterAddress").getValue());
        hbModelPO.setMasterAddress(String.valueOf(masterAddressNum));
        int branchAddressNum = Integer.parseInt(row.getParam("branchAddress").getValue());
        hbModelPO.setBranchAddress(String.valueOf(branchAddressNum));
    }

    /**
     * Empties the discrete list first so it holds only models from this run. It then maps each
     * requested NE id to its physical id via TEConfigurationDataMgr, because bucket master ids are
     * checked against physical ids, not the requested ones.
     */
    private List<TEHeartBeatGroupPO> updateHeartBeatGroupList(Map<String, List<TEHbModel>> heartBeatModelMap,
                                                              int[] neIdArr) {
        NORMAL_LOGGER.info("updateHeartBeatGroupList start !");
        discreteModelList.clear();
        List<TEHeartBeatGroupPO> heartBeatGroupPOList = new ArrayList<>();
        List<Integer> phyNeIdList = new ArrayList<>();

        //获取逻辑网元的物理网元
        for (int neId : neIdArr) {
            phyNeIdList.add(TEConfigurationDataMgr.getInstance().getNEID(neId));
        }

        setDiscreateModelList(heartBeatModelMap, heartBeatGroupPOList, phyNeIdList);

        return heartBeatGroupPOList;
    }

    /**
     * Merges each "masterNeId-groupId" bucket into at most one group record. A whole bucket goes
     * to the discrete list when its master is 0, when its master is not among the requested
     * physical ids, or when no model has mode 0. Otherwise the mode-0 model fills the record. A
     * model with another mode becomes a branch station if it lists branches and every one is in
     * the master model's branch list; other models go to the discrete list.
     */
    private void setDiscreateModelList(Map<String, List<TEHbModel>> heartBeatModelMap,
                                       List<TEHeartBeatGroupPO> heartBeatGroupPOList, List<Integer> phyNeIdList) {
        for (String s : heartBeatModelMap.keySet()) {

            //从key中解析主网元id和心跳组号
            int masterNeId = Integer.parseInt(s.split("-")[0]);
            int groupId = Integer.parseInt(s.split("-")[1]);

            List<TEHbModel> heartBeatModelPOList = heartBeatModelMap.get(s);

            //主网元id为0，直接放入discreteList
            if (masterNeId == 0) {
                discreteModelList.addAll(heartBeatModelPOList);
                continue;
            }

            //key中的主网元不在心跳组查询指令请求消息的neIdList中，将该心跳组下的信息放入discreteList
            if (!phyNeIdList.contains(masterNeId)) {
                discreteModelList.addAll(heartBeatModelPOList);
                continue;
            }

            TEHeartBeatGroupPO heartBeatGroupPO = new TEHeartBeatGroupPO();

            Set<TEBranchStationPO> branchStationList = new HashSet<>();
            boolean groupState = true;
            for (TEHbModel heartBeatModelPO : heartBeatModelPOList) {
                // The lookup does not depend on the loop model, so every pass gets the same first
                // mode-0 model. If there is none, the whole bucket is moved and the loop ends on
                // its first pass.
                TEHbModel masterModelPO = getMasterHbModel(heartBeatModelPOList);
                int modeId = heartBeatModelPO.getModeId();

                //该心跳组下没有属于主网元的数据，把信息放入discreteList
                if (masterModelPO == null) {
                    discreteModelList.addAll(heartBeatModelPOList);
                    break;
                }

                //从网元查询到的信息不全
                if (modeId != 0
                        && (heartBeatModelPO.getBranchNeIdList() == null || heartBeatModelPO.getBranchNeIdList().size() == 0)) {
                    discreteModelList.add(heartBeatModelPO);
                    continue;
                }

                //在心跳组内，模式状态为主网元
                if (modeId == 0) {
                    setHbGroupPo(groupId, heartBeatGroupPO, heartBeatModelPO);
                    continue;
                }

                //判断该模型数据是否属于主网元的模型数据，若再主网元下，设置心跳组的分光器列表中，若不属于，只放入discreteList
                if (!masterModelPO.getBranchNeIdList().containsAll(heartBeatModelPO.getBranchNeIdList())) {
                    discreteModelList.add(heartBeatModelPO);
                    continue;
                }

                //设置心跳组的分光器列表
                setBranchStationList(branchStationList, heartBeatModelPO);

                //如果某一分光器为测试，整个心跳组为测试
                if (heartBeatModelPO.getLineStatus() == TEST_STATUS) {
                    groupState = false;
                }
            }

            // The set is attached even when empty, so a group whose branches were all rejected is
            // stored with no branch stations.
            heartBeatGroupPO.setBranchStationList(branchStationList);

            //若有为测试状态的分光器，整个心跳组为测试状态
            if (!groupState) {
                heartBeatGroupPO.setLineStatus(TEST_STATUS);
            }

            // A bucket with no mode-0 model never sets the group id, so its record is dropped here
            // whenever a new record starts at 0. A group that the NE numbered 0 is dropped as
            // well.
            if (heartBeatGroupPO.getGroupId() != 0) {
                heartBeatGroupPOList.add(heartBeatGroupPO);
            }
        }
    }

    /**
     * Each branch station takes the branch NE's own id, slots and remarks, and the branch address
     * rather than the master address. The set merges two stations only when TEBranchStationPO's
     * equality treats them as equal.
     */
    private void setBranchStationList(Set<TEBranchStationPO> branchStationList, TEHbModel heartBeatModelPO) {
        NORMAL_LOGGER.info("setBranchStationList start !");
        TEBranchStationPO branchStationPO = new TEBranchStationPO();
        branchStationPO.setNeId(heartBeatModelPO.getNeId());
        branchStationPO.setIIUSlot(heartBeatModelPO.getIIUSlot());
        branchStationPO.setIMUSlot(heartBeatModelPO.getIMUSlot());
        branchStationPO.setAddress(heartBeatModelPO.getBranchAddress());
        branchStationPO.setRemarks(heartBeatModelPO.getRemarks());
        branchStationList.add(branchStationPO);
    }

    /**
     * Copies the master model into the group record. The group's address is the master address,
     * and its line status may later be replaced by TEST_STATUS.
     */
    private void setHbGroupPo(int groupId, TEHeartBeatGroupPO heartBeatGroupPO, TEHbModel heartBeatModelPO) {
        NORMAL_LOGGER.info("setHbGroupPo start !");
        heartBeatGroupPO.setPlanId(heartBeatModelPO.getPlanId());
        heartBeatGroupPO.setGroupId(groupId);
        heartBeatGroupPO.setNeId(heartBeatModelPO.getNeId());
        heartBeatGroupPO.setIIUSlot(heartBeatModelPO.getIIUSlot());
        heartBeatGroupPO.setIMUSlot(heartBeatModelPO.getIMUSlot());
        heartBeatGroupPO.setAddress(heartBeatModelPO.getMasterAddress());
        heartBeatGroupPO.setModulationDepth(heartBeatModelPO.getModulationDepth());
        heartBeatGroupPO.setModulationFrequency(heartBeatModelPO.getModulationFrequency());
        heartBeatGroupPO.setLineStatus(heartBeatModelPO.getLineStatus());
        heartBeatGroupPO.setRemarks(heartBeatModelPO.getRemarks());
    }

    /**
     * Returns the first model with mode 0 in list order, or null when the bucket has none.
     */
    private TEHbModel getMasterHbModel(List<TEHbModel> heartBeatModelPOList) {
        for (TEHbModel heartBeatModelPO : heartBeatModelPOList) {
            if (heartBeatModelPO.getModeId() == 0) {
                return heartBeatModelPO;
            }
        }
        return null;
    }


    /**
     * A null or empty set gives an empty list rather than null, so each encoded group always
     * carries a branch list.
     */
    private AsnMarineBranchStationList getBranchStationList(Set<TEBranchStationPO> branchStationList) {
        NORMAL_LOGGER.info("getBranchStationList start !");
        AsnMarineBranchStationList asnBranchStationList = new AsnMarineBranchStationList();

        if (null != branchStationList && !branchStationList.isEmpty()) {
            for (TEBranchStationPO branchStation : branchStationList) {
                AsnMarineBranchStation asnBranchStation = new AsnMarineBranchStation();

                asnBranchStation.neId = BigInteger.valueOf(branchStation.getNeId());
                asnBranchStation.iiuSlot = BigInteger.valueOf(branchStation.getIIUSlot());
                asnBranchStation.imuSlot = BigInteger.valueOf(branchStation.getIMUSlot());
                asnBranchStation.address = branchStation.getAddress().getBytes(StandardCharsets.UTF_8);
                asnBranchStation.remarks = branchStation.getRemarks().getBytes(StandardCharsets.UTF_8);

                asnBranchStationList.add(asnBranchStation);
            }
        }
        return asnBranchStationList;

    }

    /**
     * Builds a single log entry from the finished response. It uses the incoming message's command
     * code, the response code as both error code and result with its resource text, and the
     * "QUERY_BU" resource as operation name and object. The detail errors become the description.
     * It must run after retCode and detailRet are final.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineGetHbGroupRsp asnRsp, TETaskInfo info) {
        NORMAL_LOGGER.info("getLogInfo start !");
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setErrCode(asnRsp.result.retCode.intValue());
        logInfo.setResult(asnRsp.result.retCode.intValue());
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(asnRsp.result.retCode.intValue()));
        logInfo.setOperateName(res.getString("QUERY_BU"));
        logInfo.setOperateObject(res.getString("QUERY_BU"));
        logInfo.setOperateDesc(getErrDetail(asnRsp.detailRet));
        List<TEMarineLogInfo> logInfoList = new ArrayList<>();
        logInfoList.add(logInfo);
        return logInfoList;
    }

    /**
     * Writes each detail error as "code,object,text" and a line separator, followed by
     * TEMarineBUUtil's description of that code and another separator. The object bytes are
     * decoded with the platform default charset.
     */
    private String getErrDetail(AsnDetailErrList errorLisst) {
        NORMAL_LOGGER.info("getErrDetail start !");
        StringBuilder logDetailSB = new StringBuilder();
        for (Object o : errorLisst) {
            AsnDetailErr error = (AsnDetailErr) o;
            String operateObject = new String(error.object);
            int errorCode = error.result.retCode.intValue();
            String errorInfo = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
            logDetailSB.append(errorCode).append(',').append(operateObject).append(',').append(errorInfo)
                    .append(System.getProperty("line.separator")).append(
                    TEMarineBUUtil.getErrorCodeDescString(errorCode, operateObject))
                    .append(System.getProperty("line.separator"));
        }
        return logDetailSB.toString();
    }

    /**
     * Passes the caller's user id, the sender's address and the entries to
     * TEMarineLogMgrUtil.writeLog.
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList) {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }

    /**
     * For codes other than 1, 2 and 1090650126, the code is returned unchanged and nothing is
     * recorded. For those three codes, TEMarineLinePubFun.setOPErrorCode builds the detail entries
     * and each gets command id 0. Duplicates are removed, and the rest are added to the shared
     * error list. Returning 0 tells the caller to keep parsing the answer.
     */
    protected int getErrorDetial(int neId, Datainterface allData, int err) {
        NORMAL_LOGGER.info("getErrorDetial start !");
        if ((2 != err) && (1 != err)
                && (1090650126 != err)) {
            return err;
        }

        List<TEMarineLineError> errorDetailList = TEMarineLinePubFun.setOPErrorCode(neId, allData, err, false);

        for (TEMarineLineError error : errorDetailList) {
            error.setCmdID(0);
        }

        // The LinkedHashSet drops entries that TEMarineLineError's equals and hashCode treat as
        // duplicates and keeps the first-seen order.
        LinkedHashSet<TEMarineLineError> set = new LinkedHashSet<>(errorDetailList);
        errorDetailList.clear();
        errorDetailList.addAll(set);

        this.errorDetialList.addAll(errorDetailList);

        return 0;
    }

    /**
     * Records one entry that names the NE id as the failed object, with the given code.
     */
    protected void setErrorDetail(int neid, int err) {
        TEMarineLineError errInfo = new TEMarineLineError();
        errInfo.setCmdID(0);
        errInfo.setErrObject(String.valueOf(neid));
        errInfo.setErrValue(err);
        errorDetialList.add(errInfo);
    }


    /**
     * Runs one NE query on a pool thread. The result is null when the call fails, and the caller
     * records an error for such NEs.
     */
    static class QueryTask implements Callable<Datainterface> {

        private final int neId;
        private final SubFunc subFunc;
        private final Datainterface reqData;
        private final String userId;
        private final String ipAddress;

        QueryTask(int neId, SubFunc subFunc, Datainterface datainterface,
                                     String userId, String ipAddress) {
            this.neId = neId;
            this.subFunc = subFunc;
            this.reqData = datainterface;
            this.userId = userId;
            this.ipAddress = ipAddress;
        }

        @Override
        public Datainterface call() {
            // Each call creates its own QueryHbGroupBean and passes null as the fourth argument of
            // performBussinessProcess.
            QueryHbGroupBean bean = new QueryHbGroupBean();
            return bean.performBussinessProcess(neId, subFunc, reqData, null, userId, ipAddress);
        }
    }

}
