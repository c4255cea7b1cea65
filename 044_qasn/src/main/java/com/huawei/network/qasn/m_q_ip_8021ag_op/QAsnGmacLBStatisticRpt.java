/*
 * Holds a key, an optional byte flag and a statistic block, and writes or reads them as one
 * sequence in that fixed order. The flag sits between two mandatory members, so both sides mark it
 * with the implicit (2, 0) tag. That tag lets deserialize tell whether the flag is present before
 * it decodes oStatistic. A null testCaseFlag counts as absent: encoding and printing skip it.
 * print lays out the members with nested indentation, and toString captures that output as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMGmacLBKeyInfo;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBStatistic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGmacLBStatisticRpt implements FStruct {
	public QAsnGmacLBStatisticRpt() {
	}

	/**
	 * The flag array gets a new array of the same length, so the copy and its source never share
	 * bytes. The nested members are copied through their own copy constructors.
	 */
	public QAsnGmacLBStatisticRpt(QAsnGmacLBStatisticRpt o) {
		oKey = new QAsnEthSvcOAMGmacLBKeyInfo(o.oKey);
		if (o.testCaseFlag != null) {
			testCaseFlag = new byte[o.testCaseFlag.length];
			System.arraycopy(o.testCaseFlag, 0, testCaseFlag, 0,
					o.testCaseFlag.length);
		}
		oStatistic = new QAsnEthSvcOAMLBStatistic(o.oStatistic);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The sequence number is kept so that finishedBy can close this sequence once oStatistic
		// has been written.
		int seq_nr = enc.serializeSequence();
		// encode oKey
		oKey.serialize(enc);
		// optional testCaseFlag
		if (testCaseFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(testCaseFlag);
		}
		// encode oStatistic
		oStatistic.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// decode oKey
		oKey.deserialize(dec);
		// optional testCaseFlag
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			// The decoded array replaces any existing one. If the tag is absent, an earlier value
			// is kept rather than cleared.
			testCaseFlag = dec.deserializeOctetString();
		}
		// decode oStatistic
		oStatistic.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested members are printed with offset + 2 so their lines sit under this one. With offset 4,
	 * field names start after 6 spaces and the closing brace after 4.
	 */
	public void print(PrintStream os, int offset) {
		int ii;
		os.println("{ -- SEQUENCE --");
		// print oKey
		for (ii = 0; ii < offset + 2; ii++) {
			os.print(' ');
		}
		os.print("oKey = ");
		oKey.print(os, offset + 2);
		os.println(',');
		// print testCaseFlag
		if (testCaseFlag != null) {
			for (ii = 0; ii < offset + 2; ii++) {
				os.print(' ');
			}
			os.print("testCaseFlag = ");
			os.print(FStruFormat.convertToString(testCaseFlag));
			os.println(',');
		}
		// print oStatistic
		for (ii = 0; ii < offset + 2; ii++) {
			os.print(' ');
		}
		os.print("oStatistic = ");
		oStatistic.print(os, offset + 2);
		os.println();
		for (ii = 0; ii < offset; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * The text is captured at offset 0, and baos.toString() decodes it with the platform default
	 * charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	// ***** field definitions ****************************
	// field variable declaration: oKey
	public QAsnEthSvcOAMGmacLBKeyInfo oKey = new QAsnEthSvcOAMGmacLBKeyInfo();
	// field variable declaration: testCaseFlag
	public byte[] testCaseFlag = null;
	// field variable declaration: oStatistic
	public QAsnEthSvcOAMLBStatistic oStatistic = new QAsnEthSvcOAMLBStatistic();
}
