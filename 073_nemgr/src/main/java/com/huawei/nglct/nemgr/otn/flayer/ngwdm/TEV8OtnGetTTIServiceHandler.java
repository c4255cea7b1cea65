/*
 * Answers a request for SM TTI values on OTN paths. For each requested object whose NE is known,
 * it builds a query, either for one port or for every board of the NE, and runs it through a query
 * bean using the NE's sub-function. It then groups the returned outputs by a "neid/slot/port/path"
 * key and turns each non-empty group into an AsnTTIValue appended to the response. Sent and
 * expected-received TTIs come back as three hex-encoded parts, which are decoded to text and
 * joined with "/". encodeSMTTI2Map must run before encodeSMTTI2Rsp, because the latter parses the
 * key strings the former builds.
 */
package com.huawei.nglct.nemgr.otn.flayer.ngwdm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEQueryOtnInfOnIBean;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.common.util.TEPortUtil;
import com.huawei.trans.fasn.asn_otn.ems_wdm_tti.AsnGetTTIReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_tti.AsnGetTTIRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_tti.AsnIDValue;
import com.huawei.trans.fasn.asn_otn.ems_wdm_tti.AsnIDValueList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_tti.AsnPathIndex;
import com.huawei.trans.fasn.asn_otn.ems_wdm_tti.AsnTTIObj;
import com.huawei.trans.fasn.asn_otn.ems_wdm_tti.AsnTTIValue;
import com.huawei.trans.fasn.asn_otn.ems_wdm_tti.AsnTTIValueList;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Takes an AsnGetTTIReq and fills an AsnGetTTIRsp; the command code passed to the constructor is
 * handed unchanged to the base task handler.
 */
public class TEV8OtnGetTTIServiceHandler extends TEAbstractTaskHandler<AsnGetTTIReq, AsnGetTTIRsp> {
    /**
     * Id given to the AsnIDValue that carries the decoded sent SM TTI text.
     */
    private static final int W32PORT_ATTR_OTNSMSTTTI = 272406;
    
    /**
     * Id given to the AsnIDValue that carries the decoded expected-received SM TTI text; unlike
     * the sent TTI, this entry is added even when the TTI is empty.
     */
    private static final int W32PORT_ATTR_OTNSMRTTI = 272408;
    
    /**
     * Ids 100 to 103 tag the four fixed entries appended to every path after its TTI entries:
     * physical NE id, NE name, port name and port string.
     */
    private static final int SMTTI_PHYID = 100;
    
    private static final int SMTTI_NAME = 101;
    
    private static final int SMTTI_PORTNAME = 102;
    
    private static final int SMTTI_STRPORTID = 103;
    
    /**
     * Value 1 is written as text into both the queryflag and queryAllTTIflag parameters of every
     * query row.
     */
    private static final int NEED_ALL_SMTTI = 1;
    
    private static final int NULL_ID = 0;
    
    /**
     * Sub-function id looked up per NE; it selects the function description the query bean runs.
     */
    private static final int TE_FUNC_CFG_SM_OVERHEAD = 2105851;
    
    /**
     * Static singleton shared by every handler instance; it supplies board lists when building
     * whole-NE queries and port names when building the response.
     */
    private static TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * 查询SM TTI
     */
    public TEV8OtnGetTTIServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnGetTTIReq req, AsnGetTTIRsp rsp, Task task) {
        // Passed to the query bean as a decimal string.
        int user = req.userID.intValue();
        String callerIp = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        String errorcode = "";
        getLogger().info("TEV8OtnGetTTIServiceHandler executeTask begin. AsnGetTTIReq = " + req.toString());
        
        // Each requested object is handled on its own; an object whose NE is not in the NE list is
        // logged and skipped, so it adds nothing to the response.
        Iterator it = req.ttiObjList.iterator();    // lint !e1946
        while (it.hasNext()) {
            AsnTTIObj ttiobj = (AsnTTIObj) it.next();
            int neid = ttiobj.pathInx.neID.intValue();
            if (!TENEListMgr.getInstance().getNEIDList().contains(neid)) {
                getLogger().error("TEV8OtnGetTTIServiceHandler AsnGetTTIReq ne is not exist. neid ={}", neid);
                continue;
            }
            
            int slotid = ttiobj.pathInx.slotID.intValue();
            int portid = ttiobj.pathInx.portID.intValue();
            Datainterface inputdata = null;
            // A port query is used only when both slot and port are non-zero; for example, slot 3
            // with port 0 falls through to a query over every board of the NE.
            if ((0 != slotid) && (0 != portid)) {
                // 查询指定端口的SM TTI
                inputdata = createQuerySMTTIinputByPort(neid, ttiobj);
            } else {
                // 查询整网络元素的SM TTI
                inputdata = createQuerySMTTIinput(neid);
            }
            getLogger().info("TEV8OtnGetTTIServiceHandler createQuerySMTTIinput. inputdata = " + inputdata.toString());
            
            SubFunc subFunc = null;
            // A failed lookup or a null sub-function returns null at once, so the objects after
            // this one in the request are not processed.
            try {
                subFunc = TECreateObjectFactory.getSubFunc(neid, TE_FUNC_CFG_SM_OVERHEAD);
            } catch (Exception e) {
                getLogger().info(
                    "Don't found subfunction(sfid = " + TE_FUNC_CFG_SM_OVERHEAD
                    + ") description in Functions description file!");
                return null;
            }
            
            if (subFunc == null) {
                getLogger().error("subFunc is null");
                return null;
            }
            TEQueryOtnInfOnIBean bean = new TEQueryOtnInfOnIBean();
            // The bean runs the query and keeps its operations, which are read back on the next
            // line; each operation's outputs are then parsed into the response.
            bean.performBussinessProcess(neid, subFunc, inputdata, null, String.valueOf(user), callerIp);
            List<Operation> operlist = bean.getOperationListOnQuery();
            Map<String, AsnIDValueList> elementMap = encodeSMTTI2Map(neid, operlist);
            encodeSMTTI2Rsp(neid, elementMap, rsp);

            // errorcode is always "0" at this point, so each processed object leaves isSuccess
            // true and retCode 0; if every object is skipped, rsp.result is never set here.
            errorcode = String.valueOf(0);
            rsp.result.isSuccess = errorcode.equals(String.valueOf(0));
            rsp.result.retCode = BigInteger.valueOf(Integer.parseInt(errorcode));
        }
        
        getLogger().info("TEV8OtnGetTTIServiceHandler executeTask end.");
        return Result.SUCESS();
    }

    /**
     * 构造查询整网络元素SM TTI的Datainterface
     * 
     * @param neid neid
     * @return Datainterface
     */
    private Datainterface createQuerySMTTIinput(int neid) {
        // Builds one row per board of the NE, so an NE with no boards yields a Datainterface whose
        // BussinessParams has no rows.
        List<TEBoard> boardlist = configurDataMgr.getBoardList(neid);
        int size = boardlist.size();
        TEBoard board = null;
        
        // Create Datainterface obj
        Datainterface querydata = new Datainterface();
        
        // Create a BussinessParams obj
        BussinessParams bussiness = new BussinessParams();
        querydata.setBussinessParams(bussiness);
        
        RowParams rowparams = null;
        Param param = null;
        
        for (int i = 0; i < size; i++) {
            board = (TEBoard) boardlist.get(i);
            rowparams = new RowParams();
            
            param = new Param("neid", String.valueOf(neid));
            rowparams.addParam(param);

            param = new Param("slotid", String.valueOf(board.getSlotID()));
            rowparams.addParam(param);

            param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
            rowparams.addParam(param);
            getLogger().info("TEV8OtnGetTTIServiceHandler createQuerySMTTIinput");
            param = new Param("queryflag", String.valueOf(NEED_ALL_SMTTI));
            rowparams.addParam(param);

            param = new Param("queryAllTTIflag", String.valueOf(NEED_ALL_SMTTI));
            rowparams.addParam(param);
            
            // attrId is added twice, once for the sent TTI and once for the received TTI, so one
            // row asks for both kinds.
            param = new Param("attrId", "OTN_SM_ST_TTI");
            rowparams.addParam(param);
            
            param = new Param("attrId", "OTN_SM_R_TTI");
            rowparams.addParam(param);

            // add to BussinessParams
            bussiness.addRowParams(rowparams);
        }
        
        return querydata;
    }

    /**
     * 构造根据端口查询SM TTI的Datainterface
     * 
     * @param neid neid
     * @param ttiobj SMTTI ID对象
     * @return Datainterface
     */
    private Datainterface createQuerySMTTIinputByPort(int neid, AsnTTIObj ttiobj) {
        // Create Datainterface obj
        Datainterface querydata = new Datainterface();
        
        // Create a BussinessParams obj
        BussinessParams bussiness = new BussinessParams();
        querydata.setBussinessParams(bussiness);
        
        RowParams rowparams = new RowParams();
        Param param = null;
        
        param = new Param("neid", String.valueOf(neid));
        rowparams.addParam(param);

        // The slot is written as the BigInteger's decimal text.
        param = new Param("slotid", String.valueOf(ttiobj.pathInx.slotID));
        rowparams.addParam(param);

        // The port parameter holds the number converted by TEPortUtil.getPortNo, while the log
        // line below prints the raw requested portID next to it.
        param = new Param("port", String.valueOf(TEPortUtil.getPortNo(ttiobj.pathInx.portID.intValue())));
        rowparams.addParam(param);
        getLogger().info("TEV8OtnGetTTIServiceHandler port=" + String.valueOf(ttiobj.pathInx.portID));
        getLogger().info(
            "TEV8OtnGetTTIServiceHandler port1="
            + String.valueOf(TEPortUtil.getPortNo(ttiobj.pathInx.portID.intValue()))); // lint !e86
        
        // Marks the row as a board-port object, while the whole-NE query uses the board type with
        // no port parameter.
        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        rowparams.addParam(param);

        param = new Param("queryflag", String.valueOf(NEED_ALL_SMTTI));
        rowparams.addParam(param);
        
        param = new Param("queryAllTTIflag", String.valueOf(NEED_ALL_SMTTI));
        rowparams.addParam(param);

        param = new Param("attrId", "OTN_SM_ST_TTI");
        rowparams.addParam(param);
        
        param = new Param("attrId", "OTN_SM_R_TTI");
        rowparams.addParam(param);
        
        // add to BussinessParams
        bussiness.addRowParams(rowparams);
        
        return querydata;
    }

    /**
     * encodeSMTTI2Map
     * 
     * @param neid neid
     * @param operlist 操作列表
     * @return Map<String,AsnIDValueList>
     */
    private Map<String, AsnIDValueList> encodeSMTTI2Map(int neid, List<Operation> operlist) {
        // Maps each path key to the list of TTI entries found for it; sent and received outputs
        // for the same path add to one shared list.
        Map<String, AsnIDValueList> elementMap = new HashMap<String, AsnIDValueList>();

        Operation oper = null;
        Output output = null;
        Fault fault = null;
        String st_srcFlagStr = "";
        String st_sinkFlagStr = "";
        String st_userFlagStr = "";
        String r_srcFlagStr = "";
        String r_sinkFlagStr = "";
        String r_userFlagStr = "";
        String sTTIStr = "";
        String rTTIStr = "";

        AsnIDValueList valuelist = null;
        AsnIDValue value = null;
        String keyStr = "";

        int errorcode = 0;
        int len = 0;

        Iterator<Operation> it = operlist.iterator();
        while (it.hasNext()) {
            oper = it.next();
            len = oper.getOutputCount();
            for (int i = 0; i < len; i++) {
                output = oper.getOutput(i);
                
                // 0:success
                fault = output.getFault(0);
                if ((null != fault) && (null != fault.getCode())) {
                    errorcode = Integer.parseInt(fault.getCode());
                    if (errorcode != 0) {
                        continue;
                    }
                }
                // The key joins neid, slot, port and path, for example "5/3/1/1". It is later
                // split back by str2AsnPathIndex, so its four-part order must stay fixed.
                keyStr = neid + "/" + output.getPart("slotid").getValue() + "/" + output.getPart("port").getValue()
                    + "/" + output.getPart("path").getValue();
                valuelist = (AsnIDValueList) elementMap.get(keyStr);
                // The list is created before the "/" checks below, so a path whose outputs are all
                // skipped still maps to an empty list, which encodeSMTTI2Rsp ignores.
                if (null == valuelist) {
                    valuelist = new AsnIDValueList();
                    elementMap.put(keyStr, valuelist);
                }
                if (oper.getName().equals("NSCMD_CFG_GET_ST_OTNTTI")) {
                    // 发送SM TTI
                    st_srcFlagStr = output.getPart("ST_SRC_FLAG").getValue();
                    st_sinkFlagStr = output.getPart("ST_SINK_FLAG").getValue();
                    st_userFlagStr = output.getPart("ST_USER_FLAG").getValue();
                    
                    getLogger().info(
                        "encodeSMTTI2Rsp ST srcFlag= " + st_srcFlagStr + ",sinkFlag=" + st_sinkFlagStr + ",userFlag="
                        + st_userFlagStr);
                    // A part that is exactly "/" means this output has no usable sent TTI, so the
                    // whole output is skipped.
                    if (("/".equals(st_srcFlagStr)
                        || "/".equals(st_sinkFlagStr)
                        || "/".equals(st_userFlagStr))) {
                        continue;
                    }
                    
                    // Each part is hex-decoded, then the parts are joined with "/"; for example,
                    // src "4142", sink "43" and user "" give "AB/C/".
                    sTTIStr = hexStr2Str(st_srcFlagStr) + "/" + hexStr2Str(st_sinkFlagStr) + "/"
                        + hexStr2Str(st_userFlagStr);
                    // "//" means all three parts decoded to empty text, so no sent-TTI entry is
                    // added for that output.
                    if (!"//".equals(sTTIStr)) {
                        value = new AsnIDValue();
                        value.id = BigInteger.valueOf(W32PORT_ATTR_OTNSMSTTTI);
                        value.value = sTTIStr.getBytes();
                        valuelist.add(value);
                    }
                    
                } else if (oper.getName().equals("NSCMD_CFG_GET_R_OTNTTI")) {
                    // 期望接收SM TTI
                    r_srcFlagStr = output.getPart("R_SRC_FLAG").getValue();
                    r_sinkFlagStr = output.getPart("R_SINK_FLAG").getValue();
                    r_userFlagStr = output.getPart("R_USER_FLAG").getValue();
                    
                    getLogger().info(
                        "encodeSMTTI2Rsp R srcFlag= " + r_srcFlagStr + ",sinkFlag=" + r_sinkFlagStr + ",userFlag="
                        + r_userFlagStr);
                    // The same "/" rule as for the sent TTI applies to the three received parts.
                    if (("/".equals(r_srcFlagStr)
                        || "/".equals(r_sinkFlagStr)
                        || "/".equals(r_userFlagStr))) {
                        continue;
                    }
                    
                    rTTIStr = hexStr2Str(r_srcFlagStr) + "/" + hexStr2Str(r_sinkFlagStr) + "/"
                        + hexStr2Str(r_userFlagStr);
                    // Unlike the sent TTI, an all-empty received TTI is still added, with its
                    // value set to empty bytes rather than "//".
                    if ("//".equals(rTTIStr)) {
                        // 查询的TTI为空时，把"//"置为""
                        rTTIStr = "";
                    }
                    value = new AsnIDValue();
                    value.id = BigInteger.valueOf(W32PORT_ATTR_OTNSMRTTI);
                    // getBytes uses the platform default charset.
                    value.value = rTTIStr.getBytes();
                    valuelist.add(value);
                }
            }
        }
        return elementMap;
    }

    /**
     * 将查询到的SM TTI设置到AsnGetTTIRsp.
     * 
     * @param neid int
     * @param elementMap elementMap
     * @param rsp rsp
     */
    private void encodeSMTTI2Rsp(int neid, Map<String, AsnIDValueList> elementMap, AsnGetTTIRsp rsp) {
        // The list is created only once and reused, so entries from every requested object build
        // up in the same response.
        if (null == rsp.ttiValueList) {
            rsp.ttiValueList = new AsnTTIValueList();
        }

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // An NE missing from the list leaves the physical id as -1 and the name empty, and these
        // values still go into the response.
        int realNEID = -1;
        String neName = "";
        if (null != neObj) {
            neName = neObj.getNEName();
            realNEID = neObj.getRealNEID();
        }
        AsnIDValueList valuelist = null;
        AsnIDValue value = null;
        AsnTTIValue ttiValue = null;
        AsnPathIndex pathIndex = null;
        Iterator<Entry<String, AsnIDValueList>> iter = elementMap.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<String, AsnIDValueList> entry = iter.next();
            valuelist = (AsnIDValueList) entry.getValue();
            
            // AsnIDValue组装TTI,为空不需发送
            if (valuelist.isEmpty()) {
                continue;
            }
            
            // A key that cannot be parsed back into four integers gives null, and that path is
            // left out.
            pathIndex = str2AsnPathIndex(entry.getKey());
            if (null == pathIndex) {
                continue;
            }
            String portName = "";
            ttiValue = new AsnTTIValue();
            
            ttiValue.ttiObj.pathInx = pathIndex;
            // The layer is always set to 8 for these SM TTI values.
            ttiValue.ttiObj.layer = BigInteger.valueOf(8L);
            ttiValue.valueList = new AsnIDValueList();
            
            // 复制
            ttiValue.valueList.addAll(valuelist);
            
            // 设备的物理ID
            value = new AsnIDValue();
            value.id = BigInteger.valueOf(SMTTI_PHYID);
            value.value = String.valueOf(realNEID).getBytes();
            ttiValue.valueList.add(value);
            
            // 设备名称
            value = new AsnIDValue();
            value.id = BigInteger.valueOf(SMTTI_NAME);
            value.value = neName.getBytes();
            ttiValue.valueList.add(value);
            
            // 端口名称
            portName =
                configurDataMgr.getPortName(neid, pathIndex.slotID.intValue(), pathIndex.portID.intValue());
            if (null == portName) {
                portName = "";
            }
            value = new AsnIDValue();
            value.id = BigInteger.valueOf(SMTTI_PORTNAME);
            value.value = portName.getBytes();
            ttiValue.valueList.add(value);
            
            // 构造端口编号
            value = new AsnIDValue();
            // The shelf is always 0; for example, slot 3 and port 1 give "shelf=0/slot=3/port=1".
            String strPort = "shelf=0"
                + "/"
                + "slot=" + pathIndex.slotID
                + "/"
                + "port=" + pathIndex.portID;
            value.id = BigInteger.valueOf(SMTTI_STRPORTID);
            value.value = strPort.getBytes();
            ttiValue.valueList.add(value);
            
            // add to AsnGetTTIRsp
            rsp.ttiValueList.add(ttiValue);
        }
    }

    /**
     * 十六进制字符串转ASCII字符串
     * 
     * @param str 字符串
     * @return 字符串不合法，返回空字符串
     */
    private String hexStr2Str(String str) {
        String newStr = "";
        // Null, empty and "/" input all return an empty string, which is what lets an all-empty
        // TTI come out as "//" in encodeSMTTI2Map.
        if ((null == str) || (str.isEmpty())) {
            return newStr;
        }
        
        if (str.equals("/")) {
            return newStr;
        }
        
        try {
            // Any odd trailing character is dropped; for example, "414" decodes only "41" and
            // gives "A".
            int length = str.length() / 2;
            byte[] finalData = new byte[length];
            int i = 0;
            for (int j = 0; j < length; j++) {
                String byteChar = str.substring(i, i + 2);
                // Byte.decode accepts only values from -128 to 127, so a pair above 7F throws; the
                // catch then leaves newStr empty and the whole string decodes to "".
                finalData[j] = Byte.decode("0x" + byteChar).byteValue();
                i += 2;
            }
            // trim removes leading and trailing characters at or below space, including zero
            // bytes, and the bytes are read with the platform default charset.
            newStr = new String(finalData).trim();
        } catch (Exception e) {
            getLogger().error("TEV8OtnGetTTIServiceHandler hexStr2Str.str= " + str);
        }
        return newStr;
    }

    /**
     * 十进制路径序列号字符串转AsnPathIndex对象
     * 
     * @param str 十进制路径序列号字符串
     * @return AsnPathIndex
     */
    private AsnPathIndex str2AsnPathIndex(String str) {
        AsnPathIndex pathIndex = null;
        // Only the first four parts are read and any extra parts are ignored; fewer than four
        // parts return null.
        String[] strList = str.split("/");
        if (strList.length < 4) {
            return pathIndex;
        }
        
        try {
            pathIndex = new AsnPathIndex();
            // A part that is not a decimal integer, for example "null" from a missing output
            // value, makes parseInt throw, and the method then returns null.
            pathIndex.neID = BigInteger.valueOf(Integer.parseInt(strList[0]));
            pathIndex.slotID = BigInteger.valueOf(Integer.parseInt(strList[1]));
            pathIndex.portID = BigInteger.valueOf(Integer.parseInt(strList[2]));
            pathIndex.pathID = BigInteger.valueOf(Integer.parseInt(strList[3]));
        } catch (Exception e) {
            getLogger().error("TEV8OtnGetTTIServiceHandler str2AsnPathIndex.str= " + str);
            return null;
        }
        return pathIndex;
    }

}
