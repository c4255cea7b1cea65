/*
 * Wraps a single int enumeration value for the fstru encoder and decoder, with named int constants
 * for the values it is expected to carry. serialize and deserialize move just that int through
 * serializeEnumeration and deserializeEnumeration, and print and toString render it as a bare
 * decimal number.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
  < 用户队列封包长度隧道类型 >
 */
public class AsnEmlQosUserQueueTypeEnum implements FStruct {

	//constructors
	/**
	 * Create and initialize a new AsnEmlQosUserQueueTypeEnum
	 */
	public AsnEmlQosUserQueueTypeEnum () {

		// Starts at 0, which equals HEADLENGTHVALUEZERO, so a default-built instance already holds
		// one of the named values.
		this.value = 0;
	};

	/**
	 * Create and initialize a new AsnEmlQosUserQueueTypeEnum
	 * @param arg initial parameter
	 */
	public AsnEmlQosUserQueueTypeEnum (final int arg) {

		// Any int is accepted; nothing checks it against the constants below.
		this.value = arg;
	};

	/**
	 * Create a deep copy of a AsnEmlQosUserQueueTypeEnum
	 * @param arg initial parameter
	 */
	public AsnEmlQosUserQueueTypeEnum (final AsnEmlQosUserQueueTypeEnum arg) {

		this.value = arg.value;
	}

	//members
	public int value;

	//methods
	public void serialize (Encoder enc) throws FStruException {

		enc.serializeEnumeration (this.value);
	}

	public void deserialize (Decoder dec) throws FStruException {

		this.value = dec.deserializeEnumeration ();
	}

	public void print (PrintStream os, final int indent) {

		// The indent is not used because a parent's print has already written "name = " and
		// expects the scalar on the same line.
		os.print (this.value);	
	}

	public void print (PrintStream os) {

		print (os, 0);
	}

	/**
	 * Collects print output in memory, e.g. an instance built with HEADLENGTHVALUEMINUSFOUR yields
	 * the string "-4".
	 */
	public String toString () {

		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	}

	public static final int HEADLENGTHVALUEDEFAULT = 10000;

	public static final int HEADLENGTHVALUEMINUSFOUR = -4;

	public static final int HEADLENGTHVALUEZERO = 0;

	public static final int HEADLENGTHVALUEFOUR = 4;

	public static final int HEADLENGTHVALUEEIGHT = 8;

	public static final int HEADLENGTHVALUEEIGHTEEN = 18;

	public static final int HEADLENGTHVALUETWENTYTWO = 22;

	public static final int HEADLENGTHVALUETWENTYSIX = 26;

	public static final int ADJUSTMENTLENGTHDEFAULT = 14;

};
