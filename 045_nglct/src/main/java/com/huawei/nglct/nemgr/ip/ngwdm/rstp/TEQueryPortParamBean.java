/*
 * Extends the base reply handling of a port query by asking the element for each port's state and
 * attaching it to that port's row. handleMessage first converts the operation results into
 * outputData. If the overall error code is 0, it refills the operation list with one
 * NSCMD_STP_GET_VBPORTSTATE query per row and sends the list. It then walks the replies in list
 * order. A failed reply adds an error row and sets the overall error to code 1. A clean reply adds
 * a "status" parameter to each row whose port matches.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.rstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryPortParamBean extends TENEExplorerBean
{
    /**
     * Board data singleton, used only to turn the slot into a board type name for error rows.
     */
    private TEConfigurationDataMgr configurationDataMgr = TEConfigurationDataMgr.getInstance();

    public TEQueryPortParamBean()
    {}

    /**
     * The converted rows are changed in place: each status is added to the row objects already
     * held by outputData.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
        // 获取vbid值
        if (0 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            // The list is emptied so that it holds only the state queries built below, and the
            // reply loop can read them back from index 0.
            operationList.clear();
            RowParams[] rowparams = outputData.getBussinessParams()
                    .getRowParams();
            // Slot and VB id come from the first row only and are applied to every port query, so
            // all rows are taken to share them; an empty row array leaves nothing to query.
            if (rowparams.length == 0)
            {
                return;
            }
            String slotid = rowparams[0].getParam("slotid").getValue();
            String vbid = rowparams[0].getParam("vbid").getValue();
            // Every row produces one query, so a reply that lists the same port twice causes that
            // port to be queried twice.
            int len = rowparams.length;
            for (int i = 0; i < len; i++)
            {
                // Each query carries the shared slot and VB id plus the port of its own row.
                Operation oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_STP_GET_VBPORTSTATE");
                Input input = oper.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("vbid", vbid);
                input.setPartValue("port", rowparams[i].getParam("port")
                        .getValue());
                operationList.add(oper);
            }

            int result = sendMessage(neid);
            // A nonzero send result replaces the overall error with its mapped message, and no
            // status is added to any row.
            if (result != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }
            else
            {
                boolean isSuccesss;
                // 塞状态
                int len1 = operationList.size();
                for (int i = 0; i < len1; i++)
                {
                    Operation tmpOper = (Operation) operationList.get(i);
                    // Only the first output of each operation is read.
                    Output output = tmpOper.getOutput()[0];
                    Fault[] faultArr = output.getFault();
                    // Reset for each operation; any nonzero fault in its output marks that
                    // operation failed.
                    isSuccesss = true;
                    int len2 = faultArr.length;
                    for (int j = 0; j < len2; j++)
                    {
                        Fault fault = faultArr[j];
                        // The fault code arrives as a string; 0 means no fault, and a non-numeric
                        // code throws NumberFormatException.
                        int code = Integer.parseInt(fault.getCode());
                        if (0 != code)
                        {
                            TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                            // The error row records slotid, board name, vbid, the port taken from
                            // the operation's own input, and operate = "queryStatus".
                            RowErrors rowError = new RowErrors();
                            Param errorParam = new Param("slotid", slotid);
                            rowError.addParam(errorParam);

                            String boardname = configurationDataMgr.getBoardTypeName(neid, configurationDataMgr.getBoardType(neid, Integer.parseInt(slotid)));
                            errorParam = new Param("boardname", boardname);
                            rowError.addParam(errorParam);

                            errorParam = new Param("vbid", vbid);
                            rowError.addParam(errorParam);

                            errorParam = new Param("port",
                                    tmpOper.getInput().getPartValue("port"));
                            rowError.addParam(errorParam);

                            errorParam = new Param("operate", "queryStatus");
                            rowError.addParam(errorParam);

                            rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                            RowParams rParam = new RowParams();
                            rParam.addRowErrors(rowError);
                            // Each failing fault adds its own new row beside the data rows, so one
                            // operation with two nonzero faults adds two error rows.
                            outputData.getBussinessParams().addRowParams(rParam);

                            // The overall error becomes code 1 as soon as any port fails, but
                            // statuses already added for other ports stay in the rows.
                            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                            outputData.setErrorMessage(bigErr);
                            isSuccesss = false;
                        }
                    }

                    if (isSuccesss)
                    {
                        // The reply's port is matched to rows by exact string equality. Every row
                        // with that port gets the status, for example reply port "3" fills each
                        // row whose port is "3".
                        String port = output.getPartValue("port");
                        int lenOut = rowparams.length;
                        for (int j = 0; j < lenOut; j++)
                        {
                            if (port.equals(rowparams[j].getParam("port")
                                    .getValue()))
                            {
                                rowparams[j].addParam("status",
                                        output.getPartValue("status"));
                            }
                        }
                    }

                }
            }
        }
    }
}
