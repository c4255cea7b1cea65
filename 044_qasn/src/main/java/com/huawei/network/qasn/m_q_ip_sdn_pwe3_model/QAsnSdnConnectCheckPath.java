/*
 * Holds a path check between a source and a destination endpoint as one SEQUENCE, with six
 * mandatory fields (two ints and a byte array per side) and seven optional ones. serialize writes
 * the source fields, then the destination fields, then poPathRole, and deserialize must read them
 * in exactly that order because the mandatory fields carry no implicit tag and are read purely in
 * sequence. Optional fields carry implicit tags (2, 0) through (2, 6), and a null optional is
 * omitted on encode, left null on decode when absent, and skipped by print.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnConnectCheckPath implements FStruct {

  public QAsnSdnConnectCheckPath() {
  }

  /**
   * Requires arg.strSrcAcUuId and arg.strDestAcUuId to be non-null, because their lengths are read
   * without a check. Optional byte arrays are copied only when present, Integers are shared, and
   * NVS lists go through the QAsnNVSList copy constructor.
   */
  public QAsnSdnConnectCheckPath(QAsnSdnConnectCheckPath arg) {
    iSrcType = arg.iSrcType;
    iSrcNeId = arg.iSrcNeId;
    // A fresh array keeps later edits to the copy from reaching the source's bytes.
    strSrcAcUuId = new byte[arg.strSrcAcUuId.length];
    System.arraycopy(arg.strSrcAcUuId, 0, strSrcAcUuId, 0, arg.strSrcAcUuId.length);

    if (arg.poSrcVcID != null) {
      poSrcVcID = arg.poSrcVcID;
    }

    if (arg.poSrcLsrID != null) {
      poSrcLsrID = new byte[arg.poSrcLsrID.length];
      System.arraycopy(arg.poSrcLsrID, 0, poSrcLsrID, 0, arg.poSrcLsrID.length);
    }

    if (arg.poSrcNvs != null) {
      poSrcNvs = new QAsnNVSList(arg.poSrcNvs);
    }

    iDestType = arg.iDestType;
    iDestNeId = arg.iDestNeId;
    strDestAcUuId = new byte[arg.strDestAcUuId.length];
    System.arraycopy(arg.strDestAcUuId, 0, strDestAcUuId, 0, arg.strDestAcUuId.length);

    if (arg.poDestLsrID != null) {
      poDestLsrID = new byte[arg.poDestLsrID.length];
      System.arraycopy(arg.poDestLsrID, 0, poDestLsrID, 0, arg.poDestLsrID.length);
    }

    if (arg.poDestVcID != null) {
      poDestVcID = arg.poDestVcID;
    }

    if (arg.poDestNvs != null) {
      poDestNvs = new QAsnNVSList(arg.poDestNvs);
    }

    if (arg.poPathRole != null) {
      poPathRole = arg.poPathRole;
    }

  }

  public void serialize(Encoder enc) throws FStruException {
    //! This class is a SEQUENCE
    int seq_nr = enc.serializeSequence();
    // Mandatory ints have no presence check, so they are written even when still at their -1
    // default.
    enc.serializeInteger(BigInteger.valueOf((long) iSrcType));
    enc.serializeInteger(BigInteger.valueOf((long) iSrcNeId));
    enc.serializeOctetString(strSrcAcUuId);
    
    //! Optional element poSrcVcID
    //!     Asn Type:     INTEGER
    if (poSrcVcID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf((long) poSrcVcID.intValue()));
    }

    //! Optional element poSrcLsrID
    //!     Asn Type:     OCTET STRING
    if (poSrcLsrID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(poSrcLsrID);
    }

    //! Optional element poSrcNvs
    //!     Asn Type:     NVSList
    if (poSrcNvs != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poSrcNvs.serialize(enc);
    }

    // Destination fields follow the three optional source fields, so a decoder must finish the
    // source optionals before it reads iDestType.
    enc.serializeInteger(BigInteger.valueOf((long) iDestType));
    enc.serializeInteger(BigInteger.valueOf((long) iDestNeId));
    enc.serializeOctetString(strDestAcUuId);

    //! Optional element poDestLsrID
    //!     Asn Type:     OCTET STRING
    if (poDestLsrID != null) {
      // On the destination side the LSR ID comes before the VC ID, the reverse of the source side,
      // so tag (2, 3) is poDestLsrID and (2, 4) is poDestVcID.
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeOctetString(poDestLsrID);
    }

    //! Optional element poDestVcID
    //!     Asn Type:     INTEGER
    if (poDestVcID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf((long) poDestVcID.intValue()));
    }

    //! Optional element poDestNvs
    //!     Asn Type:     NVSList
    if (poDestNvs != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      poDestNvs.serialize(enc);
    }

    //! Optional element poPathRole
    //!     Asn Type:     INTEGER
    if (poPathRole != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(BigInteger.valueOf((long) poPathRole.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    //! This class is a SEQUENCE
    int seq_nr = dec.deserializeSequence();
    // One BigInteger variable is reused for every integer read. A null result leaves the field at
    // its previous value, which is -1 on a fresh object.
    BigInteger bi =dec.deserializeInteger();
      if( null!=bi ) {
          // intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) on the wire is stored as
          // 5.
          iSrcType = bi.intValue();
      }    
    bi=dec.deserializeInteger();
      if( null!=bi ) {
          iSrcNeId = bi.intValue();
      }    
    // Unlike the int fields, the byte arrays are assigned straight from the decoder result with no
    // null guard.
    strSrcAcUuId = dec.deserializeOctetString();

    //! Optional element poSrcVcID
    //!     Asn Type:     INTEGER
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Preset to 0 so that a present element whose integer decodes as null is still present, with
      // value 0.
      poSrcVcID = new Integer( 0 );
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi=dec.deserializeInteger();
      if( null!=bi ) {
          poSrcVcID = bi.intValue();
      }
    }

    //! Optional element poSrcLsrID
    //!     Asn Type:     OCTET STRING
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // There is no preset here, so whatever the decoder returns for the octet string is stored as
      // is.
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poSrcLsrID = dec.deserializeOctetString();
    }

    //! Optional element poSrcNvs
    //!     Asn Type:     NVSList
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      // A new list is created before decoding, so this replaces any list left over from earlier
      // use of this object instead of adding to it.
      poSrcNvs = new QAsnNVSList( );
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poSrcNvs.deserialize(dec);
    }
    
    bi=dec.deserializeInteger();
      if( null!=bi ) {
          iDestType = bi.intValue();
      }    
    
    bi=dec.deserializeInteger();
      if( null!=bi ) {
          iDestNeId = bi.intValue();
      }    
    
    strDestAcUuId = dec.deserializeOctetString();

    //! Optional element poDestLsrID
    //!     Asn Type:     OCTET STRING
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      poDestLsrID = dec.deserializeOctetString();
    }

    //! Optional element poDestVcID
    //!     Asn Type:     INTEGER
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      poDestVcID = new Integer( 0 );
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      bi=dec.deserializeInteger();
      if( null!=bi ) {
          poDestVcID = bi.intValue();
      }
    }

    //! Optional element poDestNvs
    //!     Asn Type:     NVSList
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      poDestNvs = new QAsnNVSList( );
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      poDestNvs.deserialize(dec);
    }

    //! Optional element poPathRole
    //!     Asn Type:     INTEGER
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      poPathRole = new Integer( 0 );
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      bi=dec.deserializeInteger();
      if( null!=bi ) {
          poPathRole = bi.intValue();
      }
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Every mandatory field is printed, even at its -1 default. Each member line ends with a comma
   * except poPathRole's, which ends with a bare newline.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iSrcType = ");
    os.print(iSrcType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iSrcNeId = ");
    os.print(iSrcNeId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strSrcAcUuId = ");
    // The bytes are formatted by FStruFormat.convertToString, because passing a byte array to
    // print would only show the array reference.
    os.print(FStruFormat.convertToString(strSrcAcUuId));
   
    os.println(',');

    if (poSrcVcID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poSrcVcID = ");
      os.print(poSrcVcID.toString());
      os.println(',');
    }

    if (poSrcLsrID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poSrcLsrID = ");
      os.print(FStruFormat.convertToString(poSrcLsrID));
     
      os.println(',');
    }

    if (poSrcNvs != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poSrcNvs = ");
      // The nested list prints at indent + 2 and ends on its closing brace, so the comma lands
      // right after that brace.
      poSrcNvs.print(os, indent + 2);
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iDestType = ");
    os.print(iDestType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iDestNeId = ");
    os.print(iDestNeId);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strDestAcUuId = ");
    os.print(FStruFormat.convertToString(strDestAcUuId));
    
    os.println(',');

    if (poDestLsrID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poDestLsrID = ");
      os.print(FStruFormat.convertToString(poDestLsrID));
     
      os.println(',');
    }

    if (poDestVcID != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poDestVcID = ");
      os.print(poDestVcID.toString());
      os.println(',');
    }

    if (poDestNvs != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poDestNvs = ");
      poDestNvs.print(os, indent + 2);
      os.println(',');
    }

    if (poPathRole != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poPathRole = ");
      os.print(poPathRole.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Uses the same path as print(os), so the string matches what print writes at indent 0.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  /**
   * Mandatory ints start at -1, and that is what serialize writes and print shows if nothing
   * assigns or decodes them.
   */
  public int iSrcType = -1;

  public int iSrcNeId = -1;

  /**
   * Stays null until it is assigned or decoded, and the copy constructor reads its length, so it
   * must be set before an object is copied.
   */
  public byte[] strSrcAcUuId;

  /**
   * For the optional Integers, null means absent, which differs from 0, a present value.
   */
  public Integer poSrcVcID = null;

  public byte[] poSrcLsrID = null;

  public QAsnNVSList poSrcNvs = null;

  public int iDestType = -1;

  public int iDestNeId = -1;

  public byte[] strDestAcUuId;

  public byte[] poDestLsrID = null;

  public Integer poDestVcID = null;

  public QAsnNVSList poDestNvs = null;

  public Integer poPathRole = null;
}
