/*
 * Reflection-based extended event manager. registerEvent scans a class for public methods
 * annotated with EventTask and stores one description per event ID. receiveEvent later decodes an
 * incoming payload into that method's parameter type and invokes it on a fresh instance. sendEvent
 * and postEvent serialize an FStruct and hand it to TEEventExJniUtil, differing only in the wait
 * flag in the request. Events arriving before their class is registered are only logged.
 */
package com.huawei.nglct.core.event;

import com.huawei.commextend.eventmgr.EventTask;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.struct.TEEventExJniParaReq;
import com.huawei.nglct.jni.struct.TEEventExJniParaRsp;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEEventHandlerEx
{

    static final int EMGR_OK = 0;

    static final int EMGR_FAIL = -1;

    static final int NUM_NEG_ONE = -1;

    static final int NUM_ZER0 = 0;

    static final int NUM_ONE = 1;

    static final int NUM_UC_MAX = 0xff;

    static final int NUM_US_MAX = 0xffff;

    static final int EVENT_TIMEOUT = 30;

    static final int LOW_PRIORITY_EVENT_PROCESS_TASK_ID = 30;

    /**
     * These values go into request.usWaitMark; only WAIT_HANDLE_RESULT also makes sendEventMsg log
     * the response result.
     */
    static final int WAIT_HANDLE_RESULT = 1;

    static final int NOWAIT_HANDLE_RESULT = 0;

    private Logger log = TELogFactory.getNormalLogger();

    private static final int PARAM_NUM = 1;

    /**
     * <p>
     * 事件描述对象。<br>
     * Key:eventID;Value:eventDesc
     * </p>
     */
    private Map<Integer, TEEventDescription> cmdTaskDesMap = new Hashtable<Integer, TEEventDescription>();

    /**
     * Created eagerly when the class loads, so instance() needs no locking.
     */
    private static TEEventHandlerEx m_instance = new TEEventHandlerEx();

    /** 本类的构造器私有化 */
    private TEEventHandlerEx()
    {

    }

    /**
     * 本类实例的公有获取方法
     * 
     * @return TEEventHandlerEx
     */
    public static TEEventHandlerEx instance()
    {
        return m_instance;
    }

    /**
     * 发送一个事件，并等待处理结果。
     * 
     * @param eventId 事件号
     * @param cParam 消息参数
     * @param pParam 具体的消息内容
     * @return EMGR_OK：已发送 EMGR_FAIL：消息内容为空
     */
    public int sendEvent(int eventId, int cParam, FStruct pParam)
    {
        if (null == pParam)
        {
            log.error("TEEventMgrEx.sendEvent pParam is null.");
            return EMGR_FAIL;
        }

        // The count from sendEventMsg is only logged. Any non-null pParam returns EMGR_OK, even
        // when serialization fails and nothing is sent.
        int iResult = sendEventMsg(eventId, cParam, pParam, WAIT_HANDLE_RESULT);

        log.debug("TEEventMgrEx.sendEvent send success " + iResult + " msg.");

        return EMGR_OK;
    }

    /**
     * 投递一个事件，不等待处理结果。
     * 
     * @param eventId 事件号
     * @param cParam 消息参数
     * @param pParam 具体的消息内容
     * @return EMGR_OK：已发送 EMGR_FAIL：消息内容为空
     */
    public int postEvent(int eventId, int cParam, FStruct pParam)
    {
        if (null == pParam)
        {
            log.error("TEEventMgrEx.postEvent event is null.");
            return EMGR_FAIL;
        }

        // Same as sendEvent except for the wait flag, and the count is logged at info level.
        int iResult = sendEventMsg(eventId, cParam, pParam, NOWAIT_HANDLE_RESULT);

        log.info("TEEventMgrEx.postEvent send success " + iResult + " msg.");

        return EMGR_OK;
    }

    /**
     * 发送信息，如果需要等待，进行等待处理
     * 
     * @param eventId 事件号
     * @param cParam 消息参数
     * @param pParam 具体的消息内容
     * @param usWaitMark 如果需要等待，置WAIT_HANDLE_RESULT
     * @return 发送的消息数
     */
    int sendEventMsg(int eventId, int cParam, FStruct pParam, int usWaitMark)
    {
        // Ends as 1 when the request reaches TEEventExJniUtil, and stays 0 when pParam is null or
        // serializes to null.
        int iSendCount = 0;

        if (null == pParam)
        {
            log.error("The pParam is null.");
            return iSendCount;
        }

        byte[] tmpData = null;

        try
        {
            tmpData = AsnCoder.serialize(pParam);
        }
        catch (FStruException e)
        {
            // A serialization failure is logged and leaves tmpData null, which the next check
            // turns into a return of 0.
            TELogFactory.getNormalLogger().error("TEEventHandlerEx.sendEventMsg() fail!", e);
        }

        if (null == tmpData)
        {
            log.error("The AsnCoder result is null.");
            return iSendCount;
        }

        TEEventExJniParaReq request = new TEEventExJniParaReq();
        request.eventId = eventId;
        request.cParam = cParam;
        request.data = tmpData;
        request.usWaitMark = usWaitMark;
        TEEventExJniParaRsp response = new TEEventExJniParaRsp();

        // The route fills in the response; its result is only read for logging.
        TEEventExJniUtil.sendEventMsgEx(request, response);

        // 如果是需要等待，仅对结果进行日志输出
        if (WAIT_HANDLE_RESULT == usWaitMark)
        {
            log.info("W-NEMGR ex event send result is : " + response.result);
        }

        iSendCount++;
        return iSendCount;
    }

    /**
     * 注册自定义任务类中带EventTask注解的方法
     * 
     * @param taskClass 自定义任务类的Class实例（含有自定义的任务）
     * @return EMGR_OK
     */
    public int registerEvent(Class taskClass)
    {
        boolean isDoTaskMethod = false;

        // 获取实例类的方法和注解，进行任务注册容器注册
        Method[] method = taskClass.getMethods();
        Class reqClass = null;

        // getMethods yields public methods, inherited ones included. When two methods share an
        // eventID, the later one replaces the earlier, and reflection fixes no method order.
        for (int i = 0; (i < method.length); i++)
        {
            isDoTaskMethod = method[i].isAnnotationPresent(EventTask.class);
            if (isDoTaskMethod)
            {
                EventTask eventTask = (EventTask)method[i].getAnnotation(EventTask.class);

                int eventID = eventTask.eventID();
                int handleID = eventTask.handlerID();

                try
                {
                    // A method failing the one-FStruct-parameter rule is skipped with an info log;
                    // exceptions during registration are logged per method, and the scan
                    // continues.
                    if (isValidateMethod(method[i]))
                    {
                        // 根据方法参数，获取到堆函数的参数类型（反射）
                        Class[] paramTypes = method[i].getParameterTypes();
                        reqClass = (Class)paramTypes[0];

                        TEEventDescription eventDesObj = new TEEventDescription(taskClass, eventID, handleID, reqClass,
                            method[i]);
                        // Keyed by eventID alone; handleID is stored but plays no part in lookup.
                        cmdTaskDesMap.put(eventID, eventDesObj);

                        log.error("====================== eventid is " + eventID);

                    }
                }
                catch (Exception e)
                {
                    log.error("Register task (" + eventTask.toString() + ") fail!", e);
                }

            }
        }
        // Always EMGR_OK, however many methods were registered.
        return EMGR_OK;
    }

    /**
     * 判断所写方法参数是否符合规则 1。方法仅仅有一个参数 2.参数只能属于FStruct子类
     * 
     * @param method 待检查的方法
     * @return {boolean:成功返回true；非成功返回false}
     */
    private boolean isValidateMethod(Method method)
    {
        // 根据方法参数，获取到堆函数的参数类型（反射）
        Class[] paramTypes = method.getParameterTypes();
        // Exactly one parameter that is FStruct or a subclass passes. Any other count, zero
        // included, fails.
        switch (paramTypes.length)
        {
            case PARAM_NUM:
                if (!FStruct.class.isAssignableFrom(paramTypes[0]))
                {
                    log.info("Task Method Paramter Types Error, method:" + method.toString());
                    return false;
                }
                break;

            default:
                log.info("Task Method Paramter Types Error, method:" + method.toString());
                return false;
        }
        return true;
    }

    /**
     * 接收C传递过来的java事件 根据事件中的信息进行框架java调用处理
     * 
     * @param eventID 事件号
     * @param eventMsg 事件消息
     */
    public void receiveEvent(int eventID, MSGPacketExt eventMsg)
    {
        // Hashtable's get is synchronized, so receipt can overlap with registration.
        TEEventDescription eventDes = cmdTaskDesMap.get(eventID);

        if (null != eventDes)
        {
            FStruct eventASN;
            try
            {
                // Both the parameter class and the task class need an accessible no-argument
                // constructor. A new task instance is made for every event, so no handler state
                // carries over between events.
                eventASN = (FStruct)eventDes.getReq().newInstance();
            
                AsnCoder.deserialize(eventMsg.getData(), eventASN);

                Object handleClass = eventDes.getEventClass().newInstance();

                Method handleMethod = eventDes.geteventMethod();
                // The decoded struct is the single argument. Any failure in creation, decoding or
                // the handler itself, including an exception wrapped by invoke, is caught and
                // logged, and the event is dropped.
                handleMethod.invoke(handleClass, eventASN);

            }
            catch (Exception e)
            {
                log.error("Task Method Paramter Types Error, method:" + e);
            }

        }
        else
        {
            log.debug("Event not register! eventID = " + eventID);
        }

    }

}
