/*
 * Holds a three-field record made of a QAsnCPIndex, an integer mode and a QAsnPortWorkModeList,
 * and moves it to and from the fstru Encoder/Decoder as one sequence. serialize and deserialize
 * walk the fields in the same fixed order: cpIndex, cpMode, portWorkModeList. Any field that is
 * added or moved must therefore change both methods together. print writes a nested brace layout
 * that toString captures into a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNCPModeInfo implements FStruct // Sequence
{
	public QAsnCPIndex cpIndex;
	public int cpMode;
	public QAsnPortWorkModeList portWorkModeList;

	//sets defaults
	public QAsnOTNCPModeInfo() {
		cpIndex = new QAsnCPIndex();
		// -1 marks the mode as not yet set, and deserialize keeps that value when the decoder
		// yields no integer.
		cpMode = -1;
		portWorkModeList = new QAsnPortWorkModeList();
	}

	public QAsnOTNCPModeInfo( QAsnOTNCPModeInfo arg )
	{
		cpIndex = new QAsnCPIndex( arg.cpIndex );
		cpMode = arg.cpMode;
		portWorkModeList = new QAsnPortWorkModeList( arg.portWorkModeList );
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		cpIndex.serialize( enc );
		enc.serializeInteger( BigInteger.valueOf( cpMode ) );
		portWorkModeList.serialize( enc );
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		cpIndex.deserialize( dec );
		BigInteger bi = dec.deserializeInteger();
		// A null integer leaves cpMode at its previous value. Otherwise intValue keeps only the
		// low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
		if( null != bi )
			cpMode = bi.intValue();
		portWorkModeList.deserialize( dec );
		dec.finishedBy( seq_nr );
	}

	public void print( java.io.PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
		os.print( "cpIndex = " );
		cpIndex.print( os, indent + 2 );
		os.println( ',' );
		for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
		os.print( "cpMode = " );
		os.print( cpMode );
		os.println( ',' );
		for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
		os.print( "portWorkModeList = " );
		portWorkModeList.print( os, indent + 2 );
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
