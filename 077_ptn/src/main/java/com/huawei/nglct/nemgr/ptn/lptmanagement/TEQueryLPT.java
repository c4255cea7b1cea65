/*
 * Turns the device's reply to an LPT query into result rows for the caller. handleMessage walks
 * each output of the first operation, and the first non-zero fault code becomes a row error.
 * Otherwise the output's slot, sub-slot and port numbers for the pool and connect sides are
 * resolved to board, child-card and port names through TEConfigurationDataMgr and written as one
 * row. When the element supports the direction attribute, a second query per row adds its
 * direction. neid, subfunc and outputData are inherited fields set or filled here.
 */
package com.huawei.nglct.nemgr.ptn.lptmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 *	 TEQueryLPT class provide api for query specify LPT.<br>
 *
 */
public class TEQueryLPT extends TENEExplorerBean
{
    /**
     * 极板内无子卡
     */
    private static final int NULL_CHILDCARD = 0xff;

    /**
     * 查询单个lpt成功
     */
    private static final int OPERRATION_SUCESS = 0;

    /**
     * 映射关系被删除
     */
    private static final int EMPTY_RESULT = 0x9706;

    @SuppressWarnings({"rawtypes"})
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subFunc)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        RowParams rowparam = null;
        Param param = null;
        Part part = null;
        Output output = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        ArrayList rowErrorList = new ArrayList();

        Operation operation = null;
        BussinessParams bussinessParams = new BussinessParams();
        // The params are attached before the loop, so every row added below goes into this one
        // object, with error rows and data rows in output order.
        this.outputData.setBussinessParams(bussinessParams);
        // Only the first operation in the list is read, and each of its outputs yields exactly one
        // row: either an error row or a data row.
        operation = (Operation)operationList.get(0);
        // Checked once, outside the loop; it decides whether each data row also triggers a
        // direction query.
        boolean isSupportDirection = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_ETH_LPT", "LPT_ATTR_SUPPORT_LPT_DIRECTION");

        for(int i = 0, size = operation.getOutputCount(); i < size; i++)
        {
            rowErrorList.clear();
            output = operation.getOutput(i);
            Fault[] faultArr = output.getFault();
            // Stays 0 when the fault array is empty or every code is 0. Otherwise it holds the
            // first non-zero code, because the loop breaks right after recording it.
            int smallErrorCode = 0;
            for(Fault fault: faultArr)
            {
                smallErrorCode = Integer.parseInt(fault.getCode());
                if (OPERRATION_SUCESS == smallErrorCode)
                {
                    continue;
                }
                TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, smallErrorCode));
                RowErrors rowError = new RowErrors();
                // The param name and value are used as they stand; the value is the element id
                // followed directly by "Query LPT", so element 12 gives "12Query LPT".
                Param errorParam = new Param("errorBbj", neid + "Query LPT");
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, smallErrorCode));
                rowErrorList.add(rowError);
                break;
            }

            // rowErrorList is cleared at the start of each output, so only this output's error
            // is added here, and it suppresses only this output's detail row.
            for(int j = 0, len = rowErrorList.size(); j < len; j++)
            {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors)rowErrorList.get(j);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
            // 没有查询到也算成功
            if (EMPTY_RESULT == smallErrorCode)
            {
                smallErrorCode = 0;
            }
            // outputData keeps a single message that is rewritten for every output, so after the
            // loop it reflects the last output's code.
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(smallErrorCode));
            if (rowErrorList.isEmpty())
            {
                rowparam = new RowParams();

                // Each part is parsed with Integer.parseInt, so a non-numeric value throws
                // NumberFormatException and ends the method, leaving rows already added in
                // outputData.
                part = Definitions.getParam(output.getPart(), "poolSlotId");
                int poolSlotId = Integer.parseInt(part.getValue());
                param = new Param("poolSlotId", String.valueOf(poolSlotId));
                rowparam.addParam(param);
                // The slot is looked up in the configuration data to turn the board type into a
                // display name; port names below are resolved against this type when no child card
                // is present.
                int poolBoardType = configurDataMgr.getBoard(neid, poolSlotId).getBoardType();
                String poolBoardName = configurDataMgr.getBoardTypeName(neid, poolBoardType);
                param = new Param("poolBoardName", poolBoardName);
                rowparam.addParam(param);

                part = Definitions.getParam(output.getPart(), "poolSubSlotId");
                int poolSubSlotId = Integer.parseInt(part.getValue());
                param = new Param("poolSubSlotId", String.valueOf(poolSubSlotId));
                rowparam.addParam(param);
                int poolChildcardType = 0;
                param = new Param("poolChildcardName", "");
                // Sub-slot 0xff means no child card: the row then gets an empty
                // "poolChildcardName" and poolChildcardType stays 0. Otherwise the child-card type
                // is looked up and its name is stored.
                if (NULL_CHILDCARD != poolSubSlotId)
                {
                    param.setValue(String.valueOf(poolSubSlotId));
                    poolChildcardType = configurDataMgr.getSubboardType(neid, poolSlotId, poolSubSlotId);
                    String poolChildcardName = configurDataMgr.getBoardTypeName(neid, poolChildcardType);
                    param = new Param("poolChildcardName", poolChildcardName);
                }
                rowparam.addParam(param);

                part = Definitions.getParam(output.getPart(), "poolPortId");
                int poolPortId = Integer.parseInt(part.getValue());
                param = new Param("poolPortId", String.valueOf(poolPortId));
                rowparam.addParam(param);
                String poolPortName = "";
                // Port names come from the child card's type when there is one, else from the
                // board's type. For example, a sub-slot of 0xff keeps the type at 0, so the board
                // type is used.
                if (0 == poolChildcardType)
                {
                    poolPortName = configurDataMgr.getPortName(neid, poolSlotId, poolBoardType, poolPortId);
                }
                else
                {
                    poolPortName = configurDataMgr.getPortName(neid, poolSlotId, poolChildcardType, poolPortId);
                }
                param = new Param("poolPortName", poolPortName);
                rowparam.addParam(param);

                part = Definitions.getParam(output.getPart(), "connectSlotId");
                int connectSlotId = Integer.parseInt(part.getValue());
                param = new Param("connectSlotId", String.valueOf(connectSlotId));
                rowparam.addParam(param);
                int connectBoardType = configurDataMgr.getBoard(neid, connectSlotId).getBoardType();
                String connectBoardName = configurDataMgr.getBoardTypeName(neid, connectBoardType);
                param = new Param("connectBoardName", connectBoardName);
                rowparam.addParam(param);

                part = Definitions.getParam(output.getPart(), "connectSubSlotId");
                int connectSubSlotId = Integer.parseInt(part.getValue());
                param = new Param("connectSubSlotId", String.valueOf(connectSubSlotId));
                rowparam.addParam(param);
                int connectChildcardType = 0;
                String connectChildcardName = "";
                // Unlike the pool side, "connectChildcardName" is added only when a child card
                // exists, so readers must treat that key as optional.
                if (NULL_CHILDCARD != connectSubSlotId)
                {
                    connectChildcardType = configurDataMgr.getSubboardType(neid, connectSlotId, connectSubSlotId);
                    connectChildcardName = configurDataMgr.getBoardTypeName(neid, connectChildcardType);
                    param = new Param("connectChildcardName", connectChildcardName);
                    rowparam.addParam(param);
                }

                part = Definitions.getParam(output.getPart(), "connectPortId");
                int connectPortId = Integer.parseInt(part.getValue());
                param = new Param("connectPortId", String.valueOf(connectPortId));
                rowparam.addParam(param);
                String connectPortName = "";
                if (0 == connectChildcardType)
                {
                    connectPortName = configurDataMgr.getPortName(neid, connectSlotId, connectBoardType, connectPortId);
                }
                else
                {
                    connectPortName = configurDataMgr.getPortName(neid, connectSlotId, connectChildcardType, connectPortId);
                }
                param = new Param("connectPortName", connectPortName);
                rowparam.addParam(param);

                // Sends a separate direction query keyed by the pool slot, sub-slot and port. The
                // "direction" param is added only when sendMessage returns 0 and the reply's first
                // fault code is "0"; otherwise the row is kept without it.
                if (isSupportDirection)
                {
                    Operation operation1 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_GET_LPT_DIRECTION");
                    if (operation1 != null)
                    {
                        Input input = operation1.getInput();
                        input.setPartValue("poolSlotId", String.valueOf(poolSlotId));
                        input.setPartValue("poolSubSlotId", String.valueOf(poolSubSlotId));
                        input.setPartValue("poolPortId", String.valueOf(poolPortId));
                        ArrayList operationListTemp = new ArrayList();
                        operationListTemp.add(operation1);
                        int result = this.sendMessage(neid, operationListTemp);
                        if (result == 0 && operation1.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
                        {
                            param = new Param("direction", operation1.getOutput(0).getPartValue("direction"));
                            rowparam.addParam(param);
                        }
                    }
                }


                // The data row is added after the direction step, so its params run pool fields,
                // then connect fields, then direction when present.
                this.outputData.getBussinessParams().addRowParams(rowparam);
            }
        }
    }
}
