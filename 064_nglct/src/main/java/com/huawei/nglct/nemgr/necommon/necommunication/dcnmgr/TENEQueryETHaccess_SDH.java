/*
 * Builds a table of DCN access ports for one NE and one access type, filling each port with enable
 * flags, OSPF settings and IP address queried from the NE. performBussinessProcess drives the
 * work. It reads the access type from the first input row, picks matching boards, seeds dcnportmap
 * with one default entry per port or channel, then builds one request row per port. After the
 * query operations are sent, handleMessage writes each successful reply into the matching map
 * entry and drops entries whose query failed. handleOutData then emits one output row per
 * remaining entry, in map insertion order.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TENEQueryETHaccess_SDH extends TENEExplorerBean {
    /**
     * Board-type codes compared with TEBoard.getBoardType() in getFilerBoard, adddefault and
     * handleInputData; some also select per-board port skip rules.
     */
    public static final int TN81ETFC = 1587;

    public static final int TNW1EM10 = 3548;

    public static final int TN81ETFC_1 = 1590;

    public static final int TN81EG16 = 1584;

    public static final int TN81EG16_1 = 1591;

    public static final int TN81EFG2 = 1171;

    public static final int TN81EFG2_1 = 1589;

    public static final int TN81D12 = 1135;

    public static final int TN81D75 = 1137;

    public static final int TN81L12 = 1136;

    public static final int TN81L75 = 1138;

    public static final int MP1 = 1126;

    public static final int CXP = 1139;

    public static final int CD1 = 1130;

    public static final int AD1 = 1131;

    public static final int ASD1 = 1170;

    public static final int TN81POD41 = 1134;

    /**
     * Command ids compared with Operation.getCmdid() in handleMessage to choose which reply fields
     * are copied into a TEDCNPort.
     */
    public static final int NSCMD_DCN_GET_DCNIFENABLE = 33938;

    public static final int NSCMD_DCN_GET_NMSIFIP = 33940;

    public static final int NSCMD_DCN_GET_DCNOSPFENABLE = 38923;

    public static final int NSCMD_DCN_GET_DCNOPQLSAENABLE = 38925;

    /**
     * Access-type codes, compared with the "accesstype" value of the first input row and with the
     * "accesstype" part of every reply; each selects a board set and a support attribute in
     * getFilerBoard.
     */
    public static final int ETHDCNIF = 0X0011; // 17

    public static final int ETHNMSIF = 0X0012;// 18

    public static final int E1DCNIF = 0X0021;// 33

    public static final int POSDCNIF = 0X0031;// 49

    public static final int CSTM1DCNIF = 0X0041;// 65

    /**
     * On TN81D12/TN81D75 boards in an even slot, port 32 is left out of both the default map and
     * the request rows.
     */
    public static final int LAST_E1_PORTID = 32;

    /**
     * On TN81ETFC boards in a slot where slot % 4 == 2, port 12 is left out; for example slot 6
     * drops port 12 and slot 5 keeps it.
     */
    public static final int LAST_FE_PORTID = 0X0C;

    /**
     * Number of channels seeded per port for CSTM1DCNIF, numbered 1 to 63 before any mode
     * conversion.
     */
    public static final int CSTM_CHANNEL = 63;

    public static final int TN81EX2 = 1585;

    public static final int SSN1PEX2 = 0X840;// 2112

    public static final int SSN1PEG8 = 0X83f;// 2111

    public static final int SSN2PEX1 = 0X849;// 2121

    public static final int SSR1PEF4F = 0X843;// 2115

    public static final int SSN2PSXCSA = 0X831; // 2097

    public static final int SST1PSXCSA = 0X832; // 2098

    public static final int SSN1PEFF8 = 0X8bb; // 2235

    public static final int TNN1ETMC = 2386;

    public static final int BDTYPE_TNN1EFF8 = 0X0974;// 2420

    /**
     * Divisors and a port bound used by the skip rules in adddefault and handleInputData.
     */
    private static final int SLOTID_2 = 2;

    private static final int SLOTID_4 = 4;

    private static final int PORTID_10 = 10;

    private static final int SUBBOARDID = 0xff;

    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * Request data built afresh on each performBussinessProcess call; handleInputData adds its
     * rows and getOperation turns it into the operations to send.
     */
    private Datainterface newInput = null;

    /**
     * Set from the first input row before board filtering, because getFilerBoard, adddefault,
     * handleInputData and the reply filter in handleMessage all depend on it.
     */
    public int accessType = 0;

    /**
     * Keyed by TEDCNPort.hashvalue(); the LinkedHashMap keeps insertion order, so output rows
     * follow board order and then port and channel order as seeded by adddefault.
     */
    public Map<String, TEDCNPort> dcnportmap = new LinkedHashMap<String, TEDCNPort>();

    /**
     * Read once when the bean is created; 0 keeps channel numbers as sent by the NE, and 1 runs
     * them through the TETimeSlotConvertUtil conversion both when seeding and when matching
     * replies.
     */
    public int slotMode = TETimeSlotConvertUtil.readMode();

    public static final int HUAWEI_MODE = 0;

    public static final int LANGXUN_MODE = 1;

    /**
     * Runs one query: state is stored in the bean fields first because the helper methods read
     * neid, inputData and accessType from them rather than from parameters.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.inputData = inputData;
        subfunc = subFunc;

        // The outgoing request gets its own BussinessParams so that handleInputData can append
        // rows to it.
        BussinessParams busParam = new BussinessParams();
        newInput = new Datainterface();
        newInput.setBussinessParams(busParam);

        outputData = new Datainterface();
        // Must run before getFilerBoard and adddefault, which both branch on accessType.
        accessType = getAccessType();

        ArrayList<TEBoard> ethBoadList = getFilerBoard();

        // Seeding happens before the reply is read, so ports that never get a reply still appear
        // in the output with the TEDCNPort default values.
        adddefault(ethBoadList);

        // With no matching board, nothing is sent and the result carries the code-0 message with
        // no rows.
        if (ethBoadList.isEmpty()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }

        // One row per port is added to newInput; getOperation then builds operationList from it,
        // which sendMessage and handleMessage both use.
        handleInputData(ethBoadList);
        operationList = getOperation(neid, subFunc, newInput, memeryData);

        // A nonzero result skips handleMessage, so no rows are produced and the error text for
        // that code is returned instead.
        int result = sendMessage(neid);
        if (result == 0) {
            handleMessage(neid, operationList, subFunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // The operation log gets the original inputData, not the generated newInput.
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    /**
     * Walks every Output of every operation. A failed output removes the port from dcnportmap, and
     * a successful one with the right access type updates the matching entry's fields for that
     * command. Replies with no matching map key are ignored.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        outputData.setBussinessParams(new BussinessParams());

        for (int i = 0; i < operationList.size(); i++) {
            Operation operation = operationList.get(i);
            int cmdid = operation.getCmdid();
            Output[] outputArr = operation.getOutput();
            for (Output outputsdh : outputArr) {
                // Only the first fault code of each output is checked; "0" means success.
                int retCode = Integer.parseInt(outputsdh.getFault()[0].getCode());
                if (retCode != 0) {
                    // 查询失败的端口从结果中去掉
                    try {
                        // The failed Output is not used for the key; the port is found from the
                        // request's Input parts instead.
                        Input input = operation.getInput();
                        String slotid = input.getPartValue("slotid");
                        String subboardid = input.getPartValue("subboardid");
                        String portid = input.getPartValue("portid");
                        String channel = input.getPartValue("channel");

                        // Failed rows are matched by the request's Input parts rather than the
                        // Output, and the key is slotid:subboardid:portid:channel. For a map entry
                        // to be removed, this key must equal TEDCNPort.hashvalue() built in
                        // adddefault.
                        String hashvalue = slotid + ":" + subboardid + ":" + portid + ":" + channel;

                        Object o = dcnportmap.get(hashvalue);
                        if (o != null) {
                            dcnportmap.remove(hashvalue);
                        }
                    } catch (Exception e) {
                        TELogFactory.getNormalLogger().error("dcnportmap.remove", e);
                    }
                    // A failed output never falls through to the field updates below.
                    continue;
                }

                String slotid = outputsdh.getPartValue("slotid");
                String subboardid = outputsdh.getPartValue("subboardid");
                String portid = outputsdh.getPartValue("portid");
                String channel = outputsdh.getPartValue("channel");
                // Converts the reply channel in mode 1 so the key matches the converted channel
                // numbers stored by adddefault.
                if (slotMode == 1) {
                    channel = String.valueOf(TETimeSlotConvertUtil.convertHuaweiToLangxunMode(Integer.parseInt(channel)));
                }

                // Replies for a different access type are skipped, since only ports of the
                // requested type were seeded.
                int actype = Integer.parseInt(outputsdh.getPartValue("accesstype"));
                if (actype != accessType) {
                    continue;
                }

                // Built as slotid:subboardid:portid:channel from the reply parts; if the key is
                // not in dcnportmap, the reply is dropped.
                String hashvalue = slotid + ":" + subboardid + ":" + portid + ":" + channel;
                // Each command fills different fields of the same TEDCNPort, so one port's row
                // collects data from several operations.
                if (cmdid == NSCMD_DCN_GET_DCNIFENABLE) {

                    int enable = Integer.parseInt(outputsdh.getPartValue("accesssta"));
                    Object o = dcnportmap.get(hashvalue);
                    if (o != null) {
                        TEDCNPort dcnport = (TEDCNPort)o;
                        dcnport.accesssta = enable;
                    }
                } else if (cmdid == NSCMD_DCN_GET_DCNOSPFENABLE) {

                    // 采集ospfenable参数
                    int ospfenable = Integer.parseInt(outputsdh.getPartValue("ospfenable"));
                    Object o = dcnportmap.get(hashvalue);
                    if (o != null) {
                        TEDCNPort dcnport = (TEDCNPort)o;
                        dcnport.ospfenable = ospfenable;
                    }
                } else if (cmdid == NSCMD_DCN_GET_DCNOPQLSAENABLE) {
                    // 采集 opqlsaenable 参数
                    int opqlsaenable = Integer.parseInt(outputsdh.getPartValue("opqlsaenable"));
                    Object o = dcnportmap.get(hashvalue);
                    if (o != null) {
                        TEDCNPort dcnport = (TEDCNPort)o;
                        dcnport.opqlsaenable = opqlsaenable;
                    }
                } else if (cmdid == NSCMD_DCN_GET_NMSIFIP) {
                    // Address and mask arrive as decimal numbers and are kept as long;
                    // handleOutData turns them into dotted text.
                    long accessip = Long.parseLong(outputsdh.getPartValue("accessip"));
                    long maskcode = Long.parseLong(outputsdh.getPartValue("maskcode"));
                    Object o = dcnportmap.get(hashvalue);
                    if (o != null) {
                        TEDCNPort dcnport = (TEDCNPort)o;
                        dcnport.accessip = accessip;
                        dcnport.maskcode = maskcode;
                    }
                }

            }

        }
        // Runs after all operations, so every entry holds data from every successful command
        // before rows are built.
        handleOutData();
    }

    /**
     * Turns each remaining map entry into one output row, in insertion order, then sets the code-0
     * message even if the map is empty.
     */
    private void handleOutData() {
        Iterator<TEDCNPort> I = dcnportmap.values().iterator();

        while (I.hasNext()) {
            RowParams rtnRowParams = new RowParams();
            TEDCNPort dcnport = I.next();

            rtnRowParams.addParam("channel", dcnport.channel + "");
            rtnRowParams.addParam("portid", dcnport.portid + "");

            // The slot number is written under both "soltid" and "slotid" with the same value.
            rtnRowParams.addParam("soltid", dcnport.soltid + "");
            rtnRowParams.addParam("slotid", dcnport.soltid + "");
            rtnRowParams.addParam("subboardid", dcnport.subboardid + "");
            rtnRowParams.addParam("accesssta", dcnport.accesssta + "");

            // 加入ospf信息
            rtnRowParams.addParam("ospfenable", dcnport.ospfenable + "");
            rtnRowParams.addParam("opqlsaenable", dcnport.opqlsaenable + "");

            // IPAddressUtil converts the numeric address; entries that got no
            // NSCMD_DCN_GET_NMSIFIP reply keep the TEDCNPort default value.
            rtnRowParams.addParam("accessip", IPAddressUtil.convertNumToIpaddr(dcnport.accessip));

            rtnRowParams.addParam("maskcode", IPAddressUtil.convertNumToIpaddr(dcnport.maskcode));

            // The port name is built by TEDCNPort from neid and its own fields.
            rtnRowParams.addParam("portname", dcnport.getportname(neid));

            outputData.getBussinessParams().addRowParams(rtnRowParams);
        }

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }

    /**
     * Fills dcnportmap with one entry per expected port, or per port and channel for CSTM1DCNIF,
     * so handleMessage can match replies by key and handleOutData can list them. Duplicate keys
     * overwrite the earlier entry.
     */
    private void adddefault(ArrayList<TEBoard> boardlist) {
        // For CSTM1DCNIF, getFilerBoard leaves only CD1 sub-boards on each board.
        if (accessType == CSTM1DCNIF) {
            // 每个子板两个端口，每个端口 CSTM_CHANNEL 个通道
            for (int i = 0; i < boardlist.size(); i++) {
                TEBoard board = boardlist.get(i);
                int slotid = board.getSlotID();
                List<TESubBoard> li = board.getSubBoardList();
                for (int j = 0; j < li.size(); j++) {
                    // Two ports times 63 channels per sub-board; for example, a board with one CD1
                    // sub-board adds 2 * 63 = 126 entries.
                    for (int k = 0; k < 2; k++) {
                        TESubBoard subboard = li.get(j);
                        for (int l = 0; l < CSTM_CHANNEL; l++) {
                            TEDCNPort dcnport = new TEDCNPort();
                            dcnport.soltid = slotid;
                            dcnport.subboardid = subboard.getSubSlotID();
                            dcnport.portid = k + 1;
                            // Mode 0 stores channels 1 to 63 as they are; any other mode stores
                            // the converted number, matching the conversion applied to replies.
                            if (slotMode == HUAWEI_MODE) {
                                dcnport.channel = l + 1;
                            } else {
                                dcnport.channel = TETimeSlotConvertUtil.convertHuaweiToLangxunMode(l + 1);
                            }
                            dcnportmap.put(dcnport.hashvalue(), dcnport);
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < boardlist.size(); i++) {
                TEBoard board = boardlist.get(i);
                int slotid = board.getSlotID();
                int boardType = board.getBoardType();
                // Boards with sub-boards take their port list from the sub-board type and use
                // channel 0 for every entry.
                if (board.getSubBoardList().size() > 0) {
                    List<TESubBoard> li = board.getSubBoardList();
                    for (int j = 0; j < li.size(); j++) {
                        TESubBoard subboardsdh = li.get(j);
                        ArrayList<Integer> portList = cfgDataMgr.getBoardPortList(neid, subboardsdh.getSubBoardType(), slotid);
                        int len = portList.size();
                        for (int k = 0; k < len; k++) {
                            TEDCNPort dcnport = new TEDCNPort();
                            dcnport.soltid = slotid;
                            dcnport.subboardid = subboardsdh.getSubSlotID();
                            // The port list holds Integer values, so parsing its string form gives
                            // back the same port number.
                            dcnport.portid = Integer.parseInt(portList.get(k).toString());
                            dcnport.channel = 0;
                            dcnportmap.put(dcnport.hashvalue(), dcnport);
                        }
                    }
                } else {
                    // Boards with no sub-board take their ports from the board type; subboardid
                    // and channel are left at TEDCNPort defaults.
                    List<Integer> list = TEConfigurationDataMgr.getInstance().getBoardPortList(neid, board.getBoardType(), slotid);
                    List<String> v3tPortList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid,
                        slotid,
                        "TE_FUNC_LLDP",
                        "ATTR_ETHPORT_GET_PORTNAME_SPECIAL");
                    // If the LLDP special attribute list is empty and the board is an MSOTN board,
                    // the ports are replaced by the existing virtual ports of domain 4.
                    if (v3tPortList.size() == 0 && TEVirtualPortUtil.isMSOTNBoard(boardType)) {
                         list = TEVirtualPortUtil.getExistVPortsByDomain(neid, slotid, 4);
                    }else if(TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid, boardType)){
                        list.clear();
                        List<Integer> existPortList  =  TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotid);
                        list.addAll(existPortList);
                        Collections.sort(list);
                    }
                    for (int j = 0; j < list.size(); j++) {
                        int id = list.get(j);
                        // The same three skip rules appear in handleInputData; they must stay in
                        // step so the request rows and the seeded keys cover the same ports.
                        if ((TN81D12 == boardType || TN81D75 == boardType) && 0 == slotid % SLOTID_2 && LAST_E1_PORTID == id) {
                            continue;
                        }

                        if (TN81ETFC == boardType && SLOTID_2 == slotid % SLOTID_4 && LAST_FE_PORTID == id) {
                            continue;
                        }

                        // Only ports 1 to 10 are kept on TNW1EM10 boards; any id above 10 is
                        // skipped.
                        if (TNW1EM10 == boardType && id > PORTID_10) {
                            continue;
                        }

                        TEDCNPort dcnport = new TEDCNPort();
                        dcnport.soltid = slotid;
                        dcnport.portid = id;
                        dcnportmap.put(dcnport.hashvalue(), dcnport);
                    }
                }
            }
        }
    }

    /**
     * 获取槽位上存在的端口列表
     * @param neID int 传入的网元ID
     * @param slotID int 传入的槽位ID
     * @param invalid_subSoltID 传入的子槽位ID
     * @return  端口ID列表，查询失败时为空列表
     */
    public static ArrayList<Integer> getExistPortList(int neID, int slotID, String invalid_subSoltID) {
        try {
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            // If the board-level port command is unavailable, the SDH port command is used; if
            // both are null, the getInput call below throws and the catch returns an empty list.
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SUBBD_GET_PORT");
            if (oper == null) {
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT_SDH");
            }

            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));

            // Port "0" is sent along with the given sub-slot id as the request filter.
            input.setPartValue("subslotid", invalid_subSoltID);
            input.setPartValue("port", "0");
            operationList.add(oper);

            ArrayList<Integer> returnList = new ArrayList<Integer>();
            if (operationList.isEmpty()) {
                return returnList;
            }

            // Only the retCode of the send result is used; on any nonzero code the list stays
            // empty.
            int result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10).retCode;
            if (result == 0) {
                Operation oOperation = operationList.get(0);
                Output[] outputArray = oOperation.getOutput();
                for (Output output : outputArray) {
                    // Outputs with a nonzero first fault code are skipped, so the list holds only
                    // ports the NE reported without error.
                    if (String.valueOf(0).equals(output.getFault()[0].getCode())) {
                        String portId = output.getPartValue("port");
                        returnList.add(Integer.valueOf(portId));
                    }
                }
            }

            return returnList;
        } catch (Exception e) {
            return new ArrayList<Integer>();
        }
    }

    /**
     * Picks the boards of this NE that serve the current access type and returns clones of them. A
     * board passes if its type is in the fixed set for that type, or if the NE's special-attribute
     * table marks its slot as supporting the matching DCN attribute.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<TEBoard> getFilerBoard() {
        HashSet<Integer> boardtypeset = new HashSet<Integer>();

        String attrName = "";

        // The NMS-interface set is the same as the DCN-interface set below except that it lacks
        // TN81EFG2.
        if (accessType == ETHNMSIF) {
            attrName = "DCN_ATTR_SUPPORT_ETHNMSIF";
            boardtypeset.add(TN81EG16);
            boardtypeset.add(TN81EG16_1);
            boardtypeset.add(TN81ETFC);
            boardtypeset.add(TN81ETFC_1);
            boardtypeset.add(TN81EFG2_1);
            boardtypeset.add(TN81EX2);
            boardtypeset.add(SSN1PEX2);
            boardtypeset.add(SSN1PEG8);
            boardtypeset.add(SSN2PEX1);
            boardtypeset.add(SSR1PEF4F);
            boardtypeset.add(SSN1PEFF8);
            boardtypeset.add(2261);
            boardtypeset.add(2260);
            boardtypeset.add(TNN1ETMC);
            boardtypeset.add(BDTYPE_TNN1EFF8);
            boardtypeset.add(2332);
            boardtypeset.add(2333);
            boardtypeset.add(2483);

        } else if (accessType == ETHDCNIF) {
            attrName = "DCN_ATTR_SUPPORT_ETHDCNIF";
            boardtypeset.add(TN81EG16);
            boardtypeset.add(TN81EG16_1);
            boardtypeset.add(TN81ETFC);
            boardtypeset.add(TN81ETFC_1);
            boardtypeset.add(TN81EFG2);
            boardtypeset.add(TN81EFG2_1);
            boardtypeset.add(TN81EX2);
            boardtypeset.add(SSN1PEX2);
            boardtypeset.add(SSN1PEG8);
            boardtypeset.add(SSN2PEX1);
            boardtypeset.add(SSR1PEF4F);
            boardtypeset.add(SSN1PEFF8);
            boardtypeset.add(2261);
            boardtypeset.add(2260);
            boardtypeset.add(TNN1ETMC);
            boardtypeset.add(BDTYPE_TNN1EFF8);
            boardtypeset.add(2332);
            boardtypeset.add(2333);
            boardtypeset.add(2483);

        } else if (accessType == E1DCNIF) {
            attrName = "DCN_ATTR_SUPPORT_E1DCNIF";
            boardtypeset.add(TN81D12);
            boardtypeset.add(TN81D75);
            boardtypeset.add(TN81L12);
            boardtypeset.add(TN81L75);

        } else if (accessType == POSDCNIF) {
            attrName = "DCN_ATTR_SUPPORT_POSDCNIF";

            boardtypeset.add(TN81POD41);

        } else if (accessType == CSTM1DCNIF) {
            attrName = "DCN_ATTR_SUPPORT_CSTM1DCNIF";
            boardtypeset.add(MP1);
            boardtypeset.add(CXP);
            boardtypeset.add(SSN2PSXCSA);
            boardtypeset.add(SST1PSXCSA);

        }

        ArrayList<TEBoard> DCNboardlist = new ArrayList<TEBoard>();

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardList = null;

        // The NE's board list is sorted by TEBoard's own ordering, so the returned boards, and the
        // rows built from them, follow that order.
        boardList = ne.getBoardList();

        Collections.sort(boardList);

        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            TEBoard board = boardList.get(i);
            int boardtype = board.getBoardType();
            // 不在单板类型集合中时，以cpsupport作为过滤条件
            if (!boardtypeset.contains(boardtype)) {
                // The support check is made per slot, using the attribute name chosen above for
                // the access type.
                boolean cpsupport = TESpecialAttrMgr.getInstance().isCPSupport(neid, board.getSlotID(), "TE_FUNC_PTN_DCNMGR", attrName);

                if (!cpsupport) {
                    continue;
                }
            }

            // For CSTM1DCNIF a clone is trimmed to CD1 sub-boards; boards with no sub-board, or
            // none of type CD1, are dropped.
            if (accessType == CSTM1DCNIF) {
                // The sub-boards are removed from a clone, so the NE's own board keeps its full
                // sub-board list.
                TEBoard copy = (TEBoard)board.clone();
                List<TESubBoard> l = copy.getSubBoardList();
                if (!l.isEmpty()) {
                    // 只保留CD1子板
                    for (int j = l.size() - 1; j >= 0; j--) {
                        TESubBoard subboard = l.get(j);
                        int type = subboard.getSubBoardType();
                        if (type != CD1) {
                            // Sub-boards are removed from the cloned board, indexing backward so
                            // no element is skipped.
                            copy.removeSubBoard(subboard);
                        }
                    }
                    if (copy.getSubBoardList().size() > 0) {
                        DCNboardlist.add(copy);
                    }

                }
            } else {
                // Other access types keep every sub-board of the matched board.
                DCNboardlist.add((TEBoard)board.clone());
            }
        }
        return DCNboardlist;
    }

    /**
     * Adds one request row per port to newInput, giving its slot, sub-board, port and access type.
     * The port selection matches the non-CSTM branch of adddefault; no channel is set in these
     * rows.
     */
    private void handleInputData(ArrayList<TEBoard> boardlist) {
        for (TEBoard boardsdh : boardlist) {

            int slotid = boardsdh.getSlotID();

            // Boards without sub-boards are sent with sub-board id 0xff.
            int subboardid = 0xff;

            // For boards with sub-boards, ports come from each sub-board type, and the three skip
            // rules below are not applied.
            if (boardsdh.getSubBoardList().size() > 0) {
                List<TESubBoard> li = boardsdh.getSubBoardList();

                for (TESubBoard subboardsdh : li) {
                    ArrayList<?> portList = cfgDataMgr.getBoardPortList(neid, subboardsdh.getSubBoardType(), slotid);

                    for (int k = 0; k < portList.size(); k++) {
                        RowParams rtnRowParams = new RowParams();
                        rtnRowParams.addParam("slotid", Integer.toString(slotid));
                        rtnRowParams.addParam("subboardid", Integer.toString(subboardsdh.getSubSlotID()));
                        rtnRowParams.addParam("portid", ((Integer)portList.get(k)).toString());
                        rtnRowParams.addParam("accesstype", Integer.toString(accessType));

                        newInput.getBussinessParams().addRowParams(rtnRowParams);
                    }
                }

            } else {
                int boardType = boardsdh.getBoardType();

                List<Integer> portList = cfgDataMgr.getBoardPortList(neid, boardType, slotid);
                List<String> v3tPortList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid,
                    slotid,
                    "TE_FUNC_LLDP",
                    "ATTR_ETHPORT_GET_PORTNAME_SPECIAL");
                // Same port-list replacement as in adddefault: virtual ports for MSOTN boards
                // without the LLDP attribute, or sorted logical ports for dynamic-port boards.
                if (v3tPortList.isEmpty() && TEVirtualPortUtil.isMSOTNBoard(boardType)) {
                     portList = TEVirtualPortUtil.getExistVPortsByDomain(neid, slotid, 4);
                }else if(TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid, boardType)){
                    portList.clear();
                    List<Integer> existPortList  =  TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotid);
                    portList.addAll(existPortList);
                    Collections.sort(portList);
                }
                for (Integer portid : portList) {
                    // portid is an Integer, so these comparisons with int constants unbox it.
                    if ((TN81D12 == boardType || TN81D75 == boardType) && 0 == slotid % SLOTID_2 && LAST_E1_PORTID == portid) {
                        continue;
                    }

                    if (TN81ETFC == boardType && SLOTID_2 == slotid % SLOTID_4 && LAST_FE_PORTID == portid) {
                        continue;
                    }

                    if (TNW1EM10 == boardType && portid > PORTID_10) {
                        continue;
                    }

                    RowParams rtnRowParams = new RowParams();
                    rtnRowParams.addParam("slotid", Integer.toString(slotid));
                    rtnRowParams.addParam("subboardid", Integer.toString(subboardid));
                    rtnRowParams.addParam("portid", portid.toString());
                    rtnRowParams.addParam("accesstype", Integer.toString(accessType));

                    newInput.getBussinessParams().addRowParams(rtnRowParams);

                }
            }
        }
    }

    /**
     * Reads "accesstype" from the first input row only; the input must hold at least one row with
     * that parameter as a decimal integer, or indexing or parsing throws.
     */
    private int getAccessType() {
        RowParams[] rowparas = inputData.getBussinessParams().getRowParams();
        Param para = rowparas[0].getParam("accesstype");
        return Integer.parseInt(para.getValue());
    }
}
