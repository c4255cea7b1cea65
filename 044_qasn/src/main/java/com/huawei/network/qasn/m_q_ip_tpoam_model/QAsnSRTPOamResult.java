/*
 * Pairs a network element identifier with a QAsnSingleReturn result, encoded as a SEQUENCE of an
 * integer followed by the nested result. deserialize reads them back in the same order, and print
 * shows both on indented lines.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSRTPOamResult implements FStruct {
  /**
   * Defaults to (int)0xffffffff, which is -1, and deserialize keeps that value when the decoder
   * returns null.
   */
  public int neID = (int) (0xffffffff);
  public QAsnSingleReturn oResult = new QAsnSingleReturn(); 


  public QAsnSRTPOamResult()
  {
  } // end QAsnSRTPOamResult()


  /**
   * oResult goes through QAsnSingleReturn's copy constructor, so init.oResult must not be null.
   */
  public QAsnSRTPOamResult(QAsnSRTPOamResult init)
  {
    this.neID = init.neID;
    this.oResult = new QAsnSingleReturn(init.oResult);
  } // end QAsnSRTPOamResult(QAsnSRTPOamResult init)


  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    oResult.serialize(enc);

    enc.finishedBy(seq_nr);

  } // end serialize



  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr;
    BigInteger bi;

    seq_nr = dec.deserializeSequence();
    bi = dec.deserializeInteger();
    if (null != bi) {
      neID = bi.intValue();
    }
    // oResult is decoded into the existing object, so it must be non-null before deserialize is
    // called.
    oResult.deserialize(dec);

    dec.finishedBy(seq_nr);

  } // end deserialize


  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("oResult = ");
    oResult.print(os, indent + 2);
    // The last member gets only a newline, with no comma, before the closing brace.
    os.println();

    for (int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');

  } // end print()


  public void print(PrintStream os) { print(os,0); }


  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = null;
    PrintStream ps = null;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  } // end toString

} // end QAsnSRTPOamResult
