package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
  * This class defines structured data (ASN.1 SEQUENCE) for the QAsnWDMCCExpectedTemplate type.
  */
public class QAsnWDMCCExpectedTemplate
 implements FStruct {

  /**
    * Attribute for the crossType member.
    * This member is <b>OPTIONAL</b>.
    */
  public QAsnColumn crossType = null;
  /**
    * Attribute for the crossLevel member.
    * This member is <b>OPTIONAL</b>.
    */
  public QAsnColumn crossLevel = null;
  /**
    * Attribute for the direction member.
    * This member is <b>OPTIONAL</b>.
    */
  public QAsnColumn direction = null;
  /**
    * Attribute for the crossSncUsed member.
    * This member is <b>OPTIONAL</b>.
    */
  public QAsnColumn crossSncUsed = null;


  /**
    * The default constructor.
    */
  public QAsnWDMCCExpectedTemplate() {
  }

  /**
    * Copy constructor.
    */
  public QAsnWDMCCExpectedTemplate(QAsnWDMCCExpectedTemplate original) {
    // Each member is copied only when present, so absent members stay null in the copy.
    if ( null != original.crossType )
      crossType = new QAsnColumn(original.crossType);
    if ( null != original.crossLevel )
      crossLevel = new QAsnColumn(original.crossLevel);
    if ( null != original.direction )
      direction = new QAsnColumn(original.direction);
    if ( null != original.crossSncUsed )
      crossSncUsed = new QAsnColumn(original.crossSncUsed);
  }


  /**
    * The serialize method is used to encode the structured data (ASN.1 SEQUENCE) into an ASN.1 data stream.
    * @param enc The encoder to use.
    */
  public void serialize(Encoder enc)		
  throws FStruException {
    // Each present member goes out with its own context tag, 0 through 3, in fixed order; the tags
    // must stay distinct and match deserialize, or members will be mistaken for each other.
    int seq_nr = enc.serializeSequence();
    if (null != crossType)
    {
      enc.setNextImplicit(Encoder.buildTag( 2, 0));
      crossType.serialize(enc);
    }
    if (null != crossLevel)
    {
      enc.setNextImplicit(Encoder.buildTag( 2, 1));
      crossLevel.serialize(enc);
    }
    if (null != direction)
    {
      enc.setNextImplicit(Encoder.buildTag( 2, 2));
      direction.serialize(enc);
    }
    if (null != crossSncUsed)
    {
      enc.setNextImplicit(Encoder.buildTag( 2, 3));
      crossSncUsed.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  /**
    * The deserialize method is used to decode the structured data (ASN.1 SEQUENCE) from an ASN.1 data stream.
    * @param dec The decoder to use.
    */
  public void deserialize(Decoder dec)		
  throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Each optional member is looked for in tag order; a member that arrives out of order is not
    // matched by this check.
    if (!dec.isNextOptional(Decoder.buildTag( 2, 0)))
    {
      // A fresh column is created only when the tag is present, so absent members stay null, or
      // keep a value set earlier if this object is reused.
      crossType = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag( 2, 0));
      crossType.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag( 2, 1)))
    {
      crossLevel = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag( 2, 1));
      crossLevel.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag( 2, 2)))
    {
      direction = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag( 2, 2));
      direction.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag( 2, 3)))
    {
      crossSncUsed = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag( 2, 3));
      crossSncUsed.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }


  /**
    * The print method is used to print the structured data (ASN.1 SEQUENCE) to a java PrintStream.
    * @param os The PrintStream to use for output.
    */
  public void print(PrintStream os, int indent) {
    // Only present members are printed, so an empty template prints just the braces.
    os.println("{ -- SEQUENCE --");
    if (null != crossType) {
      for (int ii=0;ii<indent+2;ii++)
        os.print(' ');
      {
        os.print("crossType = ");
        this.crossType.print(os,indent+2);
      }
      // The comma is printed even when no later member is present, so the output can end with a
      // dangling comma.
      os.println(',');
    }
    if (null != crossLevel) {
      for (int ii=0;ii<indent+2;ii++)
        os.print(' ');
      {
        os.print("crossLevel = ");
        this.crossLevel.print(os,indent+2);
      }
      os.println(',');
    }
    if (null != direction) {
      for (int ii=0;ii<indent+2;ii++)
        os.print(' ');
      {
        os.print("direction = ");
        this.direction.print(os,indent+2);
      }
      os.println(',');
    }
    if (null != crossSncUsed) {
      for (int ii=0;ii<indent+2;ii++)
        os.print(' ');
      {
        os.print("crossSncUsed = ");
        this.crossSncUsed.print(os,indent+2);
      }
      // Only crossSncUsed, as the last possible member, ends with a plain newline.
      os.println();
    }
    for (int ii=0;ii<indent;ii++)
      os.print(' ');
    os.print('}');
  }

  /**
    * The print method is used to print the structured data (ASN.1 SEQUENCE) to a java PrintStream.
    * @param os The PrintStream to use for output.
    */
  public void print(PrintStream os) {
    this.print(os,0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

}
