/*
 * Describes one protection group map entry as five BigInteger fields: a direction flag plus the
 * NE, slot, port and path numbers that locate it.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 构造类型： SEQUENCE
 */
@NiClass
public class AsnPGBDMapUnit extends BaseFStruct {

    /**
     * 映射方向<br/>
     */
    public BigInteger typeFlag;

    /**
     * 设备标识<br/>
     */
    public BigInteger neID;

    /**
     * 槽位号<br/>
     */
    public BigInteger slotID;

    /**
     * 端口号<br/>
     */
    public BigInteger portID;

    /**
     * 通道号<br/>
     */
    public BigInteger pathID;

    /**
     * 默认构造函数，对结构体成员初始化。
     */
    public AsnPGBDMapUnit() {
    }

    /**
     * 数据赋值构造函数。<br/>
     * 通过已有的成员值
     *
     * @param rval STRUCT 对象实际值
     */
    public AsnPGBDMapUnit(AsnPGBDMapUnit rval) {
        // All five fields are null in a default instance, so each one must be assigned or copied
        // from rval here.
        this.copy(rval);
    }

}
