/*
 * Cross-connect capability of one network element: its ID, the supported-level list, and two
 * optional lists for board limits and restricted time slots, coded as a SEQUENCE. An optional list
 * is absent when null. serialize skips null lists, deserialize allocates a list only when its tag
 * is next, and print omits null lists. The implicit tags (2,0) and (2,1) identify boardLimitList
 * and ivList and must match between serialize and deserialize.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 网元交叉能力信息(xc命令级联)
 *<p>
 * asn文件注释: <br>
 *本结果的名称是NEXCLevel<br>
 *本结果有4个元素:
 *	1、neID:int			--:网元ID
 *	2、supportXCLevel:TinyIntList	--:网元支持的级联交叉能力，必发 XC_LEVEL_1 1 XC_LEVEL_16 16 XC_LEVEL_20 20
 *	3、boardLimitList:CPXCLevelList	--:网元交叉能力扣板信息
 *	4、ivList:NVSList	--:网元所受限时隙信息 0
 </p>
 */
@Deprecated
public class QAsnNEXCLevel implements FStruct
{

	// 网元ID
	public int neID;
	// 网元支持的级联交叉能力
	public QAsnTinyIntList supportXCLevel;
	// 网元交叉能力扣板信息
	public QAsnCPXCLevelList boardLimitList;
	// 网元所受限时隙信息
	public QAsnNVSList ivList;
	
	public QAsnNEXCLevel() 
	{
		this.supportXCLevel = new QAsnTinyIntList() ;
		// null means absent; a non-null empty list is still encoded as present with no entries.
		this.boardLimitList = null ;
		this.ivList = null ;
	}
	
	public QAsnNEXCLevel(QAsnNEXCLevel arg) 
	{
		this.neID = arg.neID ;
		this.supportXCLevel = new QAsnTinyIntList(arg.supportXCLevel) ;
		// A null optional list stays null in the copy, so absence survives copying.
		this.boardLimitList = arg.boardLimitList == null ? null : new QAsnCPXCLevelList(arg.boardLimitList) ;
		this.ivList = arg.ivList == null ? null : new QAsnNVSList(arg.ivList) ;
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(this.neID);
		this.supportXCLevel.serialize(enc);
		if(this.boardLimitList != null) {
			// The tag is set immediately before the list's own serialize, so it applies to that
			// list's outer element.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			this.boardLimitList.serialize(enc);
		}
		if(this.ivList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			this.ivList.serialize(enc);
		}
		enc.finishedBy(seqNr);
	}
	
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seqNr = dec.deserializeSequence();
		this.neID = dec.deserializeIntegerAsInt();
		this.supportXCLevel.deserialize(dec);
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
			// A new list is allocated for each field that is present, so decoding into a reused
			// object replaces an old list; when the field is absent, whatever list the object
			// already held is kept.
			this.boardLimitList = new QAsnCPXCLevelList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			this.boardLimitList.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
			this.ivList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			this.ivList.deserialize(dec);
		}
		dec.finishedBy(seqNr);
	}

	
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: QAsnNEXCLevel --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("supportXCLevel = ");
		this.supportXCLevel.print(os, indent + 2);
		os.println(',');
		// boardLimitList is printed only when non-null, but the comma line after it is printed
		// either way.
		if (this.boardLimitList != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("boardLimitList = ");
			this.boardLimitList.print(os, indent + 2);
		}
		os.println(',');
		if (this.ivList != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("ivList = ");
			this.ivList.print(os, indent + 2);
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
