/*
 * Carries four required integers followed by six optional members, and converts them into and out
 * of the encoded form. serialize writes loginUserID, result, end and sno, then writes every
 * non-null optional after setting its own implicit tag. deserialize reads the integers in the same
 * order and builds each optional only when isNextOptional returns false for its tag. The copy
 * constructor and print walk the same fields in the same order, delegating nested members to their
 * own classes.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GroupAllAttr implements FStruct
{
	public int loginUserID;

	public int result;

	public int end;

	public int sno;

	/**
	 * Optional
	 */
	public GroupCommonAttr groupCommonAttr = null;

	/**
	 * Optional
	 */
	public GroupAllAttrSeqOf managerIDList = null;

	/**
	 * Optional
	 */
	public GroupAllAttrSeqOf1 userInfoList = null;

	/**
	 * Optional
	 */
	public GeneralManageableRight manageableAuthorityList = null;

	/**
	 * Optional
	 */
	public GroupAllAttrSeqOf2 authorityList = null;

	/**
	 * Optional
	 */
	public GroupAllAttrSeqOf3 onLineUserList = null;

	public GroupAllAttr()
	{
	}

	/**
	 * Each optional member stays null when arg's is null and is otherwise rebuilt through its own
	 * class's copy constructor; the four integers are copied directly.
	 */
	public GroupAllAttr(GroupAllAttr arg)
	{
		loginUserID = arg.loginUserID;
		result = arg.result;
		end = arg.end;
		sno = arg.sno;
		groupCommonAttr = arg.groupCommonAttr == null ? null : new GroupCommonAttr(arg.groupCommonAttr);
		managerIDList = arg.managerIDList == null ? null : new GroupAllAttrSeqOf(arg.managerIDList);
		userInfoList = arg.userInfoList == null ? null : new GroupAllAttrSeqOf1(arg.userInfoList);
		manageableAuthorityList = arg.manageableAuthorityList == null ? null : new GeneralManageableRight(arg.manageableAuthorityList);
		authorityList = arg.authorityList == null ? null : new GroupAllAttrSeqOf2(arg.authorityList);
		onLineUserList = arg.onLineUserList == null ? null : new GroupAllAttrSeqOf3(arg.onLineUserList);
	}

	/**
	 * Optional members go out in ascending tag order, (2, 0) through (2, 5), matching the order
	 * deserialize probes them; a null member writes nothing and sets no tag.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(loginUserID);
		enc.serializeInteger(result);
		enc.serializeInteger(end);
		enc.serializeInteger(sno);
		if (groupCommonAttr != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			groupCommonAttr.serialize(enc);
		}
		if (managerIDList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			managerIDList.serialize(enc);
		}
		if (userInfoList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			userInfoList.serialize(enc);
		}
		if (manageableAuthorityList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			manageableAuthorityList.serialize(enc);
		}
		if (authorityList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			authorityList.serialize(enc);
		}
		if (onLineUserList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			onLineUserList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * An absent optional leaves its field untouched, so it is null only on a fresh instance or if
	 * it was null before.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		loginUserID = dec.deserializeIntegerAsInt();
		result = dec.deserializeIntegerAsInt();
		end = dec.deserializeIntegerAsInt();
		sno = dec.deserializeIntegerAsInt();
		// Trace: if isNextOptional returns false only for tags (2, 0) and (2, 4), just
		// groupCommonAttr and authorityList are built and decoded, and the other four fields keep
		// their earlier values.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			groupCommonAttr = new GroupCommonAttr();
			// The implicit tag is set right before the member decodes, matching what serialize set
			// for the same member.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			groupCommonAttr.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			managerIDList = new GroupAllAttrSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			managerIDList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			userInfoList = new GroupAllAttrSeqOf1();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			userInfoList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			manageableAuthorityList = new GeneralManageableRight();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			manageableAuthorityList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			authorityList = new GroupAllAttrSeqOf2();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			authorityList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			onLineUserList = new GroupAllAttrSeqOf3();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			onLineUserList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested members get indent + 2, so their own fields land at indent + 4; with indent 0 the
	 * integers start after 2 spaces and a nested member's fields after 4.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("-- asn file name: GroupAllAttr --");
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("loginUserID = ");
		os.print(loginUserID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		os.print(result);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("end = ");
		os.print(end);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("sno = ");
		os.print(sno);
		os.println(',');
		if (groupCommonAttr != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("groupCommonAttr = ");
			groupCommonAttr.print(os, indent + 2);
		}
		// This comma line runs whether or not groupCommonAttr was printed, as do the ones after
		// the next four optional slots.
		os.println(',');
		if (managerIDList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("managerIDList = ");
			managerIDList.print(os, indent + 2);
		}
		os.println(',');
		if (userInfoList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("userInfoList = ");
			userInfoList.print(os, indent + 2);
		}
		os.println(',');
		if (manageableAuthorityList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("manageableAuthorityList = ");
			manageableAuthorityList.print(os, indent + 2);
		}
		os.println(',');
		if (authorityList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("authorityList = ");
			authorityList.print(os, indent + 2);
		}
		os.println(',');
		if (onLineUserList != null)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("onLineUserList = ");
			onLineUserList.print(os, indent + 2);
		}
		// Only the last optional slot ends with a plain newline before the closing brace.
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
