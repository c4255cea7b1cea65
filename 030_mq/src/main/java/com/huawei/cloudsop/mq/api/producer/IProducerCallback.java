/*
 * Abstract handler passed to IProducer.send; subclasses implement onCompletion, which receives
 * metadata, an exception and the primary record.
 */
package com.huawei.cloudsop.mq.api.producer;

import com.huawei.cloudsop.mq.api.common.IRecordMetadata;

public abstract class IProducerCallback<K,V> {

    public IProducerCallback(IProducerRecord<K,V> record) {

    }

    public abstract void onCompletion(IRecordMetadata metadata, Exception exception, IProducerRecord<K,V> primaryRecord);


}
