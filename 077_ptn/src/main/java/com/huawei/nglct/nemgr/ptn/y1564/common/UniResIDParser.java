package com.huawei.nglct.nemgr.ptn.y1564.common;

/**
 * 用于解析FDN字符串的类
 */
public interface UniResIDParser {
    /**
     * 将当前对象用FDN格式序列化
     * @return 当前对象的FDN格式字符串
     */
    public String serialize();
    
    /**
     * 根据FDN字符串创建对象
     * 
     * @param fdn 读入的FDN的字符串
     * @return 与fdn对应的MO
     */
    public Object deserialize(String fdn);
}
