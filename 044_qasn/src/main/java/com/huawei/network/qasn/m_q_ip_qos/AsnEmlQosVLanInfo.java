/*
 * Holds one VLAN range as a raw byte string and wraps it in a single-field sequence for the fstru
 * encoder and decoder. serialize opens a sequence, writes the octet string and closes it with the
 * marker it got back, and deserialize reads in the same order; print renders a braced block with
 * the bytes formatted by FStruFormat.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
  < VLAN信息 >
 */
public class AsnEmlQosVLanInfo implements FStruct {

	//constructors
	/**
	 * Create and initialize a new AsnEmlQosVLanInfo
	 */
	public AsnEmlQosVLanInfo () {

		// Leaves strVlanRange null, so it must be assigned before this object is passed to the
		// copy constructor, which reads its length.
		;
	};

	/**
	 * Create a deep copy of a AsnEmlQosVLanInfo
	 * @param arg initial parameter
	 */
	public AsnEmlQosVLanInfo (final AsnEmlQosVLanInfo arg) {

		// The bytes go into a new array, so later changes to one object's range do not show in the
		// other; a null range in arg throws NullPointerException here.
		this.strVlanRange = new byte [arg.strVlanRange.length];
		System.arraycopy (arg.strVlanRange, 0, this.strVlanRange, 0, arg.strVlanRange.length);
	}

	//members
	public byte[] strVlanRange; /* OctetString (DYNAMIC) */

	//methods
	public void serialize (Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence ();
		enc.serializeOctetString (this.strVlanRange);
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence ();
		// Replaces the array with the decoded one rather than filling the old one.
		this.strVlanRange = dec.deserializeOctetString ();
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, final int indent) {

		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("strVlanRange = ");
		os.print (FStruFormat.convertToString (this.strVlanRange));
		os.println ();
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
