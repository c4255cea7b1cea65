/*
 * Holds a growable list of QAsnATMXCIndex elements and moves it to and from the fstru encoding as
 * one sequence-of block. Each element is written or read in list order between an opening call and
 * finishedBy, which share the number the opening call returns. print renders the same list as
 * indented text, and toString captures that text in a string.
 */
package com.huawei.network.qasn.m_q_nw_atmxc;

public class QAsnATMXCIndexList extends java.util.Vector implements net.quarania.fstru.FStruct
{
	public QAsnATMXCIndexList()
	{
	}

	/**
	 * Copies element references, not the elements, so the new list shares each QAsnATMXCIndex
	 * object with arg; any element of another type makes the cast throw ClassCastException.
	 */
	public QAsnATMXCIndexList( QAsnATMXCIndexList arg )
	{
		java.util.Enumeration e = arg.elements();
		while( e.hasMoreElements() )
		{
			addElement( (com.huawei.network.qasn.m_q_atm.QAsnATMXCIndex)e.nextElement() );
		}
	}

	public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while( e.hasMoreElements() )
		{
			((com.huawei.network.qasn.m_q_atm.QAsnATMXCIndex)e.nextElement()).serialize( enc );
		}

		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
	{
		// Elements read here are appended after whatever the list already holds. The loop stops
		// once finishedBy reports that the block has ended, so an empty block adds nothing.
		int seq_of_nr = dec.deserializeSequenceOf();
		while( !dec.finishedBy( seq_of_nr ) )
		{
			com.huawei.network.qasn.m_q_atm.QAsnATMXCIndex tmp = new com.huawei.network.qasn.m_q_atm.QAsnATMXCIndex();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	public void print( java.io.PrintStream os, int level )
	{
		// A comma goes before every element except the first, and a newline follows the last. Two
		// elements at level 0 give the header, "  e1,", "  e2" and then "}"; an empty list gives
		// the header line and then "}".
		boolean noPrintedElemntsFlag = true;
		os.println( "{ -- SEQUENCE OF --" );
		java.util.Enumeration e = elements();
		while( e.hasMoreElements() )
		{
			if( !noPrintedElemntsFlag )
			{
				os.println( "," );
			}
			noPrintedElemntsFlag = false;
			for( int ii = 0 ; ii < level + 2 ; ii++ ) os.print( ' ' );
			((com.huawei.network.qasn.m_q_atm.QAsnATMXCIndex)e.nextElement()).print( os, level + 2 );
			if( !e.hasMoreElements() )
			{
				os.println();
			}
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
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
