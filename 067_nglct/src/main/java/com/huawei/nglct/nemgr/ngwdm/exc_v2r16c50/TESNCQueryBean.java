/*
 * Queries SNCP protection groups from an NE and reshapes the replies into one table of rows.
 * getOperation duplicates each delay-time query so that it is sent once for protection unit 1 and
 * once for unit 2. handleMessage renames the unit-1 reply fields with a p prefix so working and
 * protection values share a row, adds subrack, board and port names, converts paths and builds
 * outputData. On success it drops rows whose status is not 3, and on error 37926 it makes that
 * code the overall result. writeLog records at most one log entry, based on the overall code and
 * the first row error.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TESNCQueryBean extends TENEExplorerBean
{

    /**
     * Part names used in the NE messages; each p-prefixed constant is the name a field receives
     * when it comes from a protectUnit 1 reply.
     */
    private static final String PROTECTUNIT = "protectUnit";

    private static final String DELAYTIME = "delayTime";

    private static final String PDELAYTIME = "pDelayTime";
    
    private static final String SNCPSTATUS = "protectStatus";

    private static final String SERVICETYPE = "serviceType";

    private static final String PSERVICETYPE = "pServiceType";

    private static final String SOURCESLOT = "sourceSlot";

    private static final String SOURCEBOARD = "sourceBoard";

    private static final String SOURCEPORT = "sourcePort";

    private static final String SOURCEPORTNAME = "sourcePortName";

    private static final String SOURCEPATH = "sourcePath";

    private static final String SOURCESUBRACKNAME = "sourceSubrackName";

    private static final String PSOURCESLOT = "pSourceSlot";

    private static final String PSOURCEBOARD = "pSourceBoard";

    private static final String PSOURCEPORT = "pSourcePort";

    private static final String PSOURCEPORTNAME = "pSourcePortName";

    private static final String PSOURCEPATH = "pSourcePath";

    private static final String PSOURCESUBRACKNAME = "pSourceSubrackName";

    /**
     * 获取切换延时，需要发送两次命令，第一次发送消息的protectUnit为1，第二次发送消息的protectUnit为2
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        try
        {
            // Converts the input into NE operations; any exception is logged and null is returned
            // instead of a list.
            ArrayList operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            Operation operation = null;
            Operation operationClone = null;
            String operName = "";
            // len is fixed before the loop, so the clones appended below are not revisited or
            // cloned again. For example, two operations of which one is the delay-time query
            // become three: that original asking for unit 1 and a clone asking for unit 2.
            for (int i = 0, len = operationList.size(); i < len; i++)
            {
                operation = (Operation) operationList.get(i);
                // A clone is made of every operation, but only the delay-time clone is added to
                // the list.
                operationClone = (Operation) operation.clone();
                operName = operation.getName();
                if ("NSCMD_PKT_GET_SNCP_DELAYTIME".equalsIgnoreCase(operName))
                {
                    operation.getInput().getPart(PROTECTUNIT).setValue("1");
                    operationClone.getInput().getPart(PROTECTUNIT).setValue("2");
                    operationList.add(operationClone);
                }
            }
            return operationList;
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", ex);
        }
        return null;
    }

    /**
     * 把结果集合整合为一个结果集合，protectUnit为1的参数名前加p,如sourceSlot --> pSourceSlot
     * NSCMD_PKT_GET_SNCP_DELAYTIME结果集合中protectUnit为1的delayTime改名为pDelayTime
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterArrayList)
    {
        // Holds the re-sent copy whose replies are appended to operationList after sendMessage.
        ArrayList secondOperationList = new ArrayList();
        Operation operation = null;
        Output output = null;
        Part part = null;
        String operName = "";
        for (int i = 0, len = operationList.size(); i < len; i++)
        {
            operation = (Operation) operationList.get(i);
            operName = operation.getName();
            if ("NSCMD_PKT_GET_SNCP_BDMAP".equalsIgnoreCase(operName))
            {
                // Outputs are walked from last to first, and those without a protectUnit value are
                // left untouched.
                for (int j = operation.getOutputCount() - 1; j >= 0; j--)
                {
                    output = operation.getOutput(j);
                    part = Definitions.getParam(output.getPart(), PROTECTUNIT);
                    if (null == part || null == part.getValue())
                    {
                        continue;
                    }
                    // Unit 1 is the protection side. serviceType, sourceSlot, sourcePort and
                    // sourcePath are renamed with the p prefix, and the looked-up names are added
                    // under p-prefixed names too. Each of these four parts must be present in the
                    // reply.
                    if (Integer.parseInt(part.getValue()) == 1)
                    {
                        // 将参数serviceType\sourceSlot\sourcePort\sourcePath改名为pServiceType\pSourceSlot\pSourcePort\pSourcePath
                        // 从数据库中获取到的source board name和source port name也置为前面加p
                        part = Definitions.getParam(output.getPart(), SERVICETYPE);
                        part.setName(PSERVICETYPE);
                        Part sourceSlotPart = Definitions.getParam(output.getPart(), SOURCESLOT);
                        sourceSlotPart.setName(PSOURCESLOT);
                        Part sourcePortPart = Definitions.getParam(output.getPart(), SOURCEPORT);
                        sourcePortPart.setName(PSOURCEPORT);
                        // This slot number drives the subrack, board and port lookups and the path
                        // conversion below.
                        int sourceSlotID = Integer.parseInt(sourceSlotPart.getValue());

                        String sourceSubrackname = TEBoardUtil.getSubrackNameFromSlot(neid,
                                sourceSlotID);
                        // An empty subrack name adds no part, so such a row has no
                        // pSourceSubrackName.
                        if (!"".equals(sourceSubrackname))
                        {
                            part = new Part();
                            part.setName(PSOURCESUBRACKNAME);
                            part.setValue(sourceSubrackname);
                            output.addPart(part);
                        }

                        TEBoard sourceBoard = TEConfigurationDataMgr.getInstance()
                                .getBoard(neid, Integer.parseInt(sourceSlotPart.getValue()));
                        // When the slot has no known board, neither the board name part nor the
                        // port name part is added.
                        if (null != sourceBoard)
                        {
                            String boardname = sourceBoard.getBoardName();
                            part = new Part();
                            part.setName(PSOURCEBOARD);
                            part.setValue(boardname);
                            output.addPart(part);

                            String portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                                    sourceBoard.getSlotID(), sourceBoard.getBoardType(),
                                    Integer.parseInt(sourcePortPart.getValue()));
                            part = new Part();
                            part.setName(PSOURCEPORTNAME);
                            part.setValue(portname);
                            output.addPart(part);
                        }

                        Part sourcePathPart = Definitions.getParam(output.getPart(), SOURCEPATH);
                        sourcePathPart.setName(PSOURCEPATH);
                        // The raw path number is replaced by the value convertPath derives from
                        // slot, port and path, so pSourcePath holds a converted ID.
                        int pathid = TEWDMEXCUtil.convertPath(neid, sourceSlotID,
                                Integer.parseInt(sourcePortPart.getValue()),
                                Integer.parseInt(sourcePathPart.getValue()));
                        sourcePathPart.setValue(String.valueOf(pathid));
                    }
                    else
                    {
                        // Any other unit value is the working side: names stay unprefixed, but the
                        // same subrack, board, port and path steps are applied.
                        Part sourceSlotPart = Definitions.getParam(output.getPart(), SOURCESLOT);
                        Part sourcePortPart = Definitions.getParam(output.getPart(), SOURCEPORT);
                        int sourceSlotID = Integer.parseInt(sourceSlotPart.getValue());

                        String srcsubrackname = TEBoardUtil.getSubrackNameFromSlot(neid,
                                sourceSlotID);
                        if (!"".equals(srcsubrackname))
                        {
                            part = new Part();
                            part.setName(SOURCESUBRACKNAME);
                            part.setValue(srcsubrackname);
                            output.addPart(part);
                        }

                        TEBoard sourceBoard = TEConfigurationDataMgr.getInstance()
                                .getBoard(neid, Integer.parseInt(sourceSlotPart.getValue()));
                        if (null != sourceBoard)
                        {
                            String boardName = sourceBoard.getBoardName();
                            part = new Part();
                            part.setName(SOURCEBOARD);
                            part.setValue(boardName);
                            output.addPart(part);

                            String portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                                    sourceBoard.getSlotID(), sourceBoard.getBoardType(),
                                    Integer.parseInt(sourcePortPart.getValue()));
                            part = new Part();
                            part.setName(SOURCEPORTNAME);
                            part.setValue(portname);
                            output.addPart(part);
                        }

                        Part sourcePathPart = Definitions.getParam(output.getPart(), SOURCEPATH);
                        int pathid = TEWDMEXCUtil.convertPath(neid, sourceSlotID,
                                Integer.parseInt(sourcePortPart.getValue()),
                                Integer.parseInt(sourcePathPart.getValue()));
                        sourcePathPart.setValue(String.valueOf(pathid));

                    }
                }
            }
            if ("NSCMD_PKT_GET_SNCP_DELAYTIME".equalsIgnoreCase(operName))
            {
                for (int j = operation.getOutputCount() - 1; j >= 0; j--)
                {
                    output = operation.getOutput(j);
                    part = Definitions.getParam(output.getPart(), PROTECTUNIT);
                    if (null == part || null == part.getValue())
                    {
                        continue;
                    }
                    // Only the unit-1 reply's delayTime becomes pDelayTime, so the unit-2 reply
                    // keeps delayTime and both values reach the combined result.
                    if (Integer.parseInt(part.getValue()) == 1)
                    {
                        part = Definitions.getParam(output.getPart(), DELAYTIME);
                        part.setName(PDELAYTIME);
                    }
                }
            }
        }
        try
        {
            // operation still refers to the last entry of operationList; a clone of it is sent
            // again and its replies are appended. If this fails, the method returns before
            // outputData is rebuilt.
            if (operation != null)
            {
                secondOperationList.add(operation.clone());
            }
            sendMessage(neid, secondOperationList);
            operationList.addAll(secondOperationList);
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", ex);
            return;
        }
        // outputData is the inherited result field; filterArrayList is passed on to the
        // conversion.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterArrayList);

        // On a non-zero overall code, the first row whose first row error is 37926 makes that code
        // the overall error message, has its errors cleared, and ends the method. If no row has
        // it, outputData stays as converted.
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            RowParams[] rowParams = bussinessParams.getRowParams();
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            for (int i = 0, len = rowParams.length; i < len; i++)
            {
                rowparam = rowParams[i];
                if (0 != rowparam.getRowErrorsCount())
                {
                    rowErrors = rowparam.getRowErrors(0);
                    if (rowErrors.getErrorMessage().getErrorcode().equals("37926"))
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(Integer.parseInt("37926")));
                        // Errors are removed from the last index down so each removal does not
                        // shift the ones still to be visited.
                        for (int j = rowparam.getRowErrorsCount() - 1; j >= 0; j--)
                        {
                            rowparam.removeRowErrors(rowparam.getRowErrors(j));
                        }
                        return;
                    }
                }
            }

        }
        else
        {
            // Rows are scanned from the end so removeRowParams(k) does not shift rows still to be
            // checked. A row with a non-empty status other than 3 is dropped; for example,
            // statuses 3, 1 and empty keep the first and third rows and remove the second.
            for (int k = outputData.getBussinessParams().getRowParamsCount() - 1; k >= 0; k--)
            {
                String sncpStatus = outputData.getBussinessParams().getRowParams(k)
                        .getParam(SNCPSTATUS).getValue();
                if (null != sncpStatus && !"".equals(sncpStatus)
                        && isAddingOrDeleting(Integer.parseInt(sncpStatus)))
                {
                    outputData.getBussinessParams().removeRowParams(k);
                }
            }
        }
    }

    /**
     * 写日志
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        try
        {
            // The overall code must be numeric; otherwise the catch below logs the failure and
            // nothing is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            StringBuffer filePath = new StringBuffer();
            filePath.append("wdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                    .append("exc").append(File.separator).append("sncp_")
                    .append(TESysManagerBean.getInstance().getlanguage())
                    .append(".ini");
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            int userID = 0;

            // In integration status the user string is parsed as the user ID, falling back to 0
            // when it is not a number.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
            {
                userID = 0;
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
                loginfo.setUserID(userID);
            }
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            loginfo.setOperateObject("");

            // The operate object is the NE name, or the NE ID as text when the NE list does not
            // know that ID.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj)
            {
                loginfo.setOperateObject(String.valueOf(neid));
            }
            else
            {
                loginfo.setOperateObject(neObj.getNEName());
            }

            // Code 0 logs success. Codes 1 and 2 set the result to the code itself and take error
            // details from the first row that has row errors. Any other code logs result 2 with
            // that code.
            if (errorCode == 0)
            {
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfo.setOperateDesc(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            else
            {
                if (errorCode == 2 || errorCode == 1)
                {
                    loginfo.setResult(errorCode);
                    // With no rows, the overall code stays as the error code.
                    if (null == outputData.getBussinessParams()
                            || outputData.getBussinessParams().getRowParamsCount() == 0)
                    {
                        loginfo.setErrCode(errorCode);
                    }

                    int len = outputData.getBussinessParams().getRowParamsCount();
                    // Only the first row with errors is used, and only its first error. If no row
                    // has errors, no entry is added and nothing is logged for codes 1 and 2.
                    for (int i = 0; i < len; i++)
                    {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i)
                                .getRowErrors();
                        int rowLen = rowErrors.length;
                        if (rowLen > 0)
                        {
                            loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage()
                                    .getErrorcode()));
                            loginfo.setErrInfo(rowErrors[0].getErrorMessage()
                                    .getErrorinfo());
                            loginfo.setOperateDesc(TEErrorResourceUtil
                                    .getErrCodeResWithDot(errorCode));
                            loginfoList.add(loginfo);
                            break;
                        }
                    }
                }
                else
                {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    loginfo.setOperateDesc(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    loginfoList.add(loginfo);
                }
            }
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", ex);
        }
    }

    /**
     * 判断保护状态是否为添加或删除中，状态值不为3时返回true
     */
    public boolean isAddingOrDeleting(int connectStatus)
    {
        if (connectStatus == 3)
        {
            return false;
        }
        return true;
    }
}
