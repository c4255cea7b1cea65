/*
 * Carries a notice made of two byte strings and nine integers, encodes and decodes them as one
 * SEQUENCE, and prints them field by field. Fields are written and read in declaration order,
 * buName first and boardCommandCode last. That order is the encoded layout, so a field that is
 * added or moved must change serialize and deserialize together. Every field must be set before
 * copying or printing: the copy constructor reads the array lengths, and print calls toString on
 * each integer.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 功    能: BU倒换消息通知
 * 所属类别: msg
 */
@Deprecated
public class AsnSwitchBUMessageNtfToC implements FStruct {
    public byte[] buName; 
    public BigInteger lineID; 
    public BigInteger switchMode; 
    public byte[] macAddr; 
    public BigInteger confStatusBefore; 
    public BigInteger confStatusAfter;
    public BigInteger step;
    public BigInteger sendCommandTime;
    public BigInteger slotid; 
    public BigInteger errorCode; 
    public BigInteger boardCommandCode; 
    
    public AsnSwitchBUMessageNtfToC() {
    }

    /**
     * Copies the two byte arrays into new arrays, so later changes to the source bytes do not show
     * through. The BigInteger fields are shared, which works because BigInteger is immutable. Both
     * arrays must be non-null, or reading their length throws NullPointerException.
     */
    public AsnSwitchBUMessageNtfToC(AsnSwitchBUMessageNtfToC arg) {
       
        buName = new byte[arg.buName.length]; 
        System.arraycopy (arg.buName,0,buName,0,arg.buName.length);
        lineID = arg.lineID; 
        switchMode = arg.switchMode; 
        macAddr = new byte[arg.macAddr.length];
        System.arraycopy (arg.macAddr,0,macAddr,0,arg.macAddr.length);
        confStatusBefore = arg.confStatusBefore; 
        confStatusAfter = arg.confStatusAfter;
        step = arg.step;
        sendCommandTime = arg.sendCommandTime; 
        slotid = arg.slotid; 
        errorCode = arg.errorCode; 
        boardCommandCode = arg.boardCommandCode;
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr marks the opened SEQUENCE and is passed to finishedBy after the last field to
        // close it.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(buName); 
        enc.serializeInteger(lineID); 
        enc.serializeInteger(switchMode); 
        enc.serializeOctetString(macAddr); 
        enc.serializeInteger(confStatusBefore); 
        enc.serializeInteger(confStatusAfter);
        enc.serializeInteger(step);
        enc.serializeInteger(sendCommandTime); 
        enc.serializeInteger(slotid); 
        enc.serializeInteger(errorCode); 
        enc.serializeInteger(boardCommandCode);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each decoded value replaces its field, so nothing from an earlier decode survives. The
        // decoder must meet the elements in exactly this order: octet strings in the first and
        // fourth positions, integers everywhere else.
        buName = dec.deserializeOctetString(); 
        lineID = dec.deserializeInteger(); 
        switchMode = dec.deserializeInteger(); 
        macAddr = dec.deserializeOctetString(); 
        confStatusBefore = dec.deserializeInteger(); 
        confStatusAfter = dec.deserializeInteger();
        step = dec.deserializeInteger();
        sendCommandTime = dec.deserializeInteger(); 
        slotid = dec.deserializeInteger(); 
        errorCode = dec.deserializeInteger(); 
        boardCommandCode = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
       
        // Each field line is indented indent + 2 spaces and ends with a comma, except the last.
        // With indent 0 the output is the header, eleven lines starting with two spaces, then a
        // closing brace at column zero with no newline after it.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("buName = ");
        // The byte array is written through a FormatedOutputStream wrapped around os. If that
        // write throws IOException, a placeholder text is printed instead and the comma still
        // follows, so the layout stays intact.
        try {
            new FormatedOutputStream(os).write(buName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lineID = ");
        os.print(lineID.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("switchMode = ");
        os.print(switchMode.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("macAddr = ");
        try {
            new FormatedOutputStream(os).write(macAddr);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("confStatusBefore = ");
        os.print(confStatusBefore.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("confStatusAfter = ");
        os.print(confStatusAfter.toString());
        os.println(',');
        
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("step = ");
        os.print(step.toString());
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ii++){
        	os.print(' ');
        }
        os.print("sendCommandTime = ");
        os.print(sendCommandTime.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotid = ");
        os.print(slotid.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errorCode = ");
        os.print(errorCode.toString());
        os.println(',');	
     
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("boardCommandCode = ");
        os.print(boardCommandCode.toString());
        // For the last field a bare line break replaces the comma, so the closing brace starts its
        // own line.
        os.println();
        
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // Left without a newline so an enclosing printer can append its own separator.
        os.print('}');
        
    }

    public void print(PrintStream os) {
        print(os,0);
    }

}
