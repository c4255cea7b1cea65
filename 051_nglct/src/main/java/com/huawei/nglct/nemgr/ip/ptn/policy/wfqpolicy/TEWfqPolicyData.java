package com.huawei.nglct.nemgr.ip.ptn.policy.wfqpolicy;

/**
 * WFQ策略数据
 */
public class TEWfqPolicyData
{
    /* 策略ID */
    private int policyId;
    /* 策略名称 */
    private String policyName;
    /* AF1参数 */
    private int af1;
    /* AF2参数 */
    private int af2;
    /* AF3参数 */
    private int af3;
    /* AF4参数 */
    private int af4;

    /**
     * 默认构造
     */
    public TEWfqPolicyData()
    {
    }

    /**
     * <构造参数1>
     * 
     * @param policyId
     *            int
     * @param policyName
     *            String
     */
    public TEWfqPolicyData(int policyId, String policyName)
    {
        // This constructor leaves af1 to af4 at 0.
        this.policyId = policyId;
        this.policyName = policyName;
    }

    /**
     * <构造参数2>
     * 
     * @param policyId
     *            int
     * @param policyName
     *            String
     * @param af1
     *            int
     * @param af2
     *            int
     * @param af3
     *            int
     * @param af4
     *            int
     */
    public TEWfqPolicyData(int policyId, String policyName, int af1, int af2,
            int af3, int af4)
    {
        this.policyId = policyId;
        this.policyName = policyName;

        this.af1 = af1;
        this.af2 = af2;
        this.af3 = af3;
        this.af4 = af4;
    }

    /**
     * @return af1 返回 af1.
     */
    public int getAf1()
    {
        return af1;
    }

    /**
     * @param af1
     *            对 af1进行赋值.
     */
    public void setAf1(int af1)
    {
        this.af1 = af1;
    }

    /**
     * @return af2 返回 af2.
     */
    public int getAf2()
    {
        return af2;
    }

    /**
     * @param af2
     *            对 af2进行赋值.
     */
    public void setAf2(int af2)
    {
        this.af2 = af2;
    }

    /**
     * @return af3 返回 af3.
     */
    public int getAf3()
    {
        return af3;
    }

    /**
     * @param af3
     *            对 af3进行赋值.
     */
    public void setAf3(int af3)
    {
        this.af3 = af3;
    }

    /**
     * @return af4 返回 af4.
     */
    public int getAf4()
    {
        return af4;
    }

    /**
     * @param af4
     *            对 af4进行赋值.
     */
    public void setAf4(int af4)
    {
        this.af4 = af4;
    }

    /**
     * @return policyId 返回 policyId.
     */
    public int getPolicyId()
    {
        return policyId;
    }

    /**
     * @param policyId
     *            对 policyId进行赋值.
     */
    public void setPolicyId(int policyId)
    {
        this.policyId = policyId;
    }

    /**
     * @return policyName 返回 policyName.
     */
    public String getPolicyName()
    {
        return policyName;
    }

    /**
     * @param policyName
     *            对 policyName进行赋值.
     */
    public void setPolicyName(String policyName)
    {
        this.policyName = policyName;
    }

    /**
     * setAfAttribute
     * 
     * @param af1
     *            int
     * @param af2
     *            int
     * @param af3
     *            int
     * @param af4
     *            int
     */
    public void setAfAttribute(int af1, int af2, int af3, int af4)
    {
        // All four AF values are replaced together, with no range checks.
        this.af1 = af1;
        this.af2 = af2;
        this.af3 = af3;
        this.af4 = af4;
    }

}
