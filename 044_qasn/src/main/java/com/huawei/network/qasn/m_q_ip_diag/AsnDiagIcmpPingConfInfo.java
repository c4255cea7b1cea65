/*
 * Holds one configuration record with three mandatory fields and seventeen optional ones, and
 * converts it to and from the fstru encoding as a sequence. A null optional field means absent:
 * serialize skips it, deserialize sets it only when the decoder finds its tag, and print omits it.
 * Optional fields are identified by tags built from (2, 0) through (2, 16), and serialize,
 * deserialize and print all walk them in that same order. The mandatory iResID and
 * strTargetAddress start null and must be set before serialize or print.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDiagIcmpPingConfInfo implements FStruct
{
	/**
	 * Mandatory field that must be set before print or serialize.
	 */
	public BigInteger iResID;
	/**
	 * Created eagerly because serialize, deserialize and print use it directly, unlike the
	 * optional poiReceiveAddressType, which deserialize allocates only when present.
	 */
	public AsnDiagAddressTypeEnum iTargetAddressType = new AsnDiagAddressTypeEnum();
	/**
	 * Mandatory octet string; the copy constructor reads its length, so arg must have it set.
	 */
	public byte[]  strTargetAddress;
	/**
	 * From here on every field is optional and null means absent. Each carries tag (2, n), where n
	 * follows declaration order, from 0 for this one up to 16 for postrSimulateTransIfName.
	 */
	public AsnDiagAddressTypeEnum poiReceiveAddressType = null;
	public byte[]  postrReceiveAddress = null;
	public BigInteger poiTimeOut = null;
	public BigInteger poiMaxTtl = null;
	public BigInteger poiDataSize = null;
	public byte[]  postrDataFill = null;
	public BigInteger poiDSField = null;
	public byte[]  postrIfName = null;
	public BigInteger poiIfIndex = null;
	public BigInteger poiProbeCount = null;
	public BigInteger poiInterval = null;
	public AsnDmsUtilBool poisPassrouttbl = null;
	public byte[]  postrVrfName = null;
	public BigInteger poiCtrlThreshold1 = null;
	public BigInteger poiTestFailurePercent = null;
	public BigInteger poiSimulateTransIfIndex = null;
	public byte[]  postrSimulateTransIfName = null;

	/**
	 * Leaves iResID and strTargetAddress null and all optional fields absent; the caller fills
	 * them before serialize or print.
	 */
	public AsnDiagIcmpPingConfInfo()
	{
	}

	/**
	 * Makes an independent copy. Byte arrays get new arrays, and the enum-like and bool members
	 * are built through their own copy constructors. BigInteger values are shared because
	 * BigInteger is immutable.
	 */
	public AsnDiagIcmpPingConfInfo(AsnDiagIcmpPingConfInfo arg)
	{
		iResID = arg.iResID; 
		iTargetAddressType = new AsnDiagAddressTypeEnum(arg.iTargetAddressType); 
		// arg.strTargetAddress must be non-null here, unlike the optional arrays below, which are
		// checked first.
		strTargetAddress = new byte[arg.strTargetAddress.length];
		System.arraycopy(arg.strTargetAddress, 0, strTargetAddress, 0, arg.strTargetAddress.length);
		// Each optional field is copied only when present, so absent fields keep their null from
		// the declaration.
		if (arg.poiReceiveAddressType != null)
		{
			poiReceiveAddressType = new AsnDiagAddressTypeEnum(arg.poiReceiveAddressType);
		}
		if (arg.postrReceiveAddress != null)
		{
			postrReceiveAddress = new byte[arg.postrReceiveAddress.length];
			System.arraycopy(arg.postrReceiveAddress, 0, postrReceiveAddress, 0, arg.postrReceiveAddress.length);
		}
		if (arg.poiTimeOut != null)
		{
			poiTimeOut = arg.poiTimeOut;
		}
		if (arg.poiMaxTtl != null)
		{
			poiMaxTtl = arg.poiMaxTtl;
		}
		if (arg.poiDataSize != null)
		{
			poiDataSize = arg.poiDataSize;
		}
		if (arg.postrDataFill != null)
		{
			postrDataFill = new byte[arg.postrDataFill.length];
			System.arraycopy(arg.postrDataFill, 0, postrDataFill, 0, arg.postrDataFill.length);
		}
		if (arg.poiDSField != null)
		{
			poiDSField = arg.poiDSField;
		}
		if (arg.postrIfName != null)
		{
			postrIfName = new byte[arg.postrIfName.length];
			System.arraycopy(arg.postrIfName, 0, postrIfName, 0, arg.postrIfName.length);
		}
		if (arg.poiIfIndex != null)
		{
			poiIfIndex = arg.poiIfIndex;
		}
		if (arg.poiProbeCount != null)
		{
			poiProbeCount = arg.poiProbeCount;
		}
		if (arg.poiInterval != null)
		{
			poiInterval = arg.poiInterval;
		}
		if (arg.poisPassrouttbl != null)
		{
			// Copied through AsnDmsUtilBool's copy constructor rather than by reference.
			poisPassrouttbl = new AsnDmsUtilBool(arg.poisPassrouttbl);
		}
		if (arg.postrVrfName != null)
		{
			postrVrfName = new byte[arg.postrVrfName.length];
			System.arraycopy(arg.postrVrfName, 0, postrVrfName, 0, arg.postrVrfName.length);
		}
		if (arg.poiCtrlThreshold1 != null)
		{
			poiCtrlThreshold1 = arg.poiCtrlThreshold1;
		}
		if (arg.poiTestFailurePercent != null)
		{
			poiTestFailurePercent = arg.poiTestFailurePercent;
		}
		if (arg.poiSimulateTransIfIndex != null)
		{
			poiSimulateTransIfIndex = arg.poiSimulateTransIfIndex;
		}
		if (arg.postrSimulateTransIfName != null)
		{
			postrSimulateTransIfName = new byte[arg.postrSimulateTransIfName.length];
			System.arraycopy(arg.postrSimulateTransIfName, 0, postrSimulateTransIfName, 0, arg.postrSimulateTransIfName.length);
		}
	}
	/**
	 * Writes the three mandatory fields untagged in fixed order, then writes each non-null
	 * optional field preceded by setNextImplicit with its own tag. deserialize expects exactly
	 * this order and these tag numbers, so adding or reordering a field means changing both
	 * methods together.
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iResID);
		iTargetAddressType.serialize(enc);
		enc.serializeOctetString(strTargetAddress);
		if (poiReceiveAddressType != null)
		{
			// Example: with only poiTimeOut and poiProbeCount set, the only optional elements
			// written are the one tagged (2, 2) and the one tagged (2, 9). Nothing is written for
			// the other fifteen tags.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poiReceiveAddressType.serialize(enc);
		}
		if (postrReceiveAddress != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(postrReceiveAddress);
		}
		if (poiTimeOut != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(poiTimeOut);
		}
		if (poiMaxTtl != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(poiMaxTtl);
		}
		if (poiDataSize != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(poiDataSize);
		}
		if (postrDataFill != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeOctetString(postrDataFill);
		}
		if (poiDSField != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(poiDSField);
		}
		if (postrIfName != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeOctetString(postrIfName);
		}
		if (poiIfIndex != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(poiIfIndex);
		}
		if (poiProbeCount != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(poiProbeCount);
		}
		if (poiInterval != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			enc.serializeInteger(poiInterval);
		}
		if (poisPassrouttbl != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			poisPassrouttbl.serialize(enc);
		}
		if (postrVrfName != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			enc.serializeOctetString(postrVrfName);
		}
		if (poiCtrlThreshold1 != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			enc.serializeInteger(poiCtrlThreshold1);
		}
		if (poiTestFailurePercent != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 14));
			enc.serializeInteger(poiTestFailurePercent);
		}
		if (poiSimulateTransIfIndex != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 15));
			enc.serializeInteger(poiSimulateTransIfIndex);
		}
		if (postrSimulateTransIfName != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 16));
			enc.serializeOctetString(postrSimulateTransIfName);
		}
		enc.finishedBy(seq_nr);
	}
	/**
	 * Reads the mandatory fields first, then checks each optional tag in ascending order, decoding
	 * the field only when isNextOptional returns false. Absent fields are not reset, so decoding
	 * into a reused instance leaves old values in place; a fresh instance gives null for them.
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iResID = dec.deserializeInteger();
		// Decodes into the instance created at declaration, so iTargetAddressType must not have
		// been set to null before this call.
		iTargetAddressType.deserialize(dec);
		strTargetAddress = dec.deserializeOctetString();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Allocated only here because the field starts null; the same holds for
			// poisPassrouttbl below.
			poiReceiveAddressType = new AsnDiagAddressTypeEnum();
			// The decoder is given the same tag that serialize applied to this element before it
			// reads the value.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poiReceiveAddressType.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			postrReceiveAddress = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poiTimeOut = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poiMaxTtl = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poiDataSize = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			postrDataFill = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poiDSField = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			postrIfName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			poiIfIndex = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			poiProbeCount = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			poiInterval = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
		{
			// Decoded through its own deserialize, like poiReceiveAddressType, since it is a
			// structured member rather than an integer or octet string.
			poisPassrouttbl = new AsnDmsUtilBool();
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			poisPassrouttbl.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			postrVrfName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 13)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 13));
			poiCtrlThreshold1 = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 14)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 14));
			poiTestFailurePercent = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 15)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 15));
			poiSimulateTransIfIndex = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 16)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 16));
			postrSimulateTransIfName = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Prints a brace block with one "name = value" line for each mandatory field and each non-null
	 * optional field, each line indented by indent+2. Nested members print with indent+2 so that
	 * their closing brace lines up. Byte arrays go through FStruFormat.convertToString and
	 * BigIntegers through toString.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
		os.print("iResID = ");
		// Throws NullPointerException if iResID was never set, since no null check guards it.
		os.print(iResID.toString());
		os.println(',');
		{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
		os.print("iTargetAddressType = ");
		iTargetAddressType.print(os,indent+2);
		os.println(',');
		{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
		os.print("strTargetAddress = ");
		os.print(FStruFormat.convertToString(strTargetAddress));
		os.println(',');
		// Absent optional fields print nothing, not even a placeholder, so the number of printed
		// lines varies with what is set.
		if (poiReceiveAddressType != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("poiReceiveAddressType = ");
			poiReceiveAddressType.print(os,indent+2);
			os.println(',');
		}
		if (postrReceiveAddress != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("postrReceiveAddress = ");
			os.print(FStruFormat.convertToString(postrReceiveAddress));
			os.println(',');
		}
		if (poiTimeOut != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("poiTimeOut = ");
			os.print(poiTimeOut.toString());
			os.println(',');
		}
		if (poiMaxTtl != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("poiMaxTtl = ");
			os.print(poiMaxTtl.toString());
			os.println(',');
		}
		if (poiDataSize != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("poiDataSize = ");
			os.print(poiDataSize.toString());
			os.println(',');
		}
		if (postrDataFill != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("postrDataFill = ");
			os.print(FStruFormat.convertToString(postrDataFill));
			os.println(',');
		}
		if (poiDSField != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("poiDSField = ");
			os.print(poiDSField.toString());
			os.println(',');
		}
		if (postrIfName != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("postrIfName = ");
			os.print(FStruFormat.convertToString(postrIfName));
			os.println(',');
		}
		if (poiIfIndex != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("poiIfIndex = ");
			os.print(poiIfIndex.toString());
			os.println(',');
		}
		if (poiProbeCount != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("poiProbeCount = ");
			os.print(poiProbeCount.toString());
			os.println(',');
		}
		if (poiInterval != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("poiInterval = ");
			os.print(poiInterval.toString());
			os.println(',');
		}
		if (poisPassrouttbl != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("poisPassrouttbl = ");
			poisPassrouttbl.print(os,indent+2);
			os.println(',');
		}
		if (postrVrfName != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("postrVrfName = ");
			os.print(FStruFormat.convertToString(postrVrfName));
			os.println(',');
		}
		if (poiCtrlThreshold1 != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("poiCtrlThreshold1 = ");
			os.print(poiCtrlThreshold1.toString());
			os.println(',');
		}
		if (poiTestFailurePercent != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("poiTestFailurePercent = ");
			os.print(poiTestFailurePercent.toString());
			os.println(',');
		}
		if (poiSimulateTransIfIndex != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("poiSimulateTransIfIndex = ");
			os.print(poiSimulateTransIfIndex.toString());
			os.println(',');
		}
		if (postrSimulateTransIfName != null)
		{
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			os.print("postrSimulateTransIfName = ");
			os.print(FStruFormat.convertToString(postrSimulateTransIfName));
			// Only this last field ends its line without a comma; the closing brace is then
			// indented to the caller's level.
			os.println();
		}
		{for(int ii=0;ii<indent;ii++){os.print(' ');}}
		os.print('}');
		return;
	}
	public void print(PrintStream os)
	{
		print(os,0);
		return;
	}
	/**
	 * Renders print(os) into a byte buffer and decodes it with the platform default charset, so
	 * the string matches what print writes at indent 0.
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
