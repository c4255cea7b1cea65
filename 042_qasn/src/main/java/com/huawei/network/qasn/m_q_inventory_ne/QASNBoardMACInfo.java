/*
 * Describes a board's MAC settings as a SEQUENCE of three optional fields, each written with its
 * own implicit tag so the decoder can tell which fields are present. A null field is left out of
 * the encoding. On decoding, a field whose tag makes isNextOptional return true is not read and
 * keeps its current value. Encoder and decoder must use the same tag pair for each field, in the
 * same order: (2, 0) for boardName, (2, 1) for macNum and (2, 2) for slotID. print shows only the
 * fields that are set.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 单板的MAC设置信息
 *
 * begin:
 * QASNBoardMACInfo SEQUENCE
 * OPTIONAL,  boardName   OCTET STRING # ,
 * OPTIONAL,  macNum      INTEGER      # ,
 * OPTIONAL,  slotID      INTEGER
 * end
 */
public class QASNBoardMACInfo implements FStruct
{
    /**
     * Any of the three fields may be null, which means the field is absent from the encoding.
     */
    public byte[] boardName;
    public BigInteger macNum;
    public BigInteger slotID;

    public QASNBoardMACInfo()
    {
        this.boardName = null;
        this.macNum = null;
        this.slotID = null;
    }

    public QASNBoardMACInfo(QASNBoardMACInfo arg)
    {
        // boardName's bytes go into a new array; macNum and slotID are shared, since a BigInteger
        // value cannot change.
        if (arg.boardName != null)
        {
            boardName = new byte[arg.boardName.length];
            System.arraycopy(arg.boardName, 0, boardName, 0,
                             arg.boardName.length);
        }

        if (arg.macNum != null)
        {
            this.macNum = arg.macNum;
        }

        if (arg.slotID != null)
        {
            this.slotID = arg.slotID;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // A null field writes nothing, so an object whose fields are all null encodes as an empty
        // sequence.
        if (this.boardName == null)
        {
        }
        else
        {
            // The tag is set just before the value it labels, and deserialize sets the same tag
            // before reading that value.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.boardName);
        }

        if (this.macNum == null)
        {
        }
        else
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.macNum);
        }

        if (this.slotID == null)
        {
        }
        else
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.slotID);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // When isNextOptional is true for this tag, boardName is not read and stays as it was,
        // which is null on a fresh object.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
        }
        else
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.boardName = dec.deserializeOctetString();
        }

        // The same check for macNum uses its own tag (2, 1).
        if (dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
        }
        else
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.macNum = dec.deserializeInteger();
        }

        // The same check for slotID uses its own tag (2, 2).
        if (dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
        }
        else
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.slotID = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        // Each null field prints no line at all, so the dump has between zero and three field
        // lines.
        if (this.boardName != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("boardName = ");
            os.print(FStruFormat.convertToString(this.boardName));
            os.println(',');
        }

        if (this.macNum != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("macNum = ");
            os.print(this.macNum.toString());
            os.println(',');
        }

        if (this.slotID != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("slotID = ");
            os.print(this.slotID.toString());
            // slotID is the last possible field, so its line ends without a comma.
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    /**
       * print debug content to the given stream
       */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
