/*
 * Updates stored port and interface state from forwarded inventory alarms raised on ports. Each
 * report's FDN must parse with a managed object class of "PP". Its detail string is split into
 * values giving chassis, slot, card and port, which locate the device's Port, Interface and
 * EthernetPort records. By fault ID and by whether the flag marks a raise or a clear, optical
 * presence, transmission mode or operational status is changed, merged through a DAO bound to a
 * per-alarm Context, then published as an alarm change. When a record is not found, the report is
 * skipped without error.
 */
package com.huawei.trans.devicemgr.fault;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class PTNInventoryFaultListener implements IFaultListener {

    private final Logger logger = LoggerFactory.getLogger(PTNInventoryFaultListener.class);

    /**
     * Values written to Port.opticalIsEquipped: 1 when a module is present, 0 when the not-fitted
     * alarm is raised.
     */
    private static final int OPTICAL_EQUIPPED = 1;

    private static final int OPTICAL_NOT_EQUIPPED = 0;
    
    /**
     * Transmission mode set while no optical module is fitted.
     */
    private static final int OPTICAL_TRANSMODE_UNKNOWN = 0;
    
    /**
     * Not fit optical module
     */
    public static final int LSR_NO_FITED_FAULTID = 57;
    
    /**
     * Loss of Signal
     */
    public static final int ETH_LOS_FAULTID  = 235;
    
    /**
     * laser is shut down
     */
    public static final int LASER_SHUT  = 63509;
    /**
     * cFaultFlag values: 1 raises the alarm and 2 clears it; other values change no field values
     * below.
     */
    public static final int ALARM_FLAG = 1;
    public static final int ALARM_RESUME_FLAG = 2;
    @Override
    public void handle(List<AsnForwardFaultRptStrc> alarm) {
        for (AsnForwardFaultRptStrc al : alarm) {
            int faultID = al.sFaultID.intValue();
            // The device ID comes from the alarm itself, not from the FDN; the parser below only
            // supplies the object class.
            int devId = FaultUtil.getDevIdFromAlarm(al);
            String fdn = StringUtil.globalString(al.strFdn);

            StrUIDParser parser = new StrUIDParser();
            // Unparseable FDNs and FDNs without an object class are logged and skipped; only port
            // objects ("PP") go on.
            if (!parser.parse(fdn) || null == parser.getMOC()) {
                logger.error("PTNInventoryFaultListener----parse fdn fail or moc is null. fdn : " + fdn);
                continue;
            }
            String moc = parser.getMOC();
            logger.info("PTNInventoryFaultListener----hannd inventory fault. faultID : " + faultID + " fdn : " + fdn);

            if (!"PP".equals(moc)) {
                logger.error("PTNInventoryFaultListener----received is not port fault , donot process");
                continue;
            }
            // ID 57 is handled here and again by the next block, so a not-fitted alarm updates the
            // optical fields and then the operational status, and the detail is parsed twice.
            if (faultID == LSR_NO_FITED_FAULTID) {
            	
            	List<String> params = parseParams(al);
				// Skips only this alarm, so the remaining alarms in the list are still handled
				// when strDetail gives no values.
				if(CollectionUtils.isEmpty(params)){
					continue;
				}

				// Values are read by position, not by key: index 0 is chassis, 1 slot, 2 card, 3
				// port and 4 port name, in the order of the detail string.
				String ChassisId = params.get(0);
				String SlotId = params.get(1);
				String CardId = params.get(2);
				String PortId = params.get(3);
				String PortName = params.get(4);
                 
				logger.info("Receive devid ="+devId+
				 				" Laser not installed alarm  ChassisId ="+ChassisId
								+" SlotId = "+SlotId
								+" CardId"+CardId
								+" PortId"+PortId
								+" PortName"+PortName
								+" faultFlag = "+al.cFaultFlag.intValue());
				
				// The lookup uses only slot and port as numbers; Integer.parseInt throws
				// NumberFormatException on a non-numeric value.
				Port port = TEDaoUtility.getPortByDevIDAndSlotIDAndPortID(devId, 
																		        Integer.parseInt(SlotId),
																		        Integer.parseInt(PortId));
                if (port != null) {
                    Context context = new Context();
                    // Each port change gets its own Context, which holds the change record that
                    // both the merge and the publish below read.
                    IMOChangeRecord<Port> record = context.addDBChangeRecord(Port.class);
                    // Raise: module absent, mode unknown. Clear: module present, multi-mode. Other
                    // flags leave the values unchanged but still merge and publish.
                    if (al.cFaultFlag.intValue() == ALARM_FLAG) {
                    	port.setOpticalIsEquipped(OPTICAL_NOT_EQUIPPED);
                    	port.setOptTransMode(OPTICAL_TRANSMODE_UNKNOWN);
                    } else if (al.cFaultFlag.intValue() == ALARM_RESUME_FLAG) {
                    	port.setOpticalIsEquipped(OPTICAL_EQUIPPED);
                    	port.setOptTransMode(Port.OPT_TRANS_MODE_ENUM.MULTI_MODE);
                    }
                    record.addModify(port, Arrays.asList(new String[]{"opticalIsEquipped","optTransMode"}));
                    // A failed merge is only logged; the change is still published afterwards.
                    try {
                    	 DaoFactory.getInstance().getDefaultVmfDao(context).merge(Port.class, false);
					} catch (VMFException e) {
						logger.info("notify Port change trap failed"+e);
					}
                    // Publishing uses the same context, so listeners see the port change record
                    // made above.
                    MOChangePublisher.getInstance().notifyAlarmChanges(context);
                    logger.info("notify Port mo change to ccb success, interface = " + port.toString());
                }
            }
            // Loss of signal and not-fitted alarms both drive the operational status of the
            // matching Interface and Port; both records must exist.
            if(faultID == ETH_LOS_FAULTID || faultID == LSR_NO_FITED_FAULTID){
            	
            	List<String> params = parseParams(al);
				if(CollectionUtils.isEmpty(params)){
					continue;
				}

				String ChassisId = params.get(0);
				String SlotId = params.get(1);
				String CardId = params.get(2);
				String PortId = params.get(3);
                 
				// Position is "chassis/slot/0/port", with the card value replaced by 0: chassis 0,
				// slot 3, card 1, port 16 gives "0/3/0/16". Interface and Port are both looked up
				// by this string.
				StringBuffer Position = new StringBuffer();
				Position.append(ChassisId).append("/").append(SlotId).append("/").append("0").append("/").append(PortId);
				logger.info("Receive devid ="+devId+
			 				" Loss of signal alarm resume ChassisId = "+ChassisId
								+" SlotId = "+SlotId
								+" CardId = "+CardId
								+" PortId"+PortId
								+" Position = "+Position
								+" faultFlag = "+al.cFaultFlag.intValue());
				
				Interface inf = getInterfaceByPosition(devId, Position.toString());
                Port port = getPortByPosition(devId, Position.toString());
                if (inf != null && port != null) {
                    Context context = new Context();
                    IMOChangeRecord<Interface> ifRecord = context.addDBChangeRecord(Interface.class);
                    IMOChangeRecord<Port> portRecord = context.addDBChangeRecord(Port.class);
                    // Raise sets the interface DOWN and the port FAULT; clear sets UP and NORMAL.
                    if (al.cFaultFlag.intValue() == ALARM_FLAG) {
                        inf.setIfOperStatus(Interface.IF_OPER_STATUS_ENUM.DOWN);
                        port.setOperStatus(OPER_STATE.FAULT);
                    } else if (al.cFaultFlag.intValue() == ALARM_RESUME_FLAG) {
                        inf.setIfOperStatus(Interface.IF_OPER_STATUS_ENUM.UP);
                        port.setOperStatus(OPER_STATE.NORMAL);
                    }
                    ifRecord.addModify(inf, Arrays.asList(new String[]{"ifOperStatus"}));
                    portRecord.addModify(port, Arrays.asList(new String[]{"operStatus"}));
                    // Separate try blocks, so a failed Interface merge does not stop the Port
                    // merge.
                    try {
						DaoFactory.getInstance().getDefaultVmfDao(context).merge(Interface.class, false);
					} catch (VMFException e) {
						logger.info("notify Interface change trap failed"+e);
					}
                    try {
						DaoFactory.getInstance().getDefaultVmfDao(context).merge(Port.class, false);
					} catch (VMFException e) {
						logger.info("notify Port change trap failed"+e);
					}
                    MOChangePublisher.getInstance().notifyAlarmChanges(context);
                    logger.info("notify Interface mo change to ccb success, interface = " + inf.toString());
                }
            
        }
            // Laser shutdown acts only on a raise, and only when the Ethernet port's MAC loop is
            // set and is not INLOOP; it marks the interface DOWN and has no clear handling.
            if(faultID == LASER_SHUT){
            	
            	List<String> params = parseParams(al);
				if(CollectionUtils.isEmpty(params)){
					continue;
				}

				String ChassisId = params.get(0);
				String SlotId = params.get(1);
				String CardId = params.get(2);
				String PortId = params.get(3);
                 
				StringBuffer Position = new StringBuffer();
				Position.append(ChassisId).append("/").append(SlotId).append("/").append("0").append("/").append(PortId);
				logger.info("Receive devid ="+devId+
			 				" Loss of signal alarm resume ChassisId = "+ChassisId
								+" SlotId = "+SlotId
								+" CardId = "+CardId
								+" PortId"+PortId
								+" Position = "+Position
								+" faultFlag = "+al.cFaultFlag.intValue());
				
				Interface inf = getInterfaceByPosition(devId, Position.toString());
                EthernetPort ethport = getEthernetPortByPosition(devId,Position.toString());
                if (inf != null && ethport !=null && ethport.getMacLoop() != null && 
                		!ethport.getMacLoop().equals(EthernetPort.MAC_LOOP_ENUM.INLOOP) && al.cFaultFlag.intValue() == ALARM_FLAG) {
                    Context context = new Context();
                    IMOChangeRecord<Interface> ifRecord = context.addDBChangeRecord(Interface.class);
                    inf.setIfOperStatus(Interface.IF_OPER_STATUS_ENUM.DOWN);
                    ifRecord.addModify(inf, Arrays.asList(new String[]{"ifOperStatus"}));
                    try {
						DaoFactory.getInstance().getDefaultVmfDao(context).merge(Interface.class, false);
					} catch (VMFException e) {
						logger.info("notify Interface change trap failed"+e);
					}
                    try {
						DaoFactory.getInstance().getDefaultVmfDao(context).merge(Port.class, false);
					} catch (VMFException e) {
						logger.info("notify Port change trap failed"+e);
					}
                    MOChangePublisher.getInstance().notifyAlarmChanges(context);
                    logger.info("notify Interface mo change to ccb success, interface = " + inf.toString());
                }
            
        }

        }
    }

    /**
     * Queries Interface by devID, vrID 0 and ifPosition through a template object; returns the
     * first result, or null when nothing matches or when the query throws, since the exception is
     * only logged.
     */
    private Interface getInterfaceByPosition(int devid, String position) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Interface inf = new Interface();
        inf.setDevID(devid);
        inf.setVrID(0);
        inf.setIfPosition(position);
        Collection<Interface> mos = null;
        try {
            mos = dao.queryByFields(Interface.class,
                    new String[]{"devID", "vrID", "ifPosition"},
                    Arrays.asList(inf), false);
        } catch (VMFException e) {
            String errInfo = "query Interface mo info error.";
            logger.error(errInfo, e);
        }
        if (mos == null || mos.isEmpty()) {
            return null;
        }
        return mos.iterator().next();
    }

    /**
     * Same lookup for Port, matched on devID and entPosition with no vrID filter; returns the
     * first match or null.
     */
    private Port getPortByPosition(int devid, String position) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Port port = new Port();
        port.setDevID(devid);
        port.setEntPosition(position);
        Collection<Port> mos = null;
        try {
            mos = dao.queryByFields(Port.class,
                    new String[]{"devID", "entPosition"},
                    Arrays.asList(port), false);
        } catch (VMFException e) {
            String errInfo = "query Port mo info error.";
            logger.error(errInfo, e);
        }
        if (mos == null || mos.isEmpty()) {
            return null;
        }
        return mos.iterator().next();
    }

    /**
     * Returns only the values of the key=value pairs, in detail order; an empty detail string
     * gives an empty list, which callers treat as a reason to skip.
     */
    private List<String> parseParams(AsnForwardFaultRptStrc alarm){
        String detail = StringUtil.globalString(alarm.strDetail);
        List<String> paraSources = new ArrayList<>();
        splitString(detail,paraSources);
        return paraSources;
    }

    /**
     * split "ChassisId=0,SlotId=0,CardId=0,PortId=16,phy-opticalstate=2" -> ["0", "0", "0", "16", "2"]
     */
    private void splitString(String str, Collection<String> params) {
        if(StringUtil.isEmpty(str)) {
            return;
        }
        // Pieces without '=' are dropped, which shifts later values to lower indexes; the value is
        // everything after the first '=', so "A=b=c" yields "b=c".
        for(String s : str.split(",")) {
            int i = s.indexOf('=');
            if(i != -1) {
                params.add(s.substring(i+1));
            }
        }
    }
    /**
     * Port operational state codes; NORMAL and FAULT are written by the loss-of-signal handling.
     */
    public static final class OPER_STATE{

        public static final int UNKNOWN = 1;
        public static final int NORMAL = 2;
        public static final int FAULT = 3;
        public static final int OFFLINE = 4;
        public static final int PORT_UP = 19;
        public static final int PORT_DOWN = 20;
        public static final int PORT_NO_OPTICAL_MODULE = 21;

    }
    /**
     * EthernetPort lookup on devID, vrID 0 and position, with the same first-match-or-null result,
     * used for the MAC loop check.
     */
    private EthernetPort getEthernetPortByPosition(int devid, String position){
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        EthernetPort ethport = new EthernetPort();
        ethport.setDevID(devid);
        ethport.setVrID(0);
        ethport.setPosition(position);
        Collection<EthernetPort> mos = null;
        try {
            mos = dao.queryByFields(EthernetPort.class,
                    new String[]{"devID", "vrID", "position"},
                    Arrays.asList(ethport), false);
        } catch (VMFException e) {
            String errInfo = "query Interface mo info error.";
            logger.error(errInfo, e);
        }
        if (mos == null || mos.isEmpty()) {
            return null;
        }
        return mos.iterator().next();
    }
}
