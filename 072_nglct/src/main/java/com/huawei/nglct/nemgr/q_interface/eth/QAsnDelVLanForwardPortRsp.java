/*
 * Reply structure holding an error-info result followed by VLAN info. It is written to an Encoder
 * and read from a Decoder as one sequence, and it can print itself as indented text. Both
 * constructors create the two members, so deserialize fills those existing objects in place
 * instead of replacing them.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 从播口消息返回结构体。
 */
@Deprecated
public class QAsnDelVLanForwardPortRsp implements FStruct
{
	public QAsnErrInfoReturn result;
	public QAsnVLanInfo vlanInfo;
	
	public QAsnDelVLanForwardPortRsp()
    {
		result = new QAsnErrInfoReturn();
		vlanInfo = new QAsnVLanInfo();
    }

	/**
	 * Each member is rebuilt from the matching member of arg through that type's constructor
	 * taking an argument, so arg must not be null.
	 */
	public QAsnDelVLanForwardPortRsp(QAsnDelVLanForwardPortRsp arg)
    {
		result = new QAsnErrInfoReturn(arg.result);
		vlanInfo = new QAsnVLanInfo(arg.vlanInfo);
    }
	
	/**
	 * The handle from serializeSequence is what finishedBy closes, and the write order here must
	 * match the read order in deserialize.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;

		seq_nr = enc.serializeSequence();
		
		result.serialize(enc);
		vlanInfo.serialize(enc);
			
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		result.deserialize(dec);
		vlanInfo.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("vlanInfo = ");
		// When vlanInfo is null, nothing is printed after its label before the line ends.
		if(null != vlanInfo)
			vlanInfo.print(os, indent + 2);
		
		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
