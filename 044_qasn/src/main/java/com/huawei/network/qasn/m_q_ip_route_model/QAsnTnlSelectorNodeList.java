/*
 * Keeps an ordered list of QAsnTnlSelectorNode elements on top of Vector and encodes it as an
 * ASN.1 SEQUENCE OF. Each element is written and read in list order by its own serialize and
 * deserialize methods. print nests the text of each element two spaces deeper, and toString
 * captures that output.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* SEQUENCE OF QAsnTnlSelectorNode
*/
public class QAsnTnlSelectorNodeList extends Vector implements FStruct
{

/**
* 构造函数
*/
public QAsnTnlSelectorNodeList()
{
super();
}

/**
* copy 构造函数（元素按引用复制）
*/
public QAsnTnlSelectorNodeList(QAsnTnlSelectorNodeList arg)
{
// The new list holds the same node objects as arg, not copies, so a change made to a node through
// either list shows in both.
super();
Enumeration e=arg.elements();
while (e.hasMoreElements())
addElement((QAsnTnlSelectorNode)e.nextElement());
}

/**
* 编码
* @param enc ，指向的类型为Encoder，流管理器
* @exception FStruException 在编码过程中出现的异常
* @see Encoder
* @see FStruException
*/
public void serialize(Encoder enc)
throws FStruException
{
int seq_of_nr=enc.serializeSequenceOf();
Enumeration e=elements();
while (e.hasMoreElements())
	{
	QAsnTnlSelectorNode tmp=(QAsnTnlSelectorNode)e.nextElement();
	tmp.serialize(enc);
	}
enc.finishedBy(seq_of_nr);
};
/**
* 构造
* @param dec，流管理器
* @exception FStruException 在构造本类过程中出现的异常
* @see Decoder
* @see FStruException
*/
public void deserialize(Decoder dec)
throws FStruException
{
int seq_of_nr=dec.deserializeSequenceOf();
// finishedBy reports whether the sequence opened as seq_of_nr has been fully read, and elements
// are read until it has. New elements are appended after any already in the list, because the list
// is not cleared first.
while (!dec.finishedBy(seq_of_nr))
	{
	QAsnTnlSelectorNode tmp= new QAsnTnlSelectorNode();
	tmp.deserialize(dec);
	addElement(tmp);
	}
};
/**
* 打印该结构体
* @param os 指向类型为PrintStream，流管理器
* @param indent int型，打印时缩进字符个数
*/
public void print(PrintStream os,int indent)
{
boolean nonePrinted = true;
os.println("{ -- SEQUENCE OF --");
Enumeration e=elements();
while (e.hasMoreElements())
{
// Commas go only between elements, and a newline follows the last one. For an empty list, print
// writes the header line and then the indented closing brace.
if (!nonePrinted)
os.println(',');
nonePrinted = false;
for (int ii=0;ii<(indent+2);ii++)
os.print(' ');
QAsnTnlSelectorNode tmp=(QAsnTnlSelectorNode)e.nextElement();
tmp.print(os,indent+2);
if(!e.hasMoreElements())
os.println();
}
for (int ii=0;ii<(indent);ii++)
os.print(' ');
os.print('}');
}
/**
* 打印该结构体
*/
public void print(PrintStream os)
{
print(os,0);
}
/**
* 将结构信息转换成字符串
*/
public String toString()
{
ByteArrayOutputStream baos=new ByteArrayOutputStream();
PrintStream ps=new PrintStream(baos);
print(ps);
ps.close();
return baos.toString();
}
}/* SEQUENCE OF */
