/*
 * Holds a QoS rate-limit record and moves it through an Encoder or Decoder as one SEQUENCE. The
 * record has a boolean, four byte-array rates and burst sizes, eleven int codes for forwarding and
 * per-colour handling, a VLAN ID list and four optional fields. serialize writes the fields in
 * declaration order, and deserialize must read them back in exactly that order. Each optional
 * field carries its own implicit tag id, 0 to 3. The copy constructor builds an independent copy,
 * and print renders the same fields as indented text, which toString captures into a String.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Field order here is the wire order. The int codes start at -1, so any code the decoder does not
 * supply stays -1.
 */
public class QAsnCTPQosCar	implements FStruct
{
	//是否限流.
	public boolean  bandwidthLimit;	

	//承诺信息速率
	public byte[]  cir;
	
	//承诺信息突发尺寸
	public byte[]  cbs;

	//峰值信息速率
	public byte[]  pir;

	//峰值信息突发尺寸
	public byte[]  ebs;

	//转发优先级
	public  int forwardPriority=-1;

	//报文颜色
	public  int packetColor=-1;
	
	
	//当前的绿色报文所给予的行为定义
	public  int greenAction = -1;

	//当前的绿色报文优先级设置
	public  int greenPriority=-1;

	//当前的绿色报文的染色
	public  int greenColor=-1;

	//当前的黄色报文所给予的行为定义
	public  int yellowAction=-1;

	//当前的黄色报文优先级设置
	public  int yellowPriority=-1;

	//当前的黄色报文的染色
	public  int yellowColor=-1;

	//当前的红色报文所给予的行为定义
	public  int redAction=-1;

	//当前的红色报文优先级设置
	public  int redPriority = -1;

	//当前的红色报文的染色
	public  int redColor  = -1;
	
	/**
	 * Starts as an empty list rather than null, because serialize, deserialize and print call it
	 * with no null check. deserialize fills this same instance in place.
	 */
	public QAsnVlanIDSectionList vlanIDList = new QAsnVlanIDSectionList();					
	/*OPTIONAL begin*/
	public Integer poQosPHBDisable = null;					
	/**
	 * Like poQosPHBDisable above, null means absent: serialize skips it, deserialize sets it only
	 * when its tag is found, and print omits it.
	 */
	public Integer poiDiffModeType = null;					
	public QAsnNVSList poExAttrList = null;					
	public Integer poCompOperMask = null;
	/*OPTIONAL end*/ 
	
	
	public QAsnCTPQosCar()
	{
	}	

	//deep copy constructor
	public QAsnCTPQosCar(QAsnCTPQosCar arg)
	{
		this.bandwidthLimit = arg.bandwidthLimit;
		
		// arg's four byte arrays must be non-null, since their lengths are read directly. Each
		// array is copied into a new one, so later edits to arg's arrays do not show here.
		this.cir = new byte[arg.cir.length];
		System.arraycopy(arg.cir,0,this.cir,0,arg.cir.length);
				
		this.cbs = new byte[arg.cbs.length];
		System.arraycopy(arg.cbs,0,this.cbs,0,arg.cbs.length);
				
		this.pir = new byte[arg.pir.length];
		System.arraycopy(arg.pir,0,this.pir,0,arg.pir.length);
		
		this.ebs = new byte[arg.ebs.length];
		System.arraycopy(arg.ebs,0,this.ebs,0,arg.ebs.length);		
		
		this.forwardPriority = arg.forwardPriority;
		this.packetColor = arg.packetColor;
		this.greenAction = arg.greenAction;
		this.greenPriority = arg.greenPriority;
		this.greenColor = arg.greenColor;
		this.yellowAction = arg.yellowAction;
		this.yellowPriority = arg.yellowPriority;
		this.yellowColor = arg.yellowColor;
		this.redAction = arg.redAction;
		this.redPriority = arg.redPriority;
		this.redColor = arg.redColor;
		// The VLAN list is rebuilt through its own copy constructor rather than shared with arg.
		this.vlanIDList = new QAsnVlanIDSectionList(arg.vlanIDList);
		// Integer values are immutable, so sharing the reference is enough. An optional field that
		// is null in arg stays null here.
		if (arg.poQosPHBDisable != null)
		{
			this.poQosPHBDisable = arg.poQosPHBDisable;
		}
		if (arg.poiDiffModeType != null)
		{
			this.poiDiffModeType = arg.poiDiffModeType;
		}
		if (arg.poExAttrList != null)
		{
			// The extension list is rebuilt through its copy constructor only when arg has one.
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poCompOperMask != null)
		{
			this.poCompOperMask = arg.poCompOperMask;
		}   	  	
		  	
	}
	
	public void serialize(Encoder enc)
				throws FStruException
		{
			// serializeSequence returns a marker that finishedBy must receive at the end to close
			// this SEQUENCE. Every field in between is written in the order deserialize reads it.
			int seq_nr = enc.serializeSequence();
			enc.serializeBoolean(bandwidthLimit);
			enc.serializeOctetString(cir);
			enc.serializeOctetString(cbs);
			enc.serializeOctetString(pir);
			enc.serializeOctetString(ebs);
			// Each int is widened to BigInteger, so a default of -1 is written as the integer -1
			// and not left out.
			enc.serializeInteger(BigInteger.valueOf(forwardPriority));
			enc.serializeInteger(BigInteger.valueOf(packetColor));
			enc.serializeInteger(BigInteger.valueOf(greenAction));
			enc.serializeInteger(BigInteger.valueOf(greenPriority));
			enc.serializeInteger(BigInteger.valueOf(greenColor));
			enc.serializeInteger(BigInteger.valueOf(yellowAction));
			enc.serializeInteger(BigInteger.valueOf(yellowPriority));
			enc.serializeInteger(BigInteger.valueOf(yellowColor));
			enc.serializeInteger(BigInteger.valueOf(redAction));
			enc.serializeInteger(BigInteger.valueOf(redPriority));
			enc.serializeInteger(BigInteger.valueOf(redColor));
			vlanIDList.serialize(enc);
			// Each optional field is written only when non-null, after setNextImplicit with tag id
			// 0 to 3. These ids and this order must match the ones deserialize checks.
			if(poQosPHBDisable != null)
			{
				/* this is an optional element */
				enc.setNextImplicit(Encoder.buildTag(
	                              2,
	                              0 /*id*/));
				enc.serializeInteger(BigInteger.valueOf(poQosPHBDisable));
			}
			if(poiDiffModeType != null)
			{
				/* this is an optional element */
				enc.setNextImplicit(Encoder.buildTag(
	                              2,
	                              1 /*id*/));
				enc.serializeInteger(BigInteger.valueOf(poiDiffModeType));
			}
			if(poExAttrList != null)
			{
				/* this is an optional element */
				enc.setNextImplicit(Encoder.buildTag(
	                              2,
	                              2 /*id*/));
				poExAttrList.serialize(enc);
			}
			if(poCompOperMask != null)
			{
				/* this is an optional element */
				enc.setNextImplicit(Encoder.buildTag(
	                              2,
	                              3 /*id*/));
				enc.serializeInteger(BigInteger.valueOf(poCompOperMask));
			}
			enc.finishedBy(seq_nr);
			  		
		}
		
		
	
	public void deserialize(Decoder dec)
				throws FStruException
		{
			// Reads the fields in the same order serialize wrote them. The byte arrays are
			// replaced by the decoded ones, not filled.
			int seq_nr = dec.deserializeSequence();
			bandwidthLimit = dec.deserializeBoolean();
			cir = dec.deserializeOctetString();
			cbs = dec.deserializeOctetString();
			pir = dec.deserializeOctetString();
			ebs = dec.deserializeOctetString();
			
			// If the decoder yields null, the field keeps its current value, which is -1 on a new
			// object. intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
			// becomes 5.
			BigInteger forwardPriorityValue = dec.deserializeInteger();
		    if (null != forwardPriorityValue)
		    {
		  	    forwardPriority = forwardPriorityValue.intValue();
		    }
		    BigInteger packetColorValue = dec.deserializeInteger();
		    if (null != packetColorValue)
		    {
		  	    packetColor = packetColorValue.intValue();
		    }	
			
		    BigInteger greenActionValue = dec.deserializeInteger();
		    if (null != greenActionValue)
		    {
		  	    greenAction = greenActionValue.intValue();
		    }

		    BigInteger greenPriorityValue = dec.deserializeInteger();
		    if (null != greenPriorityValue)
		    {
		  	    greenPriority = greenPriorityValue.intValue();
		    }
		    
		    BigInteger greenColorValue = dec.deserializeInteger();
		    if (null != greenColorValue)
		    {
		  	    greenColor = greenColorValue.intValue();
		    }
		    
		    BigInteger yellowActionValue = dec.deserializeInteger();
		    if (null != yellowActionValue)
		    {
		  	    yellowAction = yellowActionValue.intValue();
		    }
		    
		    BigInteger yellowPriorityValue = dec.deserializeInteger();
		    if (null != yellowPriorityValue)
		    {
		  	    yellowPriority = yellowPriorityValue.intValue();
		    }
		    
		    BigInteger yellowColorValue = dec.deserializeInteger();
		    if (null != yellowColorValue)
		    {
		  	    yellowColor = yellowColorValue.intValue();
		    }
		    
		    BigInteger redActionValue = dec.deserializeInteger();
		    if (null != redActionValue)
		    {
		  	    redAction = redActionValue.intValue();
		    }
		    
		    BigInteger redPriorityValue = dec.deserializeInteger();
		    if (null != redPriorityValue)
		    {
		  	    redPriority = redPriorityValue.intValue();
		    }
		    
		    BigInteger redColorValue = dec.deserializeInteger();
		    if (null != redColorValue)
		    {
		  	    redColor = redColorValue.intValue();
		    }

			// The existing vlanIDList instance is filled in place, so it must not be null at this
			// point.
			vlanIDList.deserialize(dec);
			// An optional field is read only when isNextOptional returns false for its tag.
			// setNextImplicit then tells the decoder to expect that implicit tag on the next
			// element.
			if(dec.isNextOptional(Decoder.buildTag(
	                              2,
	                              0 /*id*/)) == false)
			{
	  
				// Preset to 0, so a present tag whose decoded integer comes back null still leaves
				// the field at 0 rather than null.
				poQosPHBDisable = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(
	                              2,
	                              0 /*id*/));
					BigInteger poQosPHBDisableValue = dec.deserializeInteger();
				    if (null != poQosPHBDisableValue)
				    {
				  	    poQosPHBDisable = poQosPHBDisableValue.intValue();
				    }
			}
	  
			if(dec.isNextOptional(Decoder.buildTag(
	                              2,
	                              1 /*id*/)) == false)
			{
	  
				poiDiffModeType = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(
	                              2,
	                              1 /*id*/));
					BigInteger poiDiffModeTypeValue = dec.deserializeInteger();
				    if (null != poiDiffModeTypeValue)
				    {
				  	    poiDiffModeType = poiDiffModeTypeValue.intValue();
				    }
			}
	  
			if(dec.isNextOptional(Decoder.buildTag(
	                              2,
	                              2 /*id*/)) == false)
			{
	  
				// A fresh list receives the decoded extension attributes; when the tag is absent
				// the field keeps its prior value.
				poExAttrList = new QAsnNVSList();
				dec.setNextImplicit(Decoder.buildTag(
	                              2,
	                              2 /*id*/));
				poExAttrList.deserialize(dec);
			}
				  
			if(dec.isNextOptional(Decoder.buildTag(
	                              2,
	                              3 /*id*/)) == false)
			{
	  
				poCompOperMask = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(
	                              2,
	                              3 /*id*/));
					BigInteger poCompOperMaskValue = dec.deserializeInteger();
				    if (null != poCompOperMaskValue)
				    {
				  	    poCompOperMask = poCompOperMaskValue.intValue();
				    }
			}
	  
			// Closes the SEQUENCE opened at the start, using the same marker.
			dec.finishedBy(seq_nr);
		  		
		}	
	
	/**
	 * Writes the header line, then each field on its own line at indent+2 spaces ending in a
	 * comma, then indent spaces and '}' with no trailing newline. With indent 0, each field line
	 * starts with two spaces and the brace sits in column 0.
	 */
	public void print(PrintStream os, int indent)
    {
		os.println("{ -- SEQUENCE --");
     
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("bandwidthLimit = ");
		os.print(bandwidthLimit);
		os.println(',');
  
  
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("cir = ");
		// Byte arrays go through FStruFormat.convertToString, because printing a byte[] directly
		// would show only the array reference.
		os.print(FStruFormat.convertToString(cir));
		os.println(',');
  
  
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("cbs = ");
		os.print(FStruFormat.convertToString(cbs));
		os.println(',');
  
  
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("pir = ");
		os.print(FStruFormat.convertToString(pir));
		os.println(',');
  
  
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("ebs = ");
		os.print(FStruFormat.convertToString(ebs));
		os.println(',');
		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("forwardPriority = ");
		os.print(forwardPriority);
		os.println(',');
		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("packetColor = ");
		os.print(packetColor);
		os.println(',');
		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("greenAction = ");
		os.print(greenAction);
		os.println(',');
		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("greenPriority = ");
		os.print(greenPriority);
		os.println(',');
		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("greenColor = ");
		os.print(greenColor);
		os.println(',');
		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("yellowAction = ");
		os.print(yellowAction);
		os.println(',');
		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("yellowPriority = ");
		os.print(yellowPriority);
		os.println(',');
		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("yellowColor = ");
		os.print(yellowColor);
		os.println(',');
		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("redAction = ");
		os.print(redAction);
		os.println(',');
		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("redPriority = ");
		os.print(redPriority);
		os.println(',');
		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("redColor = ");
		os.print(redColor);
		os.println(',');
		
		for (int ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("vlanIDList = ");
		// The nested list receives indent+2 so its own contents sit one level deeper. The comma
		// after it is written here.
		vlanIDList.print(os,indent + 2);
		
		os.println(',');
			  
		// Optional fields appear in the output only when non-null.
		if(poQosPHBDisable!=null)
		{	  
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poQosPHBDisable = ");
			os.print((poQosPHBDisable.toString()));
			os.println(',');
		}
		if(poiDiffModeType!=null)
		{	  
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poiDiffModeType = ");
			os.print((poiDiffModeType.toString()));
			os.println(',');
		}
		if(poExAttrList!=null)
		{	  
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os,indent + 2);
			os.println(',');
		}
		if(poCompOperMask!=null)
		{	  
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			os.print("poCompOperMask = ");
			os.print((poCompOperMask.toString()));
			// The last optional field ends with a bare newline instead of a comma.
			os.println();
		}
		
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
    }
	
	public void print(PrintStream os)
    {
		// Top-level printing starts at indent 0.
		print(os, 0);
    }
	
	public String toString()
    {
		// Captures print's output in a byte buffer and decodes it with the platform default
		// charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	PrintStream ps = new PrintStream(baos);
    	this.print(ps);
    	ps.close();
    	return baos.toString();
    }
}
