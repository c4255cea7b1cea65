/*
 * Keeps QAsnOneReturn objects in a raw Vector and encodes them as a SEQUENCE OF, handing each
 * element's encoding, decoding and printing to QAsnOneReturn itself. serialize and print walk the
 * elements in insertion order and cast each one to QAsnOneReturn, so any other type stored in the
 * vector causes a ClassCastException there. deserialize builds a new QAsnOneReturn for each entry
 * until the decoder reports the sequence finished, and appends it after any existing elements.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnBulkReturn extends Vector implements FStruct {

	public QAsnBulkReturn() {
        super();
    }

    /**
     * Shallow copy: the new vector holds the same QAsnOneReturn objects as arg, so changing an
     * element shows through both vectors.
     */
    public QAsnBulkReturn(QAsnBulkReturn arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnOneReturn) e.nextElement());
    }

    @Override
	public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnOneReturn) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    @Override
	public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
			QAsnOneReturn tmp = new QAsnOneReturn();
			tmp.deserialize(dec);
			addElement(tmp);
        }
    }

    @Override
	public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("-- asn file name: QAsnBulkReturn --");
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnOneReturn) e.nextElement()).print(os, indent + 2);
            // A comma and newline come before every element but the first, and only the last gets
            // a trailing newline, so the closing brace starts its own line.
            if (!e.hasMoreElements())
                os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
	public void print(PrintStream os) {
        print(os, 0);
    }
}
