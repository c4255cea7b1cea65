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
 *  QAsnDisablePwSwitchBitErrorReq ::= SEQUENCE {
 *    userID INTEGER,
 *    poTaskFlag [0] IMPLICIT OCTET STRING OPTIONAL,
 *    pwSwitchKeyList QAsnUniResIDList
 *  }
 *  </pre>
 */
public class QAsnDisablePwSwitchBitErrorReq implements FStruct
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
   *  pwSwitchKeyList QAsnUniResIDList
   */
  public QAsnUniResIDList pwSwitchKeyList = new QAsnUniResIDList();


  /**
   * Constructs a QAsnDisablePwSwitchBitErrorReq instance.
   * The instance is filled with default values.
   */
  public QAsnDisablePwSwitchBitErrorReq()
  {
  }


  /**
   * Copy constructor.
   * Constructs a QAsnDisablePwSwitchBitErrorReq instance from another instance.
   * This performs a deep copy, so there is no shared data.
   * @param arg The instance to be copied.
   */
  public QAsnDisablePwSwitchBitErrorReq(QAsnDisablePwSwitchBitErrorReq arg)
  {
    // The int is copied by value. The array and list are duplicated below.
    userID = arg.userID;
    // A null flag remains null, preserving the omission of [0] on encode.
    if (arg.poTaskFlag != null)
    {
      poTaskFlag = new byte[arg.poTaskFlag.length];
      System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, 
                       arg.poTaskFlag.length);
    }
    // The key list gets its own copy rather than a shared reference.
    pwSwitchKeyList = new QAsnUniResIDList(arg.pwSwitchKeyList);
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
    // This opens the SEQUENCE, and the returned number must be given to finishedBy.
    int seq_nr = enc.serializeSequence();
    // userID is always present in the encoding, -1 if never assigned.
    enc.serializeInteger(BigInteger.valueOf(userID));
    if (poTaskFlag != null)
    {
      // This is context-specific [0], and it must come right before the octet string it retags.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlag);
    }
    // The write order must match deserialize: userID, flag, then key list.
    pwSwitchKeyList.serialize(enc);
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
      // A null integer keeps the current userID. intValue discards bits above 32.
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        userID = bi.intValue();
    }
    // An absent [0] leaves poTaskFlag as it was, null on a fresh instance.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlag = dec.deserializeOctetString();
    }
    // The key list is decoded in place and is never null after this.
    pwSwitchKeyList.deserialize(dec);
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
    // No indentation is written here, because the caller has already printed the field name.
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    // The flag is omitted from the text when unset.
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
    os.print("pwSwitchKeyList = ");
    pwSwitchKeyList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    // No newline follows, so the enclosing print controls line endings.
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
