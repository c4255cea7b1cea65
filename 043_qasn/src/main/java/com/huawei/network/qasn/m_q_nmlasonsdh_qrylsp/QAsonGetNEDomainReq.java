/*
 * Encodes a domain query for network elements as userID, an isWhole flag and an NE ID list, in
 * that order inside one sequence, and decodes them back in the same order. The field comment says
 * the list stays empty when isWhole is true and holds at most 15 NEs otherwise. The code enforces
 * neither rule and writes the list in every case. As a Java boolean field, isWhole defaults to
 * false.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_qrylsp;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @filename QAsonGetNEDomainReq.java
 * 查询NE所属域请求参数
 */
public class QAsonGetNEDomainReq implements FStruct {
	public QAsonGetNEDomainReq() {
		super();
		userID = -1;
		neList = new QAsnNEIDList() ;
		}
	public QAsonGetNEDomainReq(QAsonGetNEDomainReq arg) {
		userID = arg.userID;
		isWhole = arg.isWhole;
		neList = new QAsnNEIDList(arg.neList);
		}
	public int userID;
	public boolean isWhole ;  	/*是否查询整网NE 是： 网元节点列表中不需要填写内容 否： 查询网元所属域,网元节点列表中填写待查询的NE,最多支持15个NE*/ 
	public QAsnNEIDList neList ;  	/*网元数据列表*/

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		// The boolean sits between userID and the list, matching the order in which deserialize
		// reads them.
		enc.serializeBoolean(isWhole);
		neList.serialize(enc);
		enc.finishedBy(seq_nr);
		}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		isWhole = dec.deserializeBoolean();
		neList.deserialize(dec);
		dec.finishedBy(seq_nr);
		}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("isWhole = ");
		os.print(isWhole);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neList = ");
		// neList receives indent + 2 so that its own output is indented relative to this
		// structure's field names.
		neList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++) os.print(' ');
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
