/*
 * Models one L3VPN service link as a fixed-order record and moves it through the fstru Encoder and
 * Decoder. The record holds a near-end device and a peer device, each described by an ID and
 * byte-string identifiers, plus two trailing integers. serialize writes the fields inside one
 * sequence in declaration order, and deserialize reads them back in exactly that order, so the two
 * methods must be changed together. Four optional byte fields stay null when absent, and each
 * carries its own tag number so the decoder can tell whether it is present. print and toString
 * render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/* CLASS DECLARATION
  LINK_ID: ID of the l3vpn access link
  DEV_ID: ID of the device which is attached with the link
  NE_NAME: NE name of the nearend device
  NE_LSR_ID: NE lsr id of the nearend device
  NE_VRF_NAME: VRF name at the nearend device
  NE_FDN: FDN of the nearend device
  NE_SN: SN of the nearend device
  DEST_DEV_ID: ID of the peer device which is attached with the link
  DEST_NE_NAME: NE name of the peer device
  DEST_NE_LSR_ID: NE lsr id of the peer device
  DEST_NE_VRF_NAME: VRF name at the peer device
  DEST_NE_FDN: FDN of the peer device
  DEST_NE_SN: SN of the peer device
*/
public class QAsnSdnL3vpnServiceLink implements FStruct
{
  /**
   * Fields marked mandatory are written and printed without null checks, so each must be set
   * before serialize, print or the copy constructor runs. The optional ones stay null when the
   * value is absent.
   */
  public BigInteger /* INTEGER */ iLinkID; // -- mandatory --
  public BigInteger /* INTEGER */ iDevID; // -- mandatory --
  public byte[] /* STRING */ postrNeName = null; // -- optional --
  public byte[] /* STRING */ postrNeLsrID = null; // -- optional --
  public byte[] /* STRING */ strVrfName; // -- mandatory --
  public byte[] /* STRING */ strFdn; // -- mandatory --
  public byte[] /* STRING */ strSn; // -- mandatory --
  public BigInteger /* INTEGER */ iDestDevID; // -- mandatory --
  public byte[] /* STRING */ postrDestNeName = null; // -- optional --
  public byte[] /* STRING */ postrDestNeLsrID = null; // -- optional --
  public byte[] /* STRING */ strDestVrfName; // -- mandatory --
  public byte[] /* STRING */ strDestFdn; // -- mandatory --
  public byte[] /* STRING */ strDestSn; // -- mandatory --
  public BigInteger /* INTEGER */ iRunStatus; // -- mandatory --
  public BigInteger /* INTEGER */ iOperMask; // -- mandatory --

  /**
   * Leaves every field at its default, so mandatory fields are null until they are set directly or
   * by deserialize.
   */
  public QAsnSdnL3vpnServiceLink()
  {
  } // end of constructor

  // copy constructor
  public QAsnSdnL3vpnServiceLink(QAsnSdnL3vpnServiceLink arg)
  {
    // BigInteger values are immutable, so sharing the references with arg is enough. The byte
    // arrays below get fresh copies, so a later edit to either object's arrays does not reach the
    // other.
    this.iLinkID = arg.iLinkID;
    this.iDevID = arg.iDevID;
    if (arg.postrNeName != null) {
      this.postrNeName = new byte[arg.postrNeName.length];
      System.arraycopy(arg.postrNeName, 0, this.postrNeName, 0, arg.postrNeName.length);
    }
    if (arg.postrNeLsrID != null) {
      this.postrNeLsrID = new byte[arg.postrNeLsrID.length];
      System.arraycopy(arg.postrNeLsrID, 0, this.postrNeLsrID, 0, arg.postrNeLsrID.length);
    }
    // There is no null check here: a null mandatory array in arg makes its length access throw
    // NullPointerException, and the same holds for each mandatory array below.
    this.strVrfName = new byte[arg.strVrfName.length];
    System.arraycopy(arg.strVrfName, 0, this.strVrfName, 0, arg.strVrfName.length);
    this.strFdn = new byte[arg.strFdn.length];
    System.arraycopy(arg.strFdn, 0, this.strFdn, 0, arg.strFdn.length);
    this.strSn = new byte[arg.strSn.length];
    System.arraycopy(arg.strSn, 0, this.strSn, 0, arg.strSn.length);
    this.iDestDevID = arg.iDestDevID;
    if (arg.postrDestNeName != null) {
      this.postrDestNeName = new byte[arg.postrDestNeName.length];
      System.arraycopy(arg.postrDestNeName, 0, this.postrDestNeName, 0, arg.postrDestNeName.length);
    }
    if (arg.postrDestNeLsrID != null) {
      this.postrDestNeLsrID = new byte[arg.postrDestNeLsrID.length];
      System.arraycopy(arg.postrDestNeLsrID, 0, this.postrDestNeLsrID, 0, arg.postrDestNeLsrID.length);
    }
    this.strDestVrfName = new byte[arg.strDestVrfName.length];
    System.arraycopy(arg.strDestVrfName, 0, this.strDestVrfName, 0, arg.strDestVrfName.length);
    this.strDestFdn = new byte[arg.strDestFdn.length];
    System.arraycopy(arg.strDestFdn, 0, this.strDestFdn, 0, arg.strDestFdn.length);
    this.strDestSn = new byte[arg.strDestSn.length];
    System.arraycopy(arg.strDestSn, 0, this.strDestSn, 0, arg.strDestSn.length);
    this.iRunStatus = arg.iRunStatus;
    this.iOperMask = arg.iOperMask;
  } // end of copy-constructor

  public void serialize(Encoder enc) throws FStruException
  {
    int /* size_t */    seq_nr;
    // The number returned here is passed back to finishedBy after the last field, so every field
    // must be written between these two calls.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(iLinkID);
    enc.serializeInteger(iDevID);
    if (postrNeName != null) {
      // Each optional field is written only when non-null and is preceded by setNextImplicit with
      // its own tag number: 0 here, then 1, 2 and 3. deserialize checks the same numbers, so
      // renumbering one side alone stops the two from matching.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(postrNeName);
    }
    if (postrNeLsrID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(postrNeLsrID);
    }
    enc.serializeOctetString(strVrfName);
    enc.serializeOctetString(strFdn);
    enc.serializeOctetString(strSn);
    enc.serializeInteger(iDestDevID);
    if (postrDestNeName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(postrDestNeName);
    }
    if (postrDestNeLsrID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeOctetString(postrDestNeLsrID);
    }
    enc.serializeOctetString(strDestVrfName);
    enc.serializeOctetString(strDestFdn);
    enc.serializeOctetString(strDestSn);
    enc.serializeInteger(iRunStatus);
    enc.serializeInteger(iOperMask);
    enc.finishedBy(seq_nr);
  } // end of serialization routine

  public void deserialize(Decoder dec) throws FStruException
  {
    int       /* size_t */    seq_nr;
    // Fields are read strictly in the order serialize writes them. Moving a line here without the
    // matching line there misaligns every later field.
    seq_nr = dec.deserializeSequence();
    this.iLinkID = dec.deserializeInteger();
    this.iDevID = dec.deserializeInteger();
    // When isNextOptional returns true the field is absent and postrNeName is not assigned, so it
    // stays null on a fresh object but keeps any earlier value on a reused one. When it returns
    // false, the same tag is set before reading, mirroring serialize.
    if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.postrNeName = dec.deserializeOctetString();
    }
    if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.postrNeLsrID = dec.deserializeOctetString();
    }
    this.strVrfName = dec.deserializeOctetString();
    this.strFdn = dec.deserializeOctetString();
    this.strSn = dec.deserializeOctetString();
    this.iDestDevID = dec.deserializeInteger();
    if (! dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.postrDestNeName = dec.deserializeOctetString();
    }
    if (! dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.postrDestNeLsrID = dec.deserializeOctetString();
    }
    this.strDestVrfName = dec.deserializeOctetString();
    this.strDestFdn = dec.deserializeOctetString();
    this.strDestSn = dec.deserializeOctetString();
    this.iRunStatus = dec.deserializeInteger();
    this.iOperMask = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  } // end of deserialization routine

  public void print(PrintStream os, int indent)
  {
    int ii;
    // The opening brace is written without leading spaces, because the caller has already placed
    // the indentation, as the list classes do. Each field line is indented by indent + 2 and ends
    // with a comma, except the last. For example, with indent 4 the field lines start with six
    // spaces and the closing brace with four.
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iLinkID = ");
    // toString is called directly on mandatory fields, so a null one throws NullPointerException
    // here.
    os.print(iLinkID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iDevID = ");
    os.print(iDevID.toString());
    os.println(',');
    // Optional fields are printed only when non-null, so an absent field leaves no line at all.
    if (postrNeName != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("postrNeName = ");
      os.print(FStruFormat.convertToString(postrNeName));
      os.println(',');
    }
    if (postrNeLsrID != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("postrNeLsrID = ");
      os.print(FStruFormat.convertToString(postrNeLsrID));
      os.println(',');
    }
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strVrfName = ");
    os.print(FStruFormat.convertToString(strVrfName));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strFdn = ");
    os.print(FStruFormat.convertToString(strFdn));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strSn = ");
    os.print(FStruFormat.convertToString(strSn));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iDestDevID = ");
    os.print(iDestDevID.toString());
    os.println(',');
    if (postrDestNeName != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("postrDestNeName = ");
      os.print(FStruFormat.convertToString(postrDestNeName));
      os.println(',');
    }
    if (postrDestNeLsrID != null) {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("postrDestNeLsrID = ");
      os.print(FStruFormat.convertToString(postrDestNeLsrID));
      os.println(',');
    }
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strDestVrfName = ");
    os.print(FStruFormat.convertToString(strDestVrfName));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strDestFdn = ");
    os.print(FStruFormat.convertToString(strDestFdn));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strDestSn = ");
    os.print(FStruFormat.convertToString(strDestSn));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iRunStatus = ");
    os.print(iRunStatus.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iOperMask = ");
    os.print(iOperMask.toString());
    // iOperMask is always the last line, so it ends without a comma. The closing brace is indented
    // by indent alone and has no newline after it, which leaves the caller to end the line.
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  } // end of printing routine

  public void print(PrintStream os)
  {
    print(os, 0);
  } // end of printing routine

  public String toString()
  {
     // Captures the print output in an in-memory buffer. baos.toString decodes it with the
     // platform default charset, and the resulting text has no trailing newline.
     ByteArrayOutputStream baos = new ByteArrayOutputStream();
     PrintStream ps = new PrintStream(baos);
     print(ps);
     ps.close();
     return baos.toString();
  } // end of toString function

}
