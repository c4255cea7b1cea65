/*
 * Keeps an ordered, growable list of AsnTTIValue entries and moves it through the Encoder and
 * Decoder as one sequence-of. serialize writes each element in list order between the sequence-of
 * start and its close. deserialize keeps building and reading fresh elements until the decoder
 * reports the handle finished, and appends each one. Entries are plain Vector elements cast to
 * AsnTTIValue, so an entry of any other type throws ClassCastException in serialize or print.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTTIValueList extends java.util.Vector implements FStruct {
    public AsnTTIValueList() {
    }

    /**
     * Adds arg's element objects themselves, not copies, so both lists share the same AsnTTIValue
     * instances.
     */
    public AsnTTIValueList(AsnTTIValueList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnTTIValue) (AsnTTIValue) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnTTIValue) (AsnTTIValue) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test, so an empty sequence-of adds nothing; entries are appended,
        // so any the list already held stay in front of the decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnTTIValue tmp = new AsnTTIValue();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A ',' and newline goes before every element except the first, and one newline follows the
     * last. An empty list prints only the header line, then indent spaces and '}'. Two entries at
     * indent 0 give the header, two entries each indented two spaces and joined by ',', and then
     * '}'.
     */
    public void print(java.io.PrintStream os, int indent) {
        boolean _nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!_nonePrinted) {
                os.println(',');
            }
            _nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnTTIValue) (AsnTTIValue) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
