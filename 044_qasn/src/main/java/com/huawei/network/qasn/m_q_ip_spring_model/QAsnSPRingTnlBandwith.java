/*
 * Describes one tunnel's bandwidth on a ring: a tunnel number, source and sink identifiers,
 * optional east and west bandwidths, a peak bandwidth, and an optional result, mask and extension
 * list. The byte-array values are kept as raw octets. serialize writes all fields as one sequence,
 * and deserialize reads them back in the same order, telling optional fields apart by implicit
 * tags 0 to 4. print shows the byte arrays through a formatter, and toString captures print's
 * output.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SPRing隧道带宽
 * 
 */
public class QAsnSPRingTnlBandwith implements FStruct
{
	/**
	 * 隧道ID
	 */
	public int tnlID = -1;
	
	/**
	 * 源ID
	 */
	public byte[] srcLsrID = null;
	
	/**
	 * 宿ID
	 */
	public byte[] snkLsrID = null;
	
	/**
	 * 东向隧道带宽
	 */
	public byte[] poEastCir = null; // OPTIONAL
	
	/**
	 * 西向隧道带宽
	 */
	public byte[] poWestCir = null; // OPTIONAL
	
	/**
	 * 峰值带宽
	 */
	public byte[] pir = null;
	
	/**
	 * 操作结果
	 */
	public QAsnErrInfo poResult = null; // OPTIONAL
	
	/**
	 * 操作掩码
	 */
	public Integer poOperMask = null; // OPTIONAL
	
	/**
	 * 扩展属性列表
	 */
	public QAsnNVSList poExAttrList = null; // OPTIONAL
	
	
	
	public QAsnSPRingTnlBandwith()
	{
	}
	
	/**
	 * Makes a deep copy: each byte array is cloned into a new array of the same length, and the
	 * error info and extension list go through their copy constructors. Optional fields that are
	 * null in arg stay null. arg.srcLsrID, arg.snkLsrID and arg.pir must be non-null, because
	 * their lengths are read unconditionally.
	 */
	public QAsnSPRingTnlBandwith(QAsnSPRingTnlBandwith arg)
	{
		tnlID = arg.tnlID;
		srcLsrID = new byte[arg.srcLsrID.length];
		System.arraycopy(arg.srcLsrID, 0, srcLsrID, 0, arg.srcLsrID.length);
		
		snkLsrID = new byte[arg.snkLsrID.length];
		System.arraycopy(arg.snkLsrID, 0, snkLsrID, 0, arg.snkLsrID.length);
		
		if (arg.poEastCir != null) {
			poEastCir = new byte[arg.poEastCir.length];
			System.arraycopy(arg.poEastCir, 0, poEastCir, 0, arg.poEastCir.length);
		}
		if (arg.poWestCir != null) {
			poWestCir = new byte[arg.poWestCir.length];
			System.arraycopy(arg.poWestCir, 0, poWestCir, 0, arg.poWestCir.length);
		}
		
		pir = new byte[arg.pir.length];
		System.arraycopy(arg.pir, 0, pir, 0, arg.pir.length);
		
		if (arg.poResult != null) {
			poResult = new QAsnErrInfo(arg.poResult);
		}
		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr =enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(tnlID));
		
		// The identifiers and the peak bandwidth are written as plain octet strings with no tag,
		// so only their position in the sequence identifies them.
		enc.serializeOctetString(srcLsrID);
		
		enc.serializeOctetString(snkLsrID);
		
		if (poEastCir != null) {
			// Tag numbers count only the optional fields, in field order: east 0, west 1, result
			// 2, mask 3, extension list 4. deserialize uses the same numbers.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poEastCir);
		}
		if (poWestCir != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(poWestCir);
		}
		// pir sits between the optional bandwidths and the optional result, so the decoder must
		// take it by position right after checking tags 0 and 1.
		enc.serializeOctetString(pir);
		
		if (poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poResult.serialize(enc);
		}
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr=dec.deserializeSequence();
		BigInteger tmp_tnlID = dec.deserializeInteger();
		// If the decoder returns null, tnlID keeps its previous value, which is -1 on a fresh
		// object.
		if (null != tmp_tnlID) {tnlID = tmp_tnlID.intValue();}
		
		// Each octet string replaces the array reference with whatever the decoder returns;
		// previously held arrays are not filled in.
		srcLsrID = dec.deserializeOctetString();
		
		snkLsrID = dec.deserializeOctetString();
		
		// Each optional field is read only when isNextOptional returns false for its tag. An
		// absent field keeps its current value, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poEastCir = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poWestCir = dec.deserializeOctetString();
		}
		pir = dec.deserializeOctetString();
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			// Starts the mask at 0, so a null integer from the decoder leaves 0 rather than null.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger tmp_poOperMask = dec.deserializeInteger();
			if (null != tmp_poOperMask) {poOperMask = tmp_poOperMask.intValue();}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Prints one field per line at indent + 2, with byte arrays rendered by
	 * FStruFormat.convertToString. Optional fields appear only when non-null, the extension list
	 * has no trailing comma, and the closing brace sits at indent.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0;ii<indent + 2;++ii) os.print(' ');
		os.print("tnlID = ");
		os.print(tnlID);
		os.println(',');
		for (int ii=0;ii<indent + 2;++ii) os.print(' ');
		os.print("srcLsrID = ");
		os.print(FStruFormat.convertToString(srcLsrID));
		os.println(',');
		for (int ii=0;ii<indent + 2;++ii) os.print(' ');
		os.print("snkLsrID = ");
		os.print(FStruFormat.convertToString(snkLsrID));
		os.println(',');
		if (poEastCir != null) {
			for (int ii=0;ii<indent + 2;++ii) os.print(' ');
			os.print("poEastCir = ");
			os.print(FStruFormat.convertToString(poEastCir));
			os.println(',');
		}
		if (poWestCir != null) {
			for (int ii=0;ii<indent + 2;++ii) os.print(' ');
			os.print("poWestCir = ");
			os.print(FStruFormat.convertToString(poWestCir));
			os.println(',');
		}
		for (int ii=0;ii<indent + 2;++ii) os.print(' ');
		os.print("pir = ");
		os.print(FStruFormat.convertToString(pir));
		os.println(',');
		if (poResult != null) {
			for (int ii=0;ii<indent + 2;++ii) os.print(' ');
			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println(',');
		}
		if (poOperMask != null) {
			for (int ii=0;ii<indent + 2;++ii) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii=0;ii<indent + 2;++ii) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii=0;ii<indent;++ii) os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}
	/**
	 * Captures print(os, 0) in memory and returns it decoded with the default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
