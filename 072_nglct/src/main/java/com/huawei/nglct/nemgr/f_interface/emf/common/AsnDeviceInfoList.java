/*
 * A Vector of AsnEmsIfCreateDevReq elements that encodes as a SEQUENCE OF by calling each
 * element's serialize in turn. It decodes by creating a new element for each entry until the
 * sequence ends. Every element is cast to AsnEmsIfCreateDevReq, so any other object placed in the
 * Vector makes serialize, print and the copy constructor throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * List of NE information.
 */
@Deprecated
public class AsnDeviceInfoList
    extends Vector
    implements FStruct {

    public AsnDeviceInfoList() {
    }

    /**
     * The copy holds the same element objects as arg, not copies of them, so a change made through
     * an element of one list is seen through the other.
     */
    public AsnDeviceInfoList(AsnDeviceInfoList arg) {
        AsnEmsIfCreateDevReq tmp;
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            tmp = (AsnEmsIfCreateDevReq) e
                .nextElement();
            addElement(tmp);
        }
    }

    /**
     * encode method
     *
     * @param enc Encoder
     */
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        AsnEmsIfCreateDevReq tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            tmp = (AsnEmsIfCreateDevReq) e
                .nextElement();
            // Elements are written in Vector order, each as its own nested structure between
            // serializeSequenceOf and finishedBy.
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * decode method
     *
     * @param dec Decoder
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a fresh element and lets it read itself; the loop ends when finishedBy
        // reports the end, and entries are appended after any already held.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmsIfCreateDevReq tmp =
                new AsnEmsIfCreateDevReq();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    /**
     * print method
     *
     * @param os    os
     * @param indnt the level of indent
     */
    public void print(PrintStream os, int indnt) {
        os.println("-- asn file name: AsnDeviceInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        AsnEmsIfCreateDevReq tmp;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            int ii;
            for ( ii = 0; ii < indnt + 2; ii++ ) {
                os.print(' ');
            }
            tmp = (AsnEmsIfCreateDevReq) e
                .nextElement();
            // Each element is printed at indnt + 2 after its indent; commas separate the elements,
            // and a newline follows only the last one.
            tmp.print(os, indnt + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for ( int ii = 0; ii < indnt; ii++ ) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print method
     *
     * @param os os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
