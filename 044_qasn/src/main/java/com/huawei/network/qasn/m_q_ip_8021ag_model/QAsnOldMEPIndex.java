package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This Class will Provide the services required for using the Structured
 * variable QAsnOldMEPIndex.
 */
public class QAsnOldMEPIndex implements FStruct {

	/**
	 * Instance of variable neID.
	 */
	public int neID;

	/**
	 * Instance of variable iMDID.
	 */
	public int iMDID;

	/**
	 * Instance of variable strMDName.
	 */
	public byte strMDName[];

	/**
	 * Instance of variable iMAID.
	 */
	public int iMAID;

	/**
	 * Instance of variable strMAName.
	 */
	public byte strMAName[];

	/**
	 * Instance of variable iMPID.
	 */
	public int iMPID;

	/** 
	 * Constructor
	 */
	public QAsnOldMEPIndex() {
		// The name arrays are not set here and stay null until deserialize runs, so serializing or
		// copying a fresh instance needs them set first.
		neID = -1;
		iMDID = -1;
		iMAID = -1;
		iMPID = -1;
	}

	/**
	 * Copy Constructor.
	 * @param arg
	 */
	public QAsnOldMEPIndex (QAsnOldMEPIndex arg) {
		neID = arg.neID;
		iMDID = arg.iMDID;
 		// Both name arrays are copied without null checks, so neither may be null in arg; iMAID
 		// and iMPID are assigned on the arraycopy lines.
 		strMDName = new byte[arg.strMDName.length];
		System.arraycopy(arg.strMDName, 0, strMDName, 0, arg.strMDName.length);		iMAID = arg.iMAID;
 		strMAName = new byte[arg.strMAName.length];
		System.arraycopy(arg.strMAName, 0, strMAName, 0, arg.strMAName.length);		iMPID = arg.iMPID;
	}

	/**
	 * Serialize function for the structured variable QAsnOldMEPIndex.
	 * This function is used to BER encode the value of the structured variable.
	 * @throws FStruException
	 */
	public void serialize (Encoder enc) throws FStruException {
		int seq_nr;
		// All six fields are required and are written with no tags, so field order alone
		// identifies them and must match deserialize exactly.
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(iMDID));
		enc.serializeOctetString(strMDName);
		enc.serializeInteger(BigInteger.valueOf(iMAID));
		enc.serializeOctetString(strMAName);
		enc.serializeInteger(BigInteger.valueOf(iMPID));
		enc.finishedBy(seq_nr);	
	}

	/**
	 * Deserialize function for the structured variable QAsnOldMEPIndex.
	 * This function is used to BER decode the value of the structured variable.
	 * @throws FStruException
	 */
	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		// Each integer keeps its -1 default if the decoder returns null; intValue keeps only the
		// low 32 bits of a larger value.
		BigInteger neidValue = dec.deserializeInteger();
		if (null != neidValue) {
			this.neID = neidValue.intValue();
		}
		BigInteger mdidValue = dec.deserializeInteger();
		if (null != mdidValue) {
			this.iMDID = mdidValue.intValue();
		}
		strMDName = dec.deserializeOctetString();
		BigInteger maidValue = dec.deserializeInteger();
		if (null != maidValue) {
			this.iMAID = maidValue.intValue();
		}
		strMAName = dec.deserializeOctetString();
		BigInteger mpidValue = dec.deserializeInteger();
		if (null != mpidValue) {
			this.iMPID = mpidValue.intValue();
		}
		dec.finishedBy(seq_nr);	
	}

	/**
	 * Print function for the structured variable QAsnOldMEPIndex.
	 * This function is used to print the values of a structured variable with specified indentation.
	 */
	public void print (PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("iMDID = ");
		os.print(iMDID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("strMDName = ");
		os.print(FStruFormat.convertToString(strMDName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("iMAID = ");
		os.print(iMAID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("strMAName = ");
		os.print(FStruFormat.convertToString(strMAName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("iMPID = ");
		os.print(iMPID);
		os.println();
		for (int ii = 0; ii < indent; ii++) 
			os.print(' ');
		os.print('}');
	}

	/**
	 * Print function for the structured variable QAsnOldMEPIndex.
	 * This function is used to print the value of a structured variable.
	 */
	public void print (PrintStream os) {
		print(os, 0);
	}

	/**
	 * ToString function for the structured variable QAsnOldMEPIndex.
	 * This function is used to obtain the value of a structured variable in string format.
	 */
	public String toString () {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
