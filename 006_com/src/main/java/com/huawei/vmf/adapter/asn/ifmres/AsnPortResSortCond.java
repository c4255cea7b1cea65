/*
 * One sort key for the sorted PTN port query: sortType and ascend are both BigInteger with no
 * default, so each is null until set.
 */
package com.huawei.vmf.adapter.asn.ifmres;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 排序条件
 * */
@NiClass  
public class AsnPortResSortCond extends BaseFStruct {
    
    
    /**
     * 排序类型
     * */
    public BigInteger sortType;
    
    public BigInteger ascend;
        
    public AsnPortResSortCond() {
        super();
    }
    
    public AsnPortResSortCond(AsnPortResSortCond arg) {
        super();
        copy(arg);
    }
}
