/*
 * Encodes, decodes and pretty-prints a record that holds a transfer-info list and an optional
 * integer, using the fstru Encoder and Decoder. serialize writes both fields in fixed order inside
 * one sequence, and deserialize reads them back in the same order. The optional value travels
 * under implicit tag buildTag(2, 0) on both sides, so any change to its tag or position must be
 * made in both methods together.
 */
package com.huawei.network.qasn.m_q_ip_vmf_base;

import com.huawei.network.qasn.m_q_common.QAsnTransferInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDataTransferReq
  implements FStruct
{
  public QAsnTransferInfoList lstTransferInfo;
  public Integer poBestEffort;
  
  public QAsnDataTransferReq()
  {
    this.lstTransferInfo = new QAsnTransferInfoList();
    this.poBestEffort = null;
  }
  
  public QAsnDataTransferReq(QAsnDataTransferReq arg)
  {
    this.lstTransferInfo = new QAsnTransferInfoList(arg.lstTransferInfo);
    // Integer is immutable, so sharing the reference with arg is enough; a null source leaves this
    // field null.
    if (arg.poBestEffort != null) {
      this.poBestEffort = arg.poBestEffort;
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    this.lstTransferInfo.serialize(enc);
    // A null value writes nothing at all, and the decoder then skips the field.
    if (this.poBestEffort != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poBestEffort.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    this.lstTransferInfo.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Preset to 0 so that if the decoder yields no integer, the field is still non-null and
      // print shows it.
      this.poBestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger poBestEffortValue = dec.deserializeInteger();
      if (null != poBestEffortValue) {
        // intValue keeps only the low 32 bits, so a wire value of 2^32 + 5 comes back as 5.
        this.poBestEffort = Integer.valueOf(poBestEffortValue.intValue());
      }
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstTransferInfo = ");
    this.lstTransferInfo.print(os, indent + 2);
    os.println(',');
    if (this.poBestEffort != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poBestEffort = ");
      os.print(this.poBestEffort.toString());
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
