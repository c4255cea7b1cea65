/*
 * Holds a request for current performance data as one encoded sequence. The sequence has four
 * integers, a monitored-object list, a process ID list, a filter and an optional sort-condition
 * list. serialize and deserialize walk the members in the same fixed order, so that order is the
 * wire layout and both methods must change together. sortCondList is written only when non-null
 * and read back only when the decoder's lookahead allows it. print renders the same members as
 * indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import com.huawei.nglct.common.TEAsnIntList;
import com.huawei.nglct.nemgr.f_interface.perform.AsnPfmSortCondList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCpPfmGetCurDataReq implements FStruct
{
  /**
   * The four integers start null; deserialize assigns them, while serialize and print expect them
   * to be set beforehand.
   */
  public BigInteger userID;
  public BigInteger missionID;
  public BigInteger bufID;
  public BigInteger frmSize;
  /**
   * Nested members are created eagerly so deserialize can fill them in place; only sortCondList
   * starts null, meaning absent.
   */
  public AsnCpPfmMonObjIDList moList = new AsnCpPfmMonObjIDList();
  public TEAsnIntList processIDList = new TEAsnIntList();
  public AsnCpPfmCurDataFilter filter = new AsnCpPfmCurDataFilter();
  public AsnPfmSortCondList sortCondList = null;

  public AsnCpPfmGetCurDataReq() {
  }

  /**
   * BigInteger values are immutable, so sharing them is enough, while the two lists and the filter
   * are rebuilt through their own copy constructors so the copy gets new container objects.
   */
  public AsnCpPfmGetCurDataReq(AsnCpPfmGetCurDataReq arg)
  {
    this.userID = arg.userID;
    this.missionID = arg.missionID;
    this.bufID = arg.bufID;
    this.frmSize = arg.frmSize;

    this.moList = new AsnCpPfmMonObjIDList(arg.moList);

    this.processIDList = new TEAsnIntList(arg.processIDList);

    this.filter = new AsnCpPfmCurDataFilter(arg.filter);

    // Builds a new list only when the source has one, so an absent sortCondList stays null in
    // the copy.
    this.sortCondList = (arg.sortCondList == null) ? null : new AsnPfmSortCondList(arg.sortCondList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // serializeSequence opens the enclosing sequence and returns a marker that finishedBy uses to
    // close it; every member must be written between the two calls.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.missionID);
    enc.serializeInteger(this.bufID);
    enc.serializeInteger(this.frmSize);
    this.moList.serialize(enc);
    this.processIDList.serialize(enc);
    this.filter.serialize(enc);
    // Skipping a null list is what makes this member optional: after filter the stream then goes
    // straight to the end of the sequence.
    if (this.sortCondList != null)
      this.sortCondList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeInteger();
    this.missionID = dec.deserializeInteger();
    this.bufID = dec.deserializeInteger();
    this.frmSize = dec.deserializeInteger();
    this.moList.deserialize(dec);
    this.processIDList.deserialize(dec);
    this.filter.deserialize(dec);
    // The list is decoded only when isNextOptional returns false for the tag built from (0, 16);
    // otherwise nothing is consumed and sortCondList keeps whatever it held before, null on a
    // freshly built object.
    if (!(dec.isNextOptional(Decoder.buildTag(0, 16)))) {
      this.sortCondList = new AsnPfmSortCondList();
      this.sortCondList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // Output starts on the caller's current line and stops right after the closing brace with no
    // newline, so an enclosing printer supplies the indent and its own separator; children print
    // at indent + 2.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("userID = ");
    os.print(this.userID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("missionID = ");
    os.print(this.missionID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("bufID = ");
    os.print(this.bufID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("frmSize = ");
    os.print(this.frmSize.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("moList = ");
    this.moList.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("processIDList = ");
    this.processIDList.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("filter = ");
    this.filter.print(os, indent + 2);
    os.println(',');
    // With no sort list, the entry is left out and filter's trailing comma is the last thing
    // before the line break.
    if (this.sortCondList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("sortCondList = ");
      this.sortCondList.print(os, indent + 2);
    }
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
