/*
 * Holds one per-schedule outcome, a name as raw bytes plus an integer result, and maps it to and
 * from a two-field SEQUENCE. It is also the element type of AsniMAPScheduleOpRspList.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

/**
 * Asn class: AsniMAPScheduleOpRsp
 * Asn BNF: 
 *
 *   AsniMAPScheduleOpRsp	::= SEQUENCE
	{
		scheduleName					OCTET STRING,
		result							INTEGER
	}
 *
 */

@Deprecated
public class AsniMAPScheduleOpRsp implements net.quarania.fstru.FStruct
{
	// required parameters: always present
	public byte[] scheduleName;
	public int result;
	
	public AsniMAPScheduleOpRsp()
	{
		super();
	}

	/**
	 * arg.scheduleName must be non-null; its bytes go into a new array so the two objects never
	 * share it.
	 */
	public AsniMAPScheduleOpRsp( AsniMAPScheduleOpRsp arg )
	{
		//copy constructor
		scheduleName = new byte[ arg.scheduleName.length ];
		System.arraycopy( arg.scheduleName, 0, scheduleName, 0, arg.scheduleName.length );
		result = arg.result;
	}
	
	public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString( scheduleName );
		enc.serializeInteger( result );
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads scheduleName then result, the order serialize writes; both fields are replaced, so
	 * nothing from an earlier decode remains.
	 */
	public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		scheduleName = dec.deserializeOctetString();
		result = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Ends with the brace at indent spaces and no newline, which leaves the separator to the
	 * enclosing list printer.
	 */
	public void print( java.io.PrintStream os, int indent )
	{
		int ii;
		os.println( "-- asn file name: AsniMAPScheduleOpRsp --" );
		os.println( "{ -- SEQUENCE --" );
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
		os.print( "result = " );
		os.print( result );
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
