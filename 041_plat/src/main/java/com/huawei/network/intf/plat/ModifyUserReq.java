/*
 * Carries a request to change a user. A token and the user's base record are always written,
 * followed by up to five optional parts: password, description, groups to add, groups to remove,
 * and ACL list. Each optional part goes under its own implicit tag numbered 0 to 4. serialize
 * writes the parts in that order, and deserialize probes each tag in that order with
 * isNextOptional before decoding the part. Order and tag must therefore match in both methods. A
 * null field means the part is absent, and the copy constructor, print and serialize all test for
 * null the same way. token and user start as empty objects, so they are not null unless a caller
 * sets them so.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Class ModifyUserReq<br>
 * 修改用户请求消息
 */
public class ModifyUserReq implements FStruct
{
	// 令牌
	public AsnSMToken token = new AsnSMToken();

	// 用户基本信息
	public SMUser user = new SMUser();

	// 用户口令
	public byte password[] = null;

	// 用户描述
	public byte userDesc[] = null;

	// 添加用户组列表
	public AsnGroupList addGroup = null;

	// 删除用户组列表
	public AsnGroupList delGroup = null;

	// ACL 权限列表
	public AsnAclList acl = null;

	/**
	 * Constructor
	 */
	public ModifyUserReq()
	{
	}

	/**
	 * Copy constructor
	 */
	public ModifyUserReq(ModifyUserReq arg)
	{
		// Nested objects are rebuilt through their own copy constructors and byte arrays are
		// cloned, so the copy shares no byte array with arg. How deep the nested copies go depends
		// on those constructors.
		token = new AsnSMToken(arg.token);
		user = new SMUser(arg.user);
		if (arg.password != null)
		{
			password = new byte[arg.password.length];
			System.arraycopy(arg.password, 0, password, 0, arg.password.length);
		}
		if (arg.userDesc != null)
		{
			userDesc = new byte[arg.userDesc.length];
			System.arraycopy(arg.userDesc, 0, userDesc, 0, arg.userDesc.length);
		}
		if (arg.addGroup != null)
		{
			addGroup = new AsnGroupList(arg.addGroup);
		}
		if (arg.delGroup != null)
		{
			delGroup = new AsnGroupList(arg.delGroup);
		}
		if (arg.acl != null)
		{
			acl = new AsnAclList(arg.acl);
		}
	}

	/**
	 * ASN.1 encoding of type ModifyUserReq
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		token.serialize(enc);
		user.serialize(enc);

		if (password != null)
		{
			// setNextImplicit is placed directly before the password write, so that write is the
			// one that carries tag 0.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(password);
		}

		if (userDesc != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(userDesc);
		}

		if (addGroup != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			// The tag set just before takes effect in the nested list's own serialize, in place of
			// the list's usual tag.
			addGroup.serialize(enc);
		}

		if (delGroup != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			delGroup.serialize(enc);
		}

		if (acl != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			acl.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * ASN.1 decoding of type ModifyUserReq
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		token.deserialize(dec);
		user.deserialize(dec);

		// Probes follow the order serialize uses, tag 0 through 4, and each part is decoded only
		// when its probe reports it present.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// The same implicit tag is set before reading, so the decoder matches what serialize
			// wrote for the password.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			password = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			userDesc = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			// A new list is created only when the part is present. If a reused instance receives a
			// message without this part, addGroup keeps the list it already had.
			addGroup = new AsnGroupList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			addGroup.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			delGroup = new AsnGroupList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			delGroup.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			acl = new AsnAclList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			acl.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * print to stream
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("token = ");
		// Nested objects print at indent+2, so their fields sit two columns deeper. With indent 0,
		// token's field lines get 4 spaces and its closing brace 2.
		token.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("user = ");
		user.print(os, indent + 2);
		os.println(',');
		if (password != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("password = ");
			os.print(FStruFormat.convertToString(password));
			os.println(',');
		}
		if (userDesc != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("userDesc = ");
			os.print(FStruFormat.convertToString(userDesc));
			os.println(',');
		}
		if (addGroup != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("addGroup = ");
			addGroup.print(os, indent + 2);
			os.println(',');
		}
		if (delGroup != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("delGroup = ");
			delGroup.print(os, indent + 2);
			os.println(',');
		}
		if (acl != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("acl = ");
			acl.print(os, indent + 2);
			// acl is last in declared order, so its line ends with no comma, while each earlier
			// part's line ends with one.
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * print to stream
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * convert toString()
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		// Closing the stream flushes it before the buffer is read back as a String.
		ps.close();
		return baos.toString();
	}
}
