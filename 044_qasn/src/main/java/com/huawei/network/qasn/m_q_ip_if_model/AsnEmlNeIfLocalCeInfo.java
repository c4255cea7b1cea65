/*
 * Groups a status enum, an IP address and a MAC address byte string into a SEQUENCE with three
 * required, untagged members. The members are written and read in this fixed order, and the record
 * prints as indented text.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfLocalCeInfo implements FStruct { 

	/**
	 * Both object fields are created up front, so deserialize can fill them in place and print
	 * needs no null check; strMacAddr stays null until it is set or decoded.
	 */
	public AsnEmlNeIfStatusEnum iBroadcast = new AsnEmlNeIfStatusEnum();
	public AsnEmlNeIfIPAddr oIfIpAddr = new AsnEmlNeIfIPAddr();
	public byte[] strMacAddr;

	public AsnEmlNeIfLocalCeInfo() { 
	}

	/**
	 * Deep copy: the two nested objects through their copy constructors and the MAC bytes into a
	 * new array. A null strMacAddr in arg throws NullPointerException.
	 */
	public AsnEmlNeIfLocalCeInfo(AsnEmlNeIfLocalCeInfo arg) { 
		this.iBroadcast = new AsnEmlNeIfStatusEnum(arg.iBroadcast);
		this.oIfIpAddr = new AsnEmlNeIfIPAddr(arg.oIfIpAddr);
		this.strMacAddr = new byte[arg.strMacAddr.length];
		System.arraycopy(arg.strMacAddr, 0, this.strMacAddr, 0, arg.strMacAddr.length);
	}

	public void serialize(Encoder enc) throws FStruException { 
		int seq_nr = enc.serializeSequence();
		this.iBroadcast.serialize(enc);
		this.oIfIpAddr.serialize(enc);
		enc.serializeOctetString(this.strMacAddr);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		int seq_nr = dec.deserializeSequence();
		// The members have no tags and are read by position, so this order must match serialize
		// exactly.
		this.iBroadcast.deserialize(dec);
		this.oIfIpAddr.deserialize(dec);
		this.strMacAddr = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) { 
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii = 0; ii < indent + 2; ii++) { 
			os.print(' ');
		}
		os.print("iBroadcast = ");
		this.iBroadcast.print(os, indent + 2);
		os.println(",");
		for(ii = 0; ii < indent + 2; ii++) { 
			os.print(' ');
		}
		os.print("oIfIpAddr = ");
		this.oIfIpAddr.print(os, indent + 2);
		os.println(",");
		for(ii = 0; ii < indent + 2; ii++) { 
			os.print(' ');
		}
		os.print("strMacAddr = ");
		// The MAC bytes are printed through FStruFormat.convertToString, and as the last member
		// this line ends without a comma.
		os.print(FStruFormat.convertToString(this.strMacAddr));
		os.println();
		for(ii = 0; ii < indent; ii++) { 
			os.print(' ');
		}
		os.print('}');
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
