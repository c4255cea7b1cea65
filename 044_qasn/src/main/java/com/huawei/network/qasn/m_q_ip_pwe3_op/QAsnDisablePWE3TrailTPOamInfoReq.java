package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTrailTPOamInfoList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  <pre>
 *  QAsnDisablePWE3TrailTPOamInfoReq ::= SEQUENCE {
 *    poTaskFlg [0] IMPLICIT OCTET STRING OPTIONAL,
 *    iUserID INTEGER,
 *    tpOamInfoList QAsnTrailTPOamInfoList
 *  }
 *  </pre>
 */
public class QAsnDisablePWE3TrailTPOamInfoReq implements FStruct
{
  /**
   *  poTaskFlg [0] IMPLICIT OCTET STRING OPTIONAL
   */
  public byte[] poTaskFlg = null;

  /**
   *  iUserID INTEGER
   */
  public int iUserID = -1;

  /**
   *  tpOamInfoList QAsnTrailTPOamInfoList
   */
  public QAsnTrailTPOamInfoList tpOamInfoList = new QAsnTrailTPOamInfoList();


  /**
   * Constructs a QAsnDisablePWE3TrailTPOamInfoReq instance.
   * The instance is filled with default values.
   */
  public QAsnDisablePWE3TrailTPOamInfoReq()
  {
  }


  /**
   * Copy constructor.
   * Constructs a QAsnDisablePWE3TrailTPOamInfoReq instance from another 
   * instance. This performs a deep copy, so there is no shared data.
   * @param arg The instance to be copied.
   */
  public QAsnDisablePWE3TrailTPOamInfoReq(QAsnDisablePWE3TrailTPOamInfoReq arg)
  {
    // Here the optional flag comes first in the definition. A null source flag stays null in the
    // copy.
    if (arg.poTaskFlg != null)
    {
      poTaskFlg = new byte[arg.poTaskFlg.length];
      System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, 
                       arg.poTaskFlg.length);
    }
    // iUserID is a primitive and is copied by value.
    iUserID = arg.iUserID;
    tpOamInfoList = new QAsnTrailTPOamInfoList(arg.tpOamInfoList);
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
    // The sequence number is paired with finishedBy at the end of the method.
    int seq_nr = enc.serializeSequence();
    // Unlike the sibling requests, the [0] flag precedes the integer here. The order follows this
    // type's definition and must match deserialize.
    if (poTaskFlg != null)
    {
      // This is context-specific tag [0], and it must immediately precede the octet string.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlg);
    }
    // iUserID is always encoded, with -1 when unset.
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    tpOamInfoList.serialize(enc);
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
    // The optional [0] is checked before the mandatory integer, the same order serialize writes.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlg = dec.deserializeOctetString();
    }
    {
      // A null result leaves iUserID unchanged. Values beyond int range are truncated to the low
      // 32 bits.
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        iUserID = bi.intValue();
    }
    // The list is decoded into the existing instance.
    tpOamInfoList.deserialize(dec);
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
    // The opening brace follows the field name printed by the caller, so it is not indented.
    os.println("{ -- SEQUENCE --");

    // The flag line is printed only when the flag is present.
    if (poTaskFlg != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poTaskFlg = ");
      os.print(FStruFormat.convertToString(poTaskFlg));
      os.println(',');
    }

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("tpOamInfoList = ");
    tpOamInfoList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    // The closing brace has no trailing newline, and the caller supplies it.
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
