/*
 * Describes one cross-connect entry with seventeen integers, a nested QAsnNWATMConnStatus and an
 * optional QAsnNVSList. serialize writes them as one fstru sequence: the integers in declaration
 * order, then connStatus, then the list under an implicit tag, but only when the list is non-null.
 * deserialize reads in exactly that order, so adding, removing or reordering a field means
 * changing serialize, deserialize and print together. print renders the entry as indented text
 * with the nested parts two spaces deeper, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_nw_atmxc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

public class QAsnNWATMXCAttr implements net.quarania.fstru.FStruct
{
	public int srcSlot;
	public int srcPort;
	public int srcVPI;
	public int srcVCI;
	public int snkSlot;
	public int snkPort;
	public int snkVPI;
	public int snkVCI;
	public int spreadType;
	public int connectionType;
	public int srcTrafficDescriptor;
	public int srcUPCNPCEnabled;
	public int snkTrafficDescriptor;
	public int snkUPCNPCEnabled;
	public int mainUse;
	public int protectType;
	public int active;
	public QAsnNWATMConnStatus connStatus;
	/**
	 * Optional: null means absent, and serialize then writes nothing for it. The no-arg
	 * constructor leaves it null.
	 */
	public QAsnNVSList poExAttrList;
	/**
	 * Every integer starts at -1, a value that also survives deserialize when the decoder returns
	 * null for that field. connStatus gets its own object, whose four fields also start at -1.
	 */
	public QAsnNWATMXCAttr()
	{
		this.srcSlot = -1;
		this.srcPort = -1;
		this.srcVPI = -1;
		this.srcVCI = -1;
		this.snkSlot = -1;
		this.snkPort = -1;
		this.snkVPI = -1;
		this.snkVCI = -1;
		this.spreadType = -1;
		this.connectionType = -1;
		this.srcTrafficDescriptor = -1;
		this.srcUPCNPCEnabled = -1;
		this.snkTrafficDescriptor = -1;
		this.snkUPCNPCEnabled = -1;
		this.mainUse = -1;
		this.protectType = -1;
		this.active = -1;
		this.connStatus = new QAsnNWATMConnStatus();
		this.poExAttrList = null;
	}

	/**
	 * Gives the copy its own connStatus object and, when arg has a list, a separate QAsnNVSList
	 * built by that class's copy constructor; a null list stays null.
	 */
	public QAsnNWATMXCAttr( QAsnNWATMXCAttr arg )
	{
		this.srcSlot = arg.srcSlot;
		this.srcPort = arg.srcPort;
		this.srcVPI = arg.srcVPI;
		this.srcVCI = arg.srcVCI;
		this.snkSlot = arg.snkSlot;
		this.snkPort = arg.snkPort;
		this.snkVPI = arg.snkVPI;
		this.snkVCI = arg.snkVCI;
		this.spreadType = arg.spreadType;
		this.connectionType = arg.connectionType;
		this.srcTrafficDescriptor = arg.srcTrafficDescriptor;
		this.srcUPCNPCEnabled = arg.srcUPCNPCEnabled;
		this.snkTrafficDescriptor = arg.snkTrafficDescriptor;
		this.snkUPCNPCEnabled = arg.snkUPCNPCEnabled;
		this.mainUse = arg.mainUse;
		this.protectType = arg.protectType;
		this.active = arg.active;
		this.connStatus = new QAsnNWATMConnStatus( arg.connStatus );
		if( arg.poExAttrList != null )
			this.poExAttrList = new QAsnNVSList( arg.poExAttrList );
		else
			this.poExAttrList = null;
	}

	public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
	{
		// The number returned here is passed to finishedBy at the end to close this entry's block;
		// connStatus opens and closes its own sequence inside it.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( java.math.BigInteger.valueOf( this.srcSlot ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.srcPort ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.srcVPI ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.srcVCI ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.snkSlot ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.snkPort ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.snkVPI ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.snkVCI ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.spreadType ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.connectionType ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.srcTrafficDescriptor ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.srcUPCNPCEnabled ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.snkTrafficDescriptor ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.snkUPCNPCEnabled ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.mainUse ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.protectType ) );
		enc.serializeInteger( java.math.BigInteger.valueOf( this.active ) );
		this.connStatus.serialize( enc );
		// The implicit tag from buildTag(2, 0) is set immediately before the list, so it is the
		// next item written. deserialize tests for the same tag, so both sides must change
		// together.
		if( this.poExAttrList != null )
		{
			enc.setNextImplicit( enc.buildTag( 2, 0 ) );
			this.poExAttrList.serialize( enc );
		}

		enc.finishedBy( seq_nr );
	}

	public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
	{
		java.math.BigInteger srcSlotValue = null;
		java.math.BigInteger srcPortValue = null;
		java.math.BigInteger srcVPIValue = null;
		java.math.BigInteger srcVCIValue = null;
		java.math.BigInteger snkSlotValue = null;
		java.math.BigInteger snkPortValue = null;
		java.math.BigInteger snkVPIValue = null;
		java.math.BigInteger snkVCIValue = null;
		java.math.BigInteger spreadTypeValue = null;
		java.math.BigInteger connectionTypeValue = null;
		java.math.BigInteger srcTrafficDescriptorValue = null;
		java.math.BigInteger srcUPCNPCEnabledValue = null;
		java.math.BigInteger snkTrafficDescriptorValue = null;
		java.math.BigInteger snkUPCNPCEnabledValue = null;
		java.math.BigInteger mainUseValue = null;
		java.math.BigInteger protectTypeValue = null;
		java.math.BigInteger activeValue = null;
		// Reads follow the serialize order exactly. Each integer that comes back null leaves its
		// field unchanged, and a number beyond int range keeps only its low 32 bits.
		int seq_nr = dec.deserializeSequence();
		srcSlotValue = dec.deserializeInteger();
		if( null != srcSlotValue )
		{
			this.srcSlot = srcSlotValue.intValue();
		}

		srcPortValue = dec.deserializeInteger();
		if( null != srcPortValue )
		{
			this.srcPort = srcPortValue.intValue();
		}

		srcVPIValue = dec.deserializeInteger();
		if( null != srcVPIValue )
		{
			this.srcVPI = srcVPIValue.intValue();
		}

		srcVCIValue = dec.deserializeInteger();
		if( null != srcVCIValue )
		{
			this.srcVCI = srcVCIValue.intValue();
		}

		snkSlotValue = dec.deserializeInteger();
		if( null != snkSlotValue )
		{
			this.snkSlot = snkSlotValue.intValue();
		}

		snkPortValue = dec.deserializeInteger();
		if( null != snkPortValue )
		{
			this.snkPort = snkPortValue.intValue();
		}

		snkVPIValue = dec.deserializeInteger();
		if( null != snkVPIValue )
		{
			this.snkVPI = snkVPIValue.intValue();
		}

		snkVCIValue = dec.deserializeInteger();
		if( null != snkVCIValue )
		{
			this.snkVCI = snkVCIValue.intValue();
		}

		spreadTypeValue = dec.deserializeInteger();
		if( null != spreadTypeValue )
		{
			this.spreadType = spreadTypeValue.intValue();
		}

		connectionTypeValue = dec.deserializeInteger();
		if( null != connectionTypeValue )
		{
			this.connectionType = connectionTypeValue.intValue();
		}

		srcTrafficDescriptorValue = dec.deserializeInteger();
		if( null != srcTrafficDescriptorValue )
		{
			this.srcTrafficDescriptor = srcTrafficDescriptorValue.intValue();
		}

		srcUPCNPCEnabledValue = dec.deserializeInteger();
		if( null != srcUPCNPCEnabledValue )
		{
			this.srcUPCNPCEnabled = srcUPCNPCEnabledValue.intValue();
		}

		snkTrafficDescriptorValue = dec.deserializeInteger();
		if( null != snkTrafficDescriptorValue )
		{
			this.snkTrafficDescriptor = snkTrafficDescriptorValue.intValue();
		}

		snkUPCNPCEnabledValue = dec.deserializeInteger();
		if( null != snkUPCNPCEnabledValue )
		{
			this.snkUPCNPCEnabled = snkUPCNPCEnabledValue.intValue();
		}

		mainUseValue = dec.deserializeInteger();
		if( null != mainUseValue )
		{
			this.mainUse = mainUseValue.intValue();
		}

		protectTypeValue = dec.deserializeInteger();
		if( null != protectTypeValue )
		{
			this.protectType = protectTypeValue.intValue();
		}

		activeValue = dec.deserializeInteger();
		if( null != activeValue )
		{
			this.active = activeValue.intValue();
		}

		// connStatus is decoded into the object already held before the optional list is tested by
		// tag.
		this.connStatus.deserialize( dec );
		// When isNextOptional reports false for the tag built from (2, 0), a fresh list is created
		// and read under that implicit tag. Otherwise poExAttrList keeps its current value, which
		// is null after the no-arg constructor.
		if( !dec.isNextOptional( dec.buildTag( 2, 0 ) ) )
		{
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit( dec.buildTag( 2, 0 ) );
			this.poExAttrList.deserialize( dec );
		}

		dec.finishedBy( seq_nr );
	}

	/**
	 * At level 0 every field line is indented two spaces and the closing brace sits at column 0.
	 * The nested connStatus and poExAttrList are printed at level 2, so their inner lines get four
	 * spaces.
	 */
	public void print( java.io.PrintStream os, int level )
	{
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "srcSlot = " );
		os.print( this.srcSlot );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "srcPort = " );
		os.print( this.srcPort );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "srcVPI = " );
		os.print( this.srcVPI );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "srcVCI = " );
		os.print( this.srcVCI );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "snkSlot = " );
		os.print( this.snkSlot );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "snkPort = " );
		os.print( this.snkPort );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "snkVPI = " );
		os.print( this.snkVPI );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "snkVCI = " );
		os.print( this.snkVCI );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "spreadType = " );
		os.print( this.spreadType );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "connectionType = " );
		os.print( this.connectionType );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "srcTrafficDescriptor = " );
		os.print( this.srcTrafficDescriptor );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "srcUPCNPCEnabled = " );
		os.print( this.srcUPCNPCEnabled );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "snkTrafficDescriptor = " );
		os.print( this.snkTrafficDescriptor );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "snkUPCNPCEnabled = " );
		os.print( this.snkUPCNPCEnabled );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "mainUse = " );
		os.print( this.mainUse );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "protectType = " );
		os.print( this.protectType );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "active = " );
		os.print( this.active );
		os.println( "," );
		for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
		os.print( "connStatus = " );
		this.connStatus.print( os, level + 2 );
		os.println( "," );
		// The list line is printed only when the list exists, matching serialize, which also skips
		// a null list.
		if( this.poExAttrList != null )
		{
			for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
			os.print( "poExAttrList = " );
			this.poExAttrList.print( os, level + 2 );
			os.println();
		}

		for( int ii = 0 ; ii < level ; ii++ )
		{
			os.print( ' ' );
		}

		os.print( '}' );
	}		// print

	public void print( java.io.PrintStream os )
	{
		print( os, 0 );
	}

	public String toString()
	{
		// Renders through print at level 0 into a byte buffer; the result has no trailing newline
		// because print ends with the closing brace.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
