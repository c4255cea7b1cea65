/*
 * Shared constants: name length limits, error sentinels, client property keys and a delay used
 * around topic creation.
 */
package com.huawei.cloudsop.mq.constant;

public final class DatatransConst {

    public static final int MAX_TOPIC_LENGTH = 250;

    public static final int MAX_GROUPID_LENGTH = 255;

    public static final String EMPTY_STR = "";

    /**
     * Both sentinels are -1, a value no real partition number or offset takes, so callers can tell
     * them apart from results.
     */
    public static final int ERROR_PARTITION = -1;
    public static final long ERROR_OFFSET = -1;

    //kafka 安全认证相关的配置
    public static final String SSL_TRUSTSTORE_INFO = "ssl.truststore.password";
    public static final String SSL_KSTORE_INFO = "ssl.keystore.password";
    public static final String SSL_KSTORE_LOCATION = "ssl.keystore.location";
    public static final String SSL_TRUSTSTORE_LOCATION = "ssl.truststore.location";
    public static final String SSL_TRUSTSTOR_TYPE = "ssl.truststore.type";
    public static final String SSL_TRUSTSTOR_TYPE_DEFAULT = "JKS";
    public static final String SSL_KSTORE_TYPE = "ssl.keystore.type";
    public static final String SSL_WORKKEY_NAME = "ssl.workkey.name";

    public static final String SSL_KEY_INFO = "ssl.key.password";

    /**
     * Kafka client property keys naming the serializer classes for values and keys.
     */
    public static final String VALUE_SERIALIZER_CLASS = "value.serializer";
    public static final String SERIALIZER_CLASS = "key.serializer";

    public static final String VALUE_DESERIALIZER_CLASS = "value.deserializer";
    public static final String KDESERIALIZER_CLASS = "key.deserializer";

    /**
     * One second, expressed in milliseconds.
     */
    public static final long CREATE_TOPIC_DELAY_MS = 1000;
}
