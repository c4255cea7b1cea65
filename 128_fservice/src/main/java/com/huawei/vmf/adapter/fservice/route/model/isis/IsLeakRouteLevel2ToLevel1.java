package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 功能：getISIS层二路由在层一泄漏信息
 */
public class IsLeakRouteLevel2ToLevel1 extends VmfMO {

    /**
     * Identity is instanceId, addressFamily and mtId only, giving one level-2-to-level-1 leak
     * entry per instance, family and topology.
     */
    private static final long serialVersionUID = -6398057201596412341L;

    /*
     * 实例标识     返回true
     * 连接变量名：instanceId
     * 类型：Long
     *范围：0～4294967295
    */
    public static final String INSTANCE_ID = "instanceId";

    private Long instanceId;

    /*
     * 地址类型     返回true
     * 连接变量名：addressFamily
     * 类型：Integer
     *范围：0～4
     *含义：
     *0 该值暂不使用
     *1 保留，返回值一直为该值
     *2 IPv4单播地址族
     *3 该值暂不使用
     *4 该值暂不使用
     */
    public static final String ADDRESS_FAMILY = "addressFamily";

    private Integer addressFamily;

    /*
     * 多拓扑标识     返回true
     * 连接变量名：mtId
     * 类型：Long
     *范围：0～4294967295
    */
    public static final String MT_ID = "mtId";

    private Long mtId;

    /*
     * IP地址     返回true
     * 连接变量名：ipPrefix
     * 类型：String
     * 范围：256Byte
    */
    public static final String IP_PREFIX = "ipPrefix";

    private String ipPrefix;

    /*
     * ACL号或名     返回true
     * 连接变量名：aclNumOrName
     * 类型：String
     * 范围：1-2147483647,1-64Byte
    */
    public static final String ACL_NUM_OR_NAME = "aclNumOrName";

    private String aclNumOrName;

    /*
     * 路由策略名     返回true
     * 连接变量名：routePolicyName
     * 类型：String
     * 范围：1-64Byte
    */
    public static final String ROUTE_POLICY_NAME = "routePolicyName";

    private String routePolicyName;

    /*
     * 策略类型     返回名字
     * 连接变量名：policyType
     *范围：0～3
     *含义：0为LEAKNOTYPE,1为ACL_NUM_OR_NAME,2为IP_PREFIX,3为ROUTE_POLICY
    */
    public static final String POLICY_TYPE = "policyType";

    /**
     * policyType可选字段
     */
    public static final class POLICY_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NO_TYPE = 0;

        public static final Integer ACL_NUM_OR_NAME = 1;

        public static final Integer IP_PREFIX = 2;

        public static final Integer ROUTE_POLICY = 3;
    }

    /**
     * Selects which of the three policy fields is meaningful. No setter checks that the matching
     * field is filled.
     */
    private Integer policyType;

    /*
     * 路由标记(tag)     返回true
     * 连接变量名：tag
     * 类型：Long
    */
    public static final String TAG = "tag";

    /**
     * No range is declared. Long leaves room for an unsigned 32-bit tag.
     */
    private Long tag;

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
        // Only the key fields feed the hash, consistent with equals.
        int result = super.hashCode();
        result = prime * result + ((instanceId == null) ? 0 : instanceId.hashCode());
        result = prime * result + ((addressFamily == null) ? 0 : addressFamily.hashCode());
        result = prime * result + ((mtId == null) ? 0 : mtId.hashCode());
        return result;
    }

    /**
     * [重写toString方法]
     * @return [重写toString方法]
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("[devID=");
        sb.append(getDevID());
        sb.append(", vrID=");
        sb.append(getVrID());
        sb.append(", instanceId=");
        sb.append(instanceId);
        sb.append(", addressFamily=");
        sb.append(addressFamily);
        sb.append(", mtId=");
        sb.append(mtId);
        sb.append("]");

        return sb.toString();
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

        // An exact class match keeps this class from ever equalling the level-1-to-level-2 class
        // with identical fields.
        if (getClass() != obj.getClass())
            return false;

        IsLeakRouteLevel2ToLevel1 other = (IsLeakRouteLevel2ToLevel1) obj;
        return (Objects.equals(instanceId, other.instanceId)) && (Objects.equals(addressFamily, other.addressFamily)) && (Objects.equals(mtId, other.mtId));
    }

    /**
     * 获取 ACL号或名
     * @return 返回 ACL号或名
     */
    public String getAclNumOrName() {
        return aclNumOrName;
    }

    /**
     * 获取 地址类型
     * @return 返回 地址类型
     */
    public Integer getAddressFamily() {
        return addressFamily;
    }

    /**
     * 获取 实例标识
     * @return 返回 实例标识
     */
    public Long getInstanceId() {
        return instanceId;
    }

    /**
     * 获取 IP地址
     * @return 返回 IP地址
     */
    public String getIpPrefix() {
        return ipPrefix;
    }

    /**
     * 获取 多拓扑标识
     * @return 返回 多拓扑标识
     */
    public Long getMtId() {
        return mtId;
    }

    /**
     * 获取 策略类型
     * @return 返回 策略类型
     */
    public Integer getPolicyType() {
        return policyType;
    }

    /**
     * 获取 路由策略名
     * @return 返回 路由策略名
     */
    public String getRoutePolicyName() {
        return routePolicyName;
    }

    /**
     * 获取 路由标记(tag)
     * @return 返回 路由标记(tag)
     */
    public Long getTag() {
        return tag;
    }

    /**
     * 设置 ACL号或名
     *
     * @param aclNumOrName ACL号或名
     */
    public void setAclNumOrName(String aclNumOrName) {
        this.aclNumOrName = aclNumOrName;
    }

    /**
     * 设置 地址类型
     *
     * @param addressFamily 地址类型
     */
    public void setAddressFamily(Integer addressFamily) {
        this.addressFamily = addressFamily;
    }

    /**
     * 设置 实例标识
     *
     * @param instanceId 实例标识
     */
    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * 设置 IP地址
     *
     * @param ipPrefix IP地址
     */
    public void setIpPrefix(String ipPrefix) {
        this.ipPrefix = ipPrefix;
    }

    /**
     * 设置 多拓扑标识
     *
     * @param mtId 多拓扑标识
     */
    public void setMtId(Long mtId) {
        this.mtId = mtId;
    }

    /**
     * 设置 策略类型
     *
     * @param policyType 策略类型
     */
    public void setPolicyType(Integer policyType) {
        this.policyType = policyType;
    }

    /**
     * 设置 路由策略名
     *
     * @param routePolicyName 路由策略名
     */
    public void setRoutePolicyName(String routePolicyName) {
        this.routePolicyName = routePolicyName;
    }

    /**
     * 设置 路由标记(tag)
     *
     * @param tag 路由标记(tag)
     */
    public void setTag(Long tag) {
        this.tag = tag;
    }

}
