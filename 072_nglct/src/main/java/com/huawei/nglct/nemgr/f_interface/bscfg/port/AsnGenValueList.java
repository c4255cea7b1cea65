/*
 * A Vector of AsnGenValue elements, encoded as a sequence-of. serialize writes each element in
 * list order, and deserialize appends newly decoded elements until the decoder reports the end.
 * print writes the elements as nested blocks separated by comma lines.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGenValueList extends Vector implements FStruct {

    public AsnGenValueList() {
        super();
    }

    /**
     * The new list holds the same AsnGenValue objects as arg, not copies, so a change to an
     * element made through either list is seen by both.
     */
    public AsnGenValueList(AsnGenValueList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(( AsnGenValue )e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            (( AsnGenValue )e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy doubles as the loop test: the loop stops once it returns true, so an empty
        // encoding adds nothing. Decoded elements are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnGenValue tmp = new AsnGenValue();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            (( AsnGenValue )e.nextElement()).print(os, indent + 2);
            // A newline follows only the last element, so the closing brace starts on its own
            // line. An empty list prints the header line followed directly by the brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
