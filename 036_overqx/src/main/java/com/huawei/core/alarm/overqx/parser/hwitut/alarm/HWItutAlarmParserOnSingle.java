/*
 * Handles alarm traps outside integrated status by keeping active alarms in the NE's own alarm
 * list instead of the parent's send buffer. parseAlarm builds an AlarmData from each trap, counts
 * it and sends it through flow control to processAlarmData. That method looks up the NE and the
 * alarm description. A non-clear alarm gets static info, parameter text and location, and is
 * appended to the NE list as a TEAlarm; a clear alarm removes the first cached entry with a
 * matching serial. Registered handlers then run, unless the NE is unknown or a step throws.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.alarm;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEDataCreatorMgr;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.flowcontrol.FlowControlMgr;
import com.huawei.core.alarm.overqx.flowcontrol.IFlowControl;
import com.huawei.core.alarm.overqx.parser.hwitut.ItutParserUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItem;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescription;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class HWItutAlarmParserOnSingle extends HWItutAlarmParser
{

    /**
     * Every TEAlarm built in processAlmOnStart gets this state; it equals the state 1 that
     * processRegisterHandler treats as a start alarm.
     */
    private static final int ALARM_STATE_START = 1;

    public HWItutAlarmParserOnSingle(List<GeneralTrap> trapList)
    {
        super(trapList);
    }

    /**
     * Unlike the parent, this makes no NE synchronizing check, and every parsed alarm is counted
     * before flow control decides, so discarded alarms are counted as well.
     */
    @Override
    void parseAlarm(GeneralTrap trap)
    {
        // create alarm object
        AlarmData alarm = AEDataCreatorMgr.getInstance().createAlarmData();
        alarm.setNeID(trap.getNeID());
        // parser alarm
        alarm.parseAlarmTrap(trap);
        // deal flow control
        FlowControlMgr.getInstance().incAlarmReportCount(alarm);
        IFlowControl flowcontrol = FlowControlMgr.getInstance().getFlowControl(trap.getNeID());
        if (flowcontrol == null || flowcontrol.isNeedProcessAlarm(alarm))
        {
            processAlarmData(alarm);
        }
        else
        {
            logger.warn(String.format("The alarm of %d need discard for %s.", 
                    trap.getNeID(), flowcontrol.getClass().getName()));
        }
    }

    /**
     * Replaces the parent's send-buffer path: neither specialHandlerForPowerOff nor the send
     * buffer is called, and the alarmDate field is left untouched. Handlers run even when no
     * description exists or it is marked no-alarm; an unknown NE, or an exception from any step,
     * skips them.
     */
    @Override
    public void processAlarmData(AlarmData alarm)
    {
        try
        {
            // get NE information
            int neID = alarm.getNeID();
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne == null)
            {
                logger.error("[HWItutAlarmParserOnSingle]the ne data is null! neID = " + neID);
                return;
            }
            
            // deal alarm descrition
            TrapDescItem alarmdesc = TrapDescription.getInstance().getAlarmDescription(
                    alarm.getObjectType(), alarm.getAEID());
            if (alarmdesc == null)
            {
                logger.error(String.format("[HWItutAlarmParserOnSingle]There is no description of object:%d alarm:%d, Discard it.",
                        alarm.getObjectType(), alarm.getAEID()));
            }
            else if (!alarmdesc.isNoAlarm())
            {
                // alarm state 2 is a clear alarm
                if (alarm.getAlarmState() != 2)
                {
                    // set alarm static info
                    ItutParserUtil.setAlarmStaticInfo(alarm, alarmdesc);
                    // set param and location info
                    alarm.setAEParam(ItutParserUtil.generateParamDetail(alarm, alarmdesc));
                    // With no locate template the location stays as parseAlarmTrap left it, and
                    // that value becomes the TEAlarm's monitored object.
                    if (alarmdesc.getLocateTemplate() != null)
                    {
                        alarm.setAELocation(ItutParserUtil.formatString(
                                alarmdesc.getLocateTemplate(), alarmdesc.getParam(), alarm, true));
                    }
                    
                    // process for start alarm
                    processAlmOnStart(ne, alarm, alarmdesc);
                }
                else
                {
                    // process for end alarm
                    processAlmOnEnd(ne, alarm, alarmdesc);
                }
            }
            
            // process register listen alarm handler
            processRegisterHandler(alarm);
        }
        catch (Exception e)
        {
            logger.error("[HWItutAlarmParserOnSingle]Generate FDN and location info error.", e);
        }
    }
    
    /**
     * Fields the trap does not supply are passed to the TEAlarm constructor as -1 or null; the
     * slot is set afterwards only if fillBoardInfo finds a matching board.
     */
    private void processAlmOnStart(TENE ne, AlarmData alarmInfo, TrapDescItem alarmdesc) throws NemgrException
    {
        // get static alarm data
        TEAlarmData alarmData = getAlarmData(alarmInfo.getAEID());
        // An alarm with no static entry for any checked equipment type is not cached, though the
        // caller still runs the handlers.
        if (alarmData == null)
        {
            // may be can not find the ne static alarm id
            logger.info("[HWItutAlarmParserOnSingle]no static data for " + alarmInfo.getAEID());
            return;
        }

        // create alarm object and set alarmID,eqType,notifyTime
        TEAlarm alarm = new TEAlarm(alarmInfo.getEqSerial(), alarmData.getEqType(),
                alarmInfo.getAEID(), alarmData.getAeName(), alarmInfo.getAEType(),
                alarmInfo.getAELevel(), -1, -1,
                -1, null, -1, null,
                -1, -1,
                null, ALARM_STATE_START, alarmInfo.getAETime(), alarmData.getAeDetailName(),
                alarmData.getAeReason(), new int[5]);
        // The parameter text serves as both the detail string and the event parameter string, and
        // the location becomes the monitored object that fillBoardInfo parses.
        alarm.setalarmDetailHexStr(alarmInfo.getAEParam());
        alarm.setAlmEventParamStr(alarmInfo.getAEParam());
        alarm.setMonObject(alarmInfo.getAELocation());
        
        // fill the board info
        fillBoardInfo(ne.getNEID(), alarm);

        // add alarm for ne
        TENEImplInterface neImplInterface = ne.getNeImplInterface();
        // The new alarm goes into the list returned by getAlarmList, and the changed flag is set on
        // the NE.
        Vector<TEAlarm> alarmList = new Vector<TEAlarm>();
        // Each element is cast to TEAlarm; an element of another type throws ClassCastException,
        // which processAlarmData catches and logs, so neither the add nor the handlers happen.
        Vector<Object> alarmListobj = neImplInterface.getAlarmList();
        if (alarmListobj != null)
        {
            for (int i = 0; i < alarmListobj.size(); i++)
            {
                alarmList.add((TEAlarm)alarmListobj.get(i));
            }
        }
        alarmList.add(alarm);
        // Only alarmListobj keeps the new alarm; the local copy only feeds the size log. With a
        // null list the alarm is added to no NE list.
        if (alarmListobj != null)
        {
            alarmListobj.add(alarm);
        }
        logger.info("alarmList size is " + alarmList.size());
        neImplInterface.setAlarmChanged(true);
        logger.info("[HWItutAlarmParserOnSingle]add alarm to cache. " + alarmInfo);
    }

    /**
     * Matching compares each cached alarm's event serial number with the clear alarm's
     * getEqSerial, the same value processAlmOnStart passes as the TEAlarm's first constructor
     * argument.
     */
    private void processAlmOnEnd(TENE ne, AlarmData alarmInfo, TrapDescItem alarmdesc) throws NemgrException
    {
        TENEImplInterface neImplInterface = ne.getNeImplInterface();
        // Removal happens on the NE's own list as well as on a local copy, and the changed flag
        // marks it.
        Vector<TEAlarm> alarmList = new Vector<TEAlarm>();
        Vector<Object> alarmListobj = neImplInterface.getAlarmList();
        if (alarmListobj != null)
        {
            for (int i = 0; i < alarmListobj.size(); i++)
            {
                alarmList.add((TEAlarm)alarmListobj.get(i));
            }
        }
        // A null or empty NE list ends here, which also means alarmListobj is non-null inside the
        // loop below.
        if (CollectionUtils.isEmpty(alarmList))
        {
            logger.info("[HWItutAlarmParserOnSingle]alarm cached is null. don't need remove " + alarmInfo.getEqSerial());
            return;
        }
        Iterator<TEAlarm> almIter = alarmList.iterator();
        while (almIter.hasNext())
        {
            TEAlarm alarm = almIter.next();
            // Only the first match is removed, and only then is the changed flag set; a clear with
            // no match leaves both the list and the flag as they were.
            if (alarm.getEvtSerialNum() == alarmInfo.getEqSerial())
            {
                neImplInterface.setAlarmChanged(true);
                almIter.remove();
                // Removing from the copy through its iterator keeps the iteration valid, while the
                // NE's own list drops the alarm through Vector.remove(Object), which removes the
                // first element equal to it.
                alarmListobj.remove(alarm);
                logger.info("[HWItutAlarmParserOnSingle]remove alarm from cache. " + alarmInfo);
                break;
            }
        }
    }
    
    
    /**
     * Tries equipment types 1, 2, 4 and 10 in that order with the same alarm ID and returns the
     * first hit, or null. For example, when entries exist for types 2 and 10, the type 2 entry is
     * returned.
     */
    private TEAlarmData getAlarmData(int alarmID)
    {
        Map<TEAlarmKey, TEAlarmData> staticAlarmData = TENEListConstant.getInstance().getAlmData();
        int[] eqTypes = { 1, 2, 4, 10 };
        TEAlarmData result = null;
        for (int eqType : eqTypes)
        {
            TEAlarmKey key = new TEAlarmKey(eqType, alarmID);            
            result = staticAlarmData.get(key);
            if (result != null)
            {
                break;
            }
        }
        return result;
    }
    
    /**
     * Each digits-hyphen-name match gives a slot and a board name, and the first whose name equals
     * the board name configured for that slot, ignoring case, sets the slot. A null or empty
     * monitored object, or no match, leaves the slot unchanged.
     */
    private void fillBoardInfo(int neID, TEAlarm alarm)
    {
        if (StringUtils.isEmpty(alarm.getMonObject()))
        {
            return;
        }
        
        // "<slot>-<board name>" parts of the monitored object
        String bdReg = "\\d+-[^-]+";
        Pattern pattern = Pattern.compile(bdReg);
        Matcher matcher = pattern.matcher(alarm.getMonObject());
        // The name part runs up to the next hyphen, so in "3-ABC-5-XYZ" the matches are "3-ABC"
        // and then "5-XYZ", tried in that order.
        while (matcher.find())
        {
            String bdstr = matcher.group();
            String[] arr = bdstr.split("-");
            // A digit run too long for int throws NumberFormatException, which processAlarmData
            // catches, so the handlers are skipped.
            int slotID = Integer.parseInt(arr[0]);
            String bdName = arr[1];
            String realBdName = TEConfigurationDataMgr.getInstance().getBoardName(neID, slotID);
            if (bdName.equalsIgnoreCase(realBdName))
            {
                alarm.setSlotID(slotID);
                break;
            }
        }
    }

}
