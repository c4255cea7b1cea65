/*
 * Lazily created singleton that loads TL1 definitions from conf/eventtl1describ.xml and attaches
 * an inner handler to the REPT_ACCESS_WARNING operation through TETL1NECommMgr. When a notice
 * arrives, the handler takes the warning text from the first output message. It looks up the
 * ACCESSWARNING event data and the reporting element, and records an abnormal event whose comment
 * is that text. Registering and unregistering depend on the definitions loaded in the constructor,
 * and both use the one handler instance created there.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 登录警告上报业务处理类
 */
public class TEWarningInfoEvent {

    /**
     * TL1消息模板路径
     */
    private String TL1_DES_PATH_MAIN = "conf" + File.separator
        + "eventtl1describ.xml"; //$NON-NLS-1$

    /**
     * TEWarningInfoEvent的实例
     */
    private static TEWarningInfoEvent instance = null;

    /**
     * TL1Operation对象
     */
    private TL1Operation oper = null;

    /**
     * TL1Definitions对象
     */
    private TL1Definitions definitions = null;

    /**
     * TETL1WariningInfoEventNoticeHandler对象
     */
    private TETL1WariningInfoEventNoticeHandler eventNoticeHandler = null;

    /**
     * 构造函数
     */
    private TEWarningInfoEvent() {
        // The inner, non-static handler is bound to this outer instance, and the same object is
        // used for both register and unregister.
        eventNoticeHandler = new TETL1WariningInfoEventNoticeHandler();

        try {
            definitions = TECreateObjectFactory.parseTL1DesFile(
                "com.huawei.weblct.common", TL1_DES_PATH_MAIN); //$NON-NLS-1$
        }
        catch (Exception ex) {
            // A parse failure is only logged, which leaves definitions null for the register and
            // unregister calls.
            TELogFactory.getNormalLogger().error(
                "TEWarningInfoEvent.TEWarningInfoEvent() fail!", ex); //$NON-NLS-1$
        }
    }

    /**
     * 获取TEWarningInfoEvent的实例
     * 
     * @return TEWarningInfoEvent的实例
     */
    public synchronized static TEWarningInfoEvent getInstance() {
        // The synchronized method makes concurrent first callers share a single instance.
        if (instance == null) {
            instance = new TEWarningInfoEvent();
        }
        return instance;
    }

    /**
     * 注册TL1事件处理方法
     */
    public void registerTL1Event() {
        // The oper field is replaced on each call by the operation looked up from the loaded
        // definitions.
        oper = definitions.getTL1Operation("REPT_ACCESS_WARNING"); //$NON-NLS-1$
        TETL1NECommMgr.getInstance().registerListener(oper, eventNoticeHandler);
    }

    /**
     * 注销TL1事件处理方法
     */
    public void unregisterTL1Event() {
        oper = definitions.getTL1Operation("REPT_ACCESS_WARNING"); //$NON-NLS-1$
        TETL1NECommMgr.getInstance().unregisterListener(oper,
            eventNoticeHandler);
    }

    /**
     * 内部类：实现登录警告上报
     */
    class TETL1WariningInfoEventNoticeHandler implements TL1NoticeHandler {

        /**
         * TL1消息处理方法
         */
        public void handleNotice(String cmdKey, long neid, TL1Operation oper) {

            int neID = (int) neid;

            try {
                // The warning text is taken from data block 1, part 0 of the first message. If any
                // link in the chain is absent, the exception is caught below and no event is
                // recorded.
                OutMsg[] output = oper.getOutMsg();
                // 取警告信息
                String value = output[0].getMsgBlock()
                    .getDataBlock(1)
                    .getPart(0)
                    .getValue();

                int eventID = TETL1EventConstants.ACCESSWARNING;

                TETL1EventData eventData = TEParseEventDatasXml.getInstance()
                    .getEventData(eventID);
                // The event metadata is checked before the element lookup, and a missing entry
                // ends the handling with no event.
                if (eventData == null) {
                    return;
                }

                TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neID);
                if (ne == null) {
                    return;
                }

                int evtSeverity = eventData.getEvtSeverity();

                TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();

                abnormalEvent.eventID = eventID;
                abnormalEvent.eventName = eventData.getEvtName();
                abnormalEvent.location = "-";
                abnormalEvent.direction = "-";

                abnormalEvent.objStr = ne.getNEName();

                // The severity text is fixed, while the numeric level still comes from the event
                // data.
                abnormalEvent.severityStr = "Not Alarmed";
                abnormalEvent.severityLevel = evtSeverity;

                abnormalEvent.nodeType = ne.getNEType();
                abnormalEvent.evtType = eventData.getEvtType();

                Calendar calendar = new GregorianCalendar();
                // The timestamp is the operation's date rather than any field parsed from the
                // message.
                calendar.setTime(oper.getDate());
                abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(calendar);

                // The comment is the raw warning text with no slot or port decoration.
                abnormalEvent.comment = value;

                TEEventBrowseMgr.getInstance().addTL1AbNormalEvent(neID,
                    abnormalEvent);
            }
            catch (Exception e) {
                // Any failure in parsing or recording is logged here, and the notice produces no
                // event.
                TELogFactory.getNormalLogger().error(e.toString(), e);
            }
        }
    }
}
