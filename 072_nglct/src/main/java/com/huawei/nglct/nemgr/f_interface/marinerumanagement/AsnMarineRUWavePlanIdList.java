/*
 * Keeps an ordered Vector of AsnMarineRUWavePlanId elements and encodes, decodes and prints it as
 * one sequence-of, delegating to each element. The copy constructor adds elements without a cast,
 * while serialize and print cast each one to AsnMarineRUWavePlanId.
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
public class AsnMarineRUWavePlanIdList extends Vector implements FStruct {

    public AsnMarineRUWavePlanIdList () {
        /* Empty Constructor */
    }

    /**
     * Copies references only; with no cast here, an element of another type fails only when
     * serialize or print reaches it.
     */
    public AsnMarineRUWavePlanIdList (AsnMarineRUWavePlanIdList arg) {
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
            ((AsnMarineRUWavePlanId)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        // Decodes elements until finishedBy reports the end of the sequence-of opened as
        // seq_of_nr, appending each after any already held.
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            AsnMarineRUWavePlanId tmp = new AsnMarineRUWavePlanId();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Header line, then each element at indent plus two with "," between elements and a newline
     * after the last, then the closing brace at indent; an empty list prints just the header and
     * "}".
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
            ((AsnMarineRUWavePlanId)e.nextElement()).print(os, indent + 2);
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
