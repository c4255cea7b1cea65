package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An untyped Vector whose elements are all cast to QAsnPortMemberInfo; any other element type
 * throws ClassCastException in serialize or print.
 */
public class QAsnPortMemberInfoList extends Vector  implements FStruct{
	/**
     * constructor.
     * This method is the constructor of <c> QAsnPortMemberInfoList </c>.
     * The current member will be set with default value
     */
	public QAsnPortMemberInfoList(){
		
	}

	/**
     * constructor.
     * This method is the constructor of <c> QAsnPortMemberInfoList </c>.
     * The elements of the parameter <c> arg </c> are added to the current list
     * without being copied themselves.
     * @param arg - a QAsnPortMemberInfoList instance
     */
	public QAsnPortMemberInfoList(QAsnPortMemberInfoList arg){
		// Element references are shared with arg, so a change to one element is seen through both
		// lists.
		Enumeration e = arg.elements();
		while(e.hasMoreElements()){
        	this.addElement((QAsnPortMemberInfo)e.nextElement());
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
    	// Elements are written in Vector order with no tags, and decode keeps that same order.
    	int seq_of_nr = enc.serializeSequenceOf();
    	Enumeration e = this.elements();
    	while(e.hasMoreElements()){
    		QAsnPortMemberInfo tmp = (QAsnPortMemberInfo)e.nextElement();
    		tmp.serialize(enc);
    	}
    	enc.finishedBy(seq_of_nr);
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
    	// Decoded elements are appended to what the list already holds; it is not cleared first.
    	int seq_of_nr = dec.deserializeSequenceOf();
    	
    	// The loop stops when the decoder reports the end of the SEQUENCE OF, so an empty encoding
    	// adds no elements.
    	while (!dec.finishedBy(seq_of_nr)) {
    		QAsnPortMemberInfo tmp = new QAsnPortMemberInfo();
    		tmp.deserialize(dec);
			addElement(tmp);
		}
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
    	// Tracks whether a comma is needed so that commas go only between elements, not after the
    	// last one.
    	boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --"); 
    
        Enumeration e = this.elements();
 	    while(e.hasMoreElements()){
 	    	if (!nonePrinted) {
 	    		os.println(',');
 	    	}
 	    	nonePrinted = false;
 	    	    		int __ii;
 	    		    	for(__ii = 0; __ii < indent + 2; __ii++){
 	    				    os.print(' ');
 	    				}
 	 	    			    ((QAsnPortMemberInfo)e.nextElement()).print(os, indent+2);
 	    		    	// The newline after the last element lets the closing brace start on a
 	    		    	// line of its own; an empty list prints the header line and then the
 	    		    	// brace.
 	    		    	if (!e.hasMoreElements()) {
 	    		            os.println();
 	    		        }
 	    }
	    for(int __ii = 0; __ii < indent; __ii++){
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
	public void print(PrintStream os){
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
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps); 
		ps.close();
		return baos.toString(); 
	}
}
