/*
 * Carries four integer status values and an optional integer mask, encoded as a SEQUENCE of
 * INTEGERs in a fixed order: iSwitchStatus, iProtocolStatus, iWorkTrlStatus, iProtTrlStatus. The
 * mask follows under an implicit context tag, only when it is set. deserialize reads the same
 * order back into the fields and leaves a field untouched when the decoder yields no value. print
 * lists the fields as indented name = value lines.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnETreeApsPGStatus implements FStruct {
    /**
     * The four status fields hold -1 until set or decoded, and serialize writes that -1 as an
     * ordinary integer. The encoding carries no marker that tells an unset field from one set to
     * -1.
     */
    public int iSwitchStatus;
    public int iProtocolStatus;
    public int iWorkTrlStatus;
    public int iProtTrlStatus;
    /**
     * null means the mask is absent; it is then left out of both the encoding and the printout.
     */
    public Integer poCompOperMask;
    
    public QAsnETreeApsPGStatus() {
        iSwitchStatus = -1;
        iProtocolStatus = -1;
        iWorkTrlStatus = -1;
        iProtTrlStatus = -1;
        poCompOperMask = null;
        
        
    }
    
    public QAsnETreeApsPGStatus(QAsnETreeApsPGStatus arg) {
        this.iSwitchStatus = arg.iSwitchStatus;
        this.iProtocolStatus = arg.iProtocolStatus;
        this.iWorkTrlStatus = arg.iWorkTrlStatus;
        this.iProtTrlStatus = arg.iProtTrlStatus;
        if(arg.poCompOperMask != null) {
            // Sharing the Integer reference is enough because Integer values cannot change.
            this.poCompOperMask = arg.poCompOperMask;
        } else {
            poCompOperMask = null;
        }
        
    }
    
    // -- Serialize --
    public void serialize(Encoder enc) throws FStruException {
        
        // -- SEQUENCE --
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(BigInteger.valueOf(iSwitchStatus));
        enc.serializeInteger(BigInteger.valueOf(iProtocolStatus));
        enc.serializeInteger(BigInteger.valueOf(iWorkTrlStatus));
        enc.serializeInteger(BigInteger.valueOf(iProtTrlStatus));
        if(poCompOperMask != null) {
            
            // -- Context Class Tag Number = 0 --
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // intValue() unboxes the mask, which is encoded under the same tag that deserialize
            // checks for.
            enc.serializeInteger(BigInteger.valueOf (poCompOperMask.intValue()));
            
        }
        
        
        enc.finishedBy(seq_nr);
    }
    
    // -- Deserialize --
    public void deserialize(Decoder dec) throws FStruException {
        
        // -- SEQUENCE --
        int seq_nr = dec.deserializeSequence();
        
        {
            // A null from the decoder leaves the field at its previous value, -1 on a fresh
            // object. bi.intValue() keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
            // would become 5.
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi )
                {
                    iSwitchStatus = bi.intValue();
                }
        }
        {
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi )
                {
                    iProtocolStatus = bi.intValue();
                }
        }
        {
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi )
                {
                    iWorkTrlStatus = bi.intValue();
                }
        }
        {
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi )
                {
                    iProtTrlStatus = bi.intValue();
                }
        }
        // When the tag is reported absent, poCompOperMask is not reset and keeps its prior value.
        if( ! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 before the read so that, if the decoder then returns null, the mask still
            // counts as present with value 0 rather than staying null.
            poCompOperMask = new Integer(0);
            
            // -- Context Class Tag Number = 0 --
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            
            {
                BigInteger bi = dec.deserializeInteger();
                if ( null != bi )
                    {
                        poCompOperMask = bi.intValue();
                    }
            }
        }
        
        
        
        dec.finishedBy(seq_nr);
    }
    
    // -- Pretty-printer --
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        for(int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("iSwitchStatus = ");
        os.print(iSwitchStatus);
        
        os.println(',');
        
        for(int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("iProtocolStatus = ");
        os.print(iProtocolStatus);
        
        os.println(',');
        
        for(int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("iWorkTrlStatus = ");
        os.print(iWorkTrlStatus);
        
        os.println(',');
        
        for(int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("iProtTrlStatus = ");
        os.print(iProtTrlStatus);
        
        os.println(',');
        
        if(poCompOperMask != null) {
            for(int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println();
        }
        
        for(int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os){
        this.print(os, 0);
    }
    
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
}
