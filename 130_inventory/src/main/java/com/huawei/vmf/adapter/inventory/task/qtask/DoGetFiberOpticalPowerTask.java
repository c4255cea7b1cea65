/*
 * Answers a request for the optical power at fiber ends by reading port and optical-module records
 * through the DAO and filling one AsnStdPowNew per result into the response. execute first checks
 * the caller's rights over every NE ID named in the request. It then either builds one entry per
 * requested in/out port pair, or, when an entry names a whole NE, hands the whole request to
 * oPexecute, which lists every equipped optical port of the named NEs. Both paths fill entries
 * through shared helpers that pick thresholds, convert timestamps and baselines, and look up slot
 * and NE names. The isGetNeInfo flag, set just before oPexecute runs, decides whether threshold
 * values are divided by ten. A static map of NE names, filled in oPexecute, is read when NE names
 * are written.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.vmf.adapter.asn.devicemgr.AsnPowerPortIndex;
import com.huawei.vmf.adapter.asn.devicemgr.AsnPowerPortInfo;
import com.huawei.vmf.adapter.asn.devicemgr.AsnSetStdPowNewRsp;
import com.huawei.vmf.adapter.asn.devicemgr.AsnSetStdPowReq;
import com.huawei.vmf.adapter.asn.devicemgr.AsnStdPowNew;
import com.huawei.vmf.adapter.asn.devicemgr.AsnStdPowNewList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.ImapRight;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.inventory.Activator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * An instance carries the task and command code used for the rights check, plus the isGetNeInfo
 * flag, which keeps its value across calls on the same instance.
 */
public class DoGetFiberOpticalPowerTask {

    /**
     * Marks a missing value: it is the fiber ID when the request gives none and the pathID of
     * whole-NE entries, and setStdPowTime treats it as a timestamp meaning no time was recorded.
     */
    private static final int INVALID_INT = -1;

    /**
     * Written into poMultiple of every port info this class returns.
     */
    private static final int MULTIPLE_OPRTICAL = 2;

    private static final Logger LOGGER = LoggerFactory.getLogger(DoGetFiberOpticalPowerTask.class);

    /**
     * Maps device ID to NE name and is static, so every instance shares it. oPexecute adds entries
     * and setStdPowIndex reads them; nothing in this class removes entries, so names from earlier
     * requests stay in it.
     */
    private static final Map<Integer, String> MAP_DEVID_2_NAME = new HashMap<Integer, String>();

    /**
     * Filler for hour, minute and second when no time is known; 0xFF is 255.
     */
    private static final int NOT_SUPPORT_TIME = 0xFF;

    /**
     * Filler for every value an entry does not support, and for year, month and day when no time
     * is known; 0xFFFF is 65535.
     */
    private static final int UN_SUPPORT_INT_VALUE = 0xFFFF;

    /**
     * Returned by convertUserBaseLine when the baseline is null or cannot be parsed; the value is
     * 2147483646.
     */
    private static final int UNKNOWN_INT_VALUE = Integer.MAX_VALUE - 1;

    private static final BigInteger ZERO = BigInteger.valueOf(0);

    /**
     * Set as the opticalIsEquipped value on every probe Port passed to the DAO.
     */
    private static final Integer OPTICAL_IS_EQUIPPED_TRUE = 1;

    /**
     * 查询整个网元时置位，此时门限值不做缩放
     */
    private boolean isGetNeInfo = false;

    /**
     * Request task; the rights check reads both its user ID and the task itself.
     */
    private final Task task;

    /**
     * Command code passed to the rights check in execute.
     */
    private final int cmdCode;

    /**
     * Handles the request in three phases: it marks the response successful, returns early with
     * the rights-check code if access is refused, and then fills stdPowerList. A VMFException from
     * any query or from oPexecute is caught and turned into a failed result by handleError, so
     * this method throws no checked exception. Entries added before such a failure stay in the
     * list.
     */
    public void execute(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp) {
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
        // These lists are declared outside the port loop and only grow. The query for a later
        // request entry therefore also carries the ports and NE IDs of all earlier entries.
        Collection<Port> portIndexsIn = new ArrayList<Port>();
        List<Integer> devIDsIn = new ArrayList<Integer>();

        Collection<Port> portIndexsOut = new ArrayList<Port>();
        List<Integer> devIDsOut = new ArrayList<Integer>();
        try {
            // Collects each distinct NE ID from both ends of every entry. A Set means an NE named
            // twice is checked once, and an end with no neID adds nothing.
            Set<Integer> devIdSet = new HashSet<>();
            for (Object obj : req.portList) {
                AsnPowerPortIndex asnPowerPortIndex = (AsnPowerPortIndex) obj;
                AsnPowerPortInfo inPortInfo = asnPowerPortIndex.inPortInfo;
                if (null != inPortInfo) {
                    if (null != inPortInfo.neID) {
                        devIdSet.add(inPortInfo.neID.intValue());
                    }
                }
                AsnPowerPortInfo outPortInfo = asnPowerPortIndex.outPortInfo;
                if (null != outPortInfo) {
                    if (null != outPortInfo.neID) {
                        devIdSet.add(outPortInfo.neID.intValue());
                    }
                }
            }
            // Any non-zero result refuses the request: the code is copied into retCode and nothing
            // is queried.
            int rightRet = ImapRight.checkRight(WriteLog.getUserIDFromTask(task), task, devIdSet, cmdCode, -1, -1, 0xC9,
                0x10);
            if (0 != rightRet) {
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf((long) rightRet);
                return;
            }

            for (AsnPowerPortIndex powPortIndex : req.portList) {
                int fiberID;
                // An entry without a fiber ID carries -1 into every fiberId written for it.
                if (null != powPortIndex.fiberId) {
                    fiberID = powPortIndex.fiberId.intValue();
                } else {
                    fiberID = INVALID_INT;
                }
                AsnStdPowNewList asnStdPowNewList = new AsnStdPowNewList();
                AsnStdPowNew asnPowNew = new AsnStdPowNew();
                Collection<OpticalInfo> opticalsIn = null;
                Collection<OpticalInfo> opticalsOut = null;

                // An entry with only an in end asks for the whole NE when its neID is non-zero and
                // its path, slot and port IDs are all 0. Example: neID 12 with 0/0/0 hands the
                // whole request to oPexecute and returns at once. Later entries are then not
                // processed here, and entries already added stay in the response.
                if (null == powPortIndex.outPortInfo) {
                    if (powPortIndex.inPortInfo.neID.intValue() != 0 && powPortIndex.inPortInfo.pathID.intValue() == 0
                        && powPortIndex.inPortInfo.slotID.intValue() == 0
                        && powPortIndex.inPortInfo.portID.intValue() == 0) {
                        isGetNeInfo = true;
                        oPexecute(req, rsp);
                        return;
                    }

                }

                if (null != powPortIndex.inPortInfo) {
                    // An in end with neID 0 is skipped and opticalsIn stays null, so
                    // fillAsnStdPowNew fills the in side with unsupported values.
                    if (powPortIndex.inPortInfo.neID.intValue() != 0) {
                        // 将AsnPowerPortInfo转换成Port
                        Port portIndex = new Port();
                        portIndex.setDevID(powPortIndex.inPortInfo.neID.intValue());
                        // The request's port name bytes are decoded as UTF-8 and set as the name
                        // on the probe port.
                        portIndex.setName(new String(powPortIndex.inPortInfo.poPortName, StandardCharsets.UTF_8));
                        portIndex.setOpticalIsEquipped(OPTICAL_IS_EQUIPPED_TRUE);
                        portIndexsIn.add(portIndex);
                        devIDsIn.add(powPortIndex.inPortInfo.neID.intValue());
                        // Returns every optical record of the listed NEs, or null when the port
                        // query finds nothing. Choosing the record for this port happens later, in
                        // fillAsnStdPowNew.
                        opticalsIn = queryOpticalInfor(portIndexsIn, devIDsIn);
                    }
                }
                if (null != powPortIndex.outPortInfo) {
                    if (powPortIndex.outPortInfo.neID.intValue() != 0) {
                        Port portIndexOut = new Port();
                        portIndexOut.setDevID(powPortIndex.outPortInfo.neID.intValue());
                        portIndexOut.setName(new String(powPortIndex.outPortInfo.poPortName, StandardCharsets.UTF_8));
                        portIndexOut.setOpticalIsEquipped(OPTICAL_IS_EQUIPPED_TRUE);
                        portIndexsOut.add(portIndexOut);
                        devIDsOut.add(powPortIndex.outPortInfo.neID.intValue());
                        opticalsOut = queryOpticalInfor(portIndexsOut, devIDsOut);
                    }
                }
                // One entry is built per request element; the single-element wrapper list is
                // merged into the response each time round the loop.
                fillAsnStdPowNew(opticalsIn, opticalsOut, powPortIndex, asnPowNew, fiberID);
                asnStdPowNewList.add(asnPowNew);
                rsp.stdPowerList.addAll(asnStdPowNewList);
            }

        } catch (VMFException e) {
            handleError(e, rsp);
            LOGGER.error("AsnSetStdPowNewReq: exception happen!", e);
        }
        return;
    }

    /**
     * Lists every equipped port of the NEs named in the request. It queries ports by NE ID and
     * equipped flag, keys them by "devID,entPosition", queries all optical records of those NEs,
     * and emits one entry for each record whose "devID,position" key matches a port. Example: a
     * port with devID 5 and entPosition "X" and an optical with devID 5 and position "X" both give
     * key "5,X", producing one entry; an optical with no matching port is dropped. Each early
     * return keeps the success result with no entries added.
     */
    public void oPexecute(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp) throws VMFException {
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
        Collection<Port> portIndexs = new ArrayList<Port>();
        List<Integer> devIDs = new ArrayList<Integer>();

        for (AsnPowerPortIndex powPortIndexInfo : req.portList) {
            // Only the in end is read. The probe has no name set, and only devID and
            // opticalIsEquipped are named as query fields.
            if (null != powPortIndexInfo.inPortInfo) {
                // 将AsnPowerPortInfo转换成Port
                Port portIndex = new Port();
                portIndex.setDevID(powPortIndexInfo.inPortInfo.neID.intValue());
                portIndex.setOpticalIsEquipped(OPTICAL_IS_EQUIPPED_TRUE);
                portIndexs.add(portIndex);
                devIDs.add(powPortIndexInfo.inPortInfo.neID.intValue());
            }
        }

        if (portIndexs.isEmpty()) {
            LOGGER.error("AsnSetStdPowNewReq: portList is empty!");
            return;
        }

        // The same default DAO serves the port query and the optical query that follow.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Port> ports = dao.queryByFields(Port.class, new String[] {"devID", "opticalIsEquipped"}, portIndexs,
            false);
        if (CollectionUtils.isEmpty(ports)) {
            LOGGER.info("AsnSetStdPowNewReq: optical port is empty!");
            return;
        }

        Map<String, Port> mapPortInfo = new HashMap<String, Port>();

        // When two ports share a key, only the later one stays in the map.
        for (Port port : ports) {
            String portLag = port.getDevID().toString() + "," + port.getEntPosition();
            mapPortInfo.put(portLag, port);
        }
        // Reads every optical record of the named NEs; the key match below filters them.
        Collection<OpticalInfo> opticalsLst = dao.queryByNeID(OpticalInfo.class, devIDs, false);

        if (CollectionUtils.isEmpty(opticalsLst)) {
            LOGGER.info("AsnSetStdPowNewReq: the result of opticals isempty!");
            return;
        }

        // Caches NE names for setStdPowIndex, which runs in the loop below for each matched
        // optical, so this lookup has to come before that loop.
        List<DevSysInfo> devSysInfos = Activator.getService(IDeviceService.class).getDevices(new ArrayList<>(devIDs));
        devSysInfos.forEach(item -> MAP_DEVID_2_NAME.put(item.getDevID(), item.getDevName()));

        for (OpticalInfo optical : opticalsLst) {
            String portLag = optical.getDevID().toString() + "," + optical.getPosition();

            if (null != mapPortInfo.get(portLag)) {
                Port port = mapPortInfo.get(portLag);

                AsnStdPowNew asnPowNew = new AsnStdPowNew();
                setStdPowValues(asnPowNew, optical, port);
                rsp.stdPowerList.add(asnPowNew);
            }

        }

    }

    /**
     * Builds one complete entry for the whole-NE path. The index and names come from
     * setStdPowIndex, current powers come straight from the optical record, baselines go through
     * convertUserBaseLine (scaled by 100), and thresholds come from the four setters. Every other
     * value is the unsupported marker, every edit flag is 1, and every per-field return code is
     * success. fiberId is always -1 on this path.
     */
    void setStdPowValues(AsnStdPowNew asnStdPowerInfo, OpticalInfo optical, Port port) throws VMFException {
        asnStdPowerInfo.fiberId = BigInteger.valueOf(INVALID_INT);
        asnStdPowerInfo.inPortInfo = new AsnPowerPortInfo();
        // Also runs one board query per entry to fetch the slot name.
        setStdPowIndex(asnStdPowerInfo.inPortInfo, optical, port);

        asnStdPowerInfo.inPow = AsnUtil.bigIntegerValue(optical.getRxPower());
        // Example: an Rx baseline of "-3.25" is sent as -325, and a null baseline as 2147483646.
        asnStdPowerInfo.stdInPow = convertUserBaseLine(optical.getRxUserBaseLine());

        asnStdPowerInfo.stdInPowTime = new AsnDateTimeType();
        setStdPowTime(asnStdPowerInfo.stdInPowTime, optical.getRxUserInputTime());
        asnStdPowerInfo.stdOutPowTime = new AsnDateTimeType();
        setStdPowTime(asnStdPowerInfo.stdOutPowTime, optical.getTxUserInputTime());

        asnStdPowerInfo.maxWorkPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minWorkPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        setMinInPow(asnStdPowerInfo, optical);
        asnStdPowerInfo.canminbeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.minInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        setMaxInPow(asnStdPowerInfo, optical);
        asnStdPowerInfo.canmaxbeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.maxInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxDefInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minDefInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPDefInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minCFPDefInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minCFPInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minCFPOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minCFPInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minCFPInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.canCFPMaxBeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.canCFPMinBeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.canCFPOutMaxBeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.canCFPOutMinBeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.maxCFPInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        setMaxOutPow(asnStdPowerInfo, optical);
        asnStdPowerInfo.canmaxOutbeEdit = BigInteger.valueOf(1);
        setMinOutPow(asnStdPowerInfo, optical);
        asnStdPowerInfo.canminOutbeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.pumpMinInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.pumpMaxInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.outPow = AsnUtil.bigIntegerValue(optical.getTxPower());
        asnStdPowerInfo.stdOutPow = convertUserBaseLine(optical.getTxUserBaseLine());
        asnStdPowerInfo.maxRefOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minRefOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        setAsnReturn(asnStdPowerInfo.inPowErrCode);
        setAsnReturn(asnStdPowerInfo.stdInPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxWorkPowErrCode);
        setAsnReturn(asnStdPowerInfo.minWorkPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxRefOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.minRefOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxInPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxInPowHighErrCode);
        setAsnReturn(asnStdPowerInfo.maxInPowLowErrCode);
        setAsnReturn(asnStdPowerInfo.minInPowErrCode);
        setAsnReturn(asnStdPowerInfo.minInPowHighErrCode);
        setAsnReturn(asnStdPowerInfo.minInPowLowErrCode);
        setAsnReturn(asnStdPowerInfo.maxCFPInPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxDefInPowErrcode);
        setAsnReturn(asnStdPowerInfo.minDefInPowErrcode);
        setAsnReturn(asnStdPowerInfo.maxCFPDefInPowErrcode);
        setAsnReturn(asnStdPowerInfo.minCFPDefInPowErrcode);
        setAsnReturn(asnStdPowerInfo.maxCFPInPowHighErrCode);
        setAsnReturn(asnStdPowerInfo.maxCFPInPowLowErrCode);
        setAsnReturn(asnStdPowerInfo.minCFPInPowErrCode);
        setAsnReturn(asnStdPowerInfo.minCFPInPowHighErrCode);
        setAsnReturn(asnStdPowerInfo.minCFPInPowLowErrCode);
        setAsnReturn(asnStdPowerInfo.maxOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.minOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxCFPOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.minCFPOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.pumpMinInPowErrCode);
        setAsnReturn(asnStdPowerInfo.pumpMaxInPowErrCode);
        setAsnReturn(asnStdPowerInfo.outPowErrCode);
        setAsnReturn(asnStdPowerInfo.stdOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.totalErrCode);

    }

    /**
     * Fills one entry for a requested in/out pair. The request's own port info objects become the
     * entry's, so setting poMultiple and poSlotName here also changes the request. For each side,
     * a null optical list fills that side with unsupported values, while a list with no record for
     * the port leaves that side's values unset. The in side always runs before the out side, and
     * the out side replaces several values the in side wrote.
     */
    private void fillAsnStdPowNew(Collection<OpticalInfo> opticalsIn, Collection<OpticalInfo> opticalsOut,
        AsnPowerPortIndex powPortIndex, AsnStdPowNew asnPowNew, Integer fiberID) throws VMFException {
        // fill inportinfo outportinfo
        asnPowNew.inPortInfo = powPortIndex.inPortInfo;
        asnPowNew.inPortInfo.poMultiple = BigInteger.valueOf(MULTIPLE_OPRTICAL);
        if (null != powPortIndex.outPortInfo) {
            asnPowNew.outPortInfo = powPortIndex.outPortInfo;
            asnPowNew.outPortInfo.poMultiple = BigInteger.valueOf(MULTIPLE_OPRTICAL);
        }

        if (null != opticalsIn) {
            for (OpticalInfo opticalIn : opticalsIn) {
                // A record matches when the request key "name,neID" ends with "position,devID".
                // Example: position "P" on device 7 gives "P,7", and a port named "P" or "xP" on
                // NE 7 both end with it. The first matching record wins.
                String portLag = opticalIn.getPosition() + "," + opticalIn.getDevID().toString();
                String portIn = new String(powPortIndex.inPortInfo.poPortName, StandardCharsets.UTF_8) + ","
                    + powPortIndex.inPortInfo.neID.toString();
                if (portIn.endsWith(portLag)) {
                    getSlotName(opticalIn, asnPowNew.inPortInfo);
                    setStdPowValuesIn(asnPowNew, opticalIn, fiberID);
                    break;
                }

            }

        } else {
            // Only a null list reaches here; a non-null list with no matching record skips both
            // this call and the one in the loop.
            setStdPowValuesIn(asnPowNew, null, fiberID);
        }
        if (null != opticalsOut) {
            for (OpticalInfo opticalOut : opticalsOut) {
                // Same suffix match as the in side, built from the out end's name and NE ID.
                String portLag = opticalOut.getPosition() + "," + opticalOut.getDevID();
                if (null != powPortIndex.outPortInfo) {
                    String portOut = new String(powPortIndex.outPortInfo.poPortName, StandardCharsets.UTF_8) + ","
                        + powPortIndex.outPortInfo.neID;
                    if (portOut.endsWith(portLag)) {
                        getSlotName(opticalOut, asnPowNew.outPortInfo);
                        setStdPowValuesOut(asnPowNew, opticalOut, fiberID);
                        break;
                    }
                }
            }
        } else {
            setStdPowValuesOut(asnPowNew, null, fiberID);
        }
    }

    /**
     * Looks up the board at the optical's slot and device and copies the name of the first board
     * returned into poSlotName. When no board is returned, poSlotName keeps its earlier value.
     */
    private void getSlotName(OpticalInfo optical, AsnPowerPortInfo asnPowPortInfo) throws VMFException {
        List<Board> boardList = new ArrayList<Board>();
        Board board = new Board();
        board.setSlotID(optical.getSlotID());
        board.setDevID(optical.getDevID());
        board.setChassisID(optical.getChassisID());
        boardList.add(board);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Board> mosByName = new ArrayList<Board>();
        if (!boardList.isEmpty()) {
            // Only slotID and devID are named as query fields, although the probe board also
            // carries chassisID.
            mosByName = dao.queryByFields(Board.class, new String[] {"slotID", "devID"}, boardList, false);
        }
        if (!CollectionUtils.isEmpty(mosByName)) {
            for (Iterator<Board> iterator = mosByName.iterator(); iterator.hasNext();) {
                Board mo = iterator.next();
                asnPowPortInfo.poSlotName = StringUtil.globalByte(mo.getName());
                break;
            }

        }

    }

    /**
     * Returns null when no port is given or when the port query over devID, name and
     * opticalIsEquipped returns nothing. Otherwise it returns every optical record of the listed
     * NEs, not filtered by port.
     */
    private Collection<OpticalInfo> queryOpticalInfor(Collection<Port> portIndexs, List<Integer> devIDs)
        throws VMFException {
        Collection<OpticalInfo> opticals = null;
        if (portIndexs.isEmpty()) {
            LOGGER.error("AsnSetStdPowNewReq: portList is empty!");
            return opticals;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Port> ports = dao.queryByFields(Port.class, new String[] {"devID", "name", "opticalIsEquipped"},
            portIndexs, false);
        if (CollectionUtils.isEmpty(ports)) {
            LOGGER.info("AsnSetStdPowNewReq: optical port is empty!");
            return opticals;
        }

        // The port result only gates this query; its contents are not used further.
        opticals = dao.queryByNeID(OpticalInfo.class, devIDs, false);
        return opticals;
    }

    /**
     * Marks the whole response failed and sets retCode from the exception's error code;
     * stdPowerList is left as it is.
     */
    public void handleError(VMFException e, AsnSetStdPowNewRsp rsp) {
        rsp.result.isSuccess = false;
        rsp.result.retCode = AsnUtil.bigIntegerValue(e.getErrorCode());
    }

    /**
     * Fills the in-side part of an entry. With a record, inPow is the Rx power and the baseline is
     * truncated to a whole number without scaling ("-3.25" becomes -3, null becomes 0). The
     * min/max input and min output thresholds then come from the setters, and both user-input
     * times are converted. Without a record those values become 65535 and both times get the
     * no-time markers. All remaining values get fixed markers, stdOutPow is set to 0, and every
     * return code is set to success.
     */
    void setStdPowValuesIn(AsnStdPowNew asnStdPowerInfo, OpticalInfo opticalIn, Integer fiberID) throws VMFException {
        asnStdPowerInfo.fiberId = AsnUtil.bigIntegerValue(fiberID);
        // Fresh time objects give setStdPowTime something to write into; the out side later writes
        // into stdInPowTime without creating one.
        asnStdPowerInfo.stdInPowTime = new AsnDateTimeType();
        asnStdPowerInfo.stdOutPowTime = new AsnDateTimeType();
        if (null != opticalIn) {
            asnStdPowerInfo.inPow = AsnUtil.bigIntegerValue(opticalIn.getRxPower());
            setMinInPow(asnStdPowerInfo, opticalIn);
            setMaxInPow(asnStdPowerInfo, opticalIn);
            setMinOutPow(asnStdPowerInfo, opticalIn);
            asnStdPowerInfo.stdInPow = opticalIn.getRxUserBaseLine() != null
                ? new BigDecimal(opticalIn.getRxUserBaseLine()).toBigInteger() : ZERO;
            setStdPowTime(asnStdPowerInfo.stdInPowTime, opticalIn.getRxUserInputTime());
            setStdPowTime(asnStdPowerInfo.stdOutPowTime, opticalIn.getTxUserInputTime());
        } else {
            asnStdPowerInfo.inPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
            asnStdPowerInfo.minInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
            asnStdPowerInfo.maxInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
            asnStdPowerInfo.minOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
            asnStdPowerInfo.stdInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
            setStdPowTime(asnStdPowerInfo.stdInPowTime, null);
            setStdPowTime(asnStdPowerInfo.stdOutPowTime, null);

        }
        asnStdPowerInfo.maxWorkPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minWorkPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.canminbeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.minInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.canmaxbeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.maxInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxDefInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minDefInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPDefInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minCFPDefInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minCFPInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minCFPOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.canCFPMaxBeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.canCFPMinBeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.canCFPOutMaxBeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.canCFPOutMinBeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.minCFPInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minCFPInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.canmaxOutbeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.canminOutbeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.pumpMinInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.pumpMaxInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.stdOutPow = ZERO;
        asnStdPowerInfo.maxRefOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minRefOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        setAsnReturn(asnStdPowerInfo.inPowErrCode);
        setAsnReturn(asnStdPowerInfo.stdInPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxWorkPowErrCode);
        setAsnReturn(asnStdPowerInfo.minWorkPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxRefOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.minRefOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxInPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxInPowHighErrCode);
        setAsnReturn(asnStdPowerInfo.maxInPowLowErrCode);
        setAsnReturn(asnStdPowerInfo.minInPowErrCode);
        setAsnReturn(asnStdPowerInfo.minInPowHighErrCode);
        setAsnReturn(asnStdPowerInfo.minInPowLowErrCode);
        setAsnReturn(asnStdPowerInfo.maxCFPInPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxDefInPowErrcode);
        setAsnReturn(asnStdPowerInfo.minDefInPowErrcode);
        setAsnReturn(asnStdPowerInfo.maxCFPDefInPowErrcode);
        setAsnReturn(asnStdPowerInfo.minCFPDefInPowErrcode);
        setAsnReturn(asnStdPowerInfo.maxCFPInPowHighErrCode);
        setAsnReturn(asnStdPowerInfo.maxCFPInPowLowErrCode);
        setAsnReturn(asnStdPowerInfo.minCFPInPowErrCode);
        setAsnReturn(asnStdPowerInfo.minCFPInPowHighErrCode);
        setAsnReturn(asnStdPowerInfo.minCFPInPowLowErrCode);
        setAsnReturn(asnStdPowerInfo.maxOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.minOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxCFPOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.minCFPOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.pumpMinInPowErrCode);
        setAsnReturn(asnStdPowerInfo.pumpMaxInPowErrCode);
        setAsnReturn(asnStdPowerInfo.outPowErrCode);
        setAsnReturn(asnStdPowerInfo.stdOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.totalErrCode);
    }

    /**
     * Fills the out-side part of an entry, on the same object the in side filled. With a record,
     * outPow is the Tx power and the Tx baseline is truncated without scaling. The min input, max
     * output and min output thresholds come from the setters, and both times are converted from
     * this record. Without a record those values become 65535. Because this runs second, its
     * fiberId, min thresholds, both times and fixed markers replace the in side's, while inPow,
     * maxInPow and stdInPow keep the in-side values.
     */
    void setStdPowValuesOut(AsnStdPowNew asnStdPowerInfo, OpticalInfo opticalOut, Integer fiberID)
        throws VMFException {

        asnStdPowerInfo.fiberId = AsnUtil.bigIntegerValue(fiberID);
        asnStdPowerInfo.stdOutPowTime = new AsnDateTimeType();
        asnStdPowerInfo.stdOutPowTime = new AsnDateTimeType();
        if (null != opticalOut) {
            asnStdPowerInfo.outPow = AsnUtil.bigIntegerValue(opticalOut.getTxPower());
            setMinInPow(asnStdPowerInfo, opticalOut);
            setMaxOutPow(asnStdPowerInfo, opticalOut);
            setMinOutPow(asnStdPowerInfo, opticalOut);
            asnStdPowerInfo.stdOutPow = opticalOut.getTxUserBaseLine() != null
                ? new BigDecimal(opticalOut.getTxUserBaseLine()).toBigInteger() : ZERO;
            // Writes into the existing stdInPowTime, which setStdPowValuesIn created when it ran
            // earlier on this entry.
            setStdPowTime(asnStdPowerInfo.stdInPowTime, opticalOut.getRxUserInputTime());
            setStdPowTime(asnStdPowerInfo.stdOutPowTime, opticalOut.getTxUserInputTime());
        } else {
            asnStdPowerInfo.outPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
            asnStdPowerInfo.minInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
            asnStdPowerInfo.maxOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
            asnStdPowerInfo.minOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
            asnStdPowerInfo.stdOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
            setStdPowTime(asnStdPowerInfo.stdInPowTime, null);
            setStdPowTime(asnStdPowerInfo.stdOutPowTime, null);
        }
        asnStdPowerInfo.maxWorkPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minWorkPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.canminbeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.minInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.canmaxbeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.maxInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxDefInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minDefInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPDefInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minCFPDefInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minCFPInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minCFPOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.canCFPMaxBeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.canCFPMinBeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.canCFPOutMaxBeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.canCFPOutMinBeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.minCFPInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minCFPInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxCFPInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.canmaxOutbeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.canminOutbeEdit = BigInteger.valueOf(1);
        asnStdPowerInfo.pumpMinInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.pumpMaxInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.maxRefOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        asnStdPowerInfo.minRefOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        setAsnReturn(asnStdPowerInfo.inPowErrCode);
        setAsnReturn(asnStdPowerInfo.stdInPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxWorkPowErrCode);
        setAsnReturn(asnStdPowerInfo.minWorkPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxRefOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.minRefOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxInPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxInPowHighErrCode);
        setAsnReturn(asnStdPowerInfo.maxInPowLowErrCode);
        setAsnReturn(asnStdPowerInfo.minInPowErrCode);
        setAsnReturn(asnStdPowerInfo.minInPowHighErrCode);
        setAsnReturn(asnStdPowerInfo.minInPowLowErrCode);
        setAsnReturn(asnStdPowerInfo.maxCFPInPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxDefInPowErrcode);
        setAsnReturn(asnStdPowerInfo.minDefInPowErrcode);
        setAsnReturn(asnStdPowerInfo.maxCFPDefInPowErrcode);
        setAsnReturn(asnStdPowerInfo.minCFPDefInPowErrcode);
        setAsnReturn(asnStdPowerInfo.maxCFPInPowHighErrCode);
        setAsnReturn(asnStdPowerInfo.maxCFPInPowLowErrCode);
        setAsnReturn(asnStdPowerInfo.minCFPInPowErrCode);
        setAsnReturn(asnStdPowerInfo.minCFPInPowHighErrCode);
        setAsnReturn(asnStdPowerInfo.minCFPInPowLowErrCode);
        setAsnReturn(asnStdPowerInfo.maxOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.minOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.maxCFPOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.minCFPOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.pumpMinInPowErrCode);
        setAsnReturn(asnStdPowerInfo.pumpMaxInPowErrCode);
        setAsnReturn(asnStdPowerInfo.outPowErrCode);
        setAsnReturn(asnStdPowerInfo.stdOutPowErrCode);
        setAsnReturn(asnStdPowerInfo.totalErrCode);

    }

    /**
     * Sets one per-field return code to success with code 0; the object must already exist in the
     * entry.
     */
    private void setAsnReturn(AsnSingleReturn inPowErrCode) {
        inPowErrCode.isSuccess = true;
        inPowErrCode.retCode = BigInteger.valueOf(0);
    }

    /**
     * Picks the upper input threshold: the Rx high warning when it is present and non-zero, the Rx
     * high alarm when the warning is 0, and 0 when the value picked is null. Unless isGetNeInfo is
     * set, the value is divided by 10 with integer division, which truncates toward zero. Example:
     * warning 0 and alarm -85 give -8 for a port query and -85 for a whole-NE query.
     */
    private void setMaxInPow(AsnStdPowNew asnPowerInfo, OpticalInfo optical) {
        if (null == optical.getOptRxHighWarn()) {
            asnPowerInfo.maxInPow = BigInteger.valueOf(0);
        } else {
            if (0 == optical.getOptRxHighWarn().intValue()) {
                if (null == optical.getOptRxHighAlarm()) {
                    asnPowerInfo.maxInPow = BigInteger.valueOf(0);
                } else {
                    if (isGetNeInfo) {
                        asnPowerInfo.maxInPow = BigInteger.valueOf(optical.getOptRxHighAlarm().intValue());
                    } else {
                        asnPowerInfo.maxInPow = BigInteger.valueOf(optical.getOptRxHighAlarm().intValue() / 10);
                    }

                }
            } else {
                if (isGetNeInfo) {
                    asnPowerInfo.maxInPow = BigInteger.valueOf(optical.getOptRxHighWarn().intValue());
                } else {
                    asnPowerInfo.maxInPow = BigInteger.valueOf(optical.getOptRxHighWarn().intValue() / 10);
                }

            }

        }

    }

    /**
     * Picks the upper output threshold like setMaxInPow, except that the Tx high alarm is used
     * when the Tx high warning is null as well as when it is 0. Example: warning null and alarm 40
     * give 4 for a port query and 40 for a whole-NE query; with both null the result is 0.
     */
    private void setMaxOutPow(AsnStdPowNew asnPowerInfo, OpticalInfo optical) {
        if (null == optical.getOptTxHighWarn()) {
            // The 0 remains only when the alarm is null too.
            asnPowerInfo.maxOutPow = BigInteger.valueOf(0);
            if (null == optical.getOptTxHighAlarm()) {
            } else {
                if (isGetNeInfo) {
                    asnPowerInfo.maxOutPow = BigInteger.valueOf(optical.getOptTxHighAlarm().intValue());
                } else {
                    asnPowerInfo.maxOutPow = BigInteger.valueOf(optical.getOptTxHighAlarm().intValue() / 10);
                }

            }
        } else {
            if (0 == optical.getOptTxHighWarn().intValue()) {
                if (null == optical.getOptTxHighAlarm()) {
                    asnPowerInfo.maxOutPow = BigInteger.valueOf(0);
                } else {
                    if (isGetNeInfo) {
                        asnPowerInfo.maxOutPow = BigInteger.valueOf(optical.getOptTxHighAlarm().intValue());
                    } else {
                        asnPowerInfo.maxOutPow = BigInteger.valueOf(optical.getOptTxHighAlarm().intValue() / 10);
                    }

                }
            } else {
                if (isGetNeInfo) {
                    asnPowerInfo.maxOutPow = BigInteger.valueOf(optical.getOptTxHighWarn().intValue());
                } else {
                    asnPowerInfo.maxOutPow = BigInteger.valueOf(optical.getOptTxHighWarn().intValue() / 10);
                }

            }

        }

    }

    /**
     * Picks the lower input threshold from the Rx low warning, or from the Rx low alarm when the
     * warning is 0; a null value gives 0. The result is divided by 10 unless isGetNeInfo is set.
     * Example: a warning of -245 gives -24 for a port query, since -245/10 truncates toward zero.
     */
    private void setMinInPow(AsnStdPowNew asnPowerInfo, OpticalInfo optical) {
        if (null == optical.getOptRxLowWarn()) {
            asnPowerInfo.minInPow = BigInteger.valueOf(0);
        } else {
            if (0 == optical.getOptRxLowWarn().intValue()) {
                if (null == optical.getOptRxLowAlarm()) {
                    asnPowerInfo.minInPow = BigInteger.valueOf(0);
                } else {
                    if (isGetNeInfo) {
                        asnPowerInfo.minInPow = BigInteger.valueOf(optical.getOptRxLowAlarm().intValue());
                    } else {
                        asnPowerInfo.minInPow = BigInteger.valueOf(optical.getOptRxLowAlarm().intValue() / 10);
                    }

                }
            } else {
                if (isGetNeInfo) {
                    asnPowerInfo.minInPow = BigInteger.valueOf(optical.getOptRxLowWarn().intValue());
                } else {
                    asnPowerInfo.minInPow = BigInteger.valueOf(optical.getOptRxLowWarn().intValue() / 10);
                }

            }

        }

    }

    /**
     * Picks the lower output threshold from the Tx low warning, falling back to the Tx low alarm
     * when the warning is null or 0. The same division by 10 applies unless isGetNeInfo is set,
     * and the result is 0 when no value is found.
     */
    private void setMinOutPow(AsnStdPowNew asnPowerInfo, OpticalInfo optical) {
        if (null == optical.getOptTxLowWarn()) {
            asnPowerInfo.minOutPow = BigInteger.valueOf(0);
            if (null == optical.getOptTxLowAlarm()) {
            } else {
                if (isGetNeInfo) {
                    asnPowerInfo.minOutPow = BigInteger.valueOf(optical.getOptTxLowAlarm().intValue());
                } else {
                    asnPowerInfo.minOutPow = BigInteger.valueOf(optical.getOptTxLowAlarm().intValue() / 10);
                }

            }
        } else {
            if (0 == optical.getOptTxLowWarn().intValue()) {
                if (null == optical.getOptTxLowAlarm()) {
                    asnPowerInfo.minOutPow = BigInteger.valueOf(0);
                } else {
                    if (isGetNeInfo) {
                        asnPowerInfo.minOutPow = BigInteger.valueOf(optical.getOptTxLowAlarm().intValue());
                    } else {
                        asnPowerInfo.minOutPow = BigInteger.valueOf(optical.getOptTxLowAlarm().intValue() / 10);
                    }

                }
            } else {
                if (isGetNeInfo) {
                    asnPowerInfo.minOutPow = BigInteger.valueOf(optical.getOptTxLowWarn().intValue());
                } else {
                    asnPowerInfo.minOutPow = BigInteger.valueOf(optical.getOptTxLowWarn().intValue() / 10);
                }

            }

        }
    }

    /**
     * Builds the port index of a whole-NE entry from the optical record and its port. It sets the
     * NE ID, the port ID from the record's parent relative position, the slot ID, path -1,
     * multiple 2, and the port's name and hardware type as bytes. The slot name comes from the
     * first board found at the same slot and device, and the NE name from the static map oPexecute
     * filled. When either is missing, that field is left untouched.
     */
    private void setStdPowIndex(AsnPowerPortInfo asnPowerPortInfo, OpticalInfo optical, Port port) throws VMFException {
        asnPowerPortInfo.neID = AsnUtil.bigIntegerValue(optical.getDevID());
        asnPowerPortInfo.portID = AsnUtil.bigIntegerValue(optical.getParentRelPosition());
        asnPowerPortInfo.slotID = AsnUtil.bigIntegerValue(optical.getSlotID());
        asnPowerPortInfo.pathID = BigInteger.valueOf(INVALID_INT);
        asnPowerPortInfo.poMultiple = BigInteger.valueOf(MULTIPLE_OPRTICAL);
        asnPowerPortInfo.poPortName = StringUtil.globalByte(port.getName());
        asnPowerPortInfo.poPortTypeName = StringUtil.globalByte(port.getPortHardType());

        List<Board> boardList = new ArrayList<Board>();
        Board board = new Board();
        board.setSlotID(optical.getSlotID());
        board.setDevID(optical.getDevID());
        board.setChassisID(optical.getChassisID());
        boardList.add(board);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Board> mosByName = new ArrayList<Board>();
        if (!boardList.isEmpty()) {
            mosByName = dao.queryByFields(Board.class, new String[] {"slotID", "devID"}, boardList, false);
        }
        if (!CollectionUtils.isEmpty(mosByName)) {
            asnPowerPortInfo.poSlotName = StringUtil.globalByte(mosByName.iterator().next().getName());
        }

        if (null != MAP_DEVID_2_NAME.get(optical.getDevID())) {
            asnPowerPortInfo.poNeName = StringUtil.globalByte(MAP_DEVID_2_NAME.get(optical.getDevID()));
        }

    }

    /**
     * Converts a timestamp in seconds since 1970 into UTC date parts. Example: 86400 gives year
     * 1970, month 1, day 2, 00:00:00; Calendar months start at 0, hence the +1. null or -1 give
     * 65535 for year, month and day and 255 for hour, minute and second.
     */
    private void setStdPowTime(AsnDateTimeType asnStdPowTime, Integer time) {
        if (null == time || INVALID_INT == time.intValue()) {
            asnStdPowTime.year = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
            asnStdPowTime.month = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
            asnStdPowTime.day = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
            asnStdPowTime.hour = BigInteger.valueOf(NOT_SUPPORT_TIME);
            asnStdPowTime.minute = BigInteger.valueOf(NOT_SUPPORT_TIME);
            asnStdPowTime.second = BigInteger.valueOf(NOT_SUPPORT_TIME);
        } else {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Multiplying by 1000L makes the product a long; in int arithmetic any time above
            // about 2147483 seconds would overflow.
            calendar.setTimeInMillis(time.intValue() * 1000L);
            asnStdPowTime.year = BigInteger.valueOf(calendar.get(Calendar.YEAR));
            asnStdPowTime.month = BigInteger.valueOf(calendar.get(Calendar.MONTH) + 1);
            asnStdPowTime.day = BigInteger.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            asnStdPowTime.hour = BigInteger.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
            asnStdPowTime.minute = BigInteger.valueOf(calendar.get(Calendar.MINUTE));
            asnStdPowTime.second = BigInteger.valueOf(calendar.get(Calendar.SECOND));
        }

    }

    /**
     * Parses the decimal baseline and moves the point two places right, dropping any remaining
     * fraction: "1.234" gives 123 and "-3.25" gives -325. null gives 2147483646 directly; a string
     * BigDecimal rejects, such as "abc", is logged and then also gives 2147483646.
     */
    private BigInteger convertUserBaseLine(String userBaseLine) {
        if (null == userBaseLine) {
            return BigInteger.valueOf(UNKNOWN_INT_VALUE);
        }
        try {
            return BigInteger.valueOf(new BigDecimal(userBaseLine).movePointRight(2).longValue());
        } catch (Exception e) {
            LOGGER.error("Fail to convert UserBaseLine: {}", userBaseLine);
            LOGGER.error("Exception: ", e);
        }
        return BigInteger.valueOf(UNKNOWN_INT_VALUE);
    }

    /**
     * Stores the request's task and command code; only the rights check in execute reads them.
     */
    public DoGetFiberOpticalPowerTask(Task task, int cmdCode) {
        this.task = task;
        this.cmdCode = cmdCode;
    }

}
