/*
 * Builds the alarm-object list for one board slot of a device: the board's own entries, SDH port
 * and VC4 path entries, OTN path entries with attached secondary objects, IMAP client-group and
 * ODUflex entries, and entries for virtual SDH ports from the port-mapping store. getObjList
 * drives everything: it reads the board, walks the sorted enabled ports through addPort
 * (addNotOTNPort, then addPath for each OTN path), appends IMAP entries, and finally walks the
 * virtual-port mappings. A failed path or mapping query throws QatOperException, so nothing
 * collected so far is returned. isNeedUseExtpoint decides whether a slot is handled here at all,
 * and getChassisID extracts the shelf from a combined slot ID.
 */
package com.huawei.trans.alarm.transextpoint;

import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.alarm.AlarmFBObjTypeMgr;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDContianMOCount;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.trans.alarm.service.TEServiceCenter;
import com.huawei.trans.alarm.util.TransAlarmUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.extendpoint.qat.IAlarmQatExtPoint;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 传输板卡、端口、通道对象获取扩展点
 *
 **/
public class TransAlarmQatExtPoint implements IAlarmQatExtPoint {

    /**
     * Maps a port level code to the number of VC4 path objects created for an SDH port; for
     * example, level 6416 yields 16 VC4 entries. addNotOTNPort creates no port objects for a level
     * missing from the map, such as 0 or -1.
     */
    private static Map<Integer, Integer> LevelPathMap = new HashMap<Integer, Integer>();

    /**
     * IMAP client groups and ODUflex paths number their ports from this ID, so IMAP index 0 is
     * port 151 and index 1 is port 152. getObjList also checks for this port ID to decide whether
     * to halve the IMAP count.
     */
    private final static int IMAP_PORT = 151;

    /**
     * Ports with IDs from 201 up to 249 qualify for addPort; the upper bound is exclusive, so port
     * 250 is skipped.
     */
    private final static int CONVERGENCE_MIN_PORT = 201;

    private final static int CONVERGENCE_MAX_PORT = 250;

    static {

        // Only these seven levels lead to VC4 objects; each value is the VC4 count for its key.
        LevelPathMap.put(6401, 1);
        LevelPathMap.put(6402, 2);
        LevelPathMap.put(6404, 4);
        LevelPathMap.put(6408, 8);
        LevelPathMap.put(6416, 16);
        LevelPathMap.put(6464, 64);
        LevelPathMap.put(6656, 256);
    }

    private static final Logger logger = LoggerFactory.getLogger(TransAlarmQatExtPoint.class);

    /***
     * 提供设备上板卡对象
     *
     * @param iDevID 设备ID
     * @param slotID 槽位ID
     * @return 告警对象列表
     * @throws Exception 异常
     **/
    @Override
    public Collection<AlarmObjInfo> getObjList(Integer iDevID, Integer slotID) throws Exception {
        // Entries are appended in a fixed order: board entries, per-port entries, IMAP entries,
        // then virtual-port entries.
        Collection<AlarmObjInfo> objList = new ArrayList<AlarmObjInfo>();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        // This board supplies the NE ID, slot ID and name prefix for every entry built below.
        TEBoard board = configurDataMgr.getBoard(iDevID, slotID);
        addBoard(objList, iDevID, slotID, board);

        // 添加端口及imap端口对象
        Result<List<TETransPort>> result = TEServiceCenter.getPortService()
            .getEnablePortListBySlot(iDevID, MultiShelfSlotUtil.getShelfID(slotID),
                MultiShelfSlotUtil.getSlotID(slotID));
        // If the port query fails, port and IMAP entries are skipped without error, and only board
        // and virtual-port entries are returned.
        if (result.isSucess()) {
            // Sorts the returned list in place by the ports' natural order, which fixes the order
            // of the per-port entries.
            Collections.sort(result.getResultObj());
            boolean iseoo = TESpecialAttrMgr.getInstance().isCPSupport(iDevID, slotID, "TE_FUNC_CFG_OSN98_EOOCFG",
                "DYNPORT_MAYBE_GEPORT");
            // A board with the EOO configuration attribute raises the ordinary-port cutoff from 51
            // to 131; for example, port 100 qualifies only on such a board.
            int max = iseoo ? 131 : 51;

            boolean hasImapPort = false;
            // Starts from the count of all enabled ports, not only IMAP ports. It is halved with
            // integer division when port 151 is present, so 10 ports including 151 give 5 IMAP
            // groups, and 7 give 3.
            int impPortCount = result.getResultObj().size();

            for (TETransPort port : result.getResultObj()) {
                if (port.getPortid() == IMAP_PORT) {
                    hasImapPort = true;
                }

                // Ports on subcard 0 are never added; others qualify if their ID is below max or
                // in the convergence range.
                if (0 != port.getSubSlotid() && ((port.getPortid() < max)
                    || (port.getPortid() >= CONVERGENCE_MIN_PORT && port.getPortid() < CONVERGENCE_MAX_PORT))) {
                    addPort(objList, iDevID, board, port);
                }
            }

            if (hasImapPort) {
                impPortCount /= 2;
            }
            // A count of 0 means the board has no ODUflex support and gets no IMAP entries.
            // Otherwise each IMAP port gets one client group plus paths-1 ODUflex paths; for
            // example, 2 ports with count 3 give 2 groups and 4 ODUflex entries.
            int paths = getImapPathCount(board.getBoardType());
            if (paths != 0) {
                for (int imapPort = 0; imapPort < impPortCount; imapPort++) {
                    objList.add(getClientGroup(imapPort, board));
                    for (int imapPath = 1; imapPath < paths; imapPath++) {
                        objList.add(getOduflexPath(imapPort, imapPath, board));
                    }
                }
            }
        }

        // Runs whether or not the port query succeeded. A failure here throws and discards every
        // entry collected so far.
        Result<List<TEPort2TimeSlotGroup>> resultObj = TEVPortMappingDBMgr.getInstance()
            .getVPortMappingBySlot(iDevID, MultiShelfSlotUtil.getShelfID(slotID), MultiShelfSlotUtil.getSlotID(slotID));
        if (resultObj.isFailed()) {
            logger.error("get port error" + resultObj.getErrcode());
            throw new QatOperException(resultObj.getErrcode());
        }
        for (TEPort2TimeSlotGroup vPort : resultObj.getResultObj()) {
            // 类型为3的虚端口不添加告警对象
            if (vPort.getvPortType() == 3) {
                continue;
            }
            // Type 2 mappings get 64 VC4 entries and the others get 16, matching the levels 6464
            // and 6416 chosen in getVPortLevelByPort.
            int vc4Num = 16;
            if (vPort.getvPortType() == 2) {
                vc4Num = 64;
            }
            for (int vc4 = 1; vc4 <= vc4Num; vc4++) {
                AlarmObjInfo boardObj = new AlarmObjInfo();
                boardObj.setObjAlmInst(getInstance("SDH_PATH", board.getNEID(), board.getSlotID(), vPort.getSubSlotID(),
                    vPort.getvPortID(), vc4));
                // Any "UNKNOWN" in the port name becomes "V_SDH-" plus the port ID minus 50; for
                // example, an unnamed port 53 appears as V_SDH-3 followed by "-VC4:1".
                boardObj
                    .setObjAlmName(getBoardName(board) + "-" + TEConfigurationDataMgr.getInstance()
                        .getPortName(board.getNEID(), vPort.getSlotID(), vPort.getvPortID())
                        .replaceAll("UNKNOWN", "V_SDH-" + (vPort.getvPortID() - 50)) + "-VC4:" + vc4);
                boardObj.setObjAlmType("SDH_PATH");
                objList.add(boardObj);
            }

            // The MS and RS entries below share this path-less instance and differ only in their
            // name suffix.
            String portInstance = String.format("board=%d,subcard=%d,port=%d", board.getSlotID(),
                vPort.getSubSlotID(), vPort.getvPortID());
            AlarmObjInfo boardObj = new AlarmObjInfo();
            boardObj.setObjAlmInst(portInstance);
            boardObj
                .setObjAlmName(
                    getBoardName(board) + "-" + TEConfigurationDataMgr.getInstance()
                        .getPortName(board.getNEID(), vPort.getSlotID(), vPort.getvPortID())
                        .replaceAll("UNKNOWN", "V_SDH-" + (vPort.getvPortID() - 50)) + "-MS");
            boardObj.setObjAlmType("SDH_OPTPORT");
            objList.add(boardObj);

            boardObj = new AlarmObjInfo();
            boardObj.setObjAlmInst(portInstance);
            boardObj
                .setObjAlmName(
                    getBoardName(board) + "-" + TEConfigurationDataMgr.getInstance()
                        .getPortName(board.getNEID(), vPort.getSlotID(), vPort.getvPortID())
                        .replaceAll("UNKNOWN", "V_SDH-" + (vPort.getvPortID() - 50)) + "-RS");
            boardObj.setObjAlmType("SDH_OPTPORT");
            objList.add(boardObj);
        }
        return objList;
    }

    /**
     * Returns "slot-typeName", for example "3-" followed by the board type name. For a null board
     * it returns an empty string, so names built from it begin with a dash.
     */
    private String getBoardName(TEBoard board) {
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        int type = 0;
        String bdName = "UNKNOWN";
        if (board != null) {
            type = board.getBoardType();
            bdName = configurDataMgr.getBoardTypeName(board.getNEID(), type);
            return board.getSlotID() + "-" + bdName;
        }
        return "";
    }


    /**
     * The board's entries are added in this order: root, then OTHER, then one entry per CSK.
     */
    private void addBoard(Collection<AlarmObjInfo> objList, Integer iDevID, Integer slotID, TEBoard board) {
        addBoardRoot(objList, slotID, board);
        addBoardOther(objList, slotID, board);
        addBoardCSK(objList, iDevID, slotID, board);
    }

    /**
     * The root entry carries only the board name, with an empty instance and an empty type.
     */
    private void addBoardRoot(Collection<AlarmObjInfo> objList, Integer slotID, TEBoard board) {
        AlarmObjInfo boardObj = new AlarmObjInfo();
        boardObj.setObjAlmInst("");
        boardObj.setObjAlmName(getBoardName(board));
        boardObj.setObjAlmType("");

        objList.add(boardObj);
    }

    private void addBoardOther(Collection<AlarmObjInfo> objList, Integer slotID, TEBoard board) {
        AlarmObjInfo boardObj = new AlarmObjInfo();
        // The instance has no subcard or port part, so it addresses the whole board.
        boardObj.setObjAlmInst("board=" + slotID);
        boardObj.setObjAlmName(getBoardName(board) + "-OTHER");
        boardObj.setObjAlmType("NEW_BOARD");

        objList.add(boardObj);

        AlarmObjInfo otherObj = new AlarmObjInfo();
        otherObj.setObjAlmInst("0 " + slotID);
        otherObj.setObjAlmType("board");

        // boardObj is the same object already placed in the list, so the list entry carries this
        // secondary object of type "board" with instance "0 <slot>".
        boardObj.addOtherObj(otherObj);
    }

    private void addBoardCSK(Collection<AlarmObjInfo> objList, Integer iDevID, Integer slotID, TEBoard board) {
        int cskCount = getCSKCount(iDevID, slotID);
        for (int i = 0; i < cskCount; i++) {
            AlarmObjInfo boardObj = new AlarmObjInfo();
            // CSK entries are numbered from 1 and use subcard 255; for example, a count of 2 in
            // slot 4 gives number=1 and number=2.
            boardObj.setObjAlmInst(String.format("board=%d,subcard=255,number=%d", slotID, i + 1));
            boardObj.setObjAlmName(getBoardName(board) + "-CSK-" + (i + 1));
            boardObj.setObjAlmType("EFI");

            objList.add(boardObj);
        }
    }

    /**
     * Looks up the board type, then scans the type's contained-MO records for "TECskTTP" and
     * returns its count. It returns 0 when the list is null or has no such record, so no CSK
     * entries are made.
     */
    private int getCSKCount(Integer iDevID, Integer slotID) {
        int n = 0;
        int boardType = -1;
        @SuppressWarnings("rawtypes")
        ArrayList moList = null;
        TESDContianMOCount mo = null;

        TECircuitPackDescription cpds = TECircuitPackDescription.getInstance();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        boardType = configurDataMgr.getBoardType(iDevID, slotID);

        moList = cpds.getCPContainMO(boardType);

        if (null != moList) {
            n = moList.size();
            for (int j = 0; j < n; j++) {
                // The list is raw, so each element is cast; a record of another class here would
                // throw ClassCastException.
                mo = (TESDContianMOCount)moList.get(j);
                if ("TECskTTP".equals(mo.moName)) {
                    return mo.moCount;
                }
            }
        }
        return 0;
    }

    private void addPort(Collection<AlarmObjInfo> objList, Integer iDevID, TEBoard board, TETransPort port)
        throws Exception {
        // SDH port entries come first, then one entry per OTN path on the port.
        addNotOTNPort(objList, board, port);

        // The path query always uses subcard 255, whatever the port's own subcard is. A failed
        // query throws, which aborts getObjList.
        Result<List<TEOTNPathObj>> result = TEOTNPathIF.getPathObjByPort(iDevID, port.getSubrackid(), port.getSlotid(),
            255, port.getPortid());
        if (result.isSucess()) {
            for (TEOTNPathObj path : result.getResultObj()) {
                addPath(objList, iDevID, board, port, path);
            }
        } else {
            logger.error("get path error" + result.getErrcode());
            throw new QatOperException(result.getErrcode());
        }

    }

    /**
     * Takes the level from the first addible-port record for the board type and port ID, and
     * returns 0 when there is none.
     */
    Integer getPortLevel(TEBoard board, TETransPort port) {
        List<TECPAddiblePortRecord> addPortList =
            TECircuitPackDescription.getInstance().getAddibleCPPort(board.getBoardType(), port.getPortid());
        if (addPortList == null || addPortList.isEmpty()) {
            return 0;
        }
        TECPAddiblePortRecord addPort = addPortList.get(0);
        return addPort.level;
    }

    /**
     * 获取VC端口等级
     *
     * @param neID 网元ID
     * @param subrackID 子框ID
     * @param slotID 槽位ID
     * @param portID 端口ID
     * @return 端口等级，未知类型返回-1
     */
    private int getVPortLevelByPort(int neID, int subrackID, int slotID, int portID) {
        // Only the low 8 bits of the port ID are used; for example, 0x135 (309) becomes 0x35 (53).
        int portid = portID & 0xFF;
        int type = TEVPortMappingDBMgr.getVPortTypeByPort(neID, subrackID, slotID, portid);
        int level = -1;
        // Type 1 gives 6416 (16 VC4s through LevelPathMap) and type 2 gives 6464 (64). Any other
        // type keeps -1, which makes addNotOTNPort add nothing.
        if (type == 1) {
            level = 6416;
        } else if (type == 2) {
            level = 6464;
        }
        return level;
    }

    // 判断是否是sdh的虚端口
    private boolean isSdhVport(int porttype, int portid) {
        int vPort_ID_Min = 51;
        int vPort_ID_Max = 66;
        // Both bounds are inclusive: a type 1 port with ID 66 matches, and one with ID 67 does
        // not.
        if ((porttype == 1 || porttype == 63210)
            && (portid >= vPort_ID_Min) && (portid <= vPort_ID_Max)) {
            return true;
        }
        return false;
    }

    // 判断是否是sdh端口
    private boolean isSdhPort(int porttype) {
        // Only port type 256 counts as a physical SDH port.
        if (256 == porttype) {
            return true;
        }
        return false;
    }

    /**
     * 判断端口是否是单板的动态可添加端口
     *
     * @param neID 网元ID
     * @param subrackID 子框ID
     * @param slotID 槽位ID
     * @param portID 端口ID
     * @return 是否是动态端口
     */
    private boolean isDynamicPort(int neID, int subrackID, int slotID, int portID) {
        int cpType = getCPType(neID, subrackID, slotID);
        boolean flag = false;
        // If the board type cannot be read, the port is treated as not dynamic, so the caller
        // falls back to the static level query.
        if (cpType == -1) {
            logger.info("[SDHPortPathGetter] get board type erro, neID :" + neID + " slotID: " + slotID);
            return flag;
        }
        List<Integer> addiblePortList = TECircuitPackDescription.getInstance().getAddibleCPPortNOList(cpType);
        if (addiblePortList.contains(portID)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Returns -1 when the board query fails or yields no board.
     */
    public int getCPType(int neid, int subrackID, int slotID) {
        int cptype = -1;
        Result<TETransBoard> boardObj = TEServiceCenter.getTEMOService().getBoardBySlot(neid, subrackID, slotID);
        if (boardObj.isSucess() && boardObj.getResultObj() != null) {
            cptype = boardObj.getResultObj().getType();
        }
        return cptype;
    }


    /**
     * Adds LASER, MS and RS entries plus VC4 paths for SDH ports only. It returns early for OTN
     * ports, ports that are neither SDH nor virtual SDH, a level of -1, or a level missing from
     * LevelPathMap. A failed level query leaves the level at 0, which ends at the sdhNum check.
     */
    private void addNotOTNPort(Collection<AlarmObjInfo> objList, TEBoard board, TETransPort port) {
        int neID = board.getNEID();
        int subrackID = port.getSubrackid();
        int portID = port.getPortid();
        int portType = port.getPortType();
        int slotID = board.getSlotID();
        int portLevel = 0;

        if (TransAlarmUtil.isOtnPort(port)) {
            return;
        }

        if (!isSdhVport(portType, portID) && !isSdhPort(portType)) {
            return;
        }

        if (isSdhVport(portType, portID)) {
            // SDH虚端口单独获取等级
            portLevel = getVPortLevelByPort(neID, subrackID, slotID, portID);
        } else if (isSdhPort(portType)) {
            // Dynamic (addible) ports and fixed ports get their level from different port-service
            // queries, both keyed by the board type.
            if (isDynamicPort(neID, subrackID, slotID, portID)) {
                Result<Integer> leresult = TEServiceCenter.getPortService().getDynSDHPortLevel(port,
                    getCPType(neID, subrackID, slotID));
                if (leresult.isSucess()) {
                    portLevel = leresult.getResultObj();
                }
            } else {
                Result<Integer> leresult = TEServiceCenter.getPortService().getPortLevel(port,
                    getCPType(neID, subrackID, slotID));
                if (leresult.isSucess()) {
                    portLevel = leresult.getResultObj();
                }
            }
        }

        // -1 comes only from getVPortLevelByPort or the service, and means the level is unknown,
        // so no objects are made.
        if (portLevel == -1) {
            logger.info("[SDHPortPathGetter] neID:" + neID + " slotID:" + slotID + " portID:" + portID + " portLevel:"
                + portLevel);
            return;
        }

        logger.info("[SDHPortPathGetter] neID:" + neID + " slotID:" + slotID + " portID:" + portID + " portLevel:"
            + portLevel);

        int sdhNum = 0;
        // The map lookup happens only for a level in the map, so a level of 0 or an unknown level
        // never reaches the unboxing.
        if (LevelPathMap.containsKey(portLevel)) {
            sdhNum = LevelPathMap.get(portLevel);
        }
        // Covers level 0 and any level absent from the map.
        if (sdhNum == 0) {
            return;
        }
        // The LASER, MS and RS entries share this instance and differ only in type and name
        // suffix.
        String portInstance = String.format("board=%d,subcard=%d,port=%d", board.getSlotID(), port.getSubSlotid(),
            port.getPortid());
        AlarmObjInfo boardObj = new AlarmObjInfo();
        boardObj.setObjAlmInst(portInstance);
        boardObj.setObjAlmName(getBoardName(board) + "-" + TEConfigurationDataMgr.getInstance()
            .getPortName(board.getNEID(), port.getSlotid(), port.getPortid()) + "-LASER");
        boardObj.setObjAlmType("NEW_LASER");

        objList.add(boardObj);

        boardObj = new AlarmObjInfo();
        boardObj.setObjAlmInst(portInstance);
        boardObj.setObjAlmName(getBoardName(board) + "-" + TEConfigurationDataMgr.getInstance()
            .getPortName(board.getNEID(), port.getSlotid(), port.getPortid()) + "-MS");
        boardObj.setObjAlmType("SDH_OPTPORT");
        objList.add(boardObj);

        boardObj = new AlarmObjInfo();
        boardObj.setObjAlmInst(portInstance);
        boardObj.setObjAlmName(getBoardName(board) + "-" + TEConfigurationDataMgr.getInstance()
            .getPortName(board.getNEID(), port.getSlotid(), port.getPortid()) + "-RS");
        boardObj.setObjAlmType("SDH_OPTPORT");
        objList.add(boardObj);

        addVC4Path(objList, board, port, sdhNum);
    }

    /**
     * Adds VC4 entries numbered 1 to sdhNum. The name keeps the raw vcID, but the instance path
     * comes from getInstance, which maps it through TEOTNModelDataMgr.getNePath, so the two
     * numbers can differ.
     */
    private void addVC4Path(Collection<AlarmObjInfo> objList, TEBoard board, TETransPort port, int sdhNum) {
        for (int vcID = 1; vcID <= sdhNum; vcID++) {
            AlarmObjInfo boardObj = new AlarmObjInfo();
            boardObj.setObjAlmInst(getInstance("SDH_PATH", board.getNEID(), board.getSlotID(), port.getSubSlotid(),
                port.getPortid(), vcID));
            boardObj.setObjAlmName(getBoardName(board) + "-" + TEConfigurationDataMgr.getInstance()
                .getPortName(board.getNEID(), port.getSlotid(), port.getPortid()) + "-VC4:" + vcID);
            boardObj.setObjAlmType("SDH_PATH");

            objList.add(boardObj);
        }
    }

    private boolean isVirtualPort(int porttype) {
        // Only port type 63110 counts as virtual here.
        if (porttype == 63110) {
            return true;
        }
        return false;
    }


    private void addPath(Collection<AlarmObjInfo> objList, Integer iDevID, TEBoard board, TETransPort port,
        TEOTNPathObj path) {
        // Paths whose outer function-block type is 10000 get no entry.
        if (TEFuncBlockDescription.getInstance().getOuterFBType(path.getFbType()) == 10000)
            return;

        // On a virtual port only top-level paths (parent path ID 0) are reported.
        if (isVirtualPort(port.getPortType()) && path.getParentPathID() != 0) {
            return;
        }

        AlarmObjInfo boardObj = new AlarmObjInfo();
        boardObj.setObjAlmName(getBoardName(board) + "-"
            + TEConfigurationDataMgr.getInstance().getPortName(iDevID, path.getSlotID(), path.getPortID()) + "-"
            + getPathName(path));

        String objType = AlarmFBObjTypeMgr.getObjType(path.getFbType());

        // The name is built first, but the entry is dropped when the function-block type maps to
        // no object type.
        if (objType == null || "".equals(objType)) {
            return;
        }

        boardObj.setObjAlmInst(getInstance(objType, iDevID, path));
        boardObj.setObjAlmType(objType);
        objList.add(boardObj);

        // 虚端口不上报其他监控对象
        if (!isVirtualPort(port.getPortType())) {
            String otherobjTypes = AlarmFBObjTypeMgr.getOtherObjType(path.getFbType());
            if (otherobjTypes != null) {
                // The other types are a comma-separated list; for example, "A,B" attaches two
                // secondary objects with the same slot, port and path. A LASER_GROUP type gets a
                // group= instance instead of path=.
                for (String otherobjType : otherobjTypes.split(",")) {
                    AlarmObjInfo otherObj = new AlarmObjInfo();
                    otherObj.setObjAlmInst(getInstance(otherobjType, iDevID, path));
                    otherObj.setObjAlmType(otherobjType);

                    boardObj.addOtherObj(otherObj);
                }
            }
        }
    }

    private String getInstance(String objType, Integer iDevID, TEOTNPathObj path) {
        return getInstance(objType, iDevID, path.getSlotID(), path.getSubSlotID(), path.getPortID(), path.getPathID());
    }

    /**
     * Chooses the group= or path= template by object type and formats the path through getNePath,
     * so the last field is the device-specific path number rather than the raw pathID.
     */
    private String getInstance(String objType, Integer iDevID, Integer slotID, Integer subSlotID, Integer portID,
        Integer pathID) {
        String instanceTemple = "";
        if (objType.equals("LASER_GROUP")) {
            instanceTemple = "board=%d,subcard=%d,port=%d,group=%d";
        } else {
            instanceTemple = "board=%d,subcard=%d,port=%d,path=%d";
        }

        return String.format(instanceTemple, slotID, subSlotID, portID,
            TEOTNModelDataMgr.getNePath(iDevID, slotID, pathID));
    }

    String getPathName(TEOTNPathObj path) {
        Integer pathID = path.getPathID();
        // 如果pathId大于1200，则使用OTN模型显示名
        if (path.getPathID() > 1200) {
            return String.format("%s", TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID));
        } else {
            String fbName = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(path.getFbType());
            return String.format("%s:%d", fbName, pathID);
        }
    }

    /**
     * 判断当前设备上当前槽位是否需要使用扩展点
     *
     * @param iDevID 设备ID
     * @param slotID 槽位ID
     * @return 是否需要使用扩展点
     **/
    @Override
    public boolean isNeedUseExtpoint(Integer iDevID, Integer slotID) {
        Result<List<TETransPort>> result = TEServiceCenter.getPortService()
            .getEnablePortListBySlot(iDevID, MultiShelfSlotUtil.getShelfID(slotID),
                MultiShelfSlotUtil.getSlotID(slotID));
        if (result.isSucess()) {
            // An empty port list counts as needing the extension point; a null list falls through
            // to the sort.
            if (result.getResultObj() != null && result.getResultObj().isEmpty()) {
                return true;
            }
            Collections.sort(result.getResultObj());
            for (TETransPort port : result.getResultObj()) {
                // The result is true as soon as any enabled port is not Ethernet. It is false only
                // when the query failed or every port is Ethernet, and the board is not an SCC
                // type.
                if (!TransAlarmUtil.isEthPort(port)) {
                    return true;
                }
            }
        }

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        int boardType = configurDataMgr.getBoardType(iDevID, slotID);
        if (configurDataMgr.isSCCBoard(iDevID, boardType)) {
            return true;
        }

        return false;
    }

    /***
     * 获取子框ID
     *
     * @param slotID 槽位
     *
     * @return 子框ID
     **/
    @Override
    public String getChassisID(Integer slotID) {
        // Returns only the shelf part of the combined slot ID, as a decimal string.
        return String.format("%d", MultiShelfSlotUtil.getShelfID(slotID));
    }

    /**
     * Returns 5 for boards with the 400G V4 ODUflex attribute, 3 for boards with the 200G V2
     * attribute, and 0 otherwise. V4 is checked first, so a board with both attributes gets 5.
     */
    private int getImapPathCount(int cptype) {
        int count = 0;
        final boolean isSupportOduflex_V4 = TESpecialAttrMgr.getInstance().isCPSupportByType(cptype,
            "TE_FUNC_CFG_WDM_UNIT", "W32BRD_ATTR_IMAP_ODUFLEX_V4_400G");
        if (isSupportOduflex_V4) {
            count = 5;
        } else {
            final boolean isSupportOduflex_V2 = TESpecialAttrMgr.getInstance().isCPSupportByType(cptype,
                "TE_FUNC_CFG_WDM_UNIT", "W32BRD_ATTR_IMAP_ODUFLEX_V2_200G");
            if (isSupportOduflex_V2) {
                count = 3;
            }
        }
        return count;
    }

    private AlarmObjInfo getClientGroup(int portLst, TEBoard board) {
        final int portID = portLst + IMAP_PORT;
        AlarmObjInfo alarmObj = new AlarmObjInfo();
        alarmObj.setObjAlmType("LASER_GROUP");
        // Uses the board's own name rather than getBoardName; for example, index 0 gives
        // "...-151(imp1/imp1)-CLIENT:1".
        alarmObj.setObjAlmName(board.getSlotID() + "-" + board.getBoardName() + "-" + portID + "(imp" + (portLst + 1)
            + "/imp" + (portLst + 1) + ")-CLIENT:1");
        alarmObj.setObjAlmInst("board=" + board.getSlotID() + ",subcard=255,port=" + portID + ",group=1");

        // A secondary SDH_PATH object with path=1 on the same port is attached to each client
        // group.
        AlarmObjInfo otherObj = new AlarmObjInfo();
        otherObj.setObjAlmInst("board=" + board.getSlotID() + ",subcard=255,port=" + portID + ",path=1");
        otherObj.setObjAlmType("SDH_PATH");
        alarmObj.addOtherObj(otherObj);
        return alarmObj;
    }

    private AlarmObjInfo getOduflexPath(int portLst, int pathId, TEBoard board) {
        final int portID = portLst + IMAP_PORT;
        AlarmObjInfo alarmObj = new AlarmObjInfo();
        alarmObj.setObjAlmType("ODUFLEX_PATH");
        alarmObj.setObjAlmName(board.getSlotID() + "-" + board.getBoardName() + "-" + portID + "(imp" + (portLst + 1)
            + "/imp" + (portLst + 1) + ")-ODUFLEX:" + pathId);
        // Unlike getInstance, the path number is used as-is, without going through getNePath; for
        // example, index 1 and path 2 give port=152,path=2.
        final String almInst = "board=" + board.getSlotID() + ",subcard=255,port=" + portID + ",path=" + pathId;
        alarmObj.setObjAlmInst(almInst);

        // Attaches six secondary objects, ODUFLEX_TCM1 through ODUFLEX_TCM6, all sharing the
        // path's instance.
        for (int i = 1; i < 7; i++) {
            AlarmObjInfo otherObj = new AlarmObjInfo();
            otherObj.setObjAlmInst(almInst);
            otherObj.setObjAlmType("ODUFLEX_TCM" + i);
            alarmObj.addOtherObj(otherObj);
        }
        return alarmObj;
    }
}
