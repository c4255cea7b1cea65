/*
 * Holds a request made of a user ID, an NE ID, a required SAP list and two optional fields: a
 * service link list and a task flag byte array. serialize writes these fields into one encoded
 * sequence, and deserialize reads them back in exactly the same order. Each optional field is
 * written only when it is non-null, and its implicit tag is set first so the reading side can
 * check for that tag. print renders the same fields as an indented text block, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateCTPInfoReq implements FStruct {
    /* members */
    public int userID;
    /**
     * Like userID, this starts at -1 and keeps its current value when the decoder returns null for
     * it.
     */
    public int neID;
    /**
     * Required: the no-argument constructor creates it, and serialize and deserialize call it
     * without a null check, so setting it to null makes both throw NullPointerException.
     */
    public QAsnSAPList olstCtpInfo;
    /**
     * Optional: null means absent, so serialize writes nothing for it.
     */
    public QAsnSrvLinkList olstSrvLikInfo;
    public byte[] taskFlg;

    /** creates an empty object */
    public QAsnCreateCTPInfoReq() {
        /* init members */
        userID = -1;
        neID = -1;
        olstCtpInfo = new QAsnSAPList();
        olstSrvLikInfo = null;
        taskFlg = null;
    }

    /**
     * Copies arg field by field, building new lists through their copy constructors and giving
     * taskFlg a fresh array, so later writes to arg's array do not reach this one. An optional
     * field that is null in arg stays null here because fields default to null; arg itself must
     * not be null.
     */
    public QAsnCreateCTPInfoReq(QAsnCreateCTPInfoReq arg) {
        /* copy userID */
        userID = arg.userID;
        /* copy neID */
        neID = arg.neID;
        /* copy olstCtpInfo */
        olstCtpInfo = new QAsnSAPList(arg.olstCtpInfo);
        /* copy olstSrvLikInfo */
        if (arg.olstSrvLikInfo != null) {
            olstSrvLikInfo = new QAsnSrvLinkList(arg.olstSrvLikInfo);
        }
        /* copy taskFlg */
        if (arg.taskFlg != null) {
            taskFlg = new byte[arg.taskFlg.length];
            System.arraycopy(arg.taskFlg, 0, taskFlg, 0, arg.taskFlg.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        // The returned number marks the opened sequence and must be passed to finishedBy after the
        // last field is written.
        seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        enc.serializeInteger(BigInteger.valueOf(neID));

        olstCtpInfo.serialize(enc);

        if (olstSrvLikInfo != null) {
            // The implicit tag is set right before the field it belongs to, and the (2, 0) and (2,
            // 1) tags must match the ones deserialize checks, or the fields will not be matched up
            // when read.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            olstSrvLikInfo.serialize(enc);
        }
        if (taskFlg != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(taskFlg);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();

        BigInteger userIDData = dec.deserializeInteger();
        if (null != userIDData)
        {
        	// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5; a
        	// null result leaves userID at its prior value, which is -1 on a new object.
        	userID = userIDData.intValue();
        }
        BigInteger neIDData = dec.deserializeInteger();
        if (null != neIDData)
        {
        	neID = neIDData.intValue();
        }
        olstCtpInfo.deserialize(dec);
        // The list is read only when isNextOptional returns false for the (2, 0) tag. On a reused
        // object, an absent field keeps its earlier value and is not reset to null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            olstSrvLikInfo = new QAsnSrvLinkList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            olstSrvLikInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {

            dec.setNextImplicit(Decoder.buildTag(2, 1));
            taskFlg = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // The header line ends with a newline, and each field goes on its own line indented by
        // indent + 2. The closing brace has no newline, so an enclosing print can append a comma
        // after it.
        os.println("{ -- SEQUENCE --");
        /* printing userID */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        /* printing neID */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        /* printing olstCtpInfo */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("olstCtpInfo = ");
        olstCtpInfo.print(os, indent + 2);
        os.println(',');

        /* printing olstSrvLikInfo */
        
        if (olstSrvLikInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("olstSrvLikInfo = ");
            olstSrvLikInfo.print(os, indent + 2);
            os.println(',');
        }
        /* printing taskFlg */
        if (taskFlg != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("taskFlg = ");
            // The bytes are turned into text by FStruFormat.convertToString, and this line ends
            // without a comma. If taskFlg is null, the olstSrvLikInfo line above keeps its comma.
            os.print(FStruFormat.convertToString(taskFlg));
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // Closing the PrintStream flushes it into baos, and baos.toString decodes the bytes with
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
