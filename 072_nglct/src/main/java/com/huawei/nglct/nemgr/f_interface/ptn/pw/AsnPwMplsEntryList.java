/*
 * Holds an ordered list of AsnPwMplsEntry objects and moves it to and from an Encoder or Decoder
 * as one sequence-of, with each element writing and reading itself. serialize and deserialize
 * enclose the elements in a number that the opening call returns and finishedBy receives, so every
 * element must be handled between those two calls. print renders the list as indented text, and
 * toString captures that text in a string.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.pw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPwMplsEntryList extends Vector implements FStruct {
    public AsnPwMplsEntryList() {
        ;
    }

    /**
     * Copies element references, so the new list and arg share the same AsnPwMplsEntry objects. An
     * element of any other type in arg throws ClassCastException at the cast.
     */
    public AsnPwMplsEntryList(AsnPwMplsEntryList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((AsnPwMplsEntry) (AsnPwMplsEntry)e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((AsnPwMplsEntry) (AsnPwMplsEntry)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Reads one element per pass until finishedBy returns true. Decoded entries are appended
        // after any elements the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPwMplsEntry tmp = new AsnPwMplsEntry();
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

            ((AsnPwMplsEntry) (AsnPwMplsEntry)e.nextElement()).print(os, indent + 2);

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

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
