/*
 * Turns chassis alarms into status changes on a chassis and its boards, subcards and ports. The
 * constructor registers the handled alarm IDs in the inherited alarms collection. setStatus
 * chooses a handler by alarm ID and changes the chassis object in memory. updateStatus writes its
 * non-null statuses through change records in one Context, then records and merges the child
 * entities. query(fdn) loads the stored chassis by the device and frame IDs parsed from the
 * identifier.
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
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.netconf.ChassisQuery;
import com.huawei.vmf.adapter.inventory.netconf.PhyEntityQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChassisFault extends AbsPhyEntityFault
{
    // 机框移除
    private static final int CHASSIS_REMOVE_WARNINGID = 2505200;
    
    // 机框故障
    private static final int CHASSIS_FAIL_WARNINGID = 2505202;
    
    // 机框呈现异常
    private static final int CHASSIS_INVALID_WARNINGID = 2505204;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ChassisFault.class);
    
    public ChassisFault()
    {
        alarms.add(1101753);
        alarms.add(1101754);
        alarms.add(1101765);
        alarms.add(CHASSIS_REMOVE_WARNINGID);
        alarms.add(CHASSIS_FAIL_WARNINGID);
        alarms.add(CHASSIS_INVALID_WARNINGID);
        alarms.add(1101770);
        alarms.add(1101769);
        alarms.add(3065540);
    }
    
    @Override
    protected String getPhyEntityType()
    {
        return "FR";
    }
    
    /**
     * Reads through a DAO obtained with a null context, using a key built from the identifier.
     * Returns the first match, or null when nothing matches or the query throws a VMFException,
     * which is only logged.
     */
    @Override
    protected PhyEntity query(String fdn)
    {
        Chassis chassis = null;
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<Chassis> chassises = dao.queryByKeyNoCheck(Chassis.class,
                    Collections.singletonList(getChassisKey(fdn)),
                    false);
            chassis = chassises.isEmpty() ? null : chassises.iterator().next();
        }
        catch (VMFException e)
        {
            LOGGER.error("query chassis failed ", e);
        }
        return chassis;
    }
    
    @Override
    protected Collection<PhyEntity> query(Collection<String> fdn)
    {
        return null;
    }
    
    /**
     * The entity must be a Chassis, or the cast throws ClassCastException. IDs with no case here,
     * such as 1101769 or 1101770, leave the chassis unchanged, and the resulting statuses are
     * logged in every case.
     */
    @Override
    protected void setStatus(PhyEntity entity, int warningId, int flag)
    {
        Chassis chassis = (Chassis)entity;
        
        switch (warningId)
        {
            case 1101753:
            case 1101754:
            case 1101765:
            case CHASSIS_REMOVE_WARNINGID:
            case 3065540:
                // flag picks the new operStatus: 1 sets 4, 2 sets 2, and any other value keeps the
                // current one.
                handleChassisRemove(chassis, flag);
                break;
            case CHASSIS_FAIL_WARNINGID:
            case CHASSIS_INVALID_WARNINGID:
            case 3066591:
                // flag is ignored on this path; the status comes from a device query instead.
                handleChassisFail(chassis);
                break;
            default:
                break;
        }
        LOGGER.info("set chassis operStatus={}, StandbyStatus={}",
                chassis.getOperStatus(),
                chassis.getStandbyStatus());
    }
    
    /**
     * Only non-null statuses get a change record; warningId is not read.
     */
    @Override
    protected void updateStatus(PhyEntity entity, int warningId)
    {
        Chassis chassis = (Chassis)entity;
        try
        {
            Context ctx = new Context();
            IMOChangeRecord<Chassis> record = ctx.addChangeRecord(Chassis.class);
            if (null != chassis.getOperStatus())
            {
                record.addModify(chassis, new PropertyChangeItem("operStatus"));
            }
            if (null != chassis.getStandbyStatus())
            {
                record.addModify(chassis, new PropertyChangeItem("standbyStatus"));
            }
            
            // The DAO is bound to ctx, where the change records live.
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            // Merges the Chassis records first; the child records are added to the same ctx only
            // afterwards and are written by the three merges that follow.
            dao.merge(Chassis.class, false);
            // 机框离线时，子实体一并置为离线
            if (null != chassis.getOperStatus() && 4 == chassis.getOperStatus())
            {
                updateChildrenSatus2Offline(chassis, ctx);
            }
            else
            {
                updateChildrenStatus(chassis, ctx);
            }
            // These merges run on both branches, writing either the template records or the
            // records built from the device query.
            dao.merge(Board.class, false);
            dao.merge(SubCard.class, false);
            dao.merge(Port.class, false);
        }
        catch (VMFException e)
        {
            LOGGER.error("Update status error!", e);
        }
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
    
    /**
     * The frame ID from SlotUniResIDParser becomes chassisID, and no other fields are set, so the
     * key matches on device and frame only.
     */
    private Chassis getChassisKey(String fdn)
    {
        SlotUniResIDParser parser = new SlotUniResIDParser();
        parser.deserialize(fdn);
        Chassis chassis = new Chassis();
        chassis.setDevID(parser.getDevID());
        chassis.setChassisID(parser.getFrameID());
        return chassis;
    }
    
    /**
     * Copies operStatus from the device's copy of the chassis, found by device ID, entity class
     * and position. If the device returns nothing or no operStatus, an error is logged and the
     * chassis keeps its current values, which updateStatus then records.
     */
    private void handleChassisFail(Chassis chassis)
    {
        Chassis devChassis = ChassisQuery.query(chassis.getDevID(),
                chassis.getEntityClass(),
                chassis.getEntPosition());
        if (null == devChassis || null == devChassis.getOperStatus())
        {
            LOGGER.error("query chassis from device failed! devID={}, entIndex={}",
                    chassis.getDevID(),
                    chassis.getEntIndex());
            return;
        }
        
        chassis.setOperStatus(devChassis.getOperStatus());
    }
    
    // 机框移除
    private void handleChassisRemove(Chassis chassis, int flag)
    {
        if (flag == 1)
        {
            chassis.setOperStatus(4);
        }
        else if (flag == 2)
        {
            chassis.setOperStatus(2);
        }
    }
    
    /**
     * Does not load the children: one template per class carries only devID, chassisID and
     * operStatus 4, and one operStatus modify record is added for each of Board, SubCard and Port.
     */
    private void updateChildrenSatus2Offline(Chassis chassis, Context ctx)
    {
        Board board = new Board();
        board.setDevID(chassis.getDevID());
        board.setChassisID(chassis.getChassisID());
        board.setOperStatus(4);
        ctx.addChangeRecord(Board.class)
                .addModify(board, new PropertyChangeItem("operStatus"));
        
        SubCard subcard = new SubCard();
        subcard.setDevID(chassis.getDevID());
        subcard.setChassisID(chassis.getChassisID());
        subcard.setOperStatus(4);
        ctx.addChangeRecord(SubCard.class)
                .addModify(subcard, new PropertyChangeItem("operStatus"));
        
        Port port = new Port();
        port.setDevID(chassis.getDevID());
        port.setChassisID(chassis.getChassisID());
        port.setOperStatus(4);
        ctx.addChangeRecord(Port.class)
                .addModify(port, new PropertyChangeItem("operStatus"));
        
    }
    
    /**
     * PhyEntityQuery.query fills the three lists from the device, using devID and the chassis
     * entIndex. Each returned board, subcard and port gets a modify record for standbyStatus and
     * operStatus. A list that comes back empty leaves its record with no entries.
     */
    private void updateChildrenStatus(Chassis chassis, Context ctx)
    {
        List<Board> boards = new ArrayList<Board>();
        List<SubCard> subCards = new ArrayList<SubCard>();
        List<Port> ports = new ArrayList<Port>();
        PhyEntityQuery.query(chassis.getDevID(), chassis.getEntIndex(), boards, subCards, ports);
        
        IMOChangeRecord<Board> boardRecord = ctx.addChangeRecord(Board.class);
        IMOChangeRecord<SubCard> subCardRecord = ctx.addChangeRecord(SubCard.class);
        IMOChangeRecord<Port> portRecord = ctx.addChangeRecord(Port.class);
        for (Board board : boards)
        {
            boardRecord.addModify(board,
                    Arrays.asList("standbyStatus",
                            "operStatus"));
        }
        for (SubCard subcard : subCards)
        {
            subCardRecord.addModify(subcard,
                    Arrays.asList("standbyStatus",
                            "operStatus"));
        }
        for (Port port : ports)
        {
            portRecord.addModify(port,
                    Arrays.asList("standbyStatus",
                            "operStatus"));
        }
    }
    
    @Override
    protected void updateStatus(Map<PhyEntity, Integer> ent2Id)
    {
    }
}
