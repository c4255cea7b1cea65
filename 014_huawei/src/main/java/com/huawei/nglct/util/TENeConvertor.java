/*
 * Converts between data from network elements and names shown to users. It maps a numeric or
 * dotted software version to a release label through a fixed range table, and it builds
 * command-line port names such as GigabitEthernet3/0/2 or Ethernet3/0/2.100 from slot and port
 * numbers. getVlanSoltPortName sends one query operation to an element and retries it once through
 * checkLogin when the reply carries a listed error code. It then turns each successful output row
 * into a sub-port name via convertToVrpVlanSubPortName and convertToVrpPortName, and isGEPortLevel
 * picks the port prefix from board and port data in TEConfigurationDataMgr. The version table and
 * the singleton are static and shared; the table is filled once in the static initializer and only
 * read afterwards.
 */
package com.huawei.nglct.util;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;

/**
 * NE转换器，提供NE接口控制参数与NE面显示参数间的相互转换
 */
public class TENeConvertor {
    /**
     * Created lazily by getInstance. Every field of the class is static, so all callers share this
     * one object and it holds no state of its own.
     */
    private static TENeConvertor instance;

    /**
     * Maps a two-element {lower, upper} pair of version strings to a release label. Arrays compare
     * by identity, so get finds an entry only when given the very array stored as its key.
     * getRVersion works because it looks up each label with the key it got from keySet, never with
     * a newly built array.
     */
    private static Map<String[], String> NEVER_TO_RVER_MAP = new HashMap<String[], String>();

    /**
     * Offset added to a logical sub-port number before the name map is searched; for example vport
     * 5 becomes key 10240 + 5 = 10245.
     */
    private static final int VLAN_PORT_GAP = 10240;

    /**
     * Assigned at the end of the static initializer, after every version range has been put into
     * the table.
     */
    private static Logger logger;

    /**
     * Semicolon-separated reply error codes that make checkLogin reconnect and resend. The test is
     * a substring search on this text, not a split into separate codes.
     */
    private static final String UN_LOGIN = "37889;37926;37126";

    /**
     * Prefix used when isGEPortLevel returns true for the slot and port.
     */
    private static final String GE_PORT_PFIX = "GigabitEthernet";

    /**
     * Prefix used for every port that isGEPortLevel does not accept.
     */
    private static final String FE_PORT_PFIX = "Ethernet";

    /**
     * One of the level values for which isGEPortLevel returns true.
     */
    private static final int NE_LEVEL_PTN_GE = 0x6;

    /**
     * Another level value accepted by isGEPortLevel alongside the three literal values in its
     * return test.
     */
    private static final int NE_LEVEL_RTN_GE = 0x8;

    /**
     * Private, so the only instance is the one getInstance creates.
     */
    private TENeConvertor() {

    }

    /**
     * 获取单实例
     * @return 单实例
     */
    public synchronized static TENeConvertor getInstance() {
        // The method is synchronized on the class, so two first calls cannot both see null and
        // create separate instances.
        if (null == instance) {
            instance = new TENeConvertor();
        }
        return instance;
    }

    /**
     * 根据设备类型获取NE类型的显示名称
     * @param devType 设备类型
     * @return NE类型的显示名称
     */
    public String getNeTypeNameByDevType(int devType) {
        // Two-step lookup: the device type becomes an element type, and that type becomes its
        // display name, both through the same shared TEGetNEDomainVersion instance.
        int neType = TEGetNEDomainVersion.getInstance().getNeType(devType);
        return TEGetNEDomainVersion.getInstance().getNETypeName(neType);
    }

    /**
     * 根据NE类型获取NE类型的显示名称，直接调用接口查询
     * @param neType NE的类型
     * @return NE类型的显示名称
     */
    public String getNeTypeNameByNeType(int neType) {
        // Skips the device-type step of getNeTypeNameByDevType and passes the type straight to the
        // name lookup.
        return TEGetNEDomainVersion.getInstance().getNETypeName(neType);
    }

    /**
     * 根据软件实体版本号获取R版本
     * @param intVer 软件实体版本号
     * @return R版本，不在任何版本区间内返回null
     */
    public String getRVersion(long intVer) {
        // Scans every range entry on each call. The first entry whose bounds contain the version
        // wins, in HashMap iteration order, which Java does not fix.
        Iterator<String[]> verRanges = NEVER_TO_RVER_MAP.keySet().iterator();
        while (verRanges.hasNext()) {
            String[] key = verRanges.next();
            // Both bound strings are converted on every comparison, and the test is inclusive at
            // both ends. A version equal to the converted lower or upper bound therefore belongs
            // to that range.
            if (intVer >= TEConvertUtil.convertVerStrToInt(key[0])
                    && intVer <= TEConvertUtil.convertVerStrToInt(key[1])) {
                // Looks up with the key object taken from the iterator; a new array with the same
                // strings would not be found.
                return NEVER_TO_RVER_MAP.get(key);
            }
        }
        // Null when no range contains the version, for example a value below every converted lower
        // bound; callers must handle a null label.
        return null;
    }

    /**
     * 根据软件实体版本字符串获取R版本
     * @param strVer 软件实体版本字符串
     * @return R版本，不在任何版本区间内返回null
     */
    public String getRVersion(String strVer) {
        // Uses the same conversion as the table bounds, so a string identical to a bound string
        // lands exactly on that bound and matches its range.
        return getRVersion(TEConvertUtil.convertVerStrToInt(strVer));
    }

    /**
     * 将TRACKREE网元VLAN子端口转换为VRP命令行子端口
     * @param neID 网元标识
     * @param vport 子端口号
     * @param vlanPortNameMap 逻辑子端口号与子端口名称的对应关系
     * @return VRP子端口名称，未找到返回空字符串
     */
    public String convertToVrpVlanSubPortName(int neID, long vport, Map<Integer, String> vlanPortNameMap) {
        // vport 0 always yields LoopBack0 before any map lookup, so the map needs no entry for it.
        if (0 == vport) {
            return "LoopBack0";
        }
        // The long is cast to int before the offset is added, so a vport outside the int range
        // wraps before the lookup.
        int vlanSubPort = VLAN_PORT_GAP + (int) vport;
        // vlanPortNameMap must not be null. A missing key gives an empty string instead of null,
        // so callers can test with isEmpty.
        String portName = vlanPortNameMap.get(vlanSubPort);
        return portName == null ? "" : portName;
    }

    /**
     * 将TRACKREE网元VLAN子端口转换为VRP命令行子端口
     * @param neID 网元标识
     * @param vport 子端口号
     * @param slot 槽位
     * @param portid 端口
     * @return VRP子端口名称
     */
    public String convertToVrpVlanSubPortName(int neID, long vport, int slot, int portid) {
        // Builds the main port name with sub-card 0 and appends a dot and the sub-port. For
        // example slot 3, port 2 and vport 100 on a GE port give GigabitEthernet3/0/2.100.
        StringBuilder portName = new StringBuilder();
        portName.append(convertToVrpPortName(neID, slot, 0, portid));
        portName.append(".").append(vport);
        return portName.toString();
    }

    /**
     * 查询逻辑子端口与槽位号和端口号的对应关系，默认仅查询VLAN端口
     * @param neID 网元标识
     * @return 逻辑子端口号为key，逻辑子端口名称为value的Map
     */
    public Map<Integer, String> getVlanSoltPortName(int neID) {
        // Start and end are logged at info level around the query, with the element id as the only
        // parameter.
        TELogFactory.getNormalLogger().info("start getVlanSoltPortName, neid={}", neID);
        Map<Integer, String> vlanPortNameMap = new HashMap<Integer, String>();
        // A single named query operation for this element; its replies are read from this same
        // object after the send.
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ETHN_PORT_GET_VLAN_VPORT");
        ArrayList<Operation> opers = new ArrayList<Operation>();
        opers.add(oper);
        // Sends the one-element list and keeps only the return code; the third argument, 20, is
        // passed on unchanged.
        int result = TECommuNEMgr.getInstance().sendCommand(neID, opers, 20, null).retCode;
        // checkLogin can replace the result with the return code of a second send or with a fixed
        // failure code.
        result = checkLogin(result, neID, opers);
        // Any non-zero result skips the loop. An empty map is returned both when the send fails
        // and when no row qualifies, never null.
        if (result == 0) {
            int len = oper.getOutputCount();
            for (int i = 0; i < len; i++) {
                Output output = oper.getOutput(i);
                // Rows whose first fault code is not the text "0" are skipped without logging.
                if (String.valueOf(0).equals(output.getFault(0).getCode())) {
                    // Integer.valueOf throws NumberFormatException for a part that is not a
                    // decimal integer, which ends the whole method without returning a map.
                    int vPort = Integer.valueOf(output.getPartValue("port"));
                    int slotId = Integer.valueOf(output.getPartValue("slot"));
                    int portid = Integer.valueOf(output.getPartValue("portid"));
                    // The slot and port id of the row decide the main port name; the row's port
                    // value becomes the dotted suffix.
                    String portName = convertToVrpVlanSubPortName(neID, vPort, slotId, portid);
                    // Keyed by the row's logical port value. A later row with the same port
                    // replaces the name from an earlier one.
                    vlanPortNameMap.put(vPort, portName);
                }
            }
        }
        TELogFactory.getNormalLogger().info("end getVlanSoltPortName, neid={}", neID);
        return vlanPortNameMap;
    }

    /**
     * 将TRACKREE网元端口转换为VRP命令行端口
     * @param neID 网元标识
     * @param slotID 槽位
     * @param subCard 子卡
     * @param port 端口
     * @return VRP端口名称
     */
    public String convertToVrpPortName(int neID, int slotID, int subCard, int port) {
        String preFix;
        // The prefix depends only on board and port data looked up by isGEPortLevel, not on the
        // sub-card.
        if (isGEPortLevel(neID, slotID, port)) {
            preFix = GE_PORT_PFIX;
        } else {
            preFix = FE_PORT_PFIX;
        }
        // The middle field is always the literal 0. For example slot 3 and port 2 give
        // GigabitEthernet3/0/2 on a GE port and Ethernet3/0/2 otherwise.
        return preFix + slotID + "/0/" + port;
    }

    /**
     * Checks the reply of an already-sent command list and resends it at most once. Returns the
     * original result when the send failed or no listed code matched, 0x41016201 when reconnecting
     * reports failure, or else the resend's return code.
     */
    private int checkLogin(int result, int neid, ArrayList<Operation> opers) {
        // A failed send is returned untouched; only replies of a successful send are checked for
        // the listed codes.
        if (result != 0) {
            return result;
        }
        // Only the first output of the first operation is examined, and only its first fault code.
        Operation oper = opers.get(0);
        String errCode = oper.getOutput(0).getFault(0).getCode();
        if (!errCode.equals(0) && UN_LOGIN.indexOf(errCode) >= 0) {
            // The resend happens only when handleSBIConnectOnInter returns true; otherwise the
            // fixed code below replaces a zero result.
            if (!TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neid)) {
                return 0x41016201;
            }
            // Resends the same list and operation objects, passing 10 where the first send passed
            // 20. The new return code is not checked against the listed codes again, so there is
            // never a second retry.
            return TECommuNEMgr.getInstance().sendCommand(neid, opers, 10, null).retCode;
        }
        return result;
    }

    /**
     * 根据槽位获取该槽位下的端口是否为GE端口
     * @param neid 网元标识
     * @param slotid 槽位
     * @param portid 端口
     * @return 是GE端口返回true
     */
    public static boolean isGEPortLevel(int neid, int slotid, int portid) {
        // Static, so callers can use it without the singleton; convertToVrpPortName calls it once
        // for each name it builds.
        TEConfigurationDataMgr datamgr = TEConfigurationDataMgr.getInstance();
        int boardType = datamgr.getBoardType(neid, slotid);
        // Boards that isIFboard accepts count as GE for every port, before any per-port level is
        // read.
        if (datamgr.isIFboard(boardType)) {
            return true;
        }
        int level = -1;
        // Dynamic ports use the cached speed and other ports use the interface level of the board
        // type. Both values are tested against the same list below.
        if (datamgr.isDynPort(neid, boardType, portid)) {
            level = datamgr.getCacheSpeed(neid, slotid, portid);
        } else {
            level = datamgr.getPortIterfaceLevel(neid, boardType, portid);
        }

        // True only for the listed level values; for example a level of 0x6 or 0x8 gives the
        // GigabitEthernet prefix, while any other value, including 0, gives the Ethernet prefix.
        return level == 16388 || level == 16388 || level == NE_LEVEL_PTN_GE
                || level == 16389 || level == 16395 || level == NE_LEVEL_RTN_GE;
    }

    static {
        // V100R006C00 对应的版本号：5.76.06.10~5.76.06.19
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "06", "10"),
                        StringUtil.concatStringWithDot("5", "76", "06", "19") }, "V100R006C00");
        // Each put creates a fresh two-element array, and keys are matched by identity. A second
        // put with equal strings therefore adds a new entry instead of replacing this one.
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "06", "20"),
                        StringUtil.concatStringWithDot("5", "76", "06", "99") }, "V100R006C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "07", "10"),
                        StringUtil.concatStringWithDot("5", "76", "08", "09") }, "V100R007C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "08", "10"),
                        StringUtil.concatStringWithDot("5", "76", "08", "19") }, "V100R008C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "08", "20"),
                        StringUtil.concatStringWithDot("5", "76", "09", "19") }, "V100R008C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "09", "20"),
                        StringUtil.concatStringWithDot("5", "76", "10", "09") }, "V100R009C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "10", "10"),
                        StringUtil.concatStringWithDot("5", "76", "10", "19") }, "V100R010C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "10", "20"),
                        StringUtil.concatStringWithDot("5", "76", "11", "09") }, "V100R010C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "11", "10"),
                        StringUtil.concatStringWithDot("5", "76", "11", "19") }, "V100R011C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "11", "20"),
                        StringUtil.concatStringWithDot("5", "76", "19", "09") }, "V100R011C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "19", "10"),
                        StringUtil.concatStringWithDot("5", "76", "19", "19") }, "V100R019C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "19", "20"),
                        StringUtil.concatStringWithDot("5", "76", "20", "09") }, "V100R019C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "20", "10"),
                        StringUtil.concatStringWithDot("5", "76", "20", "19") }, "V100R020C00");
        // The upper bound with 99 and 99 in the last two parts ends the ranges listed for this
        // second field.
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "76", "20", "20"),
                        StringUtil.concatStringWithDot("5", "76", "99", "99") }, "V100R020C10");

        // The 114 group reuses labels already mapped under 76. Many ranges map to one label, so
        // the result of getRVersion does not tell which group matched.
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "114", "08", "10"),
                        StringUtil.concatStringWithDot("5", "114", "08", "19") }, "V100R008C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "114", "08", "20"),
                        StringUtil.concatStringWithDot("5", "114", "09", "19") }, "V100R008C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "114", "09", "20"),
                        StringUtil.concatStringWithDot("5", "114", "10", "09") }, "V100R009C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "114", "10", "10"),
                        StringUtil.concatStringWithDot("5", "114", "10", "19") }, "V100R010C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "114", "10", "20"),
                        StringUtil.concatStringWithDot("5", "114", "11", "09") }, "V100R010C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "114", "11", "10"),
                        StringUtil.concatStringWithDot("5", "114", "11", "19") }, "V100R011C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "114", "11", "20"),
                        StringUtil.concatStringWithDot("5", "114", "19", "09") }, "V100R011C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "114", "19", "10"),
                        StringUtil.concatStringWithDot("5", "114", "19", "19") }, "V100R019C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "114", "19", "20"),
                        StringUtil.concatStringWithDot("5", "114", "20", "09") }, "V100R019C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "114", "20", "10"),
                        StringUtil.concatStringWithDot("5", "114", "20", "19") }, "V100R020C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "114", "20", "20"),
                        StringUtil.concatStringWithDot("5", "114", "99", "99") }, "V100R020C10");
        // The 178 and 179 groups list the same inner bounds and the same labels, differing only in
        // their second field.
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "178", "09", "20"),
                        StringUtil.concatStringWithDot("5", "178", "10", "09") }, "V100R009C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "178", "10", "10"),
                        StringUtil.concatStringWithDot("5", "178", "10", "19") }, "V100R010C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "178", "10", "20"),
                        StringUtil.concatStringWithDot("5", "178", "11", "09") }, "V100R010C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "178", "11", "10"),
                        StringUtil.concatStringWithDot("5", "178", "11", "19") }, "V100R011C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "178", "11", "20"),
                        StringUtil.concatStringWithDot("5", "178", "19", "09") }, "V100R011C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "178", "19", "10"),
                        StringUtil.concatStringWithDot("5", "178", "19", "19") }, "V100R019C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "178", "19", "20"),
                        StringUtil.concatStringWithDot("5", "178", "20", "09") }, "V100R019C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "178", "20", "10"),
                        StringUtil.concatStringWithDot("5", "178", "20", "19") }, "V100R020C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "178", "20", "20"),
                        StringUtil.concatStringWithDot("5", "178", "99", "99") }, "V100R020C10");

        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "179", "09", "20"),
                        StringUtil.concatStringWithDot("5", "179", "10", "09") }, "V100R009C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "179", "10", "10"),
                        StringUtil.concatStringWithDot("5", "179", "10", "19") }, "V100R010C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "179", "10", "20"),
                        StringUtil.concatStringWithDot("5", "179", "11", "09") }, "V100R010C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "179", "11", "10"),
                        StringUtil.concatStringWithDot("5", "179", "11", "19") }, "V100R011C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "179", "11", "20"),
                        StringUtil.concatStringWithDot("5", "179", "19", "09") }, "V100R011C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "179", "19", "10"),
                        StringUtil.concatStringWithDot("5", "179", "19", "19") }, "V100R019C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "179", "19", "20"),
                        StringUtil.concatStringWithDot("5", "179", "20", "09") }, "V100R019C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "179", "20", "10"),
                        StringUtil.concatStringWithDot("5", "179", "20", "19") }, "V100R020C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "179", "20", "20"),
                        StringUtil.concatStringWithDot("5", "179", "99", "99") }, "V100R020C10");

        // The 95 and 152 groups start with a 09.10 to 09.19 range; no other group in the table
        // maps to that label.
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "95", "09", "10"),
                        StringUtil.concatStringWithDot("5", "95", "09", "19") }, "V100R009C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "95", "09", "20"),
                        StringUtil.concatStringWithDot("5", "95", "10", "09") }, "V100R009C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "95", "10", "10"),
                        StringUtil.concatStringWithDot("5", "95", "10", "19") }, "V100R010C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "95", "10", "20"),
                        StringUtil.concatStringWithDot("5", "95", "11", "09") }, "V100R010C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "95", "11", "10"),
                        StringUtil.concatStringWithDot("5", "95", "11", "19") }, "V100R011C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "95", "11", "20"),
                        StringUtil.concatStringWithDot("5", "95", "19", "09") }, "V100R011C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "95", "19", "10"),
                        StringUtil.concatStringWithDot("5", "95", "19", "19") }, "V100R019C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "95", "19", "20"),
                        StringUtil.concatStringWithDot("5", "95", "20", "09") }, "V100R019C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "95", "20", "10"),
                        StringUtil.concatStringWithDot("5", "95", "20", "19") }, "V100R020C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "95", "20", "20"),
                        StringUtil.concatStringWithDot("5", "95", "99", "99") }, "V100R020C10");
        // Like the 95 group, each range here is written as a lower and an upper bound built from
        // four parts with the same helper.
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "152", "09", "10"),
                        StringUtil.concatStringWithDot("5", "152", "09", "19") }, "V100R009C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "152", "09", "20"),
                        StringUtil.concatStringWithDot("5", "152", "10", "09") }, "V100R009C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "152", "10", "10"),
                        StringUtil.concatStringWithDot("5", "152", "10", "19") }, "V100R010C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "152", "10", "20"),
                        StringUtil.concatStringWithDot("5", "152", "11", "09") }, "V100R010C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "152", "11", "10"),
                        StringUtil.concatStringWithDot("5", "152", "11", "19") }, "V100R011C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "152", "11", "20"),
                        StringUtil.concatStringWithDot("5", "152", "19", "09") }, "V100R011C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "152", "19", "10"),
                        StringUtil.concatStringWithDot("5", "152", "19", "19") }, "V100R019C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "152", "19", "20"),
                        StringUtil.concatStringWithDot("5", "152", "20", "09") }, "V100R019C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "152", "20", "10"),
                        StringUtil.concatStringWithDot("5", "152", "20", "19") }, "V100R020C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "152", "20", "20"),
                        StringUtil.concatStringWithDot("5", "152", "99", "99") }, "V100R020C10");
        // The 196, 195, 206, 212 and 207 groups hold only the four ranges from 19.10 upward, each
        // ending at 99.99.
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "196", "19", "10"),
                        StringUtil.concatStringWithDot("5", "196", "19", "19") }, "V100R019C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "196", "19", "20"),
                        StringUtil.concatStringWithDot("5", "196", "20", "09") }, "V100R019C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "196", "20", "10"),
                        StringUtil.concatStringWithDot("5", "196", "20", "19") }, "V100R020C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "196", "20", "20"),
                        StringUtil.concatStringWithDot("5", "196", "99", "99") }, "V100R020C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "195", "19", "10"),
                        StringUtil.concatStringWithDot("5", "195", "19", "19") }, "V100R019C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "195", "19", "20"),
                        StringUtil.concatStringWithDot("5", "195", "20", "09") }, "V100R019C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "195", "20", "10"),
                        StringUtil.concatStringWithDot("5", "195", "20", "19") }, "V100R020C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "195", "20", "20"),
                        StringUtil.concatStringWithDot("5", "195", "99", "99") }, "V100R020C10");

        // Each group is independent, so the order of the groups in this block does not affect
        // lookups.
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "206", "19", "10"),
                        StringUtil.concatStringWithDot("5", "206", "19", "19") }, "V100R019C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "206", "19", "20"),
                        StringUtil.concatStringWithDot("5", "206", "20", "09") }, "V100R019C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "206", "20", "10"),
                        StringUtil.concatStringWithDot("5", "206", "20", "19") }, "V100R020C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "206", "20", "20"),
                        StringUtil.concatStringWithDot("5", "206", "99", "99") }, "V100R020C10");

        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "212", "19", "10"),
                        StringUtil.concatStringWithDot("5", "212", "19", "19") }, "V100R019C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "212", "19", "20"),
                        StringUtil.concatStringWithDot("5", "212", "20", "09") }, "V100R019C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "212", "20", "10"),
                        StringUtil.concatStringWithDot("5", "212", "20", "19") }, "V100R020C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "212", "20", "20"),
                        StringUtil.concatStringWithDot("5", "212", "99", "99") }, "V100R020C10");

        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "207", "19", "10"),
                        StringUtil.concatStringWithDot("5", "207", "19", "19") }, "V100R019C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "207", "19", "20"),
                        StringUtil.concatStringWithDot("5", "207", "20", "09") }, "V100R019C10");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "207", "20", "10"),
                        StringUtil.concatStringWithDot("5", "207", "20", "19") }, "V100R020C00");
        NEVER_TO_RVER_MAP.put(
                new String[] { StringUtil.concatStringWithDot("5", "207", "20", "20"),
                        StringUtil.concatStringWithDot("5", "207", "99", "99") }, "V100R020C10");
        // Taken from the same normal-logger factory that getVlanSoltPortName calls directly for
        // its start and end messages.
        logger = TELogFactory.getNormalLogger();
    }
}
