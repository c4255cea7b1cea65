/*
 * Keeps QAsnuTQosDsMappingRel records in a Vector and encodes, decodes and prints them as one
 * sequence-of, delegating each element to that record's own methods.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnuTQosDsMappingRelList extends Vector implements FStruct {

    public QAsnuTQosDsMappingRelList() {
    }

    public QAsnuTQosDsMappingRelList(QAsnuTQosDsMappingRelList arg) {
	Enumeration e = arg.elements();
	while (e.hasMoreElements()){
	    // The cast requires QAsnuTQosDsMappingRel elements; references are added as is, so both
	    // lists share the same records.
	    addElement((QAsnuTQosDsMappingRel)e.nextElement());
	}
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e = elements();
	while (e.hasMoreElements()){
	    ((QAsnuTQosDsMappingRel)e.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// Elements are read until the decoder reports the end of this sequence-of, and they are
	// appended after any entries already in the list.
	while (!dec.finishedBy(seq_of_nr)){
	    QAsnuTQosDsMappingRel tmp = new QAsnuTQosDsMappingRel();
	    tmp.deserialize(dec);
	    addElement(tmp);
	}
    }

    public void print(PrintStream os, int indent) {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	Enumeration e = elements();
	while (e.hasMoreElements()){
	    // Elements are separated by a comma and newline, with a newline after the last; an empty
	    // list prints the header line and then the closing brace.
	    if (!nonePrinted){
		os.println(',');
	    }
	    nonePrinted = false;
	    for (int ii=0; ii < (indent + 2); ii++){
		os.print(' ');
	    }
	    ((QAsnuTQosDsMappingRel)e.nextElement()).print(os, indent + 2);
	    if (!e.hasMoreElements()){
		os.println();
	    }
	}
	for (int ii=0; ii < indent; ii++){
	    os.print(' ');
	}
	os.print('}');
    }

    public void print(PrintStream os){
	print(os, 0);
    }

    public String toString(){
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

}
