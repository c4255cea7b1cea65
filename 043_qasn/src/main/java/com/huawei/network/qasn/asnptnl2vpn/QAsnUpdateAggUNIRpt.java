/*
 * Bundles an optional taskFlag byte string, neID, serviceID and three QAsnL2UniList values
 * (modify, create, delete) into one encoded sequence. serialize writes taskFlag first, only when
 * it is non-null and under an implicit tag, then the two integers and the three lists. deserialize
 * reads them back in that order, using the same tag to detect whether taskFlag is present. print
 * omits taskFlag when it is null.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUpdateAggUNIRpt implements FStruct {

    /**
     * A null value means taskFlag is left out of both the encoding and the print output.
     */
    public byte[] taskFlag = null;

    public int neID = -1;

    public int serviceID = -1;

    public QAsnL2UniList modifyUniList = new QAsnL2UniList();

    public QAsnL2UniList createUniList = new QAsnL2UniList();

    public QAsnL2UniList deleteUniList = new QAsnL2UniList();

    public QAsnUpdateAggUNIRpt() {
    }

    /**
     * The taskFlag bytes go into a new array, so the copy and arg do not share it; each list is
     * rebuilt through the QAsnL2UniList copy constructor.
     */
    public QAsnUpdateAggUNIRpt(QAsnUpdateAggUNIRpt arg) {

        if (arg.taskFlag != null) {
            taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
        }
        neID = arg.neID;
        serviceID = arg.serviceID;
        modifyUniList = new QAsnL2UniList(arg.modifyUniList);
        createUniList = new QAsnL2UniList(arg.createUniList);
        deleteUniList = new QAsnL2UniList(arg.deleteUniList);
    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();
        // octetstring optional field.
        if (taskFlag != null) {
            // Both sides build this tag from the same (2, 0) arguments that deserialize passes to
            // isNextOptional and setNextImplicit, so change them together or not at all.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        // mandatory field.
        enc.serializeInteger(BigInteger.valueOf(neID));
        // mandatory field.
        enc.serializeInteger(BigInteger.valueOf(serviceID));
        // sequenceof
        modifyUniList.serialize(enc);
        // sequenceof
        createUniList.serialize(enc);
        // sequenceof
        deleteUniList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger tmpBigInt;
        int seq_nr = dec.deserializeSequence();
        // optional octetstring field.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }

        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt) {
            neID = tmpBigInt.intValue();
        }
        tmpBigInt = dec.deserializeInteger();
        if (null != tmpBigInt) {
            serviceID = tmpBigInt.intValue();
        }

        // The three lists are decoded into the existing objects in the order modify, create,
        // delete, matching serialize; swapping them would place the decoded UNIs under the wrong
        // list.
        modifyUniList.deserialize(dec);

        createUniList.deserialize(dec);

        deleteUniList.deserialize(dec);
        dec.finishedBy(seq_nr);

    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        if (taskFlag != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(taskFlag));
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceID = ");
        os.print(serviceID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("modifyUniList = ");
        modifyUniList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("createUniList = ");
        createUniList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("deleteUniList = ");
        deleteUniList.print(os, indent + 2);
        // deleteUniList is printed last, so it gets a plain newline instead of a comma before the
        // closing brace.
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Rendition of the type in string format.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
