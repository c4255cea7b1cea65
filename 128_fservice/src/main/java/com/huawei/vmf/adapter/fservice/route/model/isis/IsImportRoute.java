package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 功能：getISIS路由导入配置信息
 */
public class IsImportRoute extends VmfMO {

    /**
     * Identity is protocol, instanceId, addressFamily, mtId and processId plus the VmfMO key.
     * Cost, cost type, level and policy are payload.
     */
    private static final long serialVersionUID = 8889743909707032557L;

    /*
     * 协议号     返回true
     * 取值：1为直连, 2为OSPF，3为静态，4为ISIS，5为RIP
     * 连接变量名：protocol
     * 类型：Integer
     *范围：0～9
     *含义：1为直连, 2为OSPF，3为静态，4为ISIS，5为RIP，6为BGP，7为OSPFV3，8为RIPNG，9为ALL
    */
    public static final String PROTOCOL = "protocol";

    /**
     * protocol可选字段
     */
    public static final class PROTOCOL_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer DIRECT = 1;

        public static final Integer OSPF = 2;

        public static final Integer STATIC = 3;

        public static final Integer ISIS = 4;

        public static final Integer RIP = 5;

        public static final Integer BGP = 6;

        public static final Integer OSPFV3 = 7;

        public static final Integer RIPNG = 8;

        public static final Integer ALL = 9;
    }

    private Integer protocol;

    /*
     * 实例标识     返回true
     * 连接变量名：instanceId
     * 类型：Long
     *范围：0～4294967295
    */
    public static final String INSTANCE_ID = "instanceId";

    /**
     * Held as Long for the unsigned 32-bit range 0 to 4294967295.
     */
    private Long instanceId;

    /*
     * 地址类型     返回true
     * 连接变量名：addressFamily
     * 类型：Integer
     *范围：0～4
     *含义：
     *0 该值用于指示路由新增/修改/删除情况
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
     * 开销     返回true
     * 连接变量名：cost
     * 类型：Long
     *范围：0～4294967295
    */
    public static final String COST = "cost";

    /**
     * Long is needed because the cost range reaches 4294967295.
     */
    private Long cost;

    /*
     * 层次类型     返回true
     * 取值：0为空, 1为LEVEL_1, 2为LEVEL_2, 3为LEVEL_1_2
     * 连接变量名：levelType
     * 类型：Integer
     *范围：0～3
     *含义：0为NO_SET,1为LEVEL_1,2为LEVEL_2,3为LEVEL_1_2
    */
    public static final String LEVEL_TYPE = "levelType";

    /**
     * levelType可选字段
     */
    public static final class LEVEL_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer NO_SET = 0;

        public static final Integer LEVEL_1 = 1;

        public static final Integer LEVEL_2 = 2;

        public static final Integer LEVEL_1_2 = 3;
    }

    private Integer levelType;

    /*
     * 路由策略名     返回true
     * 连接变量名：routePolicyName
     * 类型：String
     * 范围：1-64Byte
    */
    public static final String ROUTE_POLICY_NAME = "routePolicyName";

    private String routePolicyName;

    /*
     * 进程号     返回true
     * 连接变量名：processId
     * 类型：Long
     *范围：1～4294967295
    */
    public static final String PROCESS_ID = "processId";

    /**
     * processId identifies the source process of the imported protocol. It is part of the key, so
     * the same protocol imported from two processes gives two distinct objects.
     */
    private Long processId;

    /*
     * 开销类型     返回名字
     * 取值：1为INTERNAL, 2为EXTERNAL
     * 连接变量名：costType
     * 类型：Integer
     *范围：1～2
     *含义：1为INTERNAL,2为EXTERNAL
    */
    public static final String COST_TYPE = "costType";

    /**
     * costType可选字段
     */
    public static final class COST_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer INTERNAL = 1;

        public static final Integer EXTERNAL = 2;
    }

    private Integer costType;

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
        // The hash covers the same five key fields that equals compares. Keep the two methods in
        // step when adding fields.
        int result = super.hashCode();
        result = prime * result + ((protocol == null) ? 0 : protocol.hashCode());
        result = prime * result + ((instanceId == null) ? 0 : instanceId.hashCode());
        result = prime * result + ((addressFamily == null) ? 0 : addressFamily.hashCode());
        result = prime * result + ((mtId == null) ? 0 : mtId.hashCode());
        result = prime * result + ((processId == null) ? 0 : processId.hashCode());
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

        IsImportRoute other = (IsImportRoute) obj;
        return (Objects.equals(instanceId, other.instanceId)) && (Objects.equals(addressFamily, other.addressFamily)) && (Objects.equals(mtId, other.mtId)) && (Objects.equals(protocol, other.protocol))
                && (Objects.equals(processId, other.processId));
    }

    /**
     * [重写toString方法]
     * @return [重写toString方法]
     */
    @Override
    public String toString() {
        // Prints the identity fields only. Cost, level and policy are omitted.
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
        sb.append(", protocol=");
        sb.append(protocol);
        sb.append(", processId=");
        sb.append(processId);
        sb.append("]");

        return sb.toString();
    }

    /**
     * 获取 地址类型
     * @return 返回 地址类型
     */
    public Integer getAddressFamily() {
        return addressFamily;
    }

    /**
     * 获取 开销
     * @return 返回 开销
     */
    public Long getCost() {
        return cost;
    }

    /**
     * 获取 开销类型
     * @return 返回 开销类型
     */
    public Integer getCostType() {
        return costType;
    }

    /**
     * 获取 实例标识
     * @return 返回 实例标识
     */
    public Long getInstanceId() {
        return instanceId;
    }

    /**
     * 获取 层次类型
     * @return 返回 层次类型
     */
    public Integer getLevelType() {
        return levelType;
    }

    /**
     * 获取 多拓扑标识
     * @return 返回 多拓扑标识
     */
    public Long getMtId() {
        return mtId;
    }

    /**
     * 获取 进程号
     * @return 返回 进程号
     */
    public Long getProcessId() {
        return processId;
    }

    /**
     * 获取 协议号
     * @return 返回 协议号
     */
    public Integer getProtocol() {
        return protocol;
    }

    /**
     * 获取 路由策略名
     * @return 返回 路由策略名
     */
    public String getRoutePolicyName() {
        return routePolicyName;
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
     * 设置 开销
     *
     * @param cost 开销
     */
    public void setCost(Long cost) {
        this.cost = cost;
    }

    /**
     * 设置 开销类型
     *
     * @param costType 开销类型
     */
    public void setCostType(Integer costType) {
        this.costType = costType;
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
     * 设置 层次类型
     *
     * @param levelType 层次类型
     */
    public void setLevelType(Integer levelType) {
        this.levelType = levelType;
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
     * 设置 进程号
     *
     * @param processId 进程号
     */
    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    /**
     * 设置 协议号
     *
     * @param protocol 协议号
     */
    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    /**
     * 设置 路由策略名
     *
     * @param routePolicyName 路由策略名
     */
    public void setRoutePolicyName(String routePolicyName) {
        this.routePolicyName = routePolicyName;
    }

}
