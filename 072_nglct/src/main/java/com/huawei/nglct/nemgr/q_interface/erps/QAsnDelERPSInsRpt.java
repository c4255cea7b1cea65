/*
 * Carries a delete report for ERPS instances: an integer user ID, an optional byte string and a
 * list of ERPS indexes, all encoded and decoded as one sequence. serialize emits poTaskFlag only
 * when it is non-null, and deserialize reads it only when the decoder reports the matching tag as
 * present. print renders the fields as indented text, and the copy constructor duplicates the byte
 * array.
 */
package com.huawei.nglct.nemgr.q_interface.erps;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 功能描述:Asn的ERPS来自NE删除信息上报 
 */

@Deprecated
public class QAsnDelERPSInsRpt implements FStruct{
	/*[[[begin userID]]]*/
	public int userID;
	/*[[[end]]]*/
	
	/*[[[begin poTaskFlag]]]*/
	public byte[] poTaskFlag = null;
	/*[[[end]]]*/
	
	/*[[[begin erpsIndexList]]]*/
	public QAsnERPSIndexList erpsIndexList = new QAsnERPSIndexList();
	/*[[[end]]]*/
	
	public QAsnDelERPSInsRpt() {
		super();
	}
	
	
	public QAsnDelERPSInsRpt(QAsnDelERPSInsRpt arg) {
		super();
		
		userID = arg.userID;
		// Copying into a new array keeps later changes to either object's poTaskFlag from
		// affecting the other.
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		erpsIndexList = new QAsnERPSIndexList(arg.erpsIndexList);
		
	}	

	public void serialize(Encoder enc) throws FStruException{
		// Closing the sequence needs the seq_nr returned here, after every field has been written.
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(userID);		
		if (poTaskFlag != null) {
			// buildTag(2, 0) must stay the same here and in deserialize, or the optional field
			// will not be recognised on read.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		erpsIndexList.serialize(enc);
		
		enc.finishedBy(seq_nr);	
	}
	
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		
		userID = dec.deserializeIntegerAsInt();
		// If the check returns true, no bytes are consumed for poTaskFlag and the index list is
		// read next.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		erpsIndexList.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- " + "SEQUENCE" + " --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("userID" + " = ");
		{
		os.print(userID);
		}
		os.println(',');
		if (poTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poTaskFlag" + " = ");
			// A FormatedOutputStream writes the bytes; an IOException is caught and a placeholder
			// text is printed instead.
			try {
				new FormatedOutputStream(os).write(poTaskFlag);
			} catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
			}
		}
		// This comma is printed even when poTaskFlag is null, leaving a lone "," line.
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("erpsIndexList" + " = ");
		erpsIndexList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
    }

    public void print(PrintStream os) {
		print(os, 0);
    }
}
