package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE OF QAsnPvModelStackPath on top of a raw Vector; a non-QAsnPvModelStackPath element
 * causes ClassCastException in serialize and print.
 */
public class QAsnPvModelStackPathList
extends Vector
implements FStruct {

	/**
	 * Constructor sets up an empty sequence.
	 */
  public QAsnPvModelStackPathList() {
		super();
	}

	/**
	 * Copy constructor; the elements are shared, not cloned.
	 * @param arg the list to be copied.
	 */
  public QAsnPvModelStackPathList(QAsnPvModelStackPathList arg) {
		super();
		Enumeration e = arg.elements();
		while( e.hasMoreElements() )
			addElement( (QAsnPvModelStackPath)e.nextElement() );
	}

	/**
	 * Serializes an object of type "sequence of", using a (encoder) instance
	 * of Encoder
	 * @param enc instance of Encoder to be used
	 * @exception FStruException if serializing fails
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while( e.hasMoreElements() )
			((QAsnPvModelStackPath)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Deserializes an object of type "sequence of", using a (decoder) instance
	 * of Decoder
	 * @param dec instance of Decoder to be used
	 * @exception FStruException if serializing fails
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		QAsnPvModelStackPath tmp;
		// Loops until the decoder reports the end of the SEQUENCE OF, so zero elements gives an
		// empty list.
		while(!dec.finishedBy(seq_of_nr)) {
			tmp = new QAsnPvModelStackPath();
			tmp.deserialize(dec);
			addElement( tmp );
		}
	}

	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while( e.hasMoreElements() ) {
			// Commas separate the elements, and only the last one is followed by a newline.
			if( !nonePrinted )
				os.println(',');
			nonePrinted = false;
			for(ii=0;ii<indent+2;ii++)
				os.print(' ');
			((QAsnPvModelStackPath)e.nextElement()).print(os, indent+2);
			if( !e.hasMoreElements() )
				os.println();
		}

		for(ii=0;ii<indent;ii++)
      os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
