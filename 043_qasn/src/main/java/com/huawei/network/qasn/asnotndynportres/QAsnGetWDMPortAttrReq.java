/*
 * Carries a WDM port attribute query as one SEQUENCE: a user ID, an attribute ID list and a path
 * index list, always present, then an optional path level list and an optional query type. The
 * optional pair use implicit tags built from 2 with numbers 0 and 1 and are written only when
 * non-null. deserialize reads the mandatory fields in order, then checks each tag to decide
 * whether to read the optional field. print follows the same order and skips absent fields.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetWDMPortAttrReq implements FStruct {
    public int userID = -1;
    public QAsnTinyIntList attrIDList = new QAsnTinyIntList();
    public QAsnWDMPathIndexList pathIndexList = new QAsnWDMPathIndexList();
    /**
     * null means not sent; deserialize creates the list only when tag 0 is present.
     */
    public QAsnWDMPathLevelList pathIndexLevelList = null;
    /**
     * A boxed Integer so that null can mark absence, unlike the int userID.
     */
    public Integer qryType = null;

    public QAsnGetWDMPortAttrReq() {
    }

    public QAsnGetWDMPortAttrReq(QAsnGetWDMPortAttrReq arg) {
        this.userID = arg.userID;
        this.attrIDList = new QAsnTinyIntList(arg.attrIDList);
        this.pathIndexList = new QAsnWDMPathIndexList(arg.pathIndexList);
        if (arg.pathIndexLevelList != null) {
            this.pathIndexLevelList = new QAsnWDMPathLevelList(arg.pathIndexLevelList);
        }
        if (arg.qryType != null) {
            this.qryType = arg.qryType;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.attrIDList.serialize(enc);
        this.pathIndexList.serialize(enc);
        if (!(this.pathIndexLevelList == null)) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.pathIndexLevelList.serialize(enc);
        }
        if (this.qryType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // The value is widened to BigInteger before encoding; a null qryType never reaches
            // this line because of the guard above.
            enc.serializeInteger(BigInteger.valueOf(this.qryType.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIdValue = dec.deserializeInteger();
        if (null != userIdValue) {
            this.userID = userIdValue.intValue();
        }
        this.attrIDList.deserialize(dec);
        this.pathIndexList.deserialize(dec);
        // Checked before tag 1 because the encoder writes the level list first; swapping the two
        // checks would misread an encoding that carries both fields.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.pathIndexLevelList = new QAsnWDMPathLevelList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.pathIndexLevelList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Set to 0 before reading, so when tag 1 is present but the decoder returns null,
            // qryType ends as 0 rather than null. For example, a null read gives 0, and a read of
            // 3 gives 3.
            this.qryType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger qryTypeValue = dec.deserializeInteger();
            if (null != qryTypeValue) {
                // Autoboxing turns the int into an Integer here.
                this.qryType = qryTypeValue.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii2 = 0; ii2 < indent + 2; ii2++) {
            os.print(' ');
        }
        os.print("attrIDList = ");
        this.attrIDList.print(os, indent + 2);
        os.println(',');
        for (int ii3 = 0; ii3 < indent + 2; ii3++) {
            os.print(' ');
        }
        os.print("pathIndexList = ");
        this.pathIndexList.print(os, indent + 2);
        os.println(',');
        if (this.pathIndexLevelList != null) {
            for (int ii4 = 0; ii4 < indent + 2; ii4++) {
                os.print(' ');
            }
            os.print("pathIndexLevelList = ");
            this.pathIndexLevelList.print(os, indent + 2);
            // The level list line ends with a comma because qryType may follow it.
            os.println(',');
        }
        if (this.qryType != null) {
            for (int ii5 = 0; ii5 < indent + 2; ii5++) {
                os.print(' ');
            }
            os.print("qryType = ");
            os.print(this.qryType.toString());
            os.println();
        }
        for (int ii6 = 0; ii6 < indent; ii6++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
