/*
 * Holds one pseudowire trail record and converts it to and from an encoded sequence through the
 * Encoder and Decoder, and to indented text through print. serialize and deserialize walk the same
 * nine mandatory fields in the same order, then three optional fields marked by implicit tags, so
 * the two methods must be changed together. The mandatory nested objects are created at
 * construction and filled in place by deserialize, while the optional ones start as null and are
 * created only when their tag is read. toString reuses print, so the string form and the printed
 * form are identical.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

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

public class QAsnVplsPWTrail implements FStruct {
   public QAsnUniResID pwTrailkey = new QAsnUniResID();
   public byte[] pwTrailName;
   public byte[] userLabel;
   public byte[] owner;
   public QAsnVplsPw srcPW = new QAsnVplsPw();
   public QAsnVplsPw snkPW = new QAsnVplsPw();
   public BigInteger pwDirection;
   public BigInteger deployStatus;
   public QAsnTnlTrailKeyList lstTunnelTrailKey = new QAsnTnlTrailKeyList();
   /**
    * Optional fields: null means absent, so serialize writes nothing for them and print leaves out
    * their lines.
    */
   public BigInteger poOperMask = null;
   public QAsnUniResID clientTrailKey = null;
   public QAsnNVSList poExAttrList = null;
   
   public QAsnVplsPWTrail() {
      
   }
   
   /**
    * Copy constructor.
    */
   public QAsnVplsPWTrail(QAsnVplsPWTrail arg) {
      // Deep copy: nested records are rebuilt through their own copy constructors and the byte
      // arrays are copied into new arrays, so writing into the copy's arrays leaves arg untouched;
      // the three byte arrays of arg must be non-null because their lengths are read.
      this.pwTrailkey = new QAsnUniResID(arg.pwTrailkey);
      this.pwTrailName = new byte[arg.pwTrailName.length];
      System.arraycopy(arg.pwTrailName, 0, this.pwTrailName, 0, arg.pwTrailName.length);
      this.userLabel = new byte[arg.userLabel.length];
      System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
      this.owner = new byte[arg.owner.length];
      System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
      this.srcPW = new QAsnVplsPw(arg.srcPW);
      this.snkPW = new QAsnVplsPw(arg.snkPW);
      // BigInteger is immutable, so sharing the reference is enough here.
      this.pwDirection = arg.pwDirection;
      this.deployStatus = arg.deployStatus;
      this.lstTunnelTrailKey = new QAsnTnlTrailKeyList(arg.lstTunnelTrailKey);
      // An optional field that is null in arg stays null in the copy.
      if (arg.poOperMask != null) {
         this.poOperMask = arg.poOperMask;
      }
      if (arg.clientTrailKey != null) {
         this.clientTrailKey = new QAsnUniResID(arg.clientTrailKey);
      }
      if (arg.poExAttrList != null) {
         this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }
   }
   
   public void serialize(Encoder enc) throws FStruException {
      // The number returned here is handed to finishedBy at the end to close this same sequence,
      // so every field written in between lands inside it.
      int seq_nr = enc.serializeSequence();
      pwTrailkey.serialize(enc);
      enc.serializeOctetString(pwTrailName);
      enc.serializeOctetString(userLabel);
      enc.serializeOctetString(owner);
      srcPW.serialize(enc);
      snkPW.serialize(enc);
      enc.serializeInteger(pwDirection);
      enc.serializeInteger(deployStatus);
      lstTunnelTrailKey.serialize(enc);
      // Each optional field gets its own implicit tag set just before it is written; the second
      // buildTag argument (0, 1 or 2) must match the one deserialize checks for the same field.
      if (poOperMask != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(poOperMask);
      }
      if (clientTrailKey != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         clientTrailKey.serialize(enc);
      }
      if (poExAttrList != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         poExAttrList.serialize(enc);
      }
      enc.finishedBy(seq_nr);
   }
   
   public void deserialize(Decoder dec) throws FStruException {
      // Fields are read in exactly the order serialize writes them, and the optional ones use the
      // same three tags.
      int seq_nr = dec.deserializeSequence();
      pwTrailkey.deserialize(dec);
      pwTrailName = dec.deserializeOctetString();
      userLabel = dec.deserializeOctetString();
      owner = dec.deserializeOctetString();
      srcPW.deserialize(dec);
      snkPW.deserialize(dec);
      pwDirection = dec.deserializeInteger();
      deployStatus = dec.deserializeInteger();
      lstTunnelTrailKey.deserialize(dec);
      // An optional field is read only when isNextOptional for its tag returns false; otherwise it
      // is skipped and keeps its current value, which is null on a fresh object but may be a value
      // left over if this object is deserialized a second time.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         poOperMask = dec.deserializeInteger();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         // A new instance is created before decoding because the field is null by default.
         clientTrailKey = new QAsnUniResID();
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         clientTrailKey.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         poExAttrList.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
   }
   
   /**
    * Writes a brace-delimited block: each field on its own line, indented by indent + 2 spaces and
    * followed by a comma, nested records printed with that deeper indent, and the closing brace
    * indented by indent with no newline after it. For indent 0, fields start after 2 spaces and
    * the brace sits at column 0.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ii++) {
         os.print(' ');
      }
      os.print("pwTrailkey = ");
      pwTrailkey.print(os, indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {
         os.print(' ');
      }
      os.print("pwTrailName = ");
      os.print(FStruFormat.convertToString(pwTrailName));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {
         os.print(' ');
      }
      os.print("userLabel = ");
      os.print(FStruFormat.convertToString(userLabel));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {
         os.print(' ');
      }
      os.print("owner = ");
      os.print(FStruFormat.convertToString(owner));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {
         os.print(' ');
      }
      os.print("srcPW = ");
      srcPW.print(os, indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {
         os.print(' ');
      }
      os.print("snkPW = ");
      snkPW.print(os, indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {
         os.print(' ');
      }
      os.print("pwDirection = ");
      // pwDirection and deployStatus must be non-null here, since toString is called on them
      // directly.
      os.print(pwDirection.toString());
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {
         os.print(' ');
      }
      os.print("deployStatus = ");
      os.print(deployStatus.toString());
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {
         os.print(' ');
      }
      os.print("lstTunnelTrailKey = ");
      lstTunnelTrailKey.print(os, indent + 2);
      os.println(',');
      if (poOperMask != null) {
         for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
         }
         os.print("poOperMask = ");
         os.print(poOperMask.toString());
         os.println(',');
      }
      if (clientTrailKey != null) {
         for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
         }
         os.print("clientTrailKey = ");
         clientTrailKey.print(os, indent + 2);
         os.println(',');
      }
      if (poExAttrList != null) {
         for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
         }
         os.print("poExAttrList = ");
         poExAttrList.print(os, indent + 2);
         // Only this last optional field ends with a plain newline instead of a comma.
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
   
   public String toString() {
      // Prints into an in-memory buffer and returns its bytes decoded with the platform default
      // charset.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }

}
