/*
 * Bundles an integer userID, a QAsnODNEPortInfoList, two raw byte strings (savePath and ipAddress)
 * and a QAsnNVSList, and writes or reads them as one sequence through the Encoder and Decoder.
 * serialize and deserialize walk the five fields in the same fixed order and hand the two list
 * fields to their own serialize and deserialize, so the order in both methods must stay in step.
 * print renders the same fields as indented text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnODDataBackupReq implements FStruct {

	public QAsnODDataBackupReq() {}

	/**
	 * Both byte arrays are copied element by element and the two lists are rebuilt through their
	 * copy constructors; savePath and ipAddress of arg must both be non-null here.
	 */
	public QAsnODDataBackupReq(QAsnODDataBackupReq arg) { userID = arg.userID; nePortInfoList = new QAsnODNEPortInfoList(arg.nePortInfoList); savePath = new byte[arg.savePath.length]; System.arraycopy(arg.savePath, 0, savePath, 0, arg.savePath.length); ipAddress = new byte[arg.ipAddress.length]; System.arraycopy(arg.ipAddress, 0, ipAddress, 0, arg.ipAddress.length); nvList = new QAsnNVSList(arg.nvList); }

	/**
	 * Stays -1 until it is set or until deserialize reads a non-null integer.
	 */
	public int userID = -1;
	public QAsnODNEPortInfoList nePortInfoList = new QAsnODNEPortInfoList();
	public byte[] savePath;
	public byte[] ipAddress;
	public QAsnNVSList nvList = new QAsnNVSList();

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		nePortInfoList.serialize(enc);
		enc.serializeOctetString(savePath);
		enc.serializeOctetString(ipAddress);
		nvList.serialize(enc);
		// Closes the sequence with the number returned when it was opened, so every field must be
		// written before this call.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue keeps only the low 32 bits, so a value outside the int range wraps rather
			// than failing; a null result leaves the earlier value, -1 on a fresh object.
			userID = bi.intValue();
		}
		nePortInfoList.deserialize(dec);
		savePath = dec.deserializeOctetString();
		ipAddress = dec.deserializeOctetString();
		nvList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("userID = "); os.print(userID); os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("nePortInfoList = "); nePortInfoList.print(os, indent + 2); os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("savePath = "); os.print(FStruFormat.convertToString(savePath)); os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("ipAddress = "); os.print(FStruFormat.convertToString(ipAddress)); os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("nvList = "); nvList.print(os, indent + 2); os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
