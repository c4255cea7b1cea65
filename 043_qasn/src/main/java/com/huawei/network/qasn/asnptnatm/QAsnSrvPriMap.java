/*
 * Ties a name held as raw bytes and a QAsnPwServiceID to an integer map ID. It converts them to
 * and from an Encoder or Decoder as one sequence in that order. pwID encodes and decodes itself
 * inside this sequence, and print nests pwID's text two spaces deeper.
 */
package com.huawei.network.qasn.asnptnatm;

import com.huawei.network.qasn.asnptnpw.QAsnPwServiceID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSrvPriMap implements FStruct {

    /**
     * name has no default, so it is null until it is assigned or decoded.
     */
    public byte[] name;
    public QAsnPwServiceID pwID = new QAsnPwServiceID();
    public int mapID = -1;

    public QAsnSrvPriMap() {
    }

    public QAsnSrvPriMap(QAsnSrvPriMap arg) {
        // arg.name must be non-null, or this line throws NullPointerException. The bytes are
        // copied and pwID is rebuilt, so the new map shares neither with arg.
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        pwID = new QAsnPwServiceID(arg.pwID);
        mapID = arg.mapID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The write order name, pwID, mapID must stay the same as the read order in deserialize.
        enc.serializeOctetString(name);
        pwID.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(mapID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        name = dec.deserializeOctetString();
        pwID.deserialize(dec);
        {
            BigInteger bi = dec.deserializeInteger();
            // A null result leaves mapID at its current value, which is -1 for a new object.
            if (null != bi) {
                mapID = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("name = ");
        os.print((net.quarania.util.FStruFormat.convertToString(name)));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pwID = ");
        pwID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("mapID = ");
        os.print(this.mapID);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
