// Stand-in for the MQ client SDK's consumer factory (outside code), which the MQ API's
// ConsumerFactory loads by this name: builds consumers on the in-process Broker. The proxy address
// has no role in-process.
package com.huawei.cloudsop.mq.impl.factory;

import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.factory.AbstractConsumerFactory;
import com.huawei.cloudsop.mq.impl.consumer.ConsumerImpl;

import java.util.Map;

public class ConsumerFactory implements AbstractConsumerFactory {
    @Override
    public <K, V> IConsumer<K, V> getConsumer(Map<String, Object> properties) {
        return new ConsumerImpl<>(properties);
    }

    @Override
    public <K, V> IConsumer<K, V> getConsumer(Map<String, Object> properties, String proxyIp) {
        return getConsumer(properties);
    }
}
