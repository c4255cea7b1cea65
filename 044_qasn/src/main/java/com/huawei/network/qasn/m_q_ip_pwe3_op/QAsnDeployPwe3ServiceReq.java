package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ServiceList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  <pre>
 *  QAsnDeployPwe3ServiceReq ::= SEQUENCE {
 *    userID INTEGER,
 *    poTaskFlag [0] IMPLICIT OCTET STRING OPTIONAL,
 *    serviceList QAsnPwe3ServiceList
 *  }
 *  </pre>
 */
public class QAsnDeployPwe3ServiceReq implements FStruct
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
   *  serviceList QAsnPwe3ServiceList
   */
  public QAsnPwe3ServiceList serviceList = new QAsnPwe3ServiceList();


  /**
   * Constructs a QAsnDeployPwe3ServiceReq instance.
   * The instance is filled with default values.
   */
  public QAsnDeployPwe3ServiceReq()
  {
  }


  /**
   * Copy constructor.
   * Constructs a QAsnDeployPwe3ServiceReq instance from another instance. This
   * performs a deep copy, so there is no shared data.
   * @param arg The instance to be copied.
   */
  public QAsnDeployPwe3ServiceReq(QAsnDeployPwe3ServiceReq arg)
  {
    // The int is copied directly, and the array and list get their own copies.
    userID = arg.userID;
    // A missing optional flag stays null, so the copy encodes the same elements.
    if (arg.poTaskFlag != null)
    {
      poTaskFlag = new byte[arg.poTaskFlag.length];
      System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, 
                       arg.poTaskFlag.length);
    }
    serviceList = new QAsnPwe3ServiceList(arg.serviceList);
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
    // The sequence number returned here must be handed to finishedBy to close this SEQUENCE.
    int seq_nr = enc.serializeSequence();
    // userID is always written, even when it is still the default -1.
    enc.serializeInteger(BigInteger.valueOf(userID));
    if (poTaskFlag != null)
    {
      // This is context-specific [0], set right before the octet string it applies to.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlag);
    }
    // The member order must match the definition and deserialize, or decoding misaligns.
    serviceList.serialize(enc);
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
      // A null integer keeps the prior userID, -1 on a new instance. intValue keeps only the low
      // 32 bits of larger values.
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        userID = bi.intValue();
    }
    // When [0] is absent, poTaskFlag is not touched.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlag = dec.deserializeOctetString();
    }
    // serviceList is filled in place and is never null afterwards.
    serviceList.deserialize(dec);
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
    // There is no leading indent, because the field name precedes this on the same line.
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    // An unset flag produces no output line at all.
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
    os.print("serviceList = ");
    serviceList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    // No newline is written after the brace, leaving line endings to the caller.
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
    // The string is built with the platform default charset.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
