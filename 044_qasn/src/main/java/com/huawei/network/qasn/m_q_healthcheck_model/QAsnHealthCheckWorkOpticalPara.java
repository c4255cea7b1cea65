/*
 * Carries four integer thresholds, a warning and an alarm lower and upper bound, and encodes them
 * as one sequence in a fixed order. deserialize reads the same four values back in that order.
 * print writes them one per line as name = value pairs, and toString captures the printed text.
 */
package com.huawei.network.qasn.m_q_healthcheck_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnHealthCheckWorkOpticalPara
  implements FStruct
{
  /**
   * All four must be set before print is called, because print calls toString on each one with no
   * null check.
   */
  public BigInteger warningLowerTheshold;
  public BigInteger warningUpperTheshold;
  public BigInteger alarmLowerTheshold;
  public BigInteger alarmUpperTheshold;
  
  public QAsnHealthCheckWorkOpticalPara() {}
  
  /**
   * The copy shares the same BigInteger objects, and since BigInteger is immutable their values
   * cannot change underneath it.
   */
  public QAsnHealthCheckWorkOpticalPara(QAsnHealthCheckWorkOpticalPara arg)
  {
    this.warningLowerTheshold = arg.warningLowerTheshold;
    this.warningUpperTheshold = arg.warningUpperTheshold;
    this.alarmLowerTheshold = arg.alarmLowerTheshold;
    this.alarmUpperTheshold = arg.alarmUpperTheshold;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // Fields are written in declaration order with no tags, so the decoder can tell them apart
    // only by position.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.warningLowerTheshold);
    enc.serializeInteger(this.warningUpperTheshold);
    enc.serializeInteger(this.alarmLowerTheshold);
    enc.serializeInteger(this.alarmUpperTheshold);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    // The reading order must match serialize; swapping any two of these lines would put values
    // into the wrong thresholds.
    int seq_nr = dec.deserializeSequence();
    this.warningLowerTheshold = dec.deserializeInteger();
    this.warningUpperTheshold = dec.deserializeInteger();
    this.alarmLowerTheshold = dec.deserializeInteger();
    this.alarmUpperTheshold = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("warningLowerTheshold = ");
    os.print(this.warningLowerTheshold.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("warningUpperTheshold = ");
    os.print(this.warningUpperTheshold.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("alarmLowerTheshold = ");
    os.print(this.alarmLowerTheshold.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("alarmUpperTheshold = ");
    os.print(this.alarmUpperTheshold.toString());
    // The last field ends with a newline instead of a comma, so the closing brace, indented to the
    // caller's level, sits on its own line.
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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
