/*
 * Carries a request made of two int identifiers and two nested QAsnMPIndex values, and encodes,
 * decodes, copies and prints them in the fixed order userID, emsID, srcMPIndex, snkMPIndex.
 * serialize and deserialize must keep that order, because the decoder reads the fields in
 * sequence.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPerformLBTestReq
implements FStruct {

    /**
     * userID and emsID start at -1 and keep their prior value if the decoder returns null for
     * them. Decoded values are cut to their low 32 bits by intValue.
     */
    public int userID;
    public int emsID;
    public QAsnMPIndex srcMPIndex;
    public QAsnMPIndex snkMPIndex;

    public QAsnPerformLBTestReq() {
        this.userID=((int)(-1));
        this.emsID=((int)(-1));
        this.srcMPIndex=new QAsnMPIndex();
        this.snkMPIndex=new QAsnMPIndex();
    }
    /**
     * Builds new QAsnMPIndex objects from arg's instead of sharing them; the two ints are copied
     * by value.
     */
    public QAsnPerformLBTestReq(QAsnPerformLBTestReq arg) {
        this.userID=(arg.userID);
        this.emsID=(arg.emsID);
        this.srcMPIndex=new QAsnMPIndex(arg.srcMPIndex);
        this.snkMPIndex=new QAsnMPIndex(arg.snkMPIndex);
    }
    
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr;
        seq_nr=enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.emsID));
        this.srcMPIndex.serialize(enc);
        this.snkMPIndex.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * The nested indexes decode into the objects the constructor created, so srcMPIndex and
     * snkMPIndex must be non-null before this runs.
     */
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr;
        BigInteger i;
        seq_nr=dec.deserializeSequence();
        if((i=dec.deserializeInteger()) != null) {
            this.userID=(i.intValue());
        }
        if((i=dec.deserializeInteger()) != null) {
            this.emsID=(i.intValue());
        }
        this.srcMPIndex.deserialize(dec);
        this.snkMPIndex.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields are indented by indent + 2 spaces, and the nested indexes print at indent + 2 as
     * well. Every field line except snkMPIndex ends with a comma, and the closing brace gets
     * indent spaces with no newline after it.
     */
    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for(int ii=0; ii<indent + 2; ii++) {
            os.print(' ');
        }
        os.print("emsID = ");
        os.print(this.emsID);
        os.println(',');
        for(int ii=0; ii<indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srcMPIndex = ");
        this.srcMPIndex.print(os, indent + 2);
        os.println(',');
        for(int ii=0; ii<indent + 2; ii++) {
            os.print(' ');
        }
        os.print("snkMPIndex = ");
        this.snkMPIndex.print(os, indent + 2);
        os.println();
        for(int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os){
        this.print(os,0);
    }

    /**
     * Collects print output at indent 0 in a byte buffer. Closing the stream flushes it before the
     * String is built.
     */
    public String toString(){
        ByteArrayOutputStream baos;
        PrintStream ps;
       
        baos=new ByteArrayOutputStream();
        ps=new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
