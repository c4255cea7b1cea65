/*
 * Runs a PRBS bit test on a list of IF slot/port pairs of one NE in three steps: `doPrbsTest`
 * sends a batch of start commands, `handleStartMessage` splits the replies and waits, and
 * `queryPrbsTestResult` fetches and decodes the error counts. The three methods are meant to be
 * called in that order. Each start or query command is the newer PRBS command when the slot
 * reports `TE_ATTR_RTN_SUPPORT_NEW_PRBS` support, and the older bit-test command otherwise. Start
 * failures and query outcomes both end up in the shared `testResult` map, keyed by slot and port.
 */
package com.huawei.nglct.nemgr.rtn.oduloopbacktest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00.TEBitDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class TEIFPrbsTestBean
{
    /**
     * Written into the "testaction" part by `getPrbsOperation`; `doPrbsTest` passes `START_TEST`.
     */
    static final int START_TEST = 1;
    
    static final int STOP_TEST = 0;
    
    /**
     * Sent as the "reportcycle" value of every start command.
     */
    static final int SHOT_TIME = 1;
    
    static final int LONG_TIME = 2;
    
    static final int LONGER_TEST = 3;
    
    /**
     * Passed as the timeout to `sendCommand` for both the start batch and the query batch.
     */
    private static final int QX_OPERATION_TIMEOUT = 30;
    
    private int neid;
    
    /**
     * Used twice: it is sent to the NE as "testtime", and it sets the wait before querying. For
     * example, 60 gives (60 + 5) * 1000 = 65000 ms of sleep.
     */
    private int testTime;
    
    /**
     * The constructor stores the caller's list reference in place of this default list.
     */
    private List<TEIFPrbsTestResult> ifSlotList = new ArrayList<TEIFPrbsTestResult>();
    
    /**
     * Entries are keyed by `getIFSlotPortKey`, such as "3_1". A later put for the same slot and
     * port replaces the earlier entry.
     */
    private Map<String,TEIFPrbsTestResult> testResult = new Hashtable<String,TEIFPrbsTestResult>();
    
    /**
     * Returns the map itself, so callers see entries added by later calls.
     */
    public Map<String,TEIFPrbsTestResult> getTestResult()
    {
        return testResult;
    }
    
    public TEIFPrbsTestBean(int neID, List<TEIFPrbsTestResult> slotList, int time)
    {
        this.ifSlotList = slotList;
        this.neid = neID;
        this.testTime = time;
    }
    
    public int getNeid()
    {
        return neid;
    }
    
    public void setNeid(int neid)
    {
        this.neid = neid;
    }
    
    public List<TEIFPrbsTestResult> getIfSlotList()
    {
        return ifSlotList;
    }
    
    public void setIfSlotList(List<TEIFPrbsTestResult> ifSlotList)
    {
        this.ifSlotList = ifSlotList;
    }
    
    /**
     * Builds one operation per `ifSlotList` entry, in list order. Index i of the result therefore
     * matches entry i, and an empty list gives an empty result. The command name is chosen per
     * slot.
     */
    public ArrayList getPrbsOperation(int actionType)
    {
        ArrayList operationList = new ArrayList();
        for(int i = 0; i < ifSlotList.size(); i++)
        {
            TEIFPrbsTestResult ifPrbsTest = ifSlotList.get(i);
            //比特测试 获取误码和设置
            Operation prbsOperation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_CFG_SET_IF_BITTEST_EX_WBID");
            //新的误码仪器设置
            if(TESpecialAttrMgr.getInstance().isCPSupport(neid,
                    ifPrbsTest.getIFSlotid(),
                    "TE_FUNC_RTN_PRBS",
                    "TE_ATTR_RTN_SUPPORT_NEW_PRBS"))
            {
                // Replaces the older command when the slot reports support for the new PRBS.
                prbsOperation = TECreateObjectFactory.getOperation(this.neid,
                        "NSCMD_CFG_SET_IF_PRBS_EN");
            }
            prbsOperation.getInput()
                    .setPartValue("slotid", String.valueOf(ifPrbsTest.getIFSlotid()));
            prbsOperation.getInput()
                    .setPartValue("portid", String.valueOf(ifPrbsTest.getIfPortid()));
            prbsOperation.getInput().setPartValue("testaction", String.valueOf(actionType));
            prbsOperation.getInput().setPartValue("reportcycle", String.valueOf(SHOT_TIME));
            prbsOperation.getInput().setPartValue("testtime", String.valueOf(testTime));
            operationList.add(prbsOperation);
        }
        return operationList;
    }
    
    /**
     * With no slots, returns 0 without contacting the NE. If the batch send fails, its non-zero
     * `retCode` is returned and `testResult` is left as it was. On success, the result is whatever
     * the later query returns.
     */
    public int doPrbsTest()
    {
        ArrayList operationList = this.getPrbsOperation(START_TEST);
        if(operationList.isEmpty())
        {
            return 0;
        }
        OperationResult result = TECommuNEMgr.getInstance()
                .sendCommand(neid, operationList, QX_OPERATION_TIMEOUT, null);
        
        if(result.retCode == 0)
        {
            return this.handleStartMessage(operationList);
        }
        else
        {
            return result.retCode;
        }
    }
    
    /**
     * Rebuilds slot and port from each operation's own input parts, so the order of
     * `operationList` does not matter. A zero fault code in the first output means the port
     * started and is queued for the query. Any other code is logged and stored at once as a
     * failure. The method blocks the calling thread for the test time plus five seconds.
     */
    public int handleStartMessage(ArrayList operationList)
    {
        
        List<TEIFPrbsTestResult> successStartSlotList = new ArrayList<TEIFPrbsTestResult>();
        for(int i = 0; i < operationList.size(); i++)
        {
            Operation operation = (Operation)operationList.get(i);
            int ifslotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());
            int ifPortId = Integer.parseInt(operation.getInput().getPart("portid").getValue());
            Output output = operation.getOutput(0);
            // `parseInt` throws `NumberFormatException` if the fault code is not numeric.
            int faultCode = Integer.parseInt(output.getFault(0).getCode());
            TEIFPrbsTestResult result = new TEIFPrbsTestResult(ifslotid, ifPortId, faultCode);
            if(faultCode == 0)
            {
                successStartSlotList.add(result);
            }
            else
            {
                TELogFactory.getNormalLogger().info(result.toString());
                testResult.put(result.getIFSlotPortKey(), result);
            }
        }
        // 开启失败的slot盘号和结果不处理，不用在下发命令了
        // 开启成功的slot盘号和结果下发查询，计算误码率
        // sleep testTime + 5(秒，为了保证测试时间)
        try
        {
            // The extra five seconds lets the NE finish its test period before the results are
            // read.
            Thread.sleep((testTime + 5) * 1000);
        }
        catch(InterruptedException e)
        {
            // If interrupted, the wait ends early and the query still runs.
            TELogFactory.getNormalLogger().error("Thread sleep interrupt.", e);
        }
        return queryPrbsTestResult(successStartSlotList);
    }
    
    /**
     * Builds one result query per started port, using the same new-or-old command choice as the
     * start step. It sends them as one batch. Results are stored only when the batch `retCode` is
     * 0, and that `retCode` is returned either way.
     */
    public int queryPrbsTestResult(List<TEIFPrbsTestResult> successStartSlotList)
    {
        ArrayList operationList = new ArrayList();
        for(int i = 0; i < successStartSlotList.size(); i++)
        {
            TEIFPrbsTestResult ifPrbsTest = successStartSlotList.get(i);
            //比特测试 获取误码和设置
            Operation prbsOperation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_CFG_GET_IF_BITTEST_RESULT_EX_WBID");
            //新的误码仪器设置
            if(TESpecialAttrMgr.getInstance().isCPSupport(neid,
                    ifPrbsTest.getIFSlotid(),
                    "TE_FUNC_RTN_PRBS",
                    "TE_ATTR_RTN_SUPPORT_NEW_PRBS"))
            {
                prbsOperation = TECreateObjectFactory.getOperation(this.neid,
                        "NSCMD_CFG_GET_IF_PRBS_RESULT");
            }
            prbsOperation.getInput()
                    .setPartValue("slotid", String.valueOf(ifPrbsTest.getIFSlotid()));
            prbsOperation.getInput()
                    .setPartValue("portid", String.valueOf(ifPrbsTest.getIfPortid()));
            operationList.add(prbsOperation);
        }
        OperationResult result = TECommuNEMgr.getInstance()
                .sendCommand(neid, operationList, QX_OPERATION_TIMEOUT, null);
        
        if(result.retCode == 0)
        {
            for(int i = 0; i < operationList.size(); i++)
            {
                Operation operation = (Operation)operationList.get(i);
                int ifslotid = Integer.parseInt(operation.getInput()
                        .getPart("slotid")
                        .getValue());
                int portid = Integer.parseInt(operation.getInput().getPart("portid").getValue());
                // Reads the last output of each operation, not the first one as the start step
                // does.
                Output output = operation.getOutput(operation.getOutputCount() - 1);
                int faultCode = Integer.parseInt(output.getFault(0).getCode());
                if(faultCode == 0)
                {
                    int tmpDatatypenum = Integer.parseInt(output.getPartValue("datatypenum"));
                    String tmpBitdata = output.getPartValue("bitdata");
                    // `getErrData` decodes the raw "bitdata" string for the given data type count
                    // into a string array, indexed below.
                    String[] errData = TEBitDataMgr.getErrData(neid,
                            tmpDatatypenum,
                            tmpBitdata);
                    // Element 0 becomes the error bit count and element 1 the error bit rate,
                    // following the constructor's parameter order.
                    TEIFPrbsTestResult prbsTestResult = new TEIFPrbsTestResult(ifslotid,
                            portid,
                            errData[0],
                            errData[1]);
                    TELogFactory.getNormalLogger().info(prbsTestResult.toString());
                    testResult.put(prbsTestResult.getIFSlotPortKey(), prbsTestResult);
                }
                else
                {
                    // A failed query keeps only the fault code, so the count and rate stay null.
                    TEIFPrbsTestResult prbsTestResult = new TEIFPrbsTestResult(ifslotid,
                            portid,
                            faultCode);
                    TELogFactory.getNormalLogger().info(prbsTestResult.toString());
                    testResult.put(prbsTestResult.getIFSlotPortKey(), prbsTestResult);
                }
            }
        }
        return result.retCode;
    }
}
