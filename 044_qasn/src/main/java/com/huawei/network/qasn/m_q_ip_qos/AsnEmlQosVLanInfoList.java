/*
 * Holds an ordered list of AsnEmlQosVLanInfo entries by extending Vector and encodes it as a
 * sequence-of. serialize writes each element in list order between the opening marker and
 * finishedBy, and deserialize builds a fresh AsnEmlQosVLanInfo for each encoded entry and appends
 * it, so decoded order matches encoded order.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
  < VLAN信息列表 >
 */
public class AsnEmlQosVLanInfoList extends Vector implements FStruct {

	//constructors
	/**
	 * Create and initialize a new AsnEmlQosVLanInfoList
	 */
	public AsnEmlQosVLanInfoList () {

		super();
	};

	/**
	 * Create a deep copy of a AsnEmlQosVLanInfoList
	 * @param arg initial parameter
	 */
	public AsnEmlQosVLanInfoList (final AsnEmlQosVLanInfoList arg) {

		// Appends the same element objects that arg holds, not copies, so an entry changed through
		// one list is changed in the other.
		for (final Enumeration e = arg.elements (); e.hasMoreElements ();) super.addElement ((AsnEmlQosVLanInfo)((AsnEmlQosVLanInfo)e.nextElement ()));
	}

	//methods
	public void serialize (Encoder enc) throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();
		// Each element is cast to AsnEmlQosVLanInfo, so anything else added through the raw Vector
		// methods fails here with ClassCastException.
		for (final Enumeration e = elements (); e.hasMoreElements ();) ((AsnEmlQosVLanInfo)e.nextElement ()).serialize (enc);
		enc.finishedBy (seq_of_nr);
	}

	public void deserialize (Decoder dec) throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf ();
		// finishedBy is tested before each entry and ends the loop once the sequence-of is
		// consumed, so an empty encoded list adds nothing; new entries follow any already in the
		// list.
		while (!dec.finishedBy (seq_of_nr)) {

			final AsnEmlQosVLanInfo tmp = new AsnEmlQosVLanInfo ();
			tmp.deserialize (dec);
			addElement (tmp);
		}
	}

	public void print (PrintStream os, final int indent) {

		boolean nonePrinted = true;

		os.println ("{ -- SEQUENCE OF --");
		for (final Enumeration e = elements (); e.hasMoreElements ();) {

			// Writes a comma between entries only, e.g. two entries print as "{...}," then
			// "{...}".
			if (!nonePrinted) os.println (',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
			((AsnEmlQosVLanInfo)e.nextElement ()).print (os, indent + 2);
			if (!e.hasMoreElements ()) os.println ();
		}

		for (int ii = 0; ii < indent; ii++) os.print (' ');
		os.print ('}');
	}

	public void print (PrintStream os) {

		print (os, 0);
	}

	public String toString () {

		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	}

};
