/*
 * Holds three optional termination settings: a nested QinQ structure and two enumerated values,
 * encoded as a sequence. Each field has its own implicit tag, numbered 0 to 2 in field order.
 * serialize writes only the fields that are not null, and deserialize fills only those whose tag
 * is found. An object with every field null encodes as an empty sequence. print and toString
 * render whichever fields are set.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A sequence containing the following : <pre>
 * { 
 *    poTermQinQInfo optional
 *       AsnEmlNeIfEthTermQinQInfo
 *    poiUserTermMode optional
 *       AsnEmlNeIfStatusEnum
 *    poiVlanswap optional
 *       AsnEmlNeIfStatusEnum
 * } </pre>
 */
public class AsnEmlNeIfEthTermInfo implements FStruct {

    // Element containers.
    public AsnEmlNeIfEthTermQinQInfo poTermQinQInfo;
    public AsnEmlNeIfStatusEnum poiUserTermMode;
    public AsnEmlNeIfStatusEnum poiVlanswap;

    // Constructors.
    public AsnEmlNeIfEthTermInfo() {
        poTermQinQInfo = null;
        poiUserTermMode = null;
        poiVlanswap = null;
    }

    /**
     * Each present field is rebuilt through its own copy constructor, so the copy holds new
     * objects rather than references into the source; null fields stay null.
     */
    public AsnEmlNeIfEthTermInfo(AsnEmlNeIfEthTermInfo arg) {
        if (arg.poTermQinQInfo != null) poTermQinQInfo = new AsnEmlNeIfEthTermQinQInfo(arg.poTermQinQInfo);
        else poTermQinQInfo = null;
        if (arg.poiUserTermMode != null) poiUserTermMode = new AsnEmlNeIfStatusEnum(arg.poiUserTermMode);
        else poiUserTermMode = null;
        if (arg.poiVlanswap != null) poiVlanswap = new AsnEmlNeIfStatusEnum(arg.poiVlanswap);
        else poiVlanswap = null;
    }

    /**
     * Tags (2, 0), (2, 1) and (2, 2) mark the three fields in order. The decoder checks for them
     * in the same order, so reordering the fields on either side alone would misread the data.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (poTermQinQInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poTermQinQInfo.serialize(enc);
        } 
        if (poiUserTermMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poiUserTermMode.serialize(enc);
        } 
        if (poiVlanswap != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poiVlanswap.serialize(enc);
        } 
        enc.finishedBy(seq_nr);
    }

    /**
     * Each tag is checked in turn; a false result from isNextOptional is taken as the field being
     * present. A field whose tag is absent keeps its existing value, which is null after the
     * no-argument constructor.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poTermQinQInfo = new AsnEmlNeIfEthTermQinQInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTermQinQInfo.deserialize(dec);
        } 
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poiUserTermMode = new AsnEmlNeIfStatusEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poiUserTermMode.deserialize(dec);
        } 
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poiVlanswap = new AsnEmlNeIfStatusEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poiVlanswap.deserialize(dec);
        } 
        dec.finishedBy(seq_nr);
    }

    /**
     * Only non-null fields are printed, each indented by indent + 2. With every field null, the
     * output is the header line followed by "}" indented by indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (poTermQinQInfo != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poTermQinQInfo = ");
            poTermQinQInfo.print(os, indent + 2);
            os.println(',');
        } 
        if (poiUserTermMode != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poiUserTermMode = ");
            poiUserTermMode.print(os, indent + 2);
            os.println(',');
        } 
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
