/*
 * Carries two integer IDs and three byte strings and converts them to and from an encoded SEQUENCE
 * through an Encoder or Decoder, with an indented text dump for logging. The layout matches
 * AsnAppToFaultAddTransmitDev except that the fifth field, strLocation, is a byte string rather
 * than an integer. serialize and deserialize must keep the same field order.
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

public class AsnAppToFaultAddTransmitMember implements FStruct {
    public BigInteger iUserID;
    public BigInteger iDevID;
    public byte[] strUdpIP;
    public byte[] strAgentIP;
    public byte[] strLocation;
    
    public AsnAppToFaultAddTransmitMember() {
    }
    
    /**
     * All three byte arrays are duplicated, so the copy owns its own buffers, and any of them
     * being null in arg throws NullPointerException at the length read. The BigInteger IDs are
     * shared, which their immutability makes harmless.
     */
    public AsnAppToFaultAddTransmitMember(AsnAppToFaultAddTransmitMember arg) {
        iUserID = arg.iUserID;
        iDevID = arg.iDevID;
        strUdpIP = new byte[arg.strUdpIP.length];
        System.arraycopy(arg.strUdpIP, 0, strUdpIP, 0, arg.strUdpIP.length);
        strAgentIP = new byte[arg.strAgentIP.length];
        System.arraycopy(arg.strAgentIP, 0, strAgentIP, 0, arg.strAgentIP.length);
        strLocation = new byte[arg.strLocation.length];
        System.arraycopy(arg.strLocation, 0, strLocation, 0, arg.strLocation.length);
    }
    
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strUdpIP);
        enc.serializeOctetString(strAgentIP);
        enc.serializeOctetString(strLocation);
        enc.finishedBy(seq_nr);
    }
    
    /**
     * Fields are read back in exactly the order serialize wrote them, and each decode call
     * replaces the current array reference, so earlier values are dropped rather than merged.
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        iDevID = dec.deserializeInteger();
        strUdpIP = dec.deserializeOctetString();
        strAgentIP = dec.deserializeOctetString();
        strLocation = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Only the last field line ends without a comma, so a field added after strLocation needs that
     * bare newline moved to the new last line.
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
        os.print("strLocation = ");
        os.print(FStruFormat.convertToString(strLocation));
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
        // Closing flushes the PrintStream into baos; the bytes are then turned into a String with
        // the platform default charset.
        ps.close();
        return baos.toString();
    }
}
