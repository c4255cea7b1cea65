/*
 * Holds one VLAN mapping entry: a required matchVlan section and actionType, followed by up to
 * three optional members tagged (2, 0) through (2, 2). serialize writes these in that order, and
 * deserialize reads them back in the same order. Tag numbers are local to this sequence, so (2, 2)
 * here marks poOperMask, not the member that tag marks in other types. print and toString render
 * the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVLANMapping implements FStruct {
	
	
/**
 * Starts as an empty QAsnQinQSection rather than null because serialize, deserialize, print and
 * the copy constructor all use it without a null check. Assigning null makes each of them throw
 * NullPointerException.
 */
public QAsnQinQSection matchVlan = new QAsnQinQSection();
	
	/**
	 * -1 until set or decoded; it is always encoded, even when still -1.
	 */
	public int actionType = (int) -1;
	
	public QAsnQinQSection porewriteVlan = null;
	
	public QAsnNVSList poExAttrList = null;
	
	public Integer poOperMask = null;
	
	
	public QAsnVLANMapping()
	{}
	
	public QAsnVLANMapping( QAsnVLANMapping arg )
	{
		// The required section is always deep-copied, while the optionals are copied only when
		// arg's are non-null.
		matchVlan = new QAsnQinQSection( arg.matchVlan );
		actionType = arg.actionType;
		if( arg.porewriteVlan != null )
		{
			porewriteVlan = new QAsnQinQSection( arg.porewriteVlan );
		}
		if( arg.poExAttrList != null )
		{
			poExAttrList = new QAsnNVSList( arg.poExAttrList );
		}
		if( arg.poOperMask != null )
		{
			poOperMask = arg.poOperMask;
		}
	}
	
	public void serialize( Encoder enc ) throws FStruException
	{
		int _seq_nr = enc.serializeSequence();
		// matchVlan and actionType carry no tag and always come first; deserialize reads them by
		// position in this same order.
		matchVlan.serialize( enc );
		enc.serializeInteger( BigInteger.valueOf( actionType ) );
		if( porewriteVlan != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			porewriteVlan.serialize( enc );
		}
		if( poExAttrList != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			poExAttrList.serialize( enc );
		}
		if( poOperMask != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
			enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue() ) );
		}
		enc.finishedBy( _seq_nr );
	}
	
	public void deserialize( Decoder dec ) throws FStruException
	{
		int _seq_nr = dec.deserializeSequence();
		// Decodes into the existing matchVlan instance rather than a new one, so the object itself
		// is reused.
		matchVlan.deserialize( dec );
		BigInteger _int_actionType = dec.deserializeInteger();
		if( null != _int_actionType )
		{
			actionType = _int_actionType.intValue();
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			porewriteVlan = new QAsnQinQSection();
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			porewriteVlan.deserialize( dec );
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			poExAttrList.deserialize( dec );
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
		{
			// Preset to 0 so that a null integer from the decoder still leaves poOperMask present.
			poOperMask = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
			BigInteger _int_poOperMask = dec.deserializeInteger();
			if( null != _int_poOperMask )
			{
				poOperMask = _int_poOperMask.intValue();
			}
		}
		dec.finishedBy( _seq_nr );
	}
	
	public void print( PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0; ii < indent + 2; ii++ )
		{
			os.print( ' ' );
		}
		os.print( "matchVlan = " );
		matchVlan.print( os, indent + 2 );
		os.println( ',' );
		for( int ii = 0; ii < indent + 2; ii++ )
		{
			os.print( ' ' );
		}
		os.print( "actionType = " );
		os.print( actionType );
		os.println( ',' );
		if( porewriteVlan != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "porewriteVlan = " );
			porewriteVlan.print( os, indent + 2 );
			os.println( ',' );
		}
		if( poExAttrList != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poExAttrList = " );
			poExAttrList.print( os, indent + 2 );
			os.println( ',' );
		}
		if( poOperMask != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poOperMask = " );
			os.print( poOperMask.toString() );
			// poOperMask is the last member, so its line ends without a comma.
			os.println();
		}
		for( int ii = 0; ii < indent; ii++ )
		{
			os.print( ' ' );
		}
		os.print( '}' );
	}
	
	public void print( PrintStream os )
	{
		print( os, 0 );
	}
	
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return ( baos.toString() );
	}
	
}

/* QAsnVLANMapping */
