/*
 * Carries a request of three ints, neID, slotID and portID, and converts it to and from one
 * encoded sequence in that order. The fields have the same layout and order as
 * QAsnGetLineMspUsedTsReq. Like that class, print writes a type header, the SEQUENCE brace, one
 * line per field and a closing brace at the caller's indent.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * filename:  QAsnGetRingMspUsedTsReq
 */

@Deprecated
public class QAsnGetRingMspUsedTsReq
    implements FStruct
{
    public int neID;
    public int slotID;
    public int portID;

    public QAsnGetRingMspUsedTsReq()
    {
        /* No parameters. */
    }

    public QAsnGetRingMspUsedTsReq(QAsnGetRingMspUsedTsReq arg)
    {
    	neID = arg.neID;
    	slotID = arg.slotID;
    	// All three fields are primitives, so the copy holds their values, and later changes to
    	// arg do not reach it.
    	portID = arg.portID;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        seq_nr = enc.serializeSequence();

            enc.serializeInteger(neID);
            enc.serializeInteger(slotID);
            enc.serializeInteger(portID);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;

        seq_nr = dec.deserializeSequence();

            neID = dec.deserializeIntegerAsInt();

            slotID = dec.deserializeIntegerAsInt();

            // Reads follow the order serialize writes, neID, slotID, portID. Reordering one side
            // only would swap values between fields.
            portID = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnGetRingMspUsedTsReq --");

        os.println("{ -- SEQUENCE --");

        int ii;

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("neID = ");
                os.print(neID);
                os.println(',');

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("slotID = ");
                os.print(slotID);
                os.println(',');

                for (ii = 0; ii < indent + 2; ii++)
                { os.print(' '); }
                os.print("portID = ");
                os.print(portID);
                os.println();

        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
