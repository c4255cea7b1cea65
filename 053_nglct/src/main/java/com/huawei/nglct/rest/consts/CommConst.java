/*
 * Holds constants shared by the REST servlets. The JSON content type goes through NFKC
 * normalization, which leaves this all-ASCII text unchanged, and the private constructor blocks
 * instantiation.
 */
package com.huawei.nglct.rest.consts;

import java.text.Normalizer;

/**
 * 公共常量类,对rest接口的所有servlet提供的公共常量
 *
 */
public final class CommConst {
    /**
     * 字符集
     */
    public static final String CONTENT_TYPE_JSON
            = Normalizer.normalize("application/json;charset=UTF-8", Normalizer.Form.NFKC);

    /**
     * neid
     */
    public static final String NEID_PARAM = "neid";

    /**
     * 无效的ID值
     */
    public static final int INVALID_ID = -1;

    /**
     * 直接从ne获取数据的标志
     */
    public static final int GET_DATA_FROM_NE = 1;

    private CommConst() {

    }
}
