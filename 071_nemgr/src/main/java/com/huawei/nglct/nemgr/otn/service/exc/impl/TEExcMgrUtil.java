/*
 * Converts cross-connections between the parameter-row format and TEWDMEXC objects, folds one-way
 * connections that run opposite ways into single two-way entries, pages and sorts them for
 * display, and builds localized log text and change events. A listing call runs fillTrailName to
 * attach trail names, lock types and trail IDs queried from the network element. It then runs
 * coupleObj to merge reverse pairs, and either a plain loop or getPagedDataRows turns each
 * connection into a display row through getXcParamFromWdmExcForShow. Board and port names for one
 * listing are cached in a per-call map made by initResourceFilter and shared by getBDName and
 * getPortName. Several helpers change the TEWDMEXC objects they are given, so callers see altered
 * directions, IDs and endpoints afterwards.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTrailInfoForOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTrailInfoForOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCTrailInfo;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEMoToQAsnObjConvertor;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.uflight.event.client.MapEvent;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Almost every method is static. The single lazily created instance serves only convertPathData
 * and doSendDeletePGEvent, and neither of them reads any instance state.
 */
public class TEExcMgrUtil {

    /**
     * Direction value 1. combToBidirectionForLog stamps every connection with it before looking
     * for reverse partners.
     */
    public static final int UNIDIRECTIONAL = 1;

    /**
     * Direction value 0, which coupleObj and combToBidirectionForLog write on a connection that
     * has absorbed its reverse partner.
     */
    public static final int BIDIRECTIONAL = 0;

    /**
     * Set on the first getInstance call. Because the getter is synchronized, concurrent first
     * calls still create exactly one object.
     */
    private static TEExcMgrUtil instance;

    /**
     * Value of PageFilter.getIsRollUp that makes getPagedDataRows move the top page back by one.
     */
    private static final int PAGE_ROLL_UP = 1;

    /**
     * Value of PageFilter.getIsRollUp that makes getPagedDataRows grow the window, or slide it
     * forward once it spans maxPages.
     */
    private static final int PAGE_ROLL_DOWN = 0;

    private TEExcMgrUtil() {
    }

    /**
     * The constructor is private, so this getter is the only way to obtain the instance; creation
     * happens under the class lock.
     */
    public static synchronized TEExcMgrUtil getInstance() {
        if (null == instance) {
            instance = new TEExcMgrUtil();
        }

        return instance;
    }

    /**
     * Filled in the static block with device and subrack, connection type and level, the full
     * source and sink slot/port/path, service type and time slots.
     */
    public static final List<String> queryParamForSncp = new ArrayList<String>();

    /**
     * Same names as queryParamForSncp except XCType.
     */
    public static final List<String> queryParamForExc = new ArrayList<String>();

    /**
     * Holds only device, subrack, level and the sink-side slot/port/path names, with no source
     * fields.
     */
    public static final List<String> queryParamForExcSink = new ArrayList<String>();

    /**
     * Holds device, subrack, both endpoints and the level, but no service type or time slots; here
     * the level is added last rather than third.
     */
    public static final List<String> queryParamForExcTTP = new ArrayList<String>();

    /**
     * Maps a sortable column name sent by the page filter to a SORTMARK code. sortTEWDMEXC leaves
     * the list unsorted for any name that is not a key here.
     */
    private static final Map<String, Integer> filterMap = new HashMap<String, Integer>();

    /**
     * The SORTMARK codes are only switch labels in sortTEWDMEXC. Each selects one comparator and
     * carries no ordering of its own.
     */
    private static final int SORTMARK_LEV = 1;

    private static final int SORTMARK_FLEX_LEV = 2;

    private static final int SORTMARK_FLEX_SLOT = 3;

    private static final int SORTMARK_FLEX_RATE = 4;

    private static final int SORTMARK_DIRECTION = 5;

    private static final int SORTMARK_SRC = 6;

    private static final int SORTMARK_SNK = 7;

    private static final int SORTMARK_ACTIVEST = 8;

    private static final int SORTMARK_SERVICESOURCE = 9;

    private static final int SORTMARK_ISLOCK = 10;

    private static final int SORTMARK_E2EPATHNAME = 11;

    /**
     * Keys of the three caches made by initResourceFilter: board type and board name keyed by
     * "neID-slotID", and port name keyed by "neID-slotID-portID".
     */
    private static final int RES_TYPE_BDTYPE = 0;

    private static final int RES_TYPE_BDNAME = 1;

    private static final int RES_TYPE_PTNAME = 2;

    static {
        // Runs once at class load, before any method can read these tables. The column names here
        // must match what the page filter sends as its sort column, or sorting does nothing.
        filterMap.put("serviceType", SORTMARK_LEV);
        filterMap.put("oduflexsevtype", SORTMARK_FLEX_LEV);

        filterMap.put("oduflexslot", SORTMARK_FLEX_SLOT);
        filterMap.put("oduflexsevrate", SORTMARK_FLEX_RATE);
        filterMap.put("direction", SORTMARK_DIRECTION);
        filterMap.put("srcPath", SORTMARK_SRC);
        filterMap.put("snkPath", SORTMARK_SNK);
        filterMap.put("activeState", SORTMARK_ACTIVEST);
        filterMap.put("serviceSource", SORTMARK_SERVICESOURCE);
        filterMap.put("isLock", SORTMARK_ISLOCK);
        filterMap.put("e2epathName", SORTMARK_E2EPATHNAME);

        // ArrayList keeps insertion order, so anyone walking these lists sees the names in the
        // order they are added here.
        queryParamForSncp.add("devID");
        queryParamForSncp.add("subrackID");
        queryParamForSncp.add("XCType");
        queryParamForSncp.add("XCLevel");
        queryParamForSncp.add("srcSlotID");
        queryParamForSncp.add("srcPortID");
        queryParamForSncp.add("srcPathID");
        queryParamForSncp.add("snkSlotID");
        queryParamForSncp.add("snkPortID");
        queryParamForSncp.add("snkPathID");
        queryParamForSncp.add("svcType");
        queryParamForSncp.add("timeSlots");
        
        queryParamForExc.add("devID");
        queryParamForExc.add("subrackID");
        queryParamForExc.add("XCLevel");
        queryParamForExc.add("srcSlotID");
        queryParamForExc.add("srcPortID");
        queryParamForExc.add("srcPathID");
        queryParamForExc.add("snkSlotID");
        queryParamForExc.add("snkPortID");
        queryParamForExc.add("snkPathID");
        queryParamForExc.add("svcType");
        queryParamForExc.add("timeSlots");

        queryParamForExcSink.add("devID");
        queryParamForExcSink.add("subrackID");
        queryParamForExcSink.add("XCLevel");
        queryParamForExcSink.add("snkSlotID");
        queryParamForExcSink.add("snkPortID");
        queryParamForExcSink.add("snkPathID");

        queryParamForExcTTP.add("devID");
        queryParamForExcTTP.add("subrackID");
        queryParamForExcTTP.add("srcSlotID");
        queryParamForExcTTP.add("srcPortID");
        queryParamForExcTTP.add("srcPathID");
        queryParamForExcTTP.add("snkSlotID");
        queryParamForExcTTP.add("snkPortID");
        queryParamForExcTTP.add("snkPathID");
        queryParamForExcTTP.add("XCLevel");

    }

    /**
     * Returns three empty caches. Each listing call makes its own set, so names fetched for one
     * request are reused across its rows but are not carried into the next request, and board
     * changes between calls are picked up.
     */
    private static Map<Integer, Map<String, String>> initResourceFilter() {
        Map<Integer, Map<String, String>> filter = new HashMap<Integer, Map<String, String>>();

        filter.put(RES_TYPE_BDTYPE, new HashMap<String, String>());
        filter.put(RES_TYPE_BDNAME, new HashMap<String, String>());
        filter.put(RES_TYPE_PTNAME, new HashMap<String, String>());

        return filter;
    }

    /**
     * Keeps only the rows whose first row error carries a code other than "0", so afterwards the
     * output lists just the failed rows. Every row must have at least one row error. Nothing
     * changes when the output has no business params.
     */
    public static void clearSuccessRowFromOutput(Datainterface outputData) {
        if (outputData.getBussinessParams() != null) {
            BussinessParams bp = new BussinessParams();
            for (RowParams row : outputData.getBussinessParams().getRowParams()) {
                if (!row.getRowErrors(0).getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
                    bp.addRowParams(row);
                }
            }
            // The kept rows go into a new container built while the old one is read, rather than
            // being removed from the array as it is iterated.
            outputData.setBussinessParams(bp);
        }
    }

    /**
     * Turns the rows of a query reply into connection objects for one NE. A non-zero top-level
     * error code gives an empty list; with no top-level error message the rows are read directly.
     * Rows that carry any row error are skipped, so the list can be shorter than the row count.
     */
    public static List<TEWDMEXC> getExcListFromOutput(int neID, Datainterface output) {
        List<TEWDMEXC> excList = new ArrayList<TEWDMEXC>();

        if (output.getErrorMessage() != null) {
            // The code must be numeric text; otherwise parseInt throws NumberFormatException.
            int errCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            if (errCode != 0) {
                return excList;
            }
        }

        int size = output.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++) {
            RowParams rowparam = output.getBussinessParams().getRowParams(i);
            // Only rows with no row error at all are converted.
            if (rowparam.getRowErrorsCount() == 0) {
                TEWDMEXC exc = getWdmExcFromXcParam(neID, rowparam);
                excList.add(exc);
            }
        }
        return excList;
    }
    
    /**
     * Builds one connection from a display row shaped like the output of
     * getXcParamFromWdmExcForShow, reversing its service-type encoding. XC mode is fixed at 3 and
     * active state at 1, whatever the row says. Both serviceType and oduflexsevtype must be
     * present and numeric.
     */
    public static TEWDMEXC getWdmExcFromXcParam(int neID, RowParams row) {
        TEWDMEXC exc = new TEWDMEXC(Integer.valueOf(neID));
        exc.setXCMode(3);
        exc.setActiveState(1);

        Param svcType = row.getParam("serviceType");
        Param oduflextype = row.getParam("oduflexsevtype");
        // If serviceType is not "65535", it is the level and oduflexsevtype is the flex service
        // type, with "-1" stored as 0. If it is "65535", the level is taken from oduflexsevtype
        // and the service type is 0. Example: serviceType 65535 with oduflexsevtype 21 gives level
        // 21 and svcType 0.
        if (!"65535".equals(svcType.getValue())) {
            exc.setXCLevel(Integer.parseInt(svcType.getValue()));
            if ("-1".equals(oduflextype.getValue())) {
                exc.setSvcType(0);
            } else {
                exc.setSvcType(Integer.parseInt(oduflextype.getValue()));
            }
        } else {
            exc.setXCLevel(Integer.parseInt(oduflextype.getValue()));
            exc.setSvcType(0);
        }

        // Names match case-insensitively. Unknown names, such as the board and port display names,
        // are ignored, and a later duplicate name overwrites an earlier one.
        for (int i = 0; i < row.getParamCount(); i++) {
            String name = row.getParam(i).getName();
            String value = row.getParam(i).getValue();

            if (name.equalsIgnoreCase("sourceSlot")) {
                exc.setSrcSlotID(Integer.parseInt(value));
            } else if (name.equalsIgnoreCase("sourcePort")) {
                exc.setSrcPortID(Integer.parseInt(value));
            } else if (name.equalsIgnoreCase("sourcePath")) {
                exc.setSrcPathID(Integer.parseInt(value));
            } else if (name.equalsIgnoreCase("sinkSlot")) {
                exc.setSnkSlotID(Integer.parseInt(value));
            } else if (name.equalsIgnoreCase("sinkPort")) {
                exc.setSnkPortID(Integer.parseInt(value));
            } else if (name.equalsIgnoreCase("sinkPath")) {
                exc.setSnkPathID(Integer.parseInt(value));
            } else if (name.equalsIgnoreCase("isProtect")) {
                exc.setXCType(Integer.parseInt(value));
            } else if (name.equalsIgnoreCase("oduflexslot")) {
                exc.setTimeSlots(Integer.parseInt(value));
            } else if (name.equalsIgnoreCase("oduflexsevrate")) {
                // A rate of "-" is treated as 0 and is then stored as the plain text "0".
                if (value.equals("-")) {
                    value = ("0");
                }
                // A non-zero decimal rate becomes upper-case hex left-padded with zeros to 16
                // digits. Example: "255" gives "FF" and then "00000000000000FF".
                String hexRate = Long.toHexString(Long.parseLong(value)).toUpperCase();
                if (!"0".equals(hexRate)) {
                    StringBuilder sb = new StringBuilder();
                    // A negative long already gives 16 hex digits, so len is 0 and nothing is
                    // padded.
                    int len = 16 - hexRate.length();
                    for (int n = 0; n < len; n++) {
                        sb.append('0');
                    }
                    sb.append(hexRate);
                    exc.setSvcRate(sb.toString());
                }else {
                    exc.setSvcRate(value);
                }
            } else if (name.equalsIgnoreCase("pgno")) {
                exc.setPGID(Integer.parseInt(value));
            } else if (name.equalsIgnoreCase("serviceSource")) {
                exc.setIsOsnExc(Integer.parseInt(value));
            }

        }

        // SubrackID
        int rackID = TEBoardUtil.getRelativeShelfID(exc.getSnkSlotID());
        // The subrack comes from the sink slot only; the source slot is not consulted.
        exc.setSubrackID(rackID);
        return exc;
    }

    /**
     * Resolves a board's display name through the per-request caches, keyed "neID-slotID" (NE 5,
     * slot 12 gives "5-12"). A cached name is returned at once. Otherwise the board type comes
     * from the type cache or from configuration. Returns null when the board is unknown.
     */
    private static String getBDName(int neID, int slotID, Map<Integer, Map<String, String>> resourceFilter) {
        Map<String, String> bdnameMap = resourceFilter.get(RES_TYPE_BDNAME);
        Map<String, String> bdtypeMap = resourceFilter.get(RES_TYPE_BDTYPE);

        StringBuilder sb = new StringBuilder();
        sb.append(neID).append('-').append(slotID);

        // filter
        if (bdnameMap.containsKey(sb.toString())) {
            return bdnameMap.get(sb.toString());
        }

        String bdType = null;
        if (bdtypeMap.containsKey(sb.toString())) {
            bdType = bdtypeMap.get(sb.toString());
        } else {
            TEBoard srcb = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID);
            if (null != srcb) {
                bdType = String.valueOf(srcb.getBoardType());
            }
            // Null is stored too, so containsKey is true on the next call and configuration is not
            // queried again for an empty slot.
            bdtypeMap.put(sb.toString(), bdType);
        }

        // With no board type there is nothing to name; the name cache is left without an entry for
        // this key.
        if (bdType == null) {
            return null;
        }

        String bdName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, Integer.parseInt(bdType));

        // Cached even when the lookup returned null, so later calls return that null directly from
        // the cache.
        bdnameMap.put(sb.toString(), bdName);
        return bdName;
    }

    /**
     * Works like getBDName but caches by "neID-slotID-portID". It shares the board-type cache
     * under the shorter "neID-slotID" key, so a type found while naming a board is reused for its
     * ports, and the other way round. Returns null when the board is unknown.
     */
    private static String getPortName(int neID, int slotID, int portID,
            Map<Integer, Map<String, String>> resourceFilter) {
        Map<String, String> ptnameMap = resourceFilter.get(RES_TYPE_PTNAME);
        Map<String, String> bdtypeMap = resourceFilter.get(RES_TYPE_BDTYPE);

        StringBuilder sb = new StringBuilder();
        sb.append(neID).append('-').append(slotID).append('-').append(portID);

        StringBuilder bdtypesb = new StringBuilder();
        bdtypesb.append(neID).append('-').append(slotID);

        // filter
        if (ptnameMap.containsKey(sb.toString())) {
            return ptnameMap.get(sb.toString());
        }

        String bdType = null;
        if (bdtypeMap.containsKey(bdtypesb.toString())) {
            bdType = bdtypeMap.get(bdtypesb.toString());
        } else {
            TEBoard srcb = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID);
            if (null != srcb) {
                bdType = String.valueOf(srcb.getBoardType());
            }
            bdtypeMap.put(bdtypesb.toString(), bdType);
        }

        if (bdType == null) {
            return null;
        }

        // The port name depends on the board type as well as on the slot and port numbers.
        String ptName = TEConfigurationDataMgr.getInstance()
                .getPortName(neID, slotID, Integer.parseInt(bdType), portID);
        ptnameMap.put(sb.toString(), ptName);
        return ptName;
    }

    /**
     * Renders one connection as a display row, the inverse of getWdmExcFromXcParam. An unresolved
     * board shows "UNKNOWN" and an unresolved port an empty string. The map must come from
     * initResourceFilter, because getBDName and getPortName read all three of its keys without
     * checking.
     */
    public static RowParams getXcParamFromWdmExcForShow(TEWDMEXC exc, Map<Integer, Map<String, String>> resourceFilter) {
        RowParams row = new RowParams();

        int neid = exc.getDevID();
        int srcSlotID = exc.getSrcSlotID();
        String srcBoardName = getBDName(neid, srcSlotID, resourceFilter);
        if (srcBoardName == null) {
            srcBoardName = "UNKNOWN";
        }

        row.addParam("srcBoardName", srcBoardName);

        int srcPortID = exc.getSrcPortID();

        String srcPortName = getPortName(neid, srcSlotID, srcPortID, resourceFilter);
        if (srcPortName == null) {
            srcPortName = "";
        }
        row.addParam("srcPortName", srcPortName);

        // Display slot, subrack ID and subrack name come from TEBoardUtil on every call and are
        // not cached.
        row.addParam("srcshowslotid",
                String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, srcSlotID)));
        row.addParam("srcsubrackid",
                String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, srcSlotID)));

        row.addParam("srcsubrackname", TEBoardUtil.getSubrackNameFromSlot(neid, srcSlotID));
        int snkSlotID = exc.getSnkSlotID();
        String snkBoardName = getBDName(neid, snkSlotID, resourceFilter);

        if (snkBoardName == null) {
            snkBoardName = "UNKNOWN";
        }
        row.addParam("snkBoardName", snkBoardName);

        int snkPortID = exc.getSnkPortID();
        String snkPortName = getPortName(neid, snkSlotID, snkPortID, resourceFilter);
        if (snkPortName == null) {
            snkPortName = "";
        }
        row.addParam("snkPortName", snkPortName);

        row.addParam("snkshowslotid",
                String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, snkSlotID)));
        row.addParam("snksubrackid",
                String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, snkSlotID)));
        row.addParam("snksubrackname", TEBoardUtil.getSubrackNameFromSlot(neid, snkSlotID));

        // A folded pair shows both IDs joined by a dash: XCID 12 with reverse 34 shows "12-34". A
        // reverse ID of 0 means there is no partner, and only "12" is shown.
        StringBuilder xcidShow = new StringBuilder().append(exc.getXCID());
        if (exc.getReversXCID() != 0) {
            xcidShow.append('-').append(exc.getReversXCID());
        }
        row.addParam("XCID", xcidShow.toString());
        row.addParam("activeState", String.valueOf(exc.getActiveState()));

        // The raw slot, port and path numbers are written alongside the display names, because
        // getWdmExcFromXcParam reads these fields back.
        row.addParam("sourceSlot", String.valueOf(exc.getSrcSlotID()));
        row.addParam("sourcePort", String.valueOf(exc.getSrcPortID()));

        row.addParam("sourcePath", String.valueOf(exc.getSrcPathID()));
        row.addParam("sinkSlot", String.valueOf(exc.getSnkSlotID()));

        row.addParam("sinkPort", String.valueOf(exc.getSnkPortID()));
        row.addParam("sinkPath", String.valueOf(exc.getSnkPathID()));

        // Levels in this list are written as serviceType, with the flex service type beside them.
        // Any other level is written with serviceType "65535" and the level moved into
        // oduflexsevtype, the encoding getWdmExcFromXcParam decodes. Example: level 21 gives
        // serviceType 65535 and oduflexsevtype 21.
        String serviceType = String.valueOf(exc.getXCLevel());
        if (serviceType.equals("534") || serviceType.equals("257") || serviceType.equals("513")
                || serviceType.equals("528") || serviceType.equals("529") || serviceType.equals("530")
                || serviceType.equals("531") || serviceType.equals("532") || serviceType.equals("533")) {
            row.addParam("serviceType", serviceType);

            String svct = "0";
            if (exc.getSvcType() != -1) {
                svct = String.valueOf(exc.getSvcType());
            }
            row.addParam("oduflexsevtype", svct);
        } else {
            row.addParam("serviceType", String.valueOf("65535"));
            row.addParam("oduflexsevtype", serviceType);
        }

        row.addParam("isProtect", String.valueOf(exc.getXCType()));

        // An unset -1 is shown as "0" for time slots, and the rate text "-1" is shown the same
        // way.
        String timeslot = "0";
        if (exc.getTimeSlots() != -1) {
            timeslot = String.valueOf(exc.getTimeSlots());
        }
        row.addParam("oduflexslot", timeslot);

        String rate = "0";
        if (!exc.getSvcRate().equals(String.valueOf(-1))) {
            rate = exc.getSvcRate();
        }
        row.addParam("oduflexsevrate", rate);

        // Protection group number, service source, lock and direction are copied as they are;
        // direction is the value coupleObj may have set to 0.
        row.addParam("pgno", String.valueOf(exc.getPGID()));
        row.addParam("serviceSource", String.valueOf(exc.getIsOsnExc()));
        row.addParam("isLock", String.valueOf(exc.getIsLock()));
        row.addParam("direction", String.valueOf(exc.getDirection()));
        // Trail name and ID are added only when set, by fillTrailName or by coupleObj joining two
        // trail IDs. Rows can therefore lack these two parameters.
        if (exc.getTrailName() != null) {
            row.addParam("e2epathName", String.valueOf(exc.getTrailName()));
        }
        if (exc.getTrailID() != null) {
            row.addParam("e2epathID", String.valueOf(exc.getTrailID()));
        }

        return row;
    }

    /**
     * Display row built without caches: every call queries configuration for both boards. A
     * missing board gives the name "UNKNOWN" and board type 0, which is still passed to
     * getPortName. Unlike getXcParamFromWdmExcForShow, the level is written directly as
     * serviceType, XCID has no reverse part, and direction is fixed at "1".
     */
    public static RowParams getXcParamFromWdmExc(TEWDMEXC exc) {
        RowParams row = new RowParams();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        int neid = exc.getDevID();
        int srcSlotID = exc.getSrcSlotID();
        TEBoard srcb = configurDataMgr.getBoard(neid, srcSlotID);
        int srcBoardType = 0;
        String srcBoardName = "UNKNOWN";
        if (null != srcb) {
            srcBoardType = srcb.getBoardType();
            srcBoardName = configurDataMgr.getBoardTypeName(neid, srcBoardType);
        }

        row.addParam("srcBoardName", srcBoardName);

        int srcPortID = exc.getSrcPortID();

        // Unlike the cached variant, a null port name is written as it is rather than replaced
        // with an empty string.
        String srcPortName = configurDataMgr.getPortName(neid, srcSlotID, srcBoardType, srcPortID);
        row.addParam("srcPortName", srcPortName);

        row.addParam("srcshowslotid",
                String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, srcSlotID)));
        row.addParam("srcsubrackid",
                String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, srcSlotID)));

        row.addParam("srcsubrackname", TEBoardUtil.getSubrackNameFromSlot(neid, srcSlotID));
        int snkSlotID = exc.getSnkSlotID();
        TEBoard snkb = configurDataMgr.getBoard(neid, snkSlotID);
        int snkBoardType = 0;
        String snkBoardName = "UNKNOWN";
        if (null != snkb) {
            snkBoardType = snkb.getBoardType();
            snkBoardName = configurDataMgr.getBoardTypeName(neid, snkBoardType);
        }
        row.addParam("snkBoardName", snkBoardName);

        int snkPortID = exc.getSnkPortID();
        String snkPortName = configurDataMgr.getPortName(neid, snkSlotID, snkBoardType, snkPortID);
        row.addParam("snkPortName", snkPortName);

        row.addParam("snkshowslotid",
                String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, snkSlotID)));
        row.addParam("snksubrackid",
                String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, snkSlotID)));
        row.addParam("snksubrackname", TEBoardUtil.getSubrackNameFromSlot(neid, snkSlotID));

        row.addParam("XCID", String.valueOf(exc.getXCID()));
        row.addParam("activeState", String.valueOf(exc.getActiveState()));

        row.addParam("sourceSlot", String.valueOf(exc.getSrcSlotID()));
        row.addParam("sourcePort", String.valueOf(exc.getSrcPortID()));

        row.addParam("sourcePath", String.valueOf(exc.getSrcPathID()));
        row.addParam("sinkSlot", String.valueOf(exc.getSnkSlotID()));

        row.addParam("sinkPort", String.valueOf(exc.getSnkPortID()));
        row.addParam("sinkPath", String.valueOf(exc.getSnkPathID()));

        row.addParam("serviceType", String.valueOf(exc.getXCLevel()));

        String svct = "0";
        if (exc.getSvcType() != -1) {
            svct = String.valueOf(exc.getSvcType());
        }
        row.addParam("oduflexsevtype", svct);

        row.addParam("isProtect", String.valueOf(exc.getXCType()));

        String timeslot = "0";
        if (exc.getTimeSlots() != -1) {
            timeslot = String.valueOf(exc.getTimeSlots());
        }
        row.addParam("oduflexslot", timeslot);

        String rate = "0";
        if (!exc.getSvcRate().equals(String.valueOf(-1))) {
            rate = exc.getSvcRate();
        }
        row.addParam("oduflexsevrate", rate);

        row.addParam("pgno", String.valueOf(exc.getPGID()));
        row.addParam("serviceSource", String.valueOf(exc.getIsOsnExc()));
        row.addParam("isLock", String.valueOf(exc.getIsLock()));
        // Always "1" here, whatever direction the connection holds.
        row.addParam("direction", "1");
        return row;
    }

    /**
     * Builds the unpaged listing. It reads the XC IDs that must stay unfolded, fills trail data,
     * folds reverse pairs and writes one row per resulting connection, replacing output's business
     * params.
     */
    public static void appendFromExcList(Datainterface output, Datainterface input, List<TEWDMEXC> excList) {
        Set<Integer> noneedFoldXCID = new HashSet<Integer>();

        // Only the first input row is read. Its arrayForNotFold value holds dash-separated XC IDs
        // with empty pieces skipped, so "12-15-" gives {12, 15}. Every non-empty piece must be an
        // integer.
        if (input.getBussinessParams().getRowParams().length != 0) {
            RowParams rp = input.getBussinessParams().getRowParams()[0];

            if (rp.getParam("arrayForNotFold") != null) {
                String[] xcidArray = rp.getParam("arrayForNotFold").getValue()
                        .split("-");
                for (String xcid : xcidArray) {
                    if (!xcid.equals("")) {
                        noneedFoldXCID.add(Integer.parseInt(xcid));
                    }
                }
            }
        }

        BussinessParams bp = new BussinessParams();
        RowParams row = null;

        // fillTrailName reads the first element, so it is called only for a non-empty list.
        if (!excList.isEmpty()) {
            fillTrailName(excList);
        }
        // coupleObj changes connections in excList in place (direction, IDs, PGID and endpoints),
        // so the caller's objects are altered after this call.
        List<TEWDMEXC> coupledXcs = coupleObj(excList, noneedFoldXCID);
        // One cache serves all rows of this call.
        Map<Integer, Map<String, String>> map = initResourceFilter();
        for (TEWDMEXC exc : coupledXcs) {
            row = getXcParamFromWdmExcForShow(exc, map);
            bp.addRowParams(row);
        }

        output.setBussinessParams(bp);
    }

    /**
     * Paged variant. It does the same trail fill and folding as appendFromExcList, but takes the
     * no-fold IDs as an argument and cuts the rows to the page window in pf.
     */
    public static void appendFromExcListFilted(Datainterface output, TEExcGetMgr.PageFilter pf,
            Set<Integer> noneedFoldXCID, List<TEWDMEXC> excList) {
        if (!excList.isEmpty()) {
            fillTrailName(excList);
        }
        List<TEWDMEXC> coupledXcs = coupleObj(excList, noneedFoldXCID);
        
        BussinessParams bp = getPagedDataRows(coupledXcs, pf);
        output.setBussinessParams(bp);
    }

    /**
     * Same as appendFromExcListFilted but without coupleObj, so every one-way connection keeps its
     * own row. noneedFoldXCID is not consulted on this path.
     */
    public static void appendFromExcListFiltedNoFold(Datainterface output, TEExcGetMgr.PageFilter pf,
            Set<Integer> noneedFoldXCID, List<TEWDMEXC> excList) {
        if (!excList.isEmpty()) {
            fillTrailName(excList);
        }
        BussinessParams bp = getPagedDataRows(excList, pf);
        output.setBussinessParams(bp);
    }

    /**
     * Cuts the connection list to the page window in pf and puts a header row at index 0. A null
     * filter gives an empty container with no header. Protection connections (XC type 1) are not
     * counted as rows; each one is placed straight after the work connection with the same PGID.
     */
    private static BussinessParams getPagedDataRows(List<TEWDMEXC> coupledXcs, TEExcGetMgr.PageFilter pf) {
        BussinessParams bp = new BussinessParams();
        if (null != pf) {
            int currentTopPage = pf.getCurrentTopPage();
            int currentPageNum = pf.getCurrentPageNum();
            int maxPages = pf.getMaxPages();
            int datasPerPage = pf.getDatasPerPage();
            int isRollUp = pf.getIsRollUp();
            // Roll up moves the top page back by one and adds a page up to maxPages. Roll down
            // adds pages until maxPages, then slides the top page forward. Example: 50 per page,
            // top 2, three pages, maxPages 3, rolling down gives top 3 and start index 150. Any
            // other isRollUp value leaves both unchanged.
            if (isRollUp == PAGE_ROLL_UP) {
                currentTopPage--;
                if (currentPageNum < maxPages) {
                    currentPageNum++;
                }
            } else if (isRollUp == PAGE_ROLL_DOWN) {
                if (currentPageNum == maxPages) {
                    currentTopPage++;
                } else {
                    currentPageNum++;
                }
            }
            // The window begins at the top page: top 3 with 50 per page starts at work entry 150.
            int startIndex = currentTopPage * datasPerPage;
            Map<Integer, TEWDMEXC> pctXcFilter = new HashMap<Integer, TEWDMEXC>();
            List<TEWDMEXC> workXcs = new ArrayList<TEWDMEXC>();
            // Protection entries are keyed by PGID. If two share a PGID, the later one replaces
            // the earlier, which is then not shown.
            for (TEWDMEXC xc : coupledXcs) {
                if (xc.getXCType() == 1) {
                    pctXcFilter.put(xc.getPGID(), xc);
                } else {
                    workXcs.add(xc);
                }
            }

            // Only work entries are sorted. Protection entries follow their work partner wherever
            // it lands.
            if (null != pf.getSortCol()) {
                sortRows(pf.getSortCol(), workXcs, pf.isSortflag());
            }

            int count = 0;
            // A start past the end resets to the first page with a one-page window, so a shrunken
            // list still returns data. Example: 40 work entries with start 150 reset to start 0,
            // page 1, top 0.
            if (startIndex >= workXcs.size()) {
                startIndex = 0;
                currentPageNum = 1;
                currentTopPage = 0;
            }
            Map<Integer, Map<String, String>> map = initResourceFilter();
            int length = workXcs.size();
            for (int n = 0; n < length; n++) {
                TEWDMEXC exc = workXcs.get(n);
                // Stops after datasPerPage * currentPageNum work rows counted from startIndex.
                // Continuing the example, start 150 with three pages of 50 emits indices 150 to
                // 299, where they exist.
                if (count == datasPerPage * currentPageNum) {
                    break;
                }
                if (n >= startIndex) {
                    count++;
                    RowParams row = getXcParamFromWdmExcForShow(exc, map);
                    bp.addRowParams(row);
                    // A protection row does not raise count, so a page can hold more rows than
                    // datasPerPage.
                    TEWDMEXC pct = pctXcFilter.get(exc.getPGID());
                    if (null != pct) {
                        row = getXcParamFromWdmExcForShow(pct, map);
                        bp.addRowParams(row);
                    }
                }
            }
            // Header row the pager reads back: the adjusted top page and page count, the roll
            // direction used, and totalCount as the number of work entries, not counting
            // protection entries.
            RowParams paraRow = new RowParams();
            Param para = new Param("currentTopPage", String.valueOf(currentTopPage));
            paraRow.addParam(para);
            para = new Param("currentPageNum", String.valueOf(currentPageNum));
            paraRow.addParam(para);
            para = new Param("lastRoll", String.valueOf(isRollUp));
            paraRow.addParam(para);
            para = new Param("totalCount", String.valueOf(workXcs.size()));
            paraRow.addParam(para);
            // Inserted at index 0 after the data rows, so the header comes first whenever a filter
            // was given.
            bp.addRowParams(0, paraRow);
        }

        return bp;
    }

    /**
     * Sorts work connections in place by column name. When sortFlag is false, every entry's sort
     * mark is set to -1. The comparators multiply their result by the first argument's mark, so -1
     * flips each comparison. When sortFlag is true, the marks are left as they are.
     */
    public static void sortRows(String sortCol, List<TEWDMEXC> workXcs, boolean sortFlag) {
        if (!sortFlag) {
            for (TEWDMEXC exc : workXcs) {
                exc.setSortMark(-1);
            }
        }

        sortTEWDMEXC(sortCol, workXcs);
    }

    /**
     * Picks one comparator through filterMap and sorts with Collections.sort. That sort is stable,
     * so entries equal in the chosen column keep their earlier order.
     */
    private static void sortTEWDMEXC(String sortCol, List<TEWDMEXC> workXcs) {
        if (!filterMap.containsKey(sortCol)) {
            return;
        }
        switch (filterMap.get(sortCol)) {
            case SORTMARK_LEV:
                Collections.sort(workXcs, new Comparator<TEWDMEXC>() {
                    @Override
                    public int compare(TEWDMEXC o1, TEWDMEXC o2) {
                        // The level must be non-null, since compareTo is called on the boxed
                        // value.
                        return o1.getSortMark() * o1.getXCLevel().compareTo(o2.getXCLevel());
                    }
                });
                break;
            case SORTMARK_FLEX_LEV:
                Collections.sort(workXcs, new Comparator<TEWDMEXC>() {
                    @Override
                    public int compare(TEWDMEXC o1, TEWDMEXC o2) {
                        return o1.getSortMark() * o1.getSvcType().compareTo(o2.getSvcType());
                    }
                });
                break;
            case SORTMARK_FLEX_SLOT:
                Collections.sort(workXcs, new Comparator<TEWDMEXC>() {
                    @Override
                    public int compare(TEWDMEXC o1, TEWDMEXC o2) {
                        return o1.getSortMark() * o1.getTimeSlots().compareTo(o2.getTimeSlots());
                    }
                });
                break;
            case SORTMARK_FLEX_RATE:
                Collections.sort(workXcs, new Comparator<TEWDMEXC>() {
                    @Override
                    public int compare(TEWDMEXC o1, TEWDMEXC o2) {
                        // Rates are compared as text. The 16-digit zero padding from
                        // getWdmExcFromXcParam keeps non-zero rates in numeric order, and the
                        // unpadded "0" sorts before them.
                        return o1.getSortMark() * o1.getSvcRate().compareTo(o2.getSvcRate());
                    }
                });
                break;
            case SORTMARK_DIRECTION:
                Collections.sort(workXcs, new Comparator<TEWDMEXC>() {
                    @Override
                    public int compare(TEWDMEXC o1, TEWDMEXC o2) {
                        // Direction is boxed here so that compareTo can be used.
                        return o1.getSortMark() * Integer.valueOf(o1.getDirection())
                                .compareTo(Integer.valueOf(o2.getDirection()));
                    }
                });
                break;
            case SORTMARK_SRC:
                Collections.sort(workXcs, new Comparator<TEWDMEXC>() {
                    @Override
                    public int compare(TEWDMEXC o1, TEWDMEXC o2) {
                        // Orders by source slot, then port, then path. intValue is used for the
                        // equality tests so that boxed values compare by number rather than by
                        // identity.
                        if (o1.getSrcSlotID().intValue() == o2.getSrcSlotID().intValue()) {
                            if (o1.getSrcPortID().intValue() == o2.getSrcPortID().intValue()) {
                                return o1.getSortMark() * o1.getSrcPathID().compareTo(o2.getSrcPathID());
                            } else {
                                return o1.getSortMark() * o1.getSrcPortID().compareTo(o2.getSrcPortID());
                            }
                        } else {
                            return o1.getSortMark() * o1.getSrcSlotID().compareTo(o2.getSrcSlotID());
                        }
                    }
                });
                break;
            case SORTMARK_SNK:
                Collections.sort(workXcs, new Comparator<TEWDMEXC>() {
                    @Override
                    public int compare(TEWDMEXC o1, TEWDMEXC o2) {
                        // Same three-level order, applied to the sink endpoint.
                        if (o1.getSnkSlotID().intValue() == o2.getSnkSlotID().intValue()) {
                            if (o1.getSnkPortID().intValue() == o2.getSnkPortID().intValue()) {
                                return o1.getSortMark() * o1.getSnkPathID().compareTo(o2.getSnkPathID());
                            } else {
                                return o1.getSortMark() * o1.getSnkPortID().compareTo(o2.getSnkPortID());
                            }
                        } else {
                            return o1.getSortMark() * o1.getSnkSlotID().compareTo(o2.getSnkSlotID());
                        }
                    }
                });
                break;
            case SORTMARK_ACTIVEST:
                Collections.sort(workXcs, new Comparator<TEWDMEXC>() {
                    @Override
                    public int compare(TEWDMEXC o1, TEWDMEXC o2) {
                        return o1.getSortMark() * o1.getActiveState().compareTo(o2.getActiveState());
                    }
                });
                break;
            case SORTMARK_SERVICESOURCE:
                Collections.sort(workXcs, new Comparator<TEWDMEXC>() {
                    @Override
                    public int compare(TEWDMEXC o1, TEWDMEXC o2) {
                        return o1.getSortMark() * o1.getIsOsnExc().compareTo(o2.getIsOsnExc());
                    }
                });
                break;
            case SORTMARK_ISLOCK:

                Collections.sort(workXcs, new Comparator<TEWDMEXC>() {
                    @Override
                    public int compare(TEWDMEXC o1, TEWDMEXC o2) {
                        return o1.getSortMark() * o1.getIsLock().compareTo(o2.getIsLock());
                    }
                });
                break;
            case SORTMARK_E2EPATHNAME:
                Collections.sort(workXcs, new Comparator<TEWDMEXC>() {
                    @Override
                    public int compare(TEWDMEXC o1, TEWDMEXC o2) {
                        // Entries without a trail name always sort after named ones, whatever the
                        // direction. Two unnamed entries compare as equal.
                        if (o1.getTrailName() != null && o2.getTrailName() != null) {
                            return o1.getSortMark() * o1.getTrailName().compareTo(o2.getTrailName());
                        } else if (o1.getTrailName() == null && o2.getTrailName() == null) {
                            return 0;
                        } else if (o1.getTrailName() == null) {
                            return 1;
                        } else if (o2.getTrailName() == null) {
                            return -1;
                        }
                        return 1;
                    }
                });
                break;
            default:
                break;
        }

    }

    
    /**
     * 找出配对的单向交叉
     * */
    public static List<TEWDMEXC> coupleObj(List<TEWDMEXC> excList, Set<Integer> noneedFoldXCID) {
        // Folds each one-way connection together with its reverse into one two-way entry. Pass
        // through unchanged, and come first in the result: protection connections with a PGID, IDs
        // in noneedFoldXCID, and loopbacks (source hash equal to sink hash). The rest are indexed
        // by the sink key "slot-port-path-level" and paired in a second pass.
        List<TEWDMEXC> ret = new ArrayList<TEWDMEXC>(excList.size());

        List<TEWDMEXC> toCoupleList = new ArrayList<TEWDMEXC>(excList.size());
        
        Map<String, TEWDMEXC> filter = new HashMap<String, TEWDMEXC>();
        for (TEWDMEXC exc : excList) {
            if ((exc.getPGID() > 0 && exc.getXCType() == 1)
                    || noneedFoldXCID.contains(exc.getXCID()) || exc.srcHash() == exc.sinkHash()) {
                ret.add(exc);
            } else {
                StringBuilder snkSb = new StringBuilder();
                snkSb.append(exc.getSnkSlotID()).append('-').append(exc.getSnkPortID()).append('-')
                        .append(exc.getSnkPathID()).append('-').append(exc.getXCLevel());
                // A later connection with the same sink key replaces the earlier one in the index.
                filter.put(snkSb.toString(), exc);
                toCoupleList.add(exc);
            }
        }
        
        // Walks candidates in input order, so when both members of a pair qualify, the earlier one
        // keeps its row and absorbs the later.
        for(TEWDMEXC exc : toCoupleList){
            StringBuilder srcSb = new StringBuilder();
            srcSb.append(exc.getSrcSlotID()).append('-').append(exc.getSrcPortID()).append('-')
                    .append(exc.getSrcPathID()).append('-').append(exc.getXCLevel());
            StringBuilder snkSb = new StringBuilder();
            snkSb.append(exc.getSnkSlotID()).append('-').append(exc.getSnkPortID()).append('-')
            .append(exc.getSnkPathID()).append('-').append(exc.getXCLevel());
            // A missing own key means this connection was already absorbed as an earlier entry's
            // partner, and it is left out of the result.
            TEWDMEXC tmp = filter.get(snkSb.toString());
            
            if(null != tmp){
                // The partner is the entry whose sink equals this entry's source, which is the
                // reverse direction. Example: A runs 1-1-1 to 2-1-1 and B runs 2-1-1 to 1-1-1 at
                // level L. Processing A finds B under "1-1-1-L", A turns two-way with B's XCID as
                // its reverse, both keys are removed, and B is skipped later.
                tmp = filter.get(srcSb.toString());
                if(null != tmp){
                    // Pairing also requires the endpoint hashes to match and the active states to
                    // be equal; otherwise this entry stays a one-way row.
                    if(exc.sinkHash() == tmp.srcHash() 
                            && exc.getActiveState().intValue() == tmp.getActiveState().intValue()){
                        // When only the partner has a protection group, this entry is shown from
                        // the partner's side. It takes the partner's PGID and XCID, keeps its own
                        // XCID as the reverse, and swaps source and sink so the row follows the
                        // grouped direction.
                        if(tmp.getPGID()>0 && exc.getPGID()<=0){
                            exc.setDirection(0);
                            exc.setPGID(tmp.getPGID());
                            exc.setReversXCID(exc.getXCID());
                            exc.setXCID(tmp.getXCID());
                            Integer srcSlot = exc.getSrcSlotID();
                            Integer srcPort = exc.getSrcPortID();
                            Integer srcPath = exc.getSrcPathID();
                            exc.setSrcSlotID(exc.getSnkSlotID());
                            exc.setSrcPortID(exc.getSnkPortID());
                            exc.setSrcPathID(exc.getSnkPathID());
                            
                            exc.setSnkSlotID(srcSlot);
                            exc.setSnkPortID(srcPort);
                            exc.setSnkPathID(srcPath);
                        }else if(exc.getPGID()>0 && tmp.getPGID()>0){
                            ret.add(exc);
                            filter.remove(snkSb.toString());
                            continue;
                        }else{
                            // Otherwise this entry keeps its own XCID and endpoints and records
                            // the partner's XCID as the reverse.
                            exc.setDirection(0);
                            exc.setReversXCID(tmp.getXCID());
                        }
                        // The pair's trail IDs are joined as "own-partner", for example "7-9", but
                        // only when both are known.
                        if(exc.getTrailID() != null && tmp.getTrailID() != null){
                            exc.setTrailID(exc.getTrailID()+"-"+tmp.getTrailID());
                        }
                        ret.add(exc);
                        // Removing both keys makes the partner find its own key missing and drop
                        // out of the result.
                        filter.remove(snkSb.toString());
                        filter.remove(srcSb.toString());
                        continue;
                    }else{
                        // A reverse with a different hash or active state stays separate. Only
                        // this entry's key is removed, so the other entry is handled on its own
                        // turn.
                        ret.add(exc);
                        filter.remove(snkSb.toString());
                        continue;
                    }
                }else{
                    // No reverse was found, so the entry is kept as a one-way row.
                    ret.add(exc);
                    filter.remove(snkSb.toString());
                }
            }
        }

        return ret;
    }

    /**
     * Expands a path list such as "1-3,5" into [1, 2, 3, 5]. Each comma part is a single number or
     * a range, and a reversed range "5-3" gives [3, 4, 5]. Only the first and last numbers of a
     * part are used, so "1-2-4" acts like "1-4". Non-numeric or empty parts throw
     * NumberFormatException.
     */
    public List<Integer> convertPathData(String pathStr) {
        String pattern = ",";
        String pattern2 = "-";
        String[] arr = pathStr.split(pattern);
        List<Integer> pathList = new ArrayList<Integer>(arr.length);
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            String s = arr[i];
            String[] arr1 = s.split(pattern2);
            int start = Integer.parseInt(arr1[0]);
            int end = Integer.parseInt(arr1[arr1.length - 1]);

            if (start > end) {
                int tmp = start;
                start = end;
                end = tmp;
            }

            for (int j = start; j <= end; j++) {
                pathList.add(Integer.valueOf(j));
            }
        }
        return pathList;
    }

    /**
     * Loads every newly created protection group from the connection store and publishes it. A
     * group is used only when the lookup succeeds with exactly two members, one of XC type 2
     * (work) and one of type 1 (protection); any other mix is logged and skipped. Both connections
     * of each valid group go out in an asynchronous AFTER_EXC_EVENT, and the groups go out in
     * AFTER_CREATE_PG_EVENT.
     */
    public static void doSendAfterCreateEventWithExc(int neid, List<Integer> succPGIDs, Logger logger, String taskflag) {
        List<TESncpAttrObj> toSend = new ArrayList<TESncpAttrObj>();
        List<TEWDMEXC> exctoSend = new ArrayList<TEWDMEXC>();

        for (int pgid : succPGIDs) {
            Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getByPGID(neid, 0, pgid);
            if (res.isSucess() && 2 == res.getResultObj().size()) {
                TESncpAttrObj sncp = new TESncpAttrObj();
                TEWDMEXC obj0 = res.getResultObj().get(0);
                TEWDMEXC obj1 = res.getResultObj().get(1);

                // The two members may come back in either order, so each is placed by its XC type
                // rather than by its position.
                if (obj0.getXCType() == 2) {
                    sncp.setWorkEXC(obj0);
                } else if (obj0.getXCType() == 1) {
                    sncp.setPctEXC(obj0);
                }

                if (obj1.getXCType() == 2) {
                    sncp.setWorkEXC(obj1);
                } else if (obj1.getXCType() == 1) {
                    sncp.setPctEXC(obj1);
                }

                // Rejects the group when a role is missing or both roles hold equal objects.
                if (null == sncp.getWorkEXC() || null == sncp.getPctEXC() || sncp.getWorkEXC().equals(sncp.getPctEXC())) {
                    logger.error("Create Sncp inner error!neid=" + neid);
                } else {
                    toSend.add(sncp);
                    exctoSend.add(sncp.getWorkEXC());
                    exctoSend.add(sncp.getPctEXC());
                }

            }
        }

        // The per-connection event is sent before the group event and only when at least one group
        // was valid.
        if (!exctoSend.isEmpty()) {
            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            event.setObject("createEXC", exctoSend);
            TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
        }

        if (!toSend.isEmpty()) {
            MapEvent afterCreateEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_CREATE_PG_EVENT");
            afterCreateEvent.setObject("pgObj", toSend);

            // taskFlag is attached only when given, so it may be absent from the event.
            if (taskflag != null) {
                afterCreateEvent.setObject("taskFlag", taskflag);
            }
            // The same event object is sent synchronously first, so the synchronous listeners have
            // run before the asynchronous dispatch of it begins.
            TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(afterCreateEvent);

            TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(afterCreateEvent);
        }

    }

    /**
     * Same group validation as doSendAfterCreateEventWithExc, but it publishes only
     * AFTER_CREATE_PG_EVENT, without the per-connection event.
     */
    public static void doSendAfterCreateEvent(int neid, List<Integer> succPGIDs, Logger logger, String taskflag) {
        List<TESncpAttrObj> toSend = new ArrayList<TESncpAttrObj>();
        for (int pgid : succPGIDs) {
            Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getByPGID(neid, 0, pgid);
            if (res.isSucess() && 2 == res.getResultObj().size()) {
                TESncpAttrObj sncp = new TESncpAttrObj();
                TEWDMEXC obj0 = res.getResultObj().get(0);
                TEWDMEXC obj1 = res.getResultObj().get(1);

                if (obj0.getXCType() == 2) {
                    sncp.setWorkEXC(obj0);
                } else if (obj0.getXCType() == 1) {
                    sncp.setPctEXC(obj0);
                }

                if (obj1.getXCType() == 2) {
                    sncp.setWorkEXC(obj1);
                } else if (obj1.getXCType() == 1) {
                    sncp.setPctEXC(obj1);
                }

                if (null == sncp.getWorkEXC() || null == sncp.getPctEXC() || sncp.getWorkEXC().equals(sncp.getPctEXC())) {
                    logger.error("Create Sncp inner error!neid=" + neid);
                } else {
                    toSend.add(sncp);
                }

            }
        }

        if (!toSend.isEmpty()) {
            MapEvent afterCreateEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_CREATE_PG_EVENT");
            afterCreateEvent.setObject("pgObj", toSend);

            if (taskflag != null) {
                afterCreateEvent.setObject("taskFlag", taskflag);
            }
            TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(afterCreateEvent);

            TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(afterCreateEvent);
        }

    }

    /**
     * Publishes one deleted group, wrapped in a one-element list to match the payload shape of the
     * create event. It is sent synchronously only.
     */
    public void doSendDeletePGEvent(TESncpAttrObj sncp, Logger logger, String taskflag) {
        List<TESncpAttrObj> toSend = new ArrayList<TESncpAttrObj>();
        toSend.add(sncp);

        MapEvent afterDeleteEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_DELETE_PG_EVENT");
        afterDeleteEvent.setObject("pgObj", toSend);
        TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(afterDeleteEvent);
    }

    /**
     * Builds the work or protection leg of a protection pair from a creation request row. Both
     * legs take their sink from the work sink fields. The work leg uses the work source and XC
     * type 2; the protection leg uses the protection source and XC type 1. Subrack is 0, the rate
     * stays as text, and every other named field must be present and an integer.
     */
    public static TEWDMEXC getSncpUnitFromXcParam(int neid, RowParams row, boolean isWork) {
        TEWDMEXC exc = new TEWDMEXC(Integer.valueOf(neid));

        if (isWork) {
            exc.setSubrackID(0);
            exc.setXCType(2);
            exc.setSrcSlotID(Integer.parseInt(row.getParam("workSourceSlot").getValue()));
            exc.setSrcPortID(Integer.parseInt(row.getParam("workSourcePort").getValue()));
            exc.setSrcPathID(Integer.parseInt(row.getParam("workSourcePath").getValue()));
            exc.setSnkSlotID(Integer.parseInt(row.getParam("workSinkSlot").getValue()));
            exc.setSnkPortID(Integer.parseInt(row.getParam("workSinkPort").getValue()));
            exc.setSnkPathID(Integer.parseInt(row.getParam("workSinkPath").getValue()));
            exc.setTimeSlots(Integer.parseInt(row.getParam("oduflexslot").getValue()));
            exc.setSvcRate(row.getParam("oduflexsevrate").getValue());
            exc.setXCLevel(Integer.parseInt(row.getParam("sevType").getValue()));
            
            exc.setSvcType(Integer.parseInt(row.getParam("oduflexsevtype").getValue()));

        } else {
            exc.setSubrackID(0);
            exc.setXCType(1);
            exc.setSrcSlotID(Integer.parseInt(row.getParam("pctSourceSlot").getValue()));
            exc.setSrcPortID(Integer.parseInt(row.getParam("pctSourcePort").getValue()));
            exc.setSrcPathID(Integer.parseInt(row.getParam("pctSourcePath").getValue()));
            exc.setSnkSlotID(Integer.parseInt(row.getParam("workSinkSlot").getValue()));
            exc.setSnkPortID(Integer.parseInt(row.getParam("workSinkPort").getValue()));
            exc.setSnkPathID(Integer.parseInt(row.getParam("workSinkPath").getValue()));
            exc.setTimeSlots(Integer.parseInt(row.getParam("oduflexslot").getValue()));
            exc.setSvcRate(row.getParam("oduflexsevrate").getValue());
            exc.setXCLevel(Integer.parseInt(row.getParam("sevType").getValue()));
            
            exc.setSvcType(Integer.parseInt(row.getParam("oduflexsevtype").getValue()));
        }

        return exc;
    }
    

    /**
     * Joins detail text for at most 20 rows, then appends "..." for the rest. With 25 rows, the
     * text holds 20 details followed by "...". The label resource is chosen by the NE and the
     * current UI language.
     */
    public static String getExcDetailForLog(int neid, RowParams[] rows) {
        StringBuffer filePath = new StringBuffer();
        // Path is ngwdm, the resource profile directory, exc, then wdmexcInfo_<language>.ini.
        // Every log helper below rebuilds the same path.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuilder sb = new StringBuilder();
        int n = 0;
        for (RowParams row : rows) {
            // Pre-increment makes the 21st row trigger the cut-off.
            if (++n > 20) {
                sb.append("...");
                break;
            }
            sb.append(getExcDetailForLog(row, res));
        }
        return sb.toString();
    }

    /**
     * Formats one display row; a row without serviceType gives an empty string. Coded values are
     * looked up as label keys formed from a prefix plus the value, such as "direction" plus "0".
     * Each endpoint is written as subrack name-display slot-board-port-path with a closing
     * semicolon, and the sink ends with a line break so rows stack one per line.
     */
    public static String getExcDetailForLog(RowParams row, TEResourceUtil res) {
        StringBuilder sb = new StringBuilder();
        if (row.getParam("serviceType") == null) {
            return sb.toString();
        }
        sb.append(res.getString("serviceType")).append(':')
                .append(res.getString("serviceType" + row.getParam("serviceType").getValue()));

        // Only level 534 adds the time slots, the rate and the flex service type, and those
        // parameters must then be present. The rate is converted from its 16-digit hex form to
        // decimal, so "00000000000000FF" prints 255.
        if (row.getParam("serviceType").getValue().equals("534")) {
            sb.append(',').append(res.getString("oduflexslot")).append(':')
                    .append(row.getParam("oduflexslot").getValue());

            sb.append(',').append(res.getString("servicerate")).append(':')
                    .append(Long.parseLong(row.getParam("oduflexsevrate").getValue(), 16));

            sb.append(',').append("ODUflex ")
                    .append(res.getString("serviceType")).append(':')
                    .append(res.getString("serviceType" + row.getParam("oduflexsevtype").getValue()));
        }

        sb.append(',').append(res.getString("direction")).append(':')
                .append(res.getString("direction" + row.getParam("direction").getValue()));

        // The path number goes through the shared path display manager rather than being printed
        // raw.
        sb.append(',').append(res.getString("src")).append(':').append(row.getParam("srcsubrackname").getValue())
                .append('-').append(row.getParam("srcshowslotid").getValue()).append('-')
                .append(row.getParam("srcBoardName").getValue()).append('-')
                .append(row.getParam("srcPortName").getValue()).append('-').
                append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(row.getParam("sourcePath")
                        .getValue()))).append(';');

        sb.append(res.getString("sink")).append(':').append(row.getParam("snksubrackname").getValue())
                .append('-').append(row.getParam("snkshowslotid").getValue()).append('-')
                .append(row.getParam("snkBoardName").getValue()).append('-')
                .append(row.getParam("snkPortName").getValue()).append('-').
                append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(row.getParam("sinkPath")
                        .getValue()))).append(';').append(System.lineSeparator());
        return sb.toString();
    }

    /**
     * Looks up a command description under the key "des" plus the command ID.
     */
    public static String getCmdNameForLog(int neid, int cmdID) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        return res.getString("des" + cmdID);
    }
    
    /**
     * Summarises a batch of new connections as one log entry. The batch is folded into two-way
     * entries, the first entry fixes the orientation, and the source and sink path lists are
     * gathered from all entries. An empty result gives "".
     */
    public static String getExcDetailForCreateLog(int neid,List<TEWDMEXC> exclist){
            List<TEWDMEXC> combList = combToBidirectionForLog(exclist);
            if(combList.isEmpty()){
                return "";
            }
            TEWDMEXC tmp = combList.get(0);
            int srcSlot = tmp.getSrcSlotID();
            int srcPort = tmp.getSrcPortID();
            StringBuilder srcPathList = new StringBuilder();
            StringBuilder snkPathList = new StringBuilder();
            for(TEWDMEXC exc : combList){
                // Entries whose source slot and port match the first entry add their paths as they
                // are. The others are taken as running the other way and add their sink path to
                // the source list, and the reverse. Example: the first entry starts at slot 3 port
                // 1; an entry from slot 5 to slot 3 port 1 puts its sink path in the source list.
                // Each list ends with a comma, which getTtpString skips.
                if(exc.getSrcSlotID() == srcSlot && exc.getSrcPortID() == srcPort){
                    srcPathList.append(exc.getSrcPathID()).append(',');
                    snkPathList.append(exc.getSnkPathID()).append(',');
                }else{
                    srcPathList.append(exc.getSnkPathID()).append(',');
                    snkPathList.append(exc.getSrcPathID()).append(',');
                }
            }
            return getExcCreateDetailLog(neid,tmp,srcPathList.toString(),snkPathList.toString());
    }

    /**
     * Writes the type, direction and active state labels and the extra flex details for level 534.
     * It then writes the two endpoints, each on its own line, with its comma-separated paths
     * expanded by getTtpString. Slot and port come only from tmp, so every listed path is shown
     * under that one pair of ports.
     */
    public static String getExcCreateDetailLog(int neid, TEWDMEXC tmp, String srcPathList, String snkPathList) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuilder sb = new StringBuilder();
        sb.append(res.getString("serviceType")).append(':')
                .append(res.getString("serviceType"+ tmp.getXCLevel()));

        sb.append(',').append(res.getString("direction")).append(':')
                .append(res.getString("direction"+ tmp.getDirection()));

        sb.append(',').append(res.getString("active")).append(':')
                .append(res.getString("active"+ tmp.getActiveState()));

        // The rate must be the hex text produced by getWdmExcFromXcParam; Long.parseLong with
        // radix 16 prints it in decimal.
        if (tmp.getXCLevel() == 534) {
            sb.append(',').append(res.getString("oduflexslot")).append(':')
                    .append(tmp.getTimeSlots());

            sb.append(',').append(res.getString("servicerate")).append(':')
                    .append(Long.parseLong(tmp.getSvcRate(), 16));

            sb.append(',').append("ODUflex ")
                    .append(res.getString("serviceType")).append(':')
                    .append(res.getString("serviceType"+ tmp.getSvcType()));
        }

        sb.append(System.lineSeparator()).append(res.getString("src")).append(':').append(System.lineSeparator())
                .append(getTtpString(neid,tmp.getSrcSlotID(),tmp.getSrcPortID(),srcPathList)).append(';');

        
        sb.append(System.lineSeparator()).append(res.getString("sink")).append(':').append(System.lineSeparator())
        .append(getTtpString(neid,tmp.getSnkSlotID(),tmp.getSnkPortID(),snkPathList)).append(';');
        return sb.toString();
    }
    
    /**
     * Same layout as getExcCreateDetailLog but without the active state, for a single connection.
     * Its one source path and one sink path are passed on as one-item lists.
     */
    public static String getExcDetailForActiveLog(int neid,TEWDMEXC tmp){
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuilder sb = new StringBuilder();
        sb.append(res.getString("serviceType")).append(':')
                .append(res.getString("serviceType"+ tmp.getXCLevel()));

        sb.append(',').append(res.getString("direction")).append(':')
                .append(res.getString("direction"+ tmp.getDirection()));

        if (tmp.getXCLevel() == 534) {
            sb.append(',').append(res.getString("oduflexslot")).append(':')
                    .append(tmp.getTimeSlots());

            sb.append(',').append(res.getString("servicerate")).append(':')
                    .append(Long.parseLong(tmp.getSvcRate(), 16));

            sb.append(',').append("ODUflex ")
                    .append(res.getString("serviceType")).append(':')
                    .append(res.getString("serviceType"+ tmp.getSvcType()));
        }

        sb.append(System.lineSeparator()).append(res.getString("src")).append(':').append(System.lineSeparator())
                .append(getTtpString(neid,tmp.getSrcSlotID(),tmp.getSrcPortID(),String.valueOf(tmp.getSrcPathID()))).append(';');

        
        sb.append(System.lineSeparator()).append(res.getString("sink")).append(':').append(System.lineSeparator())
        .append(getTtpString(neid,tmp.getSnkSlotID(),tmp.getSnkPortID(),String.valueOf(tmp.getSnkPathID()))).append(';');
        return sb.toString();
    }
    
    /**
     * Produces the same text as getExcDetailForActiveLog.
     */
    public static String getExcDetailForDeleteLog(int neid,TEWDMEXC tmp){
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuilder sb = new StringBuilder();
        sb.append(res.getString("serviceType")).append(':')
                .append(res.getString("serviceType"+ tmp.getXCLevel()));

        sb.append(',').append(res.getString("direction")).append(':')
                .append(res.getString("direction"+ tmp.getDirection()));

        if (tmp.getXCLevel() == 534) {
            sb.append(',').append(res.getString("oduflexslot")).append(':')
                    .append(tmp.getTimeSlots());

            sb.append(',').append(res.getString("servicerate")).append(':')
                    .append(Long.parseLong(tmp.getSvcRate(), 16));

            sb.append(',').append("ODUflex ")
                    .append(res.getString("serviceType")).append(':')
                    .append(res.getString("serviceType"+ tmp.getSvcType()));
        }

        sb.append(System.lineSeparator()).append(res.getString("src")).append(':').append(System.lineSeparator())
                .append(getTtpString(neid,tmp.getSrcSlotID(),tmp.getSrcPortID(),String.valueOf(tmp.getSrcPathID()))).append(';');

        
        sb.append(System.lineSeparator()).append(res.getString("sink")).append(':').append(System.lineSeparator())
        .append(getTtpString(neid,tmp.getSnkSlotID(),tmp.getSnkPortID(),String.valueOf(tmp.getSnkPathID()))).append(';');
        return sb.toString();
    }
    
    /**
     * Folds reverse pairs for logging. Every input entry is first set to direction 1, so the
     * caller's objects change. Loopbacks are held back and appended last, and entries with a
     * non-zero XC type pass through first. The rest are indexed by sink key and, where a reverse
     * exists, reduced to one entry marked direction 0. After the pass-through entries, the order
     * follows HashMap and HashSet iteration and is not fixed.
     */
    public static List<TEWDMEXC> combToBidirectionForLog(List<TEWDMEXC> exclist) {
        Set<TEWDMEXC> loopbackExc = new HashSet<TEWDMEXC>();
        List<TEWDMEXC> returnExcs = new ArrayList<TEWDMEXC>(exclist.size());
        Map<String, TEWDMEXC> filter = new HashMap<String, TEWDMEXC>();
        for (TEWDMEXC exc : exclist) {
            exc.setDirection(1);

            // Loopbacks are found here by hash, while the second loop tests slot, port and path
            // equality directly.
            if (exc.srcHash() == exc.sinkHash()) {
                loopbackExc.add(exc);
                continue;
            }
            if (exc.getXCType() != 0) {
                returnExcs.add(exc);
                continue;
            }

            StringBuilder snkSb = new StringBuilder();
            snkSb.append(exc.getSnkSlotID()).append('-').append(exc.getSnkPortID()).append('-')
                    .append(exc.getSnkPathID()).append('-').append(exc.getXCLevel());
            filter.put(snkSb.toString(), exc);
        }
        // Example: A runs from 1 to 2 and B from 2 to 1, so the index holds 2 for A and 1 for B.
        // At A, its source key finds B; A's key is dropped, B is marked direction 0 and stored
        // again under key 1. At B, source key 2 is gone, so only B remains, as a two-way entry.
        for (TEWDMEXC exc : exclist) {
            if ((exc.getSrcSlotID().equals(exc.getSnkSlotID())&&exc.getSrcPortID().equals(exc.getSnkPortID())&& exc.getSrcPathID().equals(exc.getSnkPathID())) 
                    || 0 != exc.getXCType()) {
                continue;
            }

            StringBuilder srcSb = new StringBuilder();
            srcSb.append(exc.getSrcSlotID()).append('-').append(exc.getSrcPortID()).append('-')
                    .append(exc.getSrcPathID()).append('-').append(exc.getXCLevel());
            TEWDMEXC excfilte = filter.get(srcSb.toString());

            if (null != excfilte) {
                StringBuilder snkSb = new StringBuilder();
                snkSb.append(exc.getSnkSlotID()).append('-').append(exc.getSnkPortID()).append('-')
                        .append(exc.getSnkPathID()).append('-').append(exc.getXCLevel());
                filter.remove(snkSb.toString());
                excfilte.setDirection(0);
                // The partner's own sink key equals this entry's source key, so the put rewrites
                // the same slot with the now two-way partner.
                filter.put(srcSb.toString(), excfilte);
            }
        }

        // Entries left in the index are the unpaired one-way ones plus the surviving member of
        // each pair.
        for (TEWDMEXC exc : filter.values()) {
            returnExcs.add(exc);
        }

        for (TEWDMEXC exc : loopbackExc) {
            returnExcs.add(exc);
        }

        return returnExcs;
    }
    
    /**
     * Logs one protection pair out of a batch request whose path fields hold comma-separated
     * lists; count picks the entry from each list. Every list must have more than count parts.
     * Labels come from both the exc and the sncp resource files, and delay times appear only when
     * present in the row.
     */
    public static String getSncpDetailForLog(int neid,RowParams row,int count){
        String[] wsrcPathPart = row.getParam("workSourcePath").getValue().split(",");
        String[] wsnkPathPart = row.getParam("workSinkPath").getValue().split(",");
        
        String[] psrcPathPart = row.getParam("pctSourcePath").getValue().split(",");
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
    
        StringBuilder sb = new StringBuilder();
        
        // Group type and OTN level come first, each only when its parameter is present.
        appendPctAndOtn(row, res, sb);
        
        sb.append(' ').append(res.getString("serviceType")).append(':')
        .append(res.getString("serviceType" + row.getParam("sevType").getValue()));
        
        
        appendRowParam(row, res, sb);
        
        StringBuffer sncpfilePath = new StringBuffer();
        sncpfilePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("sncp_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // The endpoint labels come from the separate sncp_<language>.ini file, loaded for the same
        // NE.
        TEResourceUtil sncpres = TEGetFilePath.getResource(neid, sncpfilePath);
        sb.append(';').append(System.lineSeparator()).append(res.getString("workService")).append(':').append(System.lineSeparator());
        if(row.getParam("DelayTime") != null){
            sb.append(res.getString("delayTime")).append(':').append(row.getParam("DelayTime").getValue()).append('s').append(System.lineSeparator());
        }
        sb.append(sncpres.getString("SNCP_WORKSOURCE_RES")).append(':').append(getTtpStringSingleLine(neid, Integer.parseInt(row.getParam("workSourceSlot").getValue())
                , Integer.parseInt(row.getParam("workSourcePort").getValue()), Integer.parseInt(wsrcPathPart[count]))).append(';').append(System.lineSeparator());
        sb.append(sncpres.getString("SNCP_WORKSINK_RES")).append(':').append(getTtpStringSingleLine(neid, Integer.parseInt(row.getParam("workSinkSlot").getValue()), 
                Integer.parseInt(row.getParam("workSinkPort").getValue()), Integer.parseInt(wsnkPathPart[count]))).append(';');

        sb.append(System.lineSeparator()).append(res.getString("protectService")).append(':').append(System.lineSeparator());
        if(row.getParam("protDelayTime") != null){
            sb.append(res.getString("delayTime")).append(':').append(row.getParam("protDelayTime").getValue()).append('s').append(System.lineSeparator());
        }
        sb.append(sncpres.getString("SNCP_PROTECTSOURCE_RES")).append(':').append(getTtpStringSingleLine(neid, Integer.parseInt(row.getParam("pctSourceSlot").getValue())
                , Integer.parseInt(row.getParam("pctSourcePort").getValue()), Integer.parseInt(psrcPathPart[count]))).append(';');
        
        return sb.toString();
    }

    /**
     * Appends optional direction and activation labels. When revertiveMode is present it also
     * appends the wait-to-restore time and the SD flag, which must then be present too. sevType is
     * required, and level 534 adds the flex details with the rate decoded from hex.
     */
    private static void appendRowParam(RowParams row, TEResourceUtil res, StringBuilder sb) {
        if(row.getParam("direction") != null){
            sb.append(',').append(res.getString("direction")).append(':')
            .append(res.getString("direction" + row.getParam("direction").getValue()));
        }
        if(row.getParam("activeOper") != null){
            sb.append(',').append(res.getString("active")).append(':')
            .append(res.getString("active" + row.getParam("activeOper").getValue()));
        }
        if(row.getParam("revertiveMode") != null){
            sb.append(',').append(res.getString("revertiveMode")).append(':')
            .append(res.getString("revertiveMode" + row.getParam("revertiveMode").getValue()));
            sb.append(',').append(res.getString("revertiveTime")).append(':')
            .append(row.getParam("WTRTime").getValue()).append('s');
            sb.append(',').append(res.getString("SDEnablingFlag")).append(':')
            .append(res.getString("SDEnablingFlag" + row.getParam("SDTriggerFlag").getValue()));
        }
        if (row.getParam("sevType").getValue().equals("534")) {
            sb.append(',').append(res.getString("oduflexslot")).append(':')
                    .append(row.getParam("oduflexslot").getValue());

            sb.append(',').append(res.getString("servicerate")).append(':')
                    .append(Long.parseLong(row.getParam("oduflexsevrate").getValue(), 16));

            sb.append(',').append("ODUflex ")
                    .append(res.getString("serviceType")).append(':')
                    .append(res.getString("serviceType" + row.getParam("oduflexsevtype").getValue()));
        }
    }

    /**
     * OTN level values "0", "-1" and "255" are all shown with the label for "9"; any other value
     * is looked up as given.
     */
    private static void appendPctAndOtn(RowParams row, TEResourceUtil res, StringBuilder sb) {
        if(row.getParam("pctType") != null){
            sb.append(res.getString("protectType")).append(':')
            .append(res.getString("protectType" + row.getParam("pctType").getValue()));            
        }
        if(row.getParam("OTNLevel") != null){
            String otnLevel = row.getParam("OTNLevel").getValue();
            if("0".equals(otnLevel) || "-1".equals(otnLevel) || "255".equals(otnLevel)) {
                otnLevel = "9";
            }
            sb.append(',').append(res.getString("OTNLevel")).append(':')
            .append(res.getString("OTNLevel" + otnLevel));    
        }
    }
    
    /**
     * Single-pair form of getSncpDetailForLog, where every path field holds one number. It uses
     * appendPctAndOtnPara, which remaps only "0" and "-1", so an OTN level of "255" is looked up
     * under its own key here.
     */
    public static String getSncpDetailForLog(int neid,RowParams row){
        
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
    
        StringBuilder sb = new StringBuilder();
        appendPctAndOtnPara(row, res, sb);
        sb.append(' ').append(res.getString("serviceType")).append(':')
        .append(res.getString("serviceType" + row.getParam("sevType").getValue()));        
        appendRowParam(row, res, sb);
        StringBuffer sncpfilePath = new StringBuffer();
        sncpfilePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("sncp_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil sncpres = TEGetFilePath.getResource(neid, sncpfilePath);
        sb.append(';').append(System.lineSeparator()).append(res.getString("workService")).append(':').append(System.lineSeparator());
        if(row.getParam("DelayTime") != null){
            sb.append(res.getString("delayTime")).append(':').append(row.getParam("DelayTime").getValue()).append('s').append(System.lineSeparator());
        }
        sb.append(sncpres.getString("SNCP_WORKSOURCE_RES")).append(':').append(getTtpStringSingleLine(neid, Integer.parseInt(row.getParam("workSourceSlot").getValue())
                , Integer.parseInt(row.getParam("workSourcePort").getValue()), Integer.parseInt(row.getParam("workSourcePath").getValue()))).append(';').append(System.lineSeparator());
        sb.append(sncpres.getString("SNCP_WORKSINK_RES")).append(':').append(getTtpStringSingleLine(neid, Integer.parseInt(row.getParam("workSinkSlot").getValue()), 
                Integer.parseInt(row.getParam("workSinkPort").getValue()), Integer.parseInt(row.getParam("workSinkPath").getValue()))).append(';');

        sb.append(System.lineSeparator()).append(res.getString("protectService")).append(':').append(System.lineSeparator());
        if(row.getParam("protDelayTime") != null){
            sb.append(res.getString("delayTime")).append(':').append(row.getParam("protDelayTime").getValue()).append('s').append(System.lineSeparator());
        }
        sb.append(sncpres.getString("SNCP_PROTECTSOURCE_RES")).append(':').append(getTtpStringSingleLine(neid, Integer.parseInt(row.getParam("pctSourceSlot").getValue())
                , Integer.parseInt(row.getParam("pctSourcePort").getValue()), Integer.parseInt(row.getParam("pctSourcePath").getValue()))).append(';');
        
        return sb.toString();
    }

    private static void appendPctAndOtnPara(RowParams row, TEResourceUtil res, StringBuilder sb) {
        if(row.getParam("pctType") != null){
            sb.append(res.getString("protectType")).append(':')
            .append(res.getString("protectType" + row.getParam("pctType").getValue()));            
        }
        if(row.getParam("OTNLevel") != null){
            String otnLevel = row.getParam("OTNLevel").getValue();
            if("0".equals(otnLevel) || "-1".equals(otnLevel)) {
                otnLevel = "9";
            }
            sb.append(',').append(res.getString("OTNLevel")).append(':')
            .append(res.getString("OTNLevel" + otnLevel));    
        }
    }
    
    
    
    /**
     * One-line summary: the type label, then the source and sink endpoints from
     * getTtpStringSingleLine, each followed by a semicolon.
     */
    public static String getSimpleExcLog(int neid,TEWDMEXC tmp){
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        
        StringBuilder sb = new StringBuilder();
        sb.append(res.getString("serviceType")).append(':')
        .append(res.getString("serviceType" + tmp.getXCLevel()));
    
        sb.append(';').append(res.getString("src")).append(':').append(getTtpStringSingleLine(neid, tmp.getSrcSlotID(), tmp.getSrcPortID(), tmp.getSrcPathID()))
        .append(';').append(res.getString("sink")).append(':').append(getTtpStringSingleLine(neid, tmp.getSnkSlotID(), tmp.getSnkPortID(), tmp.getSnkPathID())).append(';');
    
        return sb.toString();
    }
    
    /**
     * Formats one endpoint as shelf name-display slot-board name-port name-display path. A missing
     * board shows "UNKNOWN", and type 0 is passed to getPortName.
     */
    public static String getTtpStringSingleLine(int neid,int slot,int port,int path){
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = configurDataMgr.getBoard(neid, slot);
        int type = 0;
        String bdName = "UNKNOWN";
        if (null != board) {
            type = board.getBoardType();
            bdName = configurDataMgr.getBoardTypeName(neid, type);
        }
        String portName = configurDataMgr.getPortName(neid, slot, type, port);
        String slotShow = String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slot));
        String shelfName = TEBoardUtil.getSubrackNameFromSlot(neid, slot);
        StringBuilder sb = new StringBuilder();
        
        sb.append(shelfName).append('-').append(slotShow).append('-')
                .append(bdName).append('-')
                .append(portName).append('-');
        
        sb.append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(path));
        
        return sb.toString();
    }
    //子架名-槽位号-板名-端口名
    //(子路径;子路径;...)
    private static String getTtpString(int neid,int slot,int port,String path){
        // Returns the endpoint header and a line break, then each path of the comma list inside
        // brackets, each followed by a semicolon. Example: "3,4" gives "(P3;P4;)", where P is the
        // display form of the path.
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = configurDataMgr.getBoard(neid, slot);
        int type = 0;
        String bdName = "UNKNOWN";
        if (null != board) {
            type = board.getBoardType();
            bdName = configurDataMgr.getBoardTypeName(neid, type);
        }
        String portName = configurDataMgr.getPortName(neid, slot, type, port);
        String slotShow = String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slot));
        String shelfName = TEBoardUtil.getSubrackNameFromSlot(neid, slot);
        StringBuilder sb = new StringBuilder();
        
        sb.append(shelfName).append('-').append(slotShow).append('-')
                .append(bdName).append('-')
                .append(portName).append(System.lineSeparator());
        sb.append('(');
        
        
        // split drops trailing empty parts, and blank inner parts are skipped. A list of 20 or
        // more parts is shown only as "(...)".
        String [] pathpart = path.split(",");
        if(pathpart.length<20){
            for(String pathStr:pathpart){
                if(pathStr != null && !pathStr.trim().equals("")){
                    sb.append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(pathStr))).append(';');
                }
            }
        }else{
            sb.append("...");
        }
        sb.append(')');
        return sb.toString();
    }
    
    /**
     * Logs an existing protection group. A non-zero pgid is written first. When the pair or either
     * leg is missing, the group ID label is appended (a second time if pgid is non-zero) and the
     * text ends there. Otherwise the parameters come from the work leg, with the direction taken
     * from the argument.
     */
    public static String getSncpDetailByObjForActiveLog(int neid,int pgid,TESncpAttrObj sncp,int direction){
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        
        StringBuilder sb = new StringBuilder();
        if(pgid != 0){
            sb.append(res.getString("pctGroupID")).append(':').append(pgid);
        }
        if(sncp == null || sncp.getPctEXC() == null || sncp.getWorkEXC() == null){
            sb.append(res.getString("pctGroupID")).append(':').append(pgid);
            return sb.toString();
        }
        TEWDMEXC work = sncp.getWorkEXC();
        TEWDMEXC pct = sncp.getPctEXC();
        
        appendParams(direction, res, sb, work);
        
        int switchMode = -1;
        if(work.getSwitchMode()!= null){
            switchMode = work.getSwitchMode();
        }
        // A null or -1 switch mode is shown as mode 0, looked up under the key "switchType_" plus
        // the mode.
        switchMode = switchMode == -1 ? 0 : switchMode;
        sb.append(' ').append(res.getString("switchType")).append(':')
        .append(res.getString("switchType_"+switchMode));
        
        if (work.getXCLevel() == 534) {
            sb.append(',').append(res.getString("oduflexslot")).append(':')
                    .append(work.getTimeSlots());

            sb.append(',').append(res.getString("servicerate")).append(':')
                    .append(Long.parseLong(work.getSvcRate(), 16));

            sb.append(',').append("ODUflex ")
                    .append(res.getString("serviceType")).append(':')
                    .append(res.getString("serviceType"+ work.getSvcType()));
        }
        // The hitless state is shown only when it is set and not -1, and it reuses the SD enabling
        // flag labels.
        if(work.getHitless() != null && work.getHitless() != -1){
            sb.append(' ').append(res.getString("hitlessflag")).append(':')
            .append(res.getString("SDEnablingFlag"+work.getHitless().toString()));
        }
        
        StringBuffer sncpfilePath = new StringBuffer();
        sncpfilePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("sncp_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil sncpres = TEGetFilePath.getResource(neid, sncpfilePath);
        appendWorks(neid, res, sb, work, pct, sncpres);
        
        return sb.toString();
    }

    /**
     * Writes the work source and sink and the protection source, each preceded by its delay time.
     * The delay is looked up as a resource key formed from the value plus "s", such as "5s", and
     * is not printed directly.
     */
    private static void appendWorks(int neid, TEResourceUtil res, StringBuilder sb, TEWDMEXC work, TEWDMEXC pct,
            TEResourceUtil sncpres) {
        sb.append(';').append(System.lineSeparator()).append(res.getString("workService")).append(':').append(System.lineSeparator());
        sb.append(' ').append(res.getString("delayTime")).append(':')
        .append(res.getString(work.getDelayTime() + "s")).append(';');
        sb.append(sncpres.getString("SNCP_WORKSOURCE_RES")).append(':').append(getTtpStringSingleLine(neid, work.getSrcSlotID(), work.getSrcPortID(), work.getSrcPathID())).append(';').append(System.lineSeparator());
        sb.append(sncpres.getString("SNCP_WORKSINK_RES")).append(':').append(getTtpStringSingleLine(neid, work.getSnkSlotID(), work.getSnkPortID(), work.getSnkPathID())).append(';');
        sb.append(System.lineSeparator()).append(res.getString("protectService")).append(':').append(System.lineSeparator());
        sb.append(' ').append(res.getString("delayTime")).append(':').append(res.getString(pct.getDelayTime() + "s"))
        .append(';');
        sb.append(sncpres.getString("SNCP_PROTECTSOURCE_RES")).append(':').append(getTtpStringSingleLine(neid, pct.getSrcSlotID(), pct.getSrcPortID(), pct.getSrcPathID())).append(';');
    }

    /**
     * Writes protection type, OTN level (0, -1 and 255 shown as 9), type, direction, active state,
     * revertive mode, wait-to-restore time and SD flag. All of them come from the work leg except
     * direction. The wait-to-restore time, like the delays, is looked up as a key such as "600s".
     */
    private static void appendParams(int direction, TEResourceUtil res, StringBuilder sb, TEWDMEXC work) {
        sb.append(res.getString("protectType")).append(':')
        .append(res.getString("protectType" + work.getPGType()));
        String otnLevel = String.valueOf(work.getOtnlevel().intValue());
        if("0".equals(otnLevel) || "-1".equals(otnLevel) || "255".equals(otnLevel)) {
            otnLevel = "9";
        }
        sb.append(',').append(res.getString("OTNLevel")).append(':')
        .append(res.getString("OTNLevel" + otnLevel));
        
        sb.append(' ').append(res.getString("serviceType")).append(':')
        .append(res.getString("serviceType" + work.getXCLevel()));
        
        sb.append(' ').append(res.getString("direction")).append(':')
        .append(res.getString("direction"+ direction));
        
        sb.append(' ').append(res.getString("active")).append(':')
        .append(res.getString("active" + work.getActiveState()));
        sb.append(' ').append(res.getString("revertiveMode")).append(':')
        .append(res.getString("revertiveMode" + work.getRetMode()));
        sb.append(' ').append(res.getString("revertiveTime")).append(':')
        .append(res.getString(work.getWTRTime() +"s"));        
        sb.append(' ').append(res.getString("SDEnablingFlag")).append(':')
        .append(res.getString("SDEnablingFlag" + work.getSDFlag()));
    }
    
    /**
     * Flag 2 selects the work label and any other value the protection label, followed by a fixed
     * description key and a line break.
     */
    public static String getSncpConvertLog(int neid,int flag) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        String excDetail = (flag == 2 ? res.getString("workService") :res.getString("protectService")); 
        StringBuilder sb = new StringBuilder();
        sb.append(excDetail).append(':').append(res.getString("des2105996")).append(System.lineSeparator());
        return sb.toString();
    }
   

    /**
     * Static, so it is set during class initialisation before any method here can use it; only
     * fillLockType uses it.
     */
    private static Logger logger = LoggerFactory.getLogger(TEExcMgrUtil.class);

    /**
     * Sets each connection's lock type from one trail-info query for the NE of the first entry. An
     * empty list is logged and left unchanged. Replies are matched by toTailNameKey, entries with
     * no match keep their value, and nothing changes unless both the send and the reply report 0.
     */
    public static void fillLockType(List<TEWDMEXC> excList) {
        QAsnGetTrailInfoForOTNXCReq req = new QAsnGetTrailInfoForOTNXCReq();
        if (excList.isEmpty()) {
            logger.error("[TEExcMgrUtil] excList is null.");
            return;
        }
        req.neID = excList.get(0).getDevID();

        QAsnGetTrailInfoForOTNXCRsp rsp = new QAsnGetTrailInfoForOTNXCRsp();
        TEProcID procID = new TEProcID('\u0442', '\0');
        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp, 11537371);

        Map<String, BigInteger> queryISLockResult = new HashMap<String, BigInteger>();

        if (asnResult == 0) {
            // A failed reply or an empty info list leaves every connection as it was.
            if (rsp.result.result == 0 && null != rsp.infoList && !rsp.infoList.isEmpty()) {
                for (Object o : rsp.infoList) {
                    QAsnOTNXCTrailInfo info = (QAsnOTNXCTrailInfo) o;
                    TEWDMEXC tmp = TEMoToQAsnObjConvertor.convertAsnToTEWDMEXCSample(info.otnxc);
                    queryISLockResult.put(toTailNameKey(tmp), info.lockType);
                }
                List<String> modifyParam = new ArrayList<String>();
                modifyParam.add("isLock");
                for (TEWDMEXC nxc : excList) {
                    BigInteger lockType = queryISLockResult.get(toTailNameKey(nxc));
                    if (null != lockType) {
                        nxc.setIsLock(lockType.intValue());
                    }
                }
            }
        }

    }

    /**
     * Adds trail name, lock type and trail ID to each connection from one trail-info query for the
     * NE of the first entry. The list must therefore be non-empty. The match keys carry no NE ID,
     * so all entries are matched against that one NE's reply.
     */
    public static void fillTrailName(List<TEWDMEXC> excList) {
        QAsnGetTrailInfoForOTNXCReq req = new QAsnGetTrailInfoForOTNXCReq();
        req.neID = excList.get(0).getDevID();

        QAsnGetTrailInfoForOTNXCRsp rsp = new QAsnGetTrailInfoForOTNXCRsp();

        int asnResult = -1;

        TEProcID procID = new TEProcID('\u0442', '\0');

        // On the EM side the request goes to the NM identified by its UUID. With an empty UUID
        // nothing is sent, asnResult stays -1, and the list is left unchanged.
        if (BaseOper.isEMSide()) {
            String nmuuid = BaseOper.getNMUUID();
            if (!"".equals(nmuuid)) {
                asnResult = TEASN1CommMgr.sendMsgCrossEMandNM(11537371, req, rsp, nmuuid, procID);
            }
        } else {
            asnResult = TEASN1CommMgr
                    .sendCommand(procID, req, rsp, 11537371);
        }

        Map<String, String> queryResult = new HashMap<String, String>();

        Map<String, String> queryTrailIDResult = new HashMap<String, String>();
        Map<String, BigInteger> queryISLockResult = new HashMap<String, BigInteger>();
        if (asnResult == 0) {
            if (rsp.result.result == 0 && null != rsp.infoList && !rsp.infoList.isEmpty()) {
                for (Object o : rsp.infoList) {
                    QAsnOTNXCTrailInfo info = (QAsnOTNXCTrailInfo) o;
                    TEWDMEXC tmp = TEMoToQAsnObjConvertor.convertAsnToTEWDMEXCSample(info.otnxc);
                    // When two replies share a key, the later one wins in all three maps.
                    String key = toTailNameKey(tmp);
                    queryResult.put(key, new String(info.trailName));
                    queryISLockResult.put(key, info.lockType);
                    queryTrailIDResult.put(key, new String(info.trailID));
                }
                for (TEWDMEXC nxc : excList) {
                    String key = toTailNameKey(nxc);
                    String name = queryResult.get(key);
                    BigInteger lockType = queryISLockResult.get(key);
                    String trailID = queryTrailIDResult.get(key);
                    if (name != null)
                        nxc.setTrailName(name);
                    // A lock type of 2 already on the connection is kept and not overwritten by
                    // the reply.
                    if (lockType != null && nxc.getIsLock() != 2) {
                        nxc.setIsLock(lockType.intValue());

                    }
                    if (trailID != null) {
                        nxc.setTrailID(trailID);
                    }
                }
            }
        }
    }

    /**
     * Builds a connection key without its NE: the level, then source slot/port/path and sink
     * slot/port/path joined by dashes, for example "21-3-1-5-4-2-5". Both the reply objects and
     * the local list use this key, so matching goes by endpoints and level, not by XC ID.
     */
    private static String toTailNameKey(TEWDMEXC exc) {
        StringBuilder sb = new StringBuilder();

        sb.append(exc.getXCLevel()).append('-');
        sb.append(exc.getSrcSlotID()).append('-');
        sb.append(exc.getSrcPortID()).append('-');
        sb.append(exc.getSrcPathID()).append('-');
        sb.append(exc.getSnkSlotID()).append('-');
        sb.append(exc.getSnkPortID()).append('-');
        sb.append(exc.getSnkPathID());

        return sb.toString();
    }

}
