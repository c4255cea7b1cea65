package com.huawei.cloudsop.mq.api.consumer;

/**
 * 构建Consumer时参数属性类
 */
public final class ConsumerProperty {

    /**
     * 消费组id
     */
    public static final String GROUP_ID = "group.id";

}
