/*
 * Holds a fixed group of nine integer QoS settings plus a nested QAsnTunnelFRR, encoded as one
 * fstru SEQUENCE. serialize writes the nine integers in declaration order and then frrState.
 * deserialize reads them back in exactly that order, so the two methods must change together or a
 * round trip will put values into the wrong fields. print and toString render the same fields as
 * indented text, with frrState printed by its own print method.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Every integer field starts at -1. That value stays in place whenever decoding yields no integer
 * for the field, so -1 on a freshly built object means "not decoded".
 */
public class QAsnMPLSQoS implements FStruct {

	/* mandatory elements */
	public int affinity = -1;

	/* mandatory elements */
	public int affinityMask = -1;

	/* mandatory elements */
	public int dsType = -1;

	/* mandatory elements */
	public int cos = -1;

	/* mandatory elements */
	public int buildPrio = -1;

	/* mandatory elements */
	public int containPrio = -1;

	/* mandatory elements */
	public int almState = -1;

	/* mandatory elements */
	public int rrEnable = -1;

	/* mandatory elements */
	public int frrEnable = -1;

	/* mandatory elements */
	public QAsnTunnelFRR frrState = new QAsnTunnelFRR();

	public QAsnMPLSQoS() {
		super();
	}

	/**
	 * The nine integers are copied by value. frrState gets a new object built from arg's frrState,
	 * so the copy does not share that reference with arg.
	 */
	public QAsnMPLSQoS(QAsnMPLSQoS arg) {
		super();
		affinity = arg.affinity;
		affinityMask = arg.affinityMask;
		dsType = arg.dsType;
		cos = arg.cos;
		buildPrio = arg.buildPrio;
		containPrio = arg.containPrio;
		almState = arg.almState;
		rrEnable = arg.rrEnable;
		frrEnable = arg.frrEnable;
		frrState = new QAsnTunnelFRR(arg.frrState);
	}

	/**
	 * The write order here defines the encoded layout that deserialize expects. An unset field is
	 * still written, as the integer -1, because none of the elements is optional.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(affinity));
		enc.serializeInteger(BigInteger.valueOf(affinityMask));
		enc.serializeInteger(BigInteger.valueOf(dsType));
		enc.serializeInteger(BigInteger.valueOf(cos));
		enc.serializeInteger(BigInteger.valueOf(buildPrio));
		enc.serializeInteger(BigInteger.valueOf(containPrio));
		enc.serializeInteger(BigInteger.valueOf(almState));
		enc.serializeInteger(BigInteger.valueOf(rrEnable));
		enc.serializeInteger(BigInteger.valueOf(frrEnable));
		frrState.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		// When the decoder returns null, the field keeps its current value. On a new object that
		// value is -1. BigInteger.intValue keeps only the low 32 bits, so a decoded value outside
		// the int range wraps around instead of failing.
		bi = (BigInteger) dec.deserializeInteger();
		if (null != bi)
			affinity = bi.intValue();

		bi = (BigInteger) dec.deserializeInteger();
		if (null != bi)
			affinityMask = bi.intValue();

		bi = (BigInteger) dec.deserializeInteger();
		if (null != bi)
			dsType = bi.intValue();

		bi = (BigInteger) dec.deserializeInteger();
		if (null != bi)
			cos = bi.intValue();

		bi = (BigInteger) dec.deserializeInteger();
		if (null != bi)
			buildPrio = bi.intValue();

		bi = (BigInteger) dec.deserializeInteger();
		if (null != bi)
			containPrio = bi.intValue();

		bi = (BigInteger) dec.deserializeInteger();
		if (null != bi)
			almState = bi.intValue();

		bi = (BigInteger) dec.deserializeInteger();
		if (null != bi)
			rrEnable = bi.intValue();

		bi = (BigInteger) dec.deserializeInteger();
		if (null != bi)
			frrEnable = bi.intValue();

		// frrState is decoded in place into the existing object. It must come after the nine
		// integers to match serialize.
		frrState.deserialize(dec);
		// This closes the sequence opened above, using the same seq_nr.
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 the output looks like "{ -- SEQUENCE --", then one "  name = value," line per
	 * integer, then "  frrState = " followed by the nested block printed at indent 2, and finally
	 * "}" with no trailing newline.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("affinity = ");
		os.print(affinity);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("affinityMask = ");
		os.print(affinityMask);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("dsType = ");
		os.print(dsType);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("cos = ");
		os.print(cos);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("buildPrio = ");
		os.print(buildPrio);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("containPrio = ");
		os.print(containPrio);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("almState = ");
		os.print(almState);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("rrEnable = ");
		os.print(rrEnable);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("frrEnable = ");
		os.print(frrEnable);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("frrState = ");
		frrState.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * The text comes from print at indent 0. It is captured in memory and turned into a String
	 * using the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}

}
