package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.ems.AsnEmsIfDevZoneInfo;

import java.math.BigInteger;

/**
 * 类名: AsnUpdateDevZoneInfoReq <br>
 * 功能: 更新设备所处位置请求 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * iUserID INTEGER 关联的操作用户ID <br>
 * oDevZonInfo AsnEmsIfDevZoneInfo 设备对应地图块信息 <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnUpdateDevZoneInfoReq extends BaseFStruct {
    /**
     * ID of the operating user linked to the request.
     */
    public BigInteger iUserID;

    /**
     * Zone information for the device; it is pre-built so it is never null.
     */
    public AsnEmsIfDevZoneInfo oDevZonInfo = new AsnEmsIfDevZoneInfo();

    /**
     * 默认构造函数
     */
    public AsnUpdateDevZoneInfoReq() {
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnUpdateDevZoneInfoReq 源对象
     */
    public AsnUpdateDevZoneInfoReq(AsnUpdateDevZoneInfoReq pAsnUpdateDevZoneInfoReq) {
        this.copy(pAsnUpdateDevZoneInfoReq);
    }
}
