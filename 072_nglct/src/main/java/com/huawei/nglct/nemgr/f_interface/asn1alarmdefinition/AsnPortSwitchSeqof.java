/*
 * Keeps a list of AsnPortSwitch entries in a raw Vector and encodes it as a SEQUENCE OF. Each
 * entry carries its own port number and switch list. Every access casts to AsnPortSwitch, so a
 * foreign element type throws ClassCastException during copy, encode or print.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPortSwitchSeqof extends Vector implements FStruct {
    public AsnPortSwitchSeqof() {}

    /**
     * The copy shares the AsnPortSwitch objects with arg. Only the Vector itself is new, so
     * changing an entry's switchList through either list affects both.
     */
    public AsnPortSwitchSeqof(AsnPortSwitchSeqof arg) {
        for (Enumeration e = arg.elements();e.hasMoreElements();) {
            this.addElement((AsnPortSwitch) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Elements are written in Vector order, each as its own SEQUENCE inside the SEQUENCE OF.
        for (Enumeration e = elements();e.hasMoreElements();) {
            ((AsnPortSwitch) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoding creates and fills one fresh AsnPortSwitch per encoded entry until
        // finishedBy(seq_of_nr) returns true. Entries are appended after any existing contents,
        // since the list is not cleared.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPortSwitch tmp = new AsnPortSwitch();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Elements print at indent+2, separated by comma lines, with one newline after the last
     * element. An empty list prints just the "{" line and the indented closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPortSwitchSeqof --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements();e.hasMoreElements();) {
            if (!nonePrinted) os.println(',');
            nonePrinted=false;
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((AsnPortSwitch) e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
