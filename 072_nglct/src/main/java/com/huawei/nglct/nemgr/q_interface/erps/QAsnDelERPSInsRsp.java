/*
 * Carries the reply to an ERPS delete request: an error-info result followed by an ERPS index
 * list, both required and encoded and decoded as one sequence in that order. print renders both
 * fields as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.erps;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功能描述:Asn的ERPS来自NE删除回应信息 
 */

@Deprecated
public class QAsnDelERPSInsRsp implements FStruct{
	/*[[[begin result]]]*/
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	/*[[[end]]]*/
	
	/*[[[begin erpsIndexList]]]*/
	public QAsnERPSIndexList erpsIndexList = new QAsnERPSIndexList();
	/*[[[end]]]*/
	
	public QAsnDelERPSInsRsp() {
		super();
	}
	
	
	public QAsnDelERPSInsRsp(QAsnDelERPSInsRsp arg) {
		super();
		
		// Each field is rebuilt through its own copy constructor rather than shared with arg.
		result = new QAsnErrInfoReturn(arg.result);
		erpsIndexList = new QAsnERPSIndexList(arg.erpsIndexList);
		
	}	

	public void serialize(Encoder enc) throws FStruException{
		// The sequence opened here is closed by finishedBy with the same seq_nr once both fields
		// are written.
		int seq_nr = enc.serializeSequence();
		
		result.serialize(enc);
		erpsIndexList.serialize(enc);
		
		enc.finishedBy(seq_nr);	
	}
	
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		
		// result is read before erpsIndexList, the order serialize writes them.
		result.deserialize(dec);
		erpsIndexList.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * With indent 0, field lines start at column 2, nested values get indent 2, and the final "}"
	 * sits at column 0.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- " + "SEQUENCE" + " --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("result" + " = ");
		result.print(os, indent + 2);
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
