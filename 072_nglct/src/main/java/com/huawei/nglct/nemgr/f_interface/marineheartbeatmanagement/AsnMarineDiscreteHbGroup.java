/*
 * Describes a discrete heartbeat group as flat fields: a group id, master and branch element ids,
 * two slot numbers, and master and branch addresses.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineDiscreteHbGroup extends BaseFStruct {

    public BigInteger groupId;

    public BigInteger masterNeId;

    public BigInteger neId;

    public BigInteger iiuSlot;

    public BigInteger imuSlot;

    /**
     * Addresses are raw byte arrays, so their character encoding is decided by whoever fills and
     * reads them, not by this class.
     */
    public byte[] masterAddress;

    public byte[] branchAddress;

    /** Initialize an empty object. */
    public AsnMarineDiscreteHbGroup() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineDiscreteHbGroup(AsnMarineDiscreteHbGroup other) {
        copy(other);
    }

}
