/*
 * Holds the reply to an RU query: an overall result, the list of RUs and a detail error list.
 * serialize and deserialize take the three members in the same order inside one sequence, so both
 * methods must change together. print and toString render the same members as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineGetRURsp implements FStruct {
    // result
    public AsnSingleReturn result = new AsnSingleReturn();

    // ruList
    public AsnMarineRUList ruList = new AsnMarineRUList();

    // detailRet
    public AsnDetailErrList detailRet = new AsnDetailErrList();

    public AsnMarineGetRURsp() {
    }

    /**
     * Each member is rebuilt through its own copy constructor, so no member object is shared with
     * arg.
     */
    public AsnMarineGetRURsp(AsnMarineGetRURsp arg) {
        this.result = new AsnSingleReturn(arg.result);
        this.ruList = new AsnMarineRUList(arg.ruList);
        this.detailRet = new AsnDetailErrList(arg.detailRet);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.ruList.serialize(enc);
        this.detailRet.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes into the member objects created at construction, in the order serialize wrote them;
     * any reordering would hand one member's bytes to another member.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.ruList.deserialize(dec);
        this.detailRet.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each nested member prints itself at indent + 2. Every member line except the last ends with
     * a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("buList = ");
        this.ruList.print(os, indent + 2);
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("detailRet = ");
        this.detailRet.print(os, indent + 2);
        os.println();

        for (int i = 0; i < indent; i++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // Returns the print output as a String, decoded with the default charset.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

}
