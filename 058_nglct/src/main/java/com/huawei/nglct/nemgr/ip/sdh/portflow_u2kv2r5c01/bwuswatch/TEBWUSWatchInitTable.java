/*
 * Fetches port traffic readings from a network element and merges three parsed views of the reply
 * into table rows. performBussinessProcess prepares the input, builds operations with getOperation
 * and sends them. handleMessage then marks the failed operations, and the same operation list goes
 * to three cache parsers. Port-flow entries become the rows, and bandwidth columns from the BWUS
 * and BW lists are appended to the row with the same slot, port and time. Without port-flow data,
 * the rows come from the BWUS list alone.
 */
package com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwuswatch;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwwatch.TEBWWatchCache;
import com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwwatch.TEBWWatchData;
import com.huawei.nglct.nemgr.ip.sdh.qos.TEQosUtil;
import com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2.TEPortFlowCache;
import com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2.TEQosPortFlowData;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEBWUSWatchInitTable extends TENEExplorerBean
{
    private TimeZoneDateBean timeProccessor = null;
    
    /**
     * Returns outputData on every path. It carries an error message when the operation list is
     * empty or the send fails. On success it carries rows plus a success message only when at
     * least one parser returned data.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        // sendMessage is passed only neid and modifyInputParams takes no arguments, so both work
        // from these inherited fields and from operationList, which is set below.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.timeProccessor =
            TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        
        // Runs on inputData before modifyInputParams and getOperation, so the operations are built
        // from the input as these calls leave it.
        TEQosUtil.splitTime(neid, inputData);
        
        this.modifyInputParams();
        
        this.outputData = new Datainterface();
        this.operationList = this.getOperation(neid, subFunc, inputData, memeryData);
        // A null or empty list ends the call early with the code-0 message from the one-argument
        // lookup, and writeLog is skipped on this path.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // 0 means success; any other value is passed straight to getErrorMessage as the error
        // code.
        int result = sendMessage(neid); // 发送消息
        //成功才解析
        if(result == 0)
        {
            // handleMessage may blank begindate and enddate on failed operations, and it does so
            // before the parsers below read the list.
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        } 
        
        /*从网元返回的消息列表中解析流量数据，按槽位、端口、时间合并到同一行，并设入Datainterface对象*/
        if (result == 0)
        {
            // All three parsers read the same operationList, including operations whose dates
            // handleMessage cleared.
            List<TEQosPortFlowData> listRmon = TEPortFlowCache.getInstance().parsePortFlowData(neid, operationList);
            List<TEBWWatchData> listBW = TEBWWatchCache.getInstance().parsePortFlowData(neid, operationList);
            List<TEBWUSWatchData> listBWUS = TEBWUSWatchCache.getInstance().parsePortFlowData(neid, operationList);
            
            // If all three lists are empty, this block sets neither business params nor the
            // success message.
            if (!listRmon.isEmpty() || !listBW.isEmpty() || !listBWUS.isEmpty())
            {
                BussinessParams bParam = new BussinessParams();  
                // The port-flow list fixes the row set: each entry becomes one row, and the
                // bandwidth lists only add columns. A bandwidth entry with no matching row is
                // dropped.
                if(!listRmon.isEmpty())
                {
                    int size = listRmon.size();
                    for (int i = 0; i < size; i++) 
                    {
                        TEQosPortFlowData temp = listRmon.get(i);
                        bParam.addRowParams(temp.toRowParam());
                    }
                    
                    int length = bParam.getRowParamsCount();
                    for (int i = 0; i < length; i++) 
                    {
                        RowParams rowParams = bParam.getRowParams(i);
                        // slotid, port and time form the join key. The data side goes through
                        // String.valueOf and equals, so slot 3 matches only a row value of exactly
                        // "3".
                        Param slotidParam = rowParams.getParam("slotid");
                        Param portParam = rowParams.getParam("port");
                        Param timeParam = rowParams.getParam("time");
                        /*BWUS*/
                        int length1 = listBWUS.size();
                        // If listBWUS is empty this loop never runs.
                        for (int j = 0; j < length1; j++) 
                        {
                            // Every matching BWUS entry appends its own in/out pair, so two
                            // entries with the same slot, port and date give the row two params of
                            // each name.
                            if((!listBWUS.isEmpty()) && (String.valueOf(listBWUS.get(j).getSlotId()).equals(slotidParam.getValue()) && String.valueOf(listBWUS.get(j).getPort()).equals(portParam.getValue()) && String.valueOf(listBWUS.get(j).getDate()).equals(timeParam.getValue())))
                            {
                                Param param = new Param();
                                param.setName("flowVelocity_in_bwus");
                                // 255 表示无效值
                                if (Double.compare(listBWUS.get(j).flowVelocity_in, 255.0) == 0)
                                {
                                    param.setValue("/");
                                }
                                else
                                    param.setValue(listBWUS.get(j).flowVelocity_in + "");
                                rowParams.addParam(param);
                                param = new Param();
                                param.setName("flowVelocity_out_bwus");
                                if (Double.compare(listBWUS.get(j).flowVelocity_out, 255.0) == 0)
                                {
                                    param.setValue("/");
                                }
                                else
                                    param.setValue(listBWUS.get(j).flowVelocity_out + "");
                                rowParams.addParam(param);
                                // When there is no BW data at all, the BW columns are filled with
                                // "-", which is distinct from "/" for an invalid reading. If BW
                                // data exists but none of it matches this row, the columns are
                                // left out.
                                if (listBW.isEmpty()) 
                                {
                                    param = new Param();
                                    param.setName("flowVelocity_in_bw");
                                    param.setValue("-");
                                    rowParams.addParam(param);
                                    param = new Param();
                                    param.setName("flowVelocity_out_bw");
                                    param.setValue("-");
                                    rowParams.addParam(param);
                                }
                                
                            }
                        }
                        
                        /*BW*/
                        for (int j = 0; j < listBW.size(); j++) 
                        {
                            // BW columns are appended after the BWUS ones on the same row, using
                            // the same slot, port and time key.
                            if((j < listBW.size()) && (String.valueOf(listBW.get(j).getSlotId()).equals(slotidParam.getValue()) && String.valueOf(listBW.get(j).getPort()).equals(portParam.getValue()) && String.valueOf(listBW.get(j).getDate()).equals(timeParam.getValue())))
                            {
                                Param param = new Param();
                                param.setName("flowVelocity_in_bw");
                                // 4294967295 表示无效值
                                if (Double.compare(listBW.get(j).flowVelocity_in, 4.294967295E09) == 0)
                                {
                                    param.setValue("/");
                                }
                                else
                                    param.setValue(listBW.get(j).flowVelocity_in + "");
                                rowParams.addParam(param);
                                param = new Param();
                                param.setName("flowVelocity_out_bw");
                                if (Double.compare(listBW.get(j).flowVelocity_out, 4.294967295E09) == 0)
                                {
                                    param.setValue("/");
                                }
                                else
                                    param.setValue(listBW.get(j).flowVelocity_out + "");
                                rowParams.addParam(param);
                            }
                        }
                    }
                    
                }
                else if(!listBWUS.isEmpty())
                {
                    // Here the BWUS entries form the rows through their own toRowParam, and any BW
                    // data is not used.
                    int size = listBWUS.size();
                    for (int i = 0; i < size; i++) 
                    {
                        TEBWUSWatchData temp = listBWUS.get(i);
                        bParam.addRowParams(temp.toRowParam());
                    }
                }
                
                this.outputData.setBussinessParams(bParam);
                // The success message uses the lookup that also takes neid, unlike the
                // early-return and send-failure paths.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            }            
        }
        // Logging runs after both success and send failure, with whatever outputData holds at that
        // point.
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;
    }


    /**
     * 处理网元返回来的消息：出错的操作清空起止日期，全部出错时交由父类处理
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Only getOutput(0).getFault(0) of each operation is read, and code 0 counts as success.
        Operation oper = null;
        // flg stays true only if no operation returned code 0, so one success is enough to skip
        // the base handler.
        boolean flg = true;
        int ilen = operationList.size(); 
        for (int i = 0; i < ilen; i++)
        {
            oper = (Operation) operationList.get(i);
            if (Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue() != 0)
            {
                // The dates are blanked in the operation's own input, and the parsers later
                // receive that same list.
                oper.getInput().setPartValue("begindate", "");
                oper.getInput().setPartValue("enddate", "");
            }
            else
                flg = false;
        }
        // The base handler runs only when every operation failed. An empty list would also leave
        // flg true, but performBussinessProcess never passes one.
        if(flg)
            super.handleMessage(neid, operationList, subfunc);
    }
    
    /**
     * 给命令加上被过滤的错误码
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Each call returns a new list holding only 38737, so a caller that changes it does not
        // affect later calls.
        ArrayList errList = new ArrayList();
        errList.add(Integer.valueOf(38737));
        return errList;
    }
    
}
