/*
 * A growable list of QAsnStrList rows, built on a raw Vector, that encodes as a sequence-of.
 * serialize writes each element in Vector order between serializeSequenceOf and finishedBy;
 * deserialize keeps decoding new QAsnStrList rows until the decoder's finishedBy reports the end.
 * Every element is cast to QAsnStrList, so adding any other type makes copying, encoding and
 * printing fail with ClassCastException.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This represents a LinkRecordList.
 */
public class QAsnLinkRecordList extends Vector implements FStruct {

    /**
     * Default Constructor
     */
    public QAsnLinkRecordList(){
    	
    }

    /**
     * constructs a new QAsnLinkRecordList holding the same elements as arg.
     */
    public QAsnLinkRecordList(QAsnLinkRecordList arg){
        // Copies references only: the new list holds the very same QAsnStrList objects as arg, so
        // editing a row through one list shows through the other.
        for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
            QAsnStrList tmp = (QAsnStrList)e.nextElement();
            addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws  FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnStrList)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws  FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy doubles as the loop test here; rows are appended without clearing, so
        // decoding into a non-empty list keeps the old rows in front.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnStrList tmp = new QAsnStrList();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // nonePrinted puts a comma before every element except the first: with two rows the output
        // is the header, row one followed by ",", then row two followed by a newline and the
        // closing brace. An empty list prints only the header line and the brace.
        boolean nonePrinted = true; 
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((QAsnStrList)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
