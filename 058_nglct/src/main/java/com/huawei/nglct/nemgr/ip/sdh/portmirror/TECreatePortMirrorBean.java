/*
 * Records the slot and the mirror, upstream and downstream port numbers of a port-mirror creation
 * request, then passes the request unchanged to the inherited explorer processing. getDetailStr
 * later turns those recorded values into a readable description. It looks up the board type name
 * for the slot, renders each port number as PORT or VCTRUNK text, and takes its field labels from
 * a language-specific ini resource. The port fields are state shared by the two methods, so
 * performBussinessProcess must set them before getDetailStr reads them.
 */
package com.huawei.nglct.nemgr.ip.sdh.portmirror;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TECreatePortMirrorBean extends TENEExplorerBean
{
    // 选中board 的slotid
    int slotID = -1;
    
    // 镜像端口
    int mirrorPort = -1;
    
    // 上游端口(镜像源端口)
    int upPort = -1;
    
    // 下游端口(镜像源端口)
    int downPort = -1;
    
    private String operObj = "";
       
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
        final Datainterface inputData, final Datainterface memeryData, final String user, final String ipAddress)
    {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        Param[] paramArr = rowParams[0].getParam();
        int len = paramArr.length;
        // Names are matched case-insensitively and only the first row is read. The loop starts at
        // index 1, so that row's first parameter is never examined. A non-numeric value makes
        // Integer.parseInt throw out of this method.
        for (int i = 1; i < len; i++)
        {
            String sdhname = paramArr[i].getName();
            String sdhvalue = paramArr[i].getValue();
                        
            if (sdhname.equalsIgnoreCase("slotID"))
            {
                slotID = Integer.parseInt(sdhvalue);
            }
            if (sdhname.equalsIgnoreCase("mirrorport"))
            {
                mirrorPort = Integer.parseInt(sdhvalue);
            }
            if (sdhname.equalsIgnoreCase("upportid"))
            {
               upPort = Integer.parseInt(sdhvalue);
            }
            if (sdhname.equalsIgnoreCase("downportid"))
            {
                downPort = Integer.parseInt(sdhvalue);
            }
        }
        // The fields are assigned before delegating, so any later getDetailStr call sees this
        // request's values.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    
    /* (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer operSdhDesc = new StringBuffer(35); 
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        // neid here is the inherited field; the board at slotID supplies the type whose display
        // name appears in the description.
        int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
        
        String boardName =configurDataMgr.getBoardTypeName(neid, boardType);
        
        String mirrorPortName = "";
        // Numbers from 32768 up denote VCTRUNKs counted from 32768, and lower numbers are plain
        // ports: 32770 becomes VCTRUNK2 and 5 becomes PORT5.
        if(32768 > mirrorPort)   
        {
            mirrorPortName = "PORT"+mirrorPort;
        }
        else
        {
            mirrorPortName = "VCTRUNK" + (mirrorPort - 32768);
        }
        
        String upSdhPortName = "";
        // -1 means no upstream port was given and prints as a slash; the downstream case below
        // prints a dash instead.
        if(upPort == -1)
        {
            upSdhPortName = "/";
        }
        else if(32768 > upPort)
        {
            upSdhPortName = "PORT"+upPort;
        }
        else
        {
            upSdhPortName = "VCTRUNK" + (upPort - 32768);
        }
        
        String downSdhPortName = "";
        if(downPort == -1)
        {
            downSdhPortName = "-";
        }
        else if(32768 > downPort)
        {
            downSdhPortName = "PORT"+downPort;
        }
        else
        {
            downSdhPortName = "VCTRUNK" + (downPort - 32768);
        }
        
        //国际化变量
        StringBuffer filePath = new StringBuffer(35);
        // The path is ip/sdh/<profile path>/portmirror/ethernetInfo_<language>.ini, so the labels
        // follow the current system language.
        filePath.append("ip")
                .append(File.separator).append("sdh").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)                
                .append(File.separator).append("portmirror")
                .append(File.separator).append("ethernetInfo_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath); 
        
    
        // Example with slot 3, mirror 32770, no upstream and downstream 4:
        // operObj-3-<board>:<mirror label>:VCTRUNK2,<up label>:/,<down label>:PORT4.
        operSdhDesc.append(operObj)
            .append('-')
            .append(slotID)
            .append('-')
            .append(boardName)
            .append(':')
            .append(res.getString("mirrorport"))
            .append(':')
            .append(mirrorPortName)
            .append(',')
            .append(res.getString("upmirrorport"))
            .append(':')
            .append(upSdhPortName)
            .append(',')
            .append(res.getString("downmirrorport"))
            .append(':')
            .append(downSdhPortName);
            
        return operSdhDesc.toString();
    }    
}
