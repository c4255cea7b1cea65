package com.huawei.network.qasn.m_q_nml_clock_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** This class is for ASN.1
 *
 * <PRE>
 QAsnPortTransmitWarpList ::= 
 	SEQUENCE OF
		QAsnPortTransmitWarp
 * </PRE>
 */
public class QAsnPortTransmitWarpList extends Vector implements FStruct {

	/** Constructor */
	public QAsnPortTransmitWarpList  ( ) {
		/* Empty constructor */
	}

	/** copy constructor; the elements themselves are shared, not copied */
	public QAsnPortTransmitWarpList  ( QAsnPortTransmitWarpList arg) {
        	// Only the references are added, so both lists share the same QAsnPortTransmitWarp
        	// objects.
        	Enumeration e = arg.elements();
        	while(e.hasMoreElements()) {
			addElement ((QAsnPortTransmitWarp)e.nextElement());
		}
	}

	/***
 	 * This method encodes QAsnPortTransmitWarpList using the given encoder.
 	 */
	public void serialize(Encoder enc) throws FStruException {
		// The returned number must be handed back to finishedBy to close this SEQUENCE OF.
		int seq_of_nr = enc.serializeSequenceOf();
        	Enumeration e = elements();
        	while(e.hasMoreElements()) {
			((QAsnPortTransmitWarp)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/***
 	 * This method decodes QAsnPortTransmitWarpList using the given decoder.
 	 */
	public void deserialize(Decoder dec) throws FStruException {
		// Elements are read until the end of this SEQUENCE OF; an empty list decodes to no
		// elements.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPortTransmitWarp tmp = new QAsnPortTransmitWarp();
			tmp.deserialize(dec);
			// Decoded elements are appended after any the vector already holds.
			addElement(tmp);
		}
	}

	/** This method prints out the contents in internal format */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );
        	Enumeration e = elements();
        	while(e.hasMoreElements()) {
			// A comma is printed before every element but the first, so the last has none.
			if (nonePrinted == false) os.println( ',' );
			else nonePrinted = false;
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			((QAsnPortTransmitWarp)e.nextElement()).print (os, indent+2);
			// After the last element a newline is printed so the brace starts its own line.
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	/** This method prints out the contents in internal format */
	public void print (PrintStream os) {
		print (os, 0);
	}

	/** This method creates a textual form for the QAsnPortTransmitWarpList
 	* by using the internal print-method.
 	*/
	@Override
	public String toString () {
        	ByteArrayOutputStream baos = new ByteArrayOutputStream();
        	PrintStream ps = new PrintStream(baos);
        	print (ps);
        	ps.close();
        	return baos.toString();
	}
}
