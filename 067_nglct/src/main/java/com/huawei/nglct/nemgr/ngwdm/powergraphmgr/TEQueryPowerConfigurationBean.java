/*
 * Queries a subrack's power configuration from a network element and turns the replies into output
 * rows. performBussinessProcess resolves the NE and reads subrack type, subrack ID and query type
 * from the first input row into fields, then hands off to the superclass. getOperation builds the
 * shelf voltage query, an optional input voltage query, the external power query and a per-slot
 * used-power query for that subrack. handleMessage assembles the output in order: a row with the
 * sorted PIU slot list and shelf slot configuration, a voltage row, one row per external power
 * connection carrying the used power of its two slots, and then error rows. getUsedPowerByPiuBoard
 * must run before toRowParams, because the slot-to-power map it fills is read when the connection
 * rows are built.
 */
package com.huawei.nglct.nemgr.ngwdm.powergraphmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 查询子框电源配置信息。
 * 
 */

public class TEQueryPowerConfigurationBean extends TENEExplorerBean
{
    /**
     * Query type values taken from queryType: 1 selects logical-slot power, and 0 or any other
     * value selects physical-slot power.
     */
    private static final int TYPE_PHYSICAL = 0;
    
    private static final int TYPE_LOGIC = 1;

    
    /**
     * Operation names, used both to create the operations and to find their replies by name in the
     * returned list.
     */
    private static final String NSCMD_CFG_GET_SHELF_VOLTAGE = "NSCMD_CFG_GET_SHELF_VOLTAGE";
    
    private static final String NSCMD_CFG_GET_SHELF_INPUTVOLTAGE = "NSCMD_CFG_GET_SHELF_INPUTVOLTAGE";
    
    private static final String NSCMD_CFG_GET_EXTPOWER = "NSCMD_CFG_GET_EXTPOWER";

    private static final String NSCMD_CFG_GET_LOGIC_USEDPOWER = "NSCMD_CFG_GET_LOGIC_USEDPOWER";
    
    private static final String NSCMD_CFG_GET_USEDPOWER = "NSCMD_CFG_GET_USEDPOWER";
    
    private static final String KEY_SUBRACK_ID = "subrackID";
    
    private static final String KEY_SUBRACK_TYPE = "subrackType";
    
    private static final String KEY_QUERY_TYPE = "queryType";

    /**
     * Fault code that handleErrorMessage treats like success, so a reply to an unsupported command
     * adds no error row and counts as a success.
     */
    private static final int NOT_SUPPORT_ERRCODE = 37898;
    
	/**
	 * Attribute checked against a board type to decide whether the board is a PIU board.
	 */
	private static final String NGWDM_ATTR_PIUBOARD = "NGWDM_ATTR_PIUBOARD";
	
	
    /**
     * Resolved from neid in performBussinessProcess and read by handleMessage and its helpers, so
     * performBussinessProcess must run before them.
     */
    private TENE ne = null;

    //子框ID
    private int subrackID = 0;
    
    //查询类型
    //1--表示查询逻辑槽位，
    //0--表示查询物理槽位 TYPE_PHYSICAL
    private int type = TYPE_PHYSICAL;
    
    /**
     * Replaced in initQueryParam by the input value, or by -1 when the input has none, and passed
     * to the shelf slot configuration lookup.
     */
    private int subrackType = 111;
    
    /**
     * Maps a slot number (low 8 bits) to its used power; it is rebuilt on each
     * getUsedPowerByPiuBoard call and read by getConfigInfoList.
     */
    private Map<Integer,Integer> usedPowerMap = new HashMap<Integer,Integer>();
    
    /**
     * Only the first input row is read. A missing queryType leaves type unchanged, which is
     * TYPE_PHYSICAL for a new bean.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,String ipAddress)
    {
        this.ne = TENEListMgr.getInstance().getNE(neid);
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);
        
        this.initQueryParam(rowparams);
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user,ipAddress);
    }
    
    /**
     * 处理配置电源请求消息列表中的消息。
     * 
     * @param neid
     *          NE ID
     * @param operationList 
     *         消息请求列表
     *         
     * @param subfunc 
     *          子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // A new output is built on each call, and constructErrorMessage later sets its overall
        // error message.
        this.outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);
        

        RowParams rowParams = new RowParams();
        
        Param param = new Param("piuSlotList", this.getAddedPiuBoardSlotList());
        rowParams.addParam(param);
        
        // A version of 0 falls back to the host version string converted to an integer.
        int currentNeVersion = ne.getNEVersion();
        if (currentNeVersion == 0)
        {
            currentNeVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        }

        param =  new Param("shelfConfig", 
                TEPowerCoinfgRelationParser.getInstance().getShelfSlotConfig(
                        this.subrackType, 
                        currentNeVersion));
        rowParams.addParam(param);
        bussiness.addRowParams(rowParams);
        
        // The order matters: used power per slot must be collected before toRowParams looks it up
        // for each connection, and error rows are appended last.
        this.dealShelfPower(operationList, bussiness);
        
        //获取各槽位的功耗
        this.getUsedPowerByPiuBoard(operationList);

        //从操作列表获取外部电源配置数据
        this.toRowParams(neid, operationList, bussiness);

        this.handleErrorMessage(bussiness);  
    }
    
    /**
     * 组建请求消息列表中的消息。
     * 
     * @param neid
     *          NE ID
     * @param subFunc
     *          子功能信息定义
     * @param inputData
     *          输入数据            
     * @param memeryData
     *          内存数据
     * @return 
     *          消息请求列表
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        // This clears the inherited subfunc field, not the subFunc parameter.
        subfunc.clearQxMapping();
        ArrayList operationList = new ArrayList();
        
        Operation oper1 = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_SHELF_VOLTAGE);
        oper1.getInput().getPart("subrackID").setValue(String.valueOf(subrackID));
        // The fixed insert indexes give [input voltage, external power, used power, shelf voltage]
        // when the input voltage command exists, and [shelf voltage, external power, used power]
        // when it does not; the reply handlers here find operations by name.
        operationList.add(0, oper1);
        
        //子框输入电压，网元可能不支持该命令
        Operation oper0 = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_SHELF_INPUTVOLTAGE);
        if(null != oper0)
        {
            oper0.getInput().getPart("subrackID").setValue(String.valueOf(subrackID));
            operationList.add(0,oper0);
        }
        
        //外部电源配置
        Operation oper2 = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_EXTPOWER);
        oper2.getInput().getPart("subrackID").setValue(String.valueOf(subrackID));
        operationList.add(1,oper2);
        
        
        /*
         * 查询逻辑槽位时，Operation为 NSCMD_CFG_GET_LOGIC_USEDPOWER
         * 查询物理槽位时，Operation为 NSCMD_CFG_GET_USEDPOWER
         */
        Operation oper3 = null;
        // A type of 1 queries logical-slot power; 0 or any other value falls through to
        // physical-slot power.
        switch(this.type)
        {
            case TYPE_LOGIC:
            {
                oper3 = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_LOGIC_USEDPOWER);
                break;
            }
            case TYPE_PHYSICAL:
            default:
            {
                oper3 = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_USEDPOWER);
            }
        }
        
        Input input = oper3.getInput();
        input.getPart("subrackID").setValue(String.valueOf(subrackID));
        operationList.add(2,oper3);
        

        return operationList;
    }
  
    /**
     * 从Output获取Key/Value对
     * 
     * @param neid
     *          NE ID
     * @param operationList
     *          消息请求列表
     * @param bussiness
     *          业务输出底层基类
     */
    private void toRowParams(int neid, ArrayList operationList, BussinessParams bussiness)
    {
        
        // Each connection yields one row of seven params. Connections whose reply failed or lacked
        // slot values were already dropped by getConfigInfoList.
        List<ConfigInfoObj> infoList = this.getConfigInfoList(operationList);

        for(int k=0,count = infoList.size();k<count;k++)
        {
            ConfigInfoObj infoObj = infoList.get(k);
            RowParams rowParam = new RowParams();
            Param pCurrent = new Param("currentValue",String.valueOf(infoObj.currentValue));
            rowParam.addParam(pCurrent);
            
            Param psrcSlot = new Param("srcSlotID", String.valueOf(infoObj.srcSlotID));
            rowParam.addParam(psrcSlot);
            
            Param psnkSlot = new Param("snkSlotID", String.valueOf(infoObj.snkSlotID));
            rowParam.addParam(psnkSlot);
            
            Param pSrcPower = new Param("srcUsedPower", String.valueOf(infoObj.srcUsedPower));
            rowParam.addParam(pSrcPower);
            
            Param pSnkPower = new Param("snkUsedPower", String.valueOf(infoObj.snkUsedPower));
            rowParam.addParam(pSnkPower);
            
            Param pTotalPower = new Param("usedPower", String.valueOf(infoObj.usedPower));
            rowParam.addParam(pTotalPower);
            
            Param pExsit = new Param("hasConnect",String.valueOf(infoObj.hasConnect));
            rowParam.addParam(pExsit);
            
            bussiness.addRowParams(rowParam);
        }
        
    }
    
    /**
     * 处理错误代码。
     * 
     * @param bussiness
     *            业务输出底层基类
     */
    private void handleErrorMessage(BussinessParams bussiness)
    {
        // Both flags start true, so if no outputs exist at all they both stay true, and allSucc
        // takes precedence and gives the success message.
        boolean allSucc = true;
        boolean allFail = true;
        // Iterates the inherited operationList field rather than a parameter.
        int len = operationList.size();
        
        for(int i=0;i<len;i++)
        {
            Operation oper = (Operation)operationList.get(i);

            int size = oper.getOutputCount();
            for (int j = 0; j < size; j++) {
                Output output = oper.getOutput(j);
                /**
                 * 
                 * 遇到不支持的命令，就跳过
                 */
                String errorCode = output.getFault()[0].getCode();
                // Only the first fault of each output is checked. Codes 0 and NOT_SUPPORT_ERRCODE
                // count as success; any other code adds a row holding the error text, the NE name
                // and the subrack name derived from the operation's subrackID input.
                if ((0 != Integer.valueOf(errorCode)) && 
                        (NOT_SUPPORT_ERRCODE != Integer.valueOf(errorCode))) {

                    allSucc = false;

                    RowParams row = new RowParams();
                    RowErrors error = new RowErrors();
                    ErrorMessage errorMessage = new ErrorMessage();
                    errorMessage.setErrorcode(errorCode);
                    errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer
                            .parseInt(errorCode)));
                    error.setErrorMessage(errorMessage);
                    Param errorparam = null;
                    Input input = oper.getInput();
                    int subrackId = Integer.parseInt(input.getPart("subrackID")
                            .getValue());
                    String subrackName = TEBoardUtil.getSubrackNameFromSubrackID(
                            neid, subrackId);
                    errorparam = new Param("nename", ne.getNEName());
                    error.addParam(errorparam);

                    errorparam = new Param("subrackName", subrackName);
                    error.addParam(errorparam);
                    row.addRowErrors(error);
                    bussiness.addRowParams(row);
                } else
                {
                    allFail = false;
                }
            }
        
        }
        this.constructErrorMessage(allSucc, allFail);
      
    } 
    
    /**
     * Collects both voltages into a single row. A failed shelf voltage reply reports -1, and
     * realvoltage is added only when the input voltage operation was sent.
     */
    private void dealShelfPower(ArrayList operationList,BussinessParams bussiness)
    {
        Operation oper = null;
        Output output = null;
        RowParams rowParam = new RowParams();
        int errCode = 0;
        String voltage = "-1";
        String realvoltage = "-1";
        for(int i=0,len = operationList.size();i<len;i++)
        {
            oper = (Operation)operationList.get(i);
            if(oper.getName().equals(NSCMD_CFG_GET_SHELF_VOLTAGE))
            {
                output = oper.getOutput(0);
                errCode = Integer.parseInt(output.getFault(0).getCode());
                if(0 == errCode)
                {
                    voltage = output.getPartValue("voltage");
                }
                rowParam.addParam(new Param("voltage",voltage));
            }
            if(oper.getName().equals(NSCMD_CFG_GET_SHELF_INPUTVOLTAGE))
            {
                output = oper.getOutput(0);
                errCode = Integer.parseInt(output.getFault(0).getCode());
                if(0 == errCode)
                {
                    realvoltage = output.getPartValue("voltage");
                }
                rowParam.addParam(new Param("realvoltage",realvoltage));
            }
        }
        bussiness.addRowParams(rowParam);
    }
    
    /**
     * Keeps only successful replies whose slotID and usedPower are both non-empty. The map is
     * cleared first, and a later reply for the same masked slot overwrites an earlier one.
     */
    private void getUsedPowerByPiuBoard(ArrayList operationList)
    {
        int errCode = 0;
        Operation oper = null;
        
        this.usedPowerMap.clear();
        
        for(int i=0,len = operationList.size();i<len;i++)
        {
            oper = (Operation)operationList.get(i);
            if(oper.getName().equals(NSCMD_CFG_GET_USEDPOWER)
                    ||oper.getName().equals(NSCMD_CFG_GET_LOGIC_USEDPOWER))
            {
                Output output = null;
                String slotIDStr = "";
                int slotID = 0;
                
                String usedPowerStr = "";
                int usedPower = 0;
                
                for(int j = 0,row = oper.getOutputCount();j<row;j++)
                {
                    output = oper.getOutput(j);
                    
                    errCode = Integer.parseInt(output.getFault(0).getCode());
                    if(0 == errCode)
                    {
                        slotIDStr = output.getPartValue("slotID");
                        usedPowerStr = output.getPartValue("usedPower");

                        if("".equals(slotIDStr) || null == slotIDStr||
                                "".equals(usedPowerStr) || null == usedPowerStr)
                        {
                            continue;
                        }
                        slotID = Integer.parseInt(slotIDStr);
                        // Keeps the low 8 bits; for example slotID 65539 (0x10003) becomes 3,
                        // which matches the masked slot IDs from the external power replies.
                        slotID = slotID & 0xff;
                        usedPower = Integer.parseInt(usedPowerStr);
                        this.usedPowerMap.put(slotID, usedPower);
                       
                    }
                }

            }
        }
    
    }
    
    /**
     * Builds one entry per successful external power reply that has all three values; failed or
     * incomplete replies are skipped.
     */
    private List<ConfigInfoObj> getConfigInfoList(ArrayList operationList)
    {
        int errCode = 0;
        List<ConfigInfoObj> infoObjList = new ArrayList<ConfigInfoObj>();
        int srcSlotID = 0;
        int snkSlotID = 0;
        int slotid = 0;
        
        int currentValue = 0;
        int srcUsedPower = 0;
        int snkUsedPower = 0;
        
        ConfigInfoObj infoObj = null;
        
        Output output = null;
        for(int i=0,len = operationList.size();i<len;i++)
        {
            Operation oper = (Operation)operationList.get(i);
            if(oper.getName().equals(NSCMD_CFG_GET_EXTPOWER))
            {
                for(int j = 0,jLen = oper.getOutputCount();j<jLen;j++)
                {
                    // Reset for each reply so that a slot absent from usedPowerMap contributes 0
                    // rather than the previous connection's value.
                    srcUsedPower = 0;
                    snkUsedPower = 0;
                    infoObj = new ConfigInfoObj();
                    
                    output = oper.getOutput(j);
                    errCode = Integer.parseInt(output.getFault(0).getCode());
                    if(0 == errCode)
                    {
                        if(null == output.getPartValue("currentValue")
                                ||null == output.getPartValue("srcSlotID")
                                ||null == output.getPartValue("snkSlotID"))
                        {
                            continue;
                        }
                        currentValue = Integer.parseInt(output.getPartValue("currentValue"));
                        infoObj.currentValue = currentValue;
                        
                        srcSlotID = Integer.parseInt(output.getPartValue("srcSlotID"));
                        srcSlotID = srcSlotID & 0xff;
                        infoObj.srcSlotID = srcSlotID;
                        
                        snkSlotID = Integer.parseInt(output.getPartValue("snkSlotID"));
                        snkSlotID = snkSlotID & 0xff;
                        infoObj.snkSlotID = snkSlotID;
                        //槽位大小比较，较小的作为源槽位
                        if(0 != srcSlotID
                                && 0!= snkSlotID &&srcSlotID > snkSlotID)
                        {
                            slotid = snkSlotID;
                            snkSlotID = srcSlotID;
                            srcSlotID = slotid;
                            infoObj.srcSlotID = srcSlotID;
                            infoObj.snkSlotID = snkSlotID;
                        }

                        if(0 == srcSlotID)
                        {
                            srcUsedPower = 0;
                        }
                        else if(this.usedPowerMap.containsKey(srcSlotID))
                        {
                            srcUsedPower = this.usedPowerMap.get(srcSlotID);
                        }
                        infoObj.srcUsedPower = srcUsedPower;

                        if(0 == snkSlotID)
                        {
                            snkUsedPower = 0;
                        }
                        else if(this.usedPowerMap.containsKey(snkSlotID))
                        {
                            snkUsedPower = this.usedPowerMap.get(snkSlotID);
                        }
                        infoObj.snkUsedPower = snkUsedPower;
                        
                        // A connection counts as connected only when both slots are non-zero.
                        if(srcSlotID > 0 && snkSlotID > 0 )
                        {
                            infoObj.hasConnect = true;
                        }
                        else
                        {
                            infoObj.hasConnect = false;
                        }
                        
                        // The total is the sum of the two slot powers, for example 30 + 45 = 75; a
                        // zero or unknown slot adds 0.
                        infoObj.usedPower = (srcUsedPower+snkUsedPower);
                        
                        infoObjList.add(infoObj);
                    }
                      
                }

            }
        }
        return infoObjList;
    }
    
    /**
     * Returns the PIU board slots of the queried subrack, sorted in ascending order, as list text
     * such as [3, 5, 12].
     */
    private String getAddedPiuBoardSlotList()
    {
        Vector boardList = ne.getBoardList();
        
        List<Integer> piuSlotList = new ArrayList<Integer>();
        TEBoard board = null;
        int slotID = 0;
        int subrackid = 0;
        for(int i=0,len = boardList.size();i<len;i++)
        {
            board = (TEBoard)boardList.get(i);
            if (this.isPiuLogicBoard(board)) {
                slotID = board.getSlotID();
                subrackid = TEBoardUtil.getSubrackIDFromSlot(neid,
                        slotID);
                // Boards whose subrack lookup gives -1 are kept along with those on the queried
                // subrack.
                if (-1 == subrackid || subrackid == this.subrackID) {
                    if(0 < subrackid)
                    {
                        // Removes the subrack part of the slot ID; for example subrack 2 and slot
                        // 131077 give 131077 % 131072 = 5. A subrack of 0 or -1 leaves the slot
                        // unchanged.
                        slotID = slotID % (subrackid * 65536);
                    }
                    piuSlotList.add(Integer.valueOf(slotID));
                }
            }
          
        }
        Collections.sort(piuSlotList);
        return piuSlotList.toString();
    }
    

    
    private boolean isPiuLogicBoard(TEBoard board)
    {
        int boardType = board.getBoardType();
        return TEGenCfgCommon.isSupportAttr(boardType, NGWDM_ATTR_PIUBOARD);
    }
    
    /**
     * A missing subrack type becomes -1 and a missing subrack ID becomes 0. A non-numeric value in
     * any of the three params throws a NumberFormatException.
     */
    private void initQueryParam(RowParams rowparams)
    {
        Param param = rowparams.getParam(KEY_SUBRACK_TYPE);
        if (!this.isParamValid(param)) {
            TELogFactory.getNormalLogger().error("Invalid subrack type");
            this.subrackType = -1;
        }
        else
        {
            this.subrackType = Integer.parseInt(param.getValue());
        }
        
        param = rowparams.getParam(KEY_SUBRACK_ID);
        if (!this.isParamValid(param)) {
            this.subrackID = 0;
            TELogFactory.getNormalLogger().debug("Invalid subrack ID, set default value 0");
        }
        else
        {
            this.subrackID = Integer.parseInt(param.getValue());
        }
        
        param = rowparams.getParam(KEY_QUERY_TYPE);
        if(null != param && null != param.getValue() && !"".equals(param.getValue()))
        {
            this.type  = Integer.valueOf(param.getValue());
        }
    }
    
    /**
     * Error message 0 means all outputs succeeded, 1 means some failed and 2 means all failed;
     * allSucc is checked first.
     */
    private void constructErrorMessage(boolean allSucc, boolean allFail)
    {
        if (allSucc) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        }

        else if (allFail) {
            /*
             * 所有记录均失败
             */
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2)
                    );
        }
        else {
            /*
             * 部分记录失败
             */
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));

        }
    }
    
    /**
     * A param is valid only when it and its value are non-null and the value is non-empty; a value
     * of only spaces counts as valid.
     */
    private boolean isParamValid(Param param)
    {
        if(null == param || null == param.getValue() || param.getValue().equals(""))
        {
            return false;
        }
        return true;
    }
    
}
