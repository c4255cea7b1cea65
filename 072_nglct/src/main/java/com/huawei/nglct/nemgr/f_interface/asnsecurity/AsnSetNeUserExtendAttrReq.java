/*
 * Holds a request that sets extended attributes of NE users, carrying the requesting user id and a
 * list of NE user entries. serialize and deserialize handle the id and then the list inside one
 * sequence, in that order. print writes an indented dump and passes the deeper indent to the list.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 设置网元用户扩展属性的请求
 */
@Deprecated
public class AsnSetNeUserExtendAttrReq implements FStruct
{
	/**<p>用户Id</p>*/
	public int userId;
	/**<p>网元用户列表</p>*/
	public AsnNeUserExList neUserList;
	
	/**
	 * neUserList is created up front because deserialize decodes into it in place instead of
	 * assigning a new list.
	 */
	public AsnSetNeUserExtendAttrReq()
	{
		neUserList = new AsnNeUserExList();
	}
	
	public AsnSetNeUserExtendAttrReq(final AsnSetNeUserExtendAttrReq arg)
	{
		userId = arg.userId;
		// The list is copied through its own copy constructor rather than by sharing the reference
		// from arg.
		neUserList = new AsnNeUserExList(arg.neUserList);
	}
	
	public void serialize(final Encoder enc) throws FStruException
	{
		   int seq_nr = enc.serializeSequence();
		   enc.serializeInteger(userId);
		   neUserList.serialize(enc);
		   enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException 
	{
	   int seq_nr = dec.deserializeSequence();
	   // userId is read before the list to mirror the order used by serialize.
	   userId = dec.deserializeIntegerAsInt();
	   neUserList.deserialize(dec);
	   dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) 
	{
	      os.println("-- asn file name: AsnSetNeUserExtendAttrReq --");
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
