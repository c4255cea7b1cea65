/*
 * One link entry holding a name, two numbers and the list of AsnUniIfBaseInfo records that it
 * contains.
 */
package com.huawei.trans.asn.addreauto;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 链及网元接口信息.
 *
 */
@NiClass
public class AsnUnitLinkInfo extends BaseFStruct {

    public AsnUniIfBaseInfoList lstUniIfBaseInfo;
    public BigInteger iLinkNum;
    public BigInteger iFlagAuto;
    public byte[] strLinkName;

    /**
     * 默认构造方法
     */
    public AsnUnitLinkInfo() {
        // Only lstUniIfBaseInfo is built here. iLinkNum, iFlagAuto and strLinkName stay null until
        // they are set.
        lstUniIfBaseInfo = new AsnUniIfBaseInfoList();
    }

    /**
     * 复制构造方法
     *
     * @param arg 拷贝源
     */
    public AsnUnitLinkInfo(AsnUnitLinkInfo arg) {
        copy(arg);
    }


}
