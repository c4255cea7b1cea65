/*
 * Holds a request made of a user ID and a list of network element type IDs from the inventory
 * package, and encodes or decodes it as a SEQUENCE through the fstru Encoder and Decoder. The user
 * ID comes first and the type list second in both directions. print writes an indented text form,
 * and toString routes it into a String through a byte buffer.
 */
package com.huawei.network.qasn.m_q_u2100_alarm_eau;

import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnNeTypeIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNmsGetNeAlmListReq implements FStruct
{
	public int userID;
	public QAsnNeTypeIDList neTypeList;

	public QAsnNmsGetNeAlmListReq()
	{
		// The default user ID is -1, and the type list starts empty but not null.
		userID = -1;
		neTypeList = new QAsnNeTypeIDList();
	}

	public QAsnNmsGetNeAlmListReq(QAsnNmsGetNeAlmListReq arg)
	{
		userID = arg.userID;
		// A separate list object comes from QAsnNeTypeIDList's copy constructor.
		neTypeList = new QAsnNeTypeIDList(arg.neTypeList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		neTypeList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// Only a non-null integer replaces userID. Values beyond the int range keep just their low
		// 32 bits.
		if(null != bi)	userID = bi.intValue();
		neTypeList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ++ii)	os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii)	os.print(' ');
		os.print("neTypeList = ");
		// Nesting at indent + 2 keeps the list's own fields one level deeper than userID.
		neTypeList.print(os, indent + 2);
		os.println();
		for(int ii = 0; ii < indent; ++ii)	os.print(' ');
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
