/*
 * Supplies two fixed 12-step retransmission schedules, one for data frames and one for SYN frames.
 * Each schedule's length equals RETANSMIT_TIMES_LIMIT, and each last step equals the matching
 * MAX_TIMEOUT value.
 */
package com.huawei.uflight.qxprotocol.eqx.constants;

public class EQXRetransmitStrategy
{
	//最大重传次数
    public static final int RETANSMIT_TIMES_LIMIT = 12;

    //数据最大重传时间
    public static final int DATA_RETRANSMIT_MAX_TIMEOUT = 558;
    
    //SYN最大重传时间
    public static final int SYN_RETRANSMIT_MAX_TIMEOUT = 248;
    
  //数据重传策略
    private static final int[] DATA_RETRANSMIT_STRATEGY =
        { 20, 26, 38, 62, 110, 174, 238, 302, 366, 430, 494, 558 };
    
    //SYN重传策略
    private static final int[] SYN_RETRANSMIT_STRATEGY =
        { 2, 4, 8, 16, 24, 40, 56, 88, 120, 152, 184, 248 };

    
	/**
     * 获取数据重传规则.
     * @return 数据重传计算规则
     */
    public static int[] getDataRetransmitStrategy()
    {
        // Returns a copy, so callers cannot change the shared schedule.
        return DATA_RETRANSMIT_STRATEGY.clone();
    }

    /**
     * 获取SYN报文重传规则.
     * @return SYN报文重传计算规则
     */
    public static int[] getSynRetransmitStrategy()
    {
        return SYN_RETRANSMIT_STRATEGY.clone();
    }
}
