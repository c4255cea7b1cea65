/*
 * Holds one lock configuration as three mandatory integers plus an optional operation mask and an
 * optional extension attribute list, and converts it to and from a tagged sequence through the
 * fstru Encoder and Decoder. serialize and deserialize walk the fields in the same order, so a
 * field added or moved must change in both. Optional members are written only when non-null and
 * carry implicit tags (2, 0) and (2, 1). print renders the same order as indented text, and
 * toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamLockCfg
  implements FStruct
{
  /**
   * -1 marks a value never set; deserialize overwrites it only when the decoder returns a non-null
   * integer, so a fresh instance keeps -1 otherwise.
   */
  public int bEnable = -1;
  public int iInterval = -1;
  public int iExp = -1;
  /**
   * null means absent: serialize skips the member and the copy constructor leaves it null.
   */
  public Integer poOperMask = null;
  public QAsnNVSList poExAttrList = null;

  public QAsnTPOamLockCfg()
  {
  }

  /**
   * Integer is immutable, so the mask object is shared; the attribute list is rebuilt through the
   * QAsnNVSList copy constructor.
   */
  public QAsnTPOamLockCfg(QAsnTPOamLockCfg other)
  {  
	this.bEnable = other.bEnable;
	this.iInterval = other.iInterval;
	this.iExp = other.iExp;
	if (other.poOperMask != null) {
	  this.poOperMask = other.poOperMask;
    }
	if (other.poExAttrList != null) {
	  this.poExAttrList = new QAsnNVSList(other.poExAttrList);
	}
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();
    // Each int is widened to BigInteger; a -1 default is encoded like any other value, not
    // skipped.
    encoder.serializeInteger(BigInteger.valueOf(this.bEnable));    
    encoder.serializeInteger(BigInteger.valueOf(this.iInterval));
    encoder.serializeInteger(BigInteger.valueOf(this.iExp));
    if (this.poOperMask != null)
    {
      // The implicit tag applies to the next value encoded, so nothing may be written between
      // setting it and encoding the mask.
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
    }
    if (this.poExAttrList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 1));
      this.poExAttrList.serialize(encoder);
    }
    encoder.finishedBy(seqNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();
    BigInteger value = decoder.deserializeInteger();
    
    if (null != value)
    {
      // intValue keeps only the low 32 bits, so an encoded value above Integer.MAX_VALUE wraps
      // instead of failing.
      this.bEnable = value.intValue();
    }
    value = decoder.deserializeInteger();    
    if (null != value)
    {
      this.iInterval = value.intValue();
    }
    value = decoder.deserializeInteger();
    if (null != value)
    {
    	this.iExp = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Preset to 0 so that, once the tag check has passed, a null decoded integer still leaves
      // the field non-null.
      this.poOperMask = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      value = decoder.deserializeInteger();
      if (null != value)
      {
    	this.poOperMask = value.intValue();
      }      
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poExAttrList= new QAsnNVSList();
      decoder.setNextImplicit(Decoder.buildTag(2, 1));
      this.poExAttrList.deserialize(decoder);
    }
    decoder.finishedBy(seqNr);
  }

  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    int ii = 0;
    // Each field line is indented by indent + 2 spaces; with indent 0 the output starts with the
    // header line, then a line reading two spaces and "bEnable = -1," for a fresh instance.
    while (ii < indent + 2)
    {
      out.print(' ');
      ++ii;
    }
    out.print("bEnable = ");
    out.print(this.bEnable);
    out.println(',');
    ii = 0;
    while (ii < indent + 2)
    {
      out.print(' ');
      ++ii;
    }
    out.print("iInterval = ");
    out.print(this.iInterval);
    out.println(',');
    ii = 0;
    while (ii < indent + 2)
    {
      out.print(' ');
      ++ii;
    }
    out.print("iExp = ");
    out.print(this.iExp);
    out.println(',');
    if (this.poOperMask != null)
    {
      int j = 0;
      while (j < indent + 2)
      {
        out.print(' ');
        ++j;
      }
      out.print("poOperMask = ");
      out.print(this.poOperMask.toString());
      out.println(',');
    }
    if (this.poExAttrList != null)
    {
      ii = 0;
      while (ii < indent + 2)
      {
        out.print(' ');
        ++ii;
      }
      out.print("poExAttrList = ");
      this.poExAttrList.print(out, indent + 2);
      out.println();
    }
    // The closing brace sits at the caller's indent with no newline, so an enclosing print can
    // append its own comma or newline.
    int i = 0;
    while (i < indent)
    {
      out.print(' ');
      ++i;
    }
    out.print('}');
  }

  public void print(PrintStream out)
  {
    print(out, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    // Closing flushes the PrintStream before the buffer is read; buffer.toString decodes the bytes
    // with the platform default charset.
    printStream.close();
    return buffer.toString();
  }
}
