/*
 * Holds a list of RMON event records and encodes it as a SEQUENCE OF, with each record serialized
 * in list order. Decoding builds a fresh record for each encoded element until the decoder reports
 * the sequence finished, and print shows the records comma-separated in braces.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 操作RMON事件列表
 */
@Deprecated
public class AsnPfmRMONEventList extends Vector implements FStruct {

    /**
     * constructor
     */
    public AsnPfmRMONEventList() {
    }

    /**
     * Adds the same record objects found in arg, so both lists refer to shared records, and a
     * non-matching element type throws ClassCastException.
     */
    public AsnPfmRMONEventList(AsnPfmRMONEventList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((AsnPfmRMONEvent) e.nextElement());
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnPfmRMONEvent) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        AsnPfmRMONEvent tmp;
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy serves as the loop test here: each pass decodes one record and appends it to
        // the current contents, which are not cleared.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new AsnPfmRMONEvent();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmRMONEventList --");

        int ii;
        boolean np = true;

        os.println("{ -- SEQUENCE OF --");

        // Every element after the first gets a comma line before it, and only the last is followed
        // by a bare newline.
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
            if (!np)
                os.println(',');

            np = false;

            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');

            ((AsnPfmRMONEvent) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) os.println();
        }

        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
