/*
 * Keeps an ordered Vector of QAsnPTNTransNEInfo records and encodes them as one sequence-of by
 * calling each record's serialize. deserialize creates fresh records until the decoder reports the
 * sequence-of finished. print lists the records as a comma-separated indented block, and toString
 * collects it.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPTNTransNEInfoList extends Vector implements FStruct 
{

    public QAsnPTNTransNEInfoList() {}
    // Copies the element references, not the elements themselves
    public QAsnPTNTransNEInfoList(QAsnPTNTransNEInfoList arg) { 
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) addElement( (QAsnPTNTransNEInfo)e.nextElement() );
    }
    // Serialization
    public void serialize(Encoder enc) throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf();
	// Elements are written in Vector order, and deserialize appends them in the order read, so the
	// round trip keeps the order.
	for(Enumeration e = elements() ; e.hasMoreElements() ;) ((QAsnPTNTransNEInfo)e.nextElement()).serialize(enc);
	enc.finishedBy(seq_of_nr);
    }

    // Deserialization
    public void deserialize(Decoder dec) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// finishedBy both tests for and closes the end of the sequence-of. Records read here are added
	// after any entries already in the list.
	while (!dec.finishedBy(seq_of_nr))
	    {
	        QAsnPTNTransNEInfo tmp = new QAsnPTNTransNEInfo();
		tmp.deserialize(dec);
		addElement(tmp);
	    }
    }

    // Printer
    public void print(PrintStream os, int indent){
	boolean none_printed = true;
	os.println("{ -- SEQUENCE OF --");
	for(Enumeration e = elements() ; e.hasMoreElements() ;) {
	    // The comma before every record except the first keeps the last one without a trailing
	    // comma: with three records, two commas are printed.
	    if (!none_printed) os.println(',');
	    none_printed = false;
	    for (int ii = 0 ; ii < indent+2; ii++) os.print(' ');
	    ((QAsnPTNTransNEInfo)e.nextElement()).print(os, indent+2);
	    // The line break after the final record puts the closing brace on its own line. An empty
	    // list never enters the loop and prints "}" right after the header.
	    if (!e.hasMoreElements()) os.println();
	}
	for (int ii = 0 ; ii < indent; ii++) os.print(' ');
	os.print('}');
    }

    /* print - start! */
    public void print(PrintStream os) { print(os, 0); }

    /* toString - collect */
    public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps); ps.close();
	return baos.toString();
    }
}
