package com.huawei.cloudsop.mq.api.consumer;

import com.huawei.cloudsop.mq.exception.CommitFailedExceptition;

import java.util.List;

/**
 * 简化了API的消费者，由调用者控制拉取频率，并在处理完成后确认消息。
 */
public interface SimpleConsumer<K, V> {

    /**
     * 拉取消息
     *
     * @return list
     */
    List<IConsumerRecord<K, V>> get();

    /**
     * 确认拉取到的消息已经处理完成。与get方法是成对的。
     *
     * @param list
     * @throws CommitFailedExceptition 消息无法提交
     */
    void done(List<IConsumerRecord<K, V>> list) throws CommitFailedExceptition;

    /**
     * close
     */
    void close();

}
