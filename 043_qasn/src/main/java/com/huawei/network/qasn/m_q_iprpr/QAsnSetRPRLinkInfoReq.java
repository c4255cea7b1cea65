/*
 * Packs userID, emsID, a port index and an attribute value list into one encoded sequence, and
 * reads the same layout back. The two integers come first. The two nested structures then encode
 * and decode themselves through the same Encoder or Decoder, so their positions in serialize and
 * deserialize must match. print and toString render the whole tree as indented text.
 */
package com.huawei.network.qasn.m_q_iprpr;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_ipbase.QAsnAttrValueList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetRPRLinkInfoReq implements FStruct
{
	public int userID = -1;
	public int emsID = -1;
	public QAsnPortIndex portIndex = new QAsnPortIndex();
	public QAsnAttrValueList attrList = new QAsnAttrValueList();
	
	public QAsnSetRPRLinkInfoReq()
	{
	}
	
	public QAsnSetRPRLinkInfoReq(QAsnSetRPRLinkInfoReq arg)
	{
		this.userID = arg.userID;
		this.emsID = arg.emsID;
		// Both nested objects are rebuilt through their own copy constructors instead of reusing
		// the argument's references.
		this.portIndex = new QAsnPortIndex(arg.portIndex);
		this.attrList = new QAsnAttrValueList(arg.attrList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.userID)); /* userID */

		enc.serializeInteger(BigInteger.valueOf(this.emsID)); /* emsID */

		// portIndex writes itself while this request's sequence is still open, between the two
		// integers and attrList.
		this.portIndex.serialize(enc); /* portIndex */

		this.attrList.serialize(enc); /* attrList */
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null != bi)
		{
			this.userID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			this.emsID = bi.intValue();
		}

		// The nested objects decode into the instances already held in these fields; no new
		// objects are created here.
		this.portIndex.deserialize(dec); /* portIndex */

		this.attrList.deserialize(dec); /* attrList */
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --"); 

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("userID = "); /* userID */
		os.print(this.userID);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("emsID = "); /* emsID */
		os.print(this.emsID);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("portIndex = "); /* portIndex */
		// The nested print receives indent + 2, so its own fields sit two columns deeper than this
		// object's fields. Its closing brace lines up with the "portIndex = " label.
		this.portIndex.print(os, indent + 2);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("attrList = "); /* attrList */
		this.attrList.print(os, indent + 2);
		// attrList is the last field, so no comma follows it.
		os.println();

		for(int ii = 0;ii < indent;ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
