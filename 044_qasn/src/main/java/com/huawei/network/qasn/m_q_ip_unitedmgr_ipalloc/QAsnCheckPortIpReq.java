/*
 * Carries a user ID, a port/IP list and an optional IP type, and converts them to and from an
 * encoded sequence through the fstru Encoder and Decoder. serialize and deserialize handle the
 * fields in the same fixed order: userID, then olstPortIp, then poIPType only when it is present.
 * print writes an indented text form, and toString captures that text through a byte buffer.
 */
package com.huawei.network.qasn.m_q_ip_unitedmgr_ipalloc;

import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnIPPortList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCheckPortIpReq implements FStruct
{
	public int userID;
	public QAsnIPPortList olstPortIp;
	/**
	 * Optional field: null means absent, so serialize writes it only when it is non-null.
	 */
	public Integer poIPType;

	public QAsnCheckPortIpReq(){
		// -1 stays in place after deserialize if the decoder returns null for the integer.
		userID = -1;
		olstPortIp = new QAsnIPPortList();
		poIPType = null;
	}

	public QAsnCheckPortIpReq(QAsnCheckPortIpReq arg){
		userID = arg.userID;
		// Builds a new list through the list's own copy constructor, so the two objects do not
		// share the list instance.
		olstPortIp = new QAsnIPPortList(arg.olstPortIp);
		if(arg.poIPType != null)
			{poIPType=arg.poIPType;}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(userID));

		olstPortIp.serialize(enc);

		// The optional field carries the implicit tag buildTag(2,0), and deserialize checks for
		// that same tag before reading it.
		if(poIPType != null){
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(poIPType.intValue()));
		}

		enc.finishedBy(seq_nr);
	}
 
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// A null result leaves userID at its earlier value, -1 on a new object.
		BigInteger bi = dec.deserializeInteger();
		if(null != bi){
			userID = bi.intValue();
		}

		olstPortIp.deserialize(dec);

		// poIPType is read only when isNextOptional returns false for the tag; otherwise the field
		// keeps its earlier value.
		if( !dec.isNextOptional(Decoder.buildTag(2,0)) ){
			// Starts at 0, so a null integer from the decoder leaves poIPType as 0 rather than
			// null.
			poIPType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger biIPType = dec.deserializeInteger();
			if(null != biIPType){
				poIPType = biIPType.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		int ii;
		for(ii=0; ii<(indent+2); ii++){os.print(' ');}
		os.print("userID");
		os.print(" = ");
		os.print(userID);
		os.println(',');
		for(ii=0; ii<(indent+2); ii++){os.print(' ');}
		os.print("olstPortIp");
		os.print(" = ");
		olstPortIp.print(os, indent+2);
		os.println(',');
		// Written only when set, matching the rule in serialize.
		if(poIPType != null){
			for(ii=0; ii<(indent+2); ii++){os.print(' ');}
			os.print("poIPType");
			os.print(" = ");
			os.print((poIPType.toString())); 
			os.println();
		}
		for(ii=0; ii<indent; ii++){os.print(' ');}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
