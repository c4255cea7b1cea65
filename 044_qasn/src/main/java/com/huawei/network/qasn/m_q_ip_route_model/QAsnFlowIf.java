package com.huawei.network.qasn.m_q_ip_route_model;

import java.math.BigInteger;

/**
 * Names one interface as an octet string with an optional integer mask. serialize encodes it as a
 * SEQUENCE of interfaceName followed, when set, by poOperMask under the implicit tag buildTag(2,
 * 0). deserialize reads the same two fields in that order, and print and toString render them.
 */
public class QAsnFlowIf implements net.quarania.fstru.FStruct {
    public byte[] interfaceName;
    /**
     * Null means absent: serialize writes nothing for it and print leaves out its line.
     */
    public Integer poOperMask = null;

    public QAsnFlowIf () {
        super ();
    }

    public QAsnFlowIf (QAsnFlowIf arg) {
        super ();
        // interfaceName gets a fresh copy of arg's bytes, so arg must have it set or the copy
        // throws NullPointerException.
        interfaceName = new byte[arg.interfaceName.length];
        System.arraycopy (arg.interfaceName, 0, interfaceName, 0, arg.interfaceName.length);
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
    }

    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence ();
        enc.serializeOctetString (interfaceName);
        if (poOperMask != null) {
            enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 0));
            enc.serializeInteger (BigInteger.valueOf (poOperMask.intValue ()));
        }
        enc.finishedBy (seq_nr);
    }

    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence ();
        interfaceName = dec.deserializeOctetString ();
        // The mask is read only when isNextOptional returns false for its tag; starting it at 0
        // means a null integer from the decoder leaves 0 rather than null.
        if (!dec.isNextOptional (net.quarania.fstru.Decoder.buildTag (2, 0))) {
            poOperMask = new Integer (0);
            dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 0));
            BigInteger bi = dec.deserializeInteger ();
            if (null != bi)
                poOperMask = bi.intValue ();
        }
        dec.finishedBy (seq_nr);
    }

    public void print (java.io.PrintStream os, int indent) {
        os.println ("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
        os.print ("interfaceName = ");
        os.print (net.quarania.util.FStruFormat.convertToString (interfaceName));
        os.println (',');
        // With the mask set, its line ends in a newline; without it, the closing brace comes
        // straight after the interfaceName comma line.
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
            os.print ("poOperMask = ");
            os.print (poOperMask.toString ());
            os.println ();
        }
        for (int ii = 0; ii < indent; ii++) { os.print (' '); }
        os.print ('}');
    }

    public void print (java.io.PrintStream os) {
        print (os, 0);
    }

    @Override
    public String toString () {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
        java.io.PrintStream ps = new java.io.PrintStream (baos);
        print (ps);
        ps.close ();
        return baos.toString ();
    }
}
