/*
 * Holds a trail-ID query made of lists of trail UIDs, NE IDs, directions, levels and activation
 * states, plus name and attribute bytes and four optional members, and converts it to and from a
 * tagged sequence through the Encoder and Decoder. serialize and deserialize walk the fields in
 * one fixed order. The four optional members (three port indexes and exAttribList) carry tags
 * whose second number runs 0 to 3, and decoding relies on that exact order and tagging. print
 * renders the same order as indented text, which toString captures into a string.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Callers read and write the public fields directly; list fields start as empty instances and the
 * optional members start null, which means absent on the wire.
 */
public class QAsnGetTrailIDByCondReq
    implements FStruct
{
    /** Creates a new instance of GetTrailIDByCondReq */
    public QAsnGetTrailIDByCondReq()
    {
    }

    /**
     * Rebuilds each list and port index through its own copy constructor and duplicates the three
     * byte arrays, so later edits to one object's arrays do not reach the other's. Optional
     * members stay null when arg's are null. The lengths of trailName, attr1 and attr2 are read,
     * so arg must have all three set.
     */
    public QAsnGetTrailIDByCondReq(QAsnGetTrailIDByCondReq arg)
    {
    trailUIDList = new QAsnStrList(arg.trailUIDList);
    neIDList = new QAsnNEIDList(arg.neIDList);
    if (arg.srcPortIndex != null) srcPortIndex = new QAsnPortIndex(arg.srcPortIndex);
    if (arg.midPortIndex != null) midPortIndex = new QAsnPortIndex(arg.midPortIndex);
    if (arg.snkPortIndex != null) snkPortIndex = new QAsnPortIndex(arg.snkPortIndex);
    listDir = new QAsnTinyIntList(arg.listDir);
    listLevel = new QAsnTinyIntList(arg.listLevel);
    trailName = new byte[arg.trailName.length];System.arraycopy(arg.trailName, 0, trailName, 0, arg.trailName.length);
    listActState = new QAsnTinyIntList(arg.listActState);
    attr1 = new byte[arg.attr1.length];System.arraycopy(arg.attr1, 0, attr1, 0, arg.attr1.length);
    attr2 = new byte[arg.attr2.length];System.arraycopy(arg.attr2, 0, attr2, 0, arg.attr2.length);
    if (arg.exAttribList != null) exAttribList = new QAsnNVSList(arg.exAttribList);
    }

    public void serialize(Encoder enc) throws FStruException 
    {
    // serializeSequence opens the enclosing sequence and returns a handle that must be passed to
    // finishedBy at the end to close it.
    int seq_nr = enc.serializeSequence();
    trailUIDList.serialize(enc);
    neIDList.serialize(enc);
    if (srcPortIndex != null) 
    {
        // setNextImplicit applies the tag to the very next item written, so it must come directly
        // before that field's serialize; a null member writes nothing, not even its tag.
        enc.setNextImplicit(enc.buildTag(2, 0));
        srcPortIndex.serialize(enc);
    }
    if (midPortIndex != null) 
    {
        enc.setNextImplicit(enc.buildTag(2, 1));
        midPortIndex.serialize(enc);
    }
    if (snkPortIndex != null) 
    {
        enc.setNextImplicit(enc.buildTag(2, 2));
        snkPortIndex.serialize(enc);
    }
    listDir.serialize(enc);
    listLevel.serialize(enc);
    // trailName, attr1 and attr2 are always written, unlike the tagged members, and a new instance
    // leaves them null until they are assigned.
    enc.serializeOctetString(trailName);
    listActState.serialize(enc);
    enc.serializeOctetString(attr1);
    enc.serializeOctetString(attr2);
    // exAttribList uses tag (2, 3), the last of the four optional tags, and the pair must match
    // the one deserialize checks.
    if (exAttribList != null) 
    {
        enc.setNextImplicit(enc.buildTag(2, 3));
        exAttribList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
    // Fields are read back in exactly the order serialize wrote them, and reordering either method
    // breaks decoding of the other's output.
    int seq_nr = dec.deserializeSequence();
    trailUIDList.deserialize(dec);
    neIDList.deserialize(dec);
    // Each optional member is created and read only when isNextOptional returns false for its tag,
    // and the same tag is then set as implicit for the read. When the tag is absent, the field
    // keeps its current value, which is null on a new instance.
    if (!dec.isNextOptional(dec.buildTag(2, 0))) 
    {
        srcPortIndex = new QAsnPortIndex();
        dec.setNextImplicit(dec.buildTag(2, 0));
        srcPortIndex.deserialize(dec);
    }
    if (!dec.isNextOptional(dec.buildTag(2, 1))) 
    {
        midPortIndex = new QAsnPortIndex();
        dec.setNextImplicit(dec.buildTag(2, 1));
        midPortIndex.deserialize(dec);
    }
    if (!dec.isNextOptional(dec.buildTag(2, 2))) 
    {
        snkPortIndex = new QAsnPortIndex();
        dec.setNextImplicit(dec.buildTag(2, 2));
        snkPortIndex.deserialize(dec);
    }
    listDir.deserialize(dec);
    listLevel.deserialize(dec);
    // The decoder's returned array replaces trailName outright instead of filling the existing
    // one; attr1 and attr2 below work the same way.
    trailName = dec.deserializeOctetString();
    listActState.deserialize(dec);
    attr1 = dec.deserializeOctetString();
    attr2 = dec.deserializeOctetString();
    if (!dec.isNextOptional(dec.buildTag(2, 3))) 
    {
        exAttribList = new QAsnNVSList();
        dec.setNextImplicit(dec.buildTag(2, 3));
        exAttribList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace gets no leading spaces because the caller has already printed a "name = "
     * prefix. Fields are indented by indent + 2 and the closing brace by indent. For example, at
     * indent 2 each field line starts with 4 spaces and '}' with 2. No newline follows '}', so the
     * parent can add its own comma.
     */
    public void print(PrintStream os, int indent)
    {
    int ii;

    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("trailUIDList = ");trailUIDList.print(os, indent + 2);os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("neIDList = ");neIDList.print(os, indent + 2);os.println(',');
    if (srcPortIndex != null) 
    {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("srcPortIndex = ");srcPortIndex.print(os, indent + 2);os.println(',');
    }
    if (midPortIndex != null) 
    {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("midPortIndex = ");midPortIndex.print(os, indent + 2);os.println(',');
    }
    if (snkPortIndex != null) 
    {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("snkPortIndex = ");snkPortIndex.print(os, indent + 2);os.println(',');
    }
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("listDir = ");listDir.print(os, indent + 2);os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("listLevel = ");listLevel.print(os, indent + 2);os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    // Raw byte arrays are turned into text by FStruFormat.convertToString before printing.
    os.print("trailName = ");os.print(FStruFormat.convertToString(trailName));os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("listActState = ");listActState.print(os, indent + 2);os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("attr1 = ");os.print(FStruFormat.convertToString(attr1));os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("attr2 = ");os.print(FStruFormat.convertToString(attr2));os.println(',');
    if (exAttribList != null) 
    {
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // The last member ends its line without a comma.
        os.print("exAttribList = ");exAttribList.print(os, indent + 2);os.println();
    }
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
    }
    public void print(PrintStream os) {print(os, 0);} 
    /**
     * Sends print's output to an in-memory stream. Closing the PrintStream flushes it before the
     * bytes become a string in the platform's default charset.
     */
    public String toString() {ByteArrayOutputStream baos = new ByteArrayOutputStream();PrintStream ps = new PrintStream(baos);print(ps);ps.close();return baos.toString();}

    public QAsnStrList trailUIDList = new QAsnStrList();
    public QAsnNEIDList neIDList = new QAsnNEIDList();
    /**
     * null leaves this port index out of both the encoded sequence and the printed text;
     * midPortIndex and snkPortIndex behave the same way.
     */
    public QAsnPortIndex srcPortIndex = null;
    public QAsnPortIndex midPortIndex = null;
    public QAsnPortIndex snkPortIndex = null;
    public QAsnTinyIntList listDir = new QAsnTinyIntList();
    public QAsnTinyIntList listLevel = new QAsnTinyIntList();
    /**
     * Has no default array and stays null until it is assigned or decoded.
     */
    public byte[] trailName;
    public QAsnTinyIntList listActState = new QAsnTinyIntList();
    public byte[] attr1;
    public byte[] attr2;
    public QAsnNVSList exAttribList = null;

}
