/*
 * Rebuilds the rows of a quick-leave query response so each row carries a readable port name as
 * well as its raw port id. handleMessage converts the device reply and walks its rows, and it
 * fills the name maps on demand through getUniPortName or getNniPortName whenever a row's service
 * index differs from the last one fetched for that side. getUniPortName sends several service
 * queries in one batch and parses them into slot, board and port strings with VLAN tags. It
 * records the S-aware port role in sAwarePorttype and, from that role, sorts the names between the
 * two maps. getNniPortName builds names from each EVNNI entry's carrier type and, for pseudowires,
 * issues one extra query through getPWID. The maps, the query flags and sAwarePorttype are
 * instance state shared by all of these methods, so the order of rows decides when they are
 * refreshed.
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
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查询快速退出
 */
public class TEQueryQuickLeaveBean extends TENEExplorerBean
{
    /**
     * Sent as servType in the ETHVUNI, PBVUNI and EVNNI queries.
     */
    private static final String ELAN = "2";

    /**
     * Key is the vuniId or vnniId string from device output, and value is the composed display
     * name. getUniPortName fills it and handleMessage reads it by the row's portID.
     */
    private HashMap uniPortNameMap = new HashMap();

    /**
     * Filled by getNniPortName, and also by getUniPortName for ETHVUNI results when the device is
     * in PB/NNI or 1ad S-I mode.
     */
    private HashMap nniPortNameMap = new HashMap();

    /**
     * When the device reports this value (255) as subslotid, the subboard segment is left out of
     * the port name.
     */
    private static final int INVALID_SUBSLOTID = 0xFF;

    /**
     * When the device reports this value (65535) as slotid, getUniPortName leaves out the slot and
     * board segment.
     */
    private static final int INVALID_SLOTID = 0xFFFF;

    /**
     * The next three constants are carrierType codes in EVNNI output, and each picks a different
     * name format in getNniPortName.
     */
    private static final int PW = 1;

    private static final int QINQ = 4;

    private static final int PORT = 3;

    /**
     * portType value that sends a row down the UNI branch of handleMessage; getUniPortName also
     * uses it as the default tagFlag.
     */
    private static final String UNI = "1";

    /*******标志UNI********/
    private boolean queryUNI = false;

    /*******标志NNI********/
    private boolean queryNNI = false;

    /**
     * DEFAULT and PB_NNI are compared with the sawareporttype reported by the role queries.
     */
    private static final String DEFAULT = "0";

    private static final String PB_NNI = "1";

    /**
     * Holds the last sawareporttype read by getUniPortName and starts as "0". It persists across
     * calls, so it also steers how later rows in handleMessage pick UNI or NNI names.
     */
    String sAwarePorttype = DEFAULT;

    private static final String C_AWARED = "1";

    private static final String S_AWARED = "2";
    
    /**
     * PB/NNI类型
     */
   protected static final String PBTYPE_PBNNI = "1";
   /**
    * VPLS类型
    */
   protected static final String PBTYPE_VUNI = "2";
   
   /**
    * 默认无效类型
    */
   protected static final String PBTYPE_DEFAULT = "0";

    /**
     * Compared with both the ELAN tagFlag and macMode, and also the default for macMode.
     */
    private static final String IVL = "2";

    /**设备是PB型pb的类型*/
    protected String pbType = PBTYPE_PBNNI;

    /**
     * Converts the reply into outputData and builds a new row for each row. The new row keeps
     * indexID, vlanID, portType and quickLeaveEnableState, and adds "port" with the raw id and
     * "portID" with the display name. The new rows then replace the old ones in the same order.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        BussinessParams bParams = outputData.getBussinessParams();
        ArrayList tmpRowParamList = new ArrayList();
        RowParams[] rows = bParams.getRowParams();
        RowParams rowParams = null;
        RowParams tmpRowParams = null;
        Param index = null;
        Param vlan = null;
        Param portType = null;
        Param portID = null;
        Param quickLeaveEnableState = null;
        String uniIndex = null;
        String nniIndex = null;
        for (int i = 0; i < rows.length; i++)
        {
            rowParams = rows[i];
            index = rowParams.getParam("indexID");
            // A row without indexID stops processing before clearRowParams runs, so outputData
            // keeps its original, unmodified rows.
            if (null == index)
            {
                return;
            }
            vlan = rowParams.getParam("vlanID");
            portType = rowParams.getParam("portType");
            portID = rowParams.getParam("portID");
            quickLeaveEnableState = rowParams.getParam("quickLeaveEnableState");
            tmpRowParams = new RowParams();
            tmpRowParams.addParam(index);
            tmpRowParams.addParam(vlan);
            tmpRowParams.addParam(portType);
            tmpRowParams.addParam(quickLeaveEnableState);
            if (UNI.equals(portType.getValue()))
            {
                // Port names are queried again whenever the row's index differs from the one
                // last queried for UNI ports.
                if (!queryUNI || !String.valueOf(index.getValue()).equals(uniIndex))
                {
                    queryUNI = true;
                    uniIndex = String.valueOf(index.getValue());
                    getUniPortName(index.getValue());
                }
                // The raw device id is kept under "port" because "portID" is now given the display
                // name.
                tmpRowParams.addParam("port", portID.getValue());
                // A UNI-map hit marks the row as UNI ("1").
                if (uniPortNameMap.get(portID.getValue()) != null)
                {
                    tmpRowParams.addParam("portID", (String)uniPortNameMap.get(portID.getValue()));
                    tmpRowParams.getParam("portType").setValue("1");
                }
                // This check runs after the UNI one. An NNI-map hit, when the device supports 1ad
                // S-I or the role is PB_NNI, adds the NNI name and marks the row as "2".
                if ((TEIGMPUtils.isSupport1adForS_I(neid) || sAwarePorttype.equals(PB_NNI))
                        && nniPortNameMap.get(portID.getValue()) != null)
                {
                    tmpRowParams.addParam("portID", (String)nniPortNameMap.get(portID.getValue()));
                    tmpRowParams.getParam("portType").setValue("2");
                }
            }
            else
            {
                // Port names are queried again whenever the row's index differs from the one
                // last queried for NNI ports.
                if (!queryNNI || !String.valueOf(index.getValue()).equals(nniIndex))
                {
                    queryNNI = true;
                    nniIndex = String.valueOf(index.getValue());
                    getNniPortName(index.getValue());
                }
                tmpRowParams.addParam("port", portID.getValue());
                // When the EVNNI reply held no entry for this id, the value added is null.
                tmpRowParams.addParam("portID", (String)nniPortNameMap.get(portID.getValue()));
            }
            tmpRowParamList.add(tmpRowParams);
        }
        // Rows are swapped only after every row has been rebuilt.
        bParams.clearRowParams();
        int size = tmpRowParamList.size();
        for (int i = 0; i < size; i++)
        {
            bParams.addRowParams((RowParams)tmpRowParamList.get(i));
        }
    }

    /**
     * 获取指定服务配置的UNI端口名称。
     * 1、优先查询sawareport配置信息，否则查询ELAN信息；
     * 2、查询ETHVUNI信息；
     * 3、查询PBVUNI信息和sawareport角色信息
     * @param serviceIndex 服务编号
     */
    private void getUniPortName(String serviceIndex)
    {
        boolean isSupportPBUNi = false;
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr
                .getInstance();
        ArrayList uniPortList = new ArrayList();

        //1、优先查询sawareport配置信息
        Operation operation = TECreateObjectFactory.getOperation(neid,
                                                                 "NSCMD_SERVICE_GET_SAWAREPORT_ROLE");

        // The role query is used only when the command exists and the device reports support.
        // Otherwise ELAN info is requested, which supplies tagFlag and macMode instead of a role.
        if (null != operation && TEIGMPUtils.isSupportGetSawareport(neid))
        {
            isSupportPBUNi = true;
            Input input = operation.getInput();
            input.setPartValue("serviceIndex", serviceIndex);
            uniPortList.add(operation.clone());
        }
        else
        {
            //不支持时查询ELAN信息
            operation = TECreateObjectFactory.getOperation(neid,
                                                           "NSCMD_SERVICE_GET_ELANINFO");
            if (null != operation)
            {
                Input input = operation.getInput();
                input.setPartValue("indexID", serviceIndex);
                uniPortList.add(operation.clone());
            }
        }

        //2、查询ETHVUNI信息
        operation = TECreateObjectFactory.getOperation(neid,
                                                       "NSCMD_SERVICE_GET_ETHVUNI");
        if (operation != null)
        {
            Input input = operation.getInput();
            input.setPartValue("servType", ELAN);
            input.setPartValue("servIndex", serviceIndex + "");
            input.setPartValue("vuniId", "0");
            uniPortList.add(operation.clone());
        }
        
        //3、查询PBVUNI信息
        operation = TECreateObjectFactory.getOperation(neid,
                                                       "NSCMD_SERVICE_GET_ETHPBVUNI_EX");
        if (operation != null)
        {
            operation.getInput().setPartValue("servType", ELAN);
            operation.getInput().setPartValue("servIndex", serviceIndex + "");
            operation.getInput().setPartValue("vuniId", "0");
            uniPortList.add(operation.clone());
        }

        // The loop identifies this operation's result by its command name.
        operation = TECreateObjectFactory.getOperation(neid,
                                                       "NSCMD_SERVICE_GET_SAWAREPORT_ROLE_FOR_IGMP");
        if (null != operation && TEIGMPUtils.isSupportGetSawareport(neid))
        {
            operation.getInput().setPartValue("servIndex", serviceIndex + "");
            uniPortList.add(operation.clone());
        }
        // These defaults are "1" and "2", so the IVL/IVL test below passes only when the ELAN
        // query reports tagFlag "2" and macMode "2".
        String ethBridage = UNI;
        String macMode = IVL;
        // All queued operations go in one batch, and their results are read back from the same
        // objects in uniPortList.
        TENECommMgr.getInstance().sendCommand(neid,uniPortList,getTimeOut());
        int jlen = uniPortList.size();
        for (int j = 0; j < jlen; j++)
        {
            Operation tmpOperation = (Operation)uniPortList.get(j);
            String opName = tmpOperation.getName();
            Output[] outputArr = tmpOperation.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                Output output = outputArr[i];
                // An output is used only when its first fault code is 0; any other output is
                // skipped.
                if (Integer.valueOf(output.getFault(0).getCode()).intValue() == 0)
                {
                    //类型查询命令的结果为类型信息，其余为端口信息
                    if ("NSCMD_SERVICE_GET_SAWAREPORT_ROLE".equals(opName)
                            || "NSCMD_SERVICE_GET_ELANINFO".equals(opName)
                            || "NSCMD_SERVICE_GET_SAWAREPORT_ROLE_FOR_IGMP".equals(opName))
                    {
                        // The role queries carry sawareporttype; the ELAN query carries tagFlag
                        // and macMode instead.
                        if (!"NSCMD_SERVICE_GET_ELANINFO".equals(opName))
                        {
                            // Both role queries write the shared field. When both are queued, the
                            // FOR_IGMP result comes later in the list and overrides the other.
                            sAwarePorttype = output.getPartValue("sawareporttype");
                        }
                        else
                        {
                            //记录ELAN的标签类型和MAC学习模式
                            ethBridage = output.getPartValue("tagFlag");
                            macMode = output.getPartValue("macMode");
                        }
                    }
                    else
                    {
                        // A non-numeric slotid throws NumberFormatException and ends the whole
                        // query.
                        int slotid = Integer.parseInt(output.getPartValue("slotid"));
                        int boardType = configurationData.getBoardType(neid, slotid);
                        String vIdStr = output.getPartValue("vuniId");

                        {
                            String boardName = configurationData.getBoardTypeName(neid,
                                                                                  boardType);
                            StringBuffer portAllNames = new StringBuffer();

                            // The name is assembled as
                            // [subrack-]slot-board-[subslot-subboard-]port[tags]. For example,
                            // slotid 3 with subslotid 255 gives "3-<board>-<port>" plus any tags.
                            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                            
                            if(!subrackName.isEmpty())
                            {
                                portAllNames.append(subrackName).append("-");
                            }
                            // The slot and its board name are left out only when slotid is 65535.
                            if (INVALID_SLOTID != slotid)
                            {
                                portAllNames.append(slotid).append('-')
                                            .append(boardName).append('-');
                            }
        
                            int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                            if (INVALID_SUBSLOTID != subslotid)
                            {
                                int subboardType = configurationData.getSubboardType(neid,
                                                                                     slotid,
                                                                                     subslotid);
                                String subboardName = configurationData.getBoardTypeName(neid,
                                                                                         subboardType);
                                portAllNames.append(subslotid)
                                            .append('-')
                                            .append(subboardName)
                                            .append('-');
                            }
                            int port = Integer.parseInt(output.getPartValue("port"));
                            String portName = configurationData.getPortNameForPTN(neid,
                                                                                  slotid,
                                                                                  boardType,
                                                                                  port);
                            portAllNames.append(portName);
        
                            // An svlan value is appended as is in brackets; without one,
                            // hex-encoded tagIds are decoded instead.
                            String tagIds = output.getPartValue("svlan");
                            if (null != tagIds)
                            {
                                portAllNames.append("[" + tagIds + "]");
                            }
                            else
                            {
                                tagIds = output.getPartValue("tagIds");
                                if (null == tagIds || tagIds.isEmpty())
                                {
                                    // When the output has no usable tagIds, the VLAN filter for
                                    // this service and vuni is looked up.
                                    tagIds = TEIGMPUtils.getVlanFilter(neid, serviceIndex, vIdStr);
                                }
        
                                if (null != tagIds && !tagIds.isEmpty())
                                {
                                    // 每个VLAN ID占8个十六进制字符
                                    int tagidLen = 8;
                                    StringBuffer buff = new StringBuffer();
                                    int vlanLen = tagIds.length();
                                    // The string is cut into 8-character hex chunks, so
                                    // "0000000A00000064" gives "10,100,". A length that is not a
                                    // multiple of 8 makes substring throw.
                                    for (int z = 0; z < vlanLen; z += tagidLen)
                                    {
                                        int tagID = Integer.parseInt(tagIds.substring(z,
                                                                                      z
                                                                                              + tagidLen),
                                                                     16);
                                        buff.append(tagID).append(',');
                                    }
                                    // Removes the trailing comma; the buffer holds at least one id
                                    // because tagIds is non-empty here.
                                    String tagidStr = buff.delete(buff.length() - 1,
                                                                  buff.length()).toString();
        
                                    tagidStr = '[' + TEIGMPUtils.parseEncapsValueList(tagidStr) + ']';
                                    portAllNames.append(tagidStr);
                                }
                            }
        
                            // Outside PB_NNI role and outside the IVL/IVL 1ad S-I case, every port
                            // result goes to the UNI map, keyed by both vuniId and vnniId.
                            if (!sAwarePorttype.equals(PB_NNI)
                                    && !(ethBridage.equals(IVL) && macMode.equals(IVL) && TEIGMPUtils.isSupport1adForS_I(neid)))
                            {
                                uniPortNameMap.put(vIdStr, portAllNames.toString());
        
                                // The same name is also stored under the output's vnniId, so a row
                                // whose portID holds either id finds it.
                                vIdStr = output.getPartValue("vnniId");
                                uniPortNameMap.put(vIdStr, portAllNames.toString());
                            }
                            else
                            {
                                // In PB/NNI or 1ad S-I mode, ETHVUNI results are treated
                                // as NNI names and PBVUNI results as UNI names.
                                if ("NSCMD_SERVICE_GET_ETHVUNI".equals(opName))
                                {
                                    nniPortNameMap.put(vIdStr, portAllNames.toString());
                                }
                                
                                if("NSCMD_SERVICE_GET_ETHPBVUNI_EX".equals(opName))
                                {
                                    uniPortNameMap.put(vIdStr, portAllNames.toString());
                                }
                            }
        
                        }
        
                    }
        
                }
            }
        }
        // The batch list is emptied once all results are read.
        uniPortList.clear();
    }

    /**
     * 获取指定服务配置的NNI端口名称。
     * 
     * @param serviceIndex
     *            服务编号
     */
    private void getNniPortName(String serviceIndex)
    {
        // Sends one EVNNI query for the service and maps each successful entry's vnniId to a name
        // built from its carrier type.
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr
                .getInstance();
        ArrayList uniPortList = new ArrayList();

        Operation operation = TECreateObjectFactory.getOperation(neid,
                                                                 "NSCMD_SERVICE_GET_EVNNI");
        
        Input input = operation.getInput();
        input.setPartValue("servType", ELAN);
        input.setPartValue("servIndex", serviceIndex + "");
        input.setPartValue("vnniId", "0");        
        uniPortList.add(operation.clone());
        TENECommMgr.getInstance().sendCommand(neid,uniPortList,getTimeOut());
        // Only one operation was queued, so its result is the first element.
        Operation tmpOperation = (Operation)uniPortList.get(0);
        uniPortList.clear();
        Output[] outputArr = tmpOperation.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            // Entries with a non-zero first fault code get no map entry.
            if (Integer.valueOf(output.getFault(0).getCode()).intValue() != 0)
            {
                continue;
            }
            StringBuffer portAllNames = new StringBuffer();
            String vnniId = output.getPartValue("vnniId");
            
            // Code 1 gives "PW-<pw id>", 4 gives "QinQ-<index>" and 3 gives a slot/board/port
            // name. Any other code stores an empty string.
            int carrierType = Integer.parseInt(output.getPartValue("carrierType"));

            if (PW == carrierType)
            {
                // Each PW entry sends a separate query to resolve its PW id.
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
                int boardType = configurationData.getBoardType(neid, slotid);
                
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                
                if(!subrackName.isEmpty())
                {
                    portAllNames.append(subrackName).append("-");
                }

                String boardName = configurationData.getBoardTypeName(neid,
                                                                      boardType);
                // Unlike getUniPortName, the slot and board segment is always appended here, with
                // no 65535 check.
                portAllNames.append(slotid).append('-').append(boardName)
                            .append('-');
                
                int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                if (INVALID_SUBSLOTID != subslotid)
                {
                    int subboardType = configurationData.getSubboardType(neid,
                                                                         slotid,
                                                                         subslotid);
                    String subboardName = configurationData.getBoardTypeName(neid,
                                                                             subboardType);
                    portAllNames.append(subslotid).append('-')
                                .append(subboardName).append('-');
                }

                int port = Integer.parseInt(output.getPartValue("port"));
                String portName = configurationData.getPortNameForPTN(neid,
                                                                      slotid,
                                                                      boardType,
                                                                      port);
                portAllNames.append(portName);
            }

            // A later entry with the same vnniId replaces an earlier one.
            nniPortNameMap.put(vnniId, portAllNames.toString());
        }
    }

    /**
     * <获取PW标识>
     * 
     * @param pwIndex
     *            PW编号
     * @return pwID
     */
    private String getPWID(long pwIndex)
    {
        // Returns "" when the reply has no outputs. With several outputs, the last one's value
        // wins.
        String pwID = "";
        ArrayList pwIDList = new ArrayList();

        Operation operation = TECreateObjectFactory.getOperation(neid,
                                                                 "NSCMD_PTN_MPLS_PW_GET_PW");

        Input input = operation.getInput();
        input.setPartValue("pwIndex", pwIndex + "");
        pwIDList.add(operation.clone());
        TENECommMgr.getInstance().sendCommand(neid,pwIDList,getTimeOut());
        Operation tmpOperation = (Operation)pwIDList.get(0);
        pwIDList.clear();
        Output[] outputArr = tmpOperation.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            // Reads "pwId" first and falls back to "pwID", so null is returned only if both keys
            // are missing.
            pwID = output.getPartValue("pwId");
            if(pwID == null)
            {
                pwID = output.getPartValue("pwID");
            }
        }
        return pwID;
    }

    /**
     * 根据sawareport角色查询结果设置pbType，并从列表中移除该查询命令
     * @param opers 命令列表
     */
    protected void resetPBType(List<Operation> opers)
    {
        // Only the first role-for-IGMP operation with a success code sets pbType, and failed ones
        // are passed over. When none succeeds, pbType keeps its previous value and the list is
        // left unchanged.
        int pbTypeOperIndex = -1;
        int len = opers.size();
        for(int i = 0; i < len; i++)
        {
            Operation oper = opers.get(i);
            if ("NSCMD_SERVICE_GET_SAWAREPORT_ROLE_FOR_IGMP".equals(oper.getName()))
            {
                Output output = oper.getOutput(0);
                // "0" 表示执行成功
                if (output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    pbType = output.getPartValue("sawareporttype");
                    // A default role of "0" is promoted to VPLS ("2") only when the device reports
                    // ELAN VPLS support.
                    if (PBTYPE_DEFAULT.equals(pbType) 
                            && TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_MSTP_CFG_ETHER_ELAN", "ELAN_ATTR_SUPPORT_VPLS"))
                    {
                        // sawareporttype 为默认值，但设备支持 VPLS，则设置为VPLS
                        pbType = PBTYPE_VUNI;
                    }
                    pbTypeOperIndex = i;
                    break;
                }
            }
        }

        // 移除已处理的查询命令
        if (pbTypeOperIndex != -1)
        {
            // Removal waits until after the loop, so the indices read during the scan stay valid.
            opers.remove(pbTypeOperIndex);
        }

    }
}
