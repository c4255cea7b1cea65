/*
 * Builds the ELAN query result from the first batch's operations. TEEthUtil.createBlock turns each
 * operation's outputs into rows and calls back createRow for every output. createRow picks a
 * main-service row or a UNI/NNI port row by operation name. Port rows are filled with board and
 * port names from the NE list and with four per-port attributes looked up in companion operations.
 * All rows are collected in one BussinessParams inside the returned Datainterface.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEOutbackRowProducer;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEOutputProducer;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.List;

public class TEQuernElanOutputProducer implements TEOutputProducer, TEOutbackRowProducer
{
    private static final String BUSINESS_TYPE = "businessType";
    
    /**
     * The slot value is stored under the key portID.
     */
    private static final String BOARD_SLOT = "portID";
    
    private static final String BOARD_NAME = "portName";
    
    private static final String PORT_NUM = "portNum";
    
    /**
     * Shares the key portName with BOARD_NAME, so a port row holds two portName params: the board
     * name first, then the port name.
     */
    private static final String PORT_NAME = "portName";
    
    private static final String PORT_TYPE = "portType";
    
    private static final String ID = "id";
    
    private static final String ROLE = "role";
    
    private static final String VLANS = "vlans";
    
    private static final String PORT_ENABLED = "portEnabled";
    
    private static final String PORT_MODE = "portMode";
    
    private static final String ENCAP_TYPE = "encapType";
    
    private static final String TAG_TYPE = "tagType";
    
    @Override
    public Object produceOutput(int neID, List<TEBatchOperations> batches)
    {
        Datainterface df = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        df.setBussinessParams(bParams);

        // The batch must hold at least seven operations in a fixed order. Index 0 gives the main
        // rows, and 1 and 2 are the UNI and NNI port lists. Indexes 3 to 6 are the port-enabled,
        // port-mode, encapsulation and tag queries.
        List<Operation> ceOpers = batches.get(0).operations;
        // 主列表处理
        bParams.getRowParamList().addAll(TEEthUtil.createBlock(neID, this, true, ceOpers.get(0)));

        // Operations 3 to 6 reach createRow as opers[1] to opers[4] and are passed to
        // createPortRow in that order.
        bParams.getRowParamList().addAll(
            TEEthUtil.createBlock(neID, this, true, ceOpers.get(1), ceOpers.get(3),
                ceOpers.get(4), ceOpers.get(5), ceOpers.get(6)));

        bParams.getRowParamList().addAll(
            TEEthUtil.createBlock(neID, this, false, ceOpers.get(2), ceOpers.get(3),
                ceOpers.get(4), ceOpers.get(5), ceOpers.get(6)));

        return df;
    }
    
    @Override
    public RowParams createRow(int neID, Output output, Operation... opers)
    {
        // opers[0] is the operation whose output is being converted, and its name selects the row
        // layout.
        Operation operation = opers[0];
        
        //没有返回数据
        RowParams rowParams = new RowParams();
        String operationName = operation.getName();
        if ("NSCMD_SERVICE_GET_EAGGRINFO".equals(operationName))
        {
            return createMainRow(output);
        }
        else if ("NSCMD_SERVICE_GET_ETHVUNI_EX".equals(operationName))
        {
            return createPortRow(true, output, neID, opers[1], opers[2], opers[3],
                opers[4]);
        }
        else if ("NSCMD_SERVICE_GET_EVNNI_EX".equals(operationName))
        {
            return createPortRow(false, output, neID, opers[1], opers[2], opers[3],
                opers[4]);
        }
        
        // Any other operation name yields an empty row, whereas createPortRow returns null for
        // non-C-NNI ports.
        return rowParams;
    }
    
    /**
     * 创建主列表
     * @param output
     * @return 创建的主列表
     */
    private static RowParams createMainRow(Output output)
    {
        RowParams rowParams = new RowParams();
        Param param;
        Part part;
        
        // bytes serviceName=1
        part = output.getPart(1);
        // Parts are read by position and copied under their own part names.
        param = new Param(part.getName(), part.getValue());
        rowParams.addParam(param);
        
        // integer srvId= 2:主列表关键字
        part = output.getPart(2);
        param = new Param(part.getName(), part.getValue());
        rowParams.addParam(param);
        // 业务类型
        param = new Param(BUSINESS_TYPE, Integer.toString(4));
        rowParams.addParam(param);
        
        return rowParams;
    }
    
    /**
     * 生成端口列表
     * @param uni 标识是UNI口还是NNI口
     * @param vni uni or nni portinfo vni
     * @param neID
     * @param portEnabled
     * @param portMode
     * @param encapType
     * @param tagAware
     * @return 端口类型列表
     */
    private static RowParams createPortRow(boolean uni, Output vni, int neID, 
        Operation portEnabled, Operation portMode, Operation encapType,
        Operation tagAware)
    {
        RowParams rowParams = new RowParams();
        Param param;
        Part part;
        
        String slot = null; // 槽位
        String subCard = null; // 子卡号
        String portNum = null; // 端口号
        
        // UNI outputs carry slot, subcard and port in parts 4 to 6. NNI outputs carry them in
        // parts 5 to 7, behind a port type in part 4.
        if (uni)
        {
            // unsigned8 slot : 4
            slot = vni.getPart(4).getValue();
            
            // unsigned8 subCard : 5
            subCard = vni.getPart(5).getValue();
            
            // unsigned8 port : 6
            portNum = vni.getPart(6).getValue();
            addPortParams(rowParams, neID, slot, subCard, portNum);
            
            // UNI rows get portType 1 and NNI rows get portType 2.
            param = new Param(PORT_TYPE, Integer.toString(1));
            rowParams.addParam(param);
        }
        else
        {
            
            // unsigned8 portType : 4: 0-UNI, 1-NNI, 3-C-NNI
            part = vni.getPart(4);
            // Only NNI entries of port type 3 produce a row; any other type returns null.
            if (Integer.parseInt(part.getValue()) != 3 )
            {
               return null;
            }
            
            // unsigned8 slot : 5
            slot = vni.getPart(5).getValue();
            
            // unsigned8 subCard : 6
            subCard = vni.getPart(6).getValue();
            
            // unsigned8 portNum : 7
            portNum = vni.getPart(7).getValue();
            addPortParams(rowParams, neID, slot, subCard, portNum);
            
            param = new Param(PORT_TYPE, Integer.toString(2));
            rowParams.addParam(param);
            
        }
        
        // integer id : 2
        part = vni.getPart(2);
        // The id and role come from parts 2 and 3 for both port kinds.
        param = new Param(ID, part.getValue());
        rowParams.addParam(param);
        
        // unsigned8 role : 3
        part = vni.getPart(3);
        param = new Param(ROLE, part.getValue());
        rowParams.addParam(param);
        
        // vlans
        /*将分枝端口的vlan按照分枝端口连接顺序展示，連接代表端口ID。*/
        if (uni)
        {
            StringBuffer sb = new StringBuffer();
            // The string value is turned back into bytes with the default charset and read in
            // 4-byte chunks, each written with a trailing comma. For example, 8 bytes give "a,b,".
            // A remainder shorter than 4 bytes is ignored, and an empty value gives "".
            byte[] bValue = vni.getPartValue("branchPort").getBytes();
            int nCount = 4;
            int nParaSize = bValue.length;
            int portId;
            for (int nPos = 0; nPos + nCount <= nParaSize && nParaSize > 0; nPos += nCount)
            {
                byte[] bTmp = new byte[4];
                System.arraycopy(bValue, nPos + 0, bTmp, 0, 4);
                portId = IOStreamConvertor.readPositiveInt(bTmp, 0);
                sb.append(portId).append(',');
            }
            param = new Param(VLANS, sb.toString());
            rowParams.addParam(param);
        }
        else 
        {
            // NNI rows always carry an empty vlans value.
            param = new Param(VLANS,"");
            rowParams.addParam(param);
        }
        // 端口状态
        param = new Param(PORT_ENABLED, TEEthUtil.findPortAttr(portEnabled.getOutput(), slot,
            subCard, portNum));
        rowParams.addParam(param);
        
        // 链路模式
        param = new Param(PORT_MODE, TEEthUtil.findPortAttr(portMode.getOutput(), slot, subCard,
            portNum));
        rowParams.addParam(param);
        
        // 封装类型
        param = new Param(ENCAP_TYPE, TEEthUtil.findPortAttr(encapType.getOutput(), slot, subCard,
            portNum));
        rowParams.addParam(param);
        
        // tag模式
        param = new Param(TAG_TYPE, TEEthUtil.findPortAttr(tagAware.getOutput(), slot, subCard,
            portNum));
        rowParams.addParam(param);
        
        return rowParams;
    }
    
    private static void addPortParams(RowParams row, int neID, String slot, String subCard,
        String portNum)
    {
        // 获取端口名称及关联的单板类型
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEBoard board = ne.getBoard(Integer.parseInt(slot));
        
        // 槽位
        Param para = new Param(BOARD_SLOT, slot);
        row.addParam(para);
        
        // 单板名称
        para = new Param(BOARD_NAME, board.getBoardName());
        row.addParam(para);
        
        // 端口号
        para = new Param(PORT_NUM, portNum);
        row.addParam(para);
        
        // 端口名称
        TEPort port = board.getPort(Integer.parseInt(portNum));
        para = new Param(PORT_NAME, port.getPortName());
        row.addParam(para);
    }
    
}
