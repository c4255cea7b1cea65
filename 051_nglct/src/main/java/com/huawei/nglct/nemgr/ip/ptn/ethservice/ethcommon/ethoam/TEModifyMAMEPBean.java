/*
 * Turns a table of edited Ethernet OAM rows into NE commands for MA settings, MEP settings and,
 * when the NE supports it, test IDs, and sends them to the NE as one batch.
 * performBussinessProcess first has fillterInputData sort the rows into the three list fields. It
 * then asks each builder method in turn for its operations, so the lists must be filled before any
 * builder runs. Every builder reads the shared neid field and the SubFunc's Qx mappings to create
 * operations. After the send, the result code either goes to handleMessage or becomes the output
 * error message, and an operation log is written when one is needed.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEModifyMAMEPBean extends TENEExplorerBean
{

    /**
     * Rows whose block parameter equals modifyMA; fillterInputData fills this list and
     * getModifyMAOperList turns each entry into one operation.
     */
    protected List modifyMAList = new ArrayList();

    /**
     * Rows whose blockMEP parameter equals modifyMEP; getModifyMEPperList can turn each of them
     * into up to four operations.
     */
    protected List modifyMEPList = new ArrayList();

    /**
     * Rows whose blockTestID parameter equals modifyTestID; these are turned into operations only
     * when isSupport is true.
     */
    protected List modifyTestIDList = new ArrayList();

    /**
     * Set on each call from the NE's PTN_ATTR_SUPPORT_TESTID attribute; when it is false, test ID
     * rows are still collected but no operations are built from them.
     */
    boolean isSupport = false;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        // operationList is replaced on every call, so operations built in an earlier call are not
        // sent again.
        this.operationList = new ArrayList();
        this.isSupport = TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_PTN_CFG_ETHOAM", "PTN_ATTR_SUPPORT_TESTID");
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        // This must run before the builders below, because they read only the three list fields
        // and never the rows themselves.
        fillterInputData(rows);
        // Operations are appended in the order MA, MEP, test ID, and they go to the NE in that
        // order within a single sendCommand.
        operationList.addAll(getModifyMAOperList(subFunc));
        operationList.addAll(getModifyMEPperList(subFunc));
        if (isSupport)
        {
            operationList.addAll(getModifyTestIDOperList(subFunc));
        }
        // When no row produced an operation, nothing is sent, the message for code 0 is returned,
        // and no operation log is written.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // resCode stays 0 when sendCommand returns null, so a null result takes the same path as a
        // success.
        int resCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList,
            TIME_OUT);
        if (null != result)
        {
            resCode = result.retCode;
        }
        // On success, handleMessage gets the sent operations together with
        // getFilterErrorCodeList(); otherwise the send's return code is mapped to the error
        // message.
        if (resCode == 0)
        {
            handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
        }
        if (this.isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    private void fillterInputData(RowParams[] rows)
    {
        // The loop starts at 1, so the first row is never sorted into any list. The checks are
        // exclusive: a row whose block is modifyMA is not tested for blockMEP or blockTestID, and
        // a row that matches none of them is dropped.
        for (int i = 1; i < rows.length; i++)
        {
            if (rows[i].getParam("block") != null
                && rows[i].getParam("block").getValue().equals("modifyMA"))
            {
                modifyMAList.add(rows[i]);
            }
            else if (rows[i].getParam("blockMEP") != null
                && rows[i].getParam("blockMEP").getValue().equals("modifyMEP"))
            {
                modifyMEPList.add(rows[i]);
            }
            else if (rows[i].getParam("blockTestID") != null
                && rows[i].getParam("blockTestID").getValue().equals("modifyTestID"))
            {
                modifyTestIDList.add(rows[i]);
            }
        }

    }

    /**
     * 修改TESTID
     */
    public List getModifyTestIDOperList(SubFunc subFunc)
    {
        ArrayList operList = new ArrayList();
        // Mapping 3 names the command built for every test ID row; mapping 4 names the extra
        // command built only for rows that carry a test ID mode.
        String QxName1 = subFunc.getQxMapping(3)
            .getContent();
        String QxName2 = subFunc.getQxMapping(4)
            .getContent();
        Operation operation = null;
        for (int i = 0; i < modifyTestIDList.size(); i++)
        {
            RowParams rowParams = (RowParams)modifyTestIDList.get(i);
            // mdid, maid, mepid and the other parts below are read without a null check, so each
            // test ID row must carry all eleven parameters.
            operation = TECreateObjectFactory.getOperation(neid, QxName1);
            Input input = operation.getInput();
            input.setPartValue("mdid", rowParams.getParam("mdid").getValue());
            input.setPartValue("maid", rowParams.getParam("maid").getValue());
            input.setPartValue("mepid", rowParams.getParam("mepid").getValue());
            input.setPartValue("testid", rowParams.getParam("testid").getValue());
            input.setPartValue("rmepid", rowParams.getParam("rmepid").getValue());
            input.setPartValue("ingresspri", rowParams.getParam("ingresspri").getValue());
            input.setPartValue("egresspri", rowParams.getParam("egresspri").getValue());
            input.setPartValue("forwardmacself", rowParams.getParam("forwardmacself").getValue());
            input.setPartValue("forwardmac", rowParams.getParam("forwardmac").getValue());
            input.setPartValue("backwardmacself", rowParams.getParam("backwardmacself").getValue());
            input.setPartValue("backwardmac", rowParams.getParam("backwardmac").getValue());
            operList.add(operation.clone());

            // The second command is added right after the first one for the same row. A row with a
            // non-empty testidmode therefore contributes two operations, and a row with an empty
            // or absent testidmode contributes one.
            if (rowParams.getParam("testidmode") != null
                && (!rowParams.getParam("testidmode").getValue().isEmpty()))
            {
                operation = TECreateObjectFactory.getOperation(neid, QxName2);
                input = operation.getInput();
                input.setPartValue("mdid", rowParams.getParam("mdid").getValue());
                input.setPartValue("maid", rowParams.getParam("maid").getValue());
                input.setPartValue("mepid", rowParams.getParam("mepid").getValue());
                input.setPartValue("testid", rowParams.getParam("testid").getValue());
                input.setPartValue("testidmode", rowParams.getParam("testidmode").getValue());
                operList.add(operation.clone());
            }
        }
        return operList;
    }

    /**
     * 修改MA参数
     */
    public List getModifyMAOperList(SubFunc subFunc)
    {
        ArrayList operList = new ArrayList();
        // Mapping 0 is also used by the cc period step in getModifyMEPperList. Each MA row yields
        // exactly one operation with auto1, mdid, auto2, maid and ccperiod, all read without null
        // checks.
        String QxName = subFunc.getQxMapping(0).getContent();
        Operation operation = null;
        for (int i = 0; i < modifyMAList.size(); i++)
        {
            RowParams rowParams = (RowParams)modifyMAList.get(i);
            operation = TECreateObjectFactory.getOperation(neid, QxName);
            Input input = operation.getInput();

            input.setPartValue("auto1", rowParams.getParam("auto1").getValue());
            input.setPartValue("mdid", rowParams
                .getParam("mdid").getValue());
            input.setPartValue("auto2", rowParams.getParam("auto2").getValue());
            input.setPartValue("maid", rowParams
                .getParam("maid").getValue());

            input.setPartValue("ccperiod", rowParams.getParam("ccperiod").getValue());
            operList.add(operation.clone());

        }
        return operList;
    }

    /**
     * 修改MEP参数
     */
    public List getModifyMEPperList(SubFunc subFunc)
    {
        ArrayList operList = new ArrayList();
        Operation operation = null;
        for (int i = 0; i < modifyMEPList.size(); i++)
        {
            // Each MEP row can add up to four operations in a fixed order: cc status, AIS status,
            // cc period, then AIS period. Each step has its own guard, so a row may add none.
            RowParams rowParams = (RowParams)modifyMEPList.get(i);
            // 修改MEP参数
            if (null != rowParams.getParam("ccstatus")
                && !"".equals(rowParams.getParam("ccstatus").getValue()))
            {
                // Mapping 1 is looked up only for rows that have a non-empty ccstatus.
                String QxName = subFunc.getQxMapping(1)
                    .getContent();
                operation = TECreateObjectFactory.getOperation(neid, QxName);
                Input input = operation.getInput();
                input.setPartValue("auto1", rowParams.getParam("auto1").getValue());
                input.setPartValue("mdid", rowParams
                    .getParam("mdid").getValue());
                input.setPartValue("auto2", rowParams.getParam("auto2").getValue());
                input.setPartValue("maid", rowParams
                    .getParam("maid").getValue());
                input.setPartValue("mepid", rowParams
                    .getParam("mepid").getValue());
                input.setPartValue("ccstatus", rowParams.getParam("ccstatus").getValue());
                operList.add(operation.clone());
            }

            // 修改ais
            if (null != rowParams.getParam("aisstatus")
                && !"".equals(rowParams.getParam("aisstatus").getValue())
                && null != rowParams.getParam("clientlevel")
                && !"".equals(rowParams.getParam("clientlevel").getValue()))
            {
                // Both aisstatus and clientlevel must be non-empty; a row that has only one of
                // them adds no AIS status operation.
                String QxName = subFunc
                    .getQxMapping(2).getContent();
                operation = TECreateObjectFactory.getOperation(neid, QxName);
                Input input = operation.getInput();
                input.setPartValue("mdid", rowParams
                    .getParam("mdid").getValue());
                input.setPartValue("maid", rowParams
                    .getParam("maid").getValue());
                input.setPartValue("mepid", rowParams
                    .getParam("mepid").getValue());
                input.setPartValue("aisstatus", rowParams.getParam("aisstatus").getValue());
                input.setPartValue("clientlevel", rowParams.getParam("clientlevel").getValue());
                operList.add(operation.clone());
            }

            // 修改ccperiod
            String QxName = subFunc.getQxMapping(0)
                .getContent();
            // The cc period command comes from mapping 0, as in getModifyMAOperList. It is added
            // only when that command's input has a ccperiod part and the row's value is neither
            // empty nor "-1"; a ccperiod of "-1" skips the step.
            operation = TECreateObjectFactory.getOperation(neid, QxName);
            if (null != operation
                && null != operation.getInput().getPart("ccperiod")
                && null != rowParams.getParam("ccperiod")
                && null != rowParams.getParam("ccperiod").getValue()
                && !"".equals(rowParams.getParam("ccperiod").getValue())
                && !"-1".equals(rowParams.getParam("ccperiod").getValue()))
            {
                Input input = operation.getInput();
                input.setPartValue("auto1", rowParams.getParam("auto1").getValue());
                input.setPartValue("mdid", rowParams
                    .getParam("mdid").getValue());
                input.setPartValue("auto2", rowParams.getParam("auto2").getValue());
                input.setPartValue("maid", rowParams
                    .getParam("maid").getValue());
                input.setPartValue("ccperiod", rowParams
                    .getParam("ccperiod").getValue());
                operList.add(operation.clone());
            }

            // 修改AISPeriod
            if (null != rowParams.getParam("aisperiod")
                && null != rowParams.getParam("aisperiod").getValue()
                && !"".equals(rowParams.getParam("aisperiod").getValue()))
            {
                // The AIS period command name is fixed here rather than taken from a mapping. Any
                // non-empty aisperiod value is sent unchanged.
                operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_ETHN_SET_ETHSRVOAM_ETHAIS_PERIOD");
                Input input = operation.getInput();
                input.setPartValue("mdid", rowParams
                    .getParam("mdid").getValue());
                input.setPartValue("maid", rowParams
                    .getParam("maid").getValue());
                input.setPartValue("mepid", rowParams
                    .getParam("mepid").getValue());
                input.setPartValue("aisperiod", rowParams
                    .getParam("aisperiod").getValue());
                operList.add(operation.clone());
            }
        }
        return operList;
    }
}
