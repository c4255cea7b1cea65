/*
 * Groups a monitored object, a reset type, a list of RMON events and a QAsnSingleReturn result
 * into one SEQUENCE. serialize and deserialize hand the encoder or decoder to each member in the
 * fixed order moID, rmonResetType, rmonEventList, result. print nests each member's own text at
 * two extra spaces of indent.
 */
package com.huawei.network.qasn.m_q_rmon;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
*
* rmonResetType：复位消息的消息类型
*/
public class QAsnRMONResetObj implements FStruct 
{
	
	public QAsnPfmRmonMonObj moID;
	public int rmonResetType;
	public QAsnPfmRMONEventList rmonEventList;
	public QAsnSingleReturn result;
	
	/**
	 * Every member is created non-null here, so serialize and print can call into each one without
	 * a null check. Setting a member to null later makes those calls throw NullPointerException.
	 */
	public QAsnRMONResetObj()
	{	moID = new QAsnPfmRmonMonObj();
		rmonResetType = -1;
		rmonEventList = new QAsnPfmRMONEventList();
		result = new QAsnSingleReturn();
	}
	
	public QAsnRMONResetObj(QAsnRMONResetObj arg)
	{
		// moID and result get new objects from their copy constructors, but the event list copy
		// shares its event objects with arg.
		moID = new QAsnPfmRmonMonObj(arg.moID);
		rmonResetType = arg.rmonResetType;
		rmonEventList = new QAsnPfmRMONEventList(arg.rmonEventList);
		result = new QAsnSingleReturn(arg.result);
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		moID.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf((long) rmonResetType));
		rmonEventList.serialize(enc);
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Members are decoded into the objects already held, and rmonEventList keeps any events it
		// had and adds the decoded ones after them.
		moID.deserialize(dec);
		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1)
		{
			rmonResetType = bi1.intValue();
		}
		rmonEventList.deserialize(dec);
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii< indent + 2; ii++)
		{os.print(' ');
		}
		os.print("moID = ");
		moID.print(os, indent + 2);
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
		{os.print(' ');
		}
		os.print("rmonResetType = ");
		os.print(rmonResetType);
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
		{os.print(' ');
		}
		os.print("rmonEventList = ");
		rmonEventList.print(os, indent + 2);
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
		{os.print(' ');
		}
		os.print("result = ");
		result.print(os, indent + 2);
		os.println();
		for (int ii=0; ii< indent; ii++)
		{os.print(' ');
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
