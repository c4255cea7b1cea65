/*
 * Carries the reply to an ERPS create request: an error-info result followed by an ERPS attribute
 * list, encoded and decoded as one sequence. Both fields are required, so the encode and decode
 * paths simply delegate to each field in the same order.
 */
package com.huawei.nglct.nemgr.q_interface.erps;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* 功能描述:Asn的ERPS来自NE创建回应信息 
*/
@Deprecated
public class QAsnCreatERPSRsp implements FStruct {
	/*[[[begin result]]]*/
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	/*[[[end]]]*/
	
	/*[[[begin erpsAttrLst]]]*/
	public QAsnERPSAttrList erpsAttrLst = new QAsnERPSAttrList();
	/*[[[end]]]*/

	public QAsnCreatERPSRsp() {
		
	}

	public QAsnCreatERPSRsp(QAsnCreatERPSRsp arg) {
		super();
		// Both fields are rebuilt through their own copy constructors.
		result = new QAsnErrInfoReturn(arg.result);
		erpsAttrLst = new QAsnERPSAttrList(arg.erpsAttrLst);
	}

	public void serialize(Encoder enc) throws FStruException {
		// result must be written before erpsAttrLst, matching the read order in deserialize.
		int seq_nr = enc.serializeSequence();

		result.serialize(enc);
		erpsAttrLst.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		result.deserialize(dec);
		erpsAttrLst.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested values are printed with indent + 2 so their lines sit under this sequence.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- " + "SEQUENCE" + " --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("result" + " = ");
		result.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("erpsAttrLst" + " = ");
		erpsAttrLst.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
    }

    public void print(PrintStream os) {
		print(os, 0);
    }
}
