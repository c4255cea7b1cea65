package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * AsnSvrToOtherQryRespResultStrc 
 * SEQUENCE
 *  + ( 0) INTEGER ulSerialNo
 *  + ( 1) INTEGER ulDevSerialNo
 *  + ( 2) INTEGER ulNodeType
 *  + ( 3) INTEGER ulDevID
 *  + ( 4) INTEGER ucDevType
 *  + ( 5) INTEGER ulFaultID
 *  + ( 6) INTEGER ucSeverity
 *  + ( 7) INTEGER ucFunctionType
 *  + ( 8) INTEGER ucEventType
 *  + ( 9) USE OCTET STRING strName
 *  + (10) INTEGER ulReasonID
 *  + (11) USE OCTET STRING strReason
 *  + (12) USE OCTET STRING strRepair
 *  + (13) USE OCTET STRING strMeaning
 *  + (14) INTEGER ucFaultFlag
 *  + (15) STRUCT faultTime
 *  + (16) STRUCT ackTime
 *  + (17) STRUCT clearTime
 *  + (18) INTEGER neZone
 *  + (19) USE OCTET STRING strAckUserName
 *  + (20) USE OCTET STRING strLocation
 *  + (21) SEQUENCE OF commField
 *  + (22) USE OCTET STRING strPara
 *  + (23) USE OCTET STRING strDetail
 *  + (24) SEQUENCE OF addiInfoList
 */
@Deprecated
public class AsnSvrToOtherQryRespResultStrc implements FStruct
{

	/**
	 * Compiled as INTEGER  
	 */
    public int ulSerialNo;
	/**
	 * Compiled as INTEGER  
	 */
    public int ulDevSerialNo;
	/**
	 * Compiled as INTEGER  
	 */
    public int ulNodeType;
	/**
	 * Compiled as INTEGER  
	 */
    public int ulDevID;
	/**
	 * Compiled as INTEGER  
	 */
    public int ucDevType;
	/**
	 * Compiled as INTEGER  
	 */
    public int ulFaultID;
	/**
	 * Compiled as INTEGER  
	 */
    public int ucSeverity;
	/**
	 * Compiled as INTEGER  
	 */
    public int ucFunctionType;
	/**
	 * Compiled as INTEGER  
	 */
    public int ucEventType;
	/**
	 * Compiled as OCTET STRING
	 */
    public byte[] strName;
	/**
	 * Compiled as INTEGER  
	 */
    public int ulReasonID;
	/**
	 * Compiled as OCTET STRING
	 */
    public byte[] strReason;
	/**
	 * Compiled as OCTET STRING
	 */
    public byte[] strRepair;
	/**
	 * Compiled as OCTET STRING
	 */
    public byte[] strMeaning;
	/**
	 * Compiled as INTEGER OPTIONAL
	 */
    public int ucFaultFlag = -1;
	/**
	 * Compiled as AsniFMSDateTimeStrc
	 */
    public AsniFMSDateTimeStrc faultTime = new AsniFMSDateTimeStrc();
	/**
	 * Compiled as AsniFMSDateTimeStrc OPTIONAL
	 */
    public AsniFMSDateTimeStrc ackTime = null;
	/**
	 * Compiled as AsniFMSDateTimeStrc OPTIONAL
	 */
    public AsniFMSDateTimeStrc clearTime = null;
	/**
	 * Compiled as INTEGER  
	 */
    public int neZone;
	/**
	 * Compiled as OCTET STRING OPTIONAL
	 */
    public byte[] strAckUserName = null;
	/**
	 * Compiled as OCTET STRING
	 */
    public byte[] strLocation;
	/**
	 * Compiled as SEQUENCE OF OPTIONAL
	 */
    public com.huawei.nglct.nemgr.f_interface.emf.common.AsnSvrToOtherQryRespResultStrcSeqOf commField = null;
	/**
	 * Compiled as OCTET STRING
	 */
    public byte[] strPara;
	/**
	 * Compiled as OCTET STRING
	 */
    public byte[] strDetail;
	/**
	 * Compiled as SEQUENCE OF OPTIONAL
	 */
    public com.huawei.nglct.nemgr.f_interface.emf.common.AsnSvrToOtherQryRespResultStrcSeqOf1 addiInfoList = null;
   
    /**
     * explicit Default Constructor
     */
    public AsnSvrToOtherQryRespResultStrc()
    {
    	// all sub structs are defined at their declaration;
		// optional fields stay null (or -1 for integers) until they are used
    }

    /**
     * Class is typed as SEQUENCE. All mandatory fields must be
     * serialized into the passed Encoder.
     *
     * @param enc Encoder to which the receiver is serialized.
     * @exception FStruException if something has gone wrong
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // Fields are written in the declared SEQUENCE order; deserialize reads them back in
        // exactly this order, so reordering either method alone breaks every existing message.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(ulSerialNo);
        enc.serializeInteger(ulDevSerialNo);
        enc.serializeInteger(ulNodeType);
        enc.serializeInteger(ulDevID);
        enc.serializeInteger(ucDevType);
        enc.serializeInteger(ulFaultID);
        enc.serializeInteger(ucSeverity);
        enc.serializeInteger(ucFunctionType);
        enc.serializeInteger(ucEventType);
        enc.serializeOctetString(strName);
        enc.serializeInteger(ulReasonID);
        enc.serializeOctetString(strReason);
        enc.serializeOctetString(strRepair);
        enc.serializeOctetString(strMeaning);

        // -1 is the "absent" marker for this optional integer, so a real flag value of -1 can
        // never be sent; it is silently dropped.
        if(ucFaultFlag != -1){
        	// use optional field
        	enc.setNextImplicit(Encoder.buildTag(2, 0));
        	enc.serializeInteger(ucFaultFlag);	
        }

        // faultTime is mandatory and created at declaration; setting it to null makes serialize
        // throw a NullPointerException.
        faultTime.serialize(enc);

        // The optional fields use context tags 0 to 4 in order; each tag must match the one
        // deserialize probes for, or the field is misread as absent.
        if(ackTime!=null){
        	// use optional field
        	enc.setNextImplicit(Encoder.buildTag(2, 1));
        	ackTime.serialize(enc);
        }

        if(clearTime!=null){
        	// use optional field
        	enc.setNextImplicit(Encoder.buildTag(2, 2));
        	clearTime.serialize(enc);
        }

        enc.serializeInteger(neZone);

        if(strAckUserName!=null){
        	// use optional field
        	enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(strAckUserName);
        }

        enc.serializeOctetString(strLocation);

        // commField gets no implicit tag, so it goes out as a plain SEQUENCE OF and the decoder
        // detects it by the universal tag 16 instead.
        if(commField!=null){
        	// use optional field
        	commField.serialize(enc);
        }

        enc.serializeOctetString(strPara);
        enc.serializeOctetString(strDetail);

        // The implicit tag [4] is needed here because strPara and strDetail come right before this
        // field and carry no distinguishing tag.
        if(addiInfoList!=null){
        	// use optional field
        	enc.setNextImplicit(Encoder.buildTag(2, 4));
        	addiInfoList.serialize(enc);
        }

        // Closes the SEQUENCE opened at the top; the number must be the one returned by
        // serializeSequence.
        enc.finishedBy(seq_nr);
    }

    /**
     * Class is typed as SEQUENCE. All mandatory fields must be
     * deserialized from the passed Decoder.
     *
     * @param dec Decoder from which the receiver is deserialized.
     * @exception FStruException if something has gone wrong
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // The mandatory octet strings are read without a null check; a decoder that returns null
        // leaves these fields null, and the copy constructor then fails.
        int seq_nr = dec.deserializeSequence();
        ulSerialNo = dec.deserializeIntegerAsInt();
        ulDevSerialNo = dec.deserializeIntegerAsInt();
        ulNodeType = dec.deserializeIntegerAsInt();
        ulDevID = dec.deserializeIntegerAsInt();
        ucDevType = dec.deserializeIntegerAsInt();
        ulFaultID = dec.deserializeIntegerAsInt();
        ucSeverity = dec.deserializeIntegerAsInt();
        ucFunctionType = dec.deserializeIntegerAsInt();
        ucEventType = dec.deserializeIntegerAsInt();
        strName = dec.deserializeOctetString();
        ulReasonID = dec.deserializeIntegerAsInt();
        strReason = dec.deserializeOctetString();
        strRepair = dec.deserializeOctetString();
        strMeaning = dec.deserializeOctetString();

        // isNextOptional returns true when the field is absent; in that case ucFaultFlag keeps its
        // current value, which is -1 only on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
        	// optional field is used
        	dec.setNextImplicit(Decoder.buildTag(2, 0));
            ucFaultFlag = dec.deserializeIntegerAsInt();        	
        }

        faultTime.deserialize(dec);

        // The object is created only when the tag is present, so ackTime stays null when absent
        // and serialize then skips it as well.
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
        	// optional field is used
		    // create
        	ackTime = new AsniFMSDateTimeStrc();
        	
        	dec.setNextImplicit(Decoder.buildTag(2, 1));
            ackTime.deserialize(dec);        	
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 2))){
        	// optional field is used
		    // create
        	clearTime = new AsniFMSDateTimeStrc();
        	
        	dec.setNextImplicit(Decoder.buildTag(2, 2));
            clearTime.deserialize(dec);        	
        }

        neZone = dec.deserializeIntegerAsInt();

        if(!dec.isNextOptional(Decoder.buildTag(2, 3))){
        	// optional field is used
        	dec.setNextImplicit(Decoder.buildTag(2, 3));
            strAckUserName = dec.deserializeOctetString();        	
        }

        strLocation = dec.deserializeOctetString();

        // Tag (0, 16) is the universal SEQUENCE tag, matching the untagged encoding of commField
        // in serialize.
        if(!dec.isNextOptional(Decoder.buildTag(0, 16))){
        	// optional field is used
		    // create
        	commField = new com.huawei.nglct.nemgr.f_interface.emf.common.AsnSvrToOtherQryRespResultStrcSeqOf();
        	
            commField.deserialize(dec);        	
        }

        strPara = dec.deserializeOctetString();
        strDetail = dec.deserializeOctetString();

        if(!dec.isNextOptional(Decoder.buildTag(2, 4))){
        	// optional field is used
		    // create
        	addiInfoList = new com.huawei.nglct.nemgr.f_interface.emf.common.AsnSvrToOtherQryRespResultStrcSeqOf1();
        	
        	dec.setNextImplicit(Decoder.buildTag(2, 4));
            addiInfoList.deserialize(dec);        	
        }

        // Ends the SEQUENCE begun by deserializeSequence, using the same number.
        dec.finishedBy(seq_nr);
    }

    /**
     * Dumps the receiver into the passed stream
     * for debugging purposes.
     *
     * @param os PrintStream to which the object is dumped.
     * @param indent number of chars used for indentation.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSvrToOtherQryRespResultStrc --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("ulSerialNo = ");
        os.print(ulSerialNo);
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("ulDevSerialNo = ");
        os.print(ulDevSerialNo);
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("ulNodeType = ");
        os.print(ulNodeType);
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("ulDevID = ");
        os.print(ulDevID);
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("ucDevType = ");
        os.print(ucDevType);
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("ulFaultID = ");
        os.print(ulFaultID);
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("ucSeverity = ");
        os.print(ucSeverity);
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("ucFunctionType = ");
        os.print(ucFunctionType);
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("ucEventType = ");
        os.print(ucEventType);
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("strName = ");
        try {
            (new FormatedOutputStream(os)).write(strName);
        }
        catch(IOException ex) {
            // non printable
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("ulReasonID = ");
        os.print(ulReasonID);
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("strReason = ");
        try {
            (new FormatedOutputStream(os)).write(strReason);
        }
        catch(IOException ex) {
            // non printable
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("strRepair = ");
        try {
            (new FormatedOutputStream(os)).write(strRepair);
        }
        catch(IOException ex) {
            // non printable
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("strMeaning = ");
        try {
            (new FormatedOutputStream(os)).write(strMeaning);
        }
        catch(IOException ex) {
            // non printable
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // Absent optional fields still emit the separating comma, so the dump shows an empty line
        // for each missing field.
        if(ucFaultFlag != -1){
        	for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        	os.print("ucFaultFlag = ");
        	os.print(ucFaultFlag);        	
        }
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("faultTime = ");
        faultTime.print(os, indent + 2);
        os.println(',');
        if(ackTime!=null){
        	for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        	os.print("ackTime = ");
        	ackTime.print(os, indent + 2);        	
        }
        os.println(',');
        if(clearTime!=null){
        	for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        	os.print("clearTime = ");
        	clearTime.print(os, indent + 2);        	
        }
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("neZone = ");
        os.print(neZone);
        os.println(',');
        if(strAckUserName!=null){
        	for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        	os.print("strAckUserName = ");
	        try {
	            (new FormatedOutputStream(os)).write(strAckUserName);
	        }
	        catch(IOException ex) {
	            // non printable
	            os.print("( unprintable OCTET STRING value )");
	        }        	
        }
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("strLocation = ");
        try {
            (new FormatedOutputStream(os)).write(strLocation);
        }
        catch(IOException ex) {
            // non printable
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        if(commField!=null){
        	for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    		os.print("commField = ");
        	commField.print(os, indent + 2);        	
        }
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("strPara = ");
        try {
            (new FormatedOutputStream(os)).write(strPara);
        }
        catch(IOException ex) {
            // non printable
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("strDetail = ");
        try {
            (new FormatedOutputStream(os)).write(strDetail);
        }
        catch(IOException ex) {
            // non printable
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        if(addiInfoList!=null){
        	for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    		os.print("addiInfoList = ");
        	addiInfoList.print(os, indent + 2);        	
        }
        // The last field has no trailing comma, so the closing brace follows on a new line.
        os.println();
        for(int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    /**
     * Dumps the receiver into the passed stream without indentation
     * for debugging purposes.
     *
     * @param os PrintStream to which the object is dumped.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Copy constructor
     * the receiver is defined as a
     * copy of the passed parameter.
     *
     * @param arg the copy of arg is used as initializer for the receiver
     */
    public AsnSvrToOtherQryRespResultStrc(com.huawei.nglct.nemgr.f_interface.emf.common.AsnSvrToOtherQryRespResultStrc arg)
    {
    			this.ulSerialNo = arg.ulSerialNo;
    			this.ulDevSerialNo = arg.ulDevSerialNo;
    			this.ulNodeType = arg.ulNodeType;
    			this.ulDevID = arg.ulDevID;
    			this.ucDevType = arg.ucDevType;
    			this.ulFaultID = arg.ulFaultID;
    			this.ucSeverity = arg.ucSeverity;
    			this.ucFunctionType = arg.ucFunctionType;
    			this.ucEventType = arg.ucEventType;

    			// The mandatory byte arrays are deep-copied, so arg must have all of them non-null
    			// or this throws a NullPointerException.
    			this.strName = new byte[arg.strName.length];
    			System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);

    			this.ulReasonID = arg.ulReasonID;

    			this.strReason = new byte[arg.strReason.length];
    			System.arraycopy(arg.strReason, 0, this.strReason, 0, arg.strReason.length);

    			this.strRepair = new byte[arg.strRepair.length];
    			System.arraycopy(arg.strRepair, 0, this.strRepair, 0, arg.strRepair.length);

    			this.strMeaning = new byte[arg.strMeaning.length];
    			System.arraycopy(arg.strMeaning, 0, this.strMeaning, 0, arg.strMeaning.length);

    			this.ucFaultFlag = arg.ucFaultFlag;

    			this.faultTime = new com.huawei.nglct.nemgr.f_interface.emf.common.AsniFMSDateTimeStrc(arg.faultTime);

    			// ackTime and clearTime are copied only when present; otherwise they stay
    			// null.
    			if (arg.ackTime != null) {
    				this.ackTime = new com.huawei.nglct.nemgr.f_interface.emf.common.AsniFMSDateTimeStrc(arg.ackTime);
    			}

    			if (arg.clearTime != null) {
    				this.clearTime = new com.huawei.nglct.nemgr.f_interface.emf.common.AsniFMSDateTimeStrc(arg.clearTime);
    			}

    			this.neZone = arg.neZone;

    			// optional field stays null when unused
    			if (arg.strAckUserName != null) {
    				this.strAckUserName = new byte[arg.strAckUserName.length];
    				System.arraycopy(arg.strAckUserName, 0, this.strAckUserName, 0, arg.strAckUserName.length);
    			}

    			this.strLocation = new byte[arg.strLocation.length];
    			System.arraycopy(arg.strLocation, 0, this.strLocation, 0, arg.strLocation.length);

    			if (arg.commField != null) {
    				// Only the list is new; its elements are shared with arg, since the SeqOf copy
    				// constructor adds the same references.
    				this.commField = new com.huawei.nglct.nemgr.f_interface.emf.common.AsnSvrToOtherQryRespResultStrcSeqOf(arg.commField);
    			}

    			this.strPara = new byte[arg.strPara.length];
    			System.arraycopy(arg.strPara, 0, this.strPara, 0, arg.strPara.length);

    			this.strDetail = new byte[arg.strDetail.length];
    			System.arraycopy(arg.strDetail, 0, this.strDetail, 0, arg.strDetail.length);

    			if (arg.addiInfoList != null) {
    				this.addiInfoList = new com.huawei.nglct.nemgr.f_interface.emf.common.AsnSvrToOtherQryRespResultStrcSeqOf1(arg.addiInfoList);
    			}
    }
}
