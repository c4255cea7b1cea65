/*
 * Queries Ethernet test state for one board slot, or returns counters already pushed by the NE. A
 * request whose "report" param is "true" reads the shared TEEtherTestReport of that NE and slot,
 * and keeps only rows for the requested ports. Any other request builds query operations and sends
 * them. On success it registers the report listener once and converts the replies, turning numeric
 * port IDs into names such as PORT5 or VCTRUNK2. Any exception is logged and null is returned.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethertest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Query the Ethernet test bean.
 *
 */
public class TEQueryEtherTest extends TENEExplorerBean
{
    private static final int BOARDTYPE_EMS = 1210;

    /**
     * Port IDs strictly above this are VCTRUNK ports, numbered from the ID minus 32768: 32770
     * becomes VCTRUNK2.
     */
    private static final int VCTRUNK = 32768;

    /**
     * A port ID of 65535 gets an empty display name.
     */
    private static final String INVAILEDNUM = "65535";

    /**
     * Replies carrying this error code are not reported as errors; see getFilterErrorCodeList.
     */
    private static final String CFGGETISNULL = "38662";

    /**
     * Written into testFrameState of each cached report row after that row is handed out.
     */
    private static final String TEMPSTATE = "2";

    int slotID = -1;

    private String operObj = "";

    /**
     * performBussinessProcess
     *
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @return Datainterface
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // These inherited fields are set before anything else; getDetailStr later reads neid
            // and subfunc.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;

            Param boardTypeParam = Datainterface
                    .getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "boardType");
            Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                    "slotid");
            // slotid must be an integer string; otherwise the catch below returns null.
            slotID = Integer.parseInt(slotidParam.getValue());
            // Runs before the report branch, so a report request also creates the NE-slot report
            // object if it is absent.
            TEEtherTestReport ethTestReport = TEEtherTestReport.getTthTestReport(neid, slotID);
            Param reportParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                    "report");

            // The report path skips sending, the operation log and outputData entirely.
            if (null != reportParam && "true".equals(reportParam.getValue()))
            {
                return reportData(ethTestReport);
            }

            outputData = new Datainterface();

            int boardType = Integer.parseInt(boardTypeParam.getValue());

            // Board types 3473 and 3474 build operations through the inherited getOperation; all
            // others query each VCTRUNK port through convertToOperation.
            if (boardType == 3473 || boardType == 3474)
            {
                operationList = getOperation(neid, subFunc, inputData, memeryData);
            }
            else
            {
                operationList = convertToOperation(subFunc, inputData, neid);
            }

            int result = sendMessage(neid);

            if (result == 0)
            {
                // hasRegister stays true once set, so repeated queries never add a second listener
                // for the same NE and slot.
                if (!ethTestReport.hasRegisterd())
                {
                    ethTestReport.register();
                }
                handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
            }
            else
            {
                // On a send failure outputData holds only the error message.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // The log is written after both success and failure.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);

            // Callers get null, not a partly filled outputData, whenever an exception occurs.
            return null;
        }

        return outputData;
    }

    /**
     * The "port" param holds comma-separated display names such as "PORT1,VCTRUNK2". Each cached
     * row whose converted portid appears in that list is cloned into a new result, and its cached
     * copy is then marked with TEMPSTATE.
     */
    private Datainterface reportData(TEEtherTestReport ethTestReport)
    {
        Param portParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "port");
        String ports = portParam.getValue();
        // Names are matched exactly and not trimmed, so "PORT1, PORT2" would not match PORT2.
        String[] portArray = ports.split(",");
        Datainterface reportData = ethTestReport.getReportData();
        String tempPort = "";
        Datainterface returnReportData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        returnReportData.setBussinessParams(bussinessParams);
        RowParams rowparams;
        // Walking from the last row to the first returns matches in the reverse of the cache's
        // order.
        for (int len = reportData.getBussinessParams().getRowParamsCount() - 1; len >= 0; len--)
        {
            tempPort = toPortName(reportData.getBussinessParams().getRowParams(len).getParam("portid").getValue());
            rowparams = reportData.getBussinessParams().getRowParams(len);
            // The clone goes into the result, while setRowParams changes the cached row.
            RowParams tempParams = (RowParams)rowparams.clone();
            int portlen = portArray.length;
            for (int i = 0; i < portlen; i++)
            {
                if (tempPort.equals(portArray[i]))
                {
                    bussinessParams.addRowParams(tempParams);
                    setRowParams(rowparams);
                    // The break adds a row at most once, even if its port name is listed twice.
                    break;
                }
            }
        }
        return returnReportData;
    }

    /**
     * Converts a numeric port ID into the display name used in the port list.
     */
    private String toPortName(String portid)
    {
        // Examples: "65535" gives "", "32770" gives "VCTRUNK2", "5" gives "PORT5". "32768" itself
        // gives "PORT32768", because the test is strictly greater.
        if (portid.equals(INVAILEDNUM))
        {
            return "";
        }
        int id = Integer.parseInt(portid);
        return id > VCTRUNK ? "VCTRUNK" + (id - VCTRUNK) : "PORT" + portid;
    }

    private void setRowParams(RowParams rowparams)
    {
        int len = rowparams.getParamCount();
        // Each pass sets the same testFrameState param to "2". Report rows always contain it,
        // since the report handler adds testFrameState to every row it creates.
        for (int i = 0; i < len; i++)
        {
            rowparams.getParam("testFrameState").setValue(TEMPSTATE);
        }
    }

    /**
     * Builds two operations for each VCTRUNK port of the board type, a test-enable query and a
     * test-count query, both for the requested slot. Two ports give four operations in the order
     * enable, count, enable, count; a board with no VCTRUNK ports gives an empty list.
     */
    private ArrayList convertToOperation(SubFunc subFunc, Datainterface inputData, int neid)
    {
        ArrayList operationList = new ArrayList();

        //gets the Param data for querying the Ethernet port type and board type and VCTRUNK port, etc.
        Param boardTypeParam = Datainterface
                .getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "boardType");
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
        int boardType = Integer.parseInt(boardTypeParam.getValue());

        //get the VCTRUNK ports of the board type.
        ArrayList supportVCTRUNKPort = TEConfigurationDataMgr.getInstance().getETHVCTrunkPort(neid, boardType);

        Operation oper = null;
        Input input = null;
        Part part = null;
        int len = supportVCTRUNKPort.size();
        for (int i = 0; i < len; i++)
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_TESTEN"); //ETH ether_test
            input = oper.getInput();
            part = input.getPart("slotid");
            part.setValue(slotidParam.getValue());
            part = input.getPart("portid");
            part.setValue("" + supportVCTRUNKPort.get(i));
            operationList.add(oper);

            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_TESTCOUNT"); //ETH ether_testCounts
            input = oper.getInput();
            part = input.getPart("slotid");
            part.setValue(slotidParam.getValue());
            part = input.getPart("portid");
            part.setValue("" + supportVCTRUNKPort.get(i));
            operationList.add(oper);
        }

        return operationList;
    }

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Errors in filterErrorCodeList are suppressed. A null result ends here and leaves
        // outputData null.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        if (null == outputData)
        {
            return;
        }
        RowParams rowParams = null;
        String portid = null;
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            // Rows with no params are skipped; every other row must carry portid.
            if (0 == rowParams.getParamCount())
            {
                continue;
            }
            // Uses the same mapping as toPortName: 65535 to empty, above 32768 to VCTRUNK plus the
            // offset, otherwise PORT plus the ID.
            portid = rowParams.getParam("portid").getValue();
            if (portid.equals(INVAILEDNUM))
            {
                portid = "";
            }
            else if (Integer.parseInt(portid) > VCTRUNK)
            {
                portid = "VCTRUNK" + (Integer.parseInt(portid) - VCTRUNK);
            }
            else
            {
                portid = "PORT" + portid;
            }
            rowParams.getParam("portid").setValue(portid);
        }
    }

    /**
     * Returns the error code that needs to be filtered out when the bean is in operation..
     *
     * @return ArrayList
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList codeList = new ArrayList();

        //When the property service returns this error code, does not display the error message
        codeList.add(new Integer(CFGGETISNULL));
        return codeList;
    }

    /**
     * Returns slotid-boardType-port in the RowParams.
     *
     * @param rowparams RowParams
     * @return String
     */
    public String getDetailStr(RowParams rowparams)
    {
        // Slot "3" with port "1" yields "3-" plus the board name plus "-" plus the port name. This
        // reads the "port" param, not "portid", and falls back to the sub-function description
        // when no slot is given.
        StringBuilder sb = new StringBuilder();
        Param slot = rowparams.getParam("slotid");
        if (slot != null && !slot.getValue().equals(""))
        {
            // This local slotID shadows the field and affects only this description.
            int slotID = Integer.parseInt(slot.getValue());
            TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
            int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
            sb.append(slotID).append('-').append(configurDataMgr.getBoardTypeName(neid, boardType));
            Param port = rowparams.getParam("port");
            if (port != null && !port.getValue().equals(""))
            {
                int portID = Integer.parseInt(port.getValue());
                sb.append('-').append(configurDataMgr.getPortName(neid, slotID, boardType, portID));
            }

        }

        if (sb.length() > 0)
        {
            return sb.toString();
        }
        else
        {
            return subfunc.getSubFuncDes(neid);
        }

    }

}
