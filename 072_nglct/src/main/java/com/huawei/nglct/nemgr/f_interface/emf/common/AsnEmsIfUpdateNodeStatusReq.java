/*
 * Pairs a resource identifier with a topology status and encodes them as one sequence in that
 * fixed order, with no optional members. deserialize reads them back in the same order into the
 * objects already held, and print writes both as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The asn file name: AsnEmsIfUpdateNodeStatusReq
 */
@Deprecated
public class AsnEmsIfUpdateNodeStatusReq implements FStruct {

    /**
     * Both members start as new objects, so a freshly built request never has null members;
     * deserialize fills these instances in place rather than replacing them.
     */
    public AsnDistinguishedResource oResIDList = new AsnDistinguishedResource();

    public AsnTopoStatus oStatus = new AsnTopoStatus();

    public AsnEmsIfUpdateNodeStatusReq() {
    }

    /**
     * Each member is rebuilt through its own copy constructor rather than shared with arg.
     */
    public AsnEmsIfUpdateNodeStatusReq(AsnEmsIfUpdateNodeStatusReq arg) {
        oResIDList = new AsnDistinguishedResource(arg.oResIDList);
        oStatus = new AsnTopoStatus(arg.oStatus);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oResIDList.serialize(enc);
        oStatus.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oResIDList.deserialize(dec);
        oStatus.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfUpdateNodeStatusReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("oResIDList = ");
        oResIDList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("oStatus = ");
        oStatus.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
