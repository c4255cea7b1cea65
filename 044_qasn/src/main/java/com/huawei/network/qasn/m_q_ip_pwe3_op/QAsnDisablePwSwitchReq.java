package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnMsPwDeployStatusList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  禁用PW切换时的请求包定义。
 *  <pre>
 *  QAsnDisablePwSwitchReq ::= SEQUENCE {
 *    userID INTEGER,
 *    poTaskFlag [0] IMPLICIT OCTET STRING OPTIONAL,
 *    pwSwitchKeyList QAsnUniResIDList,
 *    poMsPwDeploy [1] IMPLICIT QAsnMsPwDeployStatusList OPTIONAL
 *  }
 *  </pre>
 */
public class QAsnDisablePwSwitchReq implements FStruct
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
   *  poMsPwDeploy [1] IMPLICIT QAsnMsPwDeployStatusList OPTIONAL
   */
  public QAsnMsPwDeployStatusList poMsPwDeploy = null;


  /**
   * Constructs a QAsnDisablePwSwitchReq instance.
   * The instance is filled with default values.
   */
  public QAsnDisablePwSwitchReq()
  {
  }


  /**
   * Copy constructor.
   * Constructs a QAsnDisablePwSwitchReq instance from another instance. This
   * performs a deep copy, so there is no shared data.
   * @param arg The instance to be copied.
   */
  public QAsnDisablePwSwitchReq(QAsnDisablePwSwitchReq arg)
  {
    // userID is copied by value. The reference members are duplicated below.
    userID = arg.userID;
    // A null flag stays null so that [0] remains omitted in the copy.
    if (arg.poTaskFlag != null)
    {
      poTaskFlag = new byte[arg.poTaskFlag.length];
      System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, 
                       arg.poTaskFlag.length);
    }
    pwSwitchKeyList = new QAsnUniResIDList(arg.pwSwitchKeyList);
    // The second optional member is copied only when present. Otherwise it stays null and [1] is
    // not encoded.
    if (arg.poMsPwDeploy != null)
    {
      poMsPwDeploy = new QAsnMsPwDeployStatusList(arg.poMsPwDeploy);
    }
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
    // The sequence number is closed by finishedBy after all four members.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    // This [0] block is skipped entirely when the flag is null.
    if (poTaskFlag != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlag);
    }
    pwSwitchKeyList.serialize(enc);
    // poMsPwDeploy is the last member. A null value omits it, and a non-null one is written with
    // context-specific tag [1] replacing the list's own tag.
    if (poMsPwDeploy != null)
    {
      // The implicit tag must be set immediately before the nested serialize so that it applies to
      // the list's outer tag.
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poMsPwDeploy.serialize(enc);
    }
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
    // This opens the SEQUENCE, paired with finishedBy at the end.
    int seq_nr = dec.deserializeSequence();
    {
      // A null integer keeps the previous userID. Values wider than an int keep only their low 32
      // bits.
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        userID = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlag = dec.deserializeOctetString();
    }
    pwSwitchKeyList.deserialize(dec);
    // An instance is created only when [1] is present, so an absent element leaves poMsPwDeploy
    // null rather than empty. A stale value from earlier use is also kept.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      poMsPwDeploy = new QAsnMsPwDeployStatusList();
      // The implicit tag is set after construction and directly before deserialize, so the decoder
      // expects [1] instead of the list's own tag.
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poMsPwDeploy.deserialize(dec);
    }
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
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');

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
    // A comma follows because the optional poMsPwDeploy may be printed after this line.
    os.println(',');

    // The deploy list is printed only when present, nested two blanks deeper.
    if (poMsPwDeploy != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poMsPwDeploy = ");
      poMsPwDeploy.print(os, indent + 2);
      os.println();
    }

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    // No newline follows the closing brace, and the caller supplies it.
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
