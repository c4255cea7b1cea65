/*
 * Holds an ordered, growable list of test-case results built on Vector and encodes it as a
 * sequence-of. Each element handles its own serialize, deserialize and print. Elements are written
 * in list order and read back in the same order.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1564TestCaseRltList extends Vector implements FStruct
{
	public QAsnY1564TestCaseRltList() {}
	public QAsnY1564TestCaseRltList( QAsnY1564TestCaseRltList arg )
	{
		// The element objects are shared with arg rather than copied, and any element that is not
		// a QAsnY1564TestCaseRlt makes the cast throw ClassCastException.
		Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
		{
			this.addElement( (QAsnY1564TestCaseRlt)e.nextElement() );
		}
	}


	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while ( e.hasMoreElements() )
		{ ((QAsnY1564TestCaseRlt)e.nextElement()).serialize(enc); }

		enc.finishedBy(seq_of_nr);
	}


	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy both tests whether the sequence-of has ended and closes it. Each pass decodes
		// one element and appends it after any elements already in the list, since the list is not
		// cleared first.
		while ( !dec.finishedBy(seq_of_nr) )
		{
			QAsnY1564TestCaseRlt tmp = new QAsnY1564TestCaseRlt();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}


	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
	 */
	public void print(PrintStream os, int indent)
	{
		boolean none_printed = true;

		os.println( "{ -- SEQUENCE OF --" );

		Enumeration e = elements();
		while ( e.hasMoreElements() )
		{
			// A comma goes before every element except the first, and a newline follows the last.
			// Two elements therefore print as the header, the first element, a comma, the second
			// element, a newline, then the closing brace; an empty list prints only the header
			// line and "}".
			if ( !none_printed ) { os.println( ',' ); } none_printed = false;

			for ( int ii=0;  ii<indent+2;  ii++ )	{ os.print(' '); }
			((QAsnY1564TestCaseRlt)e.nextElement()).print(os, indent+2);

			if ( !e.hasMoreElements() )	{ os.println(); }
		}

		for ( int ii=0;  ii<indent;  ii++ )	{ os.print(' '); } os.print('}');
	}


	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
	 */
	public void print(PrintStream os)
	{ this.print(os, 0); }


	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
