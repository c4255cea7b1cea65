/*
 * Keeps a growable list of record objects and encodes, decodes and prints it as one sequence-of.
 * Elements are read back from the Vector as untyped objects and cast to the record type, so an
 * element of any other type causes a ClassCastException during serialize or print. An empty list
 * encodes as an opened and closed sequence-of with nothing inside.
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
public class AsnSupressedAlmRecordList extends Vector implements FStruct {

    public AsnSupressedAlmRecordList() {}

    /**
     * Only the references are added, so both lists hold the same record objects; each element is
     * cast on the way in.
     */
    public AsnSupressedAlmRecordList(AsnSupressedAlmRecordList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnSupressedAlmRecord) e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned number opens the sequence-of and is closed by finishedBy once every element
        // has been written in list order.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnSupressedAlmRecord) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy returns false while elements remain, so each pass decodes one record; new
        // records are appended after any the list already held.
        while (dec.finishedBy(seq_of_nr) == false) {
            AsnSupressedAlmRecord tmp = new AsnSupressedAlmRecord();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: AsnSupressedAlmRecordList --");
        // Keeps a comma off the first element, so commas fall only between records.
        boolean nonePrinted = true;
        os.println("{ " + "-- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (nonePrinted == false) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnSupressedAlmRecord) e.nextElement()).print(os, indent + 2);
            // A newline follows only the last record; an empty list prints the header and then the
            // closing brace straight away.
            if (e.hasMoreElements() == false) {
                os.println();
            }
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
