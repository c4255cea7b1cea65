/*
 * Builds and names clock-source IDs for a network element's boards, and queries the element for
 * the port data used when choosing clock sources. Two ID layouts are used. getClocklist and
 * getClockSourceName put the slot in bits 8-15 and the port in the low byte. The Ex, PTN, domain
 * and hex helpers take the slot from bits 24-31, the sub-board from bits 16-23 and the port from
 * the low 16 bits. Board, port and name data come from singleton configuration managers, while the
 * NE queries fill an Operation's input parts, send it through TENECommMgr with TIME_OUT and read
 * the fault code of the first output. The class holds only constants and keeps no state between
 * calls.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.installcp.TECPOccupySlot;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 时钟信息工具类
 */
public class TEClockUtility {
    /**
     * 界面用的时钟号接口
     */
    private static final int IFH2_CLOCL_IF = 1;

    /**
     * 界面用的时钟号，ETH
     */
    private static final int IFH2_CLOCL_ETH = 2;

    /**
     * 单板类型ID-SL61EGS4单板
     */
    private static final int BDTYPE_SL61EGS4 = 2423;

    /**
     * 超时时间
     */
    private static final int TIME_OUT = 10;

    /**
     * Marks an empty value: an sdhport whose text equals this number is dropped in
     * getCustomInternalClockSource, and getPortDomainList puts it in every HPID entry.
     */
    private static final int INVALID_VALUE = 0xFFFF;

    /**
     * All members are static, so the class is used without instances.
     */
    private TEClockUtility() {
    }

    /**
     * 获取资源文件访问器
     *
     * @param neid 网元ID
     * @return 资源文件访问器
     */
    public static TEResourceUtil getResourceUtil(int neid) {
        // Asks TEGetFilePath for the given NE's accessor on the clock resource path; the naming
        // methods read fixed labels such as "noinfo" and "extclock1" through it.
        return TEGetFilePath.getResource(neid, TEClockConstant.RES_PATH);
    }

    /**
     * 给单板添加端口
     *
     * @param neid 网元ID
     * @param board 单板信息
     * @param clockidlist 待返回的范围列表
     */
    private static void addclockid(int neid, TEBoard board,
        ArrayList clockidlist) {
        // Appends short-form clock IDs for one board's usable ports to clockidlist, with the
        // board's slot forming the high byte of each ID.
        int slotid = board.getSlotID();
        int boardType = board.getBoardType();
        // Entries are read as Integer port numbers in list order, so the first entries are the
        // ones kept when len is cut below.
        ArrayList portnolist = TEQueryLogicPort.getLogicPortList(neid, slotid,
            boardType);
        // 支持同步的端口只取前2个
        int len = portnolist.size();

        // Only the SL61EGS4 type keeps all of its logical ports; any other board with three or
        // more ports is capped at the first two.
        if ((len > 2) && (boardType != BDTYPE_SL61EGS4)) {
            len = 2;
        }

        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

        // IF板只取一个端口
        if (cfgDataMgr.isIFboard(boardType)) {
            // IF boards override the cap above and use only their first port.
            len = 1;

            // 该单板额外提供ETH端口
            if (boardType == 1548) {
                len = 2;
                // Type 1548 appends the ETH number to the list returned by getLogicPortList and
                // raises len so that index 1 is read as well.
                portnolist.add(IFH2_CLOCL_ETH);
            }
        }

        for (int i = 0; i < len; i++) {
            int portid = (Integer) portnolist.get(i);

            // A port on a branch board is left out unless the board type is 1176 or 1177 or the
            // port's interface level is 4097.
            boolean isAsTU12 = cfgDataMgr.isBranchBoard(neid, slotid)
                && (boardType != 1176) && (boardType != 1177) &&
                (cfgDataMgr.getPortIterfaceLevel(neid, boardType, portid) != 4097);

            // 跳过不作为时钟源的支路端口及SL61EGS4的特定端口类型
            if (isAsTU12 ||
                ((boardType == BDTYPE_SL61EGS4) &&
                    (cfgDataMgr.getPortType(neid, boardType, portid) == 61005))) {
                // Skipped ports add nothing, so a board can contribute fewer than len IDs, or
                // none.
                continue;
            }

            // Short-form ID: the slot sits above the low byte and the port fills it, e.g. slot 7
            // port 2 gives 7*256+2 = 1794. getClockSourceName splits it back with >>8 and &0xff,
            // so ports above 255 would spill into the slot byte.
            int clockid = (slotid << 8) + portid;
            clockidlist.add(clockid);
        }
    }

    /**
     * 返回时钟ID列表
     *
     * @param neid 网元ID
     * @return 时钟范围列表
     */
    public static ArrayList getClocklist(int neid) {
        ArrayList clockidlist = new ArrayList();

        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        TENEListMgrIF negrmr = TENEListMgr.getInstance();
        TENE ne = negrmr.getNE(neid);
        // getNE's result is used without a null check, so neid must name an NE known to the list
        // manager.
        Vector boardList = ne.getClonedBoardList();

        TEBoard board = null;
        int slotId = 0;
        int boardType = 0;
        int len = boardList.size();

        for (int i = 0; i < len; i++) {
            board = (TEBoard) boardList.get(i);
            boardType = board.getBoardType();
            slotId = board.getSlotID();

            // 支持时钟同步组功能的单板
            if (cfgDataMgr.isCPHaveFB(boardType, 29)) {
                // 小槽位对应外时钟1，否则对应外时钟2
                if (isSmallSlot(ne, boardType, slotId)) {
                    // A board of a type with function block 29 adds one fixed external-clock ID in
                    // place of its port IDs. It adds the first ID when isSmallSlot finds it in its
                    // type's lowest install slot, and the second ID otherwise.
                    clockidlist.add(61441);
                } else {
                    clockidlist.add(61442);
                }
            } else if ((board.getBoardType() == BDTYPE_SL61EGS4) ||
                    (board.getBoardType() == 2455) ||
                    cfgDataMgr.isIFboard(boardType) ||
                    cfgDataMgr.isSDHLineBoard(neid, slotId) &&
                    !cfgDataMgr.isEthBoard(neid, slotId) ||
                    cfgDataMgr.isBranchBoard(neid, slotId)) {
                // Reached for SL61EGS4, type 2455, IF boards, branch boards, and SDH line boards
                // that are not Ethernet boards. Because && binds tighter than ||, the Ethernet
                // test applies only to the SDH line check.
                addclockid(neid, board, clockidlist);
            }
        }

        // Sorts the Integer entries in ascending numeric order; the list is created in this call
        // and handed to the caller.
        Collections.sort(clockidlist);

        return clockidlist;
    }

    /**
     * 根据clockid获取名称
     *
     * @param neid 网元id
     * @param clockid clockid
     * @return 时钟源名称
     */
    public static String getClockSourceName(int neid, int clockid) {
        // Splits a short-form ID built by addclockid, e.g. 1794 gives slot 1794>>8 = 7 and port
        // 1794&0xff = 2.
        int slotid = ((clockid >> 8) & 0xff);
        int portid = (clockid & 0xff);
        String clockname = null;
        TEResourceUtil res = getResourceUtil(neid);

        // A zero slot or port, clockid 0 included, yields "noinfo". This test runs before the
        // fixed IDs below, so those are reached only when their split slot and port are both
        // positive.
        if ((slotid <= 0) || (portid <= 0)) {
            clockname = res.getString("noinfo");

            return clockname;
        } else if (clockid == 61441) {
            clockname = res.getString("extclock1");

            return clockname;
        } else if (clockid == 61442) {
            clockname = res.getString("extclock2");

            return clockname;
        } else if (clockid == 61697) {
            clockname = res.getString("innerclcok");

            return clockname;
        }

        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        // A slot with no configured board also gives "noinfo" instead of a partial name.
        TEBoard board = cfgDataMgr.getBoard(neid, slotid);

        if (board == null) {
            clockname = res.getString("noinfo");

            return clockname;
        }

        int boardtype = board.getBoardType();
        String portname = null;
        boolean isAsTU12 = cfgDataMgr.isBranchBoard(neid, slotid);

        // On branch boards, port 2 is looked up as port 5; only the number used for naming
        // changes.
        if (isAsTU12 && (portid == 0x02)) {
            portid = 0x05;
        }

        portname = cfgDataMgr.getPortName(neid, slotid, boardtype, portid);

        // For types 1548, 1219 and 2096, the looked-up name is replaced for the IF and ETH
        // numbers, e.g. port 2 on type 1548 becomes "2(ETH)"; other ports keep the name from
        // getPortName.
        if ((boardtype == 1548) || (boardtype == 1219) ||
                (boardtype == 2096)) {
            if (portid == TEClockUtility.IFH2_CLOCL_ETH) {
                portname = "2(ETH)";
            } else if (portid == TEClockUtility.IFH2_CLOCL_IF) {
                portname = "1(IF)";
            }
        }

        String boardname = cfgDataMgr.getBoardTypeName(neid, boardtype);
        StringBuffer name = new StringBuffer();
        // Produces slot-boardname-portname, e.g. "7-NAME-2(ETH)", where NAME is the board type
        // name.
        name.append(slotid).append('-').append(boardname).append('-')
            .append(portname);

        return name.toString();
    }

    /**
     * 根据时钟ID扩展名称
     *
     * @param neid 网元ID
     * @param clockid 时钟ID
     * @return 时钟源名称
     */
    public static String getClockSourceNameEx(int neid, int clockid) {
        // Extended layout: slot in bits 24-31, sub-board in bits 16-23, port in the low 16 bits.
        // For example, 0x03FF0001 gives slot 3, sub-board 0xff and port 1.
        int slotid = (clockid >> 24) & 0xff;
        int portid = clockid & 0xffff;
        int subboardid = (clockid >> 16) & 0xff;
        StringBuffer name = new StringBuffer();
        String clockname = null;

        // Same resource lookup as getResourceUtil.
        TEResourceUtil res = TEGetFilePath.getResource(neid,
                TEClockConstant.RES_PATH);

        // Fixed IDs are checked first and return their resource label without any board lookup.
        if (clockid == 15728641) {
            clockname = res.getString("extclock1");

            return clockname;
        } else if (clockid == 15728642) {
            clockname = res.getString("extclock2");

            return clockname;
        }
        // ADP时钟源
        else if (clockid == 65537) {
            clockname = res.getString("adapttopclock");

            return clockname;
        }
        //difftopclock1
        else if (clockid == 65538) {
            clockname = res.getString("difftopclock1");

            return clockname;
        } //difftopclock2
        else if (clockid == 65539) {
            clockname = res.getString("difftopclock2");

            return clockname;
        } else if (clockid == 15794177) {
            clockname = res.getString("innerclcok");

            return clockname;
        }
        // ADP MIMO 时钟源
        else if (clockid == 15794178) {
            clockname = res.getString("mimoclock");

            return clockname;
        }

        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

        // atm acr 时钟源
        if ((slotid == 0) && (subboardid == 2)) {
            // Slot 0 with sub-board 2 is an ACR source: the slot is then read from bits 8-15 and
            // the ACR number from the low byte, e.g. 0x00020501 gives "5-NAME-ACR1".
            slotid = (clockid >> 8) & 0xff;

            int acrid = clockid & 0xff;

            TEBoard board = cfgDataMgr.getBoard(neid, slotid);

            if (board == null) {
                clockname = res.getString("noinfo");

                return clockname;
            }

            int boardtype = board.getBoardType();
            String boardname = cfgDataMgr.getBoardTypeName(neid, boardtype);

            name.append(slotid).append('-').append(boardname).append("-ACR")
                .append(acrid);

            return name.toString();
        }

        // Ordinary IDs with a zero slot or port give "noinfo"; the ACR case was handled above
        // because its top byte is also 0.
        if ((slotid <= 0) || (portid <= 0)) {
            clockname = res.getString("noinfo");

            return clockname;
        }

        TEBoard board = cfgDataMgr.getBoard(neid, slotid);

        if (board == null) {
            clockname = res.getString("noinfo");

            return clockname;
        }

        int boardtype = board.getBoardType();
        String boardname = cfgDataMgr.getBoardTypeName(neid, boardtype);

        // 0xff in the sub-board byte means the port sits on the board itself. Any other value
        // names a sub-board, whose own type is used to look up both its name and the port name.
        if (subboardid != 0xff) {
            int subboardtype = cfgDataMgr.getSubboardType(neid, slotid,
                    subboardid);
            String subboardname = cfgDataMgr.getBoardTypeName(neid,
                    subboardtype);
            String portname = cfgDataMgr.getPortNameForNARTN(neid, slotid,
                    subboardtype, portid);

            // Sub-board form: slot-board-subboard-subboardname-portname.
            name.append(slotid).append('-').append(boardname).append('-')
                .append(subboardid).append('-').append(subboardname).append('-')
                .append(portname);
        } else {
            String portname = "";
            TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neid);

            // Chooses the port-name source: IF boards on a PTN device use getPortName for
            // RTN-domain NEs and the 1802 port-type lookup otherwise, and all other boards use
            // getPortNameForNARTN.
            if (cfgDataMgr.isIFboard(boardtype) && cfgDataMgr.isPTNDevice(ne)) {
                if (TENEConfigurationDataMgr.getInstance().isRTNDomainNE(neid)) {
                    portname = cfgDataMgr.getPortName(neid, slotid, boardtype,
                            portid);
                } else {
                    portname = cfgDataMgr.getPortNameByPortType(neid, slotid,
                            boardtype, portid, 1802);
                }
            } else {
                portname = cfgDataMgr.getPortNameForNARTN(neid, slotid,
                        boardtype, portid);
            }

            // For these types the name chosen above is discarded. The ETH number 2 becomes 5
            // unless the NE type is 95, then the first three types get a built name and the rest a
            // fresh getPortName lookup. Unlike convertSPPort's list, 1417 is absent here.
            if ((boardtype == 2084) ||
                    (boardtype == 1353) || (boardtype == 2099) ||
                    (boardtype == 2273) || (boardtype == 2274) ||
                    (boardtype == 2269) || (boardtype == 3060) ||
                    (boardtype == 4147)) {
                if (portid == TEClockUtility.IFH2_CLOCL_ETH) {
                    int netype = cfgDataMgr.getNE(neid).getNEType();

                    if (95 != netype) {
                        portid = 0x05;
                    }
                }

                if ((boardtype == 2084) || (boardtype == 1353) ||
                        (boardtype == 2099)) {
                    // e.g. port 2 on type 2084 becomes "5(SDH_TU-5)" when the NE type is not 95,
                    // and stays "2(SDH_TU-2)" when it is 95.
                    portname = portid + "(SDH_TU-" + portid + ")";
                } else {
                    portname = cfgDataMgr.getPortName(neid, slotid, boardtype,
                            portid);
                }
            }

            name.append(slotid).append('-').append(boardname).append('-')
                .append(portname);
        }

        return name.toString();
    }

    /**
     * getClockSourceNameEx for ptn
     *
     * @param neid int
     * @param ptnclockid int clock id at ptn
     * @return String
     */
    public static String getClockSourceNameExForPTN(int neid, int ptnclockid) {
        // Passes 0xff as the port domain type; the three-argument overload hands it unchanged to
        // getPortNameForPortDomainType.
        return getClockSourceNameExForPTN(neid, ptnclockid, 0xff);
    }

    /**
     * getClockSourceNameEx for ptn
     *
     * @param neid int
     * @param ptnclockid int clock id at ptn
     * @param portDomainType 端口域类型，用于获取接口名称
     * @return String
     */
    public static String getClockSourceNameExForPTN(int neid, int ptnclockid,
        int portDomainType) {
        // Uses the same bit layout, ACR rule and "noinfo" checks as getClockSourceNameEx; the
        // differences lie in the port-name lookups and the 2469 case below.
        int slotid = (ptnclockid >> 24) & 0xff;
        int portid = ptnclockid & 0xffff;
        int subboardid = (ptnclockid >> 16) & 0xff;
        StringBuffer ptnname = new StringBuffer();
        String ptnclockname = null;

        TEResourceUtil res = TEGetFilePath.getResource(neid,
                TEClockConstant.RES_PATH);

        // Uses the same fixed-ID table as getClockSourceNameEx minus the MIMO entry, so that ID is
        // split here as an ordinary packed ID.
        if (ptnclockid == 15728641) {
            ptnclockname = res.getString("extclock1");

            return ptnclockname;
        } else if (ptnclockid == 15728642) {
            ptnclockname = res.getString("extclock2");

            return ptnclockname;
        }
        // ADP时钟源
        else if (ptnclockid == 65537) {
            ptnclockname = res.getString("adapttopclock");

            return ptnclockname;
        }
        //difftopclock1
        else if (ptnclockid == 65538) {
            ptnclockname = res.getString("difftopclock1");

            return ptnclockname;
        } //difftopclock2
        else if (ptnclockid == 65539) {
            ptnclockname = res.getString("difftopclock2");

            return ptnclockname;
        } else if (ptnclockid == 15794177) {
            ptnclockname = res.getString("innerclcok");

            return ptnclockname;
        }

        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

        // atm acr 时钟源
        if ((slotid == 0) && (subboardid == 2)) {
            // Same ACR decoding as getClockSourceNameEx: slot from bits 8-15, ACR number from the
            // low byte.
            slotid = (ptnclockid >> 8) & 0xff;

            int acrid = ptnclockid & 0xff;

            TEBoard board = cfgDataMgr.getBoard(neid, slotid);

            if (board == null) {
                ptnclockname = res.getString("noinfo");

                return ptnclockname;
            }

            int boardtype = board.getBoardType();
            String boardname = cfgDataMgr.getBoardTypeName(neid, boardtype);

            ptnname.append(slotid).append('-').append(boardname).append("-ACR")
                .append(acrid);

            return ptnname.toString();
        }

        if ((slotid <= 0) || (portid <= 0)) {
            ptnclockname = res.getString("noinfo");

            return ptnclockname;
        }

        TEBoard board = cfgDataMgr.getBoard(neid, slotid);

        if (board == null) {
            ptnclockname = res.getString("noinfo");

            return ptnclockname;
        }

        int boardtype = board.getBoardType();
        String boardname = cfgDataMgr.getBoardTypeName(neid, boardtype);

        // Sub-board ports are named through getPortName with the sub-board type, whereas
        // getClockSourceNameEx uses getPortNameForNARTN.
        if (subboardid != 0xff) {
            int subboardtype = cfgDataMgr.getSubboardType(neid, slotid,
                    subboardid);
            String subboardname = cfgDataMgr.getBoardTypeName(neid,
                    subboardtype);
            String portname = cfgDataMgr.getPortName(neid, slotid,
                    subboardtype, portid);

            ptnname.append(slotid).append('-').append(boardname).append('-')
                .append(subboardid).append('-').append(subboardname).append('-')
                .append(portname);
        } else {
            String portname = "";
            TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neid);

            // Only IF boards on a PTN device outside the RTN domain use the 1802 port-type lookup;
            // every other board, RTN-domain IF boards included, goes through the port-domain-type
            // lookup.
            if (cfgDataMgr.isIFboard(boardtype) && cfgDataMgr.isPTNDevice(ne) &&
                    !TENEConfigurationDataMgr.getInstance().isRTNDomainNE(neid)) {
                portname = cfgDataMgr.getPortNameByPortType(neid, slotid,
                        boardtype, portid, 1802);
            } else {
                portname = cfgDataMgr.getPortNameForPortDomainType(neid,
                        slotid, boardtype, portid, portDomainType);
            }

            if ((boardtype == 2084) ||
                    (boardtype == 1353) ||
                    (boardtype == 2099) ||
                    (boardtype == 1417) ||
                    (boardtype == 2273) ||
                    (boardtype == 2274) ||
                    (boardtype == 2269) ||
                    (boardtype == 3060)
                    || (boardtype == 4147)) {
                // convertSPPort re-reads the board type from the slot and maps ETH port 2 to 5
                // unless the NE type is 95; this list includes 1417.
                portid = convertSPPort(neid, slotid, portid);

                if ((boardtype == 2084) ||
                        (boardtype == 1353) ||
                        (boardtype == 2099)) {
                    portname = portid + "(SDH_TU-" + portid + ")";
                } else {
                    portname = cfgDataMgr.getPortName(neid, slotid, boardtype,
                            portid);
                }
            }

            // Ports 5 and 6 of type 2469 ignore portname and use the "clocksourcename" label with
            // the port number. With language "zh" the number comes before the label; otherwise it
            // follows it.
            if (boardtype == 2469 &&
                    ((portid == 5) || (portid == 6))) {
                if (TESysManagerBean.getInstance().getlanguage()
                        .equalsIgnoreCase("zh")) {
                    ptnname.append(slotid).append('-').append(boardname).append(
                        '-').append(portid).append(res.getString(
                            "clocksourcename"));
                } else {
                    ptnname.append(slotid).append('-').append(boardname).append(
                        '-').append(res.getString("clocksourcename")).append(
                        portid);
                }
            } else {
                ptnname.append(slotid).append('-').append(boardname).append(
                    '-').append(portname);
            }
        }

        return ptnname.toString();
    }

    /**
     * convertSPPort
     *
     * @param neID int
     * @param slotID int
     * @param portID int
     * @return int
     */
    public static int convertSPPort(int neID, int slotID, int portID) {
        // Returns portID unchanged except for the ETH number 2 on a listed board type, which
        // becomes 5 when the NE type is not 95, e.g. port 2 on type 2273 gives 5 and port 1 gives
        // 1.
        int retPortID = portID;

        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        int boardtype = cfgDataMgr.getBoardType(neID, slotID);

        if (((boardtype == 2084) ||
                (boardtype == 1353) ||
                (boardtype == 2099) ||
                (boardtype == 1417) ||
                (boardtype == 2273) ||
                (boardtype == 2274) ||
                (boardtype == 2269) ||
                (boardtype == 3060)
                || (boardtype == 4147)) &&
                (portID == TEClockUtility.IFH2_CLOCL_ETH)) {
            // getNE's result is used directly, so for these board types the NE must be configured.
            int netype = cfgDataMgr.getNE(neID).getNEType();

            if (95 != netype) {
                retPortID = 5;
            }
        }

        return retPortID;
    }

    /**
     * 获取时钟源列表
     *
     * @param neid 网元ID
     * @param slotid 槽位号
     * @return 时钟源列表
     */
    public static List getPortIDList(int neid, int slotid) {
        // Gathers the slot's ports by type in a fixed order: 1802, 2817, 1798, 256, at most two of
        // 259, then 1799. Ports appearing under several types are not merged.
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        List portIDList = new ArrayList();
        portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 1802));
        portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 2817));
        portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 1798));
        portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 256));

        List idList = cfgDataMgr.getPortList(neid, slotid, 259);

        // Of the type-259 ports only the first two are kept; with two or fewer, all of them are.
        if (idList.size() > 2) {
            portIDList.add(idList.get(0));
            portIDList.add(idList.get(1));
        } else {
            portIDList.addAll(idList);
        }
        portIDList.addAll(cfgDataMgr.getPortList(neid, slotid, 1799));
        
        // 该单板需过滤网元上不存在的逻辑端口
        int boardType = cfgDataMgr.getBoardType(neid, slotid);
        // Only board type 2264 is filtered, with one NE command sent per port in the list.
        if (2264 == boardType) {
            Iterator iterator = portIDList.iterator();
            TEPort port = null;
            while (iterator.hasNext()) {
                // Entries are cast to TEPort here, so for this board type the lists from
                // getPortList must hold TEPort objects.
                port = (TEPort) iterator.next();
                if (!isLogiPortExistForRTN(neid, slotid,
                        port.getPortNo())) {
                    // Ports the NE does not confirm are dropped; when the query operation is
                    // unavailable, isLogiPortExistForRTN answers true and the port stays.
                    iterator.remove();
                }
            }
        }
        
        return portIDList;
    }
    
    /**
     * RTN，判断逻辑端口是否存在
     * 
     * @param neId
     *            网元标识
     * @param slotId
     *            槽位号
     * @param portNo
     *            端口号
     * @return ret true：存在 false：不存在
     */
    public static boolean isLogiPortExistForRTN(final int neId,
            final int slotId, final int portNo) {
       // Queries the NE for one port of the slot and reports it as existing only when the send
       // succeeds and the first output carries fault code "0".
       Operation oper = 
            TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_SUBBD_GET_PORT_WBID");
        if (null == oper) {
            // Without an operation definition the port is assumed to exist, so filters built on
            // this method then keep every port.
            return true;
        }
        
        Input input = oper.getInput();
        Part part = input.getPart("slotid");
        part.setValue(String.valueOf(slotId));
        
        part = input.getPart("port");
        part.setValue(String.valueOf(portNo));
        
        List<Operation> operationList = new ArrayList<Operation>();
        operationList.add(oper);
        
        // Passes TIME_OUT unchanged; any non-zero retCode makes the method answer false.
        int result = TENECommMgr.getInstance().sendCommand(neId,
                operationList, TIME_OUT).retCode;
        // Only the first fault of the first output is checked.
        if (0 == result && "0".equals(oper.getOutput()[0].getFault()[0].getCode())) {
            return true;
        }
        
        return false;
    }
    
    /**
     * 根据逻辑端口配置信息获取未安装的端口信息，移除已安装端口，剩下未安装端口
     * 
     * @param neId
     *            网元标识
     * @param slotId
     *            槽位号
     * @param portList
     *            端口列表
     */
    public static void getUninstalledLogiPortForRTN(final int neId,
            final int slotId, List<TEPortProperty> portList) {
        // Edits portList in place: first it removes repeated port numbers, then ports the NE
        // reports as installed, leaving the uninstalled ones. A null or empty list is left as it
        // is.
        if (null != portList && !portList.isEmpty()) {
            List<Integer> portNumList = new ArrayList<Integer>(0);
            // 处理端口列表中的重复端口，移除重复的端口；
            Iterator<TEPortProperty> iterator = portList.iterator();
            while (iterator.hasNext()) {
                int portid = iterator.next().getPortNo();
                // The first entry with a given port number is kept and later ones removed, e.g.
                // ports [1, 3, 1] become [1, 3].
                if (!portNumList.contains(portid)) {
                    portNumList.add(portid);
                } else {
                    iterator.remove();
                }
            }
            // portNumList served only the duplicate check.
            portNumList.clear();
            
            // 获取子板下已安装的端口
            Operation oper =
                    TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_SUBBD_GET_PORT_WBID");
                if (null == oper) {
                    // Returning here leaves the list deduplicated but still holding installed
                    // ports; a failed send or a non-zero first fault code has the same result.
                    return;
                }
                
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotId));
            
            part = input.getPart("port");
            // Unlike isLogiPortExistForRTN, this query sends port "0", and every output returned
            // is read as one reported port.
            part.setValue("0");
            
            List<Operation> operationList = new ArrayList<Operation>();
            operationList.add(oper);
            
            int result = TENECommMgr.getInstance().sendCommand(neId,
                    operationList, TIME_OUT).retCode;
            if (0 == result) {
                Output[] outs = oper.getOutput();
                if (!"0".equals(outs[0].getFault()[0].getCode())) {
                    return;
                }
                // 收集查询到的已安装端口
                List<String> existPorts = new ArrayList<String>(0);
                for (Output o : outs) {
                    // Ports are compared as text, so each output's "port" part must equal
                    // String.valueOf of the port number exactly.
                    existPorts.add(o.getPartValue("port"));
                }
                // 从portList中移除已安装端口
                if (!existPorts.isEmpty()) {
                    // 判断端口列表中的端口是否已安装
                    Iterator<TEPortProperty> it = portList.iterator();
                    while (it.hasNext()) {
                        int portNo = it.next().getPortNo();
                        if (existPorts.contains(String.valueOf(portNo))) {
                            // e.g. list [1, 2, 3] with reported ports "2" and "3" leaves [1].
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    
    /**
     * 判断clockslot是否为小槽位
     *
     * @param ne 网元信息
     * @param boardType 单板类型
     * @param clockslotno 单板槽位号
     * @return true：小槽位 false：大槽位
     */
    public static boolean isSmallSlot(TENE ne, int boardType, int clockslotno) {
        // Decides whether clockslotno is the lowest slot where this board type can be installed on
        // the NE's shelf.
        boolean isSmallSlot = true;
        TEGetNEDomainVersion versionmgr = TEGetNEDomainVersion.getInstance();
        
        int eqType = versionmgr.getDevType(ne.getNEType());

        if (ne.getNEType() == 55) {
            // NE type 55 skips the slot table: only slot 1 counts as small.
            return (1 == clockslotno) ? true : false;
        }
        
        List<TECPOccupySlot> occupySlotList = new ArrayList<TECPOccupySlot>();
        // Fills occupySlotList with the install slots for the device type derived from the NE
        // type, the shelf type and the board type.
        TEEquipmentDescription.getInstance().getInstallSlotByCPType(eqType, ne.getShelfType(),
                boardType, occupySlotList);

        List<Integer> iList = new ArrayList<Integer>(occupySlotList.size());

        for (int i = 0, m = occupySlotList.size(); i < m; i++) {
            iList.add(occupySlotList.get(i).getM_SlotID());
        }

        Collections.sort(iList);

        // Small means equal to the lowest install slot. For example, slots [9, 3] sort to [3, 9],
        // so slot 3 is small and 9 is not; with no install slots, every slot counts as small.
        if (!iList.isEmpty() && (iList.get(0) != clockslotno)) {
            isSmallSlot = false;
        }

        return isSmallSlot;
    }
    
    /**
     * PTP同步时钟提供能力：判断单板是否支持PTP同步时钟提供能力
     *
     * @param boardType 单板板件类型
     * @return true:支持；false:不支持
     */
    public static boolean isPTPBoard(int boardType) {
        // A board qualifies if its type is in the fixed list below or the special-attribute table
        // marks it; the list is rebuilt on each call.
        boolean result = false;
        List list = new ArrayList();
        list.add(1410);
        list.add(1411);
        list.add(1415);
        list.add(1414);
        list.add(1404);
        list.add(1416);
        list.add(1607);
        list.add(1608);
        list.add(1609);
        list.add(2079);
        list.add(2080);
        list.add(2083);
        list.add(2082);
        list.add(2418);
        list.add(2417);
        list.add(2268);
        list.add(2267);
        list.add(2266);
        list.add(2088);
        list.add(2087);
        list.add(2455);
        list.add(2454);
        
        list.add(2488);
        list.add(2489);
        list.add(2471);
        list.add(2473);
        list.add(2470);
        list.add(2548);
        list.add(2474);
        list.add(2475);
        list.add(2468);
        list.add(2265);
        
        list.add(3062);
        list.add(3063);
       
        list.add(3552);
        
        // contains boxes boardType to an Integer, matching the Integer entries added above.
        result = list.contains(boardType);

        // The attribute check can only switch the result on, never off.
        if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE",
                "BOARD_SUPPORT_PTPCLOCKSYNATTR")) {
            result = true;
        }

        return result;
    }
    
    /**
     * 根据NSCMD_CFG_GET_SDHCLK_RNVC12返回结果，获取子板下时钟源信息
     * 
     * @param neId
     *            网元标识
     * @param slotid
     *            槽位号
     * @param portList
     *            端口列表
     * @return ArrayList 返回时钟值列表
     */
    public static ArrayList getCustomInternalClockSource(final int neId, final int slotid,
            List<String> portList) {
        // Sends one batched command with one query per entry of portList. It returns, as Integers,
        // the clocksource values of queries that succeeded with a valid sdhport.
        ArrayList resultPortList = new ArrayList();
        Operation oper =
                TECreateObjectFactory.getOperation(neId,
                        "NSCMD_CFG_GET_SDHCLK_RNVC12");
        if (null == oper) {
            // With no operation definition, or when the batch send fails, the returned list is
            // empty.
            return resultPortList;
        }
        
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        int len = portList.size();
        for (int i = 0; i < len; i++) {
            // The template's input is set for this port and then cloned; the clone, not the
            // template, is queued and later read back.
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotid));
            
            part = input.getPart("clocksource");
            part.setValue(portList.get(i));
            operationList.add((Operation) oper.clone());
        }
        
        // All queries go out in a single sendCommand call, and a non-zero retCode skips parsing
        // entirely.
        int result = TENECommMgr.getInstance().sendCommand(neId, operationList,
                TIME_OUT).retCode;
        
        if (0 == result) {
            int len1 = portList.size();
            String sdhport = null;
            Operation operation = null;
            int errorCode = -1;
            for (int i = 0; i < len1; i++) {
                operation = operationList.get(i);
                // The fault code is parsed as an int, so a non-numeric code throws
                // NumberFormatException instead of being skipped.
                errorCode = Integer.parseInt((operation
                        .getOutput(0).getFault(0).getCode()));
                if (0 == errorCode) {
                    sdhport = operation.getOutput(0).getPartValue("sdhport");
                    // An sdhport of "65535", which is INVALID_VALUE as text, leaves that source
                    // out. The value added is the clocksource read from the output, not the input
                    // string.
                    if (!String.valueOf(INVALID_VALUE).equals(sdhport)) {
                        resultPortList.add(Integer.parseInt(operation
                                .getOutput(0).getPartValue("clocksource")));
                    }
                }
            }
        }

        return resultPortList;
    }
    
    /**
     * 获取单板下端口名称信息
     * 
     * @param neid 网元ID
     * @param slotid 槽位号
     * @param subslotid 子槽位号
     * @param portid 端口号
     * @return 端口名称信息（格式：28-SL61EGS4-1-EOP1-1(E)）
     */
    public static String getBoradPortName(int neid, int slotid,
        int subslotid, int portid) {
        // Builds slot-board-port text, or slot-board-subslot-subboardname-port text for a
        // sub-board port; 0xff as subslotid means a port on the board itself.
        StringBuffer boardPortName = new StringBuffer();

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        String portName = "";
        
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

            // For sub-board ports the name uses the sub-board type to look up the port name, and
            // ends in a trailing space.
            if (0xff != subslotid) {
                int subboardType = configurDataMgr.getSubboardType(neid, slotid,
                        subslotid);
                String subboardName = configurDataMgr.getBoardTypeName(neid,
                        subboardType);
                

                portName = configurDataMgr.getPortName(neid, slotid,
                        subboardType, portid);

                boardPortName.append(slotid).append("-").append(boardName)
                    .append("-").append(subslotid).append("-")
                    .append(subboardName).append("-").append(portName)
                    .append(" ");
            } else {
                TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neid);

                // IF boards on a PTN device use the 1802 port-type lookup; unlike the clock-name
                // methods, there is no RTN-domain exception here.
                if (configurDataMgr.isIFboard(boardType) &&
                        configurDataMgr.isPTNDevice(ne)) {
                    portName = configurDataMgr.getPortNameByPortType(neid,
                            slotid, boardType, portid,
                            1802);
                } else {
                    portName = configurDataMgr.getPortName(neid, slotid,
                            boardType, portid);
                }
                
                boardPortName.append(slotid).append("-")
                    .append(boardName)
                    .append("-")
                    .append(portName);
            }

        return boardPortName.toString();
    }
    
    /**
     * 获取端口域类型接口
     *
     * @param neID 网元ID
     * @param clockIDList 时钟ID串
     * @return 端口域列表
     */
    public static Map<String, Integer> getPortDomainList(int neID,
            List<Integer> clockIDList) {
        // A null or empty ID list returns a new empty map without consulting the port model.
        if ((clockIDList == null) || clockIDList.isEmpty()) {
            return new HashMap<String, Integer>();
        }

        List<Map<String, String>> portList = new ArrayList<Map<String, String>>(
                clockIDList.size());

        Map<String, String> portAttrMap = null;

        // Each clock ID becomes one attribute map, e.g. 0x03FF0001 gives slotid "3", subslotid
        // "255" and port "1".
        for (int clockID : clockIDList) {
            int slotid = (clockID >> 24) & 0xff;
            int portid = clockID & 0xffff;
            int subboardid = (clockID >> 16) & 0xff;

            // 构建端口属性Map
            portAttrMap = new HashMap<String, String>();
            portAttrMap.put("slotid", String.valueOf(slotid));
            portAttrMap.put("subslotid", String.valueOf(subboardid));
            portAttrMap.put("port", String.valueOf(portid));
            // Every entry gets HPID "65535" (INVALID_VALUE as text) and LPID "255".
            portAttrMap.put("HPID", String.valueOf(INVALID_VALUE));
            portAttrMap.put("LPID", String.valueOf(255));
            portList.add(portAttrMap);
        }

        // Delegates the lookup itself; this method only shapes the request maps.
        return TEPortModelConfigurationDataMgr.getInstance().getPortDomainList(neID,
                portList);
    }
    
    /**
     * 获取端口域类型
     *
     * @param clockid 时钟ID
     * @param portDomainMap Map存储类型
     * @return 端口域类型
     */
    public static int getPortDomainType(int clockid,
        Map<String, Integer> portDomainMap) {
        // Only the slot and the low-16-bit port are passed, so IDs differing only in the sub-board
        // byte resolve the same way.
        int slotid = (clockid >> 24) & 0xff;
        int portid = clockid & 0xffff;
        
        return TEPortModelConfigurationDataMgr.getInstance().getPortDomainType(slotid,
            portid, portDomainMap);
    }
    
    /**
     * 端口源ID转十六进制文本
     *
     * @param clockIds 端口源ID
     * @return 端口源ID十六进制文本
     */
    public static String getClockData(String[] clockIds) {
      // Appends each decimal ID as lowercase hexadecimal with no separator, left-padded with zeros
      // by a count chosen from the slot byte.
      StringBuffer clockdata = new StringBuffer();
      for (int j = 0; j < clockIds.length; j++) {
          String addstr = "";
          // Each entry must be a decimal int string; anything else throws NumberFormatException.
          int id = Integer.parseInt(clockIds[j]);
          int slotid = (id >> 24) & 0xff;
          // A slot above 15 already fills eight hex digits, so nothing is added.
          if (slotid > 15) {
              addstr = "";
          } else if (slotid == 0) {
              // Slot 0 gets two zeros, or three when the sub-board byte is 1 or 2, e.g. 0x00020501
              // prints as "20501" and becomes "00020501".
              addstr = "00";
              int subslotid = (id >> 16) & 0xff;
              if (subslotid == 2 || subslotid == 1) {
                  addstr = "000";
              }
          } else {
              // Slot 1 to 15 prints seven hex digits, so one zero makes eight, e.g. 0x03FF0001
              // gives "3ff0001" and then "03ff0001".
              addstr = "0";
          }
          clockdata.append(addstr).append(Integer.toHexString(id));
      }
      return clockdata.toString();
  }
}
