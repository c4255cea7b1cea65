/*
 * Holds two AsnResourceTreeReq values and an int, and encodes them as one SEQUENCE in the fixed
 * order addResList, delResList, iSyncAlm. deserialize reads them back in that order, and print
 * dumps them with nested indentation.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceBatchReq implements FStruct {
	public AsnResourceTreeReq addResList = new AsnResourceTreeReq();
	public AsnResourceTreeReq delResList = new AsnResourceTreeReq();
	public int iSyncAlm;

	public AsnResourceBatchReq(){}

	/**
	 * Passes both lists to AsnResourceTreeReq's copy constructor and copies the int; arg must be
	 * non-null.
	 */
	public AsnResourceBatchReq(final AsnResourceBatchReq arg){
		this.addResList = new AsnResourceTreeReq(arg.addResList);
		this.delResList = new AsnResourceTreeReq(arg.delResList);
		this.iSyncAlm = arg.iSyncAlm;
	}



	public void serialize(Encoder enc) throws FStruException {
		// None of the three members is optional or tagged, so the decoder tells them apart only by
		// their order.
		int seq_nr = enc.serializeSequence();
			this.addResList.serialize(enc);
			this.delResList.serialize(enc);
			enc.serializeInteger(this.iSyncAlm);
		enc.finishedBy(seq_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
			this.addResList.deserialize(dec);
			this.delResList.deserialize(dec);
			// iSyncAlm is read last because serialize writes it after both lists.
			this.iSyncAlm = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("-- asn file name: AsnResourceBatchReq --");
        os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("addResList = ");
	    this.addResList.print(os,indent+2);
        os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("delResList = ");
	    this.delResList.print(os,indent+2);
        os.println(',');
		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("iSyncAlm = ");
		os.print(this.iSyncAlm);
		os.println();
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}


}
