/*
 * Carries three integers and one boolean, and converts them to and from the encoder's sequence
 * form or a readable text dump. serialize and deserialize handle the fields in the same fixed
 * order and there are no optional members, so any reordering must be made in both methods.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncOam1711 implements FStruct {
	/**
	 * -1 means not set, and serialize still writes it as -1. autoProtocol has no such marker and
	 * simply starts as false.
	 */
	public int detectType = -1;
	public int frequency = -1;
	public boolean autoProtocol ;
	public int exp = -1;
	public QAsnSncOam1711() {
	}
	public QAsnSncOam1711(QAsnSncOam1711 other) {
		detectType = other.detectType;
		frequency = other.frequency;
		autoProtocol = other.autoProtocol;
		exp = other.exp;
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(detectType));
		enc.serializeInteger(BigInteger.valueOf(frequency));
		enc.serializeBoolean(autoProtocol);
		enc.serializeInteger(BigInteger.valueOf(exp));
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// One BigInteger variable is reused for all three integers. A null result leaves that
		// field at its prior value, and intValue keeps only the low 32 bits.
		BigInteger sncOamv1711DetectType = dec.deserializeInteger();
        if(null != sncOamv1711DetectType)
        {
            this.detectType = sncOamv1711DetectType.intValue();
        }
		sncOamv1711DetectType = dec.deserializeInteger();
        if(null != sncOamv1711DetectType)
        {
            this.frequency = sncOamv1711DetectType.intValue();
        }
		// The boolean sits third, between frequency and exp, which matches its position in
		// serialize.
		autoProtocol = dec.deserializeBoolean();
		sncOamv1711DetectType = dec.deserializeInteger();
        if(null != sncOamv1711DetectType)
        {
            this.exp = sncOamv1711DetectType.intValue();
        }
		dec.finishedBy(seq_nr);
	}
	/**
	 * The opening line gets no leading spaces. Each field is indented by indent+2 and the closing
	 * brace by indent, and no newline follows the brace.
	 */
	public void print(PrintStream os, int indent) {
	   os.println("{ -- SEQUENCE --");
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("detectType = ");
 os.print(this.detectType);
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("frequency = ");
 os.print(this.frequency);
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("autoProtocol = ");
 os.print(this.autoProtocol);
 os.println(',');
	   for (int i=0; i<indent+2; i++) os.print(' ');
	   os.print("exp = ");
 os.print(this.exp);
 os.println();
     for (int i=0; i<indent; i++) os.print(' ');
     os.print('}');
	}
	public void print(PrintStream os) {
	   print(os, 0);
	}
	@Override
	public String toString() {
	   ByteArrayOutputStream baos = new ByteArrayOutputStream();
	   PrintStream ps = new PrintStream(baos);
	   print(ps);
	   ps.close();
	   return baos.toString();
	}
}
