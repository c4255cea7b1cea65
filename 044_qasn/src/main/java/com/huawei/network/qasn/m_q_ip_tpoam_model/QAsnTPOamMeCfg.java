/*
 * Holds a configuration record of four mandatory integers and four optional members, and moves it
 * to and from a tagged sequence through the fstru Encoder and Decoder. The encoding order is
 * fixed: three integers, then optional members tagged (2, 0) and (2, 1), then iSeviceType, then
 * optional members tagged (2, 2) and (2, 3). deserialize reads in exactly that order, so the two
 * methods must change together. The nested QAsnTPOamPWCfg and QAsnNVSList handle their own
 * encoding and printing. print gives the same order as indented text, which toString captures.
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

public class QAsnTPOamMeCfg
  implements FStruct
{
  /**
   * -1 is the unset marker; deserialize replaces it only when the decoder yields a non-null
   * integer.
   */
  public int iMepId = -1;
  public int iRmepId = -1;
  public int iDirection = -1;
  /**
   * Optional members use null for absent; serialize emits them only when non-null.
   */
  public QAsnTPOamPWCfg poPwCfg = null;
  public Integer poOperMask = null;
  public int iSeviceType = -1;
  public Integer poGalValue = null;
  public QAsnNVSList poExAttrList = null;

  public QAsnTPOamMeCfg()
  {
  }

  /**
   * poPwCfg and poExAttrList are rebuilt through their classes' copy constructors, while the
   * immutable Integer fields are shared.
   */
  public QAsnTPOamMeCfg(QAsnTPOamMeCfg other)
  {  
	this.iMepId = other.iMepId;
	this.iRmepId = other.iRmepId;
	this.iDirection = other.iDirection;
	if (other.poPwCfg != null)
	{
	  this.poPwCfg = new QAsnTPOamPWCfg(other.poPwCfg);
	}
	if (other.poOperMask != null)
	{
	  this.poOperMask = other.poOperMask;
	}
	this.iSeviceType = other.iSeviceType;
	if (other.poGalValue != null)
	{
	  this.poGalValue = other.poGalValue;
	}
    // The early return leaves poExAttrList null when the source has none.
    if (other.poExAttrList == null) {
      return;
    }    
    this.poExAttrList = new QAsnNVSList(other.poExAttrList);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();
    encoder.serializeInteger(BigInteger.valueOf(this.iMepId));    
    encoder.serializeInteger(BigInteger.valueOf(this.iRmepId));
    encoder.serializeInteger(BigInteger.valueOf(this.iDirection));
    if (this.poPwCfg != null)
    {
      // Each optional member sets its implicit tag right before its own encoding. Tag numbers 0 to
      // 3 follow the field order, and deserialize checks them in the same order.
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      this.poPwCfg.serialize(encoder);
    }
    if (this.poOperMask != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 1));
      encoder.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
    }
    // iSeviceType is mandatory yet sits between two optional members, so it is written untagged
    // after poOperMask.
    encoder.serializeInteger(BigInteger.valueOf(this.iSeviceType));
    if (this.poGalValue != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 2));
      encoder.serializeInteger(BigInteger.valueOf(this.poGalValue.intValue()));
    }
    if (this.poExAttrList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 3));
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
      this.iMepId = value.intValue();
    }
    value = decoder.deserializeInteger();    
    if (null != value)
    {
      this.iRmepId = value.intValue();
    }
    value = decoder.deserializeInteger();
    if (null != value)
    {
      this.iDirection = value.intValue();
    }
    // A QAsnTPOamPWCfg is created and decoded only when isNextOptional reports false for this tag;
    // otherwise poPwCfg keeps its prior value, which is null on a fresh instance.
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poPwCfg = new QAsnTPOamPWCfg();
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.poPwCfg.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 1)))
    {
      // Preset to 0 so that a null decoded value still leaves the field non-null, marking it as
      // present.
      this.poOperMask = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 1));
      value = decoder.deserializeInteger();
      if (null != value)
      {
      	this.poOperMask = value.intValue();
      }      
    }
    // iSeviceType is read here, after the (2, 1) check, to match the position serialize uses;
    // reading it elsewhere would pair the decoder with the wrong element.
    value = decoder.deserializeInteger();
    if (null != value)
    {
      this.iSeviceType = value.intValue();
    }    
    if (!decoder.isNextOptional(Decoder.buildTag(2, 2)))
    {
      // This has the same preset-to-0 rule as poOperMask, applied under tag (2, 2).
      this.poGalValue = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 2));
      value = decoder.deserializeInteger();
      if (null != value)
      {
      	this.poGalValue = value.intValue();
      }      
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 3)))
    {
      this.poExAttrList= new QAsnNVSList();
      decoder.setNextImplicit(Decoder.buildTag(2, 3));
      this.poExAttrList.deserialize(decoder);
    }
    // Closes the sequence opened at the start, using the number returned by deserializeSequence.
    decoder.finishedBy(seqNr);
  }

  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    int ii = 0;
    while (ii < indent + 2)
    {
      out.print(' ');
      ++ii;
    }
    out.print("iMepId = ");
    out.print(this.iMepId);
    out.println(',');
    ii = 0;
    while (ii < indent + 2)
    {
      out.print(' ');
      ++ii;
    }
    out.print("iRmepId = ");
    out.print(this.iRmepId);
    out.println(',');
    ii = 0;
    while (ii < indent + 2)
    {
      out.print(' ');
      ++ii;
    }
    out.print("iDirection = ");
    out.print(this.iDirection);
    out.println(',');
    if (this.poPwCfg != null)
    {
      ii = 0;
      while (ii < indent + 2)
      {
        out.print(' ');
        ++ii;
      }
      out.print("poPwCfg = ");
      // Passes indent + 2 as the nested record's base indent, then ends the field line with a
      // comma.
      this.poPwCfg.print(out, indent + 2);
      out.println(',');
    }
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
    ii = 0;
    while (ii < indent + 2)
    {
      out.print(' ');
      ++ii;
    }
    out.print("iSeviceType = ");
    out.print(this.iSeviceType);
    out.println(',');
    if (this.poGalValue != null)
    {
      int k = 0;
      while (k < indent + 2)
      {
        out.print(' ');
        ++k;
      }
      out.print("poGalValue = ");
      out.print(this.poGalValue.toString());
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
    // The closing brace goes at the caller's indent with no newline; with indent 0 the record ends
    // with a brace in column one.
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
    printStream.close();
    return buffer.toString();
  }
}
