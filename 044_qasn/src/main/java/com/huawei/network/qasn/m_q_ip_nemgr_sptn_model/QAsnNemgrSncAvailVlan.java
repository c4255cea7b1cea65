/*
 * Wraps a single IDType key, oPortKey, as a one-field SEQUENCE for the encoder and decoder, and
 * prints it as indented text that toString returns as a String.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.IDType;

public class QAsnNemgrSncAvailVlan implements FStruct
{
    public IDType oPortKey;

    /**
     * oPortKey stays null until it is assigned or filled in by deserialize.
     */
    public QAsnNemgrSncAvailVlan()
    {
    }

    public QAsnNemgrSncAvailVlan(QAsnNemgrSncAvailVlan p)
    {
        // Copies the reference, so both objects point to the same IDType.
        oPortKey = p.oPortKey;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeIDType(oPortKey);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // oPortKey is replaced by whatever the decoder returns, with no check here.
        oPortKey = dec.deserializeIDType();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* oPortKey */
            os.print("oPortKey");
            os.print(" = ");
            os.print(oPortKey.toString());
            os.println();
        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString () {
        ByteArrayOutputStream baos;
        baos = new ByteArrayOutputStream();
        PrintStream ps;
        ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
