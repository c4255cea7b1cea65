/*
 * Answers a channel-configuration request for one board slot, and the request's querytype picks
 * the branch. "0" lists the port types a port may take, "2" lists the port's speed levels together
 * with its resolved type, and any other value returns the sorted port numbers taken from the
 * canAddList AIDs. Port types come mostly from the port lists in the board type's
 * general-configuration attributes; for some boards they depend on a work mode read from the
 * network element with RTRV-EQPT. performBussinessProcess sets slotId and boardtype first, and
 * queryWorkMode must run before addTypeList, addLEM18TypeList and isInAtt read workMode.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TEGetAddablePortBean extends TETL1NEExplorerBean {
    /**
     * Slot number from the request, replaced on every call; getPortType and queryWorkMode convert
     * it into the element's shelf-slot form to build TL1 AIDs.
     */
    private String slotId = "";

    /**
     * Holds port numbers for querytype values other than 0 and 2. Being a set, a port repeated in
     * canAddList appears once; it is a field and is not cleared per call, so ports added by
     * earlier calls on the same bean remain in it.
     */
    private HashSet dynPortSet = new HashSet();

    /**
     * Board type of the requested slot, set at the start of every call; isInAtt also tests it.
     */
    private int boardtype = 0;

    /**
     * Attribute ids looked up in the board type's general-configuration model; each attribute
     * carries a list of port entries that support that port type or speed.
     */
    private static final String CHANNEL_ATTR_SUPPORTECPORT = "DWDMCHANNEL_ATTR_SUPPORTECPORT";

    private static final String CHANNEL_ATTR_SUPPORTFETH = "DWDMCHANNEL_ATTR_SUPPORTFETH";

    private static final String CHANNEL_ATTR_SUPPORTGETH = "DWDMCHANNEL_ATTR_SUPPORTGETH";

    private static final String CHANNEL_ATTR_SUPPORTOCHPORT = "DWDMCHANNEL_ATTR_SUPPORTOCHPORT";

    private static final String CHANNEL_ATTR_SUPPORTOCPORT = "DWDMCHANNEL_ATTR_SUPPORTOCPORT";

    private static final String CHANNEL_ATTR_SUPPORTLINEOCHPORT = "DWDMCHANNEL_ATTR_SUPPORTLINEOCHPORT";

    private static final String CHANNEL_ATTR_SUPPORTLINEOCPORT = "DWDMCHANNEL_ATTR_SUPPORTLINEOCPORT";

    private static final String CHANNEL_ATTR_SUPPORTVOAPORT = "DWDMCHANNEL_ATTR_SUPPORTVOAPORT";

    private static final String CHANNEL_ATTR_SUPPORTOSCPORT = "DWDMCHANNEL_ATTR_SUPPORTOSCPORT";

    private static final String CHANNEL_ATTR_SUPPORTWDM4PORT = "DWDMCHANNEL_ATTR_SUPPORTWDM4PORT";

    private static final String CHANNEL_ATTR_SUPPORTWDM10PORT = "DWDMCHANNEL_ATTR_SUPPORTWDM10PORT";

    private static final String CHANNEL_ATTR_SUPPORTCFP410GPORT = "DWDMCHANNEL_ATTR_SUPPORTCFP410GPORT";

    private static final String CHANNEL_ATTR_SUPPORTCFP425GPORT = "DWDMCHANNEL_ATTR_SUPPORTCFP425GPORT";

    private static final String CHANNEL_ATTR_SUPPORTCFP1010GPORT = "DWDMCHANNEL_ATTR_SUPPORTCFP1010GPORT";

    private static final String CHANNEL_ATTR_SUPPORTCFP428GPORT = "DWDMCHANNEL_ATTR_SUPPORTCFP428GPORT";

    private static final String CHANNEL_ATTR_SUPPORTQSFP428GPORT = "DWDMCHANNEL_ATTR_SUPPORTQSFP428GPORT";

    /**
     * Board work mode; starts null, and queryWorkMode resets it to null before querying, so it
     * stays null unless a reply block carries a WORKMODE part.
     */
    private String workMode;

    /**
     * Board types whose configurable port types depend on work mode, so queryWorkMode is called
     * for them before any type check.
     */
    private static final Set<Integer> needQueryWorkModeBoards = new HashSet<Integer>();
    static{
        // 工作模式会影响端口可配置类型,需要查询工作模式的单板
        needQueryWorkModeBoards.add(60034);
        needQueryWorkModeBoards.add(1541);
        needQueryWorkModeBoards.add(2272);
        needQueryWorkModeBoards.add(1309);
        needQueryWorkModeBoards.add(2445);
        needQueryWorkModeBoards.add(2447);
        needQueryWorkModeBoards.add(2415);
    }
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Stores the request context in inherited fields read by the TL1 helpers; outputData is
        // rebuilt empty so each call returns only its own rows.
        this.neid = neid;
        this.subfunc = subFunc;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // Only the first request row is read; slotID must be numeric or parseInt throws
        // NumberFormatException.
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        slotId = rParams.getParam("slotID").getValue();
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, Integer.parseInt(slotId));
        boardtype = board.getBoardType();
        String portID = rParams.getParam("portID").getValue();
        String queryType = rParams.getParam("querytype").getValue();
        String[] aids = null;

        if (queryType.equals("0")) {
            // 根据单板类型和端口号从通用配置中获得端口类型
            TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardtype);
            List typeList = new ArrayList();
            // Without a general configuration for the board type, every port is offered OC and
            // OCH.
            if (genCfgMode == null) {
                // 获取不到通用配置时使用默认type
                typeList.add("OC");
                typeList.add("OCH");
            } else {
                // 获取所有的type信息
                TEGenCfgAttribute attEC = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTECPORT);
                TEGenCfgAttribute attOCH = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTOCHPORT);
                TEGenCfgAttribute attOC = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTOCPORT);
                TEGenCfgAttribute attLineOCH = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTLINEOCHPORT);
                TEGenCfgAttribute attLineOC = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTLINEOCPORT);
                TEGenCfgAttribute attVOA = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTVOAPORT);
                TEGenCfgAttribute attOSC = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTOSCPORT);
                TEGenCfgAttribute attWDM4 = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTWDM4PORT);
                TEGenCfgAttribute attWDM10 = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTWDM10PORT);
                TEGenCfgAttribute attCFP410G = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTCFP410GPORT);
                TEGenCfgAttribute attCFP425G = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTCFP425GPORT);
                TEGenCfgAttribute attCFP428G = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTCFP428GPORT);
                TEGenCfgAttribute attCFP1010G = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTCFP1010GPORT);
                TEGenCfgAttribute attQSFP428G = genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTQSFP428GPORT);
                
                // Must come before the branches below, since addTypeList, addLEM18TypeList and
                // isInAtt all read workMode.
                if (needQueryWorkModeBoards.contains(boardtype)) {
                    queryWorkMode();
                }
                // For these two board types the attributes fetched above are not consulted;
                // addTypeList decides from workMode and the port number alone.
                if ((boardtype == 60034 || boardtype == 1541)) {
                    addTypeList(board, portID, typeList);
                }else if ((boardtype == 2272)&& (portID.equals("3") ||portID.equals("4") )) {
                    // 2272单板3，4端口的类型由工作模式决定
                    addLEM18TypeList(board, portID, typeList);
                }else if (boardtype == 2415 && (portID.equals("9") || portID.equals("10"))) {
                    // 2415单板端口9、10是evoa
                	typeList.add("EVOA");
                }else {
                    // flag records whether any type other than EC matched, so a port listed only
                    // under EC gets EC followed by the default OC and OCH. A port listed only
                    // under the VOA attribute yields just VOA. Types are added, and later output,
                    // in the order of these checks.
                    boolean flag = false;
                    if (isInAtt(attOC, portID)) {
                        typeList.add("OC");
                        flag = true;
                    }
                    if (isInAtt(attOCH, portID)) {
                        typeList.add("OCH");
                        flag = true;
                    }
                    if (isInAtt(attLineOC, portID)) {
                        typeList.add("Line OC");
                        flag = true;
                    }
                    if (isInAtt(attLineOCH, portID)) {
                        typeList.add("Line OCH");
                        flag = true;
                    }
                    if (isInAtt(attEC, portID)) {
                        typeList.add("EC");
                    }
                    if (isInAtt(attVOA, portID)) {
                        typeList.add("VOA");
                        flag = true;
                    }
                    if (isInAtt(attOSC, portID)) {
                        typeList.add("OSC");
                        flag = true;
                    }
                    if (isInAtt(attWDM4, portID)) {
                        typeList.add("WDM4");
                        flag = true;
                    }
                    if (isInAtt(attWDM10, portID)) {
                        typeList.add("WDM10");
                        flag = true;
                    }
                    if (isInAtt(attCFP410G, portID)) {
                        typeList.add("CFP4*10G");
                        flag = true;
                    }
                    if (isInAtt(attCFP425G, portID)) {
                        typeList.add("CFP4*25G");
                        flag = true;
                    }
                    if (isInAtt(attCFP428G, portID)) {
                        typeList.add("CFP4*28G");
                        flag = true;
                    }
                    if (isInAtt(attQSFP428G, portID)) {
                        typeList.add("QSFP4*28G");
                        flag = true;
                    }
                    if (isInAtt(attCFP1010G, portID)) {
                        typeList.add("CFP10*10G");
                        flag = true;
                    }
                    if (!flag) {
                        typeList.add("OC");
                        typeList.add("OCH");
                    }
                }
            }
            // One output row per type, with the types in list order.
            int n = typeList.size();
            for (int i = 0; i < n; i++) {
                String type = (String) typeList.get(i);
                RowParams rowParam = new RowParams();
                rowParam.addParam("portType", type);
                outputData.getBussinessParams().addRowParams(rowParam);
            }
        } else if (queryType.equals("2")) {
            // 根据单板类型，端口号与类型返回速率级别
            HashSet speedSet = new HashSet();
            // The port type sent in is passed back unchanged when it is "undefined"; otherwise
            // getPortType asks the element whether the port is line side and may return it with a
            // "Line " prefix.
            String mod2 = rParams.getParam("portType").getValue();
            String port = rParams.getParam("portID").getValue();
            String portType = mod2;
            if (!mod2.equals("undefined")) {
                portType = getPortType(mod2, port);
            } else {
                portType = mod2;
            }
            // A board type with no general config is treated as defining neither attribute.
            TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardtype);
            TEGenCfgAttribute FETHAtt = genCfgMode == null ? null : genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTFETH);
            TEGenCfgAttribute GETHAtt = genCfgMode == null ? null : genCfgMode.getAttrFromId(CHANNEL_ATTR_SUPPORTGETH);
            // A port gets FETH or GETH, or both, when listed under the matching attribute. "-" is
            // added only when both attributes are absent, so if either exists but lists neither
            // port, speedSet stays empty and no rows are output.
            if (FETHAtt != null) {
                if (isLevelAtt(FETHAtt, portID)) {
                    speedSet.add("FETH");
                }
            }
            if (GETHAtt != null) {
                if (isLevelAtt(GETHAtt, portID)) {
                    speedSet.add("GETH");
                }
            }
            if (GETHAtt == null && FETHAtt == null) {
                speedSet.add("-");// 普通端口
            }
            if (speedSet != null) {
                // The comparator parses values as integers, so these non-numeric levels compare
                // equal and, because the sort is stable, keep the set's iteration order; each row
                // also carries the resolved port type.
                ArrayList speedList = getSortArrayFromSet(speedSet);
                int size = speedList.size();
                for (int i = 0; i < size; i++) {

                    RowParams rowParam = new RowParams();
                    rowParam.addParam("speedLevel", (String) speedList.get(i));
                    rowParam.addParam("mod2", portType);
                    outputData.getBussinessParams().addRowParams(rowParam);
                }
            }

        } else {
            // 返回端口列表
            TEConfigurationDataMgr.getInstance().getSupportedDynPortList(neid, boardtype);
            HashMap portSignalTypeMap = new HashMap();
            HashMap portSpeedMap = new HashMap();

            // canAddList is a comma-separated list of AIDs; parseAID splits each one and its
            // fourth element is taken as the port number. For AIDs of ports 3 and 1 the set holds
            // "3" and "1", which are returned as 1 and then 3.
            String canAddList = rParams.getParam("canAddList").getValue();
            String[] canAddPorts = canAddList.split(",");
            int size = canAddPorts.length;
            for (int i = 0; i < size; i++) {
                aids = TETL1CommonUtil.parseAID(canAddPorts[i],neid);
                dynPortSet.add(aids[3]);
            }

            // Both maps are newly created and still empty when handed to the shared
            // TEDynamicPortData instance.
            TEDynamicPortData.getInstance().setPortSignalTypeMap(portSignalTypeMap);
            TEDynamicPortData.getInstance().setPortSpeedMap(portSpeedMap);

            // 对dynPortSet进行排序
            ArrayList dynPortList = getSortArrayFromSet(dynPortSet);
            int size1 = dynPortList.size();
            for (int i = 0; i < size1; i++) {
                RowParams rowParam = new RowParams();
                rowParam.addParam("portID", String.valueOf((String) dynPortList.get(i)));
                outputData.getBussinessParams().addRowParams(rowParam);
            }
        }

        return outputData;
    }

    /**
     * 根据工作模式添加端口类型
     * @param board
     * @param portID
     * @param typeList
     */
    private void addLEM18TypeList(TEBoard board, String portID, List typeList) {
        // Any other mode, including an empty or null one, adds no types.
        if ("OTNMODE".equalsIgnoreCase(workMode) || "OTNEXMODE".equalsIgnoreCase(workMode)){
            // The OTN modes offer the line-side types, with Line OCH listed before Line OC.
            typeList.add("Line OCH");
            typeList.add("Line OC");
        }else if ("ETHMODE".equalsIgnoreCase(workMode)){
            // ETH mode offers the client-side OCH and OC instead.
            typeList.add("OCH");
            typeList.add("OC");
        }
    }

    /**
     * Sends RTRV-<mod2> for AID FAC-<shelfSlot>-<port> and reads the TYPE part of each reply
     * block. It returns "Line " + mod2 when TYPE is present with a null value or equals LINE, but
     * EC is never prefixed; a command-building exception, a non-zero return code or a non-zero
     * completion code returns mod2 unchanged. Given mod2 OCH and a reply TYPE of LINE, the result
     * is "Line OCH".
     */
    private String getPortType(String mod2, String port) {
        ArrayList operationList = new ArrayList();
        try {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation oper1 = definitions.getTL1Operation("RTRV-" + mod2);
            InMsg input = oper1.getInMsg();
            String shelfSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(slotId));
            input.getPart("AID").setValue("FAC-"+shelfSlot+"-"+port);
            operationList.add(oper1.clone());
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("parse file fail", e);
            return mod2;
        }
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operationList, 20);
        if(result.retCode!=0){
            TELogFactory.getNormalLogger().info("query board fail,the errorCode is "+result.retCode);
        	return mod2;
        }
        // Replies are read back from the operation queued in operationList, the object that was
        // handed to sendCommand.
        OutMsg[] outMsgs = ((TL1Operation)operationList.get(0)).getOutMsg();
        int size = outMsgs.length;
        for(int i =0;i<size;i++){
        	if(0 != outMsgs[i].getFault().getCompletionCode()){
        		//执行失败
        		return mod2;
        	}
        	
            HashMap dataBlock = TETL1CommonUtil.getOutMsgPart(outMsgs[i]);
            Part mod2Part = (Part)dataBlock.get("TYPE");
            // A reply with no TYPE part leaves the type unprefixed, while a TYPE part with a null
            // value adds the prefix.
            if(mod2Part!=null && ( mod2Part.getValue() == null || mod2Part.getValue().equals("LINE"))  && !mod2.equals("EC")){
                mod2 = "Line "+ mod2;
            	return mod2;
            }
        }
        return mod2;
    }
    /**
     * 查询单板工作模式
     */
    private void queryWorkMode() {
        // Cleared first, so a failed query leaves workMode null rather than a mode from an earlier
        // call.
        workMode = null;
        ArrayList operationList = new ArrayList();
        try {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation oper1 = definitions.getTL1Operation("RTRV-EQPT");
            InMsg input = oper1.getInMsg();
            String shelfSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(slotId));
            input.getPart("AID").setValue("SLOT-"+shelfSlot);
            operationList.add(oper1.clone());
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("parse file fail", e);
        }
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operationList, 20);
        if (result.retCode != 0) {
            TELogFactory.getNormalLogger().info("query board fail,the errorCode is " + result.retCode);
            return;
        }
        OutMsg[] outMsgs = ((TL1Operation) operationList.get(0)).getOutMsg();
        int size = outMsgs.length;
        // When several blocks carry WORKMODE the last one wins; a block with a non-zero completion
        // code stops the loop but keeps any mode already read.
        for (int i = 0; i < size; i++) {
            if (0 != outMsgs[i].getFault().getCompletionCode()) {
                // 执行失败
                return;
            }
            HashMap dataBlock = TETL1CommonUtil.getOutMsgPart(outMsgs[i]);
            Part workModePart = (Part) dataBlock.get("WORKMODE");
            if(workModePart != null){
                workMode = workModePart.getValue();
            }
        }
        
    }
    
    /**
     * Always offers OCH and OC. CASCADING adds Line OCH only for ports 9 and 10, NON-CASCADING
     * adds it for every port, and any other mode, null included, adds nothing; the match is
     * case-sensitive, unlike addLEM18TypeList.
     */
    private void addTypeList(TEBoard board,String portID,List typeList){
        typeList.add("OCH");
        typeList.add("OC");
        if("CASCADING".equals(workMode) ){
            if(Integer.parseInt(portID) == 9 || Integer.parseInt(portID)== 10){
                typeList.add("Line OCH");
            }
        }else if("NON-CASCADING".equals(workMode)){
            typeList.add("Line OCH");
        }
    }

    /**
     * True when some port entry equals the numeric portID; a null port list gives false. Unlike
     * isInAtt it ignores board-mode lists, and the callers check att for null before calling it.
     */
    private boolean isLevelAtt(TEGenCfgAttribute att, String portID) {
        boolean flag = false;
        ArrayList portList = att.getPortList();
        if (portList != null) {
            int n = portList.size();
            for (int i = 0; i < n; i++) {
                TEGenCfgPortAttribute portAtt = (TEGenCfgPortAttribute) portList.get(i);
                if (portAtt.getPort() == Integer.parseInt(portID)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    private boolean isInAtt(TEGenCfgAttribute att, String portID) {
        boolean flag = false;
        // A null attribute means the board configuration does not define that type, so the port is
        // not offered it.
        if (att == null) {
            return false;
        }

        // 1541单板工作在REG/OREG模式时不支持Line OC
        if ((boardtype == 1541)
                && (workMode.equalsIgnoreCase("REG") || workMode
                        .equalsIgnoreCase("OREG"))
                && (att.getAttrId().equalsIgnoreCase(CHANNEL_ATTR_SUPPORTLINEOCPORT))) {
            return false;
        }
        // An entry matches on port number alone when it lists no TL1 board modes; otherwise
        // workMode must also be in its list, so with workMode null such entries never match. An
        // entry for port 2 whose list holds OTNMODE matches only while workMode is OTNMODE.
        ArrayList portList = att.getPortList();
        if (portList != null) {
            List<String> tl1boardModeList = null;
            int n = portList.size();
            for (int i = 0; i < n; i++) {
                TEGenCfgPortAttribute portAtt = (TEGenCfgPortAttribute) portList.get(i);
                tl1boardModeList = portAtt.getTl1BoardModeList();
                if (tl1boardModeList == null || tl1boardModeList.isEmpty()) {// 向后兼容gncfg中没有tl1boardModelist的情况
                    if (portAtt.getPort() == Integer.parseInt(portID)) {
                        flag = true;
                        break;
                    }
                } else {
                    if (portAtt.getPort() == Integer.parseInt(portID) && tl1boardModeList.contains(workMode)) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Copies the set into a list and sorts it by integer value. {"10","2","9"} becomes 2, 9, 10,
     * where string order would give 10, 2, 9.
     */
    private ArrayList getSortArrayFromSet(HashSet set) {
        ArrayList returnList = new ArrayList(set.size());
        Iterator iter = set.iterator();
        while (iter.hasNext()) {
            returnList.add(iter.next());
        }
        Collections.sort(returnList, new PortSortComparaotr());
        return returnList;
    }

    /**
     * Orders port strings by their int difference; any exception, such as a non-numeric or
     * non-String value, makes the pair compare equal.
     */
    class PortSortComparaotr implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            try {
                int port1 = Integer.parseInt((String) o1);
                int port2 = Integer.parseInt((String) o2);
                return port1 - port2;
            } catch (Exception e) {
                return 0;
            }

        }

    }
}
