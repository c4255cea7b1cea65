/*
 * Holds one result entry of a suppression query, made of an integer ID, a suppress flag and a
 * nested AsnSingleReturn, encoded as a SEQUENCE in that field order. The copy constructor builds a
 * new nested AsnSingleReturn rather than sharing the source's object.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @description:
 * --根告警抑制策略应答信息：网元ID、是否抑制、通用应答
 */
@Deprecated
public class AsnCorrelateSupReqRet implements FStruct
{
	public int neID;
	public boolean bSuppress;
	public AsnSingleReturn retStru;

	/**
	 * retStru is created up front because deserialize fills it in place, and serialize and print
	 * call it without a null check.
	 */
	public AsnCorrelateSupReqRet() {
		retStru=new AsnSingleReturn();
	}

	public AsnCorrelateSupReqRet(AsnCorrelateSupReqRet arg) {
		neID = arg.neID;
		bSuppress = arg.bSuppress;
		retStru  = new AsnSingleReturn(arg.retStru);
	}

	public void serialize( Encoder enc) throws FStruException {
		int seq_nr=enc.serializeSequence();
			enc.serializeInteger(neID);
			enc.serializeBoolean(bSuppress);
			retStru.serialize( enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Fields are read in the same order serialize writes them; changing either order alone breaks
	 * round trips.
	 */
	public void deserialize( Decoder dec) throws FStruException {
		int seq_nr=dec.deserializeSequence();
			neID = dec.deserializeIntegerAsInt();
			bSuppress = dec.deserializeBoolean();
			retStru.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("-- asn file name: AsnCorrelateSupReqRet --");
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("neID = ");		os.print(neID);		os.println(',');
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("bSuppress = ");		os.print(bSuppress);		os.println(',');
		for (int ii=0; ii < indent+2 ; ii++) os.print(' ');		os.print("retStru = ");		retStru.print( os,indent+2);	os.println();

		for (int ii=0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print( os,0);
		}
}
