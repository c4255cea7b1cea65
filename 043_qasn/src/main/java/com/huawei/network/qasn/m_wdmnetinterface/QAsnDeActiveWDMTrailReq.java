/*
 * Holds a request made of a user ID and an octet-string identifier, and converts it to and from an
 * encoded sequence. Both serialization methods handle the fields in the same order, user ID first,
 * so a change in one needs the same change in the other; print renders the fields as indented text
 * that toString returns.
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
 *  @pdu com.huawei.network.qasn.m_wdmnetinterface.QAsnDeActiveWDMTrailReq
 */
public class QAsnDeActiveWDMTrailReq implements FStruct {


    /** @field-type int */
    public int userID = -1;

    /** 
     *  @field-type OCT STR
     */
    public byte[] sncID;

    /**
     * Leaves userID at -1 and sncID null until set.
     */
    public QAsnDeActiveWDMTrailReq() {
    }
    
    /**
     *  Copy Constructor.
     */
    public QAsnDeActiveWDMTrailReq(QAsnDeActiveWDMTrailReq arg) {
        // Copies sncID into a fresh array, so the two objects never share its bytes; arg.sncID
        // must be non-null because its length is read.
        userID = arg.userID;
        sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID,0,sncID,0,
                         arg.sncID.length);
    }

    /**
     *  Serialization method for sequence: QAsnDeActiveWDMTrailReq.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Written as an integer even when unset, in which case -1 is sent.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeOctetString(sncID);
        enc.finishedBy(seq_nr);
    }
    
    /**
     *  Deserialization method for sequence: QAsnDeActiveWDMTrailReq.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            // A null from the decoder leaves userID unchanged, which on a fresh object means -1.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                userID = bi.intValue();
            }
        }
        sncID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    /**
     *  Output-method for sequence: QAsnDeActiveWDMTrailReq.
     */
    public void print(PrintStream os,int indent) {
        // With indent n, field lines start after n + 2 spaces and the closing brace after n, with
        // no newline after the brace.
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
        // Captures print output at indent 0 in memory and decodes it with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
};
