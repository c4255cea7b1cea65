/*
 * Turns board, power and fan alarms into status changes on stored Board rows, and can pass them on
 * to the board's sub-cards and ports. A static RELATION_MAP sorts each alarm ID into one handling
 * category. setStatus uses that category to change the in-memory Board's operStatus and
 * standbyStatus, mostly by reading live values back through the netconf query classes and using
 * fixed values only when that read fails. updateStatus then writes the changed properties through
 * a Context change record and a DAO merge. For IDs in boardAlarms it also updates the child
 * sub-cards and ports in the same Context. handleMPUBecomeMaster shows the order the code relies
 * on: the status is set first, then updateStatus persists it.
 */
package com.huawei.vmf.adapter.inventory.fault;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.SlotUniResIDParser;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.netconf.BoardQuery;
import com.huawei.vmf.adapter.inventory.netconf.ChassisQuery;
import com.huawei.vmf.adapter.inventory.netconf.PhyEntityQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 单板故障、子卡状态处理
 * 
 */
public class BoardFault extends AbsPhyEntityFault
{
    
    private static final Logger logger = LoggerFactory.getLogger(BoardFault.class);
    
    /**
     * Each fan and power ID below is added to alarms and mapped in RELATION_MAP. Both REMOVE IDs
     * map to POWER_FAN_REMOVE and the rest map to BRD_FAIL; none is added to boardAlarms by name.
     */
    private static final int FAN_REMOVE_WARNINGID=2505234;
    
    private static final int FAN_FAIL_WARNINGID=2505236;
    
    private static final int FAN_INVALID_WARNINGID=2505238;
    
    private static final int FAN_UNUSABLE_WARNINGID=2505240;
    
    private static final int POWER_REMOVE_WARNINGID=2505226;
    
    private static final int POWER_FAIL_WARNINGID=2505228;
    
    private static final int POWER_INVALID_WARNINGID=2505230;
    
    private static final int POWER_UNUSABLE_WARNINGID=2505232;
    
    
    /**
     *单板拔出
     */
    private static final int BOARD_REMOVE_WARNINGID=2505206;
    
    /**
     *单板故障 
     */
    private static final int BOARD_FAIL_WARNINGID=2505208;
    
    /**
     *单板失效
     */
    private static final int BOARD_INVALID_WARNINGID=2505210;
    
    /**
     * 单板主备倒换事件
     */
    private static final int BOARD_BECOME_MASTER_WARNINGID=2505213;
    
    /**
     * 主用MPU倒换
     */
    private static final int BOARD_LEAVE_MASTER_WARNINGID=2505212;
    
    
    /**
     * Alarm IDs whose handling also updates the board's sub-cards and ports, as checked by
     * hasChildren in updateStatus. An ID found only in alarms, such as 1100045, updates the board
     * row alone.
     */
    private final List<Integer> boardAlarms;
    
    /**
     * 处理的最小单位是board，默认在board的处理中进行子卡和端口状态的处理
     */
    private static final int UNKNOWN=0;
    
    /**
     * Categories 1 to 7 are the values of RELATION_MAP and pick the branch in setStatus. UNKNOWN
     * (0) is the default for any ID missing from the map, and it leaves the board unchanged.
     */
    private static final int BRD_FAIL=1;
    
    private static final int BRD_REMOVE=2;
    
    private static final int BRD_SWITCH_MASTER=3;
    
    private static final int BRD_SWITCH=4;
    
    private static final int BRD_RESET=5;
    
    private static final int BRD_POWER_OFF=6;
    
    private static final int POWER_FAN_REMOVE=7;
    
    /**
     * Maps each alarm ID to one handling category, and several IDs can share a category. The map
     * is filled once in the static block below and only read afterwards.
     */
    private static final Map<Integer,Integer> RELATION_MAP=new HashMap<>();
    
    static
    {
        // Keys must be unique across all groups; a second put for the same ID would silently
        // replace its category.
        RELATION_MAP.put(BOARD_FAIL_WARNINGID, BRD_FAIL);
        RELATION_MAP.put(BOARD_INVALID_WARNINGID, BRD_FAIL);
        RELATION_MAP.put(POWER_FAIL_WARNINGID, BRD_FAIL);
        RELATION_MAP.put(POWER_INVALID_WARNINGID, BRD_FAIL);
        RELATION_MAP.put(POWER_UNUSABLE_WARNINGID, BRD_FAIL);
        RELATION_MAP.put(FAN_FAIL_WARNINGID, BRD_FAIL);
        RELATION_MAP.put(FAN_INVALID_WARNINGID, BRD_FAIL);
        RELATION_MAP.put(FAN_UNUSABLE_WARNINGID, BRD_FAIL);
        RELATION_MAP.put(3070144, BRD_FAIL);
        RELATION_MAP.put(1101770, BRD_FAIL);
        RELATION_MAP.put(3067591, BRD_FAIL);
        RELATION_MAP.put(3067592, BRD_FAIL);
        RELATION_MAP.put(3067599, BRD_FAIL);
        RELATION_MAP.put(1100841, BRD_FAIL);
        RELATION_MAP.put(1100842, BRD_FAIL);
        RELATION_MAP.put(3067593, BRD_FAIL);
        RELATION_MAP.put(1100356, BRD_FAIL);
        RELATION_MAP.put(1100357, BRD_FAIL);
        RELATION_MAP.put(1100415, BRD_FAIL);
        RELATION_MAP.put(1100416, BRD_FAIL);
        RELATION_MAP.put(1100417, BRD_FAIL);
        RELATION_MAP.put(1100418, BRD_FAIL);
        RELATION_MAP.put(1100419, BRD_FAIL);
        RELATION_MAP.put(1100420, BRD_FAIL);
        RELATION_MAP.put(1100421, BRD_FAIL);
        RELATION_MAP.put(1100422, BRD_FAIL);
        RELATION_MAP.put(1100568, BRD_FAIL);
        RELATION_MAP.put(1100843, BRD_FAIL);
        RELATION_MAP.put(1100844, BRD_FAIL);
        RELATION_MAP.put(-30, BRD_FAIL);
        RELATION_MAP.put(3067765, BRD_FAIL);

        RELATION_MAP.put(BOARD_REMOVE_WARNINGID, BRD_REMOVE);
        RELATION_MAP.put(1101753, BRD_REMOVE);
        RELATION_MAP.put(1101754, BRD_REMOVE);
        RELATION_MAP.put(1101765, BRD_REMOVE);
        RELATION_MAP.put(3065536, BRD_REMOVE);
        RELATION_MAP.put(1100045, BRD_REMOVE);
        RELATION_MAP.put(1100046, BRD_REMOVE);
        RELATION_MAP.put(1100423, BRD_REMOVE);
        RELATION_MAP.put(1100424, BRD_REMOVE);
        RELATION_MAP.put(2505266, BRD_REMOVE);
        RELATION_MAP.put(3065537, BRD_REMOVE);

        RELATION_MAP.put(BOARD_BECOME_MASTER_WARNINGID, BRD_SWITCH_MASTER);
        RELATION_MAP.put(1101764, BRD_SWITCH_MASTER);
        RELATION_MAP.put(3068609, BRD_SWITCH_MASTER);

        RELATION_MAP.put(BOARD_LEAVE_MASTER_WARNINGID, BRD_SWITCH);
        RELATION_MAP.put(1101763, BRD_SWITCH);
        RELATION_MAP.put(2500858, BRD_SWITCH);
        RELATION_MAP.put(3068608, BRD_SWITCH);
        RELATION_MAP.put(1100338, BRD_SWITCH);
        
        RELATION_MAP.put(3066561, BRD_RESET);
        RELATION_MAP.put(3066566, BRD_RESET);
        RELATION_MAP.put(3066568, BRD_RESET);
        RELATION_MAP.put(3066576, BRD_RESET);
        RELATION_MAP.put(1101757, BRD_RESET);
        RELATION_MAP.put(3066590, BRD_RESET);
        
        RELATION_MAP.put(3069131, BRD_POWER_OFF);
        
        RELATION_MAP.put(POWER_REMOVE_WARNINGID, POWER_FAN_REMOVE);
        RELATION_MAP.put(FAN_REMOVE_WARNINGID, POWER_FAN_REMOVE);
        RELATION_MAP.put(3067594, POWER_FAN_REMOVE);
        RELATION_MAP.put(1100570, POWER_FAN_REMOVE);
        RELATION_MAP.put(3067595, POWER_FAN_REMOVE);
        RELATION_MAP.put(1100273, POWER_FAN_REMOVE);
        RELATION_MAP.put(1100274, POWER_FAN_REMOVE);
        
    }
    
    /**
     * 构造函数: 在初始化时向alarms中添加相关告警ID
     */
    public BoardFault()
    {
        // alarms is inherited from the base class and holds every ID this handler accepts.
        // boardAlarms, built next, is the narrower list that also drives the child cascade.
        alarms.add(BOARD_FAIL_WARNINGID);
        alarms.add(BOARD_INVALID_WARNINGID);
        alarms.add(BOARD_REMOVE_WARNINGID);
        alarms.add(BOARD_BECOME_MASTER_WARNINGID);
        alarms.add(BOARD_LEAVE_MASTER_WARNINGID);
        alarms.add(POWER_FAIL_WARNINGID);
        alarms.add(POWER_REMOVE_WARNINGID);
        alarms.add(POWER_INVALID_WARNINGID);
        alarms.add(POWER_UNUSABLE_WARNINGID);
        alarms.add(FAN_REMOVE_WARNINGID);
        alarms.add(FAN_FAIL_WARNINGID);
        alarms.add(FAN_INVALID_WARNINGID);
        alarms.add(FAN_UNUSABLE_WARNINGID);
        
        // The list is created here, not at its declaration, because the final field must be
        // assigned exactly once in the constructor.
        boardAlarms=new ArrayList<Integer>();
        boardAlarms.add(BOARD_FAIL_WARNINGID);
        boardAlarms.add(BOARD_INVALID_WARNINGID);
        boardAlarms.add(BOARD_REMOVE_WARNINGID);
        boardAlarms.add(BOARD_BECOME_MASTER_WARNINGID);
        boardAlarms.add(BOARD_LEAVE_MASTER_WARNINGID);
        
        
        // An ID listed in alarms but missing from RELATION_MAP, such as 1101769, still reaches
        // setStatus but falls to UNKNOWN there. It can still cascade to children if it is also in
        // boardAlarms.
        alarms.add(1101753);
        alarms.add(1101754);
        alarms.add(1101765);
        alarms.add(3065536);
        alarms.add(1100045);
        alarms.add(1100046);
        alarms.add(1100423);
        alarms.add(1100424);
        alarms.add(2505266);
        alarms.add(3065537);
        alarms.add(3066561);
        alarms.add(3066566);
        alarms.add(3066568);

        alarms.add(3066576);
        alarms.add(3066590);
        alarms.add(1101757);

        alarms.add(1101770);
        alarms.add(1101769);
        alarms.add(3070144);

        alarms.add(1101764);
        alarms.add(1101763);
        alarms.add(2500858);
        alarms.add(1100338);

        alarms.add(3068609);
        alarms.add(3068608);
        alarms.add(3067591);

        alarms.add(3067592);
        alarms.add(3067599);
        alarms.add(1100841);
        alarms.add(1100842);
        
        alarms.add(3067595);
        alarms.add(1100273);
        alarms.add(1100274);
        alarms.add(3067594);
        alarms.add(1100570);
        alarms.add(3067765);
        alarms.add(3069131);
        // The same constant collection is added to both lists, so every ID it holds also cascades
        // to children.
        alarms.addAll(AlarmIdConstant.HW_ENTITY_POWER_ALARMS);
        
        boardAlarms.add(1101753);
        boardAlarms.add(1101754);
        boardAlarms.add(1101765);
        boardAlarms.add(3065536);
        boardAlarms.add(3065537);
        boardAlarms.add(3066561);
        boardAlarms.add(3066566);
        boardAlarms.add(3066568);
        boardAlarms.add(3066576);
        boardAlarms.add(1101757);
        boardAlarms.add(1101770);
        boardAlarms.add(1101769);
        boardAlarms.add(3070144);
        boardAlarms.add(1101764);
        boardAlarms.add(1101763);
        boardAlarms.add(2500858);
        boardAlarms.add(1100338);
        boardAlarms.add(3068609);
        boardAlarms.add(3068608);
        boardAlarms.add(3067591);
        boardAlarms.add(3067592);
        boardAlarms.add(3067599);
        boardAlarms.add(1100841);
        boardAlarms.add(1100842);
        boardAlarms.add(3067595);
        boardAlarms.add(3067594);
        boardAlarms.add(3067765);
        boardAlarms.add(3069131);
        boardAlarms.addAll(AlarmIdConstant.HW_ENTITY_POWER_ALARMS);
    }
    
    
    /**
     * 处理mpu倒换上事件
     * @param fdn
     * @param locationInfo
     * @param warningId
     */
    public void handleMPUBecomeMaster(String fdn,String locationInfo,int warningId)
    {
        // Example inputs: fdn "NE=5" gives devId "5", and locationInfo "slot 0/1" gives
        // entPosition "0/1". Input in any other shape leaves the value null, and the method
        // returns without doing anything.
        logger.info("handle become master, fdn="+fdn+"locationInfo="+locationInfo);
        String devId=null;
        String entPosition=null;
        String[] fdnArray=fdn.split("=");
        if(fdnArray.length==2)
        {
            devId=fdnArray[1];
        }
        
        // The split is on a single space and needs exactly two tokens. "slot 0/1" works, but "slot
        // 0/1" with a double space gives three tokens and is ignored.
        String[] paraArray=locationInfo.split(" ");
        if(paraArray.length==2)
        {
            entPosition=paraArray[1];
        }
        
        try
        {
            if(null==devId || null==entPosition)
            {
                return;
            }
            // The Board built here is only a query template that matches on devID and entPosition.
            // Only the first stored match is used after this point.
            Board board=new Board();
            board.setDevID(Integer.valueOf(devId));
            board.setEntPosition(entPosition);
            
            IDao dao=DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<Board> boards=dao.queryByFields(Board.class,new String[]{"devID","entPosition"},Arrays.asList(board),false);
            
            board=boards.isEmpty()?null:boards.iterator().next();
            
            if(null!=board)
            {
                // Becoming master sets the board's standby status, and on multi-chassis devices
                // also the chassis status. updateStatus then writes the board and, if warningId is
                // in boardAlarms, its children.
                handleBrdSwitch(board,true);//单板本身处理
                updateStatus(board,warningId);//更新数据库数据
            }
        }
        catch (VMFException e)
        {
            logger.error("handle MPU become master failed, entPosition="+entPosition, e);
        }
        
        
    }
    
    /**
     * 处理电源及风扇拔出事件
     * @param deviceIp
     * @param locationName
     * @param entityClass
     * @param flag
     */
    public void handlePowerFanRemove(String deviceIp,String locationName,String entityClass,int flag)
    {
        // Only flag values other than 1 go on. In those cases the board is re-read from the device
        // and stored as a create record. The private overload below does the reverse and deletes
        // the row when the flag is 1.
        if(null == deviceIp || null == locationName)
        {
            return;
        }
        if(flag==1)
        {
            return;
        }
        try
        {
            IDeviceService deivceService=Activator.getDeviceService();
            int deviceId=deivceService.getDevIDByIP(deviceIp);
            logger.info("location name is "+locationName);
            // Needs exactly one "=" in locationName, then exactly three space-separated words
            // after it. For "k=a b c" the third word "c" is used as the board's position in
            // BoardQuery.
            String[] locationArray=locationName.split("=");
            if(locationArray.length==2)
            {
                String entityName=locationArray[1];
                String[] entityNameArray=entityName.split(" ");
                if(entityNameArray.length==3)
                {
                    String subName=entityNameArray[2];
                    Board board=BoardQuery.query(deviceId, entityClass, subName);
                    Context ctx=new Context();
                    // The DAO is built with this Context, so the merge writes the create record
                    // added to it.
                    ctx.addChangeRecord(Board.class).addCreate(board);
                    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
                    dao.merge(Board.class, false);
                }
            }
        }
        catch (VMFException e)
        {
            logger.error("handle power and fan remove failed : ",e);
        }
        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getPhyEntityType()
    {
        return "CP";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected PhyEntity query(String fdn)
    {
        // Looks the board up by the key that getBoardKey parses from the fdn, and returns only the
        // first match. It returns null when nothing matches or when the DAO throws, so callers
        // must handle null.
        Board board=null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            Collection<Board> boards=dao.queryByKeyNoCheck(Board.class,Arrays.asList(getBoardKey(fdn)), false);
            board=boards.isEmpty()?null:boards.iterator().next();
        }
        catch (VMFException e)
        {
            logger.error("query board failed ",e);
        }
        return board;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Collection<PhyEntity> query(Collection<String> fdn)
    {
        return null;
    }

    @Override
    protected void setStatus(PhyEntity entity, int warningId, int flag)
    {      
        // The entity is cast without a check, so it must be a Board. Example: 3069131 maps to
        // BRD_POWER_OFF, so only operStatus is refreshed from the device. An unmapped ID changes
        // nothing but is still logged.
        Board board=(Board)entity;
        int alarmType=RELATION_MAP.getOrDefault(warningId, UNKNOWN);
        switch(alarmType)
        {
            case BRD_FAIL:
                handleBrdFail(board);
                break;
            case BRD_REMOVE:
                handleBrdRemove(board, flag);
                break;
            case BRD_SWITCH_MASTER:
                handleBrdSwitch(board,true);
                break;
            case BRD_SWITCH:
                handleBrdSwitch(board,false);
                break;
            case BRD_RESET:
                handleBrdReset(board,flag);
                break;
            case BRD_POWER_OFF:
                handleBrdPowerOff(board,flag);
                break;
            case POWER_FAN_REMOVE:
                handlePowerFanRemove(board,flag);
                break;
            default:
                break;
        }
        logger.info("set board operStatus="+board.getOperStatus()+" standby status="+board.getStandbyStatus());
    }
    
    @Override
    protected void updateStatus(PhyEntity entity,int warningId)
    {
        // Only properties that are non-null are recorded, so a status the handlers left unset is
        // not overwritten in the database.
        Board board=(Board)entity;
        try
        {
            Context ctx=new Context();
            IMOChangeRecord<Board> record=ctx.addChangeRecord(Board.class);
            if(board.getOperStatus()!=null)
                record.addModify(board,new PropertyChangeItem("operStatus"));
            if(board.getStandbyStatus()!=null)
                record.addModify(board,new PropertyChangeItem("standbyStatus"));
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            dao.merge(Board.class, false);
            
            // Example: BOARD_REMOVE_WARNINGID with flag 1 sets operStatus 4, and that ID is in
            // boardAlarms, so the sub-cards and ports are marked 4 without asking the device. With
            // operStatus 2, from a reset with flag 2, the children are read again from the device
            // instead.
            if(hasChildren(warningId))
            {
                if(null!=board.getOperStatus() && (4==board.getOperStatus() || 1==board.getOperStatus()))
                {
                    updateChildrenSatus2Offline(board,ctx);
                }
                else
                {
                    updateChildrenStatus(board,ctx);
                }
                // The child records share the Context that was already used for the Board merge,
                // so each class is merged separately here.
                dao.merge(SubCard.class,false);
                dao.merge(Port.class,false);
            }
            
        }
        catch (VMFException e)
        {
            logger.error("Update board status error!",e);
        }
    }
    
    
    /**
     * Builds a key-only Board from the fdn's device, frame and slot IDs; the frame ID is stored as
     * chassisID. Only these three fields are set for queryByKeyNoCheck.
     */
    private Board getBoardKey(String fdn)
    {
        SlotUniResIDParser parser=new SlotUniResIDParser();
        parser.deserialize(fdn);
        
        Board board=new Board();
        board.setDevID(parser.getDevID());
        board.setChassisID(parser.getFrameID());
        board.setSlotID(parser.getSlotID());
        
        return board;
    }
    
    /**
     * Copies both operStatus and standbyStatus from the device. Unlike a switch, a failed read
     * leaves the board unchanged.
     */
    private void handleBrdFail(Board board)
    {
        setBrdOperStatus(board);
    }
    
    /**
     * Only operStatus is taken from the device here. When the query throws or returns no status,
     * the board keeps its current values and only an error is logged.
     */
    private void handleBrdPowerOff(Board board,int flag)
    {
        Board devBoard=null;
        try
        {
            devBoard=BoardQuery.query(board.getDevID(),board.getEntityClass(), board.getEntPosition());
        }
        catch (Exception e)
        {
            logger.error("query failed."+board.getDevID()+" slotID="+board.getSlotID()+e);
        }
        
        if(null != devBoard && null!=devBoard.getOperStatus())
        {
            board.setOperStatus(devBoard.getOperStatus());
        }
        else
        {
            logger.error("can't get board from device,devID="+board.getDevID()+" slotID="+board.getSlotID());
        }
        
    }

    /**
     * Flag 1 gives operStatus 4 and flag 2 gives 1; any other flag leaves it unchanged. Both 4 and
     * 1 later make updateStatus mark the children offline.
     */
    private void handleBrdRemove(Board board, int flag)
    {
        if(flag==1)
            board.setOperStatus(4);
        else if(flag==2)
            board.setOperStatus(1);
    }
    
    /**
     * Flag 1 gives 1, which takes the offline cascade in updateStatus. Flag 2 gives 2, which makes
     * the children be re-read from the device.
     */
    private void handleBrdReset(Board board, int flag)
    {
        if(flag==1)
        {
            board.setOperStatus(1);
        }
        else if(flag==2)
        {
            board.setOperStatus(2);
        }
    }
    
    
    
    private void handleBrdSwitch(Board board, boolean isBecomeMaster)
    {
        // The device service is taken through Activator.getBean here, while other methods use
        // Activator.getDeviceService. If isMultiChassisDevice throws, neither the board nor the
        // chassis is changed.
        IDeviceService devService=Activator.getBean(IDeviceService.class);
        boolean isMulti;
        try
        {
            isMulti = devService.isMultiChassisDevice(board.getDevID());
            setBrdStandByStatus(board, isBecomeMaster, isMulti);
            if(isMulti)//框式设备
            {
                handleChassisSwitch(board,isBecomeMaster);
            }
        }
        catch (VMFException e)
        {
            logger.error("query data from db failed!",e);
        }
        
    }
    
    /**
     * The chassis is written immediately in its own Context, separate from the Context that
     * updateStatus later builds for the board. A missing chassis row is skipped without any
     * message.
     */
    private void handleChassisSwitch(Board board,boolean isBecomeMaster)
    {
        Chassis key=new Chassis();
        key.setDevID(board.getDevID());
        key.setChassisID(board.getChassisID());
        
        // The Context must exist before the DAO is created, because the DAO is bound to it and
        // merges the records added to it later.
        Context ctx=new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try
        {
            Collection<Chassis> chassises=dao.queryByKeyNoCheck(Chassis.class,Arrays.asList(key), false);
            if(!chassises.isEmpty())
            {
                Chassis chassis=chassises.iterator().next();
                setChassisStandbyStat(chassis, board, isBecomeMaster);
                ctx.addChangeRecord(Chassis.class).addModify(chassis,new PropertyChangeItem("standbyStatus"));
                dao.merge(Chassis.class, false);
            }
        }
        catch (VMFException e)
        {
            logger.error("query and update chassis from db failed!",e);
        }
        
    }
    
    /**
     * Flag 1 deletes the board row at once instead of leaving the write to updateStatus. Flag 2
     * sets operStatus 1, and other flags do nothing.
     */
    private void handlePowerFanRemove(Board board, int flag)
    {
        if(flag==1)
        {
            Context ctx=new Context();
            ctx.addChangeRecord(Board.class).addDelete(board);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            try
            {
                dao.merge(Board.class, false);
            }
            catch (VMFException e)
            {
                logger.error("delete power and fan data from database failed : ",e);
            }
        }
        else if(flag==2)
        {
            board.setOperStatus(1);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void updateStatus(Map<PhyEntity, Integer> ent2Id)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected PhyEntity getEntKey(String fdn)
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Boolean isEqual(PhyEntity ent1, PhyEntity ent2)
    {
        return false;
    }
    
    private boolean hasChildren(int warningId)
    {
        // A linear search of the list; IDs listed twice do not change the result.
        return boardAlarms.contains(warningId);
    }
    
    
    
    private void setBoardStandbyStatusDirect(Board board,boolean isBecomeMaster,boolean isMulti)
    {
        // 手动设置
        logger.info("set board standby status directly.");
        // Fallback used when the device gives no status. Becoming master sets 3 on a multi-chassis
        // device and 0 on a single one; leaving master always sets 1.
        if(isBecomeMaster)
        {
            if(isMulti)
                board.setStandbyStatus(3);
            else
                board.setStandbyStatus(0);
        }
            
        else
            board.setStandbyStatus(1);
    }
    
    private void setBrdOperStatus(Board board)
    {
        Board devBoard=null;
        try
        {
            // Any exception is caught and logged. devBoard then stays null, so execution reaches
            // the error branch below and the board is left unchanged.
            devBoard=BoardQuery.query(board.getDevID(),board.getEntityClass(), board.getEntPosition());
        }
        catch (Exception e)
        {
            logger.error("query failed."+board.getDevID()+" slotID="+board.getSlotID()+e);
            logger.info("set board standby status directly.");
        }
        
        if(null != devBoard && null!=devBoard.getOperStatus())
        {
            board.setOperStatus(devBoard.getOperStatus());
            // Only operStatus is checked for null, so standbyStatus may be copied as null. In that
            // case updateStatus skips writing that property.
            board.setStandbyStatus(devBoard.getStandbyStatus());
        }
        else
        {
            logger.error("can't get board from device,devID="+board.getDevID()+" slotID="+board.getSlotID());
        }
    }
    
    private void setBrdStandByStatus(Board board,boolean isBecomeMaster,boolean isMulti)
    {
        Board devBoard=null;
        try
        {
            // Unlike setBrdOperStatus, a failure here falls back to the fixed values in
            // setBoardStandbyStatusDirect, so a switch always leaves a standby status on the
            // board.
            devBoard=BoardQuery.query(board.getDevID(),board.getEntityClass(), board.getEntPosition());
        }
        catch (Exception e)
        {
            logger.error("query failed."+board.getDevID()+" slotID="+board.getSlotID()+e);
            setBoardStandbyStatusDirect(board, isBecomeMaster, isMulti);
            return;
        }
        
        if(null != devBoard && null!=devBoard.getOperStatus())
        {
            // A successful read also refreshes operStatus, so a switch event can change the
            // board's operational state too.
            board.setOperStatus(devBoard.getOperStatus());
            board.setStandbyStatus(devBoard.getStandbyStatus());
        }
        else
        {
            logger.error("can't get board from device,devID="+board.getDevID()+" slotID="+board.getSlotID());
            setBoardStandbyStatusDirect(board, isBecomeMaster, isMulti);
        }
    }
    
    private void setChassisStandbyStat(Chassis dbChassis,Board board,boolean isBecomeMaster)
    {
        Chassis chassis=null;
        try
        {
            // The device query uses the entity class and position of the stored chassis, so the
            // row found by handleChassisSwitch must already hold them.
            chassis=ChassisQuery.query(dbChassis.getDevID(),dbChassis.getEntityClass(), dbChassis.getEntPosition());
        }
        catch (Exception e)
        {
            logger.error("query failed."+board.getDevID()+" slotID="+board.getSlotID()+e);
            setChassisStandbyStatusDirect(dbChassis,isBecomeMaster);
            return;
        }
        
        if(null!=chassis && null!=chassis.getStandbyStatus())
        {
            dbChassis.setStandbyStatus(chassis.getStandbyStatus());
        }
        else
        {
            logger.error("query chassis standby status from device null!");
            setChassisStandbyStatusDirect(dbChassis,isBecomeMaster);
        }
    }
    
    private void setChassisStandbyStatusDirect(Chassis chassis,boolean isBecomeMaster)
    {
        // 手动设置
        logger.info("set chassis standby status directly.");
        // Fallback values: 3 when becoming master, otherwise 4. These differ from the board's
        // fallback of 0 or 1.
        if(isBecomeMaster)
            chassis.setStandbyStatus(3);
        else
            chassis.setStandbyStatus(4);
    }


    /**
     * 将单板下子卡和端口的状态置为离线
     * @param board
     * @param ctx
     */
    private void updateChildrenSatus2Offline(Board board,Context ctx)
    {
        // Sends one template per type, holding only devID, chassisID and slotID plus operStatus 4.
        // The children themselves are not queried here.
        SubCard subcard=new SubCard();
        subcard.setDevID(board.getDevID());
        subcard.setChassisID(board.getChassisID());
        subcard.setSlotID(board.getSlotID());
        subcard.setOperStatus(4);
        ctx.addChangeRecord(SubCard.class).addModify(subcard,new PropertyChangeItem("operStatus"));
        
        Port port=new Port();
        port.setDevID(board.getDevID());
        port.setChassisID(board.getChassisID());
        port.setSlotID(board.getSlotID());
        port.setOperStatus(4);
        ctx.addChangeRecord(Port.class).addModify(port,new PropertyChangeItem("operStatus"));
    }
    
    private void updateChildrenStatus(Board board,Context ctx)
    {
        List<SubCard> subCards=new ArrayList<>();
        List<Port> ports=new ArrayList<>();
        // PhyEntityQuery fills both lists from the device for the board's entIndex. If the lists
        // stay empty, no modify is recorded, but updateStatus still merges both classes.
        PhyEntityQuery.query(board.getDevID(),board.getEntIndex(), subCards, ports);
        
        IMOChangeRecord<SubCard> subCardRecord=ctx.addChangeRecord(SubCard.class);
        IMOChangeRecord<Port> portRecord=ctx.addChangeRecord(Port.class);
        
        for(SubCard subcard : subCards)
        {
            subCardRecord.addModify(subcard,new PropertyChangeItem("operStatus"));
        }
        
        for(Port port:ports)
        {
            // Ports record both adminStatus and operStatus, while sub-cards above record only
            // operStatus.
            portRecord.addModify(port,new PropertyChangeItem("adminStatus"));
            portRecord.addModify(port,new PropertyChangeItem("operStatus"));
        }
    }
}
