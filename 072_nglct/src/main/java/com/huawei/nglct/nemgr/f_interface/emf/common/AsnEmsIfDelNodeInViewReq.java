package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Typedef Name:EmsIfDelNodeInViewReq.
 */
@Deprecated
public class AsnEmsIfDelNodeInViewReq implements FStruct {
    /**
     * The node in view list.
     */
    public AsnNodeInViewList lstNodeInView = new AsnNodeInViewList();

    /**
     * The Constructor.
     */
    public AsnEmsIfDelNodeInViewReq() {
    }

    /**
     * The Constructor.
     * 
     * @param arg the arg
     */
    public AsnEmsIfDelNodeInViewReq(AsnEmsIfDelNodeInViewReq arg) {
        // The list is copied through its own copy constructor rather than shared with the source.
        this.lstNodeInView = new AsnNodeInViewList(arg.lstNodeInView);
    }

    /**
     * Serialize ems if del node in view req bo.
     * 
     * @param enc the object of Encoder
     * @throws FStruException if encoding fails
     */
    public void serialize(Encoder enc) throws FStruException {
        // The request is a single-member SEQUENCE that wraps the list; the list is not written on
        // its own.
        int seq_nr = enc.serializeSequence();
        this.lstNodeInView.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize ems if del node in view req bo.
     * 
     * @param dec the object of Decoder
     * @throws FStruException if decoding fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decoding fills the existing list object in place.
        this.lstNodeInView.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print.
     * 
     * @param os the stream
     * @param indent the indentation
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfDelNodeInViewReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstNodeInView = ");
        this.lstNodeInView.print(os, indent + 2);
        // No comma follows the only member.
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
