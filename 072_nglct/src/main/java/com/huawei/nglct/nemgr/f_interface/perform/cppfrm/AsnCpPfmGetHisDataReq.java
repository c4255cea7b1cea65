/*
 * Holds a request for history performance data as one encoded sequence. It carries the same
 * leading members as the current-data request, with a history filter in place of the current one,
 * plus a trailing saveHisData integer after the optional sort-condition list. serialize and
 * deserialize share one fixed member order; sortCondList is written only when non-null and read
 * only when the decoder's lookahead allows, and saveHisData always follows it. print shows the
 * members as indented text.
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
public class AsnCpPfmGetHisDataReq implements FStruct
{
  public BigInteger userID;
  public BigInteger missionID;
  public BigInteger bufID;
  public BigInteger frmSize;
  public AsnCpPfmMonObjIDList moList = new AsnCpPfmMonObjIDList();
  public TEAsnIntList processIDList = new TEAsnIntList();
  public AsnCpPfmHisDataFilter filter = new AsnCpPfmHisDataFilter();
  /**
   * Null means no sort conditions; serialize then leaves the member out of the encoding.
   */
  public AsnPfmSortCondList sortCondList = null;
  /**
   * Always encoded last, after the optional sort list.
   */
  public BigInteger saveHisData;

  public AsnCpPfmGetHisDataReq() 
  {
  }

  /**
   * Integers, including saveHisData, are shared because BigInteger is immutable; the lists and the
   * filter are rebuilt through their own copy constructors.
   */
  public AsnCpPfmGetHisDataReq(AsnCpPfmGetHisDataReq arg)
  {
    this.userID = arg.userID;
    this.missionID = arg.missionID;
    this.bufID = arg.bufID;
    this.frmSize = arg.frmSize;

    this.moList = new AsnCpPfmMonObjIDList(arg.moList);

    this.processIDList = new TEAsnIntList(arg.processIDList);

    this.filter = new AsnCpPfmHisDataFilter(arg.filter);

    this.sortCondList = new AsnPfmSortCondList(arg.sortCondList);
    this.saveHisData = arg.saveHisData;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The marker from serializeSequence must be passed to finishedBy once all members, including
    // saveHisData, are written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.missionID);
    enc.serializeInteger(this.bufID);
    enc.serializeInteger(this.frmSize);
    this.moList.serialize(enc);
    this.processIDList.serialize(enc);
    this.filter.serialize(enc);
    if (this.sortCondList != null)
      this.sortCondList.serialize(enc);
    // saveHisData is written whether or not the sort list was, so the decoder always finds it as
    // the last integer of the sequence.
    enc.serializeInteger(this.saveHisData);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeInteger();
    this.missionID = dec.deserializeInteger();
    this.bufID = dec.deserializeInteger();
    this.frmSize = dec.deserializeInteger();
    this.moList.deserialize(dec);
    this.processIDList.deserialize(dec);
    this.filter.deserialize(dec);
    // The list is decoded only when isNextOptional returns false for the tag built from (0, 16);
    // otherwise nothing is consumed and sortCondList keeps its previous value, null on a fresh
    // object.
    if (!(dec.isNextOptional(Decoder.buildTag(0, 16)))) {
      this.sortCondList = new AsnPfmSortCondList();
      this.sortCondList.deserialize(dec);
    }
    // Read after the optional check so that it lines up with the trailing integer written by
    // serialize in both the with-list and without-list cases.
    this.saveHisData = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // Every integer field, saveHisData included, must be non-null, as each is printed through
    // toString; nested members print at indent + 2.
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
    if (this.sortCondList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("sortCondList = ");
      this.sortCondList.print(os, indent + 2);
    }
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("saveHisData = ");
    os.print(this.saveHisData.toString());
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
