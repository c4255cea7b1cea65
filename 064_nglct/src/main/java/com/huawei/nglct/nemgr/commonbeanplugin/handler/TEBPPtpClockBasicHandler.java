/*
 * Keeps the locally stored PTP clock records of a network element in step with Qx operations that
 * the device answered with fault code "0". Each operation is routed by its command id to a
 * handler. Each handler is an anonymous subclass of the bean-plugin query, modify or delete
 * implementation. Its fillAttributeInfo declares which input fields map to which record attributes
 * and which of them are keys. Single-attribute commands share one record type and pass a
 * five-string array into generic query and modify helpers. Some paths first run a delete handler
 * that drops every matching stored record, then query or modify.
 */
package com.huawei.nglct.nemgr.commonbeanplugin.handler;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerDeleteImpl;
import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerIF;
import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerModifyImpl;
import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerQueryImpl;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDbMgrInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTPTPCLockPhyFunMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTPTPClockPriorityMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTPtpBasicMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTSTFEThroughAttrMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTSTThroughAttrMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTTimeattrMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields and builds fresh handler objects on every call, so nothing carries over between
 * operations or elements.
 */
public class TEBPPtpClockBasicHandler implements TEBPOperHandlerIF, TENEQxDbMgrInterface {
    /*
     * (non-Javadoc)
     * @see TENEQxDbMgrInterface.processQxOperationFromDB(TENE ne,
     *      Operation oper, QxOperation2DBMaping oper2dbMmapping)
     */
    @Override
    public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping oper2dbMmapping) {
        // A null element or operation is dropped without any error, since this entry point returns
        // nothing; the mapping argument plays no part in either entry point.
        if(null == ne || null == oper) {
            return;
        }
        
        this.handle(ne.getNEID(), oper);   
    }
    
    /*
     * (non-Javadoc)
     * @see TENEQxDbMgrInterface.processQxOperationToDB(TENE ne,
     *      Operation oper, QxOperation2DBMaping oper2dbMmapping)
     */
    @Override
    public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping oper2dbMmapping) {
        // Forwards exactly like the from-DB path, and the error info that handle returns is
        // discarded here as well.
        this.handle(ne.getNEID(), oper);
    }
    
    @Override
    public TEErrInfoReturn handle(int neID, Operation oper){
        // This default object is what gets returned for every skipped operation: no outputs, no
        // fault on the first output, a first fault code other than "0", or a command id with no
        // case.
        TEErrInfoReturn errRet=new TEErrInfoReturn();
        // Only the first output and its first fault are examined, and the count checks must stay
        // ahead of getOutput(0) and getFault(0) so the short-circuit protects the index calls.
        // Example: one output whose first fault code is "0" goes on to dispatch, while a code of
        // "5" or zero outputs returns the untouched default.
        if(0!=oper.getOutputCount() &&
           0!=oper.getOutput(0).getFaultCount() &&
           "0".equals(oper.getOutput(0).getFault(0).getCode())){
            // Command ids come in adjacent pairs: the lower id goes to a set or modify handler and
            // the next id to the matching query. For example, 34401 modifies and 34402 queries
            // with an identical attribute array, so keep both arrays of a pair in step when
            // changing one.
            int cmdCode = oper.getCmdid();
            switch (cmdCode) {
            // Unlike the other set cases, this one clears stored clock physical-function records
            // before writing the attribute that 34387 queries.
            case 34386:
                errRet = this.setPtpMode(neID, oper);
                break;
            case 34387:
                // The five strings are handed positionally to addAttribute, in the same argument
                // order as the literal addAttribute calls in the multi-attribute handlers below.
                errRet = this.queryPtpAttribute(neID, oper, new String [] {"workmode", "int", "Int1588mode", "int", "-1"});
                break;
            case 34401:
                errRet = this.modifyPtpAttribute(neID, oper, new String [] {"timeadjust", "int", "Timeenstat", "int", "-1"});
                break;
            case 34402:
                errRet = this.queryPtpAttribute(neID, oper, new String [] {"timeadjust", "int", "Timeenstat", "int", "-1"});
                break;
            case 34405:
                errRet = this.modifyPtpAttribute(neID, oper, new String [] {"srcmode", "int", "Srcmode", "int", "-1"});
                break;
            case 34406:
                errRet = this.queryPtpAttribute(neID, oper, new String [] {"srcmode", "int", "Srcmode", "int", "-1"});
                break;
            case 34411:
                errRet = this.modifyPtpAttribute(neID, oper, new String [] {"ptpdomain", "int", "Domainid", "int", "-1"});
                break;
            case 34412:
                errRet = this.queryPtpAttribute(neID, oper, new String [] {"ptpdomain", "int", "Domainid", "int", "-1"});
                break;
            case 34419:
                // Priority, pass-through and time-attribute records need several attributes plus
                // key fields, so they get dedicated methods instead of the one-attribute helpers.
                errRet = this.setPtpPL(neID, oper);
                break;
            case 34420:
                errRet = this.queryPtpPL(neID, oper);
                break;
            case 34431:
                errRet = this.modifyPtpAttribute(neID, oper, new String [] {"slaveonlymode", "int", "Slaveonly", "int", "-1"});
                break;
            case 34432:
                errRet = this.queryPtpAttribute(neID, oper, new String [] {"slaveonlymode", "int", "Slaveonly", "int", "-1"});
                break;
            case 34560:
                errRet = this.modifyPtpAttribute(neID, oper, new String [] {"wtrTime", "int", "Wtrtime", "int", "-1"});
                break;
            case 34561:
                errRet = this.queryPtpAttribute(neID, oper, new String [] {"wtrTime", "int", "Wtrtime", "int", "-1"});
                break;
            case 34962:
                errRet = this.setPtpPortPassEnable(neID, oper);
                break;
            case 34963:
                errRet = this.queryPtpPortPassEnable(neID, oper);
                break;
            case 34964:
                errRet = this.setFePortPass(neID, oper);
                break;
            case 34965:
                errRet = this.queryFePortPass(neID, oper);
                break;
            case 35043:
                errRet = this.setPtpTimeAttr(neID, oper);
                break;
            case 35044:
                errRet = this.queryPtpTimeAttr(neID, oper);
                break;
            case 36505:
                errRet = this.modifyPtpAttribute(neID, oper, new String [] {"staticBMC", "int", "Staticbmc", "int", "-1"});
                break;
            case 36506:
                errRet = this.queryPtpAttribute(neID, oper, new String [] {"staticBMC", "int", "Staticbmc", "int", "-1"});
                break;
            case 37808:
                errRet = this.modifyPtpAttribute(neID, oper, new String [] {"protocolFormat", "int", "Protformat", "int", "-1"});
                break;
            case 37809:
                errRet = this.queryPtpAttribute(neID, oper, new String [] {"protocolFormat", "int", "Protformat", "int", "-1"});
                break;
            // An unlisted id leaves errRet as the default created above.
            default:
                break;
            }
        }
        return errRet;
    }

    /**
     * Runs in a fixed order: the delete handler removes every stored FE pass-through record
     * matched by the input, then the query handler reads them afresh. Only the query's result
     * reaches the caller.
     */
    private TEErrInfoReturn queryFePortPass(int neID, Operation oper) {
        // Clear stored FE pass-through entries before querying them again
        TEBPOperHandlerDeleteImpl<TEWebLCTSTFEThroughAttrMOPO> feThrougAttrDelDele = new TEBPOperHandlerDeleteImpl<TEWebLCTSTFEThroughAttrMOPO>(neID, oper, 0){

            // Declares nothing, because the handle override below performs the lookup and delete
            // itself rather than relying on declared attributes.
            @Override
            public void fillAttributeInfo() {
                // skip
            }
            
            // Overrides the inherited handle so that every record found for the input is deleted
            // one at a time.
            @Override
            public TEErrInfoReturn handle(Class<TEWebLCTSTFEThroughAttrMOPO> classOfMO) {
                // errRet is only changed on the two early failures. Each delete result lands in
                // tempErrRet and is never merged, so a loop that completes returns errRet exactly
                // as it was created.
                TEErrInfoReturn errRet = new TEErrInfoReturn();
                TEErrInfoReturn tempErrRet = null;
                try {
                    this.fillAttributeInfo();
                    TEMODBMgr<TEWebLCTSTFEThroughAttrMOPO> dbmgr = new TEMODBMgr<TEWebLCTSTFEThroughAttrMOPO>();
                    Map<String, String> attrNameValueMap = new Hashtable<String, String>();
                    Input input = operation.getInput();
                    // The map starts empty and is filled from the operation input. A nonzero
                    // result returns result 2 with the inner error list copied over.
                    tempErrRet = this.fillAttrNameValueMap(input, attrNameValueMap);
                    if(0 != tempErrRet.getResult()){
                        errRet.setResult(2);
                        errRet.getErrList().addAll(tempErrRet.getErrList());
                        return errRet;
                    }
                    // The lookup uses the same name-value map, and its error info is checked
                    // before the list is read, with the same result-2 handling.
                    TECommonResult<List<TEWebLCTSTFEThroughAttrMOPO>> dbResult = this.getMOFromDB(dbmgr, attrNameValueMap, classOfMO);
                    tempErrRet = dbResult.getErrInfoRet();
                    if(0 != tempErrRet.getResult()){
                        errRet.setResult(2);
                        errRet.getErrList().addAll(tempErrRet.getErrList());
                        return errRet;
                    }
                    List<TEWebLCTSTFEThroughAttrMOPO> moList = dbResult.getReturnObject();
                    // A null or empty list means nothing is stored, and the method returns without
                    // deleting anything.
                    if(null != moList && !moList.isEmpty()){
                        for(TEWebLCTSTFEThroughAttrMOPO mo:moList){
                            tempErrRet = this.delMOFromDB(dbmgr, attrNameValueMap, mo);
                        }
                    }
                } catch (Exception e) {
                    // Any exception is logged with an empty message and swallowed. errRet is then
                    // returned in whatever state it had reached.
                    TELogFactory.getNormalLogger().error("", e);
                }
                return errRet;
            }
            
        };
        // The delete result is ignored; the query below runs whatever happened here.
        feThrougAttrDelDele.handle(TEWebLCTSTFEThroughAttrMOPO.class);
        
        TEBPOperHandlerQueryImpl<TEWebLCTSTFEThroughAttrMOPO> feThrouAttrQery = new TEBPOperHandlerQueryImpl<TEWebLCTSTFEThroughAttrMOPO>(neID, oper, 0){

            @Override
            public void fillAttributeInfo() {
                addAttribute("slotid1", "int", "Srcboard","int", "-1");
                addAttribute("port1", "int", "Srcport","int", "-1");
                addAttribute("slotid2", "int", "Dstboard","int", "-1");
                addAttribute("port2", "int", "Dstport","int", "-1");
                // "flag" maps to Fethrough. setFePortPass declares the same five attributes and
                // keys, so records written and records queried line up.
                addAttribute("flag", "int", "Fethrough","int", "-1");
                // Keys are all four endpoint fields, the same as the modify path.
                this.setKeyAttribute("slotid1");
                this.setKeyAttribute("port1");
                this.setKeyAttribute("slotid2");
                this.setKeyAttribute("port2");
            }
        };
        return feThrouAttrQery.handle(TEWebLCTSTFEThroughAttrMOPO.class);
    }
    
    /**
     * Has no delete step. The modify handler writes the record identified by the four endpoint
     * keys, with flag as the only non-key attribute.
     */
    private TEErrInfoReturn setFePortPass(int neID, Operation oper) {
        TEBPOperHandlerModifyImpl<TEWebLCTSTFEThroughAttrMOPO> feThrouAttrModify = new TEBPOperHandlerModifyImpl<TEWebLCTSTFEThroughAttrMOPO>(neID, oper, 0){

            @Override
            public void fillAttributeInfo() {
                addAttribute("slotid1", "int", "Srcboard","int", "-1");
                addAttribute("port1", "int", "Srcport","int", "-1");
                addAttribute("slotid2", "int", "Dstboard","int", "-1");
                addAttribute("port2", "int", "Dstport","int", "-1");
                addAttribute("flag", "int", "Fethrough","int", "-1");
                this.setKeyAttribute("slotid1");
                this.setKeyAttribute("port1");
                this.setKeyAttribute("slotid2");
                this.setKeyAttribute("port2");
            }
            
        };
        return feThrouAttrModify.handle(TEWebLCTSTFEThroughAttrMOPO.class);
    }
    
    /**
     * Follows the same delete-then-query sequence as the FE variant, but on the PTP pass-through
     * record type, which carries an extra passtype attribute.
     */
    private TEErrInfoReturn queryPtpPortPassEnable(int neID, Operation oper) {

        // Clear stored PTP pass-through entries before querying them again
        TEBPOperHandlerDeleteImpl<TEWebLCTSTThroughAttrMOPO> ptpThrougAttrDelete = new TEBPOperHandlerDeleteImpl<TEWebLCTSTThroughAttrMOPO>(neID, oper, 0){

            @Override
            public void fillAttributeInfo() {
                // 无配置项
            }
            
            @Override
            public TEErrInfoReturn handle(Class<TEWebLCTSTThroughAttrMOPO> classOfMO) {
                TEErrInfoReturn errRet = new TEErrInfoReturn();
                TEErrInfoReturn tempErrRet = null;
                try {
                    this.fillAttributeInfo();
                    TEMODBMgr<TEWebLCTSTThroughAttrMOPO> dbmgr = new TEMODBMgr<TEWebLCTSTThroughAttrMOPO>();
                    Map<String, String> attrNameValueMap = new Hashtable<String, String>();
                    Input input = operation.getInput();
                    tempErrRet = this.fillAttrNameValueMap(input, attrNameValueMap);
                    if(0 != tempErrRet.getResult()){
                        errRet.setResult(2);
                        errRet.getErrList().addAll(tempErrRet.getErrList());
                        return errRet;
                    }
                    TECommonResult<List<TEWebLCTSTThroughAttrMOPO>> dbResult = this.getMOFromDB(dbmgr, attrNameValueMap, classOfMO);
                    tempErrRet = dbResult.getErrInfoRet();
                    if(0 != tempErrRet.getResult()){
                        errRet.setResult(2);
                        errRet.getErrList().addAll(tempErrRet.getErrList());
                        return errRet;
                    }
                    List<TEWebLCTSTThroughAttrMOPO> moList = dbResult.getReturnObject();
                    if(null != moList && !moList.isEmpty()){
                        for(TEWebLCTSTThroughAttrMOPO mo:moList){
                            tempErrRet = this.delMOFromDB(dbmgr, attrNameValueMap, mo);
                        }
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("", e);
                }
                return errRet;
            }
            
        };
        // Like the FE path, the delete result is dropped and only the query result is returned.
        ptpThrougAttrDelete.handle(TEWebLCTSTThroughAttrMOPO.class);


        TEBPOperHandlerQueryImpl<TEWebLCTSTThroughAttrMOPO> ptpThrouAttrQery = new TEBPOperHandlerQueryImpl<TEWebLCTSTThroughAttrMOPO>(neID, oper, 0){

            @Override
            public void fillAttributeInfo() {
                addAttribute("slotid1", "int", "Srcboard","int", "-1");
                addAttribute("port1", "int", "Srcport","int", "-1");
                addAttribute("slotid2", "int", "Dstboard","int", "-1");
                addAttribute("port2", "int", "Dstport","int", "-1");
                // passtype and flag are the two non-key attributes. They map to Ptpthrough and
                // Clkthrough, and setPtpPortPassEnable declares them identically.
                addAttribute("passtype", "int", "Ptpthrough","int", "-1");
                addAttribute("flag", "int", "Clkthrough","int", "-1");
                // Uses the same four endpoint keys as the FE query and the modify path.
                this.setKeyAttribute("slotid1");
                this.setKeyAttribute("port1");
                this.setKeyAttribute("slotid2");
                this.setKeyAttribute("port2");
            }
        };
        return ptpThrouAttrQery.handle(TEWebLCTSTThroughAttrMOPO.class);
    }

    
    
    /**
     * Mirrors the six attributes and four endpoint keys of the pass-through query, so a modified
     * record matches what a later query reads.
     */
    private TEErrInfoReturn setPtpPortPassEnable(int neID, Operation oper) {
        TEBPOperHandlerModifyImpl<TEWebLCTSTThroughAttrMOPO> ptpThrouAttrModify = new TEBPOperHandlerModifyImpl<TEWebLCTSTThroughAttrMOPO>(neID, oper, 0){

            @Override
            public void fillAttributeInfo() {
                addAttribute("slotid1", "int", "Srcboard","int", "-1");
                addAttribute("port1", "int", "Srcport","int", "-1");
                addAttribute("slotid2", "int", "Dstboard","int", "-1");
                addAttribute("port2", "int", "Dstport","int", "-1");
                addAttribute("passtype", "int", "Ptpthrough","int", "-1");
                addAttribute("flag", "int", "Clkthrough","int", "-1");
                this.setKeyAttribute("slotid1");
                this.setKeyAttribute("port1");
                this.setKeyAttribute("slotid2");
                this.setKeyAttribute("port2");
            }
            
        };
        return ptpThrouAttrModify.handle(TEWebLCTSTThroughAttrMOPO.class);
    }

    /**
     * Priority records are keyed on slotid and port only. The other declared attributes are
     * carried as plain values.
     */
    private TEErrInfoReturn queryPtpPL(int neID, Operation oper) {
        TEBPOperHandlerQueryImpl<TEWebLCTPTPClockPriorityMOPO> ptpPriQue = new TEBPOperHandlerQueryImpl<TEWebLCTPTPClockPriorityMOPO>(neID, oper, 0){
            @Override
            public void fillAttributeInfo() {
                addAttribute("slotid", "int", "Board","int", "-1");
                addAttribute("subslotid", "int", "Subcardid","int", "-1");
                addAttribute("port", "int", "Port","int", "-1");
                addAttribute("srcidhigh", "int", "Timesrchiid","int", "-1");
                addAttribute("srcidhigh", "int", "Timesrcloid","int", "-1");
                addAttribute("interfaceid", "int", "Timesrcportid","int", "-1");
                this.setKeyAttribute("slotid");
                this.setKeyAttribute("port");
            }
        };
        return ptpPriQue.handle(TEWebLCTPTPClockPriorityMOPO.class);
    }
    
    /**
     * These declarations repeat those of queryPtpPL line for line; keep the two lists identical so
     * modify and query agree on attribute mapping and keys.
     */
    private TEErrInfoReturn setPtpPL(int neID, Operation oper) {
        TEBPOperHandlerModifyImpl<TEWebLCTPTPClockPriorityMOPO> ptpPriQue = new TEBPOperHandlerModifyImpl<TEWebLCTPTPClockPriorityMOPO>(neID, oper, 0){
            @Override
            public void fillAttributeInfo() {
                addAttribute("slotid", "int", "Board","int", "-1");
                addAttribute("subslotid", "int", "Subcardid","int", "-1");
                addAttribute("port", "int", "Port","int", "-1");
                addAttribute("srcidhigh", "int", "Timesrchiid","int", "-1");
                addAttribute("srcidhigh", "int", "Timesrcloid","int", "-1");
                addAttribute("interfaceid", "int", "Timesrcportid","int", "-1");
                this.setKeyAttribute("slotid");
                this.setKeyAttribute("port");
            }
        };
        return ptpPriQue.handle(TEWebLCTPTPClockPriorityMOPO.class);
    }
    
    /**
     * Time-attribute records carry eight attributes keyed on slotid and port. setPtpTimeAttr
     * declares the same set.
     */
    private TEErrInfoReturn queryPtpTimeAttr(int neID, Operation oper) {
        TEBPOperHandlerQueryImpl<TEWebLCTTimeattrMOPO> timeAttrQue = new TEBPOperHandlerQueryImpl<TEWebLCTTimeattrMOPO>(neID, oper, 0){
            @Override
            public void fillAttributeInfo() {
                addAttribute("slotid", "int", "Board","int", "-1");
                addAttribute("port", "int", "Port","int", "-1");
                addAttribute("timelevel", "int", "Clkclass","int", "-1");
                addAttribute("timeprecision", "int", "Clkaccuracy","int", "-1");
                addAttribute("clocktype", "int", "Timetype","int", "-1");
                addAttribute("clockpri1", "int", "Pri1","int", "-1");
                addAttribute("clockpri2", "int", "Pri2","int", "-1");
                addAttribute("clockoffset", "int", "Clkoffset","int", "-1");
                this.setKeyAttribute("slotid");
                this.setKeyAttribute("port");
            }
        };
        return timeAttrQue.handle(TEWebLCTTimeattrMOPO.class);
    }
    
    /**
     * The modify counterpart of queryPtpTimeAttr, with the same eight attributes and two keys in
     * the same order.
     */
    private TEErrInfoReturn setPtpTimeAttr(int neID, Operation oper) {
        TEBPOperHandlerModifyImpl<TEWebLCTTimeattrMOPO> timeAttrQue = new TEBPOperHandlerModifyImpl<TEWebLCTTimeattrMOPO>(neID, oper, 0){
            @Override
            public void fillAttributeInfo() {
                addAttribute("slotid", "int", "Board","int", "-1");
                addAttribute("port", "int", "Port","int", "-1");
                addAttribute("timelevel", "int", "Clkclass","int", "-1");
                addAttribute("timeprecision", "int", "Clkaccuracy","int", "-1");
                addAttribute("clocktype", "int", "Timetype","int", "-1");
                addAttribute("clockpri1", "int", "Pri1","int", "-1");
                addAttribute("clockpri2", "int", "Pri2","int", "-1");
                addAttribute("clockoffset", "int", "Clkoffset","int", "-1");
                this.setKeyAttribute("slotid");
                this.setKeyAttribute("port");
            }
        };
        return timeAttrQue.handle(TEWebLCTTimeattrMOPO.class);
    }
    
    /**
     * The array is final so the anonymous subclass can read it. Exactly one attribute is declared
     * and no key is set.
     */
    private TEErrInfoReturn queryPtpAttribute(int neID, Operation oper, final String [] array){
        TEBPOperHandlerQueryImpl<TEWebLCTPtpBasicMOPO> queryPtpBaisc = new TEBPOperHandlerQueryImpl<TEWebLCTPtpBasicMOPO>(neID, oper, 0){
            @Override
            public void fillAttributeInfo() {
                // Example: for command 34412 this becomes addAttribute("ptpdomain", "int",
                // "Domainid", "int", "-1").
                this.addAttribute(array[0], array[1], array[2], array[3], array[4]);
            }
            
        };
        return queryPtpBaisc.handle(TEWebLCTPtpBasicMOPO.class);
    }
    
    /**
     * Shares the array convention of queryPtpAttribute. It serves seven command ids directly and
     * is also the final step of setPtpMode.
     */
    private TEErrInfoReturn modifyPtpAttribute(int neID, Operation oper, final String [] array){
        TEBPOperHandlerModifyImpl<TEWebLCTPtpBasicMOPO> modifyPtpBaisc = new TEBPOperHandlerModifyImpl<TEWebLCTPtpBasicMOPO>(neID, oper, 0){
            @Override
            public void fillAttributeInfo() {
                // Example: for command 34560 this becomes addAttribute("wtrTime", "int",
                // "Wtrtime", "int", "-1"), the same call its query partner 34561 makes.
                this.addAttribute(array[0], array[1], array[2], array[3], array[4]);
            }
        };
        return modifyPtpBaisc.handle(TEWebLCTPtpBasicMOPO.class);
    }
    
    /**
     * Deletes all matching stored clock physical-function records first, then writes the mode
     * attribute through the shared modify helper.
     */
    private TEErrInfoReturn setPtpMode(int neID, Operation oper){
        // 清除ptp相关数据
        TEBPOperHandlerDeleteImpl<TEWebLCTPTPCLockPhyFunMOPO> ptpClockPhyDele = new TEBPOperHandlerDeleteImpl<TEWebLCTPTPCLockPhyFunMOPO>(neID, oper, 0){
            
            @Override
            public void fillAttributeInfo() {
                // skip
            }

            // This lookup-and-delete-each body is the same as in the two pass-through queries,
            // only on this record type.
            @Override
            public TEErrInfoReturn handle(Class<TEWebLCTPTPCLockPhyFunMOPO> classOfMO) {
                TEErrInfoReturn errRet = new TEErrInfoReturn();
                TEErrInfoReturn tempErrRet = null;
                try {
                    this.fillAttributeInfo();
                    TEMODBMgr<TEWebLCTPTPCLockPhyFunMOPO> dbmgr = new TEMODBMgr<TEWebLCTPTPCLockPhyFunMOPO>();
                    Map<String, String> attrNameValueMap = new Hashtable<String, String>();
                    Input input = operation.getInput();
                    tempErrRet = this.fillAttrNameValueMap(input, attrNameValueMap);
                    if(0 != tempErrRet.getResult()){
                        errRet.setResult(2);
                        errRet.getErrList().addAll(tempErrRet.getErrList());
                        return errRet;
                    }
                    TECommonResult<List<TEWebLCTPTPCLockPhyFunMOPO>> dbResult = this.getMOFromDB(dbmgr, attrNameValueMap, classOfMO);
                    tempErrRet = dbResult.getErrInfoRet();
                    if(0 != tempErrRet.getResult()){
                        errRet.setResult(2);
                        errRet.getErrList().addAll(tempErrRet.getErrList());
                        return errRet;
                    }
                    List<TEWebLCTPTPCLockPhyFunMOPO> moList = dbResult.getReturnObject();
                    if(null != moList && !moList.isEmpty()){
                        for(TEWebLCTPTPCLockPhyFunMOPO mo:moList){
                            tempErrRet = this.delMOFromDB(dbmgr, attrNameValueMap, mo);
                        }
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("", e);
                }
                return errRet;
            }
            
        };
        // The returned error info is ignored, so the mode write below runs even if this delete
        // step failed.
        ptpClockPhyDele.handle(TEWebLCTPTPCLockPhyFunMOPO.class);

        // Uses the same attribute array as case 34387, so a later query reads back exactly what
        // this writes.
        return modifyPtpAttribute(neID, oper, new String [] {"workmode", "int", "Int1588mode", "int", "-1"});
    }
}
