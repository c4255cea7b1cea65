package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Sequence of three optional fields, each written only when non-null under its own implicit tag,
 * so null means absent on the wire.
 */
public class QAsnDSParam implements FStruct{

  public  Integer poisTrust8021p = null;

  public  Integer poOperMask = null;

  public  QAsnNVSList poExAttrList = null;


  /**
   * Create a new empty object
   */
  public QAsnDSParam() {
  }

  /** create a deep copy of arg 
   * @param arg the object to copy
   */
  public QAsnDSParam(QAsnDSParam arg) {
    if (arg.poisTrust8021p != null ) {
      poisTrust8021p=arg.poisTrust8021p;
    }
    if (arg.poOperMask != null ) {
      poOperMask=arg.poOperMask;
    }
    if (arg.poExAttrList != null ) {
      poExAttrList=new QAsnNVSList(arg.poExAttrList);
    }
  }

 
  /* encode this structure using the FStruct-encoder.
   * @param enc the encoder to use. Wrong use will result in invalid
   *            encoding without warning.
   */
  public void serialize(Encoder enc) 
    throws FStruException {
    int seq_nr=enc.serializeSequence();
    
    // Tags 2,0 to 2,2 must match those in deserialize, or fields are read back into the wrong
    // member or skipped.
    if (poisTrust8021p != null ) { 
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(BigInteger.valueOf(poisTrust8021p.intValue()));
    }
    
    if (poOperMask != null ) { 
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    
    if (poExAttrList != null ) { 
      enc.setNextImplicit(Encoder.buildTag(2,2));
      poExAttrList.serialize(enc);
    }
    


    enc.finishedBy(seq_nr);
  }
  

 /** method to recover the data from the ByteArray using
   * the FStruct-decoder.
   * @param dec to decoder to use. Wrong use will result in exception
   *            or bad decoding
   * @exception FStruException if the data in the bytestream 
   *            does not correspond to encoding rules
   */
  public  void deserialize(Decoder dec)
    throws FStruException {
    BigInteger bi;
    int seq_nr=dec.deserializeSequence();
    
    // A field counts as present when the next tag matches; the zero set first stays if the decoder
    // returns null for the integer.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      poisTrust8021p=new Integer(0);    
      
      dec.setNextImplicit(Decoder.buildTag(2,0));
      
      bi=dec.deserializeInteger();
      if(null!=bi) {
        // Values outside the int range lose their high bits here, since intValue keeps only the
        // low 32 bits.
        poisTrust8021p=bi.intValue();
      }
      
    }
    
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      poOperMask=new Integer(0);    
      
      dec.setNextImplicit(Decoder.buildTag(2,1));
      
      bi=dec.deserializeInteger();
      if(null!=bi) {
        poOperMask=bi.intValue();
      }
      
    }
    
    // Decoding fills a fresh list, so an earlier value is replaced rather than extended.
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
      poExAttrList=new QAsnNVSList(); 
      
      dec.setNextImplicit(Decoder.buildTag(2,2));
      
      poExAttrList.deserialize(dec);
      
    }
    

    // Closes the sequence opened above; fields not set here keep whatever they held before
    // decoding.
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Every printed field ends with a comma except the list, which ends with a bare newline.
   */
  public void print(PrintStream os,int indent) {
    os.println("{ -- SEQUENCE --");
    if (poisTrust8021p != null) { 
      for (int ii=0; ii < (indent+2); ii++) {
        os.print(' ');
      }
      os.print("poisTrust8021p = ");
      os.print(poisTrust8021p.toString());
      os.println(',');
    }
    
    if (poOperMask != null) { 
      for (int ii=0; ii < (indent+2); ii++) {
        os.print(' ');
      }
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }
    
    if (poExAttrList != null) { 
      for (int ii=0; ii < (indent+2); ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os,indent+2);
      os.println();
    }

    for (int ii=0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os,0);
  }
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps=new PrintStream(baos);
    print(ps);
    ps.close();
    return(baos.toString());
  }


}
