/*
 * Holds the common fields of one TL1 command: destination NE id, serial, message type, command
 * code, at most two modifiers, and an optional raw message string. getCmdKey joins the command
 * code and modifiers into one hyphenated key.
 */
package com.huawei.uflight.tl1.tl1adapter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.LoggerFactory;

/**
 * TL1消息的类. <p>
 * 一条命令的信息包括消息类型，命令码，修饰词等
 */
public class TETL1NeMsg
{
    private static final int SIZE = 2;

    protected long serial;

    protected long logicNeId/* NE ID */;

    protected int msgType;

    protected String strCmdCode;

    /**
     * Stays null until setMsgContent is called.
     */
    protected String strTL1 = null;

    protected List<String> vctModifier;

    /**
     * 构造函数
     *
     */
    public TETL1NeMsg()
    {
        this.serial = 0;
        logicNeId = 0;
        msgType = 0;
        // The initial capacity matches the two-modifier limit that appendModifier enforces.
        vctModifier = new ArrayList<String>(SIZE);
    }

    /**
     * 设置消息类型，在SET MESSAGE时需要对消息类型默认设置，用户可能会修改
     */
    public void setType(int type)
    {
        msgType = type;
    }

    /**
     * 用于获取消息类型。消息类型在TETL1Message Class里进行了定义
     */
    @SuppressWarnings("all")
    public int getType()
    {
        return msgType;
    }

    /**
     * 设置命令码.
     */
    public void setCmdCode(String cmdcode)
    {
        // A null or empty code is rejected with IllegalArgumentException.
        if (null == cmdcode || "".equals(cmdcode))
        {
            throw new IllegalArgumentException("cmdcode is null");
        }
        strCmdCode = cmdcode;
    }

    /**
     * 获取命令码字符串.
     */
    public String getCmdCode()
    {
        return strCmdCode;
    }

    /**
     * 获取修饰词。如果索引越界则记录错误并返回空串
     */
    public String getModifier(int index)
    {
        // An index at or past the modifier count is logged and answered with an empty string.
        if (index >= vctModifier.size())
        {
            LoggerFactory.getLogger(getClass())
                .error("Invalid index of modifier when getModifier,The index=" + index + ",size=" + vctModifier.size());
            return "";
        }
        return vctModifier.get(index);
    }

    /**
     * 添加新的修饰词，根据这类消息的定义，修饰词的个数至多为2个.
     */
    public void appendModifier(String modifier)
    {
        // Blank modifiers are dropped silently and do not count toward the limit; a third
        // non-blank one throws.
        if (null == modifier || "".equals(modifier.trim()))
        {
            return;
        }
        if (vctModifier.size() >= 2)
        {
            throw new IllegalArgumentException("There have been 2 modifiers,can't append" + System.lineSeparator());
        }
        vctModifier.add(modifier);
    }

    /**
     * 获取封装完成后的消息串.
     */
    public String getMsgContent()
    {
        return strTL1;
    }

    /**
     * 直接设置消息串。一般用于TL1消息解析.
     */
    public void setMsgContent(String strContent)
    {
        strTL1 = strContent;
    }

    /**
     * 设置该条消息的目的网元.
     */
    public void setNEID(long neid)
    {
        // Only -1 is refused, so 0 and other negative ids are stored.
        if (-1 == neid)
        {
            throw new IllegalArgumentException("TETL1NeMsg::setNEID() fail, neid=" + neid);
        }
        logicNeId = neid;
    }

    /**
     * 获取该消息的目的网元.
     */
    public long getNEID()
    {
        return logicNeId;
    }

    public int getModifierCount()
    {
        return vctModifier.size();
    }

    /**
     * For example, code "ENT" with modifier "AIR" gives "ENT-AIR"; with no modifiers the key is
     * just the code.
     */
    public String getCmdKey()
    {
        StringBuffer buf = new StringBuffer();
        buf.append(strCmdCode);
        for (String s : vctModifier)
        {
            buf.append('-');
            buf.append(s);
        }
        return buf.toString();
    }

    public long getSerial()
    {
        return serial;
    }

    public void setSerial(long serial)
    {
        this.serial = serial;
    }
}
