/*
 * Carries one process query record and writes or reads it as a single sequence block through the
 * Encoder and Decoder. The record holds a user ID, a type, a process name, a process ID and a
 * handle. The field order in serialize and deserialize is the order on the wire. It must stay the
 * same in both methods, because deserialize reads the values back by position.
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

public class AsnMoniQueryProcInfo implements FStruct
{
    public AsnMoniQueryProcInfo() {
    }

    /**
     * Both byte arrays are duplicated, so the copy owns its buffers. The BigInteger values are
     * shared, which causes no trouble because BigInteger is immutable. Both arrays in arg must be
     * non-null, or .length throws NullPointerException.
     */
    public AsnMoniQueryProcInfo(AsnMoniQueryProcInfo arg) {
        strUserID = new byte[arg.strUserID.length];
        System.arraycopy(arg.strUserID, 0, strUserID, 0, arg.strUserID.length);
        iType = arg.iType;
        strProcName = new byte[arg.strProcName.length];
        System.arraycopy(arg.strProcName, 0, strProcName, 0, arg.strProcName.length);
        iProcID = arg.iProcID;
        iProcHandle = arg.iProcHandle;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strUserID);
        enc.serializeInteger(iType);
        enc.serializeOctetString(strProcName);
        enc.serializeInteger(iProcID);
        enc.serializeInteger(iProcHandle);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Each field is overwritten in the order serialize wrote it, and finishedBy closes the
        // block opened by deserializeSequence.
        int seq_nr = dec.deserializeSequence();
        strUserID = dec.deserializeOctetString();
        iType = dec.deserializeInteger();
        strProcName = dec.deserializeOctetString();
        iProcID = dec.deserializeInteger();
        iProcHandle = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Every field must be set before printing, because the three BigInteger fields are
     * dereferenced for their text. The byte arrays go through FStruFormat.convertToString.
     */
    public void print(PrintStream os,int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strUserID = ");
        os.print(FStruFormat.convertToString(strUserID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iType = ");
        os.print(iType.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strProcName = ");
        os.print(FStruFormat.convertToString(strProcName));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iProcID = ");
        os.print(iProcID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iProcHandle = ");
        os.print(iProcHandle.toString());
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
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

    /**
     * The user ID is kept as raw bytes, as carried in the message. It is shown through FStruFormat
     * rather than decoded here.
     */
    public byte[] strUserID;
    public BigInteger iType;
    public byte[] strProcName;
    public BigInteger iProcID;
    public BigInteger iProcHandle;
}
