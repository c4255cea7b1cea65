package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE of two required integers followed by an optional integer carried under the implicit
 * tag built from (2, 0); only poCompOperMask may be absent on the wire.
 */
public class QAsnPortLBDRecoveryTime implements FStruct
{

    //Number
   public int iTime;
   //DefinedType
   public int iOperType ;
   //DefinedType
   //单独标志DefinedType iTime, iOperType 的类型;
   public Integer poCompOperMask;
    /**
     * constructor.
     * This method is the constructor of <c> QAsnPortLBDRecoveryTime </c>.
     * The current member will be set with default value
     */
   public  QAsnPortLBDRecoveryTime()
    {
    	// The -1 values stand until deserialize or a caller assigns a value; they are encoded as
    	// they are, so an untouched instance serializes -1 for both fields.
    	iTime = -1;
    	iOperType = -1;
    	poCompOperMask = null;
    }

    /**
     * constructor.
     * This method is the constructor of <c> QAsnPortLBDRecoveryTime </c>.
     * The member value of the parameter <c> arg </c> will be copied to the current class
     * which cover the member initialization.
     * @param arg - a QAsnPortLBDRecoveryTime instance
     */
   public  QAsnPortLBDRecoveryTime(QAsnPortLBDRecoveryTime arg)
    {
        iTime = arg.iTime;
        
        iOperType = arg.iOperType;
       
        // A null mask stays null, so the copy serializes without the optional field just as the
        // source does.
        if(arg.poCompOperMask!=null){
     	    poCompOperMask = arg.poCompOperMask;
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
	   // Field order here must match deserialize exactly, since the required integers carry no tag
	   // of their own.
	   int seq_nr = enc.serializeSequence();
	   enc.serializeInteger(BigInteger.valueOf(iTime));
	   enc.serializeInteger(BigInteger.valueOf(iOperType));
	   if(poCompOperMask!=null){
	       // The implicit tag has to be set immediately before the integer it replaces the tag of;
	       // anything written in between would take the tag instead.
	       enc.setNextImplicit(Encoder.buildTag(2, 0));
		   enc.serializeInteger(BigInteger.valueOf(poCompOperMask));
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
        /*Number*/
	    BigInteger iTimeNewDef = dec.deserializeInteger();
	    // When the decoder yields null, the field keeps its earlier value rather than being reset.
	    if (null != iTimeNewDef)
	        iTime = iTimeNewDef.intValue();
	    /*DefinedType*/
	    BigInteger iOperTypeNewDef = dec.deserializeInteger();
	    if (null != iOperTypeNewDef)
	        iOperType = iOperTypeNewDef.intValue();
	    /*DefinedType*/
	    if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
           // Setting a non-null value first leaves the field present as 0 even if the decoder
           // returns null for the tagged integer.
           poCompOperMask = new Integer(0);
	       dec.setNextImplicit(Decoder.buildTag(2, 0));
	       BigInteger poCompOperMaskNewDef = dec.deserializeInteger();
	        if (null != poCompOperMaskNewDef)
	            poCompOperMask = poCompOperMaskNewDef.intValue();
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
        // The opening line carries no indent because the caller has already written the field name
        // at the current position.
        os.println("{ -- SEQUENCE --");
	    int __ii;
	    for (__ii = 0; __ii < indent + 2; __ii++) {
		    os.print(' ');
		}
		os.print("iTime = ");
		os.print(iTime);
		os.println(',');
		
   	    for (__ii = 0; __ii < indent + 2; __ii++) {
	        os.print(' ');
	    }
	    os.print("iOperType = ");
	    os.print(iOperType);
	    os.println(',');
	    if(poCompOperMask!=null){
	        for (__ii = 0; __ii < indent + 2; __ii++) {
	            os.print(' ');
	        }
	        os.print("poCompOperMask = ");
		    os.print(poCompOperMask.toString());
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
