/*
 * Stores a list of service records as a raw Vector and encodes it as a SEQUENCE OF by delegating
 * to each element. Every element is cast to QAsnNativeEthSrv, so a different object in the Vector
 * raises ClassCastException when serialized or printed.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** <pre>
QAsnNativeEthSrvList ::= SEQUENCE OF QAsnNativeEthSrv </pre> */

public class QAsnNativeEthSrvList
extends Vector /* of QAsnNativeEthSrv Object */
implements FStruct
{
	public QAsnNativeEthSrvList() {
	}

	/**
	 * Adds the same element objects that arg holds, so the two lists share the records.
	 */
	public QAsnNativeEthSrvList(QAsnNativeEthSrvList arg) {
		for(java.util.Enumeration e=arg.elements(); e.hasMoreElements();) {
			addElement((QAsnNativeEthSrv) e.nextElement());
		}
	}

	public void serialize(Encoder enc)
	throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for(java.util.Enumeration e=elements(); e.hasMoreElements();) {
			((QAsnNativeEthSrv) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	
	/**
	 * Appends decoded records after any elements already present, until finishedBy reports the end
	 * of the sequence. An empty encoded list adds nothing.
	 */
	public void deserialize(Decoder dec)
	throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnNativeEthSrv tmp = new QAsnNativeEthSrv();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	
	/**
	 * Puts a comma before every element except the first and a newline after the last. For
	 * example, two elements print as "{ -- SEQUENCE OF --", the first record, ",", the second
	 * record, a newline, and then "}". An empty list prints only the header line and the brace.
	 */
	public void print(PrintStream os, int indent ) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for(java.util.Enumeration e=elements(); e.hasMoreElements();) {
			if(nonePrinted == false ) { os.println(','); }
			nonePrinted = false;
			for(int ii=0; ii < indent+2; ii++) { os.print(' '); }
			((QAsnNativeEthSrv) e.nextElement()).print(os, indent+2);
			if(!e.hasMoreElements())
					os.println();
		}
		for(int ii=0; ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	
	public void print(PrintStream os) {
		print(os, 0);
	}

	
	/**
	* Returns the string representation of 
	* generated Object of this ASN Type
	* @return ASN.1 string representation of this Object
	*/
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
