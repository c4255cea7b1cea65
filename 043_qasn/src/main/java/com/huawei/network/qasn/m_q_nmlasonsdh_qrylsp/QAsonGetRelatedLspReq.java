/*
 * Requests the LSPs related to given LSP IDs, carrying userID, an isWhole flag and an LSP ID list,
 * serialized and deserialized in that order as a single sequence. Per the field comment, a true
 * isWhole means the list needs no entries. The code still encodes the list whether or not isWhole
 * is set. The default constructor leaves isWhole false and creates an empty list. The copy
 * constructor copies the flag and builds a new list from the source's list.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_qrylsp;

import com.huawei.network.qasn.qnmlasoncommon.QAsonLspIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @filename QAsonGetRelatedLspReq.java
 * 根据LSPID查询相关LSP请求参数
 */
public class QAsonGetRelatedLspReq implements FStruct {
	public QAsonGetRelatedLspReq() {
		super();
		userID = -1;
		lspList = new QAsonLspIDList() ;
		}
	public QAsonGetRelatedLspReq(QAsonGetRelatedLspReq arg) {
		userID = arg.userID;
		isWhole = arg.isWhole;
		lspList = new QAsonLspIDList(arg.lspList);
		}
	public int userID;
	public boolean isWhole ;  	/*是否查询整网REGEN 是： LSP列表中不需要填写内容 否： LSP列表中填写待查询的LSP*/ 
	public QAsonLspIDList lspList ;  	/*LSP包含的REGEN信息*/

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		// Changing this order would break decoding, because deserialize reads the boolean right
		// after userID.
		enc.serializeBoolean(isWhole);
		lspList.serialize(enc);
		enc.finishedBy(seq_nr);
		}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// userID keeps its previous value when the decoder yields null.
		if (null != bi)
			userID = bi.intValue();
		isWhole = dec.deserializeBoolean();
		lspList.deserialize(dec);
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
		os.print("lspList = ");
		lspList.print(os, indent + 2);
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
