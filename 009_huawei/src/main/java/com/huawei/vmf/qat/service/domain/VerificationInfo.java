/*
 * Pairs an attribute xpath with a Verification and a type string. Either may be supplied at
 * construction or replaced later through the setters.
 */
package com.huawei.vmf.qat.service.domain;

public class VerificationInfo
{
    /**
     * Type of the check. It is null when the xpath-only constructor is used and nothing is set
     * later.
     */
    private String type;
    /**
     * 长度/范围/枚举等校验条件对象
     */
    private Verification verification;

    /**
     * 当前信息中属性xpath
     */
    private String xpath;

    /**
     * Leaves verification and type null until their setters run.
     */
    public VerificationInfo(String xpath)
    {
        this.xpath = xpath;
    }

    public VerificationInfo(String xpath, Verification verification, String type)
    {
        this.xpath = xpath;
        this.verification = verification;
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public Verification getVerification()
    {
        return verification;
    }

    public String getXpath()
    {
        return xpath;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setVerification(Verification verification)
    {
        this.verification = verification;
    }

    public void setXpath(String xpath)
    {
        this.xpath = xpath;
    }

}
