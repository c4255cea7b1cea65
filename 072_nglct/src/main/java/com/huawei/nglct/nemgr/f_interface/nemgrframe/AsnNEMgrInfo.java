/*
 * Describes one entry as two raw byte strings followed by three nested structures, all encoded in
 * one SEQUENCE in the fixed order version, neMgrName, procID, neTypeList, extAttr. The nested
 * objects are created up front and filled in place by deserialize. The byte arrays start null and
 * are replaced by the arrays the decoder returns. print renders the byte strings through
 * FormatedOutputStream and falls back to a placeholder text if that write throws.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNEMgrInfo implements FStruct {
  /**
   * Null until it is assigned or decoded. The copy constructor reads its length, so it must be set
   * before this object is copied.
   */
  public byte [] version;
  public byte [] neMgrName;
  public AsnProcID procID = new AsnProcID ();
  public AsnDevTypeList neTypeList = new AsnDevTypeList ();
  public AsnAttrList extAttr = new AsnAttrList ();

  public AsnNEMgrInfo () {
  }

  /**
   * Deep copy: both byte arrays are duplicated with System.arraycopy, so later changes to arg's
   * arrays do not show in the copy. A null array in arg throws NullPointerException at .length.
   */
  public AsnNEMgrInfo (final AsnNEMgrInfo arg) {
    version = new byte[arg.version.length];
    System.arraycopy (arg.version, 0, version, 0, arg.version.length);
    neMgrName = new byte[arg.neMgrName.length];
    System.arraycopy (arg.neMgrName, 0, neMgrName, 0, arg.neMgrName.length);
    procID = new AsnProcID (arg.procID);
    neTypeList = new AsnDevTypeList (arg.neTypeList);
    extAttr = new AsnAttrList (arg.extAttr);
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();

    enc.serializeOctetString (version);
    enc.serializeOctetString (neMgrName);
    procID.serialize (enc);
    neTypeList.serialize (enc);
    extAttr.serialize (enc);
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();

    // Replaces the arrays outright, while the three nested objects below are decoded into the
    // instances that already exist.
    version = dec.deserializeOctetString ();
    neMgrName = dec.deserializeOctetString ();
    procID.deserialize (dec);
    neTypeList.deserialize (dec);
    extAttr.deserialize (dec);
    dec.finishedBy (seq_nr);
  }

  public void print (PrintStream os, int indent) {
    os.println ("-- asn file name: AsnNEMgrInfo --");
    os.println ("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("version = ");
    // A new FormatedOutputStream wraps os for each byte field. On IOException only the placeholder
    // is printed, and the comma line still follows, so the layout stays the same.
    try {
      (new FormatedOutputStream (os)).write (version);
    } catch (IOException ex) {
      os.print ("( unprintable OCTET STRING value )");
    }
    os.println (',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("neMgrName = ");
    try {
      (new FormatedOutputStream (os)).write (neMgrName);
    } catch (IOException ex) {
      os.print ("( unprintable OCTET STRING value )");
    }
    os.println (',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("procID = ");
    procID.print (os, indent + 2);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("neTypeList = ");
    neTypeList.print (os, indent + 2);
    os.println (',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print (' ');}
    os.print ("extAttr = ");
    extAttr.print (os, indent + 2);
    os.println ();
    for (int ii = 0; ii < indent; ii++) {
      os.print (' ');}
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }
}
