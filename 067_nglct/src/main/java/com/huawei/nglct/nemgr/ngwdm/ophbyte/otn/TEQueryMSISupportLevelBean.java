/*
 * Answers a query on which ODU levels of one port support MSI, grouping the port's paths by level
 * and maximum timeslots. performBussinessProcess reads slot, port and path from the first input
 * row and sets a grade from the board. On V8 it may override that grade from the port's flexrate
 * and limit paths to those allowed for that rate. It then picks candidate paths, filters them,
 * computes a level and capped timeslot count for each, and collects them in a map that buildOutput
 * turns into rows. speedMode, boardMode, isSupportRateMode and timeslotsList are instance state
 * filled during the call.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEQueryMSISupportLevelBean extends TENEExplorerBean {

    private static String OTN_SUPPORT_MSIOVERHEAD = "OTN_SUPPORT_MSIOVERHEAD";

    private static final int ODULAYER = 1;

    private static final int GRADE_OTUCN = 8;

    private static final int SUPPORT_LEVEL = 1;

    private static final int NOTSUPPORT_LEVEL = 0;

    /**
     * Read once when the bean is created; a later change of status is not seen by this instance.
     */
    private boolean isV8 = TESysManagerBean.getInstance().isV8Status();

    private boolean isSupportRateMode = false;

    private static final int BOARD_59NS4 = 3949;

    private static final int ODU4_PATH_DEFAULT = 1;

    private static final int ODU4_PATH = 2177;

    /**
     * Only appended to in performBussinessProcess, never cleared, and buildOutput reads its first
     * element, so repeated calls on one instance keep reporting the value from the first call.
     */
    private List<String> timeslotsList = new ArrayList<String>();

    /**
     * Left at 0 unless the board supports the special speed mode; 0 has no cap entry, so it leaves
     * counts unchanged.
     */
    private int speedMode = 0;

    private int boardMode = 0;

    private static final int SPEED_MODE_2_5G = 33;

    private static final int MAX_TS_SPEED_MODE_2_5G = 2;

    private static final int LINE_MODE_OTU1 = 183;

    private static final int MAX_TS_LINE_MODE_OTU1 = 2;

    /**
     * Caps applied after the level-based count: speed mode 33 and line mode 183 both limit a path
     * to 2 timeslots.
     */
    private static final HashMap<Integer, Integer> MaxTSOnSpeedMode = new HashMap<Integer, Integer>();

    private static final HashMap<Integer, Integer> MaxTSOnBoardMode = new HashMap<Integer, Integer>();

    static {
        MaxTSOnSpeedMode.put(SPEED_MODE_2_5G, MAX_TS_SPEED_MODE_2_5G);
        MaxTSOnBoardMode.put(LINE_MODE_OTU1, MAX_TS_LINE_MODE_OTU1);
    }

    /**
     * Entries take the form "rate:paths", and only the first entry whose rate matches is used. For
     * rate 2 and "2:1|3-5" the result is [1, 3, 4, 5]. With no match, an empty list is returned. A
     * non-numeric part makes Integer.valueOf throw.
     */
    private ArrayList<Integer> parseToPathList(List<String> portFlexrateList, int portFlexrate) {
        ArrayList<Integer> pathMap = new ArrayList<Integer>();
        for (String portFlexratePath : portFlexrateList) {
            String[] pathArray = portFlexratePath.split(":");
            if (portFlexrate != Integer.valueOf(pathArray[0])) {
                continue;
            }
            // '|'-separated entries, each a single path or a "start-...-end" range
            String[] pathList = pathArray[1].split("\\|");
            ArrayList<Integer> pathArrayList = new ArrayList<Integer>();
            for (int i = 0; i < pathList.length; i++) {
                String pathRange = pathList[i];
                if (pathRange.contains("-")) {
                    String[] pathRangeArray = pathRange.split("-");

                    // Only the first and last numbers of a range count, so "3-4-6" gives 3 through
                    // 6.
                    int startPathIndex = Integer.valueOf(pathRangeArray[0]);
                    int endPathIndex = Integer.valueOf(pathRangeArray[pathRangeArray.length - 1]);

                    for (int pathIndex = startPathIndex; pathIndex <= endPathIndex; pathIndex++) {
                        pathArrayList.add(pathIndex);
                    }
                } else {
                    pathArrayList.add(Integer.valueOf(pathRange));
                }
            }

            return pathArrayList;
        }

        return pathMap;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // getRowParamValue returns -1 for a missing or bad value, so an absent path becomes -1
        // rather than an error.
        int slotID = getRowParamValue(inputData, "slotid");

        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);

        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);

        int grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);

        boolean isPnpBoard = TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(bdType);

        boolean isSpecialSpeedMode = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_WDM_UNIT",
                "ATTR_SUPPORT_SPECIAL_SPEEDMODE");

        boolean isSupportVarLineMode = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_WDM_UNIT",
                "ATTR_SUPPORT_VARIABLE_LINEMODE");

        int portid = getRowParamValue(inputData, "port");
        int pathid = getRowParamValue(inputData, "path");

        if (isSpecialSpeedMode) {
            speedMode = QueryWDMMode.querySpeedMode(neid, slotID, portid);
        }

        if (isSupportVarLineMode) {
            boardMode = QueryWDMMode.convertBoardMode(QueryWDMMode.queryBoardMode(neid, slotID));
        }

        // The output is reset before the slot and port check, so an early return gives an empty
        // row set with error message 0.
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        timeslotsList.addAll(TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotID, "TE_FUNC_CFG_WDM_UNIT",
                "ATTR_SUPPORT_MAX_TIME_SLOTS"));

        // Speed mode, board mode and the timeslot list have already been queried at this point,
        // even for a -1 slot or port.
        if ((slotID == -1) || (portid == -1)) {
            return outputData;
        }

        ArrayList<Integer> flexratepathList = new ArrayList<Integer>();
        if (isV8) {
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);

            TETransPort port = new TETransPort(neid, subrackid, slotID, 255, portid);
            Result<TETransPort> portres = TEServiceCenter.getTEMOService().getPortByNO(port);

            int portflexrate = 0;
            if (portres.isSucess() && portres.getResultObj() != null) {
                Result<String> res = portres.getResultObj().getDynamicAttr("cPortFlexrate");
                if (res.isSucess() && res.getResultObj() != null) {
                    portflexrate = Integer.valueOf(res.getResultObj());
                    // Flexrate 33 gives grade 1, 32 gives grade 2, and any other value of 2 or
                    // more gives GRADE_OTUCN. Values 0 and 1, or a failed lookup, keep the board's
                    // grade.
                    if (portflexrate == 33) {
                        grade = 1;
                    } else if (portflexrate == 32) {
                        grade = 2;

                    } else if (Integer.valueOf(res.getResultObj()) >= 2) {
                        grade = GRADE_OTUCN;
                    }
                }
            }
            isSupportRateMode = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT",
                    "PORT_ATTR_SURPPORT_FLEXRATE");
            if (isSupportRateMode) {
                List<String> portFlexrateList = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(boardType,
                        "TE_FUNC_CFG_WDM_UNIT", "PORTFLEXRATE_ATTR_SURPPORT_PATH");
                // Only filled on V8 boards with rate mode; if it stays empty, the path filter in
                // the loop below is skipped.
                flexratepathList = parseToPathList(portFlexrateList, portflexrate);
            }
        }
        HashMap<String, ArrayList<Integer>> levelMap = new HashMap<String, ArrayList<Integer>>();
        List<Integer> pathList = null;

        // For a PNP board at OTUCn grade, the port's paths are narrowed to the ODU4 children of
        // the requested path. Otherwise, a path id above 22272 is itself used as the port key for
        // the lookup.
        if (isPnpBoard && (GRADE_OTUCN == grade)) {
            pathList = getPortParaPath(bdType, portid);
            fiterOTUCnPath(pathList, pathid);
        } else {
            if (pathid > 22272) {
                pathList = getPortParaPath(bdType, pathid);
            } else {
                pathList = getPortParaPath(bdType, portid);
            }
        }

        if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_OVERHEAD_OTN_MSI",
                "ATTR_OTN_NOT_SUPPORT_PATH_ONE")) {
            filterPath(pathList);
        }
        for (int path : pathList) {

            // Paths missing from a non-empty flexrate path list are dropped before any level is
            // computed.
            if (isV8 && isSupportRateMode && flexratepathList.size() > 0 && !flexratepathList.contains(path)) {

                continue;
            }

            // On this board type, path 1 is reported and grouped as ODU4_PATH instead.
            if (bdType == BOARD_59NS4 && ODU4_PATH_DEFAULT == path) {
                path = ODU4_PATH;
            }

            String level = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(path);
            String maxTimeslots = getMaxTimeSlots(grade, level);
            if (isSpecialSpeedMode) {

                maxTimeslots = getMaxTimeSlotsFromSpeedMode(speedMode, maxTimeslots);

            }

            if (isSupportVarLineMode) {

                maxTimeslots = getMaxTimeSlotsFromBoardMode(boardMode, maxTimeslots);
            }
            // The key joins level, count and support flag, for example "ODU2-8-1", and paths with
            // the same key share one output row.
            String key = level + "-" + maxTimeslots + "-" + SUPPORT_LEVEL;
            ArrayList<Integer> tempList = levelMap.get(key);
            if (tempList == null) {
                tempList = new ArrayList<Integer>();
                levelMap.put(key, tempList);
            }
            // The list check stops a path from appearing twice under a key when the candidate list
            // repeats it.
            if (!tempList.contains(path)) {
                tempList.add(path);
            }
        }

        buildOutput(levelMap);
        return outputData;
    }

    /**
     * Only the first occurrence of ODU4_PATH is removed, in place, through the iterator.
     */
    private void filterPath(List<Integer> pathList) {
        if (pathList == null || pathList.isEmpty()) {
            return;
        }

        Iterator<Integer> iter = pathList.iterator();
        while (iter.hasNext()) {
            int pathID = iter.next();
            if (ODU4_PATH == pathID) {
                iter.remove();
                break;
            }
        }
    }

    private String getMaxTimeSlots(int grade, String oduk) {
        // 80 is the default for any unmatched level. ODU3 gives 32 only at grade 3 and 31
        // otherwise. ODUFlex maps grade 1 to 2, grade 2 to 8, grade 3 to 32 and grade 6 to 80, and
        // keeps 80 for any other grade, such as 8.
        int tmp = 80;

        if (oduk.equalsIgnoreCase("ODU0")) {
            tmp = 1;
        } else if (oduk.equalsIgnoreCase("ODU1")) {
            tmp = 2;
        } else if (oduk.equalsIgnoreCase("ODU2")) {
            tmp = 8;
        } else if (oduk.equalsIgnoreCase("ODU4")) {
            tmp = 80;
        } else if (oduk.equalsIgnoreCase("ODU3")) {
            if (grade == 3) {
                tmp = 32;
            } else {
                tmp = 31;
            }
        } else if (oduk.equalsIgnoreCase("ODUFlex")) {
            switch (grade) {
                case 1:
                    tmp = 2;
                    break;
                case 2:
                    tmp = 8;
                    break;
                case 3:
                    tmp = 32;
                    break;
                case 6:
                    tmp = 80;
                    break;
                default:
                    break;
            }
        }

        return String.valueOf(tmp);
    }

    private void buildOutput(HashMap<String, ArrayList<Integer>> levelMap) {
        // HashMap order is not defined, so the order of the level rows can differ between runs.
        Iterator it = levelMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String level = (String) entry.getKey();
            String value = TEStringUtils.parseIntegerList((ArrayList<Integer>) entry.getValue());

            RowParams rowparams = new RowParams();
            rowparams.addParam("level", level);
            rowparams.addParam("pathList", value);
            this.outputData.getBussinessParams().addRowParams(rowparams);
        }

        if (timeslotsList == null || timeslotsList.isEmpty()) {
            return;
        }
        // maxtimeslot
        String maxTimeSlots = timeslotsList.get(0);
        RowParams rowparams = new RowParams();
        rowparams.addParam("maxTimeSlots", maxTimeSlots);
        this.outputData.getBussinessParams().addRowParams(rowparams);
    }

    private int getRowParamValue(Datainterface inputData, String paramName) {
        int value = -1;
        try {
            // Any exception, including a missing row or parameter, is logged and gives -1.
            value = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(paramName).getValue());
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("parse input param error. paramName = " + paramName);
        }
        return value;
    }

    private List<Integer> getPortParaPath(int bdType, int port) {
        List<Integer> pathList = new ArrayList<Integer>();

        TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdType);
        TEGenCfgAttribute cfgAttr = genCfgMode.getAttrFromId(OTN_SUPPORT_MSIOVERHEAD);
        // Without the overhead attribute or its ports, the circuit pack's sink path list is copied
        // as it is, with no duplicate removal.
        if (cfgAttr == null || cfgAttr.getPortList().isEmpty()) {
            TEPortParaRecord paraRecod = TECircuitPackDescription.getInstance().getCPPortPara(bdType, port);
            pathList.addAll(paraRecod.snkPathIDList);
        } else {
            ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
            int len = portList.size();
            for (int i = 0; i < len; i++) {
                TEGenCfgPortAttribute portAttr = portList.get(i);
                if (portAttr.getPort() == port && !pathList.contains(portAttr.getPath())) {
                    pathList.add(portAttr.getPath());
                }
            }
        }
        return pathList;

    }

    @SuppressWarnings("unchecked")
    private void fiterOTUCnPath(List<Integer> pathList, int parentPath) {
        Set<Integer> otucnODu4ChildPaths = TEPortDescription.getInstance().getOTUCnODU4ChildPathList(parentPath);

        // Removal goes through the iterator so the list can shrink while it is traversed. Paths
        // not in the child set are dropped.
        Iterator<Integer> iter = pathList.iterator();
        while (iter.hasNext()) {
            int pathID = iter.next();
            if (!otucnODu4ChildPaths.contains(pathID)) {
                iter.remove();
            }
        }
    }

    /**
     * Lowers the count to the mode's cap only when the cap is smaller. With speed mode 33, ODU2's
     * "8" becomes "2" while ODU0's "1" stays. A non-numeric count is returned unchanged.
     */
    public static String getMaxTimeSlotsFromSpeedMode(int speedMode, String maxTimeslots) {
        if (MaxTSOnSpeedMode.containsKey(speedMode) && TEStringUtils.isNumber(maxTimeslots)) {
            return Integer.valueOf(maxTimeslots) > MaxTSOnSpeedMode.get(speedMode)
                    ? String.valueOf(MaxTSOnSpeedMode.get(speedMode)) : maxTimeslots;
        } else {
            return maxTimeslots;
        }
    }

    /**
     * Same rule as the speed-mode cap, keyed by board mode: with mode 183, "80" becomes "2".
     */
    public static String getMaxTimeSlotsFromBoardMode(int boardMode, String maxTimeslots) {
        if (MaxTSOnBoardMode.containsKey(boardMode) && TEStringUtils.isNumber(maxTimeslots)) {
            return Integer.valueOf(maxTimeslots) > MaxTSOnBoardMode.get(boardMode)
                    ? String.valueOf(MaxTSOnBoardMode.get(boardMode)) : maxTimeslots;
        } else {
            return maxTimeslots;
        }
    }
}
