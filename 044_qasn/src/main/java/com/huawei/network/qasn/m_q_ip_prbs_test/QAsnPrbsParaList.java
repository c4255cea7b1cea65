/*
 * A Vector of QAsnPrbsPara elements, encoded as a sequence-of. serialize writes each element in
 * list order between one open and one close of the sequence. deserialize appends elements until
 * the decoder reports the end. print lists the elements separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_prbs_test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Raw Vector: every element must be a QAsnPrbsPara, or the casts in serialize and print throw
 * ClassCastException.
 */
public class QAsnPrbsParaList extends Vector implements FStruct {

    public QAsnPrbsParaList() {
    }

    /**
     * Copies references only, so both lists share the same element objects.
     */
    public QAsnPrbsParaList(final QAsnPrbsParaList obj) {
        Enumeration e = obj.elements();

        while (e.hasMoreElements()) {
            addElement((QAsnPrbsPara) e.nextElement());
        }        
    }
    
    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
    
	Enumeration e = elements();

	while (e.hasMoreElements()) {
	    ((QAsnPrbsPara) e.nextElement()).serialize(enc);
	}        
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {

        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy doubles as the loop test here, so an empty encoded list adds nothing to this
        // list.
        while (!dec.finishedBy(seq_of_nr)) {                
            QAsnPrbsPara tmp = new QAsnPrbsPara();

            tmp.deserialize(dec);                
            addElement(tmp);
        }        
    }
    
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        
	while (e.hasMoreElements()) {        
            // A comma ends every element line except the last, which gets a plain newline instead.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPrbsPara) e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) {            
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(final PrintStream os) {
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
