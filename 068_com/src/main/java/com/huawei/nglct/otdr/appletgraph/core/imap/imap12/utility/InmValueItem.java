/*
 * Base for parsed value items; it records only a type code, STRING_TYPE or OBJECT_TYPE, which a
 * subclass constructor sets once.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

/**
 * 描述：SyntaxItem 的类.
 *
 */
public class InmValueItem {
    private int type;

    /**
    * 枚举为字符串.
    */
    public static final int STRING_TYPE = 2;

    /**
    * 枚举为Object.
    */
    public static final int OBJECT_TYPE = 1;

    /**
    * InmValueItem构造方法.
    * @param type  数据类型
    */
    protected InmValueItem(int type) {
        this.type = type;
    }

    /**
    * InmValueItem的数据类型.
    */
    public int getType() {
        return type;
    }
}
