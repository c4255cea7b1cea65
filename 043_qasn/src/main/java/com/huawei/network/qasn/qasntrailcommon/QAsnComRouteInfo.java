/*
 * Groups an int pgOID, three nested lists and an int iResult into one record and encodes it as a
 * SEQUENCE. serialize writes pgOID, comNeInPGList, highRiskInTunnelList, lowRiskInTunnelList and
 * iResult in that order. deserialize must read them in the same order, because the two
 * QAsnComNeInTrailList fields share one element type and are told apart only by position. print
 * gives an indented text view, and toString captures it.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnComRouteInfo
implements FStruct {
    /**
     * Both int fields start at -1 and keep that value when the decoder yields a null integer.
     */
    public int pgOID = -1;
    public QAsnComNeInPGList comNeInPGList = new QAsnComNeInPGList();
    public QAsnComNeInTrailList highRiskInTunnelList = new QAsnComNeInTrailList();
    public QAsnComNeInTrailList lowRiskInTunnelList = new QAsnComNeInTrailList();
    public int iResult = -1;

    public QAsnComRouteInfo() {
    }

    /**
     * The trail lists are built with QAsnComNeInTrailList's copy constructor, which adds the same
     * element objects, so the copy shares its trail records with arg.
     */
    public QAsnComRouteInfo(QAsnComRouteInfo arg) {
        this.pgOID = arg.pgOID;
        this.comNeInPGList = new QAsnComNeInPGList(arg.comNeInPGList);
        this.highRiskInTunnelList = new QAsnComNeInTrailList(arg.highRiskInTunnelList);
        this.lowRiskInTunnelList = new QAsnComNeInTrailList(arg.lowRiskInTunnelList);
        this.iResult = arg.iResult;
    }

    public void serialize(Encoder enc) throws FStruException {
        int i_Sequence = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.pgOID));
        // Each nested list opens and closes its own SEQUENCE OF inside this sequence, so an empty
        // list still takes its place and the later fields stay in position.
        this.comNeInPGList.serialize(enc);
        this.highRiskInTunnelList.serialize(enc);
        this.lowRiskInTunnelList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.iResult));
        enc.finishedBy(i_Sequence);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int i_Sequence = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.pgOID = bi.intValue();
        }
        // Decodes into the list objects the fields already hold. The trail lists append, so
        // reusing this object without clearing them keeps the old elements.
        this.comNeInPGList.deserialize(dec);
        this.highRiskInTunnelList.deserialize(dec);
        this.lowRiskInTunnelList.deserialize(dec);
        // A null result here leaves iResult at its prior value, which is -1 for a new object.
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.iResult = bi2.intValue();
        }
        dec.finishedBy(i_Sequence);
    }

    /**
     * Every field line except the last ends with a comma. Nested lists print at indent + 2, so
     * their closing braces line up with the field names.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pgOID = ");
        os.print(this.pgOID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("comNeInPGList = ");
        this.comNeInPGList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("highRiskInTunnelList = ");
        this.highRiskInTunnelList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lowRiskInTunnelList = ");
        this.lowRiskInTunnelList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iResult = ");
        os.print(this.iResult);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
