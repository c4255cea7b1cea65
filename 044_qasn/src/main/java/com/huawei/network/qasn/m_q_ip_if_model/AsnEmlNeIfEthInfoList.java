package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* <PRE>-- Class for ASN.1 type  AsnEmlNeIfEthInfoList</PRE>
*/
public class AsnEmlNeIfEthInfoList extends Vector implements FStruct {
/*

 * Default constructor - creates an empty list. Use with the
 * deserialize() function.

*/
	public AsnEmlNeIfEthInfoList() {
	    // The list starts empty; deserialize() appends to it, so call it on a fresh list to avoid
	    // mixing old elements.
	    super();
	}
	/*

 * Copy constructor - the elements of arg are added by reference,
 * they are not copy constructed.

*/
	public AsnEmlNeIfEthInfoList(AsnEmlNeIfEthInfoList arg) {
	    // The copy is shallow: both lists share the same element objects, so changing an element
	    // through one list shows in the other.
	    super();
	    Enumeration e = arg.elements();
	    while (e.hasMoreElements()) {
	        // The cast throws ClassCastException if arg holds anything other than
	        // AsnEmlNeIfEthInfo.
	        this.addElement((AsnEmlNeIfEthInfo)e.nextElement());
	    }
	}
	/*

 * Serialize the struct using the specified Encoder.

*/
	public void serialize(Encoder enc) throws FStruException {
	    // Elements are written in list order with no count, and each one must be an
	    // AsnEmlNeIfEthInfo.
	    int seq_of_nr = enc.serializeSequenceOf();
	    Enumeration e = elements();
	    while (e.hasMoreElements()) {
	        ((AsnEmlNeIfEthInfo)e.nextElement()).serialize(enc);
	    }
	    enc.finishedBy(seq_of_nr);
	}
	/*

 * Deserialize the struct using the specified Decoder.

*/
	public void deserialize(Decoder dec) throws FStruException {
	    int seq_of_nr = dec.deserializeSequenceOf();
	    // finishedBy() returns true at the end of the SEQUENCE OF, so empty input adds no
	    // elements.
	    while (!dec.finishedBy(seq_of_nr)) {
	        AsnEmlNeIfEthInfo tmp = new AsnEmlNeIfEthInfo();
	        tmp.deserialize(dec);
	        this.addElement(tmp);
	    }
	}
	/*

 * Print the contents of the struct on the specified stream with the
 * specified indentation.

*/
	public void print(PrintStream os, int indent) {
	    boolean nonePrinted = true;
	    os.println("{ -- SEQUENCE OF --");
	    Enumeration e = elements();
	    while (e.hasMoreElements()) {
	        // A comma goes before every element except the first, and a newline follows only the
	        // last.
	        if (!nonePrinted) os.println(',');
	        nonePrinted = false;
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        ((AsnEmlNeIfEthInfo)e.nextElement()).print(os, indent + 2);
	        if (!e.hasMoreElements()) os.println();
	    }
	    for (int ii = 0; ii < indent; ii++) os.print(' ');
	    os.print('}');
	}
	/*

 * Print the contents of the struct on the specified stream.

*/
	public void print(PrintStream os) {
	    this.print(os, 0);
	}
	/*

 * Convert struct to printable string.

*/
	public String toString() {
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
	    this.print(ps);
	    ps.close();
	    return baos.toString();
	}
}
