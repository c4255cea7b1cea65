/*
 * Holds the attributes of one pseudowire switch entry and converts them to and from the
 * ASN.1-style sequence in the class comment, through an encoder and a decoder. Both must follow
 * the definition's field order. The mandatory values, a nested resource ID and ten ints, are
 * always written. The eleven optional members are written only when not null, each under its own
 * implicit context tag [0] to [10]. deserialize reads them back in the same order, print renders
 * an indented text dump, and toString captures that dump as a String.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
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
 * 
 * 自动生成的类，主要对应asn原型定义
 * QAsnModifyPwSwhAttr ::= SEQUENCE 
 * {
 *   switchKey    QAsnUniResID,
 *   leftTrstLbl  INTEGER,
 *   leftRcvLbl   INTEGER,
 *   rightTrstLbl INTEGER,
 *   rightRcvLbl  INTEGER,
 *   leftSignalType INTEGER,
 *   rightSignalType INTEGER,
 *   controlWord  INTEGER,
 *   mtu          INTEGER,
 *   channelType  INTEGER,
 *   vccv           INTEGER,
 *   poAesAttr     [0] QAsnPwAesAttr OPTIONAL,
 *   poCesAttr     [1] QAsnPwCesAttr OPTIONAL,
 *   poEesAttr     [2] QAsnPwEesAttr OPTIONAL,
 *   poResult      [3] QAsnErrInfo OPTIONAL,
 *   poOperBit     [4] INTEGER OPTIONAL,
 *   poCWTransparent [5] INTEGER OPTIONAL,
 *   poCespohen    [6] INTEGER OPTIONAL,
 *   poAttrNVSList [7] QAsnNVSList OPTIONAL,   
 *   poLeftHardPipeType    [8] INTEGER OPTIONAL,
 *   poRightHardPipeType   [9] INTEGER OPTIONAL,
 *   poDeployStatus         [10] INTEGER OPTIONAL
 *  
 *  }
 * 
 */
public class QAsnModifyPwSwhAttr implements FStruct 
{ 
    /**
     *根据asn产生的元素
     **/
    public QAsnUniResID switchKey;
    /**
     * Mandatory INTEGER elements are kept as primitive ints and encoded on every serialize call,
     * so a value the caller never sets goes out as the -1 from the no-arg constructor.
     */
    public int          leftTrstLbl; 
    public int          leftRcvLbl;
    public int          rightTrstLbl;
    public int          rightRcvLbl; 
    public int          leftSignalType;
    public int          rightSignalType;
    public int          controlWord; 
    public int          mtu;
    public int          channelType;
    public int          vccv; 

    /**
     * Optional elements are references so that null can mean absent. serialize skips a null
     * member, and deserialize assigns one only when its tag is found. The optional INTEGER
     * elements use boxed Integer for the same reason.
     */
    public QAsnPwAesAttr poAesAttr;   
    public QAsnPwCesAttr poCesAttr;      
    public QAsnPwEesAttr poEesAttr; 
    public QAsnErrInfo poResult;
    public Integer poOperBit;
    public Integer poCWTransparent;
    public Integer poCespohen;
    public QAsnNVSList poAttrNVSList;
    
    public Integer poLeftHardPipeType;
    public Integer poRightHardPipeType;
    
    public Integer poDeployStatus;

    /**
     * Starts with a fresh resource ID, -1 in every mandatory int and every optional member null,
     * so a new object encodes only its mandatory elements.
     */
    public QAsnModifyPwSwhAttr()
    {
 	    switchKey = new QAsnUniResID(); 
     	leftTrstLbl = -1;
     	leftRcvLbl = -1;  
     	rightTrstLbl = -1; 
     	rightRcvLbl = -1;  
     	leftSignalType = -1;
     	rightSignalType = -1;
     	controlWord = -1;   
     	mtu = -1; 
     	channelType = -1;  
     	vccv = -1; 
        poAesAttr = null;
      	poCesAttr = null;
      	poEesAttr = null;  
      	poResult = null; 
      	poOperBit = null;
      	poCWTransparent = null;
      	poCespohen = null;   
        poAttrNVSList = null; 
        poLeftHardPipeType = null;
        poRightHardPipeType = null;
        poDeployStatus = null;
    }

    /**
     * Builds a copy of arg, passing nested structures through their own copy constructors.
     * Optional members stay null wherever arg's are null. arg itself must not be null, or the
     * first field access throws a NullPointerException.
     */
    public QAsnModifyPwSwhAttr(QAsnModifyPwSwhAttr arg)
    {
    	switchKey = new QAsnUniResID(arg.switchKey); 
     	leftTrstLbl = arg.leftTrstLbl;
     	leftRcvLbl = arg.leftRcvLbl;  
     	rightTrstLbl = arg.rightTrstLbl; 
     	rightRcvLbl = arg.rightRcvLbl;  
     	leftSignalType = arg.leftSignalType;
     	rightSignalType = arg.rightSignalType;
     	controlWord = arg.controlWord;   
     	mtu = arg.mtu; 
     	channelType = arg.channelType;  
     	vccv = arg.vccv;  
        if (arg.poAesAttr != null) {
            poAesAttr = new QAsnPwAesAttr(arg.poAesAttr); 
        }             
      	if (arg.poCesAttr != null){
      	    poCesAttr = new QAsnPwCesAttr(arg.poCesAttr);
      	}
      	if (arg.poEesAttr != null){
          poEesAttr = new QAsnPwEesAttr(arg.poEesAttr);
      	}
      	if (arg.poResult != null){
          poResult = new QAsnErrInfo(arg.poResult);
      	}
      	// Integer objects are immutable, so assigning the reference is enough for the boxed
      	// optional values.
      	if (arg.poOperBit != null){
      	    poOperBit = arg.poOperBit;
      	}
      	if (arg.poCWTransparent != null){
      	    poCWTransparent = arg.poCWTransparent;
      	}
      	if (arg.poCespohen != null){
      	    poCespohen = arg.poCespohen;
      	}
      	
      	if (arg.poAttrNVSList != null){
      	    poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
      	}
      	
      	if (arg.poLeftHardPipeType != null){
      	    poLeftHardPipeType = arg.poLeftHardPipeType;
      	}
      	if (arg.poRightHardPipeType != null){
      	    poRightHardPipeType = arg.poRightHardPipeType;
      	}
      	if (arg.poDeployStatus != null){
      	    poDeployStatus = arg.poDeployStatus;
      	}
    }

    /**
     * Opens a sequence, writes the untagged mandatory elements, then each non-null optional
     * element in tag order, and closes with the number serializeSequence returned. The mandatory
     * elements carry no tag and are read back by position, so this order must stay identical to
     * deserialize.
     */
    public void serialize(Encoder enc) throws FStruException
    { 
    	int seq_nr = enc.serializeSequence();
        
     	switchKey.serialize(enc);
     	
 	    // Each int is widened to a BigInteger for the encoder. The unset marker -1 becomes INTEGER
 	    // -1 and is encoded like any other value.
 	    enc.serializeInteger(BigInteger.valueOf(leftTrstLbl));
 	    enc.serializeInteger(BigInteger.valueOf(leftRcvLbl));    
 	    enc.serializeInteger(BigInteger.valueOf(rightTrstLbl));  
 	    enc.serializeInteger(BigInteger.valueOf(rightRcvLbl));  
 	    enc.serializeInteger(BigInteger.valueOf(leftSignalType));  
	    enc.serializeInteger(BigInteger.valueOf(rightSignalType));  
	    enc.serializeInteger(BigInteger.valueOf(controlWord));    
	    enc.serializeInteger(BigInteger.valueOf(mtu)); 
	    enc.serializeInteger(BigInteger.valueOf(channelType));    
	    enc.serializeInteger(BigInteger.valueOf(vccv)); 
	    
      	// Tag class 2 is the ASN.1 context-specific class, so buildTag(2,0) is the [0] tag from
      	// the definition. setNextImplicit is called just before the value it should tag, which
      	// lets the nested structure be written under [0] instead of its own tag.
      	if (poAesAttr != null){
            enc.setNextImplicit(Encoder.buildTag(2,0));    
            poAesAttr.serialize(enc);
      	}
      	
      	if (poCesAttr != null){
            enc.setNextImplicit(Encoder.buildTag(2,1));    
            poCesAttr.serialize(enc);
      	} 
      	
      	if (poEesAttr != null){
            enc.setNextImplicit(Encoder.buildTag(2,2));    
            poEesAttr.serialize(enc);
      	} 
      	
      	if (poResult != null){
            enc.setNextImplicit(Encoder.buildTag(2,3));    
            poResult.serialize(enc);
      	}
      	
      	// The boxed value is unboxed before widening. A present poOperBit of 3 is written as
      	// INTEGER 3 under tag [4].
      	if (poOperBit != null){
            enc.setNextImplicit(Encoder.buildTag(2,4));    
         	enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
      	} 
      	
      	if (poCWTransparent != null){
            enc.setNextImplicit(Encoder.buildTag(2,5));    
         	enc.serializeInteger(BigInteger.valueOf(poCWTransparent.intValue()));
      	}
      	
      	if (poCespohen != null){
            enc.setNextImplicit(Encoder.buildTag(2,6));    
         	enc.serializeInteger(BigInteger.valueOf(poCespohen.intValue()));
      	}
      	
      	if (poAttrNVSList != null){
            enc.setNextImplicit(Encoder.buildTag(2,7));    
            poAttrNVSList.serialize(enc);
      	}
      	
		// Here the Integer is auto-unboxed into BigInteger.valueOf, which gives the same result as
		// the explicit intValue() calls above.
		if (poLeftHardPipeType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(BigInteger.valueOf(poLeftHardPipeType));
		}
		
		if (poRightHardPipeType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(BigInteger.valueOf(poRightHardPipeType));
		}
		
		if (poDeployStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			enc.serializeInteger(BigInteger.valueOf(poDeployStatus));
		}

    // Closes the sequence opened at the top, by the number serializeSequence returned.
    enc.finishedBy(seq_nr); 
    }

    /**
     * Reads the elements in exactly the order serialize writes them. switchKey must already exist,
     * as the constructors provide, because it is filled in place.
     */
    public void deserialize(Decoder dec) throws FStruException 
    {
    	int seq_nr = dec.deserializeSequence();
    	switchKey.deserialize(dec);  
		// When deserializeInteger returns null, the field keeps its current value, which is -1 on
		// a fresh object. BigInteger.intValue keeps only the low 32 bits, so a wire value of
		// 4294967301 (2^32 + 5) would become 5.
		BigInteger tempLeftTrstLbl = dec.deserializeInteger();
		if(null != tempLeftTrstLbl)
		{
			leftTrstLbl = tempLeftTrstLbl.intValue();		     	
		}
		BigInteger tempLeftRcvLbl = dec.deserializeInteger();
		if(null != tempLeftRcvLbl)
		{
			leftRcvLbl = tempLeftRcvLbl.intValue();		     	
		}
		BigInteger tempRightTrstLbl = dec.deserializeInteger();
		if(null != tempRightTrstLbl)
		{
			rightTrstLbl = tempRightTrstLbl.intValue();		     	
		}
		BigInteger tempRightRcvLbl = dec.deserializeInteger();
		if(null != tempRightRcvLbl)
		{
			rightRcvLbl = tempRightRcvLbl.intValue();		     	
		}
		BigInteger tempLeftSignalType = dec.deserializeInteger();
		if(null != tempLeftSignalType)
		{
			leftSignalType = tempLeftSignalType.intValue();		     	
		}
		BigInteger tempRightSignalType = dec.deserializeInteger();
		if(null != tempRightSignalType)
		{
			rightSignalType = tempRightSignalType.intValue();		     	
		}
		BigInteger tempControlWord = dec.deserializeInteger();
		if(null != tempControlWord)
		{
			controlWord = tempControlWord.intValue();		     	
		}
		BigInteger tempMtu = dec.deserializeInteger();
		if(null != tempMtu)
		{
			mtu = tempMtu.intValue();		     	
		}
		BigInteger tempChannelType = dec.deserializeInteger();
		if(null != tempChannelType)
		{
			channelType = tempChannelType.intValue();		     	
		}
		BigInteger tempVccv = dec.deserializeInteger();
		if(null != tempVccv)
		{
			vccv = tempVccv.intValue();		     	
		}
      	// An optional element is decoded only when isNextOptional reports false for its context
      	// tag. Otherwise the member keeps what it held before, which is null on a fresh object.
      	// The implicit tag is set before the nested deserialize so the decoder expects [0] instead
      	// of the nested type's own tag.
      	if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      		poAesAttr = new QAsnPwAesAttr(); 
      		dec.setNextImplicit(Decoder.buildTag(2, 0));
      		poAesAttr.deserialize(dec); 
      	}
      	
      	if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      		poCesAttr = new QAsnPwCesAttr(); 
      		dec.setNextImplicit(Decoder.buildTag(2, 1));
      		poCesAttr.deserialize(dec); 
      	}
      	
      	if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      		poEesAttr = new QAsnPwEesAttr(); 
      		dec.setNextImplicit(Decoder.buildTag(2, 2));
      		poEesAttr.deserialize(dec); 
      	}
      	
		if (!dec
				.isNextOptional(Decoder.buildTag(2, 3))) {
			poResult = new QAsnErrInfo(); 
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poResult.deserialize(dec);
		}
		
      	if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      		// The member is set to 0 first, so if deserializeInteger then returns null the element
      		// still counts as present, with value 0, instead of staying null.
      		poOperBit = new Integer(0);
      		dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger tempInt = dec.deserializeInteger();
			if(null != tempInt)
			{
			    poOperBit = tempInt.intValue();		     	
			}
      	}

      	if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      		poCWTransparent = new Integer(0);
      		dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger tempInt = dec.deserializeInteger();
			if(null != tempInt)
			{
				poCWTransparent = tempInt.intValue();		     	
			}
      	}

      	if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      		poCespohen = new Integer(0);
      		dec.setNextImplicit(Decoder.buildTag(2, 6));
			BigInteger tempInt = dec.deserializeInteger();
			if(null != tempInt)
			{
				poCespohen = tempInt.intValue();		     	
			}
      	}
      	
      	if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      		poAttrNVSList = new QAsnNVSList(); 
      		dec.setNextImplicit(Decoder.buildTag(2, 7));
      		poAttrNVSList.deserialize(dec); 
      	}

		if (!dec
				.isNextOptional(Decoder.buildTag(2, 8))) {
			poLeftHardPipeType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			BigInteger tempInt = dec.deserializeInteger();
			if (null != tempInt) {
				poLeftHardPipeType = tempInt.intValue();
			}
		}

		if (!dec
				.isNextOptional(Decoder.buildTag(2, 9))) {
			poRightHardPipeType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			BigInteger tempInt = dec.deserializeInteger();
			if (null != tempInt) {
				poRightHardPipeType = tempInt.intValue();
			}
		}
 
		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			poDeployStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			BigInteger tempInt = dec.deserializeInteger();
			if (null != tempInt) {
				poDeployStatus = tempInt.intValue();
			}
		}
		
    	// Ends the sequence opened above, by the number deserializeSequence returned.
    	dec.finishedBy(seq_nr); 
    }

    /**
     * Prints "{ -- SEQUENCE --", then one line per mandatory element and per non-null optional
     * element, each indented by indent + 2 spaces as "name = value,". It ends with a '}' indented
     * by indent and no trailing newline, so the caller can append a separator. With indent 0 and
     * mtu 1500, the mtu line reads "  mtu = 1500,".
     */
    public void print(PrintStream os, int indent)
    {     	
      	os.println("{ -- SEQUENCE --");

      	for (int i=0; i<indent+2; i++) os.print(' ');
        os.print("switchKey = ");
        // Nested structures receive indent + 2 so that their own fields and closing brace line up
        // one level deeper.
        switchKey.print(os,indent+2);   
        os.println(',');
         
      	for (int i=0; i<indent+2; i++) os.print(' ');
    	os.print("leftTrstLbl = ");
    	os.print(leftTrstLbl);
    	os.println(',');
    	
      	for (int i=0; i<indent+2; i++) os.print(' ');
    	os.print("leftRcvLbl = ");
    	os.print(leftRcvLbl);
    	os.println(',');
    	
      	for (int i=0; i<indent+2; i++) os.print(' ');
    	os.print("rightTrstLbl = ");
    	os.print(rightTrstLbl);
    	os.println(',');
   	 
      	for (int i=0; i<indent+2; i++) os.print(' ');
    	os.print("rightRcvLbl = ");
    	os.print(rightRcvLbl);
    	os.println(',');
     	 
      	for (int i=0; i<indent+2; i++) os.print(' ');
    	os.print("leftSignalType = ");
    	os.print(leftSignalType);
    	os.println(',');
     	 
      	for (int i=0; i<indent+2; i++) os.print(' ');
    	os.print("rightSignalType = ");
    	os.print(rightSignalType);
    	os.println(',');
     	   
      	for (int i=0; i<indent+2; i++) os.print(' ');
    	os.print("controlWord = ");
    	os.print(controlWord);
    	os.println(',');
      	 
      	for (int i=0; i<indent+2; i++) os.print(' ');
    	os.print("mtu = ");
    	os.print(mtu);
    	os.println(',');
    	 
      	for (int i=0; i<indent+2; i++) os.print(' ');
    	os.print("channelType = ");
    	os.print(channelType);
    	os.println(',');
    	 
      	for (int i=0; i<indent+2; i++) os.print(' ');
    	os.print("vccv = ");
    	os.print(vccv);
    	os.println(',');
    	      	      	    	    	    	

      	if (poAesAttr != null){
      		for (int i = 0; i < indent + 2; i++)
      			os.print(' ');
      		os.print("poAesAttr = ");
      		poAesAttr.print(os, indent + 2);
      		os.println(',');
      	}
        
      	if (poCesAttr != null){
      		for (int i = 0; i < indent + 2; i++)
      			os.print(' ');
      		os.print("poCesAttr = ");
      		poCesAttr.print(os, indent + 2);
      		os.println(',');
      	}     	
      	
      	if (poEesAttr != null){
      		for (int i = 0; i < indent + 2; i++)
      			os.print(' ');
      		os.print("poEesAttr = ");
      		poEesAttr.print(os, indent + 2);
      		os.println(',');
      	}
    	
      	if (poResult != null){
      		for (int i = 0; i < indent + 2; i++)
      			os.print(' ');
      		os.print("poResult = ");
      		poResult.print(os, indent + 2);
      		os.println(',');
      	}
    	
      	if (poOperBit != null){
      		for (int i = 0; i < indent + 2; i++)
      			os.print(' ');
      		os.print("poOperBit = ");
      		os.print(poOperBit.toString());
      		os.println(',');
      	}
    	
      	if (poCWTransparent != null){
      		for (int i = 0; i < indent + 2; i++)
      			os.print(' ');
      		os.print("poCWTransparent = ");
      		os.print(poCWTransparent.toString());
      		os.println(',');
      	}

      	if (poCespohen != null){
      		for (int i = 0; i < indent + 2; i++)
      			os.print(' ');
      		os.print("poCespohen = ");
      		os.print(poCespohen.toString());
      		os.println(',');
      	}   	
      	
      	if (poAttrNVSList != null){
      		for (int i = 0; i < indent + 2; i++)
      			os.print(' ');
      		os.print("poAttrNVSList = ");
      		poAttrNVSList.print(os, indent + 2);
      		os.println(',');
      	}
      	
		if (poLeftHardPipeType != null) {
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
			os.print("poLeftHardPipeType = ");
			os.print(poLeftHardPipeType.toString());
			os.println(',');
		}
		
		if (poRightHardPipeType != null) {
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
			os.print("poRightHardPipeType = ");
			os.print(poRightHardPipeType.toString());
			os.println(',');
		}
		
		// poDeployStatus, the last element of the definition, ends its line with a plain newline
		// instead of a comma.
		if (poDeployStatus != null) {
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
			os.print("poDeployStatus = ");
			os.print(poDeployStatus.toString());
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
