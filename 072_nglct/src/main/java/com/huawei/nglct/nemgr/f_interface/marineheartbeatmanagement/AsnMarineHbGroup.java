/*
 * Describes one heartbeat group: its plan, element and group ids, two slot numbers, line status,
 * modulation depth and frequency, address and remarks. It also nests lists of branch stations and
 * heartbeat results. The create, delete and result requests embed it, and AsnMarineHbGroupList
 * collects it.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineHbGroup extends BaseFStruct {

    public BigInteger planId;

    public BigInteger neId;

    public BigInteger groupId;

    public BigInteger iiuSlot;

    public BigInteger imuSlot;

    public BigInteger lineStatus;

    public BigInteger modulationDepth;

    public BigInteger modulationFrequency;

    public byte[] address;

    public byte[] remarks;

    /**
     * Both nested lists start empty rather than null, while every BigInteger and byte-array field
     * starts null until assigned.
     */
    public AsnMarineBranchStationList branchStationList = new AsnMarineBranchStationList();

    public AsnMarineHbResultList heartBeatResultList = new AsnMarineHbResultList();

    /** Initialize an empty object. */
    public AsnMarineHbGroup() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineHbGroup(AsnMarineHbGroup other) {
        // Field initializers have already run when copy(other) is called, so copying starts from
        // empty nested lists.
        copy(other);
    }

}
