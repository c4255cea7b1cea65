package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 聚合端口成员关系表
 */
public class TrunkMemberIf extends DeployableMO
{

    /**
     * Changing this value makes previously serialized TrunkMemberIf instances fail to deserialize.
     */
    private static final long serialVersionUID = 6694631590367239342L;

    /**
     * trunk接口名
     */
    public static final String IF_NAME = "ifName";

    /**
     * 聚合成员接口名
     */
    public static final String MEMBER_IF_NAME = "memberIfName";

    /**
     * 端口权重
     */
    public static final String WEIGHT = "weight";

    /**
     * 端口优先级
     */
    public static final String PORT_PRIORITY = "portPriority";

    /**
     * 聚合下单板成员口故障的处理方式 <br>
     * 0: 下单板成员口故障单板不告警。<br>
     * 1: 下单板成员口故障单板告警。
     */
    public static final String OPER_BIT = "operBit";

    private String ifName;

    private String memberIfName;

    /**
     * Has a setter but no getter in this class.
     */
    private Integer memberIfIndex;

    private Integer weight;

    private Integer portPriority;

    /**
     * 0 means a member fault on the board raises no alarm, 1 means it does.
     */
    private Integer operBit;

    public FeatureName getFeatureName()
    {
        return FeatureName.IFMTRUNK;
    }

    /**
     * Identity is the pair of trunk name and member name, so the same port in two trunks gives two
     * distinct objects.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Null names contribute 0 so an unnamed member still hashes.
        result = prime * result
            + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result
            + ((memberIfName == null) ? 0 : memberIfName.hashCode());
        return result;
    }

    /**
     * memberIfIndex, weight, portPriority and operBit are ignored; two members with the same names
     * but different weights are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class comparison keeps equals symmetric with subclasses.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TrunkMemberIf other = (TrunkMemberIf) obj;
        return Objects.equals(this.ifName, other.ifName)
            && Objects.equals(this.memberIfName, other.memberIfName);
    }

    /**
     * 设置 ifName 的值
     * 
     * @param ifName 要设置的 ifName
     */
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    /**
     * 设置 memberIfName 的值
     * 
     * @param memberIfName 要设置的 memberIfName
     */
    public void setMemberIfName(String memberIfName)
    {
        this.memberIfName = memberIfName;
    }

    /**
     * 设置 memberIfIndex 的值
     * 
     * @param memberIfIndex 要设置的 memberIfIndex
     */
    public void setMemberIfIndex(Integer memberIfIndex)
    {
        this.memberIfIndex = memberIfIndex;
    }

    /**
     * 设置 weight 的值
     * 
     * @param weight 要设置的 weight
     */
    public void setWeight(Integer weight)
    {
        this.weight = weight;
    }

    /**
     * 设置 portPriority 的值
     * 
     * @param portPriority 要设置的 portPriority
     */
    public void setPortPriority(Integer portPriority)
    {
        this.portPriority = portPriority;
    }

    /**
     * 设置 operBit 的值
     * 
     * @param operBit 要设置的 operBit
     */
    public void setOperBit(Integer operBit)
    {
        this.operBit = operBit;
    }

    /**
     * 获取 ifName 的值
     * 
     * @return 返回 ifName
     */
    public String getIfName()
    {
        return ifName;
    }

    /**
     * 获取 memberIfName 的值
     * 
     * @return 返回 memberIfName
     */
    public String getMemberIfName()
    {
        return memberIfName;
    }

    /**
     * 获取 weight 的值
     * 
     * @return 返回 weight
     */
    public Integer getWeight()
    {
        return weight;
    }

    /**
     * 获取 portPriority 的值
     * 
     * @return 返回 portPriority
     */
    public Integer getPortPriority()
    {
        return portPriority;
    }

    /**
     * 获取端口故障的处理方式
     * 
     * @return 端口故障的处理方式
     */
    public Integer getOperBit()
    {
        return operBit;
    }

}
