/*
 * Carries a tunnel key plus seven optional attributes, each left null when absent, and moves them
 * through an encoded sequence. serialize writes the mandatory key untagged, then each non-null
 * optional field under its own implicit tag, numbered 0 to 6 in declaration order. deserialize
 * checks for those tags in the same order and fills only the fields it finds, so the write and
 * read order must stay matched. print lists the key and only the present fields, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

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
 * Data Type for tunnel key and signaling protocol.
 */

public class QAsnTunnelKeyAndSignalTypeInfo implements FStruct {
	/**
	 * This is the only mandatory member; it starts as a fresh instance so that deserialize can
	 * fill it in place.
	 */
	public QAsnUniResID oTunnelKey = new QAsnUniResID();
	public Integer iSignalType = null;
	public byte[] poTunnelAliasName = null;
	public QAsnUniResID poIncomingIfKey = null;
	public QAsnUniResID poOutgoingIfKey = null;
	public Integer poEnableStatus = null;
	public Integer poRunStatus = null;
	public Integer poDeployStatus = null;

	public QAsnTunnelKeyAndSignalTypeInfo() {

	}

	/**
	 * The key and interface objects are rebuilt through the QAsnUniResID copy constructor and the
	 * alias bytes are copied into a new array; optional fields that are null in arg stay null in
	 * the copy.
	 */
	public QAsnTunnelKeyAndSignalTypeInfo(QAsnTunnelKeyAndSignalTypeInfo arg) {
		oTunnelKey = new QAsnUniResID((QAsnUniResID) arg.oTunnelKey);
		if (arg.iSignalType != null) {
			iSignalType = arg.iSignalType;
		}
		if (arg.poTunnelAliasName != null) {
			poTunnelAliasName = new byte[arg.poTunnelAliasName.length];
			System.arraycopy(arg.poTunnelAliasName, 0, poTunnelAliasName, 0,
					arg.poTunnelAliasName.length);
		}
		if (arg.poIncomingIfKey != null) {
			poIncomingIfKey = new QAsnUniResID((QAsnUniResID) arg.poIncomingIfKey);
		}
		if (arg.poOutgoingIfKey != null) {
			poOutgoingIfKey = new QAsnUniResID((QAsnUniResID) arg.poOutgoingIfKey);
		}
		if (arg.poEnableStatus != null) {
			poEnableStatus = arg.poEnableStatus;
		}
		if (arg.poRunStatus != null) {
			poRunStatus = arg.poRunStatus;
		}
		if (arg.poDeployStatus != null) {
			poDeployStatus = arg.poDeployStatus;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		oTunnelKey.serialize(enc);
		if (iSignalType != null) {
			// setNextImplicit applies to the next value written, so it must come straight before
			// the serialize call it tags.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(iSignalType));
		}
		if (poTunnelAliasName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(poTunnelAliasName);
		}
		if (poIncomingIfKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poIncomingIfKey.serialize(enc);
		}
		if (poOutgoingIfKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poOutgoingIfKey.serialize(enc);
		}
		if (poEnableStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poEnableStatus));
		}
		if (poRunStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(poRunStatus));
		}
		if (poDeployStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(poDeployStatus));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		oTunnelKey.deserialize(dec);
		// The field is read only when isNextOptional returns false; otherwise it keeps its current
		// value, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2,
				0))) {
			// Once the tag is present, the field becomes 0 even if deserializeInteger then returns
			// null, so a present but empty integer reads back as 0 and not as null.
			iSignalType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			{
				BigInteger bi = dec.deserializeInteger();
				if (null != bi) {
					iSignalType = bi.intValue();
				}
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,
				1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poTunnelAliasName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,
				2))) {
			// A new instance is made only when the tag is present, so an absent key leaves the
			// field null.
			poIncomingIfKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poIncomingIfKey.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,
				3))) {
			poOutgoingIfKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poOutgoingIfKey.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,
				4))) {
			poEnableStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			{
				BigInteger bi = dec.deserializeInteger();
				if (null != bi) {
					poEnableStatus = bi.intValue();
				}
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,
				5))) {
			poRunStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			{
				BigInteger bi = dec.deserializeInteger();
				if (null != bi) {
					poRunStatus = bi.intValue();
				}
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,
				6))) {
			poDeployStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			{
				BigInteger bi = dec.deserializeInteger();
				if (null != bi) {
					poDeployStatus = bi.intValue();
				}
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oTunnelKey = ");
		oTunnelKey.print(os, indent + 2);
		os.println(',');

		// An absent optional field prints nothing at all, not even a placeholder line.
		if (iSignalType != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("iSignalType = ");
			os.print(iSignalType.toString());
			os.println(',');
		}

		if (poTunnelAliasName != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTunnelAliasName = ");
			os.print(FStruFormat.convertToString(poTunnelAliasName));
			os.println(',');
		}

		if (poIncomingIfKey != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poIncomingIfKey = ");
			poIncomingIfKey.print(os, indent + 2);
			os.println(',');
		}

		if (poOutgoingIfKey != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOutgoingIfKey = ");
			poOutgoingIfKey.print(os, indent + 2);
			os.println(',');
		}

		if (poEnableStatus != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poEnableStatus = ");
			os.print(poEnableStatus.toString());
			os.println(',');
		}

		if (poRunStatus != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poRunStatus = ");
			os.print(poRunStatus.toString());
			os.println(',');
		}

		// The last field ends with a bare newline instead of a comma; when poDeployStatus is null,
		// the trailing comma of the previous present field stays in front of the closing brace.
		if (poDeployStatus != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poDeployStatus = ");
			os.print(poDeployStatus.toString());
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * close flushes the PrintStream into the byte buffer before the buffer is turned into a String
	 * with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
