package com.huawei.nglct.cbb.xmlinterpreter;

/**
 * 宏修改接口
 * 
 * 
 */
public interface TEParserPara
{
}
