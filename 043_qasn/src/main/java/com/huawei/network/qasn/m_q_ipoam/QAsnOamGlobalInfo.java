/*
 * Holds a set of global OAM settings in which all seven fields are optional Integers, and encodes,
 * decodes and prints them as one sequence. A null field means absent. serialize writes only
 * non-null fields, each under its own tag in class 2, numbered 0 to 6 in field order. deserialize
 * reads a field only when the decoder does not report its tag as optional-absent, and print lists
 * only the non-null fields. Field order and tag numbers must match between serialize and
 * deserialize, because both walk the stream in sequence.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOamGlobalInfo
implements FStruct {

    /**
     * The fields are independent, and serialize and print handle any mix of null and non-null
     * values.
     */
    public Integer poOamCfmVersion;
    public Integer poOamCfmEnable;
    public Integer poMIPCreatePolicy;
    public Integer poOamEfmEnable;
    public Integer poGMacPingEnable;
    public Integer poGMacTraceEnable;
    public Integer poOperMask;

    /**
     * All fields start null, so a fresh instance serializes as a sequence with no elements inside.
     */
    public QAsnOamGlobalInfo() {
        this.poOamCfmVersion=null;
        this.poOamCfmEnable=null;
        this.poMIPCreatePolicy=null;
        this.poOamEfmEnable=null;
        this.poGMacPingEnable=null;
        this.poGMacTraceEnable=null;
        this.poOperMask=null;
    }
    /**
     * Copies only the non-null fields, and the others keep Java's default null. The copy refers to
     * the same immutable Integer objects as arg.
     */
    public QAsnOamGlobalInfo(QAsnOamGlobalInfo arg) {
        if(arg.poOamCfmVersion != null) {
            this.poOamCfmVersion=((Integer)(arg.poOamCfmVersion));
        }
        if(arg.poOamCfmEnable != null) {
            this.poOamCfmEnable=((Integer)(arg.poOamCfmEnable));
        }
        if(arg.poMIPCreatePolicy != null) {
            this.poMIPCreatePolicy=((Integer)(arg.poMIPCreatePolicy));
        }
        if(arg.poOamEfmEnable != null) {
            this.poOamEfmEnable=((Integer)(arg.poOamEfmEnable));
        }
        if(arg.poGMacPingEnable != null) {
            this.poGMacPingEnable=((Integer)(arg.poGMacPingEnable));
        }
        if(arg.poGMacTraceEnable != null) {
            this.poGMacTraceEnable=((Integer)(arg.poGMacTraceEnable));
        }
        if(arg.poOperMask != null) {
            this.poOperMask=((Integer)(arg.poOperMask));
        }
    }
    
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr;
        // seq_nr is handed back to finishedBy after the last optional field. The sequence is
        // therefore closed whether seven fields or none were written.
        seq_nr=enc.serializeSequence();
        // Tags follow field order: poOamCfmVersion 0, poOamCfmEnable 1, poMIPCreatePolicy 2,
        // poOamEfmEnable 3, poGMacPingEnable 4, poGMacTraceEnable 5, poOperMask 6. Changing one
        // here needs the same change in deserialize.
        if(this.poOamCfmVersion != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(this.poOamCfmVersion.intValue()));
        }
        if(this.poOamCfmEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(this.poOamCfmEnable.intValue()));
        }
        if(this.poMIPCreatePolicy != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(BigInteger.valueOf(this.poMIPCreatePolicy.intValue()));
        }
        if(this.poOamEfmEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeInteger(BigInteger.valueOf(this.poOamEfmEnable.intValue()));
        }
        if(this.poGMacPingEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeInteger(BigInteger.valueOf(this.poGMacPingEnable.intValue()));
        }
        if(this.poGMacTraceEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            enc.serializeInteger(BigInteger.valueOf(this.poGMacTraceEnable.intValue()));
        }
        if(this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr;
        BigInteger i;
        // Fields are checked in tag order. When isNextOptional returns true for a tag, that field
        // is left unchanged, so fields missing from the stream keep their current value, which is
        // null on a new instance.
        seq_nr=dec.deserializeSequence();
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            // Setting 0 first makes a present field whose integer decodes as null end up as 0, not
            // null. A decoded value is cut to its low 32 bits by intValue, so 2^32 + 7 becomes 7.
            this.poOamCfmVersion=(new Integer(0));
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            if((i=dec.deserializeInteger()) != null) {
                this.poOamCfmVersion=(i.intValue());
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
            this.poOamCfmEnable=(new Integer(0));
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            if((i=dec.deserializeInteger()) != null) {
                this.poOamCfmEnable=(i.intValue());
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,2))) {
            this.poMIPCreatePolicy=(new Integer(0));
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            if((i=dec.deserializeInteger()) != null) {
                this.poMIPCreatePolicy=(i.intValue());
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,3))) {
            this.poOamEfmEnable=(new Integer(0));
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            if((i=dec.deserializeInteger()) != null) {
                this.poOamEfmEnable=(i.intValue());
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,4))) {
            this.poGMacPingEnable=(new Integer(0));
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            if((i=dec.deserializeInteger()) != null) {
                this.poGMacPingEnable=(i.intValue());
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,5))) {
            this.poGMacTraceEnable=(new Integer(0));
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            if((i=dec.deserializeInteger()) != null) {
                this.poGMacTraceEnable=(i.intValue());
            }
        }
        // poOperMask is the last optional field, so its tag (2,6) is the final check before the
        // sequence is closed.
        if(!dec.isNextOptional(Decoder.buildTag(2,6))) {
            this.poOperMask=(new Integer(0));
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            if((i=dec.deserializeInteger()) != null) {
                this.poOperMask=(i.intValue());
            }
        }
        // finishedBy closes the sequence opened by deserializeSequence. It runs after all seven
        // checks, however many fields were present.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints only the non-null fields, each on a line indented by indent + 2 spaces. With indent 0
     * and only poOperMask = 3 set, the output is the header line, then "  poOperMask = 3", then a
     * line holding just the closing brace.
     */
    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        if(this.poOamCfmVersion != null){
            for(int ii=0; ii<indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOamCfmVersion = ");
            os.print(this.poOamCfmVersion.toString());
            os.println(',');
        }
        if(this.poOamCfmEnable != null){
            for(int ii=0; ii<indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOamCfmEnable = ");
            os.print(this.poOamCfmEnable.toString());
            os.println(',');
        }
        if(this.poMIPCreatePolicy != null){
            for(int ii=0; ii<indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMIPCreatePolicy = ");
            os.print(this.poMIPCreatePolicy.toString());
            os.println(',');
        }
        if(this.poOamEfmEnable != null){
            for(int ii=0; ii<indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOamEfmEnable = ");
            os.print(this.poOamEfmEnable.toString());
            os.println(',');
        }
        if(this.poGMacPingEnable != null){
            for(int ii=0; ii<indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poGMacPingEnable = ");
            os.print(this.poGMacPingEnable.toString());
            os.println(',');
        }
        if(this.poGMacTraceEnable != null){
            for(int ii=0; ii<indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poGMacTraceEnable = ");
            os.print(this.poGMacTraceEnable.toString());
            os.println(',');
        }
        // poOperMask is printed last, so its line ends with a bare newline instead of a comma.
        if(this.poOperMask != null){
            for(int ii=0; ii<indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println();
        }
        for(int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os){
        this.print(os,0);
    }

    /**
     * Captures print output at indent 0 in memory. close flushes the stream before the buffer is
     * turned into a String in the platform default charset.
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
