/*
 * Carries one MEP reference plus three optional values and converts it to and from an encoded
 * SEQUENCE using the fstru Encoder and Decoder. serialize and deserialize walk the fields in one
 * fixed order: oMepInfo first and untagged, then each optional field under its own implicit tag
 * from (2,0) to (2,2). The two methods must stay in step, or later fields are misread. print
 * renders the same fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthOAMTestClear
implements FStruct
{
/**
 * Mandatory: created eagerly, copied unconditionally and encoded without a tag; the other fields
 * start null, and null means the field is left out of the encoding.
 */
public QAsnMEPBase oMepInfo = new QAsnMEPBase();	/* Rfc: com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMEPBase */
public Integer poClearBit = null;
public QAsnSingleReturn poReturn = null; /* Rfc: com.huawei.network.qasn.m_q_common.QAsnSingleReturn */
public QAsnNVSList poExAttrList = null; /* Rfc: com.huawei.network.qasn.m_q_common.QAsnNVSList */


public QAsnEthOAMTestClear()
{
}

/**
 * poClearBit is shared as is because Integer is immutable; the nested objects are rebuilt through
 * their own copy constructors, so arg.oMepInfo must be non-null.
 */
public QAsnEthOAMTestClear(QAsnEthOAMTestClear arg)
{
oMepInfo = new QAsnMEPBase(arg.oMepInfo);
if (arg.poClearBit != null)
{
poClearBit = arg.poClearBit;
}
if (arg.poReturn != null)
{
poReturn = new QAsnSingleReturn(arg.poReturn);
}
if (arg.poExAttrList != null)
{
poExAttrList = new QAsnNVSList(arg.poExAttrList);
}
}

public void serialize(Encoder enc) throws FStruException
{
int seq_nr = enc.serializeSequence();
oMepInfo.serialize(enc);
if (poClearBit != null)
{
// The implicit tag applies to the next value written, so no other encoder call may come between
// setting it and serializing the value.
enc.setNextImplicit(Encoder.buildTag(2,0));
enc.serializeInteger(BigInteger.valueOf(poClearBit.intValue()));
}
if (poReturn != null)
{
enc.setNextImplicit(Encoder.buildTag(2,1));
poReturn.serialize(enc);
}
if (poExAttrList != null)
{
enc.setNextImplicit(Encoder.buildTag(2,2));
poExAttrList.serialize(enc);
}
enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec) throws FStruException
{
int seq_nr = dec.deserializeSequence();
oMepInfo.deserialize(dec);
// The branch runs only when isNextOptional returns false for tag (2,0); otherwise poClearBit keeps
// its current value, which is null on a new object.
if( ! dec.isNextOptional(Decoder.buildTag(2,0)) )
{
// Stays 0 if the decoder returns null; a decoded value is narrowed by BigInteger.intValue to its
// low 32 bits, so 4294967301 becomes 5.
poClearBit = new Integer(0);		//add be zero

dec.setNextImplicit(Decoder.buildTag(2,0));
BigInteger bi;
bi = dec.deserializeInteger();
if(null != bi)
{
poClearBit = bi.intValue();
}
}
if( ! dec.isNextOptional(Decoder.buildTag(2,1)) )
{
poReturn = new QAsnSingleReturn();
dec.setNextImplicit(Decoder.buildTag(2,1));
poReturn.deserialize(dec);
}
if( ! dec.isNextOptional(Decoder.buildTag(2,2)) )
{
poExAttrList = new QAsnNVSList();
dec.setNextImplicit(Decoder.buildTag(2,2));
poExAttrList.deserialize(dec);
}
dec.finishedBy(seq_nr);
}

/**
 * Every printed field ends with a comma except poExAttrList, which ends with a bare newline; the
 * closing brace has no newline after it.
 */
public void print(PrintStream os, int indent)
{
os.println("{ -- SEQUENCE --");
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
os.print("oMepInfo = ");
oMepInfo.print(os,indent+2);
os.println(',');
if (poClearBit!=null)
{
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
os.print("poClearBit = ");
os.print(poClearBit.toString());
os.println(',');
}
if (poReturn!=null)
{
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
os.print("poReturn = ");
poReturn.print(os,indent+2);
os.println(',');
}
if (poExAttrList!=null)
{
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
os.print("poExAttrList = ");
poExAttrList.print(os,indent+2);
os.println();
}
for(int ii=0;ii<indent;ii++)
{
os.print(' ');
}
os.print('}');
}

public void print(PrintStream os)
{
print(os,0);
}

public String toString()
{
ByteArrayOutputStream baos = new ByteArrayOutputStream();
PrintStream ps = new PrintStream(baos);
print(ps);
ps.close();
return baos.toString();
}
}
