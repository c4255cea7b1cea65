/*
 * Carries the fields for changing one service: network element ID, service ID, a state flag and
 * the service name bytes. It encodes them as one sequence with no optional parts. The write order
 * is three integers and then the octet string, which puts stateFlag before the name, unlike
 * QAsnAtmPwe3Service. serialize and deserialize here must stay in step. print and toString give
 * the indented text form.
 */
package com.huawei.network.qasn.asnptnatm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAtmPwe3ServiceModifyInfo implements FStruct {
    /**
     * -1 stays as the value of any integer the decoder returns as null.
     */
    public int neID = -1;

    public int serviceID = -1;

    public int stateFlag = -1;

    public byte[] serviceName;

    public QAsnAtmPwe3ServiceModifyInfo() {}

    /**
     * arg.serviceName must be non-null. The bytes are copied into a fresh array, so this copy
     * doesn't share the array with arg.
     */
    public QAsnAtmPwe3ServiceModifyInfo(QAsnAtmPwe3ServiceModifyInfo arg) {
        this.neID = arg.neID;
        this.serviceID = arg.serviceID;
        this.stateFlag = arg.stateFlag;
        this.serviceName = new byte[arg.serviceName.length];
        System.arraycopy(arg.serviceName, 0, this.serviceName, 0,
                         arg.serviceName.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeInteger(BigInteger.valueOf(this.serviceID));
        // stateFlag is written before serviceName, and deserialize reads them in this same order.
        enc.serializeInteger(BigInteger.valueOf(this.stateFlag));
        enc.serializeOctetString(this.serviceName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bigint = dec.deserializeInteger();
        if (null != bigint) {
            // intValue cuts values outside the int range down to their low 32 bits.
            neID = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if (null != bigint) {
            serviceID = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if (null != bigint) {
            stateFlag = bigint.intValue();
        }
        // Unlike the integers, the name is assigned with no null check, so whatever the decoder
        // returns replaces the earlier value.
        serviceName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
        }

        os.print("neID = ");

        os.print(neID);

        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
        }

        os.print("serviceID = ");

        os.print(serviceID);

        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
        }

        os.print("stateFlag = ");

        os.print(stateFlag);

        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
        }

        os.print("serviceName = ");

        os.print(FStruFormat.convertToString(serviceName));

        // serviceName is the last field, so its line ends with a plain newline instead of a comma.
        os.println();
        for (int ii = 0; ii < indent; ++ii) { os.print(' ');
        }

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
