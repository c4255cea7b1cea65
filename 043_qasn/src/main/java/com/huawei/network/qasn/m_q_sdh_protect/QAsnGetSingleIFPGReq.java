package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request message of four integers, each written even when still -1.
 */
public class QAsnGetSingleIFPGReq implements FStruct
{
  /** Value for userID */
  public int userID=-1;
  /** Value for neID */
  public int neID=-1;
  /** Value for type */
  public int type=-1;
  /** Value for groupId */
  public int groupId=-1;

  /** Constructor */
  public QAsnGetSingleIFPGReq()
  {
  }
  /** Constructor
    * @param arg Instance to be copied
    */
  public QAsnGetSingleIFPGReq(QAsnGetSingleIFPGReq arg)
  {
    userID = arg.userID;
    neID = arg.neID;
    type = arg.type;
    groupId = arg.groupId;
  }
  /** Serializing method of this class
    * @param enc Encoder for this serializing process
    * @throws FStruException
    * @see Encoder
    */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;

    // Order here is userID, neID, type, groupId and must match deserialize exactly.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(type));
    enc.serializeInteger(BigInteger.valueOf(groupId));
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
    // Null keeps the prior value; a value beyond the int range is truncated by intValue, so 2^32 +
    // 5 becomes 5.
    if (null != (var)) { userID = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { neID = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { type = var.intValue(); }
    var = dec.deserializeInteger();
    if (null != (var)) { groupId = var.intValue(); }
    dec.finishedBy(seq_nr);
  }
  /** Debug print method of this class
    * @param os PrintStream for this serializing process
    * @param indent Space indentation count for output
    */
  public void print(PrintStream os,int indent)
  {
    // Nested lines get indent+2 spaces and the closing brace gets indent spaces, with no trailing
    // newline after it.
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
    os.print("type = ");
    os.print(type);
    os.println(',');
    { int ii; for(ii=0; ii < ( indent+2 ); ii++) os.print(' '); };
    os.print("groupId = ");
    os.print(groupId);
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
