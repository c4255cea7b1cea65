/*
 * Adds a subrack to a network element through a TL1 command. convertPartValue maps user inputs to
 * the AID, PROVTYPE, USERLBL and SHELFLBL parts, and fillMsgBlock runs it over every part of a
 * message block and reports whether any value was filled. Once the reply shows success,
 * handleMessage builds a subrack object from the sent AID and PROVTYPE and adds it to the
 * element's sorted subrack list. returnShelfType translates the provisioned type name into the
 * shelf type code stored on that object.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.subrack;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.po.TESubrackTypes;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TESubrackAddBean extends TETL1NEExplorerBean
{
    private static final int OPERATION_SUCESS = 0;

    /**
     * 构造时关闭消息块标记
     * 
     */
    public TESubrackAddBean()
    {
        super();
        // msgBlockFlag is inherited; it is switched off once at construction.
        msgBlockFlag = false;
    }

    /**
     * 填充命令中的参数
     * 
     * @param part
     *            需要填充的参数对象
     * @param rowparams
     *            用于填充的源参数对象
     * @return 填充成功或未处理的参数返回true，否则返回false
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        Param tempParam = null;

        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();

            sb.append("SHELF-");

            tempParam = (Param) rowparams.getParam("subrackID");

            if (tempParam == null)
            {
                return false;
            }
            sb.append(tempParam.getValue());
            part.setValue(sb.toString());
            return true;
        }
        else if (part.getName().equalsIgnoreCase("PROVTYPE"))
        {
            tempParam = (Param) rowparams.getParam("subrackType");

            if (tempParam == null)
            {
                return false;
            }

            // PROVTYPE is filled only while the current operation is ENT-EQPT; under any other
            // command the part is reported as not filled.
            if (curTL1Operation != null
                    && curTL1Operation.getName().equals("ENT-EQPT"))
            {
                part.setValue(tempParam.getValue());
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (part.getName().equalsIgnoreCase("USERLBL"))
        {
            tempParam = (Param) rowparams.getParam("subrackFIC");

            if (tempParam == null)
            {
                return false;
            }

            // An empty subrackFIC leaves USERLBL unset and returns false.
            if (tempParam.getValue().equals(""))
            {
                return false;
            }

            part.setValue(tempParam.getValue());
            return true;
        }
        else if (part.getName().equalsIgnoreCase("SHELFLBL"))
        {

            tempParam = (Param) rowparams.getParam("subrackName");

            if (tempParam == null)
            {
                // Unlike the other parts, a missing subrackName still clears SHELFLBL to an empty
                // string before returning false.
                part.setValue("");
                return false;
            }
            part.setValue(tempParam.getValue());

            return true;
        }

        // Any other part name returns true unchanged; unlike the associate bean, the parent class
        // is not consulted.
        return flag;
    }

    /**
     * 填充消息块，没有任何参数被填入值时返回false
     * 
     * @param rowparams
     *            用户输入的参数
     * @param msgBlock
     *            待填充的消息块
     * @return boolean 至少有一个参数被填入值时返回true
     */
    protected boolean fillMsgBlock(RowParams rowparams, MsgBlock msgBlock)
    {
        boolean flag = true;

        DataBlock dataBlock = null;
        Part part = null;
        int num = 0;

        int len = msgBlock.getDataBlockCount();

        for (int i = 0; i < len; i++)
        {
            dataBlock = msgBlock.getDataBlock(i);
            int size = dataBlock.getPartCount();
            for (int j = 0; j < size; j++)
            {
                part = dataBlock.getPart(j);
                // A part counts only if conversion returned true, it has no default and its value
                // is non-null; a part with a default is overwritten by that default and not
                // counted, so two filled parts without defaults plus one with a default give num
                // 2.
                if (convertPartValue(part, rowparams))
                {
                    if (null != part.getDefault())
                    {
                        part.setValue(part.getDefault());
                    }
                    else if (part.getValue() != null)
                    {
                        num++;
                    }
                }
            }
        }
        // With zero counted parts the block is reported as empty.
        if (num < 1)
        {
            flag = false;
        }

        return flag;
    }

    /**
     * 增加框结果处理
     * 
     * @param neid
     *            TE 网元索引标示
     * @param operationList
     *            操作对象列表
     * @param subfunc
     *            功能对象
     * @param filterErrorCodeList
     *            过滤错误码列表
     */
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        TL1Operation oOper = (TL1Operation) operationList.get(0);

        OutMsg[] out = oOper.getOutMsg();

        boolean flag = false;
        int errorCode = 0;

        // No output messages, or a completion code of 0 in the first one, counts as success.
        if (out == null || out.length == 0)
        {
            flag = true;
        }
        else
        {
            errorCode = out[0].getFault().getCompletionCode();
            if (OPERATION_SUCESS == errorCode)
            {
                flag = true;
            }
        }

        if (flag)
        {
            InMsg inPut = oOper.getInMsg();
            Part AID = inPut.getPart("AID");
            // The AID is expected in the "SHELF-<id>" form built in convertPartValue, so "SHELF-3"
            // yields "3"; an AID without '-' throws ArrayIndexOutOfBoundsException.
            String subrackID = AID.getValue().split("-")[1];
            String subrackType = inPut.getPart("PROVTYPE").getValue();

            TESubrack tempSubrack = TESubrackFactory.getInstance()
                    .buildSubrack(subrackID, subrackType, "");
            tempSubrack.setSubrackName("");
            // The shelf type is derived from the PROVTYPE value, for example "SHELF8800T16" maps
            // to 1985.
            tempSubrack.setShelfType(returnShelfType(subrackType));
            TENE ne = TENEListUtils.getNEObj(neid);

            // The subrack is added to a cloned list, sorted, then set back on the element, so the
            // element's list is replaced as a whole rather than changed in place.
            Vector subrackList = ne.getClonedSubrackList();
            subrackList.add(tempSubrack);
            Collections.sort(subrackList);

            ne.setSubrackList(subrackList);
        }
        // Runs on both success and failure, and the bean's own filter list replaces the argument.
        super.handleMessage(neid, operationList, subfunc,
                getFilterErrorCodeList());
    }

    /**
     * Checks the names with exact matches in order, except SHELF8800T64E, which is compared
     * ignoring case; any name not listed is looked up in TESubrackTypes. A null name throws
     * NullPointerException.
     */
    public int returnShelfType(String subrackName)
    {
        if (subrackName.equals("SHELF6800A"))
        {
            return 136;
        }
        else if (subrackName.equals("SHELF8800I")
                || subrackName.equals("SHELF8800")
                || subrackName.equals("SHELF8800T32"))
        {
            return 2043;
        }
        else if (subrackName.equals("SHELF8800II")
                || subrackName.equals("SHELF8800T64"))
        {
            return 1975;
        }
        else if (subrackName.equals("SHELF8800T16"))
        {
            return 1985;
        }
        else if (subrackName.equals("SHELF8800T32E"))
        {
            return 2044;
        }
        else if (subrackName.equalsIgnoreCase("SHELF8800T64E"))
        {
            return 101;
        }
        else
        {
            return TESubrackTypes.getInstance().getTL1SubrackType(subrackName);
        }
    }
}
