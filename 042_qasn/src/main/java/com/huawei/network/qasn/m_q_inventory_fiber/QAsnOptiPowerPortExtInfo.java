/*
 * Carries a mandatory path number and four optional byte-string names, and converts them to and
 * from a sequence in the encoder's format. The path number is written first with no tag. Each
 * present name follows in fixed order under its own implicit tag, numbered 0 to 3. deserialize
 * reads them in that same order with the same tags, and print and toString give an indented text
 * view.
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

public class QAsnOptiPowerPortExtInfo implements FStruct {
	
	//mandatory
	public int pathID = -1;
    // OPTIONAL
	public byte[] neName = null;
    // OPTIONAL
	public byte[] slotName = null;
    // OPTIONAL
	public byte[] portName = null;
    // OPTIONAL
	public byte[] portTypeName = null;
	
    // default constructor
    public QAsnOptiPowerPortExtInfo() {}
    
    // copy constructor
    public QAsnOptiPowerPortExtInfo(QAsnOptiPowerPortExtInfo that) {
        // The int is copied by value, and each present array is duplicated so the copy owns its
        // bytes; absent names stay null.
        this.pathID = that.pathID;
        // OPTIONAL:  octetString      
        if (null != that.neName) {
            this.neName = new byte[that.neName.length];
            System.arraycopy(that.neName, 0, this.neName, 0, that.neName.length);
        }
        // OPTIONAL:  octetString      
        if (null != that.slotName) {
            this.slotName = new byte[that.slotName.length];
            System.arraycopy(that.slotName, 0, this.slotName, 0, that.slotName.length);
        }
        // OPTIONAL:  octetString      
        if (null != that.portName) {
            this.portName = new byte[that.portName.length];
            System.arraycopy(that.portName, 0, this.portName, 0, that.portName.length);
        }
        // OPTIONAL:  octetString      
        if (null != that.portTypeName) {
            this.portTypeName = new byte[that.portTypeName.length];
            System.arraycopy(that.portTypeName, 0, this.portTypeName, 0, that.portTypeName.length);
        }
    }
    
    // serializer
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The mandatory number carries no implicit tag and is always written, even when it still
        // holds the -1 default.
        enc.serializeInteger(java.math.BigInteger.valueOf(this.pathID));
        if (null != this.neName) {
            // Tags 0 to 3 tell the optional names apart. Because any of them may be missing, the
            // decoder matches them by tag rather than by position, so renumbering or reordering
            // them breaks decoding of existing encodings.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.neName);
        }
        if (null != this.slotName) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.slotName);
        }
        if (null != this.portName) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.portName);
        }
        if (null != this.portTypeName) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.portTypeName);
        }
        enc.finishedBy(seq_nr);
    }
    
    // deserializer
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves pathID unchanged. Otherwise intValue keeps the low 32 bits, so a
        // wire value of 2^32 + 7 becomes 7.
        java.math.BigInteger tmpBigInt_Internal_referenceTable = dec.deserializeInteger();
        if (null != tmpBigInt_Internal_referenceTable)
            this.pathID = tmpBigInt_Internal_referenceTable.intValue();               
        // Each name is checked on its own. If only slotName and portTypeName are present, neName
        // and portName are not assigned, so on a reused object they keep any earlier values.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.neName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.slotName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.portName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.portTypeName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    // print function
    public void print(PrintStream os, int indent) {
        // Mandatory pathID is always printed, and each name is printed only when non-null. Lines
        // are indented by indent + 2 and the closing brace by indent.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("pathID = ");
        os.print(this.pathID);
        os.println(',');
        if(null != this.neName) {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("neName = ");
            // The library formatter turns the raw bytes into printable text.
            os.print(FStruFormat.convertToString(this.neName));
            os.println(',');
        }
        if(null != this.slotName) {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("slotName = ");
            os.print(FStruFormat.convertToString(this.slotName));
            os.println(',');
        }
        if(null != this.portName) {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("portName = ");
            os.print(FStruFormat.convertToString(this.portName));
            os.println(',');
        }
        if(null != this.portTypeName) {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("portTypeName = ");
            os.print(FStruFormat.convertToString(this.portTypeName));
            // portTypeName is the last field, so it ends with a plain newline instead of a comma.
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
     * Closing the stream flushes it into the buffer. The text is then decoded with the platform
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
