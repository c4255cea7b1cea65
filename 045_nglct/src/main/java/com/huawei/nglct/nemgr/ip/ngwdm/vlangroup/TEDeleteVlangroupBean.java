/*
 * Writes the operation log for a VLAN-group delete, which may cover several rows.
 * performBussinessProcess records the slot number from the request and delegates the real work to
 * the base class. writeLog maps the response error code to log entries, stamps each entry with
 * command, address, user and NE, and adds a description built by operationDescribtion. That method
 * walks every input row, printing each port with its first and last VLAN, and on each row it
 * reloads the localized resource file into res. writeLog then reads res for the operation name.
 * slotID, operObj and res are the state these methods share.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.vlangroup;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 删除Vlan分组
 */
public class TEDeleteVlangroupBean extends TENEExplorerBean
{

    /**
     * Slot from a "slotID" request param, shared by every row's description. It stays -1 when
     * absent.
     */
    private int slotID = -1;

    // 操作对象
    private String operObj = "";

    // 业务静态资源
    private TEResourceUtil res = null;

    /**
     * {@inheritDoc}
     *
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

        int lenRow = rowParams.length;
        for (int i = 0; i < lenRow; i++)
        {
            Param[] paramArr = rowParams[i].getParam();

            int len = paramArr.length;

            // Starting at index 1 skips the first param of each row. When more than one row has
            // slotID, the last value wins. A non-numeric value throws NumberFormatException before
            // delegation.
            for (int j = 1; j < len; j++)
            {
                String name = paramArr[j].getName();
                String value = paramArr[j].getValue();
                if (name.equalsIgnoreCase("slotID"))
                {
                    this.slotID = Integer.parseInt(value);
                }
            }
        }
        // All real processing is left to the base class with the input untouched.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 重写写操作日志
     * 
     * @param neid 网元id
     * @param subfunc 请求信息
     * @param inputData 输入信息
     * @param user 用户信息
     * @param ipAddress 远端信息
     * @param outputData 响应消息
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData)
    {
        // Exceptions anywhere in logging are caught and only reported, so the response is not
        // affected.
        try
        {
            // 取得错误码
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            // 该错误码不记录日志
            if (errorCode == 1090646019)
            {
                // Error code 1090646019 suppresses logging entirely.
                return;
            }
            // 记录日志的数据集合
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();

            // 日志记录类
            TELogInfo loginfo = null;

            // The user id falls back to 0 in single-user mode or when user does not parse as an
            // integer.
            int userID = 0;

            if ((TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()))
            {
                userID = 0;
            }
            else
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
            }

            // Prefers the NE name and uses the numeric id as text when the NE is unknown.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);

            if (null == neObj)
            {
                // 网元不存在时以网元ID作为操作对象
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }

            // 成功
            if (errorCode == 0)
            {
                // Code 0 yields one success entry with result 0.
                loginfo = new TELogInfo();
                loginfo.setResult(0);
                // 日志记录业务错误码
                loginfo.setErrCode(0);
                // 取得国际化错误信息
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            else if(errorCode == 2 || errorCode == 1)
            {
                // Codes 1 and 2 mean errors are reported per row: every RowErrors of every
                // response row becomes a separate entry with result 2 and its own code and text.
                // If no row has errors, nothing is written.
                int len = outputData.getBussinessParams().getRowParamsCount();

                for (int i = 0; i < len; i++)
                {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();

                    int size = rowErrors.length;

                    for (int j = 0; j < size; j++)
                    {

                        loginfo = new TELogInfo();
                        loginfo.setResult(2);
                        loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                        loginfoList.add(loginfo);
                    }
                }

            }
            else
            {
                // Every other code becomes one entry with result 2 and that code's localized
                // message.
                loginfo = new TELogInfo();
                loginfo.setResult(2);
                // 日志记录业务错误码
                loginfo.setErrCode(errorCode);
                // 取得国际化错误信息
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }

            int size = loginfoList.size();

            for (int i = 0; i < size; i++)
            {
                // setOperateDesc calls operationDescribtion, which assigns res, so it must run
                // before res.getString below. Otherwise res may still be null, and the exception
                // abandons the log. The description is rebuilt for each entry.
                loginfo = (TELogInfo)loginfoList.get(i);
                // 设置操作命令字
                loginfo.setCmdID(subfunc.getCode());

                // 操作的客户端
                loginfo.setLocation(ipAddress);

                // 设置操作用户ID
                loginfo.setUserID(userID);
                // 设置操作用户名称
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

                // 设置操作对象
                loginfo.setOperateObject(operObj);

                // 设置操作描述
                loginfo.setOperateDesc(this.operationDescribtion());

                // 业务静态资源
                loginfo.setOperateName(res.getString("delete_vlangroup"));

                // Writes the entry just stamped; it is the same object as loginfo.
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * Concatenates one segment per input row, with labels from res. For example, rows (port 1,
     * VLAN 10 to 20) and (port 32770, VLAN 30 to 40) give "<board>:B
     * <port>:PORT1,<firstVlan>:10,<lastVlan>:20 <board>:B
     * <port>:VCTRUNK2,<firstVlan>:30,<lastVlan>:40 ".
     */
    private String operationDescribtion()
    {
        StringBuffer operDesc = new StringBuffer();

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        // With zero input rows the result is an empty string, and res is not assigned by this
        // call.
        int size = this.inputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < size; i++)
        {
            RowParams rowParams = this.inputData.getBussinessParams().getRowParams(i);

            // 端口名称
            String PortName = "";

            // 端口ID
            int Port = -1;

            // 首个vlan id
            String firstVlan = "";

            // 最后一个vlan
            String lastVlan = "";

            // 从网管获取到的端口id
            if (null != rowParams.getParam("port")
                    && 65535 != Integer.parseInt(rowParams.getParam(
                            "port").getValue()))
            {
                // Reached only when the port param exists and is not 65535. Otherwise Port stays
                // -1 and prints as PORT-1.
                Port = Integer.parseInt(rowParams.getParam("port").getValue());
            }

            // 不是vctrunk
            if (32768 > Port)
            {
                // Ids below 32768 become PORT plus the id, e.g. 5 gives PORT5.
                PortName = "PORT" + Port;
            }

            // 否则是vctrunk
            else
            {
                // Ids from 32768 up become the VC-trunk offset, e.g. 32769 gives VCTRUNK1.
                PortName = "VCTRUNK" + (Port - 32768);
            }

            // 获取首个vlan id
            if (null != rowParams.getParam("firstVlan"))
            {
                // Absent VLAN params print as empty strings.
                firstVlan = rowParams.getParam("firstVlan").getValue();
            }

            // 获取最后一个vlan id
            if (null != rowParams.getParam("lastVlan"))
            {
                lastVlan = rowParams.getParam("lastVlan").getValue();
            }

            // 业务静态资源
            String SERVICE_OAM_RES = "ip" + File.separator + "ngwdm" + File.separator + "res" + File.separator
                    + "vlangroup" + File.separator + "vlangroupres_"
                    + TESysManagerBean.getInstance().getlanguage() + ".ini";
            // Reloads ip/ngwdm/res/vlangroup/vlangroupres_<language>.ini for this NE on every row.
            // The last load is the one writeLog uses.
            this.res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);

            StringBuffer filePath = new StringBuffer();
            // 设备版本号
            String devVersion = configurDataMgr.getNE(neid).getDevPkgVersion();
            // 拼接文件路径
            filePath.append(TEPathManager.PACKAGE_PATH).append(devVersion).append(File.separator)
                    .append(TEPathManager.RESOURCE_PROFILE_PATH).append("ip").append(File.separator).append(
                            "vlangroupres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

            // Each row's segment ends with a space as separator, and every segment shows the same
            // board because slotID is one per request.
            operDesc.append(res.getString("board")).append(":")
                    .append(TEBoardUtil.getShelfBoardName(this.neid, this.slotID) + " ")
                    .append(res.getString("port")).append(":").append(PortName + ",")
                    .append(res.getString("firstVlan")).append(":").append(firstVlan + ",")
                    .append(res.getString("lastVlan")).append(":").append(lastVlan).append(" ");
        }
        return operDesc.toString();
    }

}
