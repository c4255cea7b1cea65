package com.huawei.network.qasn.m_q_inventory_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnIVIList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Seven required untagged fields come first in fixed order, followed by two optional lists tagged
 * (2, 0) and (2, 1).
 */
public class QAsnPortMemberInfo implements FStruct
{

    //DefinedType
   public int operBit ;
    //DefinedType
   public QAsnUniResID memberPortIndex ;
    //Number
   public int highTs;
    //Number
   public int lowTs;
    //Number
   public int isMaster;
    //Number
   public int weight;
    //Number
   public int prioriry;
    //SequenceOfType
	//Optional
   public QAsnIVIList poExAttribList;
    //SequenceOfType
    //Optional
   public QAsnNVSList poExAttrList;
    /**
     * constructor.
     * This method is the constructor of <c> QAsnPortMemberInfo </c>.
     * The current member will be set with default value
     */
   public  QAsnPortMemberInfo()
    {
        operBit = -1;
        // memberPortIndex is never null after this constructor, so serialize, deserialize and
        // print call it without any check.
        memberPortIndex =  new QAsnUniResID();
        highTs = -1;
        lowTs = -1;
        isMaster = -1;
        weight = -1;
        prioriry = -1;
        poExAttribList = null;
    	poExAttrList = null;
    }

    /**
     * constructor.
     * This method is the constructor of <c> QAsnPortMemberInfo </c>.
     * The member value of the parameter <c> arg </c> will be copied to the current class
     * which cover the member initialization.
     * @param arg - a QAsnPortMemberInfo instance
     */
   public  QAsnPortMemberInfo(QAsnPortMemberInfo arg)
    {
        
        operBit = arg.operBit;
        
        // Copied through its own constructor; a null memberPortIndex in arg throws here.
        memberPortIndex = new QAsnUniResID(arg.memberPortIndex);
        
        highTs = arg.highTs;
       
        lowTs = arg.lowTs;
       
        isMaster = arg.isMaster;
       
        weight = arg.weight;
       
        prioriry = arg.prioriry;
       
        if(arg.poExAttribList!=null){
        	poExAttribList = new QAsnIVIList(arg.poExAttribList);
        }
        if(arg.poExAttrList!=null){
     	    poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * serialize.
     * This method is used for class member serialization.
     * @param  enc - Encoder
     * the work instruction Encoder to serialization
     * @throws  FStruException
     * serialization failed
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
	   // The required fields have no tags of their own, so writing them in any other order would
	   // shift every value on decode.
	   int seq_nr = enc.serializeSequence();
	   enc.serializeInteger(BigInteger.valueOf(operBit));
	   // The nested structure goes out untagged between operBit and highTs, in the same place
	   // deserialize reads it.
	   memberPortIndex.serialize(enc);
	   enc.serializeInteger(BigInteger.valueOf(highTs));
	   enc.serializeInteger(BigInteger.valueOf(lowTs));
	   enc.serializeInteger(BigInteger.valueOf(isMaster));
	   enc.serializeInteger(BigInteger.valueOf(weight));
	   enc.serializeInteger(BigInteger.valueOf(prioriry));
	   if(poExAttribList!=null){
	       enc.setNextImplicit(Encoder.buildTag(2, 0));
	       poExAttribList.serialize(enc);
	   } 
	   if(poExAttrList!=null){
     	   enc.setNextImplicit(Encoder.buildTag(2, 1));
     	   poExAttrList.serialize(enc);
	   } 
	   enc.finishedBy(seq_nr);
    }
    
   /**
     * deserialize.
     * This method is used for class member deserialization.
     * @param  dec - Decoder
     * the work instruction decoder to deserialization
     * @throws  FStruException
     * deserialization failed
     */
   public void deserialize(Decoder dec)
        throws FStruException
    {
    	int seq_nr = dec.deserializeSequence();
        /*DefinedType*/
	    BigInteger operBitNewDef = dec.deserializeInteger();
	    if (null != operBitNewDef)
	        operBit = operBitNewDef.intValue();
	    // The nested fields are decoded into the existing object, so it must be non-null when this
	    // runs.
	    memberPortIndex.deserialize(dec);
	   /*Number*/
	    BigInteger highTsNewDef = dec.deserializeInteger();
	    if (null != highTsNewDef)
	        highTs = highTsNewDef.intValue();	    
	    /*Number*/
	    BigInteger lowTsNewDef = dec.deserializeInteger();
	    if (null != lowTsNewDef)
	        lowTs = lowTsNewDef.intValue();	  	    
	    /*Number*/
	    BigInteger isMasterNewDef = dec.deserializeInteger();
	    if (null != isMasterNewDef)
	        isMaster = isMasterNewDef.intValue();	   	    
	    /*Number*/
	    BigInteger weightNewDef = dec.deserializeInteger();
	    if (null != weightNewDef)
	        weight = weightNewDef.intValue();	    
	    /*Number*/
	    BigInteger prioririyNewDef = dec.deserializeInteger();
	    if (null != prioririyNewDef)
	        prioriry = prioririyNewDef.intValue();	    
	    /*Optional*/
	    if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
	        poExAttribList = new QAsnIVIList();
	        dec.setNextImplicit(Decoder.buildTag(2, 0));
	        poExAttribList.deserialize(dec);
	    }
	    /*Optional*/
	    if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
    	    poExAttrList = new QAsnNVSList();
      	    dec.setNextImplicit(Decoder.buildTag(2, 1));
    	    poExAttrList.deserialize(dec);
	    }	
	    dec.finishedBy(seq_nr);
    }
    
    /**
    * print.
    * This method is used to print the information of the current file.
    * @param  os - PrintStream
    * the print stream is used to be written as an instance
    * @param  indent - int
    * indent is the start position of an output
    * To output asn1 files,the indent is 0 fortmatly
    */
   public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");
	    int __ii;
	    for (__ii = 0; __ii < indent + 2; __ii++) {
		    os.print(' ');
		}
		os.print("operBit = ");
		os.print(operBit);
		os.println(',');
		
   	    for (__ii = 0; __ii < indent + 2; __ii++) {
	        os.print(' ');
	    }
	    os.print("memberPortIndex = ");
	    memberPortIndex.print(os,indent+2);
	    os.println(',');
	    
    	for (__ii = 0; __ii < indent + 2; __ii++) {
		    os.print(' ');
		}
		os.print("highTs = ");
		os.print(highTs);
		os.println(',');
		
    	for (__ii = 0; __ii < indent + 2; __ii++) {
		    os.print(' ');
		}
		os.print("lowTs = ");
		os.print(lowTs);
		os.println(',');
		
        for (__ii = 0; __ii < indent + 2; __ii++) {
		    os.print(' ');
		}
		os.print("isMaster = ");
		os.print(isMaster);
		os.println(',');
   	    for (__ii = 0; __ii < indent + 2; __ii++) {
	        os.print(' ');
	    }
	    os.print("weight = ");
	    os.print(weight);
	    os.println(',');
    	for (__ii = 0; __ii < indent + 2; __ii++) {
		    os.print(' ');
		}
		os.print("prioriry = ");
		os.print(prioriry);
		os.println(',');
		
		if(poExAttribList!=null){
			for (__ii = 0; __ii < indent + 2; __ii++) {
			    os.print(' ');
			}
			os.print("poExAttribList = ");
			poExAttribList.print(os,indent+2);
			os.println(',');
		}
		// The last optional field ends its line without a comma, while poExAttribList always
		// prints one even when it comes last.
		if(poExAttrList!=null){
		    for (__ii = 0; __ii < indent + 2; __ii++) {
		        os.print(' ');
		    }
		    os.print("poExAttrList = ");
		    poExAttrList.print(os,indent+2);
		    os.println();
	    }
	    for (__ii = 0; __ii < indent; __ii++) {
		    os.print(' ');
		}
		os.print('}');
    }
    
   /**
    * print.
    * This method is used to print the information of the current file.
    * @param  os - PrintStream
    * the print stream is used to be written as an instance
    */
   public void print(PrintStream os)
    {
    	print(os,0);
    }
    
    /**
    * toString.
    * This method is used to return the current instance to string.
    * @returns  String
    * returns this an instance string.In order to be formatted and easy to read,
    * each layer will call a print method with an indent at the start position.
    * Each layer will put its members in order,the indent of the print position in the next layer
    * is the start position of its outer layer indent plus two collating indent.
    */
   public String toString()
    {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps); 
       ps.close();
       return baos.toString();
    }

}
