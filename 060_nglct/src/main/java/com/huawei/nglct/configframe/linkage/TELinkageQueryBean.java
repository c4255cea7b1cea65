/*
 * Answers a linkage query. It reads the xpath, optional bundle and file names and optional GUI
 * types from the first input row, and resolves the file inside the named OSGi bundle. It then asks
 * LinkageMgr for the event-keyed linkages and returns them as JSON in a jsonLinkages parameter,
 * together with a result code. The output field is assigned at the start of each call and filled
 * by constructOutputData, so that method relies on it being assigned first.
 */
package com.huawei.nglct.configframe.linkage;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.configframe.common.CommonUtil;
import com.huawei.nglct.configframe.common.GUIType;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osgi.framework.Bundle;
import org.slf4j.Logger;

/**
 * 查询联动信息的实现类
 *
 */
public class TELinkageQueryBean implements TENEMgrInterface {

    /**
     * 执行函数的输出对象
     */
    private Datainterface output;
    /**
     * 日志文件
     */
    private Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        try {
            output = new Datainterface();
            // Only the first row is read. Any exception while reading it, such as a missing row,
            // ends in the catch below with the failure message.
            RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
            List<GUIType> guiTypeList = null;
            String xpath = rowParam[0].getParam("xpath").getValue();
            String filePath = "";
            // Without packName, filePath keeps its empty start value. When the check before the
            // LinkageMgr call reports it empty, the empty map built below is what gets serialized.
            Param vParam = rowParam[0].getParam("packName");
            if (vParam != null) {
                // fileName is read only when packName is present. If it is missing there, the
                // resulting exception goes to the catch below.
                String packName = rowParam[0].getParam("packName").getValue();
                String fileName = rowParam[0].getParam("fileName").getValue();
                Bundle bundle = TERWCfgFile.getBundleBySymbolicName(packName);
                filePath = TEResourceManager.getFileRealPath(bundle, fileName);
            }
            vParam = rowParam[0].getParam("guiTypes");
            // Without a guiTypes parameter, both QUERY and MODIFY are requested. If the parameter
            // is given but no entry is recognized, the list is empty, and LinkageMgr then keeps
            // every linkage for the xpath.
            if (vParam != null) {
                guiTypeList = getGUITypeList(rowParam[0].getParam("guiTypes").getValue());
            }else {
                guiTypeList = new ArrayList<GUIType>();
                guiTypeList.add(GUIType.QUERY);
                guiTypeList.add(GUIType.MODIFY);
            }
            Map<String,List<Linkage>> linkages = new HashMap<String,List<Linkage>>();
            if (!CommonUtil.isEmpty(filePath)) {
                linkages = LinkageMgr.getInstance().getLinkages(filePath, xpath, guiTypeList);
            }
            constructOutputData(linkages);
        } catch (Exception e) {
            log.error("Get linkage failed!",e);
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        return output;
    }

    /**
     * 根据输入的字符串构造Gui类型列表
     * @param guiTypeStr gui类型的字符串，以逗号连接
     * @return List<GUIType> Gui类型列表
     */
    private List<GUIType> getGUITypeList(String guiTypeStr) {
        // Entries for which GUIType.getGUIType returns null are dropped, and the others keep their
        // input order.
        List<GUIType> guiTypeList = new ArrayList<GUIType>();//返回的gui
        List<String> guiTypeStrList = CommonUtil.getListValues(guiTypeStr);
        GUIType guiEnum = null;
        for (String guiStr : guiTypeStrList) {
            guiEnum = GUIType.getGUIType(guiStr);
            if (guiEnum != null) {
                guiTypeList.add(guiEnum);
            }
        }
        return guiTypeList;
    }

    /**
     * 构造返回结果对象
     * @param linkages 联动信息map 
     */
    private void constructOutputData(Map<String,List<Linkage>> linkages){
        // A JSON failure is recorded here instead of being thrown, so performBussinessProcess's
        // own catch does not run. In that case output keeps business params with no row.
        try {
            RowParams rowparams = null;
            output.setBussinessParams(new BussinessParams());
            rowparams = new RowParams();
            rowparams.addParam("jsonLinkages",JSONUtil.getInstance().toJSON(linkages));
            output.getBussinessParams().addRowParams(rowparams);
            // The success code is set only after the row has been added.
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } catch (Exception e) {
            log.error("Get linkage json date failed!",e);
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
