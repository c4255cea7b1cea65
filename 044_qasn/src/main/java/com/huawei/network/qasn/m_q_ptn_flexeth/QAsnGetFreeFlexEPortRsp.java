/*
 * Holds a reply with a mandatory result block, optional extended attributes and an optional FlexE
 * port list, and converts it to and from the fstru encoding. result is encoded and decoded first,
 * with no implicit tag. The two optional parts follow under the tags (2, 0) and (2, 1) and appear
 * only when non-null, so serialize and deserialize must keep the same order and tags. print and
 * toString render an indented text form.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * result is created along with the object and must stay non-null, because the copy constructor,
 * serialize, deserialize and print all dereference it without a check.
 */
public class QAsnGetFreeFlexEPortRsp implements FStruct {

	/** 返回码 */
	public  QAsnErrInfoReturn result       = new QAsnErrInfoReturn();
	/** 扩展属性 */
	public QAsnNVSList  poExtendAttrs  = null;
	/** Flex端口信息 */
	public QAsnFlexEPortList  flexePortList = null;

	public QAsnGetFreeFlexEPortRsp()  {
	}

	public QAsnGetFreeFlexEPortRsp( QAsnGetFreeFlexEPortRsp arg )  {
		// result is always rebuilt through its copy constructor; the optional parts are copied
		// only when arg has them.
		this.result =
			new QAsnErrInfoReturn(arg.result);
		if( null != arg.poExtendAttrs)  {
			this.poExtendAttrs =
				new QAsnNVSList(arg.poExtendAttrs);
		}
		if( null != arg.flexePortList)  {
			this.flexePortList =
				new QAsnFlexEPortList(arg.flexePortList);
		}
	}

	public void serialize( Encoder enc )
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.result.serialize(enc);
		if( null != this.poExtendAttrs )  {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poExtendAttrs.serialize(enc);
		}
		if( null != this.flexePortList )  {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.flexePortList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize( Decoder dec )
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Decodes into the existing result object rather than a new one, so the field must already
		// hold an instance when deserialize runs.
		this.result.deserialize(dec);
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )  {
			this.poExtendAttrs = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poExtendAttrs.deserialize(dec);
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )  {
			this.flexePortList = new QAsnFlexEPortList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.flexePortList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print( PrintStream os, int indent )  {
		os.println("{ -- SEQUENCE --");
		for( int ii=0; ii < indent+2; ii++ )
			os.print(' ');
		os.print("result = ");
		// result is always printed, so its line appears even when both optional parts are absent.
		this.result.print(os, indent+2);
		os.println(',');
		if( null != this.poExtendAttrs )  {
			for( int ii=0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("poExtendAttrs = ");
			this.poExtendAttrs.print(os, indent+2);
			os.println(',');
		}
		if( null != this.flexePortList )  {
			for( int ii=0; ii < indent+2; ii++ )
				os.print(' ');
			os.print("flexePortList = ");
			this.flexePortList.print(os, indent+2);
			os.println();
		}
		for( int ii=0; ii < indent; ii++ )
			os.print(' ');
		os.print('}');
	}

	public void print( PrintStream os )  {
		this.print(os, 0);
	}

	public String toString()  {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
	
}
