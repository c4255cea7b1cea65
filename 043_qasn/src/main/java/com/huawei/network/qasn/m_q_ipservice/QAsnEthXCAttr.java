/*
 * Holds the attributes of one Ethernet cross-connection as an ASN-style SEQUENCE and encodes,
 * decodes and prints it through the fstru Encoder and Decoder. The fields are three integers, two
 * QAsnEthXCTP endpoint records, three more integers and an optional QAsnNVSList. serialize writes
 * them in declaration order and deserialize reads them back in that same order, so both methods
 * must change together. The endpoint records nest their own sequences inside this one. print and
 * toString produce an indented text form for logs and debugging.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthXCAttr implements FStruct
{
		 public int direction;
		 public int vbID;
		 public int snkNodeNo;
		 public QAsnEthXCTP srcEndTP;
		 public QAsnEthXCTP snkEndTP;
		 public int isActive;
		 public int ringDir;
		 public int serialID;
		 public QAsnNVSList /*Optional*/ poExAttrList;
		 
		 /**
		  * Every integer starts at -1 and both endpoints start as fresh QAsnEthXCTP objects, so
		  * deserialize can fill them in place; the optional list starts null, which means absent.
		  */
		 public QAsnEthXCAttr() 
		  {
		      direction = -1;
		      vbID = -1;
		      snkNodeNo = -1;
		      srcEndTP = new QAsnEthXCTP();
		      snkEndTP = new QAsnEthXCTP();
		      isActive = -1;
		      ringDir = -1;
		      serialID = -1;
		      poExAttrList = null;
		  }
		  
		  /**
		   * Copies the endpoints and the optional list through their own copy constructors, so the
		   * new object shares no endpoint or list instance with arg; when arg has no list,
		   * poExAttrList stays null.
		   */
		  public QAsnEthXCAttr(QAsnEthXCAttr arg) 
		    {
		      direction = arg.direction;
		      vbID = arg.vbID;
		      snkNodeNo = arg.snkNodeNo;
		      srcEndTP = new QAsnEthXCTP(arg.srcEndTP);
		      snkEndTP = new QAsnEthXCTP(arg.snkEndTP);
		      isActive = arg.isActive;
		      ringDir = arg.ringDir;
		      serialID = arg.serialID;
		      if(null != arg.poExAttrList )
		   	   {
		   	     	poExAttrList = new QAsnNVSList(arg.poExAttrList);
		   	   }
		    
		    }
		 
		  public void serialize(Encoder enc) throws FStruException 
			    {
			      // The sequence number returned here must be passed to finishedBy at the end to
			      // close this SEQUENCE; each later write nests inside it.
			      int seq_nr = enc.serializeSequence();
			      enc.serializeInteger(BigInteger.valueOf(direction));
			      enc.serializeInteger(BigInteger.valueOf(vbID));
			      enc.serializeInteger(BigInteger.valueOf(snkNodeNo));  
			      srcEndTP.serialize(enc);
			      snkEndTP.serialize(enc);
			      enc.serializeInteger(BigInteger.valueOf(isActive));
			      enc.serializeInteger(BigInteger.valueOf(ringDir));
			      enc.serializeInteger(BigInteger.valueOf(serialID));//serialID
			      
			      // The optional list goes on the wire only when it is present, and it is sent
			      // under the implicit tag built from (2, 0); deserialize tests for that same tag.
			      if(null != poExAttrList) 
			      {
				       enc.setNextImplicit(Encoder.buildTag(2, 0));
				       poExAttrList.serialize(enc);
			      }
			      enc.finishedBy(seq_nr);
			    }

		  public void deserialize(Decoder dec) throws FStruException 
		    {
		      int seq_nr = dec.deserializeSequence();
		      // A null result leaves the field unchanged, which is -1 on a fresh object; intValue
		      // keeps only the low 32 bits of a larger BigInteger.
		      BigInteger tmp_direction = dec.deserializeInteger();
		      if (null != tmp_direction) {direction = tmp_direction.intValue();}
		      
			  BigInteger tmp_vbID = dec.deserializeInteger();
		      if (null != tmp_vbID) {vbID = tmp_vbID.intValue();}
		      
			  BigInteger tmp_snkNodeNo = dec.deserializeInteger();
		      if (null != tmp_snkNodeNo) {snkNodeNo = tmp_snkNodeNo.intValue();}
		      
		      // The endpoints are decoded into the objects that already exist, so srcEndTP and
		      // snkEndTP must not be null here.
		      srcEndTP.deserialize(dec);
			  snkEndTP.deserialize(dec);
		      
		      BigInteger tmp_isActive = dec.deserializeInteger();
		      if (null != tmp_isActive) {isActive = tmp_isActive.intValue();}
		      
			  BigInteger tmp_ringDir = dec.deserializeInteger();
		      if (null != tmp_ringDir) {ringDir = tmp_ringDir.intValue();}
		      
			  BigInteger tmp_serialID = dec.deserializeInteger();
		      if (null != tmp_serialID) {serialID = tmp_serialID.intValue();}
		      
		    
		      
		      // The list is built and read only when isNextOptional reports false for tag (2, 0);
		      // otherwise poExAttrList keeps its previous value, which is null on a fresh object.
		      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		      {
			        poExAttrList = new QAsnNVSList();
			        dec.setNextImplicit(Decoder.buildTag(2, 0));
			        poExAttrList.deserialize(dec);
		      }
		      dec.finishedBy(seq_nr);
		    }

		  /**
		   * Writes each field on its own line, indented by indent + 2 spaces and followed by a
		   * comma; the closing brace is indented by indent. For example, at indent 0 the first
		   * field line is "  direction = -1,". Nested endpoints print with indent + 2.
		   */
		  public void print(PrintStream os, int indent) 
		    {
		      os.println("{ -- SEQUENCE --");
		      int ii;
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("direction = ");
		      os.print(direction);
		      os.println(',');
		      
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("vbID = ");
		      os.print(vbID);
		      os.println(',');
		      
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("snkNodeNo = ");
		      os.print(snkNodeNo);
		      os.println(',');
		      
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("srcEndTP = ");
		      srcEndTP.print(os, indent + 2);
		      os.println(',');
		      
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("snkEndTP = ");
		      snkEndTP.print(os, indent + 2);
		      os.println(',');
		      
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("isActive = ");
		      os.print(isActive);
		      os.println(',');
		      
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("ringDir = ");
		      os.print(ringDir);
		      os.println(',');
		      
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("serialID = ");
		      os.print(serialID);
		      os.println(',');

		      // The list line appears only when the list is present, so an absent list leaves no
		      // trace in the text.
		      if(null != poExAttrList) 
		      {
		        for(ii=0;ii<indent+2;ii++) os.print(' ');
		        os.print("poExAttrList = ");
		        poExAttrList.print(os,indent+2);
		        os.println();
		      }
		      for (ii = 0; ii < indent; ii++)
		         os.print(' ');
		      os.print('}');
		    }

		  public void print(PrintStream os) 
		    {
		      print(os, 0);
		    }
		  

		  /**
		   * Prints into an in-memory stream and closes it before reading, so all buffered output
		   * is flushed; the bytes become a String in the platform default charset.
		   */
		  public String toString()
		    {
		      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		      java.io.PrintStream ps = new java.io.PrintStream(baos);
		      print(ps);
		      ps.close();
		      return baos.toString();
		    }
		 

	}
