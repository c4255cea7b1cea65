/*
 * A two-field record, a number neID and the octet string destIpAddress, both mandatory and with no
 * optional parts. serialize writes the two inside one sequence and deserialize reads them back in
 * the same order, so reordering either method breaks the other. print and toString give the
 * indented text form.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Type: QAsnSrBe
 */
public class QAsnSrBe implements FStruct 
{
  //IP业务网元ID
  public int neID = -1;
  //SR-BE路径出口IP
  public byte[] destIpAddress;

  public QAsnSrBe()
  {
  } // constructor with no initialiser
  
  /**
   * Copies neID and makes a separate copy of destIpAddress, which must be non-null in arg because
   * its length is read directly.
   */
  public QAsnSrBe(QAsnSrBe arg)
  {
    neID = arg.neID;
    destIpAddress = new byte[arg.destIpAddress.length];
    System.arraycopy( arg.destIpAddress, 0, destIpAddress, 0, arg.destIpAddress.length );

  }

  public void serialize(Encoder enc) throws FStruException
  {
    // encode
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeOctetString(destIpAddress);
    // finish serializeing the sequence
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // decode
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;

    //throws FStruException
    bi = dec.deserializeInteger();
    // If the decoder yields null, neID keeps its earlier value, which is -1 on a fresh object; a
    // larger value is cut to its low 32 bits by intValue.
    if (null != bi) { neID = bi.intValue(); };

    destIpAddress=dec.deserializeOctetString();
    // finish deserializing the sequence
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    // Field neID
    for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
    os.print("neID = ");
                      
    os.print( neID);
    os.println(',');
    // Field destIpAddress
    for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
    os.print("destIpAddress = ");
    os.print(net.quarania.util.FStruFormat.convertToString(destIpAddress));
    // destIpAddress is the last field, so its line ends with a newline where neID's line ended
    // with a comma.
    os.println();
    for (int ii = 0; ii < indent; ii++) { os.print((char) 32); }
    os.print((char) 125);
  }

  public void print(java.io.PrintStream os)
  {
    // call complex print method
    print(os,0);
  }

  /**
   * Returns a readable representation of this instance.
   */
  @Override
  public String toString()
  {
    // write result of print into ByteArrayOutputStream
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
