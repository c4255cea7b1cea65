/*
 * Works out which dynamic ports of one board can still be added, and which signal types and speeds
 * each of those ports supports. The input field querytype picks the branch. The default branch
 * reads the board's port properties and builds two lookup maps, which it stores in the
 * TEDynamicPortData singleton. It then removes ports that already exist as logic ports and returns
 * the rest, sorted, as rows. Queries "0" and "2" only read the maps stored by that branch, so a
 * port-list query must run first for them to return any rows.
 */
package com.huawei.nglct.nemgr.marine.channel_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 查询单板可添加的动态端口，以及动态端口支持的信号类型和速率
 */
public class TEGetAddablePortBean extends TENEExplorerBean
{
    private String slotId = "";

    /**
     * Port numbers (as Integer) of the dynamic ports found in the default branch, reduced later by
     * the existing logic ports. The set is not cleared inside this method, so its contents persist
     * for the life of the bean instance.
     */
    private HashSet dynPortSet = new HashSet();

    /**
     * Looked up from configuration by NE and slot, and used to select the extra check for board
     * type 1573.
     */
    private int boardtype = 0;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        // A fresh output object is built on each call, so rows from a previous call are not
        // carried over.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        // 单板配置信息
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        // Only the first input row is read, and slotID must parse as an int or parseInt throws
        // NumberFormatException.
        slotId = rParams.getParam("slotID").getValue();
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                Integer.parseInt(slotId));
        String queryType = rParams.getParam("querytype").getValue();
        int size = 0;
        // "0" returns signal types and "2" returns speeds, while any other value, "1" included,
        // returns the addable port list.
        if (queryType.equals("0"))
        {
            // A port that is absent from the stored map yields zero rows rather than an error.
            HashMap signalTypeMap = TEDynamicPortData.getInstance().getPortSignalTypeMap();
            String portID = rParams.getParam("portID").getValue();
            // The map keys are Integer, so portID is converted with Integer.valueOf before lookup,
            // and a non-numeric portID throws.
            HashSet signalSet = (HashSet) signalTypeMap.get(Integer.valueOf(portID));
            if (null != signalSet)
            {
                // Signal types are stored as strings, so they sort lexicographically: {"3","12"}
                // comes back as "12","3".
                ArrayList signalList = getSortArrayFromSet(signalSet);
                size = signalList.size();

                for (int i = 0; i < size; i++)
                {
                    RowParams rowParam = new RowParams();
                    rowParam.addParam("portType", (String) signalList.get(i));
                    outputData.getBussinessParams().addRowParams(rowParam);
                }
            }
        } else if (queryType.equals("2"))
        {
            String portID = rParams.getParam("portID").getValue();
            String portType = rParams.getParam("portType").getValue();
            // A null speed set means the port/type pair is unknown, and no rows are added.
            HashSet speedSet = TEDynamicPortData.getInstance().getSpeedSet(portID, portType);
            if (null != speedSet)
            {
                ArrayList speedList = getSortArrayFromSet(speedSet);

                size = speedList.size();
                for (int i = 0; i < size; i++)
                {
                    RowParams rowParam = new RowParams();
                    rowParam.addParam("speedLevel", (String) speedList.get(i));
                    outputData.getBussinessParams().addRowParams(rowParam);
                }
            }
        } else
        {
        	//获得此板卡中动态端口
            ArrayList dynPortPropertyList = TEConfigurationDataMgr.getInstance()
                    .getDynPropertyList(neid, boardtype);
			
            // portSignalTypeMap maps a port number to its signal-type strings, and portSpeedMap
            // maps a port number to a map from signal type to speed strings. For example, (port 5,
            // type 3, speed 10) and (port 5, type 3, speed 20) give {5:{"3":{"10","20"}}}.
            HashMap portSignalTypeMap = new HashMap();
            HashMap portSpeedMap = new HashMap();
            int portNo = 0;
            size = dynPortPropertyList.size();
            for (int i = 0; i < size; i++)
            {
            	//获得此动态端口的属性
                TEPortProperty aTEPortProperty = (TEPortProperty) dynPortPropertyList.get(i);
                // Bit 0x2 is tested on its own: a portType of 3 (binary 11) passes, and 4 (binary
                // 100) does not.
                int portType = aTEPortProperty.getPortType();
                //判断是否为动态端口
                if ((portType & 0x2) == 0x2)
                {
                	//动态端口支持的信号类型
                    int signalType = aTEPortProperty.getAddibleType();
                    int portSpeed = aTEPortProperty.getPortSpeed();
                    
                    portNo = aTEPortProperty.getPortNo();
                    dynPortSet.add(Integer.valueOf(portNo));
                    Object tempObj = Integer.valueOf(portNo);

                    /* 端口支持的发送信号 */
                    HashSet signalTypeSet = (HashSet) portSignalTypeMap.get(tempObj);
                    if (null == signalTypeSet)
                    {
                        signalTypeSet = new HashSet();
                        portSignalTypeMap.put(tempObj, signalTypeSet);
                    }
                    signalTypeSet.add(String.valueOf(signalType));

                    /* 端口速率 */
                    HashMap signalSpeedMap = (HashMap) portSpeedMap.get(tempObj);
                    if (null == signalSpeedMap)
                    {
                        signalSpeedMap = new HashMap();
                        portSpeedMap.put(tempObj, signalSpeedMap);
                    }

                    HashSet signalSpeedSet = (HashSet) signalSpeedMap.get(String.valueOf(signalType));
                    if (null == signalSpeedSet)
                    {
                        signalSpeedSet = new HashSet();
                        signalSpeedMap.put(String.valueOf(signalType), signalSpeedSet);
                    }
                    signalSpeedSet.add(String.valueOf(portSpeed));
                }
            }
            // Both shared maps are replaced as a whole, so later "0"/"2" queries see only the
            // ports of the board queried here.
            TEDynamicPortData.getInstance().setPortSignalTypeMap(portSignalTypeMap);
            TEDynamicPortData.getInstance().setPortSpeedMap(portSpeedMap);
            
            //获取已存在的逻辑口
            ArrayList logicList = TEConfigurationDataMgr.getInstance().getLogicPortList(neid, Integer.parseInt(slotId));
            //单板类型1573：网元上查询失败的端口不作为已存在的逻辑口
	        if (boardtype == 1573)
	        {
	        	// Ports whose NE query returned a fault code are taken out of the existing list,
	        	// so the next step leaves them addable.
	        	logicList.removeAll(getLogiPortExist(neid, slotId, dynPortSet));
	        }
			//待添加端口过滤掉已存在端口
            dynPortSet.removeAll(logicList);
			
            
            // The port numbers are Integer, so they sort numerically, giving 2 before 10.
            ArrayList dynPortList = getSortArrayFromSet(dynPortSet);
            int portId = 0;
            String portName = "";
            size = dynPortList.size();
            for (int i = 0; i < size; i++)
            {
                portId = ((Integer) dynPortList.get(i)).intValue();
                portName = TEConfigurationDataMgr.getInstance().getPortName(neid, Integer.parseInt(slotId), boardtype, portId);
                RowParams rowParam = new RowParams();
                rowParam.addParam("portID", String.valueOf(portId));
                rowParam.addParam("portName", portName);
                outputData.getBussinessParams().addRowParams(rowParam);
            }
        }
        return outputData;
    }

    /**
     * 从一个Set中返回排序后的List
     * 
     * @param set 待排序的集合
     * @return 排序后的列表
     */
    private ArrayList getSortArrayFromSet(HashSet set)
    {
        ArrayList returnList = new ArrayList(set.size());
        Iterator iter = set.iterator();
        while (iter.hasNext())
            returnList.add(iter.next());
        // Uses natural ordering, so all elements must be mutually Comparable, or sort throws
        // ClassCastException.
        Collections.sort(returnList);
        return returnList;
    }

    /**
     * 向网元逐个查询端口，返回查询结果带错误码的端口号
     * 
     * @param neID 网元ID
     * @param slotID 槽位号
     * @param dyPorts 待查询的动态端口
     * @return 查询失败的端口号列表
     */
    private List getLogiPortExist(int neID, String slotID, Set dyPorts)
    {
        List res = new ArrayList();
        try
        {
            // The template operation is fetched once and cloned per port, so each copy carries its
            // own slotID and portID inputs.
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT");
            ArrayList operationList = new ArrayList();
            Operation tmpOper = null;
            Input input = null;
            Iterator ite = dyPorts.iterator();
            while (ite.hasNext())
            {
                tmpOper = (Operation) oper.clone();
                input = tmpOper.getInput();
                input.getPart("slotID").setValue(String.valueOf(slotID));
                input.getPart("portID").setValue(ite.next().toString());
                operationList.add(tmpOper);
            }
            // All per-port operations go out in one batch with the inherited TIME_OUT. A nonzero
            // return code leaves the result empty, so nothing is removed from the existing list.
            int result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT).retCode;
            if (result == 0)
            {
                int iLen = operationList.size();
                for (int i = 0; i < iLen; i++)
                {
                    tmpOper = (Operation) operationList.get(i);
                    // Only the first fault of the first output is checked, and any code other than
                    // "0" counts as a failed port.
                    if (!tmpOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
                    {
                        res.add(Integer.valueOf(tmpOper.getInput().getPartValue("portID")));
                    }
                }
            }
        } catch (Exception e)
        {
            // The exception is logged and not rethrown, so the caller gets whatever list was built
            // so far.
            TELogFactory.getNormalLogger().error("TEGetAddablePortBean.getLogiPortExist() fail!", e);
        }
        return res;
    }
}
