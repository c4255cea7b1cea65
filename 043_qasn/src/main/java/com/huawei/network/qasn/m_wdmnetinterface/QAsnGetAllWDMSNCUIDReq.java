/*
 * Holds a request made of a user number, a mandatory levelList and an optional areaType, encoded
 * as one fstru SEQUENCE in that field order. areaType is written only when non-null, under an
 * implicit tag built from (2, 0). deserialize reads it only when the decoder does not report that
 * tag as missing, so a null areaType stands for an absent element on both sides.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnLayerRateList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Asn.1 : GetAllWDMSNCUIDReq */
public class QAsnGetAllWDMSNCUIDReq implements FStruct {
    /* CHILDREN */
        // INTEGER userID
    public int userID = -1;
        // LAYERRATELIST levelList
    public QAsnLayerRateList levelList = new QAsnLayerRateList();
        // BIGINTEGER areaType
    public BigInteger areaType = null;    // optional

    public QAsnGetAllWDMSNCUIDReq() {
    }

    /**
     * userID is copied by value and levelList is rebuilt by its copy constructor. areaType's
     * reference is shared, which cannot leak changes because BigInteger is immutable.
     */
    public QAsnGetAllWDMSNCUIDReq(QAsnGetAllWDMSNCUIDReq arg) {
        /* INTEGER userID */
        this.userID = arg.userID;
        /* LAYERRATELIST levelList */
        this.levelList = new QAsnLayerRateList(arg.levelList);
        /* BIGINTEGER areaType */
        if(null != arg.areaType) {
            this.areaType = arg.areaType;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        /* INTEGER userID */
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        /* LAYERRATELIST levelList */
        this.levelList.serialize(enc);
        /* BIGINTEGER areaType */
        if(null != this.areaType) {
            // The tag must be set just before areaType and must match the (2, 0) tag tested in
            // deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.areaType);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger bi = null;
        int seq_nr = dec.deserializeSequence();
        /* INTEGER userID */
        if (null != (bi=dec.deserializeInteger())) this.userID = bi.intValue();
        /* LAYERRATELIST levelList */
        this.levelList.deserialize(dec);
        /* BIGINTEGER areaType */
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Reached only when isNextOptional reports false for the tag. areaType then takes the
            // decoder's result as is, which may be null; otherwise it keeps its current value.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.areaType = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * areaType's line appears only when it is set; at indent 0 with areaType 12, the output ends
     * with '  areaType = 12' and then '}'.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii=0; ii < indent+2; ii++) os.print(' ');
        /* INTEGER userID */
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for(ii=0; ii < indent+2; ii++) os.print(' ');
        /* LAYERRATELIST levelList */
        os.print("levelList = ");
        this.levelList.print(os, indent+2);
        os.println(',');
        /* BIGINTEGER areaType */
        if(null != this.areaType) {
            for(ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("areaType = ");
            os.print(this.areaType.toString());
            os.println();
        }
        for(ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // Sends print output into memory; baos.toString decodes the bytes with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
