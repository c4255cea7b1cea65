/*
 * Maps a fixed set of port alarm IDs onto port state and keeps the stored port, its interface
 * record and change listeners in step. The constructor registers the alarm IDs in the inherited
 * alarms collection. setStatus then sends each ID down one of two paths: an up/down path that
 * reads live status from the device and falls back to the alarm flag, or an optical-module path
 * that sets presence and transmission mode from the flag alone. getEntKey and getPortConditions
 * turn port FDNs into key ports for batch queries, updateStatus merges the changed fields, and
 * notifyPhyEntityStatChange publishes differences. handleICUFaults is a separate path that goes
 * from fault reports to boards to ports.
 */
package com.huawei.vmf.adapter.inventory.fault;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SlotUniResIDParser;
import com.huawei.vmf.adapter.common.global.UnitedConfiguration;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.inventory.cache.InventoryTypeMappingCache;
import com.huawei.vmf.adapter.inventory.netconf.PortQuery;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * PortFault 描述：PORT 告警处理
 */
public class PortFault extends AbsPhyEntityFault {
    private static final Logger logger = LoggerFactory.getLogger(PortFault.class);

    /**
     * Alarm IDs that setStatus sorts into the up/down group or the optical-presence group.
     */
    private static final int PORT_DOWN_WARNINGID_1 = 1101787;
    private static final int  hW_PORT_OPTICAL_POSITION_INVALID = 2609017;
    private static final int  hW_PORT_OPTICAL_POSITION_VALID   = 2609018;
    /**
     * Values written by setOpticalEquipped: presence is 0 or 1, and the transmission mode is set
     * to 0 when the module is absent.
     */
    private static final int OPTICAL_NOT_EQUIPPED =0;
    private static final int OPTICAL_EQUIPPED =1;
    private static final int OPTICAL_TRANSMODE_UNKNOWN=0;
    private static final int OPTICAL_REMOVE_WARNINGID = 2505220;
    private static final int PORT_DOWN_WARNINGID = 2505274;
    private static final int hW_PORT_COMBO_CHANGEMODE=155521153;
    private static final int PORT_R_LOS = 2600246;
    /**
     * Registers each alarm ID in the inherited alarms collection. 3067844 and 3067848 are
     * registered here but are not among setStatus's cases, so they reach its default branch and
     * change no port field.
     */
    public PortFault() {
        alarms.add(PORT_DOWN_WARNINGID_1);
        alarms.add(PORT_DOWN_WARNINGID);
        alarms.add(OPTICAL_REMOVE_WARNINGID);
        alarms.add(hW_PORT_OPTICAL_POSITION_INVALID);
        alarms.add(hW_PORT_OPTICAL_POSITION_VALID);
        alarms.add(hW_PORT_COMBO_CHANGEMODE);
        alarms.add(3074752);
        alarms.add(3065541);
        alarms.add(1100353);
        alarms.add(1100354);
        alarms.add(3067844);
        alarms.add(3067848);
        alarms.add(2600246);//PORT_R_LOS
    }

    /**
     * Turns ICU fault reports into refreshed port states. Each report's FDN gives the device ID,
     * and its parameter, shaped key=value, gives dash-separated board positions; for example,
     * strPara "k=1-3" yields two board conditions, positions 1 and 3, on that device. Boards for
     * all reports are fetched in one query. Those whose type name contains ICU become port
     * conditions, and the matching ports are handed to processIcuFaults.
     */
    public void handleICUFaults(Collection<AsnForwardFaultRptStrc> faultList) {

        // A null or empty list returns before any parsing or query.
        if (CollectionUtils.isEmpty(faultList))
            return;

        List<Board> condList = new ArrayList<Board>();
        // 获取网元ID和板卡位置信息
        for (AsnForwardFaultRptStrc cfgTrap : faultList) {

            String fwFdn = StringUtil.globalString(cfgTrap.strFdn);
            String fwPara = StringUtil.globalString(cfgTrap.strPara);

            logger.info("handle ICU fault, fdn=" + fwFdn + "faultPara=" + fwPara);

            SlotUniResIDParser slotParser = new SlotUniResIDParser();
            slotParser.deserialize(fwFdn);

            // 设备地址
            int devId = slotParser.getDevID();
            // 板卡位置
            String boardPos = null;

            // A parameter with no '=', or with more than one, splits into other than two parts.
            // boardPos then stays null and the report is skipped.
            String[] tmpArr = fwPara.split("=");
            if (tmpArr.length == 2) {
                boardPos = tmpArr[1];
            }

            if (null == boardPos){
                continue;
            }

            String[] boardArr = boardPos.split("-");

            if (boardArr.length > 0) {
                // <DevID,Position>
                for (String position : boardArr) {
                    Board b = new Board();
                    b.setDevID(devId);
                    b.setEntPosition(position);
                    condList.add(b);
                }
            }
        }

        // Queries here pass a null context; the write paths below pass the Context whose change
        // records they built.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Board> boardList = null;
        try {
            // 一次获取所有根据单板信息
            boardList = dao.queryByFields(Board.class, new String[] { "devID", "entPosition" }, condList, false);
        } catch (VMFException e) {
            logger.error("query board database error. ", e);
        }

        if (CollectionUtils.isEmpty(boardList)) {
            logger.info("icu alarm board list is empty.");
            return;
        }

        // 根绝单板信息拼接对应端口
        List<Port> condList2 = new ArrayList<Port>();

        for (Board b : boardList) {
            String boardTypeName=InventoryTypeMappingCache.getTypeName(Board.class, b.getBoardType());
            // Only boards whose mapped type name contains ICU produce a port condition. The
            // condition copies device, chassis and slot and uses -1 as the sub-slot value.
            if (boardTypeName.indexOf("ICU") >= 0) {
                Port condPort =new Port();
                condPort.setDevID(b.getDevID());
                condPort.setChassisID(b.getChassisID());
                condPort.setSlotID(b.getSlotID());
                condPort.setSubSlotID(-1);
                condList2.add(condPort);
            }
        }

        Collection<Port> icuPortList = null;
        try {
            // 一次获取所有根据端口信息
            icuPortList = dao.queryByFields(Port.class, new String[] { "devID", "chassisID", "slotID", "subSlotID" },
                    condList2, false);
        } catch (VMFException e) {
            logger.error("query port database error. ", e);
        }
        processIcuFaults(icuPortList);
    }

    /**
     * For each ICU port, keeps a copy of its stored state and refreshes admin and oper status from
     * the device. Flag -1 means no alarm fallback if the device query fails. Only ports whose
     * operStatus changed are passed to updateStatus. An exception anywhere stops the loop, so
     * later ports are not refreshed and nothing is merged.
     */
    private void processIcuFaults(Collection<Port> icuPortList) {
        if (CollectionUtils.isEmpty(icuPortList)) {
            logger.info("icu alarm port list is empty.");
            return;
        }
        Map<PhyEntity,Integer> port2Id=new HashMap<PhyEntity, Integer>();
        Port dbEntity;
        try { 
            for (Port icuPort : icuPortList) {
                // The copy is taken before setPortStatus mutates icuPort, so the comparison below
                // sees old against new.
                dbEntity = new Port(icuPort);
                // 查询设备设置端口状态
                setPortStatus(icuPort, -1);
                if (!icuPort.getOperStatus().equals(dbEntity.getOperStatus())) {
                    // updateStatus iterates only the map keys, so this value is not read.
                    port2Id.put(icuPort,-1);
                }
            }
            updateStatus(port2Id);
        } catch (Exception e) {
            logger.error("handle alarm has error: ", e);
        }
    }
    /**
     * 
     * <p>Description: 通知端口状态更新.</p>
     *
     * @param dbEntity
     * @param entity
     */
    @Override
    @Deprecated
    public void notifyPhyEntityStatChange(PhyEntity dbEntity, PhyEntity entity) {
        // Compares one stored port with its refreshed copy and records each operStatus or
        // opticalIsEquipped difference as new value then old value in a fresh Context.
        // opticalIsEquipped is compared only when both sides are non-null. The notification is
        // sent only when at least one difference was recorded.
        logger.info("begin to notify port stat change");
        // 如果状态不匹配则发送状态变更通知
        Context ctx = new Context();
        IMOChangeRecord<Port> moChangeRecord = ctx.addChangeRecord(Port.class);
        
        Port dbPort = (Port)dbEntity;
        Port port = (Port)entity;
        
        if (!port.getOperStatus().equals(dbPort.getOperStatus())) {
            moChangeRecord.addModify(port, new PropertyChangeItem("operStatus", port.getOperStatus(),
                    dbPort.getOperStatus()));
        }
        
        if (null != port.getOpticalIsEquipped() && null != dbPort.getOpticalIsEquipped())
        {
	      if (!port.getOpticalIsEquipped().equals(dbPort.getOpticalIsEquipped())) {
	          moChangeRecord.addModify(port, new PropertyChangeItem("opticalIsEquipped", port.getOpticalIsEquipped(),
	                  dbPort.getOpticalIsEquipped()));
	      }
        }
        if (moChangeRecord.hasChanges()){
        // 不相等则发送通知
        	MOChangePublisher.getInstance().notifyAlarmChanges(ctx);
        }
        logger.info("end to notify port stat change");
    }
    
    /**
     * <p>Description: 通知端口状态更新.</p>
     *
     * @param oldEnt
     * @param newEnt
     */
    @Override
    public void notifyPhyEntityStatChange(Map<String, PhyEntity> oldEnt, Map<String, PhyEntity> newEnt) {
        logger.info("begin to notify port stat change");
        // 如果状态不匹配则发送状态变更通知
        Context ctx = new Context();
        IMOChangeRecord<Port> moChangeRecord = ctx.addChangeRecord(Port.class);
        // Old and new ports are paired by map key. Keys missing from newEnt, keys present only in
        // newEnt, and null values are all skipped.
        for (Map.Entry<String,PhyEntity> stringPhyEntityEntry: oldEnt.entrySet()) {
            Port oldOne = (Port)stringPhyEntityEntry.getValue();
            Port newOne = (Port)newEnt.get(stringPhyEntityEntry.getKey());
            if (null != newOne && null != oldOne) {
                if (!newOne.getOperStatus().equals(oldOne.getOperStatus())) {
                    moChangeRecord.addModify(newOne, new PropertyChangeItem("operStatus", newOne.getOperStatus(),
                            oldOne.getOperStatus()));
                }
                if (null != newOne.getOpticalIsEquipped() && null != oldOne.getOpticalIsEquipped()) {
                    if (!newOne.getOpticalIsEquipped().equals(oldOne.getOpticalIsEquipped())) {
                    moChangeRecord.addModify(newOne, new PropertyChangeItem("opticalIsEquipped", newOne.getOpticalIsEquipped(),
                            oldOne.getOpticalIsEquipped()));
                    }
                }
            }
        }
        if (moChangeRecord.hasChanges()){
            // 不相等则发送通知
            MOChangePublisher.getInstance().notifyAlarmChanges(ctx);
        }
        logger.info("end to notify port stat change");
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.inventory.fault.AbsPhyEntityFault#getPhyEntityType()
     */
    @Override
    protected String getPhyEntityType() {
        return "PP";
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.inventory.fault.AbsPhyEntityFault#query(java.lang.String)
     */
    @Deprecated
    @Override
    protected PhyEntity query(String fdn) {
        Port port = null;
        try {
            // Builds one key port from the FDN and returns the first matching stored port. It
            // returns null when nothing matches or the query fails.
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<Port> ports;
            ports = dao.queryByFields(Port.class, new String[] { "devID", "chassisID", "subSlotID", "parentRelPosition",
                    "name" }, getPortConditions(Arrays.asList(fdn)), false);

            return ports.isEmpty() ? null : ports.iterator().next();
        } catch (VMFException e) {
            logger.error("query ports failed ", e);
        }
        return port;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.inventory.fault.AbsPhyEntityFault#setStatus(com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity, int, int)
     */
    @Override
    protected void setStatus(PhyEntity entity, int warningId, int flag) {
        Port port = (Port)entity;
        // The flag is passed through unchanged; the helpers act only on flag 1 or 2. IDs not
        // listed here leave the port untouched.
        switch (warningId) {
            case PORT_DOWN_WARNINGID_1:
            case PORT_DOWN_WARNINGID:
            case hW_PORT_OPTICAL_POSITION_INVALID:
            case hW_PORT_OPTICAL_POSITION_VALID:
            case hW_PORT_COMBO_CHANGEMODE:
            case PORT_R_LOS:
            case 3074752:
                // 状态度量为UP和DOWN的告警
                setPortStatus(port, flag);
                break;
            case OPTICAL_REMOVE_WARNINGID:
            case 1100353:
            case 1100354:
            case 3065541:
                setOpticalEquipped(port, flag);
                break;
            default:
                break;
            
        }
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.inventory.fault.AbsPhyEntityFault#updateStatus(com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity, int)
     */
    @Override
    @Deprecated
    protected void updateStatus(PhyEntity entity, int warningId) {
        Port port = (Port)entity;
        Context ctx = new Context();
        IMOChangeRecord<Port> portChangeRecord = ctx.addChangeRecord(Port.class);
        
        // Each non-null status field is recorded as a modified property; null fields are not
        // recorded.
        if (null != port.getAdminStatus()){
            portChangeRecord.addModify(port,new PropertyChangeItem("adminStatus"));
        }
        if (null != port.getOperStatus()){
            portChangeRecord.addModify(port,new PropertyChangeItem("operStatus"));
        }
        if (null != port.getOpticalIsEquipped()){
            portChangeRecord.addModify(port,new PropertyChangeItem("opticalIsEquipped"));
        }
        if (null != port.getOptTransMode()){
            portChangeRecord.addModify(port,new PropertyChangeItem("optTransMode"));
        }

        try {
             IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
             
             // The DAO is obtained with ctx, so the merge works on the change records above.
             // warningId is not read.
             dao.merge(Port.class, false);
         } catch (VMFException e) {
             logger.error("Update port status error!", e);    
         } 
    }
    
    @Override
    protected void updateStatus(Map<PhyEntity, Integer> ent2Id) {
        // A null or empty map returns without creating a Context or calling merge.
        if (CollectionUtils.isEmpty(ent2Id)){
            return;
        }
	Context ctx = new Context();
        IMOChangeRecord<Port> portChangeRecord = ctx.addChangeRecord(Port.class);
	// All ports are recorded in one Context, so a single merge covers the whole batch.
	for (PhyEntity ent: ent2Id.keySet()) {
	    Port port = (Port)ent;
	    if (null != port.getAdminStatus()){
		portChangeRecord.addModify(port,new PropertyChangeItem("adminStatus"));
	    }
	    if (null != port.getOperStatus()){
		portChangeRecord.addModify(port,new PropertyChangeItem("operStatus"));
	    }
	    if (null != port.getOpticalIsEquipped()){
		portChangeRecord.addModify(port,new PropertyChangeItem("opticalIsEquipped"));
	    }
	    if (null != port.getOptTransMode()){
		portChangeRecord.addModify(port,new PropertyChangeItem("optTransMode"));
	    }
	}
	try {
	    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
	     
	    dao.merge(Port.class, false);
	} catch (VMFException e) {
	    logger.error("Update port status error!", e);    
	} 
    }

    /**
     * Returns one key port per FDN, built by getEntKey, in iteration order.
     */
    private Collection<Port> getPortConditions(Collection<String> fdnSet) {
        Collection<Port> conditions = new ArrayList<Port>(fdnSet.size());
        for (String fdn : fdnSet) {
            Port port= (Port)getEntKey(fdn);
            conditions.add(port);
        }
        return conditions;
    }
    
    /**
     * Flag 1 marks the module absent with an unknown mode. Flag 2 marks it present in single mode.
     * Any other flag changes nothing.
     */
    private void setOpticalEquipped(Port port, int flag) {
        if(flag == 1){
            port.setOpticalIsEquipped(OPTICAL_NOT_EQUIPPED);
            port.setOptTransMode(OPTICAL_TRANSMODE_UNKNOWN);
        }
        else if(flag == 2){
            port.setOpticalIsEquipped(OPTICAL_EQUIPPED);
            port.setOptTransMode(Port.OPT_TRANS_MODE_ENUM.SINGLE_MODE);

        }
    }
    /**
     * Prefers live admin and oper status from PortQuery. If that returns null, flag 1 sets admin
     * INACTIVE and operStatus 3, and flag 2 sets operStatus 2 while leaving admin as is.
     */
    private void setPortStatus(Port port, int flag) {
    	Port devPort = PortQuery.query(port.getDevID(), port.getEntityClass(), port.getEntPosition());
    	if (null != devPort) {
    		// 实际查询值
    		logger.info("query port status success.");
		port.setAdminStatus(devPort.getAdminStatus());
		port.setOperStatus(devPort.getOperStatus());
    	} else {
    		logger.info("query failed, just set alarm estate.");
    		// 查询失败时按告警状态设置，flag 既不是 1 也不是 2 时不设置任何状态
    		if (flag == 1) {
    		    port.setAdminStatus(Port.ENT_ADMIN_STATE_ENUM.INACTIVE);
    		    port.setOperStatus(3);
    		} else if (flag == 2) {
    		    port.setOperStatus(2);
    		}
    	}
    	// Runs on both branches, so the interface record is pushed from whatever status the port
    	// now holds.
    	setInterfaceStatus(port);
    }
    
    /**
     * Builds an Interface keyed by device, VR and port name. It records ifAdminStatus and
     * ifOperStatus only when the encoded value is 0 or 1; for example, an encoded operStatus of 2
     * is left out. When nothing is recorded, no merge or notification happens.
     */
    private void setInterfaceStatus(Port port) {
        Interface inf = new Interface();
        inf.setDevID(port.getDevID());
        inf.setVrID(port.getVrID());
        inf.setIfName(port.getName());
        Context ctx = new Context();
        IMOChangeRecord<Interface> changeRecord = ctx.addChangeRecord(Interface.class);
        int adminStatus = UnitedConfiguration.encodeAdminStatus(port.getAdminStatus());
        if(adminStatus == 1 || adminStatus == 0){
            inf.setIfAdminStatus(adminStatus);
            changeRecord.addModify(inf,new PropertyChangeItem("ifAdminStatus"));
        }
        int operStatus = UnitedConfiguration.encodeOperStatus(port.getOperStatus());
        if(operStatus == 1 || operStatus == 0){
            inf.setIfOperStatus(operStatus);
            changeRecord.addModify(inf,new PropertyChangeItem("ifOperStatus"));
        }
        logger.info("setInterfaceStatus. adminStatus : " +adminStatus + " operStatus : " +operStatus);
        try { 
            if (changeRecord.hasChanges()) {
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
                dao.merge(Interface.class, false);
                // Publishing comes after the merge. A failed merge throws into the catch, so no
                // notification is sent.
                MOChangePublisher.getInstance().notifyAlarmChanges(ctx);
            }
        } catch (VMFException e) {
            logger.error("Update port status error!", e);
        }
    }

	/**
	 * 按照FDN批量查询
	 * @param fdns
	 * @return
	 */
	@Override
	protected Collection<PhyEntity> query(Collection<String> fdns) {
		List<PhyEntity> entities = new ArrayList<PhyEntity>();

		try {
			IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
			Collection<Port> ports = dao.queryByFields(Port.class, new String[] { "devID", "chassisID",
													   "subSlotID", "parentRelPosition",
													   "name" }, getPortConditions(fdns), false);
			// On failure the list stays empty rather than null, so callers can iterate the result
			// directly.
			entities.addAll(ports);
		} catch (VMFException e) {
			logger.error("query ports failed ", e);
		}

		return entities;
	}

	/**
	 * 按照FDN构造查询条件
	 * @param condition
	 * @return
	 */
	@Override
	protected PhyEntity getEntKey(String condition) {
		// Maps FDN parts onto the key fields used by both query methods: frame ID becomes
		// chassisID, port ID becomes parentRelPosition, and the CLI name becomes name. slotID is
		// not set.
		PortUniResIDParser parser = new PortUniResIDParser();		
		parser.deserialize(condition);
		
		Port port = new Port();
		port.setDevID(parser.getDevID());
		port.setChassisID(parser.getFrameID());
		port.setSubSlotID(parser.getSubSlotID());
		port.setParentRelPosition(parser.getPortID());
		port.setName(parser.getCliName());
		return port;
	}

	/**
	 * 判断两个实体是否对应数据库中同一条记录
	 * @param ent1
	 * @param ent2
	 * @return
	 */
	@Override
	protected Boolean isEqual(PhyEntity ent1, PhyEntity ent2) {
		// A null on either side gives false. name is not compared, so two ports that differ only
		// by name count as the same record.
		if ((null == ent1) || (null == ent2)) {
			return false;
		}

		Port port1 = (Port)ent1;
		Port port2 = (Port)ent2;
		return port1.getDevID().equals(port2.getDevID()) && port1.getChassisID().equals(port2.getChassisID())
				&& port1.getSubSlotID().equals(port2.getSubSlotID())
				&& port1.getParentRelPosition().equals(port2.getParentRelPosition());
	}

}
