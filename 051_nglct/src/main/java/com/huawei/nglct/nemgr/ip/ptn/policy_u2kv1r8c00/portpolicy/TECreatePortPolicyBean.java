/*
 * Creates a port QoS traffic policy on one NE by sending a creation command first and then one
 * batch of follow-up commands. performBussinessProcess reads the policy from row 0 of the input
 * and sends the creation command. It then takes the policy ID the NE returns and builds queue
 * bandwidth, queue drop, queue delete, WRR template and WRR mode commands from the later rows and
 * from the policyName, wrr and mode fields. Those fields and the inherited neid, operationList and
 * outputData are overwritten on every call, so the helpers only see correct values after row 0 has
 * been read. Results of both sends go through handleMessage, and failures become an error message
 * on the returned Datainterface.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r8c00.portpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TECreatePortPolicyBean extends TENEExplorerBean
{

    /**
     * WRR模板ID的最小值
     */
    private static final int MIN_WRRID = 2;

    /**
     * WRR模板ID的最大值
     */
    private static final int MAX_WRRID = 36;

    /**
     * PolicyId
     */
    private String policyId = "";

    /**
     * PolicyName
     */
    private String policyName = "";

    /**
     * Wrr
     */
    private String wrr = "";

    /**
     * Mode
     */
    private String mode = "";

    /**
     * Operation的Timeout时间
     */
    private static final int TIME_OUT = 60;

    /**
     * Row 0 carries policyId, policyType, policyName, wrr, mode, queueLen, dropLen and delLen,
     * plus an optional wrrid. The next queueLen rows describe queue bandwidth, then dropLen rows
     * describe queue drop settings, then delLen rows name queues to delete. For example,
     * queueLen=2, dropLen=1 and delLen=1 use rows 1–2, 3 and 4, so at least five rows are needed.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        try
        {
            // Fresh containers on each call, because operationList later collects every command
            // sent and handleMessage reports on all of them.
            outputData = new Datainterface();
            operationList = new ArrayList<Operation>();
            Operation operation = null;
            int resultCode = 0;
            this.neid = neid;
            this.inputData = inputData;
            this.subfunc = subFunc;
            int i;
            Input inParams;
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            policyId = rowParams[0].getParam("policyId").getValue();
            String policyType = rowParams[0].getParam("policyType").getValue();
            policyName = rowParams[0].getParam("policyName").getValue();
            wrr = rowParams[0].getParam("wrr").getValue();
            mode = rowParams[0].getParam("mode").getValue();
            // PolicyId为0时，说明是模板自动分配；否则是手工分配的WRR
            String isAuto = (Integer.parseInt(policyId) == 0) ? "1" : "0";
            // The three counts decide how many rows the loops below read. A non-numeric value
            // throws NumberFormatException, which the first catch turns into an error message.
            int queueLen = Integer.parseInt(rowParams[0].getParam("queueLen")
                .getValue());
            int dropLen = Integer.parseInt(rowParams[0].getParam("dropLen")
                .getValue());
            int delLen = Integer.parseInt(rowParams[0].getParam("delLen")
                .getValue());

            // 设置段端口流量策略名称的参数
            operation = TECreateObjectFactory.getOperation(neid,
                subFunc.getQxMapping(0).getContent());
            inParams = operation.getInput();
            inParams.setPartValue("isAuto", isAuto);
            inParams.setPartValue("policyId", policyId);
            inParams.setPartValue("policyType", policyType);
            inParams.setPartValue("policyName", rowParams[0].getParam(
                "policyName").getValue());
            // A clone is queued, and the reply is later read from that list element, the instance
            // that was actually sent, not from operation.
            operationList.add((Operation)operation.clone());
            // A null result leaves resultCode at 0, so it is handled the same as success.
            OperationResult result = TENECommMgr.getInstance().sendCommand(
                neid, operationList, TIME_OUT);
            if (null != result)
            {
                resultCode = result.retCode;
            }

            if (resultCode == 0)
            {
                Operation Oper = (Operation)operationList.get(0);
                Output output = Oper.getOutput(0);
                // If the NE reports a non-"0" fault, the second batch is skipped but resultCode
                // stays 0. handleMessage then runs on the creation command alone, which carries
                // the fault.
                if (output.getFault()[0].getCode().equals("0"))
                {

                    // The NE's policy ID replaces the requested one, which matters when isAuto was
                    // "1" and 0 was sent. Every later command, and handleWrrIDOperation through
                    // the field, uses this value.
                    policyId = output.getPartValue("policyId");
                    ArrayList<Operation> scdOperationList = new ArrayList<Operation>();
                    subFunc.setTransSupport(true);
                    // 增加流量策略
                    for (i = 1; i <= queueLen; i++)
                    {
                        // 设置段端口流量策略队列的参数
                        operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_PTN_QOS_SET_POLICY_QUEUE_BANDWIDTH");
                        inParams = operation.getInput();
                        inParams.setPartValue("policyType", policyType);
                        inParams.setPartValue("auto_setqueue", "0");
                        inParams.setPartValue("policyId_setqueue", policyId);
                        inParams.setPartValue("type_setqueue", rowParams[i]
                            .getParam("type_setqueue").getValue());
                        inParams.setPartValue("cir_setqueue", rowParams[i]
                            .getParam("cir").getValue());
                        inParams.setPartValue("cbs_setqueue", rowParams[i]
                            .getParam("cbs").getValue());
                        inParams.setPartValue("pir_setqueue", rowParams[i]
                            .getParam("pir").getValue());
                        inParams.setPartValue("pbs_setqueue", rowParams[i]
                            .getParam("pbs").getValue());
                        scdOperationList.add((Operation)operation.clone());
                    }
                    // 增加队列缓存
                    for (i = 1 + queueLen; i <= (dropLen + queueLen); i++)
                    {
                        // 设置段端口流量策略缓存的参数
                        /** 支持WRED的产品走新命令 **/
                        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
                            "TEFUNC_MSTPPLUS_QOS_PORT_WRED_POLICY",
                            "TE_ATT_WRED_SUPPORT_U2KV2R2C00"))
                        {
                            operation = TECreateObjectFactory.getOperation(
                                neid,
                                "NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP_NEW");
                        }
                        else
                        {
                            operation = TECreateObjectFactory.getOperation(
                                neid,
                                "NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP");
                        }
                        inParams = operation.getInput();
                        inParams.setPartValue("policyType", policyType);
                        inParams.setPartValue("auto_setqueue", rowParams[i]
                            .getParam("auto_setqueue").getValue());
                        inParams.setPartValue("policyId_setdrop", policyId);
                        inParams.setPartValue("type_setdrop", rowParams[i]
                            .getParam("type_setdrop").getValue());
                        inParams.setPartValue("dropTail", rowParams[i]
                            .getParam("dropTail").getValue());
                        inParams.setPartValue("auto_setdrop", rowParams[i]
                            .getParam("auto_setdrop").getValue());
                        inParams.setPartValue("dropWred", rowParams[i].getParam(
                            "dropWred").getValue());

                        scdOperationList.add((Operation)operation.clone());
                    }
                    // 删除段端口流量策略队列的参数
                    for (i = 1 + dropLen + queueLen; i <= (dropLen + queueLen + delLen); i++)
                    {
                        operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_PTN_QOS_DEL_POLICY_QUEUE");
                        inParams = operation.getInput();
                        inParams.setPartValue("policyType", policyType);
                        inParams.setPartValue("policyId_delqueue", policyId);
                        inParams.setPartValue("type_delqueue", rowParams[i]
                            .getParam("type_delqueue").getValue());
                        scdOperationList.add((Operation)operation.clone());
                    }

                    // The WRR template command is queued after the queue commands and before the
                    // WRR mode command, so the NE receives them in that order within one send.
                    this.handleWrrIDOperation(rowParams[0], policyType,
                        scdOperationList);

                    // 增加段端口流量策略的WRR模式
                    if (isNeedSetWrr())
                    {
                        operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_PTN_QOS_SET_POLICY_QUEUE_SCHEDULE");
                        inParams = operation.getInput();
                        inParams.setPartValue("policyType", policyType);
                        inParams.setPartValue("auto", "0");
                        inParams.setPartValue("policyId", policyId);
                        // Each comma-separated mode value fills one input part, starting at index
                        // 3. For example, mode "1,2" sets part 3 to "1" and part 4 to "2".
                        String[] tmp = mode.split(",");
                        int len = tmp.length;
                        for (i = 0; i < len; i++)
                        {
                            inParams.getPart(i + 3).setValue(tmp[i]);
                        }
                        scdOperationList.add((Operation)operation.clone());
                    }
                    // The batch is empty when all three counts are 0, no wrrid is set and
                    // isNeedSetWrr is false. In that case nothing is sent and resultCode keeps the
                    // creation result.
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
                    // The commands are added even when they were not sent, so handleMessage sees
                    // the creation command followed by the whole batch.
                    operationList.addAll(scdOperationList);
                }
                // resultCode is the second send's code when that send ran, otherwise the creation
                // send's code.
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
            // The log is written on both success and failure, using the outputData built above.
            if (isNeedOperationlog())
            {
                this.writeLog(neid, subfunc, inputData, user, ipAddress,
                    outputData);
            }

        }
        catch (NumberFormatException nfe)
        {
            // A parse failure can come from the counts or from wrrid in handleWrrIDOperation; both
            // map to the same error text.
            outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(1090646019));
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",
                nfe);
        }
        catch (IndexOutOfBoundsException ioe)
        {
            // This also covers ArrayIndexOutOfBoundsException when the input holds fewer rows than
            // the three counts require.
            outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(1090646019));
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",
                ioe);
        }
        return outputData;
    }

    /**
     * 处理WRR ID的Operation
     */
    private void handleWrrIDOperation(RowParams rowParam, String policyType,
        ArrayList<Operation> scdOperationList)
    {
        // 增加流量策略队列中WRR模板ID的操作
        Param wrridparam = rowParam.getParam("wrrid");
        // If row 0 has no wrrid, or its value is null, no template command is added.
        if (wrridparam != null && wrridparam.getValue() != null)
        {
            Operation operation = TECreateObjectFactory.getOperation(
                this.neid, "NSCMD_CFG_PTN_QOS_SET_POLICY_WRRSCHEDULE");
            // A non-numeric wrrid throws NumberFormatException to the caller's catch. The
            // operation is created before this check and is simply dropped when wrrid is not
            // positive.
            int wrrid = Integer.parseInt(wrridparam.getValue());
            // Only positive IDs are sent, so 0 or a negative value means no template is assigned.
            if (wrrid > 0)
            {

                Input inParams = operation.getInput();
                inParams.setPartValue("policyType", policyType);
                inParams.setPartValue("auto_setflg", "0");
                inParams.setPartValue("policyId_flg", policyId);
                inParams.setPartValue("auto_setwrr", "0");
                inParams.setPartValue("wrrPolicy", String.valueOf(wrrid));
                scdOperationList.add((Operation)operation.clone());
            }
        }
    }

    /**
     * A new list is built on each call, holding three NE error codes that performBussinessProcess
     * hands to handleMessage together with the operations.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorList = new ArrayList();
        errorList.add(42082);
        errorList.add(38737);
        errorList.add(37898);
        return errorList;
    }

    /**
     * 申请WRR模板失败时返回-1
     */
    private int getWrrBean(SubFunc subFunc, RowParams[] rowparam)
    {
        // Returns the policy ID from the NE's reply on success and stays -1 otherwise. The request
        // uses command mapping 3 with isAuto "1", policy ID 0, all eight class parts at "0" and
        // the current policyName.
        int policyId = -1;
        Operation tempOper = TECreateObjectFactory.getOperation(neid,
            subFunc.getQxMapping(3).getContent());
        tempOper.getInput().setPartValue("isAuto", "1");
        tempOper.getInput().setPartValue("policyId", "0");
        tempOper.getInput().setPartValue("cs7", "0");
        tempOper.getInput().setPartValue("cs6", "0");
        tempOper.getInput().setPartValue("ef", "0");
        tempOper.getInput().setPartValue("af1", "0");
        tempOper.getInput().setPartValue("af2", "0");
        tempOper.getInput().setPartValue("af3", "0");
        tempOper.getInput().setPartValue("af4", "0");
        tempOper.getInput().setPartValue("be", "0");
        tempOper.getInput().setPartValue("policyName", policyName);
        if (!wrr.equals(""))
        {
            // Each wrr entry has the form "queue,value" and writes value into the input part at
            // queue+2. For example, "3,40" sets part 5 to "40" and overwrites the "0" set above.
            String wrrEntries[] = wrr.split(";");
            int len = wrrEntries.length;
            for (int i = 0; i < len; i++)
            {
                String wrrEntry[] = wrrEntries[i].split(",");
                tempOper.getInput().getPart(
                    ((Integer.valueOf(wrrEntry[0]).intValue()) + 2)).setValue(
                    wrrEntry[1]);
            }
        }
        ArrayList list = new ArrayList();
        list.add(tempOper);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,
            list, getTimeOut(), subFunc);
        // This uses TECommuNEMgr and getTimeOut() with subFunc, not the TENECommMgr call and fixed
        // TIME_OUT used in performBussinessProcess.
        if (result.retCode == 0)
        {
            if (0 == (Integer.valueOf(((Operation)list.get(0)).getOutput()[0]
                .getFault(0).getCode()).intValue()))
            {
                policyId = Integer.valueOf(
                    ((Operation)list.get(0)).getOutput()[0]
                        .getPartValue("policyId")).intValue();
            }
            else if (Integer.valueOf(
                ((Operation)list.get(0)).getOutput()[0].getFault(0).getCode())
                .intValue() == 42068)
            { // 返回42068时，先删除模板，再重新申请
                // The same list is reused for the delete batch, one delete command for each
                // template ID from MIN_WRRID to MAX_WRRID, which is 35 commands.
                list.clear();
                Operation oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_PTN_QOS_DEL_WRRSCHEDULE");
                oper.getInput().getPart("policyId").setValue("0");
                for (int i = MIN_WRRID; i <= MAX_WRRID; i++)
                {
                    Operation delOper = (Operation)oper.clone();
                    delOper.getInput().getPart("policyId").setValue(
                        String.valueOf(i));
                    list.add(delOper);
                }
                if (list.size() == 0)
                {
                    return policyId;
                }
                result = TECommuNEMgr.getInstance().sendCommand(neid, list,
                    getTimeOut(), subFunc);
                // If at least one delete returns fault code 0, the whole request is retried
                // recursively, and that call's result is returned. In that case this call's
                // tempOper is not added to operationList.
                if (result.retCode == 0)
                {
                    int len1 = list.size();
                    for (int i = 0; i < len1; i++)
                    {
                        if (0 == Integer.valueOf(
                            ((Operation)list.get(i)).getOutput()[0].getFault(0)
                                .getCode()).intValue())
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
        // tempOper is recorded for reporting only on the paths that do not retry, including a send
        // failure, a fault other than 0 or 42068, and a delete batch where no delete succeeded.
        operationList.add(tempOper);
        return policyId;
    }

    /**
     * 是否需要设置wrr
     */
    private boolean isNeedSetWrr()
    {
        // Decides whether the WRR mode command must be sent, by comparing mode and wrr against one
        // fixed layout. Positions 0–2 and 7 onward must not be "2", and positions 3–6 must not be
        // "1". For example, mode "1,1,1,2,2,2,2,1" passes both checks.
        String[] arr1 = mode.split(",");
        String[] arr2 = wrr.split(";");
        int len = arr1.length;
        for (int i = 0; i < len; i++)
        {
            if ((i < 3 || i > 6) && "2".equals(arr1[i]))
            {
                return true;
            }
            if ((i > 2 && i < 7) && "1".equals(arr1[i]))
            {
                return true;
            }
        }
        // An empty wrr would split into one empty entry, so its length is forced to 0 to avoid
        // parsing "".
        len = wrr.equals("") ? 0 : arr2.length;
        for (int i = 0; i < len; i++)
        {
            String[] tmp = arr2[i].split(",");
            int queue = Integer.valueOf(tmp[0]);
            int value = Integer.valueOf(tmp[1]);
            // Any queue outside 3–6, or a queue from 3 to 6 with a value other than 25, makes the
            // command needed. For example, "3,25;4,30" returns true because of the 30.
            if (queue < 3 || queue > 6)
            {
                return true;
            }
            if ((queue > 2 && queue < 7) && (value != 25))
            {
                return true;
            }
        }
        return false;
    }

}
