/*
 * Holds three required integers followed by six optional fields, and moves them through the
 * encoder and decoder in one fixed order. The required integers are written and read by position
 * without tags, so their order is part of the format. The optional ones carry tag numbers 0 to 5
 * and are present only when non-null. The copy constructor, serialize, deserialize and print each
 * visit the fields in this same order, and a new optional field must take the next tag number in
 * serialize and deserialize alike.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMaxLoadBalance implements FStruct {

	/**
	 * The three required counts default to -1. A freshly constructed object therefore serializes
	 * -1 for each, and deserialize leaves -1 in place when the decoder returns null.
	 */
	public int iEBgpMaxLoadBalance = - 1;
	public int iEIBgpMaxLoadBalance = -1;
	public int iIBgpMaxLoadBalance = -1;
	public Integer poOperMask = null;
	public QAsnNVSList poExAttrList = null;
	public Integer poEBgpEcmpNexthopChanged = null;
	public Integer poEIBgpEcmpNexthopChanged = null;
	public Integer poIBgpEcmpNexthopChanged = null;
	public Integer poMaxLoadBalance = null;

	public QAsnBgpMaxLoadBalance() {
	}
	/**
	 * Copies the required ints by value. The optional Integers are shared, which cannot alias
	 * changes because Integer is immutable, and the attribute list is rebuilt through its own copy
	 * constructor.
	 */
	public QAsnBgpMaxLoadBalance(QAsnBgpMaxLoadBalance src) {
		iEBgpMaxLoadBalance = src.iEBgpMaxLoadBalance;
		iEIBgpMaxLoadBalance = src.iEIBgpMaxLoadBalance;
		iIBgpMaxLoadBalance = src.iIBgpMaxLoadBalance;
		if (src.poOperMask!=null) {
			poOperMask = src.poOperMask;
		}
		if (src.poExAttrList!=null) {
			poExAttrList = new QAsnNVSList(src.poExAttrList);
		}
		if (src.poEBgpEcmpNexthopChanged!=null) {
			poEBgpEcmpNexthopChanged = src.poEBgpEcmpNexthopChanged;
		}
		if (src.poEIBgpEcmpNexthopChanged!=null) {
			poEIBgpEcmpNexthopChanged = src.poEIBgpEcmpNexthopChanged;
		}
		if (src.poIBgpEcmpNexthopChanged!=null) {
			poIBgpEcmpNexthopChanged = src.poIBgpEcmpNexthopChanged;
		}
		if (src.poMaxLoadBalance!=null) {
			poMaxLoadBalance = src.poMaxLoadBalance;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequence();
		// Written without tags in this exact order; swapping two of these calls would swap their
		// values on decode, because deserialize reads them purely by position.
		enc.serializeInteger(BigInteger.valueOf(iEBgpMaxLoadBalance));
		enc.serializeInteger(BigInteger.valueOf(iEIBgpMaxLoadBalance));
		enc.serializeInteger(BigInteger.valueOf(iIBgpMaxLoadBalance));		
		if (poOperMask!=null) {
			// Tag numbers follow field order, from 0 for poOperMask up to 5 for poMaxLoadBalance,
			// and must match the numbers checked in deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		if (poExAttrList!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poExAttrList.serialize(enc);
		}
		if (poEBgpEcmpNexthopChanged!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(poEBgpEcmpNexthopChanged.intValue()));
		}
		if (poEIBgpEcmpNexthopChanged!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poEIBgpEcmpNexthopChanged.intValue()));
		}
		if (poIBgpEcmpNexthopChanged!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poIBgpEcmpNexthopChanged.intValue()));
		}
		if (poMaxLoadBalance!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(poMaxLoadBalance.intValue()));
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequence();
        // Each required integer keeps its current value when the decoder returns null, so a fresh
        // object keeps -1. Non-null values go through intValue and keep only the low 32 bits.
        BigInteger value = dec.deserializeInteger();
        if (null != value) {
            iEBgpMaxLoadBalance = value.intValue();
        }
        BigInteger value1 = dec.deserializeInteger();
        if (null != value1) {
            iEIBgpMaxLoadBalance = value1.intValue();
        }
        BigInteger value2 = dec.deserializeInteger();
        if (null != value2) {
            iIBgpMaxLoadBalance = value2.intValue();
        }
		// Each optional integer follows one pattern: skip it if isNextOptional reports true for
		// its tag; otherwise set 0, apply the tag, then overwrite with the decoded value if it is
		// non-null. With tag 2 present and decoded as 3, poEBgpEcmpNexthopChanged becomes 3; with
		// a null result it stays 0.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger operMaskValue = dec.deserializeInteger();
            if (null != operMaskValue) {
                poOperMask = operMaskValue.intValue();
            }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// The list object is created before its tag is applied, and its own deserialize reads
			// the nested content.
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poEBgpEcmpNexthopChanged = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger eBgpEcmpValue = dec.deserializeInteger();
            if (null != eBgpEcmpValue) {
                poEBgpEcmpNexthopChanged = eBgpEcmpValue.intValue();
            }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poEIBgpEcmpNexthopChanged = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger eIBgpEcmpValue = dec.deserializeInteger();
            if (null != eIBgpEcmpValue) {
                poEIBgpEcmpNexthopChanged = eIBgpEcmpValue.intValue();
            }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poIBgpEcmpNexthopChanged = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger iBgpEcmpValue = dec.deserializeInteger();
            if (null != iBgpEcmpValue) {
                poIBgpEcmpNexthopChanged = iBgpEcmpValue.intValue();
            }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			poMaxLoadBalance = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger maxLoadBalanceValue = dec.deserializeInteger();
            if (null != maxLoadBalanceValue) {
                poMaxLoadBalance = maxLoadBalanceValue.intValue();
            }
		}
		dec.finishedBy(seq_of_nr);
	}
	/**
	 * The three required fields always print, and optional ones print only when non-null. Each
	 * line ends in a comma except poMaxLoadBalance, which ends with a plain line break.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("iEBgpMaxLoadBalance = ");
		os.print(iEBgpMaxLoadBalance);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("iEIBgpMaxLoadBalance = ");
		os.print(iEIBgpMaxLoadBalance);
		os.println(',');
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("iIBgpMaxLoadBalance = ");
		os.print(iIBgpMaxLoadBalance);
		os.println(',');
		if (poOperMask!=null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poExAttrList!=null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if (poEBgpEcmpNexthopChanged!=null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poEBgpEcmpNexthopChanged = ");
			os.print(poEBgpEcmpNexthopChanged.toString());
			os.println(',');
		}
		if (poEIBgpEcmpNexthopChanged!=null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poEIBgpEcmpNexthopChanged = ");
			os.print(poEIBgpEcmpNexthopChanged.toString());
			os.println(',');
		}
		if (poIBgpEcmpNexthopChanged!=null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poIBgpEcmpNexthopChanged = ");
			os.print(poIBgpEcmpNexthopChanged.toString());
			os.println(',');
		}
		if (poMaxLoadBalance!=null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poMaxLoadBalance = ");
			os.print(poMaxLoadBalance.toString());
			os.println();
		}
		for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	/**
	 * Collects print's output in a byte buffer and returns it as a string in the platform default
	 * charset. Closing the stream first flushes it.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
