/*
 * Describes one cross-connect change on a network element: the element ID, the old and new pair
 * lists, and an activation integer. These are encoded as a SEQUENCE in the fixed order neID,
 * oldTrailXc, newTrailXc, isActive. serialize writes and deserialize reads in that same order, and
 * the two pair lists code themselves into the same encoder or decoder between the integers. print
 * shows the fields in the same order, and all four fields are always encoded, since none is
 * optional.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 交叉修改信息
 *<p> 
 * asn文件注释:
 *本结果的名称是ModifyXCInfo
 *本结果有4个元素:
 *	1、neID:int			--:网元ID
 *	2、oldTrailXc:QAsnXCInfoPairList	--:原交叉配置 tMax值为2，必发
 *	3、newTrailXc:QAsnXCInfoPairList	--:新交叉配置 tMax值为2，必发
 *	4、isActive:int			--:板卡是否激活标志，1为激活，0为未激活，必发
 </p>
 */
@Deprecated
public class QAsnModifyXCInfo implements FStruct
{

	// 网元ID
	public int neID;
	// 原交叉配置
	public QAsnXCInfoPairList oldTrailXc;
	// 新交叉配置
	public QAsnXCInfoPairList newTrailXc;
	// 板卡是否激活标志，1为激活，0为未激活
	public int isActive;
	
	public QAsnModifyXCInfo() 
	{
		// Both lists are created up front because deserialize fills them in place and would fail
		// on null.
		this.oldTrailXc = new QAsnXCInfoPairList() ;
		this.newTrailXc = new QAsnXCInfoPairList() ;
	}
	
	public QAsnModifyXCInfo(QAsnModifyXCInfo arg) 
	{
		this.neID = arg.neID ;
		// The copies go through the list copy constructors, so the new object gets its own list
		// instances.
		this.oldTrailXc = new QAsnXCInfoPairList(arg.oldTrailXc) ;
		this.newTrailXc = new QAsnXCInfoPairList(arg.newTrailXc) ;
		this.isActive = arg.isActive ;
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(this.neID);
		this.oldTrailXc.serialize(enc);
		this.newTrailXc.serialize(enc);
		enc.serializeInteger(this.isActive);
		enc.finishedBy(seqNr);
	}
	
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seqNr = dec.deserializeSequence();
		this.neID = dec.deserializeIntegerAsInt();
		// The old list must be read before the new one to mirror serialize; swapping them would
		// put the old configuration into newTrailXc.
		this.oldTrailXc.deserialize(dec);
		this.newTrailXc.deserialize(dec);
		this.isActive = dec.deserializeIntegerAsInt();
		dec.finishedBy(seqNr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnModifyXCInfo --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("oldTrailXc = ");
		this.oldTrailXc.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("newTrailXc = ");
		this.newTrailXc.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("isActive = ");
		os.print(this.isActive);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');

	}
	public void print(PrintStream os) {
		print(os,0);
	}

}
