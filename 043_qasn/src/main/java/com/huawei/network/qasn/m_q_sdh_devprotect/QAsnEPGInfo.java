/*
 * Describes one protection group instance: four integers, a parameter list, lists of working and
 * protection boards, and three optional byte strings. serialize writes the seven required members
 * in the order they are declared, then each optional byte string under an implicit tag built from
 * (2, 0) to (2, 2), but only when it is non-null. deserialize reads in exactly that order into
 * this object's existing members. print indents each member two spaces deeper than its parent and
 * formats byte strings through FStruFormat.
 */
package com.huawei.network.qasn.m_q_sdh_devprotect;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_sdh_protect.QAsnCPMapInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 保护组实例的信息。
 * <br>
 *  SEQUENCE
 * @field pgID 保护组号。
 * @field pgType 保护组的类型。
 * @field pgPara 保护组的参数。
 * @field proMode 保护组的保护模式。
 * @field wbrdNameList 工作板列表。
 * @field pbrdNameList 保护板列表。
 * @field pgName 保护组的名称。
 * @field pgOwner 保护组的拥有者。
 * @field pgUserLabel 保护组的用户标签。
 */
public class QAsnEPGInfo implements FStruct {

	/**
	 * The integer fields default to -1 and keep that value when the decoder returns null for them.
	 */
	public int neID = -1;
	public int pgID = -1;
	public int pgType = -1;
	/**
	 * The list members start as empty objects, not null, so serialize, deserialize and print use
	 * them without null checks.
	 */
	public QAsnNVSList pgPara = new QAsnNVSList();
	public int proMode = -1;
	public QAsnCPMapInfoList wbrdNameList = new QAsnCPMapInfoList();
	public QAsnCPMapInfoList pbrdNameList = new QAsnCPMapInfoList();
	/**
	 * A null byte string is absent: it is neither encoded nor printed.
	 */
	public byte[] pgName = null;
	public byte[] pgOwner = null;
	public byte[] pgUserLabel = null;


	public QAsnEPGInfo(){
	}

	/**
	 * Builds new list objects through their copy constructors and new byte arrays of the same
	 * length, so editing the copy's bytes leaves arg's bytes unchanged.
	 */
	public QAsnEPGInfo(QAsnEPGInfo arg){
		this.neID = arg.neID;
		this.pgID = arg.pgID;
		this.pgType = arg.pgType;
		this.pgPara = new QAsnNVSList(arg.pgPara);
		this.proMode = arg.proMode;
		this.wbrdNameList = new QAsnCPMapInfoList(arg.wbrdNameList);
		this.pbrdNameList = new QAsnCPMapInfoList(arg.pbrdNameList);
		if (arg.pgName != null) {
			this.pgName = new byte[arg.pgName.length];
			System.arraycopy(arg.pgName, 0, this.pgName, 0, arg.pgName.length);
		}
		if (arg.pgOwner != null) {
			this.pgOwner = new byte[arg.pgOwner.length];
			System.arraycopy(arg.pgOwner, 0, this.pgOwner, 0, arg.pgOwner.length);
		}
		if (arg.pgUserLabel != null) {
			this.pgUserLabel = new byte[arg.pgUserLabel.length];
			System.arraycopy(arg.pgUserLabel, 0, this.pgUserLabel, 0, arg.pgUserLabel.length);
		}
	}

	// Serializer
	public void serialize(Encoder enc)
		throws FStruException 
	{
		int seq_nr = enc.serializeSequence();

		// This is the write order, and deserialize must read in the same order: neID, pgID,
		// pgType, pgPara, proMode, wbrdNameList, pbrdNameList, then the optional strings.
		enc.serializeInteger(BigInteger.valueOf(this.neID));
		enc.serializeInteger(BigInteger.valueOf(this.pgID));
		enc.serializeInteger(BigInteger.valueOf(this.pgType));
		this.pgPara.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.proMode));
		this.wbrdNameList.serialize(enc);
		this.pbrdNameList.serialize(enc);
		// Each optional string has its own tag so the reader can tell which ones are present; an
		// empty array is not null, so it is still encoded.
		if (this.pgName != null) { // Optional
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(this.pgName);
		}
		if (this.pgOwner != null) { // Optional
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(this.pgOwner);
		}
		if (this.pgUserLabel != null) { // Optional
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(this.pgUserLabel);
		}

		enc.finishedBy(seq_nr);
	}


	// Deserialize
	public void deserialize(Decoder dec)
		throws FStruException 
	{
		BigInteger parVal;
		int seq_nr = dec.deserializeSequence();

		// intValue keeps only the low 32 bits, so a decoded 4294967297 is stored as 1.
		parVal = dec.deserializeInteger();
		if (null != parVal) neID = parVal.intValue();
		parVal = dec.deserializeInteger();
		if (null != parVal) pgID = parVal.intValue();
		parVal = dec.deserializeInteger();
		if (null != parVal) pgType = parVal.intValue();
		// The nested lists are deserialized into the objects already held, not into new ones.
		this.pgPara.deserialize(dec);
		parVal = dec.deserializeInteger();
		if (null != parVal) proMode = parVal.intValue();
		this.wbrdNameList.deserialize(dec);
		this.pbrdNameList.deserialize(dec);
		// An absent optional string is not reset to null, so a reused object keeps its earlier
		// bytes for that field.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {  // Optional
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			pgName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {  // Optional
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			pgOwner = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {  // Optional
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			pgUserLabel = dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
	}


	// Print

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("pgID = ");
		os.print(this.pgID);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("pgType = ");
		os.print(this.pgType);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("pgPara = ");
		this.pgPara.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("proMode = ");
		os.print(this.proMode);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("wbrdNameList = ");
		this.wbrdNameList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("pbrdNameList = ");
		this.pbrdNameList.print(os, indent + 2);
		os.println(',');
		// The optional lines follow the comma pattern of the required ones, so output can end in a
		// trailing comma when pgUserLabel is null.
		if (this.pgName != null) {
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("pgName = ");
			os.print(FStruFormat.convertToString(pgName));
			os.println(',');
		}
		if (this.pgOwner != null) {
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("pgOwner = ");
			os.print(FStruFormat.convertToString(pgOwner));
			os.println(',');
		}
		if (this.pgUserLabel != null) {
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("pgUserLabel = ");
			os.print(FStruFormat.convertToString(pgUserLabel));
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}


}
