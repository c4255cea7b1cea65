/*
 * Holds one tunnel interface record in which every field is mandatory, and converts it to and from
 * an encoded sequence and indented text. serialize writes neID, five octet strings and two
 * BigInteger status values in a fixed order with no tags. deserialize reads them back in that same
 * order, so the two methods must change together if a field is added or moved. print and toString
 * show the same fields in the same order.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelIf implements FStruct {

    /**
     * Only neID gets a value (-1). The byte arrays and status values stay null until they are
     * assigned or deserialized.
     */
    public QAsnTunnelIf() {
        neID = -1;
    }

    /**
     * Clones each byte array into a new one but shares the two BigInteger references. Every array
     * in arg must be non-null, since the length of each is read.
     */
    public QAsnTunnelIf(QAsnTunnelIf arg) {
        neID = arg.neID;
        strTunnelName = new byte[arg.strTunnelName.length];
        System.arraycopy(arg.strTunnelName, 0, strTunnelName, 0, arg.strTunnelName.length);
        strTunnelIfMemo = new byte[arg.strTunnelIfMemo.length];
        System.arraycopy(arg.strTunnelIfMemo, 0, strTunnelIfMemo, 0, arg.strTunnelIfMemo.length);
        strIpAddress = new byte[arg.strIpAddress.length];
        System.arraycopy(arg.strIpAddress, 0, strIpAddress, 0, arg.strIpAddress.length);
        strUnnumberedIfName = new byte[arg.strUnnumberedIfName.length];
        System.arraycopy(arg.strUnnumberedIfName, 0, strUnnumberedIfName, 0, arg.strUnnumberedIfName.length);
        strUnnumberedAddress = new byte[arg.strUnnumberedAddress.length];
        System.arraycopy(arg.strUnnumberedAddress, 0, strUnnumberedAddress, 0, arg.strUnnumberedAddress.length);
        iEnableStatus = arg.iEnableStatus;
        iRunStatus = arg.iRunStatus;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(strTunnelName);
        enc.serializeOctetString(strTunnelIfMemo);
        enc.serializeOctetString(strIpAddress);
        enc.serializeOctetString(strUnnumberedIfName);
        enc.serializeOctetString(strUnnumberedAddress);
        // The status fields are already BigInteger, so they are passed straight through, unlike
        // neID, which goes through BigInteger.valueOf.
        enc.serializeInteger(iEnableStatus);
        enc.serializeInteger(iRunStatus);
        enc.finishedBy(seq_nr);
    }

    /**
     * No field here is optional, so there are no tag checks. A null integer for neID leaves its
     * previous value, while the string and status fields take whatever the decoder returns.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger buff0;
        buff0 = dec.deserializeInteger();
        if(null != buff0) {
            neID = buff0.intValue();
        }
        strTunnelName = dec.deserializeOctetString();
        strTunnelIfMemo = dec.deserializeOctetString();
        strIpAddress = dec.deserializeOctetString();
        strUnnumberedIfName = dec.deserializeOctetString();
        strUnnumberedAddress = dec.deserializeOctetString();
        iEnableStatus = dec.deserializeInteger();
        iRunStatus = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * The caller indents the opening line, fields sit at indent+2 and the closing brace at indent.
     * iEnableStatus and iRunStatus are printed through toString, so both must be set before
     * printing.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("strTunnelName = ");
        os.print(FStruFormat.convertToString(strTunnelName));
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("strTunnelIfMemo = ");
        os.print(FStruFormat.convertToString(strTunnelIfMemo));
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("strIpAddress = ");
        os.print(FStruFormat.convertToString(strIpAddress));
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("strUnnumberedIfName = ");
        os.print(FStruFormat.convertToString(strUnnumberedIfName));
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("strUnnumberedAddress = ");
        os.print(FStruFormat.convertToString(strUnnumberedAddress));
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("iEnableStatus = ");
        os.print(iEnableStatus.toString());
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("iRunStatus = ");
        os.print(iRunStatus.toString());
        os.println();
        for(int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Collects print output in memory and turns it into a String with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public int neID;
    public byte strTunnelName[];
    public byte strTunnelIfMemo[];
    public byte strIpAddress[];
    public byte strUnnumberedIfName[];
    public byte strUnnumberedAddress[];
    public BigInteger iEnableStatus;
    public BigInteger iRunStatus;
}
