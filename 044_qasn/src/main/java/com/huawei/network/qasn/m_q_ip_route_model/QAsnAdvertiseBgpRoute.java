/*
 * Holds one mandatory integer and two optional integers, and converts them to and from an encoded
 * SEQUENCE through Encoder and Decoder. serialize and deserialize must visit the fields in the
 * same order: advRouteMode untagged, then each optional field only if present, marked with its own
 * implicit tag. print and toString render the same fields as indented text and skip absent
 * optional fields.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAdvertiseBgpRoute implements FStruct
{
    /**
     * The value -1 marks a field that was never set, and it stays -1 when decoding yields a null
     * integer.
     */
    public int advRouteMode = -1;
    public Integer poRouteReoriginate = null;
    public Integer poOperMask = null;

    public QAsnAdvertiseBgpRoute() {}

    public QAsnAdvertiseBgpRoute(QAsnAdvertiseBgpRoute arg) {
	advRouteMode = arg.advRouteMode;
	if (arg.poRouteReoriginate != null)
	    poRouteReoriginate = arg.poRouteReoriginate;
	if (arg.poOperMask != null)
	    poOperMask = arg.poOperMask;
    }

    public void serialize(Encoder enc) throws FStruException {
	/* SEQUENCE */
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(advRouteMode));
	// An optional field is written only when non-null, under the tag buildTag(2,n), where n is 0
	// for the first optional field and 1 for the second; the decoder tells which fields are
	// present by these tags.
	if (poRouteReoriginate != null) {
	    enc.setNextImplicit(Encoder.buildTag(2,0));
	    enc.serializeInteger(BigInteger.valueOf(poRouteReoriginate.intValue()));
	}
	if (poOperMask != null) {
	    enc.setNextImplicit(Encoder.buildTag(2,1));
	    enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* SEQUENCE */
	int seq_nr = dec.deserializeSequence();
	// Deserialize advRouteMode
	BigInteger advRouteModeValue = dec.deserializeInteger();
	if (null != advRouteModeValue) {
	    // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32+5) becomes 5.
	    advRouteMode = advRouteModeValue.intValue();
	}
	// The field is read only when isNextOptional returns false for its tag; otherwise it keeps its
	// current value, which is null on a fresh object. Presetting it to 0 means that a null integer
	// from the decoder leaves 0, not null.
	if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
	    // Deserialize poRouteReoriginate
	    poRouteReoriginate = new Integer(0);
	    dec.setNextImplicit(Decoder.buildTag(2,0));
	    BigInteger reoriginateValue = dec.deserializeInteger();
	    if (null != reoriginateValue) {
		poRouteReoriginate = reoriginateValue.intValue();
	    }
	}
	if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
	    // Deserialize poOperMask
	    poOperMask = new Integer(0);
	    dec.setNextImplicit(Decoder.buildTag(2,1));
	    BigInteger operMaskValue = dec.deserializeInteger();
	    if (null != operMaskValue) {
		poOperMask = operMaskValue.intValue();
	    }
	}
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	os.print("advRouteMode = ");
	os.print(advRouteMode);
	os.println(',');
	// advRouteMode always ends with a comma, even when nothing follows. With only advRouteMode = 3
	// at indent 0, the output is "{ -- SEQUENCE --", then "  advRouteMode = 3,", then "}".
	if (poRouteReoriginate != null) {
	    for (int ii = 0; ii < indent+2; ii++)
		os.print(' ');
	    os.print("poRouteReoriginate = ");
	    os.print(poRouteReoriginate.toString());
	    os.println(',');
	}
	if (poOperMask != null) {
	    for (int ii = 0; ii < indent+2; ii++)
		os.print(' ');
	    os.print("poOperMask = ");
	    os.print(poOperMask.toString());
	    os.println();
	}
	for (int ii = 0; ii < indent; ii++)
	    os.print(' ');
	os.print('}');
    }

    public void print(PrintStream os) {
	print(os, 0);
    }

    public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }
}
