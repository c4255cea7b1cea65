/*
 * Groups five optional parts, namely a QAsnVplsIgmpSnpBaseInfo, three list types and one Integer,
 * into one encoded SEQUENCE. Each part is tagged implicitly from (2, 0) through (2, 4), in
 * declaration order. serialize writes only the non-null parts and hands nested structures the same
 * Encoder, so they nest inside this sequence. deserialize checks each tag in the same order and
 * builds a fresh object only for the parts that are present. The copy constructor, print and
 * toString cover the same five parts.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsIgmpSnpDetailInfo implements FStruct {
    public QAsnVplsIgmpSnpDetailInfo() {
    }
    
    /**
     * Each non-null nested structure is rebuilt through its own copy constructor, and the
     * immutable poOperBit Integer is shared. Null parts stay null.
     */
    public QAsnVplsIgmpSnpDetailInfo(QAsnVplsIgmpSnpDetailInfo arg) {
        if (arg.poBaseInfo != null) {
            poBaseInfo = new QAsnVplsIgmpSnpBaseInfo(arg.poBaseInfo);
        }
        if (arg.polstRouterPort != null) {
            polstRouterPort = new QAsnVplsIgmpSnpRouterPortList(arg.polstRouterPort);
        }
        if (arg.poOperBit != null) {
            poOperBit = arg.poOperBit;
        }
        if (arg.polstMulCastPort != null) {
            polstMulCastPort = new QAsnVplsIgmpSnpMulCastPortList(arg.polstMulCastPort);
        }
        if (arg.polstSSMMapping != null) {
            polstSSMMapping = new QAsnVplsIgmpSnpSSMMapList(arg.polstSSMMapping);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // Every field is optional, so an object with all five fields null encodes as an empty
        // sequence closed by finishedBy.
        int seq_nr = enc.serializeSequence();
        if (poBaseInfo != null) {
            // The tag set here applies to the nested structure's own sequence, which
            // poBaseInfo.serialize opens on the same encoder.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poBaseInfo.serialize(enc);
        }
        if (polstRouterPort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            polstRouterPort.serialize(enc);
        }
        if (poOperBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
        }
        if (polstMulCastPort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            polstMulCastPort.serialize(enc);
        }
        if (polstSSMMapping != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            polstSSMMapping.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // When isNextOptional returns false the part is present: a new object replaces any earlier
        // one and decodes itself from the shared decoder. When it returns true the field keeps its
        // current value, which is null on a new object.
        if ( !dec.isNextOptional(Decoder.buildTag(2, 0)) ){
            poBaseInfo = new QAsnVplsIgmpSnpBaseInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poBaseInfo.deserialize(dec);
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2, 1)) ){
            polstRouterPort = new QAsnVplsIgmpSnpRouterPortList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            polstRouterPort.deserialize(dec);
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2, 2)) ){
            // Preset to 0 so that a null integer from the decoder still leaves a non-null value.
            poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if ( null!=bi) {
            poOperBit = bi.intValue(); }
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2, 3)) ){
            polstMulCastPort = new QAsnVplsIgmpSnpMulCastPortList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            polstMulCastPort.deserialize(dec);
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2, 4)) ){
            polstSSMMapping = new QAsnVplsIgmpSnpSSMMapList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            polstSSMMapping.deserialize(dec);
        }
        // Closes the sequence that deserializeSequence opened, after the fifth optional check.
        dec.finishedBy(seq_nr);
    }

    /**
     * Only non-null parts are printed, each at indent+2 spaces and with nested structures at
     * indent+2. The closing brace has indent spaces and no newline.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (this.poBaseInfo != null) {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("poBaseInfo = ");
            this.poBaseInfo.print(os, indent+2);
            os.println(',');
        }
        if (this.polstRouterPort != null) {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("polstRouterPort = ");
            this.polstRouterPort.print(os, indent+2);
            os.println(',');
        }
        if (this.poOperBit != null) {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("poOperBit = ");
            os.print(this.poOperBit.toString());
            os.println(',');
        }
        if (this.polstMulCastPort != null) {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("polstMulCastPort = ");
            this.polstMulCastPort.print(os, indent+2);
            os.println(',');
        }
        if (this.polstSSMMapping != null) {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("polstSSMMapping = ");
            this.polstSSMMapping.print(os, indent+2);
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

    /**
     * Null means absent; every field here starts null, so a new object prints as an empty
     * sequence.
     */
    public QAsnVplsIgmpSnpBaseInfo poBaseInfo = null;
    public QAsnVplsIgmpSnpRouterPortList polstRouterPort = null;
    public Integer poOperBit = null;
    public QAsnVplsIgmpSnpMulCastPortList polstMulCastPort = null;
    public QAsnVplsIgmpSnpSSMMapList polstSSMMapping = null;
}
