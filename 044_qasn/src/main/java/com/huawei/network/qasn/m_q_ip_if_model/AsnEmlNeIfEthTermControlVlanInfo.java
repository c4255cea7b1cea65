/*
 * Holds the control VLAN settings for termination: two integers, three required enumerated values
 * and one optional enumerated value, encoded as a sequence. serialize and deserialize handle the
 * fields in one fixed order. Only poiVlanswap is tagged, which lets the decoder skip it when it is
 * absent. print lists the fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A sequence containing the following : <pre>
 * { 
 *    iCtrlVlanID BigInteger
 *    iTermMode AsnEmlNeIfQinQTypeEnum
 *    iCtrlVlanFlag AsnEmlNeIfCtrlVlanFlagEnum
 *    iFlexibleFlag BigInteger
 *    iArpBroadcast AsnEmlNeIfStatusEnum
 *    poiVlanswap optional
 *       AsnEmlNeIfStatusEnum
 * } </pre>
 */
public class AsnEmlNeIfEthTermControlVlanInfo implements FStruct {

    // Element containers.
    public BigInteger iCtrlVlanID;
    /**
     * The required enumerated fields are created up front so that deserialize can decode into them
     * in place. Only the optional poiVlanswap starts as null.
     */
    public AsnEmlNeIfQinQTypeEnum iTermMode = new AsnEmlNeIfQinQTypeEnum();
    public AsnEmlNeIfCtrlVlanFlagEnum iCtrlVlanFlag = new AsnEmlNeIfCtrlVlanFlagEnum();
    public BigInteger iFlexibleFlag;
    public AsnEmlNeIfStatusEnum iArpBroadcast = new AsnEmlNeIfStatusEnum();
    public AsnEmlNeIfStatusEnum poiVlanswap;

    // Constructors.
    public AsnEmlNeIfEthTermControlVlanInfo() {
        poiVlanswap = null;
    }

    /**
     * Integers share the source's immutable BigInteger objects. Each enumerated field, and
     * poiVlanswap when present, is rebuilt through its copy constructor rather than shared.
     */
    public AsnEmlNeIfEthTermControlVlanInfo(AsnEmlNeIfEthTermControlVlanInfo arg) {
        iCtrlVlanID = arg.iCtrlVlanID;
        iTermMode = new AsnEmlNeIfQinQTypeEnum(arg.iTermMode);
        iCtrlVlanFlag = new AsnEmlNeIfCtrlVlanFlagEnum(arg.iCtrlVlanFlag);
        iFlexibleFlag = arg.iFlexibleFlag;
        iArpBroadcast = new AsnEmlNeIfStatusEnum(arg.iArpBroadcast);
        if (arg.poiVlanswap != null) poiVlanswap = new AsnEmlNeIfStatusEnum(arg.poiVlanswap);
        else poiVlanswap = null;
    }

    /**
     * The fields are written untagged in declaration order, so deserialize must read them back in
     * exactly this order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iCtrlVlanID);
        iTermMode.serialize(enc);
        iCtrlVlanFlag.serialize(enc);
        enc.serializeInteger(iFlexibleFlag);
        iArpBroadcast.serialize(enc);
        // The single optional field uses the implicit tag built from (2, 0); decoding tests for
        // the same tag before reading it.
        if (poiVlanswap != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poiVlanswap.serialize(enc);
        } 
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iCtrlVlanID = dec.deserializeInteger();
        iTermMode.deserialize(dec);
        iCtrlVlanFlag.deserialize(dec);
        iFlexibleFlag = dec.deserializeInteger();
        iArpBroadcast.deserialize(dec);
        // A false result means the tagged field is present, so a new value is created, given the
        // matching implicit tag and decoded. Otherwise poiVlanswap keeps its current value, which
        // is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poiVlanswap = new AsnEmlNeIfStatusEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiVlanswap.deserialize(dec);
        } 
        dec.finishedBy(seq_nr);
    }

    /**
     * Every required field is followed by a comma and a line break. poiVlanswap, when present, is
     * printed last without a comma. Nested values use indent + 2, and the closing brace uses
     * indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iCtrlVlanID = ");
        os.print(iCtrlVlanID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iTermMode = ");
        iTermMode.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iCtrlVlanFlag = ");
        iCtrlVlanFlag.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iFlexibleFlag = ");
        os.print(iFlexibleFlag.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iArpBroadcast = ");
        iArpBroadcast.print(os, indent + 2);
        os.println(',');
        if (poiVlanswap != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poiVlanswap = ");
            poiVlanswap.print(os, indent + 2);
            os.println();
        } 
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
