/*
 * Represents the report on IP GRE tunnel activation and encodes it as one sequence. The report is
 * an optional task flag byte string followed by a mandatory tunnel list. The flag is written and
 * read under the implicit tag built from (2, 0), and the list always follows it, so serialize and
 * deserialize must keep this order. print and toString give an indented text form that nests the
 * list's own output.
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
 * Ip Gre隧道激活或去激活的回复类
 * 
 */
public class QAsnActiveIPGreTunnelRpt implements FStruct
{
	/** 
     * 任务标志
     */
	public byte[]taskFlag;
	
	/** 
     * 隧道的列表
     */
	public QAsnAvailableIPGreTunnelList tunnelList;

	/**
	 * The tunnel list is created here so deserialize can fill it in place; taskFlag stays null
	 * until a tagged flag is read.
	 */
	public QAsnActiveIPGreTunnelRpt()
	{
		taskFlag = null;
		tunnelList = new QAsnAvailableIPGreTunnelList();
	}

	public QAsnActiveIPGreTunnelRpt(QAsnActiveIPGreTunnelRpt arg)
	{
		// The flag bytes are copied into a new array, so later changes to arg.taskFlag do not
		// reach this object.
		if(arg.taskFlag != null)
		{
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
			enc.setNextImplicit(enc.buildTag(2, 0));
			enc.serializeOctetString(taskFlag);
		}

		// The list is written even when it is empty, since it is not optional in this structure.
		tunnelList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// The flag is read only when isNextOptional reports false for the tag; otherwise taskFlag
		// keeps its current value.
		if(!dec.isNextOptional(dec.buildTag(2, 0)))
		{
			dec.setNextImplicit(dec.buildTag(2, 0));
			taskFlag = dec.deserializeOctetString();
		}

		// Decodes into the list made by the constructor, appending to any entries it already
		// holds.
		tunnelList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		if(taskFlag != null)
		{
			for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
			os.print("taskFlag = ");
			// The raw bytes are rendered through FStruFormat rather than printed as an array
			// reference.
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
