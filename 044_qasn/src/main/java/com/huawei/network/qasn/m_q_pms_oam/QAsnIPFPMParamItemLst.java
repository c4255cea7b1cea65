/*
 * Keeps an ordered list of QAsnIPFPMParamItem pairs on top of Vector and encodes it as a
 * sequence-of, each pair in list order. deserialize appends decoded pairs until the decoder marks
 * the end. print shows the pairs separated by commas.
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

public class QAsnIPFPMParamItemLst extends Vector implements FStruct {
    //Sequenceofformat
    public QAsnIPFPMParamItemLst() {}

    //copyformat
    public QAsnIPFPMParamItemLst(QAsnIPFPMParamItemLst arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            // Only references are copied, so both lists hold the same pair objects.
            addElement((QAsnIPFPMParamItem)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		
		 while (e.hasMoreElements()) {
            ((QAsnIPFPMParamItem)e.nextElement()).serialize(enc);
        }
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// Decoded pairs are appended after any existing ones, and an empty sequence-of adds
		// nothing.
		while ( !dec.finishedBy(seq_of_nr) ) {
            QAsnIPFPMParamItem tmp = new QAsnIPFPMParamItem();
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
            // A comma comes before every element but the first; an empty list prints only the
            // header and the closing brace.
            if(!nonePrinted) os.println(',');
            nonePrinted = false;

            for (ii = 0; ii < indent+2; ii++) os.print(' ');

			((QAsnIPFPMParamItem)e.nextElement()).print(os,indent+2);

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
