/*
 * Carries one query-type code in the public value field; the constants list the codes in use, and
 * the copy constructor fills this object from another through the inherited copy.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

public class AsnQryTypeEnum extends BaseFStructEnum {

    public int value;
    
    public static final int COMMONQRY = 0x01; // 普通查询
    public static final int DEFAULTQRY = 0x02; // 系统缺省查询
    public static final int CUSTOMIZEQRY = 0x03; // 用户自定义查询
    public static final int QUERYNEQRY = 0x04; // 网元搜索（服务器名称）
    
    public AsnQryTypeEnum() {

    }

    public AsnQryTypeEnum(int value) {
        this.value = value;
    }

    public AsnQryTypeEnum(AsnQryTypeEnum entity) {
        this.copy(entity);
    }
    
}
