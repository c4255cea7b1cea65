/*
 * Describes the fibers of one trail: its UID as raw bytes, a required positiveFiberList and an
 * optional oppositeFiberList. serialize writes the three in that order and tags the optional list
 * with (2, 0) only when it is set. deserialize reads them back the same way and builds
 * oppositeFiberList only when its tag is present. print and toString show the same fields as
 * indented text.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMCAFiberInfo
    implements FStruct
{
    /** Creates a new instance of MCAFiberInfo */
    public QAsnMCAFiberInfo()
    {
    }

    /**
     * Duplicates the trailUID bytes so the copy owns its own array, and arg.trailUID must be
     * non-null because its length is read. The fiber lists are rebuilt through their copy
     * constructors, and oppositeFiberList stays null when arg has none.
     */
    public QAsnMCAFiberInfo(QAsnMCAFiberInfo arg)
    {
    trailUID = new byte[arg.trailUID.length];System.arraycopy(arg.trailUID, 0, trailUID, 0, arg.trailUID.length);
    positiveFiberList = new QAsnNetTrailConnectionList(arg.positiveFiberList);
    if (arg.oppositeFiberList != null) oppositeFiberList = new QAsnNetTrailConnectionList(arg.oppositeFiberList);
    }

    public void serialize(Encoder enc) throws FStruException 
    {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(trailUID);
    positiveFiberList.serialize(enc);
    if (oppositeFiberList != null) 
    {
        enc.setNextImplicit(enc.buildTag(2, 0));
        oppositeFiberList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
    int seq_nr = dec.deserializeSequence();
    // trailUID is replaced by the decoder's array rather than filled in place.
    trailUID = dec.deserializeOctetString();
    positiveFiberList.deserialize(dec);
    // When the tag is absent, oppositeFiberList keeps its current value, which is null on a new
    // instance.
    if (!dec.isNextOptional(dec.buildTag(2, 0))) 
    {
        oppositeFiberList = new QAsnNetTrailConnectionList();
        dec.setNextImplicit(dec.buildTag(2, 0));
        oppositeFiberList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
    int ii;

    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("trailUID = ");os.print(FStruFormat.convertToString(trailUID));os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("positiveFiberList = ");positiveFiberList.print(os, indent + 2);os.println(',');
    if (oppositeFiberList != null) 
    {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("oppositeFiberList = ");oppositeFiberList.print(os, indent + 2);os.println();
    }
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
    }
    public void print(PrintStream os) {print(os, 0);} 
    public String toString() {ByteArrayOutputStream baos = new ByteArrayOutputStream();PrintStream ps = new PrintStream(baos);print(ps);ps.close();return baos.toString();}

    /**
     * Has no default array and stays null until it is assigned or decoded.
     */
    public byte[] trailUID;
    public QAsnNetTrailConnectionList positiveFiberList = new QAsnNetTrailConnectionList();
    public QAsnNetTrailConnectionList oppositeFiberList = null;

}
