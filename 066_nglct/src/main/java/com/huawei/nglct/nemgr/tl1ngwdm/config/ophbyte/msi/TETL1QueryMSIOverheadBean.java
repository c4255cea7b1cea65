/*
 * Queries MSI overhead settings over TL1 and turns the replies into rows. getTL1Operation clones
 * the parent's first operation once for each input row that has no path, using that row's port AID
 * and mode2. It also clones it once for each path number collected from rows that carry one,
 * building the AID from the slot, the port and a translated path. The mod2 chosen for each
 * operation is stored as its Mod1, which convertParamValue reads back for the mode2, path and
 * pathnum columns, so handleRowData passes the operation through to it. Reply parts become columns
 * such as MSI values and state, with convertNMStr rewriting separator characters.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.msi;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.ngwdm_pub.TETL1SimpleAID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 该类用于实现查询MSI开销配置的功能
 * 
 */
public class TETL1QueryMSIOverheadBean extends TETL1NEExplorerBean
{
    /**
     * Read from the first input row's slotid in getTL1Operation; -1 means it was missing or not a
     * number.
     */
    private int slotID = -1;

    /**
     * Path numbers collected from rows that carry "path". It is a field and is cleared before each
     * query's rows are read, so only the current call's paths are kept.
     */
    private List<Integer> pathList = new ArrayList<Integer>();

    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList<TL1Operation> operList = super.getTL1Operation(neid, subFunc, inputData, memeryData);
        // A null or empty parent result is passed back untouched, so no per-row operations are
        // built.
        if (operList == null || operList.isEmpty())
        {
            return operList;
        }
        else
        {
            // Slot and port both come from the first input row only; if either cannot be resolved
            // to an id, the method returns null instead of a list.
            this.slotID = getRowParamValue(inputData, "slotid");
            String portAid = inputData.getBussinessParams().getRowParams(0).getParam("port").getValue();
            int portid = TETL1CommonUtil.getPortIDFromAID(portAid, neid);
            if (slotID == -1 || portid == -1)
            {
                return null;
            }
            TL1Operation oper = operList.get(0);
            ArrayList<TL1Operation> tmpList = new ArrayList<TL1Operation>();
            this.pathList.clear();
            int count = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < count; i++)
            {
                RowParams rowParam = inputData.getBussinessParams().getRowParams(i);
                if (rowParam.getParam("path") == null)
                {
                    // 组成OTU的AID
                    TL1Operation curoper = (TL1Operation) oper.clone();
                    String aid = rowParam.getParam("port").getValue();
                    String mode2 = rowParam.getParam("mode2").getValue();
                    curoper.setMod1(mode2);
                    curoper.getInMsg().getStagBlock().getAID().getPart(0).setValue(aid);
                    tmpList.add(curoper);
                }
                else
                {
                    // 组成OTUX和ODUX的AID
                    String pathStr = rowParam.getParam("path").getValue();
                    TEStringUtils.strToNumList(pathStr, this.pathList);
                }
            }
            if (oper != null)
            {
                for (int path : this.pathList)
                {
                    TL1Operation curoper = (TL1Operation) oper.clone();
                    int pathid = path;
                    // OTUX和ODUX的通道号需要经过转化
                    int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
                    if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(bdType))
                    {
                        pathid = TEOTNModelDataMgr.getNePath(neid, slotID, path);
                    }
                    // The mod2 looked up for the board and path becomes the operation's Mod1,
                    // which the reply conversion later reads.
                    String mode2 = TETL1AIDTranslateRuleMgr.getInstance().getCurMod2(bdType, String.valueOf(pathid));
                    curoper.setMod1(mode2);
                    String aid = TETL1CommonUtil.combineAID(neid, slotID, portid, pathid, bdType);
                    curoper.getInMsg().getStagBlock().getAID().getPart(0).setValue(aid);
                    tmpList.add(curoper);
                }
            }
            return tmpList;
        }
    }

    /**
     * Parses the named parameter of the first input row as an int. Any exception, including a
     * missing row parameter or non-numeric text, is logged and yields -1.
     */
    private int getRowParamValue(Datainterface inputData, String paramName)
    {
        int value = -1;
        try
        {
            value = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(paramName).getValue());
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("parse input param error. paramName = " + paramName);
        }
        return value;
    }

    /**
     * Overrides row building so that the TL1 operation reaches convertParamValue. Each output
     * column of the subfunction starts empty and takes the neid if it is named neid. It is then
     * overwritten by an input part of the same name when one exists, and converted. The row gets
     * its params and the parent's return params only when at least one column survived. Otherwise,
     * as when the reply is filtered, false is returned and nothing is added.
     */
    protected boolean handleRowData(int neid, SubFunc subfunc, RowParams rowparams, InMsg input, OutMsg output, TL1Operation tl1operation)
    {
        Part tmpPart = null;
        HashMap partmap = this.getOutMsgPartMap(output);
        if (this.isFilterRowData(partmap))
        {
            return false;
        }
        Param param = null;
        List paramList = new ArrayList();
        Param newParam = null;
        int len = subfunc.getOutput().getParamCount();
        for (int col = 0; col < len; col++)
        {
            param = new Param(subfunc.getOutput().getParam(col).getName(), "");
            if ("neid".equalsIgnoreCase(param.getName()))
            {
                param.setValue(String.valueOf(neid));
            }
            if (null != input)
            {
                tmpPart = input.getPart(param.getName());
            }
            // Because an input part wins over the neid value, a part named neid in the input
            // replaces it.
            if (null != tmpPart)
            {
                param.setValue(tmpPart.getValue());
            }
            newParam = this.convertParamValue(param, partmap, tl1operation);
            if (newParam != null)
            {
                paramList.add(newParam);
            }
        }
        int len1 = paramList.size();
        if (len1 != 0)
        {
            for (int j = 0; j < len1; j++)
            {
                rowparams.addParam((Param) paramList.get(j));
            }
            TETL1DataConverter.addReturnParam(neid, rowparams);
            return true;
        }
        return false;
    }

    /**
     * Each handled column returns right after being set; names not matched here go to the parent's
     * two-argument conversion, without the operation.
     */
    protected Param convertParamValue(Param oldParam, HashMap partmap, TL1Operation tl1operation)
    {
        // The mode2 column falls back to "ODUN" when the reply has no AID or the operation's Mod1
        // is null or empty.
        if (oldParam.getName().equalsIgnoreCase("mode2"))
        {
            Part part = (Part) partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                String mode2 = tl1operation.getMod1();
                if (mode2 != null && !mode2.isEmpty())
                {
                    oldParam.setValue(mode2);
                }
                else
                {
                    oldParam.setValue("ODUN");
                }
            }
            else
            {
                oldParam.setValue("ODUN");
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("port"))
        {
            Part part = (Part) partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("path"))
        {
            Part part = (Part) partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                String mode2 = tl1operation.getMod1();
                // A null Mod1 is replaced by an empty string because getPathName calls string
                // methods on it.
                if (mode2 == null)
                {
                    mode2 = "";
                }
                String objectValue = getPathName(this.neid, part.getValue(), mode2);
                oldParam.setValue(objectValue);
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("pathnum"))
        {
            Part part = (Part) partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                String mode2 = tl1operation.getMod1();
                if (mode2 == null)
                {
                    mode2 = "";
                }
                // pathnum is the NM path number decoded from the reply AID for this mod2.
                TETL1SimpleAID sAid = new TETL1SimpleAID(part.getValue(), this.neid);
                int pathnum = sAid.getNmPath(mode2);
                oldParam.setValue(String.valueOf(pathnum));
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }

        // The three MSI time-slot columns come from MSITS, EXPMSITS and INCMSITS and pass through
        // convertNMStr; a missing part gives an empty string.
        if (oldParam.getName().equalsIgnoreCase("stmsi_value"))
        {
            Part part = (Part) partmap.get("MSITS");
            if (part != null && part.getValue() != null)
            {
                oldParam.setValue(convertNMStr(part.getValue()));
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        // The number column takes the first of MSI, EXPMSI and INCMSI that has a value, so at most
        // one of them is used.
        if (oldParam.getName().equalsIgnoreCase("number"))
        {
            Part part = (Part) partmap.get("MSI");
            if (part == null || part.getValue() == null)
            {
                part = (Part) partmap.get("EXPMSI");
                if (part == null || part.getValue() == null)
                {
                    part = (Part) partmap.get("INCMSI");
                }
            }
            if (part != null && part.getValue() != null)
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("srmsi_value"))
        {
            Part part = (Part) partmap.get("EXPMSITS");
            if (part != null && part.getValue() != null)
            {
                oldParam.setValue(convertNMStr(part.getValue()));
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("rmsi_value"))
        {
            Part part = (Part) partmap.get("INCMSITS");
            if (part != null && part.getValue() != null)
            {
                oldParam.setValue(convertNMStr(part.getValue()));
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        // State is PST, with ",SST" appended only when SST is present and non-empty. For example,
        // PST "a" and SST "b" give "a,b", and no PST gives an empty value.
        if (oldParam.getName().equalsIgnoreCase("statevalue"))
        {
            Part pstpart = (Part) partmap.get("PST");
            Part sstpart = (Part) partmap.get("SST");
            if (pstpart != null && pstpart.getValue() != null)
            {
                String pst = pstpart.getValue();
                if (sstpart != null && sstpart.getValue() != null && !sstpart.getValue().isEmpty())
                {
                    pst += ("," + sstpart.getValue());
                }
                oldParam.setValue(pst);
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        return super.convertParamValue(oldParam, partmap);
    }

    /**
     * Builds the display name of a path: the port name from the AID's prefix, NM slot and port,
     * then a path suffix. The suffix is the OTN show path on a simple board with a FAC prefix, a
     * positive path and a mod2 that contains OTU or ODU or equals OCH. Otherwise "-mod2" is added
     * when mod2 is non-empty and "-path" when path is positive. Example: port name P, mod2 ODU1
     * and path 2 on another board give "P-ODU1-2"; an empty mod2 and path 0 give just "P".
     */
    private String getPathName(int neID, String AID, String mode2)
    {
        TETL1SimpleAID sAid = new TETL1SimpleAID(AID, neID);
        String aidPref = sAid.getAidPre();
        int slot = sAid.getNmSlotID();
        int port = sAid.getPortID();
        int path = sAid.getNmPath(mode2);
        StringBuffer buffer = new StringBuffer();
        String portName = TETL1CommonUtil.getPortNameFromNEPort(aidPref, Integer.valueOf(slot), port, neID);
        buffer.append(portName);
        // The OTU and ODU checks are case-sensitive, while OCH is compared ignoring case.
        if ((mode2.indexOf("OTU") != -1 || mode2.indexOf("ODU") != -1 || mode2
            .equalsIgnoreCase("OCH"))
            && sAid.isSimplesBoard()
            && sAid.getAidPre().equalsIgnoreCase("FAC") && path > 0)
        {
            buffer.append("-");
            String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(path);
            buffer.append(showPath);
        }
        else
        {
            if (!mode2.equals(""))
            {
                buffer.append("-");
                buffer.append(mode2);
            }
            if (path > 0)
            {
                buffer.append("-");
                buffer.append(path);
            }
        }
        return buffer.toString();
    }

    /**
     * Replaces "&&" with "-" before replacing single "&" with ","; the order matters, since
     * reversing it would turn "&&" into ",,". Example: "1&&3&5" becomes "1-3,5".
     */
    private String convertNMStr(String nestr)
    {
        String tmpStr = nestr.replaceAll("&&", "-");
        return tmpStr.replaceAll("&", ",");
    }
}
