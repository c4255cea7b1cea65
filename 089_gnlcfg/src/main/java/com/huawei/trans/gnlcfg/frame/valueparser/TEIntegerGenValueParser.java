/*
 * Registers the base string conversion under the key INT.
 */
package com.huawei.trans.gnlcfg.frame.valueparser;

/**
 * Integer类型存储格式转换器
 * 
 */
public class TEIntegerGenValueParser extends TEBaseTypeGenValueParser {

    @Override
    public String getBiasName() {

        return "INT";
    }

}
