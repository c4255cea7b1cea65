package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Typedef Name:EmsIfDelLinkReqSeqOf.
 * 
 * 
 * @see Vector
 * @see FStruct
 */
@SuppressWarnings("serial")
@Deprecated
public class AsnEmsIfDelLinkReqSeqOf extends Vector implements FStruct {
    /**
     * The Constructor.
     */
    public AsnEmsIfDelLinkReqSeqOf() {
        // Elements are byte arrays, each encoded as one octet string.
        super();
    }

    /**
     * The Constructor.
     * 
     * @param arg the arg
     */
    public AsnEmsIfDelLinkReqSeqOf(AsnEmsIfDelLinkReqSeqOf arg) {
        super();
        // Only the references are copied; the new vector holds the same byte array objects, and a
        // non-byte[] element throws ClassCastException.
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            this.addElement((byte[]) e.nextElement());
        }
    }

    /**
     * Serialize ems if del link req seq of bo.
     * 
     * @param enc the object of Encoder
     * @throws FStruException if encoding fails
     */
    public void serialize(Encoder enc) throws FStruException {
        // An empty vector encodes as an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            enc.serializeOctetString((byte[]) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize ems if del link req seq of bo.
     * 
     * @param dec the object of Decoder
     * @throws FStruException if decoding fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is used here as the loop test; elements are appended, so decoding into a
        // non-empty vector keeps the old entries ahead of the new ones.
        while (!dec.finishedBy(seq_of_nr)) {
            byte[] tmp;
            tmp = dec.deserializeOctetString();
            this.addElement(tmp);
        }
    }

    /**
     * Print.
     * 
     * @param os the stream
     * @param indent the indentation
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfDelLinkReqSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            // A comma goes before every element except the first, so no comma follows the last
            // one.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            try {
                (new FormatedOutputStream(os)).write(
                        (byte[]) e.nextElement());
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
            // A line break is printed only after the last element; an empty vector prints just the
            // braces.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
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
