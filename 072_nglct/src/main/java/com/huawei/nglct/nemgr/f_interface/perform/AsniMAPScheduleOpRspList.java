/*
 * Stores AsniMAPScheduleOpRsp items in a Vector and encodes them as a SEQUENCE OF, one element per
 * item in Vector order. deserialize appends the decoded items, and print lists them separated by
 * commas.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

/**
 * Asn class: AsniMAPScheduleOpRspList
 * Asn BNF: 
 *
 *   AsniMAPScheduleOpRspList ::= SEQUENCE OF AsniMAPScheduleOpRsp
 *
 */

@Deprecated
public class AsniMAPScheduleOpRspList extends java.util.Vector implements net.quarania.fstru.FStruct
{
	public AsniMAPScheduleOpRspList()
	{
		super();
	}

	/**
	 * Adds the same element references as arg, so both lists share each AsniMAPScheduleOpRsp; the
	 * casts only check the type.
	 */
	public AsniMAPScheduleOpRspList( AsniMAPScheduleOpRspList arg )
	{
		//copy constructor
		java.util.Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
			addElement( (AsniMAPScheduleOpRsp) ( (AsniMAPScheduleOpRsp) e.nextElement() ) );
	}
	
	/**
	 * Every element must be an AsniMAPScheduleOpRsp or the cast throws ClassCastException; an
	 * empty list still writes an empty SEQUENCE OF.
	 */
	public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while( e.hasMoreElements() )
		{
			( (AsniMAPScheduleOpRsp) e.nextElement() ).serialize( enc );
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Appends to whatever the list already holds without clearing it first. The loop asks the
	 * decoder before each item whether the SEQUENCE OF at seq_of_nr is done, so zero elements add
	 * nothing.
	 */
	public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while( ! dec.finishedBy(seq_of_nr) )
		{
			AsniMAPScheduleOpRsp tmp = new AsniMAPScheduleOpRsp();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	public void print( java.io.PrintStream os, int indent )
	{
		int ii;
		os.println( "-- asn file name: AsniMAPScheduleOpRspList --" );
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );
		java.util.Enumeration e = this.elements();
		while( e.hasMoreElements() )
		{
			// print component-separator if necessary
			if( ! nonePrinted )
				os.println( ',' );
			nonePrinted = false;
			// print all components
			for( ii=0; ii<indent+2; ++ii )
			{
				os.print( ' ' );
			}
			( (AsniMAPScheduleOpRsp) e.nextElement() ).print( os, indent+2 );
			// A newline follows only the last item, so the brace lands on its own line; an empty
			// list prints the brace right after the header.
			if( ! e.hasMoreElements() ) os.println();
		}
		// print the closing bracket
		for( ii=0; ii<indent; ++ii )
		{
			os.print( ' ' );
		}
		os.print( '}' );
	}
	
	public void print( java.io.PrintStream os )
	{
		// invoke real print(os,indent) method
		print( os, 0 );
	}

}
