/*
 * One span attenuation entry: two required int IDs and two optional BigInteger values, encoded as
 * a sequence. serialize writes both IDs, then each optional value that is non-null under its own
 * implicit tag, built from (2, 0) and (2, 1). deserialize reads the IDs in the same order, then
 * probes each tag with isNextOptional before reading it. Because the optional values stay
 * BigInteger, they are encoded and decoded without narrowing to int. print and toString show only
 * the optional values that are set.
 */
package com.huawei.network.qasn.asnotndynportres;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSpanAttenuationInfo implements FStruct {
	public int alclinkID;
	public int neID;
	/**
	 * null means the value is absent and is neither encoded nor printed; degradeAlarmThreshold
	 * follows the same rule.
	 */
	public BigInteger attenuationRef;
	public BigInteger degradeAlarmThreshold;

	public QAsnSpanAttenuationInfo () {
		// -1 marks IDs not yet decoded; deserialize keeps them when the decoder returns null.
		alclinkID = -1;
		neID = -1;
		attenuationRef = null;
		degradeAlarmThreshold = null;
	}

	public QAsnSpanAttenuationInfo (QAsnSpanAttenuationInfo arg) {
		alclinkID = arg.alclinkID;
		neID = arg.neID;
		// A null field in arg leaves the copy's field null. BigInteger is immutable, so sharing
		// the object cannot change either copy's value.
		if (arg.attenuationRef != null) {
			attenuationRef = arg.attenuationRef;
		}
		if (arg.degradeAlarmThreshold != null) {
			degradeAlarmThreshold = arg.degradeAlarmThreshold;
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(alclinkID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		// Optional values are written in tag order, (2, 0) then (2, 1), and deserialize checks
		// them in that same order; reordering one side would put values into the wrong fields.
		if (attenuationRef != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(attenuationRef);
		}
		if (degradeAlarmThreshold != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(degradeAlarmThreshold);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger alclinkValue;
		alclinkValue = dec.deserializeInteger();
		if (null != alclinkValue) {
			// intValue keeps only the low 32 bits, so an out-of-range ID wraps around.
			alclinkID = alclinkValue.intValue();
		}
		BigInteger neValue;
		neValue = dec.deserializeInteger();
		if (null != neValue) {
			neID = neValue.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			// Stored exactly as the decoder returns it, possibly null, with no 0 preset.
			attenuationRef = dec.deserializeInteger();
		}
		// This check runs after the (2, 0) probe, so an entry carrying only the threshold is still
		// decoded correctly.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			degradeAlarmThreshold = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("alclinkID = ");
		os.print(alclinkID);
		os.println(',');
		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		// For example, with attenuationRef 10 and degradeAlarmThreshold 3, the output shows
		// 'attenuationRef = 10,' and then 'degradeAlarmThreshold = 3' on the next line.
		if (attenuationRef != null) {
			for (ii=0; ii<indent+2; ++ii) {
				os.print(' ');
			}
			os.print("attenuationRef = ");
			os.print(attenuationRef.toString());
			os.println(',');
		}
		if (degradeAlarmThreshold != null) {
			for (ii=0; ii<indent+2; ++ii) {
				os.print(' ');
			}
			os.print("degradeAlarmThreshold = ");
			os.print(degradeAlarmThreshold.toString());
			os.println();
		}
		for (ii=0; ii<indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream  baos = new ByteArrayOutputStream();
		PrintStream            ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
