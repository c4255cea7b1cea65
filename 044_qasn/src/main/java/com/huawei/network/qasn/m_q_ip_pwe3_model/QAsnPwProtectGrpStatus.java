/*
 * Models a protection group status record: one required key followed by four optional parts, each
 * either null (absent) or an object the record owns. serialize and deserialize walk the same fixed
 * order: the key first, then the optional parts under implicit tag numbers 0 to 3. An optional
 * part is written only when it is non-null, and read only when the decoder finds its tag next. The
 * copy constructor deep-copies each present part through that part's own copy constructor, and
 * print writes only the present parts, in the same order.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/********************************************************************************
 * struct QAsnPwProtectGrpStatus 
 * { 
 * QAsnPwProtectGrpKey   pgKey,
 * QAsnPwApsPGStatus    poPwApsStatus,--optional
 * QAsnPwRdncyPGStatus  poPwRdncyStatus,--optional
 * QAsnErrInfo           poResult,--optional
 * QAsnNVSList           poExAttrList --optional
 * }
 ********************************************************************************/
public class QAsnPwProtectGrpStatus implements FStruct {
	/**
	 * Required part: the default constructor creates it, and it is encoded without a tag, so it
	 * must stay non-null for serialize, deserialize and print.
	 */
	public QAsnPwProtectGrpKey pgKey;

	/**
	 * The // =n note on each optional field is the second argument of the tag that field is
	 * written and read under.
	 */
	public QAsnPwApsPGStatus poPwApsStatus;// =0

	public QAsnPwRdncyPGStatus poPwRdncyStatus;// =1

	public QAsnErrInfo poResult;// =2

	public QAsnNVSList poExAttrList;// =3

	public QAsnPwProtectGrpStatus() {
		pgKey = new QAsnPwProtectGrpKey();
		poPwApsStatus = null;
		poPwRdncyStatus = null;
		poResult = null;
		poExAttrList = null;

	}

	/**
	 * arg.pgKey must be non-null; optional parts absent in arg stay null in the copy.
	 */
	public QAsnPwProtectGrpStatus(QAsnPwProtectGrpStatus arg) {
		this.pgKey = new QAsnPwProtectGrpKey(
				(QAsnPwProtectGrpKey) arg.pgKey);
		if (arg.poPwApsStatus != null)
			this.poPwApsStatus = new QAsnPwApsPGStatus(
					(QAsnPwApsPGStatus) arg.poPwApsStatus);
		if (arg.poPwRdncyStatus != null)
			this.poPwRdncyStatus = new QAsnPwRdncyPGStatus(
					(QAsnPwRdncyPGStatus) arg.poPwRdncyStatus);
		if (arg.poResult != null)
			this.poResult = new QAsnErrInfo((QAsnErrInfo) arg.poResult);
		if (arg.poExAttrList != null)
			this.poExAttrList = new QAsnNVSList((QAsnNVSList) arg.poExAttrList);

	}

	/**
	 * The field order here must match deserialize, which reads the parts back in this sequence and
	 * uses the tag numbers to tell which optional ones are present.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		pgKey.serialize(enc);

		// setNextImplicit is called just before the part encodes itself, which pairs tag n with
		// the field marked =n; for example, a record with only poResult set writes the key and
		// then one part under tag (2, 2).
		if (poPwApsStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poPwApsStatus.serialize(enc);
		}
		if (poPwRdncyStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poPwRdncyStatus.serialize(enc);
		}
		if (poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poResult.serialize(enc);
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		pgKey.deserialize(dec);

		// When isNextOptional returns false, the part with this tag is treated as present, so a
		// fresh object is made and read under the same implicit tag; otherwise the field is not
		// assigned, which leaves it null in a new record.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poPwApsStatus = new QAsnPwApsPGStatus();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poPwApsStatus.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poPwRdncyStatus = new QAsnPwRdncyPGStatus();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poPwRdncyStatus.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			poResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);

	}

	/**
	 * Each present part except the last is followed by a comma. poExAttrList ends with a plain
	 * line break, so when it is absent, the previous part's comma comes directly before the
	 * closing brace.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("pgKey = ");
		pgKey.print(os, indent + 2);
		os.println(',');
		if (poPwApsStatus != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poPwApsStatus = ");
			poPwApsStatus.print(os, indent + 2);
			os.println(',');
		}
		if (poPwRdncyStatus != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poPwRdncyStatus = ");
			poPwRdncyStatus.print(os, indent + 2);
			os.println(',');
		}
		if (poResult != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poResult = ");
			poResult.print(os, indent + 2);
			os.println(',');
		}
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}// class
