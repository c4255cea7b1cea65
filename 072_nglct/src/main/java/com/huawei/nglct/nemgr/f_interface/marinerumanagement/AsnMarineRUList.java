/*
 * Keeps an ordered Vector of AsnMarineRU elements and encodes, decodes and prints it as one
 * sequence-of, calling each element's own serialize, deserialize and print. The copy constructor
 * adds elements without a cast, while serialize and print cast each one to AsnMarineRU.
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
public class AsnMarineRUList extends Vector implements FStruct {

    public AsnMarineRUList () {
        /* Empty Constructor */
    }

    /**
     * Copies references only, so both lists share the element objects; nothing checks types here,
     * so an element of another type fails only later, when serialize or print casts it.
     */
    public AsnMarineRUList (AsnMarineRUList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            this.addElement(e.nextElement());
        }
    }

    public void serialize(Encoder enc)
    throws FStruException {
        // Elements go out in Vector order inside one sequence-of that finishedBy closes.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while(e.hasMoreElements()) {
            ((AsnMarineRU)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Loops until finishedBy reports the end of the sequence-of opened as seq_of_nr, appending
        // each decoded element after any already in the list.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnMarineRU tmp = new AsnMarineRU();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Same layout as the other list printers: header line, each element at indent plus two, ","
     * between elements, a newline after the last, and the closing brace at indent.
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
            ((AsnMarineRU)e.nextElement()).print(os, indent + 2);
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
