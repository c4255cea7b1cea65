/*
 * Carries a response to the next-hop query, made of a QAsnErrInfoReturn result, an int iRouteType,
 * a byte array nextHopIP and an optional QAsnNVSList poExAttrList. serialize writes these as one
 * sequence in that order and puts poExAttrList under an implicit tag only when it is non-null.
 * deserialize reads them in the same order and creates poExAttrList only when the tagged element
 * is present. print nests result and poExAttrList at indent+2 and skips poExAttrList when it is
 * null.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnServDiagQueryNextHopIPAddrRsp implements FStruct {
	public QAsnServDiagQueryNextHopIPAddrRsp()
	{
		// result starts as an empty object because deserialize fills it in place, while
		// poExAttrList stays null to mark the optional part as absent.
		result = new QAsnErrInfoReturn();
		iRouteType = -1;
		nextHopIP = null;
		poExAttrList = null;
	}

	/**
	 * Makes a deep copy: result and poExAttrList go through their own copy constructors and
	 * nextHopIP goes into a new array. arg.nextHopIP must be non-null, while a null poExAttrList
	 * stays null.
	 */
	public QAsnServDiagQueryNextHopIPAddrRsp (QAsnServDiagQueryNextHopIPAddrRsp arg)
	{
		result = new QAsnErrInfoReturn(arg.result);
		iRouteType = arg.iRouteType;
		nextHopIP = new byte[arg.nextHopIP.length];
		System.arraycopy(arg.nextHopIP,0,nextHopIP,0,arg.nextHopIP.length);
		if(arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	/** com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn */
	public com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn result;

	//int
	public int iRouteType;

	public byte[]  nextHopIP;

	/** com.huawei.network.qasn.m_q_common.QAsnNVSList */
	public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);

		enc.serializeInteger(BigInteger.valueOf(iRouteType));

		enc.serializeOctetString(nextHopIP);

		if(poExAttrList != null) {
			// This tag must match the one deserialize checks before reading poExAttrList.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);

		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null != bi)
		        iRouteType = bi.intValue();

		nextHopIP = dec.deserializeOctetString();

		// A fresh list is made only when the tagged element is present; otherwise poExAttrList
		// keeps its current value, which is null on a new object.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent) {
		int i; os.println("{ -- SEQUENCE --");
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("result = ");
		// result receives indent+2 as its own base indent, so its block nests one level deeper
		// than this object's braces.
		result.print(os, indent+2);
		os.println(',');
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("iRouteType = ");
		os.print(iRouteType);
		os.println(',');
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("nextHopIP = ");
		os.print(FStruFormat.convertToString(nextHopIP));
		os.println(',');
		if(poExAttrList != null) {
			for (i = 0; i < indent+2; i++) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println();
		}
		for (i = 0; i < indent; i++) os.print(' ');
		os.print('}');
	}


	public void print(PrintStream os) { print(os,0); }

	public String toString() {
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
	    print(ps);
	    ps.close();
	    return(baos.toString());
	}

}
