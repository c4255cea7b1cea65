/*
 * Converts a record of two integers and a byte string, all required, to and from an ASN.1 SEQUENCE
 * in the fixed order neID, grpIdx, grpDescription, and prints it as indented text. There are no
 * optional fields, so no implicit tags are used, and the decoder must find all three elements in
 * exactly that order.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
* SEQUENCE
*/
public class QasnFlowIfGrpIdx implements FStruct
{

/**
* 构造函数
*/
public QasnFlowIfGrpIdx()
{
}

/**
* copy 构造函数
*/
public QasnFlowIfGrpIdx(QasnFlowIfGrpIdx arg)
{
	neID = arg.neID;
	grpIdx = arg.grpIdx;
	// grpDescription is read for its length and copied into a new array, so arg must have it set.
	// The copy shares no bytes with the original.
	grpDescription = new byte[arg.grpDescription.length];
	System.arraycopy(arg.grpDescription,0, grpDescription,0,arg.grpDescription.length);
}

/**
 * -1 marks an unset integer. It is encoded as-is if the field is never assigned.
 */
public int neID= -1;				/* INTEGER */
public int grpIdx = -1;			/* INTEGER */
/**
 * No default: the field is null on a new object until it is assigned or decoded.
 */
public byte[ ] grpDescription;	/* OCTET STRING */

/**
* 将此ASN1结构编码
* @param enc ，指向的类型为Encoder，流管理器
* @see Encoder
* @see FStruException
*/
public void serialize(Encoder enc)
throws FStruException
{
int seq_nr=enc.serializeSequence();
enc.serializeInteger(BigInteger.valueOf(neID));
enc.serializeInteger(BigInteger.valueOf(grpIdx));
enc.serializeOctetString(grpDescription);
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
// If the decoder returns a null integer, the field keeps its previous value. Otherwise intValue
// keeps only the low 32 bits.
BigInteger neIdValue=dec.deserializeInteger();
if (null!=neIdValue){
neID=neIdValue.intValue();
}
BigInteger grpIdxValue=dec.deserializeInteger();
if (null!=grpIdxValue){
grpIdx=grpIdxValue.intValue();
}
// Replaces the array reference with whatever the decoder returns.
grpDescription=dec.deserializeOctetString();
dec.finishedBy(seq_nr);
};
/**
* 打印该结构体
* @param os 指向的类型为PrintStream，流管理器
* @param indent int型，打印时的缩进字符个数
*/
public void print(PrintStream os,int indent)
{
os.println("{ -- SEQUENCE --");
	for (int ii=0;ii<(indent+2);ii++)
		os.print(' ');
	os.print("neID = ");
	os.print(neID);
		os.println(',');
	for (int ii=0;ii<(indent+2);ii++)
		os.print(' ');
	os.print("grpIdx = ");
	os.print(grpIdx);
		os.println(',');
	for (int ii=0;ii<(indent+2);ii++)
		os.print(' ');
	os.print("grpDescription = ");
	os.print(FStruFormat.convertToString(grpDescription));
	// grpDescription is the last field, so its line ends with a newline and no comma.
	os.println();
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
