/*
 * Typed @NiClass list of AsnNeOCLineStr entries built on BaseFStructList. Its copying constructor
 * passes the source list to the inherited copy, and the default constructor adds nothing.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNeOCLineStrList extends BaseFStructList<AsnNeOCLineStr> {
    private static final long serialVersionUID = -2781019104810985856L;
    //构造函数
    public AsnNeOCLineStrList(AsnNeOCLineStrList struct) {
        copy(struct);
    }
    //构造函数
    public AsnNeOCLineStrList() {
    }
}
