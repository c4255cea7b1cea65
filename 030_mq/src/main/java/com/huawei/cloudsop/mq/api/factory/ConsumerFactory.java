/*
 * Lazily creates one shared instance that loads a consumer factory implementation by class name
 * through SDKImplLoader's class loader and passes each getConsumer call straight to it. Load
 * failures in the constructor are only logged, which leaves the static delegate null. getInstance
 * is synchronized, so the constructor runs at most once.
 */
package com.huawei.cloudsop.mq.api.factory;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cloudsop.mq.api.consumer.IConsumer;

import java.util.Map;

/**
 * Consumer工厂，委托给mqclient中的实现类
 */
public final class ConsumerFactory implements AbstractConsumerFactory {

    private static final OssLog logger = OssLogFactory.getLogger(ConsumerFactory.class);

    private static final String FACTORY_NAME = "com.huawei.cloudsop.mq.impl.factory.ConsumerFactory";

    private static AbstractConsumerFactory instance;

    private static AbstractConsumerFactory factory;

    private ConsumerFactory() {
        ClassLoader implLoader = SDKImplLoader.getInstance()
            .getClassLoader();
        // There is no null check on the loader here. A null loader makes loadClass throw a
        // NullPointerException, which this catch logs along with any reflection error.
        try {
            factory = (AbstractConsumerFactory) implLoader.loadClass(FACTORY_NAME)
                .newInstance();
        } catch (Exception e) {
            logger.error("load class failed, cannot create consumer, due to {}", e);
        }
    }

    /**
     * 获取工厂对象
     *
     * @return
     */
    public static synchronized AbstractConsumerFactory getInstance() {
        if (null == instance) {
            instance = new ConsumerFactory();
        }
        return instance;
    }

    /**
     * 构建Consumer
     *
     * @param properties
     * @return
     */
    @Override
    public <K, V> IConsumer<K, V> getConsumer(Map<String, Object> properties) {
        return factory.getConsumer(properties);
    }

    /**
     * 构建Consumer
     *
     * @param properties
     * @param proxyIp    client 连接的proxy ip
     * @return
     */
    @Override
    public <K, V> IConsumer<K, V> getConsumer(Map<String, Object> properties, String proxyIp) {
        return factory.getConsumer(properties, proxyIp);
    }

}
