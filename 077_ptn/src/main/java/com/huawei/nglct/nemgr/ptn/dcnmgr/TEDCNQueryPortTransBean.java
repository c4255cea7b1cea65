/*
 * After the base class has filled outputData, each result row and each of its error rows gets
 * readable names for both ends of a connection. When the slot and port parameters of both the
 * source and the sink are present, the code builds two TEDCNPort objects, names them with
 * getportname, and adds the names as "srcportname" and "sinkportname". Subcard parameters are
 * optional and default to 0xff, which means no subcard.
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
 * 该类为查询属性信息
 *
 *
 */
public class TEDCNQueryPortTransBean extends TENEExplorerBean
{
    /**
     * 根据结果中的源/宿端口参数生成端口名，并添加进rowparam中
     *
     * @param neid       网元ID
     * @param operationlist 原子操作集合
     * @param subfunc       集成子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationlist, SubFunc subfunc) {
        // 获取父类参数, 子功能和对象Datainterface
        super.handleMessage(neid, operationlist, subfunc);
        // 获取总的数据交换的结果集合
        BussinessParams bussinessParams = outputData.getBussinessParams();
        // The size is read on every pass, but no rows are added or removed, so it stays the same.
        for (int i = 0; i < bussinessParams.getRowParamList().size(); i++)
        {
            RowParams paras = bussinessParams.getRowParams(i);
            // Both counts are read before any names are added, so the new parameters do not change
            // them.
            int paraCount = paras.getParamCount();
            int paraErorCount = paras.getRowErrorsCount();
            if (paraCount > 0) {
                Param srcsoltid_para = paras.getParam("srcSlotID");
                Param srcsubboardid_para = paras.getParam("srcSubcard");
                Param srcportid_para = paras.getParam("srcPortID");
                Param sinkslotid_para = paras.getParam("sinkSlotID");
                Param sinksubboardid_para = paras.getParam("sinkSubcard");
                Param sinkportid_para = paras.getParam("sinkPortID");
                // All four slot and port values must be present; if any one is missing, neither
                // name is added to that row.
                if (srcsoltid_para != null && srcportid_para != null
                        && sinkslotid_para != null && sinkportid_para != null) {
                    // Parsing can throw NumberFormatException. Because the source name is added
                    // before the sink values are parsed, a bad sink value leaves the row with only
                    // "srcportname" and stops the processing of all later rows.
                    int srcslotid = Integer.parseInt(srcsoltid_para.getValue());
                    int srcportid = Integer.parseInt(srcportid_para.getValue());
                    // 0xff is used when srcSubcard is missing, so getportname builds the name
                    // without subcard parts.
                    int srcsubboardid = 0xff;
                    if (srcsubboardid_para != null) {
                        srcsubboardid = Integer.parseInt(srcsubboardid_para.getValue());
                    }
                    // channel stays 0, so the name has no channel suffix.
                    TEDCNPort srcport = new TEDCNPort();
                    srcport.soltid = srcslotid;
                    srcport.subboardid = srcsubboardid;
                    srcport.portid = srcportid;
                    Param srcPortNameRowParams = new Param();
                    srcPortNameRowParams.setName("srcportname");
                    srcPortNameRowParams.setValue(srcport.getportname(neid));
                    paras.addParam(srcPortNameRowParams);

                    // The sink end is parsed and named the same way as the source end.
                    int sinkslotid = Integer.parseInt(sinkslotid_para.getValue());
                    int sinkportid = Integer.parseInt(sinkportid_para.getValue());
                    int sinksubboardid = 0xff;
                    if (sinksubboardid_para != null) {
                        sinksubboardid = Integer.parseInt(sinksubboardid_para.getValue());
                    }
                    // A separate object is needed because getportname also writes
                    // portNameWithoutChannel on the object it is called on.
                    TEDCNPort sinkport = new TEDCNPort();
                    sinkport.soltid = sinkslotid;
                    sinkport.subboardid = sinksubboardid;
                    sinkport.portid = sinkportid;
                    Param sinkPortNameRowParams = new Param();
                    sinkPortNameRowParams.setName("sinkportname");
                    sinkPortNameRowParams.setValue(sinkport.getportname(neid));
                    paras.addParam(sinkPortNameRowParams);
                }
            }

            // Error rows carry the same slot, subcard and port parameters and receive the same two
            // names.
            if (paraErorCount > 0) {
                for (int k = 0; k < paraErorCount; k++) {
                    RowErrors error = paras.getRowErrors(k);
                    Param srcsoltid_para = error.getParam("srcSlotID");
                    Param srcsubboardid_para = error.getParam("srcSubcard");
                    Param srcportid_para = error.getParam("srcPortID");
                    Param sinkslotid_para = error.getParam("sinkSlotID");
                    Param sinksubboardid_para = error.getParam("sinkSubcard");
                    Param sinkportid_para = error.getParam("sinkPortID");
                    // As with the successful parameters, all four slot and port values are
                    // required before either name is added.
                    if (srcsoltid_para != null && srcportid_para != null
                            && sinkslotid_para != null && sinkportid_para != null) {
                        int srcslotid = Integer.parseInt(srcsoltid_para.getValue());
                        int srcportid = Integer.parseInt(srcportid_para.getValue());
                        int srcsubboardid = 0xff;
                        if (srcsubboardid_para != null) {
                            srcsubboardid = Integer.parseInt(srcsubboardid_para.getValue());
                        }
                        TEDCNPort srcport = new TEDCNPort();
                        srcport.soltid = srcslotid;
                        srcport.subboardid = srcsubboardid;
                        srcport.portid = srcportid;
                        Param srcPortNameRowParams = new Param();
                        srcPortNameRowParams.setName("srcportname");
                        srcPortNameRowParams.setValue(srcport.getportname(neid));
                        // The source name is attached to the error row itself, not to the parent
                        // row.
                        error.addParam(srcPortNameRowParams);

                        // The same parsing rule applies here: a bad sink value leaves only the
                        // source name on this error row.
                        int sinkslotid = Integer.parseInt(sinkslotid_para.getValue());
                        int sinkportid = Integer.parseInt(sinkportid_para.getValue());
                        int sinksubboardid = 0xff;
                        if (sinksubboardid_para != null) {
                            sinksubboardid = Integer.parseInt(sinksubboardid_para.getValue());
                        }
                        TEDCNPort sinkport = new TEDCNPort();
                        sinkport.soltid = sinkslotid;
                        sinkport.subboardid = sinksubboardid;
                        sinkport.portid = sinkportid;
                        Param sinkPortNameRowParams = new Param();
                        sinkPortNameRowParams.setName("sinkportname");
                        sinkPortNameRowParams.setValue(sinkport.getportname(neid));
                        // After this, the error row holds both names beside its original
                        // parameters.
                        error.addParam(sinkPortNameRowParams);
                    }
                }
            }
        }
    }

}
