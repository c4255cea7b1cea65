/*
 * After the base class has turned the operation results into outputData, each result row and each
 * of its error rows gets a readable source port name. The name is built from the srcSlotID,
 * srcSubcard and srcPortID parameters through TEDCNPort.getportname and is stored as a new
 * "srcportname" parameter beside the original fields.
 */
package com.huawei.nglct.nemgr.ptn.dcnmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * 该类主要用于源端口获取名字过程
 *
 */
public class TEDCNDeletePortTransBean extends TENEExplorerBean{
    /**
     * 通过Bus得到其操作后的结果集合，循环处理找出每行的参数并补充入新键“源端口名”修改完成后再次设置入rowparam中
     *
     * @param neid    设备的标识
     * @param operationlist 原子操作集合
     * @param subfunc 集成子功能
     *
     * @see TEDCNDeletePortTransBean #handleMessage(int, ArrayList, SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationlist, SubFunc subfunc) {
        // This call must come first, because the loop below reads the BussinessParams that it
        // places in outputData.
        super.handleMessage(neid, operationlist, subfunc);
        // 获得Datainterface 参数getBussinessParams 的结果
        BussinessParams bussinessParams = outputData.getBussinessParams();
        /* 循环结果集合的每一行
         * (1)getParamCount():获取该行成功参数的个数
         * (2)getRowErrorsCount():获取该行失败行的个数 */
        for (int i = 0; i < bussinessParams.getRowParamList().size(); i++) {
            // 获取结果集合中每行参数对象
            RowParams paras = bussinessParams.getRowParams(i);
            // Both counts are read before any name is added, so the added parameter does not
            // change them.
            int paraCount = paras.getParamCount();
            int paraErorCount = paras.getRowErrorsCount();
            // 当成功参数的个数大于0时
            if (paraCount > 0) {
            	// 获取成功参数中的源槽位号/子卡号/端口号集合
                Param srcsoltid_para = paras.getParam("srcSlotID");
                Param srcsubboardid_para = paras.getParam("srcSubcard");
                Param srcportid_para = paras.getParam("srcPortID");
                // Slot and port are both required, and a row that lacks either one gets no name.
                // The subcard is optional.
                if (srcsoltid_para != null && srcportid_para != null) {
                    // Integer.parseInt throws NumberFormatException on a non-numeric value, which
                    // ends the whole method and leaves the later rows without names.
                    int srcslotid = Integer.parseInt(srcsoltid_para.getValue());
                    int srcportid = Integer.parseInt(srcportid_para.getValue());
                    // 获取子卡id,子卡参数为空时使用无子卡值0xff
                    int srcsubboardid = 0xff;
                    // Example: with no srcSubcard parameter the value stays 0xff (255), so
                    // getportname builds the name without a subcard.
                    if (srcsubboardid_para != null) {
                        srcsubboardid = Integer.parseInt(srcsubboardid_para.getValue());
                    }
                    // 将端口加入TEDCNPort类对象中
                    TEDCNPort srcport = new TEDCNPort();
                    srcport.soltid = srcslotid;
                    srcport.subboardid = srcsubboardid;
                    // channel keeps its default of 0, so the name has no channel suffix.
                    srcport.portid = srcportid;
                    // 创建源端口名参数对象
                    Param srcPortNameRowParams = new Param();
                    // 设置参数名和参数值,并重新加入对象回到paras中
                    srcPortNameRowParams.setName("srcportname");
                    srcPortNameRowParams.setValue(srcport.getportname(neid));
                    // The name is added to the same row, so readers of the row find it next to the
                    // slot and port values.
                    paras.addParam(srcPortNameRowParams);
                }
            }
            // 当失败参数的个数大于0时
            if (paraErorCount > 0) {
            	// 遍历每个失败行
                for (int k = 0; k < paraErorCount; k++) {
                     // 得到当前的失败参数类对象
                    RowErrors error = paras.getRowErrors(k);
                    // 同上文对应操作
                    Param srcsoltid_para = error.getParam("srcSlotID");
                    // Error rows are handled the same way as the successful parameters, and the
                    // name is attached to the error row itself rather than to the parent row.
                    Param srcsubboardid_para = error.getParam("srcSubcard");
                    Param srcportid_para = error.getParam("srcPortID");
                    // An error row that lacks a slot or port value is left unchanged.
                    if (srcsoltid_para != null && srcportid_para != null) {
                        int srcslotid = Integer.parseInt(srcsoltid_para.getValue());
                        int srcportid = Integer.parseInt(srcportid_para.getValue());
                        // 获取子卡id,子卡参数为空时使用无子卡值0xff
                        int srcsubboardid = 0xff;
                        if (srcsubboardid_para != null) {
                            srcsubboardid = Integer.parseInt(srcsubboardid_para.getValue());
                        }
                     // 将端口加入TEDCNPort类对象中
                        TEDCNPort srcport = new TEDCNPort();
                        srcport.soltid = srcslotid;
                        srcport.subboardid = srcsubboardid;
                        srcport.portid = srcportid;
                        // 创建源端口名参数对象
                        Param srcPortNameRowParams = new Param();
                        // 设置参数名和参数值,并加入error中
                        srcPortNameRowParams.setName("srcportname");
                        srcPortNameRowParams.setValue(srcport.getportname(neid));
                        // Adds the name to this error row only; the other error rows are handled
                        // on their own passes.
                        error.addParam(srcPortNameRowParams);
                    }
                }
            }
        }
    }
}
