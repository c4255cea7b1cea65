/*
 * Holds a service code as an int and three BigInteger values, written and read as one sequence of
 * four integers in fixed order: clientService, clientVelocity, maxLevel, minLevel. Unlike
 * clientService, the BigInteger fields are stored exactly as the decoder returns them, with no
 * null check.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNClientAttrInfo implements FStruct // Sequence
{
	public int clientService;
	public BigInteger clientVelocity;
	public BigInteger maxLevel;
	public BigInteger minLevel;

	//sets defaults
	public QAsnOTNClientAttrInfo() {
		// -1 marks clientService as unset and is kept if deserialize decodes no integer for it.
		// The three BigInteger fields start null.
		clientService = -1;
        clientVelocity = null;
        maxLevel = null;
        minLevel = null;
	}

	public QAsnOTNClientAttrInfo( QAsnOTNClientAttrInfo arg )
	{
		clientService = arg.clientService;
		// BigInteger is immutable, so sharing arg's references still gives an independent copy.
		clientVelocity = arg.clientVelocity;
		maxLevel = arg.maxLevel;
		minLevel = arg.minLevel;
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( BigInteger.valueOf( clientService ) );
		enc.serializeInteger( clientVelocity );
		enc.serializeInteger( maxLevel );
		enc.serializeInteger( minLevel );
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if( null != bi )
			clientService = bi.intValue();
		clientVelocity = dec.deserializeInteger();
		maxLevel = dec.deserializeInteger();
		minLevel = dec.deserializeInteger();
		dec.finishedBy( seq_nr );
	}

	public void print( java.io.PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
		os.print( "clientService = " );
		os.print( clientService );
		os.println( ',' );
		for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
		os.print( "clientVelocity = " );
		// Each BigInteger is printed through toString(), so clientVelocity, maxLevel and minLevel
		// must all be non-null before print is called.
		os.print( clientVelocity.toString() );
		os.println( ',' );
		for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
		os.print( "maxLevel = " );
		os.print( maxLevel.toString() );
		os.println( ',' );
		for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
		os.print( "minLevel = " );
		os.print( minLevel.toString() );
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
