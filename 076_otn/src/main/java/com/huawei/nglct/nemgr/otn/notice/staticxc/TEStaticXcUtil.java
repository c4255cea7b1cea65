package com.huawei.nglct.nemgr.otn.notice.staticxc;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNSingleXC;
import com.huawei.nglct.nemgr.otn.handler.exc.TEStaticXcHolder;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEStaticXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEStaticXcMo;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEStaticXcUtil {
    private static final Logger logger = LoggerFactory.getLogger(TEStaticXcUtil.class);

    /**
     * add xc information into database
     *
     * @param xcs collection of TEOTNSingleXC
     */
    public static void add2db(Collection<TEOTNSingleXC> xcs) {
        if (CollectionUtils.isEmpty(xcs)) {
            return;
        }
        // add
        List<TEStaticXC> xcList = singleXC2StaticXC(xcs);
        // Empty or null input returns before any database call.
        TEStaticXcMo.getInstance().addXcList(0, xcList);
    }

    /**
     * delete xc information from database
     *
     * @param xcs collection of TEOTNSingleXC
     */
    public static void del2db(Collection<TEOTNSingleXC> xcs) {
        if (CollectionUtils.isEmpty(xcs)) {
            return;
        }
        // delete
        List<TEStaticXC> xcList = singleXC2StaticXC(xcs);
        TEStaticXcMo.getInstance().delXcList(xcList);
    }

    /**
     * convert TEOTNSingleXC List to TEStaticXC list
     *
     * @param xcs TEOTNSingleXC collection
     * @return TEStaticXC list
     */
    private static List<TEStaticXC> singleXC2StaticXC(Collection<TEOTNSingleXC> xcs) {
        List<TEStaticXC> xcList = new ArrayList<>(xcs.size());
        for (TEOTNSingleXC xc : xcs) {
            TEStaticXC staticXC = new TEStaticXC(xc.getNeID(), xc.getSubrackID(), xc.getSrcSlotID(), xc
                    .getSrcPortID(), xc.getSrcPathID(), xc.getSnkSlotID(), xc.getSnkPortID(), xc.getSnkPathID(), xc
                    .getIfLevel());
            // The XC level is stored as the service type, and getXCsFromDB reads it back the same
            // way, so both mappings must change together.
            staticXC.setSvcType(xc.getXcLevel());
            xcList.add(staticXC);
        }
        return xcList;
    }

    /**
     * get single xc information from database by slot, because a slot has some ports.
     *
     * @param boardList TETransBoard collection
     * @return collection of TEOTNSingleXC
     */
    public static List<TEOTNSingleXC> getXCsFromDB(Collection<TETransBoard> boardList) {
        List<TEOTNSingleXC> xcs = new ArrayList<>();
        if (CollectionUtils.isEmpty(boardList)) {
            return xcs;
        }
        // The device ID is taken from the first board only, so all boards are assumed to be on the
        // same device.
        int neID = boardList.iterator().next().getDevID();
        List<Integer> bigSlots = getSlotList(boardList);
        Result<List<TEStaticXC>> result = TEStaticXcMo.getInstance().getAll(neID, bigSlots);
        // An invalid result gives an empty list, which the diff then treats as "nothing in the
        // database".
        if (result.isValid()) {
            for (TEStaticXC xc : result.getResultObj()) {
                TEOTNSingleXC otnxc = new TEOTNSingleXC();
                otnxc.setNeID(xc.getDevID());
                otnxc.setSubrackID(xc.getSubrackID());
                otnxc.setSrcSlotID(xc.getSrcSlotID());
                otnxc.setSrcPortID(xc.getSrcPortID());
                otnxc.setSrcPathID(xc.getSrcPathID());
                otnxc.setSnkSlotID(xc.getSnkSlotID());
                otnxc.setSnkPortID(xc.getSnkPortID());
                otnxc.setSnkPathID(xc.getSnkPathID());

                // Database XC level maps to the interface level, and service type maps back to the
                // XC level; this is the reverse of the mapping in singleXC2StaticXC.
                otnxc.setIfLevel(xc.getXCLevel());
                otnxc.setXcLevel(xc.getSvcType());
                xcs.add(otnxc);
            }
        }
        return xcs;
    }

    /**
     * get slot ids of the specified boards.
     *
     * @param boardList TETransBoard collection
     * @return slot list
     */
    static List<Integer> getSlotList(Collection<TETransBoard> boardList) {
        // One slot is taken per board, in the board collection's order; duplicates are kept.
        List<Integer> bigSlots = new ArrayList<>(boardList.size());
        for (TETransBoard board : boardList) {
            bigSlots.add(board.getNMSlot());
        }
        return bigSlots;
    }

    /**
     * static xc information from nm board or port's type.
     *
     * @param boardList TETransBoard collection
     * @return TEOTNSingleXC collection
     */
    public static List<TEOTNSingleXC> getStaticXCList(Collection<TETransBoard> boardList) {
        List<TEOTNSingleXC> xcs = new ArrayList<>();

        for (TETransBoard board : boardList) {
            // board type
            int cpmode = board.getMode() & 0xff;
            // Board-type static XCs are looked up only for masked modes 169 to 255.
            if (cpmode > 168) {
                xcs.addAll(TEStaticXcHolder.getInstance().getStaticXcByBDType(board, cpmode));
            }

            // board's list type and port type
            boolean isSupportImpPort =
                TESpecialAttrMgr.getInstance().isCPSupportByType(board.getType(), "TE_FUNC_CFG_WDM_UNIT",
                    "ATTR_SUPPORT_IMP_PORT");
            Map<Integer, Integer> attrMap = getPortModes(board.getDevID(), board.getSubrackid(), board.getSlotid());
            for (Map.Entry<Integer, Integer> pt : attrMap.entrySet()) {
                xcs.addAll(TEStaticXcHolder.getInstance().getStaticXcByBDTypeAndPT(board, pt.getKey(), pt.getValue()));
                // if xc for imp port is supported, add the xc information.
                if (isSupportImpPort && pt.getKey() < 50) {
                    xcs.addAll(TEStaticXcHolder.getInstance().getOneImpPortXCs(board, pt.getKey(), 1, 12342));
                }
            }
        }

        return xcs;
    }

    /**
     * retrieve port mode attribute values.
     *
     * @param neID device id
     * @param shelfID sub frame id
     * @param slotID slot id
     * @return port mode
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Map<Integer, Integer> getPortModes(int neID, int shelfID, int slotID) {
        Map<Integer, Integer> attrMap = new HashMap<>();
        Collection<TEPortAttr> fieldCond = new ArrayList<>();
        TEPortAttr attrCond = new TEPortAttr();
        attrCond.setDevID(neID);
        attrCond.setChassisID(shelfID);
        attrCond.setSlotID(slotID);
        // Subslot 255 is part of the query key, so only attributes stored with that subslot value
        // are found.
        attrCond.setSubSlotID(255);
        attrCond.setName("cPortMode");
        fieldCond.add(attrCond);

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        String[] fieldNames = new String[] {"devID", "slotID", "subSlotID", "chassisID", "name"};
        try {
            // port attribute
            Collection<TEPortAttr> portAttrs = dao.queryByFields(TEPortAttr.class, fieldNames, fieldCond, false);
            // port and attribute value mapping
            for (TEPortAttr tePortAttr : portAttrs) {
                // Ports with a null or empty value are skipped; a value that is not numeric throws
                // NumberFormatException, which the VMFException catch does not handle.
                if (tePortAttr.getValue() == null || tePortAttr.getValue().isEmpty()) {
                    continue;
                } else {
                    attrMap.put(tePortAttr.getPortID(), Integer.parseInt(tePortAttr.getValue()));
                }
            }
        } catch (VMFException e) {
            // On a query failure an empty or partly filled map is returned, so the caller goes on
            // with fewer port modes.
            logger.error("getPortModes failed! neID=" + neID + " slotID=" + slotID, e);
        }

        return attrMap;
    }

    /**
     * Get compared xc information that is confirmed by nm and db, using port list.
     *
     * @param portList port list
     * @param addXcs collection to add
     * @param delXcs collection to delete
     */
    public static void getDiffXCList(Collection<TETransPort> portList, List<TEOTNSingleXC> addXcs,
        List<TEOTNSingleXC> delXcs) {
        Set<TETransBoard> boards = getBoardList(portList);
        getStaticXCList(boards, addXcs, delXcs);
    }

    /**
     * get board list that a port set belongs to.
     *
     * @param portList port set
     * @return board set
     */
    private static Set<TETransBoard> getBoardList(Collection<TETransPort> portList) {
        Set<TETransBoard> boards = new HashSet<>();
        for (TETransPort port : portList) {
            Result<TETransBoard> ret =
                TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(port.getDevID(), port.getSubrackid(),
                    port.getSlotid());
            // Ports whose board lookup fails or returns null are dropped; the set merges ports on
            // the same board only if TETransBoard defines equality.
            if (ret.isSucess() && ret.getResultObj() != null) {
                boards.add(ret.getResultObj());
            }
        }
        return boards;
    }

    /**
     * getStaticXCList.
     *
     * @param boards board collection
     * @param addXcs collection of TEOTNSingleXC
     * @param delXcs collection of TEOTNSingleXC
     */
    private static void getStaticXCList(Collection<TETransBoard> boards, List<TEOTNSingleXC> addXcs,
        List<TEOTNSingleXC> delXcs) {
        List<TEOTNSingleXC> nmXcList = getStaticXCList(boards);
        List<TEOTNSingleXC> dbXcList = getXCsFromDB(boards);
        // Every database entry starts at 0 and is marked 1 once a computed entry equals it, so
        // matching depends on the equals and hashCode of TEOTNSingleXC.
        Map<TEOTNSingleXC, Integer> dbxcMap = new HashMap<>(dbXcList.size());
        for (TEOTNSingleXC dbxc : dbXcList) {
            dbxcMap.put(dbxc, 0);
        }
        // now we get 2 list of xcs of TEOTNSingleXC. one is from nm, and the other is from database.
        // calculate information to add and to delete now.
        for (TEOTNSingleXC nmxc : nmXcList) {
            // A computed entry with a database match is kept as is, and one without a match goes
            // to addXcs; duplicates in the computed list are added once per occurrence.
            if (dbxcMap.containsKey(nmxc)) {
                dbxcMap.put(nmxc, 1);
            } else {
                addXcs.add(nmxc);
            }
        }
        // if there is still 0 int value, it means no matching by nm list.
        for (Map.Entry<TEOTNSingleXC, Integer> entry : dbxcMap.entrySet()) {
            if (entry.getValue() == 0) {
                delXcs.add(entry.getKey());
            }
        }
    }
}
