/*
 * Carries attrInfo, an optional outAttr and an integer direction, encoded as a sequence in that
 * field order. outAttr is the only optional member. It is written under an implicit tag built from
 * (2, 0) only when it is non-null, and the decoder creates it only when that tag is present, so
 * null on one side means absent on the other. print and toString render the same fields as nested
 * text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNClientAttr implements FStruct // Sequence
{
	public QAsnOTNClientAttrInfo attrInfo;
	public QAsnOTNClientAttrInfo outAttr;
	public int direction;

	//sets defaults
	public QAsnOTNClientAttr() {
		attrInfo = new QAsnOTNClientAttrInfo();
		outAttr = null;
		// -1 stands for a direction that is not yet set, and it survives deserialize when no
		// integer is decoded.
		direction = -1;
	}

	public QAsnOTNClientAttr( QAsnOTNClientAttr arg )
	{
		attrInfo = new QAsnOTNClientAttrInfo( arg.attrInfo );
		if (arg.outAttr != null) {
			outAttr = new QAsnOTNClientAttrInfo( arg.outAttr );
		}
		direction = arg.direction;
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		attrInfo.serialize( enc );
		if (outAttr != null) {
			// The implicit tag must be set just before outAttr writes itself, because deserialize
			// looks for the same tag to tell the optional field apart from the direction integer
			// that follows.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			outAttr.serialize( enc );
		}
		enc.serializeInteger( BigInteger.valueOf( direction ) );
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		attrInfo.deserialize( dec );
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			outAttr = new QAsnOTNClientAttrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			outAttr.deserialize( dec );
		}
		BigInteger bi = dec.deserializeInteger();
		if( null != bi )
			direction = bi.intValue();
		dec.finishedBy( seq_nr );
	}

	public void print( java.io.PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
		os.print( "attrInfo = " );
		attrInfo.print( os, indent + 2 );
		os.println( ',' );
		if (outAttr != null) {
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print( "outAttr = " );
			outAttr.print( os, indent + 2 );
			os.println( ',' );
		}
		for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
		os.print( "direction = " );
		os.print( direction );
		os.println();
		for( int ii = 0; ii < indent; ii++ ) os.print( ' ' );
		os.print( '}' );
	}

	public void print( java.io.PrintStream os )
	{
		print( os, 0 );
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}
}
