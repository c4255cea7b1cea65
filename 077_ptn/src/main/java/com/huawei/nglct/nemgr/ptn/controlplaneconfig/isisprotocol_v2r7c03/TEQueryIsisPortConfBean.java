/*
 * Queries the port configuration rows of one NE for the ISIS protocol page and then adds port
 * names to them. performBussinessProcess first sends an MP query. It then discards the caller's
 * rows and builds its own: one per board, plus one extra row with slot 65535 and subslot 255.
 * These rows go through the inherited getOperation and sendMessage. On success, handleMessage
 * converts the replies, passes the rows to TEPTNUtil for port names, and sends a second port-name
 * query whose output is merged into the same rows. The operationList field is rebuilt and reused
 * for each command sent.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_v2r7c03;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEQueryIsisPortConfBean extends TECommonWriteLogBean
{
    private Definitions definitions = null;

    /**
     * This command ID is compared with each reply's cmdid to pick out the replies of the MP query.
     */
    private static final int NSCMD_ETHN_MLPPP_GET_MP_EX = 0x84a9;

    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.subfunc = subFunc;

        TENE ne = TENEListMgr.getInstance().getNE(neId);

        Vector boardlist = ne.getBoardList();
        // The caller's rows are dropped here; the rows built below replace them as the real query
        // input.
        inputData.getBussinessParams().clearRowParams();

        ArrayList vportList = new ArrayList();

        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neId);
        }
        catch (Exception excep)
        {
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", excep);
        }
        this.operationList = new ArrayList();
        this.operationList.clear();
        Operation opera = definitions.getOperation("NSCMD_ETHN_MLPPP_GET_MP_EX");
        Input input = opera.getInput();

        // An mpid of "0" is sent; the replies are later read from the same Operation objects held
        // in operationList.
        input.setPartValue("mpid", "0");

        operationList.add(opera);
        int result2 = sendMessage(neId);

        // A failed MP query only sets the error message and logs. The method still goes on to the
        // port query, and handleMessage replaces outputData if that query succeeds.
        if (result2 != 0)
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result2));
            TELogFactory.getNormalLogger().error("get MP or VPORT error:\n");
        }

        for (int i = 0; i < operationList.size(); i++)
        {
            Operation operation = (Operation)operationList.get(i);
            Output[] outputArr = operation.getOutput();
            int cmdID = operation.getCmdid();
            int len = outputArr.length;

            for (int j = 0; j < len; j++)
            {
                Output output = outputArr[j];

                // Only the first fault of each output is checked. A zero code on the MP command
                // adds that output's mpid to vportList.
                int retCode = new Integer(output.getFault()[0].getCode()).intValue();

                if ((0 == retCode) && (cmdID == NSCMD_ETHN_MLPPP_GET_MP_EX))
                {
                    String mpId = output.getPartValue("mpid");
                    vportList.add(mpId);
                }
            }
        }

        // One row is added per board, keyed by its slot ID, with subslot, port and isisID all set
        // to "0".
        for (int i = 0; i < boardlist.size(); i++)
        {
            RowParams onerow = new RowParams();
            onerow.addParam("neid", new Integer(neId).toString());
            onerow.addParam("slotid", new Integer(((TEBoard)boardlist.get(i)).getSlotID()).toString());
            onerow.addParam("subslotid", "0");
            onerow.addParam("port", "0");
            onerow.addParam("isisID", "0");
            inputData.getBussinessParams().addRowParams(onerow);
        }

        // This row is added after the board rows with the fixed pair 65535/255, the same pair that
        // handleMessage uses for the port-name query.
        RowParams onerow = new RowParams();
        onerow.addParam("neid", new Integer(neId).toString());
        onerow.addParam("isisID", "0");
        onerow.addParam("port", "0");
        onerow.addParam("slotid", "65535");
        onerow.addParam("subslotid", "255");
        inputData.getBussinessParams().addRowParams(onerow);

        operationList = getOperation(neId, subFunc, inputData, memeryData);

        // If no operation can be built from the rows, the message for code 0 is returned and no
        // log is written.
        if ((null == operationList) || (operationList.size() == 0))
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        int resuult = sendMessage(neId);

        if (resuult == 0)
        {
            handleMessage(neId, operationList, subFunc);
        }
        else
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resuult));
        }

        // The log is written after both success and send failure, using the generated rows rather
        // than the caller's original ones.
        if (isNeedOperationlog())
        {
            writeLog(neId, subfunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // outputData is replaced here, which drops any error set earlier by the MP query.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        // An error code of 2 from the conversion stops processing before any port-name query is
        // sent.
        if (2 == Integer.parseInt(this.outputData.getErrorMessage().getErrorcode()))
        {
            return;
        }

        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception exe)
        {
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", exe);
        }

        // performBussinessProcess passes the operationList field itself, so clearing the parameter
        // also empties the field before the port-name operation is added.
        operationList.clear();
        ArrayList rowList = this.outputData.getBussinessParams().getRowParamList();
        // Port names are filled into the converted rows first; the second query's output is merged
        // afterwards by processMPAndVEthnetPortName.
        TEPTNUtil.instance().processEthnetPortName(neid, rowList);
        Operation oper = definitions.getOperation("NSCMD_PTN_PORT_GET_NAME_EX");
        Input iinput = oper.getInput();
        iinput.setPartValue("slotid", "65535");
        iinput.setPartValue("subslotid", "255");
        iinput.setPartValue("port", "0");
        operationList.add(oper);

        int result = sendMessage(neid);

        if (result != 0)
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }

        // Only the first output of the single port-name operation is read.
        Operation tmpOperati = (Operation)operationList.get(0);
        Output[] output = tmpOperati.getOutput();

        Fault[] faultArr = output[0].getFault();
        int len2 = faultArr.length;

        // Any non-zero fault code sets the message for code 1 and returns, so the second merge
        // does not happen.
        for (int j = 0; j < len2; j++)
        {
            Fault faullt = faultArr[j];
            int code = Integer.parseInt(faullt.getCode());

            if (code != 0)
            {
                ErrorMessage bigErro = TEErrorResourceUtil.getErrorMessage(1);
                this.outputData.setErrorMessage(bigErro);
                return;
            }
        }

        TEPTNUtil ptnutil = TEPTNUtil.instance();
        ptnutil.processMPAndVEthnetPortName(rowList, output);
    }

    public List<TELogInfo> getLogInfoList(Datainterface inputData)
    {
        return getSingletonLogInfo(inputData);
    }
}
