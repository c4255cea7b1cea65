/*
 * Carries an int identifier and an optional byte-array name, and encodes them as one fstru
 * sequence. The integer is always written, widened to BigInteger. The name is written as an octet
 * string with an implicit tag built from (2, 0) only when it is non-null, and deserialize uses
 * that same tag to decide whether to read it.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/* QAsnGetSRTPOamInfoIndex */

public class QAsnGetSRTPOamInfoIndex implements FStruct{

  // Class Fields
  public int neid;
  public byte[] poMegName;

  public QAsnGetSRTPOamInfoIndex() 
  {
    // neid starts at -1 and keeps its current value whenever deserializeInteger returns null.
    this.neid = -1;
    this.poMegName = null;
  }

  /**
   * The byte array is deep-copied, so later changes to either object's buffer do not affect the
   * other; a null source array leaves this one null.
   */
  public QAsnGetSRTPOamInfoIndex(QAsnGetSRTPOamInfoIndex aqGetTPOamInfoIndex)
  {
    neid = aqGetTPOamInfoIndex.neid;
    if (aqGetTPOamInfoIndex.poMegName != null)
    {
      poMegName = new byte[aqGetTPOamInfoIndex.poMegName.length];
      System.arraycopy(aqGetTPOamInfoIndex.poMegName, 0, poMegName, 0, aqGetTPOamInfoIndex.poMegName.length);
    }
  }

  public void serialize(Encoder aEncoder) throws FStruException
  {
    int seq_nr = aEncoder.serializeSequence();

    aEncoder.serializeInteger(BigInteger.valueOf(neid));
    if (poMegName != null)
    {
      aEncoder.setNextImplicit(Encoder.buildTag(2, 0));
      aEncoder.serializeOctetString(poMegName);
    }

    aEncoder.finishedBy(seq_nr);
  }

  public void deserialize(Decoder aDecoder) throws FStruException
  {
    int seq_nr = aDecoder.deserializeSequence();

    BigInteger bi;
    bi = aDecoder.deserializeInteger();
    if(null != bi){
      // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
      neid = bi.intValue();
    }
    // When isNextOptional returns true for this tag, poMegName is left as it is, so an instance
    // reused for decoding can keep a name from an earlier message.
    if (!aDecoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      aDecoder.setNextImplicit(Decoder.buildTag(2, 0));
      poMegName = aDecoder.deserializeOctetString();
    }


    aDecoder.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream aOutStream, int aIndent)
  {
    int ii;
    aOutStream.println("{ -- SEQUENCE --");
    for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
    aOutStream.print("neid = ");aOutStream.print(neid);aOutStream.println(',');
    if (poMegName != null)
    {
      for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
      // The name is printed through FStruFormat.convertToString rather than as raw bytes, and only
      // when it is present; no comma follows because it is the last field.
      aOutStream.print("poMegName = ");aOutStream.print(FStruFormat.convertToString(poMegName));aOutStream.println();
    }
    for (ii = 0; ii < aIndent; ii++) aOutStream.print(' ');
    aOutStream.print('}');
  }

  public void print(java.io.PrintStream aOutStream)
  {
    this.print(aOutStream, 0);
  }

  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
