/*
 * Answers a circuit-pack type query by reading every BoardType record, then looking up one Board
 * of each type to get its description. Each type that has a board becomes a
 * QAsnCircuitpackTypeInfo with its ID, name, description and a fixed net domain. The overridden
 * hooks pass error handling and result setup for rsp.result to the base task's helpers.
 * setQueryResults appends the built entries to rsp.cpTypeInfo. DAO exceptions are not caught here,
 * so they propagate out of queryMoInfo.
 */
package com.huawei.trans.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnCircuitpackTypeInfo;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnNmsGetCircuitpackTypeReq;
import com.huawei.network.qasn.m_q_u2100_inventory_eau.QAsnNmsGetCircuitpackTypeRsp;
import com.huawei.trans.adapter.inventory.translation.asn.QAsnSDHPortInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 查询板卡类型信息任务
 */

public class QueryNmsGetCircuitpackTypeTask
        extends AbstractQQuerySingleMoTypeTask<QAsnNmsGetCircuitpackTypeReq, QAsnNmsGetCircuitpackTypeRsp, Port> {
    /**
     * 转发平面 ：1
     */
    private static final int EAU_NET_DOMAIN_TRANS = 1;

    /**
     * 子类构造函数，主要是通过调用父类的构造函数，将对应的翻译器传递给当前任务
     */
    QueryNmsGetCircuitpackTypeTask() {
        // The translator is handed to the base task; queryMoInfo below builds its ASN objects
        // itself.
        super(new QAsnSDHPortInfoTranslator());
    }

    /**
     * {@inheritDoc}
     */
    protected Class<? extends FStruct> getQueryAsnType() {
        // Reports QAsnCircuitpackTypeInfo as the ASN type this query produces.
        return QAsnCircuitpackTypeInfo.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void handleErrorResult(VMFException e, QAsnNmsGetCircuitpackTypeRsp rsp) {
        // The error hook and the init hook both act on rsp.result through base-class overloads.
        handleErrorResult(e, rsp.result);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initRspResult(QAsnNmsGetCircuitpackTypeRsp rsp) {
        initRspResult(rsp.result);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Collection<?> queryMoInfo(QAsnNmsGetCircuitpackTypeReq req, 
                                        QAsnNmsGetCircuitpackTypeRsp rsp, Task task)
            throws VMFException {
        // 1 board type cp type ID name
        // 1-1 get all BoardType

        Collection<BoardType> boardTypeLst = queryBoardTypeList();
        // Null, not an empty collection, is returned when no board type exists.
        if (CollectionUtils.isEmpty(boardTypeLst)) {
            return null;
        }

        // 1-2 get Board description
        Map<BoardType, String> boardLst = queryBoardList(boardTypeLst);
        // Types with no Board are left out of the map, so an empty map means no type is in use.
        if (boardLst.isEmpty()) {
            return null;
        }

        // 1-3 translate
        Collection<QAsnCircuitpackTypeInfo> destAsns = new ArrayList<QAsnCircuitpackTypeInfo>(
                boardLst.entrySet().size());
        for (Map.Entry<BoardType, String> entry : boardLst.entrySet()) {
            QAsnCircuitpackTypeInfo asn = new QAsnCircuitpackTypeInfo();
            // The type ID is read as an int and widened to BigInteger. Example: ID 42 becomes
            // BigInteger 42.
            asn.cpTypeID = BigInteger.valueOf(entry.getKey().getBoardTypeID().intValue());
            asn.netDomain = EAU_NET_DOMAIN_TRANS;
            asn.cpTypeName = getBytes(entry.getKey().getBoardTypeName());
            asn.cpDescription = getBytes(entry.getValue());
            destAsns.add(asn);
        }

        return destAsns;
    }

    /*
     * 查boardLst 中每一个boardType 在Board中的描述放在map中
     */
    private Map<BoardType, String> queryBoardList(Collection<BoardType> list)
            throws VMFException {
        Map<BoardType, String> resultData = new HashMap<BoardType, String>();

        if (CollectionUtils.isEmpty(list)) {
            return resultData;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // Each board type costs one DAO query on the boardType field, and an exception from any of
        // these queries propagates to the caller.
        String[] queryFields = { "boardType" };
        for (BoardType boardtype : list) {
            Board board = new Board();
            board.setBoardType(boardtype.getBoardTypeID());
            Collection<Board> indexs = new ArrayList<Board>();
            indexs.add(board);
            Collection<Board> boardlist = dao.queryByFields(Board.class, queryFields, indexs, false);
            if (!CollectionUtils.isEmpty(boardlist)) {
                // Only the first matching board's description is kept, and a null description is
                // stored as it is.
                Board res = boardlist.iterator().next();
                String desp = res.getDescription();
                resultData.put(boardtype, desp);
                boardlist = null;
            }
        }

        return resultData;
    }

    /**
     * 查board Type表
     */
    private Collection<BoardType> queryBoardTypeList() throws VMFException {
        Collection<BoardType> list = new ArrayList<BoardType>();
        list.add(new BoardType());
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Reads every BoardType record with no conditions.
        return dao.queryAll(BoardType.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setQueryResults(Collection<?> queryAsns, 
                                   QAsnNmsGetCircuitpackTypeRsp rsp) {
        // Appends all built entries to rsp.cpTypeInfo.
        rsp.cpTypeInfo.addAll(queryAsns);
    }
}
