/*
 * Creates a port QoS policy on a network element in two rounds of commands and returns the outcome
 * in a Datainterface. performBussinessProcess reads the policy settings from row 0 and the queue
 * settings from rows 1 onward, then sends the policy-creation command and takes the policy ID from
 * its reply. With that ID it clears queue types 1 to 8, then batches queue creation, an optional
 * scheduling-mode update chosen by isNeedSetWrr and an optional WRR setting into one second send.
 * The fields policyId, policyName, wrr and mode are filled on each call and read by the helper
 * methods, so those helpers must run after the fields are set.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r6c00.portpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * <p>
 * TECreatePortPolicyBean.java
 * </p>
 * 创建端口策略
 */
public class TECreatePortPolicyBean extends TENEExplorerBean
{

    /**
     *定时器时间
     */
    private static final int TIME_OUT = 60;

    /**
     * 策略ID
     */
    private String policyId = "";

    /**
     * 策略名
     */
    private String policyName = "";

    /**
     * RR调度策略
     */
    private String wrr = "";

    /**
     * 调度模式
     */
    private String mode = "";

    /**
     * 权重调度ID最小值
     */
    private static final int MIN_WRRID = 2;

    /**
     * 权重调度ID最大值
     */
    private static final int MAX_WRRID = 36;

    /**
     * Runs the whole creation and returns outputData, which carries an error message on failure or
     * whatever handleMessage fills in on success; a bad number or a missing row is caught and
     * reported with one fixed error code.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            // Output and operation list are rebuilt on every call, so nothing from an earlier
            // request leaks into this one.
            outputData = new Datainterface();
            operationList = new ArrayList();
            Operation operation = null;
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            RowParams[] rowParam = inputData.getBussinessParams()
                    .getRowParams();
            policyId = rowParam[0].getParam("policyId").getValue();//策略ID
            String policyType = rowParam[0].getParam("policyType").getValue();//策略类型
            policyName = rowParam[0].getParam("policyName").getValue();//策略名
            wrr = rowParam[0].getParam("wrr").getValue();//RR调度策略
            mode = rowParam[0].getParam("mode").getValue();//调度模式
            // A requested ID of 0 asks the device to pick the ID: "0" gives isAuto "1", while "5"
            // gives "0"; a non-numeric ID throws NumberFormatException, which is caught below.
            String isAuto = Integer.parseInt(policyId) == 0 ? "1" : "0";
            // queueLen sets how many rows after row 0 are read as queues; a value larger than the
            // rows supplied makes rowParam[i] throw, which the IndexOutOfBoundsException handler
            // catches.
            int queueLen = Integer.parseInt(rowParam[0].getParam("queueLen").getValue());//队列信息长度

            //第一步：添加策略
            operation = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(0).getContent());
            Input inputParams = operation.getInput();
            inputParams.setPartValue("isAuto", isAuto);
            inputParams.setPartValue("policyId", policyId);
            inputParams.setPartValue("policyType", policyType);
            inputParams.setPartValue("policyName", rowParam[0].getParam("policyName").getValue());//策略名
            // A clone is queued and sent, so the reply is read back from this list entry, not from
            // operation.
            operationList.add(operation.clone());

            // A null result leaves resultCode at 0, so it is handled the same way as a successful
            // send.
            int resultCode = 0;
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                    operationList, TIME_OUT);
            if (null != result)
            {
                resultCode = result.retCode;
            }

            if (resultCode == 0)
            {
                Operation oper = (Operation) operationList.get(0);
                Output output = oper.getOutput(0);

                // Only the first fault of the first output decides whether the later steps run.
                if (output.getFault()[0].getCode().equals("0"))
                {
                    // The ID from the reply replaces the requested one, which matters when the
                    // device picked it; every later command, including the queue deletion, uses
                    // this value.
                    policyId = output.getPartValue("policyId");
                    ArrayList scdOperationList = new ArrayList();
                    /**第一步结束 */

                    //先删除所有队列的信息
                    delQueueOperationList(policyType);
                    //第二步：添加队列
                    subFunc.setTransSupport(true);
                    // Row i supplies queue i, so rows 1 to queueLen each become one queue-creation
                    // command in the second batch.
                    for (int i = 1; i <= queueLen; i++)
                    {
                        operation = TECreateObjectFactory.getOperation(neid,
                                subFunc.getQxMapping(1).getContent());
                        inputParams = operation.getInput();

                        inputParams.setPartValue("policyType", policyType);
                        inputParams.setPartValue("auto_crtqueue", "0");
                        inputParams.setPartValue("policyId_crtqueue", policyId);
                        inputParams.setPartValue("type_crtqueue", rowParam[i]
                                .getParam("queueType").getValue());
                        inputParams.setPartValue("pir_crtqueue", rowParam[i]
                                .getParam("pir").getValue());
                        inputParams.setPartValue("pbs_crtqueue", rowParam[i]
                                .getParam("pbs").getValue());
                        inputParams.setPartValue("cir_crtqueue", rowParam[i]
                                .getParam("cir").getValue());
                        inputParams.setPartValue("cbs_crtqueue", rowParam[i]
                                .getParam("cbs").getValue());
                        scdOperationList.add(operation.clone());
                    }
                    /**第二步结束 */

                    /**第三步：RR调度策略 */
                    if (isNeedSetWrr())
                    {
                        operation = TECreateObjectFactory.getOperation(neid,
                                subFunc.getQxMapping(5).getContent());
                        inputParams = operation.getInput();
                        inputParams.setPartValue("policyType", policyType);
                        inputParams.setPartValue("auto", "0");//是否自动生成
                        inputParams.setPartValue("policyId", policyId);

                        // mode is a comma list copied into input parts from index 3 on: "2,1,1"
                        // sets parts 3, 4 and 5 to "2", "1" and "1".
                        String[] tmp = mode.split(",");
                        int len = tmp.length;
                        for (int i = 0; i < len; i++)
                        {
                            inputParams.getPart(i + 3).setValue(tmp[i]);
                        }

                        scdOperationList.add(operation.clone());
                    }

                    /**第三步结束 */

                    /**第四步：设置WRR策略 */
                    if (rowParam[0].getParam("wrrid") != null
                            && !rowParam[0].getParam("wrrid").getValue()
                                    .isEmpty())
                    {
                        operation = TECreateObjectFactory.getOperation(neid,
                                subFunc.getQxMapping(4).getContent());
                        inputParams = operation.getInput();
                        inputParams.setPartValue("policyType", policyType);
                        inputParams.setPartValue("auto_setflg", "0");//是否自动生成
                        inputParams.setPartValue("policyId_flg", policyId);
                        inputParams.setPartValue("auto_setwrr", "0");//是否自动生成
                        inputParams.setPartValue("wrrPolicy", rowParam[0]
                                .getParam("wrrid").getValue());

                        scdOperationList.add(operation.clone());
                    }

                    // An empty batch is not sent, and resultCode then keeps the value from the
                    // first send.
                    if (!scdOperationList.isEmpty())
                    {
                        resultCode = 0;
                        result = TENECommMgr.getInstance().sendCommand(neid,
                                scdOperationList, TIME_OUT);
                        if (null != result)
                        {
                            resultCode = result.retCode;
                        }
                    }

                    // The second batch is appended even when it is empty, so handleMessage sees
                    // every command sent.
                    operationList.addAll(scdOperationList);
                }
                // When the creation reply carried a fault, resultCode is still 0 here and
                // handleMessage gets only the creation operation.
                if (0 == resultCode)
                {
                    handleMessage(neid, operationList, subFunc,
                            getFilterErrorCodeList());
                }
                else
                {
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(resultCode));
                }
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(resultCode));
            }

            // Logging runs after success and after a reported failure, but not when one of the
            // exceptions below is caught.
            if (isNeedOperationlog())
            {// 写操作日志
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (NumberFormatException ex11)
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", ex11);
        }
        catch (IndexOutOfBoundsException ex22)
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", ex22);
        }

        return outputData;
    }

    /**
     * <p>删除策略下所有队列的信息</p>
     * 
     * @param policyType 策略类型
     */
    private void delQueueOperationList(String policyType)
    {
        ArrayList list = new ArrayList();
        for (int i = 1; i <= 8; i++)
        {
            // The queue types run from 1 to 8 and each gets its own delete command, all in one
            // send.
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PTN_QOS_DEL_POLICY_QUEUE");
            Input input = operation.getInput();
            input.setPartValue("policyType", policyType);
            input.setPartValue("policyId_delqueue", policyId);
            input.setPartValue("type_delqueue", String.valueOf(i));
            list.add(operation.clone());

        }
        // The result is ignored, so deleting a queue that does not exist does not stop the
        // creation.
        TENECommMgr.getInstance().sendCommand(neid, list, TIME_OUT);
    }

    
    /**
     * The single code 42082 is handed to handleMessage as the list of error codes to filter.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {// 需要过滤的错误码列表
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(42082));
        return errorList;
    }

    /**
     * Asks the device for a WRR policy matching the current wrr weights, using a temporary policy
     * with ID 0 and isAuto "1". It returns the policy ID from the reply, or -1 when none is
     * obtained, and adds the request to operationList.
     */
    private int getWrrBean(SubFunc subFunc, RowParams[] rowparam)
    {
        int policyId0 = -1;//获取wrr对应值时的临时策略id
        Operation tempOper0 = TECreateObjectFactory
                .getOperation(neid, subFunc.getQxMapping(3).getContent());
        tempOper0.getInput().setPartValue("isAuto", "1");
        tempOper0.getInput().setPartValue("policyId", "0");//获取wrr对应值时的临时策略id
        /**取默认值0 */
        tempOper0.getInput().setPartValue("cs7", "0");
        tempOper0.getInput().setPartValue("cs6", "0");
        tempOper0.getInput().setPartValue("ef", "0");
        tempOper0.getInput().setPartValue("af1", "0");
        tempOper0.getInput().setPartValue("af2", "0");
        tempOper0.getInput().setPartValue("af3", "0");
        tempOper0.getInput().setPartValue("af4", "0");
        tempOper0.getInput().setPartValue("be", "0");

        tempOper0.getInput().setPartValue("policyName", policyName);

        if (!wrr.equals(""))
        {
            // wrr has the form "id,value;id,value", and each id is shifted by 2 to find its input
            // part: "3,40;4,30" sets part 5 to "40" and part 6 to "30".
            String[] str1 = wrr.split(";");
            int len = str1.length;
            for (int i = 0; i < len; i++)
            {
                String[] str2 = str1[i].split(",");
                tempOper0.getInput().getPart(Integer.valueOf(str2[0]).intValue() + 2)
                        .setValue(str2[1]);

            }
        }

        ArrayList list = new ArrayList();
        list.add(tempOper0);

        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,
                list, getTimeOut(), subFunc);

        if (result.retCode == 0)
        {
            if (0 == Integer
                    .valueOf(
                            ((Operation) list.get(0))
                                    .getOutput()[0].getFault(0).getCode())
                    .intValue())
            {
                policyId0 = Integer.valueOf(((Operation) list.get(0))
                        .getOutput()[0].getPartValue("policyId"));

            }
            else if (Integer
                    .valueOf(
                            ((Operation) list.get(0))
                                    .getOutput()[0].getFault(0).getCode())
                    .intValue() == 42068)
            {
                list.clear();
                Operation oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_PTN_QOS_DEL_WRRSCHEDULE");
                oper.getInput().getPart("policyId").setValue("0");

                int len = MAX_WRRID;
                for (int i = MIN_WRRID; i <= len; i++)
                {
                    // Each delete is a clone of the template with its own policyId, so the
                    // commands in the list do not share input objects.
                    Operation delOper = (Operation) oper.clone();
                    delOper.getInput().getPart("policyId")
                            .setValue(String.valueOf(i));

                    list.add(delOper);
                }
                if (list.size() == 0)
                    return policyId0;

                result = TECommuNEMgr.getInstance().sendCommand(neid, list,
                        getTimeOut(), subFunc);

                if (result.retCode == 0)
                {
                    int listSize = list.size();
                    for (int i = 0; i < listSize; i++)
                    {
                        // The retry happens as soon as any one delete succeeded, and it starts the
                        // whole lookup again with a new request.
                        if (0 == Integer
                                .valueOf(
                                        ((Operation) list.get(i))
                                                .getOutput()[0].getFault(0)
                                                .getCode())
                                .intValue())
                        {
                            return getWrrBean(subFunc, rowparam);
                        }
                    }
                }
            }
        }
        else
        {
            TELogFactory.getNormalLogger().error("get WRR cos fail!");
        }
        // Reached when no retry returns early, so the request is recorded with the other
        // operations for this call.
        operationList.add(tempOper0);
        return policyId0;
    }

    /**
     * 判断是否需要执行RR调度设置
     * 
     * @return 如果需要执行RR调度设置，返回True；否则，返回false
     */
    private boolean isNeedSetWrr()
    {
        // Both checks return true on the first value that differs from the default. In mode, "2"
        // at positions 0 to 2 or from 7 on, or "1" at positions 3 to 6, needs an update:
        // "1,1,1,2,2,2,2,1" needs none.
        String[] modeItems = mode.split(",");
        String[] wrrItems = wrr.split(";");

        int len = modeItems.length;
        for (int i = 0; i < len; i++)
        {
            if ((i < 3 || i > 6) && "2".equals(modeItems[i]))
            {
                return true;
            }

            if ((i > 2 && i < 7) && "1".equals(modeItems[i]))
            {
                return true;
            }
        }

        int len1 = wrr.isEmpty() ? 0 : wrrItems.length;
        for (int i = 0; i < len1; i++)
        {
            String[] tmp = wrrItems[i].split(",");
            // An empty wrr splits into a single "" item, so len1 is set to 0 for it and no entry
            // is parsed. Callers reach this only when mode alone does not already require the
            // update.
            int wrrId = Integer.valueOf(tmp[0]);
            int value = Integer.valueOf(tmp[1]);

            // In wrr, any id outside 3 to 6, or an id from 3 to 6 whose weight is not 25, needs an
            // update: "3,25;6,25" needs none, "3,40" does.
            if (wrrId < 3 || wrrId > 6)
            { return true; }

            if ((wrrId > 2 && wrrId < 7) && (value != 25))
            { return true; }
        }
        return false;
    }
}
