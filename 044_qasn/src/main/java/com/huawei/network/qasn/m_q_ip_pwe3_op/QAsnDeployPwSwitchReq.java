package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwSwitchInfoList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  <pre>
 *  QAsnDeployPwSwitchReq ::= SEQUENCE {
 *    userID INTEGER,
 *    poTaskFlag [0] IMPLICIT OCTET STRING OPTIONAL,
 *    pwSwitchList QAsnPwSwitchInfoList
 *  }
 *  </pre>
 */
public class QAsnDeployPwSwitchReq implements FStruct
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
   *  pwSwitchList QAsnPwSwitchInfoList
   */
  public QAsnPwSwitchInfoList pwSwitchList = new QAsnPwSwitchInfoList();


  /**
   * Constructs a QAsnDeployPwSwitchReq instance.
   * The instance is filled with default values.
   */
  public QAsnDeployPwSwitchReq()
  {
  }


  /**
   * Copy constructor.
   * Constructs a QAsnDeployPwSwitchReq instance from another instance. This
   * performs a deep copy, so there is no shared data.
   * @param arg The instance to be copied.
   */
  public QAsnDeployPwSwitchReq(QAsnDeployPwSwitchReq arg)
  {
    // The int is copied by value. Only the array and list need deep copies.
    userID = arg.userID;
    // A null flag stays null in the copy, so the optional [0] element is still omitted.
    if (arg.poTaskFlag != null)
    {
      poTaskFlag = new byte[arg.poTaskFlag.length];
      System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, 
                       arg.poTaskFlag.length);
    }
    pwSwitchList = new QAsnPwSwitchInfoList(arg.pwSwitchList);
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
    // This number identifies the SEQUENCE opened here and closes it in finishedBy.
    int seq_nr = enc.serializeSequence();
    // userID is always encoded, including the default -1 when it was never set.
    enc.serializeInteger(BigInteger.valueOf(userID));
    if (poTaskFlag != null)
    {
      // This is context-specific tag [0], and it must directly precede the octet string it retags.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlag);
    }
    // The write order userID, flag, list matches the definition and deserialize.
    pwSwitchList.serialize(enc);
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
      // A null result leaves userID at its previous value, -1 on a fresh instance. A value wider
      // than 32 bits keeps only its low 32 bits in intValue.
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        userID = bi.intValue();
    }
    // An absent [0] element leaves the flag unchanged rather than resetting it to null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlag = dec.deserializeOctetString();
    }
    // The list is decoded in place into the pre-built instance.
    pwSwitchList.deserialize(dec);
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
    // The caller has already printed the field name, so no indentation is written here.
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    // The optional flag appears only when it is set.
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
    os.print("pwSwitchList = ");
    pwSwitchList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    // The closing brace is written without a newline, so the enclosing print adds the separator.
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
    // The text is decoded with the platform default charset.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
