package com.huawei.uflight.qxprotocol.eqx.channel;

/**
 * 构造EQX消息<br>
 */
public interface IMSGFactory {
    /**
     * 获得一个构造好的EQX消息对象<br>
     * 
     * @return 构造好的EQX消息对象
     */
    public String getMSG();
}
