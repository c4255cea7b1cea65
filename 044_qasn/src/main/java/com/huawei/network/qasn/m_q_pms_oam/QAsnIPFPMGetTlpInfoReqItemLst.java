/*
 * Keeps an ordered list of QAsnIPFPMGetTlpInfoReqItem entries on top of Vector and encodes it as a
 * sequence-of. serialize lets each element encode itself in list order inside one sequence-of.
 * deserialize appends decoded items until the decoder reports the end of the sequence-of. print
 * writes the elements one per block, separated by commas.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIPFPMGetTlpInfoReqItemLst extends Vector implements FStruct {
    //Sequenceofformat
    public QAsnIPFPMGetTlpInfoReqItemLst() {}

    //copyformat
    public QAsnIPFPMGetTlpInfoReqItemLst(QAsnIPFPMGetTlpInfoReqItemLst arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // The same element objects are added, not copies, so changing an item through one list
            // also shows in the other; any element that is not a QAsnIPFPMGetTlpInfoReqItem fails
            // the cast.
            addElement((QAsnIPFPMGetTlpInfoReqItem)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		
		 while (e.hasMoreElements()) {
            ((QAsnIPFPMGetTlpInfoReqItem)e.nextElement()).serialize(enc);
        }
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy is both the loop test and the end marker; an empty sequence-of leaves the
		// list unchanged, and items are appended after any existing ones.
		while ( !dec.finishedBy(seq_of_nr) ) {
            QAsnIPFPMGetTlpInfoReqItem tmp = new QAsnIPFPMGetTlpInfoReqItem();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --" );

        Enumeration e = elements();

        while (e.hasMoreElements()) {
            // A comma is written before every element except the first; an empty list prints only
            // the header line and the closing brace.
            if(!nonePrinted) os.println(',');
            nonePrinted = false;

            for (ii = 0; ii < indent+2; ii++) os.print(' ');

			((QAsnIPFPMGetTlpInfoReqItem)e.nextElement()).print(os,indent+2);

			if(!e.hasMoreElements()) os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }

    public String toString(){
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(b);
        print(ps);
        ps.close();
        return b.toString();
    }
}
