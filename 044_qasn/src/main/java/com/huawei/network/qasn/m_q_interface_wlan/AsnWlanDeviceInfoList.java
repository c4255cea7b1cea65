/*
 * Holds an ordered list of device records and encodes it as a sequence-of. serialize writes each
 * element in list order between serializeSequenceOf and finishedBy. deserialize instead asks
 * finishedBy before each element whether the sequence has ended, decoding new records until it
 * has. The class extends the raw Vector, so each cast to AsnWlanDeviceInfo throws if another type
 * was added.
 */
package com.huawei.network.qasn.m_q_interface_wlan;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnWlanDeviceInfoList extends Vector implements FStruct { 


	public AsnWlanDeviceInfoList() {
	}


	/**
	 * Adds the same element objects, not copies, so the new list and arg share their records.
	 */
	public AsnWlanDeviceInfoList(AsnWlanDeviceInfoList arg) {

		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			addElement((AsnWlanDeviceInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr;

		seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((AsnWlanDeviceInfo)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		int seq_of_nr;

		seq_of_nr = dec.deserializeSequenceOf();

		// The end check runs before each element, so an empty sequence adds nothing. Decoded
		// records are appended to whatever the list already holds.
		for (;;) {
			if (dec.finishedBy(seq_of_nr)) break;
			AsnWlanDeviceInfo tmp = new AsnWlanDeviceInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Elements are separated by a comma and newline, and only the last one is followed by a bare
	 * newline. An empty list prints the header line, then indent spaces and }.
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;

		os.println( "{ -- SEQUENCE OF --" );
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) os.println(',');

			nonePrinted = false;
			for (int ii = 0; ii < indent+2; ++ii) os.print(' ');

			((AsnWlanDeviceInfo)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print ( '}' );
	}

	public void print(java.io.PrintStream os) {
		print( os, 0 );
	}


	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream (baos);

		print (ps); ps.close();
		return (baos.toString());
	}
}
