/*
 * Holds three always-present fields, a resource key, an integer parameter and an operation result,
 * and turns them into and out of the fstru encoding as an untagged sequence in that order, and
 * into indented text. The fields start out initialized, so a fresh instance can be serialized or
 * filled by deserialize without further setup.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// ** Class: QAsnVpnFrrEnableStatus
public class QAsnVpnFrrEnableStatus implements FStruct {

	/** Mandatory. Definition: uni res id */
	public QAsnUniResID vpnFrrKey = new QAsnUniResID();

	/** Mandatory. Definition: PARA */
	public int frrPara = -1;

	/** Mandatory. Definition: 返回结果 */
	public QAsnSingleReturn poOperResult = new QAsnSingleReturn();

	public QAsnVpnFrrEnableStatus() {
	}

	/**
	 * The nested key and result are rebuilt through their copying constructors; frrPara is copied
	 * by value.
	 */
	public QAsnVpnFrrEnableStatus(QAsnVpnFrrEnableStatus that) {
		vpnFrrKey = new QAsnUniResID(that.vpnFrrKey);
		frrPara = that.frrPara;
		poOperResult = new QAsnSingleReturn(that.poOperResult);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();
		this.vpnFrrKey.serialize(enc);
		// frrPara is always written, including its default of -1 when it was never set.
		enc.serializeInteger(BigInteger.valueOf(this.frrPara));
		this.poOperResult.serialize(enc);
		enc.finishedBy(seq_nr);

	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		BigInteger bi; 

		seq_nr = dec.deserializeSequence();
		this.vpnFrrKey.deserialize(dec);
		// If deserializeInteger returns null, frrPara keeps its previous value, which is -1 on a
		// fresh instance; otherwise intValue keeps the low 32 bits.
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.frrPara = bi.intValue(); }
		this.poOperResult.deserialize(dec);
		dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("vpnFrrKey = ");
		this.vpnFrrKey.print(os, indent+2);
		os.println(',');
		for (ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("frrPara = ");
		os.print(this.frrPara);
		os.println(',');
		for (ii=0; ii<(indent+2); ii++) os.print(' ');
		os.print("poOperResult = ");
		this.poOperResult.print(os, indent+2);
		// The last field ends its line without a comma.
		os.println();
		for (ii=0; ii<indent; ii++) os.print(' ');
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
