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
 QAsnNeClockPositionInfoList ::= 
 	SEQUENCE OF
		QAsnNeClockPositionInfo
 * </PRE>
 */
public class QAsnNeClockPositionInfoList extends Vector implements FStruct {

	/** Constructor */
	public QAsnNeClockPositionInfoList  ( ) {
		/* Empty constructor */
	}

	/** copy constructor; the elements themselves are shared, not copied */
	public QAsnNeClockPositionInfoList  ( QAsnNeClockPositionInfoList arg) {
        	// Only the references are added, so both lists share the same QAsnNeClockPositionInfo
        	// objects and a change to one shows in the other.
        	Enumeration e = arg.elements();
        	while(e.hasMoreElements()) {
			addElement ((QAsnNeClockPositionInfo)e.nextElement());
		}
	}

	/***
 	 * This method encodes QAsnNeClockPositionInfoList using the given encoder.
 	 */
	public void serialize(Encoder enc) throws FStruException {
		// The returned number marks this SEQUENCE OF, and finishedBy must get the same number to
		// close it.
		int seq_of_nr = enc.serializeSequenceOf();
        	Enumeration e = elements();
        	while(e.hasMoreElements()) {
			((QAsnNeClockPositionInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/***
 	 * This method decodes QAsnNeClockPositionInfoList using the given decoder.
 	 */
	public void deserialize(Decoder dec) throws FStruException {
		// Elements are read until the decoder reports the end of this SEQUENCE OF, so an empty
		// encoded list leaves this vector unchanged.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnNeClockPositionInfo tmp = new QAsnNeClockPositionInfo();
			tmp.deserialize(dec);
			// Decoded elements are appended to whatever the vector already holds; nothing is
			// cleared first.
			addElement(tmp);
		}
	}

	/** This method prints out the contents in internal format */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );
        	Enumeration e = elements();
        	while(e.hasMoreElements()) {
			// A comma goes before every element but the first, so no comma follows the last one.
			if (nonePrinted == false) os.println( ',' );
			else nonePrinted = false;
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			((QAsnNeClockPositionInfo)e.nextElement()).print (os, indent+2);
			// After the last element a newline is printed so the closing brace begins a new line;
			// an empty list prints only the header and the brace.
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	/** This method prints out the contents in internal format */
	public void print (PrintStream os) {
		print (os, 0);
	}

	/** This method creates a textual form for the QAsnNeClockPositionInfoList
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
