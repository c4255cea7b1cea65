/*
 * Holds a reply with an octet-string identifier and an error/result record. It converts the reply
 * to and from an encoded SEQUENCE, always in the order uniqueID then result. It can also print the
 * reply as indented text, with the identifier shown through the FStruFormat.convertToString
 * helper.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <BR><B>Description:</B><BR>
 * <Verbatim>
 * SEQUENCE {
 *    uniqueID OCTETSTRING,
 *    result QAsnErrInfoReturn
 * }
 * </Verbatim>
 */
public class QAsnCreateELineTrailRsp implements FStruct
{
  /**
   * uniqueID has no default and stays null until set or decoded.
   */
  public byte[] uniqueID;
  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();


  public QAsnCreateELineTrailRsp()
  {
  }

  public QAsnCreateELineTrailRsp(QAsnCreateELineTrailRsp arg)
  {
    // This assumes arg.uniqueID is non-null. The bytes are copied into a new array of the same
    // length, so later changes to either array do not affect the other.
    uniqueID = new byte[arg.uniqueID.length];
    System.arraycopy(arg.uniqueID, 0, uniqueID, 0, arg.uniqueID.length);
    result = new QAsnErrInfoReturn(arg.result);

  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    //uniqueID
    enc.serializeOctetString(uniqueID);

    result.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    //uniqueID
    uniqueID = dec.deserializeOctetString();

    //result
    result.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    //uniqueID
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("uniqueID = ");
    // The bytes are shown through FStruFormat.convertToString, not printed as a raw array
    // reference.
    os.print(FStruFormat.convertToString( uniqueID ));
    os.println(',');
    //result
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("result = ");
    result.print(os, indent + 2);
    os.println();

    for(int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }


  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    PrintStream p = new PrintStream(bo);

    print(p);

    p.close();

    return bo.toString();
  }
}
