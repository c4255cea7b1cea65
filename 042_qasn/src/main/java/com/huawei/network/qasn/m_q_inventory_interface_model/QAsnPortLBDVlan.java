package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Same layout as the recovery time type, except that the first required field is an octet string
 * instead of an integer.
 */
public class QAsnPortLBDVlan implements FStruct
{

    //OctetString
   public byte[] strVlanList;
    //DefinedType
   public int iOperType ;
    //DefinedType
    //单独标志DefinedType strVlanList, iOperType 的类型;
   public Integer poCompOperMask;
    /**
     * constructor.
     * This method is the constructor of <c> QAsnPortLBDVlan </c>.
     * The current member will be set with default value
     */
   public  QAsnPortLBDVlan()
    {
        // strVlanList stays null in a new instance, so serialize and the copy constructor depend
        // on it being assigned first.
        iOperType = -1;
    	poCompOperMask = null;
    }

    /**
     * constructor.
     * This method is the constructor of <c> QAsnPortLBDVlan </c>.
     * The member value of the parameter <c> arg </c> will be copied to the current class
     * which cover the member initialization.
     * @param arg - a QAsnPortLBDVlan instance
     */
   public  QAsnPortLBDVlan(QAsnPortLBDVlan arg)
    {
        
        // The byte array is copied so the two instances do not share its contents; a null
        // strVlanList in arg throws here.
        strVlanList  = new byte[arg.strVlanList.length];
        System.arraycopy(arg.strVlanList,0,strVlanList,0,arg.strVlanList.length);
        iOperType = arg.iOperType;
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
	   // The octet string comes first and untagged, so deserialize must read it before the
	   // integer.
	   enc.serializeOctetString(strVlanList);
	   enc.serializeInteger(BigInteger.valueOf(iOperType));
	   if(poCompOperMask!=null){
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
        /*OctetString*/
	    strVlanList = dec.deserializeOctetString();
	    /*DefinedType*/
	    BigInteger iOperTypeNewDef = dec.deserializeInteger();
	    if (null != iOperTypeNewDef)
	         iOperType = iOperTypeNewDef.intValue();
	    /*DefinedType*/
	    if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
           // Starts at 0 so the field counts as present once the tag is seen, even when no integer
           // value comes back.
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
        os.println("{ -- SEQUENCE --");
	    int __ii;
	    for (__ii = 0; __ii < indent + 2; __ii++) {
		    os.print(' ');
		}
		os.print("strVlanList = ");
		// FStruFormat renders the bytes as text, so raw binary is not written straight to the
		// stream.
		os.print(FStruFormat.convertToString(strVlanList));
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
