package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Every field is optional and tagged with a distinct number from (2, 0) to (2, 4); an instance
 * with all fields null encodes as an empty SEQUENCE.
 */
public class QAsnPortLoopBackDetect implements FStruct
{

    //DefinedType
	//Optional
   public Integer iLBDOper;
    //DefinedType
    //Optional
   public QAsnPortLBDVlan poLBDVlan;
    //DefinedType
    //Optional
   public QAsnPortLBDRecoveryTime poLBDRecoveryTime;
    //DefinedType
    //Optional
   public QAsnPortLBDAction poLBDAction;
    //DefinedType
   //Optional
   public Integer poCompOperMask;
    /**
     * constructor.
     * This method is the constructor of <c> QAsnPortLoopBackDetect </c>.
     * The current member will be set with default value
     */
   public  QAsnPortLoopBackDetect()
    {
    	iLBDOper = null;
    	poLBDVlan = null;
    	poLBDRecoveryTime = null;
    	poLBDAction = null;
        poCompOperMask = null;
    }

    /**
     * constructor.
     * This method is the constructor of <c> QAsnPortLoopBackDetect </c>.
     * The member value of the parameter <c> arg </c> will be copied to the current class
     * which cover the member initialization.
     * @param arg - a QAsnPortLoopBackDetect instance
     */
   public  QAsnPortLoopBackDetect(QAsnPortLoopBackDetect arg)
    {
        // Nested structures are copied with their own copy constructors, so later edits to the
        // copy do not reach arg; the Integer fields are immutable and can be shared.
        if(arg.iLBDOper!=null){
            iLBDOper = arg.iLBDOper;
        }
        if(arg.poLBDVlan!=null){
            poLBDVlan = new QAsnPortLBDVlan(arg.poLBDVlan);
        }
        if(arg.poLBDRecoveryTime!=null){
            poLBDRecoveryTime = new QAsnPortLBDRecoveryTime(arg.poLBDRecoveryTime);
        }
        if(arg.poLBDAction!=null){
            poLBDAction = new QAsnPortLBDAction(arg.poLBDAction);
        }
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
	   int seq_nr = enc.serializeSequence();
	   // Tag numbers 0 to 4 follow field order and must stay identical to those tested in
	   // deserialize, or fields are silently skipped or mismatched.
	   if(iLBDOper!=null){
           enc.setNextImplicit(Encoder.buildTag(2, 0));
           enc.serializeInteger(BigInteger.valueOf(iLBDOper));
	   } 
	   if(poLBDVlan!=null){
           // The implicit tag is set just before the nested serialize, so it replaces the nested
           // SEQUENCE tag.
           enc.setNextImplicit(Encoder.buildTag(2, 1));
	       poLBDVlan.serialize(enc);
	   } 
	   if(poLBDRecoveryTime!=null){
           enc.setNextImplicit(Encoder.buildTag(2, 2));
	       poLBDRecoveryTime.serialize(enc);
	   } 
	   if(poLBDAction!=null){
           enc.setNextImplicit(Encoder.buildTag(2, 3));
	       poLBDAction.serialize(enc);
	   } 
	   if(poCompOperMask!=null){
           enc.setNextImplicit(Encoder.buildTag(2, 4));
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
    	/*Optional*/
	    if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
	        iLBDOper = new Integer(0);
	        dec.setNextImplicit(Decoder.buildTag(2, 0));
	        BigInteger iLBDOperNewDef = dec.deserializeInteger();
            if (null != iLBDOperNewDef)
                iLBDOper = iLBDOperNewDef.intValue();
	    }
	    /*Optional*/
	    if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
	        // A new nested object is created before decoding into it, so nothing from an earlier
	        // decode is merged in.
	        poLBDVlan = new QAsnPortLBDVlan();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
	        poLBDVlan.deserialize(dec);
        }
	    /*Optional*/
	    if(!dec.isNextOptional(Decoder.buildTag(2, 2))){
            poLBDRecoveryTime = new QAsnPortLBDRecoveryTime();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poLBDRecoveryTime.deserialize(dec);
        }
	    /*Optional*/
	    if(!dec.isNextOptional(Decoder.buildTag(2, 3))){
            poLBDAction = new QAsnPortLBDAction();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poLBDAction.deserialize(dec);
        }
	    /*Optional*/
	    if(!dec.isNextOptional(Decoder.buildTag(2, 4))){
           poCompOperMask = new Integer(0);
	       dec.setNextImplicit(Decoder.buildTag(2, 4));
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
        // Only fields that are present get printed; the last field printed ends without a comma.
        os.println("{ -- SEQUENCE --");
	    int __ii;
		if(iLBDOper!=null){
			for (__ii = 0; __ii < indent + 2; __ii++) {
			    os.print(' ');
			}
			os.print("iLBDOper = ");
			os.print(iLBDOper.toString());
			os.println(',');
		}
		
		if(poLBDVlan!=null){
			for (__ii = 0; __ii < indent + 2; __ii++) {
			    os.print(' ');
			}
			os.print("poLBDVlan = ");
			poLBDVlan.print(os,indent+2);
			os.println(',');
		}
		
		if(poLBDRecoveryTime!=null){
			for (__ii = 0; __ii < indent + 2; __ii++) {
			    os.print(' ');
			}
			os.print("poLBDRecoveryTime = ");
			poLBDRecoveryTime.print(os,indent+2);
			os.println(',');
		}
		
		if(poLBDAction!=null){
			for (__ii = 0; __ii < indent + 2; __ii++) {
			    os.print(' ');
			}
			os.print("poLBDAction = ");
			poLBDAction.print(os,indent+2);
			os.println(',');
		}
		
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
