/*
 * Keeps an ordered list of AsnGetOneNEAttrib records and encodes it as a SEQUENCE OF. serialize
 * opens the sequence, has each element write itself in Vector order, then closes it with the saved
 * number. deserialize creates and appends a new record for each encoded element until finishedBy
 * returns true. print shows the elements comma-separated inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Raw Vector, so elements are not type-checked when they are added. serialize and print cast each
 * one to AsnGetOneNEAttrib and throw ClassCastException on anything else.
 */
@Deprecated
public class AsnGetOneNEAttribList extends Vector implements FStruct {

    public AsnGetOneNEAttribList() {
    }

    public AsnGetOneNEAttribList(AsnGetOneNEAttribList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            /* add to list (elements are shared, not copied) */
            addElement((AsnGetOneNEAttrib) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            AsnGetOneNEAttrib tmp = (AsnGetOneNEAttrib) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        /* save current decoder scope */
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnGetOneNEAttrib tmp = new AsnGetOneNEAttrib();
            /* deserialize following element of sequence */
            tmp.deserialize(dec);
            /* add to list */
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetOneNEAttribList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration it = elements();
        // A comma line goes before every element except the first, and a newline follows the last.
        // With two elements the output is the two header lines, the first record, ',', the second
        // record, a newline, then '}' after indent spaces. An empty list prints just the two
        // header lines and the closing '}'.
        while (it.hasMoreElements()) {
            if (nonePrinted != true) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnGetOneNEAttrib) it.nextElement()).print(os, indent + 2);
            if (!it.hasMoreElements()) {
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
}
