/*
 * Creates a CES service and its NNI side as one transaction built from the last input row, then
 * sends it. createCESNNI resolves the service id by lookup, falling back to the row's cesindex. It
 * then appends the CES creation, source UNI interface, NNI egress and priority operations to the
 * shared operationList and commits before sending. For service type "3" only,
 * getSetOverHeadOperation also appends a path overhead command, provided the row carries a
 * non-empty overhead value.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr_u2kv1r7c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr.TECesUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr.TECreateCesUNIBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TECreateCesNNIBean extends com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr_u2kv1r3c00.TECreateCesNNIBean
{
    /**
     * :NSCMD_CES_SET_CES_POH
     */
    private static final String NSCMD_CES_SET_CES_POH = "NSCMD_CES_SET_CES_POH";
    
    /**
     * VP类型：3:p2p
     */
    private static String TRANSITP2P = "3";

    /**
     * {@inheritDoc}
     */
    @Override
    protected int createCESNNI(String pwIndex, SubFunc subFunc)
    {
        // Only the last row of the input is used; any earlier rows are ignored.
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[inputData.getBussinessParams()
            .getRowParamsCount() - 1];
        Datainterface tmpIput = new Datainterface();
        BussinessParams bus = new BussinessParams();
        bus.addRowParams(rowParams);
        tmpIput.setBussinessParams(bus);

        // 查询该服务是否存在
        operationList = new ArrayList();
        // An existing service id is looked up first; when none is found, the row's cesindex value
        // is used instead.
        String serviceID = TECesUtil.getCesServiceID(neid, rowParams);
        if (serviceID == null)
        {// 创建ces
        	
        	Param cesindex = rowParams.getParam("cesindex");
        	if (cesindex!=null) {
        		 serviceID = cesindex.getValue();
			}
        }
        if (serviceID == null)
        {
            // When neither source yields an id, this error code is returned before any operation
            // is added or sent.
            return 0x975C;
        }
        
        // 开始创建ces参数,并上发neadapter设置ces参数
        TEDataConverter.addTRANSBeginOper(neid, subFunc, tmpIput, operationList);
        // The CES creation is added first, then the source UNI interface, NNI egress and priority
        // operations, all keyed by the same serviceID.
        TECreateCesUNIBean.createCesOper(neid, rowParams, serviceID, operationList);

        TECreateCesUNIBean.processUNIInterfaceParam(rowParams, "src", serviceID, neid, operationList);
        // 新建CES_NNI接口出方向
        getNNIOper(pwIndex, operationList, serviceID);
        // 上发neadapter设置QOS参数

        getSetPRIOperation(rowParams, operationList, serviceID);
        
        Param param=rowParams.getParam("servicetype");
        // A missing servicetype, or any value other than "3", skips the overhead operation.
        if (null!=param && param.getValue().equals(TRANSITP2P)) {
			getSetOverHeadOperation(rowParams,operationList, serviceID);
		}

        // 上发neadapter commit
        TEDataConverter.addTRANSCommitOper(neid, subFunc, tmpIput, operationList);

        return sendMessageAndProcessResult(subFunc);
    }
    
    /**
     * Adds nothing when the overhead parameter is missing, null or empty; otherwise one command
     * goes to the end of the given list.
     */
    public void getSetOverHeadOperation(RowParams row, ArrayList operationList, String serviceID)
    {
        Param srvPriParam = row.getParam("overhead");

        if (srvPriParam != null){
            String overheadString=srvPriParam.getValue();

        	if(null!=overheadString&&!(overheadString.isEmpty())){
                // The factory is looked up with the command name constant.
                Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_CES_SET_CES_POH);
                // The command carries autoassign "2", the resolved service id, and the row's
                // overheadcount and overhead values.
                oper.getInput().setPartValue("autoassign", "2");
                oper.getInput().setPartValue("cesindex", serviceID);
                oper.getInput().setPartValue("overheadcount", row.getParam("overheadcount").getValue());
                oper.getInput().setPartValue("overhead", row.getParam("overhead").getValue());
                operationList.add(oper);
        	}
        	
        }
    }
}
