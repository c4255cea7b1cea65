/*
 * Attributes of one SWSNCP protection group: its ID, revert mode and wait-to-restore time,
 * switching trigger, and work and protect delays. It also holds the protected service's south
 * port, extension name–value pairs, and three optional trailing fields tagged 0 to 2.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <Description> SWSNCP属性<br>
 * 
 */
@NiClass
public class AsnSWSNCPAttrib extends BaseFStruct {
    /**
     * 保护群组ID [1 - 2000]
     */
    public BigInteger pgID;

    /**
     * 倒换模式（REVERTIVE_MODE、NON_REVERTIVE_MODE）
     */
    public BigInteger revertMode;

    /**
     * RTM等待恢复时间（仅当倒换模式为恢复模式时有效） 单位：分钟 [1 - 180]
     */
    public BigInteger wtrTime;

    /**
     * 保护倒换方式（信号劣化或信号失败） [1 - 2]
     */
    public BigInteger sdFlag;

    /**
     * 工作延时时间<br>
     * 主要用于以防倒换过程中漂移。
     */
    public BigInteger workDelayTime;

    /**
     * 保护延时时间
     */
    public BigInteger protectDelayTime;

    /**
     * 业务的保护属性（是否使用SRLG绕路）<br>
     * 被保护业务信息，特性相关
     */
    public AsnSouthPort southport = new AsnSouthPort();

    /**
     * 扩展属性（key-value），FOR特性扩展使用<br>
     * 见附表-群组创建/Mask为 NV List扩展;<br>
     * 业务槽位、波长类型、保护类型、交叉类型。
     */
    public AsnNVSList attrList = new AsnNVSList();

    /**
     * SWSNCP检查ID，用于辅助M2000判断是否需要同步<br>
     * 可选参数主备信息
     */
    @Optional(tagClass = 2, value = 0)
    public byte[] ckTID;

    /**
     * 倒换保持时间（单位:ms）<br>
     * 取150到3000，步长为10毫秒。
     */
    @Optional(tagClass = 2, value = 1)
    public BigInteger xcSST;

    /**
     * 方向性确认时间（只针对OTU2口， 仅当定向性确认开启时有效 单位：mS） <br>
     * 设置范围：100mS ~ 750mS <br>
     */
    @Optional(tagClass = 2, value = 2)
    public BigInteger confirmTime;

    /**
     * The documented ranges are not checked here. For example, xcSST is described as 150 to 3000
     * ms in 10 ms steps, which allows (3000 − 150) / 10 + 1 = 286 values, yet any BigInteger can
     * be stored. The three optional fields start null.
     */
    public AsnSWSNCPAttrib() {
    }

    public AsnSWSNCPAttrib(AsnSWSNCPAttrib asnSWSNCPAttrib) {
        this.copy(asnSWSNCPAttrib);
    }
}
