/*
 * Defines a record made of mandatory fields and six optional fields, and converts it to and from
 * the fstru encoding in one fixed field order. The mandatory fields go out first in declaration
 * order, and the optional fields follow under context tags built with buildTag(2, 0) through
 * buildTag(2, 5). serialize and deserialize must walk the fields in exactly the same order, and
 * each optional field is written only when it is non-null. print renders the same structure as
 * indented text, and toString captures that text through print.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnImportRouteList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOspfInstance implements FStruct {
	// 配置信息
	public QAsnUniResID ospfInstKey = new QAsnUniResID();
	/**
	 * Optional, null means absent: serialize then skips it, and deserialize leaves it untouched
	 * when its tag is not next.
	 */
	public Integer poVrID = null;
	/**
	 * The -1 default stays in place whenever the decoder returns no integer for this position.
	 */
	public int vrfID = -1;
	/**
	 * The three byte-array fields start null, and the copy constructor needs all of them non-null
	 * because it reads their length.
	 */
	public byte[] vrfName;
	public int instID = -1;
	public byte[] routerID;
	public byte[] description;
	public QAsnAreaList areaList = new QAsnAreaList();
	public QAsnImportRouteList importRouteList = new QAsnImportRouteList();
	public QAsnOspfRouteAggrList ospfRouteAggrList = new QAsnOspfRouteAggrList();
	public QAsnOspfAdvancedAttr ospfAdvancedAttr = new QAsnOspfAdvancedAttr();

	// 运行信息
	public int enableStatus = -1;
	public int runningStatus = -1;
	public int deployStatus = -1;

	/**
	 * Each of these trailing optional fields has its own tag number, from 1 for poOperMask to 5
	 * for poExAttrList, matching its position in serialize and deserialize.
	 */
	public Integer poOperMask = null;
	public QAsnSingleReturn poOperResult = null;
	public Integer poTEEnable = null;
	public Integer poVersion = null;
	public QAsnNVSList poExAttrList = null;

	public QAsnOspfInstance() {
	}

	/**
	 * Copies every field: the byte arrays are duplicated, nested structures go through their own
	 * copy constructors, Integers are shared because they are immutable, and null optional fields
	 * stay null.
	 */
	public QAsnOspfInstance(QAsnOspfInstance arg) {
		ospfInstKey = new QAsnUniResID(arg.ospfInstKey);
		if (arg.poVrID != null) {
			poVrID = arg.poVrID;
		}
		vrfID = arg.vrfID;
		vrfName = new byte[arg.vrfName.length];
		System.arraycopy(arg.vrfName, 0, vrfName, 0, arg.vrfName.length);
		instID = arg.instID;
		routerID = new byte[arg.routerID.length];
		System.arraycopy(arg.routerID, 0, routerID, 0, arg.routerID.length);
		description = new byte[arg.description.length];
		System.arraycopy(arg.description, 0, description, 0,
				arg.description.length);
		areaList = new QAsnAreaList(arg.areaList);
		importRouteList = new QAsnImportRouteList(arg.importRouteList);
		ospfRouteAggrList = new QAsnOspfRouteAggrList(arg.ospfRouteAggrList);
		ospfAdvancedAttr = new QAsnOspfAdvancedAttr(arg.ospfAdvancedAttr);
		enableStatus = arg.enableStatus;
		runningStatus = arg.runningStatus;
		deployStatus = arg.deployStatus;
		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
		if (arg.poOperResult != null) {
			poOperResult = new QAsnSingleReturn(arg.poOperResult);
		}
		if (arg.poTEEnable != null) {
			poTEEnable = arg.poTEEnable;
		}
		if (arg.poVersion != null) {
			poVersion = arg.poVersion;
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	/**
	 * Opens a sequence, writes ospfInstKey, the optional poVrID, then the remaining mandatory
	 * fields in order, then any non-null optional fields, and closes the sequence with finishedBy.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		ospfInstKey.serialize(enc);
		if (poVrID != null) {
			// setNextImplicit must come immediately before the value it retags, so that the
			// integer is written under context tag 0 and the decoder can tell whether it is
			// present.
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
		}
		enc.serializeInteger(BigInteger.valueOf(vrfID));
		enc.serializeOctetString(vrfName);
		enc.serializeInteger(BigInteger.valueOf(instID));
		enc.serializeOctetString(routerID);
		enc.serializeOctetString(description);
		areaList.serialize(enc);
		importRouteList.serialize(enc);
		ospfRouteAggrList.serialize(enc);
		ospfAdvancedAttr.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(enableStatus));
		enc.serializeInteger(BigInteger.valueOf(runningStatus));
		enc.serializeInteger(BigInteger.valueOf(deployStatus));
		if (poOperMask != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		if (poOperResult != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
			poOperResult.serialize(enc);
		}
		if (poTEEnable != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poTEEnable.intValue()));
		}
		if (poVersion != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poVersion.intValue()));
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 5));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads fields in the same order serialize wrote them, so any reordering on one side must be
	 * mirrored on the other.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		ospfInstKey.deserialize(dec);
		// The block runs only when isNextOptional reports the tag as next; otherwise poVrID keeps
		// its current value, which is null on a fresh object.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			// Presetting 0 means a present tag whose integer decodes to null yields 0 rather than
			// null.
			poVrID = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				poVrID = bi.intValue();
			}
		}
		// For example, an encoded 5 sets vrfID to 5, while a null result leaves the previous
		// value, -1 on a fresh object; intValue keeps only the low 32 bits of larger values.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			vrfID = bi.intValue();
		}
		vrfName = dec.deserializeOctetString();
		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1) {
			instID = bi1.intValue();
		}
		routerID = dec.deserializeOctetString();
		description = dec.deserializeOctetString();
		// The nested structures decode into the instances already held in these fields rather than
		// into new ones.
		areaList.deserialize(dec);
		importRouteList.deserialize(dec);
		ospfRouteAggrList.deserialize(dec);
		ospfAdvancedAttr.deserialize(dec);
		BigInteger bi2 = dec.deserializeInteger();
		if (null != bi2) {
			enableStatus = bi2.intValue();
		}
		BigInteger bi3 = dec.deserializeInteger();
		if (null != bi3) {
			runningStatus = bi3.intValue();
		}
		BigInteger bi4 = dec.deserializeInteger();
		if (null != bi4) {
			deployStatus = bi4.intValue();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
			BigInteger bi5 = dec.deserializeInteger();
			if (null != bi5) {
				poOperMask = bi5.intValue();
			}
		}
		// A fresh QAsnSingleReturn is created before decoding, so a present tag always replaces
		// any earlier result object.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
			poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
			poOperResult.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3))) {
			poTEEnable = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
			BigInteger bi5 = dec.deserializeInteger();
			if (null != bi5) {
				poTEEnable = bi5.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4))) {
			poVersion = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
			BigInteger bi5 = dec.deserializeInteger();
			if (null != bi5) {
				poVersion = bi5.intValue();
			}
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 5));
			poExAttrList.deserialize(dec);
		}
		// Closes the sequence opened at seq_nr, matching the finishedBy call at the end of
		// serialize.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints a header line, then each field on its own line indented by indent + 2 with a trailing
	 * comma, then the closing brace at indent with no newline; null optional fields print nothing,
	 * so with indent 0 every field line starts with two spaces.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("ospfInstKey = ");
		ospfInstKey.print(os, indent + 2);
		os.println(',');
		if (poVrID != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poVrID = ");
			os.print(poVrID.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("vrfID = ");
		os.print(vrfID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("vrfName = ");
		// Byte arrays are rendered through FStruFormat.convertToString rather than printed
		// directly.
		os.print(FStruFormat.convertToString(vrfName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("instID = ");
		os.print(instID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("routerID = ");
		os.print(FStruFormat.convertToString(routerID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("description = ");
		os.print(FStruFormat.convertToString(description));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("areaList = ");
		areaList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("importRouteList = ");
		importRouteList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("ospfRouteAggrList = ");
		ospfRouteAggrList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("ospfAdvancedAttr = ");
		ospfAdvancedAttr.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("enableStatus = ");
		os.print(enableStatus);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("runningStatus = ");
		os.print(runningStatus);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("deployStatus = ");
		os.print(deployStatus);
		os.println(',');
		if (poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poOperResult != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperResult = ");
			poOperResult.print(os, indent + 2);
			os.println(',');
		}
		if (poTEEnable != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTEEnable = ");
			os.print(poTEEnable.toString());
			os.println(',');
		}
		if (poVersion != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poVersion = ");
			os.print(poVersion.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			// Only the last optional field ends without a comma; if poExAttrList is null, the
			// preceding printed line still ends with a comma.
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		// Renders into an in-memory buffer with indent 0, closing the PrintStream before reading,
		// and decodes the bytes with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
