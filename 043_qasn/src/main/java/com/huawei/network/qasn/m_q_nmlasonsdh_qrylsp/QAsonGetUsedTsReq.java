/*
 * Encodes a query for used timeslots on ports as userID, an isWhole flag, a port ID list and an
 * optional level, in that order inside one sequence. level is the only element that may be absent.
 * serialize writes it under an implicit tag only when it is non-null, and deserialize reads it
 * only when the decoder's check allows. A null level therefore means not specified on both sides.
 * print also leaves out the level line when level is null.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_qrylsp;

import com.huawei.network.qasn.qnmlasoncommon.QAsonPortIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @filename QAsonGetUsedTsReq.java
 * 查询光与物理的映射关系请求参数
 */
public class QAsonGetUsedTsReq implements FStruct {
	public QAsonGetUsedTsReq() {
		super();
		userID = -1;
		portList = new QAsonPortIDList() ;
		level = null;
		}
	public QAsonGetUsedTsReq(QAsonGetUsedTsReq arg) {
		userID = arg.userID;
		isWhole = arg.isWhole;
		portList = new QAsonPortIDList(arg.portList);
		// Both branches end with level equal to arg.level, null included.
		if (arg.level != null)
			level = arg.level;
		else level = null;
		}
	public int userID;
	public boolean isWhole ;  	/*查询所有节点的SDH交叉信息 是：SDH端口列表中不需要填写内容 否：按端口查询SDH交叉信息，端口列表中填写待查询的SDH端口列表*/ 
	public QAsonPortIDList portList ;  	/*SDH端口ID列表*/
	public BigInteger level ;  	/*指定查询的VC级别，不指定则返回全部VC12，0：按VC4级别查询 1：指定VC12级别查询*/ 

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeBoolean(isWhole);
		portList.serialize(enc);
		// optional implicit field -- level
		if (level != null) {
			// setNextImplicit must come directly before serializeInteger, so that the tag built
			// from (2, 0) applies to this integer and not to a later element.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(level);
			}

		enc.finishedBy(seq_nr);
		}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			userID = bi.intValue();
		isWhole = dec.deserializeBoolean();
		portList.deserialize(dec);
		// optional implicit field -- level
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			level = dec.deserializeInteger();
			}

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
		os.print("portList = ");
		portList.print(os, indent + 2);
		// This comma is printed even when level is null, so the portList line always ends with
		// one.
		os.println(',');
		if (level != null) {
			for (ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("level = ");
			os.print(level.toString());
			os.println();
			}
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
