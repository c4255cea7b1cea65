/*
 * Wraps the single return code that answers an LCD password setting request. serialize and
 * deserialize place that code alone inside one sequence, and print shows it two spaces deeper than
 * the given indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>消息名称：设置LCD密码响应</b><br>
 * <p>
 *
 */
@Deprecated
public class AsnSetLCDPwdRsp implements FStruct
{
	/**<p>错误码</p>*/
	public AsnSingleReturn result;
	
	/**
	 * result is created up front because deserialize decodes into the existing object rather than
	 * assigning a new one.
	 */
	public AsnSetLCDPwdRsp()
	{
		result = new AsnSingleReturn();
	}
	
	public AsnSetLCDPwdRsp(final AsnSetLCDPwdRsp arg)
	{
		result = new AsnSingleReturn(arg.result);
	}
	
	public void serialize(final Encoder enc) throws FStruException
	{
		   int seq_nr = enc.serializeSequence();
		   result.serialize(enc);
		   enc.finishedBy(seq_nr);
	}
	
	public void deserialize(final Decoder dec) throws FStruException 
	{
	   // finishedBy is given the number from deserializeSequence so the decoder closes the same
	   // sequence it opened.
	   int seq_nr = dec.deserializeSequence();
	   result.deserialize(dec);
	   dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) 
	{
       os.println("-- asn file name: AsnSetLCDPwdRsp --");
       os.println("{ -- SEQUENCE --");
       for (int ii = 0; ii < indent + 2; ++ii)
           os.print(' ');
       os.print("result");
       os.print(" = ");
       result.print(os, indent + 2);
       os.println();
       for (int ii = 0; ii < indent; ++ii)
           os.print(' ');
       os.print('}');

	}

	public void print(PrintStream os) 
	{
       print(os, 0);

	}

}
