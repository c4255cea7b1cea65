/*
 * Ordered list of pseudowire records, stored in a Vector and encoded as a sequence-of, with each
 * element's encoding delegated to QAsnSdnPw. Decoding appends one new QAsnSdnPw per element until
 * the decoder reports the sequence finished, and print wraps each element's own dump in one braced
 * block.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 PW列表。
 
*/ 
public class QAsnSdnPwList extends Vector implements FStruct
{
	/**
	 * 构造函数
	 */
	public QAsnSdnPwList() 
	{
		super();
	}
	
	/**
	 * 构造函数
	 * @param arg 源
	 */
	public QAsnSdnPwList(QAsnSdnPwList arg)
	{
		super();
		
		for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) 
		{
		     // Adds the same QAsnSdnPw objects, not copies, so a change to an element is seen
		     // through both lists; an element of any other type throws ClassCastException.
		     addElement((QAsnSdnPw) e.nextElement());
		}
	}
	
	/**
	 编码
	 @param enc   编码类
	 @exception FStruException
	*/
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		
		for (Enumeration e = elements() ; e.hasMoreElements() ;) 
		{
			QAsnSdnPw tmp = (QAsnSdnPw) e.nextElement();
			tmp.serialize(enc);
		}
		
		enc.finishedBy(seq_of_nr);
	}
	
	/**
	 解码
	 @param dec   解码类
	 @exception FStruException
	*/
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		
		// finishedBy returns true once the sequence is used up. New elements are appended after
		// whatever the list already holds, and an empty encoded sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnSdnPw tmp = new QAsnSdnPw();
			tmp.deserialize(dec);
			addElement(tmp);
		}
    }

	/**
	 打印
	 @param os   流
	 @param indent 缩进
	*/
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		
		os.println("{ -- SEQUENCE OF --");
		
		for (Enumeration e = elements() ; e.hasMoreElements() ;) 
		{
			// Two elements at indent 0 print as the header line, two spaces, the first block, a
			// comma line, two spaces, the second block, a newline, then '}'.
			if (!nonePrinted)
			{
				os.println(',');		
			}
			
			nonePrinted = false;
			
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
		
			QAsnSdnPw tmp = (QAsnSdnPw) e.nextElement();
			tmp.print(os, indent + 2);
		
			if (! e.hasMoreElements())
			{
				os.println();		
			}
		}
		
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		
		os.print('}');
	}

	/**
	 打印
	 @param os  流
	*/
	public void print(PrintStream os)
	{
		print(os, 0);
	}
 	
	/**
	  @return 返回编码对象字符串
	*/
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();		
		return baos.toString();
	}


}
