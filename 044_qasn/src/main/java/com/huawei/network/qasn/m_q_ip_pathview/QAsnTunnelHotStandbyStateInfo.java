/*
 * Holds a tunnel's hot-standby switch state: a QAsnUniResID key, a description octet string, a
 * switch-result integer and an optional QAsnNVSList. It converts that state to and from the fstru
 * encoding as a SEQUENCE. serialize and deserialize must handle the fields in the same fixed
 * order. The optional list is written under an implicit tag built from (2, 0), and only when it is
 * non-null. print renders the fields as an indented block, and toString captures that block.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelHotStandbyStateInfo implements FStruct {

  public QAsnUniResID oTunnelKey;
  public byte strTunnelDesc [];
  public BigInteger iSwitchResult;
  public QAsnNVSList polstExtentPara;

  /**
   * strTunnelDesc and iSwitchResult stay null until they are set or decoded. print calls
   * iSwitchResult.toString(), so it throws NullPointerException on a fresh object.
   */
  public QAsnTunnelHotStandbyStateInfo() {
    super ();
    oTunnelKey = new QAsnUniResID ();
    polstExtentPara = null;
  }

/**
 *Copy constructor
 */
  public QAsnTunnelHotStandbyStateInfo (QAsnTunnelHotStandbyStateInfo arg) {
    super ();
    oTunnelKey = new QAsnUniResID ((QAsnUniResID) (arg.oTunnelKey));
    // The copy requires arg.strTunnelDesc to be non-null. Its bytes go into a new array, while the
    // immutable BigInteger is shared.
    strTunnelDesc = new byte [arg.strTunnelDesc.length];
    System.arraycopy (arg.strTunnelDesc, 0, strTunnelDesc, 0, arg.strTunnelDesc.length);
    iSwitchResult = arg.iSwitchResult;
    if (arg.polstExtentPara != null) {
      polstExtentPara = new QAsnNVSList ((QAsnNVSList) (arg.polstExtentPara));
    } else {
      polstExtentPara = null;
    }
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();
    oTunnelKey.serialize (enc);
    enc.serializeOctetString (strTunnelDesc);
    enc.serializeInteger (iSwitchResult);
    // A null list is left out of the encoding entirely. The decoder spots its absence by the same
    // tag.
    if (polstExtentPara != null) {
      enc.setNextImplicit (Encoder.buildTag (2 , 0));
      polstExtentPara.serialize (enc);
    }
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();
    oTunnelKey.deserialize (dec);
    strTunnelDesc = dec.deserializeOctetString ();
    iSwitchResult = dec.deserializeInteger ();
    // If the next element does not carry this tag, the list is skipped and polstExtentPara keeps
    // its current value, which is null on a fresh object. The implicit tag is set again before
    // decoding so that it matches what serialize wrote.
    if (!dec.isNextOptional (Decoder.buildTag (2 , 0))) {
      polstExtentPara = new QAsnNVSList ();
      dec.setNextImplicit (Decoder.buildTag (2 , 0));
      polstExtentPara.deserialize (dec);
    }
    dec.finishedBy (seq_nr);
  }

  public void print (PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");
    /*
     * oTunnelKey
     */
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("oTunnelKey = ");
    oTunnelKey.print (os, indent + 2);
    os.println (',');
    /*
     * strTunnelDesc
     */
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("strTunnelDesc = ");
    os.print (FStruFormat.convertToString (strTunnelDesc));
    os.println (',');
    /*
     * iSwitchResult
     */
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("iSwitchResult = ");
    os.print (iSwitchResult.toString ());
    os.println (',');
    /*
     * polstExtentPara
     */
    if (polstExtentPara != null) {
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print (' ');
      }
      os.print ("polstExtentPara = ");
      polstExtentPara.print (os, indent + 2);
      os.println ();
    }
    for (int ii = 0; ii < indent; ++ii) {
      os.print (' ');
    }
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    this.print (ps);
    ps.close ();
    return baos.toString ();
  }

}
