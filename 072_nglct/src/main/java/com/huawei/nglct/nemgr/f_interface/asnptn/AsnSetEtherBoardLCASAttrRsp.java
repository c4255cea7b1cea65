/*
 * Carries a reply made of a return block, two big-integer identifiers and a list of board
 * attributes, encoded as one SEQUENCE with result first. Encoding and decoding walk the fields in
 * the same order. print renders them with the nested result and list indented two spaces deeper
 * than the caller's indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnptn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetEtherBoardLCASAttrRsp implements FStruct 
{
  public BigInteger neID;
  public BigInteger slotID;
  public AsnSetEtherBoardLCASAttrRsp() {
  }
  
  /**
   * Builds a new return block and a new list over the same AsnBoardAttr elements. Editing an
   * element through either object shows in both, while adding or removing elements does not.
   */
  public AsnSetEtherBoardLCASAttrRsp(AsnSetEtherBoardLCASAttrRsp arg) {
    this.result = new AsnSingleReturn(arg.result);
    this.neID = arg.neID;
    this.slotID = arg.slotID;
    this.boardAttrList = new AsnBoardAttrList(arg.boardAttrList);
  }
  
  public void serialize(Encoder enc)  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    this.result.serialize(enc);
    
    enc.serializeInteger(this.neID);
    
    enc.serializeInteger(this.slotID);
    
    this.boardAttrList.serialize(enc);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    // result and boardAttrList are filled in place and so must be non-null, while the two
    // identifiers are replaced by freshly decoded values.
    this.result.deserialize(dec);
    
    this.neID = dec.deserializeInteger();
    
    this.slotID = dec.deserializeInteger();
    
    // Appends after any elements already in the list.
    this.boardAttrList.deserialize(dec);
    
    dec.finishedBy(seq_nr);
  }
  
  public AsnSingleReturn result = new AsnSingleReturn();
  public AsnBoardAttrList boardAttrList = new AsnBoardAttrList();
  
  public void print(PrintStream os, int indent) {
    { os.println("{ -- SEQUENCE --");
     int ii;
    
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("result = "); this.result.print(os,indent+2);
      os.println(',');
      
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("neID = "); os.print(this.neID.toString());
      os.println(',');
      
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("slotID = "); os.print(this.slotID.toString());
      os.println(',');
      
      // The list prints at indent plus two and puts its own elements two further in: with indent 0
      // the elements start four spaces in.
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("boardAttrList = "); this.boardAttrList.print(os,indent+2);
      os.println();
      
      for(ii=0;ii<indent;ii++) os.print(' '); os.print('}');}
  }
  
  public void print(PrintStream os) { print(os,0); }
}
