/*
 * Holds one flow's test result record and moves it to and from an encoded SEQUENCE through an
 * FStru Encoder and Decoder. The record has a flow key, four byte-string fields, twelve int values
 * and two optional parts. serialize writes the fields in declaration order, and deserialize must
 * read them back in exactly that order, so adding or moving a field means changing both. The
 * optional parts are written only when non-null, each under its own implicit tag, and deserialize
 * checks for that tag to decide whether to read them. print renders the same fields as indented
 * text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsn1564TestFlowResult implements FStruct {

	/**
	 * Always allocated, so serialize and print can call into it without a null check; deserialize
	 * fills this instance in place rather than replacing it.
	 */
	public QAsnUniResID oFlowKey = new QAsnUniResID();
	public byte[] strTestItem;
	/**
	 * Every int field starts at -1, and deserialize overwrites it only when the decoder returns a
	 * non-null integer, so a fresh object keeps -1 for any integer the decoder yields as null.
	 */
	public int iTestStage = -1;
	// 对应string时间
	public byte[] strBeginTime;
	public byte[] strEndTime;
	public int iTestStatus = -1;
	public int iMinIR = -1;
	public int iMaxIR = -1;
	public int iMeanIR = -1;
	public int iMinFtd = -1;
	public int iMaxFtd = -1;
	public int iMeanFtd = -1;
	public int iMinFdv = -1;
	public int iMaxFdv = -1;
	public int iMeanFdv = -1;
	public int iFLCount = -1;
	public byte[] strFlr;
	/**
	 * Optional: null means the element is left out on encode, and deserialize creates it only when
	 * its tagged element is present.
	 */
	public QAsnSingleReturn poResult = null;
	public QAsnNVSList poExAttrList = null;

	public QAsn1564TestFlowResult() {
	}

	/**
	 * Deep copy of the arrays: each byte array is cloned element by element, so edits to the
	 * copy's arrays don't reach arg, and nested objects are rebuilt through their own copy
	 * constructors. The four byte arrays of arg must be non-null, since their lengths are read
	 * without a check and a null throws NullPointerException.
	 */
	public QAsn1564TestFlowResult(QAsn1564TestFlowResult arg) {
		oFlowKey = new QAsnUniResID(arg.oFlowKey);
		strTestItem = new byte[arg.strTestItem.length];
		System.arraycopy(arg.strTestItem, 0, strTestItem, 0, arg.strTestItem.length);
		iTestStage = arg.iTestStage;
		strBeginTime = new byte[arg.strBeginTime.length];
		System.arraycopy(arg.strBeginTime, 0, strBeginTime, 0, arg.strBeginTime.length);
		strEndTime = new byte[arg.strEndTime.length];
		System.arraycopy(arg.strEndTime, 0, strEndTime, 0, arg.strEndTime.length);
		iTestStatus = arg.iTestStatus;
		iMinIR = arg.iMinIR;
		iMaxIR = arg.iMaxIR;
		iMeanIR = arg.iMeanIR;
		iMinFtd = arg.iMinFtd;
		iMaxFtd = arg.iMaxFtd;
		iMeanFtd = arg.iMeanFtd;
		iMinFdv = arg.iMinFdv;
		iMaxFdv = arg.iMaxFdv;
		iMeanFdv = arg.iMeanFdv;
		iFLCount = arg.iFLCount;
		strFlr = new byte[arg.strFlr.length];
		System.arraycopy(arg.strFlr, 0, strFlr, 0, arg.strFlr.length);
		if (arg.poResult != null) {
			poResult = new QAsnSingleReturn(arg.poResult);
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	/**
	 * Opens a SEQUENCE and keeps its number, writes each field in the fixed order deserialize
	 * expects, then closes the sequence with that number. Each int is widened to a BigInteger, so
	 * iTestStage of -1 is written as the integer -1.
	 */
	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();

		oFlowKey.serialize(enc);

		enc.serializeOctetString(strTestItem);

		enc.serializeInteger(BigInteger.valueOf(iTestStage));

		enc.serializeOctetString(strBeginTime);

		enc.serializeOctetString(strEndTime);

		enc.serializeInteger(BigInteger.valueOf(iTestStatus));

		enc.serializeInteger(BigInteger.valueOf(iMinIR));

		enc.serializeInteger(BigInteger.valueOf(iMaxIR));

		enc.serializeInteger(BigInteger.valueOf(iMeanIR));

		enc.serializeInteger(BigInteger.valueOf(iMinFtd));

		enc.serializeInteger(BigInteger.valueOf(iMaxFtd));

		enc.serializeInteger(BigInteger.valueOf(iMeanFtd));

		enc.serializeInteger(BigInteger.valueOf(iMinFdv));

		enc.serializeInteger(BigInteger.valueOf(iMaxFdv));

		enc.serializeInteger(BigInteger.valueOf(iMeanFdv));

		enc.serializeInteger(BigInteger.valueOf(iFLCount));

		enc.serializeOctetString(strFlr);

		// Each optional part gets its implicit tag set just before its own serialize call, (2, 0)
		// here and (2, 1) below; deserialize checks for the same buildTag arguments.
		if (poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poResult.serialize(enc);
		}

		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the fields in the same order serialize wrote them; reading them in any other order
	 * would pair values with the wrong fields.
	 */
	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();

		oFlowKey.deserialize(dec);

		strTestItem = dec.deserializeOctetString();

		// intValue keeps only the low 32 bits, so a value outside the int range wraps; for
		// example, 2^32 + 5 becomes 5.
		BigInteger tmp = dec.deserializeInteger();
		if (null != tmp) {
			iTestStage = tmp.intValue();
		}

		strBeginTime = dec.deserializeOctetString();

		strEndTime = dec.deserializeOctetString();

		tmp = dec.deserializeInteger();
		if (null != tmp) {
			iTestStatus = tmp.intValue();
		}

		tmp = dec.deserializeInteger();
		if (null != tmp) {
			iMinIR = tmp.intValue();
		}

		tmp = dec.deserializeInteger();
		if (null != tmp) {
			iMaxIR = tmp.intValue();
		}

		tmp = dec.deserializeInteger();
		if (null != tmp) {
			iMeanIR = tmp.intValue();
		}

		tmp = dec.deserializeInteger();
		if (null != tmp) {
			iMinFtd = tmp.intValue();
		}

		tmp = dec.deserializeInteger();
		if (null != tmp) {
			iMaxFtd = tmp.intValue();
		}

		tmp = dec.deserializeInteger();
		if (null != tmp) {
			iMeanFtd = tmp.intValue();
		}

		tmp = dec.deserializeInteger();
		if (null != tmp) {
			iMinFdv = tmp.intValue();
		}

		tmp = dec.deserializeInteger();
		if (null != tmp) {
			iMaxFdv = tmp.intValue();
		}

		tmp = dec.deserializeInteger();
		if (null != tmp) {
			iMeanFdv = tmp.intValue();
		}

		tmp = dec.deserializeInteger();
		if (null != tmp) {
			iFLCount = tmp.intValue();
		}

		strFlr = dec.deserializeOctetString();

		// The optional element is read only when isNextOptional returns false for tag (2, 0);
		// setNextImplicit then tells the decoder that the next element carries that implicit tag
		// before poResult.deserialize runs.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poResult.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}

		// Closes the sequence opened above, using the number it returned.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes one "name = value," line per field, each indented by indent + 2 spaces, with nested
	 * objects printed at that deeper indent. Optional members appear only when non-null. The
	 * closing brace is indented by indent alone and has no trailing newline, so an enclosing
	 * printer can follow it with a comma.
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("oFlowKey = ");
		oFlowKey.print(os, indent + 2);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strTestItem = ");
		// Byte fields go through FStruFormat.convertToString rather than printing the array
		// reference.
		os.print(FStruFormat.convertToString(strTestItem));
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iTestStage = ");
		os.print(iTestStage);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strBeginTime = ");
		os.print(FStruFormat.convertToString(strBeginTime));
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strEndTime = ");
		os.print(FStruFormat.convertToString(strEndTime));
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iTestStatus = ");
		os.print(iTestStatus);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iMinIR = ");
		os.print(iMinIR);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iMaxIR = ");
		os.print(iMaxIR);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iMeanIR = ");
		os.print(iMeanIR);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iMinFtd = ");
		os.print(iMinFtd);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iMaxFtd = ");
		os.print(iMaxFtd);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iMeanFtd = ");
		os.print(iMeanFtd);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iMinFdv = ");
		os.print(iMinFdv);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iMaxFdv = ");
		os.print(iMaxFdv);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iMeanFdv = ");
		os.print(iMeanFdv);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iFLCount = ");
		os.print(iFLCount);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strFlr = ");
		os.print(FStruFormat.convertToString(strFlr));
		os.println(',');

		if (poResult != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println(',');
		}

		if (poExAttrList != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			// The last member ends with a bare newline instead of a comma.
			os.println();
		}

		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Prints into an in-memory buffer and returns its contents, decoded with the platform default
	 * charset as ByteArrayOutputStream.toString does.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
