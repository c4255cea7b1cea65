/*
 * Keeps an ordered Vector of AsnMarineRUInternalStatus records and encodes, decodes and prints it
 * as one sequence-of, handing each element to the record's own methods. Every element is cast to
 * AsnMarineRUInternalStatus when copied, serialized or printed.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineRUInternalStatusList extends Vector implements FStruct {

    public AsnMarineRUInternalStatusList () {
        /* Empty Constructor */
    }

    /**
     * Copies element references in order, not the records, so both lists share the same objects;
     * the cast makes an element of another type fail here with ClassCastException.
     */
    public AsnMarineRUInternalStatusList (AsnMarineRUInternalStatusList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            this.addElement((AsnMarineRUInternalStatus)e.nextElement());
        }
    }

    /**
     * Elements are written in Vector order between serializeSequenceOf and finishedBy, so decoding
     * rebuilds them in the same order.
     */
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while(e.hasMoreElements()) {
            ((AsnMarineRUInternalStatus)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decodes records until finishedBy reports that the sequence-of opened as seq_of_nr has ended.
     * New records are appended after any already present, so call this on an empty list to hold
     * only the decoded ones; an empty encoding adds nothing.
     */
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            AsnMarineRUInternalStatus tmp = new AsnMarineRUInternalStatus();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Prints a header line, then each element indented by indent plus two and printed at that
     * depth, with "," and a newline between elements and a newline after the last. An empty list
     * prints the header and then "}"; two elements print header, first record, ",", second record,
     * newline, "}".
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted)
            os.println(',');
            nonePrinted = false;

            for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
            ((AsnMarineRUInternalStatus)e.nextElement()).print(os, indent + 2);
            if(!(e.hasMoreElements()))
            os.println();
        }

        for(int ii = 0; ii < indent; ii++)
        os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream bao;
        PrintStream ps;

        bao = new ByteArrayOutputStream();
        ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

}
