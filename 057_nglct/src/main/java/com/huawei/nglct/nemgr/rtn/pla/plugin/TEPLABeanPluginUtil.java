/*
 * Converts PLA protection-group data between command operations, stored group records and the QAsn
 * protection-group notification structures, and sends those notifications as reliable events. The
 * delete plugin calls getPlaInfoFromDelOperInput and passes the list to sendRpt with
 * QEVENT_PG_DELETE_NTF, while covertDBToQinterface maps a single stored record. Operations are
 * picked by name, and only outputs whose first fault entry has code "0" are used. Main ports come
 * from plain decimal slot and port strings, while slave ports come from a decoded string cut into
 * 8-character hex chunks by the two private helpers.
 */
package com.huawei.nglct.nemgr.rtn.pla.plugin;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGInfo;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGPortInfo;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGPortInfoList;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnVlanPgChgNtf;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnVlanPgCreateNtf;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnVlanPgDelNtf;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaUtil;
import com.huawei.nglct.po.embeddednemgrmo.rtn.pla.TEPTNPLAGroupMOPO;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TEPLABeanPluginUtil {
    // PLA保护组通知的可靠事件号
    public static final int QEVENT_PG_CREATE_NTF = 11537606;

    public static final int QEVENT_PG_DELETE_NTF = 11537607;

    public static final int QEVENT_PG_CHANGE_NTF = 11537608;

    /**
     * Add command names: the plain and _EXT names share one parsing branch, and the RTN and RTN900
     * names share another.
     */
    private static final String NSCMD_CFG_ADD_PLA_GROUP = "NSCMD_CFG_ADD_PLA_GROUP";
    private static final String NSCMD_CFG_ADD_PLA_GROUP_EXT = "NSCMD_CFG_ADD_PLA_GROUP_EXT";
    private static final String NSCMD_RTN_CFG_ADD_PLA_GROUP = "NSCMD_RTN_CFG_ADD_PLA_GROUP";
    private static final String NSCMD_RTN_CFG_ADD_PLA_GROUP_RTN900 = "NSCMD_RTN_CFG_ADD_PLA_GROUP_RTN900";

    /**
     * Both delete names are accepted by getPlaInfoFromDelOperInput.
     */
    private static final String NSCMD_RTN_CFG_DEL_PLA_GROUP = "NSCMD_RTN_CFG_DEL_PLA_GROUP";
    private static final String NSCMD_CFG_DEL_PLA_GROUP = "NSCMD_CFG_DEL_PLA_GROUP";

    /**
     * Query names: the plain and _EXT names go through the hex slave-port parsing in
     * getPlaInfoFromQueryOperOutPut, while the RTN900 name takes a separate slot-port branch.
     */
    private static final String NSCMD_CFG_GET_PLA_GROUP = "NSCMD_CFG_GET_PLA_GROUP";
    private static final String NSCMD_CFG_GET_PLA_GROUP_EXT = "NSCMD_CFG_GET_PLA_GROUP_EXT";
    private static final String NSCMD_RTN_CFG_GET_PLA_GROUP_RTN900 = "NSCMD_RTN_CFG_GET_PLA_GROUP_RTN900";

    /**
     * Wraps the given QAsnVlanPGInfo list in the notification type selected by rptCmd, hands it to
     * TEReliableEventMgr under that same event number, then logs the payload's ASN.1 text. A null
     * or empty list sends nothing, so callers can pass a parse result straight through. The
     * elements are added directly into the notification's lstPGBaseInfo.
     */
    public static void sendRpt(List plaList4Rpt, int rptCmd) {
        if (null == plaList4Rpt || plaList4Rpt.isEmpty()) {
            return;
        }
        FStruct rptObj = null;
        if (QEVENT_PG_CREATE_NTF == rptCmd) {
            QAsnVlanPgCreateNtf addRpt = new QAsnVlanPgCreateNtf();
            addRpt.lstPGBaseInfo.addAll(plaList4Rpt);
            rptObj = addRpt;
        } else if (QEVENT_PG_DELETE_NTF == rptCmd) {
            QAsnVlanPgDelNtf delRpt = new QAsnVlanPgDelNtf();
            delRpt.lstPGBaseInfo.addAll(plaList4Rpt);
            rptObj = delRpt;
        } else if (QEVENT_PG_CHANGE_NTF == rptCmd) {
            QAsnVlanPgChgNtf chgRpt = new QAsnVlanPgChgNtf();
            chgRpt.lstPGBaseInfo.addAll(plaList4Rpt);
            rptObj = chgRpt;
        }
        TEReliableEventMgr.getInstance().send(rptCmd, rptObj);
        TELogFactory.getE2ELogger().info("Reliable event Handled!");
        TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(rptObj));
    }

    /**
     * Builds one QAsnVlanPGInfo from successful add operations. For each NSCMD_CFG_ADD_PLA_GROUP
     * or _EXT output with fault code "0" and a non-null input, the NE ID, group ID, main port and
     * slave ports are read from the input parts into the single returned object, so with several
     * matches the last one's values are kept. If nothing matches, the object keeps its default
     * field values.
     */
    public static QAsnVlanPGInfo getPlaInfoFromCreateOperInput(List<Operation> operations) {
        QAsnVlanPGInfo plaInfo = new QAsnVlanPGInfo();
        for (Operation operation : operations) {
            if (NSCMD_CFG_ADD_PLA_GROUP.equals(operation.getName())
                    || NSCMD_CFG_ADD_PLA_GROUP_EXT.equals(operation.getName())) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    Input input = operation.getInput();
                    // Only the first fault entry of each output is checked; the input is shared by
                    // all outputs of the operation, so each successful output re-parses the same
                    // input.
                    if (output.getFault()[0].getCode().equals("0") && input != null) {
                        // Integer.valueOf throws NumberFormatException when a part's text is not a
                        // decimal integer, and that exception propagates to the caller.
                        int neid = Integer.valueOf(input.getPartValue("neid"));
                        int groupId = Integer.valueOf(input.getPartValue("ggroupid"));
                        int slaveNum = Integer.valueOf(input.getPartValue("slaveportnum"));
                        String slaveSlotIds = input.getPartValue("slaveslotids");
                        String mainSlotId = input.getPartValue("mainslotid");
                        String mainPortId = input.getPartValue("mainportid");
                        // The loop below reads slaveNum 8-character chunks from the decoded
                        // string, so it must be at least slaveNum*8 characters long or substring
                        // throws StringIndexOutOfBoundsException.
                        String slaveObjs = TERtnPlaUtil.decodeSlaveObjs(slaveNum, slaveSlotIds);
                        plaInfo.neID = neid;
                        plaInfo.pgID = groupId;
                        plaInfo.pgType = 2;
                        plaInfo.pgFDN = TERtnPlaUtil.constructPlaFdnID(neid, groupId);
                        plaInfo.isNeLevelPro = 0;
                        // master port
                        QAsnVlanPGPortInfo mainPort = new QAsnVlanPGPortInfo();
                        QAsnPortIndex mainPortIndex = new QAsnPortIndex();
                        mainPortIndex.neID = neid;
                        mainPortIndex.slotID = Integer.valueOf(mainSlotId);
                        mainPortIndex.portID = Integer.valueOf(mainPortId);
                        mainPortIndex.subSlotID = 255;
                        mainPort.portIndex = mainPortIndex;
                        plaInfo.masterPort = mainPort;
                        // slave port
                        if (slaveNum > 0) {
                            plaInfo.standbyPortList = new QAsnVlanPGPortInfoList();
                        }
                        for (int j = 1; j <= slaveNum; j++) {
                            // 一次解析slave信息 8位一解析，与外层for循环无关
                            String eatchRowDate = slaveObjs.substring((j - 1) * 8, j * 8);
                            // Example: chunk "000A0003" gives slot 0x000A = 10 from characters 0-3
                            // and port 0x03 = 3 from characters 6-7, while characters 4-5 are not
                            // read.
                            int slavesloid = Integer.parseInt(convertSlaveSlot(eatchRowDate), 16);
                            int slaveport = Integer.parseInt(convertSlavePort(eatchRowDate), 16);
                            QAsnVlanPGPortInfo slavePort = new QAsnVlanPGPortInfo();
                            QAsnPortIndex slavePortIndex = new QAsnPortIndex();
                            slavePortIndex.neID = neid;
                            slavePortIndex.slotID = slavesloid;
                            slavePortIndex.portID = slaveport;
                            slavePortIndex.subSlotID = 255;
                            slavePort.portIndex = slavePortIndex;
                            plaInfo.standbyPortList.add(slavePort);
                        }
                    }
                }
            } else if (NSCMD_RTN_CFG_ADD_PLA_GROUP_RTN900.equals(operation.getName()) || NSCMD_RTN_CFG_ADD_PLA_GROUP.equals(operation.getName())) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    Input input = operation.getInput();
                    if (output.getFault()[0].getCode().equals("0") && input != null) {
                        TEPTNPLAGroupMOPO mo = new TEPTNPLAGroupMOPO();
                        int groupId = Integer.valueOf(input.getPartValue("ggroupid"));
                        int neStatus = Integer.valueOf(input.getPartValue("nestatus"));
                        String slotId = input.getPartValue("ifslotid");
                        String portId = input.getPartValue("ifportid");
                        if (0 == neStatus) {
                            mo.setLagSlavePortList(slotId + "-" + portId);
                        } else {
                            mo.setMajorPort(slotId + "-" + portId);
                        }
                        mo.setGroupID(groupId);
                    }
                }
            }
        }
        return plaInfo;
    }

    /**
     * Produces one QAsnVlanPGInfo per successful output of each delete operation, carrying the
     * caller's NE ID, the group ID, the FDN and fixed type values, with no ports. Example: one
     * delete operation with two outputs, both with fault "0", yields two entries with the same
     * group ID, because the ID is read from the shared input. No match gives an empty list, which
     * sendRpt ignores.
     */
    public static List<QAsnVlanPGInfo> getPlaInfoFromDelOperInput(int neid, List<Operation> operations) {
        List<QAsnVlanPGInfo> plaInfoList = new ArrayList<>();
        for (Operation operation : operations) {
            if (NSCMD_RTN_CFG_DEL_PLA_GROUP.equals(operation.getName())
                    || NSCMD_CFG_DEL_PLA_GROUP.equals(operation.getName())) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    QAsnVlanPGInfo plaInfo = new QAsnVlanPGInfo();
                    Output output = operation.getOutput()[i];
                    Input input = operation.getInput();
                    if (output.getFault()[0].getCode().equals("0") && input != null) {
                        int groupId = Integer.valueOf(input.getPartValue("ggroupid"));
                        plaInfo.neID = neid;
                        plaInfo.pgID = groupId;
                        plaInfo.pgType = 2;
                        plaInfo.pgFDN = TERtnPlaUtil.constructPlaFdnID(neid, groupId);
                        plaInfo.isNeLevelPro = 0;
                        plaInfoList.add(plaInfo);
                    }
                }
            }
        }
        return plaInfoList;
    }

    /**
     * Uses the same parsing as the create path, but reads group, main-port and slave values from
     * each output instead of the input. Every successful output becomes its own list entry, so a
     * query returning several groups yields several entries. The NE ID comes from the caller, not
     * from the data.
     */
    public static List<QAsnVlanPGInfo> getPlaInfoFromQueryOperOutPut(int neid, List<Operation> operations) {
        List<QAsnVlanPGInfo> plaInfoList = new ArrayList<>();
        for (Operation operation : operations) {
            if (NSCMD_CFG_GET_PLA_GROUP.equals(operation.getName()) || NSCMD_CFG_GET_PLA_GROUP_EXT.equals(operation.getName())) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    // No input check is made because every value here comes from the output
                    // itself.
                    if (output.getFault()[0].getCode().equals("0")) {
                        QAsnVlanPGInfo plaInfo = new QAsnVlanPGInfo();
                        int groupId = Integer.valueOf(output.getPartValue("ggroupid"));
                        int slaveNum = Integer.valueOf(output.getPartValue("slaveportnum"));
                        String slaveSlotIds = output.getPartValue("slaveslotids");
                        String mainSlotId = output.getPartValue("mainslotid");
                        String mainPortId = output.getPartValue("mainportid");
                        String slaveObjs = TERtnPlaUtil.decodeSlaveObjs(slaveNum, slaveSlotIds);
                        plaInfo.neID = neid;
                        plaInfo.pgID = groupId;
                        plaInfo.pgType = 2;
                        plaInfo.pgFDN = TERtnPlaUtil.constructPlaFdnID(neid, groupId);
                        plaInfo.isNeLevelPro = 0;
                        // master port
                        QAsnVlanPGPortInfo mainPort = new QAsnVlanPGPortInfo();
                        QAsnPortIndex mainPortIndex = new QAsnPortIndex();
                        mainPortIndex.neID = neid;
                        mainPortIndex.slotID = Integer.valueOf(mainSlotId);
                        mainPortIndex.portID = Integer.valueOf(mainPortId);
                        mainPortIndex.subSlotID = 255;
                        mainPort.portIndex = mainPortIndex;
                        plaInfo.masterPort = mainPort;
                        // slave port
                        if (slaveNum > 0) {
                            plaInfo.standbyPortList = new QAsnVlanPGPortInfoList();
                        }
                        // Uses the same 8-character hex chunk layout as the create path; for
                        // example, slaveNum 2 needs at least 16 decoded characters.
                        for (int j = 1; j <= slaveNum; j++) {
                            // 一次解析slave信息 8位一解析，与外层for循环无关
                            String eatchRowDate = slaveObjs.substring((j - 1) * 8, j * 8);
                            int slavesloid = Integer.parseInt(convertSlaveSlot(eatchRowDate), 16);
                            int slaveport = Integer.parseInt(convertSlavePort(eatchRowDate), 16);
                            QAsnVlanPGPortInfo slavePort = new QAsnVlanPGPortInfo();
                            QAsnPortIndex slavePortIndex = new QAsnPortIndex();
                            slavePortIndex.neID = neid;
                            slavePortIndex.slotID = slavesloid;
                            slavePortIndex.portID = slaveport;
                            slavePortIndex.subSlotID = 255;
                            slavePort.portIndex = slavePortIndex;
                            plaInfo.standbyPortList.add(slavePort);
                        }
                        plaInfoList.add(plaInfo);
                    }
                }
            } else if (NSCMD_RTN_CFG_GET_PLA_GROUP_RTN900.equals(operation.getName())) {
                for (int i = 0; i < operation.getOutput().length; i++) {
                    Output output = operation.getOutput()[i];
                    if (output.getFault()[0].getCode().equals("0")) {
                        TEPTNPLAGroupMOPO mo = new TEPTNPLAGroupMOPO();
                        int groupId = Integer.valueOf(output.getPartValue("ggroupid"));
                        int neStatus = Integer.valueOf(output.getPartValue("nestatus"));
                        String slotId = output.getPartValue("ifslotid");
                        String portId = output.getPartValue("ifportid");
                        if (0 == neStatus) {
                            mo.setLagSlavePortList(slotId + "-" + portId);
                        } else {
                            mo.setMajorPort(slotId + "-" + portId);
                        }
                        mo.setGroupID(groupId);
                    }
                }
            }
        }
        return plaInfoList;
    }

    /**
     * Maps a stored group record to the notification structure. Ports stored as "slot-port"
     * strings are split on '-' into port indexes on the given NE with subSlotID 255. A null record
     * yields a QAsnVlanPGInfo with default fields. The major port string must be non-null, and so
     * must the cascade port when the cascade type is 1.
     */
    public static QAsnVlanPGInfo covertDBToQinterface(int neID, TEPTNPLAGroupMOPO mopo) {
        QAsnVlanPGInfo vlanPGInfo = new QAsnVlanPGInfo();
        if (mopo != null) {
            vlanPGInfo.neID = neID;
            vlanPGInfo.pgID = mopo.getGroupID();
            vlanPGInfo.pgType = 2;

            // master port
            int mainportSlotID = 0;
            int mainportPortID = 0;
            String mainportString = mopo.getMajorPort();
            String[] details = mainportString.split("-");
            // Anything other than exactly two parts leaves slot and port at 0: "3-1" gives slot 3
            // and port 1, while "3" or "3-1-2" gives 0 and 0.
            if (details.length == 2) {
                mainportSlotID = Integer.valueOf(details[0]);
                mainportPortID = Integer.valueOf(details[1]);
            }
            QAsnVlanPGPortInfo mainPort = new QAsnVlanPGPortInfo();
            // A zero or negative slot or port leaves portIndex unset, yet masterPort is still
            // assigned a port object.
            if (mainportSlotID > 0 && mainportPortID > 0) {
                QAsnPortIndex mainPortIndex = new QAsnPortIndex();
                mainPortIndex.neID = neID;
                mainPortIndex.slotID = mainportSlotID;
                mainPortIndex.portID = mainportPortID;
                mainPortIndex.subSlotID = 255;
                mainPort.portIndex = mainPortIndex;
            }
            vlanPGInfo.masterPort = mainPort;

            // 组fdn
            vlanPGInfo.pgFDN = TERtnPlaUtil.constructPlaFdnID(neID, mopo.getGroupID());

            // The stored cascade type is copied as-is; the value 1 also triggers the cascade-port
            // handling below.
            vlanPGInfo.isNeLevelPro = mopo.getCascadeType();

            // slave port
            vlanPGInfo.standbyPortList = new QAsnVlanPGPortInfoList();
            // 放lag到qi的协议
            String slaveslotidObjs = mopo.getLagSlavePortList();
            // 一次解析数据库slaveslotidObjs信息 ","分割 -内的多条数据，与外层for循环无关
            if (slaveslotidObjs != null) {
                // Example: "2-1,2-3" gives standby ports slot 2 port 1 and slot 2 port 3, while an
                // entry such as "2" is skipped. Unlike the master port, zero values are not
                // filtered here.
                String[] ports = slaveslotidObjs.split(",");
                for (String port : ports) {
                    String[] slavesDetails = port.split("-");
                    if (slavesDetails.length == 2) {
                        int slotID = Integer.valueOf(slavesDetails[0]);
                        int portId = Integer.valueOf(slavesDetails[1]);
                        QAsnVlanPGPortInfo slavePort = new QAsnVlanPGPortInfo();
                        QAsnPortIndex slavePortIndex = new QAsnPortIndex();
                        slavePortIndex.neID = neID;
                        slavePortIndex.slotID = slotID;
                        slavePortIndex.portID = portId;
                        slavePortIndex.subSlotID = 255;
                        slavePort.portIndex = slavePortIndex;
                        vlanPGInfo.standbyPortList.add(slavePort);
                    }
                }

            }

            // 级联保护时，级联端口也作为slave port
            if (vlanPGInfo.isNeLevelPro == 1) {
                String cascadePortString = mopo.getCascadePort();
                int phyNeID = mopo.getPeerNEPhysicalID();
                // Split the same way as the master port: a string that does not split into two
                // parts leaves 0 and 0, so the cascade port is left out.
                String[] cascadePortdetails = cascadePortString.split("-");
                int cascadeSlotID = 0;
                int cascadePortID = 0;
                if (cascadePortdetails.length == 2) {
                    cascadeSlotID = Integer.valueOf(cascadePortdetails[0]);
                    cascadePortID = Integer.valueOf(cascadePortdetails[1]);
                }

                // 级联端口槽位和端口号均有效时才加入备端口列表
                if (cascadeSlotID > 0 && cascadePortID > 0) {
                    QAsnVlanPGPortInfo cascadePort = new QAsnVlanPGPortInfo();
                    QAsnPortIndex slavePortIndex = new QAsnPortIndex();
                    slavePortIndex.neID = neID;
                    slavePortIndex.slotID = cascadeSlotID;
                    slavePortIndex.portID = cascadePortID;
                    slavePortIndex.subSlotID = 255;
                    cascadePort.portIndex = slavePortIndex;
                    // A physical NE ID of 0 leaves poPhyNeID at its default.
                    if (phyNeID != 0) {
                        cascadePort.poPhyNeID = phyNeID;
                    }
                    vlanPGInfo.standbyPortList.add(cascadePort);
                }

            }

        }
        return vlanPGInfo;
    }

    /**
     * Returns characters 0-3 of an 8-character chunk, which the caller parses as hex; shorter
     * input throws StringIndexOutOfBoundsException.
     */
    private static String convertSlaveSlot(String arr) {
        String slaveslot = arr.substring(0, 4);
        return slaveslot;
    }

    /**
     * Returns characters 6-7 of the chunk as the hex port digits, so characters 4-5 are read by
     * neither helper.
     */
    private static String convertSlavePort(String arr) {
        String slaveslot = arr.substring(6, 8);
        return slaveslot;
    }
}
