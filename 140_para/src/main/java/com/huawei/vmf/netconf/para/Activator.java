/*
 * Bundle activator for the NetConfPara module. It keeps the Spring ApplicationContext in a static
 * field so that the static lookups (getService, getDeviceService, getMessageTempletService,
 * getTransportTypeService) can reach beans from anywhere, and it passes its task class list to
 * AbstractBundleActivator. On start it registers a device-deletion listener and then launches a
 * background thread. That thread waits for the device service, loads all stored NETCONF
 * parameters, opens a session pool per device, and then updates each device's
 * communication-argument charset on the thread pool. setContext must run before any lookup other
 * than getDeviceService, which returns null until then.
 */
package com.huawei.vmf.netconf.para;

import com.huawei.u2020.u2020ipcommon.cbb.perf.RetryUtil;
import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.messagetemplet.service.MessageTempletIF;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.common.thread.CommonThread;
import com.huawei.vmf.netconf.para.common.NetconfParaUtil;
import com.huawei.vmf.netconf.para.notify.DeviceDeleteChangeListener;
import com.huawei.vmf.netconf.para.service.impl.NetconfCommHandler;
import com.huawei.vmf.netconf.para.task.NetConfParaTask;
import com.huawei.vmf.netconf.para.utils.NECommuParamsUtil;
import com.huawei.vmf.netconf.service.ITransportTypeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

public class Activator extends AbstractBundleActivator {
    /**
     * Shared by all static lookups and written through setContext, normally when Spring calls
     * setApplicationContext; until then getDeviceService reports null.
     */
    private static ApplicationContext context;

    private static final int DEF_SERVICE_ENABLE_WAIT_TIME = 10;

    private static final int ONE_SECOND = 1000;

    private static final String NETCONF_FAILED = "Failed to get netconf info.";

    private static final Logger LOGGER = LoggerFactory.getLogger(Activator.class);

    public Activator() {
        // The task classes are fixed at construction; the second constructor argument is passed as
        // null.
        super(initTaskClasses(), null);
    }
    
    /**
     * Builds a fresh mutable list on each call; it currently holds only NetConfParaTask.
     */
    private static Collection<Class<?>> initTaskClasses() {
        List<Class<?>> tasks = new ArrayList<Class<?>>();
        // 1.NetConfPara的EMU任务
        tasks.add(NetConfParaTask.class);
        return tasks;
    }

    /**
     * @param <T> some kinds of class
     * @param interfaceClazz bean object
     * @return service
     * @throws ServiceNotAvailableException parameters error
     */
    public static <T> T getService(Class<T> interfaceClazz) throws ServiceNotAvailableException {
        // An interface may have several implementations, so all beans of that type are fetched and
        // the first in the map's iteration order is returned, or null if there are none. A
        // concrete class goes through getBean, which in Spring throws rather than returning null
        // when no bean matches.
        if (interfaceClazz.isInterface()) {
            Map<String, T> bean = context.getBeansOfType(interfaceClazz);
            if (!bean.values().isEmpty()) {
                return bean.values().iterator().next();
            }
            return null;
        } else {
            return (T) context.getBean(interfaceClazz);
        }
    }

    /**
     * getDeviceService
     *
     * @return service
     */
    public static IDeviceService getDeviceService() {
        // A null here is the not-ready signal that both the init loop and the charset task poll
        // for.
        if (null == context) {
            return null;
        }
        return (IDeviceService) context.getBean("deviceServiceBean");
    }

    /**
     * getMessageTempletService
     *
     * @return service
     */
    public static MessageTempletIF getMessageTempletService() {
        // Reads the static context without a null check, so it may only be called after
        // setContext.
        return context.getBean(MessageTempletIF.class);
    }


    /**
     * 获取NetConfPara的EMU注册
     *
     * @return col
     */
    public static Collection<Class<?>> getNetconfTaskClass() {
        // Returns a new one-element list on each call, so a caller may modify it without affecting
        // other callers.
        Collection<Class<?>> col = new ArrayList<>(1);
        col.add(NetConfParaTask.class);
        return col;
    }

    /**
     * @param context bean object
     */
    public static void setContext(ApplicationContext context) {
        Activator.context = context;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        setContext(applicationContext);
    }

    public void start() {
        LOGGER.info("NetConfPara bundle start begin");

        // The listener is registered synchronously, before any session pool starts to be created.
        MOChangePublisher.getInstance().registry(new DeviceDeleteChangeListener());

        // Initialisation runs on its own thread because it may sleep for minutes waiting for the
        // device service; start returns without waiting for it.
        new Thread(this::initNetconfCommHandler).start();

        // nbi监控
        super.initRegistry();

        LOGGER.info("NetConfPara bundle start finish");
    }

    /**
     * Loops for up to ten rounds. Each round without a device service decrements retry and sleeps
     * 10 s times the rounds used: 10 s, then 20 s, then 30 s, and so on. When parameters are
     * found, session pools are created and retry is set to -1 so the loop ends after that round.
     * An empty result or any Throwable also costs one round, so a persistent failure ends the loop
     * after ten rounds and is only logged.
     */
    private void initNetconfCommHandler() {
        LOGGER.info("NetConfPara init begin");

        // One handler is shared by every device's session pool in this run.
        NetconfCommHandler handler = new NetconfCommHandler();
        int retry = 10;
        Collection<NetConfPara> paras =
                null;
        while (retry > 0) {
            try {
                // 检查是否有服务还没启动成功
                if (getDeviceService() == null) {
                    retry--;
                    try {
                        Thread.sleep(ONE_SECOND * 10 * (10 - retry));
                    } catch (InterruptedException ie) {
                        LOGGER.error(NETCONF_FAILED, ie);
                    }
                    continue;
                }
                // 查询全部的网管参数
                paras = NECommuParamsUtil.queryAllNetconfParas();
                // With no stored parameters the round just waits and retries; if the first round
                // is empty it sleeps 0 s, because retry is still 10.
                if (CollectionUtils.isEmpty(paras)) {
                    // 网管参数为空，但设备缓存中已有设备
                    if (getDeviceService().getAllDevices().size() > 0) {
                        LOGGER.warn("NetConfParas is null but there's devices in cache");
                    }
                } else {
                    // 不为空
                    LOGGER.info("Exist params of {}", paras.stream().map(NetConfPara::getDevID).collect(Collectors.toList()));
                    for (NetConfPara netConfPara : paras) {
                        // 网管参数解密
                        netConfPara.setPassword(netConfPara.getPassword());
                        // If createSessionPool throws, the outer catch takes over, skipping the
                        // remaining devices and the charset update for this round.
                        initialSessionPool(netConfPara.getDevIP(), netConfPara, handler);
                    }
                    // The charset update runs on the shared ThreadPool only after every session
                    // pool has been created, and getResult is called on it straight away.
                    UpdateCommunicateArgCharsetThread updateCommunicateArgCharsetThread =
                            new UpdateCommunicateArgCharsetThread(paras);
                    ThreadPool.getInstance().execute(updateCommunicateArgCharsetThread);
                    updateCommunicateArgCharsetThread.getResult();
                    retry = -1;
                }
                try {
                    Thread.sleep(ONE_SECOND * 10 * (10 - retry));
                } catch (InterruptedException ie) {
                    LOGGER.error(NETCONF_FAILED, ie);
                }
                retry--;
            } catch (Throwable e) {
                LOGGER.error(NETCONF_FAILED, e);
                retry--;
                try {
                    Thread.sleep(ONE_SECOND * 10 * (10 - retry));
                } catch (InterruptedException ie) {
                    LOGGER.error(NETCONF_FAILED, ie);
                }
            }
        }

        LOGGER.info("NetConfPara init end");
    }

    /**
     * Wraps the charset update as a CommonThread task; it holds the same parameter collection that
     * initNetconfCommHandler iterated.
     */
    private static class UpdateCommunicateArgCharsetThread extends CommonThread {
        private Collection<NetConfPara> paras;

        /**
         * Passed to RetryUtil.retryAndWait together with ONE_SECOND; it defaults to
         * DEF_SERVICE_ENABLE_WAIT_TIME (10).
         */
        private int serviceEnableWaitTime = DEF_SERVICE_ENABLE_WAIT_TIME;

        public UpdateCommunicateArgCharsetThread(Collection<NetConfPara> paras) {
            this.paras = paras;
        }

        @Override
        protected Object excute() {
            try {
                RetryUtil.retryAndWait(serviceEnableWaitTime, ONE_SECOND, () -> {
                    // 检查是否有服务还没启动成功
                    if (Activator.getDeviceService() == null) {
                        return false;
                    }
                    return true;
                });

                // A null collection is tolerated and simply skips the update.
                if (paras != null) {
                    for (NetConfPara netConfPara : paras) {
                        // 更新通信参数字符集
                        NetconfParaUtil.updateCommunicateArgCharset(netConfPara.getDevIP());
                    }
                }
            } catch (Exception e) {
                logger.error("PanelActivator start error.", e);
                return false;
            }

            return true;
        }
    }

    /**
     * Returns the handler's result code unchanged; the init loop ignores it, so it shows only in
     * the debug log.
     */
    private int initialSessionPool(String devIP, NetConfPara para, NetconfCommHandler handler) {
        int result = handler.createSessionPool(devIP, para);
        LOGGER.debug("getNetconfhandler().createSessionPool: {}", result);
        return result;
    }

    /**
     * getTransportTypeService
     *
     * @return ITransportTypeService
     * @throws VMFException
     */
    public static ITransportTypeService getTransportTypeService() throws VMFException {
        // Interfaces resolve to the first matching bean, so this returns null when no
        // ITransportTypeService bean exists.
        return getService(ITransportTypeService.class);
    }
}
