/*
 * Reads and writes MSI overhead time-slot assignments of NE ports, keeping per-path graphs in a
 * slots database service. Reads try the database first and fall back to the NE. NE results are
 * parsed from range strings into one graph per path, plus a path-1 graph that merges them all, and
 * every graph is saved back. Writes build one input row per update and move a requested MSI value
 * to the lowest free one if that value is already in use, then send the rows through the set bean.
 * On success the graphs are stored and callbacks notified; on row errors the operations that
 * succeeded are resent with cleared values.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEQueryMSIOverheadBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEQueryMSIPortEnableBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEQueryMSISupportLevelBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TESetMSIOverheadBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiOverHeadGraphPerSlot;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiOverHeadUpdate;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiPathDomain;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiResponse;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportGrade;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPort;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPortEnableStatus;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;

/**
 * Has no instance fields that change between calls. Every method works from its arguments, the NE
 * query and set beans, and the database services, so callers share the single instance from
 * getInstance.
 */
public class TEMsiOverHeadService {
    /**
     * These keys name the values in the input maps sent to the query beans.
     * getFailedSupportPortList also matches row-error parameter names against them, and PORT and
     * PATH are read back from result rows.
     */
    public static final String NE_ID = "neid";

    public static final String SLOT_ID = "slotid";

    public static final String PORT = "port";

    public static final String PATH = "path";

    /**
     * getSupportPathsByNe keeps the rows whose value for this key is "0". queryMSIGraphByNe sends
     * "0" under this key with every graph query.
     */
    public static final String ENABLE = "automsienable";

    /**
     * 清空时隙数目设置为0
     */
    public static final int CLEAR_TIMESLOTS_NUMBER = 0;

    /**
     * 清空时隙的MSI值（清空时隙时，被清空时隙的MSI值）
     */
    public static final int CLEAR_TIMESLOTS_AMOUNT = 0;

    /**
     * Output part name read from each NSCMD_CFG_GET_STMSI result map to collect the MSI values
     * already in use on a port.
     */
    private static final String ST_MSI = "stmsi_value";

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Singleton built eagerly and returned by getInstance; the constructor is private.
     */
    private static final TEMsiOverHeadService INSTANCE = new TEMsiOverHeadService();

    /**
     * Inclusive bounds of the range createInputData searches, lowest first, for a free MSI value.
     */
    private static final int MAX_SLOT_VALUE = 80;

    private static final int MIN_SLOT_VALUE = 1;

    /**
     * Timeout argument of each sendCommand call in queryStMsiByPath; MAX_RETRY_TIMES caps how many
     * times that call is tried.
     */
    private static final int TIME_OUT = 10;

    private static final int MAX_RETRY_TIMES = 3;

    private static final int DOUBLE = 2;

    /**
     * Width passed to TEStringUtils.intToFormatString when rollbackOperation rewrites MSI parts.
     */
    private static final int LENGTH = 4;

    /**
     * Index of the first operation input part that rollbackOperation rewrites. This part gets the
     * time-slot count and each later part gets the cleared MSI value.
     */
    private  static final int SMI = 5;

    private TEMsiOverHeadService() {}

    public static TEMsiOverHeadService getInstance() {
        return  INSTANCE;
    }

    /**
     * Turns a used-slot graph into an idle-slot graph. Each of the st, sr and rm lists becomes the
     * numbers in 1..maxTimesSlot that the source list lacks; for example, maxTimesSlot 4 with st
     * [1, 3] gives st [2, 4]. The source lists must be non-null. Identity fields, maxTimesSlot and
     * maxMsiValue are copied unchanged, and a maxTimesSlot of 0 gives empty lists.
     */
    private MsiOverHeadGraphPerSlot transToIdle(MsiOverHeadGraphPerSlot miMsiOverHeadPerSlot) {
        LOGGER.info(" transToIdle getNeId {} getSlotId {} getPort {} getPath {}",
                miMsiOverHeadPerSlot.getNeId(), miMsiOverHeadPerSlot.getSlotId(), miMsiOverHeadPerSlot.getPort(),
                miMsiOverHeadPerSlot.getPath());

        MsiOverHeadGraphPerSlot msiOverHead = new MsiOverHeadGraphPerSlot();
        List<Integer> stTimeSlotsNumber = new ArrayList<>();
        List<Integer> srTimeSlotsNumber = new ArrayList<>();
        List<Integer> rmTimeSlotsNumber = new ArrayList<>();

        for (int i = 1; i <=miMsiOverHeadPerSlot.getMaxTimesSlot(); i++) {
            if (!miMsiOverHeadPerSlot.getStTimeSlotsNumber().contains(i)) {
                stTimeSlotsNumber.add(i);
            }

            if (!miMsiOverHeadPerSlot.getSrTimeSlotsNumber().contains(i)) {
                srTimeSlotsNumber.add(i);
            }

            if (!miMsiOverHeadPerSlot.getRmTimeSlotsNumber().contains(i)) {
                rmTimeSlotsNumber.add(i);
            }
        }

        msiOverHead.setNeId(miMsiOverHeadPerSlot.getNeId());
        msiOverHead.setSlotId(miMsiOverHeadPerSlot.getSlotId());
        msiOverHead.setPort(miMsiOverHeadPerSlot.getPort());
        msiOverHead.setPath(miMsiOverHeadPerSlot.getPath());
        msiOverHead.setMaxTimesSlot(miMsiOverHeadPerSlot.getMaxTimesSlot());
        msiOverHead.setRmTimeSlotsNumber(rmTimeSlotsNumber);
        msiOverHead.setSrTimeSlotsNumber(srTimeSlotsNumber);
        msiOverHead.setStTimeSlotsNumber(stTimeSlotsNumber);
        msiOverHead.setMaxMsiValue(miMsiOverHeadPerSlot.getMaxMsiValue());

        return msiOverHead;
    }

    /**
     * Query the idle time slots of the given MSI ports
     *
     * @param msiSupportPortList msi available port
     * @return Slot information list
     */
    public MsiResponse queryMsiPortSlots(List<MsiSupportPort> msiSupportPortList) {
        List<MsiOverHeadGraphPerSlot> msiOverHeadGraphPerSlotList = new ArrayList<>();

        // Ports whose graph query returned no graph (an error response carries the port) are
        // skipped, so the result can be shorter than the input.
        msiSupportPortList.forEach(item -> {
            // queryMSIGraph asks the NE only when nothing is stored, so these slots come from the
            // stored graph whenever one exists.
            Object miMsiOverHeadPerSlot = queryMSIGraph(item).getData();

            if (miMsiOverHeadPerSlot instanceof MsiOverHeadGraphPerSlot) {
                msiOverHeadGraphPerSlotList.add(transToIdle((MsiOverHeadGraphPerSlot) miMsiOverHeadPerSlot));
            }
        });

        // Always reports success, even when every port was skipped and the list is empty.
        return MsiResponse.success(msiOverHeadGraphPerSlotList);
    }

    /**
     * Asks the NE for the enable state of the port's paths and returns those whose automsienable
     * is "0", each as a new support port. When any are found they are also stored through
     * TEMsiOverHeadEnableDBService with state false. Missing business params or rows give an empty
     * list and store nothing.
     */
    private List<MsiSupportPort> getSupportPathsByNe(int neId, int slotId, int portId) {
        List<MsiSupportPort> supportSlots = new ArrayList<>();
        Map<String, Object> inputParams = new HashMap<>();
        inputParams.put(NE_ID, neId);
        inputParams.put(SLOT_ID, slotId);
        inputParams.put(PORT, portId);

        SubFunc subFunc = TEBeanPluginUtil.createSubFunc(neId, 2180666);
        Datainterface inputData = DataInterfaceUtils.createInputData(inputParams);

        Datainterface msiPortData = new TEQueryMSIPortEnableBean().performBussinessProcess(neId, subFunc, inputData,
                null, null, null);

        if (msiPortData.getBussinessParams() == null || msiPortData.getBussinessParams().getRowParamList() == null) {
            return supportSlots;
        }

        List<RowParams> rowParams = msiPortData.getBussinessParams().getRowParamList();
        for (RowParams rowParam : rowParams) {
            String automsienable = DataInterfaceUtils.getStringValue(rowParam, ENABLE);
            if ("0".equals(automsienable)) {
                int port = DataInterfaceUtils.getIntegerValue(rowParam, PORT);
                int path = DataInterfaceUtils.getIntegerValue(rowParam, PATH);
                // Port and path come from the row, while NE and slot come from the arguments.
                supportSlots.add(new MsiSupportPort(neId, slotId, port, path));
            }
        }
        if (!supportSlots.isEmpty()) {
            List<MsiSupportPortEnableStatus> saveData = new ArrayList<>();
            supportSlots.forEach(item -> {
                MsiSupportPortEnableStatus msiSupportPortEnableStatus = new MsiSupportPortEnableStatus();
                msiSupportPortEnableStatus.setMsiSupportPort(item);
                msiSupportPortEnableStatus.setState(false);
                saveData.add(msiSupportPortEnableStatus);
            });
            TEMsiOverHeadEnableDBService.getInstance().save(saveData);
        }

        return supportSlots;
    }

    /**
     * get MSI Graphs from NE
     *
     * @return MSI Graphs
     */
    public MsiResponse queryMSIGraphByNe(MsiSupportPort msiSupportPort) {
        long startTime = System.currentTimeMillis();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("queryMSIGraphByNe start {} {} ", msiSupportPort, startTime);
        }

        // The grade is fetched first because its paths string fills the path-1 query and its data
        // is copied into every parsed graph.
        MsiSupportGrade msiSupportGrade = queryMsiSupportGrade(msiSupportPort.getNeId(), msiSupportPort.getSlotId(),
                msiSupportPort.getPort(), msiSupportPort.getPath());
        if (msiSupportGrade == null) {
            return new MsiResponse(1, "msiSupportGrade is null", msiSupportPort);
        }

        Map<String, Object> inputParams = new HashMap<>();
        inputParams.put(NE_ID, msiSupportPort.getNeId());
        inputParams.put(SLOT_ID, msiSupportPort.getSlotId());
        inputParams.put(PORT, msiSupportPort.getPort());
        // path 1 queries all paths supported by the port
        inputParams.put(PATH, msiSupportPort.getPath() == 1 ? msiSupportGrade.getPaths() : msiSupportPort.getPath());
        inputParams.put(ENABLE, "0");

        TEQueryMSIOverheadBean queryBean = new TEQueryMSIOverheadBean();
        SubFunc subFunc = TEBeanPluginUtil.createSubFunc(msiSupportGrade.getNeId(), 2180664);
        Datainterface rawData = queryBean.performBussinessProcess(msiSupportGrade.getNeId(), subFunc,
                DataInterfaceUtils.createInputData(inputParams), null, null, null);

        // Any missing piece returns an error response that carries the port. Only the presence of
        // an error code is tested here, not its value.
        if (rawData.getBussinessParams() == null || rawData.getBussinessParams().getRowParamList() == null ||
                rawData.getErrorMessage() == null || rawData.getErrorMessage().getErrorcode() == null) {
            LOGGER.error("queryMsiOverHead error, neId:{}, slotId:{}, port:{}, path:{}",
                    msiSupportPort.getNeId(), msiSupportPort.getSlotId(),
                    msiSupportPort.getPort(), msiSupportPort.getPath());
            return MsiResponse.error("query MSIGraph error " + msiSupportPort.toString(),
                    msiSupportPort);
        }

        List<RowParams> rowParamsList = rawData.getBussinessParams().getRowParamList();
        // Parsing also saves every per-path graph, plus the path-1 aggregate, to the slots
        // database, so the next queryMSIGraph for this port can be served from there.
        MsiOverHeadGraphPerSlot msiOverHeadGraphPerSlot = getMsiOverHeadGraphPerSlot(msiSupportGrade, rowParamsList);
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("queryMSIGraphByNe end {} gap {} ", msiSupportPort,
                    System.currentTimeMillis() - startTime);
        }
        return MsiResponse.success(msiOverHeadGraphPerSlot);
    }

    /**
     * get MSI Graphs
     *
     * @return MSI Graphs
     */
    public MsiResponse queryMSIGraph(MsiSupportPort msiSupportPort) {
        // A null from the database lookup, whether a miss or a logged ServiceException, sends the
        // query to the NE.
        MsiOverHeadGraphPerSlot msiOverHeadGraphPerSlot = queryMSIGraphByDb(msiSupportPort);
        if (msiOverHeadGraphPerSlot == null) {
            return queryMSIGraphByNe(msiSupportPort);
        }
        return MsiResponse.success(msiOverHeadGraphPerSlot);
    }

    /**
     * Looks the port up in TEMsiOverHeadSlotsDBService. Path 1 is expanded into one lookup key per
     * path in the NE's support grade; for example, paths "2,3" gives keys for paths 2 and 3. The
     * stored rows are then merged by MsiConvertUtils.accumulativeDefaultPath. Returns null when
     * nothing is stored or the database call fails.
     */
    private MsiOverHeadGraphPerSlot queryMSIGraphByDb(MsiSupportPort msiSupportPort) {
        MsiOverHeadGraphPerSlot msiOverHeadGraphPerSlot = null;
        try {
            List<MsiSupportPort> queryData = new ArrayList<>();
            if (msiSupportPort.getPath() == 1) {
                // Expanding path 1 needs an NE round trip for the grade, even when the answer then
                // comes from the database.
                MsiSupportGrade msiSupportGrade = queryMsiSupportGrade(msiSupportPort.getNeId(),
                        msiSupportPort.getSlotId(), msiSupportPort.getPort(), msiSupportPort.getPath());
                ArrayList<Integer> pathItemList = new ArrayList<Integer>();
                TEStringUtils.strToNumList(msiSupportGrade.getPaths(), pathItemList);
                pathItemList.forEach(item -> {
                    MsiSupportPort msiSupportPortItem = new MsiSupportPort();
                    // Copies NE, slot and port from the request; only the path differs between
                    // keys.
                    BeanUtils.copyProperties(msiSupportPort, msiSupportPortItem);
                    msiSupportPortItem.setPath(item);
                    queryData.add(msiSupportPortItem);
                });
            } else {
                queryData.add(msiSupportPort);
            }

            List<MsiOverHeadGraphPerSlot> queryRes = TEMsiOverHeadSlotsDBService.getInstance().query(queryData);

            if (!queryRes.isEmpty()) {
                msiOverHeadGraphPerSlot = MsiConvertUtils.accumulativeDefaultPath(queryRes);
            }
        } catch (ServiceException e) {
            LOGGER.error("queryMSIGraphByDb failed e:{}", e.getMessage());
        }

        return msiOverHeadGraphPerSlot;
    }

    /**
     * Builds one graph per result row from its range strings, its "number" MSI value and its path,
     * both of which become 0 when empty. With more than one row it also appends a path-1 aggregate
     * that holds every row's slots and the largest MSI value. For example, rows (path 2, msi 3, st
     * "1-2") and (path 3, msi 5, st "4") give path 1, msi 5, st [1, 2, 4]. All graphs are saved.
     */
    private MsiOverHeadGraphPerSlot getMsiOverHeadGraphPerSlot(MsiSupportGrade msiSupportGrade,
                                                          List<RowParams> rowParamsList) {
        List<MsiOverHeadGraphPerSlot> msiOverHeadGraphPerSlotList = new ArrayList<>();
        // Returned unchanged when the row list is empty, so the caller then gets an empty graph
        // and an empty list is saved.
        MsiOverHeadGraphPerSlot miMsiOverHeadPerPort =
                new MsiOverHeadGraphPerSlot();
        List<Integer> stTimeSlotsNumber = new ArrayList<>();
        List<Integer> srTimeSlotsNumber = new ArrayList<>();
        List<Integer> rmTimeSlotsNumber = new ArrayList<>();
        List<Integer> msiValues = new ArrayList<>();
        for (RowParams rowParams : rowParamsList) {
            String stTimeSlotsNumberStr = DataInterfaceUtils.getStringValue(rowParams,
                    "stmsi_timeslotsnumber");
            List<Integer> stTimeSlotsNumberItem = getRangeList(stTimeSlotsNumberStr);
            stTimeSlotsNumber.addAll(stTimeSlotsNumberItem);

            String srTimeSlotsNumberStr = DataInterfaceUtils.getStringValue(rowParams,
                    "srmsi_timeslotsnumber");
            List<Integer> srTimeSlotsNumberItem = getRangeList(srTimeSlotsNumberStr);
            srTimeSlotsNumber.addAll(srTimeSlotsNumberItem);

            String rTimeSlotsNumber = DataInterfaceUtils.getStringValue(rowParams, "rmsi_timeslotsnumber");
            List<Integer> rTimeSlotsNumberItem = getRangeList(rTimeSlotsNumber);
            rmTimeSlotsNumber.addAll(rTimeSlotsNumberItem);

            String msiValueStr = DataInterfaceUtils.getStringValue(rowParams, "number");
            int msiValue = StringUtil.isEmpty(msiValueStr) ? 0 : Integer.parseInt(msiValueStr);
            msiValues.add(msiValue);

            String pathStr = DataInterfaceUtils.getStringValue(rowParams, PATH);
            int path = StringUtil.isEmpty(pathStr) ? 0 : Integer.parseInt(pathStr);

            miMsiOverHeadPerPort =
                    new MsiOverHeadGraphPerSlot(msiSupportGrade, path, stTimeSlotsNumberItem,
                            srTimeSlotsNumberItem, rTimeSlotsNumberItem, msiValue);
            msiOverHeadGraphPerSlotList.add(miMsiOverHeadPerPort);
        }
        // A single row is already its own answer, so no aggregate is added. Lists are
        // concatenated, so a slot number that appears in several rows appears several times in the
        // aggregate.
        if (rowParamsList.size() > 1) {
            int maxMsiValue = msiValues.stream().max(Integer::compareTo).orElse(0);
            miMsiOverHeadPerPort =
                    new MsiOverHeadGraphPerSlot(msiSupportGrade, 1,
                            stTimeSlotsNumber, srTimeSlotsNumber, rmTimeSlotsNumber, maxMsiValue);
            msiOverHeadGraphPerSlotList.add(miMsiOverHeadPerPort);
        }
        LOGGER.info("getMsiOverHeadGraphPerSlot start save {} ", msiOverHeadGraphPerSlotList);
        TEMsiOverHeadSlotsDBService.getInstance().save(msiOverHeadGraphPerSlotList);

        return miMsiOverHeadPerPort;
    }

    /**
     * Builds one input row per update with slot, port, path, MSI value, time-slot count and the
     * st/sr lists joined by commas; st [1, 2, 5] becomes "1,2,5", and a null list leaves its key
     * out. For an update with a nonzero time-slot count, it reads the MSI values in use on that
     * slot and port. If the requested value is taken, it switches to the lowest free value and
     * writes it back into the update, so updateMsiSlots later stores the value actually sent.
     */
    private Datainterface createInputData(int neId, List<MsiOverHeadUpdate> msiOverHeadUpdates) {
        List<Map<String, Object>> inputData = new ArrayList<>();

        Map<String, Object> msiOverHeadUpdateMap = null;
        for (MsiOverHeadUpdate msiOverHeadUpdate : msiOverHeadUpdates) {
            msiOverHeadUpdateMap = new HashMap<>();
            msiOverHeadUpdateMap.put(SLOT_ID, msiOverHeadUpdate.getSlotId());
            msiOverHeadUpdateMap.put("portid", msiOverHeadUpdate.getPort());
            msiOverHeadUpdateMap.put("pathid", msiOverHeadUpdate.getPath());
            int msiValue = msiOverHeadUpdate.getMsiValue();
            // A count of 0 is a clear request, as built by clearMsiByPath. It keeps its value, so
            // the existing MSI is the one cleared.
            if (msiOverHeadUpdate.getMsiTimeSlots() != 0) {
                List<Integer> occupyMsiValues =
                        getOccupyMsiValues(neId, msiOverHeadUpdate.getSlotId(), msiOverHeadUpdate.getPort());
                if (occupyMsiValues.contains(msiValue)) {
                    // For example, in-use values [1, 2, 4] with a request for 2 give 3. If every
                    // value in 1..80 is in use, the IllegalStateException propagates out of
                    // updateMsiOverHead. An empty in-use list, which getOccupyMsiValues also
                    // returns when its query fails, keeps the requested value.
                    msiValue = IntStream.rangeClosed(MIN_SLOT_VALUE, MAX_SLOT_VALUE)
                            .filter(item -> !occupyMsiValues.contains(item)).findFirst()
                            .orElseThrow(() -> new IllegalStateException("can't find available msivalue"));
                    msiOverHeadUpdate.setMsiValue(msiValue);
                }
            }
            msiOverHeadUpdateMap.put("msivalue", msiValue);
            msiOverHeadUpdateMap.put("msitimeslots", msiOverHeadUpdate.getMsiTimeSlots());

            if (msiOverHeadUpdate.getStMsi() != null) {
                msiOverHeadUpdateMap.put("stmsi", msiOverHeadUpdate.getStMsi().stream().
                        map(item -> item.toString()).collect(Collectors.joining(",")));
            }

            if (msiOverHeadUpdate.getSrMsi() != null) {
                msiOverHeadUpdateMap.put("srmsi", msiOverHeadUpdate.getSrMsi().stream().
                        map(item -> item.toString()).collect(Collectors.joining(",")));
            }
            LOGGER.info("updateMsiOverHead neid->{} slotId->{} portid->{} pathid->{}",
                    msiOverHeadUpdate.getNeId(), msiOverHeadUpdate.getSlotId(),
                    msiOverHeadUpdate.getPort(), msiOverHeadUpdate.getPath());

            inputData.add(msiOverHeadUpdateMap);
        }

        return DataInterfaceUtils.createInputData(inputData);
    }

    /**
     * Submit creation of timeslots by timeslots list
     * @param neId ne id
     * @param msiOverHeadUpdates msi values
     * @return  OperationResult
     */
    public MsiResponse updateMsiOverHead(int neId, List<MsiOverHeadUpdate> msiOverHeadUpdates) {
        // Null or empty input returns code 1 before anything is sent.
        if (msiOverHeadUpdates == null || msiOverHeadUpdates.isEmpty()) {
           LOGGER.error("input data is null");
           return new MsiResponse(1, "input data is null");
        }


        // Built before the set call because it may query the NE and rewrite MSI values inside the
        // updates.
        Datainterface inputDataInterface = createInputData(neId, msiOverHeadUpdates);

        SubFunc subFunc = TEBeanPluginUtil.createSubFunc(neId, 2180665);

        TESetMSIOverheadBean setMSIOverheadBean = new TESetMSIOverheadBean();
        setMSIOverheadBean.setWebFlag(false);
        Datainterface rawData = setMSIOverheadBean.performBussinessProcess(neId, subFunc, inputDataInterface,
                null, null, null);


        // Error code "0" means the batch was accepted, so the database and callbacks are updated
        // and the ports returned with code 0. getErrorMessage() is dereferenced with no null
        // check, so the set bean has to supply one.
        if ("0".equals(rawData.getErrorMessage().getErrorcode())) {
            List<MsiSupportPort> msiSupportPortList = updateMsiSlots(msiOverHeadUpdates);
            return new MsiResponse(0, "success", msiSupportPortList);
        }

        // Without row-level errors the response is only the top-level "code->info" text.
        StringBuffer error = new StringBuffer();
        BussinessParams errorBusinessRowParams = rawData.getBussinessParams();
        if (errorBusinessRowParams == null) {
            return getErrorMessageStr(rawData, error);
        }

        RowParams[] errorRowParams = errorBusinessRowParams.getRowParams();
        if (errorRowParams == null || errorRowParams.length == 0) {
            return getErrorMessageStr(rawData, error);
        }
        RowErrors[] rowErrorsArray = errorRowParams[0].getRowErrors();
        if (rowErrorsArray == null || rowErrorsArray.length == 0) {
            return getErrorMessageStr(rawData, error);
        }
        // With row errors, the operations of the previous send that did succeed are edited in
        // place by rollbackOperation and resent, so the parts of the batch that were applied are
        // cleared again.
        ArrayList<Operation> operations = setMSIOverheadBean.getOpertion();
        ArrayList<Operation> operation = new ArrayList<>();
        addOperation(operations, operation);
        rollbackOperation(operation);
        setMSIOverheadBean.sendMessage(neId, operation);
        // The message is the first row error's info followed by the first failed port. The code is
        // that row error's code parsed as an integer, and every failed port is returned as data.
        List<MsiSupportPort> failedSupportPortList = getFailedSupportPortList(rowErrorsArray);
        error.append(rowErrorsArray[0].getErrorMessage().getErrorinfo()).append(failedSupportPortList.get(0).toString());
        LOGGER.error("updateMsiOverHead error ,neId:{}, error:{}", neId, rawData.getErrorMessage().getErrorinfo());
        int errorCode = Integer.parseInt(rowErrorsArray[0].getErrorMessage().getErrorcode());
        return new MsiResponse(errorCode,error.toString(),failedSupportPortList);
    }

    /**
     * Success is judged by the first fault of the first output having code "0". Kept entries are
     * appended in order, st before sr within a pair. The list must have an even size, because i +
     * 1 is read for every i.
     */
    private void addOperation (ArrayList<Operation> operations, ArrayList<Operation> operation) {
        // operations come in pairs: st msi at i, sr msi at i + 1; keep the ones that succeeded
        for (int i = 0; i < operations.size(); i += 2) {
            boolean stMsi = operations.get(i).getOutput(0).getFault(0).getCode().equals("0");
            boolean srMsi = operations.get(i + 1).getOutput(0).getFault(0).getCode().equals("0");

            if (stMsi) {
                operation.add(operations.get(i));
            }

            if (srMsi) {
                operation.add(operations.get(i + 1));
            }
        }
    }

    /**
     * Rewrites each operation's input from part SMI onward. Part SMI becomes the clear time-slot
     * count "0", and each later part becomes the list [0] formatted to LENGTH by
     * TEStringUtils.intToFormatString. Parts before SMI keep their original values, and an input
     * with no part past SMI is sent unchanged.
     */
    private void rollbackOperation (ArrayList<Operation> operations) {
        List<Integer> msi = new ArrayList<>();
        msi.add(CLEAR_TIMESLOTS_AMOUNT);
        for (Operation operation : operations) {
            Input input = operation.getInput();
            for (int part = SMI; part < input.getPartCount(); part++) {
                if (part == SMI) {
                    input.getPart(part).setValue(String.valueOf(CLEAR_TIMESLOTS_NUMBER));
                } else {
                    input.getPart(part).setValue(TEStringUtils.intToFormatString(msi, LENGTH));
                }
            }
        }
    }

    /**
     * Reads neid, slotid, port and path from each row error's parameters by name. Other names are
     * ignored, and a field whose parameter is absent keeps its MsiSupportPort default. Each value
     * must be numeric text, or Integer.parseInt throws.
     */
    private List<MsiSupportPort> getFailedSupportPortList(RowErrors[] rowErrorsArray) {
        List<MsiSupportPort> failedSupportPortList = new ArrayList<>();
        for (RowErrors rowErrors : rowErrorsArray) {
            MsiSupportPort msiSupportPort = new MsiSupportPort();
            Param[] params = rowErrors.getParam();
            for (Param param : params) {
                if (param.getName().equals(NE_ID)) {
                    msiSupportPort.setNeId(Integer.parseInt(param.getValue()));
                } else if (param.getName().equals(SLOT_ID)) {
                    msiSupportPort.setSlotId(Integer.parseInt(param.getValue()));
                } else if (param.getName().equals(PORT)) {
                    msiSupportPort.setPort(Integer.parseInt(param.getValue()));
                } else if (param.getName().equals(PATH)) {
                    msiSupportPort.setPath(Integer.parseInt(param.getValue()));
                }
            }
            failedSupportPortList.add(msiSupportPort);
        }
        return failedSupportPortList;
    }

    /**
     * After a successful set, records each update as a graph in TEMsiOverHeadSlotsDBService. The
     * graph takes its st/sr lists from the update, maxMsiValue from the update's MSI value
     * (possibly reassigned by createInputData) and maxTimesSlot from the NE. TEMsiCallbackService
     * is then notified with one path domain per port. The rm list is not set here, and each update
     * costs one support-grade query to the NE.
     */
    private List<MsiSupportPort> updateMsiSlots(List<MsiOverHeadUpdate> msiOverHeadUpdates) {
        List<MsiSupportPort> msiSupportPortList = new ArrayList<>();
        List<MsiOverHeadGraphPerSlot> msiOverHeadGraphPerSlotList = new ArrayList<>();
        List<MsiPathDomain> domains = new ArrayList<>();
        msiOverHeadUpdates.forEach(item -> {
            MsiSupportPort msiSupportPort = new MsiSupportPort();
            // BeanUtils.copyProperties copies same-named readable properties into writable ones,
            // including NE, slot, port and path.
            BeanUtils.copyProperties(item, msiSupportPort);
            msiSupportPortList.add(msiSupportPort);

            MsiOverHeadGraphPerSlot msiOverHeadGraphPerSlot = new MsiOverHeadGraphPerSlot();
            msiOverHeadGraphPerSlot.setNeId(item.getNeId());
            msiOverHeadGraphPerSlot.setSlotId(item.getSlotId());
            msiOverHeadGraphPerSlot.setPort(item.getPort());
            msiOverHeadGraphPerSlot.setPath(item.getPath());

            MsiSupportGrade msiSupportGrade = TEMsiOverHeadService.getInstance().
                    queryMsiSupportGrade(item.getNeId(), item.getSlotId(), item.getPort(), item.getPath());

            msiOverHeadGraphPerSlot.setMaxTimesSlot(msiSupportGrade.getMaxTimesSlot());

            msiOverHeadGraphPerSlot.setStTimeSlotsNumber(item.getStMsi());
            msiOverHeadGraphPerSlot.setSrTimeSlotsNumber(item.getSrMsi());
            msiOverHeadGraphPerSlot.setMaxMsiValue(item.getMsiValue());

            msiOverHeadGraphPerSlotList.add(msiOverHeadGraphPerSlot);

            MsiPathDomain msiPathDomain = new MsiPathDomain(msiSupportPort);
            domains.add(msiPathDomain);
        });

        TEMsiOverHeadSlotsDBService.getInstance().save(msiOverHeadGraphPerSlotList);

        TEMsiCallbackService.getInstance().notification(domains);

        return msiSupportPortList;
    }

    /**
     * Appends "code->info" to the buffer and returns it with the code parsed as an integer; for
     * example, "5" and "busy" give code 5 and text "5->busy". A non-numeric code makes
     * Integer.parseInt throw.
     */
    private MsiResponse getErrorMessageStr(Datainterface rawData, StringBuffer error) {
        error.append(rawData.getErrorMessage().getErrorcode()).append("->").append(rawData.getErrorMessage().getErrorinfo());
        return new MsiResponse(Integer.parseInt(rawData.getErrorMessage().getErrorcode()),error.toString());
    }

    /**
     * Expands a comma list of numbers and inclusive "a-b" ranges, trimming spaces; for example,
     * "1,3-5, 7" gives [1, 3, 4, 5, 7]. Tokens of any other form are skipped, and a reversed range
     * such as "5-3" adds nothing. Order and duplicates follow the input, and an empty string gives
     * an empty list.
     */
    private List<Integer> getRangeList(String rangeStr) {
        List<Integer> ret = new ArrayList<>();
        if (StringUtil.isEmpty(rangeStr)) {
            return ret;
        }

        String[] rangeStrs = rangeStr.split(",");
        for (String str : rangeStrs) {
            if (StringUtil.isEmpty(str)) {
                continue;
            }
            str = str.trim();
            if (str.matches("\\d+")) {
                ret.add(Integer.parseInt(str.trim()));
            } else if (str.matches("\\d+-\\d+")) {
                String[] seqs = str.split("-");
                IntStream.rangeClosed(Integer.parseInt(seqs[0]), Integer.parseInt(seqs[1])).forEach(ret::add);
            }
        }

        return ret;
    }

    /**
     * Asks the NE for the port's support levels and returns a grade with the request's
     * identifiers, every row's "pathList" joined by commas, and maxTimesSlot. For example, levels
     * "1-8" and "1-32" with no maxTimeSlots give 32, and no levels give 0. When the result has no
     * rows it returns a fresh grade with no fields set rather than null. Rows lacking a key add
     * nothing to that key's list.
     */
    public MsiSupportGrade queryMsiSupportGrade(int neId, int slotId, int port, int path) {
        long startTime = System.currentTimeMillis();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("queryMsiSupportGrade start {} neId {} slotId {} port {} path {} ", startTime, neId,
                    slotId, port, path);
        }
        Map<String, Object> inputParams = new HashMap<>();

        inputParams.put(NE_ID, neId);
        inputParams.put(SLOT_ID, slotId);
        inputParams.put(PORT, port);
        inputParams.put(PATH, path);

        SubFunc subFunc = TEBeanPluginUtil.createSubFunc(neId, 11663329);
        TEQueryMSISupportLevelBean queryBean = new TEQueryMSISupportLevelBean();
        Datainterface rawData = queryBean.performBussinessProcess(neId, subFunc,
                DataInterfaceUtils.createInputData(inputParams), null, null, null);
        MsiSupportGrade msiSupport = new MsiSupportGrade();

        if (rawData.getBussinessParams() == null || rawData.getBussinessParams().getRowParams() == null) {
            LOGGER.error("queryMsiSupportGrade error, neId:{}, slotId:{}, port:{}, path:{}", neId, slotId, port, path);
            return msiSupport;
        }

        RowParams[] rowParamsArray = rawData.getBussinessParams().getRowParams();

        List<String> pathList = new ArrayList<>();
        List<String> levelList = new ArrayList<>();
        String maxTimeSlot = getMaxTimeSlot(rowParamsArray);

        for (RowParams rowParams : rowParamsArray) {
            Optional.ofNullable(DataInterfaceUtils.getStringValue(rowParams, "pathList"))
                    .ifPresent(pathItem -> pathList.add(pathItem));
            Optional.ofNullable(DataInterfaceUtils.getStringValue(rowParams, "level"))
                    .ifPresent(levelItem -> levelList.add(levelItem));
        }

        // Path values "2" and "3" from two rows join to "2,3"; with no rows the string is empty.
        String paths = pathList.stream().collect(Collectors.joining(","));
        // without an explicit max time slot, use the largest upper bound of the "x-y" levels
        int maxTimeSlots = maxTimeSlot == null ? levelList.stream()
                .map(level -> Integer.parseInt(level.split("-")[1])).max(Integer::compareTo).orElse(0)
                : Integer.parseInt(maxTimeSlot);

        msiSupport.setNeId(neId);
        msiSupport.setSlotId(slotId);
        msiSupport.setPort(port);
        msiSupport.setPath(path);
        msiSupport.setMaxTimesSlot(maxTimeSlots);
        msiSupport.setPaths(paths);

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("queryMsiSupportGrade paths {} maxTimeSlots {} gap {}", paths, maxTimeSlots,
                    System.currentTimeMillis() - startTime);
        }

        return msiSupport;
    }

    /**
     * Sends NSCMD_CFG_GET_STMSI for the port and path, trying up to MAX_RETRY_TIMES times. The
     * first success returns each output as a map of part name to value. If every try fails, the
     * response carries the code and reason of the first attempt, with the port as data.
     */
    private MsiResponse queryStMsiByPath(MsiSupportPort msiSupportPort) {
        long startTime = System.currentTimeMillis();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("queryStMsiByPath start {} {}", startTime, msiSupportPort.toString());
        }

        Operation operation = TECreateObjectFactory.getOperation(msiSupportPort.getNeId(), "NSCMD_CFG_GET_STMSI");
        operation.getInput().getPart("slotid").setValue(String.valueOf(msiSupportPort.getSlotId()));
        operation.getInput().getPart("port").setValue(String.valueOf(msiSupportPort.getPort()));
        operation.getInput().getPart("path").setValue(String.valueOf(msiSupportPort.getPath()));
        ArrayList<Operation> operationList = new ArrayList<>();
        operationList.add(operation);
        int resultCode = 0;
        String reason = "";
        for (int i = 0; i < MAX_RETRY_TIMES; i++) {
            OperationResult result = TENECommMgrFacade.getInstance().sendCommand(msiSupportPort.getNeId(),
                    operationList, TIME_OUT);
            if (result.retCode == 0) {
                List<HashMap<String, String>> res = singleOperationToMap(operationList.get(0));
                if (LOGGER.isInfoEnabled()) {
                    LOGGER.info("queryStMsiByPath end gap {}", System.currentTimeMillis() - startTime);
                }
                return MsiResponse.success(res);
            }

            // Only the first failure is kept for the response; later ones are just logged.
            if (i == 0) {
                resultCode = result.retCode;
                reason = result.reason;
            }

            LOGGER.error("queryStMsiByPath error times:{} info:{}, errorCode is {}, reason {} ", i, msiSupportPort,
                    result.retCode, result.reason);
        }

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("queryStMsiByPath end gap {}", System.currentTimeMillis() - startTime);
        }
        return new MsiResponse(resultCode, reason, msiSupportPort);
    }

    /**
     * Clears the MSI of a single path by sending an update with time-slot count 0 and the path's
     * current MSI value from the database. Path 1, the aggregate of all paths, is refused with
     * code 3, and a port with no stored graph gives code 2. An MSI value of 0 means nothing is
     * assigned, so it returns success without contacting the NE.
     */
    public MsiResponse clearMsiByPath(MsiSupportPort msiSupportPort) {
        if (msiSupportPort.getPath() == 1) {
            return new MsiResponse(3, "path error", msiSupportPort);
        }

        MsiOverHeadGraphPerSlot msiOverHeadGraphPerSlot = queryMSIGraphByDb(msiSupportPort);
        if (msiOverHeadGraphPerSlot == null) {
            return new MsiResponse(2, "can not find info in database", msiSupportPort);
        }

        int msiValue = msiOverHeadGraphPerSlot.getMaxMsiValue();
        if (msiValue == 0) {
            return MsiResponse.success();
        }

        MsiOverHeadUpdate msiUpdateHead = new MsiOverHeadUpdate();
        msiUpdateHead.setNeId(msiSupportPort.getNeId());
        msiUpdateHead.setPath(msiSupportPort.getPath());
        msiUpdateHead.setPort(msiSupportPort.getPort());
        msiUpdateHead.setSlotId(msiSupportPort.getSlotId());
        msiUpdateHead.setMsiTimeSlots(0);
        msiUpdateHead.setMsiValue(msiValue);

        // st and sr are each sent as [0] only when the stored graph has slots in that direction;
        // otherwise createInputData leaves that key out of the input row.
        if (msiOverHeadGraphPerSlot.getStTimeSlotsNumber() != null
                && !msiOverHeadGraphPerSlot.getStTimeSlotsNumber().isEmpty()) {
            msiUpdateHead.setStMsi(Arrays.asList(0));
        }

        if (msiOverHeadGraphPerSlot.getSrTimeSlotsNumber() != null
                && !msiOverHeadGraphPerSlot.getSrTimeSlotsNumber().isEmpty()) {
            msiUpdateHead.setSrMsi(Arrays.asList(0));
        }

        return updateMsiOverHead(msiSupportPort.getNeId(), Arrays.asList(msiUpdateHead));
    }

    /**
     * Turns each output of the operation into one map of part name to value, in output order. A
     * repeated part name keeps the last value.
     */
    private List<HashMap<String, String>> singleOperationToMap(Operation operation) {
        List<HashMap<String, String>> maps = new ArrayList<>();
        Output[] outputArr = operation.getOutput();
        for (Output output : outputArr) {
            HashMap<String, String> map = new HashMap<>();
            Part[] partArr = output.getPart();
            for (Part part : partArr) {
                String name = part.getName();
                String value = part.getValue();
                map.put(name, value);
                LOGGER.info("singleOperationToMap name {} value {}", name, value);
            }
            maps.add(map);
        }

        return maps;
    }

    /**
     * Queries with path CLEAR_TIMESLOTS_AMOUNT (0) and collects the numeric stmsi_value entries,
     * sorted ascending; for example, values "4", "1" and "" give [1, 4]. A failed query returns an
     * empty list, which createInputData treats as no value in use.
     */
    private List<Integer> getOccupyMsiValues(int neId, int slotId, int port) {
        MsiSupportPort msiSupportPort = new MsiSupportPort();
        msiSupportPort.setNeId(neId);
        msiSupportPort.setSlotId(slotId);
        msiSupportPort.setPort(port);
        msiSupportPort.setPath(CLEAR_TIMESLOTS_AMOUNT);
        MsiResponse response = queryStMsiByPath(msiSupportPort);
        List<Integer> occupyMsiValues = new ArrayList<>();
        if (response.getErrorCode() != 0) {
            LOGGER.error("getOccupyMsiValues error");
            return occupyMsiValues;
        }

        // On success the data is the list built by singleOperationToMap, hence the unchecked cast.
        List<HashMap<String, String>> msiLists = (List<HashMap<String, String>>)response.getData();
        occupyMsiValues = msiLists.stream().map(map -> map.get(ST_MSI)).
                filter(Objects::nonNull).filter(str -> str.matches("\\d+")).map(Integer::parseInt).sorted().
                collect(Collectors.toList());

        LOGGER.info("neId->{},slotId->{},port->{},occupyMsiValues:{} ",
                neId, slotId, port, occupyMsiValues);
        return occupyMsiValues;
    }

    /**
     * Returns the first non-null "maxTimeSlots" value across the rows. It returns null when no row
     * has one, which makes queryMsiSupportGrade fall back to the level ranges.
     */
    private String getMaxTimeSlot(RowParams[] rowParamsArray) {
        String maxTimeSlot = null;
        for (RowParams rowParams : rowParamsArray) {
            maxTimeSlot = DataInterfaceUtils.getStringValue(rowParams, "maxTimeSlots");

            if (maxTimeSlot != null) {
                break;
            }
        }

        return maxTimeSlot;
    }

}
