/*
 * Holds one multi-layer subnetwork record, converts it to and from an encoded sequence through the
 * given Encoder and Decoder, and renders it as indented text. serialize and deserialize walk the
 * six fields in the same fixed order. Only additionalInfo is optional, and it is marked by an
 * implicit tag, so both methods must keep that order in step. toString goes through print(os),
 * which calls print(os, indent) with indent 0.
 */
package com.huawei.network.qasn.m_q_inventory_nm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMultiLayerSubnetWorkInfo implements FStruct {
	/**
	 * multiLayerSubnetWork管理对象ID
	 */
	public java.math.BigInteger snID;
	/**
	 * 用户标识
	 */
	public byte userLabel[];
	/**
	 * 子网显示名
	 */
	public byte name[];
	/**
	 * 拥有者
	 */
	public byte owner[];
	/**
	 * MultiLayerSubnetType
	 */
	public java.math.BigInteger subnetworkType;
	/**
	 * 附加信息
	 */
	public byte additionalInfo[] = null;

	public QAsnMultiLayerSubnetWorkInfo() {
		// empty constructor
	}

	/**
	 * Byte arrays are copied into new arrays, so later edits to ref's buffers do not reach this
	 * copy. The BigInteger fields are shared, which is harmless because BigInteger is immutable.
	 * ref's userLabel, name and owner must be non-null, since their lengths are read
	 * unconditionally.
	 */
	public QAsnMultiLayerSubnetWorkInfo(QAsnMultiLayerSubnetWorkInfo ref) {
		snID = ref.snID;
		userLabel = new byte[ref.userLabel.length];
		System.arraycopy(ref.userLabel, 0, userLabel, 0, ref.userLabel.length);
		name = new byte[ref.name.length];
		System.arraycopy(ref.name, 0, name, 0, ref.name.length);
		owner = new byte[ref.owner.length];
		System.arraycopy(ref.owner, 0, owner, 0, ref.owner.length);
		subnetworkType = ref.subnetworkType;
		if (ref.additionalInfo != null) {
			additionalInfo = new byte[ref.additionalInfo.length];
			System.arraycopy(ref.additionalInfo, 0, additionalInfo, 0,
					ref.additionalInfo.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(snID);
		enc.serializeOctetString(userLabel);
		enc.serializeOctetString(name);
		enc.serializeOctetString(owner);
		enc.serializeInteger(subnetworkType);
		// A null additionalInfo writes nothing. When it is present, it is written under the
		// implicit tag built from 2 and AdditionalInfo.
		if (additionalInfo != null) {
			enc
					.setNextImplicit(Encoder.buildTag(2,
							AdditionalInfo));
			enc.serializeOctetString(additionalInfo);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		snID = dec.deserializeInteger();
		userLabel = dec.deserializeOctetString();
		name = dec.deserializeOctetString();
		owner = dec.deserializeOctetString();
		subnetworkType = dec.deserializeInteger();
		// additionalInfo is read only when isNextOptional reports false for its tag. Otherwise the
		// field keeps its current value, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2,
				AdditionalInfo))) {
			dec.setNextImplicit(Decoder.buildTag(2,
					AdditionalInfo));
			additionalInfo = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field goes on its own line, indented indent + 2 spaces; with indent 2 a field line
	 * starts with four spaces. The closing brace is placed at indent with no newline after it, so
	 * the caller decides what follows.
	 */
	public void print(java.io.PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("snID = ");
		os.print(snID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userLabel = ");
		os.print(FStruFormat.convertToString(userLabel));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("name = ");
		os.print(FStruFormat.convertToString(name));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("owner = ");
		os.print(FStruFormat.convertToString(owner));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("subnetworkType = ");
		os.print(subnetworkType.toString());
		os.println(',');
		if (additionalInfo != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("additionalInfo = ");
			os.print(FStruFormat.convertToString(additionalInfo));
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	/**
	 * Tag number for additionalInfo, used by both serialize and deserialize so that the two agree.
	 */
	private static final byte AdditionalInfo = (byte) 0;

}
