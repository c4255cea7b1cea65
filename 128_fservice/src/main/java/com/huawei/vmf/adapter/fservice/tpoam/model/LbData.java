package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * LB（环回）测试数据
 *
 */
public class LbData extends VmfMO {
    /**
     * Keep this value fixed so that serialized LbData objects remain readable.
     */
    private static final long serialVersionUID = 8732829793149603842L;

    /**
     * LB MEG_NAME
     */
    public static final String MEG_NAME = "megName";
    
    /**
     * RESULT_TYPE
     */
    public static final String RESULT_TYPE = "resultType";
    
    /**
     * RTT
     */
    public static final String RTT = "rtt";
    
    /**
     * BYTES
     */
    public static final String BYTES = "bytes";
    
    /**
     * INDEX
     */
    public static final String INDEX = "index";
    
    /**
     * TEST_NAME
     */
    public static final String TEST_NAME = "testName";
    
    /**
     * LbData does not override equals or hashCode, so comparisons use whatever the base class
     * provides.
     */
    private String megName;
    
    /**
     * resultType holds a code from RESULT_TYPE_ENUM; rtt and bytes are only meaningful in relation
     * to that code.
     */
    private Integer resultType;
    
    private Long rtt;
    
    private Long bytes;
    
    /**
     * This index is a Long, whereas DmResultData uses a BigInteger for its index, so the two
     * cannot be compared directly.
     */
    private Long index;
    
    private String testName;
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLSTPOAM;
    }


    /**
     * @return the megName
     */
    public String getMegName() {
        return megName;
    }


    /**
     * @return the resultType
     */
    public Integer getResultType() {
        return resultType;
    }


    /**
     * @return the rtt
     */
    public Long getRtt() {
        return rtt;
    }


    /**
     * @return the bytes
     */
    public Long getBytes() {
        return bytes;
    }

    
    /**
     * @return the index
     */
    public Long getIndex() {
        return index;
    }


    /**
     * @return the testName
     */
    public String getTestName() {
        return testName;
    }


    /**
     * @param megName the megName to set
     */
    public void setMegName(String megName) {
        this.megName = megName;
    }


    /**
     * @param resultType the resultType to set
     */
    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }


    /**
     * @param rtt the rtt to set
     */
    public void setRtt(Long rtt) {
        this.rtt = rtt;
    }


    /**
     * @param bytes the bytes to set
     */
    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }
    
    /**
     * @param index the index to set
     */
    public void setIndex(Long index) {
        this.index = index;
    }


    /**
     * @param testName the testName to set
     */
    public void setTestName(String testName) {
        this.testName = testName;
    }


    /**
     * RESULT_TYPE 
     */
   public static final class RESULT_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * SUCCESS
         */
        public static final Integer SUCCESS = 0;

        /**
         * TIMEOUT
         */
        public static final Integer TIMEOUT = 1;

        /**
         * FAILED
         */
        public static final Integer FAILED = 2;

    }
}
