/*
 * Response pairing an AsnSingleReturn result with an AsnSubrackDefaultCPsList. It writes both
 * inside one SEQUENCE, result first, and reads them back in that order into the member objects
 * created by the constructor. print nests each member's own print two columns deeper than indent.
 */
package com.huawei.nglct.nemgr.f_interface.equipmentinfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功能描述：AsnGetSubrackDefaultCPsRsp
 *
 */
@Deprecated
public class AsnGetSubrackDefaultCPsRsp implements FStruct{
	public AsnSingleReturn result;
	public AsnSubrackDefaultCPsList subrackDefaultCPsList;

	public AsnGetSubrackDefaultCPsRsp()
	{
		// init local variables
		this.result=new AsnSingleReturn();
		// Creating both members here lets serialize, deserialize and print work on a new response
		// without any null handling.
		this.subrackDefaultCPsList=new AsnSubrackDefaultCPsList();
	}

	public AsnGetSubrackDefaultCPsRsp(AsnGetSubrackDefaultCPsRsp arg)
	{
		this.result=new AsnSingleReturn(arg.result);
		// Each member is copied through its own class's copy constructor.
		this.subrackDefaultCPsList=new AsnSubrackDefaultCPsList(arg.subrackDefaultCPsList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr=enc.serializeSequence();
		this.result.serialize(enc);
		this.subrackDefaultCPsList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr=dec.deserializeSequence();
		this.result.deserialize(dec);
		// Decoding goes into the member objects already held, not into freshly made ones.
		this.subrackDefaultCPsList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: AsnGetSubrackDefaultCPsRsp --"); //$NON-NLS-1$
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("result = "); //$NON-NLS-1$
		this.result.print(os,indent+2);
		// The comma separates result from the list field that follows; the last field ends with a
		// plain newline.
		os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("subrackDefaultCPsList = "); //$NON-NLS-1$
		this.subrackDefaultCPsList.print(os,indent+2);
		os.println();
		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
