/*
 * Holds one record made of an identifier, an integer status and an optional result, and moves it
 * to and from an encoder or decoder as a sequence with a fixed field order. serialize and
 * deserialize walk the fields in the same order, so a change to one must be mirrored in the other.
 * print renders the same fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsPwBlockStatus implements FStruct {
    /**
     * Created up front so deserialize can fill it in place; the copy constructor replaces it with
     * a copy of the source identifier.
     */
    public QAsnUniResID oPwIndentifier = new QAsnUniResID();
    public BigInteger iBlockStatus;
    /**
     * Optional: null means absent, so serialize writes nothing for it and print omits its line.
     */
    public QAsnSingleReturn poResult = null;
    public QAsnVplsPwBlockStatus() {
    }
    public QAsnVplsPwBlockStatus(QAsnVplsPwBlockStatus arg) {
        oPwIndentifier = new QAsnUniResID(arg.oPwIndentifier);
        iBlockStatus = arg.iBlockStatus;
        poResult = (arg.poResult != null)? new QAsnSingleReturn(arg.poResult):null;
    }
    /**
     * Writes the identifier, then the status, then the result only when it is non-null;
     * setNextImplicit is called just before it so the tag built from (2,0) goes with that result,
     * the same tag deserialize checks for.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oPwIndentifier.serialize(enc);
        enc.serializeInteger(iBlockStatus);
        if (poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oPwIndentifier.deserialize(dec);
        iBlockStatus = dec.deserializeInteger();
        // The result is decoded only when isNextOptional reports false for tag (2,0); otherwise
        // poResult keeps its previous value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            poResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    /**
     * iBlockStatus must be set before printing, because its toString is called directly.
     */
    public void print(PrintStream os, int indent) {
        int ii, indent_two = indent+2;
        os.println("{ -- SEQUENCE --");
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("oPwIndentifier = ");
        oPwIndentifier.print(os, indent_two);
        os.println(',');
        for(ii=0; ii<indent_two; ii++) os.print(' ');
        os.print("iBlockStatus = ");
        os.print(iBlockStatus.toString());
        os.println(',');
        if (poResult != null) {
            for(ii=0; ii<indent_two; ii++) os.print(' ');
            os.print("poResult = ");
            poResult.print(os, indent_two);
            os.println();
        }
        for(ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        this.print(os, 0);
    }
    /**
     * Prints into an in-memory buffer and closes the stream to flush it, then turns the bytes into
     * text with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos   = new ByteArrayOutputStream();
        PrintStream ps  = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
