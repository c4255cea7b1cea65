/*
 * Holds a record encoded as a SEQUENCE: int fields neID, pgID, pgType and isNeLevelPro, the pgFDN
 * bytes, a master QAsnVlanPGPortInfo, and three optional fields. serialize writes the mandatory
 * fields in declaration order. It then writes each optional field only when non-null, behind
 * implicit tags (2, 0), (2, 1) and (2, 2). deserialize reads in that same order and fills an
 * optional field only when its tag comes next. print shows both byte arrays through
 * FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVlanPGInfo implements FStruct {

	public int neID = -1;

	public int pgID = -1;

	public int pgType = -1;

	/**
	 * Has no initializer, so pgFDN is null until assigned or decoded; every other mandatory field
	 * starts with a value.
	 */
	public byte pgFDN[];

	public int isNeLevelPro = -1;

	public QAsnVlanPGPortInfo masterPort = new QAsnVlanPGPortInfo();

	public QAsnVlanPGPortInfoList standbyPortList = null;

	public byte poPgName[] = null;

	public QAsnNVSList poExAttrList = null;

	public QAsnVlanPGInfo() {
		standbyPortList = null;
		poPgName = null;
		poExAttrList = null;
	}

	/**
	 * Duplicates both byte arrays and builds new master port, standby list and attribute list
	 * objects through their copy constructors; absent optional fields stay null.
	 */
	public QAsnVlanPGInfo(QAsnVlanPGInfo arg) {
		neID = arg.neID;
		pgID = arg.pgID;
		pgType = arg.pgType;
		pgFDN = new byte[arg.pgFDN.length];
		System.arraycopy(arg.pgFDN, 0, pgFDN, 0, arg.pgFDN.length);
		isNeLevelPro = arg.isNeLevelPro;
		masterPort = new QAsnVlanPGPortInfo(arg.masterPort);
		if (arg.standbyPortList != null) {
			standbyPortList = new QAsnVlanPGPortInfoList(arg.standbyPortList);
		}
		if (arg.poPgName != null) {
			poPgName = new byte[arg.poPgName.length];
			System.arraycopy(arg.poPgName, 0, poPgName, 0, arg.poPgName.length);
		}
		if (arg.poExAttrList != null){
			poExAttrList = new QAsnNVSList(arg.poExAttrList); 
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(pgID));
		enc.serializeInteger(BigInteger.valueOf(pgType));
		enc.serializeOctetString(pgFDN);
		enc.serializeInteger(BigInteger.valueOf(isNeLevelPro));
		masterPort.serialize(enc);
		if (standbyPortList  != null){
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			standbyPortList.serialize(enc);
		}
		if (poPgName != null){
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(poPgName);
		}
		if (poExAttrList != null){
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		// Each int field keeps its prior value, -1 on a fresh object, when deserializeInteger
		// returns null.
		bi = dec.deserializeInteger();
		if (null != bi) {
		 neID = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
		 pgID = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
		 pgType = bi.intValue();
		}
		pgFDN = (byte[]) dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if (null != bi) {
		 isNeLevelPro = bi.intValue();
		}
		masterPort.deserialize(dec);
		// Optional fields must be tested in the same tag order serialize writes them, (2, 0), (2,
		// 1), (2, 2); a field whose tag is not next is left untouched.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
			standbyPortList = new QAsnVlanPGPortInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			standbyPortList.deserialize(dec);
		}
		// poPgName needs no holder object, so it is assigned straight from the decoded octet
		// string.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))){

			dec.setNextImplicit(Decoder.buildTag(2, 1));
				poPgName = (byte[]) dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))){
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("pgID = ");
		os.print(pgID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("pgType = ");
		os.print(pgType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("pgFDN = ");
		os.print(FStruFormat.convertToString(pgFDN));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("isNeLevelPro = ");
		os.print(isNeLevelPro);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("masterPort = ");
		masterPort.print(os, indent + 2);
		os.println(',');
		// Each optional field gets a line only when non-null; poExAttrList, last in order, ends
		// with a bare newline instead of ','.
		if (standbyPortList != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("standbyPortList = ");
			standbyPortList.print(os, indent + 2);
			os.println(',');
		}
		if (poPgName  != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poPgName = ");
			os.print(FStruFormat.convertToString(poPgName));
			os.println(',');
		}
		if (poExAttrList != null ) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders print at indent 0 into a byte buffer. Closing the PrintStream flushes it before the
	 * bytes become a String in the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
