/*
 * Builds and sends the TL1 commands that start a PRBS test on a network element, then records the
 * started test in the shared PRBS cache. Each command's name gets the MODE2 suffix, and its parts
 * are filled from row 0 of the input parameters. When the element supports direction, a DIR part
 * is also added to each command. After the superclass handles the reply, a reply with no command
 * faults leads to a TEPRBSData entry with test state 1. That entry is keyed by port name so that
 * the stop bean can find it later.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.ngwdm_pub.TETL1SimpleAID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSCache;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSData;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSUtility;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TEPRBSStartBean extends TETL1NEExplorerBean
{
    public static String DIRECTION_PARAMETER_NAME = "DIR";

    public static String DIRECTION_INSERT_TOKEN = "DUR";

    public TEPRBSStartBean()
    {
        // Set in the constructor, before any processing, so the superclass also queries the AID
        // and its type.
        this.bQueryAidAndType = true;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipaddress)
    {
        // 初始化时区和时间类
        TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getNETimeZone();

        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipaddress);
    }

    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        try
        {
            // Any exception while parsing the definitions or converting is logged, and null is
            // returned instead of a list.
            TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            return convertToTL1Operation(neid, subFunc, inputData,
                    tl1definitions, null);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    public ArrayList<TL1Operation> convertToTL1Operation(int neid, SubFunc subFunc,
            Datainterface inputData, TL1Definitions tl1Definitions,
            ArrayList tl1OperNameList)
    {
        ArrayList<TL1Operation> operationList = super.convertToTL1Operation(
                subFunc, inputData, tl1Definitions, tl1OperNameList);

        // Without direction support, the superclass operations are returned unchanged.
        if (TETL1CommonUtil.validateNESupportDirection(neid))
        {
            TL1Operation currentOperation = null;
            DataBlock firstBlock = null;
            int insertedIndex = 0;

            for (int index = 0; index < operationList.size(); index++)
            {
                currentOperation = operationList.get(index);
                // Only the first data block of each command's input message receives the DIR part.
                firstBlock = currentOperation.getInMsg().getMsgBlock().getDataBlock()[0];
                insertedIndex = findInsertedIndex(firstBlock);
                // For example, parts AID, TSTMOD, DUR, INTERVAL give index 2, so DIR is added at
                // DUR's position; with no DUR part the index is 0.
                firstBlock.addPart(insertedIndex, getDirectionPart());
            }
        }

        return operationList;
    }

    private Part getDirectionPart()
    {
        // Stays empty when row 0 of the input has no DIR parameter or its value is null, so a DIR
        // part is always produced.
        String directionValue = "";

        Param directionParam = inputData.getBussinessParams().getRowParams(0).getParam(DIRECTION_PARAMETER_NAME);
        if (directionParam != null && directionParam.getValue() != null)
        {
            directionValue = directionParam.getValue();
        }

        Part directionPart = new Part();
        directionPart.setName(DIRECTION_PARAMETER_NAME);
        directionPart.setValue(directionValue);

        return directionPart;
    }

    private int findInsertedIndex(DataBlock currentDataBlock)
    {
        Part currentPart = null;
        int insertedIndex = 0;

        Part[] totalParts = currentDataBlock.getPart();

        for (int index = 0; index < totalParts.length; index++)
        {
            currentPart = totalParts[index];
            // The first match wins, and the name check is case-sensitive, unlike the checks in
            // convertPartValue.
            if (currentPart.getName().equals(DIRECTION_INSERT_TOKEN))
            {
                insertedIndex = index;
                break;
            }
        }

        return insertedIndex;
    }

    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {

        String mod2 = (String) rowparams.getParam("MODE2").getValue();
        String cmdname = tl1Operation.getName();
        // An empty MODE2 leaves the command name unchanged; for example, a command named X with
        // MODE2 "M" becomes "X-M".
        if (!mod2.equals(""))
        {
            tl1Operation.setName(cmdname + "-" + mod2);
        }

        tl1Operation.setMod2(mod2);

        // Stores the mode for the rest of the PRBS code; the stop bean's changeMod2 does not do
        // this.
        TEPRBSUtility.setCurrentTestMod2(mod2);
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // The superclass conversion is not called here, and true is returned for every part; parts
        // with other names keep their values.
        boolean flag = true;

        if (part.getName().equalsIgnoreCase("AID"))
        {
            String AID = (String) rowparams.getParam("AID").getValue();
            part.setValue(AID);
        }
        else if (part.getName().equalsIgnoreCase("TSTSIG"))
        {
            part.setValue(null);
        }
        else if (part.getName().equalsIgnoreCase("DUR"))
        {
            part.setValue((String) rowparams.getParam("DUR").getValue());
        }
        else if (part.getName().equalsIgnoreCase("INTERVAL"))
        {
            part.setValue((String) rowparams.getParam("INTERVAL").getValue());
        }
        else if (part.getName().equalsIgnoreCase("RI"))
        {
            // RI is filled from the INTERVAL parameter, not from a parameter named RI.
            part.setValue((String) rowparams.getParam("INTERVAL").getValue());
        }
        else if (part.getName().equalsIgnoreCase("TSTMOD"))
        {
            String testMode = (String) rowparams.getParam("TSTMOD").getValue();
            TENE ne = TENEListUtils.getNEObj(neid);
            // TSTMOD is filled in two cases: the element type is not 0x42 and isNewNeVersion
            // accepts it, or supportPRBSTstMode1800 accepts it. Otherwise, or when the mode is
            // "NONE", the part keeps whatever value it already had.
            if ((ne.getNEType() != 0x42
                    && TETL1CommonUtil.isNewNeVersion(ne.getNEType(), ne.getHostVersion()))
                    || supportPRBSTstMode1800(ne.getNEType(), ne.getHostVersion()))
            {
                if (!testMode.equals("NONE"))
                {
                    part.setValue(testMode);
                }
            }
        }

        return flag;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subFunc, ArrayList filterErrorCodeList)
    {
        // The superclass gets a shallow copy, so changes it makes to the list's structure leave
        // operationList as it was; element 0 is still the same operation object.
        super.handleMessage(neid, (ArrayList) operationList.clone(), subFunc,
                filterErrorCodeList);

        TL1Operation tl1operation = (TL1Operation) operationList.get(0);
        // Any command fault on the first operation means nothing is cached.
        if (tl1operation.getCmdFaultList().isEmpty())
        {
            handleData(inputData, tl1operation);
        }
    }

    private void handleData(Datainterface inputData, TL1Operation tl1operation)
    {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);

        Param para = rowpara.getParam("AID");
        String aid = para.getValue();

        TETL1SimpleAID sAid = new TETL1SimpleAID(aid, neid);
        int slotid = sAid.getNmSlotID();
        int portid = sAid.getPortID();
        // The path depends on the operation's MODE2 as well as the AID.
        int path = sAid.getNmPath(tl1operation.getMod2());

        para = rowpara.getParam("DUR");
        // DUR is read twice: as a unit code and as a number. A non-numeric DUR leaves the sum
        // time at 0, and numbers map to unit code 3.
        int timeunit = getIntegerTimeUnit(para);
        int sumTime = 0;
        try
        {
            sumTime = Integer.parseInt(para.getValue());
        }
        catch (NumberFormatException e)
        {
            sumTime = 0;
        }

        para = rowpara.getParam("INTERVAL");
        // Unlike DUR, a non-numeric INTERVAL is not caught, and the NumberFormatException leaves
        // this method.
        int testtime = Integer.parseInt(para.getValue());

        para = rowpara.getParam("isaccu");
        int isaccu = 1;

        // 获取当前使用的测试模式
        para = rowpara.getParam("TSTMOD");
        String testMode = para.getValue();

        TEPRBSData testdata = new TEPRBSData();
        testdata.setNeid(neid);
        testdata.setSlotid(slotid);
        testdata.setPortid(portid);
        testdata.setPath(path);
        testdata.setTimeUnit(timeunit);
        testdata.setTesttime(testtime);
        testdata.setStartTime(0L);
        testdata.setAccumulation(isaccu);
        // State 1 marks the test as running; TEPRBSStopBean sets the same cached object to 0.
        testdata.setTeststate(1);
        testdata.setTestMode(testMode);
        testdata.setSumTime(sumTime);

        // The key is built from the same neid, AID and mode inputs that the stop bean uses, so
        // both beans reach the same cache entry.
        String hashvalue = TEPRBSUtility.getPortNameFormAid(neid, aid,
                tl1operation.getMod2());
        TEPRBSCache.getInstance().addCahce(hashvalue, testdata);
    }

    /**
     * 将页面输入的PRBS测试时间单位转换成整型
     */
    private int getIntegerTimeUnit(Param para)
    {
        // "SHORT" maps to 1 and "LONG" to 2; the check is case-sensitive, so "short" or a numeric
        // duration maps to 3.
        int renvar = 0;
        String varunit = para.getValue();
        if (varunit.equals("SHORT"))
        {
            renvar = 1;
        }
        else if (varunit.equals("LONG"))
        {
            renvar = 2;
        }
        else
        {
            renvar = 3;
        }

        return renvar;
    }
    
    private boolean supportPRBSTstMode1800(int neType, String version)
    {
        if (version == null || version.isEmpty())
        {
            return false;
        }
        
        // Uses String.compareTo, so versions are ordered character by character, not numerically,
        // and a version equal to the constant returns false.
        return (neType == 0x42 && version.compareTo(TETL1CommonUtil.NEWNEVERSION_1800NA) > 0);
    }
}
