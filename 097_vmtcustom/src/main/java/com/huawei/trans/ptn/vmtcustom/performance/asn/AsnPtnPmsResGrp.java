/*
 * Groups a return result, an object type, a performance type, a list of periods and a resource
 * list into one SEQUENCE. serialize and deserialize walk these five components in the same order,
 * result first. The nested lists are encoded and decoded by their own serialize and deserialize.
 * print shows the same components, labelling asnSingleReturn as result.
 */
package com.huawei.trans.ptn.vmtcustom.performance.asn;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.performance.AsnPtnPmsResList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnPtnPmsResGrp implements FStruct {
    public AsnSingleReturn asnSingleReturn;

    /**
     * objType and perfType are null until they are assigned or decoded, and print calls toString
     * on both.
     */
    public BigInteger objType;

    public BigInteger perfType;

    public AsnPtnPmsPeriodList periodList;

    public AsnPtnPmsResList resList;

    /**
     * The nested objects are created up front because deserialize fills them in place. periodList
     * appends decoded periods to any it already holds.
     */
    public AsnPtnPmsResGrp() {
        this.asnSingleReturn = new AsnSingleReturn();
        this.periodList = new AsnPtnPmsPeriodList();
        this.resList = new AsnPtnPmsResList();
    }

    /**
     * Each nested object goes through its own copy constructor. The period list copy shares its
     * AsnPtnPmsPeriod elements with arg.
     */
    public AsnPtnPmsResGrp(AsnPtnPmsResGrp arg) {
        this.asnSingleReturn = new AsnSingleReturn(arg.asnSingleReturn);
        this.objType = arg.objType;
        this.perfType = arg.perfType;
        this.periodList = new AsnPtnPmsPeriodList(arg.periodList);
        this.resList = new AsnPtnPmsResList(arg.resList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // The return result is encoded before the integers, so a decoder meets it first;
        // deserialize follows the same order.
        asnSingleReturn.serialize(enc);
        enc.serializeInteger(this.objType);
        enc.serializeInteger(this.perfType);
        this.periodList.serialize(enc);
        this.resList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.asnSingleReturn.deserialize(dec);

        this.objType = dec.deserializeInteger();

        this.perfType = dec.deserializeInteger();

        // periodList reads periods until its SEQUENCE OF ends, and that must happen before resList
        // starts reading.
        this.periodList.deserialize(dec);

        this.resList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, each label sits after two spaces, nested values are printed with indent 2,
     * and the closing brace has no leading spaces.
     */
    public void print(PrintStream ps, int indent) {
        ps.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }
        ps.print("result = ");

        asnSingleReturn.print(ps, indent + 2);

        // Prepare for next element (component)
        ps.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }

        ps.print("objType = ");

        ps.print(this.objType.toString());

        // Prepare for next element (component)
        ps.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }

        ps.print("perfType = ");

        ps.print(this.perfType.toString());

        // Prepare for next element (component)
        ps.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }

        ps.print("periodList = ");

        this.periodList.print(ps, indent + 2);

        // Prepare for next element (component)
        ps.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }

        ps.print("resList = ");

        this.resList.print(ps, indent + 2);

        ps.println();
        for (int ii = 0; ii < indent; ii++) {
            ps.print(' ');
        }
        ps.print('}');
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }
}
