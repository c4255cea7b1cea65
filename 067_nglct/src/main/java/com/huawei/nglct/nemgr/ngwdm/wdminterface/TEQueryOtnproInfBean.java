/*
 * Queries attribute values for the active OTN cross-connect endpoints on one board and returns
 * them as page rows. Starting from the request's slot, it makes one template element per distinct
 * active endpoint on that slot. From a command configuration file it builds one query operation
 * per requested attribute and element, may narrow these to one port, and sends them as one batch.
 * Replies become per-attribute copies of the elements; successful values are saved and every copy
 * becomes a success or error row. The inherited neid, slotId and operationList fields are shared,
 * so performBussinessProcess must set them before sendCmd, dbSave or opersToPage run.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEOTNProAttrUtils;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.ngwdm.excotnp.fservice.model.TEWDMEXCP;
import com.huawei.nglct.nemgr.ngwdm.excotnp.impl.mo.TEOTNPExcMo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * OTN专用模板业务类
 * 
 */
public class TEQueryOtnproInfBean extends TEQueryWDMInfBean {
    
    /**
     * Attribute ID given to freshly generated template keys before a reply sets the real one; also
     * used as the index of the request's first row.
     */
    public static final int GNL_TMP_BLANK_ATTRID = 0;
    
    /**
     * The PARAM_POSITION constants serve both as part or array indexes and as plain values: zero
     * is the success code and "no port", and one is the callfrom value that means a single-board
     * call.
     */
    public static final int PARAM_POSITION_ZERO = 0;
    
    public static final int PARAM_POSITION_ONE = 1;
    
    public static final int PARAM_POSITION_TWO = 2;
    
    public static final int PARAM_POSITION_THREE = 3;
    
    public static final int PARAM_POSITION_FOUR = 4;
    
    /**
     * 
     *<pre>
     * WDM查询属性业务类
     *</pre>
     * 
     * @param neid 网元id
     * @param subFunc 子功能id
     * @param inputData 请求数据
     * @param memeryData 内存数据
     * @param user 用户id
     * @param ipAddress IP地址
     * @return outputData outputData
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // A fresh output object per call, so an early return carries only that call's error
        // message.
        outputData = new Datainterface();
        this.neid = neid;
        // params at least one param to show which board selected at the same time.
        slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(GNL_TMP_BLANK_ATTRID)
                .getParam("slotid").getValue());
        // Must run after slotId is set, because the endpoint filter compares against the slotId
        // field rather than only its argument.
        Result<List<TEGnlValueElement>> paramList = this.getActivedOTNProTTPGnlTemplate(this.neid, slotId);
        if (paramList.isFailed()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(paramList.getErrcode()));
            return outputData;
        }
        // The command definitions are loaded from the "nemgr" resource directory; the file name
        // comes from the utility class.
        String fileName = TEOTNProAttrUtils.getOtnProCmdFilePath();
        String qxPath = TEResourceManager.getPath() + "nemgr" + File.separator + fileName;
        TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(qxPath);
        // Only the first request row is read for attribute IDs, so attributes listed in other rows
        // are ignored.
        Result<ArrayList<Operation>> operList = getOperationList(paramList.getResultObj(), funCmd, inputData
                .getBussinessParams().getRowParams()[0]);
        // An empty operation list also ends here, for example when no active endpoint exists on
        // the slot or no requested attribute has a query command.
        if (operList.isFailed() || operList.getResultObj().isEmpty()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(operList.getErrcode()));
            return outputData;
        }
        operationList = operList.getResultObj();
        List<TEGnlValueElement> allGnlList = paramList.getResultObj();
        // 如果在单盘上查询, 需要拆分一个端口的operation
        int callFrom = TEBD05WDMInfUtil.getIntParam(inputData.getBussinessParams().getRowParams(PARAM_POSITION_ZERO),
                "callfrom", PARAM_POSITION_ZERO);
        // getIntParam gets a default of zero, so a request without portid is treated like "no
        // port" and the filter is skipped.
        int portid = TEBD05WDMInfUtil.getIntParam(inputData.getBussinessParams().getRowParams(PARAM_POSITION_ZERO),
                "portid", PARAM_POSITION_ZERO);
        // Only a call with callfrom 1 and a given, non-zero portid narrows the query to one port.
        if (PARAM_POSITION_ONE == callFrom && portid != PARAM_POSITION_ZERO
                && portid != TEBD05WDMInfUtil.NULL_PARAM_FLAG) {
            // operationList is pruned in place, and allGnlList is replaced by a list that pairs
            // one to one with the surviving operations.
            allGnlList = filterPortOperation(portid, operationList, allGnlList);
            // Zero is passed as the error code here, the same value used for success elsewhere.
            if (operationList.isEmpty()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(PARAM_POSITION_ZERO));
                return outputData;
            }
        }
        // A non-zero return means the batch failed as a whole, so no per-attribute results are
        // saved or shown.
        int retCode = sendCmd();
        if (retCode != PARAM_POSITION_ZERO) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
            return outputData;
        }
        // dbSave expands the elements into per-operation copies; these copies, not allGnlList,
        // feed the page.
        List<TEGnlValueElement> convertedGnlList = dbSave(allGnlList);
        return opersToPage(convertedGnlList);
    }
    
    /**
     * <pre>
     *  过滤单端口的查询命令
     * </pre>
     * 
     * @param portid 端口ID
     * @param operationList 命令列表
     * @param allGnlList 模板值数据列表
     * @return List 模板值数据列表
     */
    private List<TEGnlValueElement> filterPortOperation(int portid, List<Operation> operationList,
            List<TEGnlValueElement> allGnlList) {
        // Removes operations for other ports from the list given, in place, and keeps the template
        // element at the same index, wrapping every allGnlList.size() operations as the operation
        // list repeats allGnlList once per attribute.
        Iterator<Operation> iter = operationList.iterator();
        // Example: with 3 elements and 2 attributes there are 6 operations; operations 0 to 2 pair
        // with elements 0 to 2, and operations 3 to 5 pair again with elements 0 to 2 through
        // count modulo 3.
        List<TEGnlValueElement> filtedGnlList = new ArrayList<TEGnlValueElement>();
        int count = 0;
        final int portIterator = 1;
        while (iter.hasNext()) {
            Operation oper = iter.next();
            // Input part 1 holds the port number that createOperByGnl wrote, so this compares
            // against the request's port number and not the packed port ID.
            int operPort = Integer.parseInt(oper.getInput().getPart(portIterator).getValue());
            // 删除查询的端口不是请求包装参数端口的命令
            if (operPort != portid) {
                iter.remove();
            } else {
                // count advances for removed operations too, so the modulo still tracks each
                // operation's original position.
                filtedGnlList.add(allGnlList.get(count % allGnlList.size()));
            }
            count++;
        }
        return filtedGnlList;
    }
    
    /**
     * 
     * <pre>
     *  持久化查询得到的OTN查询属性值
     * </pre>
     * 
     * @param orignGnlEleList 模板值数据列表
     * @return 转换后的模板值数据列表
     */
    private List<TEGnlValueElement> dbSave(List<TEGnlValueElement> orignGnlEleList) {
        // Without port filtering this is the number of elements per attribute and count wraps once
        // per attribute; after filtering it equals the operation count, so it never wraps and
        // operations and elements pair directly.
        int sameAttrCount = orignGnlEleList.size();
        int count = 0;
        List<TEGnlValueElement> soSaveGnlList = new ArrayList<TEGnlValueElement>();
        List<TEGnlValueElement> convertedGnlList = new ArrayList<TEGnlValueElement>();
        for (Operation op : operationList) {
            if (count == sameAttrCount) {
                count = 0;
            }
            // Assumes every reply carries at least one fault entry with a numeric code; zero means
            // the attribute was read.
            int code = Integer.parseInt(op.getOutput(0).getFault(0).getCode());
            // Each operation gets its own copy of the matching template element, so every
            // attribute keeps its own ID and value.
            TEGnlValueElement gnl = (TEGnlValueElement) orignGnlEleList.get(count++).clone();
            // The attribute ID is taken from the name of reply output part 4, so the copy records
            // which attribute this operation answered.
            gnl.getGnlValue().setErrCode(code);
            // 更新属定属性值
            gnl.getGnlKeyValue()
                    .setAttrID(TEOTNProAttrUtils.getOtnproAttrIDByName(op.getOutput(0).getPart(PARAM_POSITION_FOUR).getName()));
            // Only successful replies have their numeric value parsed and queued for saving;
            // failed copies keep their error code and still appear on the page.
            if (code == PARAM_POSITION_ZERO) {
                gnl.getGnlValue().setiValue(Integer.parseInt(op.getOutput(0).getPart(PARAM_POSITION_FOUR).getValue()));
                soSaveGnlList.add(gnl);
            }
            convertedGnlList.add(gnl);
        }
        // One save call for all successful values, and none when every query failed.
        if (!soSaveGnlList.isEmpty()) {
            TEWDMInfUtil.saveAttrInfoToDB(soSaveGnlList, false);
        }
        return convertedGnlList;
    }
    
    /**
     * 
     * <pre>
     * 将查询结果生成Datainterface对象
     * </pre>
     * 
     * @return Datainterface
     */
    public Datainterface opersToPage(List<TEGnlValueElement> gnlValues) {
        // Assumes the board exists in configuration data for this NE and slot; the board gives the
        // name and type used on every row.
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        TEBoard bd = configurDataMgr.getBoard(neid, slotId);
        String boardName = bd.getBoardName();
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
        String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
        List<Param> baseParams = new ArrayList<Param>();
        baseParams.add(new Param("neid", String.valueOf(neid)));
        // The NE name is joined with the subrack name of the slot.
        baseParams.add(new Param("nename", neName + "-" + subrackName));
        baseParams.add(new Param("slotid", String.valueOf(slotId)));
        baseParams.add(new Param("boardname", boardName));
        
        // baseParams is appended to every row, after the per-endpoint keys.
        return buildPage(gnlValues, bd.getBoardType(), baseParams, configurDataMgr);
    }
    
    /**
     * 
     * <pre>
     * 构建Datainterface对象
     * </pre>
     * 
     * @param gnlValues 模板值数据列表
     */
    private Datainterface buildPage(List<TEGnlValueElement> gnlValues, int boardType, List<Param> baseParams,
            TEConfigurationDataMgr configurDataMgr) {
        // 初始化
        Datainterface datas = new Datainterface();
        datas.setBussinessParams(new BussinessParams());
        boolean hasFail = false;
        // Caches port names by port number, so each port is looked up once even when many paths
        // and attributes share it.
        Map<Integer, String> ptNamefilter = new HashMap<Integer, String>();
        for (TEGnlValueElement gnl : gnlValues) {
            List<Param> keyParams = new ArrayList<Param>();
            // Object ID index 3 holds the packed port ID, and index 4 holds the packed path ID
            // that generateGnlElement built.
            int portID = TEPortUtil.getPortNo(gnl.getGnlKeyValue().getTEOBJECTID()[PARAM_POSITION_THREE]);
            int converedPath = gnl.getGnlKeyValue().getTEOBJECTID()[PARAM_POSITION_FOUR];
            // The domain of the packed path is the network-side ODUk path; the port number of the
            // same value, sent as "osunum", is the OTNP number.
            int nmPath = TEPortUtil.getDomain(converedPath);
            keyParams.add(new Param("port", String.valueOf(portID)));
            keyParams.add(new Param("path", String.valueOf(nmPath)));
            keyParams.add(new Param("nepath", String.valueOf(TEWDMEXCUtil
                    .convertPathIDNM2Ne(neid, slotId, nmPath))));
            keyParams.add(new Param("osunum", String.valueOf(TEPortUtil.getPortNo(converedPath))));
            String portName = ptNamefilter.get(portID);
            if (portName == null) {
                portName = configurDataMgr.getPortName(neid, slotId, boardType, portID);
                ptNamefilter.put(portID, portName);
            }
            keyParams.add(new Param("portname", portName));
            keyParams.addAll(baseParams);
            RowParams row = new RowParams();
            // Each element becomes exactly one row: with a non-zero code its keys go into a
            // RowErrors entry with the error message, otherwise its value goes in as a parameter
            // named after the attribute.
            int errCode = gnl.getGnlValue().getErrCode();
            String attrName = TEOTNProAttrUtils.getOtnproAttrName(gnl.getGnlKeyValue().getAttrID());
            // 查询有错误
            if (PARAM_POSITION_ZERO != errCode) {
                row.addRowErrors(new RowErrors());
                row.getRowErrors(0).setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
                for (Param key : keyParams) {
                    row.getRowErrors(0).addParam(key);
                }
                row.getRowErrors(0).addParam(new Param("attrId", attrName));
                hasFail = true;
            } else {
                for (Param key : keyParams) {
                    row.addParam(key);
                }
                row.addParam(new Param(attrName, String.valueOf(gnl.getGnlValue().getiValue())));
                row.addParam(new Param("attrId", attrName));
            }
            datas.getBussinessParams().addRowParams(row);
        }
        // Any failed row sets a fixed failure code on the whole page, while successful rows are
        // still returned with it.
        final int bigErrCode;
        if (hasFail) {
            // 查询失败错误码
            bigErrCode = 1092743444;
        } else {
            bigErrCode = PARAM_POSITION_ZERO;
        }
        datas.setErrorMessage(TEErrorResourceUtil.getErrorMessage(bigErrCode));
        return datas;
    }
    
    /**
     * 
     * <pre>
     * 从请求包中截取属性集合
     * </pre>
     * 
     * @param rowparams row参数包
     * @return Set Set对象
     */
    public Set<String> getQueryAttrSet(RowParams rowparams) {
        // Matching is case-insensitive on the name, and the set drops duplicate attribute IDs, so
        // each attribute is queried once.
        Set<String> attrList = new HashSet<String>();
        for (Param param : rowparams.getParam()) {
            if ("attrId".equalsIgnoreCase(param.getName())) {
                attrList.add(param.getValue());
            }
        }
        
        return attrList;
    }
    
    /**
     * <pre>
     * 根据属性Id和模板值数据生成相应的Operation
     * </pre>
     * 
     * @param paramList 模板值数据列表
     * @param funCmd 命令配置
     * @param rowparams row参数包
     * @return Operation列表
     */
    private Result<ArrayList<Operation>> getOperationList(List<TEGnlValueElement> paramList, TEGenCfgFunCmd funCmd,
            RowParams rowparams) {
        // With no template elements the inner loop adds nothing and an empty list is returned,
        // which the caller reports as an error.
        ArrayList<Operation> operList = new ArrayList<Operation>();
        if (paramList.isEmpty()) {
            new Result<ArrayList<Operation>>(0, operList);
        }
        Set<String> attrList = getQueryAttrSet(rowparams);
        for (String attrIdName : attrList) {
            // Attributes without a "query" command in the configuration are skipped silently.
            TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrIdName, "query");
            if (funAttr == null) {
                continue;
            }
            // The template operation comes from the attribute's protocol code and is cloned per
            // element, so one attribute's operations stay together in element order.
            Operation tmpOper = TECreateObjectFactory.getOperation(neid, funAttr.getPtcode());
            if (tmpOper == null) {
                continue;
            }
            for (TEGnlValueElement gnl : paramList) {
                operList.add(this.createOperByGnl(gnl, tmpOper));
            }
        }
        return new Result<ArrayList<Operation>>(0, operList);
    }
    
    /**
     * <pre>
     * 获取该网元单板上已激活的OTN代理头尾端连接的通道集合
     * </pre>
     * 
     * @param neID 网元id
     * @param slotID 单盘号
     * @return Result List列表
     */
    public Result<List<TEGnlValueElement>> getActivedOTNProTTPGnlTemplate(int neID, int slotID) {
        // Failure to read the slot's cross-connects is passed on with its error code.
        Result<List<TEWDMEXCP>> mos = TEOTNPExcMo.getInstance().getXcBySlot(neID, slotID);
        if (mos.isFailed()) {
            return new Result<List<TEGnlValueElement>>(mos.getErrcode());
        }
        Set<String> filter = new HashSet<String>();
        // Each cross-connect can add up to two elements, one for its source and one for its sink,
        // when either lies on this slot; the filter on endpoint keys keeps an endpoint shared by
        // several cross-connects from being added twice.
        List<TEGnlValueElement> keyList = new ArrayList<TEGnlValueElement>();
        for (TEWDMEXCP excp : mos.getResultObj()) {
            //过滤未激活的XC
            if (excp.getActiveState() == 0) {
                // An active state of zero marks an inactive cross-connect, which adds no endpoint.
                continue;
            }
            if (excp.getSrcSlotID() == slotId) {
                String srcKey = excp.getSrcKey();
                if (!filter.contains(srcKey)) {
                    filter.add(srcKey);
                    keyList.add(generateGnlElement(excp.getSrcSlotID(), excp.getSrcPortID(), excp.getSrcODUkPathID(),
                            excp.getSrcOTNPNum()));
                }
            }
            if (excp.getSnkSlotID() == slotId) {
                String snkKey = excp.getSnkKey();
                if (!filter.contains(snkKey)) {
                    filter.add(snkKey);
                    keyList.add(generateGnlElement(excp.getSnkSlotID(), excp.getSnkPortID(), excp.getSnkODUkPathID(),
                            excp.getSnkOTNPNum()));
                }
            }
        }
        return new Result<List<TEGnlValueElement>>(0, keyList);
    }
    
    /**
     * 下发命令
     * 
     * @return 返回结果
     */
    public int sendCmd() {
        long time1 = System.currentTimeMillis();
        OperationResult result = this.sendBatCommand(neid, operationList);
        long time2 = System.currentTimeMillis();
        long spentTime = time2 - time1;
        // Fallback code returned when the batch call yields no result object.
        int retCode = 1090646019;
        if (null != result) {
            retCode = result.retCode;
        }
        log.info("send command to NE! neID ={} SlotID ={} and spent time={},result={} ",
                new Object[]{neid, slotId, spentTime, retCode});
        return retCode;
    }
    
    private TEGnlValueElement generateGnlElement(int slotID, int portID, int odukPath, int otnpPath) {
        TEGeneralKeyValue genKey = new TEGeneralKeyValue();
        genKey.setAttrID(GNL_TMP_BLANK_ATTRID);
        // Builds the five-part object ID: a fixed type value, the neid field, the slot, the port
        // packed by TEPortUtil.getPortID, and the ODUk path and OTNP number packed into one value.
        genKey.setTeObjectID(new int[]{0xF045, neid, slotID, TEPortUtil.getPortID(3, portID),
                TEPortUtil.getPortID(odukPath, otnpPath)});
        
        TEGnlValueElement gnlElement = new TEGnlValueElement();
        gnlElement.setGnlKeyValue(genKey);
        gnlElement.setGnlValue(new TEGeneralValue());
        return gnlElement;
    }
    
    /**
     * Reverses the packing from generateGnlElement and writes slot, port number, NE-side path and
     * OTNP number into input parts 0 to 3 of a clone, so the shared template operation is never
     * changed.
     */
    private Operation createOperByGnl(TEGnlValueElement gn, Operation tmoper) {
        int neID = gn.getGnlKeyValue().getTEOBJECTID()[1];
        int slotID = gn.getGnlKeyValue().getTEOBJECTID()[2];
        int portID = gn.getGnlKeyValue().getTEOBJECTID()[PARAM_POSITION_THREE];
        int convertPath = gn.getGnlKeyValue().getTEOBJECTID()[PARAM_POSITION_FOUR];
        int nmOdukPath = TEPortUtil.getDomain(convertPath);
        int otnpPath = TEPortUtil.getPortNo(convertPath);
        Operation op = (Operation)tmoper.clone();
        op.getInput().getPart(PARAM_POSITION_ZERO).setValue(String.valueOf(slotID));
        op.getInput().getPart(PARAM_POSITION_ONE).setValue(String.valueOf(TEPortUtil.getPortNo(portID)));
        // The ODUk path is stored in network-side numbering and converted to the NE's numbering
        // for this slot before it is sent.
        op.getInput().getPart(PARAM_POSITION_TWO).setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neID, slotID, nmOdukPath)));
        op.getInput().getPart(PARAM_POSITION_THREE).setValue(String.valueOf(otnpPath));
        return op;
    }
}
