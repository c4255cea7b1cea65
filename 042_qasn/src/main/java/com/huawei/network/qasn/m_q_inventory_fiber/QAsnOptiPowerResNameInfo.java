/*
 * Holds eight byte-array name fields for one resource and moves them through the encoder and
 * decoder as a single sequence, with an indented text dump beside. neName, slotName and portName
 * are always written and read. The other five are optional: each is written only when non-null and
 * carries its own implicit tag, built from (2, 0) up to (2, 4). serialize and deserialize must
 * visit the fields in the same order, because mandatory fields are found by position and optional
 * ones by their tag. toString goes through print, so both give the same layout.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOptiPowerResNameInfo implements FStruct
{
	/**
	 * Optional fields start as null, which is how serialize and print know to skip them; neName,
	 * slotName and portName have no default value.
	 */
	public byte[] oneName = null;
	public byte[] neName;
	public byte[] shelfidName = null;
	public byte[] slotidName = null;
	public byte[] slotName;
	public byte[] subslotName = null;
	public byte[] portidName = null;
	public byte[] portName;

	public QAsnOptiPowerResNameInfo()
	{
	}

	/**
	 * Deep-copies each array, so the new object shares no byte storage with arg; optional arrays
	 * stay null when arg has none, but neName, slotName and portName are copied without a check,
	 * so arg must have all three set.
	 */
	public QAsnOptiPowerResNameInfo(QAsnOptiPowerResNameInfo arg)
	{
		if(arg.oneName != null)
		{
			oneName = new byte[arg.oneName.length];
			System.arraycopy(arg.oneName, 0, oneName, 0, arg.oneName.length);
		}
		neName = new byte[arg.neName.length];
		System.arraycopy(arg.neName, 0, neName, 0, arg.neName.length);
		if(arg.shelfidName != null)
		{
			shelfidName = new byte[arg.shelfidName.length];
			System.arraycopy(arg.shelfidName, 0, shelfidName, 0, arg.shelfidName.length);
		}
		if(arg.slotidName != null)
		{
			slotidName = new byte[arg.slotidName.length];
			System.arraycopy(arg.slotidName, 0, slotidName, 0, arg.slotidName.length);
		}
		slotName = new byte[arg.slotName.length];
		System.arraycopy(arg.slotName, 0, slotName, 0, arg.slotName.length);
		if(arg.subslotName != null)
		{
			subslotName = new byte[arg.subslotName.length];
			System.arraycopy(arg.subslotName, 0, subslotName, 0, arg.subslotName.length);
		}
		if(arg.portidName != null)
		{
			portidName = new byte[arg.portidName.length];
			System.arraycopy(arg.portidName, 0, portidName, 0, arg.portidName.length);
		}
		portName = new byte[arg.portName.length];
		System.arraycopy(arg.portName, 0, portName, 0, arg.portName.length);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		if(oneName != null)
		{
			// The implicit tag is set just before the value it applies to; each optional field has
			// its own tag number, so reusing or reordering one here without the same change in
			// deserialize would break the match.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(oneName);
		}
		// Mandatory fields carry no tag override and are placed by position between the optional
		// ones.
		enc.serializeOctetString(neName);
		if(shelfidName != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(shelfidName);
		}
		if(slotidName != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(slotidName);
		}
		enc.serializeOctetString(slotName);
		if(subslotName != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(subslotName);
		}
		if(portidName != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(portidName);
		}
		enc.serializeOctetString(portName);
		// Closes the sequence opened above, using the number that serializeSequence returned.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Each optional field is read only when isNextOptional reports false for its tag;
		// otherwise the field keeps whatever value this object already had, since nothing resets
		// it to null.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Mirrors the tag that serialize sets for this field.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			oneName = dec.deserializeOctetString();
		}
		
		neName = dec.deserializeOctetString();
		
		if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			shelfidName = dec.deserializeOctetString();
		}
		
		if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			slotidName = dec.deserializeOctetString();
		}
		
		slotName = dec.deserializeOctetString();
		if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			subslotName = dec.deserializeOctetString();
		}
		
		if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			portidName = dec.deserializeOctetString();
		}
		
		portName = dec.deserializeOctetString();
		// Ends the sequence begun by deserializeSequence, using the same number.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes the header, then one line per field indented by indent+2 spaces, skipping null
	 * optional fields; every field line but the last, portName, ends with a comma, and the closing
	 * brace is indented by indent with no newline, so an enclosing printer can add its own
	 * separator.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		if(oneName != null)
		{
			for(int ii=0; ii<indent+2; ++ii) os.print(' ');
			os.print("oneName = ");
			os.print(FStruFormat.convertToString(oneName));
			os.println(',');
		}
		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("neName = ");
		os.print(FStruFormat.convertToString(neName));
		os.println(',');
		if(shelfidName != null)
		{
			for(int ii=0; ii<indent+2; ++ii) os.print(' ');
			os.print("shelfidName = ");
			os.print(FStruFormat.convertToString(shelfidName));
			os.println(',');
		}
		if(slotidName != null)
		{
			for(int ii=0; ii<indent+2; ++ii) os.print(' ');
			os.print("slotidName = ");
			os.print(FStruFormat.convertToString(slotidName));
			os.println(',');
		}
		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("slotName = ");
		os.print(FStruFormat.convertToString(slotName));
		os.println(',');
		if(subslotName != null)
		{
			for(int ii=0; ii<indent+2; ++ii) os.print(' ');
			os.print("subslotName = ");
			os.print(FStruFormat.convertToString(subslotName));
			os.println(',');
		}
		if(portidName != null)
		{
			for(int ii=0; ii<indent+2; ++ii) os.print(' ');
			os.print("portidName = ");
			os.print(FStruFormat.convertToString(portidName));
			os.println(',');
		}
		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("portName = ");
		os.print(FStruFormat.convertToString(portName));
		os.println();
		for(int ii=0; ii<indent; ++ii) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
	public String toString()
	{
		// Collects the print output in memory; closing the PrintStream flushes it before the
		// buffer is turned into a string with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
