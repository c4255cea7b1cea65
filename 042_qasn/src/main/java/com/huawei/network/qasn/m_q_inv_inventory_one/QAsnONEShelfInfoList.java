/*
 * An ordered, growable list of shelf records that encodes as a sequence-of. serialize places each
 * element's own serialize between serializeSequenceOf and finishedBy. deserialize appends freshly
 * built elements until the decoder reports the sequence finished. Elements are held untyped and
 * cast back to QAsnONEShelfInfo, so any other object in the list raises ClassCastException on
 * encode, copy or print.
 */
package com.huawei.network.qasn.m_q_inv_inventory_one;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnONEShelfInfoList extends Vector implements FStruct {

    public QAsnONEShelfInfoList() {
        super();
    }

    public QAsnONEShelfInfoList(QAsnONEShelfInfoList arg) {
        super();
        Enumeration e;

        e = arg.elements();
        while(e.hasMoreElements()) {
            // The copy holds the same element objects as arg, so a change to a shelf made through
            // one list shows in the other.
            this.addElement((QAsnONEShelfInfo)e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements();e.hasMoreElements();) {
          ((QAsnONEShelfInfo)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // An empty sequence-of ends the loop at once. Items already in the list before the call
        // are kept, and the decoded ones are appended after them.
        while (!dec.finishedBy(seq_of_nr)) {
          QAsnONEShelfInfo tmp = new QAsnONEShelfInfo();
          tmp.deserialize(dec);
          this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements();e.hasMoreElements();) {
            // Each element except the first is preceded by a comma and a newline, so three items
            // print as item, item, item, and only the last is followed by a plain newline.
            if (nonePrinted == false) {
                os.println(',');
            }

            nonePrinted = false;
            for (int ii = 0;ii < (indent + 2);ii++) {
                os.print(' ');
            }

            ((QAsnONEShelfInfo)e.nextElement()).print(os, (indent + 2));

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0;ii < indent;ii++) {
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
