/*
 * Reads and writes MSI overhead timeslot assignments for NE ports. Queries check the database
 * first: queryMSIGraph reads a stored graph through TEV8MsiOverheadDBService and falls back to
 * queryMSIGraphByNe. That method gets the support grade (path list and maximum timeslot), then
 * reads per-row timeslot ranges from the NE and saves the built graph back. Updates build one
 * input row per MsiOverHeadUpdate, moving a requested MSI value that is already in use to a free
 * one, and send them through TEV8SetMSIOverheadBean. On success each port is re-read from the NE
 * and TEMsiCallbackService is notified; on a row error the operations that succeeded are resent
 * with their MSI parts set to zero. Callers share the single instance from getInstance, which
 * keeps no mutable fields.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msioverhead.service;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEQueryMSIOverheadBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEQueryMSIPortEnableBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEQueryMSISupportLevelBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiOverHeadGraphPerSlot;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiOverHeadUpdate;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiPathDomain;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiResponse;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportGrade;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPort;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPortEnableStatus;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service.DataInterfaceUtils;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service.TEMsiCallbackService;
import com.huawei.nglct.nemgr.otn.ifcfg.msioverhead.TEV8SetMSIOverheadBean;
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
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;

/**
 * MSI Business
 *
 */
public class TEMsiOverHeadService {
    /**
     * NE ID
     */
    public static final String NE_ID = "neid";

    /**
     * slot ID
     */
    public static final String SLOT_ID = "slotid";

    /**
     * Port
     */
    public static final String PORT = "port";

    /**
     * Path
     */
    public static final String PATH = "path";

    /**
     * Enabling auto MSI
     */
    public static final String ENABLE = "automsienable";

    /**
     * Output part name that getOccupyMsiValues reads from each stmsi query output to collect the
     * MSI values already used on a port.
     */
    private static final String ST_MSI = "stmsi_value";

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * The only instance, created eagerly; the private constructor stops any other from being made.
     */
    private static final TEMsiOverHeadService INSTANCE = new TEMsiOverHeadService();

    /**
     * The timeslot may be split into a maximum of 80 MSI timeslots and the values of all MSI timeslots.
     */
    private static final int MAX_SLOT_VALUE = 80;
    /**
     * Lower bound of the timeslot numbering in transToIdle and of the free MSI value search in
     * createInputData, which searches up to MAX_SLOT_VALUE inclusive.
     */
    private static final int MIN_SLOT_VALUE = 1;
    /**
     * queryStMsiByPath passes TIME_OUT to each sendCommand call and makes at most MAX_RETRY_TIMES
     * attempts.
     */
    private static final int TIME_OUT = 10;
    private static final int MAX_RETRY_TIMES = 3;
    /**
     * Path 1 is the key getSupportPaths uses for its database lookup, and queryMSIGraphByNe treats
     * it as a marker that means the grade's whole path list is sent instead of one path.
     */
    private static final int PATH_DEFAULT = 1;
    private static final int DOUBLE = 2;
    /**
     * Width given to TEStringUtils.intToFormatString when rollbackOperation writes zero MSI values
     * into operation parts.
     */
    private static final int LENGTH = 4;

    /**
     * Index of the first MSI part in the input of a set operation.
     */
    private static final int SMI = 5;

    /**
     * Private so that INSTANCE stays the only object; use getInstance.
     */
    private TEMsiOverHeadService() {
    }

    /**
     * Get TEMsiOverHeadService Instance
     *
     * @return TEMsiOverHeadService
     */
    public static TEMsiOverHeadService getInstance() {
        // Returns the same eagerly built instance every time, so nothing needs to be set up first.
        return INSTANCE;
    }

    /**
     * Builds a new graph whose three lists hold the complement of the input's lists over
     * 1..maxTimesSlot, so occupied numbers become free ones. Example: maxTimesSlot 4 and st [1,3]
     * give st [2,4]. Ids, path, maxTimesSlot and maxMsiValue are copied over and the input is left
     * unchanged. With maxTimesSlot 0 all three lists come back empty.
     */
    private MsiOverHeadGraphPerSlot transToIdle(MsiOverHeadGraphPerSlot miMsiOverHeadPerSlot) {
        LOGGER.info(" transToIdle getNeId {} getSlotId {} getPort {} getPath {}", miMsiOverHeadPerSlot.getNeId(),
                miMsiOverHeadPerSlot.getSlotId(), miMsiOverHeadPerSlot.getPort(), miMsiOverHeadPerSlot.getPath());
        MsiOverHeadGraphPerSlot msiOverHead = new MsiOverHeadGraphPerSlot();
        List<Integer> stTimeSlotsNumber = new ArrayList<>();
        List<Integer> srTimeSlotsNumber = new ArrayList<>();
        List<Integer> rmTimeSlotsNumber = new ArrayList<>();
        // Each list is checked on its own, so one timeslot number can be free in st but taken in
        // sr or rm.
        for (int i = MIN_SLOT_VALUE; i <= miMsiOverHeadPerSlot.getMaxTimesSlot(); i++) {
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
     * query MSI ports by slot and ne
     *
     * @param msiSupportPortList query paramater
     * @return MsiResponse has MsiOverHeadGraphPerSlot
     */
    public MsiResponse queryMsiPortSlots(List<MsiSupportPort> msiSupportPortList) {
        // Each port is queried on its own through queryMSIGraph, with the database first and the
        // NE second. Results keep the input order, but ports without a graph are dropped, so the
        // list can be shorter than the input.
        List<MsiOverHeadGraphPerSlot> msiOverHeadGraphPerSlotList = new ArrayList<>();
        msiSupportPortList.forEach(item -> {
            // Only the data of the response is used. An error response carries the port as its
            // data, so only a graph is taken; any other data value is skipped.
            Object miMsiOverHeadPerSlot = queryMSIGraph(item).getData();
            if (miMsiOverHeadPerSlot instanceof MsiOverHeadGraphPerSlot) {
                msiOverHeadGraphPerSlotList.add(transToIdle((MsiOverHeadGraphPerSlot) miMsiOverHeadPerSlot));
            }
        });

        // Reported as success even when no port produced a graph and the list is empty.
        return MsiResponse.success(msiOverHeadGraphPerSlotList);
    }

    /**
     * The sub-function of the NE, or null (as for an unknown NE) when its description can't be read.
     */
    private SubFunc getSubFunc(int neId, int sfid) {
        // The null from the catch block below is passed on unchanged as the subFunc argument of
        // the query and set beans.
        try {
            return TECreateObjectFactory.getSubFunc(neId, sfid);
        } catch (Exception e) {
            LOGGER.error("getSubFunc failed ! ", e);
            return null;
        }
    }

    /**
     * Asks the NE for the port's enable rows and keeps only rows whose automsienable is "0". Each
     * kept row becomes a MsiSupportPort built from the given NE and slot plus the row's own port
     * and path. The kept ports are also stored in the database with state false, so a later
     * getSupportPaths call can find them without another NE query.
     */
    private List<MsiSupportPort> getSupportPathsByNe(int neId, int slotId, int portId) {
        List<MsiSupportPort> supportSlots = new ArrayList<>();
        Map<String, Object> inputParams = new HashMap<>();
        inputParams.put(NE_ID, neId);
        inputParams.put(SLOT_ID, slotId);
        inputParams.put(PORT, portId);

        SubFunc subFunc = getSubFunc(neId, 2180666);
        Datainterface inputData = DataInterfaceUtils.createInputData(inputParams);
        Datainterface msiPortData = new TEQueryMSIPortEnableBean()
                .performBussinessProcess(neId, subFunc, inputData, null, null, null);
        // When the NE gives no business params or no row list, an empty list is returned and
        // nothing is stored.
        if (msiPortData.getBussinessParams() == null || msiPortData.getBussinessParams().getRowParamList() == null) {
            return supportSlots;
        }
        List<RowParams> rowParams = msiPortData.getBussinessParams().getRowParamList();
        for (RowParams rowParam : rowParams) {
            String automsienable = DataInterfaceUtils.getStringValue(rowParam, ENABLE);
            // A string comparison, so a row whose value is null or anything other than "0" is
            // skipped.
            if ("0".equals(automsienable)) {
                int port = DataInterfaceUtils.getIntegerValue(rowParam, PORT);
                int path = DataInterfaceUtils.getIntegerValue(rowParam, PATH);
                supportSlots.add(new MsiSupportPort(neId, slotId, port, path));
            }
        }
        // The database is written only when at least one port was found.
        if (!supportSlots.isEmpty()) {
            List<MsiSupportPortEnableStatus> saveData = new ArrayList<>();
            supportSlots.forEach(item -> {
                MsiSupportPortEnableStatus msiSupportPortEnableStatus = new MsiSupportPortEnableStatus();
                msiSupportPortEnableStatus.setMsiSupportPort(item);
                msiSupportPortEnableStatus.setState(false);
                saveData.add(msiSupportPortEnableStatus);
            });
            TEV8MsiOverheadDBService.getInstance().save(saveData, 2180667);
        }
        return supportSlots;
    }

    /**
     * Looks up the port in the database under PATH_DEFAULT and returns the ports of every stored
     * status entry found. A database exception is logged and handled like an empty result, and
     * both cases fall through to the NE query.
     */
    private List<MsiSupportPort> getSupportPaths(int neId, int slotId, int portId) {
        List<MsiSupportPort> supportSlots = new ArrayList<>();
        try {
            MsiSupportPort msiSupportPort = new MsiSupportPort();
            msiSupportPort.setNeId(neId);
            msiSupportPort.setSlotId(slotId);
            msiSupportPort.setPort(portId);
            msiSupportPort.setPath(PATH_DEFAULT);
            List<MsiSupportPort> queryData = new ArrayList<>();
            queryData.add(msiSupportPort);
            List<MsiSupportPortEnableStatus> queryRes = TEV8MsiOverheadDBService.getInstance().query(queryData,
                    2180666);
            if (!queryRes.isEmpty()) {
                queryRes.forEach(item -> supportSlots.add(item.getMsiSupportPort()));
                return supportSlots;
            }
        } catch (Exception e) {
            LOGGER.error("getSupportPaths query DB failed e:{} ", e.getMessage());
        }
        // This NE query also stores what it finds, so the next call for the same port can be
        // answered from the database.
        return getSupportPathsByNe(neId, slotId, portId);
    }

    /**
     * query specificated ne for MSI graph
     *
     * @param msiSupportPort query parameter
     * @return MsiOverHeadGraphPerSlot
     */
    public MsiResponse queryMSIGraphByNe(MsiSupportPort msiSupportPort) {
        // The grade supplies the NE id, the path list and the maximum timeslot that the built
        // graph starts from.
        MsiSupportGrade msiSupportGrade = queryMsiSupportGrade(msiSupportPort.getNeId(), msiSupportPort.getSlotId(),
                msiSupportPort.getPort(), msiSupportPort.getPath());

        // Code 1 with the port as data is what queryMsiPortSlots filters out by checking the data
        // type.
        if (msiSupportGrade == null || StringUtil.isEmpty(msiSupportGrade.getPaths())) {
            return new MsiResponse(1, "msiSupportGrade is null", msiSupportPort);
        }

        Map<String, Object> inputParams = new HashMap<String, Object>();
        inputParams.put(NE_ID, msiSupportPort.getNeId());
        inputParams.put(SLOT_ID, msiSupportPort.getSlotId());
        inputParams.put(PORT, msiSupportPort.getPort());
        // Path 1 is replaced by the grade's joined path list; any other path is sent as given.
        // Example: path 1 with grade paths "2,3" sends "2,3", while path 4 sends 4.
        inputParams.put(PATH,
                msiSupportPort.getPath() == PATH_DEFAULT ? msiSupportGrade.getPaths() : msiSupportPort.getPath());
        inputParams.put(ENABLE, "0");
        TEQueryMSIOverheadBean queryBean = new TEQueryMSIOverheadBean();

        // The grade's NE id equals the one passed to queryMsiSupportGrade, because that method
        // copies it into the grade.
        SubFunc subFunc = getSubFunc(msiSupportGrade.getNeId(), 2180664);
        Datainterface rawData = queryBean.performBussinessProcess(msiSupportGrade.getNeId(), subFunc,
                DataInterfaceUtils.createInputData(inputParams), null, null, null);
        // No rows means nothing to build: an error response carrying the port is returned and the
        // database is left as it was.
        if (rawData.getBussinessParams() == null || rawData.getBussinessParams().getRowParamList() == null) {
            return MsiResponse.error("query MSIGraph error " + msiSupportPort.toString(), msiSupportPort);
        }
        List<RowParams> rowParamsList = rawData.getBussinessParams().getRowParamList();
        // Each returned row adds its ranges to the same graph, so several paths merge into one set
        // of lists.
        MsiOverHeadGraphPerSlot miMsiOverHeadPerSlot = getMsiOverHeadGraphPerSlot(msiSupportGrade, rowParamsList);
        List<MsiOverHeadGraphPerSlot> saveData = new ArrayList<MsiOverHeadGraphPerSlot>();
        saveData.add(miMsiOverHeadPerSlot);
        // Saving here lets the next queryMSIGraph for this port read the graph from the database
        // instead of the NE.
        TEV8MsiOverheadDBService.getInstance().save(saveData, 2180665);
        return MsiResponse.success(miMsiOverHeadPerSlot);
    }

    /**
     * query MSI overhead graph by slot and port and path
     *
     * @param msiSupportPort query parameter
     * @return MsiOverHeadGraphPerSlot
     */
    public MsiResponse queryMSIGraph(MsiSupportPort msiSupportPort) {
        // Placeholder that is replaced by the first database entry when one exists.
        MsiOverHeadGraphPerSlot msiOverHeadGraphPerSlot = new MsiOverHeadGraphPerSlot();
        try {
            List<MsiSupportPort> queryData = new ArrayList<>();
            queryData.add(msiSupportPort);
            List<MsiOverHeadGraphPerSlot> queryRes = TEV8MsiOverheadDBService.getInstance().query(queryData,
                    2180664);
            // An empty DB result means nothing is cached yet, so the NE is queried instead.
            if (queryRes.isEmpty()) {
                return queryMSIGraphByNe(msiSupportPort);
            }
            // Only the first stored graph is used when the database gives more than one.
            msiOverHeadGraphPerSlot = queryRes.get(0);
            // A stored graph with no st timeslots is treated as missing and read again from the
            // NE, which also overwrites the stored copy.
            if (msiOverHeadGraphPerSlot.getStTimeSlotsNumber().isEmpty()) {
                return queryMSIGraphByNe(msiSupportPort);
            }
        } catch (Exception e) {
            LOGGER.error("queryMSIGraph failed e:{}", e.getMessage());
        }

        return MsiResponse.success(msiOverHeadGraphPerSlot);
    }

    /**
     * Starts from the grade's transfer() result, then appends every row's st, sr and rm ranges,
     * parsed by getRangeList, to one list per kind. The MSI value of the graph is the largest row
     * "number". Example: rows with st "1-3" and "5" and numbers "2" and "" give st [1,2,3,5] and
     * maxMsiValue 2. The path set is the grade's single resolved path, not the joined list.
     */
    private MsiOverHeadGraphPerSlot getMsiOverHeadGraphPerSlot(MsiSupportGrade msiSupportGrade,
            List<RowParams> rowParamsList) {
        MsiOverHeadGraphPerSlot miMsiOverHeadPerSlot = msiSupportGrade.transfer();
        List<Integer> stTimeSlotsNumber = new ArrayList<>();
        List<Integer> srTimeSlotsNumber = new ArrayList<>();
        List<Integer> rmTimeSlotsNumber = new ArrayList<>();
        List<Integer> msiValues = new ArrayList<>();
        for (RowParams rowParams : rowParamsList) {
            String stTimeSlotsNumberStr = DataInterfaceUtils.getStringValue(rowParams,
                    "stmsi_timeslotsnumber");
            stTimeSlotsNumber.addAll(getRangeList(stTimeSlotsNumberStr));

            String srTimeSlotsNumberStr = DataInterfaceUtils.getStringValue(rowParams,
                    "srmsi_timeslotsnumber");
            srTimeSlotsNumber.addAll(getRangeList(srTimeSlotsNumberStr));

            String rTimeSlotsNumber = DataInterfaceUtils
                    .getStringValue(rowParams, "rmsi_timeslotsnumber");
            rmTimeSlotsNumber.addAll(getRangeList(rTimeSlotsNumber));

            String msiValueStr = DataInterfaceUtils.getStringValue(rowParams, "number");
            // An empty number counts as 0, so a port with no MSI value ends up with maxMsiValue 0,
            // which clearMsiByPath reads as having nothing to clear.
            if (StringUtil.isEmpty(msiValueStr)) {
                msiValues.add(0);
            } else {
                msiValues.add(Integer.parseInt(msiValueStr));
            }
            LOGGER.info("stTimeSlotsNumberStr:" + stTimeSlotsNumberStr);
        }
        // With no rows the maximum defaults to 0.
        int maxMsiValue = msiValues.stream().max(Integer::compareTo).orElse(0);
        miMsiOverHeadPerSlot.setRmTimeSlotsNumber(rmTimeSlotsNumber);
        miMsiOverHeadPerSlot.setSrTimeSlotsNumber(srTimeSlotsNumber);
        miMsiOverHeadPerSlot.setStTimeSlotsNumber(stTimeSlotsNumber);
        miMsiOverHeadPerSlot.setPath(msiSupportGrade.getPath());
        miMsiOverHeadPerSlot.setMaxMsiValue(maxMsiValue);
        return miMsiOverHeadPerSlot;
    }

    /**
     * Builds one input row per update, in list order. For a non-zero msiTimeSlots it reads the MSI
     * values in use on the port and, if the requested value is among them, takes the lowest free
     * value from 1 to 80. Example: in use [1,2,4] and requested 2 gives 3. If all 80 are taken,
     * the IllegalStateException leaves updateMsiOverHead uncaught.
     */
    private Datainterface createInputData(int neId, List<MsiOverHeadUpdate> msiOverHeadUpdates) {
        Map<String, Object> msiOverHeadUpdateMap = null;
        List<Map<String, Object>> inputData = new ArrayList<>();
        for (MsiOverHeadUpdate msiOverHeadUpdate : msiOverHeadUpdates) {
            msiOverHeadUpdateMap = new HashMap<>();
            msiOverHeadUpdateMap.put(SLOT_ID, msiOverHeadUpdate.getSlotId());
            msiOverHeadUpdateMap.put("portid", msiOverHeadUpdate.getPort());
            msiOverHeadUpdateMap.put("pathid", msiOverHeadUpdate.getPath());
            int msiValue = msiOverHeadUpdate.getMsiValue();
            // A zero timeslot count skips the lookup and keeps the requested value as it is;
            // clearMsiByPath relies on this to address the value it wants cleared.
            if (msiOverHeadUpdate.getMsiTimeSlots() != 0) {
                List<Integer> occupyMsiValues = getOccupyMsiValues(neId, msiOverHeadUpdate.getSlotId(),
                        msiOverHeadUpdate.getPort());
                // pick the first free MSI value when the requested one is already in use
                if (occupyMsiValues.contains(msiValue)) {
                    msiValue = IntStream.rangeClosed(MIN_SLOT_VALUE, MAX_SLOT_VALUE)
                            .filter(item -> !occupyMsiValues.contains(item))
                            .findFirst()
                            .orElseThrow(() -> new IllegalStateException("can't find available msivalue"));
                }
            }
            // The value written here may differ from msiOverHeadUpdate.getMsiValue() when it was
            // reassigned above.
            msiOverHeadUpdateMap.put("msivalue", msiValue);
            msiOverHeadUpdateMap.put("msitimeslots", msiOverHeadUpdate.getMsiTimeSlots());
            // Lists are sent as comma-joined text, e.g. [1,3,5] becomes "1,3,5". A null list
            // leaves its key out of the row entirely.
            if (msiOverHeadUpdate.getStMsi() != null) {
                msiOverHeadUpdateMap.put("stmsi", msiOverHeadUpdate.getStMsi().stream()
                        .map(item -> item.toString())
                        .collect(Collectors.joining(",")));
            }
            if (msiOverHeadUpdate.getSrMsi() != null) {
                msiOverHeadUpdateMap.put("srmsi", msiOverHeadUpdate.getSrMsi().stream()
                        .map(item -> item.toString())
                        .collect(Collectors.joining(",")));
            }
            LOGGER.info("updateMsiOverHead neid->{} slotId->{} portid->{} pathid->{}", msiOverHeadUpdate.getNeId(),
                    msiOverHeadUpdate.getSlotId(), msiOverHeadUpdate.getPort(), msiOverHeadUpdate.getPath());
            inputData.add(msiOverHeadUpdateMap);
        }
        // All rows go into one Datainterface, so the NE receives every update in a single set
        // call.
        return DataInterfaceUtils.createInputData(inputData);
    }

    /**
     * update MSI overhead graph by slot and port and path
     *
     * @param neId NE ID
     * @param msiOverHeadUpdates Front-end parameters
     * @return query MSI overhead graph
     */
    public MsiResponse updateMsiOverHead(int neId, List<MsiOverHeadUpdate> msiOverHeadUpdates) {
        if (msiOverHeadUpdates == null || msiOverHeadUpdates.isEmpty()) {
            // Execution of the MSI overhead update method, the input data is empty
            LOGGER.error("input data is null");
            return new MsiResponse(1, "input data is null");
        }
        // Building the input can itself send one stmsi query to the NE per update with a non-zero
        // timeslot count, before anything is set.
        Datainterface inputDataInterface = createInputData(neId, msiOverHeadUpdates);
        SubFunc subFunc = getSubFunc(neId, 2180665);
        TEV8SetMSIOverheadBean setMSIOverheadBean = new TEV8SetMSIOverheadBean();
        setMSIOverheadBean.isWebOper(false);
        Datainterface rawData = setMSIOverheadBean
                .performBussinessProcess(neId, subFunc, inputDataInterface, null, "1", "0.0.0.0");
        // 1. Global success
        if ("0".equals(rawData.getErrorMessage().getErrorcode())) {
            // Every port is re-read from the NE so the stored graphs match the new setting, and
            // listeners are notified before the response is built.
            List<MsiSupportPort> msiSupportPortList = updateMsiSlots(msiOverHeadUpdates);
            return new MsiResponse(0, "success", msiSupportPortList);

        }
        // The next three checks fall back to a plain "code->info" message when the NE gives no
        // per-row detail about the failure.
        StringBuffer error = new StringBuffer();
        BussinessParams errorBusinessRowParams = rawData.getBussinessParams();
        if (errorBusinessRowParams == null) {
            return getErrorMessageStr(rawData, error);
        }
        RowParams[] errorRowParams = errorBusinessRowParams.getRowParams();
        // 3. Local failure without binding setting information
        if ((errorRowParams == null) || (errorRowParams.length == 0)) {
            return getErrorMessageStr(rawData, error);
        }

        // Only the first row's errors are used to pick the failed ports and the returned code.
        RowErrors[] rowErrorsArray = errorRowParams[0].getRowErrors();
        if ((rowErrorsArray == null) || (rowErrorsArray.length == 0)) {
            return getErrorMessageStr(rawData, error);
        }

        // 4.Local failure, if binding has been set
        ArrayList<Operation> operations = TEV8SetMSIOverheadBean.operation;
        // Collects the operations from the bean's static list that succeeded. This list must be
        // read after the set call above, and its Operation objects are shared, so the rollback
        // below also changes them in place.
        ArrayList<Operation> operation = new ArrayList<>();
        // Keeps the order of the bean's list, taking each st and sr operation whose first getFault
        // entry has code "0".
        addOperation(operations, operation);
        List<MsiSupportPort> failedSupportPortList = getFailedSupportPortList(rowErrorsArray);
        // The succeeded operations are resent with MSI values of zero, so a partly applied update
        // is cleared on the NE.
        rollbackOperation(operation);
        setMSIOverheadBean.sendMessage(neId, operation);
        // The code must be numeric text; the message adds the first failed port's toString to the
        // NE's error text.
        int errorCode = Integer.parseInt(rowErrorsArray[0].getErrorMessage().getErrorcode());
        error.append(rowErrorsArray[0].getErrorMessage().getErrorinfo()).append(failedSupportPortList.get(0).toString());
        LOGGER.error("updateMsiOverHead error ,neId:{}, error:{}", neId, rawData.getErrorMessage().getErrorinfo());
        return new MsiResponse(errorCode, error.toString(), failedSupportPortList);

    }

    /**
     * Walks the list two entries at a time, st at even and sr at odd indexes, and copies each
     * entry whose first output's getFault(0) code is "0" into operation. Example: [st ok, sr
     * failed, st ok, sr ok] gives [st, st, sr].
     */
    private void addOperation(ArrayList<Operation> operations, ArrayList<Operation> operation) {
        // stMsi at 0/2/4..., srMsi at 1/3/5...
        for (int i = 0; i < operations.size(); i += 2) {
            boolean stMsi =
                    operations.get(i).getOutput(0).getFault(0).getCode().equals("0");
            boolean srMsi = operations.get(i + 1)
                    .getOutput(0)
                    .getFault(0)
                    .getCode()
                    .equals("0");
            if (stMsi) {
                operation.add(operations.get(i));
            }
            if (srMsi) {
                operation.add(operations.get(i + 1));
            }
        }
    }

    /**
     * Rewrites each operation's input from part SMI onward: part SMI becomes "0" and every later
     * part becomes the list [0] formatted with width LENGTH. Parts before SMI are left alone, so
     * the resent operation still addresses the same target.
     */
    private void rollbackOperation(ArrayList<Operation> operations) {
        List<Integer> msi = new ArrayList<>();
        msi.add(0);
        for (Operation operation : operations) {
            Input input = operation.getInput();
            for (int part = SMI; part < input.getPartCount(); part++) {
                if (part == SMI) {
                    input.getPart(part).setValue("0");
                } else {
                    input.getPart(part).setValue(TEStringUtils.intToFormatString(msi, LENGTH));
                }
            }
        }
    }

    /**
     * Builds one port per RowErrors from params named neid, slotid, port and path. Other names are
     * ignored, and a missing name leaves that field at the MsiSupportPort default. Each value goes
     * through Integer.parseInt, so non-numeric text throws.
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
     * Copies each update into a MsiSupportPort with BeanUtils, matching by property name; those
     * copies form the returned list in input order. Each distinct port, as judged by
     * MsiSupportPort.equals, is re-read from the NE only once, which also refreshes its stored
     * graph.
     */
    private List<MsiSupportPort> updateMsiSlots(List<MsiOverHeadUpdate> msiOverHeadUpdates) {
        List<MsiSupportPort> msiSupportPortList = new ArrayList<>();
        List<MsiSupportPort> hadQueried = new ArrayList<>();
        msiOverHeadUpdates.forEach(item -> {
            MsiSupportPort msiSupportPort = new MsiSupportPort();
            BeanUtils.copyProperties(item, msiSupportPort);
            msiSupportPortList.add(msiSupportPort);
            MsiSupportPort msiSupportPortByNe = new MsiSupportPort();
            BeanUtils.copyProperties(msiSupportPort, msiSupportPortByNe);
            // Guards against repeat NE queries when several updates target the same port and path.
            if (!hadQueried.contains(msiSupportPortByNe)) {
                queryMSIGraphByNe(msiSupportPortByNe);
                hadQueried.add(msiSupportPortByNe);
            }
        });
        // send a notification to other services after modification
        List<MsiPathDomain> domains = new ArrayList<>();
        for (MsiOverHeadUpdate msiOverHeadUpdate : msiOverHeadUpdates) {
            int neId = msiOverHeadUpdate.getNeId();
            int slotId = msiOverHeadUpdate.getSlotId();
            int portId = msiOverHeadUpdate.getPort();
            int path = msiOverHeadUpdate.getPath();
            domains.add(new MsiPathDomain(neId, 0, slotId, portId, path));
        }
        TEMsiCallbackService.getInstance().notification(domains);

        return msiSupportPortList;
    }

    /**
     * Builds a "code->info" message from the top-level error and returns it with the code parsed
     * to an int; a non-numeric code throws NumberFormatException.
     */
    private MsiResponse getErrorMessageStr(Datainterface rawData, StringBuffer error) {
        error.append(rawData.getErrorMessage().getErrorcode()).append("->").append(rawData.getErrorMessage().getErrorinfo());
        return new MsiResponse(Integer.parseInt(rawData.getErrorMessage().getErrorcode()), error.toString());
    }

    /**
     * getRangeList
     *
     * @param rangeStr String
     * @return List&lt;Integer&gt; ret
     */
    public List<Integer> getRangeList(String rangeStr) {
        // Splits on commas and trims each token. A plain number adds itself, "a-b" adds a through
        // b inclusive, and any other token is skipped. Example: "1-3, 5,x,7-6" gives [1,2,3,5],
        // because 7-6 is an empty range. Duplicates and input order are kept.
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
                // When the start is greater than the end, rangeClosed yields nothing, so the token
                // adds no numbers.
                IntStream.rangeClosed(Integer.parseInt(seqs[0]), Integer.parseInt(seqs[1])).forEach(ret::add);
            }
        }
        return ret;
    }

    /**
     * Query the MSI support grade of a path
     *
     * @param neId Current ne ID
     * @param slotId Current slot ID
     * @param port Current Port
     * @param path Current Path
     * @return MsiSupportGrade,
     */
    public MsiSupportGrade queryMsiSupportGrade(int neId, int slotId, int port, int path) {
        // A path of -1 or less means the first supported path of the port is used, taken from
        // getSupportPaths with the database first and the NE second.
        int pathID = path;
        if (path <= -1) {
            List<MsiSupportPort> msiSupportPortList = getSupportPaths(neId, slotId, port);
            pathID = msiSupportPortList.get(0).getPath();
        }
        Map<String, Object> inputParams = new HashMap<>();
        inputParams.put(NE_ID, neId);
        inputParams.put(SLOT_ID, slotId);
        inputParams.put(PORT, port);
        inputParams.put(PATH, pathID);
        LOGGER.info("queryMsiSupportGrade path {} ", pathID);
        SubFunc subFunc = getSubFunc(neId, 11663329);
        TEQueryMSISupportLevelBean queryBean = new TEQueryMSISupportLevelBean();
        Datainterface rawData = queryBean.performBussinessProcess(neId, subFunc,
                DataInterfaceUtils.createInputData(inputParams), null, null, null);
        MsiSupportGrade msiSupport = new MsiSupportGrade();
        // When the NE returns no rows, the grade comes back with default field values rather than
        // null, so queryMSIGraphByNe also checks that its paths are not empty.
        if (rawData.getBussinessParams() == null || rawData.getBussinessParams().getRowParams() == null) {
            LOGGER.error("queryMsiSupportGrade error, neId:{}, slotId:{}, port:{}, path:{}", neId, slotId, port,
                    pathID);
            return msiSupport;
        }
        RowParams[] rowParamsArray = rawData.getBussinessParams().getRowParams();
        // Every row adds one path entry and one level entry, and the lists are combined below.
        List<String> pathList = new ArrayList<>();
        List<String> levelList = new ArrayList<>();
        for (RowParams rowParams : rowParamsArray) {
            pathList.add(DataInterfaceUtils.getStringValue(rowParams, "pathList"));
            levelList.add(DataInterfaceUtils.getStringValue(rowParams, "level"));
        }
        // Path entries are joined with commas in row order, e.g. "1" and "2" give "1,2".
        String paths = pathList.stream().collect(Collectors.joining(","));
        LOGGER.info("queryMsiSupportGrade paths {} ", paths);
        // The maximum timeslot is the largest number after the dash in each level. Example: levels
        // "1-8" and "1-32" give 32. A level without a dash or with non-numeric text after it
        // throws.
        int maxTimeSlots = levelList.stream()
                .map(level -> Integer.parseInt(level.split("-")[1]))
                .max(Integer::compareTo)
                .orElse(0);
        msiSupport.setNeId(neId);
        msiSupport.setSlotId(slotId);
        msiSupport.setPort(port);
        msiSupport.setPath(pathID);
        msiSupport.setMaxTimesSlot(maxTimeSlots);
        msiSupport.setPaths(paths);

        return msiSupport;
    }

    /**
     * Builds an NSCMD_CFG_GET_STMSI operation for the port's slot, port and path and sends it up
     * to MAX_RETRY_TIMES times. The first success returns the output parts as maps through
     * singleOperationToMap. If every attempt fails, the response carries the first attempt's code
     * and reason. A null operation from the factory gives an error response without any attempt.
     */
    private MsiResponse queryStMsiByPath(MsiSupportPort msiSupportPort) {
        Operation operation =
                TECreateObjectFactory.getOperation(msiSupportPort.getNeId(), "NSCMD_CFG_GET_STMSI");
        if (operation == null) {
            return MsiResponse.error(
                    "Obtain the version of the device support package " + "from the NE list.", msiSupportPort);
        }
        operation.getInput()
                .getPart(SLOT_ID)
                .setValue(String.valueOf(msiSupportPort.getSlotId()));
        operation.getInput().getPart(PORT).setValue(String.valueOf(msiSupportPort.getPort()));
        operation.getInput().getPart(PATH).setValue(String.valueOf(msiSupportPort.getPath()));

        ArrayList<Operation> operationList = new ArrayList<>();
        operationList.add(operation);
        int resultCode = 0;
        String reason = "";
        for (int i = 0; i < MAX_RETRY_TIMES; i++) {
            OperationResult result = TENECommMgrFacade.getInstance()
                    .sendCommand(msiSupportPort.getNeId(), operationList, TIME_OUT);
            if (result.retCode == 0) {
                return MsiResponse.success(singleOperationToMap(operationList.get(0)));
            }
            // Later attempts are only logged, so the returned code and reason describe the first
            // failure.
            if (i == 0) {
                resultCode = result.retCode;
                reason = result.reason;
            }
            LOGGER.error("queryStMsiByPath " + "error times:{} info:{}, errorCode is {}, reason {} ", i,
                    msiSupportPort, result.retCode, result.reason);
        }

        return new MsiResponse(resultCode, reason, msiSupportPort);
    }

    /**
     * clearMsiByPath
     *
     * @param msiSupportPort MsiSupportPort
     * @return MsiResponse
     */
    public MsiResponse clearMsiByPath(MsiSupportPort msiSupportPort) {
        // Needs the port's stored enable entry; when it is missing, code 2 is returned.
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatus = TEMsiOverHeadEnableService.getInstance()
                .queryMsiPortEnable(msiSupportPort);
        if (msiSupportPortEnableStatus.isEmpty()) {
            return new MsiResponse(2, "can not find info in database", msiSupportPort);
        }
        List<MsiSupportPort> msiSupportPortList = new ArrayList<>();
        msiSupportPortList.add(msiSupportPort);
        List<MsiOverHeadGraphPerSlot> msiOverHeadGraphPerSlot = new ArrayList<>();
        // Only a port whose stored state is false is cleared: its stored graph's maxMsiValue is
        // sent back with zero timeslots and st and sr of [0]. A maxMsiValue of 0 is reported as
        // success with nothing sent, and a port with state true gets an error.
        if (!msiSupportPortEnableStatus.get(0).isState()) {
            msiOverHeadGraphPerSlot = TEV8MsiOverheadDBService.getInstance().query(msiSupportPortList, 2180664);
            if (msiOverHeadGraphPerSlot.isEmpty()) {
                return new MsiResponse(2, "can not find info in database", msiSupportPort);
            }
            int msiValue = msiOverHeadGraphPerSlot.get(0).getMaxMsiValue();
            if (msiValue == 0) {
                return MsiResponse.success();
            }
            MsiOverHeadUpdate msiUpdateHead = new MsiOverHeadUpdate();
            msiUpdateHead.setNeId(msiSupportPort.getNeId());
            msiUpdateHead.setPath(msiSupportPort.getPath());
            msiUpdateHead.setPort(msiSupportPort.getPort());
            msiUpdateHead.setSlotId(msiSupportPort.getSlotId());
            // Zero timeslots stop createInputData from moving the value to a free one, so the
            // existing value is the one cleared.
            msiUpdateHead.setMsiTimeSlots(0);
            msiUpdateHead.setMsiValue(msiValue);
            msiUpdateHead.setStMsi(Arrays.asList(0));
            msiUpdateHead.setSrMsi(Arrays.asList(0));
            return updateMsiOverHead(msiSupportPort.getNeId(), Arrays.asList(msiUpdateHead));
        } else {
            return MsiResponse.error("The port is enabled and has no timeslots.", msiSupportPort);
        }
    }

    /**
     * singleOperationToMap
     *
     * @param operation Operation
     * @return List&lt;HashMap&lt;String, String&gt;&gt; maps
     */
    public List<HashMap<String, String>> singleOperationToMap(Operation operation) {
        // Makes one map per Output, mapping each part's name to its value. A repeated name within
        // one output keeps the last value.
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
     * Queries the port with path 0 and returns the all-digit stmsi_value entries as sorted ints.
     * Example: outputs "3", "1" and "" give [1,3]. If the query fails, the list is empty, so
     * createInputData keeps the requested value.
     */
    private List<Integer> getOccupyMsiValues(int neId, int slotId, int port) {
        MsiSupportPort msiSupportPort = new MsiSupportPort();
        msiSupportPort.setNeId(neId);
        msiSupportPort.setSlotId(slotId);
        msiSupportPort.setPort(port);
        msiSupportPort.setPath(0);
        MsiResponse response = queryStMsiByPath(msiSupportPort);
        List<Integer> occupyMsiValues = new ArrayList<>();
        if (response.getErrorCode() != 0) {
            LOGGER.error("getOccupyMsiValues error");
            return occupyMsiValues;
        }
        // On success the data is the list built by singleOperationToMap in queryStMsiByPath, which
        // is what makes this cast hold.
        List<HashMap<String, String>> msiLists = (List<HashMap<String, String>>) response.getData();
        occupyMsiValues = msiLists.stream()
                .map(map -> map.get(ST_MSI))
                .filter(Objects::nonNull)
                .filter(str -> str.matches("\\d+"))
                .map(Integer::parseInt)
                .sorted()
                .collect(Collectors.toList());
        LOGGER.info("neId->{},slotId->{},port->{},occupyMsiValues:{} ", neId, slotId, port, occupyMsiValues);
        return occupyMsiValues;
    }
}
