/*
 * Holds one ping result record as a tagged sequence: a mandatory hop index plus fifteen optional
 * integer counters, where null means absent. serialize writes the hop index untagged, then each
 * non-null counter under an implicit tag whose second number runs 0 to 14 in field order.
 * deserialize reads them back in that same order, asking the decoder before each counter whether
 * its tag comes next. print renders the present fields as an indented text block, and toString
 * captures that text as a String. The encoding order, the tag numbers and the decoding order must
 * stay in step for a round trip to work.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGeneralPingResultInfo implements FStruct {
	/**
	 * Always encoded, unlike the boxed counters. The no-arg constructor sets -1, and deserialize
	 * keeps that value if the decoder returns no integer for it.
	 */
	public int iHopIndex;
	/**
	 * Each boxed counter below is optional: null leaves it out of both the encoding and the
	 * printout, while any other value is written under its own tag.
	 */
	public Integer poiIndex;
	public Integer poiRTDOverThresholds;
	public Integer poiSumCompletionTime;
	public Integer poiSumCompletionTime2Low;
	public Integer poiSumCompletionTime2High;
	public Integer poiCompletionTimeMin;
	public Integer poiCompletionTimeMax;
	public Integer poiTimeouts;
	public Integer poiBusies;
	public Integer poiSequenceErrors;
	public Integer poiDrops;
	public Integer poiProbeResponses;
	public Integer poiSentProbes;
	public Integer poiRttAvg;
	public Integer poiLostPacketRatio;

	/**
	 * Starts with every optional counter absent and the hop index at -1, so a bare object encodes
	 * as the hop index alone.
	 */
	public QAsnGeneralPingResultInfo() {
		this.poiIndex = null;
		this.poiRTDOverThresholds = null;
		this.poiSumCompletionTime = null;
		this.poiSumCompletionTime2Low = null;
		this.poiSumCompletionTime2High = null;
		this.poiCompletionTimeMin = null;
		this.poiCompletionTimeMax = null;
		this.poiTimeouts = null;
		this.poiBusies = null;
		this.poiSequenceErrors = null;
		this.poiDrops = null;
		this.poiProbeResponses = null;
		this.poiSentProbes = null;
		this.poiRttAvg = null;
		this.poiLostPacketRatio = null;
		this.iHopIndex = -1;
	}

	/**
	 * Copies the hop index and each present counter. Integer is immutable, so sharing the boxed
	 * references cannot couple later changes between the two objects. A null argument throws
	 * NullPointerException when the hop index is read.
	 */
	public QAsnGeneralPingResultInfo(QAsnGeneralPingResultInfo copy) {
		this.poiIndex = null;
		this.poiRTDOverThresholds = null;
		this.poiSumCompletionTime = null;
		this.poiSumCompletionTime2Low = null;
		this.poiSumCompletionTime2High = null;
		this.poiCompletionTimeMin = null;
		this.poiCompletionTimeMax = null;
		this.poiTimeouts = null;
		this.poiBusies = null;
		this.poiSequenceErrors = null;
		this.poiDrops = null;
		this.poiProbeResponses = null;
		this.poiSentProbes = null;
		this.poiRttAvg = null;
		this.poiLostPacketRatio = null;
		this.iHopIndex = copy.iHopIndex;
		// A counter that is absent in the source stays null from the assignments above.
		if(copy.poiIndex != null) {
			this.poiIndex = copy.poiIndex;
		}

		if(copy.poiRTDOverThresholds != null) {
			this.poiRTDOverThresholds = copy.poiRTDOverThresholds;
		}

		if(copy.poiSumCompletionTime != null) {
			this.poiSumCompletionTime = copy.poiSumCompletionTime;
		}

		if(copy.poiSumCompletionTime2Low != null) {
			this.poiSumCompletionTime2Low = copy.poiSumCompletionTime2Low;
		}

		if(copy.poiSumCompletionTime2High != null) {
			this.poiSumCompletionTime2High = copy.poiSumCompletionTime2High;
		}

		if(copy.poiCompletionTimeMin != null) {
			this.poiCompletionTimeMin = copy.poiCompletionTimeMin;
		}

		if(copy.poiCompletionTimeMax != null) {
			this.poiCompletionTimeMax = copy.poiCompletionTimeMax;
		}

		if(copy.poiTimeouts != null) {
			this.poiTimeouts = copy.poiTimeouts;
		}

		if(copy.poiBusies != null) {
			this.poiBusies = copy.poiBusies;
		}

		if(copy.poiSequenceErrors != null) {
			this.poiSequenceErrors = copy.poiSequenceErrors;
		}

		if(copy.poiDrops != null) {
			this.poiDrops = copy.poiDrops;
		}

		if(copy.poiProbeResponses != null) {
			this.poiProbeResponses = copy.poiProbeResponses;
		}

		if(copy.poiSentProbes != null) {
			this.poiSentProbes = copy.poiSentProbes;
		}

		if(copy.poiRttAvg != null) {
			this.poiRttAvg = copy.poiRttAvg;
		}

		if(copy.poiLostPacketRatio != null) {
			this.poiLostPacketRatio = copy.poiLostPacketRatio;
		}

	}

	/**
	 * Opens a sequence, writes the hop index first, then each present counter in declaration
	 * order, and closes the sequence with the number serializeSequence returned. Example: with
	 * only poiTimeouts = 3 and poiDrops = 1 set, the output holds the hop index, then 3 under tag
	 * (2, 7), then 1 under tag (2, 10).
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iHopIndex));
		if(this.poiIndex != null) {
			// setNextImplicit is called immediately before the integer it labels, so the tag and
			// the value must stay adjacent.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.poiIndex.intValue()));
		}

		if(this.poiRTDOverThresholds != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(this.poiRTDOverThresholds.intValue()));
		}

		if(this.poiSumCompletionTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(this.poiSumCompletionTime.intValue()));
		}

		if(this.poiSumCompletionTime2Low != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(this.poiSumCompletionTime2Low.intValue()));
		}

		if(this.poiSumCompletionTime2High != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(this.poiSumCompletionTime2High.intValue()));
		}

		if(this.poiCompletionTimeMin != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(this.poiCompletionTimeMin.intValue()));
		}

		if(this.poiCompletionTimeMax != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(this.poiCompletionTimeMax.intValue()));
		}

		if(this.poiTimeouts != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(this.poiTimeouts.intValue()));
		}

		if(this.poiBusies != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(BigInteger.valueOf(this.poiBusies.intValue()));
		}

		if(this.poiSequenceErrors != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(BigInteger.valueOf(this.poiSequenceErrors.intValue()));
		}

		if(this.poiDrops != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			enc.serializeInteger(BigInteger.valueOf(this.poiDrops.intValue()));
		}

		if(this.poiProbeResponses != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeInteger(BigInteger.valueOf(this.poiProbeResponses.intValue()));
		}

		if(this.poiSentProbes != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			enc.serializeInteger(BigInteger.valueOf(this.poiSentProbes.intValue()));
		}

		if(this.poiRttAvg != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			enc.serializeInteger(BigInteger.valueOf(this.poiRttAvg.intValue()));
		}

		if(this.poiLostPacketRatio != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 14));
			enc.serializeInteger(BigInteger.valueOf(this.poiLostPacketRatio.intValue()));
		}

		// Passes back the number from serializeSequence so the encoder closes that same sequence.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads fields in the same order serialize writes them, so the two methods must change
	 * together. A counter whose tag is not next in the input is left untouched, so a reused object
	 * keeps its earlier value for it, while a fresh object keeps null.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// If the decoder returns null here, iHopIndex keeps its current value, which is -1 on a
		// new object.
		BigInteger bi = dec.deserializeInteger();
		if(null != bi) {
			// BigInteger.intValue keeps only the low 32 bits: 4294967301 (2^32 + 5) becomes 5. The
			// same holds for every counter below.
			this.iHopIndex = bi.intValue();
		}

		// A false result from isNextOptional means the tagged counter is present. The field is set
		// to 0 first, so a present counter whose integer decodes as null ends up as 0 rather than
		// absent.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poiIndex = new Integer(0);
			// Declares the expected implicit tag before reading, mirroring the setNextImplicit
			// call in serialize.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiIndex = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poiRTDOverThresholds = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiRTDOverThresholds = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poiSumCompletionTime = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiSumCompletionTime = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.poiSumCompletionTime2Low = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiSumCompletionTime2Low = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			this.poiSumCompletionTime2High = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiSumCompletionTime2High = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			this.poiCompletionTimeMin = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiCompletionTimeMin = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			this.poiCompletionTimeMax = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiCompletionTimeMax = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			this.poiTimeouts = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiTimeouts = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			this.poiBusies = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiBusies = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			this.poiSequenceErrors = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiSequenceErrors = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			this.poiDrops = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiDrops = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			this.poiProbeResponses = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiProbeResponses = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			this.poiSentProbes = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiSentProbes = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 13))) {
			this.poiRttAvg = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 13));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiRttAvg = bi1.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 14))) {
			this.poiLostPacketRatio = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 14));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) {
				this.poiLostPacketRatio = bi1.intValue();
			}
		}

		// Closes the sequence opened at the top with its matching number.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes the opening text with no leading spaces, because the caller has already printed the
	 * field name on this line. Fields go at indent + 2 and the closing brace at indent, with no
	 * newline after it, so the caller adds the comma or line end. Example: with indent 2, each
	 * field line starts with 4 spaces and the brace with 2.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		// The hop index is always printed, even at its -1 default.
		os.print("iHopIndex = ");
		os.print(this.iHopIndex);
		os.println(',');
		// An absent counter is skipped entirely and leaves no line.
		if(this.poiIndex != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiIndex = ");
			os.print(this.poiIndex.toString());
			os.println(',');
		}

		if(this.poiRTDOverThresholds != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiRTDOverThresholds = ");
			os.print(this.poiRTDOverThresholds.toString());
			os.println(',');
		}

		if(this.poiSumCompletionTime != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiSumCompletionTime = ");
			os.print(this.poiSumCompletionTime.toString());
			os.println(',');
		}

		if(this.poiSumCompletionTime2Low != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiSumCompletionTime2Low = ");
			os.print(this.poiSumCompletionTime2Low.toString());
			os.println(',');
		}

		if(this.poiSumCompletionTime2High != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiSumCompletionTime2High = ");
			os.print(this.poiSumCompletionTime2High.toString());
			os.println(',');
		}

		if(this.poiCompletionTimeMin != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiCompletionTimeMin = ");
			os.print(this.poiCompletionTimeMin.toString());
			os.println(',');
		}

		if(this.poiCompletionTimeMax != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiCompletionTimeMax = ");
			os.print(this.poiCompletionTimeMax.toString());
			os.println(',');
		}

		if(this.poiTimeouts != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiTimeouts = ");
			os.print(this.poiTimeouts.toString());
			os.println(',');
		}

		if(this.poiBusies != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiBusies = ");
			os.print(this.poiBusies.toString());
			os.println(',');
		}

		if(this.poiSequenceErrors != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiSequenceErrors = ");
			os.print(this.poiSequenceErrors.toString());
			os.println(',');
		}

		if(this.poiDrops != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiDrops = ");
			os.print(this.poiDrops.toString());
			os.println(',');
		}

		if(this.poiProbeResponses != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiProbeResponses = ");
			os.print(this.poiProbeResponses.toString());
			os.println(',');
		}

		if(this.poiSentProbes != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiSentProbes = ");
			os.print(this.poiSentProbes.toString());
			os.println(',');
		}

		if(this.poiRttAvg != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiRttAvg = ");
			os.print(this.poiRttAvg.toString());
			os.println(',');
		}

		// Only this last counter ends its line without a comma. When it is null, the line before
		// the closing brace keeps its trailing comma.
		if(this.poiLostPacketRatio != null) {
			for(int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			os.print("poiLostPacketRatio = ");
			os.print(this.poiLostPacketRatio.toString());
			os.println();
		}

		for(int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}

		os.print('}');
	}

	/**
	 * Top-level form: fields start at 2 spaces and the closing brace at column 0.
	 */
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Routes print through an in-memory buffer. Closing the PrintStream flushes it before the
	 * bytes are turned into a String with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
