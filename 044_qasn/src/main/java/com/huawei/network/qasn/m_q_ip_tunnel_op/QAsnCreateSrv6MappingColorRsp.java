/*
 * Represents a response with two optional nested fields, poResult and plstSrv6MappingColor, and
 * moves it to and from an encoded sequence through the fstru Encoder and Decoder. serialize writes
 * only the non-null fields, each under its own tag. deserialize checks for the same tags in the
 * same order and leaves any field it does not find null. print renders the present fields as
 * indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSrv6MappingColorList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateSrv6MappingColorRsp
implements FStruct
{
	public QAsnErrInfoReturn poResult = null;
	public QAsnSrv6MappingColorList plstSrv6MappingColor = null;

	public QAsnCreateSrv6MappingColorRsp() {}

	/**
	 * Each non-null nested field is passed to its type's copy constructor rather than shared by
	 * reference; a field that is null in arg stays null here.
	 */
	public QAsnCreateSrv6MappingColorRsp(QAsnCreateSrv6MappingColorRsp arg)
	{
		if (arg.poResult != null) {
			this.poResult = new QAsnErrInfoReturn(arg.poResult);
		}
	
		if (arg.plstSrv6MappingColor != null) {
			this.plstSrv6MappingColor = new QAsnSrv6MappingColorList(arg.plstSrv6MappingColor);
		}
	
	}

	public void serialize(Encoder enc)
	throws FStruException
	{
		// seq_nr identifies the opened sequence; finishedBy(seq_nr) closes it, so every field
		// write must happen between the two calls.
		int seq_nr = enc.serializeSequence();
			
		if (this.poResult != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poResult.serialize(enc);
		}
		if (this.plstSrv6MappingColor != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.plstSrv6MappingColor.serialize(enc);
		}
	
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// A false result means the tagged field is next, so a fresh instance is created and
		// filled; the tag order here must match serialize.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			this.poResult = new QAsnErrInfoReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			this.plstSrv6MappingColor = new QAsnSrv6MappingColorList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.plstSrv6MappingColor.deserialize(dec);
		}
	
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
			
		if (this.poResult != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("poResult = ");
			this.poResult.print(os, indent + 2);
			os.println(',');
		}
		if (this.plstSrv6MappingColor != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("plstSrv6MappingColor = ");
			this.plstSrv6MappingColor.print(os, indent + 2);
			os.println();
		}
	
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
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
