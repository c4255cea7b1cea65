/*
 * Queries the port mirrors of a board by sending one query command per candidate mirror port and
 * merging the replies into display rows. performBussinessProcess records the request, builds the
 * commands with convertToOperation and sends them. On success, handleMessage converts the replies,
 * drops rows with no upstream or downstream source and reformats port numbers as PORT or VCTRUNK
 * text. The inherited neid, subfunc and inputData fields are set first because later steps read
 * them. Logging uses the shared log writer with a description built from the slot, the board type
 * name and localized field labels.
 */
package com.huawei.nglct.nemgr.ip.sdh.portmirror;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 描述: 查询端口镜像
 */
public class TEQueryPortMirrorBean extends TENEExplorerBean
{
    
    /**
     * Port numbers above 0x8000 (32768) are shown as VCTRUNK counted from it.
     */
    private static final int VCTRUNK = 0x8000;
    
    /**
     * Mirror port value sent when a board type is queried once rather than port by port.
     */
    private final static int allPort = 0;
    
    /**
     * Reply value marking an unset upstream or downstream port; it is compared as a string.
     */
    private static final String INVAILEDNUM = "65535";
    
    
    // 选中board 的slotid
    int slotID = -1;
    
    private String operObj = "";
    
    
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
      final Datainterface memeryData, final String user, final String ipAddress)
    {
        try
        {
            // These inherited fields must be set before convertToOperation, which reads neid, and
            // before the log description is built.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;


            //获取板卡slotid
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            Param[] paramArr = rowParams[0].getParam();
            int len = paramArr.length;
            // Only the first row is read and the loop starts at index 1, so its first parameter is
            // not checked; slotID keeps its previous value if absent.
            for (int i = 1; i < len; i++)
            {
                String name = paramArr[i].getName();
                String value = paramArr[i].getValue();
                if (name.equalsIgnoreCase("slotID"))
                {
                    slotID = Integer.valueOf(value);
                }
            }
            
            // 初始分发总线返回的输出数据,避免发送指令出现错误时，输出数据为空
            outputData = new Datainterface();

            // 通用转化，groupData换成operationList
            operationList = convertToOperation(subFunc, inputData);

            // 发送指令，并且获取返回的消息列表
            int result = sendMessage(neid);

            // A non-zero send result becomes the output's error message and skips reply
            // conversion; the log is still written in both cases.
            if (result == 0)
            {
                // 通用转化和处理，operationList换成outputData
                handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 写各个命令自己需要写的日志
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception, including a non-numeric slotID, boardType or port value, is logged
            // and turns into a null result.
            return null;
        }
        return outputData;
    }
    
    /**
     * 
     * 描述: 正常情况，需要将inputdata转化为operation，再调用sendmessage方法，进行通用的发送指令，
     *       但是查询端口镜像的特殊性，需要先通过口类型获取实际支持的端口，然后对每个端口发送查询指令
     * @param inputData
     * @return
     */
    private ArrayList convertToOperation(SubFunc subFunc, Datainterface inputData)
    {
    	ArrayList operationList = new ArrayList();
    	
    	Param boardTypeParam = Datainterface.getParam(inputData
              .getBussinessParams().getRowParams(0).getParam(), "boardType");
          
        Param slotidParam = Datainterface.getParam(inputData
            .getBussinessParams().getRowParams(0).getParam(), "slotid");
        
          // boardType and slotid are read from the first row; a non-numeric boardType throws,
          // which the caller turns into a null result.
          int boardType = Integer.parseInt(boardTypeParam.getValue());
          
          ArrayList supportETHPort = null;
          // The port source depends on board type: these two use the Ethernet port list, the next
          // group is queried once with port 0, and all others use the Ethernet MAC port list.
          if(boardType == 1067 
                	|| boardType == 1557)
          {
            supportETHPort = TEConfigurationDataMgr.getInstance().getETHPort(neid, boardType);
          }
          else if(boardType == 2057
                   || boardType == 2102
                   || boardType == 2423
                   || boardType == 2439
                   || boardType == 2475
                   || boardType == 2474
                   || boardType == 2468)
          {
              // 只查询一次，端口号为0
              supportETHPort = new ArrayList();
              supportETHPort.add(Integer.valueOf(allPort));
          }
          else
          {
              supportETHPort = TEConfigurationDataMgr.getInstance().getETHMACPort(neid, boardType);
          }
          
          Operation oper = null;
          Input input = null;
          Part part = null;
          
          // An empty port list yields no operations. Each port gets its own
          // NSCMD_ETHN_GET_PORTMIRROR operation with the same slotid, so ports [1, 2, 32769] give
          // three commands.
          int len = supportETHPort.size();
          for(int i = 0; i < len; i++)
          {
              // 此处根据所输入的字符串来创建操作对象，形成operation
              oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_PORTMIRROR");
              input = oper.getInput();
              //设置各个参数值
              
              part = input.getPart("slotid");
              part.setValue(slotidParam.getValue());
              
              part = input.getPart("mirrorport");
              part.setValue(supportETHPort.get(i) + "");
              
              operationList.add(oper);
          }
          return operationList;
    }
    
    /* (non-Javadoc)
     * @see com.huawei.nglct.common.TENEMgrInterface#handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc, java.util.ArrayList)
     */
    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc, final ArrayList filterErrorCodeList)
    {
        // Filter codes from getFilterErrorCodeList are passed through to the converter; a null
        // conversion result leaves outputData null.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
            operationList, filterErrorCodeList);
        
        if(null == outputData)
        {
            return;
        }
               
        // 去除上下游端口均为65535的行，其余行的端口转换为界面显示格式
        RowParams rowParams = null;
        String upportid = null;
        String downportid = null;
        String mirrorport = null;
        // Iterates from the last row down so that removing row i does not shift rows still to be
        // visited; rows with no params are left untouched.
        for(int i = outputData.getBussinessParams().getRowParamsCount() -1; i >= 0; i--)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            if(0 != rowParams.getParamCount())
            {
                upportid = rowParams.getParam("upportid").getValue();
                downportid = rowParams.getParam("downportid").getValue();
    
                // Example: up 65535 and down 65535 removes the row, while up 65535 and down 3
                // keeps it with the upstream shown as empty text and the downstream as PORT3.
                if (upportid.equals(INVAILEDNUM) && downportid.equals(INVAILEDNUM))
                {
                    outputData.getBussinessParams().removeRowParams(i);
                }
                else
                {
                    mirrorport = rowParams.getParam("mirrorport").getValue();
                    // For example, 32770 becomes VCTRUNK2 and 7 becomes PORT7. A non-numeric value
                    // throws, which performBussinessProcess catches.
                    if (Integer.parseInt(mirrorport) > VCTRUNK)
                    {
                        mirrorport = "VCTRUNK" + (Integer.parseInt(mirrorport) - VCTRUNK);
                    }
                    else
                    {
                        mirrorport = "PORT" + mirrorport;
                    }
                    rowParams.getParam("mirrorport").setValue(mirrorport);

                    if (upportid.equals(INVAILEDNUM))
                    {
                        upportid = "";
                    }
                    else if (Integer.parseInt(upportid) > VCTRUNK)
                    {
                        upportid = "VCTRUNK" + (Integer.parseInt(upportid) - VCTRUNK);
                    }
                    else
                    {
                        upportid = "PORT" + upportid;
                    }
                    rowParams.getParam("upportid").setValue(upportid);

                    if (downportid.equals(INVAILEDNUM))
                    {
                        downportid = "";
                    }
                    else if (Integer.parseInt(downportid) > VCTRUNK)
                    {
                        downportid = "VCTRUNK" + (Integer.parseInt(downportid) - VCTRUNK);
                    }
                    else
                    {
                        downportid = "PORT" + downportid;
                    }
                    rowParams.getParam("downportid").setValue(downportid);   
                
                }
                
            }
            
        }     
    }

    /* (non-Javadoc)
     * @see com.huawei.nglct.common.TENEMgrInterface#getFilterErrorCodeList()
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
    	// A new list of codes is built on each call and handed to TEDataConverter for this query.
    	ArrayList codeList = new ArrayList();
        codeList.add(Integer.valueOf(38662));
        codeList.add(Integer.valueOf(41874));
        codeList.add(Integer.valueOf(39170));

        return codeList;
    }
    
    
    /*
     * description: 向日志模块写日志
     * @param neid
     *            网元Id
     * @param subfunc
     *            功能ID
     * @param inputData
     *            输入数据
     * @param user
     *            用户登录ID
     * @param ipAddress
     *            用户登录ip
     * @param outputData
     *            输出数据
     * @see com.huawei.nglct.common.TENEMgrInterface#writeLog(int, SubFunc, Datainterface, String, String, Datainterface)
     */
    @Override
    public void writeLog(final int neid, final SubFunc subfunc, final Datainterface inputData, final String user,
      final String ipAddress, final Datainterface outputData)
    {
        // The anonymous subclass supplies this bean's description to the shared writer, which
        // performs the rest of the logging.
        new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                return TEQueryPortMirrorBean.this.operationDescribtion();
            }

        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String operationDescribtion()
    {
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();// 配置管理器
        // Uses the slotID parsed in performBussinessProcess and the inherited neid to read the
        // board at that slot.
        int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        // 国际化变量
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator)
                .append("sdh").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH) 
                .append(File.separator).append("portmirror")
                .append(File.separator).append("ethernetInfo_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // The result looks like operObj-slotID-<board>:<mirror label>,<up label>,<down label>,
        // with labels from ip/sdh/<profile path>/portmirror/ethernetInfo_<language>.ini.
        operDesc.append(operObj).append("-").append(slotID)
                .append("-").append(boardName).append(":")
                .append(res.getString("mirrorport")).append(",")
                .append(res.getString("upmirrorport")).append(",")
                .append(res.getString("downmirrorport"));
        return operDesc.toString();
    }
}
