/*
 * Carries one flow record of twenty integers and one byte array and converts it to and from an
 * Encoder or Decoder as a single SEQUENCE. serialize and deserialize walk the fields in the same
 * fixed order, flowID first and redRmkClr last, with discription fourth. A field that decodes to
 * null keeps its prior value. print writes one "name = value" line per field with the same
 * indenting used by the list and policy types that nest it, and toString captures that output.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPwEthPtnFlow implements FStruct {
	/**
	 * Every integer field starts at -1. That value is what gets encoded for any field never
	 * assigned and what stays after a null decode.
	 */
	public int flowID = -1;
	public int priority = -1;
	public int relation = -1;
	/**
	 * No default array, so it stays null until it is assigned or decoded.
	 */
	public byte[] discription;
	public int enable = -1;
	public int cosType = -1;
	public int cir = -1;
	public int pir = -1;
	public int cbs = -1;
	public int pbs = -1;
	public int colormode = -1;
	public int acl = -1;
	public int grnBehav = -1;
	public int grnRmkCos = -1;
	public int grnRmkClr = -1;
	public int yelBehav = -1;
	public int yelRmkCos = -1;
	public int yelRmkClr = -1;
	public int redBehav = -1;
	public int redRmkCos = -1;
	public int redRmkClr = -1;
	public QAsnPwEthPtnFlow() {
	}
	/**
	 * arg.discription must be non-null because its length is read to size the copy. The array is
	 * duplicated so the two objects do not share bytes.
	 */
	public QAsnPwEthPtnFlow(QAsnPwEthPtnFlow arg){
		this.flowID = arg.flowID;
		this.priority = arg.priority;
		this.relation = arg.relation;
		this.discription = new byte[arg.discription.length];
		System.arraycopy(arg.discription,0,this.discription,0,arg.discription.length);
		this.enable = arg.enable;
		this.cosType = arg.cosType;
		this.cir = arg.cir;
		this.pir = arg.pir;
		this.cbs = arg.cbs;
		this.pbs = arg.pbs;
		this.colormode = arg.colormode;
		this.acl = arg.acl;
		this.grnBehav = arg.grnBehav;
		this.grnRmkCos = arg.grnRmkCos;
		this.grnRmkClr = arg.grnRmkClr;
		this.yelBehav = arg.yelBehav;
		this.yelRmkCos = arg.yelRmkCos;
		this.yelRmkClr = arg.yelRmkClr;
		this.redBehav = arg.redBehav;
		this.redRmkCos = arg.redRmkCos;
		this.redRmkClr = arg.redRmkClr;
	}
	/**
	 * The write order here is the wire layout. Adding, removing or reordering a field needs the
	 * same change in deserialize, or every later field is read into the wrong slot.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.flowID));
		enc.serializeInteger(BigInteger.valueOf(this.priority));
		enc.serializeInteger(BigInteger.valueOf(this.relation));
		// The only non-integer element, and it comes fourth, between relation and enable.
		enc.serializeOctetString(this.discription);
		enc.serializeInteger(BigInteger.valueOf(this.enable));
		enc.serializeInteger(BigInteger.valueOf(this.cosType));
		enc.serializeInteger(BigInteger.valueOf(this.cir));
		enc.serializeInteger(BigInteger.valueOf(this.pir));
		enc.serializeInteger(BigInteger.valueOf(this.cbs));
		enc.serializeInteger(BigInteger.valueOf(this.pbs));
		enc.serializeInteger(BigInteger.valueOf(this.colormode));
		enc.serializeInteger(BigInteger.valueOf(this.acl));
		// The three colour groups go out as grn, yel and red, each as Behav, RmkCos and RmkClr.
		// deserialize relies on this exact sequence.
		enc.serializeInteger(BigInteger.valueOf(this.grnBehav));
		enc.serializeInteger(BigInteger.valueOf(this.grnRmkCos));
		enc.serializeInteger(BigInteger.valueOf(this.grnRmkClr));
		enc.serializeInteger(BigInteger.valueOf(this.yelBehav));
		enc.serializeInteger(BigInteger.valueOf(this.yelRmkCos));
		enc.serializeInteger(BigInteger.valueOf(this.yelRmkClr));
		enc.serializeInteger(BigInteger.valueOf(this.redBehav));
		enc.serializeInteger(BigInteger.valueOf(this.redRmkCos));
		enc.serializeInteger(BigInteger.valueOf(this.redRmkClr));
		enc.finishedBy(seqNr);
	}
	/**
	 * Reads fields in the order serialize wrote them. Each integer is assigned only when the
	 * decoder returns non-null, so on a reused object a missing value leaves the earlier one in
	 * place instead of resetting to -1.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seqNr = dec.deserializeSequence();
		BigInteger it_flowID = dec.deserializeInteger();
		// intValue truncates to the low 32 bits, so a value wider than an int wraps. For example,
		// 2^31 becomes -2147483648.
		if (null != it_flowID)
			this.flowID = it_flowID.intValue();
		BigInteger it_priority = dec.deserializeInteger();
		if (null != it_priority)
			this.priority = it_priority.intValue();
		BigInteger it_relation = dec.deserializeInteger();
		if (null != it_relation)
			this.relation = it_relation.intValue();
		// Unlike the integers, this is assigned without a null check, so whatever the decoder
		// returns, including null, replaces the previous array.
		this.discription = dec.deserializeOctetString();
		BigInteger it_enable = dec.deserializeInteger();
		if (null != it_enable)
			this.enable = it_enable.intValue();
		BigInteger it_cosType = dec.deserializeInteger();
		if (null != it_cosType)
			this.cosType = it_cosType.intValue();
		BigInteger it_cir = dec.deserializeInteger();
		if (null != it_cir)
			this.cir = it_cir.intValue();
		BigInteger it_pir = dec.deserializeInteger();
		if (null != it_pir)
			this.pir = it_pir.intValue();
		BigInteger it_cbs = dec.deserializeInteger();
		if (null != it_cbs)
			this.cbs = it_cbs.intValue();
		BigInteger it_pbs = dec.deserializeInteger();
		if (null != it_pbs)
			this.pbs = it_pbs.intValue();
		BigInteger it_colormode = dec.deserializeInteger();
		if (null != it_colormode)
			this.colormode = it_colormode.intValue();
		BigInteger it_acl = dec.deserializeInteger();
		if (null != it_acl)
			this.acl = it_acl.intValue();
		BigInteger it_grnBehav = dec.deserializeInteger();
		if (null != it_grnBehav)
			this.grnBehav = it_grnBehav.intValue();
		BigInteger it_grnRmkCos = dec.deserializeInteger();
		if (null != it_grnRmkCos)
			this.grnRmkCos = it_grnRmkCos.intValue();
		BigInteger it_grnRmkClr = dec.deserializeInteger();
		if (null != it_grnRmkClr)
			this.grnRmkClr = it_grnRmkClr.intValue();
		BigInteger it_yelBehav = dec.deserializeInteger();
		if (null != it_yelBehav)
			this.yelBehav = it_yelBehav.intValue();
		BigInteger it_yelRmkCos = dec.deserializeInteger();
		if (null != it_yelRmkCos)
			this.yelRmkCos = it_yelRmkCos.intValue();
		BigInteger it_yelRmkClr = dec.deserializeInteger();
		if (null != it_yelRmkClr)
			this.yelRmkClr = it_yelRmkClr.intValue();
		BigInteger it_redBehav = dec.deserializeInteger();
		if (null != it_redBehav)
			this.redBehav = it_redBehav.intValue();
		BigInteger it_redRmkCos = dec.deserializeInteger();
		if (null != it_redRmkCos)
			this.redRmkCos = it_redRmkCos.intValue();
		BigInteger it_redRmkClr = dec.deserializeInteger();
		if (null != it_redRmkClr)
			this.redRmkClr = it_redRmkClr.intValue();
		// Closes the SEQUENCE opened above using the number it returned, after all twenty-one
		// elements are consumed.
		dec.finishedBy(seqNr);
	}
	public void print(PrintStream os, int indent) {
		// The header ends its line. Each field then gets indent + 2 spaces, its name, its value
		// and a trailing comma, so at indent 0 the first field line is "  flowID = -1," on a fresh
		// object.
		os.println("{ -- SEQUENCE --");
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("flowID = ");
		os.print(this.flowID);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("priority = ");
		os.print(this.priority);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("relation = ");
		os.print(this.relation);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("discription = ");
		// The byte array is printed through FStruFormat instead of directly, since printing a
		// byte[] itself would show only the array reference.
		os.print(FStruFormat.convertToString(this.discription));
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("enable = ");
		os.print(this.enable);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("cosType = ");
		os.print(this.cosType);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("cir = ");
		os.print(this.cir);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("pir = ");
		os.print(this.pir);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("cbs = ");
		os.print(this.cbs);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("pbs = ");
		os.print(this.pbs);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("colormode = ");
		os.print(this.colormode);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("acl = ");
		os.print(this.acl);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("grnBehav = ");
		os.print(this.grnBehav);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("grnRmkCos = ");
		os.print(this.grnRmkCos);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("grnRmkClr = ");
		os.print(this.grnRmkClr);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("yelBehav = ");
		os.print(this.yelBehav);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("yelRmkCos = ");
		os.print(this.yelRmkCos);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("yelRmkClr = ");
		os.print(this.yelRmkClr);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("redBehav = ");
		os.print(this.redBehav);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("redRmkCos = ");
		os.print(this.redRmkCos);
		os.println(',');
		for (int _i = 0; _i < indent + 2; _i++)
			os.print(' ');
		os.print("redRmkClr = ");
		os.print(this.redRmkClr);
		// The last field ends with a newline and no comma, which keeps the brace on its own line.
		os.println();
		for (int _i = 0; _i < indent; _i++)
			os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		this.print(os, 0);
	}
	public String toString() {
		// The bytes go to memory and are turned into text with the platform default charset once
		// the stream is closed.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
