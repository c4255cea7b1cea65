/*
 * Sets alarm inversion on board ports from a request that lists boards, each with its ports, and
 * returns one result entry per port or per rejected board. executeTask starts a timer that sends
 * progress to the requesting process, runs handleReq, then cancels the timer and reports
 * completion. handleReq checks each board, finds each port's position through the alarm extension
 * point or a database query, and hands it to applyModifyToDevice. That method runs the change in
 * its own transaction context, encodes the outcome into the response and writes an operation log
 * entry. Log entries go to asnLofInfoSeq when initLogInfoSeq has been called, otherwise through
 * WriteLog.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.network.qasn.asnalarmnetinterface.AsniMapLogInfoSeq;
import com.huawei.uflight.platformadapter.SystemUtil;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.TaskProgressInfo;
import com.huawei.vmf.adapter.alarm.Activator;
import com.huawei.vmf.adapter.alarm.asn.AsnBrdAttrSetRet;
import com.huawei.vmf.adapter.alarm.asn.AsnBrdAttrSetRetSeqOf;
import com.huawei.vmf.adapter.alarm.asn.AsnBrdInverseSeqOf;
import com.huawei.vmf.adapter.alarm.asn.AsnBrdInverseStru;
import com.huawei.vmf.adapter.alarm.asn.AsnInverseSetReq;
import com.huawei.vmf.adapter.alarm.asn.AsnPortInverse;
import com.huawei.vmf.adapter.alarm.common.AlarmCommon;
import com.huawei.vmf.adapter.alarm.common.SendProgressTask;
import com.huawei.vmf.adapter.alarm.service.AlarmInverseService;
import com.huawei.vmf.adapter.alarm.util.AlarmUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.extendpoint.alarm.IAlarmExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmInverseStruct;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Task that delivers alarm inversion settings of board ports to the devices.
 * 
 */
public class AlarmInverseTask extends AbstractConfigQTask<AsnInverseSetReq, AsnBrdAttrSetRetSeqOf>
{
    
	/**
	 * 10 is the first progress value sent by executeTask; 15 and 90 are passed to SendProgressTask
	 * as its two numeric arguments.
	 */
	private static final int NUMBER_TEN = 10;    
	private static final int NUMBER_FIFTEEN = 15;    
	private static final int NUMBER_NINETY = 90;

	private static final Logger LOGGER = LoggerFactory.getLogger(AlarmInverseTask.class);
	
    /**
     * Sent as the last progress value, only after handleReq returns normally.
     */
    private static int TOTAL_PROGRESS = 100;
    private static final String SEPARATOR_SLASH = "/";
    
    /**
     * Mask that keeps the lowest 8 bits, e.g. 0x0203 & LOW_DIGIT = 3.
     */
    private static final int LOW_DIGIT = 0x000000FF;
    
    /**
     * Returned by getSlotIDfromPortPosition when no slot can be parsed, and then written into the
     * response entry's slotID.
     */
    private static final int UNKNOWN_SLOTID = -1;
    
    /**
     * Matches the first run of digits followed by a slash; in "3/1/2" the first match is "3/".
     */
    private static final String SLOT_REGEX = "\\d+/";
    
    /**
     * Number of parts of a port position on a single-chassis device.
     */
    private static final int SINGLE_CHASSIS_MODE = 3;
    
    /**
     * Number of parts of a port position on a multi-chassis device; any other part count yields
     * UNKNOWN_SLOTID.
     */
    private static final int MULTI_CHASSIS_MODE = 4;
    
    /**
     * getSubSlotID shifts by this many bits, so the sub-slot is bits 24 to 31 of the port ID.
     */
    private static final int SHIFT_DIGIT_SIX = 24;
    
    /**
     * Chassis ID used when no chassis information is available.
     */
    private static final int SINGLE_CHASSISID = 1;
    
    /**
     * changeErrCode maps a device error message that contains this text and
     * EQUIP_ERROR_REVERSE_MODE to CLIENT_ERROR_REVERSE_MODE.
     */
    private static final String REVERSE_MODE = "in forbidden mode";

    /**
     * Matched with REVERSE_MODE as an alternative text in the last check of changeErrCode.
     */
    private static final String REVERSE_MODE_CN = "\u7981\u6b62\u6a21\u5f0f";
    
    /**
     * Must appear in the message next to REVERSE_MODE for the reverse-mode mapping.
     */
    private static final String EQUIP_ERROR_REVERSE_MODE = "5312";
    
    /**
     * Together with EQUIP_ERROR_KEY_NOT_ACTIVE, selects CLIENT_ERROR_KEY_NOT_ACTIVE in
     * changeErrCode.
     */
    private static final String KEY_NOT_ACTIVE = "key alarm is not active";
    
    private static final String EQUIP_ERROR_KEY_NOT_ACTIVE = "5313";
    
    /**
     * With REVERSE_MODE or REVERSE_MODE_CN, selects CLIENT_ERROR_KEY_FORBIDDEN_MODE, and this
     * check runs last.
     */
    private static final String EQUIP_ERROR_KEY_FORBIDDEN_MODE = "7976";
    
    private static final int CLIENT_ERROR_REVERSE_MODE = 38168;
    
    private static final int CLIENT_ERROR_KEY_NOT_ACTIVE = 38171;
    
    private static final int CLIENT_ERROR_KEY_FORBIDDEN_MODE = 1090615396;
    
    /**
     * Return code used in the response entry and the operation log when no port position is found.
     */
    private static final int QUERY_RESULT_IS_EMPTY = 36356;
    
    /**
     * The first progress tick runs 1 ms after scheduling.
     */
    private static final long DELAY = 1l;
    /**
     * Chosen once at class load: "Board" when the system language contains "en", otherwise the
     * escaped alternative text.
     */
    private static final String INVERSE_BOARD = SystemUtil.getLanguage().contains("en") ? "Board" : "\u5355\u677f";
    /**
     * State text shown for an inverted port.
     */
    private static final String INVERSE_STATE = SystemUtil.getLanguage().contains("en") ? "Enabled" : "\u4f7f\u80fd";
    
    /**
     * Object type of the operation log entry.
     */
    private static int OBJECTTID = 4;
    
    /**
     * Object subtype of the operation log entry.
     */
    private static int OBJECTSTID = 1;

    /**
     * getPortPosition returns the single match directly only when the query yields exactly this
     * many ports.
     */
    private static int ONE_ELEMENT = 1;

    /**
     * Null until initLogInfoSeq is called; while set, log entries are added to it through
     * AlarmUtil.writeOperLog instead of written through WriteLog.
     */
    private AsniMapLogInfoSeq asnLofInfoSeq;

    /**
     * Placed before the chassis ID in the text built by getOperateDesc.
     */
    private static final String INVERSE_SHELF = "Shelf";

	/**
	 * The progress timer period is one second per port in the request.
	 */
	private static final long MILLIS_PER_SECOND = 1000;
    
    /**
     * Registers AlarmInverseService for AlarmInverseStruct, the only object type this task records
     * as a modify change.
     */
    public AlarmInverseTask()
    {
        super(EOperationType.MODIFY);
        this.addMoCompositeService(AlarmInverseStruct.class, new AlarmInverseService());
    }

    /**
     * Replaces any earlier sequence, so call it before executeTask for this task's log entries to
     * be collected rather than written directly.
     */
    public void initLogInfoSeq()
    {
        asnLofInfoSeq = new AsniMapLogInfoSeq();
    }
    
    /**
     * Returns null unless initLogInfoSeq has been called.
     */
    public AsniMapLogInfoSeq getLogInfoSeq()
    {
        return asnLofInfoSeq;
    }
    
    /**
     * Queries the position of a port by device, slot and sub-slot.
     * 
     * @param iDevID
     * @param iSlotID
     * @param iPortID
     * @return portPosition, or an empty string if none was found
     */
    private String getPortPosition(final int iDevID, final int iSlotID, final int iPortID)
    {
        LOGGER.info("alarmInverse: devID ={} , slotID ={} , portID ={} ", iDevID, iSlotID, iPortID);
        Port port = new Port();
        port.setDevID(iDevID);
        // Stays 1 when the inventory extension point is not available.
        int chassisID = SINGLE_CHASSISID;
        IInventoryUtilExtPoint interfaceUtilExtPoint =
                (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService((IInventoryUtilExtPoint.class));
        if (null != interfaceUtilExtPoint)
        {
            chassisID = interfaceUtilExtPoint.getChassisID(iDevID, iSlotID);
        }
        
        port.setChassisID(chassisID);
        // Slot and port position use only the low 8 bits, e.g. port ID 0x02000005 gives relative
        // position 5.
        port.setSlotID(getSlotID(iSlotID));
        port.setParentRelPosition(iPortID & LOW_DIGIT);
        LOGGER.info(port.toString());
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        // The query matches ports on all four fields set above.
        String[] fieldName = new String[] {"devID", "chassisID", "slotID", "parentRelPosition"};
        Collection<Port> ports;
        try
        {
            ports = dao.queryByFields(Port.class, fieldName, Arrays.asList(port),
                    false);
        } catch (VMFException e)
        {
            // A failed query is handled like no match, so the caller sees an empty position.
            getLogger().error("query ports failed! " + e.getErrorMessage());
            return "";
        }  
        if (ports == null || ports.isEmpty())
        {
            return "";
        }
        // With exactly one match its name is returned at once, whatever its sub-slot.
        if (ports.size() == ONE_ELEMENT )
        {
            for (Port portTemp : ports)
            {
                return portTemp.getName();
            }
        }
        else
        {
            // several ports match: pick the one on the port's sub-slot
            int subslotID = getSubSlotID(iPortID);
            for (Port portTemp : ports)
            {
                if (subslotID == portTemp.getSubSlotID())
                {
                    return portTemp.getName();
                }
            }
        }
        
        return "";
    }

    /**
     * Counts port entries over all boards, skipping null boards and null port lists, e.g. boards
     * with 3 and 2 ports give 5; a null request or board list gives 0.
     */
    private int getReqSize(final AsnInverseSetReq req)
    {
        int size = 0;
        if (req == null || req.brdList == null)
        {
            return size;
        }
        for (AsnBrdInverseStru ele : req.brdList)
        {
            if (ele != null && ele.inverseList != null)
            {
                size += ele.inverseList.size();
            }
        }
        return size;
    }
    
    private int getSlotID(final int slotID)
    {
        return slotID & LOW_DIGIT;
    }
    
    private int getSubSlotID(final int portID)
    {
        // Shift binds tighter than &, so this is (portID >> 24) & 0xFF, e.g. 0x02000005 gives
        // sub-slot 2.
        return portID >> SHIFT_DIGIT_SIX & LOW_DIGIT;
    }
    /**
     * Gets the chassis ID of a slot.
     * @param iNEID
     * @param iSlotID
     * @return
     */
    private int getShelfID(final int iNEID, final int iSlotID)
    {
        // Uses the same extension point lookup as getPortPosition and falls back to chassis 1 when
        // it is missing.
        int chassisID = SINGLE_CHASSISID;
        IInventoryUtilExtPoint interfaceUtilExtPoint =
                (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService((IInventoryUtilExtPoint.class));
        if (null != interfaceUtilExtPoint)
        {
            chassisID = interfaceUtilExtPoint.getChassisID(iNEID, iSlotID);
        }
        
        return chassisID;
    }
    
    /**
     * Gets the slot ID from the slot part of a port position.
     * @param strPortPosition
     * @return
     */
    private int getSlotIDfromPortPosition(final String strPortPosition)
    {

        // Parsing needs a slash after the first character; null, slash-free or slash-first text
        // gives UNKNOWN_SLOTID.
        if(null != strPortPosition && strPortPosition.indexOf(SEPARATOR_SLASH) > 0){
            Pattern p = Pattern.compile(SLOT_REGEX);
            Matcher m = p.matcher(strPortPosition);
            // Only 3-part and 4-part positions are parsed, and both take the first number in the
            // text.
            String[] strs = strPortPosition.split(SEPARATOR_SLASH);
            if (strs.length == SINGLE_CHASSIS_MODE)
            {
                if(m.find()){
                    String matcher = m.group();
                    // Drops the trailing slash from the match, e.g. "3/1/2" matches "3/" and
                    // returns 3.
                    return Integer.parseInt(matcher.substring(0, matcher.length() - 1));
                }
            }
            else if (strs.length == MULTI_CHASSIS_MODE)
            {
                if(m.find()){
                    String matcher = m.group();
                    return Integer.parseInt(matcher.substring(0, matcher.length() - 1));
                }
            }
        }        
        return UNKNOWN_SLOTID;

    }
    
    @Override
    protected void executeTask(AsnInverseSetReq req, AsnBrdAttrSetRetSeqOf rsp, Task task)
    {
        // Raised to 1 so the timer period below is never zero, since Timer.schedule rejects a
        // period that is not positive.
        int size = getReqSize(req);
        if (size == 0)
        {
            size = 1;
        }
        // req.progress is read before the board list is checked, so it has to be present.
        int missionID = req.progress.missionId.intValue();

        MSGPacketExt msgExt = task.getMsg();
        MSGHead mheader = msgExt.mheader;
        TaskProgressInfo proInfo = new TaskProgressInfo();
        proInfo.totalProgress = NUMBER_TEN;
        proInfo.taskName = "";
        proInfo.detailInfo = "";
        // Progress is addressed back to the process that sent the request.
        proInfo.receiverProcID = mheader.senderProcID;
        proInfo.receiverProcHandle = mheader.senderProcHandle;

        Timer timer = new Timer();
        SendProgressTask sendProgressTask = new SendProgressTask(missionID, proInfo, NUMBER_FIFTEEN, NUMBER_NINETY);
        // First tick after 1 ms, then one every size seconds, e.g. 5 ports give a 5000 ms period.
        timer.schedule(sendProgressTask, DELAY, size * MILLIS_PER_SECOND);
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);
        // On this early return the timer is cancelled and no completion value is sent.
        if (req.brdList == null)
        {
            LOGGER.error("brdList in req is null.");
            timer.cancel();
            return;
        }

        try
        {
            handleReq(req, rsp, task);
        }
        finally
        {
            // Stop the periodic updates before the final 100 so a late timer tick cannot follow the
            // completion message; an exception from handleReq stops them too.
            timer.cancel();
        }
        // Reached only when handleReq returns normally; an exception skips the final 100.
        proInfo.totalProgress = TOTAL_PROGRESS;
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);
    }
    
    /**
     * Walks boards, then each board's ports, resolving a position and applying one change per
     * port; every outcome adds entries to rsp.
     */
    private void handleReq(final AsnInverseSetReq req, AsnBrdAttrSetRetSeqOf rsp, final Task task)
    {
        AsnBrdInverseSeqOf brdList = req.brdList;
        for (Object obj : brdList)
        {
            AsnBrdInverseStru brdInverseStruct = (AsnBrdInverseStru) obj;
            // An invalid board already has its error entry, and the break skips all boards after
            // it.
            if (checkBrdInvalid(brdInverseStruct, rsp))
            {
                break;
            }
            // brdOID and inverseList are non-null here because checkBrdInvalid returned false.
            int iSlotID = brdInverseStruct.brdOID.slotID;
            int iNEID = brdInverseStruct.brdOID.neID;
            
            for (Object object : brdInverseStruct.inverseList)
            {
                AsnPortInverse portInverse = (AsnPortInverse) object;
                // A port without an ID gets an error entry carrying the board's IDs, and the break
                // skips the rest of this board's ports; later boards still run.
                if (portInverse.portID == null)
                {
                    LOGGER.error("portID in portInverse is null.");
                    // 1107498880: invalid parameter
                    TrackerWrapper.getInstance().addErrorInfo2ExtInfo(1107498880, null);
                    encodeError(iNEID, iSlotID, 1107498880, rsp);
                    break;
                }
                int iPortID = portInverse.portID.intValue();
                String portPosition = "";
                IAlarmExtPoint alarmExtPoint =
                        (IAlarmExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService((IAlarmExtPoint.class));
                // The alarm extension point, when present, takes precedence over the database
                // lookup in getPortPosition.
                if (null != alarmExtPoint)
                {
                    portPosition = alarmExtPoint.getPortPostion(iNEID, iSlotID, iPortID);
                }
                else
                {
                   portPosition = getPortPosition(iNEID, iSlotID, iPortID);
                }
                LOGGER.info("The query result of alarmInverse is:{} ", portPosition);
                // With no position, an error entry and a failed log entry are written, and the
                // rest of this board's ports are skipped.
                if (portPosition.isEmpty())
                {
                    writeOperLogWithEmptyPortPosition(brdInverseStruct, rsp, task);
                    break;
                }    
                
                applyModifyToDevice(brdInverseStruct, portInverse, portPosition, rsp, task);
            }
        }
    }

    /**
     * Returns true after adding exactly one error entry; the checks run in this order because the
     * last branch reads brdOID.
     */
    private boolean checkBrdInvalid(AsnBrdInverseStru brdStruct, AsnBrdAttrSetRetSeqOf rsp)
    {
        if (null == brdStruct)
        {
            LOGGER.error("brdInverseStruct is null.");
            // A null board has no IDs, so the entry uses the overload that leaves brdOID as
            // constructed.
            encodeError(1107498880, rsp);
            TrackerWrapper.getInstance().addErrorInfo2ExtInfo(1107498880, null);
            return true;
        }
        if (brdStruct.brdOID == null)
        {
            LOGGER.error("brdOID in brdInverseStru is null.");
            // 1107498880: invalid parameter
            TrackerWrapper.getInstance().addErrorInfo2ExtInfo(1107498880, null);
            encodeError(1107498880, rsp);
            return true;
        }
        if (brdStruct.inverseList == null)
        {
            LOGGER.error("inverseList in brdInverseStruct is null");
            // 1107498880: invalid parameter
            TrackerWrapper.getInstance().addErrorInfo2ExtInfo(1107498880, null);
            // Here the IDs are known, so the entry carries the board's neID and slotID.
            encodeError(brdStruct.brdOID.neID, brdStruct.brdOID.slotID,
                    1107498880, rsp);
            return true;
        }
        return false;
    }

    /**
     * Gets the device name by device ID.
     * 
     * @param neId device ID
     * @return device name, or the default module name if it is unknown
     */
    private String getDevName(int neId)
    {
        // An exception from the device service, or an empty name, falls back to the "alarmmodule"
        // text from WriteLog.
        String devName = "";
        try
        {
            IDeviceService service = (IDeviceService) Activator.getService(IDeviceService.class);
            devName = service.getDevNameByID(neId);
        } catch (VMFException e)
        {
            // fall back to the default name
            this.getLogger().error("can't get devName, use alarmmodule instead." + e.getErrorMessage());
            devName = WriteLog.getString("alarmmodule");
        }
        if (devName.isEmpty())
        {
            // fall back to the default name
            devName = WriteLog.getString("alarmmodule");
        }

        return devName;
    }

    /**
     * Records one failed response entry with QUERY_RESULT_IS_EMPTY, adds it to the tracker and
     * writes a failed operation log entry with an empty description.
     */
    private void writeOperLogWithEmptyPortPosition(AsnBrdInverseStru brdStruct, AsnBrdAttrSetRetSeqOf rsp, Task task)
    {
        LOGGER.error("query portposition failed!");
        encodeError(brdStruct.brdOID.neID, brdStruct.brdOID.slotID, QUERY_RESULT_IS_EMPTY, rsp);
        TrackerWrapper.getInstance().addErrorInfo2ExtInfo(QUERY_RESULT_IS_EMPTY, null);
        // 2 marks a failed operation in the log, the same value applyModifyToDevice uses when the
        // change fails.
        int iResult = 0x00000002;
        int iReturn = QUERY_RESULT_IS_EMPTY;
        String operateDesc = "";
        long ipAddr = task.getMsg().mheader.senderProcIP;
        String devName = getDevName(brdStruct.brdOID.neID);

        if (null != asnLofInfoSeq)
        {
            AlarmUtil.writeOperLog(asnLofInfoSeq, 0, 2100255, iReturn, iResult, ipAddr, 20,
                    200, devName, operateDesc);
        }
        else
        {
            String strToken = task.getMsg().mheader.getTokenString();
            int userID = AlarmCommon.getUserIDFromToken(strToken);
            // This path logs with object type OBJECTTID and subtype OBJECTSTID, while
            // applyModifyToDevice passes 20 and 200.
            WriteLog.writeLog(userID, 2100255, iReturn, iResult, task, OBJECTTID, OBJECTSTID, devName,
                    operateDesc);
        }
    }

    /**
     * Builds the log description: the readable port text only when the inventory extension point
     * exists, replaced by the error message whenever the change has an operation result.
     */
    private String obtainOpDesc(final IAsnTranslationContext asnTranslatorContext, final AsnBrdInverseStru brdInverseStruct,
            final AsnPortInverse portInverse, final String portPosition, final AlarmInverseStruct alarmInverseStruct)
    {
        String operateDesc = "";
        Object interfaceUtilExtPoint =
                ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
        if (null != interfaceUtilExtPoint)
        {
            operateDesc = getOperateDesc(brdInverseStruct.brdOID.neID, brdInverseStruct.brdOID.slotID,
                    portInverse.portID.intValue(), portPosition);
        }

        OperResult result = asnTranslatorContext.getTransactionContext().getOperResult();
        if (result.getMoOperResult(alarmInverseStruct) != null)
        {
            operateDesc = result.getMoOperResult(alarmInverseStruct).getErrorMessage();
        }

        return operateDesc;
    }

    /**
     * Applies one port's setting and logs it; each call uses its own translation context.
     */
    private void applyModifyToDevice(final AsnBrdInverseStru brdInverseStruct,
            final AsnPortInverse portInverse, final String portPosition, AsnBrdAttrSetRetSeqOf rsp, final Task task)
    {
        AlarmInverseStruct alarmInverseStruct = new AlarmInverseStruct();
        alarmInverseStruct.setDevID(brdInverseStruct.brdOID.neID);
        // The request's boolean inverse flag becomes the state text "on" or "off".
        alarmInverseStruct.setState(portInverse.inverse == true ? "on" : "off");
        alarmInverseStruct.setPortPosition(portPosition);

        // Order matters: the change record must exist before service runs, and encode reads the
        // results service left in the same context.
        IAsnTranslationContext asnTranslatorContext = decodeForTask(alarmInverseStruct);
        service(asnTranslatorContext);
        encode(rsp, asnTranslatorContext);

        String strToken = task.getMsg().mheader.getTokenString();
        int userID = AlarmCommon.getUserIDFromToken(strToken);
        OperResult result = asnTranslatorContext.getTransactionContext().getOperResult();
        // 2 when the change failed, else 0; the return code stays 0 unless it failed, and then it
        // is the mapped code from changeErrCode.
        int iResult = result.hasFailed(alarmInverseStruct) ? 0x00000002 : 0x00000000;
        int iReturn = 0x00000000;
        if (iResult == 0x00000002)
        {
            iReturn = changeErrCode(result.getMoOperResult(alarmInverseStruct));
        }

        String opDesc = obtainOpDesc(asnTranslatorContext, brdInverseStruct, portInverse, portPosition,
                alarmInverseStruct);

        long ipAddr = task.getMsg().mheader.senderProcIP;
        LOGGER.info("ipAddr:{}, userid:{} ", ipAddr, userID);
        String devName = getDevName(brdInverseStruct.brdOID.neID);

        if (null != asnLofInfoSeq)
        {
            AlarmUtil.writeOperLog(asnLofInfoSeq, 0, 2100255, iReturn, iResult, ipAddr, 20,
                    200, devName, opDesc);
        }
        else
        {
            WriteLog.writeLog(userID, 2100255, iReturn, iResult, task, 20, 200,
                    devName, opDesc);
        }
    }

    /**
     * With English language, slot 3, chassis 1, board name "X", port ID 0x00010005 and position
     * "1/3/5", the result is "Board:Shelf1-3-X 5(1/3/5):Enabled".
     */
    private String getOperateDesc(int iNEID, int iSlotID, final int iPortID, final String portposition)
    {
        String boardName = getBoardName(iNEID, iSlotID);
        StringBuffer sbDesc = new StringBuffer();
        // Only the low 16 bits of the port ID go into the text, and INVERSE_STATE is appended
        // whatever the requested state.
        sbDesc.append(INVERSE_BOARD).append(':').append(INVERSE_SHELF).append(getShelfID(iNEID, iSlotID)).append('-')
                .append(getSlotID(iSlotID)).append('-').append(boardName).append(' ').append((iPortID & 0xFFFF))
                .append('(').append(portposition).append(')').append(':').append(INVERSE_STATE);

        return sbDesc.toString();
    }
    
    /**
     * Queries the boards matching the given indexes without checks.
     * 
     * @param moIndexes indexes of the boards to query
     * @return the matching boards
     * @throws VMFException if the query fails
     */
    protected Collection<Board> queryMoInfosNoCheck(List<Board> moIndexes) throws VMFException

    {
        // An empty index list returns at once without getting a DAO.
        if (moIndexes.isEmpty())
        {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        if (null == dao)
        {
            return Collections.emptyList();
        }

        // The runtime class of the first index is used for the whole query.
        @SuppressWarnings("unchecked")
        Class<Board> clazz = (Class<Board>) moIndexes.iterator().next().getClass();
        return dao.queryByKeyNoCheck(clazz, moIndexes, false);
    }
    
    /**
     * Looks up the board by device, chassis and low-8-bit slot; returns the first Board's name, or
     * an empty string when none is found or the query fails.
     */
    private String getBoardName(int iNEID, int iSlotID)
    {
        List<Board> moIndexs = new ArrayList<Board>();
        Board boardIndex = new Board();
        boardIndex.setDevID(iNEID);
        boardIndex.setChassisID(getShelfID(iNEID, iSlotID));
        boardIndex.setSlotID(getSlotID(iSlotID));
        moIndexs.add(boardIndex);
        
        try
        {
            Collection<Board> boards = queryMoInfosNoCheck(moIndexs);
            
            if (boards != null && !boards.isEmpty())
            {  
                for (Card bordInfo : boards)
                {
                    // skip cards that are not boards
                    if (bordInfo instanceof Board)
                    {
                        return bordInfo.getName();
                    }
                }
            } 
        }
        catch (VMFException e)
        {
            LOGGER.error("getBoardName failed", e);
        }
        
        return "";
    }

    /**
     * Adds a failure entry with the given return code and board IDs.
     */
    private void encodeError(int neID, int slotID, int retCode, AsnBrdAttrSetRetSeqOf rsp)
    {
        AsnBrdAttrSetRet asnBrdAttrSetRet = new AsnBrdAttrSetRet();
        asnBrdAttrSetRet.retStru.isSuccess = false;
        asnBrdAttrSetRet.retStru.retCode = BigInteger.valueOf(retCode);
        asnBrdAttrSetRet.brdOID.neID = neID;
        asnBrdAttrSetRet.brdOID.slotID = slotID;
        rsp.add(asnBrdAttrSetRet);
    }

    /**
     * Adds a failure entry without setting brdOID, for boards whose IDs are unknown.
     */
    private void encodeError(int retCode, AsnBrdAttrSetRetSeqOf rsp)
    {
        AsnBrdAttrSetRet asnBrdAttrSetRet = new AsnBrdAttrSetRet();
        asnBrdAttrSetRet.retStru.isSuccess = false;
        asnBrdAttrSetRet.retStru.retCode = BigInteger.valueOf(retCode);
        rsp.add(asnBrdAttrSetRet);
    }

    /**
     * A fresh Context per port keeps the results of one port's change apart from every other
     * port's.
     */
    private IAsnTranslationContext decodeForTask(AlarmInverseStruct alarmInverseStruct)
    {
        IAsnTranslationContext asnTranslatorContext = new AsnTranslationContext();
        Context context = new Context();
        asnTranslatorContext.setTransactionContext(context);
        asnTranslatorContext.setOperType(EOperationType.MODIFY);
        IMOChangeRecord<AlarmInverseStruct> recorder =
                asnTranslatorContext.getTransactionContext().addChangeRecord(AlarmInverseStruct.class);
        // Records the struct as a modify change, with a "portPosition" change item whose old and
        // new values are null.
        recorder.addModify(alarmInverseStruct, new PropertyChangeItem<String>("portPosition", null, null));
        return asnTranslatorContext;
    }

    @Override
    // requests are decoded per port in decodeForTask, nothing to do here
    protected void decode(AsnInverseSetReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {

    }

    /**
     * Adds one response entry for each AlarmInverseStruct change in the context;
     * applyModifyToDevice passes a context holding a single change.
     */
    @Override
    protected void encode(AsnBrdAttrSetRetSeqOf rsp, IAsnTranslationContext context)
    {
        IMOChangeRecord<AlarmInverseStruct> recorder =
                context.getTransactionContext().addChangeRecord(AlarmInverseStruct.class);
        Set<AlarmInverseStruct> mos = recorder.getAllChanges();
        OperResult result = context.getTransactionContext().getOperResult();
        for (AlarmInverseStruct mo : mos)
        {
            AsnBrdAttrSetRet asnBrdAttrSetRet = new AsnBrdAttrSetRet();
            // isSuccess is true unless the change failed; retCode is set only when an operation
            // result exists for the struct.
            asnBrdAttrSetRet.retStru.isSuccess = !result.hasFailed(mo);
            if (result.getMoOperResult(mo) != null)
            {
                int errcode = changeErrCode(result.getMoOperResult(mo));
                asnBrdAttrSetRet.retStru.retCode = BigInteger.valueOf(errcode);
                LOGGER.error(result.getMoOperResult(mo).getErrorMessage());
            }
            
            // neID is left as constructed when the struct has no device ID.
            if (mo.getDevID() != null)
            {
                asnBrdAttrSetRet.brdOID.neID = mo.getDevID();
            }
            // The slot ID is parsed back from the position text and is -1 when it cannot be
            // parsed.
            asnBrdAttrSetRet.brdOID.slotID = getSlotIDfromPortPosition(mo.getPortPosition());
            rsp.add(asnBrdAttrSetRet);
        }
    }

    /**
     * Maps a device error to a client code by searching its message; with a null message the raw
     * code is returned.
     */
    private int changeErrCode(ErrorInfo errorInfo)
    {
        int errorCode = errorInfo.getErrorCode();
        String errorMessamge = errorInfo.getErrorMessage();

        if (errorMessamge == null)
        {
            return errorCode;
        }
        // check for forbidden mode
        if (errorMessamge.contains(REVERSE_MODE) && errorMessamge.contains(EQUIP_ERROR_REVERSE_MODE))
        {
            errorCode = CLIENT_ERROR_REVERSE_MODE;
        }

        // check for inactive key alarm
        if (errorMessamge.contains(KEY_NOT_ACTIVE) && errorMessamge.contains(EQUIP_ERROR_KEY_NOT_ACTIVE))
        {
            errorCode = CLIENT_ERROR_KEY_NOT_ACTIVE;
        }

        // forbidden mode reported with the key forbidden error code
        if ((errorMessamge.contains(REVERSE_MODE) || errorMessamge.contains(REVERSE_MODE_CN))
                && errorMessamge.contains(EQUIP_ERROR_KEY_FORBIDDEN_MODE))
        {
            errorCode = CLIENT_ERROR_KEY_FORBIDDEN_MODE;
        }         

        return errorCode;
    }

    /**
     * Returns null, so this task passes no best-effort value.
     */
    @Override
    protected Integer getAsnBestEffort(AsnInverseSetReq req)
    {
        return null;
    }

    /**
     * Returns an empty byte array as this task's flag.
     */
    @Override
    protected byte[] getAsnTaskFlag(AsnInverseSetReq req)
    {
        return "".getBytes(StandardCharsets.UTF_8);
    }
    
}
