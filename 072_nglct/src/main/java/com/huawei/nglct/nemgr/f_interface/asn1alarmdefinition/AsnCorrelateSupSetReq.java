/*
 * Builds a suppression-setting request from an integer user ID, an optional AsnAlmProgress and an
 * AsnCorrelateSupList, encoded as one SEQUENCE in that order. progress goes on the wire only when
 * it is non-null. It is then marked on both the encoding and decoding side with the implicit tag
 * built from 2 and 0.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @description:
 * 用户ID、可选的批量操作进度数据（隐式标签 [2, 0]）、各网元的抑制设置列表
 *
 * --根告警抑制策略设置
 */
@Deprecated
public class AsnCorrelateSupSetReq implements FStruct
{
	public int userID;
	/**
	 * 批量操作的进度数据，可选
	 */
	public AsnAlmProgress progress;
	/**
	 * 抑制根告警列表
	 */
	public AsnCorrelateSupList supList;

	public AsnCorrelateSupSetReq() {
		// A null progress by default means serialize leaves that field out.
		progress = null;
		supList =new AsnCorrelateSupList();
	}

	public AsnCorrelateSupSetReq(AsnCorrelateSupSetReq arg) {
		userID = arg.userID;
		// The AsnAlmProgress copy constructor is called only when arg.progress is set. A request
		// without progress, the default state, is copied with progress left null.
		progress = (arg.progress != null) ? new AsnAlmProgress(arg.progress) : null;
		// The list copy constructor shares the source's AsnCorrelateSupStru elements, so a change
		// to an element shows in both requests.
		supList  = new AsnCorrelateSupList(arg.supList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		if (progress !=null) {
			enc.setNextImplicit( Encoder.buildTag( 2,0));
			progress.serialize(enc);
		}
		supList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize( Decoder dec) throws FStruException {
		int seq_nr=dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		// progress is decoded only when isNextOptional reports false for the tag; otherwise it
		// keeps its prior value, which is null after the default constructor. supList.deserialize
		// appends to whatever the list already holds.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
			progress = new AsnAlmProgress();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			progress.deserialize(dec);
		}
		supList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnCorrelateSupSetReq --");
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');	os.print("userID = ");	os.print(userID);	os.println(',');
		if (progress !=null){
			for (int ii=0; ii < indent+2 ; ii++) os.print(' ');
			os.print("progress = ");
			progress.print(os,indent+2);
		}
		os.println(',');
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');	os.print("supList = ");	supList.print( os,indent+2);	os.println();

		for (int ii=0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}

	public void print( java.io.PrintStream os) {
		print( os,0);
		}
}
