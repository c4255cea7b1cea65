/*
 * Keeps an ordered Vector of AsnMarineRUWavePlan records and encodes, decodes and prints it as one
 * sequence-of, each record doing its own work. Every element is cast to AsnMarineRUWavePlan when
 * copied, serialized or printed.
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
public class AsnMarineRUWavePlanList extends Vector implements FStruct {

    public AsnMarineRUWavePlanList () {
        /* Empty Constructor */
    }

    /**
     * Copies element references in order, not the records, so the byte-array duplication in
     * AsnMarineRUWavePlan's copy constructor does not happen here; the cast makes an element of
     * another type fail with ClassCastException.
     */
    public AsnMarineRUWavePlanList (AsnMarineRUWavePlanList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            this.addElement((AsnMarineRUWavePlan)e.nextElement());
        }
    }

    public void serialize(Encoder enc)
    throws FStruException {
        // Writes each record in Vector order inside one sequence-of closed by finishedBy.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while(e.hasMoreElements()) {
            ((AsnMarineRUWavePlan)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        // Decodes records until finishedBy says the sequence-of opened as seq_of_nr has ended,
        // appending them to any elements already present.
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            AsnMarineRUWavePlan tmp = new AsnMarineRUWavePlan();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Each record is preceded by indent plus two spaces and printed at that depth, with ","
     * between records and a newline after the last; the closing brace then goes at indent.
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
            ((AsnMarineRUWavePlan)e.nextElement()).print(os, indent + 2);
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
