/*
 * Holds a record made of a key, an integer id, an IP pair, a status and a priority, plus fifteen
 * optional fields. It converts the record to and from a sequence through the Encoder and Decoder,
 * and to indented text. serialize writes the five mandatory members in a fixed order, then each
 * non-null optional under its own implicit tag numbered 0 to 14. deserialize reads in that same
 * order and fills an optional only when its tag comes next, so the two methods must change
 * together. A null optional means absent: it is never written and never printed.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMcTrunkInfo implements FStruct {
	
	/**
	 * Mandatory members start non-null, so serialize can always write them; the integers start at
	 * -1 and keep that value when the decoder yields no integer for them.
	 */
	public QAsnMcTrunkKey oKey = new QAsnMcTrunkKey();
	public int iMcTrunkID = -1;
	public QAsnIpPair oIpPair = new QAsnIpPair();
	public int iStatus = -1;
	public int iPriority = -1;
	/**
	 * From here on every member is optional: null means absent, serialize skips it and print omits
	 * its line.
	 */
	public Integer poReversionMode = null;
	public Integer poWtrTime = null;
	public Integer poHelloTime = null;
	public QAsnBindingPortInfoList poBindingPortList = null;
	public QAsnSingleReturn poResult = null;
	public Integer poTrunkType = null;	
	/**
	 * Raw octets, written as an octet string and printed through FStruFormat.convertToString
	 * rather than as plain text.
	 */
	public byte[] poStrLagName = null;
	public Integer poSwitchProtocol = null;
	public Integer poSwitchModel = null;
	public Integer poLinkDetectionProtocol = null;
	public Integer poLaodBanlancing = null;
	public Integer poRevertiveMode = null;
	public Integer poLaodBanlancinghash = null;
	public Integer poSwitchUponAirIFSD = null;    
	public Integer poTimerFailureMultiplier = null;
	

/**
 * Creates a empty structure
 */
public QAsnMcTrunkInfo()
{
    
}
    
/**
 * Copy Constructor
 * @param originalObject - Source structure
 */
public QAsnMcTrunkInfo(QAsnMcTrunkInfo originalObject)
{
    // The key and the IP pair are rebuilt through their own copy constructors, so the copy does
    // not share them with the source; a null source throws NullPointerException here.
    this.oKey = new QAsnMcTrunkKey(originalObject.oKey);
    this.iMcTrunkID = originalObject.iMcTrunkID;
    this.oIpPair = new QAsnIpPair(originalObject.oIpPair);
    this.iStatus = originalObject.iStatus;
    this.iPriority = originalObject.iPriority;
    // Integer is immutable, so copying the reference of each optional integer is enough; a null
    // source field leaves the new field at its null default.
    if(null!=originalObject.poReversionMode)
    	this.poReversionMode = originalObject.poReversionMode;
    if(null!=originalObject.poWtrTime)
    	this.poWtrTime = originalObject.poWtrTime;
    if(null!=originalObject.poHelloTime)
    	this.poHelloTime = originalObject.poHelloTime;
    // The port list and the result go through their own copy constructors instead of being shared.
    if(null!=originalObject.poBindingPortList)
    	this.poBindingPortList = new QAsnBindingPortInfoList(originalObject.poBindingPortList);
    if(null!=originalObject.poResult)
    	this.poResult = new QAsnSingleReturn(originalObject.poResult);
    if(null!=originalObject.poTrunkType)
    	this.poTrunkType = originalObject.poTrunkType;    
    if(null!=originalObject.poStrLagName){
    	// The byte array gets its own copy, so later writes to either array do not reach the
    	// other.
    	this.poStrLagName = new byte[originalObject.poStrLagName.length];	
		System.arraycopy(originalObject.poStrLagName,0,this.poStrLagName,0,originalObject.poStrLagName.length);
    }
    if(null!=originalObject.poSwitchProtocol)
    	this.poSwitchProtocol = originalObject.poSwitchProtocol;    
    if(null!=originalObject.poSwitchModel)
    	this.poSwitchModel = originalObject.poSwitchModel;    
    if(null!=originalObject.poLinkDetectionProtocol)
    	this.poLinkDetectionProtocol = originalObject.poLinkDetectionProtocol;    
    if(null!=originalObject.poLaodBanlancing)
    	this.poLaodBanlancing = originalObject.poLaodBanlancing;    
    if(null!=originalObject.poRevertiveMode)
    	this.poRevertiveMode = originalObject.poRevertiveMode;    
    if(null!=originalObject.poLaodBanlancinghash)
    	this.poLaodBanlancinghash = originalObject.poLaodBanlancinghash;
    if(null!=originalObject.poSwitchUponAirIFSD)
    	this.poSwitchUponAirIFSD = originalObject.poSwitchUponAirIFSD;  
    if(null!=originalObject.poTimerFailureMultiplier)
    	this.poTimerFailureMultiplier = originalObject.poTimerFailureMultiplier;

}

    public void serialize(Encoder enc) throws FStruException
    {
        // Opens the enclosing sequence; the returned number is handed to finishedBy at the end to
        // close this same sequence after all members.
        int seq_nr = enc.serializeSequence();
        
        
        // Mandatory members go first, in fixed order and with their default tags; deserialize
        // reads them back in exactly this order.
        this.oKey.serialize(enc);
  
            // BigInteger.valueOf keeps the sign, so the default -1 is written as a negative
            // integer.
            enc.serializeInteger(BigInteger.valueOf(this.iMcTrunkID));
        
        
        this.oIpPair.serialize(enc);
  
            enc.serializeInteger(BigInteger.valueOf(this.iStatus));
        
        
            enc.serializeInteger(BigInteger.valueOf(this.iPriority));
 
       // Each optional is written only when non-null, with an implicit tag set just before it.
       // setNextImplicit acts on the next value written, so it must stay directly ahead of that
       // value. The second buildTag argument runs from 0 to 14 in field order, and deserialize
       // checks the same numbers.
       if(this.poReversionMode!=null){
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(poReversionMode.intValue()));
        }
       if(this.poWtrTime!=null){
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(poWtrTime.intValue()));
        }
       if(this.poHelloTime!=null){
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(BigInteger.valueOf(poHelloTime.intValue()));
        }
       if(this.poBindingPortList!=null){
            enc.setNextImplicit(Encoder.buildTag(2,3));
            this.poBindingPortList.serialize(enc);
        }
       if(this.poResult!=null){
            enc.setNextImplicit(Encoder.buildTag(2,4));
            this.poResult.serialize(enc);
        }
       if(this.poTrunkType!=null){
    	   	enc.setNextImplicit(Encoder.buildTag(2,5));
    	   	enc.serializeInteger(BigInteger.valueOf(poTrunkType.intValue()));
        }
       // The lag name is the only optional octet string; an empty array is still written, because
       // only null skips it.
       if(this.poStrLagName!=null){
            enc.setNextImplicit(Encoder.buildTag(2,6));
            enc.serializeOctetString(poStrLagName);
        }
       if(this.poSwitchProtocol!=null){
            enc.setNextImplicit(Encoder.buildTag(2,7));
            enc.serializeInteger(BigInteger.valueOf(poSwitchProtocol.intValue()));
        }
       if(this.poSwitchModel!=null){
            enc.setNextImplicit(Encoder.buildTag(2,8));
            enc.serializeInteger(BigInteger.valueOf(poSwitchModel.intValue()));
        }
       if(this.poLinkDetectionProtocol!=null){
            enc.setNextImplicit(Encoder.buildTag(2,9));
            enc.serializeInteger(BigInteger.valueOf(poLinkDetectionProtocol.intValue()));
        }
       if(this.poLaodBanlancing!=null){
            enc.setNextImplicit(Encoder.buildTag(2,10));
            enc.serializeInteger(BigInteger.valueOf(poLaodBanlancing.intValue()));
        }
       if(this.poRevertiveMode!=null){
       	enc.setNextImplicit(Encoder.buildTag(2,11));
       	enc.serializeInteger(BigInteger.valueOf(poRevertiveMode.intValue()));
       }
       if(this.poLaodBanlancinghash!=null){
           enc.setNextImplicit(Encoder.buildTag(2,12));
           enc.serializeInteger(BigInteger.valueOf(poLaodBanlancinghash.intValue()));
       }
       if(this.poSwitchUponAirIFSD!=null){
           enc.setNextImplicit(Encoder.buildTag(2,13));
           enc.serializeInteger(BigInteger.valueOf(poSwitchUponAirIFSD.intValue()));
       }
       if(this.poTimerFailureMultiplier!=null){
           enc.setNextImplicit(Encoder.buildTag(2,14));
           enc.serializeInteger(BigInteger.valueOf(poTimerFailureMultiplier.intValue()));
       }
        
        // Closes the sequence opened at the top with the number it returned.
        enc.finishedBy(seq_nr);
        return;
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads the sequence that serialize wrote; the members must be consumed in the order they
        // were written.
        int seq_nr = dec.deserializeSequence();
        
        
        this.oKey.deserialize(dec);
        // A null integer from the decoder leaves the field at its current value, -1 on a fresh
        // object. A value wider than 32 bits keeps only its low 32 bits through intValue, for
        // example 2^32 + 5 becomes 5.
        BigInteger temp1 = dec.deserializeInteger();
        if(null!=temp1)
            this.iMcTrunkID = temp1.intValue();
        
        
        this.oIpPair.deserialize(dec);
        BigInteger temp2 = dec.deserializeInteger();
        if(null!=temp2)
            this.iStatus = temp2.intValue();
        
        
        BigInteger temp3 = dec.deserializeInteger();
        if(null!=temp3)
            this.iPriority = temp3.intValue();

       // When isNextOptional reports true for tag 0, nothing is read and the field keeps its
       // current value. Otherwise the field is first set to 0, so a null integer from the decoder
       // leaves 0 rather than null. The later optionals repeat this check with tags 1 to 14 in
       // ascending order, matching serialize.
       if(!dec.isNextOptional(Decoder.buildTag(2,0))){
 	       	this.poReversionMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            
            
            BigInteger temp4 = dec.deserializeInteger();
            if(null!=temp4)
               poReversionMode = temp4.intValue();
        }
       if(!dec.isNextOptional(Decoder.buildTag(2,1))){
 	       	this.poWtrTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            BigInteger temp5 = dec.deserializeInteger();
            if(null!=temp5)
            	poWtrTime = temp5.intValue();
        }
       if(!dec.isNextOptional(Decoder.buildTag(2,2))){
 	       	this.poHelloTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,2));
            BigInteger temp6 = dec.deserializeInteger();
            if(null!=temp6)
            	poHelloTime = temp6.intValue();
        }
       if(!dec.isNextOptional(Decoder.buildTag(2,3))){
            // A fresh list is created before reading, so decoded elements are not appended to a
            // list left by an earlier call.
            this.poBindingPortList = new QAsnBindingPortInfoList();
            dec.setNextImplicit(Decoder.buildTag(2,3));
            this.poBindingPortList.deserialize(dec);
        }
       if(!dec.isNextOptional(Decoder.buildTag(2,4))){
            this.poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2,4));
            this.poResult.deserialize(dec);
        }
       if(!dec.isNextOptional(Decoder.buildTag(2,5))){
 	       	this.poTrunkType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,5));
            
            
            BigInteger temp4 = dec.deserializeInteger();
            if(null!=temp4)
               poTrunkType = temp4.intValue();
        }
       if(!dec.isNextOptional(Decoder.buildTag(2,6))){
            // Unlike the integer optionals, the lag name is not pre-set; it takes whatever
            // deserializeOctetString returns.
            dec.setNextImplicit(Decoder.buildTag(2,6));
             this.poStrLagName = dec.deserializeOctetString();            
       }
       if(!dec.isNextOptional(Decoder.buildTag(2,7))){
 	       	this.poSwitchProtocol = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,7));
            
            
            BigInteger temp7 = dec.deserializeInteger();
            if(null!=temp7)
               poSwitchProtocol = temp7.intValue();
        }
       if(!dec.isNextOptional(Decoder.buildTag(2,8))){
 	       	this.poSwitchModel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,8));
            
            
            BigInteger temp8 = dec.deserializeInteger();
            if(null!=temp8)
               poSwitchModel = temp8.intValue();
        }
       if(!dec.isNextOptional(Decoder.buildTag(2,9))){
 	       	this.poLinkDetectionProtocol = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,9));
            
            
            BigInteger temp9 = dec.deserializeInteger();
            if(null!=temp9)
               poLinkDetectionProtocol = temp9.intValue();
        }
       if(!dec.isNextOptional(Decoder.buildTag(2,10))){
 	       	this.poLaodBanlancing = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,10));
            
            
            BigInteger temp10 = dec.deserializeInteger();
            if(null!=temp10)
               poLaodBanlancing = temp10.intValue();
        }
       if(!dec.isNextOptional(Decoder.buildTag(2,11))){
       	this.poRevertiveMode = new Integer(0);
           dec.setNextImplicit(Decoder.buildTag(2,11));
           BigInteger temp11 = dec.deserializeInteger();
           if(null!=temp11)
              poRevertiveMode = temp11.intValue();
       }
       if(!dec.isNextOptional(Decoder.buildTag(2,12))){
           this.poLaodBanlancinghash = new Integer(0);
           dec.setNextImplicit(Decoder.buildTag(2,12));
           BigInteger temp12 = dec.deserializeInteger();
           if(null!=temp12)
              poLaodBanlancinghash = temp12.intValue();
       }
       if(!dec.isNextOptional(Decoder.buildTag(2,13))){
           this.poSwitchUponAirIFSD = new Integer(0);
           dec.setNextImplicit(Decoder.buildTag(2,13));
           BigInteger temp13 = dec.deserializeInteger();
           if(null!=temp13)
              poSwitchUponAirIFSD = temp13.intValue();
       }
       if(!dec.isNextOptional(Decoder.buildTag(2,14))){
           this.poTimerFailureMultiplier = new Integer(0);
           dec.setNextImplicit(Decoder.buildTag(2,14));
           BigInteger temp14 = dec.deserializeInteger();
           if(null!=temp14)
              poTimerFailureMultiplier = temp14.intValue();
       }
        
        // Ends reading of this sequence, pairing with the deserializeSequence call at the top.
        dec.finishedBy(seq_nr);
        return;
    }

    /**
     * Writes the opening line, then one line per member indented by indent + 2 spaces, then the
     * closing brace at indent spaces with no trailing newline. With indent 2, members start after
     * 4 spaces and the brace after 2. Nested structures are printed with indent + 2, so their own
     * members land 2 spaces deeper.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oKey = ");
        this.oKey.print(os, indent+2);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iMcTrunkID = ");
        os.print(this.iMcTrunkID);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oIpPair = ");
        this.oIpPair.print(os, indent+2);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iStatus = ");
        os.print(this.iStatus);
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iPriority = ");
        os.print(this.iPriority);
        os.println(',');
        
        // An absent optional prints nothing at all, not a null marker.
        if(this.poReversionMode!=null){
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poReversionMode = ");
            os.print(this.poReversionMode.toString());
            os.println(',');
        }
        if(this.poWtrTime!=null){
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poWtrTime = ");
            os.print(this.poWtrTime.toString());
            os.println(',');
        }
        if(this.poHelloTime!=null){
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poHelloTime = ");
            os.print(this.poHelloTime.toString());
            os.println(',');
        }
        if(this.poBindingPortList!=null){
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poBindingPortList = ");
            this.poBindingPortList.print(os, indent+2);
            os.println(',');
        }
        if(this.poResult!=null){
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poResult = ");
            this.poResult.print(os, indent+2);
            os.println(',');
        }
        if(this.poTrunkType!=null){
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poTrunkType = ");
            os.print(this.poTrunkType.toString());
            os.println(',');
        }
        if(this.poStrLagName!=null){
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poStrLagName = ");
            os.print(FStruFormat.convertToString(this.poStrLagName));
            os.println(',');
        }
        if(this.poSwitchProtocol!=null){
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poSwitchProtocol = ");
            os.print(this.poSwitchProtocol.toString());
            os.println(',');
        }
        if(this.poSwitchModel!=null){
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poSwitchModel = ");
            os.print(this.poSwitchModel.toString());
            os.println(',');
        }
        if(this.poLinkDetectionProtocol!=null){
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poLinkDetectionProtocol = ");
            os.print(this.poLinkDetectionProtocol.toString());
            os.println(',');
        }	
        if(this.poLaodBanlancing!=null){
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poLaodBanlancing = ");
            os.print(this.poLaodBanlancing.toString());
            os.println(',');
        }
        if(this.poRevertiveMode!=null){
        	for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poRevertiveMode = ");
            os.print(this.poRevertiveMode.toString());
            os.println(',');
        }
        if(this.poLaodBanlancinghash!=null){
        	for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poLaodBanlancinghash = ");
            os.print(this.poLaodBanlancinghash.toString());
            os.println(',');
        }
        if(this.poSwitchUponAirIFSD!=null){
        	for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poSwitchUponAirIFSD = ");
            os.print(this.poSwitchUponAirIFSD.toString());
            os.println(',');
        }
        if(this.poTimerFailureMultiplier!=null){
        	for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poTimerFailureMultiplier = ");
            os.print(this.poTimerFailureMultiplier.toString());
            // The last optional ends its line without a comma, while every earlier member ends
            // with one.
            os.println();
        }
        
        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        // No newline follows the brace, so the caller decides what comes next, as this class does
        // with a comma after each nested print.
        os.print('}');
        return;
    }
    
    /**
     * Prints at indent 0, so members sit 2 spaces in.
     */
    public void print(PrintStream os)
    {
        this.print(os, 0);
        return;
    }
    
    /**
     * Captures the print output in memory; closing the PrintStream flushes it before baos.toString
     * decodes the bytes with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    
} // QAsnMcTrunkInfo
