/*
 * Holds one subnetwork connection record and converts it to and from an ASN.1 sequence through the
 * fstru Encoder and Decoder, and renders it as indented text. The first four fields, sncID,
 * activeState and the two termination point lists, are written untagged and unconditionally. Each
 * later field is optional: null means absent, and when present it is written under an implicit tag
 * built from 2 and its position, 0 to 21 in declaration order. deserialize must read the elements
 * in exactly the order serialize writes them, with the same tags, or a round trip fails. The copy
 * constructor builds an independent copy, and toString captures the output of print.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.qasntrailcommon.QAsnTPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**

 * FStruct class for implementing SSN::QAsnSubnetworkConnection.<br>
 */
public class QAsnSubnetworkConnection implements FStruct {
	/**
	 * Mandatory octet string with no default, so it starts out null. The copy constructor reads
	 * its length without a null check, so a source object must have it set.
	 */
	public byte[] sncID;
    /**
     * Defaults to -1 until it is assigned or decoded, and it is always serialized. deserialize
     * keeps the current value when the decoder yields no integer, so a fresh object would still
     * hold -1.
     */
    public int activeState = -1;
    /**
     * Both termination point lists are created eagerly, so serialize and print can use them
     * without null checks. deserialize decodes into these existing instances rather than into new
     * ones.
     */
    public QAsnTPIndexList srcTPList = new QAsnTPIndexList();
    public QAsnTPIndexList snkTPList = new QAsnTPIndexList();
    /**
     * From here to the end, every field is optional and null means absent. Each one maps to the
     * tag index given by its position, so direction is 0 and poExAttrList is 21.
     */
    public Integer direction = null;
    public byte[] userLable = null;
    public byte[] name = null;
    public byte[] owner = null;
    public byte[] remark1 = null;
    public byte[] remark2 = null;
    public Integer sncUserID = null;
    public Integer sncType = null;
    public Integer sncLevel = null;
    public byte[] sncMainID = null;
    public Integer staticProtectionLevel = null;
    public byte[] customer = null;
    public Integer exProtectionEffort = null;
    public Integer exProtectionLevel = null;
    public byte[] remarks = null;
    public byte[] attemperNO = null;
    public Integer ossMaintenanceStatus = null;
    /**
     * Unlike the Integer fields, the BigInteger fields are encoded and decoded without conversion
     * to int, so they are not limited to 32 bits.
     */
    public BigInteger poTrailID = null;
    public byte[] poCreateUser = null;
    public BigInteger poActivateTime = null;
    /**
     * The two nested lists are created only when the field is present, so null and an empty list
     * are distinct states that serialize differently.
     */
    public QAsnStrList poRelatedASONTrailsList = null;
    public QAsnNVSList poExAttrList = null;
    
    /**
       Create a QAsnSubnetworkConnection.
       <br>
    */
    public QAsnSubnetworkConnection() 
    {
    }

    /**
     * Byte arrays are copied into new arrays, and the lists are rebuilt through their own copy
     * constructors. Integer and BigInteger values are immutable, so sharing their references is
     * enough. Fields that are null in arg stay null here because every optional field starts out
     * null.
     */
    public QAsnSubnetworkConnection(QAsnSubnetworkConnection arg)
        {
            // Runs without a null check. A null arg.sncID throws NullPointerException before any
            // other field is copied.
            this.sncID = new byte[arg.sncID.length];
            System.arraycopy(arg.sncID,0,this.sncID,0,arg.sncID.length);
            this.activeState = arg.activeState;
            // arg's lists must be non-null here as well. The source lists are not shared with the
            // copy.
            this.srcTPList = new QAsnTPIndexList(arg.srcTPList);
            this.snkTPList = new QAsnTPIndexList(arg.snkTPList);
            // Optional fields are copied only when set, so absence carries over to the copy
            // unchanged.
            if ( arg.direction != null) {
                this.direction = arg.direction;
            }
            if ( arg.userLable != null) {
                this.userLable = new byte[arg.userLable.length];
                System.arraycopy(arg.userLable,0,this.userLable,0,arg.userLable.length);
            }
            if ( arg.name != null) {
                this.name = new byte[arg.name.length];
                System.arraycopy(arg.name,0,this.name,0,arg.name.length);
            }
            if ( arg.owner != null) {
                this.owner = new byte[arg.owner.length];
                System.arraycopy(arg.owner,0,this.owner,0,arg.owner.length);
            }
            if ( arg.remark1 != null) {
                this.remark1 = new byte[arg.remark1.length];
                System.arraycopy(arg.remark1,0,this.remark1,0,arg.remark1.length);
            }
            if ( arg.remark2 != null) {
                this.remark2 = new byte[arg.remark2.length];
                System.arraycopy(arg.remark2,0,this.remark2,0,arg.remark2.length);
            }
            if ( arg.sncUserID != null) {
                this.sncUserID = arg.sncUserID;
            }
            if ( arg.sncType != null) {
                this.sncType = arg.sncType;
            }
            if ( arg.sncLevel != null) {
                this.sncLevel = arg.sncLevel;
            }
            if ( arg.sncMainID != null) {
                this.sncMainID = new byte[arg.sncMainID.length];
                System.arraycopy(arg.sncMainID,0,this.sncMainID,0,arg.sncMainID.length);
            }
            if ( arg.staticProtectionLevel != null) {
                this.staticProtectionLevel = arg.staticProtectionLevel;
            }
            if ( arg.customer != null) {
                this.customer = new byte[arg.customer.length];
                System.arraycopy(arg.customer,0,this.customer,0,arg.customer.length);
            }
            if ( arg.exProtectionEffort != null) {
                this.exProtectionEffort = arg.exProtectionEffort;
            }
            if ( arg.exProtectionLevel != null) {
                this.exProtectionLevel = arg.exProtectionLevel;
            }
            if ( arg.remarks != null) {
                this.remarks = new byte[arg.remarks.length];
                System.arraycopy(arg.remarks,0,this.remarks,0,arg.remarks.length);
            }
            if ( arg.attemperNO != null) {
                this.attemperNO = new byte[arg.attemperNO.length];
                System.arraycopy(arg.attemperNO,0,this.attemperNO,0,arg.attemperNO.length);
            }
            if ( arg.ossMaintenanceStatus != null) {
                this.ossMaintenanceStatus = arg.ossMaintenanceStatus;
            }
            if ( arg.poTrailID != null) {
                this.poTrailID = arg.poTrailID;
            }
            if ( arg.poCreateUser != null) {
                this.poCreateUser = new byte[arg.poCreateUser.length];
                System.arraycopy(arg.poCreateUser,0,this.poCreateUser,0,arg.poCreateUser.length);
            }
            if ( arg.poActivateTime != null) {
                this.poActivateTime = arg.poActivateTime;
            }
            if ( arg.poRelatedASONTrailsList != null) {
                // A new list is created so that later edits to the copy's list do not affect the
                // source list.
                this.poRelatedASONTrailsList = new QAsnStrList(arg.poRelatedASONTrailsList);
            }
            if ( arg.poExAttrList != null) {
                this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
            }
        }
    /**
       Serialize this nested producermodule(ASN.1 sequence) onto an Encoder.<br>
       
       @param enc   the encoder to serialize on
       @exception   net.quarania.fstru.FStruException  unable to serialize
    */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The returned number identifies the open sequence. It must be passed back to finishedBy
        // at the end so that every element written in between belongs to this sequence.
        int seq_nr = enc.serializeSequence();        
        // The four mandatory elements take no tag and must stay first and in this order, because
        // deserialize reads them positionally.
        enc.serializeOctetString(sncID);
        // The int is widened to BigInteger, so a value of -1 is written as a negative integer.
        enc.serializeInteger(BigInteger.valueOf(activeState));
        srcTPList.serialize(enc);
        snkTPList.serialize(enc);
        if( direction != null ) {
    	    // The implicit tag is set just before the value it applies to, so these pairs must not
    	    // be split or reordered. Tag index 0 here must match the index that deserialize checks
    	    // for direction.
    	    enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(direction.intValue()));
        }
        if( userLable != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(userLable);
        }
        if( name != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(name);
        }
        if( owner != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(owner);
        }
        if( remark1 != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(remark1);
        }
        if( remark2 != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(remark2);
        }
        if( sncUserID != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(sncUserID.intValue()));
        }
        if( sncType != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(sncType.intValue()));
        }
        if( sncLevel != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(sncLevel.intValue()));
        }
        if( sncMainID != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(sncMainID);
        }
        if( staticProtectionLevel != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(BigInteger.valueOf(staticProtectionLevel.intValue()));
        }
        if( customer != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(customer);
        }
        if( exProtectionEffort != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(BigInteger.valueOf(exProtectionEffort.intValue()));
        }
        if( exProtectionLevel != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(BigInteger.valueOf(exProtectionLevel.intValue()));
        }
        if( remarks != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeOctetString(remarks);
        }
        if( attemperNO != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeOctetString(attemperNO);
        }
        if( ossMaintenanceStatus != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeInteger(BigInteger.valueOf(ossMaintenanceStatus.intValue()));
        }
        if( poTrailID != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 17));
            // The BigInteger is encoded as is, with no narrowing, so values beyond the int range
            // survive the round trip.
            enc.serializeInteger(poTrailID);
        }
        if( poCreateUser != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 18));
            enc.serializeOctetString(poCreateUser);
        }
        if( poActivateTime != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 19));
            enc.serializeInteger(poActivateTime);
        }
        if( poRelatedASONTrailsList != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 20));
            // The nested list writes its own SEQUENCE OF under tag 20, inside this sequence.
            poRelatedASONTrailsList.serialize(enc);
        }
        if( poExAttrList != null ) {
    	    enc.setNextImplicit(Encoder.buildTag(2, 21));
            poExAttrList.serialize(enc);
        }
        // Closes the sequence opened at the start, using the handle returned there.
        enc.finishedBy(seq_nr);
    }

    /**
       Deserialize this nested producermodule(ASN.1 sequence) from a Decoder.<br>
       
       @param dec   the decoder to obtain the content from
       @exception   net.quarania.fstru.FStruException  unable to deserialize
    */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // The returned handle is passed to finishedBy at the end.
        int seq_nr = dec.deserializeSequence();        
        // Overwrites any previous value, so the decoded content replaces what the object held
        // before.
        sncID = dec.deserializeOctetString();
        BigInteger bi;
        // Only one BigInteger temporary is used. It is reassigned for each integer element in
        // turn, so each null check only sees the value just decoded.
        bi = dec.deserializeInteger();
        if (null != bi) activeState = bi.intValue();
        // Decodes into the list instances that already exist. Whether they are cleared first is up
        // to QAsnTPIndexList.
        srcTPList.deserialize(dec);
        snkTPList.deserialize(dec);
        // When isNextOptional returns true for this tag, the element is skipped and the field
        // keeps whatever value it had. On a reused object, that means a stale value can survive
        // from the earlier content.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        	// The field is preset to 0, so an element that is present but decodes to a null
        	// integer still ends up non-null. For example, tag 0 present with a null integer gives
        	// direction = 0.
        	direction = new Integer((int)0);
    	    dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            // BigInteger.intValue keeps only the low 32 bits. For example, 4294967301 (2^32 + 5)
            // becomes 5.
            if (null != bi) direction = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
    	    dec.setNextImplicit(Decoder.buildTag(2, 1));
            // Octet strings are assigned directly from the decoder, with no preset value.
            userLable = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
    	    dec.setNextImplicit(Decoder.buildTag(2, 2));
            name = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
    	    dec.setNextImplicit(Decoder.buildTag(2, 3));
            owner = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
    	    dec.setNextImplicit(Decoder.buildTag(2, 4));
            remark1 = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 5))) {
    	    dec.setNextImplicit(Decoder.buildTag(2, 5));
            remark2 = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 6))) {
        	// Follows the same preset-to-0 pattern as direction, applied here to tag 6.
        	sncUserID = new Integer((int)0);
    	    dec.setNextImplicit(Decoder.buildTag(2, 6));
            bi = dec.deserializeInteger();
            if (null != bi) sncUserID = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 7))) {
        	sncType = new Integer((int)0);
    	    dec.setNextImplicit(Decoder.buildTag(2, 7));
            bi = dec.deserializeInteger();
            if (null != bi) sncType = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 8))) {
        	sncLevel = new Integer((int)0);
    	    dec.setNextImplicit(Decoder.buildTag(2, 8));
            bi = dec.deserializeInteger();
            if (null != bi) sncLevel = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 9))) {
    	    dec.setNextImplicit(Decoder.buildTag(2, 9));
            sncMainID = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 10))) {
        	staticProtectionLevel = new Integer((int)0);
    	    dec.setNextImplicit(Decoder.buildTag(2, 10));
            bi = dec.deserializeInteger();
            if (null != bi) staticProtectionLevel = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 11))) {
    	    dec.setNextImplicit(Decoder.buildTag(2, 11));
            customer = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 12))) {
        	exProtectionEffort = new Integer((int)0);
    	    dec.setNextImplicit(Decoder.buildTag(2, 12));
            bi = dec.deserializeInteger();
            if (null != bi) exProtectionEffort = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 13))) {
        	exProtectionLevel = new Integer((int)0);
    	    dec.setNextImplicit(Decoder.buildTag(2, 13));
            bi = dec.deserializeInteger();
            if (null != bi) exProtectionLevel = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 14))) {
    	    dec.setNextImplicit(Decoder.buildTag(2, 14));
            remarks = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 15))) {
    	    dec.setNextImplicit(Decoder.buildTag(2, 15));
            attemperNO = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 16))) {
        	ossMaintenanceStatus = new Integer((int)0);
    	    dec.setNextImplicit(Decoder.buildTag(2, 16));
            bi = dec.deserializeInteger();
            if (null != bi) ossMaintenanceStatus = bi.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 17))) {
    	    dec.setNextImplicit(Decoder.buildTag(2, 17));
            // Kept as a BigInteger without narrowing. It mirrors serialize, which writes it
            // without conversion.
            poTrailID = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 18))) {
    	    dec.setNextImplicit(Decoder.buildTag(2, 18));
            poCreateUser = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 19))) {
    	    dec.setNextImplicit(Decoder.buildTag(2, 19));
            poActivateTime = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 20))) {
        	// A fresh list is allocated before decoding, so elements are never appended to a list
        	// left over from earlier content.
        	poRelatedASONTrailsList = new QAsnStrList();
    		dec.setNextImplicit(Decoder.buildTag(2, 20));
            poRelatedASONTrailsList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 21))) {
        	// A fresh list is allocated here too, and the implicit tag 21 is set before the nested
        	// decode.
        	poExAttrList = new QAsnNVSList();
    		dec.setNextImplicit(Decoder.buildTag(2, 21));
            poExAttrList.deserialize(dec);
        }
        // Closes the sequence using the handle from the start. Its return value is ignored here,
        // while the list class uses it as a loop condition.
        dec.finishedBy(seq_nr);
    }

    /**
       Write this nested producermodule(ASN.1 sequence) to a PrintStream.<br>
       
       @param os      the PrintStream to print to
       @param indent  number of spaces to indent nested levels
    */
    public void print(PrintStream os, int indent)
    {
        // Prints an opening brace, then one line per present field indented by indent+2 spaces,
        // then the closing brace indented by indent. With indent 0, fields start at column 2.
        int ii;
        // The opening brace goes on the current line, so it follows any "name = " prefix that a
        // caller has already printed.
        os.println("{ -- SEQUENCE --");
        for(ii=0; ii<indent+2; ii++) os.print(' ');        
        os.print("sncID = ");
        // Byte fields are rendered through FStruFormat rather than printed as raw arrays.
        os.print(FStruFormat.convertToString(sncID));
        os.println(',');
        for(ii=0; ii<indent+2; ii++) os.print(' ');        
        os.print("activeState = ");
        os.print(activeState);
        os.println(',');
        for(ii=0; ii<indent+2; ii++) os.print(' ');        
        os.print("srcTPList = ");
        // The nested list prints its own braces and its contents at indent+2. The comma is then
        // appended after its closing brace.
        srcTPList.print(os,indent+2);
        os.println(',');
        for(ii=0; ii<indent+2; ii++) os.print(' ');        
        os.print("snkTPList = ");
        snkTPList.print(os,indent+2);
        os.println(',');
        // Absent optional fields produce no line at all, rather than a line with a null value.
        if( direction != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("direction = ");
            os.print(direction.toString());
            os.println(',');
        }
        if( userLable != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("userLable = ");
            os.print(FStruFormat.convertToString(userLable));
            os.println(',');
        }
        if( name != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("name = ");
            os.print(FStruFormat.convertToString(name));
            os.println(',');
        }
        if( owner != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("owner = ");
            os.print(FStruFormat.convertToString(owner));
            os.println(',');
        }
        if( remark1 != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("remark1 = ");
            os.print(FStruFormat.convertToString(remark1));
            os.println(',');
        }
        if( remark2 != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("remark2 = ");
            os.print(FStruFormat.convertToString(remark2));
            os.println(',');
        }
        if( sncUserID != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("sncUserID = ");
            os.print(sncUserID.toString());
            os.println(',');
        }
        if( sncType != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("sncType = ");
            os.print(sncType.toString());
            os.println(',');
        }
        if( sncLevel != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("sncLevel = ");
            os.print(sncLevel.toString());
            os.println(',');
        }
        if( sncMainID != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("sncMainID = ");
            os.print(FStruFormat.convertToString(sncMainID));
            os.println(',');
        }
        if( staticProtectionLevel != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("staticProtectionLevel = ");
            os.print(staticProtectionLevel.toString());
            os.println(',');
        }
        if( customer != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("customer = ");
            os.print(FStruFormat.convertToString(customer));
            os.println(',');
        }
        if( exProtectionEffort != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("exProtectionEffort = ");
            os.print(exProtectionEffort.toString());
            os.println(',');
        }
        if( exProtectionLevel != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("exProtectionLevel = ");
            os.print(exProtectionLevel.toString());
            os.println(',');
        }
        if( remarks != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("remarks = ");
            os.print(FStruFormat.convertToString(remarks));
            os.println(',');
        }
        if( attemperNO != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("attemperNO = ");
            os.print(FStruFormat.convertToString(attemperNO));
            os.println(',');
        }
        if( ossMaintenanceStatus != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("ossMaintenanceStatus = ");
            os.print(ossMaintenanceStatus.toString());
            os.println(',');
        }
        if( poTrailID != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("poTrailID = ");
            // BigInteger values print in full decimal through toString, with no truncation to int.
            os.print(poTrailID.toString());
            os.println(',');
        }
        if( poCreateUser != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("poCreateUser = ");
            os.print(FStruFormat.convertToString(poCreateUser));
            os.println(',');
        }
        if( poActivateTime != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("poActivateTime = ");
            os.print(poActivateTime.toString());
            os.println(',');
        }
        if( poRelatedASONTrailsList != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("poRelatedASONTrailsList = ");
            // Nested lists are indented two spaces deeper, the same as the mandatory TP lists.
            poRelatedASONTrailsList.print(os,indent+2);
            os.println(',');
        }
        if( poExAttrList != null) {
            for(ii=0; ii<indent+2; ii++) os.print(' ');        
            os.print("poExAttrList = ");
            poExAttrList.print(os,indent+2);
            // This is the only field followed by a bare newline instead of a comma. When
            // poExAttrList is null, the last printed field keeps its trailing comma.
            os.println();
        }
        // The closing brace is indented to the caller's level and printed without a newline, which
        // leaves the caller free to append a comma or newline.
        for(ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
       Write this nested producermodule(ASN.1 sequence) to a PrintStream.<br>
       
       @param os      the PrintStream to print to
    */
    public void print(PrintStream os)
    {
        // Starts at indent 0, so top-level fields are indented by two spaces.
        print(os,0);
    }

    /**
       Obtain this nested producermodule in ASN.1 representation.<br>
       
       @return the ASN.1 representation
    */
    public String toString()
    {
        // Collects the print output in memory instead of writing it to a console stream.
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it, so the buffer holds the complete text before it is
        // read.
        ps.close();
        // Converts the bytes using the platform default charset, which matches the charset the
        // PrintStream used to write them.
        return(baos.toString());
    }
}
