/*
 * Reconciles stored inventory for a board, subcard, port or optical module with what the device
 * currently reports, whenever a fault report arrives for that entity. Both public entry points
 * turn the fdn into a key entity with getEntityKey and look up the matching stored row through the
 * IDao. They then poll the device for just that entity through a fresh DefaultMOService.
 * alarmUpdateDate compares the polled attributes with the stored row and records modify or create
 * entries. alarmDeteleDate records deletes when the device no longer returns the entity, and
 * otherwise falls back to the same status comparison. The IDao is only queried; every outcome is
 * added as change records to the Context the caller passes in.
 */
package com.huawei.vmf.adapter.inventory.dao;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SlotUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SubCardUniResIDParser;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.common.DefaultConstants;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * class InventoryFaultDao.
 */
public class InventoryFaultDao
{
    /**
     * Default VR ID.
     */
    public static final int DEFAULTVRID = 0;

    /**
     * Query from inventory fault key.
     */
    public static final String QUERYFROMINVENTORYFAULTKEY = "isQueryFromInventoryFault";

    /**
     * query from optical key.
     */
    public static final String QUERYFROMOPTICAL = "isQueryFromOptical";

    /**
     * Nemgr vmf app name.
     */
    public static final String NEMGR_VMF_APPNAME = "nemgr_vmf";
    private static final Logger LOGGER = LoggerFactory.getLogger(InventoryFaultDao.class);

    /**
     * Optical not equipped.
     */
    private static final int OPTICAL_NOT_EQUIPPED = 0;
    
    /**
     * This is a resource key, not the label itself: getPhysicalNameViaAlarmPara resolves it
     * through VMFResourceManger and uses the resulting text as the name that precedes "=" in the
     * alarm parameter string.
     */
    private static final String ALARM_PHYSICAL_NAME = "ALARM_PHYSICAL_NAME";

    /**
     * alarm update the date.
     * @param asnForwardFaultRptStrc asnForwardFaultRptStrc
     * @param fdn fdn
     * @param moc moc
     * @param dao dao
     * @param context context
     * @param isOptical isOptical
     * @throws VMFException exception
     * @return status
     */
    public boolean alarmUpdateDate(final AsnForwardFaultRptStrc asnForwardFaultRptStrc,
            final String fdn,
            final String moc,
            final IDao dao,
            final Context context,
            final boolean isOptical) throws VMFException
    {
        // Stays true on every early exit that simply drops the report. Only three cases return
        // false: the optical path's missing slot, its missing stored port, and a failed device
        // poll.
        boolean result = true;
        // Created per call; the single query job added below is polled and its results are read
        // back from this same instance.
        IMOService pollService = new DefaultMOService();
        StrUIDParser parser = new StrUIDParser();
        parser.parse(fdn);
        // The device id comes from the NE component of the fdn and must be decimal integer text,
        // or Integer.parseInt throws NumberFormatException. The same id keys both the query
        // context built here and the result lookups after polling.
        int devID = Integer.parseInt(parser.strValue("NE"));
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);

        Port portFromDB = null;
        Board boardFromDB = null;
        SubCard subCardFromDB = null;
        OpticalInfo optFromDB = null;
        // getEntityKey yields a Board for CP, a SubCard for SC and a Port for PP, each holding
        // only key fields parsed from the fdn. Any other moc gives null, and the report is dropped
        // with true.
        Object obj = getEntityKey(fdn, moc);
        if (obj == null)
        {
            LOGGER.info("other moc type discard,fdn: {}, moc: {} ",
                    fdn,
                    moc);
            return true;
        }
        // The optical flag is tested before moc, so an optical report takes this branch whatever
        // its moc. The cast below assumes getEntityKey built a Port, which happens only for moc
        // PP.
        if (isOptical)
        {
            Port portTemp = (Port) obj;
            // Without a slot the position string used by both stored lookups cannot be built, so
            // the report is rejected with false rather than ignored.
            if (portTemp.getSlotID() == null)
            {
                return false;
            }
            // Besides returning the stored port, this lookup overwrites portTemp's entPosition
            // with the last position form it tried.
            portFromDB = queryPortByEntiPositon(portTemp, dao);
            if (portFromDB == null)
            {
                // Unlike the plain PP branch, which returns true here, a missing stored port on
                // the optical path counts as a failure.
                return false;
            }
            // May be null when no optical is stored at this port's position; doPortChange then
            // treats a matching optical from the device as new and records a create for it.
            optFromDB = queryOpticalByEntiPositon(portTemp, dao);

            // The filter carries only device id, entity position and entity class, all copied from
            // the stored port, so the device query uses the stored position rather than the fdn
            // fields. An OpticalInfo holding the same position is attached to it.
            Port portFliter = new Port();
            portFliter.setDevID(portFromDB.getDevID());
            portFliter.setEntPosition(portFromDB.getEntPosition());
            portFliter.setEntityClass(portFromDB.getEntityClass());
            OpticalInfo opticalInfo = new OpticalInfo();
            opticalInfo.setEntPosition(portFromDB.getEntPosition());
            Collection<OpticalInfo> opticalCollection = Collections.singletonList(opticalInfo);
            portFliter.setOpticalInfos(opticalCollection);

            // The attribute lists differ only by "laser", which is requested when the running
            // application name equals NEMGR_VMF_APPNAME.
            if(DefaultConstants.getAppName().equals(NEMGR_VMF_APPNAME))
            {
                queryContext.addQueryAttributes(FeatureName.DEVM,
                        portFliter,
                        Arrays.asList("operStatus",
                                "adminStatus",
                                "optTransMode",
                                "opticalIsEquipped",
                                "mediumType",
                                "laser", "opticalInfo"));
            }
            else
            {
                queryContext.addQueryAttributes(FeatureName.DEVM,
                        portFliter,
                        Arrays.asList("operStatus",
                                "adminStatus",
                                "optTransMode",
                                "opticalIsEquipped",
                                "mediumType",
                                "opticalInfo"));
            }

            // Sets QUERYFROMOPTICAL to true on the query's own context, on top of the
            // inventory-fault flag that every branch receives further down.
            queryContext.getContext().addProperty(QUERYFROMOPTICAL, true);
        }
        else if ("CP".equals(moc))
        {
            Board boardTemp = (Board) obj;
            // Boards are matched on devID, chassisID and slotID rather than on position; these are
            // exactly the fields getEntityKey filled from the fdn.
            Collection<Board> boards = dao.queryByFields(Board.class,
                    new String[]
            { "devID", "chassisID", "slotID" },
                    Collections.singletonList(boardTemp),
                    false);
            // A board missing from the store is logged and skipped with true, not treated as a
            // failure.
            if (CollectionUtils.isEmpty(boards))
            {
                LOGGER.error("query board form db is not exist,fdn:{}",
                        fdn);
                return true;
            }
            // Only the first stored match is used if the query returns several.
            boardFromDB = boards.iterator().next();

            Board boardFlit = new Board();
            boardFlit.setDevID(boardFromDB.getDevID());
            boardFlit.setEntPosition(boardFromDB.getEntPosition());
            boardFlit.setEntityClass(boardFromDB.getEntityClass());
            queryContext.addQueryAttributes(FeatureName.DEVM,
                    boardFlit,
                    Collections.singletonList("operStatus"));
        }
        else if ("SC".equals(moc))
        {
            SubCard subCardTemp = (SubCard) obj;
            // Tries the position "slot/subslot" and then "chassis/slot/subslot", writing each
            // tried form into subCardTemp. A null result drops the report with true.
            subCardFromDB = querySubCardByEntiPositon(subCardTemp, dao);
            if (subCardFromDB == null)
            {
                return true;
            }

            SubCard subCardFlit = new SubCard();
            subCardFlit.setDevID(subCardFromDB.getDevID());
            subCardFlit.setEntPosition(subCardFromDB.getEntPosition());
            subCardFlit.setEntityClass(subCardFromDB.getEntityClass());
            queryContext.addQueryAttributes(FeatureName.DEVM,
                    subCardFlit,
                    Collections.singletonList("operStatus"));
        }
        else if ("PP".equals(moc))
        {
            Port portTemp = (Port) obj;
            portFromDB = queryPortByEntiPositon(portTemp, dao);
            if (portFromDB == null)
            {
                return true;
            }
            Port portFliter = new Port();
            portFliter.setDevID(portFromDB.getDevID());
            portFliter.setEntPosition(portFromDB.getEntPosition());
            portFliter.setEntityClass(portFromDB.getEntityClass());
            // A plain port passes a null attribute list. Every other branch in this method names
            // the attributes it wants.
            queryContext.addQueryAttributes(FeatureName.DEVM,
                    portFliter,
                    null);
        }
        else
        {
            LOGGER.info("is other moc type,fdn:{}, moc is {}",
                    fdn,
                    moc);
            return true;
        }
        // Reached by every branch that goes on to poll, so each device query made by this method
        // carries the inventory-fault flag set to true.
        queryContext.getContext().addProperty(QUERYFROMINVENTORYFAULTKEY, true);
        pollService.addQueryJob(queryContext);
        Collection<Board> boardsFromDev = null;
        Collection<SubCard> subCardsFromDev = null;
        Collection<Port> portsFromDev = null;
        Collection<OpticalInfo> optsFromDev = null;
        try
        {
            // poll runs the queued job, and results are then read per entity class from the query
            // context stored under devID.
            pollService.poll();
            boardsFromDev = pollService.getQueryContext(devID)
                    .getQueryResult(Board.class);
            subCardsFromDev = pollService.getQueryContext(devID)
                    .getQueryResult(SubCard.class);
            portsFromDev = pollService.getQueryContext(devID)
                    .getQueryResult(Port.class);
            optsFromDev = pollService.getQueryContext(devID)
                    .getQueryResult(OpticalInfo.class);
        }
        catch (VMFException e)
        {
            // A device query failure is logged and returns false before any change record is
            // added.
            LOGGER.error("query entity from NE error. ",
                    e);
            return false;
        }
        // Optical results are left out of this test, so a reply carrying only optical info counts
        // as empty and nothing is recorded.
        if (CollectionUtils.isEmpty(boardsFromDev) 
        		&& CollectionUtils.isEmpty(subCardsFromDev) 
        		&& CollectionUtils.isEmpty(portsFromDev))
        {
            LOGGER.info("queryfromdev is empty,fdn:{} ",
                    fdn);
            return result;
        }

        // updateEntityFromDev returns true on every path, so a call that gets this far returns
        // true.
        result = updateEntityFromDev(boardsFromDev,
                subCardsFromDev,
                portsFromDev,
                context,
                portFromDB,
                boardFromDB,
                subCardFromDB,
                optsFromDev,
                optFromDB,
                isOptical);
        return result;
    }

    /**
     * Compares device results with the stored entities the caller supplies and adds change records
     * for what differs. Only the first board and the first subcard from the device are examined,
     * and only their operStatus is compared. Ports are checked one by one through doPortChange. A
     * device entity is compared only when both its device id and its entity position equal the
     * stored copy's. The method returns true on every path.
     */
    private boolean updateEntityFromDev(final Collection<Board> boardsFromDev,
            final Collection<SubCard> subCardsFromDev,
            final Collection<Port> portsFromDev,
            final Context context,
            final Port portFromDB,
            final Board boardFromDB,
            final SubCard subCardFromDB,
            final Collection<OpticalInfo> optsFromDev,
            final OpticalInfo optFromDB,
            final boolean isOptical)
    {
        if (!CollectionUtils.isEmpty(boardsFromDev))
        {
            Board boardFromDev = boardsFromDev.iterator()
                    .next();

            // When the device reply has no entity index, the stored index is copied onto the
            // device board, so a modify record built from it carries the index.
            if (boardFromDev.getEntIndex() == null)
            {
                boardFromDev.setEntIndex(boardFromDB.getEntIndex());
                LOGGER.info("boardFromDev.getEntIndex()={}", boardFromDev.getEntIndex());
            }
            // Both device id and position must match the stored board. A non-null stored board
            // here is either the one the query filter was built from, or the board found by
            // alarmDeleteCP.
            if (boardFromDB != null && boardFromDev.getDevID().equals(boardFromDB.getDevID())
                    && boardFromDev.getEntPosition().equals(boardFromDB.getEntPosition()))
            {
            	// isEquals treats two nulls as equal and a single null as a change. For example, a
            	// device operStatus of 2 against a stored null records a modify.
            	if(isEquals(boardFromDev.getOperStatus(),boardFromDB.getOperStatus()))
            	{
            		LOGGER.info("board oper status not change, devid is {}, entity position is {}, oper status is {}",
                            boardFromDev.getDevID(),
                            boardFromDev.getEntPosition(),
                            boardFromDev.getOperStatus());           		
            	}
            	else
            	{
                    // The record holds the device copy of the board, with only operStatus marked
                    // as changed.
                    IMOChangeRecord<Board> record = context.addChangeRecord(Board.class);
                    record.addModify(boardFromDev,
                            new PropertyChangeItem("operStatus"));            		
            	}
                
            }
        }
        if (!CollectionUtils.isEmpty(subCardsFromDev))
        {
            SubCard subCardFromDev = subCardsFromDev.iterator()
                    .next();
            // The same position and operStatus rule as for boards, without the entity index
            // fill-in.
            if (subCardFromDB != null && subCardFromDev.getDevID().equals(subCardFromDB.getDevID())
                    && subCardFromDev.getEntPosition().equals(subCardFromDB.getEntPosition()))
            {
            	
            	if(isEquals(subCardFromDev.getOperStatus(),subCardFromDB.getOperStatus()))
            	{
            		LOGGER.info("sub card oper status not change, devid is {} , entity position is {}, oper status is {}",
                            subCardFromDev.getDevID(),
                            subCardFromDev.getEntPosition(),
                            subCardFromDev.getOperStatus());            		
            	}
            	else
            	{
                    // The device copy of the subcard is recorded, with only operStatus marked.
                    IMOChangeRecord<SubCard> record = context.addChangeRecord(SubCard.class);
                    record.addModify(subCardFromDev,
                            new PropertyChangeItem("operStatus"));            		
            	}
            }
        }

        if (!CollectionUtils.isEmpty(portsFromDev))
        {
            // Ports are taken in iteration order. The first port whose device id or position
            // differs from the stored port ends the method with true, and any later ports are not
            // examined.
            for (Port port : portsFromDev)
            {
                Port portFromDev = port;
                if (portFromDB != null && portFromDev.getDevID().equals(portFromDB.getDevID())
                        && portFromDev.getEntPosition().equals(portFromDB.getEntPosition()))
                {
                    // Receives the optical results and the stored optical, so optical attributes
                    // can be compared for this port too when isOptical is set.
                    doPortChange(portFromDev,
                            portFromDB,
                            optsFromDev,
                            optFromDB,
                            isOptical,
                            context);
                }
                else
                {
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Adds modify records for port attributes that differ between the device copy and the stored
     * copy. For optical reports it first checks optTransMode, opticalIsEquipped and mediumType,
     * and it can record a create for an optical found only on the device. adminStatus and
     * operStatus are checked for every port. Every modify is recorded against the device copy of
     * the port.
     */
    private void doPortChange(final Port portFromDev,
            final Port portFromDB,
            final Collection<OpticalInfo> optsFromDev,
            final OpticalInfo optFromDB,
            final boolean isOptical,
            final Context context)
    {
        // Obtained once up front and shared by every port property change below.
        IMOChangeRecord<Port> record = context.addChangeRecord(Port.class);
        if (isOptical)
        {
            // Each of the three optical attributes follows the same rule. A null from the device
            // resets the stored copy to a default and is recorded, but only if the stored value
            // was set and not already that default. An equal value is only logged. A different
            // value is copied onto the stored port and recorded.
            if (portFromDev.getOptTransMode() == null)
            {
            	// For example, a device null against a stored value other than null or UNKNOWN
            	// sets the stored value to UNKNOWN and records optTransMode. A stored null or
            	// UNKNOWN records nothing.
            	if((null!=portFromDB.getOptTransMode()) && !Port.OPT_TRANS_MODE_ENUM.UNKNOWN.equals(portFromDB.getOptTransMode()))
            	{
                    LOGGER.info("port opt trans mode status changed, devid is {}, entity position is {}, trans mode is {}",
                            portFromDev.getDevID(),
                            portFromDev.getEntPosition(),
                            portFromDev.getOptTransMode());
                    // The reset lands on the stored port object, while the modify record carries
                    // the device port, whose optTransMode is null.
                    portFromDB.setOptTransMode(Port.OPT_TRANS_MODE_ENUM.UNKNOWN);
                    record.addModify(portFromDev,
                            new PropertyChangeItem("optTransMode"));
            	}
            }
            else if (portFromDev.getOptTransMode().equals(portFromDB.getOptTransMode()))
            {
                LOGGER.info("port opt trans mode status not change, devid is {}, entity position is {}, trans mode is {}",
                        portFromDev.getDevID(),
                        portFromDev.getEntPosition(),
                        portFromDev.getOptTransMode());
            }
            else
            {
                LOGGER.info("port opt trans mode status changed, devid is {}, entity position is {}, trans mode is {}",
                        portFromDev.getDevID(),
                        portFromDev.getEntPosition(),
                        portFromDev.getOptTransMode());
                // Copied so the stored port object holds the same value that the device port
                // carries into the record below.
                portFromDB.setOptTransMode(portFromDev.getOptTransMode());
                record.addModify(portFromDev,
                        new PropertyChangeItem("optTransMode"));
            }
            if (portFromDev.getOpticalIsEquipped() == null)
            {
            	// For example, a device null against a stored 1 resets the stored value to
            	// OPTICAL_NOT_EQUIPPED (0) and records opticalIsEquipped. A stored null or 0
            	// records nothing.
            	if(null!=portFromDB.getOpticalIsEquipped() && portFromDB.getOpticalIsEquipped()!= 0)
            	{
                    LOGGER.info("port optical is equipped status changed, devid is {}, entity position is {}, is equipped is {}",
                            portFromDev.getDevID(),
                            portFromDev.getEntPosition(),
                            portFromDev.getOpticalIsEquipped());
                    portFromDB.setOpticalIsEquipped(OPTICAL_NOT_EQUIPPED);
                    record.addModify(portFromDev,
                            new PropertyChangeItem("opticalIsEquipped"));
            	}
            }
            else if (portFromDev.getOpticalIsEquipped().equals(portFromDB.getOpticalIsEquipped()))
            {
                LOGGER.info("port optical is equipped status not change, devid is {}, entity position is {}, is equipped is {}",
                        portFromDev.getDevID(),
                        portFromDev.getEntPosition(),
                        portFromDev.getOpticalIsEquipped());
            }
            else
            {
                LOGGER.info("port optical is equipped status changed, devid is {}, entity position is {}, is equipped is {}",
                        portFromDev.getDevID(),
                        portFromDev.getEntPosition(),
                        portFromDev.getOpticalIsEquipped());
                // Values are compared with equals on the boxed numbers, so 1 against 0 reaches
                // this branch and copies 1 onto the stored port.
                portFromDB.setOpticalIsEquipped(portFromDev.getOpticalIsEquipped());
                record.addModify(portFromDev,
                        new PropertyChangeItem("opticalIsEquipped"));
            }
            if (portFromDev.getMediumType() == null)
            {
            	// The same reset rule as above, with NOT_SUPPORTED as the medium type default.
            	if(null!=portFromDB.getMediumType() && !Port.MEDIUM_TYPE_ENUM.NOT_SUPPORTED.equals(portFromDB.getMediumType()))
            	{
                    LOGGER.info("port medium type changed, devid is {}, entity position is {}, is equipped is {}",
                            portFromDev.getDevID(),
                            portFromDev.getEntPosition(),
                            portFromDev.getMediumType());
                    portFromDB.setMediumType(Port.MEDIUM_TYPE_ENUM.NOT_SUPPORTED);
                    record.addModify(portFromDev,
                            new PropertyChangeItem("mediumType"));
            	}
            }
            else if (portFromDev.getMediumType().equals(portFromDB.getMediumType()))
            {
                LOGGER.info("port medium type not change, devid is {}, entity position is {}, medium type is {}",
                        portFromDev.getDevID(),
                        portFromDev.getEntPosition(),
                        portFromDev.getMediumType());
            }
            else
            {
                LOGGER.info("port medium type changed, devid is {}, entity position is {}, medium type is {}",
                        portFromDev.getDevID(),
                        portFromDev.getEntPosition(),
                        portFromDev.getMediumType());
                // Mirrors the device medium type onto the stored port before recording it.
                portFromDB.setMediumType(portFromDev.getMediumType());
                record.addModify(portFromDev,
                        new PropertyChangeItem("mediumType"));
            }
            // Only optical entries from the device that have the same device id and position as
            // the stored port are considered.
            if (!CollectionUtils.isEmpty(optsFromDev))
            {
                for (OpticalInfo opticalInfo : optsFromDev)
                {
                    OpticalInfo optFromDev = opticalInfo;
                    if (optFromDev.getDevID().equals(portFromDB.getDevID())
                            && optFromDev.getEntPosition().equals(portFromDB.getEntPosition()))
                    {
                        IMOChangeRecord<OpticalInfo> optRecord = context.addChangeRecord(OpticalInfo.class);
                        // A create is recorded only when no stored optical was found for this
                        // port; an optical that is already stored gets no record here.
                        if (null == optFromDB)
                        {
                            // create
                            LOGGER.info("port optical is need create, devid is {}, entity position is {}",
                                    optFromDev.getDevID(),
                                    optFromDev.getEntPosition());
                            optRecord.addCreate(optFromDev);
                            // The port is also marked as changed in its opticalInfo property, so
                            // the new optical is linked on the port record.
                            record.addModify(portFromDev,
                                    new PropertyChangeItem("opticalInfo"));
                        }
                    }
                }
            }
        }
        // A null admin status from the device falls to the changed branch, so adminStatus is
        // recorded even when the stored value is also null.
        if (portFromDev.getAdminStatus() != null && portFromDev.getAdminStatus().equals(portFromDB.getAdminStatus()))
        {
            LOGGER.info("port admin status not change, devid is {}, entity position is {}, admin status is {}",
                    portFromDev.getDevID(),
                    portFromDev.getEntPosition(),
                    portFromDev.getAdminStatus());            
        }
        else
        {
            LOGGER.info("port admin status changed, devid is {}, entity position is {}, admin status is {}",
                    portFromDev.getDevID(),
                    portFromDev.getEntPosition(),
                    portFromDev.getAdminStatus());
            record.addModify(portFromDev,
                    new PropertyChangeItem("adminStatus"));
        }
        
        // Objects.equals counts two nulls as unchanged, unlike the admin status check above.
        if (Objects.equals(portFromDev.getOperStatus(),portFromDB.getOperStatus()))
        {
            LOGGER.info("port oper status not change, devid is {}, entity position is {}, oper status is {}",
                    portFromDev.getDevID(),
                    portFromDev.getEntPosition(),
                    portFromDev.getOperStatus());             
        }
        else
        {
            LOGGER.info("port oper status changed, devid is {}, entity position is {}, oper status is {}",
                    portFromDev.getDevID(),
                    portFromDev.getEntPosition(),
                    portFromDev.getOperStatus());

            record.addModify(portFromDev,
                    new PropertyChangeItem("operStatus"));
        }
 
    }

    /**
     * Finds the stored optical for a port by building its position in two forms: first
     * "slot/subslot/portPosition", then with the chassis prefixed. A subslot of -1 is written as
     * 0. For example, slot 3, subslot -1, port position 5 and chassis 0 give "3/0/5", then
     * "0/3/0/5". Returns the first match, or null when neither form matches or the store query
     * throws. Unlike the port lookup, it leaves the port argument untouched.
     */
    private OpticalInfo queryOpticalByEntiPositon(final Port port, final IDao dao)
    {
        OpticalInfo opticalinfo = new OpticalInfo();
        // Only device id and position are filled in, because the lookup matches on exactly those
        // two fields.
        opticalinfo.setDevID(port.getDevID());
        Collection<OpticalInfo> opticalinfoFromDB;
        try
        {
            // case1:entPositon is slotID/subSlotID/parentRelPosition
            int subslotID = port.getSubSlotID()
                    .intValue() == -1 ? 0 : port.getSubSlotID()
                    .intValue();
            opticalinfo.setEntPosition(port.getSlotID() + "/" + subslotID + "/"
                    + port.getParentRelPosition());

            opticalinfoFromDB = dao.queryByFields(OpticalInfo.class,
                    new String[]
            { "devID", "entPosition" },
                    Collections.singletonList(opticalinfo),
                    false);
            // The short form missed, so the position is rebuilt with the chassis in front, reusing
            // the same subslot value.
            if (CollectionUtils.isEmpty(opticalinfoFromDB))
            {
                // case2:entPositon is chassisID/slotID/subSlotID/parentRelPosition
                opticalinfo.setEntPosition(port.getChassisID() + "/" + port.getSlotID() + "/" + subslotID + "/"
                        + port.getParentRelPosition());
                opticalinfoFromDB = dao.queryByFields(OpticalInfo.class,
                        new String[]
                { "devID", "entPosition" },
                        Collections.singletonList(opticalinfo),
                        false);
                if (CollectionUtils.isEmpty(opticalinfoFromDB))
                {
                    LOGGER.error("query db failed,opticalinfoFromDB is Empty");
                    return null;
                }
            }
        }
        catch (VMFException e)
        {
            // A store exception gives the same null result as an empty reply, so callers cannot
            // tell the two apart.
            LOGGER.error("query db failed,opticalinfoFromDB is Empty");
            return null;
        }
        // With several matches, only the first in iteration order is returned.
        return opticalinfoFromDB.iterator()
                .next();

    }

    /**
     * Performs the same two-form position lookup as the optical search, but for stored ports. It
     * writes each tried position into the argument itself, so afterwards the caller's port carries
     * the last form tried. For example, the caller's port ends up with "0/3/0/5" when "3/0/5"
     * found nothing. Returns the first match, or null on no match or a store exception.
     */
    private Port queryPortByEntiPositon(final Port port, final IDao dao)
    {
        Collection<Port> portsFromDB = null;
        try
        {
            // case1:entPositon is slotID/subSlotID/parentRelPosition
            int subslotID = port.getSubSlotID()
                    .intValue() == -1 ? 0 : port.getSubSlotID()
                    .intValue();
            // The -1 to 0 subslot mapping matches the optical lookup, so a port and its optical
            // resolve to the same position string.
            port.setEntPosition(port.getSlotID() + "/" + subslotID + "/" + port.getParentRelPosition());
            portsFromDB = dao.queryByFields(Port.class,
                    new String[]
            { "devID", "entPosition" },
                    Collections.singletonList(port),
                    false);
            // The chassis-prefixed form is tried only when the short form finds nothing.
            if (CollectionUtils.isEmpty(portsFromDB))
            {
                // case2:entPositon is chassisID/slotID/subSlotID/parentRelPosition
                port.setEntPosition(port.getChassisID() + "/" + port.getSlotID() + "/" + subslotID + "/"
                        + port.getParentRelPosition());
                portsFromDB = dao.queryByFields(Port.class,
                        new String[]
                { "devID", "entPosition" },
                        Collections.singletonList(port),
                        false);
                if (CollectionUtils.isEmpty(portsFromDB))
                {
                    LOGGER.error("query db failed,opticalinfoFromDB is Empty");
                    return null;
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("query from DB failed");
            return null;
        }
        return portsFromDB.iterator()
                .next();
    }

    /**
     * Looks up a stored subcard by its two-level position, first "slot/subslot" and then
     * "chassis/slot/subslot". For example, slot 2, subslot -1 and chassis 1 give "2/0", then
     * "1/2/0". The tried form is written into the argument. Returns the first match, or null when
     * neither form matches or the store query throws.
     */
    private SubCard querySubCardByEntiPositon(final SubCard subCard, final IDao dao)
    {
        Collection<SubCard> subCardFromDB = null;
        try
        {
            // case1:entPositon is slotID/subSlotID
            int subslotID = subCard.getSubSlotID()
                    .intValue() == -1 ? 0 : subCard.getSubSlotID()
                    .intValue();
            subCard.setEntPosition(subCard.getSlotID() + "/" + subslotID);
            subCardFromDB = dao.queryByFields(SubCard.class,
                    new String[]
            { "devID", "entPosition" },
                    Collections.singletonList(subCard),
                    false);
            if (CollectionUtils.isEmpty(subCardFromDB))
            {
                // case2:entPositon is chassisID/slotID/subSlotID
                subCard.setEntPosition(subCard.getChassisID() + "/" + subCard.getSlotID() + "/" + subslotID);
                subCardFromDB = dao.queryByFields(SubCard.class,
                        new String[]
                { "devID", "entPosition" },
                        Collections.singletonList(subCard),
                        false);
                if (CollectionUtils.isEmpty(subCardFromDB))
                {
                    LOGGER.error("query db failed,sub card infoFromDB is Empty");
                    return null;
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("query from DB failed");
            return null;
        }
        return subCardFromDB.iterator()
                .next();
    }

    /**
     * Handles a delete report for an optical port. It looks up the stored optical by the port's
     * position and polls the device for rxPower and txPower on it. When the device returns no
     * optical info, it records a delete of the stored optical, plus a Laser delete when
     * NEMGR_VMF_APPNAME is running. Returns false only when the stored optical cannot be found;
     * device poll errors propagate as VMFException.
     */
    private boolean alarmDeleteOptical(final AsnForwardFaultRptStrc asnForwardFaultRptStrc,
            final String fdn,
            final String moc,
            final IDao dao,
            final Context context,
            final Object obj,
            final int devID) throws VMFException
    {
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        Port port = (Port) obj;
        // A partial key built from the port's ids; it is used as is only when the port has no
        // slot.
        OpticalInfo opticalinfo = new OpticalInfo();
        opticalinfo.setDevID(port.getDevID());
        opticalinfo.setVrID(port.getVrID());
        opticalinfo.setChassisID(port.getChassisID());

        // Without a slot the stored lookup is skipped. The partial key, which has no entity
        // position, then feeds both the device filter and the delete.
        if (port.getSlotID() != null)
        {
            opticalinfo = queryOpticalByEntiPositon(port, dao);
            if (opticalinfo == null)
            {
                return false;
            }
        }
        // The device filter carries only device id and position, taken from the stored optical
        // when one was found.
        OpticalInfo opticalinfoFlit = new OpticalInfo();
        opticalinfoFlit.setDevID(opticalinfo.getDevID());
        opticalinfoFlit.setEntPosition(opticalinfo.getEntPosition());
        // Only the power readings are requested; whether any optical comes back decides the delete
        // below.
        queryContext.addQueryAttributes(FeatureName.DEVM,
                opticalinfoFlit,
                Arrays.asList("rxPower", "txPower"));
        pollService.addQueryJob(queryContext);
        pollService.poll();
        Collection<OpticalInfo> opticals = pollService.getQueryContext(devID)
                .getQueryResult(OpticalInfo.class);
        // An empty reply is taken as the module being gone from the device. A non-empty reply
        // records nothing and still returns true.
        if (CollectionUtils.isEmpty(opticals))
        {
            IMOChangeRecord<OpticalInfo> recordOptical = context.addChangeRecord(OpticalInfo.class);
            recordOptical.addDelete(opticalinfo);
            if(DefaultConstants.getAppName().equals(NEMGR_VMF_APPNAME))
            {
                Laser laser = new Laser();
                laser.setDevID(port.getDevID());
                laser.setVrID(port.getVrID());
                laser.setChassisID(port.getChassisID());
                // The laser key uses the slot from the stored optical and the remaining ids from
                // the port key, including its subslot and port position.
                laser.setSlotID(opticalinfo.getSlotID());
                laser.setSubSlotID(port.getSubSlotID());
                laser.setParentRelPosition(port.getParentRelPosition());
                IMOChangeRecord<Laser> recordLaser = context.addChangeRecord(Laser.class);
                recordLaser.addDelete(laser);
            }
        }
        return true;
    }

    /**
     * Handles a delete report for a board. The stored board is found by the physical name in the
     * alarm parameter, or else by device, chassis and slot. The device is then polled for its
     * operStatus. If the device no longer returns the board, deletes are recorded for the board,
     * the subcards and ports in its slot, and the RU module infos tied to each. Otherwise the
     * board's operStatus is compared as in an update. Returns false only when no stored board is
     * found.
     */
    private boolean alarmDeleteCP(final AsnForwardFaultRptStrc asnForwardFaultRptStrc,
            final String fdn,
            final String moc,
            final IDao dao,
            final Context context,
            final Object obj,
            final int devID) throws VMFException
    {
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        LOGGER.debug("Got asnForwardFaultRptStrc={}", asnForwardFaultRptStrc);

        Board board = (Board) obj;
        Collection<Board> boardFromDbTemp = null;
        // The physical name is parsed out of the alarm's parameter text and is null when that text
        // holds no such name.
        String physicalName = getPhysicalNameViaAlarmPara(StringUtil.globalString(asnForwardFaultRptStrc.strPara));

        if (Objects.nonNull(physicalName))
        {
            // The name is also left on the key object, which the slot lookup below reuses.
            board.setName(physicalName);
            boardFromDbTemp = dao.queryByFields(Board.class,
                    new String[]
            { "devID", "name" },
                    Collections.singletonList(board),
                    false);
        }

        // Covers both a missing name, where boardFromDbTemp is still null and isEmpty treats null
        // as empty, and a name that matched no stored board.
        if (CollectionUtils.isEmpty(boardFromDbTemp))
        {
            LOGGER.error("alarmDeleteCP {} not exist in DB by name", board);

            // Query by slotid
            if (Objects.nonNull(board.getSlotID()))
            {
                boardFromDbTemp = dao.queryByFields(Board.class,
                        new String[]
                { "devID", "chassisID", "slotID" },
                        Collections.singletonList(board),
                        false);
            }

            // Not all index query
            if (CollectionUtils.isEmpty(boardFromDbTemp))
            {
                LOGGER.error("alarmDeleteCP {} not exist in DB by slotID", board);
                return false;
            }
        }

        // Use the index Found
        board = boardFromDbTemp.iterator()
                .next();

        // The filter is built from the stored board, so the device query uses the stored position
        // and class rather than the fdn fields.
        Board boardFilter = new Board();
        boardFilter.setDevID(board.getDevID());
        boardFilter.setEntityClass(board.getEntityClass());
        boardFilter.setEntPosition(board.getEntPosition());
        queryContext.addQueryAttributes(FeatureName.DEVM,
                boardFilter,
                Collections.singletonList("operStatus"));
        pollService.addQueryJob(queryContext);
        pollService.poll();
        Collection<Board> boardFromDev = pollService.getQueryContext(devID)
                .getQueryResult(Board.class);
        // An empty reply is taken as the board being removed from the device.
        if (CollectionUtils.isEmpty(boardFromDev))
        {
            // The board delete carries the full stored board found above.
            IMOChangeRecord<Board> boardRecord = context.addChangeRecord(Board.class);
            boardRecord.addDelete(board);

            // delete rumoduleinfo.
            deleteRuModuleInfoByCP(board, dao, context);

            // The subcard and port keys hold only device, chassis and slot, so they stand for
            // every subcard and port in the board's slot. The RU module lookups below then match
            // at that slot level.
            SubCard subCard = new SubCard();
            subCard.setDevID(board.getDevID());
            subCard.setChassisID(board.getChassisID());
            subCard.setSlotID(board.getSlotID());
            Port port = new Port();
            port.setDevID(board.getDevID());
            port.setChassisID(board.getChassisID());
            port.setSlotID(board.getSlotID());

            IMOChangeRecord<SubCard> subCardRecord = context.addChangeRecord(SubCard.class);
            subCardRecord.addDelete(subCard);

            IMOChangeRecord<Port> portRecord = context.addChangeRecord(Port.class);
            portRecord.addDelete(port);

            // delete rumoduleinfo.
            deletRuModulesBySubCard(subCard, dao, context);

            // delete rumoduleinfo.
            delRuModulesByPorts(port, dao, context);
        }
        else
        {
            LOGGER.info("board exist in dev, update board status");
            // Only the board arguments are supplied, so just the board's operStatus is compared
            // against the stored board. The return value is not used.
            updateEntityFromDev(boardFromDev,
                    null,
                    null,
                    context,
                    null,
                    board,
                    null,
                    null,
                    null,
                    false);
        }
        return true;

    }
    
    /**
     * Builds a pattern from the resource text followed by "=" and a capture of non-'=' characters
     * that must end in a digit. Greedy backtracking ends the capture at the last digit before the
     * next '=' or the end of the text. For example, with label text L and the parameter "L=Board
     * 1, Reason=4", the group is "Board 1". A null parameter or no match gives null. The resource
     * text is used as a regular expression as is.
     */
    private String getPhysicalNameViaAlarmPara(String strPara)
    {
        Pattern p = Pattern.compile(VMFResourceManger.getResString(ALARM_PHYSICAL_NAME) + "=([^=]+\\d)");
        return Optional.ofNullable(strPara).map(p::matcher).filter(Matcher::find).map(m -> m.group(1)).orElse(null); 
    }

    /**
     * Handles a delete report for a subcard. It finds the stored subcard by position, trying
     * "slot/subslot" and then "chassis/slot/subslot", and polls the device for its operStatus. If
     * the device no longer returns it, deletes are recorded for the subcard, the ports under it
     * and their RU module infos. Otherwise the subcard's operStatus is compared as in an update.
     * Returns false only when a slot is given and no stored subcard matches.
     */
    private boolean alarmDeleteSubCard(final AsnForwardFaultRptStrc asnForwardFaultRptStrc,
            final String fdn,
            final String moc,
            final IDao dao,
            final Context context,
            final Object obj,
            final int devID) throws VMFException
    {
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);

        SubCard subCard = (SubCard) obj;
        Collection<SubCard> subCardFromDB = null;
        // Without a slot the fdn key is used as is, with no entity position, for both the device
        // filter and the delete.
        if (subCard.getSlotID() != null)
        {
            // As in querySubCardByEntiPositon, a subslot of -1 is written as 0 in the position.
            Integer subslotID = Integer.valueOf(-1).equals(subCard.getSubSlotID()) ? Integer.valueOf(0)
                    : subCard.getSubSlotID();
            subCard.setEntPosition(subCard.getSlotID() + "/" + subslotID);
            subCardFromDB = dao.queryByFields(SubCard.class,
                    new String[]
            { "devID", "entPosition" },
                    Collections.singletonList(subCard),
                    false);
            if (CollectionUtils.isEmpty(subCardFromDB))
            {
                subCard.setEntPosition(subCard.getChassisID() + "/" + subCard.getSlotID() + "/"
                        + subslotID);
                subCardFromDB = dao.queryByFields(SubCard.class,
                        new String[]
                { "devID", "entPosition" },
                        Collections.singletonList(subCard),
                        false);
                if (CollectionUtils.isEmpty(subCardFromDB))
                {
                    LOGGER.error("query db failed,sub card info FromDB is Empty");
                    return false;
                }
            }
            // From here on the stored subcard replaces the key, so the filter, the delete and the
            // child keys all use its stored fields.
            subCard = subCardFromDB.iterator()
                    .next();
        }
        SubCard subCardFlit = new SubCard();
        subCardFlit.setDevID(subCard.getDevID());
        subCardFlit.setEntPosition(subCard.getEntPosition());
        subCardFlit.setEntityClass(subCard.getEntityClass());
        queryContext.addQueryAttributes(FeatureName.DEVM,
                subCardFlit,
                Collections.singletonList("operStatus"));
        pollService.addQueryJob(queryContext);
        pollService.poll();
        Collection<SubCard> subCardFromDev = pollService.getQueryContext(devID)
                .getQueryResult(SubCard.class);
        // An empty reply is taken as the subcard being removed from the device.
        if (CollectionUtils.isEmpty(subCardFromDev))
        {
            IMOChangeRecord<SubCard> record = context.addChangeRecord(SubCard.class);
            record.addDelete(subCard);

            // The port key carries the subcard's subslot, so delRuModulesByPorts narrows its
            // lookup to that subslot, or to the whole slot when the subslot is -1.
            Port port = new Port();
            port.setDevID(subCard.getDevID());
            port.setChassisID(subCard.getChassisID());
            port.setSlotID(subCard.getSlotID());
            port.setSubSlotID(subCard.getSubSlotID());

            IMOChangeRecord<Port> portRecord = context.addChangeRecord(Port.class);
            portRecord.addDelete(port);

            // delete rumoduleinfo.
            deletRuModulesBySubCard(subCard, dao, context);

            // delete rumoduleinfo.
            delRuModulesByPorts(port, dao, context);
        }
        else
        {
            LOGGER.info("subcard exist in dev");
            // Only the subcard arguments are supplied, so just its operStatus is compared. The
            // result is not used, and the method still returns true.
            updateEntityFromDev(null,
                    subCardFromDev,
                    null,
                    context,
                    null,
                    null,
                    subCard,
                    null,
                    null,
                    false);
        }
        return true;

    }
    
    /**
     * Collects RU module keys for every stored board that matches the deleted board's devID and
     * chassisID, plus its slotID when one is set. Each key holds the device id, with phyIndex set
     * to the board's entIndex. Without a slot, every board in the chassis is included. A null
     * board leads to no deletes. Always returns true; store errors propagate.
     */
    private boolean deleteRuModuleInfoByCP(final Board boardDelete, final IDao dao, final Context context)
            throws VMFException
    {
    	List<RuModuleInfo> ruModuleInfos = new LinkedList<>();
    	if(boardDelete != null)
    	{
    		String[] boardAttributes = null;
            // The key fields follow what the board holds, so a missing slot widens the match to
            // the whole chassis.
            if (boardDelete.getSlotID() == null)
            {
            	boardAttributes = new String[]
            	{ "devID", "chassisID" };
            }
            else
            {
            	boardAttributes = new String[]
                { "devID", "chassisID", "slotID" };
            }
            
            Collection<Board> boardDeletes = dao.queryByFields(Board.class,
            		boardAttributes,
                    Collections.singletonList(boardDelete),
                    false);
            
            if (!CollectionUtils.isEmpty(boardDeletes))
            {
            	RuModuleInfo ruModuleInfo = null;
            	for(Board board:boardDeletes)
				{
					ruModuleInfo = new RuModuleInfo();
					ruModuleInfo.setDevID(board.getDevID());
					// The RU module is keyed by the board's entity index, so a stored board
					// without one yields a key with a null phyIndex.
					ruModuleInfo.setPhyIndex(board.getEntIndex());
					ruModuleInfos.add(ruModuleInfo);
				}
            }
    	}

    	delRuModuleInfos(ruModuleInfos, context);
    	
        return true;
    }
    
    /**
     * Collects RU module keys for the stored subcards that match the deleted subcard, choosing the
     * fields by which ids are set. For example, slot 2 with a null subslot matches devID,
     * chassisID and slotID, which covers every subcard in slot 2. The argument must not be null.
     * Always returns true; store errors propagate.
     */
    private boolean deletRuModulesBySubCard(final SubCard subCardDelete, final IDao dao, final Context context)
            throws VMFException
    {
        List<RuModuleInfo> ruModuleInfos = new LinkedList<>();
        String[] subCardAttributes = null;
        if (subCardDelete.getSlotID() == null)
        {
        	subCardAttributes = new String[]
        	{ "devID", "chassisID" };
        }
        else if(subCardDelete.getSubSlotID() == null)
        {
        	subCardAttributes = new String[]
            { "devID", "chassisID", "slotID" };
        }      
        else
        {
        	subCardAttributes = new String[]
            { "devID", "chassisID", "slotID", "subSlotID"};
        }        
        Collection<SubCard> subCardDeletes = dao.queryByFields(SubCard.class,
        		subCardAttributes, Collections.singletonList(subCardDelete),
                false);
        
        if (!CollectionUtils.isEmpty(subCardDeletes))
        {
        	RuModuleInfo ruModuleInfo = null;
        	for(SubCard subCard:subCardDeletes)
			{
				ruModuleInfo = new RuModuleInfo();
				ruModuleInfo.setDevID(subCard.getDevID());
				// As for boards, the subcard's entity index becomes the RU module's phyIndex.
				ruModuleInfo.setPhyIndex(subCard.getEntIndex());
				ruModuleInfos.add(ruModuleInfo);
			}
        }
    	delRuModuleInfos(ruModuleInfos, context);

        return true;
    }
    
    /**
     * Adds a single RuModuleInfo change record holding one delete per key. An empty or null list
     * adds no record at all. Always returns true.
     */
    private boolean delRuModuleInfos(final List<RuModuleInfo> ruModuleInfos, final Context context)
    {
    	if (!CollectionUtils.isEmpty(ruModuleInfos))
        {
            IMOChangeRecord<RuModuleInfo> ruModuleInfoRecord = context.addChangeRecord(RuModuleInfo.class);
            for (RuModuleInfo ruModuleInfoTemp : ruModuleInfos)
            {
                ruModuleInfoRecord.addDelete(ruModuleInfoTemp);
            }
        }
    	
    	return true;
    }
    
    /**
     * Collects RU module keys for the stored ports matching the deleted port, with the lookup
     * fields chosen from which ids are set. A subslot of -1 means the subslot is left out of the
     * match. For example, slot 3, subslot -1 and port position 5 match devID, chassisID, slotID
     * and parentRelPosition. The keys built by alarmDeleteCP have a slot but no subslot, so they
     * match at slot level. A null port leads to no deletes.
     */
    private boolean delRuModulesByPorts(final Port portDelete, final IDao dao, final Context context)
            throws VMFException
    {
    	List<RuModuleInfo> ruModuleInfos = new LinkedList<>();
    	if(portDelete != null)
    	{
    		String[] portAttributes = null;
            // A null slot makes the check stop here, so the subslot and position are not looked
            // at.
            if (portDelete.getSlotID() == null)
            {
            	portAttributes = new String[]
            	{ "devID", "chassisID" };
            }
            else if(portDelete.getSubSlotID() == null)
            {
            	portAttributes = new String[]
                { "devID", "chassisID", "slotID" };
            }
            else if((portDelete.getSubSlotID().intValue() == -1)
            		&& (portDelete.getParentRelPosition() == null))
            {
            	// A -1 subslot with no port position gives the same slot-level match as a missing
            	// subslot.
            	portAttributes = new String[]
                { "devID", "chassisID", "slotID" };
            }
            else if((portDelete.getSubSlotID().intValue() == -1)
            		&& (portDelete.getParentRelPosition() != null))
            {
            	// A -1 subslot with a port position skips the subslot field but still pins the
            	// port position.
            	portAttributes = new String[]
                { "devID", "chassisID", "slotID", "parentRelPosition"};
            }
            else if((portDelete.getSubSlotID().intValue() != -1)
            		&& (portDelete.getParentRelPosition() == null))
            {
            	// A real subslot without a port position matches every port on that subslot, which
            	// is the case for the keys built by alarmDeleteSubCard.
            	portAttributes = new String[]
                { "devID", "chassisID", "slotID", "subSlotID"};
            }
            else
            {
            	// Reached only with a slot, a subslot other than -1 and a port position, so all
            	// five fields are used.
            	portAttributes = new String[]
                { "devID", "chassisID", "slotID", "subSlotID", "parentRelPosition"};
            }             
            Collection<Port> portDeletes = dao.queryByFields(Port.class,
            		portAttributes, Collections.singletonList(portDelete),
                    false);
            
            if (!CollectionUtils.isEmpty(portDeletes))
            {
            	RuModuleInfo ruModuleInfo = null;
            	for(Port portTemp:portDeletes)
				{
					ruModuleInfo = new RuModuleInfo();
					ruModuleInfo.setDevID(portTemp.getDevID());
					// The port's entity index becomes the RU module's phyIndex, the same as for
					// boards and subcards.
					ruModuleInfo.setPhyIndex(portTemp.getEntIndex());
					ruModuleInfos.add(ruModuleInfo);
				}
            }
    	}
    	delRuModuleInfos(ruModuleInfos, context);
    	
        return true;
    }
    
    /**
     * alarm delete the date.
     * @param asnForwardFaultRptStrc asnForwardFaultRptStrc
     * @param fdn fdn
     * @param moc moc
     * @param dao dao
     * @param context context
     * @param isOptical isOptical
     * @return status
     * @throws VMFException exception
     */
    public boolean alarmDeteleDate(final AsnForwardFaultRptStrc asnForwardFaultRptStrc,
            final String fdn,
            final String moc,
            final IDao dao,
            final Context context,
            final boolean isOptical) throws VMFException
    {
        boolean result = true;

        StrUIDParser parser = new StrUIDParser();
        parser.parse(fdn);
        // As in alarmUpdateDate, the NE component of the fdn must be decimal integer text; the
        // resulting id keys every device query made by the delete handlers.
        int devID = Integer.parseInt(parser.strValue("NE"));

        // An unknown moc yields no key, and the report is dropped with true.
        Object obj = getEntityKey(fdn, moc);
        if (obj == null)
        {
            LOGGER.info("other moc type discard,fdn: {}",
                    fdn);
            return true;
        }
        // The optical flag is checked before moc, and alarmDeleteOptical casts the key to Port, so
        // optical reports are expected with moc PP.
        if (isOptical)
        {
            result = alarmDeleteOptical(asnForwardFaultRptStrc,
                    fdn,
                    moc,
                    dao,
                    context,
                    obj,
                    devID);
        }
        else if ("CP".equals(moc))
        {
            result = alarmDeleteCP(asnForwardFaultRptStrc,
                    fdn,
                    moc,
                    dao,
                    context,
                    obj,
                    devID);
        }
        else if ("SC".equals(moc))
        {
            result = alarmDeleteSubCard(asnForwardFaultRptStrc,
                    fdn,
                    moc,
                    dao,
                    context,
                    obj,
                    devID);

        }

        else
        {
            // This also covers a non-optical PP report: nothing is deleted for plain ports, and
            // the result stays true.
            LOGGER.info("other entity type,nothing todo! fdn:{}",
                    fdn);
        }
        // False comes only from a handler that could not find the stored entity; device poll
        // errors propagate as VMFException instead.
        return result;
    }

    /**
     * Builds a key entity from the fdn, parsed with the parser that matches the moc. VR is always
     * DEFAULTVRID, and the chassis comes from the parser's frame id. SC adds the subslot, and PP
     * adds the subslot plus the port id as parentRelPosition. Returns null for any other moc. The
     * result is typed as Object, so callers cast it back to Board, SubCard or Port by moc.
     */
    private Object getEntityKey(final String fdn, final String moc)
    {
        PhyEntity entity = null;
        if ("CP".equals(moc))
        {
            SlotUniResIDParser parser = new SlotUniResIDParser();
            parser.deserialize(fdn);
            Board board = new Board();
            board.setDevID(parser.getDevID());
            board.setVrID(DEFAULTVRID);
            board.setChassisID(parser.getFrameID());
            board.setSlotID(parser.getSlotID());
            entity = board;
        }
        else if ("SC".equals(moc))
        {
            SubCardUniResIDParser parser = new SubCardUniResIDParser();
            parser.deserialize(fdn);
            SubCard subCard = new SubCard();
            subCard.setDevID(parser.getDevID());
            subCard.setVrID(DEFAULTVRID);
            subCard.setChassisID(parser.getFrameID());
            subCard.setSlotID(parser.getSlotID());
            subCard.setSubSlotID(parser.getSubSlotID());
            entity = subCard;
        }
        else if ("PP".equals(moc))
        {
            PortUniResIDParser parser = new PortUniResIDParser();
            parser.deserialize(fdn);
            Port port = new Port();
            port.setDevID(parser.getDevID());
            port.setVrID(DEFAULTVRID);
            port.setChassisID(parser.getFrameID());
            port.setSlotID(parser.getSlotID());
            port.setSubSlotID(parser.getSubSlotID());
            // The port id maps to parentRelPosition, the last segment of the position strings
            // built by the port and optical lookups.
            port.setParentRelPosition(parser.getPortID());
            entity = port;
        }
        else
        {
            LOGGER.info("other fdn type, fdn:{}",
                    fdn);
        }
        return entity;
    }
    
    /**
     * Equality that allows null: two nulls are equal, exactly one null is unequal, and otherwise
     * Integer.equals decides. This is the same result Objects.equals would give. The boxed Boolean
     * is unboxed at each call site.
     */
    private Boolean isEquals(Integer iDevVal, Integer iDbVal)
    {
        if(null==iDevVal && null==iDbVal)
        {
            return true;
        }
        else if(null!=iDevVal && null!=iDbVal)
        {
            return iDevVal.equals(iDbVal);
        }
        else
        {
            return false;
        }
    }
}
