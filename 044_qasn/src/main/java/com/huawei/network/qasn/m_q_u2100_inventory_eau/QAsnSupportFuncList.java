/*
 * Keeps an ordered list of BigInteger values and converts it to and from the Encoder/Decoder form
 * and to indented text. serialize writes each element as an integer between the opening handle and
 * its finishedBy; deserialize reads integers until the decoder reports that handle finished.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSupportFuncList extends Vector implements FStruct
{
	public QAsnSupportFuncList()
	{
		super();
	}
	
	public QAsnSupportFuncList(QAsnSupportFuncList copy)
	{
		Enumeration items = copy.elements();
		while ( items.hasMoreElements() ) {
			addElement((BigInteger)items.nextElement());
		}
	}
	
	public void serialize( Encoder enc ) throws FStruException
	{
		int _SEQ_OF_ = enc.serializeSequenceOf();
		Enumeration items = elements();
		while ( items.hasMoreElements() ) {
			enc.serializeInteger( (BigInteger)items.nextElement() );
		}
		enc.finishedBy( _SEQ_OF_);
	}
	
	public void deserialize( Decoder dec ) throws FStruException
	{
		int _SEQ_OF_ = dec.deserializeSequenceOf();
		// Items are appended to any existing contents, so decode into an empty list to get only
		// the decoded values.
		while (! dec.finishedBy( _SEQ_OF_) ) {
			BigInteger tmp = dec.deserializeInteger();
			this.addElement( tmp );
		}
	}

	public void print( PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --");
		Enumeration items = elements();
		while ( items.hasMoreElements() ) {
			// A comma comes before each item after the first, and a newline follows only the last:
			// items 1 and 2 at indent 0 give '  1,' then '  2' before '}'.
			if (! nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
			os.print( ((BigInteger)items.nextElement()).toString() );
			if ( !items.hasMoreElements() ) os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print( PrintStream os)
	{
		this.print( os, 0);
	}
	
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print( ps);
		ps.close();
		return baos.toString();
	}

}
