/*
 * Carries a report with an optional task flag, three integer identifiers (element, service and a
 * type code) and a list of pseudowire entries, encoded as a single sequence. serialize emits the
 * flag only when it is non-null, under implicit tag (2, 0), then the three integers and the list.
 * deserialize mirrors that order exactly and relies on the same tag to detect the flag. print
 * lists the same fields with nested indentation, and toString returns that text.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import com.huawei.network.qasn.asnptnpw.QAsnPwMplsEntryList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateAggNNIRpt implements FStruct {
    public QAsnCreateAggNNIRpt() {

    }

    /**
     * The flag array is copied only if present, and the three integers are copied by value. pwList
     * is rebuilt from the source's list, so that list must not be null.
     */
    public QAsnCreateAggNNIRpt(QAsnCreateAggNNIRpt source) {
        if (null != source.taskFlag) {
            this.taskFlag = new byte[source.taskFlag.length];
            System.arraycopy(source.taskFlag, 0, this.taskFlag, 0,
                             source.taskFlag.length);
        }

        this.neID = source.neID;
        this.serviceID = source.serviceID;
        this.vnniType = source.vnniType;
        this.pwList = new QAsnPwMplsEntryList(source.pwList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // A null flag writes nothing, which is how the reader later finds it absent.
        if (null != this.taskFlag) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.taskFlag);
        }

        // These three integers must keep this order, since deserialize assigns them positionally
        // to neID, serviceID and vnniType.
        enc.serializeInteger(BigInteger.valueOf((long) this.neID));
        enc.serializeInteger(BigInteger.valueOf((long) this.serviceID));
        enc.serializeInteger(BigInteger.valueOf((long) this.vnniType));
        this.pwList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The flag is read only when isNextOptional reports false for tag (2, 0). Otherwise
        // taskFlag keeps whatever it held, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = dec.deserializeOctetString();
        }

        BigInteger val_0 = dec.deserializeInteger();

        // A null from the decoder leaves the field unchanged. A value such as 2147483648 wraps to
        // -2147483648 when cast to int.
        if (null != val_0) {
            this.neID = (int) val_0.longValue();
        }

        BigInteger val_1 = dec.deserializeInteger();

        if (null != val_1) {
            this.serviceID = (int) val_1.longValue();
        }

        BigInteger val_2 = dec.deserializeInteger();

        if (null != val_2) {
            this.vnniType = (int) val_2.longValue();
        }

        // The entries are decoded into the list created by the field initializer, so replacing
        // pwList with null before this call would fail here.
        this.pwList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        if (null != this.taskFlag) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(this.taskFlag));
            os.println(',');
        }

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(this.neID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("serviceID = ");
        os.print(this.serviceID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("vnniType = ");
        os.print(this.vnniType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pwList = ");
        // The list is printed with the deeper indent so its contents sit below this object's
        // fields.
        this.pwList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {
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

    /**
     * The integer fields start at -1 and taskFlag at null, which marks them unset and keeps the
     * flag out of the encoding.
     */
    public byte[] taskFlag = null;
    public int neID = -1;
    public int serviceID = -1;
    public int vnniType = -1;
    public QAsnPwMplsEntryList pwList = new QAsnPwMplsEntryList();
}
