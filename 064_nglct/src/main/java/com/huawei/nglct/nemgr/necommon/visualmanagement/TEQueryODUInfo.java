/*
 * Queries device information for a board and copies the fixed-width text fields of the reply into
 * the output row. modifyInputParams fetches the element's charset, keeps it in neCode and
 * registers it with TENECommMgr. getOperation switches the request to the extended command when a
 * pathid is given. handleMessage lets the base class import the reply, then splits each output's
 * stringinfo into named fields by byte offset, so neCode has to be set by modifyInputParams before
 * handleMessage runs.
 */
package com.huawei.nglct.nemgr.necommon.visualmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 单板 "带扩展属性操作-查询单板信息"解析操作
 */
public class TEQueryODUInfo extends TENEExplorerBean {

    /**
     * Charset name shared between modifyInputParams, which sets it, and handleMessage, which uses
     * it to rebuild and decode the reply bytes.
     */
    String neCode = "";

    public TEQueryODUInfo() {
        super();
    }

    protected void modifyInputParams() {
        neCode = TEProcessVisualParam.getNECode(neid);
        // 将字符编码保存在TECommMgr里面，用于发送和接收数据报文转码
        TENECommMgr.getInstance().putCharset(neid, neCode);
    }

    @Override
    public ArrayList<Operation> getOperation(int neid,
            SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // Only the first input row is checked for a pathid.
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
        //判断有pathid属性，且子功能对应的qxMapping有数据（配置文件里有配置），
        //设置qxMapping对应的operation为带扩展属性的
        if (rowParams.getParam("pathid") != null && subFunc.getQxMapping().length > 0) {
            subFunc.getQxMapping(0).setContent("NSCMD_CFG_GET_VISUAL_DEVICEINFO_EX");
        }
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc) {
        // 调父类方法导入数据
        super.handleMessage(neid, operationList, subfunc);

        // Without a row from the base import there is nothing to fill, so the reply is left
        // unparsed.
        if (outputData.getBussinessParams().getRowParamsCount() == 0) {
            return;
        }
        RowParams rowparam = outputData.getBussinessParams().getRowParams(0);
        Operation operation = operationList.get(0);
        //对查询返回的出参stringinfo参数进行处理
        for (int i = 0; i < operation.getOutputCount(); i++) {
            // Each output index carries one record type and the switch picks its layout, e.g.
            // index 1 holds oduCode in bytes 0–63, oduDes in 64–575 and lineLength in 576–579.
            String stringinfo = operation.getOutput(i).getPartValue("stringinfo");
            // An empty stringinfo leaves that record's fields as the base class set them.
            if (!stringinfo.equals("")) {
                try {
                    // The reply text is re-encoded with the element's charset so the offsets below
                    // count bytes, matching the widths TESetVisualDeviceInfo uses when writing the
                    // same fields.
                    byte[] deviceinfo = stringinfo.getBytes(neCode);
                    switch (i) {
                    case 0: {
                        // trim strips the space padding that fills each field to its fixed width;
                        // a field cut short by the end of the data is decoded from whatever bytes
                        // remain.
                        rowparam.getParam("linkID").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 0, 32, neCode).trim());
                        rowparam.getParam("linkName").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 32, 255, neCode).trim());
                        break;
                    }
                    case 1: {
                        rowparam.getParam("oduCode").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 0, 64, neCode).trim());
                        rowparam.getParam("oduDes").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 64, 512, neCode).trim());
                        rowparam.getParam("lineLength").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 576, 4, neCode).trim());
                        break;
                    }
                    case 2: {
                        rowparam.getParam("mixerCode").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 0, 64, neCode).trim());
                        rowparam.getParam("mixerBom").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 64, 32, neCode).trim());
                        rowparam.getParam("mixerType").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 96, 32, neCode).trim());
                        rowparam.getParam("mixerDes").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 128, 512, neCode).trim());
                        break;
                    }
                    case 3: {
                        rowparam.getParam("branchCode").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 0, 64, neCode).trim());
                        rowparam.getParam("branchType").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 64, 32, neCode).trim());
                        rowparam.getParam("branchBom").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 96, 32, neCode).trim());
                        rowparam.getParam("branchDes").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 128, 512, neCode).trim());
                        break;
                    }
                    case 4: {
                        rowparam.getParam("waveguideCode").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 0, 64, neCode).trim());
                        rowparam.getParam("waveguideType").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 64, 32, neCode).trim());
                        rowparam.getParam("waveguideBom").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 96, 32, neCode).trim());
                        rowparam.getParam("waveguideDes").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 128, 512, neCode).trim());
                        rowparam.getParam("waveguidelength").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 640, 4, neCode).trim());
                        break;
                    }
                    case 5: {
                        rowparam.getParam("antennaCode").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 0, 64, neCode).trim());
                        rowparam.getParam("antennaType").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 64, 32, neCode).trim());
                        rowparam.getParam("antennaBOM").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 96, 32, neCode).trim());
                        rowparam.getParam("antennaDes").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 128, 512, neCode).trim());
                        rowparam.getParam("antennaHeight").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 640, 3, neCode).trim());
                        rowparam.getParam("antennaPolarization").setValue(TEProcessVisualParam.getParamValue(deviceinfo, 643, 1, neCode).trim());
                        break;
                    }
                    // Output indexes past 5 have no layout and are skipped.
                    default:
                        break;
                    }
                } catch (Exception e) {
                    // A failure is logged and stops only the current record; later outputs are
                    // still parsed.
                    TELogFactory.getNormalLogger().error("encoding deviceinfo param failed!", e);
                }
                
            }
        }
    }

}
