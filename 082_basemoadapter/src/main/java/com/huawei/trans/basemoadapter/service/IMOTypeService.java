/*
 * Contract for chassis, board and device type metadata. It covers subrack types by single ID or ID
 * list, board types by ID, name or ID list, adds of one or many types, and device-type name and
 * info lookups.
 */
package com.huawei.trans.basemoadapter.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.ChassisType;

import java.util.Collection;
import java.util.List;

public interface IMOTypeService
{
    Result<ChassisType> getSubrackType(final int subID);
    Result<List<ChassisType>> getSubrackType(List<Integer> subrackIDList);

    Result<?> addSubrackType(List<ChassisType> subtypeList);
    Result<?> addSubrackType(ChassisType subrackType);


    Result<BoardType> getBoardType(final int boardTypeId);
		
    /**
     * Lookup by name returns a collection, so one name may match several board types.
     */
    Result<Collection<BoardType>> getBoardType(final String boardTypeName);    
    
    Result<List<BoardType>> getBoardTypeByBoardTypeID(final List<Integer> boardTypeIDList);

    Result<?> addBoardType(List<BoardType> boardtypeList);
    Result<?> addBoardType(BoardType boardtype);

    String getDevTypeName(final int devTypeID);

    Result<DevTypeInfo> getDevTypeInfo(String devTypeName);
    
}
