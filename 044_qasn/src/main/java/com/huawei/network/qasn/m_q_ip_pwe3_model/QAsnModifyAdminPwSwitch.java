/*
 * Holds one record made of a required key and eight optional members (four more keys, two error
 * infos, an attribute list and an integer mask), and converts it to and from an encoded SEQUENCE
 * and an indented text form. The required key is always allocated. Each optional member stays null
 * until a caller sets it or deserialize finds it in the input. serialize and deserialize must walk
 * the members in the same fixed order with the same tag numbers, because the decoder recognises an
 * optional member only by the tag of the next element. toString returns what print writes.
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

/**
 * Implements FStruct, so lists and other records can nest it and call serialize, deserialize and
 * print on it like any other member.
 */
public class QAsnModifyAdminPwSwitch implements FStruct {
	
	/**
	 * Required member, created up front and written without an extra tag. It must stay non-null,
	 * because serialize, print and the copy constructor use it without a check.
	 */
	public QAsnUniResID pwSwitchKey = new QAsnUniResID(); // optional: false
	/**
	 * The eight fields below are optional, and null means absent. When present, each is written
	 * under tag (2, n), with n running from 0 to 7 in declaration order.
	 */
	public QAsnUniResID poOldLeftAdminPwKey = null; // optional: true
	public QAsnUniResID poOldRightAdminPwKey = null; // optional: true
	public QAsnUniResID poNewLeftAdminPwKey = null; // optional: true
	public QAsnUniResID poNewRightAdminPwKey = null; // optional: true
	public QAsnErrInfo poLeftResult = null; // optional: true
	public QAsnErrInfo poRightResult = null; // optional: true
	public QAsnNVSList poExAttrList = null; // optional: true
	public Integer poCompOperMask = null; // optional: true
	
	public QAsnModifyAdminPwSwitch() {
	}
	/**
	 * Deep copy: the key and each present object member get their own copy through their copy
	 * constructors, and absent members stay null. The Integer mask is assigned directly.
	 */
	public QAsnModifyAdminPwSwitch(QAsnModifyAdminPwSwitch arg) {
		this.pwSwitchKey = new QAsnUniResID(arg.pwSwitchKey);
		if(arg.poOldLeftAdminPwKey != null) {
			this.poOldLeftAdminPwKey = new QAsnUniResID(arg.poOldLeftAdminPwKey);
		}
		if(arg.poOldRightAdminPwKey != null) {
			this.poOldRightAdminPwKey = new QAsnUniResID(arg.poOldRightAdminPwKey);
		}
		if(arg.poNewLeftAdminPwKey != null) {
			this.poNewLeftAdminPwKey = new QAsnUniResID(arg.poNewLeftAdminPwKey);
		}
		if(arg.poNewRightAdminPwKey != null) {
			this.poNewRightAdminPwKey = new QAsnUniResID(arg.poNewRightAdminPwKey);
		}
		if(arg.poLeftResult != null) {
			this.poLeftResult = new QAsnErrInfo(arg.poLeftResult);
		}
		if(arg.poRightResult != null) {
			this.poRightResult = new QAsnErrInfo(arg.poRightResult);
		}
		if(arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if(arg.poCompOperMask != null) {
			this.poCompOperMask = arg.poCompOperMask;
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		// The returned number identifies the open sequence and is handed to finishedBy after the
		// last member to close it.
		int seq_nr = enc.serializeSequence();
		
		// The key comes first with no extra tag, so the reader decodes it by position.
		this.pwSwitchKey.serialize(enc);
		if(this.poOldLeftAdminPwKey != null) {
			// Each present optional member is preceded by its own tag. For example, with only
			// poLeftResult and poCompOperMask set, the body is the key, then an element tagged (2,
			// 4), then one tagged (2, 7).
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poOldLeftAdminPwKey.serialize(enc);
		}
		if(this.poOldRightAdminPwKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.poOldRightAdminPwKey.serialize(enc);
		}
		if(this.poNewLeftAdminPwKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poNewLeftAdminPwKey.serialize(enc);
		}
		if(this.poNewRightAdminPwKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			this.poNewRightAdminPwKey.serialize(enc);
		}
		if(this.poLeftResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			this.poLeftResult.serialize(enc);
		}
		if(this.poRightResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			this.poRightResult.serialize(enc);
		}
		if(this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			this.poExAttrList.serialize(enc);
		}
		if(this.poCompOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			// The int mask is widened to a BigInteger because the encoder's integer call takes a
			// BigInteger.
			enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		
		this.pwSwitchKey.deserialize(dec);
		// A false result from isNextOptional for tag (2, 0) is taken to mean the field is present,
		// and only then is it allocated and read. Otherwise the field keeps its current value,
		// which is null on a new instance. The same pattern repeats for tags 1 to 7.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poOldLeftAdminPwKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poOldLeftAdminPwKey.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poOldRightAdminPwKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poOldRightAdminPwKey.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poNewLeftAdminPwKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poNewLeftAdminPwKey.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.poNewRightAdminPwKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.poNewRightAdminPwKey.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			this.poLeftResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.poLeftResult.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			this.poRightResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.poRightResult.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			this.poExAttrList.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			// Starts at 0, so a present field whose decoded value comes back null still ends up as
			// 0. A decoded value beyond the int range keeps only its low 32 bits through intValue.
			this.poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi) {
				this.poCompOperMask = bi.intValue();
			}
		}
		// Closes the sequence opened above. Its return value is ignored here.
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Writes the opening brace where the caller left the cursor, then each present field on its
	 * own line at indent + 2, with nested values given indent + 2 as their base. The closing brace
	 * goes at indent with no newline after it. With indent 0, fields start at column 2.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		
		for(ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pwSwitchKey = ");
		this.pwSwitchKey.print(os, indent + 2);
		os.println(',');
		
		if(this.poOldLeftAdminPwKey != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poOldLeftAdminPwKey = ");
			this.poOldLeftAdminPwKey.print(os, indent + 2);
			os.println(',');
		}
		if(this.poOldRightAdminPwKey != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poOldRightAdminPwKey = ");
			this.poOldRightAdminPwKey.print(os, indent + 2);
			os.println(',');
		}
		if(this.poNewLeftAdminPwKey != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poNewLeftAdminPwKey = ");
			this.poNewLeftAdminPwKey.print(os, indent + 2);
			os.println(',');
		}
		if(this.poNewRightAdminPwKey != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poNewRightAdminPwKey = ");
			this.poNewRightAdminPwKey.print(os, indent + 2);
			os.println(',');
		}
		if(this.poLeftResult != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poLeftResult = ");
			this.poLeftResult.print(os, indent + 2);
			os.println(',');
		}
		if(this.poRightResult != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poRightResult = ");
			this.poRightResult.print(os, indent + 2);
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
		if(this.poCompOperMask != null) {
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			// This last field ends with a bare newline instead of a comma.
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
	
	/**
	 * Captures print output in an in-memory buffer and turns it into a String using the platform
	 * default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
