/*
 * Keeps AsniMAPScheduleQuery items in a Vector and encodes them as a SEQUENCE OF, writing, reading
 * and printing them in Vector order.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

/**
 * Asn class: AsniMAPScheduleQueryRspList
 * Asn BNF: 
 *
 *   AsniMAPScheduleQueryRspList ::= SEQUENCE OF AsniMAPScheduleQuery
 *
 */

@Deprecated
public class AsniMAPScheduleQueryRspList extends java.util.Vector implements net.quarania.fstru.FStruct
{
	public AsniMAPScheduleQueryRspList()
	{
		super();
	}
	
	/**
	 * Shares element references with arg, so a change made to an AsniMAPScheduleQuery through one
	 * list shows in the other.
	 */
	public AsniMAPScheduleQueryRspList( AsniMAPScheduleQueryRspList arg )
	{
		//copy constructor
		java.util.Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
			addElement( (AsniMAPScheduleQuery) ( (AsniMAPScheduleQuery) e.nextElement() ) );
	}
	
	/**
	 * Each element is cast to AsniMAPScheduleQuery, so an element of any other type throws
	 * ClassCastException before its bytes are written.
	 */
	public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while( e.hasMoreElements() )
		{
			( (AsniMAPScheduleQuery) e.nextElement() ).serialize( enc );
		}
		enc.finishedBy(seq_of_nr);
	}
	
	/**
	 * Appends decoded items after any already present, checking finishedBy(seq_of_nr) before each
	 * one, so an empty SEQUENCE OF adds nothing.
	 */
	public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while( ! dec.finishedBy(seq_of_nr) )
		{
			AsniMAPScheduleQuery tmp = new AsniMAPScheduleQuery();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	public void print( java.io.PrintStream os, int indent )
	{
		int ii;
		os.println( "-- asn file name: AsniMAPScheduleQueryRspList --" );
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );
		java.util.Enumeration e = this.elements();
		while( e.hasMoreElements() )
		{
			// print component-separator if necessary
			if( ! nonePrinted )
				os.println( ',' );
			// Set after the first item so that every later item is preceded by a comma and
			// newline.
			nonePrinted = false;
			// print all components
			for( ii=0; ii<indent+2; ++ii )
			{
				os.print( ' ' );
			}
			( (AsniMAPScheduleQuery) e.nextElement() ).print( os, indent+2 );
			// Only the last item gets a newline, putting the closing brace on its own line.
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
