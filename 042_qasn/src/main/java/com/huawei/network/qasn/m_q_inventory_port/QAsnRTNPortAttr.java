/*
 * Holds port attributes as twenty-one nullable public fields and converts them to and from an
 * encoded sequence through the FStruct Encoder and Decoder, and to a readable text dump. Each
 * field owns a fixed tag position from 0 to 20. serialize writes these positions and deserialize
 * reads them in the same ascending order, so the two methods must change together. A null field
 * means absent: encoding and printing skip it, and decoding sets it only when its tag is present.
 * The copy constructor, print and toString work on the same fields and never touch an encoder.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnRTNPortAttr implements FStruct {

	/**
	 * Every field starts null, meaning absent. Integer fields are encoded through BigInteger, byte
	 * arrays as octet strings, and the three nested types by their own serialize methods.
	 */
	public Integer workMode = null;
	public Integer linkID = null;
	public Integer rxLinkID = null;
	public Integer lookback = null;
	public Integer xpicStatus = null;
	public Integer atpcStatus = null;
	/**
	 * Byte array contents are never interpreted here. They are only copied, encoded, decoded and
	 * printed through FStruFormat.
	 */
	public byte[] atpcUpperThr = null;
	public byte[] atpcLowerThr = null;
	public byte[] atpcAdjust = null;
	public QAsnNVSList exAttribList = null;
	public Integer ifChannelBandwidth = null;
	public Integer amStatus = null;
	public Integer mmMode = null;
	public Integer mmGAC = null;
	public Integer mmFAC = null;
	public Integer gE1Cap = null;
	public byte[] gE1CapRange = null;
	public byte[] dsb = null;
	public Integer eE1Pri = null;
	public QAsnIFFrequencyAttrs freqAttrs = null;
	public QAsnIFPowerAttrs powAttrs = null;

	public QAsnRTNPortAttr() {
	}

	/**
	 * Integer values are shared with arg, which is harmless because Integer is immutable, while
	 * each byte array gets a fresh array of the same length and nested objects go through their
	 * own copy constructors. A null arg throws NullPointerException on the first field read, and
	 * fields that are null in arg stay null here.
	 */
	public QAsnRTNPortAttr(QAsnRTNPortAttr arg) {
		if (arg.workMode != null)
			this.workMode = arg.workMode;
		if (arg.linkID != null)
			this.linkID = arg.linkID;
		if (arg.rxLinkID != null)
			this.rxLinkID = arg.rxLinkID;
		if (arg.lookback != null)
			this.lookback = arg.lookback;
		if (arg.xpicStatus != null)
			this.xpicStatus = arg.xpicStatus;
		if (arg.atpcStatus != null)
			this.atpcStatus = arg.atpcStatus;
		// Copying means later writes into arg.atpcUpperThr do not show up in this object, and the
		// reverse also holds.
		if (arg.atpcUpperThr != null) {
			this.atpcUpperThr = new byte[arg.atpcUpperThr.length];
			System.arraycopy(arg.atpcUpperThr, 0, this.atpcUpperThr, 0, arg.atpcUpperThr.length);
		}
		if (arg.atpcLowerThr != null) {
			this.atpcLowerThr = new byte[arg.atpcLowerThr.length];
			System.arraycopy(arg.atpcLowerThr, 0, this.atpcLowerThr, 0, arg.atpcLowerThr.length);
		}
		if (arg.atpcAdjust != null) {
			this.atpcAdjust = new byte[arg.atpcAdjust.length];
			System.arraycopy(arg.atpcAdjust, 0, this.atpcAdjust, 0, arg.atpcAdjust.length);
		}
		// Builds a new list from arg's list instead of sharing the same reference.
		if (arg.exAttribList != null)
			this.exAttribList = new QAsnNVSList(arg.exAttribList);
		if (arg.ifChannelBandwidth != null)
			this.ifChannelBandwidth = arg.ifChannelBandwidth;
		if (arg.amStatus != null)
			this.amStatus = arg.amStatus;
		if (arg.mmMode != null)
			this.mmMode = arg.mmMode;
		if (arg.mmGAC != null)
			this.mmGAC = arg.mmGAC;
		if (arg.mmFAC != null)
			this.mmFAC = arg.mmFAC;
		if (arg.gE1Cap != null)
			this.gE1Cap = arg.gE1Cap;
		if (arg.gE1CapRange != null) {
			this.gE1CapRange = new byte[arg.gE1CapRange.length];
			System.arraycopy(arg.gE1CapRange, 0, this.gE1CapRange, 0, arg.gE1CapRange.length);
		}
		if (arg.dsb != null) {
			this.dsb = new byte[arg.dsb.length];
			System.arraycopy(arg.dsb, 0, this.dsb, 0, arg.dsb.length);
		}
		if (arg.eE1Pri != null)
			this.eE1Pri = arg.eE1Pri;
		if (arg.freqAttrs != null)
			this.freqAttrs = new QAsnIFFrequencyAttrs(arg.freqAttrs);
		if (arg.powAttrs != null)
			this.powAttrs = new QAsnIFPowerAttrs(arg.powAttrs);
	}

	/**
	 * Writes one sequence holding only the non-null fields, each tagged with buildTag(2, n), where
	 * n is the field's position. For example, with only linkID = 7 and dsb set, the sequence holds
	 * two elements at positions 1 and 17, and every other position is left out.
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The number returned here is passed to finishedBy at the end, so the encoder closes this
		// sequence even after nested objects have written in between.
		int seq_nr = enc.serializeSequence();

		// setNextImplicit is called right before each value so that the position tag goes with
		// that value. Without it, deserialize would not find the element at its expected tag.
		if (workMode != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// The null check above is what keeps the unboxing of workMode here from throwing
			// NullPointerException.
			enc.serializeInteger(BigInteger.valueOf(workMode));
		}

		if (linkID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(linkID));
		}

		if (rxLinkID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(rxLinkID));
		}

		if (lookback != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(lookback));
		}

		if (xpicStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(xpicStatus));
		}

		if (atpcStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(atpcStatus));
		}

		if (atpcUpperThr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeOctetString(atpcUpperThr);
		}

		if (atpcLowerThr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeOctetString(atpcLowerThr);
		}

		if (atpcAdjust != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeOctetString(atpcAdjust);
		}

		// Nested objects write themselves through the same encoder, so their output lands inside
		// this sequence before finishedBy closes it.
		if (exAttribList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			exAttribList.serialize(enc);
		}

		if (ifChannelBandwidth != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			enc.serializeInteger(BigInteger.valueOf(ifChannelBandwidth));
		}

		if (amStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeInteger(BigInteger.valueOf(amStatus));
		}

		if (mmMode != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			enc.serializeInteger(BigInteger.valueOf(mmMode));
		}

		if (mmGAC != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			enc.serializeInteger(BigInteger.valueOf(mmGAC));
		}

		if (mmFAC != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 14));
			enc.serializeInteger(BigInteger.valueOf(mmFAC));
		}

		if (gE1Cap != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 15));
			enc.serializeInteger(BigInteger.valueOf(gE1Cap));
		}

		if (gE1CapRange != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 16));
			enc.serializeOctetString(gE1CapRange);
		}

		if (dsb != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 17));
			enc.serializeOctetString(dsb);
		}

		if (eE1Pri != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 18));
			enc.serializeInteger(BigInteger.valueOf(eE1Pri));
		}

		if (freqAttrs != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 19));
			freqAttrs.serialize(enc);
		}

		// Position 20 is the last one. A new field would need position 21 both here and in
		// deserialize, in the same place in the order.
		if (powAttrs != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 20));
			powAttrs.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads positions 0 to 20 in the order serialize writes them. For each one, it asks
	 * isNextOptional about that tag and decodes the value only when the call returns false. Fields
	 * whose tag is skipped are not reset, so a reused instance keeps its earlier values for absent
	 * fields.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Set to 0 first so that, if deserializeInteger returns null, the field is still
			// marked present with value 0 instead of staying null.
			workMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				// intValue keeps only the low 32 bits. For example, an encoded value of 4294967301
				// (2^32 + 5) becomes 5.
				workMode = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			linkID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				linkID = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			rxLinkID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				rxLinkID = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			lookback = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				lookback = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			xpicStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				xpicStatus = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			atpcStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				atpcStatus = bi.intValue();
			}
		}

		// Octet strings get no default value, so a null result from the decoder leaves the field
		// null, exactly as if it were absent.
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			atpcUpperThr = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			atpcLowerThr = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			atpcAdjust = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			// A fresh list is created before decoding, so its contents come only from this message
			// and not from a list that was there before.
			exAttribList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			exAttribList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			ifChannelBandwidth = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				ifChannelBandwidth = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			amStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				amStatus = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			mmMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				mmMode = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
			mmGAC = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 13));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				mmGAC = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
			mmFAC = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 14));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				mmFAC = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
			gE1Cap = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 15));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				gE1Cap = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
			dec.setNextImplicit(Decoder.buildTag(2, 16));
			gE1CapRange = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
			dec.setNextImplicit(Decoder.buildTag(2, 17));
			dsb = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
			eE1Pri = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 18));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				eE1Pri = bi.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
			// As with the list above, a new object is decoded into, and any earlier freqAttrs is
			// replaced rather than merged.
			freqAttrs = new QAsnIFFrequencyAttrs();
			dec.setNextImplicit(Decoder.buildTag(2, 19));
			freqAttrs.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
			powAttrs = new QAsnIFPowerAttrs();
			dec.setNextImplicit(Decoder.buildTag(2, 20));
			powAttrs.deserialize(dec);
		}

		// Pairs with the number from deserializeSequence, in the same way serialize pairs its own
		// two calls.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a brace-delimited block with one line per non-null field, each indented by indent + 2
	 * spaces. Integers print through toString, byte arrays through FStruFormat.convertToString,
	 * and nested objects through their own print with indent + 2. The closing brace is indented by
	 * indent and followed by no newline.
	 */
	public void print(PrintStream os, int indent) {

		// The opening brace gets no indentation because the caller has already printed the field
		// name on this line, just as this method does for its nested objects.
		os.println("{ -- SEQUENCE --");

		if (workMode != null) {
			// Each field line starts with indent + 2 spaces. At indent 0, for example, that means
			// two spaces before "workMode = ".
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("workMode = ");
			os.print(workMode.toString());
			os.println(',');
		}

		if (linkID != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("linkID = ");
			os.print(linkID.toString());
			os.println(',');
		}

		if (rxLinkID != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("rxLinkID = ");
			os.print(rxLinkID.toString());
			os.println(',');
		}

		if (lookback != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("lookback = ");
			os.print(lookback.toString());
			os.println(',');
		}

		if (xpicStatus != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("xpicStatus = ");
			os.print(xpicStatus.toString());
			os.println(',');
		}

		if (atpcStatus != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("atpcStatus = ");
			os.print(atpcStatus.toString());
			os.println(',');
		}

		if (atpcUpperThr != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("atpcUpperThr = ");
			os.print(FStruFormat.convertToString(atpcUpperThr));
			os.println(',');
		}

		if (atpcLowerThr != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("atpcLowerThr = ");
			os.print(FStruFormat.convertToString(atpcLowerThr));
			os.println(',');
		}

		if (atpcAdjust != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("atpcAdjust = ");
			os.print(FStruFormat.convertToString(atpcAdjust));
			os.println(',');
		}

		if (exAttribList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("exAttribList = ");
			// The nested print ends at its closing brace with no newline, so this comma and line
			// break land right after that brace.
			exAttribList.print(os, indent + 2);
			os.println(',');
		}

		if (ifChannelBandwidth != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("ifChannelBandwidth = ");
			os.print(ifChannelBandwidth.toString());
			os.println(',');
		}

		if (amStatus != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("amStatus = ");
			os.print(amStatus.toString());
			os.println(',');
		}

		if (mmMode != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("mmMode = ");
			os.print(mmMode.toString());
			os.println(',');
		}

		if (mmGAC != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("mmGAC = ");
			os.print(mmGAC.toString());
			os.println(',');
		}

		if (mmFAC != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("mmFAC = ");
			os.print(mmFAC.toString());
			os.println(',');
		}

		if (gE1Cap != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("gE1Cap = ");
			os.print(gE1Cap.toString());
			os.println(',');
		}

		if (gE1CapRange != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("gE1CapRange = ");
			os.print(FStruFormat.convertToString(gE1CapRange));
			os.println(',');
		}

		if (dsb != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("dsb = ");
			os.print(FStruFormat.convertToString(dsb));
			os.println(',');
		}

		if (eE1Pri != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("eE1Pri = ");
			os.print(eE1Pri.toString());
			os.println(',');
		}

		if (freqAttrs != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("freqAttrs = ");
			freqAttrs.print(os, indent + 2);
			os.println(',');
		}

		if (powAttrs != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("powAttrs = ");
			powAttrs.print(os, indent + 2);
			// Only this last field ends its line without a comma. When powAttrs is null, the last
			// printed field keeps its trailing comma.
			os.println();
		}

		// The closing brace lines up with the indent the caller passed in, two spaces left of the
		// field lines.
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		// No newline follows the brace, so an enclosing print can add a comma after it.
		os.print('}');
	}

	/**
	 * Top-level form, with the closing brace at column zero.
	 */
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Captures the print output in memory. Closing ps flushes it into baos, and baos.toString
	 * decodes the bytes with the platform default charset, which is the same charset this
	 * PrintStream used to encode them.
	 */
	public String toString() {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
