/*
 * Holds a request made of a list of JSON device entries, a name-value list, a type and a URL, plus
 * an optional task flag. It converts these to and from an encoded SEQUENCE. The four required
 * fields are written and read in fixed order, and the task flag follows only when present, marked
 * by an implicit tag built from (2, 0). The decoder checks for that tag before reading, so a
 * message without the flag leaves strTaskFlag untouched, which is null on a new object.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNeJsonReq implements FStruct {
	public QAsnNeJsonInfoList lstNeJson = new QAsnNeJsonInfoList();
	public QAsnNVSList attrValueList = new QAsnNVSList();
	public byte[] strType;
	public byte[] strUrl;
	/**
	 * Null means the optional flag is absent; serialize, deserialize, print and the copy
	 * constructor all test for it.
	 */
	public byte[] strTaskFlag = null;

	public QAsnNeJsonReq() {
	}
	
	/**
	 * Copies the nested lists through their copy constructors and the required arrays into new
	 * arrays. strType and strUrl must be non-null, while a null strTaskFlag is simply left null.
	 */
	public QAsnNeJsonReq(QAsnNeJsonReq arg) {
		lstNeJson = new QAsnNeJsonInfoList(arg.lstNeJson);
		attrValueList = new QAsnNVSList(arg.attrValueList);
		strType = new byte[arg.strType.length];
		System.arraycopy(arg.strType, 0, this.strType, 0, arg.strType.length);
		strUrl = new byte[arg.strUrl.length];
		System.arraycopy(arg.strUrl, 0, this.strUrl, 0, arg.strUrl.length);
		if (arg.strTaskFlag != null) {
			strTaskFlag = new byte[arg.strTaskFlag.length];
			System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.lstNeJson.serialize(enc);
		this.attrValueList.serialize(enc);
		enc.serializeOctetString(this.strType);
		enc.serializeOctetString(this.strUrl);
		// setNextImplicit applies the tag to the next value only, so it must be called just before
		// the octet string it marks.
		if (strTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2,
					0));
			enc.serializeOctetString(strTaskFlag);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.lstNeJson.deserialize(dec);
		this.attrValueList.deserialize(dec);
		this.strType = dec.deserializeOctetString();
		this.strUrl = dec.deserializeOctetString();
		// isNextOptional returning false means the next element carries the flag's tag, so it is
		// read with the same implicit tag the encoder set.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			strTaskFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("lstNeJson = ");
		this.lstNeJson.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("attrValueList = ");
		this.attrValueList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("strType = ");
		os.print(FStruFormat.convertToString(this.strType));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("strUrl = ");
		os.print(FStruFormat.convertToString(this.strUrl));
		os.println(',');
		if (strTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("strTaskFlag = ");
			os.print(FStruFormat.convertToString(strTaskFlag));
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');	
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
