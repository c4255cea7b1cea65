/*
 * Request that sets QoS for several links: userID and neID followed by an AsnPTNQinqLnkQosList,
 * encoded as one SEQUENCE in that order. serialize and deserialize keep the same order, decoding
 * the list into the object made by the constructor. print writes the three fields as an indented
 * block, with the nested list indented two more columns.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNSetQinqLinkQosReq implements FStruct {
  public BigInteger userID;
  
  public BigInteger neID;
  
  public AsnPTNQinqLnkQosList qosList;
  
  public AsnPTNSetQinqLinkQosReq() {
    this.qosList = new AsnPTNQinqLnkQosList();
  }
  
  public AsnPTNSetQinqLinkQosReq(AsnPTNSetQinqLinkQosReq arg) {
    this.userID = arg.userID;
    this.neID = arg.neID;
    // A new list is built, but it refers to the same AsnPTNQinqLnkQos entries as arg.qosList.
    this.qosList = new AsnPTNQinqLnkQosList(arg.qosList);
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    enc.serializeInteger(this.neID);
    this.qosList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.userID = dec.deserializeInteger();
    this.neID = dec.deserializeInteger();
    // Appends decoded entries to qosList, so a reused request object keeps any entries it already
    // held.
    this.qosList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    // Plain loops give the same layout as the other print methods: indent + 2 spaces before each
    // field, e.g. two at indent 0, and the closing brace at indent.
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("userID = ");
    os.print(this.userID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("neID = ");
    os.print(this.neID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' '); 
    os.print("qosList = ");
    this.qosList.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' '); 
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
}
