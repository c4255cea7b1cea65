/*
 * Expands one InstancePara query into the concrete performance instances it covers and appends
 * them to the caller's list. Expansion goes top-down: an NE entry, then the NE's boards filtered
 * by slot, then each board's physical and logical ports filtered by port, then each port's paths
 * from all path getters filtered by path IDs, TTP ID and FB type. For slot and port, 0 selects
 * every item at that level and a negative value stops expansion there; for paths, both IDs at 0
 * select every path. Each deeper entry starts from a copy of its parent and overrides the fields
 * of its level, and FB values 0 and -1 match any FB. The public helpers for ports, boards, CSK
 * counts and FB comparison are also called on their own.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.convert;

import com.huawei.core.alarm.overqx.parser.hwitut.pathgetter.IPathGetter;
import com.huawei.core.alarm.overqx.parser.hwitut.pathgetter.impl.PathGetterMgr;
import com.huawei.core.alarm.overqx.parser.hwitut.portgetter.IPortGetter;
import com.huawei.core.alarm.overqx.parser.hwitut.portgetter.PortSorter;
import com.huawei.core.alarm.overqx.parser.hwitut.portgetter.impl.PortGetterMgr;
import com.huawei.core.alarm.overqx.service.impl.TEServiceCenter;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TESDContianMOCount;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.InstancePara;
import com.huawei.trans.common.util.TEPathObj;
import com.huawei.trans.common.util.TEPathSorter;
import com.huawei.trans.common.util.TEPortUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstanceExpand
{
    private static Logger logger = LoggerFactory.getLogger(InstanceExpand.class);

    /**
     * Expand the instance para into NE, board, port and path instances.
     * 
     * @param para instance para
     * @param objs expanded instances
     */
    public static void expandInsPara(InstancePara para, List<InstancePara> objs)
    {
        logger.info("PFM | InstanceConvert::expandInsPara | Input para : " + para.toString());
        // 板级性能展开
        List<InstancePara> tmpBoardInsParas = new ArrayList<InstancePara>();
        List<InstancePara> tmpPortInsParas = new ArrayList<InstancePara>();

        // para parameter check
        if (!checkInstancePara(para))
        {
            logger.error("PFM | InstanceConvert::expandInsPara | Input Para is error.");
            return;
        }

        // create ne performance, para slot is not set
        if (isNeQuery(para))
        {
            // isNeQuery holds for slotID <= 0; slot -1 stops after the NE entry, while slot 0 goes
            // on to expand every board.
            crtNePfm(para, objs);
            if (para.slotID < 0)
            {
                return;
            }
        }

        // expand board performance
        List<TETransBoard> boards = getBoardByNe(para.neID);
        for (TETransBoard board : boards)
        {

            // Slot 0 keeps every board and a positive slot keeps only the board in that slot; a
            // negative slot never gets here.
            if (!(para.slotID == 0 || para.slotID == board.getSlotid()))
            {
                continue;
            }

            // Each kept board yields a copy of para carrying the board's slot and hardware type,
            // used as the parent for port expansion.
            InstancePara mypara = new InstancePara(para);
            mypara.slotID = board.getSlotid();

            // get board hardware type
            mypara.cptype = board.getType();

            tmpBoardInsParas.add(mypara);
        }

        // expand port performance, according to boardexpand instance
        for (InstancePara tmpIns : tmpBoardInsParas)
        {

            // create board performance, para portid is not set
            if (isBoardQuery(tmpIns))
            {
                // Board entries are made when slotID >= 0 and portID <= 0; portID -1 stops after
                // them, while portID 0 continues to every port of the board.
                crtBoardPfm(tmpIns, objs);
                if (tmpIns.portID < 0)
                {
                    continue;
                }
            }

            List<TETransPort> portlist = new ArrayList<TETransPort>();
            getAllPort(tmpIns, portlist);

            for (TETransPort port : portlist)
            {

                // Same rule as for slots: port 0 keeps all ports, a positive port keeps only the
                // equal one.
                if (!(tmpIns.portID == 0 || tmpIns.portID == port.getPortid()))
                {
                    continue;
                }

                InstancePara mypara = new InstancePara(tmpIns);
                mypara.portID = port.getPortid();
                mypara.porttype = port.getPortType();
                mypara.portName = port.getEntName();
                mypara.subcardID = port.getSubSlotid();

                // also consider, the para portid > 0, but pathid =0
                if (para.portID > 0 && para.nePathID > 0)
                {
                    mypara.nePathID = para.nePathID;
                    mypara.nmPathID = para.nmPathID;
                }
                tmpPortInsParas.add(mypara);
            }
        }

        // expand path performance, according to portexpand instance
        for (InstancePara tmpIns : tmpPortInsParas)
        {

            // create port performance, para path id is not set
            if (isPortQuery(tmpIns))
            {
                crtPortPfm(tmpIns, objs);
                // After the port entries, expansion into paths stops when both path IDs are
                // negative, unless the FB type is in the isOchClientFb set, e.g. IDs -1 and -1
                // with fbtype 12 still expand paths.
                if (tmpIns.nePathID < 0 && tmpIns.nmPathID < 0 && !isOchClientFb(tmpIns.fbtype))
                {
                    continue;
                }
            }

            // get all paths according to port
            List<TEPathObj> pathlist = new ArrayList<TEPathObj>();
            getAllPath(tmpIns, pathlist);
            // Sorting here fixes the order in which path entries are appended to objs.
            Collections.sort(pathlist, new TEPathSorter(true));

            for (TEPathObj path : pathlist)
            {
                // A path is taken when both IDs are 0 with no TTP (every path), when both IDs
                // equal the path's with no TTP given, when IDs and TTP all equal, or for any path
                // when fbtype is in the isOchClientFb set; e.g. nmPathID 4, nePathID 1, ttpId 0
                // takes only the path with getPathID 4 and getNePathID 1, whatever its TTP.
                if ((tmpIns.nePathID == 0 && tmpIns.nmPathID == 0 && tmpIns.ttpId <= 0)

                        || (tmpIns.nmPathID == path.getPathID() && tmpIns.nePathID == path.getNePathID() && tmpIns.ttpId <= 0)

                        || (tmpIns.nmPathID == path.getPathID() && tmpIns.nePathID == path.getNePathID() && tmpIns.ttpId == path.getTtpId())

                        // OCH CLIENT FB: 2,3,12,57,58,200~203
                        || (isOchClientFb(tmpIns.fbtype))

                )
                {
                    InstancePara mypara = new InstancePara(tmpIns);
                    mypara.nePathID = path.getNePathID();
                    mypara.nmPathID = path.getPathID();
                    mypara.ttpId = path.getTtpId();
                    mypara.pathtype = path.getPathObjType();
                    mypara.mode = para.mode;
                    // The path's own FB type replaces the copied one, so the filter below compares
                    // it with the FB requested in the original para.
                    mypara.fbtype = path.getFbtype();

                    // keep only paths whose fb matches the requested fb
                    if (isSameFb(mypara.fbtype, para.fbtype) || isAllFb(para.fbtype))
                    {
                        objs.add(mypara);
                    }
                }
            }
        }
        // The count covers the whole list, including entries objs held before this call.
        logger.info("PFM | InstanceConvert::expandInsPara | All instance " + objs.size());
    }

    private static boolean isOchClientFb(int fbtype)
    {
        // True for exactly the nine listed values.
        if (fbtype == 12
                || fbtype == 57
                || fbtype == 58
                || fbtype == 200
                || fbtype == 201
                || fbtype == 202
                || fbtype == 203
                || fbtype == 2
                || fbtype == 3)
        {
            return true;
        }

        return false;
    }

    private static void getAllPath(InstancePara para, List<TEPathObj> pathlist)
    {
        List<IPathGetter> getters = PathGetterMgr.getInstance().getAllFbGetter();

        // Without registered getters pathlist is left unchanged.
        if (getters.isEmpty())
        {
            return;
        }

        // A port key from the para's location and port type is handed to every getter, and all
        // their paths are appended.
        TETransPort port = new TETransPort(para.neID, para.subrackID, para.slotID, para.subcardID, para.portID);
        port.setPortType(para.porttype);
        for (IPathGetter getter : getters)
        {
            pathlist.addAll(getter.getPathByPort(port));
        }
    }

    private static void crtPortPfm(InstancePara para, List<InstancePara> objs)
    {
        // Only NE, board and port fields are copied, so path IDs, TTP ID and fbtype stay at the
        // values of a new InstancePara.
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

        // only packet ports, SDH ports and port type 2049 produce port performance
        if (TEPortUtil.isPktPort(para.porttype) || TEPortUtil.isSDHPort(para.porttype) || para.porttype == 2049)
        {
            // One entry per FB type configured for this port type and mode, kept when it matches
            // the requested FB or the request covers all FBs.
            List<Integer> fbList = ObjConverter.getFbSplitList(para.porttype + "", para.mode);
            for (Integer fbType : fbList)
            {
                InstancePara tmpPara = new InstancePara(onePara);
                tmpPara.fbtype = fbType;
                if (!isSameFb(tmpPara.fbtype, para.fbtype) && !isAllFb(para.fbtype))
                {
                    continue;
                }
                objs.add(tmpPara);
            }
        }
    }

    private static boolean isPortQuery(InstancePara para)
    {
        // A port query has portID >= 0 and neither path ID positive.
        if (para.portID >= 0 && para.nePathID <= 0 && para.nmPathID <= 0)
        {
            return true;
        }
        return false;
    }

    /**
     * get all physical port
     * 
     * @param para instance para
     * @param portlist port list to fill
     */
    public static void getAllPhyPort(InstancePara para, List<TETransPort> portlist)
    {
        // get port list from board
        Result<List<TETransPort>> portResult = TEServiceCenter.getPortService().getEnablePortListBySlot(para.neID, para.subrackID, para.slotID);

        // A null result object adds nothing; ports whose vendor type is "Vp" are left out.
        if (portResult.getResultObj() != null)
        {
            List<TETransPort> result = portResult.getResultObj().stream()
                    .filter(item -> !("Vp".equals(item.getVendorType())))
                    .collect(Collectors.toList());
            portlist.addAll(result);
        }
    }

    /**
     * get all logic port
     * 
     * @param para instance para
     * @param portlist port list to fill
     */
    public static void getAllLogicPort(InstancePara para, List<TETransPort> portlist)
    {
        List<IPortGetter> portGetters = PortGetterMgr.getInstance().getAllFbGetter();
        logger.info("PFM | getAllLogicPort | LogicPort getter length = " + portGetters.size());

        List<TETransPort> logicPortList = new ArrayList<TETransPort>();

        for (IPortGetter getter : portGetters)
        {
            try
            {
                // Getters that do not support the para's mode are skipped, and an exception from
                // one getter is logged while the rest still run, so the list may come from only
                // some getters.
                if (!getter.isSupportMode(para.mode))
                {
                    continue;
                }

                logicPortList.addAll(getter.getAllLogicPort(para.neID, para.subrackID, para.slotID));
            }
            catch (Exception ex)
            {
                logger.error(ex.toString());
            }

        }

        logger.info("PFM | GetAllPort | Logic port is " + logicPortList.toString());
        portlist.addAll(logicPortList);
    }

    /**
     * get all port
     * 
     * @param para instance para
     * @param portlist port lst
     */
    public static void getAllPort(InstancePara para, List<TETransPort> portlist)
    {
        logger.info("PFM | InstanceConvert:getAllPort | Input para: " + para.toString());

        // physical ports first, then logical ports
        getAllPhyPort(para, portlist);

        getAllLogicPort(para, portlist);

        // The sort covers the whole list, including any ports it already held before this call.
        Collections.sort(portlist, new PortSorter(true));
        logger.info("InstanceConvert:getAllPort | port num " + portlist.size());
    }

    /**
     * get all board from ne
     * 
     * @param neid ne id
     * @return result
     */
    public static List<TETransBoard> getBoardByNe(int neid)
    {
        Result<List<TETransBoard>> result = TEServiceCenter.getTEMOService().getBoardByNeWithoutFilter(neid);
        // A failed result gives an empty list; otherwise the result object is returned as is.
        if (null != result && result.isFailed())
        {
            logger.error("PFM | InstanceConvert::getBoardByNe | get board failed. neid = " + neid);
            return new ArrayList<TETransBoard>();
        }
        return result.getResultObj();
    }

    /**
     * Finds the board type for the device and slot, scans the board's contained-MO entries for the
     * one named "TECskTTP" and returns its count; 0 when there is no such entry or no list.
     */
    public static int getCSKCount(Integer iDevID, Integer slotID)
    {
        int boardType = -1;
        ArrayList<?> moList = null;
        int n = 0;
        TESDContianMOCount mo = null;

        TECircuitPackDescription cpds = TECircuitPackDescription.getInstance();

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        // get boardtype in function module by neid, slot
        boardType = configurDataMgr.getBoardType(iDevID, slotID);
        // get all contain modes by board type
        moList = cpds.getCPContainMO(boardType);
        if (null != moList)
        {
            n = moList.size();
            for (int j = 0; j < n; j++)
            {
                mo = (TESDContianMOCount)moList.get(j);
                if ("TECskTTP".equals(mo.moName))
                {
                    return mo.moCount;
                }
            }
        }

        return 0;

    }

    private static void crtBoardPfm(InstancePara para, List<InstancePara> objs)
    {
        InstancePara onePara = new InstancePara();
        onePara.oneID = para.oneID;
        onePara.neID = para.neID;
        onePara.subrackID = para.subrackID;
        onePara.slotID = para.slotID;
        onePara.cptype = para.cptype;
        onePara.mode = para.mode;
        onePara.fbtype = 7;

        // The fbtype 7 entry is added when the request matches it, covers all FBs, or asks for 30
        // or 4117.
        if (isSameFb(onePara.fbtype, para.fbtype) || isAllFb(para.fbtype) || para.fbtype == 30 || para.fbtype == 4117)
        {
            objs.add(onePara);
        }

        onePara = new InstancePara();
        onePara.oneID = para.oneID;
        onePara.neID = para.neID;
        onePara.subrackID = para.subrackID;
        onePara.slotID = para.slotID;
        onePara.cptype = para.cptype;
        onePara.mode = para.mode;
        onePara.fbtype = 122;

        // fbtype 122 entries are numbered nePathID 1 to the CSK count: with count 3, nePathID 0
        // gives entries 1, 2 and 3, while nePathID 2 gives only entry 2.
        if (isAllFb(para.fbtype) || para.fbtype == 122)
        {
            int cskCount = getCSKCount(para.neID, para.slotID);
            for (int i = 0; i < cskCount; i++)
            {
                if (para.nePathID <= 0 || para.nePathID == i + 1)
                {
                    InstancePara tmp = new InstancePara(onePara);
                    tmp.nePathID = i + 1;
                    objs.add(tmp);
                }
            }

        }

    }

    private static boolean isBoardQuery(InstancePara para)
    {
        // A board query has slotID >= 0 and portID <= 0.
        if (para.slotID >= 0 && para.portID <= 0)
        {
            return true;
        }
        return false;
    }

    private static void crtNePfm(InstancePara para, List<InstancePara> objs)
    {
        // The NE entry carries only OneID, NE ID, mode and FB type 4153, and is added only when
        // the request matches that FB or covers all FBs.
        InstancePara onePara = new InstancePara();
        onePara.oneID = para.oneID;
        onePara.neID = para.neID;
        onePara.mode = para.mode;
        onePara.fbtype = 4153;
        if (isSameFb(onePara.fbtype, para.fbtype) || isAllFb(para.fbtype))
        {
            objs.add(onePara);
        }
    }

    private static boolean isAllFb(int fb)
    {
        // Both 0 and -1 mean that any FB is requested.
        if (fb == 0 || fb == -1)
        {
            return true;
        }

        return false;
    }

    /**
     * 判断FB 是同一个
     * 
     * @param fb1 第一个fb
     * @param fb2 第二个fb
     * @return 是否是一个fb
     */
    public static boolean isSameFb(int fb1, int fb2)
    {

        // Equal values match at once; otherwise the OTN path getter decides, and without that
        // getter only exact equality counts.
        if (fb1 == fb2)
        {
            return true;
        }
        IPathGetter getter = PathGetterMgr.getInstance().getFbGetter("OTN");
        if (getter == null)
        {
            return false;
        }

        return getter.isSameFb(fb1, fb2);
    }

    private static boolean checkInstancePara(InstancePara para)
    {
        if (para.neID > 0)
        {
            return true;
        }
        return false;
    }

    public static boolean isNeQuery(InstancePara para)
    {
        // Slot 0 also counts as an NE query, so expandInsPara adds the NE entry and then still
        // expands every board.
        if (para.slotID <= 0)
        {
            return true;
        }
        return false;
    }
}
