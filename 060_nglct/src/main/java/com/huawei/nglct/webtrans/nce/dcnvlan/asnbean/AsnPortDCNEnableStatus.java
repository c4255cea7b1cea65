/*
 * Holds one port's DCN enable status, with board, subCard, port and enableStatus, as four
 * integers. The integers are encoded as a SEQUENCE through the fstru Encoder and Decoder.
 * serialize and deserialize walk the fields in the same fixed order. print renders them one per
 * line inside braces.
 */
package com.huawei.nglct.webtrans.nce.dcnvlan.asnbean;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnPortDCNEnableStatus implements FStruct
{
    // Type : integer
    public int board;

    // Type : integer
    public int subCard;

    // Type : integer
    public int port;
    
    // Type : integer
    public int enableStatus;

    public AsnPortDCNEnableStatus()
    {
    }
    
    /**
     * All four fields are primitives, so the copy shares nothing with arg.
     */
    public AsnPortDCNEnableStatus(AsnPortDCNEnableStatus arg)
    {
       board = arg.board;
       subCard = arg.subCard;
       port = arg.port;
       enableStatus = arg.enableStatus;
    }

    public void deserialize(Decoder decoder) throws FStruException
    {
        // The read order must match serialize exactly: board, subCard, port, enableStatus.
        // Swapping any two silently puts values into the wrong fields, because every field is the
        // same integer type.
        int seq_nr = decoder.deserializeSequence();

        board = decoder.deserializeInteger().intValue();
        subCard = decoder.deserializeInteger().intValue();
        port = decoder.deserializeInteger().intValue();
        enableStatus = decoder.deserializeInteger().intValue();
        decoder.finishedBy(seq_nr);
    }

    public void serialize(Encoder encoder) throws FStruException
    {
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(board);
        encoder.serializeInteger(subCard);
        encoder.serializeInteger(port);
        encoder.serializeInteger(enableStatus);
        encoder.finishedBy(seq_nr);
    }

    /**
     * With board 1, subCard 0, port 3, enableStatus 1 and indent 0, this prints the header line
     * and then "  board = 1,", "  subCard = 0,", "  port = 3," and "  enableStatus = 1". It ends
     * with "}" and no trailing newline. The last field has no comma.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) 
        {
          os.print(' ');
        }
        os.print("board = ");

        os.print(board);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) 
        {
          os.print(' ');
        }
        os.print("subCard = ");

        os.print(subCard);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) 
        {
          os.print(' ');
        }
        os.print("port = ");

        os.print(port);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) 
        {
          os.print(' ');
        }
        os.print("enableStatus = ");

        os.print(enableStatus);
        os.println();
        for(int ii = 0; ii < indent; ii++) 
        {
          os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
