package com.huawei.network.qasn.m_q_checkhealth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE of three mandatory fields written in a fixed order: userID, itemList, missionID.
 */
public class QAsnCheckHealthReq implements FStruct
{

  /**
   *Java mapping OF ASN.1 INTEGER domain
   */
    public int userID  = -1;
  
  /**
   * Never null by default; serialize and print dereference it without a check.
   */
  public QAsnCheckHealthItemList itemList = new QAsnCheckHealthItemList();
    /**
   *Java mapping OF ASN.1 INTEGER domain
   */
    public int missionID  = -1;





  /**
   * Constructor: Initialize member variable
   *<p>
   */
  public QAsnCheckHealthReq()
  {
      return;
  }

  /**
   * Copy constructor
   *<p>
   */
  public QAsnCheckHealthReq(QAsnCheckHealthReq arg)
  {

      userID = arg.userID;
    
    // Builds a new list, but the items in it are the same objects as in the source list.
    itemList = new QAsnCheckHealthItemList(arg.itemList);
    
      missionID = arg.missionID;
    
    
  }

 

  /**
   * Method to serialize struct
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    // Each field is written without a tag, so the decoder depends on this exact order.
    enc.serializeInteger(BigInteger.valueOf(userID));
    
    
    itemList.serialize(enc);
    
    
    enc.serializeInteger(BigInteger.valueOf(missionID));
    
        enc.finishedBy(seq_nr);
  }

  /**
   * Method to deserialize struct
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      userID = bi.intValue();
    
    // Decodes into the existing list, adding to whatever it already holds.
    itemList.deserialize(dec);
    
// If the decoder returns null, missionID keeps its previous value, which is -1 on a fresh object.
bi = dec.deserializeInteger();
    if (null != bi)
      missionID = bi.intValue();
    
    dec.finishedBy(seq_nr);
  }

  /**
   * Method to print out textual representation of the object
   */
  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --"); //SEQUENCE


        for (ii=0; ii<indent + 2; ii++) { os.print(' '); }; os.print("userID = ");

        os.print(userID);

        os.println(',');



    for (ii=0; ii<indent + 2; ii++) { os.print(' '); }; os.print("itemList = ");

    itemList.print(os, indent + 2);
    os.println(',');



        for (ii=0; ii<indent + 2; ii++) { os.print(' '); }; os.print("missionID = ");

        os.print(missionID);

        os.println();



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
