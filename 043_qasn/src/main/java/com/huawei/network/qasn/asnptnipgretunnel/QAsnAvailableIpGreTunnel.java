/*
 * Describes one available IP GRE tunnel and converts it to and from a single encoded sequence. The
 * fields are encoded in a fixed order: tunnelID, index, a nested source port structure, dstIP and
 * activeState. serialize, deserialize and print all follow that order, with the source port
 * delegating to its own methods. None of the fields is optional, so the encoded form always holds
 * all five.
 */
package com.huawei.network.qasn.asnptnipgretunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * 隧道的属性类。存储隧道的隧道号，索引，源端口，目的ip等属性
 * 
 */
public class QAsnAvailableIpGreTunnel implements FStruct
{
	/** 
     * 隧道ID
     */
	public int tunnelID;
	
	/** 
     * 索引
     */
	public int index;
	
	/** 
     * 源端口
     */
	public QAsnIpGreTunnelPort srcPort;
	
	/** 
     * 目的IP
     */
	public int dstIP;
	
	/** 
     * 激活状态
     */
	public int activeState;

	/**
	 * Integers default to -1 and srcPort to a new port object, so deserialize can decode into it
	 * directly.
	 */
	public QAsnAvailableIpGreTunnel()
	{
		tunnelID = -1;
		index = -1;
		srcPort = new QAsnIpGreTunnelPort();
		dstIP = -1;
		activeState = -1;
	}

	public QAsnAvailableIpGreTunnel(QAsnAvailableIpGreTunnel arg)
	{
		tunnelID = arg.tunnelID;
		index = arg.index;
		// srcPort is copied through its own copy constructor, while the integers are copied by
		// value.
		srcPort = new QAsnIpGreTunnelPort(arg.srcPort);
		dstIP = arg.dstIP;
		activeState = arg.activeState;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// Each int becomes a BigInteger for the encoder, and a field left at -1 is encoded as -1.
		enc.serializeInteger(java.math.BigInteger.valueOf(tunnelID));
		enc.serializeInteger(java.math.BigInteger.valueOf(index));
		// The nested port is written between index and dstIP; deserialize must read it at the same
		// position.
		srcPort.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(dstIP));
		enc.serializeInteger(java.math.BigInteger.valueOf(activeState));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A null value leaves the field unchanged; otherwise intValue keeps the low 32 bits, so
		// 4294967297 (2^32 + 1) decodes as 1.
		java.math.BigInteger bi = dec.deserializeInteger();
		if(null != bi)
			tunnelID = bi.intValue();
		java.math.BigInteger bi1 = dec.deserializeInteger();
		if(null != bi1)
			index = bi1.intValue();
		// Decodes into the existing srcPort object instead of creating a new one.
		srcPort.deserialize(dec);
		java.math.BigInteger bi2 = dec.deserializeInteger();
		if(null != bi2)
			dstIP = bi2.intValue();
		java.math.BigInteger bi3 = dec.deserializeInteger();
		if(null != bi3)
			activeState = bi3.intValue();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field is printed on its own line at indent+2, and the nested port is printed at
	 * indent+2 so its closing brace lines up with the field names.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("tunnelID = ");
		os.print(tunnelID);
		os.println(',');

		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("index = ");
		os.print(index);
		os.println(',');

		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("srcPort = ");
		srcPort.print(os, indent+2);
		os.println(',');

		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("dstIP = ");
		os.print(dstIP);
		os.println(',');

		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("activeState = ");
		os.print(activeState);
		os.println();
		for(ii = 0;ii < indent;ii ++) os.print(' ');

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
