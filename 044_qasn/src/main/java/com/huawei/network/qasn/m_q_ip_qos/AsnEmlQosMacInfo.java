/*
 * A record with a required octet string followed by two optional fields: a direction enumeration
 * and a second octet string, encoded together as a SEQUENCE. Serialize writes the fields in that
 * fixed order and skips null optionals. Deserialize reads them back in the same order and checks
 * the next tag before each optional field. Print lists only the fields that are present, one per
 * line, indented two spaces past the enclosing level.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosMacInfo implements FStruct {

  public byte[] strMacAddr;
  public AsnEmlQosMacDirectionEnum poiDirection = null;
  public byte[] postrMacMask = null;

  public AsnEmlQosMacInfo() {
  }

  public AsnEmlQosMacInfo(AsnEmlQosMacInfo arg) {
     // Needs arg.strMacAddr to be non-null or this throws NullPointerException; both byte arrays
     // are copied, so later changes to arg's bytes do not reach this object, while the direction
     // gets its own wrapper through the enum's copy constructor.
     strMacAddr = new byte[arg.strMacAddr.length];
     System.arraycopy(arg.strMacAddr, 0, strMacAddr, 0, arg.strMacAddr.length);
     if (arg.poiDirection != null)
        poiDirection = new AsnEmlQosMacDirectionEnum(arg.poiDirection);
     if (arg.postrMacMask != null) {
        postrMacMask = new byte[arg.postrMacMask.length];
        System.arraycopy(arg.postrMacMask, 0, postrMacMask, 0, arg.postrMacMask.length);
     }
  }

  public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(strMacAddr);
      if (poiDirection != null) {
          // setNextImplicit is called right before the field it retags, so each optional field is
          // written under a tag built from (2, 0) or (2, 1) instead of its own type tag; this is
          // what lets deserialize tell which optionals are present.
          enc.setNextImplicit(Encoder.buildTag(2, 0));
          poiDirection.serialize(enc);
      }
      if (postrMacMask != null) {
          enc.setNextImplicit(Encoder.buildTag(2, 1));
          enc.serializeOctetString(postrMacMask);
      }
      enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      strMacAddr = dec.deserializeOctetString();
      // An optional field is read only when isNextOptional reports false for its tag; otherwise it
      // is left untouched, which means null on a freshly made object. These checks must stay in
      // the same order as the writes in serialize, or the tags will not line up.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
          poiDirection = new AsnEmlQosMacDirectionEnum();
          dec.setNextImplicit(Decoder.buildTag(2, 0));
          poiDirection.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
          dec.setNextImplicit(Decoder.buildTag(2, 1));
          postrMacMask = dec.deserializeOctetString();
      }
      dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent+2; ii++)
         os.print(' ');
      os.print("strMacAddr = ");
      os.print(FStruFormat.convertToString(strMacAddr));
      os.println(',');
      if (poiDirection != null) {
          for (int ii = 0; ii < indent+2; ii++)
             os.print(' ');
          os.print("poiDirection = ");
          poiDirection.print(os, indent+2);
          os.println(',');
      }
      if (postrMacMask != null) {
          for (int ii = 0; ii < indent+2; ii++)
             os.print(' ');
          os.print("postrMacMask = ");
          os.print(FStruFormat.convertToString(postrMacMask));
          os.println();
      }
      for (int ii = 0; ii < indent; ii++)
         os.print(' ');
      os.print('}');
  }

  public void print(final PrintStream os) {
      this.print(os, 0);
  }

  public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream( baos );
      this.print(ps);
      ps.close();
      return baos.toString();
  }

}
