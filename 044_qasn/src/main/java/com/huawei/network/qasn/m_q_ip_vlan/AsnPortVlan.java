/*
 * Holds one port's VLAN settings as a SEQUENCE of thirteen mandatory fields plus an optional
 * isolated-VID block. serialize and deserialize walk the fields in the same fixed order, and any
 * change to one must be made to the other or the fields will be read into the wrong members. The
 * optional block is written only when poIsolatedVID is non-null, and read only when the decoder's
 * isNextOptional check returns false. Both sides use the implicit tag built from (2, 0). print and
 * toString render every field as indented text.
 */
package com.huawei.network.qasn.m_q_ip_vlan;

import com.huawei.network.qasn.m_q_ip_if_ext.AsnIsolatedVIDInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnPortVlan implements FStruct {
  public BigInteger iDevID;
  public byte[] strPortName;
  public byte[] strPortDesc;
  public BigInteger iIfIndex;
  public BigInteger iPortID;
  /**
   * The three enum wrappers start as live objects so deserialize can fill them in place. The
   * BigInteger and byte[] fields start null and must be set before print, which calls toString on
   * each BigInteger.
   */
  public AsnPortTypeEnum iPortType = new AsnPortTypeEnum();
  public BigInteger iPVID;
  public AsnVlanAcceptFrameTypeEnum iAcceptFrameType = new AsnVlanAcceptFrameTypeEnum();
  public AsnTruthValueEnum iIngressFiltering = new AsnTruthValueEnum();
  public byte[] strPortAllowPass;
  public byte[] strUntaggedVlan;
  public byte[] strQinQProt;
  public BigInteger iPriority;
  /**
   * Optional member: null means absent, and serialize then writes nothing for it.
   */
  public AsnIsolatedVIDInfo poIsolatedVID= null;

  public AsnPortVlan () {}

  /**
   * Gives the copy its own byte arrays and enum wrappers but shares the BigInteger values, which
   * are immutable. Every byte[] in arg must be non-null, or reading its length throws
   * NullPointerException. poIsolatedVID is copied only when arg has one, otherwise it stays null.
   */
  public AsnPortVlan (AsnPortVlan arg) {
    iDevID = arg.iDevID;
    strPortName = new byte[arg.strPortName.length];
    System.arraycopy (arg.strPortName, 0, strPortName, 0,
                      arg.strPortName.length);
    strPortDesc = new byte[arg.strPortDesc.length];
    System.arraycopy (arg.strPortDesc, 0, strPortDesc, 0,
                      arg.strPortDesc.length);
    iIfIndex = arg.iIfIndex;
    iPortID = arg.iPortID;
    iPortType = new AsnPortTypeEnum (arg.iPortType);
    iPVID = arg.iPVID;
    iAcceptFrameType = new AsnVlanAcceptFrameTypeEnum (arg.iAcceptFrameType);
    iIngressFiltering = new AsnTruthValueEnum (arg.iIngressFiltering);
    strPortAllowPass = new byte[arg.strPortAllowPass.length];
    System.arraycopy (arg.strPortAllowPass, 0, strPortAllowPass, 0,
                      arg.strPortAllowPass.length);
    strUntaggedVlan = new byte[arg.strUntaggedVlan.length];
    System.arraycopy (arg.strUntaggedVlan, 0, strUntaggedVlan, 0,
                      arg.strUntaggedVlan.length);
    strQinQProt = new byte[arg.strQinQProt.length];
    System.arraycopy (arg.strQinQProt, 0, strQinQProt, 0,
                      arg.strQinQProt.length);
    iPriority = arg.iPriority;
    if (arg.poIsolatedVID != null) {
        poIsolatedVID = new AsnIsolatedVIDInfo (arg.poIsolatedVID);
    }
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    enc.serializeInteger (iDevID);
    enc.serializeOctetString (strPortName);
    enc.serializeOctetString (strPortDesc);
    enc.serializeInteger (iIfIndex);
    enc.serializeInteger (iPortID);
    iPortType.serialize (enc);
    enc.serializeInteger (iPVID);
    iAcceptFrameType.serialize (enc);
    iIngressFiltering.serialize (enc);
    enc.serializeOctetString (strPortAllowPass);
    enc.serializeOctetString (strUntaggedVlan);
    enc.serializeOctetString (strQinQProt);
    enc.serializeInteger (iPriority);
    // The implicit tag set just before the nested serialize applies to that element only.
    // deserialize must set the same (2, 0) tag before reading it back, or the two sides disagree.
    if (poIsolatedVID != null){
        enc.setNextImplicit(Encoder.buildTag (2, 0));
        poIsolatedVID.serialize (enc);
    }
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    // Same order as serialize: the integer and octet-string fields are replaced, and the enum
    // fields are decoded into their existing objects.
    iDevID = dec.deserializeInteger ();
    strPortName = dec.deserializeOctetString ();
    strPortDesc = dec.deserializeOctetString ();
    iIfIndex = dec.deserializeInteger ();
    iPortID = dec.deserializeInteger ();
    iPortType.deserialize (dec);
    iPVID = dec.deserializeInteger ();
    iAcceptFrameType.deserialize (dec);
    iIngressFiltering.deserialize (dec);
    strPortAllowPass = dec.deserializeOctetString ();
    strUntaggedVlan = dec.deserializeOctetString ();
    strQinQProt = dec.deserializeOctetString ();
    iPriority = dec.deserializeInteger ();
    // When the check for tag (2, 0) returns true nothing is read, and poIsolatedVID keeps its
    // previous value, which is null on a newly built object.
    if(!dec.isNextOptional (Decoder.buildTag ( 2, 0))){
        poIsolatedVID = new AsnIsolatedVIDInfo ();
        dec.setNextImplicit (Decoder.buildTag (2, 0));
        poIsolatedVID.deserialize (dec);
    }
    dec.finishedBy (seq_nr);
  }

  public void print (PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");
    // Each field line is indented by indent + 2 spaces, and nested values get indent + 2, so each
    // level of nesting adds two spaces.
    for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
    os.print ("iDevID = ");
    os.print (iDevID.toString ());
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
    os.print ("strPortName = ");
    os.print (FStruFormat.convertToString (strPortName));
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
    os.print ("strPortDesc = ");
    os.print (FStruFormat.convertToString (strPortDesc));
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
    os.print ("iIfIndex = ");
    os.print (iIfIndex.toString ());
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
    os.print ("iPortID = ");
    os.print (iPortID.toString ());
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
    os.print ("iPortType = ");
    iPortType.print (os, indent + 2);
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
    os.print ("iPVID = ");
    os.print (iPVID.toString ());
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
    os.print ("iAcceptFrameType = ");
    iAcceptFrameType.print (os, indent + 2);
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
    os.print ("iIngressFiltering = ");
    iIngressFiltering.print (os, indent + 2);
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
    os.print ("strPortAllowPass = ");
    os.print (FStruFormat.convertToString (strPortAllowPass));
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
    os.print ("strUntaggedVlan = ");
    os.print (FStruFormat.convertToString (strUntaggedVlan));
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
    os.print ("strQinQProt = ");
    os.print (FStruFormat.convertToString (strQinQProt));
    os.println (',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
    os.print ("iPriority = ");
    os.print (iPriority.toString ());
    // iPriority always ends with a comma. When poIsolatedVID is printed it ends with a plain
    // newline instead, and the closing brace follows on its own line.
    os.println (',');
    if (poIsolatedVID != null) {
        for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
        os.print ("poIsolatedVID = ");
        poIsolatedVID.print (os, indent + 2);
        os.println ();
    }

    for (int ii = 0; ii < indent; ++ii) os.print (' ');
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    // print writes into an in-memory buffer, and closing the PrintStream flushes it. Only then are
    // the bytes turned into a String using the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }

}
