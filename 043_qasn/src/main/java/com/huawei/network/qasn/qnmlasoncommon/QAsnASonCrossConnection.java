/*
 * Maps one cross-connection record to and from an encoded SEQUENCE and prints it as indented text.
 * The encoding holds, in order, the mandatory activeState integer, the source and sink TP index
 * lists, and up to six optional members: five integers and a name/value list. serialize and
 * deserialize must visit these members in the same order and use the same tag for each optional
 * member, or decoding drifts out of step. A null Integer or list field means the optional member
 * is absent: nothing is encoded for it and nothing is printed.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnASonCrossConnection implements FStruct{
  	/**
  	 * Always encoded. The default constructor sets it to -1, and deserialize leaves it there if
  	 * the decoder yields no integer.
  	 */
  	public int activeState ;
  	/**
  	 * Both TP lists are created in the default constructor and encoded unconditionally, so they
  	 * must never be set to null before serialize or print.
  	 */
  	public QAsnCorbaTPIndexList srcTPList ;
  	public QAsnCorbaTPIndexList snkTPList ;
  	/**
  	 * This and the Integer fields below are optional: null means absent. They are unboxed only
  	 * after a null check.
  	 */
  	public Integer crossType ;
  	public Integer crossLevel ;
  	public Integer direction ;
  	public Integer crossSncUsed ;
  	public Integer poProtectionRole ;
  	public QAsnNVSList poExAttrList ;

  	public QAsnASonCrossConnection () {
  		activeState = -1;
  		srcTPList = new QAsnCorbaTPIndexList();
  		snkTPList = new QAsnCorbaTPIndexList();
  		crossType = null;
  		crossLevel = null;
  		direction = null;
  		crossSncUsed = null;
  		poProtectionRole = null;
  		poExAttrList = null;
  	}

  	/**
  	 * Makes a copy whose TP lists and attribute list are new objects built by their own copy
  	 * constructors. Integer values can be shared because Integer is immutable. Fields that are
  	 * null in the source keep Java's null default.
  	 */
  	public QAsnASonCrossConnection ( QAsnASonCrossConnection a ) {
  		activeState = (int) a.activeState;
  		srcTPList = new QAsnCorbaTPIndexList(a.srcTPList);
  		snkTPList = new QAsnCorbaTPIndexList(a.snkTPList);
  		if ( a.crossType != null ) {
  			crossType = a.crossType;
  		}
  		if ( a.crossLevel != null ) {
  			crossLevel = a.crossLevel;
  		}
  		if ( a.direction != null ) {
  			direction = a.direction;
  		}
  		if ( a.crossSncUsed != null ) {
  			crossSncUsed = a.crossSncUsed;
  		}
  		if ( a.poProtectionRole != null ) {
  			poProtectionRole = a.poProtectionRole;
  		}
  		if ( a.poExAttrList != null ) {
  			poExAttrList = new QAsnNVSList(a.poExAttrList);
  		}
  	}

  	/**
  	 * Writes activeState first, then the two lists, then each non-null optional member. Each
  	 * optional member is preceded by setNextImplicit so that the decoder can recognise it by its
  	 * tag.
  	 */
  	public void serialize (Encoder enc) throws FStruException {
  		int seq_nr = enc.serializeSequence();
  		{
    		enc.serializeInteger(BigInteger.valueOf((long)(activeState) ));
  		}
  		srcTPList.serialize(enc);
  		snkTPList.serialize(enc);
  		if( crossType != null ) {
  			// Tags (2,0) to (2,5) identify the six optional members. deserialize checks the same
  			// pairs in the same order.
  			enc.setNextImplicit(Encoder.buildTag(2,0));
      		enc.serializeInteger(BigInteger.valueOf((long)( (int) crossType ) )); 
  		}
  		if( crossLevel != null ) {
  			enc.setNextImplicit(Encoder.buildTag(2,1));
      		enc.serializeInteger(BigInteger.valueOf((long)( (int) crossLevel) )); 
  		}
  		if( direction != null ) {
  			enc.setNextImplicit(Encoder.buildTag(2,2));
      		enc.serializeInteger(BigInteger.valueOf((long)( (int) direction) )); 
  		}
  		if( crossSncUsed != null ) {
  			enc.setNextImplicit(Encoder.buildTag(2,3));
      		enc.serializeInteger(BigInteger.valueOf((long)( (int) crossSncUsed) )); 
  		}
  		if( poProtectionRole != null ) {
  			enc.setNextImplicit(Encoder.buildTag(2,4));
      		enc.serializeInteger(BigInteger.valueOf((long)( (int) poProtectionRole) )); 
  		}
  		if( poExAttrList != null ) {
  			enc.setNextImplicit(Encoder.buildTag(2,5));
      		poExAttrList.serialize(enc); 
  		}
  		// Closes the sequence opened by serializeSequence, using the number it returned.
  		enc.finishedBy(seq_nr);
  	}

  	/**
  	 * Reads into this object's existing fields. The TP lists are decoded in place, so it is meant
  	 * for a freshly built instance.
  	 */
  	public void deserialize (Decoder dec) throws FStruException {
  		int seq_nr = dec.deserializeSequence();
    	{
      		BigInteger bi = dec.deserializeInteger();
      		// If no integer is returned, activeState keeps its previous value, which is -1 on a
      		// new object.
      		if(null!=bi)activeState=(int)bi.intValue();
    	}
    	srcTPList.deserialize(dec);
    	snkTPList.deserialize(dec);
    	// The optional member is decoded only when isNextOptional reports false for its tag.
    	// Otherwise the field keeps its current value, which is null on a new object.
    	if( ! dec.isNextOptional(Decoder.buildTag(2,0))) {
    		// Pre-set to 0 so that a present member whose integer comes back null still reads as
    		// present.
    		crossType = new Integer(0);
      		dec.setNextImplicit(Decoder.buildTag(2,0));
      		{
        		BigInteger bi = dec.deserializeInteger();
        		// intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32+5) becomes
        		// 5.
        		if(null!=bi)crossType=(int)bi.intValue();
      		}
    	}
    	if( ! dec.isNextOptional(Decoder.buildTag(2,1))) {
    		crossLevel = new Integer(0);
      		dec.setNextImplicit(Decoder.buildTag(2,1));
      		{
        		BigInteger bi = dec.deserializeInteger();
        		if(null!=bi)crossLevel=(int)bi.intValue();
      		}
    	}
    	if( ! dec.isNextOptional(Decoder.buildTag(2,2))) {
    		direction = new Integer(0);
      		dec.setNextImplicit(Decoder.buildTag(2,2));
      		{
        		BigInteger bi = dec.deserializeInteger();
        		if(null!=bi)direction=(int)bi.intValue();
      		}
    	}
    	if( ! dec.isNextOptional(Decoder.buildTag(2,3))) {
    		crossSncUsed = new Integer(0);
      		dec.setNextImplicit(Decoder.buildTag(2,3));
      		{
        		BigInteger bi = dec.deserializeInteger();
        		if(null!=bi)crossSncUsed=(int)bi.intValue();
      		}
    	}
    	if( ! dec.isNextOptional(Decoder.buildTag(2,4))) {
    		poProtectionRole = new Integer(0);
      		dec.setNextImplicit(Decoder.buildTag(2,4));
      		{
        		BigInteger bi = dec.deserializeInteger();
        		if(null!=bi)poProtectionRole=(int)bi.intValue();
      		}
    	}
    	if( ! dec.isNextOptional(Decoder.buildTag(2,5))) {
    		poExAttrList = new QAsnNVSList();
      		dec.setNextImplicit(Decoder.buildTag(2,5));
      		poExAttrList.deserialize(dec);
    	}
    	dec.finishedBy(seq_nr);
  	}

  	/**
  	 * Prints the fields inside braces, each on its own line, indented by indent+2 spaces. The
  	 * closing brace is indented by indent and has no trailing newline, so a caller can append a
  	 * comma.
  	 */
  	public void print(PrintStream os, int indent) {
    	os.println("{ -- SEQUENCE --");
    	{
      		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
      		os.print("activeState = ");
      		os.print(activeState);
      		os.println(',');
    	}
    	{
      		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
      		os.print("srcTPList = ");
      		srcTPList.print(os,indent+2);
      		os.println(',');
    	}
    	{	   
      		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
      		os.print("snkTPList = ");
      		snkTPList.print(os,indent+2);
      		os.println(',');
    	}
    	
    	if( crossType != null ) {
    		{
        		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
        		os.print("crossType = ");
        		os.print(crossType.toString());
        		os.println(',');
      		}
    	}
    	
    	if( crossLevel != null ) {
    		{
        		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
        		os.print("crossLevel = ");
        		os.print(crossLevel.toString());
        		os.println(',');
      		}
    	}
    	
    	if( direction != null ) {
    		{
        		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
        		os.print("direction = ");
        		os.print(direction.toString());
        		os.println(',');
      		}
    	}
    	
    	if( crossSncUsed != null ) {
    		{
        		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
        		os.print("crossSncUsed = ");
        		os.print(crossSncUsed.toString());
        		os.println(',');
      		}
    	}
    	
    	if( poProtectionRole != null ) {
    		{
        		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
        		os.print("poProtectionRole = ");
        		os.print(poProtectionRole.toString());
        		os.println(',');
      		}
    	}
    	
    	if( poExAttrList != null ) {
    		{
        		for(int ii = 0; ii < (indent+2); ii++) os.print(' ');
        		os.print("poExAttrList = ");
        		poExAttrList.print(os,indent+2);
        		// Only this last member ends without a comma. When it is null, the previous
        		// printed line keeps its comma.
        		os.println();
      		}
    	}
    	for(int ii = 0; ii < indent; ii++) os.print(' ');
    	os.print('}');
  	}

  	public void print(PrintStream os) {
    	print(os,0);
  	}

  	/**
   	* For debugging purpose. The String may be large.
   	*/
  	public String toString() {
    	// Prints into an in-memory buffer and converts it with the platform default charset.
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	PrintStream ps  = new PrintStream(baos);
    	print(ps);
    	ps.close();return baos.toString(); 
  	}
}
