/*
 * Builds the NE list reply with one row per NE id held by TENEListMgr. Each row carries ids,
 * gateway, link and login status, top alarm level, name, device type, backup and restore
 * capabilities, connection type, language and version. Each NE's row is built inside its own try
 * block, so a missing or failing NE is logged and left out while the others are still returned.
 * Building a row can also change state: it may update or clear the NE's entry in
 * TENEModifyNEIDData and store a looked-up device type on the NE.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEModifyNEIDData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import gnu.trove.list.array.TIntArrayList;

/**
 * This class gets the NE list information.
 * 
 */

public class TEGetNEListBean implements TENEListInterface
{
    /**
     * Used to get the station list information.
     *
     * @param subFunc
     *            Refers to Java beans.
     * @param inputData
     *            Refers to Java beans.
     * @return Returns Java bean Datainterface.
     */
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData,
            String ipAddress)
    {
        // The id list is read once at the start and then indexed by position.
        TENEListMgrIF neListMgr = TENEListMgr.getInstance();
        /* 获取nelist */
        TIntArrayList neIDList = neListMgr.getNEIDList();
        /* 返回给前台的对象 */
        Datainterface datainterface = new Datainterface();
        // The params are attached and the success message is set before any row is built, so the
        // reply reports success even when some NEs are skipped.
        BussinessParams bParams = new BussinessParams();
        datainterface.setBussinessParams(bParams);
        datainterface.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(0));

        int size = neIDList.size();
        for (int i = 0; i < size; i++)
        {
            // A row is added to bParams only at the end of this block, so an exception leaves out
            // that NE's whole row, never half of it.
            try
            {
                TENE tempNE = null;
                RowParams tempRowParams = new RowParams();
                Param tempParam = null;
                /* 获取单个网元对象 */
                int tNEID = neIDList.get(i);
                tempNE = neListMgr.getNE(tNEID);
                // A null NE is logged and skipped without a row.
                if (null == tempNE)
                {
                    TELogFactory.getNormalLogger().error(
                            "NE is continued, NEID is" + tNEID);
                    continue;
                }
                int neType = tempNE.getNEType();
                String hostVersion = tempNE.getHostVersion();

                /* 封装单个网元对象到响应对象中bParams */
                tempParam = new Param();
                tempParam.setName("neID");
                tempParam.setValue(String.valueOf(tempNE.getNEID()));
                tempRowParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("realNEID");
                tempParam.setValue(String.valueOf(tempNE.getRealNEID()));
                tempRowParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("neGateWay");
                tempParam.setValue(String.valueOf(tempNE.getNEGateWay()));
                tempRowParams.addParam(tempParam);

                // In integrated status the gateway type and address fields are left out of the row
                // entirely.
                if (!TESysManagerBean.getInstance().isIntegratedStatus())
                {
                    tempParam = new Param();
                    tempParam.setName("neGWType");
                    tempParam.setValue(String.valueOf(tempNE.getNEGWType()));
                    tempRowParams.addParam(tempParam);

                    tempParam = new Param();
                    tempParam.setName("neGWAddress");

                    // gateway type 3 is a serial port
                    if (tempNE.getNEGWType() == 3)
                    {
                        // For example, port 2 is shown as COM2 in place of an address.
                        tempParam.setValue("COM" + tempNE.getPort());
                    }
                    else
                    {
                        tempParam.setValue(tempNE.getNEGWAddress());
                    }
                    tempRowParams.addParam(tempParam);
                }

                tempParam = new Param();
                tempParam.setName("communicateStatus");
                tempParam.setValue(String.valueOf(tempNE.getComStarus()));
                tempRowParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("logStatus");
                /*
                 * 如果网元在修改网元用户的管理列表，登录状态以通信状态优先
                 * 即：在modify list中且已经通信断链了，那么登录状态显示值为“登录中”
                 */
                int logStatus = tempNE.getLogStatus();
                // For an NE in the modify list, a link status of 0 forces the reported login
                // status to 2 and sets its stored state to 0. The NE is removed from the list only
                // when it is logged in (1) and its stored state read here was 0, a state this
                // branch sets whenever it sees the link down.
                int commStatus = tempNE.getComStarus();
                if (TENEModifyNEIDData.getInstance().contions(tempNE.getNEID()))
                {
                    int oldState = TENEModifyNEIDData.getInstance().getNeCurrState(
                            tempNE.getNEID());

                    if (commStatus == 0)
                    {
                        logStatus = 2;
                        TENEModifyNEIDData.getInstance().setNeCurrState(
                                tempNE.getNEID(), (short) 0);
                    }
                    else if (logStatus == 1 && oldState == 0)
                    {
                        TENEModifyNEIDData.getInstance().remove(tempNE.getNEID());
                    }
                }
                tempParam.setValue(String.valueOf(logStatus));

                tempRowParams.addParam(tempParam);

                tempParam = new Param();
                tempParam.setName("neTopAlmLevel");
                tempParam.setValue(String.valueOf(tempNE.getCurTopLevelAlm(-1)));
                tempRowParams.addParam(tempParam);


                String nename = tempNE.getNEName();

                tempParam = new Param();
                tempParam.setName("neName");
                tempParam.setValue(nename);
                tempRowParams.addParam(tempParam);

                String devtype = tempNE.getDeviceType();

                tempParam = new Param();
                tempParam.setName("deviceType");
                // A null or -1 type is shown as ---. An empty type is looked up by NE type in
                // TEEquipmentDescription and stored on the NE, so later refreshes find it set and
                // take the last branch.
                if (devtype == null || devtype.equalsIgnoreCase(("-1")))
                {
                    tempParam.setValue("---");
                }
                else if (devtype.isEmpty())
                { // 如果是空的话，那么就将从设备描述文件中拿数据，并且设定值
                    tempNE.setDeviceType(TEEquipmentDescription.getInstance()
                            .getDeviceTypeName(neType));
                    devtype = tempNE.getDeviceType();
                }
                else
                {
                    tempParam.setValue(devtype);
                }
                tempRowParams.addParam(tempParam);

                /*-------------------------------------------------------------------*/
                tempRowParams
                        .addParam(
                                "autoBackupToCF",
                                TENEBackUpParams
                                        .isSupportAutoBackupToCF(tNEID, neType,
                                                hostVersion));

                // Indexes 0 to 3 are sent as backupToCF, CFMode, CFBefore and CFNew, so the array
                // must hold at least four entries.
                String[] strBackupCF = TENEBackUpParams.isSupportBackupToCF(tNEID,
                        neType, hostVersion);

                tempRowParams.addParam("backupToCF", strBackupCF[0]);
                tempRowParams.addParam("CFMode", strBackupCF[1]);
                tempRowParams.addParam("CFBefore", strBackupCF[2]);
                tempRowParams.addParam("CFNew", strBackupCF[3]);

                // Indexes 0 and 1 are sent as backupToSCC and SCCMode, so at least two entries are
                // needed.
                String[] strBackupSCC = TENEBackUpParams.isSupportBackupToSCC(tNEID,
                        neType, hostVersion);

                tempRowParams.addParam("backupToSCC", strBackupSCC[0]);
                tempRowParams.addParam("SCCMode", strBackupSCC[1]);


                tempRowParams
                        .addParam(
                                "restoreToNe",
                                TENEBackUpParams.isSupportRestoreNEDatabase(tNEID,
                                        neType, hostVersion));

                // Unlike the other capability checks, modifyNeID also depends on the NE's
                // getIsTL1OrQX value.
                tempRowParams
                        .addParam(
                                "modifyNeID",
                                TENEBackUpParams.isSupportModifyNeID(
                                        tNEID,
                                        neType,
                                        tempNE.getIsTL1OrQX(),
                                        hostVersion));


                tempRowParams
                        .addParam(
                                "downloadConfig",
                                TENEBackUpParams.isSupportDownloadConfig(tNEID,
                                        neType, hostVersion));

                // The two flags below come from special attributes: USB access support under DCC
                // access control, and EMK support.
                tempRowParams
                        .addParam(
                                "switchtoMMLMode",
                                String.valueOf(TESpecialAttrMgr
                                        .getInstance()
                                        .isNESupport(
                                                tNEID,
                                                "TE_FUNC_COMMU_DCCACCESSCTRL",
                                                "DCCACCESSCTRL_ATTR_SUPPORT_USB_ACC")));

                tempRowParams
                        .addParam(
                                "emkCheck",
                                String.valueOf(TESpecialAttrMgr
                                        .getInstance()
                                        .isNESupport(
                                                tNEID,
                                                "TE_FUNC_WDM_CFG_EMK",
                                                "TE_ATTR_SUPPORT_EMK")));
                /*-------------------------------------------------------------------*/

                String neConnectType = String.valueOf(tempNE.getIsTL1OrQX());
                // The raw getIsTL1OrQX value is sent as text; it is the same value passed to
                // isSupportModifyNeID above.
                tempParam = new Param();
                tempParam.setName("neConnectType");
                tempParam.setValue(neConnectType);
                tempRowParams.addParam(tempParam);
                /* 添加网元是否支持global中英文的标识 */
                tempParam = new Param();
                tempParam.setName("issupportglobal");
                tempParam.setValue(String.valueOf(tempNE.isSupportGlobal()));
                tempRowParams.addParam(tempParam);
                /* 添加global中英文标识 */
                String neglobalsign = "-1";
                // language stays -1 unless the NE itself reports login status 1; the overridden
                // logStatus above plays no part. A sign other than 0 is normalized through
                // Integer, so 02 becomes 2. A sign of 0 falls back to the system language: zh
                // gives 1 and anything else gives 2.
                if (tempNE.getLogStatus() == 1)
                {
                    if (!tempNE.getNeGlobalSign().equals("0"))
                    {
                        neglobalsign = new Integer(tempNE.getNeGlobalSign()).toString();
                    }
                    else
                    {
                        String sysLangyage = TESysManagerBean.getInstance()
                                .getlanguage();
                        neglobalsign = sysLangyage.equals("zh") ? "1" : "2";
                    }
                }
                tempParam = new Param();
                tempParam.setName("language");
                tempParam.setValue(neglobalsign);
                tempRowParams.addParam(tempParam);

                /* 添加网元版本号 */
                String neVersion = tempNE.getHostVersion();
                // Sent unchanged here; the hostVersion read earlier from the same getter feeds the
                // capability checks.
                tempParam = new Param();
                tempParam.setName("neVersion");
                tempParam.setValue(neVersion);
                tempRowParams.addParam(tempParam);

                /* 添加单个网元对象到响应对象bParams中 */
                bParams.addRowParams(tempRowParams);

            }
            catch (Exception ex)
            {
                // Logs the error and moves to the next NE, which leaves the failing NE without a
                // row in the reply.
                TELogFactory.getNormalLogger().error("Get NEList info exception!", ex);
            }
        }
        return datainterface;
    }
}
