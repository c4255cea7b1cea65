/*
 * Holds a list of AsnOPPGSource objects and converts it to and from a SEQUENCE OF, in which each
 * element encodes, decodes and prints itself. serialize wraps the elements' own encodings, in list
 * order, between serializeSequenceOf and finishedBy. deserialize builds one new element per
 * encoded entry until the decoder reports the sequence closed. print and toString give an
 * indented, comma-separated dump.
 */
package com.huawei.nglct.nemgr.f_interface.otn.oppg;

import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGSource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOPPGSourceList extends Vector implements FStruct {
    public AsnOPPGSourceList() {
    }

    /**
     * Shallow copy: the new list holds the same AsnOPPGSource objects, so changing an element
     * through one list is seen through the other.
     */
    public AsnOPPGSourceList(AsnOPPGSourceList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnOPPGSource) ((AsnOPPGSource) e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        AsnOPPGSource child;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            child = (AsnOPPGSource) e.nextElement();
            // Each element writes its own encoding inside this sequence-of, in list order.
            child.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // A fresh AsnOPPGSource is built for each entry because each one fills itself from the
        // decoder; results are appended to any content already held.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnOPPGSource tmp;
            tmp = new AsnOPPGSource();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        AsnOPPGSource child;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;

            for (int ii = 0; ii < indent +2; ++ii) os.print(' ');

            child = (AsnOPPGSource) e.nextElement();
            // Nested elements get indent + 2, so their own fields and closing brace line up under
            // this list's entries.
            child.print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }

        for (int ii = 0; ii < (indent ); ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }
}
