/*
 * Response to a span modification: a single status return plus a list of detailed errors. Both are
 * created with the object, so a fresh instance can be read without null checks on either member.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 修改span段——响应
 */
@NiClass
public class AsnModifySpanRsp extends BaseFStruct {

    /**
     * 返回结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    
    
    
    /**
     * 具体的数据结果
     */
    public AsnDetailErrList detailRet = new AsnDetailErrList();

    /**
     * 构造函数
     */
    public AsnModifySpanRsp() {
        super();
    }
    
    /**
     * 拷贝构造函数
     * 
     * @param asnCreateLineRspThat
     *            被拷贝的对象
     */
    public AsnModifySpanRsp(AsnModifySpanRsp asnCreateLineRspThat) {
        super();
        // Copying after base construction keeps the initialized defaults from overriding the
        // copied values.
        copy(asnCreateLineRspThat);
    }
}
