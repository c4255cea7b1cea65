/*
 * Holds a record of a required key, two required sub-lists and four optional members (an error
 * info, an attribute list and two integers), and converts it to and from an encoded SEQUENCE and
 * an indented text form. The three required members are always allocated and are written first, by
 * position. The optional ones stay null unless set and are written under tags (2, 0) to (2, 3) in
 * declaration order. deserialize reads them in that same order and uses the tag check to tell
 * which are present. toString returns the print output.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyFwrdTbl implements FStruct {
	
	/**
	 * Required members, created at construction. They must stay non-null, because serialize, print
	 * and the copy constructor use them without checks.
	 */
	public QAsnUniResID serviceKey = new QAsnUniResID(); // optional: false
	public QAsnModifySrvLinkList linkList = new QAsnModifySrvLinkList(); // optional: false
	public QAsnModifyPwe3SapList sapList = new QAsnModifyPwe3SapList(); // optional: false
	public QAsnErrInfo poResult = null; // optional: true
	public QAsnNVSList poExAttrList = null; // optional: true
	public Integer poDeployStatus = null; // optional: true
	public Integer poCompOperMask = null; // optional: true
	
	public QAsnModifyFwrdTbl() {
	}
	/**
	 * Deep-copies the key and both lists through their copy constructors, and does the same for
	 * each present optional object. The two Integer fields are assigned directly.
	 */
	public QAsnModifyFwrdTbl(QAsnModifyFwrdTbl arg) {
		this.serviceKey = new QAsnUniResID(arg.serviceKey);
		this.linkList = new QAsnModifySrvLinkList(arg.linkList);
		this.sapList = new QAsnModifyPwe3SapList(arg.sapList);
		if(arg.poResult != null) {
			this.poResult = new QAsnErrInfo(arg.poResult);
		}
		if(arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if(arg.poDeployStatus != null) {
			this.poDeployStatus = arg.poDeployStatus;
		}
		if(arg.poCompOperMask != null) {
			this.poCompOperMask = arg.poCompOperMask;
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		
		this.serviceKey.serialize(enc);
		// The two lists follow the key in a fixed order with no extra tag, so the reader must
		// decode them in exactly this order.
		this.linkList.serialize(enc);
		this.sapList.serialize(enc);
		if(this.poResult != null) {
			// Each present optional member goes out under its own tag. For example, poDeployStatus
			// is written under (2, 2) even when poResult and poExAttrList are absent, so the
			// reader matches on the tag, not the position.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poResult.serialize(enc);
		}
		if(this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.poExAttrList.serialize(enc);
		}
		if(this.poDeployStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(this.poDeployStatus.intValue()));
		}
		if(this.poCompOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		
		this.serviceKey.deserialize(dec);
		// The required members are decoded into the objects already held, not into fresh ones.
		this.linkList.deserialize(dec);
		this.sapList.deserialize(dec);
		// An optional field is read only when isNextOptional returns false for its tag. Otherwise
		// it keeps its prior value, which is null on a new instance.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poResult.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poExAttrList.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			// Starts at 0, so a present integer that decodes to null still leaves the field set. A
			// larger value is cut to its low 32 bits by intValue. The mask below is handled the
			// same way.
			this.poDeployStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi) {
				this.poDeployStatus = bi.intValue();
			}
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi) {
				this.poCompOperMask = bi.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Header line, then one line per present field at indent + 2, then the closing brace at indent
	 * with no newline after it. The three required fields are always printed.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		
		for(ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("serviceKey = ");
		this.serviceKey.print(os, indent + 2);
		os.println(',');
		
		for(ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("linkList = ");
		this.linkList.print(os, indent + 2);
		os.println(',');
		
		for(ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("sapList = ");
		this.sapList.print(os, indent + 2);
		os.println(',');
		
		if(this.poResult != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poResult = ");
			this.poResult.print(os, indent + 2);
			os.println(',');
		}
		if(this.poExAttrList != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if(this.poDeployStatus != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poDeployStatus = ");
			os.print(this.poDeployStatus.toString());
			os.println(',');
		}
		if(this.poCompOperMask != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
			os.println();
		}
		for(ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
