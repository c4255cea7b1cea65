/*
 * Carries a request for history data as an ASN.1 SEQUENCE, built like the current-data request but
 * with a history filter and three optional trailing fields. Optional members are nullable objects,
 * null meaning absent. sortCondList is a nested list, and bToChange and display are BigIntegers,
 * so any integer value, including -1, can be sent. serialize writes each optional element under
 * its own implicit tag, (2,0), (2,1) and (2,2), and deserialize tests for the same tags in the
 * same order. print dumps the fields as indented text and skips absent optional ones.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsHisDataReq
  implements FStruct
{
  public int userID;

  public int misID;

  public int bufID;

  public int frmSize;

  public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();

  public int objFilter;

  public AsnPfmBsHisDataFilter filter = new AsnPfmBsHisDataFilter();

  public AsnPfmSortCondList sortCondList = null;

  /**
   * Optional integer: null means absent; when present it is encoded as an INTEGER under implicit
   * tag (2,1).
   */
  public BigInteger bToChange = null;

  /**
   * Optional integer under implicit tag (2,2); being a BigInteger, it needs no sentinel value to
   * mark absence.
   */
  public BigInteger display = null;

  public AsnPfmGetBsHisDataReq()
  {
  }

  /**
   * A null arg.sortCondList stays null in the copy; the BigInteger members are shared
   * with arg, which is harmless because BigInteger is immutable.
   */
  public AsnPfmGetBsHisDataReq(AsnPfmGetBsHisDataReq arg)
  {
    this.userID = arg.userID;
    this.misID = arg.misID;
    this.bufID = arg.bufID;
    this.frmSize = arg.frmSize;
    this.moList = new AsnPfmMonObjIDList(arg.moList);
    this.objFilter = arg.objFilter;
    this.filter = new AsnPfmBsHisDataFilter(arg.filter);
    if (arg.sortCondList != null)
      this.sortCondList = new AsnPfmSortCondList(arg.sortCondList);

    if (arg.bToChange != null)
      this.bToChange = arg.bToChange;
    this.display = arg.display;
  }

  /**
   * Required fields are written first in fixed order, then each optional element only when
   * non-null. Skipping one does not shift the tags of the others, because each has its own tag.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.misID);
    enc.serializeInteger(this.bufID);
    enc.serializeInteger(this.frmSize);
    this.moList.serialize(enc);
    enc.serializeInteger(this.objFilter);
    this.filter.serialize(enc);
    if (this.sortCondList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.sortCondList.serialize(enc);
    }
    // The BigInteger overload of serializeInteger is used here, so values outside the int range
    // are encoded in full.
    if (this.bToChange != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(this.bToChange);
    }
    if (this.display != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(this.display);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * deserialize reads the fields in the order serialize writes them, closing with finishedBy on
   * the number from deserializeSequence.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeIntegerAsInt();
    this.misID = dec.deserializeIntegerAsInt();
    this.bufID = dec.deserializeIntegerAsInt();
    this.frmSize = dec.deserializeIntegerAsInt();
    this.moList.deserialize(dec);
    this.objFilter = dec.deserializeIntegerAsInt();
    this.filter.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.sortCondList = new AsnPfmSortCondList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.sortCondList.deserialize(dec);
    }
    // When isNextOptional returns true for a tag, that element is skipped and the field keeps its
    // current value, so absent fields stay null only on a freshly constructed object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.bToChange = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.display = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Field lines are indented by indent + 2 and the closing brace by indent; nested lists and
   * filters receive indent + 2.
   */
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnPfmGetBsHisDataReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("misID = ");
    os.print(this.misID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("bufID = ");
    os.print(this.bufID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("frmSize = ");
    os.print(this.frmSize);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("moList = ");
    this.moList.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("objFilter = ");
    os.print(this.objFilter);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("filter = ");
    this.filter.print(os, indent + 2);
    os.println(',');

    if (this.sortCondList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("sortCondList = ");
      this.sortCondList.print(os, indent + 2);
      os.println(',');
    }

    // bToChange and display are printed through toString, so values of any size appear in full
    // decimal form.
    if (this.bToChange != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("bToChange = ");
      os.print(this.bToChange.toString());
      os.println();
    }

    os.println(',');

    if (this.display != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("display = ");
      os.print(this.display.toString());
    }

    os.println();

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os, 0);
  }
}
