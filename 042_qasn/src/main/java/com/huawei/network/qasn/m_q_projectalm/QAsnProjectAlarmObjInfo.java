/*
 * Holds one object record and converts it to and from the encoder's sequence form, and can also
 * dump it as indented text. serialize writes a nested resource ID, then two required integers,
 * then nine optional fields. Each optional field is written only when it is non-null and carries
 * its own implicit tag, (2, 0) through (2, 8). deserialize must read the fields back in exactly
 * that order with the same tags, or later values land in the wrong members. Required ints start at
 * -1 and optional members at null, so null means the field is not sent. toString is built on
 * print.
 */
package com.huawei.network.qasn.m_q_projectalm;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 对象的信息
 * QAsn_ProjectAlarmObjInfo, SEQUENCE
 *
 */
public class QAsnProjectAlarmObjInfo implements
		FStruct
{
	/**
	 *	资源的唯一标识 
	 */
	public QAsnUniResID objIndex = new QAsnUniResID();
	/**
	 *	对象类型 
	 */
	public int objType = -1;
	/**
	 *	对象的屏蔽状态 
	 */
	public int maStatus = -1;
	/**
	 *	对象所在的NE的IP地址 
	 */
	public byte[] poNeIP = null;
	/**
	 *	对象所在的NE所属的物理域 
	 */
	public byte[] poNePhyID = null;
	/**
	 *	对象所在的NE的标称 
	 */
	public byte[] poOneName = null;
	/**
	 *	对象所在的NE名称 
	 */
	public byte[] poNeName = null;
	/**
	 *	One的机框号 
	 */
	public Integer poShelfID = null;
	/**
	 *	对象的槽道的名称 
	 */
	public byte[] poSlotName = null;
	/**
	 *	对象的子槽道的名称 
	 */
	public byte[] poSubSlotName = null;
	/**
	 *	对象所属的端口名称 
	 */
	public byte[] poPortName = null;
	/**
	 *	对象的别名 
	 */
	public byte[] poAliasName = null;
	
	
	/**
	 * constructor of QAsnProjectAlarmObjInfo without parameter
	 *
	 */
	public QAsnProjectAlarmObjInfo()
	{
		
	}
	
	/**
	 * constructed by given QAsnProjectAlarmObjInfo to have the same content as
	 * the given instance.
	 * @param arg 
	 */
	public QAsnProjectAlarmObjInfo(QAsnProjectAlarmObjInfo arg)
	{
		// The nested ID goes through QAsnUniResID's own copy constructor instead of sharing arg's
		// reference.
		objIndex = new QAsnUniResID(arg.objIndex);
		objType = arg.objType;
		maStatus = arg.maStatus;
		// Each byte array is reallocated and copied, so writing into this object's bytes leaves
		// arg's bytes untouched; a null source leaves the field null.
		if (arg.poNeIP != null) {
			poNeIP = new byte[arg.poNeIP.length];
			System.arraycopy(arg.poNeIP, 0, poNeIP, 0, arg.poNeIP.length);
		}
		if (arg.poNePhyID != null) {
			poNePhyID = new byte[arg.poNePhyID.length];
			System.arraycopy(arg.poNePhyID, 0, poNePhyID, 0, arg.poNePhyID.length);
		}
		if (arg.poOneName != null) {
			poOneName = new byte[arg.poOneName.length];
			System.arraycopy(arg.poOneName, 0, poOneName, 0, arg.poOneName.length);
		}
		if (arg.poNeName != null) {
			poNeName = new byte[arg.poNeName.length];
			System.arraycopy(arg.poNeName, 0, poNeName, 0, arg.poNeName.length);
		}
		// Integer is immutable, so sharing the same instance is enough here.
		if (arg.poShelfID != null) {
			poShelfID = arg.poShelfID;
		}
		if (arg.poSlotName != null) {
			poSlotName = new byte[arg.poSlotName.length];
			System.arraycopy(arg.poSlotName, 0, poSlotName, 0, arg.poSlotName.length);
		}
		if (arg.poSubSlotName != null) {
			poSubSlotName = new byte[arg.poSubSlotName.length];
			System.arraycopy(arg.poSubSlotName, 0, poSubSlotName, 0, arg.poSubSlotName.length);
		}
		if (arg.poPortName != null) {
			poPortName = new byte[arg.poPortName.length];
			System.arraycopy(arg.poPortName, 0, poPortName, 0, arg.poPortName.length);
		}
		if (arg.poAliasName != null) {
			poAliasName = new byte[arg.poAliasName.length];
			System.arraycopy(arg.poAliasName, 0, poAliasName, 0, arg.poAliasName.length);
		}
	}
	
	
	/** {@inheritDoc} */
	public void serialize(Encoder enc) throws FStruException
	{
		// The handle returned here must be passed to finishedBy at the end so the encoder closes
		// this sequence.
		int seq_nr = enc.serializeSequence();
		objIndex.serialize(enc);
		// BigInteger.valueOf keeps the sign, so the default -1 is sent as -1 and is not treated as
		// absent.
		enc.serializeInteger(BigInteger.valueOf(objType));
		enc.serializeInteger(BigInteger.valueOf(maStatus));
		// A null optional member is skipped entirely; the tag numbers 0 to 8 must stay in this
		// order and match deserialize.
		if (null != poNeIP) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poNeIP);
		}
		if (null != poNePhyID) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(poNePhyID);
		}
		if (null != poOneName) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(poOneName);
		}
		if (null != poNeName) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(poNeName);
		}
		if (null != poShelfID) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poShelfID.intValue()));
		}
		if (null != poSlotName) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeOctetString(poSlotName);
		}
		if (null != poSubSlotName) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeOctetString(poSubSlotName);
		}
		if (null != poPortName) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeOctetString(poPortName);
		}
		if (null != poAliasName) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeOctetString(poAliasName);
		}
		enc.finishedBy(seq_nr);
	}
	

	/** {@inheritDoc} */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Reads mirror serialize: the ID, then objType, then maStatus, then the tagged optional
		// fields.
		objIndex.deserialize(dec);
		// If the decoder yields null, the field keeps its previous value (-1 on a fresh object);
		// intValue keeps only the low 32 bits, so a sent 4294967301 (2^32 + 5) becomes 5.
		BigInteger value = dec.deserializeInteger();
		if (null != value) {
			objType = value.intValue();
		}
		value = dec.deserializeInteger();
		if (null != value) {
			maStatus = value.intValue();
		}
		// A field is read only when isNextOptional reports false for its tag; otherwise it keeps
		// its current value, so a reused instance keeps fields from an earlier decode.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poNeIP = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poNePhyID = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poOneName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poNeName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			// Preset to 0 so that a present tag whose integer decodes to null still gives a
			// non-null shelf ID of 0.
			poShelfID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			value = dec.deserializeInteger();
			if (null != value) {
				poShelfID = value.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poSlotName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poSubSlotName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			poPortName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			poAliasName = dec.deserializeOctetString();
		}
		// Closes the sequence opened at the top, using the same handle.
		dec.finishedBy(seq_nr);
	}
	

	/** {@inheritDoc} */
	public void print(PrintStream os, int indent)
	{
		int ii;
		// The caller prints any indentation before this opening brace; this method indents only
		// the inner lines and the closing brace.
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("objIndex = ");
		// Passing indent + 2 makes the nested structure's closing brace line up with this field's
		// name.
		objIndex.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("objType = ");
		os.print(objType);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("maStatus = ");
		os.print(maStatus);
		os.println(',');
		// Optional fields print only when non-null, each indented by indent + 2 and ended with a
		// comma; with indent 4, each field line starts with 6 spaces.
		if (null != poNeIP) {
			for (ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poNeIP = ");
			// Byte arrays are rendered by FStruFormat.convertToString and not printed as Java
			// array references.
			os.print(FStruFormat.convertToString(poNeIP));
			os.println(',');
		}
		if (null != poNePhyID) {
			for (ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poNePhyID = ");
			os.print(FStruFormat.convertToString(poNePhyID));
			os.println(',');
		}
		if (null != poOneName) {
			for (ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poOneName = ");
			os.print(FStruFormat.convertToString(poOneName));
			os.println(',');
		}
		if (null != poNeName) {
			for (ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poNeName = ");
			os.print(FStruFormat.convertToString(poNeName));
			os.println(',');
		}
		if (null != poShelfID) {
			for (ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poShelfID = ");
			os.print(poShelfID.toString());
			os.println(',');
		}
		if (null != poSlotName) {
			for (ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poSlotName = ");
			os.print(FStruFormat.convertToString(poSlotName));
			os.println(',');
		}
		if (null != poSubSlotName) {
			for (ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poSubSlotName = ");
			os.print(FStruFormat.convertToString(poSubSlotName));
			os.println(',');
		}
		if (null != poPortName) {
			for (ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poPortName = ");
			os.print(FStruFormat.convertToString(poPortName));
			os.println(',');
		}
		if (null != poAliasName) {
			for (ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poAliasName = ");
			os.print(FStruFormat.convertToString(poAliasName));
			// The alias line, as the last field, ends with a bare newline instead of a comma.
			os.println();
		}
		for (ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		// No newline follows the closing brace, so an enclosing print can append its own comma or
		// newline.
		os.print('}');
	}
	

	/** {@inheritDoc} */
	public void print(PrintStream os) {
		// A top-level dump starts with no indentation.
		print(os, 0);
	}
	
	/** {@inheritDoc} */
	public String toString()
	{
		// Renders through print into an in-memory buffer; both the PrintStream and baos.toString
		// use the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
	
}
