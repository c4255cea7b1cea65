/*
 * Modifies one subrack of a network element in two message batches: the first carries the base
 * class's operations plus optional 1588, high-temperature-mode, low-order cross-capacity and
 * cross-connect license settings, and the second sets the cross-connect mode.
 * performBussinessProcess drives the flow: getOperation builds the first batch, the base
 * sendMessage sends it, and handleMessage applies the results and copies a successful new name
 * into the cached subrack list. On V8 host versions the name is changed through a separate NETCONF
 * query-and-set in changeSubrackName. Its operation is held out of the batch and put back at the
 * front afterwards. The instance fields neid, subfunc, inputData, outputData and operationList
 * carry state between these calls, so calls on one instance must not overlap.
 */
package com.huawei.nglct.nemgr.device.ngwdm.subrack;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * 功能描述：机框修改事务处理类 
 */
public class TESubrackModifyBean extends TECommonWriteLogBean {
    /**
     * Error-code string that means success; it is compared with operation fault codes and with the
     * output's error code.
     */
    private static final String OPERATION_SUCESS = "0";
    
    /**
     * 方法功能描述：修改机框名称和带宽，同时设置指定槽位XC模式。
     * @param neid Int
     * @param subFuc SubFunc
     * @param inputData Datainterface
     * @param MemoryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface 
     * <br>
     */
    public Datainterface performBussinessProcess(int neid,
        SubFunc subFuc,
        Datainterface inputData,
        Datainterface MemoryData,
        String user,
        String ipAddress) {
        this.neid=neid;
        subfunc = subFuc;
        try {
            this.neid=neid;
            this.subfunc = subFuc;
            this.inputData = inputData;
            // A fresh output object is made for each call, and every early return below hands back
            // this object.
            outputData = new Datainterface();
            //获取操作列表
            this.operationList = getOperation(
                neid,
                subFuc,
                this.inputData,
                this.memeryData);
            
            // With no operations nothing is sent, and the call returns success code 0 without
            // writing a log entry.
            if (null == this.operationList || this.operationList.size() ==0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            Operation operSetShelfMemo = null;
            // The NE object is read from the global list; the V8 check runs twice, before and
            // after sending, against the same host version.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            
            //针对V8版本设置机框名称
            if(TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion()))
            {
                // Only the first input row is used, and its Memo parameter must be present,
                // otherwise the exception path returns null.
                RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
                int errorCode = changeSubrackName(rowParams.getParam("Memo")
                    .getValue().toString());
                // A failed rename is recorded on the output but does not stop the batch below from
                // being sent.
                if(0 != errorCode)
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
                }
                
                //将设置机框名称的操作挑出，不再通过消息重复发送
                for(int i = 0; i< operationList.size();i++)
                {
                    Operation curOper =(Operation) operationList.get(i);
                    // Only the first shelf-memo operation is taken, and its first fault receives
                    // the rename result, e.g. "0" on success, so handleMessage later reads it like
                    // any answered operation.
                    if(curOper.getName().equals("NSCMD_CFG_SET_SHELF_MEMO")){
                        operSetShelfMemo = curOper;
                        operSetShelfMemo.getOutput()[0].getFault(0).setCode(Integer.toString(errorCode));
                        operSetShelfMemo.getOutput()[0].getFault(0).setType("int");
                        // Removing inside the loop works only because the loop breaks straight
                        // after.
                        operationList.remove(i);
                        break;
                    }
                }
            }
            //发送修改机框带宽
            int modifyresult = sendMessage(neid);
            
            //对于V8,把机框名称操作重新插入到operList 中。
            if (TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion()) && operSetShelfMemo != null) {
                // Reinserted at index 0 because handleMessage reads only the first operation to
                // decide whether to rename the cached subrack.
                operationList.add(0, operSetShelfMemo);
            }
            
            // Zero means the batch was delivered; each operation's own result is then held in its
            // fault code.
            if(modifyresult==0 ){
                //操作执行成功后刷新当前机框缓存
                handleMessage(neid, operationList, subFuc);
                
                //执行成功后，根据操作的返回结果设置出参
                String modifyErrorcode = outputData.getErrorMessage().getErrorcode();
                // Any code other than "0" now on outputData skips the XC-mode step, and the call
                // returns after logging.
                if (!OPERATION_SUCESS.equals(modifyErrorcode)) {
                    //当带宽修改失败时，执行记录日志操作
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    return outputData;
                } else {
                    //修改机框名和带宽成功后，再进行端口模块XC模式的修改
                    this.operationList = constructModeOperation(inputData);
                    if (operationList == null || operationList.isEmpty()) {
                        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                        return outputData;
                    }
                    modifyresult = this.sendMessage(neid);
                    //操作执行成功后刷新当前机框缓存
                    if(modifyresult == 0){
                        // Calls the base handleMessage directly, so the cached subrack name is not
                        // touched for the XC-mode operation.
                        super.handleMessage(neid, operationList, subfunc);
                    } else {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(modifyresult));
                    }
                }
            }else {
                //修改机框名和交叉容量失败
                modifyresult = Math.abs(modifyresult);
                // The send result is made positive before the lookup, so for example -5 and 5 give
                // the same message.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(modifyresult));
            }
            //写操作日志
            writeLog(neid,subfunc, inputData, user, ipAddress, outputData);
        }catch (Exception modifye) {
            // Any exception, including a missing input row or parameter, yields null instead of an
            // output object, so callers must check for null.
            TELogFactory.getNormalLogger().error("TESubrackAddBean.performBussinessProcess() fail!",modifye);
            return null;
        }
        
        // Runs only when no exception occurred; it appends a row holding neid and the input's
        // subrackID to whatever rows the output already has.
        if(outputData.getBussinessParams() != null)
        {
            BussinessParams bp = outputData.getBussinessParams();
            RowParams modifyrp = new RowParams();
            Param param1 = new Param();
            param1.setName("neid");
            param1.setValue(neid + "");
            modifyrp.addParam(param1);
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            Param paramSubrackId = rowParams.getParam("subrackID");
            Param param2 = new Param();
            param2.setName("subrackID");
            param2.setValue(paramSubrackId.getValue());
            modifyrp.addParam(param2);
            bp.addRowParams(modifyrp);
        }
        return outputData;

    }
    
    /**
     * 构造XC模式设置操作
     * @param inputData 入参数据
     * @return Operation列表
     */
    private ArrayList constructModeOperation(Datainterface inputData) {
        // Returns an empty list, never null, when the operation cannot be built, and the caller
        // treats empty as nothing to send.
        ArrayList operList = new ArrayList();
        Operation crossMode = null;
        crossMode =  TECreateObjectFactory.getOperation(this.neid,
            "NSCMD_SET_SHELF_XCS_MODE");
        if(crossMode == null)
        {
            return operList;
        }
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        Param paramSubrackId = rowParams.getParam("subrackID");
        Param paramCrossMode = rowParams.getParam("crossMode");
        
        if (paramSubrackId == null || paramCrossMode == null) {
            return operList;
        }       
        // subrackID and crossMode are copied from the first input row as given.
        Input input = crossMode.getInput();
        input.setPartValue("subrackID",paramSubrackId.getValue());
        input.setPartValue("crossMode",paramCrossMode.getValue());
        operList.add(crossMode);
        return operList;
    }
    
    /**
     *  功能描述：根据消息结果处理对机框属性的更新
     * <br>
     * @param neid 网元id
     * @param operationList 下发服务操作列表
     * @param subfunc 子功能号 
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc){
        // Requires a non-empty list whose first operation has an output with at least one fault;
        // only that first operation decides whether the cached name changes.
        Operation oOper = (Operation)operationList.get(0);
        //如果是机框修改消息，修改内存中机框的名称以显示最新的数据
        String errorCode = oOper.getOutput()[0].getFault(0).getCode();
        if (OPERATION_SUCESS.equals(errorCode)) { 
            Input inPut = oOper.getInput();
            String subrackID = inPut.getPartValue("subrackID");
            // The new name is read from the operation's memo part, not from the input row.
            String subrackMemo = inPut.getPartValue("memo");
            
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // Works on a clone and writes it back with setSubrackList, so the NE's list is
            // replaced as a whole; searching from the end stops at the last subrack with a
            // matching ID.
            Vector subrackList = ne.getClonedSubrackList();
    
            for (int i = subrackList.size() - 1; i >= 0; i--) {
                TESubrack sigleSubrack = (TESubrack) subrackList.get(i);
                
                if (sigleSubrack.getSubrackID().equals(subrackID)) {
                    sigleSubrack.setSubrackName(subrackMemo);
                    
                    break;
                }
            }        
            ne.setSubrackList(subrackList);
        }
        // Base processing runs whether or not the name was updated.
        super.handleMessage(neid, operationList, subfunc);
   };
   
   
   /**
    * 功能描述：通过rpc方式修改设备机框名
    * @param newName  机框名
    * @return 结果代码
    */
   public int changeSubrackName(String newName)
   {
       try
       {
           // Looks up the OSGi service registered under the interface name through the bundle that
           // loaded the interface; if nothing is registered, the fixed error code below is
           // returned.
           Bundle bund = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class);
           BundleContext bundContext = bund.getBundleContext();
           ServiceReference ref = bundContext.getServiceReference(Iv8NetconfOperForSingle.class.getName());
           if (ref == null) {
               return 1090646019;
           }
           Iv8NetconfOperForSingle netconfService =
               (Iv8NetconfOperForSingle) bundContext.getService(ref);
           //查询网元信息
           Result<?> qChassis = netconfService.sendQueryDevm(this.neid, "chassis");
           Map<String , String> conditions = new HashMap<String , String>();
           if(qChassis.isSucess() 
                && qChassis.getResultObj() instanceof List)
           {
               List<Map<String , String>> resChassis = (List<Map<String , String>>)qChassis.getResultObj();
               // If several entries have entClass chassis, the last one's serial number, position
               // and vendor type win; if none match, only entMemo goes into the set request.
               for(Map<String , String> map : resChassis)
               {
                   //更新机框的机框名称
                   if( "chassis".equals(map.get("entClass"))
                       )
                   { //网元自身的机框
                       // An unchanged name returns 0 without sending a set request.
                       if(map.get("entMemo").equals(newName))
                           return 0;
                       conditions.put("entSerialNo", map.get("entSerialNo"));
                       conditions.put("entClass", "chassis");
                       conditions.put("position", map.get("position"));
                       conditions.put("entVendorType", map.get("entVendorType"));
                   }
               }
               conditions.put("entMemo", newName);
               // The result variable is reused, so the code returned at the end comes from the set
               // call when it ran, otherwise from the query.
               qChassis = netconfService.sendSetDevm(neid, conditions);
               if (qChassis.isSucess() 
                   && qChassis.getResultObj() instanceof List) {
                   return 0;
               }
               else
               {
                   TELogFactory.getNormalLogger().info("netconfService.sendSetDevm failed! result->" + qChassis.getErrcode());
               }
           }
           else
           {
               TELogFactory.getNormalLogger().info("netconfService.sendQueryDevm failed! result->" + qChassis.getErrcode());
           }
           
           return qChassis.getErrcode();
       }
       catch (Exception e) {
           TELogFactory.getNormalLogger().error("", e);
           // Any exception returns the same fixed code as a missing service reference.
           return 1090646019; 
       }
   }
   
   /**
    * 获取操作列表
    * @param neid 网元ID
    * @param subFunc 子功能号
    * @param inputData 入参数据对象
    * @param memeryData 内存数据对象
    * @return Operation列表
    */
   public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
       // Operations are appended after the base list in a fixed order: 1588, high-temperature
       // mode, low-order cross capacity, then one or two license settings. Each optional one is
       // added only when its parameter has a non-null value and the factory returns an operation.
       ArrayList operList = super.getOperation(neid, subFunc, inputData, memeryData);
       RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
       Param paramSubrackId = rowParams.getParam("subrackID");
       Param paramself1588 = rowParams.getParam("self1588");
       if(paramself1588 != null && paramself1588.getValue()!=null)
       {
    	   Operation operShelf1588 =  TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_SET_SHELF1588");
           if(operShelf1588 != null)
           {
               operShelf1588.getInput().setPartValue("subrackID",paramSubrackId.getValue());
               operShelf1588.getInput().setPartValue("self1588",paramself1588.getValue());
               operList.add(operShelf1588);
           }           		      
       }
       
       Param highTmpMode =rowParams.getParam("hightempmode");
       	if(highTmpMode != null && highTmpMode.getValue() != null)
       	{
       	Operation oper =	TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_SET_HIGHTEMP_MODE");
       	if(oper != null)
       	   {
       	       oper.getInput().setPartValue("subrackID",paramSubrackId.getValue());
       	       oper.getInput().setPartValue("hightempmode", highTmpMode.getValue());
       	       operList.add(oper);
       	   }
       	}
       
       Param paramsdhlowcross =rowParams.getParam("sdhlowcross");
       	if(paramsdhlowcross != null && paramsdhlowcross.getValue() != null)
       	{
       	Operation opersdhlowcross =	TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_SET_LOWXC_CAP_WBID");
       	if(opersdhlowcross != null)
       	   {
       	       opersdhlowcross.getInput().setPartValue("subrackID",paramSubrackId.getValue());
       	       opersdhlowcross.getInput().setPartValue("sdhlowcross", paramsdhlowcross.getValue());
       	       operList.add(opersdhlowcross);
       	   }
       	}
       
       Param paramCrossType = rowParams.getParam("crossType");
       Param paramCrossCapc = rowParams.getParam("crossCapacity");
       // Without subrackID or crossType no license operation is built.
       if (paramSubrackId == null || paramCrossType == null) {
           return operList;
       }       
       String subrackIdValue = paramSubrackId.getValue();
       String crossTypeValue = paramCrossType.getValue();      
       
       // One operation serves as a template for both license entries.
       Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_LICENSE_SET_INFO"); 
       
       if(operList != null && oper != null){
           Input input = oper.getInput();
           input.getPart("subrackID").setValue(subrackIdValue);
           // License type "1" carries crossType as its capacity, while type "2" below carries
           // crossCapacity.
           input.getPart("licensetype").setValue("1");
           input.getPart("licensecapacity").setValue(crossTypeValue);
           // A clone is added each time, since the same template's parts are set again for type
           // "2".
           operList.add(oper.clone());
           
           if(paramCrossCapc != null)
           {
               String crossTypeCapc = paramCrossCapc.getValue();
               input.getPart("subrackID").setValue(subrackIdValue);
               input.getPart("licensetype").setValue("2");
               input.getPart("licensecapacity").setValue(crossTypeCapc);
               operList.add(oper.clone());
           }
           
       
           return operList;
       } else {
           return operList;
       }
   }
   
}
