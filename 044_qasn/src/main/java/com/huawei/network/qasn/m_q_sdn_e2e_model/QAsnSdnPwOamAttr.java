/*
 * Represents one pseudowire OAM attribute record: seventeen integers and one byte-array peer
 * address, moved through the encoder and decoder as a fixed-order sequence. serialize and
 * deserialize visit the fields in the same order, so a field read in position N is the one written
 * in position N, and the two methods must change together. Every integer starts at -1, and
 * deserialize only overwrites an integer when the decoder yields a value, so a fresh object keeps
 * -1 for anything the input lacks. print renders the same fields as indented text, and toString
 * captures that text as a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** APDU声明
 * OAM的CLASS定义：
   QAsnSdnPwOamType::= SEQUENCE {
    iOamState             INTEGER OPTIONAL,--OAM使能项
    iCheckWay             INTEGER OPTIONAL,--OAM检测方式
    iCheckFreque     INTEGER OPTIONAL,--OAM检测频率
    iCheckMsgType     INTEGER OPTIONAL,--OAM检测消息类型
    iSf               INTEGER OPTIONAL,--SF告警
    iSd               INTEGER OPTIONAL,--SD告警
    iRecvLsrID     INTEGER OPTIONAL,--PW接收端LSR-ID
    iSendPwID         INTEGER OPTIONAL,--PW发送端VCID

    iPwState          INTEGER OPTIONAL,-- PW状态
    iDefectType          INTEGER OPTIONAL,-- 缺陷类型
    iForbidTime        INTEGER OPTIONAL,-- 抑制时间
    iDefectLocation          INTEGER OPTIONAL,-- 缺陷位置
    strPeerIP         OCTET STRING OPTIONAL,-- 对端地址
    iPeerPWID         INTEGER OPTIONAL,-- 对端PWID
    iRemotePWType      INTEGER OPTIONAL,-- 远端PW类型
    iBDIFrequency      INTEGER OPTIONAL,-- BDI信号周期
    iCompatibilityMode   INTEGER OPTIONAL,-- 兼容模式
    iOperMask           INTEGER OPTIONAL,--设置操作的掩码
 }
*/

public class QAsnSdnPwOamAttr implements FStruct {

	public QAsnSdnPwOamAttr() {}

	/**
	 * Copies every field from arg. The integers are primitives and the peer address gets its own
	 * array, so later changes to the copy never alter arg. A null arg throws NullPointerException.
	 */
	public QAsnSdnPwOamAttr(QAsnSdnPwOamAttr arg) {
		iOamState = arg.iOamState;
		iCheckWay = arg.iCheckWay;
		iCheckFreque = arg.iCheckFreque;
		iCheckMsgType = arg.iCheckMsgType;
		iSf = arg.iSf;
		iSd = arg.iSd;
		iRecvLsrID = arg.iRecvLsrID;
		iSendPwID = arg.iSendPwID;
		iPwState = arg.iPwState;
		iDefectType = arg.iDefectType;
		iForbidTime = arg.iForbidTime;
		iDefectLocation = arg.iDefectLocation;
		// A null peer address stays null in the copy, since that is the field's default. A
		// non-null one is duplicated byte for byte: for example, a 4-byte array becomes a new
		// 4-byte array with the same contents.
		if (arg.strPeerIP != null) {
			strPeerIP = new byte[arg.strPeerIP.length];
			System.arraycopy(arg.strPeerIP, 0, strPeerIP, 0, arg.strPeerIP.length);
		}
		iPeerPWID = arg.iPeerPWID;
		iRemotePWType = arg.iRemotePWType;
		iBDIFrequency = arg.iBDIFrequency;
		iCompatibilityMode = arg.iCompatibilityMode;
		iOperMask = arg.iOperMask;

	}

	/**
	 * -1 is the starting value of every integer field. deserialize leaves it in place for any
	 * integer the decoder returns as null, and serialize writes it out like any other value.
	 */
	public int iOamState = -1;
	public int iCheckWay = -1;
	public int iCheckFreque = -1;
	public int iCheckMsgType = -1;
	public int iSf = -1;
	public int iSd = -1;
	public int iRecvLsrID = -1;
	public int iSendPwID = -1;

	public int iPwState = -1;
	public int iDefectType = -1;
	public int iForbidTime = -1;
	public int iDefectLocation = -1;
	/**
	 * The only non-integer field. It is null until it is set directly, copied, or read by
	 * deserialize, and it sits between iDefectLocation and iPeerPWID in the encoding order.
	 */
	public byte[] strPeerIP;
	public int iPeerPWID = -1;
	public int iRemotePWType = -1;
	public int iBDIFrequency = -1;
	public int iCompatibilityMode = -1;
	public int iOperMask = -1;

	/**
	 * Opens a sequence, writes the eighteen fields in declaration order, then closes the sequence
	 * with the handle it was opened with. The order here is the contract that deserialize relies
	 * on.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iOamState));
		enc.serializeInteger(BigInteger.valueOf(iCheckWay));
		enc.serializeInteger(BigInteger.valueOf(iCheckFreque));
		enc.serializeInteger(BigInteger.valueOf(iCheckMsgType));
		enc.serializeInteger(BigInteger.valueOf(iSf));//SF 告警
		enc.serializeInteger(BigInteger.valueOf(iSd));//SD 告警

		enc.serializeInteger(BigInteger.valueOf(iRecvLsrID));
		enc.serializeInteger(BigInteger.valueOf(iSendPwID));

		enc.serializeInteger(BigInteger.valueOf(iPwState));
		enc.serializeInteger(BigInteger.valueOf(iDefectType));
		enc.serializeInteger(BigInteger.valueOf(iForbidTime));
		enc.serializeInteger(BigInteger.valueOf(iDefectLocation));
		// The array is passed as is, so whatever the encoder does with a null or empty array is
		// what ends up in this position.
		enc.serializeOctetString(strPeerIP);
		enc.serializeInteger(BigInteger.valueOf(iPeerPWID));
		enc.serializeInteger(BigInteger.valueOf(iRemotePWType));
		enc.serializeInteger(BigInteger.valueOf(iBDIFrequency));
		enc.serializeInteger(BigInteger.valueOf(iCompatibilityMode));
		enc.serializeInteger(BigInteger.valueOf(iOperMask));

		// Closes the sequence opened at the top using its handle, so every field written above
		// belongs to this record.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the fields back in exactly the order serialize wrote them, reusing one BigInteger
	 * holder for each integer. For example, if the decoder returns null for the first integer,
	 * iOamState keeps its previous value (-1 on a new object) and the next call reads iCheckWay.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger iData=dec.deserializeInteger();
		if(null!=iData)
		{
			// intValue keeps only the low 32 bits, so a decoded value too large for int wraps:
			// 4294967301 (2^32 + 5) becomes 5.
			iOamState = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iCheckWay = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iCheckFreque = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iCheckMsgType = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iSf = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iSd = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iRecvLsrID = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iSendPwID = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iPwState = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iDefectType = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iForbidTime = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iDefectLocation = iData.intValue();		
		}
		
		// Unlike the integers, this is assigned without a null check, so whatever the decoder
		// returns replaces the current array.
		strPeerIP = dec.deserializeOctetString();
		
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iPeerPWID = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iRemotePWType = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iBDIFrequency = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iCompatibilityMode = iData.intValue();		
		}
		iData=dec.deserializeInteger();
		if(null!=iData)
		{
			iOperMask = iData.intValue();		
		}
		// Ends the sequence opened by deserializeSequence, matching the close in serialize.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes the header on its own line, then one "name = value" line per field indented by indent
	 * + 2 spaces, then a closing brace indented by indent with no trailing newline. Every field
	 * line ends with a comma except the last. With indent 4, field lines start with 6 spaces and
	 * the brace with 4.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iOamState = ");
		os.print(iOamState);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iCheckWay = ");
		os.print(iCheckWay);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iCheckFreque = ");
		os.print(iCheckFreque);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iCheckMsgType = ");
		os.print(iCheckMsgType);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iSf = ");
		os.print(iSf);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iSd = ");
		os.print(iSd);
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iRecvLsrID = ");
		os.print(iRecvLsrID);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iSendPwID = ");
		os.print(iSendPwID);
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iPwState = ");
		os.print(iPwState);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iDefectType = ");
		os.print(iDefectType);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iForbidTime = ");
		os.print(iForbidTime);
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iDefectLocation = ");
		os.print(iDefectLocation);
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("strPeerIP = ");
		// The byte array goes through the formatting helper because printing it directly would
		// fall back to the Object overload and show only its identity.
		os.print(FStruFormat.convertToString(strPeerIP));
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iPeerPWID = ");
		os.print(iPeerPWID);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iRemotePWType = ");
		os.print(iRemotePWType);
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iBDIFrequency = ");
		os.print(iBDIFrequency);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iCompatibilityMode = ");
		os.print(iCompatibilityMode);
		os.println(',');

		for (ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iOperMask = ");
		os.print(iOperMask);
		// The last field gets no comma, so the commas only separate fields inside the braces.
		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Prints into an in-memory buffer with indent 0 and returns the result decoded with the
	 * platform default charset. Closing the PrintStream first flushes any buffered output.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
