/*
 * Converts a record of two integers and two optional lists to and from an ASN.1 SEQUENCE through
 * the fstru Encoder and Decoder, and renders it as indented text. serialize and deserialize handle
 * the fields in the same order and use the same implicit tags for the optional lists. The decoder
 * finds out whether an optional list is present only from the element that comes next, so both the
 * order and the tags have to match on both sides. toString captures the output of print, so the
 * two always give the same text.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* SEQUENCE
*/
public class QAsnTnlSelectorNode implements FStruct
{

/**
* 构造函数
*/
public QAsnTnlSelectorNode()
{
}

/**
* copy 构造函数
*/
public QAsnTnlSelectorNode(QAsnTnlSelectorNode arg)
{
	// The integers are copied by value. Each non-null list gets its own new list object from that
	// list's copy constructor, so adding elements to one node's list does not change the other
	// node's list.
	nodeSequence = arg.nodeSequence;
	matchMode = arg.matchMode;
	if ( arg.lstApplyTnlPolicy != null )
	lstApplyTnlPolicy = new QAsnStrList(arg.lstApplyTnlPolicy);
	if ( arg.poExAttrList != null )
	poExAttrList = new QAsnNVSList(arg.poExAttrList);
}

/**
 * -1 marks an unset value. It is what gets encoded if the field is never assigned, and it stays in
 * place when deserialize gets no integer back from the decoder.
 */
public int nodeSequence= -1; /* INTEGER */
public int matchMode= -1;/* INTEGER */
/**
 * null means absent: serialize writes nothing for the field and print skips its line.
 */
public QAsnStrList lstApplyTnlPolicy= null; /* OPTIONAL */
public QAsnNVSList poExAttrList= null; /* OPTIONAL */
/**
* 将此ASN1结构编码
* @param enc ，指向的类型为Encoder，流管理器
* @exception FStruException 在编码过程中出现的异常
* @see Encoder
* @see FStruException
*/
public void serialize(Encoder enc)
throws FStruException
{
// The handle returned here must be passed to finishedBy after all the fields, to close this
// sequence.
int seq_nr=enc.serializeSequence();
enc.serializeInteger(BigInteger.valueOf(nodeSequence));
enc.serializeInteger(BigInteger.valueOf(matchMode));
if ( lstApplyTnlPolicy!=null ){
	// The implicit tag set here applies to the next element written, so the list goes out under
	// the tag built from (2,0) instead of its own tag.
	enc.setNextImplicit(Encoder.buildTag(2,0));
	lstApplyTnlPolicy.serialize(enc);
	}
if ( poExAttrList!=null ){
	enc.setNextImplicit(Encoder.buildTag(2,1));
	poExAttrList.serialize(enc);
	}
enc.finishedBy(seq_nr);
};
/**
* 构造此ASN1结构
* @param dec，流管理器
* @exception FStruException 在构造本类过程中出现的异常
* @see Decoder
* @see FStruException
*/
public void deserialize(Decoder dec)
throws FStruException
{
int seq_nr=dec.deserializeSequence();
BigInteger nodeSequenceValue=dec.deserializeInteger();
if (null!=nodeSequenceValue){
// BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
nodeSequence=nodeSequenceValue.intValue();
}
BigInteger matchModeValue=dec.deserializeInteger();
if (null!=matchModeValue){
matchMode=matchModeValue.intValue();
}
// Unless isNextOptional reports this element as missing, a new list is created and decoded under
// the tag built from (2,0). Otherwise the field keeps its current value, which is null on a new
// object.
if (!dec.isNextOptional(Decoder.buildTag(2,0)))
{
	lstApplyTnlPolicy = new QAsnStrList();
	dec.setNextImplicit(Decoder.buildTag(2,0));
	lstApplyTnlPolicy.deserialize(dec);
	}
if (!dec.isNextOptional(Decoder.buildTag(2,1)))
{
	poExAttrList = new QAsnNVSList();
	dec.setNextImplicit(Decoder.buildTag(2,1));
	poExAttrList.deserialize(dec);
	}
dec.finishedBy(seq_nr);
};
/**
* 打印该结构体
* @param os 指向的类型为PrintStream，流管理器
* @param indent int型，打印时的缩进字符个数
*/
public void print(PrintStream os,int indent)
{
// Field lines are indented by indent+2 spaces, and nested lists are given indent+2 as their base,
// so each level adds two spaces. The closing brace uses the caller's indent.
os.println("{ -- SEQUENCE --");
	for (int ii=0;ii<(indent+2);ii++)
		os.print(' ');
	os.print("nodeSequence = ");
	os.print(nodeSequence);
		os.println(',');
	for (int ii=0;ii<(indent+2);ii++)
		os.print(' ');
	os.print("matchMode = ");
	os.print(matchMode);
		os.println(',');

if ( lstApplyTnlPolicy !=null){
	for (int ii=0;ii<(indent+2);ii++)
		os.print(' ');
	os.print("lstApplyTnlPolicy = ");
	lstApplyTnlPolicy.print(os,(indent+2));
	os.println(',');
}
if ( poExAttrList !=null){
	for (int ii=0;ii<(indent+2);ii++)
		os.print(' ');
	os.print("poExAttrList = ");
	poExAttrList.print(os,(indent+2));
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
* 将该结构体转换为字符串
*/
public String toString()
{
ByteArrayOutputStream baos=new ByteArrayOutputStream();
PrintStream ps=new PrintStream(baos);
print(ps);
ps.close();
return baos.toString();
}
}/* SEQUENCE */
