/*
 * Refreshes the stored operational status of a sub card, and of the ports on it, for a set of
 * alarm ids. query loads the card from the default DAO by a key parsed from the fdn. setStatus
 * then either maps the alarm status to a fixed operStatus or re-reads operStatus from the device.
 * updateStatus queues change records in a fresh Context and merges sub cards, then ports: a card
 * left at operStatus 4 gets one port record keyed by its slot position, and any other card has its
 * ports re-polled through its parent board.
 */
package com.huawei.vmf.adapter.inventory.fault;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.SlotUniResIDParser;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.netconf.PortQuery;
import com.huawei.vmf.adapter.inventory.netconf.SubCardQuery;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 子卡故障
 *
 */
public class SubCardFault extends AbsPhyEntityFault
{
    /**
     * setStatus sends 2505214 down the removal path, and 2505216 and 2505218 down the device
     * re-read path.
     */
    private static final int CARD_REMOVE_WARNINGID = 2505214;
    
    private static final int CARD_FAIL_WARNINGID   = 2505216;
    
    private static final int CARD_INVALID_WARNINGID = 2505218;
    
    private static final Logger logger = LoggerFactory.getLogger(SubCardFault.class);
    
    public SubCardFault()
    {
        // Adds each id this handler takes to the inherited alarms collection; the switch in
        // setStatus decides which path each id follows.
        alarms.add(CARD_INVALID_WARNINGID);
        alarms.add(CARD_FAIL_WARNINGID);
        alarms.add(CARD_REMOVE_WARNINGID);
        
        alarms.add(1101753);
        alarms.add(1101754);
        alarms.add(1101765);
        alarms.add(3065538);
        alarms.add(3065539);
        alarms.add(1101770);
        alarms.add(1101769);
        alarms.add(3070145);
    }
    
    @Override
    protected String getPhyEntityType()
    {
        return "SC";
    }
    
    /**
     * Loads the stored card whose device, chassis, slot and sub slot match the fdn; no match gives
     * null, and so does a VMFException, which is logged.
     */
    @Override
    protected PhyEntity query(String fdn)
    {
        SubCard result = null;
        try
        {
            // A null context is passed for this read; updateStatus passes its own Context when it
            // writes.
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            
            Collection<SubCard> subCards =
                dao.queryByKeyNoCheck(SubCard.class, Arrays.asList(getSubCardKey(fdn)), false);
            
            // If the key matches more than one row, only the first one returned is used.
            return subCards.isEmpty() ? null : subCards.iterator().next();
        }
        catch (VMFException e)
        {
            logger.error("queryInterface failed ", e);
        }
        
        return result;
    }
    
    /**
     * Builds a key-only SubCard from the fdn parsed by SlotUniResIDParser; the parser's frame id
     * is stored as the chassis id.
     */
    private SubCard getSubCardKey(String fdn)
    {
        SlotUniResIDParser srrp = new SlotUniResIDParser();
        srrp.deserialize(fdn);
        SubCard subCard = new SubCard();
        subCard.setDevID(srrp.getDevID());
        subCard.setChassisID(srrp.getFrameID());
        subCard.setSlotID(srrp.getSlotID());
        subCard.setSubSlotID(srrp.getSubSlotID());
        return subCard;
    }
    
    @Override
    protected void setStatus(PhyEntity entity, int resId, int status)
    {
        SubCard subCard = (SubCard)entity;
        
        // Removal ids map the alarm status straight to an operStatus; fault ids ignore the status
        // and ask the device for the current value; any other id leaves the card unchanged.
        switch (resId)
        {
        case 1101753:
        case 1101754:
        case 1101765:
        case 2505214:
        case 3065538:
        case 3065539:
            handleCardRemove(subCard, status);
            break;
        case 1101770:
        case 2505216:
        case 2505218:
        case 3070145:
            handleCardFault(subCard);
            break;
        default:
            break;
        }
        
    }
    
    /**
     * Polls the device for this card by its entity class and position rather than its slot key,
     * and copies operStatus only when the device returns one; otherwise the card keeps its old
     * value and an error is logged.
     */
    private void handleCardFault(SubCard subCard)
    {
        SubCard result = SubCardQuery.query(subCard.getDevID(), subCard.getEntityClass(), subCard.getEntPosition());
        if (null != result && null != result.getOperStatus())
        {
            subCard.setOperStatus(result.getOperStatus());
        }
        else
        {
            logger.error("query subCard from device failed! devID=" + subCard.getDevID() + " entIndex="
                + subCard.getEntIndex());
        }
    }
    
    /**
     * Example: status 1 sets operStatus to 4, which later makes updateStatus queue the port record
     * from updateChildrenSatus2Offline; status 2 sets 3; any other status leaves operStatus as it
     * was.
     */
    private void handleCardRemove(SubCard subCard, int status)
    {
        if (status == 1)
        {
            subCard.setOperStatus(4);
        }
        
        if (status == 2)
        {
            subCard.setOperStatus(3);
        }
        
    }
    
    /**
     * Writes in a fixed order through the one Context handed to the DAO: the card's operStatus
     * record is queued and SubCard merged first, then port records are queued and Port merged.
     */
    @Override
    protected void updateStatus(PhyEntity entity, int status)
    {
        SubCard subCard = (SubCard)entity;
        Context ctx = new Context();
        try
        {
            // A card whose operStatus is still null gets no record, but the SubCard merge and the
            // port branch still run.
            if (null != subCard.getOperStatus())
            {
                ctx.addChangeRecord(SubCard.class).addModify(subCard, new PropertyChangeItem("operStatus"));
            }
            
            IDao idao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            
            idao.merge(SubCard.class, false);
            
            // Null or any value other than 4 goes to updatePorts, so a card set to operStatus 3 by
            // status 2 has its ports re-polled.
            if (null != subCard.getOperStatus() && 4 == subCard.getOperStatus())
            {
                updateChildrenSatus2Offline(subCard, ctx);
            }
            else
            {
                updatePorts(subCard, ctx);
            }
            
            // Runs in both branches, even when updatePorts returned early and queued nothing
            // because the board was not found.
            idao.merge(Port.class, false);
        }
        catch (VMFException e)
        {
            logger.error("Update subCard status error!", e);
        }
    }
    
    private void updateChildrenSatus2Offline(SubCard subCard, Context ctx)
    {
        // The port key has device, chassis, slot and sub slot but no port id, and a single modify
        // record carrying operStatus 4 is queued for it.
        Port port = new Port();
        port.setDevID(subCard.getDevID());
        port.setChassisID(subCard.getChassisID());
        port.setSlotID(subCard.getSlotID());
        port.setSubSlotID(subCard.getSubSlotID());
        port.setOperStatus(4);
        
        ctx.addChangeRecord(Port.class).addModify(port, new PropertyChangeItem("operStatus"));
    }
    
    /**
     * Finds the parent board in the DAO, polls the device for ports under that board's entIndex,
     * and queues a modify of adminStatus and operStatus for each port returned.
     */
    private void updatePorts(SubCard subCard, Context ctx)
    {
        Board board = queryBoard(subCard);
        if (null == board)
        {
            logger.error("board is null");
            return;
        }
        
        // The port query gets only the device and the board's entIndex, with no sub slot.
        List<Port> ports = PortQuery.query(subCard.getDevID(), board.getEntIndex());
        IMOChangeRecord<Port> rs = ctx.addChangeRecord(Port.class);
        for (Port port : ports)
        {
            rs.addModify(port, Arrays.asList("adminStatus", "operStatus"));
        }
    }
    
    /**
     * Looks up the stored board by device, chassis and slot; returns null on no match or on a
     * logged VMFException.
     */
    private Board queryBoard(SubCard subCard)
    {
        Board result = null;
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            
            Collection<Board> boards = dao.queryByKeyNoCheck(Board.class, Arrays.asList(getBoardKey(subCard)), false);
            
            result = boards.isEmpty() ? null : boards.iterator().next();
        }
        catch (VMFException e)
        {
            logger.error("queryInterface failed ", e);
        }
        
        return result;
    }
    
    /**
     * Copies the sub card's device, chassis and slot; the sub slot is not copied.
     */
    private Board getBoardKey(SubCard subCard)
    {
        Board board = new Board();
        board.setDevID(subCard.getDevID());
        board.setChassisID(subCard.getChassisID());
        board.setSlotID(subCard.getSlotID());
        return board;
    }
    
    @Override
    protected Collection<PhyEntity> query(Collection<String> fdn)
    {
        return null;
    }
    
    @Override
    protected PhyEntity getEntKey(String fdn)
    {
        return null;
    }
    
    @Override
    protected Boolean isEqual(PhyEntity ent1, PhyEntity ent2)
    {
        return false;
    }
    
    @Override
    protected void updateStatus(Map<PhyEntity, Integer> ent2Id)
    {
        
    }
}
