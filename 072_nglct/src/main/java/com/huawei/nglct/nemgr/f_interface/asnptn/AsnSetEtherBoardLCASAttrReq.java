/*
 * Carries a request made of three big-integer identifiers and a list of board attributes, encoded
 * as one SEQUENCE in the order userID, neID, slotID, boardAttrList. deserialize reads the fields
 * back in that same order and fills the list that the field initializer creates. print lists the
 * same fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asnptn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetEtherBoardLCASAttrReq implements FStruct 
{
  public BigInteger userID;
  public BigInteger neID;
  public BigInteger slotID;
  public AsnSetEtherBoardLCASAttrReq() {
  }
  
  /**
   * The list becomes a new AsnBoardAttrList holding the same element objects as arg's, and the
   * identifiers are shared immutable BigInteger values.
   */
  public AsnSetEtherBoardLCASAttrReq(AsnSetEtherBoardLCASAttrReq arg) {
    this.userID = arg.userID;
    this.neID = arg.neID;
    this.slotID = arg.slotID;
    this.boardAttrList = new AsnBoardAttrList(arg.boardAttrList);
  }
  
  public void serialize(Encoder enc)  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(this.userID);
    
    enc.serializeInteger(this.neID);
    
    enc.serializeInteger(this.slotID);
    
    // The nested list opens and closes its own SEQUENCE OF inside this one, so it must come after
    // slotID here and in deserialize.
    this.boardAttrList.serialize(enc);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    this.userID = dec.deserializeInteger();
    
    this.neID = dec.deserializeInteger();
    
    this.slotID = dec.deserializeInteger();
    
    // Appends into the existing list, so reusing one request object for a second decode keeps the
    // earlier elements.
    this.boardAttrList.deserialize(dec);
    
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Created with the object so deserialize and print have a list to work on without a separate
   * setup call.
   */
  public AsnBoardAttrList boardAttrList = new AsnBoardAttrList();
  
  public void print(PrintStream os, int indent) {
    { os.println("{ -- SEQUENCE --");
     int ii;
    
      // Each identifier must be non-null before printing, because toString is called on it.
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("userID = "); os.print(this.userID.toString());
      os.println(',');
      
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("neID = "); os.print(this.neID.toString());
      os.println(',');
      
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("slotID = "); os.print(this.slotID.toString());
      os.println(',');
      
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("boardAttrList = "); this.boardAttrList.print(os,indent+2);
      os.println();
      
      for(ii=0;ii<indent;ii++) os.print(' '); os.print('}');}
  }
  
  public void print(PrintStream os) { print(os,0); }
}
