package com.huawei.network.qasn.m_q_sdn_e2e_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Pw路径标识
 */
public class QAsnSdnPwPathOIDAndXcFdn implements FStruct {
  /* Attributes */
  /**
   * Pw路径对象标识[必选]
   */
  public int iPwPathOID;

  /**
   * A端PW-XC的资源标识[必选]
   */
  public com.huawei.network.qasn.m_q_common.QAsnUniResID oAPwXcKey;

  /**
   * Z端PW-XC的资源标识[必选]
   */
  public com.huawei.network.qasn.m_q_common.QAsnUniResID oZPwXcKey;

  /* Constructors */
  public QAsnSdnPwPathOIDAndXcFdn() {
    // 0xFFFFFFFF is -1 as an int and stays as the value when decoding yields no integer.
    QAsnSdnPwPathOIDAndXcFdn.this.iPwPathOID = 0xFFFFFFFF;
    QAsnSdnPwPathOIDAndXcFdn.this.oAPwXcKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
    QAsnSdnPwPathOIDAndXcFdn.this.oZPwXcKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
  }

  /**
   * The two keys are rebuilt through their copy constructors, so this copy does not share them
   * with p.
   */
  public QAsnSdnPwPathOIDAndXcFdn(QAsnSdnPwPathOIDAndXcFdn p) {
    QAsnSdnPwPathOIDAndXcFdn.this.iPwPathOID = p.iPwPathOID;
    QAsnSdnPwPathOIDAndXcFdn.this.oAPwXcKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID(p.oAPwXcKey);
    QAsnSdnPwPathOIDAndXcFdn.this.oZPwXcKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID(p.oZPwXcKey);
  }

  /* Operations */

  /**
   * Encodes the Sequence into a byte array
   *
   * @param enc
   *          Encoder to be used
   *
   * @exception FStruException
   *              if encoding fails
   */
  public void serialize(Encoder enc) throws FStruException {
    // The wire order is the OID, then the A-end key, then the Z-end key; deserialize must read in
    // this same order.
    int seqNr = enc.serializeSequence();
    // The int is encoded with its sign, so the default 0xFFFFFFFF is sent as -1.
    enc.serializeInteger(java.math.BigInteger.valueOf(QAsnSdnPwPathOIDAndXcFdn.this.iPwPathOID));
    QAsnSdnPwPathOIDAndXcFdn.this.oAPwXcKey.serialize(enc);
    QAsnSdnPwPathOIDAndXcFdn.this.oZPwXcKey.serialize(enc);
    enc.finishedBy(seqNr);
  }

  /**
   * Decodes the Sequence from a byte array
   *
   * @param dec
   *          Decoder containing the byte array
   *
   * @exception FStruException
   *              if decoding fails
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seqNr = dec.deserializeSequence();
    {
      java.math.BigInteger __tmp;
      __tmp = dec.deserializeInteger();
      // On null the OID keeps its previous value; intValue keeps only the low 32 bits of a larger
      // number.
      if (null != __tmp) QAsnSdnPwPathOIDAndXcFdn.this.iPwPathOID = __tmp.intValue();
    }
    QAsnSdnPwPathOIDAndXcFdn.this.oAPwXcKey.deserialize(dec);
    QAsnSdnPwPathOIDAndXcFdn.this.oZPwXcKey.deserialize(dec);
    // Closes the sequence with the number returned when it was opened.
    dec.finishedBy(seqNr);
  }

  /**
   * Lists the Sequence to an output stream
   *
   * @param os
   *          Stream for output
   * @param indent
   *          Number of spaces used to indent
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("iPwPathOID = "); //$NON-NLS-1$
      os.print(QAsnSdnPwPathOIDAndXcFdn.this.iPwPathOID);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("oAPwXcKey = "); //$NON-NLS-1$
      QAsnSdnPwPathOIDAndXcFdn.this.oAPwXcKey.print(os, indent+2);
      os.println(',');
    }
    {
      for (int ii = 0; ii < (indent+2); ii++) os.print(' ');
      os.print("oZPwXcKey = "); //$NON-NLS-1$
      QAsnSdnPwPathOIDAndXcFdn.this.oZPwXcKey.print(os, indent+2);
      // The last field ends with a newline instead of a comma.
      os.println();
    }
    {
      // The closing brace is indented at the caller's level.
      for (int ii = 0; ii < indent; ii++) os.print(' ');
      os.print('}');
    }
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
