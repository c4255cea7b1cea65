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
 * A SEQUENCE OF QAsnPvModelRelayInfo on top of a raw Vector; every element must be a
 * QAsnPvModelRelayInfo or serialize and print throw ClassCastException.
 */
public class QAsnPvModelRelayInfoList extends Vector implements FStruct {

	/**
	 * Constructor sets up an empty sequence.
	 */
  public QAsnPvModelRelayInfoList() {
		super();
	}

	/**
	 * Copy constructor; the elements are shared, not cloned.
	 * @param arg the list to be copied.
	 */
  public QAsnPvModelRelayInfoList(QAsnPvModelRelayInfoList arg) {
		super();
		Enumeration e = arg.elements();
		while( e.hasMoreElements() )
			addElement( (QAsnPvModelRelayInfo)e.nextElement() );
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
      ((QAsnPvModelRelayInfo)e.nextElement()).serialize(enc);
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

		QAsnPvModelRelayInfo tmp;
		// Reads elements until the decoder reports the end of the enclosing SEQUENCE OF, so an
		// empty list decodes to an empty Vector.
		while(!dec.finishedBy(seq_of_nr)) {
			tmp = new QAsnPvModelRelayInfo();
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
			// The comma goes before every element except the first, and only the last element ends
			// its line.
			if( !nonePrinted )
				os.println(',');
			nonePrinted = false;
			for(ii=0;ii<indent+2;ii++)
				os.print(' ');
			((QAsnPvModelRelayInfo)e.nextElement()).print(os, indent+2);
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
