package com.huawei.bsp.biz.common.util;

/**
 * Tokenizer类
 *
 */
public interface ITokenizer {

}
