/*
 * Holds a request made of a user number, an neIdList structure and a reqAttrs template, and
 * converts it to and from the fstru encoding as one SEQUENCE with the three fields in that fixed
 * order. serialize and deserialize must visit the fields in the same order, because the decoder
 * reads them one after another. print renders an indented text form, and toString captures that
 * form into a string.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnFiberInfoTemplate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Asn.1 : GetAllFiberIDsByONEReq */
public class QAsnGetAllFiberIDsByONEReq implements FStruct {
    /* CHILDREN */
        // INTEGER userID
    public int userID = -1;
        // NEIDLIST neIdList
    public QAsnNEIDList neIdList = new QAsnNEIDList();
        // FiberInfoTemplate reqAttrs
    public QAsnFiberInfoTemplate reqAttrs = new QAsnFiberInfoTemplate();

    public QAsnGetAllFiberIDsByONEReq() {
    }

    /**
     * Copies userID by value and rebuilds both nested structures through their own copy
     * constructors, so neither nested field of the new object is the same object as arg's.
     */
    public QAsnGetAllFiberIDsByONEReq(QAsnGetAllFiberIDsByONEReq arg) {
        /* INTEGER userID */
        this.userID = arg.userID;
        /* NEIDLIST neIdList */
        this.neIdList = new QAsnNEIDList(arg.neIdList);
        /* FiberInfoTemplate reqAttrs */
        this.reqAttrs = new QAsnFiberInfoTemplate(arg.reqAttrs);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies the open sequence and must be passed to finishedBy after
        // the last field to close it.
        int seq_nr = enc.serializeSequence();
        /* INTEGER userID */
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        /* NEIDLIST neIdList */
        this.neIdList.serialize(enc);
        /* FiberInfoTemplate reqAttrs */
        this.reqAttrs.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger bi = null;
        // If the decoder returns null for userID, the field keeps its current value, which is -1
        // on a fresh object; intValue keeps only the low 32 bits of a larger number.
        int seq_nr = dec.deserializeSequence();
        /* INTEGER userID */
        if (null != (bi=dec.deserializeInteger())) this.userID = bi.intValue();
        /* NEIDLIST neIdList */
        this.neIdList.deserialize(dec);
        /* FiberInfoTemplate reqAttrs */
        this.reqAttrs.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints each field as name = value on its own line, indented by indent+2 spaces, and hands
     * indent+2 to nested prints. It ends with '}' at indent spaces and no newline, so an enclosing
     * print can append its own comma; at indent 0 the field lines start with two spaces.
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
        /* NEIDLIST neIdList */
        os.print("neIdList = ");
        this.neIdList.print(os, indent+2);
        os.println(',');
        for(ii=0; ii < indent+2; ii++) os.print(' ');
        /* FiberInfoTemplate reqAttrs */
        os.print("reqAttrs = ");
        this.reqAttrs.print(os, indent+2);
        os.println();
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
