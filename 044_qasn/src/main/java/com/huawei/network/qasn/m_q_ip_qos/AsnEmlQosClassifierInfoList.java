/*
 * Keeps an ordered list of AsnEmlQosClassifierInfo records and encodes it as a SEQUENCE OF, each
 * element encoding itself in list order. deserialize appends the decoded records after any already
 * held, and print lists them comma-separated inside braces at the given indent.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends the raw Vector, so any object can be added, but serialize and print cast each element to
 * AsnEmlQosClassifierInfo and throw ClassCastException on anything else.
 */
public class AsnEmlQosClassifierInfoList extends Vector implements FStruct
{

	// Empty constructor.
	public AsnEmlQosClassifierInfoList()
	{
	} // AsnEmlQosClassifierInfoList


	// Copy constructor; the elements themselves are shared, not copied.
	public AsnEmlQosClassifierInfoList( AsnEmlQosClassifierInfoList arg )
	{
		Enumeration e = arg.elements();
		while( e.hasMoreElements() )
			this.addElement( (AsnEmlQosClassifierInfo)e.nextElement() );
	} // AsnEmlQosClassifierInfoList


	// Serialization procedure
	public void serialize( Encoder enc ) throws FStruException
	{
		// An empty list still writes a SEQUENCE OF that is opened and closed with no content.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while( e.hasMoreElements() )
			(((AsnEmlQosClassifierInfo)e.nextElement())).serialize( enc );
		enc.finishedBy( seq_of_nr );
	} // serialize


	// Deserialization procedure.
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is asked before each element, so an empty SEQUENCE OF adds nothing; each pass
		// decodes one full record and appends it.
		while( !( dec.finishedBy( seq_of_nr ) ) ) {
			AsnEmlQosClassifierInfo tmp = new AsnEmlQosClassifierInfo();
			tmp.deserialize( dec );
			this.addElement( tmp );
		}
	} // deserialize


	// Debug print procedure.
	public void print(PrintStream os, int indent )
	{
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );
		Enumeration e = this.elements();
		// Commas go only between elements: nonePrinted suppresses one before the first, and after
		// the last a newline is printed instead, so two elements give the header line, the first
		// record, a comma, the second record, a newline, then the closing brace.
		while( e.hasMoreElements() ) {
			if( !nonePrinted )
				os.println( ',' );
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((AsnEmlQosClassifierInfo)e.nextElement()).print( os, indent + 2 );
			if( !( e.hasMoreElements() ) )
				os.println();
		}
		for (int ii = 0; ii < indent; ii++ ) os.print(' ');
		os.print( '}' );
	} // print


	// Debug print procedure.
	public void print( PrintStream os )
	{
		this.print( os, 0 );
	} // print


	// Get string debug.
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		this.print( ps );
		ps.close();
		return baos.toString();
	} // toString


} // class AsnEmlQosClassifierInfoList
