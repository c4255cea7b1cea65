package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Typedef Name:EmsIfDelNodeReq.
 */
@Deprecated
public class AsnEmsIfDelNodeReq implements FStruct {
    /**
     * Distinguished Resource List.
     */
    public AsnDistinguishedResource oResIDList =
            new AsnDistinguishedResource();

    /**
     * ViewID。
     */
    public int iViewID = -1; // Optional // INTEGER

    /**
     * The Constructor.
     */
    public AsnEmsIfDelNodeReq() {
    }

    /**
     * The Constructor.
     * 
     * @param arg the arg
     */
    public AsnEmsIfDelNodeReq(AsnEmsIfDelNodeReq arg) {
        // The resource list is copied through its own copy constructor; the view id is copied as
        // is, -1 included.
        this.oResIDList = new AsnDistinguishedResource(arg.oResIDList);
        this.iViewID = arg.iViewID;
    }

    /**
     * Serialize ems if del node req bo.
     * 
     * @param enc the object of Encoder
     * @throws FStruException if encoding fails
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.oResIDList.serialize(enc);
        // -1 means no view and leaves the tag-0 field out entirely, so a real view id of -1 cannot
        // be sent.
        if (this.iViewID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.iViewID);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize ems if del node req bo.
     * 
     * @param dec the object of Decoder
     * @throws FStruException if decoding fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.oResIDList.deserialize(dec);
        // With tag 0 absent, iViewID keeps its current value, which is -1 only on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.iViewID = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Print.
     * 
     * @param os the stream
     * @param indent the indentation
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfDelNodeReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oResIDList = ");
        this.oResIDList.print(os, indent + 2);
        os.println(',');
        // The comma above is printed even when no view id follows.
        if (this.iViewID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iViewID = ");
            os.print(this.iViewID);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print.
     * 
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
