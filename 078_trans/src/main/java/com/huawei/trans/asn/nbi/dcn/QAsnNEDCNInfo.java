/*
 * Holds the DCN settings of one network element: four integers, a port index list and an optional
 * name-value list, encoded as one sequence. Fields are written and read in declaration order. Only
 * poExAttrList is optional, and both sides mark it with an implicit tag built from (2, 0) so the
 * decoder can tell whether it is present. print follows the same order and omits the optional list
 * when it is null.
 */
package com.huawei.trans.asn.nbi.dcn;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;

public class QAsnNEDCNInfo implements FStruct 
{ 
  public QAsnNEDCNInfo () {} 

  /**
   * portDcnInfoList is copied unconditionally, so arg.portDcnInfoList must not be null.
   */
  public QAsnNEDCNInfo (QAsnNEDCNInfo arg) {
    neID = arg.neID;
    ethVlanID = arg.ethVlanID;
    ethBandWidth = arg.ethBandWidth;
    ifPortBandWidth = arg.ifPortBandWidth;
    portDcnInfoList = new QAsnPortIndexList(arg.portDcnInfoList);
    /* optional field: an absent list stays absent */
    poExAttrList = arg.poExAttrList == null ? null : new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
    
  } 
  /**
   * @see FStruct#serialize
   */
  public void serialize (Encoder enc)
        throws FStruException
  { 
    int seqNr = enc.serializeSequence();
    enc.serializeInteger( neID );
    enc.serializeInteger( ethVlanID );
    enc.serializeInteger( ethBandWidth );
    enc.serializeInteger( ifPortBandWidth );
    portDcnInfoList.serialize(enc);
    // A null list is simply left out of the encoding. The implicit tag set just before serialize
    // replaces the list's own tag, so the reader can recognise it by tag (2, 0).
    if (poExAttrList != null) {
      enc.setNextImplicit(Tags.buildTag( 2, 0 ) );
      poExAttrList.serialize(enc);
    }   
    
    enc.finishedBy( seqNr );
    return;
  } 

  /**
   * @see FStruct#deserialize
   */
  public void deserialize (Decoder dec)
        throws FStruException
  { 
    int seqNr = dec.deserializeSequence();
    /*  neID  */
    neID = dec.deserializeIntegerAsInt();
    /*  ethVlanID  */
    ethVlanID = dec.deserializeIntegerAsInt();
    /*  ethBandWidth  */
    ethBandWidth = dec.deserializeIntegerAsInt();
    /*  ifPortBandWidth  */
    ifPortBandWidth = dec.deserializeIntegerAsInt();
    /*  portDcnInfoList  */
    portDcnInfoList.deserialize(dec);
    // When isNextOptional reports false for tag (2, 0), a fresh list is created and read under
    // that implicit tag. Otherwise poExAttrList is not assigned: it stays null on a new object but
    // keeps any earlier value on a reused one.
    if (!dec.isNextOptional(Tags.buildTag( 2, 0 ))) 
    {
       poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
       dec.setNextImplicit(Tags.buildTag( 2, 0 ));
       poExAttrList.deserialize(dec);
    } 
    
    dec.finishedBy( seqNr );
    return;
  } 

  public void print (PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnNEDCNInfo --");
    os.println("{ -- SEQUENCE --");

    int ii;
    /*  neID  */
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    /*  ethVlanID  */
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ethVlanID = ");
    os.print(ethVlanID);
    os.println(',');
    /*  ethBandWidth  */
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ethBandWidth = ");
    os.print(ethBandWidth);
    os.println(',');
    /*  ifPortBandWidth  */
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("ifPortBandWidth = ");
    os.print(ifPortBandWidth);
    os.println(',');
    /*  portDcnInfoList  */
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("portDcnInfoList = ");
    portDcnInfoList.print (os, indent + 2);
    os.println(',');
    /* poExAttrList */
    if (poExAttrList != null) {
       for (ii=0; ii<indent+2; ii++) os.print(' ');
       os.print("poExAttrList = ");
       poExAttrList.print(os, indent+2);
    }   
    // This newline ends the poExAttrList line when that list was printed, or stands as an empty
    // line after the portDcnInfoList line when it was not.
    os.println();

    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
    return;
  }

  public void print (PrintStream os)
  {
    print (os, 0);  return;
  }
public int neID;
public int ethVlanID;
public int ethBandWidth;
public int ifPortBandWidth;
public QAsnPortIndexList portDcnInfoList = new QAsnPortIndexList();
public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList;
}
