/*
 * Holds one record of mandatory and optional fields and moves it to and from the fstru
 * Encoder/Decoder as a SEQUENCE. serialize writes nine mandatory fields in a fixed order, then up
 * to three optional ones, each marked by its own implicit tag (2,0), (2,1) or (2,2). deserialize
 * must read in exactly that order and uses those tags to detect which optional fields are present.
 * print renders an indented text form, toString captures that text, and the cloning constructor
 * gives an independent copy.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 以太Server.
 */
public class QEthServer implements FStruct {

	/** 以太Server Id. */
	public BigInteger trailID = null;
	/** 以太Server名称. */
	public byte[] cName = null;
	/** 级别. */
	public BigInteger cLevel = null;
	/** 方向. */
	public BigInteger cDirection = null;
	/** 源TP信息. */
	public QTrailTpInfo srcTpInfo = new QTrailTpInfo();
	/** 宿TP信息. */
	public QTrailTpInfo snkTpInfo = new QTrailTpInfo();
	/** 创建时间. */
	public BigInteger cBuildTime = null;
	/** 激活状态. */
	public BigInteger cActiveState = null;
	/** 唯一标识. */
	public byte[] cUniqueID = null;

	/** Optional */
	public BigInteger cActiveTime = null;

	/** Optional */
	public byte[] cDDNo = null;

	/** Optional */
	public QTrailDirTpInfoList dirTpInfoList = null;

	/** Public Constructor for QEthServer. */
	public QEthServer() {
	}

	/**
	 * Cloning Constructor for QEthServer.
	 *
	 * @param arg QEthServer
	 */
	public QEthServer(QEthServer arg) {
		// BigInteger values are immutable, so sharing references is enough, while byte arrays and
		// nested TP info are copied. The lengths of arg.cName and arg.cUniqueID are read, so both
		// must be set.
		trailID = arg.trailID;
		cName = new byte[arg.cName.length];
		System.arraycopy(arg.cName, 0, cName, 0, arg.cName.length);
		cLevel = arg.cLevel;
		cDirection = arg.cDirection;
		srcTpInfo = new QTrailTpInfo(arg.srcTpInfo);
		snkTpInfo = new QTrailTpInfo(arg.snkTpInfo);
		cBuildTime = arg.cBuildTime;
		cActiveState = arg.cActiveState;
		cUniqueID = new byte[arg.cUniqueID.length];
		System.arraycopy(arg.cUniqueID, 0, cUniqueID, 0,
			arg.cUniqueID.length);
		// Optional fields are copied only when present, so the clone keeps the same present or
		// absent state, which decides which tags serialize emits.
		if (arg.cActiveTime != null) {
			cActiveTime = arg.cActiveTime;
		}
		if (arg.cDDNo != null) {
			cDDNo = new byte[arg.cDDNo.length];
			System.arraycopy(arg.cDDNo, 0, cDDNo, 0, arg.cDDNo.length);
		}
		if (arg.dirTpInfoList != null) {
			dirTpInfoList = new QTrailDirTpInfoList(arg.dirTpInfoList);
		}
	}

	/**
	 * Write this QEthServer object as serialized data.
	 *
	 * @param enc the serializer
	 */
	public void serialize(Encoder enc) throws FStruException {
		// Field order here must match deserialize exactly; reordering or inserting a field on one
		// side only misaligns every later read.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(trailID);
		enc.serializeOctetString(cName);
		enc.serializeInteger(cLevel);
		enc.serializeInteger(cDirection);
		srcTpInfo.serialize(enc);
		snkTpInfo.serialize(enc);
		enc.serializeInteger(cBuildTime);
		enc.serializeInteger(cActiveState);
		enc.serializeOctetString(cUniqueID);

		// An optional field is written only when non-null, with its tag set just before it; for
		// example, with cActiveTime null and cDDNo set, only tag (2,1) is emitted.
		if (cActiveTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(cActiveTime);
		}
		if (cDDNo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(cDDNo);
		}
		if (dirTpInfoList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			dirTpInfoList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Read a QEthServer object from serialized data.
	 *
	 * @param dec Decoder
	 *
	 * @throws FStruException Any kind of error
	 */
	public void deserialize(Decoder dec) throws FStruException {
		// Mandatory fields are read in the same order serialize wrote them.
		int seq_nr = dec.deserializeSequence();
		trailID = dec.deserializeInteger();
		cName = dec.deserializeOctetString();
		cLevel = dec.deserializeInteger();
		cDirection = dec.deserializeInteger();
		srcTpInfo.deserialize(dec);
		snkTpInfo.deserialize(dec);
		cBuildTime = dec.deserializeInteger();
		cActiveState = dec.deserializeInteger();
		cUniqueID = dec.deserializeOctetString();

		// A field is read only when isNextOptional returns false for its tag; otherwise it keeps
		// its current value, which is null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			cActiveTime = dec.deserializeInteger();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			cDDNo = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
		
			// The list is allocated only when its tag is present, so an absent list stays null,
			// and a fresh list keeps earlier entries from mixing with decoded ones.
			dirTpInfoList = new QTrailDirTpInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			dirTpInfoList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Print this structure into string.
	 *
	 * @param os dest stream
	 *
	 * @see FStruct
	 */
	public void print(java.io.PrintStream os, int indent) {
		// Mandatory BigInteger fields are printed with toString, so they must be set; optional
		// fields appear only when non-null. Entries sit at indent+2 spaces and nested structures
		// receive indent+2, so with indent 0 the fields start at column 2 and the closing brace at
		// column 0.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("trailID = ");
		os.print(trailID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("cName = ");
		os.print(FStruFormat.convertToString(cName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("cLevel = ");
		os.print(cLevel.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("cDirection = ");
		os.print(cDirection.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("srcTpInfo = ");
		srcTpInfo.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("snkTpInfo = ");
		snkTpInfo.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("cBuildTime = ");
		os.print(cBuildTime.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("cActiveState = ");
		os.print(cActiveState.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("cUniqueID = ");
		os.print(FStruFormat.convertToString(cUniqueID));
		os.println(',');
		// cUniqueID always ends with a comma, so an optional line may follow it.
		if (cActiveTime != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("cActiveTime = ");
			os.print(cActiveTime.toString());
			os.println(',');
		}
		if (cDDNo != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("cDDNo = ");
			os.print(FStruFormat.convertToString(cDDNo));
			os.println(',');
		}
		if (dirTpInfoList != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("dirTpInfoList = ");
			dirTpInfoList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/**
	 * Override of Object's toString(). Data is presented in a nicely
	 * formatted manner.
	 *
	 * @return formatted text containing Type specification and values.
	 */
	@Override
	public String toString() {
		// Closing the PrintStream flushes it before the buffered bytes are turned into a String
		// with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
