/*
 * Carries one VPN IPv4 route with a primary and a backup next hop and interface, plus an optional
 * QAsnNVSList, and converts it to and from the fstru encoding as a SEQUENCE. It holds octet-string
 * destination and hops, integer mask, protocol and cost, and two QAsnPvInterface values. serialize
 * writes the fields in declaration order, and deserialize must read them in that same order. The
 * optional list travels under an implicit tag built from (2, 0), and only when it is non-null.
 * print renders an indented text block, and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVpnV4RouteFrr implements FStruct {

  public byte strDestination [];
  public BigInteger iMask;
  public BigInteger iProtocol;
  public BigInteger iCost;
  public byte strNextHop [];
  public QAsnPvInterface strInterface;
  public byte strBkNextHop [];
  public QAsnPvInterface strBkInterface;
  public QAsnNVSList polstExtentPara;

  /**
   * Only the two interfaces are created here, because deserialize decodes into those existing
   * objects. The byte arrays and BigIntegers stay null until they are set or decoded.
   */
  public QAsnVpnV4RouteFrr() {
    super ();
    strInterface = new QAsnPvInterface ();
    strBkInterface = new QAsnPvInterface ();
    polstExtentPara = null;
  }

/**
 *Copy constructor
 */
  public QAsnVpnV4RouteFrr (QAsnVpnV4RouteFrr arg) {
    super ();
    // The copy requires all three byte arrays in arg to be non-null, and each is copied into a new
    // array. The BigIntegers are immutable and shared, and the interfaces and the list get their
    // own copy-constructed objects.
    strDestination = new byte [arg.strDestination.length];
    System.arraycopy (arg.strDestination, 0, strDestination, 0, arg.strDestination.length);
    iMask = arg.iMask;
    iProtocol = arg.iProtocol;
    iCost = arg.iCost;
    strNextHop = new byte [arg.strNextHop.length];
    System.arraycopy (arg.strNextHop, 0, strNextHop, 0, arg.strNextHop.length);
    strInterface = new QAsnPvInterface ((QAsnPvInterface) (arg.strInterface));
    strBkNextHop = new byte [arg.strBkNextHop.length];
    System.arraycopy (arg.strBkNextHop, 0, strBkNextHop, 0, arg.strBkNextHop.length);
    strBkInterface = new QAsnPvInterface ((QAsnPvInterface) (arg.strBkInterface));
    if (arg.polstExtentPara != null) {
      polstExtentPara = new QAsnNVSList ((QAsnNVSList) (arg.polstExtentPara));
    } else {
      polstExtentPara = null;
    }
  }

  public void serialize (Encoder enc) throws FStruException {
    // Every field but the last is mandatory, so the encoding always starts with these eight
    // elements in this order.
    int seq_nr = enc.serializeSequence ();
    enc.serializeOctetString (strDestination);
    enc.serializeInteger (iMask);
    enc.serializeInteger (iProtocol);
    enc.serializeInteger (iCost);
    enc.serializeOctetString (strNextHop);
    strInterface.serialize (enc);
    enc.serializeOctetString (strBkNextHop);
    strBkInterface.serialize (enc);
    if (polstExtentPara != null) {
      enc.setNextImplicit (Encoder.buildTag (2 , 0));
      polstExtentPara.serialize (enc);
    }
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();
    strDestination = dec.deserializeOctetString ();
    iMask = dec.deserializeInteger ();
    iProtocol = dec.deserializeInteger ();
    iCost = dec.deserializeInteger ();
    strNextHop = dec.deserializeOctetString ();
    // This decodes into the interface object already held, so strInterface and strBkInterface must
    // be non-null. Both constructors ensure that.
    strInterface.deserialize (dec);
    strBkNextHop = dec.deserializeOctetString ();
    strBkInterface.deserialize (dec);
    // If the tag is absent, polstExtentPara is left as it was, which is null for a fresh object.
    // Re-marking the tag implicit lets the list decode the same bytes serialize produced.
    if (!dec.isNextOptional (Decoder.buildTag (2 , 0))) {
      polstExtentPara = new QAsnNVSList ();
      dec.setNextImplicit (Decoder.buildTag (2 , 0));
      polstExtentPara.deserialize (dec);
    }
    dec.finishedBy (seq_nr);
  }

  public void print (PrintStream os, int indent) {
    // At indent 0, each field appears on its own line as two spaces, the name, " = " and the
    // value, followed by ','. The optional list line, when present, ends with a plain newline
    // instead. The block closes with '}' at the caller's indent and no trailing newline. Each
    // BigInteger field is printed through toString(), so all three must be set first.
    os.println ("{ -- SEQUENCE --");
    /*
     * strDestination
     */
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("strDestination = ");
    os.print (FStruFormat.convertToString (strDestination));
    os.println (',');
    /*
     * iMask
     */
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("iMask = ");
    os.print (iMask.toString ());
    os.println (',');
    /*
     * iProtocol
     */
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("iProtocol = ");
    os.print (iProtocol.toString ());
    os.println (',');
    /*
     * iCost
     */
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("iCost = ");
    os.print (iCost.toString ());
    os.println (',');
    /*
     * strNextHop
     */
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("strNextHop = ");
    os.print (FStruFormat.convertToString (strNextHop));
    os.println (',');
    /*
     * strInterface
     */
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("strInterface = ");
    strInterface.print (os, indent + 2);
    os.println (',');
    /*
     * strBkNextHop
     */
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("strBkNextHop = ");
    os.print (FStruFormat.convertToString (strBkNextHop));
    os.println (',');
    /*
     * strBkInterface
     */
    for (int ii = 0; ii < indent + 2; ++ii) {
      os.print (' ');
    }
    os.print ("strBkInterface = ");
    strBkInterface.print (os, indent + 2);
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
    // The text is turned into a String with the platform default charset that
    // ByteArrayOutputStream.toString() uses.
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    this.print (ps);
    ps.close ();
    return baos.toString ();
  }

}
