/*
 * Creates a PTN port QoS policy on a network element, then configures its queues and, when needed,
 * its WRR scheduling, by sending Qx operations through TENECommMgr. performBussinessProcess reads
 * the policy from row 0 of the input and the queue settings from rows 1 to queueLen, and sends the
 * create operation on its own first. Only when that operation reports fault "0" does it delete the
 * policy's queue types 1 to 8 and send the queue, WRR and flag operations as one second batch.
 * getWrrBean obtains the WRR id, and isNeedSetWrr decides from the mode and wrr strings whether
 * the WRR step runs. The policyId, wrr, mode and policyName fields are filled on each call and
 * then read by these helpers, so the helpers depend on the fields being read first.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r2c00.portpolicy;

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

public class TECreatePortPolicyBean extends TENEExplorerBean
{
    /**
     * Timeout passed to each TENECommMgr.sendCommand call in this class; getWrrBean uses
     * getTimeOut() instead.
     */
    private static final int TIME_OUT = 60;
    
    /**
     * Starts as the id the user entered and is replaced by the id the device returns after
     * creation; delQueueOperationList and the queue, WRR and flag operations all use the replaced
     * value.
     */
    private String policyId = "";
    
    private String policyName = "";
    
    /**
     * Semicolon-separated "index,value" pairs such as "3,30;4,25"; index n sets part n + 2 of the
     * WRR query, and isNeedSetWrr tests each pair.
     */
    private String wrr = "";
    
    /**
     * Comma-separated values; value i goes to part i + 3 of the flag operation, and isNeedSetWrr
     * tests each position.
     */
    private String mode = "";
    
    /**
     * Together with MAX_WRRID, this gives the inclusive id range of WRR schedules deleted after
     * error 42068: ids 2 to 36, which is 35 delete operations.
     */
    private static final int MIN_WRRID = 2;
    
    private static final int MAX_WRRID = 36;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            // delQueueOperationList and getWrrBean read neid and operationList from these fields
            // rather than from arguments, so the fields are set before anything else.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            this.operationList = new ArrayList();
            
            Operation operation = null;
            RowParams[] rowParamst = inputData.getBussinessParams()
                    .getRowParams();
            policyId = rowParamst[0].getParam("policyId").getValue();
            String policyTypetmp = rowParamst[0].getParam("policyType")
                    .getValue();
            wrr = rowParamst[0].getParam("wrr").getValue();
            mode = rowParamst[0].getParam("mode").getValue();
            policyName = rowParamst[0].getParam("policyName").getValue();
            // A user id of 0 asks the device to choose the id, so isAuto becomes "1"; any other
            // number gives "0". A non-numeric id throws NumberFormatException and ends in the
            // generic error below.
            String isAuto = (Integer.parseInt(policyId) == 0) ? "1" : "0";
            
            // queueLen counts the queue rows after row 0; rows 1 to queueLen must exist, or the
            // IndexOutOfBoundsException handler reports the error.
            int queueLen = Integer.parseInt(rowParamst[0].getParam("queueLen").getValue());
            operation = TECreateObjectFactory.getOperation(neid,
                    subFunc.getQxMapping(0).getContent());
            
            Input inputtemp = operation.getInput();
            inputtemp.setPartValue("policyType", policyTypetmp);
            inputtemp.setPartValue("isAuto", isAuto);
            inputtemp.setPartValue("policyId", policyId);
            inputtemp.setPartValue("policyName",
                    rowParamst[0].getParam("policyName").getValue());
            // The clone is what gets sent, and its output is read back from index 0 below, so the
            // create operation is always first in operationList.
            operationList.add((Operation) operation.clone());
            
            int returnCode = 0;
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                    operationList, TIME_OUT);
            // A null result leaves returnCode at 0, so the create output is still read as if the
            // send had succeeded.
            if (result != null)
            {
                returnCode = result.retCode;
            }
            if (returnCode == 0)
            {
                Operation opera = (Operation) operationList.get(0);
                Output output = opera.getOutput(0);
                // Any fault other than "0" skips the queue and WRR steps while returnCode stays 0,
                // so handleMessage receives only the create operation.
                if (output.getFault()[0].getCode().equals("0"))
                {
                    // The device's id replaces the user's; this matters when isAuto was "1" and
                    // the id sent was 0.
                    policyId = output.getPartValue("policyId");
                    
                    // 创建队列
                    ArrayList scdOperationList = new ArrayList();
                    // 删除已经存在的队列
                    delQueueOperationList(policyTypetmp);
                    // The policy's existing queue types 1 to 8 were deleted in a separate send
                    // just before this line; transaction support is switched on before the second
                    // batch is built.
                    subFunc.setTransSupport(true);
                    // Row i of the input describes queue i. For example, queueLen 2 reads rows 1
                    // and 2 and adds two create-queue operations.
                    for (int i = 1; i <= queueLen; i++)
                    {
                        operation = TECreateObjectFactory.getOperation(neid,
                                subFunc.getQxMapping(1).getContent());
                        inputtemp = operation.getInput();
                        
                        inputtemp.setPartValue("policyType", policyTypetmp);
                        inputtemp.setPartValue("auto_crtqueue", "0");
                        inputtemp.setPartValue("policyId_crtqueue", policyId);
                        inputtemp.setPartValue("type_crtqueue",
                                rowParamst[i].getParam("queueType").getValue());
                        inputtemp.setPartValue("cir_crtqueue",
                                rowParamst[i].getParam("cir").getValue());
                        inputtemp.setPartValue("cbs_crtqueue",
                                rowParamst[i].getParam("cbs").getValue());
                        inputtemp.setPartValue("pir_crtqueue",
                                rowParamst[i].getParam("pir").getValue());
                        inputtemp.setPartValue("pbs_crtqueue",
                                rowParamst[i].getParam("pbs").getValue());
                        
                        scdOperationList.add(operation.clone());
                    }
                    
                    // The WRR and flag operations are added only when isNeedSetWrr finds a mode
                    // position or a wrr pair that passes one of its tests.
                    if (isNeedSetWrr())
                    {
                        // 设置wrr
                        operation = TECreateObjectFactory.getOperation(neid,
                                subFunc.getQxMapping(4).getContent());
                        
                        // getWrrBean sends its own query right away, outside the batch, and
                        // returns -1 when no id was obtained; the WRR set operation is then left
                        // out, but the flag operation is still added.
                        int wrrid = getWrrBean(subFunc, rowParamst);
                        
                        if (wrrid > 0)
                        {
                            inputtemp = operation.getInput();
                            inputtemp.setPartValue("policyType", policyTypetmp);
                            inputtemp.setPartValue("auto_setflg", "0");
                            inputtemp.setPartValue("policyId_flg", policyId);
                            inputtemp.setPartValue("auto_setwrr", "0");
                            inputtemp.setPartValue("wrrPolicy",
                                    String.valueOf(wrrid));
                            scdOperationList.add(operation.clone());
                        }
                        
                        // 执行flg set
                        operation = TECreateObjectFactory.getOperation(neid,
                                subFunc.getQxMapping(5).getContent());
                        
                        inputtemp = operation.getInput();
                        inputtemp.setPartValue("policyType", policyTypetmp);
                        inputtemp.setPartValue("auto", "0");
                        inputtemp.setPartValue("policyId", policyId);
                        
                        // Example: mode "0,1,2" sets parts 3, 4 and 5 of the flag operation to
                        // "0", "1" and "2".
                        String[] tmp = mode.split(",");
                        for (int i = 0, len = tmp.length; i < len; i++)
                        {
                            inputtemp.getPart(i + 3).setValue(tmp[i]);
                        }
                        scdOperationList.add(operation.clone());
                    }
                    // When queueLen is 0 and no WRR step is needed, nothing is sent here and
                    // returnCode stays 0.
                    if (scdOperationList.size() > 0)
                    {
                        returnCode = 0;
                        result = TENECommMgr.getInstance().sendCommand(neid,
                                scdOperationList, TIME_OUT);
                        if (result != null)
                        {
                            returnCode = result.retCode;
                        }
                    }
                    // The batch is appended after the create operation and any WRR query, so
                    // handleMessage sees every operation in the order it was sent.
                    operationList.addAll(scdOperationList);
                }
                // A non-zero return code from either send skips handleMessage and becomes the
                // error message instead.
                if (returnCode == 0)
                {
                    handleMessage(neid, operationList, subFunc,
                            getFilterErrorCodeList());
                }
                else
                {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(returnCode));
                }
            }
            else
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(returnCode));
            }
            
            // The operation log is written on success and on failure, but not when one of the
            // exceptions below is thrown.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (NumberFormatException e)
        {
            // A bad number in policyId, queueLen, mode-related checks or the wrr string, and too
            // few input rows, all produce this same error message.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        catch (IndexOutOfBoundsException e)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        return outputData;
    }
    
    /**
     * 被过滤掉的错误码list，如果是该list里面的错，则认为是正确的
     * 
     * @return list
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(42082));
        return errorList;
    }
    
    /**
     * 删除policy队列
     * 
     * @param policyType
     *            类型
     */
    private void delQueueOperationList(String policyType)
    {
        // Deletes queue types 1 to 8 of the current policyId field, so it must run after the
        // device's id has been stored. The eight operations go out in one send, the result is not
        // examined here, and queue creation goes ahead regardless.
        ArrayList list = new ArrayList();
        for (int i = 1; i <= 8; i++)
        {
            Operation ope = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PTN_QOS_DEL_POLICY_QUEUE");
            Input inputt = ope.getInput();
            inputt.setPartValue("policyType", policyType);
            inputt.setPartValue("policyId_delqueue", policyId);
            inputt.setPartValue("type_delqueue", String.valueOf(i));
            list.add(ope.clone());
        }
        TENECommMgr.getInstance().sendCommand(neid, list, TIME_OUT);
    }
    
    /**
     * getWrrBean
     * 
     * @param subFunc subFunc
     * @param rowparam rowparam
     * @return WRRID
     */
    private int getWrrBean(SubFunc subFunc, RowParams[] rowparam)
    {
        // Holds the WRR id to return, not the policy id field it shadows; -1 means no id was
        // obtained.
        int policyId = -1;
        
        Operation operat = TECreateObjectFactory.getOperation(neid,
                subFunc.getQxMapping(3).getContent());
        // The query starts with automatic id selection and all eight class parts set to "0"; the
        // wrr pairs then overwrite individual parts.
        operat.getInput().setPartValue("isAuto", "1");
        operat.getInput().setPartValue("policyId", "0");
        operat.getInput().setPartValue("cs7", "0");
        operat.getInput().setPartValue("cs6", "0");
        operat.getInput().setPartValue("ef", "0");
        operat.getInput().setPartValue("af1", "0");
        operat.getInput().setPartValue("af2", "0");
        operat.getInput().setPartValue("af3", "0");
        operat.getInput().setPartValue("af4", "0");
        operat.getInput().setPartValue("be", "0");
        operat.getInput().setPartValue("policyName", policyName);
        if (!wrr.equals(""))
        {
            String[] str1 = wrr.split(";");
            for (int i = 0, len = str1.length; i < len; i++)
            {
                String[] str2 = str1[i].split(",");
                // Pair index n maps to part n + 2, so "3,30" sets part 5 to "30". A pair without a
                // comma throws ArrayIndexOutOfBoundsException, which the caller's
                // IndexOutOfBoundsException handler catches.
                operat.getInput().getPart(Integer.valueOf(str2[0]).intValue() + 2).setValue(str2[1]);
            }
        }
        
        ArrayList list = new ArrayList();
        list.add(operat);
        
        // Unlike the other sends in this class, this goes through TECommuNEMgr with getTimeOut()
        // and subFunc.
        OperationResult operresult = TECommuNEMgr.getInstance().sendCommand(neid,
                list, getTimeOut(), subFunc);
        
        if (operresult.retCode == 0)
        {
            // Fault code 0 means the output's policyId part is the WRR id to return.
            if (0 == Integer.valueOf(((Operation) list.get(0)).getOutput()[0].getFault(
                    0).getCode()).intValue())
            {
                policyId = Integer.valueOf(((Operation) list.get(0)).getOutput()[0].getPartValue("policyId")).intValue();
            }
            else if (42068 == Integer.valueOf(((Operation) list.get(0)).getOutput()[0].getFault(
                    0).getCode()).intValue())
            {
                // Error 42068 leads to deleting WRR schedules MIN_WRRID to MAX_WRRID and then
                // retrying the query by recursion; the recursion continues only while at least one
                // delete succeeds.
                list.clear();
                Operation tmp = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_PTN_QOS_DEL_WRRSCHEDULE");
                // This template, with policyId "0", is cloned once per id, and each clone gets its
                // own id.
                tmp.getInput().getPart("policyId").setValue("0");
                
                Operation delOperation;
                int len = MAX_WRRID;
                for (int i = MIN_WRRID; i <= len; i++)
                {
                    delOperation = (Operation) tmp.clone();
                    delOperation.getInput().getPart("policyId").setValue(String.valueOf(i));
                    list.add(delOperation);
                }
                
                if (list.size() == 0)
                {
                    return policyId;
                }
                
                operresult = TECommuNEMgr.getInstance().sendCommand(neid, list,
                        getTimeOut(), subFunc);
                
                if (0 == operresult.retCode)
                {
                    // One successful delete is enough to retry. The recursive result is returned
                    // directly, so this call's query is not added to operationList.
                    for (int i = 0, len1 = list.size(); i < len1; i++)
                    {
                        if (0 == Integer.valueOf(((Operation) list.get(i)).getOutput()[0].getFault(
                                0).getCode()).intValue())
                        {
                            return getWrrBean(subFunc, rowparam);
                        }
                    }
                }
            }
        }
        else
        {
            TELogFactory.getNormalLogger().error("getWrrBean get WRR cos fail!");
        }
        // The query is recorded so handleMessage also reports its output; across recursive calls,
        // only the call that ends without recursing adds its query.
        this.operationList.add(operat);
        return policyId;
    }
    
    /**
     * @return boolean
     */
    private boolean isNeedSetWrr()
    {
        // Example: mode "1,1,1,2,2,2,2,1" passes the first loop, because no position 0-2 or 7+
        // holds "2" and no position 3-6 holds "1". Then wrr "3,25;6,25" gives false, while "3,30"
        // or "7,25" gives true.
        String[] str1 = mode.split(",");
        String[] str2 = wrr.split(";");
        
        for (int i = 0, len = str1.length; i < len; i++)
        {
            if ((i < 3 || i > 6) && "2".equals(str1[i]))
            {
                return true;
            }
            else if (i > 2 && i < 7 && "1".equals(str1[i]))
            {
                return true;
            }
        }
        // An empty wrr has no pairs to check; this loop is reached only when the mode loop
        // returns false.
        if (wrr.equals(""))
        {
            return false;
        }
        for (int i = 0, len = str2.length; i < len; i++)
        {
            String[] tmp = str2[i].split(",");
            // Each pair must hold two integers. A malformed pair throws NumberFormatException or
            // ArrayIndexOutOfBoundsException, and performBussinessProcess handles both.
            int a = Integer.valueOf(tmp[0]);
            int b = Integer.valueOf(tmp[1]);
            if ((a < 3 || a > 6))
            {
                return true;
            }
            else if (a > 2 && a < 7 && b != 25)
            {
                return true;
            }
        }
        return false;
    }
}
