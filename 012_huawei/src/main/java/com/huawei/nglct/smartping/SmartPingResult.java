package com.huawei.nglct.smartping;

/***********************************************************************
 * 
 * Smart Ping result information
 *
 ***********************************************************************/
public class SmartPingResult
{
    /**
     * Admin Name
     */
    private String adminName;

    /**
     * Test Name
     */
    private String testName;

    /**
     * Packet received
     */
    private Long packetRecv;

    /**
     * Packet send
     */
    private Long packetSend;

    /**
     * Loss ratio
     */
    private Integer lossRatio;

    /**
     * Rtt min
     */
    private Long rttMin;

    /**
     * Rtt max
     */
    private Long rttMax;

    /**
     * Average rtt
     */
    private Long averageRtt;

    /**
     * Smart ping status
     */
    private Integer status;

    /**
     * Error type
     */
    private Integer errorType;

    /**
     * Smart Ping status
     */
    public static final class STATUS_ENUM
    {
        /**
         * The status field holds these values; neither the field nor this class enforces them.
         */
        public static final Integer PROCESSING = 0;

        public static final Integer FINISHED = 1;
    }

    /**
     * Smart ping error type
     */
    public static final class ERROR_TYPE_ENUM
    {
        /**
         * The errorType field holds these values; neither the field nor this class enforces them.
         */
        public static final Integer SUCCESS = 0;

        public static final Integer FAILED = 1;
    }

    /**
     * 
     * Get admin name
     * 
     * @return admin name
     * 
     */
    public String getAdminName()
    {
        return this.adminName;
    }

    /**
     * 
     * Set admin name
     * 
     * @param adminName
     *            admin name
     * 
     */
    public void setAdminName(final String adminName)
    {
        this.adminName = adminName;
    }

    /**
     * 
     * Set test name
     * 
     * @param testName
     *            test name
     * 
     */
    public void setTestName(final String testName)
    {
        this.testName = testName;
    }

    /**
     * 
     * Get test name
     * 
     * @return test name
     * 
     */
    public String getTestName()
    {
        return this.testName;
    }

    /**
     * 
     * Set packet received
     * 
     * @param packetRecv
     *            packet received
     * 
     */
    public void setPacketRecv(final Long packetRecv)
    {
        this.packetRecv = packetRecv;
    }

    /**
     * 
     * Get packet received
     * 
     * @return packet received
     * 
     */
    public Long getPacketRecv()
    {
        return this.packetRecv;
    }

    /**
     * 
     * Set packet send
     * 
     * @param packetSend
     *            packet send
     * 
     */
    public void setPacketSend(final Long packetSend)
    {
        this.packetSend = packetSend;
    }

    /**
     * 
     * Get packet send
     * 
     * @return packet send
     * 
     */
    public Long getPacketSend()
    {
        return this.packetSend;
    }

    /**
     * 
     * Set loss ratio
     * 
     * @param lossRatio
     *            loss ratio
     * 
     */
    public void setLossRatio(final Integer lossRatio)
    {
        this.lossRatio = lossRatio;
    }

    /**
     * 
     * Get loss ratio
     * 
     * @return loss ratio
     * 
     */
    public Integer getLossRatio()
    {
        return this.lossRatio;
    }

    /**
     * 
     * Set rtt min
     * 
     * @param rttMin
     *            rtt min
     * 
     */
    public void setRttMin(final Long rttMin)
    {
        this.rttMin = rttMin;
    }

    /**
     * 
     * Get rtt min
     * 
     * @return rtt min
     * 
     */
    public Long getRttMin()
    {
        return this.rttMin;
    }

    /**
     * 
     * Set rtt max
     * 
     * @param rttMax
     *            rtt max
     * 
     */
    public void setRttMax(final Long rttMax)
    {
        this.rttMax = rttMax;
    }

    /**
     * 
     * Get rtt max
     * 
     * @return rtt max
     * 
     */
    public Long getRttMax()
    {
        return this.rttMax;
    }

    /**
     * 
     * Set average rtt
     * 
     * @param averageRtt
     *            average rtt
     * 
     */
    public void setAverageRtt(final Long averageRtt)
    {
        this.averageRtt = averageRtt;
    }

    /**
     * 
     * Get average rtt
     * 
     * @return average rtt
     * 
     */
    public Long getAverageRtt()
    {
        return this.averageRtt;
    }

    public void setStatus(final Integer status)
    {
        this.status = status;
    }

    public Integer getStatus()
    {
        return this.status;
    }

    public void setErrorType(final Integer errorType)
    {
        this.errorType = errorType;
    }

    public Integer getErrorType() {
        return errorType;
    }

    /**
     * Only adminName and testName are mixed in, on top of Object's identity hash. Two equal
     * objects therefore get different hashes unless they are the same instance.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The two name hashes are added together, so swapping adminName and testName gives the
        // same value.
        result = prime * result + ((adminName == null) ? 0 : adminName.hashCode())
                + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // super.equals is Object's identity check, so any object that is not this one returns
        // false at this point and the name comparison below is never reached for it.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SmartPingResult other = (SmartPingResult) obj;
        // Throws NullPointerException when this object's testName or adminName is null.
        if (testName.equals(other.testName)
                && adminName.equals(other.adminName)) {
            return true;
        }
        return false;
    }
}
