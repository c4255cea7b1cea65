/*
 * Holds one branch station entry as public mutable fields: a network element id, two slot numbers,
 * and address and remarks as raw bytes. Each field starts null until it is assigned.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineBranchStation extends BaseFStruct {

    public BigInteger neId;

    public BigInteger iiuSlot;

    public BigInteger imuSlot;

    public byte[] address;

    public byte[] remarks;

    /** Initialize an empty object. */
    public AsnMarineBranchStation() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineBranchStation(AsnMarineBranchStation other) {
        // Field initializers have already run when copy(other) is called, so copying starts from
        // the class defaults.
        copy(other);
    }

}
