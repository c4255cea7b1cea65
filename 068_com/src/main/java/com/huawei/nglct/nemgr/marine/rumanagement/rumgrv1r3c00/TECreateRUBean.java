/*
 * Creates a new RU record or updates an existing one from the first business row of the input,
 * then sets the result message and may write an operation log. performBussinessProcess stores the
 * call context in inherited fields and reads the row's "modify" flag through isModify. It then
 * builds the record through getNewRUPO and passes it to updateRUInfo or createRUInfo on a new
 * TERUDataFileOperService. getNewRUPO loads the stored record on modify, fills the device fields
 * unless "ismodifyline" is present, and rebuilds the bond lines from "bindLines", with one
 * status-0 DT entry per line. The built record stays in ruPO, so getDetailStr can include its MAC,
 * type, pressure and bond lines in the log text.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUDTPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TECreateRUBean extends TENEExplorerBean
{   
    //inputData下标参数值
    private static final int SNKNEID_INDEX = 6; //邻接子NEid
    /**
     * Positions of fields within one comma-separated bindLines entry; setBondLine also reads field
     * 0 as the line id and field 1 as the source NE id, so each entry needs at least 15 fields.
     */
    private static final int RU_CONTROLPOINT_INDEX = 12; //RU侧控制点
    private static final int COMMANDCODE_INDEX = 13; //RU侧级联链路上的级联链路指令码
    private static final int STATUS_INDEX = 14; //激活状态
    /**
     * 记录RUPO值用于日志记录
     */
    protected TEMarineRUPO ruPO;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {   
        try
        {
            // isModify and getNewRUPO read these inherited fields rather than their arguments, so
            // they must be assigned before either is called.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // outputData is created before the first call that can throw, so the catch block
            // always has an object to put the error message on.
            this.outputData = new Datainterface();
            this.modifyInputParams();
            
            TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
            
            int resultCode = 0;
            boolean isModify = this.isModify();
            // The record is kept in the field, not a local, because getDetailStr reads it when the
            // log text is built.
            ruPO = this.getNewRUPO(isModify, ruDataOperService);
            //如果是修改
            if (isModify)
            {
                //修改操作
                resultCode = ruDataOperService.updateRUInfo(this.ruPO);
            }
            else
            {
                //新增操作
                resultCode = ruDataOperService.createRUInfo(this.ruPO);
            }
            // Both branches map the service's code to the message through the same lookup,
            // whatever the code is.
            this.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(resultCode));

            //获取业务参数列表
            Param logFlagParam = inputData.getBussinessParams().getRowParams(0)
                    .getParam("isLogFlag");
            // Only an explicit "0" turns logging off; an absent param or any other value leaves
            // the inherited isLogFlag unchanged.
            if (logFlagParam != null && "0".equals(logFlagParam.getValue()))
            {
                isLogFlag = false;
            }

            if (isLogFlag && this.isNeedOperationlog())
            {
                super.writeLog(neid, subfunc, inputData, user, ipAddress,
                        outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            // Any exception, including a parse failure in the input, becomes the message for code
            // 2, and no operation log is written.
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        // Runs even after an exception, so NE id params are always set on the returned output.
        this.setNeIdParams();
        return this.outputData;
    }
    
    /**
     * 是否修改
     * @return
     */
    private boolean isModify()
    {
        // Only the first row counts: "modify" equal to "1" means update; an absent param, "0",
        // "true" or no rows at all mean create.
        boolean isModify = false;
        //如果inputData为空，直接返回false
        if(null == inputData || null == inputData.getBussinessParams() || 0 == inputData.getBussinessParams().getRowParamsCount())
        {
            return isModify;
        }
        
        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
        RowParams row = rowList.get(0);
        Param param = row.getParam("modify");
        if(null != param && "1".equals(param.getValue()))
        {
            isModify = true;
        }
        return isModify;
    }
    /**
     * 新建或修改时，获取RUPO
     * @return
     */
    private TEMarineRUPO getNewRUPO(boolean isModify, final TERUDataFileOperService ruDataOperService)
    {
        // With no rows, or with no "runame" in the first row, a blank record is returned and
        // passed to the service unchanged.
        TEMarineRUPO tmpRUPO = new TEMarineRUPO();
        //如果inputData为空，直接返回
        if(null == inputData || null == inputData.getBussinessParams() || 0 == inputData.getBussinessParams().getRowParamsCount())
        {
            return tmpRUPO;
        }
        
        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
        RowParams row = rowList.get(0);
        Param param = row.getParam("runame");
        if(param == null)
        {
            return tmpRUPO;
        }
        
        // On modify this is the stored record, or a blank one if the lookup finds nothing; on
        // create it is a new record carrying only the name.
        tmpRUPO = getTeMarineRUPO(isModify, ruDataOperService, row, param);
        
        //检查是否有参数ismodifyline,如果有，说明仅仅修改了级联链路，其他修改无效
        Param modifylineflag = row.getParam("ismodifyline");
        // Only the presence of "ismodifyline" matters, not its value; when present, the fields
        // below keep the values loaded from the stored record.
        boolean modifyLineOnly = null == modifylineflag ? false : true;
        
        if(!modifyLineOnly)
        {
            param = row.getParam("type");
            // Absent params fall back to type 0, an empty MAC address and pressure 28.
            tmpRUPO.setType(param == null ? 0 : Integer.parseInt(param.getValue()));
            
            param = row.getParam("macaddr");
            tmpRUPO.setMacAddr(param == null ? "" : param.getValue());
            
            param = row.getParam("pressure");
            tmpRUPO.setPressure(param == null ? 28 : Integer.parseInt(param.getValue()));
            
            param = row.getParam("fpname");
            tmpRUPO.setFpName(param.getValue());
        
            param = row.getParam("ruversion");
            tmpRUPO.setRuVersion(param.getValue());
            
            param = row.getParam("remarks");
            tmpRUPO.setRemarks(param.getValue());
        }
        
        // The bond list is always replaced with a new set; when "bindLines" is absent the set is
        // empty, so a modify without it leaves the record with no bond lines.
        Set<TEMarineRUBondLinePO> bondLineSet = new HashSet<TEMarineRUBondLinePO>();
        param = row.getParam("bindLines");
        if (null != param)
        {                    
            setBondLine(param, bondLineSet);
        }
        tmpRUPO.setBondLineList(bondLineSet);
        
        //为每条绑定线路设置默认状态
        bindLineDefaultSet(tmpRUPO, bondLineSet);
        return tmpRUPO;
    }

    /**
     * 修改时按名称查询已有RUPO，新增时新建RUPO
     * @param isModify
     * @param ruDataOperService
     * @param row
     * @param param
     * @return
     */
    private TEMarineRUPO getTeMarineRUPO(boolean isModify, final TERUDataFileOperService ruDataOperService,
            RowParams row, Param param)
    {
        // The lookup uses "runame" and "fpname" from the row; only the first match is used, and a
        // nonzero code or an empty result leaves the blank record.
        TEMarineRUPO tmpRUPO = new TEMarineRUPO();
        //如果是修改，查询已有RUPO，用前端传过来的参数修改该RUPO
        if(isModify)
        {
            //根据runame和fpname查询RUPO
            List<TEMarineRUPO> buSet = new ArrayList<TEMarineRUPO>();
            int errCode = ruDataOperService.queryRUInfoByName(row.getParam("runame").getValue(),
                    row.getParam("fpname").getValue(),buSet);
            if(0 == errCode && !buSet.isEmpty())
            {
                tmpRUPO = buSet.get(0);
            }
        }
        else
        {
            //新增时，新建RUPO对象，参与后续操作
            tmpRUPO.setRuName(param.getValue());
        }
        return tmpRUPO;
    }
    
    /**
     * 绑定线路默认状态
     * @param teMarineRUPO
     * @param bondLineSet
     */
    private void bindLineDefaultSet(TEMarineRUPO teMarineRUPO,
            Set<TEMarineRUBondLinePO> bondLineSet)
    {
        Set<TEMarineRUDTPO> ruDTPOSet = new HashSet<TEMarineRUDTPO>();
        for(TEMarineRUBondLinePO bondLinePo: bondLineSet)
        {
            TEMarineRUDTPO ruDTpo = new TEMarineRUDTPO();
            ruDTpo.setCurrentStatus(0); 
            ruDTpo.setLineId(bondLinePo.getLineId());
            ruDTPOSet.add(ruDTpo);
        }
        teMarineRUPO.setBondDTList(ruDTPOSet);
    }

    /**
     * 设置绑定线路参数
     * @param param
     * @param bondLineSet
     */
    private void setBondLine(Param param, Set<TEMarineRUBondLinePO> bondLineSet)
    {
        // Entries are separated by ";" and fields by ","; for example an entry starting "7,101"
        // gives line id 7 and source NE 101, before the NE id is mapped.
        String lineStr = param.getValue();
        String[] lines = lineStr.split(";");
        for(String line: lines)
        {
            String[] la = line.split(",");
            int srcNEID = Integer.parseInt(la[1]);
            TENE tmpNe = TENEListMgr.getInstance().getNE(srcNEID);
            // An NE id known to TENEListMgr is replaced by its real NE id; an unknown id is kept
            // as sent.
            srcNEID = (tmpNe == null ? srcNEID : tmpNe.getRealNEID());
            int snkNEID = Integer.parseInt(la[SNKNEID_INDEX]);
            tmpNe = TENEListMgr.getInstance().getNE(snkNEID);
            snkNEID = (tmpNe == null ? snkNEID : tmpNe.getRealNEID());
            int rucontrolpoint = Integer.parseInt(la[RU_CONTROLPOINT_INDEX]);/** 级联链路的RU侧控制点*/
            int commandCode = Integer.parseInt(la[COMMANDCODE_INDEX]); /**级联链路的RU侧级联链路指令码*/
            int activateStatus = Integer.parseInt(la[STATUS_INDEX]); /**激活状态 */
            
            TEMarineRUBondLinePO blpo = new TEMarineRUBondLinePO();
            int lineID = Integer.parseInt(la[0]);
            blpo.setLineId(lineID);
            blpo.setSrcNeID(srcNEID);
            blpo.setSnkNeID(snkNEID);
            blpo.setControlPart(rucontrolpoint);
            blpo.setCommandCode(commandCode);
            blpo.setActivateStatus(activateStatus);
            bondLineSet.add(blpo);
        }
    }
    
    /**
     * Maps a comma list of NE ids to a comma list of real NE ids and drops ids the NE list does
     * not know; "3,9" with 9 unknown gives just the real id of 3. A null param or "-1" gives "0",
     * and a list with no known ids gives "".
     */
    public String getRealNEID(final Param param)
    {
        if (param != null && !"-1".equals(param.getValue()))
        {
            String[] bondNes = param.getValue().split(",");
            StringBuilder realNeIds = new StringBuilder("");
            for (String bondNe : bondNes)
            {
                int tmpNeid = Integer.parseInt(bondNe);
                TENE ne = TENEListMgr.getInstance().getNE(tmpNeid);
                if (ne != null)
                {
                    int realNeId = ne.getRealNEID();
                    // The separator is added only once the builder holds something, so the result
                    // has no leading comma.
                    if (!"".equals(realNeIds.toString()))
                    {
                        realNeIds.append(',');
                    }
                    realNeIds.append(realNeId);
                }
            }
            return realNeIds.toString();
        }
        return "0";
    }
    
    /**
     * 获取创建RU成功后日志。
     * @param rowparams 业务参数
     * @return
     */
    @Override
    public String getDetailStr(final RowParams rowparams)
    {
        // The RU name comes from the row passed in; MAC, type, pressure and bond lines are added
        // only once ruPO has been built.
        TEResourceUtil res =  TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        StringBuilder logDetailSB = new StringBuilder();
        logDetailSB.append(res.getString("BU_NAME"));
        Param param =  rowparams.getParam("runame");
        logDetailSB.append(':').append(param.getValue()).append(',');
        if (ruPO != null)
        {
            logDetailSB.append(res.getString("bumac")).append(':')
            .append(ruPO.getMacAddr()).append(',');
            logDetailSB.append(res.getString("butype")).append(':')
            .append(TEMarineBUUtil.getBUTypeString(ruPO.getType())).append(',');
            logDetailSB.append(res.getString("pressure")).append(':')
            .append(ruPO.getPressure()).append(';');
            String bondLineInfo = getBondLineInfo(ruPO.getBondLineList());
            logDetailSB.append(res.getString("bondLine")).append(':');
            logDetailSB.append(bondLineInfo);
        }
        return logDetailSB.toString();
    }
    
    /**
     * 获取绑定的级联链路信息。
     * @param bondLineList
     */
    private String getBondLineInfo(Set<TEMarineRUBondLinePO> bondLineList)
    {
        // No bond lines give "-"; otherwise each entry gets a leading comma that substring(1)
        // strips from the first, so two lines read "A-B-3,C-7".
        if (bondLineList == null || bondLineList.isEmpty())
        {
            return "-";
        }
        StringBuilder info = new StringBuilder();
        for (TEMarineRUBondLinePO bondline : bondLineList)
        {
            info.append(',').append(getBondLineStr(bondline));
        }
        return info.substring(1);
    }

    /**
     * 级联链路字符串。
     * @param bondline
     * @return
     */
    private String getBondLineStr(TEMarineRUBondLinePO bondline)
    {
        int srcNEID = bondline.getSrcNeID();
        TENE ne = TENEListMgr.getInstance().getPhyNE(srcNEID);
        String bondLineStr = "";
        if (ne == null)
        {
            bondLineStr += srcNEID == 0 || -srcNEID == -1 ? "" : "UNKNOWN-";
        }
        else
        {
            bondLineStr += ne.getNEName() + "-";
        }

        int snkNEID = bondline.getSnkNeID();
        ne = TENEListMgr.getInstance().getPhyNE(snkNEID);
        if (ne == null)
        {
            bondLineStr += snkNEID == 0 || -snkNEID == -1 ? "" : "UNKNOWN-";
        }
        else
        {
            bondLineStr += ne.getNEName() + "-";
        }

        bondLineStr += bondline.getLineId();

        return bondLineStr;
    }
}
