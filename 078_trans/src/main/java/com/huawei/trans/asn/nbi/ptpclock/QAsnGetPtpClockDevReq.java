/*
 * Holds a request made of a user ID, a list of NE IDs and an optional search type. It is turned
 * into an encoded sequence through the Encoder and read back through the Decoder, and print gives
 * a text dump. serialize and deserialize walk the fields in the same order, so the two must change
 * together. The optional field is written and read under the tag built from (2, 0).
 */
package com.huawei.trans.asn.nbi.ptpclock;

import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;

public class QAsnGetPtpClockDevReq implements FStruct
{
  public int userID;
  public QAsnClockNEIDList neIDList = new QAsnClockNEIDList( );
  /**
   * -1 means the search type is absent: serialize leaves it out and print skips it.
   */
  public int poSearchType = -1;
  public QAsnGetPtpClockDevReq () { }
  public QAsnGetPtpClockDevReq (QAsnGetPtpClockDevReq arg) {
    userID = arg.userID;
    neIDList = new QAsnClockNEIDList( arg.neIDList);
    poSearchType = arg.poSearchType;
  }
  
  public void serialize (Encoder enc) throws FStruException {
    int seqNr = enc.serializeSequence();
    enc.serializeInteger (userID);
    neIDList.serialize(enc);
    // The implicit tag is set just before the integer is written, so it applies only to this
    // element.
    if (poSearchType != -1) {
      enc.setNextImplicit(Tags.buildTag(2, 0));
      enc.serializeInteger (poSearchType);
    }
    enc.finishedBy (seqNr);
  }
  
  public void deserialize (Decoder dec) throws FStruException {
    int seqNr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt();
    neIDList.deserialize(dec);
    // The integer is read unless isNextOptional returns true for the tag; in that case
    // poSearchType keeps its current value, which is -1 on a new object.
    if (!dec.isNextOptional(Tags.buildTag(2, 0))) {
      dec.setNextImplicit(Tags.buildTag(2, 0));
      poSearchType = dec.deserializeIntegerAsInt();
    }
    dec.finishedBy (seqNr);
  }
  public void print (PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: QAsnGetPtpClockDevReq --");
    os.println ("{ -- SEQUENCE --");
    for (ii = 0; ii<indent + 2; ++ii) os.print (' ');os.print ("userID = "); os.print (userID);
    os.println (',');
    for (ii = 0; ii<indent + 2; ++ii) os.print (' ');os.print ("neIDList = ");
    neIDList.print(os, indent + 2); os.println (',');
    if (poSearchType != -1) {
      for (ii = 0; ii<indent + 2; ++ii) os.print (' ');os.print ("poSearchType = ");os.print (poSearchType); }
    os.println ();
    for (ii = 0; ii<indent; ++ii) os.print (' ');
    os.print ('}');
  } 
  public void print (PrintStream os) { print (os, 0); } 
}
