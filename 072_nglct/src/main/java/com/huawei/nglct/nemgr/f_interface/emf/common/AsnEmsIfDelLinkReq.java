package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Typedef Name:EmsIfDelLinkReq.
 */
@Deprecated
public class AsnEmsIfDelLinkReq implements FStruct {
    /**
     * The link set.
     */
    public AsnEmsIfDelLinkReqSeqOf oLinkSet = new AsnEmsIfDelLinkReqSeqOf();

    /**
     * The id of view.
     */
    public int iViewID = -1; // Optional // INTEGER

    /**
     * The work mode.
     */
    public int iMode = -1; // Optional // INTEGER

    /**
     * The Constructor.
     */
    public AsnEmsIfDelLinkReq() {
    }

    /**
     * The Constructor.
     * 
     * @param arg the arg
     */
    public AsnEmsIfDelLinkReq(AsnEmsIfDelLinkReq arg) {
        // A copy of the link set holds the same byte arrays as the source, because the element
        // arrays themselves are not duplicated.
        this.oLinkSet = new AsnEmsIfDelLinkReqSeqOf(arg.oLinkSet);
        this.iViewID = arg.iViewID;
        this.iMode = arg.iMode;
    }

    /**
     * Serialize ems if del link req bo.
     * 
     * @param enc the object of Encoder
     * @throws FStruException if encoding fails
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.oLinkSet.serialize(enc);
        // View id and mode are optional; -1 means absent, so neither can be sent as -1.
        if (this.iViewID != -1) {
            // Tags 0 and 1 must stay in this order and match deserialize, which probes them one
            // after the other.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.iViewID);
        }
        if (this.iMode != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.iMode);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize ems if del link req bo.
     * 
     * @param dec the object of Decoder
     * @throws FStruException if decoding fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.oLinkSet.deserialize(dec);
        // A missing field leaves the current value as it is, so only a freshly built request keeps
        // -1 for it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.iViewID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.iMode = dec.deserializeIntegerAsInt();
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
        os.println("-- asn file name: AsnEmsIfDelLinkReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oLinkSet = ");
        this.oLinkSet.print(os, indent + 2);
        os.println(',');
        // The separator comma is printed whether or not the field is present.
        if (this.iViewID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iViewID = ");
            os.print(this.iViewID);
        }
        os.println(',');
        if (this.iMode != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iMode = ");
            os.print(this.iMode);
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
