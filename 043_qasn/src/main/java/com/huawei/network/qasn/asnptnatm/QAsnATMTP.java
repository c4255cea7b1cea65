/*
 * Holds five int fields and a nested QAsnPwServiceID, and converts them to and from the encoder's
 * SEQUENCE form. serialize and deserialize walk the fields in one fixed order: type, slotID,
 * portID, pwID, vpi, vci. A change to either method must be made in the other as well. print
 * writes an indented text block and lets pwID print itself inside it, and toString returns that
 * text.
 */
package com.huawei.network.qasn.asnptnatm;

import com.huawei.network.qasn.asnptnpw.QAsnPwServiceID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnATMTP implements FStruct {

    public int type;
    public int slotID;
    public int portID;
    public QAsnPwServiceID pwID;
    public int vpi;
    public int vci;

    /**
     * -1 marks each int as unset, and deserialize keeps it when no integer is decoded. pwID starts
     * as an object rather than null, so serialize, deserialize and print can call it directly.
     */
    public QAsnATMTP() {
        type = -1;
        slotID = -1;
        portID = -1;
        pwID = new QAsnPwServiceID();
        vpi = -1;
        vci = -1;
    }

    /**
     * The ints are copied by value and pwID is rebuilt through its own copy constructor, so the
     * copy holds a separate QAsnPwServiceID object from arg.
     */
    public QAsnATMTP(QAsnATMTP arg) {
        type = arg.type;
        slotID = arg.slotID;
        portID = arg.portID;
        pwID = new QAsnPwServiceID(arg.pwID);
        vpi = arg.vpi;
        vci = arg.vci;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and is handed to finishedBy after
        // the last field to close it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(type));
        enc.serializeInteger(BigInteger.valueOf(slotID));
        enc.serializeInteger(BigInteger.valueOf(portID));
        pwID.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(vpi));
        enc.serializeInteger(BigInteger.valueOf(vci));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        // A null from deserializeInteger leaves the field unchanged, -1 on a fresh object.
        // Otherwise intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
        if (null != (bi = dec.deserializeInteger()))
            type = bi.intValue();
        if (null != (bi = dec.deserializeInteger()))
            slotID = bi.intValue();
        if (null != (bi = dec.deserializeInteger()))
            portID = bi.intValue();
        pwID.deserialize(dec);
        if (null != (bi = dec.deserializeInteger()))
            vpi = bi.intValue();
        if (null != (bi = dec.deserializeInteger()))
            vci = bi.intValue();
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field line is indented by indent + 2 spaces and ends with a comma, except vci, which
     * ends with a newline. The closing brace gets no newline, so the enclosing printer adds its
     * own comma or line break.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("type = ");
        os.print(type);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("portID = ");
        os.print(portID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("pwID = ");
        pwID.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("vpi = ");
        os.print(vpi);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("vci = ");
        os.print(vci);
        os.println();

        for (ii = 0; ii < indent; ii++) os.print(' ');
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
