package com.huawei.uflight.qxprotocol.eqx.channel;

/**
 * 处理EQX消息体处理接口<br>
 */
public interface IEQXSessionHandler {
    /**
     * 处理一行EQX消息
     * 
     * @param packet 待处理EQX消息内容
     */
    public void handlePacket(String packet);
    
    /**
     * Variant that receives the raw bytes rather than a decoded string.
     */
    public void handlePacket(byte[] packet);
    
    /**
     * 处理EQX错误消息
     * 
     * @param error 待处理EQX错误消息内容
     */
    public void handleError(String error);
    
    /**
     * 获得EQX消息分隔符<br>
     * 
     * @return EQX消息分隔符
     */
    public String getPacketEndTag();
    
    /**
     * 获得字符集名称<br>
     * 
     * @return 字符集名称
     */
    public String getCharsetName();
}
