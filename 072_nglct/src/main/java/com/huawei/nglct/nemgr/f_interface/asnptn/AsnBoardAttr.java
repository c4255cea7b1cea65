/*
 * Holds one board attribute record, a return block plus two big-integer values, and moves it to
 * and from an encoded SEQUENCE through the Encoder and Decoder. serialize and deserialize walk the
 * fields in the same order: result first, then boardAttrID, then intValue. Keeping that order lets
 * each side read what the other wrote, and print renders the same fields as indented text.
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
public class AsnBoardAttr implements FStruct 
{
  public BigInteger boardAttrID;
  public BigInteger intValue;
  public AsnBoardAttr() {
  }
  
  /**
   * Builds a fresh AsnSingleReturn from arg's, while the two BigInteger values are shared, which
   * is harmless because BigInteger is immutable.
   */
  public AsnBoardAttr(AsnBoardAttr arg) {
    this.result = new AsnSingleReturn(arg.result);
    this.boardAttrID = arg.boardAttrID;
    this.intValue = arg.intValue;
  }
  
  public void serialize(Encoder enc)  throws FStruException
  {
    // The number returned here opens the SEQUENCE and must be passed to finishedBy once every
    // field has been written.
    int seq_nr = enc.serializeSequence();
    
    this.result.serialize(enc);
    
    enc.serializeInteger(this.boardAttrID);
    
    enc.serializeInteger(this.intValue);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    this.result.deserialize(dec);
    
    this.boardAttrID = dec.deserializeInteger();
    
    this.intValue = dec.deserializeInteger();
    
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Created with the object so deserialize can fill it in place; setting it to null makes
   * serialize, deserialize and print throw NullPointerException.
   */
  public AsnSingleReturn result = new AsnSingleReturn();
  
  /**
   * Nothing is printed before the opening brace and no newline follows the closing one, so a
   * caller can place the output after a label. With indent 0 the fields sit two spaces in and the
   * brace at column zero. Both BigInteger fields must be non-null, since toString is called on
   * them.
   */
  public void print(PrintStream os, int indent) {
    { os.println("{ -- SEQUENCE --");
     int ii;
    
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("result = "); this.result.print(os,indent+2);
      os.println(',');
      
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("boardAttrID = "); os.print(this.boardAttrID.toString());
      os.println(',');
      
      for(ii=0;ii<indent+2;ii++) os.print(' '); os.print("intValue = "); os.print(this.intValue.toString());
      os.println();
      
      for(ii=0;ii<indent;ii++) os.print(' '); os.print('}');}
  }
  
  public void print(PrintStream os) { print(os,0); }
}
