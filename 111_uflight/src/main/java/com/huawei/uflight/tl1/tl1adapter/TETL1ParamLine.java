/*
 * Represents a whole TL1 parameter line as a list of parameter blocks and flattens their values
 * into a name-to-value map and an ordered value list. add creates an empty block and makes it
 * current, and the setter and delete methods forward to that block. setParamBlockVct instead
 * installs finished blocks and copies their values into the flat map and list. Positional blocks
 * are named from the list given to setPosParamNameVector, one entry per block in order, so that
 * list must be set before setParamBlockVct or positional values are skipped. getStrValue reads
 * only the flattened data, so values written through the forwarding setters are not seen there.
 */
package com.huawei.uflight.tl1.tl1adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;

/**
 * 参数串管理以及封装类.
 */
public class TETL1ParamLine extends TETL1ParamBlock
{
    /**
     * The raw line is kept as given by setStrParam and returned by getStrParam; it is not parsed
     * here.
     */
    private String strParamLine;

    /**
     * Set by add; setStrValue, deleteParam and setNull all forward to it, so add must be called
     * before them.
     */
    private TETL1ParamBlock currParamBlock;

    /**
     * A name that occurs in more than one block holds the last value registered for it.
     */
    private final Map<String, String> nameValueMap;

    private List<TETL1ParamBlock> paramBlockLst = new ArrayList<TETL1ParamBlock>();

    /**
     * 按照参数顺序存放
     */
    private final List<String> paramLst;

    /**
     * Each entry is a comma-separated list of names for one positional block, or the marker
     * "TL1_EMPTY_NAME" standing in for a named block.
     */
    private List<String> posParamNameLst;

    /**
     * Index of the next unused entry in posParamNameLst; it is reset to 0 by
     * setPosParamNameVector.
     */
    private int nameItor;

    private final String strNullParam = "";

    public TETL1ParamLine()
    {
        nameValueMap = new HashMap<String, String>();
        paramLst = new ArrayList<String>();
    }

    @Override
    public int count()
    {
        // Counts distinct names, which can be fewer than the values in paramLst when a name
        // repeats.
        return nameValueMap.size();
    }

    @Override
    public String getStrValue(int index, String defaultValue)
    {
        String value = getStrValue(index);
        if (value == null)
        {
            value = defaultValue;
        }
        return value;
    }

    @Override
    public String getStrValue(int index)
    {
        // An out-of-range index throws here, so the two-argument overload falls back to its
        // default only when the stored value is null.
        if (index >= paramLst.size())
        {
            throw new IllegalArgumentException(
                "Invalid index for position parameter" + "when getStrValue in iMapTL1ParamLineImpl,index=%d"
                    + System.lineSeparator() + index);
        }
        return paramLst.get(index);
    }

    @Override
    public String getStrValue(String name, String defaultValue)
    {
        String value = getStrValue(name);
        if (value == null)
        {
            value = defaultValue;
        }
        return value;
    }

    @Override
    public String getStrValue(String name)
    {
        if ("".equals(name))
        {
            throw new IllegalArgumentException(
                "The name of parameter is empty when getStrValue in iMapTL1ParamLineImpl");
        }
        return nameValueMap.get(name);
    }

    @Override
    public boolean setStrValue(String name, String value)
    {
        return currParamBlock.setStrValue(name, value);
    }

    @Override
    public boolean setStrValue(int pos, String value)
    {
        return currParamBlock.setStrValue(pos, value);
    }

    @Override
    public boolean deleteParam(String name)
    {
        return currParamBlock.deleteParam(name);
    }

    @Override
    public boolean setNull(int pos)
    {
        return currParamBlock.setNull(pos);
    }

    @Override
    public void clear()
    {
        // The name list, its index and the raw line string are kept, so a later setParamBlockVct
        // continues from the current nameItor.
        nameValueMap.clear();
        paramLst.clear();

        for (TETL1ParamBlock pblock : paramBlockLst)
        {
            pblock.clear();
        }
        paramBlockLst.clear();
    }

    @Override
    public boolean setStrParam(String strParamLine)
    {
        this.strParamLine = strParamLine;
        return true;
    }

    @Override
    public int type()
    {
        return 2;
    }

    @Override
    public String toString()
    {
        String strTL1 = "";
        StringBuffer buf = new StringBuffer();
        // Every block is followed by a colon, including the last; for example, blocks "A=1" and
        // "x,y" give "A=1:x,y:".
        if (paramBlockLst != null)
        {
            for (TETL1ParamBlock pblock : paramBlockLst)
            {
                buf.append(pblock.toString());
                buf.append(":");
            }
        }
        strTL1 = buf.toString();
        return strTL1;
    }

    /**
     * 添加参数块.
     */
    public void add(int pamramtype, int num)
    {
        // Type 0 makes a named block, 1 makes a positional block sized by num, and 3 makes a
        // positional block with no size. Any other type throws and leaves currParamBlock null.
        currParamBlock = null;
        if (0 == pamramtype)
        {
            currParamBlock = new TETL1NameParamBlock();
        }
        else if (1 == pamramtype)
        {
            currParamBlock = new TETL1PosParamBlock(num);
        }
        else if (3 == pamramtype)
        {
            currParamBlock = new TETL1PosParamBlock();
        }
        else
        {
            throw new IllegalArgumentException(
                "Invalid parameter type" + pamramtype + " when user add in iMapTL1ParamLineImpl "
                    + System.lineSeparator());
        }

        // The list can be null here because setParamBlockVct assigns its argument before reading
        // it.
        if (paramBlockLst == null)
        {
            paramBlockLst = new ArrayList<TETL1ParamBlock>();
        }
        paramBlockLst.add(currParamBlock);
    }

    public List<TETL1ParamBlock> getParamBlockVct()
    {
        return paramBlockLst;
    }

    public void setParamBlockVct(List<TETL1ParamBlock> pVct)
    {
        // The caller's list becomes this line's list as is. Values already in the map and list are
        // not cleared, so a second call adds to them.
        paramBlockLst = pVct;
        TETL1ParamBlock pBlock = null;
        int len = pVct.size();
        for (int i = 0; i < len; i++)
        {
            pBlock = paramBlockLst.get(i);
            addParamBlock(pBlock);
        }
    }

    private void addParamBlock(TETL1ParamBlock pBlock)
    {
        // Named blocks register every pair; each value passes through TETL1Util.excludeTransfer
        // before it is stored.
        if (pBlock.type() == 0)
        {
            TETL1NameParamBlock pParam = (TETL1NameParamBlock) pBlock;
            Map<String, String> paramMap = pParam.getAllParams();
            for (Iterator<Map.Entry<String, String>> it = paramMap.entrySet().iterator(); it.hasNext();)
            {
                final Map.Entry<String, String> entry = it.next();
                String name = entry.getKey();
                String value = entry.getValue();
                value = TETL1Util.excludeTransfer(value);
                nameValueMap.put(name, value);
                paramLst.add(value);
            }

            /*命名参数块若对应一个空名占位，则跳过该占位*/
            if (posParamNameLst != null && nameItor != posParamNameLst.size())
            {
                String strtmp = posParamNameLst.get(nameItor);
                if ("TL1_EMPTY_NAME".equals(strtmp))
                {
                    nameItor++;
                }
            }
        }
        else if (pBlock.type() == 1)
        {
            // Without a name list, positional blocks contribute nothing to the map or list.
            if (posParamNameLst == null)
            {
                return; //没有设置名字，则不处理这种位置参数块
            }
            /*名字已用完，该块无法命名*/
            if (nameItor == posParamNameLst.size())
            {
                String strTemp = pBlock.toString();
                LoggerFactory.getLogger(getClass())
                    .info("There is a posparamblock not registered name of the value.The block is :" + strTemp);
                return;
            }
            /*长度若为0，一般是PARE:...这种情况*/
            if (pBlock.count() == 0)
            {
                nameItor++;
                return;
            }

            String strtmp = posParamNameLst.get(nameItor);
            // The loop runs over names, not values. For example, names "AID,STATE" with the values
            // ["1-1"] store AID=1-1 and STATE="", while names "AID" with the values ["1","2"]
            // store only AID=1 and drop "2".
            String name[] = strtmp.split(",");
            TETL1PosParamBlock pParam = (TETL1PosParamBlock) pBlock;
            List<String> paramVct = pParam.getAllParams();
            if (name.length < paramVct.size())
            {
                LoggerFactory.getLogger(getClass())
                    .info("The name of parameter block of position from app isn't enought，" + strtmp);
            }

            String pStr = null;
            for (int i = 0; i < name.length; i++)
            {
                if (i < paramVct.size())
                {
                    pStr = paramVct.get(i);
                    pStr = TETL1Util.excludeTransfer(pStr);
                    nameValueMap.put(name[i], pStr);
                    paramLst.add(pStr);
                }
                else
                {
                    LoggerFactory.getLogger(getClass())
                        .info("register value more than message from device, name is " + name[i]);
                    /*处理原则是每个名字一个空位预留着，这样给上层呈现的正合时宜；如果没有处理的话，那么就可能出现命名参数里面多一些，
                     * 或者不一一对应*/
                    paramLst.add(strNullParam);
                    nameValueMap.put(name[i], strNullParam);
                }
            }
            nameItor++;
        }
        else
        {
            // Any block type other than 0 or 1 is refused, including type 2, which is this class.
            throw new IllegalArgumentException("not name param and not pos param, so what r u?");
        }
    }

    public void setPosParamNameVector(List<String> posParamNameLst)
    {
        /*TL1的话，一定要设置*/
        if (posParamNameLst == null)
        {
            // A null list is refused; a new list restarts the name index at its first entry.
            throw new IllegalArgumentException("this setPosParamNameVector param cannot be null");
        }
        this.posParamNameLst = posParamNameLst;
        nameItor = 0;
    }

    public String getStrParam()
    {
        return strParamLine;
    }
}
