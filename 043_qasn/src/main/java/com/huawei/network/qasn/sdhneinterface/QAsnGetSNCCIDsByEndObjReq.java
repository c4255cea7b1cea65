/*
 * Holds a request made of a user ID, a source and a sink TP index and a list of layer rates, and
 * carries it through the fstru Encoder and Decoder. All four fields are mandatory, with no tagged
 * optional members. serialize and deserialize walk them in the same order inside one sequence,
 * opened by serializeSequence or deserializeSequence and closed by finishedBy with that sequence
 * number. print produces an indented dump and toString captures it.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnLayerRateList;
import com.huawei.network.qasn.qasntrailcommon.QAsnTPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSNCCIDsByEndObjReq implements FStruct {

    /**
     * Starts at -1, which is what a new request encodes unless userID is set.
     */
    public int            userID    = -1;
    public QAsnTPIndex    srcObj  = new QAsnTPIndex   ();
    public QAsnTPIndex    snkObj  = new QAsnTPIndex   ();
    public QAsnLayerRateList    levelList = new QAsnLayerRateList    ();
    
    public QAsnGetSNCCIDsByEndObjReq () {
        
    }

    /**
     * Builds new TP index and rate list objects from arg's through their copy constructors; a null
     * arg throws NullPointerException.
     */
    public QAsnGetSNCCIDsByEndObjReq(QAsnGetSNCCIDsByEndObjReq arg) {
        userID = arg.userID;
        srcObj = new QAsnTPIndex(arg.srcObj);
        snkObj = new QAsnTPIndex(arg.snkObj);
        levelList = new QAsnLayerRateList(arg.levelList);
        
    }

    public void serialize (Encoder enc) throws FStruException {
        
        int seq_nr = enc.serializeSequence();
                
        enc.serializeInteger(BigInteger.valueOf(userID));
        // srcObj must come before snkObj here and in deserialize. Both have the same type, so a
        // swap on one side would not change the types read, only which endpoint lands in which
        // field.
        srcObj.serialize(enc);
        snkObj.serialize(enc);
        levelList.serialize(enc);
        
        enc.finishedBy(seq_nr);
        
    }

    public void deserialize (Decoder dec) throws FStruException {
        

        int seq_nr = dec.deserializeSequence();
                
        final BigInteger userIDValue = dec.deserializeInteger();
        // A null decoder result leaves userID at its current value, which is -1 on a new object.
        // Otherwise intValue keeps only the low 32 bits.
        if (null != userIDValue) {
            userID = userIDValue.intValue();
        }
        srcObj.deserialize(dec);
        snkObj.deserialize(dec);
        levelList.deserialize(dec);
        
        dec.finishedBy(seq_nr);
                

    }

    /**
     * Lines for the four fields are indented by indent+2, and every one but levelList ends with a
     * comma. The closing "}" is indented by indent and printed without a newline.
     */
    public void print (PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("srcObj = ");
        srcObj.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("snkObj = ");
        snkObj.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("levelList = ");
        levelList.print(os, indent+2);
        os.println();
        for (int ii=0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os) {
        print(os, 0);
        
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        
    }
}
