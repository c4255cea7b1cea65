/*
 * Describes one port by its mandatory network element, slot and port numbers, with optional
 * numbers interleaved among them. It also holds an optional byte-string name and optional extended
 * info, and converts everything to and from the encoder's sequence form. Mandatory numbers are
 * written untagged, and optional fields carry implicit tags 0 to 4. deserialize walks the same
 * order, so any change to field order or tags must be made in both methods. Copying and printing
 * follow that same field order.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOptiPowerPortInfo implements FStruct {
	
//	optional	
	public Integer oneID = null;

	// mandatory	
	public int neID = -1;

	// OPTIONAL
	public BigInteger shelfID = null;
	// mandatory	
	public int slotID = -1;
	// OPTIONAL
	public Integer subSlotID = null;

	// mandatory	
	public int portID = -1;
	// OPTIONAL
	public byte[] cliName = null;
	// OPTIONAL
	public QAsnOptiPowerPortExtInfo extInfo = null;
	
    // default constructor
    public QAsnOptiPowerPortInfo() {}
    
    // copy constructor
    public QAsnOptiPowerPortInfo(QAsnOptiPowerPortInfo that) {
        // OPTIONAL
        if (null != that.oneID)
            this.oneID = that.oneID;
        // Mandatory ints are copied by value. The optional Integer and BigInteger fields share
        // their references, which is enough because those types are immutable; only the byte array
        // and the nested extended info are duplicated.
        this.neID = that.neID;
        // OPTIONAL
        if (null != that.shelfID)
            this.shelfID = that.shelfID;
        this.slotID = that.slotID;
        // OPTIONAL
        if (null != that.subSlotID)
            this.subSlotID = that.subSlotID;        
        this.portID = that.portID;
        // OPTIONAL:  octetString      
        if (null != that.cliName) {
            // The name bytes get a fresh array so the two objects never share a mutable buffer.
            this.cliName = new byte[that.cliName.length];
            System.arraycopy(that.cliName, 0, this.cliName, 0, that.cliName.length);
        }
        // OPTIONAL:  struct
        if (null != that.extInfo)
            this.extInfo = new QAsnOptiPowerPortExtInfo(that.extInfo);
    }
    
    // serializer
    public void serialize(Encoder enc) throws FStruException {
        // The returned number marks this open sequence and is passed to finishedBy after the last
        // field.
        int seq_nr = enc.serializeSequence();
        if (null != this.oneID) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.oneID));
        }
        // Mandatory integers are written untagged. The tags on the optional integers around them
        // let the decoder tell whether an integer in a given position is an optional field or the
        // next mandatory one.
        enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
        if (null != this.shelfID) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // shelfID is written with its full BigInteger range, while the other numbers pass
            // through int first.
            enc.serializeInteger(this.shelfID);
        }
        enc.serializeInteger(java.math.BigInteger.valueOf(this.slotID));
        if (null != this.subSlotID) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.subSlotID));
        }
        enc.serializeInteger(java.math.BigInteger.valueOf(this.portID));
        if (null != this.cliName) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.cliName);
        }
        if (null != this.extInfo) {
            // The extended info is written as a nested sequence under tag 4.
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.extInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    // deserializer
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        	// Pre-set to 0 so that a null integer from the decoder still leaves oneID present with
        	// value 0.
        	this.oneID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger tmpBigInt_Internal_referenceTable = dec.deserializeInteger();
            if (null != tmpBigInt_Internal_referenceTable)
                this.oneID = tmpBigInt_Internal_referenceTable.intValue();           
        }
        // A null result keeps neID at -1, or at its previous value on a reused object. Otherwise
        // intValue keeps the low 32 bits.
        BigInteger tmpBigInt_neID = dec.deserializeInteger();
        if (null != tmpBigInt_neID)
            this.neID = tmpBigInt_neID.intValue();         
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // shelfID is kept as a BigInteger, so no truncation happens. Unlike oneID and
            // subSlotID it is not pre-set, so a null from the decoder leaves it null.
            this.shelfID = dec.deserializeInteger();             
        }
        BigInteger tmpBigInt_slotID = dec.deserializeInteger();
        if (null != tmpBigInt_slotID)
            this.slotID = tmpBigInt_slotID.intValue();         
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
        	// Same pre-set as oneID: the field becomes 0 if the decoder returns a null integer.
        	this.subSlotID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger tmpBigInt_Internal_referenceTable = dec.deserializeInteger();
            if (null != tmpBigInt_Internal_referenceTable)
                this.subSlotID = tmpBigInt_Internal_referenceTable.intValue();                   
        }
        BigInteger tmpBigInt_portID = dec.deserializeInteger();
        if (null != tmpBigInt_portID)
            this.portID = tmpBigInt_portID.intValue();         
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.cliName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // A fresh extended-info object replaces any existing one before the nested sequence is
            // read into it.
            this.extInfo = new QAsnOptiPowerPortExtInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.extInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    // print function
    public void print(PrintStream os, int indent) {
        // Optional fields are printed only when non-null. Mandatory numbers are always printed and
        // show -1 if they were never set or decoded.
        os.println("{ -- SEQUENCE --");
        if(null != this.oneID) {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("oneID = ");
            os.print(this.oneID.toString());
            os.println(',');
        }
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        if(null != this.shelfID) {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("shelfID = ");
            os.print(this.shelfID.toString());
            os.println(',');
        }
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("slotID = ");
        os.print(this.slotID);
        os.println(',');
        if(null != this.subSlotID) {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("subSlotID = ");
            os.print(this.subSlotID.toString());
            os.println(',');
        }
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portID = ");
        os.print(this.portID);
        os.println(',');
        if(null != this.cliName) {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("cliName = ");
            os.print(FStruFormat.convertToString(this.cliName));
            os.println(',');
        }
        if(null != this.extInfo) {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("extInfo = ");
            // The nested info prints its opening brace on this line, indents its own fields by
            // indent + 4, and puts its closing brace at indent + 2.
            this.extInfo.print(os, indent + 2);
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');        
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
    /**
     * Closing flushes the stream into the buffer, and the text is decoded with the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
