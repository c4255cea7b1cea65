/*
 * Carries one request record and converts it to and from the Encoder/Decoder encoding, plus an
 * indented text dump. serialize writes seven mandatory items in a fixed order, with the nested
 * mepBase second. Up to four optional items follow, each under its own implicit tag, and
 * deserialize must read the same order and tags. The three optional numeric members are boxed
 * Integers so that null can mean absent. print and toString leave null members out.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthSvcOAMLTReqInfo implements FStruct {
    /**
     * Plain int fields start at -1 and keep that value when the decoder returns no integer for
     * them.
     */
    public int neID = -1;

    public QAsnMEPBase mepBase = new QAsnMEPBase();

    public int iPeerMepID = -1;

    public int iPeerType = -1;
//MAC地址
    public byte[] strRMPMAC;

    public int iTTL = -1;

    public int iTimeOut = -1;

    /**
     * Null marks an absent optional value. A non-null one, even 0, is encoded under tag (2,0),
     * (2,1) or (2,2) respectively.
     */
    public Integer poVlanID = null;

    public Integer poMepPeVID = null;

    public Integer poMepCeVID = null;

    public QAsnNVSList poExAttrList = null;

    public QAsnEthSvcOAMLTReqInfo() {
    }

    /**
     * strRMPMAC is cloned into a new array, and mepBase and poExAttrList are rebuilt through their
     * copy constructors. The Integer members share references, and since Integer is immutable no
     * later change can pass between the copies.
     */
    public QAsnEthSvcOAMLTReqInfo(QAsnEthSvcOAMLTReqInfo arg) {
        this.neID = arg.neID;
        this.mepBase = new QAsnMEPBase(arg.mepBase);
        this.iPeerMepID = arg.iPeerMepID;
        this.iPeerType = arg.iPeerType;
        this.strRMPMAC = new byte[arg.strRMPMAC.length];
        System.arraycopy(arg.strRMPMAC, 0, this.strRMPMAC, 0, arg.strRMPMAC.length);
        this.iTTL = arg.iTTL;
        this.iTimeOut = arg.iTimeOut;
        if(arg.poVlanID != null) {
            this.poVlanID = arg.poVlanID;
        }
        if(arg.poMepPeVID != null) {
            this.poMepPeVID = arg.poMepPeVID;
        }
        if(arg.poMepCeVID != null) {
            this.poMepCeVID = arg.poMepCeVID;
        }
        if(arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The marker from serializeSequence must reach finishedBy once every item of this record
        // has been written.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.neID));

        this.mepBase.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(this.iPeerMepID));

        enc.serializeInteger(BigInteger.valueOf(this.iPeerType));

        enc.serializeOctetString(this.strRMPMAC);

        enc.serializeInteger(BigInteger.valueOf(this.iTTL));

        enc.serializeInteger(BigInteger.valueOf(this.iTimeOut));

        // BigInteger.valueOf takes the unboxed value widened to long. The null check both decides
        // presence and guards that unboxing.
        if(this.poVlanID != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)0));
            enc.serializeInteger(BigInteger.valueOf(this.poVlanID));
        }

        if(this.poMepPeVID != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)1));
            enc.serializeInteger(BigInteger.valueOf(this.poMepPeVID));
        }

        if(this.poMepCeVID != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)2));
            enc.serializeInteger(BigInteger.valueOf(this.poMepCeVID));
        }

        if(this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)3));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Items are read in the order serialize writes them. mepBase decodes in place into the
        // existing object rather than a new one.
        int seq_nr = dec.deserializeSequence();

        BigInteger bi0 = dec.deserializeInteger();
        if(null != bi0) this.neID = bi0.intValue();

        this.mepBase.deserialize(dec);

        BigInteger bi1 = dec.deserializeInteger();
        if(null != bi1) this.iPeerMepID = bi1.intValue();

        BigInteger bi2 = dec.deserializeInteger();
        if(null != bi2) this.iPeerType = bi2.intValue();

        this.strRMPMAC = dec.deserializeOctetString();

        BigInteger bi3 = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded 4294967296 (2^32) becomes 0.
        if(null != bi3) this.iTTL = bi3.intValue();

        BigInteger bi4 = dec.deserializeInteger();
        if(null != bi4) this.iTimeOut = bi4.intValue();

        if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)0))) {
            // Setting 0 first means a present tag never decodes back to null, even if the decoder
            // yields no integer. A decoded 42 then replaces it with 42.
            this.poVlanID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)0));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi) this.poVlanID = bi.intValue();
        }

        if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)1))) {
            this.poMepPeVID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)1));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi) this.poMepPeVID = bi.intValue();
        }

        if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)2))) {
            this.poMepCeVID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)2));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi) this.poMepCeVID = bi.intValue();
        }

        // A new list is made so entries from an earlier decode are not mixed in. An absent
        // optional tag still leaves its field untouched.
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, (byte)3))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)3));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header at the cursor, then one field per line at indent+2 spaces with a trailing
     * comma. The closing brace follows at indent spaces with no newline. The nested mepBase prints
     * at indent+2.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("neID = ");

        os.print(this.neID);

        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("mepBase = ");

        this.mepBase.print(os, indent+2);

        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("iPeerMepID = ");

        os.print(this.iPeerMepID);

        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("iPeerType = ");

        os.print(this.iPeerType);

        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("strRMPMAC = ");

        os.print(FStruFormat.convertToString(this.strRMPMAC));

        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("iTTL = ");

        os.print(this.iTTL);

        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("iTimeOut = ");

        os.print(this.iTimeOut);

        os.println(',');

        // A null optional member is omitted from the dump; a present one prints through
        // Integer.toString.
        if(this.poVlanID != null) {
        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("poVlanID = ");

            os.print(this.poVlanID.toString());
            os.println(',');
        }

        if(this.poMepPeVID != null) {
        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("poMepPeVID = ");

            os.print(this.poMepPeVID.toString());
            os.println(',');
        }

        if(this.poMepCeVID != null) {
        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("poMepCeVID = ");

            os.print(this.poMepCeVID.toString());
            os.println(',');
        }

        if(this.poExAttrList != null) {
        for(int ii=0; ii<indent+2; ii++)
            os.print(' ');
        os.print("poExAttrList = ");

            this.poExAttrList.print(os, indent+2);

            os.println();
        }

        for(int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Builds the text of print(os, 0) in memory. close flushes the stream before the bytes are
     * decoded in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
