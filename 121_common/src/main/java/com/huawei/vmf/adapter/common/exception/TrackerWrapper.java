/*
 * Collects nonzero error codes raised during a task into a per-thread list, each with the thread
 * and caller location, and at task end copies them into the current Tracker's extended info. Host
 * code calls taskBeginCallBack before a task and one taskEndCallBack after it. In between,
 * addErrorInfo2ExtInfo records codes, for example from VMFException constructors and OperResult. A
 * TrackerProxy set on a worker thread redirects recording to the creating thread's list and
 * Tracker. Nothing is recorded or written while TalcConfigure reports the feature disabled, and
 * code 0 is never written.
 */
package com.huawei.vmf.adapter.common.exception;

import com.huawei.communicate.util.mrbtalc.config.TalcConfigure;
import com.huawei.talc.api.Tracker;
import com.huawei.talc.api.TrackerFactory;
import com.huawei.u2020.frame.talcmon.extinfo.OpsStatus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 添加TLAC异常跟踪类<br />
 * 为了支持异常跟踪，在异常抛出点，调用TrackerWrapper类的addErrorInfo2ExtInfo方法记录相关信息
 */
public final class TrackerWrapper {
    private static final TrackerWrapper INSTANCE = new TrackerWrapper();
    /**
     * Declared before the fields below because static fields initialize in textual order, and
     * getCurProcHandle, which runs to set the proc handle field, logs through this logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TrackerWrapper.class);
    private static final String INSTANCE_NAME = "instanceName";
    private static final String PROC_HANDLE = "procHandle";
    // Tracker扩展信息中的实例key
    private static final String LOG_INSTANCE = "logInstance";
    //当前实例的procHandle
    private static final String CUR_PROC_HANDLE = getCurProcHandle();
    //获取当前线程（Task所在线程）的全局唯一TrackerProxy（存放主线程trackInfo信息）
    private static final ThreadLocal<TrackerProxy> TRACKER_PROXY_THREAD_LOCAL = new ThreadLocal<TrackerProxy>();
    //需要过滤的堆栈元素（已抛出的异常和注册的打印异常日志类）
    private static final Set<String> FILTER_CLASS = new HashSet<String>();
    //用于存放异常信息集合的线程变量
    private static final ThreadLocal<List<TrackerInfo>> TRACKER_INFO_LIST = new ThreadLocal<List<TrackerInfo>>(){
        @Override
        protected List<TrackerInfo> initialValue() {
            // Each thread gets its own copy-on-write list. Other threads can also reach this list
            // through a TrackerProxy, and copy-on-write lets them append while another thread
            // iterates it.
            return new CopyOnWriteArrayList<TrackerInfo>() ;
        }
    } ;
    static {
        // Frames of these classes are skipped when locating where an error was recorded, so the
        // location points past exception constructors and result holders to their caller.
        FILTER_CLASS.add(VMFException.class.getName());
        //ASN转换异常
        FILTER_CLASS.add("com.huawei.vmf.adapter.framework.exception.AsnTransformException");
        FILTER_CLASS.add("com.huawei.vmf.adapter.framework.exception.ClassImpartialityException");
        //SDK Profile 转换失败的异常
        FILTER_CLASS.add("com.huawei.vmf.adapter.profile.common.convert.ConvertException");
        //DB异常
        FILTER_CLASS.add("com.huawei.vmf.adapter.framework.exception.DBOperationException");
        //设备操作异常
        FILTER_CLASS.add("com.huawei.vmf.adapter.framework.exception.DeviceOperationException");
        //获取设备配置的token异常
        FILTER_CLASS.add("com.huawei.vmf.adapter.framework.service.device.DeviceConfigTokenMgr.GetDevConfigTokenFailed");
        //SDK Schema映射异常
        FILTER_CLASS.add("com.huawei.vmf.adapter.mediation.translator.schema.InvalidEnumSchemaTransformException");
        FILTER_CLASS.add("com.huawei.vmf.adapter.inventory.task.WDMPortAttrUtil.InvalidRangeException");
        FILTER_CLASS.add("com.huawei.vmf.adapter.common.exception.MdpCommunicationException");
        FILTER_CLASS.add("com.huawei.vmf.adapter.inventory.task.WDMPortAttrUtil.MoNotExistException");
        //Netconf操作异常
        FILTER_CLASS.add("com.huawei.vmf.adapter.framework.exception.NetconfOperationException");
        FILTER_CLASS.add("com.huawei.vmf.adapter.inventory.task.WDMPortAttrUtil.NotSupportedParaException");
        FILTER_CLASS.add("com.huawei.vmf.adapter.common.exception.OperationConflictException");
        //SDK Profile 转换失败的异常
        FILTER_CLASS.add("com.huawei.vmf.adapter.profile.common.common.ProfileException");
        //Schema映射异常
        FILTER_CLASS.add("com.huawei.vmf.adapter.framework.exception.SchemaTransformException");
        FILTER_CLASS.add("com.huawei.vmf.adapter.inventory.task.WDMPortAttrUtil.SetNotSupportedException");
        FILTER_CLASS.add("com.huawei.vmf.adapter.framework.exception.TargetException");
        FILTER_CLASS.add("com.huawei.vmf.adapter.framework.notify.reportfm.UnsupportedMoException");
        FILTER_CLASS.add("com.huawei.vmf.adapter.framework.notify.EventReportFrameOnMoChanged.UnsupportedMoException");

        //以下为记录操作结果的类
        FILTER_CLASS.add("com.huawei.trans.common.util.OperResult");
        FILTER_CLASS.add("com.huawei.vmf.adapter.common.exception.OperResult");
        FILTER_CLASS.add("com.huawei.vmf.adapter.framework.service.OperResult");
        FILTER_CLASS.add("com.huawei.vmf.adapter.framework.transaction.Context");

    }

    public static TrackerWrapper getInstance() {
        return INSTANCE;
    }

    /**
     * 设置当前主线程Tracker信息
     *
     * @param tracker  添加将当前主线程的Tracker信息
     */
    void setCurrentTracker(TrackerProxy tracker) {
        // Binds the proxy to the calling thread only; taskBeginCallBack and the end callbacks
        // reset it to null.
        TRACKER_PROXY_THREAD_LOCAL.set(tracker);
    }

    /**
     * 获取异常追踪信息
     *
     * @return  返回异常追踪信息集合
     */
    List<TrackerInfo> getCurrentTrackerInfoList() {
        return TRACKER_INFO_LIST.get();
    }

    /**
     * 用于上层软件框架的task开始执行钩子<br />
     * 清理本线程相关异常追踪信息
     */
    public void taskBeginCallBack() {
        //清理本线程相关异常追踪信息
        TRACKER_PROXY_THREAD_LOCAL.set(null);
        // Starting clean stops errors and a proxy left by an earlier task on a reused thread from
        // being reported for this one.
        TRACKER_INFO_LIST.get().clear();
    }

    /**
     * <p>用于上层框架Task结束执行钩子</p>
     * <p>参数必须为Number类型</p>
     * @param errorCode  task的错误码
     */
    public void taskEndCallBack(Number errorCode){
        addLastErrorInfo(errorCode, null);
    }

    /**
     * <p>
     * 用于上层框架task结束执行钩子<br />
     *     将本线程记录的异常信息或task的错误码填充到当前Tracker，并清理本线程异常追踪信息
     * </p>
     *
     * @param errorCode  task的错误码
     * @param errorCodeDesc  task的错误描述
     */
    public void taskEndCallBack(Number errorCode,String errorCodeDesc){
        addLastErrorInfo(errorCode, errorCodeDesc);
    }

    /**
     * <p>处理接口类型的task获取全局异常错误码</p>
     * @param asnList  接口响应结果列表
     * @param format     表示异常码字段的路径，以‘.’分割，例如:'resp.respHead.errCode'
     */
    public void taskEndCallBack(List<?> asnList, String format) {
        // addLastErrorInfo clears the list after each call, so only the first nonzero code can
        // flush errors recorded earlier; each later code is written on its own. If no response has
        // a nonzero code, nothing is written or cleared here.
        List<Number> listCode = collectTotalError(asnList, format);
        for (Number number  : listCode) {
            addLastErrorInfo(number, null);
        }
    }

    /**
     * <p>
     * 在需要的异常抛出点，调用此方法，将<b>错误码</b>记录Tracker
     * </p>
     * <b>用法：在需要添加异常记录信息处：</b>
     * <pre>
     * {@code
     * catch (VMFException e) {
     *     TrackerWrapper.getInstance().addErrorInfo2ExtInfo(e.getErrorCode(), e.getMessage());
     *     ......
     * }
     * }
     * </pre>
     * <b>注：同一错误码在同一列表中只记录一次</b>
     *
     * @param errorCode  错误码
     * @param errorCodeDesc  错误描述
     */
    public void addErrorInfo2ExtInfo(int errorCode,String errorCodeDesc) {
        // Zero means success and is not recorded.
        if(errorCode == 0) {
            return;
        }
        if(!TalcConfigure.getInstance().isTalcEnable()) {
            return;
        }
        List<TrackerInfo> current = null;
        //若此时获取到了主线程的tracker就存主线程的列表，若获取不到就存当前线程的列表
        TrackerProxy trackerProxy = TRACKER_PROXY_THREAD_LOCAL.get();
        Tracker tracker = null;
        // With a proxy, the entry goes to the creating thread's list and Tracker, so the worker
        // threads of a task report under that task.
        if (trackerProxy != null) {
            current = trackerProxy.getMainThreadTrackerInfoList();
            tracker = trackerProxy.getTracker();
        } else {
            current = TRACKER_INFO_LIST.get();
            tracker = TrackerFactory.getCurrentTracker();
        }
        // Without a Tracker the code is dropped.
        if (null != tracker) {
            // Membership depends on errCode alone, so a repeated code keeps the first description
            // and location.
            if(!current.contains(new TrackerInfo(errorCode))) {
                TrackerInfo trackerInfo = generateTrackerInfo(errorCode, errorCodeDesc, trackerProxy);
                LOGGER.info("add trackerInfo:{}",trackerInfo);
                current.add(trackerInfo);
            }
        }
    }

    /**
     * 添加最后一个异常信息，填充当前Tracker后清理本线程异常追踪信息
     *
     * @param errorCode  错误码
     * @param errDesc  错误描述
     */
    private void addLastErrorInfo(Number errorCode,String errDesc){
        if(!TalcConfigure.getInstance().isTalcEnable()) {
            return;
        }
        // Reads the calling thread's own list, not a proxy's list.
        List<TrackerInfo> list = TRACKER_INFO_LIST.get();
        Tracker currentTracker = TrackerFactory.getCurrentTracker();
        if(errorCode != null) {
            // With a nonzero code and recorded entries, the recorded entries are written and the
            // code itself is not. Otherwise one entry for the code is written: code 5 with an
            // empty list writes errCode 5, while code 0 discards any recorded entries because
            // fillTracker skips zero.
            int ret = errorCode.intValue();
            //错误码非0且当前线程有TrackerInfo记录信息
            if (ret != 0 && !list.isEmpty()) {
                LOGGER.info("taskEndCallBack errList:{},currentTracker:{}", list, currentTracker);
                addTrackerInfoAndClean(list, currentTracker);
            } else {
                TrackerInfo trackerInfo = generateTrackerInfo(ret, errDesc, TRACKER_PROXY_THREAD_LOCAL.get());
                LOGGER.info("taskEndCallBack lastErr:{},currentTracker:{}",ret,currentTracker);
                addTrackerInfoAndClean(Arrays.asList(trackerInfo), currentTracker);
            }
        } else {
            // With no code, recorded entries are written if there are any. An empty list only
            // resets state, since fillTracker skips the zero-code entry.
            if (list.isEmpty()) {
                TrackerInfo trackerInfo = generateTrackerInfo(0, null, TRACKER_PROXY_THREAD_LOCAL.get());
                LOGGER.info("taskEndCallBack error=0,currentTracker:{}",currentTracker);
                addTrackerInfoAndClean(Arrays.asList(trackerInfo), currentTracker);
            } else {
                LOGGER.info("taskEndCallBack errorCode=null errList:{},currentTracker:{}",list,currentTracker);
                addTrackerInfoAndClean(list, currentTracker);
            }

        }

    }

    /**
     * Writes every entry, then resets the thread's proxy and list. When list is the thread-local
     * list itself, the loop finishes before the clear.
     */
    private void addTrackerInfoAndClean(List<TrackerInfo> list, Tracker currentTracker) {
        for(TrackerInfo trackerTemp : list) {
            fillTracker(trackerTemp,currentTracker);
        }
        //清理Task相关异常追踪信息
        TRACKER_PROXY_THREAD_LOCAL.set(null);
        TRACKER_INFO_LIST.get().clear();
    }

    private TrackerInfo generateTrackerInfo(int errorCode, String errorCodeDesc, TrackerProxy trackerProxy) {
        TrackerInfo trackerInfo = new TrackerInfo(errorCode);
        trackerInfo.setErrDesc(errorCodeDesc);
        Thread currentThread = Thread.currentThread();
        String threadName = currentThread.getName();
        // With a proxy the name joins both threads; for example "main-->pool-1" for an error
        // recorded on worker pool-1 of a task started on main.
        if (trackerProxy !=null && trackerProxy.getMainThread()!=null) {
            threadName = trackerProxy.getMainThread().getName() + "-->"  + threadName;
        }
        trackerInfo.setThreadName(threadName);
        StackTraceElement[] stackElements = currentThread.getStackTrace();
        //用于获取发生异常的类、方法及所在行数
        int idx = getStackLevel(stackElements);
        // Index 0 is the getStackTrace frame itself, and getStackLevel returns 0 when it finds no
        // frame of this class, so neither case yields a location; className and methodName stay
        // null and lineNum stays 0.
        if (idx > 0 && idx < stackElements.length) {
            StackTraceElement stackElement = stackElements[idx];
            String methodName = stackElement.getMethodName();
            String className = stackElement.getClassName();
            int lineNum = stackElement.getLineNumber();
            trackerInfo.setClassName(className);
            trackerInfo.setLineNum(lineNum);
            trackerInfo.setMethodName(methodName);
        }
        return trackerInfo;
    }

    /**
     * 定位最后一个本类栈帧之后的调用者栈帧，并跳过FILTER_CLASS中的类
     */
    private int getStackLevel(StackTraceElement[] stackElements) {
        // Searches from the outermost caller toward the top for this class's outermost frame,
        // takes the frame just after it (its caller), then moves past filtered classes. For
        // [getStackTrace, generateTrackerInfo, addErrorInfo2ExtInfo, VMFException.addTrackerInfo,
        // VMFException.<init>, Foo.bar] the first loop stops at 3, the second skips two
        // VMFException frames, and 5, Foo.bar, is returned.
        int idx = -1;
        if(stackElements == null) {
            return idx;
        }
        idx = stackElements.length;
        while(idx > 0) {
            String className = stackElements[idx-1].getClassName();
            if(className.equals(getClass().getName())){
                // When this class's frame is the last element there is no caller, so the index
                // steps back onto that frame to stay in range.
                if(idx == stackElements.length){
                    idx--;
                }
                break;
            }
            idx--;
        }
        while(idx>0 && idx < stackElements.length){
            //跳过FILTER_CLASS中的类
            if(FILTER_CLASS.contains(stackElements[idx].getClassName())){
                idx++;
            } else {
                break;
            }
        }
        // When every frame after it is filtered, the index runs off the end and is clamped to the
        // last frame.
        if(idx >= stackElements.length){
            idx = stackElements.length - 1;
        }
        return idx;
    }

    private void fillTracker(TrackerInfo trackerInfo, Tracker currentTracker) {
        // Entries with code 0 are not written, which is how the success cases in addLastErrorInfo
        // end up writing nothing.
        if(trackerInfo.getErrCode() == 0) {
            return;
        }
        if(currentTracker != null) {
            if(CUR_PROC_HANDLE != null) {
                // Tags the Tracker with this process's handle only when getCurProcHandle found
                // one.
                currentTracker.appendExtInfo(LOG_INSTANCE, CUR_PROC_HANDLE);
            }
            //错误状态
            currentTracker.appendExtInfo("opsStatus", OpsStatus.ERROR);
            currentTracker.appendExtInfo("errCode", trackerInfo.getErrCode());
            currentTracker.appendExtInfo("errDesc", trackerInfo.getErrDesc());
            currentTracker.appendExtInfo("threadName", trackerInfo.getThreadName());
            currentTracker.appendExtInfo("className", trackerInfo.getClassName());
            currentTracker.appendExtInfo("lineNum", trackerInfo.getLineNum());
            currentTracker.appendExtInfo("methodName", trackerInfo.getMethodName());
        }
    }

    /**
     * 将接口响应列表包装为可迭代对象，列表为null时不返回任何元素
     * @param asnList   接口响应列表
     */
    private static Iterable<Object> wrapAsnListIterator(final List<?> asnList) {
        return new Iterable<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return new Iterator<Object>() {
                    // A null list gives an iterator with no elements, and next() then returns null
                    // instead of throwing.
                    final Iterator impl = asnList == null ? null : asnList.iterator();
                    @Override
                    public boolean hasNext() {
                        return impl != null && impl.hasNext();
                    }
                    @Override
                    public Object next() {
                        return impl == null ? null : impl.next();
                    }
                };
            }
        };
    }

    /**
     * @param asnList   接口响应列表
     * @param format    接口列表返回异常错误码等消息字段格式，以.分隔，如：resp.respHead.errCode
     * @return  Error列表
     */
    private List<Number> collectTotalError(List<?> asnList, String format) {
        if (format == null || format.isEmpty() || CollectionUtils.isEmpty(asnList)){
            return Collections.emptyList();
        }
        List<Number> list = new ArrayList<Number>();
        for (Object asn : wrapAsnListIterator(asnList)) {
            Number result = getErrorCode(asn, format);
            // Only nonzero codes are kept, in list order; getErrorCode returns 0 rather than null
            // on any failure.
            if (result.intValue() != 0) {
                list.add(result);
            }
        }
        return list;
    }

    private Number getErrorCode(Object asn, String format) {
        Number result = 0;
        try {
            Object temp = asn;
            // Each dot-separated name is read as a field declared on the current object's runtime
            // class. For example, "resp.respHead.errCode" reads asn.resp, then its respHead, then
            // its errCode. A field declared only on a superclass is not found by getDeclaredField
            // and ends in the catch with 0.
            String[] paths = format.split("\\.");
            for (String path : paths) {
                // A null link stops the walk; null is not a Number, so the code is 0.
                if (temp == null ) {
                    break;
                }
                Field field = temp.getClass().getDeclaredField(path);
                field.setAccessible(true);
                temp = field.get(temp);
            }
            // A primitive int field comes back boxed as an Integer, and any non-Number leaf, such
            // as a String, yields 0.
            if (temp instanceof Number) {
                result = (Number)temp;
            }
            return result;
        } catch (IllegalAccessException | NoSuchFieldException | SecurityException e) {
            LOGGER.error("getErrorCode error: {} format:{} {}", asn.getClass().getName(), format, e.getMessage());
        }
        return result;
    }

    /**
     * 获取当前实例信息
     *
     * @return instanceName以procHandle结尾时返回procHandle，否则返回null
     */
    private static String getCurProcHandle() {
        // Read from JVM system properties. For example, instanceName "svc-7" with procHandle "7"
        // gives "7", while a missing property or a non-matching suffix gives null.
        String instanceName = System.getProperty(INSTANCE_NAME);
        String procHandle = System.getProperty(PROC_HANDLE);
        LOGGER.info("instanceName:{} procHandle:{}", instanceName, procHandle);
        if ((instanceName != null && procHandle !=null) && instanceName.endsWith(procHandle)) {
            return procHandle;
        }
        return null;
    }

    private TrackerWrapper() {
    }
}
