/*
 * Keeps an ordered Vector of QAsnOceanVerStru entries and encodes them as a sequence-of, each
 * entry through its own serialize. deserialize rebuilds the entries in stream order, and print
 * shows them as a comma-separated block.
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

public class QAsnOceanVerStruList extends Vector implements FStruct 
{

    public QAsnOceanVerStruList() {}
    // Copies the element references, not the elements themselves
    public QAsnOceanVerStruList(QAsnOceanVerStruList arg) { 
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) addElement( (QAsnOceanVerStru)e.nextElement() );
    }
    // Serialization
    public void serialize(Encoder enc) throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf();
	// Each element is cast to QAsnOceanVerStru, so any other object added through the Vector
	// methods makes this throw ClassCastException.
	for(Enumeration e = elements() ; e.hasMoreElements() ;) ((QAsnOceanVerStru)e.nextElement()).serialize(enc);
	enc.finishedBy(seq_of_nr);
    }

    // Deserialization
    public void deserialize(Decoder dec) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// The decoder's finishedBy is both the loop test and the close of the sequence-of, so no
	// separate closing call follows. New entries are appended to what the list already holds.
	while (!dec.finishedBy(seq_of_nr))
	    {
	        QAsnOceanVerStru tmp = new QAsnOceanVerStru();
		tmp.deserialize(dec);
		addElement(tmp);
	    }
    }

    // Printer
    public void print(PrintStream os, int indent){
	boolean none_printed = true;
	os.println("{ -- SEQUENCE OF --");
	for(Enumeration e = elements() ; e.hasMoreElements() ;) {
	    // Commas go only between entries. With two entries at indent 0 the output is the header,
	    // then "  {...}," and "  {...}", then '}'. An empty list prints just the header line and
	    // '}'.
	    if (!none_printed) os.println(',');
	    none_printed = false;
	    for (int ii = 0 ; ii < indent+2; ii++) os.print(' ');
	    ((QAsnOceanVerStru)e.nextElement()).print(os, indent+2);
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
