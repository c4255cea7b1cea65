/*
 * Holds a fixed set of integer parameters and two byte strings, and encodes and decodes them as
 * one SEQUENCE through the FStruct encoder and decoder. serialize and deserialize visit the fields
 * in the same fixed order. wtrtime is the only optional element and is marked by its own context
 * tag. If the field order or that tag changes on one side but not the other, every later element
 * is read into the wrong field. print gives an indented name = value dump, and toString reuses it.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnERPSPGPara implements FStruct
{
	/**
	 * Every int field starts at -1, and deserialize leaves that value in place whenever the
	 * decoder returns null for the element.
	 */
	public int holdofftime = -1;
	/**
	 * Boxed so that null can mean the optional element is absent: serialize then writes nothing
	 * for it and print leaves out its line.
	 */
	public Integer wtrtime = null;
	public int guardtime = -1;
	public int packetTransmitInterval = -1;
	public int entityLevel = -1;
	/**
	 * Byte arrays start null; the copy constructor reads their length, so an argument object must
	 * have both arrays set before it is copied.
	 */
	public byte[] lastSwitchingRequest;
	public int rbStatus = -1;
	public int dNFStatus = -1;
	public int statusofStateMachine = -1;
	public byte[] nodeCarriedwithCurrentPacket;
	public int eastPortStatus = -1;
	public int westPortStatus = -1;
	public QAsnERPSPGPara()
	{
	}
	/**
	 * The two byte arrays are duplicated with arraycopy, so the copy and arg do not share them;
	 * wtrtime is copied only when it is non-null, otherwise the new object keeps its null default.
	 */
	public QAsnERPSPGPara (QAsnERPSPGPara arg)
	{
		holdofftime = arg.holdofftime;
		if (arg.wtrtime != null)
		{
			wtrtime = arg.wtrtime;
		}
		guardtime = arg.guardtime;
		packetTransmitInterval = arg.packetTransmitInterval;
		entityLevel = arg.entityLevel;
		lastSwitchingRequest = new byte[arg.lastSwitchingRequest.length];
		System.arraycopy(arg.lastSwitchingRequest, 0, lastSwitchingRequest, 0, arg.lastSwitchingRequest.length);
		rbStatus = arg.rbStatus;
		dNFStatus = arg.dNFStatus;
		statusofStateMachine = arg.statusofStateMachine;
		nodeCarriedwithCurrentPacket = new byte[arg.nodeCarriedwithCurrentPacket.length];
		System.arraycopy(arg.nodeCarriedwithCurrentPacket, 0, nodeCarriedwithCurrentPacket, 0, arg.nodeCarriedwithCurrentPacket.length);
		eastPortStatus = arg.eastPortStatus;
		westPortStatus = arg.westPortStatus;
	}
	public void serialize( Encoder enc ) throws FStruException
	{
		// seq_nr identifies the SEQUENCE opened here, and finishedBy(seq_nr) closes it, so every
		// element written in between is nested inside it.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(holdofftime));
		if (wtrtime != null)
		{
			// The optional element is written with an implicit tag built from (2, 0) in place of
			// its plain INTEGER tag; deserialize checks for the same tag, so both places must
			// change together.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(wtrtime.intValue()));
		}
		enc.serializeInteger(BigInteger.valueOf(guardtime));
		enc.serializeInteger(BigInteger.valueOf(packetTransmitInterval));
		enc.serializeInteger(BigInteger.valueOf(entityLevel));
		enc.serializeOctetString(lastSwitchingRequest);
		enc.serializeInteger(BigInteger.valueOf(rbStatus));
		enc.serializeInteger(BigInteger.valueOf(dNFStatus));
		enc.serializeInteger(BigInteger.valueOf(statusofStateMachine));
		enc.serializeOctetString(nodeCarriedwithCurrentPacket);
		enc.serializeInteger(BigInteger.valueOf(eastPortStatus));
		enc.serializeInteger(BigInteger.valueOf(westPortStatus));
		enc.finishedBy(seq_nr);
	}
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Each integer is decoded as a BigInteger and narrowed with intValue, which keeps only the
		// low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes 5; a null result leaves the
		// field unchanged.
		BigInteger holdofftimeValue = dec.deserializeInteger();
		if ( null != holdofftimeValue )
		{
			holdofftime = holdofftimeValue.intValue();
		}
		// When isNextOptional returns false for tag (2, 0), wtrtime is set to 0 and then replaced
		// by the decoded value if one comes back; otherwise wtrtime keeps whatever it held before
		// this call.
		if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			wtrtime = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger wtrtimeValue = dec.deserializeInteger();
			if ( null != wtrtimeValue )
			{
				wtrtime = wtrtimeValue.intValue();
			}
		}
		BigInteger guardtimeValue = dec.deserializeInteger();
		if ( null != guardtimeValue )
		{
			guardtime = guardtimeValue.intValue();
		}
		BigInteger packetTransmitIntervalValue = dec.deserializeInteger();
		if ( null != packetTransmitIntervalValue )
		{
			packetTransmitInterval = packetTransmitIntervalValue.intValue();
		}
		BigInteger entityLevelValue = dec.deserializeInteger();
		if ( null != entityLevelValue )
		{
			entityLevel = entityLevelValue.intValue();
		}
		// Octet strings are assigned directly from the decoder and replace any array the field
		// held before.
		lastSwitchingRequest = dec.deserializeOctetString();
		BigInteger rbStatusValue = dec.deserializeInteger();
		if ( null != rbStatusValue )
		{
			rbStatus = rbStatusValue.intValue();
		}
		BigInteger dNFStatusValue = dec.deserializeInteger();
		if ( null != dNFStatusValue )
		{
			dNFStatus = dNFStatusValue.intValue();
		}
		BigInteger statusofStateMachineValue = dec.deserializeInteger();
		if ( null != statusofStateMachineValue )
		{
			statusofStateMachine = statusofStateMachineValue.intValue();
		}
		nodeCarriedwithCurrentPacket = dec.deserializeOctetString();
		BigInteger eastPortStatusValue = dec.deserializeInteger();
		if ( null != eastPortStatusValue )
		{
			eastPortStatus = eastPortStatusValue.intValue();
		}
		BigInteger westPortStatusValue = dec.deserializeInteger();
		if ( null != westPortStatusValue )
		{
			westPortStatus = westPortStatusValue.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Each field goes on its own line, indented by indent+2 spaces, with a comma after every field
	 * but the last. The closing brace gets indent spaces and no newline, so an enclosing printer
	 * can place a comma after it.
	 */
	public void print( PrintStream os, int indent )
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("holdofftime = ");
		os.print(holdofftime);
		os.println(',');
		if (wtrtime != null)
		{
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("wtrtime = ");
			os.print(wtrtime.toString());
			os.println(',');
		}
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("guardtime = ");
		os.print(guardtime);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("packetTransmitInterval = ");
		os.print(packetTransmitInterval);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("entityLevel = ");
		os.print(entityLevel);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("lastSwitchingRequest = ");
		os.print(FStruFormat.convertToString(lastSwitchingRequest));
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("rbStatus = ");
		os.print(rbStatus);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("dNFStatus = ");
		os.print(dNFStatus);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("statusofStateMachine = ");
		os.print(statusofStateMachine);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("nodeCarriedwithCurrentPacket = ");
		os.print(FStruFormat.convertToString(nodeCarriedwithCurrentPacket));
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("eastPortStatus = ");
		os.print(eastPortStatus);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("westPortStatus = ");
		os.print(westPortStatus);
		os.println();
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print( PrintStream os )
	{
		print(os, 0);
	}
	/**
	 * Runs print(os, 0) into an in-memory buffer; closing the PrintStream flushes it before the
	 * bytes are turned into a String using the platform default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
