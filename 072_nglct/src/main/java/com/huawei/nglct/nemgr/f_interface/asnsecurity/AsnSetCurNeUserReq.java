/*
 * Holds a request that sets the current NE user for a list of network elements: the requesting
 * user id, the target NE ids, the NE user name and a password, both as raw bytes. serialize and
 * deserialize walk the four members in the same fixed order inside one sequence. print writes a
 * dump in which the password is replaced by asterisks.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * <b>消息名称：设置当前NE用户请求</b><br>
 * <p>
 *
 */
@Deprecated
public class AsnSetCurNeUserReq implements FStruct
{
	/** <p>用户Id</p> */
	public int userId;
	/** <p>网元Id列表</p> */
	public AsnNEIDList neIdList;
	/** <p>NE用户名</p> */
	public byte neUser[];
	/** <p>密码</p> */
	public byte pwd[];

	/**
	 * neUser and pwd start as null, so the object must be filled by deserialize or by hand before
	 * the copy constructor is used on it.
	 */
	public AsnSetCurNeUserReq()
	{
		neIdList = new AsnNEIDList();
	}
	
	/**
	 * Makes separate copies of both byte arrays; arg.neUser and arg.pwd must be non-null because
	 * their lengths are read before copying.
	 */
	public AsnSetCurNeUserReq(final AsnSetCurNeUserReq arg)
	{
		userId = arg.userId;
		neIdList = new AsnNEIDList(arg.neIdList);
		neUser = new byte[arg.neUser.length];
		System.arraycopy(arg.neUser, 0, neUser, 0, arg.neUser.length);
		pwd = new byte[arg.pwd.length];
		System.arraycopy(arg.pwd, 0, pwd, 0, arg.pwd.length);
	}
	
	public void serialize(final Encoder enc) throws FStruException
	{
		   int seq_nr = enc.serializeSequence();
		   enc.serializeInteger(userId);
		   neIdList.serialize(enc);
		   enc.serializeOctetString(neUser);
		   enc.serializeOctetString(pwd);
		   enc.finishedBy(seq_nr);

	}

	public void deserialize(final Decoder dec) throws FStruException 
	{
	   int seq_nr = dec.deserializeSequence();
	   userId = dec.deserializeIntegerAsInt();
	   neIdList.deserialize(dec);
	   // Assignment replaces any earlier neUser and pwd references with the arrays the decoder
	   // returns.
	   neUser = dec.deserializeOctetString();
	   pwd = dec.deserializeOctetString();
	   dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) 
	{
       os.println("-- asn file name: AsnSetCurNeUserReq --");
       os.println("{ -- SEQUENCE --");
       for (int ii = 0; ii < indent + 2; ++ii)
           os.print(' ');
       os.print("userId");
       os.print(" = ");
       os.print(userId);
       os.println(',');
       for (int ii = 0; ii < indent + 2; ++ii)
           os.print(' ');
       os.print("neIdList");
       os.print(" = ");
       neIdList.print(os, indent + 2);
       os.println(',');
       for (int ii = 0; ii < indent + 2; ++ii)
           os.print(' ');
       os.print("neUser");
       os.print(" = ");
       // If writing the bytes through FormatedOutputStream throws IOException, a placeholder is
       // printed instead, so print does not have to declare that checked exception.
       try 
       {
           FormatedOutputStream fos = new FormatedOutputStream(os);
           fos.write(neUser);
       } 
       catch (IOException ex) 
       {
           os.print("( unprintable OCTET STRING value )");
       }
       os.println(',');
       for (int ii = 0; ii < indent + 2; ++ii)
           os.print(' ');
       os.print("pwd");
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
