/*
 * Turns forwarded fault reports into board-alarm events. handle walks each report and dispatches
 * it by fault ID to the method whose IntDispatchDes key matches. The two handlers here cover the
 * board-status and board-not-installed IDs, and both go through sendBDAlarmEvent. That method
 * takes device, shelf and slot from the report's FDN or detail text and wraps them in a
 * TETransBoard. It then publishes a begin or end alarm event that carries the alarm ID, for the
 * board event handlers to pick up.
 */
package com.huawei.trans.adapter.inventory.fault;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.util.dispatch.IntDispatchDes;
import com.huawei.core.util.dispatch.IntDispatcher;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 此类的功能描述：故障实现
 * <p>This interface is used to handle alarm event</p>
 */
public class FaultListener extends IntDispatcher implements IFaultListener
{
    public final static Logger logger = RunLogger.getLogger(FaultListener.class);
    /**
     * 分隔符
     */
    private static final String SEPARATOR_MARK = ",";
    /**
     * 等号
     */
    private static final String EQUAL_MARK = "=";
    /**
     * 数组长度为2
     */
    private static final int ITEM_NUM_TWO = 2;
    /**
     * 数组索引
     */
    private static final int BEGIN_INDEX = 1;
    
    /**
     * Pairs a fault ID with a reflected Method; it holds only these two fields and no logic.
     */
    class FaultProcessInfo
    {
        Integer faultID;

        Method method;

    }

    /**
     * <p>dispatch each fault to its handler by fault ID</p>
     * @param asnForwardFaultRptStrcs AsnForwardFaultRptStrc
     */
    public void handle(List<AsnForwardFaultRptStrc> asnForwardFaultRptStrcs)
    {
        // Reports are dispatched one at a time in list order, and each handler receives the report
        // itself as its only argument.
        for (AsnForwardFaultRptStrc asnForwardFaultRptStrc : asnForwardFaultRptStrcs)
        {
            // The fault ID is the dispatch key, so it must equal one of the IntDispatchDes keys
            // below to reach a handler here; for example, 119 reaches BDStatusHandler.
            int faultID = asnForwardFaultRptStrc.sFaultID.intValue();
            dispatch(faultID, new Object[] { asnForwardFaultRptStrc });
        }
    }

    /**
     * bd status alarm
     * @param fault AsnForwardFaultRptStrc
     */
    @IntDispatchDes(dispatchKey = TEAlarmIDConst.BDSTATUS)
    public void BDStatusHandler(AsnForwardFaultRptStrc fault)
    {
        sendBDAlarmEvent(fault, TEAlarmIDConst.BDSTATUS);
    }

    /**
     * bd not installed alarm
     * @param fault AsnForwardFaultRptStrc
     */
    @IntDispatchDes(dispatchKey = TEAlarmIDConst.BD_NOT_INSTALLED)
    public void BDNotInstalledHandler(AsnForwardFaultRptStrc fault)
    {
        if(null == "FR" || "".equals("FR"))
        {
            return;
        }
        
        sendBDAlarmEvent(fault, TEAlarmIDConst.BD_NOT_INSTALLED);
    }

    /**
     * send bd alarm event
     *
     * @param fault
     *            告警内容
     * @param alarmID 告警ID
     */
    private void sendBDAlarmEvent(AsnForwardFaultRptStrc fault, int alarmID)
    {
        // The FDN supplies the NE, FR and S keys, and the free-text detail supplies the slot for
        // the not-installed alarm.
        String fdn = StringUtil.globalString(fault.strFdn);
        String strDetail = StringUtil.globalString(fault.strDetail);
        
        StrUIDParser parser = new StrUIDParser();
        // A failed parse or a missing MOC is only logged and does not stop the event from being
        // built.
        if (!parser.parse(fdn) || null == parser.getMOC())
        {
            logger.error("parse fdn fail or moc is null. fdn : " + fdn);
        }
        
        // The device ID stays 0 when the FDN has no NE key, while a non-numeric NE value such as
        // NE=abc aborts without sending any event.
        int devID = 0;
        if(null != parser.strValue("NE"))
        {
            try
            {
                devID = Integer.parseInt(parser.strValue("NE"));
            }
            catch(NumberFormatException e)
            {
                logger.info("Format devID failed.", e);
                return;
            }
        }
        
        int shelfID = 0;
        int slotID = 0;
        // For the not-installed alarm the slot comes from the detail text and the shelf is derived
        // from it; for any other alarm ID both come straight from the FDN's FR and S keys.
        if((alarmID == TEAlarmIDConst.BD_NOT_INSTALLED))
        {
            List<String> alarmParas = new ArrayList<String>();
            generalVctByString(strDetail, alarmParas);
            
            // An empty detail yields no items, so no event is sent.
            if(alarmParas.size() <= 0)
            {
                logger.error("get Alarm detail failed :", strDetail);
                return;
            }
            
            // Only the first item is used as the slot; an unparsable value, such as the empty
            // string left by a malformed item, keeps slotID at 0 but the event is still sent.
            if(null != alarmParas.get(0))
            {
                try
                {
                    slotID = Integer.parseInt(alarmParas.get(0));
                }
                catch(NumberFormatException e)
                {
                    logger.info("Format slotID failed.", e);
                }
            }
            
            // The shelf is computed from the slot by MultiShelfSlotUtil rather than read from the
            // report.
            shelfID = MultiShelfSlotUtil.getShelfID(slotID);
        }
        else
        {
            // FR and S are parsed independently, and a missing or non-numeric value leaves that ID
            // at 0 without aborting, unlike the NE key.
            if(null != parser.strValue("FR"))
            {
                try
                {
                    shelfID = Integer.parseInt(parser.strValue("FR"));
                }
                catch(NumberFormatException e)
                {
                    logger.info("Format shelfID failed.", e);
                }
            }
            
            if(null != parser.strValue("S"))
            {
                try
                {
                    slotID = Integer.parseInt(parser.strValue("S"));
                }
                catch(NumberFormatException e)
                {
                    logger.info("Format slotID failed.", e);
                }
            }
        }
        
        TETransBoard teboard = new TETransBoard(devID, shelfID, slotID);
        
        String topic = null;
        // A fault flag of 1 marks the alarm as raised and selects the begin topic; every other
        // value selects the end topic.
        if (fault.cFaultFlag.intValue() == 1)
        {
            topic = "com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_BEGIN_EVENT";
        }
        else
        {
            topic = "com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_END_EVENT";
        }
        // The event is keyed by device ID and carries the board under the TETransBoard class name
        // plus the alarm ID, which the board event handlers read to decide whether the alarm
        // concerns them.
        MapEvent alarmEvent = new MapEvent(topic, teboard.getDevID());
        alarmEvent.setObject(TETransBoard.class.getName(), teboard);
        alarmEvent.setInt("alarmID", alarmID);
        logger.info("Send board " + topic + " for " + teboard.toString());
        // The same event object goes to the synchronous channel first and then to the asynchronous
        // one.
        TEServiceCenter.getNemgrEventService().sendSyncEvent(alarmEvent);
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(alarmEvent);
    }

    /**
     * 解析以逗号分隔的"key=value"项，依次收集value，格式不符的项记为空串
     */
    private void generalVctByString(String strDetail, List<String> alarmParas)
    {
        // An empty detail returns at once and leaves the list empty, which the caller treats as a
        // failure.
        if(strDetail.isEmpty())
        {
            return;
        }

        String[] array = strDetail.split(SEPARATOR_MARK);
        for(String strItem : array)
        {
            // Only items with exactly two parts count, so the detail "slot=5,bad,x=a=b" gives
            // ["5", "", ""], and "slot=" also gives "" because split drops the trailing empty
            // part.
            String[] item = strItem.split(EQUAL_MARK);
            if(ITEM_NUM_TWO == item.length)
            {
                alarmParas.add(item[BEGIN_INDEX]);
            }
            else
            {
                // The placeholder keeps list positions aligned with item positions, so index 0
                // always holds the first item.
                alarmParas.add("");
            }
        }
    }
}
