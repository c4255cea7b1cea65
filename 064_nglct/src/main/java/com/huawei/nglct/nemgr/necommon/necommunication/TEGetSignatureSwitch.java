/*
 * Reads an NE's signature switch and its CRL info in two rounds over the same operation list. The
 * first round builds operations from the subfunction and sends them. It then tags each output that
 * has a zero fault code with the NE name and maps the results to outputData through handleMessage.
 * Only when that round succeeds does getCRLinfo replace the list with a CRL query; the query's
 * update time and issuer are kept in the two fields and appended to the first output row.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 获取签名开关信息
 */
public class TEGetSignatureSwitch extends TENEExplorerBean
{
    
    /**
     * Set by getCRLinfo to the formatted update time, or to / when the NE returns fault 45900. It
     * keeps its previous value if the CRL query result is nonzero.
     */
    private String updateTime = "";
    
    /**
     * Set by getCRLinfo together with updateTime: the trimmed issuer text, or / on fault 45900.
     */
    private String issuer = "";
    
    /**
     * 执行主业务的处理逻辑，模板方法
     * 
     * @param neid
     *            ne标识
     * @param subFunc
     *            功能子协议信息对象
     * @param inputData
     *            前台界面输入参数
     * @param memeryData
     *            内存参数
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress)
    {
        // These bean fields hold the context that getCRLinfo reuses later, above all neid and
        // operationList.
        this.neid = neid;
        this.subfunc = subFunc;
        this.outputData = new Datainterface();
        boolean handled = false;
        try
        {
            this.operationList = getOperation(neid, subFunc, inputData, memeryData);
            // A nonzero result skips all output handling and records the matching error message,
            // so handled stays false.
            int result = sendMessage(neid);
            if(result == 0)
            {
                Operation operation = (Operation) operationList.get(0);
                Output outputs[] = operation.getOutput();
                int count = operation.getOutputCount();
                for ( int i=0;i<count;i++)
                {
                    int len = outputs[i].getFaultCount();
                    for(int j = 0;j<len;j++)
                    {
                            
                            // Each fault with code 0 adds one neName part to that output, so an
                            // output with two such faults gets the part twice.
                            if(outputs[i].getFault(j).getCode().equals("0"))
                            {
                                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                                Part part = new Part();
                                part.setName("neName");
                                part.setValue(neObj.getNEName());
                                outputs[i].addPart(part);
                            }
                        }
                }
        
                handleMessage(neid, operationList, subFunc);
                handled = true;
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog())
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // Any exception is turned into the message for error code 2. The CRL query still runs
            // only if handled had already been set.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            TELogFactory.getNormalLogger().error("TEGetSignatureSwitch.performBussinessProcess fail!", e);
        }
        if (!handled)
        {
            return this.outputData;
        }
        // Runs only after the switch query was handled, and it reuses operationList, so the
        // switch query must be finished before this call.
        getCRLinfo();

        // Reached only after the switch query was handled, so the output has a first row.
        RowParams rowparams = outputData.getBussinessParams().getRowParams(0);
        Param param = new Param();
        param.setName("updateTime");

        param.setValue(updateTime);
        rowparams.addParam(param);

        param = new Param();
        param.setName("issuer");
        param.setValue(issuer);
        rowparams.addParam(param);
        return this.outputData;
    }
    
    /**
     * 是否需要记录log操作
     * 
     * @return boolean
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Always true, so writeLog runs after every attempt that reaches that check, whether it
        // succeeded or not.
        return true;
    }
    
    public void getCRLinfo()
    {
        operationList.clear();
        // The CRL query is the only operation in the list, so its reply is read at index 0 after
        // sending.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SFTM_GET_CRL_INFO");
        oper.getInput().setPartValue("searchType", "1");
        operationList.add(oper);
        TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        int result = sendMessage(neid);
        if (result == 0)
        {
            
            Operation operation = (Operation) operationList.get(0);
            Output outputs = operation.getOutput(0);
            int len = outputs.getFaultCount();
            for (int j = 0; j < len; j++)
            {
                // Fault 45900 sets both values to / and returns before any part is read.
                if (outputs.getFault(j).getCode().equals("45900"))
                {
                    updateTime = "/";
                    issuer = "/";
                    return;
                }

            }

            updateTime = outputs.getPart("updateTime").getValue();
            // The raw byte string is turned into a Calendar and formatted by the NE's time zone
            // processor obtained above.
            updateTime = timeProccessor.calendarToTime(TEDateUtils.byteStrToCalendar(updateTime));

            issuer = outputs.getPart("issuer").getValue().trim();
        }

    }
}
