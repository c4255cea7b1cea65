/*
 * Looks up inventory ports, boards and sub-cards by passing a template object to the default DAO
 * from DaoFactory, which matches on a fixed set of key fields, and reads a port's name from the
 * first match. Each query method builds its own Context and DAO per call, so the class keeps no
 * state between calls. A null template or a VMFException from the DAO yields an empty list rather
 * than an exception. getPortName builds on queryPorts and falls back to an empty string when
 * nothing is found.
 */
package com.huawei.vmf.adapter.alarm.common;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.slf4j.Logger;

public class QueryHelper {
    /**
     * logger
     */
    private static Logger logger = RunLogger.getLogger(QueryHelper.class);
    
    /**
     * query port by devID，chassidID，slotID，subSlotID and PICPosition
     * when subSlotID = -1,same as subSlotID = 0.
     * @param port
     * @return collection
     */
    public static Collection<Port> queryPorts(Port port) {
        if (null == port) {
            logger.error("port is null.");
            return Collections.emptyList();
        }
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);

        // The DAO matches on the template's values for these five fields; any other Port fields in
        // the template are not part of the match.
        String[] fieldNames = {"devID","chassisID","slotID","subSlotID","parentRelPosition"};
        ArrayList<Port> portList = new ArrayList<Port>();
        portList.add(port);

        // A sub-slot of -1 adds a second template with sub-slot 0 and the other four keys copied,
        // and both templates go to the DAO in one call. Example: (dev 5, chassis 1, slot 3,
        // sub-slot -1, position 2) sends (5,1,3,-1,2) and (5,1,3,0,2).
        if(port.getSubSlotID() == -1){
            Port portSub = new Port();
            portSub.setDevID(port.getDevID());
            portSub.setChassisID(port.getChassisID());
            portSub.setSlotID(port.getSlotID());
            portSub.setSubSlotID(0);
            portSub.setParentRelPosition(port.getParentRelPosition());
            portList.add(portSub);
        }

        try {
            Collection<Port> ports = dao.queryByFields(Port.class, fieldNames, portList,false);
            return ports;
        } catch (VMFException e) {
            // Only VMFException is caught here, and the exception itself is not logged; any other
            // runtime exception from the DAO propagates to the caller.
            logger.error("query ports failed! ");
            return Collections.emptyList();
        }
    }
    
    /**
     * query port name by devID，chassidID，slotID，subSlotID and PICPosition
     * 
     * @param port
     * @return portName
     */
    public static String getPortName(Port port) {
        if (null == port) {
            logger.error("port is null.");
            return "";
        }
        String portName = "";
        Collection<Port> ports = queryPorts(port);
        
        // Only the first element from the iterator is used, so with several matches the name
        // depends on the DAO's result order; no match leaves the empty string.
        if(ports != null) {
            Iterator<Port> it = ports.iterator();
            if (it.hasNext()) {
                portName = it.next().getName();
            }   
        }
        
        return portName;
    }
    
    /**
     * query board by devID，chassidID，slotID
     * 
     * @param board
     * @return collection
     */
    public static Collection<Board> queryBoards(Board board) {
        if (null == board) {
            logger.error("board is null.");
            return Collections.emptyList();
        }
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        
        // Boards are matched on device, chassis and slot only, with the single template wrapped as
        // a one-element list.
        String[] fieldNames = { "devID", "chassisID", "slotID" };
        
        try {
            Collection<Board> boards = dao
                    .queryByFields(Board.class, fieldNames, Arrays.asList(board), false);
            return boards;
        } catch (VMFException e) {
            logger.error("query boards failed! ");
            return Collections.emptyList();
        }
    }
    
    /**
     * query subCard by devID，chassidID，slotID，subSlotID
     * 
     * @param subCard
     * @return collection
     */
    public static Collection<SubCard> querySubCards(SubCard subCard) {
        if (null == subCard) {
            logger.error("subCard is null.");
            return Collections.emptyList();
        }
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        
        // Unlike queryPorts, a sub-slot of -1 gets no extra sub-slot 0 template here.
        String[] fieldNames = { "devID", "chassisID", "slotID", "subSlotID"};
        
        try {
            Collection<SubCard> subCards = dao
                    .queryByFields(SubCard.class, fieldNames, Arrays.asList(subCard), false);
            return subCards;
        } catch (VMFException e) {
            logger.error("query subCards failed! ");
            return Collections.emptyList();
        }
    }
}
