/*
 * Describes one shelf: four required values (neID, shelfID, shelfName, shelfType) followed by
 * seven optional fields, and maps it to and from an encoded sequence and to indented text. An
 * optional field is null when absent. serialize writes each non-null optional field under its own
 * implicit tag, numbered 0 to 6 in declaration order, and deserialize reads them back in the same
 * order by testing each tag. serialize, deserialize and print must keep this field order and these
 * tag numbers in step, or encoded data will not decode back into the same fields.
 */
package com.huawei.network.qasn.m_q_inventory_shelf;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnShelfInfo implements FStruct {
  /**
   * Required ints start at -1 and every reference field at null, so a fresh instance encodes none
   * of the optional fields.
   */
  public QAsnShelfInfo () {
    neID = -1;
    shelfID = -1;
    shelfName = null;
    shelfType = -1;
    shelfLocation = null;
    version = null;
    userLabel = null;
    owner = null;
    memo = null;
    exAttribList = null;
    serviceType = null;
  }

  /**
   * Byte arrays and exAttribList are copied, so edits to the copy do not reach arg. serviceType is
   * an immutable Integer and is shared as is. arg.shelfName must be non-null, since its length is
   * read without a test.
   */
  public QAsnShelfInfo (QAsnShelfInfo arg) {
    neID = arg.neID;
    shelfID = arg.shelfID;
    shelfName = new byte[ arg.shelfName.length ];
    System.arraycopy (arg.shelfName, 0,
                      shelfName, 0, arg.shelfName.length);
    shelfType = arg.shelfType;
    if (arg.shelfLocation != null) {
      shelfLocation = new byte[ arg.shelfLocation.length ];
      System.arraycopy (arg.shelfLocation, 0,
                        shelfLocation, 0, arg.shelfLocation.length);
    }
    if (arg.version != null) {
      version = new byte[ arg.version.length ];
      System.arraycopy (arg.version, 0,
                        version, 0, arg.version.length);
    }
    if (arg.userLabel != null) {
      userLabel = new byte[ arg.userLabel.length ];
      System.arraycopy (arg.userLabel, 0,
                        userLabel, 0, arg.userLabel.length);
    }
    if (arg.owner != null) {
      owner = new byte[ arg.owner.length ];
      System.arraycopy (arg.owner, 0,
                        owner, 0, arg.owner.length);
    }
    if (arg.memo != null) {
      memo = new byte[ arg.memo.length ];
      System.arraycopy (arg.memo, 0,
                        memo, 0, arg.memo.length);
    }
    if (arg.exAttribList != null) {
      exAttribList = new QAsnNVSList (arg.exAttribList);
    }
    if (arg.serviceType != null) {
      serviceType = arg.serviceType;
    }
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence ();
    enc.serializeInteger (BigInteger.valueOf (neID));
    enc.serializeInteger (BigInteger.valueOf (shelfID));
    enc.serializeOctetString (shelfName);
    enc.serializeInteger (BigInteger.valueOf (shelfType));
    // Each optional field is written only when non-null. setNextImplicit is called immediately
    // before that value's serialize call, pairing the tag with that one value.
    if (shelfLocation != null) {
      enc.setNextImplicit (Encoder.buildTag (
        2, 0));
      enc.serializeOctetString (shelfLocation);
    }
    if (version != null) {
      enc.setNextImplicit (Encoder.buildTag (
        2, 1));
      enc.serializeOctetString (version);
    }
    if (userLabel != null) {
      enc.setNextImplicit (Encoder.buildTag (
        2, 2));
      enc.serializeOctetString (userLabel);
    }
    if (owner != null) {
      enc.setNextImplicit (Encoder.buildTag (
        2, 3));
      enc.serializeOctetString (owner);
    }
    if (memo != null) {
      enc.setNextImplicit (Encoder.buildTag (
        2, 4));
      enc.serializeOctetString (memo);
    }
    if (exAttribList != null) {
      enc.setNextImplicit (Encoder.buildTag (
        2, 5));
      exAttribList.serialize (enc);
    }
    if (serviceType != null) {
      enc.setNextImplicit (Encoder.buildTag (
        2, 6));
      enc.serializeInteger (BigInteger.valueOf (serviceType.intValue ()));
    }
    enc.finishedBy (seq_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence ();
    // For each required integer, a null decoded value leaves the current field unchanged, which is
    // -1 on a fresh instance. Values beyond int range keep only their low 32 bits.
    BigInteger neIDValue = dec.deserializeInteger ();
    if (null != neIDValue) neID = neIDValue.intValue ();
    BigInteger shelfIDValue = dec.deserializeInteger ();
    if (null != shelfIDValue) shelfID = shelfIDValue.intValue ();
    // shelfName is replaced outright by whatever the decoder returns.
    shelfName = dec.deserializeOctetString ();
    BigInteger shelfTypeValue = dec.deserializeInteger ();
    if (null != shelfTypeValue) shelfType = shelfTypeValue.intValue ();
    // Each optional field is decoded only when isNextOptional returns false for its tag. Otherwise
    // it keeps its earlier value, which is null on a fresh instance, so decoding into a reused
    // object can leave optional fields from a previous decode.
    if (!dec.isNextOptional (Decoder.buildTag (
      2, 0))) {
      dec.setNextImplicit (Decoder.buildTag (
        2, 0));
      shelfLocation = dec.deserializeOctetString ();
    }
    if (!dec.isNextOptional (Decoder.buildTag (
      2, 1))) {
      dec.setNextImplicit (Decoder.buildTag (
        2, 1));
      version = dec.deserializeOctetString ();
    }
    if (!dec.isNextOptional (Decoder.buildTag (
      2, 2))) {
      dec.setNextImplicit (Decoder.buildTag (
        2, 2));
      userLabel = dec.deserializeOctetString ();
    }
    if (!dec.isNextOptional (Decoder.buildTag (
      2, 3))) {
      dec.setNextImplicit (Decoder.buildTag (
        2, 3));
      owner = dec.deserializeOctetString ();
    }
    if (!dec.isNextOptional (Decoder.buildTag (
      2, 4))) {
      dec.setNextImplicit (Decoder.buildTag (
        2, 4));
      memo = dec.deserializeOctetString ();
    }
    if (!dec.isNextOptional (Decoder.buildTag (
      2, 5))) {
      // A new list is created before decoding, so the decoded list replaces any earlier
      // exAttribList instead of being merged into it.
      exAttribList = new QAsnNVSList ();
      dec.setNextImplicit (Decoder.buildTag (
        2, 5));
      exAttribList.deserialize (dec);
    }
    if (!dec.isNextOptional (Decoder.buildTag (
      2, 6))) {
      // serviceType is set to 0 first, so if the decoder returns null the field reads 0 and still
      // counts as present. A decoded 7 ends as 7.
      serviceType = new Integer (0);
      dec.setNextImplicit (Decoder.buildTag (
        2, 6));
      BigInteger serviceTypeValue = dec.deserializeInteger ();
      if (null != serviceTypeValue) serviceType = serviceTypeValue.intValue ();
    }
    dec.finishedBy (seq_nr);
  }

  /**
   * Required fields always print, and optional ones print only when non-null. Byte fields go
   * through FStruFormat.convertToString. Every printed field except serviceType ends with a comma,
   * so when serviceType is null the output has a trailing comma before the brace.
   */
  public void print (PrintStream os, int indent) {
    os.println ("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
    os.print   ("neID = ");
    os.print (neID);
    os.println (',');
    for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
    os.print   ("shelfID = ");
    os.print (shelfID);
    os.println (',');
    for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
    os.print   ("shelfName = ");
    os.print (FStruFormat.convertToString (shelfName));
    os.println (',');
    for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
    os.print   ("shelfType = ");
    os.print (shelfType);
    os.println (',');
    if (shelfLocation != null) {
      for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
      os.print   ("shelfLocation = ");
      os.print (FStruFormat.convertToString (shelfLocation));
      os.println (',');
    }
    if (version != null) {
      for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
      os.print   ("version = ");
      os.print (FStruFormat.convertToString (version));
      os.println (',');
    }
    if (userLabel != null) {
      for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
      os.print   ("userLabel = ");
      os.print (FStruFormat.convertToString (userLabel));
      os.println (',');
    }
    if (owner != null) {
      for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
      os.print   ("owner = ");
      os.print (FStruFormat.convertToString (owner));
      os.println (',');
    }
    if (memo != null) {
      for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
      os.print   ("memo = ");
      os.print (FStruFormat.convertToString (memo));
      os.println (',');
    }
    if (exAttribList != null) {
      for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
      os.print   ("exAttribList = ");
      exAttribList.print (os, indent+ 2);
      os.println (',');
    }
    if (serviceType != null) {
      for (int ii = 0; ii < indent+ 2; ii++) os.print (' ');
      os.print   ("serviceType = ");
      os.print (serviceType.toString ());
      os.println ();
    }
    // The closing brace is printed at the caller's indent with no newline, leaving line endings to
    // the enclosing print.
    for (int ii = 0; ii < indent; ii++) os.print (' ');
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }

  // ----- Variables declaration -----------------

  public int neID;
  public int shelfID;
  public byte[] shelfName;
  public int shelfType;
  public byte[] shelfLocation;
  public byte[] version;
  public byte[] userLabel;
  public byte[] owner;
  public byte[] memo;
  public QAsnNVSList exAttribList;
  public Integer serviceType;
}
