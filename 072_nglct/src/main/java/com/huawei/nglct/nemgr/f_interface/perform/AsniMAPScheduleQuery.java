/*
 * Pairs a full schedule definition with its state and optional run details, and maps them to and
 * from the SEQUENCE above. Optional object and byte fields use null for absent. The two optional
 * ints use -1 instead, so a value of -1 in scheduleProgress or lastrunResult is never encoded.
 * serialize and deserialize follow the BNF order, with tags [0] to [4] in turn, and print dumps
 * the same fields with defInfo nested two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.network.intf.plat.AsniMAPDateTime;

/**
 * Asn class: AsniMAPScheduleQuery
 * Asn BNF: 
 *
 *   AsniMAPScheduleQuery	::= SEQUENCE
	{
		defInfo					AsniMAPScheduleCreateReq,
		scheduleState			INTEGER,
		scheduleProgress [0]	IMPLICIT INTEGER				OPTIONAL,
		nextrunTime [1]			IMPLICIT AsniMAPDateTime		OPTIONAL,
		lastrunTime [2]			IMPLICIT AsniMAPDateTime		OPTIONAL,
		lastrunResult [3]		IMPLICIT INTEGER				OPTIONAL,
		lastrunReason [4]		IMPLICIT OCTET STRING			OPTIONAL
	}
 *
 */

@Deprecated
public class AsniMAPScheduleQuery implements net.quarania.fstru.FStruct
{
	// required parameters: always present
	public AsniMAPScheduleCreateReq defInfo = new AsniMAPScheduleCreateReq();
	public int scheduleState;
	
	// Optional parameters
	public int scheduleProgress = -1;
	public AsniMAPDateTime nextrunTime = null;
	public AsniMAPDateTime lastrunTime = null;
	public int lastrunResult = -1;
	public byte[] lastrunReason = null;
	
	public AsniMAPScheduleQuery()
	{
		super();
	}

	/**
	 * defInfo goes through AsniMAPScheduleCreateReq's copy constructor, so its required arrays
	 * must be non-null; the ints, including any -1 markers, are copied as they are.
	 */
	public AsniMAPScheduleQuery( AsniMAPScheduleQuery arg )
	{
		//copy constructor
		defInfo = new AsniMAPScheduleCreateReq( arg.defInfo );
		scheduleState = arg.scheduleState;
		scheduleProgress = arg.scheduleProgress;
		// absent optional parameters stay null
		if ( arg.nextrunTime != null )
			nextrunTime = new AsniMAPDateTime( arg.nextrunTime );
		if ( arg.lastrunTime != null )
			lastrunTime = new AsniMAPDateTime( arg.lastrunTime );
		lastrunResult = arg.lastrunResult;
		if ( arg.lastrunReason != null )
		{
			lastrunReason = new byte[ arg.lastrunReason.length ];
			System.arraycopy( arg.lastrunReason, 0, lastrunReason, 0, arg.lastrunReason.length );
		}
	}
	
	/**
	 * defInfo is written as a nested SEQUENCE before scheduleState, then each present optional
	 * with its context tag set right before it.
	 */
	public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		defInfo.serialize( enc );
		enc.serializeInteger( scheduleState );
		// Example: scheduleProgress 40 is sent under tag [0], while the default -1 sends nothing.
		if ( scheduleProgress != -1 )
		{
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag( (short) 2, (short) 0 ) );
			enc.serializeInteger( scheduleProgress );
		}
		if ( nextrunTime != null )
		{
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag( (short) 2, (short) 1 ) );
			nextrunTime.serialize( enc );
		}
		if ( lastrunTime != null )
		{
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag( (short) 2, (short) 2 ) );
			lastrunTime.serialize( enc );
		}
		if ( lastrunResult != -1 )
		{
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag( (short) 2, (short) 3 ) );
			enc.serializeInteger( lastrunResult );
		}
		if ( lastrunReason != null )
		{
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag( (short) 2, (short) 4 ) );
			enc.serializeOctetString( lastrunReason );
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Optionals that are not found keep their prior values. On a fresh object the ints therefore
	 * stay -1 and the others null, which is what serialize treats as absent.
	 */
	public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		defInfo.deserialize( dec );
		scheduleState = dec.deserializeIntegerAsInt();
		if ( ! dec.isNextOptional( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 0 ) ) )
		{
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 0 ) );
			scheduleProgress = dec.deserializeIntegerAsInt();
		}
		if ( ! dec.isNextOptional( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 1 ) ) )
		{
			// A new object is made only when the element is there, since these fields start out
			// null.
			nextrunTime = new AsniMAPDateTime();
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 1 ) );
			nextrunTime.deserialize( dec );
		}
		if ( ! dec.isNextOptional( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 2 ) ) )
		{
			lastrunTime = new AsniMAPDateTime();
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 2 ) );
			lastrunTime.deserialize( dec );
		}
		if ( ! dec.isNextOptional( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 3 ) ) )
		{
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 3 ) );
			lastrunResult = dec.deserializeIntegerAsInt();
		}
		if ( ! dec.isNextOptional( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 4 ) ) )
		{
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 4 ) );
			lastrunReason = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Same layout as AsniMAPScheduleCreateReq.print: fields at indent+2, and optional ones printed
	 * only when present but still followed by a comma line. The closing brace has no trailing
	 * newline.
	 */
	public void print( java.io.PrintStream os, int indent )
	{
		int ii;
		os.println( "-- asn file name: AsniMAPScheduleQuery --" );
		os.println( "{ -- SEQUENCE --" );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "defInfo = " );
		defInfo.print( os, indent+2 );
		os.println( ',' );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "scheduleState = " );
		os.print( scheduleState );
		os.println( ',' );
		if( scheduleProgress != -1)
		{
			for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
			os.print( "scheduleProgress = " );
			os.print( scheduleProgress );
		}
		os.println( ',' );
		if( nextrunTime != null)
		{
			for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
			os.print( "nextrunTime = " );
			nextrunTime.print( os, indent+2 );
		}
		os.println( ',' );
		if( lastrunTime != null)
		{
			for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
			os.print( "lastrunTime = " );
			lastrunTime.print( os, indent+2 );
		}
		os.println( ',' );
		if( lastrunResult != -1)
		{
			for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
			os.print( "lastrunResult = " );
			os.print( lastrunResult );
		}
		os.println( ',' );
		if( lastrunReason != null)
		{
			for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
			os.print( "lastrunReason = " );
			try
			{
				net.quarania.util.FormatedOutputStream fos = new net.quarania.util.FormatedOutputStream( os );
				fos.write( lastrunReason );
			}
			catch( java.io.IOException ex)
			{
				os.print( "( unprintable OCTET STRING value )" );
			}
		}
		// lastrunReason is the last field, so a bare newline ends the field lines before the
		// brace.
		os.println( );
		for( ii=0; ii<indent; ++ii) os.print( ' ' );
		os.print( '}' );
	}

	public void print( java.io.PrintStream os )
	{
		// invoke real print(os,indent) method
		print( os, 0 );
	}
	
}
