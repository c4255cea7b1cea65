/*
 * Carries a request for creating a dynamic view as one encodable sequence: eight mandatory fields,
 * then eight optional fields that are null when absent. serialize writes the mandatory fields in
 * declaration order and then each non-null optional field under its own implicit tag. deserialize
 * reads them back in that same order, so serialize, deserialize and print must keep the field
 * order in step. The copy constructor duplicates the byte arrays, and toString captures what print
 * renders.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmsIfCreateDynamicViewReq implements FStruct
{
 /**
  * Mandatory fields have no default. print calls toString on the integer ones, and the copy
  * constructor reads the length of both byte arrays, so all of them must be set before either is
  * used.
  */
 public BigInteger iUserID;
 public BigInteger iParentViewID;
 public byte[] szViewLabel;
 public BigInteger iViewType;
 public BigInteger iCreateType;
 public BigInteger iProcID;
 public byte[] szTopoTreeSubMapID;
 public BigInteger iDisplayMode;

  
 /**
  * Optional fields: null leaves a field out of the encoding and out of print output. Each one's
  * tag number follows its position here, from 0 for iViewID to 7 for szSubmapBackgroud.
  */
 public BigInteger iViewID = null;
 public BigInteger iBaseViewID = null;
 public AsnSubmapTab oRootSubmap = null;
 public BigInteger iFilterTree = null;
 public BigInteger iIsFix = null;
 public BigInteger iDmProc = null;
 public byte[] szComment = null;
 public byte[] szSubmapBackgroud = null;
 
 public AsnEmsIfCreateDynamicViewReq() {
  super(); 
 }

 /**
  * BigInteger values are immutable, so the copy shares them. Each byte array is copied into a new
  * array of the same length, so later writes into the source's arrays do not reach this copy.
  * arg.szViewLabel and arg.szTopoTreeSubMapID must be non-null, because their lengths are read
  * without a check.
  */
 public AsnEmsIfCreateDynamicViewReq(AsnEmsIfCreateDynamicViewReq arg)
 {
  iUserID = arg.iUserID;
  iParentViewID = arg.iParentViewID;
  szViewLabel = new byte[arg.szViewLabel.length];
  System.arraycopy(arg.szViewLabel, 0, szViewLabel, 0, arg.szViewLabel.length);
  iViewType = arg.iViewType;
  iCreateType = arg.iCreateType;
  iProcID = arg.iProcID;
  szTopoTreeSubMapID = new byte[arg.szTopoTreeSubMapID.length];
  System.arraycopy(arg.szTopoTreeSubMapID, 0, szTopoTreeSubMapID, 0, arg.szTopoTreeSubMapID.length);
  iDisplayMode = arg.iDisplayMode;
  if(arg.iViewID != null){
	  iViewID =  arg.iViewID;
  }
  if(arg.iBaseViewID != null){
	  iBaseViewID =  arg.iBaseViewID;
  }
  if(arg.oRootSubmap != null){
	  // The nested submap is built through its own copy constructor rather than shared by
	  // reference.
	  oRootSubmap = new AsnSubmapTab(arg.oRootSubmap);
  }
  if(arg.iFilterTree != null){
	  iFilterTree =  arg.iFilterTree;
  }
  if(arg.iIsFix != null){
	  iIsFix =  arg.iIsFix;
  }
  if(arg.iDmProc != null){
	  iDmProc =  arg.iDmProc;
  }
  if(arg.szComment != null){
	  szComment = new byte[arg.szComment.length];
	  System.arraycopy(arg.szComment, 0, szComment, 0, arg.szComment.length);
  }
  if(arg.szSubmapBackgroud != null){
	  szSubmapBackgroud = new byte[arg.szSubmapBackgroud.length];
	  System.arraycopy(arg.szSubmapBackgroud, 0, szSubmapBackgroud, 0, arg.szSubmapBackgroud.length);
  }
 }

 /**
  * Every field is written between the sequence opened here and finishedBy with the returned
  * number, so any new field must go between those two calls.
  */
 public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iUserID);
    enc.serializeInteger(iParentViewID);
    enc.serializeOctetString(szViewLabel);
    enc.serializeInteger(iViewType);
    enc.serializeInteger(iCreateType);
    enc.serializeInteger(iProcID);
    enc.serializeOctetString(szTopoTreeSubMapID);
    enc.serializeInteger(iDisplayMode);
    if(iViewID != null) {
    	  // setNextImplicit applies to the value written next, so it must come directly before
    	  // that value; here the integer is written under tag [0].
    	  enc.setNextImplicit(Encoder.buildTag(2, 0));//[0]
          enc.serializeInteger(iViewID);
    }
    if(iBaseViewID != null) {
  	  enc.setNextImplicit(Encoder.buildTag(2, 1));
        enc.serializeInteger(iBaseViewID);
    }
    if(oRootSubmap != null) {
  	  // The tag is set before the nested serialize call so that the submap's own sequence is
  	  // written under tag [2].
  	  enc.setNextImplicit(Encoder.buildTag(2, 2));
        oRootSubmap.serialize(enc);
    }
    if(iFilterTree != null) {
  	  enc.setNextImplicit(Encoder.buildTag(2, 3));
        enc.serializeInteger(iFilterTree);
    }
    if(iIsFix != null) {
  	  enc.setNextImplicit(Encoder.buildTag(2, 4));
        enc.serializeInteger(iIsFix);
    }
    if(iDmProc != null) {
  	  enc.setNextImplicit(Encoder.buildTag(2, 5));
        enc.serializeInteger(iDmProc);
    }
    if(szComment != null) {
  	  enc.setNextImplicit(Encoder.buildTag(2, 6));
        enc.serializeOctetString(szComment);
    }
    if(szSubmapBackgroud != null) {
	      enc.setNextImplicit(Encoder.buildTag(2, 7));
	        enc.serializeOctetString(szSubmapBackgroud);
	    }
    enc.finishedBy(seq_nr);
 }

 /**
  * An optional field is read only when isNextOptional returns false for its tag. Otherwise the
  * field keeps its current value, so decoding into a reused object can leave an older value in
  * place for a tag that is absent from the input.
  */
 public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iUserID = dec.deserializeInteger();
    iParentViewID = dec.deserializeInteger();
    szViewLabel = dec.deserializeOctetString();
    iViewType = dec.deserializeInteger();
    iCreateType = dec.deserializeInteger();
    iProcID = dec.deserializeInteger();
    szTopoTreeSubMapID = dec.deserializeOctetString();
    iDisplayMode = dec.deserializeInteger();
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
  	  dec.setNextImplicit(Decoder.buildTag(2, 0));
        this.iViewID = dec.deserializeInteger();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
	  dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.iBaseViewID = dec.deserializeInteger();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
    	// The submap is created only when its tag is present, so oRootSubmap stays null otherwise.
    	oRootSubmap = new AsnSubmapTab();
	    dec.setNextImplicit(Decoder.buildTag(2, 2));
      oRootSubmap.deserialize(dec);
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
  	  dec.setNextImplicit(Decoder.buildTag(2, 3));
        this.iFilterTree = dec.deserializeInteger();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
    	  dec.setNextImplicit(Decoder.buildTag(2, 4));
	        this.iIsFix = dec.deserializeInteger();
	    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 5))) {
    	  dec.setNextImplicit(Decoder.buildTag(2, 5));
	        this.iDmProc = dec.deserializeInteger();
	    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 6))) {
    	  dec.setNextImplicit(Decoder.buildTag(2, 6));
	        this.szComment = dec.deserializeOctetString();
	    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 7))) {
  	  dec.setNextImplicit(Decoder.buildTag(2, 7));
        this.szSubmapBackgroud = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
 }


 /**
  * Writes one line per field, indented by indent+2 spaces, and puts the closing brace at indent
  * spaces with no final newline. For example, with indent 0 and iUserID equal to 5, the first
  * field line is two spaces followed by "iUserID = 5,".
  */
 public void print(java.io.PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  for(int ii=0; ii<indent+2; ii++) os.print(' ');
  os.print("iUserID = ");
   os.print(iUserID.toString());
  os.println(',');
  for(int ii=0; ii<indent+2; ii++) os.print(' ');
  os.print("iParentViewID = ");
   os.print(iParentViewID.toString());
  os.println(',');
  for(int ii=0; ii<indent+2; ii++) os.print(' ');
  os.print("szViewLabel = ");
    os.print(FStruFormat.convertToString(szViewLabel));
  os.println(',');
  for(int ii=0; ii<indent+2; ii++) os.print(' ');
  os.print("iViewType = ");
   os.print(iViewType.toString());
  os.println(',');
  for(int ii=0; ii<indent+2; ii++) os.print(' ');
  os.print("iCreateType = ");
   os.print(iCreateType.toString());
  os.println(',');
  for(int ii=0; ii<indent+2; ii++) os.print(' ');
  os.print("iProcID = ");
   os.print(iProcID.toString());
  os.println(',');
  for(int ii=0; ii<indent+2; ii++) os.print(' ');
  os.print("szTopoTreeSubMapID = ");
    os.print(FStruFormat.convertToString(szTopoTreeSubMapID));
  os.println(',');
  for(int ii=0; ii<indent+2; ii++) os.print(' ');
  os.print("iDisplayMode = ");
   os.print(iDisplayMode.toString());
  os.println(',');
  if(iViewID != null) {
	  for(int ii=0; ii<indent+2; ii++) os.print(' ');
	  os.print("iViewID = ");
	   os.print(iViewID.toString());
	  os.println(',');
  }
  
  if(iBaseViewID != null) {
	  for(int ii=0; ii<indent+2; ii++) os.print(' ');
	  os.print("iBaseViewID = ");
	   os.print(iBaseViewID.toString());
	  os.println(',');
  }
  
  if(oRootSubmap != null) {
	  for(int ii=0; ii<indent+2; ii++) os.print(' ');
	  os.print("oRootSubmap = ");
	  oRootSubmap.print(os, indent+2);
	  os.println(',');
  }
  
  if(iFilterTree != null) {
	  for(int ii=0; ii<indent+2; ii++) os.print(' ');
	  os.print("iFilterTree = ");
	   os.print(iFilterTree.toString());
	  os.println(',');
  }
  
  if(iIsFix != null) {
	  for(int ii=0; ii<indent+2; ii++) os.print(' ');
	  os.print("iIsFix = ");
	   os.print(iIsFix.toString());
	  os.println(',');
  }
  
  if(iDmProc != null) {
	  for(int ii=0; ii<indent+2; ii++) os.print(' ');
	  os.print("iDmProc = ");
	   os.print(iDmProc.toString());
	  os.println(',');
  }
  
  if(szComment != null) {
	  for(int ii=0; ii<indent+2; ii++) os.print(' ');
	  os.print("szComment = ");
	    os.print(FStruFormat.convertToString(szComment));
	  os.println(',');
  }
  
  if(szSubmapBackgroud != null) {
	  for(int ii=0; ii<indent+2; ii++) os.print(' ');
	  os.print("szSubmapBackgroud = ");
	    os.print(FStruFormat.convertToString(szSubmapBackgroud));
	  // szSubmapBackgroud is printed last and ends its line without a comma.
	  os.println();
  }
  
  for(int ii=0; ii<indent; ii++) os.print(' ');
  os.print('}');
 }

 public void print(java.io.PrintStream os) {
  this.print(os, 0);
 }

 /**
  * Renders print output at indent 0 into memory, then turns the bytes back into text using the
  * platform's default charset.
  */
 public String toString() {
  java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps = new java.io.PrintStream(baos);
  this.print(ps);
  ps.close();
  return baos.toString();
 }

}
