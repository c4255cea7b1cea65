/*
 * Holds one record of four integers, two nested map lists and up to three optional byte strings,
 * and turns it into an encoded SEQUENCE and back through the library Encoder and Decoder, plus a
 * readable text dump. serialize and deserialize walk the fields in one fixed order: the four
 * integers, the two lists, then each byte string only when present, marked with its own implicit
 * tag. The order and tags on both sides must stay in step, or the fields after a mismatch decode
 * wrongly. The copy constructor and print read the same fields, so a new field belongs in all four
 * places.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * description q接口使用,过时代码
 *
 */
@Deprecated
public class QAsnIFPGBaseInfo implements FStruct {
    public int neID;
    public int serialNo;
    public int type;
    public int pgNO;
    public QAsnCPMapInfoList wCPMap;
    public QAsnCPMapInfoList pCPMap;
    /**
     * Each of the three byte strings is optional: null leaves it out of the encoding and out of
     * the value in print; on the wire pgName, pgOwner and pgUserLabel carry tags (2, 0), (2, 1)
     * and (2, 2).
     */
    public byte[] pgName;
    public byte[] pgOwner;
    public byte[] pgUserLabel;

    /**
     * The lists start empty rather than null because serialize, deserialize and print call them
     * with no null check.
     */
    public QAsnIFPGBaseInfo() {
        wCPMap = new QAsnCPMapInfoList();
        pCPMap = new QAsnCPMapInfoList();
        pgName = null;
        pgOwner = null;
        pgUserLabel = null;
    }

    public QAsnIFPGBaseInfo(QAsnIFPGBaseInfo arg) {
        neID = arg.neID;
        serialNo = arg.serialNo;
        type = arg.type;
        pgNO = arg.pgNO;
        wCPMap = new QAsnCPMapInfoList(arg.wCPMap);
        pCPMap = new QAsnCPMapInfoList(arg.pCPMap);        
        // Each byte array is copied into a new array of the same length, so later edits to arg's
        // bytes don't reach this object; a null field in arg stays null here.
        if (arg.pgName != null) {
            pgName = new byte[arg.pgName.length];
            System.arraycopy(arg.pgName, 0, pgName, 0, arg.pgName.length);
        }
        if (arg.pgOwner != null) {
            pgOwner = new byte[arg.pgOwner.length];
            System.arraycopy(arg.pgOwner, 0, pgOwner, 0, arg.pgOwner.length);
        }
        if (arg.pgUserLabel != null) {
            pgUserLabel = new byte[arg.pgUserLabel.length];
            System.arraycopy(arg.pgUserLabel, 0, pgUserLabel, 0, arg.pgUserLabel.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(serialNo);
        enc.serializeInteger(type);
        enc.serializeInteger(pgNO);
        wCPMap.serialize(enc);
        pCPMap.serialize(enc);
        // Setting the implicit tag just before the write replaces the octet string's own tag with
        // (2, 0), which is how deserialize tells which optional field follows.
        if (pgName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(pgName);
        }
        if (pgOwner != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(pgOwner);
        }
        if (pgUserLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(pgUserLabel);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        serialNo = dec.deserializeIntegerAsInt();
        type = dec.deserializeIntegerAsInt();
        pgNO = dec.deserializeIntegerAsInt();
        wCPMap.deserialize(dec);
        pCPMap.deserialize(dec);
        // When the decoder does not report (2, 0) as an omitted optional element, the next element
        // is read as pgName under that tag; the checks run in tag order because serialize writes
        // them in that order.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            pgName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            pgOwner = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            pgUserLabel = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace goes at the current cursor, which the caller has placed. Field lines are
     * indented indent + 2 spaces, nested values print at indent + 2, and the closing brace sits at
     * indent. With indent 0 the first field line is "  neID = 5,".
     */
    public void print( final PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
                    
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
                    
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serialNo = ");
                    
        os.print(serialNo);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("type = ");
                    
        os.print(type);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgNO = ");
                    
        os.print(pgNO);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("wCPMap = ");
                    
        wCPMap.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pCPMap = ");
                    
        pCPMap.print(os, indent + 2);
        os.println(',');
        if (pgName != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pgName = ");
                        
            // An IOException from FormatedOutputStream prints a placeholder text instead, so print
            // does not throw it.
            try {
                (new FormatedOutputStream(os)).write(pgName);
            } catch (java.io.IOException ex) { 
                os.print("( unprintable OCTET STRING value )");
            }
        }
                    
        // The comma and line break follow each optional slot even when its value was not printed,
        // so an absent pgName leaves a line holding only a comma.
        os.println(',');
        if (pgOwner != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pgOwner = ");
                        
            try {
                (new FormatedOutputStream(os)).write(pgOwner);
            } catch (java.io.IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
                    
        os.println(',');
        if (pgUserLabel != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pgUserLabel = ");
                        
            try {
                (new FormatedOutputStream(os)).write(pgUserLabel);
            } catch (java.io.IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
                    
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
                
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
