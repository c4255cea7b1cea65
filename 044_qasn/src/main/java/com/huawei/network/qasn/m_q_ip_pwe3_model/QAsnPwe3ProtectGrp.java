/*
 * Holds one protection-group record as public fields and converts it to and from the encoder's
 * structured form. It can also print the record as indented text. serialize and deserialize go
 * through the fields in one fixed order: three required integers, three optional keys, seven
 * required integers, then seven more optionals. An optional is written only when it is non-null
 * and carries an implicit tag numbered 0 to 9 in that order. Because deserialize mirrors that
 * sequence, any field that is added, removed or moved must be changed in both methods, together
 * with its tag number.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Required integers default to -1 and are always encoded as they stand, so an unset required field
 * is sent as -1 rather than left out.
 */
public class QAsnPwe3ProtectGrp	implements FStruct
{
	public int protectGrpID = -1;
	public int protectType = -1;
	public int protectMode = -1;
	// optionals
	public QAsnUniResID poWorkPwKey = null;
	public QAsnUniResID poProtectPwKey = null;
	public QAsnUniResID poDniPwKey = null;
	public int peerProtectGrpID = -1;
	public int apsEnable = -1;
	public int switchMode = -1;
	public int rvtMode = -1;
	public int rvtTime = -1;
	public int holdOffTime = -1;
	public int pwOamEnable = -1;
	// optionals
	public Integer poOperBit = null;
	public Integer poiCoexistMode = null;
	public Integer poEnableSlave = null;
	/**
	 * Raw bytes, written as an octet string and shown through FStruFormat.convertToString when
	 * printed.
	 */
	public byte[] poDescription = null;
	public QAsnNVSList poExAttrList = null;
	// optionals
	public Integer poPwBreakDetectStartDelayTime = null;
	public Integer poPwBreakDetectEndDelayTime = null;

	public QAsnPwe3ProtectGrp()
	{
	}

	/**
	 * The keys and the attribute list are rebuilt through their own copy constructors. The
	 * description array is cloned, so later edits to either byte array do not show in the other.
	 * The Integer values are shared, which is harmless because Integer is immutable.
	 */
	public QAsnPwe3ProtectGrp( QAsnPwe3ProtectGrp arg )
	{
		protectGrpID = arg.protectGrpID;
		protectType = arg.protectType;
		protectMode = arg.protectMode;
		if ( arg.poWorkPwKey != null )
			poWorkPwKey = new QAsnUniResID( arg.poWorkPwKey );
		if ( arg.poProtectPwKey != null )
			poProtectPwKey = new QAsnUniResID( arg.poProtectPwKey );
		if ( arg.poDniPwKey != null )
			poDniPwKey = new QAsnUniResID( arg.poDniPwKey );
		peerProtectGrpID = arg.peerProtectGrpID;
		apsEnable = arg.apsEnable;
		switchMode = arg.switchMode;
		rvtMode = arg.rvtMode;
		rvtTime = arg.rvtTime;
		holdOffTime = arg.holdOffTime;
		pwOamEnable = arg.pwOamEnable;
		if ( arg.poOperBit != null )
			poOperBit = arg.poOperBit;
		if ( arg.poiCoexistMode != null )
			poiCoexistMode = arg.poiCoexistMode;
		if ( arg.poEnableSlave != null )
			poEnableSlave = arg.poEnableSlave;
		if ( arg.poDescription != null )
		{
			// A fresh array of the same length gets the bytes, so the copy owns its description.
			poDescription = new byte[arg.poDescription.length];
			System.arraycopy( arg.poDescription, 0, poDescription, 0, arg.poDescription.length );
		}
		if ( arg.poExAttrList != null )
			poExAttrList = new QAsnNVSList( arg.poExAttrList );
		if ( arg.poPwBreakDetectStartDelayTime != null )
			poPwBreakDetectStartDelayTime = arg.poPwBreakDetectStartDelayTime;
		if ( arg.poPwBreakDetectEndDelayTime != null )
			poPwBreakDetectEndDelayTime = arg.poPwBreakDetectEndDelayTime;
	}

	/**
	 * Opens a sequence, writes the fields in the fixed order, and closes it by passing finishedBy
	 * the number that serializeSequence returned.
	 */
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// BigInteger.valueOf widens the int without loss, so a default of -1 goes out as -1.
		enc.serializeInteger( BigInteger.valueOf( protectGrpID ) );
		enc.serializeInteger( BigInteger.valueOf( protectType ) );
		enc.serializeInteger( BigInteger.valueOf( protectMode ) );
		if ( poWorkPwKey != null )
		{
			// setNextImplicit applies to the next item encoded, so it must sit directly before
			// that item's serialize call. Tags 0, 1 and 2 mark the three keys.
			enc.setNextImplicit( enc.buildTag( 2, 0 ) );
			poWorkPwKey.serialize( enc );
		}
		if ( poProtectPwKey != null )
		{
			enc.setNextImplicit( enc.buildTag( 2, 1 ) );
			poProtectPwKey.serialize( enc );
		}
		if ( poDniPwKey != null )
		{
			enc.setNextImplicit( enc.buildTag( 2, 2 ) );
			poDniPwKey.serialize( enc );
		}
		// The required integers go between the keys and the later optionals, in exactly the order
		// deserialize reads them.
		enc.serializeInteger( BigInteger.valueOf( peerProtectGrpID ) );
		enc.serializeInteger( BigInteger.valueOf( apsEnable ) );
		enc.serializeInteger( BigInteger.valueOf( switchMode ) );
		enc.serializeInteger( BigInteger.valueOf( rvtMode ) );
		enc.serializeInteger( BigInteger.valueOf( rvtTime ) );
		enc.serializeInteger( BigInteger.valueOf( holdOffTime ) );
		enc.serializeInteger( BigInteger.valueOf( pwOamEnable ) );
		// The optional integers take tags 3 to 9, continuing after the keys. Distinct numbers let
		// the decoder's isNextOptional check tell which of several adjacent optional integers
		// comes next.
		if ( poOperBit != null )
		{
			enc.setNextImplicit( enc.buildTag( 2, 3 ) );
			enc.serializeInteger( BigInteger.valueOf( poOperBit.intValue() ) );
		}
		if ( poiCoexistMode != null )
		{
			enc.setNextImplicit( enc.buildTag( 2, 4 ) );
			enc.serializeInteger( BigInteger.valueOf( poiCoexistMode.intValue() ) );
		}
		if ( poEnableSlave != null )
		{
			enc.setNextImplicit( enc.buildTag( 2, 5 ) );
			enc.serializeInteger( BigInteger.valueOf( poEnableSlave.intValue() ) );
		}
		if ( poDescription != null )
		{
			enc.setNextImplicit( enc.buildTag( 2, 6 ) );
			enc.serializeOctetString( poDescription );
		}
		if ( poExAttrList != null )
		{
			enc.setNextImplicit( enc.buildTag( 2, 7 ) );
			poExAttrList.serialize( enc );
		}
		if ( poPwBreakDetectStartDelayTime != null )
		{
			enc.setNextImplicit( enc.buildTag( 2, 8 ) );
			enc.serializeInteger( BigInteger.valueOf( poPwBreakDetectStartDelayTime.intValue() ) );
		}
		if ( poPwBreakDetectEndDelayTime != null )
		{
			enc.setNextImplicit( enc.buildTag( 2, 9 ) );
			enc.serializeInteger( BigInteger.valueOf( poPwBreakDetectEndDelayTime.intValue() ) );
		}
		// The matching close for the sequence opened at the start; it must receive that same
		// number.
		enc.finishedBy( seq_nr );
	}

	/**
	 * Reads the fields in the exact order serialize writes them. A required integer is assigned
	 * only when the decoder returns a value, so a null keeps the current value (-1 on a fresh
	 * object). An optional is read only when isNextOptional reports false for its tag. Otherwise
	 * the field is left untouched, so decoding into a reused object keeps optionals from before.
	 */
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger protectGrpIDValue = dec.deserializeInteger();
		if ( null != protectGrpIDValue )
			protectGrpID = protectGrpIDValue.intValue();
		BigInteger protectTypeValue = dec.deserializeInteger();
		if ( null != protectTypeValue )
			protectType = protectTypeValue.intValue();
		BigInteger protectModeValue = dec.deserializeInteger();
		if ( null != protectModeValue )
			protectMode = protectModeValue.intValue();
		if ( !dec.isNextOptional( dec.buildTag( 2, 0 ) ) )
		{
			// A new key object is created first, so the nested deserialize fills a fresh instance
			// rather than one shared with another record.
			poWorkPwKey = new QAsnUniResID();
			dec.setNextImplicit( dec.buildTag( 2, 0 ) );
			poWorkPwKey.deserialize( dec );
		}
		if ( !dec.isNextOptional( dec.buildTag( 2, 1 ) ) )
		{
			poProtectPwKey = new QAsnUniResID();
			dec.setNextImplicit( dec.buildTag( 2, 1 ) );
			poProtectPwKey.deserialize( dec );
		}
		if ( !dec.isNextOptional( dec.buildTag( 2, 2 ) ) )
		{
			poDniPwKey = new QAsnUniResID();
			dec.setNextImplicit( dec.buildTag( 2, 2 ) );
			poDniPwKey.deserialize( dec );
		}
		BigInteger peerProtectGrpIDValue = dec.deserializeInteger();
		if ( null != peerProtectGrpIDValue )
			peerProtectGrpID = peerProtectGrpIDValue.intValue();
		BigInteger apsEnableValue = dec.deserializeInteger();
		if ( null != apsEnableValue )
			apsEnable = apsEnableValue.intValue();
		BigInteger switchModeValue = dec.deserializeInteger();
		if ( null != switchModeValue )
			switchMode = switchModeValue.intValue();
		BigInteger rvtModeValue = dec.deserializeInteger();
		if ( null != rvtModeValue )
			rvtMode = rvtModeValue.intValue();
		BigInteger rvtTimeValue = dec.deserializeInteger();
		if ( null != rvtTimeValue )
			rvtTime = rvtTimeValue.intValue();
		BigInteger holdOffTimeValue = dec.deserializeInteger();
		if ( null != holdOffTimeValue )
			holdOffTime = holdOffTimeValue.intValue();
		BigInteger pwOamEnableValue = dec.deserializeInteger();
		if ( null != pwOamEnableValue )
			pwOamEnable = pwOamEnableValue.intValue();
		if ( !dec.isNextOptional( dec.buildTag( 2, 3 ) ) )
		{
			// The field is set to 0 before reading so that it is non-null once the tag has
			// matched. If deserializeInteger then returns null, poOperBit ends up as 0, not null,
			// and print still lists it.
			poOperBit = new Integer( 0 );
			dec.setNextImplicit( dec.buildTag( 2, 3 ) );
			BigInteger operBitValue = dec.deserializeInteger();
			if ( null != operBitValue )
				poOperBit = operBitValue.intValue();
		}
		if ( !dec.isNextOptional( dec.buildTag( 2, 4 ) ) )
		{
			poiCoexistMode = new Integer( 0 );
			dec.setNextImplicit( dec.buildTag( 2, 4 ) );
			BigInteger coexistModeValue = dec.deserializeInteger();
			if ( null != coexistModeValue )
				poiCoexistMode = coexistModeValue.intValue();
		}
		if ( !dec.isNextOptional( dec.buildTag( 2, 5 ) ) )
		{
			poEnableSlave = new Integer( 0 );
			dec.setNextImplicit( dec.buildTag( 2, 5 ) );
			BigInteger enableSlaveValue = dec.deserializeInteger();
			if ( null != enableSlaveValue )
				poEnableSlave = enableSlaveValue.intValue();
		}
		if ( !dec.isNextOptional( dec.buildTag( 2, 6 ) ) )
		{
			dec.setNextImplicit( dec.buildTag( 2, 6 ) );
			// The array is stored exactly as the decoder returns it; no copy is made.
			poDescription = dec.deserializeOctetString();
		}
		if ( !dec.isNextOptional( dec.buildTag( 2, 7 ) ) )
		{
			// The attribute list is decoded into a new object, as with the keys.
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit( dec.buildTag( 2, 7 ) );
			poExAttrList.deserialize( dec );
		}
		if ( !dec.isNextOptional( dec.buildTag( 2, 8 ) ) )
		{
			poPwBreakDetectStartDelayTime = new Integer( 0 );
			dec.setNextImplicit( dec.buildTag( 2, 8 ) );
			BigInteger startDelayValue = dec.deserializeInteger();
			if ( null != startDelayValue )
				poPwBreakDetectStartDelayTime = startDelayValue.intValue();
		}
		if ( !dec.isNextOptional( dec.buildTag( 2, 9 ) ) )
		{
			poPwBreakDetectEndDelayTime = new Integer( 0 );
			dec.setNextImplicit( dec.buildTag( 2, 9 ) );
			BigInteger endDelayValue = dec.deserializeInteger();
			if ( null != endDelayValue )
				poPwBreakDetectEndDelayTime = endDelayValue.intValue();
		}
		// Closes the sequence opened at the top with its own number, after every optional has been
		// checked.
		dec.finishedBy( seq_nr );
	}

	/**
	 * Writes an opening line, then one "name = value," line for each set field, indented by indent
	 * + 2 spaces. The closing brace is indented by indent spaces and has no trailing newline, so a
	 * caller can put a comma after it. Nested values get indent + 2: with indent 0 the fields sit
	 * at 2 spaces and a key's own fields at 4.
	 */
	public void print( PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "protectGrpID = " );
		os.print( protectGrpID );
		os.println( ',' );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "protectType = " );
		os.print( protectType );
		os.println( ',' );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "protectMode = " );
		os.print( protectMode );
		os.println( ',' );
		if ( poWorkPwKey != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poWorkPwKey = " );
			poWorkPwKey.print( os, indent + 2 );
			os.println( ',' );
		}
		if ( poProtectPwKey != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poProtectPwKey = " );
			poProtectPwKey.print( os, indent + 2 );
			os.println( ',' );
		}
		if ( poDniPwKey != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poDniPwKey = " );
			poDniPwKey.print( os, indent + 2 );
			os.println( ',' );
		}
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "peerProtectGrpID = " );
		os.print( peerProtectGrpID );
		os.println( ',' );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "apsEnable = " );
		os.print( apsEnable );
		os.println( ',' );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "switchMode = " );
		os.print( switchMode );
		os.println( ',' );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "rvtMode = " );
		os.print( rvtMode );
		os.println( ',' );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "rvtTime = " );
		os.print( rvtTime );
		os.println( ',' );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "holdOffTime = " );
		os.print( holdOffTime );
		os.println( ',' );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "pwOamEnable = " );
		os.print( pwOamEnable );
		os.println( ',' );
		if ( poOperBit != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poOperBit = " );
			os.print( poOperBit.toString() );
			os.println( ',' );
		}
		if ( poiCoexistMode != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poiCoexistMode = " );
			os.print( poiCoexistMode.toString() );
			os.println( ',' );
		}
		if ( poEnableSlave != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poEnableSlave = " );
			os.print( poEnableSlave.toString() );
			os.println( ',' );
		}
		if ( poDescription != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poDescription = " );
			os.print( FStruFormat.convertToString( poDescription ) );
			os.println( ',' );
		}
		if ( poExAttrList != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poExAttrList = " );
			poExAttrList.print( os, indent + 2 );
			os.println( ',' );
		}
		if ( poPwBreakDetectStartDelayTime != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poPwBreakDetectStartDelayTime = " );
			os.print( poPwBreakDetectStartDelayTime.toString() );
			os.println( ',' );
		}
		if ( poPwBreakDetectEndDelayTime != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poPwBreakDetectEndDelayTime = " );
			os.print( poPwBreakDetectEndDelayTime.toString() );
			// The end-delay field closes its line with a bare newline instead of a comma.
			os.println();
		}
		// The closing brace lines up with the indent the caller was at.
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	/**
	 * Prints at the top level, with no indent.
	 */
	public void print( PrintStream os ) {
		print( os, 0 );
	}

	/**
	 * Sends print output to an in-memory buffer. Closing the PrintStream flushes it before the
	 * bytes are turned into a String using the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
