/*
 * Request to modify spans. It carries the user ID, the line given by its ID and two end elements,
 * a span count and the list of span structures. The nested members are created with the object,
 * while userID and spanNum stay null until set.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 修改span段——请求
 */
@NiClass
public class AsnModifySpanReq extends BaseFStruct {

    /**
     * 该功能的用户ID
     */
    public BigInteger userID;
    
    /**
     * 所在网络情况
     */
    public AsnNeLineStr neLine = new AsnNeLineStr();
    
    /**
     * 需要修改span段的数量
     */
    public BigInteger spanNum;
    
    
    /**
     * span段结构list
     */
    public AsnSpanStructList spanStrLst = new AsnSpanStructList();

    /**
     * 构造函数
     */
    public AsnModifySpanReq() {
        super();
    }

    /**
     * 拷贝构造函数
     * 
     * @param asnSpanAddReqThat
     *            被拷贝的对象
     */
    public AsnModifySpanReq(AsnModifySpanReq asnSpanAddReqThat) {
        super();
        // The field defaults already exist when this runs, so what the copy writes is what the new
        // request keeps.
        copy(asnSpanAddReqThat);
    }
}
