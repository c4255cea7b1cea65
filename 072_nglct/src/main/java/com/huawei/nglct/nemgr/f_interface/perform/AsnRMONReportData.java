/*
 * Carries one report as a SEQUENCE of four mandatory parts: a monitored object ID, a mission
 * number, an operation result and a list of statistics results. serialize and deserialize walk the
 * fields in the same fixed order (moID, missionID, result, statisticList), and that order is the
 * wire layout, so reordering only one of the two methods breaks round trips. Each nested part
 * encodes itself into the shared Encoder or reads itself from the shared Decoder. print nests
 * their output two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN name    :AsnRMONReportData<p>
 *
 *  Attribute name   : moID
 *  Attribute name   : missionID
 *  Attribute name   : result
 *   * Result of operation.
 *  Attribute name   : statisticList
 */
@Deprecated
public class AsnRMONReportData implements FStruct
{
    /**
     *   *  name   : moID
     *   *  need to set: mandatory
     */
    public AsnRMONMonObjID moID = new AsnRMONMonObjID();
    /**
     *   *  name   : missionID
     *   *  need to set: mandatory
     */
    public int missionID;
    /**
     *   *  name   : result
     *   *  need to set: mandatory
     *   * Result of operation.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     *   *  name   : statisticList
     *   *  need to set: mandatory
     */
    public AsnRMONStatisticsResultList statisticList = new AsnRMONStatisticsResultList();

    /**
     * Initializes a AsnRMONReportData.
     */
    public AsnRMONReportData()
    {
    }

    /**
     * Initializes a AsnRMONReportData.
     * 
     * @param arg the AsnRMONReportData to copy.
     */
    public AsnRMONReportData(AsnRMONReportData arg)
    {
        // Nested parts are rebuilt through their own copy constructors, so the copy does not share
        // these wrappers. However, AsnRMONStatisticsResultList's copy constructor still shares its
        // element objects with arg's list.
        moID = new AsnRMONMonObjID(arg.moID);
        missionID = arg.missionID;
        result = new AsnSingleReturn(arg.result);
        statisticList = new AsnRMONStatisticsResultList(arg.statisticList);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        moID.serialize(enc);
        enc.serializeInteger(missionID);
        result.serialize(enc);
        statisticList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        moID.deserialize(dec);
        missionID = dec.deserializeIntegerAsInt();
        result.deserialize(dec);
        // Decodes into the statisticList already held, which appends, so an instance reused for
        // several decodes accumulates results from the earlier ones.
        statisticList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnRMONReportData --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("moID = ");
        moID.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("missionID = ");
        os.print(missionID);
        os.println(',');
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("statisticList = ");
        statisticList.print(os, indent + 2);
        // The last field ends with a plain line break instead of a comma before the closing brace.
        os.println();
        for(int ii = 0; ii < indent;ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
