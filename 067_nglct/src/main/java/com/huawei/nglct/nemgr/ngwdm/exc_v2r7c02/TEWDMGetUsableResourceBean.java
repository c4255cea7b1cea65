/*
 * Answers a request for the cross-connect resources usable on one network element. It reads the NE
 * ID, the requested service types and a south-resource flag from the first input row, then walks
 * the NE's sorted board list and collects one TEWDMUsableResource per slot and service type whose
 * ports carry that service. Each board's port list is narrowed by board-mode, port-mode and
 * port-domain filters, and on V8 hosts the per-port service sets come from cached port work modes
 * rather than configured XC levels. constructRtnData then sorts the collected resources and turns
 * each into a reply row, adding path strings built from port path models and from the
 * cross-connect cache. performBussinessProcess fills the instance fields (neID,
 * usableResourceList, hasXCboard) that constructRtnData and the helpers read, so those fields must
 * be set before any of them run.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r7c02;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortPathModelRecord;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDSimplePortService;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nelist.nemgr.TEV8NEImpl;
import com.huawei.nglct.nemgr.cache.TEV8AttrsCache;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnDynAttrsForElecStructEnum;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.ngwdm.TENE_NGWDM;
import com.huawei.nglct.nemgr.ngwdm.exc.ExcResourceKey;
import com.huawei.nglct.nemgr.ngwdm.exc.TEExcCacheDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.board.TEQueryBoardInfoBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEWDMGetUsableResourceBean implements TENEMgrInterface {
    private final Logger logger = LoggerFactory.getLogger(TEWDMGetUsableResourceBean.class);
    protected Datainterface datainterface = new Datainterface();
    /**
     * Set from the "neID" input parameter; it stays -1 until performBussinessProcess parses it,
     * and every later lookup, cache key and reply row uses it.
     */
    protected int neID = -1;
    protected int neType = -1;
    /**
     * Holds TEWDMUsableResource entries. Duplicates are skipped through contains, so
     * TEWDMUsableResource equality decides what counts as the same resource. constructRtnData
     * sorts this list in place.
     */
    protected ArrayList usableResourceList = new ArrayList();
    /**
     * Stays -1 unless a board of type 0 (XC_BOARD) is seen outside south-resource handling, which
     * sets it to 1. The value is repeated in every reply row.
     */
    protected int hasXCboard = -1;
    /**
     * True only when an "issouthresource" parameter equals "true", ignoring case. When set, boards
     * of type 1067 report only their MAC/logic ports, with no service ports.
     */
    protected boolean blSouthResource = false;
    protected static final int BOARDTYPE_TBE = 1067;
    private TEExcCacheDataMgr excCacheMgr = TEExcCacheDataMgr.getInstance();
    private TEOTNModelShowPathMgr otnShowPathMgr = TEOTNModelShowPathMgr.getInstance();
    private SDXMLInterpreterMgr macroMgr = SDXMLInterpreterMgr.getInstance();
    /**
     * Set for each port just before unUsedInExc runs. True means the path list is the placeholder
     * [1]; unUsedInExc then reports the port as free and clears the flag. Because the field is
     * static, every instance of the class shares it.
     */
    private static boolean isDefaultPortList = false;
    protected static final int XC_BOARD = 0;

    /**
     * Parses the request, builds usableResourceList board by board, and replies through
     * constructRtnData. An unknown NE, an NE of another kind, or one with no boards gets an empty
     * reply carrying error code 0.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Only the first input row is read; any other rows are ignored.
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        Param[] paramArr = rParams.getParam();
        ArrayList sevTypeList = new ArrayList();
        int len = paramArr.length;
        // Parameter names are matched ignoring case, and unknown names are ignored. "sevType" may
        // repeat, and each occurrence appends one requested type in request order. A non-numeric
        // neID or sevType makes parseInt/valueOf throw NumberFormatException.
        for (int i = 0; i < len; i++) {
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();
            if (name.equalsIgnoreCase("neID")) {
                this.neID = Integer.parseInt(value);
            } else if (name.equalsIgnoreCase("sevType")) {
                sevTypeList.add(Integer.valueOf(value));
            } else if (name.equalsIgnoreCase("issouthresource") && value.equalsIgnoreCase("true")) {
                this.blSouthResource = true;
            }
        }
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE ne = TENEListMgr.getInstance().getNE(this.neID);
        if (ne == null) {
            this.datainterface.setBussinessParams(new BussinessParams());
            this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, 0));
            return this.datainterface;
        }
        this.neType = ne.getNEType();
        Vector boardList = null;
        // Only TENE_NGWDM and TEV8NEImpl NEs provide boards here. Any other NE leaves boardList
        // null and ends in the same empty reply as an unknown NE.
        if (ne instanceof TENE_NGWDM || ne instanceof TEV8NEImpl) {
            boardList = ne.getBoardList();
        }
        if (boardList != null && boardList.size() != 0) {
            // The Vector returned by getBoardList is sorted in place by TEBoard's natural order,
            // and that order fixes the walk order below.
            Collections.sort(boardList);
            List<Integer> tomList = new ArrayList<>();
            int size = boardList.size();
            // Gathers the slots of every board of type 1573 and queries their board info in a
            // single call before the main walk. The call is skipped when there are none.
            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard) boardList.get(i);
                if (board.getBoardType() == 1573) {
                    tomList.add(Integer.valueOf(board.getSlotID()));
                }
            }
            if (!tomList.isEmpty()) {
                TEQueryBoardInfoBean.queryBoardInfo(neid, tomList);
            }
            // startMM and endMM bracket the main walk, and the elapsed milliseconds are printed to
            // standard output.
            Date start = new Date();
            long startMM = start.getTime();
            // isv8 chooses the source of per-port service sets: cached work modes (V8) or
            // configured XC levels. It also skips filtePortList on V8.
            boolean isv8 = TESysManagerBean.getInstance().isV8Ver(ne.getHostVersion());
            // Maps slot to (port to supported service types). Filled only on V8 hosts, at most
            // once per slot because of the null check below.
            Map<Integer, Map<Integer, Set<Integer>>> supportSevType = new HashMap<>();
            int boardCount = boardList.size();
            for (int i = 0; i < boardCount; i++) {
                TEBoard board = (TEBoard) boardList.get(i);
                int bdType = board.getBoardType();
                int slotID = board.getSlotID();
                Map<Integer, Set<Integer>> slotSvcTypes = supportSevType.get(Integer.valueOf(slotID));
                if (slotSvcTypes == null && isv8) {
                    supportSevType.put(Integer.valueOf(slotID), getPortSvcAttrs(this.neID, slotID));
                }
                // A simpleGrade of -1 later makes constructRtnData send empty simplePath and
                // snkSimplePath values for this board.
                int simpleGrade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);
                String bdName = board.getBoardName();
                ArrayList logicPortList = null;
                // The logic port list is loaded only for board type 1067. For other types it stays
                // null, so the MAC-port checks never match.
                if (1067 == bdType) {
                    logicPortList = TEConfigurationDataMgr.getInstance().getLogicPortList(this.neID, slotID);
                }
                // In south mode a 1067 board reports MAC ports that are also logic ports, with an
                // empty service port list and service type 0. Example: MAC ports [1,2,3] and logic
                // ports [2,3,5] give entries "2,<name>" and "3,<name>".
                if (this.blSouthResource && 1067 == bdType) {
                    ArrayList sourthPort = new ArrayList();
                    ArrayList macport = mgr.getETHMACPort(this.neID, board.getBoardType());
                    int macCount = macport.size();
                    for (int k = 0; k < macCount; k++) {
                        int portID = ((Integer) macport.get(k)).intValue();
                        if (null != logicPortList && logicPortList.contains(Integer.valueOf(portID))) {
                            String portName = mgr.getPortName(this.neID, slotID, bdType, portID);
                            sourthPort.add(portID + "," + portName);
                        }
                    }
                    TEWDMUsableResource usableRes = new TEWDMUsableResource(slotID, bdType, bdName, new ArrayList(), 0, sourthPort);
                    if (!this.usableResourceList.contains(usableRes)) {
                        this.usableResourceList.add(usableRes);
                    }
                } else {
                    if (board.getBoardType() == 0) {
                        this.hasXCboard = 1;
                    }
                    // An empty port list means the board contributes no resource at all.
                    ArrayList portList = mgr.getBoardPortList(this.neID, bdType, slotID);
                    if (portList.size() != 0) {
                        // For dynamic-port board types, the supported dynamic ports are removed
                        // and the slot's current logic ports are added instead. The neid argument
                        // is used here, not this.neID.
                        if (mgr.isDynPortBoardType(neid, bdType)) {
                            portList.removeAll(mgr.getSupportedDynPortList(neid, bdType));
                            portList.addAll(mgr.getLogicPortList(neid, slotID));
                        }
                        if (!isv8) {
                            filtePortList(bdType, slotID, portList);
                        }
                        // Ports are sorted ascending before filterNotWDMPortList, so each resource
                        // lists its ports in ID order.
                        Collections.sort(portList);
                        filterNotWDMPortList(bdType, slotID, portList);
                        // Each requested service type gets fresh usable and sink lists, so one
                        // board can yield several resources that differ only in service type.
                        int sevCount = sevTypeList.size();
                        for (int j = 0; j < sevCount; j++) {
                            Integer sevType = (Integer) sevTypeList.get(j);
                            ArrayList usablePortList = new ArrayList();
                            ArrayList snkUsablePortList = new ArrayList();
                            // isLegal can reject certain service types on board type 1572. A
                            // rejected type adds nothing for this board.
                            if (isLegal(slotID, sevType.intValue())) {
                                int portCount = portList.size();
                                for (int k = 0; k < portCount; k++) {
                                    int portID = ((Integer) portList.get(k)).intValue();
                                    Set<Integer> tmpSevTypeSet = new HashSet<>();
                                    // On V8 the set comes from the prebuilt map and is null for a
                                    // port that was not among the slot's logic ports; the null
                                    // check below then skips the port. On V8 the 257 added below
                                    // goes into the set held in supportSevType, so it is still
                                    // there for later service types.
                                    if (isv8) {
                                        if (supportSevType.containsKey(Integer.valueOf(slotID))) {
                                            tmpSevTypeSet = supportSevType.get(Integer.valueOf(slotID)).get(Integer.valueOf(portID));
                                        }
                                    } else {
                                        // Off V8 the XC levels are copied into a new set, so
                                        // adding 257 does not touch the list returned by the
                                        // manager.
                                        ArrayList tmpSevTypeList = mgr.getXCLevelList(this.neID, bdType, portID, slotID, -1);
                                        tmpSevTypeSet = new HashSet<>(tmpSevTypeList);
                                    }
                                    if (tmpSevTypeSet != null && !tmpSevTypeSet.isEmpty()) {
                                        // a port supporting level 261 also serves level 257
                                        for (Object o : tmpSevTypeSet) {
                                            int xcSev = ((Integer) o).intValue();
                                            if (xcSev == 261) {
                                                tmpSevTypeSet.add(257);
                                                break;
                                            }
                                        }
                                        // Path list priority: first the cached path list, then the
                                        // port's sink path IDs, then the placeholder [1] with
                                        // isDefaultPortList set. The flag is reset first so that a
                                        // value left by an earlier port does not carry over.
                                        TEPortParaRecord paraRecod = TECircuitPackDescription.getInstance().getCPPortPara(bdType, portID);
                                        ArrayList pathList = TEExcCacheDataMgr.getInstance().getPathList(neid, slotID, portID, bdType, sevType.intValue());
                                        isDefaultPortList = false;
                                        if (pathList == null) {
                                            if (paraRecod.snkPathIDList != null && !paraRecod.snkPathIDList.isEmpty()) {
                                                pathList = paraRecod.snkPathIDList;
                                            } else {
                                                isDefaultPortList = true;
                                                pathList = new ArrayList<>();
                                                pathList.add(Integer.valueOf(1));
                                            }
                                        }
                                        // A port is listed only if its set contains the requested
                                        // type. Its key is "portID,portName", for example
                                        // "3,<name>"; the path builders split the key on the comma
                                        // to recover the port ID.
                                        if (tmpSevTypeSet.contains(sevType)) {
                                            String portName = mgr.getPortName(this.neID, slotID, bdType, portID);
                                            String key = portID + "," + portName;
                                            if (!usablePortList.contains(key)) {
                                                usablePortList.add(key);
                                            }
                                            // A sink port must also have at least one path with no
                                            // recorded cross-connect. The contains checks keep the
                                            // keys unique.
                                            if (unUsedInExc(slotID, portID, pathList, sevType) && !snkUsablePortList.contains(key)) {
                                                snkUsablePortList.add(key);
                                            }
                                        }
                                    }
                                }
                                // A resource is created only when at least one port matched. For
                                // 1067 boards it also carries the MAC ports that are logic ports,
                                // as south ports.
                                if (usablePortList.size() > 0) {
                                    ArrayList sourthPort = new ArrayList();
                                    if (1067 == bdType) {
                                        ArrayList macport = mgr.getETHMACPort(this.neID, bdType);
                                        int macCount = macport.size();
                                        for (int m = 0; m < macCount; m++) {
                                            int portID = ((Integer) macport.get(m)).intValue();
                                            if (null != logicPortList && logicPortList.contains(Integer.valueOf(portID))) {
                                                String portName = mgr.getPortName(this.neID, slotID, bdType, portID);
                                                sourthPort.add(portID + "," + portName);
                                            }
                                        }
                                    }
                                    TEWDMUsableResource usableRes = new TEWDMUsableResource(slotID, bdType, bdName, usablePortList, sevType.intValue(), simpleGrade, sourthPort, snkUsablePortList);
                                    if (!this.usableResourceList.contains(usableRes)) {
                                        this.usableResourceList.add(usableRes);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Date end = new Date();
            long endMM = end.getTime();
            System.out.println(endMM - startMM);
            // Replies with every resource gathered so far, including any left in the list by
            // earlier calls on this instance.
            return constructRtnData();
        }
        // Reached when boardList is null or empty. The reply matches the unknown-NE case.
        this.datainterface.setBussinessParams(new BussinessParams());
        this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, 0));
        return this.datainterface;
    }

    /**
     * Returns true as soon as one path has no cross-connect recorded in excCacheMgr for this NE,
     * slot, port, path and service type. Paths above 1200 count only when their ODU level resolves
     * to the same service type. An empty pathList returns false. With the placeholder flag set, it
     * returns true without checking the cache and clears the flag.
     */
    private boolean unUsedInExc(int slotID, int portID, ArrayList<Integer> pathList, Integer sevType) {
        if (isDefaultPortList) {
            isDefaultPortList = false;
            return true;
        }
        int levelType = sevType.intValue();
        int size = pathList.size();
        for (int i = 0; i < size; i++) {
            int pathID = pathList.get(i).intValue();
            // For paths above 1200, the ODU level name is uppercased and prefixed: a level named x
            // becomes macro "XC_LEVEL_X", whose integer value macroMgr returns as levelType.
            if (pathID > 1200) {
                String level = this.otnShowPathMgr.getODULevelFormPath(pathID);
                String levelMacro = "XC_LEVEL_" + level.toUpperCase();
                levelType = this.macroMgr.parseInt(levelMacro);
            }
            ExcResourceKey exc = new ExcResourceKey(this.neID, slotID, portID, pathID, sevType.intValue());
            if (sevType.intValue() == levelType && !this.excCacheMgr.contiansExc(exc)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the simplePath value from the "portID,name" entries in portList. A port with sink
     * path IDs adds them unless all are already present. A port with XC levels but no sink paths
     * adds its path-model paths instead. The result is ascending and comma-terminated: paths
     * {12,3} give "3,12,", and an empty list gives "".
     */
    private String getSimplePath(int bdType, List portList, int slotId) {
        List<Integer> pathList = new ArrayList<>();
        TEPortParaRecord paraRecod = null;
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        List<TEPortPathModelRecord> portPathModels = cpDesc.getPortPathModelRecord(bdType);
        int len = portList.size();
        for (int i = 0; i < len; i++) {
            String[] ports = ((String) portList.get(i)).split(",");
            int portID = Integer.parseInt(ports[0]);
            TECircuitPackDescription cPDesc = TECircuitPackDescription.getInstance();
            paraRecod = cPDesc.getCPPortPara(bdType, portID);
            if (paraRecod.snkPathIDList != null && !paraRecod.snkPathIDList.isEmpty() && !pathList.containsAll(paraRecod.snkPathIDList)) {
                pathList.addAll(paraRecod.snkPathIDList);
            } else if (paraRecod.supXCLevelList != null && !paraRecod.supXCLevelList.isEmpty() && (paraRecod.snkPathIDList == null || paraRecod.snkPathIDList.isEmpty())) {
                // A slotID of 0 makes getPortPathList add every model path without checking the
                // cache. slotId is still passed as curSlotId for the speed-mode lookup.
                Set<Integer> portpathList = getPortPathList(0, 0, portID, portPathModels, slotId, bdType);
                if (!portpathList.isEmpty() && !pathList.containsAll(portpathList)) {
                    pathList.addAll(portpathList);
                }
            }
        }
        Collections.sort(pathList);
        StringBuffer sb = new StringBuffer();
        for (Integer apath : pathList) {
            sb.append(apath).append(",");
        }
        String simplePath = sb.toString();
        return simplePath;
    }

    /**
     * Builds snkSimplePath, listing only free paths. Static sink path IDs are kept when the cache
     * has no cross-connect for them at levelType. Ports without sink paths contribute path-model
     * paths only if they support XC levels and appear in simportList, and those paths are filtered
     * by the cache too.
     */
    private String getSnkSimplePath(int bdType, TIntArrayList simportList, List portList, int slotID, int levelType) {
        List<Integer> pathList = new ArrayList<>();
        TEPortParaRecord paraRecod = null;
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        List<TEPortPathModelRecord> portPathModels = cpDesc.getPortPathModelRecord(bdType);
        int len = portList.size();
        for (int i = 0; i < len; i++) {
            String[] ports = ((String) portList.get(i)).split(",");
            int portID = Integer.parseInt(ports[0]);
            TECircuitPackDescription cPDesc = TECircuitPackDescription.getInstance();
            paraRecod = cPDesc.getCPPortPara(bdType, portID);
            if (paraRecod.snkPathIDList == null || paraRecod.snkPathIDList.isEmpty()) {
                if (paraRecod.supXCLevelList != null && !paraRecod.supXCLevelList.isEmpty() && ((paraRecod.snkPathIDList == null || paraRecod.snkPathIDList.isEmpty()) && simportList.contains(portID))) {
                    Set<Integer> portpathList = getPortPathList(slotID, levelType, portID, portPathModels, slotID, bdType);
                    pathList.addAll(portpathList);
                }
            } else {
                int size = paraRecod.snkPathIDList.size();
                for (int j = 0; j < size; j++) {
                    int path = ((Integer) paraRecod.snkPathIDList.get(j)).intValue();
                    ExcResourceKey exc = new ExcResourceKey(this.neID, slotID, portID, path, levelType);
                    if (!this.excCacheMgr.contiansExc(exc) && !pathList.contains(Integer.valueOf(path))) {
                        pathList.add(Integer.valueOf(path));
                    }
                }
            }
        }
        // The HashSet round trip removes duplicates that different ports contributed before
        // sorting, so [5,3,5] becomes "3,5,".
        Set<Integer> portSet = new HashSet<>(pathList);
        pathList.clear();
        pathList.addAll(portSet);
        Collections.sort(pathList);
        StringBuffer sb = new StringBuffer();
        for (Integer apath : pathList) {
            sb.append(apath).append(",");
        }
        String simplePath = sb.toString();
        return simplePath;
    }

    /**
     * Returns the paths listed by port path models whose port ID equals portID. A slotID of 0
     * disables cache filtering; any other slotID drops paths with a recorded cross-connect at
     * levelType. Null or empty models give an empty set.
     */
    private Set<Integer> getPortPathList(int slotID, int levelType, int portID, List<TEPortPathModelRecord> portPathModels, int curSlotId, int curBoardType) {
        Set<Integer> pathList = new HashSet<>();
        if (portPathModels == null || portPathModels.isEmpty()) {
            return pathList;
        }
        // cachedSpeedMode stays -1 when the port lacks the OTN speed-mode attribute. In that case
        // only models whose rate mode lacks 1 contribute.
        boolean isPortSupportPortMode = TEGenCfgDataMgr.getInstance().isSupportAttr(this.neID, curBoardType, portID, "W32PORT_ATTR_OTN_SPEEDMODE");
        int cachedSpeedMode = -1;
        if (isPortSupportPortMode) {
            cachedSpeedMode = TEExcCacheDataMgr.getInstance().getCachedSpeedMode(this.neID, curSlotId, portID);
        }
        for (TEPortPathModelRecord portPath : portPathModels) {
            if (portPath.getPortID() != portID) {
                continue;
            }
            List<Integer> paths = portPath.getPathID();
            Iterator<Integer> it = paths.iterator();
            while (it.hasNext()) {
                int path = it.next().intValue();
                // skip models whose rate mode does not match the cached speed mode
                if (1 == cachedSpeedMode ? !portPath.getRateMode().contains(1) : portPath.getRateMode().contains(1)) {
                    // The test does not depend on the path, so break drops the whole model at its
                    // first path. With speed mode 1, only models listing rate mode 1 survive; with
                    // any other mode, only models without it survive.
                    break;
                }
                if (slotID == 0) {
                    pathList.add(Integer.valueOf(path));
                } else {
                    ExcResourceKey exc = new ExcResourceKey(this.neID, slotID, portID, path, levelType);
                    if (!this.excCacheMgr.contiansExc(exc) && !pathList.contains(Integer.valueOf(path))) {
                        pathList.add(Integer.valueOf(path));
                    }
                }
            }
        }
        return pathList;
    }

    /**
     * Sorts the resources and emits one row per resource. Each row holds, in order: hasXCboard,
     * sevType, subrack id and name, display slot, slotID, bdType, bdName, simpleGrade, simplePath
     * and simpleAllPort. The optional port, southPort and sink parameters follow. Error code 0 is
     * attached to the whole reply.
     */
    public Datainterface constructRtnData() {
        BussinessParams bParams = new BussinessParams();
        Collections.sort(this.usableResourceList);
        int size = this.usableResourceList.size();
        for (int i = 0; i < size; i++) {
            TEWDMUsableResource res = (TEWDMUsableResource) this.usableResourceList.get(i);
            RowParams rParams = new RowParams();
            Param param = null;
            param = new Param("hasXCboard", String.valueOf(this.hasXCboard));
            rParams.addParam(param);
            param = new Param("sevType", String.valueOf(res.getSevType()));
            rParams.addParam(param);
            param = new Param("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(this.neID, res.getSlotID())));
            rParams.addParam(param);
            param = new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(this.neID, res.getSlotID()));
            rParams.addParam(param);
            param = new Param("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(this.neID, res.getSlotID())));
            rParams.addParam(param);
            param = new Param("slotID", String.valueOf(res.getSlotID()));
            rParams.addParam(param);
            param = new Param("bdType", String.valueOf(res.getBoardType()));
            rParams.addParam(param);
            param = new Param("bdName", res.getBoardName());
            rParams.addParam(param);
            int bdType = res.getBoardType();
            int slotID = res.getSlotID();
            int sevType = res.getSevType();
            param = new Param("simpleGrade", String.valueOf(res.getSimpleGrade()));
            rParams.addParam(param);
            // A grade of -1 sends an empty simplePath instead of computing one.
            if (res.getSimpleGrade() != -1) {
                param = new Param("simplePath", getSimplePath(bdType, res.getPorts(), slotID));
            } else {
                param = new Param("simplePath", "");
            }
            rParams.addParam(param);
            // simpleAllPort joins the board's simple port IDs with commas and no trailing comma,
            // for example [1,2,4] gives "1,2,4". This differs from the path strings, which always
            // end in a comma.
            TIntArrayList simportList = TEOTNModelDataMgr.getInstance().getSimplePortList(this.neID, res.getSlotID(), res.getBoardType());
            StringBuffer sb = new StringBuffer();
            int len = simportList.size();
            for (int j = 0; j < len; j++) {
                sb.append(simportList.get(j));
                if (j != len - 1) {
                    sb.append(",");
                }
            }
            param = new Param("simpleAllPort", sb.toString());
            rParams.addParam(param);
            // For list parameters, the first entry becomes the Param value and the rest become
            // Options. The parameter is omitted when the list is null or empty.
            if (null != res.getPorts() && res.getPorts().size() > 0) {
                param = new Param("port", (String) res.getPorts().get(0));
                int portCount = res.getPorts().size();
                for (int j = 1; j < portCount; j++) {
                    Option option = new Option((String) res.getPorts().get(j));
                    param.addOption(option);
                }
                rParams.addParam(param);
            }
            // South ports are non-empty only for board type 1067 resources whose MAC ports are
            // also logic ports.
            if (null != res.getSourthPorts() && res.getSourthPorts().size() > 0) {
                param = new Param("southPort", (String) res.getSourthPorts().get(0));
                int southCount = res.getSourthPorts().size();
                for (int j = 1; j < southCount; j++) {
                    Option option = new Option((String) res.getSourthPorts().get(j));
                    param.addOption(option);
                }
                rParams.addParam(param);
            }
            // Without sink ports, snkSlotID and snkPort are sent empty and snkSimplePath is
            // omitted. With sink ports, snkSlotID equals the resource's own slot.
            if (null == res.getSnkPortList() || res.getSnkPortList().size() <= 0) {
                param = new Param("snkSlotID", "");
                rParams.addParam(param);
                param = new Param("snkPort", "");
                rParams.addParam(param);
            } else {
                param = new Param("snkSlotID", String.valueOf(res.getSlotID()));
                rParams.addParam(param);
                param = new Param("snkPort", (String) res.getSnkPortList().get(0));
                int snkCount = res.getSnkPortList().size();
                for (int j = 1; j < snkCount; j++) {
                    Option option = new Option((String) res.getSnkPortList().get(j));
                    param.addOption(option);
                }
                rParams.addParam(param);
                if (res.getSimpleGrade() != -1) {
                    // The resource's service type is passed as the levelType for the sink path
                    // cache lookups.
                    param = new Param("snkSimplePath", getSnkSimplePath(bdType, simportList, res.getSnkPortList(), slotID, sevType));
                } else {
                    param = new Param("snkSimplePath", "");
                }
                rParams.addParam(param);
            }
            bParams.addRowParams(rParams);
        }
        this.datainterface.setBussinessParams(bParams);
        this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, 0));
        return this.datainterface;
    }

    /**
     * Always returns false.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Acts only when the slot's circuit pack supports the dynamic port-domain attribute. It then
     * keeps the ports whose domain type in the logic port info is 3. After that it removes ports
     * above 200 whose base port is gone, for example [1,201,202] without port 2 becomes [1,201].
     */
    protected void filterNotWDMPortList(int bdType, int slotID, List portList) {
        TESpecialAttrMgr pAttrMgr = TESpecialAttrMgr.getInstance();
        boolean isPortDomainDynamic = pAttrMgr.isCPSupport(this.neID, slotID, "TECMDCODE_GET_CPOBJINFO", "CPATTR_PORT_DOAMIN_DYNAMIC");
        if (!isPortDomainDynamic) {
            return;
        }
        TEPortModelConfigurationDataMgr portMgr = TEPortModelConfigurationDataMgr.getInstance();
        List<TEPort> vLogicPortInfoList = portMgr.geLogicPortInfoList(this.neID, slotID, bdType);
        int portId = 0;
        // Walking backwards lets remove(int) delete by position without shifting entries that have
        // not been visited yet. contains(Integer) below, by contrast, matches by value.
        for (int i = portList.size() - 1; i >= 0; i--) {
            portId = ((Integer) portList.get(i)).intValue();
            if (TEPortModelConfigurationDataMgr.getPortDomainType(vLogicPortInfoList, portId) != 3) {
                portList.remove(i);
            }
        }
        // ports above 200 are kept only when their base port is still present
        for (int j = portList.size() - 1; j >= 0; j--) {
            portId = ((Integer) portList.get(j)).intValue();
            if (portId > 200) {
                int lpportId = portId - 200;
                if (!portList.contains(Integer.valueOf(lpportId))) {
                    portList.remove(j);
                }
            }
        }
    }

    /**
     * Board types 2481, 2482, 2602, 2589, 2595, 2508 and 2963 are filtered by per-port mode
     * instead. For other types, a port is kept only if its boardModeList includes the board mode,
     * or the subrack device type when the board mode is 0. Ports with no parameter record or no
     * boardModeList are always kept.
     */
    protected void filtePortList(int bdType, int slotID, List portList) {
        int portId = 0;
        TEPortParaRecord paraRecord = null;
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        int boardMode = TEGetBoardMode.getBoardMode(this.neID, slotID);
        if (bdType == 2481 || bdType == 2482 || bdType == 2602 || bdType == 2589 || bdType == 2595 || bdType == 2508 || bdType == 2963) {
            filterLPPortList(bdType, slotID, portList);
            return;
        }
        if (boardMode != 0) {
            for (int i = portList.size() - 1; i >= 0; i--) {
                portId = ((Integer) portList.get(i)).intValue();
                paraRecord = cpDesc.getCPPortPara(bdType, portId);
                if (null != paraRecord && null != paraRecord.boardModeList && !paraRecord.boardModeList.contains(Integer.valueOf(boardMode))) {
                    portList.remove(i);
                }
            }
            return;
        }
        // With board mode 0, the port's boardModeList is checked against the device type derived
        // from the slot's subrack type.
        int subrackType = TEGetNEDomainVersion.getInstance().getDevType(TEBoardUtil.getSubrackType(this.neID, this.neType, slotID));
        for (int i = portList.size() - 1; i >= 0; i--) {
            portId = ((Integer) portList.get(i)).intValue();
            paraRecord = cpDesc.getCPPortPara(bdType, portId);
            if (null != paraRecord && null != paraRecord.boardModeList && !paraRecord.boardModeList.contains(Integer.valueOf(subrackType))) {
                portList.remove(i);
            }
        }
    }

    /**
     * Keeps a port only if QueryWDMMode reports a mode for it and, when the port has a
     * boardModeList, that list contains the mode. Ports above 200 are looked up as ID minus 198,
     * so 201 uses mode entry 3. The parameter record is still read with the unmapped ID.
     */
    private void filterLPPortList(int bdType, int slotID, List portList) {
        int portId = 0;
        TEPortParaRecord paraRecord = null;
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        HashMap<Integer, Integer> portModeMap = QueryWDMMode.queryPortMode(this.neID, slotID);
        for (int i = portList.size() - 1; i >= 0; i--) {
            portId = ((Integer) portList.get(i)).intValue();
            paraRecord = cpDesc.getCPPortPara(bdType, portId);
            if (portId > 200) {
                portId -= 198;
            }
            Integer portMode = portModeMap.get(Integer.valueOf(portId));
            if (portMode == null) {
                portList.remove(i);
            } else if (null != paraRecord && null != paraRecord.boardModeList && !paraRecord.boardModeList.contains(portMode)) {
                portList.remove(i);
            }
        }
    }

    /**
     * Only board type 1572 can reject. In board mode 0, service 528 is always rejected, and
     * service 529 is rejected when the slot's subrack has logic subrack type 74. Every other
     * combination is accepted.
     */
    protected boolean isLegal(int slotID, int serv) {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int bd = mgr.getBoardType(this.neID, slotID);
        if (bd != 1572) {
            return true;
        }
        int ne_8800_2 = -1;
        int boardMode = TEGetBoardMode.getBoardMode(this.neID, slotID);
        if (boardMode == 0 && bd == 1572 && serv == 528) {
            return false;
        }
        // Finds the logic subrack type of the subrack holding this slot. If several subracks share
        // the ID the last one wins, and the value stays -1 if none matches.
        TENE pNE = TENEListMgr.getInstance().getNE(this.neID);
        List subs = pNE.getSubrackList();
        int shelfID = TEBoardUtil.getSubrackIDFromSlot(this.neID, slotID);
        int len = subs.size();
        for (int i = 0; i < len; i++) {
            if (Integer.valueOf(((TESubrack) subs.get(i)).getSubrackID()).intValue() == shelfID) {
                ne_8800_2 = Integer.valueOf(((TESubrack) subs.get(i)).getLogicSubrackType()).intValue();
            }
        }
        if (ne_8800_2 == 74 && boardMode == 0 && bd == 1572 && serv == 529) {
            return false;
        }
        return true;
    }

    /**
     * Builds port to service set for every logic port of the slot, using the cached PORT_WORKMODE
     * dynamic attribute. A slot with no board gives an empty map, so the caller finds no set for
     * any port.
     */
    private Map<Integer, Set<Integer>> getPortSvcAttrs(int neID, int slotID) {
        Map<Integer, Set<Integer>> svcTypeMap = new HashMap<>();
        TEBoard tb = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID);
        if (tb != null) {
            ArrayList<?> ports = TEConfigurationDataMgr.getInstance().getLogicPortList(neID, slotID);
            for (Object pt : ports) {
                int portid = ((Integer) pt).intValue();
                Integer portMode = TEV8AttrsCache.getInstance().getDynAttr(neID, slotID, portid, tb.getBoardType(), TEV8OtnDynAttrsForElecStructEnum.PORT_WORKMODE);
                svcTypeMap.put(Integer.valueOf(portid), getSupportSvcSet(portMode, tb.getBoardType(), portid, slotID));
            }
        }
        return svcTypeMap;
    }

    /**
     * With a non-null port mode and a non-null record list, returns the union of the records'
     * supportService lists. A null mode or a null list falls back to the configured XC levels. An
     * empty but non-null record list yields an empty set with no fallback.
     */
    private Set<Integer> getSupportSvcSet(Integer portMode, int bdType, int portID, int slotID) {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        Set<Integer> tmpSevTypeList = new HashSet<>();
        boolean isSucc = false;
        if (portMode != null) {
            List<TESDSimplePortService> res = TECircuitPackDescription.getInstance().getPortServiceRecord(bdType, portID, portMode);
            if (res != null) {
                isSucc = true;
                for (TESDSimplePortService tsdp : res) {
                    List<Integer> tempServiceList = tsdp.supportService;
                    if (!tempServiceList.isEmpty()) {
                        tmpSevTypeList.addAll(tempServiceList);
                    }
                }
            }
        }
        // fall back to the configured XC levels when no service record is available
        if (!isSucc) {
            List<?> res = mgr.getXCLevelList(this.neID, bdType, portID, slotID, -1);
            if (res != null && !res.isEmpty()) {
                tmpSevTypeList.addAll((ArrayList) res);
            }
        }
        return tmpSevTypeList;
    }
}
