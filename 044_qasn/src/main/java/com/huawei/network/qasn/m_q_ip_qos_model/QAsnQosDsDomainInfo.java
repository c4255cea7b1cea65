/*
 * Holds five required integers and one optional integer, and moves them to and from an Encoder or
 * Decoder as one sequence in a fixed field order. serialize and deserialize must visit the fields
 * in the same order, because the decoder reads the required values by position. The optional
 * iOperMap is recognised only by its implicit tag built from (2, 0). print renders the fields as
 * an indented text block, and toString captures that block as a string.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQosDsDomainInfo implements FStruct
{
  public int  /* INTEGER */ iServiceType;
  public int  /* INTEGER */ iDirection;
  public int  /* INTEGER */ iCoS;
  public int  /* INTEGER */ iPriority;
  public int  /* INTEGER */ iColor;
  /**
   * Optional member: null means absent, so serialize writes nothing for it and print skips its
   * line.
   */
  public Integer /* INTEGER */ iOperMap ;

  /**
   * Each required integer starts at -1, and deserialize overwrites it only when the decoder
   * returns a non-null value.
   */
  public QAsnQosDsDomainInfo() {
    iServiceType = -1;
    iDirection = -1;
    iCoS = -1;
    iPriority = -1;
    iColor = -1;
    iOperMap = null ;
  }

  /**
   * Sharing the iOperMap reference is harmless because Integer is immutable; when the source has
   * none, the field keeps its default null.
   */
  public QAsnQosDsDomainInfo(QAsnQosDsDomainInfo  arg) {
    iServiceType = arg.iServiceType ;
    iDirection = arg.iDirection ;
    iCoS = arg.iCoS ;
    iPriority = arg.iPriority ;
    iColor = arg.iColor ;
    if(arg.iOperMap != null) {
      iOperMap = arg.iOperMap;
    }
  }

  public void serialize(Encoder enc)
  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(iServiceType));
    enc.serializeInteger(BigInteger.valueOf(iDirection));
    enc.serializeInteger(BigInteger.valueOf(iCoS));
    enc.serializeInteger(BigInteger.valueOf(iPriority));
    enc.serializeInteger(BigInteger.valueOf(iColor));
    if(iOperMap != null) {
      // The implicit tag must be set immediately before the write it applies to, and deserialize
      // looks for the same (2, 0) tag.
      enc.setNextImplicit ( Encoder.buildTag ( 2, 0 ));
      enc.serializeInteger(BigInteger.valueOf(iOperMap.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
  throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
      iServiceType = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iDirection = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iCoS = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iPriority = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iColor = bi.intValue();
    }
    // The optional value is read when isNextOptional returns false for tag (2, 0); presetting 0
    // keeps the field non-null even if the read yields null.
    if (!dec.isNextOptional( Decoder.buildTag (2, 0 ) ) ) {
      iOperMap = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if(null != bi) {
        iOperMap = bi.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints a header line, one "name = value" line per field at indent + 2, then the closing brace
   * at indent with no trailing newline, so a caller that nests this output supplies the line end.
   */
  public void print(PrintStream os , int indent)
  {
    int ii;
    os.println ( "{ -- SEQUENCE --" );
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "iServiceType = " );
      os.print ( iServiceType );
      os.println ( ',');
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "iDirection = " );
      os.print ( iDirection );
      os.println ( ',');
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "iCoS = " );
      os.print ( iCoS );
      os.println ( ',');
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "iPriority = " );
      os.print ( iPriority );
      os.println ( ',');
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "iColor = " );
      os.print ( iColor );
      os.println ( ',');
    if(iOperMap != null) {
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "iOperMap = " );
      os.print ( iOperMap.toString() );
      os.println ();
    }
    for (ii=0; ii < indent; ii++)
      os.print ( ' ' );
      os.print ( '}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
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
