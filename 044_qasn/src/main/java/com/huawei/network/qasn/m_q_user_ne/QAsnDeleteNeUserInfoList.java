/*
 * Keeps an ordered list of QAsnDeleteNeUserInfo records and converts it as a sequence-of.
 * serialize lets each record write itself between the opening handle and finishedBy. deserialize
 * builds a fresh record per element until the decoder reports that handle finished. print nests
 * each record's own output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_user_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteNeUserInfoList extends Vector implements FStruct
{
	public QAsnDeleteNeUserInfoList()
	{
		super();
	}
	
	public QAsnDeleteNeUserInfoList(QAsnDeleteNeUserInfoList copy)
	{
		Enumeration items = copy.elements();
		while ( items.hasMoreElements() ) {
			// The copy shares the same record objects, so changing a field of one record shows in
			// both lists.
			addElement((QAsnDeleteNeUserInfo)items.nextElement());
		}
	}
	
	public void serialize( Encoder enc ) throws FStruException
	{
		int _SEQ_OF_ = enc.serializeSequenceOf();
		Enumeration items = elements();
		while ( items.hasMoreElements() ) {
			QAsnDeleteNeUserInfo tmp = (QAsnDeleteNeUserInfo)items.nextElement();
			tmp.serialize( enc );
		}
		enc.finishedBy( _SEQ_OF_);
	}
	
	public void deserialize( Decoder dec ) throws FStruException
	{
		int _SEQ_OF_ = dec.deserializeSequenceOf();
		// Results are appended after existing items, so start from an empty list.
		while (! dec.finishedBy( _SEQ_OF_) ) {
			QAsnDeleteNeUserInfo tmp = new QAsnDeleteNeUserInfo();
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
			if (! nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
			((QAsnDeleteNeUserInfo)items.nextElement()).print( os, indent+2 );
			// Only the last record gets a trailing newline; earlier ones get theirs from the comma
			// line printed before the next record.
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
