/*
 * Represents one search result entry: two byte strings, a session record, two tunnel records, then
 * two optional fields, poExAttrList and poToID, each under its own implicit tag built from (2,0)
 * and (2,1). serialize writes, and deserialize reads, the fields in exactly this order, with the
 * nested records encoding themselves in place on the shared encoder or decoder. Optional fields
 * count as absent when null and are then skipped by serialize and print. print nests each record's
 * dump at indent+2 and toString returns that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSearchUserInfo implements FStruct 
{
	 public byte[] userID;
	  public byte[] haap;
	  /**
	   * session and both tunnels are never null after either constructor, so serialize,
	   * deserialize and print call them without checks.
	   */
	  public QAsnSessionType session;
	  public QAsnTunnelInfoType dslTunnel;
	  public QAsnTunnelInfoType lteTunnel;
	  // OPTIONAL
	  public QAsnNVSList poExAttrList;
	  // OPTIONAL
	  public byte[] poToID;

	  public QAsnSearchUserInfo() {
	    userID = null;
	    haap = null;
	    session = new QAsnSessionType();
	    dslTunnel = new QAsnTunnelInfoType();
	    lteTunnel = new QAsnTunnelInfoType();
	    poExAttrList = null;
	    poToID = null;
	  }

	  /**
	   * userID and haap must be non-null in arg, since their lengths are read; they and poToID are
	   * copied into new arrays.
	   */
	  public QAsnSearchUserInfo(QAsnSearchUserInfo arg) {
	    userID = new byte[arg.userID.length];
	    System.arraycopy(arg.userID,0,userID,0,arg.userID.length);
	    haap = new byte[arg.haap.length];
	    System.arraycopy(arg.haap,0,haap,0,arg.haap.length);
	    session = new QAsnSessionType(arg.session);
	    dslTunnel = new QAsnTunnelInfoType(arg.dslTunnel);
	    lteTunnel = new QAsnTunnelInfoType(arg.lteTunnel);
	    poExAttrList = null;
	    // Each optional field is copied only when arg has it; otherwise it stays null and remains
	    // absent in the copy.
	    if (arg.poExAttrList != null) {
	      poExAttrList = new QAsnNVSList(arg.poExAttrList);
	    }
	    poToID = null;
	    if (arg.poToID != null) {
	      poToID = new byte[arg.poToID.length];
	      System.arraycopy(arg.poToID,0,poToID,0,arg.poToID.length);
	    }
	  }

	  public void serialize(Encoder enc) throws FStruException {
	    int seq_nr = enc.serializeSequence();
	    enc.serializeOctetString(userID);
	    enc.serializeOctetString(haap);
	    session.serialize(enc);
	    dslTunnel.serialize(enc);
	    lteTunnel.serialize(enc);
	    // The two optional fields use different tags, so when only one is present the decoder can
	    // still tell which one it is.
	    if(poExAttrList != null) {
	      enc.setNextImplicit(Encoder.buildTag(2,0));
	      poExAttrList.serialize(enc);
	    }
	    if(poToID != null) {
	      enc.setNextImplicit(Encoder.buildTag(2,1));
	      enc.serializeOctetString(poToID);
	    }
	    enc.finishedBy(seq_nr);
	  }

	  public void deserialize(Decoder dec) throws FStruException {
	    int seq_nr = dec.deserializeSequence();
	    userID = dec.deserializeOctetString();
	    haap = dec.deserializeOctetString();
	    session.deserialize(dec);
	    dslTunnel.deserialize(dec);
	    lteTunnel.deserialize(dec);
	    // Each present optional field is read under the same tag serialize used, checked in the
	    // order (2,0) then (2,1) to match the write order.
	    if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
	      poExAttrList = new QAsnNVSList();
	      dec.setNextImplicit(Decoder.buildTag(2,0));
	      poExAttrList.deserialize(dec);
	    }
	    // When poToID is not present it keeps its current value, null on a new object.
	    if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
	      dec.setNextImplicit(Decoder.buildTag(2,1));
	      poToID = dec.deserializeOctetString();
	    }
	    dec.finishedBy(seq_nr);
	  }

	  public void print(PrintStream os,int indent) {
	    os.println("{ -- SEQUENCE --");
	    int ii;
	    for(ii=0;ii<indent+2;ii++) os.print(' ');
	    os.print("userID = ");
	    os.print(FStruFormat.convertToString(userID));
	    os.println(',');
	    for(ii=0;ii<indent+2;ii++) os.print(' ');
	    os.print("haap = ");
	    os.print(FStruFormat.convertToString(haap));
	    os.println(',');
	    for(ii=0;ii<indent+2;ii++) os.print(' ');
	    os.print("session = ");
	    session.print(os,indent+2);
	    os.println(',');
	    for(ii=0;ii<indent+2;ii++) os.print(' ');
	    os.print("dslTunnel = ");
	    dslTunnel.print(os,indent+2);
	    os.println(',');
	    for(ii=0;ii<indent+2;ii++) os.print(' ');
	    os.print("lteTunnel = ");
	    lteTunnel.print(os,indent+2);
	    os.println(',');
	    // An absent optional field prints no line at all.
	    if(poExAttrList != null) {
	      for(ii=0;ii<indent+2;ii++) os.print(' ');
	      os.print("poExAttrList = ");
	      poExAttrList.print(os,indent+2);
	      os.println(',');
	    }
	    if(poToID != null) {
	      for(ii=0;ii<indent+2;ii++) os.print(' ');
	      os.print("poToID = ");
	      os.print(FStruFormat.convertToString(poToID));
	      os.println();
	    }
	    for(ii=0;ii<indent;ii++) os.print(' ');
	    os.print('}');
	  }

	  public void print(PrintStream os) {
	    print(os,0);
	  }

	  public String toString() {
	    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	    java.io.PrintStream ps = new java.io.PrintStream(baos);
	    print(ps);
	    ps.close();
	    return baos.toString();
	  }
}
