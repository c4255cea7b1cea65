/*
 * Handles a request to create a virtual UNI port on an ATM board by walking the input rows for the
 * first one whose "qx" names CREATEUNIPORT. It copies that row's fields into the matching protocol
 * operation, packs VPI and VCI into a label through TEATMUtil.parseLabel, and sends the operation
 * to the NE. If the send fails, it returns error 1201; otherwise it reads the "vuniid" back from
 * successful outputs. It returns outputData either way, and it returns after handling the first
 * matching row.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm.configcon;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.atm.create.TEATMUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TECreateVUniPortBean extends TENEExplorerBean
{
    public static final String CREATEUNIPORT = "NSCMD_PTN_ATM_ADD_VUNI_EX";

    /**
     * Title: performBussinessProcess<br>
     * Description: 业务处理<br>
     * 
     * @param neid NE Id
     * @param subFunc Sub Function Object
     * @param inputData Input Data
     * @param memeryData Memery Data
     * @param user User
     * @param ipAddress IP Address
     * @return Output Data
     * @see com.huawei.nglct.explorer.TENEExplorerBean#
     *      performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress)
    {
        Operation operation = null;
        ArrayList<Operation> list = new ArrayList<Operation>();
        // The row count is read once, so the loop covers the rows present when processing starts.
        int size = inputData.getBussinessParams().getRowParamsCount();
        RowParams qx = null;
        String qxName = null;
        String vpi = null;
        String vci = null;
        for (int i = 0; i < size; i++)
        {
            qx = inputData.getBussinessParams().getRowParams(i);
            qxName = qx.getParam("qx").getValue();
            // The match ignores case; rows naming other commands are skipped without any output.
            if (qxName.equalsIgnoreCase(CREATEUNIPORT))
            {
                operation = TECreateObjectFactory.getOperation(neid, qxName);
                // With no operation for this NE and command, the row is skipped and the loop moves
                // to the next one.
                if (operation != null)
                {
                    operation.getInput().getPart("atmindex").setValue(qx.getParam("atmindex").getValue());
                    operation.getInput().getPart("vuniid").setValue(qx.getParam("vuniid").getValue());
                    operation.getInput().getPart("slotid").setValue(qx.getParam("slotid").getValue());
                    operation.getInput().getPart("atmportid").setValue(qx.getParam("atmportid").getValue());
                    operation.getInput().getPart("count").setValue(qx.getParam("count").getValue());
                    vpi = qx.getParam("vpi").getValue();
                    vci = qx.getParam("vci").getValue();
                    // A "-" VCI becomes 4294967295, the value parseLabel writes as "FFFFFFFF"
                    // instead of parsing, which it could not do because the number exceeds the int
                    // range. VPI gets no such substitution.
                    if(vci.equalsIgnoreCase("-"))
                    {
                        vci = "4294967295";
                    }
                    operation.getInput().getPart("label").setValue(TEATMUtil.parseLabel(vpi, vci));
                    operation.getInput().getPart("portrole").setValue(qx.getParam("portrole").getValue());
                    operation.getInput().getPart("useautoid").setValue("0");
                    operation.getInput().getPart("useautoid1").setValue("1");
                    list.add(operation);
                    // The list holds only this operation, because the method returns before
                    // another row can add one.
                    int result = sendMessage(neid, list);
                    if (result != 0)
                    {
                        //消息下发失败
                        ErrorMessage errorMessage = new ErrorMessage();
                        errorMessage.setErrorcode(String.valueOf(1201));
                        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(1201));
                        outputData.setErrorMessage(errorMessage);
                        return outputData;
                    }
                    handleMessage(neid, list, subFunc);
                    Part vuniPart = null;
                    for(int j = 0; j < operation.getOutputCount(); j ++)
                    {
                        // Only output 0's first fault code is checked per output; each successful
                        // output with a vuniid replaces the business params, so the last one wins.
                        if(operation.getOutput(j).getFault(0).getCode().equals("0"))
                        {
                            vuniPart = operation.getOutput(j).getPart("vuniid");
                            if(vuniPart != null)
                            {
                                RowParams row = new RowParams();
                                row.addParam("vuniid", vuniPart.getValue());
                                outputData.setBussinessParams(new BussinessParams());
                                outputData.getBussinessParams().addRowParams(row);
                            }
                        }
                    }
                    return outputData;
                }
            }
        }
        return outputData;
    }

}
