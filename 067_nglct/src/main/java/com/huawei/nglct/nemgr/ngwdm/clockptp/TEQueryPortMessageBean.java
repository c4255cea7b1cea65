/*
 * Reads PTP message settings for every PTP-enabled port of one NE and returns them as formatted
 * rows. performBussinessProcess loads the usable board and port resources into usableResourceList,
 * constructOperationList turns the ports found there into six read operations per port, the
 * inherited sendMessage runs them, and handleMessage converts the replies into rows and normalizes
 * them. The inherited fields neid, subfunc, inputData, operationList and outputData are set at the
 * start of each request and carry state between these steps, so the steps must run in that order
 * on one instance.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.TENEOperWrapper;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryPortMessageBean extends TENEClockWriteLogBean
{
    /**
     * The same list instance is passed first to TEUsableBoardPortResource.getPTPEnableResList and
     * then to PTPClockUtil.getPTPEnablePorts, so both calls work on one set of resources.
     */
    private ArrayList usableResourceList = new ArrayList();

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {

        TENEOperWrapper.addWnemgrBusClassMapping(subFunc);

        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.operationList = new ArrayList();
        this.outputData = new Datainterface();

        // Any nonzero return from the resource lookup ends the request with the message for code
        // 0, so no operations are built or sent and no log is written.
        if (0 != TEUsableBoardPortResource.getPTPEnableResList(neid, usableResourceList))
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        // The result is stored in the field before sending, because sendMessage receives only the
        // NE id and the subfunction.
        this.operationList = constructOperationList(subFunc);

        // A null result, which means no PTP-enabled port was found, is handled the same way as an
        // empty list.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        // On 0, handleMessage replaces outputData with the converted rows. Any other code becomes
        // the error message on the empty output created above.
        int result = sendMessage(neid, subFunc);

        if (result == 0)
        {
            handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // Logging covers both the success outcome and the send-failure outcome, but not the early
        // returns above.
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Returns null, not an empty list, when no PTP-enabled port is found. Ports are walked from
     * last to first, and each port gets six operations in a fixed order, all addressed by the same
     * slot, subslot and port. For example, two ports yield twelve operations, with the last port's
     * six first.
     */
    private ArrayList constructOperationList(SubFunc subFunc)
    {
        ArrayList operList = new ArrayList();

        ArrayList portList = PTPClockUtil.getPTPEnablePorts(neid, getTimeOut(), subFunc, usableResourceList);
        if (null == portList || portList.size() == 0)
        {
            return null;
        }

        for (int i = portList.size() - 1; i >= 0; i--)
        {
            Port portRes = (Port) portList.get(i);
            String slotid = portRes.soltid;
            String subslotid = portRes.subboradid;
            String portid = portRes.portid;

            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPEMODE");
            Input input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation);

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPSYNCCYCLE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation);

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPDELAYCYCLE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation);

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPDELAYCYCLE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation);

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPANNCYCLE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation);

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPANNTIMEOUT");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation);
        }

        return operList;
    }

    /**
     * Builds a new list of four error codes on each call, so a caller may change it. The list is
     * handed to TEDataConverter.convertToDatainterface as the filter list.
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errCodeList = new ArrayList();
        errCodeList.add(Integer.valueOf(43216));
        errCodeList.add(Integer.valueOf(38737));
        errCodeList.add(Integer.valueOf(43219));
        errCodeList.add(Integer.valueOf(37898));
        return errCodeList;
    }

    /**
     * Converts the replies with the filter list, then edits only rows whose error count is zero or
     * less; rows with errors pass through unchanged. For each edited row it adds the subrack name,
     * narrows the cycle fields to a signed byte and sets pemode according to the board kind.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        int num = 0;
        // A null row array leaves num at 0, so no row is edited.
        if (null != rows)
        {
            num = rows.length;
        }

        for (int i = 0; i < num; i++)
        {
            RowParams row = rows[i];

            if (0 >= row.getRowErrorsCount())
            {
                // format data
                String slotid = row.getParam("slotid").getValue();

                // set subrack
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotid));
                // The subrack param is added only when a name is found for the slot. The
                // Integer.parseInt call above throws NumberFormatException if slotid is not a
                // decimal number.
                if (subrack != null)
                {
                    row.addParam(new Param("subrack", subrack));
                }

                // format syncycle
                String cycle = row.getParam("syncycle").getValue();
                // An empty value is left as it is. Otherwise the int is cut to its low 8 bits as a
                // signed byte: "200" becomes "-56", "255" becomes "-1" and "3" stays "3".
                if (!cycle.equals(""))
                {
                    byte cycleByte = Integer.valueOf(cycle).byteValue();
                    row.getParam("syncycle").setValue(String.valueOf(cycleByte));
                }

                // format anncycle
                cycle = row.getParam("anncycle").getValue();
                // The announce cycle gets the same signed-byte narrowing, and an empty value is
                // again skipped.
                if (!cycle.equals(""))
                {
                    byte cycleByte = Integer.valueOf(cycle).byteValue();
                    row.getParam("anncycle").setValue(String.valueOf(cycleByte));
                }

                // format delaycycle
                cycle = row.getParam("delaycycle").getValue();
                if (!cycle.equals(""))
                {
                    byte cycleByte = Integer.valueOf(cycle).byteValue();
                    row.getParam("delaycycle").setValue(String.valueOf(cycleByte));
                }

                // pdelaycycle
                cycle = row.getParam("pdelaycycle").getValue();
                if (!cycle.equals(""))
                {
                    byte cycleByte = Integer.valueOf(cycle).byteValue();
                    row.getParam("pdelaycycle").setValue(String.valueOf(cycleByte));
                }
                // Both the board kind and the board type are looked up by the numeric slot. The
                // SDH line board result decides which pemode rule applies.
                boolean isSDHLineBoard = TEConfigurationDataMgr.getInstance().isSDHLineBoard(neid,
                        Integer.parseInt(slotid));
                int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotid));
                // On SDH line boards pemode is never byte-narrowed. It is either forced to "-1" or
                // left as received.
                if (isSDHLineBoard)
                {
                    boolean supportPEMode = TESpecialAttrMgr.getInstance().isCPSupportByType(bdType,
                            "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE", "OTN_ATTR_SUPPORT_SDHLINEBOARD_PEMODE");
                    // mark pemode as unsupported on SDH line boards without PE mode support
                    if (bdType != 1557)
                    {
                        // Board type 1557 keeps its received pemode whatever the attribute says.
                        // Any other SDH line board type without the PE mode attribute gets "-1".
                        if (!(supportPEMode))
                        {
                            row.getParam("pemode").setValue(String.valueOf(-1));
                        }
                    }
                }
                else
                {
                    // pemode
                    cycle = row.getParam("pemode").getValue();
                    // Boards that are not SDH line boards get the same signed-byte narrowing as
                    // the cycle fields, so "128" becomes "-128".
                    if (!cycle.equals(""))
                    {
                        byte cycleByte = Integer.valueOf(cycle).byteValue();
                        row.getParam("pemode").setValue(String.valueOf(cycleByte));
                    }
                }
            }
        }
    }
}
