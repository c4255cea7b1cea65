/*
 * Holds a notice made of three integers (operType, stationID, eleCableID) followed by a nested
 * AsnStnEleCable structure. It encodes, decodes and prints them as one SEQUENCE. serialize and
 * deserialize both take the three integers first and the nested structure last; that shared order
 * is the encoded layout. The nested structure runs its own serialize and deserialize inside this
 * SEQUENCE, before finishedBy closes it.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功    能: 站电缆增删消息通知
 * 所属类别: 消息结构体的定义
 */
@Deprecated
public class AsnAddDelStnEleCableMessageNtfToC implements FStruct {
    
    public BigInteger operType; 
    public BigInteger stationID; 
    public BigInteger eleCableID; 
    public AsnStnEleCable stnEleCable = new AsnStnEleCable();
    
    
    public AsnAddDelStnEleCableMessageNtfToC() {
    }

    /**
     * The integers are shared, which is harmless since BigInteger is immutable. The nested
     * structure is rebuilt through its own copy constructor, so the copy gets a separate
     * AsnStnEleCable object.
     */
    public AsnAddDelStnEleCableMessageNtfToC(AsnAddDelStnEleCableMessageNtfToC arg) {
        operType = arg.operType;
        stationID = arg.stationID;
        eleCableID = arg.eleCableID;
        stnEleCable = new AsnStnEleCable(arg.stnEleCable);
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr belongs to this outer SEQUENCE and is closed only after stnEleCable has written
        // its own contents.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(operType);
        enc.serializeInteger(stationID);
        enc.serializeInteger(eleCableID);
        stnEleCable.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        operType = dec.deserializeInteger();
        stationID = dec.deserializeInteger();
        eleCableID = dec.deserializeInteger();
        // Reads into the object made by the field initialiser, so the nested structure is filled
        // in place.
        stnEleCable.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
       
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("operType = ");
        // All three integers must be set before printing, since toString on a null field throws
        // NullPointerException.
        os.print(operType.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("stationID = ");
        os.print(stationID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("eleCableID = ");
        os.print(eleCableID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("stnEleCable = ");
        // The nested structure prints itself, given indent + 2 as its level. The line break after
        // it ends the last field.
        stnEleCable.print(os, indent+2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }

}
