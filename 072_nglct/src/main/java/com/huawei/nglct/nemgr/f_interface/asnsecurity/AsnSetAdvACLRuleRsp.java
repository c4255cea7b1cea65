/*
 * Carries the response to an advanced ACL rule setting request: three rule lists, two return codes
 * and an optional port list. serialize writes the members as one sequence in a fixed order, and
 * deserialize reads them back in that same order, so the two methods must change together.
 * portInfo is the only member that may be null. Encoding and printing skip it when it is absent,
 * and decoding creates it only when the decoder reports it present. print renders a readable dump
 * of every member present.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>消息名称：设置ACL配置信息响应</b><br>
 * <p>
 * <b>消息说明:</b><br>
 * <b>高级ACL信息响应</b><br>
 * <p>
 *
 */
@Deprecated
public class AsnSetAdvACLRuleRsp implements FStruct
{
	/** 添加ACL规则列表 */
	public AsnAdvACLRuleItemList addACLRuleList;
	/** 修改ACL规则列表 */
	public AsnAdvACLRuleItemList modACLRuleList;
	/** 查询ACL规则列表 */
	public AsnAdvACLRuleItemList queryACLRuleList;
	/** 查询返回码 */
	public AsnSingleReturn queryErrCode;
	/** 其他操作返回码 */
	public AsnSingleReturn errCode;
	
	/** 端口信息列表，可选 */
	public AsnLanIPPortDescList portInfo;

	/**
	 * Creates an empty object for every mandatory member so that deserialize can fill them in
	 * place; portInfo stays null until decoding finds it.
	 */
	public AsnSetAdvACLRuleRsp()
	{
		addACLRuleList = new AsnAdvACLRuleItemList();
		modACLRuleList = new AsnAdvACLRuleItemList();
		queryACLRuleList = new AsnAdvACLRuleItemList();
		queryErrCode = new AsnSingleReturn();
		errCode = new AsnSingleReturn();
		
		portInfo = null;
	}
	
	/**
	 * Builds the copy through each member's own copy constructor; portInfo is copied only when arg
	 * has one, otherwise the copy keeps null.
	 */
	public AsnSetAdvACLRuleRsp(final AsnSetAdvACLRuleRsp arg)
	{
		addACLRuleList = new AsnAdvACLRuleItemList(arg.addACLRuleList);
		modACLRuleList = new AsnAdvACLRuleItemList(arg.modACLRuleList);
		queryACLRuleList = new AsnAdvACLRuleItemList(arg.queryACLRuleList);
		queryErrCode = new AsnSingleReturn(arg.queryErrCode);
		errCode = new AsnSingleReturn(arg.errCode);
		portInfo = arg.portInfo == null ? null : new AsnLanIPPortDescList(arg.portInfo);
	}
	
	public void serialize(final Encoder enc) throws FStruException
	{
		   // The returned sequence number must be handed to finishedBy after the last member so
		   // the encoder closes this same sequence.
		   int seq_nr = enc.serializeSequence();
		   addACLRuleList.serialize(enc);
		   modACLRuleList.serialize(enc);
		   queryACLRuleList.serialize(enc);
		   queryErrCode.serialize(enc);
		   errCode.serialize(enc);
		   if (portInfo != null)
		   {
		   	portInfo.serialize(enc);
		   }
		   enc.finishedBy(seq_nr);

	}

	public void deserialize(final Decoder dec) throws FStruException 
	{
	   int seq_nr = dec.deserializeSequence();
	   addACLRuleList.deserialize(dec);
	   modACLRuleList.deserialize(dec);
	   queryACLRuleList.deserialize(dec);
	   queryErrCode.deserialize(dec);
	   errCode.deserialize(dec);
	   // portInfo is the trailing optional member. When isNextOptional reports false for this tag,
	   // a new list is allocated and decoded; otherwise portInfo keeps whatever it held before,
	   // which is null for an object from the default constructor.
	   if (!dec.isNextOptional(Decoder.buildTag(0, 16)))
	   {
	   	portInfo = new AsnLanIPPortDescList();
	     portInfo.deserialize(dec);
	   }
	   dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) 
	{
       os.println("-- asn file name: AsnSetAdvACLRuleRsp --");
       os.println("{ -- SEQUENCE --");
       for (int ii = 0; ii < indent + 2; ++ii)
           os.print(' ');
       os.print("addACLRuleList");
       os.print(" = ");
       addACLRuleList.print(os, indent + 2);
       os.println(',');
       for (int ii = 0; ii < indent + 2; ++ii)
           os.print(' ');
       os.print("modACLRuleList");
       os.print(" = ");
       modACLRuleList.print(os, indent + 2);
       os.println(',');
       for (int ii = 0; ii < indent + 2; ++ii)
           os.print(' ');
       os.print("queryACLRuleList");
       os.print(" = ");
       queryACLRuleList.print(os, indent + 2);
       os.println(',');
       for (int ii = 0; ii < indent + 2; ++ii)
           os.print(' ');
       os.print("queryErrCode");
       os.print(" = ");
       queryErrCode.print(os, indent + 2);
       os.println(',');
       for (int ii = 0; ii < indent + 2; ++ii)
           os.print(' ');
       os.print("errCode");
       os.print(" = ");
       errCode.print(os, indent + 2);
       os.println(',');
       // Without portInfo, the dump goes straight from the errCode line to the closing brace at
       // the caller's indent.
       if (portInfo != null) 
       {
           for (int ii = 0; ii < indent + 2; ++ii)
               os.print(' ');
           os.print("portInfo");
           os.print(" = ");
           portInfo.print(os, indent + 2);
       }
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
