/*
 * Optional-field counterpart of QAsnOTNClientAttr: both attribute blocks become
 * QAsnOTNClientAttrInfoTemplate, direction becomes a QAsnColumn, and each of these may be null.
 * Present members are encoded in field order under implicit tags built from (2, 0), (2, 1) and (2,
 * 2). deserialize probes those tags in the same order, so the write order and the read order must
 * change together.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNClientAttrTemplate implements FStruct // Sequence
{
	public QAsnOTNClientAttrInfoTemplate attrInfo;
	public QAsnOTNClientAttrInfoTemplate outAttr;
	public QAsnColumn direction;

	//sets defaults
	public QAsnOTNClientAttrTemplate() {
		// Every member starts null, so a fresh template encodes as an empty sequence and prints
		// only its braces.
		attrInfo = null;
		outAttr = null;
		direction = null;
	}

	public QAsnOTNClientAttrTemplate( QAsnOTNClientAttrTemplate arg )
	{
		// Each present member is rebuilt through its own copy constructor; absent members stay
		// null.
		if (arg.attrInfo != null) {
			attrInfo = new QAsnOTNClientAttrInfoTemplate( arg.attrInfo );
		}
		if (arg.outAttr != null) {
			outAttr = new QAsnOTNClientAttrInfoTemplate( arg.outAttr );
		}
		if (arg.direction != null) {
			direction = new QAsnColumn( arg.direction );
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		if (attrInfo != null) {
			// Each member gets its own tag so the decoder can tell attrInfo from outAttr, even
			// though both have the same type.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			attrInfo.serialize( enc );
		}
		if (outAttr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			outAttr.serialize( enc );
		}
		if (direction != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			direction.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			attrInfo = new QAsnOTNClientAttrInfoTemplate();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			attrInfo.deserialize( dec );
		}
		// This check runs only after attrInfo's, matching the write order. For a sequence holding
		// only outAttr, attrInfo keeps its value (null on a fresh template) and outAttr is filled.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			outAttr = new QAsnOTNClientAttrInfoTemplate();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			outAttr.deserialize( dec );
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			direction = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			direction.deserialize( dec );
		}
		dec.finishedBy( seq_nr );
	}

	public void print( java.io.PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );
		if (attrInfo != null) {
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print( "attrInfo = " );
			attrInfo.print( os, indent + 2 );
			os.println( ',' );
		}
		if (outAttr != null) {
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print( "outAttr = " );
			outAttr.print( os, indent + 2 );
			os.println( ',' );
		}
		// direction is the last member, so its line ends with a newline and no comma.
		if (direction != null) {
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print( "direction = " );
			direction.print( os, indent + 2 );
			os.println();
		}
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
