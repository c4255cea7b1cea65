/*
 * Queries the configured and received quality levels of the clock sources in one clock slot.
 * performBussinessProcess first runs getClockSlot as a separate synchronous command. That command
 * fetches the slot's clock id list, keeps it in SystemClockid and adds one request row per id to
 * inputData. The main query is then built from the enlarged inputData and sent. handleMessage
 * converts the reply and hands it to handleData, which drops rows for ids outside SystemClockid
 * and normalises the two quality columns.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryClockQuality extends TENEExplorerBean {
    /**
     * Clock ids returned by the slot query in getClockSlot; handleData keeps only reply rows whose
     * id is in this list, so getClockSlot must succeed first in the same call.
     */
    private int[] SystemClockid = null;

    // 实现TENEExplorerBean 中的策略
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData, final Datainterface memeryData,
            final String user, final String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        // Runs before the main query and adds rows to the caller's inputData, which getOperation
        // then reads; on failure nothing is sent.
        int retcode = getClockSlot(neid, inputData);
        outputData = new Datainterface();
        if (retcode != 0)
        {
            // 失败的情况下
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retcode));
            
            return outputData;
        }
        
        // getOperation sees the per-clock rows that getClockSlot added, besides the original row
        // 0.
        operationList = getOperation(neid, subFunc, inputData, memeryData);
        
        int result = sendMessage(neid);
        if (result == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            // A transport failure is looked up by result code alone, without the neid used for
            // fault codes.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            
        }
        
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }
    
    private int getClockSlot(int neid, Datainterface inputData) {
        // Only row 0 is read; its clockslotno must be a decimal string, or Integer.parseInt throws
        // NumberFormatException.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param paraa = rowpara.getParam("clockslotno");
        
        int slotno = Integer.parseInt(paraa.getValue());
        
        ArrayList operationList = new ArrayList();
        Operation oper = null;
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SYN_CLASS");
        
        // 赋值
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int len3 = partArr.length;
        for (int k = 0; k < len3; k++)
        {
            Part part = partArr[k];
            if (part.getName().equals("clockslotno"))
            {
                // The slot number is copied as the original string, while slotno, the parsed form,
                // is used for the added rows.
                part.setValue(paraa.getValue());
            }
        }
        
        // A clone is sent, so the reply fields are read from the clone held in operationList, not
        // from the template returned by the factory.
        operationList.add(oper.clone());
        int retCode = 0;
        // Synchronous send with a timeout argument of 10; a nonzero transport code is returned as
        // is, and SystemClockid is left unchanged.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList,10);
        if(result.retCode != 0){
            return result.retCode;
        }
        Operation operation = (Operation)operationList.get(0);
        Output[] outputArr = operation.getOutput();
        
        int clocknum = 0;
        int[] clockid = null;
        
        int len = outputArr.length;
        
        for (int j = 0; j < len; j++)
        {
            Output output = outputArr[j];
            // The first fault of each output must be 0; otherwise its code is returned before
            // SystemClockid is set.
            retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0)
            {
                return retCode;
            }
            partArr = output.getPart();
            int len2 = partArr.length;
            
            for (int k = 0; k < len2; k++)
            {
                Part part = partArr[k];
                String name = part.getName();
                String value = part.getValue();
                if (name.equalsIgnoreCase("clocknum") && value != null)
                {
                    clocknum = new Integer(value);
                }
                else if (name.equalsIgnoreCase("clockdata") && value != null)
                {
                    // Same layout as the clock id list elsewhere: clocknum must come first, and
                    // each id is four hex characters, e.g. "0012" gives 18.
                    clockid = new int[clocknum];
                    int index = 0;
                    for (int i = 0; i < clocknum; i++)
                    {
                        clockid[i] = Integer.parseInt(value.substring(index, index + 4), 16);
                        index = index + 4;
                    }
                }
            }
            
        }
        // Becomes an empty array when no clockdata part arrives, so handleData keeps no rows.
        SystemClockid = (clockid != null) ? clockid : new int[0];
        
        // One row per id, each holding the slot number and that clock id, is appended after the
        // existing rows of inputData.
        if (clockid != null)
        {
            for (int i = 0; i < clockid.length; i++)
            {
                
                RowParams rowparam = new RowParams();
                Param para = new Param();
                para.setName("clockslotno");
                para.setValue(slotno + "");
                // The slot param is marked unmodified, unlike the clockid param added through
                // addParam.
                para.setModifyFlag(false);
                rowparam.addParam(para);
                rowparam.addParam("clockid", clockid[i] + "");
                inputData.getBussinessParams().addRowParams(rowparam);
                
            }
        }
        
        // Returns 0 even when no clock ids came back; the main query is then still sent with only
        // the original row.
        return 0;
    }
    
    /**
     * 子类必须实现的处理方式 。
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Replaces outputData with the converted reply, so any error message set earlier in this
        // call is lost.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        int recordCount = outputData.getBussinessParams().getRowParamsCount();
        // A nonzero first fault code or an empty reply leaves the converted data as is, without
        // filtering or normalising.
        if (faultCode != 0 || recordCount <= 0)
        {
            return;
        }
        
        handleData(outputData);
    }
    
    private void handleData(Datainterface outputData)
    {
        
        Param para;
        RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
        // Walks backwards so that removing row i does not shift the index of any row still to be
        // visited.
        for (int i = rowdatas.length - 1; i >= 0; i--){
            para = rowdatas[i].getParam("clockid");
            int clockid = Integer.parseInt(para.getValue());
            boolean flag = true;
            // Linear search: a row is kept only when its clockid appears in SystemClockid.
            for (int j = 0; j < SystemClockid.length; j++)
            {
                if (SystemClockid[j] == clockid)
                {
                    flag = false;
                    break;
                }
            }
            if (flag)
            {
                outputData.getBussinessParams().removeRowParams(i);
            }
            else
            {
                rowdatas[i].addParam("clockname", TEClockUtility.getClockSourceName(neid, clockid));
                
                para = rowdatas[i].getParam("configquality");
                int t=0;
                // An empty configquality becomes "0"; a numeric value outside 0, 2, 4, 8, 11, 15
                // and 255 is also forced to "0", and allowed values stay unchanged.
                if (para.getValue().equals(""))
                {
                    para.setValue("0");
                }
                else
                {
                    int configquality = Integer.parseInt(para.getValue());
                    t = configquality;
                    if (t != 0 && t != 2 && t != 4 && t != 8 && t != 11 && t != 15&&t!=255)
                    {
                        para.setValue("0");
                    }
                }
                
                para = rowdatas[i].getParam("clockquality");
                if ("".equals(para.getValue()))
                {
                    para.setValue("16");
                }
                else
                {
                    t = Integer.parseInt(para.getValue());
                    // Only the low four bits count: 18 (0x12) gives 2 and is stored as "2", while
                    // 19 gives 3, which is not allowed, so it is stored as "16".
                    t = t & 0x0f;
                    
                    if (t != 0 && t != 2 && t != 4 && t != 8 && t != 11 && t != 15)
                    {
                        para.setValue("16");
                    }
                    else
                    {
                        para.setValue(t + "");
                    }
                }
            }
        }
    }
}
