package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request message of three integers, all always encoded, defaults included.
 */
public class QAsnGetSinglePGReq implements FStruct
{
  /** Value for userID */
  public int userID=-1;
  /** Value for neID */
  public int neID=-1;
  /** Value for pgID */
  public int pgID=-1;

  /** Constructor */
  public QAsnGetSinglePGReq()
  {
  }
  /** Constructor
    * @param arg Instance to be copied
    */
  public QAsnGetSinglePGReq(QAsnGetSinglePGReq arg)
  {
    userID = arg.userID;
    neID = arg.neID;
    pgID = arg.pgID;
  }
  /** Serializing method of this class
    * @param enc Encoder for this serializing process
    * @throws FStruException
    * @see Encoder
    */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;

    // Encoding order userID, neID, pgID is the contract with deserialize.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(pgID));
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
    // Absent value keeps the existing field; an oversize value wraps to its low 32 bits.
    if (null != (var)) { userID = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { neID = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { pgID = var.intValue(); }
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
    os.print("pgID = ");
    os.print(pgID);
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
