/*
 * Holds one node record made of six int fields, two optional Integer fields and a nested
 * QAsnSingleReturn, and moves it through the FStruct Encoder and Decoder. serialize and
 * deserialize walk the fields in the same fixed order, and the two optional fields are marked by
 * tags (2,0) and (2,1). The copy constructor duplicates a record, print renders it as an indented
 * text block, and toString captures that block as a String.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNodeInfo
implements FStruct {

    /**
     * The six int fields start at -1 in the no-argument constructor. They keep that value through
     * deserialize whenever the decoder returns null for them.
     */
    public int pairID;
    public int portID;
    public int portType;
    public int serviceID;
    public int serviceType;
    public int dir;
    /**
     * vlanID and vbID are optional: null means absent, so serialize skips them and print omits
     * their lines.
     */
    public Integer vlanID;
    public Integer vbID;
    /**
     * result is set by both constructors, and serialize, deserialize and print all call into it
     * without a null check.
     */
    public QAsnSingleReturn result;

    public QAsnNodeInfo() {
        this.pairID=((int)(-1));
        this.portID=((int)(-1));
        this.portType=((int)(-1));
        this.serviceID=((int)(-1));
        this.serviceType=((int)(-1));
        this.dir=((int)(-1));
        this.vlanID=null;
        this.vbID=null;
        this.result=new QAsnSingleReturn();
    }
    /**
     * Copies field by field. A null vlanID or vbID in arg leaves this field at its default null,
     * and the copy refers to the same immutable Integer objects as arg.
     */
    public QAsnNodeInfo(QAsnNodeInfo arg) {
        this.pairID=(arg.pairID);
        this.portID=(arg.portID);
        this.portType=(arg.portType);
        this.serviceID=(arg.serviceID);
        this.serviceType=(arg.serviceType);
        this.dir=(arg.dir);
        if(arg.vlanID != null) {
            this.vlanID=((Integer)(arg.vlanID));
        }
        if(arg.vbID != null) {
            this.vbID=((Integer)(arg.vbID));
        }
        // Builds a new QAsnSingleReturn from arg.result instead of sharing the reference.
        this.result=new QAsnSingleReturn(arg.result);
    }
    
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr;
        // seq_nr names the open sequence and must be passed to finishedBy after the last field,
        // result included.
        seq_nr=enc.serializeSequence();
        // BigInteger.valueOf widens each int, so the default -1 is written as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(this.pairID));
        enc.serializeInteger(BigInteger.valueOf(this.portID));
        enc.serializeInteger(BigInteger.valueOf(this.portType));
        enc.serializeInteger(BigInteger.valueOf(this.serviceID));
        enc.serializeInteger(BigInteger.valueOf(this.serviceType));
        enc.serializeInteger(BigInteger.valueOf(this.dir));
        // Marks the next integer with tag (2,0), and vbID below uses (2,1). deserialize checks for
        // these same tags to decide whether each optional field is present, so the numbers must
        // match on both sides.
        if(this.vlanID != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(this.vlanID.intValue()));
        }
        if(this.vbID != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(this.vbID.intValue()));
        }
        this.result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr;
        BigInteger i;
        seq_nr=dec.deserializeSequence();
        // Mandatory fields are read in the order serialize wrote them. intValue keeps only the low
        // 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        if((i=dec.deserializeInteger()) != null) {
            this.pairID=(i.intValue());
        }
        if((i=dec.deserializeInteger()) != null) {
            this.portID=(i.intValue());
        }
        if((i=dec.deserializeInteger()) != null) {
            this.portType=(i.intValue());
        }
        if((i=dec.deserializeInteger()) != null) {
            this.serviceID=(i.intValue());
        }
        if((i=dec.deserializeInteger()) != null) {
            this.serviceType=(i.intValue());
        }
        if((i=dec.deserializeInteger()) != null) {
            this.dir=(i.intValue());
        }
        // vlanID is read only when isNextOptional reports false for tag (2,0), and otherwise it
        // keeps its current value. It is set to 0 first, so a present element whose integer
        // decodes as null yields 0 rather than null.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            this.vlanID=(new Integer(0));
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            if((i=dec.deserializeInteger()) != null) {
                this.vlanID=(i.intValue());
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
            this.vbID=(new Integer(0));
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            if((i=dec.deserializeInteger()) != null) {
                this.vbID=(i.intValue());
            }
        }
        // result follows the optional fields, as in serialize, and finishedBy then closes the
        // sequence opened above.
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines are indented by indent + 2 spaces and the closing brace by indent. With indent
     * 4, field lines start with 6 spaces and the brace with 4. result is printed nested at indent
     * + 2, and no newline follows the final brace.
     */
    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pairID = ");
        os.print(this.pairID);
        os.println(',');
        for(int ii=0; ii<indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(this.portID);
        os.println(',');
        for(int ii=0; ii<indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portType = ");
        os.print(this.portType);
        os.println(',');
        for(int ii=0; ii<indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceID = ");
        os.print(this.serviceID);
        os.println(',');
        for(int ii=0; ii<indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceType = ");
        os.print(this.serviceType);
        os.println(',');
        for(int ii=0; ii<indent + 2; ii++) {
            os.print(' ');
        }
        os.print("dir = ");
        os.print(this.dir);
        os.println(',');
        if(this.vlanID != null){
            for(int ii=0; ii<indent + 2; ii++) {
                os.print(' ');
            }
            os.print("vlanID = ");
            os.print(this.vlanID.toString());
            os.println(',');
        }
        if(this.vbID != null){
            for(int ii=0; ii<indent + 2; ii++) {
                os.print(' ');
            }
            os.print("vbID = ");
            os.print(this.vbID.toString());
            os.println(',');
        }
        for(int ii=0; ii<indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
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
     * Renders print output at indent 0 into a byte buffer. Closing the PrintStream flushes it
     * before the bytes become a String in the platform default charset.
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
