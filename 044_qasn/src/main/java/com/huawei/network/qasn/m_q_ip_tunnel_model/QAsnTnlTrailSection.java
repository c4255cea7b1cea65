/*
 * Encodes, decodes and prints a sequence that starts with serverType, which is always present and
 * untagged. Four optional members follow: a QAsnUniResID, an octet string and two integers. The
 * optional members use implicit tags (2, 0) to (2, 3) in field order. Each is written only when
 * non-null and read only when isNextOptional reports false for its tag, so serialize and
 * deserialize must keep the same order and tags.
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

public class QAsnTnlTrailSection implements FStruct {
	/**
	 * Defaults to -1, and that value is written as-is if it is never set, because serverType is
	 * always encoded.
	 */
	public int serverType = -1;
	public QAsnUniResID serverLinkResID = null;
	public byte[] sncID = null;
	public Integer iLabel = null;
	public Integer iRevLabel = null;

	public QAsnTnlTrailSection() {
	}

	/**
	 * sncID is copied into a new array of the same length, so the copy and the source never share
	 * bytes. serverLinkResID gets a new QAsnUniResID built from the source's.
	 */
	public QAsnTnlTrailSection(QAsnTnlTrailSection arg) {
		this.serverType = arg.serverType;

		if (arg.serverLinkResID != null) {
			this.serverLinkResID = new QAsnUniResID(arg.serverLinkResID);
		}

		if (arg.sncID != null) {
			this.sncID = new byte[arg.sncID.length];
			System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
		}

		if (arg.iLabel != null) {
			this.iLabel = arg.iLabel;
		}

		if (arg.iRevLabel != null) {
			this.iRevLabel = arg.iRevLabel;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// serverType goes first with no tag override, and deserialize reads it first with no
		// isNextOptional check.
		enc.serializeInteger(BigInteger.valueOf(this.serverType));
		if (this.serverLinkResID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.serverLinkResID.serialize(enc);
		}
		if (this.sncID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(this.sncID);
		}
		if (this.iLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(this.iLabel));
		}
		if (this.iRevLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(this.iRevLabel));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// If deserializeInteger returns null, serverType keeps its current value, which is -1 on a
		// new object.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.serverType = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.serverLinkResID = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.serverLinkResID.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			// sncID takes the array the decoder returns directly and, unlike the integer members,
			// gets no preset value.
			this.sncID = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			// The label is preset to 0 so it is present but 0 when deserializeInteger returns
			// null; otherwise intValue keeps the low 32 bits.
			this.iLabel = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.iLabel = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.iRevLabel = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.iRevLabel = bi1.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * serverType is printed on every call, while optional members appear only when non-null, with
	 * sncID formatted through FStruFormat.convertToString. Each member line ends with a comma
	 * except iRevLabel's, which ends with a newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2;) {
			os.print(' ');
			ii++;
		}
		os.print("serverType = ");
		os.print(this.serverType);
		os.println(',');
		if (this.serverLinkResID != null) {
			for (int ii = 0; ii < indent + 2;) {
				os.print(' ');
				ii++;
			}
			os.print("serverLinkResID = ");
			this.serverLinkResID.print(os, indent + 2);
			os.println(',');
		}
		if (this.sncID != null) {
			for (int ii = 0; ii < indent + 2;) {
				os.print(' ');
				ii++;
			}
			os.print("sncID = ");
			os.print(FStruFormat.convertToString(this.sncID));
			os.println(',');
		}
		if (this.iLabel != null) {
			for (int ii = 0; ii < indent + 2;) {
				os.print(' ');
				ii++;
			}
			os.print("iLabel = ");
			os.print(this.iLabel.toString());
			os.println(',');
		}
		if (this.iRevLabel != null) {
			for (int ii = 0; ii < indent + 2;) {
				os.print(' ');
				ii++;
			}
			os.print("iRevLabel = ");
			os.print(this.iRevLabel.toString());
			os.println();
		}
		for (int ii = 0; ii < indent;) {
			os.print(' ');
			ii++;
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
