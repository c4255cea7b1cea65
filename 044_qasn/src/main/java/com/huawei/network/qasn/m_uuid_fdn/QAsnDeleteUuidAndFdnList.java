/*
 * Keeps an ordered list of QAsnDeleteUuidAndFdn records and converts it as a sequence-of.
 * serialize asks each record to write itself between the opening handle and finishedBy.
 * deserialize creates and fills one record per element until the decoder reports that handle
 * finished. The print methods render the list with each record indented two spaces deeper.
 */
package com.huawei.network.qasn.m_uuid_fdn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// NOTE: Item must be an object!


public class QAsnDeleteUuidAndFdnList extends Vector implements FStruct
{
	public QAsnDeleteUuidAndFdnList()
	{
		super();
	}
	
	public QAsnDeleteUuidAndFdnList(QAsnDeleteUuidAndFdnList copy)
	{
		Enumeration items = copy.elements();
		while ( items.hasMoreElements() ) {
			// Only references are copied, so both lists hold the same record objects.
			addElement((QAsnDeleteUuidAndFdn)items.nextElement());
		}
	}
	
	public void serialize( Encoder enc ) throws FStruException
	{
		int _SEQ_OF_ = enc.serializeSequenceOf();
		Enumeration items = elements();
		while ( items.hasMoreElements() ) {
			QAsnDeleteUuidAndFdn tmp = (QAsnDeleteUuidAndFdn)items.nextElement();
			tmp.serialize( enc );
		}
		enc.finishedBy( _SEQ_OF_);
	}
	
	public void deserialize( Decoder dec ) throws FStruException
	{
		int _SEQ_OF_ = dec.deserializeSequenceOf();
		// New records are added after any existing ones, so decoding into a filled list keeps the
		// old items.
		while (! dec.finishedBy( _SEQ_OF_) ) {
			QAsnDeleteUuidAndFdn tmp = new QAsnDeleteUuidAndFdn();
			tmp.deserialize( dec );
			this.addElement( tmp );
		}
	}

	public void print( PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --");
		Enumeration items = elements();
		while ( items.hasMoreElements() ) {
			// The comma lands on the previous record's line, right after its closing brace.
			if (! nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
			((QAsnDeleteUuidAndFdn)items.nextElement()).print( os, indent+2 );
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
