package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 类名: AsnUsedLicenseDetailInfo <br>
 * 功能: License各个专业的值 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * iMainType INTEGER 主要类型 <br>
 * iSubType INTEGER 次要类型 <br>
 * strMainType OCTET STRING 主要类型描述 <br>
 * strSubType OCTET STRING 次要类型描述 <br>
 * strUsedLicense OCTET STRING 当前值 <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnUsedLicenseDetailInfo extends BaseFStruct {
    /**
     * The main and sub type codes go together with their text descriptions below.
     */
    public BigInteger iMainType;

    public BigInteger iSubType;

    public byte[] strMainType;

    public byte[] strSubType;

    /**
     * The current value is carried as bytes, not as a number.
     */
    public byte[] strUsedLicense;

    /**
     * 默认构造函数
     */
    public AsnUsedLicenseDetailInfo() {
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnUsedLicenseDetailInfo 源对象
     */
    public AsnUsedLicenseDetailInfo(AsnUsedLicenseDetailInfo pAsnUsedLicenseDetailInfo) {
        this.copy(pAsnUsedLicenseDetailInfo);
    }
}
