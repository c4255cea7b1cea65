/*
 * Request for name information about a list of ports, where flag selects extended mode 0 or basic
 * mode 1. flag starts at -1, which matches neither documented mode, so a request whose mode was
 * never set can be told apart from either mode.
 */
package com.huawei.trans.fasn.asn_fiber.ems_jni_fiber;

import com.huawei.trans.fasn.asn_common.ems_common.AsnPortIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取名称信息<br/>
 *  
 */
@NiClass
public class AsnJNIGetBasicNameInfoReq extends BaseFStruct {
    // 端口ID
    public AsnPortIndexList portIndexList = new AsnPortIndexList();

    // 0：根据neID获取neName，frame获取frameName，slot获取slotName，porID获取portName获取多个扩展属性信息（只支持光纤端口）。
    // 1：根据portID获取portName获取基本属性名称信息（只支持光纤端口）。
    public int flag = -1;

    public AsnJNIGetBasicNameInfoReq()
    {
    }

    /**
     * Copy constructor; delegates to the inherited copy method for both the port list and the
     * flag.
     */
    public AsnJNIGetBasicNameInfoReq(AsnJNIGetBasicNameInfoReq o)
    {
        copy(o);
    }
}
