/*
 * Keeps an ordered list of QAsnGroupflexephyinfo records on top of java.util.Vector and encodes it
 * as one fstru sequence-of. Elements are written in list order and read back until the decoder
 * reports the end. The raw Vector accepts any object, but serialize, print and the copy
 * constructor cast each element to QAsnGroupflexephyinfo, so only such elements may be added.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGroupflexephyinfoList extends java.util.Vector implements FStruct {

	public QAsnGroupflexephyinfoList()  {
		super();
	}

	public QAsnGroupflexephyinfoList( QAsnGroupflexephyinfoList arg )  {
		// Adds arg's element objects themselves rather than copies, so both lists refer to the
		// same records.
		java.util.Enumeration e = arg.elements();
		while( e.hasMoreElements() )  {
			this.addElement((QAsnGroupflexephyinfo) e.nextElement());
		}
	}

	public void serialize( Encoder enc )
			throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while( e.hasMoreElements() )  {
			((QAsnGroupflexephyinfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize( Decoder dec )
			throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is tested before each element, so an empty sequence-of yields no elements;
		// decoded records are appended after any elements the list already holds.
		while( !dec.finishedBy(seq_of_nr) )  {
			QAsnGroupflexephyinfo tmp = new QAsnGroupflexephyinfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print( PrintStream os, int indent )  {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = this.elements();
		while( e.hasMoreElements() )  {
			// A comma goes between elements only; the last element is followed by a line break
			// instead.
			if( !nonePrinted )
				os.println(',');
			nonePrinted = false;
			for( int ii=0; ii < indent+2; ii++ )
				os.print(' ');
			((QAsnGroupflexephyinfo)e.nextElement()).print(os, indent+2);
			if( !e.hasMoreElements() )
				os.println();
		}
		for( int ii=0; ii < indent; ii++ )
			os.print(' ');
		os.print('}');
	}

	public void print( PrintStream os )  {
		this.print(os, 0);
	}

	public String toString()  {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
