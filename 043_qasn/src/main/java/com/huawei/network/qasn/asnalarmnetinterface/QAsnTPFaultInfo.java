/*
 * Bundles a QAsnTTPIndex with three integer codes and a QAsnFaultStatusList into a five-field
 * ASN.1 SEQUENCE. It converts that sequence to and from the Encoder/Decoder pair and to indented
 * text. The field order tpInfo, almDir, isBlackout, errCode, tpFaultStatusList is fixed in
 * serialize, deserialize and print alike; changing it in one place breaks decoding of data written
 * by the other.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN1SEQUENCE implementation
 */

public class QAsnTPFaultInfo implements FStruct {

    public QAsnTTPIndex tpInfo;

    public int almDir;

    public int isBlackout;

    public int errCode;

    public QAsnFaultStatusList tpFaultStatusList;

    public QAsnTPFaultInfo() {
        tpInfo = new QAsnTTPIndex();
        // Each integer starts at -1, which is what gets encoded and printed until a value is
        // assigned or decoded.
        almDir = -1;
        isBlackout = -1;
        errCode = -1;
        tpFaultStatusList = new QAsnFaultStatusList();
    }

    public QAsnTPFaultInfo(QAsnTPFaultInfo arg) {
        // The index and the status list are both rebuilt with their copy constructors, so the new
        // object holds its own containers instead of arg's.
        tpInfo = new QAsnTTPIndex(arg.tpInfo);
        almDir = arg.almDir;
        isBlackout = arg.isBlackout;
        errCode = arg.errCode;
        tpFaultStatusList = new QAsnFaultStatusList(arg.tpFaultStatusList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // All five fields are mandatory, so tpInfo and tpFaultStatusList must be non-null when
        // this runs.
        tpInfo.serialize(enc); // mandatory
        enc.serializeInteger(BigInteger.valueOf(almDir)); // mandatory
        enc.serializeInteger(BigInteger.valueOf(isBlackout)); // mandatory
        enc.serializeInteger(BigInteger.valueOf(errCode)); // mandatory
        tpFaultStatusList.serialize(enc); // mandatory

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        tpInfo.deserialize(dec); // mandatory

        // Each of the three integers is read the same way: a null result keeps the field's earlier
        // value, and a non-null one is cut to its low 32 bits by intValue.
        BigInteger almDirValue = dec.deserializeInteger();
        if (null != almDirValue) {
            almDir = almDirValue.intValue();
        }

        BigInteger isBlackoutValue = dec.deserializeInteger();
        if (null != isBlackoutValue) {
            isBlackout = isBlackoutValue.intValue();
        }

        BigInteger errCodeValue = dec.deserializeInteger();
        if (null != errCodeValue) {
            errCode = errCodeValue.intValue();
        }

        // Decodes into the list created by the constructor rather than a new one.
        tpFaultStatusList.deserialize(dec); // mandatory

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("tpInfo = ");
        tpInfo.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("almDir = ");
        os.print(almDir);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("isBlackout = ");
        os.print(isBlackout);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("errCode = ");
        os.print(errCode);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("tpFaultStatusList = ");
        tpFaultStatusList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
