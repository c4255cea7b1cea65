package com.huawei.network.qasn.m_q_checkhealth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 SEQUENCE with one mandatory INTEGER followed by two optional INTEGERs; a null field means
 * absent on the wire.
 */
public class QAsnCheckHealthItem implements FStruct
{

  /**
   *Java mapping OF ASN.1 INTEGER domain
   */
    public int itemID  = -1;
  
  /**
   *Java mapping OF ASN.1 INTEGER domain
   */
    public Integer isAbnormal  = null;
  
  /**
   *Java mapping OF ASN.1 INTEGER domain
   */
    public Integer thrvalue  = null;




  /**
   * Constructor: Initialize member variable
   *<p>
   */
  public QAsnCheckHealthItem()
  {
      return;
  }

  /**
   * Copy constructor
   *<p>
   */
  public QAsnCheckHealthItem(QAsnCheckHealthItem arg)
  {

      itemID = arg.itemID;
    
    
    
      // Integer is immutable, so sharing the reference gives an independent copy; a null source
      // leaves the field null.
      if (arg.isAbnormal!= null) {
      isAbnormal = arg.isAbnormal;
    } 
    
      if (arg.thrvalue!= null) {
      thrvalue = arg.thrvalue;
    } 
    
  }

 

  /**
   * Method to serialize struct
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(itemID));
    
    
    // Optional fields are written only when set, each under its own implicit context tag so the
    // decoder can tell them apart.
    if (isAbnormal!= null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(isAbnormal.intValue()));
    }
    
    
    if (thrvalue!= null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(thrvalue.intValue()));
    }
    
        enc.finishedBy(seq_nr);
  }

  /**
   * Method to deserialize struct
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

// If the decoder returns null, itemID keeps its previous value, which is -1 on a fresh object.
BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      itemID = bi.intValue();
    
      // Tag numbers and order must match serialize; on a mismatch the field is decoded into the
      // wrong member or left null.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
       { 
      // Presetting 0 means a present field whose integer decodes as null reads as 0, not null.
      isAbnormal = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if (null != bi)
        isAbnormal = bi.intValue();
        } 
    
      if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
       { 
      thrvalue = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      bi = dec.deserializeInteger();
      if (null != bi)
        thrvalue = bi.intValue();
        } 
    
    dec.finishedBy(seq_nr);
  }

  /**
   * Method to print out textual representation of the object
   */
  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --"); //SEQUENCE


        // The print methods place the comma after every field except the last printed one.
        for (ii=0; ii<indent + 2; ii++) { os.print(' '); }; os.print("itemID = ");

        os.print(itemID);

        os.println(',');



    if (isAbnormal!= null) {  //not NULL
        for (ii=0; ii<indent + 2; ii++) { os.print(' '); }; os.print("isAbnormal = ");

        os.print(isAbnormal.toString());

        os.println(',');

    } 



    if (thrvalue!= null) {  //not NULL
        for (ii=0; ii<indent + 2; ii++) { os.print(' '); }; os.print("thrvalue = ");

        os.print(thrvalue.toString());

        os.println();

    } 



    for (ii=0; ii<indent; ii++) { os.print(' '); }; os.print('}');
  }

  /**
   * Method to send textual representation of the object to the given stream
   */
  public void print(PrintStream os) { print(os, 0); };

  /**
   * Method to return textual representation of the object
   */
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
