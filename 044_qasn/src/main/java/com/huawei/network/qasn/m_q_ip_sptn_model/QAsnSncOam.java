/*
 * Holds a record made of two byte arrays, a nested QAsnSncMepList, three integers and three
 * optional integers. It converts that record to and from the encoder's sequence form, and also
 * prints it as readable text. serialize and deserialize walk the fields in the same fixed order,
 * with the MEP list encoded inline as the third element, so a change to one method must be made in
 * the other as well. Each optional integer is null when absent and travels under its own implicit
 * tag. toString returns the same text that print writes.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncOam implements FStruct {
	public byte[] name;
	public byte[] megId;
	public QAsnSncMepList meps = new QAsnSncMepList();
	/**
	 * -1 marks an integer that was never set or decoded. serialize still writes it, so an unset
	 * value goes out as -1 rather than being left out.
	 */
	public int ccAllow = -1;
	public int ccExp = -1;
	public int ccInterval = -1;
	/**
	 * The three optional integers use null to mean absent. serialize leaves out a null field
	 * entirely, and deserialize only touches a field when its tag is next.
	 */
	public Integer opLmMode = null;
	public Integer opDmMode = null;
	public Integer poOperMask = null;
	public QAsnSncOam() {
	}
	/**
	 * Copies both byte arrays and, through QAsnSncMepList's own copy constructor, the MEP list.
	 * other.name and other.megId must be non-null, because their lengths are read.
	 */
	public QAsnSncOam(QAsnSncOam other) {
		name = new byte[other.name.length];
		System.arraycopy(other.name, 0, name, 0, other.name.length);
		megId = new byte[other.megId.length];
		System.arraycopy(other.megId, 0, megId, 0, other.megId.length);
		meps = new QAsnSncMepList(other.meps);
		ccAllow = other.ccAllow;
		ccExp = other.ccExp;
		ccInterval = other.ccInterval;
		if(other.opLmMode!= null ) {
			opLmMode = other.opLmMode;
		}
		if(other.opDmMode!= null ) {
			opDmMode = other.opDmMode;
		}
		if(other.poOperMask!= null ) {
			poOperMask = other.poOperMask;
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(name);
		enc.serializeOctetString(megId);
		meps.serialize(enc);
		// BigInteger.valueOf keeps the sign, so the default -1 is written as a negative integer.
		enc.serializeInteger(BigInteger.valueOf(ccAllow));
		enc.serializeInteger(BigInteger.valueOf(ccExp));
		enc.serializeInteger(BigInteger.valueOf(ccInterval));
		if (opLmMode != null) {
			// Each optional value is sent under its own implicit tag, built from (2,0), (2,1) or
			// (2,2). deserialize probes for these tags in the same order.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(opLmMode.intValue()));
		}
		if (opDmMode != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf(opDmMode.intValue()));
		}
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		name = dec.deserializeOctetString();
		megId = dec.deserializeOctetString();
		meps.deserialize(dec);
		// A null result leaves the field at its prior value, which is -1 on a fresh object.
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
		BigInteger sncOamCcAllow = dec.deserializeInteger();
        if(null != sncOamCcAllow)
        {
            this.ccAllow = sncOamCcAllow.intValue();
        }
		sncOamCcAllow = dec.deserializeInteger();
        if(null != sncOamCcAllow)
        {
            this.ccExp = sncOamCcAllow.intValue();
        }
		sncOamCcAllow = dec.deserializeInteger();
        if(null != sncOamCcAllow)
        {
            this.ccInterval = sncOamCcAllow.intValue();
        }
		// The body runs only when isNextOptional reports false for tag (2,0). The field is set to
		// 0 first, so if the decoder then returns null the field ends as 0, not null. When the
		// branch is skipped, the field keeps whatever value it held before the call.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			this.opLmMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger _enumValue = dec.deserializeInteger();
            if( null != _enumValue )
            {
                this.opLmMode = _enumValue.intValue();
            }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			this.opDmMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1));
			BigInteger _enumValue = dec.deserializeInteger();
            if( null != _enumValue )
            {
                this.opDmMode = _enumValue.intValue();
            }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,2));
			BigInteger _enumValue = dec.deserializeInteger();
            if( null != _enumValue )
            {
                this.poOperMask = _enumValue.intValue();
            }
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * The opening line gets no leading spaces, so the caller must already have placed the cursor.
	 * Fields are indented by indent+2 and the closing brace by indent, with no newline after the
	 * brace. For example, indent 2 puts four spaces before each field name.
	 */
	public void print(PrintStream os, int indent) {
	   os.println("{ -- SEQUENCE --");
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("name = ");
 os.print(FStruFormat.convertToString(this.name));
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("megId = ");
 os.print(FStruFormat.convertToString(this.megId));
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("meps = ");
		// The nested list receives indent+2, so its closing brace lines up under this field's
		// name.
		meps.print(os, indent+2);
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("ccAllow = ");
 os.print(this.ccAllow);
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("ccExp = ");
 os.print(this.ccExp);
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("ccInterval = ");
 os.print(this.ccInterval);
 os.println(',');
		// An absent optional field prints no line at all.
		if (opLmMode != null) {
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("opLmMode = ");
 os.print(this.opLmMode.toString());
 os.println(',');
		}
		if (opDmMode != null) {
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("opDmMode = ");
 os.print(this.opDmMode.toString());
 os.println(',');
		}
		if (poOperMask != null) {
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("poOperMask = ");
 os.print(this.poOperMask.toString());
 os.println();
		}
     for (int i=0; i<indent; i++) os.print(' ');
     os.print('}');
	}
	public void print(PrintStream os) {
	   print(os, 0);
	}
	@Override
	public String toString() {
	   // print writes into an in-memory buffer. Closing the PrintStream flushes it before the
	   // bytes are turned into a string with the platform default charset.
	   ByteArrayOutputStream baos = new ByteArrayOutputStream();
	   PrintStream ps = new PrintStream(baos);
	   print(ps);
	   ps.close();
	   return baos.toString();
	}
}
