/*
 * Post-processes a snooping query result for one network element. Each returned row packs several
 * 24-hex-character port entries, and handleMessage splits them into one output row per port,
 * decoding port type, port ID, state, creation time and remaining age time. Port IDs become
 * display names through two maps, filled by getUniPortName and getNniPortName the first time each
 * service index is seen; both query the element through TENECommMgr. getUniPortName also stores
 * the S-aware port role in a field that handleMessage reads right after it to choose between the
 * UNI and NNI name. The maps, the seen-service sets and that role are instance fields that nothing
 * here clears, so they carry over between calls on the same bean.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping_u2kv1r2c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.snooping.TEIGMPUtils;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Expands each queried snooping row into one row per port entry and swaps raw port numbers for
 * readable port names. The name maps are filled once per service, on first need.
 */
public class TESnoopingQueryRouteBean extends TENEExplorerBean
{
    
    /**
     * Maps a virtual port ID, as a decimal string, to its display name for the NNI side. It is
     * filled by getNniPortName from EVNNI results, and by getUniPortName from ETHVUNI results for
     * S-aware services.
     */
    private HashMap nniPortNameMap = new HashMap();
    
    /**
     * Maps a virtual UNI ID, as a decimal string, to its display name. handleMessage looks keys up
     * with String.valueOf(portID), so they must be plain decimal text.
     */
    private HashMap uniPortNameMap = new HashMap();
    
    /**
     * A subslot value of 255 means the port has no subboard, so no subslot part is added to the
     * name.
     */
    private static final int INVALID_SUBSLOTID = 255;
    
    /**
     * Used both as the servType sent in the VUNI and EVNNI queries and as the portType shown for a
     * UNI port that is displayed under its NNI name.
     */
    private static final String ELAN = "2";
    
    /**
     * carrierType values from the EVNNI output that choose the name format: PW-<pwId>,
     * <slot>-<board>-...-<port>, or QinQ-<index>.
     */
    private static final int PW = 1;
    
    private static final int PORT = 3;
    
    private static final int QINQ = 4;
    
    /**
     * Decoded portType value marking a UNI port entry; any other value takes the NNI branch.
     */
    private static final int UNI = 1;
    
    private boolean queryNNI = false;
    
    private boolean queryUNI = false;
    
    /**
     * Service indexes whose names were already fetched. HashSet.add returns false for a repeat, so
     * each service is queried at most once per bean.
     */
    private HashSet queriedUniServices = new HashSet();
    
    private HashSet queriedNniServices = new HashSet();
    
    private static final String DEFAULT = "0";
    
    private static final String PB_NNI = "1";
    
    /**
     * S-aware port role read from the role query in getUniPortName; it stays "0" until that query
     * is sent and answered successfully.
     */
    private String sAwarePorttype = DEFAULT;
    
    private static final String C_AWARED = "1";
    
    private static final String S_AWARED = "2";
    
    private static final String IVL = "2";
    
    /**
     * Per-element time zone helper that turns each decoded creation time into the text shown in
     * createTime.
     */
    private TimeZoneDateBean TimeProccessor = null;
    

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        this.outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc, operationList);
        TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        // When the converted error code parses to 2, the method returns before expanding rows, so
        // outputData keeps the rows exactly as converted.
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            return;
        }
        BussinessParams bp = outputData.getBussinessParams();

        ArrayList tmpRowParamList = new ArrayList();
        RowParams[] rows = bp.getRowParams();
        RowParams row = null;
        RowParams tmpRow = null;
        Param index = null;
        Param vlan = null;
        String portData = null;
        int portNum = -1;
        // One buffer reused for every port entry; it is emptied at the start of each entry before
        // the creation time string is built.
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < rows.length; i++)
        {
            row = rows[i];
            index = row.getParam("indexID");
            vlan = row.getParam("vlanID");
            // portNum gives the number of 24-character entries in portData; the substring calls
            // need portData to hold at least portNum * 24 characters.
            portNum = Integer.parseInt(row.getParam("portNum").getValue());
            portData = row.getParam("portData").getValue();
            // arrayIndex is advanced but never read; offsets come from j * 24 alone. For example,
            // j = 2 reads characters 48 to 71.
            for (int j = 0, arrayIndex = 0; j < portNum; j++, arrayIndex += 2)
            {
                buf.delete(0, buf.length());
                tmpRow = new RowParams();
                tmpRow.addParam(index);
                tmpRow.addParam(vlan);
                // Every expanded row starts with pb1adType "0"; the NNI-name case below changes it
                // to "1".
                tmpRow.addParam("pb1adType", DEFAULT);
                // each port entry is 24 hex characters
                String tempPortData = portData.substring((j * 24), (j * 24) + 24);
                // portType
                int portType = Integer.parseInt(tempPortData.substring(0, 2),
                        16);
                tmpRow.addParam("portType", String.valueOf(portType));
                // portID
                int portID = Integer.parseInt(tempPortData.substring(2, 6), 16);
                if (UNI == portType)
                {
                    // Names are fetched once for each distinct indexID. All services share
                    // the same maps.
                    if(queriedUniServices.add(index.getValue()))
                    {
                        queryUNI = true;
                        getUniPortName(index.getValue());
                    }
                    if (null != uniPortNameMap.get(String.valueOf(portID)))
                    {
                        tmpRow.addParam("portID", (String) uniPortNameMap.get(String.valueOf(portID)));
                        tmpRow.getParam("portType").setValue(String.valueOf(UNI));
                    }
                    // a UNI port acting as an S-aware (802.1ad) NNI is shown with the NNI name
                    if ((TEIGMPUtils.isSupport1adForS_I(neid) || sAwarePorttype.equals(C_AWARED)) && nniPortNameMap.get(String.valueOf(portID)) != null)
                    {
                        tmpRow.addParam("portID", (String) nniPortNameMap.get(String.valueOf(portID)));
                        tmpRow.getParam("portType").setValue(String.valueOf(ELAN));
                        tmpRow.getParam("pb1adType").setValue(PB_NNI);
                    }
                    // interfaceIndex keeps the raw decimal port ID next to the display name.
                    tmpRow.addParam("interfaceIndex", (portID + ""));
                    
                }
                else
                {
                    if(queriedNniServices.add(index.getValue()))
                    {
                        queryNNI = true;
                        getNniPortName(index.getValue());
                    }
                    // NNI ports always get a portID parameter: the name from the EVNNI query, or
                    // null when no successful output carried this ID.
                    tmpRow.addParam("portID", (String) nniPortNameMap.get(String.valueOf(portID)));
                    tmpRow.addParam("interfaceIndex", (portID + ""));
                }

                // portState
                int portState = Integer.parseInt(tempPortData
                        .substring(6, 8), 16);
                tmpRow.addParam("portState", String.valueOf(portState));
                // createTime
                int year = 1990 + Integer.parseInt(tempPortData.substring(8, 10), 16);
                int month = Integer.parseInt(tempPortData.substring(10, 12),
                        16);
                int day = Integer.parseInt(tempPortData.substring(12, 14), 16);
                int hour = Integer.parseInt(tempPortData.substring(14, 16), 16);
                int minute = Integer
                        .parseInt(tempPortData.substring(16, 18), 16);
                int second = Integer
                        .parseInt(tempPortData.substring(18, 20), 16);
                int centiSec = Integer.parseInt(tempPortData.substring(20, 22),
                        16);
                // Builds text such as "Y-M-D h:m:s:cs" with unpadded decimal fields for
                // TEDateUtils.strToCalendar, then formats the Calendar in the element's time zone.
                buf.append(year).append('-').append(month).append('-').append(
                        day).append(" ");
                buf.append(hour).append(':').append(minute).append(':').append(
                        second).append(':').append(centiSec);
                Calendar time = TEDateUtils.strToCalendar(buf
                        .toString());
                tmpRow.addParam("createTime", TimeProccessor
                        .calendarToTime(time));
                // remainAgeTime
                int rtTime = Integer
                        .parseInt(tempPortData.substring(22, 24), 16);
                tmpRow.addParam("remainRTAgeTime", String.valueOf(rtTime));
                tmpRowParamList.add(tmpRow);
            }
        }
        // New rows are collected in a separate list while the original array is read, then they
        // replace all the business rows in one pass.
        bp.clearRowParams();
        int size = tmpRowParamList.size();
        for (int i = 0; i < size; i++)
        {
            bp.addRowParams((RowParams)tmpRowParamList.get(i));
        }
    }

    /**
     * Builds UNI port names for one ELAN service. With all three commands added, position 0 is the
     * S-aware role query (or ELANINFO when the role query is not offered), 1 is ETHVUNI and 2 is
     * the PB VUNI query. All are sent in one sendCommand call, and the outputs are read back from
     * the same Operation objects.
     */
    private void getUniPortName(String serviceIndex)
    {
        boolean isSupportPBUNi = false;
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr
                .getInstance();
        // do command
        // 1st operation
        ArrayList uniPortList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_SAWAREPORT_ROLE");
        // The role query is used only when the element both defines the command and passes
        // isSupportGetSawareport; isSupportPBUNi records which query went in position 0 so its
        // output is read the right way.
        if (null != oper && TEIGMPUtils.isSupportGetSawareport(neid))
        {
            isSupportPBUNi = true;
            Input input = (Input) oper.getInput();
            input.setPartValue("serviceIndex", serviceIndex);
            uniPortList.add(oper.clone());
        }
        else
        {
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_SERVICE_GET_ELANINFO");
            if (null != oper)
            {
                Input input = (Input) oper.getInput();
                input.setPartValue("indexID", serviceIndex);
                uniPortList.add(oper.clone());
            }
        }
        // 2nd operation
        oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_ETHVUNI");
        if (null != oper)
        {
            Input input = (Input) oper.getInput();
            input.setPartValue("servType", ELAN);
            // vuniId "0" is sent with the service index; the outputs each carry their own vuniId,
            // which becomes the map key.
            input.setPartValue("servIndex", serviceIndex + "");
            input.setPartValue("vuniId", "0");
            uniPortList.add(oper.clone());
        }
        // 3rd operation
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ETHPBVUNI_EX");
        if (null != oper)
        {
            oper.getInput().setPartValue("servType", ELAN);
            oper.getInput().setPartValue("servIndex", serviceIndex + "");
            oper.getInput().setPartValue("vuniId", "0");
            uniPortList.add(oper.clone());
        }
        // These defaults apply when ELANINFO is not sent or gives no successful output, and they
        // fail the S-aware test below ("1" is not "2").
        String strethBridage = PB_NNI;
        String macMode = IVL;
        TENECommMgr.getInstance().sendCommand(neid, uniPortList, getTimeOut());
        int jlen = uniPortList.size();
        for (int j = 0; j < jlen; j++)
        {
            Operation tmpOper = (Operation) uniPortList.get(j);
            Output[] outputArr = (Output[]) tmpOper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                Output oput = outputArr[i];
                // only successful outputs are processed
                if (new Integer(oput.getFault(0).getCode()).intValue() == 0)
                {
                    //  ELAN info of PORT & Tag info
                    if (j == 0)
                    {
                        if (isSupportPBUNi)
                        {
                            sAwarePorttype = oput.getPartValue("sawareporttype");

                        }
                        else
                        {
                            strethBridage = oput.getPartValue("tagFlag");
                            macMode = oput.getPartValue("macMode");
                        }
                    }
                    else
                    {
                        // UNI-Port info
                        int slotid = Integer.parseInt(oput
                                .getPartValue("slotid"));
                        int boardType = configurationData.getBoardType(neid,
                                slotid);
                        String boardName = configurationData
                                .getBoardTypeName(neid, boardType);
                        // A name is built as subrack-slot-board-subslot-subboard-port plus a VLAN
                        // suffix. The subrack part is skipped when the name is empty, the slot
                        // part when slotid is 0xFFFF, and the subslot part when subslotid is 255.
                        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                        String vId = oput.getPartValue("vuniId");
                        StringBuffer portAllName = new StringBuffer();
                        if (!subrackName.isEmpty())
                        {
                            portAllName.append(subrackName).append("-");
                        }
                        if (0xFFFF != slotid)
                        {
                            portAllName.append(slotid).append("-").append(boardName).append("-");
                        }
                        int subslotid = Integer.parseInt(oput
                                .getPartValue("subslotid"));
                        if (INVALID_SUBSLOTID != subslotid)
                        {
                            int subboardType = configurationData
                                    .getSubboardType(neid, slotid, subslotid);
                            String subboardName = configurationData
                                    .getBoardTypeName(neid, subboardType);
                            portAllName.append(subslotid).append("-").append(
                                    subboardName).append("-");
                        }
                        int port = Integer.parseInt(oput.getPartValue("port"));
                        String portName = configurationData.getPortNameForPTN(
                                neid, slotid, boardType, port);
                        portAllName.append(portName);
                        // svlan
                        String strtagIds = oput.getPartValue("svlan");
                        // An svlan value is appended as it is, in brackets. Otherwise, tagIds or
                        // the service VLAN filter for this vuniId is decoded from fixed
                        // 8-hex-digit groups.
                        if (strtagIds != null)
                        {
                            portAllName.append("[" + strtagIds + "]");
                        }
                        else
                        {
                            // tag id when elan
                            strtagIds = oput.getPartValue("tagIds");
                            if (null == strtagIds || strtagIds.isEmpty())
                            {
                                strtagIds = TEIGMPUtils.getVlanFilter(neid,
                                        serviceIndex, vId);
                            }
                            if (null != strtagIds && !strtagIds.isEmpty())
                            {
                                int tagidLen = 8;
                                StringBuffer buf = new StringBuffer();
                                int vlanLen = strtagIds.length();
                                // Each 8-character group is one tag ID; for example
                                // "0000000A00000014" gives "10,20,". The trailing comma is then
                                // cut before parseEncapsValueList formats the list inside
                                // brackets.
                                for (int z = 0; z < vlanLen; z = z + tagidLen)
                                {
                                    int tagID = Integer.parseInt(strtagIds
                                            .substring(z, z + tagidLen), 16);
                                    buf.append(tagID).append(',');
                                }
                                String strtagidStr = buf
                                        .delete(buf.length() - 1, buf.length())
                                        .toString();
                                strtagidStr = "["
                                        + TEIGMPUtils
                                                .parseEncapsValueList(strtagidStr)
                                        + "]";
                                portAllName.append(strtagidStr);
                            }
                        }
                        // S-aware ports: the ETHVUNI result is treated as NNI, the PB VUNI result as UNI
                        if (sAwarePorttype.equals(C_AWARED) || (strethBridage.equals("2") && macMode.equals(IVL) && TEIGMPUtils.isSupport1adForS_I(neid)))
                        {
                            if (j == 1)
                            {
                                nniPortNameMap.put(vId, portAllName.toString());
                            }
                            if (j == 2)
                            {
                                uniPortNameMap.put(vId, portAllName.toString());
                            }
                        }
                        else
                        {
                            uniPortNameMap.put(vId, portAllName.toString());
                            uniPortNameMap.put(vId, portAllName.toString());
                        }
                    }
                }
            }
        }
        // The operations are only needed for this one exchange, so the list is emptied after their
        // outputs are read.
        uniPortList.clear();
    }

    /**
     * Fetches every EVNNI entry of one ELAN service with vnniId "0" and records one name per
     * vnniId in nniPortNameMap. A carrierType other than PW, PORT or QinQ is stored as an empty
     * name.
     */
    private void getNniPortName(String serviceIndex)
    {
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr
                .getInstance();
        // do command
        ArrayList uniPortList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_EVNNI");
        // Unlike getUniPortName, this does not check for a null operation, so the element must
        // define NSCMD_SERVICE_GET_EVNNI.
        Input input = (Input) oper.getInput();
        input.setPartValue("servType", ELAN);
        input.setPartValue("servIndex", serviceIndex + "");
        input.setPartValue("vnniId", "0");
        uniPortList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, uniPortList, getTimeOut());
        Operation tmpOper = (Operation) uniPortList.get(0);
        uniPortList.clear();
        Output[] outputArr = (Output[]) tmpOper.getOutput();
        int len = outputArr.length;

        // only successful outputs are processed
        for (int i = 0; i < len; i++)
        {
            Output outputTmp = outputArr[i];
            // Outputs whose first fault code is not 0 are skipped and leave no entry for their
            // vnniId.
            if (new Integer(outputTmp.getFault(0).getCode()).intValue() != 0)
            {
                continue;
            }
            StringBuffer portAllName = new StringBuffer();
            // vnniId
            String vnniId = outputTmp.getPartValue("vnniId");
            //PW
            int carrierType = Integer.parseInt(outputTmp.getPartValue("carrierType"));
            if (PW == carrierType)
            {
                // For a pseudowire the port part is a PW index, which getPWID turns into the PW ID
                // shown after "PW-" through one more query.
                long pwIndex = Long.parseLong(outputTmp.getPartValue("port"));
                String pwID = getPWID(pwIndex);
                portAllName.append("PW-").append(pwID);
            }
            //QinQ
            if (QINQ == carrierType)
            {
                long QINQIndex = Long.parseLong(outputTmp.getPartValue("port"));
                portAllName.append("QinQ-").append(QINQIndex);
            }

            if (PORT == carrierType)
            {
                int slotid = Integer.parseInt(outputTmp.getPartValue("slotid"));
                int boardType = configurationData.getBoardType(neid, slotid);
                String boardName = configurationData.getBoardTypeName(neid,
                        boardType);
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                if (!subrackName.isEmpty())
                {
                    portAllName.append(subrackName).append("-");
                }
                // Unlike the UNI path, the slot and board are always added here, with no 0xFFFF
                // check.
                portAllName.append(slotid).append("-").append(boardName).append("-");
                int subslotid = Integer.parseInt(outputTmp
                        .getPartValue("subslotid"));
                if (INVALID_SUBSLOTID != subslotid)
                {
                    int subboardType = configurationData.getSubboardType(neid,
                            slotid, subslotid);
                    String subboardName = configurationData.getBoardTypeName(
                            neid, subboardType);
                    portAllName.append(subslotid).append("-")
                            .append(subboardName).append("-");
                }
                int port = Integer.parseInt(outputTmp.getPartValue("port"));
                String portName = configurationData.getPortNameForPTN(neid,
                        slotid, boardType, port);
                portAllName.append(portName);
            }
            // A later output with the same vnniId replaces the earlier name.
            nniPortNameMap.put(vnniId, portAllName.toString());
        }
    }

    /**
     * Queries one pseudowire by index and returns its ID. The key "pwId" is tried first, then
     * "pwID". With several outputs the last one wins, and with none the result is the empty
     * string.
     */
    private String getPWID(long pwIndex)
    {
        String strpwID = "";
        ArrayList arrpwIDList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_GET_PW");
        Input input = (Input) oper.getInput();
        input.setPartValue("pwIndex", pwIndex + "");
        arrpwIDList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, arrpwIDList, getTimeOut());
        Operation tmpOper = (Operation) arrpwIDList.get(0);
        arrpwIDList.clear();
        Output[] outputArr = (Output[]) tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            strpwID = output.getPartValue("pwId");
            if (strpwID == null)
            {
                strpwID = output.getPartValue("pwID");
            }
        }
        return strpwID;
    }
}
