/*
 * Keeps an ordered list of QAsonOpcode elements on top of Vector and encodes it as an ASN.1
 * SEQUENCE OF, with each element handled in list order by its own serialize and deserialize
 * methods. print nests the text of each element two spaces deeper, and toString captures that
 * text.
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
* SEQUENCE OF QAsonOpcode
*/
public class QAsonOpcodeList extends Vector implements FStruct
{

/**
* 构造函数
*/
public QAsonOpcodeList()
{
super();
}

/**
* copy 构造函数（元素按引用复制）
*/
public QAsonOpcodeList(QAsonOpcodeList arg)
{
// The new list refers to the same QAsonOpcode objects as arg, so a change made to an element
// through either list is seen through both.
super();
Enumeration e=arg.elements();
while (e.hasMoreElements())
addElement((QAsonOpcode)e.nextElement());
}

/**
* 将此ASN1对象编码
* @param enc ，指向的类型为Encoder，流管理器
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
	QAsonOpcode tmp=(QAsonOpcode)e.nextElement();
	tmp.serialize(enc);
	}
enc.finishedBy(seq_of_nr);
};
/**
* 构造该ASN1结构
* @param dec，流管理器
* @exception FStruException
* @see Decoder
* @see FStruException
*/
public void deserialize(Decoder dec)
throws FStruException
{
int seq_of_nr=dec.deserializeSequenceOf();
// Reads elements until finishedBy reports that the sequence is exhausted. Each element is decoded
// into a new object and appended after any existing contents.
while (!dec.finishedBy(seq_of_nr))
	{
	QAsonOpcode tmp= new QAsonOpcode();
	tmp.deserialize(dec);
	addElement(tmp);
	}
};
/**
* 打印该结构体
* @param os 指向PrintStream类型的输出流
* @param indent int型，打印时缩进字符数
*/
public void print(PrintStream os,int indent)
{
boolean nonePrinted = true;
os.println("{ -- SEQUENCE OF --");
Enumeration e=elements();
while (e.hasMoreElements())
{
// A comma and newline come before every element except the first, and a newline follows the last
// one. An empty list prints only the header line and the closing brace.
if (!nonePrinted)
os.println(',');
nonePrinted = false;
for (int ii=0;ii<(indent+2);ii++)
os.print(' ');
QAsonOpcode tmp=(QAsonOpcode)e.nextElement();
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
* 转换为字符串形式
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
