/*
 * Full result of a line query: source and sink line structures, the span and equipment lists, a
 * remark held as raw bytes, and a consistency value. The nested structures and lists are created
 * with the object, but remark and isConsistent start null, so readers must check those two.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 查询线路结构
 * 
 */
@NiClass
public class AsnQueryLineStr extends BaseFStruct {

    /**
     * 源线路信息
     */
    public AsnMarineLineStruct srcLineStr = new AsnMarineLineStruct();

    /**
     * 汇聚线路信息
     */
    public AsnMarineLineStruct snkLineStr = new AsnMarineLineStruct();

    /**
     * span段数据结构List
     */
    public AsnSpanStructList spnStrLst = new AsnSpanStructList();

    /**
     * 网元数据结构List
     */
    public AsnEqptStructList eqptStrLst = new AsnEqptStructList();

    /**
     * 线路维护的工程拓扑文件的备注信息
     */
    public byte[] remark;

    /**
     * 线路一致性
     */
    public BigInteger isConsistent;
    
    /**
     * 构造函数
     */
    public AsnQueryLineStr() {
        super();
    }
    
    /**
     * 拷贝构造函数
     * 
     * @param asnQueryLineStrThat
     *            被拷贝的对象
     */
    public AsnQueryLineStr(AsnQueryLineStr asnQueryLineStrThat) {
        super();
        // This runs after field initialization, so the copied values replace the fresh defaults.
        copy(asnQueryLineStrThat);
    }
}
