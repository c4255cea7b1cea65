/*
 * Answers one of four port queries for a board, chosen by the querytype row parameter, and returns
 * its rows in a fresh Datainterface. The default query reads the board's dynamic port properties,
 * stores their signal types and speeds by port number in the TEDynamicPortData singleton, and
 * lists the dynamic ports that are not already logical ports. Types 0 and 2 read that singleton
 * back, so they return data only after a default query has filled it. Type 3 sends two NE commands
 * for the requested port and returns its laser type and wavelength. The slot and port IDs are kept
 * in fields for the helper methods.
 */
package com.huawei.nglct.nemgr.ngwdm.channel_v2r6c01;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.cache.ITEV8InvCacheItf;
import com.huawei.nglct.neinterface.cache.TEV8PortCacheObj;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 
 * 获取可添加端口BEAN<br>
 * 
 */
public class TEGetAddablePortBean extends TENEExplorerBean
{
    /**板卡ID*/
    private String slotId = "";
    /**端口ID*/
    private String portID = "";
    /**可添加端口类集合*/
    private HashSet<Integer> dynPortSet = new HashSet<Integer>();

    /**板卡类型***/
    private int boardtype = 0;

    /**
     * Compared with the mode from TEGetBoardMode; together with the special-handling attribute it
     * makes ports 1 and 2 use the data stored for port 3.
     */
    private static final int SDH_MODE  = 173;
    
    /**
     * Compared with the sub-board type the NE reports for board type 2555, which turns on the
     * per-port filtering in specialProcessWithPortLevel.
     */
    private static final int ODU2_RELAY_MODE = 0X1D  ;
    /**
     * 
     * {@inheritDoc}<br>
     */
    @SuppressWarnings("unchecked")
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // These inherited fields are reset on every call, so each query builds its rows in a new
        // output object and no rows carry over from an earlier call.
        this.neid = neid;
        this.subfunc = subFunc;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // Only the first input row is read, so its slotID, portID and querytype decide the whole
        // query.
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        slotId = rParams.getParam("slotID").getValue();
        // The field copy is used by queryWaveModuleecap; the type 0 and 2 branches read their own
        // local portID, so remapping it to 3 there leaves this field unchanged.
        this.portID = rParams.getParam("portID").getValue();
        /** 查询板卡类型 */
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                Integer.parseInt(slotId));
        
        int boardMode = TEGetBoardMode.getBoardMode(neid,Integer.valueOf(slotId));
        
        // Read once here and used by both the type 0 and the type 2 branch.
        boolean isSuppportSDHSpecialProcess = TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.valueOf(slotId), "TE_FUNC_CFG_PATH_GRAPH",
                "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE");
        
        String queryType = rParams.getParam("querytype").getValue();
        // Type 0 lists the signal types stored for the port, one portType row each, in numeric
        // order.
        if (queryType.equals("0"))
        {
            HashMap<Object, HashSet<String>> signalTypeMap = 
                    TEDynamicPortData.getInstance().getPortSignalTypeMap();
            String portID = rParams.getParam("portID").getValue();
            // Port 1 or 2 is read as port 3 only when the attribute is supported and the mode
            // matches; for example, port 2 on such a board returns port 3's types.
            if(isSuppportSDHSpecialProcess && (boardMode == SDH_MODE) && (portID.equals("1") || portID.equals("2")) )
            {
                portID = "3";
            }
            // The map is keyed by Integer, so the string ID is converted; a port with no entry
            // gives null, which getSortArrayFromSet turns into an empty list and no rows.
            HashSet<String> signalSet = signalTypeMap.get(Integer.valueOf(portID));
            ArrayList<String> signalList = (ArrayList<String>)getSortArrayFromSet(signalSet);

            int size = signalList.size();
            for(int i = 0; i < size; i++)
            {
                RowParams rowParam = new RowParams();
                rowParam.addParam("portType", signalList.get(i));
                outputData.getBussinessParams().addRowParams(rowParam);
            }
            return outputData;
        }
        else if (queryType.equals("2"))
        {
            // Type 2 lists the speeds stored for one port and signal type, using the same port 1
            // or 2 to 3 remapping as type 0.
            String portID = rParams.getParam("portID").getValue();
            String portType = rParams.getParam("portType").getValue();
            if(isSuppportSDHSpecialProcess && (boardMode == SDH_MODE) && (portID.equals("1") || portID.equals("2")))
            {
                portID = "3";
            }
            HashSet<String> speedSet = TEDynamicPortData.getInstance()
            		.getSpeedSet(portID, portType);
            // getSpeedSet returns null when either the port or the type is unknown, and the output
            // then has no rows.
            if(speedSet != null)
            {
                ArrayList<String> speedList = (ArrayList<String>)getSortArrayFromSet(speedSet);
                int size = speedList.size();
                for(int i = 0; i < size; i++)
                {
                    RowParams rowParam = new RowParams();
                    rowParam.addParam("speedLevel", speedList.get(i));
                    outputData.getBussinessParams().addRowParams(rowParam);
                }
            }
            return outputData;
        }
        else if (queryType.equals("3"))
        {
            // Type 3 fills outputData inside the helper; if the commands cannot be built or sent,
            // the output has no rows.
            queryWaveModuleecap();
            return outputData;
        }
        /** 从配置系统获取当前板卡支持动态端口信息集合 */
        ArrayList<TEPortProperty> dynPortPropertyList = TEConfigurationDataMgr
                .getInstance().getDynPropertyList(neid, boardtype);
        // Must run before the loop below, because it may remove properties from this list by
        // index.
        specialProcessWithPortLevel(boardtype, dynPortPropertyList);
        HashMap<Object, HashSet<String>> portSignalTypeMap 
                = new HashMap<Object, HashSet<String>>();
        HashMap<Object, HashMap<String, HashSet<String>>> portSpeedMap 
                = new HashMap<Object, HashMap<String, HashSet<String>>>();
        // Everything below is the default query, used for any querytype other than 0, 2 or 3.
        int portNo = 0;
        int size = dynPortPropertyList.size();
        for (int i = 0; i < size; i++)
        {
            TEPortProperty aTEPortProperty = dynPortPropertyList.get(i);
            int portType = aTEPortProperty.getPortType();
            // Only properties whose port type has the 0x2 bit set are read as addable; a port may
            // appear in several properties, once for each signal type and speed.
            if ((portType & 0x2) == 0x2)
            {
                /** signalType  端口可添加信号类型 */
                int signalType = aTEPortProperty.getAddibleType();
                int portSpeed = aTEPortProperty.getPortSpeed();
                portNo = aTEPortProperty.getPortNo();
                // Virtual ports are left out of both the port set and the type and speed maps.
                if (!TEVirtualPortUtil.isVirtualPort(boardtype, portNo,0))
                {
                    /** 获得动态端口号，并保存 */
                    dynPortSet.add(portNo);

                    // Boxing the port number here gives the maps Integer keys, which match
                    // Integer.valueOf in getSpeedSet and in the type 0 branch.
                    Object tempObj = portNo;
                    /** 获得动态端口，关联的类型集合，若集合为空，则重新创建，并保存 */
                    HashSet<String> signalTypeSet = portSignalTypeMap.get(tempObj);
                    // The set is created the first time a port is seen; later properties for the
                    // same port add to the same set.
                    if (signalTypeSet == null)
                    {
                        signalTypeSet = new HashSet<String>();
                        portSignalTypeMap.put(tempObj, signalTypeSet);
                    }

                    /** 将信号类型添加到portNo所对应的集合中 */
                    signalTypeSet.add(String.valueOf(signalType));
                    
                    /** 获得动态端口，关联的类型,以及各类型所对应的速率集合 */
                    HashMap<String, HashSet<String>> signalSpeedMap = portSpeedMap.get(tempObj);
                    // Two-level map from port to signal type to speed set; for example, properties
                    // (port 5, type 3, speed 10) and (port 5, type 3, speed 40) give 5 to {"3" to
                    // {"10","40"}}.
                    if (signalSpeedMap == null)
                    {
                        signalSpeedMap = new HashMap<String, HashSet<String>>();
                        portSpeedMap.put(tempObj, signalSpeedMap);
                    }
                    /** 获得可添加类型所对应的速率集合，若速率集合为空则重新创建并保存 */
                    HashSet<String> signalSpeedSet = signalSpeedMap.get(String.valueOf(signalType));
                    if (signalSpeedSet == null)
                    {
                        signalSpeedSet = new HashSet<String>();
                        signalSpeedMap.put(String.valueOf(signalType), signalSpeedSet);
                    }
                    /** 将可添加速率保存到速率对应的集合中 */
                    signalSpeedSet.add(String.valueOf(portSpeed));
                }
            }
        }
        // The signal map replaces the singleton's, so later type 0 queries see only this board's
        // ports; the speed map is merged into it.
        TEDynamicPortData.getInstance().setPortSignalTypeMap(portSignalTypeMap);
        // putAll replaces the entry of any port that is already stored, so each port stored here
        // gets this board's speed map and ports from earlier calls stay.
        TEDynamicPortData.getInstance().setPortSpeedMap(portSpeedMap);
        /** 获得逻辑光口ID集合 */
        int slot = Integer.parseInt(slotId);
        List<Integer> logicList = new ArrayList<Integer>();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // The host version decides whether logical ports come from the inventory cache service or
        // from the configuration manager.
        if(TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion()))
        {
            Object object = TEServiceManager.getInstance().getService(ITEV8InvCacheItf.class.getName());
            // When the cache service is not registered, logicList stays empty and no dynamic port
            // is removed below.
            if(object != null)
            {
                ITEV8InvCacheItf itf = (ITEV8InvCacheItf)object;
                List<TEV8PortCacheObj> ptlist = itf.getPortListFromCacheByBoard(neid, TEBoardUtil.getSubrackIDFromSlot(slot), TEBoardUtil.getSlotIDFromSlot(slot));
                for(TEV8PortCacheObj tpo : ptlist)
                {
                    logicList.add(Integer.valueOf(tpo.getPortid()));
                }
                //若不是集成模式,则过滤物理口
                if(!TESysManagerBean.getInstance().isIntegratedStatus())
                {
                  // Outside integrated status, the installed physical ports are added to the
                  // logical list so that they are not offered as addable.
                  filtDnycPort(neid,logicList);
                }
            }
        }
        else
        {
            //其他版本的实现
            logicList = TEConfigurationDataMgr.getInstance().getLogicPortList(neid,slot);
        }
        // For board type 1573, ports whose NE query returned a nonzero fault code are taken out of
        // the logical list, so they stay in the addable set.
        if(boardtype == 1573){
        	logicList.removeAll(getLogiPortExist(neid, slotId, dynPortSet));
        }
        // 从动态端口集合中删除逻辑端口集合中存在的端口。
        dynPortSet.removeAll(logicList);
        // 动态端口排序
        ArrayList<Integer> dynPortList = 
                (ArrayList<Integer>)getSortArrayFromSet(dynPortSet);
        // The output is one row per remaining port, in ascending number order, each with its ID
        // and the name from the configuration manager.
        int portId = 0;
        String portName = "";
        int size1 = dynPortList.size();
        for (int i = 0; i < size1; i++)
        {
            portId = dynPortList.get(i);
            portName = TEConfigurationDataMgr.getInstance().getPortName(neid, 
            		Integer.parseInt(slotId),this.boardtype, portId);

            RowParams rowParam = new RowParams();
            rowParam.addParam("portID", String.valueOf(portId));
            rowParam.addParam("portName", portName);
            outputData.getBussinessParams().addRowParams(rowParam);
        }
        return outputData;
    }
    
    /**
     * <过滤当前逻辑端口为实际TDM端口的逻辑端口支持的动态端口>
     * @param neid
     * @param logicList
     */
    private void filtDnycPort(int neid,List<Integer> logicList)
    {
        // Each installed circuit-pack record lists the port IDs that already exist physically on
        // this board type.
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription
                .getInstance().getInstallCPPort(boardtype);
        
        for (TEInstallCPPortRecord portRecord : portRecordList)
        {
            List<Integer> portList = portRecord.getPortIDList();
            // A record's ports are appended only when some of them are missing; the list may then
            // hold a port twice, since addAll does not check for duplicates.
            if(!logicList.containsAll(portList))
            {
                logicList.addAll(portList);
            }
        }
        
        //删掉动态端口中的逻辑端口 含逻辑端口D2D类板卡(ODU1 10g)
        if(TEBoardConfigurationDataMgr.getInstance().isDynPortBoardType(neid, boardtype))
        {
            // For dynamic-port boards, each port number in the addible list is taken back out of
            // logicList, so those ports can still be offered as addable.
            List<TEPortProperty> addiblePortList = 
                TEBoardConfigurationDataMgr.getInstance().getDynPropertyList(neid, boardtype);
            for(TEPortProperty tePortProperty : addiblePortList)
            {
                TEPortProperty tmpPrty = tePortProperty;
                // List.remove(Object) drops only the first matching element, and the
                // Integer.valueOf wrapper makes it remove by value instead of by index.
                logicList.remove(Integer.valueOf(tmpPrty.getPortNo()));
            }
        }
    }
    
    /**
     * 
     * 查询波长类型信息<br> 
     *
     */
    private void queryWaveModuleecap()
    {
        try
        {
            Operation op1 = TECreateObjectFactory.
            getOperation(neid, "NSCMD_GET_LOGIC_LSR");
            Operation op2 = TECreateObjectFactory.
            getOperation(neid, "NSCMD_CFG_GET_LOGICWAVELEN");
            List<Operation> operationList = new ArrayList<Operation>();
            
            // If the factory has either command name undefined, nothing is sent and outputData
            // keeps no rows.
            if (null == op1 || null == op2)
            {
                return;
            }
            
            op1.getInput().getPart("slotID").setValue(String.valueOf(slotId));
            op1.getInput().getPart("portID").setValue(portID);
            operationList.add(op1);
            
            op2.getInput().getPart("slotID").setValue(String.valueOf(slotId));
            op2.getInput().getPart("portID").setValue(portID);
            operationList.add(op2);

            // Both commands go to the NE in one batch with a timeout of 20; a nonzero return code
            // leaves outputData with no rows.
            int result = TENECommMgr.getInstance().sendCommand(neid,
                    operationList, 20).retCode;
            if (0 == result)
            {
                // The success message is set only when both commands report fault code 0.
                boolean globalSucFlag = true;
                RowParams rowparams = new RowParams();
                for(Operation tempOp:operationList)
                {
                    // The match needs an exact name, as requested from the factory above.
                    if(tempOp.getName().equals("NSCMD_GET_LOGIC_LSR"))
                    {
                        if(tempOp.getOutput(0).getFault(0).getCode().equals("0"))
                        {
                            Param pm = dealPartVal(tempOp,"W32PORT_ATTR_OTN_LSRTYPE");
                            rowparams.addParam(pm);
                        }
                        else
                        {
                            globalSucFlag = false;
                        }
                    }
                    else if(tempOp.getName().equals("NSCMD_CFG_GET_LOGICWAVELEN"))
                    {
                        if(tempOp.getOutput(0).getFault(0).getCode().equals("0"))
                        {
                            Param pm = dealPartVal(tempOp,"waveno");
                            rowparams.addParam(pm);
                        }
                        else
                        {
                            globalSucFlag = false;
                        }
                    }

                }
                if(globalSucFlag)
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                }
                // The row is added even after a partial failure, holding only the parameters of
                // the commands that succeeded.
                outputData.getBussinessParams().addRowParams(rowparams);
            }
        }
        catch(Exception e)
        {
            // Any exception is logged, and outputData keeps whatever was added before it.
            TELogFactory.getNormalLogger().error("queryWaveModuleecap() failed!", e);
        }
    }
    
    /**
     * 
     * 获取要读取参数<br> 
     *
     * @param op 操作对象
     * @param partName 属性名
     * @return Param 属性对象
     */
    private Param dealPartVal(Operation op ,String partName)
    {
        // The value is read from the first output of the operation, under the same name that the
        // Param gets.
        String value = op.getOutput(0).getPartValue(partName);
        Param param = new Param();
        param.setName(partName);
        param.setValue(value);
        return param;
    }  
    
    /**
     * 
     * 具体端口的特殊处理<br> 
     * 
     * @param boardType 板卡类型
     * @param dynPortPropertyList 动态端口信息
     */
    private void specialProcessWithPortLevel(int boardType, ArrayList<TEPortProperty> dynPortPropertyList)
    {
        // Only board type 2555 is filtered; the check uses the boardtype field, and properties of
        // other boards pass through unchanged.
        if (boardtype == 2555)
        {
            // Stays -1 when the command is not defined, cannot be sent, or reports a nonzero fault
            // code, so that no filtering happens.
            int currentBordMode = -1;
            Operation currentOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SUBBDTYPE");
            if (null != currentOperation)
            {
                ArrayList<Operation> currentOperationList = new ArrayList<Operation>();
                currentOperation.getInput().setPartValue("slotid", String.valueOf(slotId));
                currentOperationList.add(currentOperation);
                int currentReuslt = TENECommMgr.getInstance().sendCommand(neid, currentOperationList, 30).retCode;
                if (0 == currentReuslt)
                {
                    Output currentOutput = currentOperation.getOutput(0);
                    // The command's return code and then the first fault code of its output must
                    // both be 0 before the sub-board type is read.
                    currentReuslt = Integer.valueOf(currentOutput.getFault(0).getCode());
                    if (0 == currentReuslt)
                    {
                        currentBordMode = Integer.valueOf(currentOutput.getPartValue("W32BD_ATTR_SUBBDTYPE"));
                    }
                }
            }
                        
            if (ODU2_RELAY_MODE == currentBordMode)
            {
                // The loop runs from the end so that removing an element does not shift the
                // indexes still to be visited.
                for(int index = dynPortPropertyList.size() -1 ; index >= 0; index--)
                {
                    TEPortProperty currentProperty = dynPortPropertyList.get(index);
                    // Ports 3 and 4 keep only addible types 6 and 7, and ports 9 and 10 keep only
                    // types 8 and 10; for example, a port 4 property of type 8 is removed, while a
                    // port 9 property of type 8 stays.
                    if (currentProperty.getPortNo() == 3 
                            || currentProperty.getPortNo() == 4)
                    {
                        if (currentProperty.getAddibleType() != 6 && currentProperty.getAddibleType() != 7)
                        {
                            dynPortPropertyList.remove(index);
                        }
                    }
                    else if ((currentProperty.getPortNo() == 9) 
                            || (currentProperty.getPortNo() == 10))
                    {
                        if (currentProperty.getAddibleType() != 8 && currentProperty.getAddibleType() != 10)
                        {
                            dynPortPropertyList.remove(index);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 
     * 将Set中元素拷贝到ArrayList中<br> 
     * 
     * @param set 元素来源Set 
     * @param <T> List中元素类型
     * @return ArrayList<T> 拷贝到的List
     */
    private <T> ArrayList<T> getSortArrayFromSet(HashSet<T> set)
    {
        // A null set gives an empty list, so callers can loop without a null check.
        if (set == null)
        {
            return new ArrayList<T>();
        }
        else
        {
            ArrayList<T> returnList = new ArrayList<T>(set.size());
            Iterator<T> iter = set.iterator();
            while (iter.hasNext())
            {
                returnList.add(iter.next());
            }
            
            /** 匿名内部类实现 */
            Collections.sort(returnList, new Comparator<Object>()
            {
                @Override
                public int compare(Object obj0, Object obj1)
                {
                  // Elements are compared by the integer value of their string form, so "9" sorts
                  // before "10"; every element must print as an integer.
                  return Integer.valueOf(obj0.toString()).compareTo(Integer.valueOf(obj1.toString()));
                }
            });
            return returnList;
        }
    }
    
    /**
     * 
     * 获取逻辑端口中与动态端口相同的端口集<br> 
     *
     * @param neID NEID
     * @param slotID 槽位号
     * @param dyPorts 动态口口集
     * @return List<Integer> 在elist中存在的逻辑端口集
     */
    private List<Integer> getLogiPortExist(int neID, String slotID, Set<Integer> dyPorts)
    {
    	// Each dynamic port gets its own clone of the NSCMD_CFG_GET_PORT operation with its slot
    	// and port set, and all clones go to the NE in one batch.
    	List<Integer> res = new ArrayList<Integer>();
    	try
    	{
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT");
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation tmpOper = null;
        Input input = null;
        for(Iterator<Integer> ite = dyPorts.iterator();ite.hasNext();)
        {
        	tmpOper = (Operation)oper.clone();
        	input = tmpOper.getInput();
        	input.getPart("slotID").setValue(String.valueOf(slotID));
        	input.getPart("portID").setValue(ite.next().toString());
        	
        	operationList.add(tmpOper);
        }
        int resualt = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;
        
        // A port is returned when its query's fault code is not 0; if the batch fails or an
        // exception occurs, the list is empty or partial.
        if(resualt == 0)
        {
        	for(int i = 0, iLen = operationList.size(); i < iLen; i++)
        	{
        		 tmpOper = operationList.get(i);
        		 if(!tmpOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
        		 {
        			 res.add(Integer.valueOf(tmpOper.getInput().getPartValue("portID")));
        		 }
        	}
        }
    	}
    	catch(Exception e)
    	{
    		TELogFactory.getNormalLogger().error(
                    "TEGetAddablePortBean.getLogiPortExist() fail!", e);
    	}
    	return res;
    }
    
}
