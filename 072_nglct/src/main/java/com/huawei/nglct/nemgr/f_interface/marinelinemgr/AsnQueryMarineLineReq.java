/*
 * Request asking whether marine lines exist among a set of network elements. It holds a user ID,
 * which stays null until set, and an element ID list, which is created with the object.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 *查询海缆（包含已有基站的海缆）是否已经存在
 */
@NiClass
public class AsnQueryMarineLineReq extends BaseFStruct{
    
    
    /**
     * 用户ID
     */
    public BigInteger userID;
    
    /**
     * 网元列表
     */
    public AsnNEIDList neList = new AsnNEIDList();

    /**
     * 构造函数
     */
    public AsnQueryMarineLineReq() {
        super();
    }

    /**
     * 拷贝构造函数
     * 
     * @param asnQueryMarineLineReqThat
     *            被拷贝的对象
     */
    public AsnQueryMarineLineReq(AsnQueryMarineLineReq asnQueryMarineLineReqThat) {
        super();
        // Copying after base construction keeps the source's values from being replaced by the
        // defaults.
        copy(asnQueryMarineLineReqThat);
    }
}
