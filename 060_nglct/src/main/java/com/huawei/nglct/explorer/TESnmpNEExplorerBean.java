/*
 * Turns a front-end request into SNMP operations against one network element, sends them and
 * converts the replies into row-based business data, then builds operation-log records from the
 * result. performBussinessProcess stores the element id, sub-function and input in fields, builds
 * one Toperation per input row and per defined operation through getTOperationList and
 * convert2Toperation, sends the list with a fixed timeout and passes the same list to
 * handleMessage. handleMessage either joins the outputs of several operations on a shared index
 * value (handleMutilOP) or flattens them into one operation (handleSingleOP); both keep only reply
 * parameters named in the output definition and return an overall status. The writeLog methods
 * read the inputData and outputData fields rather than their parameters of the same name, so those
 * fields must already hold the request and its result.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TESnmpCreateObjectFactory;
import com.huawei.nglct.common.TESnmpNEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.mibsdef.Index;
import com.huawei.nglct.explorer.mibsdef.Leaf;
import com.huawei.nglct.explorer.mibsdef.MibTable;
import com.huawei.nglct.explorer.snmpfunctions.Operation;
import com.huawei.nglct.explorer.snmpfunctions.Output;
import com.huawei.nglct.explorer.snmpfunctions.Sparam;
import com.huawei.nglct.explorer.snmpfunctions.SubFun;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Terror;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Tinput;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Toperation;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Toutput;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Tparam;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.neinterface.neadapter.snmp.TESnmpErrorCode;
import com.huawei.nglct.neinterface.neadapter.snmp.TESnmpSrvMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TESnmpNEExplorerBean implements TESnmpNEMgrInterface {
    /**
     * Fixed timeout passed to the send call in performBussinessProcess and returned by getTimeOut
     * for both sendMessage overloads.
     */
    private final int TIME_OUT = 60;

    /**
     * Holds the result of the last performBussinessProcess or handleMessage(int, ...) call;
     * convertLogInfoList reads its error code and rows when writing logs.
     */
    protected Datainterface outputData = null;

    /**
     * Filled by performBussinessProcess; sendMessage(int) sends this field, so that overload
     * depends on an earlier call having set it.
     */
    protected ArrayList operationList = null;

    /**
     * Holds the neid string given to performBussinessProcess; getErrorRow puts it into each error
     * row as the "nename" parameter.
     */
    protected String neIP;

    protected SubFun subfunc = null;
    
    /**
     * Read by getTOperationList and convertLogInfoList, so it must be set before either runs.
     */
    protected Datainterface inputData = null;

    /**
     * 业务处理，包含发送和接收消息处理,返回接收的数据
     * 
     * @param neid 网元id
     * @param subFunc 业务子功能模型
     * @param inputData 前端传输的业务数据
     * @param memeryData 内存数据
     * @param user 操作用户名
     * @param ipAddress 客户端的ip地址
     * @return 处理后的数据，失败时返回null
     */
    @Override
    public Datainterface performBussinessProcess(String neid, SubFun subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {

        try {

            // These fields are set before getTOperationList because that method reads the
            // inputData field, not a parameter.
            this.neIP = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            operationList = getTOperationList(neIP, subFunc);

            // An empty list comes from zero input rows or zero defined operations; nothing is sent
            // and the result carries the message for code 0.
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }

            // 发送消息
            TESnmpSrvMgr.getInstance().sendMessage(neIP, operationList, 
                    subFunc, TIME_OUT);

            // 处理回来的消息
            outputData = handleMessage(operationList, subFunc);

        } catch (Exception e) {
            // Any exception is logged and null is returned instead of an error Datainterface, so
            // callers must handle a null result.
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            return null;
        }

        return outputData;
    }
    
    
     /**
     * 处理返回信息
     * 
     * @param operationList 发送的消息
     * @param subFunc 定义的子功能
     * @return 处理后的数据
     */
    public Datainterface handleMessage(ArrayList operationList, SubFun subFunc) {
      
        // The helper methods append their rows to bp, which is already attached to di, so the rows
        // reach the caller through di.
        Datainterface di = new Datainterface();         
        BussinessParams bp  = new BussinessParams();  
        di.setBussinessParams(bp);         
        Toperation concatOP = new Toperation();
        
        // The branch is chosen by how many operations the sub-function defines, not by the list
        // size; with several, entry 0 is the master and every later entry is joined onto its rows.
        if (subFunc.getOperationCount() > 1) { // 多条operation

            Toperation firstOP = (Toperation)operationList.get(0);
            // The ref names the parameter that links the master's rows to the other operations'
            // rows; without it no join is possible and an empty result is returned.
            if ((firstOP.getRef() == null) || firstOP.getRef().equals("")) {
                TELogFactory.getNormalLogger().error("need 'ref' define in " +
                        "operation, function nmcode:" + subFunc.getNmcode());
                return di;
            }

            // Only the first output of the master is checked for a failing code. If it fails, the
            // rows are filled by handleSingleOP, and the returned status is stored on di.
            Terror error = firstOP.getToutput(0).getTerror();
            if ((error != null) && (error.getCode() != 0)) {
                di.setErrorMessage(handleSingleOP(firstOP, bp, subFunc));
                return di;
            }
            
            // 获取主索引的位置
            int firstOPIndex = getIndexPos(firstOP);

            // 拼装操作列及错误操作列
            HashMap outputMap = new HashMap();
            ArrayList outputs = new ArrayList();
            ArrayList errorOputputs = new ArrayList();
            Toutput _foutput = null;
            // Splits the master's outputs: failing ones go to errorOputputs as they are,
            // successful ones are copied into new Toutput objects and indexed by their link
            // parameter.
            int oCount = firstOP.getToutputCount();
            for (int oi = 0; oi < oCount; oi++) {
                _foutput = firstOP.getToutput(oi);
                // A fresh Toutput is used so the later setTparam with the merged array replaces
                // only the copy's array, leaving the master output's own array unchanged.
                Toutput foutput = new Toutput();

                if ((_foutput.getTerror() != null) &&
                        (_foutput.getTerror().getCode() != 0)) {
                    foutput.setTerror(_foutput.getTerror());
                    errorOputputs.add(_foutput);
                } 
                else {
                    foutput.setTparam(_foutput.getTparam());
                    outputs.add(foutput);
                    Tparam aparam = foutput.getTparam(firstOPIndex);
                    // Keyed by the Tparam object itself, so the lookup below matches only if
                    // Tparam's equals and hashCode treat the two index parameters as equal.
                    outputMap.put(aparam, foutput);
                }
            }

            // 遍历所有operation
            Toperation innerOp = null;
            int iioCount = operationList.size();
            // Starts at 1 because entry 0 is the master handled above.
            for (int oi = 1; oi < iioCount; oi++) {
                innerOp = (Toperation)operationList.get(oi);
                
                // 获取匹配索引值的位置
                int matchOPIndex = getIndexPos(innerOp);

                Toutput boutput = null;
                Toutput moutput = null;
                Tparam[] temp;
                int bcount = 0;
                int mcount = 0;
                int iCount = innerOp.getToutputCount();
                for (int ii = 0; ii < iCount; ii++) {
                    boutput = innerOp.getToutput(ii);
                   // 收集错误操作
                    if ((boutput.getTerror() != null) &&
                            (boutput.getTerror().getCode() != 0)) {
                        errorOputputs.add(boutput);
                    } 
                    else {

                        Tparam bparam = boutput.getTparam(matchOPIndex);
                        bcount = boutput.getTparamCount();
                        moutput = (Toutput)outputMap.get(bparam);
                        // An inner row whose index value has no master row is dropped without an
                        // error.
                        if (moutput == null) {
                            continue;
                        }
                        mcount = moutput.getTparamCount();
                        // Master parameters come first, then the inner row's; e.g. a master row
                        // with 3 parameters and an inner row with 2 gives 5, and the inner link
                        // parameter appears a second time.
                        temp = new Tparam[bcount + mcount];
                        System.arraycopy(moutput.getTparam(), 0, temp, 0, mcount);
                        System.arraycopy(boutput.getTparam(), 0, temp, mcount,
                                bcount);
                        moutput.setTparam(temp);
                    }
                }
            }

            // 收集完数据后，将outputs的值放入主Operation中
            int count = outputs.size();
            for (int i = 0; i < count; i++) {
                concatOP.addToutput((Toutput)outputs.get(i));
            }
            // Error outputs are passed separately so handleMutilOP adds them after the joined data
            // rows.
            di.setErrorMessage(handleMutilOP(concatOP, bp, subFunc, errorOputputs));
        } 
        else if (operationList.size() == 1) {
            concatOP = (Toperation)operationList.get(0);
            di.setErrorMessage(handleSingleOP(concatOP, bp, subFunc));
        }
        else if (operationList.size() > 1) {
            int lCount = operationList.size();
            for (int li = 0; li < lCount; li++) {
                Toperation lOP = (Toperation)operationList.get(li);
                int loCount = lOP.getToutputCount();
                for (int loi = 0; loi < loCount; loi++) {
                    concatOP.addToutput(lOP.getToutput(loi));
                }
            }
            di.setErrorMessage(handleSingleOP(concatOP, bp, subFunc));
        }

        return di;
    }
    
    //　处理单operation的情况
    public ErrorMessage handleSingleOP(Toperation oper, BussinessParams bp,
            SubFun subFunc) {
        boolean hasSuccess = false;
        boolean hasFailed = false;

        Output outputDef = null;
        // With no output definition outputDef stays null, siCount is 0 below and successful rows
        // get no parameters.
        if (subFunc.getOutputCount() != 0) {
            outputDef = subFunc.getOutput(0);
        }
        Toutput toutput;
        Param param;
        RowParams rp;
        Tparam tparam;
        Sparam sparam;
        int tiCount = oper.getToutputCount();
        for (int ti = 0; ti < tiCount; ti++) {
            rp = new RowParams();
            toutput = oper.getToutput(ti);
            tparam = null;
            // Any non-null Terror counts as a failure here, even with code 0, whereas
            // handleMessage checks the code itself.
            if (toutput.getTerror() != null) {
                hasFailed = true;
                rp.addRowErrors(getErrorRow(toutput)); // 错误行
            } else {
                hasSuccess = true;
                            int toCount = toutput.getTparamCount();
                for (int toi = 0; toi < toCount; toi++) {
                    tparam = toutput.getTparam(toi);
                    
                    // Keeps a reply parameter only if some Sparam has the same name; the first
                    // match stops the search, and rows keep reply order.
                    int si = 0;
                    int siCount = (outputDef == null) ? 0 : outputDef.getSparamCount();
                    while (si < siCount) {
                        sparam = outputDef.getSparam(si);
                        if (!sparam.getName().equals(tparam.getName())) {
                            si++;
                            continue;
                        }
                        param = new Param();
                        param.setName(tparam.getName());
                        param.setValue(tparam.getValue());
                        rp.addParam(param);
                        break;
                    } // while (si < siCount)
                } // for (int toi = 0; toi < toCount; toi++)
                
            } // else
            
            // Each Toutput yields exactly one row, either an error row or a data row, so row count
            // equals output count.
            bp.addRowParams(rp);
        }

        // Example: 3 outputs with 1 failing gives part success; all failing gives failure; no
        // failures, including no outputs at all, gives success.
        if (hasFailed && hasSuccess) {
            return TESnmpErrorCode.EM_OPERATION_PART_SUCCESS;
        } else if (hasFailed && !hasSuccess) {
            return TESnmpErrorCode.EM_OPERATION_FAIL;
        } else {
            return TESnmpErrorCode.EM_OPERATION_SUCCESS;
        }
    }

    // 处理多operation的情况
    public ErrorMessage handleMutilOP(Toperation oper, BussinessParams bp,
            SubFun subFunc,ArrayList errorOutputs){
        boolean hasSuccess = false;
        boolean hasFailed = false;

        Output outputDef = null;
        if (subFunc.getOutputCount() != 0) {
            outputDef = subFunc.getOutput(0);
        }
        Toutput toutput1;
        Param param1;
        RowParams rp;
        Tparam tparam;
        
        // 组装结果行
        int tiCount = oper.getToutputCount();
        for (int ti = 0; ti < tiCount; ti++) {
            rp = new RowParams();
            toutput1 = oper.getToutput(ti);
            tparam = null;
            if (toutput1.getTerror() != null) {
                hasFailed = true;
                rp.addRowErrors(getErrorRow(toutput1)); // 错误行
            } else {
                
                hasSuccess = true;
                int toCount = toutput1.getTparamCount();
                for (int toi = 0; toi < toCount; toi++) {
                    tparam = toutput1.getTparam(toi);
                    int si = 0;
                    Sparam sparam;
                    // Unlike handleSingleOP this reads outputDef directly, so the sub-function
                    // must define an output whenever any joined row succeeds.
                    int siCount = outputDef.getSparamCount();
                    while (si < siCount) {
                        sparam = outputDef.getSparam(si);
                        if (!sparam.getName().equals(tparam.getName())) {
                            si++;
                            continue;
                        }
                        param1 = new Param();
                        param1.setName(tparam.getName());
                        param1.setValue(tparam.getValue());
                        rp.addParam(param1);
                        break;

                    } // while (si < siCount)
                } // for (int toi = 0; toi < toCount; toi++)
            } // else

            bp.addRowParams(rp);
        }
        
        // 添加错误行
        if (errorOutputs != null) {
            Toutput eOutput = null;
            // All collected errors share one RowParams appended after the data rows; a non-null
            // but empty list still appends one empty row.
            rp = new RowParams();
            Iterator iter = errorOutputs.iterator();
            while (iter.hasNext()) {
                // Any error output marks failure, so errors from inner operations turn an
                // otherwise successful result into part success.
                hasFailed = true;
                eOutput = (Toutput)iter.next();
                rp.addRowErrors(getErrorRow(eOutput));
            }
            
            bp.addRowParams(rp);
        }

        if (hasFailed && hasSuccess) {
            return TESnmpErrorCode.EM_OPERATION_PART_SUCCESS;
        } else if (hasFailed && !hasSuccess) {
            return TESnmpErrorCode.EM_OPERATION_FAIL;
        } else {
            return TESnmpErrorCode.EM_OPERATION_SUCCESS;
        }
    }

    // 获取出错的行
    public RowErrors getErrorRow(Toutput output) {
        RowErrors rw = new RowErrors();
        // The numeric code is stored as its decimal string, e.g. 5 becomes "5".
        int errorCode = output.getTerror().getCode();
        String errorDesc = output.getTerror().getDesc();
        ErrorMessage em = new ErrorMessage();
        em.setErrorcode("" + errorCode);
        em.setErrorinfo(errorDesc);
        rw.setErrorMessage(em);
        // The row names the element by neIP, which holds the neid string passed to
        // performBussinessProcess.
        Param neParam = new Param("nename", neIP);
        rw.addParam(neParam);

        return rw;
    }

    // 根据传入的子功能模型构造Toperation数据 
    public ArrayList getTOperationList(String neIP, SubFun subFun) {

        Operation op = null;
        String mibName = null;
        String module = null;
        MibTable mt;
        Toperation tOp = null;
        // Order is row-major: 2 input rows and 3 defined operations give 6 entries, the three
        // operations of row 0 first.
        ArrayList topertionList = new ArrayList();
        BussinessParams inputParams = inputData.getBussinessParams();

        int iiCount = inputParams.getRowParamsCount();
        for (int ii = 0; ii < iiCount; ii++) {
            int opCount = subFun.getOperationCount();
            for (int opi = 0; opi < opCount; opi++) {
                op = subFun.getOperation(opi);
                mibName = op.getMibtable();
                module = op.getModule();
                // The table is looked up under module and table name joined by an underscore, e.g.
                // module "m" and table "t" give "m_t".
                mt = TESnmpCreateObjectFactory.getMibTable(neIP,
                        module + "_" + mibName);
                tOp = convert2Toperation(op, mt, inputParams.getRowParams(ii)
                        , subFun);
                topertionList.add(tOp);
            }
        }
        return topertionList;
    }
    
    // 将 operation 数据转换成 Toperation 数据
    public Toperation convert2Toperation(Operation op, MibTable mt,
            RowParams params, SubFun subFun) {
        Toperation toper = new Toperation();
        toper.setMiboper(op.getMiboper());
        toper.setSerialno(op.getSerialno());
        toper.setRef(op.getRef());
        toper.setMibtable(mt.getName());

        Tinput input = new Tinput();
        Tparam tparam = null;
        
        // 获取索引名称
        String NMIndexName = getNMIndexName(mt);
        Param param = null;

        // 获取索引值
        StringBuilder indexValue = new StringBuilder(".");
        // Takes the first non-"neid" parameter named like the index; its value follows the dot,
        // e.g. value "3" gives ".3".
        int rc = params.getParamCount();
        for (int ri = 0; ri < rc; ri++) {
            param = params.getParam(ri);
            if (!param.getName().equals("neid")) {
                if (param.getName().equals(NMIndexName)) {
                    indexValue.append(param.getValue());
                    break;
                }
            }
        }

        // No index parameter leaves only ".", which is cleared so OIDs are built from the bare
        // leaf OID.
        if (indexValue.toString().equals(".")) {
            indexValue = new StringBuilder("");
        }

        // 获取值信息
        int rc1 = params.getParamCount();
        for (int ri = 0; ri < rc1; ri++) {
            param = params.getParam(ri);
            if (!param.getName().equals("neid")) {
                Leaf l = null;
                int mcount = mt.getLeafCount();
                for (int mi = 0; mi < mcount; mi++) {
                    l = mt.getLeaf(mi);
                    if (l.getName().equals(param.getName())) {
                        tparam = new Tparam();
                        tparam.setOid(l.getOid() + indexValue.toString());
                        tparam.setValue(param.getValue());
                        tparam.setType(l.getSyntax().toString());
                        tparam.setName(l.getName());
                        input.addTparam(tparam);
                        break;
                    }
                }
            }
        }
        
        // 增加索引项
        tparam = new Tparam();
        tparam.setIsIndex(true);
        tparam.setName(NMIndexName);
        input.addTparam(tparam);
        toper.addTinput(input);
        return toper;
    }
    
    //　获取用于显示在界面上的MIB表的索引名称，多个索引以"."连接，无索引时为"表名.index"
    public static String getNMIndexName(MibTable mt) {
        // Index names are joined by dots, e.g. "slot" and "port" give "slot.port"; a table without
        // indexes yields its name plus ".index".
        Index[] indexs = mt.getIndex();
        StringBuffer iStr = new StringBuffer("");

        boolean isFirst = true;
        int count = indexs.length;
        for (int i = 0; i < count; i++) {
            if (!isFirst) {
                iStr.append(".");
            }
            
            iStr.append(indexs[i].getName());
            isFirst = false;
        }
        String reStr = iStr.toString();
        if (reStr.equals("")) {
            reStr = mt.getName() + ".index";
        }
        
        return reStr;
    }

    
         /**
     * 发送消息
     * 
     * @param neid 网元id
     * @return 错误码
     */
    public int sendMessage(int neid){
        
        // Sends the operationList field through TENECommMgr and returns the result's retCode, or 0
        // when no result comes back.
        int retCode = 0;
        
        OperationResult result = 
            TENECommMgr.getInstance().sendCommand(neid,operationList,
                this.getTimeOut());
        
        if(null != result){
            retCode = result.retCode;
        }
        
        return retCode;
    }
    
    /**
     * Like the other overload but sends the given list through TECommuNEMgr and also passes the
     * sub-function.
     */
    public int sendMessage(int neid,SubFunc subFunc,ArrayList operationList){
        
        int retCode = 0;
        
        OperationResult result = 
            TECommuNEMgr.getInstance().sendCommand(neid,operationList,
                this.getTimeOut(),subFunc);
        
        if(null != result){
            retCode = result.retCode;
        }
        
        return retCode;
    }
    
   /**
     * 要过滤的错误码，有的命令需求，对某些错误码不作错误显示
     * 
     * @return 要过滤的错误码列表
     */
    public ArrayList getFilterErrorCodeList(){
        // Returns null here, meaning no error codes are filtered.
        return null;
    }
    
    /**
     * 处理返回信息，结果保存在outputData中
     * 
     * @param neid 网元id
     * @param operationList 发送的消息
     * @param subfunc 定义的子功能
     */
    public void handleMessage(int neid, ArrayList operationList,
                SubFunc subfunc){   
                   
        // Replaces outputData with the converter's result, which the writeLog methods then read.
        outputData = TEDataConverter.convertToDatainterface(neid,subfunc,operationList);
    }
    
       /**
     * 处理返回信息，结果保存在outputData中
     * 
     * @param neid 网元id
     * @param operationList 发送的消息
     * @param subfunc 定义的子功能
     * @param filterErrorCodeList 要过滤的错误码列表
     */
    public void handleMessage(int neid, ArrayList operationList,
                SubFunc subfunc, ArrayList filterErrorCodeList){   
            
        outputData = TEDataConverter.convertToDatainterface(neid,subfunc,
                operationList,filterErrorCodeList);
    }



    /**
     * 是否需要写操作日志
     * 
     * @return true写日志，false 不写日志。默认写日志
     */
    @Override
    public boolean isNeedOperationlog() {
        // Returns true here, so operation logging is requested.
        return true;
    }

    /**
     * 取得超时时间
     * 
     * @return 超时时间
     */
    public int getTimeOut() {
        return TIME_OUT;
    }

    /**
     * 写入多条数据到日志，每条数据写操作对Leaf对应的值
     * 
     * @param neid 网元id
     * @param subfunc 业务功能对象
     * @param inputData 前台传来的输入数据对象
     * @param user 操作日志用户id
     * @param ipAddress 请求客户端ip地址
     * @param outputData 操作结果（发送给前台的输出数据对象）
     * 
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {

        try {

            // False means one record per input row that is not marked isNoLog.
            List<TELogInfo> loginfoList = convertLogInfoList(false);

            TELogInfo loginfoTemp = null;
            // 取得对应网元的操作对象
            String operObj = parseOperObj(neid);

            // 取得对应用户id
            int userID = parseUserID(user);

            // Every record gets the same command, location, user, operation name and operated
            // object before it is written.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {

                loginfoTemp = loginfoList.get(i);
                loginfoTemp.setCmdID(subfunc.getCode());
                loginfoTemp.setLocation(ipAddress);
                loginfoTemp.setUserID(userID);
                loginfoTemp.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfoTemp.setOperateName(subfunc.getSubFuncDes(neid));
                loginfoTemp.setOperateObject(operObj);
                TELogMgr.writeLog(loginfoList.get(i));

            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);

        }

    }

    /**
     * 根据用户参数得到userid值，单机状态下为0。
     */
    private int parseUserID(String user) {

        // In single-machine status the id stays 0; otherwise a user string that is not an integer
        // also gives 0.
        int userID = 0;
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                .getInstance().getSysStauts()) {

            try {
                userID = Integer.parseInt(user);
            } catch (Exception e) {
                userID = 0;
            }
        }

        return userID;
    }

    /**
     * 根据neid得到操作对象值。
     */
    private String parseOperObj(int neid) {

        // Falls back to the numeric id as text when the element is not in the list.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = "";
        if (null == neObj) {
            operObj = String.valueOf(neid);
        } else {
            operObj = neObj.getNEName();
        }

        return operObj;
    }

    /**
     * 针对每一输入行产生日志记录数据
     * 
     * @param isNoIter true:不需要迭代生成loginfo,最多只有一条log
     * @return 日志记录列表
     */
    private List<TELogInfo> convertLogInfoList(boolean isNoIter) {
        // 总体错误码
        int errorCode =
                (Integer.valueOf(outputData.getErrorMessage().getErrorcode()))
                        .intValue();
        // The overall code above is parsed from outputData; a missing message or non-numeric code
        // throws, and writeLog then logs the exception and writes no records.
        List<TELogInfo> loginfoList = new ArrayList<TELogInfo>();

        TELogInfo loginfoSnmp = null;
        RowParams rowparams = null;
        RowParams errorRowParams = null;
        int tmpErrorCode = 0;
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            // 针对每一行产生一个 TELogInfo对象
            loginfoSnmp = new TELogInfo();
            // 取得第i行
            rowparams = inputData.getBussinessParams().getRowParams(i);
            // 判断参数isNoLog,是否需要忽略日志记录 ,等于 1 表示需要忽略
            Param logFlag = rowparams.getParam("isNoLog");
            String value;
            // A row with isNoLog equal to "1" gets no record, and with isNoIter it does not count
            // as the single record either.
            if (logFlag != null && (value = logFlag.getValue()) != null
                    && value.equals("1")) {
                // 不记录日志
                continue;
            }

            loginfoSnmp.setOperateDesc(getDetailStr(rowparams));
            // Codes other than 0, 1 and 2 give every row a failed record carrying the overall
            // code.
            if (errorCode == 0 || errorCode == 2 || errorCode == 1 ) {
                // 如果错误码为0，则表示回复消息错误码为0成功，表示完全成功
                if (errorCode == 0) {
                    loginfoSnmp.setResult(0);
                    loginfoSnmp.setErrCode(errorCode);
                    loginfoSnmp
                            .setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                } else {
                    // 如果错误码为2或者1，则需要解析回复的消息
                    int outputRowCount =
                            (outputData.getBussinessParams().getRowParamsCount());
                    // The last output row is used for every input row; after handleMutilOP that is
                    // the row holding the collected errors.
                    errorRowParams =
                            outputData.getBussinessParams().getRowParams(
                                    outputRowCount - 1);
                    // 根据回复的报文和传入的参数，得到操作结果
                    tmpErrorCode = getOperResult(rowparams, errorRowParams);
                    // A nonzero per-row code gives result 2, zero gives 0; since getOperResult
                    // returns 0 here, rows count as success unless it is overridden.
                    if (tmpErrorCode != 0) {
                        loginfoSnmp.setResult(2);
                    }else{
                        loginfoSnmp.setResult(0);
                    }
                    loginfoSnmp.setErrCode(tmpErrorCode);
                    loginfoSnmp
                            .setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));

                }
            } else {
                // 表示请求自身有问题，产生总的错误日志
                loginfoSnmp.setResult(2);
                loginfoSnmp.setErrCode(errorCode);
                loginfoSnmp
                        .setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

            }
            // 增加该行结果记录信息
            loginfoList.add(loginfoSnmp);
            // 如果业务不需迭代,最多只有一条记录,不进入循环继续下一行
            if (isNoIter) {
                break;
            }
        }
        return loginfoList;
    }

    /**
     * 写入多条数据到日志，并且可以标志需不需循环
     * 
     * 每条数据写操作对Leaf对应的值
     * 
     * @param neid
     * @param subfunc
     * @param inputData,前台传来的输入数据对象
     * @param user 操作日志用户id
     * @param ipAddress 请求客户端ip地址
     * @param outputData 操作结果
     * @param isNoIter 是否迭代 true 不需要迭代,只写第一条日志记录
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData,
            boolean isNoIter) {

        try {

            // Same flow as the other writeLog, except isNoIter is passed through to limit the
            // records to one.
            List<TELogInfo> loginfoList = convertLogInfoList(isNoIter);

            TELogInfo loginfoInter = null;
            // 取得对应网元的操作对象
            String operObj = parseOperObj(neid);

            // 取得对应用户id
            int userID = parseUserID(user);

            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {

                loginfoInter = loginfoList.get(i);
                loginfoInter.setCmdID(subfunc.getCode());
                loginfoInter.setLocation(ipAddress);
                loginfoInter.setUserID(userID);
                loginfoInter.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfoInter.setOperateName(subfunc.getSubFuncDes(neid));
                loginfoInter.setOperateObject(operObj);
                TELogMgr.writeLog(loginfoList.get(i));

            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);

        }

    }

    /**
     * 获取主索引的位置
     * 
     * @param op 对象操作
     * @return 索引的位置
     */
    public int getIndexPos(Toperation op) {
        // 默认索引位置
        int defaultIndex = -1;

        // 获取相配的索引的节点名称
        String ref = op.getRef();
        // Returns -1 for a missing or empty ref, for no outputs, or when no parameter in the first
        // output has the ref name; e.g. names a, b, c with ref "b" give 1.
        if ((ref == null) || ref.equals("") || (op.getToutputCount() <= 0)) {
            return defaultIndex;
        }

        Toutput output = op.getToutput(0);
        Tparam param = null;
        int count = output.getTparamCount();
        for (int i = 0; i < count; i++) {
            param = output.getTparam(i);
            if (param.getName().equals(op.getRef())) {
                return i;
            }
        }

        return defaultIndex;
    }
    
    /**
     * 提供根据行数据得到该行详细日志信息的描述
     * 
     * 子类需要实现 
     * @param rowparams 第i行的参数数据
     */
    public String getDetailStr(RowParams rowparams) {
        // Returns an empty description here, so each log record's detail stays empty unless this
        // is overridden.
        return "";
    }
    
    /**
     * 提供回复的消息的错误码和原因
     * 
     *子类需要实现
     * @param rowparams 第i行的参数数据
     * @param errorRowParams 回复的消息中的最后一行集合，由于回复的消息不只一行消息，每成功执行一个业务项或者一组业务将回复多行数据
     * @return 错误码
     */
    public int getOperResult(RowParams rowparams,RowParams errorRowParams) {
        // Returns 0 here, which convertLogInfoList treats as success for every row.
        return 0;
    }
}
