/*
 * Wraps an int queue code: CS7 1, CS6 2, EF 3, AF4 down to AF1 as 4 to 7, BE 8, and NONE 0x00FF
 * (255).
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosCosQueueEnum extends BaseFStructEnum {
    public final static int NONE = 0x00FF;// 队列类型
    /**
     * The numbering runs from CS7 down to BE, the reverse of the PHB codes, so a queue code cannot
     * be reused as a PHB value; EF is 3 here but 14 as a PHB.
     */
    public final static int CS7 = 0x0001;// 队列类型
    public final static int CS6 = 0x0002;
    public final static int EF = 0x0003;
    public final static int AF4 = 0x0004;
    public final static int AF3 = 0x0005;
    public final static int AF2 = 0x0006;
    public final static int AF1 = 0x0007;
    public final static int BE = 0x0008;

    public int value;

    public AsnPTNQosCosQueueEnum() {

    }

    public AsnPTNQosCosQueueEnum(int data) {
        this.value = data;
    }

    public AsnPTNQosCosQueueEnum(AsnPTNQosCosQueueEnum data) {
        copy(data);
    }
}
