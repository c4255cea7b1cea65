/*
 * Holds one record of a view type, an attribute ID, an operable flag and an attribute label, and
 * moves it through the FStruct coder as a sequence in that fixed field order. serialize and
 * deserialize must visit the fields in the same order because the decoder reads them by position,
 * and print renders the same fields as an indented block that toString captures.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnOperByViewTab implements FStruct {
  public java.math.BigInteger iViewType;
  public java.math.BigInteger iAttrID;
  /**
   * Created up front so deserialize can fill it in place; the other fields stay null until set or
   * decoded.
   */
  public AsnOperByViewTabInt iOperatable = new AsnOperByViewTabInt();
  public byte[] szAttrLabel;

  public AsnOperByViewTab() {
  }

  public AsnOperByViewTab(AsnOperByViewTab p) {
    iViewType = p.iViewType;
    iAttrID = p.iAttrID;
    iOperatable = new AsnOperByViewTabInt(p.iOperatable);
    // p.szAttrLabel must be non-null; the label bytes are copied so the two objects never share an
    // array.
    szAttrLabel = new byte[p.szAttrLabel.length];
    System.arraycopy(p.szAttrLabel, 0, szAttrLabel, 0, p.szAttrLabel.length);
  }

  public void serialize(Encoder p) throws FStruException {
    // The number returned here identifies the open sequence and is handed to finishedBy after the
    // last field to close it.
    int seq_nr = p.serializeSequence();
    p.serializeInteger(iViewType);
    p.serializeInteger(iAttrID);
    iOperatable.serialize(p);
    p.serializeOctetString(szAttrLabel);
    p.finishedBy(seq_nr);
  }

  public void deserialize(Decoder p) throws FStruException {
    int seq_nr = p.deserializeSequence();
    iViewType = p.deserializeInteger();
    iAttrID = p.deserializeInteger();
    iOperatable.deserialize(p);
    szAttrLabel = p.deserializeOctetString();
    p.finishedBy(seq_nr);
  }

  /**
   * Each field line is indented by _pad + 2 spaces, and nested values get that deeper indent; the
   * closing brace sits at _pad with no newline after it, so an enclosing printer can follow it
   * with a comma.
   */
  public void print(PrintStream str, int _pad) {
    str.println("{ -- SEQUENCE --");
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("iViewType = ");
    str.print(iViewType.toString());
    str.println(',');
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("iAttrID = ");
    str.print(iAttrID.toString());
    str.println(',');
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("iOperatable = ");
    iOperatable.print(str, _pad + 2);
    str.println(',');
    for (int i = 0; i < _pad + 2; i++) str.print(' ');
    str.print("szAttrLabel = ");
    str.print(FStruFormat.convertToString(szAttrLabel));
    str.println();
    for (int i = 0; i < _pad; i++) str.print(' ');
    str.print('}');
  }

  public void print(PrintStream str) {
    print(str, 0);
  }

  /**
   * The printed bytes are turned back into text with the platform default charset.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
