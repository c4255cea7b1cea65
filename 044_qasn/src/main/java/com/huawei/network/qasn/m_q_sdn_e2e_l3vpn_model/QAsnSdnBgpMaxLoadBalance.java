/*
 * Holds three mandatory BigInteger values and an optional operation mask, and converts them to and
 * from the fstru stream as one sequence. print gives an indented text form, and toString captures
 * it. The mask is written and read only when present, under an implicit tag built from (2,0). It
 * comes after the three values, and serialize and deserialize must keep that same order.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnBgpMaxLoadBalance implements FStruct
{
    public QAsnSdnBgpMaxLoadBalance () {
    }
    /**
     * All four values are copied by reference, which keeps the copy consistent because BigInteger
     * is immutable.
     */
    public QAsnSdnBgpMaxLoadBalance (QAsnSdnBgpMaxLoadBalance arg) {
        iEBgpMaxLoadBalance = arg.iEBgpMaxLoadBalance;
        iEIBgpMaxLoadBalance = arg.iEIBgpMaxLoadBalance;
        iIBgpMaxLoadBalance = arg.iIBgpMaxLoadBalance;
        if (null != arg.poOperMask) {
            poOperMask = arg.poOperMask;
        }
    }
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger (iEBgpMaxLoadBalance);
        enc.serializeInteger (iEIBgpMaxLoadBalance);
        enc.serializeInteger (iIBgpMaxLoadBalance);
        if (null != poOperMask) {
            enc.setNextImplicit (Encoder.buildTag (2,0));
            enc.serializeInteger (poOperMask);
        }
        enc.finishedBy (seq_nr);
    }
    /**
     * If isNextOptional does not return false for the mask's tag, poOperMask is not read and keeps
     * any earlier value instead of being reset to null.
     */
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iEBgpMaxLoadBalance = dec.deserializeInteger();
        iEIBgpMaxLoadBalance = dec.deserializeInteger();
        iIBgpMaxLoadBalance = dec.deserializeInteger();
        if (! dec.isNextOptional (Decoder.buildTag (2,0))) {
            dec.setNextImplicit (Decoder.buildTag (2,0));
            poOperMask = dec.deserializeInteger();
        }
        dec.finishedBy (seq_nr);
    }
    /**
     * Each mandatory value line ends with a comma, while poOperMask, when present, ends without
     * one. When the mask is absent, the iIBgpMaxLoadBalance line keeps its comma before the
     * closing brace, which is indented by indent spaces.
     */
    public void print (PrintStream os,int indent) {
        os.println ("{ -- SEQUENCE --");
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("iEBgpMaxLoadBalance = ");
        os.print (iEBgpMaxLoadBalance.toString());
        os.println (',');
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("iEIBgpMaxLoadBalance = ");
        os.print (iEIBgpMaxLoadBalance.toString());
        os.println (',');
        for (int ii = 0;ii < indent + 2;ii++)
            os.print (' ');
        os.print ("iIBgpMaxLoadBalance = ");
        os.print (iIBgpMaxLoadBalance.toString());
        os.println (',');
        if (null != poOperMask) {
            for (int ii = 0;ii < indent + 2;ii++)
                os.print (' ');
            os.print ("poOperMask = ");
            os.print (poOperMask.toString());
            os.println();
        }
        for (int ii = 0;ii < indent;ii++)
            os.print (' ');
        os.print ('}');
    }
    public void print (PrintStream os) {
        print (os,0);
    }
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close();
        return baos.toString();
    }
    /**
     * These three values have no default, and print calls toString on them, so they must be set
     * before printing.
     */
    public BigInteger iEBgpMaxLoadBalance;
    public BigInteger iEIBgpMaxLoadBalance;
    public BigInteger iIBgpMaxLoadBalance;
    public BigInteger poOperMask = null;
}
