package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 类名: AsnTrapServerStateLstInform <br>
 * 功能: 用于应答，插入Trap Server，修改Trap Server操作。所有Trap Server的状态信息 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * iInformType INTEGER 上报类型，0--后续没有信息 <br>
 * lstTrapServerState AsnTrapServerStateLst <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnTrapServerStateLstInform extends BaseFStruct {
    /**
     * A value of 0 means no further reports follow this one, so receivers can stop waiting.
     */
    public BigInteger iInformType;

    /**
     * Holds the state of every Trap Server. It starts empty rather than null, so an empty report
     * decodes cleanly.
     */
    public AsnTrapServerStateLst lstTrapServerState = new AsnTrapServerStateLst();

    /**
     * 默认构造函数
     */
    public AsnTrapServerStateLstInform() {
        // The list member is already built when this runs.
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnTrapServerStateLstInform 源对象
     */
    public AsnTrapServerStateLstInform(AsnTrapServerStateLstInform pAsnTrapServerStateLstInform) {
        this.copy(pAsnTrapServerStateLstInform);
    }
}
