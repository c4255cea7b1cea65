/*
 * Holds a request to set the LCD password of one network element, carrying the user id, the NE id
 * and the password bytes. serialize and deserialize process these three members in the same order
 * inside a single sequence. print dumps the two ids while masking the password.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>消息名称：设置LCD密码请求</b><br>
 * <p>
 *
 */
@Deprecated
public class AsnSetLCDPwdReq implements FStruct
{	 
	/**<p>用户ID</p>*/
	public int userID;
	/**<p>网元ID</p>*/
	public int neID;
	/**<p>LCD密码</p>*/
	public byte lcdPwd[];
	
	/**
	 * lcdPwd remains null after this constructor, so the copy constructor cannot be applied to the
	 * instance until a password has been assigned or decoded.
	 */
	public AsnSetLCDPwdReq()
	{
	}
	
	/**
	 * Copies the password into a new array of the same length, so later writes into arg.lcdPwd do
	 * not reach this copy.
	 */
	public AsnSetLCDPwdReq(final AsnSetLCDPwdReq arg)
	{
		userID = arg.userID;
		neID = arg.neID;
		lcdPwd = new byte[arg.lcdPwd.length];
		System.arraycopy(arg.lcdPwd, 0, lcdPwd, 0, arg.lcdPwd.length);
	}
	
	public void serialize(final Encoder enc) throws FStruException
	{
		   int seq_nr = enc.serializeSequence();
		   enc.serializeInteger(userID);
		   enc.serializeInteger(neID);
		   enc.serializeOctetString(lcdPwd);
		   enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException 
	{
	   int seq_nr = dec.deserializeSequence();
	   userID = dec.deserializeIntegerAsInt();
	   neID = dec.deserializeIntegerAsInt();
	   lcdPwd = dec.deserializeOctetString();
	   dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) 
	{
	      os.println("-- asn file name: AsnSetLCDPwdReq --");
	      os.println("{ -- SEQUENCE --");
	      for (int ii = 0; ii < indent + 2; ++ii)
	          os.print(' ');
	      os.print("userID");
	      os.print(" = ");
	      os.print(userID);
	      os.println(',');
	      for (int ii = 0; ii < indent + 2; ++ii)
	          os.print(' ');
	      os.print("neID");
	      os.print(" = ");
	      os.print(neID);
	      os.println(',');
	      for (int ii = 0; ii < indent + 2; ++ii)
	          os.print(' ');
	      os.print("lcdPwd");
	      os.print(" = ");
	      // the password is masked so that it does not end up in dumps
	      os.print("******");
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
