package com.huawei.trans.ptn.vmtcustom.bittest.model;

/**
 * Carries one PRBS test's settings and results. Every field is public, so the setters are not the
 * only way it changes.
 */
public class PrbsTestInfo
{

    /**
     * -1 means no mode has been set yet; every String field starts as null instead.
     */
    public int prbsTestMode = -1;
    
    public String position = null;

    public String vc4IfNumber = null;

    public String vc4IfName = null;

    public String direction = null;

    public String action = null;

    public String testMode = null;

    public String testPeriod = null;

    public String codeType = null;

    public String beginTime = null;

    /**
     * Progress is kept as text here, while the progress query returns an integer.
     */
    public String curProgress = null;

    /**
     * The error count is text too, so callers must parse it before doing arithmetic with it.
     */
    public String errCount = null;

    /**
     * VC12 fields stay null unless the test targets a VC12 under the VC4.
     */
    public String vc12IfNumber = null;

    public String vc12IfName = null;

    public String frameMode = null;

    /**
     * @return the prbsTestMode
     */
    public int getPrbsTestMode()
    {
        return prbsTestMode;
    }
    
    /**
     * @return the position
     */
    public String getPosition()
    {
        return position;
    }

    /**
     * @return the vc4IfNumber
     */
    public String getVc4IfNumber()
    {
        return vc4IfNumber;
    }

    /**
     * @return the vc4IfName
     */
    public String getVc4IfName()
    {
        return vc4IfName;
    }

    /**
     * @return the direction
     */
    public String getDirection()
    {
        return direction;
    }

    /**
     * @return the action
     */
    public String getAction()
    {
        return action;
    }

    /**
     * @return the testMode
     */
    public String getTestMode()
    {
        return testMode;
    }

    /**
     * @return the testPeriod
     */
    public String getTestPeriod()
    {
        return testPeriod;
    }

    /**
     * @return the codeType
     */
    public String getCodeType()
    {
        return codeType;
    }

    /**
     * @return the beginTime
     */
    public String getBeginTime()
    {
        return beginTime;
    }

    /**
     * @return the curProgress
     */
    public String getCurProgress()
    {
        return curProgress;
    }

    /**
     * @return the errCount
     */
    public String getErrCount()
    {
        return errCount;
    }

    /**
     * @return the vc12IfNumber
     */
    public String getVc12IfNumber()
    {
        return vc12IfNumber;
    }

    /**
     * @return the vc12IfName
     */
    public String getVc12IfName()
    {
        return vc12IfName;
    }

    /**
     * @return the frameMode
     */
    public String getFrameMode()
    {
        return frameMode;
    }

    /**
     * @param prbsTestMode the prbsTestMode to set
     */
    public void setPrbsTestMode(int prbsTestMode)
    {
        this.prbsTestMode = prbsTestMode;
    }

    /**
     * @param position the position to set
     */
    public void setPosition(String position)
    {
        this.position = position;
    }

    /**
     * @param vc4IfNumber the vc4IfNumber to set
     */
    public void setVc4IfNumber(String vc4IfNumber)
    {
        this.vc4IfNumber = vc4IfNumber;
    }

    /**
     * @param vc4IfName the vc4IfName to set
     */
    public void setVc4IfName(String vc4IfName)
    {
        this.vc4IfName = vc4IfName;
    }

    /**
     * @param direction the direction to set
     */
    public void setDirection(String direction)
    {
        this.direction = direction;
    }

    /**
     * @param action the action to set
     */
    public void setAction(String action)
    {
        this.action = action;
    }

    /**
     * @param testMode the testMode to set
     */
    public void setTestMode(String testMode)
    {
        this.testMode = testMode;
    }

    /**
     * @param testPeriod the testPeriod to set
     */
    public void setTestPeriod(String testPeriod)
    {
        this.testPeriod = testPeriod;
    }

    /**
     * @param codeType the codeType to set
     */
    public void setCodeType(String codeType)
    {
        this.codeType = codeType;
    }

    /**
     * @param beginTime the beginTime to set
     */
    public void setBeginTime(String beginTime)
    {
        this.beginTime = beginTime;
    }

    /**
     * @param curProgress the curProgress to set
     */
    public void setCurProgress(String curProgress)
    {
        this.curProgress = curProgress;
    }

    /**
     * @param errCount the errCount to set
     */
    public void setErrCount(String errCount)
    {
        this.errCount = errCount;
    }

    /**
     * @param vc12IfNumber the vc12IfNumber to set
     */
    public void setVc12IfNumber(String vc12IfNumber)
    {
        this.vc12IfNumber = vc12IfNumber;
    }

    /**
     * @param vc12IfName the vc12IfName to set
     */
    public void setVc12IfName(String vc12IfName)
    {
        this.vc12IfName = vc12IfName;
    }

    /**
     * @param frameMode the frameMode to set
     */
    public void setFrameMode(String frameMode)
    {
        this.frameMode = frameMode;
    }

}
