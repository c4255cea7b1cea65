/*
 * Holds one cross-connect point mapping record as integer slot, port and optional shelf, sub-CP
 * and VC-4 list fields, and moves it through an FStruct encoder or decoder as one sequence.
 * serialize writes shelfID, slotID, subCPID, portID and vc4List in that order, and deserialize
 * must read them back in the same order. Each of the three optional fields is written only when
 * non-null, under its own implicit tag built from 2 and 0, 1 or 2. The decoder checks that tag to
 * tell whether the field is present. print renders the same fields as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnLMSPCPMapInfo
implements FStruct
{
	public QAsnLMSPCPMapInfo()
	{
	}

    /**
     * Copies the integers by reference, which is sound because BigInteger is immutable, and builds
     * a new VC-4 list from the source's list when the source has one.
     */
    public QAsnLMSPCPMapInfo( QAsnLMSPCPMapInfo arg )
    {
        shelfID = arg.shelfID;
        slotID = arg.slotID;
        subCPID = arg.subCPID;
        portID = arg.portID;
        vc4List = arg.vc4List == null ? null : new QAsnTinyIntList( arg.vc4List );
    }


	/**
	 * Starts at -1 rather than null, so a fresh object writes shelfID unless a caller sets it to
	 * null, which is the only way to leave it out of the encoding.
	 */
	public BigInteger shelfID = BigInteger.valueOf( -1 )/*OPTIONAL*/;
	public BigInteger slotID;
	public BigInteger subCPID = BigInteger.valueOf( -1 )/*OPTIONAL*/;
	public BigInteger portID;
	/**
	 * Null by default, so vc4List is left out of the encoding until a list is assigned.
	 */
	public QAsnTinyIntList vc4List = null/*OPTIONAL*/;

	@Override
	public void serialize( Encoder enc )
	throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		if( shelfID != null )
		{
            // The implicit tag is set right before the value it labels, so it applies only to that
            // next integer. Plain fields such as slotID carry no tag call.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeInteger( shelfID );
		}
		enc.serializeInteger( slotID );
		if( subCPID != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			enc.serializeInteger( subCPID );
		}
		enc.serializeInteger( portID );
		if( vc4List != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
			vc4List.serialize( enc );
        }
		enc.finishedBy( seq_nr );
	}

	@Override
	public void deserialize( Decoder dec )
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// The field is read only when isNextOptional returns false for tag (2, 0). Otherwise
		// shelfID keeps its earlier value, which is -1 on a freshly built object.
		if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			shelfID = dec.deserializeInteger();
		}
		slotID = dec.deserializeInteger();
		if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
		{
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			subCPID = dec.deserializeInteger();
		}
		portID = dec.deserializeInteger();
		if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
		{
			// A new list is created before decoding, so entries from an earlier decode are not
			// mixed into this one.
			vc4List = new QAsnTinyIntList();
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
			vc4List.deserialize( dec );
		}
		dec.finishedBy( seq_nr );
	}

	@Override
	public void print( java.io.PrintStream os, int indent )
	{
		os.println( "-- asn file name: QAsnCPMapInfo --" );
		os.println( "{ -- SEQUENCE --" );
		if( shelfID != null )
		{
			for( int ii=0; ii<indent+2; ++ii )
				os.print( ' ' );
			os.print( "shelfID = " );
			os.print( shelfID.toString() );
		}
		// The comma line is printed even when shelfID is null, so each optional field takes one
		// output line whether or not it is present.
		os.println( ',' );
		for( int ii=0; ii<indent+2; ++ii )
			os.print( ' ' );
		os.print( "slotID = " );
		// slotID and portID must be non-null here, since toString is called on them directly.
		os.print( slotID.toString() );
		os.println( ',' );
		if( subCPID != null )
		{
			for( int ii=0; ii<indent+2; ++ii )
				os.print( ' ' );
			os.print( "subCPID = " );
			os.print( subCPID.toString() );
		}
		os.println( ',' );
		for( int ii=0; ii<indent+2; ++ii )
			os.print( ' ' );
		os.print( "portID = " );
		os.print( portID.toString() );
		os.println( ',' );
		if( vc4List != null )
		{
			for( int ii=0; ii<indent+2; ++ii )
				os.print( ' ' );
			os.print( "vc4List = " );
			vc4List.print( os, indent+2 );
		}
		os.println();
		for( int ii=0; ii<indent; ++ii )
			os.print( ' ' );
		os.print( '}' );
	}

	@Override
	public void print( java.io.PrintStream os )
	{
		print( os, 0 );
	}
}
