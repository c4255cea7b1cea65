/*
 * Holds a request made of a user ID and one big-integer flag, and converts it to and from an
 * encoded sequence. serialize writes the user ID and then the flag, deserialize reads them in the
 * same order, and print renders both as indented text that toString captures.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 *  @pdu com.huawei.network.qasn.m_wdmnetinterface.QAsnExportAllWDMTrailsReq
 */
public class QAsnExportAllWDMTrailsReq implements FStruct {


    /** @field-type int */
    public int userID = -1;

    /** 
     *  Best-effort flag.
     *  @field-type EXTERNAL
     */
    public java.math.BigInteger bestEffort;

    /**
     * Leaves userID at -1 and bestEffort null until set or decoded.
     */
    public QAsnExportAllWDMTrailsReq() {
    }
    
    /**
     *  Copy Constructor.
     */
    public QAsnExportAllWDMTrailsReq(QAsnExportAllWDMTrailsReq arg) {
        userID = arg.userID;
        // bestEffort is shared with arg; BigInteger is immutable, so neither object can change the
        // other's value.
        bestEffort = arg.bestEffort;
    }

    /**
     *  Serialization method for sequence: QAsnExportAllWDMTrailsReq.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // userID is always written, as -1 when it was never set.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(bestEffort);
        enc.finishedBy(seq_nr);
    }
    
    /**
     *  Deserialization method for sequence: QAsnExportAllWDMTrailsReq.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            // A null from the decoder leaves userID at its current value, -1 on a fresh object.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                userID = bi.intValue();
            }
        }
        bestEffort = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    
    /**
     *  Output-method for sequence: QAsnExportAllWDMTrailsReq.
     */
    public void print(PrintStream os,int indent) {
        os.println("{ -- SEQUENCE --");
        
        for (int ii= 0; ii< indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        
        for (int ii= 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bestEffort = ");
        // bestEffort is printed through toString, so it must be non-null before print is called.
        os.print(bestEffort.toString());
        os.println();
        
        for (int ii= 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os){
        print(os,0);
    }
    
    @Override
    public String toString(){
        // Renders the object at indent 0 into memory and decodes it with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
};
