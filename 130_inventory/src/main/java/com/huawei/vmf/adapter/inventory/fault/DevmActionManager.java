/*
 * Refreshes a board's operational status after a board event. handleEvent loads the stored Board
 * that matches the device ID resolved from deviceIP, with cardIndex as the entity index.
 * setBrdOperStatus sets the new status and adds a change record to the Context the DAO was created
 * with, and merge writes it. The board as it was before and after the change is then passed to
 * notifyPhyEntityStatChange.
 */
package com.huawei.vmf.adapter.inventory.fault;

import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.inventory.netconf.BoardQuery;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DevmActionManager extends AbstractPanelActionManager
{
    private static final Logger log = LoggerFactory.getLogger(DevmActionManager.class);

    /**
     * Logs an error and returns if deviceIP or cardIndex is absent. Exceptions from the query
     * through the notification are caught and logged. When no board matches, it returns after a
     * warning without notifying.
     */
    public void handleEvent(Map<String, String> event)
    {
        log.debug("start handle reset board event");
        String deviceIP = event.get("deviceIP");
        String cardIndex = event.get("cardIndex");

        log.debug("deviceIP is {} cardIndex is {}", deviceIP, cardIndex);
        if (null == deviceIP || null == cardIndex)
        {
            log.error("deviceIP or cardIndex is null.");
            return;
        }

        Integer devId = getDeviceIDByIP(deviceIP);
        Integer cardId = Integer.parseInt(cardIndex);
        
        Context ctx = new Context();
        try
        {
            Board board = new Board();
            board.setDevID(devId);
            board.setEntIndex(cardId);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            Collection<Board> boards = dao.queryByFields(Board.class,
                    new String[] {"devID", "entIndex"},
                    Arrays.asList(board),
                    false);
            if (boards.isEmpty())
            {
                log.warn("No entity found from db !");
                return;
            }

            board = boards.iterator().next();
            // Built before setBrdOperStatus changes the board, so the notification gets the
            // previous state.
            Board oldBoard = new Board(board);

            setBrdOperStatus(board, ctx);
            dao.merge(Board.class, false);
            notifyPhyEntityStatChange(oldBoard, board);
        }
        catch (Exception e)
        {
            log.error("duplicate entity failed!", e);
        }
        log.debug("finish handle reset board event");
    }

    /**
     * This method is unused for this class.
     */
    @Override
    protected void updateStatus(PhyEntity entity)
    {
    }

    /**
     * Boards whose vendorType is exactly "FAN" take operStatus from a device query by ID, entity
     * class and position, and every other board is set to 1 without asking the device. When the
     * FAN query yields no board or no operStatus, the method returns before adding a change
     * record, so the board keeps its stored status.
     */
    private void setBrdOperStatus(Board board, Context ctx)
    {
        if ("FAN".equals(board.getVendorType()))
        {
            Board devBoard = BoardQuery.query(board.getDevID(),
                    board.getEntityClass(),
                    board.getEntPosition());
            if (null == devBoard || null == devBoard.getOperStatus())
            {
                log.error("can't get board from device,devID={}, entPosition={}",
                        board.getDevID(),
                        board.getEntPosition());
                return;
            }
            
        
            board.setOperStatus(devBoard.getOperStatus());
        }
        else
        {
            board.setOperStatus(1);
        }
        ctx.addChangeRecord(Board.class).addModify(board,
                new PropertyChangeItem("operStatus"));
    }
}
