/*
 * Creates an EVPL connection and, in the same request, a reverse connection whose source and sink
 * ports and C/S VLANs are swapped. createEVPL looks up the NE's EVPL code version and picks one of
 * two creation beans, each extended by an anonymous subclass. In that subclass getOperation builds
 * the forward operations with sub-function 3091599, and getOtherOperation feeds a swapped copy of
 * the input, made by cloneAndReflactorInputData, through sub-function 3091601. The copy gets new
 * link IDs from the generator passed in by the parent bean.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service.db;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.TECreateEVPLBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建双向链接时填写反向b口s vlan
 */
public final class TECreateBIAddSVlanBean {
    /**
     * 需要创建链接的网元
     */
    private int neID;

    /**
     * 用户
     */
    private String user;

    /**
     * ip地址
     */
    private String ipAddress;

    /**
     * 构造方法
     * @param neID 网元
     */
    public TECreateBIAddSVlanBean(int neID, String user, String ipAddress) {
        // The NE, user and address stored here are passed to every performBussinessProcess call
        // that createEVPL makes.
        this.neID = neID;
        this.user = user;
        this.ipAddress = ipAddress;
    }

    /**
     * 创建双向链接
     * @param  subFunc SubFunc
     * @param  inputData Datainterface
     * @param  memeryData Datainterface
     * @return Datainterface
     * @see Datainterface
     * @see SubFunc
     */
    public Datainterface createEVPL(SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // The ID 3091599 is used here only to look up the code version that decides which bean is
        // built.
        TENEMgrInterface bean = getCreateEVPLBean(neID, 3091599);

        return bean.performBussinessProcess(neID, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * @param neID  int
     * @param sfid int
     * @return TENEMgrInterface
     */
    private TENEMgrInterface getCreateEVPLBean(int neID, int sfid) {
        TENEMgrInterface bean = null;

        // 获取创建ＥＶＰＬ接口的代码版本
        int codeVersion = TEEthXCUtil.getEVPLCodeVersion(neID, sfid);
        // Code version 1 selects the service_v2r6c01 bean, and any other returned value falls back
        // to the default bean.
        if (1 == codeVersion) {
            bean = createV2r6c01Bean();
        } else {
            bean = createOrginBean();
        }

        return bean;
    }

    /**
     * @return TENEMgrInterface
     */
    private TENEMgrInterface createOrginBean() {
        // The subclass reuses the parent's operation building but supplies its own sub-functions.
        // getOperation ignores its subFunc argument and always builds one for 3091599, while
        // getOtherOperation adds the reverse-direction operations.
        TENEMgrInterface bean = new TECreateEVPLBean() {
            public ArrayList getOperation(int neID, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
                List<Operation> operList = new ArrayList<Operation>();

                SubFunc addSVlanSubFunc = TEEthXCUtil.createSubFunc(neID, 3091599);

                operList.addAll(super.getOperation(neid, addSVlanSubFunc, inputData, memeryData));

                return (ArrayList) operList;
            }

            protected List getOtherOperation(int neid, Datainterface inputData, TELinkIDGenerator lineIDGenerator) {
                // The reverse rows are built on a copy of the input, so the forward rows in
                // inputData keep their own ports, VLANs and link IDs.
                Datainterface newData = TECreateBIAddSVlanBean.this.cloneAndReflactorInputData(inputData,
                        lineIDGenerator);

                return createOperList(neid, newData);
            }

            private List<Operation> createOperList(int neid, Datainterface newData) {
                List<Operation> operList = new ArrayList<Operation>();

                SubFunc addSVlanSubFunc = TEEthXCUtil.createSubFunc(neid, 3091601);

                // Calling super.getOperation skips the overridden getOperation, which would
                // otherwise replace the 3091601 sub-function with 3091599.
                operList.addAll(super.getOperation(neid, addSVlanSubFunc, newData, memeryData));

                return operList;
            }
        };

        return bean;
    }

    /**
     * @return TENEMgrInterface
     */
    private TENEMgrInterface createV2r6c01Bean() {
        // This anonymous class has the same bodies as the one in createOrginBean and differs only
        // in its parent class, so a change to one needs the same change in the other to keep both
        // code versions alike.
        TENEMgrInterface bean = new com.huawei.nglct.nemgr.ip.ngwdm.service_v2r6c01.TECreateEVPLBean() {
            public ArrayList getOperation(int neID, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
                List<Operation> operList = new ArrayList<Operation>();

                SubFunc addSVlanSubFunc = TEEthXCUtil.createSubFunc(neID, 3091599);

                operList.addAll(super.getOperation(neid, addSVlanSubFunc, inputData, memeryData));

                return (ArrayList) operList;
            }

            protected List getOtherOperation(int neid, Datainterface inputData, TELinkIDGenerator lineIDGenerator) {
                Datainterface newData = TECreateBIAddSVlanBean.this.cloneAndReflactorInputData(inputData,
                        lineIDGenerator);

                return createOperList(neid, newData);
            }

            private List<Operation> createOperList(int neid, Datainterface newData) {
                List<Operation> operList = new ArrayList<Operation>();

                SubFunc addSVlanSubFunc = TEEthXCUtil.createSubFunc(neid, 3091601);

                operList.addAll(super.getOperation(neid, addSVlanSubFunc, newData, memeryData));

                return operList;
            }
        };

        return bean;
    }

    /**
     * 根据输入数据创建新的数据
     *
     * @param  inputData Datainterface
     * @param  lineIDGenerator TELinkIDGenerator
     * @return Datainterface
     * @see Datainterface
     * @see TELinkIDGenerator
     */
    private Datainterface cloneAndReflactorInputData(Datainterface inputData, TELinkIDGenerator lineIDGenerator) {
        String srcPort = null;
        String snkPort = null;
        String srcCVlan = null;
        String srcSVlan = null;
        String snkCVlan = null;
        String snkSVlan = null;

        Datainterface newData = cloneDataInterface(inputData);

        BussinessParams bussinessParams = newData.getBussinessParams();
        RowParams rowParams = null;
        int len = bussinessParams.getRowParamsCount();

        // Each row of the copy is swapped in place: source and sink trade port, C-VLAN and S-VLAN.
        // For example, srcPort 1 with snkPort 2 becomes srcPort 2 with snkPort 1. All six values
        // are read before any is written, so no swap overwrites a value it still needs. Every row
        // must carry all seven params that are read or set here.
        for (int i = 0; i < len; i++) {
            rowParams = bussinessParams.getRowParams(i);
            srcPort = rowParams.getParam("srcPort").getValue();
            srcCVlan = rowParams.getParam("srcCVlan").getValue();
            srcSVlan = rowParams.getParam("srcSVlan").getValue();
            snkPort = rowParams.getParam("snkPort").getValue();
            snkCVlan = rowParams.getParam("snkCVlan").getValue();
            snkSVlan = rowParams.getParam("snkSVlan").getValue();

            rowParams.getParam("srcPort").setValue(snkPort);
            rowParams.getParam("srcCVlan").setValue(snkCVlan);
            rowParams.getParam("srcSVlan").setValue(snkSVlan);
            rowParams.getParam("snkPort").setValue(srcPort);
            rowParams.getParam("snkCVlan").setValue(srcCVlan);
            rowParams.getParam("snkSVlan").setValue(srcSVlan);
            // The generator is called once per row, so reversed rows receive new link IDs in row
            // order.
            rowParams.getParam("linkID").setValue(String.valueOf(lineIDGenerator.generateLinkID()));
        }

        return newData;
    }

    /**
     * clone data interface
     *
     * @param  inputData Datainterface
     * @return Datainterface
     * @see Datainterface
     */
    private Datainterface cloneDataInterface(Datainterface inputData) {
        // Only the business rows are set on the new object.
        Datainterface newData = new Datainterface();
        BussinessParams newBussiness = new BussinessParams();
        newData.setBussinessParams(newBussiness);

        BussinessParams oldBussiness = inputData.getBussinessParams();
        RowParams lastRows = null;
        int len = oldBussiness.getRowParamsCount();

        for (int i = 0; i < len; i++) {
            // Each row is cloned and appended in the same order, so row i of the copy lines up
            // with row i of the input.
            lastRows = (RowParams) oldBussiness.getRowParams(i).clone();
            newBussiness.addRowParams(lastRows);
        }

        return newData;
    }
}
