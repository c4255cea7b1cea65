/*
 * Plain data holder for one modify result: a single status return, a line structure and a bulk
 * return list. All three are created with the object, so a new instance has none of them null.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 海缆基础管理——修改海缆，单个结果
 * 
 */
@NiClass
public class AsnModifyResult extends BaseFStruct {

    /**
     * 返回结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**
     * 具体线路结构
     */
    public AsnMarineLineStruct line = new AsnMarineLineStruct();
    
    /**
     * 具体的批量数据结果
     */
    public AsnBulkReturn reslutList = new AsnBulkReturn();


    /**
     * 构造函数
     */
    public AsnModifyResult() {
        super();
    }
    
    /**
     * 拷贝构造函数
     * 
     * @param asnModifyResultThat
     *            被拷贝的对象
     */
    public AsnModifyResult(AsnModifyResult asnModifyResultThat) {
        super();
        // This runs after super() and the field initializers, so the values taken from the source
        // replace the fresh defaults instead of being overwritten by them.
        copy(asnModifyResultThat);
    }
}
