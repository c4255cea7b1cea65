/*
 * Answers whether a slot keyword string denotes a private MAC TTP by looking for any of three
 * uppercase substrings.
 */
package com.huawei.nglct.gencfg.frame;

/**
 * <1>主要给脚本指针提供判定函数，其接口为打开二维表时用来判定资源时隙是否为私有时隙<br>
 * <2>选取关键词作为判定私有MAC_TTP依据：“MAC”&“ETHER”&“PORT”<br>
 */
public class TEMACTTPDomainJudger implements GetDomainMethodForScriptPtr {

    /**
     * 判定函数的方法
     *
     * @param domainStr
     *            判定关键字(时隙)
     * @return 是否为MAC_TTP
     */
    @Override
    public boolean judge(String domainStr) {

        // The match is case-sensitive and can fall anywhere in the string, so "FE_PORT1" gives
        // true; a null argument throws.
        return ((domainStr.indexOf( "MAC" ) != -1) || (domainStr.indexOf( "ETHER" ) != -1)
                || (domainStr.indexOf( "PORT" ) != -1));

    }

}
