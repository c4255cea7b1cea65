/*
 * Notifies that a line's state changed, carrying a device id, a line id and a nested line-state
 * structure coded as one fstru sequence, plus an indented text dump. serialize writes the two
 * integers and then lets the nested state encode itself inside the same sequence. deserialize
 * reads the two integers and then decodes into the existing nested state object, in the same
 * order. neID and lineID begin as null, while lineState is created up front.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 路由状态发生变更时,通知Controller
 *
 * @deprecated
 */
@Deprecated
public class AsnRefreshLineStateNtfToC
    implements FStruct
{
    /** 设备标识 */
    public BigInteger neID;

    /** 路由标识 */
    public BigInteger lineID;

    /** 路由状态 */
    public AsnMarineLineState lineState = new AsnMarineLineState();

    /** 构造一个新的AsnRefreshLineStateNtfToC对象。
     */
    public AsnRefreshLineStateNtfToC()
    {
    }

    /** 构造一个AsnRefreshLineStateNtfToC对象作为另一个AsnRefreshLineStateNtfToC对象的完整拷贝。
     * @param arg 被拷贝的AsnRefreshLineStateNtfToC对象。
     */
    public AsnRefreshLineStateNtfToC(final AsnRefreshLineStateNtfToC arg)
    {
        // The two integer ids share BigInteger objects with arg, which is fine because BigInteger
        // is immutable.
        neID             = arg.neID;
        lineID           = arg.lineID;
        // lineState is rebuilt from arg's state with its copy constructor rather than sharing
        // arg's instance.
        lineState        = new AsnMarineLineState(arg.lineState);
    }

    /** 将当前AsnRefreshLineStateNtfToC对象进行编码，结果写入基本编码规则(BER)编码器enc中。
     * @param enc 编码器。
     * @throws FStruException 编码错误时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void serialize(final Encoder enc)
        throws FStruException
    {
        // Two integers precede the nested state. Moving lineState ahead of them would break
        // decoding on any side using deserialize's order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(lineID);
        lineState.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** 从基本编码规则(BER)解码器中解码出当前AsnRefreshLineStateNtfToC对象。
     * @param dec 解码器。
     * @throws FStruException 解码失败时抛出。
     */
    @Override
    @SuppressWarnings("unchecked")
    public void deserialize(final Decoder dec)
        throws FStruException
    {
        // Decoding into the existing lineState relies on the field initializer, so lineState must
        // not be set to null before this call.
        int seq_nr = dec.deserializeSequence();
        neID             = dec.deserializeInteger();
        lineID           = dec.deserializeInteger();
        lineState.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /** 打印当前AsnRefreshLineStateNtfToC对象。
     * @param os 用来打印的打印流。
     * @param indent 初始缩进量。
     */
    @Override
    public void print(final PrintStream os, final int indent)
    {
        // For indent 0 the output is the header, "  neID = ..." with a comma, "  lineID = ..."
        // with a comma, then "  lineState = " followed by the nested dump at indent 2, a newline
        // and a closing brace.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lineID = ");
        os.print(lineID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lineState = ");
        // The nested state is printed at indent + 2 so its own lines align under this object's
        // fields.
        lineState.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /** 将当前AsnRefreshLineStateNtfToC对象打印到给定的打印流中。
     * @param os 用来打印的打印流。
     */
    @Override
    public void print(final PrintStream os)
    {
        // Prints at indent 0.
        print(os, 0);
    }
}
