/*
 * Routes events between processes by subscription: each ProcessInfo gets one cached instance that
 * loads subscription records from the database, checks them and keeps them in a list that
 * postEvent walks, sending one asynchronous message to each matching subscriber. Incoming event
 * messages reach receiveEvent, which looks up the handler method that registerEvent found through
 * the EventTask annotation, decodes the ASN payload into that method's FStruct parameter, invokes
 * it on a new instance and echoes the data back as a response. The subscription list is shared
 * state, replaced and read under one lock. It is reloaded on reload messages, on deployment
 * notifications that add or delete an instance, and when a send finds it empty. Unless forward
 * mode is requested, creation also registers the message listeners.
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

/**
 * <br>
 * <p>
 * Class: EventUtil
 * </p>
 * <p>
 * Description: the main class of event
 * </p>
 */
public final class EventUtil implements NotifyHandler {

    /**
     * 成功
     */
    final static int EMGR_OK = 0;

    /**
     * 失败
     */
    final static int EMGR_FAIL = -1;

    final static int NUM_NEG_ONE = -1;

    final static int NUM_ZER0 = 0;

    final static int NUM_ONE = 1;

    /**
     * Upper bound 0xFFFF (65535) for a subscriber's process handle; initSubscribEvents discards
     * records above it.
     */
    final static int NUM_US_MAX = 0x00FFFF;

    private static final Logger LOGGER = LoggerFactory
            .getLogger(EventUtil.class);

    /**
     * One instance per ProcessInfo; getEventUtil fills and reads it while holding the class lock.
     */
    private static final Map<ProcessInfo, EventUtil> INSTANCE_CACHE = new HashMap<>();

    /**
     * Source of the subscription rows read by initSubscribEvents.
     */
    private final FrameMCDBDao frameMCDBDao = new FrameMCDBDao();

    // 缓存注册的命令和任务对应关系
    private final Map<EventKey, EventDescription> cmdTaskDesMap = new Hashtable<>();

    // 读写锁
    private final Object mSubscibeRwMutex = new Object();

    // 订阅关系
    private List<EventSubscibe> subscibeInfoList = new ArrayList<EventSubscibe>();

    /**
     * Parameter count a task method must have for registerEvent to accept it.
     */
    private static final int PARAM_NUM = 1;

    private static final int PARAM_NUM_TWO = 2;

    private static final int SUCCESS = 0;

    /**
     * Number of database reads before initSubscribEvents gives up; with a 5000 ms sleep after each
     * empty result, it waits about 60 seconds at most.
     */
    private static final int MAX_GETDATA_RETRY_COUNT = 12;

    private static final int WAIT_DB_TIMES = 5000;

    private static final int THREAD_SLEEP_TIME = 5000;

    /**
     * Size of the last loaded list; it only appears in postEvent's log line.
     */
    private int subscribeListSize;

    private final ProcessInfo processInfo;

    /**
     * A single worker thread, so reload tasks from getAbstractLiteReceiver run one at a time in
     * submit order; the retry loop also reads this pool's queue.
     */
    private final ExecutorService fixedThreadPool = Executors
            .newFixedThreadPool(1);

    /**
     * Listener for message code 49154, the same code that sendEventMsg puts on outgoing event
     * messages.
     */
    private EventReceive msgReceive;

    private AbstractLiteReceiver reloadListen;

    private AbstractLiteReceiver reloadMrbGroupListen;

    private AbstractLiteReceiver reloadStaticDataListen;

    /**
     * Subscriptions are loaded before the constructor returns, so construction can block while the
     * database returns nothing (up to 12 tries of 5 s each).
     */
    private EventUtil(ProcessInfo info) {
        this.processInfo = info;
        initSubscribEvents();
    }

    /**
     * 
     * <br>
     * <p>
     * Description: init receive info
     * </p>
     * 
     * void
     */
    private void initReceive() {
        msgReceive = new EventReceive(processInfo);
        // With no proxy service, no listener of any kind is registered, but the instance is still
        // usable for sending.
        IProxyService proxyServiece = MsgProxy.getProxyService(processInfo);
        if (null != proxyServiece) {
            // Events sent by other instances with code 49154 arrive here and are handled by
            // EventReceive.
            proxyServiece.addMessageListener(49154,
                    msgReceive);
        }
        // 消息路由监听
        reloadListen = new AbstractLiteReceiver() {

            @Override
            protected void processMessage(MSGPacketExt packet) {
                AsnIntID req = new AsnIntID();
                AsnCoder.deserialize(packet.getData(), req);
                // Only an ID of exactly 1 triggers a reload; any other value is ignored.
                if (req.iID.equals(BigInteger.ONE)) {
                    initSubscribEvents();
                }
            }
        };
        reloadMrbGroupListen = getAbstractLiteReceiver();
        reloadStaticDataListen = new AbstractLiteReceiver() {

            @Override
            protected void processMessage(MSGPacketExt packet) {
                // This listener reloads on every message, whatever the payload holds.
                initSubscribEvents();
                LOGGER.warn("reload FRAMECMDCODE_RELOAD_STATIC_DATA");
            }
        };
        if (null != proxyServiece) {
            proxyServiece.addMessageListener(4193205,
                    reloadListen);
            proxyServiece.addMessageListener(4193245,
                    reloadMrbGroupListen);
            proxyServiece.addMessageListener(2256896,
                    reloadStaticDataListen);
        }

    }

    /**
     * 
     * <br>
     * <p>
     * Description: 获取
     * </p>
     * 
     * @return
     */
    private AbstractLiteReceiver getAbstractLiteReceiver() {
        // The reload runs on fixedThreadPool rather than the message thread, because it can loop
        // and sleep until the load succeeds.
        return new AbstractLiteReceiver() {

            @Override
            protected void processMessage(MSGPacketExt packet) {
                LOGGER.info("receive FRAMECMDCODE_RELOAD_SVC_INFO");
                fixedThreadPool.execute(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Retries until loadMRBRestGroup returns EMGR_OK (0). After a failure,
                            // if another task already waits in the queue, this run stops because
                            // the queued run repeats the same load. Only when the queue is empty
                            // does it sleep 5000 ms and try again. Example: two reload messages
                            // arrive close together and the first run fails while the second
                            // waits, so the queue size is 1; the first run ends and the second
                            // takes over.
                            while (true) {
                                int ret = CommonUtil
                                        .loadMRBRestGroup();
                                if (EMGR_OK == ret) {
                                    break;
                                }
                                // The cast holds because Executors.newFixedThreadPool returns a
                                // ThreadPoolExecutor.
                                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) fixedThreadPool;
                                int queueSize = threadPoolExecutor
                                        .getQueue().size();
                                LOGGER.info("queueSize is :{}", queueSize);
                                if (queueSize == 0) {
                                    LOGGER.error(
                                            "CommonUtil.loadMRBRestGroup() error,and no more task,so retry");
                                    Thread.sleep(
                                            THREAD_SLEEP_TIME);
                                } else {
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // An interrupt during the sleep also lands here and ends this run
                            // without another retry.
                            LOGGER.error(
                                    "CommonUtil.loadMRBRestGroup() error", e);
                        }
                    }

                });
            }
        };
    }

    /**
     * 
     * <br>
     * <p>
     * Description: get EventUtil
     * </p>
     * 
     * @param info
     * @param isForward 转发模块
     * @return EventUtil
     */
    public static synchronized EventUtil getEventUtil(ProcessInfo info,
            boolean... isForward) {
        // A cached instance is returned as is, so the isForward flag only matters on the first
        // call for a given ProcessInfo.
        if (INSTANCE_CACHE.containsKey(info)) {
            return INSTANCE_CACHE.get(info);
        }
        boolean isForwardMode = false;
        // Only the first flag is read; a null or empty array means normal mode with listeners.
        if (null != isForward && 0 != isForward.length) {
            isForwardMode = isForward[0];
        }

        EventUtil instance = new EventUtil(info);
        // 转发模块不注册MessageListenter
        if (!isForwardMode) {
            instance.initReceive();
        }
        // The instance is cached only after construction and listener setup have both finished.
        INSTANCE_CACHE.put(info, instance);
        return instance;
    }

    /**
     * 
     * <br>
     * <p>
     * Description: remove EventUtil
     * </p>
     * 
     * @param info info
     */
    public static void removeEventProxy(ProcessInfo info) {
        // Removing from the cache and clearing the handler map means later events for this
        // instance find no registered method, and the next getEventUtil call builds a new
        // instance.
        EventUtil proxy = INSTANCE_CACHE.remove(info);
        if (null != proxy) {
            NotifyMgr.unRegisterNotifyListener(proxy);
            proxy.cmdTaskDesMap.clear();
        }
    }

    /**
     * 
     * <br>
     * <p>
     * Description: get db subscribe info
     * </p>
     * 
     * void
     */
    private void initSubscribEvents() {
        int retryCount = 0;
        List<EventSubscibePojo> eventSubscibePojoList = null;
        // Post-increment makes the logged count start at 1. An empty result counts as a failure
        // and waits WAIT_DB_TIMES ms before the next read.
        while (retryCount++ < MAX_GETDATA_RETRY_COUNT) {
            eventSubscibePojoList = this.frameMCDBDao
                    .getAllTblEventSubscibe();
            if (eventSubscibePojoList.isEmpty()) {
                LOGGER.warn("get subscribe information failed, retryCount={}",
                        retryCount);
                try {
                    Thread.sleep(WAIT_DB_TIMES);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop carries on with the next read.
                    LOGGER.error("get subscribe information sleep error. ", e);
                }
                continue;
            }
            LOGGER.info(
                    "TEEventMgrEx.getDBData get subscribe information success from MCService.");
            break;
        }
        List<EventSubscibe> result = new ArrayList<>();
        // 缓存获取到的订阅信息
        if (!eventSubscibePojoList.isEmpty()) {
            // If every read came back empty, this block is skipped and the previous subscription
            // list stays in use.
            synchronized (mSubscibeRwMutex) {
                for (EventSubscibePojo eventSubscibePojo : eventSubscibePojoList) {
                    EventSubscibe oOneRecord = new EventSubscibe();
                    oOneRecord.mEventID = eventSubscibePojo.getiEventID();
                    oOneRecord.mProcID = eventSubscibePojo.getiProcID();
                    oOneRecord.mProcHandle = eventSubscibePojo
                            .getiProcHandle();
                    oOneRecord.mHandlerID = eventSubscibePojo.getiHandlerID();
                    oOneRecord.mModule = eventSubscibePojo.getiModule();
                    oOneRecord.mPriority = eventSubscibePojo.getiPriority();
                    // Example: procID 3 with handle -1 or 65535 passes; procID 0, or handle 70000,
                    // fails and the record is discarded.
                    boolean checkProc = oOneRecord.mProcID >= 1
                            && oOneRecord.mProcHandle >= -1
                            && oOneRecord.mProcHandle <= NUM_US_MAX;
                    // Example: eventID 10, handlerID 2 and priority 1 pass; priority 2, or
                    // handlerID 0, fails.
                    boolean checkEvent = oOneRecord.mEventID > 0
                            && oOneRecord.mHandlerID > 0
                            && oOneRecord.mPriority <= 1;
                    if (!checkEvent || !checkProc) {
                        LOGGER.error("discard record.record:{}", oOneRecord);
                        continue;
                    }
                    result.add(oOneRecord);
                    LOGGER.info("insert record success.record:{}", oOneRecord);
                }
                // The new list replaces the old one instead of editing it, under the same lock
                // that sendEventMsg holds while iterating, so a send sees either the whole old
                // list or the whole new one.
                subscibeInfoList = result;
                subscribeListSize = subscibeInfoList.size();
            }
        }
    }

    /**
     * 
     * <br>
     * <p>
     * Description: send event
     * </p>
     * 
     * @param eventId eventId
     * @param pParam pParam
     * @param excludeLocal 是否排除本地
     * @return not zero mean fail
     */
    public int postEvent(int eventId, FStruct pParam, boolean... excludeLocal) {
        // A null payload returns -1 without serializing or sending.
        if (null == pParam) {
            LOGGER.error("TEEventMgrEx.postEvent event is null.");
            return -1;
        }

        byte[] ansBuf;
        try {
            // The FStruct is encoded to ASN bytes and the byte-array overload does the sending.
            ansBuf = AsnCoder.serialize(pParam);
        } catch (FStruException e) {
            LOGGER.error("TEEventMgrEx.postEvent event serialize fail.", e);
            return -1;
        }
        return postEvent(eventId, ansBuf, excludeLocal);
    }

    /**
     * 
     * <br>
     * <p>
     * Description: send event
     * </p>
     * 
     * @param eventId eventId
     * @param asnData postEvent data
     * @param excludeLocal 是否排除本地
     * @return not zero mean fail
     */
    public int postEvent(int eventId, byte[] asnData, boolean... excludeLocal) {
        if (null == asnData) {
            LOGGER.error("TEEventMgrEx.postEvent event is null.");
            return -1;
        }

        // Only the first flag is read; a null or empty array sends to local subscribers too.
        boolean bExclude = false;
        // 是否排除本地订阅
        if (null != excludeLocal && excludeLocal.length > 0) {
            bExclude = excludeLocal[0];
        }

        // 遍历订阅信息列表,并将事件发送订阅方
        int iResult = sendEventMsg(eventId, asnData, bExclude);
        LOGGER.info(
                "TEEventMgrEx.postEvent send success. eventId={}, sendmsgCount={}, subscribeListSize={}.",
                eventId, iResult, subscribeListSize);
        // Returns EMGR_OK whenever asnData is non-null; the number of messages actually sent
        // appears only in the log.
        return EMGR_OK;

    }

    /**
     * 
     * <br>
     * <p>
     * Description: send the event to every subscriber of eventId
     * </p>
     * 
     * @param eventId event id
     * @param asnData event data
     * @param excludeLocal skip subscribers of the local process
     * @return number of messages sent
     */
    int sendEventMsg(int eventId, byte[] asnData, boolean excludeLocal) {
        // An empty or null list triggers a reload on the caller's thread, which can block it while
        // the database retries run.
        if (subscibeInfoList == null || subscibeInfoList.isEmpty()) {
            LOGGER.warn("the subscribe info list is empty, try to init");
            initSubscribEvents();
        }
        int iSendCount = 0;
        synchronized (mSubscibeRwMutex) {
            for (EventSubscibe eventSubscibe : subscibeInfoList) {
                // Matching is by event ID alone, so every subscriber record for that ID gets its
                // own message.
                if (eventSubscibe.mEventID != eventId) {
                    continue;
                }
                // Local exclusion compares only the process ID, so it skips every handle of the
                // local process.
                if (excludeLocal
                        && eventSubscibe.mProcID == processInfo.getProcID()) {
                    LOGGER.info(
                            "sender and receive is same, procid={}, eventID={}",
                            eventSubscibe.mProcID, eventId);
                    continue;
                }
                byte[] pBuf = EventMessgeUtil.toByte(eventSubscibe.mEventID,
                        eventSubscibe.mHandlerID, asnData);
                // Records that toByte returns null for are skipped and not counted.
                if (null == pBuf) {
                    continue;
                }
                MSGHead head;
                // The char casts keep the low 16 bits; a handle of -1 becomes 0xFFFF (65535).
                head = MSGHeadBuilder.buildMSGHead(49154,
                        new ProcessInfo(
                                Character.valueOf((char) eventSubscibe.mProcID),
                                Character.valueOf(
                                        (char) eventSubscibe.mProcHandle)));
                // Set receiver module id
                head.receiverModule = (byte) eventSubscibe.mModule;

                MSGPacketExt packetExt = new MSGPacketExt(head, pBuf);
                CommHandle commHandle = (CommHandle) MsgProxy.getCommService(processInfo);
                try {
                    // The count grows when the asynchronous send returns without an IOException,
                    // not on delivery; a failed subscriber is logged and the loop goes on to the
                    // next one.
                    commHandle.sendAsyncMessage(packetExt, null);
                    iSendCount++;
                } catch (IOException e) {
                    LOGGER.error("sendEventMsg fail, eventSubscibe info ={}",
                            eventSubscibe, e);
                }

            }
        }
        return iSendCount;
    }

    /**
     * 
     * <br>
     * <p>
     * Description: register event
     * </p>
     * 
     * @param taskClass
     * @return 0
     */
    public int registerEvent(Class<?> taskClass) {
        // getMethods returns only public methods, inherited ones included, so annotated non-public
        // methods are never registered.
        Method[] method = taskClass.getMethods();

        for (Method value : method) {
            boolean isDoTaskMethod = value
                    .isAnnotationPresent(EventTask.class);
            if (!isDoTaskMethod) {
                continue;
            }

            EventTask eventTask = value.getAnnotation(EventTask.class);
            int eventID = eventTask.eventID();
            int handleID = eventTask.handlerID();

            try {
                if (isValidateMethod(value)) {
                    Class<?>[] paramTypes = value
                            .getParameterTypes();

                    // 存在与参数对应
                    Class<?> reqClass = paramTypes[0];
                    EventDescription eventDesObj = new EventDescription(
                            taskClass, eventID, handleID, reqClass, value);
                    // A second method with the same eventID and handlerID replaces the earlier
                    // entry.
                    cmdTaskDesMap.put(new EventKey(eventID, handleID),
                            eventDesObj);
                }
            } catch (Exception e) {
                // A failure is logged per method, and registration goes on with the remaining
                // methods; the result is EMGR_OK either way.
                LOGGER.error("Register task {} fail!", eventTask.toString(), e);
            }
        }
        return EMGR_OK;
    }

    /**
     * 
     * <br>
     * <p>
     * Description: 判断是否正确
     * </p>
     * 
     * @param method
     * @return
     */
    private boolean isValidateMethod(Method method) {
        Class<?>[] paramTypes = method.getParameterTypes();
        // Example: handle(MyEvent) with MyEvent extending FStruct qualifies; handle(int, MyEvent)
        // or handle(String) is rejected.
        if (paramTypes.length == PARAM_NUM
                && FStruct.class.isAssignableFrom(paramTypes[0])) {
            return true;
        }
        LOGGER.info("Task Method Paramter Types Error, method: {}",
                method.toString());
        return false;
    }

    /**
     * 
     * <br>
     * <p>
     * Description: receive event
     * </p>
     * 
     * @param eventMsg eventMsg info
     * void
     */
    public void receiveEvent(MSGPacketExt eventMsg) {
        // Invalid data is dropped here with no response to the sender.
        if (!EventMessgeUtil.validData(eventMsg.getData())) {
            LOGGER.debug("EventMessge is invalid! {}", eventMsg);
            return;
        }

        byte[] originData = eventMsg.getData();
        // 解包命令及参数
        int eventID = EventMessgeUtil.parseEventID(originData);
        int handleID = EventMessgeUtil.parseHandlerID(originData);
        int commonparam = EventMessgeUtil.parseCommonParam(originData);
        // 判断对应命令的执行方法是否存在
        EventDescription eventDes = cmdTaskDesMap
                .get(new EventKey(eventID, handleID));
        if (null != eventDes) {
            try {
                // 反序列化ASN
                FStruct eventASN = (FStruct) eventDes.getReq().newInstance();
                // The payload is decoded into a new instance of the registered parameter type,
                // created through its no-argument constructor.
                AsnCoder.deserialize(EventMessgeUtil.parseAsnData(originData),
                        eventASN);

                // 反射调用执行方法
                Object handleClass = eventDes.getEventClass().newInstance();
                // The handler class is also created new for each event, so handlers keep no state
                // between events.
                Method handleMethod = eventDes.geteventMethod();
                if (PARAM_NUM_TWO == handleMethod.getParameterTypes().length) {
                    handleMethod.invoke(handleClass, commonparam, eventASN);
                } else {
                    handleMethod.invoke(handleClass, eventASN);
                }
            } catch (Exception e) {
                // Reflection and handler exceptions are logged, and the response is still sent
                // below.
                LOGGER.error("Task Method Paramter Types Error, method:", e);
            }
        } else {
            // Unregistered keys are only logged at debug level; the sender still gets a response.
            LOGGER.debug("Event not register! eventID = {}, handleID = {}",
                    eventID, handleID);
        }

        // 任务处理完成，发送响应给对端
        sendEventReciveResponse(eventMsg);
    }

    /**
     * 
     * <br>
     * <p>
     * Description: response client
     * </p>
     * 
     * @param eventMsg eventMsg
     * void
     */
    private void sendEventReciveResponse(MSGPacketExt eventMsg) {
        try {
            CommHandle commHandle = (CommHandle) MsgProxy.getCommService(processInfo);
            MSGHead rspHead = MSGHeadBuilder
                    .convertToResoponseMSGHead(eventMsg.mheader);
            // The response echoes the original data unchanged; only the header is turned into a
            // response header.
            MSGPacketExt rspmsg = new MSGPacketExt(rspHead, eventMsg.getData());
            commHandle.sendAsyncMessage(rspmsg, null);
        } catch (Exception e) {
            LOGGER.error("sendEventReciveResponse,eventMsg={}", eventMsg, e);
        }
    }

    @Override
    public void handleNotify(QAsnDeploymentNotify notify) {
        // The action bytes are decoded as UTF-8 and compared ignoring case, so
        // "finish_add_instance" also matches.
        String actionStr = new String(notify.action, StandardCharsets.UTF_8);
        // 添加或删除实例时update本地缓存
        if (actionStr.equalsIgnoreCase("FINISH_ADD_INSTANCE")
                || actionStr.equalsIgnoreCase("FINISH_DEL_INSTANCE")) {
            LOGGER.info("Receiver deploment action: {}", actionStr);
            // Other actions leave the cached subscriptions untouched.
            initSubscribEvents();
        }
    }
}
