package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 类名: AsnUpdateAlmInfo <br>
 * 功能: 更新信息 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * updateInfoList AsnUpdateAlmInfoSeqOf 更新信息列表 <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnUpdateAlmInfo extends BaseFStruct {
    /**
     * This is the only member. It is required and starts empty, and each element is a single field
     * update.
     */
    public AsnUpdateAlmInfoSeqOf updateInfoList = new AsnUpdateAlmInfoSeqOf();

    /**
     * 默认构造函数
     */
    public AsnUpdateAlmInfo() {
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnUpdateAlmInfo 源对象
     */
    public AsnUpdateAlmInfo(AsnUpdateAlmInfo pAsnUpdateAlmInfo) {
        // Copies the update list from the source.
        this.copy(pAsnUpdateAlmInfo);
    }
}
