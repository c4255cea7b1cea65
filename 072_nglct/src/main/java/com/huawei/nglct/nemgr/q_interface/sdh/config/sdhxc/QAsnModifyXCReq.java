/*
 * Request to modify cross-connects: a user ID, an optional task-flag byte string, the list of
 * changes and an optional integer mutex flag, coded as a SEQUENCE. The optional fields use
 * sentinels: taskFlag is absent when null and mutexFlag is absent when -1. serialize, deserialize
 * and print each test those same sentinels. The two optional fields carry distinct implicit tags,
 * (2,0) and (2,1), which let the decoder tell which optional field, if any, comes next.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**      
 * 
 * 修改交叉请求
 *<p>
 * asn文件注释:<br>
 *本结果的名称是ModifyXCReq  
 *本结果有4个元素:
 *	1、userID:int	--:用户ID
 *	2、taskFlag:OCTET STRING		--:Q或RMI修改交叉标记，如:Q3.2.2.TSKAWYLHSXZJBV
 *	3、xcList:ModifyXCInfoList	--:修改交叉信息列表，tMax值为1000，必发
 *	4、mutexFlag:int	--:QL激活互斥标志，不带时：不进行互斥校验;以上均有效时：进行互斥校验，1：标识进行双向互斥校验（ToR网使用） ；
 *	0：标识进行单向互斥校验（C网、Ocn使用）:
 </p>    
 */
@Deprecated
public class QAsnModifyXCReq implements FStruct
{

	// 用户ID
	public int userID;
	// Q或RMI修改交叉标记
	public byte[] taskFlag;
	// 修改交叉信息列表
	public QAsnModifyXCInfoList xcList;
	// QL激活互斥标志
	public int mutexFlag;
	
	public QAsnModifyXCReq() 
	{
		this.taskFlag = null ;
		this.xcList = new QAsnModifyXCInfoList() ;
		// -1 marks mutexFlag as absent, so a value of -1 can never be sent, while 0 and 1 are sent
		// as given.
		this.mutexFlag = -1 ;
	}
	
	public QAsnModifyXCReq(QAsnModifyXCReq arg) 
	{
		this.userID = arg.userID ;
		if (arg.taskFlag != null) {
			// Clones the byte array so later edits to either object's taskFlag do not affect the
			// other; a null source leaves this field null.
			System.arraycopy(arg.taskFlag, 0, this.taskFlag = new byte[arg.taskFlag.length], 0, arg.taskFlag.length);
		}
		// The list copy holds the same element objects as arg.xcList, so editing an element
		// through the copy also changes the original.
		this.xcList = new QAsnModifyXCInfoList(arg.xcList) ;
		this.mutexFlag = arg.mutexFlag ;
	}

	public void serialize(Encoder enc) throws FStruException 
	{
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		if(this.taskFlag != null) {
			// The implicit tag is set right before the octet string, so it applies to this element
			// only.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeOctetString(this.taskFlag);
		}
		this.xcList.serialize(enc);
		if(this.mutexFlag != -1) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(this.mutexFlag);
		}
		enc.finishedBy(seqNr);
	}
	
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seqNr = dec.deserializeSequence();
		this.userID = dec.deserializeIntegerAsInt();
		// When isNextOptional returns false for this tag, the field is present, and the same tag
		// is set implicit before reading; when the field is absent, taskFlag keeps its previous
		// value, which is null on a fresh object.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.taskFlag = dec.deserializeOctetString();
		}
		this.xcList.deserialize(dec);
		if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
			dec.setNextImplicit(Decoder.buildTag(2,1));
			// If mutexFlag is absent, it keeps the -1 from the constructor, so a round trip
			// preserves absence.
			this.mutexFlag = dec.deserializeIntegerAsInt();
		}
		dec.finishedBy(seqNr);
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnModifyXCReq --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		if (this.taskFlag != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("taskFlag = ");
			try {
				new FormatedOutputStream(os).write(this.taskFlag);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("xcList = ");
		this.xcList.print(os, indent + 2);
		os.println(',');
		if (this.mutexFlag != -1) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("mutexFlag = ");
			os.print(this.mutexFlag);
		}
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');

	}
	public void print(PrintStream os) {
		print(os,0);
	}

}
