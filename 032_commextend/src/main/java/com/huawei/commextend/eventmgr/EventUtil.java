/*
 * Routes events between processes, with one instance per ProcessInfo cached by getEventUtil. Each
 * instance loads the event subscription table from the database and sends a posted event as one
 * message to each subscriber of that event ID. receiveEvent matches incoming event messages by
 * event ID and handler ID against methods registered through EventTask annotations. It decodes the
 * ASN data, invokes the method reflectively and answers with a response. The subscription list is
 * rebuilt and swapped under mSubscibeRwMutex at construction, on reload messages, on deployment
 * add or delete notifications, and when a send finds the list empty.
 */
package com.huawei.commextend.eventmgr;

import com.huawei.commextend.deployment.notifymgr.NotifyHandler;
import com.huawei.commextend.deployment.notifymgr.asn.QAsnDeploymentNotify;
import com.huawei.commextend.impl.deployment.notifymgr.NotifyMgr;
import com.huawei.commextend.impl.eventmgr.EventDescription;
import com.huawei.commextend.impl.eventmgr.EventKey;
import com.huawei.commextend.impl.eventmgr.EventMessgeUtil;
import com.huawei.commextend.impl.eventmgr.EventReceive;
import com.huawei.commextend.impl.eventmgr.EventSubscibe;
import com.huawei.commextend.impl.frameutil.mybatis.src.dao.FrameMCDBDao;
import com.huawei.commextend.impl.frameutil.mybatis.src.pojo.EventSubscibePojo;
import com.huawei.commextend.reliableevent.asn.AsnIntID;
import com.huawei.communicate.core.CommHandle;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.CommonUtil;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.AbstractLiteReceiver;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EventUtil implements NotifyHandler {
    static final int EMGR_OK = 0; // 成功
    
    static final int EMGR_FAIL = -1; // 失败
    
    /**
     * The lower bound for a subscriber's process handle; 258 is the upper bound, so valid handles
     * run from -1 to 65535.
     */
    static final int NUM_NEG_ONE = -1; // 数字-1
    
    static final int NUM_ZER0 = 0; // 数字0
    
    static final int NUM_ONE = 1; // 数字1
    
    static final int NUM_US_MAX = 0xFFFF; // 无符号的short最大值
    
    private static final Logger LOGGER = LoggerFactory.getLogger(EventUtil.class);
    
    /**
     * Keyed by ProcessInfo, so lookups depend on how ProcessInfo defines equals and hashCode.
     */
    private static final Map<ProcessInfo, EventUtil> INSTANCE_CACHE =
        new HashMap<ProcessInfo, EventUtil>();
    
    /**
     * A handler method must declare exactly this many parameters to be registered.
     */
    private static final int PARAM_NUM = 1;
    
    private static final int PARAM_NUM_TWO = 2;
    
    private static final int SUCCESS = 0;
    
    /** 获取订阅关系最大重试次数 **/
    private static final int MAX_GETDATA_RETRY_COUNT = 12;
    
    /** 等待获取数据库连接池资源的时间：ms **/
    private static final int WAIT_DB_TIMES = 5000;
    
    /**
     * The pause between retries of loading the MRB group after a failed attempt.
     */
    private static final int THREAD_SLEEP_TIME = 5000;
    
    private final FrameMCDBDao frameMCDBDao = new FrameMCDBDao();
    
    /** 注册事件列表 */
    private final Map<EventKey, EventDescription> cmdTaskDesMap =
        new Hashtable<EventKey, EventDescription>();
    
    /**
     * 创建互斥对象
     */
    private final Object mSubscibeRwMutex = new Object();
    
    /**
     * 内存数据订阅关系表列表.
     * */
    private List<EventSubscibe> subscibeInfoList = new ArrayList<EventSubscibe>();
    
    /**
     * 订阅信息缓存列表大小，默认为0
     */
    private int subscribeListSize;
    
    private final ProcessInfo processInfo;
    
    /**
     * A single worker thread, so MRB group reloads run one at a time, and its queue holds the
     * reload tasks still waiting.
     */
    private final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);
    
    private EventReceive msgReceive;
    
    private AbstractLiteReceiver reloadListen;
    
    private AbstractLiteReceiver reloadMrbGroupListen;
    
    private AbstractLiteReceiver reloadStaticDataListen;
    
    /**
     * Loads subscriptions synchronously, so construction can block for about a minute when the
     * table stays empty; getEventUtil attaches the receivers afterwards.
     */
    private EventUtil(ProcessInfo info) {
        // 注册消息队列的订阅信息
    	processInfo = info;
        initSubscribEvents();
    }
    
    /**
     * Builds four receivers and attaches them to the proxy service; with no proxy service, none of
     * them is attached.
     */
    private void initReceive() {
        // 注册消息接收
        msgReceive = new EventReceive(processInfo);
        IProxyService proxyServiece = MsgProxy.getProxyService(processInfo);
        // 注册消息序列号
        if (proxyServiece != null) {
            // The same message code is used for the head of outgoing event messages in
            // sendEventMsg.
            proxyServiece.addMessageListener(49154, msgReceive);
        }
        // 将订阅的事件列表重新加载到内存
        reloadListen = new AbstractLiteReceiver() {
            
            @Override
            protected void processMessage(MSGPacketExt packet) {
                AsnIntID req = new AsnIntID();
                AsnCoder.deserialize(packet.getData(), req);
                // Only a request whose ID equals 1 triggers a reload; any other value is ignored.
                if (req.iID.equals(BigInteger.ONE)) {
                    initSubscribEvents();
                }
            }
            
        };
        // 加载定向通知列表通信程序的回调
        reloadMrbGroupListen = getAbstractLiteReceiver();
        
        // Reloads subscriptions on every such message, whatever its payload.
        reloadStaticDataListen = new AbstractLiteReceiver() {
            @Override
            protected void processMessage(MSGPacketExt packet) {
                initSubscribEvents();
                LOGGER.warn("reload FRAMECMDCODE_RELOAD_STATIC_DATA");
            }
        };
        if (proxyServiece != null) {
            proxyServiece.addMessageListener(4193205,
                reloadListen);
            proxyServiece.addMessageListener(4193245,
                reloadMrbGroupListen);
            proxyServiece.addMessageListener(2256896,
                reloadStaticDataListen);
        }
    }
    
    /**
     * Hands the MRB group reload to the pool thread, so the thread that receives messages returns
     * at once.
     */
    private AbstractLiteReceiver getAbstractLiteReceiver() {
        return new AbstractLiteReceiver() {
            @Override
            protected void processMessage(MSGPacketExt packet) {
                
                LOGGER.info("receive FRAMECMDCODE_RELOAD_SVC_INFO");
                // 加载定向通知列表通信程序返回则代表加载完成
                
                // 此处应起线程，避免上阻塞消息接收的线程
                fixedThreadPool.execute(new Runnable() {
                    
                    @Override
                    public void run() {
                        
                        // 此处使用正常业务处理方式，循环调用，直至加载成功
                        try {
                            // Retries until loadMRBRestGroup returns 0. After a failure, if
                            // another reload task is already queued, this task ends and leaves the
                            // retrying to it; otherwise it sleeps 5000 ms. For example, if two
                            // reload messages arrive while the first load keeps failing, the first
                            // task exits and the queued one carries on.
                            while (true) {
                                int ret = CommonUtil.loadMRBRestGroup();
                                if (ret == SUCCESS) {
                                    break;
                                }
                                ThreadPoolExecutor threadPoolExecutor =
                                    (ThreadPoolExecutor) fixedThreadPool;
                                int queueSize = threadPoolExecutor.getQueue().size();
                                LOGGER.info("queueSize is :{}", queueSize);
                                if (queueSize == 0) {
                                    LOGGER.error(
                                        "CommonUtil.loadMRBRestGroup() error,and no more task,so retry");
                                    Thread.sleep(THREAD_SLEEP_TIME);
                                }
                                else {
                                    return;
                                }
                            }
                            
                        }
                        catch (Exception e) {
                            // An interrupt during the sleep lands here and ends the retrying.
                            LOGGER.error("CommonUtil.loadMRBRestGroup() error", e);
                        }
                        
                    }
                });
            }
        };
    }
    
    /**
     * The isForward flag matters only when the instance is first built; forward mode skips
     * initReceive. For example, getEventUtil(info, true) followed by getEventUtil(info) returns
     * the same instance, still with no receivers.
     */
    public synchronized static EventUtil getEventUtil(ProcessInfo info, boolean... isForward) {
        if (INSTANCE_CACHE.containsKey(info)) {
            return INSTANCE_CACHE.get(info);
        }
        
        boolean isForwardMode = false;
        // Only the first element of the flag array is read; a null array counts as false.
        if ((null != isForward) && (0 != isForward.length)) {
            isForwardMode = isForward[0];
        }
    	EventUtil instance = new EventUtil(info);
        if (!isForwardMode) {
            instance.initReceive();
        }
        INSTANCE_CACHE.put(info, instance);
        return instance;
    }
    
    /**
     * 删除一个缓存的eventproxy
     * 
     * @param info info
     */
    public static void removeEventProxy(ProcessInfo info) {
        // Drops the cached instance, stops its deployment notifications and clears its registered
        // handlers, so later events for it find no handler.
        EventUtil proxy = INSTANCE_CACHE.remove(info);
        if (null != proxy) {
            // 取消对部署动作的订阅
            NotifyMgr.unRegisterNotifyListener(proxy);
            
            // 清空处理方法
            proxy.cmdTaskDesMap.clear();
        }
    }
    
    /**  <br>
     * 初始化事件通讯信息.
     * 
     *      */
    private void initSubscribEvents() {
        
        // 重试次数变量从0开始计数
        List<EventSubscibePojo> eventSubscibePojoList = null;
        
        // 此处需要不停重试，防止程序启动时数据库变为主备态
        int retryCount = 0;
        // Each pass counts an attempt and stops on a non-empty result. On an empty result it waits
        // 5000 ms and gives up after the 12th attempt, so about 60 seconds in the worst case. An
        // interrupted sleep is only logged, and the loop goes on.
        while (true) {
            retryCount++;
            eventSubscibePojoList = this.frameMCDBDao.getAllTblEventSubscibe();
            if (eventSubscibePojoList.isEmpty()) {
                LOGGER.warn("get subscribe information failed, retryCount={}",
                    Integer.valueOf(retryCount));
            }
            else {
                LOGGER.info(
                    "TEEventMgrEx.getDBData get subscribe information success from MCService.");
                break;
            }
            
            try {
                // 数据库主备切换需要时间，需要较长的失败重试措施
                Thread.sleep(WAIT_DB_TIMES);
            }
            catch (InterruptedException e) {
                LOGGER.error("get subscribe information sleep error. ", e);
            }
            
            if (retryCount >= MAX_GETDATA_RETRY_COUNT) {
                break;
            }
        }
        
        List<EventSubscibe> result = new ArrayList<>();
        // When every attempt returns empty, the current list is left as it was.
        if (!eventSubscibePojoList.isEmpty()) {
            
            // 替换本地缓存订阅关系
            synchronized (this.mSubscibeRwMutex) {
                
                for (EventSubscibePojo eventSubscibePojo : eventSubscibePojoList) {
                    
                    EventSubscibe oOneRecord = new EventSubscibe();
                    oOneRecord.mEventID = eventSubscibePojo.getiEventID();
                    oOneRecord.mProcID = eventSubscibePojo.getiProcID();
                    oOneRecord.mProcHandle = eventSubscibePojo.getiProcHandle();
                    oOneRecord.mHandlerID = eventSubscibePojo.getiHandlerID();
                    oOneRecord.mModule = eventSubscibePojo.getiModule();
                    oOneRecord.mPriority = eventSubscibePojo.getiPriority();
                    
                    // A subscriber's process ID must be at least 1 and its handle between -1 and
                    // 65535; a handle of -1 passes.
                    boolean checkProc =
                        (oOneRecord.mProcID >= NUM_ONE) && (oOneRecord.mProcHandle >= NUM_NEG_ONE)
                            && (oOneRecord.mProcHandle <= NUM_US_MAX);
                            
                    // A record needs a positive event ID and handler ID and a priority of at most
                    // 1; records that fail either check are logged and dropped.
                    boolean checkEvent =
                        (oOneRecord.mEventID > 0) && (oOneRecord.mHandlerID > 0)
                            && (oOneRecord.mPriority <= 1);
                            
                    if (checkEvent && checkProc) {
                        result.add(oOneRecord);
                        LOGGER.info("insert record success.record:{}", oOneRecord);
                    }
                    else {
                        LOGGER.error("discard record.record:{}", oOneRecord);
                    }
                }
                // If every record was dropped, the list becomes empty, and the next send triggers
                // another reload.
                this.subscibeInfoList = result;
                // The size is only reported in the postEvent log line.
                this.subscribeListSize = this.subscibeInfoList.size();
            }
        }
        
    }
    
    /**
     * 发送ASN编码对象形式的事件
     * 
     * @param eventId 单板定义的eventId
     * @param pParam ASN编码对象
     * @return 参数为空或序列化失败时为失败
     */
    public int postEvent(int eventId, FStruct pParam, boolean... excludeLocal) {
        
        // Returns EMGR_FAIL for a null structure or a serialization error; otherwise it delegates
        // to the byte-array overload.
        if (null == pParam) {
            LOGGER.error("TEEventMgrEx.postEvent event is null.");
            return EMGR_FAIL;
        }
        
        byte[] ansBuf;
        
        try {
            ansBuf = AsnCoder.serialize(pParam);
        }
        catch (FStruException e) {
            LOGGER.error("TEEventMgrEx.postEvent event serialize fail.", e);
            return EMGR_FAIL;
        }
        
        boolean bExclude = false;
        if ((null != excludeLocal) && (0 != excludeLocal.length)) {
            bExclude = excludeLocal[0];
        }
        
        return postEvent(eventId, ansBuf, bExclude);
    }
    
    /**
     * @param eventId 单板定义的eventId
     * @param asnData 已是ASN编码的数据
     * @return 仅当参数为空时为失败
     */
    public int postEvent(int eventId, byte[] asnData, boolean... excludeLocal) {
        if (null == asnData) {
            LOGGER.error("TEEventMgrEx.postEvent event is null.");
            return EMGR_FAIL;
        }
        boolean bExclude = false;
        if ((null != excludeLocal) && (0 != excludeLocal.length)) {
            bExclude = excludeLocal[0];
        }
        
        // The send count is only logged, so a post that reaches no subscriber still returns
        // EMGR_OK.
        int iResult = sendEventMsg(eventId, asnData, bExclude);
        
        LOGGER.info(
            "TEEventMgrEx.postEvent send success. eventId={}, sendmsgCount={}, subscribeListSize={}.",
            Integer.valueOf(eventId), Integer.valueOf(iResult), Integer.valueOf(this.subscribeListSize));
        return EMGR_OK;
    }
    
    /**
     * 发送事件消息（支持普通事件）.<br>
     * 
     * 该函数是根据事件ID和业务数据内容，拼装成事件消息包，发送给订阅该事件的其他单板.
     * 
     * @param eventId 在同一进程中事件ID识别号
     * @param asnData 根据事件类型来定的数据内容
     * @param excludeLocal 是否发送给自己(true):不发送给自己、(false):全部发送
     * @return 发送的次数
     */
    
    int sendEventMsg(int eventId, byte[] asnData, boolean excludeLocal) {
        // An empty list triggers a full reload here, which can block the caller for about a
        // minute.
        if ((subscibeInfoList == null) || subscibeInfoList.isEmpty()) {
            LOGGER.warn("the subscribe info list is empty, try to init");
            initSubscribEvents();
        }
        int iSendCount = 0;

        // 读订阅关系，判断订阅了该事件的其他事件处理程序，将事件消息发送到相应消息队列中.
        synchronized (this.mSubscibeRwMutex) {
            // Messages are sent while the lock is held, so a reload waits until every subscriber
            // of this event has been tried.
            for (EventSubscibe subscibe : subscibeInfoList) {
                EventSubscibe eventSubscibe = subscibe;
                if (eventSubscibe.mEventID != eventId) {
                    continue;
                }
                // 推送自己不处理.
                if (excludeLocal && (eventSubscibe.mProcID == this.processInfo.getProcID().charValue())) {
                    LOGGER.info("sender and receive is same, procid={}, eventID={}", Integer.valueOf(eventSubscibe.mProcID), Integer.valueOf(eventId));
                    continue;
                }
                // Packs the subscriber's event ID and handler ID with the data; a null result
                // skips that subscriber without counting it.
                byte[] pBuf =
                    EventMessgeUtil.toByte(eventSubscibe.mEventID, eventSubscibe.mHandlerID,
                        asnData);
                if (null != pBuf) {
                    // Process ID and handle are narrowed to char, so a handle of -1 becomes 0xFFFF
                    // (65535).
                    MSGHead head = MSGHeadBuilder.buildMSGHead(49154, new ProcessInfo(
                            Character.valueOf((char) eventSubscibe.mProcID), 
                            Character.valueOf((char) eventSubscibe.mProcHandle)));
                    // The module is narrowed to a byte for the header.
                    head.receiverModule = (byte) (eventSubscibe.mModule);
                    MSGPacketExt packetExt = new MSGPacketExt(head, pBuf);
    				CommHandle commHandle = (CommHandle)MsgProxy.getCommService(processInfo);
                    try {
                        // The count grows only when the send does not throw; an IOException is
                        // logged and the loop moves on.
                        commHandle.sendAsyncMessage(packetExt, null);
                        ++iSendCount;
                    }
                    catch (IOException e) {
                        LOGGER.error("sendEventMsg fail, eventSubscibe info ={}", eventSubscibe, e);
                    }
                }
            }
        }
        
        return iSendCount;
    }
    
    /**
     * 注册事件处理Task类
     * 
     * @param taskClass 任务处理类
     * @return 返回注册结果
     */
    public int registerEvent(Class<?> taskClass) {
        // getMethods yields public methods, inherited ones included. A second method with the same
        // event ID and handler ID replaces the earlier entry. The result is EMGR_OK even when
        // nothing was registered.
        Method[] method = taskClass.getMethods();
        for (Method value : method) {
            boolean isDoTaskMethod = value.isAnnotationPresent(EventTask.class);
            if (isDoTaskMethod) {
                EventTask eventTask = value.getAnnotation(EventTask.class);
                int eventID = eventTask.eventID();
                int handleID = eventTask.handlerID();
                // 将eventID,handleID映射到具体的对象及方法
                try {
                    if (isValidateMethod(value)) {
                        Class<?>[] paramTypes = value.getParameterTypes();
                        // This parameter type is instantiated and filled with the decoded ASN data
                        // on each received event.
                        Class<?> reqClass = paramTypes[0];
                        EventDescription eventDesObj =
                            new EventDescription(taskClass, eventID, handleID, reqClass, value);
                        cmdTaskDesMap.put(new EventKey(eventID, handleID), eventDesObj);
                    }
                }
                catch (Exception e) {
                    LOGGER.error("Register task {} fail!", eventTask.toString(), e);
                }
            }
        }
        return EMGR_OK;
    }
    
    private boolean isValidateMethod(Method method) {
        Class<?>[] paramTypes = method.getParameterTypes();
        // Accepts only a single parameter whose type is FStruct or a subclass of it.
        if ((paramTypes.length == PARAM_NUM) && FStruct.class.isAssignableFrom(paramTypes[0])) {
            return true;
        }
        LOGGER.info("Task Method Paramter Types Error, method: {}", method.toString());
        return false;
    }
    
    /**
     * 接收事件处理响应
     * 
     * @param eventMsg 事件消息
     */
    public void receiveEvent(MSGPacketExt eventMsg) {
        // Invalid data is dropped without sending a response.
        if (!EventMessgeUtil.validData(eventMsg.getData())) {
            LOGGER.debug("EventMessge is invalid! {}", eventMsg);
            return;
        }
        byte[] originData = eventMsg.getData();
        int eventID = EventMessgeUtil.parseEventID(originData);
        int handleID = EventMessgeUtil.parseHandlerID(originData);
        int commonparam = EventMessgeUtil.parseCommonParam(originData);
        EventDescription eventDes = cmdTaskDesMap.get(new EventKey(eventID, handleID));
        if (null != eventDes) {
            try {
                // Both the request type and the task class need an accessible no-argument
                // constructor. A fresh task object is made for each event, so its fields do not
                // carry over between events.
                FStruct eventASN = (FStruct) eventDes.getReq().newInstance();
                AsnCoder.deserialize(EventMessgeUtil.parseAsnData(originData), eventASN);
                Object handleClass = eventDes.getEventClass().newInstance();
                Method handleMethod = eventDes.geteventMethod();
                // A two-parameter method gets the common parameter before the decoded structure;
                // otherwise only the structure is passed.
                if (PARAM_NUM_TWO == handleMethod.getParameterTypes().length) {
                    handleMethod.invoke(handleClass, commonparam, eventASN);
                }
                else {
                    handleMethod.invoke(handleClass, eventASN);
                }
            }
            catch (Exception e) {
                // Any decode, reflection or handler exception is logged, and the response below is
                // still sent.
                LOGGER.error("Task Method Paramter Types Error, method:", e);
            }
        }
        else {
            LOGGER.debug("Event not register! eventID = {}, handleID = {}",
                Integer.valueOf(eventID), Integer.valueOf(handleID));
        }
        // 发送响应以完成转发器队列释放
        sendEventReciveResponse(eventMsg);
    }
    
    private void sendEventReciveResponse(MSGPacketExt eventMsg) {
        try {
            CommHandle commHandle = (CommHandle) MsgProxy.getCommService(processInfo);
            MSGHead rspHead = MSGHeadBuilder.convertToResoponseMSGHead(eventMsg.mheader);
            MSGPacketExt rspmsg = new MSGPacketExt(rspHead, eventMsg.getData());
            commHandle.sendAsyncMessage(rspmsg, null);
        }
        catch (Exception e) {
            // A failed response is only logged.
            LOGGER.error("sendEventReciveResponse,eventMsg={}", eventMsg, e);
        }
    }

	@Override
	public void handleNotify(QAsnDeploymentNotify notify) {
		// The action bytes are read as UTF-8 text. Only the instance add and delete finish
		// actions, in any letter case, trigger a reload.
		String actionStr = new String(notify.action, StandardCharsets.UTF_8);
    	if (actionStr.equalsIgnoreCase("FINISH_ADD_INSTANCE")
    			|| actionStr.equalsIgnoreCase("FINISH_DEL_INSTANCE")) {
        	LOGGER.info("Receiver deploment action: {}", actionStr);
        	initSubscribEvents();
    	}
	}

}
