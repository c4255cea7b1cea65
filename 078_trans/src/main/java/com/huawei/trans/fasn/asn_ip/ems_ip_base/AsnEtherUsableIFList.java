/*
 * List of usable interfaces that AsnEtherUsableBD holds per slot. It adds no behaviour beyond the
 * base list, only a fixed serialVersionUID and a copy constructor.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_base;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 槽位接口列表
 *
 */
@NiClass
public class AsnEtherUsableIFList extends BaseFStructList<AsnEtherUsableIF> {
    /** 序列 */
    private static final long serialVersionUID = -120704155903310889L;

    /** 无参构造 */
    public AsnEtherUsableIFList() {
    }

    /** 构造函数 
     * @param arg arg
     */
    public AsnEtherUsableIFList(AsnEtherUsableIFList arg) {
        copy(arg);
    }
}
