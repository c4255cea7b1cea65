/*
 * Holds QAsnPortTransmitWarp elements in a Vector and encodes them as a SEQUENCE OF, one element
 * after another in list order. deserialize appends decoded elements to whatever the list already
 * holds, and print separates elements with commas.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPortTransmitWarpList  extends Vector implements FStruct {

	public QAsnPortTransmitWarpList( ) {}
	/**
	 * Adds arg's elements in order, and each one is the same object as in arg, not a new copy.
	 */
	public QAsnPortTransmitWarpList( QAsnPortTransmitWarpList arg ) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement ((QAsnPortTransmitWarp) e.nextElement());
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		// The loop body is empty; the update clause serializes each element, and any element that
		// is not a QAsnPortTransmitWarp throws ClassCastException.
		for(Enumeration e=this.elements(); e.hasMoreElements() ;
			((QAsnPortTransmitWarp) e.nextElement() ).serialize(enc));
		enc.finishedBy( seq_of_nr );
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop stops when finishedBy reports the end of the SEQUENCE OF, so an empty encoding
		// adds no elements.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnPortTransmitWarp tmp = new QAsnPortTransmitWarp();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent)
	{
		// Commas go only between elements, and a newline follows the last one. An empty list
		// prints just the header lines and the closing brace.
		boolean nonePrinted = true;
		os.println("-- asn file name: QAsnPortTransmitWarpList --");
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e=this.elements(); e.hasMoreElements(); ) {
			if ( ! nonePrinted ) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			((QAsnPortTransmitWarp) e.nextElement() ).print(os, indent+2);
			if ( ! e.hasMoreElements() ) os.println();
		}
		for (int ii = 0; ii < indent; ii++)	os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os)
	{
		print(os, 0);
	}	
}
