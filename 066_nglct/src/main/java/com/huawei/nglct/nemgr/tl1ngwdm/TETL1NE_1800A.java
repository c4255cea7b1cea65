/*
 * Queries the subracks of a TL1 NE model over TL1 and stores them on the NE. initNEData points the
 * NE at its TL1 description file, then queries NE info and starts timers. querySubrack chooses by
 * host version: older hosts get one synthetic subrack whose type comes from RTRV-SYS, and newer
 * hosts get one subrack per shelf returned by RTRV-EQPT with AID SHELF-ALL. Both paths store the
 * login code and error fields from the replies, and getSubrackType turns shelf-type text into the
 * numeric shelf type. queryCurSubrack and delCurSubrack drop a subrack the user was working on
 * from the NE's list.
 */
package com.huawei.nglct.nemgr.tl1ngwdm;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TENEImplInterface_TL1NE;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

 public class TETL1NE_1800A extends TETL1NE_TL1NGWDM
{

     @Override
     public void initNEData()
     {
         this.registerEvent();

         //添加tl1描述文件封装协议
         TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE)getNeImplInterface();
         // Set before the queries below; queryHasSubrack rebuilds it if it is still null, and
         // querySubrackType falls back to TETL1CommonUtil.TL1_DES_PATH.
         neImpl.setTL1_DES_PATH(TEGetFilePath.getFilePath(neImpl.getNeType(), neImpl.getHostVersion(), "conf" +File.separator + "tl1describ.xml"));

         this.queryNEInfo();
         this.setTimeTask();
         startNESysTimeTask();
     }

    //主机版本低于5.66.02.10的网元没有子框
    @Override
    public void querySubrack()
    {
        TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE)getNeImplInterface();
        // String.compareTo orders the version texts character by character, not number by number,
        // so a host version that sorts before the threshold string takes the no-subrack path.
        if (neImpl.getHostVersion().compareTo(StringUtil.concatStringWithDot("5", "66", "02", "10")) < 0)
        {
            queryNoSubrack();
        }
        else
        {
            queryHasSubrack();
        }
    }

    //网元没有子框，构造单个子框并通过RTRV-SYS查询子框类型
    public void queryNoSubrack()
    {
        Vector srList = new Vector();
        TESubrack sr = TESubrackFactory.getInstance().buildSubrack("1", "", "");
        // Returns "" when the RTRV-SYS send fails, and null when no SHELFTYPE part is found or an
        // exception occurs; getSubrackType maps both to -1.
        String subrackType =querySubrackType();
        // The lone subrack gets ID "1" and state "1" whatever the query returned.
        sr.setSubrackState("1");
        sr.setLogicSubrackType(subrackType);
        sr.setShelfType(getSubrackType(subrackType));
        srList.add(sr);

        this.setSubrackList(srList);
    }

    //通过RTRV-EQPT查询网元所有子框
    public void queryHasSubrack()
    {
        TL1Operation oper;
        ArrayList operList = new ArrayList();
        OperationResult result;
        OutMsg outMsg;
        try
        {
           
            TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE)getNeImplInterface();
            // The path may still be unset if initNEData has not run, so it is derived the same way
            // here; if it stays null the query stops without touching the subrack list.
            if(neImpl.getTL1_DES_PATH() == null) {
                neImpl.setTL1_DES_PATH(TEGetFilePath.getFilePath(neImpl.getNeType(), neImpl.getHostVersion(), "conf" +File.separator + "tl1describ.xml"));
            }
            if(neImpl.getTL1_DES_PATH() == null) {
                TELogFactory.getNormalLogger().error("TETL1NE_1800A.queryHasSubrack() fail!neType:" + neImpl.getNeType() + ",hostVersion:" + neImpl.getHostVersion());
                return;
            }
            
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.tl1ngwdm", neImpl.getTL1_DES_PATH());
            // One RTRV-EQPT operation covers all shelves; if definitions is null or any step
            // throws, operList stays empty and the method returns before sending.
            if (null != definitions)
            {
                oper = definitions.getTL1Operation("RTRV-EQPT");
                InMsg input = oper.getInMsg();
                
                input.getPart("AID").setValue("SHELF-ALL");
                operList.add(oper);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TETL1NE_1800A.queryHasSubrack() fail!", e);
        }

        if(operList.isEmpty()) {
            return ;
        }
        
        // Sends the single operation; on a non-zero retCode only the login code is stored and the
        // existing subrack list is kept.
        result = TETL1NECommMgr.getInstance().sendCommand(neID, operList, 20);

        /* 判断返回码 */
        if (result.retCode != 0)
        {
            /* 设置登录结果 */
            setLoginCode(result.retCode);

            TELogFactory.getNormalLogger().error(
                    "Query subrack fail, the errorCode is" + result.retCode);
            return;
        }

        // 如果操作成功，设置登录结果
        oper = (TL1Operation) operList.get(0);
        // Only the first reply message sets the login and error fields; parsing continues even
        // when its completion code is non-zero, and putRackToMap then filters each message by its
        // own error code.
        outMsg = oper.getOutMsg(0);

        if (outMsg.getFault().getCompletionCode() != 0)
        {
            /* 设置登录结果 */
            setLoginCode(outMsg.getFault().getCompletionCode());

            setErrorCode(outMsg.getFault().getErrCode());
            setErrorDes(outMsg.getFault().getErrDesc());
        }
        else
        {
            setLoginCode(0);
        }

        // Keyed by subrack ID, so two messages naming the same shelf leave only the later one.
        Map tempMap = new HashMap();
        int size = operList.size();
        for (int i = 0; i < size; i++)
        {
            oper = (TL1Operation) operList.get(i);
           
            OutMsg[] outputArr = oper.getOutMsg();

            putRackToMap(tempMap, outputArr);
        }

        Vector tempVec = new Vector();
        Iterator iter = tempMap.values().iterator();
        while (iter.hasNext())
        {
            tempVec.add(iter.next());
        }

        // Sorted by TESubrack's natural ordering before it replaces the NE's subrack list.
        Collections.sort(tempVec);

        setSubrackList(tempVec);
    }

    public String querySubrackType()
    {
        TL1Operation oper;
        ArrayList operList = new ArrayList();
        OperationResult result;
        OutMsg outMsg;
        try
        {
            TENEImplInterface_TL1NE neImpl = (TENEImplInterface_TL1NE)getNeImplInterface();

            String qxFilePath = neImpl.getTL1_DES_PATH();
            // Falls back to the shared TETL1CommonUtil.TL1_DES_PATH when this NE has no
            // description path yet; a null definitions object makes the next line throw, and the
            // catch turns that into a null return.
            qxFilePath = (qxFilePath == null) ? TETL1CommonUtil.TL1_DES_PATH
                    : qxFilePath;
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.tl1ngwdm",qxFilePath);

            oper = definitions.getTL1Operation("RTRV-SYS");
            operList.add(oper);

            result = TETL1NECommMgr.getInstance().sendCommand(neID, operList, 20);

            /* 判断返回码 */
            if (result.retCode != 0)
            {
                /* 设置登录结果 */
                setLoginCode(result.retCode);

                TELogFactory.getNormalLogger().error(
                        "Query subrackType fail, the errorCode is" + result.retCode);
                return "";
            }

            // 如果操作成功，设置登录结果
            oper = (TL1Operation) operList.get(0);
            outMsg = oper.getOutMsg(0);

            if (outMsg.getFault().getCompletionCode() != 0)
            {
                /* 设置登录结果 */
                setLoginCode(outMsg.getFault().getCompletionCode());

                setErrorCode(outMsg.getFault().getErrCode());
                setErrorDes(outMsg.getFault().getErrDesc());
            }
            else
            {
                setLoginCode(0);
            }

            int size = operList.size();
            for (int i = 0; i < size; i++)
            {
                oper = (TL1Operation) operList.get(i);
                OutMsg[] outputArr = oper.getOutMsg();
                
                // With a single operation i is 0, so only the first reply message is searched for
                // a SHELFTYPE part.
                HashMap hm = TETL1CommonUtil.getOutMsgPart(outputArr[i]);
                Part part = (Part)hm.get("SHELFTYPE");
                if(null != part) {
                    // Besides returning the text, sets the NE's own shelf type from it, e.g. "2U"
                    // gives 141.
                    setShelfType(getSubrackType(part.getValue()));
                    return part.getValue();
                }
            }
            return null;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TETL1NE_1800A.querySubrackType() fail!", e);
            return null;
        }
    }

    /**
     * Builds one subrack for each reply message whose error code is the empty string and puts it
     * into tempMap keyed by subrack ID; messages with any error code are skipped.
     */
    private void putRackToMap(Map tempMap, OutMsg[] outputArr)
    {
        for (int j = 0; j < outputArr.length; j++)
        {
            OutMsg out = outputArr[j];
            
            if ("".equals(out.getFault().getErrCode()))
            {
                HashMap partmap = TETL1CommonUtil.getOutMsgPart(out);
                Iterator it = partmap.entrySet().iterator();

                String subrackID = null;
                String logType = null;
                String phyType = null;
                String ficInfo = null;
                String subrackName = null;
                String barCode = null;

                while (it.hasNext())
                {
                    Map.Entry entry = (Map.Entry) it.next();
                    String name = (String) entry.getKey();
                    Part value = (Part) entry.getValue();
                    
                    if (name.equals("slotID"))
                    {
                        // The second '-'-separated field is the subrack ID, e.g. "SHELF-3" gives
                        // "3"; a value with no '-' leaves one field, and indexing [1] then throws.
                        String[] slotParts = value.getValue().split("-");

                        subrackID = slotParts[1];
                    }
                    else if (name.equals("PROVTYPE"))
                    {
                        logType = TETL1CommonUtil.isNull(value.getValue());
                    }
                    else if (name.equals("ACTTYPE"))
                    {
                        phyType = TETL1CommonUtil.isNull(value.getValue());
                    }
                    else if (name.equals("USERLBL"))
                    {
                        ficInfo = TETL1CommonUtil.isNull(value.getValue());
                    }
                    else if (name.equals("SHELFLBL"))
                    {
                        subrackName = TETL1CommonUtil.isNull(value.getValue());
                    }
                    else if (name.equals("BARCODE"))
                    {
                        barCode = TETL1CommonUtil.isNull(value.getValue());
                    }
                }

                // Entries without a slotID, or with a null or empty PROVTYPE, are dropped rather
                // than built.
                if(subrackID == null || logType == null || logType.isEmpty()) {
                    continue;
                }
                
                TESubrack tempSubrack = TESubrackFactory.getInstance().buildSubrack(subrackID, logType, "");
                // Its return value is discarded; the call sends another RTRV-SYS for each shelf
                // and so rewrites the login code, error fields and NE shelf type set earlier.
                querySubrackType();
                // Shelf type and physical subrack type both come from PROVTYPE; ACTTYPE is only
                // compared with it to decide the state.
                tempSubrack.setShelfType(getSubrackType(logType));
                tempSubrack.setFicInfo(ficInfo);
                tempSubrack.setSubrackName(subrackName);
                tempSubrack.setPhySubrackType(logType);
                // State "1" is set only when the actual type equals the provisioned one, and the
                // bar code is kept only in that state.
                if(phyType != null && phyType.equals(logType)) {
                    tempSubrack.setSubrackState("1");
                }
                if(null != barCode)
                {
                    if(tempSubrack.getSubrackState().equals("1")) {
                        tempSubrack.setBarCode(barCode);
                    }
                }
                
                tempMap.put(subrackID, tempSubrack);
            }
        }
    }

    private int getSubrackType(String subrackType)
    {
        // Only these three texts are recognised; anything else, including null or "", yields -1.
        int value = -1;

        if ("1U".equals(subrackType))
        {
            value = 140;
        }
        else if ("2U".equals(subrackType))
        {
            value = 141;
        }
        else if ("1U_AUTO_COOL".equals(subrackType))
        {
            value = 142;
        }

        return value;
    }

    /**
     * 查询当前用户操作子框，子框不存在时将其删除
     * 
     * @param aid 子框AID
     */
    protected void queryCurSubrack(String aid)
    {
        // aids[1] is the subrack part of the parsed AID; boards are queried afterwards whether or
        // not the subrack was removed.
        String[] aids = TETL1CommonUtil.parseAID(aid, neID);

        if (!isExistSubrack(aids[1]))
        {
            // 此子框不在网元子框列表中则删除此子框
            delCurSubrack(aid);
        }

        TENE ne = TENEListUtils.getNEObj(neID);

        ne.queryBoard();
    }

    /**
     * 删除当前用户操作子框
     * 
     * @param aid 子框AID
     */
    protected void delCurSubrack(String aid)
    {
        String[] aids = TETL1CommonUtil.parseAID(aid, neID);

        TENE ne = TENEListUtils.getNEObj(neID);
        Vector subrackList = ne.getClonedSubrackList();

        // Walks backwards so that removing an element does not shift the indices still to be
        // visited; every subrack with the matching ID is removed.
        for (int i = subrackList.size() - 1; i >= 0; i--)
        {
            TESubrack sigleSubrack = (TESubrack) subrackList.get(i);

            if (sigleSubrack.getSubrackID().equals(aids[1]))
            {
                subrackList.remove(i);

            }
        }

        ne.setSubrackList(subrackList);
    }
}
