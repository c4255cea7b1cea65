/*
 * Deletes a port pool's LPT links by expanding each pool-level request row into one row per
 * existing link, then hands the enlarged request to the base class. For every row with exactly
 * four params, contrustInputData queries the NE for that pool's links and appends a seven-param
 * row per link to the same inputData, which the base performBussinessProcess then receives.
 * getDetailStr formats the log text for one such row, and getFilterErrorCodeList gives the base
 * class a single error code.
 */
package com.huawei.nglct.nemgr.ip.ptn.lptmanagement;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TEDeleteLPT extends TENEExplorerBean
{

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc,
     * com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String,
     * java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress)
    {

        // The inherited fields are set first because contrustInputData reads neid, and the base
        // call receives the same inputData object that the loop extends.
        this.neid = neid;
        subfunc = subFunc;

        this.inputData = inputData;

        outputData = new Datainterface();

        RowParams[] rowParamsArray = inputData.getBussinessParams().getRowParams();

        // len is fixed before the loop, so rows appended by contrustInputData are not visited;
        // with seven params they would fail the four-param test anyway.
        int len = rowParamsArray.length;
        for (int i = 0; i < len; i++)
        {
            RowParams rowParams = rowParamsArray[i];

            // Rows with any other param count are left as they are for the base call.
            if (rowParams.getParamCount() == 4)
            {
                contrustInputData(rowParams);
            }
        }

        // The original four-param rows stay in inputData next to the appended ones.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

    }

    /**
     * 查询端口池的LPT关联端口，并将每条结果作为一行追加到输入数据中
     * @param rowParams
     */
    private void contrustInputData(RowParams rowParams)
    {
        // Copies poolSlotId, poolSubSlotId and poolPortId from the row into one query, waits for
        // the result using the inherited TIME_OUT, and reads the replies back from the same
        // Operation object, one output per link.
        ArrayList operationList = new ArrayList();
        // The factory's operation is used directly, not cloned, and its input parts are
        // overwritten on each call.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_GET_LPT_EX2");
        Input input = operation.getInput();

        input.setPartValue("poolSlotId", rowParams.getParam("poolSlotId").getValue());
        input.setPartValue("poolSubSlotId", rowParams.getParam("poolSubSlotId").getValue());
        input.setPartValue("poolPortId", rowParams.getParam("poolPortId").getValue());

        operationList.add(operation);

        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);

        // On any non-zero return code the pool is skipped silently: no row is added and outputData
        // gets no error.
        if (result.retCode != 0)
        {
            return;
        }

        Operation tmpOper = (Operation) operationList.get(0);
        operationList.clear();

        RowParams rowparam = null;
        Param param = null;
        Part part = null;
        Output output = null;

        // Zero outputs means the pool has no links, so nothing is appended.
        int size = tmpOper.getOutputCount();

        for (int i = 0; i < size; i++)
        {
            output = tmpOper.getOutput(i);
            rowparam = new RowParams();

            // Each value passes through parseInt and back to text, so "07" becomes "7" and a
            // non-numeric value throws NumberFormatException. The reply's poolSlotId is stored
            // under the key slotid, the name that getDetailStr reads.
            part = Definitions.getParam(output.getPart(), "poolSlotId");
            int poolSlotId = Integer.parseInt(part.getValue());
            param = new Param("slotid", String.valueOf(poolSlotId));
            rowparam.addParam(param);

            part = Definitions.getParam(output.getPart(), "poolSubSlotId");
            int poolSubSlotId = Integer.parseInt(part.getValue());
            param = new Param("poolSubSlotId", String.valueOf(poolSubSlotId));
            rowparam.addParam(param);

            part = Definitions.getParam(output.getPart(), "poolPortId");
            int poolPortId = Integer.parseInt(part.getValue());
            param = new Param("poolPortId", String.valueOf(poolPortId));
            rowparam.addParam(param);

            part = Definitions.getParam(output.getPart(), "connectSlotId");
            int connectSlotId = Integer.parseInt(part.getValue());
            param = new Param("connectSlotId", String.valueOf(connectSlotId));
            rowparam.addParam(param);

            part = Definitions.getParam(output.getPart(), "connectSubSlotId");
            int connectSubSlotId = Integer.parseInt(part.getValue());
            param = new Param("connectSubSlotId", String.valueOf(connectSubSlotId));
            rowparam.addParam(param);

            part = Definitions.getParam(output.getPart(), "connectPortId");
            int connectPortId = Integer.parseInt(part.getValue());
            param = new Param("connectPortId", String.valueOf(connectPortId));
            rowparam.addParam(param);

            // Each generated row names exactly one connected port.
            param = new Param("connectPortsNum", "1");
            rowparam.addParam(param);

            // Appended to the shared request, so the base call sees these rows.
            inputData.getBussinessParams().addRowParams(rowparam);
        }

    }

    /**
     * Builds the log text for one row from the language-specific lptmanagement ini file. It needs
     * slotid, poolPortId, connectSlotId and connectPortId in the row, and every row built by
     * contrustInputData holds them. Unlike the add variant, it reads every value from the
     * rowparams argument.
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ptn").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("lptmanagement").append(File.separator).append("lptmanagement_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuilder strBuf = new StringBuilder();

        strBuf.append(res.getString("DELETE_LPT")).append(" ");

        Param[] params = rowparams.getParam();

        strBuf.append(res.getString("poolSlotId") + ":").append(Datainterface.getParam(params, "slotid").getValue()).append(",");

        strBuf.append(res.getString("poolPortId") + ":").append(Datainterface.getParam(params, "poolPortId").getValue()).append(",");

        strBuf.append(res.getString("connectSlotId")).append(Datainterface.getParam(params, "connectSlotId").getValue()).append(",");
        strBuf.append(res.getString("connectPortId")).append(Datainterface.getParam(params, "connectPortId").getValue()).append(".");

        return strBuf.toString();

    }

    /**
     * Builds a new list on each call holding the single error code 42721 for the base class.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList filterErrorCodeList = new ArrayList(1);

        filterErrorCodeList.add(Integer.valueOf(42721));

        return filterErrorCodeList;
    }

}
