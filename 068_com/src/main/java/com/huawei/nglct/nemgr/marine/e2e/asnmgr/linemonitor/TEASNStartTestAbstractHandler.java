/*
 * Prepares a line for an amplifier test. It first checks the user's right on the network element.
 * It then turns each requested line equipment entry into a parameter set for one amplifier,
 * removes all amplifiers from the line, and sends the built sets one by one. Every entry is
 * checked and built before anything is sent, so a missing equipment record or a repeated amplifier
 * address ends the call with nothing sent to the element. Subclasses call doBeforeStartTest and
 * decide what follows. userID, cmdID, senderProcIP, normalLogger, writeLog and dealOutputData come
 * from the inherited base.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNLineEqpmStructList;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr.TEASNEqpmAmp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr.TEASNLineEqpmUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNAbstractAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNAbstractDevPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLineEqpmPO;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

public abstract class TEASNStartTestAbstractHandler<AsnReq extends FStruct, AsnRsp extends FStruct>
        extends TEASNHandlerAbstractEx<AsnReq, AsnRsp>
{
    /**
     * Returns 0 when every amplifier was added. Otherwise it returns the value of writeLog, with a
     * fixed code for a failed check or with no argument when a send fails. A failing add leaves
     * the amplifiers added before it in place and skips the rest.
     */
    protected int doBeforeStartTest(int neID, int lineID, AsnASNLineEqpmStructList eqpmList)
    {
        // 1. 用户权限检查
        if (!TESecurityVerifyUtil.checkRight(neID, userID, cmdID))
        {
            return writeLog(1090615377);
        }

        List<TEASNLineEqpmPO> lineEqpms = TEASNLineEqpmUtil.createPoListFromAsnList(eqpmList);
        // Sorting by the PO's natural order fixes the order in which amplifiers are added later.
        Collections.sort(lineEqpms);

        // 2. 组装待下发的放大器参数
        Set<Integer> addList = new HashSet<Integer>();
        List<Datainterface> inList = new ArrayList<Datainterface>(lineEqpms.size());
        for (TEASNLineEqpmPO lineEqpm : lineEqpms)
        {
            TEASNEqpmAmp eqpmAmp = new TEASNEqpmAmp(lineEqpm.getEqpmType(),
                    lineEqpm.getEqpmID(),
                    lineEqpm.getAmpType(),
                    lineEqpm.getAmpID());
            // Both the amplifier record and its parent equipment record must exist; otherwise the
            // whole request is refused before any send.
            TEASNAbstractAmpPO subEqpm = (TEASNAbstractAmpPO) eqpmAmp.getSubEqpmPO();
            TEASNAbstractDevPO eqpm = eqpmAmp.getEqpmPO();
            if (null == subEqpm || null == eqpm)
            {
                return writeLog(1090615468);
            }

            Map<String, Object> inputMap = new HashMap<String, Object>();
            inputMap.put("neid", neID);
            inputMap.put("lineID", lineID);
            // Collecting addresses in a set lets the size check after the loop find two entries
            // that share an address.
            addList.add(Integer.valueOf(subEqpm.getAddr()));
            inputMap.put("address", subEqpm.getAddr());
            inputMap.put("vendor", 2);
            inputMap.put("eqpmType", lineEqpm.getEqpmType());
            // The version needs at least three dot-separated parts, e.g. "1.2.3" gives mainVer
            // "1", minVer "2" and microVer "3"; fewer parts throw ArrayIndexOutOfBoundsException.
            String[] ver = eqpm.getVersion().split("\\.");
            inputMap.put("mainVer", ver[0]);
            inputMap.put("minVer", ver[1]);
            inputMap.put("microVer", ver[2]);

            // Each conversion parameter is sent as a value scaled to thousandths and encoded in
            // 32-bit two's complement by getComplementCode.
            inputMap.put("conversParaA1", getComplementCode(subEqpm.getConversParaA1()));
            inputMap.put("conversParaA2", getComplementCode(subEqpm.getConversParaA2()));
            inputMap.put("conversParaB1", getComplementCode(subEqpm.getConversParaB1()));
            inputMap.put("conversParaB2", getComplementCode(subEqpm.getConversParaB2()));
            inputMap.put("conversParaC1", getComplementCode(subEqpm.getConversParaC1()));
            inputMap.put("conversParaC2", getComplementCode(subEqpm.getConversParaC2()));

            inputMap.put("conversParaA1Ret", getComplementCode(subEqpm.getConversParaA1Ret()));
            inputMap.put("conversParaA2Ret", getComplementCode(subEqpm.getConversParaA2Ret()));
            inputMap.put("conversParaB1Ret", getComplementCode(subEqpm.getConversParaB1Ret()));
            inputMap.put("conversParaB2Ret", getComplementCode(subEqpm.getConversParaB2Ret()));
            inputMap.put("conversParaC1Ret", getComplementCode(subEqpm.getConversParaC1Ret()));
            inputMap.put("conversParaC2Ret", getComplementCode(subEqpm.getConversParaC2Ret()));

            inputMap.put("modDepth", lineEqpm.getModDepth());

            inputMap.put("isLogFlag", 0);
            Datainterface din = TEMarineUtil.getDatainterface(inputMap);
            inList.add(din);
        }
        // A set smaller than the list means a repeated address, e.g. entries with addresses 5, 5
        // and 7 give a set of two, so the request is refused.
        if (lineEqpms.size() != addList.size())
        {
            return writeLog(1090615469);
        }

        // 3.1 开测试前需要先全部拆除放大器
        int retCode = delAllAmp(neID, lineID);
        if (0 != retCode)
        {
            normalLogger.error("delAllAmp failed,retCode->" + retCode);
            return writeLog();
        }

        // 3.2 再逐个下发放大器
        for (Datainterface in : inList)
        {
            retCode = addAmp(neID, in);
            if (0 != retCode)
            {
                normalLogger.error("addAmp failed,retCode->" + retCode);
                return writeLog();
            }
        }

        return 0;
    }

    /**
     * 下放大器
     */
    private int addAmp(int neID, Datainterface din)
    {
        // Runs sub-function 2181486 on the element with one amplifier's parameters; the result
        // code comes from dealOutputData on the reply.
        SubFunc subFunc = TEMarineUtil.getSubFunc(neID, 2181486);
        TENEExplorerBean bean = new TENEExplorerBean();
        Datainterface allData = bean.performBussinessProcess(neID, subFunc, din, null,
                String.valueOf(userID), senderProcIP);
        return dealOutputData(allData);
    }

    /**
     * 拆除所有放大器
     */
    private int delAllAmp(int neID, int lineID)
    {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("neid", neID);
        inputMap.put("lineID", lineID);
        // The line ID is sent with address 0 instead of a single amplifier's address.
        inputMap.put("address", 0);

        inputMap.put("isLogFlag", 0);
        Datainterface din = TEMarineUtil.getDatainterface(inputMap);

        SubFunc subFunc = TEMarineUtil.getSubFunc(neID, 2181487);

        TENEExplorerBean bean = new TENEExplorerBean();
        Datainterface allData = bean.performBussinessProcess(neID, subFunc, din, null,
                String.valueOf(userID), senderProcIP);

        return dealOutputData(allData);
    }

    /**
     * Converts a decimal string to an unsigned 32-bit pattern in thousandths; null, empty or blank
     * input gives 0.
     */
    private long getComplementCode(String conversPara)
    {
        if (null == conversPara || conversPara.trim().equals(""))
        {
            return 0;
        }
        long complementCode = 0;
        // The value is rounded to the nearest thousandth; a non-numeric string throws
        // NumberFormatException.
        long soundCode = Math.round(Double.parseDouble(conversPara) * 1000);
        if (soundCode < 0)
        {
            // Negative values wrap into the upper half of the 32-bit range: "-1.5" gives -1500,
            // then 4294967296 - 1500 = 4294965796, while "2.5" stays 2500.
            complementCode = (long) Math.pow(2, 32) + soundCode;
        }
        else
        {
            complementCode = soundCode;
        }

        return complementCode;

    }
}
