/*
 * Builds the TL1 command list for setting WDM interface attributes, then converts the results back
 * into rows. After the inherited builder runs, any laser-open command is checked against the slots
 * returned by an RTRV-IPA query. For listed board types, commands on slots outside that result, on
 * a port that needs checking, are taken out of the run, given an error code on every output, and
 * parked in LaserCfgOpers_need_refactor. handleMessage and handleOperationListError append the
 * parked commands back, so they come out as failed rows. getSetOperationList must therefore run
 * before either of them, since it clears and refills that shared list. The class also renames
 * attribute IDs and operation names and rewrites error-row AIDs with their mod2.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgCmdFactory;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgFunAttr;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgFunCmd;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgSetBean;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TETL1SetWDMInterface extends TETL1GenCfgSetBean
{
    /**
     * Operation name that changeOperationName turns into DISC-TST when the OTNNULL parameter is
     * STOP.
     */
    public static final String OPR_OTNNULL_SET = "CONN-TST";
    
    /**
     * Completion code written into each output of a laser-open command that is pulled from the
     * run.
     */
    private static final int RMONBOARD_NOT_IPAPAIR = 1090593016;

    /**
     * Board types that always get the IPA pair check. Boards whose general-config model has
     * W32PORT_ATTR_IPA_RAMAN get it too. The list is static, so all instances share it.
     */
    protected static List<Integer> romanBds = new ArrayList<Integer>();

    static
    {
        romanBds.add(Integer.valueOf(60003));
        romanBds.add(Integer.valueOf(60028));
        romanBds.add(Integer.valueOf(2318));
        romanBds.add(Integer.valueOf(2335));
    }

    /**
     * Commands removed from the run by specialLaserOpenOperation. It is cleared at the start of
     * each call to that method and appended back to the operation list during result handling.
     */
    protected List<TL1Operation> LaserCfgOpers_need_refactor = new ArrayList<TL1Operation>();
    
    public TETL1SetWDMInterface()
    {
        bQueryAidAndType = true;
    }

    @Override
    public  ArrayList getSetOperationList(TL1Definitions definitions,
            TETL1GenCfgFunCmd funCmd, Datainterface inputData)
    {
        // The inherited builder produces the full list. The laser check then removes commands from
        // it in place.
        ArrayList<TL1Operation> opers = super.getSetOperationList(definitions, funCmd, inputData);
        return specialLaserOpenOperation(opers);
    }

    public int getTimeOut()
    {
        // 给三分钟
        return 180;
    }
    
    public Datainterface handleOperationListError(ArrayList operationList, Datainterface outputData) 
    {
        // An empty parked list means nothing was removed, so only the message for error code 0 is
        // set. Otherwise the parked commands are added to the caller's list, and that list is
        // converted so their completion codes show up as rows.
        if(LaserCfgOpers_need_refactor.isEmpty()){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            operationList.addAll(LaserCfgOpers_need_refactor);
            outputData = convertToDatainterface(neid,subfunc,operationList,null);
        }
        return outputData;
    }
    
    /**
     * 将打开激光器且不属于IPA对的操作从执行队列中移出，并标记错误码
     * @param opers 待执行的TL1操作列表
     * @return 处理后的操作列表
     */
    private ArrayList specialLaserOpenOperation(ArrayList<TL1Operation> opers)
    {
        // Clearing here keeps commands parked by an earlier build from being reported again.
        LaserCfgOpers_need_refactor.clear();
        Iterator<TL1Operation> iter = opers.iterator();
        TL1Operation oper;
        Part part = null;
        DataBlock dataBlock = null;
        int len = 0;
        int size = 0;
        // The flag limits RTRV-IPA to one query per call, sent only when some part is
        // LSRSTATE=OPEN. Until then rmonBoardList stays empty.
        boolean needQueryIPAPairFlag = false;
        List<Integer> rmonBoardList = new ArrayList<Integer>();
        OutMsg curOutput = null;
        while (iter.hasNext()) 
        {
            oper = iter.next();
            len = oper.getInMsg().getMsgBlock().getDataBlockCount();
            for (int i = 0; i < len; i++) 
            {
                dataBlock = oper.getInMsg().getMsgBlock().getDataBlock(i);
                size = dataBlock.getPartCount();
                for (int j = 0; j < size; j++) 
                {
                    part = dataBlock.getPart(j);
                    // Laser Start:若是有Laser开关，则额外加一次查询
                    if(part.getName().equals("LSRSTATE")&&part.getValue()!=null&&part.getValue().equals("OPEN")&&!needQueryIPAPairFlag)
                    {
                        
                        needQueryIPAPairFlag = true;
                        rmonBoardList = queryIPAPair();
                    }
                    if(part.getName().equals("LSRSTATE")&&part.getValue()!=null&&part.getValue().equals("OPEN")){
                        // The first AID part gives the network-management slot, and the slot gives
                        // the board type, which is used for every check below.
                        final Part aidPart = oper.getInMsg().getStagBlock().getAID().getPart(0);
                        final String aid = aidPart.getValue();
                        final int nmSlotID = TETL1CommonUtil.getNMSlotStr(aid, neid);
                        final int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, nmSlotID);
                        boolean isSupportRman = false;
                        final TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
                        if(null != genCfgModel && null != genCfgModel.getAttrFromId("W32PORT_ATTR_IPA_RAMAN")){
                            isSupportRman = true;
                        }
                        if(romanBds.contains(boardType)||isSupportRman){
                            // A slot found in the IPA pair result keeps its command. If the query
                            // failed or returned nothing, no slot matches, so every qualifying
                            // laser-open command is pulled.
                            if(!rmonBoardList.contains(nmSlotID)){
                                final int portID = TETL1CommonUtil.getPortIDFromAID(aid,neid);
                                final List<String> needVerifyPort = TESpecialAttrMgr.getInstance()
                                        .getCPAttrListValueByType(boardType,"TE_FUNC_CFG_WDM_UNIT","OTN_ATTR_SUPPORT_VERIFY_LASER_PORT");
                                // && binds tighter than ||. Boards 2318 and 2335 qualify only on
                                // port 9. Any other board qualifies when its configured
                                // verify-port list contains the port as text. For example, board
                                // 60003 on port 3 is pulled only if "3" is in that list.
                                if((boardType == 2318 || boardType == 2335)
                                        && portID == 9
                                        || (boardType != 2318 && boardType != 2335)
                                        && needVerifyPort.contains(String.valueOf(portID))){
                                    // 直接对这个通道的Output设上一个错误码，表明需要对新端口做IPA verify
                                    for(int index = oper.getOutMsgCount() -1; index >= 0; index--){
                                        curOutput = oper.getOutMsg(index);
                                        curOutput.getFault().setCompletionCode(RMONBOARD_NOT_IPAPAIR);
                                        curOutput.getFault().setErrDesc("The board does not belong to IPA pair.");
                                    }
                                    // 从执行队列中去除这个TL1命令,并添加到回退队列
                                    iter.remove();
                                    LaserCfgOpers_need_refactor.add(oper);
                                }
                            }
                        }
                    }
                    // Laser End
                }
            }
           
        }

        // The same list object is returned, with the pulled commands already removed.
        return opers;
    }
    
    /**
     * Maps the SM, PM and TCM primary and secondary state IDs to the shared advanced-port IDs, and
     * the board state IDs to BOARD_PST and BOARD_SST. On NE type 66 it maps FEC to WORKFEC. Null
     * returns null, and any other ID is returned unchanged.
     */
    public String convertAttrID(String attrID) 
    {
        if(attrID == null){
            return null;
        }

        if(attrID.equals("DWDMTL1_ATTRSM_PST")||attrID.equals("DWDMTL1_ATTRPM_PST")||
                attrID.equals("DWDMTL1_ATTRTCM_PST")){
            return "DWDMTL1_ATTRPORT_ADVANCED_PST";
        }

        if(attrID.equals("DWDMTL1_ATTRSM_SST")||attrID.equals("DWDMTL1_ATTRPM_SST")||
                attrID.equals("DWDMTL1_ATTRTCM_SST")){
            return "DWDMTL1_ATTRPORT_ADVANCED_SST";
        }
        // 单板状态属性名称转换
        if(attrID.equals("DWDMTL1_ATTRPORT_BOARD_PST")){
            return "BOARD_PST";
        }
        if(attrID.equals("DWDMTL1_ATTRPORT_BOARD_SST")){
            return "BOARD_SST";
        }
        // 网元类型66下FEC属性转换为WORKFEC
        if(66 == neType && attrID.equals("DWDMTL1_ATTRPORT_FEC")){
            return "DWDMTL1_ATTRPORT_WORKFEC";
        }
        return attrID;
    }
    
    
    /**
     * Returns the first mod2 from aidAndTypeList, in its order, that also appears in the query
     * attribute's modifier list, as "<TL1 desc>&&<mod2>". The lookup includes the path only when
     * pathid > 0. If the attribute is missing or nothing matches, it returns "UNKNOWN".
     */
    protected String getMod2(int neid, int slotid, int portid,
            int pathid, String attrID)
    {
        TETL1GenCfgFunAttr attr = funCmd.getGenCfgFunAttr(attrID, "query");
        if (attr != null)
        {
            ArrayList list = attr.getModifierList();
            ArrayList mod2List = null;
            if (pathid > 0)
            {
                mod2List = aidAndTypeList.getAllMod2(neid, slotid, portid, pathid);
            }
            else                                                                                                                                                       
                mod2List = aidAndTypeList.getAllMod2(neid, slotid, portid);
            int len = mod2List.size();
            for (int i = 0; i < len; i++)
            {
                String mod2 = (String)mod2List.get(i);
                int size = list.size();
                for (int j = 0; j < size; j++)
                {
                    String tempMod2 = (String)list.get(j);
                    if (mod2.equals(tempMod2))
                    {
                        String tl1Mod2 = TETL1GenCfgCmdFactory.getInstance().getTL1DescMod2(mod2);
                        return tl1Mod2 + "&&" + mod2;
                    }
                }
            }
        }
        return "UNKNOWN";
    }

    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        // The parked laser commands are added first, so their preset completion codes become error
        // rows like any other failure.
        operationList.addAll(LaserCfgOpers_need_refactor);
        //把操作列表备份一份
        ArrayList tempList = new ArrayList();
        // AIDs are looked up in this copy after conversion, and it includes the parked commands.
        tempList.addAll(operationList);
        outputData = convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        
        String aid = null;
        RowParams rowParams = null;
        String curMod2 = null;
        for(int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            for(int j = rowParams.getRowErrorsCount() - 1; j >= 0; j--)
            {
                if(null != rowParams.getRowErrors(j).getParam("AID"))
                {
                    aid = rowParams.getRowErrors(j).getParam("AID").getValue();
                    curMod2 = findCurMod2FromOperation(aid, tempList); //填充mod2的错误码
                    // 下面添加参数CurMod2给错误管理器,aid转GencfgAID
                    if(curMod2 != null) 
                    {
                        // A matched error AID becomes "<general-config object>-<mod2>" with
                        // CurMod2 set to the mod2. Without a match only the object is used, and
                        // CurMod2 is empty. RealAID always keeps the raw TL1 AID.
                        rowParams.getRowErrors(j).getParam("AID").setValue(TETL1CommonUtil.getGencfgObjFromAID(neid, aid)+"-"+curMod2);
                        rowParams.getRowErrors(j).addParam(new Param("CurMod2", curMod2));
                    }
                    else
                    {
                            rowParams.getRowErrors(j).getParam("AID").setValue(TETL1CommonUtil.getGencfgObjFromAID(neid, aid));
                            rowParams.getRowErrors(j).addParam(new Param("CurMod2", ""));    
                    }
                    rowParams.getRowErrors(j).addParam(new Param("RealAID", aid));
                }
            }
        }            
    }
    
    /**
     * 从原来的TL1操作列表中找到某个AID对应的MOD2
     * @param _aid：需要寻找的AID
     * @param _operationList：TL1操作列表
     * @return
     */
    private String findCurMod2FromOperation(String _aid, ArrayList _operationList)
    {
        // Returns the mod2 of the first command whose first AID part equals _aid. It returns null
        // when nothing matches, or when any lookup throws; the exception is logged.
        try{
        	int len = _operationList.size();
            for(int i = 0; i < len; i++)
            {
                TL1Operation oper = (TL1Operation)_operationList.get(i);
                if(oper.getInMsg().getStagBlock().getAID().getPart(0).getValue().equals(_aid))
                {
                    return TETL1CommonUtil.getRealMod2(oper);   
                }
            }
        }catch(Exception e){
            TELogFactory.getNormalLogger().error("TETL1SetWDMInterface.findCurMod2FromOperation() Exception!" , e);
        }
        return null;
    }
    
    /**
     * The result depends only on the name. It is false for RMV, RST, RLS-LPBK, OPR-RPCASE and any
     * name containing DISC-TST, and true otherwise.
     */
    public boolean isFillMsgBlock(String operationName, RowParams rowparams, MsgBlock msgBlock) 
    {
        return !operationName.equals("RMV") && !operationName.equals("RST") &&
                !operationName.equals("RLS-LPBK") && !operationName.equals("OPR-RPCASE") &&
                (operationName.indexOf("DISC-TST") == -1);
    }
    
    /**
     * OPR-LPBK becomes RLS-LPBK when either loopback parameter is NOLOOP. CONN-TST becomes
     * DISC-TST when OTNNULL is STOP. Every other name is returned unchanged.
     */
    public String changeOperationName(String operationName, RowParams rowparams) 
    {
        if(operationName.equals("OPR-LPBK")){
            Param tmpParam = rowparams.getParam("DWDMTL1_ATTRPORT_LOOPBACK");
            Param tmpAdvanceParam = rowparams.getParam("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK");
            if(tmpParam != null){
                String tmpValue = tmpParam.getValue();
                if(tmpValue != null && tmpValue.equals("NOLOOP")){
                    operationName = "RLS-LPBK";
                }
            }
            if(tmpAdvanceParam != null){
                String tmpValue = tmpAdvanceParam.getValue();
                if(tmpValue != null && tmpValue.equals("NOLOOP")){
                    operationName = "RLS-LPBK";
                }
            }
        }
        /*
         * DISC-TST: 去使能otn null业务
         * */
        if(operationName.equals(OPR_OTNNULL_SET)){
            final Param tmpParam = rowparams.getParam("DWDMTL1_ATTRPORT_OTNNULL");
            if(tmpParam != null){
                final String tmpValue = tmpParam.getValue();
                if(tmpValue != null && tmpValue.equals("STOP")){
                    operationName = "DISC-TST";
                }
            }
        }
        return operationName;
    }

    /**
     * 查询当前的IPA对
     * @return IPA对所在的槽位列表
     */
    private List<Integer> queryIPAPair()
    {
        // Returns an empty list when RTRV-IPA is not defined for this NE, when the command fails,
        // or when an exception occurs before any slot is added.
        List<Integer> rmonBoardList = new ArrayList<Integer>();
        try{
            ArrayList<TL1Operation> opers = new ArrayList<TL1Operation>();
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation queryOper = definitions.getTL1Operation("RTRV-IPA");
            if(queryOper == null)
            {
                return rmonBoardList;
            }
            opers.add(queryOper);
            
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, opers,TIME_OUT);
            // A nonzero return code is only logged. The empty list that results makes every
            // qualifying laser-open command count as outside the IPA pair.
            if(result.retCode != 0)
            {
                TELogFactory.getNormalLogger().error("query ipa pair failed, error code is " + result.retCode);
            }
            else
            {
                int len = queryOper.getOutMsgCount();
                for(int i = 0; i < len; i++)
                {
                    MsgBlock msgBlock = queryOper.getOutMsg(i).getMsgBlock();
                    int slotID = 0;
                    
                    //拉曼光板 ID
                    if(msgBlock.getPart("RAMANBID").getValue() != null){
                        slotID = TETL1CommonUtil.getNMSlotStr(msgBlock.getPart("RAMANBID").getValue(), neid);
                        rmonBoardList.add(slotID);
                    }
                    //拉曼泵浦板 OPA, OPB
                    if(msgBlock.getPart("RAMANOPRT").getValue() != null){
                        slotID = TETL1CommonUtil.getNMSlotStr(msgBlock.getPart("RAMANOPRT").getValue(), neid);
                        rmonBoardList.add(slotID);
                    }
                    //遥泵光板 OPA, OPB
                    if(msgBlock.getPart("ROPOPRT").getValue() != null){
                        slotID = TETL1CommonUtil.getNMSlotStr(msgBlock.getPart("ROPOPRT").getValue(), neid);
                        rmonBoardList.add(slotID);
                    }
                }
            }
        }
        catch(Exception e){
            TELogFactory.getNormalLogger().error("getOperation fail!" , e);
        }
        return rmonBoardList;
    }
}
