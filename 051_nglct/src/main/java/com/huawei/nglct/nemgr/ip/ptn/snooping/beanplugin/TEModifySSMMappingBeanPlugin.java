/*
 * Replaces stored SSM mapping entries after a modify operation. The successful entries from
 * TEIGMPSnoopingSSMDbMgr.getOperSuccessSsmMOList supersede every stored entry with the same
 * service ID, group address and mask, whatever its source address. The new entries are then added
 * and the container is saved.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEEthPtnSrvContainer;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPtnEtreeIGMPSnpSSMMOPO;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * SSM mapping修改成功后，更新数据库
 */
public class TEModifySSMMappingBeanPlugin implements TEWNEMgrBusinessInterface {

    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData,
            Datainterface outputData) {

        // Without reply rows nothing is evaluated and the database is left untouched.
        if (outputData == null || outputData.getBussinessParams() == null
                || outputData.getBussinessParams().getRowParams() == null) {
            return;
        }
        try {
            // 配置SSM mapping操作成功的成功SSM信息
            final List<TEPtnEtreeIGMPSnpSSMMOPO> modifySucMOList = TEIGMPSnoopingSSMDbMgr
                    .getOperSuccessSsmMOList(inputData, outputData);
            if (modifySucMOList.isEmpty()) {
                return;
            }
            // 取出NE下的业务容器
            TEEthPtnSrvContainer container = TEIGMPSnoopingDbMgr.getContainer(neID);
            if (null == container) {
                return;
            }
            Set<TEPtnEtreeIGMPSnpSSMMOPO> ssmObjSet = container.getPtnIGMPSnpSsmList();

            // Removal goes through the iterator so the set can shrink while it is being walked.
            Iterator<TEPtnEtreeIGMPSnpSSMMOPO> ssmObjIter = ssmObjSet.iterator();

            TEPtnEtreeIGMPSnpSSMMOPO ssmObjMOPO = null;
            TEPtnEtreeIGMPSnpSSMMOPO ssmObjMOPOTemp = null;
            while (ssmObjIter.hasNext()) {
                ssmObjMOPO = ssmObjIter.next();

                int size = modifySucMOList.size();
                for (int i = 0; i < size; i++) {
                    ssmObjMOPOTemp = modifySucMOList.get(i);
                    // Source addresses are not compared. Stored (5, G, M, S1) and (5, G, M, S2)
                    // are both removed by a success entry (5, G, M, S3), leaving only S3 after
                    // addAll.
                    if ((ssmObjMOPO.getServiceID() == ssmObjMOPOTemp.getServiceID())
                            && (ssmObjMOPO.getGroupIPAddr() == ssmObjMOPOTemp.getGroupIPAddr())
                            && (ssmObjMOPO.getGroupIPAddrMask() == ssmObjMOPOTemp
                                    .getGroupIPAddrMask())) {

                        ssmObjIter.remove();
                        break;
                    }
                }
            }
            // 将需要添加的SSM mapping信息添加到集合中
            ssmObjSet.addAll(modifySucMOList);
            // An exception anywhere in the try block, including while computing the success list,
            // is logged and skips this save.
            TEIGMPSnoopingDbMgr.updateContainerToDB(neID, container);

        } catch (Exception e) {
            TELogFactory.getNormalLogger()
                    .error("operate igmpsnooping DB: modify igmpsnooping failed!");
            return;
        }

    }
}
