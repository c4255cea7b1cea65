/*
 * Holds a request that sets a password for a list of NE users, carrying the requesting user id,
 * the user list and the password bytes. serialize and deserialize process these three members in
 * the same order inside one sequence. print dumps only the user id and the user list; the password
 * bytes are not written.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>设置网元用户密码请求</b><br>
 *
 */
@Deprecated
public class AsnSetNeUserPwdReq implements FStruct
{
	/**<p>用户Id</p>*/
	public int userId;
	/**<p>网元用户列表</p>*/
	public AsnNeUserList neUserList;
	/**<p>密码</p>*/
	public byte password[];
	
	/**
	 * password stays null until it is assigned or decoded.
	 */
	public AsnSetNeUserPwdReq()
	{
		neUserList = new AsnNeUserList();
	}
	
	/**
	 * Copies the password into a new array, which requires arg.password to be non-null because its
	 * length is read first.
	 */
	public AsnSetNeUserPwdReq(final AsnSetNeUserPwdReq arg)
	{
		userId = arg.userId;
		neUserList = new AsnNeUserList(arg.neUserList);
		password = new byte[arg.password.length];
		System.arraycopy(arg.password, 0, password, 0, arg.password.length);
	}
	
	public void serialize(final Encoder enc) throws FStruException
	{
		   int seq_nr = enc.serializeSequence();
		   enc.serializeInteger(userId);
		   neUserList.serialize(enc);
		   enc.serializeOctetString(password);
		   enc.finishedBy(seq_nr);

	}

	public void deserialize(final Decoder dec) throws FStruException 
	{
	   int seq_nr = dec.deserializeSequence();
	   userId = dec.deserializeIntegerAsInt();
	   neUserList.deserialize(dec);
	   // The password is the last member of the sequence, so it is read only after the user list
	   // has been decoded.
	   password = dec.deserializeOctetString();
	   dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) 
	{
       os.println("-- asn file name: AsnSetNeUserPwdReq --");
       os.println("{ -- SEQUENCE --");
       for (int ii = 0; ii < indent + 2; ++ii)
           os.print(' ');
       os.print("userId");
       os.print(" = ");
       os.print(userId);
       os.println(',');
       for (int ii = 0; ii < indent + 2; ++ii)
           os.print(' ');
       os.print("neUserList");
       os.print(" = ");
       neUserList.print(os, indent + 2);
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
