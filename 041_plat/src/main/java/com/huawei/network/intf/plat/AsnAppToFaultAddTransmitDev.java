/*
 * Carries two integer IDs, two byte strings and a type integer, and converts them to and from an
 * encoded SEQUENCE through an Encoder or Decoder. serialize and deserialize visit the fields in
 * one fixed order, so both must change together or decoded values land in the wrong fields. print
 * renders an indented text form, and toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAppToFaultAddTransmitDev implements FStruct {
    public BigInteger iUserID;
    public BigInteger iDevID;
    public byte[] strUdpIP;
    public byte[] strAgentIP;
    public BigInteger iType;
    
    public AsnAppToFaultAddTransmitDev() {
    }
    
    /**
     * The BigInteger values are shared, which is harmless because BigInteger is immutable, while
     * both byte arrays are duplicated so edits to the copy do not reach arg; both arrays in arg
     * must be non-null or reading their length throws NullPointerException.
     */
    public AsnAppToFaultAddTransmitDev(AsnAppToFaultAddTransmitDev arg) {
        iUserID = arg.iUserID;
        iDevID = arg.iDevID;
        strUdpIP = new byte[arg.strUdpIP.length];
        System.arraycopy(arg.strUdpIP, 0, strUdpIP, 0, arg.strUdpIP.length);
        strAgentIP = new byte[arg.strAgentIP.length];
        System.arraycopy(arg.strAgentIP, 0, strAgentIP, 0, arg.strAgentIP.length);
        iType = arg.iType;
    }
    
    public void serialize(Encoder enc)
        throws FStruException {
        // The handle returned on opening the sequence is handed back to finishedBy, so that this
        // sequence and not an enclosing one is closed after its members.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strUdpIP);
        enc.serializeOctetString(strAgentIP);
        enc.serializeInteger(iType);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        iDevID = dec.deserializeInteger();
        strUdpIP = dec.deserializeOctetString();
        strAgentIP = dec.deserializeOctetString();
        iType = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Fields go at indent + 2 spaces and the closing brace at indent, e.g. indent 2 gives four and
     * two spaces. No newline follows '}', so a parent can append a comma, and every field must be
     * non-null since each is printed via toString.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strUdpIP = ");
        os.print(FStruFormat.convertToString(strUdpIP));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strAgentIP = ");
        os.print(FStruFormat.convertToString(strAgentIP));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iType = ");
        os.print(iType.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(java.io.PrintStream os) {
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
