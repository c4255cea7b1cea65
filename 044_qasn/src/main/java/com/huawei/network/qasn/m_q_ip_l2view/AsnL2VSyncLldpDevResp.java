/*
 * Reports the result of syncing a device as three integers: device ID, a total error code and a
 * check error. All three are mandatory. They are written and read in that order inside one
 * sequence, and the order in `serialize` and `deserialize` must stay identical. `print` lists them
 * comma-separated in the same order.
 */
package com.huawei.network.qasn.m_q_ip_l2view;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnL2VSyncLldpDevResp implements FStruct {

    /**
     * None of these fields has a presence flag or tag, so each is always written and expected on
     * input.
     */
    public BigInteger iDevID;
    public BigInteger iTotalErrCode;
    public BigInteger iCheckErr;

    public AsnL2VSyncLldpDevResp()  {
    }

    public AsnL2VSyncLldpDevResp(AsnL2VSyncLldpDevResp arg) {
        // The copy shares the immutable BigInteger values with `arg`.
        iDevID = arg.iDevID;
        iTotalErrCode = arg.iTotalErrCode;
        iCheckErr = arg.iCheckErr;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        enc.serializeInteger(iTotalErrCode);
        enc.serializeInteger(iCheckErr);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Reads positionally: swapping two of these lines would silently assign each error value
        // to the wrong field.
        iDevID = dec.deserializeInteger();
        iTotalErrCode = dec.deserializeInteger();
        iCheckErr = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for  (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        // Each field is dereferenced, so all three must be non-null before printing.
        os.print(iDevID.toString());
        os.println(',');
        for  (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTotalErrCode = ");
        os.print(iTotalErrCode.toString());
        os.println(',');
        for  (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iCheckErr = ");
        os.print(iCheckErr.toString());
        os.println();
        for  (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
