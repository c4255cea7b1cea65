package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Alarm inversion of one port: 1 turns it on, any other value off.
 */
@NiClass
public class QAsnPortInverse extends BaseFStruct {
    public int portID;
    /**
     * A new instance has 0 here, which means off.
     */
    public int inverse;
}
