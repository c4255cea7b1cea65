/*
 * Encodes, decodes and pretty-prints a record of thirteen QAsnColumn fields, each of them
 * optional, through the Encoder and Decoder. Each field has a fixed position from 0 to 12 (name is
 * 0 and exAttribList is 12). serialize, deserialize and print all visit the fields in that order,
 * and serialize and deserialize pass position n to buildTag(2, n) to get the field's tag. A null
 * field counts as absent: serialize skips it, and deserialize leaves it alone when its tag is not
 * present. Because the block order and the tag numbers form the encoding, any field that is added
 * or moved must be changed the same way in all three methods.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网络层网元管理属性模板
 * 此类为弃用
 * 
 */
@Deprecated
public class QAsnNEInfoTemplate
    implements FStruct
{
    /**
     * 网元名称
     */
    public QAsnColumn name = null;

    /**
     * 网元版本号
     */
    public QAsnColumn version = null;

    /**
     * 是否预配
     */
    public QAsnColumn preconfig = null;

    /**
     * 网元配置状态
     */
    public QAsnColumn configState = null;

    /**
     * 备注
     */
    public QAsnColumn memo = null;

    /**
     * 地理坐标
     */
    public QAsnColumn location = null;

    /**
     * 网元厂家
     */
    public QAsnColumn vendor = null;

    /**
     * 网元Q3地址（IP地址）
     */
    public QAsnColumn address = null;

    /**
     * 网关网元列表
     */
    public QAsnColumn gatewayNeList = null;

    /**
     * 域名列表
     */
    public QAsnColumn domainList = null;

    /**
     * 用户自定义标签
     */
    public QAsnColumn userLabel = null;

    /**
     * 网元Owner地址
     */
    public QAsnColumn owner = null;

    /**
     * 网元扩展属性列表
     */
    public QAsnColumn exAttribList = null;

    /**
     * Leaves all thirteen fields null, so serializing a new instance right away issues only the
     * sequence opening and its closing finishedBy call, with no field in between.
     */
    public QAsnNEInfoTemplate()
    {
    }

    /**
     * Copy constructor: builds a new QAsnColumn from the source's value for each of the thirteen
     * fields the source holds; a field the source left null stays null in the copy.
     */
    public QAsnNEInfoTemplate(QAsnNEInfoTemplate arg)
    {
        // A null arg throws NullPointerException on this first field access, before any field of
        // the new object is set.
        name = arg.name == null ? null : new QAsnColumn(arg.name);
        version = arg.version == null ? null : new QAsnColumn(arg.version);
        preconfig = arg.preconfig == null ? null : new QAsnColumn(arg.preconfig);
        configState = arg.configState == null ? null : new QAsnColumn(arg.configState);
        memo = arg.memo == null ? null : new QAsnColumn(arg.memo);
        location = arg.location == null ? null : new QAsnColumn(arg.location);
        vendor = arg.vendor == null ? null : new QAsnColumn(arg.vendor);
        address = arg.address == null ? null : new QAsnColumn(arg.address);
        gatewayNeList = arg.gatewayNeList == null ? null : new QAsnColumn(arg.gatewayNeList);
        domainList = arg.domainList == null ? null : new QAsnColumn(arg.domainList);
        userLabel = arg.userLabel == null ? null : new QAsnColumn(arg.userLabel);
        owner = arg.owner == null ? null : new QAsnColumn(arg.owner);
        exAttribList = arg.exAttribList == null ? null : new QAsnColumn(arg.exAttribList);
    }

    /**
     * Writes the record as one sequence. The int returned by serializeSequence is kept as a marker
     * and handed back to finishedBy once the last field is written, so every present field is
     * encoded between these two calls.
     */
    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // Each present field is written as a pair of calls: setNextImplicit with the field's
        // position tag, then the column's own serialize. The pair must stay together and in this
        // order so each column stays matched with its tag. For example, with only version and
        // owner set, the output holds tag (2, 1) with version and then tag (2, 11) with owner, and
        // positions 0, 2 to 10 and 12 add nothing.
        if (name != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            name.serialize(enc);
        }
        if (version != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            version.serialize(enc);
        }
        if (preconfig != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            preconfig.serialize(enc);
        }
        if (configState != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            configState.serialize(enc);
        }
        if (memo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            memo.serialize(enc);
        }
        if (location != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            location.serialize(enc);
        }
        if (vendor != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            vendor.serialize(enc);
        }
        if (address != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            address.serialize(enc);
        }
        if (gatewayNeList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            gatewayNeList.serialize(enc);
        }
        if (domainList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            domainList.serialize(enc);
        }
        if (userLabel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            userLabel.serialize(enc);
        }
        if (owner != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            owner.serialize(enc);
        }
        if (exAttribList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            exAttribList.serialize(enc);
        }

        // Closes the sequence with the same marker that serializeSequence returned at the start of
        // this method.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the same position order serialize uses, so both methods must change
     * together.
     */
    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A field is decoded only when isNextOptional returns false for its tag. In that case a
        // new QAsnColumn is created, and setNextImplicit with the same tag is called before its
        // deserialize, which mirrors serialize. When isNextOptional returns true, the field keeps
        // the value it held before the call, which is null in a freshly built instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            name = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            name.deserialize(dec);
        } /* end if */
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            version = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            version.deserialize(dec);
        } /* end if */
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            preconfig = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            preconfig.deserialize(dec);
        } /* end if */
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            configState = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            configState.deserialize(dec);
        } /* end if */
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            memo = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            memo.deserialize(dec);
        } /* end if */
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            location = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            location.deserialize(dec);
        } /* end if */
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            vendor = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            vendor.deserialize(dec);
        } /* end if */
        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            address = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            address.deserialize(dec);
        } /* end if */
        if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
            gatewayNeList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            gatewayNeList.deserialize(dec);
        } /* end if */
        if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
        {
            domainList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            domainList.deserialize(dec);
        } /* end if */
        if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
        {
            userLabel = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            userLabel.deserialize(dec);
        } /* end if */
        if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
        {
            owner = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            owner.deserialize(dec);
        } /* end if */
        if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
        {
            exAttribList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            exAttribList.deserialize(dec);
        } /* end if */

        // Hands the marker from deserializeSequence back to finishedBy once all thirteen position
        // checks have run.
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        // The header line and the opening brace line are printed at column 0 whatever the indent.
        // Only field lines get indent + 2 spaces, and the closing brace gets indent spaces.
        os.println("-- asn file name: QAsnNEInfoTemplate --");

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // nonePrinted becomes false here and is never set back to true, so a ',' line follows each
        // of the first twelve slots whether or not that field is null. With only name set and
        // indent 0, the output is the header, the brace line, then "  name = " with the column's
        // output and ',', then eleven lines holding only ','.
        nonePrinted = false;
        if (name != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("name = ");
            name.print(os, indent + 2);
        } /* end if */
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (version != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("version = ");
            version.print(os, indent + 2);
        } /* end if */
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (preconfig != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("preconfig = ");
            preconfig.print(os, indent + 2);
        } /* end if */
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (configState != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("configState = ");
            configState.print(os, indent + 2);
        } /* end if */
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (memo != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("memo = ");
            memo.print(os, indent + 2);
        } /* end if */
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (location != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("location = ");
            location.print(os, indent + 2);
        } /* end if */
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (vendor != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("vendor = ");
            vendor.print(os, indent + 2);
        } /* end if */
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (address != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("address = ");
            address.print(os, indent + 2);
        } /* end if */
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (gatewayNeList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("gatewayNeList = ");
            gatewayNeList.print(os, indent + 2);
        } /* end if */
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (domainList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("domainList = ");
            domainList.print(os, indent + 2);
        } /* end if */
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (userLabel != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("userLabel = ");
            userLabel.print(os, indent + 2);
        } /* end if */
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (owner != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("owner = ");
            owner.print(os, indent + 2);
        } /* end if */
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        // The exAttribList slot is the last one, so no ',' follows it. The println below ends its
        // line, or ends the ',' line of the owner slot when exAttribList is null.
        if (exAttribList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("exAttribList = ");
            exAttribList.print(os, indent + 2);
        } /* end if */

        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        // The closing brace is printed without a trailing newline, so whatever an enclosing print
        // writes next, such as ',', continues on the same line.
        os.print('}');
    }

    /**
     * Prints at indent 0, so field lines start two spaces in and the closing brace is at column 0.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
