/*
 * Holds one peer record and encodes it as a SEQUENCE through an FStru Encoder and Decoder. The
 * record has a node id, two address byte strings, a status and six optional members. Optional
 * members are null when absent: serialize writes each one only when set, under implicit tags (2,
 * 0) to (2, 5) in field order, and deserialize reads a member only when isNextOptional returns
 * false for its tag. Mandatory and optional fields therefore interleave in one fixed order that
 * both methods must share. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpVPNV4Peer implements FStruct {

	public int neID = -1;
	/**
	 * Boxed Integer so that null can mean the element is absent; the same holds for the other
	 * Integer fields.
	 */
	public Integer poVrID = null;
	public QAsnUniResID poConnIf = null;
	public byte[] connIp;
	public byte[] peerAddr;
	public int status = -1;
	public Integer poUpe = null;
	public Integer poReflectClient = null;
	public Integer poNextHopLocal = null;
	public QAsnNVSList poExAttrList = null;

	public QAsnBgpVPNV4Peer() {
	}

	/**
	 * connIp and peerAddr are cloned and must be non-null in arg. Integer is immutable, so its
	 * reference is reused, while poConnIf and poExAttrList are rebuilt through their copy
	 * constructors.
	 */
	public QAsnBgpVPNV4Peer(QAsnBgpVPNV4Peer arg) {
		neID = arg.neID;
		if (arg.poVrID != null) {
			poVrID = arg.poVrID;
		}
		if (arg.poConnIf != null) {
			poConnIf = new QAsnUniResID(arg.poConnIf);
		}
		connIp = new byte[arg.connIp.length];
		System.arraycopy(arg.connIp, 0, connIp, 0, arg.connIp.length);
		peerAddr = new byte[arg.peerAddr.length];
		System.arraycopy(arg.peerAddr, 0, peerAddr, 0, arg.peerAddr.length);
		status = arg.status;
		if (arg.poUpe != null) {
			poUpe = arg.poUpe;
		}
		if (arg.poReflectClient != null) {
			poReflectClient = arg.poReflectClient;
		}
		if (arg.poNextHopLocal != null) {
			poNextHopLocal = arg.poNextHopLocal;
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();

		// neID is mandatory and written first; a value of -1 is still written, as the integer -1.
		enc.serializeInteger(BigInteger.valueOf(neID));

		// Each optional member is written only when non-null and is tagged implicitly. The tag
		// number follows the member's place among the optional members, not its place in the
		// sequence: poUpe is the third optional member, so it gets (2, 2).
		if (poVrID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
		}

		if (poConnIf != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poConnIf.serialize(enc);
		}

		enc.serializeOctetString(connIp);

		enc.serializeOctetString(peerAddr);

		enc.serializeInteger(BigInteger.valueOf(status));

		if (poUpe != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(poUpe.intValue()));
		}

		if (poReflectClient != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poReflectClient.intValue()));
		}

		if (poNextHopLocal != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poNextHopLocal.intValue()));
		}

		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();

		BigInteger tmp = dec.deserializeInteger();
		if (null != tmp) {
			neID = tmp.intValue();
		}

		// A present element is first set to 0, so if deserializeInteger then returns null, poVrID
		// stays non-null and still counts as present; print shows it, and a later serialize writes
		// it back as 0.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poVrID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			tmp = dec.deserializeInteger();
			if (null != tmp) {
				// Autoboxing turns the int into an Integer; as with neID, values outside the int
				// range wrap to their low 32 bits.
				poVrID = tmp.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poConnIf = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poConnIf.deserialize(dec);
		}

		// connIp and peerAddr are mandatory and sit between the optional (2, 1) and (2, 2)
		// elements, so they must be read exactly here.
		connIp = dec.deserializeOctetString();

		peerAddr = dec.deserializeOctetString();

		tmp = dec.deserializeInteger();
		if (null != tmp) {
			status = tmp.intValue();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poUpe = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			tmp = dec.deserializeInteger();
			if (null != tmp) {
				poUpe = tmp.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poReflectClient = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			tmp = dec.deserializeInteger();
			if (null != tmp) {
				poReflectClient = tmp.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poNextHopLocal = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			tmp = dec.deserializeInteger();
			if (null != tmp) {
				poNextHopLocal = tmp.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poExAttrList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Same layout as the other print methods: optional members get a line only when non-null, and
	 * the closing brace has no trailing newline.
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');

		if (poVrID != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poVrID = ");
			os.print(poVrID.toString());
			os.println(',');
		}

		if (poConnIf != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poConnIf = ");
			poConnIf.print(os, indent + 2);
			os.println(',');
		}

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("connIp = ");
		os.print(FStruFormat.convertToString(connIp));
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("peerAddr = ");
		os.print(FStruFormat.convertToString(peerAddr));
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("status = ");
		os.print(status);
		os.println(',');

		if (poUpe != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poUpe = ");
			os.print(poUpe.toString());
			os.println(',');
		}

		if (poReflectClient != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poReflectClient = ");
			os.print(poReflectClient.toString());
			os.println(',');
		}

		if (poNextHopLocal != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poNextHopLocal = ");
			os.print(poNextHopLocal.toString());
			os.println(',');
		}

		if (poExAttrList != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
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
	 * Renders the print output into a buffer and returns it as a String decoded with the default
	 * charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
