package com.huawei.trans.util.tedata;

import com.huawei.core.util.collection.NameValuePair;

/**
 *
 * 国际化按值匹配实体
 * 
 */
public class TENameValuePair extends NameValuePair {

    /**
     * 构造函数
     * 
     * @param nameId 匹配值
     * @param value 国际化资源key
     */
    public TENameValuePair(int nameId, String value) {
        // The int id is the value matched on; the string is the resource key.
        super(nameId, value);
    }
}
