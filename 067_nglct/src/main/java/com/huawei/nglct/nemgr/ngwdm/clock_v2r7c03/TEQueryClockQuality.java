/*
 * Queries clock source quality and prepares each row for display. handleMessage converts the first
 * query's replies into otheroutputData. When the first fault code is 0 or 0x9706, handleData sends
 * NSCMD_CFG_GET_SYN_CLASS_EX and, if available, two NSCMD_CFG_GET_2MPLL_CLASS_EX queries. It then
 * collects the unique clock IDs from their clockdata and rebuilds outputData with one row per ID,
 * taking the quality values from otheroutputData. Otherwise otheroutputData becomes outputData as
 * it is. Every row without row errors then has clockquality normalised and gets clockname,
 * clockSourceType and subrackname added.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询时钟源质量
 *
 */

public class TEQueryClockQuality extends TENEClockWriteLogBean
{
    /**
     * 第一次查询转换得到的输出数据
     */
    private Datainterface otheroutputData = null;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        otheroutputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // Only the first fault of the first output of the first operation decides the path. A code
        // of 0 or 0x9706 runs handleData on the existing outputData, and any other code hands over
        // the converted first result.
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if(faultCode == 0x9706 || faultCode == 0)
        {
            this.handleData(neid,otheroutputData);
        }
        else
        {
            outputData = this.otheroutputData ;
        }
        RowParams row = null;
        // Walks rows from last to first and skips rows that carry row errors, so error rows
        // appended by handleData are left as they are.
        for(int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            row = outputData.getBussinessParams().getRowParams(i);
            if (row.getRowErrorsCount() > 0)
            {
                continue;
            }
            
            // 获取时钟源的ID
            String clockIdHex = row.getParam("clockid").getValue();
            
            // 规整时钟质量，非法值置为16
            Param tmpPara = row.getParam("clockquality");
            // Empty or -1 becomes 16; otherwise only the low four bits are kept, and any value
            // outside 0, 2, 4, 8, 11 and 15 becomes 16. For example, 27 masks to 11 and stays,
            // while 5 masks to 5 and is then set to 16.
            if(null != tmpPara)
            {
                String clockQuality = tmpPara.getValue();
                if (clockQuality.equals("") || clockQuality.equals("-1"))
                {
                    tmpPara.setValue("16");
                }
                else
                {
                    int quality = Integer.parseInt(clockQuality);
                    quality &= 0x0F;
                    tmpPara.setValue(String.valueOf(quality));
                    if (quality != 0 && quality != 2 && quality != 4 && quality != 8 && quality != 0x0B && quality != 0x0F)
                    {
                        tmpPara.setValue("16");
                    }
                }
            }
            
            // 填入时钟源名称
            TEClockSource res = ClockUtil.hexclockID2TEClockSource(neid, clockIdHex);
            
            // 获取槽位所在子架的名称
            String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, res.getSlotID());
            
            // 子架名称不为空且外时钟源编号为-1时，在时钟名称前加上子架名称
            if (!subrack.equals("") && res.getOuterSourceNo().equals("-1"))
            {
                // 填充时钟源名称 格式:子架名称-时钟名称
                row.addParam("clockname", subrack + "-" + ClockUtil.getClockName(res,neid));
            }
            else
            {
                // 填充时钟源名称
                row.addParam("clockname", ClockUtil.getClockName(res));
            }
            
            // 填充时钟源类型
            row.addParam("clockSourceType", "" + res.getClockSourceType());
            
            // 填充子架名称
            row.addParam("subrackname", subrack);
            
        }
    }

    /**
     * Replaces outputData's rows with one row per clock ID found by the second query. Exceptions
     * are only logged at info level, leaving outputData as it stood when the exception occurred.
     */
    private void handleData(int neid,Datainterface otheroutputData)
    {
        //根据clockid获取clockQuality
        ArrayList operationList = new ArrayList();
        try
        {
            //查询同步时钟等级
            Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_SYN_CLASS_EX");
            Input input = oper.getInput();
            input.setPartValue("clockslotno","65535");
            operationList.add(oper.clone());
            
            //获取2M的时钟属性
            oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_2MPLL_CLASS_EX");

            // The 2M query is skipped when no such operation is available; otherwise it is queued
            // twice, with clock2mindex 1 and 2.
            if(null != oper)
            {
                input = oper.getInput();
                input.setPartValue("clockslotno","65535");
                input.setPartValue("clock2mindex", "1");
                operationList.add(oper.clone());
                input.setPartValue("clock2mindex", "2");
                operationList.add(oper.clone());
            }
    
            //下发
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, 
                                                                           10); 
            // A nonzero send result only sets the error message and leaves outputData's rows
            // unchanged.
            if(result.retCode != 0)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.retCode));
                return;
            }   
            
            //处理返回信息
            int retCode = this.handleclockidlist(neid,operationList);
            if(retCode != 0)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
                return;
            }
            
            // When the first result's error code is not "0", its error message is cloned into
            // outputData and its rows that carry row errors are appended after the ID rows.
            if (!String.valueOf(0).equals(otheroutputData.getErrorMessage().getErrorcode()))
            {
                this.outputData.setErrorMessage((ErrorMessage)otheroutputData.getErrorMessage().clone());
                int len = otheroutputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++)
                {
                    RowParams row = otheroutputData.getBussinessParams().getRowParams(i);
                    if (row.getRowErrorsCount() > 0)
                    {
                        this.outputData.getBussinessParams().addRowParams((RowParams)row.clone());
                    }
                }        
            }
            
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().info("handleIFBoard " + neid + "failed");
        }
    }
    /**
     * 解析返回结果，收集不重复的时钟id列表<br>
     */
    @SuppressWarnings("unchecked")
    private int handleclockidlist(int neid,ArrayList operationList)
    {
        // Merges IDs across all operations and outputs in first-seen order, ignoring duplicates;
        // outputs with a nonzero fault code are skipped rather than ending the call.
        List<String> clockidList = new ArrayList<String>();
        int size = operationList.size();
        for(int i = 0; i < size; i++)
        {
            Operation operation = (Operation)operationList.get(i);
            Output[] outputArr = operation.getOutput();
            // clocknum resets for each operation, so clockdata is split only when a clocknum part
            // came earlier in the same operation; clocknum 3 with a 24-character clockdata gives
            // IDs at 0-7, 8-15 and 16-23.
            int clocknum = 0;     
            int retCode = 0;
            int len = outputArr.length;
            for (int j = 0; j < len; j++)
            {
                Output output = outputArr[j];
                retCode = Integer.valueOf(output.getFault()[0].getCode());
                if (retCode == 0)
                {
                    Part[] partArr = output.getPart();
                    int len2 = partArr.length;
                    for (int k = 0; k < len2; k++)
                    {
                        Part part = partArr[k];
                        String name = part.getName();
                        String value = part.getValue();
                        if (name.equalsIgnoreCase("clocknum") && value != null)
                        {
                            clocknum = Integer.valueOf(value);
                        }
                        else if (name.equalsIgnoreCase("clockdata") && value != null)
                        {
                            int index = 0;
                            for (int m = 0; m < clocknum; m++)
                            {
                                String clockid = value.substring(index, index + 8);
                                if (!clockidList.contains(clockid))
                                {
                                    clockidList.add(clockid);
                                }
                                index += 8;
                            }
                        }
                    }
                }
            }
        }
        // Always returns 0 once the list is handed on.
        this.handleClockIdData(neid,clockidList);
        return 0;
    }
    
    /**
     * 处理clockid数据，并对第一次请求获得的数据进行组装<br>
     */
    
    private void handleClockIdData(int neID,List<String> clockidList)
    {
        // Each row's clockid is the port-mapped ID, while lookups in otheroutputData use the
        // unconverted ID. An ID with none of the three attributes found gets no row.
        BussinessParams bussinessParam = new BussinessParams();
        for (int i = 0; i< clockidList.size(); i++)
        {
            RowParams rtnRowParams = new RowParams();
            
            String clockIdHex = clockidList.get(i);
            
            // 转换对端端口的clockID
            rtnRowParams.addParam("clockid", ClockUtil.convertPortMaping(neID, clockIdHex,true));
            
            String configQuality = this.getClockAttrValue(clockIdHex,"configquality");
            if(null != configQuality)
            {
                rtnRowParams.addParam("configquality", configQuality);
            }
            
            String clockQuality = this.getClockAttrValue(clockIdHex,"clockquality");
            if(null != clockQuality)
            {
                rtnRowParams.addParam("clockquality", clockQuality);
            }
            
            String ssminputquality = this.getClockAttrValue(clockIdHex,"ssminputquality");
            if(null != ssminputquality)
            {
                rtnRowParams.addParam("ssminputquality", ssminputquality);
            }
            
            if(null != configQuality || null != clockQuality || null != ssminputquality)
            {
                bussinessParam.addRowParams(rtnRowParams);
            }
        }
        
        // 填充输出数据
        this.outputData.setBussinessParams(bussinessParam);
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }
    
    /**
     * 获取指定时钟属性的值<br>
     */
    private String getClockAttrValue(String clockid,String attrID)
    {
        // Linear search of the first result's rows. The first row whose clockid equals the ID
        // ignoring case and that has the attribute supplies the value; a matching row without the
        // attribute is passed over.
        if(this.otheroutputData.getBussinessParams().getRowParamsCount() <= 0)
        {
            return null;
        }
        RowParams[] rowparam = this.otheroutputData.getBussinessParams().getRowParams();
        int len = rowparam.length;
        for(int j = 0; j < len; j++)
        {
            Param para = rowparam[j].getParam("clockid");
            if(para != null)
            {
                String clockidvalue = para.getValue();
                if(clockidvalue.equalsIgnoreCase(clockid))
                {
                    Param p = rowparam[j].getParam(attrID);
                    if(p != null)
                    {
                        return p.getValue();
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Appends 0x9706 to the superclass list, the same code handleMessage treats like 0.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getFilterErrorCodeList() 
    {
        ArrayList errorCodeList = super.getFilterErrorCodeList();
        errorCodeList.add(new Integer(0x9706));
        return errorCodeList;
    }
}
