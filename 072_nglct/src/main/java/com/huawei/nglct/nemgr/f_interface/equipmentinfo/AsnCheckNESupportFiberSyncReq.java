/*
 * Request message that carries one AsnNEIDList, shelfList. It frames the list as a single-field
 * SEQUENCE when encoding and reads it back into that same list object when decoding.
 */
package com.huawei.nglct.nemgr.f_interface.equipmentinfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功能描述：AsnCheckNESupportFiberSyncReq
 *
 */

@Deprecated
public class AsnCheckNESupportFiberSyncReq implements FStruct{
	public AsnNEIDList shelfList;

	/**
	 * The list exists from construction on, so a fresh request can be encoded or printed with no
	 * extra setup.
	 */
	public AsnCheckNESupportFiberSyncReq()
	{
		// init local variables
		this.shelfList=new AsnNEIDList();
		
	}

	public AsnCheckNESupportFiberSyncReq(AsnCheckNESupportFiberSyncReq arg)
	{
		// Copying goes through AsnNEIDList's copy constructor; a null arg throws
		// NullPointerException.
		this.shelfList=new AsnNEIDList(arg.shelfList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr=enc.serializeSequence();
		this.shelfList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr=dec.deserializeSequence();
		this.shelfList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: AsnCheckNESupportFiberSyncReq --"); //$NON-NLS-1$
		os.println("-- asn file name: AsnCheckNESupportFiberSyncReq --"); //$NON-NLS-1$
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		// At indent 0 the field line starts at column 2 and the closing brace at column 0. No
		// newline follows the brace, so the enclosing printer decides what comes next.
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("shelfList = "); //$NON-NLS-1$
		this.shelfList.print(os,indent+2);
		os.println();
		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
