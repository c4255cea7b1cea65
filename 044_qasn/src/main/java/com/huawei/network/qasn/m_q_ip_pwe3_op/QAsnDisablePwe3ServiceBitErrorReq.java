package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  <pre>
 *  QAsnDisablePwe3ServiceBitErrorReq ::= SEQUENCE {
 *    userID INTEGER,
 *    poTaskFlag [0] IMPLICIT OCTET STRING OPTIONAL,
 *    serviceKeyList QAsnUniResIDList
 *  }
 *  </pre>
 */
public class QAsnDisablePwe3ServiceBitErrorReq implements FStruct
{
  /**
   *  userID INTEGER
   */
  public int userID = -1;

  /**
   *  poTaskFlag [0] IMPLICIT OCTET STRING OPTIONAL
   */
  public byte[] poTaskFlag = null;

  /**
   *  serviceKeyList QAsnUniResIDList
   */
  public QAsnUniResIDList serviceKeyList = new QAsnUniResIDList();


  /**
   * Constructs a QAsnDisablePwe3ServiceBitErrorReq instance.
   * The instance is filled with default values.
   */
  public QAsnDisablePwe3ServiceBitErrorReq()
  {
  }


  /**
   * Copy constructor.
   * Constructs a QAsnDisablePwe3ServiceBitErrorReq instance from another 
   * instance. This performs a deep copy, so there is no shared data.
   * @param arg The instance to be copied.
   */
  public QAsnDisablePwe3ServiceBitErrorReq(QAsnDisablePwe3ServiceBitErrorReq arg)
  {
    // userID is copied by value. The array and list get their own copies.
    userID = arg.userID;
    // A null flag stays null so that the copy also omits [0].
    if (arg.poTaskFlag != null)
    {
      poTaskFlag = new byte[arg.poTaskFlag.length];
      System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, 
                       arg.poTaskFlag.length);
    }
    serviceKeyList = new QAsnUniResIDList(arg.serviceKeyList);
  }


  /**
   * Serializes the object using ASN.1 BER.
   * This method is used from the FSTRU and should normally never be called 
   * directly by the user.
   * @param enc The BER encoder to be used.
   * @throws FStruException when the serialization fails.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    // This opens the SEQUENCE, which is closed by finishedBy with the same number.
    int seq_nr = enc.serializeSequence();
    // userID is always written, -1 if never set.
    enc.serializeInteger(BigInteger.valueOf(userID));
    if (poTaskFlag != null)
    {
      // This is context-specific [0], and it must be set right before the octet string.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlag);
    }
    // The order userID, flag, key list must match deserialize.
    serviceKeyList.serialize(enc);
    enc.finishedBy(seq_nr);
  }


  /**
   * Deserializes the object using ASN.1 BER.
   * This method is used from the FSTRU and should normally never be called 
   * directly by the user.
   * @param dec The BER decoder to be used.
   * @throws FStruException when the deserialization fails.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    {
      // A null integer leaves userID unchanged. intValue keeps only the low 32 bits.
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        userID = bi.intValue();
    }
    // When [0] is absent, the flag keeps its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlag = dec.deserializeOctetString();
    }
    // The key list is decoded in place into the pre-built instance.
    serviceKeyList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  

  /**
   * Writes a textual representation of the object to a stream.
   * This method is used from the FSTRU and should normally never be called 
   * directly by the user.
   * @param os the stream to be used.
   * @param indent the number of blanks for indentation.
   */
  public void print(java.io.PrintStream os, int indent)
  {
    // There is no leading indent, because the field name precedes this on the line.
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    // The flag is printed only when set.
    if (poTaskFlag != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poTaskFlag = ");
      os.print(FStruFormat.convertToString(poTaskFlag));
      os.println(',');
    }

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("serviceKeyList = ");
    serviceKeyList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    // The closing brace is not followed by a newline, and the enclosing print adds one.
    os.print('}');
  }


  /**
   * Writes a textual representation of the object to a stream.
   */
  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }


  /**
   * Gets a string representation of the object. This uses the 
   * <code>print()</code> method.
   * @return the string representation.
   */
  public String toString()
  {
    // The bytes are decoded with the platform default charset.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
