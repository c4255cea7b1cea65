/*
 * Converts a record of an integer, a required byte string, and two optional values (a byte string
 * and an Integer) to and from an ASN.1 SEQUENCE. It prints the record with the byte strings
 * rendered by FStruFormat. The optional fields are written and read under implicit tags built from
 * (2,0) and (2,1). These tags and the field order must stay the same in serialize and deserialize.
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
public class QAsonOpcode implements FStruct
{

/**
* 构造函数
*/
public QAsonOpcode()
{
}

/**
* copy 构造函数
*/
public QAsonOpcode(QAsonOpcode arg)
{
	opcode = arg.opcode;
	// Expects arg.endType to be set, because its length is read. The byte arrays are copied into
	// new arrays, so the two objects never share a buffer. The Integer mask is immutable and is
	// shared.
	endType = new byte[arg.endType.length];
	System.arraycopy(arg.endType,0,endType,0,arg.endType.length);
	if ( arg.poNexthop != null )
	{
		poNexthop = new byte[arg.poNexthop.length];
		System.arraycopy(arg.poNexthop,0,poNexthop,0,arg.poNexthop.length);
	}
	if ( arg.poOperMask != null )
	poOperMask = arg.poOperMask;
}

public int opcode= -1;			 		/* INTEGER */
/**
 * Has no default and is null on a new object. Unlike the optional fields, it is written and
 * printed without a null check.
 */
public byte[ ] endType;			        /* OCTET STRING */
public byte[ ] poNexthop= null;		 	/* OPTIONAL */
/**
 * Boxed so that null can mean absent, which a primitive int could not express.
 */
public Integer poOperMask= null;		/* OPTIONAL */
/**
* 编码此ASN1类型的结构
* @param enc Encoder，流管理器
* @exception FStruException
* @see Encoder
*/
public void serialize(Encoder enc)
throws FStruException
{
int seq_nr=enc.serializeSequence();
enc.serializeInteger(BigInteger.valueOf(opcode));
enc.serializeOctetString(endType);
if ( poNexthop!=null ){
	enc.setNextImplicit(Encoder.buildTag(2,0));
	enc.serializeOctetString(poNexthop);
	}
if ( poOperMask!=null ){
	enc.setNextImplicit(Encoder.buildTag(2,1));
	// Unboxes the mask and writes it under the tag built from (2,1). It follows the same tag rule
	// as poNexthop.
	enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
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
BigInteger opcodeValue=dec.deserializeInteger();
if (null!=opcodeValue){
	opcode=opcodeValue.intValue();
}
endType=dec.deserializeOctetString();
if (!dec.isNextOptional(Decoder.buildTag(2,0))){
	dec.setNextImplicit(Decoder.buildTag(2,0));
	poNexthop=dec.deserializeOctetString();
	}
if (!dec.isNextOptional(Decoder.buildTag(2,1)))
{
	// Set to 0 first so that the field still reads as present with value 0, not null, if the
	// tagged element is present but the decoder returns no integer.
	poOperMask=new Integer(0);
	dec.setNextImplicit(Decoder.buildTag(2,1));
	BigInteger operMaskValue=dec.deserializeInteger();
	if (null!=operMaskValue){
		// Autoboxes the low 32 bits of the decoded value.
		poOperMask=operMaskValue.intValue();
	}
}
dec.finishedBy(seq_nr);
};
/**
* 打印该结构体
* @param os
* @param indent
*/
public void print(PrintStream os,int indent)
{
os.println("{ -- SEQUENCE --");
	for (int ii=0;ii<(indent+2);ii++)
		os.print(' ');
	os.print("opcode = ");
	os.print(opcode);
		os.println(',');
	for (int ii=0;ii<(indent+2);ii++)
		os.print(' ');
	os.print("endType = ");
	os.print(FStruFormat.convertToString(endType));
		os.println(',');
if ( poNexthop !=null){
	for (int ii=0;ii<(indent+2);ii++)
		os.print(' ');
	os.print("poNexthop = ");
	os.print(FStruFormat.convertToString(poNexthop));
	os.println(',');
}
if ( poOperMask!=null){
	for (int ii=0;ii<(indent+2);ii++)
		os.print(' ');
	os.print("poOperMask = ");
	os.print(poOperMask.toString());
	// poOperMask is the last field, so no comma follows it.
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
* 将该结构体转换为字符串类型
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
