/*
 * Carries one record: a required integer neID, an optional selector name, an optional nested list
 * of peer entries, an operation mask and extra attributes. serialize writes neID first without a
 * tag, then each non-null optional field with tag numbers 0 to 3. deserialize reads them back in
 * that same order, with the list's own encoding nested under tag 1. The copy constructor and print
 * follow the same field order.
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
import net.quarania.util.FStruFormat;

public class QAsnBgpLspUnicastInfo implements FStruct {

	/**
	 * Defaults to -1 and stays -1 after deserialize if the decoder returns null for the integer.
	 */
	public int neID = -1;
	public byte[] poTunnelSelectorName = null;
	public QAsnBgpLspPeerAFUnicastList lstPeerAFUnicast = null;
	public Integer poOperMask = null;
	public QAsnNVSList poExAttrList = null;

	public QAsnBgpLspUnicastInfo() {
	}
	public QAsnBgpLspUnicastInfo(QAsnBgpLspUnicastInfo src) {
		neID = src.neID;
		if (src.poTunnelSelectorName!=null) {
			poTunnelSelectorName = new byte[src.poTunnelSelectorName.length];
			System.arraycopy(src.poTunnelSelectorName, 0, poTunnelSelectorName, 0, src.poTunnelSelectorName.length);
		}
		if (src.lstPeerAFUnicast!=null) {
			// The list copy shares its element objects with src, so this copy is not independent
			// below the list level.
			lstPeerAFUnicast = new QAsnBgpLspPeerAFUnicastList(src.lstPeerAFUnicast);
		}
		if (src.poOperMask!=null) {
			poOperMask = src.poOperMask;
		}
		if (src.poExAttrList!=null) {
			poExAttrList = new QAsnNVSList(src.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		if (poTunnelSelectorName!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTunnelSelectorName);
		}
		if (lstPeerAFUnicast!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			lstPeerAFUnicast.serialize(enc);
		}
		if (poOperMask!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		if (poExAttrList!=null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequence();
        // neID has no tag and is read by position, so it must stay first in both serialize and
        // deserialize. intValue keeps the low 32 bits; for example, an encoded 4294967301 (2^32+5)
        // becomes 5.
        BigInteger value = dec.deserializeInteger();
        if (null != value) {
            neID = value.intValue();
        }
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTunnelSelectorName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// The list is created before reading so that its deserialize has a target, and it is
			// created only when the tag-1 field is present.
			lstPeerAFUnicast = new QAsnBgpLspPeerAFUnicastList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			lstPeerAFUnicast.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			// Ends up 0 when the field is present but the decoded integer is null.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger operMaskValue = dec.deserializeInteger();
            if (null != operMaskValue) {
                poOperMask = operMaskValue.intValue();
            }
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_of_nr);
	}
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		if (poTunnelSelectorName!=null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("poTunnelSelectorName = ");
			os.print(FStruFormat.convertToString(poTunnelSelectorName));
			os.println(',');
		}
		// The nested list ends with a comma after its closing brace, while poExAttrList, printed
		// last, ends with a plain line break.
		if (lstPeerAFUnicast!=null) {
			for (int ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("lstPeerAFUnicast = ");
			lstPeerAFUnicast.print(os, indent+2);
			os.println(',');
		}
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
			os.println();
		}
		for (int ii=0; ii<indent; ii++) os.print(' ');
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
