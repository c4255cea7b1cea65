/*
 * Queries per-port MSTP priority and path cost for one VB, slot, logic port and MSTI.
 * performBussinessProcess resets neid, operationList and outputData, then calls queryPort, which
 * sends the priority and path-cost queries together. For each returned port, queryPort sends one
 * further MSTI port query and adds a row with slot, VB, subslot, port, priority and both path-cost
 * values. Any non-zero fault code stops processing with result 2 after storing a row error in
 * rowErrorList, and a failure adds those errors as rows and sets an error message.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryCMPortBean extends TENEExplorerBean
{
    /**
     * Row errors collected by queryPort; the list is created with the bean and appended to on each
     * failure.
     */
    private ArrayList rowErrorList = new ArrayList();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        // queryPort reads neid, operationList and outputData from the bean, so these are set
        // first.
        this.neid = neid;
        operationList = new ArrayList();
        outputData = new Datainterface();

        outputData.setBussinessParams(new BussinessParams());

        String vbid = inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue();

        String slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();

        String logicPortID = inputData.getBussinessParams().getRowParams(0).getParam("logicPortID").getValue();
        // mstiID is the extra key this query needs beyond the bridge port keys; all four keys come
        // from the first input row.
        String mstiId = inputData.getBussinessParams().getRowParams(0).getParam("mstiID").getValue();

        int result = queryPort(vbid, slotid, logicPortID, mstiId);

        // on failure, return the collected row errors
        if (result != 0)
        {
            // Rows already added for ports handled before the failure stay in outputData, so the
            // error rows come after any data rows.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));

            int size = rowErrorList.size();
            for (int i = 0; i < size; i++)
            {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors)rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
            if (isNeedOperationlog() == true)
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;

        }
        else
        {
            // Success sets no error message here; the rows built by queryPort are returned as they
            // are.
            if (isNeedOperationlog() == true)
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
    }

    /**
     * Queries priority and path cost of the ports in the given MSTI.
     */
    private int queryPort(String vbid, String slotid, String logicPortID, String mstiId)
    {

        // The priority and path-cost queries carry identical inputs and are sent in one message.
        Operation oper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_MST_PORTPRI_WBID");
        Input input1 = oper1.getInput();
        input1.setPartValue("vbid", vbid);
        input1.setPartValue("slotid", slotid);
        input1.setPartValue("mstiID", mstiId);
        input1.setPartValue("logicPortID", logicPortID);
        operationList.add(oper1);
        Operation oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_MST_PATHCOST_WBID");
        Input input2 = oper2.getInput();
        input2.setPartValue("vbid", vbid);
        input2.setPartValue("slotid", slotid);
        input2.setPartValue("mstiID", mstiId);
        input2.setPartValue("logicPortID", logicPortID);
        operationList.add(oper2);

        int result = sendMessage(neid);

        if (result != 0)
        {
            return result;
        }

        // Cleared so that each per-port query below is sent on its own.
        operationList.clear();

        Output[] output1 = oper1.getOutput();
        Output[] output2 = oper2.getOutput();
        // Outputs are paired by index, so both replies are expected to list the same ports in the
        // same order; only the length of output1 bounds the loop.
        int iSize = output1.length;
        // A fresh container is set here, and a row is added for each port as it finishes.
        outputData.setBussinessParams(new BussinessParams());

        for (int i = 0; i < iSize; i++)
        {
            Fault[] faultArr1 = output1[i].getFault();
            Fault[] faultArr2 = output2[i].getFault();

            int len2 = faultArr1.length;
            // The fault lists are walked using the count from output1, checking the priority fault
            // and then the path-cost fault at the same position; the first non-zero code ends the
            // query.
            for (int j = 0; j < len2; j++)
            {
                Fault fault1 = faultArr1[j];
                int code1 = Integer.parseInt(fault1.getCode());
                if (code1 != 0)
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code1));

                    RowErrors rowError = new RowErrors();
                    // These error rows name the object with neid, while the per-port error below
                    // uses slotid.
                    Param errorParam = new Param("errorBbj", neid + "Query Port Group");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code1));
                    rowErrorList.add(rowError);
                    return 2;

                }
                Fault fault2 = faultArr2[j];
                int code2 = Integer.parseInt(fault2.getCode());
                if (code2 != 0)
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code2));

                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neid + "Query Port Group");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code2));
                    rowErrorList.add(rowError);
                    return 2;

                }

            }
            RowParams rowparams = new RowParams();
            Param param = new Param();
            param.setName("slotid");
            param.setValue(slotid);
            rowparams.addParam(param);
            param = new Param();
            param.setName("vbid");
            param.setValue(vbid);
            rowparams.addParam(param);
            param = new Param();
            param.setName("subslotid");
            // subslotid is always the fixed value 255 in these rows.
            param.setValue("255");
            rowparams.addParam(param);
            param = new Param();
            param.setName("logicPortID");
            param.setValue(output1[i].getPartValue("logicPortID"));
            rowparams.addParam(param);
            param = new Param();
            param.setName("priority");
            param.setValue(output1[i].getPartValue("priority"));
            rowparams.addParam(param);
            param = new Param();
            param.setName("pathCost");
            param.setValue(output2[i].getPartValue("pathCost"));
            rowparams.addParam(param);

            // query the MSTI port path cost for this port
            Operation oper3 = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPMSTIPORT");
            // One extra query is sent per port, using that port's logicPortID and mstiID from the
            // priority reply; for example, three ports cause three extra round trips.
            Input input3 = oper3.getInput();
            input3.setPartValue("slotid", slotid);
            input3.setPartValue("vbid", vbid);
            input3.setPartValue("logicPortID", output1[i].getPartValue("logicPortID"));
            input3.setPartValue("mstiID", output1[i].getPartValue("mstiID"));
            operationList.add(oper3);
            result = sendMessage(neid);
            // Cleared right after sending so that the next port's query is sent alone.
            operationList.clear();

            if (0 != result)
            {
                return result;
            }
            // Only the first output of this query is read.
            Output output3 = oper3.getOutput(0);

            Fault[] fault3 = output3.getFault();
            int len21 = fault3.length;
            for (int j = 0; j < len21; j++)
            {
                Fault fault = fault3[j];
                int code = Integer.parseInt(fault.getCode());
                if (code != 0)
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));

                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", slotid + "Query Port Group");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    return 2;

                }

            }
            param = new Param();
            // A second param named pathCost is added, so the row holds both the value from the
            // path-cost query and this MSTI port value.
            param.setName("pathCost");
            param.setValue(output3.getPartValue("pathCost"));
            rowparams.addParam(param);

            outputData.getBussinessParams().addRowParams(rowparams);

        }

        return 0;
    }

}
