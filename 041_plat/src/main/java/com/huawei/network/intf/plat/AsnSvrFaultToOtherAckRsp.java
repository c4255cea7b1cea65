/*
 * Holds an acknowledgement response made of two integers and an optional index list, and moves it
 * to and from an encoder or decoder as one sequence. serialize and deserialize walk the fields in
 * the same order, and the encoded form depends on that order. print renders the same fields as
 * indented text, and toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSvrFaultToOtherAckRsp implements FStruct {
    public BigInteger processStatus;
    public BigInteger processPercent;
    public AsnSyncIndexList sucAlmSynIdxLst = null;
    
    public AsnSvrFaultToOtherAckRsp() {}
    
    /**
     * Copy constructor: the BigInteger values are shared, which is harmless because BigInteger is
     * immutable. The list goes through its own copy constructor and stays null when the source has
     * none.
     */
    public AsnSvrFaultToOtherAckRsp(AsnSvrFaultToOtherAckRsp val) {
        processStatus = val.processStatus;
        processPercent = val.processPercent;
        if(val.sucAlmSynIdxLst != null) {
            sucAlmSynIdxLst = new AsnSyncIndexList(val.sucAlmSynIdxLst);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // The returned number marks the open sequence and is handed to finishedBy after all
        // fields, so that the nested writes fall inside it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(processStatus);
        enc.serializeInteger(processPercent);
        // The list is optional. When it is null nothing is written for it, so the encoded sequence
        // ends after the two integers.
        if(sucAlmSynIdxLst != null) {
            sucAlmSynIdxLst.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        processStatus = dec.deserializeInteger();
        processPercent = dec.deserializeInteger();
        // optional trailing SEQUENCE (universal tag 16)
        if(!dec.isNextOptional(Decoder.buildTag(0, 16))) {
            sucAlmSynIdxLst = new AsnSyncIndexList();
            sucAlmSynIdxLst.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Each field goes on its own line at indent+2 and the closing brace goes at indent.
     * processStatus and processPercent are dereferenced, so both must be set before printing.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("processStatus = ");
        os.print(processStatus.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("processPercent = ");
        os.print(processPercent.toString());
        os.println(',');
        if(sucAlmSynIdxLst != null) {
            for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            os.print("sucAlmSynIdxLst = ");
            sucAlmSynIdxLst.print(os, indent + 2);
            os.println();
        }
        for(int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }
    
    public void print(PrintStream os) { print(os, 0); }
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        // Closing the PrintStream flushes it into the buffer before the text is read back with the
        // platform default charset.
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
