/*
 * Pairs an optional previous switch entry with a required new one, plus optional error results for
 * the left and right sides, and encodes them as the ASN.1 sequence in the class comment. Optional
 * members are null when absent and are written and read under implicit context tags [0], [1] and
 * [2]. newSwitchInfo has no tag and sits between [0] and [1], so serialize and deserialize must
 * keep this exact order. print and toString give a readable dump in the same order.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 自动生成的类，主要对应asn原型定义
 *     
 *QAsnModifyPwSwitchInfo ::= SEQUENCE 
{
    poOldSwitchInfo    [0] QAsnModifyPwSwhAttr OPTIONAL,
    newSwitchInfo      QAsnModifyPwSwhAttr,
    poLeftResult       [1] QAsnErrInfo OPTIONAL,
    poRightResult      [2] QAsnErrInfo OPTIONAL
} 
 * 
 * 
 */
public class QAsnModifyPwSwitchInfo implements FStruct 
{ 
    public QAsnModifyPwSwhAttr poOldSwitchInfo;
    public QAsnModifyPwSwhAttr newSwitchInfo;
    public QAsnErrInfo poLeftResult;
    public QAsnErrInfo poRightResult;

    /**
     * newSwitchInfo is created up front because it is mandatory. serialize, deserialize and print
     * all call it without a null check.
     */
    public QAsnModifyPwSwitchInfo()
    {
    	poOldSwitchInfo = null;
        newSwitchInfo = new QAsnModifyPwSwhAttr();
        poLeftResult = null;
        poRightResult = null;   	

    }

    /**
     * Copies nested values through their copy constructors. arg.newSwitchInfo must be non-null,
     * while null optional members in arg leave this copy's members null.
     */
    public QAsnModifyPwSwitchInfo(QAsnModifyPwSwitchInfo arg)
    {
      	if (arg.poOldSwitchInfo != null) {
      	    poOldSwitchInfo = new QAsnModifyPwSwhAttr(arg.poOldSwitchInfo);
      	}
      	
        newSwitchInfo = new QAsnModifyPwSwhAttr(arg.newSwitchInfo); 
        
      	if (arg.poLeftResult != null){
      	    poLeftResult = new QAsnErrInfo(arg.poLeftResult);
      	}
      	if (arg.poRightResult != null){
      	    poRightResult = new QAsnErrInfo(arg.poRightResult);
      	}
    }

    public void serialize(Encoder enc) throws FStruException
    { 
    	int seq_nr = enc.serializeSequence();
        
      	// The optional old entry comes first under [0], ahead of the untagged newSwitchInfo, so a
      	// decoder can tell from the tag whether it is present.
      	if (poOldSwitchInfo != null){
            enc.setNextImplicit(Encoder.buildTag(2,0));    
            poOldSwitchInfo.serialize(enc);
      	}
        newSwitchInfo.serialize(enc);

      	if (poLeftResult != null){
            enc.setNextImplicit(Encoder.buildTag(2,1));    
            poLeftResult.serialize(enc);
      	}
      	
      	if (poRightResult != null){
            enc.setNextImplicit(Encoder.buildTag(2,2));    
            poRightResult.serialize(enc);
      	}

    enc.finishedBy(seq_nr); 
    }

    public void deserialize(Decoder dec) throws FStruException 
    {
    	int seq_nr = dec.deserializeSequence();
      	// poOldSwitchInfo is decoded only when isNextOptional reports false for [0]. Otherwise it
      	// keeps its current value, and the decoder goes straight on to newSwitchInfo.
      	if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      		poOldSwitchInfo = new QAsnModifyPwSwhAttr(); 
      		dec.setNextImplicit(Decoder.buildTag(2, 0));
      		poOldSwitchInfo.deserialize(dec); 
      	}
      	// newSwitchInfo is decoded into the existing object, so fields the input leaves unset keep
      	// their earlier values, such as -1 from the constructor.
      	newSwitchInfo.deserialize(dec); 
      	
      	if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      		poLeftResult = new QAsnErrInfo(); 
      		dec.setNextImplicit(Decoder.buildTag(2, 1));
      		poLeftResult.deserialize(dec); 
      	}      	

      	if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      		poRightResult = new QAsnErrInfo(); 
      		dec.setNextImplicit(Decoder.buildTag(2, 2));
      		poRightResult.deserialize(dec); 
      	}  
      	
    	dec.finishedBy(seq_nr); 
    }

    public void print(PrintStream os, int indent)
    {     	
      	os.println("{ -- SEQUENCE --");
      	// The layout matches the nested entries: each element is indented by indent + 2 spaces,
      	// and nested structures are printed one level deeper.
      	if (poOldSwitchInfo != null){
      		for (int i = 0; i < indent + 2; i++)
      			os.print(' ');
      		os.print("poOldSwitchInfo = ");
      		poOldSwitchInfo.print(os, indent + 2);
      		os.println(',');
      	}

      	for (int i = 0; i < indent + 2; i++)
      		os.print(' ');
      	os.print("newSwitchInfo = ");
      	newSwitchInfo.print(os, indent + 2);
      	os.println(',');
        
      	if (poLeftResult != null){
      		for (int i = 0; i < indent + 2; i++)
      			os.print(' ');
      		os.print("poLeftResult = ");
            poLeftResult.print(os,indent+2);   
            os.println(',');      		
      	}

      	// poRightResult, the last element of the definition, ends its line with a plain newline
      	// instead of a comma.
      	if (poRightResult != null){
      		for (int i = 0; i < indent + 2; i++)
      			os.print(' ');
      		os.print("poRightResult = ");
            poRightResult.print(os,indent+2); 
            os.println();         		
      	}
    	      	
      	for (int i = 0; i < indent; i++) os.print(' ');
		
        os.print('}'); 
    }

    public void print(PrintStream os)
    {
    	print(os, 0);
    }

	/**
	 * Prints with indent 0 into an in-memory stream. Closing the PrintStream flushes it before the
	 * bytes are turned into a String using the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);
		ps.close();

		return baos.toString();
	}
}
