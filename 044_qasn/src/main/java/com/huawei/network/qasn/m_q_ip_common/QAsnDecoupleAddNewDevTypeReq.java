/*
 * Carries a user number and a path held as bytes, encoded as a two-field sequence with no optional
 * parts. serialize writes iUserID and then strPnpPath, deserialize reads them back in that order,
 * and print and toString render them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDecoupleAddNewDevTypeReq implements FStruct
{

  /**
   * -1 remains if the field is never set or if the decoder returns a null integer.
   */
  public int iUserID = -1;
  public byte[] strPnpPath = null;

  public QAsnDecoupleAddNewDevTypeReq() {
    }

  public QAsnDecoupleAddNewDevTypeReq(QAsnDecoupleAddNewDevTypeReq arg) {

    iUserID = arg.iUserID;

  strPnpPath = new byte[arg.strPnpPath.length];
    System.arraycopy(arg.strPnpPath,0,strPnpPath,0,arg.strPnpPath.length);


  }


    @Override
  public void serialize(Encoder enc)
    throws FStruException
  {

    int seq_nr = enc.serializeSequence();

    // Widens the int, e.g. -1 becomes BigInteger -1.
    enc.serializeInteger(BigInteger.valueOf(iUserID));

    enc.serializeOctetString(strPnpPath);

    enc.finishedBy(seq_nr);

  }

    @Override
  public void deserialize(Decoder dec)
    throws FStruException
  {

    int seq_nr = dec.deserializeSequence();

    // A null result leaves iUserID unchanged; intValue keeps only the low 32 bits, so an encoded
    // value beyond the int range wraps.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      iUserID = bi.intValue();
    }

    strPnpPath = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);

  }

    @Override
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
    os.print("iUserID = ");
    // iUserID is a primitive, so it is printed directly without the null check the optional fields
    // need.
    os.print(iUserID);
    os.println(',');

    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
    os.print("strPnpPath = ");
    os.print(FStruFormat.convertToString(strPnpPath));
    os.println();

    for (int ii=0; ii<indent; ii++) { os.print(' '); }
    os.print('}');
  }


    @Override
  public void print(PrintStream os)
  {
    print(os,0);
  }

    @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
