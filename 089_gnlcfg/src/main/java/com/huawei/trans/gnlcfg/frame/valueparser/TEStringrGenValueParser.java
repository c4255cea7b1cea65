/*
 * Registers the base string conversion under the key STRING for string values.
 */
package com.huawei.trans.gnlcfg.frame.valueparser;

/**
 * string类型存储格式转换器
 * 
 */
public class TEStringrGenValueParser extends TEBaseTypeGenValueParser {

    public TEStringrGenValueParser() {

    }

    @Override
    public String getBiasName() {

        return "STRING";
    }

}
