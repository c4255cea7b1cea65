/*
 * Carries the parameters of a smart ping request: a mandatory source NE ID and test object, plus
 * optional source address, target NE ID, VRF name, receive address type and receive address.
 * serialize interleaves mandatory and tagged optional fields in one fixed order, with the test
 * object between tags (2,1) and (2,2). deserialize expects exactly that order. print lists present
 * fields as indented text, and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 
 * SMART PING 请求参数
 * 
 */
public class QAsnLaunchSmartPing implements FStruct {

	// 源端网元ID
	public int iSrcNEID;
	// 源地址
	public byte[] strSrcAddr;
	// 目的端网元ID
	public Integer iTargetNEID;
	// 测试对象
	public byte[] strTestObject;
	// VRF信息
	public byte[] strVrfName;
	// 接收地址类型
	public BigInteger iReceiveAddressType;
	// 接收地址
	public byte[] strReceiveAddress;

	/**
	 * iSrcNEID starts at -1 as an unset marker. strTestObject is not assigned here and starts
	 * null, so it must be set before serialize, and before copying, since the copy constructor
	 * reads its length.
	 */
	public QAsnLaunchSmartPing() {
		iSrcNEID = -1;
		strSrcAddr = null;
		iTargetNEID = null;
		strVrfName = null;
		iReceiveAddressType = null;
		strReceiveAddress = null;
	}

	/**
	 * Integer and BigInteger values are shared because they are immutable. Byte arrays are
	 * duplicated so the copy does not alias arg's buffers.
	 */
	public QAsnLaunchSmartPing(QAsnLaunchSmartPing arg) {
		iSrcNEID = arg.iSrcNEID;

		if (arg.strSrcAddr != null) {
			strSrcAddr = new byte[arg.strSrcAddr.length];
			System.arraycopy(arg.strSrcAddr, 0, strSrcAddr, 0,
					arg.strSrcAddr.length);
		}

		if (arg.iTargetNEID != null) {
			iTargetNEID = arg.iTargetNEID;
		}

		// Requires arg.strTestObject to be non-null, since it is copied without a check.
		strTestObject = new byte[arg.strTestObject.length];

		System.arraycopy(arg.strTestObject, 0, strTestObject, 0,
				arg.strTestObject.length);

		if (arg.strVrfName != null) {
			strVrfName = new byte[arg.strVrfName.length];
			System.arraycopy(arg.strVrfName, 0, strVrfName, 0,
					arg.strVrfName.length);
		}

		if (arg.iReceiveAddressType != null) {
			iReceiveAddressType = arg.iReceiveAddressType;
		}

		if (arg.strReceiveAddress != null) {
			strReceiveAddress = new byte[arg.strReceiveAddress.length];
			System.arraycopy(arg.strReceiveAddress, 0, strReceiveAddress, 0,
					arg.strReceiveAddress.length);
		}
	}

	/**
	 * The write order is iSrcNEID, optional (2,0), optional (2,1), strTestObject, then optional
	 * (2,2), (2,3), (2,4). For example, with only iSrcNEID and strTestObject set, two untagged
	 * elements are written.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(iSrcNEID));

		// 源地址
		if (strSrcAddr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(strSrcAddr);
		}

		// 目的端网元ID
		if (iTargetNEID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			// The boxed Integer is unboxed and widened to BigInteger for the encoder.
			enc.serializeInteger(BigInteger.valueOf(iTargetNEID.intValue()));
		}

		enc.serializeOctetString(strTestObject);

		// VRF信息
		if (strVrfName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(strVrfName);
		}

		// 接收地址类型
		if (iReceiveAddressType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(iReceiveAddressType);
		}

		// 接收地址
		if (strReceiveAddress != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(strReceiveAddress);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads in the same order as serialize and fills this object in place. Absent optional
	 * elements leave their fields unchanged.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		// If the decoder returns null, iSrcNEID keeps its previous value, for example -1.
		if (null != bi) {
			iSrcNEID = bi.intValue();
		}
		// 源地址
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			strSrcAddr = dec.deserializeOctetString();
		}

		// 目的端网元ID
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// The Integer is preset to 0 so that when the element is present but the decoder
			// yields null, the field reads 0, not null. This keeps its non-null state marking the
			// element as present.
			iTargetNEID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
				iTargetNEID = bi1.intValue();
		}

		// The mandatory test object must be read between the (2,1) and (2,2) checks, mirroring
		// serialize.
		strTestObject = dec.deserializeOctetString();

		// VRF信息
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			strVrfName = dec.deserializeOctetString();
		}

		// 接收地址类型
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			iReceiveAddressType = dec.deserializeInteger();
		}

		// 接收地址
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			strReceiveAddress = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints the two mandatory fields unconditionally and the optional ones only when non-null,
	 * each indented by indent+2. The closing brace has no trailing newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iSrcNEID = ");

		os.print(iSrcNEID);
		os.println(',');

		if (strSrcAddr != null) // 源地址
		{
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("strSrcAddr = ");

			os.print(FStruFormat.convertToString(strSrcAddr));
			os.println(',');
		}

		if (iTargetNEID != null) // 目的端网元ID
		{
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("iTargetNEID = ");

			os.print(iTargetNEID.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strTestObject = ");

		os.print(FStruFormat.convertToString(strTestObject));
		os.println(',');
		if (strVrfName != null) // VRF信息
		{
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("strVrfName = ");

			os.print(FStruFormat.convertToString(strVrfName));
			os.println(',');
		}

		if (iReceiveAddressType != null) // 接收地址类型
		{
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("iReceiveAddressType = ");
			os.print(iReceiveAddressType.toString());
			os.println(',');
		}
		if (strReceiveAddress != null) // 接收地址
		{
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("strReceiveAddress = ");

			os.print(FStruFormat.convertToString(strReceiveAddress));
			// The receive address line ends with a plain newline instead of a comma.
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Reuses print through an in-memory stream, decoded with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
