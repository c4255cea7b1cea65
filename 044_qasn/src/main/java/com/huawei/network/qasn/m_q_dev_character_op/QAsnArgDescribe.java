/*
 * Describes one parameter: two mandatory byte strings, then two mandatory integers, then six
 * optional fields, each under its own implicit context tag from 0 to 5. serialize and deserialize
 * must visit the fields in exactly the same order, because the decoder matches each optional
 * element by the tag it reaches next. Nested interaction definitions and extended attributes
 * encode themselves through QAsnArgInteractionList and QAsnNVSList. print writes an indented
 * listing that skips unset optional fields, and toString returns that listing.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnArgDescribe implements FStruct {

	public byte[] name;		// 参数名
    public byte[] type;		// 参数类型
    /**
     * Encoded as a plain integer. The -1 set by the default constructor is written as is, and it
     * is kept when decoding yields no value.
     */
    public int isOptional;	// 是否是可选参数
    public int rwMode;		// 参数读写模式
    public byte[] range;	// 取值范围
    public byte[] defaultValue;// 默认值
    /**
     * Boxed so that null can mean the optional step is absent. It is written under context tag 2
     * only when it is non-null.
     */
    public Integer step;	// 步长
    public byte[] unit;		// 单位
    public QAsnArgInteractionList interactionList;	// 参数交互定义
    public QAsnNVSList poExAttrList;	// 参数扩展属性
    
    /**
     * name and type stay null here. The copy constructor dereferences both, so they must be set
     * before an instance is copied.
     */
    public QAsnArgDescribe () {
    	isOptional = -1;
    	rwMode = -1;
    	range = null;
    	defaultValue = null;
    	step = null;
    	unit = null;
		interactionList = null;
		poExAttrList = null;
    }
    
    /**
     * Byte arrays are duplicated and nested lists are copied through their own copy constructors.
     * Optional fields that are absent in arg stay null. A null name or type in arg throws
     * NullPointerException.
     */
    public QAsnArgDescribe (QAsnArgDescribe arg) {
    	name = new byte[arg.name.length];
    	System.arraycopy(arg.name, 0, name, 0, arg.name.length);
    	type = new byte[arg.type.length];
    	System.arraycopy(arg.type, 0, type, 0, arg.type.length);
    	isOptional = arg.isOptional;
    	rwMode = arg.rwMode;
    	if (null != arg.range) {
    		range = new byte[arg.range.length];
    		System.arraycopy(arg.range, 0, range, 0, arg.range.length);
    	}
    	if (null != arg.defaultValue) {
    		defaultValue = new byte[arg.defaultValue.length];
    		System.arraycopy(arg.defaultValue, 0, defaultValue, 0, arg.defaultValue.length);
    	}
    	if (null != arg.step) {
    		step = arg.step;
    	}
    	if (null != arg.unit) {
    		unit = new byte[arg.unit.length];
    		System.arraycopy(arg.unit, 0, unit, 0, arg.unit.length);
    	}
    	if(null !=arg.interactionList)
    	{
    		interactionList = new QAsnArgInteractionList(arg.interactionList);
    	}
    	if(null != arg.poExAttrList)
    	{
    		poExAttrList = new QAsnNVSList(arg.poExAttrList);
    	}
    	
    }
    
    public void serialize (Encoder enc)
	         throws FStruException
	{
		int seq_nr;
		
		seq_nr = enc.serializeSequence();
	    enc.serializeOctetString(name);
	    enc.serializeOctetString(type);
	    // BigInteger.valueOf widens the int. For example, the default -1 is written as the integer
	    // -1.
	    enc.serializeInteger(BigInteger.valueOf(isOptional));
	    enc.serializeInteger(BigInteger.valueOf(rwMode));
	    // Each optional field is written only when it is set. setNextImplicit makes the next
	    // element carry context tag N instead of its own tag, and tags 0 to 5 must match the ones
	    // deserialize checks.
	    if (null != range) {
	    	enc.setNextImplicit(Encoder.buildTag(2 /* context */, 0));
	        enc.serializeOctetString(range);
    	}
	    if (null != defaultValue) {
	    	enc.setNextImplicit(Encoder.buildTag(2 /* context */, 1));
	        enc.serializeOctetString(defaultValue);
    	}
	    if (null != step) {
	    	enc.setNextImplicit(Encoder.buildTag(2 /* context */, 2));
	        enc.serializeInteger(BigInteger.valueOf(step.intValue()));
    	}
	    if (null != unit) {
	    	enc.setNextImplicit(Encoder.buildTag(2 /* context */, 3));
	        enc.serializeOctetString(unit);
    	}
	    // The nested list is tagged implicitly as a whole, under context tag 4, in place of the
	    // outer tag it would otherwise write.
	    if( null != interactionList) {
	    	enc.setNextImplicit(Encoder.buildTag(2 /* context */, 4));
	    	interactionList.serialize(enc);
	    }
	    if( null != poExAttrList) {
	    	enc.setNextImplicit(Encoder.buildTag(2 /* context */, 5));
	    	poExAttrList.serialize(enc);
	    }

	    enc.finishedBy(seq_nr);
	}
    
    public void deserialize (Decoder dec)
	         throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
	    name = dec.deserializeOctetString();
	    type = dec.deserializeOctetString();
	    // intValue keeps only the low 32 bits, so a larger value wraps around. A null result
	    // leaves isOptional at its previous value.
	    BigInteger isOptionalValue = dec.deserializeInteger();
		if(null != isOptionalValue)
		{
			isOptional = isOptionalValue.intValue();
		}

	    BigInteger rwModeValue = dec.deserializeInteger();
		if(null != rwModeValue)
		{
			rwMode = rwModeValue.intValue();
		}
		// Optional elements are probed in ascending tag order. An absent one leaves its field
		// untouched, which after the default constructor means null.
		if(!dec.isNextOptional(Decoder.buildTag(2 /* context */, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2 /* context */, 0));
			range = dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2 /* context */, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2 /* context */, 1));
			defaultValue = dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2 /* context */, 2))) {
			// step is set to 0 before decoding. A present element whose integer comes back null
			// therefore still reads as 0, not as absent.
			step = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2 /* context */, 2));
			BigInteger stepValue = dec.deserializeInteger();
			if(null != stepValue)
			{
				step = stepValue.intValue();
			}
		}
		if(!dec.isNextOptional(Decoder.buildTag(2 /* context */, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2 /* context */, 3));
			unit = dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2 /* context */, 4))) {

			// A list is created only when tag 4 is present. Otherwise interactionList stays null,
			// and a later serialize leaves it out again.
			interactionList = new QAsnArgInteractionList();
			dec.setNextImplicit(Decoder.buildTag(2 /* context */, 4));
			interactionList.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2 /* context */, 5))) {

			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2 /* context */, 5));
			poExAttrList.deserialize(dec);
		}
	    dec.finishedBy(seq_nr);
	}
    
    public void print (java.io.PrintStream os, int indent)
    {
    	int ii;
    	
    	os.println("{ -- SEQUENCE --");

	    for (ii = 0; ii < indent+2; ii++)
		    os.print(' ');
	    os.print("name = ");
        os.print(FStruFormat.convertToString(name));	    
        os.println(',');
	    
	    for (ii = 0; ii < indent+2; ii++)
		    os.print(' ');
	    os.print("type = ");
        os.print(FStruFormat.convertToString(type));	    
        os.println(',');
	    
	    for (ii = 0; ii < indent+2; ii++)
		    os.print(' ');
	    os.print("isOptional = ");
        os.print(isOptional);	    
        os.println(',');
	    
	    for (ii = 0; ii < indent+2; ii++)
		    os.print(' ');
	    os.print("rwMode = ");
        os.print(rwMode);	    
        os.println(',');
	    
	    if (null != range) {
	    	for (ii = 0; ii < indent+2; ii++)
			    os.print(' ');
		    os.print("range = ");
	        os.print(FStruFormat.convertToString(range));	    
	        os.println(',');
	    }
	    
	    if (null != defaultValue) {
	    	for (ii = 0; ii < indent+2; ii++)
			    os.print(' ');
		    os.print("defaultValue = ");
	        os.print(FStruFormat.convertToString(defaultValue));	    
	        os.println(',');
    	}
	    
	    // Optional fields are printed only when they are set, so the text lists the same fields
	    // that serialize would write.
	    if (null != step) {
	    	for (ii = 0; ii < indent+2; ii++)
			    os.print(' ');
		    os.print("step = ");
	        os.print(step.toString());	    
	        os.println(',');
    	}
	    
	    if (null != unit) {
	    	for (ii = 0; ii < indent+2; ii++)
			    os.print(' ');
		    os.print("unit = ");
	        os.print(FStruFormat.convertToString(unit));	    
	        os.println(',');
    	}
	    
	    if( null != interactionList) {

	    	for (ii = 0; ii < indent+2; ii++)
			    os.print(' ');
		    os.print("interactionList = ");
			interactionList.print(os, indent + 2);
			os.println(',');
	    }
	    if( null != poExAttrList) {

	    	for (ii = 0; ii < indent+2; ii++)
			    os.print(' ');
		    os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();	    
	    }
	    

    	for (ii = 0; ii < indent; ii++)
    		os.print(' ');
    	os.print('}');
    }
    
    public void print (java.io.PrintStream os)
    {
    	print(os, 0);
    }
	
    /**
     * Renders print(os, 0) into a byte buffer and turns it into a string with the platform default
     * charset.
     */
    @Override
    public String toString() {
   		java.io.ByteArrayOutputStream baos;
   		java.io.PrintStream ps;
   		
   		baos = new java.io.ByteArrayOutputStream();
   		ps = new java.io.PrintStream(baos);		
   		print(ps);
   		ps.close();
   		return baos.toString();
   	}
}
