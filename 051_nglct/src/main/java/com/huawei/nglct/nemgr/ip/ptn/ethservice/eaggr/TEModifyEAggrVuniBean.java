/*
 * Builds the VUNI delete, tag-edit and add commands for a batch of input rows and sends them to
 * the network element. After a successful send it issues extra tag commands for added VUNIs with
 * more than 127 tags, then optionally writes an operation log. performBussinessProcess keeps the
 * NE id, subfunction and input in inherited fields and fills the inherited operationList through
 * getOperation. It then sends that list and passes the results to handleMessage. handleMessage
 * pairs each large add row with its successful add result by slot and port, and reads the new VUNI
 * id from that result.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * VUNI添加删除
 * 
 */
public class TEModifyEAggrVuniBean extends TECommonWriteLogBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface data, Datainterface memeryData, String userName, String ipAddress)
    {
        // Any exception on this path is logged and the method returns null, so the caller gets no
        // outputData and setNeIdParams is skipped.
        try
        {
            this.neid = neid;
            this.subfunc = subfunc;
            inputData = data;
            outputData = new Datainterface();

            // 构造下发命令
            operationList = getOperation(neid, subfunc, data, memeryData);

             // The list is empty only when the request has no rows; in that case nothing is sent
             // and no log is written, and the error text for code 0 is returned.
             if (null == operationList || operationList.size() == 0)
             {
             	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
             }

            // A result of 0 counts as success and goes on to handleMessage; any other value
            // becomes outputData's error message.
            int result = sendMessage(neid);

            // 处理返回数据
            if (result == 0)
            {
                handleMessage(neid, operationList, data, subfunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // isLogFlag为"0"时不写日志
            Param paramLogFlag = data.getBussinessParams().getRowParams(0)
                    .getParam("isLogFlag");
            // Only row 0 is checked, so one "0" value there turns logging off for the whole
            // request.
            if (paramLogFlag != null && paramLogFlag.getValue().equals("0"))
            {
                isLogFlag = false;
            }

            // 写操作日志
            if (isLogFlag && isNeedOperationlog())
            {
                writeLog(neid, this.subfunc, inputData, userName, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }

        // This runs only when no exception was thrown, just before outputData is returned.
        setNeIdParams();
        return outputData;
    }

    /** {@inheritDoc} */
    @Override
    public ArrayList getOperation(int neid, SubFunc subfunc, Datainterface data,
            Datainterface memeryData)
    {

        // oper1 and oper2 act as templates: each row writes its values into the template's Input,
        // and then a clone is added to the list.
        Operation oper1 = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_DEL_ETHVUNI");// 删除VUNI
        Input input1 = oper1.getInput();
        Operation oper2 = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_ADD_ETHVUNI_EX");// 添加VUNI
        Input input2 = oper2.getInput();

        // The list is also kept in the inherited operationList field, which
        // performBussinessProcess passes on to handleMessage.
        operationList = new ArrayList();

        String serviceIndex = null;
        Param delParam = null;
        Param modifyParam = null;
        RowParams oneRowParams = null;
        int i = 0;

        RowParams[] rowsArray = data.getBussinessParams().getRowParams();
        int rowNumber = rowsArray.length;

        for (i = 0; i < rowNumber; i++)
        {
            oneRowParams = rowsArray[i];

            // Every row must carry serviceIndex, because its Param is read before the branch is
            // chosen.
            serviceIndex = oneRowParams.getParam("serviceIndex").getValue();

            delParam = oneRowParams.getParam("delvuni");
            modifyParam = oneRowParams.getParam("modvuni");

            // delvuni takes priority over modvuni; a row with neither is treated as an add.
            if (null != delParam)
            {// 删除Vuni
                input1.setPartValue("serviceIndex", serviceIndex);
                input1.setPartValue("vuniID", delParam.getValue());
                operationList.add(oper1.clone());
            }
            else if (null != modifyParam)
            { // 显示编辑单个VUNI
                // The modvuni value is added to the row as vuniID before the row is passed to
                // buildVlanFilterTagOper, whose operations are added directly instead of a clone.
                oneRowParams.addParam("vuniID", modifyParam.getValue());
                ArrayList modifyOpers = TEEthUtil.buildVlanFilterTagOper(neid,
                        oneRowParams,"NSCMD_SERVICE_SET_ETHVUNITAG");
                operationList.addAll(modifyOpers);

            }
            else
            {// 添加Vuni
                // The tagID text is parsed by strToNumList into lstTag, and the size of that list
                // decides how many tags go into this command.
                String strID = oneRowParams.getParam("tagID").getValue();
                List<Integer> lstTag = new ArrayList<Integer>();
                TEStringUtils.strToNumList(strID, lstTag);
                input2.setPartValue("autoServiceIndex", "0");
                input2.setPartValue("serviceIndex", serviceIndex);
                input2.setPartValue("autoVuniID", "1");
                input2.setPartValue("vuniID", "0");
                input2.setPartValue("role", oneRowParams.getParam(
                        "role").getValue());
                input2.setPartValue("slotid", oneRowParams.getParam(
                        "slotid").getValue());
                // The subslot is fixed at 255 here, while slot and port come from the row's slotid
                // and port params.
                input2.setPartValue("subslotid",
                        "255");
                input2.setPartValue("portid", oneRowParams.getParam(
                        "port").getValue());

                // 一条命令最多下发127个tag
                if (lstTag.size() <= 127)
                {
                    input2.setPartValue("tagNum", String.valueOf(lstTag.size()));
                    input2.setPartValue("tagID",
                            TEEthUtil.getLimitNumTagStr(lstTag, lstTag.size()));
                }
                else
                {
                    // For example, 200 parsed tags give tagNum "127" and a tagID string built with
                    // a limit of 127; such rows are picked up again in handleMessage because their
                    // list size exceeds 127.
                    input2.setPartValue("tagNum", String.valueOf(127));
                    input2.setPartValue("tagID",
                            TEEthUtil.getLimitNumTagStr(lstTag, 127));
                }

                operationList.add(oper2.clone());
            }
        }
        return operationList;
    }

    /**
     * 新增VUNI的tag个数超过127时的下发处理
     * @param neid
     * @param returnList
     * @param data
     * @param subfunc
     */
    public void handleMessage(int neid, ArrayList returnList, Datainterface data, SubFunc subfunc){
        // Re-reads the request rows after a successful send; a row counts as an add only if it has
        // role and has neither delvuni nor modvuni.
        RowParams oneRowParams = null;
        RowParams[] rowsArray = data.getBussinessParams().getRowParams();
        Param roleParam = null;
        Param delParam = null;
        Param modifyParam = null;
        Operation oper = null;
        ArrayList tagList = new ArrayList();
        
        int rowNumber = rowsArray.length;
        for (int i = 0; i < rowNumber; i++)
        {
            oneRowParams = rowsArray[i];
            roleParam = oneRowParams.getParam("role");
            delParam = oneRowParams.getParam("delvuni");
            modifyParam = oneRowParams.getParam("modvuni");
            if (null != roleParam && null==delParam && null == modifyParam)
            { // 新增VUNI
                String strID = oneRowParams.getParam("tagID").getValue();
                List<Integer> lstTag = new ArrayList<Integer>();
                TEStringUtils.strToNumList(strID, lstTag);
                // Rows with 127 or fewer tags were fully covered by the add command, so only
                // larger lists need follow-up commands.
                if (lstTag.size() > 127)
                {
                    //遍历已下发的VUNI协议块列表获取具体参数信息
                    int opsize = returnList.size();
                    // Any NSCMD_SERVICE_ADD_ETHVUNI_EX result whose slotid and portid parts equal
                    // the row's slotid and port, and whose fault code is 0, counts as a match.
                    for (int k = 0; k < opsize; k++)
                    {
                        oper = (Operation) returnList.get(k);
                        if (null != oper && "NSCMD_SERVICE_ADD_ETHVUNI_EX".equals(oper.getName())
                                && oper.getInput().getPart("slotid").getValue()
                                        .equals(oneRowParams.getParam("slotid").getValue())
                                && oper.getInput().getPart("portid").getValue()
                                        .equals(oneRowParams.getParam("port").getValue())
                                && getOperationFaultCode(oper) == 0)
                        {
                            
                            // The vuniID from the matching result's first output is written into
                            // the row, creating the param if it is absent, so
                            // buildVlanFilterTagOper builds the tag commands for that VUNI.
                            if(oneRowParams.getParam("vuniID")==null)
                            {
                                oneRowParams.addParam("vuniID",oper.getOutput(0).getPartValue("vuniID"));
                            }else
                            {
                                oneRowParams.getParam("vuniID").setValue(oper.getOutput(0).getPartValue("vuniID"));                                
                            }
                            ArrayList modifyOpers = TEEthUtil.buildVlanFilterTagOper(neid,
                                    oneRowParams,"NSCMD_SERVICE_SET_ETHVUNITAG");

                            tagList.addAll(modifyOpers);
                            
                        }
                    }
                }
            }
        }
        // All follow-up tag commands go out in one sendCommand call with TIME_OUT and are appended
        // to returnList, so super.handleMessage receives them together with the original
        // operations.
        if (!tagList.isEmpty())
        {//有需要新增超过127的vuni的tag
            TENECommMgr.getInstance().sendCommand(neid, tagList, null, TIME_OUT,false);
            returnList.addAll(tagList);
        }
        super.handleMessage(neid, returnList, subfunc);
    }
    
    /**
     * With no outputs the loop does not run and 0 is returned; otherwise the code read is the
     * first fault of output 0.
     */
    private int getOperationFaultCode(Operation oper)
    {
        int errCode = 0;
        int size = oper.getOutputCount();
        for (int row = 0; row < size; row++)
        {
            errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
            if (0 != errCode)
            {
                return errCode;
            }
        }
        return errCode;
    }
}
