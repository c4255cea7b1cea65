/*
 * Carries the state of one NQA test flow as seen on one interface: the flow and test it belongs
 * to, the endpoint role, timing values, status and the reflector it uses. All values sit in
 * nullable boxed fields that plain accessors read and write, and every instance reports the NQA
 * feature. String constants give each property's name, and getAllProperties gathers a subset of
 * those names into one collection. Identity rests on the superclass comparison plus testFlowId,
 * testName and runningIndex, which equals and hashCode both use, so instances can act as keys in
 * hashed collections.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;

public class NqaIfInfoOnFlow extends VmfMO {
    private static final long serialVersionUID = 1711307957983948491L;

    // 测试流id
    public static final String TEST_FLOW_ID = "testFlowId";

    // 接口名
    public static final String IF_NAME = "ifName";

    // 端点类型
    public static final String SAP_ROLE = "sapRole";
    
    /** 端点类型 */
    public static final class FLOW_ROLE_ENUM
    {
        /**
         * sapRole is an Integer like the codes below, 1 for the sending end and 2 for the
         * receiving end, but setSapRole accepts any value, including null.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 1-发端
         */
        public static final Integer NQA_INSTANCE    = 1;
        
        /**
         * 2-收端
         */
        public static final Integer NQA_REFLECTOR = 2;
    }

    // 测试名
    public static final String TEST_NAME = "testName";

    // 流序列号
    public static final String FLOW_SERIAL_NUM = "flowSerialNum";

    public static final String START_TIME = "startTime";

    // 流状态
    public static final String STATUS = "status";

    // 反射器id
    public static final String REFLECTOR_ID = "reflectorId";

    // 流老化时间
    public static final String AGE_TIME = "ageTime";

    // 流配置时间
    public static final String CONFIG_DURATION = "configDuration";

    // 流上报时间
    public static final String PERF_DURATION = "perfDuration";
    
    // 流报文大小
    public static final String PACKET_SIZES = "packetSizes";


    // 是否交换端口
    public static final String EXCHANGE_PORT = "exchangePort";

    /**
     * Integer codes for the port-exchange flag, 0 for no and 1 for yes; the exchangePort field of
     * this class stores a Boolean, not these codes.
     */
    public static final class EXCHANGE_PORT_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer NOT_EXCHANGE_PORT = 0; // 否

        public static final Integer EXCHANGE_PORT = 1; // 是

    }
    
    // 流执行索引
    public static final String RUNNING_INDEX = "runningIndex";

    /**
     * testFlowId, testName and runningIndex are the three fields that equals and hashCode compare;
     * every other field can differ between two equal instances.
     */
    private Long testFlowId; // 测试流id

    private String ifName; // 接口名

    private Integer sapRole; // 端点类型

    private String testName; // 测试名

    private Long flowSerialNum; // 流序列号

    private Long startTime;

    private Integer status; // 流状态

    private Long reflectorId; // 反射器id

    private Long ageTime; // 流老化时间

    private Long configDuration; // 流配置时间

    private Long perfDuration; // 流上报时间

    private String packetSizes;
    
    /**
     * Boxed, so it can be null as well as true or false, and callers that unbox the getter's
     * result must allow for null.
     */
    private Boolean exchangePort; // 是否交换端口

    private Long runningIndex;
    
    /**
     * Returns FeatureName.NQA for every instance, whatever its fields hold.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.NQA;
    }

    /**
     * Builds a fresh array of twelve property names on each call and hands it to
     * CommonUtil.genList to produce the returned collection. FLOW_SERIAL_NUM and RUNNING_INDEX are
     * not among them, so code that walks this list does not visit those two properties.
     */
    public static Collection<String> getAllProperties()
    {
        String[] propertyList = new String[] {
                TEST_FLOW_ID, IF_NAME, SAP_ROLE, TEST_NAME, START_TIME, STATUS,
                REFLECTOR_ID, AGE_TIME, CONFIG_DURATION, PERF_DURATION, PACKET_SIZES,
                EXCHANGE_PORT };
        return CommonUtil.genList(propertyList);
    }

    
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starting from the superclass hash keeps the inherited identity in the result. Each of
        // the three fields is then folded in as result = 31 * result + field hash, with null
        // adding 0. For example, with a superclass hash of 0, testFlowId 1, testName null and
        // runningIndex 3: 0*31+1 = 1, then 1*31+0 = 31, then 31*31+3 = 964. Overflow wraps
        // silently in int arithmetic.
        int result = super.hashCode();
        result = prime * result + ((testFlowId == null) ? 0 : testFlowId.hashCode());
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((runningIndex == null) ? 0 : runningIndex.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // The superclass check runs first, so its identity must match before any field of this
        // class is compared.
        if (!super.equals(obj))
            return false;
        // Comparing exact classes rather than using instanceof means an instance never equals a
        // subclass instance, even when the field values match.
        if (getClass() != obj.getClass())
            return false;
        NqaIfInfoOnFlow other = (NqaIfInfoOnFlow) obj;
        // Each of the three fields is compared null-safely: two nulls match, but a null and a
        // non-null do not. These are the same fields hashCode uses, so equal objects always get
        // equal hashes.
        if (testFlowId == null)
        {
            if (other.testFlowId != null)
                return false;
        }
        else if (!testFlowId.equals(other.testFlowId))
            return false;
        if (runningIndex == null)
        {
            if (other.runningIndex != null)
                return false;
        }
        else if (!runningIndex.equals(other.runningIndex))
            return false;
        if (testName == null)
        {
            if (other.testName != null)
                return false;
        }
        else if (!testName.equals(other.testName))
            return false;
        return true;
    }

    public Long getTestFlowId()
    {
        return testFlowId;
    }

    public String getIfName()
    {
        return ifName;
    }

    public Integer getSapRole()
    {
        return sapRole;
    }

    public String getTestName()
    {
        return testName;
    }

    public Long getFlowSerialNum()
    {
        return flowSerialNum;
    }

    public Long getStartTime()
    {
        return startTime;
    }

    public Integer getStatus()
    {
        return status;
    }

    public Long getReflectorId()
    {
        return reflectorId;
    }

    public Long getAgeTime()
    {
        return ageTime;
    }

    public Long getConfigDuration()
    {
        return configDuration;
    }

    public Long getPerfDuration()
    {
        return perfDuration;
    }
    
    public String getPacketSizes()
    {
    	return packetSizes;
    }

    public Boolean getExchangePort()
    {
        return exchangePort;
    }

    public Long getRunningIndex()
    {
        return runningIndex;
    }

    public void setTestFlowId(Long testFlowId)
    {
        this.testFlowId = testFlowId;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    public void setSapRole(Integer sapRole)
    {
        this.sapRole = sapRole;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    public void setFlowSerialNum(Long flowSerialNum)
    {
        this.flowSerialNum = flowSerialNum;
    }

    public void setStartTime(Long startTime)
    {
        this.startTime = startTime;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public void setReflectorId(Long reflectorId)
    {
        this.reflectorId = reflectorId;
    }

    public void setAgeTime(Long ageTime)
    {
        this.ageTime = ageTime;
    }

    public void setConfigDuration(Long configDuration)
    {
        this.configDuration = configDuration;
    }

    public void setPerfDuration(Long perfDuration)
    {
        this.perfDuration = perfDuration;
    }

    public void setPacketSizes(String packetSizes)
    {
    	this.packetSizes = packetSizes;
    }
    
    public void setExchangePort(Boolean exchangePort)
    {
        this.exchangePort = exchangePort;
    }

    public void setRunningIndex(Long runningIndex)
    {
        this.runningIndex = runningIndex;
    }

}
