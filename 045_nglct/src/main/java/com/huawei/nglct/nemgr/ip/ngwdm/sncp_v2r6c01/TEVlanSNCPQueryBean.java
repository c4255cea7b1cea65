/*
 * Turns the replies of a VLAN SNCP query into table rows. The replies come as up to five named
 * operations: protection groups, switch links, OAM enable, WTR time and hold time. joinOperation
 * first merges the matching link, OAM, WTR and hold-time outputs into each successful
 * protection-group output, and leaves only the protection-group operation in the list.
 * convertToDatainterface then walks its outputs, turns each into a data row or an error row, fills
 * fixed values for link type and status columns, and derives an overall result message, which
 * handleMessage stores in the inherited outputData.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.sncp_v2r6c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 查询VlanSNCP保护组
 */
public class TEVlanSNCPQueryBean extends TEQuerySNCPSuperBean
{
    // EPL 信道类型
    private static final int TYPE_LINK = 0;

    /**
     * Written into the four status columns of each successful row, since those columns are filled
     * with a fixed value rather than a reply field.
     */
    private static final String UNKNOWN = "255";

    /**
     * A failed row whose first fault has this code is counted as success and adds no error row.
     */
    private static final String NULL_ERRORCODE = "38662";
    
    /**
     * Log text is operObj, then the subrack name if non-empty, then the slot ID and board type
     * name, each separated by '-'; e.g. an empty subrack name gives operObj-slot-board.
     */
    @Override
    protected String operationDescribtion()
    {
        StringBuffer operDesc = new StringBuffer();
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);

        int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();

        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

        operDesc.append(operObj).append("-");

        if(!"".equals(subrackName))
        {
        	operDesc.append(subrackName).append("-");
        }
        
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append("-").append(boardName);
        
        return operDesc.toString();
    }
    
    /**
     * 处理返回结果，获得表格数据
     * 
     * @param neid neid
     * @param subfunc subfunc
     * @param operationList operationList
     */
    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc)
    {
        // outputData becomes null when the reply holds no protection-group operation.
        outputData = convertToDatainterface(neid, subfunc, operationList);

    }

    /**
     * operationList is mutated through joinOperation before it is read, so the caller's list ends
     * up holding at most the protection-group operation.
     */
    private Datainterface convertToDatainterface(final int neid, final SubFunc subfunc, final ArrayList operationList)
    {
        ArrayList filterErrorCodeList = new ArrayList();
        // The same filterErrorCodeList is passed to the join and later to handleRowError, so both
        // steps share it.
        this.joinOperation(neid, operationList, filterErrorCodeList);

        Operation rOper = null;

        if ((null == operationList) || operationList.isEmpty())
        {
            // Reached after joinOperation only when no SNCP operation was found, since that method
            // then adds nothing.
            return null;
        }
        else
        {
            RowParams rowparams = null;
            Input input = null;
            Output output = null;
            boolean isSucc = false;
            boolean hasFault = false;
            boolean isRowSuss = false;

            // Local result that shadows the inherited outputData field; handleMessage assigns it
            // to that field.
            Datainterface outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            int len = operationList.size();
            for (int i = 0; i < len; i++)
            {
                rOper = (Operation) operationList.get(i);
                TEDataConverter.handleSpecialStr(rOper);
                input = rOper.getInput();

                if (rOper.getOutputCount() == 0)
                {
                    // 查询无数据，视为成功
                    isSucc = true;
                }

                // One table row per output; the protection-group outputs already carry the joined
                // link, OAM, WTR and hold-time parts.
                int size = rOper.getOutputCount();
                for (int row = 0; row < size; row++)
                {
                    output = rOper.getOutput(row);
                    rowparams = new RowParams();

                    // handleRowError decides from the output's faults whether the row is usable;
                    // isSucc and hasFault record whether any row succeeded and whether any failed.
                    isRowSuss = TEDataConverter.handleRowError(output, filterErrorCodeList);
                    if (isRowSuss)
                    {
                        isSucc = true;
                        if (rowparams.getRowErrorsCount() > 0)
                        {
                            hasFault = true;
                        }

                        // handleRowData copies the parts into rowparams, and must run first, since
                        // the getParam calls below rely on params it created.
                        TEDataConverter.handleRowData(neid, subfunc, rowparams, input, output);
                        
                        // linkType is set to 0 and the four status columns to 255 on every
                        // successful row, overwriting whatever handleRowData put there.
                        rowparams.getParam("linkType").setValue(String.valueOf(TYPE_LINK));

                        rowparams.getParam("swStatus").setValue(TEVlanSNCPQueryBean.UNKNOWN);
                        rowparams.getParam("curWorkLink").setValue(TEVlanSNCPQueryBean.UNKNOWN);
                        rowparams.getParam("workLinkStatus").setValue(TEVlanSNCPQueryBean.UNKNOWN);
                        rowparams.getParam("protectLinkStatus").setValue(TEVlanSNCPQueryBean.UNKNOWN);
                    }
                    else
                    {

                        // For failed rows, any code other than NULL_ERRORCODE becomes an error row
                        // and marks a fault; that one code marks success and leaves the row empty.
                        if (!TEVlanSNCPQueryBean.NULL_ERRORCODE.equals(output.getFault(0).getCode()))
                        {
                            rowparams.addRowErrors(TEDataConverter.handleErrorData(neid, subfunc, input, output));
                            hasFault = true;
                        }
                        else
                        {
                            isSucc = true;
                        }
                    }
                    // Each output adds a row, even an empty one, so the row count equals the
                    // output count.
                    outputData.getBussinessParams().addRowParams(rowparams);
                    isRowSuss = false;
                }
            }

            outputData.setErrorMessage(new ErrorMessage());
            // Only successes gives message 0, only faults gives 2, and a mix gives 1. Every output
            // sets isSucc or hasFault, and an operation without outputs sets isSucc, so the last
            // branch is reached for mixed results.
            if (isSucc && !hasFault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            }
            else if (!isSucc && hasFault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }

            return outputData;
        }
    }
    
    /**
     * Merges the separate query replies into the protection-group outputs. Operations are picked
     * by name; if a name occurs twice the later one wins, and operations with other names are
     * dropped when the list is cleared.
     */
    private void joinOperation(final int neid, final ArrayList operationList, final ArrayList filterErrorCodeList)
    {
        /**
         * 按命令名分离各个operation
         */
        Operation vlansncpOper = null;

        Operation linkOper = null;

        Operation oamENOper = null;

        Operation wtrTimeOper = null;

        Operation holdTimeOper = null;

        Operation tempOperation = null;

        Output curOutput = null;

        Output tempOutput = null;

        Input input = null;

        ArrayList errorDataList = new ArrayList();

        int len = operationList.size();

        for (int i = 0; i < len; i++)
        {
            tempOperation = (Operation) operationList.get(i);

            if ("NSCMD_ETHN_GET_VLANSNCP".equals(tempOperation.getName()))
            {
                vlansncpOper = tempOperation;
            }
            else if ("NSCMD_ETHN_GET_VLANSWITCHLINK".equals(tempOperation.getName()))
            {
                linkOper = tempOperation;
            }
            else if ("NSCMD_ETHN_GET_VLANSNCP_OAMEN".equals(tempOperation.getName()))
            {
                oamENOper = tempOperation;
            }
            else if ("NSCMD_ETHN_GET_VLANSNCP_WTRTIME".equals(tempOperation.getName()))
            {
                wtrTimeOper = tempOperation;
            }
            else if ("NSCMD_ETHN_GET_VLANSNCP_HOTIME".equals(tempOperation.getName()))
            {
                holdTimeOper = tempOperation;
            }
        }

        // The list is emptied, and only the protection-group operation is put back at the end, so
        // callers see one merged operation or none.
        operationList.clear();

        if (null != vlansncpOper)
        {
            // 业务单个拼接
            input = vlansncpOper.getInput();

            int len1 = vlansncpOper.getOutputCount();
            for (int i = 0; i < len1; i++)
            {
                curOutput = vlansncpOper.getOutput(i);

                // Only protection-group outputs with fault code 0 are joined; failed ones stay in
                // the operation and become error rows later.
                if (0 == Integer.parseInt(curOutput.getFault(0).getCode()))
                {
                    // 根据保护组的slotid和linkID拼接对应信道的配置信息
                    String slotid = curOutput.getPartValue("slotid");

                    String vlansncpID = curOutput.getPartValue("vlansncpID");

                    String workLinkID = curOutput.getPartValue("workLinkID");

                    String protectLinkID = curOutput.getPartValue("protectLinkID");

                    /**
                     * vlansncp业务linkid拼接
                     */
                    if (null != linkOper)
                    {
                        input = linkOper.getInput();
                        boolean isFoundWorkLink = false;
                        boolean isFoundProtectLink = false;

                        // Outputs are scanned from the last index down, so removing the current
                        // output does not shift the ones not yet visited. Removal also keeps a
                        // link matched to one group from being matched again.
                        for (int j = linkOper.getOutputCount() - 1; j >= 0; j--)
                        {
                            tempOutput = linkOper.getOutput(j);
                            // A failed link output is not removed, so its fault is added to each
                            // later protection-group output whose scan reaches it.
                            if (0 != Integer.parseInt(tempOutput.getFault(0).getCode()))
                            {
                                curOutput.addFault(tempOutput.getFault(0));
                            }
                            else if (slotid.equals(tempOutput.getPartValue("slotID")) && workLinkID.equals(tempOutput
                                    .getPartValue("linkID")))
                            {
                                // Work link: same slot (read here as slotID) and a linkID equal to
                                // the group's workLinkID; its parts are merged unchanged.
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput, tempOutput, input,
                                        errorDataList, filterErrorCodeList);
                                linkOper.removeOutput(tempOutput);
                                isFoundWorkLink = true;
                                if (isFoundProtectLink)
                                {
                                    // The scan stops once both links are found; if one is missing,
                                    // the scan runs to index 0.
                                    break;
                                }
                            }
                            else if (slotid.equals(tempOutput.getPartValue("slotID")) && protectLinkID.equals(tempOutput
                                    .getPartValue("linkID")))
                            {
                                // 添加前缀区别主备信道的参数
                                int len3 = tempOutput.getPartCount();
                                // Protect-link parts are renamed with a p prefix before merging,
                                // e.g. srcPort becomes psrcPort, so they do not collide with the
                                // work link's parts of the same name.
                                for (int k = 0; k < len3; k++)
                                {
                                    Part part = tempOutput.getPart(k);
                                    part.setName("p" + part.getName());
                                }
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput, tempOutput, input,
                                        errorDataList, filterErrorCodeList);
                                linkOper.removeOutput(tempOutput);
                                isFoundProtectLink = true;
                                if (isFoundWorkLink)
                                {
                                    break;
                                }
                            }
                        }
                    }

                    /**
                     * vlansncp业务oamen拼接
                     */
                    if (null != oamENOper)
                    {
                        input = oamENOper.getInput();
                        boolean isFoundWorkOAMEN = false;
                        boolean isFoundProtectOAMEN = false;

                        // OAM enable replies are matched the same way as links, per work and
                        // protect link ID, but using the part name slotid.
                        for (int j = oamENOper.getOutputCount() - 1; j >= 0; j--)
                        {
                            tempOutput = oamENOper.getOutput(j);
                            if (0 != Integer.parseInt(tempOutput.getFault(0).getCode()))
                            {
                                curOutput.addFault(tempOutput.getFault(0));
                            }
                            else if (slotid.equals(tempOutput.getPartValue("slotid")) && workLinkID.equals(tempOutput
                                    .getPartValue("linkID")))
                            {
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput, tempOutput, input,
                                        errorDataList, filterErrorCodeList);
                                oamENOper.removeOutput(tempOutput);
                                isFoundWorkOAMEN = true;
                                if (isFoundProtectOAMEN)
                                {
                                    break;
                                }
                            }
                            else if (slotid.equals(tempOutput.getPartValue("slotid")) && protectLinkID.equals(tempOutput
                                    .getPartValue("linkID")))
                            {
                                // 添加前缀区别主备信道的参数
                                int len3 = tempOutput.getPartCount();
                                for (int k = 0; k < len3; k++)
                                {
                                    Part part = tempOutput.getPart(k);
                                    part.setName("p" + part.getName());
                                }
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput, tempOutput, input,
                                        errorDataList, filterErrorCodeList);
                                oamENOper.removeOutput(tempOutput);
                                isFoundProtectOAMEN = true;
                                if (isFoundWorkOAMEN)
                                {
                                    break;
                                }
                            }
                        }
                    }

                    /**
                     * vlansncp业务WTRTime拼接
                     */
                    if (null != wtrTimeOper)
                    {
                        // WTR and hold time are per group, matched by slot and vlansncpID, and
                        // only the first match found from the end is merged.
                        for (int j = wtrTimeOper.getOutputCount() - 1; j >= 0; j--)
                        {
                            tempOutput = wtrTimeOper.getOutput(j);
                            if (0 != Integer.parseInt(tempOutput.getFault(0).getCode()))
                            {
                                curOutput.addFault(tempOutput.getFault(0));
                            }
                            else if (slotid.equals(tempOutput.getPartValue("slotid")) && vlansncpID.equals(tempOutput
                                    .getPartValue("vlansncpID")))
                            {
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput, tempOutput, input,
                                        errorDataList, filterErrorCodeList);
                                wtrTimeOper.removeOutput(tempOutput);
                                break;
                            }
                        }
                    }

                    /**
                     * vlansncp业务HoldTime拼接
                     */
                    if (null != holdTimeOper)
                    {
                        for (int j = holdTimeOper.getOutputCount() - 1; j >= 0; j--)
                        {
                            tempOutput = holdTimeOper.getOutput(j);
                            if (0 != Integer.parseInt(tempOutput.getFault(0).getCode()))
                            {
                                curOutput.addFault(tempOutput.getFault(0));
                            }
                            else if (slotid.equals(tempOutput.getPartValue("slotid")) && vlansncpID.equals(tempOutput
                                    .getPartValue("vlansncpID")))
                            {
                                TEDataConverter.joinOperationPart(neid, subfunc, curOutput, tempOutput, input,
                                        errorDataList, filterErrorCodeList);
                                holdTimeOper.removeOutput(tempOutput);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // 重新add到operationList
        if (null != vlansncpOper)
        {
            // Only the merged protection-group operation goes back into the list; if none was
            // found, the list stays empty.
            operationList.add(vlansncpOper);
        }
    }
}
