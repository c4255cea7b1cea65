/*
 * Holds one enumeration value as a plain int, with named constants for the known codes, and
 * encodes, decodes and prints that int directly.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

 public class AsnEmlNeIfLinkProtocolEnum implements FStruct { 

	 /**
	  * A no-argument construction leaves this at 0, which matches none of the named constants;
	  * neither the constructors nor serialize check the value against them.
	  */
	 public int value;
	 public static final int UNDEFINE = -1;
	 public static final int IETF = 1;
	 public static final int NONSTANDARD = 2;
	 public static final int HDLC = 3;
	 public static final int PPP = 4;
	 public static final int LAPB = 5;
	 public static final int ATM = 6;
	 public static final int TDM = 7;

	public AsnEmlNeIfLinkProtocolEnum() { 
	}

	public AsnEmlNeIfLinkProtocolEnum(int arg) { 
		this.value = arg;
	}

	public AsnEmlNeIfLinkProtocolEnum(AsnEmlNeIfLinkProtocolEnum arg) { 
		this.value = arg.value;
	}

	public void serialize(Encoder enc) throws FStruException { 
		// Written without a SEQUENCE around it, so a containing sequence reads it as one direct
		// member.
		enc.serializeEnumeration(this.value);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		this.value = dec.deserializeEnumeration();
	}

	/**
	 * indent is ignored because the value prints as a bare number on the current line, for example
	 * 4 for PPP.
	 */
	public void print(PrintStream os, int indent) { 
		os.print(this.value);
	}

	public void print(PrintStream os) { 
		print(os, 0);
	}

	public String toString() { 
		ByteArrayOutputStream baos;
		baos = new ByteArrayOutputStream();
		PrintStream ps;
		ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
