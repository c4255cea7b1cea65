/*
 * Mirrors QAsnOTNClientAttrInfo's four fields as optional QAsnColumn entries, so any subset of
 * them can be supplied. Each present field is encoded under its own implicit tag, built from (2,
 * 0) through (2, 3) in field order, and null fields are simply skipped. deserialize checks the
 * same tags in the same order. The tag numbers and their order must stay matched between the two
 * methods and with whatever produces or consumes the encoding.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNClientAttrInfoTemplate implements FStruct // Sequence
{
	public QAsnColumn clientService;
	public QAsnColumn clientVelocity;
	public QAsnColumn maxLevel;
	public QAsnColumn minLevel;

	//sets defaults
	public QAsnOTNClientAttrInfoTemplate() {
		// All four fields start absent, so a default instance encodes as an empty sequence.
		clientService = null;
		clientVelocity = null;
		maxLevel = null;
		minLevel = null;
	}

	/**
	 * Only present fields are copied, each through QAsnColumn's copy constructor; null fields stay
	 * null.
	 */
	public QAsnOTNClientAttrInfoTemplate( QAsnOTNClientAttrInfoTemplate arg )
	{
		if (arg.clientService != null) {
			clientService = new QAsnColumn( arg.clientService );
		}
		if (arg.clientVelocity != null) {
			clientVelocity = new QAsnColumn( arg.clientVelocity );
		}
		if (arg.maxLevel != null) {
			maxLevel = new QAsnColumn( arg.maxLevel );
		}
		if (arg.minLevel != null) {
			minLevel = new QAsnColumn( arg.minLevel );
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		if (clientService != null) {
			// Distinct tags let the decoder tell which fields were left out. For example, a
			// template with only maxLevel set yields one element tagged (2, 2).
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			clientService.serialize( enc );
		}
		if (clientVelocity != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			clientVelocity.serialize( enc );
		}
		if (maxLevel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			maxLevel.serialize( enc );
		}
		if (minLevel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			minLevel.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// When isNextOptional returns false for this tag, the field is created and decoded.
		// Otherwise the field keeps its current value (null on a fresh object) and decoding moves
		// on to the next tag check.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			clientService = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			clientService.deserialize( dec );
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			clientVelocity = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			clientVelocity.deserialize( dec );
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			maxLevel = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			maxLevel.deserialize( dec );
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			minLevel = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			minLevel.deserialize( dec );
		}
		dec.finishedBy( seq_nr );
	}

	public void print( java.io.PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );
		// Only non-null fields are printed, each on its own indented line.
		if (clientService != null) {
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print( "clientService = " );
			clientService.print( os, indent + 2 );
			os.println( ',' );
		}
		if (clientVelocity != null) {
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print( "clientVelocity = " );
			clientVelocity.print( os, indent + 2 );
			os.println( ',' );
		}
		if (maxLevel != null) {
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print( "maxLevel = " );
			maxLevel.print( os, indent + 2 );
			os.println( ',' );
		}
		if (minLevel != null) {
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			os.print( "minLevel = " );
			minLevel.print( os, indent + 2 );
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
