/*
 * Scans every device in the device cache and returns the IDs of those that look unsupported. A
 * device counts as unsupported when its matching interfaces cannot be found, when its interfaces
 * yield no board position, or when its derived boards have no row in the board table. For each
 * device, getInterfaceInfos fetches interfaces, getBoardFieldsByInterfaces turns their position
 * strings into board keys, and isUnsupportNesByBoard checks those keys against the database. IDs
 * are collected in cache iteration order.
 */
package com.huawei.trans.devicemgr.devimpl;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.inf.IFiterByFuncIdService;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Finds the cached network elements whose interfaces do not map to any stored board.
 *
 */
public class FiterByFuncIdServiceImpl implements IFiterByFuncIdService {

    private static final Logger logger = LoggerFactory.getLogger(FiterByFuncIdServiceImpl.class);

    /**
     * Number of '/'-separated segments that marks a position as carrying a chassis segment first.
     */
    private static final int MULTI_FRAME_TUPLE = 4;

    @Override
    public List<Integer> getUnSupportNE() {
        logger.info("FiterByFuncIdServiceImpl start {}");
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<Integer> unSupportNEs = new ArrayList<>();
        Collection<Interface> interfaces = null;
        List<Integer> emptyInterfaceList = new ArrayList<>();
        Iterator<Map.Entry<Integer, DevSysInfo>> it = TEDeviceCache.getInstance().deviceDataIterator();
        while (it.hasNext()) {
            DevSysInfo obj =  it.next().getValue();
            int neId = obj.getDevID();

            //查询ifm
            interfaces = getInterfaceInfos(dao, neId);
            // A null from a failed query also lands here, so a query error marks the device
            // unsupported. These IDs are logged together after the loop.
            if (CollectionUtils.isEmpty(interfaces)) {
                emptyInterfaceList.add(neId);
                unSupportNEs.add(neId);
                continue;
            }
            //遍历ifm设备形成新的board
            Set<Board> boardSet = getBoardFieldsByInterfaces(interfaces);

            // Empty when every interface had a null position.
            if (CollectionUtils.isEmpty(boardSet)) {
                unSupportNEs.add(neId);
                continue;
            }
            //执行board表查询
            if (isUnsupportNesByBoard(dao, boardSet)) {
                unSupportNEs.add(neId);
            }
        }

        if (!emptyInterfaceList.isEmpty()) {
            logger.info("FiterByFuncIdServiceImpl interfaces is empty neIdList = {} ", emptyInterfaceList);
        }
        return unSupportNEs;
    }

    /**
     * Returns true only when the query succeeds and finds none of the derived boards. A
     * VMFException returns false, so a failed query leaves the device counted as supported.
     */
    private boolean isUnsupportNesByBoard(IDao dao, Set<Board> boardSet) {
        Collection<Board> boards;
        try {
            boards = dao.queryByFields(Board.class,
                    new String[]{"devID", "chassisID", "slotID"}, boardSet, false);
            if (!CollectionUtils.isEmpty(boards)) {
                return false;
            }
            logger.info("FiterByFuncIdServiceImpl unSupportNE {} ");
        } catch (VMFException e) {
            logger.error("FiterByFuncIdServiceImpl isUnsupportNesByBoard queryDB fail {} " + e);
            return false;
        }
        return true;
    }

    private Set<Board> getBoardFieldsByInterfaces(Collection<Interface> interfaces) {
        Set<Board> boardSet = new HashSet<>();
        for (Interface inter : interfaces) {
            Board board = new Board();
            board.setDevID(inter.getDevID());
            // Interfaces without a position are skipped and add no board key.
            String pos =  inter.getIfPosition();
            if (null == pos) {
                continue;
            }
            String[] posStr = pos.split("/");
            // Example: "0/3/0/1" splits into 4 parts, giving chassis 0 and slot 3. "2/0/1" has 3
            // parts, giving chassis 1 and slot 2. A non-numeric slot segment makes Integer.valueOf
            // throw NumberFormatException, which is not caught here.
            if (MULTI_FRAME_TUPLE == posStr.length) {
                board.setChassisID(0);
                board.setSlotID(Integer.valueOf(posStr[1]));
            } else {
                board.setChassisID(1);
                board.setSlotID(Integer.valueOf(posStr[0]));
            }
            boardSet.add(board);
        }
        return boardSet;
    }

    /**
     * Builds two query templates for the same device that differ only in iQIfType, and passes both
     * to queryByFields keyed on iQIfType and devID. On VMFException it logs and returns null.
     */
    private Collection<Interface> getInterfaceInfos(IDao dao, Integer neId) {
        List<Interface> ifms = new ArrayList<Interface>();
        Interface ifm = new Interface();
       
        ifm.setDevID(neId);
        ifm.setiQIfType(66666);
        ifms.add(ifm);

        Interface ifm1 = new Interface();
      
        ifm1.setDevID(neId);
        ifm1.setiQIfType(1025);
        ifms.add(ifm1);

        Collection<Interface> interfaces = null;
        try {
            interfaces = dao.queryByFields(Interface.class,
                    new String[]{"iQIfType", "devID"}, ifms, false);
        } catch (VMFException e) {
            logger.error("FiterByFuncIdServiceImpl getInterfaceInfos queryDB fail {} " + e);
        }
        return interfaces;
    }
}
