/*
 * Carries a route-preview request as an element identifier, two octet strings, a backup flag and
 * three optional parts, and converts it to and from an encoded SEQUENCE through the FStruct
 * encoder and decoder. serialize writes the four required items in a fixed order, then writes each
 * optional part only when it is non-null, marked with its own context tag. deserialize reads the
 * items back in that same order and checks each tag before it allocates an optional member. print
 * renders a nested text form, which toString captures into a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPreviewRSVPTnlRouteParam implements FStruct {
	public int neID;// 网元标识，默认值-1

	public byte[] strSn;// DLL号/网管标识

	public byte[] strDestination;// 隧道宿端结点地址

	public BigInteger iIsPreviewBackup;// IsPreviewBackUp=0表示预览主用，IsPreviewBackUp=1表示预览备用

	public QAsnExpath poMainPath;// 主路径，可选字段

	public QAsnExpath poBackupPath;// 备路径，可选字段

	public QAsnNVSList poExAttrList;// 隧道扩展属性，可选字段

	/**
	 * Leaves strSn, strDestination and iIsPreviewBackup null, and print dereferences
	 * iIsPreviewBackup, so that field needs a value first. neID starts at -1, and deserialize
	 * keeps that value if the decoder yields no integer.
	 */
	public QAsnPreviewRSVPTnlRouteParam() {
		super();
		neID = -1;
		poMainPath = null;
		poBackupPath = null;
		poExAttrList = null;
	}

	/**
	 * Copies arg field by field. The byte arrays are cloned and each non-null optional is rebuilt
	 * through its own copy constructor, so edits to the copy's arrays do not reach arg. arg.strSn
	 * and arg.strDestination must be non-null, or reading their length throws
	 * NullPointerException.
	 */
	public QAsnPreviewRSVPTnlRouteParam(
		QAsnPreviewRSVPTnlRouteParam arg) {
		super();
		neID = arg.neID;
		strSn = new byte[arg.strSn.length];
		System.arraycopy(arg.strSn, 0, this.strSn, 0, arg.strSn.length);
		strDestination = new byte[arg.strDestination.length];
		System.arraycopy(arg.strDestination, 0, this.strDestination, 0,
			arg.strDestination.length);
		iIsPreviewBackup = arg.iIsPreviewBackup;
		if (arg.poMainPath != null) {
			poMainPath = new QAsnExpath(arg.poMainPath);
		}
		if (arg.poBackupPath != null) {
			poBackupPath = new QAsnExpath(arg.poBackupPath);
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	/**
	 * The order here fixes the encoded layout and must match deserialize. neID is widened to
	 * BigInteger, so the default -1 goes out as INTEGER -1. Each optional member is preceded by
	 * setNextImplicit with tag number 0, 1 or 2, which lets the decoder tell which optionals are
	 * present when some are skipped.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.neID));
		enc.serializeOctetString(this.strSn);
		enc.serializeOctetString(this.strDestination);
		enc.serializeInteger(this.iIsPreviewBackup);
		if (this.poMainPath != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
				0));
			this.poMainPath.serialize(enc);
		}
		if (this.poBackupPath != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
				1));
			this.poBackupPath.serialize(enc);
		}
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
				2));
			this.poExAttrList.serialize(enc);
		}
		// Closes the sequence opened above, using the number that serializeSequence returned.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = null;
		// A null result leaves neID unchanged, and intValue keeps only the low 32 bits of a larger
		// value.
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.neID = bi.intValue();
		}
		this.strSn = dec.deserializeOctetString();
		this.strDestination = dec.deserializeOctetString();
		this.iIsPreviewBackup = dec.deserializeInteger();
		// Decodes the main path only when isNextOptional reports false for tag 0. Otherwise the
		// field keeps its current value, which is null on a freshly built object. The tags are
		// checked in ascending order because that is the order serialize writes them.
		if (!dec.isNextOptional(Decoder.buildTag(2,
			0))) {
			this.poMainPath = new QAsnExpath();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poMainPath.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,
			1))) {
			this.poBackupPath = new QAsnExpath();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poBackupPath.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,
			2))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes one field per line at indent+2 spaces, so indent 0 gives "  neID = -1,". Nested
	 * optionals are printed at indent+2 and absent optionals are omitted. The closing brace is
	 * printed without a newline, so a caller can append a separator.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print((this.neID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strSn = ");
		os.print(FStruFormat.convertToString(this.strSn));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strDestination = ");
		os.print(FStruFormat.convertToString(this.strDestination));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iIsPreviewBackup = ");
		os.print(this.iIsPreviewBackup.toString());
		os.println(',');
		if (this.poMainPath != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poMainPath = ");
			this.poMainPath.print(os, indent + 2);
			os.println(',');
		}
		if (this.poBackupPath != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poBackupPath = ");
			this.poBackupPath.print(os, indent + 2);
			os.println(',');
		}
		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			// The last optional ends with a bare newline instead of a comma. If it is absent, the
			// preceding line keeps its trailing comma.
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Captures the output of print(os, 0) in memory and decodes it with the platform default
	 * charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
