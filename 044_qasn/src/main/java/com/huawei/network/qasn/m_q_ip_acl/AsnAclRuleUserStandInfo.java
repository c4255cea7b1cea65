/*
 * Carries one ACL rule record as an ASN.1 SEQUENCE for the fstru codec: two mandatory fields,
 * iResID and pResID, followed by fifteen optional fields, where a null field means absent.
 * serialize writes the mandatory fields and then each non-null optional field under its own
 * implicit tag, numbers 0 to 14 in tag class 2. deserialize reads them back in the same order,
 * probing each tag to decide whether the field is present. The copy constructor, print and
 * toString walk the same field list, so a field added to one must be added, with the same tag and
 * place, to the others.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAclRuleUserStandInfo implements FStruct {
	/**
	 * Mandatory integer written first in the sequence; no constructor here gives it a value, so it
	 * must be assigned before print, which throws NullPointerException while it is null.
	 */
	public BigInteger iResID;
	/**
	 * Mandatory second element; the no-argument constructor creates it so deserialize can fill it
	 * in place.
	 */
	public QAsnDistinguishedRes pResID;
	/**
	 * Each field from here to poExAttrList is optional: null leaves it out of the encoding and of
	 * print output, and its place in this list fixes its tag number, from poiAction at 0 through
	 * poExAttrList at 14.
	 */
	public AsnAclRuleActionEnum poiAction;
	public BigInteger poiProtocol;
	public AsnAclBool poisActive;
	public byte[] postrVpnInstance;
	public AsnAclRuleLocalInfo poSrc;
	public AsnAclRuleLocalInfo poDest;
	public AsnAclRuleIPPrecEnum poIPPrec;
	public BigInteger poiTos;
	public BigInteger poiDscp;
	public AsnAclBool poisFragment;
	public AsnAclBool poisLog;
	public AsnAclRuleIcmpInfo poIcmp;
	public byte[] postrTimeRange;
	public BigInteger poiTcpFlag;
	public QAsnNVSList poExAttrList;
	/**
	 * Starts a record with only pResID allocated, which is the state deserialize expects; the
	 * explicit null assignments match the fields' defaults.
	 */
	public AsnAclRuleUserStandInfo() {
		pResID = new QAsnDistinguishedRes();
		poiAction = null;
		poiProtocol = null;
		poisActive = null;
		postrVpnInstance = null;
		poSrc = null;
		poDest = null;
		poIPPrec = null;
		poiTos = null;
		poiDscp = null;
		poisFragment = null;
		poisLog = null;
		poIcmp = null;
		postrTimeRange = null;
		poiTcpFlag = null;
		poExAttrList = null;
	}
	public AsnAclRuleUserStandInfo(AsnAclRuleUserStandInfo arg) {
		// BigInteger values are immutable, so sharing the reference is enough, while the two byte
		// arrays are copied element by element and each nested record is rebuilt with its type's
		// copy constructor.
		this.iResID = arg.iResID;
		this.pResID = new QAsnDistinguishedRes(arg.pResID);
		// A null optional field in arg is skipped, so the matching field here keeps its default
		// null.
		if (arg.poiAction != null) {
			this.poiAction = new AsnAclRuleActionEnum(arg.poiAction);
		}
		if (arg.poiProtocol != null) {
			this.poiProtocol = arg.poiProtocol;
		}
		if (arg.poisActive != null) {
			this.poisActive = new AsnAclBool(arg.poisActive);
		}
		if (arg.postrVpnInstance != null) {
			this.postrVpnInstance = new byte[arg.postrVpnInstance.length];
			System.arraycopy(arg.postrVpnInstance, 0, this.postrVpnInstance, 0, arg.postrVpnInstance.length);
		}
		if (arg.poSrc != null) {
			this.poSrc = new AsnAclRuleLocalInfo(arg.poSrc);
		}
		if (arg.poDest != null) {
			this.poDest = new AsnAclRuleLocalInfo(arg.poDest);
		}
		if (arg.poIPPrec != null) {
			this.poIPPrec = new AsnAclRuleIPPrecEnum(arg.poIPPrec);
		}
		if (arg.poiTos != null) {
			this.poiTos = arg.poiTos;
		}
		if (arg.poiDscp != null) {
			this.poiDscp = arg.poiDscp;
		}
		if (arg.poisFragment != null) {
			this.poisFragment = new AsnAclBool(arg.poisFragment);
		}
		if (arg.poisLog != null) {
			this.poisLog = new AsnAclBool(arg.poisLog);
		}
		if (arg.poIcmp != null) {
			this.poIcmp = new AsnAclRuleIcmpInfo(arg.poIcmp);
		}
		if (arg.postrTimeRange != null) {
			this.postrTimeRange = new byte[arg.postrTimeRange.length];
			System.arraycopy(arg.postrTimeRange, 0, this.postrTimeRange, 0, arg.postrTimeRange.length);
		}
		if (arg.poiTcpFlag != null) {
			this.poiTcpFlag = arg.poiTcpFlag;
		}
		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		// The number returned here identifies the open sequence and is handed back to finishedBy
		// after the last field, so every field written between the two calls falls inside this
		// sequence.
		int seq_nr = enc.serializeSequence();
		// The two mandatory fields carry no tag override and are always written, in this order,
		// before any optional field.
		enc.serializeInteger(this.iResID);
		this.pResID.serialize(enc);
		if (this.poiAction != null) {
			// setNextImplicit comes immediately before the write it applies to, so poiAction is
			// encoded under tag 0 of class 2 in place of its type's own tag; deserialize probes
			// and reads with the same tag.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poiAction.serialize(enc);
		}
		if (this.poiProtocol != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(this.poiProtocol);
		}
		if (this.poisActive != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poisActive.serialize(enc);
		}
		if (this.postrVpnInstance != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(this.postrVpnInstance);
		}
		if (this.poSrc != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			this.poSrc.serialize(enc);
		}
		if (this.poDest != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			this.poDest.serialize(enc);
		}
		if (this.poIPPrec != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			this.poIPPrec.serialize(enc);
		}
		if (this.poiTos != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(this.poiTos);
		}
		if (this.poiDscp != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(this.poiDscp);
		}
		if (this.poisFragment != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			this.poisFragment.serialize(enc);
		}
		if (this.poisLog != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			this.poisLog.serialize(enc);
		}
		if (this.poIcmp != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			this.poIcmp.serialize(enc);
		}
		if (this.postrTimeRange != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			enc.serializeOctetString(this.postrTimeRange);
		}
		if (this.poiTcpFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			enc.serializeInteger(this.poiTcpFlag);
		}
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 14));
			this.poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		// Fields are read in the exact order serialize writes them; reordering either method
		// breaks decoding of data produced by the other.
		int seq_nr = dec.deserializeSequence();
		this.iResID = dec.deserializeInteger();
		this.pResID.deserialize(dec);
		// When isNextOptional reports false for tag 0 the field is treated as present and read; a
		// field judged absent is not assigned, so deserializing into an object that already held a
		// value leaves that old value in place rather than null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Structured fields get a fresh object before decoding, whereas integer and
			// octet-string fields take the value the decoder returns.
			this.poiAction = new AsnAclRuleActionEnum();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poiAction.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poiProtocol = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poisActive = new AsnAclBool();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poisActive.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.postrVpnInstance = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			this.poSrc = new AsnAclRuleLocalInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.poSrc.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			this.poDest = new AsnAclRuleLocalInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.poDest.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			this.poIPPrec = new AsnAclRuleIPPrecEnum();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			this.poIPPrec.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			this.poiTos = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			this.poiDscp = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			this.poisFragment = new AsnAclBool();
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			this.poisFragment.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			this.poisLog = new AsnAclBool();
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			this.poisLog.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			this.poIcmp = new AsnAclRuleIcmpInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			this.poIcmp.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			this.postrTimeRange = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
			dec.setNextImplicit(Decoder.buildTag(2, 13));
			this.poiTcpFlag = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 14));
			this.poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Writes the record as text: a header line, then one indented "name = value," line per
	 * mandatory or non-null field, then '}' indented by the caller's indent. With indent 0, iResID
	 * 7 and no optional fields, the output is the header, "  iResID = 7,", "  pResID = " followed
	 * by pResID's own text and ",", then "}" on its own line.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("iResID = ");
		os.print(this.iResID.toString());
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("pResID = ");
		// Nested values receive indent+2, the column at which this field's name starts.
		this.pResID.print(os, indent+2);
		os.println(',');
		if (this.poiAction != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poiAction = ");
			this.poiAction.print(os, indent+2);
			os.println(',');
		}
		if (this.poiProtocol != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poiProtocol = ");
			os.print(this.poiProtocol.toString());
			os.println(',');
		}
		if (this.poisActive != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poisActive = ");
			this.poisActive.print(os, indent+2);
			os.println(',');
		}
		if (this.postrVpnInstance != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("postrVpnInstance = ");
			os.print(FStruFormat.convertToString(this.postrVpnInstance));
			os.println(',');
		}
		if (this.poSrc != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poSrc = ");
			this.poSrc.print(os, indent+2);
			os.println(',');
		}
		if (this.poDest != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poDest = ");
			this.poDest.print(os, indent+2);
			os.println(',');
		}
		if (this.poIPPrec != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poIPPrec = ");
			this.poIPPrec.print(os, indent+2);
			os.println(',');
		}
		if (this.poiTos != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poiTos = ");
			os.print(this.poiTos.toString());
			os.println(',');
		}
		if (this.poiDscp != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poiDscp = ");
			os.print(this.poiDscp.toString());
			os.println(',');
		}
		if (this.poisFragment != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poisFragment = ");
			this.poisFragment.print(os, indent+2);
			os.println(',');
		}
		if (this.poisLog != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poisLog = ");
			this.poisLog.print(os, indent+2);
			os.println(',');
		}
		if (this.poIcmp != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poIcmp = ");
			this.poIcmp.print(os, indent+2);
			os.println(',');
		}
		if (this.postrTimeRange != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("postrTimeRange = ");
			os.print(FStruFormat.convertToString(this.postrTimeRange));
			os.println(',');
		}
		if (this.poiTcpFlag != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poiTcpFlag = ");
			os.print(this.poiTcpFlag.toString());
			os.println(',');
		}
		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent+2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent+2);
			// poExAttrList alone ends with a plain line break instead of ',', so when it is absent
			// the last printed field's line still ends with a comma before '}'.
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	public void print(PrintStream os) {
		this.print(os, 0);
	}
	/**
	 * Renders print at indent 0 into an in-memory buffer; closing the PrintStream flushes it
	 * before the bytes are turned back into a String with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
