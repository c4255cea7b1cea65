/*
 * Wraps an optional byte-array taskFlag, an int activeCmd and a QAsnObjIDList into one SEQUENCE,
 * and decodes them back in that order. taskFlag travels under an implicit tag and is written only
 * when non-null. On input it is read only when isNextOptional returns false for the tag. The list
 * encodes, decodes and prints itself within this sequence.
 */
package com.huawei.network.qasn.asnptnatm;

import com.huawei.network.qasn.asnptncommon.QAsnObjIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnActiveOrDeactiveATMReq implements FStruct {

    public byte[] taskFlag;
    public int activeCmd;
    public QAsnObjIDList iDList;

    /**
     * -1 marks activeCmd as unset and a null taskFlag is left out when encoding. iDList is created
     * here so deserialize can fill it without a null check.
     */
    public QAsnActiveOrDeactiveATMReq() {
        taskFlag = null;
        activeCmd = -1;
        iDList = new QAsnObjIDList();
    }

    /**
     * A present taskFlag gets a new array, so this copy's bytes stay apart from arg's. iDList is
     * rebuilt through QAsnObjIDList's copy constructor.
     */
    public QAsnActiveOrDeactiveATMReq(QAsnActiveOrDeactiveATMReq arg) {
        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        activeCmd = arg.activeCmd;
        iDList = new QAsnObjIDList(arg.iDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (taskFlag != null) {
            // The implicit tag must be set right before the octet string, and it must equal the
            // tag tested in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        enc.serializeInteger(BigInteger.valueOf(activeCmd));
        iDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // If isNextOptional returns true for the tag, no octet string is consumed and taskFlag
        // keeps its prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        BigInteger bi;
        // A null integer keeps activeCmd as it was. A value outside int range keeps only its low
        // 32 bits.
        if (null != (bi = dec.deserializeInteger()))
            activeCmd = bi.intValue();
        iDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        // A null taskFlag prints no line, so activeCmd then opens the block.
        if (taskFlag != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println(',');
        }

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("activeCmd = ");
        os.print(activeCmd);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iDList = ");
        iDList.print(os, indent + 2);
        // iDList is the last field, so it is followed by a newline instead of a comma before the
        // closing brace.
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
