/*
 * Holds a growable list of QAsnNWATMXCAttr entries and encodes it as one fstru sequence-of block.
 * Each entry is written or read in list order between an opening call and finishedBy, which share
 * the returned number. print and toString render the list as indented text.
 */
package com.huawei.network.qasn.m_q_nw_atmxc;

public class QAsnNWATMXCAttrList extends java.util.Vector implements net.quarania.fstru.FStruct
{
	public QAsnNWATMXCAttrList()
	{
	}

	/**
	 * Shares each QAsnNWATMXCAttr object with arg rather than copying it, so a change made to an
	 * entry shows in both lists.
	 */
	public QAsnNWATMXCAttrList( QAsnNWATMXCAttrList arg )
	{
		java.util.Enumeration e = arg.elements();
		while( e.hasMoreElements() )
		{
			addElement( (QAsnNWATMXCAttr)e.nextElement() );
		}
	}

	public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while( e.hasMoreElements() )
		{
			((QAsnNWATMXCAttr)e.nextElement()).serialize( enc );
		}

		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
	{
		// Decoding appends after existing entries until finishedBy reports that the block is done.
		// Each entry starts from a fresh QAsnNWATMXCAttr, so integers the decoder returns as null
		// stay -1.
		int seq_of_nr = dec.deserializeSequenceOf();
		while( !dec.finishedBy( seq_of_nr ) )
		{
			QAsnNWATMXCAttr tmp = new QAsnNWATMXCAttr();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	public void print( java.io.PrintStream os, int level )
	{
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
			((QAsnNWATMXCAttr)e.nextElement()).print( os, level + 2 );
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
