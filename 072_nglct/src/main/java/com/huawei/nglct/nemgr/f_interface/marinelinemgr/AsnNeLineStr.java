/*
 * Identifies a line between two existing network elements by its line ID, source element ID and
 * sink element ID. All three are BigIntegers that remain null until assigned or copied in, because
 * no field has an initializer.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 查询网络中已存在NE之间的线路的详细信息
 */
@NiClass
public class AsnNeLineStr extends BaseFStruct {

    /**
     * 线路ID
     */
    public BigInteger lineID;

    /**
     * 源网元
     */
    public BigInteger srcNeID;
    
    /**
     * 汇聚网元
     */
    public BigInteger snkNeID;

    
    /**
     * 构造函数
     */
    public AsnNeLineStr() {
        super();
    }
    
    /**
     * 拷贝构造函数
     * 
     * @param asnNeStrThat
     *            被拷贝的对象
     */
    public AsnNeLineStr(AsnNeLineStr asnNeStrThat) {
        super();
        copy(asnNeStrThat);
    }
}
