/*
 * Holds a time-interval record: a required int timeType, five optional Integer fields and an
 * optional QAsnNVSList. It converts the record to and from an Encoder/Decoder sequence. serialize
 * writes timeType untagged, then writes each non-null optional field under an implicit tag built
 * from 2 and the field's position, 0 to 5. deserialize reads the fields back in the same order and
 * uses those tags to find which optional fields are present. print and toString show the same
 * fields as indented text and skip nulls, so a null field is absent both on the wire and in the
 * text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTimeInterval implements FStruct{
	public QAsnTimeInterval(){
	}
	/**
	 * Integer values are immutable, so the copy can share them with the source; only the attribute
	 * list gets a new QAsnNVSList built from the source's list.
	 */
	public QAsnTimeInterval(QAsnTimeInterval arg){
		timeType = arg.timeType;
		if (arg.poTimeInterval != null){
			poTimeInterval = arg.poTimeInterval;
		}
		if (arg.poMaxInterval != null){
			poMaxInterval = arg.poMaxInterval;
		}
		if (arg.poStartInterval != null){
			poStartInterval = arg.poStartInterval;
		}
		if (arg.poHoldInterval != null){
			poHoldInterval = arg.poHoldInterval;
		}
		if (arg.poOperMask != null){
			poOperMask = arg.poOperMask;
		}
		if (arg.poExAttrList != null){
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}
	/**
	 * Stays -1 until set or deserialized, and it is written even when unset, so a
	 * default-constructed record encodes timeType as -1.
	 */
	public int timeType = -1;
	/**
	 * Null means absent: a null field is neither encoded nor printed.
	 */
	public Integer poTimeInterval = null;
	public Integer poMaxInterval = null;
	public Integer poStartInterval = null;
	public Integer poHoldInterval = null;
	public Integer poOperMask = null;
	public QAsnNVSList poExAttrList = null;
	/**
	 * The write order here must match deserialize, which checks tags 0 through 5 in that order,
	 * and each setNextImplicit call must come right before the value it tags.
	 */
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(timeType));
		if (poTimeInterval != null){
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(poTimeInterval.intValue()));
		}
		if (poMaxInterval != null){
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf(poMaxInterval.intValue()));
		}
		if (poStartInterval != null){
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf(poStartInterval.intValue()));
		}
		if (poHoldInterval != null){
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeInteger(BigInteger.valueOf(poHoldInterval.intValue()));
		}
		if (poOperMask != null){
			enc.setNextImplicit(Encoder.buildTag(2,4));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		if (poExAttrList != null){
			enc.setNextImplicit(Encoder.buildTag(2,5));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// If the decoder returns no integer, timeType keeps its current value, which is -1 on a
		// fresh object.
		if (null != bi){
			timeType = bi.intValue();
		}
		// The field is read only when isNextOptional returns false for tag 0, and the preset 0
		// keeps the field non-null even if its integer decodes as null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
			poTimeInterval = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1){
				// intValue keeps only the low 32 bits, so a wider value on the wire wraps around
				// instead of raising an error.
				poTimeInterval = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))){
			poMaxInterval = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1){
				poMaxInterval = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))){
			poStartInterval = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,2));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1){
				poStartInterval = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))){
			poHoldInterval = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,3));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1){
				poHoldInterval = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))){
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,4));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1){
				poOperMask = bi1.intValue();
			}
		}
		// The attribute list decodes itself once the implicit tag is set, the same way serialize
		// encodes it.
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))){
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,5));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Example with indent 0, timeType 3 and only poHoldInterval set to 10: prints "{ -- SEQUENCE
	 * --", then "  timeType = 3,", then "  poHoldInterval = 10,", then "}" with no trailing
	 * newline, so the caller decides what follows.
	 */
	public void print(PrintStream os, int indent){
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("timeType = ");
		os.print(timeType);
		os.println(',');
		if (poTimeInterval != null){
			for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poTimeInterval = ");
			os.print(poTimeInterval.toString());
			os.println(',');
		}
		if (poMaxInterval != null){
			for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poMaxInterval = ");
			os.print(poMaxInterval.toString());
			os.println(',');
		}
		if (poStartInterval != null){
			for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poStartInterval = ");
			os.print(poStartInterval.toString());
			os.println(',');
		}
		if (poHoldInterval != null){
			for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poHoldInterval = ");
			os.print(poHoldInterval.toString());
			os.println(',');
		}
		if (poOperMask != null){
			for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		// The nested list is printed at indent+2 and ends with a bare newline instead of a comma,
		// since it is always the last field.
		if (poExAttrList != null){
			for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		for(int ii=0; ii<indent; ii++) { os.print(' '); }
		os.print('}');
	}
	public void print(PrintStream os){
		print(os, 0);
	}
	/**
	 * Renders through print at indent 0 into a memory buffer, which is then turned into a String
	 * using the platform default charset.
	 */
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
