package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request message of three integers, always encoded even at -1.
 */
public class QAsnGetXPICInfosReq implements FStruct
{
  /** Value for userID */
  public int userID=-1;
  /** Value for neID */
  public int neID=-1;
  /** Value for xpicID */
  public int xpicID=-1;

  /** Constructor */
  public QAsnGetXPICInfosReq()
  {
  }
  /** Constructor
    * @param arg Instance to be copied
    */
  public QAsnGetXPICInfosReq(QAsnGetXPICInfosReq arg)
  {
    userID = arg.userID;
    neID = arg.neID;
    xpicID = arg.xpicID;
  }
  /** Serializing method of this class
    * @param enc Encoder for this serializing process
    * @throws FStruException
    * @see Encoder
    */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;

    // Order userID, neID, xpicID must match deserialize.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(xpicID));
    enc.finishedBy(seq_nr);
  }
  /** Deserializing method of this class
    * @param dec Decoder for this serializing process
    * @throws FStruException
    * @see Decoder
    */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;
    BigInteger var;
    seq_nr = dec.deserializeSequence();
    var = dec.deserializeInteger();
    // Null keeps the previous value; oversize values keep only their low 32 bits.
    if (null != (var)) { userID = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { neID = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { xpicID = var.intValue(); }
    dec.finishedBy(seq_nr);
  }
  /** Debug print method of this class
    * @param os PrintStream for this serializing process
    * @param indent Space indentation count for output
    */
  public void print(PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("xpicID = ");
    os.print(xpicID);
    os.println();
    { int ii; for(ii=0; ii < ( indent ); ii++) os.print(' '); };
    os.print('}');

  }
  /** Debug print method of this class
    * @param os PrintStream for this serializing process
    */
  public void print(PrintStream os)
  {
    print(os,0);
  }
  /** Debug method for printing in a String
    * @return String object, which contains formatted values of this instance
    */
  public String toString()
  {
    ByteArrayOutputStream  baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
