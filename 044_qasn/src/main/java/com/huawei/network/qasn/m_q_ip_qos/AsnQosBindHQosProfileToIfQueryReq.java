/*
 * Holds a device ID and an interface name as a two-field request sequence. serialize writes the
 * two fields in that order inside a sequence, and deserialize reads them back in the same order,
 * replacing both fields.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
  < 在设备上查询接口绑定的流分析模板请求数据结构 >
 */
public class AsnQosBindHQosProfileToIfQueryReq implements FStruct {

	//constructors
	/**
	 * Create and initialize a new AsnQosBindHQosProfileToIfQueryReq
	 */
	public AsnQosBindHQosProfileToIfQueryReq () {

		// iDevID and strInterfaceName both start null and must be assigned before the copy
		// constructor or print runs, since each of those dereferences them.
		this.strInterfaceName = null;
	};

	/**
	 * Create a deep copy of a AsnQosBindHQosProfileToIfQueryReq
	 * @param arg initial parameter
	 */
	public AsnQosBindHQosProfileToIfQueryReq (final AsnQosBindHQosProfileToIfQueryReq arg) {

		// The device ID is shared, which cannot leak changes because BigInteger is immutable,
		// while the name bytes get a new array.
		this.iDevID = arg.iDevID;
		this.strInterfaceName = new byte [arg.strInterfaceName.length];
		System.arraycopy (arg.strInterfaceName, 0, this.strInterfaceName, 0, arg.strInterfaceName.length);
	}

	//members
	/**
	 * 设备ID
	 */
	public BigInteger iDevID; /* Integer */
	/**
	 * 接口名称
	 */
	public byte[] strInterfaceName; /* OctetString (DYNAMIC) */

	//methods
	public void serialize (Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence ();
		enc.serializeInteger (this.iDevID);
		enc.serializeOctetString (this.strInterfaceName);
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence ();
		this.iDevID = dec.deserializeInteger ();
		this.strInterfaceName = dec.deserializeOctetString ();
		// Closes the sequence opened above with the marker it returned.
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, final int indent) {

		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("iDevID = ");
		os.print (this.iDevID.toString ());
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("strInterfaceName = ");
		os.print (FStruFormat.convertToString (this.strInterfaceName));
		// The final field ends with a newline instead of a comma, then the closing brace is
		// indented to the caller's level, e.g. indent 0 puts "}" at column zero.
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
