/*
 * Holds one fiber's byte identifier, the port info at its local end, an optional level number and
 * optional peer-end port info, and converts it to and from the encoder's sequence form. serialize
 * writes the fields in a fixed order and emits the two optional ones only when non-null, each
 * under its own implicit tag. deserialize reads them back in that same order with the same tags,
 * so any change to order or tags must be made in both methods. print renders an indented text
 * view, and toString captures that view as a string.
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

public class QAsnOptiPowerFiberPortInfo implements FStruct {	

	public byte[] fiberID;
	/**
	 * Created up front so deserialize can fill it in place; peerPortInfo, by contrast, stays null
	 * until a peer element is found on the wire.
	 */
	public QAsnOptiPowerPortInfo portInfo = new QAsnOptiPowerPortInfo();
    // OPTIONAL
	public Integer stmLevel = null;
    // OPTIONAL
	public QAsnOptiPowerPortInfo peerPortInfo = null;
	
    // default constructor
    public QAsnOptiPowerFiberPortInfo() {}
    
    // copy constructor
    public QAsnOptiPowerFiberPortInfo(QAsnOptiPowerFiberPortInfo that) {
    	// octetString
        this.fiberID = new byte[that.fiberID.length];
        // The bytes are duplicated so later edits to either object's array do not reach the other.
        // Nested port info is deep-copied through its own copy constructor, while the boxed
        // Integer can be shared because it is immutable.
        System.arraycopy(that.fiberID, 0, this.fiberID, 0, that.fiberID.length);
        // class QAsnOptiPowerPortInfo 
        this.portInfo = new QAsnOptiPowerPortInfo(that.portInfo);
        // OPTIONAL
        if (null != that.stmLevel)
            this.stmLevel = that.stmLevel;
        // OPTIONAL
        if (null != that.peerPortInfo)
            this.peerPortInfo = new QAsnOptiPowerPortInfo(that.peerPortInfo);        
    }
    
    // serializer
    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this open sequence and must be handed back to finishedBy
        // to close it.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.fiberID);
        this.portInfo.serialize(enc);
        if (null != this.stmLevel) {
            // The implicit tag is set immediately before the element it applies to, and only when
            // that element is written.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.stmLevel.intValue()));
         }
        if (null != this.peerPortInfo) {
           enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.peerPortInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    // deserializer
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.fiberID = dec.deserializeOctetString();
        this.portInfo.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        	// Pre-set to 0 so that, if the decoder yields a null integer, the field still counts
        	// as present with value 0 rather than staying null.
        	this.stmLevel = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger tmpBigInt_Internal_referenceTable = dec.deserializeInteger();
            // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5) is
            // stored as 5.
            if (null != tmpBigInt_Internal_referenceTable)
                this.stmLevel = tmpBigInt_Internal_referenceTable.intValue();                   
        }
        // An optional field is read only when isNextOptional reports false for its tag, which
        // mirrors the null checks in serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.peerPortInfo = new QAsnOptiPowerPortInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.peerPortInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    // print function
    public void print(PrintStream os, int indent) {
        // The opening brace continues the caller's current line. Field lines are indented by
        // indent + 2 and the closing brace by indent, so nested structures line up: with indent 2,
        // fields start after 4 spaces and the brace after 2.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("fiberID = ");
        os.print(FStruFormat.convertToString(this.fiberID));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portInfo = ");
        this.portInfo.print(os, indent + 2);
        os.println(',');
        if(null != this.stmLevel) {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("stmLevel = ");
            os.print(this.stmLevel.toString());
            os.println(',');
        }
        if(null != this.peerPortInfo) {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("peerPortInfo = ");
            this.peerPortInfo.print(os, indent + 2);
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');        
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the print stream flushes it into the buffer before the buffer is read. The bytes
        // are then decoded with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
