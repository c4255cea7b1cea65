/*
 * Holds a record made of an octet string, a QAsnVplsVpnTargetList and two optional fields, and
 * encodes or decodes it as one SEQUENCE with the fstru Encoder and Decoder. serialize and
 * deserialize use the same field order. The optional fields carry implicit tags built from (2, 0)
 * and (2, 1), and each is emitted or read only when it is present. The copy constructor, print and
 * toString follow the same field layout.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsBgpAd implements FStruct {
    public QAsnVplsBgpAd() {
    }
    
    /**
     * arg.vplsID must be non-null, since its length is read without a check. The array is cloned
     * and the lists are rebuilt through their copy constructors, while the immutable poOperBit
     * Integer is shared.
     */
    public QAsnVplsBgpAd(QAsnVplsBgpAd arg) {
        vplsID = new byte[arg.vplsID.length];
        System.arraycopy(arg.vplsID, 0, vplsID, 0, arg.vplsID.length);
        lstVpnTarget = new QAsnVplsVpnTargetList(arg.lstVpnTarget);
        if (arg.poOperBit != null) {
            poOperBit = arg.poOperBit;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // finishedBy needs this sequence number once the last field is written. Swapping any two
        // writes here without changing deserialize to match would misalign decoding.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(vplsID);
        lstVpnTarget.serialize(enc);
        // A null optional field writes nothing. A non-null one gets its implicit tag set
        // immediately before the value.
        if (poOperBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Replaces vplsID with whatever array the decoder returns, and the target list is then
        // decoded into the existing instance.
        vplsID = dec.deserializeOctetString();
        lstVpnTarget.deserialize(dec);
        // A false result from isNextOptional means the tagged field follows. poOperBit is preset
        // to 0, so a null from deserializeInteger still leaves a non-null 0.
        if ( !dec.isNextOptional(Decoder.buildTag(2, 0)) ){
            poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if ( null!=bi) {
            poOperBit = bi.intValue(); }
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2, 1)) ){
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints fields indented by indent+2 spaces and passes indent+2 to nested lists. The closing
     * brace is preceded by indent spaces and has no trailing newline.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("vplsID = ");
            os.print(FStruFormat.convertToString(this.vplsID));
            os.println(',');
        }
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("lstVpnTarget = ");
            this.lstVpnTarget.print(os, indent+2);
            os.println(',');
        }
        if (this.poOperBit != null) {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("poOperBit = ");
            os.print(this.poOperBit.toString());
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent+2);
            os.println();
        }
        for(int ii=0; ii<indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();

        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }

    public byte[] vplsID;
    public QAsnVplsVpnTargetList lstVpnTarget = new QAsnVplsVpnTargetList();
    /**
     * Null marks the optional field as absent on both encode and print.
     */
    public Integer poOperBit = null;
    public QAsnNVSList poExAttrList = null;
}
