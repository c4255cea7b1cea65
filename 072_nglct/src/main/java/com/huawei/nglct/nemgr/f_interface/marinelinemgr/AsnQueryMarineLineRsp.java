/*
 * Response to the marine line existence query. It combines a single status return, a detailed
 * error list and the list of queried line structures. All three exist from construction, so a
 * fresh instance has no null member.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 海缆基础管理——查询海缆是否存在，响应
 */
@NiClass
public class AsnQueryMarineLineRsp extends BaseFStruct {

    
    /**
     * 查询海缆是否存在，返回结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**
     * 具体的数据结果
     */
    public AsnDetailErrList detailRet = new AsnDetailErrList();

    /**
     * 查询线路结构
     */
    public AsnQueryLineStrList queryLineStrList = new AsnQueryLineStrList();

    /**
     * 构造函数
     */
    public AsnQueryMarineLineRsp() {
        super();
    }
    
    
    /**
     * 拷贝构造函数
     * 
     * @param asnQueryMarineLineRspThat
     *            被拷贝的对象
     */
    public AsnQueryMarineLineRsp(AsnQueryMarineLineRsp asnQueryMarineLineRspThat) {
        super();
        // This runs after the field initializers, so the copied values are the last ones written.
        copy(asnQueryMarineLineRspThat);
    }
}
