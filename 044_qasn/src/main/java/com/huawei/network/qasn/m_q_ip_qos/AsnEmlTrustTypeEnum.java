package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
  < 优先级映射类型枚举 >
 */
public class AsnEmlTrustTypeEnum implements FStruct {

	//constructors
	/**
	 * Create and initialize a new AsnEmlTrustTypeEnum
	 */
	public AsnEmlTrustTypeEnum () {

		// Zero is none of IN8021P, OUT8021P or DSCP, so a default-built instance holds no named
		// trust type.
		this.value = 0;
	};

	/**
	 * Create and initialize a new AsnEmlTrustTypeEnum
	 * @param arg initial parameter
	 */
	public AsnEmlTrustTypeEnum (final int arg) {

		this.value = arg;
	};

	/**
	 * Create a deep copy of a AsnEmlTrustTypeEnum
	 * @param arg initial parameter
	 */
	public AsnEmlTrustTypeEnum (final AsnEmlTrustTypeEnum arg) {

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
	 * The named values are 1 to 3; any other int still encodes, because serialize does no check.
	 */
	public static final int IN8021P = 1;

	public static final int OUT8021P = 2;

	public static final int DSCP = 3;

};
