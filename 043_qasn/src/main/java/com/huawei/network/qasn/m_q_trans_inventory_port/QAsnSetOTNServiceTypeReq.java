/*
 * Holds a request made of a user ID, an OTN XC service type list and optional task flag bytes, and
 * converts it to and from the encoder's sequence form. serialize writes userID, then the list,
 * then taskFlag only if it is non-null, tagged with buildTag(2, 0). deserialize reads in the same
 * order and checks for that tag to decide whether taskFlag follows. print renders the set fields
 * as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetOTNServiceTypeReq
implements FStruct {
    public int userID;
    public QAsnOTNXCServiceTypeList xcServiceTypeList;
    /**
     * Optional raw bytes; null leaves them out of both the encoding and the printout.
     */
    public byte[] taskFlag;

    public QAsnSetOTNServiceTypeReq() {
        this.userID = -1;
        this.xcServiceTypeList = new QAsnOTNXCServiceTypeList();
        this.taskFlag = null;
    }

    public QAsnSetOTNServiceTypeReq(QAsnSetOTNServiceTypeReq that) {
        this.userID = that.userID;
        this.xcServiceTypeList = new QAsnOTNXCServiceTypeList(that.xcServiceTypeList);
        // The bytes are copied into a new array, so changing one request's taskFlag does not
        // change the other; a null source leaves taskFlag null.
        if (null != that.taskFlag) {
            this.taskFlag = new byte[that.taskFlag.length];
            System.arraycopy(that.taskFlag, 0, this.taskFlag, 0, that.taskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.xcServiceTypeList.serialize(enc);
        // taskFlag is the last field, so it is written after the list under the implicit tag; an
        // empty but non-null array is still written.
        if (null != this.taskFlag) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // A missing integer keeps the previous userID, for example -1 after the default
            // constructor.
            this.userID = bi.intValue();
        }
        this.xcServiceTypeList.deserialize(dec);
        // The tag is checked after the list because that is where serialize places taskFlag; the
        // bytes are read only when isNextOptional returns false.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("xcServiceTypeList = ");
        this.xcServiceTypeList.print(os, indent + 2);
        os.println(',');
        // The bytes go through FStruFormat.convertToString; when taskFlag is null, the list line
        // is followed directly by the closing brace line.
        if (null != this.taskFlag) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(this.taskFlag));
            os.println();
        }
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
