/*
 * Holds a request made of a user number, a mandatory levelList of layer rates, and two optional
 * fields, areaType and rateList. It encodes them as one fstru SEQUENCE. Each optional field is
 * written only when non-null and under its own implicit tag: (2, 0) for areaType and (2, 1) for
 * rateList. deserialize tests for those tags in the same order, and the distinct tags let it tell
 * the two apart when only one is present.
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

/** Asn.1 : GetAllWDMSNCCIDReq */
public class QAsnGetAllWDMSNCCIDReq implements FStruct {
    /* CHILDREN */
        // INTEGER userID
    public int userID = -1;
        // LAYERRATELIST levelList
    public QAsnLayerRateList levelList = new QAsnLayerRateList();
        // BIGINTEGER areaType
    public BigInteger areaType = null;    // optional
        // LAYERRATELIST rateList
    public QAsnLayerRateList rateList = null;    // optional

    public QAsnGetAllWDMSNCCIDReq() {
    }

    /**
     * areaType's reference is shared, which is harmless because BigInteger is immutable. rateList
     * gets a new list through its copy constructor only when arg has one, and otherwise stays
     * null.
     */
    public QAsnGetAllWDMSNCCIDReq(QAsnGetAllWDMSNCCIDReq arg) {
        /* INTEGER userID */
        this.userID = arg.userID;
        /* LAYERRATELIST levelList */
        this.levelList = new QAsnLayerRateList(arg.levelList);
        /* BIGINTEGER areaType */
        if(null != arg.areaType) {
            this.areaType = arg.areaType;
        }
        /* LAYERRATELIST rateList */
        if(null != arg.rateList) {
            this.rateList = new QAsnLayerRateList(arg.rateList);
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
            // This tag must match the one tested for areaType in deserialize, and it must differ
            // from rateList's tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.areaType);
        }
        /* LAYERRATELIST rateList */
        if(null != this.rateList) {
            // Set right before rateList is written, so the (2, 1) tag applies to the list and not
            // to anything after it.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.rateList.serialize(enc);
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
            // Reached only when isNextOptional reports false for tag (2, 0). areaType then takes
            // whatever the decoder returns, which may be null.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.areaType = dec.deserializeInteger();
        }
        /* LAYERRATELIST rateList */
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A fresh list is made because the field is null by default. When the tag is not
            // found, rateList keeps its current value.
            this.rateList = new QAsnLayerRateList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.rateList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The areaType and rateList lines appear only when those fields are set. For example, at
     * indent 0 with areaType 7 and no rateList, the output ends with '  areaType = 7,' and then
     * '}'.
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
            os.println(',');
        }
        /* LAYERRATELIST rateList */
        if(null != this.rateList) {
            for(ii=0; ii < indent+2; ii++) os.print(' ');
            os.print("rateList = ");
            this.rateList.print(os, indent+2);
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
