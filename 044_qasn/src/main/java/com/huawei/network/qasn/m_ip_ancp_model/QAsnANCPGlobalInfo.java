/*
 * Holds global settings in four fields, each optional, and carries them through the fstru encoder
 * and decoder as one sequence. A field is encoded only when non-null, under an implicit tag built
 * from (2, n) with n from 0 to 3 in declaration order. deserialize checks the same tags in the
 * same order. The last field is a nested QAsnUniResID that encodes, decodes and prints itself.
 * When every field is null, the result is an empty sequence and print shows only the header line
 * and the brace.
 */
package com.huawei.network.qasn.m_ip_ancp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnANCPGlobalInfo
  implements FStruct
  {
  
  /**
   * A null value in this or any of the other three fields means the field is absent from the
   * encoding.
   */
  public BigInteger poisAncpEnable = null ;
  
  public BigInteger poiSessionTimeOut = null ;
  
  public BigInteger poiSessionRetransmit = null ;

  public QAsnUniResID postrSourceIFName = null ;
	  
  public QAsnANCPGlobalInfo()
    {
    }
  
  
  /**
   * Shares the BigInteger references and builds a new QAsnUniResID through its copy constructor.
   * The null check makes sure that constructor is only ever given a non-null source.
   */
  public QAsnANCPGlobalInfo(QAsnANCPGlobalInfo arg)
    {
    if (arg.poisAncpEnable != null)
      poisAncpEnable = arg.poisAncpEnable;
    if (arg.poiSessionTimeOut != null)
      poiSessionTimeOut = arg.poiSessionTimeOut;
    if (arg.poiSessionRetransmit != null)
      poiSessionRetransmit = arg.poiSessionRetransmit;
    if (arg.postrSourceIFName != null)
      postrSourceIFName = new QAsnUniResID(arg.postrSourceIFName);
    }
  
  
  public void serialize(Encoder enc) throws FStruException
    {
    int seq_nr;
    
    seq_nr = enc.serializeSequence();
    if (poisAncpEnable != null)
      {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(poisAncpEnable);
      }
    if (poiSessionTimeOut != null)
      {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(poiSessionTimeOut);
      }
    if (poiSessionRetransmit != null)
      {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(poiSessionRetransmit);
      }
    // The (2, 3) tag is set immediately before the nested object's own serialize call.
    if (postrSourceIFName != null)
      {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      postrSourceIFName.serialize(enc);
      }
    enc.finishedBy(seq_nr);
    }
  
  
  public void deserialize(Decoder dec) throws FStruException
    {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    // Each field is read only when isNextOptional returns false for its tag. Otherwise it keeps
    // its current value, which is null on a new object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poisAncpEnable = dec.deserializeInteger();
      }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poiSessionTimeOut = dec.deserializeInteger();
      }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
      {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poiSessionRetransmit = dec.deserializeInteger();
      }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
      {
      // A new QAsnUniResID replaces any earlier one before decoding, and the tag is set after it
      // is built and just before its deserialize call.
      postrSourceIFName = new QAsnUniResID();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      postrSourceIFName.deserialize(dec);
      }
    dec.finishedBy(seq_nr);
    }
  
  
  /**
   * The nested identifier is printed with indent + 2 so its block sits one level deeper, and a
   * newline follows its closing brace.
   */
  public void print(PrintStream os, int indent)
    {
    int ii;
    
    os.println("{ -- SEQUENCE --");
    if (poisAncpEnable != null)
      {
      for (ii = 0; ii < indent + 2; ii++)
	os.print(' ');
      os.print("poisAncpEnable = ");
      os.print(poisAncpEnable.toString());
      os.println(',');
      }
    if (poiSessionTimeOut != null)
      {
      for (ii = 0; ii < indent + 2; ii++)
	os.print(' ');
      os.print("poiSessionTimeOut = ");
      os.print(poiSessionTimeOut.toString());
      os.println(',');
      }
    if (poiSessionRetransmit != null)
      {
      for (ii = 0; ii < indent + 2; ii++)
	os.print(' ');
      os.print("poiSessionRetransmit = ");
      os.print(poiSessionRetransmit.toString());
      os.println(',');
      }
    if (postrSourceIFName != null)
      {
      for (ii = 0; ii < indent + 2; ii++)
	os.print(' ');
      os.print("postrSourceIFName = ");
      postrSourceIFName.print(os, indent + 2);
      os.println();
      }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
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
