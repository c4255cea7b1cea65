/*
 * Answers a request for the boards and ports of one network element that can carry SNCP protection
 * at the requested cross-connect levels. performBussinessProcess reads the element ID and levels
 * from the first input row and walks the element's sorted boards, keeping those whose slot
 * supports packet SNCP. For each level it collects the ports whose XC level list includes that
 * level into TESNCUsableResource entries held in usableResourceList. constructRtnData then turns
 * each entry into a result row, using getSimplePath and getPortPathList to list route IDs. The
 * helper methods key cache lookups and board utilities on the neID field, so it has to be parsed
 * first.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50;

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
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortPathModelRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.ExcResourceKey;
import com.huawei.nglct.nemgr.ngwdm.exc.TEExcCacheDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Implements the NE manager interface. An instance keeps neID, the result list and the port-name
 * cache in fields across its calls, and returns the same datainterface object each time.
 */
public class TESNCGetUsableResourceBean implements TENEMgrInterface {

    /**
     * Reused as the return value of both the empty-board exit and constructRtnData.
     */
    private Datainterface datainterface = new Datainterface();

    /**
     * Network element ID taken from the neID request parameter; stays -1 until
     * performBussinessProcess parses it.
     */
    private int neID = -1;

    /**
     * TESNCUsableResource entries gathered by performBussinessProcess, then sorted and serialized
     * by constructRtnData; an entry equal to one already present is not added again.
     */
    private ArrayList usableResourceList = new ArrayList();

    private ArrayList needFilerSevType = new ArrayList();

    private TEExcCacheDataMgr excCacheMgr = TEExcCacheDataMgr.getInstance();

    private TEOTNModelShowPathMgr otnShowPathMgr = TEOTNModelShowPathMgr.getInstance();

    private SDXMLInterpreterMgr macroMgr = SDXMLInterpreterMgr.getInstance();

    /**
     * Port names keyed by "slotID-portID", e.g. slot 3 port 12 gives "3-12", so mgr.getPortName
     * runs once per port even when several levels are requested; cleared at the end of
     * performBussinessProcess.
     */
    private Map<String, String> portNameCache = new HashMap<String, String>();

    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // 准备数据
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        // Only the first row is read. Parameter names are matched case-insensitively, and neID is
        // parsed with Integer.parseInt, which throws NumberFormatException on a non-numeric value.
        // Every sevType value is collected, so one request can ask for several levels.
        Param[] paramArr = rParams.getParam();

        ArrayList sevTypeList = new ArrayList();

        int len = paramArr.length;
        for (int i = 0; i < len; i++) {
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();

            if (name.equalsIgnoreCase("neID")) {
                // 网元ID
                neID = Integer.parseInt(value);
            }
            else if (name.equalsIgnoreCase("sevType")) {
                // L1级别
                sevTypeList.add(new Integer(value));
            }
        }

        // 获取所有的背板，根据背板上的所有单板进行遍历
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // A missing element and an element without boards both end in the empty result below,
        // which carries the error message for code 0.
        TENE ne = TENEListMgr.getInstance().getNE(neID);

        Vector boardList = null;
        if (ne != null) {
            boardList = ne.getBoardList();
        }
        if (boardList == null || boardList.isEmpty()) {
            this.datainterface.setBussinessParams(new BussinessParams());

            this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return this.datainterface;
        }
        // Uses TEBoard's natural ordering, so resources are produced board by board in that order.
        Collections.sort(boardList);

        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int bdType = board.getBoardType();
            int slotID = board.getSlotID();
            // Boards whose slot lacks the packet SNCP attribute contribute nothing.
            boolean isSupport = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_SUPPORT_PACKET_SNCP");
            if (!isSupport) {
                continue;
            }

            // Grade for the board type, stored on every resource built from this board.
            int simpleGrade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);

            // Route models for the board type, looked up once per board and passed to
            // getPortPathList for each port.
            List<TEPortPathModelRecord> portPathModels = TECircuitPackDescription.getInstance().getPortPathModelRecord(bdType);

            // 从背板实体的业务列表里面获取当前背板上的支持该背板类型所有端口的XC级别，并进行排序
            int size2 = sevTypeList.size();
            // The port list is fetched once per level, because the dynamic-board steps below
            // change it in place.
            for (int j = 0; j < size2; j++) {
                Integer sevType = (Integer) sevTypeList.get(j);
                // 遍历所有的端口列表
                ArrayList portList = mgr.getBoardPortList(neID, bdType);

                // 动态盘，合上逻辑盘和支持的物理端口
                if (mgr.isDynPortBoardType(neid, bdType)) /* 判断是否内置支持的动态盘 */
                {
                    // On dynamic boards the supported physical ports are replaced by the slot's
                    // logical ports. The HashSet pass drops duplicates but loses order, hence the
                    // sort afterwards.
                    portList.removeAll(mgr.getSupportedDynPortList(neid, bdType)); /* 去除支持的物理端口 */
                    portList.addAll(mgr.getLogicPortList(neid, slotID)); /* 添加逻辑端口 */
                    Set portSet = new HashSet();
                    portSet.addAll(portList); /* 去重 */
                    portList.clear();
                    portList.addAll(portSet);
                }

                Collections.sort(portList);
                ArrayList usablePortList = new ArrayList();
                ArrayList snkUsablePortList = new ArrayList();
                int size3 = portList.size();
                for (int k = 0; k < size3; k++) {
                    int portID = ((Integer) portList.get(k)).intValue();
                    // Ports with no XC levels at all are skipped before any route lookup.
                    ArrayList tmpSevTypeList = mgr.getXCLevelList(neID, bdType, portID, -1, -1);
                    if (tmpSevTypeList == null || tmpSevTypeList.size() <= 0) {
                        continue;
                    }
                    TEPortParaRecord paraRecod = TECircuitPackDescription.getInstance().getCPPortPara(bdType, portID);
                    // The cached route list is tried first. When it is absent, routes come from
                    // the port's sink path IDs; otherwise from the route models, with slotID 0 so
                    // nothing is filtered; otherwise the single route 1.
                    ArrayList pathList = TEExcCacheDataMgr.getInstance().getPathList(neid, slotID, portID, bdType, sevType.intValue());
                    if (pathList == null) {
                        pathList = new ArrayList();
                        if (null == paraRecod.snkPathIDList || paraRecod.snkPathIDList.isEmpty()) {
                            // 根据支持的速率等级判断端口的sncp路由集合
                            if(null!=paraRecod.supXCLevelList&&!paraRecod.supXCLevelList.isEmpty()&&(null == paraRecod.snkPathIDList || paraRecod.snkPathIDList.isEmpty())) {
                                Set<Integer> portpathList = getPortPathList(0, 0, portID, portPathModels, slotID, bdType);// 获取端口的路由集合
                                if(!portpathList.isEmpty()&&(!pathList.containsAll(portpathList))) {
                                    pathList.addAll(portpathList);
                                }
                            }else{
                                pathList.add(1);
                            }
                        } else {
                            pathList = paraRecod.snkPathIDList;
                        }
                    }
                    // Ports that do not list the requested level are dropped here.
                    if (!tmpSevTypeList.contains(sevType)) // 如果不包含给定的XC级别，可以过滤了
                    {
                        continue;
                    }
                    String portNameKey = slotID + "-" + portID;
                    String portName = portNameCache.get(portNameKey);
                    if (null == portName) {
                        portName = mgr.getPortName(neID, slotID, bdType, portID);
                        portNameCache.put(portNameKey, portName);
                    }
                    // Each kept port is entered once as "portID,portName", e.g. port 12 named N
                    // gives "12,N".
                    String key = portID + "," + portName;
                    if (!usablePortList.contains(key)) {
                        usablePortList.add(key);
                    }

                    // 包含一个未使用的路由，则视为可用的源端端口
                    if (unUsedInExc(slotID, portID, pathList, sevType) && !snkUsablePortList.contains(key)) {
                        snkUsablePortList.add(key);
                    }
                }
                if (usablePortList.size() > 0) // 可用的端口数量大于0，加入
                {
                    String bdName = board.getBoardName();
                    // One resource per board and level; a board with no matching port produces
                    // nothing for that level.
                    TESNCUsableResource usableRes = new TESNCUsableResource(slotID, bdType, bdName, usablePortList, sevType.intValue(), simpleGrade);
                    if (!usableResourceList.contains(usableRes)) {
                        usableResourceList.add(usableRes);
                    }
                }
            }
        }

        portNameCache.clear();
        return this.constructRtnData();
    }

    /**
     * Returns true at the first route whose level equals sevType and which has no cross-connect
     * cached under (neID, slotID, portID, route, sevType). A route above 1200 takes its level from
     * the route's ODU level mapped through the XC_LEVEL_ macro, and levelType is not reset between
     * routes. Example: routes [1] at level 5 give true unless route 1 is already cross-connected
     * at level 5. An empty list gives false.
     */
    private boolean unUsedInExc(int slotID, int portID, ArrayList pathList, Integer sevType) {
        int levelType = sevType;

        int size = pathList.size();
        for (int i = 0; i < size; i++) {
            int pathID = ((Integer) pathList.get(i)).intValue();
            if (pathID > 1200) {
                String level = this.otnShowPathMgr.getODULevelFormPath(pathID);
                level = "XC_LEVEL_" + level.toUpperCase();
                levelType = this.macroMgr.parseInt(level);
            }
            ExcResourceKey exc = new ExcResourceKey(neID, slotID, portID, pathID, sevType.intValue());
            if (sevType.intValue() == levelType && this.excCacheMgr.contiansExc(exc) == false) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a sorted, comma-terminated route list for the given "portID,portName" strings,
     * parsing only the part before the first comma. Each port adds its sink path IDs; a port with
     * none but with XC levels adds its model routes from getPortPathList instead. A group already
     * wholly present is skipped, otherwise it is appended whole. Example: routes 5 and 3 give
     * "3,5,"; no routes give "".
     */
    public String getSimplePath(int bdType, List portList, int slotId) {
        List<Integer> pathList = new ArrayList<Integer>();
        TEPortParaRecord paraRecod = null;
        List<TEPortPathModelRecord> portPathModels = TECircuitPackDescription.getInstance().getPortPathModelRecord(bdType);
        int len = portList.size();
        for (int i = 0; i < len; i++) {
            String[] ports = ((String) portList.get(i)).split(",");
            paraRecod = TECircuitPackDescription.getInstance().getCPPortPara(bdType, Integer.parseInt(ports[0]));
            if( null!= paraRecod.snkPathIDList&&!paraRecod.snkPathIDList.isEmpty()&&(!pathList.containsAll(paraRecod.snkPathIDList)) ) {
                pathList.addAll(paraRecod.snkPathIDList);
            }else if(null!= paraRecod.supXCLevelList &&!paraRecod.supXCLevelList.isEmpty()&&(null== paraRecod.snkPathIDList||paraRecod.snkPathIDList.isEmpty())) {
                Set<Integer> portpathList = getPortPathList(0, 0, Integer.parseInt(ports[0]), portPathModels, slotId, bdType);// 获取端口的路由集合
                if(!portpathList.isEmpty()&&(!pathList.containsAll(portpathList))) {
                    pathList.addAll(portpathList);
                }
            }
          
        }
        Collections.sort(pathList);
        StringBuffer sb = new StringBuffer();
        for (Iterator iterator = pathList.iterator(); iterator.hasNext();) {
            sb.append(iterator.next()).append(",");
        }
        return sb.toString();
    }

    /**
     * Like getSimplePath but uses only sink path IDs. A route is kept only if no cross-connect is
     * cached for it at levelType and it is not already listed. The result is sorted and
     * comma-terminated, e.g. free routes 4 and 2 give "2,4,".
     */
    private String getSnkSimplePath(int bdType, List portList, int slotID, int levelType) {
        List<Integer> pathList = new ArrayList<Integer>();
        TEPortParaRecord paraRecod = null;
        int len = portList.size();
        for (int i = 0; i < len; i++) {
            String[] ports = ((String) portList.get(i)).split(",");
            int portID = Integer.parseInt(ports[0]);
            paraRecod = TECircuitPackDescription.getInstance().getCPPortPara(bdType, portID);
            if (paraRecod.snkPathIDList != null && !paraRecod.snkPathIDList.isEmpty()) {
                int size = paraRecod.snkPathIDList.size();
                for (int j = 0; j < size; j++) {
                    int path = ((Integer) paraRecod.snkPathIDList.get(j)).intValue();
                    ExcResourceKey exc = new ExcResourceKey(this.neID, slotID, portID, path, levelType);
                    if (!this.excCacheMgr.contiansExc(exc) && (!pathList.contains(new Integer(path)))) {
                        pathList.add(path);
                    }
                }
            }
        }
        Collections.sort(pathList);
        StringBuffer sb = new StringBuffer();
        for (Iterator iterator = pathList.iterator(); iterator.hasNext();) {
            sb.append(iterator.next()).append(",");
        }
        return sb.toString();
    }

    /**
     * Sorts the resources by their natural order and emits one row for each; the error message for
     * code 0 is set on the shared datainterface.
     */
    public Datainterface constructRtnData() {
        BussinessParams bParams = new BussinessParams();
        Collections.sort(this.usableResourceList);

        int size = usableResourceList.size();
        for (int i = 0; i < size; i++) {
            TESNCUsableResource res = (TESNCUsableResource) usableResourceList.get(i);
            RowParams rParams = new RowParams();
            Param param = null;

            param = new Param("sevType", String.valueOf(res.getSevType()));
            rParams.addParam(param);
            // Subrack ID, subrack name and the displayed slot number are derived from the internal
            // slot ID through TEBoardUtil for this.neID.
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
            param = new Param("simpleGrade", String.valueOf(res.getSimpleGrade()));
            rParams.addParam(param);
            // Grade -1 yields an empty simplePath; any other grade gathers routes for the
            // resource's ports.
            if (res.getSimpleGrade() != -1) {
                param = new Param("simplePath", this.getSimplePath(res.getBoardType(), res.getPorts(), res.getSlotID()));
            }
            else {
                param = new Param("simplePath", "");
            }
            rParams.addParam(param);
            // The first port string becomes the value and each later one an Option, e.g. ports A,
            // B, C give value A with options B and C.
            if (null != res.getPorts() && res.getPorts().size() > 0) {
                param = new Param("port", (String) res.getPorts().get(0));

                int size1 = res.getPorts().size();
                for (int j = 1; j < size1; j++) {
                    Option option = new Option((String) res.getPorts().get(j));
                    param.addOption(option);
                }
                rParams.addParam(param);
            }

            rParams.addParam(param);

            // simpleAllPort joins the board type's simple ports with commas and no trailing comma,
            // e.g. 1, 2, 3 gives "1,2,3", unlike the route strings.
            TIntArrayList simportList = TEOTNModelDataMgr.getInstance().getSimplePortList(res.getBoardType());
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

            bParams.addRowParams(rParams);
        }

        this.datainterface.setBussinessParams(bParams);

        this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, 0));
        return this.datainterface;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isNeedOperationlog() {
        // No operation log is written for this query.
        return false;
    }
    
    /**
     * Collects the route IDs of every model record for portID. A nonzero slotID also drops routes
     * already cross-connected at levelType; both callers here pass 0. If the port supports speed
     * mode, its cached speed mode picks the models that apply: mode 1 keeps only models whose rate
     * modes include 1, and any other value (or -1 when unsupported) keeps only models without 1.
     * Null or empty models return an empty set at once; otherwise 1409 is added when the slot
     * supports variable speed mode.
     */
    private Set<Integer> getPortPathList(int slotID, int levelType, int portID, List<TEPortPathModelRecord> portPathModels, int curSlotId, int curBoardType) {
        Set<Integer> pathList = new HashSet<Integer>();
        if (null == portPathModels || portPathModels.isEmpty()) {
            return pathList;
        }
        boolean isPortSupportPortMode = TEGenCfgDataMgr.getInstance().isSupportAttr(this.neID, curBoardType, portID, "W32PORT_ATTR_OTN_SPEEDMODE");//判断端口是否支持速率模式
        boolean isSupportVarSpeedMode = TESpecialAttrMgr.getInstance().isCPSupport(this.neID, curSlotId, "TE_FUNC_CFG_WDM_UNIT", "ATTR_SUPPORT_SPECIAL_SPEEDMODE");
        int cachedSpeedMode = -1;
        if (isPortSupportPortMode) {
            cachedSpeedMode = TEExcCacheDataMgr.getInstance().getCachedSpeedMode(this.neID, curSlotId, portID);
        }
        for (TEPortPathModelRecord portPath : portPathModels) {// 获取port路径集合
            if (portPath.getPortID() == portID) {
                List<Integer> paths = portPath.getPathID();
                for (int path : paths) {
                    // 路由模型的速率模式与端口缓存的速率模式不匹配时跳过该模型
                    if ((1 == cachedSpeedMode) ? (!portPath.getRateMode().contains(1)) : portPath.getRateMode().contains(1) ) {
                        break;
                    }
                    if (0 == slotID) {
                        pathList.add(path);
                    } else {
                        ExcResourceKey exc = new ExcResourceKey(this.neID, slotID, portID, path, levelType);
                        if (!this.excCacheMgr.contiansExc(exc) && (!pathList.contains(path))) {
                            pathList.add(path);
                        }
                    }
                }
            }
        }
        if (isSupportVarSpeedMode && (!pathList.contains(1409))) { // 可变速率需要添加1409
            pathList.add(1409);
        }
        return pathList;
    }
}
