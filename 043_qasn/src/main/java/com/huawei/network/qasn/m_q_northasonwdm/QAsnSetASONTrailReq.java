/*
 * Request pairing a user ID with a mandatory list of trail change entries. serialize writes a
 * sequence of the integer userID followed by the list, with no tags. deserialize reads them back
 * in that order, decoding the list into the instance the field already holds.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 设置观察ASON Trail与对应的Client SNC的映射关系。
 *
 */

@SuppressWarnings("unused")
public class QAsnSetASONTrailReq implements FStruct {
	/**
	 * 用户ID号
	 */
		public int userID = -1;
	/**
	 * ASON Trail变更信息列表。
	 */
		public QAsnASONTrailChgRptList chgInfoList = new QAsnASONTrailChgRptList();

		public QAsnSetASONTrailReq() {
		}
		/**
		 * arg.chgInfoList must be non-null; it is duplicated through the list's copy constructor.
		 */
		public QAsnSetASONTrailReq(QAsnSetASONTrailReq arg) {
			userID = arg.userID;
			chgInfoList = new QAsnASONTrailChgRptList(arg.chgInfoList);
		}
			public void serialize(Encoder enc) throws FStruException {
			int seq_nr = enc.serializeSequence();
				enc.serializeInteger(BigInteger.valueOf(userID)); 
				chgInfoList.serialize(enc); 
				enc.finishedBy(seq_nr);
			}
			public void deserialize(Decoder dec) throws FStruException {
				int seq_nr = dec.deserializeSequence();
			    // A null result leaves userID unchanged, which is -1 on a fresh request. Values
			    // beyond int range keep only their low 32 bits.
			    BigInteger bi = dec.deserializeInteger();
				if (null!=bi) { userID = bi.intValue(); }
				chgInfoList.deserialize(dec); 
				dec.finishedBy(seq_nr);
			}
			public void print(PrintStream os,int indent) {
				os.println("{ -- SEQUENCE --");
				for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
				os.print("userID = ");
				os.print(userID);
				os.println(',');
				for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
				os.print("chgInfoList = ");
				chgInfoList.print(os,indent+2);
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
