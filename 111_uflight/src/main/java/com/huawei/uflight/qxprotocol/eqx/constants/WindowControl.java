/*
 * Integer limits for channel send windows, send counts used after packet loss without an ack, and
 * small numeric constants. RETRANS_PACKET_MAX caps how many messages SendMsgCache.retransmit()
 * resends in one pass.
 */
package com.huawei.uflight.qxprotocol.eqx.constants;

public class WindowControl
{
    //初始发送个数
    public final static int CHANNEL_SEND_BUFFER_SIZE_EQX2_START = 50;
    
    //最大发送个数
    public final static int CHANNEL_SEND_BUFFER_SIZE_EQX2_MAX = 110;
    
    //最小发送个数
    public final static int CHANNEL_SEND_BUFFER_SIZE_EQX2_MIN = 80;
       
    //丢包后如果没有ack，初始继续发送数量
    public final static int RETRANS_CHANNEL_SEND_BUFFER_SIZE_EQX2_START = 15;
    
    //丢包后如果没有ack，最大继续发送数量
    public final static int RETRANS_CHANNEL_SEND_BUFFER_SIZE_EQX2_MAX = 25;
       
    //丢包后如果没有ack，最小继续发送数量
    public final static int RETRANS_CHANNEL_SEND_BUFFER_SIZE_EQX2_MIN = 15;    
    public final static int DELAY_TOPTAL = 35;

    public static final int NORMAL_ACK_SEQ_DIFF = 18;
    
    //value 1
    public static final int ONE = 1;

    //value 2
    public static final int TWO = 2;

    //value 4
    public static final int FOUR = 4;
    
    //value 5
    public static final int FIVE = 5;
    
    // 重传队列报文重传个数
    public static final int RETRANS_PACKET_MAX = 5;
}
