/*
 * Holds one NQA reflector: its ID, interface name, aging time, port-exchange flag, a type code
 * and, for flow-based types, the flow IDs it reflects. The flow ID collection can be replaced
 * through its setter or grown through addReflectFlowIds, which creates the list on first use.
 * Equality and hashing rest on the superclass comparison plus reflectorId alone.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 反射器管理模糊过滤器
 * 
 */

public class NqaReflector extends VmfMO
{
    private static final long serialVersionUID = -6020067275641079914L;

    /* 反射器模糊过滤器查询条件 */
    // 反射器ID
    public static final String REFLECTOR_ID = "reflectorId";
    // 接口名称
    public static final String IF_NAME = "ifName";
    // 老化时长
    public static final String AGE_TIME = "ageTime";
    // 是否交换端口号
    public static final String EXCHANGE_PORT = "exchangePort";
    // 反射器类型
    public static final String REFLECTOR_TYPE = "reflectorType";
    // NQA 流ID
    public static final String REFLECT_FLOW_IDS = "reflectFlowIds";

    private Long reflectorId; // 反射器ID

    private String ifName; // 接口名称

    private Long ageTime; // 老化时长

    private Boolean exchangePort; // 是否交换端口号

    private Integer reflectorType; // 反射器类型

    /**
     * Stays null until setReflectFlowIds or a non-empty addReflectFlowIds call supplies a
     * collection, so getReflectFlowIds returns null before that.
     */
    private Collection<ReflectFlowId> reflectFlowIds; // NQA 流ID

    /**
     * A null or empty argument leaves the current collection untouched, and if that collection is
     * still null it stays null. Otherwise the method creates an ArrayList when none exists and
     * appends every element; a list it creates keeps duplicates. If the collection came from
     * setReflectFlowIds, it is the caller's own object, so appending changes that object, and that
     * object must support addAll.
     */
    public void addReflectFlowIds(Collection<ReflectFlowId> reflectFlowIds)
    {
        if(CollectionUtils.isEmpty(reflectFlowIds))
            return;
        
        if(null == this.reflectFlowIds)
            this.reflectFlowIds = new ArrayList<ReflectFlowId>();
        
        this.reflectFlowIds.addAll(reflectFlowIds);
    }
    public FeatureName getFeatureName()
    {
        return FeatureName.NQA;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // With a superclass hash h and reflectorId 10, the result is 31*h + 10; a null reflectorId
        // adds 0, which gives 31*h.
        result = prime * result + ((reflectorId == null) ? 0 : reflectorId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        NqaReflector other = (NqaReflector) obj;
        // Objects.equals treats two null reflector IDs as equal, so two reflectors without IDs
        // match whenever their superclass parts do.
        return Objects.equals(reflectorId, other.reflectorId);
    }

    public Long getReflectorId()
    {
        return reflectorId;
    }

    public String getIfName()
    {
        return ifName;
    }

    public Long getAgeTime()
    {
        return ageTime;
    }

    public Boolean getExchangePort()
    {
        return exchangePort;
    }

    public Integer getReflectorType()
    {
        return reflectorType;
    }

    public Collection<ReflectFlowId> getReflectFlowIds()
    {
        return reflectFlowIds;
    }

    public void setReflectorId(Long reflectorId)
    {
        this.reflectorId = reflectorId;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setAgeTime(Long ageTime)
    {
        this.ageTime = ageTime;
    }

    public void setExchangePort(Boolean exchangePort)
    {
        this.exchangePort = exchangePort;
    }

    public void setReflectorType(Integer reflectorType)
    {
        this.reflectorType = reflectorType;
    }

    public void setReflectFlowIds(Collection<ReflectFlowId> reflectFlowIds)
    {
        this.reflectFlowIds = reflectFlowIds;
    }

    public static final class REFLECTOR_TYPE_ENUM
    {
        /**
         * setReflectorType accepts any Integer, and the class does not tie the type code to
         * whether reflectFlowIds is filled.
         */
        private static final long serialVersionUID = 1L;

        /*
         * 接口所有测试反射器（当该值填写时，不填REFLECT_FLOW_IDS参数） 接口一般测试反射器（当该值填写时，不填REFLECT_FLOW_IDS参数）
         * 流一般测试反射器(填写时需填REFLECT_FLOW_IDS参数) 流测试反射器(填写时需填REFLECT_FLOW_IDS参数)
         */
        public static final Integer INTERFACE_ALL = 0;

        public static final Integer INTERFACE_GENERAL = 1;

        public static final Integer FLOW_GENERAL = 2;

        public static final Integer FLOW = 3;
    }

}
