/*
 * Keeps QAsnCPIndex objects in a raw Vector and encodes them as a SEQUENCE OF, letting each
 * QAsnCPIndex encode, decode and print itself. serialize and print enumerate the elements in
 * insertion order and cast each one to QAsnCPIndex, so anything else stored in the vector fails
 * with a ClassCastException. deserialize builds a new QAsnCPIndex per entry until the decoder
 * reports the sequence finished, appending after any existing elements.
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
public class QAsnCPIndexList extends Vector implements FStruct {

	public QAsnCPIndexList() {
        super();
    }

    /**
     * Shallow copy: both lists share the same QAsnCPIndex objects, so an edit to one element's
     * fields is seen through both lists.
     */
    public QAsnCPIndexList(QAsnCPIndexList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnCPIndex) e.nextElement());
    }

    @Override
	public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnCPIndex) e.nextElement()).serialize(enc);

        enc.finishedBy(seq_of_nr);
    }

    @Override
	public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // A new instance per entry starts with shelfID and subSlotID at -1, so absent optional
        // fields decode as absent.
        while(!dec.finishedBy(seq_of_nr)) {
			QAsnCPIndex tmp = new QAsnCPIndex();
			tmp.deserialize(dec);
			addElement(tmp);
        }
    }

    @Override
	public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("-- asn file name: QAsnCPIndexList --");
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnCPIndex) e.nextElement()).print(os, indent + 2);
            // Only the last element gets a newline, so the closing brace starts its own line; an
            // empty list prints no element lines.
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
