/*
 * Holds a report that carries an MD list and an optional taskFlag byte string, and converts it to
 * and from one encoded SEQUENCE. The fields are written and read in the fixed order lstMDInfo and
 * then taskFlag, with taskFlag under the implicit buildTag(2, 0) tag. print gives an indented text
 * view, and toString wraps that view in a string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnOldMDBaseList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldMDDeleteRpt implements FStruct
{
  public QAsnOldMDBaseList lstMDInfo = new QAsnOldMDBaseList();
  /**
   * A null taskFlag is skipped by both serialize and print.
   */
  public byte[] taskFlag = null;
  
  public QAsnOldMDDeleteRpt()
  {
  }
  
  public QAsnOldMDDeleteRpt(QAsnOldMDDeleteRpt arg)
  {
    this.lstMDInfo = new QAsnOldMDBaseList(arg.lstMDInfo);
    // The array is copied with System.arraycopy rather than shared, so later changes to
    // arg.taskFlag do not reach this object.
    if (arg.taskFlag != null)
    {
      this.taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    this.lstMDInfo.serialize(enc);
    if (this.taskFlag != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.taskFlag);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    this.lstMDInfo.deserialize(dec);
    // If isNextOptional reports true for the tag, nothing is read and taskFlag is left unchanged,
    // which is null on a new object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.taskFlag = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstMDInfo = ");
    this.lstMDInfo.print(os, indent + 2);
    os.println(',');
    // The taskFlag line is printed only when taskFlag is set; the lstMDInfo line before it always
    // ends with a comma.
    if (this.taskFlag != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("taskFlag = ");
      os.print(FStruFormat.convertToString(this.taskFlag));
      os.println();
    }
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
