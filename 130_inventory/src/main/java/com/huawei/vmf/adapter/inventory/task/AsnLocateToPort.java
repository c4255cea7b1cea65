/*
 * Holds a device ID and a resource ID as a NiClass structure, with a copy constructor that uses
 * the inherited copy.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnLocateToPort extends BaseFStruct {
    public BigInteger devID;
    public byte[] resID;

    public AsnLocateToPort() {
    }

    public AsnLocateToPort(AsnLocateToPort arg) {
        copy(arg);
    }
}
