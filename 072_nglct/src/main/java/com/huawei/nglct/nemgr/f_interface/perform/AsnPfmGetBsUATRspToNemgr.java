/*
 * Carries a response that goes over the fstru coder as one sequence in a fixed order: result,
 * monitored-object list, five integers, record list, then an octet string. deserialize reads the
 * fields back in exactly the order serialize writes them, because they are matched by position and
 * not by name. The copy constructor passes each nested object to its type's copy constructor.
 * print writes an indented text dump.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPfmGetBsUATRspToNemgr implements FStruct
{
    public AsnSingleReturn result;
    public AsnPfmMonObjIDList moList;
    public int bufID;
    public int count;
    public int pos;
    public int iCurPack;
    public int iMaxPack;
    public AsnPfmUATRecordList uatList;
    /**
     * Stays null after the no-argument constructor. The copy constructor also leaves it null when
     * the source's array is null; otherwise this object gets its own array of the same length and
     * bytes.
     */
    public byte[] bufFileName;
    
    /**
     * Creates the three nested objects up front so serialize and deserialize can call into them
     * directly; the integers start at zero.
     */
    public AsnPfmGetBsUATRspToNemgr() {
        this.result = new AsnSingleReturn();
        this.moList = new AsnPfmMonObjIDList();
        this.uatList = new AsnPfmUATRecordList();
    }
    
    public AsnPfmGetBsUATRspToNemgr(final AsnPfmGetBsUATRspToNemgr copy) {
        this.result = new AsnSingleReturn(copy.result);
        this.moList = new AsnPfmMonObjIDList(copy.moList);
        this.bufID = copy.bufID;
        this.count = copy.count;
        this.pos = copy.pos;
        this.iCurPack = copy.iCurPack;
        this.iMaxPack = copy.iMaxPack;
        this.uatList = new AsnPfmUATRecordList(copy.uatList);
        // A null array is kept as null, because System.arraycopy throws NullPointerException on a
        // null source.
        if (copy.bufFileName != null) {
            System.arraycopy(copy.bufFileName, 0, this.bufFileName = new byte[copy.bufFileName.length], 0, copy.bufFileName.length);
        }
    }
    
    public void serialize(final Encoder coder) throws FStruException {
        // serializeSequence opens the enclosing sequence and returns a handle that finishedBy must
        // receive after the last field, so every field write belongs between those two calls.
        final int seqNr = coder.serializeSequence();
        this.result.serialize(coder);
        this.moList.serialize(coder);
        coder.serializeInteger(this.bufID);
        coder.serializeInteger(this.count);
        coder.serializeInteger(this.pos);
        coder.serializeInteger(this.iCurPack);
        coder.serializeInteger(this.iMaxPack);
        this.uatList.serialize(coder);
        coder.serializeOctetString(this.bufFileName);
        coder.finishedBy(seqNr);
    }
    
    public void deserialize(final Decoder coder) throws FStruException {
        // The handle from deserializeSequence goes back into finishedBy once the last field has
        // been read, closing the sequence.
        final int spToNemgr = coder.deserializeSequence();
        this.result.deserialize(coder);
        this.moList.deserialize(coder);
        this.bufID = coder.deserializeIntegerAsInt();
        this.count = coder.deserializeIntegerAsInt();
        this.pos = coder.deserializeIntegerAsInt();
        this.iCurPack = coder.deserializeIntegerAsInt();
        this.iMaxPack = coder.deserializeIntegerAsInt();
        this.uatList.deserialize(coder);
        // Replaces any earlier array with the decoded one instead of filling the old one in place.
        this.bufFileName = coder.deserializeOctetString();
        coder.finishedBy(spToNemgr);
    }
    
    /**
     * Each field line gets inc plus two spaces, and nested values are printed with that deeper
     * indent so their output lines up under the field name; the closing brace of this sequence
     * gets inc spaces only.
     */
    public void print(final PrintStream out, final int inc) {
        out.println("-- asn file name: AsnPfmGetBsUATRspToNemgr --");
        out.println("{ -- SEQUENCE --");
        int ii = 0;
        while (ii < inc + 2) {
            out.print(' ');
            ++ii;
        }
        out.print("result = ");
        this.result.print(out, inc + 2);
        out.println(',');
        ii = 0;
        while (ii < inc + 2) {
            out.print(' ');
            ++ii;
        }
        out.print("moList = ");
        this.moList.print(out, inc + 2);
        out.println(',');
        ii = 0;
        while (ii < inc + 2) {
            out.print(' ');
            ++ii;
        }
        out.print("bufID = ");
        out.print(this.bufID);
        out.println(',');
        ii = 0;
        while (ii < inc + 2) {
            out.print(' ');
            ++ii;
        }
        out.print("count = ");
        out.print(this.count);
        out.println(',');
        ii = 0;
        while (ii < inc + 2) {
            out.print(' ');
            ++ii;
        }
        out.print("pos = ");
        out.print(this.pos);
        out.println(',');
        ii = 0;
        while (ii < inc + 2) {
            out.print(' ');
            ++ii;
        }
        out.print("uatList = ");
        this.uatList.print(out, inc + 2);
        out.println(',');
        ii = 0;
        while (ii < inc + 2) {
            out.print(' ');
            ++ii;
        }
        out.print("bufFileName = ");
        try {
            // The octet string is written through FormatedOutputStream; if that write throws
            // IOException, a placeholder text is printed instead so the dump still reaches its
            // closing brace.
            final FormatedOutputStream fout = new FormatedOutputStream(out);
            fout.write(this.bufFileName);
        }
        catch (IOException e) {
            out.print("( unprintable OCTET STRING value )");
        }
        out.println();
        ii = 0;
        while (ii < inc) {
            out.print(' ');
            ++ii;
        }
        out.print('}');
    }
    
    /**
     * Prints at the outermost level with no base indent.
     */
    public void print(final PrintStream out) {
        this.print(out, 0);
    }
}
