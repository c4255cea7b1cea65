/*
 * Raises an event-browser entry when an NE sends the REPT_MODIFYPASSWORD_NOTIFY TL1 report. The
 * lazily created singleton parses the TL1 event description file once, in its constructor.
 * registerTL1Event and unregisterTL1Event look that operation up in the parsed definitions and
 * attach or detach the inner notice handler. The handler reads the report text and builds a
 * TETL1AbNormalEvent from the MODIFYPASSWD definition in TEParseEventDatasXml and the NE's name
 * and type, then adds it to TEEventBrowseMgr.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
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
 * <dl>
 * <dt>文件名称: TEMofifyInitPwdEvent.java</dt>
 * <dt>内容摘要: 用于处理用户密码为系统出厂密码的告警</dt>
 * <dt>其他说明: </dt>
 * </dl>
 */

public class TEMofifyInitPwdEvent {
    /**
     * TL1描述文件路径
     */
    private static final String TL1_DES_PATH_MAIN = "conf" + File.separator + "eventtl1describ.xml";
    
    /**
     * 单例实例
     * */
    private static TEMofifyInitPwdEvent instance = null;
    
    /**
     * 上报事件对应的TL1操作
     * */
    private TL1Operation oper = null;
    
    /**
     * Set once by the constructor and stays null if parsing failed; both register and unregister
     * call a method on it.
     */
    private TL1Definitions definitions = null;

     /**
     * 告警上报
     */
    private TL1NoticeHandler eventNoticeHandler = null;
    
    /**
     * 构造方法
     */
    private TEMofifyInitPwdEvent() {
        /** 创建TL1上报事件处理类 */
    	eventNoticeHandler = new TETL1ModifyInitPwdEventNoticeHandler();
        // A failed parse is only logged, so the instance is still created and returned by
        // getInstance.
        try {
            definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.common", TL1_DES_PATH_MAIN);
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("TEMofifyInitPwdEvent.TEMofifyInitPwdEvent() fail!", ex);
        }
        
    }
    
    /**
     * getInstance方法
     * @return TEMofifyInitPwdEvent
     */
    public static synchronized TEMofifyInitPwdEvent getInstance() {
        // Created on the first call; the method is synchronized, so concurrent first calls get one
        // shared instance.
        if (null == instance) {
            instance = new TEMofifyInitPwdEvent();
        }
        return instance;
    }
    
    /**
     * 用于注册TL1上报事件
     */
    public void registerTL1Event() {
        // oper is looked up again on every call, and the same handler object is passed each time.
        oper = definitions.getTL1Operation("REPT_MODIFYPASSWORD_NOTIFY");
        //注册TL1上报事件
        TETL1NECommMgr.getInstance().registerListener(oper, eventNoticeHandler);
    }
    
    /**
     * 用于注销TL1上报事件
     */
    public void unregisterTL1Event() {
        oper = definitions.getTL1Operation("REPT_MODIFYPASSWORD_NOTIFY");
        //取消TL1上报事件
        TETL1NECommMgr.getInstance().unregisterListener(oper, eventNoticeHandler);
    }
    
    /**
     * 处理TL1上报告警类
     */
    class TETL1ModifyInitPwdEventNoticeHandler implements TL1NoticeHandler{
        /**
         * 处理TL1上报事件
         * @param cmdKey 指令key
         * @param neid   网元id
         * @param oper   TL1协议对象
         */
        public void handleNotice(String cmdKey, long neid, TL1Operation oper) {
            int neID = (int)neid;
            try{
                final OutMsg[] output = oper.getOutMsg();
                
                // The text comes from the first part of data block 1 in the first output message.
                // If a report lacks these, the exception is caught below, logged, and no event is
                // added.
                String value = output[0].getMsgBlock().getDataBlock(1).getPart(0).getValue();
                
                /**
                 * 获取告警事件的属性定义信息，用于获取告警名称、告警类型等
                 */
                int eventID = TETL1EventConstants.MODIFYPASSWD;
                // The definition is checked before the NE, and a missing one of either ends
                // handling without logging.
                TETL1EventData eventData = TEParseEventDatasXml.getInstance().getEventData(eventID);
                if (eventData == null) {
                    return;
                }
                /**
                 * 获取告警事件关联的网元名称和类型
                 */
                TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neID);
                if (ne == null) {
                    return;
                }
                /**
                 * 获取告警事件严重程度
                 */
                int evtSeverity = eventData.getEvtSeverity();
                
                /**
                 * 将上报事件生成告警事件变量
                 */
                TETL1AbNormalEvent abnormalEvent = new TETL1AbNormalEvent();
                abnormalEvent.eventID = eventID;
                abnormalEvent.eventName = eventData.getEvtName();
                abnormalEvent.location = "-";
                abnormalEvent.direction = "-";
                // The name comes from TEConfigurationDataMgr by ID, while the type below comes
                // from the NE object.
                abnormalEvent.objStr = TEConfigurationDataMgr.getInstance().getNEName(neID);
                abnormalEvent.severityStr = "Not Alarmed";
                abnormalEvent.severityLevel = evtSeverity;
                abnormalEvent.nodeType = ne.getNEType();
                abnormalEvent.evtType = eventData.getEvtType();
                
                // The rise time is the operation's own date, wrapped in a GregorianCalendar so
                // TEDateUtils can format it.
                Calendar cl = new GregorianCalendar();
                cl.setTime(oper.getDate());
                abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(cl);
                abnormalEvent.comment = value;
                //将告警事件加入到告警列表中
                TEEventBrowseMgr.getInstance().addTL1AbNormalEvent(neID, abnormalEvent);
                
            }catch(Exception e){
                TELogFactory.getNormalLogger().error("TETL1ModifyInitPwdEventNoticeHandler fail!", e);
            }    
        }
    }
}
