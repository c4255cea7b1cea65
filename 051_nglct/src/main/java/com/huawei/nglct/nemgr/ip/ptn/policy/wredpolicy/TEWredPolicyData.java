package com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 * WRED策略基础信息类
 *
 */
public class TEWredPolicyData {

    /**策略ID */
    private int policyId;
    
    /**策略名称 */
    private String policyName;
    
    /**策略类别*/
    private int policyType;
    
    /**阈值模式*/
    private int wredThMode = 1;
    
    /**队列长度*/
    private long wredQueueLength = -1;
    
    /**RED丢包信息*/
    private int redLowLimit = 0;
    /**
     * Red thresholds default to 0 and probability to 100 until setRedDropInfo or the single-field
     * setters change them; getDropLow, getDropHigh and getDropProbability read these fields for
     * color 1.
     */
    private int redHighLimit = 0;
    private int redProbability = 100;
    
    /**Yellow丢包信息*/
    private int yellowLowLimit = 0;
    /**
     * Yellow defaults match red: limits 0, probability 100; getDropLow and the other color lookups
     * read these fields for color 2.
     */
    private int yellowHighLimit = 0;
    private int yellowProbability = 100;
    
    /**Green丢包信息*/
    private int greenLowLimit = 0;
    /**
     * Green defaults match red: limits 0, probability 100; getDropLow and the other color lookups
     * read these fields for color 3.
     */
    private int greenHighLimit = 0;
    private int greenProbability = 100; 
    
    /**
     * Leaves id, name and type at 0 or null, so a policy built this way goes to the service list
     * in TEWredPolicyListMgr, because only type 1 selects the port list.
     */
    public TEWredPolicyData(){
        
    }
    
    /**
     * policyType picks the list in TEWredPolicyListMgr: 1 means the port list and any other value
     * means the service list.
     */
    public TEWredPolicyData(int policyId, String policyName, int policyType){
        this.policyId = policyId;
        this.policyName = policyName;
        this.policyType = policyType;
    }
    
    /**
     * RED丢包参数设置
     * @param low 下限
     * @param high 上限
     * @param prob 丢包概率
     */
    public void setRedDropInfo(int low,int high, int  prob)
    {
        // Stores the values as given, with no check that low is at most high or that prob is in
        // any range.
        redLowLimit = low;
        redHighLimit = high;
        redProbability = prob;
    }
    
    /**
     * yellow丢包参数设置
     * @param low 下限
     * @param high 上限
     * @param prob 丢包概率
     */
    public void setYellowDropInfo(int low,int high, int  prob)
    {
        yellowLowLimit = low;
        yellowHighLimit = high;
        yellowProbability = prob;
    }
    
    /**
     * green丢包参数设置
     * @param low 下限
     * @param high 上限
     * @param prob 丢包概率
     */
    public void setGreenDropInfo(int low,int high, int  prob)
    {
        greenLowLimit = low;
        greenHighLimit = high;
        greenProbability = prob;
    }
    
    /**
     * 获取下限
     * @param color 颜色
     * @return 下限值
     */
    public int getDropLow(int color)
    {
        // An unknown color logs the value and returns 0, the same as an unset limit, so callers
        // cannot tell the two apart.
        int dropLow = 0;
        switch (color)
        {
            // Color codes 1, 2 and 3 map to red, yellow and green, matching the color switch in
            // TECreateWredPolicyBean.
            case 1:
                dropLow = this.getRedLowLimit();
                break;
                
            case 2:
                dropLow = this.getYellowLowLimit();
                break;
                
            case 3:
                dropLow = this.getGreenLowLimit();
                break;
            default:
                TELogFactory.getNormalLogger().info(
                        "TEWredPolicyData.getDropLow() color:" + color + " not in case!");
        }
        
        return dropLow;
    }
    
    /**
     * 获取上限
     * @param color 颜色
     * @return 上限
     */
    public int getDropHigh(int color)
    {
        // An unknown color logs the value and returns 0.
        int retVal = 0;
        switch (color)
        {
            case 1:
                retVal = this.getRedHighLimit();
                break;
                
            case 2:
                retVal = this.getYellowHighLimit();
                break;
                
            case 3:
                retVal = this.getGreenHighLimit();
                break;
            default:
                TELogFactory.getNormalLogger().info(
                        "TEWredPolicyData.getDropHigh() color:" + color + " not in case!");
        }
        
        return retVal;
    }
    
    /**
     * 获取丢包
     * @param color 颜色
     * @return 丢包概率
     */
    public int getDropProbability(int color)
    {
        // An unknown color returns 100, the same as the field defaults, so it reads like an
        // untouched color.
        int retVal = 100;
        switch (color)
        {
            case 1:
                retVal = this.getRedProbability();
                break;
                
            case 2:
                retVal = this.getYellowProbability();
                break;
                
            case 3:
                retVal = this.getGreenProbability();
                break;
            default:
                TELogFactory.getNormalLogger().info(
                        "TEWredPolicyData.getDropProbability() color:" + color + " not in case!");
        }
        
        return retVal;
    }
    
    
    
    
    /**
     * @return the greenHighLimit
     */
    public int getGreenHighLimit() {
        return greenHighLimit;
    }

    /**
     * @param greenHighLimit the greenHighLimit to set
     */
    public void setGreenHighLimit(int greenHighLimit) {
        this.greenHighLimit = greenHighLimit;
    }

    /**
     * @return the greenLowLimit
     */
    public int getGreenLowLimit() {
        return greenLowLimit;
    }

    /**
     * @param greenLowLimit the greenLowLimit to set
     */
    public void setGreenLowLimit(int greenLowLimit) {
        this.greenLowLimit = greenLowLimit;
    }

    /**
     * @return the greenProbability
     */
    public int getGreenProbability() {
        return greenProbability;
    }

    /**
     * @param greenProbability the greenProbability to set
     */
    public void setGreenProbability(int greenProbability) {
        this.greenProbability = greenProbability;
    }

    /**
     * @return the policyId
     */
    public int getPolicyId() {
        return policyId;
    }
    /**
     * @param policyId the policyId to set
     */
    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }
    /**
     * @return the policyName
     */
    public String getPolicyName() {
        return policyName;
    }
    /**
     * @param policyName the policyName to set
     */
    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }
    /**
     * @return the policyType
     */
    public int getPolicyType() {
        return policyType;
    }
    /**
     * @param policyType the policyType to set
     */
    public void setPolicyType(int policyType) {
        this.policyType = policyType;
    }
    /**
     * @return the redHighLimit
     */
    public int getRedHighLimit() {
        return redHighLimit;
    }
    /**
     * @param redHighLimit the redHighLimit to set
     */
    public void setRedHighLimit(int redHighLimit) {
        this.redHighLimit = redHighLimit;
    }
    /**
     * @return the redLowLimit
     */
    public int getRedLowLimit() {
        return redLowLimit;
    }
    /**
     * @param redLowLimit the redLowLimit to set
     */
    public void setRedLowLimit(int redLowLimit) {
        this.redLowLimit = redLowLimit;
    }
    /**
     * @return the redProbability
     */
    public int getRedProbability() {
        return redProbability;
    }
    /**
     * @param redProbability the redProbability to set
     */
    public void setRedProbability(int redProbability) {
        this.redProbability = redProbability;
    }
    /**
     * @return the yellowHighLimit
     */
    public int getYellowHighLimit() {
        return yellowHighLimit;
    }
    /**
     * @param yellowHighLimit the yellowHighLimit to set
     */
    public void setYellowHighLimit(int yellowHighLimit) {
        this.yellowHighLimit = yellowHighLimit;
    }
    /**
     * @return the yellowLowLimit
     */
    public int getYellowLowLimit() {
        return yellowLowLimit;
    }
    /**
     * @param yellowLowLimit the yellowLowLimit to set
     */
    public void setYellowLowLimit(int yellowLowLimit) {
        this.yellowLowLimit = yellowLowLimit;
    }
    /**
     * @return the yellowProbability
     */
    public int getYellowProbability() {
        return yellowProbability;
    }
    /**
     * @param yellowProbability the yellowProbability to set
     */
    public void setYellowProbability(int yellowProbability) {
        this.yellowProbability = yellowProbability;
    }

    public int getWredThMode() {
        return wredThMode;
    }

    public void setWredThMode(int wredThMode) {
        this.wredThMode = wredThMode;
    }

    public long getWredQueueLength() {
        return wredQueueLength;
    }

    public void setWredQueueLength(long wredQueueLength) {
        this.wredQueueLength = wredQueueLength;
    }
}
