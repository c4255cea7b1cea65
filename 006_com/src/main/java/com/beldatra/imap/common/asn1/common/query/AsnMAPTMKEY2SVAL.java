/*
 * Typed BaseFStructList of AsnTMKEY2SVAL entries from the check package. It adds only a serial
 * version and a default and a copy constructor, with no lookup of its own.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnTMKEY2SVAL;

/**
 * 多个关键因子到设备软件版本文件列表的映射。
 */
public class AsnMAPTMKEY2SVAL extends BaseFStructList<AsnTMKEY2SVAL> {
    /**
     * 序列化唯一标示
     */
    private static final long serialVersionUID = 4060614024828447450L;

    /**
     * 默认的构造函数。
     */
    public AsnMAPTMKEY2SVAL() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param aiAsnMAPTMKEY2SVAL 被拷贝的对象
     **/
    public AsnMAPTMKEY2SVAL(AsnMAPTMKEY2SVAL aiAsnMAPTMKEY2SVAL) {
        // Content is taken from the given source through the inherited copy; no null check happens
        // here.
        copy(aiAsnMAPTMKEY2SVAL);
    }
}
