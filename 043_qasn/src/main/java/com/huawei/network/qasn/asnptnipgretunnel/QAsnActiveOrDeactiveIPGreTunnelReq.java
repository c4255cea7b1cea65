/*
 * Carries a request to activate or deactivate IP GRE tunnels, read and written as one sequence.
 * The request is an optional task flag byte string followed by a required tunnel list. Both
 * directions mark the flag with the implicit tag built from (2, 0), and the list is always present
 * after it. print indents nested fields by indent+2, and toString captures that output as a
 * string.
 */
package com.huawei.network.qasn.asnptnipgretunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * Ip Gre隧道激活去激活的请求类
 * 
 */
public class QAsnActiveOrDeactiveIPGreTunnelReq implements FStruct
{
	/** 
     * 任务标志
     */
	public byte[]taskFlag;
	
	/** 
     * 在线的Ip Gre隧道的列表
     */
	public QAsnAvailableIPGreTunnelList tunnelList;

	/**
	 * taskFlag starts absent, and the list is created up front because deserialize reads into it
	 * rather than replacing it.
	 */
	public QAsnActiveOrDeactiveIPGreTunnelReq()
	{
		taskFlag = null;
		tunnelList = new QAsnAvailableIPGreTunnelList();
	}

	public QAsnActiveOrDeactiveIPGreTunnelReq(QAsnActiveOrDeactiveIPGreTunnelReq arg)
	{
		if(arg.taskFlag != null)
		{
			// Allocates a new array and copies every byte, so the two requests never share flag
			// storage.
			taskFlag = new byte[arg.taskFlag.length];
			System.arraycopy(arg.taskFlag,0,taskFlag,0,arg.taskFlag.length);
		}
		tunnelList = new QAsnAvailableIPGreTunnelList(arg.tunnelList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		if(taskFlag != null)
		{
			// Setting the implicit tag just before the octet string lets the decoder detect the
			// optional flag by that tag.
			enc.setNextImplicit(enc.buildTag(2, 0));
			enc.serializeOctetString(taskFlag);
		}

		tunnelList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// When isNextOptional reports true the flag is skipped and taskFlag stays as it was, null
		// after the no-arg constructor.
		if(!dec.isNextOptional(dec.buildTag(2, 0)))
		{
			dec.setNextImplicit(dec.buildTag(2, 0));
			taskFlag = dec.deserializeOctetString();
		}

		// Entries are appended to the existing list, so decoding into a reused request adds to any
		// tunnels it already held.
		tunnelList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		// The flag line is printed only when a flag is present; tunnelList is always printed and
		// carries no trailing comma.
		if(taskFlag != null)
		{
			for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
			os.print("taskFlag = ");
			os.print(FStruFormat.convertToString(taskFlag));
			os.println(',');
		}
		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("tunnelList = ");
		tunnelList.print(os, indent+2);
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
