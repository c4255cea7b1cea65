/*
 * Holds one IS-IS route priority entry: a level, a priority, a use flag and destination prefix
 * bytes; AsnIsSiteMT keeps these in isRoutePrioritys.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ISIS 路由优先级设置
 */
@NiClass
public class AsnIsRoutePriority extends BaseFStruct {

    /**
     * 等级
     */
    public int isLevel;
    
    /**
     * 优先级, 必选, integer - 路由优先级可选范围为[0-255]
     */
    public int priority;
    
    /**
     * 使用标签, 必选, integer
     */
    public int useflag;

    /**
     * 目的网络IP地址字符串
     */
    public byte[] ipprefix;

    /**
     * No -1 defaults are set here, so the ints start at 0 and ipprefix at null.
     */
    public AsnIsRoutePriority() {
        super();
    }

    public AsnIsRoutePriority(AsnIsRoutePriority rhs) {
        copy(rhs);
    }
}
