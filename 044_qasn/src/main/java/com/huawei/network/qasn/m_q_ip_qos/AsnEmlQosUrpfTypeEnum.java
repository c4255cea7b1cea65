package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
  < URPF类型 >
 */
public class AsnEmlQosUrpfTypeEnum implements FStruct {

	//constructors
	/**
	 * Create and initialize a new AsnEmlQosUrpfTypeEnum
	 */
	public AsnEmlQosUrpfTypeEnum () {

		// Zero matches neither STRICT nor LOOSE, so a default-built instance holds no named URPF
		// type until a value is set.
		this.value = 0;
	};

	/**
	 * Create and initialize a new AsnEmlQosUrpfTypeEnum
	 * @param arg initial parameter
	 */
	public AsnEmlQosUrpfTypeEnum (final int arg) {

		this.value = arg;
	};

	/**
	 * Create a deep copy of a AsnEmlQosUrpfTypeEnum
	 * @param arg initial parameter
	 */
	public AsnEmlQosUrpfTypeEnum (final AsnEmlQosUrpfTypeEnum arg) {

		this.value = arg.value;
	}

	//members
	public int value;

	//methods
	public void serialize (Encoder enc) throws FStruException {

		// The raw int goes out as an enumeration with no range check, so any value, named or not,
		// is encoded as it stands.
		enc.serializeEnumeration (this.value);
	}

	public void deserialize (Decoder dec) throws FStruException {

		this.value = dec.deserializeEnumeration ();
	}

	public void print (PrintStream os, final int indent) {

		os.print (this.value);	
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

	/**
	 * STRICT and LOOSE are the only named values; value should hold one of them when a real URPF
	 * type is meant.
	 */
	public static final int STRICT = 1;

	public static final int LOOSE = 2;

};
