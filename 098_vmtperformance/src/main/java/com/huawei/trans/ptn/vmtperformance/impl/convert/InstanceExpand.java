/*
 * Expands one instance query into the concrete performance instances beneath it, descending NE,
 * board, port and path. expandInsPara fetches the NE's boards, keeps those matching slotID, adds
 * NE and board entries where the query reaches that level, collects each board's physical and
 * logical ports plus synthetic IMAP ports on boards with an ODUFLEX capability, adds port entries
 * per function block, then lists each port's paths from every registered getter and keeps those
 * matching the requested ids. Every entry must pass a function-block filter: the requested fbtype,
 * or any when it is 0 or -1. Results are appended to the caller's list, never cleared.
 */
package com.huawei.trans.ptn.vmtperformance.impl.convert;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.ptn.vmtperformance.common.TEPfmPathGetterMgr;
import com.huawei.trans.ptn.vmtperformance.impl.TEPathObj;
import com.huawei.trans.ptn.vmtperformance.impl.common.PathSorter;
import com.huawei.core.alarm.overqx.parser.hwitut.portgetter.PortSorter;
import com.huawei.trans.ptn.vmtperformance.impl.common.PortUtil;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.service.IPathGetter;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstanceExpand {
    private static Logger logger = LoggerFactory.getLogger(InstanceExpand.class);
    /**
     * Port type given to synthetic IMAP ports; getAllPath adds synthetic ODUFLEX paths only for
     * ports of this type.
     */
    private final static int IMAP_PORT = 63062;
    /**
     * Function block type set on every synthetic ODUFLEX path.
     */
    private final static int FB_ODUFLEX = 841;
    /**
     * First port id of the synthetic IMAP ports; addImpPort numbers them upward from here.
     */
    private final static int IMAP_PORT_ID = 151;
    /**
     * expandInsPara.
     *
     * @param para para
     * @param objs objs
     */
    public static void expandInsPara(InstancePara para, List<InstancePara> objs) {
        logger.info("PFM | InstanceConvert::expandInsPara | Input para : " + para.toString());
        List<InstancePara> tmpBoardInsParas = new ArrayList<>();
        List<InstancePara> tmpPortInsParas = new ArrayList<>();

        // neID must be positive; otherwise objs is left untouched.
        if (!checkInstancePara(para)) {
            logger.error("PFM | InstanceConvert::expandInsPara | Input Para is error.");
            return;
        }
        // isNeQuery is also true for slotID 0, so a slot-0 query gets the NE entry and then
        // expands all boards; only a negative slotID stops here.
        if (isNeQuery(para)) {
            crtNePfm(para, objs);
            if (para.slotID < 0) {
                return;
            }
        }
        List<TETransBoard> boards = getBoardByNe(para.neID);
        for (TETransBoard board : boards) {
            // slotID 0 takes every board, a positive slotID only that board; cptype is taken from
            // the board so getImapPathCount checks the real board type.
            if ((para.slotID == 0) || (para.slotID == board.getSlotid())) {
                InstancePara mypara = new InstancePara(para);
                mypara.slotID = board.getSlotid();
                mypara.cptype = board.getType();
                tmpBoardInsParas.add(mypara);
            }
        }

        for (InstancePara tmpIns : tmpBoardInsParas) {
            // Board entries are added when portID <= 0; portID -1 stops at the board, while 0 goes
            // on to all its ports.
            if (isBoardQuery(tmpIns)) {
                crtBoardPfm(tmpIns, objs);

                if (tmpIns.portID < 0) {
                    continue;
                }
            }
            List<TETransPort> portlist = new ArrayList<>();
            List<InstancePara> boardPortInsParas = new ArrayList<>();
            getAllPort(tmpIns, portlist);
            for (TETransPort port : portlist) {
                // Same rule as slots: portID 0 matches every port, otherwise only the exact id.
                if ((tmpIns.portID == 0) || (tmpIns.portID == port.getPortid())) {
                    InstancePara mypara = new InstancePara(tmpIns);
                    mypara.portID = port.getPortid();
                    mypara.porttype = Integer.valueOf(port.getPortType());
                    mypara.portName = port.getEntName();
                    mypara.subcardID = port.getSubSlotid();
                    boardPortInsParas.add(mypara);
                }
            }
            // Boards whose type reports an ODUFLEX IMAP capability get synthetic IMAP ports
            // appended after their real ports.
            int imapPathCount = getImapPathCount(tmpIns);
            if (imapPathCount != 0) {
                addImpPort(boardPortInsParas);
            }
            tmpPortInsParas.addAll(boardPortInsParas);
        }

        for (InstancePara tmpIns : tmpPortInsParas) {
            if (isPortQuery(tmpIns)) {
                crtPortPfm(tmpIns, objs);

                // Stops after port entries only when both path ids are negative and fbtype is
                // non-zero (including -1); path ids of 0 or fbtype 0 go on into paths.
                if ((tmpIns.nePathID < 0) && (tmpIns.nmPathID < 0) && (tmpIns.fbtype != 0)) {
                    continue;
                }
            }

            List<TEPathObj> pathlist = new ArrayList<TEPathObj>();
            getAllPath(tmpIns, pathlist);
            // Sorted first so objs receives path entries in PathSorter order.
            Collections.sort(pathlist, new PathSorter(true));

            for (TEPathObj path : pathlist) {
                // A path is kept if any test holds: sametp (both path ids 0, no ttp) keeps every
                // path; samePath and sameNetPath match NE and NM path ids with ttpId unset or
                // equal; the last two match by function block through isOCHByOTU. sameOtuOch
                // checks no ids, so a query with fbtype 12 keeps every path whose block passes
                // isOCHByOTU.
                boolean sametp = (tmpIns.nePathID == 0) && (tmpIns.nmPathID == 0) && (tmpIns.ttpId <= 0);
                boolean samePath = (tmpIns.nePathID == path.getNePathID()) && (tmpIns.ttpId <= 0)
                        && (tmpIns.nmPathID == path.getPathID());
                boolean sameNetPath = (tmpIns.nePathID == path.getNePathID()) && (tmpIns.ttpId == path.getTtpId())
                        && (tmpIns.nmPathID == path.getPathID());
                boolean sameNetPathOtu = (tmpIns.nePathID == path.getNePathID()) && (tmpIns.ttpId <= 0)
                        && (isOCHByOTU(tmpIns.fbtype, path.getFbtype()));
                boolean sameOtuOch = isOCHByOTU(tmpIns.fbtype, path.getFbtype());
                if (sametp || samePath || sameNetPath || sameNetPathOtu || sameOtuOch) {
                    InstancePara mypara = new InstancePara(tmpIns);
                    mypara.nePathID = path.getNePathID();
                    mypara.nmPathID = path.getPathID();
                    mypara.ttpId = path.getTtpId();
                    mypara.pathtype = path.getPathObjType();
                    // mode comes from the original query, while fbtype becomes the path's own
                    // block, which is then filtered against the requested one.
                    mypara.mode = para.mode;
                    mypara.fbtype = path.getFbtype();

                    if (isSameFb(mypara.fbtype, para.fbtype) || isAllFb(para.fbtype)) {
                        objs.add(mypara);
                    }
                }
            }
        }
        logger.info("PFM | InstanceConvert::expandInsPara | All instance " + objs.size());
    }

    /**
     * True only for input block 12 paired with one of the four listed path blocks; any other pair
     * returns false.
     */
    private static boolean isOCHByOTU(int tmpInsFB, int newFbtype) {
        if (tmpInsFB == 12 && (newFbtype == 804 || newFbtype == 813
                || newFbtype == 810 || newFbtype == 801)) {
            return true;
        }
        return false;
    }

    private static void getAllPath(InstancePara para, List<TEPathObj> pathlist) {
        // With no registered getters nothing is added, not even synthetic ODUFLEX paths.
        List<IPathGetter> getters = TEPfmPathGetterMgr.getInstance().getAllFbGetter();
        if (getters.isEmpty()) {
            return;
        }
        // Getters look paths up by this port key, so porttype is set on it before the calls.
        TETransPort port = new TETransPort(para.neID, para.subrackID, para.slotID, para.subcardID, para.portID);
        port.setPortType(para.porttype);
        for (IPathGetter getter : getters) {
            pathlist.addAll(getter.getPathByPort(port));
        }

        // On IMAP ports of capable boards, synthetic paths with ids 1 to count-1 are added: count
        // 5 gives ids 1, 2, 3, 4.
        if (para.porttype == IMAP_PORT) {
            int imapPathCount = getImapPathCount(para);
            if (imapPathCount != 0) {
                for (int i = 1; i < imapPathCount; i++) {
                    pathlist.add(getTEPathObj(i));
                }
            }
        }
    }

    /**
     * Builds a synthetic path whose NE and NM path ids both equal pathId, with ttpId -1 so
     * samePath can match it when the query has no ttp.
     */
    public static TEPathObj getTEPathObj(int pathId) {
        TEPathObj pathObj = new TEPathObj();
        pathObj.setPathID(pathId);
        pathObj.setPathObjType("ODUFLEX");
        pathObj.setPathDesc(pathId + "");
        pathObj.setNePathID(pathId);
        pathObj.setFbtype(FB_ODUFLEX);
        pathObj.setTtpId(-1);
        return pathObj;
    }

    private static void crtPortPfm(InstancePara para, List<InstancePara> objs) {
        // Starts from a fresh parameter holding only NE, board and port fields, so path ids keep
        // their defaults on every port entry.
        InstancePara onePara = new InstancePara();
        onePara.oneID = para.oneID;
        onePara.neID = para.neID;
        onePara.subrackID = para.subrackID;
        onePara.slotID = para.slotID;
        onePara.cptype = para.cptype;
        onePara.portID = para.portID;
        onePara.porttype = para.porttype;
        onePara.portName = para.portName;
        onePara.subcardID = para.subcardID;
        onePara.mode = para.mode;
        // Only packet, SDH and type-2049 ports qualify, plus any port when both path ids are -1;
        // each function block mapped from port type and mode gives one entry, kept if it passes
        // the fbtype filter.
        if (PortUtil.isPktPort(para.porttype) || PortUtil.isSDHPort(para.porttype)
                || para.porttype == 2049
                || (para.nePathID == -1 && para.nmPathID == -1)) {
            List<Integer> fbList = ObjConverter.getFbSplitList(String.valueOf(para.porttype), para.mode);
            for (Integer fbType : fbList) {
                InstancePara tmpPara = new InstancePara(onePara);
                tmpPara.fbtype = fbType;
                if (isSameFb(tmpPara.fbtype, para.fbtype) || isAllFb(para.fbtype)) {
                    objs.add(tmpPara);
                }
            }
        }
    }

    private static boolean isPortQuery(InstancePara para) {
        if ((para.portID >= 0) && (para.nePathID <= 0) && (para.nmPathID <= 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * getAllPort.
     *
     * @param para     para
     * @param portlist portlist
     */
    public static void getAllPort(InstancePara para, List<TETransPort> portlist) {
        logger.info("PFM | InstanceConvert:getAllPort | Input para: " + para.toString());
        // Physical ports are added before logical ones and the whole list is then sorted; entries
        // already in portlist are kept and sorted with them.
        PortUtil.getAllPhyPort(para, portlist);
        PortUtil.getAllLogicPort(para, portlist);
        Collections.sort(portlist, new PortSorter(true));
        logger.info("InstanceConvert:getAllPort | port num " + portlist.size());
    }

    public static List<TETransBoard> getBoardByNe(int neid) {
        List<TETransBoard> boardPfmOrigin = null;
        // A null or failed result both give an empty list, so callers can iterate without checks.
        Result<List<TETransBoard>> result = TEServiceCenter.getTEMOService().getBoardByNeWithoutFilter(neid);
        if (result == null) {
            if (logger.isErrorEnabled()) {
                logger.error("PFM | InstanceConvert::getBoardByNe | get board failed. neid = " + neid);
            }
            return new ArrayList<TETransBoard>();
        }
        if (result.isFailed()) {
            if (logger.isErrorEnabled()) {
                logger.error("PFM | InstanceConvert::getBoardByNe | get board failed. neid = " + neid);
            }
            return new ArrayList<TETransBoard>();
        }
        boardPfmOrigin = result.getResultObj();
        return boardPfmOrigin;
    }

    private static void crtBoardPfm(InstancePara para, List<InstancePara> objs) {
        InstancePara onePara = new InstancePara();
        onePara.oneID = para.oneID;
        onePara.neID = para.neID;
        onePara.subrackID = para.subrackID;
        onePara.slotID = para.slotID;
        onePara.cptype = para.cptype;
        onePara.mode = para.mode;
        // Board entries always use block 7 and carry only NE and board fields; one is added only
        // if the query's fbtype is 7, 0 or -1.
        onePara.fbtype = 7;

        if (isSameFb(onePara.fbtype, para.fbtype) || isAllFb(para.fbtype)) {
            objs.add(onePara);
        }
    }

    private static boolean isBoardQuery(InstancePara para) {
        if ((para.slotID >= 0) && (para.portID <= 0)) {
            return true;
        } else {
            return false;
        }
    }

    private static void crtNePfm(InstancePara para, List<InstancePara> objs) {
        InstancePara onePara = new InstancePara();
        onePara.oneID = para.oneID;
        onePara.neID = para.neID;
        onePara.mode = para.mode;
        // NE entries always use block 4153 and carry only NE fields and mode.
        onePara.fbtype = 4153;

        if (isSameFb(onePara.fbtype, para.fbtype) || isAllFb(para.fbtype)) {
            objs.add(onePara);
        }
    }

    /**
     * 0 and -1 both mean no function-block filter.
     */
    private static boolean isAllFb(int fb) {
        if ((fb == 0) || (fb == -1)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSameFb(int fb1, int fb2) {
        if (fb1 == fb2) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean checkInstancePara(InstancePara para) {
        if (para.neID > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * isNeQuery.
     *
     * @param para para
     * @return boolean
     */
    public static boolean isNeQuery(InstancePara para) {
        // Looser than InstanceConvert's private check, which needs slotID < 0; here slotID 0 also
        // counts.
        if (para.slotID <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * addImpPort.
     *
     * @param tmpPortInsParas para
     */
    public static void addImpPort(List<InstancePara> tmpPortInsParas) {
        boolean hasImpPort = false;
        // New entries are gathered here and appended after the loop, since the loop bound reads
        // the list's size and adding to it inside would keep the loop running.
        List<InstancePara> PortInsTmp = new ArrayList<>();
        for (InstancePara tmpIns : tmpPortInsParas) {
            if (tmpIns.portID == IMAP_PORT_ID) {
                hasImpPort = true;
                break;
            }
        }

        // Adds entries only when the list is non-empty and no port has id IMAP_PORT_ID, one per
        // existing entry, each copied from the first: three ports give ids 151, 152, 153 named
        // imp1/imp1, imp2/imp2, imp3/imp3.
        if (!hasImpPort && (tmpPortInsParas.size() > 0)) {
            for (int impPort = 0; impPort < tmpPortInsParas.size(); impPort++) {
                InstancePara tmpIns = new InstancePara(tmpPortInsParas.get(0));
                tmpIns.portID = impPort + IMAP_PORT_ID;
                tmpIns.porttype = IMAP_PORT;
                tmpIns.portName = "imp" + (tmpIns.portID - IMAP_PORT_ID + 1) + "/imp"
                        + (tmpIns.portID - IMAP_PORT_ID + 1);
                PortInsTmp.add(tmpIns);
            }
        }
        tmpPortInsParas.addAll(PortInsTmp);
    }

    /**
     * get ODUFLEX PATH IMAP board count.
     *
     * @param para para
     * @return int
     */
    public static int getImapPathCount(InstancePara para) {
        // Returns 5 when the board type has the V4 attribute, else 3 for V2, else 0; V4 is checked
        // first, so a type with both gets 5. Zero means no synthetic IMAP ports or paths.
        int count = 0;
        boolean isSupportOduflex_V4 =
                TESpecialAttrMgr.getInstance().isCPSupportByType(para.cptype,
                        "TE_FUNC_CFG_WDM_UNIT", "W32BRD_ATTR_IMAP_ODUFLEX_V4_400G");
        if (isSupportOduflex_V4) {
            count = 5;
            return count;
        }

        // special atrrs.
        boolean isSupportOduflex_V2 =
                TESpecialAttrMgr.getInstance().isCPSupportByType(para.cptype,
                        "TE_FUNC_CFG_WDM_UNIT", "W32BRD_ATTR_IMAP_ODUFLEX_V2_200G");
        if (isSupportOduflex_V2) {
            count = 3;
            return count;
        }
        return count;
    }
}
