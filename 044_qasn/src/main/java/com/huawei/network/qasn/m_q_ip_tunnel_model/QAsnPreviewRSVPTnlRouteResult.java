/*
 * Holds the result of a route preview: a required identifier, an error-info block and two route
 * lists, plus five optional octet strings or lists. serialize writes the four required items
 * untagged in a fixed order, then each non-null optional under context tags 0 to 4. deserialize
 * mirrors that order, decoding into the required members it already owns and allocating an
 * optional only when its tag comes next. print and toString give a readable nested dump of the
 * same fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPreviewRSVPTnlRouteResult implements FStruct {
	public byte[] strSn;// DLL号/网管标识，必填字段

	public QAsnErrInfoReturn oResult;// 错误结果码，必填字段

	public QAsnRSVPTnlPreviewRouteList lstMainPathPreviewRoute;// 隧道主路径预览路由集合

	public QAsnRSVPTnlPreviewRouteList lstBackupPathPreviewRoute;// 隧道备路径预览路由集合

	public byte[] poMainPathNe;// 当前隧道主路径的真实头结点的网元标识, 可选字段

	public byte[] poBackupPathNe;// 当前隧道备路径的真实头结点的网元标识, 可选字段

	public QAsnStrList poMainPath;// 隧道主路径，可选字段

	public QAsnStrList poBackupPath;// 隧道备路径，可选字段

	public QAsnNVSList poExAttrList;// 隧道扩展属性，可选字段

	/**
	 * Creates oResult and both route lists up front because deserialize decodes into them in place
	 * without allocating. strSn stays null until it is set or decoded, and the optionals start
	 * null, which means absent.
	 */
	public QAsnPreviewRSVPTnlRouteResult() {
		super();
		poMainPathNe = null;
		poBackupPathNe = null;
		poMainPath = null;
		poBackupPath = null;
		poExAttrList = null;
		this.oResult = new QAsnErrInfoReturn();
		this.lstMainPathPreviewRoute = new QAsnRSVPTnlPreviewRouteList();
		this.lstBackupPathPreviewRoute = new QAsnRSVPTnlPreviewRouteList();
	}

	/**
	 * Copies the arrays and rebuilds each member through its copy constructor, and arg.strSn must
	 * be non-null. The optional byte arrays are copied only when present, so a null optional stays
	 * null in the copy.
	 */
	public QAsnPreviewRSVPTnlRouteResult(
		QAsnPreviewRSVPTnlRouteResult arg) {
		super();
		this.strSn = new byte[arg.strSn.length];
		System.arraycopy(arg.strSn, 0, this.strSn, 0, arg.strSn.length);
		this.oResult = new QAsnErrInfoReturn(arg.oResult);
		this.lstMainPathPreviewRoute = new QAsnRSVPTnlPreviewRouteList(
			arg.lstMainPathPreviewRoute);
		this.lstBackupPathPreviewRoute = new QAsnRSVPTnlPreviewRouteList(
			arg.lstBackupPathPreviewRoute);
		if (arg.poMainPathNe != null) {
			poMainPathNe = new byte[arg.poMainPathNe.length];
			System.arraycopy(arg.poMainPathNe, 0, this.poMainPathNe, 0,
				arg.poMainPathNe.length);
		}
		if (arg.poBackupPathNe != null) {
			poBackupPathNe = new byte[arg.poBackupPathNe.length];
			System.arraycopy(arg.poBackupPathNe, 0, this.poBackupPathNe, 0,
				arg.poBackupPathNe.length);
		}
		if (arg.poMainPath != null) {
			poMainPath = new QAsnStrList(arg.poMainPath);
		}
		if (arg.poBackupPath != null) {
			poBackupPath = new QAsnStrList(arg.poBackupPath);
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	/**
	 * The required items carry no tag, so the decoder relies only on their order. The optional
	 * items get tags 0 through 4 in declaration order, so a result with only poMainPath and
	 * poExAttrList set emits tags 2 and 4.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.strSn);
		this.oResult.serialize(enc);
		this.lstMainPathPreviewRoute.serialize(enc);
		this.lstBackupPathPreviewRoute.serialize(enc);
		// The optional identifier byte arrays are encoded directly as octet strings under their
		// tag, not through a wrapper object.
		if (this.poMainPathNe != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
				0));
			enc.serializeOctetString(this.poMainPathNe);
		}
		if (this.poBackupPathNe != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
				1));
			enc.serializeOctetString(this.poBackupPathNe);
		}
		if (this.poMainPath != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
				2));
			this.poMainPath.serialize(enc);
		}
		if (this.poBackupPath != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
				3));
			this.poBackupPath.serialize(enc);
		}
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
				4));
			this.poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Must read in the same order serialize writes, because an item out of place would be decoded
	 * as the wrong field. Relies on the constructor having created oResult and both lists.
	 * Optional members absent from the input keep whatever value they had, which is null on a new
	 * object.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.strSn = dec.deserializeOctetString();
		this.oResult.deserialize(dec);
		this.lstMainPathPreviewRoute.deserialize(dec);
		this.lstBackupPathPreviewRoute.deserialize(dec);
		// When tag 0 is present the main-path identifier follows. setNextImplicit is given the
		// same tag the encoder used, so the following read matches it.
		if (!dec.isNextOptional(Decoder.buildTag(2,
			0))) {
			dec.setNextImplicit(Decoder.buildTag(
				2, 0));
			this.poMainPathNe = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,
			1))) {
			dec.setNextImplicit(Decoder.buildTag(
				2, 1));
			this.poBackupPathNe = dec.deserializeOctetString();
		}
		// The list optionals need a fresh object before decoding, because the default constructor
		// leaves them null.
		if (!dec.isNextOptional(Decoder.buildTag(2,
			2))) {
			this.poMainPath = new QAsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2,
				2));
			this.poMainPath.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,
			3))) {
			this.poBackupPath = new QAsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2,
				3));
			this.poBackupPath.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,
			4))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,
				4));
			this.poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Required fields are always printed, each followed by a comma, and optionals are skipped when
	 * null. Field lines start with indent+2 spaces, so indent 0 gives two, and nested blocks are
	 * passed indent+2.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strSn = ");
		os.print(FStruFormat.convertToString(this.strSn));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oResult = ");
		this.oResult.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lstMainPathPreviewRoute = ");
		this.lstMainPathPreviewRoute.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lstBackupPathPreviewRoute = ");
		this.lstBackupPathPreviewRoute.print(os, indent + 2);
		os.println(',');
		if (this.poMainPathNe != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poMainPathNe = ");
			os.print(FStruFormat.convertToString(this.poMainPathNe));
			os.println(',');
		}
		if (this.poBackupPathNe != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poBackupPathNe = ");
			os.print(FStruFormat.convertToString(this.poBackupPathNe));
			os.println(',');
		}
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
			// Only the last optional ends without a comma. When poExAttrList is null, the previous
			// line's trailing comma remains before the closing brace.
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
	 * Renders the output of print(os, 0) into memory and converts it with the platform default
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
