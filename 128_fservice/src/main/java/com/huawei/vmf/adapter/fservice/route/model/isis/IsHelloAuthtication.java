package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 功能：getISISHello报文认证配置信息
 */
public class IsHelloAuthtication extends VmfMO {

    /**
     * No toString is overridden here, so the password fields are not listed by this class.
     */
    private static final long serialVersionUID = -1347049060667000098L;

    /*
     * 层次类型(层1还是层2,具体从芯片查询数据是返回字段是levelType)     返回名称
     * 连接变量名：levelType
     * 范围：1～3
     * 含义：1表示LEVEL_1，2表示LEVEL_2，3表示LEVEL_1_2
    */
    public static final String LEVEL_TYPE = "levelType";

    /**
     * Part of the identity together with passwordType, instanceId and ifName. An interface can
     * hold one entry per level and authentication type.
     */
    private Integer levelType;

    /**
     * levelType可选字段
     */
    public static final class LEVEL_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer LEVEL_1 = 1;
        public static final Integer LEVEL_2 = 2;
        public static final Integer LEVEL_1_2 = 3;
    }

    /*
     * 认证类型(1为SIMPLE,2为MD5,3为HMAC_SHA256,从芯片查询时返回的字段为passwordType)     返回名称
     * 连接变量名：passwordType
     * 范围：1～3
     * 含义：1为SIMPLE,2为MD5
     * 3为HMAC_SHA256
    */
    public static final String PASSWORD_TYPE = "passwordType";

    /**
     * Selects which secret field applies: SIMPLE uses simplePassword, and MD5 or HMAC_SHA256 use
     * md5Password. No setter enforces this pairing.
     */
    private Integer passwordType;

    /*
     * ISIS进程标识     返回true
     * 连接变量名：instanceId
     * 类型：Long
     *范围：1～4294967295
    */
    public static final String INSTANCE_ID = "instanceId";

    /**
     * Range starts at 1 here, unlike instanceId in the other ISIS classes, which allow 0.
     */
    private Long instanceId;

    /*
     * 密文信息     返回true
     * 连接变量名：md5Password
     * 类型：String
     * 范围：24-24Byte
    */
    public static final String MD5_PASSWORD = "md5Password";

    private String md5Password;

    /*
     * 明文信息     返回true
     * 连接变量名：simplePassword
     * 类型：String
     * 范围：6-6Byte
    */
    public static final String SIMPLE_PASSWORD = "simplePassword";

    private String simplePassword;

    /*
     * 接口名     返回true
     * 连接变量名：ifName
     * 类型：String
     * 范围：1-63Byte
    */
    public static final String IF_NAME = "ifName";

    private String ifName;

    /*
     * 业务类型     返回true
     * 连接变量名：serviceType
     * 类型：Integer
     *范围：0～2
     *含义：1为ip报文，2为非ip报文
    */
    public static final String SERVICE_TYPE = "serviceType";

    /**
     * serviceType可选字段
     */
    public static final class SERVICE_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer IP = 1;
        public static final Integer OSI = 2;
    }

    private Integer serviceType;

    /*
     * 密钥ID     返回true
     * 连接变量名：keyId
     * 类型：Long
     *范围：1～255,0～0xffff
    */
    public static final String KEY_ID = "keyId";

    /**
     * Held as Long to cover both stated ranges, 1 to 255 and 0 to 0xffff.
     */
    private Long keyId;

    /**
     * passwordType可选字段
     */
    public static final class PASSWORD_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer SIMPLE = 1;
        public static final Integer MD5 = 2;
        public static final Integer HMAC_SHA256 = 3;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.ISISCOMM;
    }

    /**
     * [返回对象的哈希值]
     * @return [返回对象的哈希值]
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Passwords, keyId and serviceType are left out of the hash and equals. Two objects that
        // differ only in secret or key ID compare equal.
        int result = super.hashCode();
        result = prime * result + ((levelType == null) ? 0 : levelType.hashCode());
        result = prime * result + ((passwordType == null) ? 0 : passwordType.hashCode());
        result = prime * result + ((instanceId == null) ? 0 : instanceId.hashCode());
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /**
     * <判断两个对象是否相等>
     * @param obj <一个对象的引用>
     * @return <如果指定对象和“this”相等，就返回“true>
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        // An exact class match is required, so subclasses never compare equal.
        if (getClass() != obj.getClass())
            return false;

        IsHelloAuthtication other = (IsHelloAuthtication) obj;
        // The field order differs from hashCode. This is harmless because both methods use the
        // same set of fields.
        return (Objects.equals(levelType, other.levelType)) && (Objects.equals(passwordType, other.passwordType)) && (Objects.equals(ifName, other.ifName)) && (Objects.equals(instanceId, other.instanceId));
    }

    /**
     * 获取 接口名
     * @return 返回 接口名
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * 获取 ISIS进程标识
     * @return 返回 ISIS进程标识
     */
    public Long getInstanceId() {
        return instanceId;
    }

    /**
     * 获取 层次类型(层1还是层2,具体从芯片查询数据是返回字段是levelType)
     * @return 返回 层次类型(层1还是层2,具体从芯片查询数据是返回字段是levelType)
     */
    public Integer getLevelType() {
        return levelType;
    }

    /**
     * 获取 密文信息
     * @return 返回 密文信息
     */
    public String getMd5Password() {
        return md5Password;
    }

    /**
     * 获取 密钥ID
     * @return 返回 密钥ID
     */
    public Long getKeyId() {
        return keyId;
    }

    /**
     * 获取 认证类型(1为SIMPLE,2为MD5,3为HMAC_SHA256,从芯片查询时返回的字段为passwordType)
     * @return 返回 认证类型(1为SIMPLE,2为MD5,3为HMAC_SHA256,从芯片查询时返回的字段为passwordType)
     */
    public Integer getPasswordType() {
        return passwordType;
    }

    /**
     * 获取 业务类型
     * @return 返回 业务类型
     */
    public Integer getServiceType() {
        return serviceType;
    }

    /**
     * 获取 明文信息
     * @return 返回 明文信息
     */
    public String getSimplePassword() {
        return simplePassword;
    }

    /**
     * 设置 接口名
     *
     * @param ifName 接口名
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * 设置 ISIS进程标识
     *
     * @param instanceId ISIS进程标识
     */
    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * 设置 层次类型(层1还是层2,具体从芯片查询数据是返回字段是levelType)
     *
     * @param levelType 层次类型(层1还是层2,具体从芯片查询数据是返回字段是levelType)
     */
    public void setLevelType(Integer levelType) {
        this.levelType = levelType;
    }

    /**
     * 设置 密文信息
     *
     * @param md5Password 密文信息
     */
    public void setMd5Password(String md5Password) {
        this.md5Password = md5Password;
    }

    /**
     * 设置 密钥ID
     *
     * @param keyId 密钥ID
     */
    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    /**
     * 设置 认证类型(1为SIMPLE,2为MD5,3为HMAC_SHA256,从芯片查询时返回的字段为passwordType)
     *
     * @param passwordType 认证类型(1为SIMPLE,2为MD5,3为HMAC_SHA256,从芯片查询时返回的字段为passwordType)
     */
    public void setPasswordType(Integer passwordType) {
        this.passwordType = passwordType;
    }

    /**
     * 设置 业务类型
     *
     * @param serviceType 业务类型
     */
    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * 设置 明文信息
     *
     * @param simplePassword 明文信息
     */
    public void setSimplePassword(String simplePassword) {
        this.simplePassword = simplePassword;
    }

}
