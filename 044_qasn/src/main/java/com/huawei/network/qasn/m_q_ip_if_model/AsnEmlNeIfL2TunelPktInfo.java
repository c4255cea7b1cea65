/*
 * Wraps a single octet string in a one-member SEQUENCE, converts it to and from its encoded form,
 * and prints it as text through FStruFormat.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfL2TunelPktInfo implements FStruct { 

	public byte[] strProtocolType;

	public AsnEmlNeIfL2TunelPktInfo() { 
	}

	/**
	 * Copies the bytes into a new array of the same length, so later changes to either array do
	 * not show in the other. arg.strProtocolType must not be null, or reading its length throws
	 * NullPointerException.
	 */
	public AsnEmlNeIfL2TunelPktInfo(AsnEmlNeIfL2TunelPktInfo arg) { 
		this.strProtocolType = new byte[arg.strProtocolType.length];
		System.arraycopy(arg.strProtocolType, 0, this.strProtocolType, 0, arg.strProtocolType.length);
	}

	public void serialize(Encoder enc) throws FStruException { 
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.strProtocolType);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		int seq_nr = dec.deserializeSequence();
		// The array returned by the decoder replaces the reference held before.
		this.strProtocolType = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) { 
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii = 0; ii < indent + 2; ii++) { 
			os.print(' ');
		}
		os.print("strProtocolType = ");
		// The bytes are turned into text by FStruFormat.convertToString instead of being printed
		// raw.
		os.print(FStruFormat.convertToString(this.strProtocolType));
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
