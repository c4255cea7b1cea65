/*
 * Carries a user ID and a list of schedule names as a two-field SEQUENCE; serialize and
 * deserialize walk the same order, and print gives an indented dump.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

/**
 * Asn class: AsniMAPScheduleOpReq
 * Asn BNF: 
 *
 *   AsniMAPScheduleOpReq	::= SEQUENCE
	{
		userID			INTEGER,
		scheduleNameList 	AsnStrListelse 
	}
 *
 */

@Deprecated
public class AsniMAPScheduleOpReq implements net.quarania.fstru.FStruct
{
	// required parameters: always present
	public int userID;
	/**
	 * Allocated up front since deserialize fills this list in place rather than creating it.
	 */
	public AsnStrListelse scheduleNameList = new AsnStrListelse();
	
	public AsniMAPScheduleOpReq()
	{
		super();
	}
	
	/**
	 * Builds the list through AsnStrListelse's copy constructor; arg.scheduleNameList must be
	 * non-null.
	 */
	public AsniMAPScheduleOpReq( AsniMAPScheduleOpReq arg )
	{
		//copy constructor
		userID = arg.userID;
		scheduleNameList = new AsnStrListelse( arg.scheduleNameList );
	}
	
	public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( userID );
		scheduleNameList.serialize( enc );
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * Mirrors serialize: userID first, then the list, both inside the one SEQUENCE at seq_nr.
	 */
	public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		scheduleNameList.deserialize( dec );
		dec.finishedBy(seq_nr);
	}

	public void print( java.io.PrintStream os, int indent )
	{
		int ii;
		os.println( "-- asn file name: AsniMAPScheduleOpReq --" );
		os.println( "{ -- SEQUENCE --" );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "userID = " );
		os.print( userID );
		os.println( ',' );
		for( ii=0; ii<(indent+2); ++ii) os.print( ' ' );
		os.print( "scheduleNameList = " );
		scheduleNameList.print( os, indent+2 );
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
