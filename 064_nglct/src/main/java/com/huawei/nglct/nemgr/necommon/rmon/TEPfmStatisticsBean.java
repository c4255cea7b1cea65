/*
 * Gathers RMON performance statistics and rewrites the replies. performBussinessProcess reads the
 * dash-separated "eventIDStr" parameter into eventIDList and then hands the request to the base
 * class. handleMessage then changes each successful reply output: it turns the "time" part into
 * epoch milliseconds and unpacks the binary "event" part into eventID/eventValue parts, keeping
 * only listed IDs. Because eventIDList is instance state, performBussinessProcess must run before
 * handleMessage for the same request. getSinleDetailInfo builds the log text, one
 * slot-board-port-subport-group entry per row.
 */
package com.huawei.nglct.nemgr.necommon.rmon;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.StringTokenizer;

import org.slf4j.Logger;

/**
 * <Description>查询性能统计<br>
 *
 * <br>
 */
public class TEPfmStatisticsBean extends TECommonWriteLogBean
{

    /**
     * Resource bundle loaded by getSinleDetailInfo from the language-specific rmon ini file; it
     * supplies the group labels.
     */
    private TEResourceUtil res = null;

    /**
     * IDs of the events to keep from the reply. The list starts empty, so a request without
     * "eventIDStr" keeps no event records.
     */
    private ArrayList<Integer> eventIDList = new ArrayList<Integer>();

    /**
     * Equals 2^32. A record's value is high * 2^32 + low, so high 1 and low 5 give 4294967301.0.
     */
    private static final double FLAG = 4294967296.0;

    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Ports numbered above this value and up to IFUP_PORT are named through getVCTrunkName with
     * this base taken off, so 0x8002 is looked up as 2.
     */
    private static final int VCTRUNK_PORT = 0x8000;

    /**
     * Ports numbered above this value are named "IFUP" plus the offset, so 0x9003 becomes "IFUP3".
     * Because both tests use a strict comparison, 0x9000 itself falls to the VCTRUNK branch.
     */
    private static final int IFUP_PORT = 0x9000;

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
        Datainterface MemoryData, String user, String ipAddress)
    {
        // Only the first row's parameters are scanned, so the request must carry at least one row.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int len = rParams[0].getParam().length;
        for (int j = 0; j < len; j++)
        {
            Param[] params = rParams[0].getParam();
            Param param = params[j];
            String name = param.getName();
            String value = param.getValue();
            // An absent or empty "eventIDStr" leaves the current list unchanged.
            if (name.equals("eventIDStr") && null != value && value.length() > 0)
            {
                addEventList(value);
            }
        }
        return super.performBussinessProcess(neID, subFuc, inputData, MemoryData, user, ipAddress);
    }

    private void addEventList(String value)
    {
        // The list is replaced rather than appended to, so IDs from an earlier request do not
        // carry over. StringTokenizer skips empty tokens, so "1--5" gives [1, 5]. A token that is
        // not a number throws NumberFormatException.
        eventIDList = new ArrayList<Integer>();
        StringTokenizer st = new StringTokenizer(value, "-");
        int i = 0;
        while (st.hasMoreTokens())
        {
            eventIDList.add(Integer.valueOf(st.nextToken()));
            i++;
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        // The result is null only when the incoming list was null. In that case the error message
        // is set, but the base class is still called.
        ArrayList<Operation> tempOperationList = getOperationList(operationList);
        if (tempOperationList == null)
        {
            log.info("The tempOperationList list is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        super.handleMessage(neid, tempOperationList, subfunc);
    }

    private ArrayList<Operation> getOperationList(ArrayList<Operation> operationList)
    {
        Operation operation = null;
        Output output = null;
        Output addOutput = null;
        if (null != operationList)
        {
            int len = operationList.size();
            for (int i = 0; i < len; i++)
            {
                operation = operationList.get(i);
                // The loop runs backwards from the count taken on entry, so outputs cloned and
                // appended during the loop are never revisited.
                for (int j = operation.getOutputCount() - 1; j >= 0; j--)
                {
                    output = operation.getOutput(j);
                    // Only outputs whose first fault code is "0" are rewritten; others pass
                    // through untouched.
                    if ("0".equals(output.getFault(0).getCode()))
                    {
                        Part part = Definitions.getParam(output.getPart(), "time");
                        // The "time" bytes are read as a Calendar in the NE's time zone, and the
                        // part's value is replaced with milliseconds since the epoch.
                        Calendar startTime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).byteStrToCalendar(
                                part.getValue());
                        part.setValue(String.valueOf(startTime.getTimeInMillis()));
                        part = Definitions.getParam(output.getPart(), "event");
                        byte[] bValue = part.getValue().getBytes();
                        int nParaSize = bValue.length;
                        // Each record is 20 bytes. The loop stops once fewer than 20 bytes remain,
                        // so a 45-byte value yields records at offsets 0 and 20 and ignores the
                        // last 5 bytes.
                        int nCount = 20;
                        int count = 0;
                        // Each event record: 4-byte event ID, 8-byte high value, 8-byte low value
                        for (int nPos = 0; nPos + nCount <= nParaSize; nPos = nPos + nCount)
                        {
                            byte[] bTmp = new byte[4];
                            System.arraycopy(bValue, nPos + 0, bTmp, 0, 4);
                            int tempEventID = IOStreamConvertor.readPositiveInt(bTmp, 0);

                            // Only event IDs listed in "eventIDStr" are kept, so if none was sent,
                            // no record is kept.
                            if (eventIDList.contains(tempEventID))
                            {
                                bTmp = new byte[8];
                                System.arraycopy(bValue, nPos + 4, bTmp, 0, 8);
                                long lHighValue = IOStreamConvertor.readUnSignedPositiveLong(bTmp, 0);
                                // The product is formed as a double, so large counts lose
                                // precision instead of overflowing a long.
                                double highValue = lHighValue * FLAG;

                                bTmp = new byte[8];
                                System.arraycopy(bValue, nPos + 12, bTmp, 0, 8);
                                long lLowValue = IOStreamConvertor.readUnSignedPositiveLong(bTmp, 0);
                                String tempEventData = String.valueOf(highValue + lLowValue);
                                // The first matching record adds new eventID/eventValue parts to
                                // the output itself. Each later match clones that output, which by
                                // then already has those parts, then overwrites their values and
                                // appends the clone to the operation. This yields one output per
                                // kept event.
                                if (count != 0)
                                {
                                    addOutput = (Output) output.clone();
                                    operation.addOutput(addOutput);
                                    Definitions.getParam(addOutput.getPart(), "eventID").setValue(String.valueOf(tempEventID));
                                    Definitions.getParam(addOutput.getPart(), "eventValue").setValue(tempEventData);
                                }
                                else
                                {
                                    count++;
                                    Part eventID = new Part();
                                    eventID.setName("eventID");
                                    eventID.setValue(tempEventID + "");
                                    Part eventValue = new Part();
                                    eventValue.setName("eventValue");
                                    eventValue.setValue(tempEventData);
                                    output.addPart(eventID);
                                    output.addPart(eventValue);
                                }
                            }
                        }
                    }
                }
            }
        }
        return operationList;
    }

    protected boolean isSingletonLog()
    {
        return true;
    }

    public String getSinleDetailInfo(RowParams[] rParams)
    {
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        String boardTypeName = null;
        String portName = null;

        StringBuffer logBuffer = new StringBuffer();
        StringBuffer filePath = new StringBuffer(30);
        // This builds necommon/<RESOURCE_PROFILE_PATH>rmon/rmonres_<language>.ini; no separator is
        // inserted after RESOURCE_PROFILE_PATH.
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(
                "rmon").append(File.separator).append("rmonres_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        int length = rParams.length;
        for (int i = 0; i < length; i++)
        {
            // Each row must carry numeric slotID, port and subPortID parameters; a missing or
            // malformed value throws.
            int slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());
            int portID = Integer.parseInt(rParams[i].getParam("port").getValue());
            int subPortID = Integer.parseInt(rParams[i].getParam("subPortID").getValue());
            // The group name is looked up under the key "group" followed by the row's groupID
            // value.
            String groupID = res.getString("group" + rParams[i].getParam("groupID").getValue());
            int boardType = tEConfigurationDataMgr.getBoardType(neid, slotID);
            boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, boardType);
            portName = tEConfigurationDataMgr.getPortName(neid, slotID, boardType, portID);
            if (IFUP_PORT < portID)
            {
                portName = "IFUP" + (portID - IFUP_PORT);
            }
            else if (VCTRUNK_PORT < portID)
            {
                portName = TEConfigurationDataMgr.getVCTrunkName(portID - VCTRUNK_PORT);
            }
            // Each entry reads slot-boardType-port-subPort, then a comma, the "group" label and
            // the group name, and ends with ';'.
            logBuffer.append(slotID).append('-').append(boardTypeName).append('-').append(portName).append('-').append(
                    subPortID).append(',').append(res.getString("group")).append(groupID).append(';');

        }
        // Drops the final ';'. rParams must not be empty: with no rows lastIndexOf returns -1 and
        // deleteCharAt throws StringIndexOutOfBoundsException.
        logBuffer.deleteCharAt(logBuffer.lastIndexOf(";"));
        return logBuffer.toString();
    }

}
