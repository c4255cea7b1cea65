/*
 * Holds a request made of two integer identifiers and a list of monitored objects, and converts it
 * to and from the fstru encoding as one SEQUENCE. serialize and deserialize walk the fields in the
 * same fixed order, userID, missionID, objList, so a change to one must be mirrored in the other.
 * print renders the same fields as indented text, and toString captures that text in a string.
 */
package com.huawei.trans.ptn.vmtcustom.performance.asn;

import com.huawei.trans.asn.common.AsnMultiNEUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetPtnPmsObjReq implements FStruct, AsnMultiNEUtil {
    /**
     * userID and missionID stay null after the default constructor until they are assigned or read
     * by deserialize. print calls toString on both, so they must be set before printing.
     */
    public BigInteger userID;
    public BigInteger missionID;
    public AsnMonObjectIDList objList;

    public AsnGetPtnPmsObjReq() {
        // Only the list is created up front, because deserialize fills it in place rather than
        // replacing it.
        objList = new AsnMonObjectIDList();
    }

    /**
     * Sharing the BigInteger values is enough because they are immutable. The list is copied into
     * a new container that holds the same AsnMonObjectID objects as the source.
     */
    public AsnGetPtnPmsObjReq(AsnGetPtnPmsObjReq asnPtnPMTaskReq) {
        userID = asnPtnPMTaskReq.userID;
        missionID = asnPtnPMTaskReq.missionID;
        objList = new AsnMonObjectIDList(asnPtnPMTaskReq.objList);
    }

    public void serialize(Encoder encoder) throws FStruException {
        // The number returned here identifies the open SEQUENCE and must be passed to finishedBy
        // after the last field to close it.
        int seq_nr = encoder.serializeSequence();

        encoder.serializeInteger(this.userID);
        encoder.serializeInteger(this.missionID);
        this.objList.serialize(encoder);

        encoder.finishedBy(seq_nr);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int seq_nr = decoder.deserializeSequence();

        this.userID = decoder.deserializeInteger();
        this.missionID = decoder.deserializeInteger();
        this.objList.deserialize(decoder);

        decoder.finishedBy(seq_nr);
    }

    public void print(PrintStream ps, int indent) {
        ps.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }
        ps.print("userID = ");

        ps.print(this.userID.toString());

        // Prepare for next element (component)
        ps.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }
        ps.print("missionID = ");

        ps.print(this.missionID.toString());

        // Prepare for next element (component)
        ps.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }
        ps.print("objList = ");

        objList.print(ps, indent + 2);

        ps.println();
        for (int ii = 0; ii < indent; ii++) {
            ps.print(' ');
        }
        ps.print('}');
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect what serialize writes.
     */
    public Vector<?> getObjList() {
        return objList;
    }

    @Override
    public String toString() {
        // Closing the PrintStream flushes it before the bytes are turned into a string with the
        // platform default charset.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(byteArrayOutputStream);
        print(ps);
        ps.close();
        return byteArrayOutputStream.toString();
    }

}
