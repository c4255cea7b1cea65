/*
 * Holds a request made of a user ID and an octet-string connection identifier, and converts it to
 * and from an encoded sequence. serialize writes the user ID and then the identifier, deserialize
 * reads them in the same order, and print renders both as indented text that toString captures.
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
 *  @pdu com.huawei.network.qasn.m_wdmnetinterface.QAsnDeActiveAndDeleteWDMTrailReq
 */
public class QAsnDeActiveAndDeleteWDMTrailReq implements FStruct {


    /** @field-type int */
    public int userID = -1;

    /** 
     *  The subnetwork connection ID.
     *  @field-type OCT STR
     */
    public byte [] sncID;

    /**
     * Leaves userID at -1 and sncID null until they are assigned or filled by deserialize.
     */
    public QAsnDeActiveAndDeleteWDMTrailReq() {
    }
    
    /**
     *  Copy Constructor.
     */
    public QAsnDeActiveAndDeleteWDMTrailReq(QAsnDeActiveAndDeleteWDMTrailReq arg) {
        // sncID is copied into a new array, so changes to one object's bytes do not reach the
        // other; arg.sncID must be non-null because its length is read.
        userID = arg.userID;
        sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID,0,sncID,0,arg.sncID.length);
    }

    /**
     *  Serialization method for sequence: QAsnDeActiveAndDeleteWDMTrailReq.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // userID is a primitive and is always written, as -1 when never set.
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeOctetString(sncID);
        enc.finishedBy(seq_nr);
    }
    
    /**
     *  Deserialization method for sequence: QAsnDeActiveAndDeleteWDMTrailReq.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            // If the decoder yields null, userID keeps its current value, -1 on a fresh object.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                userID = bi.intValue();
            }
        }
        sncID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    /**
     *  Output-method for sequence: QAsnDeActiveAndDeleteWDMTrailReq.
     */
    public void print(PrintStream os,int indent) {
        // Field lines are indented by indent + 2 spaces and the closing brace by indent, with no
        // newline after the brace; with indent 0 that is 2 spaces, then none.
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
        // Renders the object at indent 0 into an in-memory buffer and returns it as text in the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
};
