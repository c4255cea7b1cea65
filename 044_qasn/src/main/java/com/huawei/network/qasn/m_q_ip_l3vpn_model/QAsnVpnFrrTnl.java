/*
 * Holds one record of a vrfKey, a route-tunnel list, an integer frrStatus and an optional
 * poExAttrList, and converts it to and from the encoder's sequence form. serialize and deserialize
 * walk the fields in the same fixed order, so a change to one must be mirrored in the other. The
 * optional list is written only when non-null and carries tag (2, 0) on both sides. print and
 * toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVpnFrrTnl implements FStruct
{
	public QAsnUniResID vrfKey = new QAsnUniResID();
	public QAsnVpnRouteTnlLst oVpnRouteTnlLst = new QAsnVpnRouteTnlLst();
	/**
	 * -1 stays in place after deserialize if the decoder returns no integer for this field.
	 */
	public int frrStatus = -1;
	public QAsnNVSList poExAttrList = null;
	
	public QAsnVpnFrrTnl() {
	}
	
	/**
	 * Nested objects are rebuilt through their own copy constructors, and poExAttrList stays null
	 * when the source has none.
	 */
	public QAsnVpnFrrTnl(QAsnVpnFrrTnl arg) {
		// copy constructor
		
		vrfKey = new QAsnUniResID(arg.vrfKey);
		oVpnRouteTnlLst = new QAsnVpnRouteTnlLst(arg.oVpnRouteTnlLst);
		frrStatus = arg.frrStatus;
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		// The returned number marks this sequence, and finishedBy(seq_nr) at the end closes it, so
		// every field write must fall between the two calls.
		int seq_nr = enc.serializeSequence();
		vrfKey.serialize(enc);
		oVpnRouteTnlLst.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(frrStatus));
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		vrfKey.deserialize(dec);
		oVpnRouteTnlLst.deserialize(dec);
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			frrStatus = bi.intValue();
		// The list is built and read only when isNextOptional reports false for tag (2, 0);
		// otherwise the field is left as it was, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("vrfKey = ");
		vrfKey.print(os, indent+2);
		os.println(',');
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("oVpnRouteTnlLst = ");
		oVpnRouteTnlLst.print(os, indent+2);
		os.println(',');
		for (ii = 0; ii < indent+2; ++ii)
			os.print(' ');
		os.print("frrStatus = ");
		os.print(frrStatus);
		os.println(',');
		if (poExAttrList != null) {
			for (ii = 0; ii < indent+2; ++ii)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println();
		}
		for (ii = 0; ii < indent; ++ii)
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
