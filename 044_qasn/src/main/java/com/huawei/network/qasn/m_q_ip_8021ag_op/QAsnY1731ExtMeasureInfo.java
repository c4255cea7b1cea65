/*
 * Holds one record made of an index, three optional integers, an optional QAsnSingleReturn and an
 * optional QAsnNVSList, and writes it to or reads it from an Encoder/Decoder stream as a sequence.
 * The index is always present and is written first. Each other field is written only when
 * non-null, under its own implicit tag (2,0) to (2,4) in declaration order, and deserialize reads
 * them back in that same order. print renders the record as indented text, and toString captures
 * that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1731ExtMeasureInfo implements FStruct {
	/**
	 * Never null after either constructor; serialize, deserialize and print all use it without a
	 * null check.
	 */
	public QAsnY1731ExtMeasureIndex y1731ExtMeasureIndex;
	public Integer poTestInterval;//测试间隔
	public Integer poPacketSize;
	public Integer poPacketCount;
	public QAsnSingleReturn poReturn;
	public QAsnNVSList poExAttrList;//附加属性
	
	public QAsnY1731ExtMeasureInfo() {
		y1731ExtMeasureIndex = new QAsnY1731ExtMeasureIndex();
		poTestInterval = null;
		poPacketSize = null;
		poPacketCount = null;
		poReturn = null;
		poExAttrList = null;
	}

	/**
	 * Copies arg field by field. The Integer fields are shared, which is harmless because Integer
	 * is immutable, while the index, return and attribute list are rebuilt through their own copy
	 * constructors. Any field that is null in arg stays null here.
	 */
	public QAsnY1731ExtMeasureInfo(QAsnY1731ExtMeasureInfo arg) {
 	    y1731ExtMeasureIndex = new QAsnY1731ExtMeasureIndex(arg.y1731ExtMeasureIndex);
 	    if(arg.poTestInterval != null)
 	     	poTestInterval = arg.poTestInterval;
 	    if(arg.poPacketSize != null)
 	     	poPacketSize = arg.poPacketSize;
 	    if(arg.poPacketCount != null)
 	     	poPacketCount = arg.poPacketCount;
 	    if(arg.poReturn != null)
 	     	poReturn = new QAsnSingleReturn(arg.poReturn);
 	    if(arg.poExAttrList != null)
 	     	poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}

	public void serialize(Encoder enc)
		throws FStruException {
	     // The number returned here must be passed to finishedBy at the end so the encoder closes
	     // this sequence; every field written in between belongs to it.
	     int seq_nr = enc.serializeSequence();
 	     y1731ExtMeasureIndex.serialize(enc);
 	    if(poTestInterval != null)
 	    {
 	     	// setNextImplicit must come directly before the serialize call it applies to. The tag
 	     	// number (0 to 4) is what deserialize matches to decide which optional fields are
 	     	// present, so renumbering one side breaks the other.
 	     	enc.setNextImplicit(Encoder.buildTag(2, 0));
 	     	enc.serializeInteger(BigInteger.valueOf(poTestInterval.intValue()));
 	    }
 	    if(poPacketSize != null)
 	    {
 	     	enc.setNextImplicit(Encoder.buildTag(2, 1));
 	     	enc.serializeInteger(BigInteger.valueOf(poPacketSize.intValue()));
 	    }
 	    if(poPacketCount != null)
 	    {
 	     	enc.setNextImplicit(Encoder.buildTag(2, 2));
 	     	enc.serializeInteger(BigInteger.valueOf(poPacketCount.intValue()));
 	    }
 	    if(poReturn != null)
 	    {
 	     	enc.setNextImplicit(Encoder.buildTag(2, 3));
 	     	poReturn.serialize(enc);
 	    }
 	    if(poExAttrList != null)
 	    {
 	     	enc.setNextImplicit(Encoder.buildTag(2, 4));
 	     	poExAttrList.serialize(enc);
 	    }
     	enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec)
     throws FStruException   {
     // Fields must be read in the same order that serialize wrote them, because the presence of
     // each optional field is decided only by looking at the next tag.
     int seq_nr = dec.deserializeSequence();
 	 y1731ExtMeasureIndex.deserialize(dec);
    // A false result from isNextOptional means the next element carries tag (2,0), so the field is
    // read. Otherwise the field keeps its current value, which is null after the default
    // constructor.
    if(! (dec.isNextOptional(Decoder.buildTag(2, 0))))
     {
     	// Preset to 0 so that the field ends up 0 rather than null if deserializeInteger returns
     	// null. A decoded value outside int range is cut to its low 32 bits by
     	// BigInteger.intValue, so 2^32+5 becomes 5.
     	poTestInterval = new Integer(0);
     	dec.setNextImplicit(Decoder.buildTag(2, 0));
     	BigInteger bi = dec.deserializeInteger();
     	if (null != bi) poTestInterval = bi.intValue();
     }
    if(! (dec.isNextOptional(Decoder.buildTag(2, 1))))
     {
     	poPacketSize = new Integer(0);
     	dec.setNextImplicit(Decoder.buildTag(2, 1));
     	BigInteger bi = dec.deserializeInteger();
     	if (null != bi) poPacketSize = bi.intValue();
     }
    if(! (dec.isNextOptional(Decoder.buildTag(2, 2))))
     {
     	poPacketCount = new Integer(0);
     	dec.setNextImplicit(Decoder.buildTag(2, 2));
     	BigInteger bi = dec.deserializeInteger();
     	if (null != bi) poPacketCount = bi.intValue();
     }
    if(! (dec.isNextOptional(Decoder.buildTag(2, 3))))
     {
     	poReturn = new QAsnSingleReturn();
     	dec.setNextImplicit(Decoder.buildTag(2, 3));
     	poReturn.deserialize(dec);
     }
    if(! (dec.isNextOptional(Decoder.buildTag(2, 4))))
     {
     	poExAttrList = new QAsnNVSList();
     	dec.setNextImplicit(Decoder.buildTag(2, 4));
     	poExAttrList.deserialize(dec);
     }
    	dec.finishedBy(seq_nr);
   }

     public void print(PrintStream os, int indent) {
 	int ii;
	// Each present field is printed on its own line at indent+2 and followed by a comma, except
	// poExAttrList, which ends with a bare newline. Absent fields are skipped entirely, and the
	// closing brace goes at indent with no trailing newline.
	os.println("{ -- SEQUENCE --");
 	for (ii=0;ii<indent+2;ii++)
 		os.print(' ');
 	os.print("y1731ExtMeasureIndex = ");
 	y1731ExtMeasureIndex.print(os,indent+2);
 	os.println(',');
  	if(poTestInterval != null)
 	{
  		for (ii=0;ii<indent+2;ii++)
  			 os.print(' ');
 				os.print("poTestInterval = ");
  			os.print(poTestInterval.toString());
  			os.println(',');
 	}  	if(poPacketSize != null)
 	{
  		for (ii=0;ii<indent+2;ii++)
  			 os.print(' ');
 				os.print("poPacketSize = ");
  			os.print(poPacketSize.toString());
  			os.println(',');
 	}  	if(poPacketCount != null)
 	{
  		for (ii=0;ii<indent+2;ii++)
  			 os.print(' ');
 				os.print("poPacketCount = ");
  			os.print(poPacketCount.toString());
  			os.println(',');
 	}  	if(poReturn != null)
 	{
  		for (ii=0;ii<indent+2;ii++)
  			 os.print(' ');
 				os.print("poReturn = ");
  			poReturn.print(os, indent + 2);
  			os.println(',');
 	}  	if(poExAttrList != null)
 	{
  		for (ii=0;ii<indent+2;ii++)
  			 os.print(' ');
 				os.print("poExAttrList = ");
  			poExAttrList.print(os, indent + 2);
  			os.println();
 	}  	for (ii=0;ii<indent;ii++)
 		os.print(' ');
 	os.print('}');
    }

     public void print(PrintStream os) {
 	print(os, 0);
     }

     /**
      * Builds the text through print with indent 0; ByteArrayOutputStream.toString decodes it with
      * the platform default charset.
      */
     public String toString() {
 	ByteArrayOutputStream baos = new ByteArrayOutputStream();
 	PrintStream ps = new PrintStream(baos);
 	print(ps);
 	ps.close();
 	return baos.toString();
     }
    
}
