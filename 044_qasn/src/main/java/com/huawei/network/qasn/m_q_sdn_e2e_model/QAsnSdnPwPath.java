/*
 * Represents one pseudowire path record of fifteen integer fields and carries it through the
 * encoder and decoder as a fixed-order sequence. serialize and deserialize visit iOID through
 * iSnkLpLsrID in the same order, so adding or moving a field means changing both, as well as
 * print. Every field starts at -1, and deserialize only replaces a field when the decoder yields a
 * value, so a new object keeps -1 for anything the input lacks. print writes the indented text
 * form, and toString captures it.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * APDU声明
  QAsnPwPathType:: = SEQUENCE
  {
 iOID       INTEGER    OPTIONAL,--网管内部OID
 iPwID      INTEGER    OPTIONAL,--PW ID
 iSrcNeID   INTEGER    OPTIONAL,--源网元ID
 iSrcIP     INTEGER    OPTIONAL,--源IP
 iSnkNeID   INTEGER    OPTIONAL,--宿网元ID
 iSnkIP     INTEGER    OPTIONAL,--宿IP
 iPwIfID    INTEGER    OPTIONAL,--mpls-te tunnel if id
 iPwType    INTEGER    OPTIONAL,--PW类型
 iSrcPwType INTEGER    OPTIONAL,--源PW类型
 iSnkPwType INTEGER    OPTIONAL,--宿PW类型
 iSignalType INTEGER    OPTIONAL,--信令协议
 iPwUpLbl    INTEGER    OPTIONAL,-- PW UP方向Label
 iPwDownLbl  INTEGER    OPTIONAL, --PW DOWN方向Label
 iSrcLpLsrID INTEGER    OPTIONAL, --源节点LP的LSRID信息
 iSnkLpLsrID INTEGER    OPTIONAL  --宿端节点LP的LSRID信息
  }
 */

public class QAsnSdnPwPath
		implements FStruct {

	public QAsnSdnPwPath() {}

	/**
	 * All fields are primitives, so the copy is fully independent of arg. A null arg throws
	 * NullPointerException.
	 */
	public QAsnSdnPwPath(QAsnSdnPwPath arg) {
		iOID = arg.iOID;
		iPwID = arg.iPwID;
		iSrcNeID = arg.iSrcNeID;
		iSrcIP = arg.iSrcIP;
		iSnkNeID = arg.iSnkNeID;
		iSnkIP = arg.iSnkIP;
		iPwIfID = arg.iPwIfID;
		iPwType = arg.iPwType;
		iSrcPwType = arg.iSrcPwType;
		iSnkPwType = arg.iSnkPwType;
		iSignalType = arg.iSignalType;
		iPwUpLbl = arg.iPwUpLbl;
		iPwDownLbl = arg.iPwDownLbl;
		iSrcLpLsrID = arg.iSrcLpLsrID;
		iSnkLpLsrID = arg.iSnkLpLsrID;

	}

	/**
	 * -1 is the default for every field here. It is what deserialize leaves behind for an integer
	 * the decoder returns as null, and serialize writes it like any other value.
	 */
	public int iOID = -1;
	public int iPwID = -1;
	public int iSrcNeID = -1;
	public int iSrcIP = -1;
	public int iSnkNeID = -1;
	public int iSnkIP = -1;
	public int iPwIfID = -1;
	public int iPwType = -1;
	public int iSrcPwType = -1;
	public int iSnkPwType = -1;
	public int iSignalType = -1;
	public int iPwUpLbl = -1;
	public int iPwDownLbl = -1;
	public int iSrcLpLsrID = -1;
	public int iSnkLpLsrID = -1;

	/**
	 * Writes all fifteen integers inside one sequence in declaration order, then closes it with
	 * the handle from serializeSequence. deserialize depends on this exact order.
	 */
	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iOID));
		enc.serializeInteger(BigInteger.valueOf(iPwID));

		enc.serializeInteger(BigInteger.valueOf(iSrcNeID));
		enc.serializeInteger(BigInteger.valueOf(iSrcIP));
		enc.serializeInteger(BigInteger.valueOf(iSnkNeID));
		enc.serializeInteger(BigInteger.valueOf(iSnkIP));
		enc.serializeInteger(BigInteger.valueOf(iPwIfID));
		enc.serializeInteger(BigInteger.valueOf(iPwType));
		enc.serializeInteger(BigInteger.valueOf(iSrcPwType));
		enc.serializeInteger(BigInteger.valueOf(iSnkPwType));
		enc.serializeInteger(BigInteger.valueOf(iSignalType));
		enc.serializeInteger(BigInteger.valueOf(iPwUpLbl));
		enc.serializeInteger(BigInteger.valueOf(iPwDownLbl));
		enc.serializeInteger(BigInteger.valueOf(iSrcLpLsrID));
		enc.serializeInteger(BigInteger.valueOf(iSnkLpLsrID));
		enc.finishedBy(seq_nr);
	}

	/**
	 * Each decoded integer is checked for null before it is assigned. For example, if the second
	 * integer comes back null, iPwID keeps its prior value and the next read is for iSrcNeID.
	 */
	public void deserialize(Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			// intValue keeps only the low 32 bits, so a value beyond the int range wraps:
			// 2147483648 becomes -2147483648.
			iOID = tmp.intValue();		
		}
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iPwID = tmp.intValue();		
		}
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iSrcNeID = tmp.intValue();		
		}
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iSrcIP = tmp.intValue();		
		}
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iSnkNeID = tmp.intValue();		
		}
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iSnkIP = tmp.intValue();		
		}
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iPwIfID  = tmp.intValue();		
		}
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iPwType = tmp.intValue();		
		}
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iSrcPwType  = tmp.intValue();		
		}
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iSnkPwType = tmp.intValue();		
		}
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iSignalType = tmp.intValue();		
		}
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iPwUpLbl = tmp.intValue();		
		}
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iPwDownLbl  = tmp.intValue();
		}
		
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iSrcLpLsrID = tmp.intValue();
		}
		tmp=dec.deserializeInteger();
		if(null!=tmp)
		{
			iSnkLpLsrID = tmp.intValue();		
		}
		// Closes the sequence opened at the start, matching serialize.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a header line, then one indented "name = value" line per field with commas after all
	 * but the last, then a brace at indent with no trailing newline. With indent 2, field lines
	 * start at 4 spaces.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iOID = ");
		os.print(iOID);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iPwID = ");
		os.print(iPwID);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iSrcNeID = ");
		os.print(iSrcNeID);
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iSrcIP = ");
		os.print(iSrcIP);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iSnkNeID = ");
		os.print(iSnkNeID);
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iSnkIP = ");
		os.print(iSnkIP);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iPwIfID = ");
		os.print(iPwIfID);
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iPwType = ");
		os.print(iPwType);
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iSrcPwType = ");
		os.print(iSrcPwType);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iSnkPwType = ");
		os.print(iSnkPwType);
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iSignalType = ");
		os.print(iSignalType);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iPwUpLbl = ");
		os.print(iPwUpLbl);
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iPwDownLbl = ");
		os.print(iPwDownLbl);
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iSrcLpLsrID = ");
		os.print(iSrcLpLsrID);
		os.println(',');
		
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iSnkLpLsrID = ");
		os.print(iSnkLpLsrID);
		// The last field ends its line without a comma.
		os.println();
		
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders with indent 0 into a memory buffer. Closing the stream flushes it before the bytes
	 * are turned into a string with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
