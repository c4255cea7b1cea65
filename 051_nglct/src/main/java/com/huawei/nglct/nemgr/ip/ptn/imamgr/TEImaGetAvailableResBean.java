/*
 * Answers the query for resources that can join an IMA group, choosing the path from the level in
 * the first input row. For "VC12-xv" it builds the answer locally, listing the VC12 time slots 1
 * to 63 that the bind cache does not already hold. Every other level goes through the base
 * explorer bean's device query. For "E1" and "Fractional E1" with a porttype param,
 * performBussinessProcess first loads the slot's ports into allSupportPortList. handleMessage then
 * filters the converted reply rows by level and port ID range, marks cached bindings, merges in
 * the preloaded ports, sorts them and rewrites the output as one row per port after any error
 * rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEImamgrUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TEImaGetAvailableResBean extends TENEExplorerBean
{
    /** 可用端口 */
    private List allSupportPortList = null;
    
    /** ima组端口级别 */
    private String level;
    
    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress)
    {
        // The base fields must be set first, because the VC12 path reads super.inputData rather
        // than its own parameter.
        super.neid = neid;
        super.subfunc = subFunc;
        super.inputData = inputData;
        // Only the first row decides the path; any further rows are not consulted here.
        RowParams row = super.inputData.getBussinessParams().getRowParams(0);
        
        Param levelParam = row.getParam("level");
        if (levelParam != null)
        {
            level = levelParam.getValue();
            // The match ignores case, so "e1" or "FRACTIONAL E1" also take this branch.
            if (levelParam.getValue().equalsIgnoreCase("E1")
                    || levelParam.getValue().equalsIgnoreCase("Fractional E1"))
            {
                Param porttypeParam = row.getParam("porttype");
                //判断子类，还是创Trunk-IMA
                if (porttypeParam == null)
                {
                    // Without porttype the request goes straight to the base query, and
                    // allSupportPortList is not assigned on this call.
                    return super.performBussinessProcess(neid,
                                                         subFunc,
                                                         inputData,
                                                         memeryData,
                                                         user,
                                                         ipAddress);
                }
                
                //除了Fractrinal E1以为的端口
                int slotID = TEImamgrUtils.parserIntParam(row, "slotid");
                // Looks up the slot's ports with the fixed value 1797 and keeps the list. There is
                // no return here, so control falls through to the base query at the end of the
                // method.
                List portList = TEConfigurationDataMgr.getInstance().getPortList(neid,
                                                                                 slotID,
                                                                                 1797);
                allSupportPortList = portList;
            }
            else if (levelParam.getValue().equalsIgnoreCase("VC12-xv"))
            {
                // VC12-xv never reaches the base query; the answer comes only from the port level
                // and the bind cache.
                return performVC12BussinessProcess(neid,
                                                   subFunc,
                                                   inputData,
                                                   memeryData,
                                                   user,
                                                   ipAddress);
            }
        }
        
        // Reached for E1 or Fractional E1 with porttype, for any other level, and when the row has
        // no level param at all.
        return super.performBussinessProcess(neid,
                                             subFunc,
                                             inputData,
                                             memeryData,
                                             user,
                                             ipAddress);
    }
    
    /**
     * Builds the VC12 answer without sending anything to the device: one row per free time slot,
     * each carrying the optical port's level as encapType.
     */
    private Datainterface performVC12BussinessProcess(int neid,
                                                      SubFunc subFunc,
                                                      Datainterface inputData,
                                                      Datainterface memeryData,
                                                      String user,
                                                      String ipAddress)
    {
        // Reads super.inputData, which performBussinessProcess set to this same inputData before
        // calling here.
        RowParams row = super.inputData.getBussinessParams().getRowParams(0);
        //opticalport通道索引
        int opticalPortID = TEImamgrUtils.parserIntParam(row, "opticalport");
        int slotID = TEImamgrUtils.parserIntParam(row, "slotid");
        
        TEPort port = (TEPort) TEConfigurationDataMgr.getInstance().getPort(neid,
                                                                            slotID,
                                                                            opticalPortID);
        
        //光口通道所对应的级别
        int portLevel = port.getLevel();
        //Trunk号
        int trunkid = TEImamgrUtils.parserIntParam(row, "trunkid");
        
        //分配VC12时隙，cache中不存在，则1-63均可用，否则，在cache返回剩余的set中获取
        int vc4num = 1;
        
        // A fresh output with error code 0 is built, so this method reports success whenever it
        // returns.
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        BussinessParams bussinessParams = new BussinessParams();
        // With vc4num fixed at 1 the loop runs once with i = 0, so the VC4 index passed to the
        // cache and written as availablePortID is 1.
        for (int i = 0; i < vc4num; i++)
        {
            ArrayList<Integer> timeSlots = TEImaBindMgrBean.getCacheContainVC12TimeSlot(neid,
                                                                                        slotID,
                                                                                        opticalPortID,
                                                                                        i + 1,
                                                                                        trunkid);
            //值不包括本身的值
            if (timeSlots != null && timeSlots.size() > 0)
            {
                // Slots 1 to 63 are offered except those in the cache list. For example, a cached
                // list [2, 5] yields 61 rows with timeSlot 1, 3, 4, 6 ... 63.
                for (int j = 1; j < 64; j++)
                {
                    if (!timeSlots.contains(j))
                    {
                        RowParams rowparams = new RowParams();
                        rowparams.addParam("encapType", String.valueOf(portLevel));
                        rowparams.addParam("timeSlot", String.valueOf(j));
                        rowparams.addParam("availablePortID", String.valueOf(i + 1));
                        bussinessParams.addRowParams(rowparams);
                    }
                }
            }
            else
            {
                // With no cache entry, all 63 slots are offered: j runs 0 to 62 and is written as
                // timeSlot 1 to 63.
                for (int j = 0; j < 63; j++)
                {
                    RowParams rowparams = new RowParams();
                    rowparams.addParam("encapType", String.valueOf(portLevel));
                    rowparams.addParam("timeSlot", String.valueOf(j + 1));
                    rowparams.addParam("availablePortID", String.valueOf(i + 1));
                    bussinessParams.addRowParams(rowparams);
                }
            }
        }
        
        outputData.setBussinessParams(bussinessParams);
        return outputData;
    }
    
    /**
     * Rebuilds outputData as error rows followed by one sorted row per candidate port. Rows are
     * kept only for encapType "4" and a port ID range that depends on level.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        ArrayList<AvailPort> atmPort = new ArrayList<AvailPort>();//可用端口
        
        outputData = TEDataConverter.convertToDatainterface(neid,
                                                            subfunc,
                                                            operationList,
                                                            filterErrorCodeList);
        
        //根据可用时隙是否0，获取可用端口
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        ArrayList<RowParams> errorParams = new ArrayList<RowParams>();
        // Rows are walked from last to first, so errorParams holds them in reverse reply order,
        // and they are re-added in that order.
        for (int i = rows.length - 1; i >= 0; i--)
        {
            // A row counts as a success when it has no errors or its first error carries code "0";
            // every other row is set aside as an error row.
            if (rows[i].getRowErrorsCount() == 0
                    || rows[i].getRowErrors(0).getErrorMessage().getErrorcode().equals("0"))
            {
                //检查是否有E1Binding
                Param encapTypeParam = rows[i].getParam("encapType");
                //可用时隙不为0，这个需要添加到页面中
                if (encapTypeParam != null && encapTypeParam.getValue().equalsIgnoreCase("4"))
                {
                    Param slotidParam = rows[i].getParam("slotid");
                    
                    int slotid = 0;
                    // A slotid that is not a number becomes -1 and the row is skipped; the port
                    // param below is handled the same way.
                    try
                    {
                        slotid = Integer.parseInt(slotidParam.getValue());
                    }
                    catch (NumberFormatException e)
                    {
                        slotid = -1;
                    }
                    
                    if (slotid != -1)
                    {
                        Param portidParam = rows[i].getParam("port");
                        
                        int portid = 0;
                        try
                        {
                            portid = Integer.parseInt(portidParam.getValue());
                        }
                        catch (NumberFormatException e)
                        {
                            portid = -1;
                        }
                        
                        if (portid != -1)
                        {
                            //普通端口
                            if (level.equalsIgnoreCase("E1"))
                            {
                                // The E1 level keeps port IDs up to and including 2048; higher IDs
                                // are dropped.
                                if (portid <= 2048)//普通端口0--2047，例如：ATM1-0
                                {
                                    AvailPort port = new AvailPort();
                                    //光口名称
                                    port.portName = TEImamgrUtils.getPortName(super.neid,
                                                                              slotid,
                                                                              portid);
                                    port.portid = portid;
                                    
                                    //用于在页面中显示：是否绑定
                                    if (TEImaBindMgrBean.isCacheContainBindPort(super.neid,
                                                                                slotid,
                                                                                portid))
                                    {
                                        // Set only when the bind cache holds this slot and port;
                                        // the device reply itself does not decide the flag.
                                        port.isBound = true;
                                    }
                                    
                                    atmPort.add(port);
                                }
                            }
                            //包括两个，SDH子卡和frac E1
                            else if (level.equalsIgnoreCase("Fractional E1"))
                            {
                                //sdh子卡没有E1binding，过滤
                                if (portid >= 6144 && portid <= 8192)//这种E1轮询之后，都存在binding
                                {
                                    // Fractional E1 keeps port IDs 6144 through 8192 inclusive.
                                    // For example, 6200 passes and 100 is dropped.
                                    String portName = TEImamgrUtils.getPortName(super.neid,
                                                                                slotid,
                                                                                portid);
                                    
                                    AvailPort port = new AvailPort();
                                    port.portName = portName;
                                    port.portid = portid;
                                    
                                    //用于在页面中显示：是否绑定
                                    if (TEImaBindMgrBean.isCacheContainBindPort(super.neid,
                                                                                slotid,
                                                                                portid))
                                    {
                                        port.isBound = true;
                                    }
                                    
                                    atmPort.add(port);
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                // Failed rows are kept so that their errors still reach the page.
                errorParams.add(rows[i]);
            }
        }
        
        // All reply rows are dropped; the error rows go back first and the port rows are appended
        // after them.
        outputData.getBussinessParams().clearRowParams();
        for (int i = 0; i < errorParams.size(); i++)
        {
            outputData.getBussinessParams().addRowParams(errorParams.get(i));
        }
        
        // Preloaded ports are merged in before sorting, so they are ordered together with the
        // ports from the reply.
        atmPort = addAllLevelPort(atmPort);
        //对atmport排序,不然界面容易乱掉
        Collections.sort(atmPort);
        
        // Only availablePort, isbound and availablePortID carry data; the other five params are
        // filled with "0". isbound is written as "true" or "false".
        for (int i = 0; i < atmPort.size(); i++)
        {
            RowParams row = new RowParams();
            row.addParam("availablePort", atmPort.get(i).portName);
            row.addParam("isbound", String.valueOf(atmPort.get(i).isBound));
            row.addParam("availablePortID", String.valueOf(atmPort.get(i).portid));
            
            row.addParam("usedTimeSlot", "0");
            row.addParam("slotid", "0");
            row.addParam("subslotid", "0");
            row.addParam("port", "0");
            row.addParam("encapType", "0");
            outputData.getBussinessParams().addRowParams(row);
        }
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // Reports that this query needs no operation log.
        return false;
    }
    
    /**
     * Adds each port in allSupportPortList that atmPort does not already contain, judged by
     * AvailPort.equals, and names it through getPortName with super.neid. isBound is not set on
     * these added ports, and the same list is returned, extended in place.
     */
    private ArrayList<AvailPort> addAllLevelPort(ArrayList<AvailPort> atmPort)
    {
        if (allSupportPortList != null)
        {
            for (int i = 0; i < allSupportPortList.size(); i++)
            {
                TEPort port = (TEPort) allSupportPortList.get(i);
                AvailPort avPort = new AvailPort();
                avPort.portid = port.getPortNo();
                avPort.portName = TEImamgrUtils.getPortName(super.neid,
                                                            port.getSlotID(),
                                                            avPort.portid);
                if (!atmPort.contains(avPort))
                {
                    atmPort.add(avPort);
                }
            }
        }
        
        return atmPort;
    }
    
}
