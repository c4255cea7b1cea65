/*
 * Ordered Vector of AsnPTNQinqLnkQos entries, encoded as a SEQUENCE OF in list order and decoded
 * by building one fresh entry per encoded element until the decoder reports the sequence closed.
 * print lists the entries inside braces with commas between them.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNQinqLnkQosList extends Vector implements FStruct {
    public AsnPTNQinqLnkQosList() {
    }

    /**
     * Shallow copy: the new list refers to the same AsnPTNQinqLnkQos objects as arg.
     */
    public AsnPTNQinqLnkQosList(AsnPTNQinqLnkQosList arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            this.addElement((AsnPTNQinqLnkQos) (AsnPTNQinqLnkQos) e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            ((AsnPTNQinqLnkQos) (AsnPTNQinqLnkQos) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        while (!dec.finishedBy(seq_of_nr)) {
            // A fresh entry per element keeps each list slot a distinct object, since
            // AsnPTNQinqLnkQos decodes into itself in place.
            AsnPTNQinqLnkQos tmp = new AsnPTNQinqLnkQos();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((AsnPTNQinqLnkQos) (AsnPTNQinqLnkQos) e.nextElement()).print(os, indent + 2);
            // Runs after the last entry only; earlier entries end with the comma line, and an
            // empty list goes straight from the header to the closing brace.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
