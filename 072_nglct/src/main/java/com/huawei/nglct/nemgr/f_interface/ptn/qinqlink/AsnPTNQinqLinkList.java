/*
 * Keeps an ordered list of AsnPTNQinqLink objects that is encoded as one sequence-of, decoded back
 * and printed, with each link encoding, decoding and printing itself. Writing opens the sequence,
 * writes every element and passes the returned number to finishedBy. Reading creates a fresh
 * AsnPTNQinqLink per element until finishedBy returns true.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_qinqlnk.AsnPTNQinqLink;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNQinqLinkList extends Vector implements FStruct {
    public AsnPTNQinqLinkList() {
        ;
    }

    /**
     * Shares the AsnPTNQinqLink objects of arg rather than copying them, so changing a link
     * through one list changes it in the other.
     */
    public AsnPTNQinqLinkList(AsnPTNQinqLinkList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((AsnPTNQinqLink) (AsnPTNQinqLink)e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((AsnPTNQinqLink) (AsnPTNQinqLink)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // A new object per pass keeps each decoded element separate. Elements are appended after
        // any that the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPTNQinqLink tmp = new AsnPTNQinqLink();
            tmp.deserialize(dec);
            addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((AsnPTNQinqLink) (AsnPTNQinqLink)e.nextElement()).print(os, indent + 2);

            // A bare newline is written only after the last element, so the closing brace starts
            // its own line.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
