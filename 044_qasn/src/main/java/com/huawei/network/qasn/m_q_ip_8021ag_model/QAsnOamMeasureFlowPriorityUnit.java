/*
 * Pairs an uplink priority with a downlink priority as plain ints and moves them through the
 * encoder and decoder as an untagged two-integer sequence, with a text dump for display. Both
 * values are always written, so the -1 defaults are sent as they are unless a caller assigns new
 * values.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOamMeasureFlowPriorityUnit implements FStruct
{
  public int uplinkPriority;
  public int downlinkPriority;

  public QAsnOamMeasureFlowPriorityUnit()
  {
    this.uplinkPriority = -1;
    this.downlinkPriority = -1;
  }
  public QAsnOamMeasureFlowPriorityUnit(QAsnOamMeasureFlowPriorityUnit src)
  {
    this.uplinkPriority = src.uplinkPriority;
    this.downlinkPriority = src.downlinkPriority;
  }
  /**
   * Neither integer gets an implicit tag, so only position separates them. deserialize must read
   * uplinkPriority first and downlinkPriority second.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(BigInteger.valueOf(this.uplinkPriority));

    enc.serializeInteger(BigInteger.valueOf(this.downlinkPriority));
  
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger i = null;
    // If the decoder returns null, the field keeps its earlier value, for example -1 on a fresh
    // instance.
    i = dec.deserializeInteger();
    if (null != i) 
      this.uplinkPriority = i.intValue();
    i = dec.deserializeInteger();
    if (null != i) 
      this.downlinkPriority = i.intValue();

    dec.finishedBy(seq_nr);
  }

  /**
   * Both values are always printed, including -1. Only uplinkPriority is followed by a comma.
   */
  public void print(PrintStream os, int indent) 
  {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("uplinkPriority = ");
    os.print(uplinkPriority);
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("downlinkPriority = ");
    os.print(downlinkPriority);
    os.println();

    for(ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) 
  {
    this.print(os, 0);
  }
  /**
   * Builds the text through print(os, 0) in a byte buffer and decodes it with the platform default
   * charset.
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
