/*
 * Sends antenna-side device records to a network element and describes the changed fields. Each
 * input row names a record type in infotype; modifyInputParams uses indexMap to pick that type's
 * fields from attrArray and infoMap to get each field's byte width. It pads or trims the values
 * with TEProcessVisualParam and stores the hex of the joined text as stringinfo. getOperation
 * switches to the extended command when odupathid is present, and getDetailStr prefixes the change
 * list with the slot, board, port and path from getRowOperObject.
 */
package com.huawei.nglct.nemgr.necommon.visualmanagement;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 单板 "带扩展属性操作-设置单板信息"解析操作
 */
public class TESetVisualDeviceInfo extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "necommon" + File.separator + "res" + File.separator;

    private static final String STRING_SOURCE = BASE_PATH + File.separator + "visualbasicinfo" + File.separator
                    + "visualbasicinfo" + "_" + LANGUAGE + ".ini";
    /**
     * Byte width of each field; the widths of one record add up to its total size, e.g. type 2 is
     * 64 + 512 + 4 = 580 bytes.
     */
    private static Map<String, Integer> infoMap = new HashMap<String, Integer>();
    /**
     * Maps infotype 1 to 6 to positions in attrArray; infotype n has the same fields, widths and
     * order as output index n−1 parsed by TEQueryODUInfo.
     */
    private static Map<Integer, Integer[]> indexMap = new HashMap<Integer, Integer[]>();
    private static Integer[] attrIndexArray1 = { 0, 1};
    private static Integer[] attrIndexArray2 = { 2, 3, 4};
    private static Integer[] attrIndexArray3 = { 5, 6, 7, 8};
    private static Integer[] attrIndexArray4 = { 9, 10, 11, 12};
    private static Integer[] attrIndexArray5 = { 13, 14, 15, 16, 17};
    private static Integer[] attrIndexArray6 = { 18, 19, 20, 21, 22, 23};
    
    /**
     * Field names in record order; the index arrays point into this array by position, so
     * reordering it changes every layout.
     */
    private static String[] attrArray = {"linkID", "linkName","oduCode","oduDes"
    , "lineLength", "mixerCode", "mixerBom" , "mixerType", "mixerDes"
    , "branchCode", "branchType" ,"branchBom", "branchDes", "waveguideCode"
    , "waveguideType" ,"waveguideBom" ,"waveguideDes", "waveguidelength"
    , "antennaCode", "antennaType", "antennaBOM", "antennaDes", "antennaHeight"
    , "antennaPolarization"};
    static{
        //各属性对应的字节长度
        infoMap.put("linkID", 32);
        infoMap.put("linkName", 255);

        infoMap.put("oduCode", 64);
        infoMap.put("oduDes", 512);
        infoMap.put("lineLength", 4);

        infoMap.put("mixerCode", 64);
        infoMap.put("mixerBom", 32);
        infoMap.put("mixerType", 32);
        infoMap.put("mixerDes", 512);

        infoMap.put("branchCode", 64);
        infoMap.put("branchType", 32);
        infoMap.put("branchBom", 32);
        infoMap.put("branchDes", 512);

        infoMap.put("waveguideCode", 64);
        infoMap.put("waveguideType", 32);
        infoMap.put("waveguideBom", 32);
        infoMap.put("waveguideDes", 512);
        infoMap.put("waveguidelength", 4);

        infoMap.put("antennaCode", 64);
        infoMap.put("antennaType", 32);
        infoMap.put("antennaBOM", 32);
        infoMap.put("antennaDes", 512);
        infoMap.put("antennaHeight", 3);
        infoMap.put("antennaPolarization", 1);
        
        
        indexMap.put(1, attrIndexArray1);
        indexMap.put(2, attrIndexArray2);
        indexMap.put(3, attrIndexArray3);
        indexMap.put(4, attrIndexArray4);
        indexMap.put(5, attrIndexArray5);
        indexMap.put(6, attrIndexArray6);
        
        
    }
    
    public TESetVisualDeviceInfo() {
        super();
    }

    protected void modifyInputParams() {
        // 获取字符编码
        String neCode = TEProcessVisualParam.getNECode(neid);
        BussinessParams bussiness = inputData.getBussinessParams();
        // Each row is encoded on its own with its own infotype, so one request can carry several
        // record types.
        for (int i = 0; i < bussiness.getRowParamsCount(); i++) {
            RowParams rowparam = bussiness.getRowParams(i);
            String infotype = rowparam.getParam("infotype").getValue();
            // 1.基于infotype对参数进行拼接
            String stringinfo = joinStrInfo(infotype, rowparam, neCode);
            // 2.将拼接的字符串stringinfo转为16进制格式
            rowparam.addParam("stringinfo", TEProcessVisualParam.encode(stringinfo,neCode).toString());
        }
    }
    
    /**
     * 重写getOperation方法，获取最终下发的operation
     */
    @Override
    public ArrayList<Operation> getOperation(int neid,
            SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
        //判断有odupathid属性，且子功能对应的qxMapping有数据（配置文件里有配置），
        //设置qxMapping对应的operation为带扩展属性的
        if (rowParams.getParam("odupathid") != null && subFunc.getQxMapping().length > 0) {
            subFunc.getQxMapping(0).setContent("NSCMD_CFG_SET_VISUAL_DEVICEINFO_EX");
        }
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }

    /**
     * 基于infotype拼接出stringinfo
     */
    public String joinStrInfo(String infotype, RowParams rowparam, String neCode) {
        StringBuffer sb = new StringBuffer();
        // infotype has to parse as an integer from 1 to 6, since only those keys are in indexMap.
        Integer[] attrindex = indexMap.get(Integer.parseInt(infotype));
        for (int i = 0; i < attrindex.length; i++) {
            // Example for infotype 6: antennaCode 64, antennaType 32, antennaBOM 32, antennaDes
            // 512, antennaHeight 3 and antennaPolarization 1 byte give a 644-byte string.
            String attrname = attrArray[attrindex[i]];
            int length = infoMap.get(attrname);
            String attrvalue = TEProcessVisualParam
                    .joinCompleteStr(rowparam.getParam(attrname).getValue(), length, neCode);
            sb.append(attrvalue);
        }
        return sb.toString();
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        StringBuffer buffer = new StringBuffer();
      //判断是否有modifiedElement元素
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("modifiedElement");
        if (param != null) {
            String modifiedElement = param.getValue();
            String[] elements = modifiedElement.split(",");
            // The description starts with the object named by the first row, followed by one
            // name:value pair per modified element.
            String operObject = getRowOperObject(neid, inputData.getBussinessParams().getRowParams(0));
            buffer.append(operObject);
            for (int i = 0; i < elements.length; i++) {
                String name = resourceUtil.getString(elements[i]);
                String value = "";
                int len = inputData.getBussinessParams().getRowParams().length;
                for (int j = 0; j < len; j++) {
                    Param modifyparam = inputData.getBussinessParams().getRowParams(j).getParam(elements[i]);
                    if (modifyparam != null) {
                        value = modifyparam.getValue();
                        break;
                    }
                    
                }
                // Polarization is shown through the resource key antennaPolarization_<value>
                // rather than its raw value.
                if (elements[i].equals("antennaPolarization")) {
                    value = resourceUtil.getString(elements[i] + "_" + value);
                }
                    buffer.append(",").append(name).append(":").append(value);
                
            }
        }
        return buffer.toString();
    }
    
    /**
     * Builds "<slot>-<board type name>" for the row's oduslotid, then adds "-<port name>" if
     * oduportid is numeric and "-<pathid>" if odupathid is numeric and not "0"; without oduslotid
     * it returns an empty string.
     */
    public static String getRowOperObject(int neid, RowParams rowparams) {
        String detailDes = "";
        if (null != rowparams.getParam("oduslotid")) {
            int slotid = Integer.parseInt(rowparams.getParam("oduslotid").getValue());
            // The board type at that slot is looked up first so its name can be added after the
            // slot label.
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            detailDes += TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-"
                    + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            if (null != rowparams.getParam("oduportid") && TEStringUtils.isNumber(rowparams.getParam("oduportid").getValue())) {
                int port = Integer.parseInt(rowparams.getParam("oduportid").getValue());
                String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, port);
                detailDes += "-" + portName;
            }
            if (null != rowparams.getParam("odupathid") && !"0".equals(rowparams.getParam("odupathid").getValue())
                    && TEStringUtils.isNumber(rowparams.getParam("odupathid").getValue())) {
                detailDes += "-" + rowparams.getParam("odupathid").getValue();
            }
        }
        return detailDes;
    }

    
}
