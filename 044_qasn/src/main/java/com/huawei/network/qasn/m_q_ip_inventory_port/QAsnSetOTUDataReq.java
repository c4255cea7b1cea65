/*
 * Carries a request to set OTU data on one port: a mandatory port index and integer flag, then two
 * optional integers. It supports encoding, decoding, copying and text printing over that layout.
 * bdPort and dataFlag are written and read untagged in first and second place. They are followed
 * by autoClose under tag (2,0) and laserState under (2,1), and serialize and deserialize must keep
 * this order in step.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

public class QAsnSetOTUDataReq implements net.quarania.fstru.FStruct
{
    public QAsnPortIndex bdPort = new QAsnPortIndex();
    /**
     * Mandatory but starts null like any unset reference. It must be set before print, which calls
     * toString on it without a check.
     */
    public java.math.BigInteger dataFlag;
    public java.math.BigInteger autoClose = null;
    public java.math.BigInteger laserState = null;
    

    public QAsnSetOTUDataReq() {}
    /**
     * Builds a new QAsnPortIndex from arg's and shares the immutable BigInteger values; arg must
     * not be null.
     */
    public QAsnSetOTUDataReq(QAsnSetOTUDataReq arg) {
        this.bdPort = new QAsnPortIndex(arg.bdPort);
        this.dataFlag = arg.dataFlag;
        if (arg.autoClose != null) { this.autoClose = arg.autoClose; }
        if (arg.laserState != null) { this.laserState = arg.laserState; }
    }

    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        bdPort.serialize(enc);
        enc.serializeInteger(dataFlag);
        if (autoClose != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,0));
            enc.serializeInteger(autoClose);
        }
        if (laserState != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,1));
            enc.serializeInteger(laserState);
        }
        enc.finishedBy(seq_nr);
    }
	
    public void deserialize(net.quarania.fstru.Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_nr=dec.deserializeSequence();
        bdPort.deserialize(dec);
        dataFlag = dec.deserializeInteger();
        // An optional integer is read only when isNextOptional returns false for its tag.
        // Otherwise it keeps its previous value.
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,0))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,0));
            autoClose = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,1))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,1));
            laserState = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * bdPort and dataFlag are always printed. The optional lines follow only when non-null, and
     * laserState ends with a newline instead of a comma.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("bdPort = ");
        bdPort.print(os,indent+2);
        os.println(',');
        for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("dataFlag = ");
        os.print(dataFlag.toString());
        os.println(',');
        if (autoClose != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("autoClose = ");
            os.print(autoClose.toString());
            os.println(',');
        }
        if (laserState != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("laserState = ");
            os.print(laserState.toString());
            os.println();
        }
        for (int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }
    public String toString() {
        java.io.ByteArrayOutputStream baos =
                new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
