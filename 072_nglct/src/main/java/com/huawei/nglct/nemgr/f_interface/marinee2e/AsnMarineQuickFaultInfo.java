/*
 * Carries the details of one quick-fault alarm: when and where it occurred, whether and by whom it
 * was cleared, where the fault point lies, and the text of the notice sent about it.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 海缆快速故障告警详细信息信息
 * 
 *
 */
@NiClass
public class AsnMarineQuickFaultInfo extends BaseFStruct
{
    /** 故障时间 */
    public byte[] faultTime;

    /** 故障告警区域 */
    public byte[] faultArea;

    /** 故障是否清除 */
    public BigInteger clearanceStatue;

    /** 故障清除时间 */
    public byte[] clearanceTime;

    /** 故障清除人 */
    public byte[] clearanceUser;

    /** 故障点 纬度 */
    public byte[] latitude;

    /** 故障点 经度 */
    public byte[] longitude;

    /** 距离中继站 公里 */
    public BigInteger distance;

    /** 故障点 海缆深度 */
    public BigInteger depth;

    /** 通知到人员 */
    public byte[] toAddressee;

    /** 通知主题 */
    public byte[] theme;

    /** 通知内容 */
    public byte[] content;

    public AsnMarineQuickFaultInfo()
    {
    }

    /**
     * Creates a duplicate of an existing alarm record through the inherited copy.
     */
    public AsnMarineQuickFaultInfo(AsnMarineQuickFaultInfo from)
    {
        copy(from);
    }

}
