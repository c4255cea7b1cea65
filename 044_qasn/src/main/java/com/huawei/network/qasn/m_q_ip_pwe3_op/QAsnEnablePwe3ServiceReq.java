/*
 * Holds a request made of a user ID, an optional byte flag and a list of service keys, and
 * converts it to an encoded sequence, back again, and to indented text. serialize and deserialize
 * walk the fields in the same order: userID, then poTaskFlag only when present under the tag built
 * from (2, 0), then serviceKeyList. Both sides must keep that order or every later field is
 * misread. toString reuses print by rendering into an in-memory stream.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEnablePwe3ServiceReq
implements FStruct
{  public int userID = -1;  
  /**
   * Optional; null means the flag is left out of both the encoding and the printed text.
   */
  public byte[] poTaskFlag = null;  
  public QAsnUniResIDList serviceKeyList = new QAsnUniResIDList();  
  
  public QAsnEnablePwe3ServiceReq()
  {
  }
  
  public QAsnEnablePwe3ServiceReq(QAsnEnablePwe3ServiceReq arg)
  {
    this.userID = arg.userID;
    // The bytes are copied into a new array so the two objects never share flag storage, while
    // serviceKeyList is rebuilt through the list's own copy constructor.
    if (arg.poTaskFlag != null)
    {
      this.poTaskFlag = new byte[arg.poTaskFlag.length];
      System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
    }
    this.serviceKeyList = new QAsnUniResIDList(arg.serviceKeyList);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here must be passed to finishedBy to close this same sequence.
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    if (this.poTaskFlag != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.poTaskFlag);
    }
    this.serviceKeyList.serialize(enc);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    // A null result leaves userID unchanged, so a fresh object keeps -1; intValue keeps only the
    // low 32 bits, so 4294967301 (2^32 + 5) would become 5.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.userID = bi.intValue();
    }
    // The flag is read only when isNextOptional reports false for the (2, 0) tag; otherwise
    // poTaskFlag keeps whatever value it already had.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poTaskFlag = 
        dec.deserializeOctetString();
    }
    // The key list decodes into the object already held rather than a new one.
    this.serviceKeyList.deserialize(dec);
    
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    if (this.poTaskFlag != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poTaskFlag = ");
      os.print(FStruFormat.convertToString(this.poTaskFlag));
      os.println(',');
    }
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("serviceKeyList = ");
    this.serviceKeyList.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++) {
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
