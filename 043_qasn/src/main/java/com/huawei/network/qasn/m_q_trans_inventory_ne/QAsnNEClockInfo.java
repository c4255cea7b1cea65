/*
 * Describes clock settings: three integer IDs, clockFrequencyMode bytes, a current clock object,
 * two ClockPriorityObjList lists and a list of extra attributes. serialize writes all eight
 * members as one sequence in declaration order, with no tags and no optional members. deserialize
 * reads them in the same order, so reordering either method breaks the exchange. Nested members
 * are decoded into the instances the fields already hold rather than into new ones. print writes
 * one indented line per member, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNEClockInfo implements FStruct
{
	/**
	 * The three IDs start at -1, and deserialize leaves an ID unchanged when the decoder yields no
	 * integer for it.
	 */
	public int emsID = (int)-1;
	public int oneID = (int)-1;
	public int neID = (int)-1;
	/**
	 * Unlike the other members, this one starts as null and is filled only by deserialize or by
	 * assignment.
	 */
	public byte[] clockFrequencyMode = null;
	public ClockPriorityObj currentClock = new ClockPriorityObj();
	public ClockPriorityObjList physicalClockPriorityObjList = new ClockPriorityObjList();
	public ClockPriorityObjList pTPClockPriorityObjList = new ClockPriorityObjList();
	public QAsnNVSList exAttribList = new QAsnNVSList();

	public QAsnNEClockInfo() {}

	public QAsnNEClockInfo(QAsnNEClockInfo arg)
	{
		emsID = arg.emsID;
		oneID = arg.oneID;
		neID = arg.neID;
		clockFrequencyMode = new byte[arg.clockFrequencyMode.length];
		System.arraycopy(arg.clockFrequencyMode, 0, clockFrequencyMode, 0, arg.clockFrequencyMode.length);
		// Each nested member is rebuilt through its own copy constructor instead of sharing the
		// source's object.
		currentClock = new ClockPriorityObj(arg.currentClock);
		physicalClockPriorityObjList = new ClockPriorityObjList(arg.physicalClockPriorityObjList);
		pTPClockPriorityObjList = new ClockPriorityObjList(arg.pTPClockPriorityObjList);
		exAttribList = new QAsnNVSList(arg.exAttribList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(emsID));
		enc.serializeInteger(BigInteger.valueOf(oneID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeOctetString(clockFrequencyMode);
		currentClock.serialize(enc);
		physicalClockPriorityObjList.serialize(enc);
		pTPClockPriorityObjList.serialize(enc);
		exAttribList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger emsIDValue = dec.deserializeInteger();
		if (null != emsIDValue) emsID = emsIDValue.intValue();
		BigInteger oneIDValue = dec.deserializeInteger();
		if (null != oneIDValue) oneID = oneIDValue.intValue();
		BigInteger neIDValue = dec.deserializeInteger();
		if (null != neIDValue) neID = neIDValue.intValue();
		clockFrequencyMode = dec.deserializeOctetString();
		currentClock.deserialize(dec);
		physicalClockPriorityObjList.deserialize(dec);
		pTPClockPriorityObjList.deserialize(dec);
		exAttribList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("emsID = "); os.print(emsID);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("oneID = "); os.print(oneID);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("neID = "); os.print(neID);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		// The byte array is rendered through FStruFormat.convertToString rather than printed as an
		// array reference.
		os.print("clockFrequencyMode = "); os.print(FStruFormat.convertToString(clockFrequencyMode));
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("currentClock = ");
		currentClock.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("physicalClockPriorityObjList = ");
		physicalClockPriorityObjList.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("pTPClockPriorityObjList = ");
		pTPClockPriorityObjList.print(os, indent+2);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("exAttribList = ");
		exAttribList.print(os, indent+2);
		// The last member ends with a plain newline, not a comma, and the closing brace is
		// indented by indent spaces. With indent 0, member lines start after two spaces and nested
		// values print at indent 2.
		os.println();
		for (int ii=0; ii<indent; ii++) { os.print(' '); }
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
