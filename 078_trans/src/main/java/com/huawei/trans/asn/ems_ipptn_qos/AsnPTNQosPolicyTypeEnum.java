package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Policy type codes run continuously from 1 to 15 (0x000F). A new type should take the next free
 * code, and existing codes must keep their values. A default instance holds 0, which matches no
 * type.
 */
@NiClass
public class AsnPTNQosPolicyTypeEnum extends BaseFStructEnum {
    // 策略枚举
    public final static int PORT_POLICY = 0x0001;// 端口策略
    public final static int UNI_INGRESS_POLICY = 0x0002;// UNI 入向策略
    public final static int UNI_EGRESS_POLICY = 0x0003;// UNI 出向策略
    public final static int PW_POLICY = 0x0004;// PW 策略
    public final static int ATM_POLICY = 0x0005;// ATM 策略
    public final static int QINQ_POLICY = 0x0006;// QINQ 策略
    public final static int WFQ_POLICY = 0x0007;// WFQ 策略
    public final static int SERVICE_WRED_POLICY = 0x0008;// Service WRED 策略
    public final static int PORT_WRED_POLICY = 0x0009;// PORT WRED 策略
    public final static int CAR_POLICY = 0x000A; // CAR 策略
    public final static int DS_POLICY = 0x000B; // DS 策略
    public final static int ATM_COS_MAPPING_POLICY = 0x000C; // ATM COS
    public final static int SVLAN_DEI_USEDFALG_POLICY = 0x000D; // SVLAN
    public final static int COS_QUEUE_POLICY = 0x000E; // COS 队列调整策略
    public final static int USER_POLICY = 0x000F; // USER 策略

    public int value;

    public AsnPTNQosPolicyTypeEnum() {

    }

    public AsnPTNQosPolicyTypeEnum(int data) {
        this.value = data;
    }

    public AsnPTNQosPolicyTypeEnum(AsnPTNQosPolicyTypeEnum data) {
        copy(data);
    }
}
