/*
 * Holds a query request made of a device group name as raw bytes, a list of device IDs and an
 * integer flag, and converts it to and from an encoded sequence. It has no optional fields.
 * serialize and deserialize handle the three fields in the same order: name, ID list, flag. print
 * gives a nested text form, which toString captures.
 */
package com.huawei.network.qasn.m_q_ip_tnl_vpn;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryBypassTnlReq implements FStruct {
    
    /**
     * The list is created here so deserialize can fill it in place. The flag starts at -1, and
     * strDevGroupName is null until it is set or decoded.
     */
    public QAsnQueryBypassTnlReq() {
        lstDevID = new QAsnNEIDList();
        iDevGroupFlag = -1;
    }

    /**
     * Copies the name bytes into a new array and builds the ID list through its own copy
     * constructor.
     */
    public QAsnQueryBypassTnlReq(QAsnQueryBypassTnlReq arg) {
        strDevGroupName = new byte[arg.strDevGroupName.length];
        System.arraycopy(arg.strDevGroupName, 0, strDevGroupName, 0,
                         arg.strDevGroupName.length);
        lstDevID = new QAsnNEIDList(arg.lstDevID);
        iDevGroupFlag = arg.iDevGroupFlag;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The sequence number pairs this opening with the finishedBy call that closes it after the
        // flag.
        int seq_nr = enc.serializeSequence();

        // strDevGroupName
        enc.serializeOctetString(strDevGroupName);
        // lstDevID
        lstDevID.serialize(enc);
        // iDevGroupFlag
        enc.serializeInteger(BigInteger.valueOf(iDevGroupFlag));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // strDevGroupName
        strDevGroupName = dec.deserializeOctetString();
        // lstDevID
        lstDevID.deserialize(dec);
        // iDevGroupFlag
        {
            // A null result keeps the earlier flag value (-1 on a fresh object); intValue keeps
            // only the low 32 bits of larger numbers.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                iDevGroupFlag = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // strDevGroupName
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strDevGroupName = ");
            os.print(FStruFormat.convertToString(strDevGroupName));
            os.println(',');
        }
        // lstDevID
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("lstDevID = ");
            lstDevID.print(os, indent+2);
            os.println(',');
        }
        // iDevGroupFlag
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iDevGroupFlag = ");
            os.print(iDevGroupFlag);
            // The flag is the last field, so its line ends with a bare newline instead of a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    // 设备组名
    public byte strDevGroupName[];
    // 设备ID
    public QAsnNEIDList lstDevID;
    // 设备组标志
    public int iDevGroupFlag;
}
