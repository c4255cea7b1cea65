/*
 * Holds a request carrying a user ID and an octet-string identifier, and converts it to and from
 * an encoded sequence. serialize writes the user ID and then the identifier, deserialize reads
 * them back in that order, and print renders them as indented text that toString returns.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 *  @pdu com.huawei.network.qasn.m_wdmnetinterface.QAsnDeleteWDMTrailReq
 */
public class QAsnDeleteWDMTrailReq implements FStruct {


    /** @field-type int */
    public int userID = -1;

    /** 
     *  @field-type OCT STR
     */
    public byte [] sncID;

    /**
     * Leaves userID at -1 and sncID null until they are assigned or decoded.
     */
    public QAsnDeleteWDMTrailReq() {
    }
    
    /**
     *  Copy Constructor.
     */
    public QAsnDeleteWDMTrailReq(QAsnDeleteWDMTrailReq arg) {
        // sncID is copied into a new array rather than shared; arg.sncID must be non-null because
        // its length is read.
        userID = arg.userID;
        sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID,0,sncID,0,arg.sncID.length);
    }

    /**
     *  Serialization method for sequence: QAsnDeleteWDMTrailReq.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The primitive userID is always encoded, as -1 when it was never set.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeOctetString(sncID);
        enc.finishedBy(seq_nr);
    }
    
    /**
     *  Deserialization method for sequence: QAsnDeleteWDMTrailReq.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            // When the decoder yields null, userID is left as it was, -1 on a fresh object.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                userID = bi.intValue();
            }
        }
        sncID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    /**
     *  Output-method for sequence: QAsnDeleteWDMTrailReq.
     */
    public void print(PrintStream os,int indent) {
        // Field lines are indented by indent + 2 spaces and the closing brace by indent, so indent
        // 0 gives 2 spaces and then none, with no newline after the brace.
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
        os.print("sncID = ");
        os.print(FStruFormat.convertToString(sncID));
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
        // Collects print output at indent 0 in memory and returns it decoded with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
};
