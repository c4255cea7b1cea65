/*
 * Carries an ERPS delete request: an integer user ID and a list of ERPS indexes, both required,
 * encoded and decoded as one sequence in that order. print renders the two fields as indented
 * text.
 */
package com.huawei.nglct.nemgr.q_interface.erps;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功能描述:Asn的ERPS来自NE删除请求信息 
 */

@Deprecated
public class QAsnDelERPSInsReq implements FStruct{
	/*[[[begin userID]]]*/
	public  int userID;
	/*[[[end]]]*/
	
	/*[[[begin erpsIndexList]]]*/
	public QAsnERPSIndexList erpsIndexList = new QAsnERPSIndexList();
	/*[[[end]]]*/
	
	public QAsnDelERPSInsReq() {
		super();
	}
	
	
	public QAsnDelERPSInsReq(QAsnDelERPSInsReq arg) {
		super();
		
		// userID is copied by value and erpsIndexList through its copy constructor.
		userID = arg.userID;
		erpsIndexList = new QAsnERPSIndexList(arg.erpsIndexList);
		
	}	

	public void serialize(Encoder enc) throws FStruException{
		// Unlike the report messages, this sequence has no optional field between userID and the
		// index list.
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(userID);		
		erpsIndexList.serialize(enc);
		
		enc.finishedBy(seq_nr);	
	}
	
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		
		// Fields are read in the order serialize writes them, and finishedBy with seq_nr closes
		// the sequence.
		userID = dec.deserializeIntegerAsInt();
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
