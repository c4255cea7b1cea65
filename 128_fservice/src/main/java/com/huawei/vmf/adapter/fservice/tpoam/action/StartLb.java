/*
 * Gathers the parameters of a StartLb action for the MPLSTPOAM feature: the megName instance,
 * target node settings, count, timeout, ttl, packet size, request-TLV flag, interval, exp, a test
 * name and a session ID. Every field is a boxed type left null until set, and no setter validates
 * its input, so ranges and codes are the caller's concern. Every field except strSessionID has a
 * string key whose text equals the field name.
 */
package com.huawei.vmf.adapter.fservice.tpoam.action;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class StartLb extends VmfMO
{
    private static final long serialVersionUID = 568035098644194217L;

    public static final String MEG_NAME = "megName";

    public static final String NODE_TYPE = "nodeType";

    public static final String COUNT = "count";

    public static final String TIME_OUT = "timeout";

    public static final String NODE_ID = "nodeId";

    public static final String MIP_ID = "mipId";

    public static final String TTL = "ttl";

    public static final String PACKETSIZE = "packetSize";

    public static final String ISREQUESTTLV = "isRequestTlv";

    public static final String INTERVAL = "interval";

    public static final String TEST_NAME = "testName";
    
    public static final String EXP = "exp";
    
    /**
     * Codes for nodeType: 0 selects MEP and 1 selects MIP.
     */
    public static final class NODE_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer MEP = 0;
        
        public static final Integer MIP = 1;
    }
    
    /**
     * 支持不同发送间隔的LB检测，支持100ms、1000ms和10000ms。
     */
    public final static class INTERVAL_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Codes run 1 to 3 for 100, 1000 and 10000 ms, so a value of 2 asks for 1000 ms.
         * StartLteLb uses the same numbering.
         */
        public static final Integer INTERVAL100MS = 1;
        
        public static final Integer INTERVAL1000MS = 2;

        public static final Integer INTERVAL10000MS = 3;
    }
    
    // VS用于区分实例的属性 范围：取值范围为实际部署网元的名称 默认值：无
    private String megName;

    private Integer nodeType;

    /**
     * count and timeout are Long here, while StartLteLb keeps timeout as an Integer, so values
     * moved between the two need a conversion.
     */
    private Long count;

    private Long timeout;

    private String nodeId;

    private Integer mipId;

    private Integer ttl;

    private Integer packetSize;

    /**
     * As a boxed Boolean, null means unset and is distinct from false; unboxing it without a null
     * check would throw NullPointerException.
     */
    private Boolean isRequestTlv;

    /**
     * Holds an INTERVAL_ENUM code rather than milliseconds.
     */
    private Integer interval;
    
    private Integer exp;

    /**
     * Unlike every other field, this one has no key constant; it is set only through
     * setStrSessionID.
     */
    private String strSessionID;

    /**
     * ClearLb and StopLb also carry this field next to megName.
     */
    private String testName;

    // 返回此MO描述的特性
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    public String getMegName()
    {
        return megName;
    }

    public Integer getNodeType()
    {
        return nodeType;
    }

    public Long getCount()
    {
        return count;
    }

    public Long getTimeout()
    {
        return timeout;
    }

    public String getNodeId()
    {
        return nodeId;
    }

    public Integer getMipId()
    {
        return mipId;
    }

    public Integer getTtl()
    {
        return ttl;
    }

    public Integer getPacketSize()
    {
        return packetSize;
    }

    public Boolean getIsRequestTlv()
    {
        return isRequestTlv;
    }

    public Integer getInterval()
    {
        return interval;
    }
    
    public Integer getExp()
    {
        return exp;
    }

    public String getStrSessionID()
    {
        return strSessionID;
    }

    public String getTestName()
    {
        return testName;
    }

    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    public void setNodeType(Integer nodeType)
    {
        this.nodeType = nodeType;
    }

    public void setCount(Long count)
    {
        this.count = count;
    }

    public void setTimeout(Long timeout)
    {
        this.timeout = timeout;
    }

    public void setNodeId(String nodeId)
    {
        this.nodeId = nodeId;
    }

    public void setMipId(Integer mipId)
    {
        this.mipId = mipId;
    }

    public void setTtl(Integer ttl)
    {
        this.ttl = ttl;
    }

    public void setPacketSize(Integer packetSize)
    {
        this.packetSize = packetSize;
    }

    public void setIsRequestTlv(Boolean isRequestTlv)
    {
        this.isRequestTlv = isRequestTlv;
    }

    public void setInterval(Integer interval)
    {
        this.interval = interval;
    }
    
    public void setExp(Integer exp)
    {
        this.exp = exp;
    }

    public void setStrSessionID(String strSessionID)
    {
        this.strSessionID = strSessionID;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

}
