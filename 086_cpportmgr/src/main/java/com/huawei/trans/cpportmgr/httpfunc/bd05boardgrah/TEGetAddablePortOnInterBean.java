/*
 * Answers queries about the ports that can be added dynamically on a BD05 board's interface side,
 * selected by the querytype parameter. Type "0" returns the signal types cached for a port in the
 * TEDynamicPortData singleton, type "2" returns the cached speed levels for a port and signal, and
 * type "3" asks the NE for the port's laser type and wave number. Any other type rebuilds both
 * caches from the board's dynamic port properties and lists the ports not yet created as logical
 * ports. Types "0" and "2" therefore read what an earlier rebuild stored. The board mode, read
 * from the NE by queryBoardMode, decides which signals and ports each path keeps.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.cpportmgr.model.TEDynamicPortData;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 * 此方法实现查询BD05F单板在接口侧可以动态添加端口、波长、电口类型
 */
public class TEGetAddablePortOnInterBean extends TENEExplorerBean {
    /**
     * log对象
     */
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * 槽位号
     */
    protected String slotId = "";

    /**
     * 端口号
     */
    protected String portID = "";

    /**
     * 动态口集合
     */
    private final HashSet<Integer> dynPortSet = new HashSet<Integer>();

    /**
     * 单板类型
     */
    protected int boardtype = 0;
    
    /**
     * Compared with the board mode, together with the special-handling flag, to let ports 1 and 2
     * borrow port 3's data.
     */
    private static final String SDH_MODE = "173";
    
    /**
     * 查询信号
     */
    private static final String QUERY_CACHE = "0";
    
    /**
     * 查询速率
     */
    private static final String QUERY_SPEED_LEVEL = "2";
    
    /**
     * WDM模式
     */
    private static final String SDH_WDM_MODE = "172"; 
    
    /**
     * OTN端口信号类型（彩色口，非彩色口）
     */
    private static final String COLOR_PORT_TYPE = "8";
    
    /**
     * GREY_PORT_TYPE and COLOR_PORT_TYPE are signal type codes held as strings, so
     * filterPortSignalType compares signals in string form against them.
     */
    private static final String GREY_PORT_TYPE = "10";

    /**
     * 需要过滤掉彩色口的单板列表
     */
    private static final List<Integer> FILTER_PORT_TYPE = new ArrayList<Integer>();
    static {
        // Lists the board types for which filterSignalSetForG1M210D prunes signal sets; it holds
        // one entry.
        FILTER_PORT_TYPE.add(Integer.valueOf(4773));
    }

    /**
     * Needs a first row with slotID and querytype. The "0" and "2" paths and the modify path read
     * portID without a null check, so they expect it to be present.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        subfunc = subFunc;
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        // A fresh output is made on each call so that rows from an earlier call on this bean do
        // not carry over.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        slotId = rParams.getParam("slotID").getValue();

        if (rParams.getParam("portID") != null) {
            this.portID = rParams.getParam("portID").getValue();
        }

        // boardtype is fetched once here and drives the board-specific filters on every path.
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotId));

        String queryType = rParams.getParam("querytype").getValue();
        
       //判断是否是支持特殊处理的单板
         boolean isSuppportSDHSpecialProcess = TESpecialAttrMgr
            .getInstance()
            .isCPSupport(neid, Integer.parseInt(slotId), "TE_FUNC_CFG_PATH_GRAPH",
                         "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE");
    
        
        
        // With special handling on, mode SDH_MODE and portID "1", the lookup uses port 3's cached
        // signals. Ports 1 and 2 therefore show port 3's signal list.
        if (queryType.equals(QUERY_CACHE)) { // 查询信号
            HashMap<Object, HashSet<Integer>> signalTypeMap = TEDynamicPortData.getInstance().getPortSignalTypeMap();
            String portID = rParams.getParam("portID").getValue();
            // 获取单板模式
            String boardMode = queryBoardMode(neid);
            //如果是1、2端口，则替换成3端口参数去获取信号
            if (isSuppportSDHSpecialProcess && SDH_MODE.equals(boardMode)
                && (portID.equals("1") || portID.equals("2"))) {
                portID = "3";
            }
            HashSet<Integer> signalSet = null;
            try {
                if (null != portID && !"".equals(portID)) {
                    // The cache is keyed by Integer objects, so the string is converted first. A
                    // non-numeric portID is logged and leaves signalSet null.
                    signalSet = signalTypeMap.get(Integer.valueOf(portID));
                }
            } catch (NumberFormatException e) {
                log.error("Format portID failed.", e);
            }
            if (signalSet == null) {
                // A port the cache lacks gives no rows and no error message.
                return outputData;
            }

            // The sorted copy is filtered rather than the cached set, so removals here never
            // change TEDynamicPortData.
            List<Integer> signalList = this.getSortArrayFromSet(signalSet);
            // 为G2A212单板过滤信号
            filterSignalListForG2A212(Integer.valueOf(portID), boardtype, signalList, boardMode);
            // 为BD05FWDM板卡过滤信号
            filterPortType(Integer.parseInt(slotId), Integer.parseInt(portID), boardtype, signalList);
            int size = signalList.size();
            for (int i = 0; i < size; i++) {
                RowParams rowParam = new RowParams();
                rowParam.addParam("portType", String.valueOf(signalList.get(i)));
                outputData.getBussinessParams().addRowParams(rowParam);
            }

            return outputData;
        } else if (queryType.equals(QUERY_SPEED_LEVEL)) { // 查询速率
            String portID = rParams.getParam("portID").getValue();
            String portType = rParams.getParam("portType").getValue();
            
            //获取单板模式
            String boardMode = queryBoardMode(neid);
            // 获取对应信号支持的速率级别
            HashSet<String> speedSet = TEDynamicPortData.getInstance().getSpeedSet(portID, portType);

            if (speedSet != null) {
                ArrayList<String> speedList = this.getSortArrayFromSet(speedSet);

                int size = speedList.size();
                for (int i = 0; i < size; i++) {
                    RowParams rowParam = new RowParams();
                    rowParam.addParam("speedLevel", String.valueOf(speedList.get(i)));
                    outputData.getBussinessParams().addRowParams(rowParam);
                }
            }else if (isSuppportSDHSpecialProcess && SDH_MODE.equals(boardMode)
                && (portID.equals("1") || portID.equals("2"))) {
                ArrayList<String> speedList = new ArrayList<String>();
                speedList.add("6401");

                int size = speedList.size();
                for (int i = 0; i < size; i++) {
                    RowParams rowParam = new RowParams();
                    rowParam.addParam("speedLevel", speedList.get(i));
                    outputData.getBussinessParams().addRowParams(rowParam);
                }
            }

            return outputData;
        }else if (queryType.equals("3"))
        {
            queryWaveModuleecap();   
            return outputData;
        } else { // 查询所有可添加端口

            // 是否是修改动态端口
            boolean isModify = false;
            // isModify is true only for the value 1. An absent parameter or "0" gives list mode,
            // and a non-numeric value throws.
            if (rParams.getParam("isModify") != null) {
                String isModifyStr = rParams.getParam("isModify").getValue();
                isModify = (1 == Integer.parseInt(isModifyStr));
            }

            if (isModify) {
                // Both branches rebuild the caches. The modify branch returns one row describing
                // the existing port instead of the addable list, because handleV3T220EBoard adds
                // nothing when isModify is true.
                getUninstallPorts(neid, ipAddr, user, true);
                RowParams rowParam = buildModifyPara(neid, rParams);
                outputData.getBussinessParams().addRowParams(rowParam);
                return outputData;
            } else {
                getUninstallPorts(neid, ipAddr, user, false);
                return outputData;
            }
        }

    }

	/**
	 * Sends the laser-type and wave-number commands for the current slot and port in one batch. If
	 * either operation cannot be created, nothing is returned. After a batch result of 0, each
	 * operation's first fault code decides whether its part value goes into the single output row.
	 * The success message is set only when neither operation failed. Any exception is logged and
	 * swallowed, leaving the output without a row.
	 */
	private void queryWaveModuleecap() {
		try {
             Operation op1 = TECreateObjectFactory.getOperation(neid, "NSCMD_GET_LOGIC_LSR");
             Operation op2 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LOGICWAVELEN");

             List<Operation> operationList = new ArrayList<Operation>();
             if(null == op1 || null == op2){
            	 return;
             }
             
             op1.getInput().getPart("slotID").setValue(String.valueOf(slotId));
             op1.getInput().getPart("portID").setValue(portID);
             operationList.add(op1);
             
             op2.getInput().getPart("slotID").setValue(String.valueOf(slotId));
             op2.getInput().getPart("portID").setValue(portID);
             operationList.add(op2);
             
            int result = TENECommMgr.getInstance().sendCommand(neid, operationList, 20).retCode;

            if(0 == result){
            	boolean globalSucFlag = true;
            	Param pm = null;
            	RowParams rowparams = new RowParams();
                // Operations are matched by name, so the order of operationList does not matter.
                for(Operation tempOp: operationList){
                	if(tempOp.getName().equals("NSCMD_GET_LOGIC_LSR")){
                		if(tempOp.getOutput(0).getFault(0).getCode().equals("0")){
                		    pm = dealPartVal(tempOp,"W32PORT_ATTR_OTN_LSRTYPE");
                		    rowparams.addParam(pm);
                		}else{
                			globalSucFlag = false;
                		}
                	}else if(tempOp.getName().equals("NSCMD_CFG_GET_LOGICWAVELEN")){
                		if(tempOp.getOutput(0).getFault(0).getCode().equals("0")){
                			pm = dealPartVal(tempOp,"waveno");
                		    rowparams.addParam(pm);
                		}else{
                			globalSucFlag = false;
                		}
                	}
                }
                if(globalSucFlag){
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                }
                // The row is added even after a partial failure, and then it holds only the parts
                // that succeeded.
                outputData.getBussinessParams().addRowParams(rowparams);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("queryWaveModuleecap() failed!", e);
        }
	}
	
	/**
	 * Wraps the named part of the operation's first output in a Param that has the same name.
	 */
	private Param dealPartVal(Operation op,String partName) {
		String value = op.getOutput(0).getPartValue(partName);
		Param param = new Param();
		param.setName(partName);
		param.setValue(value);
		return param;
	}
	
    /**
     * 构造modify信息
     */
    protected RowParams buildModifyPara(int neid, RowParams rParams) {

        int portID = Integer.parseInt(rParams.getParam("portID").getValue());
        TEPort tePort = TEConfigurationDataMgr.getInstance().getPort(neid, Integer.parseInt(slotId), portID);

        RowParams rowParam = new RowParams();
        // For a port the configuration data does not know, an empty row is returned.
        if (tePort != null) {
            rowParam.addParam("portID", String.valueOf(tePort.getPortNo()));
            rowParam.addParam("portType", String.valueOf(tePort.getPortAddibleType()));
            rowParam.addParam("speedLevel", String.valueOf(tePort.getLevel()));
            rowParam.addParam("portName", String.valueOf(tePort.getPortName()));
        }

        return rowParam;

    }

    /**
     * 获取可添加的动态口，波长速率及电口类型
     */
    @SuppressWarnings("unchecked")
    protected void getUninstallPorts(int neid, int ipAddr, String user, boolean isModify) {
        // Builds fresh signal and speed maps from the board's dynamic port properties, replaces
        // the TEDynamicPortData caches with them, and then lists dynPortSet minus the existing
        // logical ports. handlePortProperties fills dynPortSet, so the removal of logical ports
        // has to come after it.
        ArrayList<TEPortProperty> dynPortPropertyList =
            TEConfigurationDataMgr.getInstance().getDynPropertyList(neid, this.boardtype);

        // 信号类型Map<端口，信号类型列表>
        HashMap<Object, HashSet<Integer>> portSignalTypeMap = new HashMap<Object, HashSet<Integer>>();
        // 端口信号Map<端口，Map<信号类型，速率列表>>
        HashMap<Object, HashMap<String, HashSet<String>>> portSpeedMap =
            new HashMap<Object, HashMap<String, HashSet<String>>>();

        // 获取单板模式
        String boardMode = queryBoardMode(neid);
        // A null mode from the NE is treated like an empty one.
        boardMode = boardMode == null ? "" : boardMode;

        // 从动态属性列表中获取端口信号属性
        handlePortProperties(dynPortPropertyList, portSignalTypeMap, portSpeedMap, boardMode);
        // 设置端口的所有信号
        TEDynamicPortData.getInstance().setPortSignalTypeMap(portSignalTypeMap);
        // 设置当前端口可支持的速率
        TEDynamicPortData.getInstance().setPortSpeedMap(portSpeedMap);

        // 获取逻辑端口列表
        List<Integer> logicList = getLogicPortList(ipAddr, user, neid, Integer.parseInt(slotId));
        // 从动态端口列表中除去逻辑端口
        this.dynPortSet.removeAll(logicList);
        // 对动态端口列表进行排序
        ArrayList<Integer> dynPortList = getSortArrayFromSet(dynPortSet);

        // 处理V3T220E单板
        handleV3T220EBoard(neid, isModify, dynPortList);
    }

    /**
     * 处理端口信号类型等相关属性
     */
    private void handlePortProperties(ArrayList<TEPortProperty> dynPortPropertyList,
            HashMap<Object, HashSet<Integer>> portSignalTypeMap,
            HashMap<Object, HashMap<String, HashSet<String>>> portSpeedMap, String boardMode) {
    	Object tempObj = null;
        // Each property gives one signal type and one speed for a port. A port can appear in
        // several properties, so the maps merge them as port to signals and port to signal to
        // speeds.
        for (TEPortProperty tePortProperty : dynPortPropertyList) {
            // 检查端口是否支持动态上报
            if ((tePortProperty.getPortType() & 2) != 2) {
                continue;
            }

            int portNo = tePortProperty.getPortNo();

            if (TEVirtualPortUtil.isVirtualPort(boardtype, portNo, 0)) {
                continue;
            }

            tempObj = Integer.valueOf(portNo);

            // 获取端口信号属性
            HashSet<Integer> signalTypeSet = portSignalTypeMap.get(tempObj);

            // The signal set is created before the mode check. A port whose properties all belong
            // to other modes still gets an empty entry, and query "0" then returns no rows for it.
            if (signalTypeSet == null) {
                signalTypeSet = new HashSet<Integer>();
                portSignalTypeMap.put(tempObj, signalTypeSet);
            }

            // 判断信号是否支持当前应该模式
            List<Integer> boardModeList = tePortProperty.getBoardModeList();

            // 不属于当前模式的信号直接跳过
            if (boardModeList != null && !boardModeList.isEmpty()
                && !"".equals(boardMode)
                && !boardModeList.contains(Integer.parseInt(boardMode))) {
                // An empty mode list or an empty board mode lets the signal through. For example,
                // the list [15, 17] with mode "16" skips it.
                continue;
            }

            int signalType = tePortProperty.getAddibleType();
            // The filter runs on the whole set after each addition, so a signal added here can be
            // removed again at once.
            signalTypeSet.add(signalType);
            // 为CP产品新增的BD05F单板过滤信号
            filterSignalSetForG1M210D(portNo, boardtype, signalTypeSet, boardMode);

            // 特定模式下跳过部分端口
            boolean flag = portNo == 4 || portNo == 6
                    || portNo == 8 || portNo == 10;
            // For board type 1620, mode "15" drops ports 4, 6, 8 and 10, and mode "17" drops ports
            // 4 to 10. These ports leave dynPortSet and the speed map, but their signal is already
            // in the signal map.
            if (boardtype == 1620
                    && boardMode.equals("15") && flag) {
                continue;
            }else if(boardtype == 1620 &&
            		 boardMode.equals("17") && portNo >= 4 && portNo <= 10){
            	continue;
            }

            dynPortSet.add(portNo);

            // 获取信号对应速率列表
            HashMap<String, HashSet<String>> signalSpeedMap = portSpeedMap.get(tempObj);

            if (signalSpeedMap == null) {
                signalSpeedMap = new HashMap<String, HashSet<String>>();
                portSpeedMap.put(tempObj, signalSpeedMap);
            }

            // 获取信号的速率列表
            HashSet<String> signalSpeedSet = signalSpeedMap.get(String.valueOf(signalType));

            if (signalSpeedSet == null) {
                signalSpeedSet = new HashSet<String>();
                signalSpeedMap.put(String.valueOf(signalType), signalSpeedSet);
            }

            int portSpeed = tePortProperty.getPortSpeed();

            // Two properties for port 5 with signal 8 and speeds 100 and 200 yield {5: {"8":
            // {"100", "200"}}}.
            signalSpeedSet.add(String.valueOf(portSpeed));
        }
    }

    /**
     * 处理V3T220E单板逻辑
     */
    private void handleV3T220EBoard(int neid, boolean isModify, ArrayList<Integer> dynPortList) {
        // 是否是V3T220E单板
        boolean isV3T220EBoard =
            TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.parseInt(slotId),
                "TE_FUNC_LLDP","ATTR_ETHPORT_GET_PORTNAME_SPECIAL");

        // In modify mode no ports are listed.
        if (!isModify) {
            int size = dynPortList.size();
            for (int i = 0; i < size; i++) {
                int portId = dynPortList.get(i).intValue();
                // 51~210端口不用命令获取，即CP端口
                if (isV3T220EBoard && portId >= 51 && portId <= 210) {
                    // On this board, ports 51 to 210 are left out of the list.
                    continue;
                }

                // Each remaining port becomes one row with portID and portName, in ascending port
                // order.
                String portName =
                    TEConfigurationDataMgr.getInstance().getPortName(neid, Integer.parseInt(slotId), boardtype, portId);
                RowParams rowParam = new RowParams();
                rowParam.addParam("portID", String.valueOf(portId));
                rowParam.addParam("portName", portName);
                outputData.getBussinessParams().addRowParams(rowParam);
            }
        }
    }

    /**
     * 获取逻辑端口列表
     * 
     * @param ipAddr
     * @param user
     * @param neID
     * @param slotID
     * @return List<Integer> 返回逻辑端口列表
     */
    protected List<Integer> getLogicPortList(int ipAddr, String user, int neID, int slotID) {
        // Returns the ports already created as logical ports, which getUninstallPorts removes from
        // the addable set.
        return TEBD05FInterUtil.getLogicPortListOnInter(ipAddr, user, neid, Integer.parseInt(slotId));
    }

    /**
     * 把set转换成排好序的从小到大的列表
     * 
     * @param set 待排序的集合
     * @return ArrayList<T> 返回排好序的列表
     */
    private <T> ArrayList<T> getSortArrayFromSet(HashSet<T> set) {
        // Ordering parses each element's toString as an Integer, so numeric String sets sort by
        // value. For example, {"10", "9", "100"} gives ["9", "10", "100"], and a non-numeric
        // element throws NumberFormatException.
        ArrayList<T> returnList = new ArrayList<T>(set.size());
        Iterator<T> iter = set.iterator();
        while (iter.hasNext()) {
            returnList.add(iter.next());
        }
        Collections.sort(returnList, new Comparator<Object>() {
            public int compare(Object obj0, Object obj1) {
                return Integer.valueOf(obj0.toString()).compareTo(Integer.valueOf(obj1.toString()));
            }
        });
        return returnList;
    }

    /**
     * 为BD05FWDM板卡过滤信号
     * 
     * @param slotID 槽位号
     * @param portID 端口号
     * @param boardType 单板类型
     * @param signalList 信号列表
     */
    protected void filterPortType(int slotID, int portID, int boardType, List<Integer> signalList) {
        // For board type 2272 on ports 3 and 4, only two signal types are kept: 8 and 10 in
        // OTN_MODE, otherwise 6 and 7. For example, [6, 7, 8, 10] in OTN_MODE becomes [8, 10].
        if (boardType == 2272 && (portID == 3 || portID == 4)) {
            String boardMode = QueryWDMMode.queryBoardMode(neid, slotID);
            Integer usePort[] = new Integer[2];
            usePort[0] = "OTN_MODE".equals(boardMode) ? 8 : 6;
            usePort[1] = "OTN_MODE".equals(boardMode) ? 10 : 7;

            Iterator<Integer> iterator = signalList.iterator();
            while (iterator.hasNext()) {
                Integer portType = iterator.next();
                // 只留下当前模式使用的口类型
                if (!(usePort[0].equals(portType)) && !(usePort[1].equals(portType))) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * BD05G2A212过滤信号.
     * 
     * @param port
     * @param boardType
     * @param signalList
     * @param boardMode
     */
    protected void filterSignalListForG2A212(int port, int boardType, List<Integer> signalList, String boardMode) {
        // WDM 模式, 1-10端口，11-12端口的线路侧过滤信号
        final String WDM_MODE = "172";
        final String GRAPH_MODE = "188";
        final int MIN_PORT_ID = 0;
        final int MIN_LINE_PORT_ID = 11;
        final int MAX_LINE_PORT_ID = 12;
        final int MAX_PORT_ID = 14;
        // In mode "172" on board 4711, ports 11 and 12 keep only GREY_PORT_TYPE, and ports 1 to 10
        // keep GREY_PORT_TYPE and COLOR_PORT_TYPE. Other ports are untouched.
        if (WDM_MODE.equals(boardMode) && (boardType == 4711)) {
            // 11-12端口只保留灰色信号
            if (port == MAX_LINE_PORT_ID || port == MIN_LINE_PORT_ID) {
                filterPortSignalType(signalList, new ArrayList<String>(Arrays.asList(GREY_PORT_TYPE)));
            } else if (port > MIN_PORT_ID && port < MIN_LINE_PORT_ID) { // 1-10端口
                filterPortSignalType(signalList, new ArrayList<String>(Arrays.asList(GREY_PORT_TYPE, COLOR_PORT_TYPE)));
            }
        }

        // Graph_WDM 模式, 14口的线路侧只保留灰色信号
        boolean isSupportGray = boardType == 4328 || boardType == 4494;
        // This check is independent of the one above. Boards 4328 and 4494 in mode "188" keep only
        // GREY_PORT_TYPE on port 14.
        if (isSupportGray && GRAPH_MODE.equals(boardMode) && (port == MAX_PORT_ID)) {
            filterPortSignalType(signalList, new ArrayList<String>(Arrays.asList(GREY_PORT_TYPE)));
        }
    }

    /**
     * 过滤信号为指定信号.
     * 
     * @param signalList
     * @param filterPortTypes
     */
    private void filterPortSignalType(List<Integer> signalList, List<String> filterPortTypes) {
        // A null or empty list is left as it is.
        if (signalList == null || signalList.isEmpty()) {
            return;
        }
        Iterator<Integer> iterator = signalList.iterator();
        while (iterator.hasNext()) {
            // Signal 10 becomes "10" and so matches GREY_PORT_TYPE.
            String portType = String.valueOf(iterator.next());
            if (!filterPortTypes.contains(portType)) {
                iterator.remove();
            }
        }
    }

    /**
     * 查询单板模式
     * 
     * @return String 返回单板模式
     */
    private String queryBoardMode(int neid) {
        // "160" is returned whenever the real mode cannot be read. This covers a failed send, a
        // nonzero fault code and any exception.
        final String defaultModel = "160";
        try {
            //构造报文请求
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SUBBDTYPE");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(this.slotId));
            
            //是否是预配置环境
            TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            operationList.add(oper);
            
            //发送命令
            int resualt = -1;
            // For a preconfigured NE no command is sent, so resualt stays -1 and the default mode
            // is returned.
            if (!ne.isPreConfig()) {
            	resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
            }
            
            if (resualt != 0) {
                return defaultModel;
            }
            
            //获取单板信息
            Output operationOutput = operationList.get(0).getOutput()[0];
            if (!operationOutput.getFault()[0].getCode().equals(String.valueOf(0))) {
                return defaultModel;
            }
            // The part value may be null; getUninstallPorts turns null into an empty mode.
            return operationOutput.getPartValue("W32BD_ATTR_SUBBDTYPE");
        } catch (Exception e) {
            log.error("Parse Qx description file fail!", e);
            return defaultModel;
        }
    }
   
	/**
	 * 为CP产品新增的BD05F单板过滤信号
	 */
	private void filterSignalSetForG1M210D(int port,int boardType,
			HashSet<Integer> signalSet, String boardMode) {
		// This only applies to the board types in FILTER_PORT_TYPE. In mode "179", ports 11 and 12
		// lose signals 6, 7 and 9, and ports 1 to 10 lose 8 and 10. In any other mode, every port
		// loses 9, ports 1 to 6 also lose 6 and 7, and ports 7 to 12 lose 8 and 10.
		if (FILTER_PORT_TYPE.contains(boardType)) {
			if ("179".equals(boardMode)) {
				// 11-12端口过滤彩色信号
				if (port == 12 || port == 11) {
					signalSet.remove(Integer.parseInt("7"));
					signalSet.remove(Integer.parseInt("6"));
					signalSet.remove(Integer.parseInt("9"));
				} else if (port >= 1 && port < 11) {// 1-10端口过滤灰色信号
					signalSet.remove(Integer.parseInt("8"));
					signalSet.remove(Integer.parseInt("10"));
				}
			} else {
				// 非波长模式下，过滤波长信号元素
				signalSet.remove(Integer.parseInt("9"));
				if (port >= 1 && port < 7) {// 1-6端口过滤彩色信号
					signalSet.remove(Integer.parseInt("7"));
					signalSet.remove(Integer.parseInt("6"));
				} else if (port >= 7 && port <= 12) {// 7-12端口过滤灰色信号
					signalSet.remove(Integer.parseInt("8"));
					signalSet.remove(Integer.parseInt("10"));
				}
			}
		}
	}
    
}
