package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 SEQUENCE pairing a resource ID with its ifIndex; resID is encoded first and ifIndex
 * second.
 */
public class QAsnIfIndexResult
  implements FStruct
{
  public QAsnUniResID resID = new QAsnUniResID();
  /**
   * Stays -1 when the decoder returns no integer.
   */
  public int ifIndex = -1;


  public QAsnIfIndexResult()
  {
  }


  public QAsnIfIndexResult(QAsnIfIndexResult arg)
  {
    // Deep-copies resID so the copy and the source do not share it.
    this.resID = new QAsnUniResID(arg.resID);
    this.ifIndex = arg.ifIndex;
  }


/* 'serialize' method is invoked by application programmer     */
/* in order to encode an object of this ASN.1 structure.     */
/* Application programmer must provide an Encoder object.     */
/* If method fails it throws FStruException.     */
  public void serialize(Encoder enc) throws FStruException
  {
    
    int seq_nr = enc.serializeSequence();
    // attribute: resID
    this.resID.serialize(enc);
    // ifIndex has no tag override, so it uses the default INTEGER tag.
    enc.serializeInteger(BigInteger.valueOf((long)this.ifIndex));
    enc.finishedBy(seq_nr);
    
  }

/* Method 'deserialize' performs the reverse transformation    */
/* of method 'serialize'.     */
  public void deserialize(Decoder dec) throws FStruException
  {
    
    int seq_nr = dec.deserializeSequence();
    // attribute: resID
    this.resID.deserialize(dec);
    // attribute: ifIndex
    {
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        // intValue truncates out-of-range values silently.
        this.ifIndex = (int) bi.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

/* Method 'print' prints text representation of the object     */
/* into output stream.     */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("resID = ");
    this.resID.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ifIndex = ");
    os.print(this.ifIndex);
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

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
