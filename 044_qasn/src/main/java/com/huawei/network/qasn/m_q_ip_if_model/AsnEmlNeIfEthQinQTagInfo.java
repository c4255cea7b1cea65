/*
 * Holds one QinQ tag record made of three required integers and two optional nested structures,
 * encoded as a sequence in a fixed field order. serialize and deserialize walk the fields in the
 * same order. Each optional field carries its own implicit tag, which lets the decoder tell which
 * optional fields are present. A null optional field is left out on encode, and it stays null
 * after decode when its tag is absent. print writes the fields as indented text, and toString
 * returns that text.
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
 *    iStartVlanID BigInteger
 *    iEndVlanID BigInteger
 *    iPEVlanID BigInteger
 *    poVlanGroupInfo optional
 *       AsnEmlNeIfEthVlanGroupInfo
 *    poFlexibleVlanInfo optional
 *       AsnEmlNeIfEthFlexibleVlanInfo
 * } </pre>
 */
public class AsnEmlNeIfEthQinQTagInfo implements FStruct {

    // Element containers.
    public BigInteger iStartVlanID;
    public BigInteger iEndVlanID;
    public BigInteger iPEVlanID;
    public AsnEmlNeIfEthVlanGroupInfo poVlanGroupInfo;
    public AsnEmlNeIfEthFlexibleVlanInfo poFlexibleVlanInfo;

    // Constructors.
    public AsnEmlNeIfEthQinQTagInfo() {
        poVlanGroupInfo = null;
        poFlexibleVlanInfo = null;
    }

    /**
     * The integer fields share the source's BigInteger objects, which is harmless because
     * BigInteger is immutable. Optional fields that are present are rebuilt through their own copy
     * constructors, and absent ones stay null.
     */
    public AsnEmlNeIfEthQinQTagInfo(AsnEmlNeIfEthQinQTagInfo arg) {
        iStartVlanID = arg.iStartVlanID;
        iEndVlanID = arg.iEndVlanID;
        iPEVlanID = arg.iPEVlanID;
        if (arg.poVlanGroupInfo != null) poVlanGroupInfo = new AsnEmlNeIfEthVlanGroupInfo(arg.poVlanGroupInfo);
        else poVlanGroupInfo = null;
        if (arg.poFlexibleVlanInfo != null) poFlexibleVlanInfo = new AsnEmlNeIfEthFlexibleVlanInfo(arg.poFlexibleVlanInfo);
        else poFlexibleVlanInfo = null;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies this sequence and must be passed to finishedBy to
        // close it after the last field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iStartVlanID);
        enc.serializeInteger(iEndVlanID);
        enc.serializeInteger(iPEVlanID);
        // The optional fields use implicit tags built from (2, 0) and (2, 1). deserialize must
        // test for exactly these tags in the same order, or a present field would be read as
        // missing or decoded into the wrong type.
        if (poVlanGroupInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poVlanGroupInfo.serialize(enc);
        } 
        if (poFlexibleVlanInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poFlexibleVlanInfo.serialize(enc);
        } 
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // The three integers are read unconditionally and in encode order, because they carry no
        // tag that would tell them apart.
        int seq_nr = dec.deserializeSequence();
        iStartVlanID = dec.deserializeInteger();
        iEndVlanID = dec.deserializeInteger();
        iPEVlanID = dec.deserializeInteger();
        // A false result from isNextOptional is taken to mean the field is present, so the object
        // is created, the same implicit tag is set, and the object is decoded. Otherwise the field
        // keeps its current value, which is null on a freshly constructed object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poVlanGroupInfo = new AsnEmlNeIfEthVlanGroupInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poVlanGroupInfo.deserialize(dec);
        } 
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poFlexibleVlanInfo = new AsnEmlNeIfEthFlexibleVlanInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poFlexibleVlanInfo.deserialize(dec);
        } 
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented by indent + 2 spaces, and nested structures print
     * at that deeper indent. The closing brace is indented by indent. For example, at indent 0 the
     * lines run "{ -- SEQUENCE --", "  iStartVlanID = 10,", and so on, ending with "}".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iStartVlanID = ");
        os.print(iStartVlanID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iEndVlanID = ");
        os.print(iEndVlanID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iPEVlanID = ");
        os.print(iPEVlanID.toString());
        os.println(',');
        if (poVlanGroupInfo != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poVlanGroupInfo = ");
            poVlanGroupInfo.print(os, indent + 2);
            os.println(',');
        } 
        if (poFlexibleVlanInfo != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poFlexibleVlanInfo = ");
            poFlexibleVlanInfo.print(os, indent + 2);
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
