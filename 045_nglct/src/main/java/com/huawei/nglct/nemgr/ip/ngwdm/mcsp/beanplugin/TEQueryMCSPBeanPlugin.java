/*
 * Reconciles the local MCSP records of one board with the result of an MCSP query.
 * doAfterSendMessage first collects each successful NSCMD_ETHN_GET_MCSP output into moTemp, keyed
 * by protocol path, then loads all stored records for the board. Stored records missing from the
 * query are deleted, differing ones are updated from the query, equal ones are left alone, and the
 * queried paths still in moTemp are created. Matched entries are removed from moTemp during the
 * first loop, so what remains afterwards is exactly the paths the database lacks.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mcsp.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.mcsp.db.TEMCSPDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherMCSPMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryMCSPBeanPlugin extends TEBeanPlugin
{
    private Map<Integer, TEEtherMCSPMOPO> moTemp = new HashMap<Integer, TEEtherMCSPMOPO>();
    private static final String NO_RESULT = "-1";
    private static final int INT_DEFAULT_VALUE = -1;
    
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        // board keeps NO_RESULT unless a GET operation is seen; with several GET operations the
        // slotid of the last one is used.
        String board = NO_RESULT;
        for (Operation oper : operationList)
        {
            operName = oper.getName();
            if ("NSCMD_ETHN_GET_MCSP".equals(operName))
            {
                board = TEBeanPluginUtil.getInputPartValueStr(oper, "slotid", "");
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleOutputResult(neid, oper, tempErrRet);
                if (0 != tempErrRet.getResult())
                {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        // The database is left untouched when no GET operation was seen or any operation failed,
        // so a failed query never deletes stored records.
        if (NO_RESULT.equals(board) || 0 != errRet.getResult())
        {
            return errRet;
        }

        List<TEEtherMCSPMOPO> dbMORes = TEMCSPDbMgr.getAllEtherMCSPMOFromDB(neid, Integer.parseInt(board), errRet);

        for (TEEtherMCSPMOPO dbmo : dbMORes)
        {
            int pathID = dbmo.getPathID();
            TEEtherMCSPMOPO queryMo = moTemp.get(pathID);

            // A stored path missing from the query result is deleted; otherwise the queried object
            // is compared with the stored one through TEEtherMCSPMOPO.equals.
            if (null == queryMo)
            {
                TEMCSPDbMgr.delMCSPMOToDB(neid, dbmo, errRet);
            }
            else if (!queryMo.equals(dbmo))
            {
                TEMCSPDbMgr.createOrUpdateEtherMCSPMOToDB(neid, queryMo, errRet, true);
                // Matched entries, updated or unchanged, are removed so that the loop below
                // creates only the paths not yet in the DB.
                moTemp.remove(pathID);
            }
            else
            {
                moTemp.remove(pathID);
            }
        }
        for (TEEtherMCSPMOPO queryMO : moTemp.values())
        {
            // Remaining entries are paths the device reported but the database lacks; updateFlag
            // false creates them.
            TEMCSPDbMgr.createOrUpdateEtherMCSPMOToDB(neid, queryMO, errRet, false);
        }
        return errRet;
    }

    private void handleOutputResult(int neID, Operation oper, TEErrInfoReturn errRet)
    {
        if (0 == oper.getOutput().length)
        {
            return;
        }
        List<Output> opRes = Arrays.asList(oper.getOutput());
        constructOutputResToMoList(opRes);
    }

    private void constructOutputResToMoList(List<Output> opRes)
    {
        for (Output op : opRes)
        {
            if (!isOpSucceed(op))
            {
                continue;
            }
            String pathID = NO_RESULT;
            // Outputs without a protocolpath part, or with an empty value, are skipped because the
            // path is the map key.
            if (op.getPart("protocolpath") == null || "".equals(op.getPart("protocolpath").getValue()))
            {
                pathID = NO_RESULT;
            }
            else
            {
                pathID = op.getPart("protocolpath").getValue();
            }
            if (NO_RESULT.equals(pathID))
            {
                continue;
            }
            int id = Integer.parseInt(pathID);
            // Several outputs for the same path merge into one object, e.g. one carrying subcard 2
            // and another carrying hellointerval 10 yield a record with both.
            TEEtherMCSPMOPO mo = constructMO(moTemp.get(id), op);
            moTemp.put(id, mo);
        }
    }

    private boolean isOpSucceed(Output op)
    {
        // An output counts as successful only if it has at least one fault entry and the first
        // fault code is the string 0; an output with no faults is skipped.
        if (0 == op.getFaultCount())
        {
            return false;
        }
        if (!"0".equals(op.getFault(0).getCode()))
        {
            return false;
        }
        return true;
    }

    private TEEtherMCSPMOPO constructMO(TEEtherMCSPMOPO moObj, Output op)
    {
        TEEtherMCSPMOPO mo;
        if (null == moObj)
        {
            mo = new TEEtherMCSPMOPO();
        }
        else
        {
            mo = moObj;
        }
        int slotid = TEBeanPluginUtil.getOutputPartValueInt(op, "slotid", INT_DEFAULT_VALUE);
        int protocolpath = TEBeanPluginUtil.getOutputPartValueInt(op, "protocolpath", INT_DEFAULT_VALUE);
        int subcard = TEBeanPluginUtil.getOutputPartValueInt(op, "subcard", INT_DEFAULT_VALUE);
        int hellointerval = TEBeanPluginUtil.getOutputPartValueInt(op, "hellointerval", INT_DEFAULT_VALUE);
        int portlist = TEBeanPluginUtil.getOutputPartValueInt(op, "portlist", INT_DEFAULT_VALUE);
        // -1 marks a part absent from the output, so only parts that are present overwrite the
        // object's fields; any other value, including 0, is stored.
        if (INT_DEFAULT_VALUE != slotid)
        {
            mo.setBoard(slotid);
        }
        if (INT_DEFAULT_VALUE != protocolpath)
        {
            mo.setPathID(protocolpath);
        }
        if (INT_DEFAULT_VALUE != subcard)
        {
            mo.setSubCard(subcard);
        }
        if (INT_DEFAULT_VALUE != hellointerval)
        {
            mo.setHelloInterval(hellointerval);
        }
        if (INT_DEFAULT_VALUE != portlist)
        {
            mo.setPortID(portlist);
        }
        return mo;
    }
}
