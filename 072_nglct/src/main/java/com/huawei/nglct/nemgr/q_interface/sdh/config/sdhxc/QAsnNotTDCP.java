/*
 * Board information for a network element: the element ID, an optional shelf ID and a slot ID
 * list, coded as a SEQUENCE in that order. shelfID uses -1 as its absent marker. serialize omits
 * it, deserialize leaves it at -1 when tag (2,0) is not next, and print skips it.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSlotIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 板卡信息
 *<p>
 * asn文件注释:<br>
 *本结果的名称是NotTDCP    
 *本结果有3个元素:
 *	1、neID:int	--:网元ID
 *	2、shelfID	--:机框ID，当离开机框管理，该成员必发，取值范围[N1..M1]，0：标识多框且不带机框；N：标识单板你所在的机框，范围[1..64]
 *	3、slotIDList:SlotIDList	--:槽道ID列表，tMax值为168
 </p>    
 */
@Deprecated
public class QAsnNotTDCP implements FStruct
{

	// 网元ID
	public int neID;
	// 机框ID 0：标识（多框）不带机框
	public int shelfID;
	// 槽道ID列表
	public QAsnSlotIDList slotIDList;
	
	public QAsnNotTDCP() 
	{
		// -1 marks shelfID as absent; 0 is a real value that gets encoded, so it cannot stand for
		// absence.
		this.shelfID = -1 ;
		this.slotIDList = new QAsnSlotIDList() ;
	}
	
	public QAsnNotTDCP(QAsnNotTDCP arg) 
	{
		this.neID = arg.neID ;
		this.shelfID = arg.shelfID ;
		// The slot list is copied into a new list object rather than shared.
		this.slotIDList = new QAsnSlotIDList(arg.slotIDList) ;
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(this.neID);
		if(this.shelfID != -1) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(this.shelfID);
		}
		this.slotIDList.serialize(enc);
		enc.finishedBy(seqNr);
	}
	
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seqNr = dec.deserializeSequence();
		this.neID = dec.deserializeIntegerAsInt();
		// When the tagged shelf field is missing, the decoder moves straight on to slotIDList and
		// leaves shelfID unchanged.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.shelfID = dec.deserializeIntegerAsInt();
		}
		this.slotIDList.deserialize(dec);
		dec.finishedBy(seqNr);
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnNotTDCP --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		// When shelfID is absent, only the comma line is printed for it.
		if (this.shelfID != -1) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("shelfID = ");
			os.print(this.shelfID);
		}
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("slotIDList = ");
		this.slotIDList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');

	}
	public void print(PrintStream os) {
		print(os,0);
	}

}
