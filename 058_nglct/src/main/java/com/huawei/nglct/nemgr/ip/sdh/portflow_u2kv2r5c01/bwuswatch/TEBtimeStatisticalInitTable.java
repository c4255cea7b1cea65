/*
 * Fetches delay statistics from a network element and returns them as table rows.
 * performBussinessProcess prepares the input, builds and sends operations, and runs handleMessage.
 * Only then does it parse the reply with parsetimeStatData from the BWUS cache. Each parsed result
 * becomes one row through its toRowParam.
 */
package com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwuswatch;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nemgr.ip.sdh.qos.TEQosUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Description: <br> 
 *    时延性能统计初始化
 * 
 */
public class TEBtimeStatisticalInitTable extends TENEExplorerBean
{
    private TimeZoneDateBean timeProccessor = null;
    
    /**
     * Returns outputData on every path. It holds an error message for an empty operation list or a
     * failed send, and rows plus a success message only when parsing yields data.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        timeProccessor =
            TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        // Applied to inputData before modifyInputParams and getOperation, so the operations are
        // built from the adjusted input.
        TEQosUtil.splitTime(neid, inputData);
        
        this.modifyInputParams();
        
        this.outputData = new Datainterface();
        this.operationList = this.getOperation(neid, subFunc, inputData, memeryData);
        // Early exit uses the code-0 message without neid and skips writeLog.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        // A nonzero result is passed directly as the error code to getErrorMessage, and parsing is
        // then skipped.
        int result = sendMessage(neid); // 发送消息
        
        //成功才解析
        if(result == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        /*从网元返回的消息列表中解析时延统计数据，并设入Datainterface对象*/
        if (result == 0)
        {
            // Parsing reads operationList after handleMessage has blanked the dates of failed
            // operations.
            List<TEBtimeStatistcalData> parsetimeStatData = TEBWUSWatchCache.getInstance().parsetimeStatData(neid, operationList);
            // An empty parse result leaves outputData with neither rows nor a success message.
            if (!parsetimeStatData.isEmpty())
            {
                BussinessParams bParam = new BussinessParams();  
                if(!parsetimeStatData.isEmpty())
                {
                    int size = parsetimeStatData.size();
                    for (int i = 0; i < size; i++) 
                    {
                        TEBtimeStatistcalData temp = parsetimeStatData.get(i);
                        bParam.addRowParams(temp.toRowParam());
                    }
                }
                this.outputData.setBussinessParams(bParam);
                // Success uses the message lookup that also takes neid.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            }
        }
        // Logs on both the success and the send-failure paths.
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;
    }


    /**
     * 处理网元返回来的消息：出错的操作清空起止日期，全部出错时交由父类处理
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation oper = null;
        // flg turns false on the first operation whose first fault code is 0, and then the base
        // handler is skipped.
        boolean flg = true;
        int ilen = operationList.size();
        for (int i = 0; i < ilen; i++)
        {
            oper = (Operation) operationList.get(i);
            if (Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue() != 0)
            {
                // Blanking happens in each failed operation's own input, which the parser receives
                // later.
                oper.getInput().setPartValue("begindate", "");
                oper.getInput().setPartValue("enddate", "");
            }
            else
                flg = false;
        }
        if(flg)
            super.handleMessage(neid, operationList, subfunc);
    }
    
    /**
     * 给命令加上被过滤的错误码
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A fresh single-entry list holding 38737 is returned on each call.
        ArrayList errList = new ArrayList();
        errList.add(Integer.valueOf(38737));
        return errList;
    }
    
}
