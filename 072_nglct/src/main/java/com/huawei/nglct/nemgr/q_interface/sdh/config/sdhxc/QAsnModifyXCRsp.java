/*
 * Response to a cross-connect change: a list of small integer IDs followed by an error-info
 * result, coded as a two-field SEQUENCE. Both fields are always present and are written and read
 * in the order idList, then result. print follows the same order.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;
import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 修改交叉响应
 *<p>
 * asn文件注释: <br>
 *本结果的名称是ModifyXCRsp<br>
 *本结果有2个元素:<br>
 *	1、idList:TinyIntList	--:修改交叉信息ID列表，tMax值为 1000<br>
 *	2、result:ErrInfoReturn	--:result值，必发，modifyResult=0表示修改交叉成功
 </p> 
 */
@Deprecated
public class QAsnModifyXCRsp implements FStruct
{

	// 修改交叉信息ID列表
	public QAsnTinyIntList idList;
	// result值
	public QAsnErrInfoReturn result;
	
	public QAsnModifyXCRsp() 
	{
		// Both members are created here because deserialize fills existing objects rather than
		// building new ones.
		this.idList = new QAsnTinyIntList() ;
		this.result = new QAsnErrInfoReturn() ;
	}
	
	public QAsnModifyXCRsp(QAsnModifyXCRsp arg) 
	{
		// Fresh copies of both members are built from arg, so the copy does not hold arg's
		// instances.
		this.idList = new QAsnTinyIntList(arg.idList) ;
		this.result = new QAsnErrInfoReturn(arg.result) ;
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seqNr = enc.serializeSequence();
		this.idList.serialize(enc);
		this.result.serialize(enc);
		enc.finishedBy(seqNr);
	}
	
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seqNr = dec.deserializeSequence();
		// idList must be decoded before result to match serialize; reordering either method alone
		// breaks decoding.
		this.idList.deserialize(dec);
		this.result.deserialize(dec);
		dec.finishedBy(seqNr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnModifyXCRsp --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("idList = ");
		this.idList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("result = ");
		this.result.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');

	}
	public void print(PrintStream os) {
		print(os,0);
	}

}
