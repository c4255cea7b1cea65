/*
 * Answers a power-limit threshold query for a network element. If the element supports the query,
 * the inherited path handles it. Otherwise the thresholds are read from a local XML settings file
 * and returned as rows. Each "col" element becomes one row with its id and its min, max and color
 * values.
 */
package com.huawei.nglct.nemgr.ngwdm.shelfpower;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * ShelfpowerThQuerybean,<br>
 * 如果不支持查询电源限制门限指标, 
 * 则直接从预定义文件中获取该指标数据并返回界面
 */

public class TEShelfpowerThQueryBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // Only elements that report support for the power-limit threshold attribute are queried
        // live. All others get the predefined file data instead.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "ATTR_SUPPORT_PWR_LIMIT_TH", "TE_FUNC_SUPPORT_PWR_LIMIT_TH"))
        {
            //use the parent operation to operate the ne of the type.
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
        else
        {
            // transObject fills the shared outputData field, so returning that field afterwards
            // carries the file contents.
            transObject();
            return this.outputData; 
        }
    }
    
    /**
     * transfer the config ojbect of the ne to the the output
     */
    public void transObject() 
    {
        String rwCfgPathStr = TEPathManager.getAppShareDirRootPath();
        // A non-empty user-specified writable directory switches the base to the user common file
        // directory. A separator is appended so that "report" becomes a subfolder.
        if(!TESystemUtil.getUserSpecifedWritableDir().isEmpty())
        {
            rwCfgPathStr = TESystemUtil.getUserSpecifedCommonFileDir() + File.separator;
        }
        StringBuffer path = new StringBuffer(rwCfgPathStr).append("report")
            .append(File.separator).append("selfdefinethresholdsetting.xml");
        Document doc = TEParseXMLFile.parseFile(path.toString());
        // When the file cannot be parsed, the method returns before any business params are set on
        // outputData.
        if (null == doc)
        {
            return;
        }
        
        outputData.setBussinessParams(new BussinessParams());
        // Maps each output param name to the child tag it is read from. A HashMap gives no fixed
        // order, so after alertLevel the three params may be added to a row in any order.
        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("alertdownth", "min");
        paramMap.put("alertupth", "max");
        paramMap.put("alertcol", "color");
        NodeList nodeList = doc.getElementsByTagName("col");
        int size = nodeList.getLength();
        for (int i=0; i<size; i++) 
        {
            Element boardElement = (Element)nodeList.item(i);
            RowParams rowParam = new RowParams();
            String alertLevel = boardElement.getAttribute("id");
            Param param1 = new Param();
            param1.setName("alertLevel");
            param1.setValue(alertLevel);
            rowParam.addParam(param1);

            for (Map.Entry<String, String> entry : paramMap.entrySet()) 
            {
                // Only the first child with the tag is read. For example, a col with id "1" and a
                // min child with value "10" gives alertLevel=1 and alertdownth=10.
                String paramValue = ((Element)boardElement.getElementsByTagName(entry.getValue()).item(0)).getAttribute("value");
                Param param = new Param();
                param.setName(entry.getKey());
                param.setValue(paramValue);
                rowParam.addParam(param);
            }
            outputData.getBussinessParams().addRowParams(rowParam);
        }
        
        // Error code 0 is set only after every row has been added.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }
}
