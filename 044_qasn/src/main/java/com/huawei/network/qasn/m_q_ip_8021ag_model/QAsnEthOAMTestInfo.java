/*
 * Carries one MEP reference, a mandatory octet string and ten optional settings, and converts them
 * to and from an encoded SEQUENCE with the fstru Encoder and Decoder. Fields are written and read
 * in one fixed order: oMepInfo and strRMPMAC first, both untagged, then each optional field under
 * its own implicit tag from (2,0) to (2,9) in declaration order. serialize and deserialize must
 * keep that order and those tag numbers identical. print renders the fields as indented text for
 * toString.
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
import net.quarania.util.FStruFormat;

public class QAsnEthOAMTestInfo
implements FStruct
{
public QAsnMEPBase oMepInfo = new QAsnMEPBase();	/* Rfc: com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnMEPBase */
/**
 * Mandatory. It is encoded untagged right after oMepInfo and always printed, while every po field
 * below is optional and null means absent.
 */
public byte [] strRMPMAC;
/**
 * Rate and time are kept as BigInteger and written without narrowing, so unlike the Integer fields
 * they may exceed the int range.
 */
public BigInteger poSendPackageRate = null;
public BigInteger poSendPackageTime = null;
public Integer poSendPackagePRI = null;
public Integer poSendPackageSize = null;
public Integer poTransCodeType = null;
public Integer poIntermitService = null;
public Integer poLckLevel = null;
public QAsnSingleReturn poReturn = null; /* Rfc: com.huawei.network.qasn.m_q_common.QAsnSingleReturn */
public Integer poNERole = null;
public QAsnNVSList poExAttrList = null; /* Rfc: com.huawei.network.qasn.m_q_common.QAsnNVSList */


public QAsnEthOAMTestInfo()
{
}

/**
 * Requires arg.strRMPMAC to be non-null, since its length is read; the bytes are copied so the two
 * objects do not share one array. Immutable BigInteger and Integer values are shared.
 */
public QAsnEthOAMTestInfo(QAsnEthOAMTestInfo arg)
{
oMepInfo = new QAsnMEPBase(arg.oMepInfo);
strRMPMAC = new byte[arg.strRMPMAC.length];
System.arraycopy(arg.strRMPMAC,0,strRMPMAC,0,arg.strRMPMAC.length);
if (arg.poSendPackageRate != null)
{
poSendPackageRate = arg.poSendPackageRate;
}
if (arg.poSendPackageTime != null)
{
poSendPackageTime = arg.poSendPackageTime;
}
if (arg.poSendPackagePRI != null)
{
poSendPackagePRI = arg.poSendPackagePRI;
}
if (arg.poSendPackageSize != null)
{
poSendPackageSize = arg.poSendPackageSize;
}
if (arg.poTransCodeType != null)
{
poTransCodeType = arg.poTransCodeType;
}
if (arg.poIntermitService != null)
{
poIntermitService = arg.poIntermitService;
}
if (arg.poLckLevel != null)
{
poLckLevel = arg.poLckLevel;
}
if (arg.poReturn != null)
{
poReturn = new QAsnSingleReturn(arg.poReturn);
}
if (arg.poNERole != null)
{
poNERole = arg.poNERole;
}
if (arg.poExAttrList != null)
{
poExAttrList = new QAsnNVSList(arg.poExAttrList);
}
}

/**
 * Optional fields are written only when non-null, each directly after setNextImplicit for its tag,
 * so a null field emits nothing and leaves no gap in the tag numbers of the fields that follow.
 */
public void serialize(Encoder enc) throws FStruException
{
int seq_nr = enc.serializeSequence();
oMepInfo.serialize(enc);
enc.serializeOctetString(strRMPMAC);
if (poSendPackageRate != null)
{
enc.setNextImplicit(Encoder.buildTag(2,0));
enc.serializeInteger(poSendPackageRate);
}
if (poSendPackageTime != null)
{
enc.setNextImplicit(Encoder.buildTag(2,1));
enc.serializeInteger(poSendPackageTime);
}
if (poSendPackagePRI != null)
{
enc.setNextImplicit(Encoder.buildTag(2,2));
enc.serializeInteger(BigInteger.valueOf(poSendPackagePRI.intValue()));
}
if (poSendPackageSize != null)
{
enc.setNextImplicit(Encoder.buildTag(2,3));
enc.serializeInteger(BigInteger.valueOf(poSendPackageSize.intValue()));
}
if (poTransCodeType != null)
{
enc.setNextImplicit(Encoder.buildTag(2,4));
enc.serializeInteger(BigInteger.valueOf(poTransCodeType.intValue()));
}
if (poIntermitService != null)
{
enc.setNextImplicit(Encoder.buildTag(2,5));
enc.serializeInteger(BigInteger.valueOf(poIntermitService.intValue()));
}
if (poLckLevel != null)
{
enc.setNextImplicit(Encoder.buildTag(2,6));
enc.serializeInteger(BigInteger.valueOf(poLckLevel.intValue()));
}
if (poReturn != null)
{
enc.setNextImplicit(Encoder.buildTag(2,7));
poReturn.serialize(enc);
}
if (poNERole != null)
{
enc.setNextImplicit(Encoder.buildTag(2,8));
enc.serializeInteger(BigInteger.valueOf(poNERole.intValue()));
}
if (poExAttrList != null)
{
enc.setNextImplicit(Encoder.buildTag(2,9));
poExAttrList.serialize(enc);
}
enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec) throws FStruException
{
int seq_nr = dec.deserializeSequence();
oMepInfo.deserialize(dec);
// Read before any optional field, matching its untagged position in serialize.
strRMPMAC = dec.deserializeOctetString();
// A branch runs only when isNextOptional returns false for its tag; a skipped field keeps its
// current value, which is null on a new object.
if( ! dec.isNextOptional(Decoder.buildTag(2,0)) )
{
dec.setNextImplicit(Decoder.buildTag(2,0));
// Assigned straight from the decoder, so a null result leaves the field null, unlike the Integer
// fields, which fall back to 0.
poSendPackageRate = dec.deserializeInteger();
}
if( ! dec.isNextOptional(Decoder.buildTag(2,1)) )
{
dec.setNextImplicit(Decoder.buildTag(2,1));
poSendPackageTime = dec.deserializeInteger();
}
if( ! dec.isNextOptional(Decoder.buildTag(2,2)) )
{
// Stays 0 if the decoder returns null; otherwise BigInteger.intValue keeps the low 32 bits, so
// 4294967298 becomes 2. The same pattern repeats for each Integer field below.
poSendPackagePRI = new Integer(0);		//add be zero

dec.setNextImplicit(Decoder.buildTag(2,2));
BigInteger bi;
bi = dec.deserializeInteger();
if(null != bi)
{
poSendPackagePRI = bi.intValue();
}
}
if( ! dec.isNextOptional(Decoder.buildTag(2,3)) )
{
poSendPackageSize = new Integer(0);		//add be zero

dec.setNextImplicit(Decoder.buildTag(2,3));
BigInteger bi;
bi = dec.deserializeInteger();
if(null != bi)
{
poSendPackageSize = bi.intValue();
}
}
if( ! dec.isNextOptional(Decoder.buildTag(2,4)) )
{
poTransCodeType = new Integer(0);		//add be zero

dec.setNextImplicit(Decoder.buildTag(2,4));
BigInteger bi;
bi = dec.deserializeInteger();
if(null != bi)
{
poTransCodeType = bi.intValue();
}
}
if( ! dec.isNextOptional(Decoder.buildTag(2,5)) )
{
poIntermitService = new Integer(0);		//add be zero

dec.setNextImplicit(Decoder.buildTag(2,5));
BigInteger bi;
bi = dec.deserializeInteger();
if(null != bi)
{
poIntermitService = bi.intValue();
}
}
if( ! dec.isNextOptional(Decoder.buildTag(2,6)) )
{
poLckLevel = new Integer(0);		//add be zero

dec.setNextImplicit(Decoder.buildTag(2,6));
BigInteger bi;
bi = dec.deserializeInteger();
if(null != bi)
{
poLckLevel = bi.intValue();
}
}
if( ! dec.isNextOptional(Decoder.buildTag(2,7)) )
{
// A new object is created before decoding, so any earlier poReturn is replaced rather than filled
// in.
poReturn = new QAsnSingleReturn();
dec.setNextImplicit(Decoder.buildTag(2,7));
poReturn.deserialize(dec);
}
if( ! dec.isNextOptional(Decoder.buildTag(2,8)) )
{
poNERole = new Integer(0);		//add be zero

dec.setNextImplicit(Decoder.buildTag(2,8));
BigInteger bi;
bi = dec.deserializeInteger();
if(null != bi)
{
poNERole = bi.intValue();
}
}
if( ! dec.isNextOptional(Decoder.buildTag(2,9)) )
{
poExAttrList = new QAsnNVSList();
dec.setNextImplicit(Decoder.buildTag(2,9));
poExAttrList.deserialize(dec);
}
dec.finishedBy(seq_nr);
}

/**
 * strRMPMAC is printed through FStruFormat.convertToString rather than as raw bytes; only
 * poExAttrList lacks a trailing comma, and the brace ends without a newline.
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
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
os.print("strRMPMAC = ");
os.print(FStruFormat.convertToString(strRMPMAC));
os.println(',');
if (poSendPackageRate!=null)
{
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
os.print("poSendPackageRate = ");
os.print(poSendPackageRate.toString());
os.println(',');
}
if (poSendPackageTime!=null)
{
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
os.print("poSendPackageTime = ");
os.print(poSendPackageTime.toString());
os.println(',');
}
if (poSendPackagePRI!=null)
{
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
os.print("poSendPackagePRI = ");
os.print(poSendPackagePRI.toString());
os.println(',');
}
if (poSendPackageSize!=null)
{
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
os.print("poSendPackageSize = ");
os.print(poSendPackageSize.toString());
os.println(',');
}
if (poTransCodeType!=null)
{
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
os.print("poTransCodeType = ");
os.print(poTransCodeType.toString());
os.println(',');
}
if (poIntermitService!=null)
{
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
os.print("poIntermitService = ");
os.print(poIntermitService.toString());
os.println(',');
}
if (poLckLevel!=null)
{
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
os.print("poLckLevel = ");
os.print(poLckLevel.toString());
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
if (poNERole!=null)
{
for(int ii=0;ii<indent+2;ii++)
{
os.print(' ');
}
os.print("poNERole = ");
os.print(poNERole.toString());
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

/**
 * Closing the PrintStream flushes it into the buffer, and the bytes become a string using the
 * platform default charset.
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
