/*
 * A request message combining a BigInteger userID with two lists: boardLst of AsnNeSlotInfo
 * entries and vAlarmPFELst of type AsnNEIDList. All three are encoded as one sequence in that
 * order. Both constructors create the lists, and deserialize fills them in place, while userID is
 * assigned from the decoded integer. print labels each part and nests the list dumps two spaces
 * deeper. serialize and deserialize must keep the same three-step order for a message to read back
 * as it was written.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 发送告警上报JAVA请求:
 *          <br>int userID; // 发送者的id，不是用户id
 *          <br>AsnNeSlotInfoLst boardLst;
 *          <br>AsnNEIDList vAlarmPFELst;
 * <br>+--------------+----------+---------------------+--------------------------------+
 * <br>|  SN          |   SIZE   |      TYPE           |       Description         |
 * <br>+--------------+---------+---------------------+---------------------------------|
 * <br>|userID        |      4   |       int           |       发送者的id，不是用户ID  |
 * <br>|boardLst      |   boardLst  |    boardLst  |       板信息列表数据结构            |
 * <br>|vAlarmPFELst  |  vAlarmPFELst  |  vAlarmPFELst  |     告警电子接近点列表数据结构      |
 * <br>+--------------+---------+----------+-----------------------------------+
**/
@Deprecated
@SuppressWarnings({"checkstyle:TypeName", "all"})
public class AsnSentToJavaReq implements FStruct
{
    // Only the lists are created here. userID stays null until it is assigned or decoded, and
    // print needs it set because it calls toString on it.
    public AsnSentToJavaReq()
    {
        boardLst    = new AsnNeSlotInfoLst();
        vAlarmPFELst = new AsnNEIDList();
    }

    // The board list copy is shallow, so both messages hold the same AsnNeSlotInfo objects.
    public AsnSentToJavaReq(AsnSentToJavaReq arg)
    {
        this.userID    = arg.userID;
        this.boardLst   = new AsnNeSlotInfoLst(arg.boardLst);
        this.vAlarmPFELst = new AsnNEIDList(arg.vAlarmPFELst);
    }

    // Each list prints its own header and brace. This method writes a comma after the first two
    // parts and a plain newline after the last.
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("boardLst = ");
        boardLst.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("vAlarmPFELst = ");
        vAlarmPFELst.print(os, indent + 2);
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

    // boardLst.deserialize appends rather than replacing. Decoding into a reused instance adds the
    // new boards after any already held.
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID    = dec.deserializeInteger();
        boardLst.deserialize(dec);
        vAlarmPFELst.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    // boardLst opens and closes its own sequence-of inside this sequence, so the list's encoding
    // sits nested within the outer one.
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        boardLst.serialize(enc);
        vAlarmPFELst.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * 该id不是用户id，是发送者id.
     */
    public BigInteger userID;

    /**
     * 板信息列表数据结构.
     */
    public AsnNeSlotInfoLst boardLst;

    /**
     * 告警电子接近点列表数据结构.
     */
    public AsnNEIDList vAlarmPFELst;
}
