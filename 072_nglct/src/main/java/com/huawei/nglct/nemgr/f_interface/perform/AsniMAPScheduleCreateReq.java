/*
 * Holds one request to create a schedule as public fields and moves it to and from the ASN.1
 * SEQUENCE above through the fstru Encoder and Decoder. serialize and deserialize walk the fields
 * in BNF order, so the two methods and the BNF must change together. The three optional fields are
 * written only when non-null. After a decode they are set only when the decoder finds them. print
 * writes an indented dump. The copy constructor makes new byte arrays and passes each date-time
 * field to AsniMAPDateTime's copy constructor.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.network.intf.plat.AsniMAPDateTime;

/**
 * Asn class: AsniMAPScheduleCreateReq
 * Asn BNF: 
 *
 *   AsniMAPScheduleCreateReq	::= SEQUENCE
	{
		userID						INTEGER,
		userPwd						OCTET STRING,
		scheduleName				OCTET STRING,
		taskName					OCTET STRING,
		scheduleType				INTEGER,
		schedule 					AsniMAPDateTime,
		startTime [0]				IMPLICIT AsniMAPDateTime					OPTIONAL,
		appParam [1]				IMPLICIT OCTET STRING						OPTIONAL,
		appParamInfo [2] 			IMPLICIT OCTET STRING						OPTIONAL,
		recvProcID					INTEGER,
		recvModuleID				INTEGER,
		recvCmdHandle				INTEGER,
		recvCmdCode					INTEGER,
		timeout						INTEGER
	}
 *
 */

@Deprecated
public class AsniMAPScheduleCreateReq implements net.quarania.fstru.FStruct
{
	// required parameters: always present
	public int userID;
	public byte[] userPwd;
	public byte[] scheduleName;
	public byte[] taskName;
	public int scheduleType;
	/**
	 * Allocated up front because deserialize decodes into this existing object rather than
	 * creating one.
	 */
	public AsniMAPDateTime schedule = new AsniMAPDateTime();
	
	// Optional parameters
	public AsniMAPDateTime startTime = null;
	/**
	 * null means absent: serialize leaves the element out and print skips its value.
	 */
	public byte[] appParam = null;
	public byte[] appParamInfo = null;
	
	// required parameters: always present
	public int recvProcID;
	public int recvModuleID;
	public int recvCmdHandle;
	public int recvCmdCode;
	public int timeout;
	
	public AsniMAPScheduleCreateReq()
	{
		super();
	}

	/**
	 * arg's userPwd, scheduleName, taskName and schedule must be non-null or a
	 * NullPointerException follows; the optional fields may be null and are then left null here.
	 */
	public AsniMAPScheduleCreateReq( AsniMAPScheduleCreateReq arg )
	{
		//copy constructor
		userID = arg.userID;
		// Fresh arrays keep later edits to arg's bytes from showing up in this copy.
		userPwd = new byte[ arg.userPwd.length ];
		System.arraycopy( arg.userPwd, 0, userPwd, 0, arg.userPwd.length );
		scheduleName = new byte[ arg.scheduleName.length ];
		System.arraycopy( arg.scheduleName, 0, scheduleName, 0, arg.scheduleName.length );
		taskName = new byte[ arg.taskName.length ];
		System.arraycopy( arg.taskName, 0, taskName, 0, arg.taskName.length );
		scheduleType = arg.scheduleType;
		schedule = new AsniMAPDateTime( arg.schedule );
		// absent optional parameters stay null
		if ( arg.startTime != null )
			startTime = new AsniMAPDateTime( arg.startTime );
		if ( arg.appParam != null )
		{
			appParam = new byte[ arg.appParam.length ];
			System.arraycopy( arg.appParam, 0, appParam, 0, arg.appParam.length );
		}
		if ( arg.appParamInfo != null )
		{
			appParamInfo = new byte[ arg.appParamInfo.length ];
			System.arraycopy( arg.appParamInfo, 0, appParamInfo, 0, arg.appParamInfo.length );
		}
		recvProcID = arg.recvProcID;
		recvModuleID = arg.recvModuleID;
		recvCmdHandle = arg.recvCmdHandle;
		recvCmdCode = arg.recvCmdCode;
		timeout = arg.timeout;
	}
	
	/**
	 * seq_nr from serializeSequence must go back to finishedBy so the encoder closes this same
	 * SEQUENCE after the last field.
	 */
	public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( userID );
		enc.serializeOctetString( userPwd );
		enc.serializeOctetString( scheduleName );
		enc.serializeOctetString( taskName );
		enc.serializeInteger( scheduleType );
		schedule.serialize( enc );
		if ( startTime != null )
		{
			// setNextImplicit must come right before the element it tags, so the date-time is
			// written with the [0] tag from the BNF in place of its own tag.
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag( (short) 2, (short) 0 ) );
			startTime.serialize( enc );
		}
		// Same pattern with tag [1]; the second argument of buildTag is the number in brackets in
		// the BNF.
		if ( appParam != null )
		{
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag( (short) 2, (short) 1 ) );
			enc.serializeOctetString( appParam );
		}
		if ( appParamInfo != null )
		{
			enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag( (short) 2, (short) 2 ) );
			enc.serializeOctetString( appParamInfo );
		}
		enc.serializeInteger( recvProcID );
		enc.serializeInteger( recvModuleID );
		enc.serializeInteger( recvCmdHandle );
		enc.serializeInteger( recvCmdCode );
		enc.serializeInteger( timeout );
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads in exactly the order serialize writes; a mismatch misreads every later field. Optional
	 * fields that are not found keep whatever they held before the call, so a reused object can
	 * carry values from an earlier decode.
	 */
	public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		userPwd = dec.deserializeOctetString();
		scheduleName = dec.deserializeOctetString();
		taskName = dec.deserializeOctetString();
		scheduleType = dec.deserializeIntegerAsInt();
		schedule.deserialize(dec);
		// The block runs when isNextOptional returns false for tag [0]; the tag is then set as
		// implicit so the date-time decoder accepts it, and a new AsniMAPDateTime is made because
		// startTime starts out null.
		if ( ! dec.isNextOptional( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 0 ) ) )
		{
			startTime = new AsniMAPDateTime();
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 0 ) );
			startTime.deserialize( dec );
		}
		if ( ! dec.isNextOptional( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 1 ) ) )
		{
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 1 ) );
			appParam = dec.deserializeOctetString();
		}
		if ( ! dec.isNextOptional( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 2 ) ) )
		{
			dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag( (short) 2, (short) 2 ) );
			appParamInfo = dec.deserializeOctetString();
		}
		recvProcID = dec.deserializeIntegerAsInt();
		recvModuleID = dec.deserializeIntegerAsInt();
		recvCmdHandle = dec.deserializeIntegerAsInt();
		recvCmdCode = dec.deserializeIntegerAsInt();
		timeout = dec.deserializeIntegerAsInt();
		// Closes the SEQUENCE opened at seq_nr; the return value is not used here.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field goes on its own line, indented by indent+2, and nested values print at that
	 * deeper indent. For example, indent 0 puts two spaces before each field name. The closing
	 * brace gets indent spaces and no newline, so an enclosing printer can follow it with a comma.
	 */
	public void print( java.io.PrintStream os, int indent )
	{
		int ii;
		os.println( "-- asn file name: AsniMAPScheduleCreateReq --" );
		os.println( "{ -- SEQUENCE --" );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "userID = " );
		os.print( userID );
		os.println( ',' );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "userPwd = " );
		try
		{
			// Octet strings go through FormatedOutputStream; if its write throws IOException, a
			// placeholder text is printed in place of the bytes.
			net.quarania.util.FormatedOutputStream fos = new net.quarania.util.FormatedOutputStream( os );
			fos.write( userPwd );
		}
		catch( java.io.IOException ex)
		{
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "scheduleName = " );
		try
		{
			net.quarania.util.FormatedOutputStream fos = new net.quarania.util.FormatedOutputStream( os );
			fos.write( scheduleName );
		}
		catch( java.io.IOException ex)
		{
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "taskName = " );
		try
		{
			net.quarania.util.FormatedOutputStream fos = new net.quarania.util.FormatedOutputStream( os );
			fos.write( taskName );
		}
		catch( java.io.IOException ex)
		{
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "scheduleType = " );
		os.print( scheduleType );
		os.println( ',' );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "schedule = " );
		schedule.print( os, indent+2 );
		os.println( ',' );
		// An absent optional field prints nothing, but the comma line below still runs, which
		// leaves a line holding only a comma.
		if( startTime != null)
		{
			for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
			os.print( "startTime = " );
			startTime.print( os, indent+2 );
		}
		os.println( ',' );
		if( appParam != null)
		{
			for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
			os.print( "appParam = " );
			try
			{
				net.quarania.util.FormatedOutputStream fos = new net.quarania.util.FormatedOutputStream( os );
				fos.write( appParam );
			}
			catch( java.io.IOException ex)
			{
				os.print( "( unprintable OCTET STRING value )" );
			}
		}
		os.println( ',' );
		if( appParamInfo != null)
		{
			for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
			os.print( "appParamInfo = " );
			try
			{
				net.quarania.util.FormatedOutputStream fos = new net.quarania.util.FormatedOutputStream( os );
				fos.write( appParamInfo );
			}
			catch( java.io.IOException ex)
			{
				os.print( "( unprintable OCTET STRING value )" );
			}
		}
		os.println( ',' );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "recvProcID = " );
		os.print( recvProcID );
		os.println( ',' );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "recvModuleID = " );
		os.print( recvModuleID );
		os.println( ',' );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "recvCmdHandle = " );
		os.print( recvCmdHandle );
		os.println( ',' );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "recvCmdCode = " );
		os.print( recvCmdCode );
		os.println( ',' );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "timeout = " );
		os.print( timeout );
		// The last field ends with a bare newline and no comma, just before the closing brace.
		os.println( );
		for( ii=0; ii<indent; ++ii) os.print( ' ' );
		os.print( '}' );
	}

	/**
	 * Same output as print(os, 0): field names at two spaces and the closing brace at column zero.
	 */
	public void print( java.io.PrintStream os )
	{
		// invoke real print(os,indent) method
		print( os, 0 );
	}
	
}
