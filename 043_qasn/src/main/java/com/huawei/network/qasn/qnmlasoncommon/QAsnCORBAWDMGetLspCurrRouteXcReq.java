/*
 * Holds a request with a user ID, an sncID octet string and four optional members, and encodes or
 * decodes it as one sequence through the fstru Encoder and Decoder. Each optional member has its
 * own implicit tag, built from (2, 0) through (2, 3). serialize writes a member only when it is
 * non-null, and deserialize decodes a member only when the decoder reports its tag as present.
 * Both methods visit the members in the same order.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCORBAWDMGetLspCurrRouteXcReq implements FStruct {
  public QAsnCORBAWDMGetLspCurrRouteXcReq() {
    userID = -1;
    // Every optional member starts as null, which means absent. sncID also starts as null and must
    // be set before serialize writes it.
    sncID = null;
    bIncludeHighCCs = null;
    lspList = null;
    routeType = null;
    presetRouteID = null;
  }

  public QAsnCORBAWDMGetLspCurrRouteXcReq(QAsnCORBAWDMGetLspCurrRouteXcReq arg) {
    userID = arg.userID;
    // arg.sncID must be non-null, because its length is read. The bytes are copied into a new
    // array, so later edits to arg's array do not reach this copy.
    sncID = new byte[arg.sncID.length];
    System.arraycopy(arg.sncID, 0, sncID, 0, arg.sncID.length);
    if(null != arg.bIncludeHighCCs) {
      bIncludeHighCCs = arg.bIncludeHighCCs;
    }
    if(null != arg.lspList ) {
      // Only lspList is rebuilt through its type's constructor. The Integer members are immutable
      // and are shared directly.
      lspList = new QAsonOtnLspIDList(arg.lspList);
    }
    if(null != arg.routeType) {
      routeType = arg.routeType;
    }
    if(null != arg.presetRouteID) {
      presetRouteID = arg.presetRouteID;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    // userID and sncID are written with no tag and no null check. Only the four members after them
    // are optional.
    enc.serializeOctetString(sncID);
    if(null != bIncludeHighCCs) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(bIncludeHighCCs.intValue()));
    }
    // lspList uses the (2, 1) tag. Setting the implicit tag just before lspList.serialize applies
    // it to the list's own outer element.
    if(null != lspList) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      lspList.serialize(enc);
    }
    if(null != routeType) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(routeType.intValue()));
    }
    if(null != presetRouteID) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(presetRouteID.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if(null != bi) {
      userID = bi.intValue();
    }
    sncID = dec.deserializeOctetString();
    // Each optional block follows the same pattern. When isNextOptional is false for the tag, the
    // member is present: it is preset to 0, its tag is set as implicit, and its value is decoded.
    // For example, if bIncludeHighCCs is present but deserializeInteger returns null, the field
    // ends as 0, not null.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      bIncludeHighCCs = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if(null != bi) {
        bIncludeHighCCs = bi.intValue();
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // A fresh list is made only when the (2, 1) element is present, so an absent list leaves
      // lspList as it was before the call.
      lspList = new QAsonOtnLspIDList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      lspList.deserialize(dec);
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      routeType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      bi = dec.deserializeInteger();
      if(null != bi) {
        routeType = bi.intValue();
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      presetRouteID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      bi = dec.deserializeInteger();
      if(null != bi) {
        presetRouteID = bi.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Absent optional members are skipped entirely, so the printed text shows only the members that
   * are present.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for(int ii=0; ii<indent + 2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for(int ii=0; ii<indent + 2; ii++) os.print(' ');
    os.print("sncID = ");
    os.print(FStruFormat.convertToString(sncID));
    os.println(',');
    if(null != bIncludeHighCCs) {
      for(int ii=0; ii<indent + 2; ii++) os.print(' ');
      os.print("bIncludeHighCCs = ");
      os.print(bIncludeHighCCs.toString());
    os.println(',');
    }
    if(null != lspList) {
      for(int ii=0; ii<indent + 2; ii++) os.print(' ');
      os.print("lspList = ");
      lspList.print(os, indent + 2);
    os.println(',');
    }
    if(null != routeType) {
      for(int ii=0; ii<indent + 2; ii++) os.print(' ');
      os.print("routeType = ");
      os.print(routeType.toString());
    os.println(',');
    }
    if(null != presetRouteID) {
      for(int ii=0; ii<indent + 2; ii++) os.print(' ');
      os.print("presetRouteID = ");
      os.print(presetRouteID.toString());
      os.println();
    }
    for(int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  public int userID;
  public byte[] sncID;
  public Integer bIncludeHighCCs;
  public QAsonOtnLspIDList lspList;
  public Integer routeType;
  public Integer presetRouteID;
}
