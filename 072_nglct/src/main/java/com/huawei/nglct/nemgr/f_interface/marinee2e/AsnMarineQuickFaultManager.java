/*
 * Describes one recipient of quick-fault notices: an identifier, a channel code and the
 * destination address that the code applies to.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineQuickFaultManager extends BaseFStruct {

    public AsnMarineQuickFaultManager() {
    }

    /**
     * Duplicates a recipient entry through the inherited copy.
     */
    public AsnMarineQuickFaultManager(AsnMarineQuickFaultManager from) {
        copy(from);
    }

    /** 通知人ID */
    public byte[] name;

    /** 通知类型 0 email 1 短信 */
    public BigInteger type;

    /** 通知手机/邮箱 */
    public byte[] address;
}
