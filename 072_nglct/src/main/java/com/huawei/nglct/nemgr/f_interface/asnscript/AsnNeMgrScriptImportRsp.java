/*
 * Carries the reply to a script import: a return code and a list of per-line import results.
 * serialize and deserialize process the two members in the same order inside one sequence. print
 * shows them as an indented block whose first line continues the caller's "name = " text.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNeMgrScriptImportRsp implements FStruct {

	/* SEQUENCE */
	//返回码
	public AsnSingleReturn errorCode = new AsnSingleReturn();
	//每行导入结果映射
	public AsnLineResultList importResultList = new AsnLineResultList();

	public AsnNeMgrScriptImportRsp() {
	}

	/**
	 * Each member is rebuilt through its own type's copy constructor rather than sharing arg's
	 * objects.
	 */
	public AsnNeMgrScriptImportRsp(AsnNeMgrScriptImportRsp arg) {

		errorCode = new AsnSingleReturn(arg.errorCode);

		importResultList = new AsnLineResultList(arg.importResultList);
	}

	/* generated serialize routine for SEQUENCE encoding */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		
		errorCode.serialize(enc);
		
		importResultList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	/* generated deserialize routine for SEQUENCE encoding */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		{
			errorCode.deserialize(dec);
			importResultList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/* formatted print routine for this module */
	public void print(PrintStream os, int indent) {
		// With indent 2, both member lines start 4 spaces in and the closing brace 2 spaces in;
		// the opening line gets no indent because it continues the caller's line.
		os.println("{ -- SEQUENCE --"); 
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("errorCode = ");
			errorCode.print(os, indent + 2);
			os.println(',');
		}
		{
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("importResultList = ");
			importResultList.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
