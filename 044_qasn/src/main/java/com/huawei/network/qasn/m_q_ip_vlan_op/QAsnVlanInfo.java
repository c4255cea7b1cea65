/*
 * Holds one VLAN record and converts it to and from an encoded sequence through the
 * net.quarania.fstru Encoder and Decoder, and can also write it out as text. serialize and
 * deserialize walk the fields in the same fixed order. Mandatory fields are written without a tag.
 * Each optional field is written only when non-null, behind an implicit tag (2, n), with n running
 * from 0 to 12 in field order. deserialize depends on that order, so adding or moving a field
 * means changing serialize, deserialize, the copy constructor and print together.
 */
package com.huawei.network.qasn.m_q_ip_vlan_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnMacLearning;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVlanInfo implements FStruct {

	/**
	 * Boxed and reference fields like this one are optional: null means absent, and nothing is
	 * encoded or printed for them.
	 */
	public Integer operBit = null;
	public QAsnVlanIndex vlanIndex = new QAsnVlanIndex();
	/**
	 * Mandatory int fields start at -1 and keep that value after deserialize if the decoder yields
	 * no integer for them.
	 */
	public int type = -1;
	/**
	 * Mandatory but starts null, and the copy constructor reads its length without a null check,
	 * so a null value there throws NullPointerException.
	 */
	public byte[] vlanDesc;
	public int vlanType = -1;
	public Integer vlanPriority = null;
	public VLANMulticastAttr multicastAttr = null;

	public Integer existIf = null;
	public int whetherMacLearn = -1;
	/**
	 * Optional raw octet string, encoded under tag (2, 4) only when non-null.
	 */
	public byte[] subVlanIDList = null;
	public QAsnUniResIDList portList = null;
	public Integer macLearnNum = null;
	public byte[] name = null;
	public byte[] userLabel = null;
	public Integer isBpduEnable = null;

	public QAsnNVSList extAttrList = null;
	public QAsnVlanDHCPAttr poDHCPAttr = null;
	//MAC地址自学属性
	public QAsnMacLearning poMACALearningAttr = null;

	public QAsnVlanInfo() {
		// empty
	}

	/**
	 * Deep copy. Byte arrays are cloned into new arrays, and nested structures are rebuilt through
	 * their own copy constructors, so editing a byte array of the copy leaves arg untouched.
	 * Integer values are immutable and are assigned directly. The null checks keep absent
	 * optionals null in the copy.
	 */
	public QAsnVlanInfo(QAsnVlanInfo arg) {
		if (arg.operBit != null) {
			this.operBit = arg.operBit;
		}
		this.vlanIndex = new QAsnVlanIndex(arg.vlanIndex);
		this.type = arg.type;
		// Unlike the optional arrays, vlanDesc is copied without a null check, so an arg with a
		// null vlanDesc fails here.
		this.vlanDesc = new byte[arg.vlanDesc.length];
		System.arraycopy(arg.vlanDesc, 0, this.vlanDesc, 0, arg.vlanDesc.length);
		this.vlanType = arg.vlanType;
		if (arg.vlanPriority != null) {
			this.vlanPriority = arg.vlanPriority;
		}
		if (arg.multicastAttr != null) {
			this.multicastAttr = new VLANMulticastAttr(arg.multicastAttr);
		}
		if (arg.existIf != null) {
			this.existIf = arg.existIf;
		}
		this.whetherMacLearn = arg.whetherMacLearn;
		if (arg.subVlanIDList != null) {
			this.subVlanIDList = new byte[arg.subVlanIDList.length];
			System.arraycopy(arg.subVlanIDList, 0, this.subVlanIDList, 0,
					arg.subVlanIDList.length);
		}
		if (arg.portList != null) {
			this.portList = new QAsnUniResIDList(arg.portList);
		}
		if (arg.macLearnNum != null) {
			this.macLearnNum = arg.macLearnNum;
		}
		if (arg.name != null) {
			this.name = new byte[arg.name.length];
			System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
		}
		if (arg.userLabel != null) {
			this.userLabel = new byte[arg.userLabel.length];
			System.arraycopy(arg.userLabel, 0, this.userLabel, 0,
					arg.userLabel.length);
		}
		if (arg.isBpduEnable != null) {
			this.isBpduEnable = arg.isBpduEnable;
		}
		if (arg.extAttrList != null) {
			this.extAttrList = new QAsnNVSList(arg.extAttrList);
		}
		if (arg.poDHCPAttr != null) {
			this.poDHCPAttr = new QAsnVlanDHCPAttr(arg.poDHCPAttr);
		}
		if(arg.poMACALearningAttr!=null){
			this.poMACALearningAttr = new QAsnMacLearning(arg.poMACALearningAttr);
		}
	}

	/**
	 * Opens a sequence, writes the fields in declaration order, and closes with finishedBy on the
	 * number serializeSequence returned. Nested structures open and close their own sequences in
	 * between.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence(); 
		if (this.operBit != null) {
			// Each setNextImplicit call is paired with the write directly after it, so nothing may
			// be inserted between the two.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// BigInteger.valueOf takes a long, so the Integer is unboxed and widened, and every
			// int value encodes exactly.
			enc.serializeInteger(BigInteger.valueOf(this.operBit));
		}
		// vlanIndex is never null-checked. The field initializer creates one, so setting it to
		// null makes this call throw.
		this.vlanIndex.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.type));
		enc.serializeOctetString(this.vlanDesc);
		enc.serializeInteger(BigInteger.valueOf(this.vlanType));
		if (this.vlanPriority != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(this.vlanPriority));
		}
		if (this.multicastAttr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.multicastAttr.serialize(enc);
		}
		if (this.existIf != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(this.existIf));
		}
		enc.serializeInteger(BigInteger.valueOf(this.whetherMacLearn));
		if (this.subVlanIDList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(this.subVlanIDList);
		}
		if (this.portList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			this.portList.serialize(enc);
		}
		if (this.macLearnNum != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(this.macLearnNum));
		}
		if (this.name != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeOctetString(this.name);
		}
		if (this.userLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeOctetString(this.userLabel);
		}
		if (this.isBpduEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(BigInteger.valueOf(this.isBpduEnable));
		}
		if (this.extAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			this.extAttrList.serialize(enc);
		}
		if (this.poDHCPAttr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			this.poDHCPAttr.serialize(enc);
		}
		if(this.poMACALearningAttr!=null){
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			this.poMACALearningAttr.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the fields in the same order serialize wrote them. An optional field is read only when
	 * isNextOptional returns false for its tag. Otherwise it keeps its current value, which is
	 * null on a fresh instance but is the earlier value if an object is decoded twice. Integers
	 * convert with intValue, which keeps only the low 32 bits, so an encoded 4294967297 becomes 1.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence(); 
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Set to 0 first so that, if deserializeInteger returns null, the field reads as
			// present with value 0 instead of staying null. A returned 7 replaces the 0 with 7.
			operBit = new Integer(0); 
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger operBitValue = dec.deserializeInteger();
			if (null != operBitValue) {
				this.operBit = operBitValue.intValue();
			}
		}
		this.vlanIndex.deserialize(dec);
		BigInteger typeValue = dec.deserializeInteger();
		if (null != typeValue) {
			this.type = typeValue.intValue();
		}
		// Stored exactly as the decoder returns it, with no null check or copy.
		this.vlanDesc = dec.deserializeOctetString();
		BigInteger vlanTypeValue = dec.deserializeInteger();
		if (null != vlanTypeValue) {
			this.vlanType = vlanTypeValue.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.vlanPriority = new Integer(0); 
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger vlanPriorityValue = dec.deserializeInteger();
			if (null != vlanPriorityValue) {
				this.vlanPriority = vlanPriorityValue.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			// Nested optional structures are created empty, the tag is set, and then their own
			// deserialize fills them.
			this.multicastAttr = new VLANMulticastAttr(); 
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.multicastAttr.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.existIf = new Integer(0); 
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger existIfValue = dec.deserializeInteger();
			if (null != existIfValue) {
				this.existIf = existIfValue.intValue();
			}
		}
		BigInteger whetherMacLearnValue = dec.deserializeInteger();
		if (null != whetherMacLearnValue) {
			this.whetherMacLearn = whetherMacLearnValue.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			// Octet-string optionals get no placeholder value, so the decoder's result is stored
			// directly.
			this.subVlanIDList = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			this.portList = new QAsnUniResIDList(); 
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.portList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			this.macLearnNum = new Integer(0); 
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			BigInteger macLearnNumValue = dec.deserializeInteger();
			if (null != macLearnNumValue) {
				this.macLearnNum = macLearnNumValue.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			this.name = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			this.userLabel = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			this.isBpduEnable = new Integer(0); 
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			BigInteger isBpduEnableValue = dec.deserializeInteger();
			if (null != isBpduEnableValue) {
				this.isBpduEnable = isBpduEnableValue.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			this.extAttrList = new QAsnNVSList(); 
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			this.extAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			this.poDHCPAttr = new QAsnVlanDHCPAttr(); 
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			this.poDHCPAttr.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			this.poMACALearningAttr = new QAsnMacLearning(); 
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			this.poMACALearningAttr.deserialize(dec);
		}
		// Closes the sequence opened at the start of this method by passing back the same seq_nr.
		dec.finishedBy(seq_nr); 
	}

	/**
	 * Writes a multi-line dump. It starts with the header line, then prints one line per mandatory
	 * field and per non-null optional field, each indented by indent + 2 and ending in a comma. It
	 * finishes with the closing brace at indent and no newline, so callers add their own
	 * separator. Nested values print with indent + 2, so their closing brace lines up under the
	 * field name. For example, indent 0 with only mandatory fields gives five field lines starting
	 * with two spaces.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --"); 		
		if (this.operBit != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("operBit = ");
			os.print(operBit.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("vlanIndex = ");
		this.vlanIndex.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("type = ");
		os.print(this.type);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("vlanDesc = ");
		// Byte arrays are rendered through FStruFormat.convertToString instead of being printed as
		// array references.
		os.print(FStruFormat.convertToString(this.vlanDesc));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("vlanType = ");
		os.print(this.vlanType);
		os.println(',');
		if (this.vlanPriority != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("vlanPriority = ");
			os.print(vlanPriority.toString());
			os.println(',');
		}
		if (this.multicastAttr != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("multicastAttr = ");
			this.multicastAttr.print(os, indent + 2);
			os.println(',');
		}
		if (this.existIf != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("existIf = ");
			os.print(existIf.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("whetherMacLearn = ");
		os.print(this.whetherMacLearn);
		os.println(',');
		if (this.subVlanIDList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("subVlanIDList = ");
			os.print(FStruFormat.convertToString(this.subVlanIDList));
			os.println(',');
		}
		if (this.portList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("portList = ");
			this.portList.print(os, indent + 2);
			os.println(',');
		}
		if (this.macLearnNum != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("macLearnNum = ");
			os.print(macLearnNum.toString());
			os.println(',');
		}
		if (this.name != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("name = ");
			os.print(FStruFormat.convertToString(this.name));
			os.println(',');
		}
		if (this.userLabel != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("userLabel = ");
			os.print(FStruFormat.convertToString(this.userLabel));
			os.println(',');
		}
		if (this.isBpduEnable != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("isBpduEnable = ");
			os.print(isBpduEnable.toString());
			os.println(',');
		}
		if (this.extAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("extAttrList = ");
			this.extAttrList.print(os, indent + 2);
			os.println(',');
		}
		if (this.poDHCPAttr != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poDHCPAttr = ");
			this.poDHCPAttr.print(os, indent + 2);
			os.println(',');
		}
		if(this.poMACALearningAttr!=null){
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poMACALearningAttr = ");
			this.poMACALearningAttr.print(os, indent + 2);
			// The last optional field ends with a bare newline instead of a comma. When it is
			// null, the previous field's trailing comma stays right before the closing brace.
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
	 * Renders print(os, 0) into memory. Both the PrintStream and baos.toString use the platform
	 * default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
