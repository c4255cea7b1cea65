/*
 * Request that pairs an operate code with a mandatory list of conjunction SNC entries. serialize
 * writes a sequence holding the integer code and then the list, with no tags. deserialize reads
 * both back in the same order, decoding the list into the instance the field already holds.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.qnmlasoncommon.QAsnConjunctionSncInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**设置级联业务信息的请求*/

@SuppressWarnings("unused")
public class QAsnSetAsonOTNConjunctionSNCReq implements FStruct {
	/**
	 * 1新增；2删除；
	 */
		public int operate = -1;
	/**
	 * 级联业务信息列表
	 */
		public QAsnConjunctionSncInfoList conjunctionSncInfos = new QAsnConjunctionSncInfoList();

		public QAsnSetAsonOTNConjunctionSNCReq() {
		}
		/**
		 * arg.conjunctionSncInfos must be non-null; it is duplicated through the list's copy
		 * constructor.
		 */
		public QAsnSetAsonOTNConjunctionSNCReq(QAsnSetAsonOTNConjunctionSNCReq arg) {
			operate = arg.operate;
			conjunctionSncInfos = new QAsnConjunctionSncInfoList(arg.conjunctionSncInfos);
		}
			public void serialize(Encoder enc) throws FStruException {
			int seq_nr = enc.serializeSequence();
				enc.serializeInteger(BigInteger.valueOf(operate)); 
				conjunctionSncInfos.serialize(enc); 
				enc.finishedBy(seq_nr);
			}
			public void deserialize(Decoder dec) throws FStruException {
				int seq_nr = dec.deserializeSequence();
			    // If no integer is decoded, operate keeps its prior value, which is -1 on a new
			    // request and matches neither listed code.
			    BigInteger bi = dec.deserializeInteger();
				if (null!=bi) { operate = bi.intValue(); }
				conjunctionSncInfos.deserialize(dec); 
				dec.finishedBy(seq_nr);
			}
			public void print(PrintStream os,int indent) {
				os.println("{ -- SEQUENCE --");
				for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
				os.print("operate = ");
				os.print(operate);
				os.println(',');
				for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
				os.print("conjunctionSncInfos = ");
				conjunctionSncInfos.print(os,indent+2);
				os.println();
				for(int ii = 0; ii < indent; ++ii)os.print(' ');
				os.print('}');
			}
			public void print(PrintStream os){
				print(os,0);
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
