package com.huawei.core.alarm.overqx.buffer.almbuffer;

/**
 * 
 * 活动信息接口
 *
 */
public interface IAEData
{    
    /**
     * 活动SN
     * 
     * @return 活动SN
     */
    public int getSendingSN();
    
    /**
     * 设置活动SN
     * 
     * @param sendingSN 活动SN
     */
    public void setSendingSN(int sendingSN);
    
    /**
     * 获取活动接收时间
     * 
     * @return 活动接收时间
     */
    public long getSendingTime();
    
    /**
     * 设置活动接收时间
     * 
     * @param sendingTime 活动接收时间
     */
    public void setSendingTime(long sendingTime);
    
    /**
     * 判断活动等级是否属于紧急
     * 
     * @return true 是否属于紧急
     */
    public boolean isCriticalLevel();
    
    /**
     * 获取数据转换后的结果
     * 
     * @return 数据转换后的结果
     */
    public Object ConvertData();
}
