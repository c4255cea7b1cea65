/*
 * Expands snooping member entries into one row per port and gives each port a readable name.
 * handleMessage converts the device replies, drops rows with a negative index, puts dashes into
 * 12-character MACs and splits each row's portData into per-port rows, which then replace the
 * original rows. Port names come from two HashMaps keyed by the port id as a decimal string.
 * getUniPortName fills the UNI map, and sometimes the NNI map, from batched VUNI queries.
 * getNniPortName fills the NNI map from one EVNNI query and calls getPWID for pseudowire carriers.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class TESnoopingQueryMemInfMgrInfoBean extends TENEExplorerBean
{
    /**
     * UNI-side display names keyed by the vuniId or vnniId string from the device. handleMessage
     * looks them up with the decimal portID decoded from portData.
     */
    private HashMap uniPortNameMap = new HashMap();
    /**
     * Names keyed by vnniId from getNniPortName, or by vuniId when getUniPortName files VUNI
     * replies here. handleMessage also reads it for UNI-type ports when the 1ad check passes.
     */
    private HashMap nniPortNameMap = new HashMap();
    // 无效子槽位号
    private static final int INVALID_SUBSLOTID = 0xFF;
    // 剩余老化倒计时无效值
    private static final int INVALID_REMAINAGETIME = 0xFF;
    
    private static final String ELAN = "2";
    private static final int PW = 1;
    private static final int PORT = 3;
    private static final int QINQ = 4;
    private static final int UNI = 1;
    
    /**
     * Neither flag is ever reset in this class, so the guard also covers later handleMessage calls
     * on the same instance.
     */
    private boolean queryUNI = false;
    private boolean queryNNI = false;
    
    // 0:default; 1:c-aware; 2:s-aware
    private static final String DEFAULT = "0";
    private static final String PB_NNI = "1";
    /**
     * Port role read by getUniPortName from the role query. It stays "0" when that query is not
     * sent or fails. The value "1" changes where UNI names are filed and how UNI ports are
     * relabelled.
     */
    String sAwarePorttype = "0" ;
    private static final String C_AWARED = "1";
    private static final String S_AWARED = "2";
    private static final String IVL = "2";


    /**
     * 处理返回消息
     */
    @Override
    @SuppressWarnings( "unchecked")
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList);
        int errorCode = Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode());
        // Only error codes 0 and 1 are expanded; any other code leaves the converted data
        // untouched.
        if (0 != errorCode && 1 != errorCode)
        {
            return;
        }
        BussinessParams bParas = outputData.getBussinessParams();
        // Expanded rows are collected here and swapped in after the loop, because the source list
        // is still being iterated.
        ArrayList tmpRowParamList = new ArrayList();
        ArrayList rowList = bParas.getRowParamList();
        RowParams rowParas = null;
        RowParams tempRow = null;
        // index and vlan are taken from each row and are shared by the rows expanded from it.
        Param index = null;
        Param vlan = null;
        String portData = null;
        int portNum = -1;
        Iterator iter = rowList.iterator();
        while (iter.hasNext())
        {
            rowParas = (RowParams) iter.next();
            index = rowParas.getParam("indexID");
            vlan = rowParas.getParam("vlanID");

            // 通过index区分初始索引区和操作存储区的数据
            BigInteger indexIDLong = new BigInteger(index.getValue());
            if (0 > indexIDLong.longValue())
            {
                iter.remove();
                continue;
            }

            Param macAddParam = rowParas.getParam("macAdd");
            
            String macAdd = macAddParam.getValue();
            // 对MAC地址格式进行调整
            StringBuffer buf = new StringBuffer();
            // A 12-character MAC such as 001122AABBCC is stored back into the row's param as
            // 00-11-22-AA-BB-CC, and that param is then shared by every expanded row.
            if (macAdd.length() == 12)
            {
                int macL = macAdd.length();
                for (int j = 0; j < macL; j += 2)
                {
                    buf.append(macAdd.charAt(j))
                            .append(macAdd.charAt(j + 1))
                            .append("-");
                }
                buf.deleteCharAt(buf.length() - 1);
                macAddParam.setValue(buf.toString().trim());
            }
            buf.delete(0, buf.length());
            
            int offset = 14;
            // portData格式（十六进制字符）：
            // 前14位为时间，之后4位为端口数portNum，
            // 每个端口信息占8位：portType(2位) portID(4位) remainRTAgeTime(2位)
            portData = rowParas.getParam("portData").getValue();
            // Trace for portData of 14 time characters followed by 0002, 01000A05 and 020014FF.
            // portNum is 2. The first port is type 1, id 10, remaining time 5. The second is type
            // 2, id 20, remaining time 0xFF, which is shown as "-". Only the buffer copy is
            // trimmed; portData itself is unchanged.
            StringBuffer portDataStrbuf = new StringBuffer(portData);
            portDataStrbuf.delete(0, offset);
            portNum = Integer.parseInt(portDataStrbuf.substring(0, 4), 16);
            offset = 4;
            portDataStrbuf.delete(0, offset);
            offset = 0;
            // 遍历每个端口信息
            for (int i = 0; i < portNum; i++)
            {
                // Each new row takes the same index, vlan and macAdd Param objects from the source
                // row. pb1adType starts at DEFAULT, and the 1ad check may raise it.
                tempRow = new RowParams();
                tempRow.addParam(index);
                tempRow.addParam(vlan);
                tempRow.addParam(macAddParam);
                tempRow.addParam("pb1adType", DEFAULT);
                int portType = Integer.parseInt(portDataStrbuf.substring(offset,
                        offset + 2),
                        16);
                offset += 2;
                int portID = Integer.parseInt(portDataStrbuf.substring(offset,
                        offset + 4),
                        16);
                offset += 4;
                int remainRTAgeTime = Integer.parseInt(portDataStrbuf.substring(offset,
                        offset + 2),
                        16);
                offset += 2;
                tempRow.addParam("portType", String.valueOf(portType));

                // The UNI and NNI name maps are each filled by one device query on first use,
                // keyed by the index of the first row that needs them; later rows reuse the same maps.
                if (UNI == portType)
                {
                    // 获取UNI侧端口名称
                    if (!queryUNI)
                    {
                        queryUNI = true;
                        // This call comes before the 1ad test below, so sAwarePorttype is already
                        // filled for this service when the test first reads it.
                        getUniPortName(index.getValue());
                    }

                    // A UNI id found in the UNI map is labelled with that name as type 1. If the
                    // id is missing, this branch adds no portID param.
                    if (uniPortNameMap.get(String.valueOf(portID)) != null)
                    {
                        tempRow.addParam("portID",
                                (String) uniPortNameMap.get(String.valueOf(portID)));
                        tempRow.getParam("portType").setValue("1");
                    }
                    
                    // When the element supports the 1ad S/I check or the role is "1", a name found
                    // in the NNI map is added as a further portID param. The row is then
                    // relabelled as type 2 with pb1adType PB_NNI.
                    if((TEIGMPUtils.isSupport1adForS_I(neid) ||
                    		sAwarePorttype.equals("1")) && nniPortNameMap.get(String.valueOf(portID)) != null)
                    {
                        tempRow.addParam("portID",
                                (String) nniPortNameMap.get(String.valueOf(portID)));
                        tempRow.getParam("portType").setValue("2");
                        tempRow.getParam("pb1adType").setValue(PB_NNI);                        
                    }
                    tempRow.addParam("interfaceIndex", (portID+""));
                }
                else
                {
                    // Every port type other than UNI is resolved through the NNI map. An id
                    // missing from the map passes a null name.
                    if (!queryNNI)
                    {
                        queryNNI = true;
                        getNniPortName(index.getValue());
                    }
                    tempRow.addParam("portID",
                            (String) nniPortNameMap.get(String.valueOf(portID)));
                    tempRow.addParam("interfaceIndex", (portID+""));
                }
                // 0xFF (255) means there is no valid countdown and is shown as "-"; any other
                // value is stored in decimal.
                if (remainRTAgeTime == INVALID_REMAINAGETIME)
                {
                    tempRow.addParam("remainRTAgeTime", "-");
                }
                else
                {
                    tempRow.addParam("remainRTAgeTime",
                            String.valueOf(remainRTAgeTime));
                }
                tmpRowParamList.add(tempRow);
            }
        }
        // The original rows are replaced entirely, so the result holds only the expanded per-port
        // rows, in source order.
        bParas.clearRowParams();
        int size = tmpRowParamList.size();
        for (int i = 0; i < size; i++)
        {
            bParas.addRowParams((RowParams) tmpRowParamList.get(i));
        }
    }

    /**
     * 获取UNI侧端口名称
     * 
     * @param serviceIndex
     */
    @SuppressWarnings("unchecked")
    private void getUniPortName(String serviceIndex)
    {
        // Set when the role query is sent; it decides which parts of the first reply are read.
        boolean isSupportPBUNii = false;
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        ArrayList uniPortListts = new ArrayList();
        // Queries go out as one batch in a fixed order. First comes the role query, when the
        // operation exists and the element supports it; otherwise the ELAN-info query. Then come
        // the VUNI and PB VUNI queries. The reply loop relies on this order: position 0 is read as
        // settings, positions 1 and 2 as port lists.
        Operation operor = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_SAWAREPORT_ROLE");
        if(operor != null && TEIGMPUtils.isSupportGetSawareport(neid))
        {
            isSupportPBUNii = true;
            Input input = operor.getInput();
            input.setPartValue("serviceIndex", serviceIndex);
            uniPortListts.add(operor.clone());
        }
        else
        {
            operor = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_SERVICE_GET_ELANINFO");
            if ( operor != null )
            {
                Input input = operor.getInput();
                input.setPartValue("indexID", serviceIndex);
                uniPortListts.add(operor.clone());
            }
        }
        operor = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_ETHVUNI");
        if ( operor != null )
        {
            Input input = operor.getInput();
            input.setPartValue("servType", ELAN);
            input.setPartValue("servIndex", serviceIndex + "");
            input.setPartValue("vuniId", "0");
            uniPortListts.add(operor.clone());
        }
        operor = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_ETHPBVUNI_EX");
        if ( operor != null )
        {
            operor.getInput().setPartValue("servType", ELAN);
            operor.getInput().setPartValue("servIndex", serviceIndex + "");
            operor.getInput().setPartValue("vuniId", "0");
            uniPortListts.add(operor.clone());
        }
        // Defaults that stay in force when the first reply does not supply tagFlag and macMode,
        // for example when the role query was sent instead.
        String ethBridage = "1", macMode = "2";
        TENECommMgr.getInstance().sendCommand(neid, uniPortListts, getTimeOut());
        int jlen = uniPortListts.size();
        for (int j = 0; j < jlen; j++)
        {
            Operation tmpOperat = (Operation) uniPortListts.get(j);
            Output[] outputArr = tmpOperat.getOutput();
            int len = outputArr.length;

            for (int i = 0; i < len; i++)
            {
                Output opt = outputArr[i];
                // Reply entries with a nonzero fault code are skipped and add no name.
                if (Integer.valueOf(opt.getFault(0).getCode()).intValue() == 0)
                {
                    if (j == 0)
                    {
                        if(isSupportPBUNii)
                        {
                            sAwarePorttype = opt.getPartValue("sawareporttype");
                        }
                        else
                        {
                            ethBridage = opt.getPartValue("tagFlag");
                            macMode = opt.getPartValue("macMode");
                        }
                    }
                    else
                    {
                        int slotid = Integer.parseInt(opt.getPartValue("slotid"));
                        String vID = opt.getPartValue("vuniId");

                        int boardType = configurationData.getBoardType(neid,
                                slotid);
                        String boardName = configurationData.getBoardTypeName(neid,
                                boardType);
                        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                                slotid);
                        StringBuffer portAllNames = new StringBuffer();
                        // The name is built in order: subrack-, then slot-board- unless the slot
                        // is 65535, then subslot-subboard- unless the subslot is 0xFF, then the
                        // port name. With an empty subrack, slot 3 and subslot 0xFF, it reads
                        // 3-board-port.
                        if (!subrackName.isEmpty())
                        {
                            portAllNames.append(subrackName).append("-");
                        }
                        if (65535 != slotid)
                        {
                            portAllNames.append(slotid)
                                    .append("-")
                                    .append(boardName)
                                    .append("-");
                        }
                        int subSlotid = Integer.parseInt(opt.getPartValue("subslotid"));
                        if (INVALID_SUBSLOTID != subSlotid)
                        {
                            int subboardType = configurationData.getSubboardType(neid,
                                    slotid,
                                    subSlotid);
                            String subboardName = configurationData.getBoardTypeName(neid,
                                    subboardType);
                            portAllNames.append(subSlotid)
                                    .append("-")
                                    .append(subboardName)
                                    .append("-");
                        }

                        int port = Integer.parseInt(opt.getPartValue("port"));
                        String portName = configurationData.getPortNameForPTN(neid,
                                slotid,
                                boardType,
                                port);

                        portAllNames.append(portName);

                        // A present svlan is appended as is, in brackets. Otherwise tagIds is
                        // decoded, or the VLAN filter from TEIGMPUtils when tagIds is null or
                        // empty.
                        String tagIds = opt.getPartValue("svlan");

                        if (tagIds != null)
                        {
                            portAllNames.append("[" + tagIds + "]");
                        }
                        else
                        {
                            tagIds = opt.getPartValue("tagIds");
                            if (tagIds == null || tagIds.isEmpty())
                            {
                                tagIds = TEIGMPUtils.getVlanFilter(neid, serviceIndex, vID);
                            }
                            if (tagIds != null && !tagIds.isEmpty())
                            {
                                // tagIds is a run of 8-hex-digit values. For example,
                                // 0000000A00000014 becomes 10,20, which parseEncapsValueList
                                // reformats before it is bracketed.
                                int tagidLen = 8;
                                StringBuffer buf = new StringBuffer();
                                int vlanLen = tagIds.length();
                                for (int z = 0; z < vlanLen; z += tagidLen)
                                {
                                    int tagID = Integer.parseInt(tagIds.substring(z,
                                            z + tagidLen),
                                            16);
                                    buf.append(tagID).append(',');
                                }
                                String tagidStr = buf.delete(buf.length() - 1,
                                        buf.length()).toString();
                                tagidStr = "[" + TEIGMPUtils.parseEncapsValueList(tagidStr) + "]";
                                portAllNames.append(tagidStr);
                            }
                        }
                        // In the common case the name goes into the UNI map under both the vuniId
                        // and the vnniId of the reply. It takes the other path when the role is
                        // "1", or when tagFlag and macMode are both "2" and the element supports
                        // the 1ad S/I check. Then VUNI replies at position 1 go into the NNI map
                        // and PB VUNI replies at position 2 into the UNI map, keyed by vuniId
                        // only.
                        if (!sAwarePorttype.equals(C_AWARED)
                                && (!ethBridage.equals(S_AWARED) 
                                        || !macMode.equals(IVL)
                                        || !TEIGMPUtils.isSupport1adForS_I(neid)))
                        {
                            uniPortNameMap.put(vID, portAllNames.toString());
                            vID = opt.getPartValue("vnniId");
                            uniPortNameMap.put(vID, portAllNames.toString());
                        }
                        else
                        {
                            if (j == 1)
                            {
                                nniPortNameMap.put(vID, portAllNames.toString());
                            }
                            if (j == 2)
                            {
                                uniPortNameMap.put(vID, portAllNames.toString());
                            }
                        }
                    }
                }
            }
        }

        uniPortListts.clear();
    }

    /**
     * 获取NNI侧端口名称
     * 
     * @param serviceIndex
     */
    @SuppressWarnings("unchecked")
    private void getNniPortName(String serviceIndex)
    {

        // Sends one EVNNI query with vnniId "0" for the service. Every reply entry becomes an NNI
        // map entry keyed by its vnniId.
        TEConfigurationDataMgr configData = TEConfigurationDataMgr.getInstance();
        ArrayList uniPortList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_EVNNI");

        Input ipt = oper.getInput();
        ipt.setPartValue("servType", ELAN);
        ipt.setPartValue("servIndex", serviceIndex + "");
        ipt.setPartValue("vnniId", "0");
        uniPortList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, uniPortList, getTimeOut());

        Operation tmpOper = (Operation) uniPortList.get(0);
        uniPortList.clear();

        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {

            Output output = outputArr[i];
            StringBuffer portAllNames = new StringBuffer();

            String vnniId = output.getPartValue("vnniId");

            int carrierType = Integer.parseInt(output.getPartValue("carrierType"));

            // A PW carrier is named PW- plus the PW id, which costs one extra query per entry. A
            // QinQ carrier is named QinQ- plus the port value. A physical port is named
            // subrack-slot-board-, then subslot-subboard- if present, then the port. Unlike the
            // UNI names, the slot is always included here. Any other carrier type stores an empty
            // name.
            if (PW == carrierType)
            {
                long pwIndex = Long.parseLong(output.getPartValue("port"));
                String pwID = getPWID(pwIndex);
                portAllNames.append("PW-").append(pwID);
            }
            if (QINQ == carrierType)
            {
                long QINQIndex = Long.parseLong(output.getPartValue("port"));
                portAllNames.append("QinQ-").append(QINQIndex);
            }
            if (PORT == carrierType)
            {
                int slotid = Integer.parseInt(output.getPartValue("slotid"));

                int boardType = configData.getBoardType(neid, slotid);
                String boardName = configData.getBoardTypeName(neid, boardType);

                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                        slotid);
                if (!subrackName.isEmpty())
                {
                    portAllNames.append(subrackName).append("-");
                }

                portAllNames.append(slotid).append("-").append(boardName)
                        .append("-");

                int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                if (INVALID_SUBSLOTID != subslotid)
                {
                    int subboardType = configData.getSubboardType(neid,
                            slotid,
                            subslotid);
                    String subboardName = configData.getBoardTypeName(neid,
                            subboardType);
                    portAllNames.append(subslotid).append("-")
                            .append(subboardName).append("-");

                }

                int port = Integer.parseInt(output.getPartValue("port"));
                String portName = configData.getPortNameForPTN(neid,
                        slotid,
                        boardType,
                        port);
                portAllNames.append(portName);
                

            }
            
            nniPortNameMap.put(vnniId, portAllNames.toString());

        }
    }

    /**
     * 获取PWID信息
     * 
     * @param pwIndex
     * @return PWID
     */
    @SuppressWarnings("unchecked")
    private String getPWID(long pwIndex)
    {
        // Sends one PW query for pwIndex and reads pwId from each reply entry, falling back to the
        // part named pwID. The last entry wins, and a reply with no entries returns the empty
        // string.
        String pwId = "";
        ArrayList pwIDList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_MPLS_PW_GET_PW");

        Input ipt = oper.getInput();
        ipt.setPartValue("pwIndex", pwIndex + "");
        pwIDList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, pwIDList, getTimeOut());

        Operation tmpOper = (Operation) pwIDList.get(0);
        pwIDList.clear();

        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];

            pwId = output.getPartValue("pwId");
            if (pwId == null)
            {
                pwId = output.getPartValue("pwID");
            }
        }
        return pwId;
    }

}
