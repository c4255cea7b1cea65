/*
 * Requests device owners for a user, with two optional members: a device ID, treated as absent
 * when it equals -1, and a process ID, absent when null. Each optional member is written with its
 * own implicit context tag, (2, 0) or (2, 1). The decoder uses the same tags to tell which of them
 * follow the user ID, so encoder and decoder must agree on these tags and their order.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetDevOwnerReq implements FStruct
{
    public int userID;
    /**
     * -1 marks the ID as not set, so a real device ID of -1 cannot be sent.
     */
    public int devID = - 1;
    public AsnProcID neMgrProcID = null;
    
    public AsnGetDevOwnerReq()
    {
    }

    public AsnGetDevOwnerReq(AsnGetDevOwnerReq arg)
    {
        userID = arg.userID;
        devID = arg.devID;
        neMgrProcID = new AsnProcID(arg.neMgrProcID);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if (devID != -1)
        {
            // The implicit tag is set just before the value so it replaces that value's own tag.
            // For devID 5 and no process ID, the sequence holds userID, then 5 under tag (2, 0),
            // and nothing more.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(devID);
        }
        if (neMgrProcID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            neMgrProcID.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        // Members absent from the input leave their fields as they were, so a fresh object keeps
        // devID at -1 and neMgrProcID null.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            devID = dec.deserializeIntegerAsInt();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false)
        {
            neMgrProcID = new AsnProcID();
            // The tag is set before the nested decoding, matching the order used in serialize.
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            neMgrProcID.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnGetDevOwnerReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // Each optional line is printed only when its member is set.
        if (devID != -1)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("devID = ");
            os.print(devID);
        }
        os.println(',');
        if (neMgrProcID != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("neMgrProcID = ");
            neMgrProcID.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++)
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
