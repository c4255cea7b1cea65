package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnSrvFwrdTblList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *  <pre>
 *  QAsnDeleteSrvLinkRpt ::= SEQUENCE {
 *    poTaskFlag [0] IMPLICIT OCTET STRING OPTIONAL,
 *    srvFwrdTblList QAsnSrvFwrdTblList
 *  }
 *  </pre>
 */
public class QAsnDeleteSrvLinkRpt implements FStruct
{
  /**
   *  poTaskFlag [0] IMPLICIT OCTET STRING OPTIONAL
   */
  public byte[] poTaskFlag = null;

  /**
   *  srvFwrdTblList QAsnSrvFwrdTblList
   */
  public QAsnSrvFwrdTblList srvFwrdTblList = new QAsnSrvFwrdTblList();


  /**
   * Constructs a QAsnDeleteSrvLinkRpt instance.
   * The instance is filled with default values.
   */
  public QAsnDeleteSrvLinkRpt()
  {
  }


  /**
   * Copy constructor.
   * Constructs a QAsnDeleteSrvLinkRpt instance from another instance. This
   * performs a deep copy, so there is no shared data.
   * @param arg The instance to be copied.
   */
  public QAsnDeleteSrvLinkRpt(QAsnDeleteSrvLinkRpt arg)
  {
    // Copy the optional flag only when it is present, so a copy of an instance without it stays
    // null and still omits the [0] element when serialized.
    if (arg.poTaskFlag != null)
    {
      // A new array is allocated so later edits to either instance's flag bytes do not show up in
      // the other.
      poTaskFlag = new byte[arg.poTaskFlag.length];
      System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, 
                       arg.poTaskFlag.length);
    }
    // The list is rebuilt through its own copy constructor rather than sharing the reference.
    srvFwrdTblList = new QAsnSrvFwrdTblList(arg.srvFwrdTblList);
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
    // The returned number identifies this SEQUENCE and must be passed to finishedBy once all
    // members are written.
    int seq_nr = enc.serializeSequence();
    // A null flag means the OPTIONAL member is left out of the encoding entirely. An empty array
    // is still written, as a zero-length OCTET STRING.
    if (poTaskFlag != null)
    {
      // Tag class 2 with number 0 is the context-specific [0] from the ASN.1 definition. It must
      // be set immediately before the octet string it replaces the tag of.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlag);
    }
    // Members are written in definition order. deserialize reads them in the same order, so the
    // two must change together.
    srvFwrdTblList.serialize(enc);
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
    // This opens the SEQUENCE read here and is paired with the finishedBy call at the end.
    int seq_nr = dec.deserializeSequence();
    // When the decoder reports tag [0] as absent, the flag is skipped and keeps its current value,
    // null on a fresh instance.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlag = dec.deserializeOctetString();
    }
    // The list is decoded into the existing instance, so it is never null after deserialization.
    srvFwrdTblList.deserialize(dec);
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
    // The opening line carries no indentation, because the caller has already written the field
    // name on this line.
    os.println("{ -- SEQUENCE --");

    // An absent optional member is omitted from the output rather than printed as null.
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
    os.print("srvFwrdTblList = ");
    // Nested values are printed two blanks deeper than this level.
    srvFwrdTblList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    // No newline follows the closing brace, so an enclosing print can append its own separator.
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
    // The bytes are converted with the platform default charset.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
